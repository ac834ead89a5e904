/*
 * Plain stand-in for the ad-quality SDK's holder of a component and the task that keeps it in step
 * (not rebuilt here): the component runs while the task is started.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class Holder {
    final Task task = new Task();
    private final Component component = new Component();

    public Component getComponent() {
        return component;
    }

    public boolean isStopped() {
        return !task.started;
    }

    public final class Component {
        public State getState() {
            return new State(task.started);
        }
    }

    public static final class State {
        private final boolean running;

        State(boolean running) {
            this.running = running;
        }

        public boolean isRunning() {
            return running;
        }
    }

    public static final class Task {
        private volatile boolean started;

        public void start() {
            started = true;
        }

        public void stop() {
            started = false;
        }
    }
}

/*
 * Main-thread task that toggles the holder's task. It starts it when the component state is not
 * running, and stops it when the state is running and the holder is not already stopped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SyncTask extends MainThreadTask {
    private Holder holder;

    SyncTask(Holder target) {
        this.holder = target;
    }

    @Override
    public final void execute() {
        if (holder.getComponent().getState().isRunning()) {
            if (!holder.isStopped()) {
                holder.task.stop();
            }
        } else {
            holder.task.start();
        }
    }
}

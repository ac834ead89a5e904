/*
 * An empty abstract class with no members or behavior.
 */
package app.study;

public abstract class BaseStub {
}

// Stand-in for Pangle (ad SDK): a task with a name.
package lib.component.sdk.base.thread;

public abstract class NamedRunnable implements Runnable {
    public NamedRunnable(String name) {
    }
}

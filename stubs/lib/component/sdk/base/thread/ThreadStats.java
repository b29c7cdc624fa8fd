// Stand-in for Pangle (ad SDK): thread statistics; an Info holds the live thread count when made.
package lib.component.sdk.base.thread;

public class ThreadStats {
    public static class Info {
        private final int threadCount = Thread.activeCount();

        public int getThreadCount() {
            return threadCount;
        }
    }
}

// Stand-in for Pangle (ad SDK): receives thread statistics.
package lib.component.sdk.base.thread;

public interface ThreadLogService {
    void onThreadInfo(ThreadStats.Info info);
}

// Stand-in for IronSource's SupersonicConfig: whether offerwall credits go to the app's listener.
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {
    private static final SupersonicConfig configObj = new SupersonicConfig();

    public boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return configObj;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }
}

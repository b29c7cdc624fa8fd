// Stand-in for InMobi's SdkInitializationListener: told when the SDK has initialised (error null).
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}

// Stand-in for Pangle (ad SDK): the device settings' status for reports.
package lib.external.sdk.base.core.settings;

public class DeviceSettings {
    private static final DeviceSettings instance = new DeviceSettings();

    public int status;

    public static DeviceSettings getInstance() {
        return instance;
    }

    public int getStatus() {
        return status;
    }
}

// Stand-in for Firebase Remote Config's component (RemoteConfigComponent): c() gives the default
// remote config.
package g.f.d.e0;

public class o {
    private i_2 defaultConfig;

    public synchronized i_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new i_2();
        }
        return defaultConfig;
    }
}

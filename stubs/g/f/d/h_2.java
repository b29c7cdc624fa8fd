// Stand-in for the Firebase app (FirebaseApp), under the obfuscated name the app calls: c() gives
// the default app, a() sets up its components, d.a(type) hands out a component.
package g.f.d;

import g.f.d.e0.o;

public class h_2 {
    private static h_2 defaultApp;

    public Components d;

    public static synchronized h_2 c() {
        if (defaultApp == null) {
            defaultApp = new h_2();
        }
        return defaultApp;
    }

    public synchronized void a() {
        if (d == null) {
            d = new Components();
        }
    }

    public static class Components {
        private final o remoteConfigComponent = new o();

        public <T> T a(Class<T> type) {
            return type.cast(remoteConfigComponent);
        }
    }
}

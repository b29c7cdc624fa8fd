// Stand-in for FirebaseRemoteConfigSettings: a is the minimum fetch interval in seconds, set through
// the builder b. The constructor's second argument is unused (callers pass null).
package g.f.d.e0;

import g.f.d.e0.p.l;

public class n {
    public final long a;

    public n(b builder, Object unused) {
        a = builder.a;
    }

    public static class b {
        public long a = l.j;
    }
}

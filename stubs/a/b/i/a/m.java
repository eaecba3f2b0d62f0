/*
 * Stand-in for the support library's fragment activity, under the obfuscated name the screens
 * extend. It is a plain Activity that holds the two pieces of fragment bookkeeping
 * Gallery_activity.onRequestPermissionsResult reads; the app hosts no fragments, so none is ever
 * pending or found.
 */
package a.b.i.a;

import android.app.Activity;

public class m extends Activity {
    /** The fragment controller: c() notes that state is not saved, a.d finds a fragment by who. */
    public final Controller c_4 = new Controller();
    /** Fragment requests waiting for a result, by index: a(int) reads one, c(int) removes it. */
    public final PendingRequests l = new PendingRequests();

    public static class Controller {
        public final Host a = new Host();

        public void c() {
        }
    }

    public static class Host {
        public final Fragments d = new Fragments();
    }

    public static class Fragments {
        public Object b(String who) {
            return null;
        }
    }

    public static class PendingRequests {
        public String a(int index) {
            return null;
        }

        public void c(int index) {
        }
    }
}

// Stand-in for an obfuscated class the app calls first in MainActivity.onCreate; the code does not show
// what it is for, so here it does nothing.
package u12b.ueduec;

import android.app.Activity;

public final class bi {
    private bi() {
    }

    public static void b(Activity activity) {
    }
}

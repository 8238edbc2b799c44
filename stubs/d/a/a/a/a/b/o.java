// Stand-in for the Fabric data-collection check: it never reads any setting and always answers false.
package d.a.a.a.a.b;

import android.content.Context;

public class o {

    private o() {
    }

    public static o a(Context context) {
        return new o();
    }

    public boolean a() {
        return false;
    }
}

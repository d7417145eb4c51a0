// Stands in for an instance-state helper: keeps a fragment's plain fields in its saved Bundle.
package state;

import android.os.Bundle;

public class ViewStateHelper {
    public static void restoreInstanceState(Object target, Bundle state) { d.a_2.a(target, state); }

    public static void saveInstanceState(Object target, Bundle state) { d.a_2.b(target, state); }
}

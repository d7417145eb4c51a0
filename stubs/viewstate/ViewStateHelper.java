// Stands in for a view-state helper: keeps a view's plain fields while its window is recreated.
package viewstate;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ViewStateHelper {
    // The view's own saved state can't carry extra values, so they are kept by view class and id.
    private static final Map<String, Bundle> saved = new HashMap<>();

    public static void restore(View view, Parcelable viewState) {
        state.ViewStateHelper.restoreInstanceState(view, saved.get(view.getClass().getName() + view.getId()));
    }

    public static void save(View view, Parcelable viewState) {
        Bundle bundle = new Bundle();
        state.ViewStateHelper.saveInstanceState(view, bundle);
        saved.put(view.getClass().getName() + view.getId(), bundle);
    }
}

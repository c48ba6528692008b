/*
 * Builds the binding for one of three layouts on the given root view, but only when the root's tag
 * is the matching "layout/<name>_0" string. A known layout id with any other tag breaks out of the
 * switch and reaches the same exception as an unknown id.
 */
package androidx.databinding;

import android.view.View;

import com.fenvarix.dieci.R;
import com.fenvarix.dieci.databinding.ChangepwdBindingImpl;
import com.fenvarix.dieci.databinding.SpahomeNavBindingImpl;
import com.fenvarix.dieci.databinding.ToolbarHomeBindingImpl;

/** Maps a layout id to its binding class, as the data-binding compiler's mapper does. */
public class DataBinderMapperImpl {
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        switch (layoutId) {
            case R.layout.spahome_nav:
                if ("layout/spahome_nav_0".equals(tag)) {
                    return new SpahomeNavBindingImpl(component, view);
                }
                break;
            case R.layout.toolbar_home:
                if ("layout/toolbar_home_0".equals(tag)) {
                    return new ToolbarHomeBindingImpl(component, view);
                }
                break;
            case R.layout.changepwd:
                if ("layout/changepwd_0".equals(tag)) {
                    return new ChangepwdBindingImpl(component, view);
                }
                break;
        }
        // Reached by an unknown layout id or by a tag mismatch, including a null tag, since equals
        // on a string never matches null.
        throw new IllegalArgumentException("No binding for layout " + layoutId + " with root tag " + tag);
    }
}

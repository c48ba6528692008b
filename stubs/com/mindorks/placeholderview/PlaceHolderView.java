// Stand-in for placeholderview's PlaceHolderView (library not served by any registry): a vertical list of annotated rows.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A vertical LinearLayout that inflates and resolves every row as soon as it is added, where the
 * library's view is a RecyclerView that binds rows as they scroll into view.
 */
public class PlaceHolderView extends LinearLayout {

    public PlaceHolderView(Context context) {
        this(context, null);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows item as a row: inflates its @Layout, fills its @View fields, wires @Click, calls @Resolve. */
    public PlaceHolderView addView(Object item) {
        Class<?> type = item.getClass();
        View row = LayoutInflater.from(getContext()).inflate(type.getAnnotation(Layout.class).value(), this, false);
        super.addView(row);
        try {
            for (Field f : type.getDeclaredFields()) {
                com.mindorks.placeholderview.annotations.View bind = f.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                if (bind != null) {
                    f.setAccessible(true);
                    f.set(item, row.findViewById(bind.value()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        Method resolve = null;
        for (Method m : type.getDeclaredMethods()) {
            Click click = m.getAnnotation(Click.class);
            if (click != null) {
                m.setAccessible(true);
                row.findViewById(click.value()).setOnClickListener(v -> call(m, item));
            }
            if (m.isAnnotationPresent(Resolve.class)) {
                resolve = m;
            }
        }
        if (resolve != null) {
            resolve.setAccessible(true);
            call(resolve, item);
        }
        return this;
    }

    private static void call(Method m, Object item) {
        try {
            m.invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * Wraps a layout that has no child views to look up and exposes only its root. inflate builds the
 * view from the divider layout and hands it to bindView, which checks it for null and stores it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.metro.alex.customer.priterix.makro.R;

import java.util.Objects;

public final class LayoutHomeDividerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private LayoutHomeDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static LayoutHomeDividerBinding bindView(@NonNull View rootView) {
        // Fails early with a NullPointerException whose message is "rootView", instead of storing
        // a null root.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutHomeDividerBinding(rootView);
    }

    @NonNull
    public static LayoutHomeDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with attach set to false returns the inflated view itself, not the parent.
        // Adding it afterwards requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }
}

/*
 * Wraps a layout whose root is itself a MaterialButton, so binding involves no child lookups. The
 * one view is stored twice, as the root and as the public button field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

import java.util.Objects;

public final class ShowMoreButtonBinding implements ViewBinding {
    @NonNull
    private final MaterialButton rootButton;

    /**
     * Convenience for {@link #getRoot()}.
     */
    @NonNull
    public final MaterialButton button;

    private ShowMoreButtonBinding(@NonNull MaterialButton rootButton,
            @NonNull MaterialButton button) {
        this.rootButton = rootButton;
        this.button = button;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootButton;
    }

    @NonNull
    public static ShowMoreButtonBinding bind(@NonNull View rootView) {
        // Rejects null with an explicit NullPointerException; a root that is not a MaterialButton
        // fails at the cast below with ClassCastException instead.
        Objects.requireNonNull(rootView, "rootView");

        MaterialButton button = (MaterialButton) rootView;
        return new ShowMoreButtonBinding(button, button);
    }

    @NonNull
    public static ShowMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached manually on request, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.promotion_show_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

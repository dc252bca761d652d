/*
 * Binds a ConstraintLayout-rooted layout holding two plain views, a title and two rule texts,
 * either from an existing view or by inflating the layout first. inflate always hands the new root
 * to bind, so both paths run the same checks. The root is reachable twice, through getRoot and as
 * container. A missing view causes a NullPointerException naming the first id not found in lookup
 * order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class PasswordHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Typed only as View, so the lookup accepts any view class at this id without requiring a
     * narrower type.
     */
    @NonNull
    public final View dot1;

    @NonNull
    public final View dot2;

    @NonNull
    public final TextView hintTitle;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView rule1;

    @NonNull
    public final TextView rule2;

    private PasswordHintBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dot1,
            @NonNull View dot2, @NonNull TextView hintTitle, @NonNull ConstraintLayout container,
            @NonNull TextView rule1, @NonNull TextView rule2) {
        this.rootLayout = rootLayout;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.hintTitle = hintTitle;
        this.container = container;
        this.rule1 = rule1;
        this.rule2 = rule2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PasswordHintBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the missing view's id, which the
        // code after this block reports.
        missingId: {
            id = R.id.dot1;
            View dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.dot2;
            View dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }

            id = R.id.hintTitle;
            TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
            if (hintTitle == null) {
                break missingId;
            }

            // Same object as the root and not looked up, so it can never trigger the missing-id
            // path.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.rule1;
            TextView rule1 = ViewBindings.findChildViewById(rootView, id);
            if (rule1 == null) {
                break missingId;
            }

            id = R.id.rule2;
            TextView rule2 = ViewBindings.findChildViewById(rootView, id);
            if (rule2 == null) {
                break missingId;
            }

            return new PasswordHintBinding((ConstraintLayout) rootView, dot1, dot2, hintTitle,
                    container, rule1, rule2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PasswordHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, using parent only for layout parameters, and is added
        // afterwards when attachToParent is true. That case requires a non-null parent, and no
        // parent-less overload exists here.
        View root = inflater.inflate(R.layout.layout_password_hint_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

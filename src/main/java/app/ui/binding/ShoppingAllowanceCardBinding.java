/*
 * Binds the home shopping allowance card: a LinearLayout root with a card container, header and
 * body text, an image, a card button, and login and register buttons among its descendants.
 * inflate builds the layout under an optional parent and passes the new root to bind. bind looks
 * up the seven children in turn and throws on the first one absent. bind is the only path to the
 * private constructor, so no field of a built instance is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class ShoppingAllowanceCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final Button cardButton;

    @NonNull
    public final TextView headerText;

    /**
     * This is the card's own ConstraintLayout, separate from the LinearLayout returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout cardView;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final MaterialButton registerButton;

    private ShoppingAllowanceCardBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView bodyText, @NonNull Button cardButton,
            @NonNull TextView headerText, @NonNull ConstraintLayout cardView,
            @NonNull MaterialButton loginButton, @NonNull MaterialButton registerButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.bodyText = bodyText;
        this.cardButton = cardButton;
        this.headerText = headerText;
        this.cardView = cardView;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingAllowanceCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns this layout's root itself rather than parent.
        // Parent still supplies the layout params, and the root is added by hand below.
        View root = inflater.inflate(R.layout.layout_home_shopping_allowance_view_holder, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly. The view is attached before bind looks up its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingAllowanceCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run image, body, button, header, card, login, register; that order decides
            // which id is reported when several are missing.
            id = R.id.imageView2;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.shoppingAllowanceCardBody;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.shoppingAllowanceCardButton;
            Button cardButton = ViewBindings.findChildViewById(rootView, id);
            if (cardButton == null) {
                break missingId;
            }

            id = R.id.shoppingAllowanceCardHeader;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.shoppingAllowanceCardView;
            ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.shoppingAllowanceLoginButton;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.shoppingAllowanceRegisterButton;
            MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            // Example: a root that is a FrameLayout with all seven children still fails here with
            // ClassCastException, because the cast demands a LinearLayout.
            return new ShoppingAllowanceCardBinding((LinearLayout) rootView, imageView, bodyText,
                    cardButton, headerText, cardView, loginButton, registerButton);
        }
        // If only the register button is missing, six lookups succeed and the message names the
        // shoppingAllowanceRegisterButton id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

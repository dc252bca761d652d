/*
 * Holds typed references to the views of an add-card screen: a toolbar with an exit button, a
 * title, a progress indicator and three action buttons. The static bind method looks up each child
 * by resource id under a given root. It calls the private constructor only when all seven are
 * found, so every public field is non-null once an instance exists. getRoot returns the same root
 * that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.metro.alex.customer.priterix.makro.R;

public final class AddCardBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton exitButton;

    @NonNull
    public final MaterialButton hotToGetStartedButton;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final MaterialButton registerNewBusinessButton;

    @NonNull
    public final MaterialButton scanCardButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    private AddCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton exitButton,
            @NonNull MaterialButton hotToGetStartedButton,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull MaterialButton registerNewBusinessButton,
            @NonNull MaterialButton scanCardButton, @NonNull TextView titleText,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.exitButton = exitButton;
        this.hotToGetStartedButton = hotToGetStartedButton;
        this.progressIndicator = progressIndicator;
        this.registerNewBusinessButton = registerNewBusinessButton;
        this.scanCardButton = scanCardButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCardBinding bind(@NonNull View rootView) {
        // Each step assigns this before it searches. If the labeled block is left early, it
        // therefore still names the view that was not found.
        int id;
        // Any failed lookup breaks out of this block and falls through to the throw below, so the
        // return inside is reached only when all seven views exist.
        missingId: {
            id = R.id.exitButton;
            ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }

            id = R.id.hotToGetStartedButton;
            MaterialButton hotToGetStartedButton = ViewBindings.findChildViewById(rootView, id);
            if (hotToGetStartedButton == null) {
                break missingId;
            }

            // The layout id progressAddCard fills the field progressIndicator, so the two names
            // differ.
            id = R.id.progressAddCard;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.registerNewBusinessButton;
            MaterialButton registerNewBusinessButton = ViewBindings.findChildViewById(rootView, id);
            if (registerNewBusinessButton == null) {
                break missingId;
            }

            id = R.id.scanCardButton;
            MaterialButton scanCardButton = ViewBindings.findChildViewById(rootView, id);
            if (scanCardButton == null) {
                break missingId;
            }

            // This title id comes from another package's R class rather than the app's own, so the
            // layout's title view must carry that id.
            id = com.qualtrics.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the bound root is itself a ConstraintLayout. A root of any other
            // type fails here with ClassCastException even when every child was found.
            return new AddCardBinding((ConstraintLayout) rootView, exitButton,
                    hotToGetStartedButton, progressIndicator, registerNewBusinessButton,
                    scanCardButton, titleText, toolbar);
        }
        // Example: if the exit button is found but hotToGetStartedButton is not, id still holds
        // R.id.hotToGetStartedButton. getResourceName then turns it into the package:type/name
        // form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

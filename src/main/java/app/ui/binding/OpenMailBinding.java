/*
 * Binds a ConstraintLayout holding a title and an open-mail button, and throws with the resource
 * name of whichever child is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class OpenMailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton openMailButton;

    @NonNull
    public final TextView titleText;

    private OpenMailBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton openMailButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.openMailButton = openMailButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenMailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.openMailButton;
            MaterialButton openMailButton = ViewBindings.findChildViewById(rootView, id);
            if (openMailButton == null) {
                break missingId;
            }

            // The title id is taken from another package's R class, not the app's own, so the
            // layout must use that id for this lookup to succeed.
            id = com.qualtrics.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only once both children were found; the root itself must be a
            // ConstraintLayout for the cast.
            return new OpenMailBinding((ConstraintLayout) rootView, openMailButton, titleText);
        }
        // id still holds the lookup that failed. If both views are missing it is the button id,
        // since the button is searched first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

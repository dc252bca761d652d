/*
 * Binds a LinearLayout root with a single image view, and fails with the image's resource name if
 * the layout lacks it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SignupBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView signupBottomImageView;

    private SignupBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView signupBottomImageView) {
        this.rootView = rootView;
        this.signupBottomImageView = signupBottomImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignupBottomBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the labeled block's single early exit is this image being absent.
        missingId: {
            id = R.id.signupBottomImageView;
            ImageView signupBottomImageView = ViewBindings.findChildViewById(rootView, id);
            if (signupBottomImageView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a different container type throws
            // ClassCastException instead of the NullPointerException below.
            return new SignupBottomBinding((LinearLayout) rootView, signupBottomImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

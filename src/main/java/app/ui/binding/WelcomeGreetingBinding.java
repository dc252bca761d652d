/*
 * Holds typed references to the views of a welcome greeting layout whose root is a LinearLayout
 * holding a header, a body, an image and two buttons. inflate creates the layout from its resource
 * and hands the root to bind. bind finds each child by id and fills the private constructor,
 * throwing on the first id it cannot find. Callers that already hold the view can call bind
 * directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class WelcomeGreetingBinding implements
        ViewBinding {

    @NonNull
    private final LinearLayout rootView;


    @NonNull
    public final TextView greetingBody;

    @NonNull
    public final TextView greetingHeader;

    @NonNull
    public final MaterialButton greetingLoginButton;

    @NonNull
    public final MaterialButton greetingRegisterButton;

    @NonNull
    public final ImageView greetingWelcomeIv;

    private WelcomeGreetingBinding(@NonNull LinearLayout rootView, @NonNull TextView greetingBody,
            @NonNull TextView greetingHeader, @NonNull MaterialButton greetingLoginButton,
            @NonNull MaterialButton greetingRegisterButton, @NonNull ImageView greetingWelcomeIv) {
        this.rootView = rootView;
        this.greetingBody = greetingBody;
        this.greetingHeader = greetingHeader;
        this.greetingLoginButton = greetingLoginButton;
        this.greetingRegisterButton = greetingRegisterButton;
        this.greetingWelcomeIv = greetingWelcomeIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false so a non-null parent only supplies layout parameters,
     * then adds the view itself when asked; bind runs on the root either way. If attachToParent is
     * true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static WelcomeGreetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_welcome_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks children up in field order. The cast to LinearLayout at the end throws
     * ClassCastException if the root is another view type. Example: with greetingBody and
     * greetingHeader present but greetingLoginButton absent, id holds that button's id when the
     * walk stops, and the message names it.
     */
    @NonNull
    public static WelcomeGreetingBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.greetingBody;
            TextView greetingBody = ViewBindings.findChildViewById(rootView, id);
            if (greetingBody == null) {
                break missingId;
            }

            id = R.id.greetingHeader;
            TextView greetingHeader = ViewBindings.findChildViewById(rootView, id);
            if (greetingHeader == null) {
                break missingId;
            }

            id = R.id.greetingLoginButton;
            MaterialButton greetingLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (greetingLoginButton == null) {
                break missingId;
            }

            id = R.id.greetingRegisterButton;
            MaterialButton greetingRegisterButton = ViewBindings.findChildViewById(rootView, id);
            if (greetingRegisterButton == null) {
                break missingId;
            }

            id = R.id.greetingWelcomeIv;
            ImageView greetingWelcomeIv = ViewBindings.findChildViewById(rootView, id);
            if (greetingWelcomeIv == null) {
                break missingId;
            }

            return new WelcomeGreetingBinding((LinearLayout) rootView, greetingBody, greetingHeader,
                    greetingLoginButton, greetingRegisterButton, greetingWelcomeIv);
        }
        // Converts the failing id to its resource name so the exception message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

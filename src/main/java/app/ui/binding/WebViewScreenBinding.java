/*
 * Binds the views of an already inflated screen rooted in a CoordinatorLayout. Seven views are
 * found by id: a close button, a LottieProgressView, share and title images, title text, a WebView
 * and a toolbar. The root is exposed again as container. bind runs the lookups in a fixed order
 * and creates the object only if none returns null; the first failure becomes a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public final class WebViewScreenBinding implements ViewBinding {
    /**
     * The same CoordinatorLayout as container; getRoot returns it.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LottieProgressView loadingAnimationView;

    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final ImageView shareImageView;

    @NonNull
    public final ImageView titleLogo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    @NonNull
    public final Toolbar webViewToolbar;

    /**
     * Private, so instances exist only through bind, after all seven lookups succeeded.
     */
    private WebViewScreenBinding(@NonNull CoordinatorLayout rootLayout,
            @NonNull ImageButton closeButton,
            @NonNull LottieProgressView loadingAnimationView,
            @NonNull CoordinatorLayout container, @NonNull ImageView shareImageView,
            @NonNull ImageView titleLogo, @NonNull TextView titleText, @NonNull WebView webView,
            @NonNull Toolbar webViewToolbar) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.loadingAnimationView = loadingAnimationView;
        this.container = container;
        this.shareImageView = shareImageView;
        this.titleLogo = titleLogo;
        this.titleText = titleText;
        this.webView = webView;
        this.webViewToolbar = webViewToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebViewScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so breaking out of this labeled block leaves id on the
        // view that was missing, which the code below reports.
        missingId: {
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.loadingAnimationView;
            // If the view at this id exists but has another type, the assignment throws
            // ClassCastException instead of taking the missing-id path.
            LottieProgressView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimationView == null) {
                break missingId;
            }

            // Cast rather than looked up, so it cannot trigger the missing-id path; a root of
            // another type throws ClassCastException here, before the remaining lookups.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = R.id.shareImageView;
            ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareImageView == null) {
                break missingId;
            }

            id = R.id.titleLogo;
            ImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
            if (titleLogo == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webViewToolbar;
            Toolbar webViewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (webViewToolbar == null) {
                break missingId;
            }

            // The root reaches the object twice, as rootLayout and as container, both the same
            // CoordinatorLayout.
            return new WebViewScreenBinding((CoordinatorLayout) rootView, closeButton,
                    loadingAnimationView, container, shareImageView, titleLogo, titleText, webView,
                    webViewToolbar);
        }
        // Reached only through a break; getResourceName turns the recorded id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

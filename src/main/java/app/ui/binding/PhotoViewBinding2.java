/*
 * Binds a FrameLayout root that holds a PhotoView and a ProgressBar, exposing that root under both
 * getRoot and photoContainer. bind looks up the two children by id, casts the root, and throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.photoview.PhotoView;

import de.metro.alex.customer.priterix.makro.R;

/**
 * Generated class from viewBinding to replace findViewById<T> for its layout.
 * This class holds a reference to each view with an `id` under the root layout file.
 */
public final class PhotoViewBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Holds the same FrameLayout as root: bind passes one object for both, because the layout's
     * root itself plays the container role and is not looked up by id.
     */
    @NonNull
    public final FrameLayout photoContainer;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar photoViewProgressbar;

    /**
     * Argument order differs from field order: photoContainer comes last, after the two children,
     * while root comes first.
     */
    private PhotoViewBinding2(@NonNull FrameLayout root, @NonNull PhotoView photoView,
            @NonNull ProgressBar photoViewProgressbar, @NonNull FrameLayout photoContainer) {
        this.root = root;
        this.photoView = photoView;
        this.photoViewProgressbar = photoViewProgressbar;
        this.photoContainer = photoContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhotoViewBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.photoViewProgressbar;
            ProgressBar photoViewProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (photoViewProgressbar == null) {
                break missingId;
            }

            // The root view itself, not a child; a root that is not a FrameLayout throws
            // ClassCastException here, after both lookups have succeeded.
            FrameLayout photoContainer = (FrameLayout) rootView;

            return new PhotoViewBinding2(photoContainer, photoView, photoViewProgressbar,
                    photoContainer);
        }
        // Reached only when photoView or photoViewProgressbar was missing; the full resource name
        // of that id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

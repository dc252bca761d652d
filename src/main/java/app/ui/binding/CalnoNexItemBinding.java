/*
 * Holds typed references to the views of the collect_basket_item row layout, so callers read and
 * set them without repeated lookups. inflate builds the view tree from that layout and hands it to
 * bind. bind looks up each child by id in a fixed order and either returns a binding holding all
 * of them or throws, naming the first id it could not find. An instance never changes after
 * construction, and getRoot returns the same ConstraintLayout that rootLayout holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

/**
 * Generated class from viewBinding to replace findViewById<T> for view `R.layout.collect_basket_item`.
 * This class holds a reference to each view with an `id` under the root layout file.
 */
public final class CalnoNexItemBinding implements ViewBinding {
    /**
     * Top-level view of the row, returned by getRoot; bind stores the same object here and in
     * rootLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView articleImageView;

    @NonNull
    public final View availabilityDivider;

    @NonNull
    public final ImageView availabilityImage;

    @NonNull
    public final TextView availabilityText;

    @NonNull
    public final ConstraintLayout bottomContentContainer;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so it is always the
     * same object as root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView deposit;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView placeholderImageView;

    @NonNull
    public final TextView price;

    /**
     * Private, and its only caller is bind, so every instance is built with each field already
     * resolved and non-null.
     */
    private CalnoNexItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView articleImageView,
            @NonNull View availabilityDivider, @NonNull ImageView availabilityImage,
            @NonNull TextView availabilityText, @NonNull ConstraintLayout bottomContentContainer,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView count, @NonNull TextView deposit,
            @NonNull View divider, @NonNull Guideline guidelineStart, @NonNull ImageView menu,
            @NonNull TextView name, @NonNull ImageView placeholderImageView, @NonNull TextView price) {
        this.root = root;
        this.articleImageView = articleImageView;
        this.availabilityDivider = availabilityDivider;
        this.availabilityImage = availabilityImage;
        this.availabilityText = availabilityText;
        this.bottomContentContainer = bottomContentContainer;
        this.rootLayout = rootLayout;
        this.count = count;
        this.deposit = deposit;
        this.divider = divider;
        this.guidelineStart = guidelineStart;
        this.menu = menu;
        this.name = name;
        this.placeholderImageView = placeholderImageView;
        this.price = price;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CalnoNexItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be derived from it, while false defers
        // attachment; the view is added only when attachToParent asks for it, via addView below.
        View root = inflater.inflate(R.layout.collect_basket_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing id throws after the view has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static CalnoNexItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a break leaves the block, it still holds the id
        // that failed and the code after the block can name it.
        int id;
        missingId: {
            id = R.id.articleImageView;
            // findChildViewById searches the descendants of rootView and returns null when none
            // carries the id; the generic result is cast at this assignment, so a view of another
            // type under this id throws ClassCastException instead of breaking out.
            ImageView articleImageView = ViewBindings.findChildViewById(rootView, id);
            if (articleImageView == null) {
                break missingId;
            }

            id = R.id.availabilityDivider;
            View availabilityDivider = ViewBindings.findChildViewById(rootView, id);
            if (availabilityDivider == null) {
                break missingId;
            }

            id = R.id.availabilityImage;
            ImageView availabilityImage = ViewBindings.findChildViewById(rootView, id);
            if (availabilityImage == null) {
                break missingId;
            }

            id = R.id.availabilityText;
            TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
            if (availabilityText == null) {
                break missingId;
            }

            id = R.id.bottomContentContainer;
            ConstraintLayout bottomContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContentContainer == null) {
                break missingId;
            }

            // A cast rather than a lookup; a root that is not a ConstraintLayout throws
            // ClassCastException here, after the first five lookups have succeeded.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.deposit;
            TextView deposit = ViewBindings.findChildViewById(rootView, id);
            if (deposit == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.placeholderImageView;
            ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderImageView == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view; the root is cast a second time
            // for the root field.
            return new CalnoNexItemBinding((ConstraintLayout) rootView, articleImageView,
                    availabilityDivider, availabilityImage, availabilityText,
                    bottomContentContainer, rootLayout, count, deposit, divider, guidelineStart,
                    menu, name, placeholderImageView, price);
        }
        // getResourceName gives the full package:type/entry name of the failing id, and lookups
        // stop at the first null, so if both menu and price are absent only the menu id appears in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

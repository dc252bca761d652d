/*
 * Collects typed references to the views of an already inflated layout whose root must be a
 * ConstraintLayout. Thirteen views are found by id: two images, two nested layouts, a progress
 * bar, seven text views and a toolbar. The root itself is exposed again as container. bind
 * performs the lookups in a fixed order and builds the object only when every one succeeds; the
 * first missing id ends the search and is reported by resource name in a NullPointerException.
 * There is no inflate method, so callers inflate the layout themselves before binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class KickbackProgressBinding implements ViewBinding {
    /**
     * Reached through getRoot; it is the same object as the public container field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageViewTargetAchieved;

    @NonNull
    public final ImageView imageViewTargetAchievedCheck;

    /**
     * Nested layouts found by id somewhere below the root, unlike container, which is the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout layoutCurrentAmount;

    @NonNull
    public final ConstraintLayout layoutTargetAchieved;

    /**
     * Not looked up by id: bind casts the root view itself, so this field and getRoot return the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressBar progressBarKickbackProgress;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textViewCurrentAmountLabel;

    @NonNull
    public final TextView textViewCurrentKickbackAmount;

    @NonNull
    public final TextView textViewCurrentKickbackDate;

    @NonNull
    public final TextView textViewKickbackAmountAchieved;

    @NonNull
    public final TextView textViewKickbackPercentageAchieved;

    @NonNull
    public final TextView textViewRelevantRevenue;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, after each lookup result has been checked for
     * null.
     */
    private KickbackProgressBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageViewTargetAchieved,
            @NonNull ImageView imageViewTargetAchievedCheck,
            @NonNull ConstraintLayout layoutCurrentAmount,
            @NonNull ConstraintLayout layoutTargetAchieved, @NonNull ConstraintLayout container,
            @NonNull ProgressBar progressBarKickbackProgress, @NonNull TextView textView8,
            @NonNull TextView textViewCurrentAmountLabel,
            @NonNull TextView textViewCurrentKickbackAmount,
            @NonNull TextView textViewCurrentKickbackDate,
            @NonNull TextView textViewKickbackAmountAchieved,
            @NonNull TextView textViewKickbackPercentageAchieved,
            @NonNull TextView textViewRelevantRevenue, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.imageViewTargetAchieved = imageViewTargetAchieved;
        this.imageViewTargetAchievedCheck = imageViewTargetAchievedCheck;
        this.layoutCurrentAmount = layoutCurrentAmount;
        this.layoutTargetAchieved = layoutTargetAchieved;
        this.container = container;
        this.progressBarKickbackProgress = progressBarKickbackProgress;
        this.textView8 = textView8;
        this.textViewCurrentAmountLabel = textViewCurrentAmountLabel;
        this.textViewCurrentKickbackAmount = textViewCurrentKickbackAmount;
        this.textViewCurrentKickbackDate = textViewCurrentKickbackDate;
        this.textViewKickbackAmountAchieved = textViewKickbackAmountAchieved;
        this.textViewKickbackPercentageAchieved = textViewKickbackPercentageAchieved;
        this.textViewRelevantRevenue = textViewRelevantRevenue;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KickbackProgressBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. Because id is
        // updated before each lookup, after a break it holds the missing view's id. For example,
        // if both image lookups succeed and layoutCurrentAmount is absent, id is
        // R.id.layoutCurrentAmount and no later lookup runs.
        missingId: {
            id = R.id.imageViewTargetAchieved;
            ImageView imageViewTargetAchieved = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTargetAchieved == null) {
                break missingId;
            }

            id = R.id.imageViewTargetAchievedCheck;
            ImageView imageViewTargetAchievedCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTargetAchievedCheck == null) {
                break missingId;
            }

            id = R.id.layoutCurrentAmount;
            ConstraintLayout layoutCurrentAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrentAmount == null) {
                break missingId;
            }

            id = R.id.layoutTargetAchieved;
            ConstraintLayout layoutTargetAchieved = ViewBindings.findChildViewById(rootView, id);
            if (layoutTargetAchieved == null) {
                break missingId;
            }

            // No null check is needed because this is rootView itself; a root that is not a
            // ConstraintLayout throws ClassCastException here, before the remaining lookups. It
            // does not change id.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.progressBarKickbackProgress;
            ProgressBar progressBarKickbackProgress = ViewBindings.findChildViewById(rootView, id);
            if (progressBarKickbackProgress == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textViewCurrentAmountLabel;
            TextView textViewCurrentAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentAmountLabel == null) {
                break missingId;
            }

            id = R.id.textViewCurrentKickbackAmount;
            TextView textViewCurrentKickbackAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentKickbackAmount == null) {
                break missingId;
            }

            id = R.id.textViewCurrentKickbackDate;
            TextView textViewCurrentKickbackDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentKickbackDate == null) {
                break missingId;
            }

            id = R.id.textViewKickbackAmountAchieved;
            TextView textViewKickbackAmountAchieved = ViewBindings.findChildViewById(rootView, id);
            if (textViewKickbackAmountAchieved == null) {
                break missingId;
            }

            id = R.id.textViewKickbackPercentageAchieved;
            TextView textViewKickbackPercentageAchieved = ViewBindings.findChildViewById(rootView, id);
            if (textViewKickbackPercentageAchieved == null) {
                break missingId;
            }

            id = R.id.textViewRelevantRevenue;
            TextView textViewRelevantRevenue = ViewBindings.findChildViewById(rootView, id);
            if (textViewRelevantRevenue == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments follow the constructor order; the root reaches the object twice, as
            // rootLayout and, through the earlier cast, as container.
            return new KickbackProgressBinding((ConstraintLayout) rootView,
                    imageViewTargetAchieved, imageViewTargetAchievedCheck, layoutCurrentAmount,
                    layoutTargetAchieved, container, progressBarKickbackProgress, textView8,
                    textViewCurrentAmountLabel, textViewCurrentKickbackAmount,
                    textViewCurrentKickbackDate, textViewKickbackAmountAchieved,
                    textViewKickbackPercentageAchieved, textViewRelevantRevenue, toolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

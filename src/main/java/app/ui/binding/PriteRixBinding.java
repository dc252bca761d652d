/*
 * Holds typed references to the views of one screen layout so callers reach them without repeated
 * lookups. The static bind method is the only way to get an instance. It walks the given root view
 * and finds each required child by resource id in a fixed order. It then either passes all of them
 * to the private constructor or throws, naming the first id it could not find. There is no inflate
 * method here, so the caller must already hold an inflated root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

/**
 * Every field is final and non-null, so the same view objects are returned for the whole life of
 * an instance.
 */
public final class PriteRixBinding implements
        ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * ConstraintLayout instead of the plain View the interface declares.
     */
    @NonNull
    private final ConstraintLayout rootView;


    /**
     * Child fields are public and final so callers read them directly; each holds the view found
     * under the matching id during bind.
     */
    @NonNull
    public final ConstraintLayout actionButtons;

    @NonNull
    public final TextView additionalBusinessHeader;

    @NonNull
    public final ConstraintLayout additionalBusinessInformation;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final Button buttonRestart;

    @NonNull
    public final TextView priteRixCompany;

    @NonNull
    public final TextView priteRixNumber;

    @NonNull
    public final ImageView priteRixPhoto;

    @NonNull
    public final ConstraintLayout priteRixUserDetails;

    /**
     * Declared as plain View, so the lookup for this id accepts any view class the layout puts
     * there.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageButton exitButton;

    /**
     * Typed as AppCompatImageView rather than ImageView, so the layout must supply that class or a
     * subclass; any other ImageView type would make the assignment in bind fail with a
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView imageViewCart;

    @NonNull
    public final ConstraintLayout layoutConfirmation;

    @NonNull
    public final ConstraintLayout layoutSyncInProgress;

    @NonNull
    public final LottieProgressView lottieProgressView;

    @NonNull
    public final LinearProgressIndicator progressAddCard;

    @NonNull
    public final TextView textViewBusinessName;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so instances only come from bind, which has already confirmed that every argument
     * was found.
     */
    private PriteRixBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionButtons,
            @NonNull TextView additionalBusinessHeader,
            @NonNull ConstraintLayout additionalBusinessInformation, @NonNull Button buttonContinue,
            @NonNull Button buttonRestart, @NonNull TextView priteRixCompany,
            @NonNull TextView priteRixNumber, @NonNull ImageView priteRixPhoto,
            @NonNull ConstraintLayout priteRixUserDetails, @NonNull View divider,
            @NonNull ImageButton exitButton, @NonNull AppCompatImageView imageViewCart,
            @NonNull ConstraintLayout layoutConfirmation,
            @NonNull ConstraintLayout layoutSyncInProgress,
            @NonNull LottieProgressView lottieProgressView,
            @NonNull LinearProgressIndicator progressAddCard,
            @NonNull TextView textViewBusinessName, @NonNull TextView title,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.actionButtons = actionButtons;
        this.additionalBusinessHeader = additionalBusinessHeader;
        this.additionalBusinessInformation = additionalBusinessInformation;
        this.buttonContinue = buttonContinue;
        this.buttonRestart = buttonRestart;
        this.priteRixCompany = priteRixCompany;
        this.priteRixNumber = priteRixNumber;
        this.priteRixPhoto = priteRixPhoto;
        this.priteRixUserDetails = priteRixUserDetails;
        this.divider = divider;
        this.exitButton = exitButton;
        this.imageViewCart = imageViewCart;
        this.layoutConfirmation = layoutConfirmation;
        this.layoutSyncInProgress = layoutSyncInProgress;
        this.lottieProgressView = lottieProgressView;
        this.progressAddCard = progressAddCard;
        this.textViewBusinessName = textViewBusinessName;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same view that was passed to bind, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Any missing id ends in an exception rather than a partly filled binding. rootView must be a
     * ConstraintLayout, otherwise the cast at the end throws ClassCastException even after all
     * lookups succeed.
     */
    @NonNull
    public static PriteRixBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path with id still
        // holding the id that failed, so one throw site serves every child.
        missingId: {
            // findChildViewById searches the root's descendants, not the root itself. Example: if
            // actionButtons and additionalBusinessHeader are found but
            // additionalBusinessInformation is not, id holds that third id when the break runs,
            // and all later lookups are skipped.
            id = R.id.actionButtons;
            ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
            if (actionButtons == null) {
                break missingId;
            }

            id = R.id.additionalBusinessHeader;
            TextView additionalBusinessHeader = ViewBindings.findChildViewById(rootView, id);
            if (additionalBusinessHeader == null) {
                break missingId;
            }

            id = R.id.additionalBusinessInformation;
            ConstraintLayout additionalBusinessInformation = ViewBindings.findChildViewById(rootView, id);
            if (additionalBusinessInformation == null) {
                break missingId;
            }

            id = R.id.buttonContinue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.buttonRestart;
            Button buttonRestart = ViewBindings.findChildViewById(rootView, id);
            if (buttonRestart == null) {
                break missingId;
            }

            id = R.id.priteRixCompany;
            TextView priteRixCompany = ViewBindings.findChildViewById(rootView, id);
            if (priteRixCompany == null) {
                break missingId;
            }

            id = R.id.priteRixNumber;
            TextView priteRixNumber = ViewBindings.findChildViewById(rootView, id);
            if (priteRixNumber == null) {
                break missingId;
            }

            id = R.id.priteRixPhoto;
            ImageView priteRixPhoto = ViewBindings.findChildViewById(rootView, id);
            if (priteRixPhoto == null) {
                break missingId;
            }

            id = R.id.priteRixUserDetails;
            ConstraintLayout priteRixUserDetails = ViewBindings.findChildViewById(rootView, id);
            if (priteRixUserDetails == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.exitButton;
            ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }

            id = R.id.imageViewCart;
            AppCompatImageView imageViewCart = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCart == null) {
                break missingId;
            }

            id = R.id.layoutConfirmation;
            ConstraintLayout layoutConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirmation == null) {
                break missingId;
            }

            id = R.id.layoutSyncInProgress;
            ConstraintLayout layoutSyncInProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutSyncInProgress == null) {
                break missingId;
            }

            id = R.id.lottieProgressView;
            LottieProgressView lottieProgressView = ViewBindings.findChildViewById(rootView, id);
            if (lottieProgressView == null) {
                break missingId;
            }

            id = R.id.progressAddCard;
            LinearProgressIndicator progressAddCard = ViewBindings.findChildViewById(rootView, id);
            if (progressAddCard == null) {
                break missingId;
            }

            id = R.id.textViewBusinessName;
            TextView textViewBusinessName = ViewBindings.findChildViewById(rootView, id);
            if (textViewBusinessName == null) {
                break missingId;
            }

            // This id is read from a different package's R class than the other ids, so the lookup
            // succeeds only if the layout's title view carries that same id.
            id = com.qualtrics.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the root is cast here, after all
            // children are resolved.
            return new PriteRixBinding((ConstraintLayout) rootView, actionButtons,
                    additionalBusinessHeader, additionalBusinessInformation, buttonContinue,
                    buttonRestart, priteRixCompany, priteRixNumber, priteRixPhoto,
                    priteRixUserDetails, divider, exitButton, imageViewCart, layoutConfirmation,
                    layoutSyncInProgress, lottieProgressView, progressAddCard, textViewBusinessName,
                    title, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // identifies the view; it throws its own exception if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

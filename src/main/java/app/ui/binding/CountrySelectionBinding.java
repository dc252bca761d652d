/*
 * Binds a country selection screen: three guidelines, a logo, a welcome text, a Lottie progress
 * view, a continue button, and a spinner frame with a flag image and a label. bind searches the
 * root for each of the ten children in the same order as the fields. It stops at the first missing
 * one and reports its resource name; otherwise it builds the instance through the private
 * constructor. getRoot returns the ConstraintLayout that bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public final class CountrySelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    /**
     * Filled from the id guidlineProgress, spelled as it stands in the layout, not from an id
     * matching this field's name.
     */
    @NonNull
    public final Guideline progressGuideline;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final LottieProgressView lottieProgress;

    /**
     * The spinner is a plain FrameLayout, not a Spinner widget. Its flag image and text are bound
     * as separate fields, spinnerFlag and spinnerText.
     */
    @NonNull
    public final FrameLayout countrySpinner;

    @NonNull
    public final ImageView spinnerFlag;

    @NonNull
    public final TextView spinnerText;

    @NonNull
    public final TextView welcomeText;

    private CountrySelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button continueButton, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull Guideline progressGuideline,
            @NonNull ImageView logo, @NonNull LottieProgressView lottieProgress,
            @NonNull FrameLayout countrySpinner, @NonNull ImageView spinnerFlag,
            @NonNull TextView spinnerText, @NonNull TextView welcomeText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.progressGuideline = progressGuideline;
        this.logo = logo;
        this.lottieProgress = lottieProgress;
        this.countrySpinner = countrySpinner;
        this.spinnerFlag = spinnerFlag;
        this.spinnerText = spinnerText;
        this.welcomeText = welcomeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountrySelectionBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the exception after the block can name it.
        int id;
        missingId: {
            id = R.id.countrySelectionContinueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            // The lookup id is spelled differently from the field name. Renaming the layout id
            // without changing this reference makes bind throw for this view.
            id = R.id.guidlineProgress;
            Guideline progressGuideline = ViewBindings.findChildViewById(rootView, id);
            if (progressGuideline == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.lottieProgress;
            LottieProgressView lottieProgress = ViewBindings.findChildViewById(rootView, id);
            if (lottieProgress == null) {
                break missingId;
            }

            // If the frame exists but the flag does not, the message names
            // spinnerCountrySelectionFlag, because id was reassigned just before that lookup.
            id = R.id.spinnerCountrySelection;
            FrameLayout countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }

            id = R.id.spinnerCountrySelectionFlag;
            ImageView spinnerFlag = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFlag == null) {
                break missingId;
            }

            id = R.id.spinnerCountrySelectionText;
            TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
            if (spinnerText == null) {
                break missingId;
            }

            id = R.id.welcomeTextView;
            TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
            if (welcomeText == null) {
                break missingId;
            }

            // All ten lookups have succeeded at this point; the root cast still requires a
            // ConstraintLayout.
            return new CountrySelectionBinding((ConstraintLayout) rootView, continueButton,
                    guidelineLeft, guidelineRight, progressGuideline, logo, lottieProgress,
                    countrySpinner, spinnerFlag, spinnerText, welcomeText);
        }
        // Example: with the logo missing, the four earlier lookups pass and id is R.id.logo at the
        // break. The exception message then ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

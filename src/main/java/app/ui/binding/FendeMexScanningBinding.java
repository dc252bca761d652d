/*
 * Declares the data-binding class for a scanning screen layout. The layout holds a scan view with
 * an overlay and status text, flash and torch controls, a fragment container, a progress view, a
 * toolbar, a logo and a footer. Being abstract, the class only stores the view references and a
 * bindable view model, and a concrete subclass supplies setViewModel. The static bind methods
 * resolve a binding for a view through the data-binding library, using the default binding
 * component unless one is passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.fendemex.viewmodels.FendeMexScanningViewModel;

import com.pelratro.app.companion.cortexscanner.CortexScanView;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public abstract class FendeMexScanningBinding extends ViewDataBinding {
    @NonNull
    public final CortexScanView scanView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final FrameLayout scanContainer;

    @NonNull
    public final ImageView scanOverlay;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageButton flashButton;

    @NonNull
    public final ToggleButton torchToggle;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final LottieProgressView progressView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout footerLayout;

    @Bindable
    protected FendeMexScanningViewModel viewModel;

    /**
     * The first three arguments go to ViewDataBinding, where _localFieldCount tells it how many
     * observable local fields the layout tracks. The remaining arguments are stored unchanged as
     * the public view references.
     */
    protected FendeMexScanningBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CortexScanView scanView, TextView statusText,
            FrameLayout scanContainer, ImageView scanOverlay, CoordinatorLayout coordinator,
            LinearLayout bottomBar, View divider, ImageButton flashButton,
            ToggleButton torchToggle, FragmentContainerView fragmentContainer,
            LottieProgressView progressView, ConstraintLayout contentLayout, ImageView logoImage,
            Toolbar toolbar, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanView = scanView;
        this.statusText = statusText;
        this.scanContainer = scanContainer;
        this.scanOverlay = scanOverlay;
        this.coordinator = coordinator;
        this.bottomBar = bottomBar;
        this.divider = divider;
        this.flashButton = flashButton;
        this.torchToggle = torchToggle;
        this.fragmentContainer = fragmentContainer;
        this.progressView = progressView;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(@Nullable FendeMexScanningViewModel viewModel);

    public static FendeMexScanningBinding bind(@NonNull View view) {
        // Falls back to the app-wide default binding component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FendeMexScanningBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the scan_and_go_scanning_fragment layout id so the library picks the binding
        // class for that layout. The cast fails if the view maps to a binding that is not a
        // subtype of this class.
        return (FendeMexScanningBinding)bind(component, view, R.layout.scan_and_go_scanning_fragment);
    }
}

/*
 * Declares typed view references for an introduction screen layout: two included hint bindings, an
 * animation view, a content layout, a start button, a title and a toolbar. A subclass supplies the
 * resolved views through the protected constructor. The static bind methods pass a view to the
 * data binding library, which returns the concrete binding registered for the introduction layout
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public abstract class FendeMexIntroductionFragmentBinding extends ViewDataBinding {
	@NonNull
	public final LoginHintBinding loginLayout;

	@NonNull
	public final LottieAnimationView lottieAnimation;

	@NonNull
	public final PendingOrNoBusinessHintBinding pendingHint;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final MaterialButton startScanGoButton;

	@NonNull
	public final TextView title;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * The argument order here must match the order a subclass passes. The login and pending hints
	 * arrive as binding objects, not raw views.
	 */
	protected FendeMexIntroductionFragmentBinding(Object _bindingComponent, View _root,
	                                               int _localFieldCount,
	                                               LoginHintBinding loginLayout,
	                                               LottieAnimationView lottieAnimation,
	                                               PendingOrNoBusinessHintBinding pendingHint,
	                                               ConstraintLayout contentLayout,
	                                               MaterialButton startScanGoButton,
	                                               TextView title, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.loginLayout = loginLayout;
		this.lottieAnimation = lottieAnimation;
		this.pendingHint = pendingHint;
		this.contentLayout = contentLayout;
		this.startScanGoButton = startScanGoButton;
		this.title = title;
		this.toolbar = toolbar;
	}

	/**
	 * Uses the library's default binding component, so it gives the same result as the
	 * two-argument form called with that default.
	 */
	public static FendeMexIntroductionFragmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FendeMexIntroductionFragmentBinding bind(@NonNull View view,
	                                                        @Nullable Object component) {
		// The cast assumes the view was inflated from the introduction layout named here, since
		// the library looks up the binding by that layout id.
		return (FendeMexIntroductionFragmentBinding) ViewDataBinding.bind(component, view, R.layout.scan_and_go_introduction_fragment);
	}
}

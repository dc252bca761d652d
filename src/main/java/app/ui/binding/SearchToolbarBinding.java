/*
 * Abstract data-binding base for a toolbar layout with a back icon, an action icon, a search
 * field, a title, a container, a basket item and a Toolbar. Subclasses hand the views to the
 * protected constructor. The static bind methods pass the view and the search_toolbar layout id to
 * the data-binding framework and cast whatever binding it returns to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratro.app.companion.ui.basket.BasketToolbarItem;

import de.metro.alex.customer.priterix.makro.R;

public abstract class SearchToolbarBinding extends ViewDataBinding {
	@NonNull
	public final ImageView backIcon;

	@NonNull
	public final ImageView actionIcon;

	@NonNull
	public final EditText searchInput;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final BasketToolbarItem basketItem;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding. The views are
	 * only stored in the fields.
	 */
	protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
								   ImageView backIcon, ImageView actionIcon, EditText searchInput, TextView titleText,
								   LinearLayout container, BasketToolbarItem basketItem,
								   Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backIcon = backIcon;
		this.actionIcon = actionIcon;
		this.searchInput = searchInput;
		this.titleText = titleText;
		this.container = container;
		this.basketItem = basketItem;
		this.toolbar = toolbar;
	}

	/**
	 * Uses the default component set through DataBindingUtil, which may be null.
	 */
	public static SearchToolbarBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SearchToolbarBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
		// The cast throws ClassCastException if the binding produced for the search_toolbar layout
		// is not a subclass of this type.
		return (SearchToolbarBinding)bind(_bindingComponent, view, R.layout.search_toolbar);
	}
}

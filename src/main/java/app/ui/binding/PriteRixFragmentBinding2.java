/*
 * Concrete data binding for the PriteRix fragment layout: it maps the layout's views and six
 * included child layouts into the PriteRixFragmentBinding fields, then keeps those children in
 * step. One long, mDirtyFlags, guarded by synchronized(this), records what changed. Each child
 * change handler sets its own bit, invalidateAll sets 0x40, and executeBindings clears the flags
 * before rebinding every child. Lifecycle owner, invalidation and pending-binding checks are all
 * forwarded to the six children, and executeBindings evaluates nothing of its own beyond running
 * them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.metro.alex.customer.priterix.makro.R;

public class PriteRixFragmentBinding2 extends PriteRixFragmentBinding {
  /**
   * Tells mapBindings where included layouts go in the 11-slot bindings array, with includes
   * placed under view index 0 and index 1.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views under index 0 include five layouts at slots 2, 4, 5, 6 and 7, and the card at index 1
    // includes the content layout at slot 3; each name, slot and layout id must sit at the same
    // position in its three arrays.
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"digital_card_fragment_toolbar", "digital_card_login", "digital_card_refresh", "digital_card_photo_verifier", "pending_or_no_business_hint"},
        new int[] {2, 4, 5, 6, 7},
        new int[] {R.layout.digital_card_fragment_toolbar, R.layout.digital_card_login, R.layout.digital_card_refresh, R.layout.digital_card_photo_verifier, R.layout.pending_or_no_business_hint});
    sIncludes.setIncludes(1,
        new String[] {"digital_card_content"},
        new int[] {3},
        new int[] {R.layout.digital_card_content});
    // Views with plain ids and no binding expressions get the remaining slots 8 to 10, so
    // mapBindings can place them by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.priteRixSwipeRefreshLayout, 8);
    sViewsWithIds.put(R.id.egatSwitchContainer, 9);
    sViewsWithIds.put(R.id.egatSwitch, 10);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until flags are replaced or
   * cleared.
   */
  private long mDirtyFlags = -1L;

  public PriteRixFragmentBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills an 11-slot array using sIncludes and sViewsWithIds; the
    // private constructor then picks views out by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PriteRixFragmentBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 6 is the number of watched local fields, matching the six cases in onFieldChange; each
    // slot index here must match the static tables, for example slot 8 is the swipe refresh
    // layout.
    super(bindingComponent, root, 6
        , (CardView) bindings[1]
        , (OrderItemBinding) bindings[3]
        , (PhoneNumberFormatter) bindings[4]
        , (ButtonsLayoutBinding) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (SwipeRefreshLayout) bindings[8]
        , (ToolbarTextBinding) bindings[2]
        , (SwitchCompat) bindings[10]
        , (ConstraintLayout) bindings[9]
        , (PendingOrNoBusinessHintBinding) bindings[7]
        , (FendeMexFooterBinding) bindings[6]
        );
    // Clearing the tags on the views marked for binding removes the markers that mapBindings used;
    // setContainedBinding links each child so that its changes reach onFieldChange.
    this.cardView.setTag(null);
    setContainedBinding(this.orderItem);
    setContainedBinding(this.onboardingLogin);
    setContainedBinding(this.buttons);
    this.contentLayout.setTag(null);
    setContainedBinding(this.toolbarText);
    setContainedBinding(this.pendingHint);
    setContainedBinding(this.fendeMexFooter);
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags: per-child bits are dropped and only the
        // full-invalidate bit 0x40 remains, which is nonzero, so hasPendingBindings reports true.
        mDirtyFlags = 0x40L;
    }
    toolbarText.invalidateAll();
    orderItem.invalidateAll();
    onboardingLogin.invalidateAll();
    buttons.invalidateAll();
    fendeMexFooter.invalidateAll();
    pendingHint.invalidateAll();
    // The children are invalidated first, so the rebind scheduled here finds them dirty too.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the lock; the child checks run outside it and stop at the first
    // child with pending work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarText.hasPendingBindings()) {
        return true;
    }
    if (orderItem.hasPendingBindings()) {
        return true;
    }
    if (onboardingLogin.hasPendingBindings()) {
        return true;
    }
    if (buttons.hasPendingBindings()) {
        return true;
    }
    if (fendeMexFooter.hasPendingBindings()) {
        return true;
    }
    if (pendingHint.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each child gets the same owner, so anything it observes follows the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarText.setLifecycleOwner(lifecycleOwner);
    orderItem.setLifecycleOwner(lifecycleOwner);
    onboardingLogin.setLifecycleOwner(lifecycleOwner);
    buttons.setLifecycleOwner(lifecycleOwner);
    fendeMexFooter.setLifecycleOwner(lifecycleOwner);
    pendingHint.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids: 0 refresh, 1 content, 2 toolbar, 3 photoVerifier, 4 pendingHint, 5 onboardingLogin.
    // Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onRefreshChanged((ButtonsLayoutBinding) object, fieldId);
      case 1 :
        return onContentChanged((OrderItemBinding) object, fieldId);
      case 2 :
        return onToolbarChanged((ToolbarTextBinding) object, fieldId);
      case 3 :
        return onPhotoVerifierChanged((FendeMexFooterBinding) object, fieldId);
      case 4 :
        return onPendingHintChanged((PendingOrNoBusinessHintBinding) object, fieldId);
      case 5 :
        return onLoginChanged((PhoneNumberFormatter) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets a bit; for example, onContentChanged with fieldId 0 ORs in 0x2, turning
   * flags of 0x1 into 0x3 and returning true, while any other fieldId returns false and marks
   * nothing.
   */
  private boolean onRefreshChanged(ButtonsLayoutBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onContentChanged(OrderItemBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarTextBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onPhotoVerifierChanged(FendeMexFooterBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onPendingHintChanged(PendingOrNoBusinessHintBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoginChanged(PhoneNumberFormatter object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared before the children run, so a change arriving during rebinding sets a
    // fresh bit instead of being wiped afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The children rebind in a fixed order, from the toolbar first to the pending hint last.
    executeBindingsOn(toolbarText);
    executeBindingsOn(orderItem);
    executeBindingsOn(onboardingLogin);
    executeBindingsOn(buttons);
    executeBindingsOn(fendeMexFooter);
    executeBindingsOn(pendingHint);
  }
}

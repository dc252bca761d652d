/*
 * Keeps a sign-up form's views in step with NativeSignUpViewModel through eighteen ObservableField
 * properties. Each property owns one bit of mDirtyFlags (bits 0 to 17); setViewModel sets bit 18
 * and invalidateAll sets bit 19. Every read in executeBindings is gated by its own bit together
 * with bits 18 and 19. Observable callbacks arrive in onFieldChange, set their bit and return true
 * so a rebind is requested. The next executeBindings pass snapshots and clears the flags under the
 * lock, re-registers each observable it reads and pushes the values to the views through
 * ViewBindingAdapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.ui.signup.views.NativeSignUpDataSafeMessageView;
import com.pelratro.app.companion.ui.signup.views.SignUpTextInputLayout;
import com.qualtrics.R;

import app.signup2.NativeSignUpViewModel;
import app.signup2.ViewBindingAdapters;
import kotlin.Pair;

public class SignUpBinding extends NativeSignUpFragmentBinding {

  /**
   * Null because this layout has no included layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view IDs to slots in the bindings array: the scroll view, card number input and register
   * button sit at slots 9, 10 and 11. The other slots, 0 to 8, are the root and the views whose
   * tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * One bit per pending change; the masks in executeBindings show which bit drives which view. It
   * starts with every bit set, but the constructor's invalidateAll replaces it with 0x80000 before
   * any binding pass runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slot 0 of the bindings array, the root view of the inflated layout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 9);
    sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.cardNumberInputEditText, 10);
    sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.registerButton, 11);
  }

  public SignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the size of the bindings array, slots 0 to 11, which is the highest slot in
    // sViewsWithIds plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SignUpBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 18 is the number of observable slots. It matches the localFieldId values onFieldChange
    // handles and the indices passed to updateRegistration. Array slots go to the superclass in
    // the order of its constructor's parameters, not in slot order; index 10 and index 11, for
    // instance, are the ID-mapped input and button.
    super(bindingComponent, root, 18
        , (SignUpTextInputLayout) bindings[2]
        , (TextInputEditText) bindings[10]
        , (NativeSignUpDataSafeMessageView) bindings[1]
        , (SignUpTextInputLayout) bindings[4]
        , (LottieProgressView) bindings[8]
        , (SignUpTextInputLayout) bindings[5]
        , (CheckBox) bindings[7]
        , (MaterialButton) bindings[11]
        , (ScrollView) bindings[9]
        , (SignUpTextInputLayout) bindings[3]
        , (CheckBox) bindings[6]
        );
    // Clears the tag on each view taken from slots 0 to 8, the root included; the three ID-mapped
    // views in slots 9 to 11 are left alone.
    this.emailLayout.setTag(null);
    this.dataSafeMessageView.setTag(null);
    this.passwordLayout.setTag(null);
    this.progressView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.birthdateLayout.setTag(null);
    this.termsCheckBox.setTag(null);
    this.phoneLayout.setTag(null);
    this.marketingCheckBox.setTag(null);
    // setRootTag ties the root view to this binding. invalidateAll then sets bit 19 and requests a
    // rebind, so the first pass reads and applies every property.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so any bits already pending are replaced. Nothing is
        // lost, because bit 19 alone satisfies every mask in executeBindings.
        mDirtyFlags = 0x80000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit, whether for a property, the view model or invalidateAll, is still
        // waiting for executeBindings to clear it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable 1 is recognised; any other ID changes nothing and the method returns false.
    boolean variableSet = true;
    // variable id 1 is the view model
    if (1 == variableId) {
      setViewModel((NativeSignUpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NativeSignUpViewModel viewModel) {
    // Bit 18 makes the next pass re-read all eighteen observables from the new model and
    // re-register every slot, replacing the listeners on the previous model's fields. Null is
    // accepted: every read then yields null, and the views receive null or the unboxed defaults.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40000L;
    }
    // Notifies listeners on this binding that variable 1 changed before the rebind is requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot index given to updateRegistration, so case n handles the observable
    // registered as slot n in executeBindings. An unknown slot returns false and requests no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onField0Changed((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onField1Changed((ObservableField<Boolean>) object, fieldId);
      case 2 :
        return onField2Changed((ObservableField<Pair<Integer,Boolean>>) object, fieldId);
      case 3 :
        return onField3Changed((ObservableField<Integer>) object, fieldId);
      case 4 :
        return onField4Changed((ObservableField<Boolean>) object, fieldId);
      case 5 :
        return onField5Changed((ObservableField<Integer>) object, fieldId);
      case 6 :
        return onField6Changed((ObservableField<Boolean>) object, fieldId);
      case 7 :
        return onField7Changed((ObservableField<Integer>) object, fieldId);
      case 8 :
        return onField8Changed((ObservableField<Boolean>) object, fieldId);
      case 9 :
        return onField9Changed((ObservableField<String>) object, fieldId);
      case 10 :
        return onField10Changed((ObservableField<Boolean>) object, fieldId);
      case 11 :
        return onField11Changed((ObservableField<Integer>) object, fieldId);
      case 12 :
        return onField12Changed((ObservableField<String>) object, fieldId);
      case 13 :
        return onField13Changed((ObservableField<Boolean>) object, fieldId);
      case 14 :
        return onField14Changed((ObservableField<Integer>) object, fieldId);
      case 15 :
        return onField15Changed((ObservableField<Pair<Integer,Boolean>>) object, fieldId);
      case 16 :
        return onField16Changed((ObservableField<Integer>) object, fieldId);
      case 17 :
        return onField17Changed((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  // field id 0 means every property of the observable changed
  private boolean onField0Changed(ObservableField<Boolean> viewModelCardHolderVisible1, int fieldId) {
    // Any other fieldId returns false with no bit set, so it triggers no pass.
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 0, bit 0x1: gates the cardHolderVisible read and the visibility of
              // marketingCheckBox.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onField1Changed(ObservableField<Boolean> viewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 1, bit 0x2: gates the loading8 read and the Lottie visibility of
              // progressView.
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onField2Changed(ObservableField<Pair<Integer,Boolean>> viewModelHintState1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 2, bit 0x4: gates the hintState read and the helper text of phoneLayout.
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onField3Changed(ObservableField<Integer> viewModelEmailError1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 3, bit 0x8: gates the emailError read and the error resource of
              // passwordLayout.
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onField4Changed(ObservableField<Boolean> viewModelCardDigitalEnabled1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 4, bit 0x10: gates the cardDigitalEnabled read and the visibility of
              // termsCheckBox.
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onField5Changed(ObservableField<Integer> viewModelCardNumberPlaceholder1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 5, bit 0x20: gates the cardNumberPlaceholder read and the hint of
              // phoneLayout.
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onField6Changed(ObservableField<Boolean> viewModelSecondValueRequired1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 6, bit 0x40: gates the secondValueRequired read and the visibility of
              // phoneLayout.
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onField7Changed(ObservableField<Integer> viewModelPrivacyColor1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 7, bit 0x80: gates the privacyColor read and the tint of termsCheckBox.
              mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onField8Changed(ObservableField<Boolean> viewModelPrivacyChecked1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 8, bit 0x100: gates the getPolicyChecked read and the checked state of
              // termsCheckBox.
              mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onField9Changed(ObservableField<String> viewModelCardNumberErrorText1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 9, bit 0x200: gates the cardNumberErrorText read and the error string of
              // emailLayout.
              mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onField10Changed(ObservableField<Boolean> viewModelInfoVisible1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 10, bit 0x400: gates the infoVisible read and the visibility of
              // dataSafeMessageView.
              mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onField11Changed(ObservableField<Integer> viewModelTermsColor1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 11, bit 0x800: gates the termsColor read and the tint of marketingCheckBox.
              mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onField12Changed(ObservableField<String> viewModelSecondValueErrorText1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 12, bit 0x1000: gates the secondValueErrorText read and the error string of
              // phoneLayout.
              mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onField13Changed(ObservableField<Boolean> viewModelTermsChecked1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 13, bit 0x2000: gates the termsChecked read and the checked state of
              // marketingCheckBox.
              mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  private boolean onField14Changed(ObservableField<Integer> viewModelCardNumberError1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 14, bit 0x4000: gates the cardNumberError read and the error resource of
              // emailLayout.
              mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onField15Changed(ObservableField<Pair<Integer,Boolean>> viewModelCardNumberHint1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 15, bit 0x8000: gates the cardNumberHint read and the helper text of
              // emailLayout.
              mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  private boolean onField16Changed(ObservableField<Integer> viewModelSecondValueError1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 16, bit 0x10000: gates the secondValueError read and the error resource of
              // phoneLayout.
              mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  private boolean onField17Changed(ObservableField<String> viewModelPasswordErrorText1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Slot 17, bit 0x20000: gates the passwordErrorText read and the icon-less error
              // string of birthdateLayout.
              mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear happen under the same lock the setters use. A change that lands after
    // this point sets its bit again and is handled by the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once into a local, so a setViewModel that arrives mid-pass does not mix
    // two models in one pass; it sets bit 18 again and the next pass uses the new model.
    NativeSignUpViewModel viewModel = this.viewModel;
    // Every local starts at null, false or 0 and keeps that value when its gate is not hit. Each
    // local is used only by apply calls behind the same mask, so these defaults never reach a view
    // on a pass that skipped the read.
    ObservableField<Boolean> viewModelCardHolderVisible = null;
    Boolean viewModelCardHolderVisible1 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCardHolderVisible = false;
    ObservableField<Boolean> viewModelLoading = null;
    Boolean viewModelLoading1 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
    ObservableField<Pair<Integer,Boolean>> viewModelHintState = null;
    Pair<Integer,Boolean> viewModelHintState1 = null;
    ObservableField<Integer> viewModelEmailError = null;
    Integer viewModelEmailError1 = null;
    ObservableField<Boolean> viewModelCardDigitalEnabled = null;
    Boolean viewModelCardDigitalEnabled1 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCardDigitalEnabled = false;
    ObservableField<Integer> viewModelCardNumberPlaceholder1 = null;
    Integer viewModelCardNumberPlaceholder2 = null;
    int viewModelCardNumberPlaceholder = 0;
    ObservableField<Boolean> viewModelSecondValueRequired = null;
    Boolean viewModelSecondValueRequired1 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSecondValueRequired = false;
    ObservableField<Integer> viewModelPrivacyColor = null;
    Integer viewModelPrivacyColor1 = null;
    ObservableField<Boolean> viewModelPrivacyChecked = null;
    Boolean viewModelPrivacyChecked1 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyChecked = false;
    ObservableField<java.lang.String> viewModelCardNumberErrorText1 = null;
    java.lang.String viewModelCardNumberErrorText = null;
    ObservableField<Boolean> viewModelInfoVisible = null;
    Boolean viewModelInfoVisible1 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInfoVisible = false;
    ObservableField<Integer> viewModelTermsColor = null;
    Integer viewModelTermsColor1 = null;
    ObservableField<java.lang.String> viewModelSecondValueErrorText1 = null;
    java.lang.String viewModelSecondValueErrorText = null;
    ObservableField<Boolean> viewModelTermsChecked = null;
    Boolean viewModelTermsChecked1 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTermsChecked = false;
    ObservableField<Integer> viewModelCardNumberError = null;
    Integer viewModelCardNumberError1 = null;
    ObservableField<Pair<Integer,Boolean>> viewModelCardNumberHint = null;
    Pair<Integer,Boolean> viewModelCardNumberHint1 = null;
    ObservableField<Integer> viewModelSecondValueError = null;
    Integer viewModelSecondValueError1 = null;
    ObservableField<java.lang.String> viewModelPasswordErrorText1 = null;
    java.lang.String viewModelPasswordErrorText = null;

    // 0xfffff covers bits 0 to 19, every bit this class sets, so the read phase is skipped only
    // when nothing is pending.
    if ((dirtyFlags & 0xfffffL) != 0) {



            // 0xc0001 is 0x80000 (invalidateAll) plus 0x40000 (new view model) plus 0x1 (slot 0).
            // This block therefore runs on a full refresh, on a model swap, or when
            // cardHolderVisible fires. Every other block follows the same pattern with its own
            // bit.
            if ((dirtyFlags & 0xc0001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardHolderVisible
                        viewModelCardHolderVisible = viewModel.getCardHolderVisible();
                    }
                    else {
                        viewModelCardHolderVisible = null;
                    }
                    // Re-registers slot 0 on the observable just read, dropping the listener on
                    // any earlier one. With a null view model the slot is unregistered, so a
                    // discarded model can no longer set bit 0.
                    updateRegistration(0, viewModelCardHolderVisible);


                    if (viewModelCardHolderVisible != null) {
                        // read viewModel.cardHolderVisible.get()
                        viewModelCardHolderVisible1 = viewModelCardHolderVisible.get();
                    }
                    else {
                        viewModelCardHolderVisible1 = null;
                    }

                    // safeUnbox turns a null Boolean into false, so a missing model or an empty
                    // field passes false to setVisible instead of throwing on unboxing.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCardHolderVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardHolderVisible1);
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading8
                        viewModelLoading = viewModel.getLoading8();
                    }
                    else {
                        viewModelLoading = null;
                    }
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoading1 = viewModelLoading.get();
                    }
                    else {
                        viewModelLoading1 = null;
                    }

                    // A null loading value likewise becomes false before it reaches
                    // setLottieVisibility.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading1);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hintState
                        viewModelHintState = viewModel.getHintState();
                    }
                    else {
                        viewModelHintState = null;
                    }
                    updateRegistration(2, viewModelHintState);


                    // Pair values stay boxed and can reach setInputHelperText as null.
                    if (viewModelHintState != null) {
                        // read viewModel.hintState.get()
                        viewModelHintState1 = viewModelHintState.get();
                    }
                    else {
                        viewModelHintState1 = null;
                    }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getEmailError();
                    }
                    else {
                        viewModelEmailError = null;
                    }
                    updateRegistration(3, viewModelEmailError);


                    // Integer error resources are not unboxed, so a null here reaches
                    // setInputErrorResource as null rather than 0.
                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.get()
                        viewModelEmailError1 = viewModelEmailError.get();
                    }
                    else {
                        viewModelEmailError1 = null;
                    }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardDigitalEnabled
                        viewModelCardDigitalEnabled = viewModel.getCardDigitalEnabled();
                    }
                    else {
                        viewModelCardDigitalEnabled = null;
                    }
                    updateRegistration(4, viewModelCardDigitalEnabled);


                    if (viewModelCardDigitalEnabled != null) {
                        // read viewModel.cardDigitalEnabled.get()
                        viewModelCardDigitalEnabled1 = viewModelCardDigitalEnabled.get();
                    }
                    else {
                        viewModelCardDigitalEnabled1 = null;
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelCardDigitalEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardDigitalEnabled1);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardNumberPlaceholder
                        viewModelCardNumberPlaceholder1 = viewModel.getCardNumberPlaceholder();
                    }
                    else {
                        viewModelCardNumberPlaceholder1 = null;
                    }
                    updateRegistration(5, viewModelCardNumberPlaceholder1);


                    if (viewModelCardNumberPlaceholder1 != null) {
                        // read viewModel.cardNumberPlaceholder.get()
                        viewModelCardNumberPlaceholder2 = viewModelCardNumberPlaceholder1.get();
                    }
                    else {
                        viewModelCardNumberPlaceholder2 = null;
                    }

                    // Unlike the other Integer reads, the placeholder is unboxed: a null value
                    // becomes 0 before it reaches setInputHint.
                    viewModelCardNumberPlaceholder = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardNumberPlaceholder2);
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondValueRequired
                        viewModelSecondValueRequired = viewModel.getSecondValueRequired();
                    }
                    else {
                        viewModelSecondValueRequired = null;
                    }
                    updateRegistration(6, viewModelSecondValueRequired);


                    if (viewModelSecondValueRequired != null) {
                        // read viewModel.secondValueRequired.get()
                        viewModelSecondValueRequired1 = viewModelSecondValueRequired.get();
                    }
                    else {
                        viewModelSecondValueRequired1 = null;
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondValueRequired = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondValueRequired1);
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyColor
                        viewModelPrivacyColor = viewModel.getPrivacyColor();
                    }
                    else {
                        viewModelPrivacyColor = null;
                    }
                    updateRegistration(7, viewModelPrivacyColor);


                    if (viewModelPrivacyColor != null) {
                        // read viewModel.privacyColor.get()
                        viewModelPrivacyColor1 = viewModelPrivacyColor.get();
                    }
                    else {
                        viewModelPrivacyColor1 = null;
                    }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                    // getPolicyChecked feeds the privacyChecked locals; slot 8 and bit 0x100 both
                    // belong to this observable.
                    if (viewModel != null) {
                        // read viewModel.policyChecked
                        viewModelPrivacyChecked = viewModel.getPolicyChecked();
                    }
                    else {
                        viewModelPrivacyChecked = null;
                    }
                    updateRegistration(8, viewModelPrivacyChecked);


                    if (viewModelPrivacyChecked != null) {
                        // read viewModel.privacyChecked.get()
                        viewModelPrivacyChecked1 = viewModelPrivacyChecked.get();
                    }
                    else {
                        viewModelPrivacyChecked1 = null;
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacyChecked1);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardNumberErrorText
                        viewModelCardNumberErrorText1 = viewModel.getCardNumberErrorText();
                    }
                    else {
                        viewModelCardNumberErrorText1 = null;
                    }
                    updateRegistration(9, viewModelCardNumberErrorText1);


                    if (viewModelCardNumberErrorText1 != null) {
                        // read viewModel.cardNumberErrorText.get()
                        viewModelCardNumberErrorText = viewModelCardNumberErrorText1.get();
                    }
                    else {
                        viewModelCardNumberErrorText = null;
                    }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.infoVisible
                        viewModelInfoVisible = viewModel.getInfoVisible();
                    }
                    else {
                        viewModelInfoVisible = null;
                    }
                    updateRegistration(10, viewModelInfoVisible);


                    if (viewModelInfoVisible != null) {
                        // read viewModel.infoVisible.get()
                        viewModelInfoVisible1 = viewModelInfoVisible.get();
                    }
                    else {
                        viewModelInfoVisible1 = null;
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelInfoVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInfoVisible1);
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.termsColor
                        viewModelTermsColor = viewModel.getTermsColor();
                    }
                    else {
                        viewModelTermsColor = null;
                    }
                    updateRegistration(11, viewModelTermsColor);


                    if (viewModelTermsColor != null) {
                        // read viewModel.termsColor.get()
                        viewModelTermsColor1 = viewModelTermsColor.get();
                    }
                    else {
                        viewModelTermsColor1 = null;
                    }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondValueErrorText
                        viewModelSecondValueErrorText1 = viewModel.getSecondValueErrorText();
                    }
                    else {
                        viewModelSecondValueErrorText1 = null;
                    }
                    updateRegistration(12, viewModelSecondValueErrorText1);


                    if (viewModelSecondValueErrorText1 != null) {
                        // read viewModel.secondValueErrorText.get()
                        viewModelSecondValueErrorText = viewModelSecondValueErrorText1.get();
                    }
                    else {
                        viewModelSecondValueErrorText = null;
                    }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.termsChecked
                        viewModelTermsChecked = viewModel.getTermsChecked();
                    }
                    else {
                        viewModelTermsChecked = null;
                    }
                    updateRegistration(13, viewModelTermsChecked);


                    if (viewModelTermsChecked != null) {
                        // read viewModel.termsChecked.get()
                        viewModelTermsChecked1 = viewModelTermsChecked.get();
                    }
                    else {
                        viewModelTermsChecked1 = null;
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelTermsChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTermsChecked1);
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardNumberError
                        viewModelCardNumberError = viewModel.getCardNumberError();
                    }
                    else {
                        viewModelCardNumberError = null;
                    }
                    updateRegistration(14, viewModelCardNumberError);


                    if (viewModelCardNumberError != null) {
                        // read viewModel.cardNumberError.get()
                        viewModelCardNumberError1 = viewModelCardNumberError.get();
                    }
                    else {
                        viewModelCardNumberError1 = null;
                    }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardNumberHint
                        viewModelCardNumberHint = viewModel.getCardNumberHint();
                    }
                    else {
                        viewModelCardNumberHint = null;
                    }
                    updateRegistration(15, viewModelCardNumberHint);


                    if (viewModelCardNumberHint != null) {
                        // read viewModel.cardNumberHint.get()
                        viewModelCardNumberHint1 = viewModelCardNumberHint.get();
                    }
                    else {
                        viewModelCardNumberHint1 = null;
                    }
            }
            // 0xd0000 and 0xe0000 look different only because bits 16 and 17 share a hex digit
            // with bits 18 and 19: 0xd0000 = 0xc0000 + 0x10000 and 0xe0000 = 0xc0000 + 0x20000.
            if ((dirtyFlags & 0xd0000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondValueError
                        viewModelSecondValueError = viewModel.getSecondValueError();
                    }
                    else {
                        viewModelSecondValueError = null;
                    }
                    updateRegistration(16, viewModelSecondValueError);


                    if (viewModelSecondValueError != null) {
                        // read viewModel.secondValueError.get()
                        viewModelSecondValueError1 = viewModelSecondValueError.get();
                    }
                    else {
                        viewModelSecondValueError1 = null;
                    }
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordErrorText
                        viewModelPasswordErrorText1 = viewModel.getPasswordErrorText();
                    }
                    else {
                        viewModelPasswordErrorText1 = null;
                    }
                    updateRegistration(17, viewModelPasswordErrorText1);


                    if (viewModelPasswordErrorText1 != null) {
                        // read viewModel.passwordErrorText.get()
                        viewModelPasswordErrorText = viewModelPasswordErrorText1.get();
                    }
                    else {
                        viewModelPasswordErrorText = null;
                    }
            }
        }
        // In the apply phase each adapter call is gated by the same mask as the read that produced
        // its argument. If only termsChecked changed, dirtyFlags is 0x2000, so only the 0xc2000
        // read runs, and the only view call is setChecked on marketingCheckBox.
        if ((dirtyFlags & 0xc4000L) != 0) {
            // emailLayout takes three values: the cardNumberError resource here, the
            // cardNumberErrorText string and the cardNumberHint helper text. When a pass applies
            // more than one, they run in that order.
            ViewBindingAdapters.setInputErrorResource(this.emailLayout, viewModelCardNumberError1);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            ViewBindingAdapters.setInputErrorString(this.emailLayout, viewModelCardNumberErrorText);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            ViewBindingAdapters.setInputHelperText(this.emailLayout, viewModelCardNumberHint1);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            ViewBindingAdapters.setVisible(this.dataSafeMessageView, androidxDatabindingViewDataBindingSafeUnboxViewModelInfoVisible);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            ViewBindingAdapters.setInputErrorResource(this.passwordLayout, viewModelEmailError1);
        }
        // progressView depends only on slot 1, so a loading change touches no other view.
        if ((dirtyFlags & 0xc0002L) != 0) {
            ViewBindingAdapters.setLottieVisibility(this.progressView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoading);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            ViewBindingAdapters.setInputErrorStringWithoutIcon(this.birthdateLayout, viewModelPasswordErrorText);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            // termsCheckBox is driven by three observables: privacyColor for tint, policyChecked
            // for the checked state and cardDigitalEnabled for visibility.
            ViewBindingAdapters.setCheckBoxTintColor(this.termsCheckBox, viewModelPrivacyColor1);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ViewBindingAdapters.setChecked(this.termsCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyChecked);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            ViewBindingAdapters.setVisible(this.termsCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelCardDigitalEnabled);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // On a full pass phoneLayout receives five values in this order: error resource, error
            // string, helper text, hint and visibility.
            ViewBindingAdapters.setInputErrorResource(this.phoneLayout, viewModelSecondValueError1);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            ViewBindingAdapters.setInputErrorString(this.phoneLayout, viewModelSecondValueErrorText);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            ViewBindingAdapters.setInputHelperText(this.phoneLayout, viewModelHintState1);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            ViewBindingAdapters.setInputHint(this.phoneLayout, viewModelCardNumberPlaceholder);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            ViewBindingAdapters.setVisible(this.phoneLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelSecondValueRequired);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            // marketingCheckBox follows the same tint, checked and visible order, from termsColor,
            // termsChecked and cardHolderVisible.
            ViewBindingAdapters.setCheckBoxTintColor(this.marketingCheckBox, viewModelTermsColor1);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            ViewBindingAdapters.setChecked(this.marketingCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelTermsChecked);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            ViewBindingAdapters.setVisible(this.marketingCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelCardHolderVisible);
        }
    }
}

/*
 * Connects a printout view model to a screen with an action button, a secondary button, a title,
 * an animation view and a progress bar. Each of the six observable fields read from the view model
 * has a dirty bit and a registration slot. When a field or the view model changes, a bit is set
 * and a rebind is requested. executeBindings then takes the bits and refreshes only the views tied
 * to them. Clicks on the action button are sent to _internalCallbackOnClick, which calls the
 * current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.companion.LottieBindingAdapter;
import app.synelio.SyneLioPrintoutViewModel;
import app.signup2.ViewBindingAdapters;
import callback.ClickCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Data binding driven by a SyneLioPrintoutViewModel. Dirty bits: 0x1 visibility, 0x2
 * secondaryEnabled, 0x4 index, 0x8 progressVisible, 0x10 text, 0x20 enabled, 0x40 new view model,
 * 0x80 full rebind.
 */
public class ProgressButtonBinding extends InvoicePrintoutFragmentBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Both are null because the layout has no included layouts, so mapBindings has nothing extra
     * to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIncludes = null;
    // views
    @NonNull
    private final ProgressBar progressBar;
    // listeners
    @Nullable
    private final View.OnClickListener callback;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit before any binding runs.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings collects the layout's views into an array of six slots; the private constructor
     * then takes them by index.
     */
    public ProgressButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIncludes));
    }

    private ProgressButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed: 0 coordinator, 1 animation view, 2 title, 3 progress bar, 4
        // secondary button, 5 action button. The parent class receives all of them except the
        // progress bar, which is kept in this class.
        super(bindingComponent, root, 6
                , (MaterialButton) bindings[5]
                , (LottieAnimationView) bindings[1]
                , (TextView) bindings[2]
                , (MaterialButton) bindings[4]
                , (CoordinatorLayout) bindings[0]
        );
        // mapBindings finds views by their binding tags, so the tags are cleared once each view
        // has been captured.
        this.actionButton.setTag(null);
        this.loadingAnimationView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.titleTextView.setTag(null);
        this.secondaryButton.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickCallback(this, 1);
        // Sets the full-rebind bit, so the first executeBindings reads every field and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned rather than ORed because every block's mask includes 0x80, so it
            // alone causes a full rebind.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibilityField((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeSecondaryEnabledField((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeIndexField((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeProgressVisibleField((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeTextField((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeEnabledField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisibilityField(ObservableField<Boolean> VisibilityField, int fieldId) {
        // Only fieldId 0, the whole-value change that an ObservableField reports on set, marks the
        // bit. Any other id is ignored and returns false. The same holds for the five handlers
        // below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryEnabledField(ObservableField<Boolean> SecondaryEnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIndexField(ObservableField<Integer> IndexField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressVisibleField(ObservableField<Boolean> ProgressVisibleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextField(ObservableField<Integer> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledField(ObservableField<Boolean> EnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 1:
                setViewModel((SyneLioPrintoutViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable SyneLioPrintoutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SyneLioPrintoutViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
        // With no view model set, the click does nothing. sourceId is not checked, because only
        // one callback is created.
        if (viewModelJavaLangObjectNull) {

            viewModel.onDisableClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A field change that arrives during
        // binding sets a new bit and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When the view model is null, every observable stays null. The Boolean values stay null
        // and unbox to false, while the Integer values keep their 0 default.
        Boolean visibilityGet = null;
        ObservableField<Boolean> visibility = null;
        SyneLioPrintoutViewModel viewModel = mViewModel;
        Boolean secondaryEnabledGet = null;
        ObservableField<Integer> index = null;
        ObservableField<Boolean> secondaryEnabled = null;
        Integer indexGet = 0;
        ObservableField<Boolean> progressVisible = null;
        Boolean progressVisibleGet = null;
        ObservableField<Integer> text = null;
        ObservableField<Boolean> enabled = null;
        Integer textGet = 0;
        Boolean enabledGet = null;

        // 0xff covers all eight bits, so this is false only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is 0xc0 plus one field bit. For example, if only the visibility field
            // changes, dirtyFlags is 0x1: the 0xc1 blocks run and the other five skip, because 0x1
            // AND 0xc2 is zero.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisible
                        visibility = viewModel.getContentVisible();
                    }
                    // This re-points slot 0 to the current field, or to null when there is no view
                    // model. Later changes then reach onFieldChange with slot 0, and a replaced
                    // view model's old field stops reporting.
                    updateRegistration(0, visibility);


                    if (visibility != null) {
                        // read viewModel.visibility.get()
                        visibilityGet = visibility.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.laterEnabled
                        secondaryEnabled = viewModel.getLaterEnabled();
                    }
                    updateRegistration(1, secondaryEnabled);


                    if (secondaryEnabled != null) {
                        // read viewModel.secondaryEnabled.get()
                        secondaryEnabledGet = secondaryEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.animation
                        index = viewModel.getAnimation();
                    }
                    updateRegistration(2, index);


                    if (index != null) {
                        // read viewModel.index.get()
                        indexGet = index.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printoutLoading
                        progressVisible = viewModel.getPrintoutLoading();
                    }
                    updateRegistration(3, progressVisible);


                    if (progressVisible != null) {
                        // read viewModel.progressVisible.get()
                        progressVisibleGet = progressVisible.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bodyText
                        text = viewModel.getBodyText();
                    }
                    updateRegistration(4, text);


                    if (text != null) {
                        // read viewModel.text.get()
                        textGet = text.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disableEnabled
                        enabled = viewModel.getDisableEnabled();
                    }
                    updateRegistration(5, enabled);


                    if (enabled != null) {
                        // read viewModel.enabled.get()
                        enabledGet = enabled.get();
                    }
            }

            if ((dirtyFlags & 0xe0L) != 0) {

                this.actionButton.setEnabled(ViewDataBinding.safeUnbox(enabledGet));
            }
            // Only on a full rebind, meaning construction or invalidateAll; one listener serves
            // every view model.
            if ((dirtyFlags & 0x80L) != 0) {

                this.actionButton.setOnClickListener(callback);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                // The integer from the animation field is passed as is to the adapter, which
                // applies it to the animation view.
                LottieBindingAdapter.bindLottieRes(this.loadingAnimationView, ViewDataBinding.safeUnbox(indexGet));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                ViewBindingAdapters.setVisible(this.progressBar, ViewDataBinding.safeUnbox(progressVisibleGet));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                // The title receives two updates from separate fields: its text from the body-text
                // field under 0xd0, and its visibility under 0xc1 below.
                this.titleTextView.setText(ViewDataBinding.safeUnbox(textGet));
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                ViewBindingAdapters.setVisible(this.titleTextView, ViewDataBinding.safeUnbox(visibilityGet));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                this.secondaryButton.setEnabled(ViewDataBinding.safeUnbox(secondaryEnabledGet));
            }
        }
    }
}

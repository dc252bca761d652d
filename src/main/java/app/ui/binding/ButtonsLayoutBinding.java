/*
 * Holds typed references to a layout's plain button, material button and constraint layout root. A
 * subclass sets them once through the protected constructor after it has found the views, and the
 * final fields are never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsLayoutBinding extends ViewDataBinding {


    @NonNull
    public final Button plainButton;
    @NonNull
    public final MaterialButton materialButton;
    @NonNull
    public final ConstraintLayout rootLayout;


    protected ButtonsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button plainButton
        , MaterialButton materialButton
        , ConstraintLayout rootLayout
    ) {
        // The superclass gets the binding component, the root view and the count of observed local
        // fields before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.plainButton = plainButton;
        this.materialButton = materialButton;
        this.rootLayout = rootLayout;
    }
}

/*
 * Abstract data binding base for a layout with a toolbar and a title text; a concrete subclass
 * passes both views and its local field count to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;

    protected ToolbarTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.toolbar = toolbar;
    }
}

/*
 * Binds a frame layout that holds a progress bar, a recycler view and an included toolbar.
 * bindView finds the three children by id, wraps the included toolbar view in its own binding, and
 * returns the combined binding. A missing view ends in a NullPointerException that names its
 * resource id. Callers reach the toolbar's views through the nested toolbarInclude binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class ProgressRecyclerViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarEditTextBinding toolbarInclude;

    private ProgressRecyclerViewBinding(@NonNull FrameLayout rootView,
                                        @NonNull ProgressBar progressBar,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull ToolbarEditTextBinding toolbarInclude) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ProgressRecyclerViewBinding bindView(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbarInclude;
            // The include is looked up as a plain View, because its concrete type comes from the
            // included layout. Only its presence is checked here.
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            // The included root is handed to its own binding class. This method itself only
            // guarantees that the include view exists.
            ToolbarEditTextBinding binding_toolbarInclude = ToolbarEditTextBinding.bind(toolbarInclude);

            return new ProgressRecyclerViewBinding((FrameLayout) rootView, progressBar,
                    recyclerView, binding_toolbarInclude);
        }
        // Reached only through a break, with id still set to the lookup that failed, e.g.
        // R.id.recyclerView when the progress bar was found but the list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a toolbar root that has a single headline text view. bind looks up the headline among the
 * toolbar's children and returns the binding, or throws a NullPointerException naming the missing
 * id's resource. The root is cast to Toolbar, so a layout with another root type fails with
 * ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SearchBarHeadlineToolbarBinding implements ViewBinding {

    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView searchBarHeadline;

    private SearchBarHeadlineToolbarBinding(@NonNull Toolbar rootView,
                                            @NonNull TextView searchBarHeadline) {
        this.rootView = rootView;
        this.searchBarHeadline = searchBarHeadline;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }


    @NonNull
    public static SearchBarHeadlineToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.searchBarHeadline;
            TextView searchBarHeadline = ViewBindings.findChildViewById(rootView, id);
            if (searchBarHeadline == null) {
                break missingId;
            }

            // Both arguments are non-null here, because the only path to this line passed the
            // headline check.
            return new SearchBarHeadlineToolbarBinding((Toolbar) rootView, searchBarHeadline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

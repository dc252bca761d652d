/*
 * Looks up the four required child views under a CoordinatorLayout root and keeps them in public
 * final fields, so callers reach them without searching the view tree again. bind is the only way
 * to build an instance: it either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first view it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class PriteRixBinding2 implements ViewBinding {

    /**
     * The same object as the rootView passed to bind, returned by getRoot.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final FragmentContainerView digitalFragmentContainer;

    @NonNull
    public final Button showCardButton;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final Toolbar toolbar;

    private PriteRixBinding2(@NonNull CoordinatorLayout root,
            @NonNull FragmentContainerView digitalFragmentContainer,
            @NonNull Button showCardButton, @NonNull TextView textView7, @NonNull Toolbar toolbar) {
        this.root = root;
        this.digitalFragmentContainer = digitalFragmentContainer;
        this.showCardButton = showCardButton;
        this.textView7 = textView7;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static PriteRixBinding2 bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a failed lookup it names the missing
        // view. If showCardButton is absent, for example, id is still R.id.showCardButton when
        // control reaches the throw.
        int id;
        // Each lookup nests inside the previous one's success, so the first null falls out of the
        // labeled block to the throw and the later lookups never run.
        missingId:
        {
            id = R.id.digitalFragmentContainer;
            FragmentContainerView digitalFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (digitalFragmentContainer != null) {
                id = R.id.showCardButton;
                Button showCardButton = ViewBindings.findChildViewById(rootView, id);
                if (showCardButton != null) {
                    id = R.id.textView7;
                    TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                    if (textView7 != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // rootView must be a CoordinatorLayout, or this cast throws
                            // ClassCastException even though all four lookups succeeded.
                            return new PriteRixBinding2((CoordinatorLayout) rootView,
                                    digitalFragmentContainer, showCardButton, textView7, toolbar);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

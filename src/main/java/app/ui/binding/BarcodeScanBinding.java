/*
 * Holds typed references to the scanner view, toolbar and torch toggle inside an already inflated
 * layout whose root is a ConstraintLayout. The static bind method looks each view up by id in a
 * fixed order and builds an instance only once all three are present. If any is absent it throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import de.metro.alex.customer.priterix.makro.R;

public final class BarcodeScanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final Toolbar scanToolbar;

    @NonNull
    public final ToggleButton torchToggle;

    /**
     * Only bind calls this constructor, after every lookup has returned a non-null view, which is
     * what keeps the NonNull annotations true.
     */
    private BarcodeScanBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull DecoratedBarcodeView barcodeView, @NonNull Toolbar scanToolbar,
            @NonNull ToggleButton torchToggle) {
        this.rootLayout = rootLayout;
        this.barcodeView = barcodeView;
        this.scanToolbar = scanToolbar;
        this.torchToggle = torchToggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BarcodeScanBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so when a lookup returns null and breaks out
        // of this block, id still names the missing view; for example, a missing toolbar leaves id
        // at R.id.scanToolbar.
        missingId: {
            id = R.id.barcodeView;
            DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeView == null) {
                break missingId;
            }

            id = R.id.scanToolbar;
            Toolbar scanToolbar = ViewBindings.findChildViewById(rootView, id);
            if (scanToolbar == null) {
                break missingId;
            }

            id = R.id.torchToggle;
            ToggleButton torchToggle = ViewBindings.findChildViewById(rootView, id);
            if (torchToggle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs only after all three lookups succeed.
            return new BarcodeScanBinding((ConstraintLayout) rootView, barcodeView, scanToolbar,
                    torchToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

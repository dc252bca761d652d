/*
 * Holds typed references to the views of a settings screen: a URL input with its layout, a mock
 * search field, an expandable mock list and a toolbar. The static bind looks up each child by id
 * under the given root. It stops at the first child it cannot find and throws, naming that id's
 * resource. Otherwise it builds an instance whose fields never change and whose getRoot is that
 * same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelratro.app.companion.utils.expandebalerecyclerview.ExpandableRecyclerView;

import de.metro.alex.customer.priterix.makro.R;

public final class BaseUrlSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextInputEditText baseUrlInput;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final EditText mockSearchInput;

  @NonNull
  public final ExpandableRecyclerView mocksList;

  @NonNull
  public final Toolbar toolbar;

  private BaseUrlSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText baseUrlInput, @NonNull TextInputLayout inputLayout,
      @NonNull EditText mockSearchInput, @NonNull ExpandableRecyclerView mocksList,
      @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.baseUrlInput = baseUrlInput;
    this.inputLayout = inputLayout;
    this.mockSearchInput = mockSearchInput;
    this.mocksList = mocksList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseUrlSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, so reaching
    // the return means all five children were found.
    missingId: {
      id = R.id.baseUrlEditText;
      // findChildViewById searches under rootView, so a view with this id placed elsewhere in the
      // hierarchy is not found.
      TextInputEditText baseUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (baseUrlInput == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputLayoutSearchMock;
      EditText mockSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (mockSearchInput == null) {
        break missingId;
      }

      id = R.id.mocksList;
      ExpandableRecyclerView mocksList = ViewBindings.findChildViewById(rootView, id);
      if (mocksList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of any other type fails here with
      // a ClassCastException even when every child exists.
      return new BaseUrlSettingsBinding((ConstraintLayout) rootView, baseUrlInput, inputLayout,
          mockSearchInput, mocksList, toolbar);
    }
    // id still holds the id of the first lookup that returned null, because later assignments are
    // skipped; a missing toolbar, for example, leaves id at R.id.toolbar, so the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to five text and layout views inside a ScrollView root. bind looks them up in
 * declaration order, stops at the first absent id and throws a NullPointerException naming it.
 * Otherwise the private constructor stores the root and the five views as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class ConfigFileBinding implements ViewBinding {
  /**
   * The root is a ScrollView here, so getRoot() returns that type and the final cast in bind
   * requires it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView configFileRemoteCommitHash;

  @NonNull
  public final TextView configFileRemoteTimestamp;

  /**
   * A LinearLayout found below the ScrollView, so despite its name it is a separate object from
   * rootView; findChildViewById never matches the root itself.
   */
  @NonNull
  public final LinearLayout configFileRoot;

  @NonNull
  public final TextView configFileSource;

  @NonNull
  public final TextView configFileTitle;

  private ConfigFileBinding(@NonNull ScrollView rootView,
      @NonNull TextView configFileRemoteCommitHash,
      @NonNull TextView configFileRemoteTimestamp, @NonNull LinearLayout configFileRoot,
      @NonNull TextView configFileSource, @NonNull TextView configFileTitle) {
    this.rootView = rootView;
    this.configFileRemoteCommitHash = configFileRemoteCommitHash;
    this.configFileRemoteTimestamp = configFileRemoteTimestamp;
    this.configFileRoot = configFileRoot;
    this.configFileSource = configFileSource;
    this.configFileTitle = configFileTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigFileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.configFileRemoteCommitHash;
      TextView configFileRemoteCommitHash = ViewBindings.findChildViewById(rootView, id);
      if (configFileRemoteCommitHash == null) {
        break missingId;
      }

      id = R.id.configFileRemoteTimestamp;
      TextView configFileRemoteTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (configFileRemoteTimestamp == null) {
        break missingId;
      }

      // Searched for like the text views. If this inner layout is absent, the exception names it,
      // and configFileSource and configFileTitle are never checked.
      id = R.id.configFileRoot;
      LinearLayout configFileRoot = ViewBindings.findChildViewById(rootView, id);
      if (configFileRoot == null) {
        break missingId;
      }

      id = R.id.configFileSource;
      TextView configFileSource = ViewBindings.findChildViewById(rootView, id);
      if (configFileSource == null) {
        break missingId;
      }

      id = R.id.configFileTitle;
      TextView configFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (configFileTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all five views have
      // been found.
      return new ConfigFileBinding((ScrollView) rootView, configFileRemoteCommitHash,
          configFileRemoteTimestamp, configFileRoot, configFileSource, configFileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the debug settings screen, whose root must be a
 * ConstraintLayout. bind looks up eighteen required children by id in a fixed order. It stops at
 * the first one that is absent and throws with that id's resource name; otherwise it passes every
 * view to the private constructor. The root is kept twice: as rootView for getRoot, and as the
 * public rootLayout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class DebugSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advertisingId;

  @NonNull
  public final TextView checkVersionDeprecation;

  @NonNull
  public final TextView clearTokens;

  @NonNull
  public final TextView configFile;

  @NonNull
  public final TextView dataDogEventText;

  @NonNull
  public final LinearLayout debugContainer;

  @NonNull
  public final SwitchCompat debugMenuSwitch;

  @NonNull
  public final TextView firebaseToken;

  @NonNull
  public final TextView mockApi;

  @NonNull
  public final TextView printToDebugLog;

  @NonNull
  public final TextView purgeDb;

  /**
   * Same object as rootView, cast in bind. It is not looked up by id, so the layout needs no
   * separate child view for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView reloadFeatures;

  @NonNull
  public final TextView resetFeatures;

  @NonNull
  public final TextView resetHints;

  @NonNull
  public final ProgressBar shakeSensitivityBar;

  @NonNull
  public final SeekBar shakeSensitivitySeekBar;

  @NonNull
  public final TextView shakeValueText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are positional and most share the type TextView, so this order must match the
   * argument list in bind exactly. clearTokens comes first here although the fields list
   * advertisingId first. A swapped pair of TextViews would still compile and silently bind each
   * field to the wrong view.
   */
  private DebugSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearTokens,
      @NonNull TextView advertisingId, @NonNull TextView checkVersionDeprecation,
      @NonNull TextView configFile, @NonNull TextView dataDogEventText,
      @NonNull LinearLayout debugContainer, @NonNull SwitchCompat debugMenuSwitch,
      @NonNull TextView firebaseToken, @NonNull TextView printToDebugLog,
      @NonNull TextView purgeDb, @NonNull TextView reloadFeatures,
      @NonNull TextView resetFeatures, @NonNull TextView resetHints,
      @NonNull ProgressBar shakeSensitivityBar, @NonNull SeekBar shakeSensitivitySeekBar,
      @NonNull TextView shakeValueText, @NonNull TextView mockApi,
      @NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.advertisingId = advertisingId;
    this.checkVersionDeprecation = checkVersionDeprecation;
    this.clearTokens = clearTokens;
    this.configFile = configFile;
    this.dataDogEventText = dataDogEventText;
    this.debugContainer = debugContainer;
    this.debugMenuSwitch = debugMenuSwitch;
    this.firebaseToken = firebaseToken;
    this.mockApi = mockApi;
    this.printToDebugLog = printToDebugLog;
    this.purgeDb = purgeDb;
    this.rootLayout = rootLayout;
    this.reloadFeatures = reloadFeatures;
    this.resetFeatures = resetFeatures;
    this.resetHints = resetHints;
    this.shakeSensitivityBar = shakeSensitivityBar;
    this.shakeSensitivitySeekBar = shakeSensitivitySeekBar;
    this.shakeValueText = shakeValueText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the
      // earliest one; a layout missing both clearTokens and toolbar reports clearTokens.
      id = R.id.clearTokens;
      // The result is cast to the declared type on assignment. A view with this id but of another
      // class therefore throws ClassCastException instead of reaching the null check.
      TextView clearTokens = ViewBindings.findChildViewById(rootView, id);
      if (clearTokens == null) {
        break missingId;
      }

      // Field names often differ from the ids, e.g. advertisingId is read from
      // debugSettingsAdvertisingId and dataDogEventText from debugSettingsDataDogEventTextView.
      // Each lookup must follow the layout id, not the field name.
      id = R.id.debugSettingsAdvertisingId;
      TextView advertisingId = ViewBindings.findChildViewById(rootView, id);
      if (advertisingId == null) {
        break missingId;
      }

      id = R.id.debugSettingsCheckVersionDeprecation;
      TextView checkVersionDeprecation = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionDeprecation == null) {
        break missingId;
      }

      id = R.id.debugSettingsConfigFile;
      TextView configFile = ViewBindings.findChildViewById(rootView, id);
      if (configFile == null) {
        break missingId;
      }

      id = R.id.debugSettingsDataDogEventTextView;
      TextView dataDogEventText = ViewBindings.findChildViewById(rootView, id);
      if (dataDogEventText == null) {
        break missingId;
      }

      id = R.id.debugSettingsDebugContainer;
      LinearLayout debugContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugContainer == null) {
        break missingId;
      }

      id = R.id.debugSettingsDebugMenuSwitch;
      SwitchCompat debugMenuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugMenuSwitch == null) {
        break missingId;
      }

      id = R.id.debugSettingsFirebaseToken;
      TextView firebaseToken = ViewBindings.findChildViewById(rootView, id);
      if (firebaseToken == null) {
        break missingId;
      }

      id = R.id.debugSettingsPrintToDebugLog;
      TextView printToDebugLog = ViewBindings.findChildViewById(rootView, id);
      if (printToDebugLog == null) {
        break missingId;
      }

      id = R.id.debugSettingsPurgeDB;
      TextView purgeDb = ViewBindings.findChildViewById(rootView, id);
      if (purgeDb == null) {
        break missingId;
      }

      id = R.id.debugSettingsReloadFeatures;
      TextView reloadFeatures = ViewBindings.findChildViewById(rootView, id);
      if (reloadFeatures == null) {
        break missingId;
      }

      id = R.id.debugSettingsResetFeatures;
      TextView resetFeatures = ViewBindings.findChildViewById(rootView, id);
      if (resetFeatures == null) {
        break missingId;
      }

      id = R.id.debugSettingsResetHints;
      TextView resetHints = ViewBindings.findChildViewById(rootView, id);
      if (resetHints == null) {
        break missingId;
      }

      // The ProgressBar and the SeekBar are looked up under separate ids, so the layout must
      // contain both views.
      id = R.id.debugSettingsShakeSensitivityProgressBar;
      ProgressBar shakeSensitivityBar = ViewBindings.findChildViewById(rootView, id);
      if (shakeSensitivityBar == null) {
        break missingId;
      }

      id = R.id.debugSettingsShakeSensitivitySeekbar;
      SeekBar shakeSensitivitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (shakeSensitivitySeekBar == null) {
        break missingId;
      }

      id = R.id.debugSettingsShakeValueTextView;
      TextView shakeValueText = ViewBindings.findChildViewById(rootView, id);
      if (shakeValueText == null) {
        break missingId;
      }

      // mockApi and clearTokens use ids without the debugSettings prefix that the other lookups
      // share.
      id = R.id.mockApi;
      TextView mockApi = ViewBindings.findChildViewById(rootView, id);
      if (mockApi == null) {
        break missingId;
      }

      // This cast runs before the toolbar check. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, even when toolbar is also missing, once every earlier
      // lookup has succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // FragmentContainerBinding looks up the same R.id.toolbar. The lookup is scoped to this
      // rootView, so each layout's tree finds its own toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DebugSettingsBinding((ConstraintLayout) rootView, clearTokens, advertisingId,
          checkVersionDeprecation, configFile, dataDogEventText, debugContainer, debugMenuSwitch,
          firebaseToken, printToDebugLog, purgeDb, reloadFeatures, resetFeatures, resetHints,
          shakeSensitivityBar, shakeSensitivitySeekBar, shakeValueText, mockApi, rootLayout,
          toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing toolbar yields a message
    // ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

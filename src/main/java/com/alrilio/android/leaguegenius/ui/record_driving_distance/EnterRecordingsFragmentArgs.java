/*
 * Holds the two arguments the recordings screen requires: a Bundle under "dataExtra" and an int
 * under "foursomePosition". It converts them between a Bundle, a SavedStateHandle and typed
 * getters. fromBundle and fromSavedStateHandle throw IllegalArgumentException if either key is
 * absent or the Bundle is null, so every instance they return holds both values. toBundle and
 * toSavedStateHandle write the values back under the same keys, allowing a round trip. Builder
 * offers a mutable copy that build turns into a new instance, and the keys match those
 * FoursomesFragmentDirections writes.
 */
package com.alrilio.android.leaguegenius.ui.record_driving_distance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

public class EnterRecordingsFragmentArgs {
  /**
   * Raw map from argument key to boxed value: a Bundle for the extra and an Integer for the
   * position.
   */
  private final HashMap arguments = new HashMap();

  private EnterRecordingsFragmentArgs() {
  }

  /**
   * Copies the entries so later changes to the Builder's map do not reach this instance; the
   * Bundle itself is shared by reference.
   */
  private EnterRecordingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EnterRecordingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EnterRecordingsFragmentArgs __result = new EnterRecordingsFragmentArgs();
    // Set before any read so values parcelled inside the bundle are unmarshalled with this app's
    // class loader rather than the framework default.
    bundle.setClassLoader(EnterRecordingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dataExtra")) {
      if (Parcelable.class.isAssignableFrom(Bundle.class) || Serializable.class.isAssignableFrom(Bundle.class)) {
        // Read as a generic value and cast; a key that is present but maps to null is rejected
        // just below.
        Bundle dataExtra = (Bundle) bundle.get("dataExtra");
        if (dataExtra == null) {
          throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("dataExtra", dataExtra);
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key throws before any instance escapes, so callers never see a half-filled
      // argument set.
      throw new IllegalArgumentException("Required argument \"dataExtra\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("foursomePosition")) {
      // Bundle.getInt returns 0 when the stored value is not an int, so a mistyped entry yields
      // position 0 instead of an error.
      int foursomePosition = bundle.getInt("foursomePosition");
      __result.arguments.put("foursomePosition", foursomePosition);
    } else {
      throw new IllegalArgumentException("Required argument \"foursomePosition\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EnterRecordingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EnterRecordingsFragmentArgs __result = new EnterRecordingsFragmentArgs();
    if (savedStateHandle.contains("dataExtra")) {
      // Applies the same presence and non-null rules as fromBundle, but reads from the handle's
      // key-value store.
      Bundle dataExtra = (Bundle) savedStateHandle.get("dataExtra");
      if (dataExtra == null) {
        throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dataExtra", dataExtra);
    } else {
      throw new IllegalArgumentException("Required argument \"dataExtra\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("foursomePosition")) {
      int foursomePosition = (int) savedStateHandle.get("foursomePosition");
      __result.arguments.put("foursomePosition", foursomePosition);
    } else {
      throw new IllegalArgumentException("Required argument \"foursomePosition\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getDataExtra() {
    return (Bundle) arguments.get("dataExtra");
  }

  @SuppressWarnings("unchecked")
  public int getFoursomePosition() {
    // Unboxes the stored Integer; every path that creates an instance puts this key as an int.
    return (int) arguments.get("foursomePosition");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dataExtra")) {
      Bundle dataExtra = (Bundle) arguments.get("dataExtra");
      // Bundle implements Parcelable, so the extra is written with putParcelable under the key
      // fromBundle reads back.
      if (Parcelable.class.isAssignableFrom(Bundle.class) || dataExtra == null) {
        __result.putParcelable("dataExtra", Parcelable.class.cast(dataExtra));
      } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
        __result.putSerializable("dataExtra", Serializable.class.cast(dataExtra));
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Written with putInt so fromBundle's getInt reads it back unchanged.
    if (arguments.containsKey("foursomePosition")) {
      int foursomePosition = (int) arguments.get("foursomePosition");
      __result.putInt("foursomePosition", foursomePosition);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("dataExtra")) {
      Bundle dataExtra = (Bundle) arguments.get("dataExtra");
      if (Parcelable.class.isAssignableFrom(Bundle.class) || dataExtra == null) {
        __result.set("dataExtra", Parcelable.class.cast(dataExtra));
      } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
        __result.set("dataExtra", Serializable.class.cast(dataExtra));
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("foursomePosition")) {
      // Kept boxed because SavedStateHandle.set takes an Object value.
      Integer foursomePosition = (Integer) arguments.get("foursomePosition");
      __result.set("foursomePosition", foursomePosition);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EnterRecordingsFragmentArgs that = (EnterRecordingsFragmentArgs) object;
    if (arguments.containsKey("dataExtra") != that.arguments.containsKey("dataExtra")) {
      return false;
    }
    // Bundle does not override equals, so this compares Bundle instances, not their contents.
    if (getDataExtra() != null ? !getDataExtra().equals(that.getDataExtra()) : that.getDataExtra() != null) {
      return false;
    }
    if (arguments.containsKey("foursomePosition") != that.arguments.containsKey("foursomePosition")) {
      return false;
    }
    if (getFoursomePosition() != that.getFoursomePosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDataExtra() != null ? getDataExtra().hashCode() : 0);
    // Worked example: a null extra and position 3 give 31 * (31 + 0) + 3 = 964.
    result = 31 * result + getFoursomePosition();
    return result;
  }

  @Override
  public String toString() {
    return "EnterRecordingsFragmentArgs{"
        + "dataExtra=" + getDataExtra()
        + ", foursomePosition=" + getFoursomePosition()
        + "}";
  }

  /**
   * Mutable staging copy of the arguments. Setters return the Builder for chaining, and build
   * snapshots the map into a new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EnterRecordingsFragmentArgs original) {
      // Copies entries, so edits made through this Builder leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Bundle dataExtra, int foursomePosition) {
      if (dataExtra == null) {
        throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataExtra", dataExtra);
      this.arguments.put("foursomePosition", foursomePosition);
    }

    @NonNull
    public EnterRecordingsFragmentArgs build() {
      EnterRecordingsFragmentArgs result = new EnterRecordingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDataExtra(@NonNull Bundle dataExtra) {
      if (dataExtra == null) {
        throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataExtra", dataExtra);
      return this;
    }

    @NonNull
    public Builder setFoursomePosition(int foursomePosition) {
      // No range check is made; any int, including a negative one, is accepted.
      this.arguments.put("foursomePosition", foursomePosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getDataExtra() {
      return (Bundle) arguments.get("dataExtra");
    }

    @SuppressWarnings("unchecked")
    public int getFoursomePosition() {
      return (int) arguments.get("foursomePosition");
    }
  }
}

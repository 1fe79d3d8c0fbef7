/*
 * Holds the one argument the foursomes screen requires, a Bundle under "dataExtra", and converts
 * it between a Bundle, a SavedStateHandle and a typed getter. fromBundle and fromSavedStateHandle
 * throw IllegalArgumentException when the key is absent or maps to null, so any instance they
 * return holds a non-null Bundle. toBundle and toSavedStateHandle write the Bundle back under the
 * same key, so its output feeds straight back into fromBundle. Builder gives a mutable copy that
 * build turns into a new instance, and the key matches the one DescriptionFragmentDirections
 * writes.
 */
package com.alrilio.android.leaguegenius.ui.record_driving_distance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

public class FoursomesFragmentArgs {
  /**
   * Raw map from argument key to value, holding only the "dataExtra" Bundle.
   */
  private final HashMap arguments = new HashMap();

  private FoursomesFragmentArgs() {
  }

  private FoursomesFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so the new instance is unaffected by later Builder edits; the Bundle is
    // shared by reference.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FoursomesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FoursomesFragmentArgs __result = new FoursomesFragmentArgs();
    // Set before reading so contents parcelled inside the bundle unmarshal with this app's class
    // loader.
    bundle.setClassLoader(FoursomesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dataExtra")) {
      if (Parcelable.class.isAssignableFrom(Bundle.class) || Serializable.class.isAssignableFrom(Bundle.class)) {
        // Bundle implements Parcelable, so the value is read here and then checked for null.
        Bundle dataExtra = (Bundle) bundle.get("dataExtra");
        if (dataExtra == null) {
          throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("dataExtra", dataExtra);
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key throws here, so no instance without the extra is ever returned.
      throw new IllegalArgumentException("Required argument \"dataExtra\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FoursomesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FoursomesFragmentArgs __result = new FoursomesFragmentArgs();
    if (savedStateHandle.contains("dataExtra")) {
      // Same presence and non-null rules as fromBundle, applied to the handle's stored value.
      Bundle dataExtra = (Bundle) savedStateHandle.get("dataExtra");
      if (dataExtra == null) {
        throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dataExtra", dataExtra);
    } else {
      throw new IllegalArgumentException("Required argument \"dataExtra\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getDataExtra() {
    return (Bundle) arguments.get("dataExtra");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dataExtra")) {
      Bundle dataExtra = (Bundle) arguments.get("dataExtra");
      // Written with putParcelable under the same key fromBundle reads, giving a round trip.
      if (Parcelable.class.isAssignableFrom(Bundle.class) || dataExtra == null) {
        __result.putParcelable("dataExtra", Parcelable.class.cast(dataExtra));
      } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
        __result.putSerializable("dataExtra", Serializable.class.cast(dataExtra));
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
        // Stored as a Parcelable object so fromSavedStateHandle can cast it back to Bundle.
        __result.set("dataExtra", Parcelable.class.cast(dataExtra));
      } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
        __result.set("dataExtra", Serializable.class.cast(dataExtra));
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    FoursomesFragmentArgs that = (FoursomesFragmentArgs) object;
    if (arguments.containsKey("dataExtra") != that.arguments.containsKey("dataExtra")) {
      return false;
    }
    // Bundle does not override equals, so two argument sets match only when they hold the same
    // Bundle instance.
    if (getDataExtra() != null ? !getDataExtra().equals(that.getDataExtra()) : that.getDataExtra() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a null extra gives 31, and any Bundle gives 31 plus its hash code.
    result = 31 * result + (getDataExtra() != null ? getDataExtra().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FoursomesFragmentArgs{"
        + "dataExtra=" + getDataExtra()
        + "}";
  }

  /**
   * Mutable staging copy of the argument; setDataExtra returns the Builder for chaining, and build
   * snapshots the map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FoursomesFragmentArgs original) {
      // Copies entries, so changes made through this Builder do not alter the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Bundle dataExtra) {
      if (dataExtra == null) {
        throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataExtra", dataExtra);
    }

    @NonNull
    public FoursomesFragmentArgs build() {
      FoursomesFragmentArgs result = new FoursomesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDataExtra(@NonNull Bundle dataExtra) {
      // Rejects null at runtime, keeping the rule that every built instance holds a Bundle.
      if (dataExtra == null) {
        throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataExtra", dataExtra);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getDataExtra() {
      return (Bundle) arguments.get("dataExtra");
    }
  }
}

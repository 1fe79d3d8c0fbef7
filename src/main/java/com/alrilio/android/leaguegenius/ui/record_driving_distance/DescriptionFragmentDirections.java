/*
 * Builds the navigation request that moves from the description screen to the foursomes screen.
 * The request carries one required Bundle under the key "dataExtra". Callers get an action from
 * the static factory and may swap the Bundle through its chainable setter. Navigation then reads
 * getActionId for the route and getArguments for the Bundle to deliver.
 * FoursomesFragmentArgs.fromBundle requires this same key, so renaming it on one side alone makes
 * the receiving screen throw IllegalArgumentException.
 */
package com.alrilio.android.leaguegenius.ui.record_driving_distance;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.alrilio.android.leaguegenius.R;

import java.io.Serializable;
import java.util.HashMap;

public class DescriptionFragmentDirections {
  /**
   * Private, so the type is reached only through its static factory method.
   */
  private DescriptionFragmentDirections() {
  }

  @NonNull
  public static ActionDescriptionFragmentToFoursomesFragment actionDescriptionFragmentToFoursomesFragment(
      @NonNull Bundle dataExtra) {
    return new ActionDescriptionFragmentToFoursomesFragment(dataExtra);
  }

  public static class ActionDescriptionFragmentToFoursomesFragment implements NavDirections {
    /**
     * Raw map from argument key to value. The constructor always puts "dataExtra", so every
     * instance reaches getArguments with that key present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDescriptionFragmentToFoursomesFragment(@NonNull Bundle dataExtra) {
      // Checked at runtime because @NonNull is only an annotation and does not stop a caller from
      // passing null.
      if (dataExtra == null) {
        throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataExtra", dataExtra);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDescriptionFragmentToFoursomesFragment setDataExtra(@NonNull Bundle dataExtra) {
      if (dataExtra == null) {
        throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataExtra", dataExtra);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dataExtra")) {
        Bundle dataExtra = (Bundle) arguments.get("dataExtra");
        // Bundle implements Parcelable, so the extra is stored with putParcelable under the key
        // the receiving screen reads.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_descriptionFragment_to_foursomesFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getDataExtra() {
      return (Bundle) arguments.get("dataExtra");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDescriptionFragmentToFoursomesFragment that = (ActionDescriptionFragmentToFoursomesFragment) object;
      if (arguments.containsKey("dataExtra") != that.arguments.containsKey("dataExtra")) {
        return false;
      }
      // Bundle does not override equals, so two actions match only when they carry the very same
      // Bundle instance, not merely equal contents.
      if (getDataExtra() != null ? !getDataExtra().equals(that.getDataExtra()) : that.getDataExtra() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: with no Bundle the result is 31 * (31 + 0) + actionId, that is 961 plus
      // the action id.
      result = 31 * result + (getDataExtra() != null ? getDataExtra().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDescriptionFragmentToFoursomesFragment(actionId=" + getActionId() + "){"
          + "dataExtra=" + getDataExtra()
          + "}";
    }
  }
}

/*
 * Builds the navigation request from the foursomes screen to the recordings screen. The request
 * carries a required Bundle under "dataExtra" and an int under "foursomePosition". The static
 * factory takes both values, the chainable setters may replace either, and navigation reads
 * getActionId for the route and getArguments for the Bundle to deliver. Both keys are the ones
 * EnterRecordingsFragmentArgs.fromBundle requires, so dropping or renaming either makes that
 * screen throw IllegalArgumentException.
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

public class FoursomesFragmentDirections {
  /**
   * Private, so the type is reached only through its static factory method.
   */
  private FoursomesFragmentDirections() {
  }

  @NonNull
  public static ActionFoursomesFragmentToEnterRecordingsFragment actionFoursomesFragmentToEnterRecordingsFragment(
      @NonNull Bundle dataExtra, int foursomePosition) {
    return new ActionFoursomesFragmentToEnterRecordingsFragment(dataExtra, foursomePosition);
  }

  public static class ActionFoursomesFragmentToEnterRecordingsFragment implements NavDirections {
    /**
     * Raw map from argument key to boxed value. The constructor puts both keys, so every instance
     * carries both into getArguments.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFoursomesFragmentToEnterRecordingsFragment(@NonNull Bundle dataExtra,
        int foursomePosition) {
      // Checked at runtime because @NonNull is only an annotation and does not stop a null caller.
      if (dataExtra == null) {
        throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataExtra", dataExtra);
      this.arguments.put("foursomePosition", foursomePosition);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFoursomesFragmentToEnterRecordingsFragment setDataExtra(@NonNull Bundle dataExtra) {
      if (dataExtra == null) {
        throw new IllegalArgumentException("Argument \"dataExtra\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataExtra", dataExtra);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFoursomesFragmentToEnterRecordingsFragment setFoursomePosition(
        int foursomePosition) {
      // No range check is made; any int is passed through as the position.
      this.arguments.put("foursomePosition", foursomePosition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dataExtra")) {
        Bundle dataExtra = (Bundle) arguments.get("dataExtra");
        // Bundle implements Parcelable, so the extra is written with putParcelable under the key
        // the recordings screen reads.
        if (Parcelable.class.isAssignableFrom(Bundle.class) || dataExtra == null) {
          __result.putParcelable("dataExtra", Parcelable.class.cast(dataExtra));
        } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
          __result.putSerializable("dataExtra", Serializable.class.cast(dataExtra));
        } else {
          throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("foursomePosition")) {
        int foursomePosition = (int) arguments.get("foursomePosition");
        // Written with putInt so the receiving getInt reads it back unchanged.
        __result.putInt("foursomePosition", foursomePosition);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_foursomesFragment_to_enterRecordingsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getDataExtra() {
      return (Bundle) arguments.get("dataExtra");
    }

    @SuppressWarnings("unchecked")
    public int getFoursomePosition() {
      // Unboxes the Integer that the constructor or setter stored as an int.
      return (int) arguments.get("foursomePosition");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFoursomesFragmentToEnterRecordingsFragment that = (ActionFoursomesFragmentToEnterRecordingsFragment) object;
      if (arguments.containsKey("dataExtra") != that.arguments.containsKey("dataExtra")) {
        return false;
      }
      // Bundle does not override equals, so two actions match only when they carry the same Bundle
      // instance.
      if (getDataExtra() != null ? !getDataExtra().equals(that.getDataExtra()) : that.getDataExtra() != null) {
        return false;
      }
      if (arguments.containsKey("foursomePosition") != that.arguments.containsKey("foursomePosition")) {
        return false;
      }
      if (getFoursomePosition() != that.getFoursomePosition()) {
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
      result = 31 * result + (getDataExtra() != null ? getDataExtra().hashCode() : 0);
      result = 31 * result + getFoursomePosition();
      // Worked example: a null Bundle and position 2 give 31 * (31 * 1 + 0) + 2 = 963, then 31 *
      // 963 + actionId = 29853 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFoursomesFragmentToEnterRecordingsFragment(actionId=" + getActionId() + "){"
          + "dataExtra=" + getDataExtra()
          + ", foursomePosition=" + getFoursomePosition()
          + "}";
    }
  }
}

/*
 * Routes data binding requests for eleven app layouts to their generated binding classes. A
 * resource layout id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * and that number selects a switch case. The case then checks the root view's tag string before it
 * builds the binding. getLayoutId goes the other way, from tag string to resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR number back into its property name
 * through InnerBrLookup. The static tables are filled once when the class loads and are only read
 * after that.
 */
package com.alrilio.android.leaguegenius;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.databinding.EnterScoresItemBindingImpl;
import com.alrilio.android.leaguegenius.databinding.ForceUpdatePopupBindingImpl;
import com.alrilio.android.leaguegenius.databinding.FoursomeSpinnerSearchViewBindingImpl;
import com.alrilio.android.leaguegenius.databinding.FragmentDescriptionBindingImpl;
import com.alrilio.android.leaguegenius.databinding.FragmentEnterRecordingsBindingImpl;
import com.alrilio.android.leaguegenius.databinding.FragmentFoursomesBindingImpl;
import com.alrilio.android.leaguegenius.databinding.HpeItemLayoutBindingImpl;
import com.alrilio.android.leaguegenius.databinding.PageUploadPhotoBindingImpl;
import com.alrilio.android.leaguegenius.databinding.RulesOfficialPopupLayoutBindingImpl;
import com.alrilio.android.leaguegenius.databinding.SelectServerLayoutBindingImpl;
import com.alrilio.android.leaguegenius.databinding.VerificationScoresFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as an unknown layout, so none of these constants may be 0.
   */
  private static final int LAYOUT_ENTERSCORESITEM = 1;

  private static final int LAYOUT_FORCEUPDATEPOPUP = 2;

  private static final int LAYOUT_FOURSOMESPINNERSEARCHVIEW = 3;

  private static final int LAYOUT_FRAGMENTDESCRIPTION = 4;

  private static final int LAYOUT_FRAGMENTENTERRECORDINGS = 5;

  private static final int LAYOUT_FRAGMENTFOURSOMES = 6;

  private static final int LAYOUT_HPEITEMLAYOUT = 7;

  private static final int LAYOUT_PAGEUPLOADPHOTO = 8;

  private static final int LAYOUT_RULESOFFICIALPOPUPLAYOUT = 9;

  private static final int LAYOUT_SELECTSERVERLAYOUT = 10;

  private static final int LAYOUT_VERIFICATIONSCORESFRAGMENTLAYOUT = 11;

  /**
   * Maps R.layout resource ids to the local numbers above. The initial capacity of 11 matches the
   * eleven entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put ties one layout resource to its local case number. Adding a layout needs an entry
    // here, a matching case in getDataBinder and a tag key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_scores_item, LAYOUT_ENTERSCORESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_update_popup, LAYOUT_FORCEUPDATEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foursome_spinner_search_view, LAYOUT_FOURSOMESPINNERSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_description, LAYOUT_FRAGMENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_recordings, LAYOUT_FRAGMENTENTERRECORDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_foursomes, LAYOUT_FRAGMENTFOURSOMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hpe_item_layout, LAYOUT_HPEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_upload_photo, LAYOUT_PAGEUPLOADPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rules_official_popup_layout, LAYOUT_RULESOFFICIALPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_server_layout, LAYOUT_SELECTSERVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verification_scores_fragment_layout, LAYOUT_VERIFICATIONSCORESFRAGMENTLAYOUT);
  }

  /**
   * Returns null for any layout id that is not in the table. For a known layout the root view must
   * carry a tag, or a RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.fragment_foursomes maps to 6, passes this check and reaches the
    // LAYOUT_FRAGMENTFOURSOMES case. An unregistered id maps to 0 and goes straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ENTERSCORESITEM: {
          // The tag must equal exactly layout/enter_scores_item_0, the same string that
          // InnerLayoutIdLookup maps back to this layout. Any other tag throws an
          // IllegalArgumentException that names the tag received. Every case below follows the
          // same pattern.
          if ("layout/enter_scores_item_0".equals(tag)) {
            return new EnterScoresItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_scores_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORCEUPDATEPOPUP: {
          if ("layout/force_update_popup_0".equals(tag)) {
            return new ForceUpdatePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for force_update_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FOURSOMESPINNERSEARCHVIEW: {
          if ("layout/foursome_spinner_search_view_0".equals(tag)) {
            return new FoursomeSpinnerSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foursome_spinner_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESCRIPTION: {
          if ("layout/fragment_description_0".equals(tag)) {
            return new FragmentDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERRECORDINGS: {
          if ("layout/fragment_enter_recordings_0".equals(tag)) {
            return new FragmentEnterRecordingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_recordings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOURSOMES: {
          if ("layout/fragment_foursomes_0".equals(tag)) {
            return new FragmentFoursomesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_foursomes is invalid. Received: " + tag);
        }
        case  LAYOUT_HPEITEMLAYOUT: {
          if ("layout/hpe_item_layout_0".equals(tag)) {
            return new HpeItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hpe_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEUPLOADPHOTO: {
          if ("layout/page_upload_photo_0".equals(tag)) {
            return new PageUploadPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_upload_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_RULESOFFICIALPOPUPLAYOUT: {
          if ("layout/rules_official_popup_layout_0".equals(tag)) {
            return new RulesOfficialPopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rules_official_popup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSERVERLAYOUT: {
          if ("layout/select_server_layout_0".equals(tag)) {
            return new SelectServerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_server_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFICATIONSCORESFRAGMENTLAYOUT: {
          if ("layout/verification_scores_fragment_layout_0".equals(tag)) {
            return new VerificationScoresFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verification_scores_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered, because every known case either returns
    // or throws.
    return null;
  }

  /**
   * Null or empty arrays give null at once. For a registered layout, only the first view's tag is
   * checked to be present, and the method returns null in every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unregistered tag. That null is turned into 0 rather than
    // unboxed, so an unknown tag never throws a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 28, so an unknown BR id comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list that holds the base adapters mapper from the androidx data
    // binding library, so its mappings sit alongside these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * A capacity of 29 covers ids 0 through 28. Each entry must match the BR constant of the same
     * name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "awesomeFont");
      sKeys.put(3, "backIcon");
      sKeys.put(4, "courseName");
      sKeys.put(5, "currentDate");
      sKeys.put(6, "distanceUnit");
      sKeys.put(7, "drivingDistanceStation");
      sKeys.put(8, "fragment");
      sKeys.put(9, "galleryText");
      sKeys.put(10, "holeNumber");
      sKeys.put(11, "iconFontSize");
      sKeys.put(12, "isChecked");
      sKeys.put(13, "isConfirmEnabled");
      sKeys.put(14, "isForceUpdate");
      sKeys.put(15, "leagueColor");
      sKeys.put(16, "listSize");
      sKeys.put(17, "menuIcon");
      sKeys.put(18, "pageTitle");
      sKeys.put(19, "playerName");
      sKeys.put(20, "proximaNovaFont");
      sKeys.put(21, "proximaNovaFontBold");
      sKeys.put(22, "roundDate");
      sKeys.put(23, "server");
      sKeys.put(24, "stationName");
      sKeys.put(25, "subtitle");
      sKeys.put(26, "titleText");
      sKeys.put(27, "viewModel");
      sKeys.put(28, "viewmodel");
    }

    /**
     * The private constructor keeps this a static-only holder. Its table loads the first time
     * sKeys is touched.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the view tag strings that getDataBinder checks, and values are the R.layout ids, so
     * this map reverses that tag check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/enter_scores_item_0", R.layout.enter_scores_item);
      sKeys.put("layout/force_update_popup_0", R.layout.force_update_popup);
      sKeys.put("layout/foursome_spinner_search_view_0", R.layout.foursome_spinner_search_view);
      sKeys.put("layout/fragment_description_0", R.layout.fragment_description);
      sKeys.put("layout/fragment_enter_recordings_0", R.layout.fragment_enter_recordings);
      sKeys.put("layout/fragment_foursomes_0", R.layout.fragment_foursomes);
      sKeys.put("layout/hpe_item_layout_0", R.layout.hpe_item_layout);
      sKeys.put("layout/page_upload_photo_0", R.layout.page_upload_photo);
      sKeys.put("layout/rules_official_popup_layout_0", R.layout.rules_official_popup_layout);
      sKeys.put("layout/select_server_layout_0", R.layout.select_server_layout);
      sKeys.put("layout/verification_scores_fragment_layout_0", R.layout.verification_scores_fragment_layout);
    }

    /**
     * Same static-only holder pattern as InnerBrLookup.
     */
    private InnerLayoutIdLookup() {}
  }
}

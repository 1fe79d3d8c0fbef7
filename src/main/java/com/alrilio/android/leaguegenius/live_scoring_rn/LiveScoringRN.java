/*
 * Hosts a React Native screen inside an Android activity. The component named GG_RN is rendered in
 * a Fabric root view. Its launch options carry a flowType of LiveScoring and a nested flowProps
 * bundle, filled from the starting intent and the analytics settings.
 */
package com.alrilio.android.leaguegenius.live_scoring_rn;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.mixpanel.MixpanelHelper;

public class LiveScoringRN extends ReactActivity {


  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  public String getMainComponentName() {
    return "GG_RN";
  }


  @Override
  public ReactActivityDelegate createReactActivityDelegate() {
    // Supplies the inner delegate so that its root view and launch options replace the defaults.
    return new MainActivityDelegate(this, getMainComponentName());
  }


  /**
   * An inner class, so getIntent and getString in getLaunchOptions resolve to the enclosing
   * activity.
   */
  public class MainActivityDelegate extends ReactActivityDelegate {
    public MainActivityDelegate(ReactActivity activity, String mainComponentName) {
      super(activity, mainComponentName);
    }

    @Override
    public ReactRootView createRootView() {
      ReactRootView reactRootView = new ReactRootView(getContext());
      // The Fabric renderer is always enabled.
      reactRootView.setIsFabric(true);
      return reactRootView;
    }

    @Override
    public Bundle getLaunchOptions() {
      // Builds two levels: the outer bundle holds flowType and flowProps, and the inner one holds
      // the session values. The intent extra result is passed on under the key loginResp, and any
      // absent extra becomes a null string.
      Bundle initialProperties = new Bundle();
      Bundle initialProps = new Bundle();
      initialProperties.putBundle("flowProps", initialProps);
      initialProps.putString("ggid", getIntent().getStringExtra("ggid"));
      initialProps.putString("server_URL", getIntent().getStringExtra("server_URL"));
      initialProps.putString("loginResp", getIntent().getStringExtra("result"));
      initialProps.putString("cookie", getIntent().getStringExtra("cookie"));
      initialProps.putString("mixpanelUserId", MixpanelHelper.INSTANCE.getUserId());
      initialProps.putString("mixpanelToken", getString(R.string.mixpanel_token));
      initialProperties.putString("flowType", "LiveScoring");

      return initialProperties;
    }

    @Override
    public boolean onBackPressed() {
      // Returns false for every back press without calling the base delegate.
      return false;
    }
  }

  @Override
  public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
    // Passes null instead of savedInstanceState, so the base activity restores nothing from a
    // previous instance.
    super.onCreate(null);
  }
}

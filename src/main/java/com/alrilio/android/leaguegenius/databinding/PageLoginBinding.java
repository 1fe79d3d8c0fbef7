/*
 * Binds the page_login layout to final, typed references for its sign-in views: three EditText
 * fields, the login Button, clear and password-visibility images, labels, underline rows, a
 * ScrollView and a FragmentContainerView. inflate builds the tree and passes its root to bind.
 * bind searches for 23 views by id, takes the root field from rootView itself, and only then calls
 * the private constructor. Lookups run in a fixed order and stop at the first absent view, whose
 * resource name goes into the thrown exception, so any returned binding has every field set.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class PageLoginBinding implements ViewBinding {
  /**
   * Same object as the public root field; both come from the one cast of the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearGgid;

  @NonNull
  public final ImageView clearUsername;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout emailUnderline;

  @NonNull
  public final TextView forgotYourPassword;

  /**
   * Only the container view is held; this class adds, finds or manages no fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final RelativeLayout ggidLayout;

  @NonNull
  public final TextView ggidText;

  @NonNull
  public final LinearLayout ggidUnderline;

  @NonNull
  public final ImageView glgLogoOnLogin;

  @NonNull
  public final ImageView login2;

  @NonNull
  public final Button loginBtnLogin;

  @NonNull
  public final EditText loginEditGgid;

  @NonNull
  public final EditText loginEditPassword;

  @NonNull
  public final EditText loginEditUsername;

  @NonNull
  public final TextView orText;

  /**
   * passwordLayout is found by id among the root's descendants, so it is a ConstraintLayout
   * distinct from root even though both have that type.
   */
  @NonNull
  public final ConstraintLayout passwordLayout;

  /**
   * Exposes rootView under a public name; it is never looked up by id and is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final ImageView toggleVisibilityPassword;

  @NonNull
  public final TextView tvGgPoweringTheGame;

  @NonNull
  public final ImageView userImage;

  /**
   * Arguments map to fields by position alone, and many share a type, such as the six ImageView
   * and six TextView parameters. Swapping two of them in the call from bind still compiles but
   * binds the wrong views, so keep that call and this list in the same order when views are added.
   */
  private PageLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearGgid,
      @NonNull ImageView clearUsername, @NonNull RelativeLayout emailLayout,
      @NonNull TextView emailText, @NonNull LinearLayout emailUnderline,
      @NonNull TextView forgotYourPassword, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull RelativeLayout ggidLayout, @NonNull TextView ggidText,
      @NonNull LinearLayout ggidUnderline, @NonNull ImageView glgLogoOnLogin,
      @NonNull ImageView login2, @NonNull Button loginBtnLogin, @NonNull EditText loginEditGgid,
      @NonNull EditText loginEditPassword, @NonNull EditText loginEditUsername,
      @NonNull TextView orText, @NonNull ConstraintLayout passwordLayout,
      @NonNull ConstraintLayout root, @NonNull ScrollView scrollView, @NonNull TextView signInText,
      @NonNull ImageView toggleVisibilityPassword, @NonNull TextView tvGgPoweringTheGame,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.clearGgid = clearGgid;
    this.clearUsername = clearUsername;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.emailUnderline = emailUnderline;
    this.forgotYourPassword = forgotYourPassword;
    this.fragmentContainerView = fragmentContainerView;
    this.ggidLayout = ggidLayout;
    this.ggidText = ggidText;
    this.ggidUnderline = ggidUnderline;
    this.glgLogoOnLogin = glgLogoOnLogin;
    this.login2 = login2;
    this.loginBtnLogin = loginBtnLogin;
    this.loginEditGgid = loginEditGgid;
    this.loginEditPassword = loginEditPassword;
    this.loginEditUsername = loginEditUsername;
    this.orText = orText;
    this.passwordLayout = passwordLayout;
    this.root = root;
    this.scrollView = scrollView;
    this.signInText = signInText;
    this.toggleVisibilityPassword = toggleVisibilityPassword;
    this.tvGgPoweringTheGame = tvGgPoweringTheGame;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached with no parent-derived layout parameters;
    // the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. Attaching happens through addView only when asked, and then
    // parent must be non-null. The parent still lets layout attributes be resolved for its type.
    View root = inflater.inflate(R.layout.page_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoginBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failed lookup a single exit. Because id is written before each search,
    // it holds the failing id at the break: with email_layout absent, the first two lookups pass
    // and the message names email_layout.
    missingId: {
      id = R.id.clearGgid;
      ImageView clearGgid = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearGgid == null) {
        break missingId;
      }

      id = R.id.clearUsername;
      ImageView clearUsername = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearUsername == null) {
        break missingId;
      }

      // Resource names here mix snake_case and camelCase, while fields are all camelCase. This
      // lookup uses email_layout and stores the view into emailLayout.
      id = R.id.email_layout;
      RelativeLayout emailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.email_underline;
      LinearLayout emailUnderline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailUnderline == null) {
        break missingId;
      }

      id = R.id.forgot_your_password;
      TextView forgotYourPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotYourPassword == null) {
        break missingId;
      }

      // A view found under this id but of another class fails the cast with ClassCastException,
      // not the missing-view message.
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ggid_layout;
      RelativeLayout ggidLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ggidLayout == null) {
        break missingId;
      }

      id = R.id.ggidText;
      TextView ggidText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ggidText == null) {
        break missingId;
      }

      id = R.id.ggid_underline;
      LinearLayout ggidUnderline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ggidUnderline == null) {
        break missingId;
      }

      id = R.id.glg_logo_on_login;
      ImageView glgLogoOnLogin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (glgLogoOnLogin == null) {
        break missingId;
      }

      id = R.id.login2;
      ImageView login2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (login2 == null) {
        break missingId;
      }

      id = R.id.login_btn_login;
      Button loginBtnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLogin == null) {
        break missingId;
      }

      id = R.id.login_edit_ggid;
      EditText loginEditGgid = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginEditGgid == null) {
        break missingId;
      }

      id = R.id.login_edit_password;
      EditText loginEditPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginEditPassword == null) {
        break missingId;
      }

      id = R.id.login_edit_username;
      EditText loginEditUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginEditUsername == null) {
        break missingId;
      }

      id = R.id.orText;
      TextView orText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      ConstraintLayout passwordLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // root is not searched for. The view passed in is cast, so no missing-view error can come
      // from this step, and a root of another type throws ClassCastException instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signInText;
      TextView signInText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.toggleVisibilityPassword;
      ImageView toggleVisibilityPassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toggleVisibilityPassword == null) {
        break missingId;
      }

      id = R.id.tvGgPoweringTheGame;
      TextView tvGgPoweringTheGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGgPoweringTheGame == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view; the order of arguments must match the
      // constructor's.
      return new PageLoginBinding((ConstraintLayout) rootView, clearGgid, clearUsername, emailLayout,
          emailText, emailUnderline, forgotYourPassword, fragmentContainerView, ggidLayout,
          ggidText, ggidUnderline, glgLogoOnLogin, login2, loginBtnLogin, loginEditGgid,
          loginEditPassword, loginEditUsername, orText, passwordLayout, root, scrollView, signInText,
          toggleVisibilityPassword, tvGgPoweringTheGame, userImage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

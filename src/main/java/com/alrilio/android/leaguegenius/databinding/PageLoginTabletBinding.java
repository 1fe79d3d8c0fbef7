/*
 * Connects the widgets of the tablet login layout to typed fields, so callers reach them without
 * their own lookups. Either inflate method builds the view tree from R.layout.page_login_tablet
 * and hands it to bind. bind looks up each required child id in a fixed order and, once all are
 * found, passes them to the private constructor. If any child is absent, bind throws instead of
 * returning a partial object, so every public field of a returned instance is non-null. An
 * instance holds only these view references, and its root view is exposed both by getRoot and by
 * the root field.
 */
package com.alrilio.android.leaguegenius.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.alrilio.android.leaguegenius.R;

/**
 * Holds one final reference per required view; each is set once in the constructor and never
 * reassigned.
 */
public final class PageLoginTabletBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to RelativeLayout, so a layout whose root is
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brsLogoOnLogin;

  @NonNull
  public final ImageView clearGgid;

  @NonNull
  public final ImageView clearPassword;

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

  @NonNull
  public final ConstraintLayout passwordLayout;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one cast of the view
   * passed in.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final ImageView usgaLogoOnLogin;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private PageLoginTabletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView brsLogoOnLogin,
      @NonNull ImageView clearGgid, @NonNull ImageView clearPassword, @NonNull ImageView clearUsername,
      @NonNull RelativeLayout emailLayout, @NonNull TextView emailText,
      @NonNull LinearLayout emailUnderline, @NonNull TextView forgotYourPassword,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull RelativeLayout ggidLayout,
      @NonNull TextView ggidText, @NonNull LinearLayout ggidUnderline,
      @NonNull ImageView glgLogoOnLogin, @NonNull ImageView login2, @NonNull Button loginBtnLogin,
      @NonNull EditText loginEditGgid, @NonNull EditText loginEditPassword,
      @NonNull EditText loginEditUsername, @NonNull TextView orText,
      @NonNull ConstraintLayout passwordLayout, @NonNull RelativeLayout root,
      @NonNull ScrollView scrollView, @NonNull TextView signInText, @NonNull ImageView userImage,
      @NonNull ImageView usgaLogoOnLogin) {
    this.rootView = rootView;
    this.brsLogoOnLogin = brsLogoOnLogin;
    this.clearGgid = clearGgid;
    this.clearPassword = clearPassword;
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
    this.userImage = userImage;
    this.usgaLogoOnLogin = usgaLogoOnLogin;
  }

  /**
   * Returns the view that was passed to bind, held directly in the field rather than copied.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent view and without attaching the result anywhere.
   */
  @NonNull
  public static PageLoginTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attaching turned off and adds the view itself afterwards, so parent only
   * informs inflation and bind always receives the layout's own root. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static PageLoginTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; with true, LayoutInflater would
    // return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.page_login_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // new view already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any RelativeLayout whose descendants carry all twenty-four looked-up ids; the order of
   * the lookups decides which id is reported when several are missing.
   */
  @NonNull
  public static PageLoginTabletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block's last statement returns, so the code after the block runs only after a break,
    // giving every failed check one shared error path.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it still names the view that was
      // just found missing. For example, if brs_logo_on_login is present but clear_ggid is not,
      // the break after the second lookup leaves id equal to R.id.clear_ggid.
      id = R.id.brs_logo_on_login;
      ImageView brsLogoOnLogin = ViewBindings.findChildViewById(rootView, id);
      if (brsLogoOnLogin == null) {
        break missingId;
      }

      id = R.id.clear_ggid;
      ImageView clearGgid = ViewBindings.findChildViewById(rootView, id);
      if (clearGgid == null) {
        break missingId;
      }

      id = R.id.clear_password;
      ImageView clearPassword = ViewBindings.findChildViewById(rootView, id);
      if (clearPassword == null) {
        break missingId;
      }

      id = R.id.clear_username;
      ImageView clearUsername = ViewBindings.findChildViewById(rootView, id);
      if (clearUsername == null) {
        break missingId;
      }

      id = R.id.email_layout;
      RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.email_underline;
      LinearLayout emailUnderline = ViewBindings.findChildViewById(rootView, id);
      if (emailUnderline == null) {
        break missingId;
      }

      id = R.id.forgotYourPassword;
      TextView forgotYourPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotYourPassword == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ggid_layout;
      RelativeLayout ggidLayout = ViewBindings.findChildViewById(rootView, id);
      if (ggidLayout == null) {
        break missingId;
      }

      id = R.id.ggid_text;
      TextView ggidText = ViewBindings.findChildViewById(rootView, id);
      if (ggidText == null) {
        break missingId;
      }

      id = R.id.ggid_underline;
      LinearLayout ggidUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ggidUnderline == null) {
        break missingId;
      }

      id = R.id.glg_logo_on_login;
      ImageView glgLogoOnLogin = ViewBindings.findChildViewById(rootView, id);
      if (glgLogoOnLogin == null) {
        break missingId;
      }

      id = R.id.login_2;
      ImageView login2 = ViewBindings.findChildViewById(rootView, id);
      if (login2 == null) {
        break missingId;
      }

      id = R.id.login_btn_login;
      Button loginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLogin == null) {
        break missingId;
      }

      id = R.id.login_edit_ggid;
      EditText loginEditGgid = ViewBindings.findChildViewById(rootView, id);
      if (loginEditGgid == null) {
        break missingId;
      }

      id = R.id.login_edit_password;
      EditText loginEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEditPassword == null) {
        break missingId;
      }

      id = R.id.login_edit_username;
      EditText loginEditUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginEditUsername == null) {
        break missingId;
      }

      id = R.id.or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.password_layout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // root needs no lookup because it is the view passed in. The cast sits in the middle of the
      // chain, so a root of the wrong type throws ClassCastException only after the earlier
      // lookups have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_in_text;
      TextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.usga_logo_on_login;
      ImageView usgaLogoOnLogin = ViewBindings.findChildViewById(rootView, id);
      if (usgaLogoOnLogin == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order must match the
      // constructor's parameter order, since many adjacent parameters share a type and a swap
      // would still compile.
      return new PageLoginTabletBinding((RelativeLayout) rootView, brsLogoOnLogin, clearGgid,
          clearPassword, clearUsername, emailLayout, emailText, emailUnderline, forgotYourPassword,
          fragmentContainerView, ggidLayout, ggidText, ggidUnderline, glgLogoOnLogin, login2,
          loginBtnLogin, loginEditGgid, loginEditPassword, loginEditUsername, orText,
          passwordLayout, root, scrollView, signInText, userImage, usgaLogoOnLogin);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the caller gets the exception carrying that name
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

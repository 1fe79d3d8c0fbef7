package com.alrilio.android.leaguegenius.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.UploadPhotoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding class for the layout file <code>page_upload_photo.xml</code>.
 */
public abstract class PageUploadPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView backImageTV;

  @NonNull
  public final TextView galleryBtnTV;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final TextView headerShadowTV;

  @NonNull
  public final TextView menuImageTV;

  @NonNull
  public final TextView photoInstructionsTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Button uploadBtn;

  @NonNull
  public final CircleImageView uploadPhotoCIV;

  /**
   * The setters are abstract and this class never writes these fields. Each getter therefore
   * returns null, or 0 for getLeagueColor, until a subclass assigns the field.
   */
  protected UploadPhotoActivity mActivity;

  protected Typeface mAwesomeFont;

  protected String mBackIcon;

  protected String mGalleryText;

  /**
   * This is a boxed Float, so getIconFontSize can return null, unlike the primitive league color.
   */
  protected Float mIconFontSize;

  protected int mLeagueColor;

  protected String mMenuIcon;

  protected Typeface mProximaNovaFont;

  protected Typeface mProximaNovaFontBold;

  protected String mTitleText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The nine views are stored exactly as
   * passed.
   */
  public PageUploadPhotoBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView backImageTV, @NonNull TextView galleryBtnTV,
      @NonNull ConstraintLayout headerCL, @NonNull TextView headerShadowTV,
      @NonNull TextView menuImageTV, @NonNull TextView photoInstructionsTV,
      @NonNull TextView titleTV, @NonNull Button uploadBtn,
      @NonNull CircleImageView uploadPhotoCIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageTV = backImageTV;
    this.galleryBtnTV = galleryBtnTV;
    this.headerCL = headerCL;
    this.headerShadowTV = headerShadowTV;
    this.menuImageTV = menuImageTV;
    this.photoInstructionsTV = photoInstructionsTV;
    this.titleTV = titleTV;
    this.uploadBtn = uploadBtn;
    this.uploadPhotoCIV = uploadPhotoCIV;
  }

  public abstract void setActivity(@Nullable UploadPhotoActivity activity);

  @Nullable
  public UploadPhotoActivity getActivity() {
    return mActivity;
  }

  public abstract void setAwesomeFont(@Nullable Typeface awesomeFont);

  @Nullable
  public Typeface getAwesomeFont() {
    return mAwesomeFont;
  }

  public abstract void setBackIcon(@Nullable String backIcon);

  @Nullable
  public String getBackIcon() {
    return mBackIcon;
  }

  public abstract void setGalleryText(@Nullable String galleryText);

  @Nullable
  public String getGalleryText() {
    return mGalleryText;
  }

  public abstract void setIconFontSize(@Nullable Float iconFontSize);

  @Nullable
  public Float getIconFontSize() {
    return mIconFontSize;
  }

  public abstract void setLeagueColor(int leagueColor);

  public int getLeagueColor() {
    return mLeagueColor;
  }

  public abstract void setMenuIcon(@Nullable String menuIcon);

  @Nullable
  public String getMenuIcon() {
    return mMenuIcon;
  }

  public abstract void setProximaNovaFont(@Nullable Typeface proximaNovaFont);

  @Nullable
  public Typeface getProximaNovaFont() {
    return mProximaNovaFont;
  }

  public abstract void setProximaNovaFontBold(@Nullable Typeface proximaNovaFontBold);

  @Nullable
  public Typeface getProximaNovaFontBold() {
    return mProximaNovaFontBold;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  /**
   * Binds the view hierarchy rooted at <code>root</code> without a binding component.
   *
   * @param root The root view of the inflated hierarchy. This view must contain all of the views
   *             to be bound.
   *
   * @return The newly created binding class for the <code>root</code> hierarchy.
   */
  @NonNull
  public static PageUploadPhotoBinding bind(@NonNull View root) {
    // Passes a null binding component to the deprecated overload, which binds by this layout's id.
    return bind(root, null);
  }

  /**
   * Inflates the view hierarchy of <code>R.layout.page_upload_photo</code> without a binding
   * component, with <code>root</code> as the parent.
   * <p>
   * The <code>root</code> will be used as the parent of the inflated view hierarchy only if
   * <code>attachToRoot</code> is set to <code>true</code>.
   *
   * @param inflater        The LayoutInflater used to inflate the view hierarchy.
   * @param root            The view group that should be used as the parent of the inflated
   *                        hierarchy.
   * @param attachToRoot
   *                        <code>true</code> to have the view group become the parent of the
   *                        inflated hierarchy.
   *
   * @return The newly created binding class for the inflated view hierarchy.
   */
  @NonNull
  public static PageUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves the same as the deprecated overload called with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates the view hierarchy of <code>R.layout.page_upload_photo</code> without a parent and
   * without a binding component.
   *
   * @param inflater The LayoutInflater used to inflate the view hierarchy.
   *
   * @return The newly created binding class for the inflated view hierarchy.
   */
  @NonNull
  public static PageUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // The only two-argument overload takes a binding component. This call therefore inflates with
    // no parent, never attaches and uses a null component.
    return inflate(inflater, null);
  }

  @Deprecated
  public static PageUploadPhotoBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast relies on bind returning the binding for the layout id passed here,
    // R.layout.page_upload_photo.
    return (PageUploadPhotoBinding)bind(bindingComponent, root, R.layout.page_upload_photo);
  }

  @Deprecated
  @NonNull
  public static PageUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent and the attach flag pass through to inflateInternal together with this layout's
    // id.
    return (PageUploadPhotoBinding)inflateInternal(inflater, R.layout.page_upload_photo, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PageUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing no parent and false means the hierarchy is always returned detached.
    return (PageUploadPhotoBinding)inflateInternal(inflater, R.layout.page_upload_photo, null, false, bindingComponent);
  }
}

/*
 * Maps Android layout resource ids and root-view tags to generated binding classes for the data
 * binding library. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a
 * local number from 1 to 40. getDataBinder then switches on that number, checks that the root
 * view's tag equals the expected string for that layout, and constructs the matching binding.
 * getLayoutId goes the other way, from a tag string to the layout id, via InnerLayoutIdLookup, and
 * convertBrIdToString turns a bindable property id into its name via InnerBrLookup. Unknown
 * layouts, tags and ids yield null or 0, which leaves them to the mappers listed by
 * collectDependencies.
 */
package com.seldelix.new_edit_picture_250911_1638;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityAlbumListBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityAlbumShowBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityConcatBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityCutBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityDeleteShowBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityImagePingJieBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityLauncherBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityLayoutJigsawBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityMainBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityPhotoListBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityPhotoSetShowBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityPhotoShowBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityPrivateBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityUserPersonalInformationListBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityUserPersonalInformationListShareBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityWallpaperListBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityWallpaperShowBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.FraMain01BindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.FraMain02BindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.FraMain03BindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.FraMain04BindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.FraMainMyBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.LayoutImgPingjieHaibao1BindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.LayoutImgPingjieHaibao2BindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.LayoutImgPingjieHaibao3BindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.LayoutImgPingjieHaibao4BindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.LayoutImgPingjieHaibao5BindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.LayoutImgPingjieHaibao6BindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.LayoutImgPingjieHaibao7BindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.LayoutTitleBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.LoginDialogBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.MoreDialogBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.NameDialogBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.RecItemAlbumBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.RecItemImageBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.RecItemImgSmallBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.RecItemPhotoBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.RecItemRwBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.RecItemWallpaperBindingImpl;
import com.seldelix.new_edit_picture_250911_1638.databinding.WjpwdDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance answers for the 40 layouts listed below and keeps no instance state, so every
 * method reads only the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 40 because SparseIntArray.get returns 0 for a
   * missing key. getDataBinder treats any result above 0 as a known layout, so no constant may be
   * 0 or negative.
   */
  private static final int LAYOUT_ACTIVITYALBUMLIST = 1;

  private static final int LAYOUT_ACTIVITYALBUMSHOW = 2;

  private static final int LAYOUT_ACTIVITYCONCAT = 3;

  private static final int LAYOUT_ACTIVITYCUT = 4;

  private static final int LAYOUT_ACTIVITYDELETESHOW = 5;

  private static final int LAYOUT_ACTIVITYIMAGEPINGJIE = 6;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 7;

  private static final int LAYOUT_ACTIVITYLAYOUTJIGSAW = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYPHOTOLIST = 10;

  private static final int LAYOUT_ACTIVITYPHOTOSETSHOW = 11;

  private static final int LAYOUT_ACTIVITYPHOTOSHOW = 12;

  private static final int LAYOUT_ACTIVITYPRIVATE = 13;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST = 14;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE = 15;

  private static final int LAYOUT_ACTIVITYWALLPAPERLIST = 16;

  private static final int LAYOUT_ACTIVITYWALLPAPERSHOW = 17;

  private static final int LAYOUT_FRAMAIN01 = 18;

  private static final int LAYOUT_FRAMAIN02 = 19;

  private static final int LAYOUT_FRAMAIN03 = 20;

  private static final int LAYOUT_FRAMAIN04 = 21;

  private static final int LAYOUT_FRAMAINMY = 22;

  private static final int LAYOUT_LAYOUTIMGPINGJIEHAIBAO1 = 23;

  private static final int LAYOUT_LAYOUTIMGPINGJIEHAIBAO2 = 24;

  private static final int LAYOUT_LAYOUTIMGPINGJIEHAIBAO3 = 25;

  private static final int LAYOUT_LAYOUTIMGPINGJIEHAIBAO4 = 26;

  private static final int LAYOUT_LAYOUTIMGPINGJIEHAIBAO5 = 27;

  private static final int LAYOUT_LAYOUTIMGPINGJIEHAIBAO6 = 28;

  private static final int LAYOUT_LAYOUTIMGPINGJIEHAIBAO7 = 29;

  private static final int LAYOUT_LAYOUTTITLE = 30;

  private static final int LAYOUT_LOGINDIALOG = 31;

  private static final int LAYOUT_MOREDIALOG = 32;

  private static final int LAYOUT_NAMEDIALOG = 33;

  private static final int LAYOUT_RECITEMALBUM = 34;

  private static final int LAYOUT_RECITEMIMAGE = 35;

  private static final int LAYOUT_RECITEMIMGSMALL = 36;

  private static final int LAYOUT_RECITEMPHOTO = 37;

  private static final int LAYOUT_RECITEMRW = 38;

  private static final int LAYOUT_RECITEMWALLPAPER = 39;

  private static final int LAYOUT_WJPWDDIALOG = 40;

  /**
   * Keyed by R.layout id and valued by the local constants above. The initial capacity of 40
   * equals the number of put calls in the static block, so the array is sized for all entries at
   * once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one layout resource with its local constant. A layout added here also needs a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup, or the two lookup directions
    // disagree. For example, R.layout.activity_cut maps to 4, which selects the LAYOUT_ACTIVITYCUT
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_list, LAYOUT_ACTIVITYALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_show, LAYOUT_ACTIVITYALBUMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_concat, LAYOUT_ACTIVITYCONCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cut, LAYOUT_ACTIVITYCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_show, LAYOUT_ACTIVITYDELETESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_ping_jie, LAYOUT_ACTIVITYIMAGEPINGJIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_layout_jigsaw, LAYOUT_ACTIVITYLAYOUTJIGSAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_list, LAYOUT_ACTIVITYPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_set_show, LAYOUT_ACTIVITYPHOTOSETSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_show, LAYOUT_ACTIVITYPHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private, LAYOUT_ACTIVITYPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list_share, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_list, LAYOUT_ACTIVITYWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_show, LAYOUT_ACTIVITYWALLPAPERSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_04, LAYOUT_FRAMAIN04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_haibao_1, LAYOUT_LAYOUTIMGPINGJIEHAIBAO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_haibao_2, LAYOUT_LAYOUTIMGPINGJIEHAIBAO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_haibao_3, LAYOUT_LAYOUTIMGPINGJIEHAIBAO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_haibao_4, LAYOUT_LAYOUTIMGPINGJIEHAIBAO4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_haibao_5, LAYOUT_LAYOUTIMGPINGJIEHAIBAO5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_haibao_6, LAYOUT_LAYOUTIMGPINGJIEHAIBAO6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_haibao_7, LAYOUT_LAYOUTIMGPINGJIEHAIBAO7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dialog, LAYOUT_LOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_dialog, LAYOUT_MOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_dialog, LAYOUT_NAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_album, LAYOUT_RECITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_image, LAYOUT_RECITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_img_small, LAYOUT_RECITEMIMGSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_photo, LAYOUT_RECITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_rw, LAYOUT_RECITEMRW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_wallpaper, LAYOUT_RECITEMWALLPAPER);
    // The last entry reaches 40, the highest constant. Because resource ids are distinct, the
    // array ends up holding exactly 40 keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wjpwd_dialog, LAYOUT_WJPWDDIALOG);
  }

  /**
   * Lists the mappers of the libraries this module's bindings build on. The null and 0 results
   * that the methods below return for unknown input leave those cases to these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added. A new instance of each is created on every call,
    // so the returned list shares no objects between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mappers are added in a fixed order: the androidx base adapters mapper first, then the two
    // module mappers that follow.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. The layout id is translated to a local number,
   * the root view's tag is required, and the switch picks the binding class whose expected tag
   * string equals that tag. For example, R.layout.fra_main_02 gives 19; that case checks for
   * "layout/fra_main_02_0", and a view carrying that tag yields a new FraMain02BindingImpl built
   * from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was not put in the static block comes back as 0 here, the SparseIntArray
    // default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check. An unknown id skips it entirely and falls through to
    // return null, even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is compared with String.equals against a literal, so a tag of another type, or a
      // string with a different case or suffix, fails the match.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding class. This
      // throws instead of returning null, so the exception reaches the caller and no other mapper
      // gets a turn.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one shape: on an exact tag match it returns a fresh binding instance,
      // otherwise it throws IllegalArgumentException naming the layout and the tag received. No
      // case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUMLIST: {
          if ("layout/activity_album_list_0".equals(tag)) {
            return new ActivityAlbumListBindingImpl(component, view);
          }
          // Reached when the layout id is known but the view's tag belongs to another layout. An
          // example is tag "layout/activity_main_0" passed together with
          // R.layout.activity_album_list.
          throw new IllegalArgumentException("The tag for activity_album_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUMSHOW: {
          if ("layout/activity_album_show_0".equals(tag)) {
            return new ActivityAlbumShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONCAT: {
          if ("layout/activity_concat_0".equals(tag)) {
            return new ActivityConcatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_concat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUT: {
          if ("layout/activity_cut_0".equals(tag)) {
            return new ActivityCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETESHOW: {
          if ("layout/activity_delete_show_0".equals(tag)) {
            return new ActivityDeleteShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPINGJIE: {
          if ("layout/activity_image_ping_jie_0".equals(tag)) {
            return new ActivityImagePingJieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_ping_jie is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAYOUTJIGSAW: {
          if ("layout/activity_layout_jigsaw_0".equals(tag)) {
            return new ActivityLayoutJigsawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_layout_jigsaw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOLIST: {
          if ("layout/activity_photo_list_0".equals(tag)) {
            return new ActivityPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSETSHOW: {
          if ("layout/activity_photo_set_show_0".equals(tag)) {
            return new ActivityPhotoSetShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_set_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSHOW: {
          if ("layout/activity_photo_show_0".equals(tag)) {
            return new ActivityPhotoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATE: {
          if ("layout/activity_private_0".equals(tag)) {
            return new ActivityPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private is invalid. Received: " + tag);
        }
        // Long layout names are handled the same way. Both the tag literal and the exception text
        // carry the full layout name, so a mismatch report shows which layout was expected.
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST: {
          if ("layout/activity_user_personal_information_list_0".equals(tag)) {
            return new ActivityUserPersonalInformationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE: {
          if ("layout/activity_user_personal_information_list_share_0".equals(tag)) {
            return new ActivityUserPersonalInformationListShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERLIST: {
          if ("layout/activity_wallpaper_list_0".equals(tag)) {
            return new ActivityWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERSHOW: {
          if ("layout/activity_wallpaper_show_0".equals(tag)) {
            return new ActivityWallpaperShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_show is invalid. Received: " + tag);
        }
        // Cases appear in the same order as the constants, 1 through 40, although the switch does
        // not depend on that order.
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN04: {
          if ("layout/fra_main_04_0".equals(tag)) {
            return new FraMain04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        // The seven numbered layouts in cases 23 to 29 differ only in their digit, which appears
        // both in the expected tag and in the binding class chosen.
        case  LAYOUT_LAYOUTIMGPINGJIEHAIBAO1: {
          if ("layout/layout_img_pingjie_haibao_1_0".equals(tag)) {
            return new LayoutImgPingjieHaibao1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_haibao_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEHAIBAO2: {
          if ("layout/layout_img_pingjie_haibao_2_0".equals(tag)) {
            return new LayoutImgPingjieHaibao2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_haibao_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEHAIBAO3: {
          if ("layout/layout_img_pingjie_haibao_3_0".equals(tag)) {
            return new LayoutImgPingjieHaibao3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_haibao_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEHAIBAO4: {
          if ("layout/layout_img_pingjie_haibao_4_0".equals(tag)) {
            return new LayoutImgPingjieHaibao4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_haibao_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEHAIBAO5: {
          if ("layout/layout_img_pingjie_haibao_5_0".equals(tag)) {
            return new LayoutImgPingjieHaibao5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_haibao_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEHAIBAO6: {
          if ("layout/layout_img_pingjie_haibao_6_0".equals(tag)) {
            return new LayoutImgPingjieHaibao6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_haibao_6 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEHAIBAO7: {
          if ("layout/layout_img_pingjie_haibao_7_0".equals(tag)) {
            return new LayoutImgPingjieHaibao7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_haibao_7 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        // The layouts whose names end in _dialog, cases 31 to 33 and 40, are bound exactly like
        // the others; this mapper does not distinguish between kinds of layout.
        case  LAYOUT_LOGINDIALOG: {
          if ("layout/login_dialog_0".equals(tag)) {
            return new LoginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREDIALOG: {
          if ("layout/more_dialog_0".equals(tag)) {
            return new MoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEDIALOG: {
          if ("layout/name_dialog_0".equals(tag)) {
            return new NameDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_dialog is invalid. Received: " + tag);
        }
        // Cases 34 to 39 cover the rec_item layouts. Each call returns a new instance, so repeated
        // calls for different item views never share a binding.
        case  LAYOUT_RECITEMALBUM: {
          if ("layout/rec_item_album_0".equals(tag)) {
            return new RecItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMIMAGE: {
          if ("layout/rec_item_image_0".equals(tag)) {
            return new RecItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMIMGSMALL: {
          if ("layout/rec_item_img_small_0".equals(tag)) {
            return new RecItemImgSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_img_small is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMPHOTO: {
          if ("layout/rec_item_photo_0".equals(tag)) {
            return new RecItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMRW: {
          if ("layout/rec_item_rw_0".equals(tag)) {
            return new RecItemRwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_rw is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMWALLPAPER: {
          if ("layout/rec_item_wallpaper_0".equals(tag)) {
            return new RecItemWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_wallpaper is invalid. Received: " + tag);
        }
        // Case 40 is the last local number. A layout id mapped to a number with no case here would
        // leave the switch and return null even after passing the tag check.
        case  LAYOUT_WJPWDDIALOG: {
          if ("layout/wjpwd_dialog_0".equals(tag)) {
            return new WjpwdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wjpwd_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Returned for a layout id outside the 40 known layouts; null tells the caller that this
    // mapper does not own the layout.
    return null;
  }

  /**
   * Handles layouts inflated into several root views. It uses the first view's tag for the same
   * missing-tag check as the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; later roots in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still returns null.
      // The only observable effect of this path is the RuntimeException on a missing tag.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this overload that does not throw ends here with null.
    return null;
  }

  /**
   * Reverses the binding lookup by turning a root-view tag string into the R.layout id it belongs
   * to. It uses InnerLayoutIdLookup, whose table is built on first access.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the table. An unknown tag also returns 0, so callers
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for any tag that is not a key, such as a known layout name with a
    // suffix other than "_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing. For example, "layout/rec_item_rw_0" returns
    // R.layout.rec_item_rw, while "layout/rec_item_rw_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a generated property id into its name. An id with no entry comes back as null from
   * SparseArray.get and is passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, id 4 gives "onClickListener" and id 0 gives "_all", while id 8 or any negative
    // id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The static block of this holder class runs the first time convertBrIdToString reads sKeys, so
   * the table is built only if property names are ever requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 equals the number of entries, one for each id from 0 through 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Entry 0 holds "_all". Ids 1 to 7 follow in alphabetical order of their names, with no gaps
      // in the numbering.
      sKeys.put(0, "_all");
      sKeys.put(1, "funcationIndex");
      sKeys.put(2, "modelIndex");
      sKeys.put(3, "modelRes");
      sKeys.put(4, "onClickListener");
      sKeys.put(5, "onClickModel");
      sKeys.put(6, "titleRight");
      sKeys.put(7, "titleStr");
    }
  }

  /**
   * The getLayoutId table is loaded on first use. Its keys are the same tag strings that
   * getDataBinder compares against, so the two must be kept in step.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(40) rounds its capacity up to 64 with a resize threshold of 48 at the default load
     * factor, so the 40 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key is "layout/" followed by the layout name and "_0", and each value is the R.layout
      // id. For example, "layout/activity_album_list_0" maps to R.layout.activity_album_list, the
      // same id that INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/activity_album_list_0", R.layout.activity_album_list);
      sKeys.put("layout/activity_album_show_0", R.layout.activity_album_show);
      sKeys.put("layout/activity_concat_0", R.layout.activity_concat);
      sKeys.put("layout/activity_cut_0", R.layout.activity_cut);
      sKeys.put("layout/activity_delete_show_0", R.layout.activity_delete_show);
      sKeys.put("layout/activity_image_ping_jie_0", R.layout.activity_image_ping_jie);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_layout_jigsaw_0", R.layout.activity_layout_jigsaw);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_photo_list_0", R.layout.activity_photo_list);
      sKeys.put("layout/activity_photo_set_show_0", R.layout.activity_photo_set_show);
      sKeys.put("layout/activity_photo_show_0", R.layout.activity_photo_show);
      sKeys.put("layout/activity_private_0", R.layout.activity_private);
      sKeys.put("layout/activity_user_personal_information_list_0", R.layout.activity_user_personal_information_list);
      sKeys.put("layout/activity_user_personal_information_list_share_0", R.layout.activity_user_personal_information_list_share);
      sKeys.put("layout/activity_wallpaper_list_0", R.layout.activity_wallpaper_list);
      sKeys.put("layout/activity_wallpaper_show_0", R.layout.activity_wallpaper_show);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_04_0", R.layout.fra_main_04);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/layout_img_pingjie_haibao_1_0", R.layout.layout_img_pingjie_haibao_1);
      sKeys.put("layout/layout_img_pingjie_haibao_2_0", R.layout.layout_img_pingjie_haibao_2);
      sKeys.put("layout/layout_img_pingjie_haibao_3_0", R.layout.layout_img_pingjie_haibao_3);
      sKeys.put("layout/layout_img_pingjie_haibao_4_0", R.layout.layout_img_pingjie_haibao_4);
      sKeys.put("layout/layout_img_pingjie_haibao_5_0", R.layout.layout_img_pingjie_haibao_5);
      sKeys.put("layout/layout_img_pingjie_haibao_6_0", R.layout.layout_img_pingjie_haibao_6);
      sKeys.put("layout/layout_img_pingjie_haibao_7_0", R.layout.layout_img_pingjie_haibao_7);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/login_dialog_0", R.layout.login_dialog);
      sKeys.put("layout/more_dialog_0", R.layout.more_dialog);
      sKeys.put("layout/name_dialog_0", R.layout.name_dialog);
      sKeys.put("layout/rec_item_album_0", R.layout.rec_item_album);
      sKeys.put("layout/rec_item_image_0", R.layout.rec_item_image);
      sKeys.put("layout/rec_item_img_small_0", R.layout.rec_item_img_small);
      sKeys.put("layout/rec_item_photo_0", R.layout.rec_item_photo);
      sKeys.put("layout/rec_item_rw_0", R.layout.rec_item_rw);
      sKeys.put("layout/rec_item_wallpaper_0", R.layout.rec_item_wallpaper);
      // This final key matches the tag checked in case LAYOUT_WJPWDDIALOG and completes the set of
      // 40 tags, one for each local constant.
      sKeys.put("layout/wjpwd_dialog_0", R.layout.wjpwd_dialog);
    }
  }
}

/*
 * Resolves Android data binding objects for this app's layouts. A layout resource id first becomes
 * a small local id through the layoutIds table. A two-level switch then picks the case for that
 * id, checks the root view's tag against the expected "layout/<name>_0" string, and constructs the
 * matching binding class, throwing when the tag differs. In the other direction, getLayoutId()
 * maps such a tag back to its layout resource id, and convertBrIdToString() maps binding variable
 * ids 0 to 15 to their names, each through a lookup table built on first use.
 * collectDependencies() lists two further mappers for the data binding runtime to load alongside
 * this one.
 */
package com.welvira.today;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.IncludeFragmentTitleBindingImpl;
import app.databinding.AboutActivityBindingImpl;
import app.databinding.ApkItemBindingImpl;
import app.databinding.CustomServiceActivityBindingImpl;
import app.databinding.IncludeTitleBindingImpl;
import app.databinding.VoiceRecognitionActivityBindingImpl;
import app.databinding.CollegeFragmentBinding;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.PaymentFinishActivityBindingImpl;
import app.databinding.CourseWebBinding;
import app.databinding.CoursesBindingImpl;
import app.databinding.AppPraisePopupBindingImpl;
import app.databinding.LoadingDialogBindingImpl;
import app.databinding.VipRecommendDialogBindingImpl;
import app.databinding.DialogTextBindingImpl;
import app.databinding.VoiceRecognitionFragmentBindingImpl;
import app.databinding.ItemChildListBinding;
import app.databinding.ItemImageBinding;
import app.databinding.ItemTitleBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.LogoutDialogBinding;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.MaterialCourseItemBindingImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.MaterialDetailBindingImpl;
import app.databinding.ItemCourseBindingImpl;
import app.databinding.MaterialActivityBindingImpl;
import app.databinding.NoWatermarkActivityBindingImpl;
import app.databinding.VideoExtractionActivityBindingImpl;
import app.databinding.VideoResourceFragmentBindingImpl;
import app.databinding.ActivityMemberMaterialBindingImpl;
import app.databinding.BuyMaterialActivityBindingImpl;
import app.databinding.MaterialTabsBinding;
import app.databinding.MaterialVideoBindingImpl;
import app.databinding.Md5ModifyActivityBindingImpl;
import app.databinding.MemberPackageItemBinding;
import app.databinding.OpenSuccessActivityBindingImpl;
import app.databinding.MenuItemBindingImpl;
import app.databinding.DubbingToolsRecyclerItemBindingImpl;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.MoreVideoItemBinding;
import app.databinding.OrderItemBindingImpl;
import app.databinding.OrderListBindingImpl;
import app.databinding.PicSelectBinding;
import app.databinding.RefreshListBindingImpl;
import app.databinding.SettingBinding;
import app.databinding.SimpleTextBindingImpl;
import app.databinding.SquareItemBindingImpl;
import app.databinding.ActivityTestBindingImpl;
import app.databinding.TextBinding;
import app.databinding.MaterialTypeFragmentBindingImpl;
import app.databinding.VideoItemBindingImpl;
import app.databinding.VideoPlayerBindingImpl;
import app.databinding.VipBinding;
import app.databinding.VipPaymentDialogBindingImpl;
import app.databinding.WatermarkBinding;
import app.databinding.DialogWelcomeBindingImpl;

/**
 * Maps layout resource ids to their binding classes. Each layout in layoutIds gets a local id from
 * 1 to 57. Method getDataBinder() turns that local id back into the one binding class whose constructor
 * matches the inflated view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 57 with no gaps, and the switch in getDataBinder() splits them by (id
   * - 1) / 50: ids 1 to 50 go to block 0 and ids 51 to 57 go to block 1. A new layout takes the
   * next free number, 58, and needs both a layoutIds put and a case in block 1, since (58 - 1) /
   * 50 is also 1.
   */
  private static final int LAYOUT_ABOUTACTIVITY = 1;
  /**
   * Numbers follow the alphabetical order of the layout file names. No lookup depends on that
   * order, only on each number being unique and agreeing with its put and its case.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 2;
  private static final int LAYOUT_APPPRAISEPOPUP = 3;
  private static final int LAYOUT_BUYMATERIALACTIVITY = 4;
  private static final int LAYOUT_COLLEGECOURSERECYCLERITEM = 5;
  private static final int LAYOUT_COLLEGECOURSESFRAGMENT = 6;
  private static final int LAYOUT_COLLEGEFRAGMENT = 7;
  private static final int LAYOUT_CUSTOMSERVICEACTIVITY = 8;
  private static final int LAYOUT_DUBBINGTOOLSRECYCLERITEM = 9;
  private static final int LAYOUT_HOMEFRAGMENT = 10;
  private static final int LAYOUT_HTMLACTIVITY = 11;
  private static final int LAYOUT_INCLUDEFRAGMENTTITLE = 12;
  private static final int LAYOUT_INCLUDEMATERIALEXTRACT = 13;
  private static final int LAYOUT_INCLUDETITLE = 14;
  private static final int LAYOUT_LINKPASTEDIALOG = 15;
  private static final int LAYOUT_LOADINGDIALOG = 16;
  private static final int LAYOUT_LOGOUTPOPUP = 17;
  private static final int LAYOUT_MAINACTIVITY = 18;
  private static final int LAYOUT_MATERIALACTIVITY = 19;
  private static final int LAYOUT_MATERIALCATALOGUECHILDRECYCLERITEM = 20;
  private static final int LAYOUT_MATERIALCATALOGUERECYCLERITEM = 21;
  private static final int LAYOUT_MATERIALDETAILPICRECYCLERITEM = 22;
  private static final int LAYOUT_MATERIALDETAILSACTIVITY = 23;
  private static final int LAYOUT_MATERIALFRAGMENT = 24;
  private static final int LAYOUT_MATERIALPICRECYCLERITEM = 25;
  private static final int LAYOUT_MATERIALRECYCLERITEM = 26;
  private static final int LAYOUT_MATERIALRESOURCEFRAGMENT = 27;
  private static final int LAYOUT_MATERIALTYPEFRAGMENT = 28;
  private static final int LAYOUT_MD5MODIFYACTIVITY = 29;
  private static final int LAYOUT_MEMBERACTIVITY = 30;
  private static final int LAYOUT_MEMBERPRIVILEGEACTIVITY = 31;
  private static final int LAYOUT_MINEFRAGMENT = 32;
  private static final int LAYOUT_MOREVIDEOSACTIVITY = 33;
  private static final int LAYOUT_MOREVIDEOSRECYCLERITEM = 34;
  private static final int LAYOUT_MYORDERACTIVITY = 35;
  private static final int LAYOUT_NOWATERMARKACTIVITY = 36;
  private static final int LAYOUT_OPENSUCCESSACTIVITY = 37;
  private static final int LAYOUT_ORDERRECYCLERITEM = 38;
  private static final int LAYOUT_PAYMENTFINISHACTIVITY = 39;
  private static final int LAYOUT_PROFILEMENUITEM = 40;
  private static final int LAYOUT_RECOMMENDAPKRECYCLERVIEW = 41;
  private static final int LAYOUT_SETTINGACTIVITY = 42;
  private static final int LAYOUT_SETTINGRECYCLERVIEW = 43;
  private static final int LAYOUT_TESTACTIVITY = 44;
  private static final int LAYOUT_TESTRECYCLERITEM = 45;
  private static final int LAYOUT_VIDEOACTIVITY = 46;
  private static final int LAYOUT_VIDEOEXTRACTIONACTIVITY = 47;
  private static final int LAYOUT_VIDEORECYCLERITEM = 48;
  private static final int LAYOUT_VIDEORESOURCEFRAGMENT = 49;
  /**
   * Last id handled by the first block: (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_VIPPACKAGERECYCLERVIEW = 50;
  /**
   * First id of the second block: (51 - 1) / 50 is 1, so its case sits under case 1 of the outer
   * switch, not case 0.
   */
  private static final int LAYOUT_VIPPAYMENTDIALOG = 51;
  private static final int LAYOUT_VIPRECOMMENDDIALOG = 52;
  private static final int LAYOUT_VIPRETENTIONPOPUP = 53;
  private static final int LAYOUT_VOICERECOGNITIONACTIVITY = 54;
  private static final int LAYOUT_VOICERECOGNITIONFRAGMENT = 55;
  private static final int LAYOUT_WATERMARKFRAGMENT = 56;
  /**
   * Highest local id. It equals the capacity given to layoutIds and to the HashMap in
   * InnerLayoutIdLookup, and each table holds one entry per id.
   */
  private static final int LAYOUT_WELCOMEFRAGMENT = 57;

  /**
   * The capacity of 57 equals the number of put calls below. Keys are R.layout ids and values are
   * the local LAYOUT_ constants. Local ids start at 1 because get() returns 0 for a missing key,
   * and both getDataBinder() methods read 0 as "not one of ours".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(57);

  static {
    // Each LAYOUT_ value must be unique and must have a matching case in getDataBinder(). A layout added here
    // without a case passes the lookup but falls through to the null return. A case added without
    // a put here is never reached.
    layoutIds.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    // Keys are ids from the generated R.layout class. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts has no effect on lookups.
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.app_praise_popup, LAYOUT_APPPRAISEPOPUP);
    layoutIds.put(R.layout.buy_material_activity, LAYOUT_BUYMATERIALACTIVITY);
    layoutIds.put(R.layout.college_course_recycler_item, LAYOUT_COLLEGECOURSERECYCLERITEM);
    layoutIds.put(R.layout.college_courses_fragment, LAYOUT_COLLEGECOURSESFRAGMENT);
    layoutIds.put(R.layout.college_fragment, LAYOUT_COLLEGEFRAGMENT);
    layoutIds.put(R.layout.custom_service_activity, LAYOUT_CUSTOMSERVICEACTIVITY);
    layoutIds.put(R.layout.dubbing_tools_recycler_item, LAYOUT_DUBBINGTOOLSRECYCLERITEM);
    layoutIds.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    layoutIds.put(R.layout.html_activity, LAYOUT_HTMLACTIVITY);
    layoutIds.put(R.layout.include_fragment_title, LAYOUT_INCLUDEFRAGMENTTITLE);
    layoutIds.put(R.layout.include_material_extract, LAYOUT_INCLUDEMATERIALEXTRACT);
    layoutIds.put(R.layout.include_title, LAYOUT_INCLUDETITLE);
    layoutIds.put(R.layout.link_paste_dialog, LAYOUT_LINKPASTEDIALOG);
    layoutIds.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
    layoutIds.put(R.layout.logout_popup, LAYOUT_LOGOUTPOPUP);
    layoutIds.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    layoutIds.put(R.layout.material_activity, LAYOUT_MATERIALACTIVITY);
    layoutIds.put(R.layout.material_catalogue_child_recycler_item, LAYOUT_MATERIALCATALOGUECHILDRECYCLERITEM);
    layoutIds.put(R.layout.material_catalogue_recycler_item, LAYOUT_MATERIALCATALOGUERECYCLERITEM);
    layoutIds.put(R.layout.material_detail_pic_recycler_item, LAYOUT_MATERIALDETAILPICRECYCLERITEM);
    layoutIds.put(R.layout.material_details_activity, LAYOUT_MATERIALDETAILSACTIVITY);
    layoutIds.put(R.layout.material_fragment, LAYOUT_MATERIALFRAGMENT);
    layoutIds.put(R.layout.material_pic_recycler_item, LAYOUT_MATERIALPICRECYCLERITEM);
    layoutIds.put(R.layout.material_recycler_item, LAYOUT_MATERIALRECYCLERITEM);
    layoutIds.put(R.layout.material_resource_fragment, LAYOUT_MATERIALRESOURCEFRAGMENT);
    layoutIds.put(R.layout.material_type_fragment, LAYOUT_MATERIALTYPEFRAGMENT);
    layoutIds.put(R.layout.md5_modify_activity, LAYOUT_MD5MODIFYACTIVITY);
    layoutIds.put(R.layout.member_activity, LAYOUT_MEMBERACTIVITY);
    layoutIds.put(R.layout.member_privilege_activity, LAYOUT_MEMBERPRIVILEGEACTIVITY);
    layoutIds.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    layoutIds.put(R.layout.more_videos_activity, LAYOUT_MOREVIDEOSACTIVITY);
    layoutIds.put(R.layout.more_videos_recycler_item, LAYOUT_MOREVIDEOSRECYCLERITEM);
    layoutIds.put(R.layout.my_order_activity, LAYOUT_MYORDERACTIVITY);
    layoutIds.put(R.layout.no_watermark_activity, LAYOUT_NOWATERMARKACTIVITY);
    layoutIds.put(R.layout.open_success_activity, LAYOUT_OPENSUCCESSACTIVITY);
    layoutIds.put(R.layout.order_recycler_item, LAYOUT_ORDERRECYCLERITEM);
    layoutIds.put(R.layout.payment_finish_activity, LAYOUT_PAYMENTFINISHACTIVITY);
    layoutIds.put(R.layout.profile_menu_item, LAYOUT_PROFILEMENUITEM);
    layoutIds.put(R.layout.recommend_apk_recycler_view, LAYOUT_RECOMMENDAPKRECYCLERVIEW);
    layoutIds.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    layoutIds.put(R.layout.setting_recycler_view, LAYOUT_SETTINGRECYCLERVIEW);
    layoutIds.put(R.layout.test_activity, LAYOUT_TESTACTIVITY);
    layoutIds.put(R.layout.test_recycler_item, LAYOUT_TESTRECYCLERITEM);
    layoutIds.put(R.layout.video_activity, LAYOUT_VIDEOACTIVITY);
    layoutIds.put(R.layout.video_extraction_activity, LAYOUT_VIDEOEXTRACTIONACTIVITY);
    layoutIds.put(R.layout.video_recycler_item, LAYOUT_VIDEORECYCLERITEM);
    layoutIds.put(R.layout.video_resource_fragment, LAYOUT_VIDEORESOURCEFRAGMENT);
    layoutIds.put(R.layout.vip_package_recycler_view, LAYOUT_VIPPACKAGERECYCLERVIEW);
    layoutIds.put(R.layout.vip_payment_dialog, LAYOUT_VIPPAYMENTDIALOG);
    layoutIds.put(R.layout.vip_recommend_dialog, LAYOUT_VIPRECOMMENDDIALOG);
    layoutIds.put(R.layout.vip_retention_popup, LAYOUT_VIPRETENTIONPOPUP);
    layoutIds.put(R.layout.voice_recognition_activity, LAYOUT_VOICERECOGNITIONACTIVITY);
    layoutIds.put(R.layout.voice_recognition_fragment, LAYOUT_VOICERECOGNITIONFRAGMENT);
    layoutIds.put(R.layout.watermark_fragment, LAYOUT_WATERMARKFRAGMENT);
    // Final put, for local id 57, which brings the table to its full 57 entries.
    layoutIds.put(R.layout.welcome_fragment, LAYOUT_WELCOMEFRAGMENT);
  }

  /**
   * Returns a new list on each call, holding two freshly constructed mappers: the data binding
   * library's base-adapters mapper, then a mapper from a separate package. No state is shared
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bellelin.arch.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the local id, requires a non-null tag on the root view, picks the block with (id - 1)
   * / 50, then takes the case for the exact id. Each case either returns a new binding built on
   * the given component and view, or throws IllegalArgumentException naming the layout and the
   * received tag. For example, R.layout.mine_fragment gives local id 32 and block (32 - 1) / 50 =
   * 0; with tag "layout/mine_fragment_0" the case returns a MineFragmentBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put, such as one from another module, comes back as 0 and goes
    // straight to the null return at the end, without the tag being read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case below. It is compared, not cast, so a tag of
      // any type gets through this point.
      final Object tag = view.getTag();
      // For a mapped layout a missing tag is an error rather than a null result: RuntimeException
      // is thrown before any block is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // local ids are handled in blocks of 50
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers local ids 1 to 50, and each of them has a case here. Every case ends in a
        // return or a throw, so no case falls through into the next one.
        case 0:{
          // The inner switch uses the full local id rather than its offset within the block, so
          // each case can use its LAYOUT_ constant directly.
          switch(localizedLayoutId) {
            case  LAYOUT_ABOUTACTIVITY: {
              // The literal is the receiver of equals, so no cast is needed. A non-String tag, or
              // a String naming another layout, compares false and leads to the throw.
              if("layout/about_activity_0".equals(tag)) {
                return new AboutActivityBindingImpl(component, view);
              }
              // The message builds the received tag into the text through string concatenation,
              // which calls the tag's toString().
              throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGIN: {
              if("layout/activity_login_0".equals(tag)) {
                return new ActivityLoginBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  LAYOUT_APPPRAISEPOPUP: {
              if("layout/app_praise_popup_0".equals(tag)) {
                return new AppPraisePopupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for app_praise_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_BUYMATERIALACTIVITY: {
              if("layout/buy_material_activity_0".equals(tag)) {
                return new BuyMaterialActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for buy_material_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_COLLEGECOURSERECYCLERITEM: {
              if("layout/college_course_recycler_item_0".equals(tag)) {
                return new ItemCourseBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for college_course_recycler_item is invalid. Received: " + tag);
            }
            case  LAYOUT_COLLEGECOURSESFRAGMENT: {
              if("layout/college_courses_fragment_0".equals(tag)) {
                return new CoursesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for college_courses_fragment is invalid. Received: " + tag);
            }
            // Some cases construct a class without the Impl suffix, like this one. All cases call
            // the constructor the same way, with the component first and the root view second.
            case  LAYOUT_COLLEGEFRAGMENT: {
              if("layout/college_fragment_0".equals(tag)) {
                return new CollegeFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for college_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMSERVICEACTIVITY: {
              if("layout/custom_service_activity_0".equals(tag)) {
                return new CustomServiceActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_service_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_DUBBINGTOOLSRECYCLERITEM: {
              if("layout/dubbing_tools_recycler_item_0".equals(tag)) {
                return new DubbingToolsRecyclerItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dubbing_tools_recycler_item is invalid. Received: " + tag);
            }
            case  LAYOUT_HOMEFRAGMENT: {
              if("layout/home_fragment_0".equals(tag)) {
                return new HomeFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
            }
            // The binding class built for a layout does not always follow the layout's name: here
            // html_activity yields CourseWebBinding. To find which class a layout produces, search
            // these cases, not the class names.
            case  LAYOUT_HTMLACTIVITY: {
              if("layout/html_activity_0".equals(tag)) {
                return new CourseWebBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for html_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEFRAGMENTTITLE: {
              if("layout/include_fragment_title_0".equals(tag)) {
                return new IncludeFragmentTitleBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for include_fragment_title is invalid. Received: " + tag);
            }
            // Another name mismatch: include_material_extract yields SimpleTextBindingImpl.
            case  LAYOUT_INCLUDEMATERIALEXTRACT: {
              if("layout/include_material_extract_0".equals(tag)) {
                return new SimpleTextBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for include_material_extract is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDETITLE: {
              if("layout/include_title_0".equals(tag)) {
                return new IncludeTitleBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
            }
            case  LAYOUT_LINKPASTEDIALOG: {
              if("layout/link_paste_dialog_0".equals(tag)) {
                return new DialogTextBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for link_paste_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_LOADINGDIALOG: {
              if("layout/loading_dialog_0".equals(tag)) {
                return new LoadingDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
            }
            // logout_popup yields LogoutDialogBinding, so the popup and dialog wording differ
            // between the layout name and the class name.
            case  LAYOUT_LOGOUTPOPUP: {
              if("layout/logout_popup_0".equals(tag)) {
                return new LogoutDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for logout_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINACTIVITY: {
              if("layout/main_activity_0".equals(tag)) {
                return new ActivityMainBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MATERIALACTIVITY: {
              if("layout/material_activity_0".equals(tag)) {
                return new MaterialActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for material_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MATERIALCATALOGUECHILDRECYCLERITEM: {
              if("layout/material_catalogue_child_recycler_item_0".equals(tag)) {
                return new ItemTitleBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for material_catalogue_child_recycler_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MATERIALCATALOGUERECYCLERITEM: {
              if("layout/material_catalogue_recycler_item_0".equals(tag)) {
                return new ItemChildListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for material_catalogue_recycler_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MATERIALDETAILPICRECYCLERITEM: {
              if("layout/material_detail_pic_recycler_item_0".equals(tag)) {
                return new ItemImageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for material_detail_pic_recycler_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MATERIALDETAILSACTIVITY: {
              if("layout/material_details_activity_0".equals(tag)) {
                return new MaterialDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for material_details_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MATERIALFRAGMENT: {
              if("layout/material_fragment_0".equals(tag)) {
                return new MaterialTabsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for material_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_MATERIALPICRECYCLERITEM: {
              if("layout/material_pic_recycler_item_0".equals(tag)) {
                return new PicSelectBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for material_pic_recycler_item is invalid. Received: " + tag);
            }
            // material_recycler_item yields MaterialCourseItemBindingImpl, and material_fragment
            // above yields MaterialTabsBinding.
            case  LAYOUT_MATERIALRECYCLERITEM: {
              if("layout/material_recycler_item_0".equals(tag)) {
                return new MaterialCourseItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for material_recycler_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MATERIALRESOURCEFRAGMENT: {
              if("layout/material_resource_fragment_0".equals(tag)) {
                return new RefreshListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for material_resource_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_MATERIALTYPEFRAGMENT: {
              if("layout/material_type_fragment_0".equals(tag)) {
                return new MaterialTypeFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for material_type_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_MD5MODIFYACTIVITY: {
              if("layout/md5_modify_activity_0".equals(tag)) {
                return new Md5ModifyActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for md5_modify_activity is invalid. Received: " + tag);
            }
            // Renaming a layout file changes both its R.layout id and its expected tag. Four
            // things must then change together: the put in layoutIds, the string and error text in
            // this case, and the entry in InnerLayoutIdLookup. Here member_activity yields
            // VipBinding.
            case  LAYOUT_MEMBERACTIVITY: {
              if("layout/member_activity_0".equals(tag)) {
                return new VipBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for member_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MEMBERPRIVILEGEACTIVITY: {
              if("layout/member_privilege_activity_0".equals(tag)) {
                return new ActivityMemberMaterialBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for member_privilege_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MINEFRAGMENT: {
              if("layout/mine_fragment_0".equals(tag)) {
                return new MineFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_MOREVIDEOSACTIVITY: {
              if("layout/more_videos_activity_0".equals(tag)) {
                return new MaterialVideoBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for more_videos_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MOREVIDEOSRECYCLERITEM: {
              if("layout/more_videos_recycler_item_0".equals(tag)) {
                return new MoreVideoItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for more_videos_recycler_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MYORDERACTIVITY: {
              if("layout/my_order_activity_0".equals(tag)) {
                return new OrderListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for my_order_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_NOWATERMARKACTIVITY: {
              if("layout/no_watermark_activity_0".equals(tag)) {
                return new NoWatermarkActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for no_watermark_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_OPENSUCCESSACTIVITY: {
              if("layout/open_success_activity_0".equals(tag)) {
                return new OpenSuccessActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for open_success_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_ORDERRECYCLERITEM: {
              if("layout/order_recycler_item_0".equals(tag)) {
                return new OrderItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for order_recycler_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PAYMENTFINISHACTIVITY: {
              if("layout/payment_finish_activity_0".equals(tag)) {
                return new PaymentFinishActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for payment_finish_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_PROFILEMENUITEM: {
              if("layout/profile_menu_item_0".equals(tag)) {
                return new MenuItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for profile_menu_item is invalid. Received: " + tag);
            }
            case  LAYOUT_RECOMMENDAPKRECYCLERVIEW: {
              if("layout/recommend_apk_recycler_view_0".equals(tag)) {
                return new ApkItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for recommend_apk_recycler_view is invalid. Received: " + tag);
            }
            case  LAYOUT_SETTINGACTIVITY: {
              if("layout/setting_activity_0".equals(tag)) {
                return new SettingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_SETTINGRECYCLERVIEW: {
              if("layout/setting_recycler_view_0".equals(tag)) {
                return new TextBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for setting_recycler_view is invalid. Received: " + tag);
            }
            case  LAYOUT_TESTACTIVITY: {
              if("layout/test_activity_0".equals(tag)) {
                return new ActivityTestBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for test_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_TESTRECYCLERITEM: {
              if("layout/test_recycler_item_0".equals(tag)) {
                return new SquareItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for test_recycler_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIDEOACTIVITY: {
              if("layout/video_activity_0".equals(tag)) {
                return new VideoPlayerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for video_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_VIDEOEXTRACTIONACTIVITY: {
              if("layout/video_extraction_activity_0".equals(tag)) {
                return new VideoExtractionActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for video_extraction_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_VIDEORECYCLERITEM: {
              if("layout/video_recycler_item_0".equals(tag)) {
                return new VideoItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for video_recycler_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIDEORESOURCEFRAGMENT: {
              if("layout/video_resource_fragment_0".equals(tag)) {
                return new VideoResourceFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for video_resource_fragment is invalid. Received: " + tag);
            }
            // Last case of block 0, for local id 50. A case added here for an id above 50 would
            // never be reached, because such ids select block 1.
            case  LAYOUT_VIPPACKAGERECYCLERVIEW: {
              if("layout/vip_package_recycler_view_0".equals(tag)) {
                return new MemberPackageItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for vip_package_recycler_view is invalid. Received: " + tag);
            }
          }
        }
        // Reached only when no inner case matches a block-0 id. The break then leads to the null
        // return instead of into case 1.
        break;
        // Block 1 covers local ids 51 to 57. For example, LAYOUT_WELCOMEFRAGMENT gives (57 - 1) /
        // 50 = 1. Any id from 51 up to 100 would land in this block.
        case 1:{
          switch(localizedLayoutId) {
            // Same pattern as the first block: a matching tag constructs the binding, and any
            // other tag throws.
            case  LAYOUT_VIPPAYMENTDIALOG: {
              if("layout/vip_payment_dialog_0".equals(tag)) {
                return new VipPaymentDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for vip_payment_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VIPRECOMMENDDIALOG: {
              if("layout/vip_recommend_dialog_0".equals(tag)) {
                return new VipRecommendDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for vip_recommend_dialog is invalid. Received: " + tag);
            }
            // vip_retention_popup yields ConfirmDialogBindingImpl, so this class name does not
            // follow the layout name either.
            case  LAYOUT_VIPRETENTIONPOPUP: {
              if("layout/vip_retention_popup_0".equals(tag)) {
                return new ConfirmDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for vip_retention_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_VOICERECOGNITIONACTIVITY: {
              if("layout/voice_recognition_activity_0".equals(tag)) {
                return new VoiceRecognitionActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for voice_recognition_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_VOICERECOGNITIONFRAGMENT: {
              if("layout/voice_recognition_fragment_0".equals(tag)) {
                return new VoiceRecognitionFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for voice_recognition_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_WATERMARKFRAGMENT: {
              if("layout/watermark_fragment_0".equals(tag)) {
                return new WatermarkBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for watermark_fragment is invalid. Received: " + tag);
            }
            // Highest local id in use. A layout added after it as id 58 would also need its case
            // in this block.
            case  LAYOUT_WELCOMEFRAGMENT: {
              if("layout/welcome_fragment_0".equals(tag)) {
                return new DialogWelcomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for welcome_fragment is invalid. Received: " + tag);
            }
          }
        }
        // Same role as the first break: an id in this block with no inner case ends at the null
        // return.
        break;
      }
    }
    // Reached for any layout id missing from layoutIds, and for a mapped id with no inner case.
    return null;
  }

  /**
   * Works on an array of views. It returns null for a null or empty array, reads the tag only from
   * views[0], and throws RuntimeException when a mapped layout's first view has no tag. In every
   * other case it returns null, since no case here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in getDataBinder(): 0 means the layout is not mapped here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only mapped layouts demand a tag. For other ids the array is not read past this length
    // check, and the tags on views after the first are never read.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up a binding variable name by its numeric id in InnerBrLookup. For example, 5 gives
   * "item", while 16, or any id outside 0 to 15, gives null from SparseArray.get, and that null is
   * returned unchanged. The first call here also builds the InnerBrLookup table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps a root tag string to its R.layout id, returning 0 for a null tag or an unknown one. For
   * example, "layout/home_fragment_0" gives R.layout.home_fragment. In getDataBinder(), layoutIds
   * turns that into local id 10, whose case accepts the same tag. Every non-zero result here is
   * also a key of layoutIds.
   */
  @Override
  public int getLayoutId(String tag) {
    // Without this check the lookup would still give 0 for null, since no null key is stored. The
    // early return states that answer directly and also avoids building InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null. A missing tag gives 0, the same value
    // layoutIds returns for an unmapped layout, so both tables use 0 to mean "not one of ours".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a static nested class it is initialized on first access to sKeys, not when
   * DataBinderMapperImpl loads. So the table is built on the first convertBrIdToString() call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 16 matches the ids 0 to 15 put below. Each id must appear once, because a second
     * put for the same id replaces the earlier name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 holds "_all". Ids 1 to 15 follow the alphabetical order of their names, so, for
      // example, 12 maps to "position" and 15 to "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "apk");
      sKeys.put(2, "bean");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "course");
      sKeys.put(5, "item");
      sKeys.put(6, "listener");
      sKeys.put(7, "memberPackage");
      sKeys.put(8, "menu");
      sKeys.put(9, "moreVideo");
      sKeys.put(10, "order");
      sKeys.put(11, "pic");
      sKeys.put(12, "position");
      sKeys.put(13, "title");
      sKeys.put(14, "video");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Built on the first getLayoutId() call with a non-null tag, by the same nested-class
   * initialization as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per local layout id. Each key is the exact string that the matching case in
     * getDataBinder() compares against, so a tag changed in one place must be changed in the
     * other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", and each value is the same
      // R.layout id used as the key for that layout in layoutIds.
      sKeys.put("layout/about_activity_0", R.layout.about_activity);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/app_praise_popup_0", R.layout.app_praise_popup);
      sKeys.put("layout/buy_material_activity_0", R.layout.buy_material_activity);
      sKeys.put("layout/college_course_recycler_item_0", R.layout.college_course_recycler_item);
      sKeys.put("layout/college_courses_fragment_0", R.layout.college_courses_fragment);
      sKeys.put("layout/college_fragment_0", R.layout.college_fragment);
      sKeys.put("layout/custom_service_activity_0", R.layout.custom_service_activity);
      sKeys.put("layout/dubbing_tools_recycler_item_0", R.layout.dubbing_tools_recycler_item);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/html_activity_0", R.layout.html_activity);
      sKeys.put("layout/include_fragment_title_0", R.layout.include_fragment_title);
      sKeys.put("layout/include_material_extract_0", R.layout.include_material_extract);
      sKeys.put("layout/include_title_0", R.layout.include_title);
      sKeys.put("layout/link_paste_dialog_0", R.layout.link_paste_dialog);
      sKeys.put("layout/loading_dialog_0", R.layout.loading_dialog);
      sKeys.put("layout/logout_popup_0", R.layout.logout_popup);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/material_activity_0", R.layout.material_activity);
      sKeys.put("layout/material_catalogue_child_recycler_item_0", R.layout.material_catalogue_child_recycler_item);
      sKeys.put("layout/material_catalogue_recycler_item_0", R.layout.material_catalogue_recycler_item);
      sKeys.put("layout/material_detail_pic_recycler_item_0", R.layout.material_detail_pic_recycler_item);
      sKeys.put("layout/material_details_activity_0", R.layout.material_details_activity);
      sKeys.put("layout/material_fragment_0", R.layout.material_fragment);
      sKeys.put("layout/material_pic_recycler_item_0", R.layout.material_pic_recycler_item);
      sKeys.put("layout/material_recycler_item_0", R.layout.material_recycler_item);
      sKeys.put("layout/material_resource_fragment_0", R.layout.material_resource_fragment);
      sKeys.put("layout/material_type_fragment_0", R.layout.material_type_fragment);
      sKeys.put("layout/md5_modify_activity_0", R.layout.md5_modify_activity);
      sKeys.put("layout/member_activity_0", R.layout.member_activity);
      sKeys.put("layout/member_privilege_activity_0", R.layout.member_privilege_activity);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/more_videos_activity_0", R.layout.more_videos_activity);
      sKeys.put("layout/more_videos_recycler_item_0", R.layout.more_videos_recycler_item);
      sKeys.put("layout/my_order_activity_0", R.layout.my_order_activity);
      sKeys.put("layout/no_watermark_activity_0", R.layout.no_watermark_activity);
      sKeys.put("layout/open_success_activity_0", R.layout.open_success_activity);
      sKeys.put("layout/order_recycler_item_0", R.layout.order_recycler_item);
      sKeys.put("layout/payment_finish_activity_0", R.layout.payment_finish_activity);
      sKeys.put("layout/profile_menu_item_0", R.layout.profile_menu_item);
      sKeys.put("layout/recommend_apk_recycler_view_0", R.layout.recommend_apk_recycler_view);
      sKeys.put("layout/setting_activity_0", R.layout.setting_activity);
      sKeys.put("layout/setting_recycler_view_0", R.layout.setting_recycler_view);
      sKeys.put("layout/test_activity_0", R.layout.test_activity);
      sKeys.put("layout/test_recycler_item_0", R.layout.test_recycler_item);
      sKeys.put("layout/video_activity_0", R.layout.video_activity);
      sKeys.put("layout/video_extraction_activity_0", R.layout.video_extraction_activity);
      sKeys.put("layout/video_recycler_item_0", R.layout.video_recycler_item);
      sKeys.put("layout/video_resource_fragment_0", R.layout.video_resource_fragment);
      sKeys.put("layout/vip_package_recycler_view_0", R.layout.vip_package_recycler_view);
      sKeys.put("layout/vip_payment_dialog_0", R.layout.vip_payment_dialog);
      sKeys.put("layout/vip_recommend_dialog_0", R.layout.vip_recommend_dialog);
      sKeys.put("layout/vip_retention_popup_0", R.layout.vip_retention_popup);
      sKeys.put("layout/voice_recognition_activity_0", R.layout.voice_recognition_activity);
      sKeys.put("layout/voice_recognition_fragment_0", R.layout.voice_recognition_fragment);
      sKeys.put("layout/watermark_fragment_0", R.layout.watermark_fragment);
      // Final entry. With it the table holds the same 57 layouts as layoutIds, in the same order.
      sKeys.put("layout/welcome_fragment_0", R.layout.welcome_fragment);
    }
  }
}

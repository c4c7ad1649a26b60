/*
 * Turns the root view of an inflated layout into the binding class generated for that layout, and
 * maps between layout tags, layout resource ids and binding-variable names. A layout resource id
 * is first turned into a local number from 1 to 121 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder switches on that number, checks the root view's tag against the one tag string
 * that layout expects, and builds the matching BindingImpl from the given component and view.
 * getLayoutId works the other way, from a tag string back to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable id into its name through
 * InnerBrLookup. All tables are filled once in static initializers, and nothing in this class
 * changes them afterwards.
 */
package id.co.quasalix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.databinding.AppBarChangePasswordBindingImpl;
import id.co.quasalix.databinding.AppBarConciergeBuyingBindingImpl;
import id.co.quasalix.databinding.AppBarDialogBindingImpl;
import id.co.quasalix.databinding.AppBarFullscreenBindingImpl;
import id.co.quasalix.databinding.AppBarGojekAgreementBindingImpl;
import id.co.quasalix.databinding.AppBarLoginBindingImpl;
import id.co.quasalix.databinding.AppBarMainBindingImpl;
import id.co.quasalix.databinding.AppBarMainOldBindingImpl;
import id.co.quasalix.databinding.AppBarManageAccountBindingImpl;
import id.co.quasalix.databinding.AppBarMapsBindingImpl;
import id.co.quasalix.databinding.AppBarMokadoBindingImpl;
import id.co.quasalix.databinding.AppBarMyQuasalixBindingImpl;
import id.co.quasalix.databinding.AppBarPdpCollapsingBindingImpl;
import id.co.quasalix.databinding.AppBarPopupBindingImpl;
import id.co.quasalix.databinding.AppBarProductConfirmationSuccessCollapsingBindingImpl;
import id.co.quasalix.databinding.AppBarProductListBindingImpl;
import id.co.quasalix.databinding.AppBarProductUserBindingImpl;
import id.co.quasalix.databinding.AppBarQaOthersBindingImpl;
import id.co.quasalix.databinding.AppBarReplyQnaBindingImpl;
import id.co.quasalix.databinding.AppBarStoreCollapsingBindingImpl;
import id.co.quasalix.databinding.AppBarTokenRedeemCollapsingBindingImpl;
import id.co.quasalix.databinding.AppBarTokenRewardBindingImpl;
import id.co.quasalix.databinding.AppBarTopUpPoinBindingImpl;
import id.co.quasalix.databinding.AppBarWebviewBindingImpl;
import id.co.quasalix.databinding.DialogBillboardListBindingImpl;
import id.co.quasalix.databinding.DialogBuyViewBindingImpl;
import id.co.quasalix.databinding.DialogChangenoSendsmsBindingImpl;
import id.co.quasalix.databinding.DialogFdsBindingImpl;
import id.co.quasalix.databinding.DialogFullScreenListBindingImpl;
import id.co.quasalix.databinding.DialogInstantPaymentOtpBindingImpl;
import id.co.quasalix.databinding.DialogInstantPaymentSuccessBindingImpl;
import id.co.quasalix.databinding.DialogListBindingImpl;
import id.co.quasalix.databinding.DialogMyFilterQnaBindingImpl;
import id.co.quasalix.databinding.DialogProductDetailReportBindingImpl;
import id.co.quasalix.databinding.DialogProductListFilterBindingImpl;
import id.co.quasalix.databinding.DialogProvinceBindingImpl;
import id.co.quasalix.databinding.DialogRegistrationSendsmsBindingImpl;
import id.co.quasalix.databinding.DialogReviewMemberReportBindingImpl;
import id.co.quasalix.databinding.DialogReviewQaBindingImpl;
import id.co.quasalix.databinding.DialogSellerLocationMokadoBindingImpl;
import id.co.quasalix.databinding.DialogTokenInfoBindingImpl;
import id.co.quasalix.databinding.FragmentAccountInfoBindingImpl;
import id.co.quasalix.databinding.FragmentAddressBindingImpl;
import id.co.quasalix.databinding.FragmentAquaBindingImpl;
import id.co.quasalix.databinding.FragmentCategoryBindingImpl;
import id.co.quasalix.databinding.FragmentDailyDealsBindingImpl;
import id.co.quasalix.databinding.FragmentDealsNativeBindingImpl;
import id.co.quasalix.databinding.FragmentFavsellerBindingImpl;
import id.co.quasalix.databinding.FragmentHomeBindingImpl;
import id.co.quasalix.databinding.FragmentInboxBindingImpl;
import id.co.quasalix.databinding.FragmentLoginBindingImpl;
import id.co.quasalix.databinding.FragmentMokadoAboutBindingImpl;
import id.co.quasalix.databinding.FragmentMokadoBeMemberBindingImpl;
import id.co.quasalix.databinding.FragmentMokadoOrderBindingImpl;
import id.co.quasalix.databinding.FragmentMokadoReturnBindingImpl;
import id.co.quasalix.databinding.FragmentMyQuasalixOrderBindingImpl;
import id.co.quasalix.databinding.FragmentMyQuasalixQaBindingImpl;
import id.co.quasalix.databinding.FragmentMyviewsBindingImpl;
import id.co.quasalix.databinding.FragmentNotificationOrderBindingImpl;
import id.co.quasalix.databinding.FragmentPlnBindingImpl;
import id.co.quasalix.databinding.FragmentPromoBindingImpl;
import id.co.quasalix.databinding.FragmentPulseBindingImpl;
import id.co.quasalix.databinding.FragmentPulsePagerBindingImpl;
import id.co.quasalix.databinding.FragmentPulseWidgetPagerBindingImpl;
import id.co.quasalix.databinding.FragmentRegistrationBuyerBindingImpl;
import id.co.quasalix.databinding.FragmentRegistrationSellerBindingImpl;
import id.co.quasalix.databinding.FragmentShockingDealsBindingImpl;
import id.co.quasalix.databinding.FragmentTagihanBindingImpl;
import id.co.quasalix.databinding.FragmentTop100BindingImpl;
import id.co.quasalix.databinding.FragmentVoucherBindingImpl;
import id.co.quasalix.databinding.FragmentVoucherGameBindingImpl;
import id.co.quasalix.databinding.FragmentWalkhtroughWelcomeBindingImpl;
import id.co.quasalix.databinding.FragmentWalkthroughFeature1BindingImpl;
import id.co.quasalix.databinding.FragmentWalkthroughFeature2BindingImpl;
import id.co.quasalix.databinding.FragmentWalkthroughShoppingBindingImpl;
import id.co.quasalix.databinding.FragmentWebBindingImpl;
import id.co.quasalix.databinding.FragmentWidgetAquaBindingImpl;
import id.co.quasalix.databinding.FragmentWidgetPlnBindingImpl;
import id.co.quasalix.databinding.FragmentWidgetPulseBindingImpl;
import id.co.quasalix.databinding.FragmentWidgetTagihanBindingImpl;
import id.co.quasalix.databinding.FragmentWidgetVoucherGameBindingImpl;
import id.co.quasalix.databinding.FragmentWishlistBindingImpl;
import id.co.quasalix.databinding.ViewAddProductCombinedlvBindingImpl;
import id.co.quasalix.databinding.ViewBadgeIconBindingImpl;
import id.co.quasalix.databinding.ViewBenefitTabBindingImpl;
import id.co.quasalix.databinding.ViewBrandRecyclerContentHeaderBindingImpl;
import id.co.quasalix.databinding.ViewComboPopUpBindingImpl;
import id.co.quasalix.databinding.ViewDailyRecyclerContentHeaderBindingImpl;
import id.co.quasalix.databinding.ViewDialogTitleBindingImpl;
import id.co.quasalix.databinding.ViewEfairBestPromoBindingImpl;
import id.co.quasalix.databinding.ViewEfairContentHeaderBindingImpl;
import id.co.quasalix.databinding.ViewFavSellerProductItemBindingImpl;
import id.co.quasalix.databinding.ViewHomeBannerPagerBindingImpl;
import id.co.quasalix.databinding.ViewHomeDealsProductItemBindingImpl;
import id.co.quasalix.databinding.ViewHomeProductListTitleBindingImpl;
import id.co.quasalix.databinding.ViewHomeProductSectionBindingImpl;
import id.co.quasalix.databinding.ViewMokadoContentHeaderBindingImpl;
import id.co.quasalix.databinding.ViewMokadoDealsRecyclerContentHeaderBindingImpl;
import id.co.quasalix.databinding.ViewMokadoFaqTabBindingImpl;
import id.co.quasalix.databinding.ViewMokadoItemBindingImpl;
import id.co.quasalix.databinding.ViewMokadoProductListTitleBindingImpl;
import id.co.quasalix.databinding.ViewNotificationTabBindingImpl;
import id.co.quasalix.databinding.ViewPoinTabBindingImpl;
import id.co.quasalix.databinding.ViewProductCategoryHeaderBindingImpl;
import id.co.quasalix.databinding.ViewProductCategoryTop100BindingImpl;
import id.co.quasalix.databinding.ViewProductCategoryTop100TitleBindingImpl;
import id.co.quasalix.databinding.ViewProductDetailPageAdditionalInfoBindingImpl;
import id.co.quasalix.databinding.ViewProductImagePagerBindingImpl;
import id.co.quasalix.databinding.ViewProductItemBindingImpl;
import id.co.quasalix.databinding.ViewProductItemHomeBindingImpl;
import id.co.quasalix.databinding.ViewProductRecentBindingImpl;
import id.co.quasalix.databinding.ViewProductSearchHeaderBindingImpl;
import id.co.quasalix.databinding.ViewPromoPagerBindingImpl;
import id.co.quasalix.databinding.ViewPromoProductShockingDealsBindingImpl;
import id.co.quasalix.databinding.ViewPulseTabBindingImpl;
import id.co.quasalix.databinding.ViewPulseWidgetTabBindingImpl;
import id.co.quasalix.databinding.ViewSellerProductItemBindingImpl;
import id.co.quasalix.databinding.ViewShockingRecyclerContentHeaderBindingImpl;
import id.co.quasalix.databinding.ViewStoreTabBindingImpl;
import id.co.quasalix.databinding.ViewToolbarPdpCollapsingBindingImpl;
import id.co.quasalix.databinding.ViewWeeklyPromoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding library's DataBinderMapper queries only for the layouts and variable
 * ids listed in its own tables. Anything else gets null from both getDataBinder overloads, 0 from
 * getLayoutId and null from convertBrIdToString. collectDependencies returns one more mapper
 * beside this one.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout numbers run without gaps from 1 to 121, one per case in getDataBinder. 0 is
   * never used, because SparseIntArray.get returns 0 for an absent key and getDataBinder treats
   * only values above 0 as layouts it owns.
   */
  private static final int LAYOUT_APPBARCHANGEPASSWORD = 1;

  private static final int LAYOUT_APPBARCONCIERGEBUYING = 2;

  private static final int LAYOUT_APPBARDIALOG = 3;

  /**
   * The case for this number accepts only a tag with the layout-v21 folder prefix, not the plain
   * layout prefix most numbers use.
   */
  private static final int LAYOUT_APPBARFULLSCREEN = 4;

  private static final int LAYOUT_APPBARGOJEKAGREEMENT = 5;

  private static final int LAYOUT_APPBARLOGIN = 6;

  /**
   * Like LAYOUT_APPBARFULLSCREEN, this number's case matches a layout-v21 tag.
   * LAYOUT_APPBARMAINOLD, the next number, expects a plain layout tag.
   */
  private static final int LAYOUT_APPBARMAIN = 7;

  private static final int LAYOUT_APPBARMAINOLD = 8;

  private static final int LAYOUT_APPBARMANAGEACCOUNT = 9;

  private static final int LAYOUT_APPBARMAPS = 10;

  private static final int LAYOUT_APPBARMOKADO = 11;

  private static final int LAYOUT_APPBARMYELEVENIA = 12;

  private static final int LAYOUT_APPBARPDPCOLLAPSING = 13;

  private static final int LAYOUT_APPBARPOPUP = 14;

  private static final int LAYOUT_APPBARPRODUCTCONFIRMATIONSUCCESSCOLLAPSING = 15;

  private static final int LAYOUT_APPBARPRODUCTLIST = 16;

  private static final int LAYOUT_APPBARPRODUCTUSER = 17;

  private static final int LAYOUT_APPBARQAOTHERS = 18;

  private static final int LAYOUT_APPBARREPLYQNA = 19;

  private static final int LAYOUT_APPBARSTORECOLLAPSING = 20;

  private static final int LAYOUT_APPBARTOKENREDEEMCOLLAPSING = 21;

  private static final int LAYOUT_APPBARTOKENREWARD = 22;

  private static final int LAYOUT_APPBARTOPUPPOIN = 23;

  private static final int LAYOUT_APPBARWEBVIEW = 24;

  /**
   * Numbers 25 to 41 cover the dialog layouts. The same numbering continues unbroken into the
   * fragment and view layouts, so inserting a layout means renumbering every constant after it and
   * its case.
   */
  private static final int LAYOUT_DIALOGBILLBOARDLIST = 25;

  private static final int LAYOUT_DIALOGBUYVIEW = 26;

  private static final int LAYOUT_DIALOGCHANGENOSENDSMS = 27;

  private static final int LAYOUT_DIALOGFDS = 28;

  private static final int LAYOUT_DIALOGFULLSCREENLIST = 29;

  private static final int LAYOUT_DIALOGINSTANTPAYMENTOTP = 30;

  private static final int LAYOUT_DIALOGINSTANTPAYMENTSUCCESS = 31;

  private static final int LAYOUT_DIALOGLIST = 32;

  private static final int LAYOUT_DIALOGMYFILTERQNA = 33;

  private static final int LAYOUT_DIALOGPRODUCTDETAILREPORT = 34;

  private static final int LAYOUT_DIALOGPRODUCTLISTFILTER = 35;

  private static final int LAYOUT_DIALOGPROVINCE = 36;

  private static final int LAYOUT_DIALOGREGISTRATIONSENDSMS = 37;

  private static final int LAYOUT_DIALOGREVIEWMEMBERREPORT = 38;

  private static final int LAYOUT_DIALOGREVIEWQA = 39;

  private static final int LAYOUT_DIALOGSELLERLOCATIONMOKADO = 40;

  private static final int LAYOUT_DIALOGTOKENINFO = 41;

  /**
   * Numbers 42 to 82 cover the fragment layouts. Each has its own case, tag string and binding
   * class.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTINFO = 42;

  private static final int LAYOUT_FRAGMENTADDRESS = 43;

  private static final int LAYOUT_FRAGMENTAQUA = 44;

  private static final int LAYOUT_FRAGMENTCATEGORY = 45;

  private static final int LAYOUT_FRAGMENTDAILYDEALS = 46;

  private static final int LAYOUT_FRAGMENTDEALSNATIVE = 47;

  private static final int LAYOUT_FRAGMENTFAVSELLER = 48;

  private static final int LAYOUT_FRAGMENTHOME = 49;

  private static final int LAYOUT_FRAGMENTINBOX = 50;

  private static final int LAYOUT_FRAGMENTLOGIN = 51;

  private static final int LAYOUT_FRAGMENTMOKADOABOUT = 52;

  private static final int LAYOUT_FRAGMENTMOKADOBEMEMBER = 53;

  private static final int LAYOUT_FRAGMENTMOKADOORDER = 54;

  private static final int LAYOUT_FRAGMENTMOKADORETURN = 55;

  private static final int LAYOUT_FRAGMENTMYELEVENIAORDER = 56;

  private static final int LAYOUT_FRAGMENTMYELEVENIAQA = 57;

  private static final int LAYOUT_FRAGMENTMYVIEWS = 58;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONORDER = 59;

  private static final int LAYOUT_FRAGMENTPLN = 60;

  private static final int LAYOUT_FRAGMENTPROMO = 61;

  private static final int LAYOUT_FRAGMENTPULSE = 62;

  private static final int LAYOUT_FRAGMENTPULSEPAGER = 63;

  private static final int LAYOUT_FRAGMENTPULSEWIDGETPAGER = 64;

  private static final int LAYOUT_FRAGMENTREGISTRATIONBUYER = 65;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSELLER = 66;

  private static final int LAYOUT_FRAGMENTSHOCKINGDEALS = 67;

  private static final int LAYOUT_FRAGMENTTAGIHAN = 68;

  private static final int LAYOUT_FRAGMENTTOP100 = 69;

  private static final int LAYOUT_FRAGMENTVOUCHER = 70;

  private static final int LAYOUT_FRAGMENTVOUCHERGAME = 71;

  private static final int LAYOUT_FRAGMENTWALKHTROUGHWELCOME = 72;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHFEATURE1 = 73;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHFEATURE2 = 74;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHSHOPPING = 75;

  private static final int LAYOUT_FRAGMENTWEB = 76;

  private static final int LAYOUT_FRAGMENTWIDGETAQUA = 77;

  private static final int LAYOUT_FRAGMENTWIDGETPLN = 78;

  private static final int LAYOUT_FRAGMENTWIDGETPULSE = 79;

  private static final int LAYOUT_FRAGMENTWIDGETTAGIHAN = 80;

  private static final int LAYOUT_FRAGMENTWIDGETVOUCHERGAME = 81;

  private static final int LAYOUT_FRAGMENTWISHLIST = 82;

  /**
   * Numbers 83 to 121 cover the view layouts, which carry the only local number two resource ids
   * share (110, below).
   */
  private static final int LAYOUT_VIEWADDPRODUCTCOMBINEDLV = 83;

  private static final int LAYOUT_VIEWBADGEICON = 84;

  private static final int LAYOUT_VIEWBENEFITTAB = 85;

  private static final int LAYOUT_VIEWBRANDRECYCLERCONTENTHEADER = 86;

  private static final int LAYOUT_VIEWCOMBOPOPUP = 87;

  private static final int LAYOUT_VIEWDAILYRECYCLERCONTENTHEADER = 88;

  private static final int LAYOUT_VIEWDIALOGTITLE = 89;

  private static final int LAYOUT_VIEWEFAIRBESTPROMO = 90;

  private static final int LAYOUT_VIEWEFAIRCONTENTHEADER = 91;

  private static final int LAYOUT_VIEWFAVSELLERPRODUCTITEM = 92;

  private static final int LAYOUT_VIEWHOMEBANNERPAGER = 93;

  private static final int LAYOUT_VIEWHOMEDEALSPRODUCTITEM = 94;

  private static final int LAYOUT_VIEWHOMEPRODUCTLISTTITLE = 95;

  private static final int LAYOUT_VIEWHOMEPRODUCTSECTION = 96;

  private static final int LAYOUT_VIEWMOKADOCONTENTHEADER = 97;

  private static final int LAYOUT_VIEWMOKADODEALSRECYCLERCONTENTHEADER = 98;

  private static final int LAYOUT_VIEWMOKADOFAQTAB = 99;

  private static final int LAYOUT_VIEWMOKADOITEM = 100;

  private static final int LAYOUT_VIEWMOKADOPRODUCTLISTTITLE = 101;

  private static final int LAYOUT_VIEWNOTIFICATIONTAB = 102;

  private static final int LAYOUT_VIEWPOINTAB = 103;

  private static final int LAYOUT_VIEWPRODUCTCATEGORYHEADER = 104;

  private static final int LAYOUT_VIEWPRODUCTCATEGORYTOP100 = 105;

  private static final int LAYOUT_VIEWPRODUCTCATEGORYTOP100TITLE = 106;

  private static final int LAYOUT_VIEWPRODUCTDETAILPAGEADDITIONALINFO = 107;

  private static final int LAYOUT_VIEWPRODUCTIMAGEPAGER = 108;

  /**
   * Distinct from LAYOUT_VIEWPRODUCTITEMHOME (110). The two cases expect different tags and build
   * different binding classes, so a root from one layout cannot be bound under the other's id.
   */
  private static final int LAYOUT_VIEWPRODUCTITEM = 109;

  /**
   * The static block maps both view_product_item_home and view_recent_order_product_item to this
   * value. It is the only local number reached from more than one resource id.
   */
  private static final int LAYOUT_VIEWPRODUCTITEMHOME = 110;

  private static final int LAYOUT_VIEWPRODUCTRECENT = 111;

  private static final int LAYOUT_VIEWPRODUCTSEARCHHEADER = 112;

  private static final int LAYOUT_VIEWPROMOPAGER = 113;

  private static final int LAYOUT_VIEWPROMOPRODUCTSHOCKINGDEALS = 114;

  private static final int LAYOUT_VIEWPULSETAB = 115;

  private static final int LAYOUT_VIEWPULSEWIDGETTAB = 116;

  private static final int LAYOUT_VIEWSELLERPRODUCTITEM = 117;

  private static final int LAYOUT_VIEWSHOCKINGRECYCLERCONTENTHEADER = 118;

  private static final int LAYOUT_VIEWSTORETAB = 119;

  private static final int LAYOUT_VIEWTOOLBARPDPCOLLAPSING = 120;

  /**
   * The highest local number, 121. It matches the capacity given to InnerLayoutIdLookup, which has
   * one tag key per local number.
   */
  private static final int LAYOUT_VIEWWEEKLYPROMO = 121;

  /**
   * Keyed by R.layout resource id, valued by local number. It holds 122 entries for 121 local
   * numbers because two layouts share LAYOUT_VIEWPRODUCTITEMHOME. Both getDataBinder overloads
   * read it, and the static block below is its only writer.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // Each put pairs a generated R.layout id with its local number. A layout missing from this
    // block makes getDataBinder return null for it even though a case exists. A key added here
    // whose number has no case passes the tag check, falls through the switch and also returns
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_change_password, LAYOUT_APPBARCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_concierge_buying, LAYOUT_APPBARCONCIERGEBUYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_dialog, LAYOUT_APPBARDIALOG);
    // The resource id alone does not say which folder variant was inflated. The folder variant is
    // told apart later by the root tag, which for this layout must be the layout-v21 string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_fullscreen, LAYOUT_APPBARFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_gojek_agreement, LAYOUT_APPBARGOJEKAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_login, LAYOUT_APPBARLOGIN);
    // Same situation as app_bar_fullscreen: one resource id here, a layout-v21 tag required in the
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main_old, LAYOUT_APPBARMAINOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_manage_account, LAYOUT_APPBARMANAGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_maps, LAYOUT_APPBARMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_mokado, LAYOUT_APPBARMOKADO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_my_quasalix, LAYOUT_APPBARMYELEVENIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_pdp_collapsing, LAYOUT_APPBARPDPCOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_popup, LAYOUT_APPBARPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_product_confirmation_success_collapsing, LAYOUT_APPBARPRODUCTCONFIRMATIONSUCCESSCOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_product_list, LAYOUT_APPBARPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_product_user, LAYOUT_APPBARPRODUCTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_qa_others, LAYOUT_APPBARQAOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_reply_qna, LAYOUT_APPBARREPLYQNA);
    // The third and last layout whose case requires a layout-v21 tag. The other 118 local numbers
    // expect plain layout tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_store_collapsing, LAYOUT_APPBARSTORECOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_token_redeem_collapsing, LAYOUT_APPBARTOKENREDEEMCOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_token_reward, LAYOUT_APPBARTOKENREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_top_up_poin, LAYOUT_APPBARTOPUPPOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_webview, LAYOUT_APPBARWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_billboard_list, LAYOUT_DIALOGBILLBOARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_view, LAYOUT_DIALOGBUYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_changeno_sendsms, LAYOUT_DIALOGCHANGENOSENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fds, LAYOUT_DIALOGFDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_full_screen_list, LAYOUT_DIALOGFULLSCREENLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_instant_payment_otp, LAYOUT_DIALOGINSTANTPAYMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_instant_payment_success, LAYOUT_DIALOGINSTANTPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list, LAYOUT_DIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_filter_qna, LAYOUT_DIALOGMYFILTERQNA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_detail_report, LAYOUT_DIALOGPRODUCTDETAILREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_list_filter, LAYOUT_DIALOGPRODUCTLISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_province, LAYOUT_DIALOGPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_registration_sendsms, LAYOUT_DIALOGREGISTRATIONSENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_review_member_report, LAYOUT_DIALOGREVIEWMEMBERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_review_qa, LAYOUT_DIALOGREVIEWQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seller_location_mokado, LAYOUT_DIALOGSELLERLOCATIONMOKADO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_token_info, LAYOUT_DIALOGTOKENINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_info, LAYOUT_FRAGMENTACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aqua, LAYOUT_FRAGMENTAQUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_deals, LAYOUT_FRAGMENTDAILYDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deals_native, LAYOUT_FRAGMENTDEALSNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favseller, LAYOUT_FRAGMENTFAVSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mokado_about, LAYOUT_FRAGMENTMOKADOABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mokado_be_member, LAYOUT_FRAGMENTMOKADOBEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mokado_order, LAYOUT_FRAGMENTMOKADOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mokado_return, LAYOUT_FRAGMENTMOKADORETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_quasalix_order, LAYOUT_FRAGMENTMYELEVENIAORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_quasalix_qa, LAYOUT_FRAGMENTMYELEVENIAQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myviews, LAYOUT_FRAGMENTMYVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_order, LAYOUT_FRAGMENTNOTIFICATIONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pln, LAYOUT_FRAGMENTPLN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo, LAYOUT_FRAGMENTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pulse, LAYOUT_FRAGMENTPULSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pulse_pager, LAYOUT_FRAGMENTPULSEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pulse_widget_pager, LAYOUT_FRAGMENTPULSEWIDGETPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_buyer, LAYOUT_FRAGMENTREGISTRATIONBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_seller, LAYOUT_FRAGMENTREGISTRATIONSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shocking_deals, LAYOUT_FRAGMENTSHOCKINGDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tagihan, LAYOUT_FRAGMENTTAGIHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top100, LAYOUT_FRAGMENTTOP100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher, LAYOUT_FRAGMENTVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_game, LAYOUT_FRAGMENTVOUCHERGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkhtrough_welcome, LAYOUT_FRAGMENTWALKHTROUGHWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough_feature1, LAYOUT_FRAGMENTWALKTHROUGHFEATURE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough_feature2, LAYOUT_FRAGMENTWALKTHROUGHFEATURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough_shopping, LAYOUT_FRAGMENTWALKTHROUGHSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_aqua, LAYOUT_FRAGMENTWIDGETAQUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_pln, LAYOUT_FRAGMENTWIDGETPLN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_pulse, LAYOUT_FRAGMENTWIDGETPULSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_tagihan, LAYOUT_FRAGMENTWIDGETTAGIHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_voucher_game, LAYOUT_FRAGMENTWIDGETVOUCHERGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wishlist, LAYOUT_FRAGMENTWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_product_combinedlv, LAYOUT_VIEWADDPRODUCTCOMBINEDLV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_icon, LAYOUT_VIEWBADGEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_benefit_tab, LAYOUT_VIEWBENEFITTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brand_recycler_content_header, LAYOUT_VIEWBRANDRECYCLERCONTENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_combo_pop_up, LAYOUT_VIEWCOMBOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_daily_recycler_content_header, LAYOUT_VIEWDAILYRECYCLERCONTENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_title, LAYOUT_VIEWDIALOGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_efair_best_promo, LAYOUT_VIEWEFAIRBESTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_efair_content_header, LAYOUT_VIEWEFAIRCONTENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fav_seller_product_item, LAYOUT_VIEWFAVSELLERPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_banner_pager, LAYOUT_VIEWHOMEBANNERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_deals_product_item, LAYOUT_VIEWHOMEDEALSPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_product_list_title, LAYOUT_VIEWHOMEPRODUCTLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_product_section, LAYOUT_VIEWHOMEPRODUCTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mokado_content_header, LAYOUT_VIEWMOKADOCONTENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mokado_deals_recycler_content_header, LAYOUT_VIEWMOKADODEALSRECYCLERCONTENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mokado_faq_tab, LAYOUT_VIEWMOKADOFAQTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mokado_item, LAYOUT_VIEWMOKADOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mokado_product_list_title, LAYOUT_VIEWMOKADOPRODUCTLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notification_tab, LAYOUT_VIEWNOTIFICATIONTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_poin_tab, LAYOUT_VIEWPOINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_category_header, LAYOUT_VIEWPRODUCTCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_category_top100, LAYOUT_VIEWPRODUCTCATEGORYTOP100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_category_top100_title, LAYOUT_VIEWPRODUCTCATEGORYTOP100TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_page_additional_info, LAYOUT_VIEWPRODUCTDETAILPAGEADDITIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_image_pager, LAYOUT_VIEWPRODUCTIMAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_item, LAYOUT_VIEWPRODUCTITEM);
    // This line and the recent-order line below both store 110. getDataBinder therefore resolves
    // either resource id to the same case, builds the same binding class, and requires the same
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_item_home, LAYOUT_VIEWPRODUCTITEMHOME);
    // The recent-order item holds the home item's bound views (plus its menu button) under the
    // home item's root tag, so it takes the same binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recent_order_product_item, LAYOUT_VIEWPRODUCTITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_recent, LAYOUT_VIEWPRODUCTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_search_header, LAYOUT_VIEWPRODUCTSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_promo_pager, LAYOUT_VIEWPROMOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_promo_product_shocking_deals, LAYOUT_VIEWPROMOPRODUCTSHOCKINGDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pulse_tab, LAYOUT_VIEWPULSETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pulse_widget_tab, LAYOUT_VIEWPULSEWIDGETTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seller_product_item, LAYOUT_VIEWSELLERPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shocking_recycler_content_header, LAYOUT_VIEWSHOCKINGRECYCLERCONTENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_tab, LAYOUT_VIEWSTORETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_pdp_collapsing, LAYOUT_VIEWTOOLBARPDPCOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_weekly_promo, LAYOUT_VIEWWEEKLYPROMO);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. Unknown ids return null
   * without reading the view at all. A known id with a null tag throws RuntimeException. A known
   * id with any other wrong tag throws IllegalArgumentException naming the layout and the tag
   * received. Example: R.layout.fragment_home looks up 49, and a root tagged
   * "layout/fragment_home_0" yields a FragmentHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any id the static block did not put. The constants were
    // kept above 0 so this default can mean "not ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. For a 0 the method skips the tag read entirely
    // and falls to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be ours. A view passed with a foreign layout
      // id is never touched here, even if that view is null.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any case. It fails here with a
      // RuntimeException, before the switch, for every local number alike.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal with the tag as argument. A tag that is not a
      // String simply fails the match and reaches that case's IllegalArgumentException instead of
      // causing a ClassCastException.
      switch(localizedLayoutId) {
        // Example: R.layout.app_bar_change_password maps to 1 and lands here. The tag must equal
        // "layout/app_bar_change_password_0" exactly. A tag that differs only in folder prefix
        // still throws.
        case  LAYOUT_APPBARCHANGEPASSWORD: {
          if ("layout/app_bar_change_password_0".equals(tag)) {
            return new AppBarChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARCONCIERGEBUYING: {
          if ("layout/app_bar_concierge_buying_0".equals(tag)) {
            return new AppBarConciergeBuyingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_concierge_buying is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARDIALOG: {
          if ("layout/app_bar_dialog_0".equals(tag)) {
            return new AppBarDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_dialog is invalid. Received: " + tag);
        }
        // Unlike most cases, this one accepts only the layout-v21 tag. A root tagged
        // "layout/app_bar_fullscreen_0" throws here, and getLayoutId likewise knows only the
        // layout-v21 string for this layout.
        case  LAYOUT_APPBARFULLSCREEN: {
          if ("layout-v21/app_bar_fullscreen_0".equals(tag)) {
            return new AppBarFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARGOJEKAGREEMENT: {
          if ("layout/app_bar_gojek_agreement_0".equals(tag)) {
            return new AppBarGojekAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_gojek_agreement is invalid. Received: " + tag);
        }
        // Trace: R.layout.app_bar_login gives 6. A root tagged "layout/app_bar_login_0" builds
        // AppBarLoginBindingImpl. A root tagged for any other layout throws with a message naming
        // app_bar_login and echoing that other tag.
        case  LAYOUT_APPBARLOGIN: {
          if ("layout/app_bar_login_0".equals(tag)) {
            return new AppBarLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_login is invalid. Received: " + tag);
        }
        // The second layout-v21 case. A root whose tag uses the plain layout prefix for
        // app_bar_main is rejected here with IllegalArgumentException.
        case  LAYOUT_APPBARMAIN: {
          if ("layout-v21/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        // Although the name extends app_bar_main, this case expects a plain layout tag and builds
        // its own class. The v21 rule of the previous case does not carry over.
        case  LAYOUT_APPBARMAINOLD: {
          if ("layout/app_bar_main_old_0".equals(tag)) {
            return new AppBarMainOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main_old is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMANAGEACCOUNT: {
          if ("layout/app_bar_manage_account_0".equals(tag)) {
            return new AppBarManageAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_manage_account is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAPS: {
          if ("layout/app_bar_maps_0".equals(tag)) {
            return new AppBarMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMOKADO: {
          if ("layout/app_bar_mokado_0".equals(tag)) {
            return new AppBarMokadoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_mokado is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMYELEVENIA: {
          if ("layout/app_bar_my_quasalix_0".equals(tag)) {
            return new AppBarMyQuasalixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_my_quasalix is invalid. Received: " + tag);
        }
        // Trace: R.layout.app_bar_pdp_collapsing gives 13. This binding is separate from the
        // view_toolbar_pdp_collapsing one at 120, and each needs its own tag.
        case  LAYOUT_APPBARPDPCOLLAPSING: {
          if ("layout/app_bar_pdp_collapsing_0".equals(tag)) {
            return new AppBarPdpCollapsingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_pdp_collapsing is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARPOPUP: {
          if ("layout/app_bar_popup_0".equals(tag)) {
            return new AppBarPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_popup is invalid. Received: " + tag);
        }
        // The longest tag in the table. equals compares the whole string, so a root tagged with
        // any prefix or truncation of it throws.
        case  LAYOUT_APPBARPRODUCTCONFIRMATIONSUCCESSCOLLAPSING: {
          if ("layout/app_bar_product_confirmation_success_collapsing_0".equals(tag)) {
            return new AppBarProductConfirmationSuccessCollapsingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_product_confirmation_success_collapsing is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARPRODUCTLIST: {
          if ("layout/app_bar_product_list_0".equals(tag)) {
            return new AppBarProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARPRODUCTUSER: {
          if ("layout/app_bar_product_user_0".equals(tag)) {
            return new AppBarProductUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_product_user is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARQAOTHERS: {
          if ("layout/app_bar_qa_others_0".equals(tag)) {
            return new AppBarQaOthersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_qa_others is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARREPLYQNA: {
          if ("layout/app_bar_reply_qna_0".equals(tag)) {
            return new AppBarReplyQnaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_reply_qna is invalid. Received: " + tag);
        }
        // The third layout-v21 case. InnerLayoutIdLookup holds the same v21 key, so getLayoutId
        // and this case agree on it.
        case  LAYOUT_APPBARSTORECOLLAPSING: {
          if ("layout-v21/app_bar_store_collapsing_0".equals(tag)) {
            return new AppBarStoreCollapsingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_store_collapsing is invalid. Received: " + tag);
        }
        // Trace: R.layout.app_bar_token_redeem_collapsing gives 21. The tag must carry the full
        // layout name; "layout/app_bar_token_reward_0", the next layout's tag, throws here.
        case  LAYOUT_APPBARTOKENREDEEMCOLLAPSING: {
          if ("layout/app_bar_token_redeem_collapsing_0".equals(tag)) {
            return new AppBarTokenRedeemCollapsingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_token_redeem_collapsing is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARTOKENREWARD: {
          if ("layout/app_bar_token_reward_0".equals(tag)) {
            return new AppBarTokenRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_token_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARTOPUPPOIN: {
          if ("layout/app_bar_top_up_poin_0".equals(tag)) {
            return new AppBarTopUpPoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_top_up_poin is invalid. Received: " + tag);
        }
        // Last of the app bar cases (24). Numbering continues straight into the dialog cases at
        // 25.
        case  LAYOUT_APPBARWEBVIEW: {
          if ("layout/app_bar_webview_0".equals(tag)) {
            return new AppBarWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_webview is invalid. Received: " + tag);
        }
        // First dialog case, 25. Like every case, it constructs a new binding on each call and
        // does not reuse one for the same view.
        case  LAYOUT_DIALOGBILLBOARDLIST: {
          if ("layout/dialog_billboard_list_0".equals(tag)) {
            return new DialogBillboardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_billboard_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYVIEW: {
          if ("layout/dialog_buy_view_0".equals(tag)) {
            return new DialogBuyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGENOSENDSMS: {
          if ("layout/dialog_changeno_sendsms_0".equals(tag)) {
            return new DialogChangenoSendsmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_changeno_sendsms is invalid. Received: " + tag);
        }
        // Trace: R.layout.dialog_fds gives 28. A matching root tag builds DialogFdsBindingImpl; a
        // null tag would already have thrown before the switch.
        case  LAYOUT_DIALOGFDS: {
          if ("layout/dialog_fds_0".equals(tag)) {
            return new DialogFdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fds is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFULLSCREENLIST: {
          if ("layout/dialog_full_screen_list_0".equals(tag)) {
            return new DialogFullScreenListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_full_screen_list is invalid. Received: " + tag);
        }
        // Trace: R.layout.dialog_instant_payment_otp gives 30. The success dialog at 31 has a tag
        // that differs only in its last word, and equals keeps the two apart.
        case  LAYOUT_DIALOGINSTANTPAYMENTOTP: {
          if ("layout/dialog_instant_payment_otp_0".equals(tag)) {
            return new DialogInstantPaymentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_instant_payment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINSTANTPAYMENTSUCCESS: {
          if ("layout/dialog_instant_payment_success_0".equals(tag)) {
            return new DialogInstantPaymentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_instant_payment_success is invalid. Received: " + tag);
        }
        // Trace: R.layout.dialog_list gives 32. "layout/dialog_full_screen_list_0" ends with the
        // same words but is a different string, so it fails here.
        case  LAYOUT_DIALOGLIST: {
          if ("layout/dialog_list_0".equals(tag)) {
            return new DialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYFILTERQNA: {
          if ("layout/dialog_my_filter_qna_0".equals(tag)) {
            return new DialogMyFilterQnaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_filter_qna is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTDETAILREPORT: {
          if ("layout/dialog_product_detail_report_0".equals(tag)) {
            return new DialogProductDetailReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_detail_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTLISTFILTER: {
          if ("layout/dialog_product_list_filter_0".equals(tag)) {
            return new DialogProductListFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_list_filter is invalid. Received: " + tag);
        }
        // Trace: R.layout.dialog_province gives 36. The exception message names dialog_province
        // and appends whatever tag the root held, which tells you which layout the view really
        // came from.
        case  LAYOUT_DIALOGPROVINCE: {
          if ("layout/dialog_province_0".equals(tag)) {
            return new DialogProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_province is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREGISTRATIONSENDSMS: {
          if ("layout/dialog_registration_sendsms_0".equals(tag)) {
            return new DialogRegistrationSendsmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_registration_sendsms is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVIEWMEMBERREPORT: {
          if ("layout/dialog_review_member_report_0".equals(tag)) {
            return new DialogReviewMemberReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_review_member_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVIEWQA: {
          if ("layout/dialog_review_qa_0".equals(tag)) {
            return new DialogReviewQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_review_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELLERLOCATIONMOKADO: {
          if ("layout/dialog_seller_location_mokado_0".equals(tag)) {
            return new DialogSellerLocationMokadoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_seller_location_mokado is invalid. Received: " + tag);
        }
        // Last dialog case (41). Numbering continues into the fragment cases at 42.
        case  LAYOUT_DIALOGTOKENINFO: {
          if ("layout/dialog_token_info_0".equals(tag)) {
            return new DialogTokenInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_token_info is invalid. Received: " + tag);
        }
        // First fragment case, 42. Example: a root tagged "layout/fragment_web_0" passed with
        // R.layout.fragment_account_info throws "The tag for fragment_account_info is invalid.
        // Received: layout/fragment_web_0".
        case  LAYOUT_FRAGMENTACCOUNTINFO: {
          if ("layout/fragment_account_info_0".equals(tag)) {
            return new FragmentAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAQUA: {
          if ("layout/fragment_aqua_0".equals(tag)) {
            return new FragmentAquaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aqua is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYDEALS: {
          if ("layout/fragment_daily_deals_0".equals(tag)) {
            return new FragmentDailyDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALSNATIVE: {
          if ("layout/fragment_deals_native_0".equals(tag)) {
            return new FragmentDealsNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deals_native is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVSELLER: {
          if ("layout/fragment_favseller_0".equals(tag)) {
            return new FragmentFavsellerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favseller is invalid. Received: " + tag);
        }
        // Trace from the method example: R.layout.fragment_home gives 49, the tag must be
        // "layout/fragment_home_0", and the result is FragmentHomeBindingImpl.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINBOX: {
          if ("layout/fragment_inbox_0".equals(tag)) {
            return new FragmentInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_login gives 51. This binding is separate from the app_bar_login
        // binding at 6, so each layout's root must carry its own tag.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOKADOABOUT: {
          if ("layout/fragment_mokado_about_0".equals(tag)) {
            return new FragmentMokadoAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mokado_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOKADOBEMEMBER: {
          if ("layout/fragment_mokado_be_member_0".equals(tag)) {
            return new FragmentMokadoBeMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mokado_be_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOKADOORDER: {
          if ("layout/fragment_mokado_order_0".equals(tag)) {
            return new FragmentMokadoOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mokado_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOKADORETURN: {
          if ("layout/fragment_mokado_return_0".equals(tag)) {
            return new FragmentMokadoReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mokado_return is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYELEVENIAORDER: {
          if ("layout/fragment_my_quasalix_order_0".equals(tag)) {
            return new FragmentMyQuasalixOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_quasalix_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYELEVENIAQA: {
          if ("layout/fragment_my_quasalix_qa_0".equals(tag)) {
            return new FragmentMyQuasalixQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_quasalix_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVIEWS: {
          if ("layout/fragment_myviews_0".equals(tag)) {
            return new FragmentMyviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myviews is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONORDER: {
          if ("layout/fragment_notification_order_0".equals(tag)) {
            return new FragmentNotificationOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLN: {
          if ("layout/fragment_pln_0".equals(tag)) {
            return new FragmentPlnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pln is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMO: {
          if ("layout/fragment_promo_0".equals(tag)) {
            return new FragmentPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promo is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_pulse gives 62. fragment_pulse_pager (63),
        // fragment_pulse_widget_pager (64) and fragment_widget_pulse (79) each have their own
        // number, tag and binding class.
        case  LAYOUT_FRAGMENTPULSE: {
          if ("layout/fragment_pulse_0".equals(tag)) {
            return new FragmentPulseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pulse is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_pulse_pager gives 63. A root tagged "layout/fragment_pulse_0"
        // is rejected here even though it is a prefix of the expected name.
        case  LAYOUT_FRAGMENTPULSEPAGER: {
          if ("layout/fragment_pulse_pager_0".equals(tag)) {
            return new FragmentPulsePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pulse_pager is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_pulse_widget_pager gives 64. Its tag differs from
        // fragment_pulse_pager's only by the inserted word, and the whole-string equals enforces
        // that.
        case  LAYOUT_FRAGMENTPULSEWIDGETPAGER: {
          if ("layout/fragment_pulse_widget_pager_0".equals(tag)) {
            return new FragmentPulseWidgetPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pulse_widget_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONBUYER: {
          if ("layout/fragment_registration_buyer_0".equals(tag)) {
            return new FragmentRegistrationBuyerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_buyer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONSELLER: {
          if ("layout/fragment_registration_seller_0".equals(tag)) {
            return new FragmentRegistrationSellerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_seller is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOCKINGDEALS: {
          if ("layout/fragment_shocking_deals_0".equals(tag)) {
            return new FragmentShockingDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shocking_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAGIHAN: {
          if ("layout/fragment_tagihan_0".equals(tag)) {
            return new FragmentTagihanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tagihan is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_top100 gives 69. view_product_category_top100 at 105 is a
        // separate view layout with a separate binding.
        case  LAYOUT_FRAGMENTTOP100: {
          if ("layout/fragment_top100_0".equals(tag)) {
            return new FragmentTop100BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top100 is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_voucher gives 70. "layout/fragment_voucher_game_0" starts with
        // the same words but fails equals, so the game layout's root cannot be bound as this one.
        case  LAYOUT_FRAGMENTVOUCHER: {
          if ("layout/fragment_voucher_0".equals(tag)) {
            return new FragmentVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERGAME: {
          if ("layout/fragment_voucher_game_0".equals(tag)) {
            return new FragmentVoucherGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_game is invalid. Received: " + tag);
        }
        // The tag string uses exactly the same spelling as the layout name and the
        // InnerLayoutIdLookup key. Changing one spelling without the others breaks the match.
        case  LAYOUT_FRAGMENTWALKHTROUGHWELCOME: {
          if ("layout/fragment_walkhtrough_welcome_0".equals(tag)) {
            return new FragmentWalkhtroughWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walkhtrough_welcome is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_walkthrough_feature1 gives 73, and feature2 gives 74. Their
        // tags differ in one digit, which equals distinguishes.
        case  LAYOUT_FRAGMENTWALKTHROUGHFEATURE1: {
          if ("layout/fragment_walkthrough_feature1_0".equals(tag)) {
            return new FragmentWalkthroughFeature1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walkthrough_feature1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALKTHROUGHFEATURE2: {
          if ("layout/fragment_walkthrough_feature2_0".equals(tag)) {
            return new FragmentWalkthroughFeature2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walkthrough_feature2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALKTHROUGHSHOPPING: {
          if ("layout/fragment_walkthrough_shopping_0".equals(tag)) {
            return new FragmentWalkthroughShoppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walkthrough_shopping is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_web gives 76. app_bar_webview at 24 is a different layout with
        // a different tag.
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETAQUA: {
          if ("layout/fragment_widget_aqua_0".equals(tag)) {
            return new FragmentWidgetAquaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_aqua is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETPLN: {
          if ("layout/fragment_widget_pln_0".equals(tag)) {
            return new FragmentWidgetPlnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_pln is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETPULSE: {
          if ("layout/fragment_widget_pulse_0".equals(tag)) {
            return new FragmentWidgetPulseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_pulse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETTAGIHAN: {
          if ("layout/fragment_widget_tagihan_0".equals(tag)) {
            return new FragmentWidgetTagihanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_tagihan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETVOUCHERGAME: {
          if ("layout/fragment_widget_voucher_game_0".equals(tag)) {
            return new FragmentWidgetVoucherGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_voucher_game is invalid. Received: " + tag);
        }
        // Last fragment case (82). Numbering continues into the view cases at 83.
        case  LAYOUT_FRAGMENTWISHLIST: {
          if ("layout/fragment_wishlist_0".equals(tag)) {
            return new FragmentWishlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wishlist is invalid. Received: " + tag);
        }
        // First view case, 83. Every view case follows the same pattern: match the plain layout
        // tag or throw.
        case  LAYOUT_VIEWADDPRODUCTCOMBINEDLV: {
          if ("layout/view_add_product_combinedlv_0".equals(tag)) {
            return new ViewAddProductCombinedlvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_product_combinedlv is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBADGEICON: {
          if ("layout/view_badge_icon_0".equals(tag)) {
            return new ViewBadgeIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_badge_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBENEFITTAB: {
          if ("layout/view_benefit_tab_0".equals(tag)) {
            return new ViewBenefitTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_benefit_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBRANDRECYCLERCONTENTHEADER: {
          if ("layout/view_brand_recycler_content_header_0".equals(tag)) {
            return new ViewBrandRecyclerContentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_brand_recycler_content_header is invalid. Received: " + tag);
        }
        // Trace: R.layout.view_combo_pop_up gives 87. A root tagged "layout/view_combo_pop_up_0"
        // builds ViewComboPopUpBindingImpl.
        case  LAYOUT_VIEWCOMBOPOPUP: {
          if ("layout/view_combo_pop_up_0".equals(tag)) {
            return new ViewComboPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_combo_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDAILYRECYCLERCONTENTHEADER: {
          if ("layout/view_daily_recycler_content_header_0".equals(tag)) {
            return new ViewDailyRecyclerContentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_daily_recycler_content_header is invalid. Received: " + tag);
        }
        // Trace: R.layout.view_dialog_title gives 89. The tag comes from the view's root, not from
        // a dialog that may contain it.
        case  LAYOUT_VIEWDIALOGTITLE: {
          if ("layout/view_dialog_title_0".equals(tag)) {
            return new ViewDialogTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEFAIRBESTPROMO: {
          if ("layout/view_efair_best_promo_0".equals(tag)) {
            return new ViewEfairBestPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_efair_best_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEFAIRCONTENTHEADER: {
          if ("layout/view_efair_content_header_0".equals(tag)) {
            return new ViewEfairContentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_efair_content_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAVSELLERPRODUCTITEM: {
          if ("layout/view_fav_seller_product_item_0".equals(tag)) {
            return new ViewFavSellerProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fav_seller_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEBANNERPAGER: {
          if ("layout/view_home_banner_pager_0".equals(tag)) {
            return new ViewHomeBannerPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_banner_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEDEALSPRODUCTITEM: {
          if ("layout/view_home_deals_product_item_0".equals(tag)) {
            return new ViewHomeDealsProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_deals_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEPRODUCTLISTTITLE: {
          if ("layout/view_home_product_list_title_0".equals(tag)) {
            return new ViewHomeProductListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_product_list_title is invalid. Received: " + tag);
        }
        // Trace: R.layout.view_home_product_section gives 96. The home list title at 95 and the
        // home deals item at 94 are separate cases.
        case  LAYOUT_VIEWHOMEPRODUCTSECTION: {
          if ("layout/view_home_product_section_0".equals(tag)) {
            return new ViewHomeProductSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_product_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOKADOCONTENTHEADER: {
          if ("layout/view_mokado_content_header_0".equals(tag)) {
            return new ViewMokadoContentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mokado_content_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOKADODEALSRECYCLERCONTENTHEADER: {
          if ("layout/view_mokado_deals_recycler_content_header_0".equals(tag)) {
            return new ViewMokadoDealsRecyclerContentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mokado_deals_recycler_content_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOKADOFAQTAB: {
          if ("layout/view_mokado_faq_tab_0".equals(tag)) {
            return new ViewMokadoFaqTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mokado_faq_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOKADOITEM: {
          if ("layout/view_mokado_item_0".equals(tag)) {
            return new ViewMokadoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mokado_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOKADOPRODUCTLISTTITLE: {
          if ("layout/view_mokado_product_list_title_0".equals(tag)) {
            return new ViewMokadoProductListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mokado_product_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTIFICATIONTAB: {
          if ("layout/view_notification_tab_0".equals(tag)) {
            return new ViewNotificationTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_notification_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOINTAB: {
          if ("layout/view_poin_tab_0".equals(tag)) {
            return new ViewPoinTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_poin_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTCATEGORYHEADER: {
          if ("layout/view_product_category_header_0".equals(tag)) {
            return new ViewProductCategoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_category_header is invalid. Received: " + tag);
        }
        // Trace: R.layout.view_product_category_top100 gives 105.
        // "layout/view_product_category_top100_title_0" begins with the expected name but is
        // longer, so it fails equals and throws here.
        case  LAYOUT_VIEWPRODUCTCATEGORYTOP100: {
          if ("layout/view_product_category_top100_0".equals(tag)) {
            return new ViewProductCategoryTop100BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_category_top100 is invalid. Received: " + tag);
        }
        // Trace: R.layout.view_product_category_top100_title gives 106, and only its own full tag
        // passes.
        case  LAYOUT_VIEWPRODUCTCATEGORYTOP100TITLE: {
          if ("layout/view_product_category_top100_title_0".equals(tag)) {
            return new ViewProductCategoryTop100TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_category_top100_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTDETAILPAGEADDITIONALINFO: {
          if ("layout/view_product_detail_page_additional_info_0".equals(tag)) {
            return new ViewProductDetailPageAdditionalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_detail_page_additional_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTIMAGEPAGER: {
          if ("layout/view_product_image_pager_0".equals(tag)) {
            return new ViewProductImagePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_image_pager is invalid. Received: " + tag);
        }
        // Trace: R.layout.view_product_item gives 109. "layout/view_product_item_home_0" does not
        // equal this tag, so a home item root throws here.
        case  LAYOUT_VIEWPRODUCTITEM: {
          if ("layout/view_product_item_0".equals(tag)) {
            return new ViewProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_item is invalid. Received: " + tag);
        }
        // Reached for both view_product_item_home and view_recent_order_product_item, since both
        // ids map to 110. Either way, the root must carry the home item's tag, and the result is a
        // ViewProductItemHomeBindingImpl.
        case  LAYOUT_VIEWPRODUCTITEMHOME: {
          if ("layout/view_product_item_home_0".equals(tag)) {
            return new ViewProductItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_item_home is invalid. Received: " + tag);
        }
        // Trace: R.layout.view_product_recent gives 111. This is a separate layout from
        // view_recent_order_product_item, which the static block sends to 110 instead.
        case  LAYOUT_VIEWPRODUCTRECENT: {
          if ("layout/view_product_recent_0".equals(tag)) {
            return new ViewProductRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTSEARCHHEADER: {
          if ("layout/view_product_search_header_0".equals(tag)) {
            return new ViewProductSearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROMOPAGER: {
          if ("layout/view_promo_pager_0".equals(tag)) {
            return new ViewPromoPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_promo_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROMOPRODUCTSHOCKINGDEALS: {
          if ("layout/view_promo_product_shocking_deals_0".equals(tag)) {
            return new ViewPromoProductShockingDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_promo_product_shocking_deals is invalid. Received: " + tag);
        }
        // Trace: R.layout.view_pulse_tab gives 115. view_pulse_widget_tab at 116 has its own tag
        // and binding class.
        case  LAYOUT_VIEWPULSETAB: {
          if ("layout/view_pulse_tab_0".equals(tag)) {
            return new ViewPulseTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pulse_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPULSEWIDGETTAB: {
          if ("layout/view_pulse_widget_tab_0".equals(tag)) {
            return new ViewPulseWidgetTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pulse_widget_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELLERPRODUCTITEM: {
          if ("layout/view_seller_product_item_0".equals(tag)) {
            return new ViewSellerProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_seller_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHOCKINGRECYCLERCONTENTHEADER: {
          if ("layout/view_shocking_recycler_content_header_0".equals(tag)) {
            return new ViewShockingRecyclerContentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shocking_recycler_content_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTORETAB: {
          if ("layout/view_store_tab_0".equals(tag)) {
            return new ViewStoreTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_store_tab is invalid. Received: " + tag);
        }
        // Trace: R.layout.view_toolbar_pdp_collapsing gives 120. It is distinct from
        // app_bar_pdp_collapsing at 13.
        case  LAYOUT_VIEWTOOLBARPDPCOLLAPSING: {
          if ("layout/view_toolbar_pdp_collapsing_0".equals(tag)) {
            return new ViewToolbarPdpCollapsingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar_pdp_collapsing is invalid. Received: " + tag);
        }
        // Last case, 121, the highest value in INTERNAL_LAYOUT_ID_LOOKUP. Every value that table
        // holds has a case in this switch.
        case  LAYOUT_VIEWWEEKLYPROMO: {
          if ("layout/view_weekly_promo_0".equals(tag)) {
            return new ViewWeeklyPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_weekly_promo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every positive local number either returns a binding or
    // throws inside its case.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views, and reads the tag only from views[0].
   * A null or empty array returns null before any lookup. A known id whose first view has no tag
   * throws RuntimeException. Otherwise the switch has no cases, so every id, known or not, ends in
   * null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the same 0-means-unknown rule applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the tags of any further views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local number is listed, so control always leaves the switch and reaches the null return
      // below.
      switch(localizedLayoutId) {
      }
    }
    // The result for every input that gets past the tag check, as well as for unknown ids.
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id through InnerLayoutIdLookup. A null tag or any string
   * not in the table returns 0. Example: "layout-v21/app_bar_main_0" gives R.layout.app_bar_main,
   * while "layout/app_bar_main_0" gives 0. No key exists for view_recent_order_product_item, so
   * its shared tag resolves to R.layout.view_product_item_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reading InnerLayoutIdLookup.sKeys, so the holder class is not
    // initialised by this call.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs the holder's static block, which fills all 121 entries once.
    // HashMap.get returns null for a tag that is not a key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key becomes 0, the same value INTERNAL_LAYOUT_ID_LOOKUP gives getDataBinder for an
    // unknown id. A found Integer is unboxed to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name stored in InnerBrLookup for a numeric id. For example, 11
   * gives "presenter" and 0 gives "_all". Ids outside 0 to 25 give null, because SparseArray.get
   * returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs InnerBrLookup's static block; later calls read the filled array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding the androidx base adapters mapper. Each call builds
   * both the list and the mapper afresh.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fully qualified name is used because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the 26 binding-variable names keyed 0 to 25. As a nested static class, it is initialised
   * only when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 26 matches the puts below, one per id from 0 to 25.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 maps to "_all". The remaining ids, 1 to 25, follow in alphabetical order of the
      // variable names.
      sKeys.put(0, "_all");
      // Each id here has to agree with the number the rest of the program uses for that variable
      // name. Shifting one entry renames every variable after it in convertBrIdToString's answers.
      sKeys.put(1, "backDrawable");
      sKeys.put(2, "barColor");
      sKeys.put(3, "canBack");
      sKeys.put(4, "closeDrawable");
      sKeys.put(5, "dialogPresenter");
      sKeys.put(6, "dialogTitlePresenter");
      sKeys.put(7, "icon");
      sKeys.put(8, "loading");
      sKeys.put(9, "offset");
      sKeys.put(10, "pagingVisible");
      sKeys.put(11, "presenter");
      sKeys.put(12, "product");
      sKeys.put(13, "productCategoryName");
      sKeys.put(14, "productMaxItem");
      sKeys.put(15, "products");
      sKeys.put(16, "showAllPromoVisible");
      sKeys.put(17, "showBackBar");
      sKeys.put(18, "showMoreLink");
      sKeys.put(19, "subTitle");
      sKeys.put(20, "subTitleColor");
      sKeys.put(21, "text");
      sKeys.put(22, "title");
      sKeys.put(23, "titleColor");
      sKeys.put(24, "titleDialogPresenter");
      // Highest id, 25. Any larger id passed to convertBrIdToString returns null.
      sKeys.put(25, "type");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, used only by getLayoutId. Like InnerBrLookup, it
   * is initialised on first access to sKeys rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor, a requested capacity of 121 gives a 128-slot table with a
     * threshold of 96. The 121 puts below therefore make the HashMap resize once while the static
     * block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Keys are the exact tag strings the cases in getDataBinder compare against. Changing a
      // string here without the matching case makes getLayoutId and getDataBinder disagree about
      // that layout.
      sKeys.put("layout/app_bar_change_password_0", R.layout.app_bar_change_password);
      sKeys.put("layout/app_bar_concierge_buying_0", R.layout.app_bar_concierge_buying);
      sKeys.put("layout/app_bar_dialog_0", R.layout.app_bar_dialog);
      // Stored under its layout-v21 tag only, so the plain-layout form of this tag resolves to 0.
      sKeys.put("layout-v21/app_bar_fullscreen_0", R.layout.app_bar_fullscreen);
      sKeys.put("layout/app_bar_gojek_agreement_0", R.layout.app_bar_gojek_agreement);
      sKeys.put("layout/app_bar_login_0", R.layout.app_bar_login);
      // Same as app_bar_fullscreen: only the layout-v21 key is present for app_bar_main.
      sKeys.put("layout-v21/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/app_bar_main_old_0", R.layout.app_bar_main_old);
      sKeys.put("layout/app_bar_manage_account_0", R.layout.app_bar_manage_account);
      sKeys.put("layout/app_bar_maps_0", R.layout.app_bar_maps);
      sKeys.put("layout/app_bar_mokado_0", R.layout.app_bar_mokado);
      sKeys.put("layout/app_bar_my_quasalix_0", R.layout.app_bar_my_quasalix);
      sKeys.put("layout/app_bar_pdp_collapsing_0", R.layout.app_bar_pdp_collapsing);
      sKeys.put("layout/app_bar_popup_0", R.layout.app_bar_popup);
      sKeys.put("layout/app_bar_product_confirmation_success_collapsing_0", R.layout.app_bar_product_confirmation_success_collapsing);
      sKeys.put("layout/app_bar_product_list_0", R.layout.app_bar_product_list);
      sKeys.put("layout/app_bar_product_user_0", R.layout.app_bar_product_user);
      sKeys.put("layout/app_bar_qa_others_0", R.layout.app_bar_qa_others);
      sKeys.put("layout/app_bar_reply_qna_0", R.layout.app_bar_reply_qna);
      // The third layout-v21 key. It matches the tag required by the app_bar_store_collapsing
      // case.
      sKeys.put("layout-v21/app_bar_store_collapsing_0", R.layout.app_bar_store_collapsing);
      sKeys.put("layout/app_bar_token_redeem_collapsing_0", R.layout.app_bar_token_redeem_collapsing);
      sKeys.put("layout/app_bar_token_reward_0", R.layout.app_bar_token_reward);
      sKeys.put("layout/app_bar_top_up_poin_0", R.layout.app_bar_top_up_poin);
      sKeys.put("layout/app_bar_webview_0", R.layout.app_bar_webview);
      sKeys.put("layout/dialog_billboard_list_0", R.layout.dialog_billboard_list);
      sKeys.put("layout/dialog_buy_view_0", R.layout.dialog_buy_view);
      sKeys.put("layout/dialog_changeno_sendsms_0", R.layout.dialog_changeno_sendsms);
      sKeys.put("layout/dialog_fds_0", R.layout.dialog_fds);
      sKeys.put("layout/dialog_full_screen_list_0", R.layout.dialog_full_screen_list);
      sKeys.put("layout/dialog_instant_payment_otp_0", R.layout.dialog_instant_payment_otp);
      sKeys.put("layout/dialog_instant_payment_success_0", R.layout.dialog_instant_payment_success);
      sKeys.put("layout/dialog_list_0", R.layout.dialog_list);
      sKeys.put("layout/dialog_my_filter_qna_0", R.layout.dialog_my_filter_qna);
      sKeys.put("layout/dialog_product_detail_report_0", R.layout.dialog_product_detail_report);
      sKeys.put("layout/dialog_product_list_filter_0", R.layout.dialog_product_list_filter);
      sKeys.put("layout/dialog_province_0", R.layout.dialog_province);
      sKeys.put("layout/dialog_registration_sendsms_0", R.layout.dialog_registration_sendsms);
      sKeys.put("layout/dialog_review_member_report_0", R.layout.dialog_review_member_report);
      sKeys.put("layout/dialog_review_qa_0", R.layout.dialog_review_qa);
      sKeys.put("layout/dialog_seller_location_mokado_0", R.layout.dialog_seller_location_mokado);
      sKeys.put("layout/dialog_token_info_0", R.layout.dialog_token_info);
      sKeys.put("layout/fragment_account_info_0", R.layout.fragment_account_info);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_aqua_0", R.layout.fragment_aqua);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_daily_deals_0", R.layout.fragment_daily_deals);
      sKeys.put("layout/fragment_deals_native_0", R.layout.fragment_deals_native);
      sKeys.put("layout/fragment_favseller_0", R.layout.fragment_favseller);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_mokado_about_0", R.layout.fragment_mokado_about);
      sKeys.put("layout/fragment_mokado_be_member_0", R.layout.fragment_mokado_be_member);
      sKeys.put("layout/fragment_mokado_order_0", R.layout.fragment_mokado_order);
      sKeys.put("layout/fragment_mokado_return_0", R.layout.fragment_mokado_return);
      sKeys.put("layout/fragment_my_quasalix_order_0", R.layout.fragment_my_quasalix_order);
      sKeys.put("layout/fragment_my_quasalix_qa_0", R.layout.fragment_my_quasalix_qa);
      sKeys.put("layout/fragment_myviews_0", R.layout.fragment_myviews);
      sKeys.put("layout/fragment_notification_order_0", R.layout.fragment_notification_order);
      sKeys.put("layout/fragment_pln_0", R.layout.fragment_pln);
      sKeys.put("layout/fragment_promo_0", R.layout.fragment_promo);
      sKeys.put("layout/fragment_pulse_0", R.layout.fragment_pulse);
      sKeys.put("layout/fragment_pulse_pager_0", R.layout.fragment_pulse_pager);
      sKeys.put("layout/fragment_pulse_widget_pager_0", R.layout.fragment_pulse_widget_pager);
      sKeys.put("layout/fragment_registration_buyer_0", R.layout.fragment_registration_buyer);
      sKeys.put("layout/fragment_registration_seller_0", R.layout.fragment_registration_seller);
      sKeys.put("layout/fragment_shocking_deals_0", R.layout.fragment_shocking_deals);
      sKeys.put("layout/fragment_tagihan_0", R.layout.fragment_tagihan);
      sKeys.put("layout/fragment_top100_0", R.layout.fragment_top100);
      sKeys.put("layout/fragment_voucher_0", R.layout.fragment_voucher);
      sKeys.put("layout/fragment_voucher_game_0", R.layout.fragment_voucher_game);
      sKeys.put("layout/fragment_walkhtrough_welcome_0", R.layout.fragment_walkhtrough_welcome);
      sKeys.put("layout/fragment_walkthrough_feature1_0", R.layout.fragment_walkthrough_feature1);
      sKeys.put("layout/fragment_walkthrough_feature2_0", R.layout.fragment_walkthrough_feature2);
      sKeys.put("layout/fragment_walkthrough_shopping_0", R.layout.fragment_walkthrough_shopping);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_widget_aqua_0", R.layout.fragment_widget_aqua);
      sKeys.put("layout/fragment_widget_pln_0", R.layout.fragment_widget_pln);
      sKeys.put("layout/fragment_widget_pulse_0", R.layout.fragment_widget_pulse);
      sKeys.put("layout/fragment_widget_tagihan_0", R.layout.fragment_widget_tagihan);
      sKeys.put("layout/fragment_widget_voucher_game_0", R.layout.fragment_widget_voucher_game);
      sKeys.put("layout/fragment_wishlist_0", R.layout.fragment_wishlist);
      sKeys.put("layout/view_add_product_combinedlv_0", R.layout.view_add_product_combinedlv);
      sKeys.put("layout/view_badge_icon_0", R.layout.view_badge_icon);
      sKeys.put("layout/view_benefit_tab_0", R.layout.view_benefit_tab);
      sKeys.put("layout/view_brand_recycler_content_header_0", R.layout.view_brand_recycler_content_header);
      sKeys.put("layout/view_combo_pop_up_0", R.layout.view_combo_pop_up);
      sKeys.put("layout/view_daily_recycler_content_header_0", R.layout.view_daily_recycler_content_header);
      sKeys.put("layout/view_dialog_title_0", R.layout.view_dialog_title);
      sKeys.put("layout/view_efair_best_promo_0", R.layout.view_efair_best_promo);
      sKeys.put("layout/view_efair_content_header_0", R.layout.view_efair_content_header);
      sKeys.put("layout/view_fav_seller_product_item_0", R.layout.view_fav_seller_product_item);
      sKeys.put("layout/view_home_banner_pager_0", R.layout.view_home_banner_pager);
      sKeys.put("layout/view_home_deals_product_item_0", R.layout.view_home_deals_product_item);
      sKeys.put("layout/view_home_product_list_title_0", R.layout.view_home_product_list_title);
      sKeys.put("layout/view_home_product_section_0", R.layout.view_home_product_section);
      sKeys.put("layout/view_mokado_content_header_0", R.layout.view_mokado_content_header);
      sKeys.put("layout/view_mokado_deals_recycler_content_header_0", R.layout.view_mokado_deals_recycler_content_header);
      sKeys.put("layout/view_mokado_faq_tab_0", R.layout.view_mokado_faq_tab);
      sKeys.put("layout/view_mokado_item_0", R.layout.view_mokado_item);
      sKeys.put("layout/view_mokado_product_list_title_0", R.layout.view_mokado_product_list_title);
      sKeys.put("layout/view_notification_tab_0", R.layout.view_notification_tab);
      sKeys.put("layout/view_poin_tab_0", R.layout.view_poin_tab);
      sKeys.put("layout/view_product_category_header_0", R.layout.view_product_category_header);
      sKeys.put("layout/view_product_category_top100_0", R.layout.view_product_category_top100);
      sKeys.put("layout/view_product_category_top100_title_0", R.layout.view_product_category_top100_title);
      sKeys.put("layout/view_product_detail_page_additional_info_0", R.layout.view_product_detail_page_additional_info);
      sKeys.put("layout/view_product_image_pager_0", R.layout.view_product_image_pager);
      sKeys.put("layout/view_product_item_0", R.layout.view_product_item);
      // The only key leading to R.layout.view_product_item_home. The recent-order layout has no
      // key of its own, so this is what its tag resolves to as well.
      sKeys.put("layout/view_product_item_home_0", R.layout.view_product_item_home);
      sKeys.put("layout/view_product_recent_0", R.layout.view_product_recent);
      sKeys.put("layout/view_product_search_header_0", R.layout.view_product_search_header);
      sKeys.put("layout/view_promo_pager_0", R.layout.view_promo_pager);
      sKeys.put("layout/view_promo_product_shocking_deals_0", R.layout.view_promo_product_shocking_deals);
      sKeys.put("layout/view_pulse_tab_0", R.layout.view_pulse_tab);
      sKeys.put("layout/view_pulse_widget_tab_0", R.layout.view_pulse_widget_tab);
      sKeys.put("layout/view_seller_product_item_0", R.layout.view_seller_product_item);
      sKeys.put("layout/view_shocking_recycler_content_header_0", R.layout.view_shocking_recycler_content_header);
      sKeys.put("layout/view_store_tab_0", R.layout.view_store_tab);
      sKeys.put("layout/view_toolbar_pdp_collapsing_0", R.layout.view_toolbar_pdp_collapsing);
      // Last of the 121 puts, one for each local number in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_weekly_promo_0", R.layout.view_weekly_promo);
    }
  }
}

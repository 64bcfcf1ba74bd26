/*
 * Maps Android layout resource ids and view tags to data-binding objects for 116 layouts. A static
 * SparseIntArray turns each R.layout id into an internal number from 1 to 116. getDataBinder reads
 * that number, requires the root view to carry a tag, and passes the call by blocks of 50 to one
 * of three switch helpers, which check the tag string and construct the matching binding class.
 * getLayoutId runs the reverse path, from a tag string to an R.layout id, through a lazily loaded
 * HashMap. convertBrIdToString turns a small integer id into a property name through a second lazy
 * table, and collectDependencies adds one more mapper from the androidx base-adapters package.
 */
package com.galletor.reprime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ActivityAppSettingBinding;
import app.binding.ScannerBinding;
import app.binding.AppSettingBinding;
import app.binding.SettingsBindingImpl;
import app.binding.PermissionMainBindingImpl;
import app.binding.ManageDevicesBindingImpl;
import app.binding.RouteSettingsBinding2;
import app.binding.NonOwnerBinding;
import app.binding.SelectDeviceBindingImpl;
import app.binding.DistanceUnitSettingsBinding;
import app.binding.SsidScanBinding;
import app.binding.FrameBinding;
import app.binding.OptionsListBindingImpl;
import app.binding.DistanceUnitsBinding;
import app.binding.TripStatsBinding;
import app.binding.MpgBinding;
import app.binding.NavigationFragmentBinding5;
import app.binding.CategoriesAndSavedLocationBindingImpl;
import app.binding.RouteDetailsBinding;
import app.binding.PoiBottomSheetBinding;
import app.binding.WaypointListBinding;
import app.binding.NavigationHomeBinding4;
import app.binding.LocationDetailsBinding;
import app.binding.FragmentRouteBinding;
import app.binding.SaveLocationBinding;
import app.binding.SaveLocationBinding2;
import app.binding.CategoriesBinding;
import app.binding.PoiClusterItemBinding;
import app.binding.PoiSectionBinding;
import app.binding.RecordAlertBinding;
import app.binding.CategoryRecyclerBindingImpl;
import app.binding.WebViewBinding2;
import app.binding.SignupBinding;
import app.binding.DeviceUpdateBinding;
import app.binding.BreadcrumbTrailBinding;
import app.binding.WebPageBinding;
import app.binding.InfotainmentDeviceBinding2;
import app.binding.GetStartedBinding;
import app.binding.DeviceDetailsBinding;
import app.binding.ConnectedDevicesBinding;
import app.binding.MyRoutesBinding;
import app.binding.NavigationFragmentBinding3;
import app.binding.NavigationHomeBindingImpl;
import app.binding.FragmentOtpBindingImpl;
import app.binding.NavigationRootBindingImpl;
import app.binding.RouteFragmentBinding5;
import app.binding.FragmentRouteDetailBindingImpl;
import app.binding.RouteSettingsBinding4;
import app.binding.SaveBreadcrumbTrailFragmentBinding2;
import app.binding.SavedLocationsBinding2;
import app.binding.SearchBinding;
import app.binding.SignupFormBinding;
import app.binding.FragmentTripDetailBinding;
import app.binding.TripListBinding;
import app.binding.WebViewBinding;
import app.binding.HealthAlertFragmentBindingImpl;
import app.binding.ImageViewsBindingImpl;
import app.binding.PoiItemBinding;
import app.binding.WaypointOptionBinding;
import app.binding.ToolbarBindingImpl;
import app.binding.PinAuthorizationBinding2;
import app.binding.NavigationFragmentBinding10;
import app.binding.NavigationFragmentBinding12;
import app.binding.GuestLoginBinding;
import app.binding.RouteItemBinding;
import app.binding.LayoutDestinationItemStartBinding;
import app.binding.ButtonsPanelBinding;
import app.binding.NavigationHomeBindingImpl2;
import app.binding.RouteFragmentBinding3;
import app.binding.HomeNavigationBinding;
import app.binding.InfotainmentStatusBinding;
import app.binding.NavigationFragmentBinding8;
import app.binding.StreamSettingsBinding;
import app.binding.FragmentMyRoutesBinding;
import app.binding.PoiItemBinding2;
import app.binding.NavigationHeaderBinding;
import app.binding.ImageOnlyBinding;
import app.binding.RepoiDetailBinding;
import app.binding.NavigationFragmentBinding2;
import app.binding.NavigationItemBinding;
import app.binding.SuccessBindingImpl;
import app.binding.NavigationFragmentBinding7;
import app.binding.RouteSettingsBinding;
import app.binding.RouteSummaryBinding;
import app.binding.PlaceWeatherBinding;
import app.binding.PlaceItemBinding;
import app.binding.FragmentSaveBreadcrumbTrailBinding;
import app.binding.StatusResultBinding;
import app.binding.BottomSheetBinding;
import app.binding.WifiDisabledBinding;
import app.binding.TripInfoBinding;
import app.binding.TripDetailsBinding;
import app.binding.WaypointItemBinding;
import app.binding.RemovedLocationBindingImpl;
import app.binding.RenameLocationBinding;
import app.binding.SaveSuccessBinding;
import app.binding.SaveSuccessBinding2;
import app.binding.MenuItemBinding;
import app.binding.PoiDetailBinding2;
import app.binding.PoiDetailBinding3;
import app.binding.LocationTextBinding;
import app.binding.PoiItemBindingImpl2;
import app.binding.PoidetailsBottomsheetSaveLocationBinding;
import app.binding.RepoDetailBinding2;
import app.binding.PoiFragmentBinding;
import app.binding.PoiItemBindingImpl;
import app.binding.PoiSectionBindingImpl;
import app.binding.PoiDetailBindingImpl;
import app.binding.PoiQuickAccessBinding;
import app.binding.RemoveLocationBinding;
import app.binding.RenameLocationBindingImpl;
import app.binding.TripDetailBinding;
import app.binding.SavedLocationItemBinding;
import app.binding.EditLocationBinding;
import app.binding.SplashScreenBindingImpl;
import app.binding.SwitchOnBikeBinding;

/**
 * The class has no instance fields: all lookup state is static and filled once per class load. Any
 * number of instances therefore share the same tables and give the same answers. The four
 * overrides below are what it offers through the androidx DataBinderMapper contract: a binding
 * from one view, a binding from a view array, a layout id from a tag, a property name from an id,
 * and a list of further mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because getDataBinder treats a lookup result of 0 as
   * "layout not handled" and SparseIntArray.get returns 0 for an absent key. A constant of 0 could
   * not be told apart from a miss. The numbers run without gaps from 1 to 116, and each number's
   * position decides which switch helper owns its layout; 1 to 50 belong to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYAPPSETTING = 1;

  private static final int LAYOUT_ACTIVITYBARCODESCANNER = 2;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 3;

  private static final int LAYOUT_ACTIVITYDECIMALSEPARATOR = 4;

  private static final int LAYOUT_ACTIVITYMAINPERMISSION = 5;

  private static final int LAYOUT_ACTIVITYMANAGEDEVICES = 6;

  private static final int LAYOUT_ACTIVITYNAVIGATIONSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYNONOWNER = 8;

  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 9;

  private static final int LAYOUT_ACTIVITYSPEEDDISTANCE = 10;

  private static final int LAYOUT_ACTIVITYSSIDSCAN = 11;

  private static final int LAYOUT_ACTIVITYUSERONBOARDING = 12;

  private static final int LAYOUT_BOTTOMSHEETDIALOG = 13;

  private static final int LAYOUT_BOTTOMSHEETDIALOGDISTANCE = 14;

  private static final int LAYOUT_BOTTOMSHEETDIALOGFUELCONSUMPTIONKMS = 15;

  private static final int LAYOUT_BOTTOMSHEETDIALOGFUELCONSUMPTIONMILES = 16;

  private static final int LAYOUT_BOTTOMSHEETACTIVENAVIGATION = 17;

  private static final int LAYOUT_BOTTOMSHEETEDITQUICKACCESS = 18;

  private static final int LAYOUT_BOTTOMSHEETNAVIGATE = 19;

  private static final int LAYOUT_BOTTOMSHEETPOILIST = 20;

  private static final int LAYOUT_BOTTOMSHEETPOILISTWAYPOINT = 21;

  private static final int LAYOUT_BOTTOMSHEETQUICKACCESS = 22;

  private static final int LAYOUT_BOTTOMSHEETROUTEDETAILS = 23;

  private static final int LAYOUT_BOTTOMSHEETROUTEFRAGMENTQUICKACCESS = 24;

  private static final int LAYOUT_BOTTOMSHEETSAVELOCATION = 25;

  private static final int LAYOUT_BOTTOMSHEETSAVELOCATIONWAYPOINT = 26;

  private static final int LAYOUT_CATEGORIESSAVEDLOCATIONFRAGMENT = 27;

  private static final int LAYOUT_CATEGORYPOIITEM = 28;

  private static final int LAYOUT_CATEGORYSAVEDLOCATIONPARENTRECYCLERVIEW = 29;

  private static final int LAYOUT_DIALOGROUTERECORDINGDETECTEDALERT = 30;

  private static final int LAYOUT_FRAGMENTCATEGORY = 31;

  private static final int LAYOUT_FRAGMENTCOMMUNITYWEBVIEW = 32;

  private static final int LAYOUT_FRAGMENTCONSENT = 33;

  private static final int LAYOUT_FRAGMENTDEVICELISTV2 = 34;

  private static final int LAYOUT_FRAGMENTEDITBREADCRUMBTRAIL = 35;

  private static final int LAYOUT_FRAGMENTINAPPWEBVIEW = 36;

  private static final int LAYOUT_FRAGMENTINFOTAINMENTCONNECTION = 37;

  private static final int LAYOUT_FRAGMENTLOGINOTP = 38;

  private static final int LAYOUT_FRAGMENTMANAGEDEVICES = 39;

  private static final int LAYOUT_FRAGMENTMORE = 40;

  private static final int LAYOUT_FRAGMENTMYROUTE = 41;

  private static final int LAYOUT_FRAGMENTNAVIGATION = 42;

  private static final int LAYOUT_FRAGMENTNAVIGATIONHOME = 43;

  private static final int LAYOUT_FRAGMENTOTP = 44;

  private static final int LAYOUT_FRAGMENTROOTNAVIGATION = 45;

  private static final int LAYOUT_FRAGMENTROUTE = 46;

  private static final int LAYOUT_FRAGMENTROUTEDETAIL = 47;

  private static final int LAYOUT_FRAGMENTROUTESETTINGS = 48;

  private static final int LAYOUT_FRAGMENTSAVEBREADCRUMBTRAIL = 49;

  /**
   * Last number of the first block: (50 - 1) / 50 = 0 keeps it in internalGetViewDataBinding0,
   * where its case is the final one.
   */
  private static final int LAYOUT_FRAGMENTSAVEDLOCATIONS = 50;

  /**
   * First number of the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * so its case must live there and not in the first helper.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 51;

  private static final int LAYOUT_FRAGMENTSIGNUP = 52;

  private static final int LAYOUT_FRAGMENTTRIPDETAIL = 53;

  private static final int LAYOUT_FRAGMENTTRIPLISTING = 54;

  private static final int LAYOUT_FRAGMENTTRIPWEBVIEW = 55;

  private static final int LAYOUT_HEALTHALERTFRAGMENT = 56;

  private static final int LAYOUT_INCORRECTPINWARNINGMESSAGE = 57;

  private static final int LAYOUT_ITEMSETTINGOPTIONSELECTION = 58;

  private static final int LAYOUT_ITEMSETTINGSINGLESELECTION = 59;

  private static final int LAYOUT_LAYOUTACTIVITYHEADER = 60;

  private static final int LAYOUT_LAYOUTAUTHORIZEDBOTTOMSHEET = 61;

  private static final int LAYOUT_LAYOUTCONFIRM = 62;

  private static final int LAYOUT_LAYOUTCONFIRMSUCCESS = 63;

  private static final int LAYOUT_LAYOUTCONTINUEASGUEST = 64;

  private static final int LAYOUT_LAYOUTDESTINATIONITEMEND = 65;

  private static final int LAYOUT_LAYOUTDESTINATIONITEMSTART = 66;

  private static final int LAYOUT_LAYOUTDISCONNECTDEVICE = 67;

  private static final int LAYOUT_LAYOUTHEADERPOIBOTTOMSHEET = 68;

  private static final int LAYOUT_LAYOUTHEADERPOILISTWAYPOINT = 69;

  private static final int LAYOUT_LAYOUTINFOOPTIONS = 70;

  private static final int LAYOUT_LAYOUTINFOTAINMENTDEVICE = 71;

  private static final int LAYOUT_LAYOUTLOCKNAVIGATION = 72;

  private static final int LAYOUT_LAYOUTMETADATASENDER = 73;

  private static final int LAYOUT_LAYOUTMYROUTESFILTER = 74;

  private static final int LAYOUT_LAYOUTNAVPOIITEM = 75;

  private static final int LAYOUT_LAYOUTNAVIGATIONHEADER = 76;

  private static final int LAYOUT_LAYOUTPLACEIMAGE = 77;

  private static final int LAYOUT_LAYOUTPOIDETAILHEADER = 78;

  private static final int LAYOUT_LAYOUTRECORDSTOP = 79;

  private static final int LAYOUT_LAYOUTREMOVEDEVICECONFIRM = 80;

  private static final int LAYOUT_LAYOUTREMOVETRIPPERDONE = 81;

  private static final int LAYOUT_LAYOUTREMOVEWAYPOINT = 82;

  private static final int LAYOUT_LAYOUTROUTESETTINGSITEM = 83;

  private static final int LAYOUT_LAYOUTROUTEDETAILSITEMEND = 84;

  private static final int LAYOUT_LAYOUTROUTEDETAILSITEMSTART = 85;

  private static final int LAYOUT_LAYOUTSAVEDPLACES = 86;

  private static final int LAYOUT_LAYOUTSKIPBCTSAVE = 87;

  private static final int LAYOUT_LAYOUTSPEECHTOTEXT = 88;

  private static final int LAYOUT_LAYOUTTRIPPEROPTIONS = 89;

  private static final int LAYOUT_LAYOUTWIFIDISABLED = 90;

  private static final int LAYOUT_LISTITEMSEARCHRESULT = 91;

  private static final int LAYOUT_LISTMYROUTEITEM = 92;

  private static final int LAYOUT_LISTREMOVEWAYPOINT = 93;

  private static final int LAYOUT_LOCATIONREMOVEDSUCCEESSFULBOTTOMSHEET = 94;

  private static final int LAYOUT_LOCATIONRENAMEDSUCCESSFULBOTTOMSHEET = 95;

  private static final int LAYOUT_LOCATIONSAVEDSUCCESSFULBOTTOMSHEET = 96;

  private static final int LAYOUT_LOCATIONSAVEDSUCCESSFULBOTTOMSHEETWAYPOINT = 97;

  private static final int LAYOUT_MENUOPTIONSITEMS = 98;

  private static final int LAYOUT_POIHORIZONTALLISTITEM = 99;

  /**
   * Last number of the second block: (100 - 1) / 50 = 1 keeps it in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_POIHORIZONTALLISTITEMWAYPOINT = 100;

  /**
   * First number of the third block: (101 - 1) / 50 = 2 routes it to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_POIITEM = 101;

  private static final int LAYOUT_POILISTITEM = 102;

  private static final int LAYOUT_POIDETAILSBOTTOMSHEETSAVELOCATION = 103;

  private static final int LAYOUT_POIDETAILSLOCATIONSAVEDSUCCESSFULBOTTOMSHEET = 104;

  private static final int LAYOUT_QUICKACCESSWARNINGLAYOUT = 105;

  private static final int LAYOUT_QUICKACCESSCHILDRECYCLERVIEW = 106;

  private static final int LAYOUT_QUICKACCESSPARENTRECYCLERVIEW = 107;

  private static final int LAYOUT_REPOIDETAILVIEW = 108;

  private static final int LAYOUT_REPOILAYOUT = 109;

  private static final int LAYOUT_REMOVELOCATIONBOTTOMSHEET = 110;

  private static final int LAYOUT_RENAMELOCATIONBOTTOMSHEET = 111;

  private static final int LAYOUT_SAVELATERLISTMYROUTEITEM = 112;

  private static final int LAYOUT_SAVELOCATIONITEM = 113;

  private static final int LAYOUT_SAVEDLOCATIONMENUOPTIONS = 114;

  private static final int LAYOUT_SIGNUPTOOLBARVIEW = 115;

  /**
   * Highest number in use. A new layout would take 117, which still computes block 2 ((117 - 1) /
   * 50 = 2), so its case must go into internalGetViewDataBinding2. From 151 on the block index
   * becomes 3, for which getDataBinder has no case and would return null.
   */
  private static final int LAYOUT_SWITCHONBIKEWARNINGMESSAGELAYOUT = 116;

  /**
   * Keyed by R.layout resource id, valued by the internal number above. The capacity 116 equals
   * the number of put calls in the static block below, one per layout. For an unknown key a
   * SparseIntArray lookup returns 0, which both getDataBinder overloads read as "not handled
   * here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  static {
    // Fills the table once, when the class is initialized, before any getDataBinder call can read
    // it. Each internal number from 1 to 116 appears exactly once as a value here, and each has
    // one case in exactly one helper. Adding a layout therefore takes four edits: a constant, a
    // put here, a case in the helper chosen by (number - 1) / 50, and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_setting, LAYOUT_ACTIVITYAPPSETTING);
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted by resource id on its own. Listing them in number order only makes the block
    // boundaries easy to check by eye.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barcode_scanner, LAYOUT_ACTIVITYBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_decimal_separator, LAYOUT_ACTIVITYDECIMALSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_permission, LAYOUT_ACTIVITYMAINPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_devices, LAYOUT_ACTIVITYMANAGEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation_settings, LAYOUT_ACTIVITYNAVIGATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_non_owner, LAYOUT_ACTIVITYNONOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed_distance, LAYOUT_ACTIVITYSPEEDDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ssid_scan, LAYOUT_ACTIVITYSSIDSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_onboarding, LAYOUT_ACTIVITYUSERONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog, LAYOUT_BOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_distance, LAYOUT_BOTTOMSHEETDIALOGDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_fuel_consumption_kms, LAYOUT_BOTTOMSHEETDIALOGFUELCONSUMPTIONKMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_fuel_consumption_miles, LAYOUT_BOTTOMSHEETDIALOGFUELCONSUMPTIONMILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_active_navigation, LAYOUT_BOTTOMSHEETACTIVENAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_edit_quick_access, LAYOUT_BOTTOMSHEETEDITQUICKACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_navigate, LAYOUT_BOTTOMSHEETNAVIGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_poi_list, LAYOUT_BOTTOMSHEETPOILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_poi_list_waypoint, LAYOUT_BOTTOMSHEETPOILISTWAYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_quick_access, LAYOUT_BOTTOMSHEETQUICKACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_route_details, LAYOUT_BOTTOMSHEETROUTEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_routefragment_quick_access, LAYOUT_BOTTOMSHEETROUTEFRAGMENTQUICKACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_save_location, LAYOUT_BOTTOMSHEETSAVELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_save_location_waypoint, LAYOUT_BOTTOMSHEETSAVELOCATIONWAYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_savedlocation_fragment, LAYOUT_CATEGORIESSAVEDLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_poi_item, LAYOUT_CATEGORYPOIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_savedlocation_parent_recyclerview, LAYOUT_CATEGORYSAVEDLOCATIONPARENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_route_recording_detected_alert, LAYOUT_DIALOGROUTERECORDINGDETECTEDALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_web_view, LAYOUT_FRAGMENTCOMMUNITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent, LAYOUT_FRAGMENTCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list_v2, LAYOUT_FRAGMENTDEVICELISTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_breadcrumb_trail, LAYOUT_FRAGMENTEDITBREADCRUMBTRAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_web_view, LAYOUT_FRAGMENTINAPPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_infotainment_connection, LAYOUT_FRAGMENTINFOTAINMENTCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_otp, LAYOUT_FRAGMENTLOGINOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_devices, LAYOUT_FRAGMENTMANAGEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myroute, LAYOUT_FRAGMENTMYROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation, LAYOUT_FRAGMENTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_home, LAYOUT_FRAGMENTNAVIGATIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_root_navigation, LAYOUT_FRAGMENTROOTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route, LAYOUT_FRAGMENTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_detail, LAYOUT_FRAGMENTROUTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_settings, LAYOUT_FRAGMENTROUTESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_breadcrumbtrail, LAYOUT_FRAGMENTSAVEBREADCRUMBTRAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_locations, LAYOUT_FRAGMENTSAVEDLOCATIONS);
    // From here the values are 51 and up, so at lookup time these layouts are served by
    // internalGetViewDataBinding1 rather than the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_detail, LAYOUT_FRAGMENTTRIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_listing, LAYOUT_FRAGMENTTRIPLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_web_view, LAYOUT_FRAGMENTTRIPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.health_alert_fragment, LAYOUT_HEALTHALERTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incorrect_pin_warning_message, LAYOUT_INCORRECTPINWARNINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_option_selection, LAYOUT_ITEMSETTINGOPTIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_single_selection, LAYOUT_ITEMSETTINGSINGLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_header, LAYOUT_LAYOUTACTIVITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_authorized_bottomsheet, LAYOUT_LAYOUTAUTHORIZEDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm, LAYOUT_LAYOUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_success, LAYOUT_LAYOUTCONFIRMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_continue_as_guest, LAYOUT_LAYOUTCONTINUEASGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_destination_item_end, LAYOUT_LAYOUTDESTINATIONITEMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_destination_item_start, LAYOUT_LAYOUTDESTINATIONITEMSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_disconnect_device, LAYOUT_LAYOUTDISCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_poi_bottomsheet, LAYOUT_LAYOUTHEADERPOIBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_poi_list_waypoint, LAYOUT_LAYOUTHEADERPOILISTWAYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_options, LAYOUT_LAYOUTINFOOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_infotainment_device, LAYOUT_LAYOUTINFOTAINMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lock_navigation, LAYOUT_LAYOUTLOCKNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_metadata_sender, LAYOUT_LAYOUTMETADATASENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_routes_filter, LAYOUT_LAYOUTMYROUTESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nav_poi_item, LAYOUT_LAYOUTNAVPOIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation_header, LAYOUT_LAYOUTNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_place_image, LAYOUT_LAYOUTPLACEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_poidetail_header, LAYOUT_LAYOUTPOIDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_record_stop, LAYOUT_LAYOUTRECORDSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remove_device_confirm, LAYOUT_LAYOUTREMOVEDEVICECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remove_tripper_done, LAYOUT_LAYOUTREMOVETRIPPERDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remove_waypoint, LAYOUT_LAYOUTREMOVEWAYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_route_settings_item, LAYOUT_LAYOUTROUTESETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_routedetails_item_end, LAYOUT_LAYOUTROUTEDETAILSITEMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_routedetails_item_start, LAYOUT_LAYOUTROUTEDETAILSITEMSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_saved_places, LAYOUT_LAYOUTSAVEDPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_skip_bct_save, LAYOUT_LAYOUTSKIPBCTSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_speech_to_text, LAYOUT_LAYOUTSPEECHTOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tripper_options, LAYOUT_LAYOUTTRIPPEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifi_disabled, LAYOUT_LAYOUTWIFIDISABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search_result, LAYOUT_LISTITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_myroute_item, LAYOUT_LISTMYROUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_remove_waypoint, LAYOUT_LISTREMOVEWAYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locationremoved_succeessful_bottomsheet, LAYOUT_LOCATIONREMOVEDSUCCEESSFULBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locationrenamed_successful_bottomsheet, LAYOUT_LOCATIONRENAMEDSUCCESSFULBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locationsaved_successful_bottomsheet, LAYOUT_LOCATIONSAVEDSUCCESSFULBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locationsaved_successful_bottomsheet_waypoint, LAYOUT_LOCATIONSAVEDSUCCESSFULBOTTOMSHEETWAYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_options_items, LAYOUT_MENUOPTIONSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poi_horizontal_list_item, LAYOUT_POIHORIZONTALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poi_horizontal_list_item_waypoint, LAYOUT_POIHORIZONTALLISTITEMWAYPOINT);
    // From here the values are 101 and up, so these layouts are served by
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poi_item, LAYOUT_POIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poi_list_item, LAYOUT_POILISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poidetails_bottomsheet_save_location, LAYOUT_POIDETAILSBOTTOMSHEETSAVELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poidetails_locationsaved_successful_bottomsheet, LAYOUT_POIDETAILSLOCATIONSAVEDSUCCESSFULBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_access_warning_layout, LAYOUT_QUICKACCESSWARNINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quickaccess_child_recyclerview, LAYOUT_QUICKACCESSCHILDRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quickaccess_parent_recyclerview, LAYOUT_QUICKACCESSPARENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.re_poi_detail_view, LAYOUT_REPOIDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.re_poi_layout, LAYOUT_REPOILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remove_location_bottom_sheet, LAYOUT_REMOVELOCATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rename_location_bottom_sheet, LAYOUT_RENAMELOCATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.save_later_list_myroute_item, LAYOUT_SAVELATERLISTMYROUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.save_location_item, LAYOUT_SAVELOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.saved_location_menu_options, LAYOUT_SAVEDLOCATIONMENUOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_toolbar_view, LAYOUT_SIGNUPTOOLBARVIEW);
    // Final put, value 116. The table now holds as many entries as its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_on_bike_warning_message_layout, LAYOUT_SWITCHONBIKEWARNINGMESSAGELAYOUT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts the view only when its tag
   * equals that layout's exact "layout/<name>_0" string; otherwise it throws
   * IllegalArgumentException naming the layout and echoing the tag received. No case falls through
   * to another. The component and view are passed unchanged to the chosen binding constructor, and
   * the binding class is decided only by the case.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal number, not on the R.layout id. The case labels are the private
    // static final int constants declared above, which satisfy Java's rule that case labels be
    // compile-time constants.
    switch(internalId) {
      // Example: a view from activity_app_setting tagged "layout/activity_app_setting_0" gets an
      // ActivityAppSettingBinding. The same layout id with any other tag, say
      // "layout/activity_contact_us_0", throws just below.
      case  LAYOUT_ACTIVITYAPPSETTING: {
        // The string literal is the receiver of equals, so a tag that is not a String compares
        // false and leads to the exception rather than a ClassCastException. A null tag never
        // arrives here, because getDataBinder rejects it first.
        if ("layout/activity_app_setting_0".equals(tag)) {
          return new ActivityAppSettingBinding(component, view);
        }
        // String concatenation builds the message, so a non-String tag is shown through its
        // toString. The layout name written into this message is not derived from anything;
        // renaming the layout means editing it here as well as in the tag literal above.
        throw new IllegalArgumentException("The tag for activity_app_setting is invalid. Received: " + tag);
      }
      // Each remaining case in this helper repeats the same two outcomes: exact tag match returns
      // a new binding, anything else throws IllegalArgumentException.
      case  LAYOUT_ACTIVITYBARCODESCANNER: {
        if ("layout/activity_barcode_scanner_0".equals(tag)) {
          return new ScannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_barcode_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new AppSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDECIMALSEPARATOR: {
        if ("layout/activity_decimal_separator_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_decimal_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINPERMISSION: {
        if ("layout/activity_main_permission_0".equals(tag)) {
          return new PermissionMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEDEVICES: {
        if ("layout/activity_manage_devices_0".equals(tag)) {
          return new ManageDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVIGATIONSETTINGS: {
        if ("layout/activity_navigation_settings_0".equals(tag)) {
          return new RouteSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigation_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNONOWNER: {
        if ("layout/activity_non_owner_0".equals(tag)) {
          return new NonOwnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_non_owner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDEVICE: {
        if ("layout/activity_select_device_0".equals(tag)) {
          return new SelectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPEEDDISTANCE: {
        if ("layout/activity_speed_distance_0".equals(tag)) {
          return new DistanceUnitSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_distance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSSIDSCAN: {
        if ("layout/activity_ssid_scan_0".equals(tag)) {
          return new SsidScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ssid_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERONBOARDING: {
        if ("layout/activity_user_onboarding_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIALOG: {
        if ("layout/bottom_sheet_dialog_0".equals(tag)) {
          return new OptionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGDISTANCE: {
        if ("layout/bottom_sheet_dialog_distance_0".equals(tag)) {
          return new DistanceUnitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_distance is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGFUELCONSUMPTIONKMS: {
        if ("layout/bottom_sheet_dialog_fuel_consumption_kms_0".equals(tag)) {
          return new TripStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_fuel_consumption_kms is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGFUELCONSUMPTIONMILES: {
        if ("layout/bottom_sheet_dialog_fuel_consumption_miles_0".equals(tag)) {
          return new MpgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_fuel_consumption_miles is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETACTIVENAVIGATION: {
        if ("layout/bottomsheet_active_navigation_0".equals(tag)) {
          return new NavigationFragmentBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_active_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETEDITQUICKACCESS: {
        if ("layout/bottomsheet_edit_quick_access_0".equals(tag)) {
          return new CategoriesAndSavedLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_edit_quick_access is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETNAVIGATE: {
        if ("layout/bottomsheet_navigate_0".equals(tag)) {
          return new RouteDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_navigate is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPOILIST: {
        if ("layout/bottomsheet_poi_list_0".equals(tag)) {
          return new PoiBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_poi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPOILISTWAYPOINT: {
        if ("layout/bottomsheet_poi_list_waypoint_0".equals(tag)) {
          return new WaypointListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_poi_list_waypoint is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETQUICKACCESS: {
        if ("layout/bottomsheet_quick_access_0".equals(tag)) {
          return new NavigationHomeBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_quick_access is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETROUTEDETAILS: {
        if ("layout/bottomsheet_route_details_0".equals(tag)) {
          return new LocationDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_route_details is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETROUTEFRAGMENTQUICKACCESS: {
        if ("layout/bottomsheet_routefragment_quick_access_0".equals(tag)) {
          return new FragmentRouteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_routefragment_quick_access is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSAVELOCATION: {
        if ("layout/bottomsheet_save_location_0".equals(tag)) {
          return new SaveLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_save_location is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSAVELOCATIONWAYPOINT: {
        if ("layout/bottomsheet_save_location_waypoint_0".equals(tag)) {
          return new SaveLocationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_save_location_waypoint is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORIESSAVEDLOCATIONFRAGMENT: {
        if ("layout/categories_savedlocation_fragment_0".equals(tag)) {
          return new CategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for categories_savedlocation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYPOIITEM: {
        if ("layout/category_poi_item_0".equals(tag)) {
          return new PoiClusterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_poi_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYSAVEDLOCATIONPARENTRECYCLERVIEW: {
        if ("layout/category_savedlocation_parent_recyclerview_0".equals(tag)) {
          return new PoiSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_savedlocation_parent_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROUTERECORDINGDETECTEDALERT: {
        if ("layout/dialog_route_recording_detected_alert_0".equals(tag)) {
          return new RecordAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_route_recording_detected_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new CategoryRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYWEBVIEW: {
        if ("layout/fragment_community_web_view_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSENT: {
        if ("layout/fragment_consent_0".equals(tag)) {
          return new SignupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICELISTV2: {
        if ("layout/fragment_device_list_v2_0".equals(tag)) {
          return new DeviceUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_list_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITBREADCRUMBTRAIL: {
        if ("layout/fragment_edit_breadcrumb_trail_0".equals(tag)) {
          return new BreadcrumbTrailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_breadcrumb_trail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINAPPWEBVIEW: {
        if ("layout/fragment_in_app_web_view_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_app_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOTAINMENTCONNECTION: {
        if ("layout/fragment_infotainment_connection_0".equals(tag)) {
          return new InfotainmentDeviceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_infotainment_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINOTP: {
        if ("layout/fragment_login_otp_0".equals(tag)) {
          return new GetStartedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEDEVICES: {
        if ("layout/fragment_manage_devices_0".equals(tag)) {
          return new DeviceDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new ConnectedDevicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYROUTE: {
        if ("layout/fragment_myroute_0".equals(tag)) {
          return new MyRoutesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myroute is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVIGATION: {
        if ("layout/fragment_navigation_0".equals(tag)) {
          return new NavigationFragmentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVIGATIONHOME: {
        if ("layout/fragment_navigation_home_0".equals(tag)) {
          return new NavigationHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTP: {
        if ("layout/fragment_otp_0".equals(tag)) {
          return new FragmentOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOTNAVIGATION: {
        if ("layout/fragment_root_navigation_0".equals(tag)) {
          return new NavigationRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_root_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTE: {
        if ("layout/fragment_route_0".equals(tag)) {
          return new RouteFragmentBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTEDETAIL: {
        if ("layout/fragment_route_detail_0".equals(tag)) {
          return new FragmentRouteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTESETTINGS: {
        if ("layout/fragment_route_settings_0".equals(tag)) {
          return new RouteSettingsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAVEBREADCRUMBTRAIL: {
        if ("layout/fragment_save_breadcrumbtrail_0".equals(tag)) {
          return new SaveBreadcrumbTrailFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_breadcrumbtrail is invalid. Received: " + tag);
      }
      // Final case of this helper, number 50. Any layout numbered above 50 belongs in a later
      // helper, not here.
      case  LAYOUT_FRAGMENTSAVEDLOCATIONS: {
        if ("layout/fragment_saved_locations_0".equals(tag)) {
          return new SavedLocationsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_locations is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder sends this helper numbers 1 to
    // 50 only and each has a case, so a call from there either returns a binding or throws.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for numbers 51 to 100: an exact tag match builds
   * the binding and anything else throws IllegalArgumentException. Splitting the cases across
   * three methods by blocks of 50 keeps each switch to at most 50 cases. getDataBinder picks this
   * method when (internalId - 1) / 50 is 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first of this block: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new SignupFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRIPDETAIL: {
        if ("layout/fragment_trip_detail_0".equals(tag)) {
          return new FragmentTripDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trip_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRIPLISTING: {
        if ("layout/fragment_trip_listing_0".equals(tag)) {
          return new TripListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trip_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRIPWEBVIEW: {
        if ("layout/fragment_trip_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trip_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HEALTHALERTFRAGMENT: {
        if ("layout/health_alert_fragment_0".equals(tag)) {
          return new HealthAlertFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for health_alert_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCORRECTPINWARNINGMESSAGE: {
        if ("layout/incorrect_pin_warning_message_0".equals(tag)) {
          return new ImageViewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incorrect_pin_warning_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGOPTIONSELECTION: {
        if ("layout/item_setting_option_selection_0".equals(tag)) {
          return new PoiItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_option_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGSINGLESELECTION: {
        if ("layout/item_setting_single_selection_0".equals(tag)) {
          return new WaypointOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_single_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYHEADER: {
        if ("layout/layout_activity_header_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTHORIZEDBOTTOMSHEET: {
        if ("layout/layout_authorized_bottomsheet_0".equals(tag)) {
          return new PinAuthorizationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_authorized_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONFIRM: {
        if ("layout/layout_confirm_0".equals(tag)) {
          return new NavigationFragmentBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONFIRMSUCCESS: {
        if ("layout/layout_confirm_success_0".equals(tag)) {
          return new NavigationFragmentBinding12(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_confirm_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTINUEASGUEST: {
        if ("layout/layout_continue_as_guest_0".equals(tag)) {
          return new GuestLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_continue_as_guest is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDESTINATIONITEMEND: {
        if ("layout/layout_destination_item_end_0".equals(tag)) {
          return new RouteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_destination_item_end is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDESTINATIONITEMSTART: {
        if ("layout/layout_destination_item_start_0".equals(tag)) {
          return new LayoutDestinationItemStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_destination_item_start is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCONNECTDEVICE: {
        if ("layout/layout_disconnect_device_0".equals(tag)) {
          return new ButtonsPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_disconnect_device is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERPOIBOTTOMSHEET: {
        if ("layout/layout_header_poi_bottomsheet_0".equals(tag)) {
          return new NavigationHomeBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_poi_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERPOILISTWAYPOINT: {
        if ("layout/layout_header_poi_list_waypoint_0".equals(tag)) {
          return new RouteFragmentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_poi_list_waypoint is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINFOOPTIONS: {
        if ("layout/layout_info_options_0".equals(tag)) {
          return new HomeNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_info_options is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINFOTAINMENTDEVICE: {
        if ("layout/layout_infotainment_device_0".equals(tag)) {
          return new InfotainmentStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_infotainment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCKNAVIGATION: {
        if ("layout/layout_lock_navigation_0".equals(tag)) {
          return new NavigationFragmentBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lock_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMETADATASENDER: {
        if ("layout/layout_metadata_sender_0".equals(tag)) {
          return new StreamSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_metadata_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYROUTESFILTER: {
        if ("layout/layout_my_routes_filter_0".equals(tag)) {
          return new FragmentMyRoutesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_routes_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNAVPOIITEM: {
        if ("layout/layout_nav_poi_item_0".equals(tag)) {
          return new PoiItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nav_poi_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNAVIGATIONHEADER: {
        if ("layout/layout_navigation_header_0".equals(tag)) {
          return new NavigationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_navigation_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLACEIMAGE: {
        if ("layout/layout_place_image_0".equals(tag)) {
          return new ImageOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_place_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOIDETAILHEADER: {
        if ("layout/layout_poidetail_header_0".equals(tag)) {
          return new RepoiDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_poidetail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECORDSTOP: {
        if ("layout/layout_record_stop_0".equals(tag)) {
          return new NavigationFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREMOVEDEVICECONFIRM: {
        if ("layout/layout_remove_device_confirm_0".equals(tag)) {
          return new NavigationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remove_device_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREMOVETRIPPERDONE: {
        if ("layout/layout_remove_tripper_done_0".equals(tag)) {
          return new SuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remove_tripper_done is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREMOVEWAYPOINT: {
        if ("layout/layout_remove_waypoint_0".equals(tag)) {
          return new NavigationFragmentBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remove_waypoint is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROUTESETTINGSITEM: {
        if ("layout/layout_route_settings_item_0".equals(tag)) {
          return new RouteSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_route_settings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROUTEDETAILSITEMEND: {
        if ("layout/layout_routedetails_item_end_0".equals(tag)) {
          return new RouteSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_routedetails_item_end is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROUTEDETAILSITEMSTART: {
        if ("layout/layout_routedetails_item_start_0".equals(tag)) {
          return new PlaceWeatherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_routedetails_item_start is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSAVEDPLACES: {
        if ("layout/layout_saved_places_0".equals(tag)) {
          return new PlaceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saved_places is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSKIPBCTSAVE: {
        if ("layout/layout_skip_bct_save_0".equals(tag)) {
          // Tag "layout/layout_skip_bct_save_0" yields FragmentSaveBreadcrumbTrailBinding.
          // Swapping the class a layout produces means editing only this line; neither lookup
          // table names binding classes.
          return new FragmentSaveBreadcrumbTrailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_skip_bct_save is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPEECHTOTEXT: {
        if ("layout/layout_speech_to_text_0".equals(tag)) {
          return new StatusResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_speech_to_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRIPPEROPTIONS: {
        if ("layout/layout_tripper_options_0".equals(tag)) {
          return new BottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tripper_options is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWIFIDISABLED: {
        if ("layout/layout_wifi_disabled_0".equals(tag)) {
          return new WifiDisabledBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wifi_disabled is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHRESULT: {
        if ("layout/list_item_search_result_0".equals(tag)) {
          return new TripInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMYROUTEITEM: {
        if ("layout/list_myroute_item_0".equals(tag)) {
          return new TripDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_myroute_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTREMOVEWAYPOINT: {
        if ("layout/list_remove_waypoint_0".equals(tag)) {
          return new WaypointItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_remove_waypoint is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONREMOVEDSUCCEESSFULBOTTOMSHEET: {
        if ("layout/locationremoved_succeessful_bottomsheet_0".equals(tag)) {
          return new RemovedLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for locationremoved_succeessful_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONRENAMEDSUCCESSFULBOTTOMSHEET: {
        if ("layout/locationrenamed_successful_bottomsheet_0".equals(tag)) {
          return new RenameLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for locationrenamed_successful_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONSAVEDSUCCESSFULBOTTOMSHEET: {
        if ("layout/locationsaved_successful_bottomsheet_0".equals(tag)) {
          return new SaveSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for locationsaved_successful_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONSAVEDSUCCESSFULBOTTOMSHEETWAYPOINT: {
        if ("layout/locationsaved_successful_bottomsheet_waypoint_0".equals(tag)) {
          return new SaveSuccessBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for locationsaved_successful_bottomsheet_waypoint is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUOPTIONSITEMS: {
        if ("layout/menu_options_items_0".equals(tag)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_options_items is invalid. Received: " + tag);
      }
      case  LAYOUT_POIHORIZONTALLISTITEM: {
        if ("layout/poi_horizontal_list_item_0".equals(tag)) {
          return new PoiDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for poi_horizontal_list_item is invalid. Received: " + tag);
      }
      // Number 100 closes this block: (100 - 1) / 50 is still 1, while 101 would give 2.
      case  LAYOUT_POIHORIZONTALLISTITEMWAYPOINT: {
        if ("layout/poi_horizontal_list_item_waypoint_0".equals(tag)) {
          return new PoiDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for poi_horizontal_list_item_waypoint is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 100. getDataBinder never passes one, since every
    // number in that range has a case above.
    return null;
  }

  /**
   * Same contract for numbers 101 to 116, which is 16 cases. Numbers 117 to 150 would also land
   * here by getDataBinder's arithmetic, so this switch can grow by 34 cases before getDataBinder
   * itself needs a fourth block.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 101: (101 - 1) / 50 = 2, the first number dispatched here.
      case  LAYOUT_POIITEM: {
        if ("layout/poi_item_0".equals(tag)) {
          return new LocationTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for poi_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POILISTITEM: {
        if ("layout/poi_list_item_0".equals(tag)) {
          return new PoiItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for poi_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POIDETAILSBOTTOMSHEETSAVELOCATION: {
        if ("layout/poidetails_bottomsheet_save_location_0".equals(tag)) {
          return new PoidetailsBottomsheetSaveLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for poidetails_bottomsheet_save_location is invalid. Received: " + tag);
      }
      case  LAYOUT_POIDETAILSLOCATIONSAVEDSUCCESSFULBOTTOMSHEET: {
        if ("layout/poidetails_locationsaved_successful_bottomsheet_0".equals(tag)) {
          return new RepoDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for poidetails_locationsaved_successful_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKACCESSWARNINGLAYOUT: {
        if ("layout/quick_access_warning_layout_0".equals(tag)) {
          return new PoiFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_access_warning_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKACCESSCHILDRECYCLERVIEW: {
        if ("layout/quickaccess_child_recyclerview_0".equals(tag)) {
          return new PoiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quickaccess_child_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKACCESSPARENTRECYCLERVIEW: {
        if ("layout/quickaccess_parent_recyclerview_0".equals(tag)) {
          return new PoiSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quickaccess_parent_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_REPOIDETAILVIEW: {
        if ("layout/re_poi_detail_view_0".equals(tag)) {
          return new PoiDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for re_poi_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_REPOILAYOUT: {
        if ("layout/re_poi_layout_0".equals(tag)) {
          return new PoiQuickAccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for re_poi_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOVELOCATIONBOTTOMSHEET: {
        if ("layout/remove_location_bottom_sheet_0".equals(tag)) {
          return new RemoveLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for remove_location_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_RENAMELOCATIONBOTTOMSHEET: {
        if ("layout/rename_location_bottom_sheet_0".equals(tag)) {
          return new RenameLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rename_location_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_SAVELATERLISTMYROUTEITEM: {
        if ("layout/save_later_list_myroute_item_0".equals(tag)) {
          return new TripDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for save_later_list_myroute_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SAVELOCATIONITEM: {
        if ("layout/save_location_item_0".equals(tag)) {
          return new SavedLocationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for save_location_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SAVEDLOCATIONMENUOPTIONS: {
        if ("layout/saved_location_menu_options_0".equals(tag)) {
          return new EditLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for saved_location_menu_options is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPTOOLBARVIEW: {
        if ("layout/signup_toolbar_view_0".equals(tag)) {
          return new SplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_toolbar_view is invalid. Received: " + tag);
      }
      // Number 116, the highest internal number and the last case any helper holds.
      case  LAYOUT_SWITCHONBIKEWARNINGMESSAGELAYOUT: {
        if ("layout/switch_on_bike_warning_message_layout_0".equals(tag)) {
          return new SwitchOnBikeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for switch_on_bike_warning_message_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here. Numbers 101 to 116 all have one, so calls
    // from getDataBinder either return a binding or throw.
    return null;
  }

  /**
   * Returns a fresh one-element list on every call, holding a new instance of the base-adapters
   * DataBinderMapperImpl. The fully qualified name is required because that class shares this
   * class's own simple name, and importing it would clash with the class declared here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves an inflated root view to its binding in two steps: the R.layout id becomes an
   * internal number, then the number's block selects a helper that checks the tag and constructs
   * the class. A layout absent from the table gives null without touching the view. A known layout
   * whose root has no tag throws RuntimeException, and one whose tag does not match throws
   * IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id it does not hold, so internalId is either 0 or
    // one of 1 to 116.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test serves as the membership check. It works only because no internal constant is 0
    // or negative.
    if(internalId > 0) {
      // The tag is read once, and that same object is handed to the helper, which compares it with
      // the layout's expected string.
      Object tag = view.getTag();
      // A missing tag is rejected here with a plain RuntimeException before block selection. The
      // helpers' equals checks therefore only ever see non-null tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division maps numbers to blocks of 50: internalId 1 gives 0, 50 gives 49 / 50 = 0,
      // 51 gives 1, 100 gives 1, 101 gives 2, and 116 gives 115 / 50 = 2. Subtracting 1 first
      // keeps 50 and 100 in the lower block. Dividing internalId directly would send 50 to block
      // 1, whose helper has no case for it and would return null.
      switch((internalId - 1) / 50) {
        case 0: {
          // Block 0 covers numbers 1 to 50.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Block 1 covers numbers 51 to 100.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          // Block 2 covers 101 to 150, of which only 101 to 116 are in use.
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached when the layout id is not in the table. A foreign layout gets null here: no
    // exception is thrown and its view is not inspected.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id. The first call loads InnerLayoutIdLookup,
   * so its 116-entry map is built only when this method is first used. getDataBinder never reads
   * that map.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The map holds no null key, so HashMap.get would give the same
    // answer; the early return also avoids loading the holder class for a null tag.
    if (tag == null) {
      return 0;
    }
    // Exact string match only: "layout/fragment_otp_0" yields R.layout.fragment_otp, whereas
    // "layout/fragment_otp" or "layout/fragment_otp_1" yield 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. A result of 0 means "unknown tag", just as 0 means
    // "not handled" in the internal-number table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a binding built from several root views. It applies the same guards as the
   * single-view overload: null for an empty array or unknown layout, RuntimeException when the
   * first view has no tag. Every input that passes these guards returns null, and none of the
   * three helpers is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array gives null before any lookup, so view[0] below is never read out of
    // bounds. A null element at index 0 would still raise a NullPointerException at getTag.
    if(view == null || view.length == 0) return null;
    // A layout id not in the table, which SparseIntArray reports as 0, gives null without reading
    // any view.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) return null;
    // Only the first view's tag is checked, with the same message the single-view overload uses
    // for a missing tag.
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Turns a property id from the range 0 to 11 into its name through InnerBrLookup, loading that
   * class on the first call. Ids outside that range return null, because SparseArray.get returns
   * null for an absent key; no exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 6 yields "model", 11 yields "viewModel", and 12 or -1 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class. Java initializes a nested static class only when it is first used, so this table
   * is filled on the first convertBrIdToString call, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 equals the ids 0 to 11 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // The names are returned verbatim. Changing a string here changes what convertBrIdToString
      // reports for that id and nothing else in this class.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "description");
      sKeys.put(3, "distance");
      sKeys.put(4, "fragment");
      sKeys.put(5, "isInternational");
      sKeys.put(6, "model");
      sKeys.put(7, "nonOwnerActivity");
      sKeys.put(8, "poiName");
      sKeys.put(9, "poi_fragment");
      sKeys.put(10, "ssidScanActivity");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Second lazily initialized holder, this one for getLayoutId. Each key must be
   * character-for-character the string the helper case for that layout compares tags against;
   * otherwise getLayoutId and getDataBinder would disagree on which tag belongs to which layout.
   * There is one entry for each of the 116 layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity 116 equals the entry count. HashMap resizes by itself as entries are
     * added, so this number affects only allocation, never which keys are found.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Values are R.layout ids, the same keys INTERNAL_LAYOUT_ID_LOOKUP uses. Example:
      // getLayoutId("layout/activity_app_setting_0") gives R.layout.activity_app_setting, which
      // maps to 1, whose case in the first helper accepts that same tag.
      sKeys.put("layout/activity_app_setting_0", R.layout.activity_app_setting);
      sKeys.put("layout/activity_barcode_scanner_0", R.layout.activity_barcode_scanner);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_decimal_separator_0", R.layout.activity_decimal_separator);
      sKeys.put("layout/activity_main_permission_0", R.layout.activity_main_permission);
      sKeys.put("layout/activity_manage_devices_0", R.layout.activity_manage_devices);
      sKeys.put("layout/activity_navigation_settings_0", R.layout.activity_navigation_settings);
      sKeys.put("layout/activity_non_owner_0", R.layout.activity_non_owner);
      sKeys.put("layout/activity_select_device_0", R.layout.activity_select_device);
      sKeys.put("layout/activity_speed_distance_0", R.layout.activity_speed_distance);
      sKeys.put("layout/activity_ssid_scan_0", R.layout.activity_ssid_scan);
      sKeys.put("layout/activity_user_onboarding_0", R.layout.activity_user_onboarding);
      sKeys.put("layout/bottom_sheet_dialog_0", R.layout.bottom_sheet_dialog);
      sKeys.put("layout/bottom_sheet_dialog_distance_0", R.layout.bottom_sheet_dialog_distance);
      sKeys.put("layout/bottom_sheet_dialog_fuel_consumption_kms_0", R.layout.bottom_sheet_dialog_fuel_consumption_kms);
      sKeys.put("layout/bottom_sheet_dialog_fuel_consumption_miles_0", R.layout.bottom_sheet_dialog_fuel_consumption_miles);
      sKeys.put("layout/bottomsheet_active_navigation_0", R.layout.bottomsheet_active_navigation);
      sKeys.put("layout/bottomsheet_edit_quick_access_0", R.layout.bottomsheet_edit_quick_access);
      sKeys.put("layout/bottomsheet_navigate_0", R.layout.bottomsheet_navigate);
      sKeys.put("layout/bottomsheet_poi_list_0", R.layout.bottomsheet_poi_list);
      sKeys.put("layout/bottomsheet_poi_list_waypoint_0", R.layout.bottomsheet_poi_list_waypoint);
      sKeys.put("layout/bottomsheet_quick_access_0", R.layout.bottomsheet_quick_access);
      sKeys.put("layout/bottomsheet_route_details_0", R.layout.bottomsheet_route_details);
      sKeys.put("layout/bottomsheet_routefragment_quick_access_0", R.layout.bottomsheet_routefragment_quick_access);
      sKeys.put("layout/bottomsheet_save_location_0", R.layout.bottomsheet_save_location);
      sKeys.put("layout/bottomsheet_save_location_waypoint_0", R.layout.bottomsheet_save_location_waypoint);
      sKeys.put("layout/categories_savedlocation_fragment_0", R.layout.categories_savedlocation_fragment);
      sKeys.put("layout/category_poi_item_0", R.layout.category_poi_item);
      sKeys.put("layout/category_savedlocation_parent_recyclerview_0", R.layout.category_savedlocation_parent_recyclerview);
      sKeys.put("layout/dialog_route_recording_detected_alert_0", R.layout.dialog_route_recording_detected_alert);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_community_web_view_0", R.layout.fragment_community_web_view);
      sKeys.put("layout/fragment_consent_0", R.layout.fragment_consent);
      sKeys.put("layout/fragment_device_list_v2_0", R.layout.fragment_device_list_v2);
      sKeys.put("layout/fragment_edit_breadcrumb_trail_0", R.layout.fragment_edit_breadcrumb_trail);
      sKeys.put("layout/fragment_in_app_web_view_0", R.layout.fragment_in_app_web_view);
      sKeys.put("layout/fragment_infotainment_connection_0", R.layout.fragment_infotainment_connection);
      sKeys.put("layout/fragment_login_otp_0", R.layout.fragment_login_otp);
      sKeys.put("layout/fragment_manage_devices_0", R.layout.fragment_manage_devices);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_myroute_0", R.layout.fragment_myroute);
      sKeys.put("layout/fragment_navigation_0", R.layout.fragment_navigation);
      sKeys.put("layout/fragment_navigation_home_0", R.layout.fragment_navigation_home);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_root_navigation_0", R.layout.fragment_root_navigation);
      sKeys.put("layout/fragment_route_0", R.layout.fragment_route);
      sKeys.put("layout/fragment_route_detail_0", R.layout.fragment_route_detail);
      sKeys.put("layout/fragment_route_settings_0", R.layout.fragment_route_settings);
      sKeys.put("layout/fragment_save_breadcrumbtrail_0", R.layout.fragment_save_breadcrumbtrail);
      sKeys.put("layout/fragment_saved_locations_0", R.layout.fragment_saved_locations);
      // Entries follow the same order as the internal numbers, here crossing from the first block
      // into the second. HashMap ignores that order, so it is only a reading aid.
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_trip_detail_0", R.layout.fragment_trip_detail);
      sKeys.put("layout/fragment_trip_listing_0", R.layout.fragment_trip_listing);
      sKeys.put("layout/fragment_trip_web_view_0", R.layout.fragment_trip_web_view);
      sKeys.put("layout/health_alert_fragment_0", R.layout.health_alert_fragment);
      sKeys.put("layout/incorrect_pin_warning_message_0", R.layout.incorrect_pin_warning_message);
      sKeys.put("layout/item_setting_option_selection_0", R.layout.item_setting_option_selection);
      sKeys.put("layout/item_setting_single_selection_0", R.layout.item_setting_single_selection);
      sKeys.put("layout/layout_activity_header_0", R.layout.layout_activity_header);
      sKeys.put("layout/layout_authorized_bottomsheet_0", R.layout.layout_authorized_bottomsheet);
      sKeys.put("layout/layout_confirm_0", R.layout.layout_confirm);
      sKeys.put("layout/layout_confirm_success_0", R.layout.layout_confirm_success);
      sKeys.put("layout/layout_continue_as_guest_0", R.layout.layout_continue_as_guest);
      sKeys.put("layout/layout_destination_item_end_0", R.layout.layout_destination_item_end);
      sKeys.put("layout/layout_destination_item_start_0", R.layout.layout_destination_item_start);
      sKeys.put("layout/layout_disconnect_device_0", R.layout.layout_disconnect_device);
      sKeys.put("layout/layout_header_poi_bottomsheet_0", R.layout.layout_header_poi_bottomsheet);
      sKeys.put("layout/layout_header_poi_list_waypoint_0", R.layout.layout_header_poi_list_waypoint);
      sKeys.put("layout/layout_info_options_0", R.layout.layout_info_options);
      sKeys.put("layout/layout_infotainment_device_0", R.layout.layout_infotainment_device);
      sKeys.put("layout/layout_lock_navigation_0", R.layout.layout_lock_navigation);
      sKeys.put("layout/layout_metadata_sender_0", R.layout.layout_metadata_sender);
      sKeys.put("layout/layout_my_routes_filter_0", R.layout.layout_my_routes_filter);
      sKeys.put("layout/layout_nav_poi_item_0", R.layout.layout_nav_poi_item);
      sKeys.put("layout/layout_navigation_header_0", R.layout.layout_navigation_header);
      sKeys.put("layout/layout_place_image_0", R.layout.layout_place_image);
      sKeys.put("layout/layout_poidetail_header_0", R.layout.layout_poidetail_header);
      sKeys.put("layout/layout_record_stop_0", R.layout.layout_record_stop);
      sKeys.put("layout/layout_remove_device_confirm_0", R.layout.layout_remove_device_confirm);
      sKeys.put("layout/layout_remove_tripper_done_0", R.layout.layout_remove_tripper_done);
      sKeys.put("layout/layout_remove_waypoint_0", R.layout.layout_remove_waypoint);
      sKeys.put("layout/layout_route_settings_item_0", R.layout.layout_route_settings_item);
      sKeys.put("layout/layout_routedetails_item_end_0", R.layout.layout_routedetails_item_end);
      sKeys.put("layout/layout_routedetails_item_start_0", R.layout.layout_routedetails_item_start);
      sKeys.put("layout/layout_saved_places_0", R.layout.layout_saved_places);
      sKeys.put("layout/layout_skip_bct_save_0", R.layout.layout_skip_bct_save);
      sKeys.put("layout/layout_speech_to_text_0", R.layout.layout_speech_to_text);
      sKeys.put("layout/layout_tripper_options_0", R.layout.layout_tripper_options);
      sKeys.put("layout/layout_wifi_disabled_0", R.layout.layout_wifi_disabled);
      sKeys.put("layout/list_item_search_result_0", R.layout.list_item_search_result);
      sKeys.put("layout/list_myroute_item_0", R.layout.list_myroute_item);
      sKeys.put("layout/list_remove_waypoint_0", R.layout.list_remove_waypoint);
      // This key must stay identical to the literal in the
      // LAYOUT_LOCATIONREMOVEDSUCCEESSFULBOTTOMSHEET case, spelling included, because only an
      // exact match links the tag to its layout in both directions.
      sKeys.put("layout/locationremoved_succeessful_bottomsheet_0", R.layout.locationremoved_succeessful_bottomsheet);
      sKeys.put("layout/locationrenamed_successful_bottomsheet_0", R.layout.locationrenamed_successful_bottomsheet);
      sKeys.put("layout/locationsaved_successful_bottomsheet_0", R.layout.locationsaved_successful_bottomsheet);
      sKeys.put("layout/locationsaved_successful_bottomsheet_waypoint_0", R.layout.locationsaved_successful_bottomsheet_waypoint);
      sKeys.put("layout/menu_options_items_0", R.layout.menu_options_items);
      sKeys.put("layout/poi_horizontal_list_item_0", R.layout.poi_horizontal_list_item);
      sKeys.put("layout/poi_horizontal_list_item_waypoint_0", R.layout.poi_horizontal_list_item_waypoint);
      sKeys.put("layout/poi_item_0", R.layout.poi_item);
      sKeys.put("layout/poi_list_item_0", R.layout.poi_list_item);
      sKeys.put("layout/poidetails_bottomsheet_save_location_0", R.layout.poidetails_bottomsheet_save_location);
      sKeys.put("layout/poidetails_locationsaved_successful_bottomsheet_0", R.layout.poidetails_locationsaved_successful_bottomsheet);
      sKeys.put("layout/quick_access_warning_layout_0", R.layout.quick_access_warning_layout);
      sKeys.put("layout/quickaccess_child_recyclerview_0", R.layout.quickaccess_child_recyclerview);
      sKeys.put("layout/quickaccess_parent_recyclerview_0", R.layout.quickaccess_parent_recyclerview);
      sKeys.put("layout/re_poi_detail_view_0", R.layout.re_poi_detail_view);
      sKeys.put("layout/re_poi_layout_0", R.layout.re_poi_layout);
      sKeys.put("layout/remove_location_bottom_sheet_0", R.layout.remove_location_bottom_sheet);
      sKeys.put("layout/rename_location_bottom_sheet_0", R.layout.rename_location_bottom_sheet);
      sKeys.put("layout/save_later_list_myroute_item_0", R.layout.save_later_list_myroute_item);
      sKeys.put("layout/save_location_item_0", R.layout.save_location_item);
      sKeys.put("layout/saved_location_menu_options_0", R.layout.saved_location_menu_options);
      sKeys.put("layout/signup_toolbar_view_0", R.layout.signup_toolbar_view);
      // Last entry, for internal number 116. The map now holds as many entries as its initial
      // capacity.
      sKeys.put("layout/switch_on_bike_warning_message_layout_0", R.layout.switch_on_bike_warning_message_layout);
    }
  }
}

/*
 * Turns an inflated view into its typed binding object for each of 94 layouts, and answers the
 * reverse lookups the data binding library asks of a mapper. getDataBinder turns a layout resource
 * id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP and requires the view to carry a
 * tag. It then picks one of two helper switches by (internalId - 1) / 50, and that helper checks
 * the tag string before it constructs the binding. getLayoutId runs the other way, from a tag
 * string to a layout resource id, and convertBrIdToString turns a variable id into its name. All
 * tables are static and filled once in static initializers, so the instance methods only read
 * shared state.
 */
package com.obvibex.oss2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.databinding.IncreaseActivityAllPointBindingImpl;
import com.obvibex.oss2.databinding.IncreaseActivityCableMergeBindingImpl;
import com.obvibex.oss2.databinding.IncreaseActivityCableSplitBindingImpl;
import com.obvibex.oss2.databinding.IncreaseActivityExchangePointBindingImpl;
import com.obvibex.oss2.databinding.IncreaseActivityObdPointBindingImpl;
import com.obvibex.oss2.databinding.IncreaseActivityPolelineLocationBindingImpl;
import com.obvibex.oss2.databinding.IncreaseActivitySkipFiberBindingImpl;
import com.obvibex.oss2.databinding.IncreaseAssociationDeletionApplyInfoFragBindingImpl;
import com.obvibex.oss2.databinding.IncreaseAssociationDeletionApplyInfoItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseAssociationDeletionApplyListFragBindingImpl;
import com.obvibex.oss2.databinding.IncreaseAssociationDeletionApplyListItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseCableGisFragBindingImpl;
import com.obvibex.oss2.databinding.IncreaseCableGisItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseCableGisRevokeAllDlgBindingImpl;
import com.obvibex.oss2.databinding.IncreaseCableGisRevokeDlgBindingImpl;
import com.obvibex.oss2.databinding.IncreaseCableGisSetupDlgBindingImpl;
import com.obvibex.oss2.databinding.IncreaseCreateThreeStareFragBindingImpl;
import com.obvibex.oss2.databinding.IncreaseDialogCreateModeBindingImpl;
import com.obvibex.oss2.databinding.IncreaseDialogFiberCoreChageBindingImpl;
import com.obvibex.oss2.databinding.IncreaseDialogHorizontalMergeBindingImpl;
import com.obvibex.oss2.databinding.IncreaseDialogPowerManagementBindingImpl;
import com.obvibex.oss2.databinding.IncreaseDialogVerticalMergeBindingImpl;
import com.obvibex.oss2.databinding.IncreaseDispatchWorkOrderFragBindingImpl;
import com.obvibex.oss2.databinding.IncreaseDispatchWorkOrderListFragBindingImpl;
import com.obvibex.oss2.databinding.IncreaseDispatchWorkOrderListItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentBuildingBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentBuildingGraphBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentBuildingGraphConfigBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentBuildingHistoryBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentBuildingInfoBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentBuildingLevelBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentBuildingNameBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentBuildingStatsBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentFiberCoreConfigBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentFiberCoreListBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentInspectionInfoBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentInspectionListBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentNewModeBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub1BindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub2BindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub3BindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub4BindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub4SubBindingImpl;
import com.obvibex.oss2.databinding.IncreaseFragmentTykPhotoBindingImpl;
import com.obvibex.oss2.databinding.IncreaseInputThreeStareActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseInspectionItemDlgBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemBuildingConfigCardBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemBuildingGraphConfigBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemCableMergeBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemCableSplitBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemFiberCoreConfigCardBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemFiberCoreConfigTopBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemFiberCoreListCardBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemFiberCoreListLineBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemInspectionBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemInspectionInfoBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemNewModeBindingImpl;
import com.obvibex.oss2.databinding.IncreaseItemTykPhotoBindingImpl;
import com.obvibex.oss2.databinding.IncreaseNewOpticalFiberCableItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseNewOpticalFiberFragmentBindingImpl;
import com.obvibex.oss2.databinding.IncreaseNewOpticalFiberItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseOpticalFiberGisActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseOpticalFiberLinkListActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseOpticalFiberRouteListActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseOverrideAddressActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseOverrideAddressItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseSearchOverrideAddressActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseSearchOverrideAddressItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseSelectCoreActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseSelectCoreItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseSelectPeopleThreeStareActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseSelectPointActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseSelectRouteActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseSelecteDateThreeStareActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseSelecteTimeThreeStareDlgBindingImpl;
import com.obvibex.oss2.databinding.IncreaseSelecteTypeThreeStareActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoResidentAllItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoResidentFragBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoResidentItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoResidentItemItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoSignAllItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoSignFragBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoSignItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareListActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareListItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareRangeActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareReceiptDlgBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareRefreshDlgBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareRepeatDlgBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareResListActBindingImpl;
import com.obvibex.oss2.databinding.IncreaseThreeStareResListItemBindingImpl;
import com.obvibex.oss2.databinding.IncreaseTitleBarBindingBindingImpl;
import com.obvibex.oss2.databinding.IncreaseWinterOlympicsWorkOrderFragBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the mapper contract through table lookups alone; there are no instance fields, so any
 * instance answers the same way. A layout needs four matching entries: a LAYOUT_ constant with a
 * fresh id, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper chosen by (id - 1) / 50,
 * and a tag entry in InnerLayoutIdLookup. Leaving out the put or the case makes getDataBinder
 * return null for that layout, and leaving out the tag entry makes getLayoutId return 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout, so an id of 0 here could not be told apart from a
   * miss. Id 1 goes to the first helper, since (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_INCREASEACTIVITYALLPOINT = 1;

  /**
   * Ids 1 through 50 are handled by internalGetViewDataBinding0. For this one, (2 - 1) / 50 = 0 by
   * integer division, which selects that helper.
   */
  private static final int LAYOUT_INCREASEACTIVITYCABLEMERGE = 2;

  private static final int LAYOUT_INCREASEACTIVITYCABLESPLIT = 3;

  private static final int LAYOUT_INCREASEACTIVITYEXCHANGEPOINT = 4;

  private static final int LAYOUT_INCREASEACTIVITYOBDPOINT = 5;

  private static final int LAYOUT_INCREASEACTIVITYPOLELINELOCATION = 6;

  private static final int LAYOUT_INCREASEACTIVITYSKIPFIBER = 7;

  /**
   * Ids 8 through 11 are the four association deletion apply layouts. Each has its own tag and
   * binding class, so an info fragment and an info item never share a case.
   */
  private static final int LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYINFOFRAG = 8;

  private static final int LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYINFOITEM = 9;

  private static final int LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYLISTFRAG = 10;

  private static final int LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYLISTITEM = 11;

  /**
   * Ids 12 through 16 are the cable GIS fragment, its item and three dialog layouts. All are below
   * 51, so all go to the first helper.
   */
  private static final int LAYOUT_INCREASECABLEGISFRAG = 12;

  private static final int LAYOUT_INCREASECABLEGISITEM = 13;

  private static final int LAYOUT_INCREASECABLEGISREVOKEALLDLG = 14;

  private static final int LAYOUT_INCREASECABLEGISREVOKEDLG = 15;

  private static final int LAYOUT_INCREASECABLEGISSETUPDLG = 16;

  private static final int LAYOUT_INCREASECREATETHREESTAREFRAG = 17;

  /**
   * Ids 18 through 22 are the five dialog_ layouts, numbered in the alphabetical order of their
   * layout names.
   */
  private static final int LAYOUT_INCREASEDIALOGCREATEMODE = 18;

  private static final int LAYOUT_INCREASEDIALOGFIBERCORECHAGE = 19;

  private static final int LAYOUT_INCREASEDIALOGHORIZONTALMERGE = 20;

  private static final int LAYOUT_INCREASEDIALOGPOWERMANAGEMENT = 21;

  private static final int LAYOUT_INCREASEDIALOGVERTICALMERGE = 22;

  private static final int LAYOUT_INCREASEDISPATCHWORKORDERFRAG = 23;

  private static final int LAYOUT_INCREASEDISPATCHWORKORDERLISTFRAG = 24;

  private static final int LAYOUT_INCREASEDISPATCHWORKORDERLISTITEM = 25;

  /**
   * Ids 26 through 33 are the building fragment layouts. They happen to be contiguous, but
   * dispatch depends only on each id being unique and on its case sitting in the helper that (id -
   * 1) / 50 selects.
   */
  private static final int LAYOUT_INCREASEFRAGMENTBUILDING = 26;

  private static final int LAYOUT_INCREASEFRAGMENTBUILDINGGRAPH = 27;

  private static final int LAYOUT_INCREASEFRAGMENTBUILDINGGRAPHCONFIG = 28;

  private static final int LAYOUT_INCREASEFRAGMENTBUILDINGHISTORY = 29;

  private static final int LAYOUT_INCREASEFRAGMENTBUILDINGINFO = 30;

  private static final int LAYOUT_INCREASEFRAGMENTBUILDINGLEVEL = 31;

  private static final int LAYOUT_INCREASEFRAGMENTBUILDINGNAME = 32;

  private static final int LAYOUT_INCREASEFRAGMENTBUILDINGSTATS = 33;

  private static final int LAYOUT_INCREASEFRAGMENTFIBERCORECONFIG = 34;

  private static final int LAYOUT_INCREASEFRAGMENTFIBERCORELIST = 35;

  private static final int LAYOUT_INCREASEFRAGMENTINSPECTIONINFO = 36;

  private static final int LAYOUT_INCREASEFRAGMENTINSPECTIONLIST = 37;

  private static final int LAYOUT_INCREASEFRAGMENTNEWMODE = 38;

  /**
   * Ids 39 through 44 are the power management fragment and its sub-layouts. sub4_sub at 44 is a
   * layout of its own with its own binding class, not a variant resolved inside the sub4 case.
   */
  private static final int LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENT = 39;

  private static final int LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB1 = 40;

  private static final int LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB2 = 41;

  private static final int LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB3 = 42;

  private static final int LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB4 = 43;

  private static final int LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB4SUB = 44;

  private static final int LAYOUT_INCREASEFRAGMENTTYKPHOTO = 45;

  private static final int LAYOUT_INCREASEINPUTTHREESTAREACT = 46;

  private static final int LAYOUT_INCREASEINSPECTIONITEMDLG = 47;

  private static final int LAYOUT_INCREASEITEMBUILDINGCONFIGCARD = 48;

  private static final int LAYOUT_INCREASEITEMBUILDINGGRAPHCONFIG = 49;

  /**
   * Id 50 is the last id the first helper handles, because (50 - 1) / 50 = 0. Subtracting 1 before
   * dividing is what keeps 50 out of the second group.
   */
  private static final int LAYOUT_INCREASEITEMCABLEMERGE = 50;

  /**
   * Id 51 is the first id routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. Every
   * case from here through 94 lives in that second helper.
   */
  private static final int LAYOUT_INCREASEITEMCABLESPLIT = 51;

  private static final int LAYOUT_INCREASEITEMFIBERCORECONFIGCARD = 52;

  private static final int LAYOUT_INCREASEITEMFIBERCORECONFIGTOP = 53;

  private static final int LAYOUT_INCREASEITEMFIBERCORELISTCARD = 54;

  private static final int LAYOUT_INCREASEITEMFIBERCORELISTLINE = 55;

  private static final int LAYOUT_INCREASEITEMINSPECTION = 56;

  private static final int LAYOUT_INCREASEITEMINSPECTIONINFO = 57;

  private static final int LAYOUT_INCREASEITEMNEWMODE = 58;

  private static final int LAYOUT_INCREASEITEMTYKPHOTO = 59;

  private static final int LAYOUT_INCREASENEWOPTICALFIBERCABLEITEM = 60;

  private static final int LAYOUT_INCREASENEWOPTICALFIBERFRAGMENT = 61;

  private static final int LAYOUT_INCREASENEWOPTICALFIBERITEM = 62;

  private static final int LAYOUT_INCREASEOPTICALFIBERGISACT = 63;

  private static final int LAYOUT_INCREASEOPTICALFIBERLINKLISTACT = 64;

  private static final int LAYOUT_INCREASEOPTICALFIBERROUTELISTACT = 65;

  private static final int LAYOUT_INCREASEOVERRIDEADDRESSACT = 66;

  private static final int LAYOUT_INCREASEOVERRIDEADDRESSITEM = 67;

  private static final int LAYOUT_INCREASESEARCHOVERRIDEADDRESSACT = 68;

  private static final int LAYOUT_INCREASESEARCHOVERRIDEADDRESSITEM = 69;

  private static final int LAYOUT_INCREASESELECTCOREACT = 70;

  private static final int LAYOUT_INCREASESELECTCOREITEM = 71;

  /**
   * The selecte_ layouts hold ids 75 to 77, while the three select_ layouts declared after them
   * hold 72 to 74. Declaration order has no effect; what matters is that each id is unique and has
   * its case in the helper it maps to, here the second one.
   */
  private static final int LAYOUT_INCREASESELECTEDATETHREESTAREACT = 75;

  private static final int LAYOUT_INCREASESELECTETIMETHREESTAREDLG = 76;

  private static final int LAYOUT_INCREASESELECTETYPETHREESTAREACT = 77;

  /**
   * Id 72 fills the slot right after select_core_item at 71. All six ids from 72 to 77 resolve to
   * the second helper, because (72 - 1) / 50 and (77 - 1) / 50 both equal 1.
   */
  private static final int LAYOUT_INCREASESELECTPEOPLETHREESTAREACT = 72;

  private static final int LAYOUT_INCREASESELECTPOINTACT = 73;

  private static final int LAYOUT_INCREASESELECTROUTEACT = 74;

  /**
   * Ids 78 through 84 are the resident and sign info layouts. resident_item, resident_item_item
   * and resident_all_item are three separate layouts, each with its own case.
   */
  private static final int LAYOUT_INCREASETHREESTAREINFORESIDENTALLITEM = 78;

  private static final int LAYOUT_INCREASETHREESTAREINFORESIDENTFRAG = 79;

  private static final int LAYOUT_INCREASETHREESTAREINFORESIDENTITEM = 80;

  private static final int LAYOUT_INCREASETHREESTAREINFORESIDENTITEMITEM = 81;

  private static final int LAYOUT_INCREASETHREESTAREINFOSIGNALLITEM = 82;

  private static final int LAYOUT_INCREASETHREESTAREINFOSIGNFRAG = 83;

  private static final int LAYOUT_INCREASETHREESTAREINFOSIGNITEM = 84;

  private static final int LAYOUT_INCREASETHREESTARELISTACT = 85;

  private static final int LAYOUT_INCREASETHREESTARELISTITEM = 86;

  private static final int LAYOUT_INCREASETHREESTARERANGEACT = 87;

  /**
   * Ids 88 to 90 are the three three_stare dialog layouts, and all of them are handled in the
   * second helper.
   */
  private static final int LAYOUT_INCREASETHREESTARERECEIPTDLG = 88;

  private static final int LAYOUT_INCREASETHREESTAREREFRESHDLG = 89;

  private static final int LAYOUT_INCREASETHREESTAREREPEATDLG = 90;

  private static final int LAYOUT_INCREASETHREESTARERESLISTACT = 91;

  private static final int LAYOUT_INCREASETHREESTARERESLISTITEM = 92;

  private static final int LAYOUT_INCREASETITLEBARBINDING = 93;

  /**
   * 94 is the highest id and equals the layout count, which matches the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. Since (94 - 1) / 50 = 1, the second helper
   * covers the 44 ids from 51 to 94, and ids 95 to 100 would still fall in its group.
   */
  private static final int LAYOUT_INCREASEWINTEROLYMPICSWORKORDERFRAG = 94;

  /**
   * Maps an R.layout resource id to the internal id declared above. SparseIntArray keeps its keys
   * in sorted arrays and finds them by binary search, which suits a few large, scattered resource
   * ids; the capacity of 94 matches the number of puts below. A key that was never put reads back
   * as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(94);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table.
    // Each put pairs one resource id with one internal id. A layout missing here makes
    // getDataBinder return null for it, and two layouts given the same internal id would both be
    // built as that id's binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_activity_all_point, LAYOUT_INCREASEACTIVITYALLPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_activity_cable_merge, LAYOUT_INCREASEACTIVITYCABLEMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_activity_cable_split, LAYOUT_INCREASEACTIVITYCABLESPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_activity_exchange_point, LAYOUT_INCREASEACTIVITYEXCHANGEPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_activity_obd_point, LAYOUT_INCREASEACTIVITYOBDPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_activity_poleline_location, LAYOUT_INCREASEACTIVITYPOLELINELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_activity_skip_fiber, LAYOUT_INCREASEACTIVITYSKIPFIBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_association_deletion_apply_info_frag, LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYINFOFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_association_deletion_apply_info_item, LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_association_deletion_apply_list_frag, LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_association_deletion_apply_list_item, LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_cable_gis_frag, LAYOUT_INCREASECABLEGISFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_cable_gis_item, LAYOUT_INCREASECABLEGISITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_cable_gis_revoke_all_dlg, LAYOUT_INCREASECABLEGISREVOKEALLDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_cable_gis_revoke_dlg, LAYOUT_INCREASECABLEGISREVOKEDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_cable_gis_setup_dlg, LAYOUT_INCREASECABLEGISSETUPDLG);
    // Maps to id 17, which stands alone between the cable GIS group ending at 16 and the dialog
    // group starting at 18.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_create_three_stare_frag, LAYOUT_INCREASECREATETHREESTAREFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_dialog_create_mode, LAYOUT_INCREASEDIALOGCREATEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_dialog_fiber_core_chage, LAYOUT_INCREASEDIALOGFIBERCORECHAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_dialog_horizontal_merge, LAYOUT_INCREASEDIALOGHORIZONTALMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_dialog_power_management, LAYOUT_INCREASEDIALOGPOWERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_dialog_vertical_merge, LAYOUT_INCREASEDIALOGVERTICALMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_dispatch_work_order_frag, LAYOUT_INCREASEDISPATCHWORKORDERFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_dispatch_work_order_list_frag, LAYOUT_INCREASEDISPATCHWORKORDERLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_dispatch_work_order_list_item, LAYOUT_INCREASEDISPATCHWORKORDERLISTITEM);
    // The eight building fragment layouts map to 26 through 33 in the same order as their
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_building, LAYOUT_INCREASEFRAGMENTBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_building_graph, LAYOUT_INCREASEFRAGMENTBUILDINGGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_building_graph_config, LAYOUT_INCREASEFRAGMENTBUILDINGGRAPHCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_building_history, LAYOUT_INCREASEFRAGMENTBUILDINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_building_info, LAYOUT_INCREASEFRAGMENTBUILDINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_building_level, LAYOUT_INCREASEFRAGMENTBUILDINGLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_building_name, LAYOUT_INCREASEFRAGMENTBUILDINGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_building_stats, LAYOUT_INCREASEFRAGMENTBUILDINGSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_fiber_core_config, LAYOUT_INCREASEFRAGMENTFIBERCORECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_fiber_core_list, LAYOUT_INCREASEFRAGMENTFIBERCORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_inspection_info, LAYOUT_INCREASEFRAGMENTINSPECTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_inspection_list, LAYOUT_INCREASEFRAGMENTINSPECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_new_mode, LAYOUT_INCREASEFRAGMENTNEWMODE);
    // The four numbered power management sub-layouts map to 40 through 43, and sub4_sub follows at
    // 44.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_power_management, LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_power_management_sub1, LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_power_management_sub2, LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_power_management_sub3, LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_power_management_sub4, LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_power_management_sub4_sub, LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB4SUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_fragment_tyk_photo, LAYOUT_INCREASEFRAGMENTTYKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_input_three_stare_act, LAYOUT_INCREASEINPUTTHREESTAREACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_inspection_item_dlg, LAYOUT_INCREASEINSPECTIONITEMDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_building_config_card, LAYOUT_INCREASEITEMBUILDINGCONFIGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_building_graph_config, LAYOUT_INCREASEITEMBUILDINGGRAPHCONFIG);
    // The cable merge item takes 50, the last id in the first helper's group. The cable split item
    // on the next line takes 51 and so is dispatched through the second helper, although the two
    // layouts sit side by side.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_cable_merge, LAYOUT_INCREASEITEMCABLEMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_cable_split, LAYOUT_INCREASEITEMCABLESPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_fiber_core_config_card, LAYOUT_INCREASEITEMFIBERCORECONFIGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_fiber_core_config_top, LAYOUT_INCREASEITEMFIBERCORECONFIGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_fiber_core_list_card, LAYOUT_INCREASEITEMFIBERCORELISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_fiber_core_list_line, LAYOUT_INCREASEITEMFIBERCORELISTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_inspection, LAYOUT_INCREASEITEMINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_inspection_info, LAYOUT_INCREASEITEMINSPECTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_new_mode, LAYOUT_INCREASEITEMNEWMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_item_tyk_photo, LAYOUT_INCREASEITEMTYKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_new_optical_fiber_cable_item, LAYOUT_INCREASENEWOPTICALFIBERCABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_new_optical_fiber_fragment, LAYOUT_INCREASENEWOPTICALFIBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_new_optical_fiber_item, LAYOUT_INCREASENEWOPTICALFIBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_optical_fiber_gis_act, LAYOUT_INCREASEOPTICALFIBERGISACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_optical_fiber_link_list_act, LAYOUT_INCREASEOPTICALFIBERLINKLISTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_optical_fiber_route_list_act, LAYOUT_INCREASEOPTICALFIBERROUTELISTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_override_address_act, LAYOUT_INCREASEOVERRIDEADDRESSACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_override_address_item, LAYOUT_INCREASEOVERRIDEADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_search_override_address_act, LAYOUT_INCREASESEARCHOVERRIDEADDRESSACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_search_override_address_item, LAYOUT_INCREASESEARCHOVERRIDEADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_select_core_act, LAYOUT_INCREASESELECTCOREACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_select_core_item, LAYOUT_INCREASESELECTCOREITEM);
    // These six puts list the layouts in alphabetical order: select_people, select_point,
    // select_route, then selecte_date, selecte_time and selecte_type. That gives internal ids 72
    // to 77 in ascending order, even though the constants are declared in a different order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_select_people_three_stare_act, LAYOUT_INCREASESELECTPEOPLETHREESTAREACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_select_point_act, LAYOUT_INCREASESELECTPOINTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_select_route_act, LAYOUT_INCREASESELECTROUTEACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_selecte_date_three_stare_act, LAYOUT_INCREASESELECTEDATETHREESTAREACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_selecte_time_three_stare_dlg, LAYOUT_INCREASESELECTETIMETHREESTAREDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_selecte_type_three_stare_act, LAYOUT_INCREASESELECTETYPETHREESTAREACT);
    // The resident info layouts take 78 through 81, and the sign info layouts on the lines after
    // take 82 through 84.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_info_resident_all_item, LAYOUT_INCREASETHREESTAREINFORESIDENTALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_info_resident_frag, LAYOUT_INCREASETHREESTAREINFORESIDENTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_info_resident_item, LAYOUT_INCREASETHREESTAREINFORESIDENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_info_resident_item_item, LAYOUT_INCREASETHREESTAREINFORESIDENTITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_info_sign_all_item, LAYOUT_INCREASETHREESTAREINFOSIGNALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_info_sign_frag, LAYOUT_INCREASETHREESTAREINFOSIGNFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_info_sign_item, LAYOUT_INCREASETHREESTAREINFOSIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_list_act, LAYOUT_INCREASETHREESTARELISTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_list_item, LAYOUT_INCREASETHREESTARELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_range_act, LAYOUT_INCREASETHREESTARERANGEACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_receipt_dlg, LAYOUT_INCREASETHREESTARERECEIPTDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_refresh_dlg, LAYOUT_INCREASETHREESTAREREFRESHDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_repeat_dlg, LAYOUT_INCREASETHREESTAREREPEATDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_res_list_act, LAYOUT_INCREASETHREESTARERESLISTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_three_stare_res_list_item, LAYOUT_INCREASETHREESTARERESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_title_bar_binding, LAYOUT_INCREASETITLEBARBINDING);
    // This is the 94th and last entry, so the arrays sized at construction hold every key without
    // growing during class initialization.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increase_winter_olympics_work_order_frag, LAYOUT_INCREASEWINTEROLYMPICSWORKORDERFRAG);
  }

  /**
   * Builds the binding for internal ids 1 through 50. In the case matching internalId, it compares
   * the view's tag against the single tag string that layout must carry and, on a match,
   * constructs that layout's binding class over the given component and view. A wrong tag throws
   * IllegalArgumentException naming the layout and the tag received, so a view inflated from some
   * other layout fails here instead of being bound with the wrong class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns or throws, so control never falls through to the next case. Only
    // an internalId with no case here reaches the return null after the switch.
    switch(internalId) {
      // Example: a view inflated from increase_activity_all_point arrives with internalId 1, after
      // getDataBinder found 1 in INTERNAL_LAYOUT_ID_LOOKUP and computed (1 - 1) / 50 = 0. With tag
      // "layout/increase_activity_all_point_0" it returns a new
      // IncreaseActivityAllPointBindingImpl.
      case  LAYOUT_INCREASEACTIVITYALLPOINT: {
        // The literal is the receiver of equals, so a tag of any other type, or any other string,
        // just compares false. A null tag never gets here, because getDataBinder throws on it
        // first.
        if ("layout/increase_activity_all_point_0".equals(tag)) {
          return new IncreaseActivityAllPointBindingImpl(component, view);
        }
        // Reached when the tag is a string for another layout or is not a string at all. String
        // concatenation renders the tag with String.valueOf, so a tag that is not a string shows
        // up through its toString.
        throw new IllegalArgumentException("The tag for increase_activity_all_point is invalid. Received: " + tag);
      }
      // Id 2 follows the same check-then-construct pattern as id 1. A tag of
      // "layout/increase_activity_cable_split_0" would throw here, since each case accepts only
      // its own layout's tag.
      case  LAYOUT_INCREASEACTIVITYCABLEMERGE: {
        if ("layout/increase_activity_cable_merge_0".equals(tag)) {
          return new IncreaseActivityCableMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_activity_cable_merge is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEACTIVITYCABLESPLIT: {
        if ("layout/increase_activity_cable_split_0".equals(tag)) {
          return new IncreaseActivityCableSplitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_activity_cable_split is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEACTIVITYEXCHANGEPOINT: {
        if ("layout/increase_activity_exchange_point_0".equals(tag)) {
          return new IncreaseActivityExchangePointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_activity_exchange_point is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEACTIVITYOBDPOINT: {
        if ("layout/increase_activity_obd_point_0".equals(tag)) {
          return new IncreaseActivityObdPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_activity_obd_point is invalid. Received: " + tag);
      }
      // Id 6. Nothing is cached in this mapper: each successful call through any case constructs a
      // new binding object.
      case  LAYOUT_INCREASEACTIVITYPOLELINELOCATION: {
        if ("layout/increase_activity_poleline_location_0".equals(tag)) {
          return new IncreaseActivityPolelineLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_activity_poleline_location is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEACTIVITYSKIPFIBER: {
        if ("layout/increase_activity_skip_fiber_0".equals(tag)) {
          return new IncreaseActivitySkipFiberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_activity_skip_fiber is invalid. Received: " + tag);
      }
      // Ids 8 to 11 each need their own tag. The info and list variants differ by only one word in
      // the tag, so a view from the wrong one throws instead of being bound with a mismatched
      // class.
      case  LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYINFOFRAG: {
        if ("layout/increase_association_deletion_apply_info_frag_0".equals(tag)) {
          return new IncreaseAssociationDeletionApplyInfoFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_association_deletion_apply_info_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYINFOITEM: {
        if ("layout/increase_association_deletion_apply_info_item_0".equals(tag)) {
          return new IncreaseAssociationDeletionApplyInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_association_deletion_apply_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYLISTFRAG: {
        if ("layout/increase_association_deletion_apply_list_frag_0".equals(tag)) {
          return new IncreaseAssociationDeletionApplyListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_association_deletion_apply_list_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEASSOCIATIONDELETIONAPPLYLISTITEM: {
        if ("layout/increase_association_deletion_apply_list_item_0".equals(tag)) {
          return new IncreaseAssociationDeletionApplyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_association_deletion_apply_list_item is invalid. Received: " + tag);
      }
      // Id 12 is the first of the cable GIS group, which runs to id 16.
      case  LAYOUT_INCREASECABLEGISFRAG: {
        if ("layout/increase_cable_gis_frag_0".equals(tag)) {
          return new IncreaseCableGisFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_cable_gis_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASECABLEGISITEM: {
        if ("layout/increase_cable_gis_item_0".equals(tag)) {
          return new IncreaseCableGisItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_cable_gis_item is invalid. Received: " + tag);
      }
      // Ids 14 and 15 have tags where one contains revoke_all and the other revoke. equals
      // compares whole strings, so neither case accepts the other's tag.
      case  LAYOUT_INCREASECABLEGISREVOKEALLDLG: {
        if ("layout/increase_cable_gis_revoke_all_dlg_0".equals(tag)) {
          return new IncreaseCableGisRevokeAllDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_cable_gis_revoke_all_dlg is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASECABLEGISREVOKEDLG: {
        if ("layout/increase_cable_gis_revoke_dlg_0".equals(tag)) {
          return new IncreaseCableGisRevokeDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_cable_gis_revoke_dlg is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASECABLEGISSETUPDLG: {
        if ("layout/increase_cable_gis_setup_dlg_0".equals(tag)) {
          return new IncreaseCableGisSetupDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_cable_gis_setup_dlg is invalid. Received: " + tag);
      }
      // Id 17 is the only three_stare layout handled in the first helper; the other three_stare
      // layouts all have ids above 50.
      case  LAYOUT_INCREASECREATETHREESTAREFRAG: {
        if ("layout/increase_create_three_stare_frag_0".equals(tag)) {
          return new IncreaseCreateThreeStareFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_create_three_stare_frag is invalid. Received: " + tag);
      }
      // Ids 18 to 22 are the dialog layouts, and each of their tag strings contains the dialog_
      // part of the layout name.
      case  LAYOUT_INCREASEDIALOGCREATEMODE: {
        if ("layout/increase_dialog_create_mode_0".equals(tag)) {
          return new IncreaseDialogCreateModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_dialog_create_mode is invalid. Received: " + tag);
      }
      // Id 19. The expected tag spells the layout name exactly as the resource is named, because
      // the match is a literal string comparison.
      case  LAYOUT_INCREASEDIALOGFIBERCORECHAGE: {
        if ("layout/increase_dialog_fiber_core_chage_0".equals(tag)) {
          return new IncreaseDialogFiberCoreChageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_dialog_fiber_core_chage is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEDIALOGHORIZONTALMERGE: {
        if ("layout/increase_dialog_horizontal_merge_0".equals(tag)) {
          return new IncreaseDialogHorizontalMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_dialog_horizontal_merge is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEDIALOGPOWERMANAGEMENT: {
        if ("layout/increase_dialog_power_management_0".equals(tag)) {
          return new IncreaseDialogPowerManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_dialog_power_management is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEDIALOGVERTICALMERGE: {
        if ("layout/increase_dialog_vertical_merge_0".equals(tag)) {
          return new IncreaseDialogVerticalMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_dialog_vertical_merge is invalid. Received: " + tag);
      }
      // Ids 23 to 25 are the dispatch work order layouts. The list frag and list item tags share
      // everything up to their last word, and only the exact string passes.
      case  LAYOUT_INCREASEDISPATCHWORKORDERFRAG: {
        if ("layout/increase_dispatch_work_order_frag_0".equals(tag)) {
          return new IncreaseDispatchWorkOrderFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_dispatch_work_order_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEDISPATCHWORKORDERLISTFRAG: {
        if ("layout/increase_dispatch_work_order_list_frag_0".equals(tag)) {
          return new IncreaseDispatchWorkOrderListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_dispatch_work_order_list_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEDISPATCHWORKORDERLISTITEM: {
        if ("layout/increase_dispatch_work_order_list_item_0".equals(tag)) {
          return new IncreaseDispatchWorkOrderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_dispatch_work_order_list_item is invalid. Received: " + tag);
      }
      // Id 26. increase_fragment_building is a prefix of the next seven layout names, but a tag
      // such as "layout/increase_fragment_building_graph_0" does not equal this one, so prefixes
      // never collide.
      case  LAYOUT_INCREASEFRAGMENTBUILDING: {
        if ("layout/increase_fragment_building_0".equals(tag)) {
          return new IncreaseFragmentBuildingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_building is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTBUILDINGGRAPH: {
        if ("layout/increase_fragment_building_graph_0".equals(tag)) {
          return new IncreaseFragmentBuildingGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_building_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTBUILDINGGRAPHCONFIG: {
        if ("layout/increase_fragment_building_graph_config_0".equals(tag)) {
          return new IncreaseFragmentBuildingGraphConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_building_graph_config is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTBUILDINGHISTORY: {
        if ("layout/increase_fragment_building_history_0".equals(tag)) {
          return new IncreaseFragmentBuildingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_building_history is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTBUILDINGINFO: {
        if ("layout/increase_fragment_building_info_0".equals(tag)) {
          return new IncreaseFragmentBuildingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_building_info is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTBUILDINGLEVEL: {
        if ("layout/increase_fragment_building_level_0".equals(tag)) {
          return new IncreaseFragmentBuildingLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_building_level is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTBUILDINGNAME: {
        if ("layout/increase_fragment_building_name_0".equals(tag)) {
          return new IncreaseFragmentBuildingNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_building_name is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTBUILDINGSTATS: {
        if ("layout/increase_fragment_building_stats_0".equals(tag)) {
          return new IncreaseFragmentBuildingStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_building_stats is invalid. Received: " + tag);
      }
      // Ids 34 and 35 are the fiber core config and list fragments. Their item layouts, ids 52 to
      // 55, are handled in the second helper.
      case  LAYOUT_INCREASEFRAGMENTFIBERCORECONFIG: {
        if ("layout/increase_fragment_fiber_core_config_0".equals(tag)) {
          return new IncreaseFragmentFiberCoreConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_fiber_core_config is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTFIBERCORELIST: {
        if ("layout/increase_fragment_fiber_core_list_0".equals(tag)) {
          return new IncreaseFragmentFiberCoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_fiber_core_list is invalid. Received: " + tag);
      }
      // Ids 36 and 37 are the inspection fragments. The matching item layouts at 56 and 57 are
      // also in the second helper.
      case  LAYOUT_INCREASEFRAGMENTINSPECTIONINFO: {
        if ("layout/increase_fragment_inspection_info_0".equals(tag)) {
          return new IncreaseFragmentInspectionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_inspection_info is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTINSPECTIONLIST: {
        if ("layout/increase_fragment_inspection_list_0".equals(tag)) {
          return new IncreaseFragmentInspectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_inspection_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTNEWMODE: {
        if ("layout/increase_fragment_new_mode_0".equals(tag)) {
          return new IncreaseFragmentNewModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_new_mode is invalid. Received: " + tag);
      }
      // Id 39 is the power management fragment. The dialog with the same topic is a separate
      // layout at id 21.
      case  LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENT: {
        if ("layout/increase_fragment_power_management_0".equals(tag)) {
          return new IncreaseFragmentPowerManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_power_management is invalid. Received: " + tag);
      }
      // The tags for ids 40 to 43 differ only by the digit after sub, and id 44 adds _sub after
      // sub4.
      case  LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB1: {
        if ("layout/increase_fragment_power_management_sub1_0".equals(tag)) {
          return new IncreaseFragmentPowerManagementSub1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_power_management_sub1 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB2: {
        if ("layout/increase_fragment_power_management_sub2_0".equals(tag)) {
          return new IncreaseFragmentPowerManagementSub2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_power_management_sub2 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB3: {
        if ("layout/increase_fragment_power_management_sub3_0".equals(tag)) {
          return new IncreaseFragmentPowerManagementSub3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_power_management_sub3 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB4: {
        if ("layout/increase_fragment_power_management_sub4_0".equals(tag)) {
          return new IncreaseFragmentPowerManagementSub4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_power_management_sub4 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEFRAGMENTPOWERMANAGEMENTSUB4SUB: {
        if ("layout/increase_fragment_power_management_sub4_sub_0".equals(tag)) {
          return new IncreaseFragmentPowerManagementSub4SubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_power_management_sub4_sub is invalid. Received: " + tag);
      }
      // Id 45 is the tyk photo fragment. Its item layout has id 59 and is built by the second
      // helper.
      case  LAYOUT_INCREASEFRAGMENTTYKPHOTO: {
        if ("layout/increase_fragment_tyk_photo_0".equals(tag)) {
          return new IncreaseFragmentTykPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_fragment_tyk_photo is invalid. Received: " + tag);
      }
      // Id 46 is a three_stare activity layout whose id falls in the first group, so it is handled
      // here, unlike most of the other three_stare layouts.
      case  LAYOUT_INCREASEINPUTTHREESTAREACT: {
        if ("layout/increase_input_three_stare_act_0".equals(tag)) {
          return new IncreaseInputThreeStareActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_input_three_stare_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEINSPECTIONITEMDLG: {
        if ("layout/increase_inspection_item_dlg_0".equals(tag)) {
          return new IncreaseInspectionItemDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_inspection_item_dlg is invalid. Received: " + tag);
      }
      // Ids 48 and 49 are the building item layouts, paired with the fragments at 26 to 33 only by
      // name, not by any shared case.
      case  LAYOUT_INCREASEITEMBUILDINGCONFIGCARD: {
        if ("layout/increase_item_building_config_card_0".equals(tag)) {
          return new IncreaseItemBuildingConfigCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_building_config_card is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEITEMBUILDINGGRAPHCONFIG: {
        if ("layout/increase_item_building_graph_config_0".equals(tag)) {
          return new IncreaseItemBuildingGraphConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_building_graph_config is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this helper. Its neighbour increase_item_cable_split at 51 is
      // handled by internalGetViewDataBinding1, so a new layout must take an unused id and get its
      // case in whichever helper (id - 1) / 50 selects.
      case  LAYOUT_INCREASEITEMCABLEMERGE: {
        if ("layout/increase_item_cable_merge_0".equals(tag)) {
          return new IncreaseItemCableMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_cable_merge is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above. getDataBinder sends only ids 1 through 50
    // here, and each of those has a case, so that path never reaches this return.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 through 94, which
   * getDataBinder routes here because (id - 1) / 50 = 1 for each. The cases follow ascending id,
   * so ids 72 to 74 come before 75 to 77 even though their constants are declared after.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: the resource id is found in the lookup as 51, (51 - 1) / 50 = 1 selects this
      // helper, the tag "layout/increase_item_cable_split_0" matches, and a new
      // IncreaseItemCableSplitBindingImpl is returned.
      case  LAYOUT_INCREASEITEMCABLESPLIT: {
        if ("layout/increase_item_cable_split_0".equals(tag)) {
          return new IncreaseItemCableSplitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_cable_split is invalid. Received: " + tag);
      }
      // Ids 52 and 53 are the config card and config top item layouts. Their tags differ only in
      // the last word, which the whole-string comparison keeps apart.
      case  LAYOUT_INCREASEITEMFIBERCORECONFIGCARD: {
        if ("layout/increase_item_fiber_core_config_card_0".equals(tag)) {
          return new IncreaseItemFiberCoreConfigCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_fiber_core_config_card is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEITEMFIBERCORECONFIGTOP: {
        if ("layout/increase_item_fiber_core_config_top_0".equals(tag)) {
          return new IncreaseItemFiberCoreConfigTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_fiber_core_config_top is invalid. Received: " + tag);
      }
      // Ids 54 and 55 are the card and line variants of the fiber core list item. Each needs its
      // own tag and constructs its own binding class.
      case  LAYOUT_INCREASEITEMFIBERCORELISTCARD: {
        if ("layout/increase_item_fiber_core_list_card_0".equals(tag)) {
          return new IncreaseItemFiberCoreListCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_fiber_core_list_card is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEITEMFIBERCORELISTLINE: {
        if ("layout/increase_item_fiber_core_list_line_0".equals(tag)) {
          return new IncreaseItemFiberCoreListLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_fiber_core_list_line is invalid. Received: " + tag);
      }
      // Id 56. The item_inspection_info tag on the next case starts with this one's layout name,
      // and equals still rejects it here.
      case  LAYOUT_INCREASEITEMINSPECTION: {
        if ("layout/increase_item_inspection_0".equals(tag)) {
          return new IncreaseItemInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEITEMINSPECTIONINFO: {
        if ("layout/increase_item_inspection_info_0".equals(tag)) {
          return new IncreaseItemInspectionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_inspection_info is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEITEMNEWMODE: {
        if ("layout/increase_item_new_mode_0".equals(tag)) {
          return new IncreaseItemNewModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_new_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEITEMTYKPHOTO: {
        if ("layout/increase_item_tyk_photo_0".equals(tag)) {
          return new IncreaseItemTykPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_item_tyk_photo is invalid. Received: " + tag);
      }
      // Ids 60 to 62 are the new optical fiber layouts. The cable item, fragment and item tags
      // differ in their middle and last words.
      case  LAYOUT_INCREASENEWOPTICALFIBERCABLEITEM: {
        if ("layout/increase_new_optical_fiber_cable_item_0".equals(tag)) {
          return new IncreaseNewOpticalFiberCableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_new_optical_fiber_cable_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASENEWOPTICALFIBERFRAGMENT: {
        if ("layout/increase_new_optical_fiber_fragment_0".equals(tag)) {
          return new IncreaseNewOpticalFiberFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_new_optical_fiber_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASENEWOPTICALFIBERITEM: {
        if ("layout/increase_new_optical_fiber_item_0".equals(tag)) {
          return new IncreaseNewOpticalFiberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_new_optical_fiber_item is invalid. Received: " + tag);
      }
      // Ids 63 to 65 are the optical fiber activity layouts: GIS, link list and route list.
      case  LAYOUT_INCREASEOPTICALFIBERGISACT: {
        if ("layout/increase_optical_fiber_gis_act_0".equals(tag)) {
          return new IncreaseOpticalFiberGisActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_optical_fiber_gis_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEOPTICALFIBERLINKLISTACT: {
        if ("layout/increase_optical_fiber_link_list_act_0".equals(tag)) {
          return new IncreaseOpticalFiberLinkListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_optical_fiber_link_list_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEOPTICALFIBERROUTELISTACT: {
        if ("layout/increase_optical_fiber_route_list_act_0".equals(tag)) {
          return new IncreaseOpticalFiberRouteListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_optical_fiber_route_list_act is invalid. Received: " + tag);
      }
      // Ids 66 to 69 are the override address layouts. The search_ variants at 68 and 69 are
      // separate layouts with separate binding classes.
      case  LAYOUT_INCREASEOVERRIDEADDRESSACT: {
        if ("layout/increase_override_address_act_0".equals(tag)) {
          return new IncreaseOverrideAddressActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_override_address_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASEOVERRIDEADDRESSITEM: {
        if ("layout/increase_override_address_item_0".equals(tag)) {
          return new IncreaseOverrideAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_override_address_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASESEARCHOVERRIDEADDRESSACT: {
        if ("layout/increase_search_override_address_act_0".equals(tag)) {
          return new IncreaseSearchOverrideAddressActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_search_override_address_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASESEARCHOVERRIDEADDRESSITEM: {
        if ("layout/increase_search_override_address_item_0".equals(tag)) {
          return new IncreaseSearchOverrideAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_search_override_address_item is invalid. Received: " + tag);
      }
      // Ids 70 and 71 are the select core activity and its item layout.
      case  LAYOUT_INCREASESELECTCOREACT: {
        if ("layout/increase_select_core_act_0".equals(tag)) {
          return new IncreaseSelectCoreActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_select_core_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASESELECTCOREITEM: {
        if ("layout/increase_select_core_item_0".equals(tag)) {
          return new IncreaseSelectCoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_select_core_item is invalid. Received: " + tag);
      }
      // Id 72. Its constant is declared after the selecte_ constants, but its case comes here in
      // ascending id order; case order in a switch has no effect on which case runs.
      case  LAYOUT_INCREASESELECTPEOPLETHREESTAREACT: {
        if ("layout/increase_select_people_three_stare_act_0".equals(tag)) {
          return new IncreaseSelectPeopleThreeStareActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_select_people_three_stare_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASESELECTPOINTACT: {
        if ("layout/increase_select_point_act_0".equals(tag)) {
          return new IncreaseSelectPointActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_select_point_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASESELECTROUTEACT: {
        if ("layout/increase_select_route_act_0".equals(tag)) {
          return new IncreaseSelectRouteActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_select_route_act is invalid. Received: " + tag);
      }
      // Id 75 begins the selecte_ group that runs to 77. The tag must contain selecte exactly as
      // the layout is named, and a select_ spelling would throw.
      case  LAYOUT_INCREASESELECTEDATETHREESTAREACT: {
        if ("layout/increase_selecte_date_three_stare_act_0".equals(tag)) {
          return new IncreaseSelecteDateThreeStareActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_selecte_date_three_stare_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASESELECTETIMETHREESTAREDLG: {
        if ("layout/increase_selecte_time_three_stare_dlg_0".equals(tag)) {
          return new IncreaseSelecteTimeThreeStareDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_selecte_time_three_stare_dlg is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASESELECTETYPETHREESTAREACT: {
        if ("layout/increase_selecte_type_three_stare_act_0".equals(tag)) {
          return new IncreaseSelecteTypeThreeStareActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_selecte_type_three_stare_act is invalid. Received: " + tag);
      }
      // Ids 78 to 81 are the resident info layouts. The resident_item_item tag at 81 extends the
      // resident_item tag at 80, and the whole-string comparison keeps them apart.
      case  LAYOUT_INCREASETHREESTAREINFORESIDENTALLITEM: {
        if ("layout/increase_three_stare_info_resident_all_item_0".equals(tag)) {
          return new IncreaseThreeStareInfoResidentAllItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_info_resident_all_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASETHREESTAREINFORESIDENTFRAG: {
        if ("layout/increase_three_stare_info_resident_frag_0".equals(tag)) {
          return new IncreaseThreeStareInfoResidentFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_info_resident_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASETHREESTAREINFORESIDENTITEM: {
        if ("layout/increase_three_stare_info_resident_item_0".equals(tag)) {
          return new IncreaseThreeStareInfoResidentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_info_resident_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASETHREESTAREINFORESIDENTITEMITEM: {
        if ("layout/increase_three_stare_info_resident_item_item_0".equals(tag)) {
          return new IncreaseThreeStareInfoResidentItemItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_info_resident_item_item is invalid. Received: " + tag);
      }
      // Ids 82 to 84 are the sign info layouts: the all-item list, the fragment and the single
      // item.
      case  LAYOUT_INCREASETHREESTAREINFOSIGNALLITEM: {
        if ("layout/increase_three_stare_info_sign_all_item_0".equals(tag)) {
          return new IncreaseThreeStareInfoSignAllItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_info_sign_all_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASETHREESTAREINFOSIGNFRAG: {
        if ("layout/increase_three_stare_info_sign_frag_0".equals(tag)) {
          return new IncreaseThreeStareInfoSignFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_info_sign_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASETHREESTAREINFOSIGNITEM: {
        if ("layout/increase_three_stare_info_sign_item_0".equals(tag)) {
          return new IncreaseThreeStareInfoSignItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_info_sign_item is invalid. Received: " + tag);
      }
      // Ids 85 and 86 are the three_stare list activity and its item layout. The res_list pair at
      // 91 and 92 are different layouts.
      case  LAYOUT_INCREASETHREESTARELISTACT: {
        if ("layout/increase_three_stare_list_act_0".equals(tag)) {
          return new IncreaseThreeStareListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_list_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASETHREESTARELISTITEM: {
        if ("layout/increase_three_stare_list_item_0".equals(tag)) {
          return new IncreaseThreeStareListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASETHREESTARERANGEACT: {
        if ("layout/increase_three_stare_range_act_0".equals(tag)) {
          return new IncreaseThreeStareRangeActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_range_act is invalid. Received: " + tag);
      }
      // Ids 88 to 90 are three dialog layouts, each accepted only with its own _dlg tag.
      case  LAYOUT_INCREASETHREESTARERECEIPTDLG: {
        if ("layout/increase_three_stare_receipt_dlg_0".equals(tag)) {
          return new IncreaseThreeStareReceiptDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_receipt_dlg is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASETHREESTAREREFRESHDLG: {
        if ("layout/increase_three_stare_refresh_dlg_0".equals(tag)) {
          return new IncreaseThreeStareRefreshDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_refresh_dlg is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASETHREESTAREREPEATDLG: {
        if ("layout/increase_three_stare_repeat_dlg_0".equals(tag)) {
          return new IncreaseThreeStareRepeatDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_repeat_dlg is invalid. Received: " + tag);
      }
      // Ids 91 and 92 are the res_list activity and item layouts.
      case  LAYOUT_INCREASETHREESTARERESLISTACT: {
        if ("layout/increase_three_stare_res_list_act_0".equals(tag)) {
          return new IncreaseThreeStareResListActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_res_list_act is invalid. Received: " + tag);
      }
      case  LAYOUT_INCREASETHREESTARERESLISTITEM: {
        if ("layout/increase_three_stare_res_list_item_0".equals(tag)) {
          return new IncreaseThreeStareResListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_three_stare_res_list_item is invalid. Received: " + tag);
      }
      // Id 93 constructs IncreaseTitleBarBindingBindingImpl for the layout named
      // increase_title_bar_binding.
      case  LAYOUT_INCREASETITLEBARBINDING: {
        if ("layout/increase_title_bar_binding_0".equals(tag)) {
          return new IncreaseTitleBarBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_title_bar_binding is invalid. Received: " + tag);
      }
      // Id 94 is the highest id and the last case. An added id from 95 to 100 would still be
      // routed here and would need its own case in this switch.
      case  LAYOUT_INCREASEWINTEROLYMPICSWORKORDERFRAG: {
        if ("layout/increase_winter_olympics_work_order_frag_0".equals(tag)) {
          return new IncreaseWinterOlympicsWorkOrderFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increase_winter_olympics_work_order_frag is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case here. Ids 51 through 94 all have cases, so calls
    // from getDataBinder never get here.
    return null;
  }

  /**
   * Entry point for a single-root view. It maps layoutId to an internal id, requires a tag on the
   * view, and hands off to the helper for that id's group of 50. It returns null when the layout
   * is not one of the 94 known here, throws RuntimeException for an untagged view, and lets the
   * helper's IllegalArgumentException through for a tag that belongs to a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any resource id that was never put into the table.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are known layouts, because numbering starts at 1. A miss skips straight to
    // the final return null, and the view's tag is never read.
    if(internalId > 0) {
      Object tag = view.getTag();
      // A null tag is rejected before dispatch, so the helpers can call equals on the tag without
      // checking for null themselves. This is a plain RuntimeException, separate from the
      // IllegalArgumentException the helpers throw for a tag with the wrong value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per helper method
      int localInternalId = (internalId - 1) / 50;
      // Worked numbers: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1,
      // and id 94 gives 93 / 50 = 1. Integer division truncates, and without the subtraction id 50
      // would give 50 / 50 = 1 and go to a helper with no case for it. An id of 101 or more would
      // give 2, which has no case in this switch.
      switch(localInternalId) {
        // Group 0 covers internal ids 1 through 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Group 1 covers internal ids 51 through 94.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unknown layout. Every known id from 1 to 94 lands in group 0 or 1, and those
    // helpers either return a binding or throw, so a known layout never falls through to here.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It returns null for a null or empty
   * array before it touches the lookup; otherwise it runs the same lookup and checks only the
   * first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes first, so views.length is never read on a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. A result of 0 skips the tag check entirely.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is inspected. A null tag on it throws the same RuntimeException as the
      // single-view path, and tags on later views are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works in the opposite direction to the first step of getDataBinder, turning a root view's tag
   * string into the layout resource id. It returns 0 both for a null tag and for a tag not in the
   * table, so a caller cannot tell those two cases apart from the return value.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map is touched, so a null tag does not cause InnerLayoutIdLookup's static
    // initializer to run.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer,
    // which fills all 94 entries once. Example: "layout/increase_select_core_act_0" returns
    // R.layout.increase_select_core_act.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException. The check returns 0 instead,
    // the same value that means no layout when SparseIntArray.get misses in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name: for example, 6 gives "model" and 0 gives "_all". Ids
   * outside 0 to 12 are not in the table, and SparseArray.get returns null for a missing key, so
   * those calls return null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult alongside this one; here it is a single mapper from
   * androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new mapper instance are created on every call; this method keeps no cached
    // result.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder class. Java runs its static initializer only on first active use, which
   * is the first convertBrIdToString call, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 13 matches the thirteen puts for ids 0 through 12.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 maps to "_all". The other twelve names follow in ascending string order at ids 1 to
      // 12.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "dialog");
      sKeys.put(3, "itemEventHandler");
      sKeys.put(4, "listener");
      sKeys.put(5, "map");
      // Id 6 is "model" and id 12 is "viewmodel". These are separate entries, and a lookup by id
      // never compares the names.
      sKeys.put(6, "model");
      sKeys.put(7, "number");
      sKeys.put(8, "select");
      sKeys.put(9, "showButton");
      sKeys.put(10, "state");
      sKeys.put(11, "viewHolder");
      // 12 is the highest id, so any call with a larger id finds no entry.
      sKeys.put(12, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-layout table, which only getLayoutId reads. Like InnerBrLookup, it is
   * initialized on first access, so the 94-entry map is not built until a non-null tag is looked
   * up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 94 up to a table of 128 buckets with a resize
     * threshold of 128 × 0.75 = 96, so the 94 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(94);

    static {
      // Keys are view tag strings of the form "layout/" + layout name + "_0", the same form the
      // helper cases compare against. Values are R.layout resource ids, the kind of layoutId that
      // getDataBinder takes, so passing getLayoutId(tag) to getDataBinder for a view with that tag
      // reaches the case that accepts it.
      sKeys.put("layout/increase_activity_all_point_0", R.layout.increase_activity_all_point);
      sKeys.put("layout/increase_activity_cable_merge_0", R.layout.increase_activity_cable_merge);
      sKeys.put("layout/increase_activity_cable_split_0", R.layout.increase_activity_cable_split);
      sKeys.put("layout/increase_activity_exchange_point_0", R.layout.increase_activity_exchange_point);
      sKeys.put("layout/increase_activity_obd_point_0", R.layout.increase_activity_obd_point);
      sKeys.put("layout/increase_activity_poleline_location_0", R.layout.increase_activity_poleline_location);
      sKeys.put("layout/increase_activity_skip_fiber_0", R.layout.increase_activity_skip_fiber);
      sKeys.put("layout/increase_association_deletion_apply_info_frag_0", R.layout.increase_association_deletion_apply_info_frag);
      sKeys.put("layout/increase_association_deletion_apply_info_item_0", R.layout.increase_association_deletion_apply_info_item);
      sKeys.put("layout/increase_association_deletion_apply_list_frag_0", R.layout.increase_association_deletion_apply_list_frag);
      sKeys.put("layout/increase_association_deletion_apply_list_item_0", R.layout.increase_association_deletion_apply_list_item);
      sKeys.put("layout/increase_cable_gis_frag_0", R.layout.increase_cable_gis_frag);
      sKeys.put("layout/increase_cable_gis_item_0", R.layout.increase_cable_gis_item);
      sKeys.put("layout/increase_cable_gis_revoke_all_dlg_0", R.layout.increase_cable_gis_revoke_all_dlg);
      sKeys.put("layout/increase_cable_gis_revoke_dlg_0", R.layout.increase_cable_gis_revoke_dlg);
      sKeys.put("layout/increase_cable_gis_setup_dlg_0", R.layout.increase_cable_gis_setup_dlg);
      sKeys.put("layout/increase_create_three_stare_frag_0", R.layout.increase_create_three_stare_frag);
      sKeys.put("layout/increase_dialog_create_mode_0", R.layout.increase_dialog_create_mode);
      sKeys.put("layout/increase_dialog_fiber_core_chage_0", R.layout.increase_dialog_fiber_core_chage);
      sKeys.put("layout/increase_dialog_horizontal_merge_0", R.layout.increase_dialog_horizontal_merge);
      sKeys.put("layout/increase_dialog_power_management_0", R.layout.increase_dialog_power_management);
      sKeys.put("layout/increase_dialog_vertical_merge_0", R.layout.increase_dialog_vertical_merge);
      sKeys.put("layout/increase_dispatch_work_order_frag_0", R.layout.increase_dispatch_work_order_frag);
      sKeys.put("layout/increase_dispatch_work_order_list_frag_0", R.layout.increase_dispatch_work_order_list_frag);
      sKeys.put("layout/increase_dispatch_work_order_list_item_0", R.layout.increase_dispatch_work_order_list_item);
      // These keys share the prefix "layout/increase_fragment_building", but HashMap matches whole
      // keys, so each of the eight entries is found only by its exact tag.
      sKeys.put("layout/increase_fragment_building_0", R.layout.increase_fragment_building);
      sKeys.put("layout/increase_fragment_building_graph_0", R.layout.increase_fragment_building_graph);
      sKeys.put("layout/increase_fragment_building_graph_config_0", R.layout.increase_fragment_building_graph_config);
      sKeys.put("layout/increase_fragment_building_history_0", R.layout.increase_fragment_building_history);
      sKeys.put("layout/increase_fragment_building_info_0", R.layout.increase_fragment_building_info);
      sKeys.put("layout/increase_fragment_building_level_0", R.layout.increase_fragment_building_level);
      sKeys.put("layout/increase_fragment_building_name_0", R.layout.increase_fragment_building_name);
      sKeys.put("layout/increase_fragment_building_stats_0", R.layout.increase_fragment_building_stats);
      sKeys.put("layout/increase_fragment_fiber_core_config_0", R.layout.increase_fragment_fiber_core_config);
      sKeys.put("layout/increase_fragment_fiber_core_list_0", R.layout.increase_fragment_fiber_core_list);
      sKeys.put("layout/increase_fragment_inspection_info_0", R.layout.increase_fragment_inspection_info);
      sKeys.put("layout/increase_fragment_inspection_list_0", R.layout.increase_fragment_inspection_list);
      sKeys.put("layout/increase_fragment_new_mode_0", R.layout.increase_fragment_new_mode);
      sKeys.put("layout/increase_fragment_power_management_0", R.layout.increase_fragment_power_management);
      sKeys.put("layout/increase_fragment_power_management_sub1_0", R.layout.increase_fragment_power_management_sub1);
      sKeys.put("layout/increase_fragment_power_management_sub2_0", R.layout.increase_fragment_power_management_sub2);
      sKeys.put("layout/increase_fragment_power_management_sub3_0", R.layout.increase_fragment_power_management_sub3);
      sKeys.put("layout/increase_fragment_power_management_sub4_0", R.layout.increase_fragment_power_management_sub4);
      sKeys.put("layout/increase_fragment_power_management_sub4_sub_0", R.layout.increase_fragment_power_management_sub4_sub);
      sKeys.put("layout/increase_fragment_tyk_photo_0", R.layout.increase_fragment_tyk_photo);
      sKeys.put("layout/increase_input_three_stare_act_0", R.layout.increase_input_three_stare_act);
      sKeys.put("layout/increase_inspection_item_dlg_0", R.layout.increase_inspection_item_dlg);
      sKeys.put("layout/increase_item_building_config_card_0", R.layout.increase_item_building_config_card);
      sKeys.put("layout/increase_item_building_graph_config_0", R.layout.increase_item_building_graph_config);
      sKeys.put("layout/increase_item_cable_merge_0", R.layout.increase_item_cable_merge);
      // The split between the two helper groups at ids 50 and 51 plays no part in this table;
      // every entry is looked up the same way.
      sKeys.put("layout/increase_item_cable_split_0", R.layout.increase_item_cable_split);
      sKeys.put("layout/increase_item_fiber_core_config_card_0", R.layout.increase_item_fiber_core_config_card);
      sKeys.put("layout/increase_item_fiber_core_config_top_0", R.layout.increase_item_fiber_core_config_top);
      sKeys.put("layout/increase_item_fiber_core_list_card_0", R.layout.increase_item_fiber_core_list_card);
      sKeys.put("layout/increase_item_fiber_core_list_line_0", R.layout.increase_item_fiber_core_list_line);
      sKeys.put("layout/increase_item_inspection_0", R.layout.increase_item_inspection);
      sKeys.put("layout/increase_item_inspection_info_0", R.layout.increase_item_inspection_info);
      sKeys.put("layout/increase_item_new_mode_0", R.layout.increase_item_new_mode);
      sKeys.put("layout/increase_item_tyk_photo_0", R.layout.increase_item_tyk_photo);
      sKeys.put("layout/increase_new_optical_fiber_cable_item_0", R.layout.increase_new_optical_fiber_cable_item);
      sKeys.put("layout/increase_new_optical_fiber_fragment_0", R.layout.increase_new_optical_fiber_fragment);
      sKeys.put("layout/increase_new_optical_fiber_item_0", R.layout.increase_new_optical_fiber_item);
      sKeys.put("layout/increase_optical_fiber_gis_act_0", R.layout.increase_optical_fiber_gis_act);
      sKeys.put("layout/increase_optical_fiber_link_list_act_0", R.layout.increase_optical_fiber_link_list_act);
      sKeys.put("layout/increase_optical_fiber_route_list_act_0", R.layout.increase_optical_fiber_route_list_act);
      sKeys.put("layout/increase_override_address_act_0", R.layout.increase_override_address_act);
      sKeys.put("layout/increase_override_address_item_0", R.layout.increase_override_address_item);
      sKeys.put("layout/increase_search_override_address_act_0", R.layout.increase_search_override_address_act);
      sKeys.put("layout/increase_search_override_address_item_0", R.layout.increase_search_override_address_item);
      sKeys.put("layout/increase_select_core_act_0", R.layout.increase_select_core_act);
      sKeys.put("layout/increase_select_core_item_0", R.layout.increase_select_core_item);
      // The order of puts into a HashMap does not affect lookup, so these entries can follow
      // alphabetical order regardless of their internal ids.
      sKeys.put("layout/increase_select_people_three_stare_act_0", R.layout.increase_select_people_three_stare_act);
      sKeys.put("layout/increase_select_point_act_0", R.layout.increase_select_point_act);
      sKeys.put("layout/increase_select_route_act_0", R.layout.increase_select_route_act);
      sKeys.put("layout/increase_selecte_date_three_stare_act_0", R.layout.increase_selecte_date_three_stare_act);
      sKeys.put("layout/increase_selecte_time_three_stare_dlg_0", R.layout.increase_selecte_time_three_stare_dlg);
      sKeys.put("layout/increase_selecte_type_three_stare_act_0", R.layout.increase_selecte_type_three_stare_act);
      sKeys.put("layout/increase_three_stare_info_resident_all_item_0", R.layout.increase_three_stare_info_resident_all_item);
      sKeys.put("layout/increase_three_stare_info_resident_frag_0", R.layout.increase_three_stare_info_resident_frag);
      sKeys.put("layout/increase_three_stare_info_resident_item_0", R.layout.increase_three_stare_info_resident_item);
      sKeys.put("layout/increase_three_stare_info_resident_item_item_0", R.layout.increase_three_stare_info_resident_item_item);
      sKeys.put("layout/increase_three_stare_info_sign_all_item_0", R.layout.increase_three_stare_info_sign_all_item);
      sKeys.put("layout/increase_three_stare_info_sign_frag_0", R.layout.increase_three_stare_info_sign_frag);
      sKeys.put("layout/increase_three_stare_info_sign_item_0", R.layout.increase_three_stare_info_sign_item);
      sKeys.put("layout/increase_three_stare_list_act_0", R.layout.increase_three_stare_list_act);
      sKeys.put("layout/increase_three_stare_list_item_0", R.layout.increase_three_stare_list_item);
      sKeys.put("layout/increase_three_stare_range_act_0", R.layout.increase_three_stare_range_act);
      sKeys.put("layout/increase_three_stare_receipt_dlg_0", R.layout.increase_three_stare_receipt_dlg);
      sKeys.put("layout/increase_three_stare_refresh_dlg_0", R.layout.increase_three_stare_refresh_dlg);
      sKeys.put("layout/increase_three_stare_repeat_dlg_0", R.layout.increase_three_stare_repeat_dlg);
      sKeys.put("layout/increase_three_stare_res_list_act_0", R.layout.increase_three_stare_res_list_act);
      sKeys.put("layout/increase_three_stare_res_list_item_0", R.layout.increase_three_stare_res_list_item);
      sKeys.put("layout/increase_title_bar_binding_0", R.layout.increase_title_bar_binding);
      // The 94th and last entry. With 94 keys against the threshold of 96 computed above, class
      // initialization finishes without a rehash.
      sKeys.put("layout/increase_winter_olympics_work_order_frag_0", R.layout.increase_winter_olympics_work_order_frag);
    }
  }
}

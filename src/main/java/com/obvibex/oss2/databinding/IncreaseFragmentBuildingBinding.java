/*
 * Holds typed references to every id-carrying view of the increase_fragment_building layout, plus
 * the bindings of its included sub-layouts (graph, info, level, name, nameHistory, stats), so
 * callers reach views without findViewById. Instances come from the static inflate or bind
 * factories, which hand the layout id to ViewDataBinding so the library can build the concrete
 * subclass. The protected constructor fills every final field once. Two layout variables, a
 * BuildingViewModel and a String-keyed map, live in protected fields. Their setters are abstract,
 * so the subclass decides how a new value dirties bindings, while the getters here return whatever
 * was last stored.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.building.BuildingViewModel;
import com.mc.resourcesv2.utils.view.SearchEditText;
import com.mc.resourcesv2.utils.view.TipView;

import java.util.HashMap;

public abstract class IncreaseFragmentBuildingBinding extends ViewDataBinding {
  @NonNull
  public final CardView address;

  @NonNull
  public final View arrowDown;

  @NonNull
  public final View arrowUp;

  @NonNull
  public final RecyclerView associateList;

  @NonNull
  public final LinearLayout building;

  @NonNull
  public final TextView buildingAddress;

  @NonNull
  public final ImageView buildingAddressImage;

  @NonNull
  public final TextView buildingDate;

  @NonNull
  public final ImageView buildingDateImage;

  @NonNull
  public final View buildingDivisionFirst;

  @NonNull
  public final View buildingDivisionZero;

  @NonNull
  public final ImageView buildingGraph;

  @NonNull
  public final ImageView buildingImage;

  @NonNull
  public final ImageView buildingInfo;

  @NonNull
  public final ImageView buildingLocation;

  @NonNull
  public final TextView buildingName;

  @NonNull
  public final ImageView buildingNavigation;

  @NonNull
  public final ImageView buildingStats;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageButton closeBuilding;

  @NonNull
  public final View closeBuildingHide;

  @NonNull
  public final ImageButton closeRegion;

  @NonNull
  public final View closeSearchResources;

  @NonNull
  public final ImageButton closeSub;

  @NonNull
  public final TextView currentLevel;

  @NonNull
  public final SearchEditText editTextAddress;

  @NonNull
  public final SearchEditText editTextResources;

  /**
   * Binding object for the included graph layout, not a plain view: its floorList, numberList,
   * unitList and its own viewmodel variable are reached through this field, e.g.
   * binding.graph.floorList.
   */
  @NonNull
  public final IncreaseFragmentBuildingGraphBinding graph;

  @NonNull
  public final TextView hasLocation;

  @NonNull
  public final IncreaseFragmentBuildingInfoBinding info;

  @NonNull
  public final IncreaseFragmentBuildingLevelBinding level;

  @NonNull
  public final RecyclerView levelList;

  @NonNull
  public final View levelLock;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final IncreaseFragmentBuildingNameBinding name;

  @NonNull
  public final IncreaseFragmentBuildingHistoryBinding nameHistory;

  @NonNull
  public final TextView nameSub;

  @NonNull
  public final TextView noLocation;

  @NonNull
  public final LinearLayout operation;

  @NonNull
  public final ConstraintLayout region;

  @NonNull
  public final TextView regionAddress;

  @NonNull
  public final ImageView regionAddressImage;

  @NonNull
  public final TextView regionDate;

  @NonNull
  public final ImageView regionDateImage;

  @NonNull
  public final ImageButton regionLocation;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final ImageButton regionNavigation;

  @NonNull
  public final ImageButton regionSub;

  @NonNull
  public final LinearLayout resources;

  @NonNull
  public final TextView searchLevel;

  @NonNull
  public final TextView searchName;

  @NonNull
  public final ImageButton showRes;

  @NonNull
  public final IncreaseFragmentBuildingStatsBinding stats;

  @NonNull
  public final LinearLayout sub;

  @NonNull
  public final RecyclerView subList;

  @NonNull
  public final LinearLayout subLocation;

  @NonNull
  public final TipView subLocationTip;

  @NonNull
  public final ImageButton voiceInputAddress;

  @NonNull
  public final ImageButton voiceInputResources;

  @Bindable
  protected BuildingViewModel mViewmodel;

  /**
   * Storage for the map layout variable, a String-keyed bag of arbitrary values that layout
   * expressions can read; null until set.
   */
  @Bindable
  protected HashMap<String, Object> mMap;

  /**
   * Same-typed views are told apart only by position, so swapping two RecyclerView or TextView
   * arguments still compiles but binds the wrong view; parameters follow the alphabetical field
   * order.
   */
  protected IncreaseFragmentBuildingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView address, View arrowDown, View arrowUp,
      RecyclerView associateList, LinearLayout building, TextView buildingAddress,
      ImageView buildingAddressImage, TextView buildingDate, ImageView buildingDateImage,
      View buildingDivisionFirst, View buildingDivisionZero, ImageView buildingGraph,
      ImageView buildingImage, ImageView buildingInfo, ImageView buildingLocation,
      TextView buildingName, ImageView buildingNavigation, ImageView buildingStats,
      CardView card, ImageButton closeBuilding, View closeBuildingHide, ImageButton closeRegion,
      View closeSearchResources, ImageButton closeSub, TextView currentLevel,
      SearchEditText editTextAddress, SearchEditText editTextResources,
      IncreaseFragmentBuildingGraphBinding graph, TextView hasLocation,
      IncreaseFragmentBuildingInfoBinding info, IncreaseFragmentBuildingLevelBinding level,
      RecyclerView levelList, View levelLock, RelativeLayout main, MapView mapView,
      IncreaseFragmentBuildingNameBinding name,
      IncreaseFragmentBuildingHistoryBinding nameHistory, TextView nameSub, TextView noLocation,
      LinearLayout operation, ConstraintLayout region, TextView regionAddress,
      ImageView regionAddressImage, TextView regionDate, ImageView regionDateImage,
      ImageButton regionLocation, TextView regionName, ImageButton regionNavigation,
      ImageButton regionSub, LinearLayout resources, TextView searchLevel, TextView searchName,
      ImageButton showRes, IncreaseFragmentBuildingStatsBinding stats, LinearLayout sub,
      RecyclerView subList, LinearLayout subLocation, TipView subLocationTip,
      ImageButton voiceInputAddress, ImageButton voiceInputResources) {
    // The base class records the root view and how many observable local fields the subclass
    // tracks; Java requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned once here, so these references never change for the life of
    // the binding; pointing at a different view tree needs a new inflate or bind call.
    this.address = address;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.associateList = associateList;
    this.building = building;
    this.buildingAddress = buildingAddress;
    this.buildingAddressImage = buildingAddressImage;
    this.buildingDate = buildingDate;
    this.buildingDateImage = buildingDateImage;
    this.buildingDivisionFirst = buildingDivisionFirst;
    this.buildingDivisionZero = buildingDivisionZero;
    this.buildingGraph = buildingGraph;
    this.buildingImage = buildingImage;
    this.buildingInfo = buildingInfo;
    this.buildingLocation = buildingLocation;
    this.buildingName = buildingName;
    this.buildingNavigation = buildingNavigation;
    this.buildingStats = buildingStats;
    this.card = card;
    this.closeBuilding = closeBuilding;
    this.closeBuildingHide = closeBuildingHide;
    this.closeRegion = closeRegion;
    this.closeSearchResources = closeSearchResources;
    this.closeSub = closeSub;
    this.currentLevel = currentLevel;
    this.editTextAddress = editTextAddress;
    this.editTextResources = editTextResources;
    this.graph = graph;
    this.hasLocation = hasLocation;
    this.info = info;
    this.level = level;
    this.levelList = levelList;
    this.levelLock = levelLock;
    this.main = main;
    this.mapView = mapView;
    this.name = name;
    this.nameHistory = nameHistory;
    this.nameSub = nameSub;
    this.noLocation = noLocation;
    this.operation = operation;
    this.region = region;
    this.regionAddress = regionAddress;
    this.regionAddressImage = regionAddressImage;
    this.regionDate = regionDate;
    this.regionDateImage = regionDateImage;
    this.regionLocation = regionLocation;
    this.regionName = regionName;
    this.regionNavigation = regionNavigation;
    this.regionSub = regionSub;
    this.resources = resources;
    this.searchLevel = searchLevel;
    this.searchName = searchName;
    this.showRes = showRes;
    this.stats = stats;
    this.sub = sub;
    this.subList = subList;
    this.subLocation = subLocation;
    this.subLocationTip = subLocationTip;
    this.voiceInputAddress = voiceInputAddress;
    this.voiceInputResources = voiceInputResources;
  }

  /**
   * Abstract: the subclass decides which bindings the new value dirties and when views refresh;
   * the annotation allows null.
   */
  public abstract void setViewmodel(@Nullable BuildingViewModel viewmodel);

  @Nullable
  public BuildingViewModel getViewmodel() {
    // Returns the stored field as is, so it reads null until a setter has written a value.
    return mViewmodel;
  }

  /**
   * Same contract as setViewmodel, applied to the map variable.
   */
  public abstract void setMap(@Nullable HashMap<String, Object> map);

  @Nullable
  public HashMap<String, Object> getMap() {
    return mMap;
  }

  /**
   * Usual entry point from a fragment's onCreateView; it uses whatever component was registered
   * with DataBindingUtil.setDefaultComponent, which may be null. With attachToRoot false the root
   * takes layout params from root but is not added to it, so the caller returns getRoot() itself.
   */
  @NonNull
  public static IncreaseFragmentBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed by the layout id, so the returned object is whatever concrete binding the
    // library maps to increase_fragment_building, typed here as this abstract class.
    return ViewDataBinding.<IncreaseFragmentBuildingBinding>inflateInternal(inflater, R.layout.increase_fragment_building, root, attachToRoot, component);
  }

  /**
   * Parentless variant: the root is inflated without a container, so its own width and height
   * attributes are not resolved against any parent, and nothing is attached.
   */
  @NonNull
  public static IncreaseFragmentBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingBinding>inflateInternal(inflater, R.layout.increase_fragment_building, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from increase_fragment_building, e.g. by a fragment given
   * the layout id, instead of inflating a new one.
   */
  @NonNull
  public static IncreaseFragmentBuildingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is increase_fragment_building.
    return (IncreaseFragmentBuildingBinding)bind(component, view, R.layout.increase_fragment_building);
  }
}

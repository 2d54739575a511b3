/*
 * Holds direct references to the views of the increase_fragment_building_info layout and one
 * bindable BuildingViewModel, so callers reach widgets without findViewById. Instances come only
 * from the static inflate and bind methods. These pass the layout id to ViewDataBinding and get
 * back the concrete subclass that the data binding library pairs with that layout. The subclass
 * fills every view field once through the protected constructor and decides what setViewmodel
 * does, while this class only exposes the stored model. Set the view model after creating the
 * binding: the fields are usable at once, but bound values are applied on a later binding pass.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.building.BuildingViewModel;

public abstract class IncreaseFragmentBuildingInfoBinding extends ViewDataBinding {
  /**
   * Input rows pair an ImageButton with an EditText under matching prefixes, such as aliasBt with
   * aliasEdit. All are final and set once in the constructor, so they point at the same widgets
   * for the life of the binding.
   */
  @NonNull
  public final ImageButton aliasBt;

  @NonNull
  public final EditText aliasEdit;

  @NonNull
  public final ImageButton bldgAreaBt;

  @NonNull
  public final EditText bldgAreaEdit;

  @NonNull
  public final Spinner bldgTypeSpinner;

  @NonNull
  public final ImageButton cellNoBt;

  @NonNull
  public final EditText cellNoEdit;

  @NonNull
  public final ImageButton continuousInput;

  /**
   * The numbered division fields are typed only as View, so callers must cast if they need
   * anything beyond View methods.
   */
  @NonNull
  public final View division1;

  @NonNull
  public final View division10;

  @NonNull
  public final View division101;

  @NonNull
  public final View division102;

  @NonNull
  public final View division103;

  @NonNull
  public final View division104;

  @NonNull
  public final View division105;

  @NonNull
  public final View division11;

  @NonNull
  public final View division12;

  @NonNull
  public final View division13;

  @NonNull
  public final View division2;

  @NonNull
  public final View division3;

  @NonNull
  public final View division4;

  @NonNull
  public final View division5;

  @NonNull
  public final View division6;

  @NonNull
  public final View division7;

  @NonNull
  public final View division8;

  @NonNull
  public final View division9;

  @NonNull
  public final ImageButton doorPlateBt;

  @NonNull
  public final EditText doorPlateEdit;

  @NonNull
  public final ImageButton floorNoBt;

  @NonNull
  public final EditText floorNoEdit;

  @NonNull
  public final ImageButton groundFloorNumBt;

  @NonNull
  public final EditText groundFloorNumEdit;

  @NonNull
  public final ImageButton heightBt;

  @NonNull
  public final EditText heightEdit;

  @NonNull
  public final ImageButton holdAreaBt;

  @NonNull
  public final EditText holdAreaEdit;

  @NonNull
  public final Spinner isAllCoverSpinner;

  @NonNull
  public final Spinner mntStateIdSpinner;

  @NonNull
  public final ImageButton notesBt;

  @NonNull
  public final EditText notesEdit;

  @NonNull
  public final Spinner oprStateIdSpinner;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView searchLevel;

  @NonNull
  public final TextView searchName;

  @NonNull
  public final ConstraintLayout sw;

  @NonNull
  public final ImageButton tenementNoBt;

  @NonNull
  public final EditText tenementNoEdit;

  @NonNull
  public final ImageButton tipsInput;

  @NonNull
  public final ImageButton underGroundFloorNumBt;

  @NonNull
  public final EditText underGroundFloorNumEdit;

  @Bindable
  protected BuildingViewModel mViewmodel;

  /**
   * The subclass's super call must keep this parameter order position for position. Many arguments
   * share a type, so two swapped EditTexts would compile but wire the wrong widget to a field.
   */
  protected IncreaseFragmentBuildingInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton aliasBt, EditText aliasEdit, ImageButton bldgAreaBt,
      EditText bldgAreaEdit, Spinner bldgTypeSpinner, ImageButton cellNoBt, EditText cellNoEdit,
      ImageButton continuousInput, View division1, View division10, View division101,
      View division102, View division103, View division104, View division105, View division11,
      View division12, View division13, View division2, View division3, View division4,
      View division5, View division6, View division7, View division8, View division9,
      ImageButton doorPlateBt, EditText doorPlateEdit, ImageButton floorNoBt,
      EditText floorNoEdit, ImageButton groundFloorNumBt, EditText groundFloorNumEdit,
      ImageButton heightBt, EditText heightEdit, ImageButton holdAreaBt, EditText holdAreaEdit,
      Spinner isAllCoverSpinner, Spinner mntStateIdSpinner, ImageButton notesBt,
      EditText notesEdit, Spinner oprStateIdSpinner, Button saveButton, TextView searchLevel,
      TextView searchName, ConstraintLayout sw, ImageButton tenementNoBt,
      EditText tenementNoEdit, ImageButton tipsInput, ImageButton underGroundFloorNumBt,
      EditText underGroundFloorNumEdit) {
    // _localFieldCount sizes the base class's table of observed objects. The subclass passes the
    // number of observable values it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.aliasBt = aliasBt;
    this.aliasEdit = aliasEdit;
    this.bldgAreaBt = bldgAreaBt;
    this.bldgAreaEdit = bldgAreaEdit;
    this.bldgTypeSpinner = bldgTypeSpinner;
    this.cellNoBt = cellNoBt;
    this.cellNoEdit = cellNoEdit;
    this.continuousInput = continuousInput;
    this.division1 = division1;
    this.division10 = division10;
    this.division101 = division101;
    this.division102 = division102;
    this.division103 = division103;
    this.division104 = division104;
    this.division105 = division105;
    this.division11 = division11;
    this.division12 = division12;
    this.division13 = division13;
    this.division2 = division2;
    this.division3 = division3;
    this.division4 = division4;
    this.division5 = division5;
    this.division6 = division6;
    this.division7 = division7;
    this.division8 = division8;
    this.division9 = division9;
    this.doorPlateBt = doorPlateBt;
    this.doorPlateEdit = doorPlateEdit;
    this.floorNoBt = floorNoBt;
    this.floorNoEdit = floorNoEdit;
    this.groundFloorNumBt = groundFloorNumBt;
    this.groundFloorNumEdit = groundFloorNumEdit;
    this.heightBt = heightBt;
    this.heightEdit = heightEdit;
    this.holdAreaBt = holdAreaBt;
    this.holdAreaEdit = holdAreaEdit;
    this.isAllCoverSpinner = isAllCoverSpinner;
    this.mntStateIdSpinner = mntStateIdSpinner;
    this.notesBt = notesBt;
    this.notesEdit = notesEdit;
    this.oprStateIdSpinner = oprStateIdSpinner;
    this.saveButton = saveButton;
    this.searchLevel = searchLevel;
    this.searchName = searchName;
    this.sw = sw;
    this.tenementNoBt = tenementNoBt;
    this.tenementNoEdit = tenementNoEdit;
    this.tipsInput = tipsInput;
    this.underGroundFloorNumBt = underGroundFloorNumBt;
    this.underGroundFloorNumEdit = underGroundFloorNumEdit;
  }

  /**
   * Abstract because storing the model, marking the binding dirty and scheduling a rebind all
   * happen in the concrete subclass.
   */
  public abstract void setViewmodel(@Nullable BuildingViewModel viewmodel);

  @Nullable
  public BuildingViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static IncreaseFragmentBuildingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This and the two-argument variant below are where every inflate overload ends. Both pass
   * R.layout.increase_fragment_building_info, so the library builds the binding class tied to that
   * layout.
   */
  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingInfoBinding>inflateInternal(inflater, R.layout.increase_fragment_building_info, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the layout params of the layout's root element are not
   * resolved against any container until the caller attaches the view.
   */
  @NonNull
  public static IncreaseFragmentBuildingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingInfoBinding>inflateInternal(inflater, R.layout.increase_fragment_building_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static IncreaseFragmentBuildingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when the library maps the view's layout to this binding type.
   */
  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncreaseFragmentBuildingInfoBinding)bind(component, view, R.layout.increase_fragment_building_info);
  }
}

/*
 * Holds the state of a map screen for address segments and buildings, as LiveData fields that the
 * UI observes, and issues the backend requests behind that screen. UI actions call the on*
 * methods, which switch integer display codes (showType, searchShowType, regionShowType,
 * resShowType) and raise one-shot events. Requests are built with HttpUtils and NetService and
 * report back through showLoadingEvent, tips and the result lists. A marker click stores the
 * clicked map and sets the panel codes, and onRegionSub, onBuildingStats and
 * changeAddressAndRefresh later read selectMarker, so a marker must be selected first. Level
 * search keeps one page counter and two caches per level; searchAddressResourcesByLevel advances
 * them and cleanPage resets them.
 */
package com.mc.resourcesv2.auto.building;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.bean.FiberCoreBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.LogUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends the lifecycle ViewModel so this state survives configuration changes of the observing
 * screen, and all fields here are shared by whichever views observe it.
 */
public class BuildingViewModel extends ViewModel {
    /**
     * Read once when the ViewModel is created. It is sent as the reqDb parameter of the search,
     * stats, modify and list requests built below, so a later change to the stored user code is
     * not picked up.
     */
    public final String code = ApplicationValue.getUserCodeName(); //用户编码标识

    /**
     * Besides 1 and 4, onMarkerClick sets 2 for a region segment panel and 3 for a building or
     * address panel. onCloseRegion, onCloseBuilding and onCloseSubList fall back to 1.
     */
    public final MutableLiveData<Integer> showType = new MutableLiveData<>();           //显示类型 1 默认 4 下级列表
    public final MutableLiveData<Integer> searchShowType = new MutableLiveData<>();     //搜索显示类型 10 默认
    /**
     * Starts true and goes back to true on onNameSearch and on both close paths. Only
     * onLevelSearch with isReset set switches it to false.
     */
    public final MutableLiveData<Boolean> nameOrLevel = new MutableLiveData<>();     // true:名称 false:行政级别

    /**
     * While the value is 31, onCloseBuilding, onBuildingInfo, onBuildingStats and onBuildingGraph
     * only show a tip and return. Values 32, 33 and 34 toggle back to 30 when the same action is
     * repeated.
     */
    public final MutableLiveData<Integer> resShowType = new MutableLiveData<>();        //资源显示类型 30 默认 31 位置编辑 32 资源信息 33 资源统计 34 资源图表
    /**
     * A value of 21 blocks onCloseRegion() and onRegionSub with a tip, so the user has to leave
     * position editing before closing the region panel or opening its sub resources.
     */
    public final MutableLiveData<Integer> regionShowType = new MutableLiveData<>();     //区域显示类型 20 默认 21位置编辑
    public final MutableLiveData<Boolean> showSub = new MutableLiveData<>();            //下属资源
    public final MutableLiveData<Boolean> showBuildingInfo = new MutableLiveData<>();   //楼宇信息，还是地址信息
    /**
     * Starts true. onInput and onSelect only set this flag; they send no request.
     */
    public final MutableLiveData<Boolean> inputOrSelect = new MutableLiveData<>();      //true输入，false选择

    /**
     * onMarkerClick fills this with postValue, which queues delivery on the main thread. Observers
     * therefore receive it after the setValue calls that follow in the same click handler, such as
     * showType and resShowType.
     */
    public final MutableLiveData<HashMap<String, Object>> markerMap = new MutableLiveData<>();
    public MutableLiveData<Boolean> showLoadingEvent = new MutableLiveData<>(); //是否显示加载动画
    public boolean isRefresh = false;
    //显示警告
    public final MutableLiveData<Boolean> showWarning = new MutableLiveData<>();
    //提示
    public final MutableLiveData<String> tips = new MutableLiveData<>();
    /**
     * Used for the longer edit-mode hint, which is shown whenever position editing is entered
     * through onRegionLocation, onBuildingLocation or a marker click with isSimpleSearchHasClean.
     */
    public final MutableLiveData<String> longTips = new MutableLiveData<>();
    //是否有子节点
    public final MutableLiveData<Boolean> hasSub = new MutableLiveData<>();
    //区域是否可编辑
    public final MutableLiveData<Boolean> hasLocation = new MutableLiveData<>();
    //确认定位
    public final MutableLiveData<Boolean> confirmLocation = new MutableLiveData<>();
    //显示警告事件
    public final MutableLiveData<Pair<HashMap<String, Object>, HashMap<String, Object>>> showWarningEvent = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, Object>> addRquEvent = new MutableLiveData<>();
    //显示关联事件
    public final MutableLiveData<HashMap<String, Object>> showRelationEvent = new MutableLiveData<>();
    //地图点
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> markers = new MutableLiveData<>();
    //移动
    public final MutableLiveData<LatLonPoint> moveCameraByAddressEvent = new MutableLiveData<>();
    //只移动位置
    public final MutableLiveData<LatLng> onlyMoveCameraEvent = new MutableLiveData<>();
    //搜索可关联的设备类型
    public final MutableLiveData<String[]> searchOdbEvent = new MutableLiveData<>();
    public final MutableLiveData<Float> coverWeight = new MutableLiveData<>();
    public final MutableLiveData<Float> arriveWeight = new MutableLiveData<>();
    //统计
    public final MutableLiveData<HashMap<String, Object>> statsEvent = new MutableLiveData<>();
    //搜索级别列表
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> showSearchLevelList = new MutableLiveData<>();
    //搜索地址列表
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> showSearchAddressList = new MutableLiveData<>();
    //删除历史记录标识
    public final MutableLiveData<Boolean> deleteHistoryNoteSign = new MutableLiveData<>();
    //位置修改完成
    public final MutableLiveData<Boolean> changeAddressComplete = new MutableLiveData<>();
    HashMap<String, Integer> selectOdbPos = new HashMap<>();
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> searchResourcesByAdminEvent = new MutableLiveData<>();
    /**
     * Fed by both getRegionSub and searchAddressResourcesByLatLng with the same "content" list
     * shape, so an observer cannot tell from the value which request produced it.
     */
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> viMapAddressResTag = new MutableLiveData<>();
    //楼宇sub
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> showUnitList = new MutableLiveData<>();
    /**
     * Emitted by getFloorList. When isVirtual is set, the list carries an extra placeholder floor.
     */
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> showFloorList = new MutableLiveData<>();
    //覆盖列表
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> showEquipmentCover = new MutableLiveData<>();
    //移动地图到指定位置
    public final MutableLiveData<Pair<LatLng, Float>> moveEvent = new MutableLiveData<>();

    //安装对象
    public final ArrayList<HashMap<String, Object>> equipmentInstallList = new ArrayList<>();
    //覆盖列表映射表
    public final HashMap<String, ArrayList<HashMap<String, Object>>> equipmentCoverList = new HashMap<>();
    /**
     * The map marker of the current selection. Its getObject() payload is parsed in onRegionSub
     * and onBuildingStats, and changeAddressAndRefresh replaces it after a successful move, so
     * these callers need it to be non-null.
     */
    public Marker selectMarker;
    int subMapLevel = 0;
    int mapLevel = 0;
    /**
     * onLevelSearch() passes mapMaxLevel - 1 = 1, and searchAddressResourcesByLevel pre-increments
     * the level, so a fresh level search requests level 2 first.
     */
    int mapMaxLevel = 2;
    /**
     * Set by getUnitList when a building has no unit layer. onRelation refuses to run while it is
     * null, and saveCoverAndInstall reloads the cover list from its segmId after a successful
     * save.
     */
    HashMap<String, Object> selectUnit = null;
    int selectFloor = 0;
    //选择的资源
    public HashMap<String, Object> selectMarkerMap;
    /**
     * Set only when onMarkerClick finds the two positions differ. first holds the map that carries
     * segmId and second the map that carries resId, the order changeAllAndRefresh reads. It is not
     * cleared when a later click finds no difference.
     */
    private Pair<HashMap<String, Object>, HashMap<String, Object>> resPair;
    public Marker addressMarker;
    public LatLng lastPosition;
    //当前搜索级别
    int searchLevel;
    //按级搜索的起始级别
    int searchMinLevel;
    //是否继续搜索下一级别
    public boolean searchNextLevel;
    //拼接字符串
    StringBuilder resultBuilder;
    //是否可以搜索资源
    public final MutableLiveData<Boolean> canRequestRes = new MutableLiveData<>(true);
    /**
     * Both icons are loaded once at construction from the application context, for the views that
     * show whether moving the map requests resources.
     */
    public final MutableLiveData<Drawable> canRequestDrawable = new MutableLiveData<>(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_building_res_show));
    public final MutableLiveData<Drawable> notRequestDrawable = new MutableLiveData<>(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_building_res_hide));
    //条件搜索
    public final MutableLiveData<String> levelAddress = new MutableLiveData<>();
    /**
     * Each searchAddressResourcesByName call reads this and then increments it, so repeated calls
     * page forward. A caller that wants page 1 again has to set it back to 1 itself.
     */
    public int addressSreachPageNum = 1;
    /**
     * One page counter exists for each level 2 through 8. searchAddressResourcesByLevel reads and
     * increments the counter of the current level, and cleanPage resets a level and all deeper
     * ones.
     */
    private int level2PageNum = 1;
    private int level3PageNum = 1;
    private int level4PageNum = 1;
    private int level5PageNum = 1;
    private int level6PageNum = 1;
    private int level7PageNum = 1;
    private int level8PageNum = 1;
    /**
     * Both caches are keyed by search level. The first holds the parent id used for that level;
     * the second holds every row loaded so far for that level, with later pages appended.
     */
    public SparseArray<Object> levelIdCache = new SparseArray<>();
    public SparseArray<ArrayList<HashMap<String, Object>>> levelListCache = new SparseArray<>();


    /**
     * Only these four fields get defaults. regionShowType and resShowType stay null until
     * initResources or onInitBuilding runs, which is why the toggle methods check for null.
     */
    public BuildingViewModel() {
        showType.setValue(1);
        searchShowType.setValue(10);
        nameOrLevel.setValue(true);
        inputOrSelect.setValue(true);
    }

    //根据地址搜索经纬度
    void onSearchAddress(String address) {
        // A new GeocodeSearch is created for each call, bound to the application context rather
        // than a view.
        GeocodeSearch geocodeSearch = new GeocodeSearch(App.getIns().getApplicationContext());
        //绑定事件监听器。
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            /**
             * 地理编码查询回调
             *
             * @param retList     返回结果
             * @param resultCode 错误码
             */
            @Override
            public void onGeocodeSearched(GeocodeResult retList, int resultCode) {
                // Only the first geocode match is used. A null or empty result sends no event, so
                // the camera stays where it is.
                if (retList != null && retList.getGeocodeAddressList() != null && !retList.getGeocodeAddressList().isEmpty()) {
                    GeocodeAddress geocodeAddress = retList.getGeocodeAddressList().get(0);
                    LatLonPoint point = geocodeAddress.getLatLonPoint();
                    moveCameraByAddressEvent.setValue(point);
                }
            }

            /**
             * 逆地理编码回调
             */
            @Override
            public void onRegeocodeSearched(RegeocodeResult retList, int resultCode) {
            }
        });
        GeocodeQuery query = new GeocodeQuery(address, "");
        // The lookup is asynchronous; moveCameraByAddressEvent is set later from the listener
        // above.
        geocodeSearch.getFromLocationNameAsyn(query);


    }

    //按名搜索
    public void onNameSearch() {
        nameOrLevel.setValue(true);

    }

    //按级搜索
    public void onLevelSearch() {
        // Clears the address text built up by a previous level search before the new search
        // starts.
        levelAddress.setValue("");
        // isReset is true, so nameOrLevel turns false and searchMinLevel becomes 2 before the
        // first request.
        onLevelSearch(mapMaxLevel - 1, null, true);
    }

    //按级搜索
    public void onLevelSearch(int level, Object parentId, boolean isReset) {
        // searchAddressResourcesByLevel pre-increments this field, so the level actually requested
        // is level + 1. For example, onLevelSearch(3, id, false) requests level 4 with
        // parentSegmId id.
        searchLevel = level;
        if (isReset) {
            nameOrLevel.setValue(false);
            // Records the first level shown in this search, one above the stored level for the
            // same reason.
            searchMinLevel = level + 1;
        }
        searchAddressResourcesByLevel(parentId, true);
    }

    //重置
    public void cleanPage(int cleanLevel) {
        // Resets the counter of the given level and every deeper level. For example, cleanPage(4)
        // sets levels 4 to 8 back to 1 and keeps the counters of levels 2 and 3; any value outside
        // 2..8 changes nothing.
        switch (cleanLevel) {
            case 2:
                level2PageNum = level3PageNum = level4PageNum = level5PageNum = level6PageNum = level7PageNum = level8PageNum = 1;
                break;
            case 3:
                level3PageNum = level4PageNum = level5PageNum = level6PageNum = level7PageNum = level8PageNum = 1;
                break;
            case 4:
                level4PageNum = level5PageNum = level6PageNum = level7PageNum = level8PageNum = 1;
                break;
            case 5:
                level5PageNum = level6PageNum = level7PageNum = level8PageNum = 1;
                break;
            case 6:
                level6PageNum = level7PageNum = level8PageNum = 1;
                break;
            case 7:
                level7PageNum = level8PageNum = 1;
                break;
            case 8:
                level8PageNum = 1;
                break;
            default:

                break;
        }

    }

    //输入
    public void onInput() {
        inputOrSelect.setValue(true);
    }

    //选择
    public void onSelect() {
        inputOrSelect.setValue(false);

    }

    //关闭行政区域搜索
    public void onCloseSearchResources() {
        searchShowType.setValue(10);
        nameOrLevel.setValue(true);
    }

    //关闭区域编辑
    public void onCloseRegion() {
        // Closing is refused while region position editing (21) is active.
        if (regionShowType.getValue() != null && regionShowType.getValue() == 21) {
            tips.setValue("请先退出位置编辑状态");

        } else {
            // Clears the selection but passes needMove false, so the marker object is dropped from
            // this ViewModel without being removed from the map.
            onCloseRegion(true, false);
        }
    }

    //关闭区域编辑
    public void onCloseRegion(boolean needRemove, boolean needMove) {
        // Each code is written only when it differs from the target, so observers are not notified
        // again with an unchanged value.
        if (showType.getValue() != null) {
            if (showType.getValue() != 1) {
                showType.setValue(1);
            }
        }

        if (searchShowType.getValue() != null) {
            if (searchShowType.getValue() != 10) {
                searchShowType.setValue(10);
            }
        }

        nameOrLevel.setValue(true);

        if (regionShowType.getValue() != null) {
            if (regionShowType.getValue() != 20) {
                regionShowType.setValue(20);
            }
        }

        showWarning.setValue(false);
        // needRemove clears the stored selection and last position. needMove additionally removes
        // the marker from the map before the reference is dropped.
        if (needRemove) {
            selectMarkerMap = null;
            if (selectMarker != null) {
                if (needMove) {
                    selectMarker.remove();
                }
                selectMarker = null;
            }
            lastPosition = null;
        }
    }

    //关闭楼宇编辑
    public void onCloseBuilding() {
        // Closing is refused while building position editing (31) is active.
        if (resShowType.getValue() != null && resShowType.getValue() == 31) {
            tips.setValue("请先退出位置编辑状态");
            return;
        }
        if (showType.getValue() != null) {
            if (showType.getValue() != 1) {
                showType.setValue(1);
            }
        }

        if (searchShowType.getValue() != null) {
            if (searchShowType.getValue() != 10) {
                searchShowType.setValue(10);
            }
        }

        nameOrLevel.setValue(true);

        if (resShowType.getValue() != null) {
            if (resShowType.getValue() != 30) {
                resShowType.setValue(30);
            }
        }

        showWarning.setValue(false);
        // Unlike onCloseRegion, this path always drops the selection, and it does not remove the
        // marker from the map.
        selectMarkerMap = null;
        if (selectMarker != null) {
            selectMarker = null;

        }
        lastPosition = null;
    }

    //初始化资源
    public void initResources() {
        // Sets all four panel codes to their defaults. Without this call, regionShowType and
        // resShowType stay null and the region and building toggles do nothing.
        showType.setValue(1);
        searchShowType.setValue(10);
        regionShowType.setValue(20);
        resShowType.setValue(30);
    }

    //初始化楼宇
    public void onInitBuilding() {
        resShowType.setValue(30);
    }

    //行政区域位置编辑
    public void onRegionLocation() {
        // Before initResources has run the value is null, and the button does nothing.
        if (regionShowType.getValue() == null) {
            return;
        }

        int value = regionShowType.getValue();
        // Toggles between 20 and 21. The hint is shown only when entering edit mode.
        if (value == 21) {
            regionShowType.setValue(20);
        } else {
            longTips.setValue("请点击右侧锁定图标保存位置，再次点击位置按钮可取消编辑");
            regionShowType.setValue(21);
        }
    }

    //行政区域下级
    public void onRegionSub() {
        // Opening sub resources is refused while region position editing (21) is active.
        if (regionShowType.getValue() != null && regionShowType.getValue() == 21) {
            tips.setValue("请先退出位置编辑状态");
            return;
        }
        // Parses the payload of the selected marker, so selectMarker must be set before this runs.
        HashMap<String, Object> map = GsonUtils.objectToMap(selectMarker.getObject());
        if (map.get("segmId") != null) {
            // Passes needRemove false, so the panels reset but the selected marker and its data
            // stay available for the request below.
            onCloseRegion(false, false);

            // Map moves stop triggering requests while sub resources are shown, without a tip;
            // onCanRequestRes() also ignores toggles while showSub is true.
            onCanRequestRes(false, false);
            showSub.setValue(true);
            getRegionSub(String.valueOf(map.get("segmId")), map.get("segmType"));
        } else {
            tips.setValue("暂无资源id，无法查询下属资源");
        }
    }

    //行政区域下级
    private void getRegionSub(String segmId, Object segmType) {
        // Requests the children of one segment. The parent id comes from the selected marker, and
        // the child type is derived from the parent type.
        showLoadingEvent.setValue(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", code);
        map.put("pageSize", "-1");
        map.put("pageNum", "-1");
        map.put("parentSegmId", segmId);
        // Each parent type code maps to the next code in the chain. For example, a parent of
        // "180004" asks for "180005" children. A type outside "180002".."180007", including
        // "180008", adds no segmType key.
        if ("180002".equals(segmType)) {
            map.put("segmType", "180003");
        } else if ("180003".equals(segmType)) {
            map.put("segmType", "180004");
        } else if ("180004".equals(segmType)) {
            map.put("segmType", "180005");
        } else if ("180005".equals(segmType)) {
            map.put("segmType", "180006");
        } else if ("180006".equals(segmType)) {
            map.put("segmType", "180007");
        } else if ("180007".equals(segmType)) {
            map.put("segmType", "180008");
        }
        Observable<FiberCoreBean> observable = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class).fiberCorePost("findAddrSegmByScope", map);
        new HttpUtils<FiberCoreBean>().connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                // The loading flag is cleared before the status check, so it goes off on both
                // success and business failure.
                showLoadingEvent.setValue(false);
                // A code of 200 counts as success. Any other code shows the server message as a
                // tip, and the previous list stays as it was.
                if (bean.getCode() == 200) {
                    HashMap<String, Object> restMap = GsonUtils.objectToMap(bean.getData());
                    // The rows sit under the "content" key of the data object.
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(restMap.get("content"));
                    viMapAddressResTag.setValue(list);
                } else {
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //关闭行政区域下级
    public void onCloseRegionSub() {

        // Turns map-move requests back on without a tip, and clears showSub so that the manual
        // toggle works again.
        onCanRequestRes(true, false);
        showSub.setValue(false);
    }

    //删除历史记录
    public void onDeleteHistoryNote() {
        deleteHistoryNoteSign.setValue(true);
    }

    //切换可请求
    public void onCanRequestRes() {
        // While sub resources are shown, the manual toggle is ignored so that map moves cannot
        // start requesting again.
        if (showSub.getValue() != null && showSub.getValue()) {
            //当前处于获取下级状态
            return;
        }
        // A null value counts as false. So from null or false the result is true, and from true it
        // is false.
        boolean isCan = canRequestRes.getValue() == null || !canRequestRes.getValue();
        onCanRequestRes(isCan, true);
    }

    //切换可请求
    public void onCanRequestRes(boolean isCan, boolean needTips) {
        // needTips false is used by the internal callers (onRegionSub, onCloseRegionSub), so only
        // user toggles show a tip.
        if (isCan) {
            canRequestRes.setValue(true);
            if (needTips) {
                tips.setValue("移动地图将请求对应区域的数据");
            }
        } else {
            canRequestRes.setValue(false);
            if (needTips) {
                tips.setValue("移动地图不再请求数据");
            }
        }
    }

    //标记点点击事件
    public boolean onMarkerClick(HashMap<String, Object> map) {
        // Delegates with isSimpleSearchHasClean false and always returns true, the value a map
        // marker click listener uses to report the click as handled.
        onMarkerClick(map, false);
        return true;
    }

    //标记点点击事件
    public void onMarkerClick(HashMap<String, Object> map, boolean isSimpleSearchHasClean) {
        // Three kinds of payload are handled: a building tagged "building", an address segment of
        // type "180008", and every other segment, which opens the region panel.
        if ("building".equals(map.get("tag"))) {
            // tag_map carries the linked segment data, and its standName is copied onto the
            // building map before the map is posted.
            HashMap<String, Object> tagMap = GsonUtils.objectToMap(map.get("tag_map"));
            map.put("standName", tagMap.get("standName"));
            markerMap.postValue(map);
            // When a tag address exists, it is compared with the building's own lat and lon
            // through LatLng.equals. If they differ, the warning is raised and the pair (tagMap,
            // map) is kept for changeAllAndRefresh.
            if (map.get("tag_address") != null) {
                LatLng address = (LatLng) map.get("tag_address");
                double bldgLat = Double.parseDouble(map.get("lat").toString());
                double bldgLon = Double.parseDouble(map.get("lon").toString());
                //地址对比
                if (address != null && !address.equals(new LatLng(bldgLat, bldgLon))) {
                    showWarning.setValue(true);
                    resPair = new Pair<>(tagMap, map);
                    onShowWarning();
                } else {
                    showWarning.setValue(false);
                }
            }
            // showType 3 with showBuildingInfo true selects the building variant of the resource
            // panel.
            showBuildingInfo.setValue(true);
            showType.setValue(3);
            // When the caller asks for it, the panel opens directly in position-edit mode (31);
            // otherwise it opens in the default mode (30).
            if (isSimpleSearchHasClean) {
                longTips.setValue("请点击右侧锁定图标保存位置，再次点击位置按钮可取消编辑");
                resShowType.setValue(31);
            } else {
                resShowType.setValue(30);
            }
        } else {
            if ("180008".equals(map.get("segmType"))) {
                // The segment name is copied to resName, presumably so the shared panel can show
                // one field for both buildings and segments.
                map.put("resName", map.get("segmName"));
                markerMap.postValue(map);
                if (map.get("bldg") != null) {
                    // The linked "bldg" map is compared with the segment's own lat and lon. On a
                    // mismatch the pair is stored as (segment map, bldg map), which keeps segmId
                    // first and resId second.
                    HashMap<String, Object> tagMap = GsonUtils.objectToMap(map.get("bldg"));
                    double tagLat = Double.parseDouble(tagMap.get("lat").toString());
                    double tagLon = Double.parseDouble(tagMap.get("lon").toString());
                    double segmLat = Double.parseDouble(map.get("lat").toString());
                    double segmLon = Double.parseDouble(map.get("lon").toString());
                    //地址对比
                    if (!new LatLng(tagLat, tagLon).equals(new LatLng(segmLat, segmLon))) {
                        showWarning.setValue(true);
                        resPair = new Pair<>(map, tagMap);
                        onShowWarning();
                    } else {
                        showWarning.setValue(false);
                    }
                }
                // The same panel (showType 3) opens, but in the address variant.
                showBuildingInfo.setValue(false);
                showType.setValue(3);
                if (isSimpleSearchHasClean) {
                    longTips.setValue("请点击右侧锁定图标保存位置，再次点击位置按钮可取消编辑");
                    resShowType.setValue(31);
                } else {
                    resShowType.setValue(30);
                }
            } else {
                markerMap.postValue(map);
                // hasSub is true for every region segment; hasLocation is false only for types
                // "180002" and "180003", which disables region position editing for those two
                // types.
                if ("180002".equals(map.get("segmType")) || "180003".equals(map.get("segmType"))) {
                    hasSub.setValue(true);
                    hasLocation.setValue(false);
                } else {
                    hasSub.setValue(true);
                    hasLocation.setValue(true);
                }
                // showType 2 selects the region panel, and regionShowType plays the role that
                // resShowType plays for buildings.
                showType.setValue(2);
                if (isSimpleSearchHasClean) {
                    longTips.setValue("请点击右侧锁定图标保存位置，再次点击位置按钮可取消编辑");
                    regionShowType.setValue(21);
                } else {
                    regionShowType.setValue(20);
                }
            }
        }
    }

    //显示警告
    public void onShowWarning() {
        // Re-emits the last stored mismatch pair, which is null until onMarkerClick has found a
        // first mismatch.
        showWarningEvent.setValue(resPair);
    }

    //切换当前位置
    public void onCurrentLocation() {
        // Moves the camera to the position held in App.lat and App.lon without touching the
        // selection.
        onlyMoveCameraEvent.setValue(new LatLng(App.lat, App.lon));
    }

    //确认定位
    public void onConfirmLocation() {
        confirmLocation.setValue(true);
    }

    //资源关联事件
    public void onRelation() {
        // Relations need a unit or floor context. getUnitList sets selectUnit only when a building
        // has no unit layer.
        if (selectUnit == null) {
            tips.setValue("暂无单元楼层信息，无法关联");
            return;
        }
        // The observer receives these four fixed type keys as the resource types that may be
        // related.
        String[] types = new String[]{"ODB_Equt", "OCC_Equt", "joint", "EquipmentPoint"};
        searchOdbEvent.setValue(types);
    }

    //位置编辑状态
    public void onBuildingLocation() {
        // Before initResources or onInitBuilding this is null, and the button does nothing.
        if (resShowType.getValue() == null) {
            return;
        }
        // Toggles between 30 and 31. The hint is shown only when entering edit mode.
        if (resShowType.getValue() == 31) {
            resShowType.setValue(30);
        } else {
            longTips.setValue("请点击右侧锁定图标保存位置，再次点击位置按钮可取消编辑");
            resShowType.setValue(31);
        }
    }

    //楼宇信息
    public void onBuildingInfo() {

        if (resShowType.getValue() != null && resShowType.getValue() == 31) {
            tips.setValue("请先退出位置编辑状态");
            return;
        }
        // Toggles the info view (32) against the default (30).
        if (resShowType.getValue() != null && resShowType.getValue() == 32) {
            resShowType.setValue(30);
        } else {
            resShowType.setValue(32);
        }

    }

    //楼宇统计
    public void onBuildingStats() {

        // Stats are refused while position editing is active, and no request is sent in that case.
        if (resShowType.getValue() != null && resShowType.getValue() == 31) {
            tips.setValue("请先退出位置编辑状态");
            return;
        }
        showLoadingEvent.setValue(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", code);
        // The building id is the resId of the selected marker's payload, so selectMarker must be
        // set.
        map.put("bldgId", GsonUtils.objectToMap(selectMarker.getObject()).get("resId"));
        Observable<FiberCoreBean> observable = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class).buildingStats("getBldgResCount", map);
        new HttpUtils<FiberCoreBean>().connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                showLoadingEvent.setValue(false);
                if (bean.getCode() == 200) {
                    statsEvent.setValue(GsonUtils.objectToMap(bean.getData()));
                    // The stats are fetched on every click, but a click while stats are already
                    // shown (33) closes them instead of showing them again.
                    if (resShowType.getValue() != null && resShowType.getValue() == 33) {
                        resShowType.setValue(30);
                    } else {
                        resShowType.setValue(33);
                    }
                } else {
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //楼宇图表
    public void onBuildingGraph() {

        if (resShowType.getValue() != null && resShowType.getValue() == 31) {
            tips.setValue("请先退出位置编辑状态");
            return;
        }
        // Toggles the chart view (34) against the default (30). Unlike the stats view, no data is
        // fetched here.
        if (resShowType.getValue() != null && resShowType.getValue() == 34) {
            resShowType.setValue(30);
        } else {
            resShowType.setValue(34);
        }
    }

    //按名称搜索
    void searchAddressResourcesByName(String segmName, boolean isShowLoading) {
        if (isShowLoading) {
            showLoadingEvent.setValue(true);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("segmName", segmName);
        map.put("reqDb", code);
        map.put("pageSize", "30");
        // The counter advances before the response arrives, so a failed request still moves the
        // next call on by one page. Example: counter 1 sends "1" and leaves 2.
        map.put("pageNum", addressSreachPageNum + "");
        addressSreachPageNum++;
        LogUtils.loge(GsonUtils.getGson().toJson(map));
        Observable<FiberCoreBean> observable = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/", 90).create(NetService.class).fiberCorePost("findAddrSegmByScope", map);
        new HttpUtils<FiberCoreBean>().connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                showLoadingEvent.setValue(false);
                if (bean.getCode() == 200) {
                    HashMap<String, Object> restMap = GsonUtils.objectToMap(bean.getData());
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(restMap.get("content"));
                    showSearchAddressList.setValue(list);

                } else {
                    // On failure the observer receives null rather than an empty list, and must
                    // handle that.
                    showSearchAddressList.setValue(null);
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                showSearchAddressList.setValue(null);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //按级别搜索
    public void searchAddressResourcesByLevel(Object segmId, boolean searchNextLevel) {
        // The callback reads this field, not the parameter, when the response arrives, so a later
        // call made before the response changes how this response is cached.
        this.searchNextLevel = searchNextLevel;
        if (searchNextLevel) {
            showLoadingEvent.setValue(true);
            // A next-level request moves one level down and restarts paging there and below. For
            // example, from searchLevel 2 it requests level 3, page 1.
            cleanPage(++searchLevel);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", "30");
        // Maps the level to its segment type code and sends that level's page counter,
        // incrementing it. Levels outside 2..8 send neither segmType nor pageNum.
        switch (searchLevel) {
            case 2:

                map.put("segmType", "180002");
                map.put("pageNum", level2PageNum + "");
                level2PageNum++;
                break;
            case 3:
                map.put("segmType", "180003");
                map.put("pageNum", level3PageNum + "");
                level3PageNum++;
                break;
            case 4:
                map.put("pageNum", level4PageNum + "");
                map.put("segmType", "180004");
                level4PageNum++;
                break;
            case 5:
                map.put("pageNum", level5PageNum + "");
                map.put("segmType", "180005");
                level5PageNum++;
                break;
            case 6:
                map.put("pageNum", level6PageNum + "");
                map.put("segmType", "180006");
                level6PageNum++;
                break;
            case 7:
                map.put("pageNum", level7PageNum + "");
                map.put("segmType", "180007");
                level7PageNum++;
                break;
            case 8:
                map.put("pageNum", level8PageNum + "");
                map.put("segmType", "180008");
                level8PageNum++;
                break;
            default:

                break;
        }
        // Without a parent id, the query is not narrowed to one parent; the first level search
        // passes null here.
        if (segmId != null) {
            map.put("parentSegmId", segmId);
        }
        map.put("reqDb", code);
        Observable<FiberCoreBean> observable = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/", 90).create(NetService.class).fiberCorePost("findAddrSegmByScope", map);
        HttpUtils<FiberCoreBean> fiberCoreBeanHttpUtils = new HttpUtils<>();
        fiberCoreBeanHttpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                showLoadingEvent.setValue(false);
                if (bean.getCode() == 200) {
                    HashMap<String, Object> restMap = GsonUtils.objectToMap(bean.getData());
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(restMap.get("content"));
                    // A next-level response replaces that level's cache. If the level came back
                    // empty, searchLevel is stepped back, so the user stays on the parent level.
                    if (BuildingViewModel.this.searchNextLevel) {
                        if (!list.isEmpty()) {
                            // searchLevel is read when the response arrives, after the
                            // pre-increment in the request path.
                            levelIdCache.put(searchLevel, segmId);
                            levelListCache.put(searchLevel, list);
                        } else {
                            //下级是空的
                            searchLevel--;
                        }

                    } else {
                        // A paging response appends the rows to the cached list of the current
                        // level, or starts that list when none exists yet.
                        levelIdCache.put(searchLevel, segmId);
                        ArrayList<HashMap<String, Object>> hashMaps = levelListCache.get(searchLevel);
                        if (hashMaps != null) {
                            hashMaps.addAll(list);
                            levelListCache.put(searchLevel, hashMaps);
                        } else {
                            levelListCache.put(searchLevel, list);
                        }
                    }

                    // Only the newly received page is emitted, not the accumulated cache;
                    // observers that show all pages have to append it themselves.
                    showSearchLevelList.setValue(list);

                } else {
                    // On failure the observer receives null, as in the name search.
                    showSearchLevelList.setValue(null);
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                showSearchLevelList.setValue(null);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //显示下级列表
    public void onShowSubList() {
        // showType 4 switches the UI to the sub list, and onCloseSubList returns it to 1.
        showType.setValue(4);
    }

    //关闭下级列表
    public void onCloseSubList() {

        showType.setValue(1);
    }


    //获取资源
    void searchResourcesByAdmin() {
        HashMap<String, Object> map = new HashMap<>();
        // One specific stored area name is replaced by a fixed different name before lookup; every
        // other area name is sent as stored.
        if ("台湾省".equals(ApplicationValue.userInfo.get("areaName"))) {
            map.put("name", "辽宁省");
        } else {
            map.put("name", ApplicationValue.userInfo.get("areaName"));
        }

        map.put("reqDb", code);
        Observable<FiberCoreBean> observable = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/", 90).create(NetService.class).fiberCorePost("getSegmByName", map);
        HttpUtils<FiberCoreBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FiberCoreBean bean) {
                // On success, an empty list produces a tip instead of an event, so observers of
                // searchResourcesByAdminEvent only ever receive non-empty lists.
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());
                    if (list.size() > 0) {
                        searchResourcesByAdminEvent.setValue(list);
                    } else {
                        tips.setValue("暂无地址资源数据");
                    }
                } else {
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //地址资源搜索
    void searchAddressResourcesByLatLng(HashMap<String, Object> map) {
        // The caller's map is changed in place: reqDb and the paging keys are added before it is
        // sent.
        showLoadingEvent.setValue(true);
        map.put("reqDb", code);
        map.put("pageSize", "-1");
        map.put("pageNum", "-1");
        Observable<FiberCoreBean> observable = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/", 90).create(NetService.class).fiberCorePost("findAddrSegmByScope", map);
        HttpUtils<FiberCoreBean> fiberCoreBeanHttpUtils = new HttpUtils<>();
        fiberCoreBeanHttpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                showLoadingEvent.setValue(false);
                if (bean.getCode() == 200) {
                    HashMap<String, Object> restMap = GsonUtils.objectToMap(bean.getData());
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(restMap.get("content"));

                    viMapAddressResTag.setValue(list);

                } else {
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //改变地址
    void changeAddressAndRefresh(HashMap<String, Object> map, double lat, double lon, boolean isMaxShow) {
        showLoadingEvent.setValue(true);
        String base = "http://203.0.113.10:8951/increase-res-operation/";
        String fiberAction = "";
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", code);
        // The request type depends on the payload: a segmId calls modifyLonAndLat with segmId,
        // otherwise a resId calls modifyBldc with bldgId.
        if (map.get("segmId") != null) {
            params.put("segmId", map.get("segmId"));
            fiberAction = "modifyLonAndLat";
        } else {
            if (map.get("resId") != null) {
                params.put("bldgId", map.get("resId"));
                fiberAction = "modifyBldc";
            }
        }

        // Coordinates are sent as doubles here, whereas changeAllAndRefresh sends them as strings.
        params.put("lat", lat);
        params.put("lon", lon);
        Observable<FiberCoreBean> observable = HttpUtils.getNoServiceRetrofit(base).create(NetService.class).fiberCorePost(fiberAction, params);
        HttpUtils<FiberCoreBean> fiberCoreBeanHttpUtils = new HttpUtils<>();
        fiberCoreBeanHttpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                showLoadingEvent.setValue(false);
                if (bean.getCode() == 200) {
                    // The caller's map gets the new coordinates and is set as the payload of the
                    // selected marker, so later reads of selectMarker see the moved position;
                    // selectMarker must be set.
                    map.put("lat", lat);
                    map.put("lon", lon);
                    selectMarker.setObject(map);
                    changeAddressComplete.setValue(true);
                    tips.setValue("修改成功");

                    LatLng point = new LatLng(lat, lon);
                    float zoom = 0;
                    // The zoom after the move is 18 when isMaxShow is set, otherwise it depends on
                    // the type. Example: segmType "180005" gives 14.
                    if (isMaxShow) {
                        zoom = 18;
                    } else {
                        zoom = getZoom(map.get("segmType"));
                    }
                    moveEvent.setValue(new Pair<>(point, zoom));

                } else {
                    changeAddressComplete.setValue(false);
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                changeAddressComplete.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取缩放等级
    public float getZoom(Object segmTypeO) {
        // A missing type, an unknown type and "180008" all keep the default of 19. The other codes
        // from "180002" to "180007" get zooms rising from 9 to 17.
        if (segmTypeO == null) {
            return 19;
        }
        String segmType = segmTypeO.toString();
        float zoom = 19;
        switch (segmType) {
            case "180002":
                zoom = 9;
                break;
            case "180003":
                zoom = 12;
                break;
            case "180004":
                zoom = 13;
                break;
            case "180005":
                zoom = 14;
                break;
            case "180006":
                zoom = 15;
                break;
            case "180007":
                zoom = 17;
                break;
            case "180008":
                break;
        }
        return zoom;
    }

    //改变位置
    void changeAllAndRefresh(Pair<HashMap<String, Object>, HashMap<String, Object>> pair, double lat, double lon) {
        // Moves a segment and its linked building to the same point with two requests. pair.first
        // supplies segmId and pair.second supplies resId, the order onMarkerClick stores.
        showLoadingEvent.setValue(true);
        Observable<FiberCoreBean> segmentRequest;
        Observable<FiberCoreBean> buildingRequest;
        String base = "http://203.0.113.10:8951/increase-res-operation/";
        NetService segmentService = HttpUtils.getNoServiceRetrofit(base).create(NetService.class);
        HashMap<String, Object> segmentParams = new HashMap<>();
        segmentParams.put("reqDb", code);
        segmentParams.put("segmId", pair.first.get("segmId"));
        segmentParams.put("lat", lat + "");
        segmentParams.put("lon", lon + "");
        segmentRequest = segmentService.fiberCorePost("modifyLonAndLat", segmentParams);
        NetService buildingService = HttpUtils.getNoServiceRetrofit(base).create(NetService.class);
        HashMap<String, Object> buildingParams = new HashMap<>();
        buildingParams.put("reqDb", code);
        buildingParams.put("bldgId", pair.second.get("resId"));
        buildingParams.put("lat", lat + "");
        buildingParams.put("lon", lon + "");
        buildingRequest = buildingService.fiberCorePost("modifyBldc", buildingParams);
        // Reset on every call. onNext appends the message of each non-200 response, and onComplete
        // decides between success and failure.
        resultBuilder = new StringBuilder();
        HttpUtils.post(segmentRequest, buildingRequest, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                if (bean.getCode() != 200) {
                    resultBuilder.append(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                changeAddressComplete.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
                showLoadingEvent.setValue(false);
                // An empty builder means both responses returned 200.
                if (resultBuilder.toString().equals("")) {
                    changeAddressComplete.setValue(true);
                    tips.setValue("修改成功");
                    // After a joint move, the camera goes to zoom 18 without looking at the
                    // segment type.
                    moveEvent.setValue(new Pair<>(new LatLng(lat, lon), 18F));

                } else {
                    changeAddressComplete.setValue(false);
                    tips.setValue(resultBuilder.toString());
                }
            }
        });
    }


    //修改楼宇信息
    void changeBldg(HashMap<String, Object> map) {
        showLoadingEvent.setValue(true);
        String base = "http://203.0.113.10:8951/increase-res-operation/";
        // The caller's map gets reqDb and is sent as the full set of modified fields.
        map.put("reqDb", code);
        Observable<FiberCoreBean> observable = HttpUtils.getNoServiceRetrofit(base).create(NetService.class).fiberCorePost("modifyBldc", map);

        HttpUtils<FiberCoreBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                showLoadingEvent.setValue(false);
                if (bean.getCode() == 200) {
                    HashMap<String, Object> resultMap = GsonUtils.objectToMap(bean.getData());
                    // Success needs three levels to pass: the HTTP wrapper code 200, a top-level
                    // CODE containing "200", and a CODE containing "200" on the first DATAS entry.
                    if (resultMap.get("CODE").toString().contains("200")) {
                        ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(resultMap.get("DATAS"));
                        if (list.size() > 0) {
                            if (list.get(0).get("CODE").toString().contains("200")) {
                                // The edited map as it was sent is pushed to markerMap, so the
                                // panel shows the new values without another fetch.
                                markerMap.setValue(map);
                                tips.setValue("建筑物信息修改成功");
                            } else {
                                tips.setValue(list.get(0).get("MESS").toString());
                            }
                        }
                    } else {
                        tips.setValue(resultMap.get("MESS").toString());
                    }
                } else {
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取单元列表
    void getUnitList(String resId) {
        showLoadingEvent.setValue(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", code);
        map.put("id", resId);
        map.put("pageNum", "-1");
        map.put("pageSize", "-1");
        Observable<FiberCoreBean> observable = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class).fiberCorePost("findNextLevelAddr", map);
        HttpUtils<FiberCoreBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                showLoadingEvent.setValue(false);
                if (bean.getCode() == 200) {
                    HashMap<String, Object> restMap = GsonUtils.objectToMap(bean.getData());
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(restMap.get("content"));
                    // An empty child list is still emitted, so the UI can show that there is no
                    // data.
                    if (list.size() == 0) {
                        //如果下面没有子级，告诉他没数据
                        showUnitList.setValue(list);
                    } else {
                        // This list element shadows the request map of the outer method; its
                        // segmType decides how the building's children are shown.
                        HashMap<String, Object> map = list.get(0);
                        // "180009" children are shown as a unit list. For "180013" or "180014", a
                        // placeholder unit named for "no unit" is built from the building id, and
                        // the cover list is loaded directly. Other types emit nothing.
                        if ("180009".equals(map.get("segmType"))) {
                            showUnitList.setValue(list);
                        } else if ("180013".equals(map.get("segmType"))) {
                            selectUnit = new HashMap<>();
                            selectUnit.put("segmId", resId);
                            selectUnit.put("segmName", "无单元");
                            selectUnit.put("isEmpty", "1");
                            getEquipmentCover(resId);
                        } else if ("180014".equals(map.get("segmType"))) {
                            selectUnit = new HashMap<>();
                            selectUnit.put("segmId", resId);
                            selectUnit.put("segmName", "无单元");
                            selectUnit.put("isEmpty", "1");
                            getEquipmentCover(resId);
                        }
                    }
                } else {
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取楼层
    void getFloorList(String resId, boolean isVirtual) {
        showLoadingEvent.setValue(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", code);
        map.put("id", resId);
        Observable<FiberCoreBean> observable = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class).fiberCorePost("getSubFloor", map);
        HttpUtils<FiberCoreBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                showLoadingEvent.setValue(false);
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());
                    // For a virtual building, a placeholder floor is appended whose id is the
                    // building id and whose type is "180008". The list is then never empty, so the
                    // empty tip shows only for non-virtual buildings.
                    if (isVirtual) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("segmId", resId);
                        map.put("segmNo", "无楼层");
                        map.put("segmName", "无楼层");
                        map.put("segmType", "180008");
                        list.add(map);
                    }
                    if (list.size() == 0) {
                        tips.setValue("暂无信息");
                    }
                    showFloorList.setValue(list);
                } else {
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取覆盖地址
    void getEquipmentCover(String resId) {
        showLoadingEvent.setValue(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", code);
        map.put("id", resId);
        Observable<FiberCoreBean> observable = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class).fiberCorePost("getResCoverById", map);
        HttpUtils<FiberCoreBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                showLoadingEvent.setValue(false);
                if (bean.getCode() == 200) {
                    // The data field is the list itself, not a "content" wrapper as in the segment
                    // searches.
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());
                    showEquipmentCover.setValue(list);
                } else {
                    // On failure an empty list is emitted instead of null, so cover observers
                    // never receive null.
                    showEquipmentCover.setValue(new ArrayList<>());
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                showEquipmentCover.setValue(new ArrayList<>());
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //保存所有关联信息
    void saveCoverAndInstall(HashMap<String, Object> coverMap, HashMap<String, Object> installMap) {
        showLoadingEvent.setValue(true);
        // zip waits for one result from each request. The cover list goes as a JSON body to the
        // operation service, and the install data goes to Urls.main together with the user UID;
        // both run on the io scheduler.
        Observable<StringBuilder> saveResult = Observable.zip(HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class)
                        .fiberCorePost("addAddrSegmEqpList", GsonUtils.getJsonBody(coverMap)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class)
                        .universalPost("rm!updateCommonData.interface", GsonUtils.jsonRequest(installMap), ApplicationValue.UID).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                , (coverResult, installResult) -> {
                    StringBuilder errorMsg = new StringBuilder();
                    // Failures are joined into one message. A non-200 cover code adds that
                    // response's data, and an install result other than "0" adds its info text.
                    if (coverResult.getCode() != 200) {
                        errorMsg.append("覆盖楼层:").append(coverResult.getData());
                    }
                    if (!"0".equals(installResult.getResult())) {
                        errorMsg.append("安装位置:").append(installResult.getInfo());
                    }
                    return errorMsg;
                });

        // Results are delivered on the main thread, where LiveData setValue is allowed.
        saveResult.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StringBuilder>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StringBuilder stringBuilder) {
                showLoadingEvent.setValue(false);
                // An empty message means both saves passed. The cover list is then reloaded for
                // the selected unit, if one is known.
                if (stringBuilder.toString().equals("")) {
                    tips.setValue("关联成功");
                    if (selectUnit != null && selectUnit.get("segmId") != null) {
                        getEquipmentCover(selectUnit.get("segmId").toString());
                    }
                } else {
                    tips.setValue(stringBuilder.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });

    }
}

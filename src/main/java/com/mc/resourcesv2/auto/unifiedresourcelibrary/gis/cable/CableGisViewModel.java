/*
 * Holds the state and server calls for a map screen about one cable segment, which is identified
 * by the GID in the map built from the Serializable given to onActivityCreated. Startup fetches
 * the segment to place its two end markers, then loads the segment's route of points and lines.
 * Every later write (revoke, revoke all, relate, thread) ends by reloading that route. Marker taps
 * arrive through onPointClick, whose behaviour depends on readyRelation: none shows the info
 * panel, line takes the tap as the far end of a chain to relate, and point takes it as the next
 * resource to thread. The relate and thread flows share relationList, relationMap, relationType,
 * mPointLatLng and mLastLatLng across chained asynchronous callbacks, so each callback reads
 * whatever those fields hold when its response arrives.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amap.api.maps.model.LatLng;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.Event;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Screen state lives in MutableLiveData fields that the view observes. Fields wrapped in Event
 * carry one-off signals such as tips, loading and camera moves, while the plain fields hold panel
 * visibility and map data.
 */
public class CableGisViewModel extends ViewModel {
    //------提示------
    private final MutableLiveData<Event<String>> mTips = new MutableLiveData<>();
    /**
     * Raised before a request and lowered in the response handler. In chained flows only the final
     * route reload lowers it on success, so it stays up across every step of the chain.
     */
    private final MutableLiveData<Event<Boolean>> mLoading = new MutableLiveData<>();
    private final MutableLiveData<Event<Pair<Boolean, Disposable>>> mDisposableLoading = new MutableLiveData<>();

    //------定位------
    private final MutableLiveData<Event<HashMap<String, Object>>> mAnimCameraEvent = new MutableLiveData<>();
    /**
     * Emitted with the tapped position whenever a tap selects a marker; point-mode taps that are
     * refused do not emit it.
     */
    private final MutableLiveData<Event<LatLng>> mSelectMarkerEvent = new MutableLiveData<>();
    /**
     * getNearRes reads these as the search centre. Nothing in this class assigns them, so they
     * stay 0.0 until they are set from outside.
     */
    public double centreLon;    // 地图中心点经度
    public double centreLat;    // 地图中心点纬度
    /**
     * Set at the end of every onPointClick, in every mode. onPoint and onRelationPoint read it as
     * the position of the current resource, so a tap has to come before them.
     */
    private LatLng mLastLatLng; // 最后选择的点

    //------关联/撤缆------
    private final MutableLiveData<Event<HashMap<String, Object>>> mRelationEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> mClearNearEvent = new MutableLiveData<>();
    /**
     * Carries a prepared unHangingCable body when revoke confirmation is on; the post itself is
     * made by onRevoke(map).
     */
    private final MutableLiveData<Event<HashMap<String, Object>>> mRevokeEvent = new MutableLiveData<>();
    /**
     * Fired by onRevokeAll with an empty map; revokeAll performs the request.
     */
    private final MutableLiveData<Event<HashMap<String, Object>>> mRevokeAllEvent = new MutableLiveData<>();

    //------地图------
    private final MutableLiveData<Boolean> mLocation = new MutableLiveData<>(false);
    /**
     * Defaults to true, which makes onRevoke emit mRevokeEvent instead of posting at once.
     */
    private final MutableLiveData<Boolean> mShowRevokeTips = new MutableLiveData<>(true);
    private final MutableLiveData<String> mTitleName = new MutableLiveData<>();
    /**
     * Holds two entries, start then end, built from the fetched segment. When the route is empty,
     * the camera pans to the first of them.
     */
    private final MutableLiveData<ArrayList<HashMap<String, Object>>> mBaseMarkers = new MutableLiveData<>();
    /**
     * first is the resource id to select after a reload; it may be null or the literal string
     * "null" passed by getCableSegment and onExitEdit. second holds the route points that
     * getResForId searches first.
     */
    private final MutableLiveData<Pair<Object, ArrayList<HashMap<String, Object>>>> mRouteMarkers = new MutableLiveData<>();
    /**
     * Route segments, each with sid/eid endpoint ids, resId, typeId and typeName. Endpoint counts,
     * neighbour lookup and revoke bodies all come from this list.
     */
    private final MutableLiveData<ArrayList<HashMap<String, Object>>> mRouteLines = new MutableLiveData<>();
    /**
     * first is true for the scope search in getNearRes and false for the line queries in onLine
     * and onOtherLine. getResForId searches second after the route points.
     */
    private final MutableLiveData<Pair<Boolean, ArrayList<HashMap<String, Object>>>> mNearMarkers = new MutableLiveData<>();
    /**
     * Segments returned by onLine or onOtherLine. getRelationList walks these, not the route
     * lines, to build the chain to relate.
     */
    private final MutableLiveData<ArrayList<HashMap<String, Object>>> mNearLines = new MutableLiveData<>();
    /**
     * The selected resource, a tagged copy returned by getResForId. It starts as an empty map
     * rather than null, so before the first tap the null checks in the action methods pass and the
     * actions run with missing keys.
     */
    private final MutableLiveData<HashMap<String, Object>> mResMap = new MutableLiveData<>(new HashMap<>());
    /**
     * Tube options for the picker. getTube fills this list and resets the sub list below to an
     * empty list.
     */
    private final MutableLiveData<ArrayList<HashMap<String, Object>>> mTubeList = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<HashMap<String, Object>>> mTubeSubList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mShowInfo = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mShowRevoke = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mShowOperation = new MutableLiveData<>(false);
    /**
     * Shown while a tube must be picked before a segment with a hole end can be related; closed
     * after hangingCable succeeds.
     */
    private final MutableLiveData<Boolean> mShowPipe = new MutableLiveData<>(false);
    /**
     * True while an edit mode is active. getNearRes refuses to search while it is true, and
     * onExitEdit clears it.
     */
    private final MutableLiveData<Boolean> mShowEditExit = new MutableLiveData<>(false);
    private final MutableLiveData<String> mPipeName = new MutableLiveData<>();
    private final MutableLiveData<String> mCableLength = new MutableLiveData<>();

    /**
     * onLine and onOtherLine set this to line when lines are found, and the first onPoint sets it
     * to point. Only onExitEdit returns it to none; successful relates and threads leave it as it
     * is.
     */
    private String readyRelation = "none";  // 业务类型：none，line（关联），point（穿缆）
    /**
     * A shared work list. In line mode it is the ordered chain of segments from the selected point
     * to the target, consumed from the front. In point mode it holds the single target resource.
     */
    private final ArrayList<HashMap<String, Object>> relationList = new ArrayList<>();
    /**
     * In point mode this is the anchor resource being threaded from. In line mode it is the last
     * segment written, and getOtherLastId selects that segment's far end after the reload.
     */
    private final HashMap<String, Object> relationMap = new HashMap<>();
    /**
     * Hidden when the tapped resource's resType is hole, and shown for any other type in normal
     * mode.
     */
    private final MutableLiveData<Boolean> mShowPoint = new MutableLiveData<>(false);
    private final MutableLiveData<String> mPointText = new MutableLiveData<>("开始穿缆");
    /**
     * Set to false while a threading target is being chosen, and back to true on a normal-mode
     * tap.
     */
    private final MutableLiveData<Boolean> mShowOther = new MutableLiveData<>(true);
    /**
     * Dotted preview from the anchor to a candidate target; the event below carries the solid line
     * drawn after a successful thread.
     */
    private final MutableLiveData<Event<Pair<LatLng, LatLng>>> mShowDotLineEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Pair<LatLng, LatLng>>> mShowLineEvent = new MutableLiveData<>();
    /**
     * Position of the anchor. It is copied from mLastLatLng when threading starts and moves to the
     * target after each success.
     */
    private LatLng mPointLatLng;    // 穿缆点经纬度信息
    /**
     * Anchor ids already threaded in this session; taps on them are refused. The list empties
     * whenever a route reload succeeds.
     */
    private final ArrayList<Object> relationFinishIds = new ArrayList<>();  // 所有完成穿缆的id集合
    /**
     * Every successful route reload emits this too, not only onExitEdit.
     */
    private final MutableLiveData<Event<Boolean>> mClearLineAndMarkerEvent = new MutableLiveData<>();  // 清除之前绘制的线和点标记
    /**
     * Read only by relation(). True posts the whole chain in one request; false relates one
     * segment per request and may stop to ask for a tube.
     */
    private boolean isAuto;     //是否自动关联

    /**
     * 传参结构
     * cableSectionLength：光缆长度
     * GID：光缆段id
     */
    private HashMap<String, Object> cableSegmentData;

    /**
     * Converts the passed object to a map once; every later request reads GID from it. The length
     * label formats the cableSectionLength value with %s, so a missing key shows as "null"
     * followed by the unit.
     */
    public void onActivityCreated(Serializable s, boolean auto) {
        cableSegmentData = GsonUtils.objectToMap(s);
        setAuto(auto);
        mTitleName.setValue("光缆段GIS");
        mCableLength.setValue(String.format("%s米", cableSegmentData.get("cableSectionLength")));
        getCableSegment();
    }

    //通过id和图层类型获取光缆段
    private void getCableSegment() {
        // Loading stays up across both this request and the route request that follows. On success
        // only the getCableRoute response lowers it.
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-search/");
        HashMap<String, Object> request = new HashMap<>();
        request.put("reqDb", ApplicationValue.getUserCodeName());
        HashMap<String, Object> resConditions = new HashMap<>();
        HashMap<String, Object> optSect = new HashMap<>();
        optSect.put("name", "optSect");
        // ids holds the GID exactly as given, and the request asks for optSect resources with
        // those ids.
        optSect.put("ids", cableSegmentData.get("GID"));
        resConditions.put("optSect", optSect);
        request.put("resConditions", resConditions);
        // LiveData.setValue may only be called on the main thread, so these handlers, like every
        // Observer in this class, depend on HttpUtils.post delivering results there.
        HttpUtils.post(netService.universalPost("res", "selectResByTypeAndIds", GsonUtils.getJsonBody(request)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                if (universalBean.getCode() == 200) {
                    // The data is a list whose first element holds an optSect list; only the first
                    // entry of that list becomes the base markers.
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    if (!list.isEmpty()) {
                        ArrayList<HashMap<String, Object>> cableSegmentMapsList = GsonUtils.objectToList(list.get(0).get("optSect"));
                        if (!cableSegmentMapsList.isEmpty()) {
                            initCableSegment(cableSegmentMapsList.get(0));
                        }
                    }
                    // Runs on any 200 reply, even when the lists were empty. In that case no base
                    // markers are set, so the empty-route camera move in getCableRoute is skipped.
                    getCableRoute("null", false);
                } else {
                    // A non-200 reply ends the flow here, so loading has to be lowered locally.
                    mLoading.setValue(new Event<>(false));
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Handles a marker tap according to readyRelation. id is matched against resId, first in the
     * route points and then in the nearby points, and latLng is stored as mLastLatLng in every
     * branch.
     */
    public void onPointClick(Object id, LatLng latLng) {
        if ("line".equals(readyRelation)) {
            HashMap<String, Object> value = mResMap.getValue();
            // In line mode, tapping the already selected resource does nothing. Any other tap
            // emits the tapped resource through mRelationEvent, and mResMap stays on the original
            // point so relation() still reads that point as the chain start.
            if (value != null && !Objects.equals(id, value.get("resId"))) {
                HashMap<String, Object> resMap = getResForId(id);
                mRelationEvent.setValue(new Event<>(resMap));
            }
        } else if ("point".equals(readyRelation)) {
            // Three refusals keep the thread chain valid: the anchor itself, a resource already
            // threaded in this session, and a route point with two or more connected segment ends.
            if (Objects.equals(id, relationMap.get("resId"))) {
                mTips.setValue(new Event<>("该资源已存在，请选择其他资源"));
                return;
            }
            if (relationFinishIds.contains(id)) {
                mTips.setValue(new Event<>("该资源已存在，请选择其他资源"));
                return;
            }
            // Example: on a route with segments A-B and B-C, point B counts 2 and is refused, A or
            // C counts 1, and a nearby point off the route counts 0.
            if (getRelationListSize(id) > 1) {
                mTips.setValue(new Event<>("该资源已在路由上，请选择其他资源"));
                return;
            }
            mSelectMarkerEvent.setValue(new Event<>(latLng));
            // Emits a dotted preview from the anchor position to the candidate. The candidate
            // becomes mResMap, so the next onPoint threads to it.
            mShowDotLineEvent.setValue(new Event<>(new Pair<>(mPointLatLng, latLng)));
            HashMap<String, Object> resMap = getResForId(id);
            mResMap.setValue(resMap);
            mPointText.setValue("穿缆");
            mShowOther.setValue(false);
            mShowOperation.setValue(true);
            mShowInfo.setValue(true);
        } else {
            // Normal mode: select the marker and set up the info panel for it.
            mSelectMarkerEvent.setValue(new Event<>(latLng));
            HashMap<String, Object> resMap = getResForId(id);
            mResMap.setValue(resMap);
            // Route points with at most one connected segment end show both revoke and the
            // operation panel, while inner route points hide the operation panel. Nearby resources
            // show operations without revoke. An unknown id gives an empty map, and neither branch
            // runs.
            if ("route".equals(resMap.get("custom_type"))) {
                if (getRelationListSize(resMap.get("resId")) <= 1) {
                    mShowRevoke.setValue(true);
                    mShowOperation.setValue(true);
                } else {
                    mShowOperation.setValue(false);
                }
            } else if ("near".equals(resMap.get("custom_type"))) {
                mShowOperation.setValue(true);
                mShowRevoke.setValue(false);
            }
            // Holes cannot be threading targets, so the threading button is hidden for them. For
            // any other type the button label goes back to its starting text.
            if ("hole".equals(resMap.get("resType"))) {
                mShowPoint.setValue(false);
            } else {
                mPointText.setValue("开始穿缆");
                mShowPoint.setValue(true);
            }
            mShowOther.setValue(true);
            mShowInfo.setValue(true);
        }
        mLastLatLng = latLng;
    }

    /*
     * 点击资源点，无路由状态，只显示基础信息
     * */
    public void onPointClickNoRelation(Object id, LatLng latLng) {
        // Applies the same selection and panel rules as the normal branch of onPointClick. It
        // leaves the threading button, mShowOther and mLastLatLng unchanged.
        mSelectMarkerEvent.setValue(new Event<>(latLng));
        HashMap<String, Object> resMap = getResForId(id);
        mResMap.setValue(resMap);
        if ("route".equals(resMap.get("custom_type"))) {
            if (getRelationListSize(resMap.get("resId")) <= 1) {
                mShowRevoke.setValue(true);
                mShowOperation.setValue(true);
            } else {
                mShowOperation.setValue(false);
            }
        } else if ("near".equals(resMap.get("custom_type"))) {
            mShowOperation.setValue(true);
            mShowRevoke.setValue(false);
        }
        mShowInfo.setValue(true);
    }

    public void onCloseInfo() {
        mShowInfo.setValue(false);
    }

    public void onClosePipe() {
        mShowPipe.setValue(false);
    }

    /**
     * Leaves any edit mode: clears temporary drawings and reloads the route with loading shown.
     * relationList and relationMap are not cleared here.
     */
    public void onExitEdit() {
        readyRelation = "none";
        mShowInfo.setValue(false);
        mShowEditExit.setValue(false);
        mClearLineAndMarkerEvent.setValue(new Event<>(true));
        getCableRoute("null", true);
    }

    /**
     * Builds the unHangingCable body for the selected resource. The body has one occupy entry for
     * the tapped point, plus one for its neighbour when that neighbour has at most one connected
     * segment end.
     */
    public void onRevoke() {
        HashMap<String, Object> resMap = mResMap.getValue();
        if (resMap == null) {
            mTips.setValue(new Event<>("资源数据为空，无法撤缆"));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        ArrayList<HashMap<String, Object>> occupyList = new ArrayList<>();
        HashMap<String, Object> occupy = new HashMap<>();
        occupy.put("optSectId", cableSegmentData.get("GID"));
        // A hole is released through the line it sits on. eqpId is the resId of the first route
        // line touching the hole, and the type is subHole only when that line's typeName equals
        // the literal checked; otherwise it is pipeHole.
        if ("hole".equals(resMap.get("resType"))) {
            occupy.put("eqpId", getRelationId(resMap.get("resId")));
            occupy.put("eqpTypeId", "子孔".equals(getRelationTypeName(resMap.get("resId"))) ? "subHole" : "pipeHole");
        } else {
            // Any other resource takes typeId and eqpId from the first route line touching it, and
            // uses its own resType as eqpTypeId.
            HashMap<String, Object> route = getRoute(resMap.get("resId"));
            if (route == null) {
                mTips.setValue(new Event<>("获取线数据失败"));
                return;
            }
            occupy.put("typeId", route.get("typeId"));
            occupy.put("eqpId", route.get("resId"));
            occupy.put("eqpTypeId", resMap.get("resType"));
        }
        occupyList.add(occupy);
        // getOtherId is the far end of the first route line touching the selected point. Example:
        // on route A-B-C, revoking C leaves B with 2 ends, so only C is sent. On route A-B alone,
        // revoking B finds A with 1 end, so both points are sent.
        if (getRelationListSize(getOtherId()) <= 1) {
            // resMap2 comes from getResForId and is empty if the id is in neither marker list;
            // then the non-hole branch runs with a null resType.
            HashMap<String, Object> resMap2 = getResForId(getOtherId());
            HashMap<String, Object> otherOccupy = new HashMap<>();
            otherOccupy.put("optSectId", cableSegmentData.get("GID"));
            if ("hole".equals(resMap2.get("resType"))) {
                otherOccupy.put("eqpId", getRelationId(resMap2.get("resId")));
                otherOccupy.put("eqpTypeId", "子孔".equals(getRelationTypeName(resMap2.get("resId"))) ? "subHole" : "pipeHole");
            } else {
                // The line is looked up from the selected resource. getRoute and getOtherId both
                // stop at the same first touching line, so this is the line whose far end is the
                // neighbour.
                HashMap<String, Object> route = getRoute(resMap.get("resId"));
                if (route == null) {
                    mTips.setValue(new Event<>("获取线数据失败"));
                    return;
                }
                otherOccupy.put("typeId", route.get("typeId"));
                otherOccupy.put("eqpId", route.get("resId"));
                otherOccupy.put("eqpTypeId", resMap2.get("resType"));
            }
            occupyList.add(otherOccupy);
        }
        map.put("optOccupyList", occupyList);
        // With confirmation on (the default), the body goes out through mRevokeEvent. A false or
        // null setting posts it at once.
        if (mShowRevokeTips.getValue() != null && mShowRevokeTips.getValue()) {
            mRevokeEvent.setValue(new Event<>(map));
        } else {
            onRevoke(map);
        }
    }

    //撤缆接口
    public void onRevoke(HashMap<String, Object> map) {
        // Loading raised here is lowered by the route reload on success, or in the failure
        // branches below.
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/");
        HttpUtils.post(netService.universalPost("lineApi", "unHangingCable", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                if (universalBean.getCode() == 200) {
                    // getOtherId runs before the reload, against the old lines and selection, so
                    // the revoked point's neighbour becomes the selected marker.
                    getCableRoute(getOtherId(), false);
                } else {
                    mLoading.setValue(new Event<>(false));
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A two-step threading button. The first press, in any mode other than point, enters point
     * mode with the current resource as anchor. A later press, after a target has been tapped,
     * threads the anchor to that target.
     */
    public void onPoint() {
        HashMap<String, Object> resMap = mResMap.getValue();
        if (resMap == null) {
            mTips.setValue(new Event<>("资源信息为空，无法穿缆"));
            return;
        }
        if ("point".equals(readyRelation)) {
            // Holes are refused as threading targets, matching the hidden button in normal mode.
            if ("hole".equals(resMap.get("resType"))) {
                mTips.setValue(new Event<>("该模式下，井不可穿缆，请选择其他类型资源"));
            } else {
                // relationList holds exactly the one target here; onRelationPoint builds its body
                // from it and reads it again after success.
                relationList.clear();
                relationList.add(resMap);
                onRelationPoint();
            }
        } else {
            readyRelation = "point";
            // The anchor position is a copy of the last tapped position. mLastLatLng is
            // dereferenced here, so a tap must already have set it.
            mPointLatLng = new LatLng(mLastLatLng.latitude, mLastLatLng.longitude);
            // putAll copies the entries into relationMap, so later changes of mResMap do not move
            // the anchor.
            relationMap.clear();
            relationMap.putAll(resMap);
            mShowInfo.setValue(false);
            mShowEditExit.setValue(true);
            mTips.setValue(new Event<>("请选择其它资源点进行穿缆"));
        }
    }

    /**
     * Posts autoHangingCable with sectResList holding the anchor and then the target, each cut
     * down to resType, resId and resName.
     */
    public void onRelationPoint() {
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("optSectId", cableSegmentData.get("GID"));
        ArrayList<HashMap<String, Object>> sectResList = new ArrayList<>();
        HashMap<String, Object> anchor = new HashMap<>();
        anchor.put("resType", relationMap.get("resType"));
        anchor.put("resId", relationMap.get("resId"));
        anchor.put("resName", relationMap.get("resName"));
        sectResList.add(anchor);
        // The loop variable has the same name as the relationMap field; inside the loop it refers
        // to the target entries.
        for (HashMap<String, Object> relationMap : relationList) {
            HashMap<String, Object> target = new HashMap<>();
            target.put("resType", relationMap.get("resType"));
            target.put("resId", relationMap.get("resId"));
            target.put("resName", relationMap.get("resName"));
            sectResList.add(target);
        }
        map.put("sectResList", sectResList);
        HttpUtils.post(netService.universalPost("lineApi", "autoHangingCable", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                // Loading is lowered at once, because no route reload follows a thread.
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    // On success, the solid line goes from the anchor to the tapped target and the
                    // anchor id is marked finished. The target then becomes the new anchor at
                    // mLastLatLng, so point mode continues from there.
                    mShowLineEvent.setValue(new Event<>(new Pair<>(mPointLatLng, mLastLatLng)));
                    relationFinishIds.add(relationMap.get("resId"));
                    mPointLatLng = new LatLng(mLastLatLng.latitude, mLastLatLng.longitude);
                    relationMap.clear();
                    relationMap.putAll(relationList.get(0));
                    mShowInfo.setValue(false);
                    mTips.setValue(new Event<>("穿缆成功"));
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Queries the lines around the selected point by resId and resType. When both the point list
     * and the segment list are non-empty, it enters line mode and shows them as nearby markers and
     * lines. The exit-edit button appears on any 200 reply, even when nothing was found.
     */
    public void onLine() {
        HashMap<String, Object> resMap = mResMap.getValue();
        if (resMap == null) {
            mTips.setValue(new Event<>("资源点信息为空"));
            return;
        }
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", resMap.get("resId"));
        map.put("type", resMap.get("resType"));
        map.put("reqDb", ApplicationValue.getUserCodeName());
        HttpUtils.post(netService.universalPost("res", "findSectResOfLineByPointRes", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    HashMap<String, Object> resultMap = GsonUtils.objectToCleanMap(universalBean.getData());
                    ArrayList<HashMap<String, Object>> pointDataList = GsonUtils.objectToList(resultMap.get("pointData"));
                    ArrayList<HashMap<String, Object>> sectDataList = GsonUtils.objectToList(resultMap.get("sectData"));
                    if (pointDataList.isEmpty() || sectDataList.isEmpty()) {
                        mTips.setValue(new Event<>("暂无线路信息"));
                    } else {
                        readyRelation = "line";
                        mNearMarkers.setValue(new Pair<>(false, pointDataList));
                        mNearLines.setValue(sectDataList);
                    }
                    mShowEditExit.setValue(true);
                } else {
                    // This failure shows the reply's data field as text, while the other calls
                    // show the message field.
                    mTips.setValue(new Event<>(String.valueOf(universalBean.getData())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs the same flow as onLine against a different query, keyed by the selected resource;
     * failures show the reply message.
     */
    public void onOtherLine() {
        HashMap<String, Object> resMap = mResMap.getValue();
        if (resMap == null) {
            mTips.setValue(new Event<>("资源点信息为空"));
            return;
        }
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", resMap.get("resId"));
        map.put("type", resMap.get("resType"));
        map.put("reqDb", ApplicationValue.getUserCodeName());
        HttpUtils.post(netService.universalPost("res", "findSectAndPointNoHoleByRes", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    HashMap<String, Object> resultMap = GsonUtils.objectToCleanMap(universalBean.getData());
                    ArrayList<HashMap<String, Object>> pointDataList = GsonUtils.objectToList(resultMap.get("pointData"));
                    ArrayList<HashMap<String, Object>> sectDataList = GsonUtils.objectToList(resultMap.get("sectData"));
                    if (pointDataList.isEmpty() || sectDataList.isEmpty()) {
                        mTips.setValue(new Event<>("暂无线路信息"));
                    } else {
                        readyRelation = "line";
                        mNearMarkers.setValue(new Pair<>(false, pointDataList));
                        mNearLines.setValue(sectDataList);
                    }
                    mShowEditExit.setValue(true);
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * map is the target resource chosen in line mode, and only its resId is read. The method finds
     * the chain of nearby lines between the selected point and the target, then relates it in one
     * request or one segment at a time.
     */
    public void relation(HashMap<String, Object> map) {
        HashMap<String, Object> resMap = mResMap.getValue();
        if (resMap == null) {
            mTips.setValue(new Event<>("资源信息为空"));
            return;
        }
        // relationType becomes start when the chain follows sid to eid from the selected point,
        // end when it follows eid to sid, and error when neither walk reaches the target or no
        // nearby lines are loaded.
        relationType = getRelationList(resMap.get("resId"), map.get("resId"));
        if ("error".equals(relationType)) {
            mTips.setValue(new Event<>("当前资源无所属线路或选择了带有分支的点，请重新选择"));
        } else {
            // Loading stays up through the whole chain; the final route reload or a failure lowers
            // it.
            mLoading.setValue(new Event<>(true));
            if (isAuto) {
                onAutoRelation();
            } else {
                onRelation();
            }
        }
    }

    /**
     * Only relation() assigns this. Both the eqpId choice and getOtherLastId read it.
     */
    private String relationType;    //关联方式（起点，终点）
    /**
     * Batch path: posts the whole chain in one request. After success the method is entered again
     * with an empty list, and that call reloads the route.
     */
    private void onAutoRelation() {
        if (relationList.isEmpty()) {
            getCableRoute(getOtherLastId(), false);
        } else {
            HashMap<String, Object> itemMap = relationList.get(0);
            HashMap<String, Object> map = new HashMap<>();
            map.put("reqDb", ApplicationValue.getUserCodeName());
            // eqpId is the first segment's end on the selected point's side: sid after a start
            // walk, eid after an end walk.
            if ("start".equals(relationType)) {
                map.put("eqpId", itemMap.get("sid"));
                map.put("eqpTypeId", itemMap.get("stypeId"));
            } else if ("end".equals(relationType)) {
                map.put("eqpId", itemMap.get("eid"));
                map.put("eqpTypeId", itemMap.get("etypeId"));
            }
            map.put("optSectId", cableSegmentData.get("GID"));
            ArrayList<HashMap<String, Object>> sectResList = new ArrayList<>();
            // Each segment is copied key by key, keeping only the listed fields; the loop variable
            // again has the field's name.
            for (HashMap<String, Object> relationMap : relationList) {
                HashMap<String, Object> sectRes = new HashMap<>();
                sectRes.put("resId", relationMap.get("resId"));
                sectRes.put("resName", relationMap.get("resName"));
                sectRes.put("typeId", relationMap.get("typeId"));
                sectRes.put("sid", relationMap.get("sid"));
                sectRes.put("eid", relationMap.get("eid"));
                sectRes.put("stype", relationMap.get("stype"));
                sectRes.put("etype", relationMap.get("etype"));
                sectRes.put("stypeId", relationMap.get("stypeId"));
                sectRes.put("etypeId", relationMap.get("etypeId"));
                sectResList.add(sectRes);
            }
            map.put("sectResList", sectResList);
            onAutoRelation(map);
        }
    }

    private void onAutoRelation(HashMap<String, Object> map) {
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/");
        HttpUtils.post(netService.universalPost("lineApi", "autoUnHangingCable", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                if (universalBean.getCode() == 200) {
                    relationMap.clear();
                    // relationMap becomes the last segment of the chain, so getOtherLastId selects
                    // the target point after the reload. Clearing the list makes the next call end
                    // the recursion.
                    relationMap.putAll(relationList.get(relationList.size() - 1));
                    relationList.clear();
                    onAutoRelation();
                } else {
                    mLoading.setValue(new Event<>(false));
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Stepwise path, entered again after each successful write. An empty list means the chain is
     * done, and the route reloads with the far end of the last written segment selected.
     */
    private void onRelation() {
        if (relationList.isEmpty()) {
            getCableRoute(getOtherLastId(), false);
        } else {
            // Only the front segment is handled. It is removed from the list only after its write
            // succeeds.
            HashMap<String, Object> itemMap = relationList.get(0);
            // 线段一端为井时，先获取管孔供选择，否则直接逐段关联
            if ("hole".equals(itemMap.get("stypeId")) || "hole".equals(itemMap.get("etypeId"))) {
                // A segment with a hole at either end waits for a tube choice, and the chain
                // resumes in onRelationTube.
                getTube(itemMap.get("resId"), itemMap.get("resName"));
            } else {
                // Other segments are posted alone, with the same body shape as the batch path.
                HashMap<String, Object> map = new HashMap<>();
                map.put("reqDb", ApplicationValue.getUserCodeName());
                if ("start".equals(relationType)) {
                    map.put("eqpId", itemMap.get("sid"));
                    map.put("eqpTypeId", itemMap.get("stypeId"));
                } else if ("end".equals(relationType)) {
                    map.put("eqpId", itemMap.get("eid"));
                    map.put("eqpTypeId", itemMap.get("etypeId"));
                }
                map.put("optSectId", cableSegmentData.get("GID"));
                ArrayList<HashMap<String, Object>> sectResList = new ArrayList<>();
                HashMap<String, Object> sectRes = new HashMap<>();
                sectRes.put("resId", itemMap.get("resId"));
                sectRes.put("resName", itemMap.get("resName"));
                sectRes.put("typeId", itemMap.get("typeId"));
                sectRes.put("sid", itemMap.get("sid"));
                sectRes.put("eid", itemMap.get("eid"));
                sectRes.put("stype", itemMap.get("stype"));
                sectRes.put("etype", itemMap.get("etype"));
                sectRes.put("stypeId", itemMap.get("stypeId"));
                sectRes.put("etypeId", itemMap.get("etypeId"));
                sectResList.add(sectRes);
                map.put("sectResList", sectResList);
                onRelation(map);
            }
        }
    }

    // 获取管道段的管孔信息
    private void getTube(Object id, Object name) {
        // Fetches the tubes of the given segment for the picker. The response lowers loading, so
        // the chain's loading ends while the picker is open. An empty list shows a tip and leaves
        // relationList untouched, which pauses the chain.
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("id", id);
        HttpUtils.post(netService.universalPost("lineRes", "findPipeHoleByPipeSectId", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    if (list.isEmpty()) {
                        mTips.setValue(new Event<>("暂无管孔信息，请到【统一库】-【管线资源】-【管道】信息中配置"));
                        mShowPipe.setValue(false);
                    } else {
                        // The picker title is String.valueOf(name), so a missing name shows as
                        // "null".
                        mPipeName.setValue(String.valueOf(name));
                        mTubeList.setValue(list);
                        mTubeSubList.setValue(new ArrayList<>());
                        mShowPipe.setValue(true);
                    }
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Resumes the stepwise chain after a tube is picked. It reads the front segment that getTube
     * left in relationList; get(0) throws on an empty list, so this call must come after getTube.
     */
    public void onRelationTube(HashMap<String, Object> tubeMap) {
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/");
        HashMap<String, Object> itemMap = relationList.get(0);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        ArrayList<HashMap<String, Object>> occupyList = new ArrayList<>();
        // An occupy entry is added for each segment end that is not a hole, then one for the
        // chosen tube. Example: stypeId hole with a non-hole etypeId gives two entries, the eid
        // end and the tube.
        if (!"hole".equals(itemMap.get("stypeId"))) {
            HashMap<String, Object> occupy = new HashMap<>();
            occupy.put("eqpId", itemMap.get("sid"));
            occupy.put("eqpTypeId", itemMap.get("stypeId"));
            occupy.put("optSectId", cableSegmentData.get("GID"));
            occupyList.add(occupy);
        }
        if (!"hole".equals(itemMap.get("etypeId"))) {
            HashMap<String, Object> occupy = new HashMap<>();
            occupy.put("eqpId", itemMap.get("eid"));
            occupy.put("eqpTypeId", itemMap.get("etypeId"));
            occupy.put("optSectId", cableSegmentData.get("GID"));
            occupyList.add(occupy);
        }
        HashMap<String, Object> occupy = new HashMap<>();
        occupy.put("eqpId", tubeMap.get("resId"));
        occupy.put("eqpTypeId", tubeMap.get("resType"));
        occupy.put("optSectId", cableSegmentData.get("GID"));
        occupyList.add(occupy);
        map.put("optOccupyList", occupyList);
        HttpUtils.post(netService.universalPost("lineApi", "hangingCable", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                // On success the picker closes, the front segment moves from the list into
                // relationMap, and onRelation continues with the next segment.
                if (universalBean.getCode() == 200) {
                    onClosePipe();
                    relationMap.clear();
                    relationMap.putAll(relationList.remove(0));
                    onRelation();
                } else {
                    mLoading.setValue(new Event<>(false));
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts a single segment. On success it removes that segment from the front into relationMap
     * and continues the chain. On failure the chain stops, with the remaining segments still in
     * relationList.
     */
    private void onRelation(HashMap<String, Object> map) {
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/");
        HttpUtils.post(netService.universalPost("lineApi", "autoUnHangingCable", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                if (universalBean.getCode() == 200) {
                    relationMap.clear();
                    relationMap.putAll(relationList.remove(0));
                    onRelation();
                } else {
                    mLoading.setValue(new Event<>(false));
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reloads the segment's route. selectId goes to the view as the marker to select. showEdit
     * only decides whether loading is raised here; the response always lowers it, which also ends
     * loading raised by callers.
     */
    private void getCableRoute(Object selectId, boolean showEdit) {
        if (showEdit) {
            mLoading.setValue(new Event<>(true));
        }
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("lineId", cableSegmentData.get("GID"));
        map.put("resType", "optSect");
        map.put("reqDb", ApplicationValue.getUserCodeName());
        HttpUtils.post(netService.universalPost("res", "searchLineAndPointNoHole", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    HashMap<String, Object> mapResult = GsonUtils.objectToCleanMap(universalBean.getData());
                    ArrayList<HashMap<String, Object>> pointDataList = GsonUtils.objectToList(mapResult.get("pointData"));
                    ArrayList<HashMap<String, Object>> sectDataList = GsonUtils.objectToList(mapResult.get("sectData"));
                    // Both lists empty means there is no route. The camera pans to the start base
                    // marker at zoom 18, and the route data is replaced with empty values, so
                    // getResForId and the line helpers find nothing.
                    if (pointDataList.isEmpty() && sectDataList.isEmpty()) {
                        //获取基础资源当前位置，改变地图位置
                        ArrayList<HashMap<String, Object>> baseList = mBaseMarkers.getValue();
                        if (baseList != null && !baseList.isEmpty()) {
                            HashMap<String, Object> animCameraMap = new HashMap<>();
                            animCameraMap.put("lat", baseList.get(0).get("lat"));
                            animCameraMap.put("lon", baseList.get(0).get("lon"));
                            animCameraMap.put("zoom", 18);
                            mAnimCameraEvent.setValue(new Event<>(animCameraMap));
                        }
                        mRouteMarkers.setValue(new Pair<>(null, new ArrayList<>()));
                        mRouteLines.setValue(new ArrayList<>());
                        mTips.setValue(new Event<>("暂无路由信息"));
                    } else {
                        // A non-empty route replaces the markers and lines that the lookup helpers
                        // read.
                        mRouteMarkers.setValue(new Pair<>(selectId, pointDataList));
                        mRouteLines.setValue(sectDataList);
                    }
                    // Both outcomes hide the info panel, clear temporary drawings and forget
                    // threaded ids. readyRelation is left as it is.
                    mShowInfo.setValue(false);
                    mClearLineAndMarkerEvent.setValue(new Event<>(true));
                    relationFinishIds.clear();
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Searches nearby resources of the listed types around the map centre. It refuses while an
     * edit mode is active, because the result would replace the nearby markers of line mode.
     */
    public void getNearRes() {
        if (mShowEditExit.getValue() != null && mShowEditExit.getValue()) {
            mTips.setValue(new Event<>("正在穿缆中，请取消编辑在获取资源"));
            return;
        }
        mLocation.setValue(false);
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        // The types go as one comma-separated string, and radius and paging values are sent as
        // strings.
        map.put("resTypes", "hole,stayPoint,marker,supportPoint,upPoint");
        map.put("lon", centreLon + "");
        map.put("lat", centreLat + "");
        map.put("radius", "1000");
        map.put("pageNum", "-1");
        map.put("pageSize", "-1");
        HttpUtils.post(netService.universalPost("res", "searchResByScopePage", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    // Flattens the reply. Each list element maps keys to objects, and every object
                    // with a content list contributes all of its items. Example: an element with
                    // two keys whose content lists hold 2 and 1 items gives 3 markers; objects
                    // without content are skipped.
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    ArrayList<HashMap<String, Object>> res = new ArrayList<>();
                    for (HashMap<String, Object> map : list) {
                        for (String key : map.keySet()) {
                            HashMap<String, Object> map1 = GsonUtils.objectToMap(map.get(key));
                            if (map1.get("content") != null) {
                                res.addAll(GsonUtils.objectToList(map1.get("content")));
                            }
                        }
                    }
                    // true marks these as scope-search results. They replace any markers from line
                    // mode.
                    mNearMarkers.setValue(new Pair<>(true, res));
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Toggles mLocation, treating null as false, so null becomes true.
     */
    public void onLocation() {
        if (mLocation.getValue() != null) {
            mLocation.setValue(!mLocation.getValue());
        } else {
            mLocation.setValue(true);
        }
    }

    /**
     * Only emits a request for the view; revokeAll does the work.
     */
    public void onRevokeAll() {
        mRevokeAllEvent.setValue(new Event<>(new HashMap<>()));
    }

    //撤缆全部接口
    public void revokeAll() {
        // Removes every cable hung on this segment by GID, then reloads the route. Loading is
        // lowered before the reload starts, and the reload does not raise it again.
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("id", cableSegmentData.get("GID"));
        HttpUtils.post(netService.universalPost("lineApi", "offAllLine", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) { //处理数据
                    // The selection comes from getOtherId, computed against the old lines before
                    // the reload.
                    getCableRoute(getOtherId(), false);
                } else {   //返回非200情况
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the start marker from the s-prefixed fields and the end marker from the e-prefixed
     * fields, with resType taken from the type ids.
     */
    private void initCableSegment(HashMap<String, Object> cableSectionMap) {
        ArrayList<HashMap<String, Object>> markerList = new ArrayList<>();
        HashMap<String, Object> startMap = new HashMap<>();
        startMap.put("lat", cableSectionMap.get("slat"));
        startMap.put("lon", cableSectionMap.get("slon"));
        startMap.put("resType", cableSectionMap.get("stypeId"));
        startMap.put("type", "start");
        markerList.add(startMap);
        HashMap<String, Object> endMap = new HashMap<>();
        endMap.put("lat", cableSectionMap.get("elat"));
        endMap.put("lon", cableSectionMap.get("elon"));
        endMap.put("resType", cableSectionMap.get("etypeId"));
        endMap.put("type", "end");
        markerList.add(endMap);
        mBaseMarkers.setValue(markerList);
    }

    // 按id先在路由点、再在附近点中查找资源
    private HashMap<String, Object> getResForId(Object id) {
        // Route points are searched before nearby ones. The match is copied before custom_type is
        // added, so the lists held by LiveData stay unchanged. If route markers were never set,
        // nearby points are not searched at all; no match gives an empty map.
        if (mRouteMarkers.getValue() == null) {
            return new HashMap<>();
        }
        ArrayList<HashMap<String, Object>> pointList = mRouteMarkers.getValue().second;
        for (int i = 0; i < pointList.size(); i++) {
            if (Objects.equals(id, pointList.get(i).get("resId"))) {
                HashMap<String, Object> map = new HashMap<>(pointList.get(i));
                map.put("custom_type", "route");
                return map;
            }
        }
        if (mNearMarkers.getValue() == null) {
            return new HashMap<>();
        }
        ArrayList<HashMap<String, Object>> nearList = mNearMarkers.getValue().second;
        for (int i = 0; i < nearList.size(); i++) {
            if (Objects.equals(id, nearList.get(i).get("resId"))) {
                HashMap<String, Object> map = new HashMap<>(nearList.get(i));
                map.put("custom_type", "near");
                return map;
            }
        }
        return new HashMap<>();
    }

    /**
     * With no nearby lines loaded it returns error without clearing. Otherwise it clears
     * relationList first, so no earlier chain leaks in.
     */
    private String getRelationList(Object startId, Object endId) {
        ArrayList<HashMap<String, Object>> lineList = mNearLines.getValue();
        if (lineList == null) {
            return "error";
        } else {
            relationList.clear();
            return getRelationList(startId, endId, lineList);
        }
    }

    /*
     * 从开始点和结束点获取路由集合，判断是从起点还是终点开始
     * 1.查询从开始点至结束点的一条路由返回，线路结束，否则判断是从结束点至开始点，再次查询
     * 2.两条线路数据都找不到，则返回error并清空集合
     * */
    private String getRelationList(Object startId, Object endId, ArrayList<HashMap<String, Object>> lineList) {
        // Tries the forward walk, then the backward walk, clearing partial results in between.
        // Example: with lines A-B (sid A, eid B) and B-C, selecting A with target C gives start
        // and [A-B, B-C]. Selecting C with target A fails forward, because no line has sid C, and
        // the backward walk gives end and [B-C, A-B].
        if (getRelationListOfStart(startId, endId, lineList)) {
            return "start";
        } else {
            relationList.clear();
            if (getRelationListOfEnd(startId, endId, lineList)) {
                return "end";
            } else {
                relationList.clear();
                return "error";
            }
        }
    }

    /*
     * 从开始点找结束点的路由
     * 1.匹配开始点，start等于开始点，分两种情况
     *  （1）.路由集合是否存在此路由
     *     i:若存在，放弃此集合
     *     ii:若不存在，添加路由
     *  （2）end==endId，返回true，线路结束；否则以end为开始点，再次调用方法，直至结束
     * 2.找不到路由结束，放弃此集合
     * */
    private boolean getRelationListOfStart(Object startId, Object endId, ArrayList<HashMap<String, Object>> lineList) {
        // At each step only the first line whose sid matches is followed, with no backtracking, so
        // a branching point whose first match leads away ends in false. Meeting a line already in
        // the list, as in a cycle, also returns false. Recursion depth equals the chain length.
        for (HashMap<String, Object> lineMap : lineList) {
            if (Objects.equals(startId, lineMap.get("sid"))) {
                if (relationList.contains(lineMap)) {
                    return false;
                }
                relationList.add(lineMap);
                if (Objects.equals(endId, lineMap.get("eid"))) {
                    return true;
                } else {
                    return getRelationListOfStart(lineMap.get("eid"), endId, lineList);
                }
            }
        }
        return false;
    }

    /**
     * Mirror of the forward walk: it matches startId against eid and continues from sid, with the
     * same first-match and cycle rules.
     */
    private boolean getRelationListOfEnd(Object startId, Object endId, ArrayList<HashMap<String, Object>> lineList) {
        for (HashMap<String, Object> lineMap : lineList) {
            if (Objects.equals(startId, lineMap.get("eid"))) {
                if (relationList.contains(lineMap)) {
                    return false;
                }
                relationList.add(lineMap);
                if (Objects.equals(endId, lineMap.get("sid"))) {
                    return true;
                } else {
                    return getRelationListOfEnd(lineMap.get("sid"), endId, lineList);
                }
            }
        }
        return false;
    }

    // 判断该点连接线段数量
    private int getRelationListSize(Object id) {
        // Counts route line ends equal to id; a line with both ends equal counts twice. A route
        // end point gives 1, an inner point 2 or more, and a point off the route 0.
        int size = 0;
        if (mRouteLines.getValue() == null) {
            return 0;
        }
        for (int i = 0; i < mRouteLines.getValue().size(); i++) {
            if (Objects.equals(id, mRouteLines.getValue().get(i).get("sid"))) {
                size++;
            }
            if (Objects.equals(id, mRouteLines.getValue().get(i).get("eid"))) {
                size++;
            }
        }
        return size;
    }

    // 获取与该点相连的第一条线段的资源id
    private Object getRelationId(Object id) {
        // Returns the resId of the first route line touching id, checking sid before eid on each
        // line, or null when no line touches it.
        if (mRouteLines.getValue() == null) {
            return null;
        }
        for (int i = 0; i < mRouteLines.getValue().size(); i++) {
            if (Objects.equals(id, mRouteLines.getValue().get(i).get("sid"))) {
                return mRouteLines.getValue().get(i).get("resId");
            }
            if (Objects.equals(id, mRouteLines.getValue().get(i).get("eid"))) {
                return mRouteLines.getValue().get(i).get("resId");
            }
        }
        return null;
    }

    /**
     * Walks the lines in the same order as getRelationId, so both results describe the same line.
     */
    private Object getRelationTypeName(Object id) {
        if (mRouteLines.getValue() == null) {
            return null;
        }
        for (int i = 0; i < mRouteLines.getValue().size(); i++) {
            if (Objects.equals(id, mRouteLines.getValue().get(i).get("sid"))) {
                return mRouteLines.getValue().get(i).get("typeName");
            }
            if (Objects.equals(id, mRouteLines.getValue().get(i).get("eid"))) {
                return mRouteLines.getValue().get(i).get("typeName");
            }
        }
        return null;
    }

    // 获取第二个点的资源点id
    private Object getOtherId() {
        // Returns the opposite end of the first route line touching the selected resource. It
        // returns null when either LiveData is unset or no line touches the resource.
        if (mRouteLines.getValue() == null) {
            return null;
        }
        if (mResMap.getValue() == null) {
            return null;
        }
        for (int i = 0; i < mRouteLines.getValue().size(); i++) {
            if (Objects.equals(mResMap.getValue().get("resId"), mRouteLines.getValue().get(i).get("sid"))) {
                return mRouteLines.getValue().get(i).get("eid");
            }
            if (Objects.equals(mResMap.getValue().get("resId"), mRouteLines.getValue().get(i).get("eid"))) {
                return mRouteLines.getValue().get(i).get("sid");
            }
        }
        return null;
    }

    /**
     * Gives the selection after a relate: eid of the last written segment after a start walk, sid
     * after an end walk. It returns null when relationMap is empty or relationType is neither
     * start nor end.
     */
    private Object getOtherLastId() {
        if (relationMap.isEmpty()) {
            return null;
        } else {
            if ("start".equals(relationType)) {
                return relationMap.get("eid");
            } else if ("end".equals(relationType)) {
                return relationMap.get("sid");
            } else {
                return null;
            }
        }
    }

    /**
     * Uses the same first-line match as getOtherId but returns the line itself. It returns null
     * when the list is unset or no line matches.
     */
    private HashMap<String, Object> getRoute(Object id) {
        ArrayList<HashMap<String, Object>> lines = mRouteLines.getValue();
        HashMap<String, Object> map = null;
        if (lines == null) {
            return null;
        }
        for (HashMap<String, Object> m : lines) {
            if (Objects.equals(m.get("sid"), id) || Objects.equals(m.get("eid"), id)) {
                map = m;
                break;
            }
        }
        return map;
    }

    public void setAuto(boolean b) {
        this.isAuto = b;
    }

    /**
     * Lets the view switch off revoke confirmation, so onRevoke posts directly.
     */
    public void setShowRevokeTips(boolean b) {
        mShowRevokeTips.setValue(b);
    }

    /**
     * The accessors below return the MutableLiveData objects themselves, not read-only LiveData
     * views.
     */
    public MutableLiveData<Event<String>> getTips() {
        return mTips;
    }

    public MutableLiveData<Event<Boolean>> getLoading() {
        return mLoading;
    }

    public MutableLiveData<Event<Pair<Boolean, Disposable>>> getDisposableLoading() {
        return mDisposableLoading;
    }

    public MutableLiveData<Event<HashMap<String, Object>>> getAnimCameraEvent() {
        return mAnimCameraEvent;
    }

    public MutableLiveData<Event<LatLng>> getSelectMarkerEvent() {
        return mSelectMarkerEvent;
    }

    public MutableLiveData<Event<HashMap<String, Object>>> getRelationEvent() {
        return mRelationEvent;
    }

    public MutableLiveData<Event<HashMap<String, Object>>> getRevokeEvent() {
        return mRevokeEvent;
    }

    public MutableLiveData<Event<HashMap<String, Object>>> getRevokeAllEvent() {
        return mRevokeAllEvent;
    }

    public MutableLiveData<Boolean> getLocation() {
        return mLocation;
    }

    public MutableLiveData<String> getTitleName() {
        return mTitleName;
    }

    public MutableLiveData<ArrayList<HashMap<String, Object>>> getBaseMarkers() {
        return mBaseMarkers;
    }

    public MutableLiveData<Pair<Object, ArrayList<HashMap<String, Object>>>> getRouteMarkers() {
        return mRouteMarkers;
    }

    public MutableLiveData<ArrayList<HashMap<String, Object>>> getRouteLines() {
        return mRouteLines;
    }

    public MutableLiveData<Pair<Boolean, ArrayList<HashMap<String, Object>>>> getNearMarkers() {
        return mNearMarkers;
    }

    public MutableLiveData<Event<Boolean>> getClearNearEvent() {
        return mClearNearEvent;
    }

    public MutableLiveData<ArrayList<HashMap<String, Object>>> getNearLines() {
        return mNearLines;
    }

    public MutableLiveData<HashMap<String, Object>> getResMap() {
        return mResMap;
    }

    public MutableLiveData<Boolean> getShowInfo() {
        return mShowInfo;
    }

    public MutableLiveData<Boolean> getShowRevoke() {
        return mShowRevoke;
    }

    public MutableLiveData<Boolean> getShowOperation() {
        return mShowOperation;
    }

    public MutableLiveData<Boolean> getShowPipe() {
        return mShowPipe;
    }

    public MutableLiveData<Boolean> getShowEditExit() {
        return mShowEditExit;
    }

    public MutableLiveData<ArrayList<HashMap<String, Object>>> getTubeList() {
        return mTubeList;
    }

    public MutableLiveData<ArrayList<HashMap<String, Object>>> getTubeSubList() {
        return mTubeSubList;
    }

    public MutableLiveData<Event<Pair<LatLng, LatLng>>> getShowDotLineEvent() {
        return mShowDotLineEvent;
    }

    public MutableLiveData<Event<Pair<LatLng, LatLng>>> getShowLineEvent() {
        return mShowLineEvent;
    }

    public MutableLiveData<Event<Boolean>> getClearLineAndMarkerEvent() {
        return mClearLineAndMarkerEvent;
    }

    public MutableLiveData<String> getPipeName() {
        return mPipeName;
    }

    public MutableLiveData<String> getCableLength() {
        return mCableLength;
    }

    public MutableLiveData<Boolean> getShowPoint() {
        return mShowPoint;
    }

    public MutableLiveData<String> getPointText() {
        return mPointText;
    }

    public MutableLiveData<Boolean> getShowOther() {
        return mShowOther;
    }
}

// Stand-in for the AMap SDK: the map controller of a MapView. It keeps the overlays, camera,
// settings and listeners that the code sets and calls the listeners as the real map would
// (camera changes, taps on markers, points and the map, drags that pan the camera, the device
// position). The device position comes from an AMapLocationClient (so from Android's
// LocationManager) or from the LocationSource the code sets. Nothing is drawn.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> overlays = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private final List<OnCameraChangeListener> cameraListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new CopyOnWriteArrayList<>();
    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnMapTouchListener touchListener;
    private OnMultiPointClickListener multiPointClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private AMapLocationClient locationClient;
    private boolean myLocationEnabled;
    private Location myLocation;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        return add(new Marker(overlays, options));
    }

    /** Adds the markers; with moveToCenter the camera then shows them all. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> list = new ArrayList<>();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (MarkerOptions o : options) {
            list.add(addMarker(o));
            bounds.include(o.getPosition());
        }
        if (moveToCenter && !list.isEmpty()) moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        return list;
    }

    public Polyline addPolyline(PolylineOptions options) {
        return add(new Polyline(overlays, options));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return add(new Polygon(overlays, options));
    }

    public Circle addCircle(CircleOptions options) {
        return add(new Circle(overlays, options));
    }

    public Text addText(TextOptions options) {
        return add(new Text(overlays, options));
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        return add(new MultiPointOverlay(overlays, options));
    }

    private <T> T add(T overlay) {
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    /** The real map may keep its own position marker; this one has none, so both clear all. */
    public void clear(boolean keepMyLocation) {
        clear();
    }

    public List<Marker> getMapScreenMarkers() {
        LatLngBounds bounds = getProjection().getVisibleRegion().latLngBounds;
        List<Marker> list = new ArrayList<>();
        for (Object o : overlays) {
            if (o instanceof Marker && ((Marker) o).getPosition() != null && bounds.contains(((Marker) o).getPosition())) {
                list.add((Marker) o);
            }
        }
        return list;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(camera, view.getWidth(), view.getHeight()), true);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void setCamera(CameraPosition position, boolean finished) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        final CameraPosition now = camera;
        // The real map reports camera changes later on the main thread, never inside the call.
        handler.post(() -> {
            for (OnCameraChangeListener l : cameraListeners()) {
                l.onCameraChange(now);
                if (finished) l.onCameraChangeFinish(now);
            }
        });
    }

    private List<OnCameraChangeListener> cameraListeners() {
        List<OnCameraChangeListener> list = new ArrayList<>(cameraListeners);
        if (cameraListener != null) list.add(0, cameraListener);
        return list;
    }

    // ---- listeners ----

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListeners.add(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.add(listener);
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        multiPointClickListener = listener;
    }

    /** The map has nothing to load, so it reports itself loaded right away. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) handler.post(listener::onMapLoaded);
    }

    /** Called by MapView for each touch: the touch listener, drags that pan, taps that click. */
    boolean onTouch(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
        float x = event.getX(), y = event.getY();
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.abs(x - downX) > slop || Math.abs(y - downY) > slop;
                if (dragging) {
                    Projection p = getProjection();
                    LatLng from = p.fromScreenLocation(new Point((int) lastX, (int) lastY));
                    LatLng to = p.fromScreenLocation(new Point((int) x, (int) y));
                    LatLng t = new LatLng(camera.target.latitude + from.latitude - to.latitude,
                            camera.target.longitude + from.longitude - to.longitude);
                    setCamera(new CameraPosition(t, camera.zoom, camera.tilt, camera.bearing), false);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) setCamera(camera, true);
                else click((int) x, (int) y);
                break;
            default:
                break;
        }
        return true;
    }

    private void click(int x, int y) {
        Projection p = getProjection();
        double radius = 24 * view.getResources().getDisplayMetrics().density;
        Marker marker = null;
        MultiPointItem item = null;
        double best = radius;
        for (Object o : overlays) {
            if (o instanceof Marker && ((Marker) o).isVisible() && ((Marker) o).isClickable() && ((Marker) o).getPosition() != null) {
                double d = distance(p.toScreenLocation(((Marker) o).getPosition()), x, y);
                if (d <= best) {
                    best = d;
                    marker = (Marker) o;
                    item = null;
                }
            } else if (o instanceof MultiPointOverlay) {
                for (MultiPointItem i : ((MultiPointOverlay) o).getItems()) {
                    double d = distance(p.toScreenLocation(i.getLatLng()), x, y);
                    if (d <= best) {
                        best = d;
                        item = i;
                        marker = null;
                    }
                }
            }
        }
        if (marker != null) {
            if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
            for (OnMarkerClickListener l : markerClickListeners) l.onMarkerClick(marker);
        } else if (item != null && multiPointClickListener != null) {
            multiPointClickListener.onPointClick(item);
        } else {
            LatLng latLng = p.fromScreenLocation(new Point(x, y));
            for (OnMapClickListener l : mapClickListeners) l.onMapClick(latLng);
        }
    }

    private static double distance(Point p, int x, int y) {
        return Math.hypot(p.x - x, p.y - y);
    }

    // ---- device position ----

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style != null ? style : new MyLocationStyle();
        if (myLocationEnabled) {
            stopLocating();
            startLocating();
        }
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (enabled) startLocating();
        else stopLocating();
    }

    /** The last position reported while the position is shown, or null before the first one. */
    public Location getMyLocation() {
        return myLocation;
    }

    private void startLocating() {
        if (locationSource != null) {
            locationSource.activate(this::onMyLocation);
            return;
        }
        if (locationClient == null) {
            locationClient = new AMapLocationClient(view.getContext());
            locationClient.setLocationListener(l -> {
                if (l.getErrorCode() == 0) onMyLocation(l);
            });
        }
        int type = myLocationStyle.getMyLocationType();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(type == MyLocationStyle.LOCATION_TYPE_SHOW || type == MyLocationStyle.LOCATION_TYPE_LOCATE);
        option.setInterval(myLocationStyle.getInterval());
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    void stopLocating() {
        if (locationSource != null) locationSource.deactivate();
        if (locationClient != null) locationClient.stopLocation();
    }

    private void onMyLocation(Location location) {
        if (!myLocationEnabled || location == null) return;
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        if (type >= MyLocationStyle.LOCATION_TYPE_LOCATE && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}

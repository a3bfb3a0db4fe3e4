// Stand-in for the Baidu map SDK's BaiduMap (the renderer can't run here): keeps in memory what the
// app sets (map type, traffic and my-location switches, my location, centre and zoom, markers, the
// info window, listeners) and answers taps on its MapView: a tap on the info window calls its
// listener, a tap on a marker calls the marker listener, any other tap calls the map listener with
// the point under the finger.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    /** The SDK's starting view: the centre of Beijing at zoom 12. */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.914935, 116.403119);
    private static final float DEFAULT_ZOOM = 12f;
    /** Tap area of a marker without a picture, in pixels. */
    private static final int DEFAULT_ICON_SIZE = 48;

    final MapView view;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private MapStatus mapStatus = new MapStatus(DEFAULT_TARGET, DEFAULT_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    /** Nothing is drawn, so the move takes effect at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every marker and the info window. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow window) {
        this.infoWindow = window;
    }

    public void hideInfoWindow() {
        this.infoWindow = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    /** A tap at (x, y) in the MapView. */
    void onTap(int x, int y) {
        Projection projection = getProjection();
        InfoWindow window = infoWindow;
        if (window != null) {
            Point p = projection.toScreenLocation(window.position);
            if (hit(window.bitmap, p.x, p.y + window.yOffset, x, y)) {
                if (window.listener != null) {
                    window.listener.onInfoWindowClick();
                }
                return;
            }
        }
        // The last marker added is drawn on top, so it is tried first.
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Point p = projection.toScreenLocation(marker.getPosition());
                if (hit(marker.getIcon(), p.x, p.y, x, y)) {
                    if (markerClickListener != null) {
                        markerClickListener.onMarkerClick(marker);
                    }
                    return;
                }
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }

    /** Whether (x, y) falls on a picture whose bottom centre sits at (anchorX, anchorY). */
    private static boolean hit(BitmapDescriptor picture, int anchorX, int anchorY, int x, int y) {
        Bitmap bitmap = picture == null ? null : picture.getBitmap();
        int width = bitmap == null ? DEFAULT_ICON_SIZE : bitmap.getWidth();
        int height = bitmap == null ? DEFAULT_ICON_SIZE : bitmap.getHeight();
        return x >= anchorX - width / 2 && x <= anchorX + width / 2
                && y >= anchorY - height && y <= anchorY;
    }
}

// Stand-in for the Baidu map SDK's Projection: turns map points into view pixels and back for the
// current centre and zoom of a MapView, with the Web Mercator formulas (256-pixel world at zoom 0).
// No tiles are drawn, so this only places taps, markers and info windows.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double size = worldSize(status.zoom);
        double dx = (worldX(latLng.longitude) - worldX(status.target.longitude)) * size;
        double dy = (worldY(latLng.latitude) - worldY(status.target.latitude)) * size;
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + dx),
                (int) Math.round(map.view.getHeight() / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double size = worldSize(status.zoom);
        double x = worldX(status.target.longitude) + (point.x - map.view.getWidth() / 2.0) / size;
        double y = worldY(status.target.latitude) + (point.y - map.view.getHeight() / 2.0) / size;
        double longitude = x * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, longitude);
    }

    private static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    /** 0..1 from west to east. */
    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** 0..1 from north to south (latitudes clamped to the Mercator limit). */
    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}

// Stand-in for the Baidu map SDK's MarkerOptions: the position and picture of a marker to add.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Like the SDK, a marker needs a position. */
    @Override
    Overlay createOverlay() {
        if (position == null) {
            throw new IllegalArgumentException("when you add a marker, you must set the position");
        }
        return new Marker(position, icon);
    }
}

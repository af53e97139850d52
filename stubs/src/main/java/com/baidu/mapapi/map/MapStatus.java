package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's camera state: the zoom level the app reads. */
public class MapStatus {
    public final float zoom;

    MapStatus(float zoom) {
        this.zoom = zoom;
    }
}

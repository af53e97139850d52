package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Baidu Map SDK's map view (native, China-only tiles): an empty view holding its BaiduMap. */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}

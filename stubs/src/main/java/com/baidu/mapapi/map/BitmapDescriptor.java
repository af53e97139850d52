package com.baidu.mapapi.map;

import android.view.View;

/** Stand-in for the Baidu Map SDK's marker image: here the view it was made from. */
public class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}

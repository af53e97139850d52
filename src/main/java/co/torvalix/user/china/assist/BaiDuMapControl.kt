/*
 * Wraps a Baidu MapView and a Baidu LocationClient behind MapViewCallbacks. The host first hands
 * over the view with setMapView and then calls initMap, which sets zoom limits, turns off some
 * controls and gestures, and installs a status listener. onLocationSelected stores the chosen
 * point, address and marker view, centers the map there and draws that view as the only overlay,
 * and refreshLocation replays the stored values. startLocation builds the client once and asks for
 * a fix, and the listener stops the client again and passes latitude, longitude and "country city"
 * to the constructor callback.
 */
package co.torvalix.user.china.assist

import android.view.View
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.runAction
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import unnamed.ChunkedLogger
import unnamed.MapViewCallbacks

class BaiDuMapControl(private val updateLocation: (Double, Double, String) -> Unit = { _, _, _ -> }) : MapViewCallbacks {
    private var mapView: MapView? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var locationView: View? = null
    private var locationClient: LocationClient? = null
    private var address: String = ""


    // The values are stored before the map is touched, so refreshLocation can redraw them later
    // even if mapView is still null and the map part is skipped now.
    override fun onLocationSelected(locationView: View, latitude: Double, longitude: Double, address: String) = runAction {
        this.locationView = locationView

        this.latitude = latitude
        this.longitude = longitude
        this.address = address

        ChunkedLogger.warnDefaultTag("onLocationSelected -> ${mapView == null} ${this.latitude} ${this.longitude}")

        val latLng = LatLng(latitude, longitude)

        // The map is centered, set to zoom 8, which lies inside the 4 to 14 range set in initMap,
        // and cleared of every overlay before the marker is added, so at most one marker is left.
        mapView?.map?.let {
            it.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng))
            it.setMapStatus(MapStatusUpdateFactory.zoomTo(8f))
            it.clear()
            //由视图生成覆盖物图标
            val realDescriptor = BitmapDescriptorFactory.fromView(locationView)
            //创建一个覆盖物数据
            val soMarkerOptions = MarkerOptions().position(latLng).icon(realDescriptor)
            //覆盖物添加到地图上
            it.addOverlay(soMarkerOptions)
        }
    }

    // Stopping the client on the first callback makes each startLocation yield a single update; a
    // null location still stops it but sends nothing.
    private val mLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) = runAction {
            locationClient?.stop()
            location?.also {
                updateLocation(it.latitude, it.longitude, it.country + " " + it.city)
            }
        }
    }

    // The client is built once and then reused. Every call to startLocation asks for a new fix.
    override fun startLocation() {
        if (locationClient == null) {
            locationClient = LocationClient(AppGlobals.gContext)
            locationClient?.registerLocationListener(mLocationListener)

            val option = LocationClientOption().apply {
                setOpenGps(true)
                setIsNeedAddress(true)
                setIgnoreKillProcess(false)
            }

            locationClient?.locOption = option
        }

        locationClient?.start()
    }

    // With resetLocation true only the coordinates are zeroed, while the view and address are
    // kept, so a later call with false redraws the marker at 0.0, 0.0.
    fun refreshLocation(resetLocation: Boolean) {
        if (resetLocation) {
            latitude = 0.0
            longitude = 0.0
            return
        }

        // Nothing is redrawn until onLocationSelected has stored a view.
        val address = locationView ?: return

        // Here the local named address holds the stored view, and the address text comes from
        // this.address.
        onLocationSelected(address, latitude, longitude, this.address)
    }

    // Does nothing until setMapView has supplied a view, because every step goes through the
    // nullable mapView.
    fun initMap() {
        mapView?.showScaleControl(false)
        mapView?.showZoomControls(false)

        val onMapStatusChangeListener = object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus?) {

            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
            }

            override fun onMapStatusChange(mapStatus: MapStatus?) {

            }

            // Reaching zoom 10 or more clears every overlay, so the marker only shows at lower
            // zoom; a null status counts as zoom 0 and clears nothing.
            override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                if ((mapStatus?.zoom ?: 0f) >= 10) {
                    mapView?.map?.clear()
                }
            }
        }

        mapView?.map?.let {
            //最小、最大缩放等级
            it.setMaxAndMinZoomLevel(14f, 4f)

            // 隐藏掉指南针(Compass)
            it.uiSettings.setCompassEnabled(false)

            // Turns off the tilt (overlook) gesture, so the map stays flat.
            it.uiSettings.setOverlookingGesturesEnabled(false)

            it.setOnMapStatusChangeListener(onMapStatusChangeListener)
        }
    }

    fun setMapView(mapView: MapView) {
        this.mapView = mapView
    }

    // Dropping locationView makes any later refreshLocation return without redrawing.
    override fun onDestroy() {
        locationView = null
        // The client is stopped but kept, so a later startLocation restarts the same client.
        locationClient?.stop()
        mapView?.onDestroy()
    }

    override fun onPause() {
        mapView?.onPause()
    }

    override fun onResume() {
        mapView?.onResume()
    }
}

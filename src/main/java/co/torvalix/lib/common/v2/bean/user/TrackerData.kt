/*
 * Only imei counts in equals and copy; body fields start empty and stay mutable.
 */
package co.torvalix.lib.common.v2.bean.user

data class TrackerData(val imei: String) {
    var mac = ""                //mac地址
    var mac1 = ""
    var androidid = ""
    var uniqueDeviceId = ""     //设备唯一标识
    var model = ""              //机型
    var channel = ""           // 渠道
}

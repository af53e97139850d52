/*
 * Probes a media file and stores the first video stream's width, height and duration in
 * result.element, so a caller can run it as a plain function and read the outcome afterwards. If
 * no stream is a video, result.element is left as it was.
 */
package co.torvalix.lib.common.media.util

import co.torvalix.lib.common.v2.bean.media.LocalVideoInfoData
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import unnamed.MediaProbe

class SyncGetVideoInfoAction(val path: String, val result: Ref.ObjectRef<LocalVideoInfoData>) :
    () -> Unit {
    override fun invoke() {
        var streamIndex = 0
        val mediaInfo = MediaProbe.probe(path).info()
        val streamObjects: JSONArray =
            mediaInfo.properties().getJSONArray("streams")
        while (streamIndex < streamObjects.length()) {
            val streamObject = streamObjects.getJSONObject(streamIndex)
            if (streamObject.optString("codec_type")?.lowercase() == "video") {
                val media = LocalVideoInfoData(path)
                media.apply {
                    setWidth(streamObject.optInt("width"))
                    setHeight(streamObject.optInt("height"))
                    // Stream duration is seconds text, converted to milliseconds with -1 for a
                    // missing value.
                    setDuration(MediaEncodeUtil.convertDurationText(streamObject.optString("duration")))
                }
                result.element = media
                break
            }
            streamIndex++
        }
    }
}

/*
 * Concatenates audio files into one MPEG-4 file by copying encoded samples, with no re-encoding. A
 * MediaExtractor reads each file's first audio track, and its samples go to a single muxer track.
 * Timestamps are shifted so that each file plays after the previous one ends.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/**
 * Joins recorded audio segments (same encoding, e.g. the AAC .m4a segments of one recording) into
 * one .m4a file, one after the other. Throws when a segment has no audio track or can't be read.
 */
object AudioMerger {

    /**
     * Every encoded sample must fit in this 1 MiB buffer, which is reused for each read.
     */
    private const val BUFFER_SIZE = 1024 * 1024

    @JvmStatic
    fun merge(fileList: List<String>, outPath: String) {
        val muxer = MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        var muxerTrack = -1
        var offsetUs = 0L
        val buffer = ByteBuffer.allocate(BUFFER_SIZE)
        val info = MediaCodec.BufferInfo()
        try {
            for (path in fileList) {
                val extractor = MediaExtractor()
                try {
                    extractor.setDataSource(path)
                    // Takes the first track whose MIME type starts with audio/ and ignores any
                    // other tracks.
                    val track = (0 until extractor.trackCount).firstOrNull {
                        extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)
                            ?.startsWith("audio/") == true
                    } ?: throw IllegalArgumentException("no audio track in $path")
                    extractor.selectTrack(track)
                    // The muxer track takes the first file's format and starts only once. Later
                    // files reuse that track, so they must share its encoding.
                    if (muxerTrack < 0) {
                        muxerTrack = muxer.addTrack(extractor.getTrackFormat(track))
                        muxer.start()
                    }
                    // lastUs and prevUs hold the last two sample times, and their gap stands in
                    // for the final sample's length. With samples at 0, 23000 and 46000 µs, the
                    // next file starts 69000 µs later. A one-sample file still advances the offset
                    // by at least 1 µs.
                    var lastUs = 0L
                    var prevUs = 0L
                    while (true) {
                        val size = extractor.readSampleData(buffer, 0)
                        if (size < 0) break
                        info.offset = 0
                        info.size = size
                        info.flags = extractor.sampleFlags
                        prevUs = lastUs
                        lastUs = extractor.sampleTime
                        info.presentationTimeUs = offsetUs + lastUs
                        muxer.writeSampleData(muxerTrack, buffer, info)
                        extractor.advance()
                    }
                    // The next segment starts after this one's last sample ends.
                    offsetUs += lastUs + maxOf(lastUs - prevUs, 1L)
                } finally {
                    extractor.release()
                }
            }
        } finally {
            // stop is called only if the muxer was started, which happens once a track is added.
            // release runs either way.
            if (muxerTrack >= 0) muxer.stop()
            muxer.release()
        }
    }
}

package com.vincent.videocompressor;

/**
 * Stand-in for VideoCompressor (com.vincent.videocompressor, JitPack only): there is no video encoder here,
 * so a compression starts and fails.
 */
public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        listener.onFail();
    }
}

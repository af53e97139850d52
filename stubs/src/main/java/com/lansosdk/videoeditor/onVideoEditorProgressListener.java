package com.lansosdk.videoeditor;

/* Stand-in for LanSoEditor (com.lansosdk.videoeditor, native, not served): no video editing engine here; a cut reports failure (null) and no progress. */
public interface onVideoEditorProgressListener {
    void onProgress(VideoEditor v, int percent);
}

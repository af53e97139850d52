package com.lansosdk.videoeditor;

/* Stand-in for LanSoEditor (com.lansosdk.videoeditor, native, not served): no video editing engine here; a cut reports failure (null) and no progress. */
public class VideoEditor {
    private onVideoEditorProgressListener listener;

    public void setOnProgessListener(onVideoEditorProgressListener listener) {
        this.listener = listener;
    }

    /** No engine: nothing is cut, the answer is null. */
    public String executeCutVideo(String videoFile, float startS, float durationS) {
        return null;
    }
}

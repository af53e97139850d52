/*
 * Turns one or two local media items into a single ffmpeg command and runs it synchronously. build
 * validates the items and mode, clears the shared buffers, derives the output size, then lets
 * concatMedia call addClip once per item. addClip appends the item's inputs to inputArgs and its
 * filter chain to filterGraph: scale layer, extend picture, mirror, sentence overlays, logo.
 * concatMedia then closes with the concat, audio mapping and codec options. All stages share
 * width, height, mode and inputIndex, so the builder holds the state of one build at a time.
 */
package unnamed;

import android.text.TextUtils;

import co.torvalix.lib.common.media.util.MediaEncodeUtil;
import co.torvalix.lib.common.v2.bean.dialog.LocalShareFileData;
import co.torvalix.lib.common.v2.bean.dialog.LocalShareSentenceFileData;

import java.util.ArrayList;
import java.util.Locale;

public final class FfmpegFilterBuilder {

    public final ArrayList<LocalShareFileData> buildDataList;//输入文件列表
    public int height;//视频高度(输入最大值,不超过540)
    public int width;//视频宽度(输入最大值,不超过540)
    /**
     * Kept equal to the number of -i inputs appended so far. Each stage appends its -i, refers to
     * it as [inputIndex:v], then increments, so labels match ffmpeg input positions. The silence
     * or sound input that concatMedia appends last is referred to by the value as it stands,
     * without incrementing.
     */
    public int inputIndex;//构建输入时的input index
    /**
     * Stays -1 until build stores 0 or 1; reset leaves it alone.
     */
    public int mode;//生成模式
    public final StringBuffer inputArgs;//输入部分
    public final StringBuffer filterGraph;//滤镜图

    public FfmpegFilterBuilder(ArrayList<LocalShareFileData> buildData) {
        buildDataList = buildData;
        mode = -1;
        inputArgs = new StringBuffer();
        filterGraph = new StringBuffer();
    }

    /**
     * The clip chains come first. A tail chosen by the pair of media types follows, and the codec
     * options land after the closing quote. With one item, addClip(null) returns at once and the
     * first chain ends without a label.
     */
    public void concatMedia(LocalShareFileData fileData,
                     LocalShareFileData fileData2) {
        boolean hasLast = fileData2 != null;
        filterGraph.append("\"");

        //构建第一个输入媒体类型
        addClip(fileData, hasLast);
        //构建第二个输入媒体类型
        addClip(fileData2, true);

        // With one item, type 1 appends [out_0_end] directly after the unlabelled last stage and
        // maps it as the video. Its file is then added as the next input and mapped for audio. The
        // other types leave the chain unlabelled.
        if (fileData2 == null) {//对应一个输入
            if (fileData.getMediaType() == 1) {
                filterGraph.append("[out_0_end]");
            }
            filterGraph.append("\" ");

            if (fileData.getMediaType() == 1) {
                filterGraph.append("-map \"[out_0_end]\" ");
                inputArgs.append("-i \"").append(fileData.getMediaPath()).append("\" ");
                filterGraph.append("-map ").append(inputIndex).append(":a").append(" ");
            }

        } else {//对应两个输入
            // Two stills: concat with default options joins the two videos, and no audio is
            // mapped.
            if (fileData.getMediaType() == 0
                    && fileData2.getMediaType() == 0) {


                filterGraph.append("[out_0_end][out_1_end]concat");
                filterGraph.append("\" ");

            } else if (fileData.getMediaType() == 0) {

                // Still, then sound: a silent stereo 44.1 kHz source lasting the still's duration
                // becomes input inputIndex. The audio is that silence followed by the second
                // file's sound read through amovie, so sound lines up with the second clip.
                inputArgs.append("-f lavfi ");
                inputArgs.append("-t ")
                        .append(formatSeconds(fileData.getMediaDuration()))
                        .append(" ");
                inputArgs.append("-i anullsrc=channel_layout=stereo:sample_rate=44100 ");

                filterGraph.append("[out_0_end][out_1_end]concat[out_v];");
                filterGraph.append("amovie=")
                        .append(escapeFilterPath(fileData2.getMediaPath()))
                        .append("[audio_1];");
                filterGraph.append("[")
                        .append(inputIndex)
                        .append(":a][audio_1]concat=n=2:v=0:a=1[out_a]");
                filterGraph.append("\" ");
                filterGraph.append("-map \"[out_v]\" ");
                filterGraph.append("-map \"[out_a]\" ");

            } else if (fileData.getMediaType() == 1) {
                if (fileData2.getMediaType() == 0) {

                    // Sound, then still: the same as the case above, but the silence is sized to
                    // the second item and follows the first file's sound.
                    inputArgs.append("-f lavfi ");
                    inputArgs.append("-t ")
                            .append(formatSeconds(fileData2.getMediaDuration()))
                            .append(" ");
                    inputArgs.append("-i anullsrc=channel_layout=stereo:sample_rate=44100 ");

                    filterGraph.append("[out_0_end][out_1_end]concat[out_v];");
                    filterGraph.append("amovie=")
                            .append(escapeFilterPath(fileData.getMediaPath()))
                            .append("[audio_0];");
                    filterGraph.append("[audio_0][")
                            .append(inputIndex)
                            .append(":a]concat=n=2:v=0:a=1[out_a]");
                    filterGraph.append("\" ");
                    filterGraph.append("-map \"[out_v]\" ");
                    filterGraph.append("-map \"[out_a]\" ");

                } else {

                    // Both items carry sound: both files are read with amovie and their audio is
                    // concatenated after the video concat.
                    filterGraph.append("[out_0_end][out_1_end]concat[out_v];");
                    filterGraph.append("amovie=")
                            .append(escapeFilterPath(fileData.getMediaPath()))
                            .append("[audio_0];");
                    filterGraph.append("amovie=")
                            .append(escapeFilterPath(fileData2.getMediaPath()))
                            .append("[audio_1];");
                    filterGraph.append("[audio_0][audio_1]concat=v=0:a=1[out_a]");
                    filterGraph.append("\" ");
                    filterGraph.append("-map \"[out_v]\" ");
                    filterGraph.append("-map \"[out_a]\" ");

                }
            } else if (fileData.getMediaType() == 2
                    && fileData2.getMediaType() == 0) {

                // Video, then still: only the videos are concatenated and -acodec copy is added;
                // no audio chain is built.
                filterGraph.append("[out_0_end][out_1_end]concat");
                filterGraph.append("\" ");
                filterGraph.append("-acodec copy ");

            } else {

                // The remaining pairs (video then sound or video) read both files' sound via
                // amovie and join it after the video concat.
                filterGraph.append("[out_0_end][out_1_end]concat[out_v];");
                filterGraph.append("amovie=")
                        .append(escapeFilterPath(fileData.getMediaPath()))
                        .append("[audio_0];");
                filterGraph.append("amovie=")
                        .append(escapeFilterPath(fileData2.getMediaPath()))
                        .append("[audio_1];");
                filterGraph.append("[audio_0][audio_1]concat=v=0:a=1[out_a]");
                filterGraph.append("\" ");
                filterGraph.append("-map \"[out_v]\" ");
                filterGraph.append("-map \"[out_a]\" ");


            }
        }

        // These come after the closing quote, so they act as output options.
        filterGraph.append("-vcodec libx264 ");
        filterGraph.append("-vsync 2 ");
    }

    /**
     * 时间转换 单位秒
     *
     * @param ms
     * @return
     */
    public String formatSeconds(long ms) {
        // Whole seconds, a dot, then zero-padded milliseconds: 2500 gives 2.500 and 61005 gives
        // 61.005.
        return String.valueOf(ms / 1000) + "." + String.format(Locale.US, "%03d", ms % 1000);
    }

    private static String escapeFilterPath(String path) {
        // Escapes in two passes, first for the amovie option value and then for the filter graph.
        // /x/a:b[1].mp4 becomes /x/a\\:b\[1\].mp4, since the second pass doubles the colon's
        // backslash.
        String value = path.replace("\\", "\\\\").replace("'", "\\'").replace(":", "\\:");
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("[", "\\[")
                .replace("]", "\\]").replace(",", "\\,").replace(";", "\\;");
    }

    /**
     * 处理单个输入并优化其格式和外观
     *
     * @param fileData
     * @param hasOutput
     */
    public void addClip(LocalShareFileData fileData,
                         boolean hasOutput) {
        if (fileData == null) return;
        // Labels are chosen from the end backwards: an absent stage takes its successor's label,
        // so the stage before it writes straight into the next present one. With only a logo and
        // hasOutput true, the scale layer writes [out_0_logo_before] and the logo writes
        // [out_0_end]. With hasOutput false, the last stage gets no label.
        String outputIndex = "out_" + fileData.getBuildIndex();

        String endOutput = "";
        if (hasOutput) {
            endOutput = "[" + outputIndex + "_end]";
        }
        String outputBeforeLogo = endOutput;
        if (!TextUtils.isEmpty(fileData.getLogoPicturePath())) {
            outputBeforeLogo = "[" + outputIndex + "_logo_before]";
        }

        String outputBeforeSentence = outputBeforeLogo;
        if (fileData.getSentenceList().size() > 0) {
            outputBeforeSentence = "[" + outputIndex + "_0]";
        }

        String outputBeforeMirror = outputBeforeSentence;
        if (!TextUtils.isEmpty(fileData.getMirrorMediaPath())) {
            outputBeforeMirror = "[" + outputIndex + "_mi_before]";
        }

        String outputBeforeExtend = outputBeforeMirror;
        if (!TextUtils.isEmpty(fileData.getExtendPicturePath())) {
            //有补充图片 在这里
            outputBeforeExtend = "[" + outputIndex + "_ex_before]";
        }

        //输入scale高度
        int mInputHeight;
        // Sets the height sentence images are scaled to. Mode 0 with type 2 uses width/4, and all
        // other cases use height; both are made even by halving and doubling. Width 540 gives 134,
        // and height 539 gives 538.
        switch (mode) {
            case 0:
                if (fileData.getMediaType() == 2) {
                    mInputHeight = width / 4 / 2;
                } else {
                    mInputHeight = height / 2;
                }
                break;
            case 1:
                //设置为本身的1/2
                mInputHeight = height / 2;
                break;
            default:
                mInputHeight = height / 2;
                break;
        }

        //视频缩放参数
        //不能被2整除缩放会报错,取偶数
        int scaleInputHeight = mInputHeight * 2;
        String _scale = "scale=" + width + ":" + scaleInputHeight;
        //输入时没有画布需要补黑边

        boolean needPad = false;
        int pad = 0;
        // Only mode 0 with type 2 reserves a bottom band of width/4, rounded down to even. The
        // logo gets the remaining even height, so 540x540 gives a 134-pixel band and a 540x406
        // logo.
        switch (mode) {
            case 1:
                break;
            case 0:
                if (fileData.getMediaType() == 2) {
                    needPad = true;
                    pad = width / 4;
                    pad = pad / 2 * 2;
                }
                break;
        }

        int output_height = (int) (needPad ? height - pad : height);
        output_height = output_height / 2 * 2;
        String _scale_output = "scale=" + width + ":" + output_height;

        //输入文件处理
        switch (fileData.getMediaType()) {
            // Type 0 loops the file as a still for the item's duration.
            case 0:
                inputArgs.append("-loop 1 ");
                inputArgs.append("-t ")
                        .append(formatSeconds(fileData.getMediaDuration()))
                        .append(" ");
                inputArgs.append("-i \"").append(fileData.getMediaPath()).append("\" ");

                break;
            // Type 1 uses a generated solid-colour video of the item's duration as the picture;
            // its file is used only for sound later.
            case 1:
                inputArgs.append("-f lavfi ")
                        .append("-t ")
                        .append(formatSeconds(fileData.getMediaDuration()))
                        .append(" ")
                        .append("-i color=s=10*10:c=blue ");
                break;
            case 2:
                inputArgs.append("-i \"").append(fileData.getMediaPath()).append("\" ");
                break;
        }

        //镜像 空间扩充 画布构建

        //放到最底下
        addScaleLayer(width, height, outputBeforeExtend, needPad, needPad);
        //填充图片
        addExtendPicture(fileData, outputBeforeMirror);
        //添加镜像
        addMirrorOverlay(fileData, outputBeforeSentence);
        //添加时间轴句子
        addSentenceOverlays(fileData, _scale, outputBeforeLogo);
        //添加logo
        addLogoOverlay(fileData, _scale_output, endOutput);

        // Separates this chain from what concatMedia appends next.
        if (hasOutput) {
            filterGraph.append(";");
        }
    }

    /**
     * 构建画布
     *
     * @param scaleWidth
     * @param scaleHeight
     * @param output
     * @param hasPad
     * @param useWidthDiv4Height
     */
    public void addScaleLayer(int scaleWidth,
                               int scaleHeight,
                               String output,
                               boolean hasPad,
                               boolean useWidthDiv4Height) {

        //需要补边时先减去宽度四分之一(取偶)的高度
        if (useWidthDiv4Height) {
            // Reserves the bottom band first: 540x540 becomes 540x406, since 540/4 made even is
            // 134.
            scaleHeight = scaleHeight - scaleWidth / 4 / 2 * 2;
        }

        //缩放
        String scale = "scale=" + scaleWidth + ":" + scaleHeight / 2 * 2;

        //裁剪
        StringBuffer crop = new StringBuffer()
                .append("crop=")
                .append("'").append("min(iw, ih*" + scaleWidth + "/" + scaleHeight + ")").append("'")
                .append(":")
                .append("'").append("min(ih, iw*" + scaleHeight + "/" + scaleWidth + ")").append("'");

        // With hasPad set, crop keeps the largest centred region of the target aspect before
        // scaling: 540:406 on a 1920x1080 input keeps about 1436x1080.
        filterGraph.append("[").append(inputIndex).append(":v]");

        //是否裁剪
        if (hasPad) {
            filterGraph.append(crop + ",");
        }
        //是否缩放
        filterGraph.append(scale);
        filterGraph.append(",setsar=1:1");//1:1像素

        // Adds a quarter of the width below the frame; the content stays at the top.
        if (useWidthDiv4Height) {
            filterGraph.append(",pad=iw:'ih+(iw/4)'");//增加底部
        }

        filterGraph.append(output);
        // Each call consumes exactly one input.
        inputIndex++;
    }


    /**
     * 添加填充图片
     *
     * @param fileData
     * @param output
     */
    public void addExtendPicture(LocalShareFileData fileData, String output) {
        // The extend picture is cropped and scaled to the full frame, then laid over the clip at
        // 0:0.
        if (TextUtils.isEmpty(fileData.getExtendPicturePath())) return;

        String outputIndex = "out_" + fileData.getBuildIndex();
        inputArgs.append("-i \"").append(fileData.getExtendPicturePath()).append("\" ");
        filterGraph.append(";");

        addScaleLayer(width, height, "[" + outputIndex + "_ex" + "]", true, false);
        filterGraph.append(";");
        //[out_0_ex_before][out_0_ex]overlay=0:0 + output
        filterGraph.append("[" + outputIndex + "_ex_before" + "]")
                .append("[" + outputIndex + "_ex" + "]")
                .append("overlay=0:0")
                .append(output);
    }

    /**
     * 添加镜像
     * 覆盖末尾输出格式[out_0_mi_before][out_0_mi_out]overlay=x=(W-w-padding):y=padding:eof_action=1
     *
     * @param fileData 输入文件
     * @param output   输出滤镜标记
     */
    public void addMirrorOverlay(LocalShareFileData fileData,
                                  String output) {
        if (TextUtils.isEmpty(fileData.getMirrorMediaPath())) return;

        String outputIndex = "out_" + fileData.getBuildIndex();
        inputArgs.append("-i \"").append(fileData.getMirrorMediaPath()).append("\" ");

        // At width 540, the mirror is scaled to 135x134 and placed 27 pixels in from the top and
        // right edges.
        int mirrorWidth = width / 4;
        int padding = width / 20;

        filterGraph.append(";");//分割线 添加在镜像的输入前

        addScaleLayer(mirrorWidth,
                mirrorWidth,
                "[" + outputIndex + "_mi" + "]",
                true,
                false);

        filterGraph.append(";");//分割线
        //圆角处理: 四角半径10以外透明
        filterGraph.append("[" + outputIndex + "_mi" + "]")
                .append("format=yuva420p,")
                .append("geq=lum='p(X,Y)'")
                .append(":a='if(")
                .append("gt(abs(W/2-X),W/2-10)*gt(abs(H/2-Y),H/2-10)")
                .append(",if(lte(hypot(10-(W/2-abs(W/2-X)),10-(H/2-abs(H/2-Y))),10),255,0)")
                .append(",255)'")
                .append("[" + outputIndex + "_mi_out" + "]");
        filterGraph.append(";");//分割线
        filterGraph.append("[" + outputIndex + "_mi_before" + "]")
                .append("[" + outputIndex + "_mi_out" + "]")
                .append("overlay=");
        filterGraph.append("x=(W-w-" + padding + ")");//增加右边外边距
        // eof_action=1 is endall, so the result ends when the mirror stream ends.
        filterGraph.append(":y=" + padding).append(":eof_action=1").append(output);
    }

    /**
     * 添加句子
     *
     * @param fileData
     * @param scaleWidth
     * @param output
     */
    public void addSentenceOverlays(LocalShareFileData fileData,
                                     String scaleWidth,
                                     String output) {

        // Each sentence adds one input and one overlay. They chain as [out_0_0] → [out_0_1] → …,
        // and the last one writes to output.
        int size = fileData.getSentenceList().size();
        if (size == 0) return;
        filterGraph.append(";");
        String outputIndex = "out_" + fileData.getBuildIndex();
        String outputSceneIndex = "sce_" + fileData.getBuildIndex();

        for (int i = 0; i < size; i++) {
            LocalShareSentenceFileData data = fileData.getSentenceList().get(i);

            inputArgs.append("-i \"").append(data.getPath()).append("\" ");

            //[sce_0_0]
            String sceneOutput = "[" + outputSceneIndex + "_" + i + "]";
            //[out_0_0]
            String _input = "[" + outputIndex + "_" + i + "]";
            String _output = "[" + outputIndex + "_" + (i + 1) + "];";
            // scaleWidth holds a whole scale filter, for example scale=540:538.
            filterGraph.append("[" + inputIndex + ":v]" + scaleWidth + sceneOutput).append(";");

            //时间设置
            int end = size - 1;
            String enable, disable;
            // A sentence is placed at x=0 only while both tests hold and gets NAN otherwise; the
            // first has no start test and the last no end test. With three sentences, the first
            // shows until its end time, the second between its start and end, and the third from
            // its start onwards.
            if (i == 0) {
                enable = "1";
            } else {
                enable = "gte(t," + formatSeconds(data.getStartTime()) + ")";
            }

            if (i == end) {
                disable = "1";
            } else {
                disable = "lte(t," + formatSeconds(data.getEndTime()) + ")";
            }
            // Only the last overlay writes to the caller's label; earlier ones carry their own
            // semicolon.
            if (i >= end) {
                _output = output;
            }
            // main_h-overlay_h puts each sentence on the bottom edge.
            filterGraph.append(_input + sceneOutput)
                    .append("overlay=")
                    .append("x='if(" + enable + ",if(" + disable + ",0,NAN),NAN)'")
                    .append(":(main_h-overlay_h)")
                    .append(_output);

            inputIndex++;

        }
    }

    /**
     * 拼接logo
     *
     * @param fileData       输入文件
     * @param scaleLogoTrack 缩放logo滤镜
     * @param output         输出滤镜标记
     */
    public void addLogoOverlay(LocalShareFileData fileData,
                                String scaleLogoTrack,
                                String output) {
        // The logo is scaled to width by the even output height and laid over the frame at 0:0.
        if (TextUtils.isEmpty(fileData.getLogoPicturePath())) return;

        String outputIndex = "out_" + fileData.getBuildIndex();

        inputArgs.append("-i \"").append(fileData.getLogoPicturePath()).append("\" ");
        filterGraph.append(";");

        filterGraph.append("[").append(inputIndex).append(":v]")
                .append(scaleLogoTrack)
                .append("[" + outputIndex + "_logo" + "]")
                .append(";")
                .append("[" + outputIndex + "_logo_before" + "]")
                .append("[" + outputIndex + "_logo" + "]")
                .append("overlay=0:0")
                .append(output);

        inputIndex++;

    }

    /**
     * Clears everything a build accumulates so the next build starts at input 0; mode and the item
     * list are kept.
     */
    public void reset() {
        width = 0;
        height = 0;
        inputIndex = 0;
        if (inputArgs.length() > 0) {
            inputArgs.delete(0, inputArgs.length());
        }
        if (filterGraph.length() > 0) {
            filterGraph.delete(0, filterGraph.length());
        }
    }

    /**
     * 构建合成滤镜字符串与生成视频命令
     */
    public Object build(String outPutVideoPath,int mode, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        //最多合成两个
        if (buildDataList.size() == 0) return false;
        // Invalid input returns false without running anything: no items, more than two items, a
        // mode other than 0 or 1, or any media type outside 0 to 2.
        if (buildDataList.size() > 2) return false;
        if (mode < 0 || mode >= 2) return false;

        this.mode = mode;

        // Clears leftovers from an earlier build before any size or input is computed.
        reset();
        //计算视频实际尺寸,取输入尺寸最大值
        for (LocalShareFileData fileData : buildDataList) {
            if (fileData.getMediaType() < 0 || fileData.getMediaType() >= 3) {
                return false;
            }
            // Width and height are maxima over the items, taken separately and then each capped at
            // 540: 720x1280 and 1080x1920 give 540x540.
            width = kotlin.ranges.RangesKt.coerceAtLeast(width, fileData.getMediaWidth());
            height = kotlin.ranges.RangesKt.coerceAtLeast(height, fileData.getMediaHeight());
        }

        //尺寸上限540
        width = kotlin.ranges.RangesKt.coerceAtMost(width, 540);
        height = kotlin.ranges.RangesKt.coerceAtMost(height, 540);

        //导出命令构建
        concatMedia(buildDataList.get(0),
                buildDataList.size() > 1 ? buildDataList.get(1) : null);

        // For one 3-second still in mode 1 at 540x540, this yields -loop 1 -t 3.000 -i "/a.jpg"
        // -filter_complex "[0:v]scale=540:540,setsar=1:1" -vcodec libx264 -vsync 2  "/out.mp4".
        String command = inputArgs
                + " -filter_complex "
                + filterGraph
                + " \""
                + outPutVideoPath + "\"";

        // Returns the runCommandSync result as is; the continuation is not used.
        return MediaEncodeUtil.INSTANCE.runCommandSync(command);
    }



}

/*
 * Repository over UserInfoApi for reading and changing the current user's profile and settings.
 * Profile edits go through updateUserInfo, which builds a request and collects the names of fields
 * left unset. The single-field helpers reach it through updateUserInfo$default, whose mask blanks
 * every other field. Settings are sent as small maps. Avatar uploads first write a downsampled
 * thumbnail beside the source image and then send both files as multipart parts. Invalid or empty
 * input returns an empty response without a network call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.text.TextUtils;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.common.SettingUserInfoRequest;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse;
import co.torvalix.lib.common.v2.util.PictureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;

public final class UserInfoSettingRepository {

    public final UserInfoApi netApi;
    public final String tag;

    public UserInfoSettingRepository(UserInfoApi mNetApi) {
        this.netApi = mNetApi;
        // The tag is used only as the log tag in updatePushTime.
        this.tag = "UserInfoSettingReposito";
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public static Object updateUserInfo$default(UserInfoSettingRepository repository, int gender, String name, String country, String intro, String uiLang, String nativeLangs, String studyLangs, Continuation<? super NetDataResponse<UserInfoNetResponse>> continuation, int mask, Object unused) {
        // The defaults are -1 for gender and the empty string for text, which updateUserInfo
        // treats as unset.
        return repository.updateUserInfo(
                (mask & 1) != 0 ? -1 : gender,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : country,
                (mask & 8) != 0 ? "" : intro,
                (mask & 16) != 0 ? "" : uiLang,
                (mask & 32) != 0 ? "" : nativeLangs,
                (mask & 64) != 0 ? "" : studyLangs,
                continuation
        );
    }

    public final Object fetchUserInfo(Continuation<? super NetDataResponse<UserStatusNetResponse>> continuation) {
        return this.netApi.fetchUserInfo(continuation);
    }

    public final Object fetchUserInfoByHash(String userHash, Continuation<? super NetDataResponse<UserInfoNetResponse>> continuation) {
        return this.netApi.getUserInfo(userHash, continuation);
    }

    public final Object updateUserInfo(int gender, String name, String country, String intro, String uiLang, String nativeLangs, String studyLangs, Continuation<? super NetDataResponse<UserInfoNetResponse>> continuation) {
        // Gender goes into the constructor and the rest go through setters, so the request carries
        // all seven values, whether set or empty.
        SettingUserInfoRequest request = new SettingUserInfoRequest(gender);
        request.setName(name);
        request.setCountry(country);
        request.setIntro(intro);
        request.setUiLang(uiLang);
        request.setNativeLangs(nativeLangs);
        request.setStudyLangs(studyLangs);
        // list gathers the names of fields left unset (TextUtils.isEmpty is true for null or zero
        // length, and gender is unset at -1), while filledCount counts the others.
        ArrayList list = new ArrayList();
        int filledCount = 0;
        if (TextUtils.isEmpty(name)) {
            list.add("name");
        } else {
            // This is the first check, so 0 + 1 simply sets the count to 1.
            filledCount = 0 + 1;
        }
        if (gender == -1) {
            list.add("gender");
        } else {
            filledCount++;
        }
        if (TextUtils.isEmpty(country)) {
            list.add("country");
        } else {
            filledCount++;
        }
        if (TextUtils.isEmpty(intro)) {
            list.add("intro");
        } else {
            filledCount++;
        }
        if (TextUtils.isEmpty(uiLang)) {
            list.add("uiLang");
        } else {
            filledCount++;
        }
        if (TextUtils.isEmpty(nativeLangs)) {
            list.add("nativeLangs");
        } else {
            filledCount++;
        }
        if (TextUtils.isEmpty(studyLangs)) {
            list.add("studyLangs");
        } else {
            filledCount++;
        }
        // Nothing to send when every field is empty.
        if (filledCount == 0) {
            // For example, a mask of 127 leaves every field unset, so an empty NetDataResponse
            // built with null comes back at once and the continuation is never used.
            return new NetDataResponse(null);
        }
        // Both the request and the list of unset field names go to createJsonBodyFromObject to
        // form the body.
        return this.netApi.updateUserInfo(AppUrls.INSTANCE.createJsonBodyFromObject(request, list), continuation);
    }

    public final Object updateNativeLangs(String nativeLangs, Continuation<? super NetDataResponse<UserInfoNetResponse>> continuation) {
        // Mask 95 is 1+2+4+8+16+64, which resets gender to -1 and name, country, intro, uiLang and
        // studyLangs to empty; the 0 and nulls passed here are overwritten, so only nativeLangs is
        // sent. An empty nativeLangs leaves nothing filled and makes no request.
        return updateUserInfo$default(
                this,
                0,
                null,
                null,
                null,
                null,
                nativeLangs,
                null,
                continuation,
                95,
                null
        );
    }

    public final Object updateStudyLangs(String studyLangs, Continuation<? super NetDataResponse<UserInfoNetResponse>> continuation) {
        // Mask 63 is 1+2+4+8+16+32, so only bit 64, studyLangs, keeps its passed value.
        return updateUserInfo$default(
                this,
                0,
                null,
                null,
                null,
                null,
                null,
                studyLangs,
                continuation,
                63,
                null
        );
    }

    public final Object updateLocation(double latitude, double longitude, String address, Continuation<? super NetResponse> continuation) {
        return this.netApi.updateLocation(latitude, longitude, address, continuation);
    }

    public final Object updatePushTime(int hour, Continuation<? super NetResponse> continuation) {
        // Only hours 0 to 23 are sent; for example, 24 or -1 logs an error and returns an empty
        // NetDataResponse without calling the API.
        if (hour >= 0 && hour <= 23) {
            HashMap hashMap = new HashMap();
            hashMap.put("pushTime", hour);
            return this.netApi.updateSettings(hashMap, continuation);
        }
        AppLogger.instance.error(this.tag, "pustTime is error " + hour);
        return new NetDataResponse(null);
    }

    public final Object updateIntroDialogHash(String introDialogHash, Continuation<? super NetResponse> continuation) {
        HashMap hashMap = new HashMap();
        hashMap.put("introDialogHash", introDialogHash);
        return this.netApi.updateSettings(hashMap, continuation);
    }

    public final Object uploadLargeAvatar(String path, Continuation<? super NetResponse> continuation) {
        File file = new File(path);
        // The decode requests 1024 by 1024; the source is sent as imgOrg and the written thumbnail
        // as imgThumb.
        Bitmap bitmap = PictureUtil.INSTANCE.decodeSampledBitmap(path, 1024, 1024);
        // Both upload methods write their thumbnail under the same name, imgThumb.jpg, in the
        // source file's folder.
        File thumbFile = new File(file.getParent(), "imgThumb.jpg");
        String thumbPath = thumbFile.getPath();
        // If saving the thumbnail fails, an empty NetResponse is returned and nothing is uploaded.
        if (!PictureUtil.INSTANCE.saveBitmap(bitmap, thumbPath, false, 100)) {
            return new NetResponse();
        }
        return this.netApi.uploadLargeAvatar(MultipartBody.Part.Companion.createFormData("imgOrg", file.getName(), AppUrls.INSTANCE.createMultipartBody(file)), MultipartBody.Part.Companion.createFormData("imgThumb", thumbFile.getName(), AppUrls.INSTANCE.createMultipartBody(thumbFile)), continuation);
    }

    public final Object uploadSmallAvatar(String path, Continuation<? super NetResponse> continuation) {
        File file = new File(path);
        PictureUtil pictureUtil = PictureUtil.INSTANCE;
        // Follows the same flow as uploadLargeAvatar with a 300 by 300 request, but passes the
        // parts in the opposite order, thumbnail first.
        Bitmap bitmap = pictureUtil.decodeSampledBitmap(path, 300, 300);
        File thumbFile = new File(file.getParent(), "imgThumb.jpg");
        String thumbPath = thumbFile.getPath();
        if (!pictureUtil.saveBitmap(bitmap, thumbPath, false, 100)) {
            return new NetResponse();
        }
        return this.netApi.uploadSmallAvatar(MultipartBody.Part.Companion.createFormData("imgThumb", thumbFile.getName(), AppUrls.INSTANCE.createMultipartBody(thumbFile)), MultipartBody.Part.Companion.createFormData("imgOrg", file.getName(), AppUrls.INSTANCE.createMultipartBody(file)), continuation);
    }
}

package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Local backend: the old version's API (co/torvalix/china/**). Its URLs reach the server as "old/&lt;path of the
 * URL&gt;" (CallServer.local). The old version reads flat answers ({errCode, errMsg, &lt;fields&gt;}), so every answer
 * here is {@link LocalServer.Raw}; an error is {@link ApiError} (errCode and errMsg, read the same way).
 * Everything is kept in the store: users ("old_users": hash, phone, name, country, nativeLang, studyLang,
 * avatar_time, activate), dialogs ("old_dialogs": the uploaded dialog with its sentences, plus title, state,
 * created_at), bookmarks ("old_collections"), follows ("old_follows"), comments ("old_comments"), likes
 * ("old_approvals"), read-after recordings ("old_records"), SMS codes ("old_sms"), activation codes
 * ("old_activateCodes"); uploads are kept as files (old/media/&lt;name&gt;, old/avatar/&lt;user&gt;.jpg ...) and served
 * back on GET. Remote peers the old server called (SMS delivery, speech recognition, machine translation) are
 * not here: the SMS code is only kept in the store, recognition is a plain stand-in that answers no result,
 * translation answers the translations stored with uploaded dialogs. Pinyin comes from pinyin4j. The update
 * check's download (apk/app.apk) is a short note kept in the store: no app package is built here.
 */
public final class OldAppEndpoints implements EndpointGroup {

    /** errCode of a request the old server refuses (wrong code, unknown dialog ...). */
    public static final int FAILED = 1;

    private final Random random = new Random();

    @Override
    public void register(LocalServer server) {
        JsonObject app = server.store().doc("old_app");
        app.addProperty("minVer", "0.5.0");
        app.addProperty("lastVer", "0.5.5");
        server.store().putFile("old/apk/app.apk", "No app package is kept on this local server.\n".getBytes(StandardCharsets.UTF_8),
                "text/plain; charset=utf-8");
        server.get("old/getAppInfo", this::getAppInfo);
        server.post("old/checkIn", this::checkIn);
        server.post("old/activateCode", this::activateCode);
        server.post("old/setting", this::setting);
        server.post("old/sendAuthSMS", this::sendAuthSMS);
        server.post("old/login", this::login);
        server.post("old/feed", this::feed);
        server.post("old/getDialog", this::getDialog);
        server.post("old/uploadDialog", this::uploadDialog);
        server.post("old/deleDialog", this::deleDialog);
        server.post("old/translateReq", this::translateReq);
        server.post("old/getPinyin", this::getPinyin);
        server.post("old/recordsDialog", this::recordsDialog);
        server.post("old/collectionDialog", this::collectionDialog);
        server.post("old/collectionList", this::collectionList);
        server.post("old/uploadRecords", this::uploadRecords);
        server.post("old/getCommentsList", this::getCommentsList);
        server.post("old/getDetailCommentsList", this::getDetailCommentsList);
        server.post("old/comment", this::comment);
        server.post("old/approve", this::approve);
        server.get("old/task", this::task);
        server.post("old/uploadAudio", this::uploadAudio);
        server.post("old/recognizeUploadedAudio", this::recognizeUploadedAudio);
        server.post("old/uploadMedia", this::uploadMedia);
        server.post("old/person", this::person);
        server.post("old/creatorList", this::creatorList);
        server.post("old/follow", this::follow);
        server.post("old/followList", this::followList);
        server.post("old/updateAvatar", this::updateAvatar);
    }

    // ---- answers ----

    private static LocalServer.Raw ok(JsonObject fields) {
        JsonObject o = new JsonObject();
        o.addProperty("errCode", 0);
        o.addProperty("errMsg", "");
        for (String k : fields.keySet()) o.add(k, fields.get(k));
        return new LocalServer.Raw(o);
    }

    private static LocalServer.Raw ok() {
        return ok(new JsonObject());
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private JsonObject user(Call call, String hash) {
        JsonObject u = hash == null ? null : call.store.find("old_users", "hash", hash);
        if (u == null) throw new ApiError(FAILED, "unknown user");
        return u;
    }

    private JsonObject dialog(Call call, String hash) {
        JsonObject d = hash == null ? null : call.store.find("old_dialogs", "hash", hash);
        if (d == null) throw new ApiError(FAILED, "unknown dialog");
        return d;
    }

    // ---- O1: start ----

    /** GET ?os= : the oldest version still served (minVer); the app asks for an update below it. */
    private Object getAppInfo(Call call) {
        JsonObject f = new JsonObject();
        f.addProperty("minVer", str(call.store.doc("old_app"), "minVer"));
        return ok(f);
    }

    /**
     * The device checks in with its user hash ("" the first time: a new user is made, with the check-in's country
     * and study languages) and device details.
     */
    private Object checkIn(Call call) {
        JsonObject b = call.body();
        String hash = str(b, "user");
        JsonObject u = hash == null || hash.isEmpty() ? null : call.store.find("old_users", "hash", hash);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("udid", str(b, "udid"));
            u.addProperty("country", str(b, "country"));
            if (b.has("lang_study") && !b.get("lang_study").isJsonNull()) u.add("studyLang", b.get("lang_study"));
            u.addProperty("avatar_time", 0);
            u.addProperty("activate", false);
            call.store.insert("old_users", u);
        }
        u.add("device", b);
        JsonObject f = new JsonObject();
        f.addProperty("user", str(u, "hash"));
        f.addProperty("lastVer", str(call.store.doc("old_app"), "lastVer"));
        return ok(f);
    }

    // ---- O2: onboarding / settings ----

    /** An activation (invite) code: one of "old_activateCodes" {code}; it activates the user. */
    private Object activateCode(Call call) {
        JsonObject b = call.body();
        JsonObject u = user(call, str(b, "user"));
        String code = str(b, "code");
        if (code == null || call.store.find("old_activateCodes", "code", code) == null) {
            throw new ApiError(FAILED, "invalid code");
        }
        u.addProperty("activate", true);
        return ok();
    }

    /**
     * Sets what the body names: nickname, nativeLang, studyLang, country. A new device runs the guide before its
     * first check-in (user ""): there is no user yet to keep the choices on (the check-in brings them).
     */
    private Object setting(Call call) {
        JsonObject b = call.body();
        if ("".equals(str(b, "user"))) return ok();
        JsonObject u = user(call, str(b, "user"));
        if (str(b, "nickname") != null) u.addProperty("name", str(b, "nickname"));
        if (b.has("nativeLang") && !b.get("nativeLang").isJsonNull()) u.add("nativeLang", b.get("nativeLang"));
        if (b.has("studyLang") && !b.get("studyLang").isJsonNull()) u.add("studyLang", b.get("studyLang"));
        if (str(b, "country") != null) u.addProperty("country", str(b, "country"));
        return ok();
    }

    // ---- O3: phone log-in ----

    /** Makes a 4-digit code for national + phone and keeps it ("old_sms"); no SMS is sent from here. */
    private Object sendAuthSMS(Call call) {
        JsonObject b = call.body();
        String phone = str(b, "phone");
        if (phone == null || phone.isEmpty()) throw new ApiError(FAILED, "phone number missing");
        call.store.remove("old_sms", "phone", phone);
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("national", num(b, "national"));
        sms.addProperty("code", String.format(Locale.US, "%04d", random.nextInt(10000)));
        call.store.insert("old_sms", sms);
        return ok();
    }

    /**
     * Phone + the code sent to it. The phone's account, or (first log-in) the device's user, which gets the
     * phone. finished: the account has its native language set (else the app runs the onboarding).
     */
    private Object login(Call call) {
        JsonObject b = call.body();
        String phone = str(b, "phone");
        JsonObject sms = phone == null ? null : call.store.find("old_sms", "phone", phone);
        if (sms == null || !str(sms, "code").equals(str(b, "code"))) throw new ApiError(FAILED, "wrong code");
        call.store.remove("old_sms", "phone", phone);
        JsonObject u = call.store.find("old_users", "phone", phone);
        if (u == null) {
            String device = str(b, "user");
            u = device == null ? null : call.store.find("old_users", "hash", device);
            if (u == null || str(u, "phone") != null) {
                u = new JsonObject();
                u.addProperty("avatar_time", 0);
                u.addProperty("activate", false);
                call.store.insert("old_users", u);
            }
            u.addProperty("phone", phone);
        }
        JsonObject login = new JsonObject();
        login.addProperty("user", str(u, "hash"));
        login.addProperty("name", str(u, "name"));
        login.addProperty("avatar_time", num(u, "avatar_time"));
        login.addProperty("activate", u.has("activate") && u.get("activate").getAsBoolean());
        login.addProperty("finished", u.has("nativeLang"));
        login.addProperty("country", str(u, "country"));
        login.add("nativeLang", u.has("nativeLang") ? u.get("nativeLang") : new JsonArray());
        login.add("studyLang", u.has("studyLang") ? u.get("studyLang") : new JsonArray());
        JsonObject f = new JsonObject();
        f.add("login", login);
        return ok(f);
    }

    // ---- O5 / O6: dialogs ----

    private int count(Call call, String collection, String field, String value) {
        return call.store.filter(collection, o -> value != null && value.equals(str(o, field))).size();
    }

    private JsonObject userInfo(Call call, String hash) {
        JsonObject u = hash == null ? null : call.store.find("old_users", "hash", hash);
        JsonObject i = new JsonObject();
        i.addProperty("hash", hash);
        i.addProperty("name", str(u, "name"));
        i.addProperty("country", str(u, "country"));
        i.addProperty("avatarTime", num(u, "avatar_time"));
        i.addProperty("CP", num(u, "CP"));
        return i;
    }

    /** The published dialogs (state 1) in lang, newest first, with their counts and author. */
    private Object feed(Call call) {
        JsonObject b = call.body();
        String lang = str(b, "lang");
        List<JsonObject> dialogs = call.store.filter("old_dialogs", d -> num(d, "state") == 1 && (lang == null || lang.equals(str(d, "lang"))));
        JsonArray list = new JsonArray();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            JsonObject d = dialogs.get(i);
            String h = str(d, "hash");
            JsonObject o = new JsonObject();
            o.addProperty("type", 1);
            o.addProperty("hash", h);
            o.addProperty("collects", count(call, "old_collections", "dialog", h));
            o.addProperty("records", count(call, "old_records", "dialog", h));
            o.addProperty("comments", count(call, "old_comments", "dialog", h));
            o.addProperty("HVT", 0);
            o.add("userInfo", userInfo(call, str(d, "creator")));
            o.addProperty("title", str(d, "title"));
            list.add(o);
        }
        JsonObject f = new JsonObject();
        f.add("dialog", list);
        return ok(f);
    }

    private static JsonObject content(JsonObject d) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"creator", "hash", "lang", "accent", "sentences", "translated"}) {
            if (d.has(k)) c.add(k, d.get(k));
        }
        return c;
    }

    /**
     * A dialog to watch: dlgToRead names one (mode 9, from a list); otherwise the next published dialog in the
     * study language after dlgChecked (the one just seen), the first after the last.
     */
    private Object getDialog(Call call) {
        JsonObject b = call.body();
        String toRead = str(b, "dlgToRead");
        JsonObject d;
        if (toRead != null && !toRead.isEmpty()) {
            d = dialog(call, toRead);
        } else {
            String study = str(b, "study");
            List<JsonObject> dialogs = call.store.filter("old_dialogs", o -> num(o, "state") == 1 && (study == null || study.equals(str(o, "lang"))));
            if (dialogs.isEmpty()) throw new ApiError(FAILED, "no dialog");
            int at = 0;
            String checked = str(b, "dlgChecked");
            for (int i = 0; i < dialogs.size(); i++) {
                if (str(dialogs.get(i), "hash").equals(checked)) at = (i + 1) % dialogs.size();
            }
            d = dialogs.get(at);
        }
        JsonObject f = new JsonObject();
        f.add("data", content(d));
        f.addProperty("meta", "");
        f.addProperty("updated_at", str(d, "updated_at"));
        f.addProperty("dlg_hash", str(d, "hash"));
        return ok(f);
    }

    /**
     * A dialog's content (creator, lang, accent, sentences, translated; a new one without hash, or the
     * creator's own dialog by hash): kept; a new one starts unreviewed (state 0). An upload that names no translated
     * languages gets those its sentences' translations hold. Answers its dlg_hash.
     */
    private Object uploadDialog(Call call) {
        JsonObject b = call.body();
        String hash = str(b, "hash");
        JsonObject d = hash == null || hash.isEmpty() ? null : call.store.find("old_dialogs", "hash", hash);
        if (d != null && !String.valueOf(str(b, "creator")).equals(str(d, "creator"))) throw new ApiError(FAILED, "not the creator");
        if (d == null) {
            d = new JsonObject();
            d.addProperty("state", 0);
            d.addProperty("created_at", now());
            b.remove("hash");
            for (String k : b.keySet()) d.add(k, b.get(k));
            call.store.insert("old_dialogs", d);
        } else {
            for (String k : b.keySet()) d.add(k, b.get(k));
        }
        if (!d.has("title") && d.has("sentences") && d.getAsJsonArray("sentences").size() > 0) {
            d.addProperty("title", sentenceText(d.getAsJsonArray("sentences").get(0).getAsJsonObject(), ""));
        }
        if (!b.has("translated") && d.has("sentences")) { // the languages its sentences' translations hold
            JsonArray langs = new JsonArray();
            for (JsonElement s : d.getAsJsonArray("sentences")) {
                JsonElement t = s.getAsJsonObject().get("trans");
                if (t != null && t.isJsonObject()) {
                    for (String l : t.getAsJsonObject().keySet()) if (!langs.contains(new JsonPrimitive(l))) langs.add(l);
                }
            }
            d.add("translated", langs);
        }
        d.addProperty("updated_at", now());
        JsonObject f = new JsonObject();
        f.addProperty("dlg_hash", str(d, "hash"));
        return ok(f);
    }

    /** The creator deletes a dialog. */
    private Object deleDialog(Call call) {
        JsonObject b = call.body();
        JsonObject d = dialog(call, str(b, "dialog"));
        if (!String.valueOf(str(b, "user")).equals(str(d, "creator"))) throw new ApiError(FAILED, "not the creator");
        call.store.remove("old_dialogs", "hash", str(d, "hash"));
        return ok();
    }

    /** A sentence's words joined with [joint]. */
    private static String sentenceText(JsonObject sentence, String joint) {
        List<String> words = new ArrayList<>();
        if (sentence.has("wordTokens")) {
            for (JsonElement w : sentence.getAsJsonArray("wordTokens")) words.add(str(w.getAsJsonObject(), "word"));
        }
        return String.join(joint, words);
    }

    /**
     * Translations of sentences into the languages asked (translate): from the stored dialogs' sentences with
     * the same text (its words joined with nothing, as the watch flow sends it, or with a space, as the create flow
     * does); a language no stored dialog has for a sentence stays out (null).
     */
    private Object translateReq(Call call) {
        JsonObject b = call.body();
        List<String> want = new ArrayList<>();
        if (b.has("translate") && b.get("translate").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("translate")) want.add(e.getAsString());
        }
        JsonArray out = new JsonArray();
        if (b.has("sentences") && b.get("sentences").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("sentences")) {
                String text = e.getAsString();
                JsonObject trans = new JsonObject();
                for (JsonObject d : call.store.filter("old_dialogs", o -> o.has("sentences"))) {
                    for (JsonElement s : d.getAsJsonArray("sentences")) {
                        JsonObject so = s.getAsJsonObject();
                        if (!text.equals(sentenceText(so, "")) && !text.equals(sentenceText(so, " ")) || !so.has("trans") || !so.get("trans").isJsonObject()) continue;
                        JsonObject t = so.getAsJsonObject("trans");
                        for (String l : want) {
                            if (!trans.has(l) && str(t, l) != null) trans.addProperty(l, str(t, l));
                        }
                    }
                }
                out.add(trans);
            }
        }
        JsonObject f = new JsonObject();
        f.add("sentences", out);
        JsonArray translated = new JsonArray();
        for (String l : want) translated.add(l);
        f.add("translated", translated);
        return ok(f);
    }

    /** Pinyin of each string (pinyin4j): a syllable for each Chinese character, its tone a digit (0 neutral), space-separated. */
    private Object getPinyin(Call call) {
        JsonObject b = call.body();
        JsonArray pinyins = new JsonArray();
        if (b.has("string") && b.get("string").isJsonArray()) {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setToneType(HanyuPinyinToneType.WITH_TONE_NUMBER);
            format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
            for (JsonElement text : b.getAsJsonArray("string")) {
                List<String> syllables = new ArrayList<>();
                for (char c : text.getAsString().toCharArray()) {
                    try {
                        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                        if (readings != null && readings.length > 0) syllables.add(readings[0].replace('5', '0'));
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        throw new IllegalStateException(e);
                    }
                }
                pinyins.add(String.join(" ", syllables));
            }
        }
        JsonObject f = new JsonObject();
        f.add("pinyins", pinyins);
        return ok(f);
    }

    /** A dialog's counts for the watcher; collectState 0 when the user bookmarked it, 1 when not. */
    private Object recordsDialog(Call call) {
        JsonObject b = call.body();
        String h = str(b, "hash");
        String user = str(b, "user");
        JsonObject r = new JsonObject();
        boolean collected = !call.store.filter("old_collections", o -> h != null && h.equals(str(o, "dialog")) && String.valueOf(user).equals(str(o, "user"))).isEmpty();
        r.addProperty("collectState", collected ? 0 : 1);
        r.addProperty("collects", count(call, "old_collections", "dialog", h));
        r.addProperty("records", count(call, "old_records", "dialog", h));
        r.addProperty("comments", count(call, "old_comments", "dialog", h));
        r.add("recordsList", new JsonArray());
        JsonObject f = new JsonObject();
        f.add("records", r);
        return ok(f);
    }

    /** Bookmarks (state 0) or un-bookmarks (state 1) a dialog for the user. */
    private Object collectionDialog(Call call) {
        JsonObject b = call.body();
        String user = str(b, "user");
        String h = str(b, "dialog");
        dialog(call, h);
        List<JsonObject> mine = call.store.filter("old_collections", o -> h.equals(str(o, "dialog")) && String.valueOf(user).equals(str(o, "user")));
        if (num(b, "state") == 1) {
            synchronized (call.store) {
                call.store.list("old_collections").removeAll(mine);
            }
        } else if (mine.isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("user", user);
            c.addProperty("dialog", h);
            c.addProperty("created_at", now());
            call.store.insert("old_collections", c);
        }
        return ok();
    }

    /** The user's bookmarked dialogs, newest first. */
    private Object collectionList(Call call) {
        String user = str(call.body(), "user");
        List<JsonObject> mine = call.store.filter("old_collections", o -> String.valueOf(user).equals(str(o, "user")));
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            String h = str(mine.get(i), "dialog");
            JsonObject d = call.store.find("old_dialogs", "hash", h);
            if (d == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("collects", count(call, "old_collections", "dialog", h));
            o.addProperty("records", count(call, "old_records", "dialog", h));
            o.addProperty("comments", count(call, "old_comments", "dialog", h));
            o.addProperty("hash", h);
            o.addProperty("lang", str(d, "lang"));
            o.addProperty("title", str(d, "title"));
            o.addProperty("created_at", str(mine.get(i), "created_at"));
            list.add(o);
        }
        JsonObject f = new JsonObject();
        f.add("collectionList", list);
        return ok(f);
    }

    // ---- O7: read-after recordings ----

    /** Multipart dialog, user, file: the user's recording of the dialog (kept as old/records/&lt;dialog&gt;/&lt;user&gt;.aac). */
    private Object uploadRecords(Call call) {
        String dialog = call.param("dialog");
        String user = call.param("user");
        Call.Part file = call.file();
        if (dialog == null || user == null || file == null) throw new ApiError(FAILED, "dialog, user and file needed");
        String path = "old/records/" + dialog + "/" + user + ".aac";
        call.store.putFile(path, file.bytes, file.contentType);
        call.store.remove("old_records", "file", path);
        JsonObject r = new JsonObject();
        r.addProperty("dialog", dialog);
        r.addProperty("user", user);
        r.addProperty("file", path);
        r.addProperty("created_at", now());
        call.store.insert("old_records", r);
        return ok();
    }

    // ---- O8: comments ----

    private JsonObject commentRow(Call call, JsonObject c, String viewer) {
        JsonObject u = call.store.find("old_users", "hash", str(c, "user_id"));
        String id = str(c, "hash");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("user_id", str(c, "user_id"));
        o.addProperty("name", str(u, "name"));
        o.addProperty("country", str(u, "country") == null ? "" : str(u, "country"));
        o.addProperty("avatar_time", String.valueOf(num(u, "avatar_time")));
        o.addProperty("cp", num(u, "CP"));
        o.addProperty("reply", str(c, "reply"));
        o.addProperty("record_id", str(c, "record_id") == null ? "" : str(c, "record_id"));
        o.addProperty("parent_id", str(c, "parent_id"));
        o.addProperty("parent_user", str(c, "parent_user"));
        JsonObject parent = str(c, "parent_user") == null ? null : call.store.find("old_users", "hash", str(c, "parent_user"));
        if (parent != null) o.addProperty("parent_name", str(parent, "name") == null ? "" : str(parent, "name"));
        o.addProperty("counts", 1 + count(call, "old_comments", "top", id));
        o.addProperty("ct", count(call, "old_approvals", "comment", id));
        o.addProperty("isdz", call.store.filter("old_approvals", a -> id.equals(str(a, "comment")) && String.valueOf(viewer).equals(str(a, "user"))).isEmpty() ? 0 : 1);
        return o;
    }

    /** The top comments on a dialog (newest first), each with its reply count and likes. */
    private Object getCommentsList(Call call) {
        JsonObject b = call.body();
        String dialog = str(b, "dialog");
        List<JsonObject> top = call.store.filter("old_comments", c -> String.valueOf(dialog).equals(str(c, "dialog")) && str(c, "top") == null);
        JsonArray list = new JsonArray();
        for (int i = top.size() - 1; i >= 0; i--) list.add(commentRow(call, top.get(i), str(b, "user")));
        JsonObject f = new JsonObject();
        f.add("commentList", list);
        return ok(f);
    }

    /** A thread: its replies, oldest first, then the top comment last (the app moves it to the top). */
    private Object getDetailCommentsList(Call call) {
        JsonObject b = call.body();
        JsonObject top = call.store.find("old_comments", "hash", str(b, "comment"));
        if (top == null) throw new ApiError(FAILED, "unknown comment");
        String id = str(top, "hash");
        JsonArray list = new JsonArray();
        for (JsonObject c : call.store.filter("old_comments", c -> id.equals(str(c, "top")))) list.add(commentRow(call, c, str(b, "user")));
        list.add(commentRow(call, top, str(b, "user")));
        JsonObject f = new JsonObject();
        f.add("commentList", list);
        return ok(f);
    }

    /** A comment on a dialog (dialog, lang, reply), or a reply (also comment: the one answered, target, top). */
    private Object comment(Call call) {
        JsonObject b = call.body();
        user(call, str(b, "user"));
        String reply = str(b, "reply");
        if (reply == null || reply.trim().isEmpty()) throw new ApiError(FAILED, "empty comment");
        JsonObject c = new JsonObject();
        c.addProperty("user_id", str(b, "user"));
        c.addProperty("reply", reply);
        c.addProperty("created_at", now());
        String parent = str(b, "comment");
        if (parent != null) {
            JsonObject p = call.store.find("old_comments", "hash", parent);
            if (p == null) throw new ApiError(FAILED, "unknown comment");
            c.addProperty("dialog", str(p, "dialog"));
            c.addProperty("lang", str(p, "lang"));
            c.addProperty("parent_id", parent);
            c.addProperty("parent_user", str(b, "target") != null ? str(b, "target") : str(p, "user_id"));
            c.addProperty("top", str(p, "top") != null ? str(p, "top") : (str(b, "top") != null ? str(b, "top") : parent));
        } else {
            dialog(call, str(b, "dialog"));
            c.addProperty("dialog", str(b, "dialog"));
            c.addProperty("lang", str(b, "lang"));
        }
        call.store.insert("old_comments", c);
        JsonObject f = new JsonObject();
        f.addProperty("comment_hash", str(c, "hash"));
        return ok(f);
    }

    /** Likes (state 1) or un-likes (state 0) a comment. */
    private Object approve(Call call) {
        JsonObject b = call.body();
        String user = str(b, "user");
        String id = str(b, "comment");
        if (id == null || call.store.find("old_comments", "hash", id) == null) throw new ApiError(FAILED, "unknown comment");
        List<JsonObject> mine = call.store.filter("old_approvals", a -> id.equals(str(a, "comment")) && String.valueOf(user).equals(str(a, "user")));
        if (num(b, "state") == 1) {
            if (mine.isEmpty()) {
                JsonObject a = new JsonObject();
                a.addProperty("comment", id);
                a.addProperty("user", user);
                call.store.insert("old_approvals", a);
            }
        } else {
            synchronized (call.store) {
                call.store.list("old_approvals").removeAll(mine);
            }
        }
        return ok();
    }

    // ---- O9: video tasks ----

    /**
     * The task page: create (published dialogs so far), translation tasks (kept in "old_translationTasks":
     * nativeLang, translate, XP, CP) and the dialogs waiting for review (state 0).
     */
    private Object task(Call call) {
        JsonObject t = new JsonObject();
        t.addProperty("create", call.store.filter("old_dialogs", d -> num(d, "state") == 1).size());
        JsonArray translation = new JsonArray();
        for (JsonObject o : call.store.filter("old_translationTasks", o -> true)) translation.add(o.deepCopy());
        t.add("translation", translation);
        JsonArray perview = new JsonArray();
        for (JsonObject d : call.store.filter("old_dialogs", d -> num(d, "state") == 0)) {
            JsonObject p = new JsonObject();
            p.addProperty("lang", str(d, "lang"));
            p.addProperty("hash", str(d, "hash"));
            p.addProperty("CP", num(d, "CP"));
            perview.add(p);
        }
        t.add("perview", perview);
        JsonObject f = new JsonObject();
        f.add("task", t);
        return ok(f);
    }

    /** Multipart file, creator: the audio of a new video, kept as old/audio/&lt;creator&gt;.aac for recognition. */
    private Object uploadAudio(Call call) {
        String creator = call.param("creator");
        Call.Part file = call.file();
        if (creator == null || file == null) throw new ApiError(FAILED, "creator and file needed");
        call.store.putFile("old/audio/" + creator + ".aac", file.bytes, file.contentType);
        return ok();
    }

    /** Plain stand-in: speech recognition is a remote service not run here, so the uploaded audio gets no result (data []). */
    private Object recognizeUploadedAudio(Call call) {
        String creator = str(call.body(), "creator");
        if (creator == null || call.store.file("old/audio/" + creator + ".aac") == null) throw new ApiError(FAILED, "no audio uploaded");
        JsonObject f = new JsonObject();
        f.add("data", new JsonArray());
        return ok(f);
    }

    /** Multipart hash, creator, file: a dialog's cover (.jpg) or encrypted video (.mp4z), kept as old/media/&lt;file name&gt;. */
    private Object uploadMedia(Call call) {
        String hash = call.param("hash");
        Call.Part file = call.file();
        if (hash == null || file == null) throw new ApiError(FAILED, "hash and file needed");
        JsonObject d = dialog(call, hash);
        if (!String.valueOf(call.param("creator")).equals(str(d, "creator"))) throw new ApiError(FAILED, "not the creator");
        String name = file.fileName != null && file.fileName.startsWith(hash + ".") ? file.fileName : hash + (file.fileName != null && file.fileName.endsWith(".mp4z") ? ".mp4z" : ".jpg");
        call.store.putFile("old/media/" + name, file.bytes, file.contentType);
        return ok();
    }

    // ---- O10 / O11: profile ----

    private boolean follows(Call call, String user, String followed) {
        return !call.store.filter("old_follows", o -> String.valueOf(user).equals(str(o, "user")) && String.valueOf(followed).equals(str(o, "followed"))).isEmpty();
    }

    /** The profile of follow, seen by user: counts, languages; state 1 when user follows it, 0 when not. */
    private Object person(Call call) {
        JsonObject b = call.body();
        String viewer = str(b, "user");
        JsonObject u = user(call, str(b, "follow"));
        String h = str(u, "hash");
        JsonObject p = new JsonObject();
        p.addProperty("user", h);
        p.addProperty("created", call.store.filter("old_dialogs", d -> h.equals(str(d, "creator"))).size());
        p.add("nativeLang", u.has("nativeLang") ? u.get("nativeLang") : new JsonArray());
        p.add("studyLang", u.has("studyLang") ? u.get("studyLang") : new JsonArray());
        p.addProperty("country", str(u, "country") == null ? "" : str(u, "country"));
        int collects = count(call, "old_collections", "user", h);
        p.addProperty("collect", collects);
        p.addProperty("collects", collects);
        p.addProperty("avatar_time", num(u, "avatar_time"));
        p.addProperty("name", str(u, "name"));
        p.addProperty("follow", count(call, "old_follows", "user", h));
        p.addProperty("followed", count(call, "old_follows", "followed", h));
        p.addProperty("state", follows(call, viewer, h) ? 1 : 0);
        JsonObject f = new JsonObject();
        f.add("person", p);
        return ok(f);
    }

    /** The user's dialogs: state 2 all of them (own page), else only the published ones (state 1). */
    private Object creatorList(Call call) {
        JsonObject b = call.body();
        String user = str(b, "user");
        boolean all = num(b, "state") == 2;
        List<JsonObject> mine = call.store.filter("old_dialogs", d -> String.valueOf(user).equals(str(d, "creator")) && (all || num(d, "state") == 1));
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject d = mine.get(i);
            String h = str(d, "hash");
            JsonObject o = new JsonObject();
            o.addProperty("id", h);
            o.addProperty("lang", str(d, "lang"));
            o.addProperty("state", num(d, "state"));
            o.addProperty("colloctions", count(call, "old_collections", "dialog", h));
            o.addProperty("comments", count(call, "old_comments", "dialog", h));
            list.add(o);
        }
        JsonObject f = new JsonObject();
        f.add("creatorList", list);
        f.addProperty("currPage", 1);
        f.addProperty("pages", 1);
        f.addProperty("countAll", list.size());
        return ok(f);
    }

    /** The user follows (state 0) or stops following (state 1) followed. */
    private Object follow(Call call) {
        JsonObject b = call.body();
        String user = str(b, "user");
        String followed = str(b, "followed");
        user(call, user);
        user(call, followed);
        if (num(b, "state") == 1) {
            synchronized (call.store) {
                call.store.list("old_follows").removeIf(o -> user.equals(str(o, "user")) && followed.equals(str(o, "followed")));
            }
        } else if (!follows(call, user, followed)) {
            JsonObject o = new JsonObject();
            o.addProperty("user", user);
            o.addProperty("followed", followed);
            o.addProperty("created_at", now());
            call.store.insert("old_follows", o);
        }
        return ok();
    }

    /** state 0: whom the user follows; state 1: who follows the user. */
    private Object followList(Call call) {
        JsonObject b = call.body();
        String user = str(b, "user");
        boolean followers = num(b, "state") == 1;
        List<JsonObject> rows = call.store.filter("old_follows", o -> String.valueOf(user).equals(str(o, followers ? "followed" : "user")));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            String other = str(r, followers ? "user" : "followed");
            JsonObject u = call.store.find("old_users", "hash", other);
            JsonObject o = new JsonObject();
            o.addProperty("user_id", other);
            o.addProperty("followed_id", str(r, "followed"));
            o.addProperty("avatar_time", String.valueOf(num(u, "avatar_time")));
            o.addProperty("name", str(u, "name"));
            o.addProperty("follow", follows(call, user, other) ? 1 : 0);
            o.addProperty("followed", follows(call, other, user) ? 1 : 0);
            o.addProperty("state", 1);
            o.addProperty("created_at", str(r, "created_at"));
            o.addProperty("countryCode", str(u, "country") == null ? "" : str(u, "country"));
            list.add(o);
        }
        JsonObject f = new JsonObject();
        f.add("followList", list);
        return ok(f);
    }

    /** Multipart file, user: the new avatar, kept as old/avatar/&lt;user&gt;.jpg; answers its avatar_time. */
    private Object updateAvatar(Call call) {
        JsonObject u = user(call, call.param("user"));
        Call.Part file = call.file();
        if (file == null) throw new ApiError(FAILED, "file needed");
        call.store.putFile("old/avatar/" + str(u, "hash") + ".jpg", file.bytes, file.contentType);
        int time = (int) (System.currentTimeMillis() / 1000);
        u.addProperty("avatar_time", time);
        JsonObject f = new JsonObject();
        f.addProperty("avatar_time", time);
        return ok(f);
    }
}

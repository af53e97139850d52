package co.torvalix.china.old;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import co.torvalix.china.bean.Langjson.LangRoot;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.stubs.server.LocalServer;

import static org.junit.Assert.fail;

/**
 * The old version's job tests: the local backend on a free port with the app pointed at it
 * (torvalix.server), the old screens started by Robolectric. Requests go out on NoHttp's workers and
 * answer on the main looper, so a test waits with {@link #await}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class OldAppTestBase {
    protected LocalServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        server.start(0);
        System.setProperty(LocalServer.SETTING, server.baseUrl());
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (30 s at most: a loaded build machine is slow). */
    protected void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The requests the server received on a path ("old/<path>"). */
    protected List<JsonObject> received(String path) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : server.store().received()) {
            if (path.equals(r.get("path").getAsString())) out.add(r);
        }
        return out;
    }

    protected void pref(String key, Object value) {
        SharedPreferencesUtils.setParam(context, key, value);
    }

    /** A user kept by the server, as check-in and onboarding leave it; returns its hash. */
    protected String user(String name) {
        JsonObject u = new JsonObject();
        u.addProperty("name", name);
        u.addProperty("country", "CN");
        u.addProperty("avatar_time", 0);
        JsonArray nativeLang = new JsonArray();
        nativeLang.add("zh");
        u.add("nativeLang", nativeLang);
        JsonArray studyLang = new JsonArray();
        studyLang.add("en");
        u.add("studyLang", studyLang);
        return server.store().insert("old_users", u).get("hash").getAsString();
    }

    /** This device's user: the server's user whose hash the app keeps (HASCODE), logged in. */
    protected String me(String name) {
        String hash = user(name);
        pref("HASCODE", hash);
        pref("ISLOGIN", true);
        pref("NAME", name);
        return hash;
    }

    /** A dialog as uploadDialog keeps it; state 1 = published. Each word is one sentence of one word. */
    protected String dialog(String creator, String lang, int state, String title, String... words) {
        JsonObject d = new JsonObject();
        d.addProperty("creator", creator);
        d.addProperty("lang", lang);
        d.addProperty("accent", lang);
        d.addProperty("title", title);
        d.addProperty("state", state);
        JsonArray sentences = new JsonArray();
        int t = 0;
        for (String w : words) {
            JsonObject token = new JsonObject();
            token.addProperty("word", w);
            token.addProperty("pron", "");
            token.addProperty("start", t);
            token.addProperty("stop", t + 1000);
            JsonArray tokens = new JsonArray();
            tokens.add(token);
            JsonObject s = new JsonObject();
            s.addProperty("cutStart", t);
            s.addProperty("cutStop", t + 1000);
            s.add("wordTokens", tokens);
            s.add("trans", new JsonObject());
            sentences.add(s);
            t += 1000;
        }
        d.add("sentences", sentences);
        d.add("translated", new JsonArray());
        return server.store().insert("old_dialogs", d).get("hash").getAsString();
    }

    /** The study-language list the screens read ({"localLang": [...]}), as onboarding saves it. */
    protected void studyLangs(String... langs) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        for (String l : langs) a.add(l);
        o.add("localLang", a);
        pref("POPUWINDOWLIST", o.toString());
        pref("LOCALLANGLISTALL", o.toString());
        pref("LOCALLANGLIST", o.toString());
    }

    /** The language config the old start screen (MainActivity) loads into DataUtil. */
    protected void languageConfig() throws Exception {
        try (InputStream in = context.getAssets().open("local_language_00.json")) {
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            DataUtil.getInstance().langRoot = JsonUtils.fromJson(json, LangRoot.class);
            DataUtil.getInstance().langRootNew = JsonUtils.fromJson(json, LangRoot.class);
        }
    }

    /** Lays a list out at a phone's size, so its rows exist as views. */
    protected static void layOut(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}

/*
 * Holds the app and platform user ids in memory and persists both as one JSON string under a
 * single LocalStorage key. load restores them from that string, update replaces both and writes
 * them back, and clear nulls them and removes the key. The getters return null until load or
 * update has set a value.
 */
package com.ld.track.session;

import android.text.TextUtils;

import com.ld.track.data.storage.LocalStorage;
import com.ld.track.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆管理
 *
 */
public final class LoginManager2{

    private String appUid;
    private String platformUid;

    private final  String LOGIN_ID_KEY = "key_login_id";



    private String toJson() {
        JSONObject obj = new JSONObject();

        try {
            obj.put("app_uid", this.appUid);
            obj.put("platform_uid", this.platformUid);
        } catch (JSONException e) {
            Logger2.logException(e);
            // On failure update stores this empty text, which load then treats as nothing saved.
            return "";
        }
        return obj.toString();
    }

    public final void load() {
        String content = LocalStorage.getInstance().getString(LOGIN_ID_KEY, "");

        // A missing or empty entry leaves the current fields unchanged.
        if (TextUtils.isEmpty(content)) return;

        try {
            JSONObject obj = new JSONObject(content);

            // Each field is overwritten only when its key is present. For example, update(null,
            // "p1") stores only platform_uid, because org.json drops a key put with a null value,
            // so a later load keeps appUid's in-memory value.
            if (obj.has("app_uid")) {
                this.appUid = obj.optString("app_uid", "");
            }

            if (obj.has("platform_uid")) {
                this.platformUid = obj.optString("platform_uid", "");
            }
        } catch (JSONException e) {
            Logger2.logException(e);
        }
    }


    public final void clear() {
        this.appUid = null;
        this.platformUid = null;

        LocalStorage.getInstance().remove(LOGIN_ID_KEY);

        Logger2.logDebug("deleteLoginId");
    }

    public final String getAppUid() {
        return this.appUid;
    }

    public final String getPlatformUid() {
        return this.platformUid;
    }

    public final void update(String appUid, String platformUid) {
        this.appUid = appUid;
        this.platformUid = platformUid;

        LocalStorage.getInstance().putString(LOGIN_ID_KEY, toJson());
        // toJson is built a second time just for this log line.
        Logger2.logDebug("updateLoginId:" + toJson());
    }


}

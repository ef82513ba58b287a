/*
 * Keeps a session id for tracked events. attachSessionId touches the session at the event time and
 * writes the current id into the event under "session_id". A new random id starts when none
 * exists, when the gap since the last event exceeds the timeout, or when the session has run
 * longer than 12 hours; otherwise only the last event time moves. The id, start time and last
 * event time are read from LocalStorage in the constructor and written back as JSON after each
 * change, so a session carries across restarts.
 */
package com.ld.track.session;

import android.text.TextUtils;

import com.ld.track.data.storage.LocalStorage;
import com.ld.track.task.SdkConfig;
import com.ld.track.utils.Logger2;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件会话管理器
 * 1、每个事件上报携带session_id属性
 * 2、控制session的获取和变更
 */

public class SessionManager {

    private final String storageKey = "key_session_info";

    public final String sessionIdKey = "session_id" ;
    private final String sessionIdJsonKey = "sessionID" ;
    private final String startTimeKey = "startTime" ;
    private final String lastEventTimeKey = "lastEventTime";

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile SessionManager instance = null;

    private String sessionId;
    private long maxSessionDuration;
    private long sessionStartTime;
    private long sessionTimeout;
    private long lastEventTime;


    public static SessionManager getInstance() {

        if (null == instance) {

            synchronized (SessionManager.class) {

                if (null == instance) {
                    instance = new SessionManager() ;
                }

            }
        }

        return instance ;
    }




    private SessionManager() {
        this.sessionTimeout = 30 * 60 * 1000L;  //session 间隔时长
        this.maxSessionDuration = 12 * 60 * 60 * 1000L;//session 最大时长 12
        try {
            // The configured value is in seconds. For example, 600 gives a 600000 ms timeout,
            // while zero or a negative value keeps the 30-minute default.
            int eventSessionTimeout = SdkConfig.getInstance().getEventSessionTimeout() ;
            if (eventSessionTimeout > 0) {
                this.sessionTimeout = eventSessionTimeout * 1000L;
            }

            // Restores the saved session. Keys that are missing leave fields at null or zero, and
            // a missing id makes the next touch start a new session.
            String value = LocalStorage.getInstance().getString(storageKey, "");
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject json = new JSONObject(value);
                    if (json.has(sessionIdJsonKey)) {
                        sessionId = json.optString(sessionIdJsonKey);
                    }
                    if (json.has(startTimeKey)) {
                        sessionStartTime = json.optLong(startTimeKey);
                    }
                    if (json.has(lastEventTimeKey)) {
                        lastEventTime = json.optLong(lastEventTimeKey);
                    }

                } catch (JSONException e) {
                    Logger2.logException(e);
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }


    private String toJson() {

        JSONObject data = new JSONObject() ;

        try {

            data.put(sessionIdJsonKey, sessionId) ;

            data.put(startTimeKey, sessionStartTime) ;

            data.put(lastEventTimeKey, lastEventTime) ;

        } catch (JSONException e) {

            Logger2.logException(e);

            return "";
        }

        return data.toString();
    }

    /**
     * 添加session ID 量化参数到事件数据中
     * @param obj 事件数据
     * @param ts 事件调用的时间
     */

    public final void attachSessionId(JSONObject obj, long ts) {
        try {

            touchSession(ts);

            // Runs after touchSession, so the event carries the id that is current after any
            // rollover at its own time.
            obj.put(sessionIdKey, sessionId) ;
        } catch (JSONException e) {

            Logger2.logException(e);
        }

    }

    /**
     * @param time 当前系统时间戳 ms
     * @methed 开始或延续session,超过超时重置都需要生成新的session
     */

    private synchronized void touchSession(long time) {

        // Non-positive timestamps leave the session untouched, and the event gets whatever id is
        // current.
        if (time <= 0L) {
            return ;
        }

        boolean shouldStartNewSession = (TextUtils.isEmpty(this.sessionId));


        if (!shouldStartNewSession) { // 检查会话是否有效

            // With the default 30-minute timeout, a last event at 1,000,000 ms and this one at
            // 2,900,000 ms give a 1,900,000 ms gap, which is over 1,800,000, so a new session
            // starts.
            long eventInterval = time -  lastEventTime;

            if (eventInterval > sessionTimeout) {

                shouldStartNewSession = true;
            }

            // Measured from the session start, so even steady activity rolls over to a new id once
            // 12 hours have passed.
            long sessionDuration = time - sessionStartTime;

            if (sessionDuration > maxSessionDuration) {

                shouldStartNewSession = true;
            }
        }

        if (shouldStartNewSession) { //更新session相关信息

            // A rollover here also resets the start time to this event.
            startNewSession(time, true);

        } else { //延续历史session,持久化对应操作时间

            lastEventTime = time;

            LocalStorage.getInstance().putString(storageKey, toJson()) ;
        }

    }

    /**
     * 启动新的session
     */
    private synchronized void startNewSession(long time, boolean shouldResetStartTime) {
        sessionId = UUID.randomUUID().toString();

        if (shouldResetStartTime) {

            sessionStartTime = time;
        }

        // Math.max keeps lastEventTime from moving backwards when time is older than the stored
        // value.
        lastEventTime = Math.max(time, lastEventTime);

        LocalStorage.getInstance().putString(storageKey, toJson());
    }

    /**
     * 检测会话有效性
     */

    public final void checkSessionTimeout(long time) {
        // 检查是否超时
        long eventInterval = time -  lastEventTime;
        // Only the idle gap is checked here. An existing session's start time is kept, so the
        // 12-hour limit keeps counting from the original start.
        if (eventInterval > sessionTimeout) {
            // 启动新的session,仅在没有session时重置开始时间
            startNewSession(time, TextUtils.isEmpty(this.sessionId));
        }
    }



}

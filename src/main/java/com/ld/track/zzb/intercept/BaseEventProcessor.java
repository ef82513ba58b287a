/*
 * Pre-processing for events before they are stored. filterEvent passes the event name and
 * properties to the interceptor held in the config, and returns false when the interceptor rejects
 * the event. When an interceptor is set and accepts, Date property values are rewritten in place
 * as formatted strings. With no interceptor, the event passes unchanged with its properties
 * untouched.
 */
package com.ld.track.zzb.intercept;

import com.ld.track.event.ConfigRequest;
import com.ld.track.event.EventSink;
import com.ld.track.event.TrackEvent2;
import com.ld.track.event.TrackParams;
import com.ld.track.task.TrackEventInterceptor;
import com.ld.track.utils.DateUtils;
import com.ld.track.utils.Logger2;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 事件处理器基类，负责 实现【事件入库】之前的【预处理操作】
 * 执行拦截器逻辑，并将 Date 类型的属性格式化
 * */
public abstract class BaseEventProcessor implements EventSink.EventSinkCallback {

    protected ConfigRequest config;


    public BaseEventProcessor(TrackParams params) {
        this.config = params.getConfig();
    }


    public final boolean filterEvent(TrackEvent2 event) {

        if (!runInterceptor(event.getEventName(), event.getProperties())) {
            Logger2.logDebug(event.getEventName()+" event can not enter database");
            return false ;
        }

        return true;
    }


    private boolean runInterceptor(String event, JSONObject props) {

        TrackEventInterceptor trackEventInterceptor = this.config.trackEventInterceptor;
        // Starts true, so an absent interceptor accepts every event.
        boolean shouldTrack = true;

        if (null != trackEventInterceptor) {

            Logger2.logDebug("SDK have set trackEvent callBack");

            try {

                // An interceptor that throws leaves shouldTrack true, so the event is kept.
                shouldTrack = this.config.trackEventInterceptor.onIntercept(event, props);

            } catch (Exception e) {

                Logger2.logException(e);
            }

            if (shouldTrack) {

                try {
                    // Reached only when an interceptor exists and accepted, so events without an
                    // interceptor keep their Date objects.
                    Iterator<String> propIterator = props.keys();

                    while (propIterator.hasNext()) {
                        String key = propIterator.next();
                        Object value = props.opt(key);
                        // A Date value is replaced by its DateUtils.formatDate text in DATE_FORMAT
                        // under the same key; every other value is put back unchanged.
                        if (value instanceof Date) {
                            Date date = (Date) value;
                            props.put(key, DateUtils.formatDate(date, DateUtils.DATE_FORMAT));
                        }else {
                            props.put(key, value);
                        }
                    }
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
        return shouldTrack;

    }


}

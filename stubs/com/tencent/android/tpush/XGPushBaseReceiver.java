// Stand-in for the push SDK's receiver base (TPNS, not served): the app's receiver, declared in
// the manifest for the actions below, gets the stand-in manager's broadcasts here and sees them
// through its callbacks; a tapped notification then opens the page its message names.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Only the message, shown and clicked broadcasts are dispatched, so this onReceive never calls
 * onInMsgReceivedResult or the register, tag, account and attribute results, whereas the SDK's
 * receiver delivers those results too.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_SHOWN = "com.tencent.android.xg.vip.action.SHOWN";
    public static final String ACTION_CLICK = "com.tencent.android.xg.vip.action.CLICKED";
    private static final String TITLE = "title", CONTENT = "content", CUSTOM = "custom_content", URI = "intent_uri";

    static Intent intent(Context context, String action, String title, String content, String custom, String uri) {
        return new Intent(action).setPackage(context.getPackageName())
                .putExtra(TITLE, title).putExtra(CONTENT, content).putExtra(CUSTOM, custom).putExtra(URI, uri);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(TITLE), content = intent.getStringExtra(CONTENT);
        String uri = intent.getStringExtra(URI);
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, intent.getStringExtra(CUSTOM)));
        } else if (ACTION_SHOWN.equals(intent.getAction())) {
            onNotificationShowedResult(context, new XGPushShowedResult(title, content));
        } else if (ACTION_CLICK.equals(intent.getAction())) {
            onNotificationClickedResult(context, new XGPushClickedResult(NotificationAction.clicked.getType(), title, content, uri));
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onInMsgReceivedResult(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);
}

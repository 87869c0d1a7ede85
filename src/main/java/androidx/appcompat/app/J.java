/*
 * Receives the local "NOTIFICAITION_BASE_STATUS" broadcast that FCMMessagingService sends for an
 * order or slot push, turns its JSON extra into a map and hands it to the screen that registered it.
 */
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririnex.smartq.activities.BaseAppActivity;
import com.pririnex.smartq.flutter_communication.FlutterCommunicationFragment;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class J extends BroadcastReceiver {
    public final Object screen;

    public J(Object screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = intent.getStringExtra("NOTIFICAITION_BASE_STATUS");
        if (status == null) {
            return;
        }
        HashMap<Object, Object> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(status);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (screen instanceof BaseAppActivity) {
            ((BaseAppActivity) screen).onExtrasReceived(map);
        } else if (screen instanceof FlutterCommunicationFragment) {
            ((FlutterCommunicationFragment) screen).handleOrderPushNotification(map);
        }
    }
}

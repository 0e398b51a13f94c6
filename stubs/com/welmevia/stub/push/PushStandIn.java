// Stand-in for Google Play services' messaging (Firebase Cloud Messaging's delivery), which is not on this machine
// and not rebuilt: a plain stand-in, written for this app. It hands the app's messaging service what Play services
// would: the device's push token (onNewToken) and a push message whose data "payload" is the given JSON text
// (onMessageReceived). The device's host (src/test/java/com/welmevia/testing/DeviceHost.java) calls it on the
// service it creates.
package com.welmevia.stub.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class PushStandIn {

    /** The push token of this device. */
    public static final String TOKEN = "stub-push-token";

    private PushStandIn() {
    }

    public static void newToken(FirebaseMessagingService service) {
        service.onNewToken(TOKEN);
    }

    public static void deliver(FirebaseMessagingService service, String payloadJson) {
        service.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("payload", payloadJson)
                .build());
    }
}

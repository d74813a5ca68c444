package com.google.firebase.messaging;

import components.Qualified;
import container.RestrictedContainer;

/**
 * Stand-in for firebase-messaging's component registrar (no Firebase here): a() would build the messaging
 * instance; push messaging is the stand-in push.PushService instead, so no component asks for it.
 */
public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {
    }

    public static Object a(Qualified transportFactory, RestrictedContainer container) {
        throw new UnsupportedOperationException("no Firebase messaging here: push goes through push.PushService");
    }
}

/*
 * R8-merged lambda class under an app name, holding firebase-messaging internals: kind 2 is GmsRpc's
 * handleResponse, which reads the token (or the failure) out of a response bundle.
 */
package app.screens;

import android.os.Bundle;
import java.io.IOException;

public final class ContinuationLambda implements o2.o_2.Continuation {
    public final Object owner;
    public final int kind;

    public ContinuationLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object then(o2.o_2 task) throws IOException {
        if (!task.isSuccessful()) {
            throw task.getException() instanceof IOException ? (IOException) task.getException() : new IOException(task.getException());
        }
        Bundle bundle = (Bundle) task.getResult();
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String token = bundle.getString("registration_id");
        if (token != null) {
            return token;
        }
        String unregistered = bundle.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = bundle.getString("error");
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
    }
}

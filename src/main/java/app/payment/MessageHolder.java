/*
 * Holds one of six unrelated roles on the same six untyped fields, with the constructor choosing
 * the role and recording it in kind. Kind 0 is the rider home view model built on an AppSession.
 * Kind 1 is a builder whose fields are assigned directly before build(). Kind 2 fills a messaging
 * registration Bundle and sends it, kind 3 describes an HTTP request, and kinds 4 and 5 are plain
 * holders. Most instance methods cast the fields to one role's types, so calling one on a holder
 * of another kind fails; two static helpers keep text-edit items in an Android Menu.
 */
package app.payment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;

import app.messaging.component.MessagingInitializer;
import app.screens.ContinuationLambda;
import app.session.AppSession;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class MessageHolder {
    public static MessageHolder instance;
    public final int kind;
    /**
     * method holds the request StateFlow for kind 0, an optional Integer for kind 1, package
     * metadata for kind 2, the HTTP method for kind 3, an unmodifiable set for kind 4 and Y.d_2.e
     * for kind 5.
     */
    public Object method;
    /**
     * metadata holds the payment selection state for kind 0, the autoMetadata map for kind 1 and
     * the installations object for kind 2; kind 5 sets it to null.
     */
    public Object metadata;
    /**
     * payload holds the no-results flow for kind 0, the encoded payload for kind 1, the RPC client
     * for kind 2, the headers for kind 3 and the first string for kind 4.
     */
    public Object payload;
    /**
     * tags holds the CityStore for kind 0, uptime millis for kind 1, the heartbeat provider for
     * kind 2, the tags map for kind 3 and l2.a_2.b for kind 4.
     */
    public Object tags;
    /**
     * target holds the AppSession for kind 0, the transport name for kind 1, the p2.f_2 app for
     * kind 2, the URL for kind 3, the set for kind 4 and the node for kind 5.
     */
    public Object target;
    /**
     * timer holds the K3.n_2 store for kind 0, event millis for kind 1, the user-agent provider
     * for kind 2, the body for kind 3 and the second string for kind 4.
     */
    public Object timer;

    /**
     * Kind 1 starts with every field null. Callers assign target, payload, timer, tags and
     * metadata before build(); method may stay null. metadata must hold a map before addMetadata
     * is called.
     */
    public MessageHolder() {
        this.kind = 1;
    }

    /**
     * The value from m.j_2.d(i) serves as the switch key, the item id and its order, and
     * show-as-action 1 is SHOW_AS_ACTION_IF_ROOM. A value outside 0 to 3 throws V2.f_2 before
     * anything is added.
     */
    public static void addMenuItem(int i, Menu menu) {
        // Each item kind maps to the matching standard Android label.
        int titleRes;
        switch (m.j_2.d(i)) {
            case 0:
                titleRes = android.R.string.copy;
                break;
            case 1:
                titleRes = android.R.string.paste;
                break;
            case 2:
                titleRes = android.R.string.cut;
                break;
            case 3:
                titleRes = android.R.string.selectAll;
                break;
            default:
                throw new V2.f_2();
        }
        menu.add(0, m.j_2.d(i), m.j_2.d(i), titleRes).setShowAsAction(1);
    }

    /**
     * Keeps the item in step with action: a non-null action adds a missing item and a null action
     * removes a present one. The other two cases change nothing, so repeated calls don't add the
     * same id twice.
     */
    public static void updateMenuItem(Menu menu, int i, i3.a_2 action) {
        if (action != null && menu.findItem(m.j_2.d(i)) == null) {
            addMenuItem(i, menu);
        } else {
            if (action != null || menu.findItem(m.j_2.d(i)) == null) {
                return;
            }
            menu.removeItem(m.j_2.d(i));
        }
    }

    /**
     * metadata must already hold a HashMap, or this throws IllegalStateException; a repeated key
     * replaces the earlier value.
     */
    public void addMetadata(String key, String value) {
        HashMap map = (HashMap) this.metadata;
        if (map == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        map.put(key, value);
    }

    /**
     * Collects the name of each absent required field into a space-separated list and throws if
     * any is missing; method may stay null. For example, with target and payload unset and the
     * rest set, the message is "Missing required properties: transportName encodedPayload".
     */
    public F1.h_2 build() {
        String missing = this.target == null ? " transportName" : "";
        if (((F1.l_2) this.payload) == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (((Long) this.timer) == null) {
            missing = B.m_2.d(missing, " eventMillis");
        }
        if (((Long) this.tags) == null) {
            missing = B.m_2.d(missing, " uptimeMillis");
        }
        if (((HashMap) this.metadata) == null) {
            missing = B.m_2.d(missing, " autoMetadata");
        }
        if (missing.isEmpty()) {
            return new F1.h_2((String) this.target, (Integer) this.method, (F1.l_2) this.payload, (Long) this.timer, (Long) this.tags, (HashMap) this.metadata);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Chains ContinuationLambda mode 2, bound to this holder, onto task through d with a new
     * l1.c_2, and returns the task that d yields.
     */
    public o2.o_2 withFallback(o2.o_2 task) {
        return task.d(new l1.c_2(), new ContinuationLambda(this, 2));
    }

    /**
     * Same field and cast as getHome.
     */
    public CityStore getSink() {
        return (CityStore) this.tags;
    }

    /**
     * Reads the payment selection state. The kind 0 constructor creates it from an empty string,
     * which getPaymentMethodId treats as no choice.
     */
    public String getCurrentValue() {
        return (String) ((G.l0_2) this.metadata).getValue();
    }

    public void reset() {
        Boolean falseValue = Boolean.FALSE;
        kotlinx.coroutines.flow.MutableStateFlow flow = (kotlinx.coroutines.flow.MutableStateFlow) this.payload;
        // getClass() dereferences payload, so a null flow fails here before anything changes. The
        // no-results flag then drops to false and the store is cleared with e(null).
        flow.getClass();
        flow.setValue(falseValue);
        ((K3.n_2) this.timer).e(null);
    }

    /**
     * Turns a kind 3 holder into a fresh A0.q_2 builder. URL, method and body are copied across,
     * and the headers become a builder through newBuilder, so later edits don't touch this
     * holder's Headers. An empty tags map is replaced by a new LinkedHashMap, while a non-empty
     * one goes through W2.A_2.r0.
     */
    public A0.q_2 buildRequest() {
        A0.q_2 builder = new A0.q_2(0);
        builder.d = new LinkedHashMap();
        builder.e = (okhttp3.HttpUrl) this.target;
        builder.f = (String) this.method;
        builder.h = (okhttp3.RequestBody) this.timer;
        Map requestTags = (Map) this.tags;
        builder.d = requestTags.isEmpty() ? new LinkedHashMap() : W2.A_2.r0(requestTags);
        builder.g = ((okhttp3.Headers) this.payload).newBuilder();
        return builder;
    }

    /**
     * Each call hands a new CollectLambda to u3.w_2.q on the session's scope; start, resume and
     * refresh all end here.
     */
    public void startCollection() {
        u3.w_2.q(((AppSession) this.target).scope, null, new CollectLambda(this, null), 3);
    }

    /**
     * Kind 0: the rider home's view model. home is the city and pickup store, store the current trip, request the
     * open ride request and noResults whether the last one found no driver.
     */
    public CityStore getHome() {
        return (CityStore) this.tags;
    }

    public K3.n_2 getStore() {
        return (K3.n_2) this.timer;
    }

    /**
     * The kind 0 constructor seeds this flow with x3.v_2.b(null).
     */
    @SuppressWarnings("unchecked")
    public kotlinx.coroutines.flow.StateFlow<kotlinx.serialization.json.JsonObject> getRequest() {
        return (kotlinx.coroutines.flow.StateFlow<kotlinx.serialization.json.JsonObject>) this.method;
    }

    /**
     * Seeded with false by the constructor and set back to false by reset.
     */
    @SuppressWarnings("unchecked")
    public kotlinx.coroutines.flow.StateFlow<Boolean> getNoResults() {
        return (kotlinx.coroutines.flow.StateFlow<Boolean>) this.payload;
    }

    /** The chosen payment method, else the one kept in prefs "pay". */
    public String getPaymentMethodId() {
        // An empty selection falls back to the stored "pay" preference. That covers both the
        // initial state and what selectPaymentMethod(null) leaves.
        String chosen = getCurrentValue();
        return chosen.isEmpty() ? ((AppSession) this.target).prefs.getString("pay") : chosen;
    }

    /**
     * The state never holds null, because null becomes "", while the preference receives the id
     * exactly as given.
     */
    public void selectPaymentMethod(String id) {
        ((G.d0_2) this.metadata).setValue(id == null ? "" : id);
        ((AppSession) this.target).prefs.putString("pay", id);
    }

    /** A quick-action shortcut is a place: it becomes the destination. */
    public void openShortcut(kotlinx.serialization.json.JsonObject place) {
        RiderScreens.applyPlace(getHome(), place);
    }

    /** Where the home's screens open (ScreenStateSetter 4 on the home's menu), for a banner whose tap names one. */
    public i3.c_2 navigate;

    /** A banner opens its action link as a deep link, else the screen its tap names. */
    public void openBanner(kotlinx.serialization.json.JsonObject banner) {
        // action_url wins over everything. Only with no action_url, a tap screen and a navigate
        // callback set does the screen open in the app. Otherwise the deep link is action_url or
        // the banner's url field, which may be null. For example, {"tap":{"screen":"wallet"}}
        // calls navigate.i("wallet"), but with navigate unset it hands the url field to
        // handleDeepLink.
        String url = app.json.ApiResponses.getString(banner, "action_url");
        String screen = app.json.ApiResponses.getString(app.json.ApiResponses.getObject(banner, "tap"), "screen");
        if (url == null && screen != null && navigate != null) {
            navigate.i(screen);
            return;
        }
        ((AppSession) this.target).handleDeepLink(url != null ? url : app.json.ApiResponses.getString(banner, "url"));
    }

    public void start(AppSession core) {
        resume();
    }

    /** Reloads the current trip (and with it any open ride request). */
    public void resume() {
        startCollection();
    }

    public void refresh() {
        resume();
    }

    /** A finished or cancelled ride leaves the screen. */
    public void stop() {
        ((K3.n_2) this.timer).e(null);
        getHome().back(true);
    }

    public void dismissRide() {
        stop();
    }

    /** Follows the ride request just made; the answer goes through SearchCallback's default mode. */
    public void requestRide(String rideRequestId) {
        getHome().back(true);
        HomeRequests.follow(this, rideRequestId);
    }

    /** Cancels the open ride request (the reason sent is always CHANGED_MIND); the answer goes through SearchCallback mode 3. */
    public void cancelSearch(String reason) {
        HomeRequests.cancel(this);
    }

    /**
     * Fills the registration Bundle for a kind 2 holder: scope, sender (also as subtype), the app
     * id, GMS and OS versions, app version and name, a hash of the app name, the installations
     * token and id, the client version and, when due, heartbeat headers. Token failures are logged
     * here, but the id read after them is not wrapped, so its failures reach the caller.
     */
    public void fillBundle(String sender, String scope, Bundle bundle) throws InterruptedException, ExecutionException {
        bundle.putString("scope", scope);
        bundle.putString("sender", sender);
        bundle.putString("subtype", sender);
        p2.f_2 app = (p2.f_2) this.target;
        app.a();
        bundle.putString("gmp_app_id", app.c.b);
        K2.p_2 packageMetadata = (K2.p_2) this.method;
        int versionCode;
        synchronized (packageMetadata) {
            // A cached version code of 0 means not yet read. If the GMS package isn't found it
            // stays 0, is sent as "0" and is looked up again on the next call; the lock keeps
            // concurrent callers off the cache while it is checked and set.
            if (packageMetadata.a == 0) {
                PackageInfo packageInfo = packageMetadata.d("com.google.android.gms");
                if (packageInfo != null) {
                    packageMetadata.a = packageInfo.versionCode;
                }
            }
            versionCode = packageMetadata.a;
        }
        bundle.putString("gmsv", Integer.toString(versionCode));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((K2.p_2) this.method).b());
        K2.p_2 versionSource = (K2.p_2) this.method;
        String versionName;
        synchronized (versionSource) {
            // The version name is loaded by f() only while it is still null, under the same lock.
            if ((String) versionSource.e == null) {
                versionSource.f();
            }
            versionName = (String) versionSource.e;
        }
        bundle.putString("app_ver_name", versionName);
        p2.f_2 namedApp = (p2.f_2) this.target;
        namedApp.a();
        String appName = namedApp.b;
        try {
            // Hashes the app name's default-charset bytes with SHA-1. Flags 11 are URL_SAFE,
            // NO_WRAP and NO_PADDING, so the 20-byte digest becomes a 27-character value.
            appName = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        } catch (NoSuchAlgorithmException ignored) {
            appName = "[HASH-ERROR]";
        }
        bundle.putString("firebase-app-name-hash", appName);
        try {
            // A failed or empty token only drops the auth header; the rest of the bundle is still
            // filled.
            String authToken = ((E2.a_2) c2.a_2.w(((E2.d_2) this.metadata).d())).a;
            if (TextUtils.isEmpty(authToken)) {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            } else {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken);
            }
        } catch (InterruptedException | ExecutionException e) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
        }
        bundle.putString("appid", (String) c2.a_2.w(((E2.d_2) this.metadata).c()));
        bundle.putString("cliv", "fcm-24.1.0");
        B2.h_2 heartBeatController = (B2.h_2) ((D2.a_2) this.tags).get();
        M2.b_2 userAgent = (M2.b_2) ((D2.a_2) this.timer).get();
        // If either provider yields null, the heartbeat headers are skipped, but everything above
        // is already in the bundle.
        if (heartBeatController == null || userAgent == null) {
            return;
        }
        MessagingInitializer controller = (MessagingInitializer) heartBeatController;
        int level;
        synchronized (controller) {
            // Locks the controller, then the storage. The due check and the date write each take
            // the storage lock while the controller lock is still held, and commit() writes the
            // date before the level is chosen.
            long now = System.currentTimeMillis();
            B2.i_2 storage = (B2.i_2) controller.delegate.get();
            boolean due;
            synchronized (storage) {
                due = storage.g(now);
            }
            // A due heartbeat records today's date before it is reported.
            if (due) {
                synchronized (storage) {
                    String date = storage.d(System.currentTimeMillis());
                    storage.a.edit().putString("last-used-date", date).commit();
                    storage.f(date);
                }
                level = 3;
            } else {
                level = 1;
            }
        }
        // Only a due heartbeat (level 3) adds the log type, m.j_2.d(3) as text, and the user
        // agent; level 1 adds nothing.
        if (level != 1) {
            bundle.putString("Firebase-Client-Log-Type", Integer.toString(m.j_2.d(level)));
            bundle.putString("Firebase-Client", userAgent.a());
        }
    }

    /**
     * A failed bundle doesn't throw here: InterruptedException or ExecutionException from
     * fillBundle becomes an already-failed o2.o_2 through k(e).
     */
    public o2.o_2 sendMessage(String sender, String scope, Bundle bundle) {
        try {
            fillBundle(sender, scope, bundle);
        } catch (InterruptedException | ExecutionException e) {
            o2.o_2 failed = new o2.o_2();
            failed.k(e);
            return failed;
        }
        S1.b_2 rpc = (S1.b_2) this.payload;
        P2.b_2 availability = rpc.c;
        int serviceVersion = availability.k();
        S1.h_2 executor = S1.h_2.f;
        // Older service versions go through the RPC client, newer ones through the messenger.
        if (serviceVersion < 12000000) {
            // Below 12000000 the RPC path needs availability.m() to be non-zero. With 0 the result
            // is a failed task carrying IOException MISSING_INSTANCEID_SERVICE, and a version of
            // exactly 12000000 takes the messenger path.
            if (availability.m() != 0) {
                return rpc.a(bundle).e(executor, new z.t_2(rpc, 16, bundle));
            }
            IOException missingService = new IOException("MISSING_INSTANCEID_SERVICE");
            o2.o_2 failed = new o2.o_2();
            failed.k(missingService);
            return failed;
        }
        S1.q_2 messenger = S1.q_2.b(rpc.b);
        int requestId;
        // The id is read and incremented under the messenger's lock, so two concurrent sends get
        // distinct ids, such as 5 and then 6.
        synchronized (messenger) {
            requestId = messenger.a++;
        }
        return messenger.c(new S1.p_2(requestId, 1, bundle, 1)).d(executor, S1.d_2.e);
    }

    @Override
    public String toString() {
        // Only kind 3 gets custom text; every other kind uses Object.toString. Headers and tags
        // appear only when non-empty, so method GET, one header A:1 and no tags give
        // Request{method=GET, url=..., headers=[A:1]}.
        switch (this.kind) {
            case 3:
                StringBuilder sb = new StringBuilder();
                sb.append("Request{method=");
                sb.append((String) this.method);
                sb.append(", url=");
                sb.append((okhttp3.HttpUrl) this.target);
                okhttp3.Headers headers = (okhttp3.Headers) this.payload;
                if (headers.size() != 0) {
                    sb.append(", headers=[");
                    Iterator it = headers.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            W2.m_2.X();
                            throw null;
                        }
                        kotlin.Pair header = (kotlin.Pair) next;
                        String name = (String) header.getFirst();
                        String value = (String) header.getSecond();
                        // A separator goes before every header but the first.
                        if (index > 0) {
                            sb.append(", ");
                        }
                        sb.append(name);
                        sb.append(':');
                        sb.append(value);
                        index = nextIndex;
                    }
                    sb.append(']');
                }
                Map map = (Map) this.tags;
                if (!map.isEmpty()) {
                    sb.append(", tags=");
                    sb.append(map);
                }
                sb.append('}');
                String string = sb.toString();
                j3.j_2.d(string, "StringBuilder().apply(builderAction).toString()");
                return string;
            default:
                return super.toString();
        }
    }

    /**
     * Kind 4: a null set becomes the empty set, otherwise an unmodifiable view of it. method gets
     * an unmodifiable copy of the same entries, because the map whose values would be added is
     * empty.
     */
    public MessageHolder(Set set, String first, String second) {
        this.kind = 4;
        l2.a_2 defaultOptions = l2.a_2.b;
        this.target = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        Map emptyMap = Collections.emptyMap();
        this.payload = first;
        this.timer = second;
        this.tags = defaultOptions;
        HashSet allEntries = new HashSet((Set) this.target);
        Iterator it = emptyMap.values().iterator();
        if (it.hasNext()) {
            it.next().getClass();
            throw new ClassCastException();
        }
        this.method = Collections.unmodifiableSet(allEntries);
    }

    /**
     * Kind 5 keeps only the node and the Y.d_2.e default; timer, tags and metadata start null.
     */
    public MessageHolder(r0.b0_2 node) {
        this.kind = 5;
        Y.d_2 defaultValue = Y.d_2.e;
        this.target = node;
        this.method = defaultValue;
        this.timer = null;
        this.tags = null;
        this.metadata = null;
    }

    /**
     * Kind 3 checks url and method through j3.j_2.e. headers and tags must be non-null too,
     * because toString and buildRequest call methods on them.
     */
    public MessageHolder(okhttp3.HttpUrl url, String method, okhttp3.Headers headers, okhttp3.RequestBody body, Map map) {
        this.kind = 3;
        j3.j_2.e(url, "url");
        j3.j_2.e(method, "method");
        this.target = url;
        this.method = method;
        this.payload = headers;
        this.timer = body;
        this.tags = map;
    }

    /**
     * Kind 0 assigns every field before the three observers are launched on the session's scope,
     * since each observer receives this holder.
     */
    public MessageHolder(AppSession appSession) {
        this.kind = 0;
        j3.j_2.e(appSession, "core");
        this.target = appSession;
        this.method = x3.v_2.b(null);
        this.payload = x3.v_2.b(Boolean.FALSE);
        this.timer = new K3.n_2(new DeferredLambda(this, null, 0));
        this.tags = new CityStore();
        this.metadata = G.d_2.L("", G.X_2.i);
        u3.w_2.q(appSession.scope, null, new ObserveCoreLambda(this, null), 3);
        u3.w_2.q(appSession.scope, null, new ObserveStateLambda(this, null), 3);
        u3.w_2.q(appSession.scope, null, new ObserveEventsLambda(this, null), 3);
    }

    /**
     * Kind 2 calls app.a() before reading the application context and builds the RPC client from
     * that context. The providers and installations object are only read later, in fillBundle.
     */
    public MessageHolder(p2.f_2 app, K2.p_2 packageMetadata, D2.a_2 userAgentProvider, D2.a_2 heartBeatProvider, E2.e_2 installations) {
        this.kind = 2;
        int rpcConstant = S1.b_2.h;
        app.a();
        Context context = app.a;
        S1.b_2 rpc = new S1.b_2(context);
        this.target = app;
        this.method = packageMetadata;
        this.payload = rpc;
        this.timer = userAgentProvider;
        this.tags = heartBeatProvider;
        this.metadata = installations;
    }
}

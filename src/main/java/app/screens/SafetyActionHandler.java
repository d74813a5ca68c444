/*
 * Runs one of thirteen callback bodies, picked by branch. They cover message and entry lists, a
 * Map result checked against session permissions, a captured photo or picked document, a video
 * view, a sound preference, a confirmed toggle, a destination, a location fix, a path placeholder
 * and a view's bounds. The three Object fields hold each case's captured values and are cast on
 * every call, so the constructor argument order must match the case. Most cases return V2.A_2.a;
 * case 4 returns the VideoView and case 11 the encoded segment.
 */
package app.screens;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import app.api.ApiResponse;
import app.helpers.AppHelpers;
import app.support.RiderSupport;
import app.json.ApiResponses;
import location.LocationFix;
import app.payment.Destination;
import app.payment.RiderScreens;
import app.payment.CityStore;
import app.session.AppSession;
import notify.SoundChannel;
import notify.SoundPrefs;

public final class SafetyActionHandler implements i3.c_2 {
  /**
   * branch selects the case in i; the three Object fields hold that case's values and are cast on
   * each call.
   */
  public final int branch;
  public final Object secondary;
  public final Object tertiary;
  public final Object primary;

  /**
   * Fixes branch 2, the captured-photo case. Its parameter order (primary, secondary, tertiary)
   * differs from that of the four-argument constructor.
   */
  public SafetyActionHandler(G.d0_2 primary, G.d0_2 secondary, G.d0_2 tertiary) {
    this.branch = 2;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  /**
   * Fixes branch 3, the picked-document case, with the Context in secondary.
   */
  public SafetyActionHandler(Context secondary, G.d0_2 primary, G.d0_2 tertiary) {
    this.branch = 3;
    this.secondary = secondary;
    this.primary = primary;
    this.tertiary = tertiary;
  }

  public SafetyActionHandler(Object secondary, Object tertiary, Object primary, int branch) {
    this.branch = branch;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.primary = primary;
  }

  @Override
  public final Object i(Object input) {
    var secondary = this.secondary;
    var tertiary = this.tertiary;
    var primary = this.primary;
    return switch (branch) {
      case 0 -> {
        s.g_2 lazyListScope = (s.g_2) input;
        j3.j_2.e(lazyListScope, "$this$LazyColumn");
        ArrayList messages = (ArrayList) secondary;
        // One W2.B_2 wrapper feeds the count from items.a() and the key, type and content
        // builders, so all four see the same messages.
        W2.B_2 items = new W2.B_2(messages, 0);
        SemanticsLambda2 thunkLambda = new SemanticsLambda2(5);
        int count = items.a();
        ItemKey itemKeyProvider = new ItemKey(thunkLambda, 0, items);
        ItemType itemContentType = new ItemType(items, 0);
        ServiceListContent itemContent = new ServiceListContent(items, (ChatRepository) tertiary, (G.d0_2) primary, 0);
        lazyListScope.a(count, itemKeyProvider, itemContentType, new O.a_2(-632812321, itemContent, true));
        yield V2.A_2.a;
      }

      case 1 -> {
        j3.j_2.e((Map) input, "it");
        // If all session permissions are granted, runs the tertiary action; otherwise passes false
        // to the callback held in primary's state.
        AppSession appSession = (AppSession) secondary;
        if (appSession.permissions.allGranted()) ((i3.a_2) tertiary).a();
        else ((i3.c_2) ((G.d0_2) primary).getValue()).i(Boolean.FALSE);
        yield V2.A_2.a;
      }

      case 2 -> {
        G.d0_2 tempCaptureUri = (G.d0_2) primary;
        boolean ok = ((Boolean) input).booleanValue();
        String value = (String) tempCaptureUri.getValue();
        // The stored path is cleared before any check, so each path is handled once.
        File file = value != null ? new File(value) : null;
        tempCaptureUri.setValue(null);
        // A read failure leaves bytes null, and deliverPhoto is still called.
        if (ok && file != null) {
          byte[] bytes = null;
          try {
            bytes = c2.a_2.X(file);
          } catch (Exception ignored) {
          }
          AppHelpers.deliverPhoto((androidx.compose.runtime.State) secondary, (androidx.compose.runtime.State) tertiary, bytes, false);
        }
        // The temporary file is deleted whether or not the capture succeeded.
        if (file != null) {
          file.delete();
        }
        yield V2.A_2.a;
      }

      case 3 -> {
        Context ctx = (Context) secondary;
        Uri uri = (Uri) input;
        if (uri != null) {
          // Read the picked document; any failure leaves the bytes empty
          byte[] bytes = null;
          try {
            InputStream stream = ctx.getContentResolver().openInputStream(uri);
            if (stream != null) {
              byte[] read;
              try {
                read = S3.l_2.N(stream);
              } catch (Throwable failure) {
                // If reading fails, the stream and the failure go to a.a_2.u before the failure is
                // rethrown; the outer catch then leaves bytes null.
                a.a_2.u(stream, failure);
                throw failure;
              }
              stream.close();
              bytes = read;
            }
          } catch (Exception ignored) {
          }
          // A missing MIME type becomes an empty string, which matches neither the image check nor
          // the PDF type.
          String type = ctx.getContentResolver().getType(uri);
          if (type == null) {
            type = "";
          }
          // A failed read leaves bytes null, which skips the type check and delivers null. For
          // example, text/plain with bytes gives the not-image message, and image/png gives a
          // delivery with isPdf false.
          G.d0_2 errorState = (G.d0_2) primary;
          // Only images and PDFs are accepted
          if (bytes != null && !r3.q_2.U0(type, "image/", false) && !type.equals("application/pdf")) {
            ((i3.c_2) errorState.getValue()).i(RiderSupport.translate("su.doc.notimage"));
          } else {
            boolean isPdf = type.equals("application/pdf");
            AppHelpers.deliverPhoto((androidx.compose.runtime.State) errorState, (androidx.compose.runtime.State) tertiary, bytes, isPdf);
          }
        }
        yield V2.A_2.a;
      }

      case 4 -> {
        Context ctx = (Context) input;
        j3.j_2.e(ctx, "ctx");
        VideoView view = new VideoView(ctx);
        AppSession session = (AppSession) secondary;
        // token stays null when the auth state holds no response.
        ApiResponse auth = (ApiResponse) ((kotlinx.coroutines.flow.StateFlow) session.api.auth.state).getValue();
        String token = auth != null ? auth.token : null;
        String path = (String) tertiary;
        String url = session.api.mediaUrl(path);
        // With no media URL the view gets no URI but still gets the prepared listener.
        if (url != null) {
          Uri uri = Uri.parse(url);
          Map headers;
          if (token != null && session.api.onApiServer(url)) {
            // The bearer header is sent only when a token exists and the video is on the API server.
            // Otherwise the headers are empty.
            headers = W2.A_2.m0(new kotlin.Pair("Authorization", "Bearer " + token));
          } else {
            headers = W2.v_2.d;
          }
          view.setVideoURI(uri, headers);
        }
        view.setOnPreparedListener(new PreparedListener(view, (G.d0_2) primary));
        yield view;
      }

      case 5 -> {
        boolean enabled = ((Boolean) input).booleanValue();
        SoundPrefs soundPrefs = SoundPrefs.INSTANCE;
        Context context = (Context) secondary;
        j3.j_2.e(context, "context");
        SoundChannel kind = (SoundChannel) tertiary;
        j3.j_2.e(kind, "kind");
        // Mode 0 is Context.MODE_PRIVATE; the key comes from the sound channel, and apply() writes
        // asynchronously to a fixed preferences file.
        context.getSharedPreferences("mecavo.sounds", 0).edit().putBoolean(kind.key, enabled).apply();
        G.d0_2 version = (G.d0_2) primary;
        // Stores c2.a_2.o(version) plus one back into version, so the state holds a new value
        // after each change.
        version.setValue(c2.a_2.o(version) + 1);
        yield V2.A_2.a;
      }

      case 6 -> {
        boolean confirmed = ((Boolean) input).booleanValue();
        // Declining does nothing; confirming applies the Boolean currently held in primary.
        if (confirmed) {
          boolean value = ((Boolean) ((G.d0_2) primary).getValue()).booleanValue();
          ((CityStore) secondary).applyToggle((AppSession) tertiary, value);
        }
        yield V2.A_2.a;
      }

      case 7 -> {
        Destination d = (Destination) input;
        j3.j_2.e(d, "d");
        CityStore riderViewModel = (CityStore) secondary;
        // The screen switches to home before setDestination is called. A null source becomes
        // ADDRESS, poi_id is passed even when null, and city_id comes from primary.
        riderViewModel.screen.setValue("home");
        kotlin.Pair pair2 = new kotlin.Pair("point", RiderScreens.toCoordinatesMap(d.point));
        String source = d.source;
        if (source == null) {
          source = "ADDRESS";
        }
        kotlinx.serialization.json.JsonObject request = ApiResponses.jsonOf(
            pair2,
            new kotlin.Pair("source", source),
            new kotlin.Pair("poi_id", d.poiId),
            new kotlin.Pair("city_id", (String) primary));
        riderViewModel.setDestination((AppSession) tertiary, request);
        yield V2.A_2.a;
      }

      case 8 -> {
        LocationFix response = (LocationFix) input;
        // Before the fix is handled, the Function0 currently stored in the ObjectRef from
        // secondary is invoked.
        j3.j_2.e(response, "f");
        ((kotlin.jvm.functions.Function0) ((kotlin.jvm.internal.Ref.ObjectRef) secondary).element).invoke();
        CityStore vm = (CityStore) tertiary;
        // pendingJob is cleared. With no active trip the fix starts one through start with true;
        // otherwise it only replaces selected.
        vm.pendingJob = null;
        if (vm.activeTrip() == null) vm.start((AppSession) primary, response, true);
        else vm.selected.setValue(response);
        yield V2.A_2.a;
      }

      case 9 -> {
        s.g_2 lazyRowScope = (s.g_2) input;
        j3.j_2.e(lazyRowScope, "$this$LazyRow");
        SemanticsLambda2 keyFactory = new SemanticsLambda2(25);
        ArrayList entries = (ArrayList) secondary;
        // Unlike case 0, the count comes straight from the list size and the builders get the raw
        // list.
        int size = entries.size();
        ItemKey itemKeyProvider2 = new ItemKey(keyFactory, 6, entries);
        ItemType itemContentType2 = new ItemType(entries, 1);
        ServiceListContent itemContent2 = new ServiceListContent(entries, (String) tertiary, (i3.c_2) primary, 1);
        lazyRowScope.a(size, itemKeyProvider2, itemContentType2, new O.a_2(-632812321, itemContent2, true));
        yield V2.A_2.a;
      }

      case 10 -> {
        // primary is set to the captured string even when the input is null; the JsonObject
        // reaches tertiary only when present.
        kotlinx.serialization.json.JsonObject m = (kotlinx.serialization.json.JsonObject) input;
        ((G.d0_2) primary).setValue((String) secondary);
        if (m != null) ((K3.n_2) tertiary).e(m);
        yield V2.A_2.a;
      }

      case 11 -> {
        // Replaces a path placeholder with its encoded value
        r3.g_2 m = (r3.g_2) input;
        j3.j_2.e(m, "m");
        // The key is element 1 of m.a(), and its value is looked up in the map from secondary.
        Object key = ((W2.B_2) m.a()).get(1);
        Object value = ((Map) secondary).get(key);
        // A missing or empty value throws with the key and primary in the message. For example,
        // the map {id=42} with key id yields encodeSegment("42").
        if (value == null || value.toString().length() <= 0) {
          String message = "missing path value " + ((W2.B_2) m.a()).get(1) + " for " + ((String) primary);
          throw new IllegalArgumentException(message.toString());
        }
        String segment = value.toString();
        ((ApiClient) tertiary).getClass();
        yield ApiClient.encodeSegment(segment);
      }

      default -> {
        // Bounds of the view relative to the root view, plus the root size
        Integer[] bounds = new Integer[6];
        p0.q_2 c = (p0.q_2) input;
        j3.j_2.e(c, "c");
        View composeView = ((View) secondary).getRootView();
        int[] rootLoc = new int[2];
        composeView.getLocationOnScreen(rootLoc);
        int[] vLoc = new int[2];
        ((View) tertiary).getLocationOnScreen(vLoc);
        long offset = c.L(0L);
        // Left and top are the view's screen position plus the components of c.L(0L) after
        // l3.a_2.P, minus the root's screen position. For example, a view at (100,200), a root at
        // (0,50) and an offset giving (10,20) yield left 110 and top 170.
        int l = vLoc[0] + l3.a_2.P(Y.c_2.e(offset)) - rootLoc[0];
        int t = vLoc[1] + l3.a_2.P(Y.c_2.f(offset)) - rootLoc[1];
        bounds[0] = l;
        bounds[1] = t;
        // The high 32 bits of c.I() are added to left and the low 32 bits to top; for example, 300
        // and 80 give right 410 and bottom 250.
        bounds[2] = l + (int) (c.I() >> 32);
        bounds[3] = t + (int) (c.I() & 0xffffffffL);
        bounds[4] = composeView.getWidth();
        bounds[5] = composeView.getHeight();
        List list = W2.m_2.V(bounds);
        G.d0_2 state = (G.d0_2) primary;
        // The state is written only when the list differs, so an unchanged layout stores no new
        // value.
        if (!list.equals((List) state.getValue())) {
          state.setValue(list);
        }
        yield V2.A_2.a;
      }
    };
  }
}

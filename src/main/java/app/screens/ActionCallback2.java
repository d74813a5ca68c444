/*
 * Runs one of fifteen small UI actions, chosen by the int kind, over three untyped slots (first,
 * second, third) that each constructor fills. Each branch casts the slots to the types it needs,
 * so a kind only works with the objects its call site passed in. The branches check permissions,
 * send chat attachments, save the language, record place selections, hand work to u3.w_2.q with an
 * AppSession's scope, or call back into other holders. Kind 5 returns a Boolean; every other kind
 * returns V2.A_2.a.
 */
package app.screens;

import android.content.Context;

import app.json.ApiResponses;
import i18n.FormatUtils;
import i18n.Language;
import api.CommandIds;
import app.model.PartyRole;
import app.geo.GeoPoint;
import app.session.AppSession;
import app.support.RiderSupport;
import notify.NotificationHelper;
import notify.PushService;
import app.payment.CityStore;
import app.payment.Destination;
import app.payment.FetchPaymentMethods;
import rider.FetchPlaceDetails;
import rider.PlacePicker;
import rider.SaveCitySelection;

public final class ActionCallback2 implements FlagProvider {
    /**
     * Picks the branch in a(): 0 to 13 have their own cases, and any other value falls to the
     * default branch, which reads second and third and calls h on first.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds kind 8, and the slots are not assigned in argument order: the first argument
     * goes to second and the second argument goes to first. Case 8 calls second.a() before
     * first.a(), so swapping arguments here changes which runs first.
     */
    public ActionCallback2(i3.a_2 second, i3.a_2 first, G.d0_2 third) {
        this.kind = 8;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Takes third before second, unlike the constructor below; the kind is supplied by the caller.
     */
    public ActionCallback2(Object first, Object third, i3.a_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public ActionCallback2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Casts slots by kind, so a slot of the wrong type for the chosen kind fails with
     * ClassCastException when a() runs.
     */
    @Override
    public final Object a() {
        switch (this.kind) {

            case 0:
                {
                    PushService pushService = PushService.INSTANCE;
                    Context context = (Context) this.first;
                    // Fails straight away if the context slot is null, before the permission
                    // check.
                    j3.j_2.e(context, "context");
                    // A result of 0 for RECORD_AUDIO runs second.a(); any other result passes the
                    // permission name to a0 on third.
                    if (U0.a_2.a(context, "android.permission.RECORD_AUDIO") == 0) {
                        ((i3.a_2) this.second).a();
                    } else {
                        ((d.i_2) this.third).a0("android.permission.RECORD_AUDIO");
                    }
                    break;
                }
            case 1:
                {
                    Object chatScreen = ChatScreenKt.quickReplies;
                    ((G.d0_2) this.third).setValue(null);
                    // The sent message is built from the attachment in second, and the holder in
                    // third is cleared before it.
                    ChatRepository chatRepository = (ChatRepository) this.first;
                    chatRepository.getClass();
                    Attachment attachment = (Attachment) this.second;
                    // CommandIds.next() gives the request its own id; the attachment's kind
                    // becomes the request kind.
                    PendingRequest pendingRequest = new PendingRequest(CommandIds.next(), attachment.kind, null, null, attachment);
                    // The request is stored in the local message list before trySend, so it is
                    // already in that list when sending begins.
                    chatRepository.setLocalMessages(W2.l_2.p0(chatRepository.localMessageList(), pendingRequest));
                    chatRepository.trySend(pendingRequest);
                    break;
                }
            case 2:
                // Without location permission, both fine and coarse location names go to a0 in one
                // array.
                if (((AppSession) this.first).permissions.hasLocationPermission()) {
                    ((i3.a_2) this.second).a();
                } else {
                    String[] permissions = {"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"};
                    ((d.i_2) this.third).a0(permissions);
                }
                break;
            case 3:
                // A non-null string in first runs second.a(); null stores "menu" in third.
                if (((String) this.first) != null) {
                    ((i3.a_2) this.second).a();
                } else {
                    ((G.d0_2) this.third).setValue("menu");
                }
                break;
            case 4:
                {
                    String campaignId = (String) this.second;
                    // Sends the campaign a "DISMISS" refresh, then clears the holder in third.
                    RiderSupport.launchCampaignRefresh((AppSession) this.first, campaignId, "DISMISS", null);
                    ((G.d0_2) this.third).setValue(null);
                    break;
                }
            case 5:
                {
                    boolean started = false;
                    // Starts the 1500 ms timer on third only when both first and second hold true;
                    // a null value in either would fail the Boolean unboxing.
                    if ((Boolean) ((G.d0_2) this.first).getValue() && (Boolean) ((G.d0_2) this.second).getValue()) {
                        RiderSupport.startTimer((G.d0_2) this.third, 1500L);
                        started = true;
                    }
                    return started;
                }
            case 6:
                {
                    AppSession appSession = (AppSession) this.first;
                    appSession.getClass();
                    Language language = (Language) this.second;
                    String code = language.code;
                    // The language code is written to prefs under "lang" before the locale is set
                    // and notification channels are rebuilt.
                    appSession.prefs.putString("lang", code);
                    FormatUtils formatUtils = FormatUtils.INSTANCE;
                    FormatUtils.setLocale(language);
                    NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
                    PartyRole role = PartyRole.RIDER;
                    // Channels are created with false for the rider; the dialog flag in third is
                    // then set to FALSE.
                    NotificationHelper.createChannels(appSession.context, false);
                    ((G.d0_2) this.third).setValue(Boolean.FALSE);
                    break;
                }
            case 7:
                {
                    ActionState actionState = (ActionState) this.first;
                    G.l0_2 selectedPlace = actionState.selectedPlace;
                    kotlinx.serialization.json.JsonObject place = (kotlinx.serialization.json.JsonObject) this.second;
                    selectedPlace.setValue(place);
                    // Picking a place clears any "city" error before the locality lookup starts.
                    actionState.errors.remove("city");
                    AppSession appSession = (AppSession) this.third;
                    // LocalityLookup gets the action state, session and place, and is handed to
                    // u3.w_2.q with the session's scope.
                    u3.w_2.q(appSession.scope, null, new LocalityLookup(actionState, appSession, place, null), 3);
                    break;
                }
            case 8:
                {
                    // Sets SosIdleState in third, then calls second.a(), then first.a().
                    SosIdleState sosIdleState = SosIdleState.INSTANCE;
                    ((G.d0_2) this.third).setValue(sosIdleState);
                    ((i3.a_2) this.second).a();
                    ((i3.a_2) this.first).a();
                    break;
                }
            case 9:
                {
                    i3.c_2 callback = (i3.c_2) this.first;
                    // With a callback in first, the JSON in third goes to it; with no callback,
                    // second.a() runs.
                    if (callback != null) {
                        callback.i((kotlinx.serialization.json.JsonObject) this.third);
                    } else {
                        ((i3.a_2) this.second).a();
                    }
                    break;
                }
            case 10:
                {
                    ((G.d0_2) this.second).setValue(Boolean.TRUE);
                    AppSession appSession = (AppSession) this.first;
                    // Sets the loading flag in second to TRUE before the fetch is handed off, so
                    // the flag is already set when the fetch starts.
                    u3.w_2.q(appSession.scope, null, new FetchPaymentMethods(appSession, (G.d0_2) this.third, null), 3);
                    break;
                }
            case 11:
                {
                    AppSession appSession = (AppSession) this.first;
                    // Saves the city selection from third through the CityStore in second, using
                    // the session's scope.
                    u3.w_2.q(appSession.scope, null, new SaveCitySelection((CityStore) this.second, appSession, (kotlinx.serialization.json.JsonObject) this.third, null), 3);
                    break;
                }
            case 12:
                {
                    kotlinx.serialization.json.JsonObject place = (kotlinx.serialization.json.JsonObject) this.third;
                    String address = ApiResponses.getString(place, "address");
                    String label;
                    // An empty address counts as missing. Example: address "" or absent makes
                    // label null, so the "label" field is read next.
                    if (address != null && address.length() != 0) {
                        label = address;
                    } else {
                        label = null;
                    }
                    if (label == null) {
                        label = ApiResponses.getString(place, "label");
                    }
                    ((i3.c_2) this.first).i(new Destination((GeoPoint) this.second, label, "RECENT", 4));
                    break;
                }
            case 13:
                {
                    String placeId = ApiResponses.getString((kotlinx.serialization.json.JsonObject) this.first, "place_id");
                    Object placePicker = PlacePicker.INSTANCE;
                    // Without a "place_id" nothing runs; with one, FetchPlaceDetails gets it along
                    // with second.
                    if (placeId != null) {
                        AppSession appSession = (AppSession) this.third;
                        u3.w_2.q(appSession.scope, null, new FetchPlaceDetails(appSession, placeId, (i3.a_2) this.second, null), 3);
                    }
                    break;
                }
            default:
                {
                    // Reads the point from second and the text from third at call time, not when
                    // the action was built.
                    GeoPoint actionTarget = (GeoPoint) ((G.d0_2) this.second).getValue();
                    String text = (String) ((G.d0_2) this.third).getValue();
                    ((i3.e_2) this.first).h(actionTarget, text);
                    break;
                }
        }
        return V2.A_2.a;
    }
}

/*
 * Draws one of four kinds of composable content, picked by mode, which is set by the constructor
 * used. The four are a modal's list of action buttons plus a safety button, a promo modal body
 * with image, audio, text and coupon, a rating card with comment and submit buttons, and a payment
 * screen listing credit, cash and saved methods. Each branch casts its inputs from shared Object
 * fields. It builds click callbacks, reuses them from the composer until their checked inputs
 * change, and opens and closes composer groups in matched pairs. Card taps go to ActionCallback,
 * which runs the deep link.
 */
package app.screens;

import android.content.Context;

import androidx.compose.ui.Modifier;

import app.json.ApiResponses;
import app.map.ButtonStyleType;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ComposeWidgets;
import app.map.LoadStatus;
import app.payment.CashPaymentLambdas;
import app.session.AppSession;
import app.support.RiderSupport;

import java.util.Collection;
import java.util.List;

/**
 * Fields hold different types per mode and are cast back inside g. The constructor that set mode
 * decides what each field holds, so read a field only with the cast its mode's constructor
 * implies.
 */
public final class ScreenComposable implements i3.f_2 {
    public final int mode;
    public final Object source;
    public final Object state;
    public final Object onAction;
    public final Object context;
    public final Object onChange;
    public final Object viewModel;
    public final Object onSecondary;
    /**
     * valueState is the only typed field. In mode 1 it is the image state, in mode 2 the state
     * passed to the rating and chip lambdas, and in mode 3 the state handed to each payment method
     * card.
     */
    public final G.d0_2 valueState;

    /**
     * Called with a layout scope, the composer and an int of flag bits, and returns Unit in every
     * branch. When the flags masked with 17 equal 16 and composer.C() returns true, a branch only
     * calls composer.Q(). For example, flags 18 give 16 and may skip, while flags 17 give 17 and
     * always draw.
     */
    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        G.a1_2 mutableState = this.valueState;
        kotlin.Unit unit = V2.A_2.a;
        // G.l_2.a is the marker that composer.L() results are compared against before a stored
        // callback is reused.
        G.X_2 empty = G.l_2.a;
        switch (this.mode) {
            case 0: {
                r.t_2 modalScope = (r.t_2) obj;
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                j3.j_2.e(modalScope, "\u0024this\u0024Modal");
                if ((intValue & 17) != 16 || !composer.C()) {
                    // Every V call in this branch is closed by a later q(false); keep them paired
                    // when adding a branch or an early return.
                    composer.V(1863180588);
                    kotlinx.serialization.json.JsonObject fieldMap = (kotlinx.serialization.json.JsonObject) this.source;
                    int index = 0;
                    // Buttons come in order from the JSON array buttons, and a missing label
                    // becomes an empty string.
                    for (Object item : ApiResponses.getList(fieldMap, "buttons")) {
                        int nextIndex = index + 1;
                        // index only goes negative if the counter overflows past
                        // Integer.MAX_VALUE. In that case W2.m_2.X() is called and the loop ends
                        // with an exception.
                        if (index < 0) {
                            W2.m_2.X();
                            throw null;
                        }
                        kotlinx.serialization.json.JsonObject button = (kotlinx.serialization.json.JsonObject) item;
                        String label = ApiResponses.getString(button, "label");
                        if (label == null) {
                            label = "";
                        }
                        composer.V(841304042);
                        AppSession session = (AppSession) this.viewModel;
                        // Each check is ORed into changed. A new CameraAttachAction is built when
                        // the session, screen name, index, context, either function, the screen
                        // JSON or the button differs; otherwise the object from composer.L() is
                        // reused.
                        boolean changed = composer.i(session);
                        String screenName = (String) this.state;
                        changed = changed | composer.g(screenName) | composer.e(index);
                        Context context = (Context) this.context;
                        changed = changed | composer.i(context);
                        i3.c_2 onChange = (i3.c_2) this.onChange;
                        changed = changed | composer.g(onChange) | composer.i(fieldMap);
                        i3.c_2 onSecondary = (i3.c_2) this.onSecondary;
                        changed = changed | composer.g(onSecondary) | composer.i(button);
                        Object remembered = composer.L();
                        if (changed || remembered == empty) {
                            remembered = new CameraAttachAction(index, button, session, screenName, this.valueState, onChange, fieldMap, context, onSecondary);
                            composer.f0(remembered);
                        }
                        i3.a_2 onClick = (i3.a_2) remembered;
                        composer.q(false);
                        // The button's primary field picks PRIMARY style when true and SECONDARY
                        // otherwise, so a button with primary false is drawn as SECONDARY.
                        ComposeWidgets.Button(label, onClick, null, ApiResponses.getBoolean(button, "primary") ? ButtonStyle.PRIMARY : ButtonStyle.SECONDARY, null, false, false, true, composer, 12582912, 116);
                        index = nextIndex;
                    }
                    composer.q(false);
                    String localizedString = RiderSupport.getLocalizedString("menu.safety");
                    composer.V(1863192802);
                    i3.a_2 onAction = (i3.a_2) this.onAction;
                    boolean changedAction = composer.g(onAction);
                    Object rememberedMenu = composer.L();
                    if (changedAction || rememberedMenu == empty) {
                        // The safety callback is a MenuCallback built from onAction, valueState
                        // and the int 2. It is rebuilt only when onAction changes.
                        rememberedMenu = new MenuCallback(onAction, this.valueState, 2);
                        composer.f0(rememberedMenu);
                    }
                    i3.a_2 onSafety = (i3.a_2) rememberedMenu;
                    composer.q(false);
                    // The safety button always follows the JSON buttons, in GHOST style with the
                    // shield icon.
                    ComposeWidgets.Button(localizedString, onSafety, null, ButtonStyle.GHOST, "shield", false, false, true, composer, 12610560, 100);
                    return unit;
                }
                composer.Q();
                return unit;
            }
            case 1: {
                r.t_2 modalScope = (r.t_2) obj;
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                j3.j_2.e(modalScope, "\u0024this\u0024Modal");
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    // The label is drawn first in the theme's secondary text colour, and a missing
                    // label is drawn as an empty string.
                    kotlinx.serialization.json.JsonObject fieldMap = (kotlinx.serialization.json.JsonObject) this.source;
                    String label = ApiResponses.getString(fieldMap, "label");
                    D.D0_2.b(label == null ? "" : label, null, AppTheme.currentColors(composer).textSecondary, RiderSupport.toPackedInt(12), F0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    // The image state may hold null, in which case no image is drawn but the text,
                    // audio and coupon parts still are.
                    Z.h_2 image = (Z.h_2) mutableState.getValue();
                    kotlinx.serialization.json.JsonObject tap = ApiResponses.getMap(fieldMap, "tap");
                    composer.V(1863206929);
                    Modifier fill = androidx.compose.foundation.layout.c_2.a;
                    float radius = 10;
                    // One modifier, built from fill and a radius of 10, is shared by the image and
                    // the audio button, so wrapping it with the tap handler below affects both.
                    S.o_2 modifier = j0.c_2.E(fill, w.e_2.a(radius));
                    composer.V(1863207113);
                    // The modifier is wrapped with an ActionCallback only when the JSON has a tap
                    // object. That callback clears the state held in onAction when it runs. It is
                    // rebuilt when the session, screen name, context, either function, the screen
                    // JSON or the tap object changes.
                    if (tap != null) {
                        composer.V(841329634);
                        AppSession session = (AppSession) this.viewModel;
                        boolean changed = composer.i(session);
                        String screenName = (String) this.state;
                        changed = changed | composer.g(screenName);
                        Context context = (Context) this.context;
                        changed = changed | composer.i(context);
                        i3.c_2 onChange = (i3.c_2) this.onChange;
                        changed = changed | composer.g(onChange) | composer.i(fieldMap);
                        i3.c_2 onSecondary = (i3.c_2) this.onSecondary;
                        changed = changed | composer.g(onSecondary) | composer.i(tap);
                        Object remembered = composer.L();
                        if (changed || remembered == empty) {
                            remembered = new ActionCallback(tap, session, screenName, (G.d0_2) this.onAction, onChange, fieldMap, context, onSecondary);
                            composer.f0(remembered);
                        }
                        i3.a_2 onClick = (i3.a_2) remembered;
                        composer.q(false);
                        modifier = androidx.compose.foundation.a_2.e(modifier, false, null, null, onClick, 7);
                    }
                    // These two q(false) calls close the two groups opened just before the tap
                    // check, whether or not the tap branch ran.
                    composer.q(false);
                    composer.q(false);
                    composer.V(1863211594);
                    if (image != null) {
                        String mediaAlt = ApiResponses.getString(fieldMap, "media_alt");
                        // The image's description comes from media_alt, falling back to an empty
                        // string.
                        S3.l_2.h(image, mediaAlt == null ? "" : mediaAlt, modifier, p0.j_2.c, composer, 24576, 232);
                    }
                    composer.q(false);
                    String videoUrl = ApiResponses.getString(fieldMap, "video_url");
                    composer.V(1863216291);
                    // Audio is shown only when video_url is set, the session's liteMode is false
                    // and style is not STRIP. For example, style STRIP hides it even when a URL is
                    // present.
                    if (videoUrl != null && !((Boolean) ((AppSession) this.viewModel).liteMode.getValue()).booleanValue() && !j3.j_2.a(ApiResponses.getString(fieldMap, "style"), "STRIP")) {
                        RiderSupport.showAudioButton(videoUrl, modifier, composer, 0);
                    }
                    composer.q(false);
                    String body = ApiResponses.getString(fieldMap, "body");
                    composer.V(1863219927);
                    // Body text is optional and is drawn with default styling.
                    if (body != null) {
                        D.D0_2.b(body, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    composer.q(false);
                    String couponCode = ApiResponses.getString(fieldMap, "coupon_code");
                    // The coupon row is built only when coupon_code is present. The
                    // accentContainer colour and spacingS feed its modifier, and it holds an icon
                    // beside text made from the localized popup.coupon string, a colon and the
                    // code.
                    if (couponCode != null) {
                        S.o_2 couponModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.a(j0.c_2.E(fill, w.e_2.a(radius)), AppTheme.currentColors(composer).accentContainer, Z.M_2.a), ComposeWidgets.spacingS);
                        S.f_2 centerVertically = S.b_2.n;
                        r.J_2 arrangement = r.i_2.a;
                        r.Y_2 rowPolicy = r.X_2.b(r.i_2.g(ComposeWidgets.spacingXs), centerVertically, composer, 54);
                        int compoundKey = composer.P;
                        G.p0_2 localMap = composer.n();
                        S.o_2 materialized = S.a_2.c(composer, couponModifier);
                        r0.k_2.b.getClass();
                        r0.i_2 nodeConstructor = r0.j_2.b;
                        // Z opens the row node. When composer.O_3 is true, a node is created from
                        // nodeConstructor; otherwise i0 is called. The matching close is the
                        // q(true) after the row's children.
                        composer.Z();
                        if (composer.O_3) {
                            composer.m(nodeConstructor);
                        } else {
                            composer.i0();
                        }
                        G.d_2.V(composer, r0.j_2.f, rowPolicy);
                        G.d_2.V(composer, r0.j_2.e, localMap);
                        r0.h_2 setCompoundKey = r0.j_2.g;
                        // The compound key is written again only when O_3 is true or the value
                        // from composer.L() differs from it.
                        if (composer.O_3 || !j3.j_2.a(composer.L(), Integer.valueOf(compoundKey))) {
                            B.m_2.o(compoundKey, composer, compoundKey, setCompoundKey);
                        }
                        G.d_2.V(composer, r0.j_2.d, materialized);
                        ComposeWidgets.Icon("coupon", null, 20, AppTheme.currentColors(composer).accent, null, composer, 438, 16);
                        String couponText = B.m_2.e(RiderSupport.getLocalizedString("popup.coupon"), ": ", couponCode);
                        F0.k_2 bold = F0.k_2.i;
                        D.D0_2.b(couponText, null, AppTheme.currentColors(composer).accent, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
                        composer.q(true);
                    }
                }
                return unit;
            }
            case 2: {
                r.t_2 cardBoxScope = (r.t_2) obj;
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                j3.j_2.e(cardBoxScope, "\u0024this\u0024CardBox");
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    F0.k_2 bold = F0.k_2.i;
                    // The title is the plain string passed to the constructor, drawn in bold.
                    D.D0_2.b((String) this.state, null, 0L, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    G.i0_2 rating = (G.i0_2) this.onAction;
                    // rating.g() is the star count used by the bar. A count of 0 also hides the
                    // comment field and disables submit.
                    int count = rating.g();
                    composer.V(-959879379);
                    boolean changedRating = composer.g(rating) | composer.g(mutableState);
                    Object rememberedRating = composer.L();
                    if (changedRating || rememberedRating == empty) {
                        // The rating callback is rebuilt when the rating holder or valueState
                        // changes.
                        rememberedRating = new DispatchLambda2(rating, 2, mutableState);
                        composer.f0(rememberedRating);
                    }
                    i3.c_2 onRate = (i3.c_2) rememberedRating;
                    composer.q(false);
                    ComposeWidgets.RatingBar(count, onRate, composer, 0);
                    composer.V(-959876076);
                    // Chips appear only when the list stored in viewModel is non-empty; an empty
                    // list draws nothing but still closes its group.
                    if (!((Collection) this.viewModel).isEmpty()) {
                        r.J_2 arrangement = r.i_2.a;
                        float spacing = ComposeWidgets.spacingXs;
                        r.b_2.a(null, r.i_2.g(spacing), r.i_2.g(spacing), 0, 0, null, O.f_2.b(1592809788, new ScreenContentLambda(this.viewModel, 2, mutableState), composer), composer, 1573296);
                    }
                    composer.q(false);
                    composer.V(-959844650);
                    // The comment field needs both a rating above 0 and comments_enabled true in
                    // the JSON. For example, a rating of 3 with comments disabled shows no field.
                    if (rating.g() > 0 && ApiResponses.getBoolean((kotlinx.serialization.json.JsonObject) this.source, "comments_enabled")) {
                        String commentHint = RiderSupport.getLocalizedString("rate.comment");
                        G.d0_2 comment = (G.d0_2) this.context;
                        String commentText = (String) comment.getValue();
                        composer.V(-959842222);
                        boolean changedComment = composer.g(comment);
                        Object rememberedSetter = composer.L();
                        if (changedComment || rememberedSetter == empty) {
                            // The setter is built from the comment state held in context and the
                            // int 9, and is reused until that state changes.
                            rememberedSetter = new StateSetter(comment, 9);
                            composer.f0(rememberedSetter);
                        }
                        i3.c_2 onCommentChange = (i3.c_2) rememberedSetter;
                        composer.q(false);
                        ComposeWidgets.TextField(commentHint, commentText, onCommentChange, null, null, null, false, 0, false, false, composer, 100663296, 760);
                    }
                    composer.q(false);
                    LoadStatus loadStatus = (LoadStatus) this.onChange;
                    // The error shown here comes from the submit status in onChange, not from the
                    // later status.
                    ComposeWidgets.ErrorText(loadStatus.getError(), null, composer, 0);
                    r.J_2 arrangement = r.i_2.a;
                    r.f_2 spacedBy = r.i_2.g(ComposeWidgets.spacingXs);
                    S.f_2 centerVertically = S.b_2.n;
                    S.l_2 rowModifier = S.l_2.a;
                    r.Y_2 rowPolicy = r.X_2.b(spacedBy, centerVertically, composer, 54);
                    int compoundKey = composer.P;
                    G.p0_2 localMap = composer.n();
                    S.o_2 materialized = S.a_2.c(composer, rowModifier);
                    r0.k_2.b.getClass();
                    r0.i_2 nodeConstructor = r0.j_2.b;
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.i0();
                    }
                    G.d_2.V(composer, r0.j_2.f, rowPolicy);
                    G.d_2.V(composer, r0.j_2.e, localMap);
                    r0.h_2 setCompoundKey = r0.j_2.g;
                    if (composer.O_3 || !j3.j_2.a(composer.L(), Integer.valueOf(compoundKey))) {
                        B.m_2.o(compoundKey, composer, compoundKey, setCompoundKey);
                    }
                    G.d_2.V(composer, r0.j_2.d, materialized);
                    String laterLabel = RiderSupport.getLocalizedString("rate.later");
                    composer.V(-715880935);
                    LoadStatus laterStatus = (LoadStatus) this.onSecondary;
                    boolean changedLater = composer.i(laterStatus);
                    Object rememberedLater = composer.L();
                    if (changedLater || rememberedLater == empty) {
                        rememberedLater = new SubmitAction(laterStatus, 8);
                        composer.f0(rememberedLater);
                    }
                    i3.a_2 onLater = (i3.a_2) rememberedLater;
                    composer.q(false);
                    // The later button gets !loadStatus.isLoading(), taken from the submit status,
                    // in the same argument slot where the submit button gets its enabled flag. Its
                    // own callback uses the later status in onSecondary.
                    ComposeWidgets.Button(laterLabel, onLater, null, ButtonStyle.GHOST, null, false, !loadStatus.isLoading(), false, composer, 3072, 180);
                    String submitLabel = RiderSupport.getLocalizedString("rate.submit");
                    S.o_2 submitModifier = r.Z_2.a();
                    ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
                    // Submit is enabled only once a rating above 0 is chosen. It shows loading
                    // from the same status its SubmitAction uses.
                    boolean enabled = rating.g() > 0;
                    boolean loading = loadStatus.isLoading();
                    composer.V(-715877832);
                    boolean changedSubmit = composer.i(loadStatus);
                    Object rememberedSubmit = composer.L();
                    if (changedSubmit || rememberedSubmit == empty) {
                        rememberedSubmit = new SubmitAction(loadStatus, 9);
                        composer.f0(rememberedSubmit);
                    }
                    i3.a_2 onSubmit = (i3.a_2) rememberedSubmit;
                    composer.q(false);
                    ComposeWidgets.Button(submitLabel, onSubmit, submitModifier, buttonStyle, null, loading, enabled, false, composer, 3072, 144);
                    // q(true) closes the row opened by Z above.
                    composer.q(true);
                }
                return unit;
            }
            default: {
                r.t_2 screenScope = (r.t_2) obj;
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                j3.j_2.e(screenScope, "\u0024this\u0024Screen");
                if ((intValue & 17) != 16 || !composer.C()) {
                    // The credit entry is the JsonObject value of the first LoadResult. Its
                    // credit_name falls back to the localized pay.ABTX string, and that name is
                    // reused in the banner below.
                    kotlinx.serialization.json.JsonObject credit = (kotlinx.serialization.json.JsonObject) ((LoadResult) this.source).value;
                    String creditName = ApiResponses.getString(credit, "credit_name");
                    if (creditName == null) {
                        creditName = RiderSupport.getLocalizedString("pay.ABTX");
                    }
                    ComposeWidgets.Card(null, null, null, O.f_2.b(-130504677, new ScreenLambda((i3.a_2) this.onSecondary, creditName, credit, 5), composer), composer, 3072, 7);
                    ComposeWidgets.Card(null, null, null, CashPaymentLambdas.cashLambda, composer, 3072, 7);
                    LoadResult methods = (LoadResult) this.state;
                    // The loading state of the methods picks one of three groups: a spinner while
                    // loading, the error plus a retry button calling onAction, or an empty group.
                    // Each branch opens and closes its own group so the structure stays balanced.
                    if (methods.loading) {
                        composer.V(-999595334);
                        ComposeWidgets.Spinner(null, composer, 0, 1);
                        composer.q(false);
                    } else {
                        Exception error = methods.error;
                        if (error != null) {
                            composer.V(-922635207);
                            ComposeWidgets.ErrorText(error, null, composer, 0);
                            ComposeWidgets.Button(RiderSupport.getLocalizedString("common.retry"), (i3.a_2) this.onAction, null, null, null, false, false, false, composer, 0, 252);
                            composer.q(false);
                        } else {
                            composer.V(-922550639);
                            composer.q(false);
                        }
                    }
                    composer.V(-999589486);
                    // Saved methods are drawn from methods.value whenever it is non-null, even
                    // while loading or after an error; a null value falls back to W2.u_2.d.
                    List items = (List) methods.value;
                    if (items == null) {
                        items = W2.u_2.d;
                    }
                    LoadStatus methodStatus = (LoadStatus) this.context;
                    for (Object item : items) {
                        kotlinx.serialization.json.JsonObject method = (kotlinx.serialization.json.JsonObject) item;
                        // Each method card gets the method JSON, the shared method status and
                        // valueState.
                        ComposeWidgets.Card(null, null, null, O.f_2.b(913420221, new ScreenLambda(method, methodStatus, mutableState, 6), composer), composer, 3072, 7);
                    }
                    composer.q(false);
                    Throwable methodError = methodStatus.getError();
                    LoadStatus chargeStatus = (LoadStatus) this.onChange;
                    // Only one error is shown: the method status error if there is one, otherwise
                    // the charge status error.
                    ComposeWidgets.ErrorText(methodError == null ? chargeStatus.getError() : methodError, null, composer, 0);
                    // With dev tools on, a test-card button driven by the charge status replaces
                    // the how-to banner. Its branch closes its own group with q(false) before the
                    // early return.
                    if (((AppSession) this.viewModel).hasDevTools()) {
                        composer.V(-921227497);
                        String testCardLabel = RiderSupport.getLocalizedString("pay.testCard");
                        boolean loading = chargeStatus.isLoading();
                        composer.V(-999547679);
                        boolean changedStatus = composer.i(chargeStatus);
                        Object rememberedTestCard = composer.L();
                        if (changedStatus || rememberedTestCard == empty) {
                            rememberedTestCard = new SubmitAction(chargeStatus, 26);
                            composer.f0(rememberedTestCard);
                        }
                        i3.a_2 onTestCard = (i3.a_2) rememberedTestCard;
                        composer.q(false);
                        ComposeWidgets.Button(testCardLabel, onTestCard, null, null, "plus", loading, false, true, composer, 12607488, 76);
                        composer.q(false);
                        return unit;
                    }
                    composer.V(-999545046);
                    // The banner text fills the name placeholder of paym.howto.credit with the
                    // credit name, for example the fallback name when credit_name is missing.
                    ComposeWidgets.Banner(RiderSupport.getLocalizedString("paym.howto.credit", new kotlin.Pair("name", creditName)), ButtonStyleType.INFO, null, null, composer, 48, 12);
                    composer.q(false);
                    return unit;
                }
                composer.Q();
                return unit;
            }
        }
    }

    /**
     * Mode 0, the modal button list: onAction is the safety callback and state is the screen name.
     */
    public ScreenComposable(kotlinx.serialization.json.JsonObject fieldMap, i3.a_2 callback, AppSession appSession, String str, Context context, i3.c_2 function1, i3.c_2 function12, G.d0_2 mutableState) {
        this.mode = 0;
        this.source = fieldMap;
        this.onAction = callback;
        this.viewModel = appSession;
        this.state = str;
        this.context = context;
        this.onChange = function1;
        this.onSecondary = function12;
        this.valueState = mutableState;
    }

    /**
     * Mode 1, the promo body: valueState holds the image and onAction holds the state the tap
     * callback clears.
     */
    public ScreenComposable(kotlinx.serialization.json.JsonObject fieldMap, AppSession appSession, G.d0_2 mutableState, String str, Context context, i3.c_2 function1, i3.c_2 function12, G.d0_2 mutableState2) {
        this.mode = 1;
        this.source = fieldMap;
        this.viewModel = appSession;
        this.valueState = mutableState;
        this.state = str;
        this.context = context;
        this.onChange = function1;
        this.onSecondary = function12;
        this.onAction = mutableState2;
    }

    /**
     * Mode 2, the rating card: state is the title, onAction the rating, viewModel the chip list,
     * context the comment state, onChange the submit status and onSecondary the later status.
     */
    public ScreenComposable(String str, G.i0_2 rating, G.d0_2 mutableState, List list, kotlinx.serialization.json.JsonObject fieldMap, G.d0_2 mutableState2, LoadStatus loadStatus, LoadStatus loadStatus2) {
        this.mode = 2;
        this.state = str;
        this.onAction = rating;
        this.valueState = mutableState;
        this.viewModel = list;
        this.source = fieldMap;
        this.context = mutableState2;
        this.onChange = loadStatus;
        this.onSecondary = loadStatus2;
    }

    /**
     * Mode 3, handled by the default branch, the payment screen: source and state are the credit
     * and methods results, context and onChange are the method and charge statuses, onAction is
     * the retry callback and onSecondary the credit card callback.
     */
    public ScreenComposable(LoadResult loadResult, LoadResult loadResult2, i3.a_2 callback, LoadStatus loadStatus, LoadStatus loadStatus2, AppSession appSession, i3.a_2 callback2, G.d0_2 mutableState) {
        this.mode = 3;
        this.source = loadResult;
        this.state = loadResult2;
        this.onAction = callback;
        this.context = loadStatus;
        this.onChange = loadStatus2;
        this.viewModel = appSession;
        this.onSecondary = callback2;
        this.valueState = mutableState;
    }
}

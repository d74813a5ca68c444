/*
 * Builds the account screen from profile, account, badge and info data. A header row holds an
 * avatar beside a column with title, contact text and badge. Below it come camera, name, password
 * and privacy menu items, an optional info card, a sign-out button and a delete link. Each click
 * handler is built once and reused until a value it captures reports a change. The name, password
 * and delete handlers only write a dialog name into openDialog; a dialog watching that state must
 * react to it.
 */
package app.screens;

import android.content.Context;

import app.json.ApiResponses;
import app.session.AppSession;
import app.support.RiderSupport;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ComposeWidgets;

public final class AccountScreen implements i3.f_2 {
    public final UiState profileState;
    public final kotlinx.serialization.json.JsonObject profile;
    public final d.i_2 photoPicker;
    public final Context context;
    public final UiState infoState;
    public final AppSession session;
    public final String userName;
    public final G.i0_2 photoVersion;
    public final kotlinx.serialization.json.JsonObject account;
    public final UiState badgeState;
    public final G.d0_2 photoError;
    public final G.d0_2 photoUploading;
    public final G.d0_2 openDialog;

    public AccountScreen(UiState profileState, kotlinx.serialization.json.JsonObject profile, d.i_2 photoPicker, Context context,
            UiState infoState, AppSession session, String userName, G.i0_2 photoVersion, kotlinx.serialization.json.JsonObject account,
            UiState badgeState, G.d0_2 photoError, G.d0_2 photoUploading, G.d0_2 openDialog) {
        this.profileState = profileState;
        this.profile = profile;
        this.photoPicker = photoPicker;
        this.context = context;
        this.infoState = infoState;
        this.session = session;
        this.userName = userName;
        this.photoVersion = photoVersion;
        this.account = account;
        this.badgeState = badgeState;
        this.photoError = photoError;
        this.photoUploading = photoUploading;
        this.openDialog = openDialog;
    }

    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        r.t_2 scope = (r.t_2) scopeArg;
        G.p_2 composer = (G.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        j3.j_2.e(scope, "$this$Screen");
        // (intValue & 0x11) == 16 means bit 0x10 is set and bit 0x01 is clear. Only then, and only
        // if composer.C() returns true, the whole body is bypassed and composer.Q() is called
        // instead.
        if ((intValue & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            composer.V(-725297237);
            UiState profileState = this.profileState;
            boolean loading = profileState.loading;
            kotlinx.serialization.json.JsonObject profile = this.profile;
            // The spinner appears only while loading with no profile yet. During a reload of an
            // already loaded profile, the old profile stays on screen instead of the spinner.
            if (loading && profile == null) {
                ComposeWidgets.Spinner(null, composer, 0, 1);
            }
            composer.q(false);
            // ErrorText receives profileState.error on every pass, even when a profile is loaded
            // or still loading.
            ComposeWidgets.ErrorText(profileState.error, null, composer, 0);

            // Header row: avatar beside a column with name, contact and badge
            S.f_2 alignment = S.b_2.n;
            r.J_2 topArrangement = r.i_2.a;
            r.f_2 arrangement = r.i_2.g(ComposeWidgets.itemSpacing);
            S.l_2 modifier = S.l_2.a;
            // The nodeFactory and the setPolicy, setLocals, setKeyHash and setModifier values
            // fetched for this row are reused for the inner column below, so the column's setup
            // repeats this sequence step for step.
            r.Y_2 rowPolicy = r.X_2.b(arrangement, alignment, composer, 54);
            int rowKey = composer.P;
            G.p0_2 rowLocals = composer.n();
            S.o_2 rowModifier = S.a_2.c(composer, modifier);
            r0.k_2.b.getClass();
            r0.i_2 nodeFactory = r0.j_2.b;
            composer.Z();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            r0.h_2 setPolicy = r0.j_2.f;
            G.d_2.V(composer, setPolicy, rowPolicy);
            r0.h_2 setLocals = r0.j_2.e;
            G.d_2.V(composer, setLocals, rowLocals);
            r0.h_2 setKeyHash = r0.j_2.g;
            // B.m_2.o runs when composer.O_3 is true or when the value from composer.L() no longer
            // equals rowKey.
            if (composer.O_3 || !j3.j_2.a(composer.L(), rowKey)) {
                B.m_2.o(rowKey, composer, rowKey, setKeyHash);
            }
            r0.h_2 setModifier = r0.j_2.d;
            G.d_2.V(composer, setModifier, rowModifier);

            // When has_photo does not read as true, photoUrl is null and Avatar gets only userName
            // and the size.
            boolean hasPhoto = ApiResponses.getBoolean(profile, "has_photo");
            AppSession session = this.session;
            // the version query makes the avatar reload after a new upload
            String photoUrl = hasPhoto
                    ? "/v1/users/" + ChatScreenKt.userIdOf(session) + "/photo?v=" + photoVersion.g()
                    : null;
            float avatarSize = 64;
            String userName = this.userName;
            ComposeWidgets.Avatar(userName, photoUrl, avatarSize, false, composer, 384, 8);

            S.o_2 columnModifier = r.Z_2.a();
            r.s_2 columnPolicy = r.q_2.a(r.i_2.b, S.b_2.p, composer, 0);
            int columnKey = composer.P;
            G.p0_2 columnLocals = composer.n();
            S.o_2 columnMaterialized = S.a_2.c(composer, columnModifier);
            composer.Z();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, setPolicy, columnPolicy);
            G.d_2.V(composer, setLocals, columnLocals);
            if (composer.O_3 || !j3.j_2.a(composer.L(), columnKey)) {
                B.m_2.o(columnKey, composer, columnKey, setKeyHash);
            }
            G.d_2.V(composer, setModifier, columnMaterialized);

            String displayName = ApiResponses.getString(profile, "display_name");
            // The title falls back to the userName passed into the constructor whenever getString
            // yields null for display_name.
            String title = displayName != null ? displayName : userName;
            F0.k_2 titleWeight = F0.k_2.i;
            D.D0_2.b(title, null, 0L, RiderSupport.sp(20), titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 199680, 0, 131030);
            kotlinx.serialization.json.JsonObject account = this.account;
            // The contact line prefers the account's phone, then its username, then the empty
            // string, so the text call never receives null.
            String contact = ApiResponses.getString(account, "phone");
            if (contact == null) {
                contact = ApiResponses.getString(account, "username");
                if (contact == null) {
                    contact = "";
                }
            }
            D.D0_2.b(contact, null, AppTheme.currentColors(composer).textMuted, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 131066);
            // badgeState.data is cast to JsonObject before the lookup; any other non-null type
            // stored there throws ClassCastException.
            S3.d_2.J(ApiResponses.getValue((kotlinx.serialization.json.JsonObject) badgeState.data, "badge"), composer, 0);
            composer.q(true);
            composer.q(true);

            // photoError must hold a Throwable or null, and photoUploading a non-null Boolean, or
            // the casts and the unboxing below fail.
            ComposeWidgets.ErrorText((Throwable) photoError.getValue(), null, composer, 0);
            G.d0_2 photoUploading = this.photoUploading;
            // While photoUploading is true, the camera item shows the common.loading text in place
            // of its normal label.
            String photoLabel = ((Boolean) photoUploading.getValue()).booleanValue()
                    ? RiderSupport.translate("common.loading")
                    : RiderSupport.translate("account.photo");
            composer.V(-725273270);
            d.i_2 photoPicker = this.photoPicker;
            boolean pickerChanged = composer.i(photoPicker);
            Object photoAction = composer.L();
            G.X_2 empty = G.l_2.a;
            // LauncherAction id 2 is rebuilt only when composer.i(photoPicker) is true or L()
            // returns the G.l_2.a sentinel; otherwise the object returned by L() is reused.
            if (pickerChanged || photoAction == empty) {
                photoAction = new LauncherAction(photoPicker, photoUploading, 2);
                composer.f0(photoAction);
            }
            i3.a_2 onPhoto = (i3.a_2) photoAction;
            composer.q(false);
            ComposeWidgets.MenuItem("camera", photoLabel, onPhoto, null, composer, 6, 8);

            String nameLabel = RiderSupport.translate("account.name.edit");
            composer.V(-725268367);
            Object nameAction = composer.L();
            G.d0_2 openDialog = this.openDialog;
            // This handler and the password and delete handlers capture only openDialog and check
            // no change flag, so each is built only on the sentinel. ToggleAction ids 12, 13 and
            // 14 store "name", "password" and "delete" in openDialog.
            if (nameAction == empty) {
                nameAction = new ToggleAction(openDialog, 12);
                composer.f0(nameAction);
            }
            i3.a_2 onName = (i3.a_2) nameAction;
            composer.q(false);
            ComposeWidgets.MenuItem("edit", nameLabel, onName, null, composer, 390, 8);

            String passwordLabel = RiderSupport.translate("account.password");
            composer.V(-725266283);
            Object passwordAction = composer.L();
            if (passwordAction == empty) {
                passwordAction = new ToggleAction(openDialog, 13);
                composer.f0(passwordAction);
            }
            i3.a_2 onPassword = (i3.a_2) passwordAction;
            composer.q(false);
            ComposeWidgets.MenuItem("key", passwordLabel, onPassword, null, composer, 390, 8);

            String privacyLabel = RiderSupport.translate("account.privacy");
            composer.V(-725263967);
            Context context = this.context;
            boolean contextChanged = composer.i(context);
            Object privacyAction = composer.L();
            // ContextAction id 0 captures the current context and is rebuilt whenever
            // composer.i(context) reports true.
            if (contextChanged || privacyAction == empty) {
                privacyAction = new ContextAction(context, 0);
                composer.f0(privacyAction);
            }
            i3.a_2 onPrivacy = (i3.a_2) privacyAction;
            composer.q(false);
            ComposeWidgets.MenuItem("shield", privacyLabel, onPrivacy, null, composer, 6, 8);

            kotlinx.serialization.json.JsonObject info = (kotlinx.serialization.json.JsonObject) infoState.data;
            composer.V(-725260748);
            // The info card is drawn only when infoState.data is non-null. Its content is a
            // ScreenContentLambda built from info, id 1 and the context.
            if (info != null) {
                ComposeWidgets.Card(null, null, null, O.f_2.b(653332142, new ScreenContentLambda(info, 1, context), composer),
                        composer, 3072, 7);
            }
            composer.q(false);

            String signOutLabel = RiderSupport.translate("common.signOut");
            composer.V(-725244142);
            boolean sessionChanged = composer.i(session);
            Object signOutAction = composer.L();
            // Sign-out runs ViewModelAction id 1 over the session and is rebuilt when
            // composer.i(session) reports true.
            if (sessionChanged || signOutAction == empty) {
                signOutAction = new ViewModelAction(session, 1);
                composer.f0(signOutAction);
            }
            i3.a_2 onSignOut = (i3.a_2) signOutAction;
            composer.q(false);
            ComposeWidgets.Button(signOutLabel, onSignOut, null, ButtonStyle.GHOST, "logout", false, false, true, composer,
                    12610560, 100);

            String deleteLabel = RiderSupport.translate("account.delete");
            composer.V(-725236141);
            Object deleteAction = composer.L();
            if (deleteAction == empty) {
                deleteAction = new ToggleAction(openDialog, 14);
                composer.f0(deleteAction);
            }
            i3.a_2 onDelete = (i3.a_2) deleteAction;
            composer.q(false);
            ComposeWidgets.DangerLink(deleteLabel, onDelete, null, composer, 48);

            D.D0_2.b("Created by Alex Sample. All Rights Reserved. Copyright 2020 - 2030", null,
                    AppTheme.currentColors(composer).textMuted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131066);
        }
        return V2.A_2.a;
    }
}

/*
 * Composes the safety-contacts section: a subtitle, a status line for the contact list, one row
 * per contact with a delete button, and then either an entry form or an add button. The contact
 * list, load error, selected id, form flag and the three text values are read from the state
 * holders passed in. The two LoadStatus objects supply loading flags and errors for delete and
 * save. Click and change handlers are stored through composer.f0 and reused from composer.L() on
 * later passes, unless a composer.i check on their inputs returns true or the stored value is the
 * G.l_2.a marker. When the change-flag test fails, only composer.Q() is called.
 */
package app.screens;

import app.json.ApiResponses;
import app.map.AppTheme;
import app.map.LoadStatus;
import app.support.RiderSupport;
import java.util.Iterator;
import java.util.List;

public final class SafetyContactsSheet implements i3.f_2 {
    /**
     * Drives the delete buttons: its loading flag, its error text, and a key for rebuilding each
     * delete handler.
     */
    public final LoadStatus contacts;
    /**
     * Supplies the form's error text, the save button's loading flag and the LoadStatus the
     * SubmitAction is built on.
     */
    public final LoadStatus saveEnabled;
    public final boolean isEditing;
    /**
     * Holds a List of JsonObject contacts or null; null shows a spinner or the load error in place
     * of the "none" text.
     */
    public final G.d0_2 contactsList;
    public final G.d0_2 loadError;
    /**
     * Holds the contact_id String that each row compares against to decide which delete button
     * shows loading.
     */
    public final G.d0_2 selectedContactId;
    /**
     * Boolean choosing between the entry form and the add button.
     */
    public final G.d0_2 showForm;
    public final G.d0_2 nameState;
    public final G.d0_2 phoneState;
    public final G.d0_2 emailState;

    public SafetyContactsSheet(LoadStatus contacts, LoadStatus saveEnabled, boolean isEditing, G.d0_2 contactsList,
            G.d0_2 loadError, G.d0_2 selectedContactId, G.d0_2 showForm, G.d0_2 nameState, G.d0_2 phoneState,
            G.d0_2 emailState) {
        this.contacts = contacts;
        this.saveEnabled = saveEnabled;
        this.isEditing = isEditing;
        this.contactsList = contactsList;
        this.loadError = loadError;
        this.selectedContactId = selectedContactId;
        this.showForm = showForm;
        this.nameState = nameState;
        this.phoneState = phoneState;
        this.emailState = emailState;
    }

    @Override
    public final Object g(Object scope, Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // skip when nothing changed and the composer allows skipping
        if ((changed & 0x11) != 16 || !composer.C()) {
            D.D0_2.b(RiderSupport.getLocalizedString("safety.contacts.sub"), null, AppTheme.currentColors(composer).textSecondary, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
            List list = (List) this.contactsList.getValue();
            if (list == null) {
                // A null list makes two V calls, this one and one from the inner branch, so two
                // q(false) calls follow.
                composer.V(638141330);
                if ((Throwable) this.loadError.getValue() == null) {
                    composer.V(-117961017);
                    app.map.ComposeWidgets.Spinner(null, composer, 0, 1);
                } else {
                    composer.V(-117960526);
                    app.map.ComposeWidgets.ErrorText((Throwable) this.loadError.getValue(), null, composer, 0);
                }
                composer.q(false);
                composer.q(false);
            } else if (list.isEmpty()) {
                composer.V(638245335);
                D.D0_2.b(RiderSupport.getLocalizedString("safety.contacts.none"), null, AppTheme.currentColors(composer).textMuted, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                composer.q(false);
            } else {
                composer.V(638319332);
                composer.q(false);
            }
            composer.V(-117955367);
            // A null list iterates W2.u_2.d instead, so the loop never dereferences null.
            Iterator iterator = (list == null ? W2.u_2.d : list).iterator();
            G.X_2 empty = G.l_2.a;
            while (iterator.hasNext()) {
                kotlinx.serialization.json.JsonObject contact = (kotlinx.serialization.json.JsonObject) iterator.next();
                S.f_2 rowAlignment = S.b_2.n;
                r.J_2 startArrangement = r.i_2.a;
                r.f_2 rowArrangement = r.i_2.g(app.map.ComposeWidgets.itemSpacing);
                S.l_2 rowModifier = S.l_2.a;
                // Each row and its inner column are built inline in the same order: get the layout
                // policy, call m with the node factory when composer.O_3 is true or i0 otherwise,
                // then set policy, locals, hash and modifier.
                r.Y_2 rowPolicy = r.X_2.b(rowArrangement, rowAlignment, composer, 54);
                int rowHash = composer.P;
                G.p0_2 rowLocals = composer.n();
                S.o_2 rowMaterialized = S.a_2.c(composer, rowModifier);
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
                r0.h_2 setHash = r0.j_2.g;
                // The hash setter runs only when O_3 is set or composer.L() differs from rowHash;
                // the column repeats this with columnHash.
                if (composer.O_3 || !j3.j_2.a(composer.L(), rowHash)) {
                    B.m_2.o(rowHash, composer, rowHash, setHash);
                }
                r0.h_2 setModifier = r0.j_2.d;
                G.d_2.V(composer, setModifier, rowMaterialized);
                app.map.ComposeWidgets.Icon("passenger", null, 22, AppTheme.currentColors(composer).textSecondary, null, composer, 438, 16);
                S.o_2 columnModifier = r.Z_2.a();
                r.s_2 columnPolicy = r.q_2.a(r.i_2.b, S.b_2.p, composer, 0);
                int columnHash = composer.P;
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
                if (composer.O_3 || !j3.j_2.a(composer.L(), columnHash)) {
                    B.m_2.o(columnHash, composer, columnHash, setHash);
                }
                G.d_2.V(composer, setModifier, columnMaterialized);
                String name = ApiResponses.getString(contact, "name");
                // A missing name becomes an empty string, so the row still renders its name text.
                if (name == null) {
                    name = "";
                }
                F0.k_2 nameWeight = F0.k_2.g;
                String[] details = new String[2];
                D.D0_2.b(name, null, 0L, 0L, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        196608, 0, 131038);
                // Phone and email fill a two-slot array that becomes one line with " · " as
                // separator. getString can return null, as the name check shows.
                details[0] = ApiResponses.getString(contact, "phone");
                details[1] = ApiResponses.getString(contact, "email");
                D.D0_2.b(W2.l_2.k0(W2.k_2.l0(details), " \u00b7 ", null, null, null, 62), null,
                        AppTheme.currentColors(composer).textMuted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 131066);
                // A q(true) call follows the column content here and again after the delete button
                // at the end of the row.
                composer.q(true);
                String deleteLabel = RiderSupport.getLocalizedString("common.delete");
                composer.V(1240966883);
                // The non-short-circuit | makes both composer.i calls run on every pass, even when
                // the first returns true.
                boolean invalid = composer.i(contact) | composer.i(this.contacts);
                Object onDelete = composer.L();
                // A new SelectAction on this contact, contacts and selectedContactId is stored
                // when either check is true or the stored value is the G.l_2.a marker.
                if (invalid || onDelete == empty) {
                    onDelete = new SelectAction(contact, this.contacts, this.selectedContactId, 0);
                    composer.f0(onDelete);
                }
                composer.q(false);
                app.map.ComposeWidgets.Button(deleteLabel, (i3.a_2) onDelete, null, app.map.ButtonStyle.GHOST, "trash",
                        this.contacts.isLoading() && j3.j_2.a((String) this.selectedContactId.getValue(),
                                ApiResponses.getString(contact, "contact_id")),
                        false, false, composer, 27648, 196);
                composer.q(true);
            }
            composer.q(false);
            // The delete error from contacts shows below the list whether or not the form is open.
            app.map.ComposeWidgets.ErrorText(this.contacts.getError(), null, composer, 0);
            if ((Boolean) this.showForm.getValue()) {
                composer.V(639122418);
                String nameLabel = RiderSupport.getLocalizedString("safety.contacts.name");
                String nameValue = (String) this.nameState.getValue();
                composer.V(-117929280);
                Object onNameChange = composer.L();
                // Each field handler is built only when the stored value is the marker, with 13,
                // 14 and 15 passed as the SetStateAction codes for name, phone and email.
                if (onNameChange == empty) {
                    onNameChange = new SetStateAction(this.nameState, 13);
                    composer.f0(onNameChange);
                }
                composer.q(false);
                app.map.ComposeWidgets.TextField(nameLabel, nameValue, (i3.c_2) onNameChange, null, null, null, false, 0, false, false,
                        composer, 384, 1016);
                String phoneLabel = RiderSupport.getLocalizedString("safety.contacts.phone");
                String phoneValue = (String) this.phoneState.getValue();
                composer.V(-117926431);
                Object onPhoneChange = composer.L();
                if (onPhoneChange == empty) {
                    onPhoneChange = new SetStateAction(this.phoneState, 14);
                    composer.f0(onPhoneChange);
                }
                composer.q(false);
                // Only the phone field gets the extra "safety.contacts.one" text. Phone and email
                // pass 4 and 6 where the name field passes 0.
                app.map.ComposeWidgets.TextField(phoneLabel, phoneValue, (i3.c_2) onPhoneChange, null, RiderSupport.getLocalizedString("safety.contacts.one"), null,
                        false, 4, false, false, composer, 12583296, 872);
                String emailLabel = RiderSupport.getLocalizedString("safety.contacts.email");
                String emailValue = (String) this.emailState.getValue();
                composer.V(-117921502);
                Object onEmailChange = composer.L();
                if (onEmailChange == empty) {
                    onEmailChange = new SetStateAction(this.emailState, 15);
                    composer.f0(onEmailChange);
                }
                composer.q(false);
                app.map.ComposeWidgets.TextField(emailLabel, emailValue, (i3.c_2) onEmailChange, null, null, null, false, 6, false, false,
                        composer, 12583296, 888);
                app.map.ComposeWidgets.ErrorText(this.saveEnabled.getError(), null, composer, 0);
                String saveLabel = RiderSupport.getLocalizedString("common.save");
                app.map.ButtonStyle primary = app.map.ButtonStyle.PRIMARY;
                boolean saving = this.saveEnabled.isLoading();
                composer.V(-117917174);
                boolean saveChanged = composer.i(this.saveEnabled);
                Object onSave = composer.L();
                // The save handler is replaced when composer.i(saveEnabled) returns true or on the
                // marker; it is a SubmitAction on saveEnabled with code 12.
                if (saveChanged || onSave == empty) {
                    onSave = new SubmitAction(this.saveEnabled, 12);
                    composer.f0(onSave);
                }
                composer.q(false);
                // isEditing goes straight into the save button call, next to the saving flag taken
                // from saveEnabled.
                app.map.ComposeWidgets.Button(saveLabel, (i3.a_2) onSave, null, primary, null, saving, this.isEditing, true, composer,
                        12585984, 20);
                composer.q(false);
            } else {
                composer.V(639640831);
                String addLabel = RiderSupport.getLocalizedString("safety.contacts.add");
                composer.V(-117912433);
                Object onAdd = composer.L();
                if (onAdd == empty) {
                    // The add button's ResetStateAction is built on showForm with code 6 and
                    // stored only on the marker.
                    onAdd = new ResetStateAction(this.showForm, 6);
                    composer.f0(onAdd);
                }
                composer.q(false);
                app.map.ComposeWidgets.Button(addLabel, (i3.a_2) onAdd, null, null, "plus", false, false, true, composer, 12607536, 108);
                composer.q(false);
            }
        } else {
            composer.Q();
        }
        return V2.A_2.a;
    }
}

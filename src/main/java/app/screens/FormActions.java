/*
 * Click handlers for the sign-up form in ActionState, chosen by actionId. Ids 0 and 1 validate a
 * step by refilling form.errors and move to the next step only when no error was recorded. Id 2
 * flips manual city entry, and every other id clears the chosen city together with its info.
 */
package app.screens;

import java.util.Iterator;

import app.support.RiderSupport;

public final class FormActions implements i3.a_2 {
    public final int actionId;
    public final ActionState viewModel;

    public FormActions(ActionState form, int i) {
        this.actionId = i;
        viewModel = form;
    }

    @Override
    public final Object a() {
        switch (actionId) {
            case 0: {
                // validates the location step
                ActionState form = viewModel;
                Q.u_2 errors = form.errors;
                // errors is cleared first so that messages from an earlier attempt cannot block
                // advancing.
                errors.clear();
                if (form.country() == null) {
                    errors.put("country", RiderSupport.translate("su.err.required"));
                }
                // The city error is added only when no city object is selected and either manual
                // entry is off or r3.j_2.h1 returns true for the typed text. With a selected city
                // object, no city error is added in either mode.
                if (((kotlinx.serialization.json.JsonObject) form.city.getValue()) == null
                        && (!form.isManualCity() || r3.j_2.h1((String) form.cityText.getValue()))) {
                    String message;
                    String field;
                    // The error key follows the mode: city_written with the required message for
                    // manual entry, city with su.err.city otherwise.
                    if (form.isManualCity()) {
                        message = RiderSupport.translate("su.err.required");
                        field = "city_written";
                    } else {
                        message = RiderSupport.translate("su.err.city");
                        field = "city";
                    }
                    errors.put(field, message);
                }
                if (r3.j_2.h1(form.address())) {
                    errors.put("address", RiderSupport.translate("su.err.required"));
                }
                // The step advances by exactly one; any recorded error leaves it unchanged.
                if (errors.isEmpty()) {
                    form.setStep(form.step() + 1);
                }
                return V2.A_2.a;
            }
            case 1: {
                // validates that every required document is present
                final ActionState form = this.viewModel;
                form.errors.clear();
                Iterator it = form.requiredDocuments().iterator();
                while (it.hasNext()) {
                    // Each required document name is mapped through documentKey, and a null entry
                    // in documents records su.err.doc under a key built from "doc-" and that key.
                    String key = form.documentKey((String) it.next());
                    if (form.documents.get(key) == null) {
                        form.errors.put(B.m_2.s("doc-", key), RiderSupport.translate("su.err.doc"));
                    }
                }
                if (form.errors.isEmpty()) {
                    form.setStep(form.step() + 1);
                }
                return V2.A_2.a;
            }
            case 2: {
                ActionState form = this.viewModel;
                // The new value is the negation of isManualCity(), so repeated clicks alternate
                // between manual and picked city.
                Boolean b = !form.isManualCity();
                form.manualCityEntry.setValue(b);
                return V2.A_2.a;
            }
            default: {
                ActionState form = this.viewModel;
                form.city.setValue(null);
                form.cityInfo.setValue(null);
                return V2.A_2.a;
            }
        }
    }
}

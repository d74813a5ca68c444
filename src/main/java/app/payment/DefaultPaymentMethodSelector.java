/*
 * Chooses which PaymentItem ends up in selectedItem after the list of methods changes. h builds a
 * copy through j for the given continuation and runs its body l with Unit right away. l keeps the
 * current selection if it is still listed. Otherwise it tries these in order: the item saved under
 * the "pay" preference, an ABTX item whose balance passes the check, the item named by the
 * server's is_default method, the first non-ABTX item, and W2.l_2.f0 of the list. Every search
 * walks methods from index 0, so earlier entries win.
 */
package app.payment;

import app.json.ApiResponses;
import app.session.AppSession;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DefaultPaymentMethodSelector extends b3.i_2 implements i3.e_2 {
    /**
     * Candidate items in display order, each cast to PaymentItem when read.
     */
    public final ArrayList methods;
    public final AppSession session;
    /**
     * Read for the current selection and written with the final choice, which is null when methods
     * is empty.
     */
    public final G.d0_2 selectedItem;
    /**
     * Its value is cast to a List of JsonObject. The first entry with is_default set supplies the
     * payment_method_id used as a late fallback.
     */
    public final G.d0_2 paymentMethodsState;
    /**
     * A null balance makes any ABTX item ineligible.
     */
    public final kotlinx.serialization.json.JsonObject balance;
    public final long minBalance;

    public DefaultPaymentMethodSelector(ArrayList list, AppSession session, G.d0_2 selectedItem,
            G.d0_2 paymentMethodsState, kotlinx.serialization.json.JsonObject balance, long minBalance, Z2.d_2 continuation) {
        super(2, continuation);
        this.methods = list;
        this.session = session;
        this.selectedItem = selectedItem;
        this.paymentMethodsState = paymentMethodsState;
        this.balance = balance;
        this.minBalance = minBalance;
    }

    @Override
    public final Object h(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        DefaultPaymentMethodSelector selector = (DefaultPaymentMethodSelector) j((Z2.d_2) continuationArg, scope);
        Unit unit = Unit.INSTANCE;
        selector.l(unit);
        return unit;
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object value) {
        kotlinx.serialization.json.JsonObject balance = this.balance;
        long minBalance = this.minBalance;
        return new DefaultPaymentMethodSelector(methods, session, selectedItem, paymentMethodsState, balance,
                minBalance, continuation);
    }

    @Override
    public final Object l(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before any selection work.
        ResultKt.throwOnFailure(result);
        G.d0_2 selectedItem = this.selectedItem;
        PaymentItem current = (PaymentItem) selectedItem.getValue();
        ArrayList methods = this.methods;
        boolean empty = methods.isEmpty();
        Unit unit = Unit.INSTANCE;
        Object fallback = null;
        // With no methods the selection is cleared and the searches below are skipped, so they
        // never run on an empty list.
        if (empty) {
            selectedItem.setValue(null);
            return unit;
        }
        int index = 0;
        // If some item matches the current one under j3.j_2.a on both type and name, the method
        // returns with selectedItem left as it is. A refreshed list therefore does not replace a
        // choice that is still offered.
        if (current != null && !methods.isEmpty()) {
            int size = methods.size();
            int i = 0;
            while (i < size) {
                Object element = methods.get(i);
                i++;
                PaymentItem item = (PaymentItem) element;
                if (j3.j_2.a(item.type, current.type) && j3.j_2.a(item.name, current.name)) {
                    return unit;
                }
            }
        }
        // Compared against each item's name, or against its type when the name is null.
        String preferred = this.session.prefs.getString("pay");
        // Finds the first server entry flagged is_default. defaultMethod stays null when none is
        // flagged.
        Iterator iterator = ((List) paymentMethodsState.getValue()).iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!ApiResponses.getBoolean((kotlinx.serialization.json.JsonObject) candidate, "is_default"));
        kotlinx.serialization.json.JsonObject defaultMethod = (kotlinx.serialization.json.JsonObject) candidate;
        int size = methods.size();
        int i1 = 0;
        Object walletCandidate;
        // Takes the first item whose type is ABTX, or null.
        do {
            if (i1 >= size) {
                walletCandidate = null;
                break;
            }
            walletCandidate = methods.get(i1);
            i1++;
        } while (!j3.j_2.a(((PaymentItem) walletCandidate).type, "ABTX"));
        // the wallet is only eligible when its available balance covers the minimum
        PaymentItem choice = (PaymentItem) walletCandidate;
        if (choice != null) {
            kotlinx.serialization.json.JsonObject balance = this.balance;
            if (balance != null) {
                Long available = ApiResponses.getLong(balance, "available");
                // A missing available field counts as 0. With minBalance 1000 and available 500
                // the ABTX item is dropped. With minBalance 0 and no available field it stays
                // eligible.
                if ((available != null ? available.longValue() : 0L) < minBalance) {
                    choice = null;
                }
            } else {
                choice = null;
            }
        } else {
            choice = null;
        }
        int size1 = methods.size();
        int i2 = 0;
        Object preferredCandidate;
        String key;
        String type;
        // Stops at the first item whose key matches the preference. An ABTX item is passed over
        // when it failed the balance check, even if its key matches.
        do {
            if (i2 >= size1) {
                preferredCandidate = null;
                break;
            }
            preferredCandidate = methods.get(i2);
            i2++;
            PaymentItem item = (PaymentItem) preferredCandidate;
            key = item.name;
            type = item.type;
            if (key == null) {
                key = type;
            }
        } while (!j3.j_2.a(key, preferred) || j3.j_2.a(type, "ABTX") && choice == null);
        PaymentItem preferredItem = (PaymentItem) preferredCandidate;
        // With no preferred match, an ABTX item that passed the balance check is kept. The
        // fallbacks run only when choice is null.
        if (preferredItem == null) {
            if (choice == null) {
                int size2 = methods.size();
                int i4 = 0;
                Object defaultCandidate;
                String name;
                // First fallback: the item whose name matches the default method's
                // payment_method_id. Items with no name never match.
                do {
                    if (i4 >= size2) {
                        defaultCandidate = null;
                        break;
                    }
                    defaultCandidate = methods.get(i4);
                    i4++;
                    name = ((PaymentItem) defaultCandidate).name;
                } while (name == null || !name.equals(ApiResponses.getString(defaultMethod, "payment_method_id")));
                choice = (PaymentItem) defaultCandidate;
                if (choice == null) {
                    int size3 = methods.size();
                    // Second fallback: the first non-ABTX item. index is still 0 here.
                    while (index < size3) {
                        Object element = methods.get(index);
                        index++;
                        if (!j3.j_2.a(((PaymentItem) element).type, "ABTX")) {
                            fallback = element;
                            break;
                        }
                    }
                    choice = (PaymentItem) fallback;
                    if (choice == null) {
                        // Reached only when every item has type ABTX and none was chosen above.
                        choice = (PaymentItem) W2.l_2.f0(methods);
                    }
                }
            }
        } else {
            choice = preferredItem;
        }
        selectedItem.setValue(choice);
        return unit;
    }
}

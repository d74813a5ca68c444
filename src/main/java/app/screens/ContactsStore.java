package app.screens;

import java.util.ArrayList;

public abstract class ContactsStore {
    public static long pendingId;
    public static final kotlinx.coroutines.flow.MutableStateFlow contactsState = x3.v_2.b(W2.u_2.d);

    /**
     * Builds a new list without every entry whose id equals the given id, then stores it. An
     * unknown id stores an equal copy.
     */
    public static void removeContact(long id) {
        kotlinx.coroutines.flow.MutableStateFlow state = contactsState;
        Iterable entries = (Iterable) state.getValue();
        ArrayList kept = new ArrayList<>();
        for (Object entry : entries) {
            if (((ContactEntry) entry).id != id) {
                kept.add(entry);
            }
        }
        state.setValue(kept);
    }
}

/*
 * Holds the shared contacts state, which is the same flow object as screens.Toasts.messages, and
 * removes entries from it by timestamp.
 */
package app.screens;

import java.util.ArrayList;

public abstract class ContactsStore {
    public static long pendingId;
    public static final kotlinx.coroutines.flow.MutableStateFlow contactsState = screens.Toasts.messages;

    public static void removeContact(long id) {
        kotlinx.coroutines.flow.MutableStateFlow state = contactsState;
        Iterable entries = (Iterable) state.getValue();
        ArrayList kept = new ArrayList<>();
        for (Object entry : entries) {
            // Entries are cast to ChatMessage, and every one whose timestamp equals id is dropped.
            // With no match, an equal new list is still set.
            if (((ChatMessage) entry).timestamp != id) {
                kept.add(entry);
            }
        }
        state.setValue(kept);
    }
}

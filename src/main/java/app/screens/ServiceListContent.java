/*
 * Draws one list item per call, with the variant chosen by kind. Each call receives an item scope,
 * an index, a composer and change flags. Kind 0 reads a ResultEntry from a W2.B_2 list and passes
 * it to ChatScreenKt.MessageBubble with argument as a ChatRepository and a StateSetter over
 * callback. Every other kind reads a JsonObject from an ArrayList and passes it to
 * ServiceItems.serviceRow, marked selected when its service_class equals argument.
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;

import app.json.ApiResponses;
import services.ServiceItems;

public final class ServiceListContent extends j3.k_2 implements i3.g_2 {
    /**
     * items must be a W2.B_2 for kind 0 and an ArrayList for every other kind, or the casts in f
     * throw.
     */
    public final List items;
    public final Object callback;
    /**
     * argument is used as a ChatRepository in kind 0 but as a String in the other kind, so the
     * same field carries a different type per kind.
     */
    public final Object argument;
    public final int kind;

    public ServiceListContent(List items, Object argument, Object callback, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final Object f(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                s.d_2 itemScope = (s.d_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                G.p_2 composer = (G.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // When changed has neither bit 0x4 nor 0x2 set, bit 4 or bit 2 is added depending
                // on composer.g(itemScope).
                if ((changed & 6) == 0) {
                    dirty = (composer.g(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // skip the item when neither scope nor index changed
                if ((((changed & 0x30) == 0 ? dirty | (composer.e(index) ? 32 : 16) : dirty) & 0x93) == 146
                        && composer.C()) {
                    composer.Q();
                } else {
                    ResultEntry queueInfo = (ResultEntry) ((W2.B_2) items).get(index);
                    composer.V(-1780859531);
                    composer.V(-334541157);
                    Object cached = composer.L();
                    // StateSetter id 0 over callback is built only on the sentinel, because no
                    // change check is made for callback here.
                    if (cached == G.l_2.a) {
                        cached = new StateSetter((G.d0_2) callback, 0);
                        composer.f0(cached);
                    }
                    i3.c_2 function1 = (i3.c_2) cached;
                    composer.q(false);
                    ChatScreenKt.MessageBubble((ChatRepository) this.argument, queueInfo, function1, composer, 384);
                    composer.q(false);
                }
                return V2.A_2.a;
            }
            default: {
                s.d_2 itemScope = (s.d_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                G.p_2 composer2 = (G.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer2.g(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer2.e(index) ? 32 : 16) : dirty) & 0x93) == 146
                        && composer2.C()) {
                    composer2.Q();
                } else {
                    final kotlinx.serialization.json.JsonObject station = (kotlinx.serialization.json.JsonObject) ((ArrayList) items).get(index);
                    composer2.V(-1042961576);
                    boolean selected = j3.j_2.a(ApiResponses.getString(station, "service_class"), (String) argument);
                    composer2.V(936188829);
                    final i3.c_2 onSelect = (i3.c_2) callback;
                    // The non-short-circuit | evaluates both g(onSelect) and i(station) on every
                    // pass. A change in either rebuilds ValueEmitter id 1 for this station.
                    boolean changedSelect = composer2.g(onSelect) | composer2.i(station);
                    Object cached = composer2.L();
                    if (changedSelect || cached == G.l_2.a) {
                        cached = new ValueEmitter(onSelect, station, 1);
                        composer2.f0(cached);
                    }
                    i3.a_2 onClick = (i3.a_2) cached;
                    composer2.q(false);
                    ServiceItems.serviceRow(station, selected, onClick, composer2, 0);
                    composer2.q(false);
                }
                return V2.A_2.a;
            }
        }
    }
}

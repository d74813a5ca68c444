/*
 * Runs a deferred action by kind. Kind 0 passes a stored string to a callback, and kind 1 passes
 * the "service_class" value of a JSON object. Kind 2 reads from a reader on behalf of a connection
 * until the reader stops, then reports how reading ended to the connection.
 */
package app.screens;

import java.io.IOException;

import app.json.ApiResponses;
public final class ValueEmitter implements i3.a_2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ValueEmitter(i3.c_2 receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 2 stores the connection in argument and the reader in receiver, the reverse of the
     * names' usual roles.
     */
    public ValueEmitter(R3.o_2 connection, R3.s_2 reader) {
        this.kind = 2;
        this.argument = connection;
        this.receiver = reader;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((i3.c_2) this.receiver).i((String) this.argument);
                return V2.A_2.a;
            case 1:
                {
                    String serviceClass = ApiResponses.getString((kotlinx.serialization.json.JsonObject) this.argument, "service_class");
                    ((i3.c_2) this.receiver).i(serviceClass);
                    return V2.A_2.a;
                }
            default:
                {
                    R3.o_2 connection = (R3.o_2) this.argument;
                    R3.s_2 reader = (R3.s_2) this.receiver;
                    try {
                        // The first read is made with true and must return true; otherwise an
                        // IOException with the preface message ends reading.
                        if (!reader.a(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // Further reads use false and repeat until the reader returns false.
                        while (reader.a(false, this)) {
                        }
                    } catch (IOException e) {
                        // An IOException is reported as (2, 2, e) and the call returns normally
                        // instead of rethrowing.
                        connection.a(2, 2, e);
                        L3.b_2.c(reader);
                        return V2.A_2.a;
                    } catch (Throwable e) {
                        // Any other throwable is reported as (3, 3, null) and rethrown; each of
                        // the three exits calls L3.b_2.c(reader).
                        connection.a(3, 3, null);
                        L3.b_2.c(reader);
                        throw e;
                    }
                    // Reached only when the loop ends without an exception; reported as (1, 9,
                    // null).
                    connection.a(1, 9, null);
                    L3.b_2.c(reader);
                    return V2.A_2.a;
                }
        }
    }
}

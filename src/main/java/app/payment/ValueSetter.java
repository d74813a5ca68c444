/*
 * No-argument action that calls its setter with a fixed value chosen by kind. Kind 0 passes false,
 * kinds 2 and 4 pass true, and kinds 1 and 3 and every other value pass null. a always returns
 * Unit and ignores whatever the setter returns.
 */
package app.payment;

import kotlin.Unit;

public final class ValueSetter implements i3.a_2 {
    public final int kind;
    /**
     * Called exactly once on each call to a. The setter must accept null for kinds 1, 3 and the
     * default.
     */
    public final i3.c_2 setter;

    public ValueSetter(int kind, i3.c_2 setter) {
        this.kind = kind;
        this.setter = setter;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    Boolean value = Boolean.FALSE;
                    setter.i(value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    setter.i(null);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Boolean value = Boolean.TRUE;
                    setter.i(value);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    setter.i(null);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Boolean value = Boolean.TRUE;
                    setter.i(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    setter.i(null);
                    return Unit.INSTANCE;
                }
        }
    }
}

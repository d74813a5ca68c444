package r0;

/** The text toolbar's onActionModeDestroy callback, the first value of its TextActionModeCallback. */
public interface b0_2 extends i3.a_2 {
}

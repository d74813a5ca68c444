package app.screens;

/** State of the SOS dialog: SosIdleState before sending, SosSentState after. */
public abstract class SosState {
}

package app.screens;

/** Where the SOS button stands: SosIdleState until an alert is sent, then SosSentState. */
public abstract class SosState {
}

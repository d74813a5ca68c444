package app.model;

/** Which side of a trip a user is on. */
public enum PartyRole {
    DRIVER,
    RIDER
}

package app.screens;

/** A yes/no the app asks at the moment it needs it ({@code a()} gives a Boolean). */
public interface FlagProvider extends i3.a_2 {
}

package app.screens;

/** A label a trip screen keeps in its state; TimedLabel is the one that carries a time. */
public abstract class BaseLabel {
}

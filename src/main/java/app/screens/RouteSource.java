package app.screens;

/** Where a route shown on a card comes from; a screen holds it as a RouteItem through RouteSourceHolder. */
public abstract class RouteSource {
}

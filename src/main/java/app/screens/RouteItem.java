package app.screens;

/** An entry of a route list kept in screen state; RouteSourceHolder wraps a RouteSource as one. */
public abstract class RouteItem {
}

/*
 * RouteItem variant whose only content is a RouteSource.
 */
package app.screens;

public final class RouteSourceHolder extends RouteItem {

    public final RouteSource source;

    public RouteSourceHolder(RouteSource source) {
        this.source = source;
    }
}

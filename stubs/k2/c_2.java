package k2;

/** Stand-in for play-services-location's LocationSettingsResponse (no Google Play services here): the success value of a location-settings check. */
public class c_2 {
}

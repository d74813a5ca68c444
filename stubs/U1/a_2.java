package U1;

/** Stand-in for play-services' Api.ApiOptions (no play services here). */
public interface a_2 {
}

package U1;

/** Stand-in for play-services' Api.Client (no play services here). */
public interface c_2 {
}

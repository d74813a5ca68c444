package U1;

/** Stand-in for play-services' OnConnectionFailedListener. */
public interface h_2 {
}

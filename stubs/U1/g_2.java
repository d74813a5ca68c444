package U1;

/** Stand-in for play-services' ConnectionCallbacks. */
public interface g_2 {
}

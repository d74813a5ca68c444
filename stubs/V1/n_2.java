package V1;

/** Stand-in for play-services' internal connection-callbacks wrapper; it answers both callback types. */
public interface n_2 extends U1.g_2, U1.h_2 {
}

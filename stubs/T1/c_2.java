package T1;

/** Stand-in for play-services' Feature (no play services here). */
public final class c_2 {
}

package inject;

/** firebase's Provider under its readable name; the same interface as D2.a_2 (get() = the value, or null). */
public interface Provider extends D2.a_2 {
}

package D2;

/** firebase-components' Provider: get() = the provided value, or null. */
public interface a_2 {
    Object get();
}

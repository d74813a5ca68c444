package S1;

/** Runnable under its obfuscated name (the HandlerContext invokeOnTimeout task). */
public interface l_2 extends Runnable {
}

package androidx.lifecycle;

/** ViewModel under R8's name. */
public abstract class P_2 extends ViewModel {
}

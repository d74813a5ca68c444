package j3;

/** kotlin.jvm.internal.Ref.ObjectRef under the name the Java files use (d = element). */
public final class u_2<T> implements java.io.Serializable {
    public T d;
}

package V2;

/** A failed result holding its exception in d (kotlin.Result.Failure's role for AppUiKt). */
public final class m_2 implements java.io.Serializable {
    public final Throwable d;

    public m_2(Throwable exception) {
        this.d = exception;
    }
}

package V2;

public final class f_2 extends kotlin.NoWhenBranchMatchedException {
}

package r3;

import java.util.regex.Matcher;

/** A regex match (kotlin.text MatcherMatchResult): field a is the matcher, a() the group values. */
public final class g_2 {
    public final Matcher a;

    public g_2(Matcher matcher) {
        this.a = matcher;
    }

    public W2.B_2 a() {
        return new W2.B_2(this, 1);
    }
}

/*
 * Kinds 0, 1 and 2 all call stop on the stored MessageHolder. Every other kind calls resume, and
 * each path returns Unit.
 */
package app.payment;

// Stops or resumes the holder, depending on kind.
public final class ResumeStepAction implements i3.a_2 {
    public final int kind;
    public final MessageHolder owner;

    public ResumeStepAction(MessageHolder holder, int i) {
        this.kind = i;
        this.owner = holder;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        MessageHolder holder = this.owner;
        switch (i) {
            case 0:
                holder.stop();
                return V2.A_2.a;
            case 1:
                holder.stop();
                return V2.A_2.a;
            case 2:
                holder.stop();
                return V2.A_2.a;
            // Any value outside 0 to 2 lands here, so an unexpected kind such as 7 or -1 resumes
            // rather than stops.
            default:
                holder.resume();
                return V2.A_2.a;
        }
    }
}

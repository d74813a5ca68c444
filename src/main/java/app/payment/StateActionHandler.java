package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import G.p_2;
import runtime.ComposerUtils;

/**
 * Restart callback for renderRiderScreen: it holds every argument of one call, so invoke(composer,
 * changed) can render the rider screen again with the same inputs.
 */
public final class StateActionHandler implements Function2 {
    public final int $actionMode;
    public final MessageHolder $viewModel;
    public final Function1 $onClick;
    public final Function0 $onBack;
    public final Function1 $onSearch;
    public final Function0 $onDismiss;
    public final boolean $enabled;
    public final Function1 $onSelect;
    public final int $$changed;

    /**
     * The parameter order differs from the field order: actionMode comes last here but is the
     * first field.
     */
    public StateActionHandler(MessageHolder messageHolder, Function1 onClick, Function0 onBack, Function1 onSearch, Function0 onDismiss, boolean enabled, Function1 onSelect, int changed, int actionMode) {
        this.$actionMode = actionMode;
        this.$viewModel = messageHolder;
        this.$onClick = onClick;
        this.$onBack = onBack;
        this.$onSearch = onSearch;
        this.$onDismiss = onDismiss;
        this.$enabled = enabled;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch, including default, makes the same call with the same arguments, so the
        // value of $actionMode does not change the result.
        switch (this.$actionMode) {
            case 0:
                {
                    p_2 composer = (p_2) obj;
                    ((Integer) obj2).intValue();
                    // The changed value passed in is only cast to Integer and then ignored. The
                    // flags come from the captured $$changed with bit 1 forced on, so a captured 6
                    // becomes 7 before updateChangedFlags.
                    int flags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    // Arguments must follow renderRiderScreen's parameter order, with composer and
                    // flags last. Swapping two Function1 callbacks would still compile but would
                    // wire them to the wrong handlers.
                    RiderScreens.renderRiderScreen(this.$viewModel, this.$onClick, this.$onBack, this.$onSearch, this.$onDismiss, this.$enabled, this.$onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    p_2 composer = (p_2) obj;
                    ((Integer) obj2).intValue();
                    int flags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    RiderScreens.renderRiderScreen(this.$viewModel, this.$onClick, this.$onBack, this.$onSearch, this.$onDismiss, this.$enabled, this.$onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    p_2 composer = (p_2) obj;
                    ((Integer) obj2).intValue();
                    int flags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    RiderScreens.renderRiderScreen(this.$viewModel, this.$onClick, this.$onBack, this.$onSearch, this.$onDismiss, this.$enabled, this.$onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    p_2 composer = (p_2) obj;
                    ((Integer) obj2).intValue();
                    int flags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    RiderScreens.renderRiderScreen(this.$viewModel, this.$onClick, this.$onBack, this.$onSearch, this.$onDismiss, this.$enabled, this.$onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    p_2 composer = (p_2) obj;
                    ((Integer) obj2).intValue();
                    int flags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    RiderScreens.renderRiderScreen(this.$viewModel, this.$onClick, this.$onBack, this.$onSearch, this.$onDismiss, this.$enabled, this.$onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    p_2 composer = (p_2) obj;
                    ((Integer) obj2).intValue();
                    int flags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    RiderScreens.renderRiderScreen(this.$viewModel, this.$onClick, this.$onBack, this.$onSearch, this.$onDismiss, this.$enabled, this.$onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    p_2 composer = (p_2) obj;
                    ((Integer) obj2).intValue();
                    int flags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    RiderScreens.renderRiderScreen(this.$viewModel, this.$onClick, this.$onBack, this.$onSearch, this.$onDismiss, this.$enabled, this.$onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    p_2 composer = (p_2) obj;
                    ((Integer) obj2).intValue();
                    int flags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                    RiderScreens.renderRiderScreen(this.$viewModel, this.$onClick, this.$onBack, this.$onSearch, this.$onDismiss, this.$enabled, this.$onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}

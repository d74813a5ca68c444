package screens

import G.p_2
import app.support.RiderSupport
import app.ui.RoundIconButton

/** The location picker's optional extra header button: search for the place by name. */
object HeaderActions {
  @JvmStatic
  fun button(onClick: i3.a_2, modifier: S.o_2?, composer: p_2, changed: Int) {
    RoundIconButton("search", RiderSupport.getLocalizedString("pick.search"), onClick, composer, (changed shl 6) and 0x380)
  }
}

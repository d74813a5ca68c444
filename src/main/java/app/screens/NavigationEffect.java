/*
 * Composable callback that draws one text-only screen with the stored text and the composer it
 * receives. The screen is picked by the mode fixed at construction, and the callback returns the
 * shared unit value.
 */
package app.screens;

import app.ui.AppUiKt;
import app.widgets.MessageViews;

/**
 * Mode 0 and mode 1 both draw SupportScreens.ReceiptScreen and mode 2 draws UpdateScreen. Any other mode
 * value falls through to MessageText.
 */
public final class NavigationEffect implements i3.e_2 {
   public final int mode;
   public final String text;

   public NavigationEffect(String text, int changed, int mode) {
      this.mode = mode;
      this.text = text;
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      int mode = this.mode;
      G.p_2 composer = (G.p_2) composerArg;
      switch (mode) {
         case 0: {
            int flags = G.d_2.Y(1);
            SupportScreens.ReceiptScreen(this.text, composer, flags);
            break;
         }
         // Mode 1 repeats mode 0 exactly, so both give the same receipt screen.
         case 1: {
            int flags = G.d_2.Y(1);
            SupportScreens.ReceiptScreen(this.text, composer, flags);
            break;
         }
         case 2: {
            int flags = G.d_2.Y(1);
            AppUiKt.UpdateRequiredScreen(this.text, composer, flags);
            break;
         }
         // Any mode other than 0, 1 or 2, including negative values, shows the text as a message.
         default: {
            int flags = G.d_2.Y(1);
            MessageViews.MessageText(this.text, composer, flags);
         }
      }

      return V2.A_2.a;
   }
}

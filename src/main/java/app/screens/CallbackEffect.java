/*
 * Composable callback that draws one of two screens, chosen by the mode fixed at construction. It
 * passes the stored text, the stored action and the composer it is called with.
 */
package app.screens;

/**
 * Mode 0 draws SupportScreens.TopicScreen and any other mode SafetyComponents.EmergencyButton, both with
 * the same text and action.
 */
public final class CallbackEffect implements i3.e_2 {
   public final int mode;
   public final String text;
   public final i3.a_2 action;

   public CallbackEffect(String text, i3.a_2 action, int changed, int mode) {
      this.mode = mode;
      this.text = text;
      this.action = action;
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      int mode = this.mode;
      G.p_2 composer = (G.p_2) composerArg;
      switch (mode) {
         case 0: {
            int flags = G.d_2.Y(1);
            SupportScreens.TopicScreen(this.text, this.action, composer, flags);
            break;
         }
         default: {
            int flags = G.d_2.Y(1);
            SafetyComponents.EmergencyButton(this.text, this.action, composer, flags);
         }
      }

      // Returns the shared unit value whichever screen was drawn.
      return V2.A_2.a;
   }
}

package permissions

import app.payment.RiderLambdas

/** The notification-permission prompt's body text (RiderLambdas' modal content). */
class PermissionPromptContent private constructor() {
  companion object {
    @JvmField val INSTANCE: RiderLambdas = RiderLambdas.modal
  }
}

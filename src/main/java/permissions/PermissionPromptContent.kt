package permissions

import app.payment.NotificationLambda

/** The notification-permission prompt's body text (RiderLambdas' modal content under its fixed key). */
class PermissionPromptContent private constructor() {
  companion object {
    @JvmField val INSTANCE: O.a_2 = NotificationLambda.notificationLambda
  }
}

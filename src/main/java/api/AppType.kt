/*
 * Names the two app kinds, rider and driver.
 */
package api

enum class AppType { RIDER, DRIVER }

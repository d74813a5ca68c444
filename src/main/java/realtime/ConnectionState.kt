/*
 * Names the four states a realtime connection can be in.
 */
package realtime

enum class ConnectionState { OFFLINE, CONNECTING, CONNECTED, POLLING }

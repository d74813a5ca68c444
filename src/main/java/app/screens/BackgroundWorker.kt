package app.screens

import android.os.Handler
import android.os.HandlerThread

/** Runs [callback] on its own looper thread (WorkerTask 0) until closed; [close] cleans up there and quits the thread (WorkerTask 1). */
class BackgroundWorker(name: String, @JvmField val callback: () -> Unit) {
  @JvmField val thread = HandlerThread(name).apply { start() }
  private val handler = Handler(thread.looper)
  @Volatile @JvmField var closed = false

  fun post() = handler.post(WorkerTask(this, 0))

  fun close() = handler.post(WorkerTask(this, 1))

  fun cleanup() {
    closed = true
    handler.removeCallbacksAndMessages(null)
  }
}

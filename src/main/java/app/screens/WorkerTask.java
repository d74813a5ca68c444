/*
 * Runnable that performs one worker step chosen by kind: invoke the callback unless the worker is
 * closed, clean up and then quit its thread safely, or only clean up.
 */
package app.screens;

public final class WorkerTask implements Runnable {
    public final int kind;
    public final BackgroundWorker worker;

    public WorkerTask(BackgroundWorker backgroundWorker, int kind) {
        this.kind = kind;
        this.worker = backgroundWorker;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The closed check happens at run time, so a task posted before closing does
                // nothing once closed is set.
                if (!this.worker.closed) {
                    this.worker.callback.invoke();
                }
                break;
            case 1:
                BackgroundWorker backgroundWorker = this.worker;
                backgroundWorker.cleanup();
                backgroundWorker.thread.quitSafely();
                break;
            default:
                this.worker.cleanup();
                break;
        }
    }
}

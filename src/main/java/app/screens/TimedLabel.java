/*
 * Holds a nullable Long timestamp and a label, both fixed at construction.
 */
package app.screens;

public final class TimedLabel extends BaseLabel {
    public final Long timestamp;
    public final String label;

    public TimedLabel(Long timestamp, String label) {
        this.timestamp = timestamp;
        this.label = label;
    }
}

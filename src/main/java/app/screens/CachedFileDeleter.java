/*
 * Clears a shared state value and then deletes the attachment's file, if it has one, returning the
 * Kotlin Unit value.
 */
package app.screens;

import java.io.File;

public final class CachedFileDeleter implements i3.a_2 {
    public final Attachment $fileHolder;
    public final G.d0_2 $fileState;
    public final int mode;

    public CachedFileDeleter(Attachment fileHolder, G.d0_2 state, int mode) {
        this.mode = mode;
        $fileHolder = fileHolder;
        $fileState = state;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = V2.A_2.a;
        switch (mode) {
            case 0: {
                // The state is cleared before the file is deleted. A null file skips only the
                // delete, so the state is cleared in every case.
                $fileState.setValue(null);
                File fileObj = $fileHolder.file;
                if (fileObj != null) {
                    fileObj.delete();
                }
                return unit;
            }
            default: {
                // reading the field makes sure ChatScreenKt is initialized
                Object quickReplies = ChatScreenKt.quickReplies;
                $fileState.setValue(null);
                File file = $fileHolder.file;
                if (file != null) {
                    file.delete();
                }
                return unit;
            }
        }
    }
}

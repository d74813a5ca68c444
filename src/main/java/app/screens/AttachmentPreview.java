/*
 * Renders the body of an attachment preview during composition. It shows an optional thumbnail
 * clipped to rounded corners, with a play icon for videos. Below that is a muted line joining the
 * duration in seconds and the size in MB, and an info banner when the attachment was trimmed. The
 * instance is a three-argument function invoked with a scope, the composer and the changed flags,
 * and it always returns Unit. Every startReplaceGroup or startReusableNode is paired with an end
 * in reverse order, so the group structure stays balanced on every path.
 */
package app.screens;

import app.helpers.AppHelpers;
import app.map.AppTheme;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.ui.AppUiKt;
import collections.ListFactory;
import kotlin.Pair;
import kotlin.Unit;
import i18n.FormatUtils;
import kotlin.jvm.functions.Function3;
import graphics.Icons;
import androidx.compose.ui.graphics.ImageBitmap;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import r.n_2;
import D.D0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import measure.LayoutColors;
import node.ComposeNodeCompanion;
import node.ComposeNodeSetters;
import node.NodeBlock;
import node.NodeFactory;
import app.compose.ComposerGroup;
import G.p_2;
import runtime.ComposerUtils;
import G.p0_2;
import shape.RoundedCornerShape;
import app.support.RiderSupport;
import ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierRemember;

public final class AttachmentPreview implements Function3 {
    /**
     * Source of the thumbnail, kind, duration, byte size and trimmed flag; it is read afresh on
     * each invoke that is not skipped.
     */
    public final Attachment attachment;
    /**
     * Goes into the trimmed banner as the ("s", seconds) argument, so it only appears when
     * attachment.trimmed is set.
     */
    public final int seconds;

    public AttachmentPreview(Attachment attachment, int seconds) {
        this.attachment = attachment;
        this.seconds = seconds;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the changed flags and the composer both allow skipping, the previous output is kept
        // and none of the content below runs.
        if ((changed & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Attachment attachment = this.attachment;
            // This replace group wraps the optional thumbnail and is closed right after the if,
            // whether or not a thumbnail exists, so the group count is the same in both cases.
            composer.startReplaceGroup(-2096562501);
            Z.h_2 thumbnail = attachment.thumbnail;
            if (thumbnail != null) {
                S.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
                Modifier boxModifier = AppHelpers.clipToShape(androidx.compose.foundation.layout.c_2.f(fillWidth, 0.0F, 360, 1), RoundedCornerShape.create(10));
                MeasurePolicy measurePolicy = n_2.e(Alignment.topStart, false);
                int keyHash = composer.compoundKeyHash;
                p0_2 localMap = composer.currentCompositionLocalMap();
                Modifier modifier = ModifierRemember.materialize(composer, boxModifier);
                ComposeNodeCompanion.INSTANCE.getClass();
                NodeFactory factory = ComposeNodeSetters.factory;
                // Emit the box layout node holding the thumbnail
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.update(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                ComposerUtils.update(composer, ComposeNodeSetters.setLocalMap, localMap);
                NodeBlock setKeyHash = ComposeNodeSetters.setKeyHash;
                // The key hash is written to the node only on first insertion or when it differs
                // from the remembered value, which avoids resetting it on every recomposition.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposerGroup.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                ComposerUtils.update(composer, ComposeNodeSetters.setModifier, modifier);
                AppUiKt.BitmapImage(thumbnail, null, fillWidth, LayoutColors.crop, composer, 25008, 232);
                composer.startReplaceGroup(1538864842);
                // The comparison is exact and case-sensitive, so only a kind of "VIDEO" gets the
                // play icon; "video" gets none.
                if (attachment.kind.equals("VIDEO")) {
                    ComposeWidgets.Icon("play", null, 48, Icons.white, null, composer, 3510, 16);
                }
                // The first end closes the icon group, and end(true) then closes the box node
                // opened with startReusableNode.
                composer.end(false);
                composer.end(true);
            }
            composer.end(false);
            Number durationMs = attachment.durationMs;
            String duration;
            // With no known duration the text stays null, and listOfNotNull below drops it; for
            // example, 12500 ms gives 12.5 before formatting, followed by " s".
            if (durationMs != null) {
                long millis = durationMs.longValue();
                FormatUtils durationFormatter = FormatUtils.INSTANCE;
                duration = FormatUtils.formatNumber(millis / 1000.0, 1).concat(" s");
            } else {
                duration = null;
            }
            FormatUtils formatter = FormatUtils.INSTANCE;
            byte[] bytes = attachment.bytes;
            // In-memory bytes take priority over the file. A present but empty array gives 0
            // without looking at the file, and with neither present the size is 0.
            long size;
            if (bytes != null) {
                size = bytes.length;
            } else {
                File file = attachment.file;
                size = file != null ? file.length() : 0L;
            }
            // The divisor is 1024 × 1024, so 3,145,728 bytes gives 3.0 before formatting. The
            // non-null parts and the " · " separator go to W2.l_2.k0, and its result goes to
            // D0_2.b with the theme's muted text color.
            D0_2.b(W2.l_2.k0(ListFactory.listOfNotNull(new String[]{duration, FormatUtils.formatNumber(size / 1.048576E06, 1).concat(" MB")}), " \u00b7 ", null,
                    null, null, 62), null, AppTheme.currentColors(composer).textMuted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131066);
            // The message comes from the "chat.video.trimmed" key with the seconds field passed as
            // a pair named "s".
            if (attachment.trimmed) {
                Pair[] args = new Pair[1];
                Integer limit = this.seconds;
                args[0] = new Pair("s", limit);
                ComposeWidgets.Banner(RiderSupport.getLocalizedString("chat.video.trimmed", args), ButtonStyleType.INFO, null, null, composer, 48, 12);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Adapts CreationAddAssetsToMergeActivity.reload to a no-argument Kotlin callback that returns
 * Unit, with rf$kind choosing the argument: kind 0 calls reload(true) and any other kind calls
 * reload(false).
 */
package app.ui.callbacks;

import com.yq0101.android.ui.activity.CreationAddAssetsToMergeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreationAddAssetsToggle implements Function0 {
    public final int rf$kind;
    public final CreationAddAssetsToMergeActivity rf$activity;

    public CreationAddAssetsToggle(CreationAddAssetsToMergeActivity creationAddAssetsToMergeActivity, int i) {
        this.rf$kind = i;
        this.rf$activity = creationAddAssetsToMergeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        CreationAddAssetsToMergeActivity creationAddAssetsToMergeActivity = this.rf$activity;
        // Both branches return Unit.INSTANCE, so the caller gets the same result whichever reload
        // ran; e.g. kind 1 or -1 takes the default branch and reloads with false.
        switch (this.rf$kind) {
            case 0:
                int i = CreationAddAssetsToMergeActivity.MAX_COUNT_FLAG;
                creationAddAssetsToMergeActivity.reload(true);
                return unitValue;
            default:
                int i2 = CreationAddAssetsToMergeActivity.MAX_COUNT_FLAG;
                creationAddAssetsToMergeActivity.reload(false);
                return unitValue;
        }
    }
}

/*
 * Turns CreationEditMergeAssetsActivity.loadAssets into a no-argument Kotlin callback whose flag
 * and boolean argument are fixed by rf$kind when the callback is built.
 */
package app.ui.callbacks;

import com.yq0101.android.ui.activity.CreationEditMergeAssetsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reloads one of two asset groups; kind 0 uses TOP_FLAG with true, other kinds use DEFAULT_FLAG
 * with false.
 */
public final class CreationEditMergeAssetsToggle implements Function0 {
    public final int rf$kind;
    public final CreationEditMergeAssetsActivity rf$activity;

    public CreationEditMergeAssetsToggle(CreationEditMergeAssetsActivity creationEditMergeAssetsActivity, int i) {
        this.rf$kind = i;
        this.rf$activity = creationEditMergeAssetsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag comes from the activity's getter at call time rather than at construction, so
        // the value current at that moment is used.
        switch (this.rf$kind) {
            case 0:
                CreationEditMergeAssetsActivity creationEditMergeAssetsActivity = this.rf$activity;
                // The third argument is false in both branches; only the flag and the second
                // argument differ.
                creationEditMergeAssetsActivity.loadAssets(creationEditMergeAssetsActivity.getTOP_FLAG(), true, false);
                return Unit.INSTANCE;
            default:
                CreationEditMergeAssetsActivity creationEditMergeAssetsActivity2 = this.rf$activity;
                creationEditMergeAssetsActivity2.loadAssets(creationEditMergeAssetsActivity2.getDEFAULT_FLAG(), false, false);
                return Unit.INSTANCE;
        }
    }
}

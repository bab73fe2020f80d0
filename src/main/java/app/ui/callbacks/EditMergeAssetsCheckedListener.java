/*
 * Handles a checked-state change for an asset row in the edit-merge list. It updates the row's
 * AssetsBean and refreshes that adapter position, then has the activity rebuild its selected ids
 * and its selected count. The callback receives the position first, the new checked value second
 * and a third Boolean, and both rf$kind branches run the same steps.
 */
package app.ui.callbacks;

import com.drake.brv.BindingAdapter;
import com.yq0101.android.data.model.entity.AssetsBean;
import com.yq0101.android.ui.activity.CreationEditMergeAssetsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class EditMergeAssetsCheckedListener implements Function3 {
    public final int rf$kind;
    public final BindingAdapter rf$adapter;
    public final CreationEditMergeAssetsActivity rf$activity;

    public EditMergeAssetsCheckedListener(BindingAdapter bindingAdapter, CreationEditMergeAssetsActivity creationEditMergeAssetsActivity, int i) {
        this.rf$kind = i;
        this.rf$adapter = bindingAdapter;
        this.rf$activity = creationEditMergeAssetsActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive boxed as Object; a position that is not a Number or a flag that is
        // not a Boolean throws ClassCastException before any state changes.
        int intValue = ((Number) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        ((Boolean) obj3).booleanValue();
        BindingAdapter bindingAdapter = this.rf$adapter;
        CreationEditMergeAssetsActivity creationEditMergeAssetsActivity = this.rf$activity;
        switch (this.rf$kind) {
            case 0:
                AssetsBean assetsBean = (AssetsBean) bindingAdapter.i(intValue);
                assetsBean.setChecked(booleanValue);
                assetsBean.notifyChange();
                bindingAdapter.notifyItemChanged(intValue);
                // The bean is updated before this call, so collectSelectedIds already sees the new
                // checked value, and the selected count is updated only after the ids have been
                // collected.
                CreationEditMergeAssetsActivity.Companion.collectSelectedIds(creationEditMergeAssetsActivity);
                CreationEditMergeAssetsActivity.Companion.updateSelectedNum(creationEditMergeAssetsActivity);
                return Unit.INSTANCE;
            default:
                AssetsBean assetsBean2 = (AssetsBean) bindingAdapter.i(intValue);
                assetsBean2.setChecked(booleanValue);
                assetsBean2.notifyChange();
                bindingAdapter.notifyItemChanged(intValue);
                CreationEditMergeAssetsActivity.Companion.collectSelectedIds(creationEditMergeAssetsActivity);
                CreationEditMergeAssetsActivity.Companion.updateSelectedNum(creationEditMergeAssetsActivity);
                return Unit.INSTANCE;
        }
    }
}

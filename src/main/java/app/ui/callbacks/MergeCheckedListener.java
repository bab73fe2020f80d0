/*
 * Handles checked-state changes for rows of two merge-related lists through a single
 * adapter-and-activity callback. Kinds 0 and 1 treat the row as an AssetsBean and forward it to
 * CreationAddAssetsToMergeActivity.onAssetCheckedChanged. Any other kind treats the row as a
 * MergeBean in CreationEditMergeActivity and updates the selected count. Under a condition on
 * R.id.tvShareCode, it also passes the bean's share code to f_2.h and shows the
 * share_code_copy_success string when that call returns true.
 */
package app.ui.callbacks;

import com.bumptech.glide.f_2;
import com.drake.brv.BindingAdapter;
import com.yq0101.android.R;
import com.yq0101.android.R;
import com.yq0101.android.app.core.base.BaseActivity;
import com.yq0101.android.data.model.entity.AssetsBean;
import com.yq0101.android.data.model.entity.MergeBean;
import com.yq0101.android.ui.activity.CreationAddAssetsToMergeActivity;
import com.yq0101.android.ui.activity.CreationEditMergeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import toast.ToastUtils;

public final class MergeCheckedListener implements Function3 {
    public final int rf$kind;
    public final BindingAdapter rf$adapter;
    /**
     * Stored as the base type; each branch casts it, so a kind that does not match the activity
     * passed in fails with ClassCastException.
     */
    public final BaseActivity rf$activity;

    public MergeCheckedListener(BindingAdapter bindingAdapter, BaseActivity baseActivity, int i) {
        this.rf$kind = i;
        this.rf$adapter = bindingAdapter;
        this.rf$activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        ((Boolean) obj3).booleanValue();
        BindingAdapter bindingAdapter = this.rf$adapter;
        BaseActivity baseActivity = this.rf$activity;
        switch (this.rf$kind) {
            case 0:
                // The adapter item is cast to AssetsBean here and to MergeBean in the default
                // branch, so the list's item type must match the kind.
                AssetsBean assetsBean = (AssetsBean) bindingAdapter.i(intValue);
                assetsBean.setChecked(booleanValue);
                assetsBean.notifyChange();
                bindingAdapter.notifyItemChanged(intValue);
                ((CreationAddAssetsToMergeActivity) baseActivity).onAssetCheckedChanged(assetsBean);
                return Unit.INSTANCE;
            case 1:
                AssetsBean assetsBean2 = (AssetsBean) bindingAdapter.i(intValue);
                assetsBean2.setChecked(booleanValue);
                assetsBean2.notifyChange();
                bindingAdapter.notifyItemChanged(intValue);
                ((CreationAddAssetsToMergeActivity) baseActivity).onAssetCheckedChanged(assetsBean2);
                return Unit.INSTANCE;
            default:
                MergeBean mergeBean = (MergeBean) bindingAdapter.i(intValue);
                mergeBean.setChecked(booleanValue);
                mergeBean.notifyChange();
                bindingAdapter.notifyItemChanged(intValue);
                CreationEditMergeActivity creationEditMergeActivity = (CreationEditMergeActivity) baseActivity;
                CreationEditMergeActivity.updateSelectedNum(creationEditMergeActivity);
                if (R.id.tvShareCode == 0) {
                    String shareCode = mergeBean.getShareCode();
                    // A null share code skips both the call and the toast, and the toast appears
                    // only when f_2.h returns true.
                    if (shareCode != null && f_2.h(creationEditMergeActivity, shareCode)) {
                        ToastUtils.show(creationEditMergeActivity.getString(R.string.share_code_copy_success));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

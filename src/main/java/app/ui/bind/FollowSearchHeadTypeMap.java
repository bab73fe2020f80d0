/*
 * Maps HeadType ordinals to switch case numbers: FOLLOW_SEARCH to 1, NO_LSIt_DATA to 2, and any
 * other constant to 0. Each store is guarded, so a constant missing at run time leaves its slot at
 * 0.
 */
package app.ui.bind;

import com.yq0101.android.data.model.entity.HeadType;

public abstract class FollowSearchHeadTypeMap {
    public static final int[] $SwitchMap$com$yq0101$android$data$model$entity$HeadType;

    static {
        int[] iArr = new int[HeadType.values().length];
        try {
            iArr[HeadType.FOLLOW_SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HeadType.NO_LSIt_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$yq0101$android$data$model$entity$HeadType = iArr;
    }
}

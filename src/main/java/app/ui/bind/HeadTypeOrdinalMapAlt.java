/*
 * Holds a table indexed by HeadType ordinal for switching on it. CHAPTER_TITLE, NO_COMMENT_DATA,
 * ALL_COMMENT_FOOTER and WORK_RECOMMENDATION_TITLE get cases 1 through 4, and all other constants
 * read 0.
 */
package app.ui.bind;

import com.yq0101.android.data.model.entity.HeadType;

public abstract class HeadTypeOrdinalMapAlt {
    public static final int[] $SwitchMap$com$yq0101$android$data$model$entity$HeadType;

    static {
        // One slot is allocated per enum constant. Each assignment sits in its own try, so a
        // NoSuchFieldError for one constant leaves that slot at 0 and still lets the rest be
        // filled.
        int[] iArr = new int[HeadType.values().length];
        try {
            iArr[HeadType.CHAPTER_TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HeadType.NO_COMMENT_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[HeadType.ALL_COMMENT_FOOTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[HeadType.WORK_RECOMMENDATION_TITLE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$yq0101$android$data$model$entity$HeadType = iArr;
    }
}

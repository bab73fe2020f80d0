package app.ui.callbacks

import com.yq0101.android.data.model.entity.MergeBean
import com.google.gson.reflect.TypeToken as GenericType

/**
 * 以 MergeBean 作为泛型参数的类型子类
 */
class MergeBeanTypeToken : GenericType<MergeBean>()

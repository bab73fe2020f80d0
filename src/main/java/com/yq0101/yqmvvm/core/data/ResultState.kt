/*
 * Adapts ApiResult streams to callbacks and adds small data helpers. Both obs overloads apply a
 * caller-built ApiResultObserver, then route each result to onSuccess or onError, or show a toast
 * when no onError is set. The LiveData version uses lifecycle-aware observation, and the
 * SharedFlow version collects while STARTED. postValue properties let callers assign null to
 * LiveData and MutableResult holders.
 */
package com.yq0101.yqmvvm.core.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.kunminx.architecture.domain.message.MutableResult
import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.core.appContext
import com.yq0101.yqmvvm.core.net.LoadStatusEntity
import com.yq0101.yqmvvm.ext.util.toast
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

fun <T> LiveData<ApiResult<T>>.obs(
    lifecycle: LifecycleOwner,
    observerBuilder: (ApiResultObserver<T>.() -> Unit)
) {
    val observer = ApiResultObserver<T>()
    // Runs the builder before observing so that onSuccess and onError are already set when the
    // first value arrives.
    observerBuilder(observer)

    this.observe(lifecycle) {
        when(it) {
            is ApiResult.Success -> {
                // Unlike the SharedFlow overload, null data is still passed to onSuccess here.
                observer.onSuccess.invoke(it.data)
            }
            is ApiResult.Error -> {
                if (observer.onError != null) {
                    observer.onError?.invoke(it.loadStatus)
                } else if (it.loadStatus.loadingType != 0) {
                    toast(it.loadStatus.message)
                }
            }
        }
    }
}


/**
 * 说明：根据集合类型创建对应的集合
 */
fun createEmptyCollection(rawType: Class<*>): Collection<*> {
    // Because of branch order, List and ArrayList give a new ArrayList, Set and HashSet give a new
    // HashSet, Collection gives emptyList(), and any other type falls back to ArrayList.
    return when (rawType) {
        ArrayList::class.java, List::class.java -> ArrayList<Any?>() as Collection<Any?>
        HashSet::class.java, Set::class.java -> HashSet<Any?>() as Collection<Any?>
        Set::class.java -> emptySet<Any?>() as Collection<Any?>
        List::class.java, Collection::class.java -> emptyList<Any?>() as Collection<Any?>
        // 如果你需要其他的集合类型，可以在这里添加
        else -> ArrayList<Any?>() as Collection<Any?> // 默认返回ArrayList
    }
}

fun <T> SharedFlow<ApiResult<T>>.obs(
    lifecycleOwner: LifecycleOwner,
    observerBuilder: (ApiResultObserver<T>.() -> Unit)
) {
    val observer = ApiResultObserver<T>()
    observerBuilder(observer)
    lifecycleOwner.lifecycleScope.launch {
        // Collection starts each time the owner reaches STARTED and is cancelled when it drops
        // below, so emissions made while stopped are not seen.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@obs.collect {
                when(it) {
                    is ApiResult.Success -> {
                        if (it.data != null){
                            observer.onSuccess.invoke(it.data)
                        }else{
                            // 数据为空时按错误处理
                            val errorStatus = LoadStatusEntity(
                                "-1",
                                appContext.getString(R.string.helper_loading_empty_tip),
                                Exception(),
                                0
                            )
                            // A null success becomes error "-1" with loadingType 0, but without
                            // onError it still toasts, unlike the Error branch.
                            if (observer.onError != null) {
                                observer.onError?.invoke(errorStatus)
                            } else {
                                toast(errorStatus.message)
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        if (observer.onError != null) {
                            observer.onError?.invoke(it.loadStatus)
                        } else if (it.loadStatus.loadingType != 0) {
                            toast(it.loadStatus.message)
                        }
                    }
                }
            }
        }
    }

}
/**
 * 只要Set<T>可为空，就可以向LiveData内容设置null了
 */
var <T> MutableLiveData<T>.postValue: T?
    get() = value
    set(newValue) {
        if (newValue == null) { // 以实现直接将LiveData内容设置为null即可(即使T为不可空)
            // Resolves to the member function postValue, not this property's setter, so there is
            // no recursion.
            postValue(null as T?)
        } else {
            postValue(newValue)
        }
    }

var <T> MutableResult<T>.postValue: T?
    get() = value
    set(newValue) {
        // Same approach as the MutableLiveData property, applied to MutableResult.
        if (newValue == null) { // 以实现直接将LiveData内容设置为null即可(即使T为不可空)
            postValue(null as T?)
        } else {
            postValue(newValue)
        }
    }

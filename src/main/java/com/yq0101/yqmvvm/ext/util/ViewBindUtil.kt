/*
 * Creates view bindings and view models for activities and fragments by reading the generic type
 * arguments declared on their class hierarchy through reflection. `inflateBinding` hands the
 * search to `bindingClass`, which climbs the superclasses until it finds a `ViewBinding` type
 * argument, then calls that class's static `inflate` and sets a lifecycle owner on data bindings.
 * `createViewModel` reads the first type argument of the direct superclass and obtains that class
 * from a `ViewModelProvider` scoped to the receiver.
 */
package com.yq0101.yqmvvm.ext.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.yq0101.yqmvvm.base.ui.BaseVmActivity
import com.yq0101.yqmvvm.base.ui.BaseVmFragment
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 创建 ViewBinding实例
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> AppCompatActivity.inflateBinding(): VB {
    return bindingClass<VB>(this) {
        // `inflate` is static, so it is invoked with a null receiver.
        it.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }.also {
        if (it is ViewDataBinding) {
            it.lifecycleOwner = this
        }
    }
}

/**
 * 创建 ViewBinding实例
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Fragment.inflateBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB {
    return bindingClass<VB>(this) {
        it.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(null, layoutInflater, parent, attachToParent) as VB
    }.also {
        if (it is ViewDataBinding) {
            // The view's lifecycle owner is used rather than the fragment itself, so bindings
            // follow the view's lifetime.
            it.lifecycleOwner = this.viewLifecycleOwner
        }
    }
}

/**
 * 沿父类链查找第一个ViewBinding泛型参数，并交给block创建实例
 */
private fun <VB : ViewBinding> bindingClass(any: Any, block: (Class<VB>) -> VB): VB {
    (any.javaClass.genericSuperclass to any.javaClass.superclass).let {
        // `type` and `cls` always describe the same superclass level, starting one level above the
        // concrete class.
        var type: Type? = it.first
        var cls: Class<*>? = it.second
        while (cls != null) {
            if (type is ParameterizedType) {
                // A missing `inflate` method or failed cast is swallowed, so the search moves on
                // to the next superclass.
                try {
                    // The first matching argument wins. For example, a class extending
                    // `Base<MainVm, ActivityMainBinding>` yields `ActivityMainBinding`.
                    type.actualTypeArguments.forEach { t ->
                        if (t is Class<*> && ViewBinding::class.java.isAssignableFrom(t)) {
                            return block(t as Class<VB>)
                        }
                    }
                } catch (e: NoSuchMethodException) {
                } catch (e: ClassCastException) {
                } catch (invocationTargetException: InvocationTargetException) {
                    // Rethrows the exception raised inside `inflate` itself, not the reflection
                    // wrapper.
                    throw invocationTargetException.targetException
                }
            }
            type = cls.genericSuperclass
            cls = cls.superclass
        }
    }
    // Reached once the chain passes its top class without a match.
    throw IllegalArgumentException("没有找到ViewBinding泛型")
}

/**
 * 创建 ViewModel实例
 */
fun <VM : BaseViewModel> BaseVmActivity<VM>.createViewModel(): VM {
    //通过反射获取类上面的泛型
    val type = (javaClass.genericSuperclass as ParameterizedType)
    // Only the direct superclass and argument 0 are checked, so deeper subclasses fail this cast.
    val clazz = type.actualTypeArguments[0] as Class<VM>
    //通过ViewModelProvider实例化ViewModel
    return ViewModelProvider(this).get(clazz)
}

/**
 * 创建 ViewModel实例
 */
fun <VM : BaseViewModel> BaseVmFragment<VM>.createViewModel(): VM {
    //通过反射获取类上面的泛型
    val type = (javaClass.genericSuperclass as ParameterizedType)
    val clazz = type.actualTypeArguments[0] as Class<VM>
    //通过ViewModelProvider实例化ViewModel
    return ViewModelProvider(this).get(clazz)
}

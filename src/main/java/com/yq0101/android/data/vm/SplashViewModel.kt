/*
 * Subclass of ReqBaseViewModel that adds nothing and is left open for extension.
 */
package com.yq0101.android.data.vm

open class SplashViewModel : ReqBaseViewModel() {

}

/*
 * Adds mutable profile fields to UserViewModel: three start null, three start as empty strings.
 */
package com.yq0101.android.data.vm

class ProfileViewModel : UserViewModel() {
    var userName: String? = null
    var userSign: String? = null
    var userId: String? = null
    var title: String = ""
    var subtitle: String = ""
    var description: String = ""
}

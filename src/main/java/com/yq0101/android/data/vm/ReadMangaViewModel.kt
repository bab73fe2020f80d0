/*
 * Extends ReadViewModel with a mutable LiveData of MangaCacheModel values, which starts with none
 * set.
 */
package com.yq0101.android.data.vm

import androidx.lifecycle.MutableLiveData

class ReadMangaViewModel: ReadViewModel() {
    val pageLiveData = MutableLiveData<MangaCacheModel>()
}

/*
 * Keeps a reading screen's state as LiveData: the open novel, its current chapter, reading
 * settings, toolbar visibility and the selected paragraph. initNovel must run first, because it
 * loads stored settings and the saved chapter through ReadingSettingsManager. The navigation and
 * save methods return early while novel is null. Each accepted chapter change, and the clearing of
 * the ViewModel, writes progress back.
 */
package com.yq0101.android.data.vm

import androidx.lifecycle.MutableLiveData

import com.yq0101.android.data.model.Novel
import com.yq0101.android.data.model.Paragraph
import com.yq0101.android.data.model.ReadingSettings
import com.yq0101.android.data.model.ReadingSettingsManager
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import com.yq0101.yqmvvm.core.appContext

class ReadingViewModel : BaseViewModel() {

    val novel = MutableLiveData<Novel?>()
    val currentChapterIndex = MutableLiveData(0)
    val readingSettings = MutableLiveData<ReadingSettings>()
    val isToolbarVisible = MutableLiveData(false)
    val selectedParagraph = MutableLiveData<Paragraph?>()

    fun initNovel(novel: Novel) {
        this.novel.value = novel
        // 加载阅读设置
        val settings = ReadingSettingsManager.loadSettings(appContext)
        readingSettings.value = settings
        // 加载阅读进度
        val (chapter, _) = ReadingSettingsManager.loadProgress(appContext, novel.id)
        currentChapterIndex.value = chapter
    }

    fun switchChapter(index: Int) {
        val novel = this.novel.value ?: return
        // Out-of-range indices are ignored and save nothing; with 5 chapters, index 5 does
        // nothing.
        if (index in novel.chapters.indices) {
            currentChapterIndex.value = index
            saveProgress()
        }
    }

    fun previousChapter() {
        val index = currentChapterIndex.value ?: return
        if (index > 0) {
            switchChapter(index - 1)
        }
    }

    fun nextChapter() {
        val novel = this.novel.value ?: return
        val index = currentChapterIndex.value ?: return
        // With 3 chapters, index 2 is the last one, so 2 < 2 fails and nothing happens.
        if (index < novel.chapters.size - 1) {
            switchChapter(index + 1)
        }
    }

    fun updateSettings(settings: ReadingSettings) {
        readingSettings.value = settings
        ReadingSettingsManager.saveSettings(appContext, settings)
    }

    fun saveProgress() {
        val novel = this.novel.value ?: return
        val chapterIndex = currentChapterIndex.value ?: return
        // The position within the chapter is always saved as 0.
        ReadingSettingsManager.saveProgress(appContext, novel.id, chapterIndex, 0)
    }

    fun toggleToolbar() {
        // A null value counts as hidden, so the first toggle shows the toolbar.
        isToolbarVisible.value = !(isToolbarVisible.value ?: false)
    }

    fun selectParagraph(paragraph: Paragraph) {
        selectedParagraph.value = paragraph
    }

    fun clearParagraphSelection() {
        selectedParagraph.value = null
    }

    override fun onCleared() {
        super.onCleared()
        saveProgress()
    }
}

package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.repository.request.NovelRepository
import com.yq0101.android.ireader.model.bean.BookChapterBean

/*
 * Requests of the creative space (assets, collections, audit records), the asset detail screen and
 * the reader, run by the request holders of this package (BatchRequest, RequestDispatcher2,
 * AuditSortRequest, ChapterLoginRequest, CollectRequest, CollectionRelationRequest, HistoryRequest,
 * MultiActionRequest).
 */

// ─── Assets ─────────────────────────────────────────────────────────────────────────────────

/** The detail of the asset [assetsId] inside the collection [collectionId]; [addHistory] records the view in the browse history. */
suspend fun assetsDetail(assetsId: String, collectionId: String, addHistory: Boolean): AssetsBean =
    "assets/detail".postBuild {
        add("assetsId", assetsId)
        add("collectionId", collectionId)
        // The flag is sent on every call, including when it is false.
        add("addHistory", addHistory)
    }.awaitResult<AssetsBean>()

/** The download address of the asset [assetsId]: url is the file, token the one-off token for assets/downloadConfirm. */
suspend fun assetsDownUrl(assetsId: String): CommResponse = "assets/downUrl".postBuild {
    add("assetsId", assetsId)
}.awaitResult<CommResponse>()

/**
 * Likes ([isLike]) or favorites the asset [assetsId]; [operate] 1 adds the like or favorite, 0
 * cancels it. The type is sent as in assets/favoriteOrLikeList: 1 like, 2 favorite.
 */
suspend fun assetsLikeOrFavorite(isLike: Boolean, assetsId: String, operate: Int): String =
    "assets/likeOrFavorite".postBuild {
        add("assetsId", assetsId)
        // The like or favorite choice is sent as 1 for a like and 2 for a favorite.
        add("type", if (isLike) 1 else 2)
        add("operate", operate)
    }.awaitResult<String>()

/** Cancels every like (type "1") or favorite (type "2") of the current user at once. */
suspend fun batchCancelLikeOrFavorite(type: String): String = "assets/batchCancelLikeOrFavorite".postBuild {
    add("type", type)
}.awaitResult<String>()

/** Drops the pre-checked uploads [tokens] (the tokens assets/preCheck gave) before they are published. */
suspend fun delPreCheck(tokens: ArrayList<String>): String = "assets/delPreCheck".postBuild {
    add("tokens", tokens)
}.awaitResult<String>()

/**
 * Moves the asset [assetId] between [preAssetId] and [nextAssetId] (an empty id marks the first or
 * last place); [inCollection] sorts it inside the collection [collectionId], otherwise in the
 * creator's own list.
 */
suspend fun sortAssets(
    assetId: String,
    preAssetId: String,
    nextAssetId: String,
    inCollection: Boolean,
    collectionId: String,
): String = (if (inCollection) "assetsCollection/sortAsset" else "assets/sortAsset").postBuild {
    add("assetId", assetId)
    // An empty id here or in nextAssetId puts the asset at that end of the list.
    add("preAssetId", preAssetId)
    add("nextAssetId", nextAssetId)
    // The collection id goes only to the collection endpoint.
    if (inCollection) add("collectionId", collectionId)
}.awaitResult<String>()

// ─── Collections ────────────────────────────────────────────────────────────────────────────

/** Creates a collection named [name]; the result is the new collection's id. */
suspend fun createCollection(name: String): String = "assetsCollection/create".postBuild {
    add("name", name)
}.awaitResult<String>()

/** Renames the collection [id] to [name]. */
suspend fun updateCollectionName(id: String, name: String): String = "assetsCollection/updateName".postBuild {
    add("id", id)
    add("name", name)
}.awaitResult<String>()

/** Saves the order of the collections: [ids] holds every collection id in its new order. */
suspend fun sortMerge(ids: ArrayList<String>): String = "assetsCollection/sort".postBuild {
    // The whole order is sent; an id left out of the list is not placed.
    add("ids", ids)
}.awaitResult<String>()

// ─── Audit records, messages, reader ────────────────────────────────────────────────────────

/** Clears the audit records [ids] from the audit list. */
suspend fun clearAuditRecordByIds(ids: ArrayList<String>): String =
    "mobileResourceAudit/clearAuditRecordByIds".postBuild {
        add("ids", ids)
    }.awaitResult<String>()

/** Deletes the messages [messageIds] of the aggregate type [messageAggregateType] (as msgDeleteRequest). */
suspend fun delete(messageIds: ArrayList<*>, messageAggregateType: Int): String = "message/delete".postBuild {
    add("messageIds", messageIds)
    add("messageAggregateType", messageAggregateType)
}.awaitResult<String>()

/**
 * The text of the [chapters] of the book [bookId], fetched one after another (creation/textDetail);
 * an item is a BookChapterBean (its chapter number is sent) or the chapter number itself.
 */
suspend fun getChaptersContentQueue(bookId: String?, chapters: List<*>?): ArrayList<BookChapterBean> {
    val loaded = ArrayList<BookChapterBean>()
    // Null chapters give an empty result with no request sent.
    chapters.orEmpty().forEach { item ->
        val chapter = if (item is BookChapterBean) item.chapter?.toString() else item?.toString()
        // Chapters load one at a time. If one fails, the error is thrown and the chapters loaded
        // before it are dropped.
        val bean = NovelRepository.getNovelChapterContent(bookId, chapter).await()
        if (item is BookChapterBean) {
            // The list entry fills in an id or title that the content answer left empty.
            if (bean.id.isNullOrEmpty()) bean.id = item.id
            if (bean.title.isNullOrEmpty()) bean.title = item.title
        }
        loaded.add(bean)
    }
    return loaded
}

// ─── Blocks for the holders ─────────────────────────────────────────────────────────────────

fun assetsDetailBlock(assetsId: String, collectionId: String, addHistory: Boolean): RequestBlock = {
    assetsDetail(assetsId, collectionId, addHistory)
}

/**
 * Like the other *Block functions, this only wraps the request in a RequestBlock; the holder runs
 * it later.
 */
fun assetsDownUrlBlock(assetsId: String): RequestBlock = { assetsDownUrl(assetsId) }

fun assetsLikeOrFavoriteBlock(isLike: Boolean, assetsId: String, operate: Int): RequestBlock = {
    assetsLikeOrFavorite(isLike, assetsId, operate)
}

fun batchCancelLikeOrFavoriteBlock(type: String): RequestBlock = { batchCancelLikeOrFavorite(type) }

fun delPreCheckBlock(tokens: ArrayList<String>): RequestBlock = { delPreCheck(tokens) }

fun sortAssetsBlock(
    assetId: String,
    preAssetId: String,
    nextAssetId: String,
    inCollection: Boolean,
    collectionId: String,
): RequestBlock = { sortAssets(assetId, preAssetId, nextAssetId, inCollection, collectionId) }

fun createCollectionBlock(name: String): RequestBlock = { createCollection(name) }

fun sortMergeBlock(ids: ArrayList<String>): RequestBlock = { sortMerge(ids) }

fun clearAuditRecordByIdsBlock(ids: ArrayList<String>): RequestBlock = { clearAuditRecordByIds(ids) }

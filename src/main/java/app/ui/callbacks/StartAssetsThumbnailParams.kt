/*
 * Data class grouping string identifiers, three cursor values, a title and a nullable list of
 * maps. Callers must pass id, fromTo, the cursor fields, models and title; all other fields
 * default to empty strings or false.
 */
package app.ui.callbacks

data class StartAssetsThumbnailParams(
    val id: String,
    val fromTo: String,
    val cursorId: String,
    val cursorSort: String,
    val cursorIsTop: String,
    val models: java.util.ArrayList<Map<String, Any?>>?,
    val userId: String = "",
    val auditTypeId: String = "",
    val title: String,
    val entityType: String = "",
    val isMerge: Boolean = false,
    val collectionId: String = "",
    val category: String = "",
    val fileType: String = "",
    val collectOrLikeType: String = "",
    val sortType: String = "",
)

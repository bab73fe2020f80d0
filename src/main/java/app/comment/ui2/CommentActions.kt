package app.comment.ui2

/**
 * Actions of a chapter's comment list: called with the star count (Int) the reader picks on the
 * rating row, e.g. [CommentLoadHandler] in mode 0, which sends the rating and reloads the list.
 */
typealias CommentActions = (Any?) -> Any?

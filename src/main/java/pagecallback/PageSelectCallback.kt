package pagecallback

/**
 * A pager page that wants to know when it becomes the selected tab; [run] is called then.
 */
interface PageSelectCallback : Runnable

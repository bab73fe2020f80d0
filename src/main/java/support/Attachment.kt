package support

/**
 * Marks an object that can be attached as the target of a multi-role helper (see
 * app.net.call.SpannableBuilder.isSet).
 */
interface Attachment

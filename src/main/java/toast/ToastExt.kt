package toast

/** Shows [text] as a toast through [ToastCenter]. */
fun showToast(text: CharSequence?) {
    // Null or empty text shows nothing.
    ToastCenter.show(text)
}

/** Shows [text] as a toast through [ToastCenter]. */
fun showMessage(text: CharSequence?) {
    ToastCenter.show(text)
}

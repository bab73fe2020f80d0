package com.bumptech.glide

/** The app's name for Glide's RequestManager (the image loader handed to list binders). */
typealias u_2 = RequestManager

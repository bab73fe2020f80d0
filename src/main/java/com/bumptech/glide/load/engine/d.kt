package com.bumptech.glide.load.engine

/** The image engine that starts and owns load jobs (its name in the build). */
interface d

package com.bumptech.glide.load.engine

/** A running load job of the image engine, which callbacks wait on (its name in the build). */
interface b

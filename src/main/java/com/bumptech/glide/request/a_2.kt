package com.bumptech.glide.request

/** Told when a requested resource is ready or failed to load (its name in the build). */
interface a_2

package com.bumptech.glide

/** A value built on demand from the app's Glide entry point [glide] (a new one on every supplier call). */
class b(@JvmField val glide: c_2)

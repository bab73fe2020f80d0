/*
 * Lists the page-turn styles that reading settings can select.
 */
package com.yq0101.android.data.model

enum class PageMode { SIMULATION, COVER, SLIDE, SCROLL, NONE }

package com.yq0101.android.ireader.widget.manga

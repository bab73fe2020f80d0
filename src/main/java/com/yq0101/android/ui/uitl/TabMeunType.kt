package com.yq0101.android.ui.uitl

/**
 * Message-center tab menu types with their server values (the message types 10..60 and the
 * message sub types 1..6).
 */
enum class TabMeunType(val value: Int) {
    COMMENT(1),
    REPLY(2),
    LIKE(3),
    COLLECT(4),
    FOLLOW(5),
    SYSTEM(6),
    COMMENT_REPLY(10),
    LIKE_COLLECT(20),
    NEW_FOLLOW(30),
    SYSTEM_MESSAGE(40),
    ACTIVITY_MESSAGE(50),
    SERVICE_MESSAGE(60),
}

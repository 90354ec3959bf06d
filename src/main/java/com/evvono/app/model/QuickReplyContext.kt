package com.evvono.app.model

/**
 * Context needed to send a quick reply: API base, reply token and portal id.
 */
data class QuickReplyContext(
    val apiBase: String,
    val quickReplyToken: String,
    val portalId: String
)

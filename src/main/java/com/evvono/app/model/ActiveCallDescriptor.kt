package com.evvono.app.model

/**
 * Describes a call session: whether it is active, its room label and when it started.
 */
data class ActiveCallDescriptor(
    val active: Boolean,
    val roomLabel: String,
    val startedAtMillis: Long = System.currentTimeMillis()
)

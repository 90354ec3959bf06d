/*
 * Immutable record of one sealed session: member and portal ids, seal time, encrypted token
 * payload and its initialization vector in hex.
 */
package com.evvono.app.model

data class VaultSessionRecord(
	val memberId: String,
	val portalId: String,
	val sealedAtMillis: Long,
	val encryptedTokenPayload: String,
	val initializationVectorHex: String
)

/*
 * Holds a user's id, name and tongType, each defaulting to empty.
 */
package com.dalverio.base.model

data class RemoteUserTong(val userId: String = "", val userName: String = "", val tongType: String = "")

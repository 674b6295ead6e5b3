/*
 * Gives each image bean a Kotlin extension that forwards to its own file's toImage function and
 * returns the base Image.
 */
@file:JvmName("BeanConverters")

package com.dalverio.survey.logic.model.bean

import com.dalverio.base.entity.Image

/*
 * Kotlin names of the image mappers of LedgerImageKt and VerifyImageKt.
 */
fun LedgerImage.toImage(): Image = LedgerImageKt.toImage(this)

fun VerifyImage.toImage(): Image = VerifyImageKt.toImage(this)

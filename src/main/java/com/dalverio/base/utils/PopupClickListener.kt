/*
 * One adapter for both popup listener interfaces: onConfirm and onCancel run the same optional
 * action, and kind is only kept for callers to read.
 */
package com.dalverio.base.utils

import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * Button listener of the confirm popup: runs the caller's action, if any, when its button is
 * tapped. [kind] tells which button it serves: 1 the confirm button, 0 the cancel button.
 */
class PopupClickListener(private val action: (() -> Unit)?, val kind: Int) : OnConfirmListener, OnCancelListener {

    override fun onConfirm() {
        action?.invoke()
    }

    override fun onCancel() {
        action?.invoke()
    }
}

/*
 * Drives an issue-report screen built around a rich text editor. onCreate runs init to set up the
 * editor and contact fields, then initEvent to attach the submit, insert, clear and QQ listeners,
 * and then uploads an image passed in the "uri" extra. Image uploads run through
 * TicketPicUploadCoroutine, and handleInsertImageResult places the returned picture into the
 * editor. viewModel.issue2CreateReq is the state the screen shares: the QQ listener and the submit
 * handler write to it, and the submit posts it through PostIssue2CreateCoroutine to
 * IssueCreateObserver with kind 1.
 */
package com.dalverio.survey.ui.components.issue

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import app.api.BaseActivity
import app.api.Networks
import app.binding.Issue2CreateBinding
import com.google.gson.internal.Primitives
import util.SpUtils
import app.issue.IssueCreateObserver
import app.issue.PostIssue2CreateCoroutine
import app.issue.TicketPicUploadCoroutine
import app.issue.TicketViewModel
import app.runtime.JsonUtils
import com.dalverio.base.model.BaseRes
import com.dalverio.base.utils.ImageTransform
import com.dalverio.base.utils.PicturePickerActivity
import com.dalverio.base.utils.StringUtils
import com.dalverio.base.utils.ToastUtils2
import com.dalverio.base.utils.addTextChangeListener
import com.dalverio.base.utils.loadWithTransforms
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.entity.User
import com.dalverio.survey.logic.model.response.TicketPicResponse
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.Utils
import jp.wasabeef.richeditor.RichEditor
import kotlinx.coroutines.Dispatchers
import network.json.GsonProvider
import androidx.viewbinding.ViewBindings

@Keep
class Issue2CreateActivity : BaseActivity(R.layout.activity_issue2_create) {

    private fun init() {
        binding.richEditor.setEditorHeight(200)
        binding.richEditor.setEditorFontSize(14)
        binding.richEditor.setEditorFontColor(Color.BLACK)
        binding.richEditor.setPadding(12, 12, 12, 12)
        binding.richEditor.setPlaceholder("请描述您遇到的问题并附上截图！")
        binding.richEditor.setInputEnabled(true)
        // The editor starts empty, so the blank-content check on submit fails until something is
        // typed or inserted.
        binding.richEditor.html = ""
        val userInfo = Utils.getApp().getSharedPreferences("surveySp", 0).getString("userInfo", "")
        // If the parsed object is not a User, the cast throws ClassCastException. A null result
        // passes through to the check below.
        val user = Primitives.wrap(User::class.java).cast(JsonUtils.fromJson(userInfo ?: "", User::class.java))
        // With no stored user, the method returns before the header image and the name, phone,
        // email and QQ fields are filled.
        if (user == null) return
        binding.issue2CreateHeader.loadWithTransforms(
            user.picUrl,
            ImageTransform.CircleCrop,
            size = 44f,
            text = user.userName
        )
        // These fields come from the request object, not from the parsed user, which only supplies
        // the header picture and name.
        binding.issue2CreateName.text = viewModel.issue2CreateReq.submitUser
        binding.issue2CreatePhone.text = viewModel.issue2CreateReq.submitUserMobile
        binding.issue2CreateEmail.text = viewModel.issue2CreateReq.submitUserEmail
        binding.issue2CreateQQ.setText(viewModel.issue2CreateReq.qq)
    }

    fun insertImage(uri: Uri) {
        showDialog()
        // The dialog shown above is dismissed in handleInsertImageResult on success and on failure
        // alike.
        Networks.fire(Dispatchers.IO, TicketPicUploadCoroutine(uri, null)).observe(this) { handleInsertImageResult(it) }
    }

    companion object {
        /** The inserted image's upload result, handed over by IssueCreateObserver (kind 0). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onResultChanged(activity: Issue2CreateActivity, value: Any?) =
            activity.handleInsertImageResult(value as kotlin.Result<Any?>)

        private fun com.dalverio.survey.ui.components.issue.Issue2CreateActivity.handleInsertImageResult(
            value: kotlin.Result<Any?>
        ) {
            // The dialog is dismissed before the branch, so it closes whichever way the upload
            // ended.
            dismissDialog()
            if (value.isSuccess) {
                binding.richEditor.apply {
                    requestFocus()
                    focusEditor()
                }

                // The URL is reached through a chain of casts from the Result value to BaseRes,
                // then its data to TicketPicResponse, then its data. If any step is null, null is
                // passed as the image source. The width is 100.
                binding.richEditor.insertImage(
                    ((value.getOrNull() as BaseRes<*>?)?.data as TicketPicResponse?)?.data,
                    "工单图",
                    100
                )
            } else {
                // The fixed message is used when the failure carries no exception message.
                ToastUtils2.showError(value.exceptionOrNull()?.message ?: "图片插入失败")
            }
        }
    }

    /**
     * Created lazily on first use, which is in init, after the activity exists.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(TicketViewModel::class.java) }

    // Looks up every view of the layout by ID and fails with the missing view's resource name.
    val binding: Issue2CreateBinding by lazy {
        val view = bindingRootView
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's ID for the error below. For example, if richEditor is absent, the message names
        // R.id.richEditor.
        var id = R.id.issue2CreateBtn
        val issue2CreateBtn = ViewBindings.findChildViewById(view, id) as Button?
        if (issue2CreateBtn != null) {
            id = R.id.issue2CreateEmail
            val issue2CreateEmail = ViewBindings.findChildViewById(view, id) as TextView?
            if (issue2CreateEmail != null) {
                id = R.id.issue2CreateHeader
                val issue2CreateHeader = ViewBindings.findChildViewById(view, id) as ImageView?
                if (issue2CreateHeader != null) {
                    id = R.id.issue2CreateName
                    val issue2CreateName = ViewBindings.findChildViewById(view, id) as TextView?
                    if (issue2CreateName != null) {
                        id = R.id.issue2CreatePhone
                        val issue2CreatePhone = ViewBindings.findChildViewById(view, id) as TextView?
                        if (issue2CreatePhone != null) {
                            id = R.id.issue2CreateQQ
                            val issue2CreateQQ = ViewBindings.findChildViewById(view, id) as EditText?
                            if (issue2CreateQQ != null) {
                                id = R.id.richEditor
                                val richEditor = ViewBindings.findChildViewById(view, id) as RichEditor?
                                if (richEditor != null) {
                                    id = R.id.richFunClear
                                    val richFunClear = ViewBindings.findChildViewById(view, id) as ImageView?
                                    if (richFunClear != null) {
                                        id = R.id.richFunInsert
                                        val richFunInsert = ViewBindings.findChildViewById(view, id) as ImageView?
                                        if (richFunInsert != null) {
                                            // The root view must be a ToolbarLayout, otherwise
                                            // this cast throws ClassCastException.
                                            return@lazy Issue2CreateBinding(
                                                view as ToolbarLayout,
                                                issue2CreateBtn,
                                                issue2CreateEmail,
                                                issue2CreateHeader,
                                                issue2CreateName,
                                                issue2CreatePhone,
                                                issue2CreateQQ,
                                                richEditor,
                                                richFunClear,
                                                richFunInsert
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        // This runs after init, so the QQ text that init writes does not pass through the QQ
        // change listener.
        initEvent()
        // If an image URI was passed in, its upload starts at once, with the dialog showing.
        intent.getParcelableExtra<Uri>("uri")?.let { insertImage(it) }
        // Paired with BusUtils.unregister in onDestroy.
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    private fun initEvent() {
        binding.issue2CreateBtn.setThrottledClick {
            viewModel.issue2CreateReq.apply {
                // The editor HTML is copied into the request before validation, so the blank check
                // sees the current content.
                contentDetail = binding.richEditor.html
            }
            var canSubmit = false
            // The QQ length must be from 6 to 10 inclusive: "12345" (5) is rejected and "123456"
            // passes. The value comes only from the QQ text listener.
            if (viewModel.issue2CreateReq.qq.length !in 6..10) {
                ToastUtils2.showError("请输入正确的QQ联系方式！")
            } else {
                // QQ is saved to preferences as soon as it passes the length check, even if the
                // content check then fails.
                SpUtils.getSp("userSP").put("user_qq", viewModel.issue2CreateReq.qq, false)
                // Only empty or whitespace-only HTML is rejected. Markup with no visible text is
                // not blank.
                if (viewModel.issue2CreateReq.contentDetail.isBlank()) {
                    ToastUtils2.showError("请描述您遇到的问题！")
                } else {
                    canSubmit = true
                    StringUtils.logInfo(GsonProvider.GSON.toJson(viewModel.issue2CreateReq), "issue2")
                }
            }
            if (canSubmit) {
                showDialog()
                // Only reached after both checks pass.
                Networks.fire(Dispatchers.IO, PostIssue2CreateCoroutine(viewModel, null)).observe(this, IssueCreateObserver(this, 1))
            }
        }
        binding.richFunInsert.setThrottledClick {
            PicturePickerActivity.start(1, false, null, PickImageCallback(this))
        }
        binding.richFunClear.setThrottledClick {
            // After clearing, the blank-content check on submit fails until new content is added.
            binding.richEditor.html = ""
            binding.richEditor.clearFocusEditor()
        }
        binding.issue2CreateQQ.addTextChangeListener {
            // Each edit overwrites the request's qq, which keeps it in step with the field for the
            // submit check.
            viewModel.issue2CreateReq.qq = it.toString()
        }
    }
}

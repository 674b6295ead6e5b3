/*
 * Collects feedback text, shows its length against 500 as it is typed, and posts it when the
 * submit button is pressed. Each text change is copied into the view model's request, which the
 * click handler checks and the coroutine posts. The result comes back through a LiveData watched
 * by a result observer.
 */
package com.dalverio.survey.ui.components.feedback

import app.feedback.FeedbackResultObserver
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.api.BaseActivity
import kotlinx.coroutines.Dispatchers
import app.binding.VariantBinding
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.addTextChangeListener
import com.dalverio.base.utils.setThrottledClickDefault
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.survey.R
import app.feedback.FeedBackViewModel
import app.feedback.PostFeedbackCoroutine
import androidx.lifecycle.liveData
import androidx.viewbinding.ViewBindings

class FeedBackActivity : BaseActivity() {

   private val viewModel: FeedBackViewModel by lazy {
      ViewModelProvider(this)[FeedBackViewModel::class.java]
   }

   lateinit var binding: VariantBinding

   @SuppressLint("SetTextI18n")
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      val root = layoutInflater.inflate(R.layout.activity_feed_back, null, false)

      // Reports the first view missing from the inflated layout
      fun missingView(id: Int) =
         NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

      val summitButton = ViewBindings.findChildViewById(root, R.id.btnSummit) as Button?
         ?: throw missingView(R.id.btnSummit)
      val feedbackText = ViewBindings.findChildViewById(root, R.id.etFeedback) as EditText?
         ?: throw missingView(R.id.etFeedback)
      val feedbackNum = ViewBindings.findChildViewById(root, R.id.tvFeedbackNum) as TextView?
         ?: throw missingView(R.id.tvFeedbackNum)
      VariantBinding(root as ToolbarLayout, summitButton, feedbackText, feedbackNum).let {
         binding = it
         setContentView(it.getRoot())
      }
      binding.apply {
         (second as EditText).addTextChangeListener {
            // Every edit overwrites request.content with the whole current text, and this is the
            // only place the shown code sets it; the counter then reads, for example, 12/500 after
            // twelve characters.
            viewModel.request.content = it
            (first as TextView).text = "${it.length}/500"
         }
         (third as Button).setThrottledClickDefault(action = {
            if (viewModel.request.content.isEmpty()) {
               // Pressing submit with no text shows this error and posts nothing.
               ToastHelper.showError("请输入反馈意见")
            } else {
               showDialog()
               // Each accepted press builds a new LiveData. Its block runs on Dispatchers.IO once
               // the observer, tied to this activity's lifecycle, makes it active, and the dialog
               // from the previous line is already showing by then.
               liveData(Dispatchers.IO, block = PostFeedbackCoroutine(viewModel, null)).observe(
                  this@FeedBackActivity,
                  FeedbackResultObserver(this@FeedBackActivity)
               )
            }
         })
      }
   }
}

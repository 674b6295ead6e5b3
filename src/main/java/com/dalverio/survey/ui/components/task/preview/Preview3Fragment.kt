/*
 * Fills one preview page of a visit feedback form and ties its five radio groups to the shared
 * PreviewViewModel. onCreateView builds the binding by hand, and onFirstResume reads it
 * afterwards. onFirstResume sets clickability from caseFlag, watches the remote record for
 * caseFlag "2", and loads the case header on an IO coroutine as an eight-slot array. It then
 * restores each group from visitFeedback. Every group's listener writes its choice straight back
 * into visitFeedback, so the view model holds the answers, not the views.
 */
package com.dalverio.survey.ui.components.task.preview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dalverio.base.BaseFragment
import com.dalverio.base.view.toast
import com.dalverio.survey.R
import app.binding.RadioFormBinding
import app.binding.ToolbarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.preview.PreviewViewModel
import app.util.CommonUtils

@SuppressLint("SetTextI18n")
class Preview3Fragment : BaseFragment() {

    companion object {

        const val initialMode = 0

        /** Read by the page's result observers before they act; no value but 0 is given. */
        const val FLAG = 0
    }

    /**
     * Scoped to the hosting PreviewActivity, so preview pages in that activity share the same
     * caseFlag, caseId and visitFeedback. The cast fails on first access if the host is another
     * activity.
     */
    val viewModel by lazy {
        ViewModelProvider(activity as PreviewActivity).get(PreviewViewModel::class.java)
    }
    /**
     * Assigned in onCreateView and read from onFirstResume on. Every use casts secondaryView to
     * RadioFormBinding, so it must hold the form bound from R.id.include.
     */
    lateinit var binding: ToolbarBinding

    /**
     * Order matters: each radio group is cleared before its listener is attached, so clearing does
     * not overwrite the saved flag. The check that follows does go through the new listener.
     */
    override fun onFirstResume() {
        (binding.secondaryView as RadioFormBinding).serviceGroup.children.forEach {
            // caseFlag is compared once here; for any value but "1", null included, the buttons
            // stay unclickable for the life of this view.
            it.isClickable = viewModel.caseFlag == "1"
        }
        (binding.secondaryView as RadioFormBinding).knowingGroup.children.forEach {
            it.isClickable = viewModel.caseFlag == "1"
        }
        (binding.secondaryView as RadioFormBinding).selfPayGroup.children.forEach {
            it.isClickable = viewModel.caseFlag == "1"
        }
        (binding.secondaryView as RadioFormBinding).standardGroup.children.forEach {
            it.isClickable = viewModel.caseFlag == "1"
        }
        (binding.secondaryView as RadioFormBinding).noticeGroup.children.forEach {
            it.isClickable = viewModel.caseFlag == "1"
        }

        // Only caseFlag "2" listens for the remote record: a loaded one shows the already-uploaded
        // notice and a failure asks to retry. The activity is the owner, so this observer outlives the fragment's
        // view.
        if (viewModel.caseFlag == "2") viewModel.remoteLiveData.observe(requireActivity()) {
            if (it.isSuccess) toast("已上传，无法修改") else toast("记录操作失败，请重试")
        }

        // The LiveData is local and observed with the activity as owner. postValue hands the array
        // from the IO thread to the main thread, where slot 0 is the case id, 1 the name line, 2
        // the address and 3 to 7 the bill fields.
        MutableLiveData<Array<String?>>().also { rlt ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Empty defaults mean a missing patient record still yields a name line, with the
                // birthday part blank, e.g. "Name，男，".
                var address = ""
                var gender = ""
                var familyName = ""
                var birthday = ""
                // The let block ends in an assignment, so it yields Unit and the elvis branch runs
                // only when basicDataDao or the family info is null. In that case eight nulls are
                // posted, the appended views keep their layout text and the others are emptied.
                viewModel.basicDataDao?.getFamilyInfo(viewModel.caseId)?.let {
                    // The four parts are joined with no separator, e.g. "A", "B", "C", "D" gives
                    // "ABCD".
                    address = "${(it.liveCountry)}${(it.liveTown)}${(it.liveVillage)}${(it.liveTeam)}"
                    gender = if (it[0, 0] == "1") "男" else "女"
                    familyName = it.familyName
                } ?: return@launch rlt.postValue(arrayOfNulls(8))

                // Reached only when basicDataDao was non-null above, so the !! holds unless the
                // property changes in between.
                viewModel.basicDataDao!!.getPatientInfo(viewModel.caseId, "01")?.patientInfoExt?.let {
                    // Keeps the ten characters at indexes 2 through 11; a value shorter than 12
                    // characters makes substring throw inside the coroutine.
                    birthday = it.substring(2, 12)
                }

                // Only a found bill record posts a value; without one the observer never runs and
                // the header keeps its layout text.
                viewModel.basicDataDao!!.getBill3Info(viewModel.caseId)?.let {
                    rlt.postValue(
                        arrayOf(
                            CommonUtils.formatCaseId(viewModel.caseId),
                            "$familyName，$gender，$birthday",
                            address,
                            it.inCaseDate,
                            it.outCaseDate,
                            it.inHospitalDays,
                            it.hospitalName,
                            it.doctorName
                        )
                    )
                }
            }

        }.observe(requireActivity()) {
            (binding.secondaryView as RadioFormBinding).paViewId.append(it[0].orEmpty())
            (binding.secondaryView as RadioFormBinding).paFamilyName.text = it[1]
            (binding.secondaryView as RadioFormBinding).paFamilyAddress.append(it[2].orEmpty())
            (binding.secondaryView as RadioFormBinding).tvInCaseDate.text = it[3]
            (binding.secondaryView as RadioFormBinding).tvOutCaseDate.append(it[4].orEmpty())
            (binding.secondaryView as RadioFormBinding).tvInDays.text = it[5]
            (binding.secondaryView as RadioFormBinding).tvHospitalName.append(it[6].orEmpty())
            (binding.secondaryView as RadioFormBinding).tvDoctorName.append(it[7].orEmpty())
        }

        (binding.secondaryView as RadioFormBinding).serviceGroup.clearCheck()
        (binding.secondaryView as RadioFormBinding).serviceGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.visitFeedback.serviceFlag = when (checkedId) { R.id.rB1 -> "1"; R.id.rB2 -> "2"; else -> "3" }
        }

        // The listener is already attached, so this check fires it and writes the flag back in
        // normalized form. A serviceFlag other than "1" or "2", null included, selects rB3 and is
        // stored as "3". The four groups below follow the same pattern: anything but "1" selects
        // the second button and is stored as "2".
        when (viewModel.visitFeedback.serviceFlag) {
            "1" -> R.id.rB1
            "2" -> R.id.rB2
            else -> R.id.rB3

        }.let { (binding.secondaryView as RadioFormBinding).serviceGroup.check(it) }

        (binding.secondaryView as RadioFormBinding).knowingGroup.clearCheck()
        (binding.secondaryView as RadioFormBinding).knowingGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.visitFeedback.knowingFlag = if (checkedId == R.id.rB4) "1" else "2"
        }
        (binding.secondaryView as RadioFormBinding).knowingGroup.check(if (viewModel.visitFeedback.knowingFlag == "1") R.id.rB4 else R.id.rB5)

        (binding.secondaryView as RadioFormBinding).selfPayGroup.clearCheck()
        (binding.secondaryView as RadioFormBinding).selfPayGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.visitFeedback.selfPayFlag = if (checkedId == R.id.rB6) "1" else "2"
        }
        (binding.secondaryView as RadioFormBinding).selfPayGroup.check(if (viewModel.visitFeedback.selfPayFlag == "1") R.id.rB6 else R.id.rB7)

        (binding.secondaryView as RadioFormBinding).standardGroup.clearCheck()
        (binding.secondaryView as RadioFormBinding).standardGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.visitFeedback.standardFlag = if (checkedId == R.id.rB8) "1" else "2"
        }
        (binding.secondaryView as RadioFormBinding).standardGroup.check(if (viewModel.visitFeedback.standardFlag == "1") R.id.rB8 else R.id.rB9)

        (binding.secondaryView as RadioFormBinding).noticeGroup.clearCheck()
        (binding.secondaryView as RadioFormBinding).noticeGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.visitFeedback.noticeFlag = if (checkedId == R.id.rB10) "1" else "2"
        }
        (binding.secondaryView as RadioFormBinding).noticeGroup.check(if (viewModel.visitFeedback.noticeFlag == "1") R.id.rB10 else R.id.rB11)
    }

    /**
     * Binds by hand. The root must be a FrameLayout, and a layout without R.id.include fails at
     * once with that id's resource name. The returned view is binding.root (the FrameLayout), read after
     * also has assigned binding, not the inflated view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.preview3_fragment, container, false).also {
        binding = ToolbarBinding(it as FrameLayout, CommonUtils.findViewByIdRecursive<View>(it,
            R.id.include)?.let { RadioFormBinding.bind(it) } ?: throw NullPointerException(
            "Missing required view with ID: ${it.resources.getResourceName(R.id.include)}"
        ))
    }.let { binding.root }


}

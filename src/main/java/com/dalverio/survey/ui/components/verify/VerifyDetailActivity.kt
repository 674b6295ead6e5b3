/*
 * Edits one verify record held in verifyDetail. onCreate fills it from intent JSON, a local cache,
 * a detail request or the preferences snapshot, then wires each input to write straight back into
 * it. refreshUi turns the record, verifyStatus and isSupplement into field texts, visible lists,
 * buttons and editability, and must run again after the record changes. The buttons first call
 * validateInput, which returns true when something is missing, then save a local draft when
 * offline, or stage, submit, upload, supplement or delete through VerifyDetailViewModel. onPause
 * writes a snapshot into the VerifyDetail preferences, and a recreated activity reads it back
 * once.
 */
package com.dalverio.survey.ui.components.verify

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.survey.adapter2.ImageAdapter
import app.api.BaseActivity
import com.dalverio.survey.AppDatabase
import com.dalverio.base.entity.Image
import com.dalverio.base.model.BigRiskData
import com.dalverio.base.model.KeyValue
import com.dalverio.base.model.TBLXData
import com.dalverio.base.utils.IdCardScanner
import com.dalverio.base.utils.RegexInputFilter
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.onTextChange
import com.dalverio.base.utils.orDefault
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.base.utils.showSelectPopup
import com.dalverio.base.utils.toDateString
import com.dalverio.base.video.BaseTRTCVideoActivity
import com.dalverio.survey.R
import com.dalverio.survey.adapter.camera.CameraImageAdapter
import com.dalverio.survey.logic.model.entity.User
import com.dalverio.survey.logic.model.entity.VerifyDetail
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import databinding.ActivityVerifyDetailBinding
import verify.SubmitVerifyClick
import verify.VerifyDetailViewModel
import app.runtime.JsonUtils
import network.json.GsonProvider.GSON as gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.survey.adapter2.CalnoVexAdapter
import app.survey.adapter2.LandDetailAdapter
import app.patrol.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import app.viewmodel3.RiskViewModel
import app.viewmodel3.SurveyTaskViewModel
import util.RegexChecker
import util.SpUtils
import app.ui.binding.FooterView
import java.util.Date
import java.util.UUID

class VerifyDetailActivity : BaseActivity() {

    lateinit var binding: ActivityVerifyDetailBinding

    /**
     * Footer for the land list; setEditable attaches it only while the record is editable.
     */
    val landFooter by lazy {
        FooterView(this).apply {
            setBackgroundResource(R.drawable.avic_solidwhite_radius8)
        }
    }
    /**
     * In this class it serves only the farmer lookup by phone in startVideoCall.
     */
    val verifyViewModel by lazy { ViewModelProvider(this)[SurveyTaskViewModel::class.java] }
    val detailViewModel by lazy { ViewModelProvider(this)[VerifyDetailViewModel::class.java] }
    /** The detail view model under the name the page's Java callbacks read it by. */
    fun getViewModel() = detailViewModel
    val riskViewModel by lazy { ViewModelProvider(this)[RiskViewModel::class.java] }

    /**
     * Both callbacks reload the record's images through refreshImages, and the images observer in
     * onCreate turns them into the grid. The id constructor arguments are read once, when the
     * adapter is first built during onCreate; the callbacks read the id at call time.
     */
    val cameraAdapter by lazy {
        CameraImageAdapter(
            this, this, "1", getVerifyId(), getVerifyId(), 2, null,
            { _: Image -> detailViewModel.refreshImages(getVerifyId()) }, null, 0, 0L, 0,
            { detailViewModel.refreshImages(getVerifyId()) },
            null, null, false, false, null, null, null, null, 0x1fef40, null
        )
    }

    /**
     * Takes the record id at first use, in onCreate, after verifyDetail already has its id.
     */
    val landAdapter by lazy { LandDetailAdapter(verifyDetail.id) }

    /**
     * Cleared and redrawn by deleteLandData.
     */
    val imageAdapter by lazy { ImageAdapter() }

    /**
     * "-1" is a new record and "2" a local draft: saveDraft switches to it, and onCreate loads it
     * with getCachedData. Other values come from the intent and are loaded with getDetailData;
     * refreshUi tells "0" and "1" apart.
     */
    @JvmField
    var verifyStatus: String = "-1"

    /**
     * Replaced whole by the load callbacks; listeners and Java callbacks read the field at call
     * time, so they always see the current record.
     */
    @JvmField
    var verifyDetail: VerifyDetail = VerifyDetail()

    // 是否在 onPause 时暂存页面数据
    var shouldPersist = false

    // 是否补验标
    var isSupplement = false

    val calnoVexFooter by lazy {
        FooterView(this).apply {
            setBackgroundResource(R.drawable.avic_solidwhite_radius8)
        }
    }
    val calnoVexAdapter by lazy {
        CalnoVexAdapter()
    }
    /**
     * Set just before a delete so that onPause does not save the record again as a draft.
     */
    var suppressSave = false

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null state is a fresh start; otherwise the activity was recreated and the record comes
        // from the onPause snapshot.
        if (savedInstanceState == null) {
            // Drops any snapshot left by an earlier page, so it cannot be read back later.
            clearCache()
            // Stays false until a record is in place, so onPause does not snapshot the placeholder
            // while a load is still running.
            shouldPersist = false
            verifyStatus = intent.getStringExtra("STATUS") ?: "-1"
            val jsonData = intent.getStringExtra("data")

            // Blank or absent JSON means no record was passed in.
            val verifyTask = if (jsonData.isNullOrEmpty()) {
                null
            } else {
                gson.fromJson(jsonData, VerifyDetail::class.java)
            }

            if (verifyTask == null) {
                // 生成UUID作为ID
                val idStr = intent.getStringExtra("ID") ?: ("yb_" + UUID.randomUUID())
                when (verifyStatus) {
                    "2" -> {
                        verifyDetail = VerifyDetail().apply {
                            id = idStr
                        }
                        verifyDetail.insuredType = "2"
                        showDialog()
                        setLoadingDialogContent("加载中...")
                        // On a failed load the placeholder with idStr and insured type "2" is kept
                        // and still shown.
                        detailViewModel.getCachedData(idStr).observe(this) { result ->
                            dismissDialog()
                            result.getOrNull()?.let { verifyDetail = it }
                            refreshUi()
                            shouldPersist = true
                        }
                    }
                    "-1" -> {
                        // A new record always gets its own UUID, even when an ID extra was passed.
                        verifyDetail = VerifyDetail().apply {
                            id = "yb_" + UUID.randomUUID()
                        }
                        verifyDetail.insuredType = "2"
                        refreshUi()
                        shouldPersist = true
                    }
                    else -> {
                        verifyDetail = VerifyDetail().apply {
                            id = idStr
                        }
                        verifyDetail.insuredType = "2"
                        showDialog()
                        setLoadingDialogContent("加载中...")
                        detailViewModel.getDetailData(idStr).observe(this) { result ->
                            dismissDialog()
                            result.getOrNull()?.let { verifyDetail = it }
                            refreshUi()
                            shouldPersist = true
                        }
                    }
                }
            } else {
                // A record passed as JSON opens as a supplement, keyed by its business number.
                verifyDetail = verifyTask
                verifyDetail.id = verifyDetail.bussNo
                isSupplement = true
                refreshUi()
                shouldPersist = true
            }
        } else {
            try {
                // An exception while reading or parsing, or an empty snapshot, finishes the
                // activity; the view setup below still runs.
                val str = SpUtils.getInstance("VerifyDetail").sp.getString("verify_data", "")!!
                if (str.isNotEmpty()) {
                    verifyDetail = gson.fromJson(str, VerifyDetail::class.java)
                    // The status and the supplement flag are restored with the record, so
                    // refreshUi shows the same buttons as before.
                    verifyStatus = SpUtils.getInstance("VerifyDetail").sp.getString("verify_status", "-1")!!
                    isSupplement = SpUtils.getInstance("VerifyDetail").getBoolean("verify_supFlag", false)
                    refreshUi()
                    shouldPersist = true
                } else {
                    finish()
                }
            } catch (e: Exception) {
                finish()
            } finally {
                // The snapshot is wiped right after reading, so each snapshot is read back only
                // once.
                clearCache()
            }
        }

            // 初始化耳标列表
            binding.calnoVexRecyclerView.layoutManager = LinearLayoutManager(this)
            val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(this, R.drawable.divider_1)?.let { drawable ->
                itemDecoration.setDrawable(drawable)
            }
            binding.calnoVexRecyclerView.addItemDecoration(itemDecoration)
            binding.calnoVexRecyclerView.adapter = calnoVexAdapter
            calnoVexFooter.setText("\uE616 添加耳标任务")
            calnoVexFooter.setOnFooterClickListener {
                // Reloads the land list from queryLands without redrawing a single row.
                loadEarTags(-1)
            }
            // 初始化地块列表
            binding.landRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.landRecyclerView.adapter = landAdapter
            val itemDecoration2 = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(this, R.drawable.divider_8)
                ?.let { drawable ->
                    itemDecoration2.setDrawable(drawable)
                }
            binding.landRecyclerView.addItemDecoration(itemDecoration2)
            // Shows the lands the record arrived with and drops any header or footer the adapter
            // holds.
            landAdapter.setNewInstance(verifyDetail.prpcmobileLandDetailDtos)
            landAdapter.removeAllHeaderView()
            landAdapter.removeAllFooterView()
            landFooter.setText("\uE616 新增地块")
            landFooter.setOnFooterClickListener {
                // validateInput returns true on a missing field, so this branch runs only for a
                // complete record.
                if (!validateInput()) {
                    // Adding a land first stages the valid record, then opens the land drawing. The
                    // dialog is dismissed whether staging succeeds or fails.
                    cacheVerifyData {
                        if (it) SubmitVerifyClick(this).invoke(landFooter)
                    }
                }
            }
            // A tap only redraws the tapped row.
            landAdapter.setOnItemClickListener { _, _, position ->
                landAdapter.notifyItemChanged(position)
            }
            // A child tap reloads every land, then redraws that row.
            landAdapter.setOnItemChildClickListener { _, _, position ->
                loadEarTags(position)
            }
            // 初始化【是否自助验标】的显示和逻辑
            binding.rgVerifyType.setOnCheckedChangeListener { _, checkedId ->
                verifyDetail.type = when (checkedId) {
                    // Any other checked button maps to type 1.
                    R.id.rbVerifyType2 -> 2
                    R.id.rbVerifyType3 -> 3
                    else -> 1
                }
            }
            binding.etZiZhuVerify.onTextChange {
                verifyDetail.farmerPhone = it
            }
            // 初始化自助验标按钮事件
            binding.btnZiZhuVerify.onClick {
                // The server is asked for the flipped status first. Only when that succeeds is a
                // Refresh_Verify bus event with the id posted and the local selfStatus flipped
                // before the screen is redrawn.
                toggleSelfStatus { success ->
                    if (success) {
                        BusUtils.post("Refresh_Verify", verifyDetail.id)
                        verifyDetail.selfStatus =
                            if (verifyDetail.selfStatus == 1) 2 else 1
                        refreshUi()
                    }
                }
            }
            // 初始化拨打视频按钮事件
            binding.ivSendVideo.onClick {
                startVideoCall(this)
            }
            // The type group is hidden, but refreshUi still checks the button that matches
            // verifyDetail.type.
            binding.rgVerifyType.visibility = View.GONE

        binding.selectType.setSelectListener { view: TextView ->
            showSelectPopup(TBLXData) { keyValue ->
                verifyDetail.insuredType = keyValue.key
                view.text = keyValue.value
                // Rerun so the person or company fields follow the new insured type.
                refreshUi()
            }
        }
        binding.selectBigRisk.setSelectListener { view: TextView ->
            if (verifyDetail.insuredType.isEmpty()) {
                ToastHelper.showError("请选择投保类型")
            } else {
                // The big category needs an insured type first; the popup shows each entry's any
                // value, the same text refreshUi shows for the stored code.
                showSelectPopup(BigRiskData) { keyValue ->
                    verifyDetail.bigRiskCode = keyValue.key
                    view.text = keyValue.any?.toString()
                }
            }
        }
        binding.selectRisk.setSelectListener { view: TextView ->
            if (verifyDetail.bigRiskCode.isEmpty()) {
                ToastHelper.showError("请选择险种类型大类")
            } else {
                showDialog()
                // The risk list is fetched for the current big category on every tap, behind the
                // loading dialog.
                riskViewModel.postRisk(verifyDetail.bigRiskCode, true).observe(this) { result ->
                    dismissDialog()
                    result.let { risks ->
                        showSelectPopup(risks) { keyValue ->
                            verifyDetail.riskCode = keyValue.key
                            verifyDetail.riskName = keyValue.value
                            view.text = keyValue.value
                        }
                    }
                }
            }
        }

        // The person name and the company name both write familyName; refreshUi shows only one of
        // the two inputs at a time.
        binding.inputFamilyName.onTextChanged = {
            verifyDetail.familyName = it
        }
        binding.inputFamilyName.editView.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(20) // 控制输入最大长度
        )
        binding.inputFamilyName.onSearchClick = {
            IdCardScanner.scan(101, 1) { name, idNumber ->
                binding.inputFamilyName.setText(name)
                binding.inputIDNumber.setText(idNumber)
            }
        }
        binding.inputIDNumber.onTextChanged = {
            verifyDetail.identifyNumber = it
        }
        // Typing allows only digits and X, up to 20 characters; validateInput then demands a valid
        // 15 or 18 character number.
        binding.inputIDNumber.editView.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(20), // 控制输入最大长度
            RegexInputFilter("[" + "0123456789X" + "]*") // 控制输入规则
        )
        // 企业
        binding.inputCompanyName.onTextChanged = {
            verifyDetail.familyName = it
        }
        binding.inputCompanyName.editView.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(30) // 控制输入最大长度
        )

        // Copies all five address levels; the two trailing strings are not used.
        binding.addressLayout.setOnSelectListener { provinceKV: KeyValue, cityKV: KeyValue, areaKV: KeyValue, streetKV: KeyValue, villageKV: KeyValue, _: String, _: String ->
            verifyDetail.provinceCode = provinceKV.key
            verifyDetail.provinceName = provinceKV.value
            verifyDetail.cityCode = cityKV.key
            verifyDetail.cityName = cityKV.value
            verifyDetail.countyCode = areaKV.key
            verifyDetail.countyName = areaKV.value
            verifyDetail.townCode = streetKV.key
            verifyDetail.townName = streetKV.value
            verifyDetail.villageCode = villageKV.key
            verifyDetail.villageName = villageKV.value
        }

        // Pictures are laid out in three columns.
        binding.pictureRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.pictureRecyclerView.adapter = cameraAdapter
        // canUpdatePicture reads button visibility that refreshUi sets, so whether the add tile
        // appears depends on the last refreshUi run.
        detailViewModel.images.observe(this) {
            // the add tile (the camera) first while the record takes pictures
            cameraAdapter.setList(if (canUpdatePicture()) listOf(Image(-1, true)) + it else it)
        }
        // 初始化按钮事件
        binding.btnCreate.onClick {
            // 检查必填项
            if (!validateInput()) {
                // Offline, saveDraft stores the record locally and closes the page. Online, the
                // address is completed and the record staged, and the page closes once staging
                // succeeds.
                if (!NetworkUtils.isConnected()) {
                    saveDraft()
                    ToastHelper.showError("网络异常，信息离线保存")
                } else {
                    fillFullAddress()
                    showDialog()
                    cacheVerifyData(true) {
                        if (it) finish()
                    }
                }
            }
        }
        // Submitting needs a complete record and a usable picture set. For status "-1" or "2" at
        // least one checked picture with upcliamflag other than 2 is needed; for other statuses,
        // at least one picture with upcliamflag 2. Example: status "0" with one checked picture at
        // flag 0 fails with the upload hint.
        binding.btnSumit.onClick {
            // 检查必填项
            if (validateInput()) return@onClick
            val list = detailViewModel.images.value
            val imagesInvalid = if (list.isNullOrEmpty()) {
                ToastHelper.showError("请先拍照,至少一张")
                true
            } else if (verifyStatus != "-1" && verifyStatus != "2") {
                val list2 = ArrayList<Image>()
                list.forEach {
                    if (it.upcliamflag == 2)
                        list2.add(it)
                }
                if (list2.isEmpty()) {
                    ToastHelper.showError("请先上传照片,至少一张")
                    true
                } else {
                    false
                }
            } else {
                val list2 = ArrayList<Image>()
                list.forEach {
                    if (it.check && it.upcliamflag != 2)
                        list2.add(it)
                }
                if (list2.isEmpty()) {
                    ToastHelper.showError("请先勾选照片,至少一张")
                    true
                } else {
                    false
                }
            }
            if (imagesInvalid) return@onClick
            if (verifyStatus != "-1" && verifyStatus != "2") {
                // 已勾选但尚未上传的图片需先上传
                val pending = detailViewModel.images.value?.filter { it.check && it.upcliamflag != 2 }
                // Even with uploaded pictures present, a checked picture that is not yet uploaded
                // blocks the submit until it is uploaded.
                if (!pending.isNullOrEmpty()) {
                    ToastHelper.showError("有已勾选的图片，请点击上传图片")
                    return@onClick
                }
            }
            // Offline, a draft is saved. A record already past "-1" and "2" is submitted straight
            // away. A new or draft record is staged first and submitted only after staging
            // succeeds.
            if (!NetworkUtils.isConnected()) {
                saveDraft()
                ToastHelper.showError("网络异常，信息离线保存")
            } else if (verifyStatus != "-1" && verifyStatus != "2") {
                submitToCore(null)
            } else {
                showDialog()
                cacheVerifyData(true) {
                    if (it) submitToCore(null)
                }
            }
        }
        binding.btnSupp.onClick {
            // A record that already has a supplement cannot get another one.
            if (verifyDetail.hasSupp != "0") {
                ToastHelper.showError("补验标已经存在，不能补验标了")
                return@onClick
            }
            // A non-supplement record whose business number starts with I, in either case, reopens
            // the page through AppUtils.startVerifyDetail with this record and closes the current
            // one.
            if (!isSupplement && verifyDetail.bussNo.startsWith("I", true)) {
                AppUtils.startVerifyDetail(this, verifyDetail.id, verifyStatus, verifyDetail)
                finish()
            } else if (!validateInput() && !validateImages()) {
                if (NetworkUtils.isConnected()) {
                    showDialog()
                    setLoadingDialogContent("加载中...")
                    fillFullAddress()
                    detailViewModel.addSupplement(verifyDetail).observe(this) {
                        dismissDialog()
                        if (it.isSuccess) finish() else ToastHelper.showError(it.exceptionOrNull()?.message)
                    }
                } else {
                    ToastHelper.showError("网络异常，请稍后重试")
                }
            }
        }
        // Uploads with type "1" and then updates the record with showResult true; btnUpdatePicture
        // below does the same with type "0" and false. uploadImages has already dismissed the
        // dialog when the update starts.
        binding.btnSuppUpdatePicture.onClick {
            if (!NetworkUtils.isConnected()) {
                ToastHelper.showError("请检查网络")
                return@onClick
            }
            if (!validateImages()) {
                showDialog()
                uploadImages("1") {
                    if (it) updateVerify(true)
                }
            }
        }
        binding.btnUpdatePicture.onClick {
            if (!NetworkUtils.isConnected()) {
                ToastHelper.showError("请检查网络")
                return@onClick
            }
            if (!validateImages()) {
                showDialog()
                uploadImages("0") {
                    if (it) updateVerify(false)
                }
            }
        }
        binding.btnDelete.onClick {
            showConfirmDialog(content = "请确认删除该条验标数据？") {
                // Keeps onPause from saving a draft of the record being deleted; the page closes
                // whatever the delete returns.
                suppressSave = true
                detailViewModel.deleteVerifyData(verifyDetail).observe(this) {
                    finish()
                }
            }
        }
        binding.ivSendVideo.onClick {
            // A second call is refused while any BaseTRTCVideoActivity is still in the activity
            // stack.
            if (ActivityUtils.getActivityList().any { it is BaseTRTCVideoActivity }) {
                ToastUtils.showShort("当前正在视频通话，禁止重复拨打")
            } else {
                startVideoCall(this)
            }
        }
        // The camera grid redraws whenever setEditable publishes a new value.
        detailViewModel.editable.observe(this) {
            cameraAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Stores the record locally as a draft and closes the page once the save answers.
     */
    fun saveDraft() {
        showDialog()
        setLoadingDialogContent("加载中...")
        fillFullAddress()
        val userInfo = Utils.getApp().getSharedPreferences("surveySp", MODE_PRIVATE).getString("userInfo", "")
        // The user info JSON in surveySp must parse to a User, or the !! throws; its userCode
        // becomes the handler.
        val user: User = JsonUtils.fromJson(userInfo ?: "", User::class.java)!!

        verifyDetail.handlerCode = user.userCode
        verifyDetail.createTime = Date().toDateString()
        // From here on, onPause and the back button treat the record as a draft.
        verifyStatus = "2"

        BusUtils.post("Refresh_Verify", "nULl")
        detailViewModel.saveVerifyData(verifyDetail).observe(this) {
            dismissDialog()
            finish()
        }
    }

    /**
     * Requests the flipped self status: 1 becomes 2 and any other value becomes 1, so 0 asks for
     * 1. callback gets only the success flag, and the caller updates verifyDetail.
     */
    fun toggleSelfStatus(callback: (Boolean) -> Unit) {
        val selfStatus = if (verifyDetail.selfStatus == 1) 2 else 1
        detailViewModel.changeSelfStatus(
            verifyDetail.id,
            verifyDetail.type,
            verifyDetail.farmerPhone,
            selfStatus
        ).observe(this) {
            callback.invoke(it.isSuccess)
        }
    }

    /**
     * Must run after any change to verifyDetail, verifyStatus or isSupplement that the screen
     * should show. It also starts land, image and deleteLDatas requests, so each call reaches the
     * model again.
     */
    fun refreshUi() {
        // Type 2 shows the phone field with a hand-over or withdraw button chosen by selfStatus.
        // Type 3 adds the video button. Any other type hides the whole self-verify block.
        if (verifyDetail.type == 2) {
            binding.rgVerifyType.check(R.id.rbVerifyType2)
            binding.layoutZiZhuVerify.visibility = View.VISIBLE
            binding.ivSendVideo.visibility = View.GONE
            binding.btnZiZhuVerify.visibility = View.VISIBLE
            binding.btnZiZhuVerify.text = if (verifyDetail.selfStatus == 1) "撤回验标" else "移交农户"
        } else if (verifyDetail.type == 3) {
            binding.rgVerifyType.check(R.id.rbVerifyType3)
            binding.layoutZiZhuVerify.visibility = View.VISIBLE
            binding.ivSendVideo.visibility = View.VISIBLE
            binding.btnZiZhuVerify.visibility = View.VISIBLE
            binding.btnZiZhuVerify.text = "拨打视频"
        } else {
            binding.rgVerifyType.check(R.id.rbVerifyType1)
            binding.layoutZiZhuVerify.visibility = View.GONE
            binding.ivSendVideo.visibility = View.GONE
            binding.btnZiZhuVerify.visibility = View.GONE
            binding.btnZiZhuVerify.text = ""
        }
        binding.etZiZhuVerify.setText(verifyDetail.farmerPhone)

        // 业务单号
        if (verifyDetail.bussNo.orDefault().isEmpty()) {
            // The business number row appears only when the record has one.
            binding.selectBusNo.visibility = View.GONE
        } else {
            binding.selectBusNo.visibility = View.VISIBLE
            binding.selectBusNo.setText(verifyDetail.bussNo)
        }
        // Select texts are looked up in the static lists; a code missing from them shows the
        // orDefault() value.
        binding.selectType.setText(TBLXData.find { it.key == verifyDetail.insuredType }?.value.orDefault())
        binding.selectBigRisk.setText(BigRiskData.find { it.key == verifyDetail.bigRiskCode }?.any?.toString().orDefault())
        binding.selectRisk.setText(verifyDetail.riskName)
        // Insured type "2" shows the person name and ID inputs; any other type shows the company
        // name. All of them are backed by familyName.
        if (verifyDetail.insuredType == "2") {
            binding.inputFamilyName.setText(verifyDetail.familyName)
            binding.inputIDNumber.setText(verifyDetail.identifyNumber)
            binding.inputFamilyName.visibility = View.VISIBLE
            binding.inputIDNumber.visibility = View.VISIBLE
            binding.inputCompanyName.visibility = View.GONE
        } else {
            binding.inputCompanyName.setText(verifyDetail.familyName)
            binding.inputFamilyName.visibility = View.GONE
            binding.inputIDNumber.visibility = View.GONE
            binding.inputCompanyName.visibility = View.VISIBLE
        }
        // Province and city fall back to KeyValue.emptyKV when their code is empty; county, town
        // and village are passed as stored.
        binding.addressLayout.setAddress(
            if (verifyDetail.provinceCode.isEmpty()) KeyValue.emptyKV else
                KeyValue(verifyDetail.provinceCode, verifyDetail.provinceName),
            if (verifyDetail.cityCode.isEmpty()) KeyValue.emptyKV else
                KeyValue(verifyDetail.cityCode, verifyDetail.cityName),
            KeyValue(verifyDetail.countyCode, verifyDetail.countyName),
            KeyValue(verifyDetail.townCode, verifyDetail.townName),
            KeyValue(verifyDetail.villageCode, verifyDetail.villageName),
        )
        // Categories 31, 32 and 35 show the land list and reload the stored record's lands without
        // a dialog. Any other value hides it.
        if (verifyDetail.bigRiskCode == "31" || verifyDetail.bigRiskCode == "32" || verifyDetail.bigRiskCode == "35") {
            binding.landRecyclerView.visibility = View.VISIBLE
            binding.divider8.visibility = View.GONE

            loadEarTags(-1, false)

        } else {
            binding.landRecyclerView.visibility = View.GONE
            binding.divider8.visibility = View.VISIBLE
            calnoVexAdapter.notifyDataSetChanged()

        }
        // 标的 list 显示
        if (verifyDetail.bigRiskCode == "32") {
            // Only category 32 shows the ear tag list, filled from earBussDtos.
            binding.calnoVexRecyclerView.visibility = View.VISIBLE
            calnoVexAdapter.setNewInstance(verifyDetail.earBussDtos)
        } else {
            binding.calnoVexRecyclerView.visibility = View.GONE

            // Any other chosen category calls deleteLDatas for this record with an empty list,
            // behind the loading dialog, on every refresh.
            if (verifyDetail.bigRiskCode.isNotEmpty()) {
                showDialog()
                detailViewModel.deleteLDatas(
                    getVerifyId(), emptyList()
                ).observe(this) {
                    dismissDialog()
                }
            }

        }
        // 以下是页面状态的显示控制
        if (!isSupplement) {
            // A supplement record gets only the supplement submit button and stays read-only.
            // Otherwise "-1", "0" and "2" stay editable, while "1" depends on suppSign and
            // _isSupp.
            if (verifyStatus == "-1") { // 新建标
                binding.btnSupp.visibility = View.GONE
                binding.btnCreate.visibility = View.VISIBLE
                binding.btnUpdatePicture.visibility = View.GONE
                binding.btnSuppUpdatePicture.visibility = View.GONE
                binding.btnDelete.visibility = View.GONE
                binding.btnSumit.visibility = View.VISIBLE
                binding.toolbarView.setTitle("新建验标")
                setEditable(true)
            } else if (verifyStatus == "0") {
                // A "0" record with suppSign "1" keeps create, supplement and supplement upload.
                // Other "0" records get upload, delete and submit.
                if (verifyDetail.suppSign == "1") {
                    binding.btnSupp.visibility = View.VISIBLE
                    binding.btnSumit.visibility = View.GONE
                    binding.btnCreate.visibility = View.VISIBLE
                    binding.btnUpdatePicture.visibility = View.GONE
                    binding.btnSuppUpdatePicture.visibility = View.VISIBLE
                    binding.btnDelete.visibility = View.GONE
                    binding.toolbarView.setTitle("补验标详情")
                } else {
                    binding.btnSupp.visibility = View.GONE
                    binding.btnCreate.visibility = View.GONE
                    binding.btnUpdatePicture.visibility = View.VISIBLE
                    binding.btnSuppUpdatePicture.visibility = View.GONE
                    binding.btnDelete.visibility = View.VISIBLE
                    binding.btnSumit.visibility = View.VISIBLE
                    binding.btnSumit.text = "提交验标"
                    binding.toolbarView.setTitle("验标详情")
                }
                setEditable(true)

            } else if (verifyStatus == "2") {
                binding.btnSupp.visibility = View.GONE
                binding.btnCreate.visibility = View.VISIBLE
                binding.btnUpdatePicture.visibility = View.GONE
                binding.btnSuppUpdatePicture.visibility = View.GONE
                binding.btnDelete.visibility = View.VISIBLE
                binding.btnSumit.visibility = View.VISIBLE
                binding.toolbarView.setTitle("验标详情")
                setEditable(true)
            } else if (verifyStatus == "1") { // 提交的验标
                binding.btnSumit.text = "修改验标"
                // For a submitted record only the four pairs of "0" and "1" in suppSign and
                // _isSupp change the buttons; any other pair leaves them as they were.
                if (verifyDetail.suppSign == "0" && verifyDetail._isSupp == "0") {
                    // The supplement button shows only while hasSupp is "0", the same rule btnSupp
                    // enforces.
                    binding.btnSupp.visibility = if (verifyDetail.hasSupp == "0") View.VISIBLE else View.GONE
                    binding.btnSumit.visibility = View.GONE
                    binding.btnCreate.visibility = View.GONE
                    binding.btnUpdatePicture.visibility = View.GONE
                    binding.btnSuppUpdatePicture.visibility = View.GONE
                    binding.btnDelete.visibility = View.GONE
                    binding.toolbarView.setTitle("验标详情")
                    setEditable(false)
                } else if (verifyDetail.suppSign == "0" && verifyDetail._isSupp == "1") {
                    binding.btnSupp.visibility = View.GONE
                    binding.btnSumit.visibility = View.VISIBLE
                    binding.btnCreate.visibility = View.GONE
                    binding.btnUpdatePicture.visibility = View.VISIBLE
                    binding.btnSuppUpdatePicture.visibility = View.GONE
                    binding.btnDelete.visibility = View.GONE
                    binding.toolbarView.setTitle("验标详情")
                    setEditable(true)
                } else if (verifyDetail.suppSign == "1" && verifyDetail._isSupp == "0") {
                    binding.btnSupp.visibility = View.GONE
                    binding.btnSumit.visibility = View.GONE
                    binding.btnCreate.visibility = View.GONE
                    binding.btnUpdatePicture.visibility = View.GONE
                    binding.btnSuppUpdatePicture.visibility = View.GONE
                    binding.btnDelete.visibility = View.GONE
                    binding.toolbarView.setTitle("补验标详情")
                    setEditable(false)
                } else if (verifyDetail.suppSign == "1" && verifyDetail._isSupp == "1") {
                    binding.btnSupp.visibility = View.GONE
                    binding.btnSumit.visibility = View.GONE
                    binding.btnCreate.visibility = View.GONE
                    binding.btnUpdatePicture.visibility = View.GONE
                    binding.btnSuppUpdatePicture.visibility = View.VISIBLE
                    binding.btnDelete.visibility = View.GONE
                    binding.toolbarView.setTitle("补验标详情")
                    setEditable(false)
                }


            }
        } else {
            binding.btnSupp.visibility = View.VISIBLE
            binding.btnCreate.visibility = View.GONE
            binding.btnUpdatePicture.visibility = View.GONE
            binding.btnSuppUpdatePicture.visibility = View.GONE
            binding.btnDelete.visibility = View.GONE
            binding.btnSumit.visibility = View.GONE
            binding.btnSupp.text = "提交补验标"
            binding.toolbarView.setTitle("补验标")
            setEditable(false)
        }
        // Reloads the images for the record's testImgs, which feed the camera grid.
        detailViewModel.getTestImgsByIds(verifyDetail.testImgs, getVerifyId())
    }

    fun getVerifyId() = verifyDetail.id

    /**
     * Locks or unlocks every input and publishes the value to detailViewModel.editable. The list
     * footers exist only while the record is editable, and they are how lands and ear tags get
     * added.
     */
    fun setEditable(editable: Boolean) {
        binding.selectType.setEnable(editable)
        binding.selectBigRisk.setEnable(editable)
        binding.selectRisk.setEnable(editable)
        binding.inputFamilyName.setEnable(editable)
        binding.inputIDNumber.setEnable(editable)
        binding.inputCompanyName.setEnable(editable)
        binding.addressLayout.setEnable(editable)
        binding.selectType.showArrow(editable)
        binding.selectBigRisk.showArrow(editable)
        binding.selectRisk.showArrow(editable)
        binding.inputFamilyName.setEditable(editable)
        binding.inputIDNumber.setEditable(editable)
        binding.inputCompanyName.setEditable(editable)
        binding.addressLayout.showArrow(editable)

        detailViewModel.editable.value = editable

        if (editable) {
            landAdapter.setFooterView(landFooter)
            calnoVexAdapter.setFooterView(calnoVexFooter)
        } else {
            landAdapter.removeFooterView(landFooter)
            calnoVexAdapter.removeFooterView(calnoVexFooter)
        }
    }

    /**
     * On each return the images and record data are reloaded, so changes made on other screens
     * show up; a record without an id is skipped.
     */
    override fun onResume() {
        super.onResume()
        if (getVerifyId().isNotEmpty()) {
            detailViewModel.refreshImages(getVerifyId())
            detailViewModel.getVerifyData(getVerifyId()).observe(this) {
                landAdapter.notifyDataSetChanged()
            }
        }
    }

    // 生命周期保存
    override fun onPause() {
        super.onPause()
        // This snapshot is what onCreate reads back after recreation.
        if (shouldPersist) {
            SpUtils.getInstance("VerifyDetail").put("verify_data", gson.toJson(verifyDetail))
            SpUtils.getInstance("VerifyDetail").put("verify_status", verifyStatus)
            SpUtils.getInstance("VerifyDetail").put("verify_supFlag", isSupplement)
        }
        // New and draft records are also saved as local drafts on each pause, but only when
        // complete, which is checked without messages; suppressSave stops this after a delete.
        if ((verifyStatus == "-1" || verifyStatus == "2") && !suppressSave) {
            // 未提交的验标保存为本地草稿
            if (!validateInput(false)) {
                detailViewModel.saveVerifyData(verifyDetail).observe(this) { }
            }
        }
    }

    /**
     * Returns true on the first missing or invalid field, showing its message unless showTips is
     * false, and false when every check passes. The name, ID and company checks apply only to
     * inputs that refreshUi made visible.
     */
    fun validateInput(showTips: Boolean = true): Boolean {
        if (verifyDetail.insuredType.isEmpty()) {
            if (showTips) ToastHelper.showError("请选择投保类型")
            return true
        }
        if (verifyDetail.bigRiskCode.isEmpty()) {
            if (showTips) ToastHelper.showError("请选择保险类型大类")
            return true
        }
        if (verifyDetail.riskCode.isEmpty()) {
            if (showTips) ToastHelper.showError("请选择保险类型小类")
            return true
        }
        if (binding.inputFamilyName.visibility == View.VISIBLE && verifyDetail.familyName.isEmpty()) {
            if (showTips) ToastHelper.showError("请输入承保农户姓名")
            return true
        }
        // 身份证号须为合法的15位或18位号码
        if (binding.inputIDNumber.visibility == View.VISIBLE && (verifyDetail.identifyNumber.isEmpty() ||
                        (verifyDetail.identifyNumber.length != 15 || !RegexChecker.isMatch("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$", verifyDetail.identifyNumber)) &&
                        (verifyDetail.identifyNumber.length != 18 || !RegexChecker.isIdCard18(verifyDetail.identifyNumber))
                        )
        ) {
            // Reached when the ID is empty or is neither a 15-character match of the pattern nor a
            // valid 18-character number; a 17-character entry fails both.
            if (showTips) ToastHelper.showError("请输入正确的身份证号码")
            return true
        }
        if (binding.inputCompanyName.visibility == View.VISIBLE && verifyDetail.familyName.isEmpty()) {
            if (showTips) ToastHelper.showError("请输入投保单位或法人姓名")
            return true
        }
        if (verifyDetail.provinceCode.isEmpty()) {
            if (showTips) ToastHelper.showError("请选择省")
            return true
        }
        if (verifyDetail.cityCode.isEmpty()) {
            if (showTips) ToastHelper.showError("请选择市")
            return true
        }
        // The village name, not its code, is the last required address part.
        if (verifyDetail.villageName.isEmpty()) {
            if (showTips) ToastHelper.showError("请输入详细地址或选择村")
            return true
        }
        return false
    }

    /**
     * Same picture rule as submitting a new or draft record: returns true, with a message, when
     * there is no picture, or when no picture is both checked and not yet uploaded (upcliamflag
     * other than 2).
     */
    fun validateImages(): Boolean {
        val list = detailViewModel.images.value
        return if (list.isNullOrEmpty()) {
            ToastHelper.showError("请先拍照,至少一张")
            true
        } else {
            val list2 = ArrayList<Image>()
            list.forEach {
                if (it.check && it.upcliamflag != 2)
                    list2.add(it)
            }
            if (list2.isEmpty()) {
                ToastHelper.showError("请先勾选照片,至少一张")
                true
            } else {
                false
            }
        }
    }

    fun clearCache() {
        // Clears the whole VerifyDetail preferences file, including the status and the supplement
        // flag.
        SpUtils.getInstance("VerifyDetail").sp.edit().clear().apply()
    }

    /**
     * Stages the record and reports success to callback after dismissing the dialog; the loading
     * text is set here, but showing the dialog is left to the caller.
     */
    fun cacheVerifyData(shouldRefresh: Boolean = true, callback: (Boolean) -> Unit) {
        setLoadingDialogContent("正在暂存验标信息")
        detailViewModel.stageVerifyData(verifyDetail, shouldRefresh).observe(this) {
            dismissDialog()
            callback.invoke(it.isSuccess)
        }
    }

    /**
     * Continues only for a record whose pictures may change, with a valid mobile number and
     * complete input. It then completes the address and queries the farmer by phone; here the
     * answer only closes the dialog.
     */
    fun startVideoCall(context: VerifyDetailActivity) {
        if (!context.canUpdatePicture()) {
            ToastUtils.showShort("当前验标不允许拨打视频！")
            return
        }
        if (!RegexChecker.isMobile(context.verifyDetail.farmerPhone)) {
            ToastUtils.showShort("手机号码格式有误!")
            return
        }
        if (!context.validateInput()) {
            // 提交前补全完整的地址
            context.fillFullAddress()
            context.showDialog()
            context.verifyViewModel.queryFarmer("", context.verifyDetail.farmerPhone, "")
                .observe(context) {
                    context.dismissDialog()
                }
        }
    }

    /**
     * fillFullAddress runs first, so the fullAddress sent with the upload matches the current
     * address.
     */
    fun uploadImages(type: String, callback: (Boolean) -> Unit) {
        setLoadingDialogContent("正在上传图片")
        fillFullAddress()
        detailViewModel.uploadTestImages(getVerifyId(), verifyDetail.bussNo, type, verifyDetail.fullAddress).observe(this) {
            dismissDialog()
            callback.invoke(it.isSuccess)
        }
    }

    // 按省、市、县、乡、村拼接完整地址，并以最末一级有编码的区划作为所属行政区划
    fun fillFullAddress() {
        verifyDetail.fullAddress = "${verifyDetail.provinceName}${verifyDetail.cityName}${verifyDetail.countyName}${verifyDetail.townName}${verifyDetail.villageName}"

        // From here fullAddress restarts at the province name and gains each later non-empty name
        // other than "其他". The district ends at the last level that has a code. Example: province
        // P, city "其他" with a code, county C, and town and village V without codes gives
        // fullAddress PCV with the county as district.
        if (verifyDetail.provinceCode.isNotEmpty()) {
            verifyDetail.districtCode = verifyDetail.provinceCode
            verifyDetail.districtName = verifyDetail.provinceName
            verifyDetail.fullAddress = verifyDetail.provinceName
        }

        if (verifyDetail.cityCode.isNotEmpty()) {
            verifyDetail.districtCode = verifyDetail.cityCode
            verifyDetail.districtName = verifyDetail.cityName
            if (verifyDetail.cityName.isNotEmpty() && verifyDetail.cityName != "其他") {
                verifyDetail.fullAddress += verifyDetail.cityName
            }
        }

        if (verifyDetail.countyCode.isNotEmpty()) {
            verifyDetail.districtCode = verifyDetail.countyCode
            verifyDetail.districtName = verifyDetail.countyName
            if (verifyDetail.countyName.isNotEmpty() && verifyDetail.countyName != "其他") {
                verifyDetail.fullAddress += verifyDetail.countyName
            }
        }

        if (verifyDetail.townCode.isNotEmpty()) {
            verifyDetail.districtCode = verifyDetail.townCode
            verifyDetail.districtName = verifyDetail.townName
            if (verifyDetail.townName.isNotEmpty() && verifyDetail.townName != "其他") {
                verifyDetail.fullAddress += verifyDetail.townName
            }
        }
        if (verifyDetail.villageCode.isNotEmpty()) {
            verifyDetail.districtCode = verifyDetail.villageCode
            verifyDetail.districtName = verifyDetail.villageName
        }
        // The village name is added even when the village has no code.
        if (verifyDetail.villageName.isNotEmpty() && verifyDetail.villageName != "其他") {
            verifyDetail.fullAddress += verifyDetail.villageName
        }
    }

    // 提交验标信息与图片到核心
    fun submitToCore(callback: ((Boolean) -> Unit)?) {
        // The address is completed before submitting. callback may be null, and then the answer
        // only dismisses the dialog.
        showDialog()
        setLoadingDialogContent("正在提交信息与图片到核心")
        fillFullAddress()
        detailViewModel.submitVerifyData(verifyDetail).observe(this) {
            dismissDialog()
            callback?.invoke(it.isSuccess)
        }
    }

    /**
     * With showResult false the dialog is left as it is when the update answers.
     */
    fun updateVerify(showResult: Boolean) {
        detailViewModel.updateVerifyData(verifyDetail).observe(this) {
            if (showResult) dismissDialog()
        }
    }

    /**
     * Reloads the record's lands: queryLands runs on the IO dispatcher and the list is set on the
     * main thread. A non-negative position also redraws that row, while -1 skips it. The loading
     * dialog opens and closes only when showDialog is true.
     */
    fun loadEarTags(position: Int, showDialog: Boolean = true) {
        if (showDialog) {
            showDialog()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val list = detailViewModel.queryLands(getVerifyId())
            withContext(Dispatchers.Main) {
                landAdapter.setNewInstance(list)
                if (position >= 0) {
                    landAdapter.notifyItemChanged(position)
                }
                if (showDialog) {
                    dismissDialog()
                }
            }
        }
    }

    /**
     * Reads button visibility set by refreshUi, so the result holds only after refreshUi has run;
     * new, draft and supplement records always allow pictures.
     */
    fun canUpdatePicture() = binding.btnUpdatePicture.visibility == View.VISIBLE || binding.btnSuppUpdatePicture.visibility == View.VISIBLE || verifyStatus == "2" || verifyStatus == "-1" || isSupplement

    /**
     * A new or draft record with missing input is simply closed. A complete one goes through
     * saveDraft, which closes the page after saving. Any other record closes directly.
     */
    override fun onBackPressed() {
        if (verifyStatus == "2" || verifyStatus == "-1") {
            if (validateInput(false)) {
                finish()
            } else {
                saveDraft()
            }
        } else {
            finish()
        }
    }

    /**
     * Works off the main thread. landIndex -1 clears every land, image row, picture and coordinate
     * of the record. Otherwise the land at that index leaves both land lists, which must line up
     * by index, together with the pictures and coordinates that share its serialNo. With flag set,
     * the record is staged again.
     */
    fun deleteLandData(landIndex: Int, flag: Boolean = false) {
        runBackground {
            // -1 removes every land of the verify record
            if (landIndex == -1) {
                // A full clear deletes image rows by record id; a single land deletes its row by
                // file name.
                AppDatabase.getDatabase().imageDao().deleteByVerifyId(verifyDetail.id)
                imageAdapter.data.clear()
                verifyDetail.prpcmobileLandDetailDtos.clear()
                verifyDetail.prpcmobileLandDtos.clear()
                verifyDetail.testImgs.clear()
                verifyDetail.prpcmobileCoordinateDtos.clear()
                runOnUiThread {
                    imageAdapter.notifyDataSetChanged()
                    if (flag) syncVerifyData(true)
                }
            } else {
                // An index outside either land list throws.
                val prpcmobileLandDetailDto = verifyDetail.prpcmobileLandDetailDtos.removeAt(landIndex)
                AppDatabase.getDatabase().imageDao().deleteByFileName(prpcmobileLandDetailDto.getFileName())
                verifyDetail.prpcmobileLandDtos.removeAt(landIndex)
                verifyDetail.testImgs.removeAll {
                    it.serialNo == prpcmobileLandDetailDto.serialNo
                }
                verifyDetail.prpcmobileCoordinateDtos.removeAll { it1 ->
                    it1.serialNo == prpcmobileLandDetailDto.serialNo
                }
                runOnUiThread {
                    imageAdapter.notifyDataSetChanged()
                    if (flag) syncVerifyData(false)
                }
            }
        }
    }

    /**
     * Stages the record again after lands were deleted; shouldRefresh is handed to the staging
     * call as in cacheVerifyData.
     */
    fun syncVerifyData(shouldRefresh: Boolean) {
        showDialog()
        cacheVerifyData(shouldRefresh) { }
    }

    companion object {
        /** The first index, read by the page's Java result listeners. */
        const val defaultIndex = 0

        /** Java form of [uploadImages]: [done] runs once the upload finished, whatever its result. */
        @JvmStatic
        fun uploadImages(activity: VerifyDetailActivity, type: String, done: (Unit) -> Unit) =
            activity.uploadImages(type) { done(Unit) }
    }
}

/*
 * A screen to add, view, edit or delete a member profile: avatar, name, gender, birthday, height,
 * weight, target weight and weight mode. initialize reads the intent extras, then sets up
 * observers, title, data and click handlers in that order. userType chooses the title and buttons,
 * and initData loads the stored UserData for userDataId into the views. Whether a baby-fat device
 * is bound (isLescaleNotBind) decides whether target weight and weight mode are loaded. Saving
 * uploads a local avatar first, then writes only to the local database when not logged in, or
 * calls the server and mirrors the result locally before navigating. The pickers map wheel indices
 * to values by fixed offsets, and they share built picker instances through fields that their own
 * callbacks read.
 */
package com.jalrelia.user.mine.ui.manager

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.events.PageNavEventData
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.NetworkTool
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.KeyBoardUtil
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.utils.toUserData
import com.evvelor.baselib.view.uriToFile
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.string.patternNumber
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.device.viewmodel.DeviceListViewModel
import com.evvelor.lpble.control.BleControl
import com.jalrelia.db.room.UserData
import com.jalrelia.db.user.bean.RealmUserListDto
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityUserInformationBinding
import com.jalrelia.user.mine.ui.viewModel.UserInformationViewModel
import java.io.File
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.R as CommonR
import android.database.Cursor
import android.provider.MediaStore

class UserInformationActivity :
    BaseBVMActivity<ActivityUserInformationBinding, UserInformationViewModel>() {

    lateinit var textView: TextView
    /**
     * Written to the "diff_time" preference at the start of both save handlers.
     */
    var differenceTime = 0L
    /**
     * Numeric weight parsed from the stored user when it loads; the save paths turn it back into a
     * string.
     */
    var selectWeight = 0f
    /**
     * Numeric height parsed from the stored user when it loads; it is saved as its decimal string,
     * e.g. 170 gives "170".
     */
    var selectHeight = 0
    /**
     * Set from the isSportsman and isBaby flags on load, and written back to both flags on save.
     */
    var selectWeightMode = 0 //0 普通 1 运动员 2 婴儿
    private var isF5Fat = false
    /**
     * Assigned by showStLbWeightDialog. Its cancel, confirm and change callbacks read this field
     * because the builder's lambdas exist before build returns, so the field must be set before
     * any of them fire.
     */
    lateinit var pvOptions: OptionsPickerView<String>
    /**
     * Holds the choose-unit height picker so that its change listener, created inside the builder,
     * can swap the wheel lists on the built instance.
     */
    private lateinit var heightPvOptions: OptionsPickerView<String>
    /**
     * Same role as heightPvOptions, for the choose-unit weight picker.
     */
    private lateinit var weightPvOptions: OptionsPickerView<String>

    /**
     * Row id of the stored user as text. It is empty in add mode, and the load, edit and delete
     * paths parse it with toLong.
     */
    var userDataId = ""
    private var headPortrait = ""
    private var ecgId = ""
    private var deviceName = ""
    private var deviceAddress = ""
    /**
     * Target weight string copied from the stored user; the edit save writes it back unchanged.
     */
    var selectTgWeight = ""

    val minAge = 16*31536000
    val minAthlete = 18*31536000
    /**
     * Selects title, buttons and post-save navigation: 0 view, 1 add, 2 to 4 edit variants.
     */
    private var userType = 1
    /**
     * Copied from UnitUtils at start and pushed to appShareVM only after a successful save.
     */
    var selectHeightUnit = -1
    var selectWeightUnit = -1

    /**
     * Loaded separately from viewModel's own device list; isLescaleNotBind reads this one.
     */
    private lateinit var deviceListViewModel: DeviceListViewModel

    /**
     * Fallback name kept when the stored user's name is empty.
     */
    private var startName = ""

    // Registers a photo picker activity launcher in single-select mode.
    private val pickMedia = registerForActivityResult(PickVisualMedia()) { uri ->
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (uri != null) {
            LogUtils.d("uri = ${uri.toString()}")
            UserInfoTool.showCircleCropImage(uri, binding.userIcon)
            // The URI string is only kept here. The save paths copy it to a png file and upload it
            // before the member is written, and the edit label becomes visible once a picture is
            // chosen.
            headPortrait = uri.toString()
            binding.userEditTv.visibility = View.VISIBLE
        }
    }

    /**
     * Besides the base injection, builds a second view model for the device list and starts
     * loading it at once.
     */
    override fun injectViewModel() {
        super.injectViewModel()
        val model = DeviceListViewModel()
        // Built from a fresh instance through BaseViewModel's factory; isLescaleNotBind checks
        // this list, not viewModel.deviceList.
        deviceListViewModel = ViewModelProvider(this, BaseViewModel.createViewModelFactory(model)).get(model.javaClass)
        deviceListViewModel.loadAllDevice()
    }

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun createViewModel(): UserInformationViewModel {
        // The screen's view model comes from the Koin scope.
        return getKoinScope().get<UserInformationViewModel>()
    }

    override fun getLayoutId() = R.layout.activity_user_information

    /**
     * The order matters. The request code is read first, and userType is fixed before initView
     * picks the title. The device observer is attached before initData calls loadAllDevice. The
     * click handlers come last and evaluate isLescaleNotBind at that moment.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        getReqCode()
        selectHeightUnit = UnitUtils.heightUnit
        selectWeightUnit = UnitUtils.weightUnit
        // The intent default 0 is view mode, which shows no save button. An empty userDataId
        // forces add mode (1) whatever the extra said.
        userType = intent.getIntExtra("user_type", 0)
        userDataId = intent.extras?.getString("object_data", "") ?: ""
        if (userDataId.isEmpty()){
            userType = 1
        }
        // A missing extra becomes the text "null" through the template, not an empty string; ecgId
        // likewise becomes "null" when extras is null.
        deviceName = "${intent.getStringExtra("deviceName")}"
        deviceAddress = "${intent.getStringExtra("deviceMacAddress")}"
        ecgId = intent.extras?.getString("ai_ecg_id", "").toString()
        isF5Fat = intent.getBooleanExtra("is_f5", false)
        LogUtils.d("userType = $userType , deviceName = $deviceName , deviceAddress = $deviceAddress, isF5Fat =$isF5Fat")
        initObserver()
        initView()
        initData()
        initClickListener()
    }


    private fun getReqCode() {
        // Defaults to -1, which matches none of the codes the edit path branches on, so that path
        // just finishes.
        viewModel.requestCode = intent.getIntExtra("REQ_CODE", -1)
    }

    private fun initView() {
        // 0 shows the information title, 1 the add title and 2, 3 or 4 the edit title; any other
        // value leaves the title empty.
        val title = when(userType) {
            0 -> getString(CommonR.string.user_information)
            1 -> getString(CommonR.string.add_user)
            2, 3, 4 -> getString(CommonR.string.edit_user)
            else -> ""
        }
        initBindingToolbar(binding.toolbar, title)
    }

    private fun initObserver() {
        // Shows the weight measure mode row only when this list holds a device whose model
        // isBabyFat; a null or empty list hides it.
        viewModel.deviceList.observe(this) { info ->
            val lescaleDevice = info?.filter { BleControl.isBabyFat(DeviceTools.deviceNameToModel(it.deviceName)) }
            if (lescaleDevice.isNullOrEmpty()) {
                binding.rlWeightMeasureMode.visibility = View.GONE
            } else {
                binding.rlWeightMeasureMode.visibility = View.VISIBLE
            }
        }
    }

    private fun initData() {
        viewModel.loadAllDevice()
        // Add mode (1) shows only userAddSave, and 0 shows no save button. Types 3, 4 and every
        // other value show userEditSave. userDelete starts hidden in every case and is revealed
        // only after the stored user loads.
        when(userType) {
            1 -> {
                binding.userAddSave.visibility = View.VISIBLE
                binding.userAddSave.isSelected = false
                binding.userEditSave.visibility = View.GONE
                binding.userEditSave.isSelected = false
                binding.userDelete.visibility = View.GONE
            }
            0 -> {
                binding.userAddSave.visibility = View.GONE
                binding.userAddSave.isSelected = false
                binding.userEditSave.visibility = View.GONE
                binding.userEditSave.isSelected = false
                binding.userDelete.visibility = View.GONE
            }
            3, 4 -> {
                binding.userAddSave.visibility = View.GONE
                binding.userAddSave.isSelected = false
                binding.userEditSave.visibility = View.VISIBLE
                binding.userEditSave.isSelected = false
                binding.userDelete.visibility = View.GONE
            }
            else -> {
                binding.userAddSave.visibility = View.GONE
                binding.userEditSave.visibility = View.VISIBLE
                binding.userEditSave.isSelected = false
                binding.userDelete.visibility = View.GONE
            }
        }
        // Loading is skipped in add mode, for an empty id, and for the literal text "null" that a
        // caller may have passed.
        if (userType != 1 && userDataId.isNotEmpty() && userDataId != "null") {
            lifecycleScope.launch {
                // A null result leaves every view as initialised.
                viewModel.getCurrentUserData(userDataId.toLong())?.let {
                    // The host user's name field is disabled, so the name cannot be changed here.
                    if (it.isHostUser) {
                        binding.userName.isEnabled = false
                    }
                    // An empty stored avatar or name keeps the current value.
                    headPortrait = it.avatar.ifEmpty { headPortrait }
                    UserInfoTool.showUserIcon(binding.userIcon, headPortrait, it.locationBase64Path)
                    binding.itemUserBabyIcon.visibility =
                        if (it.isBaby) View.VISIBLE else View.GONE
                    startName = it.name.ifEmpty { startName }
                    binding.userName.setText(startName)

                    // Stored gender "1" shows the male string and "2" the female string; any other
                    // value keeps the view's current text.
                    val userSelectGender = when (it.gender) {
                        "1" -> {
                            getString(CommonR.string.male)
                        }

                        "2" -> {
                            getString(CommonR.string.female)
                        }

                        else -> {
                            binding.userGender.text.toString().trim()
                        }
                    }
                    binding.userGender.text = userSelectGender

                    // getYmdDate formats the stored birthday; a null or empty result keeps the
                    // text the view already shows.
                    binding.userDateOfBirth.text.trim().also { selectBirthday ->
                        binding.userDateOfBirth.text =
                            TimeUtils.getYmdDate(it.birthday)?.ifEmpty { selectBirthday } ?: selectBirthday
                    }

                    // An empty height becomes "0" before patternNumber, and the result is parsed
                    // as Int.
                    selectHeight = it.height.ifEmpty { "0" }.patternNumber().toInt()
                    // A literal "(null)" is stripped and an empty value becomes "0.0" before
                    // parsing as Float.
                    selectWeight =
                        it.weight.replace("(null)", "").ifEmpty { "0.0" }.patternNumber().toFloat()
                    selectTgWeight = it.targetWeight

                    // isLescaleNotBind runs when the stored user arrives. If deviceListViewModel
                    // has not loaded yet, its null list counts as not bound, and target weight and
                    // mode are skipped.
                    if (isLescaleNotBind()) {
                        UnitUtils.changeUnit(
                            this@UserInformationActivity,
                            it.height,
                            it.weight,
                            binding.userHeight,
                            binding.userWeight,
                            selectHeight,
                            selectWeight
                        )
                    }else{
                        // isSportsman takes precedence over isBaby: a sportsman gives 1, a baby 2,
                        // otherwise 0.
                        selectWeightMode = if (it.isSportsman) 1 else if (it.isBaby) 2 else 0
                        val weightMode = when (selectWeightMode.toString()) {
                            "0" -> getString(CommonR.string.user_weight_mode_normal)
                            "1" -> getString(CommonR.string.user_weight_mode_athlete)
                            "2" -> getString(CommonR.string.user_weight_mode_baby)
                            else -> ""
                        }
                        binding.userWeightMeasureMode.text = weightMode
                        // This overload also fills userTgWeight from the stored target weight.
                        UnitUtils.changeUnit(
                            this@UserInformationActivity,
                            it.height,
                            it.weight,
                            it.targetWeight,
                            binding.userHeight,
                            binding.userWeight,
                            binding.userTgWeight,
                            selectHeight,
                            selectWeight
                        )
                    }
                    // Delete stays hidden for the main user and for userType 3; any other loaded
                    // member can be deleted.
                    if (it.isMainUser || userType == 3) {
                        binding.userDelete.visibility = View.GONE
                    } else {
                        binding.userDelete.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initClickListener() {
        // The icon and the edit label both open the system photo picker, limited to images.
        binding.userIcon.singleClick { pickMedia.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly)) }
        binding.userEditTv.singleClick {
            pickMedia.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        }
        // Caps the typed name at 20 characters.
        binding.userName.filters = arrayOf(InputFilter.LengthFilter(20))
        // Evaluated once at setup. When a baby-fat device is bound, the chosen date is written
        // back as yyyy-MM-dd; otherwise the callback ignores it.
        if (!isLescaleNotBind()) {
            binding.rlDateOfBirth.singleClick {
                KeyBoardUtil.closeHintKeyBoard(this)
                UserInfoTool.showBirthdayDialog(this, binding.userDateOfBirth) { selectedDate ->
                    binding.userDateOfBirth.text = selectedDate.toDateString("yyyy-MM-dd")
                }
            }
        }else{
            binding.rlDateOfBirth.singleClick {
                KeyBoardUtil.closeHintKeyBoard(this)
                UserInfoTool.showBirthdayDialog(this, binding.userDateOfBirth) { }
            }
        }
        binding.rlGender.singleClick {
            KeyBoardUtil.closeHintKeyBoard(this)
            UserInfoTool.showUserDialog(this, binding.userGender, 0) { _, _ -> }
        }
        binding.rlHeight.singleClick {
            KeyBoardUtil.closeHintKeyBoard(this)
            // Only the label changes, to the picker's display text, e.g. "170" followed by the cm
            // unit string.
            showUserHeightDialog(this, binding.userHeight.text.toString()) { _, _, content ->
                binding.userHeight.text = content
            }
        }
        binding.rlWeight.singleClick {
            KeyBoardUtil.closeHintKeyBoard(this)
            showUserWeightDialog(this, binding.userWeight.text.toString()) { _, _, content ->
                binding.userWeight.text = content
            }
            LogUtils.d("体重before：>>> ${selectWeight}")
        }
        binding.tgWeight.singleClick {
            KeyBoardUtil.closeHintKeyBoard(this)
            // Units 0 and 1 both use showWeightDialog, which picks kg or lb itself; 2 uses the
            // st:lb picker, and any other unit opens nothing.
            when(UnitUtils.weightUnit) {
                0 ->
                    showWeightDialog(this) { _, content ->
                        binding.userTgWeight.text = content
                    }
                1 ->
                    showWeightDialog(this) { _, content ->
                        binding.userTgWeight.text = content
                    }
                2 ->
                    showStLbWeightDialog(this) { _, content ->
                        binding.userTgWeight.text = content
                }
            }
            LogUtils.d("目标体重：>>> ${selectWeight}")
        }
        binding.rlWeightMeasureMode.singleClick {
            KeyBoardUtil.closeHintKeyBoard(this)
            // Only the label text is updated here.
            UserInfoTool.showUserDialog(this, binding.userWeightMeasureMode, 3) { content, _ ->
                binding.userWeightMeasureMode.text = content.toString()
            }
        }
        // The gender and birthday arrows show only for a logged-in user.
        binding.ivGender.visibility = if (LoginHelper.hasLogin()) View.VISIBLE else View.GONE
        binding.ivBirth.visibility = if (!LoginHelper.hasLogin()) View.GONE else View.VISIBLE

        // Edit save: validates, converts the view texts into stored fields, then hands them to
        // saveEditMemberInfo.
        binding.userEditSave.singleClick {
            KeyBoardUtil.closeHintKeyBoard(this)
            LogUtils.d("编辑完成，完善成员信息")
            BasePrefUtils.savePreferences(this, "diff_time", differenceTime)
            // A guest only needs a valid name; a logged-in user needs name, gender and birthday to
            // pass the view model's checks.
            val check = if (!LoginHelper.hasLogin()) {
                viewModel.isTouristsEditDone(binding.userName)
            }else{
                viewModel.isEditDone(binding.userName, binding.userGender, binding.userDateOfBirth)
            }
            val name = binding.userName.text.toString().trim()
            val user = binding.userGender.text.toString()
            // Reverses the gender display: empty text gives "", the male string gives "1", and any
            // other text gives "2".
            val sex = if (user.isEmpty()) {
                ""
            } else
                if (user == getString(CommonR.string.male)) {
                    "1"
                } else {
                    "2"
                }
            val date = "${binding.userDateOfBirth.text}"
            // The birthday text plus midnight is converted to a UTC string; a null conversion
            // stores an empty birthday.
            val utcBirthData = TimeUtils.getUTCDate("${date} 00:00:00") ?: ""
            val height = "$selectHeight"
            // 0f is stored as "0.0"; any other value uses Float's text form, e.g. 65.5f gives
            // "65.5".
            val weight = if ("$selectWeight".isEmpty() || selectWeight == 0f) "0.0" else "$selectWeight"
            if (check) {
                // This check runs before saveEditMemberInfo, so an edit is refused offline even
                // for a guest.
                if (!NetworkTool.isNetworkConnected(this)) {
                    showToast(CommonR.string.network_unavailable)
                    return@singleClick
                }
                lifecycleScope.launch {
                    // Starting from the stored record keeps the fields this screen does not edit;
                    // a missing record gives a fresh UserData.
                    val userData = (viewModel.getCurrentUserData(userDataId.toLong()) ?: UserData()).apply {
                        this.name = name.trim()
                        gender = sex
                        birthday = utcBirthData
                        this.height = height
                        this.weight = weight
                        targetWeight = selectTgWeight
                        // Mode 1 sets isSportsman, 2 sets isBaby, and 0 clears both.
                        isSportsman = selectWeightMode == 1
                        isBaby = selectWeightMode == 2
                    }
                    saveEditMemberInfo(userData)
                }
            }
        }
        // Add save has no network check before launching. saveNewMemberInfo checks the network
        // only for logged-in users, so a guest can add a member offline.
        binding.userAddSave.singleClick {
            KeyBoardUtil.closeHintKeyBoard(this)
            LogUtils.d("添加新成员")
            BasePrefUtils.savePreferences(this, "diff_time", differenceTime)
            val check = if (!LoginHelper.hasLogin()) {
                viewModel.isTouristsEditDone(binding.userName)
            }else{
                viewModel.isEditDone(binding.userName, binding.userGender, binding.userDateOfBirth)
            }
            if (check) {
                lifecycleScope.launch {
                    // Unlike the edit path, any text other than the two gender strings maps to "".
                    val gender = when(binding.userGender.text.toString()) {
                        getString(CommonR.string.male) -> {
                            "1"
                        }
                        getString(CommonR.string.female) -> {
                            "2"
                        }
                        else -> {
                            ""
                        }
                    }
                    // The target weight is not set for a new member. saveNewMemberInfo fills in
                    // userId, and the avatar when an upload succeeds.
                    val userData = UserData(
                        name = binding.userName.text.toString().trim(),
                        gender = gender,
                        birthday = TimeUtils.getUTCDate("${binding.userDateOfBirth.text.trim()} 00:00:00") ?: "",
                        height = "$selectHeight",
                        weight = selectWeight.toString(),
                        isSportsman = selectWeightMode == 1,
                        isBaby = selectWeightMode == 2,
                    )
                    saveNewMemberInfo(userData)
                }
            }
        }
        binding.userDelete.singleClick {
            showDeleteMemberDialog()
        }
    }

    /**
     * Shows the loading view first, and each return path hides it again.
     */
    suspend fun saveNewMemberInfo(userData: UserData) {
        showLoadingView(true)
        // An empty avatar skips the upload, and one starting with https is already remote and kept
        // as is.
        if (headPortrait.isNotEmpty() && !headPortrait.startsWith("https")) {
            val files = if (headPortrait.startsWith("content://")) {
                uriToFile(this, Uri.parse(headPortrait), "png")
            } else {
                File(headPortrait)
            }
            // A null file skips the upload silently. A missing file only shows a toast, and the
            // save goes on without a new avatar.
            if (files != null) {
                if (files.exists()) {
                    val result = viewModel.fileUpload(files)
                    when (result) {
                        is Response.Success -> {
                            (result.data as List<Map<String, String>>?)?.forEach {
                                userData.avatar = it[files.name] ?: ""
                            }
                        }

                        else -> {
                            // A failed upload aborts the whole save.
                            showToast(CommonR.string.head_portrait_upload_error)
                            showLoadingView(false)
                            return
                        }
                    }
                } else {
                    showToast("file not exists")
                }
            }
        }

        // Guest path: the member is stored only in the local database, and the screen closes.
        if (!LoginHelper.hasLogin()) {
            // The duplicate name check uses LoginHelper.userId for guests as well.
            val isExist = viewModel.isPersonExist(userData.name, LoginHelper.userId)
            if (isExist) {
                showToast(CommonR.string.name_already)
                showLoadingView(false)
                return
            }
            userData.userId = LoginHelper.userId
            // memberId is taken from the record's startMemberId, and the member is marked current
            // before saving.
            userData.memberId = userData.startMemberId
            userData.isCurMember = true
            viewModel.saveUserData(userData)
            showLoadingView(false)
            finish()
            return
        }

        // Logged-in path: the network, then the name, must pass before the server create call.
        if (!NetworkTool.isNetworkConnected(this)) {
            showToast(CommonR.string.network_unavailable)
            showLoadingView(false)
            return
        }
        val isExist = viewModel.isPersonExist(userData.name, LoginHelper.userId)
        if (isExist) {
            showToast(CommonR.string.name_already)
            showLoadingView(false)
            return
        }

        userData.userId = LoginHelper.userId

        // The loading view is hidden before the result is inspected, so the local writes and
        // navigation below run without it.
        val result = viewModel.createMemberExtend(userData)
        showLoadingView(false)
        when (result) {
            is Response.Success -> {
                // The server DTO becomes the local record, and the avatar uploaded above is copied
                // onto it before saving.
                val member = result.data as RealmUserListDto
                val data = member.toUserData()
                data.avatar = userData.avatar
                viewModel.saveUserData(data)
                // Units are published, and the device user list refreshed, only after a successful
                // create.
                appShareVM.updateHeightUnit(selectHeightUnit)
                appShareVM.updateWeightUnit(selectWeightUnit)
                updateBp2ProUser()
                // Code 10001 returns RESULT_OK to the caller; otherwise userType decides where to
                // go.
                if (viewModel.requestCode == 10001) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    when (userType) {
                        3 -> {
                            // For type 3, pending unknown-owner data sends the main screen event
                            // (page 0), otherwise the bind-device event (-1). Type 4 sends the
                            // main event with page 1. Neither type finishes this activity here.
                            val isUnBindDataNum = viewModel.getOwnerUnknownDataCount()
                            if (isUnBindDataNum > 0) {
                                LiveEventBus.get<PageNavEventData>("notify.to.enter.main.activity")
                                    .post(PageNavEventData(0))
                            } else {
                                LiveEventBus.get<PageNavEventData>("notify.to.enter.bind.device.activity")
                                    .post(PageNavEventData(-1))
                            }
                        }
                        4 -> {
                            LiveEventBus.get<PageNavEventData>("notify.to.enter.main.activity")
                                .post(PageNavEventData(1))
                        }
                        else -> {
                            finish()
                        }
                    }
                }
            }
            else -> {
                // A failed create leaves the screen open without a message.
                return
            }
        }
    }

    /**
     * Uploads the avatar the same way as saveNewMemberInfo, then saves either locally or through
     * updateMemberExtend.
     */
    suspend fun saveEditMemberInfo(userData: UserData) {
        showLoadingView(true)
        LogUtils.d("headPortrait = $headPortrait")
        if (headPortrait.isNotEmpty() && !headPortrait.startsWith("https")) {
            val files = if (headPortrait.startsWith("content://")) {
                uriToFile(this, Uri.parse(headPortrait), "png")
            } else {
                File(headPortrait)
            }
            if (files != null) {
                if (files.exists()) {
                    val result = viewModel.fileUpload(files)
                    when (result) {
                        is Response.Success -> {
                            (result.data as List<Map<String, String>>?)?.forEach {
                                userData.avatar = it[files.name] ?: ""
                            }
                        }

                        else -> {
                            showToast(CommonR.string.head_portrait_upload_error)
                            showLoadingView(false)
                            return
                        }
                    }
                } else {
                    showToast("file not exists")
                }
            }
        }
        if (!LoginHelper.hasLogin()) {
            // For a guest, only userType 2 writes the edit locally, keyed by userDataId; every
            // other type just finishes.
            if (userType == 2) {
                userData.id = userDataId.toLong()
                viewModel.saveUserData(userData)
            }
            showLoadingView(false)
            finish()
            return
        }
        if (!NetworkTool.isNetworkConnected(this)) {
            showToast(CommonR.string.network_unavailable)
            showLoadingView(false)
            return
        }

        // On success, the server's member id becomes memberId before the local save.
        val result = viewModel.updateMemberExtend(userData)
        when (result) {
            is Response.Success -> {
                val member = result.data as RealmUserListDto
                userData.memberId = member.id.toLong()
                //将userDataId的ID保存到data中
                if (userDataId.isNotEmpty()) {
                    userData.id = userDataId.toLong()
                }
                viewModel.saveUserData(userData)
                appShareVM.updateHeightUnit(selectHeightUnit)
                appShareVM.updateWeightUnit(selectWeightUnit)
                updateBp2ProUser()
                LogUtils.d("UserInformationActivity binding.userDone viewModel.requestCode == ${viewModel.requestCode}")
                showLoadingView(false)
                // Code 10001 returns RESULT_OK and finishes.
                if(viewModel.requestCode == 10001) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // Codes 0, 2 and 3 post the bind-device event (-1), and 1, 4, 5 and 7 post the
                    // main screen event (page 0). Any other code posts nothing, and the activity
                    // finishes in all of these cases.
                    if(viewModel.requestCode in intArrayOf(0)) {
                        LiveEventBus.get<PageNavEventData>("notify.to.enter.bind.device.activity")
                            .post(PageNavEventData(-1))
                    } else if(viewModel.requestCode in intArrayOf(2, 3)) {
                        LiveEventBus.get<PageNavEventData>("notify.to.enter.bind.device.activity")
                            .post(PageNavEventData(-1))
                    } else if(viewModel.requestCode in intArrayOf(1, 5, 7, 4)) {
                        LiveEventBus.get<PageNavEventData>("notify.to.enter.main.activity")
                            .post(PageNavEventData(0))
                    }
                    finish()
                }
            }
            else -> {
                // A failed update keeps the screen open with no message.
                showLoadingView(false)
                return
            }
        }
    }


    /**
     * True when deviceListViewModel's list is null or holds no device whose model isBabyFat.
     */
    private fun isLescaleNotBind(): Boolean {
        return deviceListViewModel.deviceList.value?.filter { BleControl.isBabyFat(DeviceTools.deviceNameToModel(it.deviceName)) }.isNullOrEmpty()
    }

    /**
     * The confirm button of the two-button dialog runs deleteMember.
     */
    private fun showDeleteMemberDialog() {
        DialogUtils.showCustomizeConfirmHoriDialog(
            this,
            CommonR.string.delete_this_user,
            CommonR.string.delete_member_confirm,
            CommonR.string.cancel,
            CommonR.string.delete,
            {
                deleteMember()
            }
        )
    }

    /**
     * Deletes the member locally for a guest, or on the server and then locally for a logged-in
     * user.
     */
    private fun deleteMember() {
        showLoadingView(true)
        lifecycleScope.launch {
            // userDataId must parse as a Long, and a missing record ends the coroutine here.
            val userData = viewModel.getCurrentUserData(userDataId.toLong()) ?: return@launch
            // A guest's member is removed from the database only when it is flagged isCurMember;
            // the screen closes either way.
            if (!LoginHelper.hasLogin()) {
                LogUtils.d("deleteMember userData == $userData")
                LogUtils.d("deleteMember userData.isCurMember == ${userData.isCurMember}")
                if (userData.isCurMember) {
                    viewModel.deleteMemberInDb(userData)
                }
                finish()
                showLoadingView(false)
                finish()
                return@launch
            }
            if (!NetworkTool.isNetworkConnected(this@UserInformationActivity)) {
                showToast(CommonR.string.network_unavailable)
                showLoadingView(false)
                return@launch
            }
            //删除成员
            val result = viewModel.deleteMemberExtend(userData.userId, userData.memberId.toString())
            // Success deletes the local row and refreshes the device user list. A failed server
            // call still closes the screen but keeps the local row.
            when (result) {
                is Response.Success -> {
                    viewModel.deleteMemberInDb(userData)
                    updateBp2ProUser()
                    showLoadingView(false)
                    finish()
                }
                else -> {
                    showLoadingView(false)
                    finish()
                }
            }
        }
    }

    // Only devices of these types need the user list CRC regenerated and uploaded.
    private suspend fun updateBp2ProUser() {
        // Reads the latest value of viewModel.deviceList, and a null list skips the upload.
        // appShareVM supplies the BLE connection state and curModel.
        viewModel.deviceList.value?.let {
            if(it.find { device -> device.deviceType in intArrayOf(95, 105, 107, 106) }!=null) {
                viewModel.generateCrcAndUpload(this, appShareVM.isBleConnected(), appShareVM.curModel)
            }
        }
    }

    /**
     * Builds a height picker. With a fixed unit it shows a single layout; with heightUnit -1 a
     * third wheel lets the user choose between cm and ft.
     */
    private fun showUserHeightDialog(
        context: Context,
        curHeight: String,
        listener: (selectHeightUnit: Int, num: Int, content: String) -> Unit
    ) {
        // Index i stands for i + 10 cm, so 221 entries cover 10 to 230 cm; feet run from 1 to 7,
        // inches from 0 to 11.
        val heightList = List(221) { "${(it + 10).toString()}${context.getString(CommonR.string.unit_cm)}" }
        val feetList =List(7) { "${(it + 1).toString()}${context.getString(CommonR.string.unit_ft)}" }
        val inchesList = List(12) { "$it${context.getString(CommonR.string.unit_in)}" }
        // A curHeight that is not exactly one of the cm entries falls back to index 160, i.e. 170
        // cm.
        val curHeightIndex = heightList.indexOf(curHeight).let { if (it == -1) 160 else it }
        val weiUnit = UnitUtils.heightUnit
        // A unit above -1 is fixed: 0 is metric, anything else imperial.
        if (weiUnit > -1) {
            val pvOptions = OptionsPickerBuilder(context) { opt1, opt2, _, _ ->
                val heightContents = StringBuilder()
                if (weiUnit == 0) {//公制
                    heightContents.append(heightList[opt1])
                } else {//英制
                    heightContents.append(feetList[opt1]).append(inchesList[opt2])
                }
                // The listener gets the unit, the raw first-wheel index (index 160 stands for 170
                // cm), and the display text.
                listener(weiUnit, opt1, "$heightContents")
            }.apply {
                setCancelText(context.getString(CommonR.string.cancel))
                setSubmitText(context.getString(CommonR.string.sure))
                setSubmitColor(context.getColor(BaseR.color.color_3784fb))
                setCancelColor(context.getColor(BaseR.color.color_3784fb))
                setTextColorCenter(context.getColor(BaseR.color.color_black))
                setTextColorOut(context.getColor(BaseR.color.color_999999))
                setContentTextSize(22)
                setLineSpacingMultiplier(2.0f)
            }.build<String>()
            if (weiUnit == 1) {
                // getFtNumber yields feet at position 0 and inches at position 1. These are
                // matched back into the lists, and unmatched values fall back to index 2 (3 ft)
                // and 6 (6 in).
                val ftNumber = UnitUtils.getFtNumber(this, curHeight)
                val feetPostion = feetList.indexOf("${ftNumber[0]}${context.getString(CommonR.string.unit_ft)}")
                    .let { if (it == -1) 2 else it }
                val inchPosition = inchesList.indexOf("${ftNumber[1]}${context.getString(CommonR.string.unit_in)}")
                    .let { if (it == -1) 6 else it }
                pvOptions.setNPicker(feetList, inchesList, null)
                pvOptions.setSelectOptions(feetPostion, inchPosition, 0)
            } else {
                pvOptions.setNPicker(heightList, null, null)
                pvOptions.setSelectOptions(curHeightIndex, 0, 0)
            }
            pvOptions.show()
        } else {
            // Choose-unit branch: the third wheel holds the cm and ft labels, and its position
            // acts as the unit.
            val options = ArrayList<String>()
            options.add(context.getString(CommonR.string.unit_cm))
            options.add(context.getString(CommonR.string.unit_ft))
            // Remembers the last unit position, so the lists are swapped only when the unit wheel
            // actually changes.
            var preOpt3 = 0
            val pvOptions = OptionsPickerBuilder(context) { opt1, opt2, opt3, _ ->
                val heightContents = StringBuilder()
                if (opt3 == 0) {//公制
                    heightContents.append(heightList[opt1])
                } else {//英制
                    // When opt1 is past the seven feet entries, it falls back to 7 / 2 = 3, the 4
                    // ft entry.
                    val index = if (opt1 > feetList.size - 1) feetList.size / 2 else opt1
                    heightContents.append(feetList[index]).append(inchesList[opt2])
                }
                listener(opt3, opt1, "$heightContents")
            }.apply {
                // Runs inside the builder before the picker exists, so it works on the
                // heightPvOptions field instead of the local.
                setOptionsSelectChangeListener { _, _, opt3 ->
                    if (opt3 != preOpt3) {
                        if (opt3 == 1) {
                            val ftNumber = UnitUtils.getFtNumber(this@UserInformationActivity, curHeight)
                            val feetPostion = feetList.indexOf("${ftNumber[0]}${context.getString(CommonR.string.unit_ft)}")
                                .let { if (it == -1) 2 else it }
                            val inchPosition = inchesList.indexOf("${ftNumber[1]}${context.getString(CommonR.string.unit_in)}")
                                .let { if (it == -1) 6 else it }
                            // Switching to ft restores the feet and inch positions parsed from
                            // curHeight; switching back to cm restores curHeightIndex.
                            heightPvOptions.setNPicker(feetList, inchesList, options)
                            heightPvOptions.setSelectOptions(feetPostion, inchPosition, 1)
                            preOpt3 = 1
                        } else {
                            heightPvOptions.setNPicker(heightList, null, options)
                            heightPvOptions.setSelectOptions(curHeightIndex, 0, 0)
                            preOpt3 = 0
                        }
                    }
                }
                setCancelText(context.getString(CommonR.string.cancel))
                setSubmitText(context.getString(CommonR.string.sure))
                setSubmitColor(context.getColor(BaseR.color.color_3784fb))
                setCancelColor(context.getColor(BaseR.color.color_3784fb))
                setTextColorCenter(context.getColor(BaseR.color.color_black))
                setTextColorOut(context.getColor(BaseR.color.color_999999))
                setContentTextSize(22)
                setLineSpacingMultiplier(2.0f)
                setSelectOptions(curHeightIndex, 0, 0)
            }.build<String>()
            // The field must be assigned before show, because the change listener reads it on the
            // first wheel move.
            heightPvOptions = pvOptions
            heightPvOptions.setNPicker(heightList, null, options)
            heightPvOptions.show()
        }
    }

    /**
     * Weight picker with the same fixed-unit and choose-unit split as the height picker. It
     * supports kg, lb, and st:lb.
     */
    private fun showUserWeightDialog(
        context: Context,
        curWeightStr: String,
        listener: (selectWeightUnit: Int, num: String, content: String) -> Unit
    ) {
        val weiUnit = UnitUtils.weightUnit
        // kg index i stands for i + 2 (2 to 300), lb index i for i + 4 (4 to 500); stones run from
        // 0 to 35 and the extra pounds from 0 to 13.
        val weightListKg = List(299) { "${(it + 2).toString()}${context.getString(CommonR.string.unit_kg)}" }
        val weightListLb = List(497) { "${(it + 4).toString()}${context.getString(CommonR.string.unit_lb)}" }
        val weightListSt = List(36) { "$it${context.getString(CommonR.string.unit_st)}" }
        val weightListLb2 = List(14) { "$it${context.getString(CommonR.string.unit_lb)}" }
        // A curWeightStr that is not exactly a kg entry falls back to index 78, i.e. 80 kg.
        val curWeightKg = weightListKg.indexOf(curWeightStr).let { if (it == -1) 78 else weightListKg.indexOf(curWeightStr) }
        LogUtils.d("curWeight = $curWeightStr, $curWeightKg, weiUnit= $weiUnit")
        if (weiUnit > -1) {
            // The number passed on is the value, not the index: kg opt1 78 gives "80", lb opt1 172
            // gives "176", and st:lb 10 and 5 give "10:5".
            val pvOptions = OptionsPickerBuilder(context) { opt1, opt2, _, _ ->
                when (weiUnit) {
                    0 -> {//公制
                        listener(weiUnit, (opt1 + 2).toString(), weightListKg[opt1])
                    }
                    1 -> {//英制
                        listener(weiUnit, (opt1 + 4).toString(), weightListLb[opt1])
                    }
                    else -> {//stlb
                        val weightContent =
                            "$opt1:$opt2 ${context.getString(CommonR.string.unit_st)}:${context.getString(CommonR.string.unit_lb)}"
                        listener(weiUnit, "$opt1:$opt2", weightContent)
                    }
                }
            }.apply {
                setCancelText(context.getString(CommonR.string.cancel))
                setSubmitText(context.getString(CommonR.string.sure))
                setSubmitColor(context.getColor(BaseR.color.color_3784fb))
                setCancelColor(context.getColor(BaseR.color.color_3784fb))
                setTextColorCenter(context.getColor(BaseR.color.color_black))
                setTextColorOut(context.getColor(BaseR.color.color_999999))
                setContentTextSize(22)
                setLineSpacingMultiplier(2.0f)
            }.build<String>()
            when (weiUnit) {
                0 -> {
                    pvOptions.setNPicker(weightListKg, null, null)
                    pvOptions.setSelectOptions(curWeightKg)
                }
                1 -> {
                    // A non-matching text falls back to index 172, i.e. 176 lb.
                    val curWeightLb =
                        weightListLb.indexOf(curWeightStr).let { if (it < 0) 172 else it }
                    pvOptions.setNPicker(weightListLb, null, null)
                    pvOptions.setSelectOptions(curWeightLb)
                }
                else -> {
                    // getStLbNumber yields stones at position 0 and pounds at position 1, looked
                    // up in the two wheel lists.
                    val stLbNumber = UnitUtils.getStLbNumber(this, curWeightStr)
                    val stPostion =
                        weightListSt.indexOf("${stLbNumber[0]}${context.getString(CommonR.string.unit_st)}")
                    val lbPosition =
                        weightListLb2.indexOf("${stLbNumber[1]}${context.getString(CommonR.string.unit_lb)}")
                    pvOptions.setNPicker(weightListSt, weightListLb2, null)
                    // A parsed 0 st 0 lb opens on 13 st instead.
                    if (stPostion == 0 && lbPosition == 0) {
                        pvOptions.setSelectOptions(13, lbPosition)
                    } else {
                        pvOptions.setSelectOptions(stPostion, lbPosition)
                    }
                }
            }
            pvOptions.show()
        } else {
            // The unit wheel labels come from getWeightUnitStr for units 0, 1 and 2, and their
            // positions act as the unit.
            val options = ArrayList<String>()
            options.add(UnitUtils.getWeightUnitStr(this, 0))
            options.add(UnitUtils.getWeightUnitStr(this, 1))
            options.add(UnitUtils.getWeightUnitStr(this, 2))
            // Last unit position, so the wheel lists are swapped only on a real unit change.
            var preOp3 = 0
            val selectListener = OnOptionsSelectListener { options1, options2, options3, _ ->
                when (options3) {
                    0 -> {//公制
                        listener(options3, (options1 + 2).toString(), weightListKg[options1])
                    }
                    1 -> {//英制
                        listener(options3, (options1 + 4).toString(), weightListLb[options1])

                    }
                    else -> {//stlb
                        val weightContent =
                            "$options1:$options2 ${context.getString(CommonR.string.unit_st)}:${context.getString(CommonR.string.unit_lb)}"
                        listener(options3, "${options1}:${options2}", weightContent)
                    }
                }
            }
            val pvOptions = OptionsPickerBuilder(context, selectListener).apply {
                // Runs before build returns, so it uses the weightPvOptions field; a change of
                // unit reloads the matching lists and preselects the parsed current weight.
                setOptionsSelectChangeListener { options1, options2, options3 ->
                    if (options3 != preOp3) {
                        if (options3 == 1) {
                            val curWeightLb = weightListLb.indexOf(
                                curWeightStr.replace(context.getString(CommonR.string.unit_lb), "")
                            )
                            weightPvOptions.setNPicker(weightListLb, null, options)
                            weightPvOptions.setSelectOptions(curWeightLb,0, 1)
                            preOp3 = 1
                        } else if (options3 == 2) {
                            val stLbNumber = UnitUtils.getStLbNumber(this@UserInformationActivity, curWeightStr)
                            val stPostion =
                                weightListSt.indexOf("${stLbNumber[0]}${context.getString(CommonR.string.unit_st)}")
                            val lbPosition =
                                weightListLb2.indexOf("${stLbNumber[1]}${context.getString(CommonR.string.unit_lb)}")
                            weightPvOptions.setNPicker(weightListSt, weightListLb2, options)
                            if (stPostion == 0 && lbPosition == 0) {
                                weightPvOptions.setSelectOptions(13, lbPosition, 2)
                            }else{
                                weightPvOptions.setSelectOptions(stPostion, lbPosition, 2)
                            }
                            preOp3 = 2
                        } else {
                            weightPvOptions.setNPicker(weightListKg, null, options)
                            weightPvOptions.setSelectOptions(curWeightKg,0, 0)
                            preOp3 = 0
                        }
                    } else if (options3 == 2 && options1 == 0 && options2 < 4) {
                        weightPvOptions.setSelectOptions(options1, 4, options3)
                    }
                }
                setCancelText(getString(CommonR.string.cancel))
                setSubmitText(getString(CommonR.string.sure))
                setSubmitColor(getColor(BaseR.color.color_3784fb))
                setCancelColor(getColor(BaseR.color.color_3784fb))
                setTextColorCenter(getColor(BaseR.color.color_black))
                setTextColorOut(getColor(BaseR.color.color_999999))
                setContentTextSize(22)
                setLineSpacingMultiplier(2.0f)
                setSelectOptions(curWeightKg, 0, 0)
            }.build<String>()
            // Must be set before show, since the change listener reads this field.
            weightPvOptions = pvOptions
            weightPvOptions.setNPicker(weightListKg, null, options)
            weightPvOptions.show()
        }
    }

    /**
     * Target weight picker with one wheel: kg 2 to 300, or lb 4 to 500 when weightUnit is 1.
     */
    private fun showWeightDialog(
        activity: Activity,
        listener: (num: String, content: String) -> Unit
    ) {
        val options1Items: ArrayList<String> = ArrayList()
        var curWeight = 70
        var startNum = 0
        val weightUnit = UnitUtils.weightUnit
        // The lb list starts at 4 and the kg list at 2; startNum records that offset for the
        // listener.
        if (weightUnit == 1) {
            curWeight = 116
            for (i in 4..500) {
                startNum = 4
                val num = "$i"
                options1Items.add("${num}${activity.getString(CommonR.string.unit_lb)}")
            }
        } else {
            for (i in 2..300) {
                startNum = 2
                options1Items.add("$i${activity.getString(CommonR.string.unit_kg)}")
            }
        }

        // The value is startNum plus the index, e.g. index 70 in kg gives "72".
        val selectListener = OnOptionsSelectListener { options1, _, _, _ ->
            val num = "${startNum + options1}"
            listener(num, options1Items[options1])
        }
        val pvOptions = OptionsPickerBuilder(activity, selectListener).apply {
            setCancelText(activity.getString(CommonR.string.cancel))
            setSubmitText(activity.getString(CommonR.string.sure))
            setSubmitColor(getColor(BaseR.color.color_3784fb))
            setCancelColor(getColor(BaseR.color.color_3784fb))
            setTextColorCenter(getColor(BaseR.color.color_black))
            setTextColorOut(getColor(BaseR.color.color_999999))
            setContentTextSize(22)
            setLineSpacingMultiplier(2.0f)
            // The preselected index 70 is 72 kg, or 120 lb after curWeight is reset to 116.
            setSelectOptions(curWeight)
        }.build<String>()
        pvOptions.setPicker(options1Items)
        pvOptions.show()
    }

    /**
     * Two-wheel stones and pounds picker with its own cancel and confirm buttons, stored in the
     * pvOptions field.
     */
    fun showStLbWeightDialog(
        activity: Activity,
        listener: (num: String, content: String) -> Unit
    ) {
        val options1Items = ArrayList<String>()
        val options2Items = ArrayList<String>()
        for (i in 0..35) {
            options1Items.add("${i}${activity.getString(CommonR.string.unit_st)}")
        }
        // startNum stays 0, so the stones number equals the first wheel index.
        var startNum = 0
        for (i in 0..13) {
            options2Items.add("${i}${activity.getString(CommonR.string.unit_lb)}")
        }

        // Both strings use the "st:lb" number form, e.g. 10 and 5 give "10:5".
        val selectListener = OnOptionsSelectListener { options1, options2, _, _ ->
            val contents = StringBuilder()
            contents.append("${startNum + options1}:${options2}")
            contents.append(" ${activity.getString(CommonR.string.unit_st)}")
            contents.append(":${activity.getString(CommonR.string.unit_lb)}")
            listener("${startNum + options1}:${options2}", "$contents")
        }
        // Stored in the field because the layout buttons and the change listener reach the picker
        // only through it.
        pvOptions = OptionsPickerBuilder(activity, selectListener).apply {
            setTextColorCenter(getColor(BaseR.color.color_black))
            setTextColorOut(getColor(BaseR.color.color_999999))
            // The custom layout replaces the default title bar, so its cancel and confirm buttons
            // are wired here.
            setLayoutRes(BaseR.layout.item_picker_options) {
                it.findViewById<TextView>(BaseR.id.tv_cancel).apply {
                    this.setText(CommonR.string.cancel)
                    this.setTextColor(activity.getColor(BaseR.color.color_3784fb))
                    this.singleClick {
                        pvOptions.dismiss()
                    }
                }
                it.findViewById<TextView>(BaseR.id.tv_finish).apply {
                    this.setText(CommonR.string.sure)
                    this.setTextColor(activity.getColor(BaseR.color.color_3784fb))
                    // returnData pushes the current positions to selectListener before the picker
                    // is dismissed.
                    this.singleClick {
                        pvOptions.returnData()
                        pvOptions.dismiss()
                    }
                }
            }
            setContentTextSize(22)
            setLineSpacingMultiplier(2.0f)
            // Opens on 13 st 0 lb.
            setSelectOptions(13, 0)
            // Keeps the minimum at 0 st 4 lb: any lower pound value at 0 st snaps to 4.
            setOptionsSelectChangeListener { options1, options2, _ ->
                if (options1 == 0 && options2 < 4) pvOptions.setSelectOptions(0, 4)
            }
        }.build<String>()
        pvOptions.setNPicker(options1Items, options2Items, null)
        pvOptions.show()
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun setIsHomeActivity() = false
}

// Resolves a content URI to a file path through its data column; null when it can't be read.
fun getRealPathFromURI(context: Context, contentUri: Uri): String? {
    var cursor: Cursor? = null
    return try {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        cursor = context.contentResolver.query(contentUri, proj, null, null, null)
        // With a null cursor the index defaults to 0, and the safe-call chain below returns null.
        val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA) ?: 0
        // The moveToFirst result is ignored. On an empty cursor getString throws, and the catch
        // turns that into null.
        cursor?.moveToFirst()
        cursor?.getString(column_index)
    } catch (e: Exception) {
        null
    } finally {
        cursor?.close()
    }
}

/*
 * Screen for adding a body-fat user or editing an existing one, with the mode taken from intent
 * extras. onCreate reads the mode and id, wires each row to a dialog or picker, and in edit mode
 * loads a detached copy of the user from Realm asynchronously before filling the rows. Each editor
 * sets a display string plus, where needed, a typed field (gender index, birthday, height in cm),
 * then refreshes the done button's selected state. Back press is the save path: with all four
 * strings filled it adds or updates the user and may post a UserEvent before finishing; otherwise
 * it asks whether to leave unfinished.
 */
package com.evvelor.lib.bodyfat.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.bodyfat.BFApplication
import com.evvelor.lib.bodyfat.R
import com.evvelor.lib.bodyfat.dialog.DialogHelper
import com.evvelor.lib.bodyfat.event.UserEvent
import com.evvelor.lib.bodyfat.objs.realm.BFUser
import com.evvelor.lib.bodyfat.utils.UnitConversionUtil
import com.evvelor.lib.bodyfat.utils.Utils
import com.evvelor.lib.bodyfat.utils.isLessThan18Age

import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.properties.Delegates

import org.greenrobot.eventbus.EventBus

class UserEditActivity : AppCompatActivity() {
    lateinit var mHandler: Handler
    private var user: BFUser? = null
    private var actionType: Byte = ACTION_USER_ADD
    /**
     * -1 means no user; edit mode with -1 shows no delete button and loads nothing.
     */
    private var userId: Long = -1L
    /**
     * The four *Value strings are what the rows display; all four being non-empty is the
     * completeness test used by updateActionState and onBackPressed.
     */
    private var nameValue = ""
    private var genderValue = ""
    /**
     * Reading this delegate before assignment throws; only initData and the gender picker assign
     * it, so readers first check that genderValue is non-empty.
     */
    var gender by Delegates.notNull<Byte>()
    private var birthdayValue = ""
    private var birthday: Date? = null
    private var heightValue = ""
    /**
     * Always in centimetres, whichever unit the picker showed.
     */
    var height by Delegates.notNull<Short>()

    /**
     * Snapshot of the displayed strings as loaded in edit mode; onBackPressed compares against
     * them to decide whether an update is needed.
     */
    private var nameString = ""
    private var genderString = ""
    private var birthdayString = ""
    private var heightString = ""

    /**
     * Shared by every dialog opener; each call replaces it, so listeners always close the most
     * recent dialog.
     */
    lateinit var dialog: DialogHelper<View>
    private var mHeightUnit = 0
    /**
     * Stops repeated back presses from adding the user twice while the asynchronous add is still
     * running.
     */
    private var isAdding = false

    companion object Action {
        const val KEY_ACTION_TYPE = "ACTION_TYPE"
        const val KEY_USER_ID = "USER_ID"

        const val ACTION_USER_ADD: Byte = 1
        const val ACTION_USER_EDIT: Byte = 2


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bf_activity_user_edit)
        mHandler = Handler(Looper.getMainLooper())
        // A missing extra falls back to add mode.
        actionType = intent.getByteExtra(KEY_ACTION_TYPE, ACTION_USER_ADD)
        if (actionType == ACTION_USER_EDIT) {
            userId = intent.getLongExtra(KEY_USER_ID, -1L)
        }
        initView()
        getData()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener { v -> onBackPressed() }
        findViewById<RelativeLayout>(R.id.rl_container_user_name).setOnClickListener { v -> updateName() }
        findViewById<RelativeLayout>(R.id.rl_container_user_gender).setOnClickListener { v -> updateGender() }
        findViewById<RelativeLayout>(R.id.rl_container_user_birthday).setOnClickListener { v -> updateBirthday() }
        findViewById<RelativeLayout>(R.id.rl_container_user_height).setOnClickListener { v -> updateHeight() }
        if (actionType == ACTION_USER_EDIT && userId != -1L) {
            findViewById<TextView>(R.id.tv_btn_to_delete).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_btn_to_delete).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tv_btn_to_delete).setOnClickListener { v -> showDeleteUserDialog() }
    }

    private fun showDeleteUserDialog() {
        dialog = DialogHelper.newInstance(applicationContext, R.layout.bf_dialog_confirm)
        dialog.setText(R.id.tv_btn_confirm, R.string.bf_tv_action_delete)
        dialog.setText(R.id.tv_btn_cancel, R.string.bf_bv_action_cancel)
        dialog.getView<TextView>(R.id.tv_dialog_msg)!!.setText(R.string.bf_tv_dialog_delete_user)

        dialog.setDialogCancelable(true).addListener(R.id.tv_btn_cancel!!) { v -> dialog.closeDialog() }
        dialog.addListener(R.id.tv_btn_confirm!!) {
            // Captured before the delete so the callback can tell whether the deleted user was the
            // current one; in that case it stores whatever BFUser.currentUserId holds after the
            // delete.
            val currentUserId = BFUser.currentUserId
            if (actionType == ACTION_USER_EDIT && userId != -1L) {

                BFUser.delete(userId, mHandler) {
                    if (currentUserId == userId) {
                        BasePrefUtils.savePreferences(applicationContext, "USER_ID", BFUser.currentUserId)
                    }
                    // Posted sticky, so a subscriber that registers after this screen closes still
                    // receives it.
                    EventBus.getDefault().postSticky(UserEvent(2))
                    // super.onBackPressed skips this class's override, so neither the save logic
                    // nor the empty-field prompt runs after a delete.
                    super.onBackPressed()
                }

            }
        }

        dialog.show(supportFragmentManager, "showDeleteUserDialog")
    }

    private fun getData() {
        if (actionType == ACTION_USER_EDIT && userId != -1L) {
            BFApplication.bodyFatRealm.executeTransactionAsync({ realm ->
                val result = realm.where(BFUser::class.java).equalTo("id", userId).findFirst()
                result?.let {
                    user = realm.copyFromRealm(it)
                }
            }, {
                initData()
            }, { e -> e.printStackTrace() })
        }
        // Runs right after scheduling the load, before initData has filled anything.
        updateActionState()
    }

    /**
     * Does nothing when the load found no user. It also fills the *String snapshots, so an
     * unchanged screen compares equal on exit.
     */
    private fun initData() {
        user?.let {
            nameValue = it.name
            findViewById<TextView>(R.id.tv_user_name_value).text = it.name
            nameString = nameValue

            gender = it.gender
            // The stored gender byte doubles as an index into genderArray, the same index the
            // gender picker writes.
            genderValue = resources.getStringArray(R.array.genderArray)[it.gender.toInt()]
            findViewById<TextView>(R.id.tv_user_gender_value).text = genderValue
            genderString = genderValue

            birthday = it.date
            // Chinese locales get a numeric date; all others use the month-name format.
            birthdayValue = if (Locale.getDefault().language == Locale.CHINESE.language) {
                Utils.getDateStr(birthday!!, "yyyy-MM-dd")
            } else {
                Utils.getDateStr(birthday!!, "MMM dd, yyyy")
            }
            findViewById<TextView>(R.id.tv_user_birthday_value).text = (birthdayValue)
            birthdayString = birthdayValue

            height = it.height
            mHeightUnit = BasePrefUtils.readIntPreferences(this, "CURRENT_BF_HEIGHT_UNIT")
            if (mHeightUnit != 1) {
                // Stored cm is converted to whole inches, for example 175 cm becomes 68 inches;
                // the feet come from inchToFt and the remaining inches from 68 % 12 = 8.
                val ft = UnitConversionUtil.inchToFt(UnitConversionUtil.cmToInch(it.height.toDouble()).toDouble().toInt())
                heightValue = "$ft'${UnitConversionUtil.cmToInch(it.height.toDouble()).toDouble().toInt() % 12}\""
            } else {
                // Only a stored preference of exactly 1 selects centimetres here, while
                // updateHeight treats every non-zero value as centimetres.
                heightValue = "${it.height} ${getString(R.string.bf_unit_height_cm)}"
            }

            findViewById<TextView>(R.id.tv_user_height_value).text = heightValue
            heightString = heightValue
        }
    }

    private fun updateName() {
        dialog = DialogHelper.newInstance(applicationContext, R.layout.bf_dialog_input)
        dialog.setText(R.id.tv_dialog_msg, R.string.bf_dialog_msg_input_your_name)
        dialog.setText(R.id.tv_btn_confirm, R.string.bf_tv_action_confirm)
        dialog.setText(R.id.tv_btn_cancel, R.string.bf_bv_action_cancel)
        // Pre-fills the box with the current name in edit mode, and in add mode once a name has
        // been entered.
        if (actionType == ACTION_USER_EDIT) dialog.setText(R.id.et_dialog_input, nameValue)
        if (actionType == ACTION_USER_ADD && nameValue.isNotEmpty()) dialog.setText(R.id.et_dialog_input, nameValue)
        dialog.setDialogCancelable(false).addListener(R.id.tv_btn_cancel!!) { v -> dialog.closeDialog() }
        val inputName = dialog.getView<EditText>(R.id.et_dialog_input)
        dialog.addListener(R.id.tv_btn_confirm!!) {
            dialog.closeDialog()
            // A name that is blank after trimming leaves nameValue empty, so the done button stays
            // unselected.
            nameValue = inputName.text.toString().trim()
            findViewById<TextView>(R.id.tv_user_name_value).text = nameValue
            updateActionState()
        }

        dialog.show(supportFragmentManager, "NameDialog")
    }

    private fun updateGender() {
        val genderList = resources.getStringArray(R.array.genderArray).toList()
        val genderView = OptionsPickerBuilder(this) { options1, _, _, _ ->
            gender = options1.toByte()
            genderValue = genderList[options1]
            findViewById<TextView>(R.id.tv_user_gender_value).text = genderValue
            updateActionState()
        }.setCancelColor(R.color.colorGrayFF66).build<String>()
        genderView.setNPicker(genderList, null, null)
        genderView.show()

        // Preselects the current gender only after one is set, because reading gender before that
        // would throw.
        if ((actionType == ACTION_USER_EDIT || actionType == ACTION_USER_ADD) && genderValue.isNotEmpty()) genderView.setSelectOptions(gender.toInt())
    }

    private fun updateBirthday() {
        val birthdayDate = Calendar.getInstance()
        val birthdayView = TimePickerBuilder(this,
                { date, _ ->
                    birthday = date
                    birthdayValue = if (Locale.getDefault().language == Locale.CHINESE.language) {
                        Utils.getDateStr(date, "yyyy-MM-dd")
                    } else {
                        Utils.getDateStr(date, "MMM dd, yyyy")
                    }
                    findViewById<TextView>(R.id.tv_user_birthday_value).text = birthdayValue

                    // Only warns; the under-18 date is still kept and counts as filled.
                    if (birthday!!.isLessThan18Age(birthday!!)) {
                        Toast.makeText(this, R.string.less_than_18_year_old, Toast.LENGTH_LONG).show()
                    }
                    updateActionState()

                })
                .setDate(birthdayDate)
                .setCancelColor(R.color.colorGrayFF66)
                .build()
        birthdayView.show()

        if ((actionType == ACTION_USER_EDIT || actionType == ACTION_USER_ADD) && birthday != null) {
            val cal = Calendar.getInstance()
            cal.time = birthday
            birthdayView.setDate(cal)
        }
    }

    private fun updateHeight() {
        val heightUnit = BasePrefUtils
            .readIntPreferences(this, "CURRENT_BF_HEIGHT_UNIT")

        // Picker ranges: 90 to 249 cm, or 3 to 7 feet with 0 to 11 inches.
        val cmSrcData = (90..249).toList()
        val ftSrcData = (3..7).toList()
        val inchSrcData = (0..11).toList()

        var heightList2cm = listOf<String>()
        var heightList2cmUnit = listOf<String>()
        var heightList2Ft = listOf<String>()
        var heightList2FtUnit = listOf<String>()
        var heightList2Inch = listOf<String>()
        var heightList2InchUnit = listOf<String>()

        // unit 0 picks feet and inches, any other value centimetres
        if (heightUnit != 0) {
            heightList2cm = cmSrcData.map(Int::toString)
            heightList2cmUnit = cmSrcData.map { "$it${getString(R.string.bf_unit_height_cm)}" }
        } else {
            heightList2Ft = ftSrcData.map(Int::toString)
            heightList2FtUnit = ftSrcData.map { "$it\'" }
            heightList2Inch = inchSrcData.map(Int::toString)
            heightList2InchUnit = inchSrcData.map { "$it\"" }
        }

        val heightView = OptionsPickerBuilder(this,
                { options1, options2, _, _ ->
                    if (heightUnit != 0) {
                        heightValue = "${heightList2cmUnit[options1]}"
                        // The option index maps into the list, so index 0 is 90 cm.
                        height = heightList2cm[options1].toShort()
                        findViewById<TextView>(R.id.tv_user_height_value).text = heightValue
                        updateActionState()
                    } else {
                        heightValue = heightList2FtUnit[options1] + heightList2InchUnit[options2]
                        val heightFeet = heightList2Ft[options1]
                        // Feet and inches are combined into total inches, for example ftToInch(5)
                        // plus 8; inchToCm then gives cm, truncated to a whole number.
                        var heightTotal = UnitConversionUtil.ftToInch(heightList2Ft[options1].toInt()) + heightList2Inch[options2].toInt()
                        height = UnitConversionUtil.inchToCm(heightTotal.toDouble()).toDouble().toInt().toShort()
                        findViewById<TextView>(R.id.tv_user_height_value).text = heightValue
                        updateActionState()
                    }
                })
                .setCancelColor(R.color.colorGrayFF66).build<String>()
        if (heightUnit != 0) {
            heightView.setNPicker(heightList2cmUnit, null, null)
        } else {
            heightView.setNPicker(heightList2FtUnit, heightList2InchUnit, null)
        }
        heightView.show()


    }

    private fun updateActionState() {
        // Selection only marks the button as ready; the shown code sets no click listener on it,
        // and saving happens in onBackPressed.
        findViewById<TextView>(R.id.tv_btn_done).isSelected = nameValue.isNotEmpty()
                && genderValue.isNotEmpty()
                && birthdayValue.isNotEmpty()
                && heightValue.isNotEmpty()
    }

    /**
     * Back press both saves and exits; every branch ends in super.onBackPressed, except the
     * incomplete-fields dialog, which only leaves when Cancel is pressed.
     */
    override fun onBackPressed() {
        if (nameValue.isNotEmpty() && genderValue.isNotEmpty() && birthdayValue.isNotEmpty() && heightValue.isNotEmpty()) {
            if (actionType == ACTION_USER_ADD) {
                if (isAdding) return
                isAdding = true
                val u = BFUser()
                u.name = nameValue
                u.gender = gender
                // birthday is non-null here because birthdayValue is set only alongside it.
                u.date = (birthday!!)
                u.height = height

                // After the add, every user with status 0 is loaded; if exactly one exists,
                // BFUser.currentUserId is saved under USER_ID and UserEvent(0) is posted before
                // closing.
                BFUser.add(u, mHandler) {
                    var list = listOf<BFUser>()
                    BFApplication.bodyFatRealm.executeTransactionAsync({
                        // list is assigned on the transaction thread and read in the success
                        // callback, which runs after the transaction completes.
                        list = it.copyFromRealm(it.where(BFUser::class.java).equalTo("status", 0.toByte()).findAll())
                    }, {
                        if (list.size == 1) {
                            BasePrefUtils.savePreferences(applicationContext, "USER_ID", BFUser.currentUserId)
                            EventBus.getDefault().post(UserEvent(0))
                        }
                        super.onBackPressed()
                    }, { e -> e.printStackTrace() })

                }

            } else if (actionType == ACTION_USER_EDIT) {
                // Compares displayed text only, so a change whose text matches the original, such
                // as a height that shows the same feet and inches, skips the update.
                if (!(nameValue == nameString
                                && genderValue == genderString
                                && birthdayValue == birthdayString
                                && heightValue == heightString)) {
                    // A fresh object carrying all four fields is passed to update with the
                    // existing id.
                    val u = BFUser()
                    u.name = nameValue
                    u.gender = gender
                    u.date = (birthday!!)
                    u.height = height

                    BFUser.update(userId, u, mHandler) {
                        // UserEvent(1) is posted only when the edited user is the current one.
                        if (userId == BFUser.currentUserId) {
                            EventBus.getDefault().post(UserEvent(1))
                        }
                        super.onBackPressed()
                    }
                } else {
                    super.onBackPressed()
                }

            } else {
                super.onBackPressed()
            }

        } else {
            // Shown when any field is empty: Cancel leaves without saving, and the confirm button,
            // relabelled as edit, just closes the dialog so editing can continue.
            dialog = DialogHelper.newInstance(applicationContext, R.layout.bf_dialog_confirm)
            dialog.setText(R.id.tv_dialog_msg, R.string.bf_dialog_user_field_empty)
            dialog.setText(R.id.tv_btn_confirm, R.string.bf_tv_to_edit)
            dialog.setText(R.id.tv_btn_cancel, R.string.bf_bv_action_cancel)
            dialog.setDialogCancelable(false).addListener(R.id.tv_btn_cancel!!) {
                dialog.closeDialog()
                super.onBackPressed()
            }
            dialog.addListener(R.id.tv_btn_confirm!!) { dialog.closeDialog() }

            dialog.show(supportFragmentManager, "NotFinished")
        }
    }
}

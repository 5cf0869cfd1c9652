/*
 * Creates or edits one AojUser record. onCreate reads an optional "id" extra and loads that user
 * from the Realm database into the current* fields, and initView then copies those fields into the
 * name, gender and age views. The gender and age bottom dialogs overwrite the same fields.
 * saveOrUpdate checks the name, then creates a user when the id is -1 or updates the existing one
 * through AojUserDao. Once the DAO callback runs, it posts a sticky AojUserEvent and closes the
 * screen.
 */
package com.evvelor.lib.aoj20a.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.aigestudio.wheelpicker.WheelPicker
import com.evvelor.lib.aoj20a.eventbus.AojUserEvent
import com.evvelor.lib.aoj20a.objs.realm.AojUser
import com.evvelor.lib.aoj20a.objs.realm.AojUserDao
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.dialog.DialogHelper
import org.greenrobot.eventbus.EventBus
import android.view.View

class UserInfoActivity : AppCompatActivity() {
    lateinit var dialog: DialogHelper<View>
    lateinit var mHandler: Handler
    lateinit var userNameEt: EditText
    lateinit var genderContainer: RelativeLayout
    lateinit var genderTv: TextView
    lateinit var ageContainer: RelativeLayout
    lateinit var ageTv: TextView
    /**
     * In saveOrUpdate, whether these two strings are initialized tells a new user apart from one
     * who has not yet picked a gender or age.
     */
    lateinit var currentGenderStr: String
    lateinit var currentAgeStr: String
    /**
     * Set only when a stored user was found, so code may read it only while currentUserId is above
     * -1.
     */
    lateinit var currentUserName: String

    /**
     * -1 means a new user is being created; any other value is the id of the loaded record.
     */
    var currentUserId: Long = -1
    /**
     * 0 is female and 1 is male, as set by the gender dialog and mapped in onCreate.
     */
    private var currentGender: Byte = 0
    /**
     * For a new user, 18 is the position the age wheel first scrolls to.
     */
    private var currentAge: Byte = 18

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aoj_activity_user_info)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        mHandler = Handler(Looper.getMainLooper())
        intent?.let {
            // A missing extra yields -1, and the query below then decides whether a record really
            // exists.
            currentUserId = it.getLongExtra("id", -1)
            val aojUser = OxySmartApplication.oxySmartRealm.where(AojUser::class.java)
                .and().equalTo("id", currentUserId)
                .findFirst()
            if (aojUser != null) {
                currentUserId = aojUser.id
                currentUserName = aojUser.name
                currentGender = aojUser.gender
                currentGenderStr =
                    if (currentGender.toInt() == 0) getString(R.string.aoj_user_gender_f) else getString(
                        R.string.aoj_user_gender_m
                    )
                currentAge = aojUser.age
                currentAgeStr = currentAge.toString()
            } else {
                // If no record matches, the screen falls back to creating a new user instead of
                // updating a missing one.
                currentUserId = -1
            }
        }
        initView()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.lin_help_back)
            .setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.btn_save)
            .setOnClickListener { saveOrUpdate() }
        userNameEt = findViewById(R.id.et_user_name_value)
        // These guards matter because the lateinit strings are unset for a new user, and reading
        // them would throw UninitializedPropertyAccessException.
        if (currentUserId > -1) {
            userNameEt.setText(currentUserName.toCharArray(), 0, currentUserName.length)
        }
        genderTv = findViewById(R.id.tv_gender_value)
        if (currentUserId > -1) {
            genderTv.text = currentGenderStr
        }
        genderContainer = findViewById(R.id.rl_container_gender)
        genderContainer.setOnClickListener {
            showGenderDialog()
        }
        ageTv = findViewById(R.id.tv_age_value)
        if (currentUserId > -1) {
            ageTv.text = currentAgeStr
        }
        ageContainer = findViewById(R.id.rl_container_age)
        ageContainer.setOnClickListener {
            showAgeDialog()
        }
    }

    private fun showGenderDialog() {
        // Each tap builds a new dialog and replaces the field, so the listeners below close
        // whichever dialog is current.
        dialog = DialogHelper.newInstance(applicationContext, R.layout.aoj_dialog_gender)
        dialog.setDialogCancelable(true).setGravity(Gravity.BOTTOM)
            .addListener(R.id.btn_cancel) {
                dialog.closeDialog()
            }
        dialog.addListener(R.id.btn_female) {
            if (::genderTv.isInitialized) {
                genderTv.setText(R.string.aoj_user_gender_f)
            }
            // Each listener stores both the byte and its label, and saveOrUpdate needs both.
            currentGender = 0
            currentGenderStr = getString(R.string.aoj_user_gender_f)
            dialog.closeDialog()
        }
        dialog.addListener(R.id.btn_male) {
            if (::genderTv.isInitialized) {
                genderTv.setText(R.string.aoj_user_gender_m)
            }
            currentGender = 1
            currentGenderStr = getString(R.string.aoj_user_gender_m)
            dialog.closeDialog()
        }

        dialog.show(supportFragmentManager, "showGenderDialog")
    }

    private fun showAgeDialog() {
        dialog = DialogHelper.newInstance(applicationContext, R.layout.aoj_dialog_age)
        dialog.run {
            setDialogCancelable(true)
            setGravity(Gravity.BOTTOM)
        }

        val wheelPicker = dialog.getView(R.id.wheel_age) as WheelPicker
        // The list has 101 entries, "0" to "100", so a wheel position equals the age it shows. For
        // example, position 25 shows "25" and stores age 25, which fits in a Byte.
        val data: MutableList<String> = (0..100).map { it.toString() }.toMutableList()
        wheelPicker.data = data
        wheelPicker.setOnItemSelectedListener { _, item, position ->
            if (::ageTv.isInitialized) {
                ageTv.text = item.toString()
            }
            currentAge = position.toByte()
            currentAgeStr = currentAge.toString()
        }
        dialog.show(supportFragmentManager, "showAgeDialog")
        // Select the current age once the dialog's wheel has been laid out
        mHandler.postDelayed({
            // This selects the stored age without animation. It also sets currentAgeStr, so a new
            // user who only opens this dialog counts as having chosen the default age of 18.
            wheelPicker.setSelectedItemPosition(currentAge.toInt(), false)
            if (::ageTv.isInitialized) {
                ageTv.text = currentAge.toString()
            }
            currentAgeStr = currentAge.toString()
        }, 200)
    }

    private fun saveOrUpdate() {
        // The name is trimmed first, so a name of only spaces counts as empty.
        val userName: String = userNameEt.text.toString().trim()
        if (userName.isEmpty()) {
            showToast(R.string.aoj_msg_user_name_empty)
            return
        }
        // Names longer than 100 characters after trimming are rejected.
        if (userName.length > 100) {
            showToast(R.string.aoj_msg_user_name_length_gt_200)
            return
        }
        if (currentUserId == -1L) {
            // Every stored name is loaded and compared by exact, case-sensitive equality.
            val names = OxySmartApplication.oxySmartRealm.where(AojUser::class.java)
                .findAll().map { it.name }
            if (names.contains(userName)) {
                showToast(R.string.aoj_msg_user_name_used)
                return
            }
            // A new user must have chosen a gender and an age through the dialogs before saving.
            if (!::currentGenderStr.isInitialized) {
                showToast(R.string.aoj_msg_need_set_gender)
                return
            }
            if (!::currentAgeStr.isInitialized) {
                showToast(R.string.aoj_msg_need_set_age)
                return
            }
            val user = AojUser().apply {
                id = currentUserId
                name = userName
                gender = currentGender
                age = currentAge
                status = 0
            }
            // The activity closes only inside the DAO callback, which runs through mHandler, so it
            // stays open until the create has finished.
            AojUserDao.create(user, mHandler) {
                // The event is sticky, so a subscriber that registers later still receives it. A
                // create posts the default event, while updates post AojUserEvent(1).
                EventBus.getDefault().postSticky(AojUserEvent())
                finish()
            }
        } else {
            val names = OxySmartApplication.oxySmartRealm.where(AojUser::class.java)
                .findAll().map { it.name }
            // When editing, a name that already exists is accepted only if it is this user's own
            // unchanged name. For example, renaming "Ann" to "Bob" when "Bob" exists shows the
            // name-used message.
            if (names.contains(userName)) {
                if (userName == currentUserName) {
                    //调用更新
                    val user = AojUser().apply {
                        id = currentUserId
                        name = userName
                        gender = currentGender
                        age = currentAge
                        status = 0
                    }
                    AojUserDao.update(user, mHandler) {
                        EventBus.getDefault().postSticky(AojUserEvent(1))
                        finish()
                    }
                } else {
                    showToast(R.string.aoj_msg_user_name_used)
                }
            } else {
                //调用更新
                val user = AojUser().apply {
                    id = currentUserId
                    name = userName
                    gender = currentGender
                    age = currentAge
                    status = 0
                }
                AojUserDao.update(user, mHandler) {
                    EventBus.getDefault().postSticky(AojUserEvent(1))
                    finish()
                }
            }
        }
    }

    private fun showToast(strResId: Int) {
        val toast = Toast.makeText(applicationContext, strResId, Toast.LENGTH_SHORT)
        // The toast is shown in the center of the screen, not at the default position.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}

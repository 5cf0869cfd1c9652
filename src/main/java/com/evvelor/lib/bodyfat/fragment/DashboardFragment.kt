/*
 * Shows the selected body-fat user and live weight readings, driven mostly by EventBus. The
 * fragment registers in onCreate and unregisters in onDestroy. Its sticky main-thread handlers
 * send UserEvent to updateUserInfo, MeasureEvent START to startMeasure and FINISHED to
 * loadUserHistory, which reads the newest BFData in a background Realm transaction and then calls
 * measureComplete. Live values arrive through the public measuring method. Tapping the user row
 * counts active users, then either posts an add-user ClickEvent or opens a popup of the other
 * users. Choosing one saves its id and posts UserEvent(1), which loops back to updateUserInfo.
 * State is shared through BFUser.currentUserId and the Constant fields.
 */
package com.evvelor.lib.bodyfat.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.bodyfat.BFApplication
import com.evvelor.lib.bodyfat.R
import com.evvelor.lib.bodyfat.adpater.recyclerview.BaseQuickAdapter
import com.evvelor.lib.bodyfat.adpater.recyclerview.VH
import com.evvelor.lib.bodyfat.data.Constant
import com.evvelor.lib.bodyfat.event.ClickEvent
import com.evvelor.lib.bodyfat.event.MeasureEvent
import com.evvelor.lib.bodyfat.event.UserEvent
import com.evvelor.lib.bodyfat.objs.realm.BFData
import com.evvelor.lib.bodyfat.objs.realm.BFUser
import com.evvelor.lib.bodyfat.utils.UnitConversionUtil
import com.evvelor.lib.bodyfat.utils.Utils
import com.evvelor.lib.bodyfat.widget.MaxHeightRecyclerView
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.ArrayList
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DashboardFragment : Fragment() {
    lateinit var root: View
    /**
     * Replaced by a new instance on every showUserEditDialog call, and the isInitialized check
     * there dismisses the previous one first.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * Live Realm results of users with status 0 other than the current one. It is assigned only in
     * updateUserInfo while a user is selected, and the popup's adapter reads it.
     */
    lateinit var userList: RealmResults<BFUser>

    lateinit var tvUserName: TextView
    lateinit var rlUser: RelativeLayout
    lateinit var lastHistoryLl: LinearLayout
    lateinit var lastHistoryTv: TextView
    lateinit var measureStateTv: TextView
    lateinit var tvWeight: TextView
    lateinit var ivMeasuringAnim: ImageView
    lateinit var tvBtnToMeasure: TextView
    lateinit var tvUnitTag: TextView
    lateinit var llMeasure: LinearLayout
    lateinit var ivNoMeasure: ImageView

    /**
     * Detached copy of the current user's newest BFData. It is written inside loadUserHistory's
     * transaction and read by measureComplete, and it is null when that user has no records.
     */
    private var lastHistory: BFData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus delivers already-posted sticky events during this call, before onCreateView
        // runs. That is why updateUserInfo and measuring check isInitialized before touching
        // views.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(R.layout.bf_fragment_dashboard, container, false)
        initView()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after initView so that tvUserName exists and the user name or demo text shows on
        // first display.
        updateUserInfo()
    }

    private fun initView() {
        tvUserName = root.findViewById<TextView>(R.id.tv_user_name)
        rlUser = root.findViewById<RelativeLayout>(R.id.rl_user)
        rlUser.setOnClickListener { view: View? ->
            intentUser()
        }
        lastHistoryLl = root.findViewById<LinearLayout>(R.id.ll_bf_last_history)
        lastHistoryTv = root.findViewById<TextView>(R.id.tv_bf_last_history)
        measureStateTv = root.findViewById<TextView>(R.id.tv_bf_measure_state)
        tvWeight = root.findViewById<TextView>(R.id.tv_dashboard_data_weight)
        ivMeasuringAnim = root.findViewById<ImageView>(R.id.iv_measuring_anim)
        tvBtnToMeasure = root.findViewById<TextView>(R.id.tv_btn_to_measure)
        tvBtnToMeasure.setOnClickListener { view: View? -> }
        tvUnitTag = root.findViewById<TextView>(R.id.tv_dashboard_data_weight_unit)
        llMeasure = root.findViewById<LinearLayout>(R.id.ll_measure)
        ivNoMeasure = root.findViewById<ImageView>(R.id.iv_no_measure)

        // Starts with the no-measure image, and measuring swaps in the weight block once a reading
        // arrives.
        llMeasure.visibility = View.GONE
        ivNoMeasure.visibility = View.VISIBLE

        updateUnitTag()
    }

    fun updateUnitTag() {
        // Needs an attached fragment, since context!! throws otherwise. The label text comes from
        // Utils.changeUnitTag.
        tvUnitTag.text = Utils.changeUnitTag(context!!)
    }

    /**
     * Ask for a new user if there is none, otherwise show the user popup.
     */
    private fun intentUser() {
        // Filled inside the async transaction with detached copies of users whose status is 0. The
        // success callback, which runs after the transaction, only checks its size.
        var userRealmList: List<BFUser> = ArrayList<BFUser>()
        BFApplication.bodyFatRealm.executeTransactionAsync(
            { r: Realm ->
                val user = r.where(BFUser::class.java)
                    .equalTo("status", 0.toByte())
                    .findAll()
                userRealmList = r.copyFromRealm(user)
            },
            {
                // With no active user, this posts the user-not-exist click. Otherwise
                // updateUserInfo(true) reloads userList and then opens the popup.
                if (userRealmList.size == 0) {
                    intent2AddUser()
                } else {
                    updateUserInfo(true)
                }
            },
            {
                it.printStackTrace()
            }
        )
    }

    /**
     * Show a popup that allows users to choose or edit users.
     *
     * @param view This view is used as an anchor to pop up a dialog.
     */
    private fun showUserEditDialog(view: View) {
        // Dismissing the old popup before replacing the field keeps at most one on screen.
        if (this::popupWindow.isInitialized) {
            popupWindow.dismiss()
        }
        popupWindow = PopupWindow(context)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutInflater =
            view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popView = layoutInflater.inflate(R.layout.bf_pw_use_edit, null)

        popupWindow.contentView = popView

        val curUser = popView.findViewById<TextView>(R.id.tv_cur_user)
        // The current name is filled in only when a user id is selected and updateUserInfo has
        // loaded Constant.user. Otherwise the layout's text stays.
        if (BFUser.currentUserId != -1L && Constant.user != null) {
            val user = Constant.user
            curUser.text = user!!.name
        }
        val userListRv = popView.findViewById<MaxHeightRecyclerView>(R.id.rv_user_list)
        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.orientation = RecyclerView.VERTICAL
        userListRv.layoutManager = layoutManager

        // Backed by userList, which excludes the current user, so the list offers only other users
        // to switch to.
        userListRv.adapter = object : BaseQuickAdapter<BFUser, View?>(
            userList, R.layout.bf_pw_user_item
        ) {
            override fun convert(holder: VH<View?>, position: Int, data: BFUser, state: Int) {
                val dataTv = holder.getView<TextView>(R.id.tv_bf_user_item)
                dataTv.text = data.name
            }

            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: BFUser) {
                // Saves the choice under USER_ID and posts UserEvent type 1
                // (BF_EVENT_TYPE_CHANGE). This fragment's onUserEvent receives it and calls
                // updateUserInfo to reload the name and userList.
                BFUser.currentUserId = t.id
                BasePrefUtils.savePreferences(this@DashboardFragment.context, "USER_ID", BFUser.currentUserId)
                EventBus.getDefault().post(UserEvent(1.toByte()))
                popupWindow.dismiss()
            }
        }

        popView.findViewById<TextView>(R.id.tv_edit_user).setOnClickListener {
            popupWindow.dismiss()
            // Byte 4 equals ClickEvent.CLICK_CMD_USER_MANAGE, and the popup closes before the
            // event is posted.
            EventBus.getDefault().post(ClickEvent(4.toByte()))
        }

        popupWindow.isFocusable = false
        // A touch outside closes the popup, and the popup does not take focus from the fragment's
        // window.
        popupWindow.isOutsideTouchable = true
        // Drops below the anchor (tvUserName when called from updateUserInfo) with a 20-pixel
        // vertical offset.
        popupWindow?.showAsDropDown(view, 0, 20)
    }

    /**
     * Request creating a new user.
     */
    private fun intent2AddUser() {
        // Byte 5 equals ClickEvent.CLICK_CMD_USER_NOT_EXIST, the same command SettingsFragment
        // posts when no user exists.
        EventBus.getDefault().post(ClickEvent(5.toByte()))
    }

    /**
     * Show a welcome page of a measurement.
     */
    private fun startMeasure() {
        android.util.Log.d("DashboardFragment", "startMeasure.....")
        // Shared flag that both this method and measuring clear. Nothing in this fragment sets it
        // back to true.
        Constant.isTestFinished = false
        lastHistoryLl.visibility = View.GONE
        measureStateTv.visibility = View.VISIBLE
        measureStateTv.setText(R.string.bf_tv_dashboard_b4_measure)
        ivNoMeasure.visibility = View.VISIBLE
        llMeasure.visibility = View.GONE
        tvWeight.text = ""
        ivMeasuringAnim.visibility = View.GONE
        // Dropping the AnimationDrawable, together with the GONE state, makes measuring build and
        // start a fresh animation on the next reading.
        ivMeasuringAnim.background = null
    }

    /**
     * Measuring, measure data show.
     *
     * @param value measured weight in kg
     */
    fun measuring(value: String) {
        android.util.Log.d("DashboardFragment", "measuring......")
        Constant.isTestFinished = false
        // Returns when called before initView and leaves the views alone. By then
        // Constant.isTestFinished has already been cleared.
        if (!this::lastHistoryLl.isInitialized) {
            return
        }
        lastHistoryLl.visibility = View.GONE
        measureStateTv.visibility = View.VISIBLE
        ivNoMeasure.visibility = View.GONE
        llMeasure.visibility = View.VISIBLE
        measureStateTv.setText(R.string.bf_tv_dashboard_measuring)
        if (this::ivMeasuringAnim.isInitialized) {
            // Creates and starts the animation only on the first reading after it was hidden, so
            // later readings keep the running one.
            if (ivMeasuringAnim.visibility != View.VISIBLE) {
                ivMeasuringAnim.visibility = View.VISIBLE
                ivMeasuringAnim.background =
                    resources.getDrawable(R.drawable.anim_list_measuring, null)
                (ivMeasuringAnim.background as AnimationDrawable).start()
            }
        }
        // An empty value switches to the measuring look without changing the weight text.
        if (value.isEmpty()) return
        if (BasePrefUtils.readIntPreferences(context, "CHANGE_WEIGHT_UNIT") == 0) {
            //default show  weight_unit by language
            if (Locale.getDefault().language == Locale.CHINESE.language) {
                tvWeight.text = value
            } else {
                tvWeight.text = UnitConversionUtil.kgToLb(value.toDouble())
            }
        } else {
            if (BasePrefUtils.readIntPreferences(context, "CURRENT_BF_WEIGHT_UNIT") == 1) {
                tvWeight.text = value
            } else {
                tvWeight.text = UnitConversionUtil.kgToLb(value.toDouble())
            }
        }

    }

    /**
     * Complete measurement after get the final data.
     */
    private fun measureComplete() {
        // Without a stored record, the history row and animation are left as they were and only
        // the user refresh runs.
        if (lastHistory != null) {
            lastHistoryLl.visibility = View.VISIBLE
            measureStateTv.visibility = View.GONE
            // A Chinese locale uses the yyyy-MM-dd pattern, and every other locale uses MMM dd,
            // yyyy.
            val time = if (Locale.getDefault().language == Locale.CHINESE.language) {
                Utils.getDateStr(lastHistory!!.date, "yyyy-MM-dd")
            } else {
                Utils.getDateStr(lastHistory!!.date, "MMM dd, yyyy")
            }
            lastHistoryTv.text = time
            ivMeasuringAnim.visibility = View.GONE
            ivMeasuringAnim.background = null
        }

        updateUserInfo()

    }

    /**
     * Refresh the user information on user events.
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: UserEvent) {
        val intExtra = event.type
        // Add (0), change (1) and delete (2) all trigger the same refresh, and other types are
        // ignored. Because the subscription is sticky, the latest UserEvent is replayed on each
        // registration.
        when (intExtra) {
            0.toByte() -> {
                updateUserInfo()
            }
            2.toByte() -> {
                updateUserInfo()
            }
            1.toByte() -> {
                updateUserInfo()
            }
            else -> {}
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMeasureEvent(event: MeasureEvent) {
        val intExtra = event.type
        // 1 (START) resets the view and 2 (FINISHED) loads the newest record and then completes. 3
        // (TIME_OUT) and the default 0 do nothing.
        when (intExtra) {
            1.toByte() -> {
                startMeasure()
            }
            3.toByte() -> {
            }
            2.toByte() -> {
                loadUserHistory()
            }
            else -> {}
        }
    }

    /**
     * Update current user information after changing users.
     *
     * @param isNeedShowUserPop Whether to show the user popup afterwards.
     */
    private fun updateUserInfo(isNeedShowUserPop: Boolean = false) {
        // -1 marks that no user is selected.
        if (BFUser.currentUserId != -1L) {
            // Synchronous query on the calling thread. If the id has no row, Constant.user and the
            // shown name keep their earlier values.
            val user = BFApplication.bodyFatRealm.where(BFUser::class.java)
                .equalTo("id", BFUser.currentUserId)
                .findFirst()
            if (user != null) {
                Constant.user = user
                if (this::tvUserName.isInitialized) {
                    tvUserName.text = Constant.user!!.name
                }
            }

            // Uses the same status 0 filter as intentUser, minus the current user. It is
            // recomputed on every call, so the popup reflects switches and deletions.
            userList = BFApplication.bodyFatRealm.where(BFUser::class.java)
                .notEqualTo("id", BFUser.currentUserId).and()
                .equalTo("status", 0.toByte())
                .findAll()
            Log.d("DashboardFragment", "userList.size:" + userList.size)
            if (isNeedShowUserPop) {
                showUserEditDialog(tvUserName)
            }
        } else {
            // With no selection, this shows the demo-user name and resets to the pre-measure view,
            // but only once the views exist.
            if (this::tvUserName.isInitialized) {
                tvUserName.setText(R.string.bf_tv_demo_user)
                startMeasure()
            }
        }
    }

    /**
     * Load the latest history record of the current user, then complete the measurement.
     */
    private fun loadUserHistory() {
        // Runs the query in a background transaction. It matches records whose user field equals
        // the current id, sorted by descending id, so findFirst yields the one with the highest
        // id.
        BFApplication.bodyFatRealm.executeTransactionAsync(
            { realm: Realm? ->

                val bfData =
                    realm!!.where(BFData::class.java)
                        .equalTo("user", BFUser.currentUserId)
                        .sort("id", Sort.DESCENDING)
                        .findFirst()
                // Copied out of Realm so measureComplete can read it after the transaction's
                // instance closes. It is null when the user has no records.
                lastHistory = if (bfData != null) {
                    realm.copyFromRealm(bfData) as BFData
                } else {
                    null
                }
            },
            {
                // Success callback, so measureComplete sees the value written above.
                measureComplete()
            },
            { error: Throwable ->
                error.printStackTrace()
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}

const val TAG = "DashboardFragment"

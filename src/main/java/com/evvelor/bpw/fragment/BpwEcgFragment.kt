/*
 * Shows the ECG results stored in the local Realm database for the current device as a swipeable
 * list, filtered by a name picked from a popup. refreshList builds a Realm query from the chosen
 * position, wraps it in a swipe adapter inside an LRecyclerViewAdapter, and wires pull-to-refresh
 * and load-more. Those two fetch a page from the cloud and then download any missing wave files.
 * Tapping a row first makes sure its wave file is on disk, then marks the record read in an async
 * transaction and opens the detail screen. The names list is shared by the filter query, the
 * header label and the popup, so its index order must match the filter positions.
 */
package com.evvelor.bpw.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.bp.adapter.recyclerview.BaseQuickAdapter
import com.evvelor.bp.adapter.recyclerview.VH
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.objs.BeEcgDiagnosis
import com.evvelor.bp.utils.ToastUtils
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import com.evvelor.bpw.activity.BpwEcgDetailActivity
import com.evvelor.bpw.cloud.HttpUtils
import com.evvelor.bpw.event.BpwDeleteActionEvent
import com.evvelor.bpw.widget.BpwLRecyclerView
import com.jalrelia.ecgai.ui.activity.UserListActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults
import io.realm.Sort

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class BpwEcgFragment : Fragment() {
    /**
     * Set in onAttach(Context). The dialog, popup, shared prefs and file helpers all read it, so
     * none of them may run before the fragment is attached.
     */
    lateinit var mContext: Context
    /**
     * Set in onAttach(Activity) by a cast, so the host must be an AppCompatActivity or the cast
     * throws.
     */
    lateinit var mActivity: AppCompatActivity
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var ivIndicator: ImageView
    lateinit var tvEcgUserName: TextView
    lateinit var rvEcgList: BpwLRecyclerView
    lateinit var mLRecyclerViewAdapter: LRecyclerViewAdapter
    lateinit var mDataAdapter: SwipeRealmRecyclerViewAdapter<BpwEcgResult, View>
    /**
     * Main-looper handler used to deliver "file already on disk" results later on the UI thread,
     * in the same way a download callback arrives after the caller returns.
     */
    lateinit var mHandler: Handler
    /**
     * Index 0 holds the "all" label and index 1 the "no name" label; later entries are local user
     * names. refreshList uses these indices directly as filter codes.
     */
    lateinit var names: ArrayList<String>
    lateinit var spinner: Spinner
    lateinit var userSectionLl: RelativeLayout
    /**
     * Index into names of the active filter. It is also passed to the popup adapter as its
     * selected item.
     */
    var currentPosition: Int = 0
    /**
     * Read once in onCreate. When it is empty, refreshList does not filter records by userId.
     */
    private var userId = ""

    /**
     * Kept so that a tap on the user section while the popup is already showing does nothing.
     */
    private var namesPopupWindow: PopupWindow? = null
    /**
     * Only the most recent dialog is remembered, because loadingDialogShow replaces it on every
     * call.
     */
    private var loadingDialog: Dialog? = null

    companion object {
        private const val TAG = "BpwEcgFragment"

        fun newInstance() = BpwEcgFragment()
    }

    /**
     * Zero-based cloud page that has finished loading. Pull-to-refresh resets it to 0; load-more
     * advances it only after page currentPage + 1 and its wave downloads have finished.
     */
    internal var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
        userId = BaseUtils.getUserId()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bpw_fragment_ecg, container, false)

        userSectionLl = view.findViewById(R.id.be_user_section)
        // Debounced to 500 ms, so rapid taps do not start several popups.
        userSectionLl.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                showNamesPopup()
            }
        })
        tvEcgUserName = view.findViewById(R.id.be_tv_ecg_user)
        rvEcgList = view.findViewById(R.id.rv_ecg_list)
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvEcgList.layoutManager = layoutManager

        // loadNames must run before refreshList, because refreshList reads names[position] for
        // both the header and the name filter.
        loadNames()
        refreshList()

        return view
    }

    /**
     * Rebuilds names from scratch: the two fixed labels come first, then each non-empty user name
     * in DAO order. Example: users "A", "", "B" give [all, none, A, B], where "B" sits at index 3.
     * The !! throws if the DAO returns null.
     */
    private fun loadNames() {
        names = arrayListOf(
            *arrayOf(
                getString(R.string.be_name_all), getString(R.string.be_name_null)
            )
        )
        val nameArr = UserRealmDao.queryRealmUserList(BaseUtils.getUserId())!!
        for (i in nameArr) {
            if (i.name.isNotEmpty()) {
                names.add(i.name)
            }
        }
        LogUtils.e("本地用户类表：" + nameArr.size)
    }

    /**
     * 0：全部 1：无名称 其他：按名称筛选
     */
    fun refreshList(position: Int = 0) {
        // With no device connected, sn is empty, so the queries match only records stored with an
        // empty deviceSn.
        val sn = GlobalData.device?.sn ?: ""
        // refreshList is public and may be called before onCreateView has set the list, so it
        // returns early rather than touch an uninitialized lateinit.
        if (!::rvEcgList.isInitialized) {
            return
        }
        // All six branches filter on deviceSn and isDelete == false and sort newest first by time.
        // position selects the name filter, and a non-empty userId adds a userId filter. Example:
        // position 3 with userId set matches deviceSn = sn, not deleted, that userId, and name ==
        // names[3].
        val where: RealmResults<BpwEcgResult>
        if (position == 0) {
            if (userId.isEmpty()) {
                where = BpApplication.bpRealm.where(BpwEcgResult::class.java)
                    .equalTo("deviceSn", sn).and().equalTo("isDelete", false).and()
                    .sort("time", Sort.DESCENDING)
                    .findAll()
            } else {
                where = BpApplication.bpRealm.where(BpwEcgResult::class.java)
                    .equalTo("deviceSn", sn).and().equalTo("isDelete", false).and()
                    .equalTo("userId", userId).and()
                    .sort("time", Sort.DESCENDING)
                    .findAll()
            }
        } else if (position == 1){
            // Position 1 keeps only records whose name string is empty.
            if (userId.isEmpty()) {
                where = BpApplication.bpRealm.where(BpwEcgResult::class.java)
                    .equalTo("deviceSn", sn).and().equalTo("isDelete", false).and()
                    .isEmpty("name").sort("time", Sort.DESCENDING)
                    .findAll()
            } else {
                where = BpApplication.bpRealm.where(BpwEcgResult::class.java)
                    .equalTo("deviceSn", sn).and().equalTo("isDelete", false).and()
                    .equalTo("userId", userId).and()
                    .isEmpty("name").sort("time", Sort.DESCENDING)
                    .findAll()
            }

        } else {
            // Any other position must be a valid index into names, or names[position] throws.
            if (userId.isEmpty()) {
                where = BpApplication.bpRealm.where(BpwEcgResult::class.java)
                    .equalTo("deviceSn", sn).and().equalTo("isDelete", false).and()
                    .equalTo("name", names[position]).sort("time", Sort.DESCENDING)
                    .findAll()
            } else {
                where = BpApplication.bpRealm.where(BpwEcgResult::class.java)
                    .equalTo("deviceSn", sn).and().equalTo("isDelete", false).and()
                    .equalTo("userId", userId).and()
                    .equalTo("name", names[position]).sort("time", Sort.DESCENDING)
                    .findAll()
            }

        }
        // Stored only after the query has been built. The header then shows the same names entry
        // that drove the filter.
        currentPosition = position
        if (::tvEcgUserName.isInitialized) {
            tvEcgUserName.text = names[position]
        }
        // A new adapter is created on every call and replaces the previous one. It is backed by
        // the RealmResults returned from findAll.
        mDataAdapter = object :
            SwipeRealmRecyclerViewAdapter<BpwEcgResult, View>(where, R.layout.be_list_ecg_item) {
            override fun getSwipeLayoutResourceId(position: Int): Int {
                return R.id.ecg_swipe
            }

            override fun convert(holder: VH<View>, position: Int, data: BpwEcgResult, status: Int) {
                super.convert(holder, position, data, status)
                val button = holder.getView<View>(R.id.be_ecg_list_delete)
                button.setOnClickListener {
                    // The row's index is looked up in the results at click time instead of using
                    // the bound position; indexOf gives -1 if the record is no longer in the
                    // results.
                    val itemPosition = where.indexOf(data)
                    closeItem(itemPosition)
                    // Only the delete event is posted, from inside a transaction on the main
                    // Realm. This method removes no record itself; that is left to the event's
                    // subscribers.
                    BpApplication.bpRealm.executeTransaction {
                        EventBus.getDefault().post(BpwDeleteActionEvent(data.id, data.ecgId,data.fileName, 2.toByte(), itemPosition))
                    }
                }

                val timeTv = holder.getView<TextView>(R.id.be_ecg_time)
                val hrTv = holder.getView<TextView>(R.id.be_ecg_hr)
                val userTv = holder.getView<TextView>(R.id.be_ecg_user)
                val markIv = holder.getView<ImageView>(R.id.be_ecg_mark)
                // time is multiplied by 1000, so it is treated as seconds and formatted as
                // milliseconds.
                timeTv.text = TimeUtils.getDateStrYmdHms(data.time * 1000)
                // A heart rate of 0 is shown as "--" rather than a number.
                hrTv.text = if (data.hr == 0) "--" else data.hr.toString()
                // Both an empty name and the literal string "null" fall back to the "no name"
                // label.
                if (data.name.isNotEmpty() && data.name != "null") {
                    userTv.text = data.name
                } else {
                    userTv.setText(R.string.be_name_null)
                }

                //用户头像
                val ivUser = holder.getView<ImageView>(R.id.be_ecg_item_user_img)
                BaseUtils.showUserIconForList(mContext, data.memberId, ivUser)

                // Indicator values 0 to 3 map to green, yellow, red and grey; any other value sets
                // no color on the mark.
                when (BeEcgDiagnosis(data.diagnose).indicator) {
                    0 -> markIv.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.indicator_green
                        )
                    )
                    1 -> markIv.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.indicator_yellow
                        )
                    )
                    2 -> markIv.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.indicator_red
                        )
                    )
                    3 -> markIv.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.indicator_grey
                        )
                    )
                }

                // Unread rows are drawn bold in black and read rows in normal weight dark gray.
                // Both branches set color and typeface on all three views, so a recycled view
                // never keeps the other style.
                if (!data.isRead) {
                    timeTv.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                    timeTv.setTypeface(Typeface.DEFAULT_BOLD);
                    hrTv.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                    hrTv.setTypeface(Typeface.DEFAULT_BOLD);
                    userTv.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                    userTv.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    timeTv.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                    timeTv.setTypeface(Typeface.DEFAULT);
                    hrTv.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                    hrTv.setTypeface(Typeface.DEFAULT);
                    userTv.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                    userTv.setTypeface(Typeface.DEFAULT);
                }

            }
        }
        // Scrolls to the top only when rows are inserted at position 0. With newest-first sorting,
        // that means newer records have arrived; inserts further down leave the scroll position
        // alone.
        mDataAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    rvEcgList.scrollToPosition(positionStart)
                }
            }
        })
        // throttleFirst drops further row taps for one second after an accepted tap, so quick
        // double taps open a record once.
        mDataAdapter.positionClicks.throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> processClick(result) }
        // The swipe adapter is wrapped so that BpwLRecyclerView can drive pull-to-refresh and
        // load-more around it.
        mLRecyclerViewAdapter = LRecyclerViewAdapter(mDataAdapter)
        rvEcgList.adapter = mLRecyclerViewAdapter
        rvEcgList.setPullRefreshEnabled(true)
        // Reloads page 0. On 200 it waits for the wave downloads before hiding the dialog and
        // ending the refresh; any other code ends the refresh at once.
        rvEcgList.setOnRefreshListener {
            loadingDialogShow()
            currentPage = 0
            getEcgList(currentPage) {
                if (it == 200) {
                    downloadEcgWave {
                        loadingDialogDismiss()
                        rvEcgList.refreshComplete(5)
                    }
                } else {
                    loadingDialogDismiss()
                    rvEcgList.refreshComplete(0)
                }
            }
        }
        rvEcgList.setLoadMoreEnabled(true)
        // Requests the next page and increments currentPage only inside the wave-download
        // callback. A failed request therefore asks for the same page again next time.
        rvEcgList.setOnLoadMoreListener {
            loadingDialogShow()
            getEcgList(currentPage + 1) {
                if (it == 200) {
                    downloadEcgWave {
                        loadingDialogDismiss()
                        rvEcgList.refreshComplete(5)
                        currentPage++
                    }
                } else {
                    loadingDialogDismiss()
                    rvEcgList.refreshComplete(0)

                }
            }
        }
    }

    /**
     * Reloads names so that users added elsewhere appear in the next popup. The current list and
     * header are not rebuilt here.
     */
    override fun onResume() {
        super.onResume()
        loadNames()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * androidx's onAttach(Context) calls this overload when the host is an Activity, so both
     * mContext and mActivity are set during attach.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mActivity = activity as AppCompatActivity
    }

    override fun onDetach() {
        super.onDetach()

    }

    /**
     * Opens the detail screen only when downloadItem reports 200; otherwise it shows a
     * download-error toast. The read flag is written on a background Realm using the id copied out
     * beforehand, because a managed Realm object may not be used on another thread.
     */
    private fun processClick(item: BpwEcgResult) {

        downloadItem(item) {
            if (it == 200) {
                val newUserId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
                val id = item.id
                val deviceSn = GlobalData.device?.sn ?:""
                BpApplication.bpRealm.executeTransactionAsync {
                    if (newUserId.isEmpty()) {
                        val first =
                            it.where(BpwEcgResult::class.java).equalTo("id", id).and().findFirst()
                        first?.isRead = true
                    } else {
                        val first =
                            it.where(BpwEcgResult::class.java).equalTo("id", id).and().findFirst()
                        first?.isRead = true
                    }
                }

                // The detail activity receives the record's file name and id. It may start before
                // the async isRead write has committed.
                val intent = Intent(mContext, BpwEcgDetailActivity::class.java)
                intent.putExtra("ecgDetailKey", item.fileName)
                intent.putExtra("ecgDetailId", item.id)
                startActivity(intent)
            } else {
                ToastUtils.show(mContext, R.string.bpw_ecg_wave_file_dl_error)
            }
        }

    }

    /**
     * Reports 200 without any network call when the wave file exists or the record holds its wave
     * data itself. Otherwise it downloads fileUrl to the local path and reports 200 on success or
     * 405 on failure. The local case is posted to mHandler, so the listener never runs inside the
     * caller.
     */
    private fun downloadItem(item: BpwEcgResult, listener: ((Int) -> Unit)) {
        val wavFile =
            BpConstant.getBp2wEcgDataFile(
                mContext, GlobalData.deviceName,
                item
            )
        //wave 字段有值说明本机存储有数据
        if (!wavFile.exists() && item.wave.isEmpty()) {
            // The dialog is shown only for a real download, and it is dismissed after the listener
            // has run.
            loadingDialogShow()
            HttpUtils.downloadFile(
                mContext,
                item.fileUrl,
                wavFile,
                { sFile ->
                    Log.d(TAG, "downloadItem sFile $sFile downloaded")
                    listener(200)
                    loadingDialogDismiss()
                },
                { sFile, e ->
                    Log.d(TAG, "downloadItem sFile $sFile exception")
                    e.printStackTrace()
                    listener(405)
                    loadingDialogDismiss()
                })
        } else {
            mHandler.post {
                Log.d(TAG, "downloadEcgWave sFile $wavFile exists()")
                listener(200)
            }
        }
    }

    /**
     * Creates a fresh non-cancelable dialog on every call and starts the indicator's frame
     * animation. The indicator's background must be an AnimationDrawable, or the cast throws.
     */
    private fun loadingDialogShow() {
        Log.d(TAG, "getFileList loadingDialogShow")
        loadingDialog = Dialog(mContext, R.style.BpCustomDialogTheme)
        val dialog = loadingDialog
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.bp_dialog_loading)
        ivIndicator = dialog.findViewById<View>(R.id.iv_dialog_loading_indicator) as ImageView
        (ivIndicator.background as AnimationDrawable).start()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Dismisses only the most recently created dialog, and only if it is showing, so extra calls
     * do nothing.
     */
    internal fun loadingDialogDismiss() {
        Log.d(TAG, "getFileList loadingDialogDismiss")
        val dialog = loadingDialog
        if (dialog != null) {
            if (dialog.isShowing) {
                dialog.dismiss()
                Log.d(TAG, "getFileList loadingDialog dismiss")
            }
        }
    }

    /**
     * Reloads names first so the popup lists current users. The popup's adapter is built on that
     * same list, so its row positions are filter positions.
     */
    private fun showNamesPopup() {
        loadNames()
        if (namesPopupWindow != null && namesPopupWindow!!.isShowing) {
            return
        }
        namesPopupWindow = PopupWindow(activity)
        namesPopupWindow!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    mContext,
                    R.color.transparent
                )
            )
        )
        val view = View.inflate(context, R.layout.bpw_popup_names, null)
        val itemAddMember = view.findViewById<ConstraintLayout>(R.id.item_add_member)
        itemAddMember.visibility = View.VISIBLE
        // Opens the user list screen. Any new names appear once loadNames runs again, on resume or
        // the next time the popup opens.
        itemAddMember.setOnClickListener { startActivity(Intent(mContext, UserListActivity::class.java)) }
        val rvListNames = view.findViewById<RecyclerView>(R.id.rv_list_names)
        val popuWLayoutManager = LinearLayoutManager(context)
        popuWLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvListNames.layoutManager = popuWLayoutManager
        // currentPosition is passed in as the selected index, and convert shows the check image
        // only for rows whose status is 0.
        rvListNames.adapter =
            object : BaseQuickAdapter<String, View>(names, R.layout.list_items_popup_names, currentPosition) {

                override fun convert(holder: VH<View>, position: Int, data: String, status: Int) {
                    val nameView = holder.getView<View>(R.id.tv_device) as TextView
                    val rbDevice = holder.getView<View>(R.id.rb_device) as ImageView
                    nameView.setText(data)
                    rbDevice.setVisibility(if (status == 0) View.VISIBLE else View.GONE)
                }

                // Dismisses the popup, then filters by the tapped row's index in names, which is
                // the same index refreshList expects.
                override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: String) {
                    namesPopupWindow!!.dismiss()
                    tvEcgUserName.setText(t)
                    refreshList(position)
                }
            }
        namesPopupWindow!!.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        namesPopupWindow!!.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        namesPopupWindow!!.setOutsideTouchable(true)
        namesPopupWindow!!.contentView = view
        // Anchored below the user section and aligned to its end edge.
        namesPopupWindow!!.showAsDropDown(userSectionLl, 0, 0, Gravity.END)
        LogUtils.e("弹框View高度：" + userSectionLl.height)
    }

    /**
     * 从云端拉取心电记录列表，结果码通过 listener 回调；无设备序列号时回调 -1
     */
    private fun getEcgList(pageNum: Int = 0, listener: ((Int) -> Unit)) {
        val sharedPrefHelper = SharedPrefHelper.newInstance(mContext)
        val newUserId = sharedPrefHelper.readStringValue("new_user_id")
        val deviceSn = GlobalData.device?.sn ?:""
        if (deviceSn.isEmpty()) {
            listener(-1)
            return
        }
        val authorization = sharedPrefHelper.readStringValue("new_token")
        Log.d(TAG, "getEcgList userId -> $newUserId")
        Log.d(TAG, "getEcgList deviceSn -> $deviceSn")
        Log.d(TAG, "getEcgList authorization -> " + if (authorization.isEmpty()) "" else "***")


        HttpUtils.getEcgList(
            mContext, pageNum, 10, "", 1,
            newUserId, deviceSn, authorization, listener)
    }

    /**
     * Selects this device's non-deleted records for the stored user with uploadState equal to 1
     * and a non-empty fileUrl. It copies them out of Realm so the download callbacks never touch
     * managed objects. Each record counts as one completion, whether it was downloaded, failed or
     * already present, and onFinished receives the count once it reaches listSize.
     */
    internal fun downloadEcgWave(onFinished: (Int) -> Unit) {
        //统计一共需要下载多少文件，全部处理完后回调
        Log.d(TAG, "downloadEcgWave onFinished")
        val newUserId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
        val deviceSn = GlobalData.device?.sn ?:""
        // Without a serial number the method returns here and onFinished is not called.
        if (deviceSn.isEmpty()) {
            return
        }
        val wavFileList = BpApplication.bpRealm.where(BpwEcgResult::class.java)
            .equalTo("deviceSn", deviceSn)
            .equalTo("isDelete", false)
            .equalTo("userId", newUserId)
            .equalTo("uploadState", 1.toByte())
            .isNotEmpty("fileUrl")
            .sort("time", Sort.DESCENDING)
            .findAll()

        val wavFileCloneList =
            BpApplication.bpRealm.copyFromRealm(wavFileList)
        // Each record increments this counter exactly once, from a download callback or a
        // main-thread post. Example: with 3 records, one already on disk, the post and the two
        // download callbacks bring it to 3, and the last of them calls onFinished(3).
        var ecgDownloadCount = 0
        val listSize = wavFileCloneList.size
        if (listSize > 0) {
            for (i in wavFileCloneList) {
                val sFile =
                    BpConstant.getBp2wEcgDataFile(mContext, GlobalData.deviceName, i)
                if (!sFile.exists()) {
                    HttpUtils.downloadFile(
                        mContext,
                        i.fileUrl,
                        sFile,
                        { sFile ->
                            Log.d(TAG, "downloadEcgWave sFile $sFile downloaded")
                            ecgDownloadCount++
                            if (ecgDownloadCount >= listSize) {
                                onFinished(ecgDownloadCount)
                            }
                        },
                        { sFile, e ->
                            Log.d(TAG, "downloadEcgWave file $sFile exception")
                            // Failures count as completions too, so one bad URL does not stop
                            // onFinished from firing.
                            ecgDownloadCount++
                            if (ecgDownloadCount >= listSize) {
                                onFinished(ecgDownloadCount)
                            }
                            e.printStackTrace()
                        })

                } else {
                    // An existing file is counted through a post, so onFinished cannot fire before
                    // the loop has started every download.
                    mHandler.post {
                        Log.d(TAG, "downloadEcgWave sFile $sFile exists()")
                        ecgDownloadCount++
                        if (ecgDownloadCount >= listSize) {
                            onFinished(ecgDownloadCount)
                        }
                    }
                }
            }

        } else {
            // With no matching records, onFinished(0) is still delivered through the handler, so
            // the caller's dialog and refresh indicator end.
            mHandler.post {
                Log.d(TAG, "downloadEcgWave ecgDownloadCount == $listSize")
                onFinished(listSize)
            }
        }
    }

}

/*
 * Lists the current device's stored measurement records newest first, and lets the user filter
 * them, open one for remarks, swipe one to delete, or pick several to build a shared report.
 * onCreateView inflates the layout and wires the buttons through initView. onViewCreated then
 * calls refreshList, which runs a Realm query for the chosen filter and builds a new
 * SelectableSwipeAdapter over the results. It also registers an observer that keeps the empty view
 * and share controls in step with the item count. The Handler from setHandler must be set before a
 * record is clicked, and it also receives the report message when sharing.
 */
package com.evvelor.lib.pc100.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.eventbus.DeleteActionEvent
import com.evvelor.lib.oxysmart.utils.Utils
import com.evvelor.lib.pc100.activity.RemarkActivity
import com.evvelor.lib.pc100.adapter.SelectableSwipeAdapter
import com.evvelor.lib.pc100.objs.realm.PcRecord
import com.evvelor.lib.pc100.utils.ReportUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import org.xutils.x
import java.util.Locale
import java.util.concurrent.TimeUnit

class HistoryFragment : Fragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var emptyTextView: TextView
    lateinit var btnShare: ImageView
    lateinit var shareContainerRl: RelativeLayout
    lateinit var btnCancel: TextView
    lateinit var btnDone: TextView
    /**
     * Replaced by a new instance on every refreshList call. The click handlers check isInitialized
     * because the buttons are wired before the first refresh.
     */
    lateinit var recyclerAdapter: SelectableSwipeAdapter<PcRecord, View>
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Filter chosen by the three toggle buttons: 0 shows all records, 1 only those with sys above
     * 0, and 2 only those with spo2 above 0. Any other value uses the all-records query.
     */
    var currentDataType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * root is assigned before initView runs because initView looks up every view through it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater
            .inflate(R.layout.pc_fragment_history, container, false)
            .also { root = it }
            .also { initView() }
    }

    /**
     * Supplied by the host through setHandler. processClick requires it to be set, while the Done
     * button skips the report when it is absent.
     */
    private lateinit var mHandler: Handler


    lateinit var root: View

    fun setHandler(handler: Handler) {
        this.mHandler = handler
    }


    /**
     * The list is first filled here, after initView has bound recyclerView and the empty view that
     * refreshList uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshList()

    }


    private fun initView() {
        recyclerView = root.findViewById(R.id.pc_history_rv)
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        emptyTextView = root.findViewById(R.id.tv_empty_view)

        btnShare = root.findViewById(R.id.iv_btn_share_start)
        shareContainerRl = root.findViewById(R.id.rl_share_container)
        btnCancel = root.findViewById(R.id.tv_btn_cancel_share)
        btnDone = root.findViewById(R.id.tv_btn_share_done)

        // Enters selection mode: clears any earlier picks and rebinds every row so the check icons
        // appear, then swaps the share icon for the Cancel/Done bar. Does nothing before the first
        // refreshList.
        btnShare.setOnClickListener {
            if (this::recyclerAdapter.isInitialized) {
                recyclerAdapter.clearSelection()
                recyclerAdapter.isSelectable = true
                recyclerAdapter.notifyDataSetChanged()
                btnShare.visibility = View.GONE
                shareContainerRl.visibility = View.VISIBLE
            }

        }
        // Leaves selection mode. The bar is hidden and the share icon restored even when no
        // adapter exists yet.
        btnCancel.setOnClickListener {
            if (this::recyclerAdapter.isInitialized) {
                recyclerAdapter.clearSelection()
                recyclerAdapter.isSelectable = false
                recyclerAdapter.notifyDataSetChanged()
            }
            btnShare.visibility = View.VISIBLE
            shareContainerRl.visibility = View.GONE
        }
        // Builds one detached row view per selected record and hands the list to ReportUtil. With
        // nothing selected it only shows a centred toast.
        btnDone.setOnClickListener {

            if(!this::recyclerAdapter.isInitialized){
                return@setOnClickListener
            }
            if(recyclerAdapter.mSelectedList.size == 0){
                if(btnDone.context != null) {
                    val toast = Toast.makeText(btnDone.context, R.string.pc_select_no_record, Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
                return@setOnClickListener
            }

            val selectedList = recyclerAdapter.mSelectedList
            Log.d("PC100_HistoryFragment", "mSelectedList.size ==  " + recyclerAdapter.mSelectedList.size)

            // Selected ids are re-read from Realm and limited to the current device. Ids of
            // records already deleted are therefore dropped, and the rows come out newest first
            // rather than in tap order.
            val realmRes: RealmResults<PcRecord> = OxySmartApplication.oxySmartRealm.where(PcRecord::class.java)
                .equalTo("device.name", GlobalData.deviceName)
                .and()
                .`in`("id", selectedList.toTypedArray())
                .sort("date", Sort.DESCENDING)
                .findAll()

            val viewList: ArrayList<View> = arrayListOf()

            val inflater = btnDone.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            realmRes.forEach { rec: PcRecord ->

                val itemLayout: View = inflater.inflate(R.layout.pc_record_item, null, false)

                // Each report row gets a fixed width of 1260 px and wraps its height. It is
                // inflated with no parent, so it would otherwise have no layout params.
                val layoutParams = RelativeLayout.LayoutParams(1260, RelativeLayout.LayoutParams.WRAP_CONTENT)
                itemLayout.layoutParams = layoutParams

                itemLayout.findViewById<TextView>(R.id.tv_history_dt).text =
                    Utils.getDateStr(rec.date, "HH:mm MMM dd, yyyy", Locale.US)

                // A zero reading is shown as "--" here and in the list. For example, a record with
                // only spo2 has sys 0 and dia 0, so both print "--".
                itemLayout.findViewById<TextView>(R.id.tv_history_sys).text =
                    if (rec.sys != 0) rec.sys.toString() else "--"

                itemLayout.findViewById<TextView>(R.id.tv_history_dia).text =
                    if (rec.dia != 0) rec.dia.toString() else "--"

                itemLayout.findViewById<TextView>(R.id.tv_history_bmp).text =
                    if (rec.pr != 0) rec.pr.toString() else "--"

                itemLayout.findViewById<TextView>(R.id.tv_history_spo2).text =
                    if (rec.spo2 != 0) "${rec.spo2}%" else "--"

                itemLayout.findViewById<TextView>(R.id.tv_history_pr).text =
                    if (rec.spo2Pr != 0) rec.spo2Pr.toString() else "--"

                // An empty note becomes a single space here, while the list rows use an empty
                // string.
                itemLayout.findViewById<TextView>(R.id.tv_history_note).text = if (rec.note.isNotEmpty()) rec.note else " "
                viewList.add(itemLayout)
            }

            // Without a handler no report is made. With one, message 232 is sent first, and then
            // makeRecordReport runs inside x.task().run with the same handler.
            if (this::mHandler.isInitialized) {
                val showMsg: Message = mHandler.obtainMessage()
                showMsg.what = 232
                mHandler.sendMessage(showMsg)
                x.task().run {
                    ReportUtil.makeRecordReport(btnDone.context, viewList, mHandler)
                }
            }

        }

        // The three filter buttons act as a radio group by hand: each sets currentDataType,
        // rebuilds the list and checks only itself.
        val btnAll = root.findViewById<CheckedTextView>(R.id.tv_btn_all)
        val btnBp = root.findViewById<CheckedTextView>(R.id.tv_btn_bp)
        val btnSpo2 = root.findViewById<CheckedTextView>(R.id.tv_btn_spo2)
        btnAll.isChecked = true
        btnBp.isChecked = false
        btnSpo2.isChecked = false
        btnAll.setOnClickListener {
            currentDataType = 0
            refreshList()
            btnAll.isChecked = true
            btnBp.isChecked = false
            btnSpo2.isChecked = false
        }
        btnBp.setOnClickListener {
            currentDataType = 1
            refreshList()
            btnAll.isChecked = false
            btnBp.isChecked = true
            btnSpo2.isChecked = false
        }
        btnSpo2.setOnClickListener {
            currentDataType = 2
            refreshList()
            btnAll.isChecked = false
            btnBp.isChecked = false
            btnSpo2.isChecked = true
        }

        // Draws the last character of both SpO2 labels at half size. The label text must not be
        // empty, since a span starting at -1 would throw.
        var mStr = btnSpo2.text
        var mText: SpannableStringBuilder = SpannableStringBuilder(btnSpo2.text)
        mText.setSpan(RelativeSizeSpan(0.5f), mStr.length - 1, mStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        btnSpo2.text = mText


        val tvSpo2 = root.findViewById<TextView>(R.id.pc_tv_btn_spo2)
        mStr = tvSpo2.text
        mText = SpannableStringBuilder(tvSpo2.text)
        mText.setSpan(RelativeSizeSpan(0.5f), mStr.length - 1, mStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSpo2.text = mText
    }


    /**
     * status is a lower bound: only records whose status is at least this value are listed, 2 by
     * default. Each call replaces the adapter, subscribes to its clicks again and registers a new
     * data observer.
     */
    fun refreshList(status: Int = 2) {

        // Every branch limits results to GlobalData.deviceName and sorts by date descending, so
        // position 0 is always the newest record.
        val listDatas: RealmResults<PcRecord> = when (currentDataType) {
            1 -> OxySmartApplication.oxySmartRealm.where(PcRecord::class.java)
                .equalTo("device.name", GlobalData.deviceName)
                .greaterThan("sys", 0)
                .and()
                .greaterThanOrEqualTo("status", status)
                .sort("date", Sort.DESCENDING)
                .findAll()

            2 -> OxySmartApplication.oxySmartRealm.where(PcRecord::class.java)
                .equalTo("device.name", GlobalData.deviceName)
                .greaterThan("spo2", 0)
                .and()
                .greaterThanOrEqualTo("status", status)
                .sort("date", Sort.DESCENDING)
                .findAll()

            else -> OxySmartApplication.oxySmartRealm.where(PcRecord::class.java)
                .equalTo("device.name", GlobalData.deviceName)
                .and()
                .greaterThanOrEqualTo("status", status)
                .sort("date", Sort.DESCENDING)
                .findAll()

        }

        // The Realm results are passed straight in, so the adapter works on the query results for
        // the current device without copying them.
        recyclerAdapter = object : SelectableSwipeAdapter<PcRecord, View>(listDatas, R.layout.pc_history_item) {

            override fun getSwipeLayoutResourceId(position: Int): Int {
                return R.id.oxys_swipe
            }

            // In selection mode a tap toggles the record id in mSelectedList and rebinds just that
            // row. Otherwise the record is handed to onClickSubject.
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: PcRecord) {

                if (isSelectable) {
                    val itemId = t.id

                    if (mSelectedList.contains(itemId)) {
                        mSelectedList.remove(itemId)
                        Log.d("PC100_HistoryFragment", "onItemClick: remove $itemId")
                    } else {
                        mSelectedList.add(itemId)
                        Log.d("PC100_HistoryFragment", "onItemClick: add $itemId")
                    }
                    notifyItemChanged(position)
                } else {
                    onClickSubject.onNext(t)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<View> {
                return VH.get(parent, layoutId)
            }

            override fun convert(viewHolder: VH<View>, position: Int, data: PcRecord, dragState: Int) {
                super.convert(viewHolder, position, data, dragState)

                // The swipe menu button only closes open menus and posts a DeleteActionEvent with
                // the record id. No row is removed inside this transaction.
                viewHolder.getView<View>(R.id.oxys_list_menu)
                    .setOnClickListener {
                        closeAllItems()
                        OxySmartApplication.oxySmartRealm.executeTransaction {
                            EventBus.getDefault().post(DeleteActionEvent(data.id))
                        }
                    }
                // Check icons are visible only in selection mode and appear selected for ids in
                // mSelectedList, so rebinding a row after a toggle updates its icon.
                val checkIcon = viewHolder.getView<ImageView>(R.id.iv_check_icon)
                if (isSelectable) {
                    checkIcon.visibility = View.VISIBLE

                } else {
                    checkIcon.visibility = View.GONE
                }
                val id = data.id
                checkIcon.isSelected = (mSelectedList.contains(id))

                viewHolder.getView<TextView>(R.id.tv_history_dt).text =
                    Utils.getDateStr(data.date, "HH:mm MMM dd, yyyy", Locale.US)

                // Each value view is marked selected only when its reading is non-zero, which
                // gives missing values a distinct view state.
                val sys = viewHolder.getView<TextView>(R.id.tv_history_sys)
                sys.text = if (data.sys != 0) data.sys.toString() else "--"
                sys.isSelected = (data.sys != 0)

                val dia = viewHolder.getView<TextView>(R.id.tv_history_dia)
                dia.text = if (data.dia != 0) data.dia.toString() else "--"
                dia.isSelected = (data.dia != 0)

                val bpm = viewHolder.getView<TextView>(R.id.tv_history_bmp)
                bpm.text = if (data.pr != 0) data.pr.toString() else "--"
                bpm.isSelected = (data.pr != 0)

                val spo2 = viewHolder.getView<TextView>(R.id.tv_history_spo2)
                spo2.text = if (data.spo2 != 0) "${data.spo2}%" else "--"
                spo2.isSelected = (data.spo2 != 0)

                val pr = viewHolder.getView<TextView>(R.id.tv_history_pr)
                pr.text = if (data.spo2Pr != 0) data.spo2Pr.toString() else "--"
                pr.isSelected = (data.spo2Pr != 0)

                viewHolder.getView<TextView>(R.id.tv_history_note).text =
                    if (data.note.isNotEmpty()) data.note else ""

            }
        }
        recyclerView.adapter = recyclerAdapter
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens RemarkActivity once. The click is handled on the main thread.
        recyclerAdapter.positionClicks.throttleFirst(1, TimeUnit.SECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                processClick(it)
            }

        // Keeps the list, the empty text and the share controls consistent with the item count and
        // selection mode after each adapter change.
        val observer: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // With items, the share icon shows outside selection mode and the Cancel/Done bar
                // shows inside it. With no items, the empty text shows, selection mode is switched
                // off and both controls are hidden.
                if (recyclerAdapter.itemCount > 0) {
                    recyclerView.visibility = View.VISIBLE
                    emptyTextView.visibility = View.GONE
                    if (!recyclerAdapter.isSelectable) {
                        if (this@HistoryFragment::btnShare.isInitialized) {
                            btnShare.visibility = View.VISIBLE
                        }
                        if (this@HistoryFragment::shareContainerRl.isInitialized) {
                            shareContainerRl.visibility = View.GONE
                        }
                    } else {
                        if (this@HistoryFragment::btnShare.isInitialized) {
                            btnShare.visibility = View.GONE
                        }
                        if (this@HistoryFragment::shareContainerRl.isInitialized) {
                            shareContainerRl.visibility = View.VISIBLE
                        }
                    }

                } else {
                    recyclerView.visibility = View.GONE
                    emptyTextView.visibility = View.VISIBLE
                    recyclerAdapter.isSelectable = false
                    if (this@HistoryFragment::btnShare.isInitialized) {
                        btnShare.visibility = View.GONE
                    }
                    if (this@HistoryFragment::shareContainerRl.isInitialized) {
                        shareContainerRl.visibility = View.GONE
                    }
                }
            }

            // Newest records sort to position 0, so an insert there scrolls back to the top to
            // show it.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    recyclerView.scrollToPosition(positionStart)
                }
                recyclerView.visibility = View.VISIBLE
                emptyTextView.visibility = View.GONE
                if (!recyclerAdapter.isSelectable) {
                    if (this@HistoryFragment::btnShare.isInitialized) {
                        btnShare.visibility = View.VISIBLE
                    }
                    if (this@HistoryFragment::shareContainerRl.isInitialized) {
                        shareContainerRl.visibility = View.GONE
                    }
                } else {
                    if (this@HistoryFragment::btnShare.isInitialized) {
                        btnShare.visibility = View.GONE
                    }
                    if (this@HistoryFragment::shareContainerRl.isInitialized) {
                        shareContainerRl.visibility = View.VISIBLE
                    }
                }
            }

            // Only the last removal changes the screen: when the count reaches 0, the empty state
            // appears and selection mode is switched off.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                if (recyclerAdapter.itemCount == 0) {
                    recyclerView.visibility = View.GONE
                    emptyTextView.visibility = View.VISIBLE
                    recyclerAdapter.isSelectable = false
                    if (this@HistoryFragment::btnShare.isInitialized) {
                        btnShare.visibility = View.GONE
                    }
                    if (this@HistoryFragment::shareContainerRl.isInitialized) {
                        shareContainerRl.visibility = View.GONE
                    }
                }
            }
        }
        // Registering the observer does not call it, so the initial visibility for the new results
        // has to be applied by hand.
        recyclerAdapter.registerAdapterDataObserver(observer)
        // refresh the UI state
        observer.onChanged()
    }

    /**
     * Closes any open swipe menu. Does nothing before the first refresh.
     */
    fun updateRecordMenuState() {
        if (this::recyclerAdapter.isInitialized) {
            recyclerAdapter.closeAllItems()
        }
    }

    /**
     * Sets the record's status to 3 in a background transaction, then opens RemarkActivity with
     * its id. Since 3 is above the default filter bound of 2, the record stays in the list.
     * Requires setHandler to have been called.
     */
    private fun processClick(item: PcRecord) {
        val id = item.id

        OxySmartApplication.oxySmartRealm.executeTransactionAsync { bgRealm: Realm ->
            bgRealm.where(PcRecord::class.java).equalTo("id", id).findFirst()?.apply {
                status = 3
            }
        }

        mHandler.post {
            val intent = Intent(context, RemarkActivity::class.java)
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
    }

    /**
     * Deletes the record with this id in a background transaction. On success it also removes the
     * id from the current selection, so a later Done does not include it. An id with no matching
     * record deletes nothing.
     */
    fun deleteRec(id: Long) {
        OxySmartApplication.oxySmartRealm.executeTransactionAsync({ bgRealm: Realm ->
            val item = bgRealm.where(PcRecord::class.java).equalTo("id", id).findFirst()
            item?.deleteFromRealm()
        }, {
            if (this::recyclerAdapter.isInitialized) {
                recyclerAdapter.mSelectedList.remove(id)
            }
        }, {

        })
    }


    companion object {
        fun newInstance() = HistoryFragment()
    }
}

/**
 * Top-level constant holding the same tag string that the log calls above write out literally.
 */
const val TAG = "PC100_HistoryFragment"

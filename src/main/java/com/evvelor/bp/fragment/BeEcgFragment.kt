/*
 * Shows the stored ECG results of the current device from Realm, newest first, and lets the user
 * filter them by the name saved on each record through a bottom-sheet picker. onCreateView binds
 * the views, fills the name list and calls refreshList, which runs the query, builds a new
 * swipeable adapter and subscribes to its row clicks. A row click marks the record read in an
 * async transaction and opens the detail screen. The delete button only posts a DeleteActionEvent,
 * while deleteRec sets the isDelete flag that every list query filters out. names and
 * currentPosition are shared by the filter query and the picker, so names must be filled before
 * refreshList indexes into it.
 */
package com.evvelor.bp.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.bp.R
import com.evvelor.bp.activity.BeEcgDetailActivity
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.bp.adapter.recyclerview.BaseQuickAdapter
import com.evvelor.bp.adapter.recyclerview.VH
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.event.DeleteActionEvent
import com.evvelor.bp.objs.BeEcgDiagnosis
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.widget.listener.DebouncedOnClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults
import io.realm.Sort

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class BeEcgFragment : Fragment() {
    /**
     * Set in onAttach(Context) and used to build the detail Intent and the picker dialog, so it is
     * only valid after attach.
     */
    lateinit var mContext: Context
    /**
     * Set by the onAttach(Activity) overload; the picker needs its supportFragmentManager to show
     * the dialog.
     */
    lateinit var mActivity: AppCompatActivity
    lateinit var spinner: Spinner
    lateinit var list: RecyclerView
    lateinit var layoutManager: LinearLayoutManager

    lateinit var ecgScrollView: ScrollView
    lateinit var userSectionLl: RelativeLayout
    lateinit var tvEcgUserName: TextView

    /**
     * Filter labels: index 0 is the "all" label, index 1 the "no name" label, then the distinct
     * non-empty record names in ascending order. Both refreshList and the picker use the same
     * indices.
     */
    lateinit var names: ArrayList<String>

    lateinit var mBottomDialog: DialogHelper<View>

    /**
     * Index into names of the filter shown now; the picker passes it to its adapter so the current
     * choice is marked.
     */
    private var currentPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.be_fragment_ecg, container, false)

        userSectionLl = view.findViewById(R.id.be_user_section)
        // Tapping the user section opens the name picker, which is the only way the filter
        // changes.
        userSectionLl.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                showNamesDialog()
            }
        })
        tvEcgUserName = view.findViewById(R.id.be_tv_ecg_user)

        list = view.findViewById(R.id.be_ecg_list)
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        list.layoutManager = layoutManager
        ecgScrollView = view.findViewById(R.id.be_ecg_sv)
        setupSpinner()
        // Calls refreshList with the default p = 0 to show all records. setupSpinner runs first
        // because refreshList reads names[p] for the label.
        refreshList()
        return view
    }

    @SuppressLint("CheckResult")
    private fun setupSpinner() {
        // Rebuilds names; despite its name this touches no Spinner. The distinct query is not
        // filtered by deviceName or isDelete. For records named "Ann", "" and "Bob" it gives [all
        // label, no-name label, "Ann", "Bob"], because the empty name is skipped.
        names = arrayListOf(getString(R.string.be_name_all), getString(R.string.be_name_null))
        val namesRealm = BpApplication.bpRealm.where(BeEcgResult::class.java).distinct("name")
            .sort("name", Sort.ASCENDING).findAll()
        namesRealm.forEach {
            if (it.name.isNotEmpty()) {
                names.add(it.name)
            }
        }
    }

    // p: 0 shows all records, 1 records without a name, otherwise records of names[p]
    @SuppressLint("CheckResult")
    internal fun refreshList(p: Int = 0) {
        // Returns without doing anything when called before onCreateView has bound the list.
        if (!this::list.isInitialized) {
            return
        }
        val realm: RealmResults<BeEcgResult>
        // All three queries keep only this device's records that are not deleted, sorted by time
        // descending. p == 1 adds an empty-name filter, and any other p matches names[p], so p
        // must be a valid index into names.
        realm = if (p == 0) {
            BpApplication.bpRealm.where(BeEcgResult::class.java)
                .equalTo("deviceName", GlobalData.deviceName)
                .and()
                .equalTo("isDelete", false)
                .sort("time", Sort.DESCENDING).findAll()
        } else if (p == 1) {
            BpApplication.bpRealm.where(BeEcgResult::class.java)
                .equalTo("deviceName", GlobalData.deviceName)
                .and()
                .equalTo("isDelete", false)
                .and()
                .isEmpty("name")
                .sort("time", Sort.DESCENDING).findAll()
        } else {
            BpApplication.bpRealm.where(BeEcgResult::class.java)
                .equalTo("deviceName", GlobalData.deviceName)
                .and()
                .equalTo("isDelete", false)
                .and()
                .equalTo("name", names[p])
                .sort("time", Sort.DESCENDING).findAll()
        }

        currentPosition = p
        // Guards the label in the same way list is guarded above.
        if (this::tvEcgUserName.isInitialized) {
            tvEcgUserName.text = names[p]
        }

        // Each call builds a fresh adapter over the new results, replaces the old one and adds its
        // own click subscription below.
        val adapter = object :
            SwipeRealmRecyclerViewAdapter<BeEcgResult, View>(realm, R.layout.be_list_ecg_item) {
            override fun getSwipeLayoutResourceId(p: Int): Int {
                return R.id.ecg_swipe
            }

            override fun convert(
                holder: VH<View>,
                position: Int,
                data: BeEcgResult,
                status: Int,
            ) {
                super.convert(holder, position, data, status)
                holder.getView<View>(R.id.be_ecg_list_delete).setOnClickListener {
                    // The row's index in the current results is used to close its swipe and is
                    // sent with the event; the subscriber of the event does the actual removal.
                    val itemPosition = realm.indexOf(data)
                    closeItem(itemPosition)
                    BpApplication.bpRealm.executeTransaction {
                        EventBus.getDefault()
                            .post(DeleteActionEvent(data.fileName, 2, itemPosition))
                    }
                }

                val time = holder.getView<TextView>(R.id.be_ecg_time)
                val hr = holder.getView<TextView>(R.id.be_ecg_hr)
                val user = holder.getView<TextView>(R.id.be_ecg_user)
                val mark = holder.getView<ImageView>(R.id.be_ecg_mark)


                // time is multiplied by 1000 to pass milliseconds, e.g. 60 becomes 60000. A
                // Chinese locale gets a 24-hour, time-first pattern; any other locale gets 12-hour
                // time with an AM/PM marker.
                time.text = if (Locale.getDefault().language == Locale.CHINESE.language) {
                    Utils.getDateStrGMT0(data.time * 1000, "HH:mm:ss yyyy-MM-dd")
                } else {
                    Utils.getDateStrGMT0(data.time * 1000, "hh:mm:ss aa MMM dd, yyyy")
                }

                // A heart rate of 0 is shown as "--" instead of a number.
                hr.text = if (data.hr == 0) {
                    "--"
                } else {
                    data.hr.toString()
                }

                if (data.name.isNotEmpty()) {
                    user.text = data.name
                } else {
                    user.setText(R.string.be_name_null)
                }

                // The diagnosis indicator 0 to 3 picks green, yellow, red or grey for the mark.
                // Any other value leaves the mark's background as it was.
                val ecgDiagnosis = BeEcgDiagnosis(data.diagnose)
                val dx = ecgDiagnosis.getIndicator()
                when (dx) {
                    0 -> mark.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.indicator_green
                        )
                    )
                    1 -> mark.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.indicator_yellow
                        )
                    )
                    2 -> mark.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.indicator_red
                        )
                    )
                    3 -> mark.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.indicator_grey
                        )
                    )
                }

                // Unread records are bold black and read ones regular dark grey. Both branches set
                // every colour and typeface, so a recycled row never keeps the previous record's
                // style.
                if (!data.isRead) {
                    time.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                    time.typeface = Typeface.DEFAULT_BOLD
                    hr.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                    hr.typeface = Typeface.DEFAULT_BOLD
                    user.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                    user.typeface = Typeface.DEFAULT_BOLD
                } else {
                    time.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                    time.typeface = Typeface.DEFAULT
                    hr.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                    hr.typeface = Typeface.DEFAULT
                    user.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                    user.typeface = Typeface.DEFAULT
                }

            }
        }
        list.adapter = adapter

        // With newest-first order, items inserted at position 0 are new records, so the list
        // scrolls to the top to show them.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    list.scrollToPosition(positionStart)
                }
            }
        })

        // throttleFirst lets only the first click in each one-second window through. Results are
        // observed on the main thread because processClick starts an activity.
        adapter.getPositionClicks().throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                processClick(result)

            }
    }

    private fun processClick(item: BeEcgResult) {
        val fileName = item.fileName
        // fileName is copied to a local before the transaction because the async transaction runs
        // on a background Realm, and Realm objects stay bound to their own thread. The detail
        // screen is started without waiting for this write.
        BpApplication.bpRealm.executeTransactionAsync { realm ->
            val result = realm.where(BeEcgResult::class.java)
                .equalTo("deviceName", GlobalData.deviceName)
                .and()
                .equalTo("fileName", fileName)
                .findFirst()
            result?.isRead = true
        }

        val intent = Intent(mContext, BeEcgDetailActivity::class.java)
        intent.putExtra(BeEcgDetailActivity.ecgDetailKey, item.fileName)
        startActivity(intent)
    }

    /**
     * Soft delete: sets isDelete on the first record of the current device with this fileName. A
     * null fileName or no match changes nothing.
     */
    fun deleteRec(fileName: String?) {
        BpApplication.bpRealm.executeTransaction { realm ->
            val result = realm.where(BeEcgResult::class.java)
                .equalTo("deviceName", GlobalData.deviceName)
                .and()
                .equalTo("fileName", fileName)
                .findFirst()
            result?.isDelete = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds names so that names saved while the fragment was hidden are available. The list
        // itself is not re-queried here.
        setupSpinner()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = activity as AppCompatActivity
    }

    override fun onDetach() {
        super.onDetach()
    }

    @SuppressLint("CheckResult")
    private fun showNamesDialog() {

        // Builds names again the same way as setupSpinner, so the picker reflects the names stored
        // right now.
        names = arrayListOf(getString(R.string.be_name_all), getString(R.string.be_name_null))
        val namesRealm = BpApplication.bpRealm.where(BeEcgResult::class.java).distinct("name")
            .sort("name", Sort.ASCENDING).findAll()
        namesRealm.forEach {
            if (it.name.isNotEmpty()) {
                names.add(it.name)
            }
        }

        // A new dialog is built on every open. The Done button only closes it.
        mBottomDialog = DialogHelper.newInstance(mContext, R.layout.bp_dialog_names)
        mBottomDialog.setStyle(R.style.BpBottomDialogTheme)
            .setDialogCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .addListener(R.id.bp_tv_done) { v -> mBottomDialog.closeDialog() }

        val rv = mBottomDialog.getView<RecyclerView>(R.id.rv_list_names)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = layoutManager
        val adapter =
            object :
                BaseQuickAdapter<String, View>(names, R.layout.list_item_names, currentPosition) {
                override fun convert(holder: VH<View>, position: Int, data: String, status: Int) {
                    val deviceName = holder.getView<TextView>(R.id.tv_device)
                    val btn = holder.getView<ImageView>(R.id.rb_device)

                    deviceName.text = data
                    btn.visibility = if (status == 0) View.VISIBLE else View.GONE
                }

                override fun onItemClick(
                    holder: RecyclerView.ViewHolder,
                    position: Int,
                    t: String,
                ) {
                    // The picked position indexes the same names list, so refreshList(position)
                    // applies the matching filter.
                    mBottomDialog.closeDialog()
                    tvEcgUserName.text = t
                    refreshList(position)
                }
            }
        rv.adapter = adapter
        mBottomDialog.show(mActivity.supportFragmentManager, "adminActivateDialog")
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all state is built in onCreateView and onAttach.
         */
        fun newInstance(): BeEcgFragment {
            return BeEcgFragment()
        }
    }

}

package com.evvelor.lib.aoj20a.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.lib.aoj20a.activity.RemarkActivity
import com.evvelor.lib.aoj20a.data.AojData
import com.evvelor.lib.aoj20a.objs.realm.AojTemp
import com.evvelor.lib.aoj20a.widget.TempChartView
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH
import com.evvelor.lib.oxysmart.eventbus.DeleteActionEvent
import com.evvelor.lib.oxysmart.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Temperature history of the current user: a chart of the records and the list of them, newest
 * first. The home screen refreshes it (updateRecordMenuState) and deletes records through it: a
 * row's swipe menu asks the home screen to delete it (DeleteActionEvent), a tap opens its note.
 */
class HistoryFragment : Fragment() {

    private var chartView: TempChartView? = null
    private var listView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.aoj_fragment_history, container, false)
        chartView = root.findViewById(R.id.aoj_history_chart)
        listView = root.findViewById<RecyclerView>(R.id.aoj_history_list).also {
            it.layoutManager = LinearLayoutManager(context)
        }
        chartView?.setDataType(TempChartView.DATA_TYPE_DAY)
        updateRecordMenuState()
        return root
    }

    private fun records(): RealmResults<AojTemp> {
        val query = OxySmartApplication.oxySmartRealm.where(AojTemp::class.java)
        if (AojData.currentAojUseId != -1L) {
            query.equalTo("user.id", AojData.currentAojUseId)
        }
        return query.sort("date", Sort.DESCENDING).findAll()
    }

    /** Reloads the chart and the list from the store. */
    fun updateRecordMenuState() {
        val list = listView ?: return
        val data = records()
        chartView?.setData(data)
        val adapter = object : SwipeRealmRecyclerViewAdapter<AojTemp, View>(data, R.layout.aoj_history_item) {
            override fun getSwipeLayoutResourceId(position: Int): Int {
                return R.id.oxys_swipe
            }

            override fun convert(holder: VH<View>, position: Int, data: AojTemp, status: Int) {
                super.convert(holder, position, data, status)
                holder.getView<View>(R.id.oxys_list_menu).setOnClickListener {
                    // The home screen asks before deleting, then calls deleteRec.
                    closeItem(position)
                    EventBus.getDefault().post(DeleteActionEvent(data.id))
                }
                holder.getView<TextView>(R.id.aoj_history_item_date).text =
                    Utils.getDateStr(data.date, "HH:mm MMM dd, yyyy", Locale.US)
                holder.getView<TextView>(R.id.aoj_history_item_temp).text =
                    String.format(Locale.US, "%.1f℃ / %.1f℉", data.celDegree, data.fahDegree)
                holder.getView<TextView>(R.id.aoj_history_item_note).text = data.note
            }
        }
        list.adapter = adapter
        // A quick double tap opens the note once.
        adapter.positionClicks.throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { startActivity(Intent(context, RemarkActivity::class.java).putExtra("id", it.id)) }
    }

    /** Deletes the record with this id and reloads. */
    fun deleteRec(id: Long) {
        OxySmartApplication.oxySmartRealm.executeTransaction { realm ->
            realm.where(AojTemp::class.java).equalTo("id", id).findFirst()?.deleteFromRealm()
        }
        updateRecordMenuState()
    }

    companion object {
        fun newInstance() = HistoryFragment()
    }
}

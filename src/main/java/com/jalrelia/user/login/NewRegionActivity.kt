/*
 * Shows a searchable country list with an alphabet side bar and returns the tapped country to the
 * caller. initialize loads the country data and copies it into allCountries and selectedCountries.
 * CAdapter displays selectedCountries, and each search edit rebuilds that list in place from
 * allCountries before handing it back to the adapter. Tapping a side-bar letter asks the adapter
 * for that letter's header position and scrolls there. Country.load in initialize is paired with
 * Country.destroy in onDestroy.
 */
package com.jalrelia.user.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sahooz.library.countrypicker.Country
import com.sahooz.library.countrypicker.LetterHolder
import com.sahooz.library.countrypicker.PyAdapter
import com.sahooz.library.countrypicker.PyEntity
import com.sahooz.library.countrypicker.SideBar
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityNewRegionLayoutBinding
import com.jalrelia.user.login.viewmodel.RegionViewModel
import java.util.Locale

class NewRegionActivity : BaseBVMActivity<ActivityNewRegionLayoutBinding, RegionViewModel>() {

    override fun createViewModel(): RegionViewModel {
        return RegionViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_region_layout
    }

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.new_status_bar
    }

    /**
     * selectedCountries is the list CAdapter shows and is refilled on every query; allCountries
     * keeps the full set that the filter reads from.
     */
    private val selectedCountries = ArrayList<Country>()
    private val allCountries = ArrayList<Country>()
    override fun initialize(savedInstanceState: Bundle?) {
        binding.ivBack.singleClick {
            finish()
        }
        try {
            // Any exception from loading is caught and ignored, and the lists below are still
            // filled from Country.getAll().
            Country.load(this)
        } catch (e: Exception) {

        }
        allCountries.clear()
        allCountries.addAll(Country.getAll())
        selectedCountries.clear()
        // Every country is shown at first, so an empty search box lists them all.
        selectedCountries.addAll(allCountries)
        // This flag goes to PyAdapter and to every update call; it is true only when the locale's
        // language code is exactly zh.
        val isChinaSystem = TimeUtils.getLocale().language == "zh"
        val adapter: CAdapter = CAdapter(selectedCountries, this, isChinaSystem)
        binding.rvPick.adapter = adapter
        var managerx: LinearLayoutManager = LinearLayoutManager(this)
        binding.rvPick.layoutManager = managerx
        binding.rvPick.addItemDecoration(
            DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL
            )
        )
        binding.etRegion.run {
            onActionViewExpanded()
            setOnCloseListener { return@setOnCloseListener false }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    selectedCountries.clear()
                    allCountries.forEach {
                        val translateName = it.translate
                        // Case-insensitive substring match on the displayed name: typing chi keeps
                        // China and Chile, and an empty query keeps every country.
                        if (translateName.contains(newText, true)) {
                            selectedCountries.add(it)
                        }
                    }
                    adapter.update(selectedCountries, isChinaSystem)
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

            })
            clearFocus()
        }
        binding.side.run {
            // Appends # after the existing indexes, matching the '#' letter that CAdapter passes
            // to PyAdapter.
            addIndex("#", indexes.size)
            setOnLetterChangeListener(object : SideBar.OnLetterChangeListener {
                override fun onLetterChange(letter: String) {
                    binding.tvLetter.run {
                        visibility = View.VISIBLE
                        text = letter
                    }
                    // A result of -1 means there is no header for that letter and the list stays
                    // put; otherwise the header is scrolled to the very top.
                    val position: Int = adapter.getLetterPosition(letter)
                    if (position != -1) {
                        managerx.scrollToPositionWithOffset(position, 0);
                    }
                }

                override fun onReset() {
                    binding.tvLetter.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Extends PyAdapter with '#' as its extra letter and builds letter header rows and country
     * rows from the picker library's layouts; activity supplies the inflater and receives the
     * result.
     */
    class CAdapter(entities: List<PyEntity>, private val activity: Activity, isChinaSystem: Boolean) :
        PyAdapter<RecyclerView.ViewHolder>(entities, '#', isChinaSystem) {

        override fun onCreateLetterHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LetterHolder(activity.layoutInflater.inflate(com.sahooz.library.countrypicker.R.layout.item_letter, parent, false))
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return VH(activity.layoutInflater.inflate(com.sahooz.library.countrypicker.R.layout.item_country_large_padding, parent, false))
        }

        override fun onBindHolder(holder: RecyclerView.ViewHolder, entity: PyEntity, position: Int) {
            (holder as VH).run {
                val country: Country = entity as Country
                ivFlag.setImageResource(country.flag)
                tvName.text = country.translate
                tvCode.text = "+" + country.code
                // Tapping a row returns the country as JSON under the key country with RESULT_OK
                // and closes the picker.
                holder.itemView.singleClick {
                    var data = Intent()
                    data.putExtra("country", country.toJson())
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                }
            }
        }

        override fun onBindLetterHolder(holder: RecyclerView.ViewHolder, entity: LetterEntity, position: Int) {
            (holder as LetterHolder).run {
                // Header letters are upper-cased with the device locale before display.
                var text = entity.letter.uppercase(Locale.getDefault())
                textView.setText(text)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases what Country.load set up in initialize.
        Country.destroy()
    }

    override fun onlyLightAppTheme(): Boolean {
        return true
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }
}

/*
 * Shows one stored body-composition record. onCreate reads the record id, and initData copies the
 * record and the current user out of Realm asynchronously. updateUI then fills the header and
 * builds the metric grid. setUserBodyData turns each value into a tile and sorts it into standard
 * or unstandard by the section its value falls in. Each group gets a title and description rows
 * before reaching the adapter. Tapping a tile selects it and opens the description row below its
 * row of three. The share button renders the same list off screen into a report image, and a
 * SHARE_TYPE_NET_PIC message to mHandler leads to an ACTION_SEND chooser.
 */
package com.evvelor.lib.bodyfat.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.google.android.material.appbar.AppBarLayout
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.bodyfat.BFApplication
import com.evvelor.lib.bodyfat.R
import com.evvelor.lib.bodyfat.adpater.data.BFDataAdapter
import com.evvelor.lib.bodyfat.adpater.data.entity.NormalMultipleEntity
import com.evvelor.lib.bodyfat.adpater.data.utils.BodyFatDataParser
import com.evvelor.lib.bodyfat.event.ItemEvent
import com.evvelor.lib.bodyfat.objs.realm.BFData
import com.evvelor.lib.bodyfat.objs.realm.BFUser
import com.evvelor.lib.bodyfat.utils.ReportUtil
import com.evvelor.lib.bodyfat.utils.UnitConversionUtil
import com.evvelor.lib.bodyfat.utils.Utils

import java.util.Locale

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.xutils.x

class DetailActivity : AppCompatActivity(), AppBarLayout.OnOffsetChangedListener {

  private lateinit var mAppBarLayout: AppBarLayout

  private lateinit var mHandler: Handler

  private lateinit var mToolbar: Toolbar
  private lateinit var mTitle: TextView
  private lateinit var mBtnShare: ImageView

  /**
   * Unmanaged copies filled inside the Realm transaction in initData. They stay null when no row
   * matches and are read only after the success callback.
   */
  private var user: BFUser? = null
  /**
   * Row id of the record to show, taken from KEY_DATA_ID. The value -1 means no id was passed, and
   * initData then loads nothing.
   */
  var id = -1L
  private var data: BFData? = null
  private lateinit var mBodyScoreTv: TextView
  private lateinit var mBodyFatTv: TextView
  private lateinit var subRecyclerView: RecyclerView
  /**
   * mCurPosition is the adapter position of the selected tile, mPrePosition the one it replaces,
   * and oldDesPosition the description row currently open. The values -1 and 0 mean none; 0 works
   * for this because position 0 of the list always holds a section title.
   */
  private var mPrePosition = -1
  private var mCurPosition = -1
  private var oldDesPosition = 0
  private lateinit var subAdapter: BFDataAdapter<NormalMultipleEntity>
  private lateinit var layoutManager: GridLayoutManager
  /**
   * The two lists are filled by setUserBodyData. updateUI flattens them, with titles and
   * description rows, into mDataList, which is also the source that onDetailShare clones for the
   * share image.
   */
  private var mDataList = ArrayList<NormalMultipleEntity>()
  private val mStandardDataList = ArrayList<NormalMultipleEntity>()
  private val mUnStandardDataList = ArrayList<NormalMultipleEntity>()
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.bf_activity_data_detail)
    setSupportActionBar(findViewById(R.id.toolbar))
    // Main-thread handler. Besides the delayed posts in onDetailShare, it receives
    // SHARE_TYPE_NET_PIC messages whose obj is the Uri of the report image and passes that Uri to
    // shareUri.
    mHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
      override fun handleMessage(msg: Message) {
        if (msg.what == ReportUtil.SHARE_TYPE_NET_PIC) {
          val uri = msg.obj as Uri
          shareUri(uri)
        }
      }
    }
    id = intent.getLongExtra(KEY_DATA_ID, -1)
    initView()
    initData()
  }

  private fun initView() {
    findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener { onBackPressed() }
    mAppBarLayout = findViewById(R.id.app_bar)
    mAppBarLayout.addOnOffsetChangedListener(this)
    mToolbar = findViewById(R.id.toolbar)
    mTitle = findViewById(R.id.tv_detail_title)
    mBtnShare = findViewById(R.id.iv_btn_share)
    mBodyScoreTv = findViewById(R.id.tv_bf_body_score_value)
    mBodyFatTv = findViewById(R.id.tv_detail_bf_value)
    subRecyclerView = findViewById(R.id.recycler_view)
    findViewById<ImageView>(R.id.iv_btn_share).setOnClickListener { onDetailShare() }
  }

  private fun initData() {
    // The first block runs inside Realm's async transaction and only copies rows out. The success
    // callback runs back on this thread and builds the UI. Without a current user nothing is
    // shown, even when the record exists. Errors are only printed.
    if (id != -1L) {
      BFApplication.bodyFatRealm.executeTransactionAsync({
          val tmpData = it.where(BFData::class.java)
              .equalTo("id", id)
              .findFirst()
          if (tmpData != null) {
            // copyFromRealm detaches the object, so it can still be read after the transaction's
            // Realm instance is closed.
            data = it.copyFromRealm(tmpData)
          }
          val tmpUser = it.where(BFUser::class.java)
              .equalTo("id", BFUser.currentUserId)
              .findFirst()
          if (tmpUser != null) {
            user = it.copyFromRealm(tmpUser)
          }
        }, {
          if (user != null) {
            updateUI()
          }
        }) {
        it.printStackTrace()
      }
    }
  }

  private fun updateUI() {
    val name = if (null != user) user!!.name else ""
    var date = ""
    if (null != data) {
      // A Chinese locale shows the month and day first, using the 月/日 markers. Other locales show
      // the time first, for example 14:05 Mar 03.
      date =
        if (Locale.getDefault().language == Locale.CHINESE.language) Utils.getDateStr(
            data!!.date,
            "MM月dd日 HH:mm "
        ) else Utils.getDateStr(data!!.date, "HH:mm MMM dd")
    }
    mTitle.text = "$name $date"
    // Marquee scrolling runs only while the view is single-line and selected, hence these flags
    // after the text is set.
    mTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
    mTitle.setSingleLine(true)
    mTitle.isSelected = true
    mTitle.isFocusable = true
    mTitle.isFocusableInTouchMode = true

    if (null != data) {
      // The score is truncated to a whole number, so 82.7 shows as 82.
      mBodyScoreTv.text = data!!.score.toInt()
          .toString()
      mBodyFatTv.text = data!!.ratioOfFat.toString()
    }

    // Positions in this listener index adapter.data, which holds titles, tiles and description
    // rows in one list.
    subAdapter = BFDataAdapter()
    subAdapter.setOnItemChildClickListener { adapter, view, position ->
      Log.d("DetailActivity", "hasResult == $position")
      if (adapter.data.isNotEmpty()) {
        val currentItem = adapter.data[position] as NormalMultipleEntity
        when (view.id) {
          // Collapse: clears the selection mark on the previously selected tile and closes the
          // clicked row.
          R.id.item_icon_fold -> {
            mPrePosition = mCurPosition
            // Position 0 is a title row, so > 0 is enough to mean that a tile was selected.
            if (mPrePosition > 0) {
              val preEntity = adapter.data[mPrePosition] as NormalMultipleEntity
              preEntity.put("isSelected", false)
              adapter.setData(mPrePosition, preEntity)
            }
            currentItem.put("isOpen", false)
            subAdapter.notifyItemChanged(position)
          }
          R.id.rl_fold -> {
            // Locates the description row that follows the clicked tile's row of three.
            val desItemPosition = calDesPosition(position)
            Log.d("desItemPosition:", desItemPosition.toString())
            // Only one description row is open at a time, so a different row opened earlier is
            // closed first.
            if (oldDesPosition != desItemPosition && oldDesPosition != 0) {
              (adapter.data[oldDesPosition] as NormalMultipleEntity).put("isOpen", false)
              subAdapter.notifyItemChanged(oldDesPosition)
            }
            // Moves the selection: the old tile is unmarked and the clicked one marked, and both
            // are written back with setData so their views rebind.
            mPrePosition = mCurPosition
            val tmpPos = mCurPosition
            mCurPosition = position
            if (tmpPos > 0) {
              val preEntity = adapter.data[mPrePosition] as NormalMultipleEntity
              preEntity.put("isSelected", false)
              adapter.setData(mPrePosition, preEntity)
            }
            currentItem.put("isSelected", true)
            adapter.setData(mCurPosition, currentItem)

            // Subscribers to body_fat_des_view receive the selected entity and the adapter
            // position of the row where its description belongs.
            val itemEvent = ItemEvent("body_fat_des_view")
            val dataMap = HashMap<String, Any>()
            dataMap["entity"] = currentItem
            dataMap["desItemPosition"] = desItemPosition
            itemEvent.dataMap = dataMap
            EventBus.getDefault().post(itemEvent)

            (adapter.data[desItemPosition] as NormalMultipleEntity).put("isOpen", true)
            subAdapter.notifyItemChanged(desItemPosition)
            // Remembered so the next rl_fold click can close this row.
            oldDesPosition = desItemPosition
          }
          else -> {
          }
        }
      }
    }

    subRecyclerView.adapter = subAdapter
    // Each row holds three tiles. getSpanSize gives the listed view types all three spans and
    // every other type one span.
    layoutManager = GridLayoutManager(this, 3)
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        val viewType = subAdapter.getItemViewType(position)
        // description rows and section titles take the full row width
        return when (viewType) {
          25, 27, 28 -> 3
          else -> 1
        }
      }
    }
    subRecyclerView.layoutManager = layoutManager

    // Unstandard metrics come first. Each group sits under a title showing its count, for example
    // "4 " for four items.
    if (null != data){
      setUserBodyData()

      if (mUnStandardDataList.size > 0) {
        //添加标题
        val titleSubItem = NormalMultipleEntity.getTitleEntity(
            27,
            getString(R.string.bf_label_title_sub_data),
            mUnStandardDataList.size.toString() + " "
        )
        mDataList.add(titleSubItem)
        //添加详情页数据
        addDesToList(mUnStandardDataList)
        //逐一添加数据
        mDataList.addAll(mUnStandardDataList)
      }

      if (mStandardDataList.size > 0) {
        //添加标题
        val titleEntity = NormalMultipleEntity.getTitleEntity(
            28,
            getString(R.string.bf_label_title_other_data),
            mStandardDataList.size.toString() + " "
        )
        mDataList.add(titleEntity)
        //添加详情页数据
        addDesToList(mStandardDataList)
        //逐一添加数据
        mDataList.addAll(mStandardDataList)
      }

      //显示数据
      subAdapter.addData(mDataList)
    }
  }

  @SuppressLint("StringFormatInvalid")
  private fun setUserBodyData() {
    // Builds one tile per metric and passes each one, with its type number from 1 to 16, to the
    // classifying overload. The order of these calls fixes the order of tiles inside each list.
    // index is the section that getIndex finds for the value within its stored range text.
    if (null != data) {
      val context :Context= this@DetailActivity
      val unit = Utils.changeUnitTag(context)
      //BMI
      var range = data!!.bmiRange
      var index = getIndex("$range", data!!.bmi)

      setUserBodyData(
          index, getNormalMultipleEntity(1,
          getString(R.string.bf_label_title_bmi),
          R.drawable.icon_bmi_s, data!!.bmi.toString()
      ), 1
      )

      //体脂率
      range = data!!.ratioOfFatRange
      index = getIndex("$range", data!!.ratioOfFat)

      setUserBodyData(
          index, getNormalMultipleEntity(2,
          getString(R.string.bf_label_title_body_fat),
          R.drawable.icon_body_fat_s, data!!.ratioOfFat.toString(),
          "%"
      ), 2
      )

      //基础代谢
      range = data!!.bmrRange
      index = getIndex("$range", data!!.bmr)

      setUserBodyData(
          index, getNormalMultipleEntity(3,
          getString(R.string.bf_label_title_metabolism),
          R.drawable.icon_metabolism_s, data!!.bmr.toString(),
          getString(R.string.kcal)
      ), 3
      )

      //体重
      val type = BasePrefUtils.readIntPreferences(context, "CURRENT_BF_WEIGHT_UNIT")
      // A unit preference of 1 shows stored values as they are. Any other value converts them with
      // kgToLb, so stored weights are treated as kilograms. The same switch repeats for muscle,
      // fat and bone weight.
      var entity: NormalMultipleEntity
      if (type == 1) {
        entity = NormalMultipleEntity.geNormalEntity(
            data!!, 4, getString(R.string.bf_label_title_weight),
            R.drawable.icon_weight_s, data!!.weight.toString(), unit, ""
        )
      } else {
        entity = NormalMultipleEntity.geNormalEntity(
            data!!, 4, getString(R.string.bf_label_title_weight),
            R.drawable.icon_weight_s, UnitConversionUtil.kgToLb(data!!.weight).toString(), unit, ""
        )
      }

      range = data!!.weightRange
      index = getIndex("$range", data!!.weight)
      setUserBodyData(index, entity, 4)

      //含水率
      range = data!!.ratioOfWaterRange
      index = getIndex("$range", data!!.ratioOfWater)

      setUserBodyData(
          index, getNormalMultipleEntity(5,
          getString(R.string.bf_label_title_moisture_rate),
          R.drawable.icon_moisture_rate_s,
          data!!.ratioOfWater.toString(), "%"
      ), 5
      )

      //蛋白率
      range = data!!.ratioOfProteinRange
      index = getIndex("$range", data!!.ratioOfProtein)

      setUserBodyData(
          index, getNormalMultipleEntity(6,
          getString(R.string.bf_label_title_protein_rate),
          R.drawable.icon_protein_s, data!!.ratioOfProtein.toString(), "%"
      ), 6)

      //肌肉重量
      if (type == 1) {
        entity = NormalMultipleEntity.geNormalEntity(
            data!!, 7, getString(R.string.bf_label_title_muscle_weight),
            R.drawable.icon_muscle_s, data!!.weightOfMuscle.toString(), unit, ""
        )
      } else {
        entity = NormalMultipleEntity.geNormalEntity(
            data!!, 7, getString(R.string.bf_label_title_muscle_weight),
            R.drawable.icon_muscle_s, UnitConversionUtil.kgToLb(data!!.weightOfMuscle).toString(),
            unit, ""
        )
      }

      range = data!!.weightOfMuscleRange
      index = getIndex("$range", data!!.weightOfMuscle)
      setUserBodyData(index, entity, 7)

      //脂肪重量
      if (type == 1) {
        entity = NormalMultipleEntity.geNormalEntity(
            data!!, 8, getString(R.string.bf_label_title_fat_weight),
            R.drawable.icon_body_fat_s, data!!.weightOfFat.toString(), unit, ""
        )
      } else {
        entity = NormalMultipleEntity.geNormalEntity(
            data!!, 8, getString(R.string.bf_label_title_fat_weight),
            R.drawable.icon_body_fat_s, UnitConversionUtil.kgToLb(data!!.weightOfFat)
            .toString(),
            unit, ""
        )
      }

      range = data!!.weightOfFatRange
      index = getIndex("$range", data!!.weightOfFat)
      setUserBodyData(index, entity, 8)

      //骨重
      if (type == 1) {
        entity = NormalMultipleEntity.geNormalEntity(
            data!!, 9, getString(R.string.bf_label_title_bone_weight),
            R.drawable.icon_bone_weight_s, data!!.weightOfBone.toString(), unit, ""
        )
      } else {
        entity = NormalMultipleEntity.geNormalEntity(
            data!!, 9, getString(R.string.bf_label_title_bone_weight),
            R.drawable.icon_bone_weight_s, UnitConversionUtil.kgToLb(data!!.weightOfBone)
            .toString(),
            unit, ""
        )
      }

      range = data!!.weightOfBoneRange
      index = getIndex("$range", data!!.weightOfBone)
      setUserBodyData(index, entity, 9)

      //骨骼肌率
      range = data!!.ratioOfSkeletalMuscleRange
      index = getIndex("$range", data!!.ratioOfSkeletalMuscle)

      setUserBodyData(
          index, getNormalMultipleEntity(10,
          getString(R.string.bf_label_title_msk_rate),
          R.drawable.icon_bone_weight_s,
          data!!.ratioOfSkeletalMuscle.toString(), "%"
      ), 10
      )

      //内脏脂肪等级
      var value = 2.0
      // The visceral fat level is shown and classified as at least 2: a stored 1.5 becomes 2.0,
      // while a stored 7 stays 7.0.
      if (data!!.levelOfVisceralFat > 2) {
        value = data!!.levelOfVisceralFat
      }
      range = data!!.levelOfVisceralFatRange
      index = getIndex("$range", value)

      setUserBodyData(
          index, getNormalMultipleEntity(11,
          getString(R.string.bf_label_title_visceral_fat),
          R.drawable.icon_visceral_fat, value.toString()
      ), 11
      )

      //皮下脂肪
      range = data!!.ratioOfSubcutaneousFatRange
      index = getIndex("$range", data!!.ratioOfSubcutaneousFat)

      setUserBodyData(
          index, getNormalMultipleEntity(12,
          getString(R.string.bf_label_title_subcutis_fat),
          R.drawable.icon_body_fat_s, data!!.ratioOfSubcutaneousFat.toString(),
          "%"
      ), 12
      )

      //心率
      val heartRate: String
      var hearRateUnit = ""
      // The tile shows min + " - " + max with a " /min" unit only when both bounds are non-empty.
      // Otherwise it shows the na string with no unit. Type 13 is always classified as standard,
      // whatever index is passed.
      if (data!!.rateOfBurnFatMax.isNotEmpty()) {
        if (data!!.rateOfBurnFatMin.isNotEmpty()) {
          heartRate = data!!.rateOfBurnFatMin + " - " + data!!.rateOfBurnFatMax
          hearRateUnit = " /min"
        } else {
          heartRate = resources.getString(R.string.na)
        }
      } else {
        heartRate = resources.getString(R.string.na)
      }

      setUserBodyData(
          1, getNormalMultipleEntity(13, getString(R.string.bf_label_title_heart_rate),
          R.drawable.icon_heart_rate_s, heartRate, hearRateUnit
      ), 13
      )

      //身体年龄
      setUserBodyData(
          1, getNormalMultipleEntity(14, getString(R.string.bf_label_title_body_age),
          R.drawable.icon_body_age_s, user!!.age.toString()
      ), 14
      )


      //营养指数
      var dataParser = BodyFatDataParser()
      // getNutritionGradeSection returns a string resource id for the grade label. The raw
      // stateOfNutrition value, not a section index, decides the classification, and only 4 counts
      // as standard.
      var index1 = dataParser.getNutritionGradeSection(data!!.stateOfNutrition.toInt())
      setUserBodyData(
          data!!.stateOfNutrition.toInt(), getNormalMultipleEntity(15,
          getString(R.string.bf_label_title_nutrition_grade),
          R.drawable.icon_weight_s, getString(index1)
      ), 15
      )

      //体型
      dataParser = BodyFatDataParser()

      val arr = dataParser.bodyShapeSectionsArr
      // bodyShape counts from 1 into the section array, so 0 and 1 both map to entry 0 and 4 maps
      // to entry 3. The raw bodyShape value decides the classification.
      var pos = data!!.bodyShape.toInt() - 1
      if (pos <= 0) {
        pos = 0
      }
      index1 = arr[pos]
      setUserBodyData(
          data!!.bodyShape.toInt(), getNormalMultipleEntity(16,
          getString(R.string.bf_label_title_body_type),
          R.drawable.icon_body_age_s, getString(index1)
      ), 16
      )
    }
  }


  /**
   * Parses the range text into doubles and returns the section of those bounds that the value
   * falls in. Each rule in the classifying overload is written against this index.
   */
  private fun getIndex(range: String, value: Double): Int {
    val dataParser = BodyFatDataParser()
    val arr = dataParser.stringToDoubleArr(range)
    return BodyFatDataParser().getSectionIndex(arr, value)
  }

  /**
   * Wraps geNormalEntity with the current record, so data must already be loaded.
   */
  private fun getNormalMultipleEntity( type: Int,
    name: String,
    iconId: Int,
    value: String,
    unit: String = "",
    status: String = ""): NormalMultipleEntity {
    return NormalMultipleEntity.geNormalEntity(data!!, type, name, iconId, value, unit, status)
  }

  /**
   * Sorts a tile into the standard or unstandard list. Which index counts as standard depends on
   * the type: 1 for types 1–4, 8 and 12; 1 or 2 for types 5–7, 9 and 10; 0 for type 11; 4 for type
   * 15; 3, 5, 6, 8 or 9 for type 16. Types 13 and 14 are always standard, and any other type is
   * dropped. Example: moisture (type 5) in section 2 is standard, but in section 3 it is
   * unstandard.
   */
  private fun setUserBodyData( index: Int, entity: NormalMultipleEntity, type: Int) {
    when (type) {
      1, 2, 3, 4, 8, 12 -> {
        if (index == 1) {
          mStandardDataList.add(entity)
        } else {
          mUnStandardDataList.add(entity)
        }
      }
      5, 6, 7, 9, 10 -> {
        if (index == 1 || index == 2) {
          mStandardDataList.add(entity)
        } else {
          mUnStandardDataList.add(entity)
        }
      }
      11 -> {
        if (index == 0) {
          mStandardDataList.add(entity)
        } else {
          mUnStandardDataList.add(entity)
        }
      }
      13 -> {
        mStandardDataList.add(entity)
      }
      14 -> {
        mStandardDataList.add(entity)
      }
      15 -> {
        if (index == 4) {
          mStandardDataList.add(entity)
        } else {
          mUnStandardDataList.add(entity)
        }
      }
      16 -> {
        if (index == 3 || index == 5 || index == 6 || index == 8 || index == 9) {
          mStandardDataList.add(entity)
        } else {
          mUnStandardDataList.add(entity)
        }
      }
      else -> {
      }
    }
  }

  /**
   * Scans forward from the clicked position and returns -1 when no description row follows it.
   */
  private fun calDesPosition(position: Int): Int {
    val data = subAdapter.data
    val count = data.size
    var desItemPosition: Int = -1
    // first description row after the given position
    for (i in position + 1 until count) {
      if (data[i].type == BFDataAdapter.TYPE_BODY_BELOW_DES) {
        desItemPosition = i
        break
      }
    }
    return desItemPosition
  }

  /**
   * Inserts description rows into the list in place. Every insert shifts later items, which the i
   * * 4 - 1 step takes into account. The last position, i + size - 1, always equals the list's
   * current length, so the final row is appended. Example with five items A–E: sectionSize is 2; i
   * = 1 inserts at 3, giving A B C d D E; i = 2 inserts at 6, giving A B C d D E d.
   */
  private fun addDesToList(list: ArrayList<NormalMultipleEntity>) {
    if (list.isEmpty()) {
      return
    }
    val size = list.size
    val sectionSize: Int = size / 3 + 1

    // a description row after every three items, and one at the end
    for (i in 1..sectionSize) {
      var position: Int = if (i == sectionSize) i + size else i * 4
      position -= 1

      Log.wtf("des position", "$position")
      list.add(position, addDesItem())
    }
  }

  /**
   * Description rows start closed; the rl_fold click handler opens them.
   */
  private fun addDesItem(): NormalMultipleEntity {
    val entity = NormalMultipleEntity.getBelowDesNorMultipleEntity()
    entity.put("isOpen", false)
    return entity
  }

  /**
   * alpha is the collapsed fraction, from 0 when fully expanded to 1 when fully collapsed. Any
   * collapse gives the toolbar the accent colour, and only a fully expanded bar is transparent.
   * With a scroll range of 0 the division gives NaN, which fails > 0, so the bar stays
   * transparent.
   */
  override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    val scrollRange = appBarLayout.totalScrollRange
    val alpha = abs(verticalOffset).toFloat() / scrollRange.toFloat()
    if (alpha > 0) {
      mToolbar.background = ColorDrawable(ContextCompat.getColor(this.applicationContext, R.color.bfColorAccent))
    } else {
      mToolbar.background = ColorDrawable(
          ContextCompat.getColor(this.applicationContext, R.color.transparent)
      )
    }
  }

  /**
   * Builds an off-screen copy of the detail page for a report image. Nothing happens until both
   * the record and the user are loaded.
   */
  private fun onDetailShare() {
    val inflater = this.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val detailLayout = inflater.inflate(R.layout.bf_share_detail, null, false)
    val historyData = data
    val user = user
    if (null != historyData && null != user) {
      //顶部区域
      val userNameTv = detailLayout.findViewById<TextView>(R.id.tv_top_user_name)
      userNameTv.text = user.name
      val timeTv = detailLayout.findViewById<TextView>(R.id.tv_top_detail_time)
      val date: String =
        if (Locale.getDefault().language == Locale.CHINESE.language) Utils.getDateStr(historyData.date, "HH:mm yyyy-MM-dd") else Utils.getDateStr(
            historyData.date,
            "HH:mm MMM dd, yyyy"
        )
      timeTv.text = date

      //体脂率
      val shareBodyScoreTv = detailLayout.findViewById<TextView>(R.id.tv_bf_body_score_value)
      shareBodyScoreTv.text = historyData.score.toInt()
          .toString()
      val shareBodyFatTv = detailLayout.findViewById<TextView>(R.id.tv_detail_bf_value)
      shareBodyFatTv.text = historyData.ratioOfFat.toString()

      //数据区域
      val mRV = detailLayout.findViewById<RecyclerView>(R.id.recycler_view)
      val qrCodeIv = detailLayout.findViewById<ImageView>(R.id.iv_share_qr_code)
      val adapter = BFDataAdapter<NormalMultipleEntity>()
      mRV.adapter = adapter
      // This reassigns the field, but subRecyclerView keeps the layout manager it was already
      // given.
      layoutManager = GridLayoutManager(this, 3)

      layoutManager.spanSizeLookup = object  : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          val viewType = adapter.getItemViewType(position)
          return when (viewType) {
            25, 27, 28 -> 3
            else -> 1
          }
        }
      }

      val newList = ArrayList<NormalMultipleEntity>()

      // Entities are cloned and reset, so the image shows every tile unselected and every
      // description row closed while the on-screen list stays unchanged.
      for (entity in mDataList) {
        val cloneEntity = entity.clone() as NormalMultipleEntity
        if (cloneEntity.type == BFDataAdapter.TYPE_BODY_BELOW_DES) {
          cloneEntity.put("isOpen", false)
        } else {
          cloneEntity.put("isSelected", false)
        }
        newList.add(cloneEntity)
      }

      mRV.layoutManager = layoutManager
      if (null != data) {
        adapter.addData(newList)
      }

      //二维码
      x.task().run {
        // Encodes a fixed text as a QR code 87 dp wide, in black, with the body-fat logo bitmap.
        val bitmap = QRCodeEncoder.syncEncodeQRCode(
            "http://qr1.weigongju.org/79816540314",
            Utils.convertDpToPixel(this@DetailActivity, 87f).toInt(),
            resources.getColor(R.color.colorBlack),
            BitmapFactory.decodeResource(
                resources,
                R.mipmap.body_fat_logo
            )
        )

        // After 500 ms the QR bitmap is set, the report is made from the inflated layout with
        // mHandler passed along, and the share adapter is released.
        mHandler.postDelayed({
          qrCodeIv.setImageBitmap(bitmap)
          ReportUtil.makeRecordReport(this@DetailActivity.applicationContext, detailLayout, mHandler)
          adapter.release()
        }, 500 )
      }
    }
  }

  override fun onDestroy() {
    // subAdapter exists only once the current user was found.
    if (::subAdapter.isInitialized) subAdapter.release()
    super.onDestroy()
  }

  /**
   * Sends the image as image/jpeg and grants read permission to the receiving app. The chooser is
   * shown only when at least one activity resolves this ACTION_SEND intent.
   */
  private fun shareUri(fileUri: Uri) {
    val appName = getString(R.string.bf_report_name)
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.type = "image/jpeg"
    share.putExtra(Intent.EXTRA_SUBJECT, appName)
    share.putExtra(Intent.EXTRA_STREAM, fileUri)
    share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val resInfoList: List<ResolveInfo> = this.packageManager.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY)
    if (resInfoList.size > 0) {
      this.startActivity(Intent.createChooser(share, appName))
    }
  }

  companion object {
    const val TAG = "BodyFat_Home"
    /**
     * Extra key for the record id; HomeActivity.intent2Detail writes the same literal.
     */
    const val KEY_DATA_ID = "KEY_DATA_ID"
  }
}

private const val QRCODE_URL = "http://qr1.weigongju.org/79816540314"

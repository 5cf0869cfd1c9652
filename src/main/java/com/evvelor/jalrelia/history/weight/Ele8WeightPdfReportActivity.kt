/*
 * Builds a body-composition report screen from a user, a BodyFatData record and a list of
 * component segments passed in the launching intent, then on request renders the report container
 * to a one-page PDF and shares it. initialize reads the three extras and closes the screen if any
 * is absent. It then sets weightUnitText and fills the left panel (component table, obesity bars,
 * segmental fat and muscle, impedance rows) and after that the right panel (user info, control
 * targets, BMI, body fat, obesity degree, body type, other metrics). Masses shown in the current
 * weight unit pass through valueOfUnit, so the user's unit setting applies to them. savePdf runs
 * on the lifecycle scope, builds the file on the IO dispatcher through exportAsPdf and hands a
 * written file to shareFile.
 */
package com.evvelor.jalrelia.history.weight

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.net.work.toDouble
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.view.F8PdfObesityView
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.WeightUnitUntils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityEle8WeightPdfBinding
import com.evvelor.jalrelia.history.hr.shareFile
import com.evvelor.jalrelia.utils.fat.BodyComponent
import com.evvelor.jalrelia.utils.fat.BodyComponentSegmentUM
import com.evvelor.jalrelia.utils.fat.CalculateBodyEle8Util
import com.evvelor.jalrelia.utils.fat.DataUtils
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Ele8WeightPdfReportActivity : BaseBVMActivity<ActivityEle8WeightPdfBinding, Ele8WeightPdfReportViewModel>() {
    /**
     * Unit suffix taken from UnitUtils; it is assigned in initialize before either panel is filled
     * and is read by every label that appends a unit, so filling a panel any earlier would throw
     * on the uninitialized lateinit.
     */
    private lateinit var weightUnitText: String

    override fun getLayoutId(): Int {
        return R.layout.activity_ele8_weight_pdf

    }

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.color_3ea0e9
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun createViewModel(): Ele8WeightPdfReportViewModel {
        return Ele8WeightPdfReportViewModel()
    }

    /**
     * These three are set only from intent extras; initialize checks each with isInitialized and
     * finishes the screen when one is absent, so the methods below read them without further
     * checks.
     */
    lateinit var user: UserData
    lateinit var dto: BodyFatData
    lateinit var data: List<BodyComponentSegmentUM>

    override fun initialize(savedInstanceState: Bundle?) {
        intent?.getParcelableExtra<UserData>("user")?.let {
            user = it
        }

        intent?.getParcelableExtra<BodyFatData>("bodyFatData")?.let {
            dto = it
        }


        intent?.getParcelableArrayListExtra<BodyComponentSegmentUM>("data")?.let {
            data = it
        }

        if (!this::user.isInitialized || !this::dto.isInitialized || !this::data.isInitialized) {
            finish()
            return
        }
        binding.tvTitle.text = getString(com.evvelor.common.R.string.report)
        binding.ivBack.singleClick {
            finish()
        }
        binding.ivRight.singleClick {
            // Create a PDF document
            savePdf()
        }

        // Must run before initLeftData and initRightData, which both read weightUnitText.
        weightUnitText = UnitUtils.getUnitStr(this).toString()

        initLeftData()
        // The guard matters because initRightData calls data.first, which throws
        // NoSuchElementException when a component is missing; the exception is printed and the
        // right-panel views after the failing step keep their layout defaults.
        try {
            initRightData()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    private fun savePdf() {
        val locale = TimeUtils.getLocale()
        var lang = locale.language
        // Chinese gets a script suffix: country CN gives "zh_Hans" and any other country gives
        // "zh_Hant", e.g. zh-TW becomes "zh_Hant"; an empty country falls back to
        // BaseApplication.countryISOCode before the test.
        if (lang == "zh") {
            val countryCode = locale.country
            val iso = if (countryCode.isNullOrEmpty()) BaseApplication.countryISOCode else countryCode
            lang = lang + "_" + if (iso.equals("CN", true)) "Hans" else "Hant"
        }
        lifecycleScope.launch {
            val retryTime = 1
            var retryCount = 0
            // With retryTime 1 the finally block cancels the launch after the first pass, whether
            // or not it failed, so the export runs once per tap even though repeatOnLifecycle
            // would otherwise rerun the block every time the screen returns to RESUMED; a
            // retryTime of -1 would remove that limit.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                try {
                    showLoadingView(true)
                    withContext(Dispatchers.IO) {
                        // Create a PDF document
                        val file = ShareUtils.createFile(dto.measureTime, LocalFileType.WEIGHT_PDF, "Lescale_ele8_${UnitUtils.weightUnit}_$lang")
                        exportAsPdf(binding.clPdf, file)
                        // exportAsPdf deletes the file when writing fails, so this exists check
                        // keeps a failed export from being shared.
                        if (file.exists()) this@Ele8WeightPdfReportActivity.shareFile(file, "application/pdf")
                        showLoadingView(false)
                    }
                    this@launch.cancel()
                } finally {
                    // Stop repeating once the retry limit is reached
                    if (retryTime != -1) {
                        retryCount++
                        if (retryCount >= retryTime) {
                            this@launch.cancel()
                        }
                    }
                }
            }
        }

    }

    /**
     * Draws the whole view onto one page of 1240 by 1754 units, starting at the canvas origin with
     * no scaling. Content outside that area is clipped. Errors are printed and the file is
     * deleted, so the caller can see that it was not written.
     */
    suspend fun exportAsPdf(view: ViewGroup, outputFile: File) {
        val pdfDocument = PdfDocument()
        try {
            val pageInfo = PdfDocument.PageInfo.Builder(1240, 1754, 1).create()
            val page = pdfDocument.startPage(pageInfo)

            val canvas: Canvas = page.canvas
            view.draw(canvas)
            // The page has to be finished before writeTo is called; pdfDocument is closed in
            // finally on both the success and the failure path.
            pdfDocument.finishPage(page)

            // Save the PDF to the specified output file
            withContext(Dispatchers.IO) {
                FileOutputStream(outputFile).use { pdfDocument.writeTo(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            outputFile.delete()
        } finally {
            pdfDocument.close()
        }
    }

    private fun initLeftData() {
        binding.left.tvMesurement.text = "${getString(com.evvelor.common.R.string.measurement)}($weightUnitText)"
        binding.left.tvWeightTag.text = "${getString(com.evvelor.common.R.string.weight)}($weightUnitText)"
        binding.left.tvSmTag.text = "${getString(com.evvelor.common.R.string.skeletal_muscle_mass)}($weightUnitText)"
        binding.left.tvFatmassTag.text = "${getString(com.evvelor.common.R.string.fat_mass)}($weightUnitText)"

        // 体成分分析
        val weight = data.firstOrNull { it.component == BodyComponent.Weight }
        // Each lookup takes the first segment of that component; a component absent from data
        // yields null, and the helpers below then leave its row or bar untouched.
        val bodyFat = data.firstOrNull { it.component == BodyComponent.BodyFat }
        val boneMass = data.firstOrNull { it.component == BodyComponent.BoneMass }
        val proteinMass = data.firstOrNull { it.component == BodyComponent.ProteinMass }
        val waterMass = data.firstOrNull { it.component == BodyComponent.WaterMass }
        val muscleMass = data.firstOrNull { it.component == BodyComponent.MuscleMass }
        val skeletalMuscleMass = data.firstOrNull { it.component == BodyComponent.SkeletalMuscleMass }
        val fatMass = data.firstOrNull { it.component == BodyComponent.FatMass }
        val bmi = data.firstOrNull { it.component == BodyComponent.BMI }

        // The Weight component's raw value is the denominator for every row's percentage, so the
        // Weight row itself shows 100; without a Weight component the percentage column stays
        // empty while values and ratings are still shown.
        val weightValue = weight?.componentValue
        initBodyCompositionAnalysis(binding.left.tvWeightValue, binding.left.tvPWeightValue, binding.left.tvWeightEva, weight, weightValue)
        initBodyCompositionAnalysis(binding.left.tvFatmassValue, binding.left.tvPFatmassValue, binding.left.tvFatmassEva, fatMass, weightValue)
        initBodyCompositionAnalysis(binding.left.tvBoneMassValue, binding.left.tvPBoneMassValue, binding.left.tvBoneMassEva, boneMass, weightValue)
        initBodyCompositionAnalysis(binding.left.tvProteinValue, binding.left.tvPProteinValue, binding.left.tvProteinEva, proteinMass, weightValue)
        initBodyCompositionAnalysis(binding.left.tvBodyWaterValue, binding.left.tvPBodyWaterValue, binding.left.tvBodyWaterEva, waterMass, weightValue)
        initBodyCompositionAnalysis(binding.left.tvMuscleValue, binding.left.tvPMuscleValue, binding.left.tvMuscleEva, muscleMass, weightValue)
        initBodyCompositionAnalysis(binding.left.tvSkeletalMuscleValue, binding.left.tvPSkeletalMuscleValue, binding.left.tvSkeletalMuscleEva, skeletalMuscleMass, weightValue)

        // 肥胖度分析
        initAnalysisData(weight, binding.left.f81)
        initAnalysisData(skeletalMuscleMass, binding.left.f82)
        initAnalysisData(fatMass, binding.left.f83)
        initAnalysisData(bmi, binding.left.f84)
        initAnalysisData(bodyFat, binding.left.f85)

        binding.left.tvBfrTag.text = getString(com.evvelor.common.R.string.body_fat_rate) + "(%)"
        leftBio()
    }

    /**
     * Feeds an obesity bar with the bounds of the component's standard segment,
     * segmentValues[standardIndex] and [standardIndex + 1], the current value and a length of 5 or
     * 10. BMI and BodyFat are passed as stored; the other components are converted with
     * valueOfUnit, and their bounds then go through retainTheDecimal once more. segmentValues
     * needs at least standardIndex + 2 entries, otherwise indexing throws.
     */
    private fun initAnalysisData(
        comp: BodyComponentSegmentUM?,
        view: F8PdfObesityView
    ) {
        if (comp == null) return
        when (comp.component) {
            BodyComponent.BMI, BodyComponent.BodyFat -> {
                val standardIndex = comp.standardIndex
                val segmentValuesFirstAndLast: Pair<Double, Double> = Pair(
                    comp.segmentValues[standardIndex].toDouble(),
                    comp.segmentValues[standardIndex + 1].toDouble()
                )

                // BMI gets length 5 and BodyFat 10.
                val length = if (comp.component == BodyComponent.BMI) 5 else 10

                view.setValue(
                    segmentValuesFirstAndLast.toList().toTypedArray(),
                    comp.componentValue.toDouble(),
                    length
                )
            }
            else->{
                val standardIndex = comp.standardIndex
                var segmentValuesFirstAndLast: Pair<String, String> = Pair(
                    valueOfUnit(comp.segmentValues[standardIndex].toDouble()),
                    valueOfUnit(comp.segmentValues[standardIndex + 1].toDouble())
                )

                // FatMass gets length 5; weight and skeletal muscle mass get 10.
                val length = if (comp.component == BodyComponent.FatMass) 5 else 10
                view.setValue(segmentValuesFirstAndLast.toList().map{ DataUtils.retainTheDecimal(it.toDouble())}.toTypedArray().toList().map{ it.toDouble()}.toTypedArray(),
                    valueOfUnit(comp.componentValue.toDouble()).toDouble(),
                    length
                )
            }

        }
    }

    /**
     * Writes "value(low-high)" with all three in the current unit, the rating text picked by
     * comp.index, and the share of body weight. Example: a fat mass of 15 with weightValue 60
     * gives 15 / 60 * 100 = 25 before retainTheDecimal. The ratio uses the raw stored values on
     * both sides, so it does not change with the display unit.
     */
    private fun initBodyCompositionAnalysis(tv: TextView, tvP: TextView, tvEva: TextView, comp: BodyComponentSegmentUM?, weightValue: String?) {
        if (comp == null) return
        val standardIndex = comp.standardIndex
        val segmentValuesFirstAndLast: Pair<Double, Double> = Pair(
            comp.segmentValues[standardIndex],
            comp.segmentValues[standardIndex + 1]
        )
        tv.text = "${valueOfUnit(comp.componentValue.toDouble())}(${valueOfUnit(segmentValuesFirstAndLast.first.toDouble())}-${valueOfUnit(segmentValuesFirstAndLast.second.toDouble())})"
        // segmentDesArray holds string resource ids, and comp.index must be a valid position in
        // it.
        tvEva.text = getString(comp.segmentDesArray[comp.index])
        // Value and rating are already set at this point, so a missing weight only leaves the
        // percentage view blank.
        if (weightValue == null) return

        tvP.text = DataUtils.retainTheDecimal(comp.componentValue.toDouble() / weightValue.toDouble() * 100).toString()
    }

    /**
     * Fills the segmental grid for left arm, right arm, allBody, left leg and right leg: a mass in
     * the current unit, a percentage, and a level text from CalculateBodyEle8Util. The muscle rows
     * use getFatLevelStr as well, on the muscle percentages.
     */
    private fun leftBio() {
        binding.left.tvFat1.text = valueOfUnit(dto.leftArmKg) + weightUnitText
        binding.left.tvFat2.text = DataUtils.retainTheDecimal(dto.leftArm.toString()) + "%"
        binding.left.tvFat3.text = CalculateBodyEle8Util.getFatLevelStr(this@Ele8WeightPdfReportActivity, dto.leftArm)
        binding.left.tvFat4.text = valueOfUnit(dto.rightArmKg) + weightUnitText
        binding.left.tvFat5.text = DataUtils.retainTheDecimal(dto.rightArm.toString()) + "%"
        binding.left.tvFat6.text = CalculateBodyEle8Util.getFatLevelStr(this@Ele8WeightPdfReportActivity, dto.rightArm)
        binding.left.tvFat7.text = valueOfUnit(dto.allBodyKg) + weightUnitText
        binding.left.tvFat8.text = DataUtils.retainTheDecimal(dto.allBody.toString()) + "%"
        binding.left.tvFat9.text = CalculateBodyEle8Util.getFatLevelStr(this@Ele8WeightPdfReportActivity, dto.allBody)
        binding.left.tvFat10.text = valueOfUnit(dto.leftLegKg) + weightUnitText
        binding.left.tvFat11.text = DataUtils.retainTheDecimal(dto.leftLeg.toString()) + "%"
        binding.left.tvFat12.text = CalculateBodyEle8Util.getFatLevelStr(this@Ele8WeightPdfReportActivity, dto.leftLeg)
        binding.left.tvFat13.text = valueOfUnit(dto.rightLegKg) + weightUnitText
        binding.left.tvFat14.text = DataUtils.retainTheDecimal(dto.rightLeg.toString()) + "%"
        binding.left.tvFat15.text = CalculateBodyEle8Util.getFatLevelStr(this@Ele8WeightPdfReportActivity, dto.rightLeg)
        binding.left.tvMuscle1.text = valueOfUnit(dto.leftArmMuscleKg) + weightUnitText
        binding.left.tvMuscle2.text = DataUtils.retainTheDecimal(dto.leftArmMuscle.toString()) + "%"
        binding.left.tvMuscle3.text = CalculateBodyEle8Util.getFatLevelStr(this@Ele8WeightPdfReportActivity, dto.leftArmMuscle)
        binding.left.tvMuscle4.text = valueOfUnit(dto.rightArmMuscleKg) + weightUnitText
        binding.left.tvMuscle5.text = DataUtils.retainTheDecimal(dto.rightArmMuscle.toString()) + "%"
        binding.left.tvMuscle6.text = CalculateBodyEle8Util.getFatLevelStr(this@Ele8WeightPdfReportActivity, dto.rightArmMuscle)
        binding.left.tvMuscle7.text = valueOfUnit(dto.allBodyMuscleKg) + weightUnitText
        binding.left.tvMuscle8.text = DataUtils.retainTheDecimal(dto.allBodyMuscle.toString()) + "%"
        binding.left.tvMuscle9.text = CalculateBodyEle8Util.getFatLevelStr(this@Ele8WeightPdfReportActivity, dto.allBodyMuscle)
        binding.left.tvMuscle10.text = valueOfUnit(dto.leftLegMuscleKg) + weightUnitText
        binding.left.tvMuscle11.text = DataUtils.retainTheDecimal(dto.leftLegMuscle.toString()) + "%"
        binding.left.tvMuscle12.text = CalculateBodyEle8Util.getFatLevelStr(this@Ele8WeightPdfReportActivity, dto.leftLegMuscle)
        binding.left.tvMuscle13.text = valueOfUnit(dto.rightLegMuscleKg) + weightUnitText
        binding.left.tvMuscle14.text = DataUtils.retainTheDecimal(dto.rightLegMuscle.toString()) + "%"
        binding.left.tvMuscle15.text = CalculateBodyEle8Util.getFatLevelStr(this@Ele8WeightPdfReportActivity, dto.rightLegMuscle)
        // Gender "2" selects the female figure and any other value the default figure; both image
        // views always get the same drawable.
        if (this@Ele8WeightPdfReportActivity.user.gender.equals("2")) {
            binding.left.ivBody.setImageDrawable(getDrawable(R.mipmap.iv_limb_data_female))
            binding.left.ivBodyA.setImageDrawable(getDrawable(R.mipmap.iv_limb_data_female))
        } else {
            binding.left.ivBody.setImageDrawable(getDrawable(R.mipmap.iv_limb_data))
            binding.left.ivBodyA.setImageDrawable(getDrawable(R.mipmap.iv_limb_data))
        }

        // Each impedance row lists five values in the order imp3, imp2, scaled imp, imp5, imp4,
        // and row two repeats the pattern with imp8, imp7, scaled imp6, imp10, imp9. Only the
        // middle column is multiplied by 0.826 before formatting.
        binding.left.tvRow11.text = DataUtils.retainTheDecimal(dto.imp3).toString()
        binding.left.tvRow12.text = DataUtils.retainTheDecimal(dto.imp2).toString()
        binding.left.tvRow13.text = DataUtils.retainTheDecimal((dto.imp * 0.826).toString()).toString()
        binding.left.tvRow14.text = DataUtils.retainTheDecimal(dto.imp5).toString()
        binding.left.tvRow15.text = DataUtils.retainTheDecimal(dto.imp4).toString()
        binding.left.tvRow21.text = DataUtils.retainTheDecimal(dto.imp8).toString()
        binding.left.tvRow22.text = DataUtils.retainTheDecimal(dto.imp7).toString()
        binding.left.tvRow23.text = DataUtils.retainTheDecimal((dto.imp6 * 0.826).toString()).toString()
        binding.left.tvRow24.text = DataUtils.retainTheDecimal(dto.imp10).toString()
        binding.left.tvRow25.text = DataUtils.retainTheDecimal(dto.imp9).toString()
    }

    private fun initRightData() {
        initUserInfo()
        binding.right.tvMeasureTime.text = TimeUtils.getF8PdfTime(dto!!.measureTime)

        binding.right.tvBodyScore.text = dto!!.bodyScore.toInt().toString()
        binding.right.tvTargetWeight.text = "${valueOfUnit(dto!!.idealWeightKg)}${weightUnitText}"
        val controlWeightValue = valueOfUnit(dto!!.weightControlKg)
        // Negative control values already carry their minus sign from formatting, while zero and
        // positive values get an explicit "+": for example -2.5 shows as "-2.5" plus the unit and
        // 3 shows as "+3" plus the unit, each after valueOfUnit.
        binding.right.tvWeightControl.text = if (dto!!.weightControlKg < 0) "$controlWeightValue$weightUnitText" else "+${controlWeightValue}$weightUnitText"
        val controlBodyFatMassValue = valueOfUnit(dto!!.bfmControlKg)

        binding.right.tvFatControl.text = if (dto!!.bfmControlKg < 0) "$controlBodyFatMassValue$weightUnitText" else "+${controlBodyFatMassValue}$weightUnitText"
        val controlWeightBodyMuscleValue = valueOfUnit(dto!!.ffmControlKg)
        binding.right.tvMuscleControl.text = if (dto!!.ffmControlKg < 0) "$controlWeightBodyMuscleValue$weightUnitText" else "+${controlWeightBodyMuscleValue}$weightUnitText"
        val bmi = data.firstOrNull { it.component == BodyComponent.BMI }
        bmi?.let {
            // Only the BMI column whose index matches, 0 to 3, is filled and coloured; any other
            // index leaves all four columns blank.
            when (bmi.index) {
                0 -> setObesityAssUi(bmi, binding.right.tvBmi1, binding.right.ivBmi1)
                1 -> setObesityAssUi(bmi, binding.right.tvBmi2, binding.right.ivBmi2)
                2 -> setObesityAssUi(bmi, binding.right.tvBmi3, binding.right.ivBmi3)
                3 -> setObesityAssUi(bmi, binding.right.tvBmi4, binding.right.ivBmi4)
            }
        }
        //bfr
        val bfr = data.firstOrNull { it.component == BodyComponent.BodyFat }
        bfr?.let {
            // Same column rule as BMI, but the raw componentValue string is shown without unit
            // conversion or retainTheDecimal.
            when (bfr.index) {
                0 -> setObesityAssUi(binding.right.tvBfr1, binding.right.ivBfr1, bfr.componentValue)
                1 -> setObesityAssUi(binding.right.tvBfr2, binding.right.ivBfr2, bfr.componentValue)
                2 -> setObesityAssUi(binding.right.tvBfr3, binding.right.ivBfr3, bfr.componentValue)
                3 -> setObesityAssUi(binding.right.tvBfr4, binding.right.ivBfr4, bfr.componentValue)
            }
        }
        //obesity
        CalculateBodyEle8Util.getObesityDegree(dto!!.obesityDegree)?.let { obesity ->
            when (obesity.second) {
                // The degree value is cut to an integer and then shown as a double, so 112.7
                // appears as "112.0%"; only indices 0 to 2 have a column, and a null result from
                // getObesityDegree leaves all three empty.
                0 -> setObesityAssUi(binding.right.tvObesity1, binding.right.ivObesity1, "${obesity.first.toInt().toDouble()}%")
                1 -> setObesityAssUi(binding.right.tvObesity2, binding.right.ivObesity2, "${obesity.first.toInt().toDouble()}%")
                2 -> setObesityAssUi(binding.right.tvObesity3, binding.right.ivObesity3, "${obesity.first.toInt().toDouble()}%")
            }
        }
        // 体型分析
        setBodyTypeUi()

        binding.right.tvVfg.text = dto!!.visceralFat.toString()
        binding.right.tvBmr.text = "${dto!!.bmr}kcal"
        // Unlike the firstOrNull lookups above, first throws when the component is missing; the
        // catch in initialize then leaves these two fields, SMI and body age unset.
        val fbw = data.first { it.component == BodyComponent.FatFreeBodyWeight }
        binding.right.tvFbw.text = "${valueOfUnit(fbw.componentValue.toDouble())}${weightUnitText}"
        val sf = data.first { it.component == BodyComponent.SubcutaneousFat }
        binding.right.tvSf.text = "${valueOfUnit(sf.componentValue.toDouble())}${weightUnitText}"
        binding.right.tvSmi.text = "${DataUtils.retainTheDecimal(dto!!.smi)}kg/m²"
        binding.right.tvBa.text = "${dto!!.physicalAge.toInt()}"
    }

    /**
     * Gender "1" shows the male label, "2" the female label, and any other value an empty string;
     * height is formatted by UnitUtils in the user's unit.
     */
    private fun initUserInfo() {
        // 基本信息
        binding.right.tvName.text = user.name
        binding.right.tvGender.text = (if (user.gender.equals("1")) getString(com.evvelor.common.R.string.male) else if (user.gender.equals("2")) getString(com.evvelor.common.R.string.female) else "")
        binding.right.tvAge.text = UserInfoTool.getActualAge(user.birthday).toString()
        binding.right.tvHeight.text = UnitUtils.changeHeightUnit2Flutter(this@Ele8WeightPdfReportActivity, user.height)
    }

    /**
     * Shows the component's own value through retainTheDecimal, without unit conversion, and marks
     * its column with the highlight colour.
     */
    private fun setObesityAssUi(
        comp: BodyComponentSegmentUM,
        textView: TextView,
        imageView: ImageView
    ) {
        textView.text = DataUtils.retainTheDecimal(comp.componentValue.toDouble().toString())
        imageView.setBackgroundColor(getColor(com.evvelor.baselib.R.color.color_3ea0e9))
    }

    /**
     * Variant for callers that already built the display text; a null text clears the view.
     */
    private fun setObesityAssUi(
        textView: TextView,
        imageView: ImageView,
        tv: String?
    ) {
        textView.text = tv
        imageView.setBackgroundColor(getColor(com.evvelor.baselib.R.color.color_3ea0e9))
    }

    /**
     * Pairs the eleven body-type views, in this fixed order, with the entries of
     * wl_values_body_type by position, so the string array needs at least eleven entries.
     */
    private fun setBodyTypeUi() {
        val bodyType = resources.getStringArray(com.evvelor.common.R.array.wl_values_body_type)
        val array = arrayOf(
            binding.right.tvMarasmus,
            binding.right.tvThin,
            binding.right.tvMuscularSlim,
            binding.right.tvSlim,
            binding.right.tvMuscle,
            binding.right.tvFit,
            binding.right.tvAthletes,
            binding.right.tvSlightlyobese,
            binding.right.tvObesity,
            binding.right.tvOverweight,
            binding.right.tvInvisibleobesity
        )
        highLightBodyType(array, bodyType, dto!!.bodyType)
    }

    /**
     * Every view gets its label; only the view whose position equals bodyType is coloured, so a
     * bodyType outside 0 to 10 highlights none, and the others keep their layout colours.
     */
    private fun highLightBodyType(tvArray: Array<TextView>, stringArray: Array<String>, bodyType: Int) {
        tvArray.forEachIndexed { index, tv ->
            tv.text = stringArray[index]
            if (bodyType == index) {
                tv.setBackgroundColor(getColor(com.evvelor.baselib.R.color.color_3ea0e9))
                tv.setTextColor(getColor(com.evvelor.baselib.R.color.color_white))
            }
        }
    }

    /**
     * Converts a kilogram value to the display unit chosen by UnitUtils.weightUnit: 1 converts to
     * pounds with kg2Lb, 2 uses the string from kg2Stlb, and any other value keeps kilograms. The
     * result always passes through retainTheDecimal, so with unit 0 an input of 60.0 is formatted
     * from "60.0".
     */
    private fun valueOfUnit(valueKg: Double): String {
        val value = when (UnitUtils.weightUnit) {
            1 -> WeightUnitUntils.kg2Lb(valueKg).toString()
            2 -> WeightUnitUntils.kg2Stlb(valueKg)
            else -> valueKg.toString()
        }
        return DataUtils.retainTheDecimal(value)
    }
}

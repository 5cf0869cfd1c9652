/*
 * Checks WeightDetailActivity with the records that WeightRecords builds. Each case signs in as
 * member 5, stores a record in Room and opens it through an intent that carries it under "data".
 * It then reads each component row as a label, value and section label. The cases cover an
 * 8-electrode record (device type 51), another device type (79), an ordinary scale (44), a
 * corrected measurement with its guide video and the st:lb weight unit. WeightRecords is also used
 * by the PDF report test, so changes to its member or record values shift the expectations there
 * too.
 */
package com.evvelor.jalrelia.history.weight

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit
import com.evvelor.jalrelia.utils.fat.BodyComponent
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import server.LocalServer
import testenv.AppTestRunner
import com.evvelor.common.R as CommonR
import com.jalrelia.user.R as UserR

/** E25: one weight record opened as the weight list opens it ("data" extra) shows its body composition and is marked read. */
@RunWith(AppTestRunner::class)
class WeightDetailActivityTest {
    /**
     * Started by WeightRecords.signIn and handed to HistoryKit.signOut after each test.
     */
    private val server = LocalServer()

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun showsTheBodyCompositionOfAnEightElectrodeRecord() {
        val user = "2261"
        // A 65 kg goal against the member's 70 kg weight gives the 5.0 in the hint checked below.
        WeightRecords.signIn(server, user, targetWeight = "65")
        val record = WeightRecords.ele8(user)
        runBlocking { db.bodyFatDataDao().insert(record) }

        val screen = WeightRecords.openDetail(record)
        // Resolves string resources, so labels are compared in the runner's locale.
        val s = { id: Int -> screen.getString(id) }
        // male, 35, 175 cm: 16 components of the 8-electrode P1 set, each with the label of the section its value falls in
        assertEquals(listOf("70.0", "22.9", "20.0", "52.5", "1650.0", "16.0", "31.5", "55.0", "3.1", "17.0", "8.0", "56.0", "65.0",
            s(CommonR.string.standard), "Fit", "32"), WeightRecords.cells(screen.binding.rvHistoryDetails).map { it[1] })
        // Row 2 is body fat, checked as label, value and section.
        val bodyFat = WeightRecords.cells(screen.binding.rvHistoryDetails)[2]
        assertEquals(listOf(s(CommonR.string.body_fat), "20.0", s(CommonR.string.body_shape_fatter)), bodyFat) // 20 % is over a man's 10-20 band
        assertEquals(s(CommonR.string.standard), WeightRecords.cells(screen.binding.rvHistoryDetails)[3][2]) // muscle 52.5 kg in 45-58
        assertEquals("70.0", screen.binding.detailsWeight.text.toString())
        // The hint's number is the 70 kg weight less the 65 kg goal, followed by the unit the
        // screen shows.
        assertEquals("${s(CommonR.string.wl_details_hint_with_unit)} 5.0 ${screen.binding.detailsWeightUnit.text} !", screen.binding.detailsHint.text.toString())
        // the limb analysis and the report are offered: an adult's uncorrected 8-electrode measurement
        val limbs = screen.binding.weightLimbaData
        assertTrue(limbs.llContainerWeightLimbData.isShown && screen.binding.tvWlBtnReport.isShown)
        // The record's leftLeg is 170.0, shown with a percent sign.
        assertEquals("170.0 %", limbs.tvLeftLeg.text.toString())
        assertEquals(s(CommonR.string.mild), limbs.tvLeftLegLevel.text.toString())
        assertEquals(s(CommonR.string.low), limbs.tvLeftArmMuscleLevel.text.toString()) // 78 % under a man's 80 for an arm
        // Opening the record marks its Room row as read; the loop polls because the write is not
        // immediate.
        assertTrue(idleUntil { runBlocking { db.bodyFatDataDao().getAllBodyFatData(user, "5").first() }.single().isRead })

        // a tapped component opens its explanation with its section bar
        WeightRecords.cell(screen.binding.rvHistoryDetails, 2).findViewById<View>(R.id.item_history_details_linear).performClick()
        // Tapping the body-fat row must show both the explanation panel and the 8-electrode
        // section bar.
        assertTrue(screen.binding.linearDetails.isShown && screen.binding.detailsItemBarViewEle8.isShown)
        assertEquals(s(CommonR.string.body_fat), screen.binding.detailsPopTitle.text.toString())
        assertEquals("20.0", screen.binding.detailsPopWeight.text.toString())
    }

    @Test
    fun publishedGuideVideoPlaysFromTheHelp() {
        val user = "2264"
        WeightRecords.signIn(server, user)
        // Publishes a posture video on the local server for the detail's help to fetch.
        server.publishGuideVideo(2, 1, "P1 posture", "https://video.example/p1.mp4")
        // a corrected measurement: the detail offers its help, with the posture video
        val record = WeightRecords.ele8(user).apply { correctMeasurement = "1" }
        runBlocking { db.bodyFatDataDao().insert(record) }
        val intent = Intent(RuntimeEnvironment.getApplication(), WeightDetailActivity::class.java).putExtra("data", record)
        val screen = Robolectric.buildActivity(WeightDetailActivity::class.java, intent).setup().get()
        // The message is reported if the help link never becomes visible.
        assertTrue("help offered", idleUntil { screen.binding.tvPlay.visibility == View.VISIBLE })
        screen.binding.tvPlay.performClick() // the first tap fetches the video
        // The second tap may only come once the fetched URLs are held in the view model; it then
        // starts an activity with the URL under "data".
        assertTrue(idleUntil { screen.viewModel.guideVideoUrls.value != null })
        screen.binding.tvPlay.performClick()
        assertEquals("https://video.example/p1.mp4", WeightRecords.started(screen).getStringExtra("data"))
    }

    @Test
    fun p3ShowsMuscleMassAsWaterPlusProteinAndTheRateTakesTheMassSection() {
        val user = "2262"
        WeightRecords.signIn(server, user)
        // 85 % muscle: 59.5 kg is above the 45-58 kg band, while 85 % itself is inside the rate band (69-89 % of 65 kg)
        val record = WeightRecords.ele8(user, deviceType = 79).apply { musclePercent = 85.0 }
        runBlocking { db.bodyFatDataDao().insert(record) }

        val screen = WeightRecords.openDetail(record)
        // Keys rows by label, so two rows with the same label would collapse into one; the value
        // is [value, section].
        val cells = WeightRecords.cells(screen.binding.rvHistoryDetails).associate { it[0] to it.drop(1) }
        val s = { id: Int -> screen.getString(id) }
        // Device type 79 shows 20 rows, against the 16 checked for the default type 51.
        assertEquals(20, cells.size)
        // 38.5 kg is the record's 55 % water of 70 kg.
        assertEquals("38.5", cells.getValue(s(BodyComponent.WaterMass.componentName))[0])
        // 11.2 kg is the record's 16 % protein of 70 kg.
        assertEquals("11.2", cells.getValue(s(BodyComponent.ProteinMass.componentName))[0])
        assertEquals("49.7", cells.getValue(s(BodyComponent.MuscleMass.componentName))[0]) // 38.5 + 11.2
        // The rate keeps its 85.0 value but takes the excellent section.
        assertEquals(listOf("85.0", s(CommonR.string.bf_section_excellent)), cells.getValue(s(BodyComponent.MuscleMassRate.componentName)))
    }

    @Test
    fun anOrdinaryBodyFatScaleShowsItsRowsWithoutLimbsOrReport() {
        val user = "2263"
        WeightRecords.signIn(server, user)
        // A plain scale record with fewer fields, already marked read and with no limb values.
        val record = BodyFatData(userId = user, memberId = "5", fileName = "wl-4", deviceType = 44, measureTime = 1_717_200_000_000L,
            correctMeasurement = "0", weightKg = 70.0, bmi = 22.9, bodyFatPercent = 20.0, musclePercent = 75.0, moisturePercent = 55.0,
            proteinPercent = 16.0, bmr = 1650.0, boneMass = 3.1, isRead = true)
        runBlocking { db.bodyFatDataDao().insert(record) }

        val screen = WeightRecords.openDetail(record)
        val rows = WeightRecords.cells(screen.binding.rvHistoryDetails)
        val s = { id: Int -> screen.getString(id) }
        // The first four rows come in this order: weight, BMI, body fat and body water.
        assertEquals(listOf(s(CommonR.string.weight), s(CommonR.string.bmi), s(CommonR.string.body_fat), s(CommonR.string.body_water)),
            rows.take(4).map { it[0] })
        assertEquals(listOf("70.0", "22.9", "20.0", "55.0"), rows.take(4).map { it[1] })
        // Limb analysis and the report button stay hidden for device type 44.
        assertTrue(!screen.binding.weightLimbaData.llContainerWeightLimbData.isShown && !screen.binding.tvWlBtnReport.isShown)
        // With no target weight stored, the hint asks for a goal.
        assertEquals(s(CommonR.string.set_your_goal_weight), screen.binding.detailsHint.text.toString())
    }

    @Test
    fun aWeighingInStonesAndPoundsIsNotRoundedUpToTheNextStone() {
        val user = "2264"
        WeightRecords.signIn(server, user)
        // st:lb chosen as Mine → settings → units stores it (the picker's third row)
        SettingsKit.chooseUnit(UserR.id.unit_weight_cl, 2)
        // The chosen unit is stored asynchronously, so the test waits for UnitUtils.weightUnit to
        // read 2 before opening the record.
        assertTrue(idleUntil { UnitUtils.weightUnit == 2 })

        val record = BodyFatData(userId = user, memberId = "5", fileName = "wl-st", deviceType = 44, measureTime = 1_717_200_000_000L,
            correctMeasurement = "0", weightKg = 63.3, bmi = 20.7, isRead = true)
        runBlocking { db.bodyFatDataDao().insert(record) }
        // 63.3 kg is about 139.55 lb, which is 9 st (126 lb) plus 13.55 lb, so the stone part
        // stays 9.
        assertEquals("9:13.5", WeightRecords.openDetail(record).binding.detailsWeight.text.toString()) // 63.3 kg in the app's st:lb
    }
}

/** The signed-in member (Ann: male, born 1989, 175 cm) and an 8-electrode scale record of hers, opened as the app opens it. */
internal object WeightRecords {
    /**
     * With the default empty targetWeight the member has no goal, which the ordinary-scale test
     * relies on for its hint.
     */
    fun signIn(server: LocalServer, user: String, targetWeight: String = "") {
        server.start(0)
        server.pointAppHere()
        LoginHelper.userId = user
        LoginHelper.token = "t-$user"
        vMStores.clear() // a fresh process: no shared view models (AppShareViewModel) left from earlier tests
        // Member 5, Ann: male, 175 cm and 70 kg, marked both main user and current member.
        runBlocking {
            db.userDataDao().insert(UserData(memberId = 5, userId = user, name = "Ann", gender = "1", birthday = "1989-01-01",
                height = "175", weight = "70", targetWeight = targetWeight, isMainUser = true, isCurMember = true))
        }
    }

    /**
     * Device type defaults to 51, and the time is fixed so rows sort the same in every run. The
     * values line up with derived numbers in the tests: 20 % fat of 70 kg is 14.0, 55 % water is
     * 38.5, 16 % protein is 11.2, and imp 500 shows as 413.0 in the report.
     */
    fun ele8(user: String, deviceType: Int = 51) = BodyFatData(userId = user, memberId = "5", fileName = "wl-8", deviceType = deviceType,
        measureTime = 1_717_200_000_000L, correctMeasurement = "0", weightKg = 70.0, bmi = 22.9,
        bodyFatPercent = 20.0, musclePercent = 75.0, moisturePercent = 55.0, proteinPercent = 16.0, smPercent = 45.0, boneMass = 3.1,
        bmr = 1650.0, visceralFat = 8.0, subcutaneousFatPercent = 17.0, physicalAge = 32.0, idealWeightKg = 65.0, bodyType = 5,
        obesityDegree = 104, bodyScore = 82.0, smi = 8.1, weightStandardKg = 65.0, bfmStandardKg = 11.0, smmStandardKg = 30.0,
        muscleMassMin = 45.0, muscleMassMax = 58.0, boneMin = 2.5, boneMax = 3.5, waterMassMin = 35.0, waterMassMax = 44.0,
        proteinMassMin = 9.0, proteinMassMax = 12.0, weightControlKg = -5.0, bfmControlKg = -4.0, ffmControlKg = 0.0,
        leftArmKg = 1.2, rightArmKg = 1.3, leftLegKg = 3.5, rightLegKg = 3.6, allBodyKg = 8.0,
        leftArm = 95.0, rightArm = 101.0, leftLeg = 170.0, rightLeg = 99.0, allBody = 110.0,
        leftArmMuscleKg = 3.0, rightArmMuscleKg = 3.1, leftLegMuscleKg = 9.0, rightLegMuscleKg = 9.1, allBodyMuscleKg = 25.0,
        leftArmMuscle = 78.0, rightArmMuscle = 100.0, leftLegMuscle = 105.0, rightLegMuscle = 112.0, allBodyMuscle = 99.0,
        imp = 500.0, imp2 = 310.0, imp3 = 320.0, imp4 = 250.0, imp5 = 260.0, imp6 = 480.0, imp7 = 300.0, imp8 = 305.0, imp9 = 240.0, imp10 = 245.0)

    /** As the weight list and history rows open a record; returns once its components are shown. */
    fun openDetail(record: BodyFatData): WeightDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WeightDetailActivity::class.java).putExtra("data", record)
        val screen = Robolectric.buildActivity(WeightDetailActivity::class.java, intent).setup().get()
        // Returns only when the adapter has rows and the hint has text, so callers can read both
        // at once.
        assertTrue(idleUntil { screen.binding.rvHistoryDetails.adapter!!.itemCount > 0 && screen.binding.detailsHint.text.isNotEmpty() })
        return screen
    }

    /**
     * Scrolls, then measures and lays out at 1000 × 4000, so the holder at pos is bound; the !!
     * fails if it still is not.
     */
    fun cell(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos); rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Each component cell as (label, value, section label). */
    fun cells(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { pos ->
        val v = cell(rv, pos)
        // The order of these ids sets the order of each cell's three texts.
        listOf(R.id.item_history_details_label, R.id.item_history_details_values, R.id.item_history_details_remark)
            .map { v.findViewById<TextView>(it).text.toString() }
    }

    /**
     * The activity most recently started from a, as Robolectric records it; null if none was
     * started.
     */
    fun started(a: Activity) = org.robolectric.Shadows.shadowOf(a).nextStartedActivity
}

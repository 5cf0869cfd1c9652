/*
 * Callback that passes a question type, question position and answer on to the fragment's view
 * model submitO2MaxQuestion.
 */
package com.evvelor.jalrelia.history.bloodOxy

internal class BloodOxyO2MaxSubmitAction(
    private val fragment: BloodOxyHistoryFragment
) : (Int, Int, String) -> Unit {
    override fun invoke(type: Int, qPos: Int, answer: String) {
        fragment.viewModel.submitO2MaxQuestion(type, qPos, answer)
    }
}

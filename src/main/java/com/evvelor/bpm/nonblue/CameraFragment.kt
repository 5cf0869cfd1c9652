package com.evvelor.bpm.nonblue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The camera of the OCR screen: shows the camera preview and, once wantRecognize is set to 1, reads the monitor's
 * display in the next frame and reports the text to cameraOcr. The preview, capture and recognition are the B02
 * module's camera, hosted here as a child fragment.
 */
class CameraFragment : Fragment() {

    interface CameraOcrInterface {
        fun result(text: String)
    }

    private var hostId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val host = FrameLayout(requireContext())
        if (hostId == View.NO_ID) {
            hostId = savedInstanceState?.getInt(KEY_HOST_ID, View.NO_ID) ?: View.NO_ID
            if (hostId == View.NO_ID) hostId = View.generateViewId()
        }
        host.id = hostId
        return host
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_HOST_ID, hostId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, com.evvelor.measure.b02.CameraFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    companion object {
        private const val KEY_HOST_ID = "hostId"

        /** Told the recognised text of each requested frame; one listener for all instances. */
        var cameraOcr: CameraOcrInterface? = null
            set(value) {
                field = value
                com.evvelor.measure.b02.CameraFragment.setCameraOcr(
                    if (value == null) null else object : com.evvelor.measure.b02.CameraFragment.CameraOcrInterface {
                        override fun result(text: String) {
                            value.result(text)
                        }
                    }
                )
            }

        /** Set to 1 to recognise the next frame; reset to 0 when that frame is taken. */
        var wantRecognize: Int
            get() = com.evvelor.measure.b02.CameraFragment.wantRecognize
            set(value) {
                com.evvelor.measure.b02.CameraFragment.wantRecognize = value
            }

        fun newInstance(): CameraFragment {
            return CameraFragment()
        }
    }
}

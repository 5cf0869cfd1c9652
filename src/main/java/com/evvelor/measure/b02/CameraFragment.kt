/*
 * Shows a live camera preview on a TextureView and, when asked, turns one preview frame into a
 * bitmap, displays it and runs OCR on it. onResume starts a background HandlerThread and opens
 * camera "0" as soon as the texture is ready. The device callback then builds a request that
 * targets both the preview surface and a YUV ImageReader, and the session callback starts a
 * repeating request on that thread. Each new reader image is handled by ImageSaver, which does the
 * work only while the shared flag wantRecognize is 1, and the text goes to the listener set
 * through setCameraOcr. onPause tears everything down in reverse order.
 */
package com.evvelor.measure.b02

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import com.evvelor.baselib.mvvm.BaseBindFragment
import com.evvelor.measure.R
import com.evvelor.measure.b02.widget.AutoFitTextureView
import com.evvelor.measure.databinding.FragmentB02CameraBinding
import com.evvelor.ocrlibrary.OCR

/**
 * The fragment itself listens for its texture becoming available, so it can open the camera only
 * once a surface exists to draw into.
 */
class CameraFragment : BaseBindFragment<FragmentB02CameraBinding>(),
    TextureView.SurfaceTextureListener {

    /**
     * Captured in onCreate and used later for the permission check, the YUV converter and posting
     * UI work from the background thread.
     */
    private var mActivity: Activity? = null

    /**
     * Written on the background thread by ImageSaver and read on the UI thread when it is shown.
     */
    var bitmapPhoto: Bitmap? = null
    /**
     * Assigned only after the first recognized frame; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bitmap:Bitmap
    var photoImage: ImageView? = null
    private var mPreviewView: AutoFitTextureView? = null
    /**
     * This handler and its thread are created together in startBackgroundThread and cleared in
     * stopBackgroundThread; all camera callbacks and frame work run on them.
     */
    private var mHandler: Handler? = null
    private var mHandlerThread: HandlerThread? = null
    private var mPreviewSize: Size? = null
    private var mPreviewBuilder: CaptureRequest.Builder? = null
    /**
     * Created in startPreview from the texture and used both as a request target and as a session
     * output.
     */
    private lateinit var surface: Surface
    private var mCaptureSession: CameraCaptureSession? = null
    private var mImageReader: ImageReader? = null
    var yuvToRgbConverter: YuvToRgbConverter? = null

    /**
     * The converter and both OCR engines are set up here, before any frame can arrive, because
     * ImageSaver uses them without checks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = activity
        yuvToRgbConverter = YuvToRgbConverter(mActivity!!);
        OCR.init_BMP_OCR(mActivity!!)
        OCR.init_TEMP_OCR(mActivity!!)
        Log.e(TAG, "onCreate: ------------------------------------", )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onResume dereferences this view, so it must be found before the fragment resumes.
        mPreviewView = view.findViewById<View>(R.id.texture) as AutoFitTextureView
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: ----camera fragment resume" )
        // The thread must run first because openCamera only opens the device while mHandlerThread
        // is alive.
        startBackgroundThread()
        // After a pause the texture usually still exists, so the camera is opened at once; on
        // first start it waits for onSurfaceTextureAvailable.
        if (mPreviewView!!.isAvailable) {
            openCamera(mPreviewView!!.width, mPreviewView!!.height)
        } else {
            mPreviewView!!.surfaceTextureListener = this
        }

    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_b02_camera
    }


    override fun initialize(savedInstanceState: Bundle?) {

        photoImage = binding.photoImg

    }


    private val mCameraId = "0"

    private fun startBackgroundThread() {
        mHandlerThread = HandlerThread("com.example.sz.cameratest.Camera2Fragment.class.getName()")
        mHandlerThread!!.start()
        mHandler = Handler(mHandlerThread!!.getLooper())
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        openCamera(width, height)
    }

    /**
     * Any exception, such as an unknown camera id, is caught and dropped, so the preview simply
     * doesn't start; a missing camera permission also returns quietly without asking for it.
     */
    private fun openCamera(width: Int, height: Int) {

        try {
            val manager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraCharacteristics = manager.getCameraCharacteristics(mCameraId)
            // The buffer size is fixed at 1280x720 whatever the view size; width and height only
            // feed the display transform. It is set before configureTransform, which returns early
            // while it is null.
            mPreviewSize = Size(PREVIEW_WIDTH, PREVIEW_HEIGHT)
            // Stored in the companion and later used as the rotation applied to captured bitmaps,
            // for example 90 turns a 1280x720 frame into 720x1280.
            mSensorOrientation = cameraCharacteristics[CameraCharacteristics.SENSOR_ORIENTATION]!!
            configureTransform(width, height)
            if (ActivityCompat.checkSelfPermission(
                    mActivity!!,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            if (mHandlerThread != null && mHandlerThread!!.isAlive() && !mHandlerThread!!.isInterrupted) {
                manager.openCamera(
                    mCameraId,
                    mCameraDeviceStateCallback,
                    mHandler
                )
            }
        } catch (e: Exception) {

        }


    }

    /**
     * Runs on mHandler. onOpened stores the device before startPreview, because startPreview
     * returns when the device is null; the other three callbacks close it and clear the shared
     * reference.
     */
    private val mCameraDeviceStateCallback: CameraDevice.StateCallback =
        object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                try {
                    mCameraDevice = camera
                    startPreview(camera)
                    android.util.Log.e("是独立开发就是", "是独立开发就是的sdlkjfkljsdfk三十多岁的士大夫士大夫士大夫"
                    )

                } catch (e: java.lang.Exception) {

                }

            }

            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
                mCameraDevice = null
            }

            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                mCameraDevice = null

            }

            override fun onClosed(camera: CameraDevice) {
                camera.close()
                mCameraDevice = null
            }
        }

    /**
     * The texture buffer and the reader both get the preview size, so both outputs receive frames
     * of the same size. The reader holds at most 2 images, so each one must be closed after use.
     */
    @Throws(CameraAccessException::class)
    private fun startPreview(camera: CameraDevice) {
        if (activity == null || mCameraDevice == null) {
            return
        }
        val surfaceTexture: SurfaceTexture = mPreviewView!!.surfaceTexture!!
        surfaceTexture.setDefaultBufferSize(mPreviewSize!!.width, mPreviewSize!!.height)
        surface = Surface(surfaceTexture)
        try {
            mPreviewBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
        } catch (e: CameraAccessException) {
        }
        mImageReader = ImageReader.newInstance(
            mPreviewSize!!.width, mPreviewSize!!.height,
            ImageFormat.YUV_420_888, 2
        )
        mImageReader!!.setOnImageAvailableListener(mOnImageAvailableListener, mHandler)
        mPreviewBuilder!!.set(CaptureRequest.JPEG_ORIENTATION, 0)
        mPreviewBuilder!!.addTarget(surface)
        mPreviewBuilder!!.addTarget(mImageReader!!.getSurface())
        // Checked again because a close callback may have cleared the device or the fragment may
        // have left its activity while the outputs were being prepared.
        if (activity == null || mCameraDevice == null||!isAdded) {
            return
        }
        // The session outputs are exactly the two surfaces added as request targets; a target
        // missing from the session would make the request fail.
        camera.createCaptureSession(
            listOf(*arrayOf<Surface>(surface, mImageReader!!.getSurface())),
            mSessionStateCallback,
            mHandler
        )
    }

    /**
     * Also runs on mHandler; without a configured session the repeating request is never started.
     */
    private val mSessionStateCallback: CameraCaptureSession.StateCallback =
         object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    try {
                        if (mCameraDevice == null) {
                            return
                        }
                        mCaptureSession = session
                        updatePreview()
                    } catch (e: java.lang.Exception) {

                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                }
            }




    /**
     * The request is posted to the background thread, and nothing is posted once the handler has
     * been cleared by stopBackgroundThread. With no capture callback, frames simply stream to both
     * targets until stopRepeating.
     */
    @Throws(CameraAccessException::class)
    private fun updatePreview() {
        if ( mHandler==null){
            return
        }
        mHandler!!.post {
            try {
                if (mCameraDevice == null||!isAdded) {
                    return@post
                }
                mCaptureSession!!.setRepeatingRequest(mPreviewBuilder!!.build(), null, mHandler)
            } catch (e: CameraAccessException) {

            }
        }
    }

    override fun onPause() {
        super.onPause()
        closeCamera()
    }

    /**
     * Order matters: repeating stops, then the session, device and reader close, and the thread
     * stops last so callbacks still queued can see the cleared device and return.
     */
    private fun closeCamera() {
        try {
            // May throw if the session is already closed; that is ignored so the rest of the
            // teardown still runs.
            mCaptureSession?.stopRepeating()
        } catch (e: Exception) {
        }

        if (null != mCaptureSession) {
            mCaptureSession!!.close()
            mCaptureSession = null
        }

        if (null != mCameraDevice) {
            mCameraDevice!!.close()
            mCameraDevice = null
        }

        if (null != mImageReader) {
            mImageReader!!.close()
            mImageReader = null
        }
        stopBackgroundThread()
    }

    /**
     * quitSafely lets messages already due finish, and join waits for the thread to end, so no
     * frame work runs after onPause returns.
     */
    private fun stopBackgroundThread() {
        try {
            if (mHandlerThread != null) {
                mHandlerThread!!.quitSafely()
                mHandlerThread!!.join()
                mHandlerThread = null
            }
            mHandler = null
        } catch (e: InterruptedException) {
        }
    }

    /**
     * Example: a 1920x1080 view at ROTATION_90 with a 1280x720 preview gives bufferHeight =
     * 1280/720*1920 = 3413. The buffer is centred on the view, and scale = max(1080/720,
     * 1920/1280) = 1.5.
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val activity: Activity? = getActivity()
        if (null == mPreviewView || null == mPreviewSize || null == activity) {
            return
        }
        val rotation: Int = activity.getWindowManager().getDefaultDisplay().getRotation()
        val matrix = Matrix()
        val viewRect = RectF(0F, 0F, viewWidth.toFloat(), viewHeight.toFloat())
        // Buffer keeps the view width and the preview's aspect ratio
        val bufferHeight =
            (mPreviewSize!!.width.toFloat() / mPreviewSize!!.height * viewWidth.toFloat()).toInt()
        val bufferRect = RectF(
            0F, 0F,
            viewWidth.toFloat(),
            bufferHeight.toFloat()
        )
        val viewCenterX = viewRect.centerX()
        val viewCenterY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(viewCenterX - bufferRect.centerX(), viewCenterY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = (viewHeight.toFloat() / mPreviewSize!!.height).coerceAtLeast(
                viewWidth.toFloat() / mPreviewSize!!.width
            )
            matrix.postScale(scale, scale, viewCenterX, viewCenterY)
            // ROTATION_90 (1) gives -90 degrees and ROTATION_270 (3) gives 90 degrees.
            matrix.postRotate((90 * (rotation - 2)).toFloat(), viewCenterX, viewCenterY)
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180f, viewCenterX, viewCenterY)
        } else {
            bufferRect.offset(viewCenterX - bufferRect.centerX(), viewCenterY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
        }
        mPreviewView!!.setTransform(matrix)
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {

        return false
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * result is called on the camera background thread, not the UI thread.
     */
    interface CameraOcrInterface{
        fun result(text:String)
    }

    /**
     * State here is shared by every instance: the open device, sensor orientation, OCR listener
     * and recognition flag.
     */
    companion object {
        private const val TAG="cghfghg"
        private var mSensorOrientation = 0
        private var mCameraDevice: CameraDevice? = null
        private const val PREVIEW_WIDTH = 1280
        private const val PREVIEW_HEIGHT = 720
        private val ORIENTATIONS = SparseIntArray()
        init {
            ORIENTATIONS.append(Surface.ROTATION_0, 90)
            ORIENTATIONS.append(Surface.ROTATION_90, 0)
            ORIENTATIONS.append(Surface.ROTATION_180, 270)
            ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }

        private var cameraResult: CameraOcrInterface? = null

        /**
         * Set to 1 to request one recognition; ImageSaver resets it to 0 before converting, so
         * only one frame is handled per request.
         */
        var wantRecognize:Int=0


        /**
         * The listener is stored in the companion, so it outlives any single fragment instance.
         */
        fun setCameraOcr(cal: CameraOcrInterface?) {
            setCameraResult(cal)
        }

        fun getCameraResult(): CameraOcrInterface? {
            return cameraResult
        }

        fun setCameraResult(coi: CameraOcrInterface?) {
            cameraResult = coi
        }


        fun newInstance(): CameraFragment {
                val fragment = CameraFragment()
                return fragment
        }



        /**
         * Returns a rotated copy with filtering; null input gives null, and if creating the copy
         * fails the unrotated input is returned.
         */
        fun createPhotos(bitmap: Bitmap?, degree: Float): Bitmap? {
            bitmap?.let {
                 val matrix = Matrix()
                try {
                    matrix.postRotate(degree)
                    return Bitmap.createBitmap(
                        bitmap, 0, 0,
                        bitmap.width, bitmap.height, matrix, true
                    )
                } catch (e: Exception) {
                    print("创建图片失败！" + e)
                }
                return bitmap
            } ?: return bitmap

        }


    }



    /**
     * Posted once for each image the reader announces and run on mHandler; it returns before
     * acquiring anything once the device has been cleared.
     */
    private inner class ImageSaver(var reader: ImageReader): Runnable {

        override fun run() {
            if (mCameraDevice==null){
                return
            }
            // acquireLatestImage drops older queued images and returns null when none is waiting.
            val image = reader.acquireLatestImage()?:return
            val width = image.width
            val height = image.height
            if (wantRecognize==1){
                wantRecognize = 0
                // The target bitmap matches the frame size, 1280x720 here, before rotation.
                val bitmap=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                yuvToRgbConverter!!.yuvToRgb(image,bitmap)
                bitmapPhoto = createPhotos(bitmap, mSensorOrientation.toFloat())
                // Views may only be touched on the UI thread, while OCR carries on here in the
                // background.
                mActivity!!.runOnUiThread {
                    binding.photoImg.setImageBitmap(bitmapPhoto!!)
                    binding.photoImg.setVisibility(View.VISIBLE)
                }
                this@CameraFragment.bitmap = bitmapPhoto!!
                // OCR runs synchronously on the camera thread, so later frames queue behind it.
                var Result:String=OCR.BMP_OCR(this@CameraFragment.bitmap)
                getCameraResult()?.result(Result)
            }
        // Every image that was acquired is closed here; with only 2 slots in the reader, skipping
        // this would stop new frames.
        image.close()
        }

    }


    /**
     * The listener was registered with mHandler, so it already runs on that thread; posting queues
     * the work behind whatever is already pending.
     */
    private val mOnImageAvailableListener =
        ImageReader.OnImageAvailableListener { reader ->
            mHandler!!.post(  ImageSaver(reader))
        }

}

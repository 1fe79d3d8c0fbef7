/*
 * Lets the user pick an image from the gallery or take one with the camera, previews it, and hands
 * its URI to a background service that uploads it into the album passed in the launch intent.
 * Tapping the preview opens a source dialog, whose choice goes through handleDialogItemClick to
 * launchGallery or launchCamera. Each result callback stores the chosen URI in toUploadUri and
 * reveals the upload button. uploadPhoto then decodes the image off the main thread before sending
 * the service request, and onServiceResult drives the progress dialog and resets the screen. The
 * accent color comes from three stored RGB strings, and touch listeners give the buttons a pressed
 * background.
 */
package com.alrilio.android.leaguegenius.ui

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.databinding.PageUploadPhotoBinding
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.service.GeniusService
import com.alrilio.android.leaguegenius.service.ServiceTask
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileNotFoundException

class UploadPhotoActivity : GeniusActivity() {

    /**
     * Lazy so the preferences are opened only when initColors first reads them, after the Context
     * is ready.
     */
    private val mLeagueColors by lazy {
        getSharedPreferences(LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE)
    }

    private lateinit var binding: PageUploadPhotoBinding

    /**
     * URI of the temporary camera file; it is kept so takeImageResult knows where the camera
     * wrote, since TakePicture reports only a boolean.
     */
    private var currentUri: Uri? = null
    /**
     * The image the upload button will send; set only by the two result callbacks.
     */
    private var toUploadUri: Uri? = null
    internal var mAlbumId: String? = null
    private var leagueColor: Int = 0
    private var mProgressDialog: ProgressDialog? = null
    private var mPhotoFileName: String? = null
    private var isFile: Boolean = false

    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * is started. A null URI (the picker was cancelled) leaves the current selection unchanged.
     */
    private val selectImageFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                toUploadUri = it
                binding.uploadPhotoCIV.setImageURI(it)
                binding.uploadBtn.visibility = View.VISIBLE
            }
        }

    private val takeImageResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // True only when the camera saved a picture into currentUri; on false the preview is
            // left as it was.
            if (it) {
                currentUri?.let { uri ->
                    toUploadUri = uri
                    binding.uploadPhotoCIV.setImageURI(uri)
                    binding.uploadBtn.visibility = View.VISIBLE
                }
            } }


    override fun getServiceClientTag(): String = "upload_photo"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PageUploadPhotoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        try {
            if (packageName == PACKAGE_NAME_LEAGUE_GENIUS) {
                // Crash-report keys are set only for one package name; any exception here is
                // swallowed so reporting can never stop the screen from opening.
                FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId)
                FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName)
            }
        } catch (_: Exception) {
        }

        setStatusBar(R.color.black, true)
        supportActionBar!!.hide()
        mAlbumId = intent.getStringExtra(EXTRA_ALBUM_ID)
        // initColors must run before initBindingVariables, because the binding copies leagueColor,
        // which would otherwise still be 0.
        initColors()
        initBindingVariables()
        initTouchListeners()
    }

    private fun initBindingVariables() {
        binding.activity = this
        binding.proximaNovaFont = ResourcesCompat.getFont(this, R.font.proxima_nova_reg)
        binding.proximaNovaFontBold = ResourcesCompat.getFont(this, R.font.proxima_nova_bold)
        binding.awesomeFont = ResourcesCompat.getFont(this, R.font.fontawesome)
        binding.menuIcon = resources.getString(R.string.fa_bars)
        binding.backIcon = resources.getString(R.string.fa_chevron_left)
        binding.iconFontSize = 30F
        binding.menuImageTV.setTextColor(Color.BLACK)
        binding.titleText = TranslationsStringsProvider.getString("tap_to_select_photo", this)
        binding.galleryText = TranslationsStringsProvider.getString("gallery", this)
        binding.leagueColor = leagueColor

        // Without the show_back_btn extra the menu icon (to the dashboard) is shown; with it, the
        // back icon (finish) is shown instead. onBackPressed relies on exactly one of the two
        // being visible.
        if (!intent.getBooleanExtra("show_back_btn", false)) {
            binding.backImageTV.visibility = View.INVISIBLE
            binding.menuImageTV.visibility = View.VISIBLE
        } else {
            binding.menuImageTV.visibility = View.INVISIBLE
            binding.backImageTV.visibility = View.VISIBLE
        }

    }

    private fun initColors() {
        red_code = mLeagueColors.getString("red_code", null)
        blue_code = mLeagueColors.getString("blue_code", null)
        green_code = mLeagueColors.getString("green_code", null)
        var myLeagueColor: Int

        // All three strings must be present and parse as integers; a null trips the !! and lands
        // in the catch like a parse error. Example: "34", "139", "34" gives Color.rgb(34, 139,
        // 34).
        try {
            val redColor = Integer.parseInt(red_code!!)
            val greenColor = Integer.parseInt(green_code!!)
            val blueColor = Integer.parseInt(blue_code!!)

            myLeagueColor = Color.rgb(redColor, greenColor, blueColor)
        } catch (e: Exception) {
            // Missing or invalid stored league color: fall back to the app's primary color
            if (packageName == PACKAGE_NAME_USGATM) {
                myLeagueColor = resources.getColor(R.color.colorPrimaryUsgaTm, theme)
            } else {
                myLeagueColor = resources.getColor(R.color.colorPrimaryLeagueGenius, theme)
            }
        }

        leagueColor = myLeagueColor
    }

    private fun initTouchListeners() {
        binding.galleryBtnTV.setOnTouchListener(onTouchListenerEffect)
        binding.backImageTV.setOnTouchListener { v, event -> onPhotoTouch(this, v, event) }
    }

    /**
     * Dispatches by view identity against the bound views. The uploadBtn branch depends on the
     * button only becoming visible after a callback has set toUploadUri.
     */
    fun onViewClicked(view: View) {
        when (view) {
            binding.uploadPhotoCIV -> initDialog()
            binding.galleryBtnTV -> launchGalleryActivity()
            binding.uploadBtn -> uploadPhoto(toUploadUri!!)
            binding.menuImageTV -> launchDashboardActivity()
            binding.backImageTV -> finish()
        }
    }

    private fun initDialog() {
        val items: Array<CharSequence>

        // The camera entry is added only when the device has a camera, so index 1 in
        // handleDialogItemClick exists only in that case.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            items =
                arrayOf(TranslationsStringsProvider.getString("from_gallery", this),
                    TranslationsStringsProvider.getString("take_photo", this))
        } else {
            items = arrayOf(TranslationsStringsProvider.getString("from_gallery", this))
        }
        val dialog = AlertDialog.Builder(this)
            .setTitle(TranslationsStringsProvider.getString("select_photo_source", this))
            .setItems(items) { dialogInterface, i1 -> handleDialogItemClick(this, dialogInterface, i1) }
            .create()
        dialog.show()
    }
    /**
     * A getter, so every access builds a new listener. It returns false so the click still reaches
     * onViewClicked after the pressed color is applied.
     */
    private val onTouchListenerEffect: View.OnTouchListener
        get() =
            View.OnTouchListener { _, event -> when(event.action){
    MotionEvent.ACTION_UP -> {
        binding.galleryBtnTV.setBackgroundColor(Color.TRANSPARENT)
    }
    MotionEvent.ACTION_DOWN -> {
        binding.galleryBtnTV.setBackgroundColor(Color.rgb(213, 213, 213))
    }
    }
            false }



    private fun launchGallery(){
        selectImageFromGalleryResult.launch("image/*")
    }

    private fun launchCamera(){
        // Waits until the lifecycle is at least STARTED before creating the file and launching the
        // camera.
        lifecycleScope.launchWhenStarted {
            // Each read of tmpFileUri creates a new temporary file, so it is read once and the
            // result is reused for both the path and the launch.
            currentUri = tmpFileUri
            mPhotoFileName = currentUri!!.path

            takeImageResult.launch(currentUri!!)
        }
    }

    private fun launchDashboardActivity() {
        val intent = Intent(applicationContext, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId)
        startGeniusActivity(intent)
    }

    private fun launchGalleryActivity() {
        val intent = Intent(applicationContext, GalleryActivity::class.java)
        intent.putExtra("com.alrilio.android.leaguegenius.extra.ALBUM_ID", mAlbumId)
        startGeniusActivity(intent)
    }
    private val tmpFileUri: Uri
        get() {
            // The file lives in the cache directory, and the FileProvider authority lets the
            // camera app write to it through a content URI.
            val tmpFile =
                File.createTempFile("bitmap_" + mLeagueId + "_" + mAlbumId, ".png", cacheDir)
            tmpFile.createNewFile()
            tmpFile.deleteOnExit()
            val uri = FileProvider.getUriForFile(applicationContext, "com.alrilio.android.leaguegenius.provider", tmpFile)

            return uri
        }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back is routed to whichever header icon is visible: the back icon finishes, and the menu
        // icon opens the dashboard.
        if (binding.backImageTV.visibility == View.VISIBLE) {
            if (binding.menuImageTV.visibility == View.INVISIBLE) {
                binding.backImageTV.performClick()
                return
            }
        }
        if (binding.backImageTV.visibility == View.INVISIBLE) {
            if (binding.menuImageTV.visibility == View.VISIBLE) {
                binding.menuImageTV.performClick()
            }
        }
    }

    private fun uploadPhoto(imageUri: Uri) {
        val photoTask = object : AsyncTask<Void, Void, Bitmap>() {

            override fun doInBackground(vararg voids: Void): Bitmap? {
                try {
                    val options = BitmapFactory.Options()
                    // Decodes at a quarter of each dimension, so a 4000×3000 photo becomes
                    // 1000×750 (one sixteenth of the pixels), which limits the memory used.
                    options.inSampleSize = 4
                    val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri),
                        null, options)
                    return bitmap
                } catch (e: OutOfMemoryError) {
                    Log.e("GTG", "OutOfMemory while decoding upload img to display", e)
                    // Out-of-memory, missing-file and other failures all fall through to return
                    // null rather than crash the background thread.
                    System.gc()
                } catch (fnfe: FileNotFoundException) {
                    Log.e("GTG", "Upload image file not found for display", fnfe)
                } catch (e: Exception) {
                }

                return null
            }

            // Runs on the main thread. The request carries only the album id (empty when absent)
            // and the URI string, so it is sent even when decoding returned null.
            override fun onPostExecute(bitmap: Bitmap?) {
                val serviceIntent = Intent(applicationContext, GeniusService::class.java)
                serviceIntent.action = "com.alrilio.android.leaguegenius.action.UPLOAD_PHOTO"
                serviceIntent.putExtra("com.alrilio.android.leaguegenius.extra.ALBUM_ID", mAlbumId ?: "")
                serviceIntent.putExtra("com.alrilio.android.leaguegenius.extra.PHOTO_GALLERY_URI", imageUri.toString())

                // The service task starts 400 ms after the decode finishes, posted on the main
                // looper.
                Handler(Looper.getMainLooper()).postDelayed({
                    startGeniusTask(serviceIntent)
                }, 400)
            }
        }
        photoTask.execute()
    }

    // 2 and 3: upload running, 4: upload succeeded, 5: upload failed
    override fun onServiceResult(task: ServiceTask?, resultCode: Int, resultData: Bundle?) {
        when (resultCode) {
            // Both in-progress codes call showProgressDialog, which creates a dialog only when
            // none exists, so repeated updates never stack dialogs.
            2, 3 -> {
                showProgressDialog()
                showProgress(true)
            }
            4 -> {
                dismissProgressDialog()
                showProgress(false)
                binding.uploadBtn.visibility = View.GONE
                binding.photoInstructionsTV.text = TranslationsStringsProvider.getString("tap_to_select_photo", this)
                binding.uploadPhotoCIV.setImageResource(R.drawable.camera)
                Toast.makeText(this, TranslationsStringsProvider.getString("upload_photo_success", this), Toast.LENGTH_SHORT).show()
                // Only the success path clears currentUri and isFile. Both paths hide the upload
                // button, so the old toUploadUri cannot be sent again until a new image is chosen.
                currentUri = null
                isFile = false
            }
            5 -> {
                dismissProgressDialog()
                showProgress(false)
                binding.uploadBtn.visibility = View.GONE
                binding.uploadPhotoCIV.setImageResource(R.drawable.camera)
                binding.photoInstructionsTV.text = TranslationsStringsProvider.getString("tap_to_select_photo", this)
                Toast.makeText(this, TranslationsStringsProvider.getString("upload_photo_failure", this), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(this)
            mProgressDialog!!.setMessage(TranslationsStringsProvider.getString("upload_photo_progress", this))
            // Cancelling the progress dialog finishes the whole activity, not just the dialog.
            mProgressDialog!!.setOnCancelListener { finish() }

            mProgressDialog!!.show()
        }
    }

    private fun dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
            // Set to null so the next upload builds a fresh dialog.
            mProgressDialog = null
        }
    }

    companion object {
        /** The photo-source dialog's items. */
        @JvmStatic
        fun handleDialogItemClick(activity: UploadPhotoActivity, dialogInterface: DialogInterface, which: Int) {
            // The index follows the item order in initDialog. Any other value is ignored.
            when (which) {
                0 -> activity.launchGallery()
                1 -> activity.launchCamera()
            }
        }

        /** EditTouchRouter's default case: the gallery button's press effect. */
        @JvmStatic
        fun onGalleryButtonTouch(activity: UploadPhotoActivity, view: View, event: MotionEvent): Boolean =
            activity.onTouchListenerEffect.onTouch(view, event)

        /** DispatchingTouchListener case 3: the back icon's press effect. */
        @JvmStatic
        fun onPhotoTouch(activity: UploadPhotoActivity, view: View, event: MotionEvent): Boolean {
            // Only ACTION_DOWN shows the pressed grey, and every other action (move, up, cancel)
            // restores white. Returning false lets the click go through to onViewClicked.
            if (event.action == MotionEvent.ACTION_DOWN) {
                activity.binding.backImageTV.setBackgroundColor(Color.rgb(213, 213, 213))
            } else {
                activity.binding.backImageTV.setBackgroundColor(Color.WHITE)
            }
            return false
        }

        const val EXTRA_ALBUM_ID = "album_id"
        const val SERVICE_CLIENT_TAG = "upload_photo"
        const val PACKAGE_NAME_LEAGUE_GENIUS = "com.golfgenius.android.leaguegenius"
        const val PACKAGE_NAME_USGATM = "com.golfgenius.android.usgatm"
        const val LEAGUE_COLORS_PREFS = "league_colors"
    }
}

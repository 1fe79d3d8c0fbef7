/*
 * Gives the login screens their state through LiveData: maintenance status, merged server
 * accounts, the mobile version, the login result, the password-reset result and fonts. Each public
 * request method starts a coroutine that calls a LoginRepository built on one shared network
 * instance, then writes the result on the main thread. LiveData only updates observers that are
 * already attached, so the UI should observe before calling these methods. A login attempt is also
 * reported to Mixpanel as a GGID event before its result is published.
 */
package com.alrilio.android.leaguegenius.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.util.Log

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.mixpanel.GgidEnteredParams
import com.alrilio.android.leaguegenius.mixpanel.MixpanelHelper
import com.alrilio.android.leaguegenius.mixpanel.ValidationResult
import com.alrilio.android.leaguegenius.model.HpeUserValidate
import com.alrilio.android.leaguegenius.model.MobileVersion
import com.alrilio.android.leaguegenius.model.ResetPasswordResponse
import com.alrilio.android.leaguegenius.model.login.LoginResponse
import com.alrilio.android.leaguegenius.model.maintenance.MaintenanceResponse
import com.alrilio.android.leaguegenius.network.NetworkInstance
import com.alrilio.android.leaguegenius.repository.LoginRepository
import com.alrilio.android.leaguegenius.ui.GeniusActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = "LoginViewModel"
    private var retrofitService = NetworkInstance.getNetworkInstance()
    var loginResponse = MutableLiveData<LoginResponse?>()
    /**
     * Uses the same service instance that getHpeServers asks for server-specific APIs, so
     * repository calls and those lookups share one network setup.
     */
    private var repository = LoginRepository(retrofitService)
    var servers = MutableLiveData<HpeUserValidate>()

    /**
     * Starts with an empty MaintenanceResponse, so observers get a value before checkIfMaintenance
     * finishes.
     */
    private val _isMaintenanceEnabled = MutableLiveData(MaintenanceResponse())
    val isMaintenanceEnabled: LiveData<MaintenanceResponse> = _isMaintenanceEnabled

    fun checkIfMaintenance() {
        viewModelScope.launch {
            _isMaintenanceEnabled.value = repository.isMaintenance()
        }
    }

    var mobileVersion = MutableLiveData<MobileVersion>()
    private val _resetPasswordResponse = MutableLiveData<ResetPasswordResponse>()

    private val _openSansBold = MutableLiveData<Typeface?>(null)
    private val _openSansDefault = MutableLiveData<Typeface?>(null)
    val openSansBold : LiveData<Typeface?> = _openSansBold
    val openSansDefault : LiveData<Typeface?> = _openSansDefault

    fun getFont(context: Context, fontStyle: Int = Typeface.BOLD) {
        // Runs on a standalone IO scope. The resource lookup runs off the main thread, and the
        // LiveData writes are switched back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val font = when (fontStyle) {
                    Typeface.ITALIC -> ResourcesCompat.getFont(context, R.font.open_sans_italic)
                    Typeface.BOLD_ITALIC -> ResourcesCompat.getFont(context, R.font.open_sans_bold_italic)
                    else -> ResourcesCompat.getFont(context, R.font.open_sans)
                }
                // Switch back to the main thread when updating UI
                withContext(Dispatchers.Main) {
                    Log.v(TAG, "Successfully loaded font")
                    // ITALIC and BOLD_ITALIC results go to openSansBold. Every other style,
                    // including the default BOLD, goes to openSansDefault.
                    if (fontStyle == Typeface.BOLD_ITALIC || fontStyle == Typeface.ITALIC) {
                        _openSansBold.value = font
                    } else {
                        _openSansDefault.value = font
                    }
                }
            } catch (e: Exception) {
                // On any exception, both LiveData get platform fallback typefaces, so observers of
                // either one still receive a value.
                Log.e(TAG, e.toString())
                withContext(Dispatchers.Main) {
                    _openSansBold.value = Typeface.DEFAULT_BOLD
                    _openSansDefault.value = Typeface.DEFAULT
                }
            }
        }
    }

    val resetPasswordResponse: LiveData<ResetPasswordResponse>
        get() = _resetPasswordResponse

    /**
     * Validates the user on the default and pro servers and merges their customer records
     */
    fun getHpeServers(email: String, password : String) {
        viewModelScope.launch{
            // Queries the default and pro servers at the same time. awaitAll keeps the list order,
            // so index 0 is the default server and index 1 is the pro server, whichever finishes
            // first.
            val deferredResponses = listOf(
                async { repository.getHpeServers(email, password, retrofitService.getDefaultServerAPI()) },
                async { repository.getHpeServers(email, password, retrofitService.getProServerAPI()) }
            ).awaitAll()
            val rsp_pro = deferredResponses[1] //pro server results
            val rsp = deferredResponses[0] //default server results

            // Starts from a fresh record, so a server whose first_name is empty adds nothing to
            // the result.
            val cleaned = HpeUserValidate()

            //add in pro server if we have a valid pro server.
            if(rsp_pro.first_name != "") {
                cleaned.first_name = rsp_pro.first_name
                // Stamps each pro customer with the pro base URL before merging, so later code can
                // tell which server owns each record.
                for( c in rsp_pro.customers){
                    c.server = GeniusApi.PRO_BASE_URL
                }
                cleaned.customers.addAll(rsp_pro.customers)
            }


            //add in non-pro server if we have a valid customer record there
            if(rsp.first_name != ""){
                // Runs after the pro merge, so when both servers are valid, the default server's
                // first_name wins. For example, 2 pro customers and 1 default customer give 3
                // customers, pro ones first, with the default name.
                cleaned.first_name = rsp.first_name
                cleaned.customers.addAll(rsp.customers)
            }

            withContext(Dispatchers.Main) {
                // If neither server returned a first_name, observers receive the empty record.
                servers.value = cleaned
            }
        }
    }

    fun getMobileVersions(version: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getMobileVersions(version)
            withContext(Dispatchers.Main) {
                mobileVersion.value = response
            }
        }
    }

    /**
     * Call API login function
     */
    fun login(
        ggid: String = "",
        email: String = "",
        password: String = "",
    ) {
        // Set before launching, on the caller's thread; LiveData.value must be set on the main
        // thread.
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val language: String = GeniusActivity.getLanguage()
            val response = repository.login(ggid, email, password, language)
            withContext(Dispatchers.Main) {
                // track GGID attempt
                val ggidType = response?.ggid?.ggid_type ?: ""
                // A null response leaves ggidType as "" and counts as Failure. Success needs a
                // non-null response whose ggid_type is not "error".
                val validationResult: ValidationResult =
                    if (ggidType != "error" && response != null) {
                        ValidationResult.Success
                    } else {
                        ValidationResult.Failure
                    }
                // Tracks the attempt before the result is published, so the event is sent even
                // when the response is null.
                trackMixpanelEvent(ggid, ggidType, validationResult)
                loginResponse.value = response
                isLoading.value = false
            }
        }
    }

    fun sendResetPasswordRequest(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.sendResetPasswordRequest(email)
            withContext(Dispatchers.Main) {
                _resetPasswordResponse.value = response
            }
        }
    }


    //////Mixpanel related
    private fun trackMixpanelEvent(ggid: String, ggidType: String, validationResult: ValidationResult) {
        // inputMethod is always "manual" here, and validationResult is sent as the enum's name
        // string.
        val eventParams = GgidEnteredParams(
            ggid = ggid,
            ggidType = ggidType,
            inputMethod = "manual",
            validationResult = validationResult.name
        )
        MixpanelHelper.trackSignedInWithGgidEvent(eventParams)
    }

    fun trackMixpanelSignInScreenViewEvent(isDeepLink: Boolean) {
        // Sends the inverse of isDeepLink, so a deep-link entry is reported as false.
        MixpanelHelper.trackSignInScreenViewEvent(!isDeepLink)
    }

    fun trackMixpanelSignOutEvent() {
        MixpanelHelper.trackSignOut()
    }

    /**
     * Declared after login in the source, but it is initialised during construction, before any
     * method can run.
     */
    private val isLoading = MutableLiveData(false)
}

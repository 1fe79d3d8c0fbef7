/*
 * Exposes the repository's cookie and league LiveData directly to the UI, and starts league
 * fetches and user lookups as IO-dispatcher coroutines in viewModelScope, so they are cancelled
 * when the ViewModel is cleared. Neither method returns a result; callers observe the repository's
 * LiveData instead.
 */
package com.alrilio.android.leaguegenius.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.alrilio.android.leaguegenius.model.League
import com.alrilio.android.leaguegenius.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserViewModel(app: Application) : AndroidViewModel(app) {
    var app = app
    private val repository = UserRepository(app)
    val cookie: LiveData<String>? = repository?.cookie
    val leagues: LiveData<List<League>>? = repository?.leagues




    fun fetchLeagues() {
        viewModelScope.launch(Dispatchers.IO) {
            repository?.fetchLeagues()
        }

    }

    /**
     * Only name and ggid come from the caller; the other two arguments are fixed here for every
     * lookup.
     */
    fun findUser(name: String, ggid: String){
        viewModelScope.launch(Dispatchers.IO) {
            repository.findUser("android", 12, name, ggid)
        }

    }


}

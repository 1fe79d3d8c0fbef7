/*
 * Holds the state of the screen for asking a rules official to come to a hole: the chosen
 * foursome, its players, the hole and the course position, plus the outcome of sending the
 * request. The constructor fills every LiveData from the shared RulesOfficialRequiredData object,
 * so that object must be filled before this view model is built. The view binds to the exposed
 * LiveData and to the four function-valued properties at the end. Those properties write the
 * private callback number and player id that the request later reads. Sending sets the screen to
 * Loading, calls the repository on the IO dispatcher, shows the result on the main thread, and
 * signals the dialog to close three seconds later.
 */
package com.alrilio.android.leaguegenius.ui.rules_official

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrilio.android.leaguegenius.model.rules_official.FocusButtonModel
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RulesOfficialViewModel(
    val repository: RulesOfficialRepository,
    val leagueId: String,
    val leagueColor: Int,
    val cookie: String
) : ViewModel() {

    private val _playersList = MutableLiveData<ArrayList<RulesOfficialPlayer>>()
    val playersList: LiveData<ArrayList<RulesOfficialPlayer>> = _playersList
    private val _foursomes = MutableLiveData<ArrayList<RulesOfficialFoursome>>()
    val foursomes: LiveData<ArrayList<RulesOfficialFoursome>> = _foursomes
    private val _filteredFoursomes = MutableLiveData<ArrayList<RulesOfficialFoursome>>()
    val filteredFoursomes: LiveData<ArrayList<RulesOfficialFoursome>> = _filteredFoursomes
    private val _selectedFoursome = MutableLiveData<RulesOfficialFoursome>()
    val selectedFoursome: LiveData<RulesOfficialFoursome> = _selectedFoursome
    private val _course = MutableLiveData<String>()
    val course: LiveData<String> = _course
    /**
     * Starts at 1, and init replaces it with the first foursome's last hole when there is one.
     */
    private val _hole = MutableLiveData(1)
    val hole: LiveData<Int> = _hole
    private val _fromHole = MutableLiveData(1)
    val fromHole: LiveData<Int> = _fromHole
    /**
     * The range defaults to holes 1 to 18 until a foursome supplies its own fromHole and toHole.
     */
    private val _toHole = MutableLiveData(18)
    val toHole: LiveData<Int> = _toHole
    private val _closeDialog = MutableLiveData<Boolean>()
    val closeDialog: LiveData<Boolean> = _closeDialog
    private val _openFoursomeSelectionDialog = MutableLiveData<Boolean>()
    val openFoursomeSelectionDialog: LiveData<Boolean> = _openFoursomeSelectionDialog
    private val _color = MutableLiveData<Int>()
    val color: LiveData<Int> = _color
    private val _focusButtonModel = MutableLiveData<FocusButtonModel>()
    val focusButtonModel: LiveData<FocusButtonModel> = _focusButtonModel
    private val _continueButtonEnabled = MutableLiveData<Boolean>()
    val continueButtonEnabled : LiveData<Boolean> = _continueButtonEnabled
    /**
     * Moves from Gone to Loading and then to whatever state the repository returns.
     */
    private val _screenState = MutableLiveData<RulesOfficialScreenState>(RulesOfficialScreenState.Gone)
    val screenState : LiveData<RulesOfficialScreenState> = _screenState
    private val _texts = MutableLiveData<RulesOfficialTexts>()
    val texts : LiveData<RulesOfficialTexts> = _texts
    private val _selectedPlayerPosition = MutableLiveData<Int>()
    val selectedPlayerPosition: LiveData<Int> = _selectedPlayerPosition

    private fun checkContinueButtonEnablement() {
        // Position 0 means no course position is focused, so continue stays off. A null model
        // compares unequal to 0, so it enables the button.
        if (_focusButtonModel.value?.focusedPosition == 0) _continueButtonEnabled.value = false
        else _continueButtonEnabled.value = true
    }

    private fun handleDialogVisibility() {
        viewModelScope.launch {
            // Keeps the result visible for 3000 ms before closing. The wait is cancelled along
            // with viewModelScope.
            delay(3000)
            closeDialog()
        }
    }

    fun changeFocus(position: Int) {
        _focusButtonModel.value = FocusButtonModel(position, leagueColor)
        checkContinueButtonEnablement()
    }

    fun clickNextArrow() {
        // A null hole falls back to 1, so this press gives 2.
        val currentHole = _hole.value ?: 1
        _hole.value = currentHole.inc()
    }

    fun clickPrevArrow() {
        // A null hole falls back to 2, so this press gives 1.
        val currentHole = _hole.value ?: 2
        _hole.value = currentHole.dec()
    }

    fun closeDialog() {
        _closeDialog.value = true
    }

    fun openFoursomeSelectionDialog() {
        _openFoursomeSelectionDialog.value = true
    }

    /**
     * These stay empty unless onTextChanged or onSelectedItemChanged fires, and the request then
     * sends empty strings.
     */
    private var callbackNumber = ""
    private var playerId = ""
    private var roundId = ""
    /**
     * These getters read RulesOfficialRequiredData on each access, so the request uses the course
     * stored at send time.
     */
    private val courseId: String
        get() = RulesOfficialRequiredData.course.id
    private val courseName: String
        get() = RulesOfficialRequiredData.course.name
    private val currentPlayerPosition: Int
        get() = RulesOfficialRequiredData.selectedPlayerPosition
    private val foursomesData: ArrayList<RulesOfficialFoursome>
        get() = RulesOfficialRequiredData.foursomes
    private val requiredRoundId: String
        get() = RulesOfficialRequiredData.roundId

    private fun textChanged(text: String) {
        callbackNumber = text
    }

    private fun foursomeSearchChanged(text: String) {
        val allFoursomes = _foursomes.value ?: return
        // Matches the number and name joined by a space, ignoring case. For example, "3 ea"
        // matches foursome 3 named "East".
        val matches = allFoursomes.filter { "${it.foursomeNumber} ${it.name}".containsIgnoreCase(text) }
        // With no match, the filtered list, players and holes keep their old values.
        if (matches.isNotEmpty()) {
            val filtered = ArrayList(matches)
            _filteredFoursomes.value = filtered
            val firstFoursome = filtered[0]
            _playersList.value = firstFoursome.players
            _hole.value = firstFoursome.lastHole
            _fromHole.value = firstFoursome.fromHole
            _toHole.value = firstFoursome.toHole
        }
    }

    private fun foursomeClicked(foursome: RulesOfficialFoursome) {
        _selectedFoursome.value = foursome
        // Resets the filter so the selection dialog next shows every foursome.
        _filteredFoursomes.value = _foursomes.value
        _hole.value = foursome.lastHole
        _playersList.value = foursome.players
        _fromHole.value = foursome.fromHole
        _toHole.value = foursome.toHole
        _openFoursomeSelectionDialog.value = false
    }

    private fun selectedItemChanged(position: Int) {
        // position indexes the current player list, and a null list leaves playerId unchanged.
        _playersList.value?.let { players ->
            playerId = players[position].id
        }
    }

    init {
        // The focus model starts at 0 and continueButtonEnabled has no value until changeFocus
        // runs.
        _selectedPlayerPosition.value = currentPlayerPosition
        foursomesData.firstOrNull()?.let { _hole.value = it.lastHole }
        _course.value = courseName
        _color.value = leagueColor
        _focusButtonModel.value = FocusButtonModel(0, leagueColor)
        _foursomes.value = foursomesData
        // The !! holds because _foursomes was set on the line before.
        _foursomes.value!!.firstOrNull()?.let { _selectedFoursome.value = it }
        _filteredFoursomes.value = _foursomes.value
        if (foursomesData.isNotEmpty()) {
            _playersList.value = foursomesData[0].players
            _fromHole.value = foursomesData[0].fromHole
            _toHole.value = foursomesData[0].toHole
        }
        // roundId is copied once here, unlike the course getters, which read each time.
        roundId = requiredRoundId
    }

    fun requestOfficialButtonClickListener() {
        // Disabled before anything else, so it stays off even when a null focus model ends the
        // call early.
        _continueButtonEnabled.value = false
        val focusedPosition = _focusButtonModel.value ?: return
        _screenState.value = RulesOfficialScreenState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // The hole defaults to 1. Focus positions 1, 2 and 3 map to Tee, Fairway and Green,
            // and anything else maps to an empty string.
            val result =
                repository.requestOfficial(
                    leagueId,
                    roundId,
                    playerId,
                    callbackNumber,
                    courseId,
                    _hole.value ?: 1,
                    when (focusedPosition.focusedPosition) {
                        1 -> "Tee"
                        2 -> "Fairway"
                        3 -> "Green"
                        else -> ""
                    },
                    cookie
                )
            // LiveData.value may only be set on the main thread, hence the switch back.
            withContext(Dispatchers.Main) {
                _screenState.value = result
                handleDialogVisibility()
            }
        }
    }

    fun setTexts(texts : RulesOfficialTexts) {
        _texts.value = texts
    }

    private fun String.containsIgnoreCase(other: String) = this.lowercase().contains(other.lowercase())

    /**
     * Exposes the private handlers as function references the view binds as callbacks.
     */
    val onTextChanged: (String) -> Unit = ::textChanged

    val onFoursomeSearchTextChanged: (String) -> Unit = ::foursomeSearchChanged

    val onFoursomeItemClick: (RulesOfficialFoursome) -> Unit = ::foursomeClicked

    val onSelectedItemChanged: (Int) -> Unit = ::selectedItemChanged
}

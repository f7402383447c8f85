/*
 * Backs the history grid: the overridden getters give BaseViewModel the constructor's values, and
 * two LiveData values report whether history exists. On creation it calls loadData, invalidates
 * the presenter and reads the photo count once to seed hasHistory. emptyState follows the observed
 * count instead. clearHistory runs the clear use case, then updates hasHistory.
 */
package app.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.dispatch.BaseGridFragment
import app.di4.AppDependencies
import app.domain.history.HistoryPhotosPresenter
import app.domain.history.HistoryRemote
import app.domain.history.HistoryRepository
import app.domain.history.HistoryScheduler
import app.events.PhotoDetailsEvent
import app.model.FeedPhoto
import app.photos.contract.CellRepository
import app.registry.SubjectRegistry
import app.settings2.UserProvider
import io.reactivex.disposables.CompositeDisposable as b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unlock.UnlockedPhotoSource
import java.util.ArrayList

class HistoryFragmentViewModel(
    private val args: BaseGridFragment.GridArgs,
    getFirebaseSettingsUseCase: AppDependencies,
    val useCaseContract: HistoryPhotosPresenter,
    private val photosList: ArrayList<FeedPhoto>,
    private val rxBus: SubjectRegistry,
    private val baseGridFragmentData: MutableLiveData<PhotoDetailsEvent>,
    private val disposables: b_2,
    getUserUseCase: UserProvider,
    private val getUnlockedPhotosUseCase: UnlockedPhotoSource,
    observeHistoryPhotoCountUseCase: HistoryRepository,
    private val getHistoryPhotoCountUseCase: HistoryRemote,
    private val clearHistoryUseCase: HistoryScheduler
) : BaseViewModel() {

    // BaseViewModel's getters, over the constructor's values
    override fun getRxBus(): CellRepository = useCaseContract
    override fun getNavigator() = args
    override fun getFeedPhotos() = photosList
    override fun getFirebaseProvider() = rxBus
    override fun getUiState() = baseGridFragmentData
    override fun getDisposables() = disposables
    override fun getRepository() = getUnlockedPhotosUseCase

    /**
     * True while the observed count is 0. asLiveData keeps collecting for 5000 ms after the last
     * observer leaves, so a brief gap such as a rotation does not restart the flow.
     */
    val emptyState = observeHistoryPhotoCountUseCase().map { it == 0L }.asLiveData(Dispatchers.Main, 5000L)
    /**
     * Starts false until the count read in init finishes; hasHistory exposes it read-only.
     */
    val emptyStateMutable = MutableLiveData(false)
    val hasHistory: LiveData<Boolean> = emptyStateMutable

    init {
        loadData()
        useCaseContract.invalidate()
        viewModelScope.launch {
            // A count of 3 gives true and 0 gives false; the launch is cancelled if the view model
            // is cleared first.
            emptyStateMutable.value = getHistoryPhotoCountUseCase() != 0L
        }
    }

    fun clearHistory() = viewModelScope.launch {
        val isSuccess = clearHistoryUseCase()
        if (isSuccess) {
            useCaseContract.invalidate()
        }
        // Success leaves false (no history); failure sets true.
        emptyStateMutable.value = !isSuccess
    }
}

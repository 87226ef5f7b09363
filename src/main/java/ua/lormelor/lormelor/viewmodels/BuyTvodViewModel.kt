package ua.lormelor.lormelor.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.PaymentRepo
import app.repo.UserRepo
import app.repo.VideoRepo
import app.repo.VodApi2
import app.result.OneShotEvent
import app.result.ProviderResult
import app.result.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.plans.OrderResponse
import ua.lormelor.common.models.vod.Price
import ua.lormelor.common.models.vod.Video

/**
 * Buying or renting one video (TVOD): holds the video and its prices, creates the order for the
 * chosen price, and after the browser payment reloads the video to see whether it became available.
 */
class BuyTvodViewModel @Inject constructor(
	private val plansRepo: PaymentRepo,
	private val userRepo: UserRepo,
	private val vodRepo: VodApi2,
	private val videoRepo: VideoRepo
) : ViewModel() {

	val video = mutableStateOf<Video?>(null)
	val isLoading = mutableStateOf(false)

	// The price of the last order, read back when the payment page is opened and after payment
	var price: Price? = null
		/**
		 * Set only by selectPrice.
		 */
		private set

	val order by lazy { MutableLiveData<OneShotEvent<ProviderResult<OrderResponse>>>() }
	val payedState by lazy { MutableLiveData<ViewState<OneShotEvent<Unit>>>() }

	private var payedJob: Job? = null

	// The purchase lets the video be downloaded to the phone
	val isDownloaded: Boolean
		get() = video.value?.canDownload() == true

	/** The video the detail screen handed over before opening this screen. */
	fun loadDefault() {
		video.value = videoRepo.getVideo()
	}

	fun loadVideo(videoId: Long, videoType: String) {
		isLoading.value = true
		viewModelScope.launch {
			val result = withContext(Dispatchers.IO) { videoRepo.getVideo(videoId, videoType) }
			isLoading.value = false
			if (result is ProviderResult.Success) {
				video.value = result.data
			}
		}
	}

	fun selectPrice(price: Price) {
		// Stored before the order request, so it stays set even when the order fails; refresh
		// reads it.
		this.price = price
		isLoading.value = true
		viewModelScope.launch {
			val result = withContext(Dispatchers.IO) {
				vodRepo.createOrder(price.order.movieId, price.order.priceId)
			}
			isLoading.value = false
			order.value = OneShotEvent(result)
		}
	}

	/**
	 * Reloads the ordered video; Success once it is available, an error with an empty message
	 * while it is not (yet) paid.
	 */
	fun refresh() {
		// Without an earlier selectPrice there is nothing to check, and nothing happens.
		val movieId = price?.order?.movieId ?: return
		// Falls back to "vod" when no video is loaded.
		val type = video.value?.mType ?: "vod"
		payedState.value = ViewState.loading(true)
		// An older reload finishing late would otherwise overwrite the state of a newer one.
		payedJob?.cancel()
		payedJob = viewModelScope.launch {
			val result = withContext(Dispatchers.IO) { videoRepo.getVideo(movieId, type) }
			when (result) {
				is ProviderResult.Success -> {
					// A null body keeps the previous video and is then reported as not paid.
					result.data?.let { video.value = it }
					payedState.value = if (result.data?.available == true) {
						ViewState.success(OneShotEvent(Unit))
					} else {
						// The empty message tells "not paid yet" apart from an API error.
						ViewState.errorWithMessage("")
					}
				}
				is ProviderResult.Error -> payedState.value = ViewState.errorWithApiError(result.apiError)
			}
		}
	}

	/** Stops waiting for the payment of the current order. */
	fun cancelOrder() {
		// The price stays set, so a later refresh still checks the same movie.
		payedJob?.cancel()
		payedJob = null
	}
}

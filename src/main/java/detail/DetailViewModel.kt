/*
 * Backs a material detail screen. On creation it reads the material id and source page from saved
 * state and loads the detail into a state flow, then reports a "Show" event. STS credentials are
 * fetched only on request and delivered as success or failure results on a shared flow. Analytics
 * events derive their pay-mode label from whichever material is currently loaded.
 */
package detail

import androidx.lifecycle.SavedStateHandle
import app.loading.LoadingViewModel
import com.ld.common.bean.AliYunStsBo
import com.ld.common.bean.AliYunStsResult
import com.ld.common.bean.MaterialDetailBean
import app.ext.inject
import com.ld.lib_base.net.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.net.launchInViewModelMain
import app.net.requireData
import app.common.DataReportUtils
import app.home.repository.HomeRepository

class DetailViewModel(savedStateHandle: SavedStateHandle) : LoadingViewModel() {

    private val repository by inject<HomeRepository>()

    private val mutableStsEvents = MutableSharedFlow<DetailEvent>()
    val stsEvents = mutableStsEvents as SharedFlow<DetailEvent>

    private val mutableMaterial = MutableStateFlow<MaterialDetailBean?>(null)
    val material = mutableMaterial as StateFlow<MaterialDetailBean?>

    /**
     * There is no replay, so a result emitted while nothing collects is lost; start collecting
     * before calling fetchAliYunSts.
     */
    private val mutableSts = MutableSharedFlow<Result<AliYunStsBo>>()
    val sts = mutableSts as SharedFlow<Result<AliYunStsBo>> // 返回sts 凭证结果

    var materialId = ""
        private set
    var pageFrom: String? = null
        private set


    init {
        // A missing id becomes an empty string, and loadMaterial then returns without any request
        // because blank ids are skipped.
        materialId = savedStateHandle.get<String>("material_id") ?: ""
        pageFrom = savedStateHandle.get<String>("page_from")
        loadMaterial(materialId)
    }

    //获取阿里 Sts 凭证
    fun fetchAliYunSts() {
        launchInViewModelMain {
            val response = repository.fetchStsToken(materialId)
            // The safe cast yields null when the data has another type or lacks the bo, which
            // sends even a successful response to the failure branch.
            val sts = (response.data as? AliYunStsResult)?.aliyunStsBo
            if (response.isSuccess && sts != null) {
                mutableSts.emit(Result.success(sts))
            } else {
                mutableSts.emit(Result.failure(ApiException(response.code, "${response.msg}")))
            }
        }
    }

    fun loadMaterial(id: String?) {
        if (id.isNullOrBlank()) {
            return
        }
        launchInViewModelMain {
            val bean = repository.fetchMaterialDetail(id).requireData()
            // The state flow is set before tracking, so the "Show" event reports the loaded bean's
            // pay mode instead of "Null".
            mutableMaterial.value = bean
            withContext(Dispatchers.Main) {
                trackEvent("Show", "Show")
            }
        }
    }

    fun getNextGrantTime(): String {
        // Returns an empty string until points info has been loaded.
        return repository.pointsInfo.value?.nextGrantTime ?: ""
    }

    /**
     * 模板详情页数据埋点统一处理
     */
    fun trackEvent(
        function: String = "",
        action: String
    ) {
        val material = material.value
        // For example, payType 2 maps to "FreeTry", while a null material or an unlisted code maps
        // to "Null".
        val payMode = when (material?.payType) {
            0 -> "Vip"
            1 -> "Free"
            2 -> "FreeTry"
            3 -> "RewardedAd"
            4 -> "DirectPay"
            else -> "Null"
        }

        DataReportUtils.reportEvent(
            category = "Style", function = function, action = action,
            label = mapOf(
                "Label1" to "$pageFrom",
                "Label2" to materialId,
                "Label3" to payMode
            )
        )
    }
}

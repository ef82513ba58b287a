/*
 * Collects the home, material, points, feedback and purchase requests behind one class. Each
 * method builds a parameter map or a JSON body and passes it to one of three API services that are
 * created lazily on first use. Most methods return the call's result directly, either as a suspend
 * ApiResponse or as a Flow, so the caller decides when the request runs. The one piece of shared
 * state is the points info: loadPointsInfo fetches it on the class's own scope into a StateFlow
 * that observers read, and clear resets it to null before loading it again.
 */
package app.home.repository

import app.api.HomeApi
import app.api.MaterialApi
import app.api.StsApi
import app.common.FeedbackUploader
import app.dispatchers.AppDispatchers
import app.net.asResponse
import app.net.onCatch
import app.net.toJsonRequestBody
import com.android.billingclient.api.Purchase
import com.ld.common.bean.AliYunStsResult
import com.ld.common.bean.DeeplinkPopup
import com.ld.common.bean.HomeConfig
import com.ld.common.bean.HomeInsContents
import com.ld.common.bean.InferResultBean
import com.ld.common.bean.MaterialBean
import com.ld.common.bean.MaterialDetailBean
import com.ld.common.bean.MaterialGenBean
import com.ld.common.bean.MaterialItemBean
import com.ld.common.bean.ModelNoticeBean
import com.ld.common.bean.PointInfoBean
import com.ld.common.bean.PointsItemBean
import com.ld.common.bean.QueryInput
import com.ld.common.bean.RestorePurchaseInfo
import com.ld.common.bean.SubmitTrainBean
import com.ld.common.bean.TrendBean
import com.ld.common.bean.UpdateBean
import com.ld.common.bean.UploadInfo
import com.ld.common.bean.UserData
import com.ld.common.net.NetWorkClient
import com.ld.lib_base.net.ApiResponse
import com.ld.lib_base.net.Page
import com.ld.smile.LDSdk
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 首页相关请求
 */
class HomeRepository {

    /**
     * Created only when first read. Constructing the repository therefore creates no service, and
     * the private getters near the end of the class are the only readers.
     */
    private val htHomeApi: HomeApi by lazy { NetWorkClient.instance.create(HomeApi::class.java) }

    private val htConfigApi: StsApi by lazy { NetWorkClient.instance.create(StsApi::class.java) }

    private val htMaterialApi: MaterialApi by lazy { NetWorkClient.instance.create(MaterialApi::class.java) }

    /**
     * Coroutines launched by loadPointsInfo run here with their own Job, so they are not tied to
     * the coroutine of the caller that started them.
     */
    protected val scope = CoroutineScope(Job() + AppDispatchers.dispatcher())

    /**
     * Null means the points info was never loaded, was cleared, or every attempt to load it
     * failed. Only the collector in loadPointsInfo writes a non-null value.
     */
    private val _pointsInfo = MutableStateFlow<PointInfoBean?>(null)
    val pointsInfo: StateFlow<PointInfoBean?> = _pointsInfo.asStateFlow()

    fun getHomeConfig(): Flow<ApiResponse<HomeConfig>> = getHomeApi().getHomeConfig()

    //获取STS票据
    suspend fun fetchStsToken(
        materialId : String
    ) : ApiResponse<AliYunStsResult> {
        val requestParams = mapOf("materialId" to materialId)
        return getMaterialApi().getStsToken(requestParams)
    }

    suspend fun fetchModelNotice(): ApiResponse<ModelNoticeBean> = getHomeApi().getModelNotice()

    suspend fun fetchInferResult(
        materialId : Int
    ) : ApiResponse<InferResultBean> {
        val requestParams = mapOf(
            "id" to materialId
        )
        return getHomeApi().getInferResult(requestParams)
    }

    suspend fun loadMaterialPage(materialId : Int): ApiResponse<Page<MaterialBean>> = getHomeApi().getMaterialPage(materialId)

    /**
     * Each call launches a separate request, so two quick calls run two requests and the later
     * emission wins.
     */
    fun loadPointsInfo() {
        scope.launch {
            // retry(3) with a predicate that always returns true retries any exception, which
            // gives up to four attempts 200 ms apart. onCatch then drops the final error, so the
            // StateFlow keeps its previous value.
            getHomeApi().getPointsInfo().asResponse().retry(3) {
                delay(200)
                true
            }.onCatch {
                // 请求失败时忽略
            }.collect {
                _pointsInfo.update { _ -> it }
            }
        }
    }

    /**
     * 更新广告ID（adid）
     * @param googleAdId Google 广告 ID
     * @param adid 广告 ID
     * @param firebaseAppInstanceId Firebase App Instance ID
     * @param deviceToken 设备 Token
     * @return Flow<ApiResponse<Any>>
     */
    fun updateDeviceIdentity(googleAdId: String = "", adid: String = "", firebaseAppInstanceId: String = "",deviceToken: String = ""): Flow<ApiResponse<Any>> {
        // Blank arguments are left out of the map rather than sent as empty strings. For example,
        // passing only adid sends one key, and passing nothing sends an empty map.
        val requestParams = hashMapOf<String, String>().apply {
            // 如果传入的参数是空，那么就不要设置给后端
            if (googleAdId.isNotBlank()) {
                put("advertIdentityId", googleAdId)
            }
            if (adid.isNotBlank()) {
                put("adid", adid)
            }
            if (firebaseAppInstanceId.isNotBlank()) {
                put("firebaseAppInstanceId", firebaseAppInstanceId)
            }
            if (deviceToken.isNotBlank()) {
                put("deviceToken", deviceToken)
            }
        }
        return getHomeApi().updateDeviceIdentity(requestParams)
    }

    fun submitTrain(materialId : Int, inputs : MutableList<QueryInput>, coverMediaAttr : MutableMap<String, Int>) : Flow<ApiResponse<SubmitTrainBean>> {
        // The map is serialized to JSON. The inputs list and the coverMediaAttr map become nested
        // JSON values.
        val request = HashMap<String,Any>()
        request["materialId"] = materialId
        request["inputs"] = inputs
        request["coverMediaAttr"] = coverMediaAttr
        return getMaterialApi().submitTrain(request.toJsonRequestBody())
    }

    suspend fun fetchTrend(): ApiResponse<TrendBean> = getHomeApi().getTrend()

    suspend fun reportEvent(eventToken: String, materialId : Int, categoryId : Int) {
        val params = mutableMapOf<String, Any>(
            "eventToken" to eventToken,
        )
        // -1 means the id is absent. For example, materialId 5 with categoryId -1 gives eventParam
        // {"materialId":"5"}. When both are -1, an empty eventParam map is still sent.
        val eventParams = hashMapOf<String, String>().apply {
            if (materialId != -1) {
                put("materialId", materialId.toString())
            }
            if (categoryId != -1) {
                put("categoryId", categoryId.toString())
            }
        }
        params["eventParam"] = eventParams

        getHomeApi().reportEvent(params)
    }

    suspend fun fetchHomeInsContents(): ApiResponse<List<HomeInsContents>> = getMaterialApi().getHomeInsContents()

    suspend fun fetchMaterialItems(
        id : Int
    ): ApiResponse<Page<MaterialItemBean>> = getMaterialApi().getMaterialItems(id)
    
    fun checkUpdate(): Flow<ApiResponse<UpdateBean>> = getUpdateApi().checkUpdate()

    suspend fun fetchUserData(): ApiResponse<UserData> {
        return getHomeApi().getUserData()
    }
    
    /**
     * retry(5) gives up to six attempts 200 ms apart. There is no onCatch here, so the last error
     * reaches the collector.
     */
    fun observeUserInfo(): Flow<UserData> = getHomeApi().getUserInfo().asResponse().retry(5) {
        delay(200)
        true
    }

    suspend fun markNoticeRead(identify: String, type: String): ApiResponse<Any> {
        // The identify argument is sent under the key noticeId.
        val requestParams = mapOf("noticeId" to identify,"type" to type)
        return getHomeApi().markNoticeRead(requestParams.toJsonRequestBody())
    }

    fun fetchDeeplinkPopup(dataType: String, dataId: String): Flow<ApiResponse<DeeplinkPopup>> = getHomeApi().getDeeplinkPopup(
        mapOf("dataType" to dataType, "dataId" to dataId)
    )

    /**
     * The id goes to the API as a String.
     */
    suspend fun fetchWorkStatus(materialId : Int): ApiResponse<Any> = getMaterialApi().getWorkStatus(materialId.toString())

    suspend fun fetchMaterialGen(workId: String = ""): ApiResponse<MaterialGenBean>{
        // The default empty workId is still sent under the workId key.
        val requestParams = mapOf("workId" to workId)
        return getMaterialApi().getMaterialGen(requestParams)
    }

    suspend fun fetchMaterialGenPage(
        page : Int,
        limit : Int = 10
    ): ApiResponse<Page<MaterialGenBean>> = getMaterialApi().getMaterialGenPage(page, limit)

    /**
     * Arguments are passed in the order categoryId, current, size. Only current has no default.
     */
    fun fetchMaterialPage(
        categoryId : Int = 0,
        current : Int,
        size : Int = 10
    ): Flow<ApiResponse<Page<MaterialBean>>> = getMaterialApi().getMaterialPage(categoryId, current, size)

    /**
     * Drops the points info, which a submitted work makes stale, and loads it again.
     */
    fun clear() {
        // The value is set to null first, so observers see the stale data removed before the
        // reload. If every reload attempt fails, the value stays null.
        _pointsInfo.value = null
        loadPointsInfo()
    }

    suspend fun fetchMaterialDetail(taskId: String): ApiResponse<MaterialDetailBean> = getMaterialApi().getMaterialDetail(taskId)

    suspend fun fetchPointsItems(
        page : Int,
        limit : Int = 10
    ): ApiResponse<Page<PointsItemBean>> = getHomeApi().getPointsItems(page, limit)

    fun submitFeedback(
        userId: String,
        contactEmail: String,
        feedbackDesc: String,
        imgUrls: MutableList<String>,
        source: String,
        questionTypes: MutableList<String>
    ): Flow<ApiResponse<Any>> {
        // The log is attached only when the file exists. It is added first, so its upload runs
        // before the uploads of the images.
        val logFile = LDSdk.getLogFile()
        val uploadInfos = mutableListOf<UploadInfo>()
        if (logFile != null && logFile.exists()) {
            uploadInfos.add(UploadInfo(logFile, isLog = true))
        }
        imgUrls.forEach {
            uploadInfos.add(UploadInfo(File(it), isLog = false))
        }
        // The uploads run synchronously while this method runs, before the Flow is returned. In
        // each Pair, first is true for the log and second holds the value the upload returned.
        val uploadResult = uploadInfos.map {
            if (it.isLog) {
                Pair(true, FeedbackUploader.uploadUserLog(userId, it.file))
            } else {
                Pair(false, FeedbackUploader.uploadFeedbackImage(userId, it.file))
            }
        }.toMutableList()

        val requestParams = mutableMapOf<String, Any>(
            "contactEmail" to contactEmail,
            "feedbackDesc" to feedbackDesc,
            "source" to source,
            "questionTypes" to questionTypes,
        )
        // Image results go under imgUrls and log results under logUrls, and each key is set only
        // when its list is not empty. For example, one log and two images give imgUrls with two
        // entries and logUrls with one.
        uploadResult.filter { pair -> !pair.first }.map { pair -> pair.second }.apply {
            if (this.isNotEmpty()){
                requestParams["imgUrls"] = this
            }
        }
        uploadResult.filter { pair -> pair.first }.map { pair -> pair.second }.apply {
            if (this.isNotEmpty()){
                requestParams["logUrls"] = this
            }
        }

        return getHomeApi().submitFeedback(requestParams.toJsonRequestBody())
    }

    private fun getUpdateApi() = htConfigApi

    private fun getMaterialApi() = htMaterialApi

    private fun getHomeApi() = htHomeApi

    fun restorePurchases(list: List<Purchase>): Flow<RestorePurchaseInfo> {
        val params = hashMapOf<String, Any>().apply {
            // An empty purchase list leaves out purchaseCerts, so an empty JSON object is sent.
            // retry(1) allows two attempts 200 ms apart, and the last error reaches the collector.
            val purchaseCerts = list.map { purchase -> purchase.purchaseToken }
            if (purchaseCerts.isNotEmpty()) {
                put("purchaseCerts", purchaseCerts)
            }
        }
        return getHomeApi().restorePurchases(params.toJsonRequestBody()).asResponse().retry(1) {
            delay(200)
            true
        }
    }
}

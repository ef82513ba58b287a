/*
 * Builds string routes for the navigation graph and navigates from the given Fragment. Values that
 * may contain reserved characters, such as the SubmitInfo JSON and the hot-list title, are
 * Uri-encoded before they go into the path.
 */
package app.router

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ext.navigateWithOptions
import app.net.toJson
import app.util.isBlankText
import com.ld.common.AppStateHolder
import com.ld.common.bean.AliYunStsBo
import com.ld.common.bean.MaterialDetailBean
import com.obroto.main.entity.SubmitInfo

/**
 *@Description 作用：普通直接跳转使用这个类
 */

object RouterManager {
    /**
     * 跳转到相册选择页面
     */
    fun navigateToPhotoAlbum(
        fragment: Fragment,
        material: MaterialDetailBean,
        aliYunStsBo: AliYunStsBo
    ) {
        val submitInfo = SubmitInfo(
            material.id,
            material.albumPromptUrl,
            material.inputs,
            material.guidePrompt,
            aliYunStsBo,
            material.aiFunction ?: ""
        )
        // Encoding keeps any slashes or question marks in the JSON from splitting the route or
        // starting its query.
        val json = Uri.encode(submitInfo.toJson())
        // 跳转逻辑
        fragment.findNavController().navigate("photo_album/$json")
    }

    fun navigateToHotAll(fragment: Fragment, id: Int, title: String? = "",from:String="") {
        val name = title ?: ""
        // When isBlankText holds for the title, a single space fills that path segment in place of
        // the encoded name.
        fragment.navigateWithOptions("main_hot_all/${id}/${if (name.isBlankText()) " " else Uri.encode(name)}?from=${from}")
    }

    fun navigateToSubscription(fragment: Fragment, from:String="", tmplId: String? = null) {
        // Without a tmplId the query carries only from.
        val routeUrl = tmplId?.let { "main_subscription?from=${from}&tmplId=$it" } ?: "main_subscription?from=${from}"
        fragment.findNavController().navigate(routeUrl)
    }

    fun navigateToMaterialDetail(fragment: Fragment, materialId: String, from: String) {
        // Shared app state is told about the opened detail before navigation starts.
        AppStateHolder.state.onOpenMaterialDetail()
        val route = "main_material_detail/$materialId" +
                "?from=$from"
        fragment.navigateWithOptions(route)
    }
}

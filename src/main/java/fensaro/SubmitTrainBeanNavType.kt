/*
 * Carries nullable SubmitTrainBean navigation arguments: Bundle storage uses Parcelable put and
 * get, and a string value must be JSON that Gson turns into a SubmitTrainBean.
 */
package fensaro

import android.os.Bundle
import androidx.navigation.NavType
import com.blankj.utilcode.util.GsonUtils
import com.ld.common.bean.SubmitTrainBean

/**
 * 自定义NavType，用于处理SubmitTrainBean
 */
class SubmitTrainBeanNavType : NavType<SubmitTrainBean>(true) {
    override fun get(bundle: Bundle, key: String): SubmitTrainBean? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): SubmitTrainBean {
        return GsonUtils.fromJson(value, SubmitTrainBean::class.java)
    }

    override fun put(bundle: Bundle, key: String, value: SubmitTrainBean) {
        bundle.putParcelable(key, value)
    }
}

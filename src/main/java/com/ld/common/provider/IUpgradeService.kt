package com.ld.common.provider

import android.content.Context
import androidx.lifecycle.LiveData
import com.ld.common.bean.UpdateBean

/**
 * The app-update action behind AppUpdateDialog, registered in the DI by module_common.
 */
interface IUpgradeService {
    fun upgrade(context: Context, bean: UpdateBean)

    fun isGooglePlayChannel(): Boolean

    /** Download progress in percent of a forced update. */
    fun getUpgradeProgress(): LiveData<Int?>
}

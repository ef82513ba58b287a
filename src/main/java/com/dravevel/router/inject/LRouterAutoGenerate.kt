/*
 * Clears RouterController, then registers the generated router entries of the app, main and common
 * modules, in that order. @Keep stops code shrinking from removing the function.
 */
package com.dravevel.router.inject

import androidx.annotation.Keep
import com.module.router.app__ModuleRouter__Registered
import com.module.router.module_common__ModuleRouter__Registered
import com.module.router.module_main__ModuleRouter__Registered
import com.dravevel.router.RouterController

/**
 * 自动生成的代码，不要改动
 */
@Keep
fun initModuleRouter() {
    RouterController.clear()
    RouterController.registerModule(app__ModuleRouter__Registered.INSTANCE)
    RouterController.registerModule(module_main__ModuleRouter__Registered.INSTANCE)
    RouterController.registerModule(module_common__ModuleRouter__Registered.INSTANCE)
}

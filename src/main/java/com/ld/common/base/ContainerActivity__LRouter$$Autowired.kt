/*
 * Assigns the String that DefaultParamParser returns for CONTAINER_PATH to a ContainerActivity
 * target's containerPath, and ignores any other target.
 */
package com.ld.common.base

import androidx.annotation.Keep
import com.dravevel.router.DefaultParamParser

/**
 * 为 ContainerActivity 注入路由参数 CONTAINER_PATH
 */
@Keep
object `ContainerActivity__LRouter$$Autowired` {
	@JvmStatic
	fun autowiredInject(target: Any?) {
		if (target is ContainerActivity) {
			// A null result leaves containerPath unchanged.
			DefaultParamParser.parseDefault(target, "CONTAINER_PATH", String::class.java)?.let {
				target.containerPath = it
			}
		}
	}

}

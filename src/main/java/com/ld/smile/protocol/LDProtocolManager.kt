package com.ld.smile.protocol

import com.ld.smile.util.LDLog
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands calls to modules that register under a name, so the SDK reaches them without depending on
 * them. A call to a module nobody registered, or to a method it lacks, is logged and dropped.
 */
class LDProtocolManager private constructor() {

    private val modules = ConcurrentHashMap<String, Any>()

    fun register(moduleName: String, module: Any) {
        modules[moduleName] = module
    }

    fun invokeMethod(moduleName: String, methodName: String, vararg args: Any?): Any? {
        val module = modules[moduleName] ?: return null.also { LDLog.d("no module $moduleName") }
        val method = module.javaClass.methods.firstOrNull { it.name == methodName && it.parameterCount == args.size }
            ?: return null.also { LDLog.e("$moduleName has no method $methodName") }
        return runCatching { method.invoke(module, *args) }
            .onFailure { LDLog.e("$moduleName.$methodName failed", it) }.getOrNull()
    }

    companion object {
        private val instance = LDProtocolManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

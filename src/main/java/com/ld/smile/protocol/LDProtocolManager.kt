package com.ld.smile.protocol

import java.util.concurrent.ConcurrentHashMap

/**
 * 模块协议：按模块名和方法名调用另一个模块，SDK 不直接依赖该模块
 * A module registers itself, or is an object class found by name on the first call; a module
 * missing from the app makes every call to it return null.
 */
class LDProtocolManager private constructor() {

    private val modules = ConcurrentHashMap<String, Any>()

    private fun module(name: String): Any? = modules[name] ?: MODULES[name]?.let { className ->
        runCatching { Class.forName(className).getField("INSTANCE").get(null) }.getOrNull()
            ?.also { modules[name] = it }
    }

    fun register(moduleName: String, module: Any) {
        modules[moduleName] = module
    }

    fun invokeMethod(module: String, method: String, vararg args: Any?): Any? {
        val target = module(module) ?: return null
        val found = target.javaClass.methods.firstOrNull { it.name == method && it.parameterCount == args.size }
            ?: return null
        return found.invoke(target, *args)
    }

    companion object {
        private val MODULES = mapOf("ld_module_track" to "com.ld.track.LDTrack")

        private val instance = LDProtocolManager()

        @JvmStatic
        fun getInstance(): LDProtocolManager = instance
    }
}

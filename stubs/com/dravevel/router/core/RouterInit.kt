// Stand-in for the router library's initializer annotation (the library is not served here).
package com.dravevel.router.core

/**
 * Marks an LRouterInitializer that a module's generated glue registers.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class RouterInit

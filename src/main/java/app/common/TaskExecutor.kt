/*
 * Gives shared access to two ThreadUtils pools, one for IO and one cached, either directly or by
 * submitting a Runnable. TaskExecutor.instance, a static field for Java callers, is the single
 * instance held by SingletonHolder.
 */
package app.common

import com.blankj.utilcode.util.ThreadUtils
import java.util.concurrent.ExecutorService

class TaskExecutor {
    private val ioPool = ThreadUtils.getIoPool()
    private val cachedPool = ThreadUtils.getCachedPool()
    fun executeCached(runnable: Runnable?) {
        cachedPool.execute(runnable)
    }

    fun getCachedPool(): ExecutorService {
        return cachedPool
    }

    fun getIoPool(): ExecutorService {
        return ioPool
    }

    fun executeIo(runnable: Runnable?) {
        ioPool.execute(runnable)
    }

    object SingletonHolder {
        /**
         * 单例对象实例
         */
        val INSTANCE: TaskExecutor = TaskExecutor()
    }

    companion object {
        @JvmField
        val instance: TaskExecutor = SingletonHolder.INSTANCE
    }
}

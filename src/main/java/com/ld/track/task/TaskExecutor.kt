package com.ld.track.task

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs the SDK's tasks one at a time, in order, on one daemon thread.
 */
class TaskExecutor private constructor() : Executor {

    private val executor = Executors.newSingleThreadExecutor { task ->
        Thread(task, "ld-track").apply { isDaemon = true }
    }

    override fun execute(command: Runnable) = executor.execute(command)

    companion object {
        private val instance = TaskExecutor()

        @JvmStatic
        fun getInstance(): TaskExecutor = instance
    }
}

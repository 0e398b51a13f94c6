package com.welmevia.app

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * All providers share one pool of two background threads, which never keep the process alive.
 */
class DefaultExecutorsProvider : ExecutorsProvider {

    override fun provideWorkerExecutorService(): ExecutorService = WORKERS

    private companion object {
        val WORKERS: ExecutorService = Executors.newFixedThreadPool(2) { task ->
            Thread(task, "worker").apply { isDaemon = true }
        }
    }
}

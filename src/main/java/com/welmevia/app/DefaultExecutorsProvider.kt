package com.welmevia.app

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * All providers share one worker pool for background reads and writes.
 */
class DefaultExecutorsProvider : ExecutorsProvider {

    override fun provideWorkerExecutorService(): ExecutorService = WORKERS

    private companion object {
        val WORKERS: ExecutorService = Executors.newFixedThreadPool(2)
    }
}

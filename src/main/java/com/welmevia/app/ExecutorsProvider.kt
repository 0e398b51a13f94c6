/*
 * Supplies the executor that background work is submitted to.
 */
package com.welmevia.app

import java.util.concurrent.ExecutorService

interface ExecutorsProvider {

    fun provideWorkerExecutorService(): ExecutorService
}

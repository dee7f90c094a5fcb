package com.obravio.velocity.helperclasses

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

/**
 * One shared thread, so every block queued here runs one at a time in submission order.
 */
val singleThreadDispatcher: ExecutorCoroutineDispatcher = newSingleThreadContext(name = "singleThreadDispatcher")
fun <T> singleThreadAsync(block: () -> T): Job
{
    // A GlobalScope job is not tied to any screen; cancel it through the returned Job.
    return GlobalScope.launch(singleThreadDispatcher) { block() }
}

fun <T> asyncExecutor(block: () -> T, response: (T) -> Unit): Job
{
    // response runs on the main thread after block finishes; if block throws, response never runs.
    return GlobalScope.launch(Dispatchers.Main) { // launch coroutine in UI context
        // do async work and store its resulting value
        val result = GlobalScope.async(singleThreadDispatcher) { block() }
        // display the results in ui when ready
        response(result.await())
    }
}

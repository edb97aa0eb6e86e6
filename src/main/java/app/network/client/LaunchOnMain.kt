package app.network.client

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the main thread, printing a failure instead of passing it on ([launchCoroutine]). */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun launchOnMain(block: suspend () -> Unit): Job = GlobalScope.launch(Dispatchers.Main, block = launchCoroutine(block))

package app.launch.action.splash

import kotlinx.coroutines.delay

// Publishes the elapsed share of totalMs (0..100) every 100 ms until the time is up.
suspend fun loadTimeoutCoroutine(vm: SplashViewModel, totalMs: Long) {
    val start = System.currentTimeMillis()
    delay(100)
    var elapsed = System.currentTimeMillis() - start
    while (elapsed < totalMs) {
        vm.progress.setValue(elapsed * 100.0f / totalMs)
        delay(100)
        elapsed = System.currentTimeMillis() - start
    }
}

/*
 * Extension functions that launch coroutines from an Activity's lifecycle scope, a Fragment's view
 * lifecycle scope or a ViewModel's scope, defaulting to AppDispatchers.dispatcher(). The Fragment
 * and ViewModel launchers merge a caller's context over that default, and launchInViewModelMain
 * relies on this to switch to the main dispatcher. The flow launchers wrap their block in
 * repeatOnLifecycle, so it restarts each time the lifecycle reaches the given state and is
 * cancelled when it falls below. The Fragment helpers use viewLifecycleOwner, so they must be
 * called while the fragment has a view.
 */
package app.net

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.dispatchers.AppDispatchers

/**
 * 使用的地方需要注意: countDown，处于launch内部
 */
fun Fragment.countDown(count: Int = 10, start: (CoroutineScope) -> Unit = {}, end: () -> Unit, next: (Int) -> Unit) =
    this.viewLifecycleOwner.lifecycleScope.launch(AppDispatchers.dispatcher()) {
        // The flow is cold and only runs once collect is called; with count 10 it emits 11 values,
        // 10 down to 0. end runs only on normal completion or an exception, so it is skipped when
        // the view's scope is cancelled.
        flow {
            //倒计时
            for (item in count downTo 0) {
                emit(item)
                // The delay follows each emit, so 10 appears at once, and end fires about one
                // second after 0.
                delay(1000)
            }
        }//倒计时结束
            .onStart { start(this@launch) }
            .onCompletion { if (it == null) end() }
            .catch { end() }
            .collect { next(it) }
    }

/** 简介：在[ComponentActivity]下启动协程
 * @param context 使用的协程调度器
 * @param start 启动方式
 * @param block 需要执行的代码块
 */
inline fun ComponentActivity.launchInActivity(
    context: CoroutineContext = AppDispatchers.dispatcher(),
    start: CoroutineStart = CoroutineStart.DEFAULT,
    noinline block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch(context, start, block)

/** 简介：在[Fragment]下启动协程
 * @param context 使用的协程调度器
 * @param start 启动方式
 * @param block 需要执行的代码块
 */
inline fun Fragment.launchInFragment(
    context: CoroutineContext? = null,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    noinline block: suspend CoroutineScope.() -> Unit
) {
    // Elements on the right replace same-key ones, so Dispatchers.Main replaces the default
    // dispatcher, while a CoroutineName alone keeps it.
    val mContext = context?.let { AppDispatchers.dispatcher() + it }
        ?: AppDispatchers.dispatcher()
    // The job is cancelled when the fragment's view is destroyed, not when the fragment is.
    viewLifecycleOwner.lifecycleScope.launch(mContext, start, block)
}

/** 简介：在[ViewModel]下启动协程
 * @param context 使用的协程调度器
 * @param start 启动方式
 * @param block 需要执行的代码块
 */
fun ViewModel.launchInViewModel(
    context: CoroutineContext? = null,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) {
    val mContext = context?.let { AppDispatchers.dispatcher() + it }
        ?: AppDispatchers.dispatcher()
    // The job is cancelled when the ViewModel is cleared.
    viewModelScope.launch(mContext, start, block)
}

/** 简介：在[ComponentActivity]下启动流代码收集
 */
inline fun ComponentActivity.launchFlowInActivity(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    noinline block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch(AppDispatchers.dispatcher()) { repeatOnLifecycle(state, block) }

/** 简介：在[Fragment]下启动流代码收集
 */
inline fun Fragment.launchFlowInFragment(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    noinline block: suspend CoroutineScope.() -> Unit
) = viewLifecycleOwner.lifecycleScope.launch(AppDispatchers.dispatcher()) { repeatOnLifecycle(state, block) }

/**简介：在[ViewModel]执行⚠ *用其来做主线程操作*
 */
inline fun ViewModel.launchInViewModelMain(noinline block: suspend CoroutineScope.() -> Unit) =
    launchInViewModel(context = Dispatchers.Main, block = block)

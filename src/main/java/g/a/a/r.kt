/*
 * Applies a coroutine context's thread-context elements to the current thread and later undoes
 * them. The value returned by updateThreadContext decides how the undo runs: the ZERO marker, a
 * ThreadState, or one element's own saved value. restoreThreadContext must be given that returned
 * value together with the same context.
 */
@file:JvmName("r")

package g.a.a

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

private val ZERO = Symbol("ZERO")
private val countAll: (Any?, CoroutineContext.Element) -> Any? = CountAll.fold
private val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = FindOne.fold
private val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = UpdateState.fold
private val restoreState: (ThreadState, CoroutineContext.Element) -> ThreadState = RestoreState.fold

// Update thread context from coroutine context
fun updateThreadContext(context: CoroutineContext): Any? {
	// When the fold does not give an Int, its result is taken as the single element itself, so no
	// ThreadState is built.
	val countAny = context.fold(0, countAll)
	var state: ThreadState
	when (countAny) {
		is Int ->
			when (countAny) {
				0 -> return ZERO
				else -> {
					state = ThreadState(context, countAny)
					state = context.fold(state, updateState)
					return state
				}
			}
		else -> {
			val element = countAny as ThreadContextElement<Any?>
			return element.updateThreadContext(context)
		}
	}
}

// Restore thread context from saved state (as returned by updateThreadContext(context))
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
	// No elements were updated, so there is nothing to restore.
	if (oldState === ZERO) return
	when (oldState) {
		is ThreadState -> {
			oldState.rewind()
			context.fold(oldState, restoreState)
		}
		else -> {
			val stateAnyElement = context.fold(null, findOne)
			(stateAnyElement as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
		}
	}
}

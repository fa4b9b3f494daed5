@file:JvmName("r")

package g.a.a

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

private val a = l("ZERO")
private val b: (Any?, CoroutineContext.Element) -> Any? = n.b
private val c: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = o.b
private val d: (u, CoroutineContext.Element) -> u = q.b
private val e: (u, CoroutineContext.Element) -> u = p.b

// Update thread context from coroutine context
fun a(context: CoroutineContext): Any? {
	// The fold yields either an Int, handled as an element count, or a single ThreadContextElement
	// that is updated directly.
	val countAny = context.fold(0, b)
	var state: u
	when (countAny) {
		is Int ->
			when (countAny) {
				// With no elements, the shared sentinel is returned so the restore side can return
				// early on an identity check.
				0 -> return a
				else -> {
					state = u(context, countAny)
					state = context.fold(state, d)
					return state
				}
			}
		else -> {
			val element = countAny as ThreadContextElement<Any?>
			return element.updateThreadContext(context)
		}
	}
}

// Restore thread context from saved state (as returned by a(context))
fun a(context: CoroutineContext, oldState: Any?) {
	if (oldState === a) return
	when (oldState) {
		is u -> {
			oldState.b()
			context.fold(oldState, e)
		}
		else -> {
			val stateAnyElement = context.fold(null, c)
			(stateAnyElement as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
		}
	}
}

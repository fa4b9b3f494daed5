// Stand-ins for kotlinx.coroutines internals that are not public, written for g/a/a/r.kt: the
// symbol it names by a string, the four folds over a context's ThreadContextElements (count them,
// find the single one, update each into the state, restore each from it) and that state.
@file:Suppress("UNCHECKED_CAST")

package g.a.a

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** A marker object named by its string. */
class Symbol(private val name: String) {
    override fun toString() = "<$name>"
}

/** The state of several elements: the context and one slot per element, filled in fold order. */
class ThreadState(val context: CoroutineContext, count: Int) {
    private val values = arrayOfNulls<Any>(count)
    private var index = 0

    fun append(value: Any?) {
        values[index++] = value
    }

    fun take(): Any? = values[index++]

    /** Rewinds to the first slot. */
    fun rewind() {
        index = 0
    }
}

/** Counts the elements: 0 for none, the element itself for one, their number for more. */
object CountAll {
    val fold: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
        when {
            element !is ThreadContextElement<*> -> countOrElement
            countOrElement == 0 -> element
            countOrElement is Int -> countOrElement + 1
            else -> 2
        }
    }
}

/** Finds the single element. */
object FindOne {
    val fold: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { found, element ->
        found ?: element as? ThreadContextElement<*>
    }
}

/** Updates each element and keeps its old state in the next slot. */
object UpdateState {
    val fold: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
        if (element is ThreadContextElement<*>) state.append(element.updateThreadContext(state.context))
        state
    }
}

/** Restores each element from the next slot. */
object RestoreState {
    val fold: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
        if (element is ThreadContextElement<*>) (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.take())
        state
    }
}

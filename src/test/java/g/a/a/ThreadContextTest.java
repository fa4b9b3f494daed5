/*
 * Plain JUnit test, run without Robolectric, that calls r.updateThreadContext and
 * r.restoreThreadContext on coroutine contexts. The contexts are built from ThreadLocal elements
 * made with kotlinx's asContextElement and from Dispatchers.getDefault(), and every check reads
 * the ThreadLocals directly.
 */
package g.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ThreadContextElementKt;

/** Each ThreadLocal's asContextElement is a ThreadContextElement: update sets it, restore puts back. */
public class ThreadContextTest {
    private final ThreadLocal<String> first = new ThreadLocal<>();
    private final ThreadLocal<String> second = new ThreadLocal<>();

    /**
     * asContextElement gives an element whose updateThreadContext sets the ThreadLocal to value
     * and returns its old value. Its restoreThreadContext puts a given old value back.
     */
    private CoroutineContext.Element element(ThreadLocal<String> local, String value) {
        return ThreadContextElementKt.asContextElement(local, value);
    }

    @Test
    public void noElementGivesTheSharedZeroAndRestoresNothing() {
        // Neither the empty context nor the dispatcher alone holds a ThreadContextElement, so both
        // calls must give the same object.
        Object zero = r.updateThreadContext(EmptyCoroutineContext.INSTANCE);
        assertSame(zero, r.updateThreadContext(Dispatchers.getDefault()));
        first.set("old");
        // Restoring with that shared state must leave the ThreadLocal alone, even though the
        // context passed now holds an element for it.
        r.restoreThreadContext(element(first, "new"), zero);
        assertEquals("old", first.get());
    }

    @Test
    public void oneElementIsUpdatedAndRestoredFromItsOwnOldState() {
        first.set("old");
        CoroutineContext context = Dispatchers.getDefault().plus(element(first, "new"));
        Object state = r.updateThreadContext(context);
        assertEquals("old", state);
        assertEquals("new", first.get());
        r.restoreThreadContext(context, state);
        assertEquals("old", first.get());
    }

    @Test
    public void severalElementsAreEachRestoredFromTheirOwnOldState() {
        first.set("old1");
        second.set("old2");
        // The dispatcher sits between the two elements, so the non-element must be passed over.
        // Each ThreadLocal must then get back its own old value.
        CoroutineContext context = element(first, "new1").plus(Dispatchers.getDefault()).plus(element(second, "new2"));
        Object state = r.updateThreadContext(context);
        assertEquals("new1", first.get());
        assertEquals("new2", second.get());
        r.restoreThreadContext(context, state);
        assertEquals("old1", first.get());
        assertEquals("old2", second.get());
    }
}

/*
 * Tests two pieces from this package. The first is a ForwardingConcurrentMap subclass whose
 * delegate is a ConcurrentHashMap: the test checks that conditional put, replace and remove keep
 * their compare-and-set results and that changes reach the backing map. The second is
 * RemovalListeners.asynchronous, wired into a one-entry Guava cache: the test checks that eviction
 * and invalidation notices arrive in order on the given executor's thread, and that null arguments
 * are refused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class GuavaPiecesTest {

    @Test
    public void forwardingConcurrentMapKeepsAtomicSemantics() {
        ConcurrentMap<String, String> backing = new ConcurrentHashMap<>();
        // Only delegate() is supplied, so every call lands on backing, and the isEmpty check at
        // the end proves the final remove reached it.
        ForwardingConcurrentMap<String, String> map = new ForwardingConcurrentMap<String, String>() {
            @Override
            public ConcurrentMap<String, String> delegate() {
                return backing;
            }
        };
        // Trace: the first putIfAbsent finds nothing and gives null, while the second returns the
        // held "v1" and stores nothing.
        assertNull(map.putIfAbsent("k", "v1"));
        assertEquals("v1", map.putIfAbsent("k", "other"));
        // A replace or remove whose expected value is stale must fail and change nothing; the
        // unconditional replace returns the old "v2" and stores "v3".
        assertFalse(map.replace("k", "wrong", "v2"));
        assertTrue(map.replace("k", "v1", "v2"));
        assertEquals("v2", map.replace("k", "v3"));
        assertFalse(map.remove("k", "v2"));
        assertTrue(map.remove("k", "v3"));
        assertTrue(backing.isEmpty());
    }

    @Test
    public void asynchronousListenerDeliversRemovalsOnTheExecutor() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        RemovalListener<String, Integer> recorder = (RemovalNotification<String, Integer> n) ->
                seen.add(n.getKey() + "=" + n.getValue() + " " + n.getCause() + " " + Thread.currentThread().getName());
        // Naming the single thread lets each recorded line prove delivery ran on this executor
        // rather than on the caller.
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "listener-thread"));
        // With maximumSize(1), putting "b" is expected to evict "a" with cause SIZE, and
        // invalidate("b") then gives EXPLICIT.
        Cache<String, Integer> cache = CacheBuilder.newBuilder().maximumSize(1)
                .removalListener(RemovalListeners.asynchronous(recorder, executor)).build();
        cache.put("a", 1);
        cache.put("b", 2);
        cache.invalidate("b");
        // Shutdown followed by awaitTermination lets every queued notice run before the list is
        // read; one thread keeps their order.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of("a=1 SIZE listener-thread", "b=2 EXPLICIT listener-thread"), seen);

        assertThrows(NullPointerException.class, () -> RemovalListeners.asynchronous(null, executor));
        assertThrows(NullPointerException.class, () -> RemovalListeners.asynchronous(recorder, null));
    }
}

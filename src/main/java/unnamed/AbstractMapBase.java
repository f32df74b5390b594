/*
 * Declares an abstract, GWT-compatible subclass of MapBase that adds no members.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class AbstractMapBase<K, V> extends MapBase<K, V> {}

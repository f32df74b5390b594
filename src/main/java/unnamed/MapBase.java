package unnamed;

import com.google.common.annotations.GwtCompatible;
import java.util.AbstractMap;

/**
 * The smallest map base: everything comes from java.util.AbstractMap.
 */
@GwtCompatible
public abstract class MapBase<K, V> extends AbstractMap<K, V> {}

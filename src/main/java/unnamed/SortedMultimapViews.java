package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.MapDifference;

import java.util.Map;
import java.util.SortedMap;

/**
 * A map difference whose result maps are also offered as sorted maps.
 */
@GwtCompatible
public interface SortedMultimapViews<K, V> extends MapDifference<K, V> {

	@Override
	Map entriesOnlyOnLeft();

	/**
	 * Each raw Map result of MapDifference is paired with a SortedMap variant typed by K and V.
	 */
	SortedMap<K, V> sortedEntriesOnlyOnLeft();

	@Override
	Map entriesOnlyOnRight();

	SortedMap<K, V> sortedEntriesOnlyOnRight();

	@Override
	Map entriesDiffering();

	SortedMap<K, MapDifference.ValueDifference<V>> sortedEntriesDiffering();

	@Override
	Map entriesInCommon();

	SortedMap<K, V> sortedEntriesInCommon();

}

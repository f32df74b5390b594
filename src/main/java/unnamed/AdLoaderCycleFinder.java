package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * ad loader utility class
 */
public class AdLoaderCycleFinder {

    /**
     * check ad Loader cycle
     * @param adLoader Raw Ad loader
     * @return If there is cycle in adLoader, return the two links that making up the cycle.
     */
    public static AdLoader[] findLoaderCycle(AdLoader adLoader) {
        // A null loader, or one with no next loader, returns null, as an acyclic chain does.
        if (adLoader == null || adLoader.getNextLoader() == null) {
            return null;
        }
        AdLoader previousAdLoader = adLoader;
        AdLoader slowAdLoader = adLoader.getNextLoader();
        AdLoader fastAdLoader = adLoader.getNextLoader().getNextLoader();

        while (fastAdLoader != null && fastAdLoader.getNextLoader() != null) {
            // Both results name a link into slow: fast to slow, or previous to slow once fast
            // meets slow. For example, A to B to A returns {A, B}.
            if (fastAdLoader.getNextLoader() == slowAdLoader || fastAdLoader == slowAdLoader) {
                if (fastAdLoader.getNextLoader() == slowAdLoader) {
                    // find a loop
                    return new AdLoader[]{fastAdLoader, slowAdLoader};
                }
                return new AdLoader[]{previousAdLoader, slowAdLoader};
            }
            previousAdLoader = slowAdLoader;
            slowAdLoader = slowAdLoader.getNextLoader();
            fastAdLoader = fastAdLoader.getNextLoader().getNextLoader();
        }
        return null;
    }
}

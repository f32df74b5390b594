package unnamed;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParserFactories {
    /**
     * Each call returns a new namespace-aware factory that skips DOCTYPE declarations without
     * processing them, so entities they declare are not expanded; it does not report xmlns
     * attributes and does not validate.
     */
    public static XmlPullParserFactory createParserFactory() throws XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
        factory.setFeature("http://xmlpull.org/v1/doc/features.html#report-namespace-prefixes", false);
        factory.setFeature("http://xmlpull.org/v1/doc/features.html#process-docdecl", false);
        factory.setFeature("http://xmlpull.org/v1/doc/features.html#validation", false);
        return factory;
    }

}

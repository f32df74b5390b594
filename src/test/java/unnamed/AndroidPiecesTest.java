/*
 * Robolectric tests for four Android-side helpers: a binder callback stub and its proxy, a native
 * library name mapper, a task that calls its host back when a target package's signatures match
 * the app's own, and an XML pull parser factory. Each test builds its inputs in the simulated
 * runtime and drives one helper directly. The package test first fakes the installed packages
 * through the shadow package manager, then runs the task against several target names.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {

    /**
     * Stub whose handler writes a fixed answer into the bundle, so a test can tell that a call
     * reached it.
     */
    static class Answering extends IPCCallback.IPCCallbackStub {
        @Override
        public void onCallback(Bundle bundle) {
            bundle.putString("answer", "42");
        }
    }

    @Test
    public void callbackStubAnswersThroughItsProxy() throws Exception {
        Answering local = new Answering();
        // An unattached stub counts as local, so asInterface hands back the stub itself rather
        // than a proxy.
        assertSame(local, IPCCallback.IPCCallbackStub.asInterface(local));

        Answering remote = new Answering();
        // After attaching with the descriptor "remote", asInterface returns a proxy, as the next
        // assertion checks. The call then goes through the binder to this stub's onCallback, and
        // the answer must show up in the caller's bundle.
        remote.attachInterface(null, "remote");
        IPCCallback proxy = IPCCallback.IPCCallbackStub.asInterface(remote);
        assertTrue(proxy instanceof IPCCallback.IPCCallbackStub.IPCCallbackProxy);
        Bundle arg = new Bundle();
        proxy.onCallback(arg);
        assertEquals("42", arg.getString("answer"));

        List<Bundle> handled = new ArrayList<>();
        IPCCallback first = new IPCCallback.NoOpCallback() {
            @Override
            public void onCallback(Bundle bundle) {
                handled.add(bundle);
            }
        };
        // setDefaultImpl rejects null, accepts the first real handler and refuses to replace it,
        // so the later NoOpCallback is never used.
        assertFalse(IPCCallback.IPCCallbackStub.setDefaultImpl(null));
        assertTrue(IPCCallback.IPCCallbackStub.setDefaultImpl(first));
        assertFalse(IPCCallback.IPCCallbackStub.setDefaultImpl(new IPCCallback.NoOpCallback()));
        Bundle unhandled = new Bundle();
        // A bare Binder has no stub behind it, so the proxy's call is expected to fall back to the
        // default handler, which records the bundle exactly once.
        new IPCCallback.IPCCallbackStub.IPCCallbackProxy(new Binder()).onCallback(unhandled);
        assertEquals(List.of(unhandled), handled);
    }

    @Test
    public void nativeLibraryLoaderMapsNamesAndListsAbis() {
        NativeLibraryLoader loader = new NativeLibraryLoader();
        // The prefix and suffix are added only when missing: foo becomes libfoo.so, while
        // libbar.so stays as is. Unmapping strips both.
        assertEquals("libfoo.so", loader.mapLibraryName("foo"));
        assertEquals("libbar.so", loader.mapLibraryName("libbar.so"));
        assertEquals("foo", loader.unmapLibraryName("libfoo.so"));
        assertArrayEquals(Build.SUPPORTED_ABIS, loader.supportedAbis());
    }

    @Test
    public void packageCheckCallsBackOnlyForAMatchingTarget() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        Signature own = new Signature("0102");
        // Gives the app's own package the signature that the matching target will share.
        packages.getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[] {own};
        install(packages, "com.example.same", own);
        install(packages, "com.example.other", new Signature("0304"));

        // A one-element array, so the anonymous host can count calls from inside its override.
        int[] calls = {0};
        PackageHost host = new PackageHost(context) {
            @Override
            public void onPackageVerified() {
                calls[0]++;
            }
        };
        new PackageCheckTask(host, "com.example.same").run();
        assertEquals(1, calls[0]);
        // A different signature, an uninstalled name and an empty name must all leave the count at
        // one.
        for (String target : new String[] {"com.example.other", "com.example.missing", ""}) {
            new PackageCheckTask(host, target).run();
        }
        assertEquals(1, calls[0]);
    }

    /**
     * Registers a package of the given name that carries exactly one signature.
     */
    private static void install(ShadowPackageManager packages, String name, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.signatures = new Signature[] {signature};
        packages.installPackage(info);
    }

    @Test
    public void xmlFactoryParsesNamespacesAndDoctype() throws Exception {
        XmlPullParserFactory factory = XmlParserFactories.createParserFactory();
        // Each call builds a new factory rather than returning a shared one.
        assertNotSame(factory, XmlParserFactories.createParserFactory());
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader("<!DOCTYPE r><r xmlns:p=\"urn:x\"><p:e/></r>"));
        parser.nextTag();
        assertEquals("r", parser.getName());
        parser.nextTag();
        assertEquals("e", parser.getName());
        // The parser resolves the p prefix to its URI, so the factory's parsers are
        // namespace-aware, and a plain DOCTYPE is accepted.
        assertEquals("urn:x", parser.getNamespace());

        XmlPullParser declaring = factory.newPullParser();
        // A DOCTYPE whose internal subset declares an entity must make the parser throw once it
        // moves past the root start tag.
        declaring.setInput(new StringReader("<!DOCTYPE r [<!ENTITY e \"x\">]><r>&e;</r>"));
        declaring.nextTag();
        assertThrows(XmlPullParserException.class, declaring::next);
    }
}

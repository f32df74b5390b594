/*
 * Gives ReLinker the hooks it calls: mapping library names to and from lib<name>.so file names,
 * listing device ABIs, and loading through System.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import com.getkeepsafe.relinker.ReLinker;

public final class NativeLibraryLoader implements ReLinker.LibraryLoader {

	@Override
	public String mapLibraryName(String libraryName) {
		// Names already in the form `lib${NAME}.so` are returned unchanged.
		if (libraryName.startsWith("lib") && libraryName.endsWith(".so")) {
			return libraryName;
		}
		// Other names go through System.mapLibraryName, so foo becomes libfoo.so on Android.
		return System.mapLibraryName(libraryName);
	}

	/**
	 * Assumes a three-character prefix and suffix: libfoo.so becomes foo.
	 */
	@Override
	public String unmapLibraryName(String fileName) {
		// Strip the "lib" prefix and the ".so" suffix.
		return fileName.substring(3, fileName.length() - 3);
	}

	@Override
	public String[] supportedAbis() {
		// Below API 21, or if SUPPORTED_ABIS is empty, falls back to CPU_ABI plus CPU_ABI2 when
		// set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			String[] abis = Build.SUPPORTED_ABIS;
			if (abis.length > 0) {
				return abis;
			}
		}
		final String abi = Build.CPU_ABI2;
		if (!TextUtils.isEmpty(abi)) {
			return new String[]{Build.CPU_ABI, abi};
		} else {
			return new String[]{Build.CPU_ABI};
		}
	}

	@Override
	public void loadPath(String path) {
		System.load(path);
	}

	@Override
	public void loadLibrary(String name) {
		System.loadLibrary(name);
	}
}

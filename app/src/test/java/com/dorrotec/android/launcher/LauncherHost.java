package com.dorrotec.android.launcher;

import android.os.Environment;

import com.dorrotec.android.launcher.start.RequestPermissionsUtil;
import com.dorrotec.android.launcher.start.WSApplication;
import com.dorrotec.android.loader.core.AndroidJarClassLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's part of the launcher's start under Robolectric. Robolectric creates WSApplication
 * before the test method, with a fresh external storage and no permission granted, so that first
 * onCreate loads nothing (on a device RequestPermissionsActivity would ask and kill the process).
 * Then, as on a device: the installer puts the bundle jars in the lib folder, the user grants the
 * permissions, and the restarted process runs WSApplication.onCreate again.
 */
final class LauncherHost {

	/** The bundle jars that the build cuts (app/target/bundles; surefire runs in app/). */
	static final File BUNDLES = new File("target/bundles");

	private LauncherHost() {
	}

	/**
	 * The installer's part, on the device's mounted external storage: the bundle jars and
	 * revision.txt go to AndroidJarClassLoader.getJarDir().
	 */
	static List<String> instalarBundles() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File lib = new File(AndroidJarClassLoader.getJarDir());
		lib.mkdirs();
		List<String> nomes = new ArrayList<String>();
		File[] jars = BUNDLES.listFiles((dir, nome) -> nome.endsWith(".jar"));
		if (jars == null || jars.length == 0) {
			throw new IOException("Nenhum bundle em " + BUNDLES.getAbsolutePath() + ": rode o build antes");
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			Files.copy(jar.toPath(), new File(lib, jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			nomes.add(jar.getName());
		}
		Files.copy(new File(BUNDLES, "revision.txt").toPath(), new File(lib, "revision.txt").toPath(), StandardCopyOption.REPLACE_EXISTING);
		return nomes;
	}

	/** The user's part: the permissions of RequestPermissionsUtil (the manifest's). */
	static void concederPermissoes() {
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RequestPermissionsUtil.PERMISSIONS);
	}

	/**
	 * The process restart: WSApplication.onCreate runs again, now with the jars and the
	 * permissions. Returns what it printed (also passed on to the console).
	 */
	static String reiniciarProcesso() {
		WSApplication app = (WSApplication) RuntimeEnvironment.getApplication();
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		PrintStream out = System.out;
		PrintStream err = System.err;
		System.setOut(new PrintStream(new Tee(out, saida), true));
		System.setErr(new PrintStream(new Tee(err, saida), true));
		try {
			app.onCreate();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return saida.toString();
	}

	private static final class Tee extends OutputStream {
		private final OutputStream a;
		private final OutputStream b;

		Tee(OutputStream a, OutputStream b) {
			this.a = a;
			this.b = b;
		}

		@Override
		public void write(int c) throws IOException {
			a.write(c);
			b.write(c);
		}

		@Override
		public void write(byte[] buf, int off, int len) throws IOException {
			a.write(buf, off, len);
			b.write(buf, off, len);
		}
	}
}

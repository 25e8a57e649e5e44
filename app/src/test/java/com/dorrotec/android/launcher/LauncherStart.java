/*
 * Runs the launcher's start end to end and reports each stage on the console. It first prints the
 * state left by Robolectric's own WSApplication.onCreate. It then installs the built bundle jars,
 * grants the permissions and runs onCreate again through LauncherHost, capturing the output. From
 * that output it lists the bundles started and compares the project's folders with the ones the
 * pom builds. Finally it opens the launcher activity, follows the activity that one starts, and
 * draws the resulting screen into a PNG.
 */
package com.dorrotec.android.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorrotec.android.launcher.start.RequestPermissions;
import com.dorrotec.android.launcher.start.RequestPermissionsUtil;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.loader.core.AndroidJarClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the launcher under Robolectric as the host: WSApplication with the bundle jars of the
 * build, then the manifest's MAIN/LAUNCHER activity; prints what started and which screen shows,
 * and saves it as target/launcher-start.png. Not a test (surefire's default run skips it): README,
 * "Starting the apps".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {

	@Test
	public void iniciar() throws Exception {
		System.out.println("== first WSApplication.onCreate (Robolectric's): permissions "
				+ RequestPermissionsUtil.hasPermissions(RuntimeEnvironment.getApplication())
				+ ", bundles loaded " + (ActivityClassLoader.customClassLoader != null));
		System.out.println("== installer: into " + AndroidJarClassLoader.getJarDir()
				+ ": " + LauncherHost.instalarBundles());
		LauncherHost.concederPermissoes();
		System.out.println("== user: permissions granted");
		System.out.println("== process restart: WSApplication.onCreate");
		// Comes after the installation and the grant, because those are what this second onCreate
		// is meant to find.
		String saida = LauncherHost.reiniciarProcesso();

		List<String> iniciados = new ArrayList<String>();
		// Each printed line such as "[Framework - Inicializando X]" adds X, in the order printed.
		Matcher m = Pattern.compile("\\[Framework - Inicializando (.*)\\]").matcher(saida);
		while (m.find()) {
			iniciados.add(m.group(1));
		}
		System.out.println("== bundles started (" + iniciados.size() + "): " + iniciados);
		TreeSet<String> faltam = naoConstruidos();
		System.out.println("== bundles with an Activator not built yet (" + faltam.size() + "): " + faltam);

		Activity tela = Robolectric.buildActivity(RequestPermissions.class).setup().get();
		System.out.println("== launcher activity: " + tela.getClass().getName());
		// Only the first activity RequestPermissions starts is followed; if it started none, the
		// launcher screen itself is the one reported and drawn.
		Intent proxima = Shadows.shadowOf(tela).getNextStartedActivity();
		if (proxima != null) {
			String nome = proxima.getComponent().getClassName();
			try {
				tela = Robolectric.buildActivity(Class.forName(nome).asSubclass(Activity.class), proxima).setup().get();
			} catch (ClassNotFoundException e) {
				System.out.println("== it starts " + nome + ", which is not built yet");
			}
		}
		System.out.println("== screen: " + tela.getClass().getName() + ", title '" + tela.getTitle() + "'");

		View decor = tela.getWindow().getDecorView();
		// The bitmap takes the decor view's size after setup, so the PNG matches the screen as
		// laid out under the native graphics mode.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File png = new File("target/launcher-start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screenshot: " + png.getAbsolutePath());
	}

	/** Folders with an Activator.java that app/pom.xml does not list yet. */
	private static TreeSet<String> naoConstruidos() throws Exception {
		String pom = new String(Files.readAllBytes(new File("pom.xml").toPath()), StandardCharsets.UTF_8);
		// Only the text between the folders:begin and folders:end markers counts as the list of
		// built folders.
		String lista = pom.substring(pom.indexOf("folders:begin"), pom.indexOf("folders:end"));
		TreeSet<String> faltam = new TreeSet<String>();
		for (File pasta : new File("..").getCanonicalFile().listFiles()) {
			// A folder counts as missing when its name starts with three digits and an underscore,
			// "/name/" is absent from that list, and an Activator.java exists under its
			// src/main/java. The source tree is walked only for unlisted folders, so 136_android
			// is skipped as soon as "/136_android/" appears.
			if (pasta.getName().matches("\\d{3}_.*") && !lista.contains("/" + pasta.getName() + "/")
					&& Files.walk(new File(pasta, "src/main/java").toPath()).anyMatch(p -> p.endsWith("Activator.java"))) {
				faltam.add(pasta.getName());
			}
		}
		return faltam;
	}
}

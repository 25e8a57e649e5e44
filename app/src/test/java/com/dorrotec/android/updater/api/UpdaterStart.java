/*
 * Stages an update package from the build's bundle jars, drives the updater's first screen through
 * its confirmation dialog and prints what came of it. It zips every file of target/bundles under
 * lib/ into the update file, starts the Updater activity, then polls the main looper until the
 * dialog shows and the updater's worker thread waits on it. After confirming, it polls until the
 * activity finishes, then prints the lib folder, the updater log and the started intent. Two PNG
 * screenshots of the screen and the dialog are written to target.
 */
package com.dorrotec.android.updater.api;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dorrotec.osgi.api.util.PackageNameUtils;

/**
 * Starts the updater app (004) under Robolectric as the host, on the launcher's resources, with an
 * update package sim3g.app.update of the build's bundle jars in the program's folder: shows its first
 * screen, confirms, and prints what it installed and whom it starts. Not a test: run it by name
 * (README, "Starting the apps").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdaterStart {

	@Test
	public void iniciar() throws Exception {
		// Storage permissions are granted before the activity starts, so the updater can reach the
		// program's folder.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		File base = new File(Environment.getExternalStorageDirectory(), PackageNameUtils.getSimplePackageName());
		// The lib folder must already exist, as it does on a device, before the package's lib/
		// entries are unpacked into it.
		new File(base, LoaderUtils.LIB_DIR).mkdirs(); // as the installer leaves it
		// Each jar becomes a lib/<name> entry, so unpacking the package puts it straight into the
		// lib folder.
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(base, Updater.UPDATE_FILE)));
		for (File jar : new File("target/bundles").listFiles()) {
			out.putNextEntry(new ZipEntry("lib/" + jar.getName()));
			out.write(Files.readAllBytes(jar.toPath()));
			out.closeEntry();
		}
		out.close();
		System.out.println("== update package: " + new File(base, Updater.UPDATE_FILE));

		Updater updater = Robolectric.buildActivity(Updater.class).setup().get();
		System.out.println("== screen: " + updater.getClass().getName() + " \"" + updater.getSupportActionBar().getTitle() + "\"");
		// The updater shows its dialog from another thread: the main looper is idled and polled,
		// up to 500 times 20 ms apart, until the dialog shows and UpdaterTest.threadEsperaOk sees
		// that thread waiting for the OK; clicking earlier would find nobody waiting.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing() && UpdaterTest.threadEsperaOk()) {
				break;
			}
			Thread.sleep(20);
		}
		AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
		System.out.println("== dialog: " + ((TextView) dialogo.findViewById(android.R.id.message)).getText());
		System.out.println("== screenshot: " + capturar(updater.getWindow().getDecorView(), "target/updater-start.png"));
		System.out.println("== screenshot: " + capturar(dialogo.getWindow().getDecorView(), "target/updater-aviso.png"));
		// Confirming releases the waiting thread, which goes on to apply the package.
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// Stops once the activity is finishing, which is when it has started the next activity, or
		// after about 10 seconds of polling.
		for (int i = 0; i < 500 && !updater.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		System.out.println("== lib: " + Arrays.toString(new File(base, LoaderUtils.LIB_DIR).list()));
		System.out.println("== log " + LoaderUtils.getLogFile() + ":\n" + new String(Files.readAllBytes(LoaderUtils.getLogFile().toPath()), "UTF-8"));
		Intent launcher = shadowOf(updater).getNextStartedActivity();
		// Prints null when the updater started nothing, instead of failing on getComponent.
		System.out.println("== it starts: " + (launcher == null ? null : launcher.getComponent().flattenToShortString() + " " + launcher.getExtras()));
	}

	/**
	 * Draws a laid-out view into an ARGB bitmap the size of the view and saves it as a PNG; the
	 * class's native graphics mode makes the drawing produce real pixels. Returns the absolute
	 * path written.
	 */
	private static String capturar(View view, String arquivo) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File png = new File(arquivo).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return png.getPath();
	}
}

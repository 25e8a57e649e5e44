/*
 * Starts the installer activity under Robolectric with storage permissions granted, prints its
 * view tree to standard output and saves a PNG of its window. It then clicks a button found by its
 * position in the layout. Next it pumps the main looper until a finished alert dialog shows, then
 * captures that dialog too. Last, it prints what ended up in the sim3g folder on external storage
 * and in its lib subfolder. Everything it learns goes to standard output and to image files under
 * target/.
 */
package com.dorrotec.sim3g.instalador;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorrotec.sim3g.instalador.android.InstaladorActivity;

/**
 * Starts the installer app (006) under Robolectric as the host, on its own manifest and resources with
 * the build's bundle jars as the package it installs (InstaladorActivityTest.Runner), shows its first
 * screen and installs. Not a test: run it by name (README, "Starting the apps").
 */
@RunWith(InstaladorActivityTest.Runner.class)
@Config(shadows = { InstaladorActivityTest.ShadowAssetsDaRaiz.class, InstaladorActivityTest.ShadowPastaPublica.class })
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstaladorStart {

	@Test
	public void iniciar() throws Exception {
		// The permissions are granted before the activity is built, so its setup already finds
		// them.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		InstaladorActivity activity = Robolectric.buildActivity(InstaladorActivity.class).setup().get();
		View tela = activity.getWindow().getDecorView();
		System.out.println("== screen: " + activity.getClass().getName());
		imprimir((ViewGroup) activity.findViewById(android.R.id.content), "   ");
		System.out.println("== screenshot: " + capturar(tela, "target/instalador-start.png"));

		// The button is found by position: the first child of content, then that child's first
		// child, then the child at index 1. If the layout changes, this picks another view or
		// throws ClassCastException.
		Button iniciar = (Button) ((ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(1);
		System.out.println("== click: " + iniciar.getText());
		iniciar.performClick();
		// The loop is bounded at 500 rounds of idling plus a 20 ms sleep, so it waits about 10 s
		// at most. If no dialog appears, the loop just ends and the listing below still runs.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
			// ProgressDialog is a subclass of AlertDialog, so it is excluded here. The loop waits
			// past the progress dialog for the next dialog that is showing.
			if (dialogo != null && !(dialogo instanceof ProgressDialog) && dialogo.isShowing()) {
				System.out.println("== dialog: " + shadowOf(dialogo).getTitle() + " - " + shadowOf(dialogo).getMessage());
				System.out.println("== screenshot: " + capturar(dialogo.getWindow().getDecorView(), "target/instalador-copia.png"));
				break;
			}
			Thread.sleep(20);
		}
		File pasta = new File(Environment.getExternalStorageDirectory(), "sim3g");
		// File.list() returns null when the folder is missing, and Arrays.toString then prints
		// "null" instead of failing.
		System.out.println("== installed into " + pasta + ": " + Arrays.toString(pasta.list()));
		System.out.println("== lib: " + Arrays.toString(new File(pasta, "lib").list()));
	}

	// Walks the tree depth first and adds three spaces of indent per level. Buttons and EditTexts
	// are TextViews too, so their text is printed as well.
	private static void imprimir(ViewGroup grupo, String recuo) {
		for (int i = 0; i < grupo.getChildCount(); i++) {
			View v = grupo.getChildAt(i);
			System.out.println(recuo + v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
			if (v instanceof ViewGroup) {
				imprimir((ViewGroup) v, recuo + "   ");
			}
		}
	}

	static String capturar(View view, String arquivo) throws Exception {
		// createBitmap throws IllegalArgumentException when the view has zero width or height,
		// that is, when it was never laid out.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory. FileOutputStream fails if the
		// target folder does not exist.
		File png = new File(arquivo).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return png.getPath();
	}
}

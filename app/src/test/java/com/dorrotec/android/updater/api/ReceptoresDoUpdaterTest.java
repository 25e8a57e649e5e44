/*
 * Checks the updater's two broadcast receivers by calling onReceive directly with hand-built
 * intents against files in the program's folder on external storage. One case expects the updater
 * apk to survive a package-added broadcast for the launcher and vanish only on one for the
 * updater. The other expects the force_reboot marker gone after a shutdown broadcast.
 */
package com.dorrotec.android.updater.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.dorrotec.osgi.api.util.PackageNameUtils;

/**
 * The updater's two receivers (004 manifest): the installed updater's apk is removed from the
 * program's folder, and the forced-reboot marker goes away when the device shuts down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceptoresDoUpdaterTest {

	private File base;

	@Before
	public void pastaDoPrograma() {
		// The program's folder sits in external storage under the simple package name; both tests
		// create their files in it, so it must exist first.
		base = new File(Environment.getExternalStorageDirectory(), PackageNameUtils.getSimplePackageName());
		base.mkdirs();
	}

	@Test
	public void apagaOApkDoUpdaterSoQuandoOUpdaterFoiInstalado() throws Exception {
		File apk = new File(base, "ws.android.updater-1.0.0.apk");
		apk.createNewFile();

		// The launcher's own package being added must leave the apk alone: the same file is
		// checked again below, after the updater's package is added.
		new DeleteUpdaterApkIntentReceiver().onReceive(RuntimeEnvironment.getApplication(),
				new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PackageNameUtils.getLauncherPackageName())));
		assertTrue(apk.exists());

		new DeleteUpdaterApkIntentReceiver().onReceive(RuntimeEnvironment.getApplication(),
				new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PackageNameUtils.getUpdaterPackageName())));
		assertFalse(apk.exists());
	}

	@Test
	public void desligarOAparelhoRemoveOArquivoQueForcaOReinicio() throws Exception {
		File marcador = new File(base, "force_reboot");
		marcador.createNewFile();
		// A shutdown broadcast with no extras is enough to make the receiver remove the marker.
		new ForceRebootIntentReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SHUTDOWN));
		assertFalse(marcador.exists());
	}
}

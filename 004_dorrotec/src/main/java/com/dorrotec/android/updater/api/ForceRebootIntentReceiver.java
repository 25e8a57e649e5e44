/*
 * Deletes the force_reboot control file in the app's external-storage folder each time a broadcast
 * arrives, which the log ties to device shutdown.
 */
package com.dorrotec.android.updater.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.dorrotec.osgi.api.util.PackageNameUtils;

import java.io.File;

public class ForceRebootIntentReceiver extends BroadcastReceiver {

	/**
	 * Built once when the class loads, from the external storage root, the simple package name and
	 * "force_reboot".
	 */
	public static final String REBOOT_CONTROL_FILE = Environment.getExternalStorageDirectory() + File.separator + PackageNameUtils.getSimplePackageName() + File.separator + "force_reboot";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("SIM 3Gm UPDATER", "Aparelho sendo desligado.");
		File force_reboot = new File(REBOOT_CONTROL_FILE);
		// The result of delete() is ignored, so a missing file is no error.
		force_reboot.delete();
		Log.d("SIM 3Gm UPDATER", "Arquivo de controle para forcar reinicio do aparelho foi removido.");
	}

}

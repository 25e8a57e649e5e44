package com.dorrotec.android.launcher.start;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Permissões sem as quais o launcher não carrega os bundles (os jars ficam no armazenamento
 * externo).
 */
public class RequestPermissionsUtil {

	public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

	/**
	 * Antes do Android 6.0 as permissões são concedidas na instalação.
	 */
	public static boolean hasPermissions(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			for (String permission : PERMISSIONS) {
				if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}
}

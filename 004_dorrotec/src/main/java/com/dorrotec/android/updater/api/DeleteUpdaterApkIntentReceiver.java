/*
 * When an app install is announced and the installed package is the updater itself, deletes the
 * leftover updater APK from the app's folder on external storage. A system-installed updater keeps
 * its APK. If the delete fails, a "failedUpdater" marker file is created in that folder instead.
 */
package com.dorrotec.android.updater.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.dorrotec.osgi.api.util.PackageNameUtils;

import java.io.File;
import java.io.IOException;

public class DeleteUpdaterApkIntentReceiver extends BroadcastReceiver {

    private static final String SEP = File.separator;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("Recebendo notificação de aplicação instalada: " + intent);

        System.out.println("Pacote instalado: " + intent.getData().getEncodedSchemeSpecificPart());
        // The package name is the scheme-specific part of the intent's "package:" data URI. A
        // broadcast for any other package does nothing.
        if (PackageNameUtils.getUpdaterPackageName().equals(intent.getData().getEncodedSchemeSpecificPart())) {
            // Caso o updater seja uma aplicação de sistema, o apk não é removido
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(PackageNameUtils.getUpdaterPackageName(), 0);
                // FLAG_SYSTEM is one bit of the flags field, so it is tested with a mask. For a
                // system app the method returns before deleting.
                if (info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    // É uma aplicação de sistema. Não deve ser removida.
                    Log.i("SIM 3Gm UPDATER", "O APK do updater não foi removido pois está instalado como aplicação do sistema.");
                    return;
                } else {
                    Log.i("SIM 3Gm UPDATER", "O APK do updater não está instalado como aplicação do sistema.");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The failed lookup is only logged, and deletion still goes ahead.
                Log.e("SIM 3Gm UPDATER", "O Updater não está instalado. Não deveria ter este erro, visto que este código está no Updater...");
            }

            // Remove apk do updater
            File updaterFile = LoaderUtils.getAPKUpdaterFile();
            // getAPKUpdaterFile returns null when no matching APK is in the folder, and then
            // nothing happens.
            if (updaterFile != null && updaterFile.exists()) {
                if (!updaterFile.delete()) {
                    Log.e("SIM 3Gm UPDATER", "Não foi possível apagar o apk de instalação do updater após sua instalação. Isso deve fazer com que o sistema fique tentando atualizar o updater toda vez que é iniciado.");
                    try {
                        // The marker is written only when delete() returns false. An IOException
                        // from createNewFile is only logged.
                        new File(Environment.getExternalStorageDirectory() + SEP + PackageNameUtils.getSimplePackageName() + SEP + "failedUpdater").createNewFile();
                    } catch (IOException e) {
                        Log.e("SIM 3Gm UPDATER", e.getMessage());
                    }
                } else {
                    Log.i("SIM 3Gm UPDATER", "O APK do updater foi removido pois já foi atualizado.");
                }
            }
        }
    }

}

/*
 * Copies the app's SQLite file from the device data directory to a fixed folder on external
 * storage. All of the work happens inside the constructor, so creating the object runs the backup.
 * Paths come from SqliteDatabase, so restore reads back the same file written here. Progress and
 * outcome are reported with toasts, and errors also with an error dialog.
 */
package com.dorrotec.sim3g.android.impl.database;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.dorrotec.android.view.widget.WsDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * Realiza copia do banco de dados localizado no > System/Aplicativos/nome_aplicativo/Database/ para o SDCARD.
 */
public class SqliteDatabaseBackup {

    public SqliteDatabaseBackup(Context context) {
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();
            Toast.makeText(context, "Backup iniciado!", Toast.LENGTH_LONG).show();

            // When external storage is not writable, nothing further happens and no message
            // follows the start toast.
            if (sd.canWrite()) {
                String packageName = context.getApplicationInfo().packageName;

                String currentDBPath = SqliteDatabase.getAppDBPath(packageName);
                String backupDBPath = SqliteDatabase.getBackupDBPath();

                // This is the parent folder of the backup path. It must exist before the output
                // stream is opened, or opening that stream fails.
                File backupPath = new File(sd, String.format("sim3g/sqliteBackup"));

                if (!backupPath.exists()) {
                    backupPath.mkdirs();
                }
                // The relative path is joined under the data directory and File collapses the
                // doubled slashes. With a data directory of /data and package a.b, this gives
                // /data/data/a.b/databases/sim3gm.sqlite.
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    FileInputStream fis = new FileInputStream(currentDB);
                    FileOutputStream fos = new FileOutputStream(backupDB);
                    try {
                        FileChannel src = fis.getChannel();
                        FileChannel dst = fos.getChannel();

                        // Copies the whole file in one channel transfer starting at offset 0, over
                        // any previous backup.
                        dst.transferFrom(src, 0, src.size());
                        src.close();
                        dst.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Backup falhou!", Toast.LENGTH_SHORT).show();
                        WsDialog.showErroDialog(e.getMessage());
                    } finally {
                        fis.close();
                        fos.close();
                    }
                    Toast.makeText(context, "Backup efetuado para o arquivo '" + backupDBPath + "'", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Banco SQLite não foi encontrado!", Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Backup falhou!", Toast.LENGTH_SHORT).show();
            WsDialog.showErroDialog(e.getMessage());
        }
    }
}

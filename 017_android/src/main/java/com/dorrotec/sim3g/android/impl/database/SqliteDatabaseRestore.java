/*
 * Copies the backup file from external storage back over the app's database file, inside the
 * constructor, using the same paths as the backup in reverse. Start, success and failure are
 * reported by toasts, with an error dialog on failure.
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

public class SqliteDatabaseRestore {
    public SqliteDatabaseRestore(Context context) {
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            Toast.makeText(context, "Database restore started!", Toast.LENGTH_LONG).show();

            // Without writable external storage, or when no backup file exists, nothing is copied
            // and no further message appears.
            if (sd.canWrite()) {
                String packageName = context.getApplicationInfo().packageName;

                String currentDBPath = SqliteDatabase.getAppDBPath(packageName);
                String backupDBPath = SqliteDatabase.getBackupDBPath();

                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                // Copia o backup do SD card de volta para o banco do aplicativo
                if (backupDB.exists()) {
                    FileInputStream fis = new FileInputStream(backupDB);
                    // Opening this output stream truncates the current database file before any
                    // byte is copied.
                    FileOutputStream fos = new FileOutputStream(currentDB);
                    try {
                        FileChannel src = fis.getChannel();
                        FileChannel dst = fos.getChannel();

                        dst.transferFrom(src, 0, src.size());
                        src.close();
                        dst.close();

                    } finally {
                        if (fis != null)
                            fis.close();
                        if (fos != null)
                            fos.close();
                    }
                    Toast.makeText(context, "Restore is successful!", Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Database restore failed!", Toast.LENGTH_SHORT).show();
            WsDialog.showErroDialog(e.getMessage());
        }
    }
}

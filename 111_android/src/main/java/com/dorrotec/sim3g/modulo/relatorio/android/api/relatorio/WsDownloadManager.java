/*
 * Downloads a report PDF from a fixed URL through the platform DownloadManager and reports on its
 * progress. startDownload enqueues the request into the app's report directory and stores the
 * returned download id in lastDownload. queryStatus later looks up that id, shows a toast
 * describing its state, and opens RelatorioDownloadActivity once the download has succeeded. Calls
 * must come in that order, because queryStatus only reads the download most recently enqueued by
 * this instance.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.impl.file.AndroidFileConfiguration;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.download.activity.RelatorioDownloadActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;

public class WsDownloadManager {

    private final String FILE_EXTENSION_PDF = ".pdf";
    
    private DownloadManager mgr = null;
    private String BASE_URL;
    /**
     * Stays -1 until an enqueue succeeds, so a query made before that matches no download and
     * shows the "no pending download" toast.
     */
    private long lastDownload = -1L;
    /**
     * Despite its name this is a Context. It supplies the download service and is used to start
     * the result activity.
     */
    Context view = null;

    public WsDownloadManager(String URL, Context view, BroadcastReceiver callbackDl) {
        this.BASE_URL = URL;
        this.view = view;

        mgr = (DownloadManager) view.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * @param fileName - nome do arquivo que será salvo em disco.
     * */
    public void startDownload(String fileName) {

        try {
            Uri uri = Uri.parse(BASE_URL);

            String fileExtension = FILE_EXTENSION_PDF;

            //PATH TO SAVE LOCATION
            AndroidFileConfiguration service = (AndroidFileConfiguration) ServiceManager.get(IFileConfigurationService.class);
            String relatorioDir = service.getRelatorioDir();
            File dir = new File(relatorioDir);
            // setDestinationInExternalPublicDir takes a directory relative to external storage, so
            // the storage root is stripped off: "/storage/emulated/0/reports" becomes "/reports".
            // A report directory outside that root is passed on unchanged.
            String pathToSave = relatorioDir.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");

            //Create PATH DIRECTORY if not exists
            if(!dir.exists()){
                // mkdir creates only the last directory level, so the parent directory must
                // already exist.
                dir.mkdir();
            }

            // Enqueuing returns at once, and the platform then does the transfer over Wi-Fi or
            // mobile data, with a notification shown while it runs. The saved name is fileName
            // with ".pdf" appended, and any exception in this block is only handed to
            // AndroidExceptionHandler.
            lastDownload =
                    mgr.enqueue(new DownloadManager.Request(uri)
                            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                            .setTitle(fileName)
                            .setDescription("Relatório Sim3Gm")
                            .setDestinationInExternalPublicDir(pathToSave, fileName+fileExtension));
        }
        catch (Exception ex) {
            AndroidExceptionHandler.handle(ex);
        }
    }

    public void queryStatus(View v) {
        // A null cursor means the query itself failed, and an empty one means no row exists for
        // that id.
        Cursor c = mgr.query(new DownloadManager.Query().setFilterById(lastDownload));
        if (c == null) {
            Toast.makeText(v.getContext(), "Falha ao iniciar download!",
                    Toast.LENGTH_LONG).show();
        }
        else {
            if (!c.moveToFirst()) {
                Toast.makeText(v.getContext(), "Nenhum download pendente!", Toast.LENGTH_LONG).show();
                return;
            }

            // These log lines are for debugging only; the user sees nothing but the toast below.
            Log.getLogger(getClass()).debug("COLUMN_ID: " + c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
            Log.getLogger(getClass()).debug("COLUMN_BYTES_DOWNLOADED_SO_FAR: " + c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));
            Log.getLogger(getClass()).debug("COLUMN_LAST_MODIFIED_TIMESTAMP: " + c.getLong(c.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP)));
            Log.getLogger(getClass()).debug("COLUMN_LOCAL_URI: " + c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            Log.getLogger(getClass()).debug("COLUMN_STATUS: " + c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)));
            Log.getLogger(getClass()).debug("COLUMN_REASON: " + c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON)));

            Toast.makeText(v.getContext(), statusMessage(c), Toast.LENGTH_LONG).show();
            // The activity is started from the constructor's Context, not from the clicked view.
            openDownloadPageWhenSuccess(c);
        }
    }

    private void openDownloadPageWhenSuccess(Cursor c) {
        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
        int status = c.getInt(columnIndex);
        if(DownloadManager.STATUS_SUCCESSFUL == status) {
            Intent myIntent = new Intent(view, RelatorioDownloadActivity.class);
            view.startActivity(myIntent);
        }
    }

    /**
     * Failed, paused and pending states have fixed texts, while running and successful use
     * AppMessages keys. Any other status code falls back to the "no pending download" text.
     */
    private String statusMessage(Cursor c) {
        String msg;

        switch (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
            case DownloadManager.STATUS_FAILED:
                msg = "Falha no download do arquivo!";
                break;

            case DownloadManager.STATUS_PAUSED:
                msg = "Download em espera";
                break;

            case DownloadManager.STATUS_PENDING:
                msg = "Download pendente";
                break;

            case DownloadManager.STATUS_RUNNING:
                msg = AppMessages.get("relatorio.download");
                break;

            case DownloadManager.STATUS_SUCCESSFUL:
                msg = AppMessages.get("relatorio.download.concluido");
                break;

            default:
                msg = "Nenhum download pendente!";
                break;
        }
        return msg;
    }
}

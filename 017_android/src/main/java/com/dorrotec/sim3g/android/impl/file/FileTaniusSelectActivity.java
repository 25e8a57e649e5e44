/*
 * Runs a background task on creation that looks for tanius.spt in the configured root directory
 * and hands it back to the calling activity as a content URI. The file is returned only when it
 * exists and two client names match ignoring case: one comes from a service looked up by
 * reflection, the other from the chat service. Every other outcome goes through cancell. Both
 * paths set a result carrying the same action string and then finish the activity, so this screen
 * exists only to produce that result.
 */
package com.dorrotec.sim3g.android.impl.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.chat.ISuporteChatService;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;
import java.lang.reflect.Method;

public class FileTaniusSelectActivity extends ClassLoaderActivity {

    private final String INTENT_ACTION = "com.dorrotec.sim3g.ACTION_RETURN_TANIUS";
    private final String AUTHORITY = "com.dorrotec.sim3g.fileprovider";
    private final String TAG = "File Tanius Selector";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.layout.files_selector);
        new WsAsyncTask(new WsAsyncTask.WsTask<Void>() {
            public Void doInBackground() throws Exception {
                IFileConfigurationService fileConfigurationService = ServiceManager.get(IFileConfigurationService.class);
                File taniusFile = new File(fileConfigurationService.getRootDir() + File.separator + "tanius.spt");
                if (!taniusFile.exists()) {
                    cancell();
                } else {
                    // Names compare ignoring case, so "Loja" and "LOJA" match and the file is
                    // returned.
                    if (!getNomeClienteJar().equalsIgnoreCase(getNomeClietenTanius())) {
                        cancell();
                    } else {
                        // Buscando o URI para acessar o arquivo através do FileProvider
                        Uri fileUri = FileProvider.getUriForFile(FileTaniusSelectActivity.this, AUTHORITY, taniusFile);
                        if (fileUri != null) {
                            Intent resultIntent = new Intent(INTENT_ACTION);
                            // The chat service may fill or replace the intent, and the flags, data
                            // and type below are set on whatever object it returns.
                            resultIntent = getIntent(resultIntent);
                            // Concedendo permissão ao chat para este arquivo
                            resultIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // The MIME type is asked of the content resolver for the provider URI
                            // instead of being fixed here.
                            resultIntent.setDataAndType(
                                    fileUri,
                                    getContentResolver().getType(
                                            fileUri));
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        } else {
                            cancell();
                        }
                    }
                }
                return null;
            }
        }).iniciar();
    }

    /**
     * Reports RESULT_CANCELED with the same action string, no data and an empty type, then closes
     * the activity.
     */
    private void cancell() {
        Intent resultIntent = new Intent(INTENT_ACTION);
        resultIntent.setDataAndType(null, "");
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    /**
     * Loads the service interface by name at runtime, fetches its registered implementation and
     * invokes its public no-argument getNomeCliente; any lookup or invocation failure propagates
     * out of the background task.
     */
    private String getNomeClienteJar() throws Exception {
        Class<?> classe = Class.forName("com.dorrotec.sim3g.modulo.controleacesso.api.IRetornaNomeClienteSenhaDoDiaService");
        Object retornaNomeClienteService = ServiceManager.get(classe);
        Method getNomeCliente = retornaNomeClienteService.getClass().getMethod("getNomeCliente", null);
        getNomeCliente.setAccessible(true);
        return (String) getNomeCliente.invoke(retornaNomeClienteService, null);
    }

    private Intent getIntent(Intent intent) throws Exception {
        ISuporteChatService suporteChatService = ServiceManager.get(ISuporteChatService.class);
        return suporteChatService.getIntentChat(intent);
    }

    private String getNomeClietenTanius() {
        ISuporteChatService suporteChatService = ServiceManager.get(ISuporteChatService.class);
        return suporteChatService.getNomeClienteTanius();
    }
}

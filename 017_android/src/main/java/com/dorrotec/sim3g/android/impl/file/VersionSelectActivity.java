/*
 * Runs a background task on creation that reads three version strings from a version manager
 * service. It returns them to the caller as intent extras under "versao", "versaoCore" and
 * "versaoCliente" with RESULT_OK, then finishes. There is no cancel path: if a lookup throws,
 * doInBackground exits before setResult is reached.
 */
package com.dorrotec.sim3g.android.impl.file;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.R2;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.osgi.api.util.ServiceManager;

import java.lang.reflect.Method;

public class VersionSelectActivity extends ClassLoaderActivity {

    private final String INTENT_ACTION = "com.dorrotec.sim3g.ACTION_RETURN_VERSION";
    private final String AUTHORITY = "com.dorrotec.sim3g.fileprovider";
    private final String TAG = "File Log Selector";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.layout.files_selector);
        new WsAsyncTask(new WsAsyncTask.WsTask<Void>() {
            public Void doInBackground() throws Exception {
                // Each of the three calls repeats the class load and the service lookup.
                String versao = getVersion("getVersao");
                String versaoCore = getVersion("getVersaoCore");
                String versaoCliente = getVersion("getVersaoCliente");
                Intent resultIntent = new Intent(INTENT_ACTION);
                resultIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                resultIntent.putExtra("versao", versao);
                resultIntent.putExtra("versaoCore", versaoCore);
                resultIntent.putExtra("versaoCliente", versaoCliente);
                setResult(RESULT_OK, resultIntent);
                finish();
                return null;
            }
        }).iniciar();
    }

    /**
     * metodo must name a public no-argument method of the service implementation that returns a
     * String, since the result is cast; the interface is loaded by name, so it must be present at
     * runtime.
     */
    private String getVersion(String metodo) throws Exception {
        Class<?> classe = Class.forName("com.dorrotec.sim3g.version.api.service.IVersionManagerService");
        Object retornaNomeClienteService = ServiceManager.get(classe);
        Method getNomeCliente = retornaNomeClienteService.getClass().getMethod(metodo, null);
        getNomeCliente.setAccessible(true);
        return (String) getNomeCliente.invoke(retornaNomeClienteService, null);
    }
}

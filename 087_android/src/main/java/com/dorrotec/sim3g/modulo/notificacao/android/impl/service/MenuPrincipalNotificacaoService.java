/*
 * Handles the main-menu entry for the notification module: execute posts a task to the given
 * activity's UI thread, which calls iniciarActivity with the fully qualified
 * ConversaListagemActivity class name as a string.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.service;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalNotificacaoService;

public class MenuPrincipalNotificacaoService implements IMenuPrincipalNotificacaoService {

    @Override
    public void execute(final ActionBarActivity actionBarActivity) {
        // runOnUiThread lets execute be called from any thread, because the activity call inside
        // run() is always made on the UI thread.
        actionBarActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                actionBarActivity.iniciarActivity("com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaListagemActivity");
            }
        });
    }

    @Override
    public Module getModule() {
        return Module.NOTIFICACAO;
    }
}

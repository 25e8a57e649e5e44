/*
 * Opens the trip search screen from whatever activity the main menu passes in.
 * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of that screen to the front of the
 * task instead of stacking a new one. The launch goes through iniciarActivityForResult with
 * request code 1.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalViagemService;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemPesquisaActivity;

public class MenuPrincipalViagemService implements
        IMenuPrincipalViagemService {

    @Override
    public void execute(ActionBarActivity actionBarActivity) {
        Intent intent = new Intent(actionBarActivity, ViagemPesquisaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        actionBarActivity.iniciarActivityForResult(intent, 1);
    }

    @Override
    public Module getModule() {
        return Module.VIAGEM;
    }

}

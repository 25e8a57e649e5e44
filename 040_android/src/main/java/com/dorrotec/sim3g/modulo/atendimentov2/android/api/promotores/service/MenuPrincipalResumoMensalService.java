/*
 * Launches the monthly summary report screen from the main menu and ties that entry to the
 * attendance module.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalResumoMensalService;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.RegistroRelatorioActivity;

public class MenuPrincipalResumoMensalService implements IMenuPrincipalResumoMensalService {

    @Override
    public void execute(ActionBarActivity activity) {
        Intent intentResumo = new Intent(activity, RegistroRelatorioActivity.class);
        // REORDER_TO_FRONT brings an already running report screen to the top of the task instead
        // of creating another one.
        intentResumo.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intentResumo, 1);
    }

    @Override
    public Module getModule() {
        return Module.ATENDIMENTO;
    }
}

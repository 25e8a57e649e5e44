/*
 * Menu action for the time-registration module. It opens RegistroPontoTimelineActivity from the
 * main activity with the abreDialogInfo flag set to true, and reports REGISTRAR_PONTO as its
 * module.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.service;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRegistraPontoService;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity;

/**
 * Implementação da impl do serviço {@link IMenuPrincipalRegistraPontoService} .
 */
public class MenuPrincipalRegistraPontoService implements IMenuPrincipalRegistraPontoService {

    @Override
    public void execute(final ActionBarActivity mainActivity) {

        Bundle parameters = new Bundle();
        parameters.putBoolean("abreDialogInfo", true);

        Intent intent = new Intent(mainActivity, RegistroPontoTimelineActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtras(parameters);
        // Request code 1 identifies this launch when the result comes back to the main activity's
        // onActivityResult.
        mainActivity.startActivityForResult(intent, 1);
    }

    @Override
    public Module getModule() {
        return Module.REGISTRAR_PONTO;
    }
}

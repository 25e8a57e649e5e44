/*
 * Opens the time-clock timeline screen from the main menu with a flag asking it to show its info
 * dialog, and reports the attendance module as the owner of this entry.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.service;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRegistraPontoService;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity;

public class MenuPrincipalRegistraPontoService implements IMenuPrincipalRegistraPontoService {
    @Override
    public void execute(ActionBarActivity activity) {
        Bundle extras = new Bundle();
        extras.putBoolean("abreDialogInfo", true);
        Intent intent = new Intent(activity, RegistroPontoTimelineActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtras(extras);
        // The caller's onActivityResult receives request code 1 when the timeline screen returns.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public Module getModule() {
        return Module.ATENDIMENTO;
    }
}

/*
 * Opens AgendaV2Activity from the calling ActionBarActivity and reports the agenda module as the
 * one this menu entry belongs to.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.service;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAgendaService;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;

public class MenuPrincipalAgendaV2Service implements IMenuPrincipalAgendaService {

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.android.api.service.IMenuPrincipalAgendaService#execute(com.dorrotec.android.api.activity.ActionBarActivity)
     */
    @Override
    public void execute(ActionBarActivity activity) {

        Intent intent = new Intent(activity, AgendaV2Activity.class);
        // Reorder-to-front brings an AgendaV2Activity already running in the task forward instead
        // of stacking a second instance on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        activity.iniciarActivityForResult(intent, 1);

    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.android.api.service.IMenuPrincipalAgendaService#getModule()
     */
    @Override
    public Module getModule() {
        // Fixed value that does not depend on any activity passed to execute.
        return Module.AGENDA;
    }

}

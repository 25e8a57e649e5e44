/*
 * Shows the history of one lead. onCreate takes the session key and lead id from the intent and
 * builds the lead facade with them. It then registers the frame as the history event listener and
 * queues a WsViewTask that selects the lead and loads its history list. The frame receives the
 * list through that listener. Only the home button is handled, and it closes the screen.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.lead.android.api.frame.LeadHistoricoFrame;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeFactoryAnd;

public class LeadHistoricoActivity extends ActionBarActivity
{

    private ILeadFacadeAnd facade;

    private LeadHistoricoFrame frame;

    private long sk;

    private long idUsuario;

    private long idLead;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                // Both values default to 0 when absent; sk without an explicit default behaves the
                // same way.
                sk = extras.getLong("sk");
                idLead = extras.getLong("idLead", 0);
            }
            idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
            ILeadFacadeFactoryAnd factory = ServiceManager.get(ILeadFacadeFactoryAnd.class);
            facade = factory.create(sk, idUsuario);

            frame = new LeadHistoricoFrame(this);
            // Registering the frame before the load is queued ensures it receives the history
            // events the load produces.
            facade.getEventDelegatorHistorico()
                    .addListener(frame);
            setContentView(frame.getContentView());
            new WsViewTask(this)
            {
                @Override
                protected Void doInBackground(final Void... params)
                {
                    try
                    {
                        // The lead must be selected before buscarLeadHistoricoList; failures are
                        // routed to handleError.
                        facade.selecionarLead(idLead);
                        facade.buscarLeadHistoricoList();
                    }
                    catch (Throwable e)
                    {
                        handleError(e);
                    }
                    return null;
                }
            };
        }
        catch (Throwable e)
        {
            handleError(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        super.onOptionsItemSelected(item);
        // Only home is handled; the method returns false for every item, including home.
        switch (item.getItemId())
        {

            case android.R.id.home:
            {
                this.fecharTela();
                break;
            }
        }
        return false;
    }

    private void fecharTela()
    {
        finish();
    }

    /**
     * True when the LEAD_ETAPA module is among the active profile modules.
     */
    public boolean exibeEtapa()
    {
        return Profiles.actives.isModuloPresent(com.dorrotec.osgi.api.util.profile.Module.LEAD_ETAPA);
    }
}

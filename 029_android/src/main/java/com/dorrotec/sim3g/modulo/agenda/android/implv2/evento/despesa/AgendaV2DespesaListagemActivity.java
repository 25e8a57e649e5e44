/*
 * Shows the list of expenses for one agenda and handles the user's add, open and remove requests.
 * It reads the agenda id and a facade key from the intent extras and asks the factory for the
 * facade tied to that key. It then builds the frame and registers it as the facade's expense
 * listener before starting the load. The load first selects the agenda and then fetches the list.
 * Removal asks for confirmation and only calls the facade on OK, and the edit screen is opened
 * with the same key and agenda id.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.despesa;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Facade;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2FacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.HashMap;
import java.util.Set;

public class AgendaV2DespesaListagemActivity extends ActionBarActivity {

    /**
     * Taken from the "key" extra, and stays 0 when the extra is missing; it picks the facade
     * instance and is forwarded to the edit screen so that screen gets the same key.
     */
    private long key;
    /**
     * Agenda whose expenses are listed; it stays 0 when the "idAgenda" extra is absent.
     */
    private long idAgenda;

    private IAgendaV2Facade facade;

    private AgendaV2DespesaListagemFrame frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Keeps the soft keyboard closed when the screen opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("idAgenda")) {
                    idAgenda = bundle.getLong("idAgenda", 0);
                }
                if (bundle.containsKey("key")) {
                    key = bundle.getLong("key");
                }
            }

            IAgendaV2FacadeFactory factory = ServiceManager.get(IAgendaV2FacadeFactory.class);
            this.facade = factory.createFrom(key);

            frame = new AgendaV2DespesaListagemFrame(this);

            // Registered before the load below starts, so the listener callbacks that fill the
            // frame's list are already wired.
            facade.getEventDelegatorDespesa().addListener(frame);

            setContentView(frame.getContentView());

                new WsViewTask(this) {
                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            // Both calls share one try block, so if the selection throws, the list
                            // fetch is skipped and the error goes to handleError.
                            facade.selecionar(idAgenda, 0L, null);//idAgendaDespesa =0 pq é lista
                            facade.buscarDespesasList();
                        } catch (Throwable e) {
                            handleError(e);
                        }
                        return null;
                    }
                };

            // Same tutorial that the help menu item opens, but called here with true instead of
            // false.
            exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_ListagemDespesa.toString(), true);


        } catch (Throwable e) {
            e.printStackTrace();
            handleError(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id and order 100 must match the case in onOptionsItemSelected.
        MenuItem btnAjuda = menu.add(Menu.NONE, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);

        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 100:
                exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_ListagemDespesa.toString(), false);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        // Returns false after any item, handled or not.
        return false;
    }

    /**
     * A null id means no expense is chosen; the floating button passes null. In that case the
     * "idAgendaDespesa" entry is left out of the parameters, while key and idAgenda are always
     * forwarded.
     */
    public void abriTelaDespesa(final Long idAgendaDespesa) {
        new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                HashMap<String, Object> parametros = new HashMap<>();
                parametros.put("key", key);
                parametros.put("idAgenda", idAgenda);
                if(idAgendaDespesa!=null) {
                    parametros.put("idAgendaDespesa", idAgendaDespesa);
                }
                iniciarActivity("com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.despesa.AgendaV2DespesaActivity", parametros);
                return null;
            }
        };
    }

    /**
     * The facade is only called when the dialog returns OK; any other button does nothing.
     */
    public void removerDespesa(final long idAgendaDespesa) {
        WsDialog.showConfirmation(AppMessages.get("standard.agenda.agendav2.despesa.msg.remover"),
        new DialogOnResultListener () {
            @Override
            public void onResultHandler(EButtonResult result) throws Exception {
                if (EButtonResult.OK == result) {
                    new WsViewTask(AgendaV2DespesaListagemActivity.this) {
                        @Override
                        protected Void doInBackground(Void... params) {
                            facade.removerDespesa(idAgendaDespesa);
                            Snackbar.make(frame.mCoordinator, AppMessages.get("grid.removido.sucesso"), Snackbar.LENGTH_SHORT).show();
                            return null;
                        }
                    };
                }
            }
        });
    }

    /**
     * The frame's remove button calls this only with a non-null, non-empty set of selected ids.
     */
    public void removerDespesas(final Set<Long> idsSelecionados) {
        WsDialog.showConfirmation(AppMessages.get("standard.agenda.agendav2.despesas.msg.remover"),
        new DialogOnResultListener () {
            @Override
            public void onResultHandler(EButtonResult result) throws Exception {
                if (EButtonResult.OK == result) {
                    new WsViewTask(AgendaV2DespesaListagemActivity.this) {
                        @Override
                        protected Void doInBackground(Void... params) {
                            facade.removerDespesas(idsSelecionados);
                            Snackbar.make(frame.mCoordinator, AppMessages.get("grid.removido.sucesso"), Snackbar.LENGTH_SHORT).show();
                            return null;
                        }
                    };
                }
            }
        });
    }

}

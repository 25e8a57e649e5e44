/*
 * Shows a customer's financial summary: the credit limit, plus the total and count of overdue,
 * upcoming, paid and credit titles. onCreate reads the user, client and local ids and the 360-view
 * flag from the intent extras, builds the title and installs the view built by
 * ConsultaFinanceiroFrame. A background task then creates the facade, runs the summary queries and
 * hands the results to atualizarFinanceiroTitulo, which updates the frame on the UI thread and
 * shows the tutorial. When a group is picked, abrirTelaTituloFinanceiro opens the matching detail
 * screen with a parameter map built from the same fields.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.cliente.ConsultaClienteTitulosActivity;
import com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.limitecredito.ConsultaLimiteCreditoActivity;
import com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.titulofinanceiro.ConsultaFinanceiroTituloActivity;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacade;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.HashMap;
import java.util.Map;

@Rule("mobile.regra.acesso.consulta.financeiro")
public class ConsultaFinanceiroActivity extends ActionBarActivity {

    /**
     * getClass() returns the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getName();

    /**
     * Created in onCreate before the background task starts, and touched only on the UI thread
     * afterwards.
     */
    private ConsultaFinanceiroFrame tela;
    /**
     * Assigned in the background by iniciarFacadeFinanceiro and used by every query method, so
     * those methods must run after it.
     */
    private IFinanceiroFacade facade;
    /**
     * The ids keep their default of 0 when the extras are absent, and Bundle.getLong also returns
     * 0 for a missing key.
     */
    private long idUsuario;
    private long idCliente;
    private long idLocal;
    /**
     * Affects the title prefix, the list queries and which detail activity
     * abrirTelaTituloFinanceiro opens.
     */
    private boolean isVisao360;
    private String tituloVisao360;
    /**
     * Shared with the frame, which fills it in getTutorialTO, keyed by the enum string, so a
     * repeated call replaces entries instead of adding duplicates.
     */
    Map<String, WSTutorialConfiguracao> configList = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extras, the fields stay 0, false and null, and the screen still loads with those
        // values.
        final Bundle extras = getIntent().getExtras();
        if (null != extras) {
            setIdUsuario(extras.getLong("IDUSUARIO"));
            setVisao360(extras.getBoolean("ISVISAO360"));
            setTituloVisao360(extras.getString("TITULOVISAO360"));

            setIdCliente(extras.getLong("IDCLIENTE"));
            setIdLocal(extras.getLong("IDLOCAL"));
        }

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R2.drawable.icon);

        final StringBuilder sbTitulo = new StringBuilder();
        // Example: with the flag true and " Cliente X ", the title is "Cliente X - " followed by
        // the standard message; a false flag, null or blank-only text gives only the message.
        if (isVisao360 && tituloVisao360 != null && tituloVisao360.trim().length() > 0) {
            sbTitulo.append(tituloVisao360.trim()).append(" - ");
        }

        sbTitulo.append(AppMessages.get("standard.financeiro.consulta.titulo"));
        setTitle(sbTitulo.toString());

        // The frame builds its whole view tree in its constructor, so getRootView returns a
        // complete layout here.
        tela = new ConsultaFinanceiroFrame(getActivity());
        WsLinearLayout layoutTela = tela.getRootView();
        setContentView(layoutTela);

        // The queries run in doInBackground, so the screen shows before the data arrives, and
        // results reach the views only through atualizarFinanceiroTitulo.
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                // Must come first, because each query method below dereferences facade.
                iniciarFacadeFinanceiro();

                // Each query catches its own exception and returns null, so one failure does not
                // stop the others, and the frame receives null for that group.
                LimiteCreditoConsultaTO limiteCreditoTO = buscarLimiteCreditoConsulta();

                FinanceiroTituloListaTO titulosVencidosTO = buscarValorTotalEQuantidadeTitulosVencidos();
                FinanceiroTituloListaTO titulosAVencerTO = buscarValorTotalEQuantidadeTitulosAVencer();
                FinanceiroTituloListaTO titulosPagosTO = buscarValorTotalEQuantidadeTitulosPagos();
                FinanceiroTituloListaTO titulosCreditoTO = buscarValorTotalEQuantidadeTitulosCreditos();

                atualizarFinanceiroTitulo(limiteCreditoTO, titulosVencidosTO, titulosAVencerTO, titulosPagosTO, titulosCreditoTO);

                return null;
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the value that onOptionsItemSelected matches to show the help tutorial.
        final MenuItem btnAjuda = menu.add(0, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 1:
                // Passes false, where the automatic call after loading passes true.
                exibirTutorial(tela, EWSTutorialFuncionalidade.CON_FINANCEIRO.toString(), false);
                break;
        }
        return false;
    }

    /**
     * Called from the background task, so it posts the view update to the UI thread instead of
     * touching views directly.
     */
    protected void atualizarFinanceiroTitulo(final LimiteCreditoConsultaTO limiteCreditoTO, final FinanceiroTituloListaTO titulosVencidosTO, final FinanceiroTituloListaTO titulosAVencerTO, final FinanceiroTituloListaTO titulosPagosTO, final FinanceiroTituloListaTO titulosCreditoTO) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                tela.atualizarTitulos(limiteCreditoTO, titulosVencidosTO, titulosAVencerTO, titulosPagosTO, titulosCreditoTO);
                // Runs after the list is filled, so the tutorial appears on a populated screen.
                exibirTutorial(tela, EWSTutorialFuncionalidade.CON_FINANCEIRO.toString(), true);
            }
        });
    }

    protected void iniciarFacadeFinanceiro() {
        try {
            // Gets the factory from the service registry and asks it for a new facade for this
            // activity; a failure is handed to the handler and facade keeps its previous value.
            IFinanceiroFacadeFactory factory = ServiceManager.get(IFinanceiroFacadeFactory.class);
            facade = factory.novo();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Buscar dados do limite de crédito
     */
    public LimiteCreditoConsultaTO buscarLimiteCreditoConsulta() {
        // Stays null if the call throws, and the caller passes that null on to the frame.
        LimiteCreditoConsultaTO to = null;
        try {
            to = facade.buscaLimitesCredito(idUsuario, idCliente, idLocal);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        return to;
    }

    /**
     * Método para obter os títulos vencidos
     */
    public FinanceiroTituloListaTO buscarTitulosVencidos() {
        FinanceiroTituloListaTO to = null;
        try {
            // Unlike the total query for the same group, this one also passes isVisao360 to the
            // facade.
            to = facade.carregaTitulosVencidos(idCliente, idLocal, isVisao360);
        } catch (Exception e) {
            // Tratar qualquer execção padrão de qualquer nível de acesso
            AndroidExceptionHandler.handle(e);
        }
        return to;
    }

    public FinanceiroTituloListaTO buscarValorTotalEQuantidadeTitulosVencidos() {
        FinanceiroTituloListaTO to = null;
        try {
            // Used by the summary load, and sends only the client and local ids to the facade.
            to = facade.getValorTotalEQuantidadeTitulosVencidos(idCliente, idLocal);
        } catch (Exception e) {
            // Tratar qualquer execção padrão de qualquer nível de acesso
            AndroidExceptionHandler.handle(e);
        }
        return to;
    }

    /**
     * Método para obter os títulos a vencer
     */
    public FinanceiroTituloListaTO buscarTitulosAVencer() {
        FinanceiroTituloListaTO to = null;
        try {
            // Like the overdue list, this one passes the 360-view flag along with client and
            // local.
            to = facade.carregaTitulosAVencer(idCliente, idLocal, isVisao360);
        } catch (Exception e) {
            // Tratar qualquer execção padrão de qualquer nível de acesso
            AndroidExceptionHandler.handle(e);
        }
        return to;
    }

    public FinanceiroTituloListaTO buscarValorTotalEQuantidadeTitulosAVencer() {
        FinanceiroTituloListaTO to = null;
        try {
            // Summary query for upcoming titles, with the same null-on-failure rule as the other
            // queries.
            to = facade.getValorTotalEQuantidadeTitulosAVencer(idCliente, idLocal);
        } catch (Exception e) {
            // Tratar qualquer execção padrão de qualquer nível de acesso
            AndroidExceptionHandler.handle(e);
        }
        return to;
    }

    /**
     * Método para obter os títulos pagos
     */
    public FinanceiroTituloListaTO buscarTitulosPagos() {
        FinanceiroTituloListaTO to = null;
        try {
            // Paid titles, filtered by client, local and the 360-view flag.
            to = facade.carregaTitulosPagos(idCliente, idLocal, isVisao360);
        } catch (Exception e) {
            // Tratar qualquer execção padrão de qualquer nível de acesso
            AndroidExceptionHandler.handle(e);
        }
        return to;
    }

    public FinanceiroTituloListaTO buscarValorTotalEQuantidadeTitulosPagos() {
        FinanceiroTituloListaTO to = null;
        try {
            to = facade.getValorTotalEQuantidadeTitulosPagos(idCliente, idLocal);
        } catch (Exception e) {
            // Tratar qualquer execção padrão de qualquer nível de acesso
            AndroidExceptionHandler.handle(e);
        }
        return to;
    }

    /**
     * Método para obter os títulos de credito
     */
    public FinanceiroTituloListaTO buscarTitulosCredito() {
        FinanceiroTituloListaTO to = null;
        try {
            // Credit titles, filtered by client, local and the 360-view flag.
            to = facade.carregaTitulosCredito(idCliente, idLocal, isVisao360);
        } catch (Exception e) {
            // Tratar qualquer execção padrão de qualquer nível de acesso
            AndroidExceptionHandler.handle(e);
        }
        return to;
    }

    public FinanceiroTituloListaTO buscarValorTotalEQuantidadeTitulosCreditos() {
        FinanceiroTituloListaTO to = null;
        try {
            // The last of the four summary queries run by the background task.
            to = facade.getValorTotalEQuantidadeTitulosCredito(idCliente, idLocal);
        } catch (Exception e) {
            // Tratar qualquer execção padrão de qualquer nível de acesso
            AndroidExceptionHandler.handle(e);
        }
        return to;
    }


    public long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public long getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(long idCliente) {
        this.idCliente = idCliente;
    }

    public long getIdLocal() {
        return idLocal;
    }

    public void setIdLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    /**
     * Returns this, so the anonymous Runnable and the frame can reach the activity through one
     * accessor.
     */
    public ConsultaFinanceiroActivity getActivity() {
        return this;
    }

    public boolean isVisao360() {
        return isVisao360;
    }

    public void setVisao360(boolean isVisao360) {
        this.isVisao360 = isVisao360;
    }

    public String getTituloVisao360() {
        return tituloVisao360;
    }

    public void setTituloVisao360(String tituloVisao360) {
        this.tituloVisao360 = tituloVisao360;
    }

    /**
     * Builds the parameters for the chosen group and starts the detail screen; a null group
     * matches none of the comparisons and falls through to the log branch.
     */
    public void abrirTelaTituloFinanceiro(EGrupoFinanceiroTitulo grupoTituloItens) {
        Log.d(TAG, "abrirTelaTituloFinanceiro(EGrupoFinanceiroTitulo grupoTituloItens)");
        HashMap<String, Object> parametros = new HashMap<>();

        if (EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL == grupoTituloItens) {
            parametros.put("IDUSUARIO", getIdUsuario());
            // The client id travels under the key IDPARCEIRO, which the detail screens read.
            parametros.put("IDPARCEIRO", getIdCliente());
            parametros.put("ISVISAO360", isVisao360());
            parametros.put("TITULOVISAO360", getTituloVisao360());

            // The credit-limit screen gets no IDLOCAL or group index, unlike the title screens
            // below.
            try {
                iniciarActivity(ConsultaLimiteCreditoActivity.class.getName(), parametros);
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        } else if (EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTituloItens
                || EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTituloItens
                || EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTituloItens
                || EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTituloItens) {
            parametros.put("IDUSUARIO", getIdUsuario());
            parametros.put("IDPARCEIRO", getIdCliente());
            parametros.put("IDLOCAL", getIdLocal());
            // The group's index tells the detail screen which of the four title groups to list.
            parametros.put("IDGRUPOTITULO", grupoTituloItens.getIndice());
            parametros.put("ISVISAO360", isVisao360());
            parametros.put("TITULOVISAO360", getTituloVisao360());

            try {
                // In 360 view the general title screen opens; otherwise the client-specific titles
                // screen opens.
                if (isVisao360) {
                    iniciarActivity(ConsultaFinanceiroTituloActivity.class, parametros);
                } else {
                    iniciarActivity(ConsultaClienteTitulosActivity.class, parametros);
                }
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        } else {
            // Any other enum value only writes a debug log, and no screen opens.
            Log.d(TAG, "Não foi possível abrir a tela porque não foi definio o enum: " + EGrupoFinanceiroTitulo.class.getName());
        }
    }
}

/*
 * Shows a survey's initial data and starts the screen where its questions are answered. onCreate
 * reads the idPesquisa, idAtendimento, idCliente and idLocal extras and gets both facades through
 * ServiceManager. It loads DadosIniciaisPesquisaTO into a PesquisaFrame, which is then registered
 * as a listener on the facade's event delegator. responder runs the unique-answer checks, and
 * abrirTelaPesquisaResultado starts PesquisaPerguntaActivity with request code 2222; on return the
 * initial data is reloaded into the frame. Every exit goes through voltar, which returns result
 * 1234 with the survey id, asks for confirmation when the facade reports changes, and removes the
 * frame listener before finishing.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisa;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2.PesquisaPerguntaActivity;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2.PesquisaVerificaParamsRespostaUnica;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.HashMap;
import java.util.List;

public class PesquisaActivity extends ActionBarActivity {

    private PesquisaFrame tela;
    private IPesquisaFacade facade;
    private IPesquisaFormulariosFacade facadeFormulario;
    private DadosIniciaisPesquisaTO dados;
    private String idPesquisa;
    private String idAtendimento;
    /**
     * Stays 0 when the extra is missing; onCreate and onActivityResult test this value to choose
     * between the client/local lookup and the general one.
     */
    private long idAtendimentoLong = 0L;
    private String idCliente;
    /**
     * Parsed from idCliente and left 0 when that extra is missing; it is passed as-is to the
     * initial-data lookup and to the unique-answer check.
     */
    private long idClienteLong = 0L;
    private String idLocal;
    private long idLocalLong = 0L;
    private Long idUsuario;
    private AndroidHandlerValidation handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(AppMessages.get("pesquisacrm"));
        this.handler = new AndroidHandlerValidation();
        Bundle extras = this.getIntent().getExtras();
        // Without extras every id stays null, so the facade is built from null ids and the general
        // initial data is loaded.
        if (extras != null) {
            this.idPesquisa = extras.getString(EPesquisaSgl.ID_PESQUISA.toString());
            this.idAtendimento = extras.getString(EPesquisaSgl.ID_ATENDIMENTO.toString());
            this.idCliente = extras.getString(EPesquisaSgl.ID_CLIENTE.toString());
            this.idLocal = extras.getString(EPesquisaSgl.ID_LOCAL.toString());
        }
        // These parses run before the try block below, so an exception from Long.parseLong here is
        // not caught by its handler.
        if (this.idAtendimento != null) {
            this.idAtendimentoLong = Long.parseLong(this.idAtendimento);
        }
        if (this.idCliente != null) {
            this.idClienteLong = Long.parseLong(this.idCliente);
        }
        if (this.idLocal != null) {
            this.idLocalLong = Long.parseLong(this.idLocal);
        }
        IPesquisaFacadeFactory factory = ServiceManager.get(IPesquisaFacadeFactory.class);
        IPesquisaFormulariosFacadeFactory factoryFormulario = ServiceManager.get(IPesquisaFormulariosFacadeFactory.class);
        ILoginController loginController = ServiceManager.get(ILoginController.class);
        IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
        // The logged user's id is used by both factories and later by the unique-answer hooks and
        // the client and local combo lists.
        this.idUsuario = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
        try {
            this.facade = factory.createFrom(this.idPesquisa, this.idUsuario.toString(), this.idAtendimento, this.idCliente);
            this.facadeFormulario = factoryFormulario.create(this.idUsuario);
            // A non-zero idAtendimentoLong selects the lookup by client and local, for example
            // idAtendimento "7", idCliente "5" and no idLocal gives getDadosIniciaisPesquisaTO(5,
            // 0).
            if (this.idAtendimentoLong != 0L) {
                this.dados = this.facade.getDadosIniciaisPesquisaTO(this.idClienteLong, this.idLocalLong);
                this.tela = new PesquisaFrame(this, this.dados);
            } else {
                this.dados = this.facade.getDadosIniciaisPesquisaTO();
                this.tela = new PesquisaFrame(this, this.dados);
            }
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
            finish();
            return;
        }
        // Lets the frame receive facade events; removerListeners undoes this on each exit through
        // voltar.
        this.facade.getEventDelegatorPesquisa().addListener(this.tela);
        this.setContentView(this.tela.getRootView());

        exibirTutorial(tela, EWSTutorialTela.PSQ_PESQUISA_Pesquisa.toString(), true);

        getSupportActionBar().setHomeAsUpIndicator(R2.drawable.ic_menu_voltar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(WsAndroidViewConfiguration.NovoPadrao.COR_BARRAS));
    }

    /**
     * Sends the system back button through voltar, so the change check and result 1234 apply here
     * as well.
     */
    public void onBackPressed() {
        try {
            voltar();
        } catch (WSException e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2222 is the request code used by abrirTelaPesquisaResultado and 1234 the result code set
        // by voltar; because the test is an OR, either one alone triggers the reload.
        if ((requestCode == 2222) || (resultCode == 1234)) {
            try {
                // Uses the same branch as onCreate, so the reloaded data matches the way it was
                // first loaded.
                if (this.idAtendimentoLong != 0L) {
                    this.tela.preencherDadosIniciais(this.facade.getDadosIniciaisPesquisaTO(this.idClienteLong, this.idLocalLong));
                } else {
                    this.tela.preencherDadosIniciais(this.facade.getDadosIniciaisPesquisaTO());
                }
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        }
    }

    public void voltar() throws WSException {
        // The result is set before any dialog, so both the confirmed exit and the direct exit
        // return 1234 with the survey id.
        Intent data = new Intent();
        data.putExtra(EPesquisaSgl.ID_PESQUISA.toString(), this.idPesquisa);
        setResult(1234, data);
        // With changes the activity stays open; only OK discards them, removes the listener and
        // finishes, and any other button leaves everything as it is.
        if (ObservarAlteracoes.isModificado(this.facade.getObservarAlteracoesPesquisa())) {
            WsDialog.showConfirmation("Cancelar", AppMessages.get("cancelar.confirmacao"),
                    new DialogOnResultListener() {
                        @Override
                        public void onResultHandler(EButtonResult eButtonRsult) throws Exception {
                            if (eButtonRsult == EButtonResult.OK) {
                                PesquisaActivity.this.facade.descartarAlteracoesPesquisa();
                                removerListeners();
                                finish();
                            }
                        }
                    });
            return;
        } else {
            removerListeners();
            finish();
        }
    }

    private void removerListeners() {
        this.facade.getEventDelegatorPesquisa().removeListener(this.tela);
    }

    @Override
    public Object getHandler() {
        return this.handler;
    }

    /**
     * Builds string extras keyed by EPesquisaSgl names. A null idPesquisaResultado means a new
     * answer, so editing is allowed without asking the facade. Example: result null, client 5 and
     * local null give ID_PESQUISA, ID_CLIENTE "5", PERGUNTA_NUMERO "1" and
     * PERMITE_EDITAR_PESQUISA_RESULTADO "true", plus ID_ATENDIMENTO when it is set.
     */
    public void abrirTelaPesquisaResultado(String idPesquisaResultado, Long idCliente, Long idLocal) {
        try {
            HashMap<String, String> parametros = new HashMap<String, String>();
            parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), this.idPesquisa);
            if (idPesquisaResultado != null) {
                parametros.put(EPesquisaSgl.ID_PESQUISA_RESULTADO.toString(), idPesquisaResultado);
            }
            if (this.idAtendimento != null) {
                parametros.put(EPesquisaSgl.ID_ATENDIMENTO.toString(), this.idAtendimento);
            }
            if (idCliente != null) {
                parametros.put(EPesquisaSgl.ID_CLIENTE.toString(), idCliente.toString());
            }
            if (idLocal != null) {
                parametros.put(EPesquisaSgl.ID_LOCAL.toString(), idLocal.toString());
            }
            // The question screen always opens at question 1.
            parametros.put(EPesquisaSgl.PERGUNTA_NUMERO.toString(), String.valueOf(1));
            Boolean permiteEditarPesquisaResultado = true;
            if (idPesquisaResultado != null) {
                // A non-numeric result id makes Long.valueOf throw, and the Throwable handler
                // below reports it instead of starting the screen.
                permiteEditarPesquisaResultado = this.facade.permiteEditarPesquisaResulta(Long.valueOf(idPesquisaResultado));
            }
            parametros.put(EPesquisaSgl.PERMITE_EDITAR_PESQUISA_RESULTADO.toString(), permiteEditarPesquisaResultado.toString());
            // Request code 2222 makes onActivityResult reload the initial data when this screen
            // returns.
            this.iniciarActivityForResult(PesquisaPerguntaActivity.class.getName(), parametros, 2222);
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Item id 1 is the one onOptionsItemSelected treats as the tutorial button.
        MenuItem btnAjuda = menu.add(0, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Id 0 answers the survey, id 1 shows the tutorial again with false instead of the true
        // passed in onCreate, and the home arrow goes through voltar like the back button.
        switch (item.getItemId()) {
            case 0:
                responder();
                break;
            case 1:
                exibirTutorial(tela, EWSTutorialTela.PSQ_PESQUISA_Pesquisa.toString(), false);
                break;
            case android.R.id.home:
                try {
                    voltar();
                } catch (WSException e) {
                    AndroidExceptionHandler.handle(e);
                }
                break;
        }
        return false;
    }

    /**
     * Holds the data loaded in onCreate; reloads in onActivityResult go straight into the frame
     * and do not replace this field.
     */
    public DadosIniciaisPesquisaTO getDados() {
        return this.dados;
    }

    public IPesquisaFacade getFacade() {
        return this.facade;
    }

    public String getIdLocal() {
        return this.idLocal;
    }

    /**
     * Runs the unique-answer check through an anonymous PesquisaVerificaParamsRespostaUnica, built
     * with the loaded survey and the parsed client and local ids. Its hooks delegate to
     * facadeFormulario with the logged user id. The abrirPesquisaPerguntaActivity hook opens the
     * question screen for a new result with the client and local it is given.
     */
    protected void responder() {
        new PesquisaVerificaParamsRespostaUnica(this, this.dados.getPesquisa(), this.idClienteLong, this.idLocalLong) {

            @Override
            protected boolean validarRespostaUnica(long idPesquisa, ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal) throws WSException {
                // The model enum is sent as its sglModelo, or as null when no model is given; the
                // hooks below convert it the same way.
                return PesquisaActivity.this.facadeFormulario.validarRespostaUnicaAndroid(idPesquisa, eSglModelo != null ? eSglModelo.getSglModelo() : null,
                        PesquisaActivity.this.idUsuario, idCliente, idLocal);
            }

            @Override
            protected void validarParamsRespostaUnica(ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal) throws ValidationException {
                PesquisaActivity.this.facadeFormulario.validarParamsRespostaUnica(eSglModelo != null ? eSglModelo.getSglModelo() : null, idCliente, idLocal);
            }

            @Override
            protected boolean hasParamsRespostaUnica(ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal) {
                return PesquisaActivity.this.facadeFormulario.hasParamsRespostaUnica(eSglModelo != null ? eSglModelo.getSglModelo() : null, idCliente, idLocal);
            }

            @Override
            protected List<ComboTO> getLocalComboTOList(Long idCliente) throws WSException {
                // Local options are filtered by the given client as well as by the logged user.
                return PesquisaActivity.this.facadeFormulario.getLocalComboTOList(PesquisaActivity.this.idUsuario, idCliente);
            }

            @Override
            protected List<ComboTO> getClienteComboTOList() throws WSException {
                return PesquisaActivity.this.facadeFormulario.getClienteComboTOList(PesquisaActivity.this.idUsuario);
            }

            @Override
            protected void abrirPesquisaPerguntaActivity(Long idCliente, Long idLocal) {
                PesquisaActivity.this.abrirTelaPesquisaResultado(null, idCliente, idLocal);
            }

        }.verificarRespostaUnica();
    }
}

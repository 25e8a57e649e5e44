package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.AtendimentoCertificacaoGPSFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.gps.android.api.LocationServiceException;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

/**************************************************************************************
 * <b>Função:</b>     Controller da view de certificação GPS do atendimento
 *************************************************************************************/
public class AtendimentoCertificacaoGPSActivity extends ActionBarActivity {
    private Long idAtendimento;
    private Long idUsuario;
    private Long idCliente;
    private Long idLocal;
    private Long idUnidade;
    private Long idTipoAtendimento;
    private boolean isCertificado;
    private boolean fotoCertificada;
    AtendimentoCertificacaoGPSFrame tela;
    private IAtendimentoFacade facade;
    private PontoGpsTO pontoGpsCertificado;
    private boolean gpsAtivo;
    private boolean isToStartGps;
    private boolean isSomenteVisualizacao;
    private boolean idnBloquearCadPontoSede;

    private int tempoTimeOut;

    private boolean possuiPontoGPS;

    /**
     * Método @see android.app.Activity#onCreate(android.os.Bundle).
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle getters return 0 or false for a missing key, so an absent id becomes 0 here, not
        // null.
        this.idAtendimento = this.getIntent().getExtras().getLong("IDATENDIMENTO");
        this.idUsuario = this.getIntent().getExtras().getLong("IDUSUARIO");
        this.idCliente = this.getIntent().getExtras().getLong("IDCLIENTE");
        this.idLocal = this.getIntent().getExtras().getLong("IDLOCAL");
        this.idUnidade = this.getIntent().getExtras().getLong("IDFILIAL");
        this.idTipoAtendimento = this.getIntent().getExtras().getLong("IDTIPOATENDIMENTO");
        // The ISCERTIFICADO extra feeds isSomenteVisualizacao, not isCertificado, which starts
        // false and is set only by the certification actions.
        this.isSomenteVisualizacao = this.getIntent().getExtras().getBoolean("ISCERTIFICADO");
        // Null when the caller sent no certified point; isPontoGpsCertificado depends on that.
        this.pontoGpsCertificado = (PontoGpsTO) this.getIntent().getExtras().getSerializable("PONTOGPSCERTIFICADO");
        this.fotoCertificada = this.getIntent().getExtras().getBoolean("FOTOCERTIFICADA");
        this.tempoTimeOut = this.getIntent().getExtras().getInt("TEMPOTIMEOUT");
        this.isToStartGps = this.getIntent().getExtras().getBoolean("ISTOSTARTGPS");
        this.idnBloquearCadPontoSede = this.getIntent().getExtras().getBoolean("IDNBLOQUEARCADPONTOSEDE");

        try {
            final ILoginController loginControler = ServiceManager.get(ILoginController.class);
            final IUsuarioSessao usuario = loginControler.getUsuarioSessao();
            // The facade uses the id of the logged-in session user, not the IDUSUARIO extra. A
            // null id becomes "null" and makes Long.valueOf throw, which the catch below handles.
            final String idUsuario = String.valueOf(usuario.getUsuarioLogadoTO().getIdUsuario());
            final IAtendimentoFacadeFactory facadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
            this.facade = facadeFactory.createFrom(Long.valueOf(idUsuario), this.idAtendimento);
        } catch (Exception e) {
            // On failure the error is reported and the frame is still built, so getController
            // returns null.
            AndroidExceptionHandler.handle(e);
        }
        // Built after the facade attempt, so a getController call from the frame sees the facade
        // if it was created.
        tela = new AtendimentoCertificacaoGPSFrame(this);
        setContentView(tela.getRootView());

        this.exibirTutorial(this.tela, EWSTutorialFuncionalidade.CLI_VISAO360.toString(), true);
    }

    /**
     * Obtém a facade do atendimento.
     *
     * @return the controller
     */
    public IAtendimentoFacade getController() {
        return this.facade;
    }

    /**
     * Método @see android.app.Activity#onBackPressed().
     */
    @Override
    public void onBackPressed() {
         if (tela != null) {
             try {
                 // The location listener is detached before the screen is left.
                 tela.removerLocationListner();
             } catch (LocationServiceException e) {
                 e.printStackTrace();
                 super.onBackPressed();
             }
         }
        // The same back flag is set on up navigation in onOptionsItemSelected.
        tela.setWasBackPressed(true);
        super.onBackPressed();
    }

    /**
     * Método @see com.dorrotec.android.api.activity.ActionBarActivity#onCreateOptionsMenu(android.view.Menu).
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);

        // BOTAO AJUDA/TUTORIAL
        final MenuItem btnAjuda = menu.add(0, 0, 0, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        // Item id 0 is what onOptionsItemSelected matches to reopen the tutorial.
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    /**
     * Método @see com.dorrotec.android.api.activity.ActionBarActivity#onOptionsItemSelected(android.view.MenuItem).
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case 0:
                this.exibirTutorial(this.tela, EWSTutorialFuncionalidade.CLI_VISAO360.toString(), false);
                break;

            case android.R.id.home:
                if (tela != null) {
                    tela.setWasBackPressed(true);
                    try {
                        tela.removerLocationListner();
                    } catch (LocationServiceException e) {
                        AndroidExceptionHandler.handle(e);
                    }
                }
                finish();
                break;

            default:
                break;
        }

        return false;
    }

    /**
     * Atendimento certificado falha action.
     */
    public void atendimentoCertificadoFalhaAction() {
        // Failure only records the state; the screen stays open.
        this.isCertificado = false;
    }

    /**
     * Atendimento certificado sucesso action.
     */
    public void atendimentoCertificadoSucessoAction() {
        this.isCertificado = true;
        // Success closes the screen with RESULT_OK and the collected point.
        finalizarActivityForResult(RESULT_OK);
    }

    /**
     * Método responsável por sair da activity e passar para a proxima através de um for result.
     *
     * @param resultado
     */
    public void finalizarActivityForResult(final int resultado) {
        // The launching intent is reused, so its original extras go back together with PONTOGPS
        // and GPSATIVO.
        final Intent intent = this.getIntent();
        intent.putExtra("PONTOGPS", this.tela.getPontoGps());
        intent.putExtra("GPSATIVO", this.isGpsAtivo());
        this.setResult(resultado, intent);

         // The listener is removed after the result is set; a failure here is reported and finish
         // still runs.
         if (tela != null) {
         try {
         tela.removerLocationListner();
         } catch (LocationServiceException e) {
         AndroidExceptionHandler.handle(e);
         }
         }

        this.finish();
    }

    /**
     * Obtém o atributo is certificado.
     *
     * @return booleano true se é.
     */
    public boolean isCertificado() {
        return this.isCertificado;
    }

    /**
     * Obtém o atributo idAtendimento.
     *
     * @return longo id do atendimento.
     */
    public Long getIdAtendimento() {
        return this.idAtendimento;
    }

    /**
     * Obtém o atributo idUsuario.
     *
     * @return IdUsuario .
     */
    public Long getIdUsuario() {
        return this.idUsuario;
    }

    /**
     * Obtém o atributo idCliente.
     *
     * @return longo id do cadPessoa.
     */
    public Long getIdCliente() {
        return this.idCliente;
    }

    /**
     * Obtém o atributo idlocal.
     *
     * @return longo id do local do cliente.
     */
    public Long getIdLocal() {
        return this.idLocal;
    }

    /**
     * Obtém o atributo idUnidade.
     *
     * @return longo id da unidade que estamos logados.
     */
    public Long getIdUnidade() {
        return this.idUnidade;
    }

    /**
     * Obtém o atributo idTipoAtendimento.
     *
     * @return longo id do tipo de atendimento.
     */
    public Long getIdTipoAtendimento() {
        return this.idTipoAtendimento;
    }

    /**
     * Obtém o ponto GPS certificado
     *
     * @return ponto gps quando foi certificado
     */
    public PontoGpsTO getPontoGpsCertificado() {
        return this.pontoGpsCertificado;
    }

    /**
     * Método que verifica se o ponto GPS certificado está preenchido.
     *
     * @return boolean (true) quando o objeto PontoGpsTO está preenchido, false caso contrário.
     */
    public boolean isPontoGpsCertificado() {
        // True only when the PONTOGPSCERTIFICADO extra was present.
        return this.pontoGpsCertificado != null;
    }

    /**
     * Obtém o atributo is to start autoCertificar.
     *
     * @return isToStart AutoCertificar .
     */
    public boolean isToStartGps() {
        return this.isToStartGps;
    }

    /**
     * Método @see isto start autoCertificar
     *
     * @param isTostart o set.
     */
    public void setToStartGps(final boolean isTostart) {
        this.isToStartGps = isTostart;
    }

    /**
     * Método que verifica se o cliente tem ponto GPS ativo.
     *
     * @return boolean (true) caso o cliente tenha ponto GPS ativo, false caso contrário.
     */
    public boolean possuiPontoGPS() {
        // Not read from the intent; false until setPossuiPontoGPS is called.
        return this.possuiPontoGPS;
    }

    /**
     * Método @see tem pontoGPS.
     *
     * @param possuiPontoGPS o set.
     */
    public void setPossuiPontoGPS(final boolean possuiPontoGPS) {
        this.possuiPontoGPS = possuiPontoGPS;
    }

    /**
     * Método @see tempoTimeOut.
     */
    public int getTempoTimeOut() {
        // Comes from the TEMPOTIMEOUT extra; 0 when it is absent.
        return this.tempoTimeOut;
    }

    /**
     * Método @see tempoTimeOut.
     *
     * @param tempoTimeOut
     */
    public void setTempoTimeOut(final int tempoTimeOut) {
        this.tempoTimeOut = tempoTimeOut;
    }

    /**
     * Métodos para GPS
     */
    public boolean isGpsAtivo() {
        // Not read from the intent; false until setGpsAtivo, and returned to the caller as
        // GPSATIVO.
        return gpsAtivo;
    }

    public void setGpsAtivo(final boolean gpsAtivo) {
        this.gpsAtivo = gpsAtivo;
    }

    public boolean isFotoCertificada() { return (this.fotoCertificada); }

    public boolean isSomenteVisualizacao() {
        return isSomenteVisualizacao;
    }

    public void setSomenteVisualizacao(final boolean isSomenteVisualizacao) {
        this.isSomenteVisualizacao = isSomenteVisualizacao;
    }
    
    /**
     * Método @see idnBloquearCadPontoSede.
     */
    public boolean getIdnBloquearCadPontoSede() {
        return this.idnBloquearCadPontoSede;
    }
}

/*
 * Activity that adds or edits one contact of the current client. It builds its state mostly in the
 * static CadastroParceiroContext. inicializarParametros reads ids from the intent or from the
 * saved bundle and points the shared facades at the right contact: the selected one, one given by
 * id, or a new entity. onCreate then registers a DynamicComponent for custom fields, seeds a phone
 * when converting a lead, and builds the frame, which listens to both facades. Most mutating
 * methods unregister the frame, call the contact facade, then register it again, and salvar pushes
 * everything into the local facade before closing.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamicoEntidadeCampo;
import com.dorrotec.android.view.widget.text.WsMask;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.exception.InvalidComponentTypeException;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.email.CadastroEmailActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.telefone.CadastroTelefoneActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicao;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicaoCamposDinamicos;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityFactory;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.HashMap;
import java.util.Map;

/**
 * Componente que possui a lógica necessária para linkar os componentes de interface gráfica aos controles de
 * validação e de transações necessários para permitir a inclusão de um contato.
 */
@Rule("mobile.regra.acesso.cliente.adicionarcontato")
public class CadastroContatoActivity extends ActionBarActivity {

    /**
     * Restored from the ID_USUARIO and ID_CLIENTE bundle keys after recreation; otherwise taken
     * from the thread-local user and the shared context.
     */
    private long idUsuario;
    private long idCliente;
    /**
     * Id of the contact being edited. It stays 0 for a new contact and is passed to the
     * DynamicComponent built in onCreate.
     */
    private long idContatoSelecionadoTelaAtendimento;
    /**
     * Set only when the contact came from the ID_CONTATO extra. It stays null for a new contact,
     * so onSaveInstanceState writes no ID_CONTATO key.
     */
    private Long idContatoSaved;
    /**
     * Set only in the IS_CONTATO_SELECIONADO branch. When non-null, the same key is written back
     * on save, so a restore takes that branch again.
     */
    private Long idContatoSelecionadoSaved;
    /**
     * Read only on a fresh start from the ISCONVERSAOLEAD extra; the restore branch of
     * inicializarParametros does not assign it.
     */
    private boolean isConversaoLead;

    private CadastroContatoFrame frame;

    private IContatoFacade facadeContato;

    private ILocalFacade facadeLocal;

    /**
     * Views keyed by a numeric code, filled through addView/getView/removeView. The map starts
     * with capacity 0.
     */
    private HashMap<Long, View> views = new HashMap<Long, View>(0);

    private WsGenericPagerAdapter adapter;

    /**
     * Holds the intent extras on a fresh start, or the saved bundle after recreation.
     */
    private Bundle extras;
    private AndroidHandlerValidation handler;

    /**
     * Tutorial configuration keyed by control name. onCreateOptionsMenu fills it with the save
     * button's action view.
     */
    public Map<String, WSTutorialConfiguracao> mapConfigContato = new HashMap<String, WSTutorialConfiguracao>();

    /**
     * Prepara o contexto para inserir um novo contato
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else so getHandler and resetError have a handler even if
        // parameter loading fails.
        handler = new AndroidHandlerValidation();

        // Must run before the DynamicComponent is built, because that constructor receives
        // idContatoSelecionadoTelaAtendimento and idUsuario.
        inicializarParametros(savedInstanceState);

        try {
            // Stored in the context so salvar can later call feedCamposDinamicosTOList on the same
            // instance.
            CadastroParceiroContext.setDynamicComponentContato(new DynamicComponent(this, ESglLocalExibicao.CONTATO,
                    ESglLocalExibicaoCamposDinamicos.CONTATO, idContatoSelecionadoTelaAtendimento, idUsuario, true));
            if (this.isConversaoLead) {
                String tel = CadastroParceiroContext.getDadosIniciaisLead().getLeadTO().getTelefone();
                // Only strings longer than 9 characters are used: a 10-character number is added,
                // a 9-character one is skipped.
                if (tel != null && tel.length() > 9) {
                    TelefoneTO telefone = new TelefoneTO();
                    // Key "0" is the same key removeTelefone reselects after a removal. The number
                    // is written both into the contact data map and into the contact facade as the
                    // default phone.
                    telefone.setChave("0");
                    telefone.setTelefone(tel);
                    telefone.setIdnPadrao(true);
                    CadastroParceiroContext.getDadosContato().alteraDado("contatopessoa", "telefone", telefone.getTelefone());
                    CadastroParceiroContext.getFacadeContato().adicionaTelefone(telefone);
                }
            }
        } catch (Exception e) {
            // Failures here are handled and the activity still goes on to build its frame.
            AndroidExceptionHandler.handle(e);
        }
        // The frame must exist before adicionaListeners, since that method registers this.frame on
        // both delegators.
        this.frame = new CadastroContatoFrame(this);
        this.adicionaListeners();

        this.setContentView(this.frame.getView());

        // The last argument is true here; the help menu item calls exibirTutorial with false.
        exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_CADASTROCONTATO.toString(), true);

    }

    private void inicializarParametros(Bundle savedInstanceState) {
        // A fresh start is recognised by having neither cached extras nor a saved bundle.
        if (this.extras == null && savedInstanceState == null) {
            this.extras = this.getIntent().getExtras();
            this.idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
            this.idCliente = CadastroParceiroContext.getIdCliente();
            isConversaoLead = (this.extras != null) ? this.extras.getBoolean("ISCONVERSAOLEAD") : false;
        } else {
            // After recreation the saved bundle replaces the extras, so the contact-selection keys
            // below are read from what onSaveInstanceState wrote.
            this.extras = savedInstanceState;
            this.idUsuario = extras.getLong("ID_USUARIO");
            this.idCliente = extras.getLong("ID_CLIENTE");
        }

        try {
            // Points the local facade at the selected contact key before its facades are cached in
            // fields.
            CadastroParceiroContext.getFacadeLocal().alteraContato(CadastroParceiroContext.getContatoSelecionadoChave());
            this.facadeLocal = CadastroParceiroContext.getFacadeLocal();
            this.facadeContato = CadastroParceiroContext.getFacadeContato();

            // Three cases: a contact already selected in the context (its id is read from the
            // facade, not from the bundle value), a contact given by ID_CONTATO, or a new contact.
            // The new-contact case also clears the selected key, so salvar passes null.
            if (this.extras != null && this.extras.containsKey("IS_CONTATO_SELECIONADO")) {
                this.idContatoSelecionadoTelaAtendimento = this.facadeLocal.getFacadeContato().getContato().getId().longValue();
                this.idContatoSelecionadoSaved = this.idContatoSelecionadoTelaAtendimento;
                CadastroParceiroContext.getFacadeContato().alterarContato(this.idContatoSelecionadoTelaAtendimento);
            } else if (this.extras != null && this.extras.containsKey("ID_CONTATO")) {
                this.facadeContato.alterarContato(this.extras.getLong("ID_CONTATO"));
                this.idContatoSelecionadoTelaAtendimento = this.extras.getLong("ID_CONTATO");
                this.idContatoSaved = this.idContatoSelecionadoTelaAtendimento;
            } else {
                this.facadeContato.alteraContato(new ContatoEntityFactory().createNew());
                CadastroParceiroContext.setContatoSelecionadoChave(null);
            }

            // The client id is passed as its decimal string, e.g. 42 becomes "42".
            this.facadeLocal.alteraCliente(String.valueOf(this.idCliente));
        } catch (Throwable e) {
            // Throwable is caught, so even errors are handled without stopping onCreate.
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Copying the extras first keeps every original key, and the ids written below then
        // overwrite any stale ID_USUARIO or ID_CLIENTE.
        if (this.extras != null)
            outState.putAll(this.extras);

        outState.putLong("ID_USUARIO", this.idUsuario);
        outState.putLong("ID_CLIENTE", this.idCliente);

        if (this.idContatoSaved != null)
            outState.putLong("ID_CONTATO", this.idContatoSaved);

        if (this.idContatoSelecionadoSaved != null)
            outState.putLong("IS_CONTATO_SELECIONADO", this.idContatoSelecionadoSaved);
    }

    @Override
    public Object getHandler() {
        // Exposes the validation handler that resetError clears.
        return this.handler;
    }

    /**
     * Método com o objetivo de adicionar um listener para a mensagem de retorno Contato.
     */
    public void adicionaListeners() {
        // Registers the frame on both the contact and the local facade delegators. salvar and
        // voltar unregister it before finish, and the facade-mutating methods bracket their calls
        // with removeListeners and this method.
        this.facadeContato.getEventDelegatorContatoListener().addListener(this.frame);
        this.facadeLocal.getEventDelegatorListener().addListener(this.frame);
    }

    /**
     * Método com o objetivo de remover um listener para a mensagem de retorno Contato.
     */
    public void removeListeners() {
        this.facadeContato.getEventDelegatorContatoListener().removeListener(this.frame);
        this.facadeLocal.getEventDelegatorListener().removeListener(this.frame);
    }

    /**
     * Método com o objetivo de salvar/gravar os dados do contato.
     *
     * @throws Exception
     */
    public void salvar() throws Exception {
        // Order matters: the frame first writes its fields, then the dynamic fields facade is
        // defined and its TO list fed, and only then is the contact added to the local facade.
        // Listeners are removed and the activity finished only if all of this succeeds. Only
        // ValidationException is handled here; other exceptions reach the caller, which in both
        // menu paths handles them.
        try {
            this.frame.salvarDados();
            CadastroParceiroContext.defineContatoCamposDinamicosFacade();
            CadastroParceiroContext.getDynamicComponentContato().feedCamposDinamicosTOList();
            CadastroParceiroContext.getFacadeLocal().adicionaContato(CadastroParceiroContext.getDadosContato(),
                    CadastroParceiroContext.getContatoSelecionadoChave());
            this.removeListeners();
            this.finish();
        } catch (ValidationException e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public void altera(IComponenteDinamicoEntidadeCampo componente, Object value) throws Exception {
        // Writes the value into the contact data under the component's entity and field names, the
        // same map salvar hands to adicionaContato.
        CadastroParceiroContext.getDadosContato().alteraDado(componente.getNomeEntidade(), componente.getNomeCampo(), value);
    }

    /**
     * Método com o objetivo de Chamar a opção Voltar do celular caso o botão seja pressionado.
     */
    public void voltar() {
        // With unsaved changes a confirmation is shown and the activity closes only on OK.
        // Otherwise it closes at once, in both cases after unregistering the frame.
        if (this.frame.isModificado()) {
            WsDialog.showConfirmation("msg.alerta.voltarsemgravar", new DialogOnResultListener() {
                @Override
                public void onResultHandler(EButtonResult result) throws Exception {
                    if (result == EButtonResult.OK) {
                        removeListeners();
                        finish();
                    }
                }
            });
        } else {
            this.removeListeners();
            finish();
        }
    }

    public void onBackPressed() {
        // The hardware back button goes through the same confirmation logic as the home button.
        this.voltar();
    }

    /**
     * Método com o objetivo de direcionar para a Tela de Adicionar E-mail.
     */
    public void abreTelaEmail() {
        // Registration type 3 is set in the shared context before the email screen starts with
        // request code 6.
        CadastroParceiroContext.setTipoCadastro(3);
        Intent i = new Intent(this, CadastroEmailActivity.class);
        this.iniciarActivityForResult(i, 6);
    }

    /**
     * Método com o objetivo de direcionar para a Tela de Adicionar Telefone.
     */
    public void abreTelaTelefone() {
        // Same registration type 3; the phone screen starts with request code 8.
        CadastroParceiroContext.setTipoCadastro(3);
        Intent i = new Intent(this, CadastroTelefoneActivity.class);
        this.iniciarActivityForResult(i, 8);
    }

    /**
     * Método com o objetivo de Adicionar o telefone padrão.
     *
     * @param chave    String
     * @param telefone String
     * @throws Exception
     */
    public void adicionarTelefonePadrao(String chave, String telefone) throws Exception {
        this.removeListeners();
        if (chave != null)
            CadastroParceiroContext.getFacadeContato().alteraTelefoneSelecionado(chave);

        // The unmasked value is what gets compared with the current phone and what gets stored.
        String telefoneSemMascara = WsMask.unmask(telefone);
        // Listeners are re-added in any case, and the number is added only when it differs from the
        // current one. The frame is then notified of adicionaTelefone but not of the selection
        // change above.
        this.adicionaListeners();
        if (!this.isTelefoneCadastrado(telefoneSemMascara)) {
            TelefoneTO to = new TelefoneTO();
            to.setChave(chave);
            to.setTelefone(telefoneSemMascara);
            to.setIdnPadrao(true);
            CadastroParceiroContext.getFacadeContato().adicionaTelefone(to);
        }
    }

    /**
     * Verifica se o telefone informado é igual ao telefone atual do contato.
     *
     * @param telefone String
     * @return boolean
     * @throws Exception
     */
    private boolean isTelefoneCadastrado(String telefone) throws Exception {
        TelefoneTO telefoneTO = CadastroParceiroContext.getFacadeContato().getTelefoneTO();
        // A missing TO or a null number counts as not registered. compareTo equal to 0 means the
        // two strings are exactly equal.
        return telefoneTO != null && telefoneTO.getTelefone() != null
                && telefoneTO.getTelefone().compareTo(telefone) == 0;
    }

    /**
     * Método com o objetivo de Adicionar um Telefone.
     *
     * @param chave    String
     * @param telefone String
     * @throws Exception
     */
    public void adicionarTelefone(String chave, String telefone) throws Exception {
        // Builds a phone TO without the default flag and only validates it through the facade;
        // validaTelefone below differs only by setting idnPadrao.
        this.removeListeners();
        TelefoneTO to = new TelefoneTO();
        to.setChave(chave);
        to.setTelefone(telefone);
        CadastroParceiroContext.getFacadeContato().validaTelefone(to);
        this.adicionaListeners();
    }

    /**
     * Método com o objetivo de Validar Telefone.
     *
     * @param chave    String
     * @param telefone String
     * @throws Exception
     */
    public void validaTelefone(String chave, String telefone) throws Exception {
        this.removeListeners();
        TelefoneTO to = new TelefoneTO();
        to.setChave(chave);
        to.setTelefone(telefone);
        // Marks the phone as default before validation.
        to.setIdnPadrao(true);
        CadastroParceiroContext.getFacadeContato().validaTelefone(to);
        this.adicionaListeners();
    }

    /**
     * Método com o objetivo de Adicionar E-mail padrão.
     *
     * @param chave String
     * @param email String
     * @throws Exception
     */
    public void adicionarEmailPadrao(String chave, String email) throws Exception {
        // Selects the email by key when one is given, then adds it as the default email. Unlike
        // adicionarTelefonePadrao, no check for an equal existing email is made.
        this.removeListeners();
        if (chave != null)
            CadastroParceiroContext.getFacadeContato().alteraEmailSelecionado(chave);

        EmailTO to = new EmailTO();
        to.setChave(chave);
        to.setEmail(email);
        to.setPadrao(true);
        CadastroParceiroContext.getFacadeContato().adicionaEmail(to);
        this.adicionaListeners();
    }

    /**
     * Método com o objetivo de Validar E-mail.
     *
     * @param chave String
     * @param email String
     * @throws Exception
     */
    public void validaEmail(String chave, String email) throws Exception {
        this.removeListeners();
        EmailTO to = new EmailTO();
        to.setChave(chave);
        to.setEmail(email);
        // Marks the email as default before validation.
        to.setPadrao(true);
        CadastroParceiroContext.getFacadeContato().validaEmail(to);
        this.adicionaListeners();
    }

    /**
     * Método com o objetivo de Remover telefone.
     *
     * @param chave String
     * @throws Exception
     */
    public void removeTelefone(String chave) throws Exception {
        this.removeListeners();
        // removeTelefone acts on the selected phone, so the key is selected first. Afterwards key
        // "0" is reselected and the context's selected phone is cleared.
        CadastroParceiroContext.getFacadeContato().alteraTelefoneSelecionado(chave);
        CadastroParceiroContext.getFacadeContato().removeTelefone();
        CadastroParceiroContext.getFacadeContato().alteraTelefoneSelecionado("0");
        CadastroParceiroContext.setTelefoneSelecionado(null);
        this.adicionaListeners();
    }

    /**
     * Método com o objetivo de Remover E-mail.
     *
     * @param chave String
     * @throws Exception
     */
    public void removeEmail(String chave) throws Exception {
        this.removeListeners();
        // Same sequence as removeTelefone: select by key, remove the selected email, reselect "0",
        // then clear the context selection.
        CadastroParceiroContext.getFacadeContato().alteraEmailSelecionado(chave);
        CadastroParceiroContext.getFacadeContato().removeEmail();
        CadastroParceiroContext.getFacadeContato().alteraEmailSelecionado("0");
        CadastroParceiroContext.setEmailSelecionado(null);
        this.adicionaListeners();
    }

    /**
     * DynamicComponent de Contato
     *
     * @param dynamicComponentContato
     */
    public View getViewDynamicComponent(DynamicComponent dynamicComponentContato) {
        // Returns null when building the view fails, so callers must accept a null view. The error
        // is shown on the UI thread: an InvalidComponentTypeException gives a warning whose button
        // closes the activity, and anything else goes to the generic handler.
        View viewDynamicComponent = null;
        try {
            viewDynamicComponent = dynamicComponentContato.getViewDynamicComponent();
        } catch (final Throwable e) {
            CadastroContatoActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (e instanceof InvalidComponentTypeException) {
                        WsDialog.showAvisoDialog(e.getMessage(), new DialogOnClickListener() {

                            @Override
                            public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                                CadastroContatoActivity.this.finish();
                            }
                        });
                    } else {
                        AndroidExceptionHandler.handle(e);
                    }
                }
            });

        }


        return viewDynamicComponent;
    }

    /**
     * Método com o objetivo de dar reset dos erros de validação encontrados.
     */
    public void resetError() {
        // Clears the errors collected by the validation handler.
        this.handler.resetErros();
    }

    public CadastroContatoFrame getFrame() {
        return this.frame;
    }

    public void setAdapter(WsGenericPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public WsGenericPagerAdapter getAdapter() {
        return this.adapter;
    }

    private ViewPager pager;

    public void setPager(ViewPager pager) {
        this.pager = pager;
    }

    public ViewPager getPager() {
        return this.pager;
    }

    public void addView(long codigoView, View view) {
        // The first view stored for a code is kept; later views with the same code are ignored.
        if (!this.views.containsKey(codigoView))
            this.views.put(codigoView, view);
    }

    public View getView(long codigoView) {
        // Returns null for unknown codes.
        return this.views.containsKey(codigoView) ? this.views.get(codigoView) : null;
    }

    public void removeView(long codigoView) {
        if (this.views.containsKey(codigoView))
            this.views.remove(codigoView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save action uses a custom image view with 25 pixels of right padding. Its click
        // calls salvar directly and handles any exception.
        ImageView imgGravar = new ImageView(this);
        imgGravar.setImageResource(R2.drawable.ic_mono_gravar_dp24);
        imgGravar.setPadding(0, 0, 25, 0);
        imgGravar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                try {
                    CadastroContatoActivity.this.salvar();
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });
        // Item ids 1 and 2 must match the cases in onOptionsItemSelected.
        MenuItem acGravar = menu.add(Menu.NONE, 1, Menu.NONE, "Gravar").setActionView(imgGravar);
        acGravar.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        MenuItem btnAjuda = menu.add(Menu.NONE, 2, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda,
                MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        // Records the save button's action view for the tutorial. A later call to
        // onCreateOptionsMenu overwrites the same key.
        this.mapConfigContato.put(
                EWSTutorialControle.CLI_CADASTROCONTATO_Contato_btnGravar.toString(),
                WSTutorialConfiguracao.builder.view(acGravar.getActionView())
                        .codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_btnGravar).build()
        );

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored, and this method returns true for every item.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case 1:
                try {
                    this.salvar();
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
                break;
            case 2:
                exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_CADASTROCONTATO.toString(), false);
                break;
            // The action bar home button uses the same exit path as the back button.
            case android.R.id.home:
                this.voltar();
                break;
        }
        return true;
    }

    /**
     * Tab layout stored here for other code to read through getTabLayout.
     */
    private TabLayout layouTabs;

    public void setTabLayout(TabLayout tabLayout) {
        this.layouTabs = tabLayout;
    }

    public TabLayout getTabLayout() {
        return this.layouTabs;
    }
}

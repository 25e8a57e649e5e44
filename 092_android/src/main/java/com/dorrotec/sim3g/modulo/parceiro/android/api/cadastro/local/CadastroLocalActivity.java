/*
 * Android screen that creates or edits one location record of a partner, keeping its working data
 * in the static CadastroParceiroContext so that the child screens for contacts, references,
 * commissions, e-mails and phones read and change the same facade and data. onCreate reads the
 * intent extras and the context's client id to decide whether the client is still unsaved, a new
 * location is being added, or an existing one is opened. It then builds the frame and registers it
 * as a listener on the location facade. The frame calls back through the ICadastroLocalActivity
 * methods, and the phone and e-mail methods detach that listener around their facade calls. Saving
 * validates first, then gravarLocal writes the client (when still unsaved), the location and the
 * route inside transactions. Afterwards the screen either closes or shows a next-action menu whose
 * items may first require a time-clock registration, which is resumed from onActivityResult.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsContextMenu.OnItemClickListener;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.bo.api.transaction.BeginTransactionBO;
import com.dorrotec.bo.api.transaction.CommitTransactionBO;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.AtendimentoNovoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.exception.InvalidComponentTypeException;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.comissao.CadastroComissaoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.CadastroContatoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.email.CadastroEmailActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.referencia.CadastroReferenciaActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.telefone.CadastroTelefoneActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.paginas.AbaConsultaCamposAdicionaisCustom;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicao;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicaoCamposDinamicos;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICamposAdicionaisCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.CamposAdicionaisAtualizadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2.PesquisaVerificaParamsRespostaUnica;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.time.Cronometro;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Most callbacks use the facade returned by CadastroParceiroContext.getFacadeLocal() rather than
 * the facadeLocal field, while listener registration, visibility checks and the menu permissions
 * use the field.
 */
@Rule("mobile.regra.acesso.cliente.local.adicionareditar")
public class CadastroLocalActivity extends ActionBarActivity implements ICadastroLocalActivity {

	/**
	 * Intent extra key carrying the id of an existing location as a string; when it is absent or
	 * the extras are null, onCreate treats the screen as a new location.
	 */
	public static String PARAMETRO_ID_LOCAL = "IDLOCAL";
	/**
	 * Intent extra key; when true, a successful save closes the screen instead of showing the
	 * next-action menu.
	 */
	public static String PARAMETRO_ISVISAO360 = "ISVISAO360";
	
	/**
	 * Views registered by code through addView; the first view stored for a code is kept and later
	 * ones with the same code are ignored until removeView drops it.
	 */
	private HashMap<Long, View> views = new HashMap<Long, View>(0);
	private AndroidHandlerValidation handler;
	private CadastroLocalFrame frame;
	private ILocalFacade facadeLocal;
	private boolean isVisao360 = false;
	private boolean isCadastroCliente = false;
	private boolean isCadastroProspect = false;
	private boolean isConversaoLead = false;
	/**
	 * Mode computed in onCreate (0, 1 or 2) and also stored in the context; gravarLocal saves the
	 * client before the location only in mode 0.
	 */
	private int statusTela;
	private WsGenericPagerAdapter adapter;
	private ViewPager pager;
	/**
	 * Receives refreshed custom additional-field values in alterarCampoAdicional; it is created
	 * near the end of onCreate, so that method relies on onCreate having finished.
	 */
	private AbaConsultaCamposAdicionaisCustom abaCamposAdicionaisCustom;
	private TabLayout layouTabs;
	
	/**
	 * Request codes handed to the time-clock screen; onActivityResult matches them to resume the
	 * action the user had picked, the client panel or the agricultural project.
	 */
	public static final int REGISTRO_PONTO_REQUEST_VISAO360 = 2501;
	public static final int REGISTRO_PONTO_REQUEST_CADASTROAGRICOLA = 2502;
	
	public Map<String, WSTutorialConfiguracao> mapConfigGeral = new HashMap<>();
	public Map<String, WSTutorialConfiguracao> mapConfigComplemento = new HashMap<>();
	public Map<String, WSTutorialConfiguracao> mapConfigContato = new HashMap<>();
	public Map<String, WSTutorialConfiguracao> mapConfigReferencia = new HashMap<>();
	public Map<String, WSTutorialConfiguracao> mapConfigRota = new HashMap<>();

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("CadastrolocalActivity", "Iniciando...");
        // Measures the setup time from here until after setContentView and prints it.
        Cronometro c = new Cronometro("CADASTRO DE LOCAL START");
        c.start();
        Bundle extras = getIntent().getExtras();
        String idLocal = null;
        if (extras != null) {
			idLocal = extras.getString(PARAMETRO_ID_LOCAL);
		}
        // Each flag defaults to false when the intent has no extras, and getBoolean also yields
        // false for a missing key.
        isVisao360 =  extras != null ? extras.getBoolean(PARAMETRO_ISVISAO360) : false;
        isCadastroCliente =  extras != null ? extras.getBoolean("ISCADASTROCLIENTE") : false;
        isCadastroProspect = extras != null ? extras.getBoolean("ISPROSPECT") : false;
        isConversaoLead = extras != null ? extras.getBoolean("ISCONVERSAOLEAD") : false;
        
        // 0: cliente ainda nao gravado, 1: novo local de cliente existente, 2: local selecionado
        if (idLocal == null){
        	// Without a location id, the context's client id chooses between modes 0 and 1; any
        	// location id given selects mode 2 regardless of the client.
        	if (CadastroParceiroContext.getIdCliente() == 0){
        		statusTela = 0;
        	} else {
        		statusTela = 1;
        	}
        } else {
        	statusTela = 2;
        }
        CadastroParceiroContext.setStatusTelaLocal(statusTela);
        handler = new AndroidHandlerValidation();
        try {
	        // Null local data means no facade was prepared yet, so one is created from the id
	        // (null for a new location) and seeded with the client id, the default user and the
	        // professional. Otherwise the facade already in the context is reused, and only the
	        // parceiro/tipocliente value is copied from the client data into the local data.
	        if (CadastroParceiroContext.getDadosLocal() == null){
	        	facadeLocal = CadastroParceiroContext.selecionarLocal(idLocal);
	        	facadeLocal.alteraCliente(String.valueOf(CadastroParceiroContext.getIdCliente()));
	        	// Adiciona o usuario padrão no local
				facadeLocal.alteraUsuario(CadastroParceiroContext.getIdUsuario());
				facadeLocal.getEntidadeTO("local").isPermiteEditar();
				// The professional field starts as the user selected on the client facade.
				CadastroParceiroContext.getDadosLocal().adicionaCampo("local", "profissional", CadastroParceiroContext.getFacadeCliente().getIdUsuarioSelecionado());
	        } else {
	        	facadeLocal = CadastroParceiroContext.getFacadeLocal();
	        	String tipoCliente = (String) CadastroParceiroContext.getDadosCliente().getDado("parceiro", "tipocliente").getValue();
	        	CadastroParceiroContext.getDadosLocal().adicionaCampo("parceiro", "tipocliente", tipoCliente);
	        }

            long idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
	        // The dynamic-field component gets the numeric location id, or null for a new
	        // location; a non-numeric id makes Long.parseLong throw, which the catch below
	        // reports.
	        CadastroParceiroContext.setDynamicComponentLocal(new DynamicComponent(this, ESglLocalExibicao.LOCAL, ESglLocalExibicaoCamposDinamicos.LOCAL, idLocal != null ? Long.parseLong(idLocal) : null, idUsuario, facadeLocal.isClienteExportado()));
        	CadastroParceiroContext.getFacadeLocal().alteraCliente(String.valueOf(CadastroParceiroContext.getIdCliente()));

	    	// On lead conversion, the logged-in user replaces the default user and professional,
	    	// and gerarRegistros copies the lead's phone, e-mail and contact in.
	    	if (isConversaoLead) {
	    		facadeLocal.alteraUsuario(String.valueOf(idUsuario));
	    		CadastroParceiroContext.getDadosLocal().adicionaCampo("local", "profissional", idUsuario);
	    		
	    		gerarRegistros();
			}
        } catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
        // The frame is built only after facadeLocal is set, because adicionaListeners registers it
        // on that facade's event delegator.
        this.frame = new CadastroLocalFrame(this, statusTela);
        adicionaListeners();
        this.setContentView(frame.getRootView());
        c.stop();
        c.printTime();
        
        abaCamposAdicionaisCustom = new AbaConsultaCamposAdicionaisCustom(this);

        // The same tutorial is reopened from the help menu item with id 1, passing false instead
        // of true.
        exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_CADASTROLOCAL.toString(), true);
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
	    // Item id 1 is the value onOptionsItemSelected matches to reopen the tutorial.
	    MenuItem btnAjuda = menu.add(Menu.NONE, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
	    btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
	    
	    MenuItemCompat.setShowAsAction(btnAjuda,  MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
	    return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case android.R.id.home:
			try {
				// Up behaves like the back key: it asks for confirmation when the frame reports
				// unsaved changes.
				voltaTelaCadastroCliente();	
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
			
			break;
		case 1:
			exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_CADASTROLOCAL.toString(), false);
			break;
		}
		return true;
	}

	@Override
	public Object getHandler() {
		return handler;
	}
	
	/**
	 * Registers the frame on the current facadeLocal's event delegator; removeListeners and this
	 * method are paired around facade calls in the phone and e-mail methods.
	 */
	public void adicionaListeners(){
		facadeLocal.getEventDelegatorListener().addListener(frame);
	}
	
	public void removeListeners(){
		facadeLocal.getEventDelegatorListener().removeListener(frame);
	}
	
	@Override
	public void onBackPressed() {
		try {
			voltaTelaCadastroCliente();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	@Override
	public void selecionaUF(ComboTO selectedItem) throws Exception {
		if (selectedItem != null) {
			CadastroParceiroContext.getFacadeLocal().alteraUF(selectedItem.getId());
		} else {
			CadastroParceiroContext.getFacadeLocal().alteraUF(null);
		}
	}

	@Override
	public void voltaTelaCadastroCliente() throws Exception {
		// Only a frame reporting modifications triggers the confirmation. The screen closes on OK
		// and stays open for any other button.
		if (frame.isModificado()) {
			WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), AppMessages.get("msg.alerta.voltarsemgravar"), new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						finish();
					}
				}
			});
		} else {
			finish();
		}
	}
	
	@Override
	public void acaoCadastro() throws Exception {
		frame.salvar();
		CadastroParceiroContext.getFacadeLocal().validaDadosObrigatoriosCadastro(CadastroParceiroContext.getDadosLocal());
		if(!isCadastroProspect){
			frame.getAbaGeral().validarTelefone();
		}
		gravarLocal();

		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	@Override
	public void abreTelaContatoEditar(TableTO contato) {
		// Storing the chosen contact's id as the selected key makes the contact screen open that
		// contact; request code 3 is shared with adding.
		CadastroParceiroContext.setContatoSelecionadoChave(contato.getId());
		Intent i = new Intent(this, CadastroContatoActivity.class);
		i.putExtra("IS_CONTATO_SELECIONADO", new Boolean(true));
		i.putExtra("ISCONVERSAOLEAD", isConversaoLead);
		iniciarActivityForResult(i, 3);
	}
	
	@Override
	public void abreTelaContatoAdicionar() {
		// Posted to the main thread: clears the contact error state and rebuilds the contact tab's
		// header with both getTabView flags false. setCustomView(null) removes the old header view
		// before the new one is attached. It needs adapter and layouTabs to have been set.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				handler.resetErro("local_contato");
				adapter.resetError();
				handler.resetErros();
				int position = CadastroLocalActivity.this.adapter.getItemPosition(frame.getDynamicAbaContatoLocal());
				// A negative position from the adapter means the contact aba was not found, and
				// the tab is left alone.
				if (position >= 0) {
					TabLayout.Tab tab = CadastroLocalActivity.this.layouTabs.getTabAt(position);
					if (tab != null) {
						tab.setCustomView(null);
						tab.setCustomView(adapter.getTabView(position, false, false));
					}
				}
			}
		});
		Intent i = new Intent(this, CadastroContatoActivity.class);
		i.putExtra("ISCONVERSAOLEAD", isConversaoLead);
		// Clearing the selected contact key and the contact facade makes the contact screen start
		// a new, empty contact.
		CadastroParceiroContext.setContatoSelecionadoChave(null);
		CadastroParceiroContext.setFacadeContato(null);
		iniciarActivityForResult(i, 3);
	}

	@Override
	public void salvarParceiroRota(ParceiroRotaTO dados) throws Exception {
		CadastroParceiroContext.getFacadeLocal().adicionaParceiroRota(dados);
	}
	
	@Override
	public ParceiroRotaTO getDadosParceiroRota() throws Exception {
		return CadastroParceiroContext.getFacadeLocal().getDadosParceiroRota();
	}

	@Override
	public void excluirContato(TableTO contato) {
		// The id is copied into a final local so the dialog callback can use it after this method
		// returns. Removal happens only on OK, and the selected contact key is cleared afterwards.
		final String id = contato.getId();
		WsDialog.showConfirmation(this, AppMessages.get("login.aviso"), AppMessages.get("parceiro.deseja.excluir.contato"), new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					CadastroParceiroContext.getFacadeLocal().removeContato(id);
					CadastroParceiroContext.setContatoSelecionadoChave(null);
				}
			}
		});
	}

	@Override
	public void abreTelaEmail() {

		// Type 2 is set in the context before opening the e-mail screen; abreTelaTelefone sets the
		// same value.
		CadastroParceiroContext.setTipoCadastro(2);
		Intent i = new Intent(this, CadastroEmailActivity.class);
		iniciarActivityForResult(i, 6);
	}
	
	@Override
	public void abreTelaTelefone() {

		CadastroParceiroContext.setTipoCadastro(2);
		Intent i = new Intent(this, CadastroTelefoneActivity.class);
		iniciarActivityForResult(i, 8);

	}

	@Override
	public void abreTelaReferenciaAdicionar() {
		// Clearing both the key and the cached data makes the reference screen start a new entry.
		CadastroParceiroContext.setReferenciaSelecionadaChave(null);
		CadastroParceiroContext.setDadosReferencia(null);
		Intent intentReferencia = new Intent(this, CadastroReferenciaActivity.class);
		iniciarActivityForResult(intentReferencia, 4);
	}

	@Override
	public void abreTelaReferenciaEditar(TableTO referencia) {
		// Editing passes the row's key but still clears the cached reference data, so the
		// reference screen works from the key.
		CadastroParceiroContext.setReferenciaSelecionadaChave(referencia.getId());
		CadastroParceiroContext.setDadosReferencia(null);
		Intent intentReferencia = new Intent(this, CadastroReferenciaActivity.class);
		iniciarActivityForResult(intentReferencia, 4);
	}

	@Override
	public void excluirReferencia(final TableTO r) {
		// The reference is removed only when the user confirms with OK.
		WsDialog.showConfirmation(this, AppMessages.get("login.aviso"), AppMessages.get("parceiro.deseja.excluir.referencia"), new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					CadastroParceiroContext.getFacadeLocal().removeReferencia(r.getId());					
				}
			}
		});		
	}

	@Override
	public void excluirComissao(final TableTO comissao) {
		WsDialog.showConfirmation(this, AppMessages.get("login.aviso"), AppMessages.get("parceiro.deseja.excluir.comissao"), new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					CadastroParceiroContext.getFacadeLocal().removeComissao(comissao.getId());	
				}
			}
		});		
	}

	@Override
	public void abreTelaAdicionarComissao() {
		// A null commission key opens the commission screen for a new entry, while editarComissao
		// sets the row's id instead. Both use request code 5.
		Intent i = new Intent(this, CadastroComissaoActivity.class);
		CadastroParceiroContext.setComissaoSelecionadoChave(null);
		iniciarActivityForResult(i, 5);
	}

	@Override
	public void editarComissao(TableTO comissao) {
		Intent i = new Intent(this, CadastroComissaoActivity.class);
		CadastroParceiroContext.setComissaoSelecionadoChave(comissao.getId());
		iniciarActivityForResult(i, 5);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Validation errors are cleared each time the screen comes back to the foreground, for
		// example after a child screen closes.
		handler.resetErros();
	}
	
	@Override
	public void adicionarTelefonePadrao(String chave, String telefone) throws Exception {
		// Unlike the other phone and e-mail methods, the frame is registered again before the add,
		// so it stays attached while the facade adds the phone.
		removeListeners();
		adicionaListeners();
		
		TelefoneTO to = new TelefoneTO();
		to.setChave(chave);
		to.setTelefone(telefone);
		to.setIdnPadrao(true);
		
		// With no key, the selection is first set to "0". The key is then read back from the TO,
		// which the facade call may have filled, and when non-null it becomes the selected phone.
		if (chave == null) {
			CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado("0");
		}
		CadastroParceiroContext.getFacadeLocal().adicionaTelefone(to);
		chave = to.getChave();
		if (chave != null) {
			CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado(chave);
		}
	}

	@Override
	public void adicionarTelefone(String chave, String telefone) throws Exception {
		removeListeners();
		// A known key is selected on the facade before adding, and a null key leaves the current
		// selection untouched. The TO is not marked as default, unlike in adicionarTelefonePadrao.
		if (chave != null) {
			CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado(chave);
		}
		TelefoneTO to = new TelefoneTO();
		to.setChave(chave);
		to.setTelefone(telefone);
		CadastroParceiroContext.getFacadeLocal().adicionaTelefone(to);
		adicionaListeners();
	}

	@Override
	public void validaTelefone(String chave, String telefone) throws Exception {
		// Uses the TELEFONE validation.
		validaTelefone(chave, telefone, EnumComponentValidation.TELEFONE.toString());
	}
	
	@Override
	public void validaTelefone(String chave, String telefone, String validacao)  throws Exception {
		// The name is upper-cased and looked up in EnumComponentValidation, so "telefone" selects
		// TELEFONE. Null or empty also falls back to TELEFONE, while an unknown name makes valueOf
		// throw IllegalArgumentException before the listener is removed.
		EnumComponentValidation validation = validacao != null && !validacao.isEmpty() ? 
				EnumComponentValidation.valueOf(validacao.toUpperCase()):EnumComponentValidation.TELEFONE;
		
		removeListeners();
		TelefoneTO to = new TelefoneTO();
		to.setChave(chave);
		to.setTelefone(telefone);
		to.setIdnPadrao(true);
		
		CadastroParceiroContext.getFacadeLocal().validaTelefone(to, validation);
		adicionaListeners();		
	}
	
	@Override
	public void adicionarEmailPadrao(String chave, String email) throws Exception {
		// Same pattern as adicionarTelefone, for e-mail: the key is selected when known, the TO is
		// added marked as default, and the frame is detached during both facade calls.
		removeListeners();
		if (chave != null) {
			CadastroParceiroContext.getFacadeLocal().alteraEmailSelecionado(chave);
		}
		EmailTO to = new EmailTO();
		to.setChave(chave);
		to.setEmail(email);
		to.setPadrao(true);
		CadastroParceiroContext.getFacadeLocal().adicionaEmail(to);
		adicionaListeners();

	}

	
	@Override
	public void validaEmail(String chave, String email) throws Exception{
		// The TO is built only to hand the key and address to the facade's check; the frame is
		// detached during the call.
		removeListeners();
		
		EmailTO to = new EmailTO();
		to.setChave(chave);
		to.setEmail(email);
		to.setPadrao(true);
		CadastroParceiroContext.getFacadeLocal().validaEmail(to);
		adicionaListeners();
	}
	
	@Override
	public void removeTelefone(String chave)  throws Exception {
		// Removal works on the facade's selection: the key is selected and the selected phone
		// removed, then the selection is reset to "0" and the context's selected phone is cleared.
		removeListeners();
		CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado(chave);
		CadastroParceiroContext.getFacadeLocal().removeTelefone();
		CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado("0");
		CadastroParceiroContext.setTelefoneSelecionado(null);
		adicionaListeners();
	}

	@Override
	public void removeEmail(String chave)  throws Exception {
		// Same sequence as removeTelefone, applied to e-mails.
		removeListeners();
		CadastroParceiroContext.getFacadeLocal().alteraEmailSelecionado(chave);
		CadastroParceiroContext.getFacadeLocal().removeEmail();
		CadastroParceiroContext.getFacadeLocal().alteraEmailSelecionado("0");
		CadastroParceiroContext.setEmailSelecionado(null);
		adicionaListeners();
	}

	@Override
	public ConfigEntidadeTO getEntidadeTO(String nomeEntidade) throws Exception {
		return facadeLocal.getEntidadeTO(nomeEntidade);
	}
	
	@Override
	public boolean isVisivelEntidade(String nomeEntidade) throws Exception {
		// Visible only when the facade marks the entity visible and its config allows at least one
		// of create, edit or delete. For example, visible with all three false yields false, and
		// visible with only edit allowed yields true.
		boolean exibir = facadeLocal.isEntidadeVisivel(nomeEntidade);
		if (exibir) {
			ConfigEntidadeTO entidade = getEntidadeTO(nomeEntidade);
			if (!entidade.isPermiteCadastrar() && 
				!entidade.isPermiteEditar() &&
				!entidade.isPermiteExcluir()) {
				exibir = false;
			} else {
				exibir = true;
			}
		}
		return exibir;
	}
	
	public boolean isVisivelCamposAdicionais() {
		// The additional fields show only when the service lookup, called with false as its second
		// argument, returns a service.
		return ServiceManager.get(ICamposAdicionaisCustomService.class, false) != null;
	}
	
	@Override
	public boolean isVisivelEntidadeParceiroRota(String nomeEntidade) throws Exception {
		// Same rule as isVisivelEntidade, with the first visibility test taken from the facade's
		// route check.
		boolean exibir = facadeLocal.isEntidadeParceiroRotaVisivel(nomeEntidade);
		if (exibir) {
			ConfigEntidadeTO entidade = getEntidadeTO(nomeEntidade);
			if (!entidade.isPermiteCadastrar() && 
				!entidade.isPermiteEditar() &&
				!entidade.isPermiteExcluir()) {
				exibir = false;
			} else {
				exibir = true;
			}
		}
		return exibir;
	}
	
	private void gravarLocal() {
        // The first transaction covers the client (mode 0 only) and the location. The route is
        // written in a second transaction, opened only after the first commit and only when the
        // facade permits route registration.
        try {
            new BeginTransactionBO().execute(null);
            if (statusTela == 0) {
                // In mode 0 the client is saved first, and its new id is pushed into the location
                // facade and the context so the location is written against it.
                CadastroParceiroContext.getFacadeCliente().gravaCliente(CadastroParceiroContext.getDadosCliente());
                Log.d("Salvando TODOS OS DADOS!", "SALVOU O CLIENTE");
                CadastroParceiroContext.getFacadeLocal().alteraCliente(String.valueOf(CadastroParceiroContext.getFacadeCliente().getClienteTO().getId()));
                CadastroParceiroContext.setIdCliente(CadastroParceiroContext.getFacadeCliente().getClienteTO().getId());
            }
            // The dynamic-field facade is defined and its TO list filled before atualizaLocal and
            // gravaLocal run.
            CadastroParceiroContext.defineLocalCamposDinamicosFacade();
			CadastroParceiroContext.getDynamicComponentLocal().feedCamposDinamicosTOList();
            CadastroParceiroContext.getFacadeLocal().atualizaLocal(CadastroParceiroContext.getDadosLocal());
            CadastroParceiroContext.getFacadeLocal().gravaLocal(CadastroParceiroContext.getDadosLocal());
			Log.d("Salvando TODOS OS DADOS!", "SALVOU O LOCAL");
            new CommitTransactionBO().execute(null);
            if (facadeLocal.permiteCadastrarRota()) {
                 new BeginTransactionBO().execute(null);
                 gravarParceiroRota();
                 new CommitTransactionBO().execute(null);
            }
            
            // For a converted lead, the saved client id and the lead id go to updateLeadEParceiro
            // after both transactions.
            if (isConversaoLead) {
            	Long idCliente = CadastroParceiroContext.getFacadeCliente().getClienteTO().getId();
            	Long idLead = CadastroParceiroContext.getDadosIniciaisLead().getLeadTO().getIdLead(); 
            	CadastroParceiroContext.getFacadeCliente().updateLeadEParceiro(String.valueOf(idCliente), idLead);
            }
            
            // When the screen was opened with the visao360 flag, it just closes; otherwise the
            // next-action menu is shown.
            if(isVisao360){
                finish();
            }else{
                executarMenu();
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

	private void gravarParceiroRota() throws Exception {
		// The route is stored with the client TO's id and the facade's location id.
		CadastroParceiroContext.getFacadeLocal().gravarParceiroRota(CadastroParceiroContext.getFacadeCliente().getClienteTO().getId(), CadastroParceiroContext.getFacadeLocal().getIdLocal());
    }
	
	/**
	 * Builds the post-save menu. The items, in order, are: the client panel, always; surveys, when
	 * automatic-survey ids exist; a new location, when the facade allows creating one and adding
	 * one for this client; an agricultural project, when an "agricola" service is registered, the
	 * client facade permits it and OBRIGATORIO_ATENDIMENTO_PARA_ASSISTENCIA is not "1"; and
	 * save-and-exit, always.
	 */
	public void executarMenu() throws Exception {
        List<IMenuAtendimentoService> servicos = ServiceManager.getList(IMenuAtendimentoService.class);
        IMenuAtendimentoService projetoAgricolaService = null;
        // Keeps the last registered service whose code is "agricola"; services coded "pedido" are
        // skipped.
        for (IMenuAtendimentoService servico : servicos) {
            if(!servico.getSglServico().equals("pedido")){
                if (servico.getSglServico().equals("agricola")) {
                    projetoAgricolaService = servico;
                }
            }
        }
        WsContextMenu menu = new WsContextMenu(this);
        menu.setCancelable(true);
        
        menu.setDialogTitle("standard.local.proximaacao.apos.cadastro");
        // Prospects match survey codes containing "PRO" and other partners those containing "CLI";
        // the same set is passed to every item listener.
        boolean isProspect = CadastroParceiroContext.getFacadeCliente().isParceiroTipoProspect(CadastroParceiroContext.getIdCliente());
		Set<Long> idsPesquisaDispAuto;
        if (!isProspect) {
        	idsPesquisaDispAuto = this.getIdsPesquisaDisparoAutomatico("CLI");
		} else {
 			idsPesquisaDispAuto = this.getIdsPesquisaDisparoAutomatico("PRO");
		}

        // These factory methods only build listeners here; their checks and screen launches run
        // when the item is clicked.
        menu.addItem(R2.drawable.ic_mono_visao_360_dp24, "visao360.acessar", irPainelCliente(idsPesquisaDispAuto));
        if ((idsPesquisaDispAuto != null) && (idsPesquisaDispAuto.size() > 0)) {
        	menu.addItem(R2.drawable.ic_mono_responder_pesquisa, AppMessages.get("pesquisa.configuracao.botao.pesquisa"), irTelaPesquisa());
		}
        // The client TO's id is used here, whereas the survey lookup uses the context's client id.
        long idCliente = CadastroParceiroContext.getFacadeCliente().getClienteTO().getId();
        if ((facadeLocal.permiteCadastrarLocal()) && (facadeLocal.permitirAdicionarLocal(idCliente))) {
            menu.addItem(R2.drawable.ic_mono_add_local, "adicionar.local", irTelaNovoLocal());
        }


        if ((projetoAgricolaService != null &&
             CadastroParceiroContext.getFacadeCliente().permiteProjetoAgricolaClienteProspect()) &&
            (!isObrigatorioAtendimento())) {
            menu.addItem(R2.drawable.ic_mono_add_projeto_agricola, "adicionar.projeto.agricola", irTelaProjetoAgricola(idsPesquisaDispAuto));
        }

        menu.addItem(R2.drawable.ic_mono_gravar_dp24, "gravar.sair", cancelar(idsPesquisaDispAuto));

        menu.show();
    }

    /**
     * Opens the survey list for the saved client and location, then closes this screen with the
     * shared result code.
     */
    private WsContextMenu.OnItemClickListener irTelaPesquisa() {
        return new WsContextMenu.OnItemClickListener() {
            @Override
            public void onItemClick() throws Exception {
            	abrirTelaListagemPesquisa(CadastroParceiroContext.getFacadeCliente().getClienteTO().getId(), CadastroParceiroContext.getFacadeLocal().getIdLocal());
            	finalizarActivity();
            }
        };
	}

    /**
     * Asks the user to start the work journey. On OK, the time-clock screen is loaded by class
     * name through the custom class loader, brought to the front if it already exists in the task,
     * and started with the given request code so onActivityResult can resume the pending action.
     * Any other button leaves the screen as it is.
     */
    private void abrirRegistroPontoObrigatorio(final int requestCode) {
        WsDialog.showConfirmation(this,
                AppMessages.get("atendimento.registrar.ponto"),
                AppMessages.get("atendimento.promotor.iniciar.jornada.trabalho"),
                new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            Class<?> activityClass = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity");
                            Intent intent = new Intent(CadastroLocalActivity.this, activityClass);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivityForResult(intent, requestCode);
                        }
                    }
                });
    }

    /**
     * Recomputes the survey ids, since the set built for the menu is not kept in a field, then
     * reruns the listener the user had chosen. If the journey is still not started, that listener
     * asks again.
     */
    private void startActionFromRequestCode(int requestCode) {
        try {
        	boolean isProspect = CadastroParceiroContext.getFacadeCliente().isParceiroTipoProspect(CadastroParceiroContext.getIdCliente());
    		Set<Long> idsPesquisaDisponivel;
            if (!isProspect) {
    			idsPesquisaDisponivel = this.getIdsPesquisaDisparoAutomatico("CLI");
    		} else {
     			idsPesquisaDisponivel = this.getIdsPesquisaDisparoAutomatico("PRO");
    		}
            switch (requestCode) {
                case REGISTRO_PONTO_REQUEST_VISAO360:
                    irPainelCliente(idsPesquisaDisponivel).onItemClick();
                    break;
                case REGISTRO_PONTO_REQUEST_CADASTROAGRICOLA:
                    irTelaProjetoAgricola(idsPesquisaDisponivel).onItemClick();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two time-clock request codes trigger a follow-up, regardless of resultCode;
        // results for codes 3, 4, 5, 6 and 8 from the child screens go only to the superclass.
        if ((requestCode == REGISTRO_PONTO_REQUEST_VISAO360) || (requestCode == REGISTRO_PONTO_REQUEST_CADASTROAGRICOLA)) {
            startActionFromRequestCode(requestCode);
        }
    }

	/**
	 * Collects the survey ids whose automatic-trigger value contains the given code as a
	 * substring, so a value like "CLI,PRO" matches both "CLI" and "PRO", and null values never
	 * match. Any exception is logged and the set gathered up to that point is returned, so callers
	 * get a set rather than null.
	 */
	public Set<Long> getIdsPesquisaDisparoAutomatico(String sglPesquisaDispararAuto) {
		Set<Long> retorno = new HashSet<Long>();
		try {
			IPesquisaListagemFacadeFactory factory = ServiceManager.get(IPesquisaListagemFacadeFactory.class);
			IPesquisaListagemFacade facade = factory.createNew(CadastroParceiroContext.getFacadeCliente().getIdUsuarioSelecionado());
			DadosIniciaisPesquisaListagemTO dados = facade.getDadosIniciaisPesquisaListagemTO();
			Map<Long, String> dispararAuto = dados.getDispararAutoMap();
			for (Map.Entry<Long, String> entry : dispararAuto.entrySet()) {
				if (entry.getValue() != null) {
					if (entry.getValue().contains(sglPesquisaDispararAuto)) {
						retorno.add(entry.getKey());
					}
				}
			}
		} catch (Exception e) {
			com.dorrotec.util.api.logging.Log.getLogger(this.getClass()).error("Erro ao recuperar pesquisas:" + e.getStackTrace().toString());
		}
		return retorno;
	}
	
    public long getIdUsuario() throws Exception {
		Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
		return usuarioLogado.getIdUsuario();		
	}
    
    /**
     * Parses the client facade's string id; a non-numeric value throws NumberFormatException.
     */
    public long getIdCliente() throws Exception {
		return Long.parseLong(CadastroParceiroContext.getFacadeCliente().getIdCliente());		
	}
    public long getIdLocal() throws Exception {
		// A location not yet saved, whose id is null, is reported as 0.
		Long idLocal = CadastroParceiroContext.getFacadeLocal().getIdLocal();
		return  idLocal != null ? idLocal : 0;		
	}
    
    
	/**
	 * Client panel action. When the profile requires a time-clock entry (flag 1) and the user's
	 * journey has not started, the time-clock flow runs instead, and this action is retried from
	 * onActivityResult.
	 */
	public OnItemClickListener irPainelCliente(final Set<Long> idsPesquisaDisponivel) throws Exception {
		return new OnItemClickListener() {
			@Override
			public void onItemClick() throws Exception {
				Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
				PerfilAcesso perfilUsuario = usuarioLogado.getPerfilAcesso();
				if (perfilUsuario.getIdnPontoObrigatorio() == 1
						  && !CadastroParceiroContext.getFacadeCliente().isJornadaTrabalhoIniciada(usuarioLogado.getIdUsuario())) {
					abrirRegistroPontoObrigatorio(REGISTRO_PONTO_REQUEST_VISAO360);
				} else {					
					// A selected user id of 0 falls back to the logged-in user's PK. The unit is
					// always passed as 0, and the location id comes from the location TO's key,
					// which must parse as a number.
					long idUsuario = CadastroParceiroContext.getFacadeCliente().getIdUsuarioSelecionado();
					long idCliente = CadastroParceiroContext.getIdCliente();
					long idLocal = Long.parseLong(CadastroParceiroContext.getFacadeLocal().getLocalTO().getChave());
					HashMap<String, Long> parametros = new HashMap<String, Long>();
					parametros.put("IDUNIDADE", 0L);
					parametros.put("IDCLIENTE", idCliente);
					parametros.put("IDUSUARIO", idUsuario != 0 ? idUsuario : usuarioLogado.getPK());
					parametros.put("IDLOCAL", idLocal);
					boolean isProspect = CadastroParceiroContext.getFacadeCliente().isParceiroTipoProspect(CadastroParceiroContext.getIdCliente());
					// The survey prompt appears only for non-prospects opened with
					// ISCADASTROCLIENTE and at least one survey id; otherwise the attendance
					// screen opens and this screen closes at once.
					if (!isProspect && isCadastroCliente && (idsPesquisaDisponivel != null && idsPesquisaDisponivel.size() > 0)){
						WsDialog.showConfirmation("pesquisa.configuracao.disponivel", new DialogOnResultListener() {
							@Override
							public void onResultHandler(EButtonResult result) throws Exception {
									// The attendance screen starts for any button, and only OK
									// also opens surveys: the list when there are several, or the
									// single survey directly. For example, ids {7} open survey 7,
									// while ids {7, 9} open the list.
									iniciarActivity("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity", parametros);
								if(EButtonResult.OK.equals(result)){
									Long idCliente = CadastroParceiroContext.getIdCliente();
									Long idLocal = CadastroParceiroContext.getFacadeLocal().getIdLocal();
									if (idsPesquisaDisponivel.size() > 1) {
										abrirTelaListagemPesquisa(idCliente, idLocal);
									} else if (idsPesquisaDisponivel.size() == 1) {
										Long idPesquisa = idsPesquisaDisponivel.iterator().next();
										abrirTelaPesquisa(idPesquisa, idCliente, idLocal);	
									}
								}
								finalizarActivity();
							}
						});
					} else {
						iniciarActivity("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity", parametros);
						finalizarActivity();
					}
				}
			}
		};
	}
	
	
	public OnItemClickListener irTelaAtendimento() throws Exception {
		// Needs a numeric location key and user id string. When the inactive-permission parameter
		// is not "1" and the location is inactive, a LogicException stops the action before any
		// screen opens.
		return new OnItemClickListener() {
			@Override
			public void onItemClick() throws Exception {
				HashMap<String, Long> parametros = new HashMap<String, Long>();
				Long idCliente = CadastroParceiroContext.getFacadeCliente().getClienteTO().getId();
				Long idLocal = Long.parseLong(CadastroParceiroContext.getFacadeLocal().getLocalTO().getChave());
				Long idUsuario = Long.parseLong(CadastroParceiroContext.getIdUsuario());
				if ((!(isPermiteClienteOuLocalInativo())) && (!CadastroParceiroContext.getFacadeCliente().isLocalAtivo(idLocal)) ) {
					throw new LogicException("standard.atendimentov3.localinativo");
				}
				parametros.put("IDCLIENTE", idCliente);
				parametros.put("IDLOCAL", idLocal);
				parametros.put("IDUSUARIO", idUsuario);
				iniciarActivity(AtendimentoNovoActivity.class.getName(), parametros);
				finalizarActivity();
			}
		};
	}
	
	/**
	 * Only the exact string "1" enables the option; null or any other value means false. Errors
	 * from the parameter service are rethrown wrapped in LogicException.
	 */
	public boolean isPermiteClienteOuLocalInativo() throws LogicException{
		try {
			String isPermitido = ServiceManager.get(IGetParam.class).getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
			return isPermitido != null && isPermitido.equals("1");
		} catch (WSException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Same "1"-only rule as isPermiteClienteOuLocalInativo.
	 */
	public boolean isObrigatorioAtendimento()  throws LogicException{
		try {
			String isObrigatorio = ServiceManager.get(IGetParam.class).getString("OBRIGATORIO_ATENDIMENTO_PARA_ASSISTENCIA");
			return isObrigatorio != null && isObrigatorio.equals("1");
		} catch (WSException e) {
			throw new LogicException(e);
		}
	}

	public OnItemClickListener irTelaPedido() throws Exception {
		return new OnItemClickListener() {
			@Override
			public void onItemClick() throws Exception {
				// Unlike the other actions, errors are handled inside the listener, so an inactive
				// location raises a LogicException that ends here without opening the order
				// screen. Request code 100 is not matched by onActivityResult.
				try {
					long idUsuario = CadastroParceiroContext.getFacadeCliente().getIdUsuarioSelecionado();
					long idCliente = CadastroParceiroContext.getFacadeCliente().getClienteTO().getId();
					long idLocal = Long.parseLong(CadastroParceiroContext.getFacadeLocal().getLocalTO().getChave()); 

				    if (!CadastroParceiroContext.getFacadeCliente().isLocalAtivo(idLocal)) {
	                    throw new LogicException("standard.pedido.msg.pedido.local.inativo");
	                }

                    HashMap<String, Long> parametros = new HashMap<String, Long>();
                    parametros.put("IDUSUARIO", idUsuario);
                    parametros.put("IDCLIENTE", idCliente);
                    parametros.put("IDLOCAL", idLocal);
                    iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity", parametros, 100);
                    finalizarActivity();

				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		};
	}
	
	/**
	 * Agricultural project action, following the same time-clock and survey logic as
	 * irPainelCliente. The location-type data is validated first, and a failure there throws
	 * before any screen opens. The unit is taken from getIdFilialEntity instead of 0.
	 */
	public OnItemClickListener irTelaProjetoAgricola(final Set<Long> idsPesquisaDisponivel) throws Exception {
		return new OnItemClickListener() {
			@Override
			public void onItemClick() throws Exception {
				Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
				PerfilAcesso perfilUsuario = usuarioLogado.getPerfilAcesso();
				if (perfilUsuario.getIdnPontoObrigatorio() == 1
						  && !CadastroParceiroContext.getFacadeCliente().isJornadaTrabalhoIniciada(usuarioLogado.getIdUsuario()) ) {
					abrirRegistroPontoObrigatorio(REGISTRO_PONTO_REQUEST_CADASTROAGRICOLA);
				} else {
					CadastroParceiroContext.getFacadeLocal().validaDadosTipoLocal(CadastroParceiroContext.getDadosLocal());
					long idUsuario = CadastroParceiroContext.getFacadeCliente().getIdUsuarioSelecionado();
					long idCliente = CadastroParceiroContext.getFacadeCliente().getClienteTO().getId();
					long idLocal = Long.parseLong(CadastroParceiroContext.getFacadeLocal().getLocalTO().getChave());
					HashMap<String, Long> parametros = new HashMap<String, Long>();
					parametros.put("IDUSUARIO", idUsuario);
					parametros.put("IDCLIENTE", idCliente);				
					parametros.put("IDLOCAL", idLocal);
					parametros.put("IDUNIDADE", CadastroParceiroContext.getFacadeCliente().getIdFilialEntity());
					boolean isProspect = CadastroParceiroContext.getFacadeCliente().isParceiroTipoProspect(CadastroParceiroContext.getIdCliente());
					if (!isProspect && isCadastroCliente && (idsPesquisaDisponivel != null && idsPesquisaDisponivel.size() > 0)){
						WsDialog.showConfirmation("pesquisa.configuracao.disponivel", new DialogOnResultListener() {
							@Override
							public void onResultHandler(EButtonResult result) throws Exception {
								// As in the client panel action, the project screen starts for any
								// button, and surveys open only on OK.
								iniciarActivity("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovoProjetoAgricolaActivity", parametros);
								if(EButtonResult.OK.equals(result)){
									Long idCliente = CadastroParceiroContext.getIdCliente();
									Long idLocal = CadastroParceiroContext.getFacadeLocal().getIdLocal();
									if (idsPesquisaDisponivel.size() > 1) {
										abrirTelaListagemPesquisa(idCliente, idLocal);
									} else if (idsPesquisaDisponivel.size() == 1) {
										Long idPesquisa = idsPesquisaDisponivel.iterator().next();
										abrirTelaPesquisa(idPesquisa, idCliente, idLocal);	
									}
								}
								finalizarActivity();
							}
						});
					} else {
						iniciarActivity("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovoProjetoAgricolaActivity", parametros);
						finalizarActivity();
					}
				}
			}
		};
	}

	public OnItemClickListener irTelaNovoLocal() throws Exception {
		return new OnItemClickListener() {

			@Override
			public void onItemClick() throws Exception {

				// Clearing the local data and facade makes the new instance's onCreate create a
				// fresh facade. Started without extras, it has no location id, so it runs in mode
				// 1 when the context holds a client id.
				CadastroParceiroContext.setDadosLocal(null);
				CadastroParceiroContext.setFacadeLocal(null);
				iniciarActivity(CadastroLocalActivity.class.getName());
				finalizarActivity();
			}
		};
	}
	
	/**
	 * Save-and-exit item: the data is already saved, so this only offers surveys under the same
	 * conditions as the other actions and then closes with the shared result code.
	 */
	public OnItemClickListener cancelar(final Set<Long> idsPesquisaDisponivel) {
		return new OnItemClickListener() {

			@Override
			public void onItemClick() throws Exception {
				
				boolean isProspect = CadastroParceiroContext.getFacadeCliente().isParceiroTipoProspect(CadastroParceiroContext.getIdCliente());
				if (!isProspect && isCadastroCliente && (idsPesquisaDisponivel != null && idsPesquisaDisponivel.size() > 0)){
					WsDialog.showConfirmation("pesquisa.configuracao.disponivel", new DialogOnResultListener() {
						@Override
						public void onResultHandler(EButtonResult result) throws Exception {
							if(EButtonResult.OK.equals(result)){
								Long idCliente = CadastroParceiroContext.getIdCliente();
								Long idLocal = CadastroParceiroContext.getFacadeLocal().getIdLocal();
								if (idsPesquisaDisponivel.size() > 1) {
									abrirTelaListagemPesquisa(idCliente, idLocal);
								} else if (idsPesquisaDisponivel.size() == 1) {
									Long idPesquisa = idsPesquisaDisponivel.iterator().next();
									abrirTelaPesquisa(idPesquisa, idCliente, idLocal);	
								}
							}
							finalizarActivity();
						}
					});
				} else {
					finalizarActivity();
				}
			}
		};
	}

	/**
	 * The survey list receives the client and location ids as Long values under the survey
	 * module's keys.
	 */
	private void abrirTelaListagemPesquisa(Long idCliente, Long idLocal) {
		HashMap<String, Long> parametrosMap = new HashMap<String, Long>();
		parametrosMap.put(EPesquisaSgl.ID_CLIENTE.toString(), idCliente);
		parametrosMap.put(EPesquisaSgl.ID_LOCAL.toString(), idLocal);
		this.iniciarActivity("com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem.PesquisaListagemActivity", parametrosMap);
	}

	/**
	 * Looks up the survey and hands it to PesquisaVerificaParamsRespostaUnica. The hooks below
	 * each delegate to the form facade with the selected user id, and a missing model is passed as
	 * a null code. abrirPesquisaPerguntaActivity is the hook that opens the question screen.
	 */
	private void abrirTelaPesquisa(final Long idPesquisa, final Long idCliente, final Long idLocal) {
		IPesquisaListagemFacadeFactory factory = ServiceManager.get(IPesquisaListagemFacadeFactory.class);
		try {
			final long idUsuario = CadastroParceiroContext.getFacadeCliente().getIdUsuarioSelecionado();

			IPesquisaListagemFacade facade = factory.createNew(idUsuario);
			PesquisaTO pesquisaTO = facade.buscarPesquisa(idPesquisa.toString());
			IPesquisaFormulariosFacadeFactory factoryFormulario =  ServiceManager.get(IPesquisaFormulariosFacadeFactory.class);
			final IPesquisaFormulariosFacade facadeFormulario = factoryFormulario.create(idUsuario);
			
			new PesquisaVerificaParamsRespostaUnica(this, pesquisaTO, idCliente, idLocal) {
				@Override
				protected boolean validarRespostaUnica(long idPesquisa, ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal) throws WSException{
					return facadeFormulario.validarRespostaUnicaAndroid(idPesquisa, eSglModelo != null ? eSglModelo.getSglModelo() : null, idUsuario, idCliente, idLocal);
				}

				@Override
				protected void validarParamsRespostaUnica(ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal) throws ValidationException {
					facadeFormulario.validarParamsRespostaUnica(eSglModelo != null ? eSglModelo.getSglModelo() : null, idCliente, idLocal);
				}
				
				@Override
				protected boolean hasParamsRespostaUnica(ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal) {
					return facadeFormulario.hasParamsRespostaUnica(eSglModelo != null ? eSglModelo.getSglModelo() : null,  idCliente, idLocal);
				}
				
				@Override
				protected List<ComboTO> getLocalComboTOList(Long idCliente) throws WSException{
					return facadeFormulario.getLocalComboTOList(idUsuario, idCliente);
				}
				
				@Override
				protected List<ComboTO> getClienteComboTOList() throws WSException{
					return facadeFormulario.getClienteComboTOList(idUsuario);
				}
				
				@Override
				protected void abrirPesquisaPerguntaActivity(Long idCliente, Long idLocal) {
					// Unlike the list screen, the question screen receives its ids as strings.
					HashMap<String, String> parametros = new HashMap<String, String>();
					parametros.put(EPesquisaSgl.ID_CLIENTE.toString(), idCliente.toString());
					parametros.put(EPesquisaSgl.ID_LOCAL.toString(), idLocal.toString());
					parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), idPesquisa.toString());
					iniciarActivity("com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2.PesquisaPerguntaActivity", parametros);
				}
			}.verificarRespostaUnica();
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * The menu actions close through here with result code 1515 and an empty data intent, rather
	 * than the RESULT_CANCELED a plain finish() would leave.
	 */
	private void finalizarActivity() {
        Intent data = new Intent();
        setResult(1515, data);
        finish();
    }
	
	@Override
	public boolean permiteEdicaoCampos() throws Exception
	{
		return CadastroParceiroContext.getFacadeLocal().permiteEdicaoCampos();
	}
	
	/**
	 * Returns null when building the dynamic view fails. The error is then shown on the UI thread:
	 * an invalid component type shows its message and closes the screen when the notice is
	 * dismissed, and anything else goes to the generic handler.
	 */
	@Override
	public View getViewDynamicComponent(final DynamicComponent dynamicComponentLocal)
	{
		View viewDynamicComponent = null;
		
		try
		{
			viewDynamicComponent = dynamicComponentLocal.getViewDynamicComponent();
		}
		catch (final Throwable e)
		{
			runOnUiThread(new Runnable() {
				@Override
				public void run()
				{
					if(e instanceof InvalidComponentTypeException)
					{
						WsDialog.showAvisoDialog(e.getMessage(), new DialogOnClickListener()
						{
							@Override
							public void onClickHandler(DialogInterface dialog, int which) throws Exception
							{
								CadastroLocalActivity.this.finish();
							}
						});
					}
					else
					{
						AndroidExceptionHandler.handle(e);
					}
				}
			});
		}
		
		return viewDynamicComponent;
	}
	
	public void resetError() {
		handler.resetErros();
	}
	
	public CadastroLocalFrame getFrame() {
		return frame;
	}
	
	/**
	 * abreTelaContatoAdicionar uses both adapter and layouTabs, so they must be set before that
	 * method runs.
	 */
	public void setAdapter(WsGenericPagerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public WsGenericPagerAdapter getAdapter() {
		return adapter;
	}
	
	public void setPager(ViewPager pager) {
		this.pager = pager;
	}
	
	@Override
	public ViewPager getPager() {
		return pager;
	}
	
	public void addView(long codigoView, View view) {
		if (!views.containsKey(codigoView)) {
			views.put(codigoView, view);
		}
	}
	
	@Override
	public View getView(long codigoView) {
		// Returns null for codes never registered or already removed.
		return views.containsKey(codigoView) ? views.get(codigoView) : null;
	}
	
	public void removeView(long codigoView) {
		if (views.containsKey(codigoView)) {
			views.remove(codigoView);
		}
	}
	
	public void setTabLayout(TabLayout tabLayout) {
		this.layouTabs = tabLayout;
	}
	
	@Override
	public TabLayout getTabLayout() {
		return this.layouTabs;
	}
	
	public void setExceptionTelefoneDuplicado(boolean isExceptionTelefone) {
		facadeLocal.setExceptionTelefoneDuplicado(isExceptionTelefone);
	}

	public boolean isConversaoLead() {
		return isConversaoLead;
	}
	
	private void gerarRegistros() throws Exception {
		// Copies the lead's data into the location. A phone is added as default with key "0" only
		// when it is longer than 9 characters, so "11987654321" (11 characters) is kept and
		// "98765432" (8 characters) is skipped. A non-empty e-mail is added as default with key
		// "0".
		String tel = CadastroParceiroContext.getDadosIniciaisLead().getLeadTO().getTelefone();
		if (!StringUtil.isEmpty(tel)) {
			if (tel.length() > 9) {
				TelefoneTO telefone = new TelefoneTO();
				telefone.setChave("0");
				telefone.setTelefone(tel);
				telefone.setIdnPadrao(true);
				CadastroParceiroContext.getFacadeLocal().adicionaTelefone(telefone);
			}
		}
		String eml = CadastroParceiroContext.getDadosIniciaisLead().getLeadTO().getEmail();
		if (!StringUtil.isEmpty(eml)) {
			EmailTO email = new EmailTO();
			email.setChave("0");
			email.setEmail(eml);
			email.setPadrao(true);
			CadastroParceiroContext.getFacadeLocal().adicionaEmail(email);
		}
		// A contact is created only when the lead has both a contact name and a phone that passed
		// the length check. It is added to the location under the context's selected contact key,
		// and then the same phone is added through the context's contact facade.
		String contato = CadastroParceiroContext.getDadosIniciaisLead().getLeadTO().getContato();
		if (!StringUtil.isEmpty(contato)) {
			if (!StringUtil.isEmpty(tel) && tel.length() > 9) {
				TelefoneTO telefone = new TelefoneTO();
				telefone.setChave("0");
				telefone.setTelefone(tel);
				telefone.setIdnPadrao(true);
				
				CadastroParceiroContext.getDadosContato().alteraDado("contatopessoa", "nome", contato);
				CadastroParceiroContext.getDadosContato().alteraDado("contatopessoa", "telefone", telefone);
				CadastroParceiroContext.getFacadeLocal().adicionaContato(CadastroParceiroContext.getDadosContato(), CadastroParceiroContext.getContatoSelecionadoChave());
				CadastroParceiroContext.getFacadeContato().adicionaTelefone(telefone);
			}
		}
	}

	/**
	 * Sends the changed combo and value to the custom-fields service. Only a non-empty result list
	 * refreshes the additional-fields tab, and a WSException goes to handleError.
	 */
	public void alterarCampoAdicional(String idComboSelecionada, String idValorComboSelecionada) throws Exception {
		try {
			List<CamposAdicionaisAtualizadoTO> dadosAtualizados = servicoCamposAdicionaisCustom()
					.alterarCampoAdicional(getIdUsuario(), idComboSelecionada, idValorComboSelecionada, false);
			if(ModelUtil.listNotEmpty(dadosAtualizados)){
				abaCamposAdicionaisCustom.atualizarDados(dadosAtualizados);
			}
		} catch (WSException e) {
			handleError(e);
		}
	}
	
	/**
	 * Uses the same lookup whose null result hides the additional fields in
	 * isVisivelCamposAdicionais.
	 */
	public ICamposAdicionaisCustomService servicoCamposAdicionaisCustom(){
		return ServiceManager.get(ICamposAdicionaisCustomService.class, false);
	}
	
}

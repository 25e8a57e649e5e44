/*
 * Runs the Android screen for creating or editing a client partner record, with the tabbed form
 * built by CadastroClienteFrame, an attachments tab and a jump to a location sub-screen. onCreate
 * reads the intent extras and seeds the static CadastroParceiroContext, which holds the client
 * data, the facades and the dynamic-field component that every later method reads; when both lead
 * extras are present it also loads the lead's initial data. Steps that validate, save or leave for
 * the location screen first call frame.salvarDados so the context holds the current form values
 * before the facade validates them. Attachments come in from the file picker through
 * onActivityResult, pass into the client facade and are pushed back into the frame. Downloads
 * write stored bytes into the public Downloads folder.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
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
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.filepicker.MaterialFilePicker;
import com.dorrotec.bo.api.transaction.BeginTransactionBO;
import com.dorrotec.bo.api.transaction.CommitTransactionBO;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnexo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.exception.InvalidComponentTypeException;
import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicao;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicaoCamposDinamicos;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroAnexoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;

/**
 * Implements ICadastroClienteActivity; most overrides below delegate either to the frame or to the
 * shared CadastroParceiroContext.
 */
@Rule(value = "mobile.regra.acesso.cliente.adicionareditar")
public class CadastroClienteActivity extends
		ActionBarActivity implements
		ICadastroClienteActivity {

	/**
	 * Request code given to the file picker in adicionarAnexo and matched in onActivityResult,
	 * which keeps picker results apart from the location screen's code 2.
	 */
	private static final int FILE_PICKER_REQUEST_CODE = 399;

	/**
	 * Set through setAdapter; abrirTelaLocalAdicionar calls resetError on it, so setAdapter must
	 * have run before that method.
	 */
	private WsGenericPagerAdapter adapter;

	private ViewPager pager;
	
	private CadastroClienteFrame frame;

	/**
	 * True for a new record (no client id passed), false when editing an existing client.
	 */
	private boolean cadastro;

	/**
	 * Its errors are cleared on every onResume and through resetError; getHandler exposes it only
	 * as Object.
	 */
	private AndroidHandlerValidation handler;

	/**
	 * Registry of views keyed by view code; addView keeps the first view for a code and ignores
	 * later duplicates.
	 */
	private HashMap<String, View> views = new HashMap<String, View>(0);

	//Variaveis de LEAD
	private long skLead=0;
	/**
	 * Both lead values default to zero, and onCreate loads lead data only when both extras are
	 * non-zero.
	 */
	private long idLead=0;
	//Flag que indica se o cadastro vem da conversao de um lead
	private boolean isConversaoLead = false;

	/**
	 * Written by setTabLayout and read back by getTabLayout.
	 */
	private TabLayout layouTabs;

	/**
	 * These four tutorial configuration maps are public and start empty; nothing in this class
	 * writes to them.
	 */
	public Map<String, WSTutorialConfiguracao> mapConfigGeral = new HashMap<String, WSTutorialConfiguracao>(0);
	
	public Map<String, WSTutorialConfiguracao> mapConfigComplementoPessoaFisica = new HashMap<String, WSTutorialConfiguracao>(0);
	
	public Map<String, WSTutorialConfiguracao> mapConfigComplementoPessoaJuridica = new HashMap<String, WSTutorialConfiguracao>(0);
	
	public Map<String, WSTutorialConfiguracao> mapConfigConjuge = new HashMap<String, WSTutorialConfiguracao>(0);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.i(CadastroClienteActivity.class.getSimpleName(),
				"Iniciando aplicação nova...");

		// Both ids stay zero when the intent has no extras, which makes the screen a new record.
		long idCliente = 0;
		long idUsuario = 0;

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			// Bundle.getLong returns 0 for a missing key, so an intent without IDCLIENTE also
			// opens a new record.
			idCliente = extras.getLong("IDCLIENTE");
			idUsuario = extras.getLong("IDUSUARIO");

			//Variaveis de lead
			skLead = extras.getLong("sk");
			idLead = extras.getLong("idLead");
		}

		// Example: IDCLIENTE of 0 gives cadastro true, and the context then stores a null client
		// id; IDCLIENTE of 15 gives false and stores 15.
		cadastro = idCliente == 0;

		handler = new AndroidHandlerValidation();

		boolean isClienteEficiente = true;

		try {
			
			// The context is reset first, then seeded; the id and user must be set before the
			// DynamicComponent is built, because its constructor reads them back from the context.
			CadastroParceiroContext.reset();

			CadastroParceiroContext.setIdCliente(cadastro ? null : idCliente);
			// The user id is kept as a string and turned back into a Long two lines below.
			CadastroParceiroContext.setIdUsuario(String.valueOf(idUsuario));
			CadastroParceiroContext.setDynamicComponentParceiro(new DynamicComponent(
					this, ESglLocalExibicao.PARCEIRO, ESglLocalExibicaoCamposDinamicos.CLIENTE, CadastroParceiroContext.getIdCliente(),
					Long.valueOf(CadastroParceiroContext.getIdUsuario()), cadastro));

			Boolean clienteEficiente = true;
			isClienteEficiente = (clienteEficiente != null) ? clienteEficiente : false;

			//Verifica se foi informado um lead
			if (idLead != 0 && skLead != 0) {
				// The lead facade is looked up from the service registry, created with the sk
				// value, pointed at the lead, and its initial data is stored in the context;
				// isConversaoLead is later passed to the location screen.
				ILeadFacadeFactoryAnd iLeadFacadeFactory = ServiceManager.get(ILeadFacadeFactoryAnd.class);
				ILeadFacadeAnd iLeadFacade = iLeadFacadeFactory.create(skLead,0);
				iLeadFacade.selecionarLead(idLead);
				DadosIniciaisLeadTO dadosIniciaisLeadTO = iLeadFacade.getDadosIniciais();
				CadastroParceiroContext.setDadosIniciaisLead(dadosIniciaisLeadTO);
				isConversaoLead = true;
			}

		} catch (Exception ex) {
			// Setup failures are only reported, so the frame and content view are still built
			// after an error.
			AndroidExceptionHandler.handle(ex);
		}

		// The frame must exist before atualizarAbaAnexo runs, since that method pushes the
		// attachment list into it.
		frame = new CadastroClienteFrame(this, cadastro, isClienteEficiente);

		//Atualiza abaAnexo
		atualizarAbaAnexo();
		
		setContentView(frame.getRootView());

		// The tutorial is shown with true here and with false from the help menu item.
		exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_CADASTRO.toString(), true);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Validation errors are cleared whenever the screen returns to the foreground, for example
		// after the location screen closes.
		handler.resetErros();
	}

	/**
	 * Executar a ação voltar no botão fisico view
	 */
	@Override
	public void onBackPressed() {
		// The back button goes through sair, the same path as the toolbar home action.
		sair();
	}
	
	/*
	 * Getters & Setters
	 */

	@Override
	public Object getHandler() {
		return handler;
	}

	@Override
	public void resetError() {
		handler.resetErros();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		// Code 2 marks the location screen; any result other than cancelled also closes this
		// screen.
		if (2 == requestCode
				&& resultCode != RESULT_CANCELED) {
			finish();
		} else if(requestCode == FILE_PICKER_REQUEST_CODE){

			if( resultCode == RESULT_OK){
				// The picker returns the chosen path under the "result_file_path" extra; a null
				// path ends handling silently.
				String filePath = data.getStringExtra("result_file_path");

				if(filePath!=null){
					File mFile = new File(filePath);

					// The limit is 5 * 1024 * 1024 = 5,242,880 bytes; files of that size or larger
					// get an error dialog instead.
					if(mFile.length() < 5 * 1024 * 1024){
						try {
							// The buffer is sized to the whole file; the int cast stays in range
							// because the length is below the 5 MB limit.
							byte[] buffer = new byte[(int) mFile.length()];
							java.io.FileInputStream in = new java.io.FileInputStream(mFile);

							in.read(buffer);
							in.close();

							String fileName = mFile.getName();
							Long size = mFile.length();
							BigDecimal bd  = new  BigDecimal(size);
							size = bd.setScale(2, BigDecimal.ROUND_HALF_UP).longValue();

							// One generated id serves both as the TO's id and, as a string, as the
							// key passed to addAnexo.
							Long id = ModelUtil.generateId(ParceiroAnexo.class);

							ParceiroAnexoTO pato = new ParceiroAnexoTO();
							pato.setAnexo(buffer);
							pato.setId(id);
							pato.setNomeArquivo(fileName);
							pato.setTamanho(size);

							CadastroParceiroContext.getFacadeCliente().addAnexo(String.valueOf(id), pato, mFile);


							// Only the message text uses this: a path under external storage, such
							// as prefix plus "/doc.pdf", is shown as "Device/doc.pdf".
							String prefix = Environment.getExternalStorageDirectory().getAbsolutePath();

							if(filePath.startsWith(prefix)){
								filePath = filePath.replaceFirst(prefix, "Device");
							}

							//Atualiza anexos
							final ArrayList<ParceiroAnexoTO> anexos = CadastroParceiroContext.getFacadeCliente().getAnexos();
							// The tab is refreshed from the facade's full list, not just the new
							// file.
							frame.atualizarAnexos(anexos);

							String text = AppMessages.get("standard.oportunidade.msg.anexo.adicionar.success", filePath);
							Snackbar.make(frame.getAbaAnexoCoordinator(), text, Snackbar.LENGTH_SHORT).show();

						} catch (IOException ie) {
							// Every exception type in this chain goes to the same handler and adds
							// nothing to the tab.
							AndroidExceptionHandler.handle(ie);
						} catch (LogicException le) {
							AndroidExceptionHandler.handle(le);
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
					} else {
						// The size in the message is the literal "5 MB", matching the byte limit
						// above.
						WsDialog.showErroDialog(AppMessages.get("falhaarquivotamanho", "5 MB"));
					}
				}

			}

		}
	}

	@Override
	public void abrirTelaLocalEditar(final String chave) throws Exception {
		
		// Validation throws on missing required data, which stops the method before the location
		// screen is opened.
		this.validarDadosObrigatorios();
		
		// The dynamic-field list is fed before leaving so the location screen starts from the
		// current values.
		CadastroParceiroContext.getDynamicComponentParceiro().feedCamposDinamicosTOList();
		
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put(CadastroLocalActivity.PARAMETRO_ID_LOCAL, chave);
		parametros.put("ISCADASTROCLIENTE", true );

		// Opened with code 2, so a non-cancelled return from the location screen finishes this
		// screen in onActivityResult.
		iniciarActivityForResult(CadastroLocalActivity.class.getName(), parametros, 2 );
	}

	@Override
	public void abrirTelaLocalAdicionar() throws Exception {
		
		// The form is saved first so the tipocliente value read just below reflects what the user
		// entered.
		frame.salvarDados();

		adapter.resetError();
		CamposTO campoProspect = CadastroParceiroContext.getDadosCliente().getDado("parceiro", "tipocliente");

		// The client counts as a prospect only when the field exists and its value is "PRO"; a
		// missing field or any other value gives false.
		boolean isProspect = (campoProspect != null) && (campoProspect.getValue().toString().equals("PRO")) ? true : false ;

		// Required-field validation runs before anything is prepared, so a failure leaves the
		// screen unchanged.
		CadastroParceiroContext.getFacadeCliente().validaDadosObrigatorioCadastro(CadastroParceiroContext.getDadosCliente());
				
		// The dynamic-field facade is defined before the list is fed, the same order
		// finalizaCadastro uses.
		CadastroParceiroContext.defineParceiroCamposDinamicosFacade();
		
		CadastroParceiroContext.getDynamicComponentParceiro().feedCamposDinamicosTOList();

		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("ISCADASTROCLIENTE", true );
		parametros.put("ISPROSPECT", isProspect );
		// The location screen gets the cadastro, prospect and lead-conversion flags as parameters.
		parametros.put("ISCONVERSAOLEAD",this.isConversaoLead);

		iniciarActivityForResult(CadastroLocalActivity.class.getName(), parametros, 2);
		
	}

	@Override
	public void finalizaCadastro() throws Exception {

		try{
			frame.salvarDados();

			DadosCadastroTO dados = CadastroParceiroContext.getDadosCliente();

			// Validation runs before the transaction begins, so a validation failure never opens a
			// transaction.
			CadastroParceiroContext.getFacadeCliente().validaDadosObrigatorioCadastro(dados);

			// The transaction begins before the dynamic fields are prepared and the client is
			// saved, and is committed right after gravaCliente.
			new BeginTransactionBO().execute(null);

			CadastroParceiroContext.defineParceiroCamposDinamicosFacade();

			CadastroParceiroContext.getDynamicComponentParceiro().feedCamposDinamicosTOList();

			CadastroParceiroContext.getFacadeCliente().gravaCliente(CadastroParceiroContext.getDadosCliente());

			new CommitTransactionBO().execute(null);

			// The keyboard is hidden only when a view has focus, before the success dialog
			// appears.
			View view = CadastroClienteActivity.this.getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}

			WsDialog.showSucessoDialog("standard.cliente.cadastro.susseso", new DialogOnClickListener() {
				@Override
				public void onClickHandler(DialogInterface dialogInterface, int i) throws Exception {
					// The context is reset and the screen closed only when the user dismisses the
					// success dialog.
					CadastroParceiroContext.reset();
					finish();
				}
			});

		}catch (ValidationException e){
			// Only ValidationException is handled here; other exceptions leave the method through
			// its throws clause.
			AndroidExceptionHandler.handle(e);
		}

	}

	@Override
	public void validarDadosObrigatorios() throws Exception {
		// Saves the form into the context and runs the facade's required-field check, which throws
		// on failure.
		frame.salvarDados();
		
		DadosCadastroTO dados = CadastroParceiroContext.getDadosCliente();
		
		CadastroParceiroContext.getFacadeCliente().validaDadosObrigatorioCadastro(dados);
	}

	@Override
	public void adicionaGrupoParceiro(final String id) throws Exception {
		
		// After the facade adds the group, its full group list is copied into the client data
		// under parceiro/grupoparceiro.
		CadastroParceiroContext.getFacadeCliente().adicionaGrupoParceiro(id);
		
		//Atualiza o TO de dados do cliente
		CadastroParceiroContext.getDadosCliente().alteraDado("parceiro", "grupoparceiro", CadastroParceiroContext.getFacadeCliente().getGruposParceiro());
		
		
	}

	/*
	 * Métodos frame
	 */

	@Override
	public void setTelaIsClienteCliente() {
		// The prospect flag is set first, and then the person-type layout is applied again on top
		// of it.
		frame.setTelaClienteProspect(false);
		frame.setTelaPessoaFisicaOuJuridica();
	}

	@Override
	public void setTelaIsClienteProspect() {
		frame.setTelaClienteProspect(true);
		frame.setTelaPessoaFisicaOuJuridica();
	}
	
	@Override
	public void verificaEstadoCivil(final int position) {
		
	}

	@Override
	public void setTelaPessoaFisica() {
		frame.setTelaPessoaFisica();
		
	}

	@Override
	public void setTelaPessoaJuridica() {
		frame.setTelaPessoaJuridica();	
	}

	@Override
	public CadastroClienteFrame getFrame() {
		return frame;
	}


	@Override
	public ConfigEntidadeTO getEntidadeTO(final String nomeEntidade) throws Exception {
		// This lookup uses the location facade rather than the client facade.
		return CadastroParceiroContext.getFacadeLocal().getEntidadeTO(nomeEntidade);
	}

	@Override
	public void removerTelaLocalEditar(final String chave) {
		//Does Nothing
	}
	
	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public boolean permiteCadastroTipoParceiro(final String sglTipoParceiro) {
		try {
			// Any exception is reported and treated as not allowed.
			return CadastroParceiroContext.getFacadeCliente().permiteCadastroTipoParceiro(sglTipoParceiro);
		} catch (Exception ex) {
			AndroidExceptionHandler.handle(ex);
			return false;
		}
	}

	@Override
	public void setAdapter(WsGenericPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public WsGenericPagerAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setPager(ViewPager pager) {
		this.pager = pager;
	}


	@Override
	public ViewPager getPager() {
		return pager;
	}


	@Override
	public void addView(String codigoView, View view) {
		if(!views.containsKey(codigoView)) {
			views.put(codigoView, view);
		}
	}

	@Override
	public View getView(String codigoView) {
		// Returns null for a code that was never registered or was removed.
		return (views.containsKey(codigoView)) ? views.get(codigoView) : null;
	}

	@Override
	public void removeView(final String codigoView) {
		if(views.containsKey(codigoView)) {
			views.remove(codigoView);
		}
	}


	@Override
	public boolean permiteEdicaoCampos() throws Exception {
		return CadastroParceiroContext.getFacadeCliente().permiteEdicaoCampos();
	}

	@Override
	public View getViewDynamicComponent(final DynamicComponent dc) {
		View view = null;

		try {

			// The view stays null when building the dynamic component throws.
			view = dc.getViewDynamicComponent();

		} catch (final Throwable e) {

			// Error reporting is posted to the UI thread because it shows dialogs; the method
			// itself returns null right away.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// An invalid component type shows a warning whose button closes the screen;
					// other errors go to the generic handler.
					if (e instanceof InvalidComponentTypeException) {
						WsDialog.showAvisoDialog(e.getMessage(), new DialogOnClickListener() {
							@Override
							public void onClickHandler(DialogInterface dialog, int which) throws Exception {
								finish();
							}
						});
					} else {
						AndroidExceptionHandler.handle(e);
					}
				}
			});
		}

		return view;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

	    // Adds the help item with id 4 and order 1; onOptionsItemSelected matches that id.
	    MenuItem btnAjuda = menu.add(0, 4, 1,
				AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The superclass result is ignored and this method always returns true.
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {

			case 4:
				exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_CADASTRO.toString(), false);
				break;
			// The toolbar home action leaves through sair, like the back button.
			case android.R.id.home:
				sair();
				break;
			default:
				break;
		}

		return true;
	}

	public void setTabLayout(TabLayout layouTab) {
		this.layouTabs = layouTab;
	}

	@Override
	public TabLayout getTabLayout() {
		return layouTabs;
	}


	public boolean isConversaoLead() {
		return this.isConversaoLead;
	}

	private void sair(){
		// With unsaved changes the user must confirm; OK resets the context and closes the screen.
		// Without changes the screen closes without a reset.
		if( frame.isModificado())
			WsDialog.showConfirmation("msg.alerta.voltarsemgravar", new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult eButtonResult) throws Exception {
					if (eButtonResult == EButtonResult.OK) {
						CadastroParceiroContext.reset();
						finish();
					}
				}
			});
		else {
			finish();
		}
	}

	public void adicionarAnexo() {
		// The picker shows hidden files, and its result returns to onActivityResult under
		// FILE_PICKER_REQUEST_CODE.
		new MaterialFilePicker()
				.withActivity(this)
				.withRequestCode(FILE_PICKER_REQUEST_CODE)
				.withHiddenFiles(true)
				.start();
	}

	public void baixarArquivo(final ParceiroAnexoTO to){

		try {
			// The target is the public Downloads folder plus the stored file name.
			File downloadDir = Environment.getExternalStoragePublicDirectory (Environment.DIRECTORY_DOWNLOADS);
			String filePath = downloadDir.getAbsolutePath() + "/" + to.getNomeArquivo();
			final File f = new File(filePath);

			String baseDir = downloadDir.getCanonicalPath();
			// The canonical-path check rejects names that resolve outside Downloads, such as
			// "../x.pdf", by throwing before anything is written.
			if (!f.getCanonicalPath().startsWith(baseDir + File.separator)) {
				throw new IOException("Nome de arquivo inválido: " + to.getNomeArquivo());
			}

			// An existing file is overwritten only after the user confirms; otherwise the file is
			// created and written at once.
			if(f.exists()){
				String fileSplit = "";
				String prefix = Environment.getExternalStorageDirectory().getAbsolutePath();

				if(fileSplit.startsWith(prefix)){
					fileSplit = fileSplit.replaceFirst(prefix, "Device");
				}

				WsDialog.showConfirmation(AppMessages.get("standard.oportunidade.msg.anexo.sobrescrever", new Object[]{to.getNomeArquivo(), filePath}),
						new DialogOnResultListener() {
							@Override
							public void onResultHandler(EButtonResult eButtonResult) throws Exception {
								if(EButtonResult.OK == eButtonResult){
									donwloadArquivo(to, filePath, f);
								}
							}
				});

			} else {
				f.createNewFile();
				donwloadArquivo(to, filePath, f);
			}


		} catch (Throwable e) {
			// Any failure, including the invalid-name IOException, goes to handleError.
			handleError(e);
		}
	}

	/**
	 * Writes the attachment's stored bytes over the file, then shows a snackbar with the path as
	 * the user sees it.
	 */
	private void donwloadArquivo(final ParceiroAnexoTO anexoTO, final String path, final File file) throws IOException {

		byte[] anexoArquivo = anexoTO.getAnexo();
		FileUtils.writeByteArrayToFile(file, anexoArquivo);

		String fileEdited = "";
		String prefix = Environment.getExternalStorageDirectory().getAbsolutePath();

		// Uses the same "Device" substitution as the upload message; paths outside external
		// storage are shown unchanged.
		if(path.startsWith(prefix)){
			fileEdited = path.replaceFirst(prefix, "Device");
		} else {
			fileEdited = path;
		}
		String text = AppMessages.get("standard.oportunidade.msg.anexo.download.success", fileEdited);
		Snackbar.make(frame.getAbaAnexoCoordinator(), text, Snackbar.LENGTH_SHORT).show();
	}

	public void atualizarAbaAnexo() {
		try {
			// Loads attachments for the context's client id, which is null for a new record, and
			// then pushes the facade's list into the frame.
			CadastroParceiroContext.getFacadeCliente().populaParceiroAnexoTOMap(CadastroParceiroContext.getIdCliente());
			final ArrayList<ParceiroAnexoTO> anexos = CadastroParceiroContext.getFacadeCliente().getAnexos();

			frame.atualizarAnexos(anexos);

		} catch (Exception e){
			AndroidExceptionHandler.handle(e);
		}
	}

	public void removerAnexosSelecionados(Set<Long> idsAnexosSelecionados) {

		try {
			// Removes the selected ids in the facade, then rebuilds the tab from the remaining
			// list.
			CadastroParceiroContext.getFacadeCliente().removerAnexosSelecionados(idsAnexosSelecionados);

			final ArrayList<ParceiroAnexoTO> anexos = CadastroParceiroContext.getFacadeCliente().getAnexos();

			frame.atualizarAnexos(anexos);

		} catch (IOException e) {
			AndroidExceptionHandler.handle(e);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public boolean isUsuarioPossuiPermissaoAnexo() {
		try {

			// The logged-in user comes from the thread-local; any exception is reported and counts
			// as no permission.
			Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();

			return CadastroParceiroContext.getFacadeCliente().isUsuarioTemPermissaoVisualizarEditarAnexo(usuarioLogado.getIdUsuario());

		} catch (RepositoryException e) {
			AndroidExceptionHandler.handle(e);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return false;

	}

	public boolean isUsuarioPossuiPermissaoAnexoEditarAdicionar() {
		try {

			// Same pattern as the view check, but for adding or editing attachments.
			Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();

			return CadastroParceiroContext.getFacadeCliente().isUsuarioTemPermissaoAdicionarEditarAnexo(usuarioLogado.getIdUsuario());

		} catch (RepositoryException e) {
			AndroidExceptionHandler.handle(e);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return false;

	}

}

/*
 * Runs the login screen. On creation it loads the saved language and the configuration, reads the
 * marker files left by updates and defragmentation, and unpacks received data in a background task
 * before it builds the login frame. validaLogin checks the entered code and password through the
 * session service and a business-object chain. It then routes to the sync screen, shows a dialog,
 * or continues toward the main menu. Continuing starts background services and runs after-login
 * task services one at a time in comparator order, with doInReturn starting the next one not yet
 * run. The static fields telaAtual, services, runnedServices and usuarioSessao carry this state
 * between activities.
 */
package com.dorrotec.sim3g.modulo.controleacesso.android.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.LimpaCacheBO;
import com.dorrotec.bo.api.util.entidade.RecarregaDadosBO;
import com.dorrotec.dao.api.exception.InvalidDataException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.persistence.api.exception.InvalidDatSignatureException;
import com.dorrotec.sim3g.android.api.service.IAfterSyncTaskService;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.configuracao.api.sistema.IConfiguracaoSistemaFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.sistema.IConfiguracaoSistemaFacadeFactory;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.service.PromotorHorarioLaboralService;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.service.PromotorProdutoValidacaoToMensagemIntentService;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.AlteracaoSenhaPendenteException;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.GeraUsuarioFakeBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.InvalidDatsBaseException;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.InvalidUsernameException;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.ValidaLoginClientBOChain;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario.SenhaExpiradaException;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EnumContextoMenu;
import com.dorrotec.sim3g.modulo.notificacao.android.api.AfterLoginNotification;
import com.dorrotec.sim3g.modulo.registroponto.android.api.notificacao.AfterLoginLembrete;
import com.dorrotec.sim3g.modulo.sync.android.api.DialogAtualizandoDatabase;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.service.AfterSyncTaskServiceComparator;
import com.dorrotec.sim3g.modulo.sync.android.api.service.AutoSyncService;
import com.dorrotec.sim3g.modulo.sync.android.api.unpack.UnpackReceivedData;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;
import com.dorrotec.sim3g.modulo.usuario.api.service.IModificarSenhaService;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.idioma.IdiomaVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.exception.InvalidLoginException;
import com.dorrotec.sim3g.modulo.usuario.logic.api.exception.InvalidPasswordException;
import com.dorrotec.sim3g.version.api.service.IVersionManagerService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.ThreadResourceBundle;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.ControleAcessoHorarioLaboralException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.localization.LocaleUtils;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.properties.PropertiesUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class LoginActivity extends ClassLoaderActivity { 
 
	/**
	 * Preferences key for the chosen language; onCreate reads it and falls back to the device's
	 * default locale string, such as "pt_BR".
	 */
	private static final String keyLanguage = "sim3g.language";
	
	/**
	 * When false, doInReturn does not open the main menu after the after-login tasks finish. It is
	 * changed only through setAbreTelaMenuPrincipal.
	 */
	private static boolean abreTelaMenuPrincipal = true;
	
	/**
	 * Passed to every executeTask call; this class only reads it.
	 */
	public static int state;
	/**
	 * After-login task services whose executaAposLogin is true, sorted with
	 * AfterSyncTaskServiceComparator. runnedServices records the ones already started so that
	 * doInReturn skips them; onCreate recreates both lists.
	 */
	protected static List<IAfterSyncTaskService> services;
	protected static List<IAfterSyncTaskService> runnedServices;
	/**
	 * Activity that after-login tasks receive and from which the main menu is started;
	 * iniciarPrincipalActivity sets it to this activity.
	 */
	public static Activity telaAtual;
	/**
	 * Holds the parameter map last passed to iniciarPrincipalActivity.
	 */
	public static HashMap<String, Long> mParametros;
		
	/**
	 * Kept in a field so the dialog's own click handler can dismiss it before opening the sync
	 * screen.
	 */
	private AlertDialog alertDialogPrecisaSincronizar;
	
	LoginFrame frame;
	LoginActivity activity = null;
	Usuario usuario;
	ILoginController loginController;
	/**
	 * Taken from the controller in inicializarFrame. validaLogin runs the credential checks only
	 * when this and usuario are both set; otherwise it goes straight to the sync screen.
	 */
	static IUsuarioSessao usuarioSessao;

	/**
	 * Set on back press, when the user rejects the device date, or when sync asks for a restart;
	 * onDestroy then kills the process.
	 */
	private boolean userBackPressed = false;
	/**
	 * Receives IDUSUARIO after a successful check and is passed to the main menu flow and to the
	 * password-change screen.
	 */
	private final HashMap<String, Long> parametros = new HashMap<String, Long>();
	
	/**
	 * Set by AtualizaDatabase when reloading data fails with an invalid DAT signature as the root
	 * cause. It forces the sync branch on the next login attempt and is cleared when the user
	 * accepts the sync notice.
	 */
	private boolean iniciarSync = false;
	
	/**
	 * Last login type given to validaLogin, also copied to Sim3gThreadLocal.tipoAcesso.
	 */
	private int tipoLogin = 1;

	private WsDialogNovo.Builder builder = null;

	private String language;
	
	protected IdiomaVO idiomaPadrao;
	protected String currentLanguage;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Reuses the bitmap already decoded on the frame, so it is decoded only once. Otherwise it
		// fetches the login image from the mobile menu configuration and caches it on the frame.
		// Errors go to the exception handler so that the configuration change still completes.
		if (frame != null && frame.root != null) {
			if (frame.bitmapBackground != null){
				frame.root.setBackgroundDrawable(new BitmapDrawable(getResources(), frame.bitmapBackground));
			}else {
				try {
					ConfiguracaoMenuTO configMenuTO = getImagemFundoLogin(); 
					if (configMenuTO != null && configMenuTO.getImagemLogin() != null) { 
						frame.bitmapBackground = BitmapFactory.decodeByteArray(configMenuTO.getImagemLogin(), 0, configMenuTO.getImagemLogin().length);
						frame.root.setBackgroundDrawable(new BitmapDrawable(getResources(), frame.bitmapBackground));
					}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				} 
			} 
			// Reapplies the adjust-resize soft input mode after the window change.
			configuraSoftKeyboard();
		}
		super.onConfigurationChanged(newConfig);
	} 

	/**
	 * Queries the MOBILE menu configuration once per active profile and returns the first result
	 * that has a login image. If none has one, it returns the first result fetched, and it returns
	 * null when no profile is active.
	 */
	public ConfiguracaoMenuTO getImagemFundoLogin() throws Exception{
		IConfiguracaoSistemaFacadeFactory factory = ServiceManager.get(IConfiguracaoSistemaFacadeFactory.class);
		IConfiguracaoSistemaFacade facadeConfigMenu =  factory.novo();
		Profiles profilesAtivos[] = Profiles.actives.getActives().toArray(new Profiles[0]);
		ConfiguracaoMenuTO retorno = null;
		for (Profiles profiles : profilesAtivos) { 
			ConfiguracaoMenuTO configMenu = facadeConfigMenu.buscarConfiguracaoMenuTO(EnumContextoMenu.MOBILE);
			if (retorno == null) { 
				retorno = configMenu; 				
			}
			if (configMenu.getImagemLogin() != null) {
				return configMenu;
			}
		}		
		return retorno;
	}
	
	/**
	 * Same search as getImagemFundoLogin, but it stops at the first configuration that has a login
	 * logo.
	 */
	public ConfiguracaoMenuTO getLogotipo() throws Exception{
		IConfiguracaoSistemaFacadeFactory factory = ServiceManager.get(IConfiguracaoSistemaFacadeFactory.class);
		IConfiguracaoSistemaFacade facadeConfigMenu =  factory.novo();
		Profiles profilesAtivos[] = Profiles.actives.getActives().toArray(new Profiles[0]);
		ConfiguracaoMenuTO retorno = null;
		for (Profiles profiles : profilesAtivos) { 
			ConfiguracaoMenuTO configMenu = facadeConfigMenu.buscarConfiguracaoMenuTO(EnumContextoMenu.MOBILE);
			if (retorno == null) { 
				retorno = configMenu; 				
			}
			if (configMenu.getLogotipoLogin() != null) {
				return configMenu;
			}
		}		
		return retorno;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The stored language is normalized by verifyLanguage, set as the thread's resource bundle
        // locale, and then written to SharedPreferences by setPrefsLanguage.
        language = Preferences.getString(keyLanguage, Locale.getDefault().toString());
        language = LocaleUtils.verifyLanguage(language);
        ThreadResourceBundle.set(LocaleUtils.parseLocale(language));
        setPrefsLanguage();
        
        activity = this;
        
		// Reset on every creation, so a new login starts with no after-login service marked as
		// run.
		runnedServices = new ArrayList<IAfterSyncTaskService>();
		services = new ArrayList<IAfterSyncTaskService>();
         
        DateUtil.inicializaHorarioVerao();
        
        // Loads the main configuration properties into PropertiesUtils before any parameter is
        // read.
        IFileConfigurationService fileConf = ServiceManager.get(IFileConfigurationService.class);
        Properties prop = fileConf.getMainConfigurationProperties();
        PropertiesUtils.setProperties(prop);
               
		IVersionManagerService versionManager = ServiceManager.get(IVersionManagerService.class, false);
		String strVersion = versionManager.getFullVersion();
		// The title combines the localized system title with the full version string from the
		// version manager.
		setTitle(AppMessages.get("sistema.titulo") + " - Login " + strVersion);
        
        loginController = ServiceManager.get(ILoginController.class);
        
        // True if the marker file exists or the launching intent says so. The non-short-circuit |
        // evaluates both sides: with the file missing and the extra true, the property becomes
        // "true". validaLogin reads the property later.
        boolean applicationUpdated = new File(fileConf.getApplicationUpdatedFile()).exists();
        
        System.setProperty("applicationUpdated", String.valueOf(applicationUpdated | getIntent().getBooleanExtra("applicationUpdated", applicationUpdated)));
        
        // Same merge as above. A failed update skips unpacking in favour of building the frame
        // directly, and validaLogin later forces a sync.
        boolean updateFailed = new File(fileConf.getUpdateFailedFile()).exists();
        updateFailed |= getIntent().getBooleanExtra("updateFailed", updateFailed);
        System.setProperty("updateFailed", String.valueOf(updateFailed));
        
        // When the file or the extra reports a failed defragmentation, its failure records are
        // deleted before anything else runs.
        boolean defragFailed = new File(fileConf.getDefragFailedFile()).exists();
        defragFailed |=  getIntent().getBooleanExtra("defragFailed", defragFailed);
        
        boolean defragAttempt = new File(fileConf.getDefragAttemptFile()).exists();
        
        if (defragFailed) new UnpackReceivedData().deleteDefragFails();
        
        // When an attempt marker exists and verifyMaxDefragAttempt returns true, the user is told.
        // Pressing OK backs up the DAT files from the failed defragmentation on the UI thread.
        if (defragAttempt && UnpackReceivedData.verifyMaxDefragAttempt()){
        	WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this)  
							.title("sistema.titulo")
							.message("msg.falha.desfragmentacao.gerar.dats.full")
							.textPositiveButton(AppMessages.get("ok"))
							.handle(new DialogOnResultListener() {
								
								@Override
								public void onResultHandler(EButtonResult result) throws Exception {
									if (result == EButtonResult.OK) {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												new UnpackReceivedData().backupDatsDefragFails();												
											}
										});
									}
								}
							});
			builder.show();        	
        }
        
        // The frame exists only after this branch finishes: either AtualizaDatabase's
        // onPostExecute builds it, or it is built at once when the update failed.
        if(!updateFailed){
        	Preferences.removeBykey(AtualizaDatabase.SYNC_IMAGE);
        	new AtualizaDatabase(this).execute();
        	
        }
        else{
        	inicializarFrame();
        }
        
        configuraSoftKeyboard();
    } 
	
	/**
	 * commit() writes synchronously, so the language code is stored before onCreate continues.
	 */
	private void setPrefsLanguage() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("codigo_idioma", language);
		editor.commit();
	}

	/**
	 * Returns true when the flow moves on: the main menu, the sync-limit dialog, the no-profile
	 * notice or the pending-password dialog. Returns false when an error is shown on the frame,
	 * when a sync is forced, or when the device date is earlier than the last sync.
	 */
	public boolean validaLogin(String codigoUsadoNoLogin, String senha, int tipoLogin) {
       
		this.tipoLogin = tipoLogin; 
		Sim3gThreadLocal.tipoAcesso = tipoLogin;
		Preferences.removeBykey("fecharAplicacao");
		
		Preferences.putString("senhaDeLogin", senha);
		
		// Without an IModificarSenhaService the entered password is used unchanged for both the
		// context and the session.
		IModificarSenhaService modificarSenha = ServiceManager.get(IModificarSenhaService.class, false);
		String senhaUsadaNoLogin = modificarSenha != null ? modificarSenha.modificarSenha(codigoUsadoNoLogin, senha) : senha;
        
        Context contexto = new Context();
        contexto.set("LOGIN", codigoUsadoNoLogin);
        contexto.set("SENHA", senhaUsadaNoLogin);  
		
		// When the controller has no loaded user or session, the code skips every check and opens
		// the sync screen.
		if (usuario != null && usuarioSessao != null) { 
			    	
			ContextoUsuario contextoUsuario = new ContextoUsuario();
			contextoUsuario.setSenhaDeLogin(senhaUsadaNoLogin);
			contextoUsuario.setUsuarioLogado(usuario);
			
			contexto.set("USUARIODONOBASE", usuario);
			contexto.set("CONTEXTOUSUARIO", contextoUsuario);
			
			loginController.setContextoUsuario(contextoUsuario);
			ValidaLoginClientBOChain loginBO = new ValidaLoginClientBOChain();
			
			try {
				
				// Only the exact string "true" counts; a missing or other value leaves the flag
				// false.
				String applicationUpdated = System.getProperty("applicationUpdated");
				boolean appUpdated = false;
				if (applicationUpdated != null && applicationUpdated.equals("true")) {
					appUpdated = true;
				}
				
				String updateFailed = System.getProperty("updateFailed");
				boolean updFailed = false;
				if (updateFailed != null && updateFailed.equals("true")) {
					updFailed = true;
				}
				
				// Called before reading SyncRequired because it may set that preference itself and
				// return a message key.
				String mensagem = sincronizouHoje();
				boolean syncRequired = Preferences.getBoolean("SyncRequired", false);
				
				// Any of the four conditions creates a placeholder user through GeraUsuarioFakeBO,
				// marks SyncRequired and shows a notice that leads to sync. Message priority: a
				// failed update wins, then the key from sincronizouHoje, then the
				// invalid-DAT-version default. Example: sincronizouHoje returns
				// "msg.sincronizou.hoje" and no update failed, so that key is shown.
				if (syncRequired || appUpdated || updFailed || iniciarSync) {
					new GeraUsuarioFakeBO().execute(contexto);
					Preferences.putBoolean("SyncRequired", true);
					contextoUsuario.setUsuarioLogado((Usuario) contexto.get("USUARIOFAKE"));
					
					if (StringUtil.isEmpty(mensagem)) {
						mensagem = "exception.login.versaodatsinvalida";
					}
					
					if ( updFailed ) {
						mensagem = "exception.login.atualizacaofalhou";
					}
					alertDialogPrecisaSincronizar = WsDialog.showAvisoDialog(this, AppMessages.get(mensagem),
							new DialogOnClickListener() {
								@Override
								public void onClickHandler(DialogInterface dialog, int which) throws Exception {
									if ((alertDialogPrecisaSincronizar != null) && alertDialogPrecisaSincronizar.isShowing()) {
										alertDialogPrecisaSincronizar.dismiss();
									}
									iniciarSync = false;
									frame.removeErrors();
									iniciarSincronizacaoActivity(codigoUsadoNoLogin, senhaUsadaNoLogin);
								}
							});
					return false;
				}
				
				// The session login runs before the BO chain; an exception from either is
				// classified in the catch block below.
				usuarioSessao.logar(codigoUsadoNoLogin, senhaUsadaNoLogin, false, false);
				
				loginBO.execute(contexto);
				
				parametros.put("IDUSUARIO", usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
				
				// With no active profile the user is warned and then sent to sync.
				if (Profiles.actives.isEmpty()) {
					WsDialog.showAvisoDialog(this, "sim3g.commons.profile.nao.disponivel", 
							new DialogOnClickListener() {
								@Override
								public void onClickHandler(DialogInterface dialog, int which)
										throws Exception {
									Sim3gThreadLocal.setUsuario(usuario);
									iniciarSincronizacaoActivity(codigoUsadoNoLogin, senhaUsadaNoLogin);
							}
						} 
					);
					return true;
				}
				
				IGetParam getParam = ServiceManager.get(IGetParam.class);
				// Maximum days without sync; it defaults to 30, and a value below 1 turns the
				// check off.
				int limiteDiasSemSinc = getParam.getInt("sim3gm.licenciamento.limiteDeDiasSemSincronizar", 30);
				
				String date = Preferences.getString("dateLastSync", null);
				Date dateServer = DateUtil.stringToDate(date);
				Date dateMobile = new Date();
				
				// Proceeds when no last-sync date is stored or the device clock is not earlier
				// than it. Example: with a limit of 30 and a last sync 31 days ago, the elapsed
				// milliseconds exceed 30 × 86,400,000, so the limit dialog opens sync with
				// returnToLogin. With no stored date the elapsed time is measured from the epoch,
				// which also forces sync.
				if(dateServer == null || dateMobile.compareTo(dateServer) >= 0){
					
					if(limiteDiasSemSinc < 1) {
						iniciaPrincipalActivity(contexto, codigoUsadoNoLogin, senhaUsadaNoLogin);
					}
					else {
						long tempomili = (dateMobile.getTime() - (dateServer == null ? 0 : dateServer.getTime() ));
						if (tempomili <= TimeUnit.DAYS.toMillis(limiteDiasSemSinc)) {
							iniciaPrincipalActivity(contexto, codigoUsadoNoLogin, senhaUsadaNoLogin);
						} else {
							// Picks the singular or the plural message key for the day count.
							if (limiteDiasSemSinc == 1) { 
								mensagem = AppMessages.getString("login.sincronizacao.limite.dia", limiteDiasSemSinc);
							} else {
								mensagem = AppMessages.getString("login.sincronizacao.limite.dias", limiteDiasSemSinc);
							}
							
							WsDialog.showInfoDialog(mensagem, 
									new DialogOnClickListener() {
										
										@Override
										public void onClickHandler(DialogInterface dialog, int which) throws Exception {
											iniciarSincronizacaoActivity(codigoUsadoNoLogin, senhaUsadaNoLogin, true);
									}
								}
							);
						}
					}					
					return true;
				}else{
					// The device clock is earlier than the last sync. The user may confirm and
					// continue; otherwise the activity finishes and onDestroy kills the process.
					WsDialog.showConfirmation("msg.mobile.data.incorreta", new DialogOnResultListener() {
						
						@Override
						public void onResultHandler(EButtonResult result) throws Exception {
							if(EButtonResult.OK.equals(result)){
								iniciaPrincipalActivity(contexto, codigoUsadoNoLogin, senhaUsadaNoLogin);
							}else{
								finish();
								userBackPressed = true;
							}
						}
					});
				}
				
			} catch (Exception e) {
				Log.getLogger(getClass()).error("Falha de login", e);
				
				// Each check tests the exception and its direct cause, in order, and the first
				// match wins. For a pending password change, a parameter value of 1 forces sync
				// after the notice; any other value continues to the main menu.
				if((e instanceof AlteracaoSenhaPendenteException || e.getCause() instanceof AlteracaoSenhaPendenteException)) {
					try {
						IGetParam getParam = ServiceManager.get(IGetParam.class);
						final int obrigaSincronizar = getParam.getInt("sim3g.usuario.senha.idnobrigasincronizacaoaoalterar", 0);
						
						WsDialog.showAvisoDialog(this, e.getMessage(), new DialogOnClickListener() {
							
							@Override
							public void onClickHandler(DialogInterface dialog, int which) throws Exception {
								if (obrigaSincronizar == 1) {
									iniciarSincronizacaoActivity(codigoUsadoNoLogin, senhaUsadaNoLogin);    
								} else { 
									final HashMap<String, Long> parametros = new HashMap<String, Long>();
									parametros.put("IDUSUARIO", usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
									iniciaPrincipalActivity(contexto, codigoUsadoNoLogin, senhaUsadaNoLogin);
								}
							} 
						});
					} catch (WSException parametroException) {
						Log.getLogger(getClass()).info("Erro ao recuperar parametro SIM3G_USUARIO_SENHA_IDNOBRIGASINCRONIZACAOAOALTERAR", parametroException);
					}
					return true;
				}else if(e instanceof InvalidPasswordException || e.getCause() instanceof InvalidPasswordException) {
					// Strips the literal "{0}{1}" placeholder pair from the message before showing
					// it.
					frame.addLayoutError(AppMessages.get("ASTLOG_0001").replaceAll("\\{0\\}\\{1\\}", ""));
					return false;
			    }
				else if (e instanceof InvalidUsernameException || e.getCause() instanceof InvalidUsernameException || e instanceof InvalidLoginException) {
					frame.addLayoutError(AppMessages.get("ASTSIN_0011"));
					return false;
					
				}else if (e instanceof InvalidDatsBaseException || e.getCause() instanceof InvalidDatsBaseException || isFileNotFoundException(e)) {
					frame.addLayoutError(AppMessages.get("sync.exception.basedatsinvalida"));
					iniciarSincronizacaoActivity(codigoUsadoNoLogin, senhaUsadaNoLogin);
					return false;
				}
				else if(e instanceof  InvalidDatSignatureException || e.getCause() instanceof  InvalidDatSignatureException){
					frame.addLayoutError(AppMessages.get("sync.exception.basedatsassinaturainvalida"));
					
					// Sets applicationUpdated only when the property is absent, so later attempts
					// take the forced-sync branch.
					if(System.getProperty("applicationUpdated") == null)
						System.setProperty("applicationUpdated", "true");
					
					iniciarSincronizacaoActivity(codigoUsadoNoLogin, senhaUsadaNoLogin);
					return false;
				}
				else if(e instanceof InvalidDataException || e.getCause() instanceof InvalidDataException) {
					frame.addLayoutError(AppMessages.get("exception.login.versaodatsinvalida"));
					iniciarSincronizacaoActivity(codigoUsadoNoLogin, senhaUsadaNoLogin);
					return false;
				}
				else if(e instanceof SenhaExpiradaException || e.getCause() instanceof SenhaExpiradaException) {
					// After the notice, the password-change screen opens with the id of the user
					// stored under USUARIO in the context.
					WsDialog.showAvisoDialog(this, AppMessages.get("exception.login.senhaexpirada"), new DialogOnClickListener() {
						@Override
						public void onClickHandler(DialogInterface dialog, int which) throws Exception {
							Usuario usuario = (Usuario) contexto.get("USUARIO");
							HashMap<String, Long> parametros = new HashMap<String, Long>();
							parametros.put("IDUSUARIO", usuario.getIdUsuario());
							iniciarActivity("com.dorrotec.sim3g.modulo.controleacesso.android.api.AlterarSenhaActivity", parametros);
						}
					});
					return false;
				}
				else if(e instanceof BusinessObjectException || e.getCause() instanceof BusinessObjectException) {
					frame.addLayoutError(AppMessages.get("exception.login"));
					return false;
				}
				else if(e instanceof ControleAcessoHorarioLaboralException || e.getCause() instanceof ControleAcessoHorarioLaboralException) {
					frame.addLayoutError(AppMessages.get(e.getMessage()));
					return false;
				}
				else {
					// Any unmatched exception goes to the general handler, and the method falls
					// through to return false.
					AndroidExceptionHandler.handle(e);
				}
			}
		}else{
			iniciarSincronizacaoActivity(codigoUsadoNoLogin, senhaUsadaNoLogin);
		}        
		return false; 
    }
	
	/**
	 * The automatic sync service starts only when the parameter equals 1. A failed parameter read
	 * is handled and leaves the value at 0.
	 */
	private void startSincronizacaoService() {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		int syncAutomatica = 0;
		try {
			syncAutomatica = getParam.getInt("sim3gm.sincronizacao.idnutilizasincautomatica", 0);
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
		
		if(syncAutomatica == 1){
			Intent intent = new Intent(LoginActivity.this, AutoSyncService.class);
			intent.putExtra("IDUSUARIO", loginController.getUsuario().getPK());
			startService(intent);
		}
	}
	
	/**
	 * Walks the cause chain, starting at e's cause, without testing e itself. It stops at a cause
	 * that refers to itself, so it cannot loop forever. Example: a WSException caused by an
	 * IOException caused by a FileNotFoundException returns true.
	 */
	private boolean isFileNotFoundException(Exception e){

		Throwable cause = e;
		while (cause.getCause() != null && cause != cause.getCause()){
			cause = cause.getCause();
			if (cause instanceof FileNotFoundException) return true;
		}
		return false;

	}
	
	/**
	 * Started only while the PROMOTORES profile is active.
	 */
	private void startHorarioLaboralService() {
		if (Profiles.PROMOTORES.isActive()) {
			Intent intent = new Intent(LoginActivity.this, PromotorHorarioLaboralService.class);
			intent.putExtra("IDUSUARIO", loginController.getUsuario().getPK());
			startService(intent);
		}
	}
	
	/**
	 * Each link is null-checked; the service starts only when the user's access profile has
	 * idnPromotor equal to 1.
	 */
	private void startMensagemService() {
		if (loginController != null) {
			Usuario usuario = loginController.getUsuario();
			if (usuario != null) {
				PerfilAcesso perfilAcesso = usuario.getPerfilAcesso();
				if (perfilAcesso != null && perfilAcesso.getIdnPromotor() == 1) {
					Intent msgIntent = new Intent(LoginActivity.this, PromotorProdutoValidacaoToMensagemIntentService.class);
					msgIntent.putExtra("IDUSUARIO", loginController.getUsuario().getPK());
					startService(msgIntent);
				}
			}
		}
	}
	
	private void iniciarSincronizacaoActivity(String codigoUsadoNoLogin, String senhaUsadaNoLogin){
		iniciarSincronizacaoActivity(codigoUsadoNoLogin, senhaUsadaNoLogin, false);
	}
	
	/**
	 * The RETURNTOLOGIN extra is added only when it is true. Request code 1 matches the case in
	 * onActivityResult that rebuilds the frame or restarts.
	 */
	public void iniciarSincronizacaoActivity(String codigoUsadoNoLogin, String senhaUsadaNoLogin, boolean returnToLogin){
		
		HashMap parametros = new HashMap();
		parametros.put("STR_CODIGO", codigoUsadoNoLogin);
		parametros.put("STR_SENHA", senhaUsadaNoLogin);
		
		if(returnToLogin)
		parametros.put(SincronizacaoActivity.RETURNTOLOGIN, returnToLogin);
		iniciarActivityForResult("com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity", parametros, 1, false);
	
	}
	
	public ILoginController getController(){
		return loginController;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Checked before the request code, so this result code is ignored for every request.
		if (resultCode == 473460) {
			return;  
		}

		// A returning after-login task leads to doInReturn, which starts the next task or opens
		// the main menu.
		if (requestCode == SincronizacaoActivity.DOINRETURN) {
			doInReturn();
		}else{
			Boolean reiniciar = null;
			if(data != null && data.getExtras() != null)
				reiniciar = (Boolean) data.getExtras().get("REINICIAR");
			Log.getLogger(getClass()).info("Retornando para a tela de Login\n" +
									       "requestCode="+requestCode+
									       ", resultCode="+resultCode+
									       ", REINICIAR="+reiniciar);
			switch (requestCode) {
			case 1:
				// After a successful sync, REINICIAR true closes the screen and kills the process;
				// otherwise the frame is rebuilt with the fresh data. Other result codes leave the
				// screen as it is.
				if (resultCode == RESULT_OK) {
					if (data.getBooleanExtra("REINICIAR", false)) {
						finish();
				    	userBackPressed = true;
					} else {
						inicializarFrame();
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Initializes the controller and then caches its session and user, which validaLogin needs.
	 * The frame is created only once and reused on later calls, such as after a sync.
	 */
	private void inicializarFrame() {
		
		getWindow().setBackgroundDrawable(null);
		
		try {
			loginController.inicializa();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
    	
		usuarioSessao = loginController.getUsuarioSessao();
		usuario = loginController.getUsuario();        		
		
    	if(frame == null)frame = new LoginFrame(activity);
		
    	startMensagemService();
    	
	}
	
	/**
	 * Starts the work-hours and auto-sync services and the after-login notifications, and shows an
	 * optional toast. It then adds the qualifying after-login services to the shared list and runs
	 * the first one in sorted order. When none qualify, it opens the main menu and finishes.
	 */
	public void iniciarPrincipalActivity(HashMap<String, Long> parametros, final String message) {
		mParametros = parametros;
		startHorarioLaboralService();
		startSincronizacaoService();
		new AfterLoginNotification(LoginActivity.this,loginController.getUsuario().getPK());
		new AfterLoginLembrete(LoginActivity.this,loginController.getUsuario().getPK());
		
		if(message != null){
	    	activity.runOnUiThread(new Runnable() {
	        	public void run() {
	        			// Shown on the activity that ActivityAtualHolder reports as current.
	        			Toast t = Toast.makeText(ActivityAtualHolder.getActivityAtual(), AppMessages.get(message), Toast.LENGTH_LONG);
	        			t.setGravity(Gravity.CENTER, 0, 0);
	        			t.setDuration(Toast.LENGTH_LONG);
	        			t.show();
	        	}
	        });
		}
		
		for (IAfterSyncTaskService iAfterSyncTaskService : ServiceManager.getList(IAfterSyncTaskService.class)) {
			if(iAfterSyncTaskService.executaAposLogin()){
				services.add(iAfterSyncTaskService);
			}
		}
		
    	LoginActivity.telaAtual = activity;
		 
		if (services != null && services.size()>0) {
			Collections.sort(services, new AfterSyncTaskServiceComparator());				
			IAfterSyncTaskService exec = services.get(0);
    		runnedServices.add(exec);
			exec.executeTask(telaAtual,state);
		}else{
			Intent intent = new Intent(LoginActivity.telaAtual, PrincipalActivity.class);
			intent.putExtra("IDUSUARIO", usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
			LoginActivity.telaAtual.startActivity(intent);
			finish();
		}
	}
		
	/**
	 * Rebuilds the qualifying service list and starts the first one not in runnedServices, then
	 * returns. Example: sorted A, B, C with runnedServices holding {A}, so B is recorded and
	 * started. Once all have run, a LoginActivity telaAtual opens the main menu if
	 * abreTelaMenuPrincipal allows it, and a SincronizacaoActivity telaAtual is finished.
	 */
	public static void doInReturn(){
	
		List<IAfterSyncTaskService> temp = ServiceManager.getList(IAfterSyncTaskService.class);
		services = new ArrayList<IAfterSyncTaskService>();
		for (IAfterSyncTaskService iAfterSyncTaskService : temp) {
			if(iAfterSyncTaskService.executaAposLogin()){
				services.add(iAfterSyncTaskService);
			}
		}
		
		if (services != null && services.size()>0) {
			Collections.sort(services, new AfterSyncTaskServiceComparator());
			boolean runService = false;
			for (IAfterSyncTaskService iAfterSyncTaskService : services) {
				if(!runnedServices.contains(iAfterSyncTaskService)){
					runnedServices.add(iAfterSyncTaskService);
					iAfterSyncTaskService.executeTask(telaAtual, state);
					return;
				}
			}
			if(!runService && telaAtual != null && telaAtual instanceof LoginActivity && abreTelaMenuPrincipal){
				Intent intent = new Intent(telaAtual, PrincipalActivity.class);
				intent.putExtra("IDUSUARIO", usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
				telaAtual.startActivity(intent);
				telaAtual.finish();
			}
			
			if(telaAtual != null && telaAtual instanceof SincronizacaoActivity){
				telaAtual.finish();
			}			
			
		}else{
			if(telaAtual != null && telaAtual instanceof LoginActivity && abreTelaMenuPrincipal){
				Intent intent = new Intent(LoginActivity.telaAtual,PrincipalActivity.class);
				intent.putExtra("IDUSUARIO", usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
				LoginActivity.telaAtual.startActivity(intent);
				LoginActivity.telaAtual.finish();
			}
		}
		 
		
	}
	
	/**
	 * Sets the thread-local user and stores its id in Preferences. If the context has a
	 * password-expiration message, it is formatted with DIASEXPIRACAO; for example, 5 days fills
	 * the message with 5. OK then opens the password-change screen and cancel continues to the
	 * main menu.
	 */
	public void iniciaPrincipalActivity(Context contexto, String codigoUsadoNoLogin, String senhaUsadaNoLogin){
		Sim3gThreadLocal.setUsuario(usuario);
		Preferences.putLong("idUsuario", usuario.getIdUsuario());
		String msgSenhaExpirada = (String) contexto.getUnsafe("MENSAGEMEXPIRACAO");
		if (msgSenhaExpirada != null) {
			Long diasExpiracao = (Long) contexto.get("DIASEXPIRACAO");
			WsDialog.showConfirmation(this, 
					  				  AppMessages.get("login.aviso"),
					  				  AppMessages.get(msgSenhaExpirada, diasExpiracao), 
					  				  new DialogOnResultListener() {
						@Override
						public void onResultHandler(EButtonResult result)
								throws Exception {
							if (result == EButtonResult.OK) {
								iniciarActivity("com.dorrotec.sim3g.modulo.controleacesso.android.api.AlterarSenhaActivity", parametros);
							} else {
								iniciarPrincipalActivity(parametros);
							}
						}
					});	
				
		} else{ 
			iniciarPrincipalActivity(parametros);  
		}
		
	}

	public WsDialogNovo.Builder getWsDialogBuilder() {
		return builder;
	}
	
	public static void setAbreTelaMenuPrincipal(boolean abreTelaMenuPrincipal) {
		LoginActivity.abreTelaMenuPrincipal = abreTelaMenuPrincipal;
	}

	public static boolean isAbreTelaMenuPrincipal() {
		return abreTelaMenuPrincipal;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Marks the screen so onDestroy kills the process once the activity is gone.
		userBackPressed = true;
	}

	/**
	 * Both setters parse the same language string; this one sets the session's i18n locale, while
	 * setIdioma sets its idioma.
	 */
	public void setLanguage(String language) {
		usuarioSessao.setI18n(LocaleUtils.parseLocale(language));
	}
	
	public void setIdioma(String language) {
		usuarioSessao.setIdioma(LocaleUtils.parseLocale(language));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Kills the process only after super.onDestroy, and only when the user left through back,
		// a declined date, or a restart request.
		if (userBackPressed) {
			try {
				android.os.Process.killProcess(android.os.Process.myPid());
    		} catch (Exception e) {
    			AndroidExceptionHandler.handle(e);
    		}
		}
	}
	
	private void configuraSoftKeyboard() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * Unpacks received data in the background behind a horizontal progress dialog that cannot be
	 * cancelled. On the UI thread it then clears the cache, reloads data, and builds the login
	 * frame, first showing an error dialog if unpacking or defragmentation failed.
	 */
	public class AtualizaDatabase extends AsyncTask<Void, Void, Void> {
		
		private final DialogAtualizandoDatabase dialog;
		/**
		 * Preference key that onCreate removes before starting this task.
		 */
		public final static String SYNC_IMAGE  = "sim3g.syncImage";
		
		public AtualizaDatabase(android.content.Context context) {
			this.dialog = new DialogAtualizandoDatabase(context);
			this.dialog.setCancelable(false);
			this.dialog.setCanceledOnTouchOutside(false);
			this.dialog.setSecondaryProgress(0);
			this.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		}
		
		@Override			
		protected Void doInBackground(Void... params) {		
			try {			
				// Exceptions are handled inside the task, so onPostExecute still runs and the
				// frame still gets built.
				new UnpackReceivedData().execute(dialog);				
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			dialog.dismiss();

			try {
				// An invalid DAT signature as the root cause sets iniciarSync, so the next login
				// forces sync; other failures are only printed.
				new LimpaCacheBO().execute(null);
				new RecarregaDadosBO().execute(null);
			} catch (Exception e) {
				Throwable root = ExceptionUtils.getRootCause(e);
				if(root != null && root instanceof  InvalidDatSignatureException )
					iniciarSync = true;
				e.printStackTrace();
			}
			// Both flags are read from system properties and default to false. If both are set,
			// the unzip failure message wins, and the frame is built only after the user dismisses
			// the error.
			boolean unzipFailed = Boolean.valueOf(System.getProperty("unzipFailed", "false"));
			boolean defragFailed = Boolean.valueOf(System.getProperty("defragFailed", "false"));
			
			if (!unzipFailed&&!defragFailed) {
				inicializarFrame();			
			} else {
				String errorMessage = unzipFailed ? "sync.falha.descompactacao" : "sync.falha.desfragmentacao";
								
				new UnpackReceivedData().deleteDefragFails();
				
				WsDialog.showErroDialog(errorMessage, new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog, int which)
							throws Exception {
						inicializarFrame();
					}
				});
			}	
			
		}
	}
	
	public void iniciarPrincipalActivity(HashMap<String, Long> parametros) {
		this.iniciarPrincipalActivity(parametros, null);
	}

	/**
	 * Runs only when the first-login parameter is true and a last-sync date is stored. If
	 * DateUtil.compareTo finds that date differs from today, SyncRequired is set and a message key
	 * is returned; otherwise it returns null. Example: a last sync yesterday gives a nonzero
	 * result, so sync becomes required.
	 */
	private String sincronizouHoje() throws WSException  {
		
		String mensagem = null;
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		boolean isPrimeiroLogin = getParam.getBoolean("sim3gm.sincronizacao.primeiroLogin", false);
		
		if (isPrimeiroLogin) {
			String dateString =  Preferences.getString("dateLastSync", ""); 
			
			if ( !StringUtil.isEmpty(dateString)) {
				Date dateLastSinc = DateUtil.stringToDate(dateString);			
				
					if(DateUtil.compareTo(dateLastSinc, DateUtil.newDate()) != 0) {
						Preferences.putBoolean("SyncRequired", true);
						mensagem = "msg.sincronizou.hoje";
					}		
					
			}
		}
		return mensagem;
	}


}

/*
 * Runs a client data sync from an Android screen and then drives what happens after it. onCreate
 * gathers the credentials and server list into a SincronizacaoFrame. conectar checks the local
 * data and starts a background ThreadClient, which reports back through event and finalized
 * (ISyncState and IBatchNotify). event records the last step row and the last success and failure
 * messages in fields; finalized reads those fields on the main looper to pick the success or
 * failure dialog. After a good run, AtualizaDatabase unpacks the received data and resets the
 * caches. The sorted IAfterSyncTaskService tasks then run one at a time: doInReturn continues the
 * chain through the static telaAtual, state and runnedServices each time onActivityResult gets
 * DOINRETURN.
 */
package com.dorrotec.sim3g.modulo.sync.android.api;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.interfaces.tutorial.AjudaTO;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Sequence;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.LimpaCacheBO;
import com.dorrotec.bo.api.util.entidade.RecarregaDadosBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Repository;
import com.dorrotec.nativeutil.api.OSUtils;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.exception.InvalidDatSignatureException;
import com.dorrotec.persistence.api.transaction.TransactionLogFileManager;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.sim3g.android.api.service.IAfterSyncTaskService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalSincronizacaoService;
import com.dorrotec.sim3g.android.impl.service.IBeforeSyncTaskService;
import com.dorrotec.sim3g.dao.api.IWSUsuarioSenhaDAO;
import com.dorrotec.sim3g.entity.api.enums.EnumSeqCorrupted;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaHistorico;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.gps.android.dao.SQLiteLicencaHistoricoDAO;
import com.dorrotec.sim3g.modulo.gps.android.model.SQLiteLicencaHistorico;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.receiver.ConnectionChangeReceiverAdapter;
import com.dorrotec.sim3g.modulo.sync.android.api.receiver.ResponsavelSincListener;
import com.dorrotec.sim3g.modulo.sync.android.api.service.AfterSyncTaskServiceComparator;
import com.dorrotec.sim3g.modulo.sync.android.api.service.AutoSyncService;
import com.dorrotec.sim3g.modulo.sync.android.api.unpack.UnpackReceivedData;
import com.dorrotec.sim3g.modulo.sync.api.bo.BuscaSequenciaSyncBO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaWsDvIdSequenceClientBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;
import com.dorrotec.sim3g.modulo.usuario.api.facade.IResponsavelSincFacade;
import com.dorrotec.sim3g.modulo.usuario.api.facade.IResponsavelSincFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.to.ResponsavelSincTO;
import com.dorrotec.sim3g.version.api.service.IVersionManagerService;
import com.dorrotec.sync.api.SyncResume;
import com.dorrotec.sync.api.exception.SslConfigurationException;
import com.dorrotec.sync.api.notify.EventMessage;
import com.dorrotec.sync.api.notify.EventMessageApplicationUpdated;
import com.dorrotec.sync.api.notify.EventMessageConnImagesLimited;
import com.dorrotec.sync.api.notify.EventMessageInfo;
import com.dorrotec.sync.api.notify.EventMessageLog;
import com.dorrotec.sync.api.notify.EventMessageProgress;
import com.dorrotec.sync.api.notify.EventMessageSpeed;
import com.dorrotec.sync.api.notify.EventMessageToUser;
import com.dorrotec.sync.api.notify.EventReceivedDateServer;
import com.dorrotec.sync.api.notify.IBatchNotify;
import com.dorrotec.sync.api.notify.ISyncState;
import com.dorrotec.sync.client.api.ThreadClient;
import com.dorrotec.sync.client.api.notify.EventMessageStep;
import com.dorrotec.sync.client.api.to.SincronizacaoClientDadosIniciaisTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.config.Configuracao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.ControleAcessoHorarioLaboralException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.service.IUsuarioControleAcessoService;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.net.ssl.SSLHandshakeException;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class SincronizacaoActivity extends ActionBarActivity implements ISyncState, IBatchNotify {
		
	/**
	 * Request code that onActivityResult compares against before calling doInReturn, which starts
	 * the next after-sync task or ends the sync flow.
	 */
	public static int DOINRETURN = 3458;
	/**
	 * Intent extra keys; onCreate checks only whether each key is present and never reads its
	 * value.
	 */
	public static String OBRIGASINC = "OBRIGASINC";
	public static String RETURNTOLOGIN = "RETURNTOLOGIN";
	
	
	/**
	 * Classe com as opções do menu
	 */
	public class OpcaoMenu {
        /**
         * Item id added in onCreateOptionsMenu and matched in onOptionsItemSelected to open the
         * sync tutorial.
         */
        public static final int AJUDA = 1;
    }
	
	/**
	 * Self reference set in onCreate so the anonymous listeners, runnables and AtualizaDatabase
	 * can reach this instance.
	 */
	private SincronizacaoActivity activity;
		
	/**
	 * Registered just before the ThreadClient is built in conectar's worker thread, and
	 * unregistered in finalized.
	 */
	private ConnectionChangeReceiverAdapter networkManager;
	//NavigationDrawer
	private MenuPrincipalDrawerLayout mDrawerLayout;	
	
	/**
	 * Frame that owns every widget of the screen; all progress, step rows and button states are
	 * changed through it.
	 */
	private SincronizacaoFrame tela;
	/**
	 * Null until a conectar worker thread builds it, so onResume and cancelarAction check for null
	 * before using it.
	 */
	private ThreadClient thClient;
		
	private PowerManager powerManager;
    /**
     * Created once in onResume and released in onDestroy.
     */
    private PowerManager.WakeLock wakeLock;
    
    //Tutorial
    Map<String, List<AjudaTO>> mapAjudas;
    public Map<String, Sequence> mapTutorialSequences;
    /**
     * True when the OBRIGASINC extra is present; the back key then shows a warning and does not
     * leave the screen.
     */
    public boolean obrigaSinc;
    /**
     * Static so that the static finalizarSincronizacao can read it; when true, the flow ends by
     * finishing telaAtual without starting PrincipalActivity.
     */
    public static boolean returnToLogin;
    /**
     * Set from the AUTO_START extra. It skips the before-sync tasks and, with a logged session,
     * starts StartAutoSync, which clears it again.
     */
    private boolean autoStart;
    private ActionBar actionBar;
    /**
     * Resultado da cancelação via botão
     */
    private Boolean cancelarActionResult;
    
	/**
	 * Row of the most recently added sync step; finalized stops its chronometer and, on failure,
	 * switches its icon to the error image.
	 */
	private StepView lastTableItem;
	private String lastFailMessage;
	/**
	 * Filled by event for both outcomes: for failure infos (state 2) it keeps only messages
	 * containing an ASTSIN_ code, otherwise null; for other infos it keeps the text. finalized and
	 * showSuccessMessage pick their dialogs from it.
	 */
	private String lastSuccessMessage;
	/**
	 * Step counter reset to 0 by conectar and increased by event for each new step index; it is
	 * the number shown in the per-step "x of max" label.
	 */
	private byte stepEtapa;
	private String usuarioLoginStr;
	private String usuarioSenhaStr;
	private String usuarioNovaSenhaStr;
	/**
	 * Set by EventMessageApplicationUpdated; validaAtualizacao and encerrarAplicacao show a
	 * restart dialog instead of finishing quietly when it is true.
	 */
	private boolean applicationUpdated;
	/**
	 * Activity the after-sync tasks run on and that finalizarSincronizacao finishes; set in
	 * onCreate and again in finishSync.
	 */
	public static ActionBarActivity telaAtual;
	/**
	 * Last state passed to finalized (reset to 0 in onCreate); it is handed to each after-sync
	 * task.
	 */
	public static int state;
	/**
	 * After-sync tasks already started since onCreate created the list; doInReturn skips them so
	 * each task runs once per sync.
	 */
	protected static List<IAfterSyncTaskService> runnedServices;
	private boolean syncImagens;
	/**
	 * Becomes true once an EventMessageConnImagesLimited arrives; showSuccessMessage then takes
	 * its limited-connection path.
	 */
	private boolean connImagesLimited         = false;
	protected Date dateLastSync;
	/**
	 * Copy of the "SyncRequired" preference. While true, the drawer is locked closed and the home
	 * button neither opens the drawer nor closes the screen.
	 */
	private boolean syncRequired;
	
	/**
	 * Static, so it survives across instances. It is filled from the logged session, or from the
	 * IDUSUARIO extra when still 0, and is sent back in finalizarSincronizacao's intent.
	 */
	private static long idUsuario;
	
	/**
	 * Builds the screen, chooses the credentials, runs the before-sync tasks and picks the layout.
	 * The order matters: the server list must exist before the frame is built from it, and the
	 * statics must be reset before anything reads them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
						
			this.networkManager = new ConnectionChangeReceiverAdapter(this);
			
				        	
			//initCustomActionBar
			actionBar = this.getSupportActionBar();	        
	        actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);
	        this.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("sync.aba.sync"));
	        
	        syncRequired = Preferences.getBoolean("SyncRequired", false); 
			 			
			final Bundle extras = getIntent().getExtras();						
			
			// Only the presence of the key matters; the stored value is not read.
			if(extras != null && extras.containsKey(SincronizacaoActivity.OBRIGASINC)){
				obrigaSinc = true;
			}else{
				obrigaSinc = false;				
			}

			if(extras != null && extras.containsKey(SincronizacaoActivity.RETURNTOLOGIN)){
				returnToLogin = true;
			}else{
				returnToLogin = false;
			}

			// Without extras, autoStart and syncImagens keep their default false.
			if (extras != null) {
				autoStart   = extras.containsKey("AUTO_START");
				syncImagens = extras.containsKey("IMAGENS");
			}
			
			// Resets the static state shared with doInReturn so that the after-sync chain of a new
			// screen starts from an empty task list.
			state = 0;		
			this.activity = this;
			telaAtual = this;
			runnedServices = new ArrayList<IAfterSyncTaskService>();
			
			SincronizacaoClientDadosIniciaisTO dadosIniciasTO = criaDadosIniciasTO();		
						
			this.tela = new SincronizacaoFrame(this, dadosIniciasTO);
						
			ILoginController loginController = ServiceManager.get(ILoginController.class);
			IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
			
			// With a logged session, the session login is used and the password is encrypted
			// unless already encrypted. A stored WSUsuarioSenha then overrides it with its old and
			// new passwords. Without a session, the STR_CODIGO and STR_SENHA extras are used,
			// encrypting the plain password. In any other case all three credentials stay null.
			if (usuarioSessao != null && usuarioSessao.isLogged()) {
				usuarioSessao.recarregaSenha();
				setLoginUtilizado(usuarioSessao.getUsuarioLogadoTO().getLoginUsuario());
				idUsuario = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
				String senha = usuarioSessao.getUsuarioLogadoTO().getSenha();
				if(!usuarioSessao.getUsuarioLogadoTO().isSenhaencript()){
					senha = CriptografaSenhaBO.criptografaSenha(senha);	
				}
				
				ContextoUsuario contextoUsuario = loginController.getContextoUsuario();
				WSUsuarioSenha wsus = null;
				
				// Any failure of the DAO lookup, including a null contextoUsuario, falls back to
				// the WSUsuarioSenha carried by the logged user entity when there is one.
				try{
					IWSUsuarioSenhaDAO wsDao = (IWSUsuarioSenhaDAO)DAOFactory.getDao(WSUsuarioSenha.class);
					wsus = (WSUsuarioSenha) wsDao.findByPk(contextoUsuario.getUsuarioLogado().getPK());
				} catch (Throwable e){
					if (contextoUsuario != null && contextoUsuario.getUsuarioLogado() != null) {
						wsus = contextoUsuario.getUsuarioLogado().getWsUsuarioSenha();
					}
				}
				
				String novaSenha = null;
				// When a record is found, its stored old password replaces the session password
				// even if the stored value is null.
				if(wsus != null){
					senha = wsus.getSenhaAntiga();
					novaSenha = wsus.getSenhaNova();
				}
				setSenhaUtilizada(senha);
				setNovaSenhaUtilizada(novaSenha);
			} else if (extras != null && extras.containsKey("STR_CODIGO") && extras.containsKey("STR_SENHA")){
								
				setSenhaUtilizada(CriptografaSenhaBO.criptografaSenha(extras.getString("STR_SENHA")));
				setLoginUtilizado(extras.getString("STR_CODIGO"));
			}
			
			try {
				// Before-sync tasks run only when validateDats returns 0, neither update property
				// is "true", and this is not an automatic start. For example, an auto-start intent
				// skips them even with valid DATs. A failure in any task stops the rest and goes
				// to AndroidExceptionHandler.
				int datsState = DAOFactory.getPersistenceFrameworkAccess().validateDats(false);
				String appUpdated = System.getProperty("applicationUpdated");           
				String updateFailed = System.getProperty("updateFailed");
				boolean updated = appUpdated != null && appUpdated.equals("true") ? true:false;
	            boolean updateFailedFlag = updateFailed != null && updateFailed.equals("true") ? true:false;
	            
	            // Casos especiais não executar os serviços:
	            // * DATS corrompidos
	            // * Atualização feita
	            // * Atualização falha
	            // * Serviço automático
	            boolean running = 
        		datsState == 0 && !updated && !updateFailedFlag && !autoStart;
        
		        // Só executa os serviços caso não esteja em nenhum desses estados
				if (running) {
					for (IBeforeSyncTaskService task : ServiceManager.getList(IBeforeSyncTaskService.class)) {
						task.executeTask(activity);
					}
				}
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
			
			// The extra is used only when neither the session nor an earlier instance set the
			// static id.
			if(idUsuario == 0){
				if(extras != null && extras.containsKey("IDUSUARIO")) {
					idUsuario = extras.getLong("IDUSUARIO");
				}
			}
			
			// The drawer menu is shown only with a known user and when not returning to login.
			// Otherwise the home icon becomes a back arrow, and pressing it finishes the screen
			// when idle.
			if (idUsuario != 0 && !returnToLogin) { 
				this.mDrawerLayout = new MenuPrincipalDrawerLayout(this,actionBar,null,true); 
				//Desabilita o botão sincronizar do menu principal.
				if(mDrawerLayout.getMenuPrincipalDrawerList().getCount()>0) {
					mDrawerLayout.setAtivo(IMenuPrincipalSincronizacaoService.class, false);
				}
				WsLinearLayout layoutTela = tela.getRootView();
				mDrawerLayout.adicionarTela(layoutTela);
				
				if(syncRequired) {
    				mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    			}
				
				setContentView(mDrawerLayout);
			} else {
				actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_voltar);
				setContentView(tela.getRootView());
			}
			
			
			// The automatic sync needs a logged session; StartAutoSync posts its work back to the
			// UI thread.
			if (autoStart && usuarioSessao != null && usuarioSessao.isLogged()) {
				//Start activity automatic sync
				new Thread(new StartAutoSync()).start();
			}
	}
	
	  @Override
	  public boolean onCreateOptionsMenu(final Menu menu) {
		  // Order 10 and SHOW_AS_ACTION_IF_ROOM place the help item in the action bar when there
		  // is space.
		  MenuItem btnAjuda = menu.add(0, OpcaoMenu.AJUDA, 10, AppMessages.get("Ajuda"));
		  btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		  MenuItemCompat.setShowAsAction(btnAjuda,MenuItem.SHOW_AS_ACTION_IF_ROOM);
	      return true;
	  }
	  
	  /**
	   * Help opens the tutorial and returns false. Home toggles the drawer when there is one and
	   * returns true. Without a drawer, home finishes the screen unless a sync is running or
	   * required, returning true when blocked and false after finishing.
	   */
	  @Override
	  public boolean onOptionsItemSelected(final MenuItem item) {
		  boolean retorno = true;
	      super.onOptionsItemSelected(item);
	          switch (item.getItemId()) {
	          case (OpcaoMenu.AJUDA):
	              exibirTutorial(this.tela, EWSTutorialFuncionalidade.SYN_SINCRONIZACAO.toString(), false);
	              break;
	          case (android.R.id.home):
	        	  if(mDrawerLayout != null ) {
	        		  if(mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
	        			  mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
	        		  } else {
	        			  // The drawer is not opened while a sync runs or while a sync is still
	        			  // required.
	        			  if(!tela.getBtnExecutarIsInRunning() && !syncRequired) {
	        				  mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
	        			  }
	        		  }
	        		  return retorno;
	        	  } else {
	        		  //se estiver em execução não deixa fechar a tela
	        		  if(tela != null && tela.getBtnExecutarIsInRunning() || syncRequired){
	        			  return retorno;
	        		  }
	        		  super.finish();
	        	  }
	        	  break;
	          default:
	              break;
	          }
	          return false;
	  
	  }
			
	@Override
	protected void onResume() {
		// The wake lock is not reference counted, so acquiring on every resume does not stack, and
		// the single release in onDestroy frees it.
		super.onResume();
		
		// acquire a wakelock instance             
        powerManager = (PowerManager) this.getSystemService(POWER_SERVICE);         
        // A single full wake lock is created once, acquired on every resume and released in
        // onDestroy, so the screen stays on during the sync.
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "SEMPRE_ATIVO");
            wakeLock.setReferenceCounted(false);
        }
        wakeLock.acquire();
        
        // Fields are enabled and the button shows idle unless a client exists and is running; for
        // example, returning while the ThreadClient runs keeps the fields disabled.
        tela.setCamposHabilidado
        	(thClient != null ? !thClient.isRunning() : true);
        
        tela.changeBtnExecutarState
        	(thClient != null ? thClient.isRunning() : false);
	}
	
	@Override
	protected void onRestart() {
	        // onResume follows onRestart, so the thClient-based button state set there replaces
	        // the idle state set here.
	        super.onRestart();

	        wakeLock.acquire();
			tela.setCamposHabilidado(true);
			tela.changeBtnExecutarState(false);
	}
	
	@Override
	protected void onDestroy() {
		// The wake lock exists here only when onResume ran at least once.
		super.onDestroy();
		
		wakeLock.release();		
		tela.setCamposHabilidado(true);
		tela.changeBtnExecutarState(false);
		
		// Clears the tutorial state opened from the help menu.
		WSTutorial.clear();
	}
	
	
	/**
	 * Builds the mode and server lists for the frame. Mode 2 is always offered and mode 1 only
	 * when EXIBIR_OPCAO_APENAS_RECEBER_DADOS is set. The HOSTS property is read as
	 * "name=host:port" entries separated by ";".
	 */
	private SincronizacaoClientDadosIniciaisTO criaDadosIniciasTO(){
		SincronizacaoClientDadosIniciaisTO dadosIniciasTO = new SincronizacaoClientDadosIniciaisTO();
		dadosIniciasTO.setModoList(new ArrayList());
		dadosIniciasTO.setServidorList(new ArrayList(0));
		dadosIniciasTO.setOriginalServidorList(new ArrayList(0));
		dadosIniciasTO.getModoList().add(new ComboTO(new Byte((byte)2), AppMessages.get("sync.form.enviareatualizardados")));
		// Mode ids are bytes: 2 is always added, 1 is added after it when the option is enabled.
		if(Configuracao.getBoolean("EXIBIR_OPCAO_APENAS_RECEBER_DADOS",false)){
			dadosIniciasTO.getModoList().add(new ComboTO(new Byte((byte)1), AppMessages.get("sync.form.atualizardados")));
		}
		IFileConfigurationService fileConfigService = ServiceManager.get(IFileConfigurationService.class);
		Properties prop = fileConfigService.getMainConfigurationProperties();
		String urls = null;
		if(prop != null){
			urls = (String)prop.get("HOSTS");
			
			String habilitarSQLite = prop.getProperty("sim3g.sqlite.habilitar");
			
			// SQLite is enabled only for the exact text "true" after trimming; a blank property
			// leaves the transfer object's default.
			if(StringUtil.isNotEmpty(habilitarSQLite)){
				dadosIniciasTO.setHabilitarSQLite(habilitarSQLite.trim().equals("true") ? true : false);
			}
		}else{
			// Missing configuration shows an error but still returns the object with empty server
			// lists.
			WsDialog.showErroDialog(this, AppMessages.get("sync.client.invalidurlfile"));
		}

		
		if(urls != null && !urls.equals("")){
			String[] hosts = StringUtil.split(urls, ";");
			// Each entry becomes a combo whose id is its index and whose label is "name
			// (address)", while the raw address goes to the original list at the same index. For
			// example, "srvA=hostA:8080;srvB=hostB:9090" gives combo 0 "srvA (hostA:8080)" and
			// original entry "hostA:8080".
			for(int cnt = 0 ; cnt < hosts.length ; cnt++){
				String[] nameAndIp = StringUtil.split(hosts[cnt], "=");
				ComboTO combo = new ComboTO(cnt, nameAndIp[0] + " (" + nameAndIp[1] + ")");
				dadosIniciasTO.getServidorList().add(combo);
				dadosIniciasTO.getOriginalServidorList().add(nameAndIp[1]);
			}
		}else{
			Log.getLogger(this.getClass()).error(AppMessages.get("sync.url.invalida") + " Value="+urls);
			
			WsDialog.showErroDialog(this, AppMessages.get("sync.client.hostmissing"));
		}
		
		return dadosIniciasTO;
	}
	
	/**
	 * Pede confirmação, para o usuário, se deseja cancelar a ação de conectar
	 * o client.
	 * @return true = cancela o processo, false = não cancela e continua o processo.
	 */
	public Boolean cancelarAction() {
		// The confirmation is asynchronous: the answer is written to cancelarActionResult when the
		// user clicks, and event reads it later for code 1010. The returned value is whatever the
		// field holds when the dialog has just been opened.
		cancelarActionResult = null;
		if(thClient != null) {
			WsDialog.showConfirmation(this, "Cancelar", AppMessages.get("sync.client.questioncancelsync"), new DialogOnResultListener() {				
			@Override
			public void onResultHandler(EButtonResult result)
					throws Exception {
				// OK asks the client to cancel with its own message; any other answer re-enables
				// the fields and lets the sync continue.
				if(result == EButtonResult.OK){
					cancelarActionResult = new Boolean(true);
					thClient.cancelSync();
	    		} else {
	    			cancelarActionResult = new Boolean(false);
	    			tela.setCamposHabilidado(true);
	    		}	
			}
		});
	}
		return cancelarActionResult;
	}
	
	/**
	 * Cancela a sincronização.
	 */
	public void cancelarSync() {
		// Marks the cancel as confirmed before cancelling silently, so a following code 1010
		// failure does not set lastFailMessage.
		if(thClient != null) {
			cancelarActionResult = new Boolean(true);
			thClient.cancelWithoutMessage();
		}
	}
	
	/**
	 * While a run is active, the execute button acts as cancel. Otherwise the UI is prepared on
	 * the calling thread and a worker thread does the rest: it clears caches, checks DATs, parses
	 * host:port, logs and starts the ThreadClient. Each failure there becomes a state-2
	 * EventMessageInfo followed by finalized(2).
	 */
	public void conectar(final String hostAddress){
		try{
			lastSuccessMessage = null;
			
			if(tela.getBtnExecutarIsInRunning()){
				cancelarAction();
			}else{
				IFileConfigurationService fileConfigurationService = ServiceManager.get(IFileConfigurationService.class);
				File dataTransferDir = SyncResume.getDataTransferDir(new File(fileConfigurationService.getRootDir()));
				File dataTransferFile = SyncResume.getDataTransferFile(dataTransferDir);
				// An existing transfer file means the previous sync is resumed. The user is told,
				// the total step count drops by 2, and the worker later picks update mode 1.
				if(dataTransferFile.exists()){
					Toast.makeText(this, AppMessages.get("sync.msg.continuandoultimasinc"), Toast.LENGTH_SHORT).show();
				}
				
				stepEtapa = 0;
				applicationUpdated = false;
				final int deviceId;
				final String serial;
				final Context contexto = new Context();			
				
				tela.setCamposHabilidado(false);
				// Sets the device id, serial and total steps. A runtime-corruption marker gives
				// device -2 and 6 steps. Valid DATs (0) run the working-hours check and read the
				// device id and serial from WsDvIdSequence, with 6 steps. Other DAT states give
				// device 0 and 5 steps. For example, valid DATs plus a transfer file give 6 - 2 =
				// 4 steps.
				if(!FileUtils.existsDatCorruptedRunTime()){
					if(DAOFactory.getFactory().getPersistenceFrameworkAccess().validateDats(false) == 0){
						
						IUsuarioControleAcessoService service = ServiceManager.get(IUsuarioControleAcessoService.class);
						// A working-hours failure throws ControleAcessoHorarioLaboralException;
						// the outer catch hands it to AndroidExceptionHandler without calling
						// finalized.
						service.validarControleAcessoPorHorarioLaboral();
						
						new BuscaWsDvIdSequenceClientBO().execute(contexto);
						
						WsDvIdSequence wsDvIdSequence = (WsDvIdSequence)contexto.get("WSDVIDSEQUENCE");
						// Without a sequence record, the serial is empty and the device id is 0.
						serial = wsDvIdSequence != null ? wsDvIdSequence.getSerial() : "";
						if(wsDvIdSequence != null && wsDvIdSequence.getWsDvId() != null){
							deviceId = (int)wsDvIdSequence.getWsDvId().getIdWsDvId();
						}else{
							deviceId = 0;
						}
						tela.getProgressBarLabelGeral().setProgressMax(6);
					}else{
						serial = "";
						deviceId = 0;
						tela.getProgressBarLabelGeral().setProgressMax(5);
					}
				}else{
					serial = "";
					deviceId = -2;
					tela.getProgressBarLabelGeral().setProgressMax(6);
				}
				
				if(dataTransferFile.exists()){
					tela.getProgressBarLabelGeral().setProgressMax(tela.getProgressBarLabelGeral().getProgressMax()-2);
				}
				
				Preferences.putString("serial", serial);
				
				tela.getProgressBarLabelGeral().setProgress(0);
				tela.getProgressBarLabelEtapa().setProgress(0);
				// finalized copies this base into the total-time row, so that row shows the time
				// since this call.
				tela.getProgressBarLabelGeral().getChronometer().setBase(SystemClock.elapsedRealtime());
				tela.getProgressBarLabelGeral().getChronometer().start();
				tela.clearTableSteps();
				tela.changeBtnExecutarState(true);
				
				// The transaction log file is closed before the worker thread starts the client.
				TransactionLogFileManager.getInstance().closeFile();
									
				// Worker thread: everything below runs off the UI thread, and the client's
				// callbacks arrive on threads other than the UI thread too.
				Thread t = new Thread() {
					public void run() {
						String host = null;
						StringBuilder sequencesCorrupted = new StringBuilder();
						String sendSeqCorrupted = "";
						try{
													
							// A DAOException whose root cause is InvalidDatSignatureException is
							// only logged so that the corrupted-DAT handling below can run; any
							// other DAOException goes to the generic catch.
							try {
								// Limpa o cache
								new LimpaCacheBO().execute(null);
							} catch (DAOException e) {
								// Pega a causa principal da exception e valida se foi causada pelos DATs corrompidos
								Throwable root = ExceptionUtils.getRootCause(e);
								if (root != null && root instanceof InvalidDatSignatureException) {
									Log.getLogger(this.getClass()).error(e.getMessage(), e);
								} else {
									throw e;
								}
							} 
							
							// Retorna a lista de DATs que não possuem integridade validada
							final Set<String> datsCorrupteds = DAOFactory.getPersistenceFrameworkAccess().datsCorrupteds();
							
							// Caso não esteja vazio exibe a mensagem ao usuário de que possuem DATs corrompidos
							if (!datsCorrupteds.isEmpty()) {
								StringBuffer dats = new StringBuffer();
								
								for (String dat : datsCorrupteds)
									dats.append("\n").append(dat);
								
								//Validação e identificação das sequencias corrompidas
								String datsCorrupted = dats.toString().toLowerCase();
								for (EnumSeqCorrupted seqCorrupted : EnumSeqCorrupted.values()) {
									if (datsCorrupted.contains(seqCorrupted.toString()))
										sequencesCorrupted.append(seqCorrupted.toString()).append(",");
								}
								
								sendSeqCorrupted = sequencesCorrupted.toString();
								if(!StringUtil.isEmpty(sendSeqCorrupted)) {
									sendSeqCorrupted = sequencesCorrupted.substring(0, sequencesCorrupted.length() - 1);
								}
								
								String message = AppMessages.get("ASTSIN_0029", dats.toString());
								
								new WsDialogNovo.Builder(SincronizacaoActivity.this).
	                                                message(message).
	                                                textPositiveButton("button.ok").
	                                                show();
								
								DAOFactory.getPersistenceFrameworkAccess().backupCorruptedDats();
							} 
							
							int port;
							try{
								// The greedy pattern splits at the last ":" followed by digits to
								// the end. For example, "hostA:8080" gives host "hostA" and port
								// 8080. Without a colon the text is unchanged and the port parse
								// fails. "hostA:" gives an empty port and fails too. Either
								// failure shows the invalid-URL warning and ends with
								// finalized(2).
								host = hostAddress.replaceAll("(.*)(:)(\\d*)", "$1"); //tratando o host removendo sua porta;
								String portString = hostAddress.replaceAll("(.*)(:)(\\d*)", "$3");
								port = Integer.parseInt(portString);
							} catch (Exception e) {
								Log.getLogger(this.getClass()).error(AppMessages.get("sync.falha.converter.host") + " Value=" + hostAddress);
								WsDialog.showAvisoDialog(SincronizacaoActivity.this, AppMessages.get("sync.client.invalidurl"));
								finalized(2);
								return;
							}
							
							String login = getLoginUtilizado();
							String password = getSenhaUtilizada();
							String newPassword = getNovaSenhaUtilizada();

							// The chosen options are saved as preferences before the client
							// starts.
							boolean sincronizarImagensMidias = tela.isSincronizarImagensMidias();
							Preferences.putBoolean("sim3g.syncImage", sincronizarImagensMidias);

							boolean atualizarDashboard = tela.isAtualizarDashboards();
							Preferences.putBoolean("sim3g.syncDash", atualizarDashboard);

							// False only when the Wi-Fi-only option is checked and Wi-Fi is not
							// connected.
							boolean permitirAtualizacao = verificaPermitirAtualizacao();

							// Cleared here so that AtualizaDatabase reports only image errors from
							// this run.
							System.clearProperty("imageDownloadError");
							//Pega a sequencia que esta sendo utilizada no servidor.
							new BuscaSequenciaSyncBO().execute(contexto);
							// This local variable shadows the applicationUpdated field; it holds
							// the system property, and the client gets true only when it equals
							// "true".
							String applicationUpdated = System.getProperty("applicationUpdated");
							Long sequenciaSync = (Long)contexto.get("SEQUENCIASYNC");
							
							// The log records the server sequence, or the corrupted sequence list
							// when any was found.
							if(sendSeqCorrupted == null || sendSeqCorrupted.isEmpty()){
								Log.getLogger(this.getClass()).info("--------------------------------------------------------------------------");               
				                Log.getLogger(this.getClass()).info(AppMessages.get("sync.iniciando.nova.sincronizacao"));
				                Log.getLogger(this.getClass()).info(AppMessages.get("sync.sequencia.utilizada")+" "+sequenciaSync);
				                Log.getLogger(this.getClass()).info("LOGIN::" + login); 
							}else{
								Log.getLogger(this.getClass()).info("--------------------------------------------------------------------------");               
				                Log.getLogger(this.getClass()).info(AppMessages.get("sync.iniciando.nova.sincronizacao"));
				                Log.getLogger(this.getClass()).info(AppMessages.get("sync.sequencia.corrompida")+sendSeqCorrupted);
				                Log.getLogger(this.getClass()).info("LOGIN::" + login); 
							}
							
							// Mode 2 is the default; mode 1 is used when a transfer file from an
							// earlier sync exists at this point.
							byte updateMode = 2;
							IFileConfigurationService fileConfigurationService = ServiceManager.get(IFileConfigurationService.class);
			                File dataTransferDir = SyncResume.getDataTransferDir(new File(fileConfigurationService.getRootDir()));
			                File dataTransferFile = SyncResume.getDataTransferFile(dataTransferDir); 
			                if(dataTransferFile.exists()){
			                	updateMode = 1;
			                }
			                
			                File rootDir = new File(new FileUtils().getRootDir());

			                // Mais de 5 arquivos no diretório root indica que já existem dats
			                File[] files = rootDir.listFiles();
			                // More than five entries in the root directory is taken as "DATs
			                // already exist", and that is passed to the client.
			                boolean possuiDats = files.length > 5;

                            int tipoAcesso = Sim3gThreadLocal.getTipoAcesso();
                            String chaveLicencaTemporaria = Preferences.getString("licencaTemporaria", "");
                            
                            IVersionManagerService versionManager = (IVersionManagerService) ServiceManager.get(IVersionManagerService.class);
                            
							// Registered right before the client starts; finalized unregisters it.
							networkManager.register();
							
							// Moves the licence history rows from SQLite into the persistence
							// layer inside one transaction before the client starts.
							convertSQLiteInDats();
							
							// This activity is passed twice, as ISyncState and as IBatchNotify;
							// the client calls event and finalized on it from its own thread.
							thClient = new ThreadClient(host, port, SincronizacaoActivity.this, SincronizacaoActivity.this, login, password, newPassword, deviceId, sequenciaSync, applicationUpdated != null && applicationUpdated.equals("true") ? true:false, versionManager.getFullVersion(),sincronizarImagensMidias, atualizarDashboard, permitirAtualizacao, possuiDats, tipoAcesso, chaveLicencaTemporaria, null);
							// The update mode must be set before start.
							thClient.setUpdateDataBaseMode(updateMode);
							thClient.start();
									
						} catch (SslConfigurationException e) {
							event(new EventMessageInfo(e.getMessage(), (byte) 2));
							finalized(2);
							Log.getLogger(this.getClass()).error(e.getMessage(), e);
							e.printStackTrace();
						} catch (SSLHandshakeException e) {
							event(new EventMessageInfo("ASTSIN_0021", (byte) 2));
							finalized(2);
							Log.getLogger(this.getClass()).error(e.getMessage(), e);
							e.printStackTrace();
						}catch (ConnectException e) {
							// Matches on the exception text. A refused connection gets ASTSIN_0003
							// with the contact info from getInfoResponsavel. Text matching none of
							// the three cases sends no info event but still calls finalized(2).
							if(e.getMessage().indexOf("refused") >=0){
								event(new EventMessageInfo(AppMessages.get("ASTSIN_0003",new String[]{getInfoResponsavel()}), (byte) 2));
							} else if(e.getMessage().indexOf("Operation Failed: 10065") >=0) {
								event(new EventMessageInfo(AppMessages.get("ASTSIN_0003"), (byte) 2));
							} else if(e.getMessage().indexOf("Network is unreachable") >=0) {
								event(new EventMessageInfo(AppMessages.get("ASTSIN_0002"), (byte) 2)); 
							}
							finalized(2);
							Log.getLogger(this.getClass()).error(e.getMessage(), e);
							e.printStackTrace();
						}catch (UnknownHostException e){														
							event(new EventMessageInfo("ASTSIN_0020", (byte) 2));
							finalized(2);
							Log.getLogger(this.getClass()).error(e.getMessage(), e);
							e.printStackTrace();
						}catch (SocketException e){
							// OSUtils.ppc chooses the handheld or the desktop wording of the
							// reconnect message.
							if(OSUtils.ppc){
								event(new EventMessageInfo(AppMessages.get("sync.exception.pocket.tryreconnect", new Object[]{host}), (byte) 2));
							}else{
								event(new EventMessageInfo(AppMessages.get("sync.exception.pc.tryreconnect", new Object[]{host}), (byte) 2));
							}
							finalized(2);
							Log.getLogger(this.getClass()).error(e.getMessage(), e);
							e.printStackTrace();
						}catch(Throwable e){
							event(new EventMessageInfo(AppMessages.get("sync.client.supportcontact"), (byte) 2));
							event(new EventMessageInfo(AppMessages.get("ASTSIN_0012"), (byte) 2));
							finalized(2);
							Log.getLogger(this.getClass()).error(e.getMessage(), e);
							e.printStackTrace();
						}
					}
				};
				t.start();
			}
		}catch (ControleAcessoHorarioLaboralException e) {
			AndroidExceptionHandler.handle(e);
		}catch (Throwable e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
			e.printStackTrace();
			event(new EventMessageInfo(AppMessages.get("sync.client.supportcontact"), (byte) 2));
			finalized(2);
		}
	}
	
	/**
	 * Reads all licence history rows from SQLite, deleting each one as it is converted, then
	 * persists the converted entities. The persistence work is inside one transaction, which is
	 * rolled back on SQLException, DAOException or ValidationException.
	 */
	private void convertSQLiteInDats() throws DAOException {
		try {
			
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			
			SQLiteLicencaHistoricoDAO dao = new SQLiteLicencaHistoricoDAO(this);
			
			List<SQLiteLicencaHistorico> result = dao.getAll();
			
			List<LicencaHistorico> licHistList = new ArrayList<LicencaHistorico>();
			
			for (SQLiteLicencaHistorico sqLiteLicencaHistorico : result) {
				licHistList.add(sqLiteLicencaHistorico.toLicencaHistorico());
				dao.delete(sqLiteLicencaHistorico);
			}
			
			for (LicencaHistorico licencaHistorico : licHistList) {
				DAOFactory.getDao(LicencaHistorico.class).persist(licencaHistorico);
			}
			
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction(); 

		} catch (SQLException e) {
			AndroidExceptionHandler.handle(e);
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
		} catch (ValidationException e) {
			AndroidExceptionHandler.handle(e);
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
		}
		
	}

	/**
	 * Builds "name - phone - email" for the sync contact. It registers a listener, calls
	 * getResponsavel, then reads the result the listener captured during that call. The phone uses
	 * the TELEFONE_9 mask when longer than 10 characters, for example 11 digits, and the TELEFONE
	 * mask otherwise. A WSException or missing contact gives an empty string.
	 */
	protected String getInfoResponsavel() {
		StringBuffer infos = new StringBuffer();
		try {
			String fone;
			IResponsavelSincFacadeFactory	factory					= ServiceManager.get(IResponsavelSincFacadeFactory.class);
			IResponsavelSincFacade			facade					= factory.create();
			ResponsavelSincListener			listener				= new ResponsavelSincListener();
									
			facade.getEventDelegator().addListener(listener);
			facade.getResponsavel();
			facade.getEventDelegator().removeListener(listener);
			
			ResponsavelSincTO				responsavel				= listener.getResponsavel();
			if (responsavel != null) {

				if(responsavel.getTelefone().length() > 10){
					fone = EnumComponentValidation.TELEFONE_9.aplicaMascara(responsavel.getTelefone());
				}else{
					fone = EnumComponentValidation.TELEFONE.aplicaMascara(responsavel.getTelefone());
				}

				infos.append(responsavel.getNome()).append(" - ").append(fone).append(" - ").append(responsavel.getEmail());
			} 
		} catch (WSException e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
		}
		return infos.toString();		
	}
	
	
	private boolean verificaPermitirAtualizacao()
	{
		// Defaults to allowing the update; only the Wi-Fi-only option can refuse it.
		boolean permitir = true;
		boolean ataulizarSomentePorWifi = tela.isAtualizarSomentePorWifi();
		
		if (ataulizarSomentePorWifi)
		{
			ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			permitir = wifi.isConnected();
		}
		
		return permitir;
	}

	/**
	 * Called by the client with each event. Log and progress events are handled first. Then
	 * exactly one branch runs: an application-updated flag, a step row, or the rest (speed, then
	 * either an info message or the date, image-limit and user-message events).
	 */
	public void event(EventMessage em) {
		//atualiza componentes
		if(em instanceof EventMessageLog){
			EventMessageLog eml = (EventMessageLog)em;
			// Levels 20, 21 and 22 map to debug, info and error logging; any other level is not
			// logged.
			if(eml.getLevel() == 20){
				Log.getLogger(this.getClass()).debug(eml.getMessage());
			}
			if(eml.getLevel() == 22){
				Log.getLogger(this.getClass()).error(eml.getMessage(), eml.getException());
			}
			if(eml.getLevel() == 21){
				Log.getLogger(this.getClass()).info(eml.getMessage());
			}
		}
		
		if(em instanceof EventMessageProgress){
			EventMessageProgress emp = (EventMessageProgress)em;
			tela.getProgressBarLabelEtapa().setProgress(emp.getCurrentValue());
		}
		if (em instanceof EventMessageApplicationUpdated){
			EventMessageApplicationUpdated emau = (EventMessageApplicationUpdated)em;
			applicationUpdated = emau.isUpdated();			
		}else if(em instanceof EventMessageStep){
			// An index not yet shown adds a new row numbered by the next stepEtapa. A known index
			// updates its row, and states 1 and 2 also advance the overall bar by one. The
			// per-step label then shows this step's number against the overall maximum.
			EventMessageStep ems = (EventMessageStep)em;
			Byte index = new Byte(ems.getIndex());
			StepView stepView = tela.getSteps(index);
			if(stepView == null){
				stepEtapa++;
				stepView = tela.addTableItem(ems.getMessage(), ems.getState(), index, stepEtapa);
				lastTableItem = stepView;
			}else{
				if(ems.getState() == 2 || ems.getState() == 1){
					tela.getProgressBarLabelGeral().setProgress(tela.getProgressBarLabelGeral().getProgress()+1);
				}
				tela.updateTableItem(stepView, ems.getMessage(), ems.getState());
			}
			tela.getProgressBarLabelEtapa().setDescricao(AppMessages.get("sync.form.etapas", new Object[]{String.valueOf(stepView.getEtapa()), String.valueOf(tela.getProgressBarLabelGeral().getProgressMax())}));
		}else{
			if(em instanceof EventMessageSpeed){
				EventMessageSpeed ems = (EventMessageSpeed)em;
				BigDecimal speed;
				// Values above 1024 are divided by 1024, rounded to whole numbers and shown as
				// MB/s. For example, 3072 shows "3MB/s". Smaller values are rounded to three
				// decimals and shown as KB/s.
				if(ems.getCurrentValue() > 1024.0){
					speed = DecimalUtils.arrendonda(new BigDecimal(ems.getCurrentValue()/1024.0), 0);
				}else{
					speed = DecimalUtils.arrendonda(new BigDecimal(ems.getCurrentValue()), 3);
				}
				String s = ems.getCurrentValue() > 1024.0 ? "MB/s" : "KB/s";
				tela.getProgressBarLabelGeral().setDescricao(AppMessages.get("sync.form.progressogeral.normal")+" ("+speed+s+"):");
			}
			if(em instanceof EventMessageInfo){ 
				EventMessageInfo emi = (EventMessageInfo)em;
				// State 2 is treated as a failure. Any failure message is kept in lastFailMessage,
				// except a code 1010 after a confirmed cancel. Other states clear the failure,
				// keep the message, and add it as a row unless it carries an ASTSIN_ code.
				if(emi.getState() == 2){
					lastSuccessMessage = emi.getMessage().contains("ASTSIN_") ? emi.getMessage() : null;
					if (emi.getCodeError() != null && emi.getCodeError().equalsIgnoreCase("1012")) { 
						lastFailMessage = emi.getMessage();
					} else if (emi.getCodeError() != null && emi.getCodeError().equalsIgnoreCase("1010")) {  
						if (cancelarActionResult == null || !cancelarActionResult) {
							lastFailMessage = emi.getMessage();
						}
					} else {
						lastFailMessage = emi.getMessage(); 
					} 
				}else{
					lastFailMessage = null;
					lastSuccessMessage = emi.getMessage();
					if(!emi.getMessage().contains("ASTSIN_")){
						tela.addTableItem(emi.getMessage(), emi.getState(), (byte)0, (byte)0);
					}
				}			
			}else{
				// Date, image-limit and user-message events are recorded here for use by finalized
				// and showSuccessMessage.
				if (em instanceof EventReceivedDateServer){
					EventReceivedDateServer libf = (EventReceivedDateServer)em;
					dateLastSync = libf.getDate();
				}
				if (em instanceof EventMessageConnImagesLimited){
					connImagesLimited = true;
				}
				if (em instanceof EventMessageToUser){
					successMessageToUser = (EventMessageToUser) em;
				}
			}
		}
	}
	
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event){
		 switch (keyCode) {
		 case KeyEvent.KEYCODE_BACK:
			 if(obrigaSinc){
				 WsDialog.showAvisoDialog(this, AppMessages.get("sync.senhaobrigasync"));
				 return true;
			 } else {
				 //Caso nao tenha finalizado a sincronizacao pergunta ao usuario se deseja cancelar
				 if (tela.getBtnExecutarIsInRunning()) {
					 cancelarAction();
				 } else {
					 return super.onKeyDown(KeyEvent.KEYCODE_BACK, event);
				 }
			}
			break;
		}
		return false;
	}
	
	/**
	 * Message from the client that showSuccessMessage displays before validaAtualizacao when no
	 * success text was recorded.
	 */
	private EventMessageToUser successMessageToUser;
	
	
	/**
	 * Called from worker or client threads. It saves the profile, stores the state statically and
	 * unregisters the receiver on the calling thread, then posts all UI work to the main looper.
	 * State 1 takes the success path; any other value builds a failure dialog from
	 * lastSuccessMessage and lastFailMessage.
	 */
	public void finalized(int state) {
		
		Preferences.putString("profile", Profiles.actives.name());
		
		activity.state = state;
		SincronizacaoActivity.this.networkManager.unregister();
		
		Handler mHandler = new Handler(Looper.getMainLooper());
		mHandler.post(new Runnable() { 
			public void run() {
				if(lastTableItem != null){
					lastTableItem.getCronometro().stop();
				}
				tela.changeBtnExecutarState(false);
				// The total-time row shares the overall chronometer's base, so it shows the full
				// time since conectar.
				StepView stepView = tela.addTableItem(AppMessages.get("sync.client.totaltime"), (byte) 1, (byte)0, (byte)0);
				tela.getProgressBarLabelGeral().getChronometer().stop();
				tela.getProgressBarLabelGeral().setProgress(tela.getProgressBarLabelGeral().getProgressMax());
				stepView.getCronometro().setBase(tela.getProgressBarLabelGeral().getChronometer().getBase());
							
		
				// On success, the required-sync flag is cleared, the server date is saved when one
				// arrived, and the SyncControl marker file is removed. If a dialog from
				// exibirMensagem is still open, the success dialog waits for its click.
				if(state == 1){						

					Preferences.putBoolean("SyncRequired", false);			
					if(dateLastSync != null){				
						Preferences.putString("dateLastSync", DateUtil.dateHourToString(dateLastSync));
					}
					
					tela.setDisableBtnExecutar();
					
					IFileConfigurationService support = ServiceManager.get(IFileConfigurationService.class);
					final File sfs = new File(support.getSupportDir(), "SyncControl");
					if(sfs.exists()){
						sfs.delete();
					}

					if (alertDialogMensagem != null && alertDialogMensagem.isShowing()) {
						mustShowSuccesMessage = true;
					} else {
						showSuccessMessage();
					}
				}else{		
					String mensagem = "";
					String acontecimento = AppMessages.get("sync.client.fail.sp");
					String motivo = AppMessages.get("sync.client.motivo")+" ";
					
					// Failure messages carrying ASTSIN_ codes choose the wording: some codes mark
					// the sync as not started, and 0005 and 0006 as a file failure.
					if(lastSuccessMessage!=null){					
						
						// Mensagens com o prefixo 'ASTSIN' são tratadas aqui

						if (lastSuccessMessage.contains("ASTSIN_0010") ||
								lastSuccessMessage.contains("ASTSIN_0011") ||
								lastSuccessMessage.contains("ASTSIN_0020") ||
								lastSuccessMessage.contains("ASTSIN_0021") ||
								lastSuccessMessage.contains("ASTSIN_0022") ||
								lastSuccessMessage.contains("ASTSIN_0023") ||
								lastSuccessMessage.contains("ASTSIN_0024") ||
								lastSuccessMessage.contains("ASTSIN_0025")
						) {
							acontecimento = AppMessages.get("sync.client.not.initialized.sp");
						} else if (lastSuccessMessage.contains("ASTSIN_0005") ||
								   lastSuccessMessage.contains("ASTSIN_0006"))
						{
							acontecimento = AppMessages.get("sync.client.fail.files.sp");
						}

						acontecimento+= " ";
						// Either of the two invalid-password strings in either message turns
						// lastFailMessage into "ASTSIN_0010" and leaves mensagem unchanged.
						if((lastFailMessage != null && (lastFailMessage.contains("Senha inv\ufffdlida") || lastFailMessage.contains("Senha inv\u00e1lida")))
								|| (lastSuccessMessage != null && (lastSuccessMessage.contains("Senha inv\ufffdlida") || lastSuccessMessage.contains("Senha inv\u00e1lida")))) {	
							lastFailMessage = "ASTSIN_0010";
						} else if (lastSuccessMessage.contains("ASTSIN_0005") ||
								   lastSuccessMessage.contains("ASTSIN_0013") ||
								   lastSuccessMessage.contains("ASTSIN_0003") ||
								   lastSuccessMessage.contains("ASTSIN_0015") ||
								   lastSuccessMessage.contains("ASTSIN_0016") ||
								   lastSuccessMessage.contains("ASTSIN_0021") ||
								   lastSuccessMessage.contains("ASTSIN_0022") ||
								   lastSuccessMessage.contains("ASTSIN_0023") ||
								   lastSuccessMessage.contains("ASTSIN_0024") ||
								   lastSuccessMessage.contains("ASTSIN_0025")
						) {
							// An ASTSIN key is "ASTSIN_" plus four digits, which is 11 characters.
							// For example, a message starting "ASTSIN_0003" resolves that key with
							// the event, the reason and the contact info.
							mensagem = AppMessages.get(lastSuccessMessage.substring(0, 11), new String[] {acontecimento, motivo, getInfoResponsavel()});	
							
						} else if (lastSuccessMessage.contains("ASTSIN_0014")) {
							// The first 14 characters of the failure text are taken as its code
							// and the rest as the error; the event and reason texts are inserted
							// between them.
							String codigo = lastFailMessage.substring(0, 14);
							String erro = lastFailMessage.substring(14);
							mensagem = codigo + acontecimento + motivo + erro;
						} else {
							
							if (lastSuccessMessage.contains("ASTSIN")) {
								mensagem = AppMessages.get(lastSuccessMessage.substring(0, 11), new String[] {acontecimento, motivo});
							} else {
								mensagem = lastSuccessMessage;
							}
						}
					}else{
						// Without any recorded message, the generic failure text is shown.
						mensagem = acontecimento+AppMessages.get("sync.client.finalmessage2");
					}
					
					if(lastTableItem != null){
						lastTableItem.getImg().setImageResource(R2.drawable.ic_small_sync_progress_erro);
					}
					
					IFileConfigurationService support = ServiceManager.get(IFileConfigurationService.class);
					final File sfs = new File(support.getSupportDir(), "SyncControl");
					// The dialog depends on lastFailMessage. 0032 and 0035 delete the DATs and
					// call fecharAplicacao(true, false). The 0033 and 0036 to 0050 group calls
					// fecharAplicacao(false, true). Any other failure shows a plain warning. No
					// failure shows a warning followed by validaAtualizacao.
					if (lastFailMessage != null && lastFailMessage.equals("ASTSIN_0032")) {
						WsDialog.showAvisoDialog(activity, mensagem, 
							new DialogOnClickListener() {
								@Override
								public void onClickHandler(
										DialogInterface dialog, int which)
										throws Exception {
									
									deleteDats();
									
									//requisitando fechar aplicação
									fecharAplicacao(true, false);
								}
							});
					} else if (lastFailMessage != null && (lastFailMessage.equals("ASTSIN_0032")  || lastFailMessage.equals("ASTSIN_0035"))) {
						
						WsDialog.showAvisoDialog(activity, lastSuccessMessage, 
								new DialogOnClickListener() {
									@Override
									public void onClickHandler(
											DialogInterface dialog, int which)
											throws Exception {
										deleteDats();
										//requisitando fechar aplicação
										fecharAplicacao(true, false);
									}
						});
					} else if (lastFailMessage != null && (lastFailMessage.equals("ASTSIN_0033") 
							|| lastFailMessage.equals("ASTSIN_0036")
							|| lastFailMessage.equals("ASTSIN_0037")
							|| lastFailMessage.equals("ASTSIN_0038")
							|| lastFailMessage.equals("ASTSIN_0039")
							 
							|| lastFailMessage.equals("ASTSIN_0040")
							|| lastFailMessage.equals("ASTSIN_0041")
							|| lastFailMessage.equals("ASTSIN_0042")
							
							
							|| lastFailMessage.equals("ASTSIN_0045")
							|| lastFailMessage.equals("ASTSIN_0046")
							|| lastFailMessage.equals("ASTSIN_0047")
							|| lastFailMessage.equals("ASTSIN_0048")
							|| lastFailMessage.equals("ASTSIN_0049")
							
							|| lastFailMessage.equals("ASTSIN_0050")
							
							)) {
						WsDialog.showAvisoDialog(activity, mensagem, 
								new DialogOnClickListener() {
									@Override
									public void onClickHandler(
											DialogInterface dialog, int which)
											throws Exception {

										
										//requisitando fechar aplicação
										fecharAplicacao(false, true);
									}
								});
					}else{
						if (lastFailMessage != null) {
							WsDialog.showAvisoDialog(mensagem);
						} else {
							WsDialog.showAvisoDialog(activity, mensagem, 
									new DialogOnClickListener() {
										@Override
										public void onClickHandler(
												DialogInterface dialog, int which)
												throws Exception {
											if(sfs.exists()){
												// Removes the literal "{0}{1}" placeholders from the
												// ASTSIN_0012 text. That extra warning appears only
												// while the SyncControl marker still exists.
												WsDialog.showAvisoDialog(activity, AppMessages.get("ASTSIN_0012").replaceAll("\\{0\\}\\{1\\}", ""), 
														new DialogOnClickListener(){
															@Override
															public void onClickHandler(
																	DialogInterface dialog, int which)
																	throws Exception {
																validaAtualizacao();
															}
														});
											}else{
												validaAtualizacao();	
											}										
										}
									});
						}						
					}		
				}
				// Runs as soon as the dialogs are queued, not after they are answered.
				tela.setCamposHabilidado(true);	
			}			
		});		
	}
	
	/**
	 * After an application update, a restart dialog returns OK and REINICIAR with CLEAR_TOP and
	 * then finishes the screen. Otherwise AtualizaDatabase unpacks the received data.
	 */
	private void validaAtualizacao() {
		if(applicationUpdated){				
			String mensagem = "sync.client.applicationupdated";
			if (!OSUtils.ppc) {
				mensagem = "sync.client.desktop.applicationupdated";
			}
							
			WsDialog.showAvisoDialog(activity, AppMessages.get(mensagem), 
					new DialogOnClickListener() {
						@Override
						public void onClickHandler(
								DialogInterface dialog, int which)
								throws Exception {	
							Log.getLogger(this.getClass()).info(AppMessages.get("sync.finalizando.sincronizacao"));
							Intent returnIntent = new Intent();
							returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							returnIntent.putExtra("OK", true);
							returnIntent.putExtra("REINICIAR", true);
							SincronizacaoActivity.this.setResult(RESULT_OK, returnIntent);
							activity.finish();						
						}
				});		
		} else {
			new AtualizaDatabase(this).execute();	
		}
	}
	
	/**
	 * Unpacks the received data in the background, with a progress dialog that it passes to
	 * UnpackReceivedData. Back on the UI thread, it reports dashboard and image errors one after
	 * another before beforeFinishSync resets the caches and picks the next step.
	 */
	public class AtualizaDatabase extends AsyncTask<Void, Void, Void> {
		//dialog para exibir mensagem de progresso seja atualizando o catálogo, banco de dados ou imagens.
		private final DialogAtualizandoDatabase dialog;
		public AtualizaDatabase(android.content.Context context) {
			dialog = new DialogAtualizandoDatabase(context);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setSecondaryProgress(0);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		}
		@Override
		protected Void doInBackground(Void... params) {			
			try {
				// Exceptions are handed to AndroidExceptionHandler, so onPostExecute still runs
				// and reads the error properties.
				new UnpackReceivedData().execute(dialog);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}	
			return null;
		}
		
		@Override
		protected void onPostExecute(final Void result) {
			dialog.dismiss();
			
			// imageDownloadError is read as a boolean flag, while dashboardDataError holds a
			// message key. Each property is cleared once its dialog is acknowledged.
			final boolean imageError        = Boolean.valueOf(System.getProperty("imageDownloadError", "false"));
			final String dashError  = System.getProperty("dashboardDataError", "");
			
			// With both errors, the dashboard dialog comes first and the image dialog follows its
			// click. An image error is reported only when the exclusive image-sync parameter is
			// on.
			if(!dashError.equals("")){
				WsDialog.showAvisoDialog(AppMessages.get(dashError),
						new DialogOnClickListener(){
					@Override
					public void onClickHandler(DialogInterface dialog,
							int which) throws Exception {
						System.clearProperty("dashboardDataError");
						if (imageError && SincronizacaoActivity.this.isSyncImage()) {
							WsDialog.showAvisoDialog(AppMessages.get("sync.image.msg.falha.sincronizar.imagens"),
									new DialogOnClickListener(){
								@Override
								public void onClickHandler(DialogInterface dialog,
										int which) throws Exception {
									System.clearProperty("imageDownloadError");
									beforeFinishSync();		
								}
							});
						}else{
							beforeFinishSync();	
						}
					}
				});
			} else if (imageError && SincronizacaoActivity.this.isSyncImage()) {
				WsDialog.showAvisoDialog(AppMessages.get("sync.image.msg.falha.sincronizar.imagens"),
						new DialogOnClickListener(){
					@Override
					public void onClickHandler(DialogInterface dialog,
							int which) throws Exception {
						System.clearProperty("imageDownloadError");
						beforeFinishSync();		
					}
				});
			} else {
				beforeFinishSync();
			}
			
		}
		/**
		 * Resets the state in a fixed order: rule cache, repository changes, reloaded id map, then
		 * the primary-key generator. Any failure marks defragFailed. An unzip or defrag failure
		 * offers a new sync (tela.conectar) or finishes anyway; the unzip wording wins when both
		 * are set.
		 */
		private void beforeFinishSync(){
			//Limpa cache regras
			try{
				new LimpaCacheBO().execute(null);
				
				//Limpa cache repository
				Repository.descartarTodasAlteracoes();
				
				//recarrega cache mapa de ids
				new RecarregaDadosBO().execute(null);

				//Atualiza o gerador de chaves primárias
                IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
                config.getPkGenerator().refresh();
			} catch (Exception e) {
				Log.getLogger(this.getClass()).error(AppMessages.get("sync.erro.cache.dados"), e);						
				e.printStackTrace();
				setDefragFailed();
			}
			Log.getLogger(this.getClass()).info(AppMessages.get("sync.finalizando.sincronizacao.dats"));			
		
			
			final boolean unzipFailed       = Boolean.valueOf(System.getProperty("unzipFailed", "false"));
			final boolean defragFailed      = Boolean.valueOf(System.getProperty("defragFailed", "false"));
			if (unzipFailed || defragFailed) {
				String s = unzipFailed ? "sync.falha.descompactacao.sinc.novamente" : "sync.falha.desfragmentacao.sinc.novamente";
				// The defrag failure files are removed before the user is asked.
				new UnpackReceivedData().deleteDefragFails();
				WsDialog.showConfirmation(s, new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result)
							throws Exception {
						if (EButtonResult.OK.equals(result)) {
							tela.conectar();
						} else {
							finishSync();
						}
					}
				});
			} else {
				finishSync();
			}
		}
		
		/**
		 * Restarts the automatic sync service according to its parameter and reloads the user,
		 * turning any failure into a RuntimeException. With a user, it returns OK and starts only
		 * the first after-sync task; doInReturn starts the rest one at a time. Without a user, it
		 * returns OK and finishes.
		 */
		private void finishSync() {	
			// prepara o serviço de sincronização
			activity.startSincronizacaoService();
			
			try {
				ILoginController controller = ServiceManager.get(ILoginController.class);
				controller.recarregaUsuario();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			
			// caso exista um usuario logado
			if (Sim3gThreadLocal.hasUsuario()) {
				// seta que a sincronização foi ok
				Intent returnIntent = new Intent();
		        returnIntent.putExtra("OK", true);
		        SincronizacaoActivity.this.setResult(RESULT_OK, returnIntent);
		        
				List<IAfterSyncTaskService> services = ServiceManager.getList(IAfterSyncTaskService.class);
				SincronizacaoActivity.telaAtual = activity;
				
				// Caso não possua serviços a tela é simplesmente fechada
				if (services != null && services.size() > 0) {
					// Tasks are ordered by AfterSyncTaskServiceComparator; the same order is used
					// again in doInReturn.
					Collections.sort(services, new AfterSyncTaskServiceComparator());
				
					IAfterSyncTaskService exec = services.get(0);
					
					SincronizacaoActivity.runnedServices.add(exec);
									
					// Recorded in runnedServices before it runs, so doInReturn skips it when
					// onActivityResult later receives DOINRETURN.
					exec.executeTask(SincronizacaoActivity.telaAtual, state);
				} else {
					activity.finish();
				}
			} else {
				// seta que a sincronização foi ok
				Intent intent = new Intent();
		        intent.putExtra("OK", true);
		        SincronizacaoActivity.this.setResult(RESULT_OK, intent);
				
				// finaliza a tela
				activity.finish();
			}
		}
		
	}
	
	/**
	 * These credentials are set only in onCreate and may remain null; the worker in conectar reads
	 * them.
	 */
	private String getSenhaUtilizada() {
		return usuarioSenhaStr;
	}

	private void setSenhaUtilizada(String str) {
		this.usuarioSenhaStr = str;
	}
	
	private String getNovaSenhaUtilizada() {
		return usuarioNovaSenhaStr;
	}

	private void setNovaSenhaUtilizada(String str) {
		this.usuarioNovaSenhaStr = str;
	}
	
	private String getLoginUtilizado() {
		return usuarioLoginStr;
	}

	private void setLoginUtilizado(String str) {
		this.usuarioLoginStr = str;
	}
	
	
	private boolean isSyncImage() {
		// Reads the exclusive image-sync parameter, default false; a WSException is handled and
		// also gives false.
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		boolean syncImage  = false;
		
		try {
			syncImage = getParam.getBoolean("sim3gm.sincronizacao.idnUtilizarSincExclusivaParaImagens", false);
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
		
		return syncImage;
	}
	
	
	/**
	 * Continues the after-sync chain: with a user, it starts the first sorted task not yet run and
	 * returns. For example, with tasks A and B, finishSync runs A, the first return runs B, and
	 * the second ends the flow. When all have run, it ends the flow only if telaAtual is a
	 * SincronizacaoActivity. Without a user, it ends the flow without reordering.
	 */
	public static void doInReturn() {

		if (Sim3gThreadLocal.hasUsuario()) {

			List<IAfterSyncTaskService> services = ServiceManager.getList(IAfterSyncTaskService.class);
			
			
			if (services != null && services.size() > 0) {
				Collections.sort(services, new AfterSyncTaskServiceComparator());
						
				for (IAfterSyncTaskService exec : services) {
	
					// The membership test uses the service objects' equals against the tasks
					// recorded since onCreate.
					if (!SincronizacaoActivity.runnedServices.contains(exec)) {
						SincronizacaoActivity.runnedServices.add(exec);
						exec.executeTask(SincronizacaoActivity.telaAtual, state);
						return;
					}
				}
			}


			if (telaAtual != null && telaAtual instanceof SincronizacaoActivity) {
				// Cria a nova activity se a activity que ira ser exibida for a tela atual
				finalizarSincronizacao(true);
			}
		} else {		
			// Sem um usuário logado o comportamento é diferente
			finalizarSincronizacao(false);
		}
		
	}
	
	/**
	 * With returnToLogin, the flow only finishes telaAtual. Otherwise it opens PrincipalActivity:
	 * with reordering it uses REORDER_TO_FRONT and CLEAR_TOP; without it, it uses CLEAR_TOP plus
	 * OK and REINICIAR extras, also set as the result. In both cases IDUSUARIO carries the static
	 * user id.
	 */
	private static void finalizarSincronizacao(boolean isReorderToFront) {
		
		if (returnToLogin) {
			telaAtual.finish();
		} else {
			Intent intent = new Intent(telaAtual, PrincipalActivity.class);
		
	        if (isReorderToFront) {
				// Seta a flag para pegar a instancia antiga e setar como tela inicial da pilha
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
	        } else {
	        	
	        	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	
	        	// Seta que deve reiniciar a aplicação
	            intent.putExtra("OK", true);
	            intent.putExtra("REINICIAR", true);
	            telaAtual.setResult(ActionBarActivity.RESULT_OK, intent);
	        }
			
			 

			// recuperando
			Bundle extras = intent.getExtras();
						
			// getExtras returns null when the intent has no extras, as in the reordering case, so
			// a new Bundle is made.
			if(extras==null)
				extras = new Bundle();
			
			extras.putLong("IDUSUARIO", idUsuario);
			intent.putExtras(extras);
			
			// finaliza a tela
			telaAtual.finish();
			
			// inicia uma nova activity
			telaAtual.startActivity(intent);
		}
	}
	
	
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        super.onActivityResult(requestCode, resultCode, data);

		// Any result code continues the chain; only the request code is checked.
		if (requestCode == DOINRETURN) {
			doInReturn();
		}
    }  
	
	/**
	 * Marks the defrag failure both as a system property, read by beforeFinishSync and
	 * finishSincronizacao, and as a marker file; an IOException while creating the file is handed
	 * to AndroidExceptionHandler.
	 */
	private void setDefragFailed() {
		try {
			System.setProperty("defragFailed", "true");
			
			IFileConfigurationService file = ServiceManager.get(IFileConfigurationService.class);
			(new File(file.getDefragFailedFile())).createNewFile();
		} catch (IOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	
	private boolean isAppUpdated() {
		String appUpdated = System.getProperty("applicationUpdated");
		// True only when the property is exactly "true"; an absent property gives false.
		return appUpdated != null && appUpdated.equals("true") ? true:false;
	}
	
	private boolean isUpdateFailed() {
		String updateFailed = System.getProperty("updateFailed");
		return updateFailed != null && updateFailed.equals("true") ? true:false;
	}
	
	
	
	
	
	/**
	 * Interrompe o serviço de sincronização quando
	 * a sincronização automática não está habilitada
	 */
	private void stopSincronizacaoService() {
		
		// Stops AutoSyncService when the automatic-sync parameter is 0. A WSException leaves it at
		// 0, so the service is stopped in that case too.
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		
		int syncAutomatica = 0;
		try {
			syncAutomatica = getParam.getInt("sim3gm.sincronizacao.idnutilizasincautomatica", 0);
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
		
		
        if (syncAutomatica == 0) {
        	stopService(new Intent(this, AutoSyncService.class));
        }
	}
	
	
	/**
	 * Interrompe o serviço de sincronização
	 */
	private void stopService() {
		stopService(new Intent(this, AutoSyncService.class));  
	}
	
	/**
	 * Inicia o serviço de sincronização
	 */
	private void startSincronizacaoService() {
		
		// Stops the service first so that it starts fresh, then starts it only when the parameter
		// is exactly 1. A WSException leaves 0, and the service stays stopped.
		Intent intent = new Intent(this, AutoSyncService.class);
		stopService(intent);  
		
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		int syncAutomatica = 0;
		
		try {
			syncAutomatica = getParam.getInt("sim3gm.sincronizacao.idnutilizasincautomatica", 0);
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
		if (syncAutomatica == 1) {
			startService(intent);
		}
	}
	
	public boolean isSincronizarImagens(){
		return syncImagens;
	}
	
	public boolean existeSincronizacaoEmAndamento(){
		// Reflects the execute button's running state rather than the ThreadClient itself.
		return tela.getBtnExecutarIsInRunning();
	}
	
	/**
	 * Bloqueia a navegação para outras telas
	 * @param block
	 */
	public void blockMenu(boolean block) {
		// Does nothing without a drawer. Unblocking unlocks it only when no sync is required;
		// every other case locks it closed.
		if(mDrawerLayout != null){
			if (!block && !syncRequired) {
				mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			} else {
				mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			}
		}
	}
	
	/**
	 * Removes the downloaded images, the transfer data, the DATs and the SyncControl directory.
	 * The transfer and SyncControl paths are appended to rootDir without a separator, so rootDir
	 * must end with one for them to point inside it.
	 */
	private void deleteDats() {
		IFileConfigurationService fileConfiguration = ServiceManager.get(IFileConfigurationService.class);

        String rootDir = fileConfiguration.getRootDir();
        String datsDir = fileConfiguration.getDatsDir();
        String imageDir = fileConfiguration.getImagemDir();
        
        File dirDats = new File(datsDir);
		File imagensDir = new File(imageDir);
		File transferDir = new File(rootDir.concat("transfer"));
		File syncControlDir = new File(rootDir.concat("SyncControl"));
		
		// Deletando o arquivo de controle de sincronização, os dats e as imagens baixadas
		FileUtils.deleteDirectory(imagensDir);
		FileUtils.deleteEmptyDirectory(imagensDir);        
		FileUtils.deleteDirectory(transferDir);
		FileUtils.deleteEmptyDirectory(transferDir);
		FileUtils.deleteDirectory(dirDats);
		FileUtils.deleteDirectory(dirDats);
		FileUtils.deleteDirectory(dirDats);
		FileUtils.deleteDirectory(dirDats);
		FileUtils.deleteDirectory(dirDats);
		FileUtils.deleteEmptyDirectory(dirDats);
		syncControlDir.delete();
	}
	
	/**
	 * Background step: without deleted DATs it unpacks the received data, otherwise it waits 1.5
	 * seconds. Afterwards it shows image and dashboard errors, then either ends the application
	 * (encerrarAplicacao) or runs finishSincronizacao, depending on the two flags.
	 */
	private void fecharAplicacao(final boolean isDATSDeleted, final boolean isEncerrarAplicacao) throws DAOException {
		
		final DialogAtualizandoDatabase dialog = new DialogAtualizandoDatabase(this);
		
		new WsViewTask(this) {
				
				@Override
				protected Void doInBackground(Void... params) {
					try {
						dialog.setCancelable(false);
						dialog.setCanceledOnTouchOutside(false);
						dialog.setSecondaryProgress(0);
						dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						
						if(!isDATSDeleted) {
							new UnpackReceivedData().execute(dialog);
						} else {
							Thread.sleep(1500l);
						}
						
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
					
					return null;
				}
				
				@Override
				public void onPostExecute(Void result) {
					super.onPostExecute(result);
					
					final boolean imageError    = Boolean.valueOf(System.getProperty("imageDownloadError", "false"));
					// Here the dashboard property is parsed as a boolean, so only the value "true"
					// counts as an error.
					final boolean dashError     = Boolean.valueOf(System.getProperty("dashboardDataError", "false"));
					
					// This is a separate if, so its dialog appears in addition to whichever branch
					// below runs.
					if(dashError){
						WsDialog.showAvisoDialog(
						AppMessages.get("Falha ao se conectar ao servidor"),					
						new DialogOnClickListener(){

							@Override
							public void onClickHandler(DialogInterface dialog,
									int which) throws Exception {
								System.clearProperty("dashboardDataError");
								finishSincronizacao();
								
								
							}
						});
					}
					
					if (imageError && SincronizacaoActivity.this.isSyncImage()) {
						WsDialog.showAvisoDialog(AppMessages.get("sync.image.msg.falha.sincronizar.imagens"),
								new DialogOnClickListener(){
							@Override
							public void onClickHandler(DialogInterface dialog,
									int which) throws Exception {
								System.clearProperty("imageDownloadError");
								finishSincronizacao();
								
							}
						});
					} else {
						// isEncerrarAplicacao wins. Otherwise, data that was unpacked goes through
						// the cache reset in finishSincronizacao, and deleted DATs go straight to
						// encerrarAplicacao.
						if(isEncerrarAplicacao) {
							encerrarAplicacao();
						} else if(!isDATSDeleted) {
							finishSincronizacao();
						} else {
							encerrarAplicacao();
						}						
					}
				}
			};
	}
	
	/**
	 * Same cache reset and retry prompt as AtualizaDatabase.beforeFinishSync. Here, declining the
	 * retry or having no failure leads to encerrarAplicacao instead of the after-sync tasks.
	 */
	private void finishSincronizacao() {
		
		try{
			//Limpa cache regras
			new LimpaCacheBO().execute(null);
			
			//Limpa cache repository
			Repository.descartarTodasAlteracoes();
			
			//recarrega cache mapa de ids
			new RecarregaDadosBO().execute(null);
			
			//Atualiza o gerador de chaves primárias
			IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
            config.getPkGenerator().refresh();
		} catch (Exception e) {
			Log.getLogger(this.getClass()).error(AppMessages.get("sync.erro.cache.dados"), e);						
			e.printStackTrace();
			setDefragFailed();
		}
		Log.getLogger(this.getClass()).info(AppMessages.get("sync.finalizando.sincronizacao.dats"));			
		
		
		
		final boolean unzipFailed       = Boolean.valueOf(System.getProperty("unzipFailed", "false"));
		final boolean defragFailed      = Boolean.valueOf(System.getProperty("defragFailed", "false"));
		if (unzipFailed || defragFailed) {
			String s = unzipFailed ? "sync.falha.descompactacao.sinc.novamente" : "sync.falha.desfragmentacao.sinc.novamente";
			new UnpackReceivedData().deleteDefragFails();
			WsDialog.showConfirmation(s, new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult result)
						throws Exception {
					if (EButtonResult.OK.equals(result)) {
						tela.conectar();
					} else {
						encerrarAplicacao();
					}
				}
			});
		} else {
			encerrarAplicacao();
		}
	}
	
	private void encerrarAplicacao(){
		// Either path returns OK and REINICIAR with CLEAR_TOP. After an application update the
		// result waits for the user to dismiss the notice; otherwise it is set immediately.
		if(applicationUpdated){				
			String mensagem = "sync.client.applicationupdated";
			if (!OSUtils.ppc) {
				mensagem = "sync.client.desktop.applicationupdated";
			}
							
			WsDialog.showAvisoDialog(activity, AppMessages.get(mensagem), 
					new DialogOnClickListener() {
						@Override
						public void onClickHandler(
								DialogInterface dialog, int which)
								throws Exception {	
							Log.getLogger(this.getClass()).info(AppMessages.get("sync.finalizando.sincronizacao"));
							Intent returnIntent = new Intent();
							returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							returnIntent.putExtra("OK", true);
							returnIntent.putExtra("REINICIAR", true);
							SincronizacaoActivity.this.setResult(RESULT_OK, returnIntent);
							activity.finish();						
						}
				});		
		} else {
			Log.getLogger(this.getClass()).info(AppMessages.get("sync.finalizando.sincronizacao"));
			Intent returnIntent = new Intent();
			returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			returnIntent.putExtra("OK", true);
			returnIntent.putExtra("REINICIAR", true);
			setResult(RESULT_OK, returnIntent);
			activity.finish();
		}
	}
	
	/**
	 * Set by finalized when the success dialog has to wait for the dialog from exibirMensagem.
	 */
	private boolean mustShowSuccesMessage = false;
	/**
	 * Only the last dialog from exibirMensagem is tracked; finalized checks whether it is still
	 * showing.
	 */
	private AlertDialog alertDialogMensagem;
	
	/**
	 * Exibe uma mensagem
	 * @param mensagem
	 * @param callback
	 */
	public void exibirMensagem(final String mensagem, final Runnable callback) {
		
		// Posted to the UI thread, so any thread may call it. On click, the callback runs first
		// and then the postponed success dialog, if any; callback must not be null.
		this.runOnUiThread(new Runnable() {
			public void run() {
				// Exibe somente uma mensagem
				alertDialogMensagem = WsDialog.showAvisoDialog(activity, mensagem, 
						new DialogOnClickListener() {
							@Override
							public void onClickHandler(
									DialogInterface dialog, int which)
									throws Exception {
								callback.run();
								if (mustShowSuccesMessage) {
									activity.showSuccessMessage();
								}
							}
						});
			}
		});
	}
	
	/**
	 * After the user accepts success, fields are re-enabled. With limited image connection, any
	 * recorded message leads to fecharAplicacao(false, false), otherwise a restart notice. Without
	 * the limit, exact codes 0032 and 0035 delete the DATs, and the 0033 and 0036 to 0050 group
	 * ends the application. Anything else goes through validaAtualizacao, shown after
	 * successMessageToUser when there is one.
	 */
	private void showSuccessMessage() {
		WsDialog.showSucessoDialog(activity, AppMessages.get("sync.client.sucess"),
				new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog,
							int which) throws Exception {
						tela.setCamposHabilidado(true);
						tela.changeBtnExecutarState(false);
						
						if (connImagesLimited) {
							if (lastSuccessMessage != null && !lastSuccessMessage.isEmpty()) {
								WsDialog.showAvisoDialog(activity, lastSuccessMessage,
										new DialogOnClickListener() {
											@Override
											public void onClickHandler(
													DialogInterface dialog, int which)
													throws Exception {
												fecharAplicacao(false, false);
											}
										});
							} else {
								String mensagem = "sync.client.applicationupdated";									
								if (!OSUtils.ppc) {
									mensagem = "sync.client.desktop.applicationupdated";
								}
												
								WsDialog.showAvisoDialog(activity, AppMessages.get(mensagem), 
										new DialogOnClickListener() {
											@Override
											public void onClickHandler(
													DialogInterface dialog, int which)
													throws Exception {	
												Log.getLogger(this.getClass()).info(AppMessages.get("sync.finalizando.sincronizacao"));
												Intent returnIntent = new Intent();
												returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												returnIntent.putExtra("OK", true);
												returnIntent.putExtra("REINICIAR", true);
												SincronizacaoActivity.this.setResult(RESULT_OK, returnIntent);
												activity.finish();						
											}
									});
							}
						} else {
							if (lastSuccessMessage != null && !lastSuccessMessage.isEmpty()) {
								// Unlike finalized, which matches codes with contains, these
								// checks need the message to equal the code exactly.
								if (lastSuccessMessage.equals("ASTSIN_0032") || lastSuccessMessage.equals("ASTSIN_0035")) {
									WsDialog.showAvisoDialog(activity, lastSuccessMessage, 
											new DialogOnClickListener() {
												@Override
												public void onClickHandler(
														DialogInterface dialog, int which)
														throws Exception {
													deleteDats();
													//requisitando fechar aplicação
													fecharAplicacao(true, false);
												}
											});
								} else if (lastSuccessMessage.equals("ASTSIN_0033") 
									|| lastSuccessMessage.equals("ASTSIN_0036") 
									|| lastSuccessMessage.equals("ASTSIN_0037") 
									|| lastSuccessMessage.equals("ASTSIN_0038") 
									|| lastSuccessMessage.equals("ASTSIN_0039") 
									
									|| lastSuccessMessage.equals("ASTSIN_0040") 
									|| lastSuccessMessage.equals("ASTSIN_0041") 
									|| lastSuccessMessage.equals("ASTSIN_0042") 

									|| lastSuccessMessage.equals("ASTSIN_0045") 
									|| lastSuccessMessage.equals("ASTSIN_0046") 
									|| lastSuccessMessage.equals("ASTSIN_0047") 
									|| lastSuccessMessage.equals("ASTSIN_0048") 
									|| lastSuccessMessage.equals("ASTSIN_0049") 

									|| lastSuccessMessage.equals("ASTSIN_0050") 
									
									
									) {
									WsDialog.showAvisoDialog(activity, lastSuccessMessage, 
											new DialogOnClickListener() {
												@Override
												public void onClickHandler(
														DialogInterface dialog, int which)
														throws Exception {
													
													//requisitando fechar aplicação
													fecharAplicacao(false, true);
												}
											});
								} else {
									validaAtualizacao();
								}
							} else {
								if (successMessageToUser != null) {
									WsDialog.showAvisoDialog(activity, successMessageToUser.getMensagem(),
											new DialogOnClickListener() {
										@Override
										public void onClickHandler(
												DialogInterface dialog, int which)
												throws Exception {
											validaAtualizacao();	
											}
									});
									
								} else {
									validaAtualizacao();						
								}
								
							}
						}
						
						// Runs right after the dialogs above are queued, reloading the
						// thread-local user from the DAO by its primary key.
						if (Sim3gThreadLocal.hasUsuario()) {
							Usuario us = Sim3gThreadLocal.getUsuario();
							Sim3gThreadLocal.setUsuario((Usuario) DAOFactory.getDao(Usuario.class).findByPk(us.getPK()));
						}
					}
				});
		
		
	}
	
	/*
	 * Inicia a sincronização automática na thread de interface
	 */
	class StartAutoSync implements Runnable {
		
		/**
		 * Runs on a background thread but posts all its work to the UI thread. It clears autoStart
		 * and the step table, refreshes the image catalogue option, then calls conectar with the
		 * selected server. Exceptions are only printed.
		 */
		public void run() {
			activity.runOnUiThread(new Runnable() {
				public void run(){
					try {
						autoStart = false;
						
						tela.htSteps.clear();
						tela.checkSyncImagemCatalogo();
						
						conectar(tela.getServidor());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		
	}
	
}

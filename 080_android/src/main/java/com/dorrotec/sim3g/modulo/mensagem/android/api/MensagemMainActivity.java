package com.dorrotec.sim3g.modulo.mensagem.android.api;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalMensagemService;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.mensagem.android.api.assinatura.AssinaturaActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.entrada.EntradaListaFragment;
import com.dorrotec.sim3g.modulo.mensagem.android.api.entrada.EntradaMensagemActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.entrada.EntradaMensagemFragment;
import com.dorrotec.sim3g.modulo.mensagem.android.api.mensagem.MensagemActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.saida.SaidaListaFragment;
import com.dorrotec.sim3g.modulo.mensagem.android.api.saida.SaidaMensagemActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.saida.SaidaMensagemFragment;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerItem;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerList;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Rule("mobile.regra.acesso.mensagem.visualizar")
public class MensagemMainActivity extends ActionBarActivity implements ITutorialFrame {

	/**
     *	Constantes CAIXA_DE_ENTRADA e CAIXA_DE_SAIDA
     */
	private static final int CAIXA_DE_ENTRADA = 0;
	private static final int CAIXA_DE_SAIDA = 1;
	
	/**
	 * <p>Constante OPTION_MENU_ASSINATURA</p>
	 */
	private static final int OPTION_MENU_ASSINATURA = 200;
	
	/**
	 * <p>Constante RESULT_NOVA_MENSAGEM</p>
	 */
	public static final int RESULT_NOVA_MENSAGEM = 100;
	
	/**
	 * <p>Constante RESULT_MENSAGEM_EXCLUIDA</p>
	 */
	public static final int RESULT_MENSAGEM_EXCLUIDA = 110;
	
	/**
	 * <p>Constante RESULT_MENSAGEM_LIDA</p>
	 */
	public static final int RESULT_MENSAGEM_LIDA = 120;
	
	/**
	 * <p>Constante RESULT_MENSAGEM_EDITADA</p>
	 */
	public static final int RESULT_MENSAGEM_EDITADA = 130;
	
	/**
	 * <p>Constante PARAMETRO_TELA_ANTERIOR_SYNC</p>
	 */
	public static final String PARAMETRO_TELA_ANTERIOR_SYNC = "telaAnteriorIsSync";
	
	/**
	 * <p>Propriedade refresh</p>
	 */
	public static boolean refresh = false;
	
	/**
	 * <p>Propriedade facade</p>
	 */
	private IPesquisaMensagemFacade facade;

	/**
	 * <p>Propriedade idMensagem</p>
	 */
	private long idMensagem;
	
	/**
	 * <p>Propriedade dualPane</p>
	 */
	private boolean dualPane;

	/**
	 * 	Propriedade caixaSelecionada
	 */
	private int caixaSelecionada;
	
	/**
     * 	Botão para mudar de caixa de entrada para caixa de saida
     */
    private Button btnCaixa;
    
    private Button btnNovaMsg;
    
    /**
	 * <p>Propriedade idUsuario</p>
	 */
	private long idUsuario;
	
	/**
	 * <p>Propriedade ActionBar</p>
	 */
	private ActionBar actionBar;
	
	/**
	 * <p>Propriedade mDrawerLayout</p>
	 */
	private MenuPrincipalDrawerLayout mDrawerLayout;
	
	/**
	 * <p>Propriedade telaAnteriorIsSync</p>
	 */
	private Long telaAnteriorIsSync;
	
	/**
	 * Propriedade layTourGuide
	 */
	private WsLinearLayout layTourGuide;
	
	/**
	 * Propriedade lytBotoes
	 */
	private WsLinearLayout lytBotoes;
	
	/**
	 * <p>Propriedade mapAjudas</p>
	 */
	public Map<String, WSTutorialConfiguracao> mapAjudas = new HashMap<String, WSTutorialConfiguracao>();

	/**
	 * <p>Método onCreate</p>
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.telaAnteriorIsSync = getIntent().getExtras().getLong(PARAMETRO_TELA_ANTERIOR_SYNC);
		}

		if (savedInstanceState != null) {
			caixaSelecionada = savedInstanceState.getInt("caixaSelecionada", CAIXA_DE_ENTRADA);
			idMensagem = savedInstanceState.getLong("idMensagem", 0);
		}

		try {
			IPesquisaMensagemFacadeFactory factory = ServiceManager.get(IPesquisaMensagemFacadeFactory.class);
			facade = factory.createNew(idUsuario, true);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		actionBar = getSupportActionBar();
		if (this.telaAnteriorIsSync != null && this.telaAnteriorIsSync == 1) {
			actionBar.setDisplayHomeAsUpEnabled(false);
		} else {
			actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);
		}
		
		mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);
		mDrawerLayout.setAtivo(IMenuPrincipalMensagemService.class, false);
		
		mDrawerLayout.setCustomDrawerListener(new ActionBarDrawerToggle(this, mDrawerLayout, 0, 0) {
			@Override
			public void onDrawerStateChanged(int newState) {
				try {
					if (facade.getQuantidadeNaoLidosCaixaDeEntrada() > 0) {
						mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
						if (newState == DrawerLayout.STATE_IDLE) {
							dialogMensagemNaoLida();
						}
					}
				} catch (WSException e) {
					Log.getLogger(getClass()).equals("Erro ao recuperar a quantidade de mensagens não lidas");
				}
			}

			public void onDrawerClosed(View view) {
			}

			public void onDrawerOpened(View drawerView) {
				runOnUiThread(new Runnable() {
					public void run() {
						atualizarMenuItemList();
						validarMensagensNaoLidasAposSincronizar();
					}
				});
			}
		});
		
		WsLinearLayout rootView = new WsLinearLayout(this);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		
		layTourGuide = new WsLinearLayout(this);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		View child = getLayoutInflater().inflate(R2.layout.fragment_01_msg, null);
		child.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.50f));
		rootView.addView(child);
		
		mDrawerLayout.adicionarTela(rootView);
		
		setContentView(mDrawerLayout);

		View detailsFrame = findViewById(R2.id.fragment_details);
		dualPane = detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE;

		if (caixaSelecionada == CAIXA_DE_ENTRADA) {
			carregaCaixaDeEntrada(idMensagem);
		} else {
			carregaCaixaDeSaida(idMensagem);
		}
		
		FrameLayout frameBotoes = (FrameLayout) findViewById(R2.id.fragment_botoes);
		lytBotoes = new WsLinearLayout(this);
		lytBotoes.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		lytBotoes.setOrientation(LinearLayout.HORIZONTAL);
		lytBotoes.setGravity(Gravity.CENTER);
		
		btnNovaMsg = (Button) getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
		btnNovaMsg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.50f));
		btnNovaMsg.setGravity(Gravity.CENTER);
		btnNovaMsg.setText(AppMessages.get("standard.mensagem.nova.mensagem"));
		btnNovaMsg.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_menu_mensagem_nova_white_24, 0, 0, 0);
		btnNovaMsg.setId(R2.id.id_0);
		
		btnNovaMsg.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				Intent intent = new Intent(MensagemMainActivity.this, MensagemActivity.class);
				intent.putExtra("idUsuario", idUsuario);
				intent.putExtra("idMensagem", 0L);
				iniciarActivityForResult(intent, RESULT_NOVA_MENSAGEM);
			}
		});
		
		btnCaixa = (Button) getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
		btnCaixa.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.50f));
		btnCaixa.setGravity(Gravity.CENTER);
		btnCaixa.setId(R2.id.id_1);
		
		btnCaixa.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (caixaSelecionada == CAIXA_DE_SAIDA) {
					caixaSelecionada = CAIXA_DE_ENTRADA;
					carregaCaixaDeEntrada(0);
				} else if (caixaSelecionada == CAIXA_DE_ENTRADA) {
					caixaSelecionada = CAIXA_DE_SAIDA;
					carregaCaixaDeSaida(0);
				}
			}
		});
		
		if (caixaSelecionada == CAIXA_DE_ENTRADA) {
			btnCaixa.setText(AppMessages.get("standard.mensagem.caixa.saida"));
			btnCaixa.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_menu_mensagem_caixa_saida_white_24, 0, 0, 0);
		} else {
			btnCaixa.setText(AppMessages.get("standard.mensagem.caixa.entrada"));
			btnCaixa.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_menu_mensagem_caixa_entrada_white_24, 0, 0, 0);
		}
		
		lytBotoes.addView(btnNovaMsg);
		lytBotoes.addView(btnCaixa);
		frameBotoes.addView(lytBotoes);
		
		exibirTutorial(this, EWSTutorialTela.MSG_MENSAGEM_CaixaEntrada.toString(), true);
	}
	
	/**
	 * <p>Método atualizarMenuItemList</p>
	 */
	private void atualizarMenuItemList() {
		if (this.telaAnteriorIsSync == null) {
			List<MenuPrincipalDrawerItem> menuItemList = MenuPrincipalDrawerLayout.buscarMenuItemList();
			MenuPrincipalDrawerList menuPrincipalDrawerList = mDrawerLayout.getMenuPrincipalDrawerList();
			menuPrincipalDrawerList.atualizarItens(menuItemList);
			mDrawerLayout.setAtivo(IMenuPrincipalMensagemService.class, false);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("caixaSelecionada", caixaSelecionada);
		outState.putLong("idMensagem", idMensagem);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, OPTION_MENU_ASSINATURA, Menu.NONE, AppMessages.get("standard.mensagem.assinatura")).setIcon(R2.drawable.ic_menu_mensagem_assinatura);
		MenuItem btnAjuda = menu.add(Menu.NONE, Menu.FIRST, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		android.util.Log.d(AppMessages.get("mensagem.sim3g.titulo.mensagem"), "MensagemMainActivity.onOptionsItemSelected(" + item.getItemId() + ")");

		switch (item.getItemId()) {
			case android.R.id.home:
				if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
					mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
				} else {
					if (this.telaAnteriorIsSync == null) {
						mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
					} else {
						validarMensagensNaoLidasAposSincronizar();
					}
				}
				break;
			case OPTION_MENU_ASSINATURA:
				Intent intent = new Intent(this, AssinaturaActivity.class);
				intent.putExtra("idUsuario", idUsuario);
				iniciarActivity(intent);
				break;
			case Menu.FIRST:
				exibirTutorial(this, EWSTutorialFuncionalidade.MSG_MENSAGEM.toString(), false);
				break;
		}
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 0:
				if (caixaSelecionada == CAIXA_DE_ENTRADA) {
					selecionaCaixaDeEntrada(idMensagem);
					carregaCaixaDeEntrada(idMensagem);
				} else {
					selecionaCaixaDeSaida(idMensagem);
					carregaCaixaDeSaida(idMensagem);
				}
				break;
			case RESULT_NOVA_MENSAGEM:
				if (data != null) {
					long idNovaMensagemResult = data.getLongExtra("idMensagem", 0);
					carregaCaixaDeSaida(idNovaMensagemResult);
				}
			case RESULT_MENSAGEM_EXCLUIDA:
				if (data != null) {
					long idMensagem = data.getLongExtra("idMensagem", 0);
					android.util.Log.d(AppMessages.get("mensagem.sim3g.titulo.mensagem"), "MensagemMainActivity.onActivityResult() > RESULT_NOVA_MENSAGEM|RESULT_MENSAGEM_EXCLUIDA > idMensagem : " + idMensagem);
					carregaCaixaDeSaida(idMensagem);
				}
				break;
			case RESULT_MENSAGEM_LIDA:
				EntradaListaFragment fragment = (EntradaListaFragment) getSupportFragmentManager().findFragmentById(R2.id.fragment_list);
				fragment.atualizarList();

				if (resultCode == RESULT_MENSAGEM_LIDA) {
					marcaMensagemComoLida();
				}

				carregaCaixaDeEntrada(0);
				break;
		}
	}

	/**
	 * Testa se a mensagem e duplo painel.
	 *
	 * @return true ou false
	 */
	public boolean isDualPane() {
		return dualPane;
	}

	/**
	 * <p>Método carregaCaixaDeEntrada</p>
	 * 
	 * @param idMensagem
	 */
	public void carregaCaixaDeEntrada(long idMensagem) {
		caixaSelecionada = CAIXA_DE_ENTRADA;
		if (btnCaixa != null) {
			btnCaixa.setText(AppMessages.get("standard.mensagem.caixa.saida"));
			btnCaixa.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_menu_mensagem_caixa_saida_white_24, 0, 0, 0);
		}
		setTitle(AppMessages.get("standard.mensagem.caixa.entrada"));

		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();

		trans.replace(R2.id.fragment_list, EntradaListaFragment.newInstance(idUsuario, idMensagem));
		trans.commitAllowingStateLoss();

		if (dualPane) {
			selecionaCaixaDeEntrada(idMensagem);
		}
		
		atualizarSubTitulo(0);
	}

	/**
	 * <p>Método carregaCaixaDeSaida</p>
	 * 
	 * @param idMensagem
	 */
	public void carregaCaixaDeSaida(long idMensagem) {
		caixaSelecionada = CAIXA_DE_SAIDA;
		if (btnCaixa != null) {
			btnCaixa.setText(AppMessages.get("standard.mensagem.caixa.entrada"));
			btnCaixa.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_menu_mensagem_caixa_entrada_white_24, 0, 0, 0);
		}
		setTitle(AppMessages.get("standard.mensagem.caixa.saida"));

		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();

		trans.replace(R2.id.fragment_list, SaidaListaFragment.newInstance(idUsuario, idMensagem));
		trans.commitAllowingStateLoss();

		if (dualPane) {
			selecionaCaixaDeSaida(idMensagem);
		}
	}

	/**
	 * <p>Atualiza o subtitulo exibido na action bar</p>
	 * 
	 * @param msgsCaixaSaida
	 */
	public void atualizarSubTitulo(int msgsCaixaSaida) {
		if (caixaSelecionada == 0) {
			try {
				int numero = this.facade.getQuantidadeNaoLidosCaixaDeEntrada();
				actionBar.setSubtitle(AppMessages.get("standard.mensagem.entrada.status", numero));
			} catch (WSException e) {
				Log.getLogger(getClass()).equals("Erro ao recuperar a quantidade de mensagens não lidas");
				actionBar.setSubtitle("");
			}
		} else {
			actionBar.setSubtitle(AppMessages.get("standard.mensagem.saida.status", msgsCaixaSaida));
		}
	}

	/**
	 * <p>Método selecionaCaixaDeEntrada</p>
	 * 
	 * @param idMensagem
	 */
	public void selecionaCaixaDeEntrada(long idMensagem) {
		this.idMensagem = idMensagem;

		if (dualPane) {
			FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
			trans.replace(R2.id.fragment_details, EntradaMensagemFragment.newInstance(this.idUsuario, idMensagem));
			trans.commitAllowingStateLoss();
		} else {
			Intent intent = new Intent();
			intent.setClass(this, EntradaMensagemActivity.class);
			intent.putExtra("idMensagem", idMensagem);
			intent.putExtra("idUsuario", this.idUsuario);
			iniciarActivityForResult(intent, RESULT_MENSAGEM_LIDA);
		}

	}

	/**
	 * <p>Método selecionaCaixaDeSaida</p>
	 * 
	 * @param idMensagem
	 */
	public void selecionaCaixaDeSaida(long idMensagem) {
		this.idMensagem = idMensagem;

		if (dualPane) {
			FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
			trans.replace(R2.id.fragment_details, SaidaMensagemFragment.newInstance(this.idUsuario, idMensagem));
			trans.commitAllowingStateLoss();
		} else {
			Intent intent = new Intent();
			intent.setClass(this, SaidaMensagemActivity.class);
			intent.putExtra("idMensagem", idMensagem);
			intent.putExtra("idUsuario", this.idUsuario);
			iniciarActivityForResult(intent, RESULT_MENSAGEM_EXCLUIDA);
		}
	}

	/**
	 * Lista as mensagens da caixa de entrada.
	 * 
	 * @return Retorna a lista de MensagenTO
	 */
	public List<MensagemTO> getCaixaDeEntradaList() {
		List<MensagemTO> result = new ArrayList<MensagemTO>(0);

		try {
			result = this.facade.listarCaixaDeEntrada();
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}

		return result;
	}

	/**
	 * Lista as mensagens da caixa de saida.
	 * 
	 * @return Retorna a lista de MensagenTO
	 */
	public List<MensagemTO> getCaixaDeSaidaList() {
		List<MensagemTO> result = new ArrayList<MensagemTO>(0);

		try {
			result = this.facade.listarCaixaDeSaida();
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}

		return result;
	}

	/**
	 * <p>Marca a mensagem como lida.</p>
	 */
	public void marcaMensagemComoLida() {
		EntradaListaFragment fragment = (EntradaListaFragment) getSupportFragmentManager().findFragmentById(R2.id.fragment_list);
		fragment.marcaMensagemComoLida();
		
		try {
			if (telaAnteriorIsSync != null && telaAnteriorIsSync == 1 && this.facade.getQuantidadeNaoLidosCaixaDeEntrada() == 0) {
				telaAnteriorIsSync = null;
			}
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * <p>Método onBackPressed</p>
	 */
	@Override
	public void onBackPressed() {
		validarMensagensNaoLidasAposSincronizar();
		if (telaAnteriorIsSync == null) {
			super.onBackPressed();
		}
	}
	
	/**
	 * <p>Método validarMensagensNaoLidasAposSincronizar</p>
	 */
	private void validarMensagensNaoLidasAposSincronizar () {
		try {
			if (telaAnteriorIsSync != null && telaAnteriorIsSync == 1 && this.facade.getQuantidadeNaoLidosCaixaDeEntrada() > 0) {
				dialogMensagemNaoLida();
			} else {
				this.telaAnteriorIsSync = null;	
			}
		} catch (WSException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * <p>Método dialogMensagemNaoLida</p>
	 */
	private void dialogMensagemNaoLida() {
		if (!WsDialog.isShowing()) {
			WsDialog.showConfirmation("standard.mensagem.warning.mensagens.nao.lidas", new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						Intent intent = new Intent(MensagemMainActivity.this, PrincipalActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					} else {
						mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
					}
				}
			}).setCanceledOnTouchOutside(true);
		}
	}

	/**
	 * <p>Método getTutorialTO</p>
	 */
	@Override
	public TutorialTO getTutorialTO() {
		mapAjudas.put(
			EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_btnNovaMensagem.toString(), 
			WSTutorialConfiguracao.builder
				.view(btnNovaMsg)
				.codigo(EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_btnNovaMensagem)
				.build()
		);

		if (caixaSelecionada == 0) {
			mapAjudas.put(
				EWSTutorialFuncionalidade.MSG_MENSAGEM.toString(), 
				WSTutorialConfiguracao.builder
					.view(layTourGuide)
					.codigo(EWSTutorialFuncionalidade.MSG_MENSAGEM)
					.build()
			);
			
			mapAjudas.put(
				EWSTutorialTela.MSG_MENSAGEM_CaixaEntrada.toString(), 
				WSTutorialConfiguracao.builder
					.view(layTourGuide)
					.codigo(EWSTutorialTela.MSG_MENSAGEM_CaixaEntrada)
					.build()
			);
			
			mapAjudas.put(
				EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_btnCaixaSaida.toString(), 
				WSTutorialConfiguracao.builder
					.view(btnCaixa)
					.codigo(EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_btnCaixaSaida)
					.build()
			);

			mapAjudas.remove(EWSTutorialControle.MSG_MENSAGEM_CaixaSaida_btnCaixaEntrada.toString());
			mapAjudas.remove(EWSTutorialTela.MSG_MENSAGEM_CaixaSaida.toString());
			mapAjudas.remove(EWSTutorialControle.MSG_MENSAGEM_CaixaSaida_layCaixaSaida.toString());
		} else {
			mapAjudas.remove(EWSTutorialFuncionalidade.MSG_MENSAGEM.toString());
			mapAjudas.remove(EWSTutorialTela.MSG_MENSAGEM_CaixaEntrada.toString());
			mapAjudas.remove(EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_btnCaixaSaida.toString());
			mapAjudas.remove(EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_layCaixaEntrada.toString());
			
			mapAjudas.put(
				EWSTutorialTela.MSG_MENSAGEM_CaixaSaida.toString(), 
				WSTutorialConfiguracao.builder
					.view(layTourGuide)
					.codigo(EWSTutorialTela.MSG_MENSAGEM_CaixaSaida)
					.build()
			);
			
			mapAjudas.put(
				EWSTutorialControle.MSG_MENSAGEM_CaixaSaida_btnCaixaEntrada.toString(), 
				WSTutorialConfiguracao.builder
					.view(btnCaixa)
					.codigo(EWSTutorialControle.MSG_MENSAGEM_CaixaSaida_btnCaixaEntrada)
					.build()
			);
		}
		
		return WSTutorial.build(EWSTutorialFuncionalidade.MSG_MENSAGEM, mapAjudas.values());
	}
}

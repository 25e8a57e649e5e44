package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.limitecredito;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.IConsultaLimiteCreditoFacade;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.IConsultaLimiteCreditoFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.DadosPesquisaLimiteCreditoTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * Credit limit query screen. It loads data on start using the filters from the intent extras.
 * Outside the 360 view, a search dialog lets the user change those filters.
 */
public class ConsultaLimiteCreditoActivity extends ActionBarActivity {

	private ConsultaLimiteCreditoFrame frame;
	private IConsultaLimiteCreditoFacade facade;
	private long idUsuario;
	private long idParceiro;
	private long idLocal;
	private boolean isVisao360;
	public String tituloVisao360;
	private DadosPesquisaLimiteCreditoTO dadosSearchDialog = new DadosPesquisaLimiteCreditoTO();
	public static final String IS_VISAO_360 = "ISVISAO360";
	public static final String TITULO_VISAO_360 = "TITULOVISAO360";
	public static final String ID_USUARIO = "IDUSUARIO";
	public static final String ID_PARCEIRO = "IDPARCEIRO";
	public static final String ID_LOCAL = "IDLOCAL";
	private Long idClienteSelecionado = null;
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
	private boolean isAllowOpen;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		iniciarParametros();

		// Frame
		frame = new ConsultaLimiteCreditoFrame(this, isVisao360);

		// RootView
		setContentView(frame.getRootView());

		// The facade is created here, off the UI thread, before the first query. isAllowOpen
		// starts false and becomes true only after this load, so the search dialog cannot open
		// while facade is still unset.
		new WsViewTask(this) {

			@Override
			protected Void doInBackground(Void... params) {

				// Inicia a facade
				iniciarFacadeLimiteCredito();

				// Obtém os dados
				List<LimiteCreditoTO> limiteCreditoTOList = carregarDadosIniciais();
				// Atualiza a tela
				atualizarLimiteCredito(limiteCreditoTOList);
				setAllowOpen(true);
				return null;
			}
		};

	}

	private void iniciarParametros() {

		// Bundle.getLong returns 0 for a missing key. Below, 0 for the local or the partner
		// becomes null, which leaves that filter unset.
		Bundle extras = getIntent().getExtras();
		setIdUsuario(extras.getLong(ID_USUARIO));
		setIdParceiro(extras.getLong(ID_PARCEIRO));
		setIdLocal(extras.getLong(ID_LOCAL));
		setVisao360(extras.getBoolean(IS_VISAO_360));
		setTituloVisao360(extras.getString(TITULO_VISAO_360));

		dadosSearchDialog.setIdUsuario(getIdUsuario());
		dadosSearchDialog.setIdLocal(getIdLocal() == 0 ? null : getIdLocal());
		dadosSearchDialog.setIdCliente(getIdParceiro() == 0 ? null : getIdParceiro());

	}

	protected void iniciarFacadeLimiteCredito() {

		IConsultaLimiteCreditoFacadeFactory factory = ServiceManager.get(IConsultaLimiteCreditoFacadeFactory.class);

		facade = factory.create();
		// Registers the frame for facade events, so the frame must already exist; onCreate builds
		// it before starting the task.
		facade.getEventDelegatorListener().addListener(frame);

	}

	/**
	 * Returns null when the query throws, after the handler has reported the error; callers pass
	 * that null on to the frame unchanged.
	 */
	protected List<LimiteCreditoTO> carregarDadosIniciais() {

		List<LimiteCreditoTO> limiteCreditoTOList = null;
		try {
			limiteCreditoTOList = facade.buscarLimiteCreditoTO(dadosSearchDialog);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return limiteCreditoTOList;
	}

	protected void atualizarLimiteCredito(final List<LimiteCreditoTO> limiteCreditoTOList) {

		// Called from the initial task and from the search thread, so the frame update is posted
		// to the UI thread.
		getActivity().runOnUiThread(new Runnable() {

			public void run() {

				frame.atualizarLimiteCreditoList(limiteCreditoTOList);
				exibirTutorial(frame, EWSTutorialTela.CON_FINANCEIRO_LimiteCredito.toString(), true);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Exibe o botão de pesquisar apenas quando não estiver sendo acessado
		// na visão 360 graus
		if (!isVisao360) {
			//Pesquisar
			ImageView imgGravar = new ImageView(this);
			imgGravar.setImageResource(R2.drawable.ic_mono_search);
			imgGravar.setOnClickListener(new OnClickListener() {

				@Override
				public void onClickHandler(View view) throws Exception {

					try {
						abreDialogSearch();

					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
				}
			});
			// The action view is the ImageView whose click opens the dialog. It also anchors the
			// search-button tutorial step, which is registered only outside the 360 view.
			MenuItem btnSearch = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, AppMessages.get("pesquisar")).setActionView(imgGravar);
			btnSearch.setIcon(R2.drawable.ic_mono_search);
			MenuItemCompat.setShowAsAction(btnSearch, MenuItem.SHOW_AS_ACTION_IF_ROOM);


			//Torgoid Pesquisar
			configList.add(WSTutorialConfiguracao.builder
					.view(btnSearch.getActionView())
					.style(Overlay.Style.Circle)
					.codigo(EWSTutorialControle.CON_FINANCEIRO_LimiteCredito_btnPesquisar)
					.gravity(Gravity.BOTTOM | Gravity.LEFT)
					.build());
		}

		//Ajuda
		MenuItem btnAjuda = menu.add(Menu.NONE, Menu.FIRST + 3, Menu.FIRST + 3, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		// The id Menu.FIRST + 3 must match the case in onOptionsItemSelected.
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()){

		case Menu.FIRST + 3:
			// Shows the tutorial on request; the data-load path passes true instead.
			exibirTutorial(frame, EWSTutorialTela.CON_FINANCEIRO_LimiteCredito.toString(), false);
			break;

		case android.R.id.home:
			finish();
			break;

			default:
				return super.onOptionsItemSelected(item);
		}
		
	
	
		return super.onOptionsItemSelected(item);
	}

	private void abreDialogSearch() {

		// isAllowOpen keeps only one dialog open at a time. It is cleared here and set back on
		// cancel, on the negative button, and after a search ends, whether it succeeds or fails.
		if (isAllowOpen()) {
			

			setAllowOpen(false);

			// Quando o diálogo de pesquisa é aberto, salva o
			// idClienteSelecionado,
			// para realizar a pesquisa do diálogo
			idClienteSelecionado = dadosSearchDialog.getIdCliente();

			// Abre o diálogo no UIThread
			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					// Cria o diálogo
					final FiltrosConsultaLimiteCreditoDialog searchDialog = new FiltrosConsultaLimiteCreditoDialog(getActivity(), dadosSearchDialog);

					// Cria e configura o builder que criará o diálogo
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setTitle(AppMessages.get("filtrar"));
					builder.setView(searchDialog.getRootView());
					final AlertDialog alertDialog = builder.create();
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setCancelable(true);
					alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

					// Cria o botão de pesquisar, porém,
					// o clickListener sera sobreescrito
					// para que o dialog não feche automaticamente
					alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppMessages.get("pesquisar"), new DialogInterface.OnClickListener() {

						// This empty listener only creates the button. After show() its click
						// listener is replaced, so a tap does not dismiss the dialog before the
						// search ends.
						public void onClick(DialogInterface dialog, int which) {
						}
					});

					// Cria o botão de cancel
					alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, AppMessages.get("cancelar"),
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {

									// DialogCancel
									setAllowOpen(true);
									dialog.dismiss();
								}
							});

					alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

						public void onCancel(DialogInterface dialog) {
							setAllowOpen(true);
						}
					});

					alertDialog.show();

					// getButton returns the buttons only after show(), so the icon and listener
					// setup must come after it.
					Button buttonCancel = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
					buttonCancel.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R2.drawable.ic_mono_cancelar), null, null, null);
					final Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
					button.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R2.drawable.ic_mono_search), null, null, null);
					button.setOnClickListener(new OnClickListener() {

						@Override
						public void onClickHandler(View v) {

							// Processando...
							WsDialog.showProgressDialog(AppMessages.get("label.aguarde.pontuado"));

							// Processamento da pesquisa na threadBD
							new Thread() {

								// The query runs on its own thread while the progress dialog is
								// shown; atualizarLimiteCredito posts the result back to the UI
								// thread.
								@Override
								public void run() {

									try {
										
										// Pesquisa com os filtros selecionados
										dadosSearchDialog = searchDialog.getDadosSelecionadosTO();
										// The filters just read replace dadosSearchDialog, so the
										// next query and the next dialog start from them.
										List<LimiteCreditoTO> limiteCreditoTOList = carregarDadosIniciais();
										atualizarLimiteCredito(limiteCreditoTOList);

									} catch (Exception e) {
										AndroidExceptionHandler.handle(e);
									} finally {
										// Set in finally so that a failed search still allows the
										// dialog to be reopened.
										setAllowOpen(true);
									}
									
									// Fecha o diálogo
									WsDialog.dismissProgressDialog();
									alertDialog.dismiss();

								}

							}.start();
						}
					});

				}

			});
		}

	}

	public ConsultaLimiteCreditoActivity getActivity() {

		return this;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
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
	 * Método auxiliar para o dialog de pesquisa, que obtém uma lista com as
	 * informações do banco de dados, onde, é dados: id e nome de clientes
	 * 
	 * @return Lista de clientes
	 */
	public List<ComboTO> buscaInfDialogSearchClientes() {

		// The buscaInf helpers return null when the facade call throws, after the handler reports
		// the error.
		List<ComboTO> comboList = null;
		try {
			comboList = facade.buscaInfDialogSearchClientes();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return comboList;
	}

	public List<ComboTO> buscaInfDialogSearchSegmentos() {
		List<ComboTO> comboList = null;
		try {
			comboList = facade.buscaInfDialogSearchSegmentos();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return comboList;
	}

	/**
	 * Método auxiliar para o dialog de pesquisa, que obtém uma lista com as
	 * informações do banco de dados, onde, é dados: id e nome do local
	 * 
	 * @return Lista de locais
	 */
	public List<ComboTO> buscaInfDialogSearchLocal() {

		List<ComboTO> comboList = null;
		try {
			// Uses the client captured when the dialog was opened, not the dialog's current
			// selection.
			comboList = facade.buscaInfDialogSearchLocal(idClienteSelecionado);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return comboList;
	}

	/**
	 * Método auxiliar para o dialog de pesquisa, que obtém uma lista com as
	 * informações do banco de dados, onde, é dados: id e nome do local Filial
	 * 
	 * @return Lista de locais filial
	 */
	public List<ComboTO> buscaInfDialogSearchLocalFilial() {
		List<ComboTO> comboList = null;
		try {
			// Lists the branches of the default local of that same captured client.
			comboList = facade.buscaInfDialogSearchLocalFilial(facade.getIdLocalPadrao(idClienteSelecionado));
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return comboList;
	}

	/**
	 * Método auxiliar para o dialog de pesquisa, que obtém uma lista com as
	 * informações do banco de dados, onde, é dados: id e nome do usuário
	 * 
	 * @return Lista de usuario
	 */
	public List<ComboTO> buscaInfDialogSearchUsuario() {
		List<ComboTO> comboList = null;
		try {
			comboList = facade.buscaInfDialogSearchUsuario(this.getUsuarioLogado());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return comboList;
	}

	/**
	 * Método auxiliar para o dialog de pesquisa, que obtém uma lista com as
	 * informações do banco de dados, onde, é dados: id e nome do profissional
	 * 
	 * @return Lista de profissionais
	 */
	public List<ComboTO> buscaInfDialogSearchProfissional() {

		List<ComboTO> comboList = null;
		try {
			comboList = facade.buscaInfDialogSearchProfissional();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return comboList;
	}

	/**
	 * @return Id do Usuário logado no sistema
	 */
	private long getUsuarioLogado() {

		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();

		// The id comes from the current login session.
		return usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
	}

	public Long getIdClienteSelecionado() {
		return idClienteSelecionado;
	}

	public void setIdClienteSelecionado(Long idClienteSelecionado) {
		this.idClienteSelecionado = idClienteSelecionado;
	}

	public boolean isAllowOpen() {
		return isAllowOpen;
	}

	public void setAllowOpen(boolean isAllowOpen) {
		this.isAllowOpen = isAllowOpen;
	}
}

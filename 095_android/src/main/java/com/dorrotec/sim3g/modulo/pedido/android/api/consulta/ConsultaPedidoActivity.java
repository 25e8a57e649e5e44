/*
 * Runs the order and invoice search screen. onCreate reads ids from the intent extras and builds
 * the consultation facade. It also builds a client facade for that user and client, then creates
 * ConsultaPedidoFrame from the facade's initial data and registers the frame as a facade listener.
 * It may then run a search. Searches, deletions and notifications go through the consultation
 * facade. Opening an order or a menu option starts another activity with REQUEST_EDICAO_PEDIDO.
 * onActivityResult then notifies the facade of the edited orders, using ContextoConsultaPedido
 * when a batch was flagged.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.dialog.PedidoAprovacaoDialog;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IEnvioPedidoTelaConsultaService;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IPedidoOpcoesTelaConsulta;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.facade.APedidoFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

@Rule("mobile.regra.acesso.consulta.vendaporpedido")
public class ConsultaPedidoActivity extends ClassLoaderActivity {

	/**
	 * Id accepted by onCreateDialog; any other id yields a null dialog.
	 */
	public static final int DATE_DIALOG_ID = 0;

	/**
	 * Request code shared by the order-blocking screen and the context-menu options;
	 * onActivityResult acts only on this code.
	 */
	public static final int REQUEST_EDICAO_PEDIDO = 43;

	private DatePickerDialog dataPicker;

	/**
	 * Each id stays 0 when its key is missing from the extras; an idAtendimento of 0 skips the
	 * atendimento search.
	 */
	private long idLocal;
	private long idCliente;
	private long idUsuario;
	private long idAtendimento;

	/**
	 * Last date chosen in the picker, also handed to the frame.
	 */
	private Date dataAuxiliar;

	private ConsultaPedidoFrame frame;
	private IClienteFacade clienteFacade;
	/**
	 * Set when an order row is opened; onActivityResult notifies the facade of this id unless a
	 * batch update was flagged.
	 */
	private Long idPedidoEditado;
	private PedidoResumoListagemTO pedidoEditado;
	private IConsultaPedidoFacadeFactory factory;
	private IConsultaPedidoFacade consultaPedidoFacade;
	/**
	 * Cleared in inicializarFacades and replaced by whichever context-menu option builds an order
	 * facade.
	 */
	private IPedidoFacade pedidoFacade;

	/**
	 * Extra keys passed to the activity that a context-menu option opens.
	 */
	public static String IDPEDIDOORIGEM = "IDPEDIDOORIGEM";
	public static String TIPONOVOPEDIDO = "TIPONOVOPEDIDO";
	public static String IDUSUARIO = "IDUSUARIO";

	AndroidHandlerValidation handler = new AndroidHandlerValidation();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Paints the whole window background white through the decor view.
		ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
		Paint p = shapeDrawable.getPaint();
		p.setColor(Color.WHITE);
		Window window = getWindow();
		View decorView = window.getDecorView();
		decorView.setBackgroundDrawable(shapeDrawable);

		final Calendar c = Calendar.getInstance();

		dataPicker = new DatePickerDialog(this, mDateSetListener, c
				.get(Calendar.YEAR), c.get(Calendar.MONTH), c
				.get(Calendar.DAY_OF_MONTH));

		// Ids are zeroed before the extras are read so absent keys keep 0. Parameters must be read
		// before inicializarFacades, because the client facade is created with idUsuario and
		// idCliente.
		inicializarTituloDaJanela();
		inicializarDatePickerDialog();
		inicializarVariaveis();
		final Bundle extras = getIntent().getExtras();
		inicializarParametros(extras);

		// Any failure during setup is shown, logged and closes the activity instead of leaving it
		// without a frame.
		try {
			inicializarFacades();
			// REALIZARPESQUISA defaults to false, so the screen opens without searching unless
			// asked.
			final boolean realizarPesquisa = Boolean.valueOf(
					extras.getBoolean("REALIZARPESQUISA", false));
			realizarPesquisaAction(extras, realizarPesquisa);
			// The atendimento search runs after the optional filtered search when an ATENDIMENTO
			// id was passed.
			if (temosAtendimentoNosParametros())
			{
				realizarPesquisaPedidosAction();
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
			Log.getLogger(getClass()).error("Erro ao criar dados.", e);
			finish();
		}

	}

    private boolean temosAtendimentoNosParametros() {
        return idAtendimento != 0;
    }

    /**
     * Nothing is returned here; the orders go to the facade, whose listeners include the frame.
     */
    private void realizarPesquisaPedidosAction() throws Exception {
        getConsultaPedidoFacade().buscarPedidosDoAtendimento(getIdAtendimento());

    }

    /**
     * Pre-fills the filters from the extras, then clicks the search button so the same path as a
     * user tap runs. For example, PARAMETROSTATUS "TR" selects key "2" in the transmission combo;
     * an unmatched status leaves the combo as it was.
     */
    private void realizarPesquisaAction(final Bundle extras, final boolean realizarPesquisa) {
		if (realizarPesquisa) {
			String status = (String) extras.get("PARAMETROSTATUS");
			if(status != null) {
				if(status.equals("NT"))
					frame.getCmbStatusTransmissao().selectItemByChave("1");
				if(status.equals("TR"))
					frame.getCmbStatusTransmissao().selectItemByChave("2");
				if(status.equals("NE"))
					frame.getCmbStatusTransmissao().selectItemByChave("3");
			}
			// The extra must hold a Long or the cast throws; the spinner item is matched by
			// primary key through a ComboTO with a null label.
			Long situacao = (Long) extras.get("TIPOSITUACAOPEDIDO");
			if(situacao != null) {
				WsAndroidViewUtil.SpinnerUtil.setaItemComboTOPadraoPorPK(
						new ComboTO(situacao, null), frame.getSpnSituacao());
			}
			frame.getBtnPesquisar().performClick();
		}
	}

	private void inicializarFacades() throws Exception {
		this.setPedidoFacade(null);
		factory = ServiceManager
				.get(IConsultaPedidoFacadeFactory.class);
		setConsultaPedidoFacade(factory.novo());

		IClienteFacadeFactory clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);
		clienteFacade = clienteFacadeFactory.create(idUsuario);
		// Only the client id matters here; the other fields are placeholders. Selecting this
		// client makes later isParceiroAtivo calls refer to it.
		ClienteTO clienteTO = new ClienteTO(idCliente, "", "", "", DateUtil.newDate(), true);
		clienteFacade.selecionarCliente(clienteTO);

		// The frame is built after the facade because it needs the facade's initial data. It must
		// exist before realizarPesquisaAction touches its widgets.
		this.frame = new ConsultaPedidoFrame(this, getConsultaPedidoFacade()
				.getDadosIniciaisPedidoListagemTO());
		getConsultaPedidoFacade().getEventDelegatorPedidoListener()
				.addListener(frame);

	}

	/**
	 * With null extras every id keeps its zero default.
	 */
	private void inicializarParametros(final Bundle extras) {
		if (extras != null) {
			if (extras.containsKey("CLIENTE")) {
				idCliente = extras.getLong("CLIENTE");
			}

			if (extras.containsKey("LOCAL")) {
				idLocal = extras.getLong("LOCAL");
			}

			if (extras.containsKey("USUARIO")) {
				idUsuario = extras.getLong("USUARIO");
			}

			if (extras.containsKey("ATENDIMENTO")) {
				idAtendimento = extras.getLong("ATENDIMENTO");
			}
		}
	}

	private void inicializarVariaveis() {
		idCliente = 0;
		idLocal = 0;
		idUsuario = 0;
		idAtendimento = 0;
	}

	private void inicializarTituloDaJanela() {
		setTitle(AppMessages.get("sistema.titulo") + " - "
				+ AppMessages.get("pedido.consulta.titulo.pedido.nf"));
	}

	private void inicializarDatePickerDialog() {

		dataPicker = new DatePickerDialog(this, mDateSetListener, Calendar
				.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(
				Calendar.MONTH), Calendar.getInstance().get(
				Calendar.DAY_OF_MONTH));

	}

	@Override
	protected void onResume() {
		// Asks the frame to redo its search on every resume, which includes returning from an
		// edited order.
		frame.refazBusca();
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent data = new Intent().putExtra("0", 0);
		setResult(RESULT_CANCELED);
	}

	/**
	 * Searches with the client and local ids from the extras. On failure it dismisses the progress
	 * dialog, posts the error to the UI thread so it can be called from a worker, and returns
	 * false.
	 */
	public boolean pesquisaPedidos(final Date dataDE, final Date dataATE,
			final ComboTO tipoSelecionado,
			final ComboTO situacaoSelecionado, final String idSafra,
			final boolean isTransmitido, final boolean isExportado, final boolean isTodos,
			final ComboTO sglOrigemPedido) {

		try {
			getConsultaPedidoFacade().buscaPedido(dataDE, dataATE,
					tipoSelecionado, situacaoSelecionado, idSafra,
					isTransmitido, idCliente, idLocal, isExportado, isTodos, sglOrigemPedido);
		} catch (final Throwable e) {
			WsDialog.dismissProgressDialog();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AndroidExceptionHandler.handle(e);
				}
			});

			return false;
		}
		return true;
	}

	/**
	 * Invoice search, which unlike the order search also filters by idUsuario; its errors are
	 * handled the same way.
	 */
	public boolean pesquisaNF(final Date dataDE, final Date dataATE,
			final ComboTO tipoSelecionado) {

		try {
			getConsultaPedidoFacade().buscaNF(dataDE, dataATE,
					tipoSelecionado, idCliente, idLocal, idUsuario);
		} catch (final Throwable e) {
			WsDialog.dismissProgressDialog();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AndroidExceptionHandler.handle(e);
				}
			});

			return false;
		}
		return true;
	}

	/**
	 * For an order with situation "NF" (case ignored) whose local or client is inactive, only a
	 * warning is shown. For example, an inactive local with an active client yields key
	 * "standard.pedido.msg.pedido.local.inativo". Every other order opens the blocking activity,
	 * and the progress dialog is dismissed on both paths.
	 */
	public void iniciarTelaPedido(final PedidoResumoListagemItem to) {
		// pedidos NF com local ou cliente inativo apenas exibem um aviso
		if (to.getPedidoTO().getSglSituacaoPedido().equalsIgnoreCase("NF")
				&& (!isLocalAtivo(to.getPedidoTO().getIdLocal()) || !isParceiroAtivo()))
		{
			try {
				String mesagem = "standard.pedido.";
				if (!isLocalAtivo(to.getPedidoTO().getIdLocal())) {
					if (!isParceiroAtivo()) {
						mesagem += "msg.pedido.cliente.local.inativo";
					} else {
						mesagem += "msg.pedido.local.inativo";
					}
				} else if (!isParceiroAtivo()) {
					mesagem += "msg.pedido.cliente.inativo";
				}

				WsDialog.showAvisoDialog(this, mesagem);
			} finally {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						WsDialog.dismissProgressDialog();
					}
				});
			}
		} else {
			final HashMap<String, Object> parametros = new HashMap<String, Object>();
			if (to != null) {
				setPedidoEditado(to.getPedidoTO());
				// Kept so onActivityResult can notify the facade of this order.
				idPedidoEditado = new Long(to.getPedidoTO().getIdPedido());
				parametros.put("IDPEDIDO", idPedidoEditado);
				try {
					iniciarActivityForResult(
							"com.dorrotec.sim3g.modulo.pedido.android.impl."
									+ "pedido.bloqueio."
									+ "PedidoBloqueioActivity", parametros,
							REQUEST_EDICAO_PEDIDO);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				} finally {
					new Thread(new Runnable() {
						@Override
						public void run() {
							WsDialog.dismissProgressDialog();
						}
					}).start();
				}
			}
		}
	}

	/**
	 * A facade exception is shown and counted as inactive, so a failed lookup blocks editing of
	 * "NF" orders.
	 */
	public boolean isLocalAtivo(final long idLocal) {
		boolean isLocalAtivo = false;
		try {
			isLocalAtivo = clienteFacade.isLocalAtivo(idLocal);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return isLocalAtivo;
	}

	public boolean isParceiroAtivo() {
		// Answers for the client selected in inicializarFacades.
		return clienteFacade.isParceiroAtivo();
	}

	/**
	 * Copies the invoice fields into extras under fixed keys and opens the invoice screen without
	 * waiting for a result.
	 */
	public void iniciarTelaNotaFiscal(NotaFiscalResumoListagemItem item) {
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("CLIENTE", item.getNotaFiscalTO().getCliente());
		parametros.put("DATAEMISSAO", item.getNotaFiscalTO().getDataEmissao());
		parametros.put("IDNOTAFICAL", item.getNotaFiscalTO().getIdNotaFiscal());
		parametros.put("LOCAL", item.getNotaFiscalTO().getLocal());
		parametros.put("NUMERONOTAFISCAL", item.getNotaFiscalTO()
				.getNumeroNotaFiscal());
		parametros.put("QUANTIDADEFATURADA", item.getNotaFiscalTO()
				.getQuantidadeFaturada());
		parametros.put("VALORFATURADO", item.getNotaFiscalTO()
				.getValorFaturado());

		iniciarActivity(
				"com.dorrotec.sim3g.modulo.pedido.android.api.notafiscal.NotaFiscalActivity",
				parametros);

	}

	/**
	 * Back first lets the frame leave the results and go back to the search form. Default handling
	 * runs only if voltaPesquisa returns false, and other keys return false.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean tratado = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			tratado = frame.voltaPesquisa() ? true : super.onKeyDown(
					KeyEvent.KEYCODE_BACK, event);
		}
		return tratado;
	}

	/**
	 * Without the batch flag, only the last opened order is notified. With it, each id in
	 * ContextoConsultaPedido is notified and the flag is cleared, so the next result takes the
	 * single-order path.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_EDICAO_PEDIDO:
			try {
					if (!ContextoConsultaPedido.isAtualizarListaPedido()) {
						if (idPedidoEditado != null)
							getConsultaPedidoFacade()
									.notificaPedido(idPedidoEditado);
					} else {
						List<Long> idsPedido = ContextoConsultaPedido
								.getPedidosAtualizados();
						for (Long idPedido : idsPedido) {
							getConsultaPedidoFacade()
									.notificaPedido(idPedido);
						}
						ContextoConsultaPedido.setAtualizarListaPedido(false);
					}
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
			break;
		}
	}

	/**
	 * Does nothing when no consultation facade exists.
	 */
	public void excluirPedido(final long idPedido) {
		if (getConsultaPedidoFacade() != null) {
			try {
				getConsultaPedidoFacade().excluirPedido(idPedido);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	public Object getHandler() {
		return handler;
	}

	private String selData = "Selecione uma Data:";

	// the callback received when the user "sets" the date in the dialog
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(final DatePicker view, final int year,
				final int monthOfYear, final int dayOfMonth) {
			// DatePicker months start at 0, as GregorianCalendar's do, so monthOfYear passes
			// through unchanged; the time is midnight.
			final GregorianCalendar novo = new GregorianCalendar(year,
					monthOfYear, dayOfMonth);
			dataAuxiliar = novo.getTime();
			frame.setDataAuxiliar(dataAuxiliar);

		}
	};

	/**
	 * mes is 0-based, as DatePickerDialog expects.
	 */
	public void setDataPicker(final int ano, final int mes, final int dia) {
		dataPicker.updateDate(ano, mes, dia);
		dataPicker.setTitle(selData);
	}

	public boolean isCriadoNoAndroid(final PedidoResumoListagemItem pedido) {
		// Calling equals on the literal keeps a null origin from throwing.
		return ("SIM3GAND"
				.equals(pedido.getPedidoTO().getOrigem()));
	}

	public void abrirTelaAprovacao(final long idPedido) {
		new PedidoAprovacaoDialog(frame, idPedido);
	}

	/**
	 * Builds the row's context menu. It adds one item for each registered option that is visible
	 * for the order, an approval item when approvals exist, and a removal item under the situation
	 * rules below. The menu is shown only if it ended up with items.
	 */
	public void opcoesPedidoMenuContexto(final PedidoResumoListagemItem pedido,
			final IEnvioPedidoTelaConsultaService envioService)
			throws WSException {

		WsContextMenu menu = new WsContextMenu(this);

		List<IPedidoOpcoesTelaConsulta> opcoes;
		opcoes = new ArrayList<IPedidoOpcoesTelaConsulta>(ServiceManager.getList(IPedidoOpcoesTelaConsulta.class));

		for (final IPedidoOpcoesTelaConsulta ipo : opcoes) {
			if (ipo.isVisivel(pedido.pedidoTO)) {


				menu.addItem(ipo.getImage(), ipo.getLabel(),
						new WsContextMenu.OnItemClickListener() {

					@Override
					public void onItemClick() throws Exception {
						// Falls back to this message key when the option's message is null or
						// blank.
						String mensagem = "carregando.pontuado";
						if (ipo.getMessagemViewTask() != null && ipo.getMessagemViewTask().trim().length() > 0) {
							mensagem = ipo.getMessagemViewTask();
						}
						new WsViewTask(ConsultaPedidoActivity.this, AppMessages.get(mensagem)) {

							@Override
							protected Void doInBackground(Void... params) {
								try {
									HashMap<String, Object> parametros = new HashMap<String, Object>();
									// The option builds the order facade in the background. Only a
									// non-null facade starts the activity, receiving the new
									// aggregate's id, the source order id and the option type. The
									// cast requires the facade to be an APedidoFacade.
									setPedidoFacade(ipo.iniciarFacadePedido(pedido.pedidoTO
											.getIdPedido(), idUsuario, REQUEST_EDICAO_PEDIDO));

									if (getPedidoFacade() != null) {
										parametros.put(
												"IDPEDIDO",
												((APedidoFacade) getPedidoFacade())
														.getPedidoAggregate()
														.getId().longValue());
										parametros.put(IDPEDIDOORIGEM,
												pedido.pedidoTO.getIdPedido());
										parametros.put(TIPONOVOPEDIDO,
												ipo.getTipo());
										iniciarActivityForResult(ipo.getEnderecoActivityPedido(), parametros, REQUEST_EDICAO_PEDIDO);
									}
								} catch (Exception e) {
									AndroidExceptionHandler.handle(e);
								}
								return null;
							}
            };
					}
				});
			}
		}

		// Label is "Envio" when an envio service is passed, otherwise "aprovacao".
		String aprovacao = null;
		if (envioService != null) {
			aprovacao = "Envio";
		} else {
			aprovacao = "aprovacao";
		}
		List aprovacaoList = null;
		// A failure is only logged, leaving the list null so no approval item is added.
		try {
			aprovacaoList = getConsultaPedidoFacade().getPedidoAprovacaoList(pedido.getPedidoTO()
					.getIdPedido());
		} catch (Exception e) {
			Log.getLogger(getClass()).error("Erro ao executar getPedidoAprovacaoList()");
		}

		if (aprovacaoList != null && aprovacaoList.size() > 0) {
			menu.addItem(R2.drawable.ic_alerta, aprovacao,
						new WsContextMenu.OnItemClickListener() {

							@Override
							public void onItemClick() throws Exception {
								abrirTelaAprovacao(pedido.getPedidoTO().getIdPedido());
							}
						});

		}

		// Removal is offered for "PA" and "NF" orders. It is also offered for "PP" orders created
		// on Android that are either untransmitted or updated. For example, a transmitted, not
		// updated "PP" order gets no removal item.
		if ((pedido.getPedidoTO().getSglSituacaoPedido().equals("PP") && (!pedido
				.getPedidoTO().isTransmitido() || pedido.getPedidoTO()
				.isAtualizado()) && "SIM3GAND".equals(
				pedido.getPedidoTO().getOrigem()))
				|| pedido.getPedidoTO().getSglSituacaoPedido().equals("PA")
				|| pedido.getPedidoTO().getSglSituacaoPedido().equals("NF")) {

			menu.addItem(R2.drawable.ic_excluir, "button.remover",
					new WsContextMenu.OnItemClickListener() {

						@Override
						public void onItemClick() throws Exception {
							// Deletes only when the user confirms with OK.
							WsDialog.showConfirmation(AppMessages
									.get("standard.pedido.titulo.confirmar.remocao"),
									AppMessages
											.get(
													"msg.remover.confirmacao",
													new Object[] {
															"e",
															"standard.pedido.msg.pedido" }),
									new DialogOnResultListener() {

										public void onResultHandler(
												EButtonResult result)
												throws Exception {
											if (result == EButtonResult.OK) {
												excluirPedido(pedido
														.getPedidoTO()
														.getIdPedido());
											}
										}
									});
						}
					});
		}

		if (menu.contemItens()) {
			menu.show();
		}
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		final DatePickerDialog dataPicker;
		// The dialog starts at DateUtil.add(now, -5) rather than today, and replaces the picker
		// built in onCreate.
		Date dataDE = DateUtil.add(DateUtil.newDate(), -5);
		final Calendar c = Calendar.getInstance();
		c.setTime(dataDE);
		final int cyear = c.get(Calendar.YEAR);
		final int cmonth = c.get(Calendar.MONTH);
		final int cday = c.get(Calendar.DAY_OF_MONTH);
		switch (id) {

		case DATE_DIALOG_ID:

			this.dataPicker = new DatePickerDialog(this, mDateSetListener,
					cyear, cmonth, cday);

			this.dataPicker.setTitle(selData);
			dataPicker = this.dataPicker;
			break;

		default:
			dataPicker = null;
		}
		return dataPicker;
	}

	/**
	 * Alias of getConsultaPedidoFacade.
	 */
	public IConsultaPedidoFacade getFacade() {
		return getConsultaPedidoFacade();
	}

	public void setFacade(IConsultaPedidoFacade facade) {
		setConsultaPedidoFacade(facade);
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public long getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Long getIdPedidoEditado() {
		return idPedidoEditado;
	}

	public void setIdPedidoEditado(Long idPedidoEditado) {
		this.idPedidoEditado = idPedidoEditado;
	}

	public PedidoResumoListagemTO getPedidoEditado() {
		return pedidoEditado;
	}

	public void setPedidoEditado(PedidoResumoListagemTO pedidoEditado) {
		this.pedidoEditado = pedidoEditado;
	}

	public IConsultaPedidoFacade getConsultaPedidoFacade() {
		return consultaPedidoFacade;
	}

	public void setConsultaPedidoFacade(
			IConsultaPedidoFacade consultaPedidoFacade) {
		this.consultaPedidoFacade = consultaPedidoFacade;
	}

	public IPedidoFacade getPedidoFacade() {
		return pedidoFacade;
	}

	public void setPedidoFacade(IPedidoFacade pedidoFacade) {
		this.pedidoFacade = pedidoFacade;
	}

    public long getIdAtendimento() {
        return idAtendimento;
    }

    public void setIdAtendimento(long idAtendimento) {
        this.idAtendimento = idAtendimento;
    }
}

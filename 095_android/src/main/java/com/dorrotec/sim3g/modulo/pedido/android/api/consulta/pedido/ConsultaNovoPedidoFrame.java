/*
 * Builds the order list screen and keeps its toolbar and rows in step with results from the order
 * listing facade. The constructor builds a column holding the toolbar and a tutorial anchor.
 * getRootView must then run once: it adds the body and creates the list view that every later
 * update, click and tutorial call uses. atualizarPedidoLista may arrive from any thread and hands
 * its work to the UI thread, which swaps in a new adapter, shows either the list or an empty
 * message, and rewrites the toolbar title with totals.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Map;

public class ConsultaNovoPedidoFrame implements IConsultaPedidoListagemFacadeListener, ITutorialFrame {

	public static int LAYOUT_ROOT = 1;

	private ConsultaNovoPedidoActivity activity;

	private WsLinearLayout rootView;

	private WsLinearLayout root;

	private AppBarLayout viewToolbar;

	/**
	 * Starts true and is cleared after the first non-empty list or after the search screen opens
	 * once, so only the first empty result opens search on its own.
	 */
	private boolean isPrimeiraVez = true;
	/**
	 * Kept across updates and attached to root only when there are rows, so the listeners and
	 * scroll position stay on one instance.
	 */
	private ListView consultaNovoPedidoListView;

	/**
	 * Empty layout used only as the anchor view for the tutorial's feature and screen steps.
	 */
	private WsLinearLayout layTourGuide;

	public ConsultaNovoPedidoFrame(ConsultaNovoPedidoActivity activity) {
		this.activity = activity;
		initGUI();
	}

	/**
	 * The toolbar title set here is replaced by the totals text on the first list update.
	 */
	private void initGUI(){
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		this.viewToolbar = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("sistema.titulo")
				+ " - " + AppMessages.get("pedido.consulta.pesquisa.titulo"), null);
		rootView.addView(viewToolbar);
		
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

	}

	/**
	 * Weight 1 makes the body fill the height left under the toolbar; each call adds another body
	 * and replaces root, so call it once.
	 */
	public ViewGroup getRootView(){
		rootView.addView(getCorpo(), WsParamsUtils.matchWrap(1));
		configureListView();
		return rootView;
	}

	/**
	 * Creates the list view as well, so updates and tutorial calls need this to have run first.
	 */
	private View getCorpo() {
		root = new WsLinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		consultaNovoPedidoListView = new ListView(activity);

		return root;
	}

	@Override
	public void atualizarPedidoLista(final Map<String, Map<String, Map<String, PedidoListagemTO>>> pedidoLista,
										final Map<String, PedidoListagemResumoValoresTO> resumoValoresLista) throws Exception {

		// View changes must run on the UI thread, so the whole refresh is posted there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A new adapter is built on each refresh from the summary map and the three-level
				// order map.
				ConsultaPedidoListagemListViewAdapter adp = new ConsultaPedidoListagemListViewAdapter(activity, resumoValoresLista);
				adp.setDados(pedidoLista);
				consultaNovoPedidoListView.setAdapter(adp);
				root.removeAllViews();
				// The non-empty branch restores the first visible row that the click handlers
				// saved in the activity, so coming back from an order keeps the user's place.
				if (pedidoLista != null && pedidoLista.size() > 0) {
					// Posicionar na linha em que estava

					consultaNovoPedidoListView.setSelectionFromTop(activity.getScrollPosition(), 0);

					root.addView(consultaNovoPedidoListView);

					isPrimeiraVez = false;
				}
				else {
					consultaNovoPedidoListView.setSelectionFromTop(0, 0);

					WsLabel lblMsg = new WsLabel(activity, "consulta.nenhum.registro.encontrado.filtro");
					lblMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
					lblMsg.setPadding(0, 0, 16, 0);

					WsLinearLayout wslMsg = new WsLinearLayout(activity);
					wslMsg.setGravity(Gravity.CENTER);
					wslMsg.addViewWrapWrap(lblMsg);

					root.addView(wslMsg, WsParamsUtils.WRAP_MATCH);

					// Posting defers the check until after the empty message has been laid out, so
					// the search screen opens over a finished view.
					root.post(new Runnable() {
						@Override
						public void run() {
							// Abrir a busca caso seja a primeira vez
								if (isPrimeiraVez) {
									activity.abrirTelaPesquisa();
									isPrimeiraVez = false;
								}
							}
					});
				}

				try {
					// Totals are refreshed whether or not there are rows; a failed field lookup is
					// only reported, and the listeners are still set.
					atualizaContadorPedidos(pedidoLista, resumoValoresLista);
				} catch (NoSuchFieldException e) {
					AndroidExceptionHandler.handle(e);
				}
				// Listeners read the adapter from the list at click time, so setting them again
				// keeps them on the newest adapter.
				configureListView();
			}
		});
	}

	/**
	 * Sums each client key of pedidoLista with the entry of the same key in resumoValoresLista,
	 * found by scanning the whole summary map. Summary keys with no matching client are skipped.
	 * With clients A (2 orders, 100) and B (1 order, 50), the title becomes "(3) " plus the orders
	 * label, " / " and 150 as formatted by DecimalUtils. If pedidoLista is null, the totals stay
	 * zero; when it has entries, resumoValoresLista must not be null.
	 */
	private void atualizaContadorPedidos(Map<String, Map<String, Map<String, PedidoListagemTO>>> pedidoLista, Map<String, PedidoListagemResumoValoresTO> resumoValoresLista) throws NoSuchFieldException {
		BigDecimal total = DecimalUtils.zero();
		BigDecimal totalItens = DecimalUtils.zero();
		BigDecimal totalProdutos = DecimalUtils.zero();
		BigDecimal totalPedidos = DecimalUtils.zero();
		StringBuffer aux;

		if (pedidoLista != null)
		for (Map.Entry<String, Map<String, Map<String, PedidoListagemTO>>> entryCliente : pedidoLista.entrySet()) {
			String keyCliente = entryCliente.getKey();
			for (Map.Entry<String, PedidoListagemResumoValoresTO> entryResumo : resumoValoresLista.entrySet()) {
				String keyResumo = entryResumo.getKey();
				if (keyResumo.equals(keyCliente)) {
					PedidoListagemResumoValoresTO value = entryResumo.getValue();
					BigDecimal quantidadeProdutos = value.getQuantidadeProdutos();
					BigDecimal quantidadeItens = value.getQuantidadeItens();
					BigDecimal valorTotalPedido = value.getValorTotalPedido();
					BigDecimal quantidadePedidos = value.getQuantidadePedidos();
					totalProdutos = DecimalUtils.somar(quantidadeProdutos, totalProdutos);
					totalItens = DecimalUtils.somar(quantidadeItens, totalItens);
					total = DecimalUtils.somar(valorTotalPedido, total);
					totalPedidos = DecimalUtils.somar(quantidadePedidos, totalPedidos);
				}
			}
		}

		aux = new StringBuffer();
		aux.append("(");
		aux.append(totalPedidos);
		aux.append(") ");
		aux.append(AppMessages.get("pedidos.titulo"));
		aux.append(" / ");
		aux.append(DecimalUtils.formatar(total, 1, true));
		// Força o campo a ficar em movimento, acerta o titulo no toolbar
		Toolbar toolbar = (Toolbar) this.viewToolbar.getChildAt(0);
		Field campoTitulo = toolbar.getClass().getDeclaredField("mTitleTextView");
		campoTitulo.setAccessible(true);
		try {
			final TextView toolbarTextView = (TextView) campoTitulo.get(toolbar);
			// A marquee scrolls only on a single, selected and focused line; a repeat limit of -1
			// makes it scroll without end.
			toolbarTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			toolbarTextView.setFocusable(true);
			toolbarTextView.setFocusableInTouchMode(true);
			toolbarTextView.requestFocus();
			toolbarTextView.setSingleLine(true);
			toolbarTextView.setSelected(true);
			toolbarTextView.setMarqueeRepeatLimit(-1);
			toolbarTextView.setText(aux);
		} catch (IllegalArgumentException e) {
			AndroidExceptionHandler.handle(e);
		} catch (IllegalAccessException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private void configureListView() {

		consultaNovoPedidoListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				boolean erro = false;
				Long idPedido = null;

				// The adapter's getItem returns the row's View, and the first visible row is saved
				// before leaving so the list can return to it.
				View viewPedido = ((ConsultaPedidoListagemListViewAdapter) consultaNovoPedidoListView.getAdapter()).getItem(position);
				activity.setScrollPosition(parent.getFirstVisiblePosition());

				// O campo de id 555 guarda o id do pedido
				TextView txtIdPedido = (TextView) viewPedido.findViewById(555);

				if (txtIdPedido != null && viewPedido != null) {
					idPedido = new Long(txtIdPedido.getText().toString());
				}

				if (idPedido != null) {
					// The order is loaded through the DAO service; any exception is reported and
					// sets erro, so the finally block opens the order screen only when the lookup
					// and createFrom both finished.
					try {
						IDAOFactoryService serviceFactory = ServiceManager.get(IDAOFactoryService.class);
						IPedidoDAO pedidoDao = serviceFactory.getDaoByEntity(Pedido.class);
						Pedido pedido = null;

						if (idPedido != null)
							pedido = pedidoDao.findByPk(idPedido);

						final PedidoIdentificacaoVO pedidoIdentificacacaoVO = PedidoIdentificacaoVO.createFrom(pedido);
					}
					catch (Exception e) {
						AndroidExceptionHandler.handle(e);
						erro = true;
					}
					finally {
						if (!erro)
							activity.iniciarTelaPedido(txtIdPedido.getText().toString());
					}
				}
			}
		});

		// A long press records the selected position in the adapter and saves the scroll position
		// before any menu opens.
		consultaNovoPedidoListView.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

				// Obter o adapter
				View viewPedido = ((ConsultaPedidoListagemListViewAdapter) consultaNovoPedidoListView.getAdapter()).getItem(position);
				((ConsultaPedidoListagemListViewAdapter) consultaNovoPedidoListView.getAdapter()).setPosicaoSelecionada(position);
				activity.setScrollPosition(parent.getFirstVisiblePosition());

				// Apenas itens de pedido (id 333) abrem o menu de contexto
				if(viewPedido != null && viewPedido.getId() == 333) {
					try {
						TextView t = (TextView) viewPedido.findViewById(555);
						// A WSException from the context menu is shown to the user as an info
						// dialog.
						activity.opcoesPedidoMenuContexto(new Long(t.getText().toString()), position);
					} catch (WSException e) {
						WsDialog.showInfoDialog(e.getMessage());
					}
				}
				// Returning true consumes the long press, so the normal click handler does not
				// also fire.
				return true;
			}}
		);
	}

	/**
	 * Single-order updates leave the screen unchanged; only full list refreshes redraw it.
	 */
	@Override
	public void atualizarPedido(PedidoListagemTO pedido){
	}

	/**
	 * Needs an adapter, so it must come after at least one atualizarPedidoLista refresh.
	 */
	@Override
	public void removerPedido(long idPedido){
		((ConsultaPedidoListagemListViewAdapter)consultaNovoPedidoListView.getAdapter()).excluirItem(idPedido);
	}

	@Override
	public TutorialTO getTutorialTO() {
		// Each call appends to the activity's shared configList, adding two steps anchored on
		// layTourGuide and a list step only when the list has rows.
		activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
				.codigo(EWSTutorialFuncionalidade.CON_HISTORICOPEDIDO)
				.build());


        activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
                .codigo(EWSTutorialTela.CON_HISTORICOPEDIDO_Pedido)
                .build());

		if (consultaNovoPedidoListView.getCount() > 0) {
			activity.configList.add(WSTutorialConfiguracao.builder.view(consultaNovoPedidoListView)
					.codigo(EWSTutorialControle.CON_HISTORICOPEDIDO_Pedido_lstPedidos)
                    .gravity(Gravity.CENTER_VERTICAL)
                    .build());
		}

		return WSTutorial.build(EWSTutorialFuncionalidade.CON_HISTORICOPEDIDO, activity.configList);
	}
}

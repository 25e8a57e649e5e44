/*
 * Builds the invoice query screen and updates it from facade callbacks. initGUI lays out a
 * toolbar, an empty strip used as the tutorial anchor, and a body container with id LAYOUT_ROOT.
 * Each call to atualizaListaNotaFiscalLista replaces the body, on the UI thread, with either the
 * invoice list or a no-records label. It then puts the summed count and value of the matching
 * client summaries in the activity title. Tapping a list row starts NotaFiscalActivity with fields
 * from the NotaFiscalTO tagged on that row. getTutorialTO adds this screen's anchors to the
 * activity's shared configList.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.android.api.notafiscal.NotaFiscalActivity;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ConsultaNotaFiscalPedidoFrame implements INotaFiscalPedidoFacadeListener, ITutorialFrame {

	/**
	 * Id given to the body container. Each update looks the container up again through
	 * activity.findViewById with this id.
	 */
	public static int LAYOUT_ROOT = 1;

	private ConsultaNotaFiscalPedidoActivity activity;

	private ListView notaFiscalListView;
	private WsLinearLayout layTourGuide;
	private WsLinearLayout rootView;

	public ConsultaNotaFiscalPedidoFrame(ConsultaNotaFiscalPedidoActivity activity) {
		this.activity = activity;
		initGUI();
	}

	public WsLinearLayout getRootView() {
		return rootView;
	}

	// ---------- Layout
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);// Cor de Fundo do Layout
		rootView.setOrientation(LinearLayout.VERTICAL);
		// The title starts with a count of 0 until the first result arrives.
		rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("pedido.consulta.group.notafiscal", new Object[] {0}), null));

		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		// Weight 1 lets the body take the height left below the toolbar and the tutorial strip.
		rootView.addView(getCorpo(), WsParamsUtils.matchWrap(1));

	}

	private View getCorpo() {
		WsLinearLayout root = new WsLinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setId(LAYOUT_ROOT);

		// Lista
		notaFiscalListView = new ListView(activity);
		// The list view is created here but not attached; an update adds it only when there are
		// results.
		return root;
	}

	@Override
	public void atualizaListaNotaFiscalLista(final Map<String, Map<String, Map<String, NotaFiscalTO>>> notaFiscalLista, final Map<String, NotaFiscalResumoValoresTO> clienteResumoValoresLista) {
		// Posted to the UI thread because the facade can call this from the background search
		// task.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A new adapter is built on every update, so the rows show only the latest result.
				NotaFiscalPedidoListViewAdapter adp = new NotaFiscalPedidoListViewAdapter(activity, clienteResumoValoresLista);
				adp.setDados(notaFiscalLista);

				notaFiscalListView.setAdapter(adp);
				WsLinearLayout root = (WsLinearLayout) activity.findViewById(LAYOUT_ROOT);
				root.setGravity(Gravity.CENTER);
				if (root != null) {
					// Clears the previous list or message, so repeated searches do not stack views
					// in the body.
					root.removeAllViews();
				}

				// A null or empty map shows the no-records label instead of the list.
				if (notaFiscalLista != null && notaFiscalLista.size() > 0) {

					root.addView(notaFiscalListView, WsParamsUtils.MATCH_MATCH);
					notaFiscalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
							// Adapter items are LinearLayout rows, and abrirTelaNotaFiscal decides
							// whether a row opens.
							LinearLayout layout = (LinearLayout) parent.getAdapter().getItem(pos);
							abrirTelaNotaFiscal(layout);
						}

					});
				} else {
					WsLabel lblMsg = new WsLabel(activity, "consulta.nenhum.registro.encontrado.filtro");

					lblMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
					lblMsg.setPadding(0, 0, 16, 0);

					WsLinearLayout wslMsg = new WsLinearLayout(activity);
					wslMsg.setGravity(Gravity.CENTER);
					wslMsg.addViewWrapWrap(lblMsg);
					root.addView(wslMsg, WsParamsUtils.WRAP_MATCH);
				}

				atualizaContadorPedidos(notaFiscalLista, clienteResumoValoresLista);
			}

		});

	}

	private void abrirTelaNotaFiscal(LinearLayout layout) {
		// Rows with any other id, and rows with no NotaFiscalTO tag, are ignored.
		if (layout.getId() == 333) {
			NotaFiscalTO to = (NotaFiscalTO) layout.getTag();
			if (to != null) {
				HashMap<String, Object> parametros = new HashMap<String, Object>();
				parametros.put("CLIENTE", to.getCliente());
				parametros.put("DATAEMISSAO", to.getDataEmissao());
				parametros.put("IDNOTAFICAL", to.getIdNotaFiscal());
				parametros.put("LOCAL", to.getLocal());
				parametros.put("NUMERONOTAFISCAL", to.getNumeroNotaFiscal());
				parametros.put("QUANTIDADEFATURADA", to.getQuantidadeFaturada());
				parametros.put("VALORFATURADO", to.getValorFaturado());

				// The map keys set above are the parameter names handed to the next activity.
				activity.iniciarActivity(NotaFiscalActivity.class.getName(), parametros);
			}
		}
	}

	/**
	 * Adds the summary totals of each client key in the invoice map. Example: with keys "A" and
	 * "B" and summaries A(3, 1500), B(2, 800) and C(5, 900), the title shows 5 / 2300, and C is
	 * skipped because it has no invoices listed. A null invoice map is treated as empty, so the
	 * title shows 0.
	 */
	public void atualizaContadorPedidos(Map<String, Map<String, Map<String, NotaFiscalTO>>> notaFiscalLista, Map<String, NotaFiscalResumoValoresTO> clienteResumoValoresLista) {
		BigDecimal qtdeNotasFiscais = DecimalUtils.zero();
		BigDecimal totalNotaFiscal = DecimalUtils.zero();
		// Soma quantidade e valor dos resumos cujos clientes constam na lista de notas fiscais.
		for (Map.Entry<String, Map<String, Map<String, NotaFiscalTO>>> entryCliente : (notaFiscalLista != null ? notaFiscalLista : new HashMap<String, Map<String, Map<String, NotaFiscalTO>>>()).entrySet()) {
			// Chave do cliente
			String keyCliente = entryCliente.getKey();

			// Scans every summary for each client, so matching is by exact key equality, and a
			// summary whose key is missing from the invoice map is never added.
			for (Map.Entry<String, NotaFiscalResumoValoresTO> entryResumo : clienteResumoValoresLista.entrySet()) {
				String keyResumo = entryResumo.getKey();
				// Comparar chave principal
				if (keyResumo.equals(keyCliente)) {
					NotaFiscalResumoValoresTO value = entryResumo.getValue();
					// Totalizar
					qtdeNotasFiscais = DecimalUtils.somar(value.getQuantidadeTotalNotaFiscal(), qtdeNotasFiscais);
					totalNotaFiscal = DecimalUtils.somar(value.getValorTotalNotaFiscal(), totalNotaFiscal);
				}
			}
		}

		StringBuffer aux = new StringBuffer();
		aux.append(AppMessages.get("pedido.consulta.group.notafiscal", new Object[] {qtdeNotasFiscais}));
		aux.append(" / ");
		aux.append(DecimalUtils.formatar(totalNotaFiscal, 1, true));
		activity.setTitle(aux.toString());

	}

	public TutorialTO getTutorialTO() {

		// Appends to the activity's configList on each call without clearing it, so entries from
		// earlier calls remain.
		activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialFuncionalidade.CON_HISTORICONOTAFISCAL).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CON_HISTORICONOTAFISCAL_ConsNotaFiscal).build());
		// The list control is added only when the current adapter has rows. Before the first
		// result there is no adapter, so the count is 0.
		if (notaFiscalListView.getCount() > 0) {
			activity.configList.add(WSTutorialConfiguracao.builder.view(notaFiscalListView).codigo(EWSTutorialControle.CON_HISTORICONOTAFISCAL_ConsNotaFiscal_lstNotaFiscal).build());
		}
		return WSTutorial.build(EWSTutorialFuncionalidade.CON_HISTORICONOTAFISCAL, activity.configList);
	}

}

/*
 * Shows orders grouped by client and location in an Android list. setDados turns the nested map
 * into a flat list of prebuilt views: criarListaPedido walks clients, then locations, then orders,
 * and the getView helpers build each row, marking row kinds with ids 111, 222 and 333. excluirItem
 * edits that flat list in place by reading those ids, so its logic depends on the order
 * criarListaPedido produces. Header totals come from the resumoValores map given at construction,
 * passed through the shared fields valorTotal and quantidadePedidos while each client header is
 * built.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Each list item is a fully built View, in order: client header (id 111), separator, then for each
 * location a header (id 222) followed by one row per order (id 333). An order row keeps its
 * PedidoListagemTO as tag and the order id as the text of a hidden child view with id 555.
 */
public class ConsultaPedidoListagemListViewAdapter extends ArrayAdapter<View> {

	/**
	 * Flat list of rows in display order. It starts empty, so getCount returns 0 until setDados is
	 * called.
	 */
	private List<View> list = new ArrayList<View>(0);
	/**
	 * Summary per client key. It is given once at construction and never replaced.
	 */
	private Map<String, PedidoListagemResumoValoresTO> resumoValores;
	/**
	 * quantidadePedidos and valorTotal are scratch state: criarListaPedido sets them for each
	 * client just before getViewCliente reads them.
	 */
	private BigDecimal quantidadePedidos;
	private BigDecimal valorTotal;
	/**
	 * getViewCliente creates the separator, and criarListaPedido adds it right after the client
	 * header, so the order of those two steps matters. Each client gets its own separator view.
	 */
	private LinearLayout laySeparator;
	/**
	 * A value of -1 means no selection. excluirItem checks this position first and resets it to -1
	 * after any removal.
	 */
	private int posicaoSelecionada = -1;

	public ConsultaPedidoListagemListViewAdapter(Context context, Map<String, PedidoListagemResumoValoresTO> resumoValores) {
		// The layout id passed to super is never used for rows, because getView returns the
		// prebuilt views.
		super(context, android.R.layout.simple_list_item_1);
		this.resumoValores = resumoValores;
		this.quantidadePedidos = DecimalUtils.zero();
		this.valorTotal = DecimalUtils.zero();
	}

	@Override
	public int getCount() {
		// The count and the items come from the prebuilt list, not from ArrayAdapter's own
		// storage, which stays empty.
		return list.size();
	}

	@Override
	public View getItem(int position) {
		return list.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each position owns a distinct prebuilt view, so convertView is never reused.
		return list.get(position);
	}

	/**
	 * The caller sets this to the chosen position. excluirItem uses it only after checking the
	 * bounds and the order id.
	 */
	public void setPosicaoSelecionada(int posicaoSelecionada) {
		this.posicaoSelecionada = posicaoSelecionada;
	}

	/**
	 * Map levels are client key, then location key, then order key. Each call rebuilds every row
	 * view from scratch.
	 */
	public void setDados(Map<String, Map<String, Map<String, PedidoListagemTO>>> itens) {
		// Replacing the list and then calling notifyDataSetChanged makes the ListView ask getCount
		// and getView again.
		list = criarListaPedido(itens);
		notifyDataSetChanged();
	}

	/**
	 * Removes the row of the order, looked up first at the selected position and then in the whole
	 * list. A location header left without orders is removed too, and so are the client header and
	 * its separator when the client has no location left.
	 */
	public void excluirItem(long idPedido) {
		int posicao = -1;
		// Fast path. Because the bounds and the id are both checked, a stale selection left from
		// before a setDados call falls back to the scan.
		if (posicaoSelecionada >= 0 && posicaoSelecionada < list.size() && isPedido(list.get(posicaoSelecionada), idPedido)) {
			posicao = posicaoSelecionada;
		} else {
			// Linear scan. If an id appears twice, the first matching row wins.
			for (int i = 0; i < list.size(); i++) {
				if (isPedido(list.get(i), idPedido)) {
					posicao = i;
					break;
				}
			}
		}
		// An unknown id changes nothing and sends no notification.
		if (posicao < 0) {
			return;
		}
		list.remove(posicao);

		// The location header sits above its orders; it stays while an order follows it.
		int local = posicao - 1;
		// Walks up past sibling orders to the nearest row that is not an order. Example: with
		// [111, sep, 222, 333a, 333b], removing 333b at index 4 leaves [111, sep, 222, 333a].
		// local moves from 3 to 2, and because 333a follows it, the header stays.
		while (local >= 0 && list.get(local).getId() == 333) {
			local--;
		}
		// The location header counts as empty when nothing follows it or when the next row is not
		// an order, such as another location header or the next client's header.
		boolean localVazio = local >= 0 && list.get(local).getId() == 222
				&& (local + 1 >= list.size() || list.get(local + 1).getId() != 333);
		if (localVazio) {
			list.remove(local);
			// Above the location: another location's orders, or the separator and the client
			// header. The client goes when no location follows its separator.
			int separador = local - 1;
			// The separator has no id set, so it is recognised as a row that is neither 333 nor
			// 222 and has a 111 row directly above it. Example: removing the order from [111, sep,
			// 222, 333] and then the emptied header leaves [111, sep]. separador is 1 and no row
			// exists at index 2, so both rows are removed.
			if (separador >= 1 && list.get(separador).getId() != 333 && list.get(separador).getId() != 222
					&& list.get(separador - 1).getId() == 111
					&& (local >= list.size() || list.get(local).getId() != 222)) {
				// The separator is removed first so that the header is still at separador - 1.
				list.remove(separador);
				list.remove(separador - 1);
			}
		}
		// Any removal clears the selection, because the indices below the removed rows have
		// shifted.
		posicaoSelecionada = -1;
		notifyDataSetChanged();
	}

	private boolean isPedido(View view, long idPedido) {
		// Matches only order rows whose tag is a PedidoListagemTO with the given id. Headers and
		// separators never match.
		return view.getId() == 333 && view.getTag() instanceof PedidoListagemTO
				&& ((PedidoListagemTO) view.getTag()).getIdPedido() == idPedido;
	}

	private List<View> criarListaPedido(Map<String, Map<String, Map<String, PedidoListagemTO>>> itens) {
		// A null map gives an empty list, which clears the adapter.
		List<View> retorno = new ArrayList<View>(0);
		if (itens == null) {
			return retorno;
		}

		for (Entry<String, Map<String, Map<String, PedidoListagemTO>>> entryCliente : itens.entrySet()) {
			String keyCliente = entryCliente.getKey();
			Map<String, Map<String, PedidoListagemTO>> mapCliente = entryCliente.getValue();
			// A client with no locations adds no rows at all, not even a header.
			if (mapCliente == null || mapCliente.isEmpty()) {
				continue;
			}

			// The header totals come from the summary whose key equals the client key.
			valorTotal = DecimalUtils.zero();
			quantidadePedidos = DecimalUtils.zero();
			if (resumoValores != null) {
				PedidoListagemResumoValoresTO resumo = resumoValores.get(keyCliente);
				if (resumo != null) {
					// The summary values are taken as they are. A null count reaches
					// getViewCliente, where it is shown as 0.
					valorTotal = resumo.getValorTotalPedido();
					quantidadePedidos = resumo.getQuantidadePedidos();
				}
			}

			PedidoListagemTO primeiro = null;
			// The client name is read from the first order of the first non-empty location, in the
			// map's iteration order.
			for (Map<String, PedidoListagemTO> mapLocal : mapCliente.values()) {
				if (mapLocal != null && !mapLocal.isEmpty()) {
					primeiro = mapLocal.values().iterator().next();
					break;
				}
			}
			// If every location is empty, the client is skipped before any header is added.
			if (primeiro == null) {
				continue;
			}

			/* inserir label Cliente */
			retorno.add(getViewCliente(primeiro.getCliente()));
			/* inserir separador */
			retorno.add(laySeparator);

			// Locations and orders appear in the maps' iteration order; nothing here sorts them.
			for (Entry<String, Map<String, PedidoListagemTO>> entryLocal : mapCliente.entrySet()) {
				Map<String, PedidoListagemTO> mapLocal = entryLocal.getValue();
				// Empty locations get no header. This keeps every 222 row followed by at least one
				// 333 row, as excluirItem expects.
				if (mapLocal == null || mapLocal.isEmpty()) {
					continue;
				}

				/* inserir label do Local */
				retorno.add(getViewLocal(mapLocal.values().iterator().next().getDescricaoLocal()));

				for (PedidoListagemTO pedido : mapLocal.values()) {
					retorno.add(getViewPedido(pedido));
				}
			}
		}
		return retorno;
	}

	private View getViewCliente(String cliente) {
		int padding = (int) WsAndroidViewConfiguration.calculaPixelsToDpi(getContext(), 7);

		/* separador */
		laySeparator = new LinearLayout(getContext());
		// An empty layout with a bottom padding of 2 and a blue background draws the separator as
		// a thin 2-pixel bar.
		laySeparator.setPadding(0, 0, 0, 2);
		laySeparator.setBackgroundColor(Color.rgb(0x33, 0xb5, 0xe5));

		/* celula */
		LinearLayout layCelula = new LinearLayout(getContext());
		layCelula.setOrientation(LinearLayout.VERTICAL);
		// Id 111 marks a client header for excluirItem.
		layCelula.setId(111);
		layCelula.setPadding(padding, padding, padding, padding);
		layCelula.setBackgroundColor(Color.rgb(0xf5, 0xf5, 0xf5));

		LinearLayout layCliente = new LinearLayout(getContext());
		layCliente.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCliente.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout lytImagem = new LinearLayout(getContext());
		lytImagem.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		lytImagem.setOrientation(LinearLayout.VERTICAL);
		lytImagem.setGravity(Gravity.CENTER_VERTICAL);

		ImageView image = new ImageView(getContext());
		image.setPadding(0, 5, 0, 0);
		image.setImageResource(R2.drawable.ic_mono_blue_pessoa);
		lytImagem.addView(image);

		LinearLayout lytTextos = new LinearLayout(getContext());
		lytTextos.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		lytTextos.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblCliente = new WsLabel(getContext(), cliente);
		lblCliente.setTextSize(20f);
		lblCliente.setTextColor(Color.rgb(0x33, 0xb5, 0xe5));

		StringBuffer aux = new StringBuffer();
		// The text reads as the formatted total, a dash, then the order count message. A null
		// count is shown as 0.
		aux.append(DecimalUtils.formatar(valorTotal, 1, true));
		aux.append(" - ");
		aux.append(AppMessages.get("pedido.consulta.group.pedido", quantidadePedidos != null ? quantidadePedidos.intValue() : 0));

		WsLabel txtCliente = new WsLabel(getContext(), aux.toString());
		txtCliente.setTypeface(null, Typeface.NORMAL);
		txtCliente.setTextSize(18f);
		lytTextos.addView(lblCliente);
		lytTextos.addView(txtCliente);

		layCliente.addView(lytImagem);
		layCliente.addView(lytTextos);

		layCelula.addView(layCliente, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return layCelula;
	}

	private View getViewLocal(String local) {
		LinearLayout layCelula = new LinearLayout(getContext());
		layCelula.setOrientation(LinearLayout.HORIZONTAL);
		// Id 222 marks a location header. excluirItem uses it to find empty locations and remove
		// them.
		layCelula.setId(222);
		layCelula.setGravity(Gravity.CENTER_VERTICAL);

		ImageView image = new ImageView(getContext());
		image.setImageResource(R2.drawable.ic_local_parceiro);
		layCelula.addView(image);

		LinearLayout layLocal = new LinearLayout(getContext());
		layLocal.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblLocal = new WsLabel(getContext(), local);
		lblLocal.setPadding(5, 0, 5, 0);
		lblLocal.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		layLocal.addView(lblLocal);

		layCelula.addView(layLocal, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return layCelula;
	}

	private View getViewPedido(PedidoListagemTO to) {
		LinearLayout layCelula = new LinearLayout(getContext());
		// isPedido uses the id 333 and the tag to find this row.
		layCelula.setId(333);
		layCelula.setTag(to);
		// The order situation may carry its own colours.
		if (to.getCorFundo() != null && to.getCorFundo().trim().length() > 0) {
			// Color.parseColor accepts forms such as #RRGGBB or a colour name and throws
			// IllegalArgumentException for anything else.
			try {
				layCelula.setBackgroundColor(Color.parseColor(to.getCorFundo().trim()));
			} catch (IllegalArgumentException e) {
				// Unknown colour: the row keeps the list background.
			}
		}
		// A null colour means the default text colour. getLinha and the item count label recolour
		// text only when it is set.
		Integer corTexto = null;
		if (to.getCorTexto() != null && to.getCorTexto().trim().length() > 0) {
			try {
				corTexto = Color.parseColor(to.getCorTexto().trim());
			} catch (IllegalArgumentException e) {
				corTexto = null;
			}
		}

		LinearLayout layCelulaEsquerda = new LinearLayout(getContext());
		layCelulaEsquerda.setOrientation(LinearLayout.VERTICAL);
		LinearLayout layCelulaDireita = new LinearLayout(getContext());
		layCelulaDireita.setOrientation(LinearLayout.VERTICAL);

		/* numero do pedido, limitado a 17 caracteres */
		StringBuffer aux = new StringBuffer();
		aux.append(to.getNumeroPedido());
		// Example: a 20-character number keeps its first 17 characters followed by "...", so 20
		// characters are shown.
		if (aux.length() > 17) {
			aux = new StringBuffer(aux.substring(0, 17) + "...");
		}
		layCelulaEsquerda.addView(getLinha("standard.pedido.numeropedido", aux.toString(), corTexto));

		/* valor total */
		layCelulaEsquerda.addView(getLinha("standard.pedido.valortotal", DecimalUtils.formatar(to.getValorTotal(), 1, true), corTexto));

		/* situacao */
		layCelulaEsquerda.addView(getLinha("standard.pedido.situacao", to.getSituacao() != null ? to.getSituacao() : " ", corTexto));

		/* origem */
		String origem = to.getOrigem() != null ? to.getOrigem() : " ";
		// Known system origin codes are shown as platform names. Any other code is shown
		// unchanged.
		if (origem.equals("SIM3GAND")) {
			origem = "Android";
		} else if (origem.equals("SIM3GWEB")) {
			origem = "WEB";
		} else if (origem.equals("SIM3GWIN")) {
			origem = "Windows";
		}
		layCelulaEsquerda.addView(getLinha("standard.pedido.origem", origem, corTexto));

		/* hidden holder of the order id */
		TextView idPedido = new TextView(getContext());
		idPedido.setId(555);
		idPedido.setText(String.valueOf(to.getIdPedido()));
		// The view is GONE, so it takes no space in the layout.
		idPedido.setVisibility(View.GONE);
		layCelulaEsquerda.addView(idPedido);

		/* data */
		StringBuffer data = new StringBuffer(DateUtil.dateToString(to.getDataPedido()));
		// The time is appended after a space only when it is present.
		if (to.getHoraPedido() != null) {
			data.append(' ').append(to.getHoraPedido());
		}
		layCelulaDireita.addView(getLinha("label.data", data.toString(), corTexto));

		/* exportado ERP e numero ERP */
		layCelulaDireita.addView(getLinha("standard.pedido.exportado.erp", AppMessages.get(to.isExportadoERP() ? "sim" : "nao"), corTexto));
		layCelulaDireita.addView(getLinha("standard.pedido.numeropedidoerp", to.getNumeroPedidoERP() != null ? to.getNumeroPedidoERP() : " ", corTexto));

		/* produtos / itens, transmitido e aprovacao */
		LinearLayout layStatus = new LinearLayout(getContext());
		layStatus.setOrientation(LinearLayout.HORIZONTAL);
		layStatus.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

		// A null product count is shown as 0.
		WsLabel lblProdutosItens = new WsLabel(getContext(), AppMessages.get("pedido.group.produtositens",
				to.getQuantidadeProdutos() != null ? to.getQuantidadeProdutos().intValue() : 0, DecimalUtils.formatar(to.getQuantidadeItens(), 2)));
		lblProdutosItens.setTypeface(null, Typeface.NORMAL);
		lblProdutosItens.setGravity(Gravity.RIGHT);
		if (corTexto != null) {
			lblProdutosItens.setTextColor(corTexto);
		}
		layStatus.addView(lblProdutosItens, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		ImageView imgTransmitido = new ImageView(getContext());
		imgTransmitido.setAdjustViewBounds(true);
		imgTransmitido.setImageResource(to.isTransmitido() ? R2.drawable.ic_pedido_transmitido_on_medio : R2.drawable.ic_pedido_transmitido_off_medio);
		layStatus.addView(imgTransmitido);

		// PD shows yellow, AP green, RP and CA red; no approval code shows no semaphore.
		String sglAprovacao = to.getSglSituacaoAprovacao();
		if (sglAprovacao != null) {
			ImageView imgAprovacao = new ImageView(getContext());
			imgAprovacao.setAdjustViewBounds(true);
			if (sglAprovacao.equals("PD")) {
				imgAprovacao.setImageResource(R2.drawable.ic_semaforo_amarelo_medio);
			} else if (sglAprovacao.equals("AP")) {
				imgAprovacao.setImageResource(R2.drawable.ic_semaforo_verde_medio);
			} else if (sglAprovacao.equals("RP") || sglAprovacao.equals("CA")) {
				imgAprovacao.setImageResource(R2.drawable.ic_semaforo_vermelho_medio);
			}
			// Any other code still adds the ImageView, but with no image set.
			layStatus.addView(imgAprovacao);
		}
		layCelulaDireita.addView(layStatus);

		int pad = (int) WsAndroidViewConfiguration.calculaPixelsToDpi(getContext(), 5);
		layCelulaEsquerda.setPadding(pad, pad, pad, pad);
		layCelulaDireita.setPadding(pad, pad, pad, pad);

		/* telas grandes exibem as duas colunas lado a lado */
		if ((getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			// The masked size is compared as a number, so large and xlarge screens pass the test.
			// The .5f weights then split the width equally between the two columns.
			layCelula.setOrientation(LinearLayout.HORIZONTAL);
			layCelula.addView(layCelulaEsquerda, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, .5f));
			layCelula.addView(layCelulaDireita, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, .5f));
		} else {
			layCelula.setOrientation(LinearLayout.VERTICAL);
			// When stacked, each column spans the full width.
			layCelula.addView(layCelulaEsquerda, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
			layCelula.addView(layCelulaDireita, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		}
		return layCelula;
	}

	/**
	 * A label/value line: the label takes the spare width and pushes the value to the right edge.
	 */
	private LinearLayout getLinha(String chaveLabel, String valor, Integer corTexto) {
		LinearLayout layLinha = new LinearLayout(getContext());
		layLinha.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layLinha.setOrientation(LinearLayout.HORIZONTAL);

		WsLabel lbl = new WsLabel(getContext(), chaveLabel, true);
		WsLabel txt = new WsLabel(getContext(), valor);
		txt.setTypeface(null, Typeface.NORMAL);
		// The label and the value are recoloured only when the order row supplied a colour.
		if (corTexto != null) {
			lbl.setTextColor(corTexto);
			txt.setTextColor(corTexto);
		}

		layLinha.addView(lbl, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		layLinha.addView(txt, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		return layLinha;
	}
}

/*
 * Builds every row of a product history list up front as Android views and serves them to a
 * ListView from one in-memory list. setDados takes products grouped by period key and rebuilds
 * that list through criaListaProdutos. For each period, newest first, it emits a period heading, a
 * coloured separator, a header row and the sorted product rows. Header labels carry touch
 * listeners from the screen frame that re-sort the same data, and the current sort column gets an
 * icon. Code cells and detail icons open a product screen or a history dialog on the UI thread,
 * after first calling the frame's setSelecion.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.produto;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnTouchListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.produto.dialoghistorico.ProdutoHistoricoDialog;
import com.dorrotec.sim3g.modulo.pedido.api.produto.to.ConsultaProdutoHistoricoTO;
import com.dorrotec.sim3g.modulo.produto.android.api.consulta.activity.ProdutoDetalheActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class ConsultaProdutoHistoricoListViewAdapter extends ArrayAdapter<View> {

	/**
	 * These ids are both sort keys and header identifiers. Any value other than code, average
	 * price, average quantity or total quantity falls into the comparators' default branch and
	 * sorts by total value, which is the path ID_VLVENDA takes. ID_CODIGO is also set as the view
	 * id of each period cell.
	 */
	private final int ID_CODIGO = 111;
	protected final int ID_VLVENDA = 112;
	private final int ID_QTMEDIA = 113;
	private final int ID_PRECOMEDIO = 114;
	private final int ID_QTTOTAL = 115;

	private ConsultaProdutoHistoricoActivity context;
	private ConsultaProdutoHistoricoFrame tela;
	/**
	 * Holds the prebuilt rows in display order. getCount, getItem and getView read it directly, so
	 * a position indexes this list exactly.
	 */
	List<View> list ;
	/**
	 * Replaced with a new view on each getViewPeriodo call, so the separator added in
	 * criaListaProdutos belongs to the period just built.
	 */
	private LinearLayout laySeparator;
	/**
	 * Only the header row built last is kept here, since addTitulos overwrites it once per period;
	 * limparLabelAnterior acts on this row alone.
	 */
	private WsLinearLayout linhaTitulos;
	/**
	 * Kept so addTitulos can hand the same grouped data to each header's ordering listener.
	 */
	private Map<Long, List<ConsultaProdutoHistoricoTO>> itens;
	private int posicaoSelecionada;

	public ConsultaProdutoHistoricoListViewAdapter(ConsultaProdutoHistoricoActivity context,
			ConsultaProdutoHistoricoFrame tela) {
		// The layout id only satisfies the superclass; getView never inflates it because every row
		// is built beforehand.
		super(context, android.R.layout.simple_list_item_1);

		this.context = context;
		this.tela = tela;
		this.list = new ArrayList<View>();
	}

	@Override public int getCount() {
		return list.size();
	}

	@Override public View getItem(int position) {
		return list.get(position);
	}

	/**
	 * The map is stored before the rows are built because addTitulos reads this.itens when it
	 * wires the header listeners.
	 */
	public void setDados(Map<Long, List<ConsultaProdutoHistoricoTO>> itens, int ordenacao, boolean ordenarAscendente) {
		this.itens = itens;
		list.clear();
		// criaListaProdutos appends into this same list and returns it, so the clear on the line
		// above is what removes the old rows.
		list = criaListaProdutos(itens, ordenacao, ordenarAscendente);
		notifyDataSetChanged();
	}

	/**
	 * Each period adds three fixed rows plus one row per product. Two periods with 3 and 2
	 * products therefore give 3+3 + 3+2 = 11 rows.
	 */
	private List<View> criaListaProdutos(Map<Long, List<ConsultaProdutoHistoricoTO>> itens, int ordenacao,
			boolean ordenarAscendente) {

		// The descending view puts the largest key first. Key 0, shown as the "all" heading, comes
		// after any positive keys.
		TreeSet<Long> treeSet = new TreeSet<Long>(itens.keySet());
		SortedSet<Long> keys = treeSet.descendingSet();

		for (Long periodo : keys) {
			// getViewPeriodo must run before the next line, because it is what creates the
			// separator that line adds.
			list.add(getViewPeriodo(periodo));
			list.add(laySeparator);
			addTitulos(ordenacao);
			List<ConsultaProdutoHistoricoTO> listaProdutos = itens.get(periodo);
			if (ordenarAscendente) {
				// Collections.sort reorders the lists inside the caller's map in place, so the
				// grouped data stays in this order afterwards.
				Collections.sort(listaProdutos, new Comparator<ConsultaProdutoHistoricoTO>() {

					@Override
					public int compare(ConsultaProdutoHistoricoTO o1, ConsultaProdutoHistoricoTO o2) {
						int comparar;
						switch (ordenacao) {
						case ID_CODIGO:
							comparar = StringUtil.comparar(o1.getCodigoProduto(), o2.getCodigoProduto());
							break;
						case ID_PRECOMEDIO:
							comparar = DecimalUtils.compareTo(o1.getPrecoMedio(), o2.getPrecoMedio());
							break;
						case ID_QTMEDIA:
							comparar = DecimalUtils.compareTo(o1.getQuantidadeMedia(), o2.getQuantidadeMedia());
							break;
						case ID_QTTOTAL:
							comparar = DecimalUtils.compareTo(o1.getQuantidadeTotal(), o2.getQuantidadeTotal());
							break;
						default:
							comparar = DecimalUtils.compareTo(o1.getValorTotal(), o2.getValorTotal());
							break;
						}
						return comparar;
					}
				});
			}
			else {
				// Same keys as the ascending comparator, with o1 and o2 swapped to reverse the
				// order.
				Collections.sort(listaProdutos, new Comparator<ConsultaProdutoHistoricoTO>() {

					@Override
					public int compare(ConsultaProdutoHistoricoTO o1, ConsultaProdutoHistoricoTO o2) {
						int comparar;
						switch (ordenacao) {
						case ID_CODIGO:
							comparar = StringUtil.comparar(o2.getCodigoProduto(), o1.getCodigoProduto());
							break;
						case ID_PRECOMEDIO:
							comparar = DecimalUtils.compareTo(o2.getPrecoMedio(), o1.getPrecoMedio());
							break;
						case ID_QTMEDIA:
							comparar = DecimalUtils.compareTo(o2.getQuantidadeMedia(), o1.getQuantidadeMedia());
							break;
						case ID_QTTOTAL:
							comparar = DecimalUtils.compareTo(o2.getQuantidadeTotal(), o1.getQuantidadeTotal());
							break;
						default:
							comparar = DecimalUtils.compareTo(o2.getValorTotal(), o1.getValorTotal());
							break;
						}
						return comparar;
					}
				});
			}
			for (ConsultaProdutoHistoricoTO produtoTO : listaProdutos) {
				list.add(getViewProduto(produtoTO));
			}
		}
		return list;
	}

	private void addTitulos(int ordenacao) {
		linhaTitulos = new WsLinearLayout(getContext());
		linhaTitulos.setOrientation(LinearLayout.HORIZONTAL);
		linhaTitulos.setPadding(4, 8, 4, 8);
		WsLabel codigo = getCabecalho(AppMessages.get("codigo"));
		codigo.setOnTouchListener(tela.getClickListenerOrdenacao(ID_CODIGO, itens, ordenacao));

		if (ordenacao == ID_CODIGO) {
			setCabecalhoSelecionado(codigo);
		}
		linhaTitulos.addViewMatchWrap(codigo, 1f);

		WsLabel valorVenda = getCabecalho(AppMessages.get("standard.pedido.consulta.historico.produto.valorVenda"));
		valorVenda.setOnTouchListener(tela.getClickListenerOrdenacao(ID_VLVENDA, itens, ordenacao));
		if (ordenacao == ID_VLVENDA) {
			setCabecalhoSelecionado(valorVenda);
		}
		// The value column is flagged selected whatever the sort; only the sort icon follows
		// ordenacao.
		valorVenda.setSelected(true);
		linhaTitulos.addViewMatchWrap(valorVenda, 1f);

		View qtTotal = getCabecalho(AppMessages.get("standard.pedido.consulta.historico.produto.qtTotal"));
		qtTotal.setOnTouchListener(tela.getClickListenerOrdenacao(ID_QTTOTAL, itens, ordenacao));
		if (ordenacao == ID_QTTOTAL) {
			setCabecalhoSelecionado(qtTotal);
		}
		linhaTitulos.addViewMatchWrap(qtTotal, 1f);

		View qtMedia = getCabecalho(AppMessages.get("standard.pedido.consulta.historico.produto.qtMedia"));
		qtMedia.setOnTouchListener(tela.getClickListenerOrdenacao(ID_QTMEDIA, itens, ordenacao));
		if (ordenacao == ID_QTMEDIA) {
			setCabecalhoSelecionado(qtMedia);
		}
		linhaTitulos.addViewMatchWrap(qtMedia, 1f);

		View precoMedio = getCabecalho(AppMessages.get("standard.pedido.consulta.historico.produto.precoMedio"));
		precoMedio.setOnTouchListener(tela.getClickListenerOrdenacao(ID_PRECOMEDIO, itens, ordenacao));
		if (ordenacao == ID_PRECOMEDIO) {
			setCabecalhoSelecionado(precoMedio);
		}
		linhaTitulos.addViewMatchWrap(precoMedio, 1f);

		// The extra header matches the detail cell that getViewProduto adds under the same
		// condition, keeping header and product columns aligned.
		if (context.getCliente() != 0) {
			View detalhes = getCabecalho(AppMessages.get("detalhes"));
			linhaTitulos.addViewMatchWrap(detalhes, 1f);
		}

		list.add(linhaTitulos);
	}

	/**
	 * The cast requires a WsLabel. The sort icon is scaled to 12dp and placed at the end of the
	 * text; when the drawable is null, any end icon is cleared.
	 */
	protected void setCabecalhoSelecionado(View view) {
		WsLabel label = (WsLabel) view;
		Drawable drawable = WsAndroidViewUtil.getDrawable(getContext(), R2.drawable.ic_preto_ordenar_dp24);
		int size = WsAndroidViewUtil.dp2px(getContext(), 12);
		if (drawable != null) {
			drawable.setBounds(0, 0, size, size);
		}
		label.setCompoundDrawables(null, null, drawable, null);
	}

	/**
	 * Clears the selected state and every compound drawable on each header label. The cast holds
	 * for rows built by addTitulos, where every child is a WsLabel.
	 */
	protected void limparLabelAnterior() {
		for (int i = 0; i < linhaTitulos.getChildCount(); i++) {
			linhaTitulos.getChildAt(i).setSelected(false);
			((WsLabel) linhaTitulos.getChildAt(i)).setCompoundDrawables(null, null, null, null);
		}
	}

	private View getViewPeriodo(long periodo) {

		int padding = (int) WsAndroidViewConfiguration.calculaPixelsToDpi(getContext(), 7);
		int padding10 = (int) WsAndroidViewConfiguration.calculaPixelsToDpi(getContext(), 10);

		laySeparator = new LinearLayout(getContext());
		laySeparator.setPadding(0, 0, 0, 2);
		laySeparator.setBackgroundColor(Color.rgb(51, 181, 229));
		LinearLayout layCelula = new LinearLayout(getContext());
		layCelula.setOrientation(LinearLayout.VERTICAL);
		layCelula.setId(ID_CODIGO);
		layCelula.setPadding(padding10, padding, padding, padding);
		layCelula.setBackgroundColor(Color.rgb(245, 245, 245));

		LinearLayout layPeriodo = new LinearLayout(getContext());
		layPeriodo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layPeriodo.setOrientation(LinearLayout.HORIZONTAL);
		// Key 0 shows the localized "all" text. Any other key is read as epoch milliseconds and
		// formatted as short month/two-digit year in the default locale.
		String s = periodo == 0 ? AppMessages.get("todos") : new SimpleDateFormat("MMM/yy").format(new Date(periodo));
		WsLabel lblPeriodo = new WsLabel(getContext(), s);
		lblPeriodo.setTextSize(20);
		lblPeriodo.setTextColor(Color.rgb(51, 181, 229));
		layPeriodo.addView(lblPeriodo);
		layCelula.addView(layPeriodo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return layCelula;

	}

	/**
	 * Column order and the weight of 1 per cell mirror addTitulos, so each value sits under its
	 * header.
	 */
	private View getViewProduto(ConsultaProdutoHistoricoTO produto) {

		WsLinearLayout layLinha = new WsLinearLayout(getContext());
		layLinha.setOrientation(LinearLayout.HORIZONTAL);
		layLinha.setPadding(0, 8, 4, 8);

		layLinha.addViewMatchWrap(getCelulaCodigoProduto(produto), 1f);
		layLinha.addViewMatchWrap(getCelula(DecimalUtils.formatar(produto.getValorTotal(), 1, true)), 1f);
		layLinha.addViewMatchWrap(getCelula(DecimalUtils.formatar(produto.getQuantidadeTotal(), 2)), 1f);
		layLinha.addViewMatchWrap(getCelula(DecimalUtils.formatar(produto.getQuantidadeMedia(), 2)), 1f);
		layLinha.addViewMatchWrap(getCelula(DecimalUtils.formatar(produto.getPrecoMedio(), 1, true)), 1f);

		if (context.getCliente() != 0) {
			layLinha.addViewMatchWrap(getDetalhes(produto), 1f);
		}

		return layLinha;
	}

	/**
	 * The product is stored as the image's tag and read back when it is touched. On the UI thread,
	 * setSelecion runs before the history dialog opens.
	 */
	private View getDetalhes(ConsultaProdutoHistoricoTO produto) {
		int size = WsAndroidViewUtil.dp2px(getContext(), 16);
		WsLinearLayout layImagem = new WsLinearLayout(context);
		ImageView imgDetalhes = new ImageView(context);
		imgDetalhes.setImageResource(R2.drawable.ic_file_document_grey600_24dp);
		imgDetalhes.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		layImagem.addView(imgDetalhes, size, size);
		layImagem.setGravity(Gravity.CENTER);
		imgDetalhes.setTag(produto);

		imgDetalhes.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouchHandler(View v, MotionEvent event) throws Exception {
				final Object to = v.getTag();
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						tela.setSelecion();
						new ProdutoHistoricoDialog(context, (ConsultaProdutoHistoricoTO) to).show();

					}
				});;

				return false;
			}
		});

		return layImagem;
	}

	private WsLabel getCabecalho(String valor) {
		WsLabel lblCabecalho = new WsLabel(getContext(), valor, 1);
		lblCabecalho.setPadding(0, 0, 5, 0);
		lblCabecalho.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
		lblCabecalho.setTextColor(Color.BLACK);
		return lblCabecalho;

	}

	private View getCelula(String valor) {
		LinearLayout layCelula = new LinearLayout(getContext());
		layCelula.setOrientation(LinearLayout.HORIZONTAL);
		WsLabel lblCelula = new WsLabel(getContext(), valor, false, 1);
		lblCelula.setPadding(5, 0, 5, 0);
		lblCelula.setTypeface(null, Typeface.NORMAL);
		lblCelula.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

		layCelula.addView(lblCelula);

		return layCelula;
	}

	/**
	 * The code cell is bold and touchable only when the activity grants product access; otherwise
	 * it is plain text with no listener.
	 */
	private View getCelulaCodigoProduto(ConsultaProdutoHistoricoTO produto) {
		LinearLayout layCelula = new LinearLayout(getContext());
		layCelula.setOrientation(LinearLayout.HORIZONTAL);
		WsLabel lblCelula = new WsLabel(getContext(), produto.getCodigoProduto(), false, 1);
		lblCelula.setPadding(5, 0, 5, 0);

		if (context.possuiPermissaoAcessoProdutos()) {
			lblCelula.setTypeface(null, Typeface.BOLD);
			lblCelula.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouchHandler(View v, MotionEvent event) throws Exception {
					// The tag is set further down, after the listener is attached; this works
					// because the tag is read only at touch time.
					final ConsultaProdutoHistoricoTO to = (ConsultaProdutoHistoricoTO) v.getTag();
					context.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							tela.setSelecion();
							HashMap<String, Object> parametros = new HashMap<String, Object>();
							try {
								// The product id goes under the "IDPRODUTO" key with request code
								// 0. Any exception from starting the screen goes to
								// AndroidExceptionHandler instead of propagating.
								parametros.put("IDPRODUTO", to.getIdProduto());
								context.iniciarActivityForResult(ProdutoDetalheActivity.class, parametros, 0);
							} catch (Exception e) {
								AndroidExceptionHandler.handle(e);
							}
						}
					});
					return false;
				}
			});
		}
		else {
			lblCelula.setTypeface(null, Typeface.NORMAL);
		}
		lblCelula.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		lblCelula.setTag(produto);

		layCelula.addView(lblCelula);

		return layCelula;
	}

	/**
	 * Returns the stored view for the position and ignores convertView, since every row is its own
	 * prebuilt instance.
	 */
	@Override public View getView(int position, View convertView, ViewGroup parent) {
		return list.get(position);
	}
	
	/**
	 * Removes the row at posicaoSelecionada, so setPosicaoSelecionada must be called first.
	 */
	public void excluirItem(long selectedItemPosition) {
		list.remove(posicaoSelecionada);
		notifyDataSetChanged();
	}

	public int getPosicaoSelecionada() {
		return posicaoSelecionada;
	}
	
	public void setPosicaoSelecionada(int posicaoSelecionada) {
		this.posicaoSelecionada = posicaoSelecionada;
	}
	
	/**
	 * Looks up the login controller in the service registry and returns the id of the logged-in
	 * user from the current session.
	 */
	public long getUsuarioLogado(){
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		return usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
	}
}

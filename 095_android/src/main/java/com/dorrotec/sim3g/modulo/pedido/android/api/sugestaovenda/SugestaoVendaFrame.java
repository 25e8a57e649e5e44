/*
 * Builds and fills the list screen of suggested products, one row per ProdutoSugeridoTO, and hands
 * the row actions (open, add, remove, show warning) back to SugestaoVendaActivity. The outer frame
 * creates a vertical root layout holding a ListView and gives it a fresh adapter. The inner
 * adapter builds rows in code, finds their children by fixed numeric ids, and keeps a full list
 * and a displayed list that its text filter swaps between. The activity later pushes changed items
 * back through atualizarProduto, which redraws the matching row and closes the progress dialog
 * that the remove confirmation opened.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.sugestaovenda;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.ProdutoSugeridoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame que contém todos os componentes visuais da tela de produtos sugeridos.
 */
@Deprecated
public class SugestaoVendaFrame {

	private WsLinearLayout rootView;
	private ListView produtosSugeridosList;
	private SugestaoVendaActivity activity;
	// indica se a interface permitirá ação (click) nos itens
	private boolean isEditavel;

	/**
	 * Order matters: initGUI must create the ListView before preencheDadosIniciais sets its
	 * adapter, or the adapter call would hit a null list.
	 */
	public SugestaoVendaFrame(SugestaoVendaActivity activity, List<ProdutoSugeridoTO> produtos, boolean isEditavel) {
		this.activity = activity;
		this.isEditavel = isEditavel;
		initGUI();
		preencheDadosIniciais(produtos);
	}

	/**
	 * Inicializador de componentes.
	 */
	private void initGUI() {

		rootView = new WsLinearLayout(activity);
		// The root fills the screen, and the list below takes the remaining height through its
		// weight-1 fill parameters.
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		produtosSugeridosList = new ListView(activity);
		// A transparent cache hint keeps the list from painting a solid color behind rows while
		// scrolling.
		produtosSugeridosList.setCacheColorHint(Color.TRANSPARENT);
		produtosSugeridosList.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		rootView.addView(produtosSugeridosList);
	}

	public ViewGroup getRootView() {
		return rootView;
	}

	public ListView getProdutosSugeridosListView() {
		return this.produtosSugeridosList;
	}

	/**
	 * Método que preenche o listView de produtos sugeridos.
	 */
	public void preencheDadosIniciais(List<ProdutoSugeridoTO> produtos) {
		// Each call installs a new adapter, so any text filter applied to the previous adapter is
		// dropped and the whole given list is shown again.
		this.produtosSugeridosList.setAdapter(new ProdutosSugeridosListAdapter(activity, produtos));
	}

	/**
	 * Does nothing for a null item, so no thread starts and the progress dialog stays open.
	 * Otherwise the adapter update and the dialog dismissal are posted to the UI thread, because
	 * the adapter and its views may only be touched there.
	 */
	public void atualizarProduto(final ProdutoSugeridoTO to) {
		if (to != null) {
			Thread thread = new Thread() {

				@Override
				public void run() {
					synchronized (this) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The cast holds because preencheDadosIniciais is the only place
								// in this frame that sets the list's adapter.
								ProdutosSugeridosListAdapter adapter = (ProdutosSugeridosListAdapter) produtosSugeridosList
										.getAdapter();
								adapter.atualizarProduto(to);
								WsDialog.dismissProgressDialog();
							}

						});

					}
				}
			};
			thread.start();
		}
	}

	/**
	 * Caches a row's child views in the row's tag so recycled rows skip the findViewById lookups.
	 */
	private class ViewHolder {

		/**
		 * These ids are assigned with setId when a row is built and read back with findViewById.
		 * They only need to be unique inside one row, since every lookup is made on that row's
		 * view.
		 */
		public static final int ID_DESCRICAO_PRODUTO = 1;
		public static final int ID_CODIGO_PRODUTO = 2;
		public static final int ID_QUANTIDADE_SUGERIDA = 3;
		public static final int ID_QUANTIDADE_PEDIDO = 4;
		public static final int ID_PRECO_VENDA = 5;
		public static final int ID_LAYOUT_PRODUTO = 6;
		public static final int ID_BTN_ADICIONAR = 7;
		public static final int ID_BTN_ADICIONADO = 8;
		public static final int ID_BTN_INFORMACAO = 9;

		LinearLayout layoutGeral;
		WsLabel labelDescricao;
		WsLabel labelCodigo;
		WsLabel labelQuantidadeSugerida;
		WsLabel labelQuantidadePedido;
		WsLabel labelPrecoVenda;
		WsImageButton btnAdicionar;
		WsImageButton btnAdicionado;
		WsImageButton btnInformacao;

	}

	class ProdutosSugeridosListAdapter extends BaseAdapter implements Filterable {

		private Context context;
		/**
		 * Full, unfiltered list that the filter always searches.
		 */
		private List<ProdutoSugeridoTO> produtos;
		/**
		 * List actually shown. It starts as the same reference as produtos and is replaced by the
		 * filter result.
		 */
		private List<ProdutoSugeridoTO> produtos_exibicao;

		public ProdutosSugeridosListAdapter(Context context, List<ProdutoSugeridoTO> produtos) {
			this.context = context;
			this.produtos = produtos;
			this.produtos_exibicao = produtos;
		}

		public int getCount() {
			return produtos_exibicao.size();
		}

		public Object getItem(int position) {
			return produtos_exibicao.get(position);
		}

		public long getItemId(int position) {
			// Row ids come from the TO's id, not from its position in the list.
			return produtos_exibicao.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final ProdutoSugeridoTO to = produtos_exibicao.get(position);
			ViewHolder holder;

			// A null convertView means no recycled row is available, so a new row is built and its
			// holder stored in the tag. Otherwise the holder comes from the tag set when that row
			// was first built.
			if (convertView == null) {

				convertView = getLayoutItem();

				holder = new ViewHolder();

				holder.layoutGeral = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT_PRODUTO);
				holder.labelDescricao = (WsLabel) convertView.findViewById(ViewHolder.ID_DESCRICAO_PRODUTO);
				holder.labelCodigo = (WsLabel) convertView.findViewById(ViewHolder.ID_CODIGO_PRODUTO);
				holder.labelQuantidadeSugerida = (WsLabel) convertView.findViewById(ViewHolder.ID_QUANTIDADE_SUGERIDA);
				holder.labelQuantidadePedido = (WsLabel) convertView.findViewById(ViewHolder.ID_QUANTIDADE_PEDIDO);
				holder.labelPrecoVenda = (WsLabel) convertView.findViewById(ViewHolder.ID_PRECO_VENDA);

				holder.btnAdicionar = (WsImageButton) convertView.findViewById(ViewHolder.ID_BTN_ADICIONAR);
				holder.btnAdicionado = (WsImageButton) convertView.findViewById(ViewHolder.ID_BTN_ADICIONADO);
				holder.btnInformacao = (WsImageButton) convertView.findViewById(ViewHolder.ID_BTN_INFORMACAO);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			setInformacoes(to, holder);

			// Listeners are rebound on every call because a recycled row still holds the previous
			// item's listeners. In read-only mode no listener is ever set.
			if (isEditavel) {
				configureActions(to, holder, position);
			}

			return convertView;
		}

		/**
		 * Preenche os componentes do produto com as informações do TO e a visibilidade dos botões conforme a regra.
		 */
		private void setInformacoes(ProdutoSugeridoTO to, ViewHolder holder) {

			// Price text is computed before the branch because only the plain-price branch uses
			// it.
			String valor = DecimalUtils.formatar(to.getPrecoVendaProduto(), 1, false);

			holder.labelDescricao.setText(to.getDescricaoProduto());
			holder.labelCodigo.setText(to.getCodigoProduto());
			// setando quantidade sugerida
			holder.labelQuantidadeSugerida.setText(AppMessages.get("sugestao.venda.quantidade.sugerida") + " "
					+ String.valueOf(to.getQuantidadeSugerida()));
			// setando quantidade pedida pelo cliente
			holder.labelQuantidadePedido.setText(AppMessages.get("sugestao.venda.quantidade.pedido") + " "
					+ (to.getQuantidadePedido() != null ? to.getQuantidadePedido() : String.valueOf(0)));

			// exibe "preço duplicado" somente caso ainda nao tenha sido adicionado o produto no pedido
			if (to.isMaisUmPrecoEncontrado() && !to.isAdicionadoPedido()) {
				holder.labelPrecoVenda.setText(AppMessages.get("sugestao.venda.preco.venda") + " ("
						+ AppMessages.get("preco.duplicado") + ")");
			} else {
				holder.labelPrecoVenda.setText(AppMessages.get("sugestao.venda.preco.venda") + " " + valor);
			}

			// tratando visibilidade do botao icone de acordo com o preenchimento
			if (to.getMensagemValidacao() == null) {
				if (to.isAdicionadoPedido()) {
					exibeBtnAdicionado(holder);
				} else {
					exibeBtnAdicionar(holder);
				}
			} else {
				exibeBtnInformacao(holder);
			}
		}

		/**
		 * Método que popula os listeners dos componentes: o clique no item e nos botões.
		 */
		private void configureActions(final ProdutoSugeridoTO to, final ViewHolder holder, final int position) {
			// configurando layout geral
			holder.layoutGeral.setOnClickListener(new OnClickListener() {

				@Override
				public void onClickHandler(View v) throws Exception {
					// Opens the product screen with the ordered quantity if the item is already in
					// the order, else the suggested quantity. For example, suggested 5 and ordered
					// 3 passes 3 once added, and 5 before.
					activity.iniciaActivityPedidoProdutoCliente(to.getIdProduto(), to.isAdicionadoPedido() ? to
							.getQuantidadePedido().longValue() : to.getQuantidadeSugerida().longValue());
				}
			});

			// configurando botao que diz "adicionar"
			holder.btnAdicionar.setOnClickListener(new OnClickListener() {

				@Override
				public void onClickHandler(View v) throws Exception {

					// A zero suggestion gives nothing to add directly, so the product screen is
					// opened instead. Any other value is added at once with the suggested quantity
					// and this row's position.
					if (to.getQuantidadeSugerida().longValue() == 0L) {
						// inicia activity pedido produto
						activity.iniciaActivityPedidoProdutoCliente(to.getIdProduto(),
								to.isAdicionadoPedido() ? to.getQuantidadePedido().longValue()
										: to.getQuantidadeSugerida().longValue());
					} else {
						activity.adicionaProdutoAoPedido(to.getIdProduto(), to.getQuantidadeSugerida().longValue(),
								position);
					}
				}
			});

			// configurando botao informacao do produto
			holder.btnInformacao.setOnClickListener(new OnClickListener() {
				@Override
				public void onClickHandler(View v) throws Exception {
					// The message is shown once and then cleared, and the add button takes its
					// place. Because it is cleared on the TO, later redraws of this row follow the
					// add/added rule.
					WsDialog.showAvisoDialog(to.getMensagemValidacao().getMessage());
					to.setMensagemValidacao(null);
					exibeBtnAdicionar(holder);

				}
			});

			holder.btnAdicionado.setOnClickListener(new OnClickListener() {

				@Override
				public void onClickHandler(View v) throws Exception {
					WsDialog.showConfirmation(activity, AppMessages.get("msg.excluir.titulo"),
							AppMessages.get("standard.pedido.msg.excluir.confirmacao"), new DialogOnResultListener() {

								@Override
								public void onResultHandler(EButtonResult buttonResult) throws Exception {
									// Only OK removes. The progress dialog opened here is closed
									// by the frame's atualizarProduto.
									if (buttonResult == EButtonResult.OK) {
										WsDialog.showProgressDialog(activity,
												AppMessages.get("carregando.pontuado"));
										activity.removeProdutoDoPedido(to.getIdProduto(), position);
									}
								}
							});

				}
			});

		}

		/**
		 * The three exibeBtn methods each leave exactly one of the three row buttons visible and
		 * hide the other two with GONE so they take no space.
		 */
		public void exibeBtnAdicionar(ViewHolder holder) {
			holder.btnAdicionar.setVisibility(View.VISIBLE);
			holder.btnAdicionado.setVisibility(View.GONE);
			holder.btnInformacao.setVisibility(View.GONE);
		}

		public void exibeBtnAdicionado(ViewHolder holder) {
			holder.btnAdicionar.setVisibility(View.GONE);
			holder.btnAdicionado.setVisibility(View.VISIBLE);
			holder.btnInformacao.setVisibility(View.GONE);
		}

		public void exibeBtnInformacao(ViewHolder holder) {
			holder.btnAdicionar.setVisibility(View.GONE);
			holder.btnAdicionado.setVisibility(View.GONE);
			holder.btnInformacao.setVisibility(View.VISIBLE);
		}

		/**
		 * Cria a view que contem o layout de cada item da lista de produtos sugeridos. O layout é composto por duas colunas Na primeira coluna: as informações do produto. Na segunda coluna: os botões para tratar pedido com o produto.
		 */
		private View getLayoutItem() {

			// layout que exibira as duas colunas: informações gerais do produto e os botões
			LinearLayout root = new LinearLayout(context);
			root.setOrientation(LinearLayout.HORIZONTAL);
			root.setBackgroundColor(Color.TRANSPARENT);

			// a view com a coluna de informações gerais do produto
			View layoutInfoProduto = getLayoutInfoProduto();
			// The info column takes weight 1 and so all width left over after the buttons column,
			// which only wraps its content.
			root.addView(layoutInfoProduto, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, 1f));

			// a view com a coluna dos botões
			View layoutBtnProduto = getLayoutBotoesProduto();
			root.addView(layoutBtnProduto, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT, 0));

			return root;
		}

		/**
		 * Cria a view representando a coluna com informações gerais e do pedido com o produto.
		 */
		@SuppressWarnings("deprecation")
		private View getLayoutInfoProduto() {

			LinearLayout layoutGeral = new LinearLayout(context);
			layoutGeral.setOrientation(LinearLayout.VERTICAL);
			layoutGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			// Set clickable so the row's background reacts to touch and the click listener added
			// in configureActions fires on this column.
			layoutGeral.setClickable(true);
			layoutGeral.setId(ViewHolder.ID_LAYOUT_PRODUTO);

			WsLabel labelDescricao = new WsLabel(context);
			// Only the description gets an enlarged size, converted by calculaPixelsToDpi from 25;
			// the other labels keep WsLabel's default size.
			labelDescricao.setTextSize(WsAndroidViewConfiguration.calculaPixelsToDpi(context, 25));
			labelDescricao.setId(ViewHolder.ID_DESCRICAO_PRODUTO);
			layoutGeral.addView(labelDescricao);

			WsLabel labelCodigo = new WsLabel(context);
			labelCodigo.setId(ViewHolder.ID_CODIGO_PRODUTO);
			layoutGeral.addView(labelCodigo);

			WsLabel labelQuantidadeSugerida = new WsLabel(context);
			labelQuantidadeSugerida.setTypeface(null, Typeface.NORMAL);
			// The second setTypeface call replaces the first, so this label ends up italic; the
			// same applies to the ordered-quantity label.
			labelQuantidadeSugerida.setTypeface(null, Typeface.ITALIC);
			labelQuantidadeSugerida.setId(ViewHolder.ID_QUANTIDADE_SUGERIDA);
			labelQuantidadeSugerida.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			layoutGeral.addView(labelQuantidadeSugerida);

			WsLabel labelQuantidadePedido = new WsLabel(context);
			labelQuantidadePedido.setTypeface(null, Typeface.NORMAL);
			labelQuantidadePedido.setTypeface(null, Typeface.ITALIC);
			labelQuantidadePedido.setId(ViewHolder.ID_QUANTIDADE_PEDIDO);
			labelQuantidadePedido.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			layoutGeral.addView(labelQuantidadePedido);

			WsLabel labelPrecoVenda = new WsLabel(context);
			labelPrecoVenda.setTypeface(null, Typeface.NORMAL);
			labelPrecoVenda.setId(ViewHolder.ID_PRECO_VENDA);
			labelPrecoVenda.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			layoutGeral.addView(labelPrecoVenda);

			return layoutGeral;
		}

		/**
		 * Cria a view representando a segunda coluna com os botões conforme situação do item da lista, esses botões representando informações armazenadas no TO. O botão deve ter a imagem de "+" para adicionar, seta para adicionado, ou ponto de exclamação para o TO conter informações.
		 * 
		 */
		@SuppressWarnings("deprecation")
		private View getLayoutBotoesProduto() {

			LinearLayout layoutBotoes = new LinearLayout(activity);

			WsImageButton btnAdicionar = new WsImageButton(activity);
			btnAdicionar.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			btnAdicionar.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_adicionar));
			// All three buttons start hidden, and setInformacoes makes one of them visible when
			// the row is bound.
			btnAdicionar.setVisibility(View.GONE);
			btnAdicionar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT));
			btnAdicionar.setId(ViewHolder.ID_BTN_ADICIONAR);

			WsImageButton btnAdicionado = new WsImageButton(activity);
			btnAdicionado.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			btnAdicionado.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_seta_verde));
			btnAdicionado.setVisibility(View.GONE);
			btnAdicionado
					.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			btnAdicionado.setId(ViewHolder.ID_BTN_ADICIONADO);

			WsImageButton btnInformacao = new WsImageButton(activity);
			btnInformacao.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			btnInformacao.setImageDrawable(activity.getResources().getDrawable(
					R2.drawable.ic_triangulo_amarelo_exclamacao));
			btnInformacao.setVisibility(View.GONE);
			btnInformacao.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT));
			btnInformacao.setId(ViewHolder.ID_BTN_INFORMACAO);

			layoutBotoes.addView(btnAdicionar);
			layoutBotoes.addView(btnAdicionado);
			layoutBotoes.addView(btnInformacao);

			return layoutBotoes;
		}

		/**
		 * Linear search of the displayed list, matching by product code rather than by id or
		 * reference. Returns the first matching index, or -1 when no shown item has that code; for
		 * a list with codes A, B, C, searching for B returns 1.
		 */
		public int getPosition(ProdutoSugeridoTO prod) {
			int i = 0;
			for (ProdutoSugeridoTO c : produtos_exibicao) {
				if (c.getCodigoProduto().equals(prod.getCodigoProduto())) {
					return i;
				}
				i++;
			}
			return -1;
		}

		public void atualizarProduto(ProdutoSugeridoTO prod) {
			if (prod != null) {
				int pos = this.getPosition(prod);
				if (pos >= 0) {
					// Replaces the item in the displayed list. When no filter is active, that list
					// is the same object as produtos, so the full list changes too. After
					// filtering, it is a separate list and produtos keeps the old object.
					this.produtos_exibicao.set(pos, prod);
				}
			}
			// Runs even when nothing was replaced, so the list still redraws.
			notifyDataSetChanged();
		}

		@Override
		public Filter getFilter() {

			// A new Filter is built on every call. Android's Filter runs performFiltering off the
			// UI thread and publishResults on it.
			Filter filter = new Filter() {

				@Override
				protected FilterResults performFiltering(CharSequence filtro) {
					FilterResults results = new FilterResults();
					// A null or empty filter text restores the full list. Otherwise it matches
					// descriptions that contain the text, ignoring case: filter "arroz" keeps
					// "ARROZ TIPO 1" and drops "FEIJAO".
					if (filtro != null && filtro.length() != 0) {
						List<ProdutoSugeridoTO> itens_filtrados = new ArrayList<ProdutoSugeridoTO>();
						// Always searches produtos, not the displayed list, so each new text
						// filters from the full set rather than narrowing the previous result.
						for (int i = 0; i < produtos.size(); i++) {
							ProdutoSugeridoTO data = produtos.get(i);
							filtro = filtro.toString().toLowerCase();
							String condicao = data.getDescricaoProduto().toLowerCase();
							if (condicao.contains(filtro)) {
								itens_filtrados.add(data);
							}
						}
						results.count = itens_filtrados.size();
						results.values = itens_filtrados;
					} else {
						results.count = produtos.size();
						results.values = produtos;
					}
					return results;
				}

				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// Swapping the displayed list on the UI thread and then notifying keeps
					// getCount and getView consistent with the new result.
					produtos_exibicao = (List<ProdutoSugeridoTO>) results.values;
					notifyDataSetChanged();
				}

			};

			return filter;
		}

	}

}

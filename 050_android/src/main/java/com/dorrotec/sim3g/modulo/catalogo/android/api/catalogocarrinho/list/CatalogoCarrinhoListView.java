/*
 * Shows the products in a shopping cart as a scrolling list of cards built in code, each with a
 * picture, description, code, packaging unit, prices, a quantity stepper and a line total. An
 * inner ArrayAdapter holds the rows, but its own storage is bypassed: every read and write goes to
 * mItens, which the outer methods edit in place by product id and which notifyDataSetChanged
 * re-sorts before each redraw. The row controls never edit the list themselves; they call back
 * into CatalogoCarrinhoActivity to select a product, set its quantity, then add it, or to remove
 * it. The adapter is also a SectionIndexer for fast scrolling, and atualizarItemList is the only
 * caller that rebuilds its first-letter index.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogocarrinho.list;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogocarrinho.CatalogoCarrinhoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoProdutoImagemDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CatalogoCarrinhoListView extends ListView {

	private final int height;

	private final CatalogoCarrinhoProdutoAdapter mAdapter;

	/**
	 * Sets up list styling and the adapter, which starts with an empty list, and works out the
	 * square picture size for each row.
	 */
	public CatalogoCarrinhoListView(CatalogoCarrinhoActivity mActivity) {
		super(mActivity);

		// The picture side is a share of the screen height: with a height of 1280 px it is 128 px
		// on a tablet and 192 px otherwise.
		final int altura = WsAndroidViewConfiguration.getHeight();
		if (WsAndroidViewConfiguration.isTablet()) {
			height = (int) (altura * 0.1);
		} else {
			height = (int) (altura * 0.15);
		}

		mAdapter = new CatalogoCarrinhoProdutoAdapter(mActivity, new ArrayList<CatalogoProdutoTO>(0));
		this.setFastScrollEnabled(true);
		this.setAdapter(mAdapter);
		this.setCacheColorHint(Color.TRANSPARENT);
		this.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
		this.setDivider(null);
		this.setFastScrollEnabled(true);
		this.setSmoothScrollbarEnabled(true);
		this.setScrollingCacheEnabled(false);
		this.setAnimationCacheEnabled(false);
		this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// ImageLoader
		this.setOnScrollListener(new ImageLoader.OnScrollListener(ImageLoader.with(mActivity), "IMAGEMPRODUTO"));
	}

	// utilizado para atualizar os itens da lista
	public final void atualizarItem(CatalogoProdutoTO to) {
		// Items are matched by product id, not by equals, so a new instance of a product already
		// in the cart replaces the old entry rather than adding a second one.
		int pos = mAdapter.getPosition(to);

		if (pos < 0) {
			adicionarItem(to);
		} else if (pos >= 0) {
			// Writes straight into mItens, since the adapter's inherited ArrayAdapter storage is
			// not the list it displays.
			mAdapter.mItens.set(pos, to);
		}

		// Also re-sorts mItens, so the position found above is not valid after this call.
		mAdapter.notifyDataSetChanged();
	}

	// Adiciona o item na lista e notifica que os dados foram alterados.
	private final void adicionarItem(CatalogoProdutoTO to) {
		// The overridden add appends to mItens without sorting; the notify call that follows sorts
		// it.
		mAdapter.add(to);
		mAdapter.notifyDataSetChanged();
	}

	// Substitui a lista inteira, ordenando por descricao e atualizando as
	// seccoes
	public final void atualizarItemList(List<CatalogoProdutoTO> itens) {
		// The sort runs in place, and the adapter then keeps this same list instance with no copy,
		// so later cart edits change the caller's list too.
		CatalogoUtils.ordenarPorDescricao(itens);

		mAdapter.mItens = itens;
		// The section index is rebuilt while fast scroll is off, and then fast scroll is turned on
		// again after the new sections exist.
		setFastScrollEnabled(false);
		mAdapter.updateSections(itens);
		setFastScrollEnabled(true);

		mAdapter.notifyDataSetChanged();
	}

	// Remove o item apenas se ele ainda estiver na lista.
	public final void removerItem(CatalogoProdutoTO to) {
		int pos = mAdapter.getPosition(to);
		if (pos >= 0) {
			mAdapter.mItens.remove(pos);
		}
		// Refreshes even when no item matched, so calling it for a product not in the list only
		// triggers a redraw.
		mAdapter.notifyDataSetChanged();
	}

	public final int size() {
		return mAdapter.mItens.size();
	}

	/**
	 * Narrows the return type to CatalogoProdutoTO and reads from mItens, so a position outside
	 * the list fails inside the list's get.
	 */
	@Override
	public CatalogoProdutoTO getItemAtPosition(int position) {
		return mAdapter.getItem(position);
	}

	/**
	 * All reads and writes go through mItens rather than the array passed to super; after
	 * atualizarItemList swaps mItens, the two are different lists.
	 */
	private class CatalogoCarrinhoProdutoAdapter extends ArrayAdapter<CatalogoProdutoTO> implements SectionIndexer {
		/**
		 * Not final: atualizarItemList replaces this reference with the caller's list.
		 */
		private List<CatalogoProdutoTO> mItens;
		private final CatalogoCarrinhoActivity mActivity;

		public CatalogoCarrinhoProdutoAdapter(CatalogoCarrinhoActivity mActivity, List<CatalogoProdutoTO> itens) {
			super(mActivity, android.R.layout.simple_dropdown_item_1line, itens);
			this.mActivity = mActivity;
			mItens = itens;
		}

		/**
		 * Sorting by the item type's natural order before every redraw keeps the display order the
		 * same no matter how items were added or replaced.
		 */
		@Override
		public void notifyDataSetChanged() {
			// ordena lista e avisa que os dados foram modificados.
			Collections.sort(mItens);
			super.notifyDataSetChanged();
		}

		/**
		 * Binds one cart item into a recycled or new card, then attaches fresh listeners that
		 * capture this position's item.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final CatalogoProdutoTO to = mItens.get(position);
			final ViewHolder holder;

			// Only new rows build the view tree; a recycled card reuses the child references
			// stored in its tag, so each field must be reset below for every item.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayout(holder);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			CatalogoUtils.loadImage(mActivity, false, to.getIdImagemPadrao(), holder.imagem, true);
			holder.lblDescricao.setText(to.getDescricao());
			holder.lblCodigo.setText(to.getCodigo());

			// The unit label only appears when the product uses packaging and one is set;
			// otherwise it is hidden so a recycled row does not show another product's unit.
			if (to.utilizaEmbalagem() && to.getEmbalagem() != null) {
				holder.lblUnidadeMedida.setVisibility(View.VISIBLE);
				holder.lblUnidadeMedida.setText(to.getEmbalagem().getDescricao());
			} else {
				holder.lblUnidadeMedida.setVisibility(View.GONE);
			}

			CatalogoPrecoProdutoTO precoProdutoTO = to.getPrecoProdutoTO();
			if (precoProdutoTO != null) {
				// The table price always holds the original price, but it is shown only when there
				// is a positive discount value, as a red struck-through figure above the sale
				// price.
				holder.lblPrecoTabela.setText(DecimalUtils.formatar(precoProdutoTO.getPrecoOriginal(), 1, true));

				// A null or zero-or-less discount value counts as no discount.
				if (to.getValorDesconto() == null || to.getValorDesconto().compareTo(DecimalUtils.zero()) <= 0) {
					holder.lblPrecoTabela.setVisibility(View.GONE);
					// This visibility is set again below from the discount percentage, which
					// decides what is finally shown.
					holder.lblPercentualDesconto.setVisibility(View.GONE);
				} else {
					// a view pode ter sido reciclada de um item sem desconto
					holder.lblPrecoTabela.setVisibility(View.VISIBLE);
					holder.lblPrecoTabela.setTextColor(Color.RED);
					holder.lblPrecoTabela.setPaintFlags(holder.lblPrecoTabela.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}

				// Fractional products get a phone-style numeric keypad; for the rest the input
				// type is TYPE_NULL.
				if (to.fracionado()) {
					holder.txtQuantidade.setInputType(InputType.TYPE_CLASS_PHONE);
				} else {
					holder.txtQuantidade.setInputType(InputType.TYPE_NULL);
				}
			} else {
				holder.lblPrecoTabela.setVisibility(View.GONE);
			}

			holder.lblPrecoVenda.setText(DecimalUtils.formatar(to.getPrecoVenda(), 1, true));
			BigDecimal percentualDesconto = to.getPercentualDesconto();
			// A percentage of 12 shows the label as "(" + formatted 12 + "%)"; null or
			// zero-or-less hides it.
			if (percentualDesconto == null || percentualDesconto.compareTo(DecimalUtils.zero()) <= 0) {
				holder.lblPercentualDesconto.setVisibility(View.GONE);
			} else {
				holder.lblPercentualDesconto.setText("(" + DecimalUtils.formatar(percentualDesconto) + "%)");
				holder.lblPercentualDesconto.setVisibility(View.VISIBLE);
			}

			holder.txtQuantidade.setValue(to.getQuantidade());
			holder.lblValorTotal.setText(DecimalUtils.formatar(to.getValorTotal(), 1, true));

			// Listeners
			holder.imagem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the picture dialog on this product's image list, with its default
					// image id and 0 passed as the last argument.
					List<CatalogoImagemTO> imagemList = to.getImagemList();
					CatalogoProdutoImagemDialog dialogProdutoImagem = new CatalogoProdutoImagemDialog(mActivity,
							imagemList, to.getIdImagemPadrao(), 0);
					dialogProdutoImagem.show();
				}
			});

			// Listeners are set again on every bind, so a recycled card always acts on the item
			// currently shown in it.
			holder.btnSomar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BigDecimal quantidade;
					BigDecimal itemQuantidade = to.getQuantidade();
					// A missing quantity counts as zero, so the first press gives one step.
					if (itemQuantidade == null) {
						itemQuantidade = BigDecimal.ZERO;
					}

					// The step is the presentation quantity when multiples are required, or 1
					// otherwise: 6 with a presentation of 6 becomes 12, and without that rule 6
					// becomes 7.
					if (to.requerQtdeMultipla()) {
						quantidade = DecimalUtils.somar(itemQuantidade, to.getQuantidadeApresentacao());
					} else {
						quantidade = DecimalUtils.somar(itemQuantidade, BigDecimal.ONE);
					}

					try {
						// alterarQuantidade and adicionarProduto take no product, so this product
						// must be selected on the activity first. WSException and
						// ValidationException are shown through the exception handler; other
						// exceptions propagate.
						mActivity.selecionarProduto(to.getIdProduto().longValue());
						mActivity.alterarQuantidade(quantidade);
						mActivity.adicionarProduto();
					} catch (WSException e) {
						AndroidExceptionHandler.handle(e);
					} catch (ValidationException e) {
						AndroidExceptionHandler.handle(e);
					}
				}
			});

			// Applies a typed quantity with the same select, set, add sequence as the plus button.
			holder.txtQuantidade.setOnValueChangedListener(new TecladoOnValueChangedListener() {
				@Override
				public void onValueChangedListener(BigDecimal quantidade, String txtValue) throws Exception {
					try {
						mActivity.selecionarProduto(to.getIdProduto().longValue());
						mActivity.alterarQuantidade(quantidade);
						mActivity.adicionarProduto();
					} catch (WSException e) {
						AndroidExceptionHandler.handle(e);
					} catch (ValidationException e) {
						AndroidExceptionHandler.handle(e);
					}
				}

			});

			// Takes the same step as the plus button, but in the other direction, and removes the
			// product when the result reaches zero or below.
			holder.btnSubtrair.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BigDecimal quantidade;
					BigDecimal itemQuantidade = to.getQuantidade();
					if (itemQuantidade == null) {
						itemQuantidade = BigDecimal.ZERO;
					}

					if (to.requerQtdeMultipla()) {
						quantidade = DecimalUtils.diminuir(itemQuantidade, to.getQuantidadeApresentacao());
					} else {
						quantidade = DecimalUtils.diminuir(itemQuantidade, BigDecimal.ONE);
					}

					try {
						mActivity.selecionarProduto(to.getIdProduto().longValue());

						// Quantity 1 with no multiple rule gives 0, and 12 with a presentation of
						// 6 gives 6: the first removes the product, the second updates it.
						if (quantidade.compareTo(DecimalUtils.zero()) <= 0) {
							mActivity.removerProduto(to.getIdProduto(), true);
						} else {
							mActivity.alterarQuantidade(quantidade);
							mActivity.adicionarProduto();
						}
					} catch (WSException e) {
						AndroidExceptionHandler.handle(e);
					} catch (ValidationException e) {
						AndroidExceptionHandler.handle(e);
					}
				}
			});

			// Tapping the text column opens the product screen, passing whether the product is
			// already in the cart.
			holder.colunaDois.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.abrirTelaProduto(to.getIdProduto().longValue(), false, to.adicionadoCarrinho());
				}
			});

			holder.colunaDois.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					long idProduto = to.getIdProduto();
					mActivity.removerProduto(idProduto, true);
					// Returning true consumes the long press, so removing the product does not
					// also fire the click that opens the product screen.
					return true;
				}
			});

			return convertView;
		}

		/**
		 * Builds one card in code and stores its changing children in the holder: a top row with
		 * the square picture and the description and code column, a 2 px separator, then a grey
		 * band with the unit label and a column of price, quantity and total rows.
		 */
		private View getLayout(final ViewHolder holder) {

			int dp8 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_8);
			int dp16 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_16);
			int dp24 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_24);
			float textoGrande = mActivity.getResources().getDimension(R2.dimen.pedido_txt_grande);

			WsLinearLayout mContentView = new WsLinearLayout(mActivity);
			mContentView.setOrientation(LinearLayout.VERTICAL);

			WsLinearLayout layout = new WsLinearLayout(mActivity);
			layout.setPadding(dp8, dp8, dp8, dp8);

			WsLinearLayout layoutImg = new WsLinearLayout(mActivity);
			holder.imagem = new ImageView(mActivity);
			holder.imagem.setClickable(true);
			holder.imagem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// The picture is a square sized from height, which the list constructor computes from
			// the screen height.
			layoutImg.addView(holder.imagem, height, height);
			layout.addViewWrapWrap(layoutImg);

			holder.colunaDois = new WsLinearLayout(mActivity);
			holder.colunaDois.setOrientation(LinearLayout.VERTICAL);
			holder.colunaDois.setPadding(dp8, 0, dp8, 0);
			holder.colunaDois.setClickable(true);

			WsLinearLayout linhaUm = new WsLinearLayout(mActivity);
			holder.lblDescricao = new WsLabel(mActivity);
			holder.lblDescricao.setClickable(false);
			holder.lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
			linhaUm.addViewMatchWrap(holder.lblDescricao);
			holder.colunaDois.addView(linhaUm);

			WsLinearLayout linhaDois = new WsLinearLayout(mActivity);
			WsLabel lblCodigo = new WsLabel(mActivity, "standard.catalogo.produto.grade.codigo", true);
			linhaDois.addView(lblCodigo);
			holder.lblCodigo = new WsLabel(mActivity);
			holder.lblCodigo.setClickable(false);
			holder.lblCodigo.setTypeface(null, Typeface.NORMAL);
			linhaDois.addViewMatchWrap(holder.lblCodigo);
			holder.colunaDois.addViewMatchWrap(linhaDois, 1.0f);

			layout.addViewMatchMatch(holder.colunaDois, 1.0f);
			mContentView.addViewMatchWrap(layout, 0.0f);
			mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, Integer.valueOf(2), Integer.valueOf(Color.LTGRAY)));

			WsLinearLayout layoutEmbalagem = new WsLinearLayout(mActivity);
			layoutEmbalagem.setBackgroundColor(Color.parseColor("#F5F5F5"));
			layoutEmbalagem.setGravity(Gravity.CENTER_VERTICAL);
			layoutEmbalagem.setPadding(dp8, dp8, dp8, dp8);

			WsLinearLayout colunaEmbalagem = new WsLinearLayout(mActivity);

			holder.lblUnidadeMedida = new WsLabel(mActivity);
			holder.lblUnidadeMedida.setTextSize(TypedValue.COMPLEX_UNIT_PX, textoGrande);
			holder.lblUnidadeMedida.setGravity(Gravity.CENTER);
			holder.lblUnidadeMedida.setBackgroundColor(Color.LTGRAY);
			holder.lblUnidadeMedida.setPadding(dp8, dp8, dp8, dp8);
			holder.lblUnidadeMedida.setMinWidth(dp24);
			holder.lblUnidadeMedida.setMinHeight(dp24);
			colunaEmbalagem.addViewWrapWrap(holder.lblUnidadeMedida, 0.0f);

			layoutEmbalagem.addViewWrapWrap(colunaEmbalagem, 0.0f);

			WsLinearLayout layoutValores = new WsLinearLayout(mActivity);
			// These paddings are raw pixels, unlike the dp dimensions read at the top of this
			// method.
			layoutValores.setPadding(8, 0, 8, 0);
			layoutValores.setOrientation(LinearLayout.VERTICAL);
			layoutValores.setBackgroundColor(Color.parseColor("#F5F5F5"));

			WsLinearLayout colunaValores = new WsLinearLayout(mActivity);
			// The price row and the total row are shown only when ECatalogoFrom.pedido() is true;
			// the quantity row is always shown.
			if (!ECatalogoFrom.pedido()) {
				colunaValores.setVisibility(View.GONE);
			}
			WsLabel lblValorTotal = new WsLabel(mActivity, "standard.catalogo.produto.preco", true);
			lblValorTotal.setPadding(0, 0, 8, 0);
			colunaValores.addViewMatchWrap(lblValorTotal, 1.0f);

			WsLinearLayout coluna = new WsLinearLayout(mActivity);
			holder.lblPrecoTabela = new WsLabel(mActivity);
			holder.lblPrecoTabela.setPadding(0, 0, 8, 0);
			holder.lblPrecoTabela.setTypeface(null, Typeface.NORMAL);
			coluna.addViewMatchMatch(holder.lblPrecoTabela, 1.0f);

			holder.lblPrecoVenda = new WsLabel(mActivity);
			holder.lblPrecoVenda.setPadding(0, 0, 8, 0);
			holder.lblPrecoVenda.setTypeface(null, Typeface.NORMAL);
			coluna.addViewMatchMatch(holder.lblPrecoVenda, 1.0f);

			holder.lblPercentualDesconto = new WsLabel(mActivity);
			holder.lblPercentualDesconto.setPadding(0, 0, 8, 0);
			holder.lblPercentualDesconto.setTypeface(null, Typeface.NORMAL);
			coluna.addViewMatchMatch(holder.lblPercentualDesconto, 1.0f);

			colunaValores.addViewWrapWrap(coluna, 0.0f);
			layoutValores.addView(colunaValores);

			// linha Quantidade
			WsLinearLayout layoutQuantidade = new WsLinearLayout(mActivity);
			layoutQuantidade.setGravity(Gravity.CENTER_VERTICAL);
			// On a tablet the quantity label and stepper share one line; on a phone they stack.
			if (WsAndroidViewConfiguration.isTablet()) {
				layoutQuantidade.setOrientation(LinearLayout.HORIZONTAL);
			} else {
				layoutQuantidade.setOrientation(LinearLayout.VERTICAL);
			}

			WsLabel lblQuantidade = new WsLabel(mActivity);
			lblQuantidade.setTextForInput(AppMessages.get("standard.catalogo.produto.quantidade"));
			layoutQuantidade.addViewMatchWrap(lblQuantidade, 1.0f);

			WsLinearLayout layoutQuantidadeValor = new WsLinearLayout(mActivity);
			layoutQuantidadeValor.setGravity(Gravity.RIGHT);
			holder.btnSubtrair = new ImageView(mActivity);
			holder.btnSubtrair.setImageResource(R2.drawable.ic_pedido_subtrair);
			holder.btnSubtrair.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// Whether the stepper can be used is read once, when the card is created, and recycled
			// cards keep that state.
			holder.btnSubtrair.setEnabled(mActivity.isPermiteGerarPedido());
			layoutQuantidadeValor.addView(holder.btnSubtrair);

			holder.txtQuantidade = new WsEditTextNumericoTeclado(mActivity, 0, false, false);
			holder.txtQuantidade.setInputType(InputType.TYPE_CLASS_PHONE);
			// The field is 300 px wide, and its input type here is replaced in getView whenever
			// the item has a price.
			holder.txtQuantidade.setLayoutParams(new AbsListView.LayoutParams(300, AbsListView.LayoutParams.WRAP_CONTENT));
			holder.txtQuantidade.setGravity(Gravity.CENTER_HORIZONTAL);
			holder.txtQuantidade.setEnabled(mActivity.isPermiteGerarPedido());
			layoutQuantidadeValor.addView(holder.txtQuantidade);

			holder.btnSomar = new ImageView(mActivity);
			holder.btnSomar.setImageResource(R2.drawable.ic_pedido_adicionar);
			holder.btnSomar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.btnSomar.setEnabled(mActivity.isPermiteGerarPedido());
			layoutQuantidadeValor.addView(holder.btnSomar);

			layoutQuantidade.addViewWrapWrap(layoutQuantidadeValor, 0.0f);
			layoutValores.addViewMatchWrap(layoutQuantidade);

			WsLinearLayout colunaValorTotal = new WsLinearLayout(mActivity);
			if (!ECatalogoFrom.pedido()) {
				colunaValorTotal.setVisibility(View.GONE);
			}
			WsLabel lblValorTotal1 = new WsLabel(mActivity, "standard.catalogo.produto.valor.total", true);
			lblValorTotal1.setPadding(0, 0, 5, 0);
			colunaValorTotal.addViewMatchWrap(lblValorTotal1, 1.0f);

			holder.lblValorTotal = new WsLabel(mActivity);
			holder.lblValorTotal.setTypeface(null, Typeface.NORMAL);
			colunaValorTotal.addViewWrapWrap(holder.lblValorTotal, 0.0f);
			layoutValores.addViewMatchWrap(colunaValorTotal);

			layoutEmbalagem.addViewMatchWrap(layoutValores, 1.0f);
			mContentView.addView(layoutEmbalagem);

			CardView card = new CardView(mActivity);
			card.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			card.setPadding(dp16, dp16, dp16, dp16);
			// Compat padding leaves room for the card's shadow around the content.
			card.setUseCompatPadding(true);
			card.addView(mContentView);

			return card;
		}

		@Override
		public int getCount() {
			return mItens.size();
		}

		@Override
		public CatalogoProdutoTO getItem(int position) {
			return mItens.get(position);
		}

		/**
		 * Appends to mItens only; the caller's notifyDataSetChanged sorts it.
		 */
		@Override
		public void add(CatalogoProdutoTO produto) {
			mItens.add(produto);
		}

		/**
		 * Looks the product up by id, like getPosition, and removes that index.
		 */
		@Override
		public void remove(CatalogoProdutoTO produto) {
			int pos = getPosition(produto);
			mItens.remove(pos);
		}

		/**
		 * Linear scan that compares ids with compareTo, so two separate instances of the same
		 * product match; returns -1 when none match.
		 */
		@Override
		public int getPosition(CatalogoProdutoTO to) {
			int count = 0;
			for (int i = 0; i < mItens.size(); i++) {
				CatalogoProdutoTO produtoTO = mItens.get(i);
				Long idProduto = produtoTO.getIdProduto();

				if (idProduto.compareTo(to.getIdProduto()) == 0) {
					return count;
				}

				count++;
			}
			return -1;
		}

		/**
		 * Keeps references to the children built in getLayout so getView can rebind a recycled
		 * card without searching the view tree.
		 */
		private class ViewHolder {
			public WsLinearLayout colunaDois;
			private ImageView imagem;
			private WsLabel lblDescricao;
			private WsLabel lblCodigo;
			private WsLabel lblUnidadeMedida;

			private WsLabel lblPrecoTabela;
			private WsLabel lblPrecoVenda;
			private WsLabel lblPercentualDesconto;
			private WsLabel lblValorTotal;

			private ImageView btnSubtrair;
			private ImageView btnSomar;
			private WsEditTextNumericoTeclado txtQuantidade;
		}

		// SectionIndexer da lista.
		private HashMap<String, Integer> alphaIndexer;
		/**
		 * Sorted first letters of the descriptions; null when the last rebuild had no products.
		 */
		private String[] sections;

		/**
		 * Maps each uppercased first letter to the index of the first product with that letter,
		 * which is the start of its section only because atualizarItemList sorts by description
		 * before calling this.
		 */
		public void updateSections(List<CatalogoProdutoTO> produtos) {

			// On an empty list only sections is cleared; alphaIndexer keeps its previous entries.
			if (produtos == null || produtos.size() == 0) {
				sections = null;
				return;
			}

			int size = produtos.size();
			alphaIndexer = new HashMap<String, Integer>(size);

			for (int i = 0; i < size; i++) {
				CatalogoProdutoTO produtoTO = produtos.get(i);
				String descricao = produtoTO.getDescricao();

				if (descricao != null && descricao.length() > 0) {
					// Uppercasing merges "abacate" and "Alho" into one "A" section, and products
					// with a null or empty description get no section.
					String ch = descricao.substring(0, 1);
					ch = ch.toUpperCase();

					// Keeping the first index seen means ["Abacate", "Alho", "Banana"] gives A→0
					// and B→2.
					if (!alphaIndexer.containsKey(ch)) {
						alphaIndexer.put(ch, i);
					}
				}
			}

			Set<String> sectionLetters = alphaIndexer.keySet();
			ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
			// The keys are sorted so the sections come out in alphabetical order, e.g. ["A", "B"].
			Collections.sort(sectionList);
			sections = new String[sectionList.size()];
			sectionList.toArray(sections);
		}

		@Override
		public Object[] getSections() {
			return sections;
		}

		/**
		 * Returns the first index stored for that letter; a section past the end maps to 0.
		 */
		@Override
		public int getPositionForSection(int section) {
			int maxSize = sections.length - 1;
			// With sections ["A", "B"] starting at 0 and 2, section 1 gives 2 and section 5 gives
			// 0.
			return section > maxSize ? 0 : alphaIndexer.get(sections[section]);
		}

		/**
		 * Returns the section that starts at the position, or else the one whose start lies
		 * closest below it.
		 */
		@Override
		public int getSectionForPosition(int position) {
			int i = 0;
			int latestDelta = Integer.MAX_VALUE;
			int closestIndex = 0;

			for (i = 0; i < sections.length; i++) {
				int current = alphaIndexer.get(sections[i]);

				if (current == position) {
					return i;
				}

				// Sections starting after the position are skipped: with starts 0, 2 and 5,
				// position 4 picks the section starting at 2, index 1.
				if (current < position) {
					int delta = (position - current);

					if (delta < latestDelta) {
						latestDelta = delta;
						closestIndex = i;
					}
				}
			}

			// Stays 0 when no section starts at or before the position.
			return closestIndex;
		}

	}
}

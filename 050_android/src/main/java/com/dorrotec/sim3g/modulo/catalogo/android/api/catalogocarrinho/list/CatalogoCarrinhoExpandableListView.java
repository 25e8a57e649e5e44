/*
 * Shows a cart of catalog products as an expandable list in which each group row is a product and
 * each child row is one of its color and size grid entries. The outer view owns an inner adapter
 * and edits the adapter's item list directly by product id (add, replace, remove, or swap the
 * whole list), then calls the adapter's notify, which re-sorts the list before the view redraws.
 * Group rows are built by getLayout when no recycled view is given and are filled in getGroupView.
 * There, taps open the product, long presses ask the activity to remove it, and the arrow column
 * toggles expansion. The adapter also indexes the first letters of descriptions for the fast
 * scroller.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogocarrinho.list;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogocarrinho.CatalogoCarrinhoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoProdutoImagemDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * List view whose rows come from its private adapter: group rows are products and child rows are
 * their grid entries.
 */
public class CatalogoCarrinhoExpandableListView extends ExpandableListView {

	/**
	 * Created in the constructor with an empty list; the methods below read, edit and replace its
	 * mItens directly.
	 */
	private final CatalogoCarrinhoProdutoExpandableListAdapter mAdapter;
	/**
	 * Side in pixels of the square product image in each group row, fixed at construction: 10% of
	 * the screen height in landscape or of the width in portrait, so a portrait width of 1080
	 * gives 108.
	 */
	private final int height;

	public CatalogoCarrinhoExpandableListView(CatalogoCarrinhoActivity mActivity) {
		super(mActivity);

		if (WsAndroidViewConfiguration.isOrientacaoPaisagem()) {
			height = (int) (WsAndroidViewConfiguration.getHeight() * 0.1);
		} else {
			height = (int) (WsAndroidViewConfiguration.getWidth() * 0.1);
		}

		mAdapter = new CatalogoCarrinhoProdutoExpandableListAdapter(mActivity, new ArrayList<CatalogoProdutoTO>(0));

		setFastScrollEnabled(true);
		setAdapter(mAdapter);

		setCacheColorHint(Color.TRANSPARENT);
		setBackgroundColor(Color.TRANSPARENT);
		setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
		setDivider(null);
		setGroupIndicator(null);
		setFastScrollEnabled(true);
		setSmoothScrollbarEnabled(true);
		setScrollingCacheEnabled(false);
		setAnimationCacheEnabled(false);
		setOnScrollListener(new ImageLoader.OnScrollListener(ImageLoader.with(mActivity), "IMAGEMPRODUTO"));
	}

	/**
	 * Replaces the product with the same id in place, or appends it when the id is absent. Either
	 * way the final notify sorts the list again, so the item's position may change afterwards.
	 */
	public void atualizarItem(CatalogoProdutoTO to) {
		int pos = mAdapter.getPosition(to.getIdProduto());
		if (pos < 0) {
			adicionarItem(to);
		} else if (pos >= 0) {
			mAdapter.mItens.set(pos, to);
		}

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Appends without checking for a duplicate id; the only caller shown is atualizarItem, which
	 * looks the id up first.
	 */
	private final void adicionarItem(CatalogoProdutoTO to) {
		mAdapter.mItens.add(to);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * The given list becomes the adapter's backing list itself, ordered by description first. The
	 * section index is built from that order, and notifyDataSetChanged then applies
	 * Collections.sort to the same list.
	 */
	public void atualizarItemList(List<CatalogoProdutoTO> itens) {
		CatalogoUtils.ordenarPorDescricao(itens);
		mAdapter.mItens = itens;

		// Fast scroll is turned off while the sections are rebuilt and turned back on after them,
		// so the scroller is set up again against the new section index.
		setFastScrollEnabled(false);
		mAdapter.updateSections(itens);
		setFastScrollEnabled(true);

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Removes the product whose id matches. An unknown id leaves the contents unchanged, though
	 * the list is still re-sorted and redrawn.
	 */
	public void removerItem(CatalogoProdutoTO to) {
		int position = mAdapter.getPosition(to.getIdProduto());
		if (position >= 0) {
			mAdapter.mItens.remove(position);
		}

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Treats position as a group index and returns the product at that index.
	 */
	@Override
	public CatalogoProdutoTO getItemAtPosition(int position) {
		return mAdapter.getGroup(position);
	}

	/**
	 * Caches the three labels of a child row so a recycled child view is refilled without being
	 * built again.
	 */
	private static class ViewHolderChild {
		private WsLabel lblCor;
		private WsLabel lblTamanho;
		private WsLabel lblQuantidade;
	}

	/**
	 * Caches the widgets of a group row built by getLayout; getGroupView and the expand listener
	 * write to them.
	 */
	private static class ViewHolderGroup {
		private ImageView imagem;
		public ImageView imgViewExpandir;
		public WsLinearLayout colunaTres;
		private WsLabel lblDescricao;
		private WsLabel lblCodigo;
		private WsLabel lblQuantidadeItens;
		private WsLabel lblValorTotal;
		public WsLinearLayout layoutHeader;
		public WsLinearLayout colunaDois;
		private WsLabel lblPrecoTabela;
		private WsLabel lblPrecoVenda;
		private WsLabel lblPercentualDesconto;
	}

	/**
	 * Backs the list with mItens: each product is a group and its getItens() entries are the
	 * children. Implements SectionIndexer over description initials using alphaIndexer and
	 * sections, which stay null until updateSections gets a non-empty list.
	 */
	private class CatalogoCarrinhoProdutoExpandableListAdapter extends BaseExpandableListAdapter implements SectionIndexer {

		private final CatalogoCarrinhoActivity mActivity;
		private List<CatalogoProdutoTO> mItens;
		/**
		 * Maps an upper-case first letter to the index of the first product whose description
		 * starts with it.
		 */
		private HashMap<String, Integer> alphaIndexer;
		/**
		 * Keys of alphaIndexer in sorted order; the fast scroller works with indices into this
		 * array.
		 */
		private String[] sections;

		public CatalogoCarrinhoProdutoExpandableListAdapter(CatalogoCarrinhoActivity mActivity, List<CatalogoProdutoTO> itens) {
			super();
			this.mActivity = mActivity;
			this.mItens = itens;
		}

		/**
		 * Every notification first sorts mItens in the natural order of CatalogoProdutoTO, so an
		 * index from getPosition holds only until the next notify.
		 */
		@Override
		public void notifyDataSetChanged() {
			Collections.sort(mItens);
			super.notifyDataSetChanged();
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			final CatalogoProdutoTO to = mItens.get(groupPosition);
			ViewHolderGroup holder;
			// A new row is built and its holder is stored as the tag; a recycled row reuses its
			// holder. Because of this, every field below must be set on each bind, or the row
			// keeps the previous product's values.
			if (convertView == null) {
				holder = new ViewHolderGroup();
				convertView = getLayout(holder);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderGroup) convertView.getTag();
			}

			// The arrow icon and the color, size and quantity caption header follow the group's
			// expanded state.
			if (!isExpanded) {
				holder.imgViewExpandir.setImageDrawable(mActivity.drawable(R2.drawable.ic_atendimento_lista_expandir));
				holder.layoutHeader.setVisibility(View.GONE);
			} else {
				holder.imgViewExpandir.setImageDrawable(mActivity.drawable(R2.drawable.ic_atendimento_lista_recolher));
				holder.layoutHeader.setVisibility(View.VISIBLE);
			}

			CatalogoUtils.loadImage(mActivity, false, to.getIdImagemPadrao(), holder.imagem, true);
			holder.lblDescricao.setText(to.getDescricao());
			holder.lblCodigo.setText(to.getCodigo());

			// The table price is shown only when a price record exists and the discount value is
			// above zero; it is then red and struck through, with the percentage beside it.
			// Otherwise both labels are hidden and only the sale price remains.
			CatalogoPrecoProdutoTO precoProdutoTO = to.getPrecoProdutoTO();
			if (precoProdutoTO != null) {
				holder.lblPrecoTabela.setText(DecimalUtils.formatar(precoProdutoTO.getPrecoOriginal(), 1, true));
				if (to.getValorDesconto() != null && to.getValorDesconto().compareTo(DecimalUtils.zero()) > 0) {
					// recycled views may have hidden these labels for a product without discount
					holder.lblPrecoTabela.setVisibility(View.VISIBLE);
					holder.lblPercentualDesconto.setVisibility(View.VISIBLE);
					holder.lblPrecoTabela.setTextColor(Color.RED);
					holder.lblPrecoTabela.setPaintFlags(holder.lblPrecoTabela.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					holder.lblPrecoTabela.setVisibility(View.GONE);
					holder.lblPercentualDesconto.setVisibility(View.GONE);
				}
			} else {
				holder.lblPrecoTabela.setVisibility(View.GONE);
				holder.lblPercentualDesconto.setVisibility(View.GONE);
			}
			holder.lblPrecoVenda.setText(DecimalUtils.formatar(to.getPrecoVenda(), 1, true));

			ConfiguracaoDecimal config = new ConfiguracaoDecimal(4);
			holder.lblPercentualDesconto.setText("(" + DecimalUtils.formatarPorcentagem(to.getPercentualDesconto(), config) + ")");

			// A missing quantity counts as zero. It is then passed to DecimalUtils.arrendonda with
			// 2 for fractional products and 3 for others before being shown.
			BigDecimal quantidadeItens = to.getQuantidadeItens();
			if (quantidadeItens == null) {
				quantidadeItens = BigDecimal.ZERO;
			}
			if (quantidadeItens != null) {
				if (to.fracionado()) {
					quantidadeItens = DecimalUtils.arrendonda(quantidadeItens, 2);
				} else {
					quantidadeItens = DecimalUtils.arrendonda(quantidadeItens, 3);
				}
				holder.lblQuantidadeItens.setText(quantidadeItens.toString());
			} else {
				if (to.fracionado()) {
					quantidadeItens = DecimalUtils.arrendonda(quantidadeItens, 2);
				} else {
					quantidadeItens = DecimalUtils.arrendonda(DecimalUtils.zero());
				}
				holder.lblQuantidadeItens.setText(quantidadeItens.toString(), new Object[] { 3 });
			}
			// A missing total is shown as a formatted zero.
			BigDecimal valorTotal = to.getValorTotal();
			if (valorTotal != null) {
				holder.lblValorTotal.setText(DecimalUtils.formatar(valorTotal, new ConfiguracaoDecimal(1)));
			} else {
				holder.lblValorTotal.setText(DecimalUtils.formatar(DecimalUtils.zero(), new ConfiguracaoDecimal(1)));
			}
			// Listeners are set again on every bind because a recycled row may now show another
			// product; to is the product captured for this bind.
			holder.imagem.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					List<CatalogoImagemTO> imagemList = to.getImagemList();
					CatalogoProdutoImagemDialog dialogProdutoImagem = new CatalogoProdutoImagemDialog(mActivity, imagemList, to.getIdImagemPadrao(),
							0);
					dialogProdutoImagem.show();
				}
			});

			// Both the arrow and the whole third column toggle the group. parent is cast to this
			// view class, the only view this adapter is set on here.
			holder.imgViewExpandir.setOnClickListener(imgExpandirOnclickListener((CatalogoCarrinhoExpandableListView) parent, holder, to,
					groupPosition));
			holder.colunaTres.setOnClickListener(imgExpandirOnclickListener((CatalogoCarrinhoExpandableListView) parent, holder, to, groupPosition));

			// Tapping the text column or any of its value labels opens the product screen for the
			// product captured at bind time.
			OnClickListener abrirTelaProdutonClickListener = new OnClickListener() {

				@Override
				public void onClick(View v) {
					mActivity.abrirTelaProduto(to.getIdProduto(), false, to.adicionadoCarrinho());
				}
			};
			holder.colunaDois.setOnClickListener(abrirTelaProdutonClickListener);
			holder.lblDescricao.setOnClickListener(abrirTelaProdutonClickListener);
			holder.lblCodigo.setOnClickListener(abrirTelaProdutonClickListener);
			holder.lblQuantidadeItens.setOnClickListener(abrirTelaProdutonClickListener);
			holder.lblValorTotal.setOnClickListener(abrirTelaProdutonClickListener);

			// The long press looks the product up again by groupPosition when pressed, rather than
			// using the captured to, so it acts on whatever product is at that index then. It asks
			// the activity to remove that id, and returning true consumes the press so no click
			// follows.
			OnLongClickListener removerProdutoOnLongClickListener = new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					CatalogoProdutoTO to = mAdapter.getGroup(groupPosition);
					long idProduto = to.getIdProduto();
					mActivity.removerProduto(idProduto, true);
					return true;
				}
			};
			holder.colunaDois.setOnLongClickListener(removerProdutoOnLongClickListener);
			holder.lblDescricao.setOnLongClickListener(removerProdutoOnLongClickListener);
			holder.lblCodigo.setOnLongClickListener(removerProdutoOnLongClickListener);
			holder.lblQuantidadeItens.setOnLongClickListener(removerProdutoOnLongClickListener);
			holder.lblValorTotal.setOnLongClickListener(removerProdutoOnLongClickListener);
			return convertView;
		}

		/**
		 * Toggles expansion on the list and updates the arrow and header at once, without waiting
		 * for a rebind; expanding also scrolls toward groupPosition.
		 */
		public OnClickListener imgExpandirOnclickListener(final CatalogoCarrinhoExpandableListView expandableListView, final ViewHolderGroup holder,
				final CatalogoProdutoTO to, final int groupPosition) {
			return new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (expandableListView.isGroupExpanded(groupPosition)) {
						expandableListView.collapseGroup(groupPosition);
						holder.imgViewExpandir.setImageDrawable(mActivity.drawable(R2.drawable.ic_atendimento_lista_expandir));
						holder.layoutHeader.setVisibility(View.GONE);
					} else {
						expandableListView.expandGroup(groupPosition);
						holder.imgViewExpandir.setImageDrawable(mActivity.drawable(R2.drawable.ic_atendimento_lista_recolher));
						holder.layoutHeader.setVisibility(View.VISIBLE);
						expandableListView.smoothScrollToPosition(groupPosition);
					}
				}
			};
		}

		/**
		 * Builds a group row. A vertical container holds a horizontal row of three columns (square
		 * image, product text lines, expand arrow), then the caption header for the children, then
		 * a light gray separator. It fills holder with the widgets that getGroupView changes.
		 */
		private View getLayout(ViewHolderGroup holder) {

			WsLinearLayout mContentView = new WsLinearLayout(mActivity);
			mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
			mContentView.setOrientation(LinearLayout.VERTICAL);
			mContentView.setOnClickListener(null);
			mContentView.setPadding(0, 8, 0, 8);

			WsLinearLayout layout = new WsLinearLayout(mActivity);
			layout.setOnClickListener(null);
			layout.setPadding(0, 8, 0, 8);

			WsLinearLayout layoutImg = new WsLinearLayout(mActivity);
			holder.imagem = new ImageView(mActivity);
			holder.imagem.setClickable(true);
			holder.imagem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// The image box is height by height pixels, so all product images get the same square
			// space whatever their shape.
			layoutImg.addView(holder.imagem, height, height);
			layout.addViewWrapMatch(layoutImg);

			WsLinearLayout colunaDois = new WsLinearLayout(mActivity);
			colunaDois.setOrientation(LinearLayout.VERTICAL);

			holder.colunaDois = new WsLinearLayout(mActivity);
			holder.colunaDois.setClickable(true);
			holder.colunaDois.setOrientation(LinearLayout.VERTICAL);
			holder.colunaDois.setPadding(8, 0, 8, 0);

			WsLinearLayout linhaUm = new WsLinearLayout(mActivity);
			linhaUm.setClickable(true);

			holder.lblDescricao = new WsLabel(mActivity);
			holder.lblDescricao.setClickable(true);
			holder.lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
			linhaUm.addViewMatchWrap(holder.lblDescricao);
			holder.colunaDois.addViewMatchWrap(linhaUm, 0.f);

			WsLinearLayout linhaDois = new WsLinearLayout(mActivity);
			linhaDois.setClickable(true);
			linhaDois.setGravity(Gravity.CENTER_VERTICAL);

			WsLabel lblCodigo = new WsLabel(mActivity, "standard.catalogo.produto.grade.codigo", true);
			lblCodigo.setPadding(0, 0, 8, 0);
			linhaDois.addView(lblCodigo);
			
			lblCodigo.setClickable(true);
			holder.lblCodigo = new WsLabel(mActivity);
			holder.lblCodigo.setClickable(true);
			holder.lblCodigo.setTypeface(null, Typeface.NORMAL);
			linhaDois.addViewMatchWrap(holder.lblCodigo);
			holder.colunaDois.addViewMatchWrap(linhaDois, 0.f);

			WsLinearLayout linhaTres = new WsLinearLayout(mActivity);
			linhaTres.setClickable(true);
			// The price line is hidden unless ECatalogoFrom.pedido() is true. This is decided
			// once, when the row is built, so recycled rows keep the choice.
			if (!ECatalogoFrom.pedido()) {
				linhaTres.setVisibility(View.GONE);
			}
			WsLabel lblPreco = new WsLabel(mActivity, "standard.catalogo.produto.preco", true);
			lblPreco.setPadding(0, 0, 8, 0);
			linhaTres.addViewWrapWrap(lblPreco);
			WsLinearLayout coluna = new WsLinearLayout(mActivity);
			holder.lblPrecoTabela = new WsLabel(mActivity);
			holder.lblPrecoTabela.setPadding(0, 0, 8, 0);
			holder.lblPrecoTabela.setTypeface(null, Typeface.NORMAL);
			coluna.addViewWrapWrap(holder.lblPrecoTabela, 1.f);
			holder.lblPrecoVenda = new WsLabel(mActivity);
			holder.lblPrecoVenda.setPadding(0, 0, 8, 0);
			holder.lblPrecoVenda.setTypeface(null, Typeface.NORMAL);
			coluna.addViewWrapWrap(holder.lblPrecoVenda, 1.f);
			holder.lblPercentualDesconto = new WsLabel(mActivity);
			holder.lblPercentualDesconto.setPadding(0, 0, 8, 0);
			holder.lblPercentualDesconto.setTypeface(null, Typeface.NORMAL);
			coluna.addViewWrapWrap(holder.lblPercentualDesconto, 1.f);
			linhaTres.addViewMatchWrap(coluna, 1.f);

			holder.colunaDois.addViewMatchWrap(linhaTres, 0.f);

			WsLinearLayout linhaQuatro = new WsLinearLayout(mActivity);
			linhaQuatro.setClickable(true);
			linhaQuatro.setGravity(Gravity.CENTER_VERTICAL);
			// On tablets, quantity and total sit side by side with weights 1.5 to 1; on other
			// devices they stack vertically.
			if (WsAndroidViewConfiguration.isTablet()) {
				linhaQuatro.setOrientation(LinearLayout.HORIZONTAL);
			} else {
				linhaQuatro.setOrientation(LinearLayout.VERTICAL);
			}

			WsLinearLayout colunaQuantidadeItens = new WsLinearLayout(mActivity);
			colunaQuantidadeItens.setClickable(true);
			WsLabel lblQuantidade = new WsLabel(mActivity, "standard.catalogo.produto.grade.quantidade.itens", true);
			lblQuantidade.setClickable(true);
			lblQuantidade.setPadding(0, 0, 8, 0);
			colunaQuantidadeItens.addViewWrapMatch(lblQuantidade, 0.f);

			holder.lblQuantidadeItens = new WsLabel(mActivity);
			holder.lblQuantidadeItens.setClickable(true);
			holder.lblQuantidadeItens.setTypeface(null, Typeface.NORMAL);
			// The enabled state comes from the activity once, when the row is created, not on each
			// bind.
			holder.lblQuantidadeItens.setEnabled(mActivity.isPermiteGerarPedido());
			colunaQuantidadeItens.addViewMatchMatch(holder.lblQuantidadeItens);
			linhaQuatro.addViewMatchMatch(colunaQuantidadeItens, 1.5f);

			WsLinearLayout colunaValorTotal = new WsLinearLayout(mActivity);
			// The total column follows the same pedido() rule as the price line and is also fixed
			// at build time.
			if (!ECatalogoFrom.pedido()) {
				colunaValorTotal.setVisibility(View.GONE);
			}
			colunaValorTotal.setClickable(true);
			colunaValorTotal.setGravity(Gravity.CENTER_VERTICAL);
			WsLabel lblValorTotal = new WsLabel(mActivity, "standard.catalogo.produto.grade.valor.total", true);
			lblValorTotal.setClickable(false);
			lblValorTotal.setPadding(0, 0, 8, 0);
			colunaValorTotal.addViewWrapMatch(lblValorTotal, 0.f);

			holder.lblValorTotal = new WsLabel(mActivity);
			holder.lblValorTotal.setPadding(0, 0, 8, 0);
			holder.lblValorTotal.setClickable(true);
			holder.lblValorTotal.setTypeface(null, Typeface.NORMAL);
			colunaValorTotal.addViewMatchMatch(holder.lblValorTotal);

			linhaQuatro.addViewMatchMatch(colunaValorTotal, 1.f);

			holder.colunaDois.addViewMatchWrap(linhaQuatro, 0.f);

			colunaDois.addViewMatchMatch(holder.colunaDois, 0.f);
			layout.addViewMatchWrap(colunaDois, 1.f);

			holder.colunaTres = new WsLinearLayout(mActivity);
			holder.colunaTres.setGravity(Gravity.CENTER);
			holder.imgViewExpandir = new ImageView(mActivity);
			holder.imgViewExpandir.setClickable(true);
			// The arrow gets a fixed width of 120 px, so the expand column does not grow with the
			// text.
			holder.imgViewExpandir.setLayoutParams(new AbsListView.LayoutParams(120, AbsListView.LayoutParams.WRAP_CONTENT));
			holder.imgViewExpandir.setImageDrawable(mActivity.drawable(R2.drawable.ic_atendimento_lista_expandir));
			holder.imgViewExpandir.setClickable(true);
			holder.imgViewExpandir.setPadding(10, 10, 10, 10);

			holder.colunaTres.addView(WsAndroidViewUtil.getSeparatorH(mActivity, 2, null));
			holder.colunaTres.addView(holder.imgViewExpandir);
			layout.addViewWrapMatch(holder.colunaTres, 0.f);
			mContentView.addViewMatchWrap(layout, 1.f);

			// The caption weights 2, 3 and 3 match the child columns in getLayoutChild, so
			// captions line up above the values. The header starts hidden and getGroupView shows
			// it only for expanded groups.
			holder.layoutHeader = new WsLinearLayout(mActivity);
			holder.layoutHeader.setOnClickListener(null);
			holder.layoutHeader.setPadding(8, 10, 0, 0);
			holder.layoutHeader.setVisibility(View.GONE);

			WsLabel lblCor = new WsLabel(mActivity, "standard.catalogo.produto.grade.cor", true);
			lblCor.setPadding(8, 0, 0, 0);
			holder.layoutHeader.addViewMatchWrap(lblCor, 2.f);
			WsLabel lblTamanho = new WsLabel(mActivity, "standard.catalogo.produto.grade.tamanho", true);
			holder.layoutHeader.addViewMatchWrap(lblTamanho, 3.f);
			WsLabel lblQuantidadeGrade = new WsLabel(mActivity, "standard.catalogo.produto.grade.quantidade", true);
			holder.layoutHeader.addViewMatchWrap(lblQuantidadeGrade, 3.f);

			mContentView.addViewMatchWrap(holder.layoutHeader, 0f);
			mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, Color.LTGRAY));

			return mContentView;
		}

		/**
		 * Linear search comparing ids with compareTo; returns the index of the first match or -1
		 * when none matches. A null idProduto throws NullPointerException.
		 */
		public int getPosition(Long idProduto) {
			CatalogoProdutoTO produtoTO;
			int count = 0;
			for (int i = 0; i < mItens.size(); i++) {
				produtoTO = mItens.get(i);
				if (idProduto.compareTo(produtoTO.getIdProduto()) == 0) {
					return count;
				}
				count++;
			}
			count = -1;
			return count;
		}

		@Override
		public int getGroupCount() {
			return mItens.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			CatalogoProdutoTO to = mItens.get(groupPosition);
			return to.getItens().size();
		}

		@Override
		public CatalogoProdutoTO getGroup(int groupPosition) {
			CatalogoProdutoTO to = mItens.get(groupPosition);
			return to;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			CatalogoProdutoTO to = mItens.get(groupPosition);
			List<CatalogoGradeTO> itens = to.getItens();
			return itens.get(childPosition);
		}

		/**
		 * Ids are the group and child positions themselves, so with hasStableIds returning true,
		 * an id names a place in the list rather than a product.
		 */
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		/**
		 * Binds one grid entry: color, size, and a quantity rounded the same way as in the group
		 * row, with 2 for fractional products and 3 otherwise.
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			CatalogoProdutoTO to = mItens.get(groupPosition);
			List<CatalogoGradeTO> itensInseridos = to.getItens();
			CatalogoGradeTO cgTO = itensInseridos.get(childPosition);
			ViewHolderChild holder;
			if (convertView == null) {
				holder = new ViewHolderChild();
				convertView = getLayoutChild(holder);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderChild) convertView.getTag();
			}
			holder.lblCor.setText(cgTO.getDescricaoCor());
			holder.lblTamanho.setText(cgTO.getDescricaoTamanho());
			BigDecimal quantidade = cgTO.getQuantidade();
			if (to.fracionado()) {
				quantidade = DecimalUtils.arrendonda(quantidade, 2);
			} else {
				quantidade = DecimalUtils.arrendonda(quantidade, 3);
			}
			holder.lblQuantidade.setText(quantidade.toString());

			return convertView;
		}

		/**
		 * Builds a white row with three columns weighted 2, 3 and 3, matching the caption header
		 * of the group row.
		 */
		private View getLayoutChild(ViewHolderChild holder) {
			WsLinearLayout layout = new WsLinearLayout(mActivity);
			layout.setPadding(8, 8, 8, 8);
			layout.setGravity(Gravity.CENTER_VERTICAL);
			layout.setBackgroundColor(Color.WHITE);

			WsLinearLayout colunaUm = new WsLinearLayout(mActivity);
			holder.lblCor = new WsLabel(mActivity);
			holder.lblCor.setPadding(8, 0, 0, 0);
			holder.lblCor.setTypeface(null, Typeface.NORMAL);
			colunaUm.addViewMatchWrap(holder.lblCor, 0.3f);
			layout.addViewMatchWrap(colunaUm, 2f);

			WsLinearLayout colunaDois = new WsLinearLayout(mActivity);
			holder.lblTamanho = new WsLabel(mActivity);
			holder.lblTamanho.setTypeface(null, Typeface.NORMAL);
			colunaDois.addViewMatchWrap(holder.lblTamanho);
			layout.addViewMatchWrap(colunaDois, 3f);

			WsLinearLayout colunaTres = new WsLinearLayout(mActivity);
			holder.lblQuantidade = new WsLabel(mActivity);
			holder.lblQuantidade.setTypeface(null, Typeface.NORMAL);
			colunaTres.addViewMatchWrap(holder.lblQuantidade);
			layout.addViewMatchWrap(colunaTres, 3f);

			return layout;
		}

		/**
		 * Child rows only display values and never take selection.
		 */
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

		/**
		 * Records the first index for each upper-case initial. For example, descriptions "apple",
		 * "Avocado" and "banana" at 0, 1 and 2 give A to 0, B to 2, and sections A, B. Null or
		 * empty descriptions are skipped. A null or empty list clears sections but keeps the
		 * previous alphaIndexer.
		 */
		public void updateSections(final List<CatalogoProdutoTO> produtos) {
			if (produtos == null || produtos.size() == 0) {
				sections = null;
				return;
			}

			final int size = produtos.size();
			alphaIndexer = new HashMap<String, Integer>(size);
			for (int i = 0; i < size; i++) {
				final CatalogoProdutoTO produtoTO = produtos.get(i);
				final String descricao = produtoTO.getDescricao();
				if (descricao != null && !descricao.isEmpty()) {
					String ch = descricao.substring(0, 1);
					ch = ch.toUpperCase();
					if (!alphaIndexer.containsKey(ch)) {
						alphaIndexer.put(ch, i);
					}
				}
			}

			final Set<String> sectionLetters = alphaIndexer.keySet();
			final List<String> sectionList = new ArrayList<String>(sectionLetters);
			Collections.sort(sectionList);
			sections = new String[sectionList.size()];
			sectionList.toArray(sections);
		}

		@Override
		public Object[] getSections() {
			return sections;
		}

		/**
		 * Maps a section index to the list index where that letter starts; an index past the last
		 * section gives 0.
		 */
		@Override
		public int getPositionForSection(final int section) {
			final int maxSize = sections.length - 1;
			return section > maxSize ? 0 : alphaIndexer.get(sections[section]);
		}

		/**
		 * Returns the section that starts exactly at position, or else the one whose start is
		 * closest before it. With starts A at 0, B at 3 and C at 7, position 5 gives B (distance 2
		 * beats 5), and position 3 gives B directly. A position before every start gives 0.
		 */
		@Override
		public int getSectionForPosition(final int position) {
			int i;
			int closestIndex = 0;
			int latestDelta = Integer.MAX_VALUE;
			for (i = 0; i < sections.length; i++) {
				final int current = alphaIndexer.get(sections[i]);
				if (current == position) {
					return i;
				} else if (current < position) {
					final int delta = position - current;
					if (delta < latestDelta) {
						latestDelta = delta;
						closestIndex = i;
					}
				}

			}
			i = closestIndex;
			return i;
		}

	}

}

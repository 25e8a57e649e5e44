/*
 * Builds one product tile for the catalogue: an image with optional overlays drawn on top of it,
 * and an optional title strip underneath. The Builder collects the activity and the display flags,
 * and the private constructor copies them into final fields before calling init. init creates only
 * the children whose flag is set, so any disabled child stays null. For that reason each state
 * setter (adicionadoAoCarrinho, lancamento, oferta, selecionado, titulo) checks the same flag
 * before it touches its child. loadImage fills the image and greys it out for products that are
 * not in the current order.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CatalogoProdutoImagemView extends WsLinearLayout {

	/**
	 * Overlay and title views. Each one is created by init only when its exibir flag is on;
	 * otherwise it stays null.
	 */
	private WsCheckBox chkSelecionado;
	private ImageView imgLancamento;
	private ImageView imgCarrinho;
	private WsLinearLayout layoutPercentualDesc;
	private WsLabel lblPercentualDescontoOferta;
	private WsLinearLayout layoutTitulo;
	private WsCatalogoLabel lblDescricao;

	private WsTouchImageView mWsImageView;
	/**
	 * These flags are copied from the Builder and never change afterwards, so they fix for the
	 * object's lifetime which children exist and which setters do anything.
	 */
	private final ACatalogoActionBarActivity mActivity;
	private final boolean permitirZoom;
	private final boolean exibirCarrinho;
	private final boolean exibirDesconto;
	private final boolean exibirLancamento;
	private final boolean exibirCheckbox;
	private final boolean exibirTitulo;

	/**
	 * Builds the view tree. The image and its overlays go in a RelativeLayout, which sits above
	 * the optional title inside a vertical layout. Any Throwable is passed to
	 * AndroidExceptionHandler instead of escaping the constructor, so a failure leaves the tile
	 * partly built.
	 */
	private void init() {
		try {

			WsLinearLayout mContentView = new WsLinearLayout(mActivity);
			mContentView.setOrientation(LinearLayout.VERTICAL);

			RelativeLayout rLayout = new RelativeLayout(mActivity);
			rLayout.setBackgroundColor(Color.TRANSPARENT);
			// The same MATCH_PARENT params object is reused for the image view below, so the image
			// fills the overlay container.
			RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			rLayout.setLayoutParams(rlParams);

			mWsImageView = new WsTouchImageView(mActivity);
			// When zoom is not allowed, the touch image view is handed to desabilitaView.
			if (!permitirZoom) {
				WsAndroidViewUtil.desabilitaView(mWsImageView);
			}
			mWsImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			mWsImageView.setLayoutParams(rlParams);
			// A placeholder drawable is shown until loadImage replaces it.
			mWsImageView.setImageResource(R2.drawable.catalogo_produto_sem_imagem);

			// The image is added first because a RelativeLayout draws later children over earlier
			// ones, which keeps every overlay on top of the picture.
			rLayout.addView(mWsImageView);

			if (exibirLancamento) {
				RelativeLayout.LayoutParams lpLancamento = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lpLancamento.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				lpLancamento.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

				imgLancamento = new ImageView(mActivity);
				imgLancamento.setLayoutParams(lpLancamento);
				imgLancamento.setImageResource(R2.drawable.ic_lancamento_36dp);

				rLayout.addView(imgLancamento);
			}

			if (exibirCheckbox) {
				RelativeLayout.LayoutParams lpCheckBox = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lpCheckBox.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				lpCheckBox.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

				// The checkbox is for display only: it is disabled, cannot take focus, and stays
				// hidden until selecionado(true).
				chkSelecionado = new WsCheckBox(mActivity);
				chkSelecionado.setEnabled(false);
				chkSelecionado.setFocusable(false);
				chkSelecionado.setFocusableInTouchMode(false);
				chkSelecionado.setVisibility(View.GONE);
				chkSelecionado.setLayoutParams(lpCheckBox);
				// Resolves the platform checkbox drawable by name at runtime. getIdentifier
				// returns 0 when no resource of that name exists.
				int id = Resources.getSystem().getIdentifier("btn_check_on_holo_light", "drawable", "android");
				chkSelecionado.setButtonDrawable(id);
				rLayout.addView(chkSelecionado);
			}

			// The cart icon uses the same top-right rules as the checkbox, so the two overlap when
			// both flags are on.
			if (exibirCarrinho) {
				RelativeLayout.LayoutParams lpCarrinho = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lpCarrinho.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				lpCarrinho.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

				imgCarrinho = new ImageView(mActivity);
				imgCarrinho.setLayoutParams(lpCarrinho);
				imgCarrinho.setImageResource(R2.drawable.ic_pedido_item_carrinho);

				rLayout.addView(imgCarrinho);
			}

			if (exibirDesconto) {
				// adiciona layout de desconto
				RelativeLayout.LayoutParams c1Params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				c1Params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				c1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

				layoutPercentualDesc = new WsLinearLayout(mActivity);
				// The badge stays hidden until oferta receives a positive percentage.
				layoutPercentualDesc.setVisibility(View.GONE);
				layoutPercentualDesc.setLayoutParams(c1Params);
				layoutPercentualDesc.setBackgroundColor(Color.parseColor("#FF9800"));
				// An alpha of 200 out of 255 makes the orange background about 78% opaque. This
				// must follow setBackgroundColor, because it changes the drawable that call
				// creates.
				layoutPercentualDesc.getBackground().setAlpha(200);
				layoutPercentualDesc.setGravity(Gravity.CENTER);

				lblPercentualDescontoOferta = new WsLabel(mActivity);
				lblPercentualDescontoOferta.setPadding(2, 2, 2, 2);
				lblPercentualDescontoOferta.setTextColor(Color.WHITE);
				lblPercentualDescontoOferta.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);

				layoutPercentualDesc.addView(lblPercentualDescontoOferta, WsParamsUtils.WRAP_WRAP);
				rLayout.addView(layoutPercentualDesc);
			}

			// The image area is added before the title strip, so the title sits below it in the
			// vertical layout.
			mContentView.addViewMatchMatch(rLayout, 1);

			if (exibirTitulo) {
				layoutTitulo = new WsLinearLayout(mActivity);
				// The strip colour is read from the catalogue key catalogo.grid.corfundodescricao.
				// The default is white passed as a hex string: Integer.toHexString(Color.WHITE)
				// gives "ffffffff".
				int color = CatalogoUtils.getColor(CatalogoFormatacao.getCor("catalogo.grid.corfundodescricao", mActivity.idCatalogo, Integer.toHexString(Color.WHITE)));
				layoutTitulo.setBackgroundColor(color);

				// With tela "grid" and nomeCampo "descricao", the label reads its formatting under
				// the key "catalogo.grid.descricao", defaulting to white text at medium size.
				lblDescricao = new WsCatalogoLabel.Builder(mActivity).idCatalogo(mActivity.idCatalogo).tela("grid").idCatalogo(mActivity.idCatalogo).nomeCampo("descricao").defaultColor(Color.WHITE)
						.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO).build();
				lblDescricao.setPadding(8, 8, 8, 8);
				lblDescricao.setSingleLine();
				lblDescricao.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				// Marquee scrolling runs only on a selected or focused TextView. setSelected(true)
				// starts it here, and WsCatalogoLabel also reports itself as always focused.
				lblDescricao.setSelected(true);

				layoutTitulo.setGravity(Gravity.CENTER);
				layoutTitulo.addView(lblDescricao, WsParamsUtils.wrapWrap(0));

				mContentView.addViewMatchWrap(layoutTitulo, 0);
			}

			addViewMatchMatch(mContentView, 0);

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * This constructor is reachable only through Builder.build. The fields must be assigned before
	 * init because init reads every flag.
	 */
	private CatalogoProdutoImagemView(Builder builder) {
		super(builder.mActivity);
		this.mActivity = builder.mActivity;
		this.permitirZoom = builder.permitirZoom;
		this.exibirCarrinho = builder.exibirCarrinho;
		this.exibirDesconto = builder.exibirDesconto;
		this.exibirLancamento = builder.exibirLancamento;
		this.exibirCheckbox = builder.exibirCheckbox;
		this.exibirTitulo = builder.exibirTitulo;
		init();
	}

	public WsTouchImageView getWsImageView() {
		return mWsImageView;
	}

	/**
	 * The image is loaded by CatalogoUtils.loadImage, with miniatura passed through. The grey tint
	 * is applied only when idProduto is non-null, the tile is not a set (isConjunto false), and
	 * the activity reports the product as absent from the order. SCREEN blending with light grey
	 * lightens the picture.
	 */
	public void loadImage(boolean isConjunto, long idImagem, boolean miniatura, Long idProduto) {
		CatalogoUtils.loadImage(mActivity, isConjunto, idImagem, mWsImageView, miniatura);

		// torna cinza produtos que nao estao no pedido atual
		if (idProduto != null && !mActivity.existeProdutoPedido(idProduto) && !isConjunto) {
			mWsImageView.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SCREEN);
			if (exibirTitulo) {
				// This guard is needed because lblDescricao is null when the title is disabled.
				lblDescricao.setTextColor(Color.LTGRAY);
			}
		}
	}

	public void setOnImageClickListener(View.OnClickListener onClickListener) {
		mWsImageView.setOnClickListener(onClickListener);
	}

	public void setScaleType(ImageView.ScaleType type) {
		mWsImageView.setScaleType(type);
	}

	/**
	 * INVISIBLE hides the cart icon but keeps its space. When exibirCarrinho is off, the call does
	 * nothing.
	 */
	public void adicionadoAoCarrinho(boolean adicionadoCarrinho) {
		if (exibirCarrinho && adicionadoCarrinho) {
			imgCarrinho.setVisibility(View.VISIBLE);
		} else if (exibirCarrinho) {
			imgCarrinho.setVisibility(View.INVISIBLE);
		}
	}

	public void lancamento(boolean lancamento) {
		if (exibirLancamento && lancamento) {
			imgLancamento.setVisibility(View.VISIBLE);
		} else if (exibirLancamento) {
			imgLancamento.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The badge shows only for an offer whose percentage is non-null and greater than zero. For
	 * example, oferta(true, 0) or oferta(true, null) hides it. The text is formatted by
	 * DecimalUtils.formatarPorcentagem with ConfiguracaoDecimal(4).
	 */
	public void oferta(boolean oferta, BigDecimal percentualOferta) {
		if (exibirDesconto && oferta && percentualOferta != null && percentualOferta.compareTo(DecimalUtils.zero()) > 0) {
			layoutPercentualDesc.setVisibility(View.VISIBLE);
			lblPercentualDescontoOferta.setVisibility(View.VISIBLE);
			ConfiguracaoDecimal config = new ConfiguracaoDecimal(4);
			lblPercentualDescontoOferta.setText(DecimalUtils.formatarPorcentagem(percentualOferta, config));
		} else if (exibirDesconto) {
			layoutPercentualDesc.setVisibility(View.GONE);
			lblPercentualDescontoOferta.setVisibility(View.GONE);
		}
	}

	/**
	 * Unlike the launch and cart icons, the checkbox is collapsed with GONE when unselected, and
	 * it is unchecked before being hidden.
	 */
	public void selecionado(boolean selecionado) {
		if (exibirCheckbox && selecionado) {
			chkSelecionado.setVisibility(View.VISIBLE);
			chkSelecionado.setChecked(true);
		} else if (exibirCheckbox) {
			chkSelecionado.setChecked(false);
			chkSelecionado.setVisibility(View.GONE);
		}
	}

	public void titulo(String descricao, String codigo) {
		// The title shows only when exibirTitulo is set and either the description or the code
		// setting is on.
		if (exibirTitulo && (CatalogoConfiguracaoTO.exibirDescricao() || CatalogoConfiguracaoTO.exibirCodigo())) {
			// The title text is composed by CatalogoUtils.getTitulo from the code and the
			// description.
			String title = CatalogoUtils.getTitulo(codigo, descricao);
			lblDescricao.setText(title);
			layoutTitulo.setVisibility(View.VISIBLE);
		} else if (exibirTitulo) {
			// INVISIBLE keeps the strip's height, so tiles with and without a title stay aligned.
			layoutTitulo.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Every flag defaults to false, so any flag left unset omits its child. The builder is not
	 * reset by build and can produce further tiles with the same settings.
	 */
	public static class Builder {

		private ACatalogoActionBarActivity mActivity;
		private boolean permitirZoom;
		private boolean exibirCarrinho;
		private boolean exibirDesconto;
		private boolean exibirLancamento;
		private boolean exibirCheckbox;
		private boolean exibirTitulo;

		public Builder mActivity(ACatalogoActionBarActivity mActivity) {
			this.mActivity = mActivity;
			return this;
		}

		public Builder permitirZoom(boolean permitirZoom) {
			this.permitirZoom = permitirZoom;
			return this;
		}

		public Builder exibirCarrinho(boolean exibirCarrinho) {
			this.exibirCarrinho = exibirCarrinho;
			return this;
		}

		public Builder exibirDesconto(boolean exibirDesconto) {
			this.exibirDesconto = exibirDesconto;
			return this;
		}

		public Builder exibirLancamento(boolean exibirLancamento) {
			this.exibirLancamento = exibirLancamento;
			return this;
		}

		public Builder exibirCheckbox(boolean exibirCheckbox) {
			this.exibirCheckbox = exibirCheckbox;
			return this;
		}

		public Builder exibirTitulo(boolean exibirTitulo) {
			this.exibirTitulo = exibirTitulo;
			return this;
		}

		public CatalogoProdutoImagemView build() {
			return new CatalogoProdutoImagemView(this);
		}
	}

}

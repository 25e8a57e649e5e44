/*
 * Builds, in code, the card for one quotation entry: a header with a product image, a description
 * and four key/value rows (number, table price, total weight, total value), a column of menu
 * icons, then a separator and a footer with a validity period, initial and available balances, a
 * price field and an observation area that can be expanded. The constructor stores the activity
 * first, then calls getHeaderView and getFooterView, which read that field to create every child.
 * Views are given fixed numeric ids, or a tag, so code holding this view can look them up later;
 * no data is filled in here.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.paginas.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPeriodoView;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.CotacaoActivity;
import com.dorrotec.util.api.date.DateUtil;

public class CotacaoView extends WsLinearLayout
{
	/**
	 * Host activity, used as the Context for every child view and for resource lookups; it must be
	 * set before the builder methods run.
	 */
	private CotacaoActivity mActivity;

	public CotacaoView( CotacaoActivity activity )
	{
		super( activity );
		// Assigned before getHeaderView and getFooterView are called below, since both create
		// their views with mActivity and would get null otherwise.
		mActivity = activity;

		this.setPadding( 0, 0, 0, 0 );
		this.setGravity( Gravity.CENTER_VERTICAL );

		final WsLinearLayout mContentView = new WsLinearLayout( activity );
		mContentView.setOrientation( LinearLayout.VERTICAL );
		mContentView.setLayoutParams( WsParamsUtils.MATCH_WRAP );
		mContentView.setGravity( Gravity.CENTER_VERTICAL );
		mContentView.addViewMatchWrap( getHeaderView() );
		// The separator sits between the header and the footer in the vertical content column.
		mContentView.addView( WsAndroidViewUtil.getSeparatorV( activity, null, null ) ); // Linha separadora
		mContentView.addViewMatchWrap( getFooterView() );

		CardView card = new CardView( activity );
		card.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
		// With corner-overlap prevention off, the card adds no extra inner padding to keep content
		// clear of its rounded corners.
		card.setPreventCornerOverlap( false );
		// Compat padding reserves room for the card shadow, so the card does not draw flush
		// against its neighbours.
		card.setUseCompatPadding( true );
		card.addView( mContentView, new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );

		addViewMatchWrap( card );
	}

	/**
	 * Assembles three columns in one row: the product image, the info column and the menu column,
	 * in that order.
	 */
	private WsLinearLayout getHeaderView(){
		// Header
		final WsLinearLayout mHeaderView = new WsLinearLayout( mActivity );
		mHeaderView.setBackgroundColor( Color.WHITE );
		mHeaderView.setLayoutParams( WsParamsUtils.MATCH_WRAP );
		mHeaderView.setGravity( Gravity.CENTER_VERTICAL );
			// Coluna 1 - Imagem produto
			WsLinearLayout mColunaImagem = new WsLinearLayout( mActivity );
			// Padding values here and below are raw pixels, as View.setPadding takes them, not dp.
			mColunaImagem.setPadding( 8, 8, 8, 8 );
				// getDimensionPixelSize turns the dimension resource into whole pixels, so the
				// image is laid out as a square of that size.
				int imgProdutoSize = mActivity.getResources().getDimensionPixelSize( R2.dimen.pedido_img_produto );
				ImageView imgProduto = new ImageView( mActivity );
				// The fixed ids 10 through 170 are how other code reaches these children with
				// findViewById, so changing one means changing its lookup as well.
				imgProduto.setId( 10 );
				imgProduto.setMinimumHeight( imgProdutoSize );
				imgProduto.setScaleType( ImageView.ScaleType.CENTER_INSIDE );
			mColunaImagem.addView( imgProduto, imgProdutoSize, imgProdutoSize );
			
		mHeaderView.addViewWrapWrap( mColunaImagem, 0 );
			
			// Coluna 2 - Informacoes
			WsLinearLayout mColunInfo = new WsLinearLayout( mActivity );
			mColunInfo.setOrientation( LinearLayout.VERTICAL );
			mColunInfo.setPadding( 0, 8, 4, 0 );
				// Descricao produto
				WsLabel lblDescricao = new WsLabel( mActivity );
				lblDescricao.setId( 50 );
				lblDescricao.setTextColor( Color.parseColor( "#009688" ) );
				lblDescricao.setTextSize( TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE );
			mColunInfo.addViewMatchWrap( lblDescricao );
				// Numero Cotacao
				WsKeyValueView lblNumeroCotacao = new WsKeyValueView( true, "Nrº cotação", null, false );
				lblNumeroCotacao.setId( 60 );
				lblNumeroCotacao.setPadding( 8, 4, 8, 4 );
			mColunInfo.addViewMatchWrap( lblNumeroCotacao );
				// Preco tabela produto
				WsKeyValueView lblPrecoTabela = new WsKeyValueView( true, "Preço de tabela", null, false );
				lblPrecoTabela.setId( 70 );
				lblPrecoTabela.setPadding( 8, 4, 8, 4 );
			mColunInfo.addViewMatchWrap( lblPrecoTabela );
				// Peso total
				WsKeyValueView lblPesoTotal = new WsKeyValueView( true, "Peso total", null, false );
				lblPesoTotal.setId( 80 );
				lblPesoTotal.setPadding( 8, 4, 8, 4 );
			mColunInfo.addViewMatchWrap( lblPesoTotal );
				// Valor total
				WsKeyValueView lblValorTotal = new WsKeyValueView( true, "Valor total", null, false );
				lblValorTotal.setId( 90 );
				lblValorTotal.setPadding( 8, 4, 8, 4 );
			mColunInfo.addViewMatchWrap( lblValorTotal );
			// The info column is the only header column added with 1 rather than 0 as the second
			// argument.
			mHeaderView.addViewMatchWrap( mColunInfo, 1 );

			// Coluna 3 - Menu
			WsLinearLayout layoutMenu = new WsLinearLayout(mActivity);
			layoutMenu.setOrientation(LinearLayout.VERTICAL);
			// Icone carrinho de compras
			ImageView imgCarrinho = new ImageView( mActivity );
			imgCarrinho.setId( 20 );
			imgCarrinho.setImageResource( R2.drawable.ic_pedido_item_carrinho );
			layoutMenu.addViewWrapWrap(imgCarrinho, 0f);

			// Menu icones
			WsLinearLayout layoutMenuItens = new WsLinearLayout( mActivity );
				layoutMenuItens.setOrientation( LinearLayout.VERTICAL );
				// Movimentos
				ImageButton btnMenuMovimentos = new ImageButton( mActivity );
				btnMenuMovimentos.setId( 30 );
				btnMenuMovimentos.setImageResource( R2.drawable.ic_mono_transferencia );
				btnMenuMovimentos.setBackgroundResource( R2.drawable.bs_list_selector );
				layoutMenuItens.addViewWrapWrap( btnMenuMovimentos, 0 );
				// Remover
				ImageButton imgRemover = new ImageButton( mActivity );
				imgRemover.setId( 40 );
				// The remove button starts GONE, so it takes no space in the menu column until it
				// is made visible.
				imgRemover.setVisibility( View.GONE);
				imgRemover.setImageResource( R2.drawable.ic_mono_remover_dp24 );
				imgRemover.setBackgroundResource( R2.drawable.bs_list_selector );
				layoutMenuItens.addViewWrapWrap( imgRemover, 0 );
			layoutMenu.addViewMatchMatch(layoutMenuItens, 1);
	mHeaderView.addViewWrapMatch( layoutMenu, 0f );
		return mHeaderView;
	}

	/**
	 * Stacks four rows: the validity period, the two balance columns, the price and observation
	 * toggle row, and the hidden observation text area.
	 */
	private WsLinearLayout getFooterView(){
		// Layout Footer
		WsLinearLayout mLinhaFooter = new WsLinearLayout( mActivity );
		mLinhaFooter.setOrientation( LinearLayout.VERTICAL );
		mLinhaFooter.setPadding( 8, 4, 8, 8 );
			// Linha 1 - Periodo
			WsPeriodoView dtpVigencia = new WsPeriodoView( null, "Vigência de", null, "Vigência até", null );
			// Both the earliest start and the earliest end are set from DateUtil.newDate at the
			// time this view is built, not when a date is picked.
			dtpVigencia.setMinDataInicio( DateUtil.newDate() );
			dtpVigencia.setMinDataFim( DateUtil.newDate() );
			dtpVigencia.setId( 100 );
		mLinhaFooter.addViewMatchWrap( dtpVigencia, 1 );
			// Linha 2 - Saldo inicial e saldo disponivel
			WsLinearLayout mLinhaQuantidadeEPreco = new WsLinearLayout( mActivity );
				// Coluna 1 - Saldo inicial
				WsLinearLayout mColuanSaldoInicial = new WsLinearLayout( mActivity );
				mColuanSaldoInicial.setOrientation( LinearLayout.VERTICAL );
					// Label Saldo inicial
					WsLabel lblSladoInicial = new WsLabel(mActivity, "Saldo inicial", true, 1);
				mColuanSaldoInicial.addViewMatchWrap(lblSladoInicial, 1);
					// Txt Saldo inicial
					WsQuantidadeView txtSaldoInicial = new WsQuantidadeView( mActivity );
					txtSaldoInicial.setId( 110 );
					txtSaldoInicial.setHabilitarAddRemove( true );
					txtSaldoInicial.setHabilitaVendaFracionada( true );
				mColuanSaldoInicial.addViewMatchWrap( txtSaldoInicial, 1 );
			mLinhaQuantidadeEPreco.addViewMatchWrap(mColuanSaldoInicial, 1);
				// Coluna 2 - Saldo disponivel
				WsLinearLayout mColunaSaldoDisponivel = new WsLinearLayout( mActivity );
				mColunaSaldoDisponivel.setOrientation( LinearLayout.VERTICAL );
					// Label Saldo
					WsLabel lblSaldoDisponivel = new WsLabel( mActivity, "Saldo disponivel", true, 1 );
				mColunaSaldoDisponivel.addViewMatchWrap( lblSaldoDisponivel, 1 );
					// Txt Saldo disponivel
					WsEditTextNumericoTeclado txtSaldoDisponivel = new WsEditTextNumericoTeclado(mActivity);
					txtSaldoDisponivel.setId(120);
				// The available-balance field goes through desabilitaView before it is given its
				// minimum height and added.
				WsAndroidViewUtil.desabilitaView(txtSaldoDisponivel);
				// The minimum height from the dp_48 dimension gives this field the same height as
				// txtPreco.
				txtSaldoDisponivel.setMinHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
				mColunaSaldoDisponivel.addViewMatchWrap(txtSaldoDisponivel, 1);
			mLinhaQuantidadeEPreco.addViewMatchWrap(mColunaSaldoDisponivel, 1);
		mLinhaFooter.addViewMatchWrap(mLinhaQuantidadeEPreco, 1);
			// Linha 3 - Preco e observacao
			WsLinearLayout mLinhaPrecoEObservacao = new WsLinearLayout( mActivity );
				// Coluna 1 - Preco
				WsLinearLayout mColunaPreco = new WsLinearLayout( mActivity );
				mColunaPreco.setOrientation( LinearLayout.VERTICAL );
					// Label preco
					WsLabel lblPreco = new WsLabel( mActivity, "Preço", true, 1 );
				mColunaPreco.addViewMatchWrap( lblPreco, 1 );
					// Txt preco
					WsEditTextNumericoTeclado txtPreco = new WsEditTextNumericoTeclado( mActivity );
					txtPreco.setId( 140 );
					txtPreco.setMinHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
				mColunaPreco.addViewMatchWrap( txtPreco, 1 );
			mLinhaPrecoEObservacao.addViewMatchWrap( mColunaPreco, 1 );
				// Coluna 2 - Observacao
				WsLinearLayout mColunaObservacao = new WsLinearLayout( mActivity );
				mColunaObservacao.setGravity( Gravity.CENTER_VERTICAL );
				mColunaObservacao.setPadding( 8, 4, 8, 4 );
					// Label Observacao
					WsLabel lblObservacao = new WsLabel( mActivity, "Observação", true, 1 );
					lblObservacao.setGravity( Gravity.CENTER_VERTICAL );
				// The label wraps its own width, and the expand button, added after it, takes the
				// rest of the row.
				mColunaObservacao.addViewWrapMatch( lblObservacao, 0 );
					// Botao expandir
					ImageView btnExpand = new ImageView( mActivity );
					btnExpand.setPadding( 10, 10, 10, 10 );
					btnExpand.setImageResource( R2.drawable.ic_atendimento_lista_expandir );
					btnExpand.setId( 170 );
					btnExpand.setBackgroundResource( R2.drawable.bs_list_selector );
				mColunaObservacao.addViewMatchWrap( btnExpand, 1 );
			mLinhaPrecoEObservacao.addViewMatchMatch( mColunaObservacao, 1 );
		mLinhaFooter.addViewMatchWrap( mLinhaPrecoEObservacao, 0 );
			// Linha 4 - Observacao
			WsLinearLayout mLayoutObservacao = new WsLinearLayout( mActivity );
			mLayoutObservacao.setPadding( 8, 4, 8, 4 );
				// The drawable gives the text area a 1 px light grey border on a white fill with 5
				// px corner radius.
				GradientDrawable border = new GradientDrawable();
				border.setStroke( 1, Color.LTGRAY );
				border.setColor( Color.WHITE );
				// A view resizes its background to its own size when drawing, so these bounds do
				// not set the final size of the border.
				border.setBounds( 5, 5, 5, 5 );
				border.setCornerRadius( 5.0f );
				WsTextArea txtObservacao = new WsTextArea( mActivity, null, 4000, false, false, null, 5 );
				// Unlike the other children, the observation area is marked with tag 150 instead
				// of an id, so it has to be found with findViewWithTag.
				txtObservacao.setTag( 150 );
				txtObservacao.setBackground( border );
				// It starts GONE, so the footer ends at the price row until the area is shown.
				txtObservacao.setVisibility( View.GONE );
				txtObservacao.getEditText().setTextSize( TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA );
			mLayoutObservacao.addViewMatchWrap( txtObservacao, 0 );
		mLinhaFooter.addViewMatchWrap( mLayoutObservacao, 1 );

		return mLinhaFooter;
	}
}

/*
 * Builds one movement row as a card. It holds the generating and consuming users, a balance
 * quantity field, a read-only movement date, an observation label in a bordered box, and a confirm
 * button. Every widget the adapter updates gets an id from CotacaoMovimentoAdapter.ViewHolder,
 * which is how the holder finds it; the other widgets are plain layout. The view only builds the
 * layout and sets no data; onBind fills it in and configureActions wires the button.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.movimento.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.movimento.CotacaoMovimentoActivity;

public class CotacaoMovimentoView extends WsLinearLayout{

	public CotacaoMovimentoView(CotacaoMovimentoActivity mActivity) {
		super(mActivity);
		setPadding(8, 8, 8, 8);
		setGravity(Gravity.CENTER_VERTICAL);

		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setPadding(8, 8, 8, 8);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		// The inner panel carries the screen background color so each card shows that color inside
		// its rounded frame.
		mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);

		WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
		WsLinearLayout mColunaUm = new WsLinearLayout(mActivity);
		mColunaUm.setOrientation(LinearLayout.VERTICAL);
		// The value starts out null; onBind sets the user description or clears it.
		WsKeyValueView lblUsuarioGerador = new WsKeyValueView(true, "Usuario gerador", null, false, 1);
		lblUsuarioGerador.setId(CotacaoMovimentoAdapter.ViewHolder.ID_USUARIO_GERADOR);
		lblUsuarioGerador.setPadding(0, 4, 0, 4);
		mColunaUm.addViewMatchWrap(lblUsuarioGerador, 1);
		// The first line holds two columns, one for the generating user and one for the consuming
		// user, each added with the same arguments.
		mLinhaUm.addViewMatchWrap(mColunaUm, 1);
		WsLinearLayout mColunaDois = new WsLinearLayout(mActivity);
		mColunaDois.setOrientation(LinearLayout.VERTICAL);
		WsKeyValueView lblUsuarioConsumidor = new WsKeyValueView(true, "Usuario consumidor", null, false, 1);
		lblUsuarioConsumidor.setId(CotacaoMovimentoAdapter.ViewHolder.ID_USUARIO_CONSUMIDOR);
		lblUsuarioConsumidor.setPadding(0, 4, 0, 4);
		mColunaDois.addViewMatchWrap(lblUsuarioConsumidor, 1);
		mLinhaUm.addViewMatchWrap(mColunaDois, 1);
		mContentView.addViewMatchWrap(mLinhaUm, 1);

		WsLinearLayout mLinhaDois = new WsLinearLayout(mActivity);
		WsLinearLayout mColunaSaldo = new WsLinearLayout(mActivity);
		mColunaSaldo.setOrientation(LinearLayout.VERTICAL);
		mColunaSaldo.setPadding(8, 12, 8, 12);
		mColunaSaldo.addView(new WsLabel(mActivity, "Saldo", true, 1));
		WsQuantidadeView txtQuantidade = new WsQuantidadeView(mActivity);
		// The +/- controls start enabled; onBind turns them off again for persisted movements.
		txtQuantidade.getTxtQuantidade().setHabilitaMaisMenos(true);
		txtQuantidade.setId(CotacaoMovimentoAdapter.ViewHolder.ID_SALDO);
		txtQuantidade.setHabilitarAddRemove(true);
		mColunaSaldo.addViewMatchWrap(txtQuantidade, 1);
		mLinhaDois.addViewMatchWrap(mColunaSaldo, 1);

		WsLinearLayout mColunaData = new WsLinearLayout(mActivity);
		mColunaData.setPadding(8, 12, 8, 12);
		mColunaData.setOrientation(LinearLayout.VERTICAL);
		mColunaData.addView(new WsLabel(mActivity, "Data movimento", true, 1));
		WsDatePicker dpDataMovimento = new WsDatePicker(mActivity);
		// The date is display-only here: the picker is disabled and onBind sets its value from the
		// TO.
		WsAndroidViewUtil.desabilitaView(dpDataMovimento);
		dpDataMovimento.setId(CotacaoMovimentoAdapter.ViewHolder.ID_DATA_MOVIMENTO);
		dpDataMovimento.setPadding(8, 4, 8, 4);
		// The height comes from the dp_48 dimension resource, so it scales with screen density.
		dpDataMovimento.setMinHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
		mColunaData.addViewMatchWrap(dpDataMovimento, 1);
		mLinhaDois.addViewMatchWrap(mColunaData, 1);
		mContentView.addViewMatchWrap(mLinhaDois, 1);

		WsLinearLayout mLinhaObservacao = new WsLinearLayout(mActivity);
		WsLinearLayout mColunaObservacao = new WsLinearLayout(mActivity);
		mColunaObservacao.setOrientation(LinearLayout.VERTICAL);
		mColunaObservacao.addView(new WsLabel(mActivity, "Observação", true, 1));
		WsLinearLayout mObs = new WsLinearLayout(mActivity);
		mObs.setPadding(8, 8, 8, 8);
		// The white, rounded, outlined background makes the observation label read as a text box
		// even though it is a plain label.
		GradientDrawable border = new GradientDrawable();
		border.setStroke(1, 0xFFCCCCCC); //light gray border with full opacity
		border.setColor(Color.WHITE);
		border.setBounds(5, 5, 5, 5);
		border.setCornerRadius(5);
		WsLinearLayout mLinhaObs = new WsLinearLayout(mActivity);
		mLinhaObs.setBackground(border);
		WsLabel lblObservacao = new WsLabel(mActivity);
		lblObservacao.setPadding(8, 4, 8, 4);
		lblObservacao.setId(CotacaoMovimentoAdapter.ViewHolder.ID_OBSERVACAO);
		// The box nests label, outlined line and padded wrapper, so the 8-pixel padding of mObs
		// sits outside the border.
		mLinhaObs.addViewMatchWrap(lblObservacao, 1);
		mObs.addViewMatchWrap(mLinhaObs, 1);
		mColunaObservacao.addViewMatchWrap(mObs, 1);
		mLinhaObservacao.addViewMatchWrap(mColunaObservacao, 1);
		WsLinearLayout layoutMenu = new WsLinearLayout(mActivity);
		layoutMenu.setOrientation(LinearLayout.VERTICAL);
		// The confirm button stays at the right, centered vertically, next to the observation
		// column.
		layoutMenu.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		ImageButton btnAdicionarRemover = new ImageButton(mActivity);
		// The id lets the ViewHolder find this button; the adapter hides it for persisted
		// movements and attaches the click listener only to unsaved ones.
		btnAdicionarRemover.setId(CotacaoMovimentoAdapter.ViewHolder.ID_CONFIRMAR);
		btnAdicionarRemover.setImageResource(R2.drawable.ic_pedido_inserir);
		btnAdicionarRemover.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layoutMenu.addViewWrapMatch(btnAdicionarRemover);
		// Added with wrap width and 0 as the second argument, while the observation column gets 1,
		// so the button takes only the space it needs.
		mLinhaObservacao.addViewWrapMatch(layoutMenu, 0);
		mContentView.addViewMatchWrap(mLinhaObservacao, 1);

		CardView card = new CardView(mActivity);
		card.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// setUseCompatPadding gives the card the same padding for its shadow on all API levels,
		// and turning off corner-overlap prevention stops extra inner padding on older platforms.
		card.setPreventCornerOverlap(false);
		card.setUseCompatPadding(true);
		card.addView(mContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The card is the only child of this layout, which the adapter then places inside each row
		// container.
		addViewMatchWrap(card);
	}
}

/*
 * Builds, in code, the view tree for one group chat message, and tags each part that the adapter
 * updates with an ID from ConversaChatGrupoAdapter.ViewHolder. The nesting runs from this root
 * (ID_CHAT) to a bubble, then to a content row. That row holds a narrow type stripe beside a
 * vertical column. The column contains the sender label, the type label, the quoted-message block
 * from getLayoutMensagemCitada and the message line from getLinhaMensagem. Colours, text and
 * visibility set here are only starting values; ConversaChatGrupoAdapter.onBind overwrites them
 * for each row.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.grupo.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.bubble.BubbleLinearLayout;

public class ConversaChatGrupoView extends WsLinearLayout {

	public ConversaChatGrupoView(ActionBarActivity mActivity) {
		super(mActivity);
		setBackgroundColor(Color.TRANSPARENT);
		// This ID is how the holder finds the root, whose gravity onBind switches between left and
		// right to align the bubble.
		setId(ConversaChatGrupoAdapter.ViewHolder.ID_CHAT);
		setPadding(0,0,0,0);
		setGravity(Gravity.CENTER_VERTICAL);
		// The bubble wraps all the message content; onBind later sets its colour and arrow side.
		BubbleLinearLayout bubbleView = new BubbleLinearLayout(mActivity).id(ConversaChatGrupoAdapter.ViewHolder.ID_BUBBLE)
				.arrowPosition(10f);

		WsLinearLayout mContentView = new WsLinearLayout(mActivity).id(ConversaChatGrupoAdapter.ViewHolder.ID_CONTENT_VIEW)
				.backgroundColor(Color.TRANSPARENT)
				.layoutParams(WsParamsUtils.WRAP_WRAP)
				.gravity(Gravity.CENTER_VERTICAL)
				.padding(4, 8, 4, 8);

		// A rounded, light-grey-stroked background that replaces the stripe's plain background
		// colour set just before it.
		GradientDrawable border = new GradientDrawable();
		border.setStroke(1, Color.LTGRAY);
		border.setColor(Color.parseColor("#eef9f9"));
		border.setBounds(5,5,5,5);
		border.setCornerRadius(10);

		WsLinearLayout mColunaCor = new WsLinearLayout(mActivity).id(ConversaChatGrupoAdapter.ViewHolder.ID_MSG_COLOR)
				.backgroundColor(Color.parseColor("#9C27B0")).padding(3, 3, 6, 3);
		mColunaCor.setBackground(border);
		// The stripe is 10 px wide with zero weight and a MATCH_PARENT height, so it runs the full
		// height of the message column next to it.
		mContentView.addView(mColunaCor, new LinearLayout.LayoutParams(10,LinearLayout.LayoutParams.MATCH_PARENT,0));

		// Stacks sender, type, quote and message lines vertically inside the bubble.
		WsLinearLayout mLines = new WsLinearLayout(mActivity).padding(4, 0, 4, 0).vertical();

		WsLabel lblRemetente = new WsLabel(mActivity);
		lblRemetente.setPadding(8, 4, 8, 4);
		lblRemetente.setTypeface(null, Typeface.NORMAL);
		lblRemetente.setId(ConversaChatGrupoAdapter.ViewHolder.ID_REMETENTE);
		// getDimension already returns pixels, so the size is applied without being scaled a
		// second time.
		lblRemetente.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		lblRemetente.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblRemetente.setSingleLine(false);
		mLines.addViewMatchWrap(lblRemetente, 0.0f);

		WsLabel lblTipoMensagem = new WsLabel(mActivity);
		lblTipoMensagem.setPadding(8, 4, 8, 4);
		lblTipoMensagem.setTypeface(null, Typeface.NORMAL);
		lblTipoMensagem.setId(ConversaChatGrupoAdapter.ViewHolder.ID_TIPO_MENSAGEM);
		lblTipoMensagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		lblTipoMensagem.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblTipoMensagem.setSingleLine(false);
		mLines.addViewMatchWrap(lblTipoMensagem, 0.0f);

		// The quote block and the message line are both added with weight 1.0f, while the sender
		// and type labels use 0.0f.
		mLines.addViewMatchWrap(getLayoutMensagemCitada(mActivity), 1.0f);

		mLines.addViewMatchWrap(getLinhaMensagem(mActivity), 1.0f);

		mContentView.addViewMatchWrap(mLines ,1.0f);

		bubbleView.addView(mContentView, WsParamsUtils.wrapWrap(0f));

		addViewWrapWrap(bubbleView, 0.0f);
	}

	/**
	 * Builds the quote block: a rounded box holding an 8 px colour stripe and a column with the
	 * quoted sender, type and text. onBind hides the whole block through ID_MENSAGEM_CITADA when
	 * there is no quoted message.
	 */
	private WsLinearLayout getLayoutMensagemCitada (ActionBarActivity mActivity) {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity)
				.id(ConversaChatGrupoAdapter.ViewHolder.ID_MENSAGEM_CITADA)
				.padding(8,12,8,8)
				.backgroundColor(Color.TRANSPARENT);

		WsLinearLayout mLinhaMensagemCitada = new WsLinearLayout(mActivity);

		GradientDrawable border = new GradientDrawable();
		border.setStroke(1, Color.LTGRAY);
		border.setColor(Color.parseColor("#eef9f9"));
		border.setBounds(5,5,5,5);
		border.setCornerRadius(10);
		mLinhaMensagemCitada.setBackground(border);

		WsLinearLayout mColunaCor = new WsLinearLayout(mActivity)
				.id(ConversaChatGrupoAdapter.ViewHolder.ID_MSG_CITADA_COLOR)
				.backgroundColor(Color.parseColor("#9E9E9E"))
				.padding(3, 3, 6, 3);

		mLinhaMensagemCitada.addView(mColunaCor, new LinearLayout.LayoutParams(8,LinearLayout.LayoutParams.MATCH_PARENT,0));

		WsLinearLayout mLines = new WsLinearLayout(mActivity).vertical();

		WsLabel lblMsgCitadaRemtente = new WsLabel(mActivity);
		lblMsgCitadaRemtente.setPadding(4, 2, 4, 2);
		lblMsgCitadaRemtente.setTypeface(null, Typeface.NORMAL);
		lblMsgCitadaRemtente.setId(ConversaChatGrupoAdapter.ViewHolder.ID_MSG_CITADA_REMETENTE);
		lblMsgCitadaRemtente.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		lblMsgCitadaRemtente.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		// The quoted sender name stays on one line and is cut with an ellipsis at the end. The
		// other labels here do not set single line.
		lblMsgCitadaRemtente.setEllipsize(TextUtils.TruncateAt.END);
		lblMsgCitadaRemtente.setSingleLine();
		mLines.addView(lblMsgCitadaRemtente);

		WsLabel lblTipoMensagem = new WsLabel(mActivity);
		lblTipoMensagem.setPadding(8, 4, 8, 4);
		lblTipoMensagem.setTypeface(null, Typeface.NORMAL);
		lblTipoMensagem.setId(ConversaChatGrupoAdapter.ViewHolder.ID_MSG_CITADA_TIPO_MENSAGEM);
		lblTipoMensagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		lblTipoMensagem.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblTipoMensagem.setSingleLine(false);
		mLines.addView(lblTipoMensagem);

		WsLabel lblMsgCitada = new WsLabel(mActivity);
		lblMsgCitada.setPadding(8, 4, 4, 4);
		lblMsgCitada.setTypeface(null, Typeface.NORMAL);
		lblMsgCitada.setId(ConversaChatGrupoAdapter.ViewHolder.ID_MSG_CITADA);
		lblMsgCitada.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		lblMsgCitada.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		mLines.addView(lblMsgCitada);

		mLinhaMensagemCitada.addViewMatchWrap(mLines ,1.0f);

		mContentView.addViewMatchWrap(mLinhaMensagemCitada, 0f);

		return mContentView;
	}

	/**
	 * Builds the bottom row: the message text, weighted 1.0f to take the free width, followed by a
	 * small column holding the date above the time.
	 */
	private WsLinearLayout getLinhaMensagem (ActionBarActivity mActivity){

		WsLinearLayout mContentView = new WsLinearLayout(mActivity);

		WsLabel lblMensagem = new WsLabel(mActivity);
		lblMensagem.setPadding(8, 8, 8, 10);
		lblMensagem.setTypeface(null, Typeface.NORMAL);
		lblMensagem.setId(ConversaChatGrupoAdapter.ViewHolder.ID_MENSAGEM);
		lblMensagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PADRAO);
		lblMensagem.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		lblMensagem.setSingleLine(false);
		mContentView.addViewMatchWrap(lblMensagem, 1.0f);

		// Bottom-aligned and centred horizontally, so the date and time sit at the lower edge
		// beside the message text.
		WsLinearLayout mLinhaDataEHora = new WsLinearLayout(mActivity).vertical().padding(10,0,8,0).gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		WsLabel lblData = new WsLabel(mActivity);
		lblData.setGravity(Gravity.BOTTOM);
		lblData.setTypeface(null, Typeface.NORMAL);
		lblData.setId(ConversaChatGrupoAdapter.ViewHolder.ID_DATA);
		lblData.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		lblData.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		mLinhaDataEHora.addViewWrapWrap(lblData, 0f);

		WsLabel lblHora = new WsLabel(mActivity);
		lblHora.setGravity(Gravity.BOTTOM);
		lblHora.setTypeface(null, Typeface.NORMAL);
		lblHora.setId(ConversaChatGrupoAdapter.ViewHolder.ID_HORA);
		lblHora.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		lblHora.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		mLinhaDataEHora.addViewWrapWrap(lblHora, 0f);

		// Added with zero weight, so the date and time column keeps its own width and the message
		// label takes the rest of the row.
		mContentView.addViewWrapMatch(mLinhaDataEHora, 0f);
		return mContentView;

	}

}

/*
 * Builds in code the widget tree for one chat row, which ConversaChatUsuarioAdapter then fills in.
 * The row (ID_CHAT) holds a bubble (ID_BUBBLE) that wraps a transparent content layout. Inside it,
 * a vertical column stacks the sender label, the quoted-message block and the message line with
 * its date and time. Every widget the adapter touches gets an ID_* constant from
 * ConversaChatUsuarioAdapter.ViewHolder, which is how the holder finds it later. The two private
 * helpers build the quoted block and the message line.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.bubble.BubbleLinearLayout;

public class ConversaChatUsuarioView extends WsLinearLayout {
    public ConversaChatUsuarioView(ActionBarActivity mActivity) {
        super(mActivity);
        setBackgroundColor(Color.TRANSPARENT);
        // The adapter switches this layout's gravity between LEFT and RIGHT for each message,
        // which moves the whole bubble to one side.
        setId(ConversaChatUsuarioAdapter.ViewHolder.ID_CHAT);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        /* Bolhas */
        BubbleLinearLayout bubbleView = new BubbleLinearLayout(mActivity);
        // Only the arrow position is fixed here; the bubble color and the side the arrow points to
        // are set for each message in onBind.
        bubbleView = bubbleView
                .id(ConversaChatUsuarioAdapter.ViewHolder.ID_BUBBLE)
                .arrowPosition(10);

        /* Cobertor */
        WsLinearLayout mContentView = new WsLinearLayout(mActivity)
                .id(ConversaChatUsuarioAdapter.ViewHolder.ID_CONTENT_VIEW)
                .backgroundColor(Color.TRANSPARENT)
                .layoutParams(WsParamsUtils.WRAP_WRAP)
                .gravity(Gravity.CENTER_VERTICAL)
                .padding(4, 0, 4, 0);


        // Vertical column holding, from top to bottom, the sender, the quoted message and the
        // message line.
        WsLinearLayout mColuna = new WsLinearLayout(mActivity)
                .padding(4,4,4,4)
                .vertical();
        /* Remetente */
        WsLabel lblRemetente = new WsLabel(mActivity);
        lblRemetente.setPadding(8, 4, 8, 4);
        lblRemetente.setTypeface(null, Typeface.NORMAL);
        lblRemetente.setId(ConversaChatUsuarioAdapter.ViewHolder.ID_REMETENTE);
        // getDimension already returns a size in pixels scaled for the screen density, so the PX
        // unit stops it from being scaled a second time.
        lblRemetente.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblRemetente.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        // Sender names are kept to a single line.
        lblRemetente.setSingleLine();
        mColuna.addViewMatchWrap(lblRemetente, 0);

        mColuna.addViewMatchWrap(getLayoutMensagemCitada(mActivity), 1);
        mColuna.addViewMatchWrap(getLinhaMensagem(mActivity), 1);

        mContentView.addViewMatchWrap(mColuna, 0f);
        bubbleView.addView(mContentView, WsParamsUtils.wrapWrap(0f));
        addViewWrapWrap(bubbleView, 0);
    }

    /**
     * Builds the quoted-message block, which onBind shows or hides as a whole. Its label sits
     * beside a gray strip, inside a pale green box with a 1 px light gray border and 10 px rounded
     * corners.
     */
    private WsLinearLayout getLayoutMensagemCitada(ActionBarActivity mActivity) {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity)
                .id(ConversaChatUsuarioAdapter.ViewHolder.ID_MENSAGEM_COPIADA)
                .padding(8, 12, 8, 8).backgroundColor(Color.TRANSPARENT);
        WsLinearLayout mLinhaMensagemCopiada = new WsLinearLayout(mActivity);

        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.LTGRAY);
        border.setColor(Color.parseColor("#E8F5E9"));//backgroundcolor
        border.setBounds(5, 5, 5, 5);
        float radius = 10f;
        border.setCornerRadius(radius);

        mLinhaMensagemCopiada.setBackground(border);
        WsLinearLayout mColunaCor = new WsLinearLayout(mActivity).backgroundColor(Color.parseColor("#9E9E9E"));
        // A column 8 px wide that fills the row's height, drawn as the gray bar beside the quoted
        // text.
        mLinhaMensagemCopiada.addView(mColunaCor, new LinearLayout.LayoutParams(8, ViewGroup.LayoutParams.MATCH_PARENT, 0));

        WsLabel lblMensagemAnterior = new WsLabel(mActivity);
        lblMensagemAnterior.setPadding(8, 4, 4, 4);
        lblMensagemAnterior.setTypeface(null, Typeface.NORMAL);
        lblMensagemAnterior.setId(ConversaChatUsuarioAdapter.ViewHolder.ID_MENSAGEM_ANTERIOR);
        lblMensagemAnterior.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblMensagemAnterior.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mLinhaMensagemCopiada.addView(lblMensagemAnterior);

        mContentView.addViewMatchWrap(mLinhaMensagemCopiada, 1f);
        return mContentView;
    }

    /**
     * Builds the row holding the message text, followed by a column with the date above the time.
     * onBind hides the date for messages sent today, which leaves only the time.
     */
    private WsLinearLayout getLinhaMensagem(ActionBarActivity mActivity) {
        /* Mensagem */
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        WsLabel lblMensagem = new WsLabel(mActivity);
        lblMensagem.setPadding(8, 8, 8, 10);
        lblMensagem.setTypeface(null, Typeface.NORMAL);
        lblMensagem.setId(ConversaChatUsuarioAdapter.ViewHolder.ID_MENSAGEM);
        // FONTE_PADRAO is read as a pixel value, like the other sizes set here with
        // COMPLEX_UNIT_PX.
        lblMensagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PADRAO);
        lblMensagem.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        // Unlike the sender label, the message body may wrap over several lines.
        lblMensagem.setSingleLine(false);
        mContentView.addViewWrapWrap(lblMensagem, 1f);

        // Date and time are stacked vertically and held to the bottom, so they sit at the foot of
        // the row rather than beside the first line of a long message.
        WsLinearLayout mLinhaDataEHora = new WsLinearLayout(mActivity)
                .vertical()
                .padding(10, 0, 8, 0)
                .gravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        /* Data */
        WsLabel lblData = new WsLabel(mActivity);
        lblData.setGravity(Gravity.BOTTOM);
        lblData.setTypeface(null, Typeface.NORMAL);
        lblData.setId(ConversaChatUsuarioAdapter.ViewHolder.ID_DATA);
        lblData.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblData.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mLinhaDataEHora.addViewWrapWrap(lblData, 0f);
        /* Hora */
        WsLabel lblHora = new WsLabel(mActivity);
        lblHora.setGravity(Gravity.BOTTOM);
        lblHora.setTypeface(null, Typeface.NORMAL);
        lblHora.setId(ConversaChatUsuarioAdapter.ViewHolder.ID_HORA);
        lblHora.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblHora.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mLinhaDataEHora.addViewWrapWrap(lblHora, 0f);

        mContentView.addViewWrapMatch(mLinhaDataEHora, 0f);
        return mContentView;
    }
}

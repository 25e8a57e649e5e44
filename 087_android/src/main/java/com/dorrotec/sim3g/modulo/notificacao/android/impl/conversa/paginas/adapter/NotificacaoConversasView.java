/*
 * Builds, in code, one row for the conversation list: a contact picture on the left, then a title
 * over a last-message line, and on the right a date, a time and a check icon, with a thin
 * separator below the text. NotificacaoConversasAdapter fills the row through the ids set here, so
 * each setId value must stay equal to its NotificacaoConversasAdapter.ViewHolder constant. Views
 * are nested root, content row, picture column, then an info column holding the text-and-time row
 * and the separator.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaListagemActivity;

public class NotificacaoConversasView extends WsLinearLayout {

    public NotificacaoConversasView(ConversaListagemActivity mActivity) {
        super(mActivity);
        setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        setLayoutParams(WsParamsUtils.MATCH_WRAP);
        setGravity(Gravity.CENTER_VERTICAL);
        // The bottom padding of 16 spaces consecutive rows apart, below the separator.
        setPadding(0, 0, 0, 16);

        WsLinearLayout mContentView = new WsLinearLayout(mActivity)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
                .layoutParams(WsParamsUtils.MATCH_WRAP)
                .gravity(Gravity.CENTER_VERTICAL)
                .padding(4, 8, 4, 8)
                ;

        // The left column holds only the contact picture, wrapped in a vertically centred row.
        WsLinearLayout mColunaAprovacao = new WsLinearLayout(mActivity);
        mColunaAprovacao.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
        mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);

        ImageView imgContato = new ImageView(mActivity);
        imgContato.setPadding(5, 0, 5, 0);
        imgContato.setId(NotificacaoConversasAdapter.ViewHolder.ID_IMAGEM);
        // CENTER_INSIDE keeps the picture's aspect ratio and only shrinks it when it is larger
        // than the square slot. The person icon set next shows until the adapter loads the real
        // picture.
        imgContato.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgContato.setImageDrawable(mActivity.getResources().getDrawable(R2.drawable.ic_mono_pessoa));
        // Holds a pixel size. getDimension returns pixels as a float, and the cast
        // truncates it. The same value is used for width and height, so the image area is square.
        int size = (int) mActivity.getResources().getDimension(R2.dimen.sp_60);
        mLinhaUm.addView(imgContato, size, size);

        mColunaAprovacao.addViewMatchMatch(mLinhaUm, 0);

        mContentView.addViewWrapMatch(mColunaAprovacao, 0);

        // <<< início da coluna do nome
        WsLinearLayout mLinhaInfo = new WsLinearLayout(mActivity);
        mLinhaInfo.setOrientation(LinearLayout.VERTICAL);
        mLinhaInfo.setPadding(8, 0, 0, 0);

        // A horizontal row that puts the text column and the time column side by side.
        WsLinearLayout mLinha = new WsLinearLayout(mActivity);

        WsLinearLayout mColunaDados = new WsLinearLayout(mActivity);
        mColunaDados.setOrientation(LinearLayout.VERTICAL);
        mColunaDados.setPadding(8, 8, 0, 8);

        WsLabel lblTitulo = new WsLabel(mActivity);
        lblTitulo.setId(NotificacaoConversasAdapter.ViewHolder.ID_TITULO);
        lblTitulo.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        // The unit is pixels. For the labels below this matches getDimension, which already
        // returns pixels, so the size is not scaled a second time.
        lblTitulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        // A single line with an end ellipsis keeps long titles from wrapping and changing the row
        // height.
        lblTitulo.setEllipsize(TextUtils.TruncateAt.END);
        lblTitulo.setSingleLine();
        mColunaDados.addViewMatchWrap(lblTitulo, 1);

        WsLabel lblUltimaMensagem = new WsLabel(mActivity);
        // The top padding of 8 separates the message line from the title above it. The right
        // padding keeps the text off the time column.
        lblUltimaMensagem.setPadding(0, 8, 8, 0);
        lblUltimaMensagem.setTypeface(null, Typeface.NORMAL);
        lblUltimaMensagem.setId(NotificacaoConversasAdapter.ViewHolder.ID_ULTIMA_MENSAGEM);
        lblUltimaMensagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblUltimaMensagem.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblUltimaMensagem.setEllipsize(TextUtils.TruncateAt.END);
        lblUltimaMensagem.setSingleLine();
        mColunaDados.addViewWrapWrap(lblUltimaMensagem, 0);

        mLinha.addViewMatchWrap(mColunaDados, 1);
        // final da coluna do nome >>>

        // <<< início da coluna da data e hora
        WsLinearLayout mColunaTempo = new WsLinearLayout(mActivity)
                .vertical()
                .padding(10, 0, 8, 0)
                .gravity(Gravity.CENTER);

        // The date label uses the adapter's date id so onBind can show it or hide it. Like the
        // time label, it uses the small secondary style.
        WsLabel lblData = new WsLabel(mActivity);
        lblData.setGravity(Gravity.BOTTOM);
        lblData.setTypeface(null, Typeface.NORMAL);
        lblData.setId(NotificacaoConversasAdapter.ViewHolder.ID_DATA);
        lblData.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblData.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mColunaTempo.addViewWrapWrap(lblData, 1);

        WsLabel lblHora = new WsLabel(mActivity);
        lblHora.setGravity(Gravity.BOTTOM);
        lblHora.setTypeface(null, Typeface.NORMAL);
        lblHora.setId(NotificacaoConversasAdapter.ViewHolder.ID_HORA);
        lblHora.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblHora.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mColunaTempo.addViewWrapWrap(lblHora, 1);

        // No id is set on this icon, so the holder cannot find it. Every row shows this icon with
        // this tint exactly as built here.
        ImageView imgVisualizado = new ImageView(mActivity);
        imgVisualizado.setImageResource(R2.drawable.ic_pedido_todos);
        imgVisualizado.setColorFilter(Color.parseColor("#64B5F6"), PorterDuff.Mode.SRC_IN);
        // The same variable is reused for the smaller 24 dimension, truncated to whole pixels and
        // applied to both sides.
        size = (int) mActivity.getResources().getDimension(R2.dimen.sp_24);
        mColunaTempo.addView(imgVisualizado, size, size);

        // Added after the text column, so the date and time sit at the right end of the row.
        mLinha.addView(mColunaTempo);
        // final da coluna da data e hora >>>

        mLinhaInfo.addViewMatchWrap(mLinha, 1);
        // The separator lives inside the info column, so it runs under the text and time but
        // starts after the contact picture.
        mLinhaInfo.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.LTGRAY));
        mContentView.addViewMatchWrap(mLinhaInfo, 1);

        // Everything is built, so the content row becomes this view's only child.
        addViewMatchWrap(mContentView);
    }
}

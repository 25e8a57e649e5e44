/*
 * Builds, in code, one row for the notification list: a status icon on the left, then a title over
 * a last-message line, and on the right a date, a time and a mirrored forward icon, with a thin
 * separator below. NotificacaoAdapter looks up every child here by the id set on it, including the
 * forward icon, which receives a click listener, so each setId value must stay equal to its
 * NotificacaoAdapter.ViewHolder constant. The view tree mirrors NotificacaoConversasView apart
 * from the left icon, the paddings and the last icon in the time column.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaListagemActivity;

public class NotificacaoView extends WsLinearLayout {

    public NotificacaoView(ConversaListagemActivity mActivity) {
        super(mActivity);
        // Unlike NotificacaoConversasView, the root sets no padding, so spacing between rows comes
        // only from the inner paddings.
        setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        setLayoutParams(WsParamsUtils.MATCH_WRAP);
        setGravity(Gravity.CENTER_VERTICAL);

        WsLinearLayout mContentView = new WsLinearLayout(mActivity)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
                .layoutParams(WsParamsUtils.MATCH_WRAP)
                .gravity(Gravity.CENTER_VERTICAL);

        WsLinearLayout mColunaAprovacao = new WsLinearLayout(mActivity).vertical();
        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity).gravity(Gravity.CENTER_VERTICAL);
        // The pending image set here is only the initial look. onBind replaces both the image and
        // the tint for every entry, including entries without a message.
        ImageView imgVizualizado = new ImageView(mActivity);
        imgVizualizado.setPadding(8, 0, 8, 0);
        imgVizualizado.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
        imgVizualizado.setId(NotificacaoAdapter.ViewHolder.ID_IMAGEM_VIZUALIZADO);
        // Holds a pixel size. It is truncated to int and used for both sides, so the
        // status icon is square.
        int size = (int) mActivity.getResources().getDimension(R2.dimen.sp_24);
        mLinhaUm.addView(imgVizualizado, size, size);

        mColunaAprovacao.addViewMatchMatch(mLinhaUm, 0);

        mContentView.addViewWrapMatch(mColunaAprovacao, 0);

        // <<< início da coluna do nome
        WsLinearLayout mLinhaInfo = new WsLinearLayout(mActivity).vertical();

        WsLinearLayout mLinha = new WsLinearLayout(mActivity);

        // The vertical padding of 16 on each side sets most of the row's height around the two
        // text lines.
        WsLinearLayout mColunaDados = new WsLinearLayout(mActivity).vertical().padding(8, 16, 8, 16);

        WsLabel lblTitulo = new WsLabel(mActivity);
        // The title uses the adapter's name id. The single line and end ellipsis keep long titles
        // from wrapping.
        lblTitulo.setId(NotificacaoAdapter.ViewHolder.ID_NOME);
        lblTitulo.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lblTitulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        lblTitulo.setEllipsize(TextUtils.TruncateAt.END);
        lblTitulo.setSingleLine();
        mColunaDados.addViewMatchWrap(lblTitulo, 1);

        WsLabel lblUltimaMensagem = new WsLabel(mActivity);
        lblUltimaMensagem.setTypeface(null, Typeface.NORMAL);
        lblUltimaMensagem.setId(NotificacaoAdapter.ViewHolder.ID_ULTIMA_MENSAGEM);
        lblUltimaMensagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblUltimaMensagem.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblUltimaMensagem.setEllipsize(TextUtils.TruncateAt.END);
        lblUltimaMensagem.setSingleLine();
        mColunaDados.addViewWrapWrap(lblUltimaMensagem, 0);

        mLinha.addViewMatchWrap(mColunaDados, 1);
        // final da coluna do nome >>>

        // <<< início da coluna da data e hora
        WsLinearLayout mColunaTempo = new WsLinearLayout(mActivity).vertical().padding(10, 0, 0, 0).gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // The date label uses the adapter's date id so onBind can hide it for messages sent today.
        WsLabel lblData = new WsLabel(mActivity);
        lblData.setGravity(Gravity.BOTTOM);
        lblData.setTypeface(null, Typeface.NORMAL);
        lblData.setId(NotificacaoAdapter.ViewHolder.ID_DATA);
        lblData.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblData.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mColunaTempo.addViewWrapWrap(lblData, 1);

        WsLabel lblHora = new WsLabel(mActivity);
        lblHora.setGravity(Gravity.BOTTOM);
        lblHora.setTypeface(null, Typeface.NORMAL);
        lblHora.setId(NotificacaoAdapter.ViewHolder.ID_HORA);
        lblHora.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        lblHora.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mColunaTempo.addViewWrapWrap(lblHora, 1);

        // The forward icon gets an id so the holder can attach its click listener. The list
        // selector background gives it its own touch feedback.
        ImageView imgEncaminhar = new ImageView(mActivity);
        imgEncaminhar.setId(NotificacaoAdapter.ViewHolder.ID_IMAGEM_ENCAMINHAR);
        imgEncaminhar.setBackgroundResource(R2.drawable.bs_list_selector);
        // espelha o ícone na horizontal
        Matrix matrix = new Matrix();
        // A scale of -1 on x flips the image left to right. createBitmap moves the result back
        // into positive coordinates, so the output keeps the source width and height. The final
        // true argument turns on filtering while drawing.
        matrix.preScale(-1, 1);
        // The resource is decoded again for every row view that is built, and each row gets its
        // own mirrored copy.
        Bitmap srcImage = BitmapFactory.decodeResource(mActivity.getResources(), R2.drawable.ic_verde_contestada_dp24);
        Bitmap rotatedImage = Bitmap.createBitmap(srcImage, 0, 0, srcImage.getWidth(), srcImage.getHeight(), matrix, true);
        imgEncaminhar.setImageBitmap(rotatedImage);
        mColunaTempo.addView(imgEncaminhar);

        mLinha.addView(mColunaTempo);
        // final da coluna da data e hora >>>

        mLinhaInfo.addViewMatchWrap(mLinha, 1);
        // A light gray separator with a thickness of 1 sits under the text and time, starting
        // after the status icon.
        mLinhaInfo.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.LTGRAY));
        mContentView.addViewMatchWrap(mLinhaInfo, 1);

        addViewMatchWrap(mContentView);
    }
}

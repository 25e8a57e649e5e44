/*
 * Builds, entirely in code, one row view for an approval entry. The row is a top separator
 * followed by a horizontal line with three parts: a status icon column, a text column of four
 * labels, and a strip of four tappable icons. No widget is kept in a field. Instead each one gets
 * a fixed numeric id, a multiple of ten from 10 to 90, and that id is the only way to reach it
 * inside this view after construction. Layout weights let the text column absorb the free width
 * while the two icon columns wrap their content.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.adapter.aprovacoes;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.AprovacaoOnlineListagemActivity;

public class AprovacaoOnlineChildView extends WsLinearLayout {

    public AprovacaoOnlineChildView(AprovacaoOnlineListagemActivity activity) {
        super(activity);

        // Vertical orientation stacks the separator above the content line instead of beside it.
        vertical();
        backgroundColor(Color.parseColor("#FAFAFA"));
        layoutParams(WsParamsUtils.MATCH_WRAP);
        gravity(Gravity.CENTER_VERTICAL);


        // A light-gray separator with thickness argument 1 is drawn first, so it divides this row
        // from the one above it.
        addView(WsAndroidViewUtil.getSeparatorV(activity, 1, Color.LTGRAY));
        // Linha Secundaria
        WsLinearLayout mContentView = new WsLinearLayout(activity).layoutParams(WsParamsUtils.MATCH_WRAP).gravity(Gravity.CENTER_VERTICAL).padding(16,8,8,8);

            // Coluna Aprovacao
            WsLinearLayout mColunaAprovacao = new WsLinearLayout(activity).vertical();

                // Linha Aprovacao
                WsLinearLayout mLinhaUm = new WsLinearLayout(activity).gravity(Gravity.CENTER_VERTICAL);

                ImageView imgAprovacao = new ImageView(activity);
                imgAprovacao.setPadding(10, 0, 10, 0);
                // The row starts with the pending icon, and id 70 is the handle through which the
                // image can later be replaced.
                imgAprovacao.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
                imgAprovacao.setId(70);
                mLinhaUm.addViewMatchMatch(imgAprovacao, 0);

            mColunaAprovacao.addViewMatchMatch(mLinhaUm, 0);
            mContentView.addViewWrapMatch(mColunaAprovacao, 0);

            // Coluna Informacao
            WsLinearLayout mColunaInformacao = new WsLinearLayout(activity).vertical().gravity(Gravity.CENTER_VERTICAL).padding(16,4,8,4);

                WsLabel lblTipoAprovacao = new WsLabel(activity);
                // Labels take ids 10, 20, 30 and 40 in top-to-bottom order: type, situation type,
                // situation date and professional.
                lblTipoAprovacao.setId(10);
                lblTipoAprovacao.setTypeface(null, Typeface.NORMAL);
                // Sizes use COMPLEX_UNIT_PX, so the NovoPadrao font constants are applied as raw
                // pixels, not scaled sp values.
                lblTipoAprovacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
                lblTipoAprovacao.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
                // The first label uses primary color and medium size, and the three below use
                // secondary color and small size, which sets it apart visually.
                mColunaInformacao.addViewMatchWrap(lblTipoAprovacao);

                WsLabel lblTipoSituacaoAprovacao = new WsLabel(activity);
                lblTipoSituacaoAprovacao.setId(20);
                lblTipoSituacaoAprovacao.setTypeface(null, Typeface.NORMAL);
                lblTipoSituacaoAprovacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_PEQUENA);
                lblTipoSituacaoAprovacao.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
                mColunaInformacao.addViewMatchWrap(lblTipoSituacaoAprovacao);

                WsLabel lblDataSituacao = new WsLabel(activity);
                lblDataSituacao.setId(30);
                lblDataSituacao.setTypeface(null, Typeface.NORMAL);
                lblDataSituacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_PEQUENA);
                lblDataSituacao.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
                mColunaInformacao.addViewMatchWrap(lblDataSituacao);

                WsLabel lblProfissional = new WsLabel(activity);
                lblProfissional.setTypeface(null, Typeface.NORMAL);
                lblProfissional.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_PEQUENA);
                lblProfissional.setTextColor(NovoPadrao.FONTE_COR_SECONDARY);
                lblProfissional.setId(40);
                mColunaInformacao.addViewMatchWrap(lblProfissional);

            // Weight 1 here, against weight 0 on both icon columns, gives this column all leftover
            // horizontal space.
            mContentView.addViewMatchWrap(mColunaInformacao, 1);

            // Coluna Botoes
            WsLinearLayout mColunaDois = new WsLinearLayout(activity);
                ImageView imgContestar = new ImageView(activity);
                imgContestar.setPadding(10, 0, 10, 0);
                imgContestar.setImageResource(R2.drawable.ic_amarelo_contestada_dp24);
                imgContestar.setId(60);
                imgContestar.setBackgroundResource(R2.drawable.bs_list_selector);
                // Each of the four action icons gets weight 1 inside mColunaDois, so they share
                // that column's space evenly.
                mColunaDois.addViewMatchMatch(imgContestar, 1);


                ImageView imgSubirAlcada = new ImageView(activity);
                imgSubirAlcada.setPadding(10, 0, 10, 0);

                // The drawable is loaded separately rather than by resource id, so a color filter
                // can be applied before it is set on the view.
                Drawable myDrawable = ContextCompat.getDrawable(activity, R2.drawable.ic_mono_exportar);
                // SRC_IN keeps the icon's opaque shape and replaces its colors with the given
                // blue.
                myDrawable.setColorFilter(Color.parseColor("#2196F3"), PorterDuff.Mode.SRC_IN);
                imgSubirAlcada.setImageDrawable(myDrawable);

                // Ids 50, 60, 80 and 90 identify the raise, contest, approve and reprove buttons.
                // They are the only way to reach these buttons after construction.
                imgSubirAlcada.setId(50);
                imgSubirAlcada.setBackgroundResource(R2.drawable.bs_list_selector);
                mColunaDois.addViewMatchMatch(imgSubirAlcada, 1);

                ImageView imgReprovar = new ImageView(activity);
                imgReprovar.setPadding(10,0,10,0);
                imgReprovar.setImageResource(R2.drawable.ic_pedido_remover);
                imgReprovar.setId(90);
                imgReprovar.setBackgroundResource(R2.drawable.bs_list_selector);
                mColunaDois.addViewMatchMatch(imgReprovar, 1);

                ImageView imgAprovar = new ImageView(activity);
                imgAprovar.setPadding(10, 0, 10, 0);
                imgAprovar.setImageResource(R2.drawable.ic_pedido_inserir);
                imgAprovar.setId(80);
                imgAprovar.setBackgroundResource(R2.drawable.bs_list_selector);
                mColunaDois.addViewMatchMatch(imgAprovar, 1);

            mContentView.addViewWrapMatch(mColunaDois, 0);

        // The content line is added after the separator, and weight 0 keeps it at its wrapped
        // height.
        addViewMatchMatch(mContentView, 0);
    }
}

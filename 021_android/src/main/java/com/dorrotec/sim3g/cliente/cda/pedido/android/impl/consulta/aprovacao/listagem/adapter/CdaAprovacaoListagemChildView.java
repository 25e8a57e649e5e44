/*
 * Builds, all in its constructor, one row of the approval listing: a light gray separator on top,
 * then a horizontal row with a status icon, a column of four text labels and four action icons. No
 * text, listener or state is set here. Each label and icon that can change gets a numeric id (10
 * to 90) so that code holding the row can look it up with findViewById, fill it and wire it. The
 * class keeps no fields, so all per-row state lives in the child views.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.CdaAprovacaoListagemActivity;

public class CdaAprovacaoListagemChildView extends WsLinearLayout {

	public CdaAprovacaoListagemChildView(CdaAprovacaoListagemActivity mActivity) {
        super(mActivity); 

        // Vertical orientation makes the separator and the content row stack top to bottom, on a
        // near-white #FAFAFA background that fills the width and wraps the height.
        vertical().backgroundColor(Color.parseColor("#FAFAFA")).layoutParams(WsParamsUtils.MATCH_WRAP).gravity(Gravity.CENTER_VERTICAL);
        // Added before the content row, because the order of addView sets the vertical order; the
        // separator is built with size 1 and light gray.
        this.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.LTGRAY));

        // Conteiner Principal
        WsLinearLayout mContentView = new WsLinearLayout(mActivity).layoutParams(WsParamsUtils.MATCH_WRAP).gravity(Gravity.CENTER_VERTICAL).padding(16, 8, 8, 8);

        // Coluna 1 Icones
        WsLinearLayout mColunaAprovacao = new WsLinearLayout(mActivity).vertical();
        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity).gravity(Gravity.CENTER_VERTICAL);
        ImageView imgAprovacao = new ImageView(mActivity);
            imgAprovacao.setPadding(10, 0, 10, 0);
            imgAprovacao.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
        // Id 70 is the handle for the status icon; it starts with the yellow pending drawable
        // until something looks it up and replaces it.
        imgAprovacao.setId(70);

        // The icon is nested in a row inside a vertical column, and that column becomes the
        // leftmost child of the content row.
        mLinhaUm.addViewMatchMatch(imgAprovacao, 0);
        mColunaAprovacao.addViewMatchMatch(mLinhaUm, 0);
        mContentView.addViewWrapMatch(mColunaAprovacao, 0);

        // Coluna 2 Textos
        WsLinearLayout mColunaInformacao = new WsLinearLayout(mActivity).vertical().gravity(Gravity.CENTER_VERTICAL).padding(16, 4, 8, 4);

        // First of four labels stacked in the order they are added, with ids 10, 20, 30 and 40
        // from top to bottom; only this first one uses the medium size and the primary color, and
        // the other three use the small size and the secondary color.
        WsLabel lblTipoAprovacao = new WsLabel(mActivity);
            lblTipoAprovacao.setId(10);
            // A null family with Typeface.NORMAL selects the default typeface in normal style.
            lblTipoAprovacao.setTypeface(null, Typeface.NORMAL);
            // COMPLEX_UNIT_PX makes the configured size count as raw pixels, with no density
            // scaling.
            lblTipoAprovacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
            lblTipoAprovacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
            mColunaInformacao.addViewMatchWrap(lblTipoAprovacao);

        WsLabel lblTipoSituacaoAprovacao = new WsLabel(mActivity);
            lblTipoSituacaoAprovacao.setId(20);
            lblTipoSituacaoAprovacao.setTypeface(null, Typeface.NORMAL);
            lblTipoSituacaoAprovacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
            lblTipoSituacaoAprovacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            mColunaInformacao.addViewMatchWrap(lblTipoSituacaoAprovacao);

        WsLabel lblDataSituacao = new WsLabel(mActivity);
            lblDataSituacao.setId(30);
            lblDataSituacao.setTypeface(null, Typeface.NORMAL);
            lblDataSituacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
            lblDataSituacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            mColunaInformacao.addViewMatchWrap(lblDataSituacao);

        WsLabel lblProfissional = new WsLabel(mActivity);
            lblProfissional.setTypeface(null, Typeface.NORMAL);
            lblProfissional.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
            lblProfissional.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            lblProfissional.setId(40);

            mColunaInformacao.addViewMatchWrap(lblProfissional);

        // The text column is the only child of the content row added with 1 instead of 0 as the
        // second argument.
        mContentView.addViewMatchWrap(mColunaInformacao, 1);


        // Coluna 3 Icones
        WsLinearLayout mColunaDois = new WsLinearLayout(mActivity);

        // All four action icons share the bs_list_selector background for touch feedback; from
        // left to right their ids are 60, 50, 90 and 80.
        ImageView imgContestar = new ImageView(mActivity);
            imgContestar.setPadding(10, 0, 10, 0);
            imgContestar.setImageResource(R2.drawable.ic_amarelo_contestada_dp24);
            imgContestar.setId(60);
            imgContestar.setBackgroundResource(R2.drawable.bs_list_selector);
        mColunaDois.addViewMatchMatch(imgContestar, 1);

        ImageView imgSubirAlcada = new ImageView(mActivity);
            imgSubirAlcada.setPadding(10, 0, 10, 0);
            // The drawable is loaded directly rather than through setImageResource so that a color
            // filter can be set on it before it is assigned.
            Drawable myDrawable = ContextCompat.getDrawable(mActivity, R2.drawable.ic_mono_exportar);
            // SRC_IN paints every non-transparent pixel #2196F3 and keeps the icon's alpha, so the
            // shape stays while its color changes.
            myDrawable.setColorFilter(Color.parseColor("#2196F3"), PorterDuff.Mode.SRC_IN );
            imgSubirAlcada.setImageDrawable(myDrawable);
            imgSubirAlcada.setId(50);
            imgSubirAlcada.setBackgroundResource(R2.drawable.bs_list_selector);
        mColunaDois.addViewMatchMatch(imgSubirAlcada, 1);

        ImageView imgReprovar = new ImageView(mActivity);
            imgReprovar.setPadding(10, 0, 10, 0);
            imgReprovar.setImageResource(R2.drawable.ic_pedido_remover);
            imgReprovar.setId(90);
            imgReprovar.setBackgroundResource(R2.drawable.bs_list_selector);
        mColunaDois.addViewMatchMatch(imgReprovar, 1);

        ImageView imgAprovar = new ImageView(mActivity);
            imgAprovar.setPadding(10, 0, 10, 0);
            imgAprovar.setImageResource(R2.drawable.ic_pedido_inserir);
            imgAprovar.setId(80);
            imgAprovar.setBackgroundResource(R2.drawable.bs_list_selector);
        mColunaDois.addViewMatchMatch(imgAprovar, 1);

        mContentView.addViewWrapMatch(mColunaDois, 0);

        // The content row is added last, below the separator.
        this.addViewMatchMatch(mContentView, 0);
    }
}

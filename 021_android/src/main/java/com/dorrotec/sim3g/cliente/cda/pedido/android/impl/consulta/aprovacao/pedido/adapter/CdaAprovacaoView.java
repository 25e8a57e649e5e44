/*
 * Builds one approval row in code, with no layout resource: a white vertical container holding a
 * separator and a horizontal content row. The content row has three columns: a situation icon, a
 * weighted column of four text labels and a column of four action icons. Each widget the adapter
 * needs gets an id from CdaAprovacaoAdapter.ViewHolder, which is how the holder later finds it.
 * The action icons start hidden, so onBind alone decides which ones appear.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.pedido.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.pedido.CdaAprovacaoActivity;

public class CdaAprovacaoView extends WsLinearLayout {

    public CdaAprovacaoView(CdaAprovacaoActivity activity) {
        super(activity);
        vertical();
        backgroundColor(Color.parseColor("#FFFFFF"));
        layoutParams(WsParamsUtils.MATCH_WRAP);
        gravity(Gravity.CENTER_VERTICAL);

        // The separator is added before the content, so it sits above each row as a divider
        // between consecutive rows.
        addView(WsAndroidViewUtil.getSeparatorV(activity, 1, Color.LTGRAY));
        // This layout is not set vertical, so it keeps LinearLayout's horizontal default and lays
        // its three columns side by side.
        WsLinearLayout mContentView = new WsLinearLayout(activity).layoutParams(WsParamsUtils.MATCH_WRAP).gravity(Gravity.CENTER_VERTICAL).padding(16, 8, 8, 8);

        WsLinearLayout mColunaAprovacao = new WsLinearLayout(activity).vertical();
        WsLinearLayout mLinhaUm = new WsLinearLayout(activity).gravity(Gravity.CENTER_VERTICAL);

        ImageView imgAprovacao = new ImageView(activity);
        imgAprovacao.setPadding(10, 0, 10, 0);
        // The pending icon is only a default; atualizarSituacaoAprovacao replaces it for each
        // situation code.
        imgAprovacao.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
        imgAprovacao.setId(CdaAprovacaoAdapter.ViewHolder.ID_APROVACAO);
        mLinhaUm.addViewMatchMatch(imgAprovacao, 0F);
        mColunaAprovacao.addViewMatchMatch(mLinhaUm, 0F);
        // Weight 0 makes the icon column take only its own width.
        mContentView.addViewWrapMatch(mColunaAprovacao, 0F);

        WsLinearLayout mColunaInformacao = new WsLinearLayout(activity).vertical().gravity(Gravity.CENTER_VERTICAL).padding(16, 4, 8, 4);
        // The four labels stack in this order: type, situation, date, professional. The first uses
        // the medium primary font and the other three the small secondary font.
        WsLabel lblTipoAprovacao = new WsLabel(activity);
        lblTipoAprovacao.setId(CdaAprovacaoAdapter.ViewHolder.ID_TIPOAPROVACAO);
        lblTipoAprovacao.setTypeface(null, Typeface.NORMAL);
        lblTipoAprovacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        lblTipoAprovacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        mColunaInformacao.addViewMatchWrap(lblTipoAprovacao);

        WsLabel lblTipoSituacaoAprovacao = new WsLabel(activity);
        lblTipoSituacaoAprovacao.setId(CdaAprovacaoAdapter.ViewHolder.ID_TIPOASITUACAOPROVACAO);
        lblTipoSituacaoAprovacao.setTypeface(null, Typeface.NORMAL);
        lblTipoSituacaoAprovacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        lblTipoSituacaoAprovacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mColunaInformacao.addViewMatchWrap(lblTipoSituacaoAprovacao);

        WsLabel lblDataSituacao = new WsLabel(activity);
        lblDataSituacao.setId(CdaAprovacaoAdapter.ViewHolder.ID_DATASITUACAO);
        lblDataSituacao.setTypeface(null, Typeface.NORMAL);
        lblDataSituacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        lblDataSituacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mColunaInformacao.addViewMatchWrap(lblDataSituacao);

        WsLabel lblProfissional = new WsLabel(activity);
        lblProfissional.setTypeface(null, Typeface.NORMAL);
        lblProfissional.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        lblProfissional.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblProfissional.setId(CdaAprovacaoAdapter.ViewHolder.ID_PROFISSIONAL);
        mColunaInformacao.addViewMatchWrap(lblProfissional);


        // Weight 1 gives this column all the width the two icon columns leave, so long texts grow
        // here and the icon columns keep their own width.
        mContentView.addViewMatchWrap(mColunaInformacao, 1F);

        WsLinearLayout mColunaDois = new WsLinearLayout(activity);
        ImageView imgSubirAlcada = new ImageView(activity);
        imgSubirAlcada.setPadding(10, 0, 10, 0);
        // The export icon is tinted blue with SRC_IN, which keeps its shape and replaces its
        // colors.
        Drawable myDrawable = ContextCompat.getDrawable(activity, R2.drawable.ic_mono_exportar);
        myDrawable.setColorFilter(Color.parseColor("#2196F3"), PorterDuff.Mode.SRC_IN);
        imgSubirAlcada.setImageDrawable(myDrawable);
        imgSubirAlcada.setId(CdaAprovacaoAdapter.ViewHolder.ID_SUBIRALCADA);
        imgSubirAlcada.setBackgroundResource(R2.drawable.bs_list_selector);
        // INVISIBLE keeps the icon's space, unlike GONE. The adapter then sets GONE or VISIBLE on
        // every bind.
        imgSubirAlcada.setVisibility(LinearLayout.INVISIBLE);

        // Action icons are added left to right as raise level, reject, approve, contest.
        mColunaDois.addViewMatchMatch(imgSubirAlcada, 1F);

        ImageView imgReprovar = new ImageView(activity);
        imgReprovar.setPadding(10, 0, 10, 0);
        imgReprovar.setImageResource(R2.drawable.ic_pedido_remover);
        imgReprovar.setId(CdaAprovacaoAdapter.ViewHolder.ID_REPROVAR);
        imgReprovar.setBackgroundResource(R2.drawable.bs_list_selector);
        imgReprovar.setVisibility(LinearLayout.INVISIBLE);

        mColunaDois.addViewMatchMatch(imgReprovar, 1F);

        ImageView imgAprovar = new ImageView(activity);
        imgAprovar.setPadding(10, 0, 10, 0);
        imgAprovar.setImageResource(R2.drawable.ic_pedido_inserir);
        imgAprovar.setId(CdaAprovacaoAdapter.ViewHolder.ID_APROVAR);
        imgAprovar.setBackgroundResource(R2.drawable.bs_list_selector);
        imgAprovar.setVisibility(LinearLayout.INVISIBLE);

        mColunaDois.addViewMatchMatch(imgAprovar, 1F);

        ImageView imgContestar = new ImageView(activity);
        imgContestar.setPadding(10, 0, 10, 0);
        imgContestar.setImageResource(R2.drawable.ic_amarelo_contestada_dp24);
        imgContestar.setId(CdaAprovacaoAdapter.ViewHolder.ID_CONTESTAR);
        imgContestar.setBackgroundResource(R2.drawable.bs_list_selector);
        // The contest icon starts GONE and takes no space, while the other three start INVISIBLE.
        imgContestar.setVisibility(LinearLayout.GONE);

        mColunaDois.addViewMatchMatch(imgContestar, 1F);

        mContentView.addViewWrapMatch(mColunaDois, 0F);

        // The content row is added after the separator and fills the container's width.
        addViewMatchMatch(mContentView, 0F);
    }
}

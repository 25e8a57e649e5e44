/*
 * Builds one list row in code: a header with a checkbox and a description, a row with the unit of
 * measure beside a labelled quota field, and a start/end validity picker under them. Each widget
 * the adapter binds gets its ID from the constants in `DistribuicaoCotaAdapter.ViewHolder`, so the
 * holder can find it. The quota buttons and the picker start disabled; the adapter's `onBind`
 * enables them for selected items.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.cadastro.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPeriodoView;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.cadastro.DistribuicaoCotaActivity;

import java.util.Date;

public class DistribuicaoCotaView extends WsLinearLayout {

    public DistribuicaoCotaView(DistribuicaoCotaActivity mActivity) {
        super(mActivity);
        this
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
                .padding(8, 8, 8, 0)
                .layoutParams(WsParamsUtils.MATCH_WRAP);
        WsLinearLayout mContentView = new WsLinearLayout(mActivity).vertical();

        WsLinearLayout mHeaderView = new WsLinearLayout(mActivity);

        WsCheckBox checkBox = new WsCheckBox(mActivity);
        checkBox.setId(DistribuicaoCotaAdapter.ViewHolder.ID_CHECK);
        // The checkbox is added with weight 0 so that it keeps its width, while the description,
        // with weight 1, takes the rest of the header.
        mHeaderView.addViewWrapMatch(checkBox, 0);

        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setPadding(8,8,0,16);
        lblDescricao.setId(DistribuicaoCotaAdapter.ViewHolder.ID_DESCRICAO);
        lblDescricao.setTextColor(Color.argb(255, 0, 121, 107));
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        mHeaderView.addViewMatchWrap(lblDescricao, 1);
        mContentView.addViewMatchWrap(mHeaderView, 1);

        WsLinearLayout mLinhaUnMedidaEQuantidade = new WsLinearLayout(mActivity);

        WsKeyValueView lblUnidadeMedida = new WsKeyValueView(true, "Unidade de medida", null, false, 1);
        lblUnidadeMedida.setId(DistribuicaoCotaAdapter.ViewHolder.ID_UNIDADE_MEDIDA);
        lblUnidadeMedida.setValueGravity(Gravity.LEFT);
        lblUnidadeMedida.setPadding(8, 2, 8, 0);
        mLinhaUnMedidaEQuantidade.addViewMatchWrap(lblUnidadeMedida, 1);

        WsLinearLayout mColuanSaldoInicial = new WsLinearLayout(mActivity);
        mColuanSaldoInicial.setOrientation(LinearLayout.VERTICAL);
        mColuanSaldoInicial.addViewMatchWrap(new WsLabel(mActivity, "Cota", true, 1), 1);
        WsQuantidadeView txtSaldoInicial = new WsQuantidadeView(mActivity);
        txtSaldoInicial.setId(DistribuicaoCotaAdapter.ViewHolder.ID_COTA);
        // Starts disabled to match an unselected row; `onBind` sets this again on every bind.
        txtSaldoInicial.setHabilitarAddRemove(false);
        txtSaldoInicial.setHabilitaVendaFracionada(true);
        txtSaldoInicial.setTextSize(mActivity.getResources().getDimension(R2.dimen.sp_12));
        // Fractional sale is switched on, yet the display is fixed at zero decimal places whatever
        // the app's configuration says.
        txtSaldoInicial.setNumeroCasasDecimaisIgnorandoConfiguracao(0);
        mColuanSaldoInicial.addViewMatchWrap(txtSaldoInicial, 1);
        mLinhaUnMedidaEQuantidade.addViewMatchWrap(mColuanSaldoInicial, 1);

        mContentView.addViewMatchWrap(mLinhaUnMedidaEQuantidade, 1);

        WsPeriodoView dtpVigencia = new WsPeriodoView(null, "Inicio vigência", null, "Fim vigência", null);
        dtpVigencia.setId(DistribuicaoCotaAdapter.ViewHolder.ID_VIGENCIA);
        dtpVigencia.setEnabled(false);
        // Both minimum dates are the time this view was constructed, not the time of each bind. A
        // recycled row keeps the minimum from when it was first built.
        dtpVigencia.setMinDataInicio(new Date());
        dtpVigencia.setMinDataFim(new Date());
        mContentView.addViewMatchWrap(dtpVigencia, 1);

        // The whole vertical content goes in as a single child, under the screen background and
        // the 8/8/8/0 padding set above.
        addViewMatchWrap(mContentView, 1);
    }
}

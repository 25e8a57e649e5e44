/*
 * Builds the card for one delivery product: a teal description on top, then a row with two
 * columns, the current quantity under "Qtde atual" and a quantity field under "Qtde mover". The
 * widgets the adapter fills get the ids from CdaEntregaProdutoAdapter.ViewHolder, and the adapter
 * finds them by those ids. When the activity is not editable, the quantity field is disabled as it
 * is built.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.entrega;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;

public class CdaEntregaProdutoView extends WsLinearLayout {

    private final int dp48;
    private CdaActivity mActivity;


    public CdaEntregaProdutoView(CdaActivity activity) {
        super(activity);
        mActivity = activity;

        // Resolved once from resources into pixels for the device's density and used as the
        // minimum height of the current-quantity label.
        dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

        WsLinearLayout mContentView = new WsLinearLayout(activity);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(8, 8, 8, 8);

        // getInfoView reads mActivity, so it has to run after mActivity is set above.
        WsLinearLayout mInfoView = getInfoView();
        mContentView.addViewMatchWrap(mInfoView, 1);

        CardView card = new CardView(activity);

        card.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        card.setPreventCornerOverlap(false);
        // Compat padding reserves room inside the card for its shadow, so the shadow is not
        // clipped.
        card.setUseCompatPadding(true);
        card.addView(mContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(card);
    }

    /**
     * Returns a vertical column: the description label, then a horizontal row that holds the
     * current-quantity column and the move column.
     */
    private WsLinearLayout getInfoView() {

        WsLinearLayout mInfoView = new WsLinearLayout(mActivity);
        mInfoView.setOrientation(LinearLayout.VERTICAL);
        mInfoView.setBackgroundColor(Color.TRANSPARENT);
        mInfoView.setGravity(Gravity.CENTER_VERTICAL);
        mInfoView.setPadding(8, 8, 8, 8);

        WsLabel lblDescricao = new WsLabel(mActivity);
        // Same id the adapter's ViewHolder uses to find the label; changing one side alone leaves
        // the holder field null.
        lblDescricao.setId(CdaEntregaProdutoAdapter.ViewHolder.ID_DESCRICAO);
        lblDescricao.setTextColor(Color.parseColor("#009688"));
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        mInfoView.addViewMatchWrap(lblDescricao, 1);

        WsLinearLayout colunaDois = new WsLinearLayout(mActivity);
        colunaDois.setBackgroundColor(Color.TRANSPARENT);
        colunaDois.setGravity(Gravity.CENTER_VERTICAL);

        WsLinearLayout colunaQtdeAtual = new WsLinearLayout(mActivity);
        colunaQtdeAtual.setOrientation(LinearLayout.VERTICAL);
        colunaQtdeAtual.setBackgroundColor(Color.TRANSPARENT);

        WsLabel lblQtdeAtual = new WsLabel(mActivity, "Qtde atual", true, WsLabel.STYLE_NOVOPADRAO);
        lblQtdeAtual.setGravity(Gravity.CENTER);
        colunaQtdeAtual.addViewMatchWrap(lblQtdeAtual, 1);

        WsLabel lblQuantidadeAtual = new WsLabel(mActivity);
        lblQuantidadeAtual.setGravity(Gravity.CENTER);
        lblQuantidadeAtual.setId(CdaEntregaProdutoAdapter.ViewHolder.ID_QUANTIDADE_ATUAL);
        lblQuantidadeAtual.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        // Keeps the current-quantity cell at least the dp_48 height even when its text is short.
        lblQuantidadeAtual.setMinHeight(dp48);
        colunaQtdeAtual.addViewMatchWrap(lblQuantidadeAtual, 1);

        // Weight 2 here against weight 1 for the move column below.
        colunaDois.addViewMatchWrap(colunaQtdeAtual, 2);

        WsLinearLayout colunaQtdeMover = new WsLinearLayout(mActivity);
        colunaQtdeMover.setOrientation(LinearLayout.VERTICAL);
        colunaQtdeMover.setOrientation(LinearLayout.VERTICAL);
        colunaQtdeMover.setBackgroundColor(Color.TRANSPARENT);

        WsLabel lblQtdeMover = new WsLabel(mActivity, "Qtde mover", true, WsLabel.STYLE_NOVOPADRAO);
        lblQtdeMover.setGravity(Gravity.CENTER);
        colunaQtdeMover.addViewMatchWrap(lblQtdeMover, 1);

        WsQuantidadeView txtQuantidadeMover = new WsQuantidadeView(mActivity);
        txtQuantidadeMover.setId(CdaEntregaProdutoAdapter.ViewHolder.ID_QUANTIDADE_MOVER);
        // Disabled here at build time; at bind time the adapter also hides this field's parent
        // column when the activity is not editable.
        if (!mActivity.isEditavel()) {
            WsAndroidViewUtil.desabilitaView(txtQuantidadeMover);
        }
        colunaQtdeMover.addViewMatchWrap(txtQuantidadeMover, 1);

        colunaDois.addViewMatchWrap(colunaQtdeMover, 1);

        mInfoView.addViewMatchWrap(colunaDois, 1);
        return mInfoView;
    }
}

/*
 * Binds quotation list items (CotacaoListagemTO) to rows built by CotacaoListagemView, which
 * getContentView wraps in the root layout. createViewHolder hands the built row to ViewHolder,
 * which finds each child through the integer ids and the tag that CotacaoListagemView assigned,
 * and applies fixed value colors and typefaces once. onBind then fills the reused holder on every
 * bind, and configureActions wires a row click that asks the activity to open the quotation and an
 * expand button that shows or hides the observation text.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.CotacaoListagemActivity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemTO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class CotacaoListagemAdapter extends WsRecyclerAdapter<Long, CotacaoListagemAdapter.ViewHolder, CotacaoListagemTO> {

    /**
     * Used to build each row's view and as the target of the row click.
     */
    private CotacaoListagemActivity mActivity;

    /**
     * Expand-button angles: the arrow is turned half a turn while the observation is shown and
     * back to zero when it is hidden.
     */
    private static final float ROTATED_POSITION = 180f;
    private static final float INITIAL_POSITION = 0f;

    public CotacaoListagemAdapter(CotacaoListagemActivity activity) {
        mActivity = activity;
    }

    @Override
    public Long getIdItem(CotacaoListagemTO item) {
        return item.getId();
    }

    @Override
    public void onBind(ViewHolder holder, int position, CotacaoListagemTO to) {

        String cliente = null;
        holder.lblNumeroCotacao.setText("Número: " + to.getNumeroCotacao());
        holder.lblProduto.setValueText(to.getProduto());
        holder.lblDataMovimento.setText(DateUtil.dateToString(to.getDataCotacao()));
        holder.lblSituacao.setValueText(to.getSituacao());
        holder.lblSaldoSolicitado.setValueText(DecimalUtils.formatar(to.getSaldoSolicitado(), 2));
        holder.lblSaldoDisponivel.setValueText(DecimalUtils.formatar(to.getSaldoDisponivel(), 2));
        holder.lblVigenciaInicio.setValueText(DateUtil.dateToString(to.getDataInicioVigencia()));
        holder.lblVigenciaFim.setValueText(DateUtil.dateToString(to.getDataFimVigencia()));

        // The same local variable is reused below for the place name.
        cliente = to.getCliente();
        // A null or empty name, or the exact placeholder text (ignoring case), hides the row. The
        // else branch sets VISIBLE explicitly because a recycled holder may still be hidden from
        // an earlier item.
        if (StringUtil.isEmpty(cliente) || cliente.equalsIgnoreCase("Sem vínculo com cliente")) {
            holder.lblCliente.setVisibility(View.GONE);
        } else {
            holder.lblCliente.setVisibility(View.VISIBLE);
            holder.lblCliente.setValueText(cliente);
        }

        cliente = to.getLocal();
        if (StringUtil.isEmpty(cliente) || cliente.equalsIgnoreCase("Sem vínculo com local")) {
            holder.lblLocal.setVisibility(View.GONE);
        } else {
            holder.lblLocal.setVisibility(View.VISIBLE);
            holder.lblLocal.setValueText(cliente);
        }

        holder.lblSolicitante.setValueText(to.getSolicitante());
        holder.txtObservacao.setText(to.getObservacao());
        // The observation is shown in an editable text widget, so focus and clicks are turned off
        // to keep it display-only.
        holder.txtObservacao.getEditText().setFocusable(false);
        holder.txtObservacao.getEditText().setClickable(false);

        // The approval-status code picks a fixed color for the side strip. Null gets its own
        // color, and the listed codes are compared case-sensitively.
        String sglTSA = to.getSglTipoSituacaoAprovacao();

        if (sglTSA == null) {
            holder.layoutColor.setBackgroundColor(Color.parseColor("#9E9E9E"));
        } else if (sglTSA.equals("PD")) {
            holder.layoutColor.setBackgroundColor(Color.parseColor("#FBC02D"));
        } else if (sglTSA.equals("AP")) {
            holder.layoutColor.setBackgroundColor(Color.parseColor("#009688"));
        } else if (sglTSA.equals("RP")) {
            holder.layoutColor.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (sglTSA.equals("CA")) {
            holder.layoutColor.setBackgroundColor(Color.parseColor("#B71C1C"));
        } else if (sglTSA.equals("CT")) {
            holder.layoutColor.setBackgroundColor(Color.parseColor("#FFEB3B"));
        }

    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Makes the supplied root vertical, full width and content height with no padding, and puts
     * one freshly built CotacaoListagemView in it.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(WsLinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(0, 0, 0, 0);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.addView(new CotacaoListagemView(mActivity));
        return mRootView;
    }

    /**
     * Inner class rather than static, so the click listeners can reach mActivity.
     */
    public class ViewHolder extends WsViewHolder<CotacaoListagemTO> {

        /**
         * These numbers are set with setId (or setTag for ID_OBSERVACAO) in CotacaoListagemView.
         * Changing a value here changes the lookup on both sides, but each value must stay unique
         * within the row.
         */
        public static final int ID_COLOR = 1;
        public static final int ID_NUMERO_COTACAO = 10;
        public static final int ID_PRODUTO = 20;
        public static final int ID_DATA_MOVIMENTO = 30;
        public static final int ID_SITUACAO = 40;
        public static final int ID_SALDO_SOLICITADO = 50;
        public static final int ID_SALDO_DISPONIVEL = 60;
        public static final int ID_VIGENCIA_INICIO = 70;
        public static final int ID_VIGENCIA_FIM = 80;
        public static final int ID_CLIENTE = 90;
        public static final int ID_LOCAL = 100;

        public static final int ID_SOLICITANTE = 110;
        public static final int ID_OBSERVACAO = 120;
        public static final int ID_EXPANDABLE = 150;

        WsLinearLayout layoutColor;
        WsLabel lblNumeroCotacao;
        WsKeyValueView lblProduto;
        WsLabel lblDataMovimento;
        WsKeyValueView lblSolicitante;
        WsKeyValueView lblCliente;
        WsKeyValueView lblLocal;
        WsKeyValueView lblSaldoSolicitado;
        WsKeyValueView lblSaldoDisponivel;
        WsKeyValueView lblVigenciaInicio;
        WsKeyValueView lblVigenciaFim;
        WsKeyValueView lblSituacao;
        WsTextArea txtObservacao;
        ImageView btnExpand;

        private View itemView;

        /**
         * Looks up each child once per holder. The casts only hold because CotacaoListagemView
         * creates exactly these widget types under these ids.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;

            layoutColor = ((WsLinearLayout) itemView.findViewById(ID_COLOR));
            lblNumeroCotacao = (WsLabel) itemView.findViewById(ID_NUMERO_COTACAO);
            lblProduto = (WsKeyValueView) itemView.findViewById(ID_PRODUTO);
            lblProduto.setValueColor("#424242");
            lblDataMovimento = (WsLabel) itemView.findViewById(ID_DATA_MOVIMENTO);

            lblSolicitante = (WsKeyValueView) itemView.findViewById(ID_SOLICITANTE);
            lblSolicitante.setValueColor("#00796B");
            lblSolicitante.setTypeface(Typeface.NORMAL);

            lblCliente = (WsKeyValueView) itemView.findViewById(ID_CLIENTE);
            lblCliente.setValueColor("#00796B");
            lblCliente.setTypeface(Typeface.NORMAL);

            lblLocal = (WsKeyValueView) itemView.findViewById(ID_LOCAL);
            lblLocal.setValueColor("#00796B");
            lblLocal.setTypeface(Typeface.NORMAL);

            lblSaldoSolicitado = (WsKeyValueView) itemView.findViewById(ID_SALDO_SOLICITADO);
            lblSaldoSolicitado.setTypeface(Typeface.NORMAL);

            lblSaldoDisponivel = (WsKeyValueView) itemView.findViewById(ID_SALDO_DISPONIVEL);
            lblSaldoDisponivel.setTypeface(Typeface.NORMAL);

            lblVigenciaInicio = (WsKeyValueView) itemView.findViewById(ID_VIGENCIA_INICIO);
            lblVigenciaInicio.setTypeface(Typeface.NORMAL);

            lblVigenciaFim = (WsKeyValueView) itemView.findViewById(ID_VIGENCIA_FIM);
            lblVigenciaFim.setTypeface(Typeface.NORMAL);

            lblSituacao = (WsKeyValueView) itemView.findViewById(ID_SITUACAO);
            lblSituacao.setTypeface(Typeface.NORMAL);

            // The observation area carries ID_OBSERVACAO as a tag, not as an id, so it is found
            // with findViewWithTag. The int is boxed to Integer and matched by equals against the
            // tag set in CotacaoListagemView.
            txtObservacao = (WsTextArea) itemView.findViewWithTag(ID_OBSERVACAO);
            btnExpand = (ImageView) itemView.findViewById(ID_EXPANDABLE);
        }

        @Override
        public void configureActions(int position, CotacaoListagemTO to) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.abrirTelaCotacao(to.getIdControleCota());
                }
            });

            btnExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's selected flag holds the expanded state. It is flipped first,
                    // and both the visibility and the rotation are then read from it.
                    btnExpand.setSelected(!btnExpand.isSelected());
                    if (btnExpand.isSelected()) {
                        txtObservacao.setVisibility(View.VISIBLE);
                    } else {
                        txtObservacao.setVisibility(View.GONE);
                    }

                    // setRotation only exists from API 11 onward. Older devices still toggle
                    // visibility but the arrow does not turn.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        if (btnExpand.isSelected()) {
                            btnExpand.setRotation(ROTATED_POSITION);
                        } else {
                            btnExpand.setRotation(INITIAL_POSITION);
                        }
                    }
                }
            });
        }
    }
}

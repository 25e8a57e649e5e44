/*
 * Turns quota-distribution items into card rows. Each row view comes from
 * DistribuicaoCotaListagemView, and the ViewHolder finds its labels and the distribute icon by the
 * integer ids that view assigns. onBind fills in the code and description, the unit, the available
 * balance and the validity period, and items are keyed by quota id. For every profile except SU
 * and PV, tapping a row opens a dialog that edits the validity dates on the item; the distribute
 * icon always hands the item to the activity.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.adapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPeriodoView;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.DistribuicaoCotaListagemActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class DistribuicaoCotaListagemAdapter extends WsRecyclerAdapter<Long, DistribuicaoCotaListagemAdapter.ViewHolder, DistribuicaoCotaListagemTO> {
    private DistribuicaoCotaListagemActivity mActivity;

    public DistribuicaoCotaListagemAdapter(DistribuicaoCotaListagemActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * The quota id is the key the generic base adapter uses for each item.
     */
    @Override
    public Long getIdItem(DistribuicaoCotaListagemTO item) {
        return item.getIdCota();
    }

    @Override
    public void onBind(ViewHolder holder, int position, DistribuicaoCotaListagemTO to) {
        // Heading reads "<code> - <description>".
        holder.lblDescricao.setText(to.getCodigo() + " - " + to.getDescricao());
        holder.lblUnidadeMedida.setText(to.getSglUnidadeMedida());
        // The distributed-quota line shows the available balance, formatted by DecimalUtils.
        holder.lblCotaDistribuida.setText(DecimalUtils.formatar(to.getSaldoDisponivel()));

        // Validity reads "<start> até <end>", with both dates formatted by dateToStringYY.
        holder.lblVigencia.setText(DateUtil.dateToStringYY(to.getDataInicioVigencia()) + " até " + DateUtil.dateToStringYY(to.getDataFimVigencia()));
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Resets the given root to vertical, full width, wrapped height, no padding and a transparent
     * background, then adds one row card.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(0, 0, 0, 0);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(Color.TRANSPARENT);

        mRootView.addView(new DistribuicaoCotaListagemView(mActivity));

        return mRootView;
    }

    /**
     * These ids must equal the ones DistribuicaoCotaListagemView sets; if they differ,
     * findViewById returns null and binding fails.
     */
    public class ViewHolder extends WsViewHolder<DistribuicaoCotaListagemTO> {
        public static final int ID_DESCRICAO = 10;
        public static final int ID_UNIDADE_MEDIDA = 20;
        public static final int ID_COTA_DISTRIBUIDA = 30;
        public static final int ID_VIGENCIA = 40;
        public static final int ID_DISTRIBUIR = 50;
        public static final int ID_REMOVER = 60;

        WsLabel lblDescricao;
        WsLabel lblUnidadeMedida;
        WsLabel lblCotaDistribuida;
        WsLabel lblVigencia;

        ImageView imgDistribuir;


        public ViewHolder(View itemView) {
            super(itemView);
            lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
            lblUnidadeMedida = (WsLabel) itemView.findViewById(ID_UNIDADE_MEDIDA);
            lblCotaDistribuida = (WsLabel) itemView.findViewById(ID_COTA_DISTRIBUIDA);
            lblVigencia = (WsLabel) itemView.findViewById(ID_VIGENCIA);
            imgDistribuir = (ImageView) itemView.findViewById(ID_DISTRIBUIR);
        }

        @Override
        public void configureActions(final int position, final DistribuicaoCotaListagemTO to) {
            // Uses the same profile rule as the add button on the listing screen: SU and PV cannot
            // edit the validity period.
            String sglPerfilAcesso = mActivity.getSglPerfilAcesso();

            if (!"SU".equals(sglPerfilAcesso) && !"PV".equals(sglPerfilAcesso)) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh period picker is built on every tap, with its labels given as
                        // message keys.
                        final WsPeriodoView dtpVigencia = new WsPeriodoView(null, "standard.distribuicaocota.listagem.lbl.iniciovigencia", null, "standard.distribuicaocota.listagem.lbl.fimvigencia", null);
                        dtpVigencia.setPadding(8, 8, 8, 8);
                        dtpVigencia.orientation(LinearLayout.VERTICAL);

                        final AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle(AppMessages.get("standard.distribuicaocota.listagem.title.alterar.vigencia"))
                                .setView(dtpVigencia)
                                .setNegativeButton(AppMessages.get("button.cancelar"), null)
                                .setPositiveButton(AppMessages.get("button.confirmar"), null).create();

                        // The buttons exist only after show(). Replacing their listeners stops the
                        // dialog from closing automatically, so each listener dismisses it
                        // explicitly.
                        dialog.show();
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // Copies the picked dates into the bound item. An exception goes
                                // to handleError, and the finally block always closes the dialog.
                                // If getDataFim throws, the start date has already been changed.
                                try {
                                    to.setDataInicioVigencia(dtpVigencia.getDataInicio());
                                    to.setDataFimVigencia(dtpVigencia.getDataFim());
                                } catch (Exception e) {
                                    mActivity.handleError(e);
                                } finally {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
            }

            // Set for every profile, unlike the row tap.
            imgDistribuir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.distribuirCota(to);
                }
            });
        }
    }

}

/*
 * Builds the summary page of a product homologation: a scrollable column of label/value rows above
 * a fixed bar holding a save button and a finish button. preencheDadosIniciais copies the editable
 * and finished flags from the transfer object, then on the UI thread fills the rows, wires the
 * button listeners and applies the enable rules, in that order. The flags are assigned before that
 * runnable is queued, so desabilitarCampos always reads the values of the current call. The save
 * button calls back into the owning activity from the doInBackground of a WsViewTask.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.homologacaoproduto.paginas;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.homologacaoproduto.HomologacaoProdutoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoTO;

public class HomologacaoProdutoResumoView extends WsLinearLayout {

    /**
     * Owning activity, used as the context of every child widget, for runOnUiThread, and as the
     * target of the save action.
     */
    private HomologacaoProdutoActivity mActivity;

    private WsButton btnGravar;
    private WsButton btnFinalizar;
    private WsLinearLayout mContentView;
    private WsKeyValueView lblCliente;
    private WsKeyValueView lblProduto;
    private WsKeyValueView lblCodigo;
    private WsKeyValueView lblCodigoAdicional;
    private WsKeyValueView lblSituacao;
    private WsKeyValueView lblPrimeiraVisita;
    private WsKeyValueView lblUltimaVisita;
    private WsKeyValueView lblTotalDiasCorrido;
    private WsKeyValueView lblTotalVisitas;
    private WsKeyValueView lblTotalHorasMotor;
    private WsKeyValueView lblTotalHorasElevalor;
    private WsLinearLayout layoutBotoesFinais;
    /**
     * Set in preencheDadosIniciais and read by desabilitarCampos; both default to false, so the
     * buttons keep their enabled state until data is filled in.
     */
    boolean editavel;
    boolean finalizado;


    public HomologacaoProdutoResumoView(HomologacaoProdutoActivity pActivity) {
        super(pActivity);

        mActivity = pActivity;

        initGUI();
    }

    /**
     * Builds the widget tree once: the rows go into mResumoView inside mContentView, which sits in
     * a scroll view with weight 1 so it takes the remaining height, while the button bar added
     * last with weight 0 keeps its natural height at the bottom.
     */
    private void initGUI() {
        this.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        this.setOrientation(VERTICAL);

        mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(VERTICAL);

        WsLinearLayout mResumoView = new WsLinearLayout(mActivity);
        mResumoView.setOrientation(VERTICAL);
        mResumoView.setPadding(8, 8, 8, 8);

        // Each row gets a message key as its label and no value; atualizarResumo sets the values
        // later.
        lblCliente = new WsKeyValueView(true, "cliente", null, true);
        mResumoView.addView(lblCliente);

        lblProduto = new WsKeyValueView(true, "homologacao.produto.label", null, true);
        mResumoView.addView(lblProduto);

        lblCodigo = new WsKeyValueView(true, "homologacao.codigo.label", null, true);
        mResumoView.addView(lblCodigo);

        lblCodigoAdicional = new WsKeyValueView(true, "homologacao.codigo.adicional.label", null, true);
        mResumoView.addView(lblCodigoAdicional);

        lblSituacao = new WsKeyValueView(true, "homologacao.resumo.situacao", null, true);
        mResumoView.addView(lblSituacao);

        lblPrimeiraVisita = new WsKeyValueView(true, "homologacao.resumo.primeira.visita", null, true);
        mResumoView.addView(lblPrimeiraVisita);

        lblUltimaVisita = new WsKeyValueView(true, "homologacao.resumo.ultima.visita", null, true);
        mResumoView.addView(lblUltimaVisita);

        lblTotalDiasCorrido = new WsKeyValueView(true, "homologacao.resumo.total.dias.corridos", null, true);
        mResumoView.addView(lblTotalDiasCorrido);

        lblTotalVisitas = new WsKeyValueView(true, "homologacao.resumo.total.visitas", null, true);
        mResumoView.addView(lblTotalVisitas);

        lblTotalHorasMotor = new WsKeyValueView(true, "homologacao.resumo.total.horas.motor", null, true);
        mResumoView.addView(lblTotalHorasMotor);

        lblTotalHorasElevalor = new WsKeyValueView(true, "homologacao.resumo.total.horas.elevador", null, true);
        mResumoView.addView(lblTotalHorasElevalor);

        mContentView.addViewMatchWrap(mResumoView);

        WsScrollView scrollView = new WsScrollView(mActivity);
        scrollView.addView(mContentView, WsParamsUtils.MATCH_WRAP);

        this.addViewMatchWrap(scrollView, 1);

        layoutBotoesFinais = new WsLinearLayout(mActivity);
        btnGravar = new WsButton(mActivity, "gravar");
        btnGravar.setBackgroundResource(R2.color.button_primary_material);
        btnGravar.setTextColor(Color.WHITE);
        // Both buttons take weight 1, so they split the bar width equally.
        layoutBotoesFinais.addViewMatchWrap(btnGravar, 1);

        btnFinalizar = new WsButton(mActivity, "finalizar");
        btnFinalizar.setBackgroundResource(R2.color.button_success_material);
        btnFinalizar.setTextColor(Color.WHITE);
        layoutBotoesFinais.addViewMatchWrap(btnFinalizar, 1);

        this.addViewMatchWrap(layoutBotoesFinais, 0);
    }

    /**
     * dados must not be null, since its flags are read before anything is posted.
     */
    public void preencheDadosIniciais(final HomologacaoProdutoTO dados) {
        this.editavel = dados.isEditavel();
        this.finalizado = dados.isFinalizado();

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                atualizarResumo(dados);
                configureActions();
                desabilitarCampos();
            }
        });
    }

    /**
     * A Handler created without a looper binds to the calling thread's looper; called from the UI
     * runnable in preencheDadosIniciais, the listeners are set on a later pass of the main message
     * queue.
     */
    public void configureActions() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                btnGravar.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click builds a new WsViewTask with the activity, and the save call
                        // is placed in its doInBackground.
                        new WsViewTask(mActivity) {
                            @Override
                            protected Void doInBackground(Void... params) {
                                mActivity.gravarHomologacao();
                                return null;
                            }
                        };
                    }
                });

                btnFinalizar.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new WsViewTask(mActivity) {
                            @Override
                            protected Void doInBackground(Void... params) {
                                return null;
                            }
                        };
                    }
                });
            }
        });
    }

    /**
     * Finished disables both buttons; not finished but not editable disables only finish, leaving
     * save enabled; editable and not finished changes nothing. Nothing here re-enables a button,
     * so one disabled by an earlier call stays disabled.
     */
    public void desabilitarCampos() {
        if (finalizado) {
            btnGravar.setEnabled(false);
            btnFinalizar.setEnabled(false);
        } else if (!editavel) {
            btnFinalizar.setEnabled(false);
        }
    }

    /**
     * getResumo() must not be null; text values are passed through unchanged.
     */
    protected void atualizarResumo(HomologacaoProdutoTO dados) {
        lblCliente.setValueText(dados.getParceiro());
        lblProduto.setValueText(dados.getResumo().getProduto());
        lblCodigo.setValueText(dados.getResumo().getCodigo());
        lblCodigoAdicional.setValueText(dados.getResumo().getCodigoAdicional());
        lblSituacao.setValueText(dados.getResumo().getSituacao());
        lblPrimeiraVisita.setValueText(dados.getResumo().getPrimeiraVisita());
        lblUltimaVisita.setValueText(dados.getResumo().getUltimaVisita());

        // The two counts are objects turned into text with toString, so a null count throws here;
        // a total of 3 visits shows as "3".
        lblTotalDiasCorrido.setValueText(dados.getResumo().getTotalDiasCorridos().toString());
        lblTotalVisitas.setValueText(dados.getResumo().getTotalVisitas().toString());
        lblTotalHorasMotor.setValueText(dados.getResumo().getTotalHorasMotor());
        lblTotalHorasElevalor.setValueText(dados.getResumo().getTotalHorasElevador());
    }

}

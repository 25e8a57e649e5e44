/*
 * Collects one observation and applies a single situation code to a whole list of key objects. The
 * code passed as sgl sets one of four flags and the title key in the constructor. The confirm
 * button validates the observation, asks for confirmation, calls the activity once per item with
 * the same code and text, and then dismisses. As with the history dialog, show() displays an inner
 * dialog built from a Builder, and the content has to exist before configureActions() wires the
 * buttons.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.dialog;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.AprovacaoOnlineListagemActivity;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.util.List;

public class AprovacaoOnlineObservacaoDialog extends AlertDialog {

    private Button btnCancelar;
    private Button btnConfirmar;

    private AprovacaoOnlineListagemActivity mActivity;
    private WsTextArea txtObservacao;
    private AlertDialog dialog;
    private String sglTipo;
    private List<PedidoAprovacaoSlickGridKeyTO> list;
    /**
     * At most one of these four flags is set by the constructor; they select the confirmation
     * message and the code sent for each item.
     */
    private boolean isAprovar;
    private boolean isReprovar;
    private boolean isSubirAlcada;
    private boolean isContestar;

    /**
     * sgl selects the action, while sglTipo and the list are only stored and later passed
     * unchanged to the activity for every item.
     */
    public AprovacaoOnlineObservacaoDialog(AprovacaoOnlineListagemActivity pActivity, String sgl, String sglTipo, List<PedidoAprovacaoSlickGridKeyTO> list) {
        super(pActivity);
        mActivity = pActivity;
        this.sglTipo = sglTipo;
        this.list = list;

        String title = "";

        // Example: sgl "RP" sets isReprovar and the reprovação title. Any value other than the
        // four codes leaves every flag false and the title key "".
        if ("AP".equals(sgl)) {
            isAprovar = true;
            title = "standard.pedido.aprovacaoonline.listagem.item.justificar.aprovacao";
        } else if ("RP".equals(sgl)) {
            isReprovar = true;
            title = "standard.pedido.aprovacaoonline.listagem.item.justificar.reprovacao";
        } else if ("SA".equals(sgl)) {
            isSubirAlcada = true;
            title = "standard.pedido.aprovacaoonline.listagem.item.justificar.subiralcada";
        } else if ("CT".equals(sgl)) {
            isContestar = true;
            title = "standard.pedido.aprovacaoonline.listagem.item.justificar.contestacao";
        }

        // initGUIDialog() runs before configureActions(), which needs the buttons it creates.
        Builder builder = new Builder(pActivity).setTitle(AppMessages.get(title)).setView(initGUIDialog());
        dialog = builder.create();
        configureActions();
    }

    @Override
    public void show() {
        // Showing only when not already visible makes repeated show() calls harmless.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private WsLinearLayout initGUIDialog() {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();

        WsLinearLayout linha = new WsLinearLayout(mActivity).padding(0, 16, 0, 0).vertical();

        WsLabel lblObservacao = new WsLabel(mActivity, "standard.pedido.aprovacaoonline.listagem.item.justificar.observacao", true, Typeface.BOLD);

        txtObservacao = new WsTextArea(mActivity);

        // Input is capped at 4000 characters, the same limit used in the history dialog.
        txtObservacao.setMaxLength(4000);
        txtObservacao.setLimitTexting(true);

        linha.addViewMatchWrap(lblObservacao);
        linha.addViewMatchWrap(txtObservacao);

        mContentView.addViewMatchWrap(linha, 0f);

        WsLinearLayout linha1 = new WsLinearLayout(mActivity);

        // Cancel and confirm each get weight 1, so they split the row evenly.
        btnCancelar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);
        btnCancelar.setText(AppMessages.get("CANCELAR"));
        btnCancelar.setPadding(0, 16, 0, 16);
        btnCancelar.setGravity(Gravity.CENTER);
        btnCancelar.setTypeface(null, Typeface.NORMAL);
        btnCancelar.setPadding(0, 0, 16, 0);
        btnCancelar.setTextColor(Color.WHITE);
        btnCancelar.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_danger));
        linha1.addViewMatchWrap(btnCancelar, 1f);

        btnConfirmar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
        btnConfirmar.setText(AppMessages.get("CONFIRMAR"));
        btnConfirmar.setPadding(0, 16, 0, 16);
        btnConfirmar.setGravity(Gravity.CENTER);
        btnConfirmar.setTypeface(null, Typeface.NORMAL);
        btnConfirmar.setPadding(0, 0, 16, 0);
        btnConfirmar.setTextColor(Color.WHITE);
        btnConfirmar.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_success));
        linha1.addViewMatchWrap(btnConfirmar, 1f);

        mContentView.addViewMatchWrap(linha1, 0f);

        return mContentView;
    }

    private void configureActions() {

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling dismisses the inner dialog without calling the activity.
                dialog.dismiss();
            }
        });

        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String observacao = txtObservacao.getText();
                // When the activity requires an observation, an empty one shows an error and stops
                // before confirmation.
                if (mActivity.isRequerObservacaoAprovacao() && StringUtil.isEmpty(observacao)) {
                    WsDialog.showErroDialog("standard.pedido.aprovacaoonline.mensagem.observacao.requerida");
                } else {
                    // The message key follows whichever flag is set; with no flag set it stays "".
                    String msg = "";
                    if (isAprovar) {
                        msg = "standard.pedido.aprovacaoonline.mensagem.aprovacao";
                    }
                    if (isReprovar) {
                        msg = "standard.pedido.aprovacaoonline.mensagem.reprovacao";
                    }
                    if (isSubirAlcada) {
                        msg = "standard.pedido.aprovacaoonline.mensagem.subiralcada";
                    }
                    if (isContestar) {
                        msg = "standard.pedido.aprovacaoonline.mensagem.contestar";
                    }

                    WsDialog.showConfirmation(msg, new DialogOnResultListener() {
                        @Override
                        public void onResultHandler(EButtonResult result) throws Exception {
                            if (EButtonResult.OK == result) {

                                // Items are processed in list order with the same code and
                                // observation. An empty list makes no calls but still dismisses.
                                // If a call throws, the remaining items are skipped, the exception
                                // leaves onResultHandler, and the dialog stays open.
                                for (PedidoAprovacaoSlickGridKeyTO to : list) {
                                    if (isAprovar) {
                                        mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "AP", to, observacao);
                                    } else if (isReprovar) {
                                        mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "RP", to, observacao);
                                    } else if (isSubirAlcada) {
                                        mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "SA", to, observacao);
                                    } else if (isContestar) {
                                        mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "CT", to, observacao);
                                    }
                                }

                                // Reached only after every item has been sent, so the dialog
                                // closes only when the whole batch has been applied.
                                dialog.dismiss();

                            }
                        }
                    });

                }
            }
        });
    }
}

/*
 * Shows a justification form for approving or rejecting through ConversaChatGrupoActivity, chosen
 * by the sgl code "AP" or "RP". The constructor builds and shows a separate AlertDialog whose view
 * comes from initGUIDialog, then wires the buttons. This order is needed because the buttons exist
 * only after initGUIDialog has run. Confirming checks connectivity, enforces a non-empty
 * observation and asks for confirmation. It then calls the activity's aprovar or reprovar, and the
 * server result goes to the caller's WsCallback.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.grupo;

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
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ResponseTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversaChatGrupoObservacaoDialog extends AlertDialog {

    private ConversaChatGrupoActivity mActivity;
    /**
     * Receives the Boolean data of a successful server response; it is never called on HTTP errors
     * or failures.
     */
    private WsCallback<Boolean> callback;
    private WsTextArea txtObservacao;

    private Button btnCancelar;
    private Button btnConfirmar;
    private boolean isAprovar;
    private boolean isReprovar;
    /**
     * The dialog actually displayed; the buttons dismiss this instance, not the enclosing
     * AlertDialog.
     */
    private AlertDialog dialog;

    public ConversaChatGrupoObservacaoDialog(ConversaChatGrupoActivity mActivity, final String sgl, final WsCallback<Boolean> callback) {
        super(mActivity);

        this.mActivity = mActivity;
        this.callback = callback;

        String title = "";

        // Any code other than "AP" or "RP" leaves both flags false and the title key empty, so
        // confirming then shows a confirmation with an empty message and OK only dismisses the
        // form.
        if ("AP".equals(sgl)) {
            this.isAprovar = true;
            title = "standard.pedido.aprovacaoonline.listagem.item.justificar.aprovacao";
        } else if ("RP".equals(sgl)) {
            this.isReprovar = true;
            title = "standard.pedido.aprovacaoonline.listagem.item.justificar.reprovacao";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setTitle(AppMessages.get(title))
                .setView(this.initGUIDialog());
        this.dialog = builder.create();
        this.dialog.show();

        // Must run after setView has called initGUIDialog, because the button fields are null
        // until then.
        this.configureActions();
    }

    private void configureActions() {
        this.btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        this.btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Throws WSException when offline or the server is unreachable, which skips
                    // everything below and goes to the catch.
                    mActivity.hasInternetConnection();

                    final String observacao = txtObservacao.getText();
                    // An empty observation shows an error and returns without dismissing, so the
                    // user can fill it in and try again.
                    if (mActivity.isRequerObservacaoAprovacao() && StringUtil.isEmpty(observacao)) {
                        WsDialog.showErroDialog("standard.pedido.aprovacaoonline.mensagem.observacao.requerida");
                        return;
                    }

                    String msg = "";
                    if (isAprovar) {
                        msg = "standard.pedido.aprovacaoonline.mensagem.aprovacao";
                    }

                    if (isReprovar) {
                        msg = "standard.pedido.aprovacaoonline.mensagem.reprovacao";
                    }

                    WsDialog.showConfirmation(msg, new DialogOnResultListener() {
                        @Override
                        public void onResultHandler(EButtonResult result) throws Exception {
                            // Choosing anything other than OK leaves the form open.
                            if (EButtonResult.OK == result) {
                                if (isAprovar) {
                                    mActivity.aprovar(observacao, new Callback<ResponseTO<Boolean>>() {
                                        @Override
                                        public void onResponse(Call<ResponseTO<Boolean>> call, Response<ResponseTO<Boolean>> response) {
                                            if (response.isSuccessful()) {
                                                ResponseTO<Boolean> body = response.body();
                                                // The callback gets the data first; a 403 code
                                                // inside a successful HTTP response with a non-empty
                                                // message then also shows that message as a warning.
                                                callback.onSuccess(body.getData());

                                                if (403 == body.code() && StringUtil.isNotEmpty(body.getMessage())) {
                                                    WsDialog.showAvisoDialog(body.getMessage());
                                                }
                                            } else {
                                                // A non-2xx HTTP status shows the HTTP status
                                                // message, and the caller's callback is not invoked.
                                                WsDialog.showErroDialog(response.message());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseTO<Boolean>> call, Throwable t) {
                                            WsDialog.showErroDialog(t.getMessage());
                                        }
                                    });
                                } else if (isReprovar) {
                                    mActivity.reprovar(observacao, new Callback<ResponseTO<Boolean>>() {
                                        @Override
                                        public void onResponse(Call<ResponseTO<Boolean>> call, Response<ResponseTO<Boolean>> response) {
                                            if (response.isSuccessful()) {
                                                // Rejection passes the data on without the 403
                                                // warning check done for approval.
                                                callback.onSuccess(response.body().getData());
                                            } else {
                                                WsDialog.showErroDialog(response.message());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseTO<Boolean>> call, Throwable t) {
                                            WsDialog.showErroDialog(t.getMessage());
                                        }
                                    });
                                }
                                
                                // Dismisses right after the request is queued, without waiting for
                                // the server response, so results appear later as separate
                                // dialogs.
                                dialog.dismiss();
                            }
                        }
                    });
                } catch (WSException e) {
                    mActivity.handleError(e);
                }
            }
        });
    }

    /**
     * Builds a vertical layout with the labelled text area on top and a row of two buttons below
     * it.
     */
    private View initGUIDialog() {
        WsLinearLayout mContentView = new WsLinearLayout(this.mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();

        WsLinearLayout linha = new WsLinearLayout(this.mActivity)
                .padding(0, 16, 0, 0).vertical();

        WsLabel lblObservacao = new WsLabel(this.mActivity, "standard.pedido.aprovacaoonline.listagem.item.justificar.observacao", true, 1);
        this.txtObservacao = new WsTextArea(this.mActivity);
        // The text area caps the justification at 500 characters.
        this.txtObservacao.setMaxLength(500);
        this.txtObservacao.setLimitTexting(true);

        linha.addViewMatchWrap(lblObservacao);
        linha.addViewMatchWrap(this.txtObservacao);

        mContentView.addViewMatchWrap(linha, 0f);

        WsLinearLayout linha1 = new WsLinearLayout(this.mActivity);

        this.btnCancelar = (Button) this.mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);
        this.btnCancelar.setText(AppMessages.get("CANCELAR"));
        this.btnCancelar.setPadding(0, 16, 0, 16);
        this.btnCancelar.setGravity(Gravity.CENTER);
        this.btnCancelar.setTypeface(null, Typeface.NORMAL);
        this.btnCancelar.setPadding(0, 0, 16, 0);
        this.btnCancelar.setTextColor(Color.WHITE);
        this.btnCancelar.setBackground(this.mActivity.getResources().getDrawable(R2.drawable.button_novo_danger));

        // Both buttons get weight 1 in the same row, so they share its width equally.
        linha1.addViewMatchWrap(this.btnCancelar, 1f);

        this.btnConfirmar = (Button) this.mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
        this.btnConfirmar.setText(AppMessages.get("CONFIRMAR"));
        this.btnConfirmar.setPadding(0, 16, 0, 16);
        this.btnConfirmar.setGravity(Gravity.CENTER);
        this.btnConfirmar.setTypeface(null, Typeface.NORMAL);
        this.btnConfirmar.setPadding(0, 0, 16, 0);
        this.btnConfirmar.setTextColor(Color.WHITE);
        this.btnConfirmar.setBackground(this.mActivity.getResources().getDrawable(R2.drawable.button_novo_success));

        linha1.addViewMatchWrap(this.btnConfirmar, 1f);

        mContentView.addViewMatchWrap(linha1, 0f);

        return mContentView;
    }
}

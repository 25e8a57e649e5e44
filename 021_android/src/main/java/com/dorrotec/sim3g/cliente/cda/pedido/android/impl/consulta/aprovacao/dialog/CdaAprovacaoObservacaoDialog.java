/*
 * Shows a justification dialog for one approval action chosen by a two-letter code (AP, RP, SA,
 * CT), which sets the title, the confirmation message and the code sent for each item. Confirmar
 * checks that the observation isn't empty when the activity requires one, asks for confirmation,
 * and on OK calls the activity's alterarSituacaoAprovacaoPorChave once per key in the list, then
 * dismisses. As in the filter dialog, the displayed window is an inner AlertDialog built in the
 * constructor. Its buttons are views inside the layout, not AlertDialog buttons, so they close it
 * only by calling dismiss.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.dialog;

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
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.CdaAprovacaoBaseActivity;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.util.List;

public class CdaAprovacaoObservacaoDialog extends AlertDialog {
	private CdaAprovacaoBaseActivity mActivity;
	private AlertDialog dialog;
	private WsTextArea txtObservacao;
	private Button btnCancelar;
	private Button btnConfirmar;
	private String sglTipo;
	private List<PedidoAprovacaoSlickGridKeyTO> list;
	private boolean isAprovar;
	private boolean isReprovar;
	private boolean isSubirAlcada;
	private boolean isContestar;

	/**
	 * The constructor sets at most one of the four flags; for a code other than the four listed,
	 * all flags stay false and the title key stays empty.
	 */
	public CdaAprovacaoObservacaoDialog(CdaAprovacaoBaseActivity mActivity, String sgl, String sglTipo, List<PedidoAprovacaoSlickGridKeyTO> list) {
		super(mActivity);
		this.mActivity = mActivity;
		this.sglTipo = sglTipo;
		this.list = list;

		String title = "";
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

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setTitle(AppMessages.get(title)).setView(initGUIDialog())
		;
		// configureActions must run after this point, because the buttons it wires are only
		// created by initGUIDialog inside the builder call above.
		dialog = builder.create();

		configureActions();
	}

	@Override
	public void show() {
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	private WsLinearLayout initGUIDialog() {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();

		WsLinearLayout linha = new WsLinearLayout(mActivity).padding(0, 16, 0, 0).vertical();

		WsLabel lblObservacao = new WsLabel(mActivity, "standard.pedido.aprovacaoonline.listagem.item.justificar.observacao", true, WsLabel.STYLE_NOVOPADRAO);
		txtObservacao = new WsTextArea(mActivity);
		// Caps the observation at 4000 characters, with the limit enforced while typing.
		txtObservacao.setMaxLength(4000);
		txtObservacao.setLimitTexting(true);
		linha.addViewMatchWrap(lblObservacao);
		linha.addViewMatchWrap(txtObservacao);
		mContentView.addViewMatchWrap(linha, 0.0F);

		WsLinearLayout linha1 = new WsLinearLayout(mActivity);
		// Inflating with a null parent means layout params from the XML root are ignored; the
		// layout adds it with its own params.
		btnCancelar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);
		btnCancelar.setText(AppMessages.get("CANCELAR"));
		btnCancelar.setPadding(0, 16, 0, 16);
		btnCancelar.setGravity(Gravity.CENTER);
		btnCancelar.setTypeface(null, Typeface.NORMAL);
		// This call replaces the padding set a few lines above, leaving only 16 px on the right;
		// the same applies to the confirm button.
		btnCancelar.setPadding(0, 0, 16, 0);
		btnCancelar.setTextColor(Color.WHITE);
		btnCancelar.setBackground(this.mActivity.getResources().getDrawable(R2.drawable.button_novo_danger));
		linha1.addViewMatchWrap(btnCancelar, 1.0F);

		btnConfirmar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnConfirmar.setText(AppMessages.get("CONFIRMAR"));
		btnConfirmar.setPadding(0, 16, 0, 16);
		btnConfirmar.setGravity(Gravity.CENTER);
		btnConfirmar.setTypeface(null, Typeface.NORMAL);
		btnConfirmar.setPadding(0, 0, 16, 0);
		btnConfirmar.setTextColor(Color.WHITE);
		btnConfirmar.setBackground(this.mActivity.getResources().getDrawable(R2.drawable.button_novo_success));
		linha1.addViewMatchWrap(btnConfirmar, 1.0F);

		mContentView.addViewMatchWrap(linha1, 0.0F);

		return mContentView;
	}

	private void configureActions() {
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btnConfirmar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The observation is captured when Confirmar is clicked, before the confirmation
				// prompt, so every item receives this same text.
				final String observacao = txtObservacao.getText();
				boolean requerObservacao = mActivity.isRequerObservacaoAprovacao();

				// When the activity requires an observation, an empty one shows an error and
				// leaves the dialog open for correction.
				if (requerObservacao && StringUtil.isEmpty(observacao)) {
					WsDialog.showErroDialog("standard.pedido.aprovacaoonline.mensagem.observacao.requerida");
					return;
				}

				// Because at most one flag is set, at most one of these assignments takes effect.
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
				// The confirmation answers through this listener, so the status changes run only
				// on OK; any other result leaves this dialog open.
				WsDialog.showConfirmation(msg, new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (EButtonResult.OK == result) {
							// Each key is sent in its own call with the same sglTipo and
							// observation; for example, three selected orders with AP produce
							// three calls with "AP". An empty list makes no calls but still
							// dismisses.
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
							dialog.dismiss();
						}
					}
				});
			}
		});

	}
}

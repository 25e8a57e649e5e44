/*
 * Builds and drives the commission screen's views: a list above a footer with an add button, and a
 * dialog for choosing a professional and a participation percentage. User actions are passed to
 * PedidoComissaoActivity, which calls the commission facade. As a facade listener, this frame
 * refreshes the list and closes the dialog in atualizaComissao and removeComissao. The dialog
 * widgets and valorComissao are replaced or overwritten on each opening, and the activity's
 * selected id and commission decide whether the dialog adds or edits.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.comissao;

import android.app.Dialog;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.pedido.android.api.comissao.lista.PedidoComissaoListView;
import com.dorrotec.sim3g.modulo.pedido.api.comissao.PedidoComissaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.facade.IPedidoComissaoPorPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.to.DadosIniciaisPedidoComissaoPorPedidoTO;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PedidoComissaoFrame implements IPedidoComissaoPorPedidoFacadeListener {

	private WsLinearLayout layoutLista;
	private WsLinearLayout rootView;
	private WsLinearLayout layoutBotoes;
	private WsButton btnAdicionar;

	private PedidoComissaoActivity activity;
	private PedidoComissaoListView listaComissoes;

	private Dialog dialogAdicionarComissao;
	private WsSpinner spnUsuario;
	private WsEditTextNumericoTeclado txnComissao;
	private WsButton btnAdicionarComissao;
	private WsButton btnVoltarComissao;
	/**
	 * Last accepted non-negative percentage; a negative entry is reverted to this value.
	 */
	private BigDecimal valorComissao;
	/**
	 * Starts true and is cleared by the first atualizaComissao or by inicializaDados, so
	 * atualizaComissao calls alteraComissao at most once in this frame's life.
	 */
	private boolean comissaoNaoInserida = true;

	public PedidoComissaoFrame(PedidoComissaoActivity activity, DadosIniciaisPedidoComissaoPorPedidoTO dadosComissao) throws Exception {
		this.activity = activity;
		// Order matters: initGUI creates the list that preencheDadosIniciais fills and the button
		// that configureActions wires.
		initGUI();
		preencheDadosIniciais(dadosComissao);
		configureActions();
	}

	private void preencheDadosIniciais(DadosIniciaisPedidoComissaoPorPedidoTO dadosComissao) throws Exception {
		atualizaListaComissoes(dadosComissao.getComissaoList());
	}

	public View getLayout() {
		return rootView;
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		rootView.setBackgroundColor(Color.BLUE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		// The list area has weight 1 and takes the leftover height, while the footer with weight 0
		// keeps its own height.
		rootView.addView(getFormulario(), LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
		rootView.addView(getRodape(), LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);
	}

	private View getFormulario() {
		layoutLista = new WsLinearLayout(activity);
		layoutLista.setOrientation(LinearLayout.VERTICAL);
		layoutLista.setBackgroundColor(Color.WHITE);

		listaComissoes = new PedidoComissaoListView(activity, new ArrayList<PedidoComissaoTO>());
		layoutLista.addView(listaComissoes, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return layoutLista;
	}

	private View getRodape() {
		layoutBotoes = new WsLinearLayout(activity);
		layoutBotoes.setBackgroundColor(Color.WHITE);
		layoutBotoes.setOrientation(LinearLayout.HORIZONTAL);
		layoutBotoes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		btnAdicionar = new WsButton(activity);
		btnAdicionar.setTextColor(Color.BLACK);
		btnAdicionar.setText(AppMessages.get("button.adicionar"));
		btnAdicionar.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_btn_adicionar), null, null, null);
		btnAdicionar.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		layoutBotoes.addView(btnAdicionar);
		return layoutBotoes;
	}

	private void configureActions() {
		btnAdicionar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				dialogAdicionar();
			}
		});
	}

	public void atualizaListaComissoes(List<PedidoComissaoTO> comissoes) {
		// Sorts the given list in place by ascending value, so the caller's list is reordered too:
		// values 10, 5 and 20 end up as 5, 10 and 20.
		Collections.sort(comissoes, new Comparator<PedidoComissaoTO>() {
			@Override
			public int compare(PedidoComissaoTO o1, PedidoComissaoTO o2) {
				return o1.getValor().compareTo(o2.getValor());
			}
		});
		this.listaComissoes.update(comissoes);
	}

	@Override
	public void atualizaComissao(PedidoComissaoTO pedidoComissaoTO) throws Exception {
		// Only the first event sends valorComissao for the key the facade reports; every later
		// event only refreshes the list, clears the selected commission and closes the dialog.
		if (comissaoNaoInserida) {
			comissaoNaoInserida = false;
			this.activity.alteraComissao(pedidoComissaoTO.getChave(), this.valorComissao);
		}
		this.atualizaListaComissoes(activity.buscaComissoes());
		activity.setComissao(null);
		this.dialogAdicionarComissao.dismiss();
	}

	@Override
	public void removeComissao(String chave) throws Exception {
		// Unlike atualizaListaComissoes, the fresh list is shown as returned, without sorting.
		this.listaComissoes.update(activity.buscaComissoes());
		// A removal can arrive before any dialog was built, so the dialog is closed only if one
		// exists.
		if (this.dialogAdicionarComissao != null)
			this.dialogAdicionarComissao.dismiss();
	}

	public void bloqueiComponentes() {
		this.btnAdicionar.setVisibility(View.GONE);
	}

	public void dialogAdicionar() {
		// A new dialog and new field widgets are made on each opening, replacing those of any
		// earlier opening.
		dialogAdicionarComissao = new Dialog(activity);
		dialogAdicionarComissao.setTitle("SIM3G" + " - " + AppMessages.get("comissao"));

		LinearLayout rootDialog = new LinearLayout(activity);
		rootDialog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootDialog.setOrientation(LinearLayout.VERTICAL);
		rootDialog.setBackgroundColor(Color.WHITE);

		WsLabel lblUsuario = new WsLabel(activity, "Profissional:                                                    ");
		lblUsuario.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		rootDialog.addView(lblUsuario);

		spnUsuario = new WsSpinner(activity);
		spnUsuario.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		// Loading the users also fills the activity's cache, which buscaIdUsuario reads when the
		// dialog is prefilled below.
		spnUsuario.setDados(activity.buscaUsuarios());
		// The spinner starts on the intent's user; for an edit, this is replaced below by the
		// commission's own user.
		spnUsuario.selectItemByChave(String.valueOf(activity.getIdUsuario()));
		rootDialog.addView(spnUsuario);

		WsLabel lblComissao = new WsLabel(activity, "% Participação:");
		lblComissao.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		rootDialog.addView(lblComissao);

		txnComissao = new WsEditTextNumericoTeclado(activity);
		txnComissao.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		// TYPE_NULL keeps the system keyboard away, so the value is entered on the widget's
		// calculator pad with no decimal places.
		txnComissao.setInputType(InputType.TYPE_NULL);
		txnComissao.setHabilitaCalculadora(true);
		txnComissao.setNumeroCasasDecimais(0);
		rootDialog.addView(txnComissao);

		// Reassigns layoutBotoes to the dialog's button row, so after the first opening the field
		// no longer refers to the footer.
		layoutBotoes = new WsLinearLayout(activity);
		layoutBotoes.setBackgroundColor(Color.WHITE);
		layoutBotoes.setOrientation(LinearLayout.HORIZONTAL);
		layoutBotoes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootDialog.addView(layoutBotoes);

		btnVoltarComissao = new WsButton(activity);
		btnVoltarComissao.setTextColor(Color.BLACK);
		btnVoltarComissao.setText("Cancelar");
		btnVoltarComissao.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_btn_cancelar), null, null, null);
		btnVoltarComissao.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		layoutBotoes.addView(btnVoltarComissao);

		btnAdicionarComissao = new WsButton(activity);
		btnAdicionarComissao.setTextColor(Color.BLACK);
		btnAdicionarComissao.setText("Confirmar");
		btnAdicionarComissao.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_btn_confirmar), null, null, null);
		btnAdicionarComissao.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		layoutBotoes.addView(btnAdicionarComissao);

		dialogAdicionarComissao.setContentView(rootDialog);

		dialogAdicionarComissao.show();
		// Listeners and validation are attached after the dialog is shown and before it is
		// prefilled.
		configureActionsDialog();
		configureHandler();
		if (activity.getComissao() != null) {
			// The stored commission holds the user's name, so the name is turned into an id
			// through the activity's user list before it is selected.
			spnUsuario.selectItemByChave(activity.buscaIdUsuario(activity.getComissao().getUsuario()));
			txnComissao.setText(String.valueOf(activity.getComissao().getValor()));
		}
	}

	public void configureActionsDialog() {

		txnComissao.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			@Override
			public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
				// longValue truncates toward zero, so -0.5 gives 0 and is accepted, while -1
				// reverts the field to the last accepted value.
				if (value.longValue() < 0) {
					txnComissao.setValue(valorComissao);
				} else {
					valorComissao = value;// VALOR DIGITADO
				}
			}
		});

		this.btnVoltarComissao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				activity.setComissao(null);
				dialogAdicionarComissao.dismiss();
			}
		});

		this.btnAdicionarComissao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				// With id 0, a commission is added with no key, the selected user and the typed
				// value. For an existing one, a value above 0 changes it and 0 asks to delete it;
				// 0.4 also counts as 0 after truncation.
				if (txnComissao.getValue().longValue() >= 0) {
					if (activity.getIdComissao() == 0) {
						valorComissao = txnComissao.getValue();
						activity.adicionarComissao(new PedidoComissaoTO(null, spnUsuario.getSelectedItem().getId(), valorComissao));
					} else {
						if (valorComissao.longValue() > 0)
							activity.alteraComissao(String.valueOf(activity.getIdComissao()), valorComissao);
						 else if (valorComissao.longValue() == 0)
							activity.excluirComissoes(String.valueOf(activity.getIdComissao()));
					}
				} else {
					txnComissao.setValue(valorComissao);
				}
				// The selection is reset after the branch whatever its outcome; the dialog is not
				// closed here but by atualizaComissao or removeComissao.
				activity.setIdComissao(0);
				activity.setComissao(null);
			}
		});
	}

	private void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		// Registers the percentage field with the activity's validation handler under the key
		// valorComissao and the label the user sees.
		handler.add("valorComissao", "% Participação :", new View[] { txnComissao });
	}

	public void inicializaDados(PedidoComissaoTO comissao) {
		// Unlike dialogAdicionar, this selects the user by the key stored in the commission, and
		// it needs an open dialog because the spinner and field must already exist.
		spnUsuario.selectItemByChave(comissao.getUsuario());
		txnComissao.setText(String.valueOf(comissao.getValor()));
		valorComissao = comissao.getValor();
		// Clearing the flag stops the next atualizaComissao from calling alteraComissao.
		comissaoNaoInserida = false;
	}
}

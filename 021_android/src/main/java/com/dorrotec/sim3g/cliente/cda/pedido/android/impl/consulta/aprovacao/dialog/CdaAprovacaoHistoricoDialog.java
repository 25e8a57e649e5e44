/*
 * Shows an order's approval history in a scrolling list, with an observation text area and up to
 * four action buttons, inside an inner AlertDialog built from a custom title bar and content view.
 * The constructor builds the title bar and the content, then wires the listeners and sets what is
 * visible from the order's approval situation code and from whether the activity uses online
 * approval. An action button checks for a required observation and asks for confirmation. On OK it
 * has the activity change the situation to a fixed code, then dismisses the dialog and notifies
 * the callback. The isAberto flag tracks whether the inner dialog is open.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaObservacaoAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaHistoricoAprovacaoCallback;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.CdaAprovacaoBaseActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.dialog.adapter.CdaAprovacaoHistoricoAdapter;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.util.List;

/**
 * Although this class extends AlertDialog, show() displays the inner dialog field. This object
 * serves as the holder of state and as the click listener for the four action buttons.
 */
public class CdaAprovacaoHistoricoDialog extends AlertDialog  implements View.OnClickListener {
	
	private final CdaAprovacaoBaseActivity mActivity;
	private final String sglTipo;
	/**
	 * Key of the order being shown; its situation code and permission flags drive
	 * configureVisibility, and it is passed to the activity both when refreshing and when changing
	 * the situation.
	 */
	private PedidoAprovacaoSlickGridKeyTO to;
	private List<CdaObservacaoAprovacaoTO>aprovacaoHistoricoList;
	private ICdaHistoricoAprovacaoCallback callback;
	
	private ImageView imgAtualizar;
	private ImageView imgFechar;

	/**
	 * The dialog the user actually sees; it is created once in the constructor and reused on every
	 * show().
	 */
	private AlertDialog dialog;

	/**
	 * These ids are assigned to the buttons with setId so that onClick and the confirmation
	 * listener can tell which button was pressed.
	 */
	private final static int ID_APROVAR = 1;
	private final static int ID_REPROVAR = 2;
	private final static int ID_SUBIRALCADA = 3;
	private final static int ID_CONTESTAR = 4;

	CdaAprovacaoHistoricoAdapter mAdapter;
	private WsTextArea txtObservacao;
	private WsLinearLayout layoutObservacao;
	
	private Button btnAprovar;
	private Button btnReprovar;
	private Button btnSubirAlcada;
	private Button btnContestar;
	
	/**
	 * Set to true in show() just before dialog.show() and back to false by the dismiss listener;
	 * isShowing() combines it with the superclass state.
	 */
	private boolean isAberto;

	/**
	 * Confirmation dialog currently or last opened; it is kept so a second confirmation is not
	 * stacked while one is still on screen.
	 */
	android.support.v7.app.AlertDialog alertDialog;

	public CdaAprovacaoHistoricoDialog(CdaAprovacaoBaseActivity mActivity, String sglTipo, PedidoAprovacaoSlickGridKeyTO to, List<CdaObservacaoAprovacaoTO>aprovacaoHistoricoList, ICdaHistoricoAprovacaoCallback callback) {
		super(mActivity);
		this.mActivity = mActivity;
		this.sglTipo = sglTipo;
		this.to = to;
		this.aprovacaoHistoricoList = aprovacaoHistoricoList;
		this.callback = callback;
		
		WsLinearLayout layoutTitle = new WsLinearLayout(mActivity);
		layoutTitle.setGravity(Gravity.CENTER_VERTICAL);
		
		WsLabel lblTitulo = new WsLabel(mActivity, "standard.pedido.aprovacaoonline.historico.titulo");
		lblTitulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		lblTitulo.setGravity(Gravity.CENTER_VERTICAL);
		lblTitulo.setPadding(16, 8, 0, 16);
		layoutTitle.addViewMatchMatch(lblTitulo, 1);
		
		imgAtualizar = new ImageView(mActivity);
		imgAtualizar.setPadding(10, 0, 10, 0);
		imgAtualizar.setImageResource(R2.drawable.ic_refresh_grey_36dp);
		imgAtualizar.setBackgroundResource(R2.drawable.bs_list_selector);
		
		// The refresh icon reloads history through the activity, so it is hidden when online
		// approval is off.
		if (!mActivity.utilizaAprovacaoOnline()) {
			imgAtualizar.setVisibility(View.GONE);
		}
		
		layoutTitle.addViewWrapMatch(imgAtualizar, 0);

		imgFechar = new ImageView(mActivity);
		imgFechar.setPadding(10, 0, 10, 0);
		imgFechar.setImageResource(R2.drawable.ic_close_grey_36dp);
		imgFechar.setBackgroundResource(R2.drawable.bs_list_selector);
		layoutTitle.addViewWrapMatch(imgFechar, 0);
		
		// initGUIDialog() runs here and creates the buttons and layoutObservacao, so it must come
		// before configureActions() and configureVisibility(), which dereference them.
		AlertDialog.Builder builder = new Builder(mActivity)
		.setCustomTitle(layoutTitle)
		.setView(initGUIDialog());
		
		dialog = builder.create();
		// This runs however the inner dialog is closed (close icon, a successful action, or back),
		// so isAberto cannot stay true after the dialog is gone.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				isAberto = false;
				
			}
		});

		configureActions();
		configureVisibility();

	}

	@Override
	public void show() {
		if(!this.isShowing()) {
			isAberto = true;
			dialog.show();
		}
	}

	private WsLinearLayout initGUIDialog() {
		
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		mContentView.vertical().padding(0, 16, 0, 0);

		// The adapter starts with the list given to the constructor; the refresh icon later
		// replaces its items through atualizarItens.
		mAdapter = new CdaAprovacaoHistoricoAdapter(mActivity);
		mAdapter.adicionarItens(aprovacaoHistoricoList);

		final WsRecyclerView mRecyclerView = new WsRecyclerView(mActivity);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
		// With weight 1 the list takes the remaining height, while the observation area and the
		// button row (weight 0) only wrap their content.
		mContentView.addViewMatchMatch(mRecyclerView, 1);

		//============================= Observação
		layoutObservacao = new WsLinearLayout(mActivity).vertical();
		final WsLabel lblObservacao = new WsLabel(mActivity, "standard.pedido.aprovacaoonline.historico.observacao", WsLabel.STYLE_NOVOPADRAO);
		lblObservacao.setPadding(8, 8, 8, 0);
		txtObservacao = new WsTextArea(mActivity);
		// The observation text is limited to 4000 characters.
		txtObservacao.setMaxLength(4000);
		txtObservacao.setLimitTexting(true);
		layoutObservacao.addViewMatchWrap(lblObservacao);
		layoutObservacao.addViewMatchWrap(txtObservacao);
		mContentView.addViewMatchWrap(layoutObservacao, 0);

		//================================== BOTÕES
		WsLinearLayout linha = new WsLinearLayout(mActivity);

		// The second setPadding call replaces the first, so each button ends with only 16 pixels
		// of right padding.
		btnSubirAlcada = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialinfo,null);
		btnSubirAlcada.setId(ID_SUBIRALCADA);
		btnSubirAlcada.setText(AppMessages.get("standard.pedido.aprovacaoonline.historico.btn.subiralcada"));
		btnSubirAlcada.setPadding(0, 16, 0, 16);
		btnSubirAlcada.setGravity(Gravity.CENTER);
		btnSubirAlcada.setTypeface(null, android.graphics.Typeface.NORMAL);
		btnSubirAlcada.setPadding(0,0,16,0);
		btnSubirAlcada.setTextColor(Color.WHITE);
		btnSubirAlcada.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_primary));
		// Each button has weight 1, so the visible buttons share the row width equally, and
		// buttons set to GONE take no space.
		linha.addViewMatchWrap(btnSubirAlcada, 1);

		btnReprovar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger,null);
		btnReprovar.setId(ID_REPROVAR);
		btnReprovar.setText(AppMessages.get("standard.pedido.aprovacaoonline.historico.btn.reprovar"));
		btnReprovar.setPadding(0, 16, 0, 16);
		btnReprovar.setGravity(Gravity.CENTER);
		btnReprovar.setTypeface(null, android.graphics.Typeface.NORMAL);
		btnReprovar.setPadding(0,0,16,0);
		btnReprovar.setTextColor(Color.WHITE);

		btnReprovar.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_danger));
		linha.addViewMatchWrap(btnReprovar, 1);
		

		btnAprovar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess,null);
		btnAprovar.setId(ID_APROVAR);
		btnAprovar.setText(AppMessages.get("standard.pedido.aprovacaoonline.historico.btn.aprovar"));
		btnAprovar.setPadding(0, 16, 0, 16);
		btnAprovar.setGravity(Gravity.CENTER);
		btnAprovar.setTypeface(null, android.graphics.Typeface.NORMAL);
		btnAprovar.setPadding(0,0,16,0);
		btnAprovar.setTextColor(Color.WHITE);
		btnAprovar.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_success));
		linha.addViewMatchWrap(btnAprovar, 1);
		
		btnContestar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialwarning,null);
		btnContestar.setId(ID_CONTESTAR);
		btnContestar.setText(AppMessages.get("standard.pedido.aprovacaoonline.historico.btn.contestar"));
		btnContestar.setPadding(0, 16, 0, 16);
		btnContestar.setGravity(Gravity.CENTER);
		btnContestar.setTypeface(null, android.graphics.Typeface.NORMAL);
		btnContestar.setPadding(0,0,16,0);
		btnContestar.setTextColor(Color.WHITE);
		btnContestar.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_warning));
		linha.addViewMatchWrap(btnContestar, 1);

		mContentView.addViewMatchWrap(linha, 0);

		return mContentView;
	}

	private void configureActions() {
		// Dismissing here also fires the dismiss listener, which resets isAberto.
		imgFechar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		
		imgAtualizar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The history is fetched again through the activity with the same key, and the
				// adapter's items are replaced with the result.
				mAdapter.atualizarItens(mActivity.buscarHistoricoAprovacaoList(to));
				
			}
		});
		
		
		btnAprovar.setOnClickListener(this);
		btnReprovar.setOnClickListener(this);
		btnSubirAlcada.setOnClickListener(this);
		btnContestar.setOnClickListener(this);

	}
	
	/**
	 * Everything is hidden first and then shown case by case. Example: online approval on, code
	 * "PD", aprovar/reprovar allowed, subir alçada not allowed. The observation area, Aprovar and
	 * Reprovar become visible, while Subir Alçada and Contestar stay gone.
	 */
	private void configureVisibility() {
		String sglTSA = to.getSglTipoSituacaoAprovacao();
		
		layoutObservacao.setVisibility(View.GONE);
		btnAprovar.setVisibility(View.GONE);
		btnReprovar.setVisibility(View.GONE);
		btnSubirAlcada.setVisibility(View.GONE);
		btnContestar.setVisibility(View.GONE);
		// A null situation code leaves only the history list visible.
		if (sglTSA != null) {
			if (mActivity.utilizaAprovacaoOnline()) {
				// The "PD" and "CT" branches apply the same rules; "RP" shows only the history.
				if (sglTSA.equals("PD")) { //Pendente aparece o observação, Historico e os botões aprovar ou reprovar.
					if (to.isPermiteAprovarReprovar()) {
						layoutObservacao.setVisibility(View.VISIBLE);
						btnAprovar.setVisibility(View.VISIBLE);
						btnReprovar.setVisibility(View.VISIBLE);
						if (to.isPermiteSubirAlcadaAprovacao()) {
							btnSubirAlcada.setVisibility(View.VISIBLE);
						}
					}
				} else if (sglTSA.equals("RP")) {
					//Só aparece o Historico
				} else if (sglTSA.equals("CT")) {
					if (to.isPermiteAprovarReprovar()) {
						layoutObservacao.setVisibility(View.VISIBLE);
						btnAprovar.setVisibility(View.VISIBLE);
						btnReprovar.setVisibility(View.VISIBLE);
						if (to.isPermiteSubirAlcadaAprovacao()) {
							btnSubirAlcada.setVisibility(View.VISIBLE);
						}
					}
				}
			} else {
				// Without online approval, only "RP" reveals the observation area and Contestar,
				// so Contestar can appear only in this mode; any other code shows just the
				// history.
				if (sglTSA.equals("RP")) {
					layoutObservacao.setVisibility(View.VISIBLE);
					btnContestar.setVisibility(View.VISIBLE);
				} 
			}
		}
	}

	@Override
	public void onClick(final View view) {
		// The observation is read once, when the button is pressed, and captured by the
		// confirmation listener, so edits made while the confirmation is open are not sent.
		final String observacao = txtObservacao.getText();
		// When the activity requires an observation and the text is empty, an error is shown and
		// no confirmation opens.
		if (mActivity.isRequerObservacaoAprovacao() && StringUtil.isEmpty(observacao)) {
			WsDialog.showErroDialog("standard.pedido.aprovacaoonline.mensagem.observacao.requerida");
		} else {

			// Only one of the distinct ids can match; if none does, msg stays "".
			String msg = "";
			if (view.getId() == ID_APROVAR) {
				msg = "standard.pedido.aprovacaoonline.mensagem.aprovacao";
			}
			if (view.getId() == ID_REPROVAR) {
				msg = "standard.pedido.aprovacaoonline.mensagem.reprovacao";
			}
			if (view.getId() == ID_SUBIRALCADA) {
				msg = "standard.pedido.aprovacaoonline.mensagem.subiralcada";
			}
			if (view.getId() == ID_CONTESTAR) {
				msg = "standard.pedido.aprovacaoonline.mensagem.contestar";
			}

			// The guard keeps repeated taps from opening more than one confirmation at a time.
			if (alertDialog == null || !alertDialog.isShowing()) {
				alertDialog = WsDialog.showConfirmation(msg, new DialogOnResultListener() {

					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						// Only OK proceeds; any other result leaves the history dialog open and
						// unchanged.
						if (EButtonResult.OK == result) {

							// Button ids map to target situation codes: Aprovar to "AP", Reprovar
							// to "RP", Subir Alçada to "SA", Contestar to "CT".
							int id = view.getId();
							try {
								if (id == ID_APROVAR) {
									mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "AP", to, observacao);
								}
								if (id == ID_REPROVAR) {
									mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "RP", to, observacao);
								}
								if (id == ID_SUBIRALCADA) {
									mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "SA", to, observacao);
								}
								if (id == ID_CONTESTAR) {
									mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "CT", to, observacao);
								}
								// The dialog is dismissed and the callback notified only if the
								// activity call did not throw; on an exception, handleError runs
								// and the dialog stays open.
								dialog.dismiss();

								callback.dialogDismiss();
							} catch (Exception e) {
								mActivity.handleError(e);
							}

						}
					}
				});
			}
		}
	}

	/**
	 * True while the superclass reports showing or while the inner dialog is open, so a second
	 * show() is ignored until the dismiss listener clears isAberto.
	 */
	@Override
	public boolean isShowing() {
		return super.isShowing() || isAberto;
	}
}

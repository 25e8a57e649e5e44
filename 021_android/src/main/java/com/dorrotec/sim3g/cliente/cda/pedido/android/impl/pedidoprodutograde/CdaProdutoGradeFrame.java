/*
 * Builds the grid screen's view in code and receives the facade's product events. The layout is a
 * white vertical column: a fixed-header table that takes the remaining height, above a footer row
 * with Cancel and Confirm buttons that delegate to the activity, Confirm passing the adapter's
 * current grade list. When the facade reports a product, the update is posted to the UI thread,
 * where the action bar subtitle is set to code and description and the adapter is refilled with
 * the grade, colour and size lists. The adapter is attached to the table only the first time;
 * later updates reuse it. The other listener callbacks do nothing here.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.pedidoprodutograde;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tablefixheaders.WsTableFixHeaders;
import com.dorrotec.android.view.widget.tablefixheaders.adapters.TableAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.pedidoprodutograde.adapter.CdaProdutoGradeGridAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaProdutoFacadeListener;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoGradeTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class CdaProdutoGradeFrame implements ICdaProdutoFacadeListener {

	private final CdaProdutoGradeActivity activity;

	private WsTableFixHeaders wsTableFixHeaders;

	private CdaProdutoGradeGridAdapter gridViewdapter;

	private WsLinearLayout view;

	private WsButton btnCancelar, btnConfirmar;

	boolean isPrimeiraVez = true;

	public CdaProdutoGradeFrame(CdaProdutoGradeActivity activity) {
		this.activity = activity;

		// initGUI must run first because the buttons the listeners are attached to are created in
		// getRodape.
		this.initGUI();

		this.btnCancelar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				activity.cancelarProduto();
			}
		});

		this.btnConfirmar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				activity.confirmar(gridViewdapter.getGradeList());
			}
		});
	}

	private void initGUI() {
		this.view = new WsLinearLayout(activity);
		this.view.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		this.view.setBackgroundColor(Color.WHITE);
		this.view.setOrientation(LinearLayout.VERTICAL);
		this.view.setPadding(3, 3, 3, 0);

		// A weight of 1 gives the grid all spare height and 0 keeps the footer at its natural
		// size.
		this.view.addViewMatchWrap(this.getLayoutPedidoProdutoGrade(), 1.0F);
		this.view.addViewMatchWrap(this.getRodape(), 0.0F);
	}

	public final View getView() {
		return this.view;
	}

	private View getLayoutPedidoProdutoGrade() {
		WsLinearLayout layoutGrade = new WsLinearLayout(activity);
		layoutGrade.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		layoutGrade.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layoutTableFixHeader = new WsLinearLayout(activity);
		layoutTableFixHeader.setOrientation(LinearLayout.VERTICAL);
		layoutTableFixHeader.setPadding(5, 0, 5, 0);

		this.gridViewdapter = new CdaProdutoGradeGridAdapter(this.activity);

		this.wsTableFixHeaders = new WsTableFixHeaders(this.activity);
		// The table takes focus itself before offering it to the cells it contains.
		this.wsTableFixHeaders.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

		layoutTableFixHeader.addViewMatchMatch(this.wsTableFixHeaders);
		layoutGrade.addViewMatchMatch(layoutTableFixHeader, 1.0F);

		return layoutGrade;
	}

	private View getRodape() {
		WsLinearLayout layoutRodape = new WsLinearLayout(activity);
		layoutRodape.setOrientation(LinearLayout.VERTICAL);
		layoutRodape.setGravity(Gravity.BOTTOM);

		WsLinearLayout layoutBotoesFinais = new WsLinearLayout(activity);
		layoutBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);

		// Both buttons get weight 1, so they share the footer row equally.
		int textSize = 12;
		this.btnCancelar = new WsButton(activity, null, android.R.attr.borderlessButtonStyle);
		this.btnCancelar.setText(AppMessages.get("button.cancelar"));
		this.btnCancelar.setTextSize(textSize);
		this.btnCancelar.setTextColor(Color.WHITE);
		this.btnCancelar.setBackgroundColor(Color.parseColor("#ff4444"));
		layoutBotoesFinais.addViewMatchMatch(this.btnCancelar, 1.0F);

		this.btnConfirmar = new WsButton(activity, null, android.R.attr.borderlessButtonStyle);
		this.btnConfirmar.setText(AppMessages.get("button.confirmar"));
		this.btnConfirmar.setTextSize(textSize);
		this.btnConfirmar.setTextColor(Color.WHITE);
		this.btnConfirmar.setBackgroundColor(Color.parseColor("#0099CC"));
		layoutBotoesFinais.addViewMatchMatch(this.btnConfirmar, 1.0F);

		layoutRodape.addView(layoutBotoesFinais);

		return layoutRodape;
	}

	/**
	 * Facade events can arrive on the background task's thread, so the view work is posted to the
	 * UI thread; a null product posts nothing.
	 */
	public final void atualizarPedidoProduto(final CdaProdutoTO to) {

		if (to != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (to != null) {
						String cod = to.getCodigoProduto();
						String desc = to.getDescricaoProduto();
						activity.setActionBarSubtitle(cod + " - " + desc);
						// The adapter receives the new lists before it is attached, so the first
						// attach already shows the product's grid.
						gridViewdapter.atualizarPedidoProdutoGradeList(to.getGradeList(), to.getCorList(), to.getTamanhoList());

						setAdapter();
					}
				}
			});
		}
	}

	/**
	 * Attaches the grid adapter only when the table has none, so repeated updates do not reset the
	 * table.
	 */
	private void setAdapter() {
		TableAdapter adapter = this.wsTableFixHeaders.getAdapter();
		if (adapter == null) {
			this.wsTableFixHeaders.setAdapter(gridViewdapter);
		}
	}

	@Override
	public void atualizarEmbalagensProdutoList(List<ComboTO> embalagemList, Long idEmbalagemSelecionada) {
		// Do nothing
	}

	public void dadosIniciaisProdutoGradeWeb(CdaProdutoGradeTO[][] arrProdutoGrade) {
		// Do nothing
	}

	public CdaProdutoGradeGridAdapter getGridViewdapter() {
		return gridViewdapter;
	}

	/**
	 * Removes the click handler as well as hiding the button, and GONE also frees its space in the
	 * footer row.
	 */
	public void desabilitaConfirmar() {
		btnConfirmar.setOnClickListener(null);
		btnConfirmar.setVisibility(View.GONE);

	}

}

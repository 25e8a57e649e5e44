/*
 * Builds and shows, at once, a dialog listing the discount types the activity returns. The
 * constructor reads the show-percentage setting, loads the list and builds the view through
 * iniGUI, which needs both fields already set. It then calls show() and keeps the resulting
 * AlertDialog, so the adapter can close it through dismiss(). The header columns use the same
 * visibility flag as the adapter's rows, so headings and cells line up.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.tipodesconto.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoDescontoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaAggregateServiceLogic;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public class TipoDescontoSelecaoDialog extends AlertDialog.Builder {

	private AlertDialog dialog;
	private CdaActivity mActivity;
	private List<CdaTipoDescontoTO> tipoDescontoTO;
	private boolean exibirPercentualTipoDesconto = false;

	public TipoDescontoSelecaoDialog(final CdaActivity mActivity) {
		super(mActivity);
		this.mActivity = mActivity;

		// If reading the setting throws, the stack trace is printed and the flag stays false, so
		// percentages are hidden.
		try {
			exibirPercentualTipoDesconto = CdaAggregateServiceLogic.isExibirPercentualTipoDesconto();
		} catch (WSException e) {
			e.printStackTrace();
		}
		// This must run before setView(iniGUI()) because iniGUI hands the list to the adapter.
		tipoDescontoTO = mActivity.buscarTipoDescontoTOList(false, null);

		setTitle("Lista de Tipo de Desconto");

		setView(iniGUI());

		// The only button is labelled as a cancel, and it just closes the dialog without choosing
		// a type.
		setPositiveButton("CANCELAR", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		// The dialog field is null until this line, so dismiss() works only after the constructor
		// has finished.
		dialog = show();
	}

	/**
	 * The adapter calls this when a row is tapped.
	 */
	public void dismiss() {
		dialog.dismiss();
	}

	private View iniGUI() {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setBackgroundColor(Color.TRANSPARENT);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(16, 16, 16, 16);

		mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, 0xFFCCCCCC));

		WsLinearLayout mHeaderView = new WsLinearLayout(mActivity);
		mHeaderView.setBackgroundColor(Color.TRANSPARENT);
		mHeaderView.setGravity(Gravity.CENTER_VERTICAL);
		mHeaderView.setPadding(16, 32, 32, 0);

		WsLabel lblDescricao = new WsLabel(mActivity, "Descrição", WsLabel.STYLE_NOVOPADRAO);
		lblDescricao.setTypeface(null, Typeface.NORMAL);
		mHeaderView.addViewMatchWrap(lblDescricao, 1f);

		WsLabel lblPercentual = new WsLabel(mActivity, "Percentual (%)", WsLabel.STYLE_NOVOPADRAO);
		lblPercentual.setTypeface(null, Typeface.NORMAL);

		mHeaderView.addViewMatchWrap(lblPercentual, 1f);

		// This uses the same flag that is passed to the adapter below, so the heading hides
		// together with the row values.
		if (!exibirPercentualTipoDesconto) {
			lblPercentual.setVisibility(View.GONE);
		}

		mContentView.addViewMatchWrap(mHeaderView, 0f);

		mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, 0xFFCCCCCC));

		// Passing this lets each row's click close the dialog after the activity receives the id.
		TipoDescontoSelecaoAdapter mAdapter = new TipoDescontoSelecaoAdapter(mActivity, this,
				exibirPercentualTipoDesconto);

		mAdapter.atualizarItens(tipoDescontoTO);

		WsRecyclerView mRecyclerView = new WsRecyclerView(mActivity);
		mRecyclerView.setAdapter(mAdapter);
		mContentView.addViewMatchMatch(mRecyclerView, 1f);

		return mContentView;
	}
}

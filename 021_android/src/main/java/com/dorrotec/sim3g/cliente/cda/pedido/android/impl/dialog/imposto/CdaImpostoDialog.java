/*
 * Builds an alert dialog that shows a table of taxes, each with its description, rate and value.
 * The constructor sets the title and the OK button, and passes the list to initGUI for the body.
 * When the list has entries, initGUI stacks a bold header row and a separator, then setImpostos
 * appends one row per tax. Otherwise it shows a single centred message. Views are built once, when
 * the dialog is constructed, from the list passed in.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.imposto;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaImpostoVO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class CdaImpostoDialog extends AlertDialog.Builder {

	Context				mActivity;

	/**
	 * The title is looked up through AppMessages by key, and concatenating it with an empty string
	 * turns the result into a String for setTitle. The body view is built from the given list
	 * before the OK button is added, and that button only dismisses the dialog.
	 */
	public CdaImpostoDialog(Context aActivity, List<CdaImpostoVO> impostos) {
		super(aActivity);

		this.mActivity = aActivity;

		setTitle("" + AppMessages.get("cda.pedido.imposto.detalhe.titulo"));

		setView(initGUI(impostos));

		setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	private View initGUI(List<CdaImpostoVO> impostos) {

		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setBackgroundColor(Color.TRANSPARENT);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(16, 16, 16, 16);

		WsLinearLayout mHeaderView = new WsLinearLayout(mActivity);
		mHeaderView.setBackgroundColor(Color.TRANSPARENT);
		mHeaderView.setGravity(Gravity.CENTER_VERTICAL);
		mHeaderView.setPadding(8, 8, 0, 8);

		// The header and separator are added only in this branch, so an empty tax list never shows
		// column titles above nothing.
		if(ModelUtil.listNotEmpty(impostos)){
			WsLabel lblDescricaoImposto;
			// Header cells take message keys and are added with the same call and argument as the
			// row cells in setImpostos, so the three column titles sit above their columns.
			lblDescricaoImposto = new WsLabel(mActivity, "cda.pedido.imposto.detalhe.descricao", WsLabel.STYLE_NOVOPADRAO);
			lblDescricaoImposto.setTypeface(null, Typeface.BOLD);
			lblDescricaoImposto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			mHeaderView.addViewMatchWrap(lblDescricaoImposto, 1);

			WsLabel lblAliquotaImposto;
			lblAliquotaImposto = new WsLabel(mActivity, "cda.pedido.imposto.detalhe.percentual", WsLabel.STYLE_NOVOPADRAO);
			lblAliquotaImposto.setTypeface(null, Typeface.BOLD);
			lblAliquotaImposto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			mHeaderView.addViewMatchWrap(lblAliquotaImposto, 1);

			WsLabel lblValorImposto;
			lblValorImposto = new WsLabel(mActivity, "cda.pedido.imposto.detalhe.valor", WsLabel.STYLE_NOVOPADRAO);
			lblValorImposto.setTypeface(null, Typeface.BOLD);
			lblValorImposto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			mHeaderView.addViewMatchWrap(lblValorImposto, 1);

			mContentView.addViewMatchWrap(mHeaderView, 1);

			// Add linha separadora
			mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, Integer.valueOf(1), Integer.valueOf(Color.LTGRAY)));

			// Rows are added after the separator, so they appear below the header in list order.
			setImpostos(mContentView, impostos);
		}else{
			// With no taxes, mHeaderView is reused as the container for one bold, centred message
			// key, and it fills the content view instead of wrapping.
			WsLabel lblDescricaoImposto;
			lblDescricaoImposto = new WsLabel(mActivity, "cda.pedido.imposto.detalhe.sem.impostos", WsLabel.STYLE_NOVOPADRAO);
			lblDescricaoImposto.setTypeface(null, Typeface.BOLD);
			lblDescricaoImposto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			lblDescricaoImposto.setGravity(Gravity.CENTER_HORIZONTAL);

			mHeaderView.addViewMatchMatch(lblDescricaoImposto);

			mContentView.addViewMatchMatch(mHeaderView);
		}

		return mContentView;

	}

	/**
	 * Appends one horizontal row per tax to the given layout, in list order. The list must not be
	 * null, because the for-each would throw. It is public, so callers can add rows to any
	 * WsLinearLayout built with the same context.
	 */
	public void setImpostos(WsLinearLayout mContentView, List<CdaImpostoVO> impostos) {

		for (CdaImpostoVO vo : impostos) {

			WsLinearLayout linhaImposto = new WsLinearLayout(mActivity);
			linhaImposto.setGravity(Gravity.CENTER_VERTICAL);
			linhaImposto.setPadding(8, 0, 0, 16);
			WsLabel lblDescricaoImposto;
			// Unlike the header, the description is shown as the VO's raw text rather than as a
			// message key.
			lblDescricaoImposto = new WsLabel(mActivity, vo.getDescricaoImposto(), WsLabel.STYLE_NOVOPADRAO);
			lblDescricaoImposto.setTypeface(null, Typeface.NORMAL);
			linhaImposto.addViewMatchWrap(lblDescricaoImposto, 1);

			// The rate is formatted by DecimalUtils and then gets a percent sign appended. The
			// value below is left without a unit.
			String aliquota = DecimalUtils.formatar(vo.getAliquotaImposto(), 1) + " %"; 

			WsLabel lblAliquotaImposto;
			lblAliquotaImposto = new WsLabel(mActivity, aliquota, WsLabel.STYLE_NOVOPADRAO);
			linhaImposto.addViewMatchWrap(lblAliquotaImposto, 1);

			String valorImposto = DecimalUtils.formatar(vo.getValorImposto(), 1, true);

			WsLabel lblValorImposto;
			lblValorImposto = new WsLabel(mActivity, valorImposto, WsLabel.STYLE_NOVOPADRAO);
			linhaImposto.addViewMatchWrap(lblValorImposto, 1);
			
			mContentView.addViewMatchWrap(linhaImposto, 1);
		}

	}
}

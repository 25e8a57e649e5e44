/*
 * Builds the view for a single visit row: a card with three caption/value lines and a remove
 * button, followed by a separator. The card, the value labels and the button take their ids from
 * HomologacaoProdutoVisitasAdapter.ViewHolder constants, so those views can be looked up by them.
 * This class fills in no values itself. Despite its name it extends WsLinearLayout and holds one
 * row, not a list.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.homologacaoproduto;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.homologacaoproduto.HomologacaoProdutoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.homologacaoproduto.HomologacaoProdutoVisitasAdapter;

public class HomologacaoProdutoVisitaListView extends WsLinearLayout {

	// ---------------------------------------------------------------------------------------------------
	// ATRIBUTOS
	// ---------------------------------------------------------------------------------------------------
	private HomologacaoProdutoActivity mActivity;
	/**
	 * 8 dp converted to pixels for the screen density and truncated to int; at density 2.0 it is
	 * 16 px. It serves as the card's bottom padding and the info column's side padding.
	 */
	private int dpi_8;

	// ---------------------------------------------------------------------------------------------------
	// CONSTRUTOR
	// ---------------------------------------------------------------------------------------------------
	public HomologacaoProdutoVisitaListView(HomologacaoProdutoActivity activity) {
		super(activity);
		this.mActivity = activity;

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);

		// Outer vertical wrapper that holds the card and, below it, the separator.
		WsLinearLayout mContentView = new WsLinearLayout(activity);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(0, 0, 0, 0);

		WsLinearLayout mLayoutView = getLayout();

		mContentView.addViewMatchWrap(mLayoutView);

		mContentView.addView(WsAndroidViewUtil.getSeparatorV(activity, null,null));

		this.addViewMatchWrap(mContentView);
	}

	// ---------------------------------------------------------------------------------------------------
	// MÉTODOS PRIVADOS
	// ---------------------------------------------------------------------------------------------------
	private WsLinearLayout getLayout() {

		WsLinearLayout mRootView = new WsLinearLayout(mActivity);
		// The card's id comes from the same ViewHolder constant set as the value labels and the
		// remove button.
		mRootView.setId(HomologacaoProdutoVisitasAdapter.ViewHolder.CARD);
		mRootView.setOrientation(LinearLayout.VERTICAL);
		mRootView.setGravity(Gravity.CENTER_VERTICAL);
		// Bottom padding only, which leaves a gap between the card's content and the separator
		// added after it.
		mRootView.setPadding(0, 0, 0, dpi_8);

		WsLinearLayout layoutGeral = new WsLinearLayout(mActivity);
		layoutGeral.setOrientation(LinearLayout.HORIZONTAL);
		layoutGeral.setGravity(Gravity.CENTER_VERTICAL);

		WsLinearLayout layoutInformacoes = new WsLinearLayout(mActivity);
		layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
		layoutInformacoes.setGravity(Gravity.CENTER_VERTICAL);
		layoutInformacoes.setPadding(dpi_8, 0, dpi_8, 0);

		WsLinearLayout layData = new WsLinearLayout(mActivity);
		WsLabel lblData = new WsLabel(mActivity, "data", 1);
		layData.addViewMatchWrap(lblData, 1);
		// The caption is added match-width with 1 and the bold value wrap-width with 0. The same
		// pairing is used below for the info column and the remove button.
		WsLabel txtData = new WsLabel(mActivity, 1);
		txtData.setTypeface(null, Typeface.BOLD);
		txtData.setId(HomologacaoProdutoVisitasAdapter.ViewHolder.DATA);
		layData.addViewWrapWrap(txtData, 0);
		layoutInformacoes.addViewMatchWrap(layData);

		WsLinearLayout layMotor = new WsLinearLayout(mActivity);
		WsLabel lblMotor = new WsLabel(mActivity, "motor.hora.inicial", 1);
		layMotor.addViewMatchWrap(lblMotor, 1);
		WsLabel txtMotor = new WsLabel(mActivity, 1);
		txtMotor.setTypeface(null, Typeface.BOLD);
		txtMotor.setId(HomologacaoProdutoVisitasAdapter.ViewHolder.MOTOR);
		layMotor.addViewWrapWrap(txtMotor, 0);
		layoutInformacoes.addViewMatchWrap(layMotor);

		WsLinearLayout layElevador = new WsLinearLayout(mActivity);
		WsLabel lblElevador = new WsLabel(mActivity, "elevador.hora.inicial", 1);
		layElevador.addViewMatchWrap(lblElevador, 1);
		WsLabel txtElevador = new WsLabel(mActivity, 1);
		txtElevador.setTypeface(null, Typeface.BOLD);
		txtElevador.setId(HomologacaoProdutoVisitasAdapter.ViewHolder.ELEVADOR);
		layElevador.addViewWrapWrap(txtElevador, 0);
		layoutInformacoes.addViewMatchWrap(layElevador);

		// The info column takes the match/1 slot, so the remove button keeps its own size at the
		// end of the row.
		layoutGeral.addViewMatchWrap(layoutInformacoes, 1);

		WsImageButton imgRemover = new WsImageButton(mActivity);
		imgRemover.setBackgroundResource(R2.drawable.bs_list_selector);
		// Tapping the button is not handled here; only its id, background and icon are set.
		imgRemover.setId(HomologacaoProdutoVisitasAdapter.ViewHolder.IMAGE_REMOVER);
        imgRemover.setImageDrawable(mActivity.getResources().getDrawable(R2.drawable.ic_mono_remover_dp24));
		layoutGeral.addViewWrapWrap(imgRemover, 0);

		mRootView.addViewMatchWrap(layoutGeral);

		return mRootView;
	}
}

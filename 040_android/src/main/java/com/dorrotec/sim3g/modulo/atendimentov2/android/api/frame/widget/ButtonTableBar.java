/*
 * Builds a two-column bar: a LinearLayout root holding a TableLayout with a single TableRow. The
 * left cell stretches across the row, and the right cell wraps its content and stacks its views
 * vertically. Callers add or remove views in either cell, null views are ignored, and each added
 * view gets fresh LinearLayout params before insertion.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.WsAndroidViewUtil;

public class ButtonTableBar {

	Activity activity;

	LinearLayout raiz;
	LinearLayout vEsquerda;
	LinearLayout vDireita;

	private TableLayout tableLayout;
	private TableRow tableRow;
	
	public ButtonTableBar(Activity activity) {
		this.activity = activity;
		
		tableLayout = getTableLayout();
		// The row has to exist before adicionarColuna runs, because that method adds each cell to
		// tableRow.
		tableRow = getTableRow();
		tableLayout.addView(tableRow);
		
		raiz = new LinearLayout(activity);
		
		vEsquerda = new LinearLayout(activity);
		// setPadding takes pixels, so this ten-unit inset does not scale with screen density.
		vEsquerda.setPadding(10, 10, 10, 10);		
		vEsquerda.setTag(LayoutTag.LAYOUT_ESQUERDA);

		vDireita = new LinearLayout(activity);
		vDireita.setPadding(10, 10, 10, 10);		
		vDireita.setTag(LayoutTag.LAYOUT_DIREITA);
		
		vEsquerda.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		vDireita.setGravity(Gravity.CENTER);
		
		// Only the right cell is vertical, so views added to the left cell line up side by side.
		vDireita.setOrientation(LinearLayout.VERTICAL);
		vDireita.setGravity(Gravity.CENTER);
				
		// With a weight of 1 on the left cell and 0 on the right, the leftover row width goes to
		// the left cell.
		adicionarColuna(vEsquerda, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
				TableRow.LayoutParams.MATCH_PARENT, 1));
		
		adicionarColuna(vDireita, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.MATCH_PARENT, 0));
		
		raiz.addView(tableLayout);

		raiz.setBackgroundResource(R2.drawable.bkg_fundo_cinza_com_borda);
	}
	
	private void adicionarColuna(LinearLayout view, TableRow.LayoutParams layoutParams){
		tableRow.addView(view, layoutParams);
	}
	
	private TableLayout getTableLayout(){
		TableLayout tl =  new TableLayout(activity);
		tl.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		return tl;
	}
	
	private TableRow getTableRow(){
		TableRow tr = new TableRow(activity);
		tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
				TableRow.LayoutParams.MATCH_PARENT));
		return tr;
	}


	public ViewGroup getRootView() {
		return raiz;
	}

	public void addViewEsquerda(View v) {
		if (validaView(v)) {
			// Left-cell views take the full cell width, while right-cell views below only wrap
			// their content.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(lp);
			vEsquerda.addView(v);
 		}
	}

	public void addViewDireita(View v) {
		if (validaView(v)) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(lp);
			vDireita.addView(v);
		}
	}

	public void delViewEsquerda(View v) {
		if (validaView(v)) {
			vEsquerda.removeView(v);
		}
	}
	

	public void delViewDireita(View v) {
		if (validaView(v)) {
			vDireita.removeView(v);
		}
	}

	private boolean validaView(View v) {
		// Past the null check, instanceof is always true for a View, so this is effectively a null
		// test.
		return v != null && v instanceof View;
	}

	public LinearLayout getvDireita() {
		return vDireita;
	}

	public enum LayoutTag {
		LAYOUT_DIREITA, LAYOUT_ESQUERDA;
	}
}

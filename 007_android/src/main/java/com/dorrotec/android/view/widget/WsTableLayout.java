package com.dorrotec.android.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.dorrotec.android.view.util.WsAndroidViewUtil;

/**
 * TableLayout for form rows: a field goes in column 1 and its unit or second view in column 2. The
 * constructor's column is the one that stretches, and it defaults to column 1.
 */
public class WsTableLayout extends TableLayout {

	Context context;

	public WsTableLayout(Context context) {
		this(context, 1);
	}

	public WsTableLayout(Context context, int colmnStretchable) {
		super(context);
		this.context = context;
		setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		setColumnStretchable(colmnStretchable, true);
	}

	/**
	 * Com unidade, monta uma linha com o campo e a unidade em colunas separadas,
	 * precedida pelo titulo (se houver). Sem unidade, adiciona o titulo (se
	 * houver) e o campo diretamente.
	 */
	public void addView(View titulo, View campo, View unidade) {
		TableRow linha0 = new TableRow(context);
		// With a unit, the title becomes its own child above a field/unit row. Without one, title
		// and field are added as separate full-width children, with no TableRow.
		if (unidade != null) {
			campo.setLayoutParams(new TableRow.LayoutParams(1));
			linha0.addView(campo);
			unidade.setLayoutParams(new TableRow.LayoutParams(2));
			linha0.addView(unidade);
			if (titulo != null) {
				super.addView(titulo);
			}
			super.addView(linha0);
		} else {

			if (titulo != null) {
				super.addView(titulo);
			}
			super.addView(campo);
		}
	}

	public void addView(View titulo, View campo) {
		TableRow linha0 = new TableRow(context);
		// Title takes column 1 and field column 2 of one row, so titulo must not be null here.
		titulo.setLayoutParams(new TableRow.LayoutParams(1));
		linha0.addView(titulo);
		campo.setLayoutParams(new TableRow.LayoutParams(2));
		linha0.addView(campo);
		super.addView(linha0);
	}

}

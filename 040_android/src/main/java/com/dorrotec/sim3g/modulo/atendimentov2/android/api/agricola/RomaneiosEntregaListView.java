/*
 * Turns a list of delivery records into rows for the production dialog's second tab. The records
 * are held in the class's own list and not in the ArrayAdapter's storage. For that reason getCount
 * reports this list's size, and getView indexes it by position. Each call to getView builds a new
 * row with the document number, date, gross and net quantity with unit, and branch.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.agricola;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.RomaneioEntregaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.RomaneioTO;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class RomaneiosEntregaListView extends ArrayAdapter<RomaneioTO> {

	/**
	 * Rows come from this list, which the constructor replaces. The superclass list stays empty.
	 */
	private List<RomaneioEntregaTO> romaneios = new ArrayList<RomaneioEntregaTO>();
	private AtendimentoActivity activity;

	public RomaneiosEntregaListView(AtendimentoActivity activity, int textViewResourceId, List<RomaneioEntregaTO> romaneios) {
		// The resource id goes only to the superclass. getView never uses it because it builds its
		// own views.
		super(activity, textViewResourceId);
		this.romaneios = romaneios;
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// position stays within romaneios because the ListView only asks for positions below
		// getCount().
		RomaneioEntregaTO romaneio = romaneios.get(position);

		WsLabel lblDocumento = new WsLabel(activity, "documento.menu");
		WsLabel txtDocumento = new WsLabel(activity, " " + romaneio.getDocumento());
		WsLabel lblData = new WsLabel(activity, DateUtil.dateToString(romaneio.getData()));
		WsLabel lblQtdeBruta = new WsLabel(activity, "projetoagricola.producao.romaneiro.label.qtdebruta");
		// Both quantities are followed by the record's unit abbreviation, so getUnidadeMedida()
		// must not be null.
		WsLabel txtQtdeBruta = new WsLabel(activity, DecimalUtils.formatar(romaneio.getQuantidadeBrutaTotal()) + " "
				+ romaneio.getUnidadeMedida().getSglUnidadeMedida());
		WsLabel lblQtdeLiq = new WsLabel(activity, "liquido.abreviado");
		WsLabel txtQtdeLiq = new WsLabel(activity, DecimalUtils.formatar(romaneio.getQuantidadeLiquidaTotal()) + " "
				+ romaneio.getUnidadeMedida().getSglUnidadeMedida());
		WsLabel lblFilial = new WsLabel(activity, "projetoagricola.producao.romaneiro.label.filial");
		WsLabel txtFilial = new WsLabel(activity, romaneio.getFilial());

		/** Constroi linha 1 */
		LinearLayout linha = new LinearLayout(activity);
		linha.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		// linha is vertical, so the five groups added to it stack from top to bottom in order:
		// document, date, gross quantity, net quantity, branch.
		linha.setOrientation(LinearLayout.VERTICAL);

		LinearLayout lytEsq = new LinearLayout(activity);
		// Each group has weight 1.0, so spare space in linha is shared evenly among the groups.
		// Gravity LEFT or RIGHT aligns the labels inside each group.
		lytEsq.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		lytEsq.setOrientation(LinearLayout.HORIZONTAL);
		lytEsq.setGravity(Gravity.LEFT);

		LinearLayout lytDir = new LinearLayout(activity);
		lytDir.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		lytDir.setOrientation(LinearLayout.HORIZONTAL);
		lytDir.setGravity(Gravity.RIGHT);

		lytEsq.addView(lblDocumento);
		lytEsq.addView(txtDocumento);
		lytDir.addView(lblData);

		linha.addView(lytEsq);
		linha.addView(lytDir);

		/** Constroi a linha 2 */
		LinearLayout lytEsq1 = new LinearLayout(activity);
		lytEsq1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		lytEsq1.setOrientation(LinearLayout.HORIZONTAL);
		lytEsq1.setGravity(Gravity.LEFT);

		LinearLayout lytDir1 = new LinearLayout(activity);
		lytDir1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		lytDir1.setOrientation(LinearLayout.HORIZONTAL);
		lytDir1.setGravity(Gravity.RIGHT);

		lytEsq1.addView(lblQtdeBruta);
		lytEsq1.addView(txtQtdeBruta);
		lytDir1.addView(lblQtdeLiq);
		lytDir1.addView(txtQtdeLiq);

		linha.addView(lytEsq1);
		linha.addView(lytDir1);

		/** Constroi a linha 3 */
		LinearLayout lytEsq2 = new LinearLayout(activity);
		lytEsq2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		lytEsq2.setOrientation(LinearLayout.HORIZONTAL);
		lytEsq2.setGravity(Gravity.LEFT);

		lytEsq2.addView(lblFilial);
		lytEsq2.addView(txtFilial);

		linha.addView(lytEsq2);

		// linha is wrapped in a plain LinearLayout, which is returned as the row.
		ViewGroup root = new LinearLayout(activity);
		root.addView(linha);

		return root;
	}

	@Override
	public int getCount() {
		return romaneios.size();
	}
}

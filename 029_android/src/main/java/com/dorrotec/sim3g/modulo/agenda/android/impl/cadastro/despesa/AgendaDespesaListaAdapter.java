/*
 * Renders each expense as three horizontal rows of a bold label and its value: date, expense type
 * and value. Rows are built in code on every getView call. In dual-pane mode a row whose key
 * matches the stored chave gets the selected background, and every other row gets the plain one.
 * selecionaItem changes chave and asks the list to redraw, which moves the highlight.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.despesa;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class AgendaDespesaListaAdapter extends ArrayAdapter<AgendaDespesaTO> {
	
	private int position;
	/**
	 * Key of the selected expense, compared with each item's key parsed as a long; a negative
	 * value means no row is highlighted.
	 */
	private long chave;
	/**
	 * Backgrounds are set only when this is true; in single-pane mode rows keep their default
	 * background.
	 */
	private boolean dualPane;

	public AgendaDespesaListaAdapter(Context context, List<AgendaDespesaTO> objects, long chave, boolean dualPane) {
		super(context, android.R.layout.simple_list_item_single_choice, objects);
		this.chave = chave;
		this.dualPane = dualPane;
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// Used only for the key comparison further down; the text fields fetch the same item again
		// through getItem(position).
		AgendaDespesaTO despesaTo = getItem(position);
		View view;
		// A view e sempre recriada, pois os textos dependem do item da posicao
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		
		LinearLayout layData = new LinearLayout(getContext());
		layData.setOrientation(LinearLayout.HORIZONTAL);
	
		WsLabel lblData = new WsLabel(getContext(), "label.data", false);
		lblData.setTypeface(null, Typeface.BOLD);
		lblData.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		layData.addView(lblData, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		
		TextView txtData = new TextView(getContext());
		txtData.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		// A null date is shown as an empty string instead of being formatted.
		txtData.setText(getItem(position).getData() != null? DateUtil.dateToString(getItem(position).getData()) : "");
		layData.addView(txtData, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
		
		layout.addView(layData);

		LinearLayout layTipoDespesa = new LinearLayout(getContext());
		layTipoDespesa.setOrientation(LinearLayout.HORIZONTAL);

		WsLabel lblTipoDespesa = new WsLabel(getContext(), "standard.agenda.tipodedespesa", true);
		lblTipoDespesa.setTypeface(null, Typeface.BOLD);
		lblTipoDespesa.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		layTipoDespesa.addView(lblTipoDespesa, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

		TextView txtTipoDespesa = new TextView(getContext());
		txtTipoDespesa.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		txtTipoDespesa.setText(getItem(position).getDescricaoTipoDespesa() != null ? getItem(position).getDescricaoTipoDespesa() : "");
		layTipoDespesa.addView(txtTipoDespesa, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
		layout.addView(layTipoDespesa);

		LinearLayout layValor = new LinearLayout(getContext());
		layValor.setOrientation(LinearLayout.HORIZONTAL);

		WsLabel lblValor = new WsLabel(getContext(), "label.valor", false);
		lblValor.setTypeface(null, Typeface.BOLD);
		lblValor.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		layValor.addView(lblValor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

		TextView txtValor = new TextView(getContext());
		txtValor.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		// A null value shows an empty string; otherwise DecimalUtils formats it, the same way as
		// the detail fragment.
		txtValor.setText(getItem(position).getValor() != null ? DecimalUtils.formatar(getItem(position).getValor(), 1, true) : "");
		layValor.addView(txtValor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
		layout.addView(layValor);
		view = layout;
		
		if (dualPane){
			//Marca o item selecionado do dualpane
			if (chave >= 0 && Long.parseLong(despesaTo.getChave())==chave) {
				view.setBackgroundResource(R2.drawable.fragment_list_item_selected);
			} else { 
				view.setBackgroundResource(R2.drawable.fragment_list_background);
			}
		}
		
		// Padding is applied after the background, since setting a background drawable can replace
		// a view's padding with the drawable's own.
		int padding = WsAndroidViewConfiguration.calculaPixels(16);
		view.setPadding(padding, padding, padding, padding);
		return view;
    }
	
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}
	
	/**
	 * Stores the new selection and calls notifyDataSetChanged so the visible rows are rebuilt and
	 * the highlight moves to the clicked row.
	 */
	public void selecionaItem(int pos, long chave){
		this.position = pos;
		this.chave = chave;
		this.notifyDataSetChanged();
	}
}

/*
 * Shows a list of culture entries for a sub-area. Each row shows the culture, the technological
 * level and an observation in a two-column table. A tap passes the row's entry to
 * SubAreaActivity.editarSubAreaCultura. A long press passes it to SubAreaActivity.removerCultura.
 * The inner adapter reads and changes the caller's list directly, through its culturas field, so
 * the list view and its callers share one list. Callers then refresh the rows through
 * atualizarItens, adicionar, atualizarItem and removerItem.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.areafixa.subarea;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsTableLayout;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class SubAreaListView extends ListView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private SubAreaActivity activity;
	private SubAreaAdapter adapter;
	private Context context;

	public SubAreaListView(Context context, List<LocalAreaSubAreaCultura> culturas) {
		super(context);
		this.context = context;
		// The context must be a SubAreaActivity, or this cast throws ClassCastException; the
		// activity receives the click callbacks and also builds row widgets.
		this.activity = (SubAreaActivity)context;
		// The layout id goes to the ArrayAdapter superclass, but getView builds its own rows, and
		// the count and the items come from culturas through the overrides below.
		this.adapter = new SubAreaAdapter(android.R.layout.simple_dropdown_item_1line, culturas);
		this.setAdapter(adapter);



		this.setCacheColorHint(Color.TRANSPARENT);
		this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.setOnItemClickListener(this);
		this.setOnItemLongClickListener(this);		
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LocalAreaSubAreaCultura e = this.adapter.getItem(position);
		activity.editarSubAreaCultura(e);
	}
	
	public int size(){
		return this.adapter.culturas.size();
	}

	/**
	 * Any exception from removerCultura goes to AndroidExceptionHandler instead of reaching the
	 * list view; returning true consumes the long press.
	 */
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		LocalAreaSubAreaCultura cultura = this.adapter.getItem(position);
		try {
			activity.removerCultura(cultura);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return true;
	}	
	
	/**
	 * Replaces the list reference held by the adapter, so later changes go to the new list and not
	 * to the old one.
	 */
	public void atualizarItens(List<LocalAreaSubAreaCultura> culturas){
		adapter.culturas = culturas;
		adapter.notifyDataSetChanged();
	}
	
	public void adicionar(LocalAreaSubAreaCultura to){
		adapter.add(to);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Updates the entry in place when an entry with the same PK exists, and appends it otherwise;
	 * for example, PKs [4, 8] with an entry of PK 8 replaces index 1.
	 */
	public void atualizarItem(LocalAreaSubAreaCultura to){
		int pos = adapter.getPosition(to);		
		if (pos < 0) 
			adapter.add(to);
		else adapter.culturas.set(pos, to);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Does nothing to the list when no entry shares the PK, but still refreshes the rows.
	 */
	public void removerItem(LocalAreaSubAreaCultura to){
		int pos = adapter.getPosition(to);
		if(pos >= 0)
			adapter.culturas.remove(pos);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Passing false sets both listeners to null, so taps and long presses do nothing until this is
	 * called again with true.
	 */
	public void setActionEnable(boolean b){
		if (b) {
			this.setOnItemClickListener(this);
			this.setOnItemLongClickListener(this);
		} else {
			this.setOnItemClickListener(null);
			this.setOnItemLongClickListener(null);
		}
	}
	
	private class SubAreaAdapter extends ArrayAdapter<LocalAreaSubAreaCultura> {
		List<LocalAreaSubAreaCultura> culturas;

		public SubAreaAdapter(int textViewResourceId, List<LocalAreaSubAreaCultura> culturas) {
			// The list is stored by reference, so add and the list changes made by the outer
			// methods affect the caller's list too.
			super(context, textViewResourceId);
			this.culturas = culturas;
		}

		@Override
		public View getView(int position, View convertView, android.view.ViewGroup parent) {
			LocalAreaSubAreaCultura cultura = culturas.get(position);
			
			ViewHolder holder;
			
			// A recycled row already carries its ViewHolder as a tag, so the findViewById lookups
			// run only once per row view; the ids must match those set in getLayout.
			if (convertView == null){
				convertView = getLayout();
				holder = new ViewHolder();
				holder.lbCultura = (TextView) convertView.findViewById(ViewHolder.ID_CULTURA);
				holder.lbNivelTecnologico = (TextView) convertView.findViewById(ViewHolder.ID_NIVELTECNOLOGICO);
				holder.lbObservacao = (TextView) convertView.findViewById(ViewHolder.ID_OBSERVACAO);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder)convertView.getTag();
			
			// A missing culture or technological level shows as empty text instead of throwing.
			holder.lbCultura.setText(cultura.getCultura() != null ? cultura.getCultura().getDescricao() : "");
			holder.lbNivelTecnologico.setText(cultura.getNivelTecnologico() != null ? cultura.getNivelTecnologico().getDescricao() : "");			
			holder.lbObservacao.setText(cultura.getObservacao());
			
			// Ids derived from Math.abs of a string hash must match the id that getLayout gives to
			// the observation label; the row and label are shown only when the observation is
			// non-empty.
			View layoutInformacoes = convertView.findViewById(Math.abs("layoutInformacoes".hashCode()));
			
			if (layoutInformacoes != null){
				View observacao = layoutInformacoes.findViewById(Math.abs("layoutObservacao".hashCode()));
				if (observacao != null) {
					if (cultura.getObservacao() != null && cultura.getObservacao().length() > 0) {
						observacao.setVisibility(View.VISIBLE);
						holder.lbObservacao.setVisibility(View.VISIBLE);
					} else {
						observacao.setVisibility(View.GONE);
						holder.lbObservacao.setVisibility(View.GONE);
					}
				}
			}
			
			return convertView;
		}
		
		/**
		 * Builds one row as a LinearLayout holding a horizontal line, which holds a table with one
		 * label and value pair per field.
		 */
		public View getLayout() {
			ViewGroup root = new LinearLayout(activity);

			LinearLayout linha = new LinearLayout(activity);
			linha.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
			linha.setOrientation(LinearLayout.HORIZONTAL);

			WsTableLayout tab = new WsTableLayout(activity);
			tab.setColumnStretchable(1, false);
			
			// Cultura
			WsLabel lbCultura = new WsLabel(activity, AppMessages.get("agricola.areas.secao.cultura"), true);
			TextView txCultura = new TextView(getContext());
			txCultura.setPadding(5, 0, 5, 0);
			txCultura.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			txCultura.setTextColor(Color.BLACK);
			txCultura.setId(ViewHolder.ID_CULTURA);
			tab.addView(null, lbCultura, txCultura);

			// Nivel Tecnologico
			WsLabel lbNivelTecnologico = new WsLabel(activity, AppMessages.get("agricola.areas.secao.niveltecnologico"), true);
			TextView txNivelTecnologico = new TextView(getContext());
			txNivelTecnologico.setPadding(5, 0, 5, 0);
			txNivelTecnologico.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			txNivelTecnologico.setTextColor(Color.BLACK);
			txNivelTecnologico.setId(ViewHolder.ID_NIVELTECNOLOGICO);
			tab.addView(null, lbNivelTecnologico, txNivelTecnologico);
			
			// Observacao
			WsLabel lbObs = new WsLabel(activity, AppMessages.get("observacao"), true);
			// The observation label gets this computed id so that getView can find it and hide it
			// with its value.
			lbObs.setId(Math.abs("layoutObservacao".hashCode()));
			TextView txObs = new TextView(getContext());
			txObs.setPadding(5, 0, 5, 0);
			txObs.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			txObs.setTextColor(Color.BLACK);
			txObs.setId(ViewHolder.ID_OBSERVACAO);
			tab.addView(null, lbObs, txObs);			
			
			linha.addView(tab);

			root.addView(linha);

			return root;
		}

		@Override
		public int getCount() {
			return culturas.size();
		}

		@Override
		public LocalAreaSubAreaCultura getItem(int position) {
			return culturas.get(position);
		}

		@Override
		public void add(LocalAreaSubAreaCultura cultura) {
			culturas.add(cultura);
		}

		@Override
		public void remove(LocalAreaSubAreaCultura cultura) {
			int pos = getPosition(cultura);
			culturas.remove(pos);
		}

		/**
		 * Linear scan that returns the index of the first entry whose getPK() matches by ==, or
		 * -1; for example, PKs [7, 9] searched with 9 gives 1.
		 */
		@Override
		public int getPosition(LocalAreaSubAreaCultura cultura) {
			int i = 0;

			for (LocalAreaSubAreaCultura e : culturas)
				if (e.getPK() == cultura.getPK())
					return i;
				else
					i++;

			return -1;
		}
		
		/**
		 * The ids 1 to 3 tag the value TextViews in getLayout, and getView looks the views up by
		 * them.
		 */
		private class ViewHolder {
			public static final int ID_CULTURA = 1;
			public static final int ID_NIVELTECNOLOGICO = 2;
			public static final int ID_OBSERVACAO = 3;
			
			TextView lbCultura;
			TextView lbNivelTecnologico;	
			TextView lbObservacao;
		}
	}
}

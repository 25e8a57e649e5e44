/*
 * List adapter that shows each route as a card. getView builds a RotaListagemCard only when there
 * is no view to reuse, then binds the row through the holder stored as the card's tag. A tap on
 * the card's info area opens RotaActivity with the route id. The adapter keeps the same list
 * reference it gave to ArrayAdapter, so atualizarRotas refills that list in place before
 * notifying.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.List;

public class RotaListagemAdapter extends ArrayAdapter<RotaTO> implements Filterable, SectionIndexer {

	RotaListagemActivity activity;
	List<RotaTO> rotas;

	public RotaListagemAdapter(RotaListagemActivity activity, List<RotaTO> rotas) {
		// The layout id passed here is not used for rows, since getView always supplies a
		// RotaListagemCard.
		super(activity, android.R.layout.simple_list_item_single_choice, rotas);
		this.activity = activity;
		this.rotas = rotas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = new RotaListagemCard(this.activity);
		}
		// A reused card keeps its holder, so every call rebinds the texts and replaces the click
		// listener for the new position.
		bindViewHolder((RotaListagemCard.ViewHolder) convertView.getTag(), position);
		return convertView;
	}

	private void bindViewHolder(final RotaListagemCard.ViewHolder holder, int position) {
		final RotaTO to  = this.rotas.get(position);
		holder.lblDescricao.setText(formatDescricao(to.getDescricao(), to.getTipoFrequencia().getDescricao()));		
		holder.lblValidade.setText(formatDatas(to.getDataInicioVigencia(), to.getDataFimVigencia()));
		holder.lblClientes.setText(formatClientes(to.getClientesNaRota()));
		
		holder.layoutInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The area is disabled before the activity starts and re-enabled by a runnable
				// posted to the view's queue. Taps arriving before that runnable runs are ignored,
				// which stops one route from being opened twice.
				holder.layoutInfo.setClickable(false);
				Intent it = new Intent(activity, RotaActivity.class);
				it.putExtra("idRota", to.getId());
				activity.iniciarActivity(it);
				holder.layoutInfo.post(new Runnable() {		
					@Override
					public void run() {
						holder.layoutInfo.setClickable(true);
					}
				});
			}
		});
	
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}
	
	public String formatDatas(Date dataInicial, Date dataFinal){
		String dtInicial = DateUtil.dateToString(dataInicial);
		String dtFinal = DateUtil.dateToString(dataFinal);
		return AppMessages.get("standard.rota.datainicial.a.datafinal", dtInicial, dtFinal);
	}
	
	public String formatClientes(long quantidadeClientes){
		return AppMessages.get("standard.rota.quantidade.clientes.na.rota", quantidadeClientes);		
	}
	
	public String formatDescricao(String descricao, String tipoFrequencia){
		// For example, "Rota A" and "semanal" give "Rota A - SEMANAL". A null description or
		// frequency throws.
		return descricao.concat(" - ").concat(tipoFrequencia.toUpperCase());		
	}

	/**
	 * Clearing first means the argument must be a different list object. If it is the adapter's
	 * own list, it is emptied before addAll copies it.
	 */
	public void atualizarRotas(List<RotaTO> rotas) {
		this.rotas.clear();
		this.rotas.addAll(rotas);
		notifyDataSetChanged();
	}

}

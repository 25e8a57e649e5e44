/*
 * Shows the attendances linked to a trip as a scrolling list. Each row stacks date, client,
 * registration and location, and a long press asks the host activity to remove that row's
 * attendance. The inner adapter keeps its own list and overrides getItem, getCount and getPosition
 * to read it. atualizarLista, adicionarAtendimento and removerAtendimento change that list and
 * then call notifyDataSetChanged so the rows are redrawn.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagematendimento;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ViagemAtendimentosVinculadosListView extends ListView implements AdapterView.OnItemLongClickListener {

	protected ViagemAtendimentoActivity activity;
	protected ViagemAtendimentosVinculadosAdapter adapter;
	
	public ViagemAtendimentosVinculadosListView(Context context) {
		super(context);
		
		// The context must be a ViagemAtendimentoActivity or the cast throws; the activity
		// receives long-press removals and is used by the adapter to build rows.
		activity = (ViagemAtendimentoActivity) context;
		// Starts with an empty mutable list so adicionarAtendimento works before any
		// atualizarLista call; rows come from getLayout, not from the layout id given here.
		adapter = new ViagemAtendimentosVinculadosAdapter(android.R.layout.simple_dropdown_item_1line, new ArrayList<ViagemAtendimentoTO>());
		
		setAdapter(adapter);
		setCacheColorHint(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		
		setFastScrollEnabled(true);
		
		setOnItemLongClickListener(this);
	}

	/**
	 * The given list itself becomes the adapter's backing list, so later adds and removes through
	 * this view change the caller's list; it must not be null because getCount calls size on it.
	 */
	public void atualizarLista(List<ViagemAtendimentoTO> atendimentos) {
		adapter.atendimentos = atendimentos;
		adapter.notifyDataSetChanged();
	}
	
	public void adicionarAtendimento(ViagemAtendimentoTO atendimento) {
		adapter.atendimentos.add(atendimento);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Looks up by primary key; an unknown id leaves the list unchanged but still notifies.
	 */
	public void removerAtendimento(String idAtendimento) {
		int pos = adapter.getPosition(idAtendimento);
		if (pos >= 0) {
			adapter.atendimentos.remove(pos);
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		ViagemAtendimentoTO atendimento = adapter.getItem(position);
		if (this.activity.isEditavel()) {
			try {
				this.activity.removerAtendimentoComConfirmacao(atendimento.getPk());
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
		return true;
	}
	
	protected class ViagemAtendimentosVinculadosAdapter extends ArrayAdapter<ViagemAtendimentoTO> {

		/**
		 * Backing list read by every override below; atualizarLista replaces it wholesale.
		 */
		protected List<ViagemAtendimentoTO> atendimentos;

		public ViagemAtendimentosVinculadosAdapter(int textViewResourceId, List<ViagemAtendimentoTO> atendimentos) {
			// No list is handed to ArrayAdapter, so its own storage stays empty and getItem and
			// getCount read atendimentos instead.
			super(activity, textViewResourceId);
			this.atendimentos = atendimentos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViagemAtendimentoTO atendimento = atendimentos.get(position);
			
			ViewHolder viewHolder = new ViewHolder();

            // A null convertView means there is no recycled row, so one is built and its four
            // value labels are cached in a tag; a recycled row reuses the holder from its tag.
            if (convertView == null) {
            	convertView = getLayout();
                viewHolder.lblData = (WsLabel) convertView.findViewById(ViewHolder.ID_DATA);
                viewHolder.lblCliente = (WsLabel) convertView.findViewById(ViewHolder.ID_CLIENTE);
                viewHolder.lblMatricula = (WsLabel) convertView.findViewById(ViewHolder.ID_MATRICULA);
                viewHolder.lblLocal = (WsLabel) convertView.findViewById(ViewHolder.ID_LOCAL);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            
            // Every field is set on each call because a recycled row still shows the previous
            // item's values.
            viewHolder.lblData.setText(DateUtil.dateToString(atendimento.getData()));
            viewHolder.lblCliente.setText(atendimento.getCliente());
            viewHolder.lblMatricula.setText(atendimento.getMatricula());
            viewHolder.lblLocal.setText(atendimento.getLocal());
            
            return convertView;
		}
		
		@Override
		public ViagemAtendimentoTO getItem(int position) {
			return atendimentos.get(position);
		}

		@Override
		public int getCount() {
			return atendimentos.size();
		}
		
		@Override
		public int getPosition(ViagemAtendimentoTO viagemAtendimento) {
			int i = 0;
			for (ViagemAtendimentoTO atendimento : atendimentos) {
				if (atendimento.getPk().equals(viagemAtendimento.getPk())) {
					return i;
				}
				i++;
			}
			return -1;
		}
		
		/**
		 * Same scan by raw id string, used by removerAtendimento.
		 */
		public int getPosition(String idAtendimento) {
			int i = 0;
			for (ViagemAtendimentoTO atendimento : atendimentos) {
				if (atendimento.getPk().equals(idAtendimento)) {
					return i;
				}
				i++;
			}
			return -1;
		}
		
		/**
		 * Builds a vertical stack of four horizontal rows, each a caption label with 5 px right
		 * padding followed by a normal-typeface value label whose id is a ViewHolder constant,
		 * which getView then finds with findViewById.
		 */
		private View getLayout() {
			WsLinearLayout layPrincipal = new WsLinearLayout(activity);
			layPrincipal.setOrientation(WsLinearLayout.VERTICAL);
			
			  //data
			WsLinearLayout layData = new WsLinearLayout(activity);
			layData.setOrientation(WsLinearLayout.HORIZONTAL);
			
			WsLabel labelData = new WsLabel(activity, "data", true);
			labelData.setPadding(0, 0, 5, 0);
			WsLabel lblData = new WsLabel(activity);
			lblData.setTypeface(null, Typeface.NORMAL);
			lblData.setId(ViewHolder.ID_DATA);
			
			layData.addView(labelData);
			layData.addView(lblData);
			
			layPrincipal.addView(layData);
			  //fim data

			  //cliente
			WsLinearLayout layCliente = new WsLinearLayout(activity);
			layCliente.setOrientation(WsLinearLayout.HORIZONTAL);
			
			WsLabel labelCliente = new WsLabel(activity, "cliente", true);
			labelCliente.setPadding(0, 0, 5, 0);
			WsLabel lblCliente = new WsLabel(activity);
			lblCliente.setTypeface(null, Typeface.NORMAL);
			lblCliente.setId(ViewHolder.ID_CLIENTE);
			
			layCliente.addView(labelCliente);
			layCliente.addView(lblCliente);
			
			layPrincipal.addView(layCliente);
			  //fim cliente

			  //matricula
			WsLinearLayout layMatricula = new WsLinearLayout(activity);
			layMatricula.setOrientation(WsLinearLayout.HORIZONTAL);
			
			WsLabel labelMatricula = new WsLabel(activity, "matricula", true);
			labelMatricula.setPadding(0, 0, 5, 0);
			WsLabel lblMatricula = new WsLabel(activity);
			lblMatricula.setTypeface(null, Typeface.NORMAL);
			lblMatricula.setId(ViewHolder.ID_MATRICULA);
			
			layMatricula.addView(labelMatricula);
			layMatricula.addView(lblMatricula);
			
			layPrincipal.addView(layMatricula);
			  //fim matricula

			  //local
			WsLinearLayout layLocal = new WsLinearLayout(activity);
			layLocal.setOrientation(WsLinearLayout.HORIZONTAL);
			
			WsLabel labelLocal = new WsLabel(activity, "local", true);
			labelLocal.setPadding(0, 0, 5, 0);
			WsLabel lblLocal = new WsLabel(activity);
			lblLocal.setTypeface(null, Typeface.NORMAL);
			lblLocal.setId(ViewHolder.ID_LOCAL);
			
			layLocal.addView(labelLocal);
			layLocal.addView(lblLocal);
			
			layPrincipal.addView(layLocal);
			  //fim local
			
			return layPrincipal;
			
		}
		
		protected class ViewHolder {
			/**
			 * Assigned with setId in getLayout; they only need to differ within one row.
			 */
			public static final int ID_DATA = 0;
			public static final int ID_CLIENTE = 1;
			public static final int ID_MATRICULA = 2;
			public static final int ID_LOCAL = 3;
			
			WsLabel lblData;
			WsLabel lblCliente;
			WsLabel lblMatricula;
			WsLabel lblLocal;
		}
		
	}

}

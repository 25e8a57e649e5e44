/*
 * Shows a survey's questions as a list, one row per question with a bold numbered description and
 * a green or red icon for whether it has an answer. The caller fills the list through
 * atualizarPesquisaPerguntaList and refreshes rows with the atualizarPesquisaPergunta overloads.
 * The inner adapter asks the hosting PesquisaResultadoActivity for each question's result every
 * time a row is bound, and tapping a row refers back to that activity with the question number.
 * Each icon's view id is replaced by the question's pk, which lets a row be found by pk later.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaresultado;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoRespostasTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaTO;

import java.util.ArrayList;
import java.util.List;

public class PesquisaResultadoListView extends ListView implements AdapterView.OnItemClickListener {

	private PesquisaResultadoActivity activity;
	private PesquisaPerguntaAdapter adapter;	
	public static final String ICONE = "ICONE";
	public boolean perguntaRespondida;

	public PesquisaResultadoListView(Context context) {
		super(context);

		// The context must be a PesquisaResultadoActivity, or the cast throws ClassCastException;
		// the adapter and the click handler both use this reference.
		activity = (PesquisaResultadoActivity) context;

		// Starts with an empty list, so getCount is 0 until atualizarPesquisaPerguntaList supplies
		// data; the layout id is passed on but rows are built in code by getLayout.
		adapter = new PesquisaPerguntaAdapter(android.R.layout.simple_dropdown_item_1line, new ArrayList<PerguntaTO>(0));
		setAdapter(adapter);

		setCacheColorHint(0);
		setLayoutParams(new AbsListView.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setOnItemClickListener(this);
		setFastScrollEnabled(true);
	}
	
	public void atualizarPesquisaPerguntaList(List<PerguntaTO> perguntaTOList) {
		// Keeps the caller's list rather than a copy, so later changes the caller makes to it show
		// up after the next notify.
		adapter.perguntaTOList = perguntaTOList;
		adapter.notifyDataSetChanged();
	}
	
	public void atualizarPesquisaPergunta(String idPesquisaPergunta, boolean isPerguntaRespondida){
		
		// Finds the row icon by the pk used as its view id in getView; the pk must parse as an
		// integer, and a row that is not on screen gives null and nothing is changed.
		View itemView = this.findViewById(Integer.valueOf(idPesquisaPergunta));	
		int position = this.adapter.getPosition(idPesquisaPergunta);

		if (itemView != null) {					
			if (isPerguntaRespondida) {
				this.adapter.getItem(position).setPerguntaRespondida(true);;
				((ImageView) itemView).setImageResource(R2.drawable.ic_semaforo_verde);				
			} else {
				this.adapter.getItem(position).setPerguntaRespondida(false);
				((ImageView) itemView).setImageResource(R2.drawable.ic_semaforo_vermelho);				
			}			
		}
	}
	
	/**
	 * Replaces the list entry whose pk matches; a null argument or a pk not in the list changes
	 * nothing, but the list is still told to redraw.
	 */
	public void atualizarPesquisaPergunta(PerguntaTO perguntaTO, boolean isPerguntaRespondida) {
		
		if (perguntaTO != null) {
			int pos = this.adapter.getPosition(perguntaTO.getPesquisaPerguntaTO().getPk()) ;
			if (pos >= 0) {
				adapter.perguntaTOList.set(pos, perguntaTO);
			}
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Item is final so the anonymous task below can read it.
		final PerguntaTO item = adapter.getItem(position);

		try {
			new WsViewTask(activity) {
				@Override
				protected Void doInBackground(Void... params) {
					((PesquisaResultadoActivity)activity).abrirTelaPesquisaPerguntaEdicao(item.getPesquisaPerguntaTO().getNumeroPergunta()); 
					return null;
				}
			};

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private class PesquisaPerguntaAdapter extends ArrayAdapter<PerguntaTO> {

		private List<PerguntaTO> perguntaTOList;		

		public PesquisaPerguntaAdapter(int textViewResourceId, List<PerguntaTO> perguntaTOList) {
			super(activity, textViewResourceId);
			this.perguntaTOList = perguntaTOList;	
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Reads from perguntaTOList directly, bypassing ArrayAdapter's own empty storage.
			PerguntaTO pesquisaPergunta = perguntaTOList.get(position);

			ViewHolder viewHolder = new ViewHolder();

			if (convertView == null) {

				// New rows only: the icon colour chosen here is overwritten below on every bind.
				convertView = getLayout(pesquisaPergunta.isPerguntaRespondida());

				viewHolder.lblDescricaoPergunta = ((WsLabel)convertView.findViewById(ViewHolder.ID_DESCRICAO_PERGUNTA));
				viewHolder.imagem = ((ImageView)convertView.findViewById(ViewHolder.ID_ICONE));
				convertView.setTag(viewHolder);

			} else {
				// Recycled rows reuse the holder stored in the tag, skipping the findViewById
				// lookups.
				viewHolder = (ViewHolder) convertView.getTag();
			}			

			PesquisaPerguntaTO pesquisaPerguntaTO = pesquisaPergunta.getPesquisaPerguntaTO();
			
			viewHolder.lblDescricaoPergunta.setText(pesquisaPerguntaTO.getNumeroPergunta() + ") " +pesquisaPerguntaTO.getDescricao());

			PesquisaPerguntaResultadoRespostasTO respostaPergunta = activity.getPesquisaPerguntaResultado(pesquisaPerguntaTO);			
			// Counts as answered when the result has a non-null value or at least one selected
			// option, e.g. a choice question with one option ticked turns green.
			if((respostaPergunta.getPesquisaPerguntaResultadoTO() != null && respostaPergunta.getPesquisaPerguntaResultadoTO().getValor() != null)
					|| (respostaPergunta.getPesquisaPerguntaResultadoOpcaoTOList().size() != 0)) {
				
				viewHolder.imagem.setImageResource(R2.drawable.ic_semaforo_verde);
				// Overwrites ID_ICONE with the pk so atualizarPesquisaPergunta(String, boolean)
				// can find this icon; both branches do this.
				viewHolder.imagem.setId(Integer.valueOf(pesquisaPerguntaTO.getPk()));	
				
			}else{
				viewHolder.imagem.setImageResource(R2.drawable.ic_semaforo_vermelho);
				viewHolder.imagem.setId(Integer.valueOf(pesquisaPerguntaTO.getPk()));					
			}

			return convertView;
		}

		@Override
		public PerguntaTO getItem(int position) {
			return perguntaTOList.get(position);
		}

		@Override
		public int getCount() {
			return perguntaTOList.size();
		}

		/**
		 * Row tree: outer horizontal layout, inner horizontal layout, label with weight 1 filling
		 * the width and icon with weight 0 at its natural size.
		 */
		private View getLayout(boolean isPerguntaRespondida) {

			WsLinearLayout layPrincipal = new WsLinearLayout(activity);
			layPrincipal.setOrientation(LinearLayout.HORIZONTAL);
			layPrincipal.setPadding(5, 5, 5, 10);

			WsLinearLayout layDados = new WsLinearLayout(activity);
			layDados.setPadding(0, 0, 0, 15);
			layDados.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			layDados.setOrientation(LinearLayout.HORIZONTAL);
					
			WsLabel lblDescricaoPergunta = new WsLabel(activity, null, false);
			lblDescricaoPergunta.setTypeface(null, Typeface.BOLD);				
			lblDescricaoPergunta.setId(ViewHolder.ID_DESCRICAO_PERGUNTA);				
			layDados.addView(lblDescricaoPergunta, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1f));
			
			ImageView iconePerguntaRespondida = new ImageView(activity);
			iconePerguntaRespondida.setTag(ICONE);				
			iconePerguntaRespondida.setId(ViewHolder.ID_ICONE);
			iconePerguntaRespondida.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0f));
			
			if (isPerguntaRespondida) {
				iconePerguntaRespondida.setImageResource(R2.drawable.ic_semaforo_verde);				
			} else {
				iconePerguntaRespondida.setImageResource(R2.drawable.ic_semaforo_vermelho);				
			}
			
			layDados.addView(iconePerguntaRespondida);

			layPrincipal.addView(layDados);
			
			return layPrincipal;
		}		
		
		/**
		 * Linear search by pk with equals; returns the index of the first match, or -1 when none
		 * matches.
		 */
		public int getPosition(String idPesquisaPergunta) {
			int i = 0;
			for (PerguntaTO e : this.perguntaTOList) {
				if (e.getPesquisaPerguntaTO().getPk().equals(idPesquisaPergunta)) {
					return i;
				}
				i++;
			}

			return -1;
		}

		private class ViewHolder {

			WsLabel lblDescricaoPergunta;
			
			ImageView imagem;

			/**
			 * Fixed ids used only to find the label and icon right after getLayout builds them.
			 */
			public static final int ID_DESCRICAO_PERGUNTA = 0;
			public static final int ID_ICONE = 1;
		}
	}
}

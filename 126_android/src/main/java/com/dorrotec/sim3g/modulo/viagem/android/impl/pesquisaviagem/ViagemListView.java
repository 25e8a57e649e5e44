/*
 * Shows a list of trips, one composite row per trip, and routes taps back to the owning search
 * activity. The view builds a private adapter around a list of trip transfer objects.
 * atualizarViagemLista swaps that list in, and removerViagem deletes from it by primary key; each
 * is followed by a change notification so the rows are rebuilt. Rows are assembled in code by
 * getLayout, and their value labels are found once through small numeric ids and cached in a
 * ViewHolder tag. A tap opens the trip by its key, and a long press hands the key to the
 * activity's removerViagem.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.pesquisaviagem;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is its own click and long-click listener, so both handlers read positions from the same
 * adapter list the rows were drawn from.
 */
public class ViagemListView extends ListView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * Holds the list that getView, getCount and getItem read; atualizarViagemLista replaces it as
	 * a whole.
	 */
	private ViagemAdapter adapter;
	/**
	 * The context cast at construction, used both to build row views and as the target of click
	 * callbacks.
	 */
	private PesquisaViagemActivity activity;
	
	public ViagemListView(Context context) {
		
		super(context);
		// The cast requires the view to be created with a PesquisaViagemActivity as its context;
		// any other context throws ClassCastException here.
		this.activity = (PesquisaViagemActivity) context;
		// Starts with an empty list, so getCount is 0 until atualizarViagemLista supplies data.
		// The layout resource id is passed on to ArrayAdapter, but getView builds its own rows.
		this.adapter = new ViagemAdapter(
			android.R.layout.simple_dropdown_item_1line,
			new ArrayList<ViagemTO>());
		setAdapter(adapter);
		// A cache color hint of 0 (fully transparent) keeps the list from painting a solid color
		// behind rows while scrolling.
		setCacheColorHint(0);
		setLayoutParams(new AbsListView.LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setOnItemClickListener(this);
		setOnItemLongClickListener(this);
		setFastScrollEnabled(true);
	}
	
	/**
	 * Stores the caller's list itself rather than a copy. Later removals by removerViagem
	 * therefore also change the caller's list, and changes the caller makes show up on the next
	 * redraw.
	 */
	public void atualizarViagemLista(List<ViagemTO> viagemLista) {
		
		this.adapter.viagens = viagemLista;
		this.adapter.notifyDataSetChanged();
	}
	
	public void removerViagem(String idViagem) {
		
		// Removes only the first trip whose key matches. When none matches (pos is -1), the list
		// is left unchanged but observers are still notified.
		int pos = this.adapter.getPosition(idViagem);
		if (pos >= 0) {
			this.adapter.viagens.remove(pos);
		}
		this.adapter.notifyDataSetChanged();
	}
	
	/**
	 * ArrayAdapter's own storage is never filled; getView, getItem and getCount are all served
	 * from viagens instead, so that field decides what is shown.
	 */
	private class ViagemAdapter extends ArrayAdapter<ViagemTO> {
		
		private List<ViagemTO> viagens;
		
		public ViagemAdapter(int textViewResourceId, List<ViagemTO> viagens) {
			
			super(activity, textViewResourceId);
			this.viagens = viagens;
		}
		
		public View getView(int pos, View convertView, ViewGroup parent) {
			
			ViagemTO viagem = this.viagens.get(pos);
			ViewHolder holder = new ViewHolder();
			// A recycled row already carries its ViewHolder as its tag, so the id lookups run only
			// once per newly built row; the holder created above is then discarded.
			if (convertView == null) {
				convertView = getLayout();
				holder.imgSituacao = (ImageView) convertView.findViewById(
					ViewHolder.ID_SITUACAO);
				holder.lblDataSaida = (WsLabel) convertView.findViewById(
					ViewHolder.ID_DATA_SAIDA);
				holder.lblDataChegada = (WsLabel) convertView.findViewById(
					ViewHolder.ID_DATA_CHEGADA);
				holder.lblKmPercorridos = (WsLabel) convertView.findViewById(
					ViewHolder.ID_KM_PERCORRIDOS);
				holder.lblNumAtendimentos = (WsLabel) convertView.findViewById(
					ViewHolder.ID_NUM_ATENDIMENTOS);
				holder.lblFinalizada = (WsLabel) convertView.findViewById(
					ViewHolder.ID_FINALIZADA);
				holder.lblNumero = (WsLabel) convertView.findViewById(
					ViewHolder.ID_NUMERO);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Chooses the status icon by the two-letter code: PD gives yellow, AP green, RP red,
			// and any other value grey.
			if (viagem.getSglTipoSituacao().equals("PD")) {
				holder.imgSituacao.setImageResource(R2.drawable.ic_semaforo_amarelo);
			} else if (viagem.getSglTipoSituacao().equals("AP")) {
				holder.imgSituacao.setImageResource(R2.drawable.ic_semaforo_verde);
			} else if (viagem.getSglTipoSituacao().equals("RP")) {
				holder.imgSituacao.setImageResource(R2.drawable.ic_semaforo_vermelho);
			} else {
				holder.imgSituacao.setImageResource(R2.drawable.ic_semaforo_cinza);
			}
			holder.lblDataSaida.setText(
				DateUtil.dateToString(viagem.getDataSaida()));
			holder.lblDataChegada.setText(
				DateUtil.dateToString(viagem.getDataChegada()));
			holder.lblKmPercorridos.setText(
				String.valueOf(viagem.getKmPercorridos()));
			holder.lblNumAtendimentos.setText(
				String.valueOf(viagem.getAtendimentos()));
			// Writes one of two literal key strings depending on isFinalizada, passed to setText
			// as they are.
			holder.lblFinalizada.setText(viagem.isFinalizada()?"sim3g.commons.sim":"sim3g.commons.nao");
			holder.lblNumero.setText(
				String.valueOf(viagem.getNumeroViagem()));
			return convertView;
		}
		
		@Override
		public ViagemTO getItem(int position) {
			
			return this.viagens.get(position);
		}
		
		@Override
		public int getCount() {
			
			return this.viagens.size();
		}
		
		/**
		 * Linear scan by primary key, comparing with equals; returns the index of the first match,
		 * or -1 when no trip has that key. Unlike the inherited getPosition(ViagemTO), this
		 * overload takes the key string.
		 */
		public int getPosition(String idViagem) {
			
			int pos = 0;
			for (ViagemTO viagem : this.viagens) {
				if (viagem.getPk().equals(idViagem)) {
					return pos;
				}
				pos++;
			}
			return -1;
		}
		
		/**
		 * Builds one row: a horizontal container whose left column stacks six caption/value pairs
		 * and whose right column holds the status icon. Only the value labels and the icon get
		 * ids, matching the ViewHolder constants that getView looks up.
		 */
		private View getLayout() {
			
			WsLinearLayout layPrincipal = new WsLinearLayout(activity);
			layPrincipal.setOrientation(LinearLayout.HORIZONTAL);
			layPrincipal.setVerticalGravity(Gravity.CENTER);

			WsLinearLayout layDados = new WsLinearLayout(activity);
			layDados.setOrientation(LinearLayout.VERTICAL);
			
			WsLinearLayout layNumero = new WsLinearLayout(activity);
			layNumero.setOrientation(LinearLayout.HORIZONTAL);
			// Each pair is a caption followed by a value label. The 5-pixel right padding on the
			// caption separates it from the value, and the value is set to a normal typeface.
			WsLabel lblNumero = new WsLabel(activity, AppMessages.get("viagem.cadastro.numeroviagem"), true);
			lblNumero.setPadding(0, 0, 5, 0);
			WsLabel lblNumeroValor = new WsLabel(activity);
			lblNumeroValor.setTypeface(null, Typeface.NORMAL);
			lblNumeroValor.setId(ViewHolder.ID_NUMERO);
			layNumero.addView(lblNumero);
			layNumero.addView(lblNumeroValor);			
			layDados.addView(layNumero);
			
			WsLinearLayout layDataSaida = new WsLinearLayout(activity);
			layDataSaida.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel lblDataSaida = new WsLabel(activity, "standard.viagem.data.saida", true);
			lblDataSaida.setPadding(0, 0, 5, 0);
			WsLabel lblDataSaidaValor = new WsLabel(activity);
			lblDataSaidaValor.setTypeface(null, Typeface.NORMAL);
			lblDataSaidaValor.setId(ViewHolder.ID_DATA_SAIDA);
			layDataSaida.addView(lblDataSaida);
			layDataSaida.addView(lblDataSaidaValor);			
			layDados.addView(layDataSaida);
			
			WsLinearLayout layDataChegada = new WsLinearLayout(activity);
			layDataChegada.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel lblDataChegada = new WsLabel(activity, "standard.viagem.data.chegada", true);
			lblDataChegada.setPadding(0, 0, 5, 0);
			WsLabel lblDataChegadaValor = new WsLabel(activity);
			lblDataChegadaValor.setTypeface(null, Typeface.NORMAL);
			lblDataChegadaValor.setId(ViewHolder.ID_DATA_CHEGADA);
			layDataChegada.addView(lblDataChegada);
			layDataChegada.addView(lblDataChegadaValor);			
			layDados.addView(layDataChegada);
			
			WsLinearLayout layKmPercorridos = new WsLinearLayout(activity);
			layKmPercorridos.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel lblKmPercorridos = new WsLabel(activity, "standard.viagem.km.percorridos", true);
			lblKmPercorridos.setPadding(0, 0, 5, 0);
			WsLabel lblKmPercorridosValor = new WsLabel(activity);
			lblKmPercorridosValor.setTypeface(null, Typeface.NORMAL);
			lblKmPercorridosValor.setId(ViewHolder.ID_KM_PERCORRIDOS);
			layKmPercorridos.addView(lblKmPercorridos);
			layKmPercorridos.addView(lblKmPercorridosValor);			
			layDados.addView(layKmPercorridos);
			
			WsLinearLayout layNumAtendimentos = new WsLinearLayout(activity);
			layNumAtendimentos.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel lblNumAtendimentos = new WsLabel(activity, "standard.viagem.numero.atendimentos.abreviado", true);
			lblNumAtendimentos.setPadding(0, 0, 5, 0);
			WsLabel lblNumAtendimentosValor = new WsLabel(activity);
			lblNumAtendimentosValor.setTypeface(null, Typeface.NORMAL);
			lblNumAtendimentosValor.setId(ViewHolder.ID_NUM_ATENDIMENTOS);
			layNumAtendimentos.addView(lblNumAtendimentos);
			layNumAtendimentos.addView(lblNumAtendimentosValor);			
			layDados.addView(layNumAtendimentos);
			
			WsLinearLayout layFinalizada = new WsLinearLayout(activity);
			layFinalizada.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel lblFinalizada = new WsLabel(activity, "standard.viagem.finalizada", true);
			lblFinalizada.setPadding(0, 0, 5, 0);
			WsLabel lblFinalizadaValor = new WsLabel(activity);
			lblFinalizadaValor.setTypeface(null, Typeface.NORMAL);
			lblFinalizadaValor.setId(ViewHolder.ID_FINALIZADA);
			layFinalizada.addView(lblFinalizada);
			layFinalizada.addView(lblFinalizadaValor);			
			layDados.addView(layFinalizada);
			
			WsLinearLayout laySituacao = new WsLinearLayout(activity);
			laySituacao.setGravity(Gravity.CENTER_VERTICAL);
			// Horizontal padding on both sides of the icon uses the value of
			// WsAndroidViewConfiguration.calculaPixels(5).
			laySituacao.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0,
				WsAndroidViewConfiguration.calculaPixels(5), 0);
			ImageView imgSituacao = new ImageView(activity);
			imgSituacao.setId(ViewHolder.ID_SITUACAO);
			laySituacao.addView(imgSituacao, WsParamsUtils.MATCH_MATCH);
						
			// Weight 1 lets the data column take all leftover width, while weight 0 keeps the icon
			// column at its own size on the right edge.
			layPrincipal.addView(layDados,
				new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					1.0f));
			layPrincipal.addView(laySituacao,
				new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					0.0f));
			return layPrincipal;
		}
		
		/**
		 * findViewById runs on each row's own view tree, so the same small id values in every row
		 * do not mix up the lookups.
		 */
		private class ViewHolder {
			
			public static final int ID_SITUACAO = 0;
			public static final int ID_DATA_SAIDA = 1;
			public static final int ID_DATA_CHEGADA = 2;
			public static final int ID_KM_PERCORRIDOS = 3;			
			public static final int ID_NUM_ATENDIMENTOS = 4;
			public static final int ID_FINALIZADA = 5;
			public static final int ID_NUMERO = 6;    
			ImageView imgSituacao;
			WsLabel lblDataSaida;
			WsLabel lblDataChegada;
			WsLabel lblKmPercorridos;
			WsLabel lblNumAtendimentos;
			WsLabel lblFinalizada;
			WsLabel lblNumero;
		}
		
	}
	
	/**
	 * Any exception raised while opening the trip goes to AndroidExceptionHandler instead of
	 * propagating into the list's touch handling.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		try {
			this.activity.abrirTelaViagem(this.adapter.viagens.get(position).getPk());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Reads the trip through getItem, which uses the same viagens list as onItemClick.
		ViagemTO viagem = this.adapter.getItem(position);
		try {
			this.activity.removerViagem(viagem.getPk());
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
		// Returning true marks the long press as consumed, so it is not also delivered as a normal
		// click that would open the trip.
		return true;
	}
	
}

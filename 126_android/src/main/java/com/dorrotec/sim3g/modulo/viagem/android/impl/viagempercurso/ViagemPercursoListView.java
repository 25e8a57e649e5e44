/*
 * Shows a trip's route records (ViagemPercursoTO) as a scrollable list for
 * ViagemPercursoListagemActivity, one multi-line card per record. The activity pushes data in
 * through atualizarLista and removerPercurso. The inner adapter owns the list, builds each row's
 * widget tree in code, and keeps that row's value labels in a ViewHolder stored as the row's tag.
 * A tap asks the activity to open the edit dialog for the record's pk, and a long press asks the
 * activity to remove it.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagempercurso;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPercursoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class ViagemPercursoListView extends ListView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
	
	/**
	 * Used both as the callback target for row gestures and as the Context for every widget the
	 * adapter builds.
	 */
	private ViagemPercursoListagemActivity activity;
	private ViagemPercursoAdapter adapter;
	
	public ViagemPercursoListView(Context context){
		super(context);
		
		// The context must be a ViagemPercursoListagemActivity, or this cast throws
		// ClassCastException.
		this.activity = (ViagemPercursoListagemActivity) context;
		
		adapter = new ViagemPercursoAdapter();
		
		// The adapter is created before setAdapter because the ListView immediately starts
		// querying getCount and getView from it.
		setAdapter(adapter);
		
		// Matching the cache hint to the screen background keeps the list from showing a different
		// colour behind rows while it scrolls.
		setCacheColorHint(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
		setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		setOnItemClickListener(this);
		setOnItemLongClickListener(this);
		
		setFastScrollEnabled(true);
	}
	
	/**
	 * Recarrega a lista com o conjunto de dados passados por parâmetro.
	 * 
	 * @param percursos
	 */
	public void atualizarLista(List<ViagemPercursoTO> percursos) {
		// The caller's list is stored by reference, not copied, so removerPercurso later removes
		// entries from this same list object.
		adapter.percursos = percursos;
		// Without this notification the ListView keeps the old count and rows until something else
		// triggers a relayout.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Atualiza a lista de percursos retirando um registro específico.
	 * 
	 * @param idViagemPercurso
	 */
	public void removerPercurso(String idViagemPercurso) {
		// The lookup compares pks with equals. For example, with pks a, b and c, removing b gives
		// pos 1 and the list becomes a, c.
		int pos = adapter.getPosition(idViagemPercurso);
		
		// An unknown pk yields -1, and the list is left unchanged but still refreshed.
		if (pos >= 0) {
			adapter.percursos.remove(pos);
		}
		
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try {
				// Goes through the adapter's own list, so position must index percursos. Errors
				// from opening the dialog are reported by AndroidExceptionHandler instead of
				// propagating into the ListView's touch handling.
				activity.abrirDialogViagemPercurso(adapter.percursos.get(position).getPk());
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		ViagemPercursoTO percurso = adapter.getItem(position);
		// The activity shows a confirmation first and only calls the facade's removal on OK, so
		// nothing disappears from this list here.
		activity.removerViagemPercurso(percurso.getPk());
		// Returning true consumes the gesture, so Android does not also fire onItemClick and open
		// the edit dialog after a long press.
		return true;
	}
	
	/**
	 * Classe responsável pelo gerenciamento da estrutura de dados que é apresentada através da lista.
	 * 
	 */
	private class ViagemPercursoAdapter extends ArrayAdapter<ViagemPercursoTO>{
		
		/**
		 * This is the only data store: getCount, getItem, getPosition and getView all read it, and
		 * the ArrayAdapter's own internal list stays empty. It starts empty so the list can render
		 * before atualizarLista is called.
		 */
		private List<ViagemPercursoTO> percursos;
		
		public ViagemPercursoAdapter() {
			// The layout resource passed here is never inflated, because getView always builds or
			// reuses the hand-made layout from getLayout.
			super(activity, android.R.layout.simple_dropdown_item_1line);
			
			percursos = new ArrayList<ViagemPercursoTO>();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViagemPercursoTO percurso = percursos.get(position);
			ViewHolder viewHolder = new ViewHolder();
			
			// A fresh row gets its labels looked up once by id and cached in the tag. A recycled
			// row reuses the holder from its tag, which is only valid because every row comes from
			// getLayout.
			if (convertView == null) {
				convertView = getLayout();
				
				viewHolder.lblVeiculo = (WsLabel) convertView.findViewById(ViewHolder.ID_VEICULO);
				viewHolder.lblTipoViagem = (WsLabel) convertView.findViewById(ViewHolder.ID_TIPO_VIAGEM);
				viewHolder.lblTipoPavimentacao = (WsLabel) convertView.findViewById(ViewHolder.ID_TIPO_PAVIMENTACAO);
				viewHolder.lblKmInicial = (WsLabel) convertView.findViewById(ViewHolder.ID_KM_INICIAL);
				viewHolder.lblKmFinal = (WsLabel) convertView.findViewById(ViewHolder.ID_KM_FINAL);
				viewHolder.lblKmPercorridos = (WsLabel) convertView.findViewById(ViewHolder.ID_KM_PERCORRIDOS);
				viewHolder.lblValor = (WsLabel) convertView.findViewById(ViewHolder.ID_VALOR);
				viewHolder.lblReembolsar = (WsLabel) convertView.findViewById(ViewHolder.ID_REEMBOLSAR);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			viewHolder.lblVeiculo.setText(percurso.getDescricaoVeiculo());
			viewHolder.lblTipoViagem.setText(percurso.getDescricaoTipoViagem());
			viewHolder.lblTipoPavimentacao.setText(percurso.getDescricaoTipoPavimentacao());
			viewHolder.lblKmInicial.setText(DecimalUtils.formatar(percurso.getKmInicial(), 3));
			viewHolder.lblKmFinal.setText(DecimalUtils.formatar(percurso.getKmFinal(), 3));
			viewHolder.lblKmPercorridos.setText(DecimalUtils.formatar(percurso.getKmPercurso(), 3));
			viewHolder.lblValor.setText(DecimalUtils.formatar(percurso.getValor(), 1, true));
			// Only the value 1 shows the "sim" message; any other value, including 0, shows "nao".
			viewHolder.lblReembolsar.setText(percurso.getIdnReembolso() == 1? AppMessages.get("sim"): AppMessages.get("nao"));
			
			return convertView;
		}
		
		@Override
		public ViagemPercursoTO getItem(int position) {
			return percursos.get(position);
		}
		
		@Override
		public int getCount() {
			return percursos.size();
		}
		
		/**
		 * Verifica a posição do registro passado por parâmetro.
		 * 
		 * @param viagemPercurso
		 * @return
		 */
		@Override
		public int getPosition(ViagemPercursoTO viagemPercurso) {
			// A linear scan that returns the first index whose pk equals the given record's pk, or
			// -1 if none matches. Every stored record must have a non-null pk, because equals is
			// called on it.
			int i = 0;
			for (ViagemPercursoTO percurso : percursos) {
				if (percurso.getPk().equals(viagemPercurso.getPk())) {
					return i;
				}
				i++;
			}
			
			return -1;
		}
		
		/**
		 * Verifica a posição do registro com o id passado por parâmetro.
		 * 
		 * @param idViagemPercurso
		 * @return
		 */
		public int getPosition(String idViagemPercurso) {
			// Same scan as the overload above, but matches directly against a pk string.
			// removerPercurso relies on this method to find the row to delete.
			int i = 0;
			for (ViagemPercursoTO percurso : percursos) {
				if (percurso.getPk().equals(idViagemPercurso)) {
					return i;
				}
				i++;
			}
			
			return -1;
		}
		
		/**
		 * Este método é responsável por criar e apresentar o layout da tela. 
		 *  
		 * @return
		 */
		private View getLayout() {
			// Builds five stacked rows: vehicle, trip type, paving type, a km row with initial and
			// final values, km travelled, and a row with value and reimbursement. Each row pairs a
			// caption label with a value label.
			WsLinearLayout layPrincipal = new WsLinearLayout(activity);
			layPrincipal.setOrientation(LinearLayout.VERTICAL);
			
			// Linha Veículo
			WsLinearLayout layVeiculo = new WsLinearLayout(activity);
			layVeiculo.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel labelVeiculo = new WsLabel(activity, "standard.viagem.veiculo", true);
			// Right padding of 5 keeps the caption from touching the value that follows it in the
			// same horizontal row.
			labelVeiculo.setPadding(0, 0, 5, 0);
			
			WsLabel lblVeiculo = new WsLabel(activity);
			lblVeiculo.setTypeface(null, Typeface.NORMAL);
			// The id is what getView's findViewById uses to locate this label, so each ViewHolder
			// id must stay distinct within one row.
			lblVeiculo.setId(ViewHolder.ID_VEICULO);
			
			layVeiculo.addView(labelVeiculo);
			layVeiculo.addView(lblVeiculo);
			
			layPrincipal.addView(layVeiculo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			
			// Linha Tipo Viagem
			WsLinearLayout layTipoViagem = new WsLinearLayout(activity);
			layTipoViagem.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel labelTipoViagem = new WsLabel(activity, "standard.viagem.tipo.viagem", true);
			labelTipoViagem.setPadding(0, 0, 5, 0);
			
			WsLabel lblTipoViagem = new WsLabel(activity);
			lblTipoViagem.setTypeface(null, Typeface.NORMAL);
			lblTipoViagem.setId(ViewHolder.ID_TIPO_VIAGEM);
			
			layTipoViagem.addView(labelTipoViagem);
			layTipoViagem.addView(lblTipoViagem);
			
			layPrincipal.addView(layTipoViagem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			
			// Linha Tipo Pavimentacao
			WsLinearLayout layTipoPavimentacao = new WsLinearLayout(activity);
			layTipoPavimentacao.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel labelTipoPavimentacao = new WsLabel(activity, "standard.viagem.tipo.pavimentacao", true);
			labelTipoPavimentacao.setPadding(0, 0, 5, 0);
			
			WsLabel lblTipoPavimentacao = new WsLabel(activity);
			lblTipoPavimentacao.setTypeface(null, Typeface.NORMAL);
			lblTipoPavimentacao.setId(ViewHolder.ID_TIPO_PAVIMENTACAO);
			
			layTipoPavimentacao.addView(labelTipoPavimentacao);
			layTipoPavimentacao.addView(lblTipoPavimentacao);

			layPrincipal.addView(layTipoPavimentacao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			
			// Linha Km
			WsLinearLayout layKm = new WsLinearLayout(activity);
			layKm.setOrientation(LinearLayout.HORIZONTAL);
			
			WsLinearLayout layKmInicial = new WsLinearLayout(activity);
			layKmInicial.setOrientation(LinearLayout.HORIZONTAL);
			// Initial km is pushed to the left half and final km to the right half. Both halves
			// are added with the same layout params, so they divide the row the same way.
			layKmInicial.setGravity(Gravity.LEFT);
			
			WsLabel labelKmInicial = new WsLabel(activity, "standard.viagem.km.inicial", true);
			labelKmInicial.setPadding(0, 0, 5, 0);
			
			WsLabel lblKmInicial = new WsLabel(activity);
			lblKmInicial.setTypeface(null, Typeface.NORMAL);
			lblKmInicial.setId(ViewHolder.ID_KM_INICIAL);
			
			layKmInicial.addView(labelKmInicial);
			layKmInicial.addView(lblKmInicial);
			
			layKm.addView(layKmInicial, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_1F);
			
			WsLinearLayout layKmFinal = new WsLinearLayout(activity);
			layKmFinal.setOrientation(LinearLayout.HORIZONTAL);
			layKmFinal.setGravity(Gravity.RIGHT);
			
			WsLabel labelKmFinal = new WsLabel(activity, "standard.viagem.km.final", true);
			labelKmFinal.setPadding(0, 0, 5, 0);
			
			WsLabel lblKmFinal = new WsLabel(activity);
			lblKmFinal.setTypeface(null, Typeface.NORMAL);
			lblKmFinal.setId(ViewHolder.ID_KM_FINAL);
			
			layKmFinal.addView(labelKmFinal);
			layKmFinal.addView(lblKmFinal);
			
			layKm.addView(layKmFinal, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_1F);

			// This row uses MATCH_PARENT width, unlike the single-pair rows, so its two halves can
			// spread across the full card width.
			layPrincipal.addView(layKm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));

			// Linha Km Percorridos
			WsLinearLayout layKmPercorridos = new WsLinearLayout(activity);
			layKmPercorridos.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel labelKmPercorridos = new WsLabel(activity, "standard.viagem.km.percorridos", true);
			labelKmPercorridos.setPadding(0, 0, 5, 0);
			
			WsLabel lblKmPercorridos = new WsLabel(activity);
			lblKmPercorridos.setTypeface(null, Typeface.NORMAL);
			lblKmPercorridos.setId(ViewHolder.ID_KM_PERCORRIDOS);
			
			layKmPercorridos.addView(labelKmPercorridos);
			layKmPercorridos.addView(lblKmPercorridos);
			
			layPrincipal.addView(layKmPercorridos, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			
			// Linha Valor e Reembolsar
			WsLinearLayout layValorEReembolsar = new WsLinearLayout(activity);
			layValorEReembolsar.setOrientation(LinearLayout.HORIZONTAL);
			
			WsLinearLayout layValor = new WsLinearLayout(activity);
			layValor.setOrientation(LinearLayout.HORIZONTAL);
			// Mirrors the km row: value on the left half, reimbursement flag on the right.
			layValor.setGravity(Gravity.LEFT);
			
			WsLabel labelValor = new WsLabel(activity, "sim3g.commons.valor", true);
			labelValor.setPadding(0, 0, 5, 0);
			
			WsLabel lblValor = new WsLabel(activity);
			lblValor.setTypeface(null, Typeface.NORMAL);
			lblValor.setId(ViewHolder.ID_VALOR);
			
			layValor.addView(labelValor);
			layValor.addView(lblValor);
			
			layValorEReembolsar.addView(layValor, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_1F);
			
			WsLinearLayout layReembolsar = new WsLinearLayout(activity);
			layReembolsar.setOrientation(LinearLayout.HORIZONTAL);
			layReembolsar.setGravity(Gravity.RIGHT);
			
			WsLabel labelReembolsar = new WsLabel(activity, "standard.viagem.reembolsar", true);
			labelReembolsar.setPadding(0, 0, 5, 0);
			
			WsLabel lblReembolsar = new WsLabel(activity);
			lblReembolsar.setTypeface(null, Typeface.NORMAL);
			lblReembolsar.setId(ViewHolder.ID_REEMBOLSAR);
			
			layReembolsar.addView(labelReembolsar);
			layReembolsar.addView(lblReembolsar);
			
			layValorEReembolsar.addView(layReembolsar, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_1F);
			
			layPrincipal.addView(layValorEReembolsar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));

			return layPrincipal;
		}
		
		/**
		 * ViewHolder da classe principal.
		 * Contém os atributos utilizados na definição do layout da tela.
		 *  
		 */
		private class ViewHolder {
			/**
			 * Filled once per created row in getView, then read on every rebind so recycled rows
			 * avoid repeating the findViewById calls.
			 */
			WsLabel lblVeiculo;
			WsLabel lblTipoViagem;
			WsLabel lblTipoPavimentacao;
			WsLabel lblKmInicial;
			WsLabel lblKmFinal;
			WsLabel lblKmPercorridos;
			WsLabel lblValor;
			WsLabel lblReembolsar;
			
			// Ids
			public final static int ID_VEICULO = 0;
			public final static int ID_TIPO_VIAGEM = 1;
			public final static int ID_TIPO_PAVIMENTACAO = 2;
			public final static int ID_KM_INICIAL = 3;
			public final static int ID_KM_FINAL = 4;
			public final static int ID_KM_PERCORRIDOS = 5;
			public final static int ID_VALOR = 6;
			public final static int ID_REEMBOLSAR = 7;
		}
	}
}

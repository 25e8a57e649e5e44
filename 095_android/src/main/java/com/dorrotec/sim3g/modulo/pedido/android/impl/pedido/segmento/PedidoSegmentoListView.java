/*
 * Shows segments as rows with an icon and a description, and runs the matching segment service
 * when a row is tapped. An inner ArrayAdapter subclass keeps its own segment and service lists and
 * overrides count, item lookup, add, remove and position, so the superclass's storage is not used.
 * The view's update methods change those lists directly and then notify the adapter. Rows are
 * matched to services by sigla, ignoring case, both for the icon and for the tap.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.segmento;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service.IPedidoSegmentoService;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class PedidoSegmentoListView extends ListView implements AdapterView.OnItemClickListener {

	private PedidoSegmentoAdapter adapter;

	private Context context;
	private PedidoSegmentoActivity activity;
	
	public PedidoSegmentoListView(Context context, List<IPedidoSegmentoService> usuarioServicosSegmentosParaSerRemovidos, List<SegmentoTO> segmentos) {
		super(context);
		
		this.context = context;
		// The context must be a PedidoSegmentoActivity; any other context fails here with
		// ClassCastException.
		activity = (PedidoSegmentoActivity) context;
		// getView builds its own rows, so the layout id given here is never inflated.
		adapter = new PedidoSegmentoAdapter(android.R.layout.simple_dropdown_item_1line, usuarioServicosSegmentosParaSerRemovidos, segmentos);
		
		setAdapter(adapter);
		// A zero cache colour hint and a zero background make the list transparent over the
		// frame's background.
		setCacheColorHint(0);
		setBackgroundColor(0);
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		
		setOnItemClickListener(this);
		setFastScrollEnabled(true);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IPedidoSegmentoService servico = null;
		SegmentoTO to = adapter.getItem(position);
		List<IPedidoSegmentoService> segmentosServiceList = adapter.servicos;
		if (to.getSigla() != null) {
			for (IPedidoSegmentoService seg : segmentosServiceList) {
				if (to.getSigla() != null && to.getSigla().compareToIgnoreCase(seg.getSigla()) == 0) {
					servico = seg;
					servico.setIdSegmento(to.getIdSemento());
					servico.setLabel(to.getDescricao());
					break;
				}
			}
			if (servico != null) {
				servico.executar(activity);
			} else {
				WsDialog.showAvisoDialog(activity, AppMessages.get("standard.pedido.msg.pedido.segmento.semsigla"));
			}
		} else {
			WsDialog.showAvisoDialog(activity, AppMessages.get("standard.pedido.msg.pedido.segmento.semsigla"));
		}				
	}
	
	/**
	 * Replaces both lists the adapter reads; the caller's lists are used directly, not copied.
	 */
	public void atualizarItens(List<IPedidoSegmentoService> usuarioServicosSegmentosParaSerRemovidos, List<SegmentoTO> segmentos) {
		adapter.servicos = usuarioServicosSegmentosParaSerRemovidos;
		adapter.segmentos = segmentos; 
		adapter.notifyDataSetChanged();
	}
	
	public void adicionar(SegmentoTO to) {
		adapter.add(to);
		adapter.notifyDataSetChanged();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * The position is found by segment id, so an edited copy replaces the entry with the same id;
	 * an unknown id is appended.
	 */
	public void atualizarItem(SegmentoTO to) {
		int pos = adapter.getPosition(to);
		if(pos < 0){
			adicionar(to);
		} else if(pos >= 0){
			adapter.segmentos.set(pos, to);
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Removes the entry with the same segment id; an unknown segment leaves the list unchanged,
	 * but the adapter is still notified.
	 */
	public void remover(SegmentoTO to) {
		int pos = adapter.getPosition(to);
		if(pos >= 0){
			adapter.segmentos.remove(pos);
		}
		adapter.notifyDataSetChanged();
	}
	
	public int size() {
		return adapter.segmentos.size();
	}
	
	/**
	 * Disabling removes both click listeners; enabling restores only the item click listener.
	 */
	public void setActionEnable(boolean b) {
		if (b) {
			setOnItemClickListener(this);
		} else {
			setOnItemClickListener(null);
			setOnItemLongClickListener(null);
		}
	}

	private class PedidoSegmentoAdapter extends ArrayAdapter<SegmentoTO> {
		
		List<IPedidoSegmentoService> servicos;
		List<SegmentoTO> segmentos;
		
		public PedidoSegmentoAdapter(int textViewResourceId, List<IPedidoSegmentoService> usuarioServicosSegmentosParaSerRemovidos, List<SegmentoTO> segmentos) {
			// Uses the outer view's context field, which the outer constructor sets before it
			// creates the adapter.
			super(context, textViewResourceId);
			this.servicos = usuarioServicosSegmentosParaSerRemovidos;
			this.segmentos = segmentos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) { 
			SegmentoTO seg = this.getItem(position);
			IPedidoSegmentoService servico = getServico(seg);
			ViewHolder holder;

			if (convertView == null) { //não existe... crie...
				convertView = getLayout();
				holder = new ViewHolder();
				holder.lbDescricao = (TextView) convertView.findViewById(ViewHolder.ID_DESCRICAO);
				holder.imgIcone = (ImageView) convertView.findViewById(ViewHolder.ID_ICONE);
				convertView.setTag(holder);
			} else { //já existe... recicle...
				holder = (ViewHolder) convertView.getTag();
			}

			holder.lbDescricao.setText(seg.getDescricao());
			holder.imgIcone.setImageResource(servico.getImage());	
			
			
			return convertView;
		}
		
		/**
		 * Builds a horizontal row: an icon container with 8-unit padding converted by
		 * calculaPixels and weight 0, then a body with weight 1 that holds the black description
		 * text.
		 */
		private View getLayout() {
			LinearLayout layCelula = new LinearLayout(context);
			layCelula.setOrientation(LinearLayout.HORIZONTAL);
			layCelula.setVerticalGravity(Gravity.CENTER);
			
			LinearLayout layCorpo = new LinearLayout(context);
			layCorpo.setOrientation(LinearLayout.VERTICAL);
			
			WsLinearLayout layLinha1 = new WsLinearLayout(context);
			layLinha1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			
			TextView lbDescricao = new TextView(getContext());
			lbDescricao.setPadding(0, 0, 5, 0);
			lbDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
			lbDescricao.setTextColor(android.graphics.Color.BLACK);
			lbDescricao.setId(ViewHolder.ID_DESCRICAO);
			
			layLinha1.addView(lbDescricao);
			
			layCorpo.addView(layLinha1);
			
			LinearLayout layIcone = new LinearLayout(context);
			layIcone.setGravity(Gravity.CENTER_VERTICAL);
			layIcone.setPadding(WsAndroidViewConfiguration.calculaPixels(8), WsAndroidViewConfiguration.calculaPixels(8), WsAndroidViewConfiguration.calculaPixels(8), WsAndroidViewConfiguration.calculaPixels(8));
		
			ImageView imgIcone = new ImageView(context);
			imgIcone.setId(ViewHolder.ID_ICONE);
			layIcone.addView(imgIcone, AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT);
			layCelula.addView(layIcone, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			layCelula.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			
			return layCelula;
			
		}
		@Override
		public int getCount() {
			return segmentos.size();
		}

		@Override
		public SegmentoTO getItem(int position) {
			return segmentos.get(position);
		}
		
		@Override
		public void add(SegmentoTO segmento){
			segmentos.add(segmento);
		}
		
		@Override
		public void remove(SegmentoTO segmento){
			int pos = this.getPosition(segmento);
			if (pos >= 0) {
				segmentos.remove(pos);
			}
		}
		
		@Override
		public int getPosition(SegmentoTO segmento){
			int index = 0;
			for (SegmentoTO e: segmentos) {
				if (segmento != null && e.getIdSemento().equals(segmento.getIdSemento())){
					return index;
				}
				index ++;
			}
			return -1;
		}

		/**
		 * Besides finding the service, this sets its segment id and label, so drawing a row
		 * updates the same service objects that onItemClick sets. With no sigla match it falls
		 * back to the first service, and it returns null when the service list is empty.
		 */
		public IPedidoSegmentoService getServico(SegmentoTO s) {
			IPedidoSegmentoService servico = null;				
			for (IPedidoSegmentoService servic : servicos) {
				if (s.getSigla() != null && s.getSigla().compareToIgnoreCase(servic.getSigla()) == 0) {
					servico  = servic;
					servico.setIdSegmento(s.getIdSemento());
					servico.setLabel(s.getDescricao());
					break;
				}
			}
			if (servico == null && servicos != null && servicos.size()>0) {
				servico = servicos.get(0);
			}
			
			return servico;
		}

		/**
		 * Holds a row's two child views. The ids are the ones getLayout assigns, so findViewById
		 * finds them in rows it built.
		 */
		private class ViewHolder {
				    
			public static final int ID_DESCRICAO = 1;
			public static final int ID_ICONE = 0;
				
			ImageView imgIcone;
			TextView lbDescricao;
		}
	}
}

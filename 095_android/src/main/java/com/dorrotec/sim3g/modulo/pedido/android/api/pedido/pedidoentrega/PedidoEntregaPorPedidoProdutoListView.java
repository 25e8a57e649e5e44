/*
 * Shows an order product's delivery entries as a list, with each row built only from the fields
 * whose configuration is present and visible. The constructor casts the context to the owning
 * activity and reads one field configuration per row from DadosCadastroTO. The inner adapter uses
 * those configurations both to build a cell in getLayout and to fill it in getView. A tap hands
 * the entry to the activity's form. A long press asks the activity to delete it and remembers it
 * in selecionado, so removeItemSelecionado can later drop it from the list.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.EPedidoProdutoEntregaCampos;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.CamposTO;

import java.util.List;

public class PedidoEntregaPorPedidoProdutoListView extends ListView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * Same object as context, cast in the constructor; passing any context that is not a
	 * PedidoEntregaPorPedidoProdutoActivity throws ClassCastException there.
	 */
	private PedidoEntregaPorPedidoProdutoActivity activity;
	private Context context;
	private PedidoEntregaAdapter adapter;
	/**
	 * Entry last long-pressed while deletion was allowed; removeItemSelecionado reads it and then
	 * clears it to null.
	 */
	private PedidoEntregaTO selecionado;

	/**
	 * Field configurations read once in the constructor; a null or non-visible one leaves its row
	 * out of every cell and out of getView's filling, so every cell has the same structure.
	 */
	private CamposTO campoDataCarregamento;
	private CamposTO campoDataEntrega;
	private CamposTO campoEntregaFutura;
	private CamposTO campoLocal;
	private CamposTO campoOperadorLogistico;
	private CamposTO campoTipoTransporte;
	private CamposTO campoTransportador;
	private CamposTO campoValorFrete;
	
	
	public PedidoEntregaPorPedidoProdutoListView(Context context, List<PedidoEntregaTO> entregas, DadosCadastroTO dadosCadastroTO) {
		super(context);
		this.context = context;
		activity = (PedidoEntregaPorPedidoProdutoActivity) context;
		// The layout resource is only handed to ArrayAdapter; cells are built in code by
		// getLayout, and the adapter keeps the very list passed in, so its add and remove change
		// the caller's list.
		adapter = new PedidoEntregaAdapter(android.R.layout.simple_dropdown_item_1line, entregas);
		setAdapter(adapter);
		// A transparent cache colour hint keeps rows from being drawn on a solid colour while
		// scrolling over a non-default background.
		setCacheColorHint(Color.TRANSPARENT);
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		setOnItemClickListener(this);
		setOnItemLongClickListener(this);

		
		// Every lookup uses the same entity key with a different field key.
		campoDataCarregamento = dadosCadastroTO.getDado(EPedidoProdutoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoProdutoEntregaCampos.CAMPO_DATACARREGAMENTO.getValor());
		campoDataEntrega = dadosCadastroTO.getDado(EPedidoProdutoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoProdutoEntregaCampos.CAMPO_DATAENTREGA.getValor());
		campoEntregaFutura = dadosCadastroTO.getDado(EPedidoProdutoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoProdutoEntregaCampos.CAMPO_ENTREGAFUTURA.getValor());
		campoLocal = dadosCadastroTO.getDado(EPedidoProdutoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoProdutoEntregaCampos.CAMPO_LOCAL.getValor());
		campoOperadorLogistico = dadosCadastroTO.getDado(EPedidoProdutoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoProdutoEntregaCampos.CAMPO_OPERADORLOGISTICO.getValor());
		campoTipoTransporte = dadosCadastroTO.getDado(EPedidoProdutoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoProdutoEntregaCampos.CAMPO_TIPOTRANSPORTE.getValor());
		campoTransportador = dadosCadastroTO.getDado(EPedidoProdutoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoProdutoEntregaCampos.CAMPO_TRANSPORTADOR.getValor());
		campoValorFrete = dadosCadastroTO.getDado(EPedidoProdutoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoProdutoEntregaCampos.CAMPO_VALORFRETE.getValor());
	}


	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PedidoEntregaTO e = adapter.getItem(position);
		// Opening the form for the tapped entry is left entirely to the activity.
		activity.abrirFormularioEntrega(e);
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		PedidoEntregaTO entrega = adapter.getItem(position);
		
		// When deletion is not permitted, nothing is selected and only a warning dialog is shown.
		if(activity.isPermitidoExcluir()){
			try {
				// Set before removerEntrega so removeItemSelecionado can find the entry; if
				// removerEntrega throws, it still stays set.
				selecionado = entrega;
				
				activity.removerEntrega(entrega.getChave());
			} catch (LogicException e) {
				// A LogicException carries a message key and parameters that AppMessages resolves;
				// every other exception goes to the generic handler.
				WsDialog.showAvisoDialog(activity, AppMessages.get(e.getMessage(), e.getParametros()));
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}	
		}else{
			WsDialog.showAvisoDialog(activity, "msg.exclusao.item.configentidade.nao.permitido");
		}
		
		// Returning true consumes the long press, so the list does not also deliver a click
		// for the same touch.
		return true;
	}

	/**
	 * Replaces the adapter's list reference, so later add, remove and getPosition calls work on
	 * this new list.
	 */
	public void atualizarItens(List<PedidoEntregaTO> entregas) {
		adapter.entregas = entregas;
		adapter.notifyDataSetChanged();
	}

	/**
	 * The adapter's add does not notify, so the explicit notifyDataSetChanged is what redraws the
	 * list.
	 */
	public void add(PedidoEntregaTO to) {
		adapter.add(to);
		adapter.notifyDataSetChanged();
	}
	
	public void removeItemSelecionado() {
		if (selecionado != null) {
			// Matched by chave rather than by reference; if no entry matches, getPosition gives
			// -1, nothing is removed, yet the list is still redrawn and selecionado cleared.
			int pos = adapter.getPosition(selecionado);
			if (pos >= 0)
				adapter.entregas.remove(pos);
			adapter.notifyDataSetChanged();
			selecionado = null;
		}
	}
	
	public void updateObject(PedidoEntregaTO to) {
		// to must share a chave with an entry already listed; otherwise pos is -1 and List.set
		// throws IndexOutOfBoundsException. The found entry is replaced by the new object.
		int pos = adapter.getPosition(to);
		adapter.entregas.set(pos, to);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Detaching both listeners makes taps and long presses do nothing; passing true attaches this
	 * view again.
	 */
	public void setActionEnable(boolean b) {
		if(b) {
			this.setOnItemClickListener(this);
			this.setOnItemLongClickListener(this);
		} else {
			this.setOnItemClickListener(null);
			this.setOnItemLongClickListener(null);
		}
	}

	/**
	 * Overrides getCount, getItem, add, remove and getPosition to work on entregas, because the
	 * super constructor gets no list and ArrayAdapter's own storage stays empty.
	 */
	private class PedidoEntregaAdapter extends ArrayAdapter<PedidoEntregaTO> {
		List<PedidoEntregaTO> entregas;

		public PedidoEntregaAdapter(int textViewResourceId, List<PedidoEntregaTO> entregas) {
			super(context, textViewResourceId);
			this.entregas = entregas;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The entry at position comes from entregas, and the cell is reused when the list
			// hands back a convertView.
			PedidoEntregaTO e = entregas.get(position);
			View v = convertView;
			ViewHolder holder;

			// A cell is built only when none is recycled; its ViewHolder travels with it as the
			// tag. Reusing is sound because every cell has the same rows.
			if (v == null) {
				v = getLayout();
				//View 'root' as no layout do item da lista
				v.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
				
				// findViewById returns null for hidden rows, so those holder members stay null;
				// getView guards each setText with the same visibility test.
				holder = new ViewHolder();
				holder.lbDtCarregamento = (TextView)v.findViewById(ViewHolder.ID_DATA_CARREGAMENTO);
				holder.lbDtPrevista = (TextView)v.findViewById(ViewHolder.ID_DATA_PREVISTA);
				holder.lbLocal = (TextView)v.findViewById(ViewHolder.ID_LOCAL);
				holder.lbOpLogistico = (TextView)v.findViewById(ViewHolder.ID_OP_LOGISTICO);
				holder.lbTransportador = (TextView)v.findViewById(ViewHolder.ID_TRANSPORTADOR);
				holder.lbTipoTransporte = (TextView)v.findViewById(ViewHolder.ID_TIPO_TRANSPORTE);
				holder.lbValorFrete = (TextView)v.findViewById(ViewHolder.ID_VALOR_FRETE);
				
				v.setTag(holder);
			} else {
				holder = (ViewHolder)v.getTag();
			}
			// Each check mirrors the one in getLayout, so a TextView is only written when its row
			// exists.
			if(campoDataCarregamento!=null && campoDataCarregamento.isVisivel()){
				holder.lbDtCarregamento.setText(DateUtil.dateToString(e.getDataCarregamento()));
			}
			if(campoDataEntrega!=null && campoDataEntrega.isVisivel()){
				holder.lbDtPrevista.setText(DateUtil.dateToString(e.getDataEntrega()));
			}
			if(campoLocal!=null && campoLocal.isVisivel()){
				holder.lbLocal.setText(e.getDescricaoLocalEntrega());
			}	
			if(campoOperadorLogistico!=null && campoOperadorLogistico.isVisivel()){
				holder.lbOpLogistico.setText(e.getDescricaoOperadorLogistico());
			}
			if(campoTransportador!=null && campoTransportador.isVisivel()){
				holder.lbTransportador.setText(e.getDescricaoTransportadora());
			}
			if(campoTipoTransporte!=null && campoTipoTransporte.isVisivel()){
				holder.lbTipoTransporte.setText(e.getDescricaoTipoFrete());
			}
			if(campoValorFrete!=null && campoValorFrete.isVisivel()){
				holder.lbValorFrete.setText(DecimalUtils.formatar(e.getValorFrete(), 1, true));
			}	
			
			return v;
		}

		/**
		 * @return LinearLayout contendo o layout do objeto 
		 */
		public View getLayout(){
			
			// Builds one vertical cell; each visible field adds a row with a caption WsLabel and a
			// value view tagged with an id from ViewHolder. The rows run: loading date, expected
			// delivery, place, logistics operator, carrier, transport type, freight.
			LinearLayout layCelula = new LinearLayout(context);
			layCelula.setOrientation(LinearLayout.VERTICAL);
			
			if(campoDataCarregamento!=null && campoDataCarregamento.isVisivel()){
				
				/* data de carregamento */
				WsLinearLayout layDtCarregamento = new WsLinearLayout(context);
				layDtCarregamento.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				
				WsLabel lbDtCarregamento = new WsLabel(activity, "standard.pedido.entrega.datacarregamento", true);
				
				lbDtCarregamento.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				layDtCarregamento.addView(lbDtCarregamento);
				
				TextView lbValorDtCarregamento = new TextView(getContext());
				lbValorDtCarregamento.setPadding(5, 0, 5, 0);
				lbValorDtCarregamento.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lbValorDtCarregamento.setTextColor(Color.BLACK);
				// The ids only need to be unique inside one cell, since getView calls findViewById
				// on that cell alone.
				lbValorDtCarregamento.setId(ViewHolder.ID_DATA_CARREGAMENTO);
				
				layDtCarregamento.addView(lbValorDtCarregamento);
				
				layCelula.addView(layDtCarregamento);	
			}
			
			if(campoDataEntrega!=null && campoDataEntrega.isVisivel()){
				/* previsão de entrega */
				WsLinearLayout layDataPrevista = new WsLinearLayout(context);
				layDataPrevista.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				
				WsLabel lbDtPrevista = new WsLabel(activity, "standard.pedido.entrega.data", true);
				lbDtPrevista.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				layDataPrevista.addView(lbDtPrevista);
				
				TextView lbDtValorPrevista = new TextView(getContext());
				lbDtValorPrevista.setPadding(5, 0, 5, 0);
				lbDtValorPrevista.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lbDtValorPrevista.setTextColor(Color.BLACK);	
				lbDtValorPrevista.setId(ViewHolder.ID_DATA_PREVISTA);
				
				layDataPrevista.addView(lbDtValorPrevista);
				
				layCelula.addView(layDataPrevista);	
			}
			
			if(campoLocal!=null && campoLocal.isVisivel()){
				/* local de entrega */
				WsLinearLayout layLocal = new WsLinearLayout(activity);
				layLocal.setOrientation(LinearLayout.HORIZONTAL);
				
				WsLabel lbLocal = new WsLabel(activity, "standard.pedido.entrega.local", true);
				lbLocal.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				layLocal.addView(lbLocal);
				
				TextView lbValorLocal = new TextView(getContext());
				lbValorLocal.setPadding(5, 0, 5, 0);
				lbValorLocal.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lbValorLocal.setTextColor(Color.BLACK);	
				lbValorLocal.setId(ViewHolder.ID_LOCAL);
				
				layLocal.addView(lbValorLocal);
				
				layCelula.addView(layLocal);
			}
			
			if(campoOperadorLogistico!=null && campoOperadorLogistico.isVisivel()){
				/* operador logistico */
				WsLinearLayout layOpLog = new WsLinearLayout(activity);
				layOpLog.setOrientation(LinearLayout.HORIZONTAL);
				
				WsLabel lbOpLogistico = new WsLabel(activity,"standard.pedido.entrega.operador.abreviado", true);
				lbOpLogistico.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				layOpLog.addView(lbOpLogistico);
				
				TextView lbValorOpLogistico = new TextView(getContext());
				lbValorOpLogistico.setPadding(5, 0, 5, 0);
				lbValorOpLogistico.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lbValorOpLogistico.setTextColor(Color.BLACK);
				lbValorOpLogistico.setId(ViewHolder.ID_OP_LOGISTICO);
				
				layOpLog.addView(lbValorOpLogistico);
				
				layCelula.addView(layOpLog);
			}

			if(campoTransportador!=null && campoTransportador.isVisivel()){
				/* transportador */
				WsLinearLayout layTransportador = new WsLinearLayout(activity);
				layTransportador.setOrientation(LinearLayout.HORIZONTAL);
				
				WsLabel lbTransportador = new WsLabel(activity,"standard.pedido.entrega.transportador", true);
				lbTransportador.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				layTransportador.addView(lbTransportador);
				
				TextView lbValorTransportador = new TextView(getContext());
				lbValorTransportador.setPadding(5, 0, 5, 0);
				lbValorTransportador.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lbValorTransportador.setTextColor(Color.BLACK);
				lbValorTransportador.setId(ViewHolder.ID_TRANSPORTADOR);
				
				layTransportador.addView(lbValorTransportador);
				
				layCelula.addView(layTransportador);
			}

			if(campoTipoTransporte!=null && campoTipoTransporte.isVisivel()){
				/* tipo de transporte */
				WsLinearLayout layTransporte = new WsLinearLayout(activity);
				layTransporte.setOrientation(LinearLayout.HORIZONTAL);
				
				WsLabel lbTipoTransporte = new WsLabel(activity,	"standard.pedido.entrega.tipotransporte", true);
				lbTipoTransporte.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				layTransporte.addView(lbTipoTransporte);
				
				TextView lbValorTipoTransporte = new TextView(getContext());
				lbValorTipoTransporte.setPadding(5, 0, 5, 0);
				lbValorTipoTransporte.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lbValorTipoTransporte.setTextColor(Color.BLACK);
				lbValorTipoTransporte.setId(ViewHolder.ID_TIPO_TRANSPORTE);
				
				layTransporte.addView(lbValorTipoTransporte);
				
				layCelula.addView(layTransporte);
			}

			if(campoValorFrete!=null && campoValorFrete.isVisivel()){
				/* Valor do Frete */
				WsLinearLayout layFrete = new WsLinearLayout(activity);
				// The freight row fills the width and is right-aligned, with caption and value
				// both in blue.
				layFrete.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				layFrete.setOrientation(LinearLayout.HORIZONTAL);
				layFrete.setGravity(Gravity.RIGHT);
				
				WsLabel lbFrete = new WsLabel(activity,"standard.pedido.entrega.valorfrete", true);
				lbFrete.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lbFrete.setTextColor(Color.BLUE);
				layFrete.addView(lbFrete);
				
				// The value here is a WsLabel rather than a plain TextView, but it gets the same
				// padding, size and id handling as the other values.
				WsLabel lbValorFrete = new WsLabel(getContext());
				lbValorFrete.setPadding(5, 0, 5, 0);
				lbValorFrete.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lbValorFrete.setTextColor(Color.BLUE);
				lbValorFrete.setId(ViewHolder.ID_VALOR_FRETE);

				layFrete.addView(lbValorFrete);
				
				layCelula.addView(layFrete);
			}
			return layCelula;
		}
		
		@Override
		public int getCount() {
			// The count comes from entregas, so it follows atualizarItens, add and removals at
			// once.
			return entregas.size();
		}

		@Override
		public PedidoEntregaTO getItem(int position) {
			return entregas.get(position);
		}
		
		@Override
		public void add(PedidoEntregaTO entrega) {
			entregas.add(entrega);
		}

		@Override
		public void remove(PedidoEntregaTO entrega) {
			// An entry whose chave is not in the list gives -1, and List.remove(-1) then throws
			// IndexOutOfBoundsException.
			int pos = getPosition(entrega);
			entregas.remove(pos);
		}

		@Override
		public int getPosition(PedidoEntregaTO entrega) {
			// Linear scan comparing chave with equals, returning the first match; with keys A, B,
			// C, an entry keyed B gives 1, and an unknown key gives -1. A null chave on a listed
			// entry throws NullPointerException.
			int i = 0;
			for (PedidoEntregaTO e : entregas) {
				if (e.getChave().equals(entrega.getChave()))
					return i;
				i++;
			}
			return -1;
		}
		
	/**
	 * Caches the value views of a built cell, so getView skips findViewById on recycled cells.
	 */
	private class ViewHolder {
			
			 TextView lbDtCarregamento;
			 TextView lbDtPrevista;
			 TextView lbLocal;
			 TextView lbOpLogistico;
			 TextView lbTransportador;
			 TextView lbTipoTransporte;
			 TextView lbValorFrete;
			 

			/**
			 * Small fixed ids (1 to 7) set on the value views in getLayout and looked up again
			 * when a cell is first built.
			 */
			static final int ID_DATA_CARREGAMENTO = 1;
			final static  int ID_DATA_PREVISTA = 2;
			final static  int ID_LOCAL = 3;
			final static  int ID_OP_LOGISTICO = 4;
			final static  int ID_TRANSPORTADOR = 5;
			final static  int ID_TIPO_TRANSPORTE = 6;
			final static  int ID_VALOR_FRETE = 7;

		} 
	}

}

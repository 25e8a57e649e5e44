/*
 * Shows the deliveries of an order as a scrolling list, one cell per delivery, where each cell
 * only contains the fields that the cadastro data marks as visible. A tap passes the delivery to
 * the host activity's form, and a long tap asks the activity to remove it by key if removal is
 * permitted. The long tap remembers the chosen item so that removeItemSelecionado can later drop
 * it from the list. The inner adapter reads and writes a list it holds directly, and every lookup
 * for removal or update matches items by getChave rather than by object identity.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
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
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.EPedidoEntregaCampos;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.CamposTO;

import java.util.List;

public class PedidoEntregaPorPedidoListView extends ListView implements OnItemClickListener, OnItemLongClickListener {
	
	/**
	 * Kept so the inner adapter can build views and labels from it when it creates rows.
	 */
	private Context context;
	/**
	 * The same object as context, cast once; the constructor throws ClassCastException if the list
	 * is hosted by any other kind of Context.
	 */
	private PedidoEntregaPorPedidoActivity activity;
	private final DadosCadastroTO dadosCadastroTO;
	private PedidoEntregaAdapter adapter;
	/**
	 * Delivery whose removal was last requested by a long tap; it stays set until
	 * removeItemSelecionado runs, even if the removal request threw.
	 */
	private PedidoEntregaTO selecionado;
	
	/**
	 * Field settings looked up once in the constructor; a null or non-visible setting leaves that
	 * row out of every cell and out of getView's text updates.
	 */
	private CamposTO campoDataCarregamento;
	private CamposTO campoDataEntrega;
	private CamposTO campoEntregaFutura;
	private CamposTO campoLocal;
	private CamposTO campoOperadorLogistico;
	private CamposTO campoTransportador;
	private CamposTO campoTipoTransporte;
	private CamposTO campoValorFrete;
	
	/**
	 * Set to true once a removal request returns without throwing; while it is true taps no longer
	 * open the form, and this class never sets it back to false.
	 */
	boolean isExluirSelected = false;

	public PedidoEntregaPorPedidoListView(Context context, List<PedidoEntregaTO> entregas, DadosCadastroTO dadosCadastroTO) {
		super(context);
		this.context = context;
		this.dadosCadastroTO = dadosCadastroTO;
		this.activity = (PedidoEntregaPorPedidoActivity) context;
		
		// getView is overridden below, so list rows are built in code and not from this layout
		// resource.
		adapter = new PedidoEntregaAdapter(android.R.layout.simple_dropdown_item_1line, entregas);
		setAdapter(adapter);
		// A zero cache colour hint is transparent, so the list does not paint a solid colour
		// behind rows while scrolling.
		setCacheColorHint(0);
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		setOnItemClickListener(this);
		setOnItemLongClickListener(this);
		
		// Each setting is fetched from the same configuration entity under a different field key;
		// any of them may come back null, which the adapter treats as hidden.
		campoDataCarregamento = dadosCadastroTO.getDado(EPedidoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoEntregaCampos.CAMPO_DATACARREGAMENTO.getValor());
		campoDataEntrega = dadosCadastroTO.getDado(EPedidoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoEntregaCampos.CAMPO_DATAENTREGA.getValor());
		campoEntregaFutura = dadosCadastroTO.getDado(EPedidoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoEntregaCampos.CAMPO_ENTREGAFUTURA.getValor());
		campoLocal = dadosCadastroTO.getDado(EPedidoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoEntregaCampos.CAMPO_LOCAL.getValor());
		campoOperadorLogistico = dadosCadastroTO.getDado(EPedidoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoEntregaCampos.CAMPO_OPERADORLOGISTICO.getValor());
		campoTipoTransporte = dadosCadastroTO.getDado(EPedidoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoEntregaCampos.CAMPO_TIPOTRANSPORTE.getValor());
		campoTransportador = dadosCadastroTO.getDado(EPedidoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoEntregaCampos.CAMPO_TRANSPORTADOR.getValor());
		campoValorFrete = dadosCadastroTO.getDado(EPedidoEntregaCampos.WSCONFIGENTIDADE.getValor(), EPedidoEntregaCampos.CAMPO_VALORFRETE.getValor());

	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ignores taps after a removal has been requested so the delivery cannot be reopened in
		// the form.
		if (!isExluirSelected) {
			PedidoEntregaTO e = adapter.getItem(position);
			activity.abrirFormularioEntrega(e);
		}
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Read before the permission check so the same item is used for both the removal call and
		// the selection.
		final PedidoEntregaTO entrega = adapter.getItem(position);
		
		if (activity.isPermitidoExcluir()) {
			try {
				// Stored before calling the activity so the item is already known if the activity
				// calls removeItemSelecionado during or after removerEntrega.
				selecionado = entrega;
				activity.removerEntrega(entrega.getChave());
				isExluirSelected = true;
			} catch (LogicException ex) {
				// Business rule failures carry a message key and parameters, which AppMessages
				// turns into the text shown in the warning.
				WsDialog.showAvisoDialog(activity, AppMessages.get(ex.getMessage(), ex.getParametros())); 
			} catch (Exception e) {
				// Any other failure goes to the shared handler, and the exclusion flag is left as
				// it was.
				AndroidExceptionHandler.handle(e);
			}
		} else {
			// Shown when the activity does not allow removal; the selection and the exclusion flag
			// are left unchanged.
			WsDialog.showAvisoDialog(activity, "msg.exclusao.item.configentidade.nao.permitido");
		}
		// Returning false reports the long tap as not consumed by this listener.
		return false;
	}

	/**
	 * Swaps the list the adapter reads from rather than copying items, so later changes to that
	 * list by the caller appear at the next refresh.
	 */
	public void atualizarItens(List<PedidoEntregaTO> entregas) {
		adapter.entregas = entregas;
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Goes through the adapter's own add, which appends to its list, then refreshes the rows.
	 */
	public void add(PedidoEntregaTO entrega) {
		adapter.add(entrega);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Does nothing unless a long tap has chosen an item; otherwise looks it up by key, removes it
	 * if found, refreshes and clears the selection.
	 */
	public void removeItemSelecionado() {
		if (selecionado != null) {
			int pos = adapter.getPosition(selecionado);
			// A key not found gives -1, so removal is skipped, but the list is still refreshed and
			// the selection still cleared.
			if (pos >= 0)
				adapter.entregas.remove(pos);
			adapter.notifyDataSetChanged();
			selecionado = null;
		}
	}

	/**
	 * The delivery must already be in the list with the same key; a missing key gives -1 and set
	 * then throws IndexOutOfBoundsException.
	 */
	public void updateObject(PedidoEntregaTO entrega) {
		int pos = adapter.getPosition(entrega);
		adapter.entregas.set(pos, entrega);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Detaching both listeners disables taps and long taps together; reattaching restores them
	 * without resetting the exclusion flag or the selection.
	 */
	public void setActionEnable(boolean b) {
		if (b) {
			setOnItemClickListener(this);
			setOnItemLongClickListener(this);
		} else {
			setOnItemClickListener(null);
			setOnItemLongClickListener(null);
		}
	}
	
	/**
	 * Serves rows from its own entregas list instead of ArrayAdapter's internal storage, which the
	 * super constructor leaves empty; getCount, getItem, add, remove and getPosition are all
	 * overridden to use that list.
	 */
	protected class PedidoEntregaAdapter extends ArrayAdapter<PedidoEntregaTO> {

		/**
		 * Must not be null, since every overridden method reads it directly.
		 */
		List<PedidoEntregaTO> entregas;
		
		public PedidoEntregaAdapter(int textViewResourceId, List<PedidoEntregaTO> entregas) {
			super(context, textViewResourceId);
			this.entregas = entregas;
		}
		
		/* (non-Javadoc)
		 * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Read before the view is built or reused; a position beyond the list throws
			// IndexOutOfBoundsException.
			PedidoEntregaTO e = entregas.get(position);

			ViewHolder holder;
			
			// A new cell is built only when the list has no recycled view; the holder then caches
			// the value views so later reuse skips findViewById.
			if (convertView == null) {
				convertView = getLayout();
				// The cell fills the row's width and height inside the list.
				convertView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
				
				holder = new ViewHolder();
				// A field that is hidden has no view with its id, so the matching holder entry is
				// null; the visibility checks below keep such entries from being used.
				holder.lbDtCarregamento = (TextView) convertView.findViewById(ViewHolder.ID_DATA_CARREGAMENTO);
				holder.lbDtPrevista = (TextView) convertView.findViewById(ViewHolder.ID_DATA_PREVISTA);
				holder.lbLocal = (TextView) convertView.findViewById(ViewHolder.ID_LOCAL);
				holder.lbOpLogistico = (TextView) convertView.findViewById(ViewHolder.ID_OP_LOGISTICO);
				holder.lbTransportador = (TextView) convertView.findViewById(ViewHolder.ID_TRANSPORTADOR);
				holder.lbTipoTransporte = (TextView) convertView.findViewById(ViewHolder.ID_TIPO_TRANSPORTE);
				holder.lbValorFrete = (TextView) convertView.findViewById(ViewHolder.ID_VALOR_FRETE);
				
				convertView.setTag(holder);
				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Uses the same null and visibility checks as getLayout, which is what keeps the
			// holder entries non-null where text is written.
			if (campoDataCarregamento != null && campoDataCarregamento.isVisivel()) {				
				holder.lbDtCarregamento.setText(DateUtil.dateToString(e.getDataCarregamento()));
			}
			if (campoDataEntrega != null && campoDataEntrega.isVisivel()) {				
				holder.lbDtPrevista.setText(DateUtil.dateToString(e.getDataEntrega()));
			}
			if (campoLocal != null && campoLocal.isVisivel()) {				
				holder.lbLocal.setText(e.getDescricaoLocalEntrega());
			}
			if (campoOperadorLogistico != null && campoOperadorLogistico.isVisivel()) {				
				holder.lbOpLogistico.setText(e.getDescricaoOperadorLogistico());
			}
			if (campoTransportador != null && campoTransportador.isVisivel()) {				
				holder.lbTransportador.setText(e.getDescricaoTransportadora());
			}
			if (campoTipoTransporte != null && campoTipoTransporte.isVisivel()) {				
				holder.lbTipoTransporte.setText(e.getDescricaoTipoFrete());
			}
			if (campoValorFrete != null && campoValorFrete.isVisivel()) {				
				// The freight value is formatted by DecimalUtils before it is shown.
				holder.lbValorFrete.setText(DecimalUtils.formatar(e.getValorFrete(), 1, true));
			}

			return convertView;
		}

		/**
		 * Builds the cell layout with a label and a value view for each visible field.
		 */
		public View getLayout() {
			// Builds the cell as a vertical stack with one row per visible field, each row a
			// translated label followed by a value view.
			LinearLayout layCelula = new LinearLayout(context);
			layCelula.setOrientation(LinearLayout.VERTICAL);
			
			// The value view gets a fixed id so that getView can find it within this cell; ids
			// only need to be distinct inside one cell.
			if (campoDataCarregamento != null && campoDataCarregamento.isVisivel()) {				
				WsLinearLayout layDtCarregamento = new WsLinearLayout(context);
				layDtCarregamento.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				WsLabel lbDtCarregamento = new WsLabel(activity, "standard.pedido.entrega.datacarregamento", true);
				lbDtCarregamento.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				layDtCarregamento.addView(lbDtCarregamento);
				TextView lbValorDtCarregamento = new TextView(getContext());
				lbValorDtCarregamento.setPadding(5, 0, 5, 0);
				lbValorDtCarregamento.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lbValorDtCarregamento.setTextColor(Color.BLACK);
				lbValorDtCarregamento.setId(ViewHolder.ID_DATA_CARREGAMENTO);
				layDtCarregamento.addView(lbValorDtCarregamento);
				layCelula.addView(layDtCarregamento);
			}
			
			// Expected delivery date row, labelled with the general delivery date key.
			if (campoDataEntrega != null && campoDataEntrega.isVisivel()) {				
				WsLinearLayout layDataPrevista = new WsLinearLayout(context);
				layDataPrevista.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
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
			
			// From here on rows set a horizontal orientation explicitly and keep default layout
			// params, unlike the two date rows above.
			if (campoLocal != null && campoLocal.isVisivel()) {				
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

			// Logistics operator row, labelled with the abbreviated label key.
			if (campoOperadorLogistico != null && campoOperadorLogistico.isVisivel()) {				
				WsLinearLayout layOpLog = new WsLinearLayout(activity);
				layOpLog.setOrientation(LinearLayout.HORIZONTAL);
				WsLabel lbOpLogistico = new WsLabel(activity, "standard.pedido.entrega.operador.abreviado", true);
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
			
			if (campoTransportador != null && campoTransportador.isVisivel()) {				
				WsLinearLayout layTransportador = new WsLinearLayout(activity);
				layTransportador.setOrientation(LinearLayout.HORIZONTAL);
				WsLabel lbTransportador = new WsLabel(activity, "standard.pedido.entrega.transportador", true);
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
			
			// The row shows the freight type description from the delivery.
			if (campoTipoTransporte != null && campoTipoTransporte.isVisivel()) {				
				WsLinearLayout layTransporte = new WsLinearLayout(activity);
				layTransporte.setOrientation(LinearLayout.HORIZONTAL);
				WsLabel lbTipoTransporte = new WsLabel(activity, "standard.pedido.entrega.tipotransporte", true);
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
			
			// The freight row fills the width and aligns to the right, with label and value in
			// blue to set it apart from the other fields.
			if (campoValorFrete != null && campoValorFrete.isVisivel()) {				
				WsLinearLayout layFrete = new WsLinearLayout(activity);
				layFrete.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				layFrete.setOrientation(LinearLayout.HORIZONTAL);
				layFrete.setGravity(Gravity.RIGHT);
				WsLabel lbFrete = new WsLabel(activity, "standard.pedido.entrega.valorfrete", true);
				lbFrete.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lbFrete.setTextColor(Color.BLUE);
				layFrete.addView(lbFrete);
				// The value view here is a WsLabel; getView casts it to TextView when filling the
				// holder, so it has to be one.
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

		/* (non-Javadoc)
		 * @see android.widget.ArrayAdapter#getCount()
		 */
		@Override
		public int getCount() {
			// Counts the held list, not ArrayAdapter's internal list.
			return entregas.size();
		}

		/* (non-Javadoc)
		 * @see android.widget.ArrayAdapter#getItem(int)
		 */
		@Override
		public PedidoEntregaTO getItem(int position) {
			return entregas.get(position);
		}
		
		/* (non-Javadoc)
		 * @see android.widget.ArrayAdapter#add(java.lang.Object)
		 */
		@Override
		public void add(PedidoEntregaTO entrega) {
			// Appends to the held list without refreshing; callers here call notifyDataSetChanged
			// themselves.
			entregas.add(entrega);
		}
		
		/* (non-Javadoc)
		 * @see android.widget.ArrayAdapter#remove(java.lang.Object)
		 */
		@Override
		public void remove(PedidoEntregaTO entrega) {
			// The delivery must be present by key; -1 from getPosition makes remove throw
			// IndexOutOfBoundsException.
			int pos = getPosition(entrega);
			entregas.remove(pos);
		}

		/* (non-Javadoc)
		 * @see android.widget.ArrayAdapter#getPosition(java.lang.Object)
		 */
		@Override
		public int getPosition(PedidoEntregaTO entrega) {
			// Linear scan for the first element whose key equals the given one; for keys A, B, C,
			// searching for B returns 1, and a key not present returns -1.
			int i = 0;
			for (PedidoEntregaTO e : entregas) {
				// Each stored element must have a non-null key, since equals is called on it.
				if (e.getChave().equals(entrega.getChave())) {
					return i;
				}
				i++;
			}
			return -1;
		}

		/**
		 * Caches the value views of one cell, stored in the cell's tag.
		 */
		private class ViewHolder {
			/**
			 * Ids set on the value views in getLayout and looked up with findViewById in getView;
			 * both sides must use the same constant for a field.
			 */
			public static final int ID_DATA_CARREGAMENTO = 1;
			public static final int ID_DATA_PREVISTA = 2;
			public static final int ID_LOCAL = 3;
			public static final int ID_OP_LOGISTICO = 4;
			public static final int ID_TRANSPORTADOR = 5;
			public static final int ID_TIPO_TRANSPORTE = 6;
			public static final int ID_VALOR_FRETE = 7;
			
			TextView lbDtCarregamento;
			TextView lbDtPrevista;
			TextView lbLocal;
			TextView lbOpLogistico;
			TextView lbTransportador;
			TextView lbTipoTransporte;
			TextView lbValorFrete;
		}
	}
}

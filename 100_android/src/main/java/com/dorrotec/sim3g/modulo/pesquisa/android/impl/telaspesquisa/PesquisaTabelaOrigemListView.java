/*
 * A ListView of source-table items whose inner ArrayAdapter reads from a list reference that
 * atualizarPesquisaLista replaces. Each row shows the description, the code label and value when
 * exibeCodigo is set, and in multi-select mode a checkbox on the right. A tap in multi-select mode
 * toggles the item's checked flag and redraws. In single-select mode it reports the item to the
 * activity and closes the screen. The checked state lives in the TO objects rather than in the row
 * views, so getPesquisaTabelaOrigemSelecionados can collect the checked pks from the current list
 * at any time.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.telaspesquisa;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PesquisaTabelaOrigemListView extends ListView implements AdapterView.OnItemClickListener{
	
	private static final int FILL_PARENT = -1;
	private static final int WRAP_CONTENT = -2;
	
	private PesquisaTabelaOrigemAdapterAdapter adapter;
	
	private PesquisaTabelaOrigemActivity activity;

	private boolean multiplaSelecao;

	private String codigo;
	
	private boolean exibeCodigo;
	
	public PesquisaTabelaOrigemListView(Context context, String lblCodigo, String lblDescricao, boolean multiplaSelecao, boolean exibeCodigo) {
		super(context);
		this.multiplaSelecao = multiplaSelecao;
		this.exibeCodigo = exibeCodigo;
		this.codigo = lblCodigo;
		// The context must be a PesquisaTabelaOrigemActivity; any other context makes this cast
		// throw ClassCastException.
		activity = (PesquisaTabelaOrigemActivity) context;
		// The layout resource passed to ArrayAdapter is never inflated, because getView is
		// overridden and builds its rows in code.
		adapter = new PesquisaTabelaOrigemAdapterAdapter(android.R.layout.simple_dropdown_item_1line, new ArrayList<PesquisaTabelaOrigemTO>());
		setAdapter(adapter);
		setCacheColorHint(0);
		setLayoutParams(new AbsListView.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
		this.setOnItemClickListener(this);
		setFastScrollEnabled(true);
	}

	public void atualizarPesquisaLista(List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList) {
		// The list must not be null, since getCount calls size() on it; getItem and getCount read
		// this field, not ArrayAdapter's own storage.
		adapter.pesquisaTabelaOrigemTOList = pesquisaTabelaOrigemTOList;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = adapter.getItem(position);
		if(this.multiplaSelecao){
			// Only the flag on the TO is flipped; notifyDataSetChanged makes getView redraw the
			// checkbox from it.
			pesquisaTabelaOrigemTO.setChecked(!pesquisaTabelaOrigemTO.isChecked());
			adapter.notifyDataSetChanged();
		} else {
			// If the selection call throws, fecharTela is skipped and the error goes to
			// AndroidExceptionHandler.
			try {
				activity.alterarPesquisaPerguntaResultadoOpcaoListaSimplesSelecao(pesquisaTabelaOrigemTO);
				activity.fecharTela();
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}
	
	private class PesquisaTabelaOrigemAdapterAdapter extends ArrayAdapter<PesquisaTabelaOrigemTO>{
		List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList;
		
		public PesquisaTabelaOrigemAdapterAdapter(int textViewResourceId, List<PesquisaTabelaOrigemTO> PesquisaTabelaOrigemTOList) {
			super(activity, textViewResourceId, PesquisaTabelaOrigemTOList);
			this.pesquisaTabelaOrigemTOList = PesquisaTabelaOrigemTOList;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = this.pesquisaTabelaOrigemTOList.get(position);
			ViewHolder viewHolder = new ViewHolder();
			// New rows are built once and their views are cached in a ViewHolder stored as the
			// row's tag; recycled rows reuse that holder.
			if (convertView == null) {
				convertView = getLayout();
				if(multiplaSelecao){
					// chkItem is looked up only in multi-select mode because getLayout adds the
					// checkbox only then.
					viewHolder.chkItem = (WsCheckBox) convertView.findViewById(ViewHolder.ID_CHK_ITEM);
				}
				// With exibeCodigo off, no view has ID_CODIGO, so lblCodigo stays null; it is only
				// used under the same flag.
				viewHolder.lblCodigo = (WsLabel) convertView.findViewById(ViewHolder.ID_CODIGO);
				viewHolder.lblDescricao = (WsLabel) convertView.findViewById(ViewHolder.ID_DESCRICAO);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			if(pesquisaTabelaOrigemTO != null){
				if(multiplaSelecao){
					// The checkbox id is replaced with the item's pk, parsed as an int, so the pk
					// must be numeric text; the holder keeps the reference, so the later lookup by
					// id is not needed.
					viewHolder.chkItem.setId(Integer.valueOf(pesquisaTabelaOrigemTO.getPk()));
					viewHolder.chkItem.setChecked(pesquisaTabelaOrigemTO.isChecked());
				}
				viewHolder.lblDescricao.setText(pesquisaTabelaOrigemTO.getDescricao());
				if(exibeCodigo){
					viewHolder.lblCodigo.setText(pesquisaTabelaOrigemTO.getCodigo());
				}
			}
			return convertView;
		}
		
		@Override
		public PesquisaTabelaOrigemTO getItem(int position) {
			 return this.pesquisaTabelaOrigemTOList.get(position);
		}
		
		@Override
		public int getCount() {
			 return this.pesquisaTabelaOrigemTOList.size();
		}
		
		/**
		 * Builds one row: a RelativeLayout holding a vertical column with the description line and
		 * the code line, and in multi-select mode a checkbox column aligned to the parent's right.
		 */
		private View getLayout() {
			WsLinearLayout layPrincipal = new WsLinearLayout(activity);
			layPrincipal.setOrientation(LinearLayout.HORIZONTAL);
			layPrincipal.setGravity(Gravity.CENTER_VERTICAL);
			RelativeLayout linha = new RelativeLayout(activity);
	        linha.setPadding(5, 5, 5, 0);
	        WsLinearLayout colunaDados = new WsLinearLayout(activity);
	        colunaDados.setOrientation(LinearLayout.VERTICAL);
	        colunaDados.setVerticalGravity(Gravity.LEFT);
	        WsLinearLayout linhDescricao = new WsLinearLayout(activity);
	        linhDescricao.setOrientation(LinearLayout.HORIZONTAL);
	        WsLabel lbldescricaoValor = new WsLabel(activity);
	        lbldescricaoValor.setId(ViewHolder.ID_DESCRICAO);
	        linhDescricao.addView(lbldescricaoValor);
	        colunaDados.addView(linhDescricao);
	        WsLinearLayout linhaCodigo = new WsLinearLayout(activity);
	        linhaCodigo.setOrientation(LinearLayout.HORIZONTAL);
	        if(exibeCodigo){
		        WsLabel lblCodigo = new WsLabel(activity, PesquisaTabelaOrigemListView.this.codigo, true);
		        lblCodigo.setTypeface(null, Typeface.NORMAL);
		        lblCodigo.setPadding(0, 0, 5, 0);
		        WsLabel lblCodigoValor = new WsLabel(activity);
		        lblCodigoValor.setTypeface(null, Typeface.NORMAL);
		        lblCodigoValor.setId(ViewHolder.ID_CODIGO);
		        linhaCodigo.addView(lblCodigo);
		        linhaCodigo.addView(lblCodigoValor);
	        }
	        
	        colunaDados.addView(linhaCodigo);
	        linha.addView(colunaDados, new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT, 2));
			if(PesquisaTabelaOrigemListView.this.multiplaSelecao){
				RelativeLayout.LayoutParams lpSeta = new RelativeLayout.LayoutParams(WRAP_CONTENT, FILL_PARENT);
				lpSeta.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				WsLinearLayout colunaCheckBox = new WsLinearLayout(activity);
				colunaCheckBox.setOrientation(LinearLayout.HORIZONTAL);
				colunaCheckBox.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
				colunaCheckBox.setHorizontalGravity(Gravity.RIGHT);
				colunaCheckBox.setLayoutParams(lpSeta);
				WsCheckBox chkItem = new WsCheckBox(activity);
				chkItem.setPadding(0, 0, 5, 0);
				chkItem.setChecked(false);
				// A focusable or clickable child would take the touch from the ListView row, and
				// then onItemClick would not fire; the row click toggles the state instead.
				chkItem.setFocusable(false);
				chkItem.setClickable(false);
				chkItem.setId(ViewHolder.ID_CHK_ITEM);
				colunaCheckBox.addView(chkItem);
				linha.addView(colunaCheckBox, new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 2));
			}
			layPrincipal.addView(linha, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1));
			return layPrincipal;
		}
		
		/**
		 * Fixed small ids that let getView find the row's widgets; they only need to be distinct
		 * within one row.
		 */
		private class ViewHolder {
			public static final int ID_DESCRICAO = 1;
			public static final int ID_CODIGO = 2;
			public static final int ID_CHK_ITEM = 0;
	    	WsLabel lblDescricao;
	    	WsLabel lblCodigo;
	    	WsCheckBox chkItem;
	     }
	}

	/**
	 * Returns the pks of checked items in list order, and an empty list when there is no list or
	 * nothing is checked. For example, items with pk "10" (checked), "11" and "12" (checked) give
	 * ["10", "12"].
	 */
	public List<String> getPesquisaTabelaOrigemSelecionados() {
		List<String> retorno = new ArrayList<String>(0);
		if(this.adapter.pesquisaTabelaOrigemTOList != null){
			Iterator<PesquisaTabelaOrigemTO> it =  this.adapter.pesquisaTabelaOrigemTOList.iterator();
			while(it.hasNext()){
				PesquisaTabelaOrigemTO to = it.next();
				if(to.isChecked()){
					retorno.add(to.getPk());
				}
			}
		}
		return retorno;
	}
	
}

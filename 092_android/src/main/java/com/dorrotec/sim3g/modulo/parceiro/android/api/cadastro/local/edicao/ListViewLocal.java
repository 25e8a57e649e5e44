/*
 * Shows a list of location records (TableTO rows) as custom-built rows and sends taps back to the
 * hosting EdicaoLocalActivity: a tap opens editing for the row's id, a long press asks to remove
 * it. The outer view owns the inner adapter and changes its backing list directly, then notifies
 * it. Rows are matched by getId(), not by object identity, so updates and removals find the entry
 * with the same id. Each row shows description, street and number, city and state, and is drawn in
 * black or light gray depending on the record's active flag.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.edicao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

@SuppressLint("ViewHolder") 
public class ListViewLocal extends ListView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	
	/**
	 * Set by casting the constructor's context, so this view must be created with an
	 * EdicaoLocalActivity as its context or the constructor throws ClassCastException.
	 */
	private EdicaoLocalActivity activity;
	
	private ListLocalAdapter adapter;
	private Context context;
	
	/**
	 * Builds the adapter over the given list, which it keeps rather than copies, and enables both
	 * click listeners, so a new list is editable until setEventos or setActionEnable turns it off.
	 */
	public ListViewLocal (Context context, List<TableTO> locais){
		super(context);
		
		this.activity = (EdicaoLocalActivity) context;
		this.context = context;
		this.adapter = new ListLocalAdapter(android.R.layout.simple_dropdown_item_1line, locais);
		this.setAdapter(adapter);
		this.setCacheColorHint(Color.WHITE);
		this.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.setOnItemClickListener(this);
		this.setOnItemLongClickListener(this);
		this.setFastScrollEnabled(true);
	}

	/**
	 * Looks the row up through the adapter by position and passes its id to the activity; any
	 * exception from opening the screen is handed to AndroidExceptionHandler so a failed tap does
	 * not crash the list.
	 */
	public void onItemClick(AdapterView<?> parent, View viewAtual, int posicao, long id) {
		final TableTO p = adapter.getItem(posicao);

		try {
			activity.abrirTelaLocalEditar(p.getId());
		}catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}		
	}

	/**
	 * Returns true so the long press is consumed and Android does not also deliver a normal click
	 * for the same gesture.
	 */
	public boolean onItemLongClick(AdapterView<?> parent, View viewAtual, int position, long id) {
		TableTO p = adapter.getItem(position);
		try {
			activity.removerTelaLocalEditar(p.getId());
		}catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}		
		return true;
	}
	
	/**
	 * Passing false sets both listeners to null, so taps and long presses do nothing until this is
	 * called again with true.
	 */
	public void setEventos(boolean editavel) {
		if(editavel) {
            this.setOnItemClickListener(this);
            this.setOnItemLongClickListener(this);
		} else {
            this.setOnItemClickListener(null);
            this.setOnItemLongClickListener(null);
		}
	}
	
	/**
	 * Swaps in a new list reference; later edits through this view change that new list, not the
	 * one passed to the constructor.
	 */
	public void atualizarItens(List<TableTO> locais){
		this.adapter.locais = locais;
		this.adapter.notifyDataSetChanged();
	}
	
	public void adicionar(TableTO to){
        this.adapter.add(to);
        this.adapter.notifyDataSetChanged();
		this.adapter.notifyDataSetChanged();
	}
	
	/**
	 * Looks the entry up by id; for example, with rows of ids [A, B], an item with id B replaces
	 * position 1, while an item with id C gets -1 and is appended through adicionar.
	 */
	public void atualizarItem(TableTO to){
        int pos = this.adapter.getPosition(to);
		
		if(pos < 0) adicionar(to);
		else if (pos >= 0) adapter.locais.set(pos,to);
		this.adapter.notifyDataSetChanged();
	}
	
	/**
	 * An item whose id is not in the list gives -1 and is skipped, so removing an unknown item
	 * leaves the list unchanged.
	 */
	public void remover(TableTO to){
        int pos = this.adapter.getPosition(to);
		if(pos >= 0) adapter.locais.remove(pos);
		this.adapter.notifyDataSetChanged();
	}	
	
	/**
	 * Counts the current backing list through the adapter, so it reflects adds and removals made
	 * by the methods above.
	 */
	public int size(){
		return this.adapter.getCount();
	}

	public void setActionEnable(boolean editavel) {
		if(editavel) {
			this.setOnItemClickListener(this);
			this.setOnItemLongClickListener(this);
		}else{
			this.setOnItemClickListener(null);
			this.setOnItemLongClickListener(null);
		}
	}
	
	/**
	 * ArrayAdapter is built here without a list, so the overrides below read and write locais
	 * instead of the base class's own storage.
	 */
	@SuppressWarnings("hiding")
	private class ListLocalAdapter extends ArrayAdapter<TableTO> {

		/**
		 * The list shown by the rows; the outer class changes it directly in atualizarItens,
		 * atualizarItem and remover.
		 */
		List<TableTO> locais;

		public ListLocalAdapter(int textViewResourceId, List<TableTO> produtos) {
			super(context, textViewResourceId);
			this.locais = produtos;
		}

		@Override
		public int getCount() {
			return locais.size();
		}

		@Override
		public TableTO getItem(int position) {
			return locais.get(position);
		}

		@Override
		public void add(TableTO item) {
			locais.add(item);
		}

		@Override
		public void remove(TableTO item) {
            int pos = getPosition(item);
			this.locais.remove(pos);
		}

		/**
		 * Compares ids with equals, so every row and the argument must have a non-null id; returns
		 * the first match or -1.
		 */
		@Override
		public int getPosition(TableTO produto) {
			for (int i = 0; i < locais.size(); i++) {
				if (locais.get(i).getId().equals(produto.getId())) {
					return i;
				}
			}
			return -1;
		}

		/**
		 * A recycled convertView keeps its ViewHolder in its tag, so findViewById runs only once
		 * for each newly built row.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			TableTO local = locais.get(position);
			ViewHolder holder;

			if (convertView == null) {
				convertView = getLayout();

				holder = new ViewHolder();
				holder.lbDescricao = ((TextView) convertView.findViewById(ViewHolder.ID_DESCRICAO));
				holder.lbLogradouroNumero = ((TextView) convertView.findViewById(ViewHolder.ID_LOGRADOURO_NUMERO));
				holder.lbCidadeUF = ((TextView) convertView.findViewById(ViewHolder.ID_CIDADE_UF));
				holder.labelCidadeUF =(WsLabel)convertView.findViewById(ViewHolder.ID_CIDADE_UF_LABEL);
				holder.labelLogradouroNumero = ((WsLabel) convertView.findViewById(ViewHolder.ID_LOGRADOURO_NUMERO_LABEL));
				holder.imgLocal = ((ImageView) convertView.findViewById(ViewHolder.ID_IMG_LOCAL));
                holder.imgNext = ((ImageView) convertView.findViewById(ViewHolder.ID_IMG_NEXT));
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			StringBuilder sbDescricao = new StringBuilder();
            sbDescricao.append(local.getColuna(LocalParametros.DESCRICAO) != null ? ((Object) local.getColuna(LocalParametros.DESCRICAO)) : "");
			holder.lbDescricao.setText(sbDescricao.toString());

			// Joins street and number with ", " only when both are present; "Rua X" and "10" give
			// "Rua X, 10", while a missing number gives just "Rua X".
			StringBuilder sbLogradouroNumero = new StringBuilder();
			sbLogradouroNumero.append(local.getColuna(LocalParametros.LOGRADOURO) != null ? ((Object) local.getColuna(LocalParametros.LOGRADOURO)) : "");
			if (local.getColuna(LocalParametros.LOGRADOURO) != null && local.getColuna(LocalParametros.NUMERO) != null) {
				sbLogradouroNumero.append(", ");
			}
            sbLogradouroNumero.append(local.getColuna(LocalParametros.NUMERO) != null ? ((Object) local.getColuna(LocalParametros.NUMERO)) : "");

			holder.lbLogradouroNumero.setText(sbLogradouroNumero.toString());

			// Uses " - " as the separator in the same way, so "Campinas" and "SP" give "Campinas -
			// SP".
			StringBuilder sbCidadeUF = new StringBuilder();
            sbCidadeUF.append(local.getColuna(LocalParametros.CIDADE) != null ? ((Object) local.getColuna(LocalParametros.CIDADE)) : "");
			if (local.getColuna(LocalParametros.CIDADE) != null && local.getColuna(LocalParametros.UF) != null) {
				sbCidadeUF.append(" - ");
			}
            sbCidadeUF.append(local.getColuna(LocalParametros.UF) != null ? ((Object) local.getColuna(LocalParametros.UF)) : "");

			holder.lbCidadeUF.setText(sbCidadeUF.toString());

            // The ATIVO column must hold a non-null Boolean for the unboxing to work. Both
            // branches set every color and icon, because a recycled row would otherwise keep the
            // look of the item it showed before.
            if((Boolean)local.getColuna(LocalParametros.ATIVO)) {

                holder.lbDescricao.setTextColor(Color.BLACK);
                holder.lbLogradouroNumero.setTextColor(Color.BLACK);
                holder.lbCidadeUF.setTextColor(Color.BLACK);
                holder.labelCidadeUF.setTextColor(Color.BLACK);
                holder.labelLogradouroNumero.setTextColor(Color.BLACK);
                holder.imgLocal.setImageDrawable(getContext().getResources().getDrawable(R2.drawable.ic_local));
                holder.imgNext.setImageDrawable(getContext().getResources().getDrawable(R2.drawable.icon_next_16));

            }else{

                holder.lbDescricao.setTextColor(Color.LTGRAY);
                holder.lbLogradouroNumero.setTextColor(Color.LTGRAY);
                holder.lbCidadeUF.setTextColor(Color.LTGRAY);
                holder.labelCidadeUF.setTextColor(Color.LTGRAY);
                holder.labelLogradouroNumero.setTextColor(Color.LTGRAY);
                holder.imgLocal.setImageDrawable(getContext().getResources().getDrawable(R2.drawable.ic_local_inativo));
                holder.imgNext.setImageDrawable(getContext().getResources().getDrawable(R2.drawable.icon_next_16_inativo));

            }

			return convertView;
        }

		/**
		 * Builds one row in code: a left icon, a vertical body of three text lines, and a right
		 * arrow icon, with each view given a ViewHolder id so getView can find it.
		 */
		private View getLayout(){

			LinearLayout celula = new LinearLayout(context);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);

			LinearLayout layCorpo = new LinearLayout(context);
			layCorpo.setOrientation(LinearLayout.VERTICAL);

			TextView lbDescricao = new TextView(getContext());
			lbDescricao.setTypeface(null, Typeface.BOLD);
			lbDescricao.setPadding(0, 0, 5, 0);
			lbDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
			lbDescricao.setTextColor(Color.BLACK);
			lbDescricao.setId(ViewHolder.ID_DESCRICAO);

			layCorpo.addView(lbDescricao);

			LinearLayout layLinha2 = new LinearLayout(context);
			layLinha2.setOrientation(LinearLayout.HORIZONTAL);

			WsLabel lbLogradouroNumerico = new WsLabel(context, "standard.local.logradouro", true);
			lbLogradouroNumerico.setPadding(0, 0, 5, 0);
			lbLogradouroNumerico.setId(ViewHolder.ID_LOGRADOURO_NUMERO_LABEL);

			layLinha2.addView(lbLogradouroNumerico);

			TextView lbValorLogradouroNumero = new TextView(getContext());
			lbValorLogradouroNumero.setPadding(0, 0, 5, 0);
			lbValorLogradouroNumero.setTextColor(Color.BLACK);
			lbValorLogradouroNumero.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbValorLogradouroNumero.setId(ViewHolder.ID_LOGRADOURO_NUMERO);

			layLinha2.addView(lbValorLogradouroNumero);

			layCorpo.addView(layLinha2);

			LinearLayout layLinha3 = new LinearLayout(context);
			layLinha3.setOrientation(LinearLayout.HORIZONTAL);

			WsLabel lbCidadeUF = new WsLabel(context, "standard.local.cidade", true);
			lbCidadeUF.setPadding(0, 0, 5, 0);
			lbCidadeUF.setId(ViewHolder.ID_CIDADE_UF_LABEL);

			layLinha3.addView(lbCidadeUF);

			TextView lbValorCidadeUF = new TextView(getContext());
			lbValorCidadeUF.setTextColor(Color.BLACK);
			lbValorCidadeUF.setPadding(0, 0, 5, 0);
			lbValorCidadeUF.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbValorCidadeUF.setId(ViewHolder.ID_CIDADE_UF);

			layLinha3.addView(lbValorCidadeUF);

			layCorpo.addView(layLinha3);

			LinearLayout layImgLocal = new LinearLayout(context);
			layImgLocal.setGravity(Gravity.CENTER_VERTICAL);
			ImageView imgLocal = new ImageView(context);
			imgLocal.setId(ViewHolder.ID_IMG_LOCAL);

			layImgLocal.addView(imgLocal, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);

			LinearLayout layImgFlecha = new LinearLayout(context);
			layImgFlecha.setGravity(Gravity.CENTER_VERTICAL);

            ImageView imgFlecha = new ImageView(context);
            imgFlecha.setId(ViewHolder.ID_IMG_NEXT);

			layImgFlecha.addView(imgFlecha, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);

			// The weights 0, 1, 0 let the body take all leftover width, which keeps the two icons
			// at the row's edges.
			celula.addView(layImgLocal, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, 0));
			celula.addView(layCorpo, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, 1));
			celula.addView(layImgFlecha, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, 0));

            return celula;
        }

		/**
		 * Caches a row's child views. The id constants must stay distinct because getLayout
		 * assigns them and getView looks the views up by them.
		 */
		private class ViewHolder {

            WsLabel labelLogradouroNumero,labelCidadeUF;
            TextView lbDescricao, lbLogradouroNumero, lbCidadeUF;
            ImageView imgLocal;
            ImageView imgNext;

			public static final int ID_DESCRICAO = 1;
			public static final int ID_LOGRADOURO_NUMERO = 2;
			public static final int ID_CIDADE_UF = 3;
			public static final int ID_LOGRADOURO_NUMERO_LABEL = 4;
			public static final int ID_CIDADE_UF_LABEL = 5;
			public static final int ID_IMG_LOCAL = 6;
			public static final int ID_IMG_NEXT = 7;
		}

        /**
         * Column indexes passed to TableTO.getColuna when a row is filled in.
         */
        private class LocalParametros{
            private static final int DESCRICAO = 0;
            private static final int LOGRADOURO = 1;
            private static final int NUMERO = 2;
            private static final int CIDADE = 5;
            private static final int UF = 6;
            private static final int ATIVO = 13;
        }
	}
}

/*
 * Shows a list of product validity entries below the client header, mixing title rows and detail
 * rows that are grouped by codigo. The adapter reads the lista field directly for its count and
 * its rows, so atualizaLista only swaps the reference and notifies. Taps and icons are routed to
 * the owning ValidadeFragment. Tapping a detail row, or calling abreMesmoProdutoValidade, opens
 * that entry's dialog. A title row's add icon opens the dialog for a new entry. A detail row's
 * delete icon removes the row, drops a title left with no details and tells the fragment.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment;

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

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ProdutoValidadeListView extends ListView implements AdapterView.OnItemClickListener {

	private PromotorActivity activity;
	/**
	 * Held by reference, so remover changes the caller's list object in place. Because the header
	 * occupies list position 0, lista index i appears at position i + 1.
	 */
	List<ProdutoValidadeTO> lista;
	private ValidadeFragment estoqueFrag;
	private EstoqueAdapter adapter;
	
	public ProdutoValidadeListView(PromotorActivity context,List<ProdutoValidadeTO> list,ValidadeFragment fragment) {
		super(context);
		this.activity = context;
		this.lista = list;
		this.estoqueFrag = fragment;
	
		// The header has to be added before setAdapter, because older Android versions reject
		// addHeaderView once an adapter is set.
		addHeaderView(activity.getClienteLayout());
		
		// Built with no items; rows come from lista through the overridden getCount and getView.
		adapter = new EstoqueAdapter(android.R.layout.simple_dropdown_item_1line);
		
		setAdapter(adapter);
		
		// A transparent cache hint keeps the screen background visible while scrolling.
		setCacheColorHint(Color.TRANSPARENT);
		
		LayoutParams layoutParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);
		
		setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the header, so position - 1 indexes lista, and tapping a title row does
		// nothing. Example: tapping position 3 opens lista.get(2).
		if(position != 0 && !lista.get(position -1).isTitulo()){
			try {
				estoqueFrag.abreDialogCadastro(lista.get(position-1), false);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}
	
	/**
	 * Returns 0 while lista is null.
	 */
	public int size(){
		return lista != null ? lista.size() : 0;
	}
	
	public void atualizaLista(List<ProdutoValidadeTO> produtoValidadeLista){
		this.lista = produtoValidadeLista;
		this.adapter.notifyDataSetChanged();
	}
	
	/**
	 * Returns the latest dataPosicao among all entries with this product id, by sorting ascending
	 * and taking the last one. At least one entry must match; getLayout always passes the id of a
	 * row taken from lista, so that row matches itself. Example: days 3, 1 and 5 sort to [1, 3,
	 * 5], and day 5 is returned.
	 */
	public Date buscaMaiorDataPorProduto(long idProduto){
		List<Date> listaDataPosicao = new ArrayList<Date>();
		
		for(ProdutoValidadeTO pv :  lista){
			if(pv.getProduto().getIdLong() == idProduto){
				listaDataPosicao.add(pv.getDataPosicao());
			}
		}
		
		Collections.sort(listaDataPosicao);
		
		return listaDataPosicao.get(listaDataPosicao.size()-1);
	}
	
	/**
	 * Opens only the first non-title entry whose product id matches and whose validity date
	 * differs by zero according to DateUtil. If no entry matches, nothing opens.
	 */
	public void abreMesmoProdutoValidade(ProdutoValidadeTO to) throws Exception{
		for(ProdutoValidadeTO pv : lista){
			if(pv.getProduto().getIdLong() == to.getProduto().getIdLong() &&
					DateUtil.calculaDiferencaEntreDatas(pv.getDataValidade(), to.getDataValidade()) == 0){
				if(!pv.isTitulo()){
					estoqueFrag.abreDialogCadastro(pv, false);
					break;
				}
			}
		}
	}
	
	private class EstoqueAdapter extends ArrayAdapter<ProdutoValidadeTO>{

		public EstoqueAdapter(int textViewResourceId) {
			super(activity, textViewResourceId);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new row on every call and ignores convertView. The header has already been
			// subtracted from position here, so it indexes lista directly.
			return getLayout(lista.get(position));
		}
		
		/**
		 * The text column takes weight 1 and the icon column weight 0, so the icon keeps its
		 * natural width and the text fills the rest of the row.
		 */
		public View getLayout(final ProdutoValidadeTO prodValidTO){
			LinearLayout layRelatorio = new LinearLayout(activity);
			layRelatorio.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			layRelatorio.setOrientation(LinearLayout.HORIZONTAL);
			layRelatorio.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
			// TextView Produto
			WsLabel lbProduto = activity.getDescricaoLabel(prodValidTO.getProduto().getDescricao());
			lbProduto.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			lbProduto.setTypeface(null, Typeface.NORMAL);
			lbProduto.setGravity(Gravity.LEFT);
			lbProduto.setPadding(15, 15, 15, 15);
			
			// A null codigo is shown as an empty string after the label.
			WsLabel lbCodigo = activity.getDescricaoLabel(AppMessages.get("label.codigo")+" "+(prodValidTO.getCodigo() != null ? prodValidTO.getCodigo():""));
			
			// Shows the latest position date across all rows of this product, not this row's own
			// date.
			WsLabel lbDataPosicao = activity.getDescricaoLabel(AppMessages.get("atendimento.estoque.label.dataposicao")+" "+DateUtil.dateToString(buscaMaiorDataPorProduto(prodValidTO.getProduto().getIdLong())));
			
			WsLabel lbQtd = activity.getDescricaoLabel(String.valueOf(prodValidTO.getQuantidade())+" un");
			lbQtd.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,0));
			lbQtd.setTypeface(null, Typeface.NORMAL);
			lbQtd.setPadding(3, 8, 0, 8);
			
			WsLabel lbValid = activity.getDescricaoLabel(DateUtil.dateToString(prodValidTO.getDataValidade()));
			// Weight 1 with right gravity pushes the validity date to the right end, after the
			// quantity.
			lbValid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));
			lbValid.setTypeface(null, Typeface.NORMAL);
			lbValid.setGravity(Gravity.RIGHT);
			lbValid.setPadding(0, 0, 5, 0);
			
			LinearLayout layImg = new LinearLayout(activity);
			layImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT,0));
			layImg.setOrientation(LinearLayout.HORIZONTAL);
			layImg.setGravity(Gravity.CENTER);
			
			LinearLayout layText = new LinearLayout(activity);
			layText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1));
			layText.setOrientation(LinearLayout.VERTICAL);
			layText.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			LinearLayout layQuantValid = new LinearLayout(activity);
			layQuantValid.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			layQuantValid.setOrientation(LinearLayout.HORIZONTAL);
			layQuantValid.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			if(prodValidTO.isTitulo()){
				layText.addView(lbProduto);
				layText.addView(lbCodigo);
				layText.addView(lbDataPosicao);
				
				ImageView img = new ImageView(activity);
				img.setImageResource(R2.drawable.ic_mono_adicionar);
				img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
				img.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
					@Override
					public void onClickHandler(View view) throws Exception {
						// Changes the title entry itself, which stays in lista, before opening the
						// dialog with true.
						prodValidTO.setIdProdutoValidade(0L);
						estoqueFrag.abreDialogCadastro(prodValidTO, true);
					}
				});
				layImg.addView(img);
			}else{
				layQuantValid.addView(lbQtd);
				layQuantValid.addView(lbValid);
				layText.addView(layQuantValid);
				
				ImageView img = new ImageView(activity);
				img.setImageResource(R2.drawable.ic_delete_grey600_36dp);
				img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
				img.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
					@Override
					public void onClickHandler(View view) throws Exception {
						remover(prodValidTO);
					}
				});
				
				LinearLayout separator = new LinearLayout(activity);
				separator.setGravity(Gravity.CENTER_HORIZONTAL);
				// A vertical divider 1 pixel wide and dpi(28) tall, placed before the delete icon.
				separator.setLayoutParams(new AbsListView.LayoutParams( 1, dpi(28)));
				separator.setBackgroundColor(Color.LTGRAY);
				
				layImg.addView(separator);
				layImg.addView(img);
			
			}

			layRelatorio.addView(layText);
			layRelatorio.addView(layImg);

			return layRelatorio;
		}
		
		public int dpi(int value){
			// Scales value through calculaPixelsToDpi for this activity and truncates the result
			// to int.
			return (int)WsAndroidViewConfiguration.calculaPixelsToDpi(activity, value);
		}
		
	
		/**
		 * Does nothing unless activity.executarTarefa() returns true.
		 */
		protected void remover(ProdutoValidadeTO estoqueTO) throws Exception {
			if(activity.executarTarefa()){
				
				lista.remove(estoqueTO);
				// ArrayAdapter.remove notifies observers by default, which refreshes the rows
				// built from lista.
				remove(estoqueTO);
				
				String codigo = estoqueTO.getCodigo();

				// Counts the remaining entries whose codigo matches case-insensitively, and stops
				// at two. A count of exactly one means only the title is left, so it is removed
				// too. Example: with a title and two details under code X, deleting one detail
				// gives a count of 2 and the title stays; deleting the last gives 1 and the title
				// goes.
				int count = 0;
				ProdutoValidadeTO titulo = null;
				for(ProdutoValidadeTO esto : lista){
					if(esto.getCodigo().equalsIgnoreCase(codigo)){
						count++;
						titulo = esto;
						if(count >= 2){
							titulo = null;
							break;
						}
					}
				}
				
				if(count == 1 && titulo != null){
					lista.remove(titulo);
					remove(titulo);
				}
				
				// The fragment is called only after the local list has been updated, and it
				// receives the removed detail entry, not the title.
				estoqueFrag.remover(DecimalUtils.zero(), estoqueTO, null);
				invalidate();
			}
		}
		
		@Override
		public int getCount() {
			// Counts lista and excludes the header; a null list counts as 0.
			return lista != null ? lista.size() : 0;
		}
		
	}
}

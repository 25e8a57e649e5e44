/*
 * Turns a NotaFiscalHashTO into a flat list of rows and draws each row for an Android list.
 * criaListaNotas walks the hash client by client and local by local. For each client it adds a
 * client header, and for each of that client's locals it adds a local header followed by the
 * local's notas. getView then builds a new view tree for each row, choosing its layout from the
 * row's tipo. getCount, getNotaFiscal and getView all read rows from the lista field, which
 * setLista replaces.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalHashTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NotaFiscalListagemListViewAdapter extends ArrayAdapter<NotaFiscalResumoListagemItem>  {
	
	/**
	 * Rows in display order, read by getCount, getNotaFiscal and getView in place of the
	 * superclass's storage.
	 */
	private ArrayList<NotaFiscalResumoListagemItem> lista;
	private Context context;


	public NotaFiscalListagemListViewAdapter(Context context, int textViewResourceId,
			List<NotaFiscalResumoListagemItem> objects) {
		super(context, textViewResourceId, objects);
			// The list passed in must be an ArrayList, or this cast throws ClassCastException; the
			// cast keeps the same list object, so later changes to it show in the rows.
			this.lista = (ArrayList<NotaFiscalResumoListagemItem>)objects;
			this.context = context;
	}
	
	@Override
	public int getCount() {
		// Counts rows from lista, so after setLista the row count follows the new list.
		return this.lista.size();
	}
	
	public NotaFiscalResumoListagemItem getNotaFiscal(int position) {
		NotaFiscalResumoListagemItem item = this.lista.get(position) ;
		// Client and local header rows give null, so callers must check the result before using it
		// as a nota; an out-of-range position throws from the list get.
		if (item.getTipo() != NotaFiscalResumoListagemItem.TIPO_NOTA)
			item = null;
		
		return item;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout linha = new LinearLayout(this.context);
		LinearLayout layLinha = new LinearLayout(this.context);
		layLinha.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		layLinha.setOrientation(LinearLayout.VERTICAL);
		// An empty list, or a tipo other than 0, 1 or 2, falls through to the empty row at the end
		// of the method.
		if(this.lista != null && this.lista.size() > 0 ){
			StringBuffer aux = new StringBuffer();
			// The PedidoResumoListagemItem constants tested here start with the same values as
			// NotaFiscalResumoListagemItem's: 1 is a client header, 2 a local header and 0 a nota.
			if(this.lista.get(position).getTipo() == PedidoResumoListagemItem.TIPO_CLIENTE){  // CLIENTE
				
				LinearLayout raiz = new LinearLayout(this.context);		
				
				LinearLayout raiz2 = new LinearLayout(this.context);
				raiz2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				raiz2.setOrientation(LinearLayout.HORIZONTAL);
	    		
				LinearLayout lytImagem = new LinearLayout(this.context);
				lytImagem.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				lytImagem.setOrientation(LinearLayout.VERTICAL);
				ImageView image = new ImageView(this.context);
				// Client header: an icon on the left, and a column with the client name in blue
				// above the summary line.
				image.setImageDrawable(this.context.getResources().getDrawable(R2.drawable.atendimento_resumo_user));
				
				LinearLayout lytTextos = new LinearLayout(this.context);
				lytTextos.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				lytTextos.setOrientation(LinearLayout.VERTICAL);
				
				WsLabel lblCliente = new WsLabel(this.context, this.lista.get(position).getNotaFiscalTO().getCliente());
				lblCliente.setTextColor(Color.BLUE);
				
				aux = new StringBuffer();
				// Summary is the formatted total followed by the count; for a client with three
				// notas the text ends in " - (3) Notas Fiscais". Both values come from the header
				// item built in criaListaNotas.
				aux.append(DecimalUtils.formatar(this.lista.get(position).getValorTotal(), 1, true));
				aux.append(" - (");
				aux.append(this.lista.get(position).getQuantidadeNotas());
				aux.append(") Notas Fiscais");
				
				WsLabel txtCliente = new WsLabel(this.context, aux.toString());
				txtCliente.setTypeface(null, Typeface.NORMAL);
				
				lytImagem.addView(image);
				
				lytTextos.addView(lblCliente);
				lytTextos.addView(txtCliente);
				
				raiz2.addView(lytImagem);
				raiz2.addView(lytTextos);
				raiz.addView(raiz2);
				linha = raiz;
				return linha;
				
			}else if(this.lista.get(position).getTipo() == PedidoResumoListagemItem.TIPO_LOCAL){ // LOCAL
				// Local header shows only the local's name in blue, read from the nota that
				// criaListaNotas attached to the header.
				WsLabel lblLocal = new WsLabel(this.context, this.lista.get(position).getNotaFiscalTO().getLocal());
				lblLocal.setTextColor(Color.BLUE);
				layLinha.addView(lblLocal);
				linha.addView(layLinha);
				return linha;
				
			}else if(this.lista.get(position).getTipo() == PedidoResumoListagemItem.TIPO_PEDIDO){ // PEDIDO
				LinearLayout linha2 = new LinearLayout(this.context);
				linha2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				linha2.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout lytLinha = new LinearLayout(this.context);
				lytLinha.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				lytLinha.setOrientation(LinearLayout.HORIZONTAL);
				
				WsLabel lblNota = new WsLabel(this.context,"NF: ");

				aux = new StringBuffer();
				aux.append(this.lista.get(position).getNotaFiscalTO().getNumeroNotaFiscal());
				// Long numbers are cut and marked: a 20-char number shows its first 17 chars plus
				// "...", 20 chars in all.
				if (aux.length() > 17)
					aux = new StringBuffer(aux.substring(0, 17) + "...");
				
				WsLabel txtNota = new WsLabel(this.context,aux.toString());
				txtNota.setTypeface(null, Typeface.NORMAL);
				
				LinearLayout lytValor = new LinearLayout(this.context);
				lytValor.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				lytValor.setOrientation(LinearLayout.HORIZONTAL);
				lytValor.setGravity(Gravity.RIGHT);
				aux = new StringBuffer();
				// The billed value goes in a right-gravity layout that fills the rest of the first
				// line, so it sits at the right edge.
				aux.append(DecimalUtils.formatar(this.lista.get(position).getNotaFiscalTO().getValorFaturado(), 1, true));

				WsLabel txtValor = new WsLabel(this.context, aux.toString());
				txtValor.setGravity(Gravity.RIGHT);

				LinearLayout lytLinha2 = new LinearLayout(this.context);
				lytLinha2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				lytLinha2.setOrientation(LinearLayout.HORIZONTAL);

				aux = new StringBuffer();
				// Second line: the emission date on the left and, in a right-aligned layout, "X
				// Produtos / Y Itens" from the product count and billed quantity.
				aux.append(DateUtil.dateToString(this.lista.get(position).getNotaFiscalTO().getDataEmissao()));
				WsLabel lblData = new WsLabel(this.context,aux.toString());
				lblData.setTypeface(null, Typeface.NORMAL);
				lblData.setGravity(Gravity.LEFT);
				
				LinearLayout lytLinha3 = new LinearLayout(this.context);
				lytLinha3.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				lytLinha3.setOrientation(LinearLayout.HORIZONTAL);
				lytLinha3.setGravity(Gravity.RIGHT);
				
				aux = new StringBuffer();
				aux.append(this.lista.get(position).getNotaFiscalTO().getQuantidadeProdutos());
				aux.append(" Produtos / ");
				aux.append(this.lista.get(position).getNotaFiscalTO().getQuantidadeFaturada());
				aux.append(" Itens");
				WsLabel lblProdutosItens = new WsLabel(this.context,aux.toString());
				lblProdutosItens.setGravity(Gravity.RIGHT);
				lblProdutosItens.setTypeface(null, Typeface.NORMAL);
				
				lytLinha.addView(lblNota);
				lytLinha.addView(txtNota);
				lytValor.addView(txtValor);
				lytLinha.addView(lytValor);
				
				lytLinha2.addView(lblData);
				
				lytLinha3.addView(lblProdutosItens);
				
				lytLinha2.addView(lytLinha3);
				
				// Stacks the number and value line above the date and counts line.
				linha2.addView(lytLinha);
				linha2.addView(lytLinha2);
				
				linha.addView(linha2);
				return linha;
				
			}
		}
		
		// Fallback for an empty list or an unknown tipo: an empty row, so the list still gets a
		// view.
		linha.addView(layLinha);
		return linha;
	}
	
	
	public ArrayList<NotaFiscalResumoListagemItem> getLista() {
		return lista;
	}
	
	
	/**
	 * Replaces only this adapter's lista; getCount and getView use the new list at once, but
	 * nothing in this method asks the list view to redraw.
	 */
	public void setLista(ArrayList<NotaFiscalResumoListagemItem> lista){
		this.lista = lista;
	}

	
	/**
	 * Each client's list and each local's list must be non-empty, because the headers are built
	 * from get(0); an empty one throws IndexOutOfBoundsException. Row order follows the iteration
	 * order of the sets the hash returns.
	 */
	public static List<NotaFiscalResumoListagemItem> criaListaNotas(NotaFiscalHashTO hash) {

		List<NotaFiscalResumoListagemItem> listaListView = new ArrayList<NotaFiscalResumoListagemItem>();	

	    Set<Long> clientes = hash.getIdClientes();
	    for (Long idCliente:clientes) {
	    	
	    	List<NotaFiscalTO> notaParaCliente = hash.getNotaFiscalCliente(idCliente);
	    	
	    	BigDecimal total = DecimalUtils.zero();
	    	for (NotaFiscalTO to : notaParaCliente) {
	    		// The client total is the sum of valorFaturado over all the client's notas,
	    		// starting from zero; notas of 100 and 50 give a header of 150 with a count of 2.
	    		total = DecimalUtils.somar(total, to.getValorFaturado());
	    	}
	    	
	    	// adiciona o cliente
	    	NotaFiscalResumoListagemItem pedidoCliente = new NotaFiscalResumoListagemItem(notaParaCliente.get(0), total, notaParaCliente.size(),NotaFiscalResumoListagemItem.TIPO_CLIENTE); 
	    	listaListView.add(pedidoCliente);
	    	
	    	// Busca os locais do cliente
	    	Set<Long> locais = hash.getIdLocais(idCliente);
	    	// Example: a client whose local A has two notas and local B one gives the rows client,
	    	// A, A1, A2, B, B1.
	    	for (Long idLocal : locais){
	    		
	    		// Adiciona o local do cliente
	    		List<NotaFiscalTO> notaPorLocal = hash.getNotaFiscalTO(idCliente,idLocal);
	    		// The local header carries the first nota of that local, so getView can read the
	    		// local name from it.
	    		NotaFiscalResumoListagemItem pedidoLocal = new NotaFiscalResumoListagemItem(notaPorLocal.get(0), NotaFiscalResumoListagemItem.TIPO_LOCAL);
	    		listaListView.add(pedidoLocal);
	    		

	    		// Busca as notas por cliente e local e adiciona
	    		for (NotaFiscalTO notaClienteLocal : hash.getNotaFiscalTO(idCliente, idLocal)){		    			
	    			// Each nota becomes its own row of tipo TIPO_NOTA, the only kind getNotaFiscal
	    			// returns.
	    			NotaFiscalResumoListagemItem pedidoClienteLocalItemLista = new NotaFiscalResumoListagemItem(notaClienteLocal, NotaFiscalResumoListagemItem.TIPO_NOTA);
	    			listaListView.add(pedidoClienteLocalItemLista);	    			
	    		}
	    	}
		}
		return listaListView;
	}	
	
	

}

package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao;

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
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoTO;

import java.util.ArrayList;
import java.util.List;

public class ProdutoPositivacaoListView extends ListView implements AdapterView.OnItemClickListener{
	private ProdutoPositivacaoAdapter adapter;
	private ProdutoPositivacaoActivity activity;
	private List<ProdutoPositivacaoTO> dados;
	
	public ProdutoPositivacaoListView(final Context context){
		super(context);
		// The context must be a ProdutoPositivacaoActivity, otherwise this cast throws
		// ClassCastException.
		this.activity = (ProdutoPositivacaoActivity) context;
		// The list starts empty. getCount and getItem read produtoPositivacaoLista, so
		// ArrayAdapter's own storage is never filled.
		this.adapter = new ProdutoPositivacaoAdapter(android.R.layout.simple_dropdown_item_1line, new ArrayList<ProdutoPositivacaoTO>());
		this.setAdapter(adapter);
		// A transparent cache hint keeps the list background from being painted over with a solid
		// color while scrolling.
		this.setCacheColorHint(0);
		this.setLayoutParams( new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		this.setOnItemClickListener(this);
		this.setFastScrollEnabled(true);
	}
	
	public void atualizarProdutoPositivacaoLista(List<ProdutoPositivacaoTO> produtoPositivacaoLista){
		this.dados = produtoPositivacaoLista;
		// The caller's list is shared, not copied. Changing it later changes the rows, and a null
		// list makes getCount throw.
		adapter.produtoPositivacaoLista = this.dados;
		adapter.notifyDataSetChanged();
	}
	/*
	 * Ao clicar em cima do item da lista é aberto o diálogo de positivação do produto.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		try{
			// The position is an index into the adapter's current list. Any failure, including
			// opening the dialog, goes to the shared exception handler instead of propagating.
			ProdutoPositivacaoTO dadosTO = this.adapter.produtoPositivacaoLista.get(position);
			activity.abrirProdutoPositivacaoDialog(dadosTO);
		}catch(Throwable e){
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Adapter da lista responsável por setar os valores de cada ListView
	 *
	 */
	private class ProdutoPositivacaoAdapter extends ArrayAdapter<ProdutoPositivacaoTO>{
		
		List<ProdutoPositivacaoTO> produtoPositivacaoLista;
		String descricaoProduto;
		
		public ProdutoPositivacaoAdapter(int textViewResourceId, List<ProdutoPositivacaoTO> produtoPositivacaoLista){
			super(activity, textViewResourceId);
			this.produtoPositivacaoLista = produtoPositivacaoLista;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			ViewHolder viewHolder = null;
			ProdutoPositivacaoTO produtoPositivacao = produtoPositivacaoLista.get(position);
			this.descricaoProduto = produtoPositivacao.getDescricaoProduto();
			
			viewHolder = new ViewHolder();
			//Se a view estiver vazia cria um layout novo, com os componentes do produto
			if(convertView == null){
				convertView = getLayout();

				viewHolder.lblDescricaoProduto = (WsLabel) convertView.findViewById(ViewHolder.ID_DESCRICAO_PRODUTO);
				// This is the value label that carries ID_CODIGO_PRODUTO, not the fixed "codigo"
				// caption, which getView never touches.
				viewHolder.lblCodigoProduto = (WsLabel) convertView.findViewById(ViewHolder.ID_CODIGO_PRODUTO);
				viewHolder.iconePositivacao = (ImageView) convertView.findViewById(ViewHolder.ID_IMG_POSITIVACAO);
				viewHolder.iconeLancamento = (ImageView) convertView.findViewById(ViewHolder.ID_IMG_LANCAMENTO);
				
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.lblDescricaoProduto.setText(this.descricaoProduto);
			// Converted to text because setText given an int would treat it as a string resource
			// id.
			viewHolder.lblCodigoProduto.setText(String.valueOf(produtoPositivacao.getCodigo()));
			
			// Both branches always set the icon, because rows are recycled and a reused row would
			// otherwise keep the previous item's image.
			if(produtoPositivacao.isPositivado()){
				viewHolder.iconePositivacao.setImageResource(R2.drawable.ic_positivacao_medio);
			}else{
				viewHolder.iconePositivacao.setImageResource(R2.drawable.ic_negativacao_medio);
			}
			
			// Visibility is set either way for the same reason: a recycled row must not keep the
			// lançamento icon of an earlier item.
			if(produtoPositivacao.isLancamento()){
				viewHolder.iconeLancamento.setVisibility(View.VISIBLE);
			}else{
				viewHolder.iconeLancamento.setVisibility(View.GONE);
			}
			
			return convertView;
		}//Fim getView
		
		/**
		 * Obtem um dado a partir da posição especificada no adapter
		 */
		public ProdutoPositivacaoTO getItem(int position){
			return produtoPositivacaoLista.get(position);
		}//Fim getItem
		
		/**
		 * Conta a quantidade de dados da List
		 */
		public int getCount(){
			return produtoPositivacaoLista.size();
		}//Fim getCount
		
		/**
		 * Monta o layout de cada item da lista de produtos
		 * @return
		 */
		private View getLayout(){
			WsLinearLayout layPrincipal = new WsLinearLayout(activity);
			layPrincipal.setOrientation(LinearLayout.HORIZONTAL);
			layPrincipal.setGravity(Gravity.CENTER);
			
			//Componente 1
			/**
			 * Layout
			 * ___________________________________________________
			 * | DESCRIÇÃO DO PRODUTO  --->(lblDescricaoProduto)   |
			 * | codigo: xxxx  --->  lblCodigoProdutoValor         |
			 *___________________________________________________
			 */
				WsLinearLayout layDados = new WsLinearLayout(activity);
				layDados.setOrientation(LinearLayout.VERTICAL);
				layDados.setPadding(5, 5, 5, 5);
				
				//Componente 1.1
				WsLinearLayout layDescricaoProduto = new WsLinearLayout(activity);
				layDescricaoProduto.setOrientation(LinearLayout.HORIZONTAL);
				WsLabel lblDescricaoProduto = new WsLabel(activity, this.descricaoProduto, false);
				lblDescricaoProduto.setId(ViewHolder.ID_DESCRICAO_PRODUTO);
				lblDescricaoProduto.setPadding(0, 0, 5, 0);
				layDescricaoProduto.addView(lblDescricaoProduto);
				
				//Adiciona o Componente 1.1 ao layout de dados
				layDados.addView(layDescricaoProduto);
				
				//Componente 1.4  
				WsLinearLayout layCodigoProduto = new WsLinearLayout(activity);
				layCodigoProduto.setOrientation(LinearLayout.HORIZONTAL);
				//Label Código
				WsLabel lblCodigoProduto = new WsLabel(activity, "codigo", true);
				lblCodigoProduto.setPadding(0, 0, 5, 0);
				lblCodigoProduto.setTypeface(null, Typeface.NORMAL);
				//Código
				WsLabel lblCodigoProdutoValor = new WsLabel(activity);
				lblCodigoProdutoValor.setTypeface(null, Typeface.NORMAL);
				lblCodigoProdutoValor.setId(ViewHolder.ID_CODIGO_PRODUTO);
				
				layCodigoProduto.addView(lblCodigoProduto);
				layCodigoProduto.addView(lblCodigoProdutoValor);
				
				//Adiciona o Componente 1.4 ao layout de dados
				layDados.addView(layCodigoProduto);
				
			//Componente 2
			/**
			 * Layout
			 * ___________________________________________________
			 * |                                       ||icone     |
			 * |    *Lançamento     --->(iconlan)      ||          |
			 * |    *Positivação    --->(iconPos)      ||__________|
			 * |___________________________________________________|
			 */
				WsLinearLayout layIcones = new WsLinearLayout(activity);
				//Centraliza as views
				layIcones.setVerticalGravity(Gravity.CENTER);
				//Muda para vertical para deixar um abaixo do outro
				layIcones.setOrientation(LinearLayout.VERTICAL);
				//cria layout para o lançamento
				WsLinearLayout layIconeLan = new WsLinearLayout(activity);
				ImageView iconlan = new ImageView(this.getContext());
				iconlan.setPadding(0,0,5,0);
				//Define icone
				iconlan.setImageResource(R2.drawable.ic_produto_lancamento_medio);
				iconlan.setId(ViewHolder.ID_IMG_LANCAMENTO);
				layIconeLan.addView(iconlan);
				//Adiciona no layout
				layIcones.addView(layIconeLan);
				//Cria novo layout para colocar em baixo do primeiro
				WsLinearLayout layIconePos = new WsLinearLayout(activity);
				ImageView iconPos = new ImageView(this.getContext());
				iconPos.setPadding(0,0,5,0);
				iconPos.setId(ViewHolder.ID_IMG_POSITIVACAO);
				layIconePos.addView(iconPos);
				//Adiciona no layout
				layIcones.addView(layIconePos);
				
			//Adiciona os componentes ao layout principal
			layPrincipal.addView(layDados, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
			layPrincipal.addView(layIcones, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);
			
			return layPrincipal;
		}//Fim getLayout
		
		//Declara os componentes da ListView
		private class ViewHolder{
			/**
			 * These ids only need to be distinct within one row, since findViewById searches just
			 * that row's tree.
			 */
			public static final int ID_CODIGO_PRODUTO = 0;
			public static final int ID_IMG_POSITIVACAO = 1;
			public static final int ID_IMG_LANCAMENTO = 2;
			public static final int ID_DESCRICAO_PRODUTO = 3;
			WsLabel lblDescricaoProduto;
			WsLabel lblCodigoProduto;
			ImageView iconePositivacao;
			ImageView iconeLancamento;
		}
	}//Fim da classe ProdutoPositivacaoAdapter
}

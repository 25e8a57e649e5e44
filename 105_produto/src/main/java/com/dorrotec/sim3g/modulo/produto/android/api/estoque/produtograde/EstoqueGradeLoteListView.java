/*
 * Lists stock lots in a ListView, each row built in code as two lines. The first line has the lot
 * description in bold on the left and its code on the right; the second has the quantity in blue
 * on the left and the stock-type description on the right. As in the general stock list, the
 * adapter keeps its own lotes list, which getCount, getItem, add and remove use instead of
 * ArrayAdapter's internal storage. atualizaComponentes replaces that list and redraws. No click
 * listener is set, so rows only display data.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.LoteTO;

import java.util.List;

public class EstoqueGradeLoteListView extends ListView {

	private Context context;
	private EstoqueLoteAdapter adapter;
	private EstoqueGradeActivity activity;

	public EstoqueGradeLoteListView(Context context, List<LoteTO> estoques) {
		super(context);
		this.context = context;
		// The cast throws ClassCastException unless the context is an EstoqueGradeActivity; the
		// views themselves are created from the context field.
		activity = (EstoqueGradeActivity) context;
		adapter = new EstoqueLoteAdapter(android.R.layout.simple_dropdown_item_1line, estoques);
		setAdapter(adapter);
		setCacheColorHint(Color.TRANSPARENT);

		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
	}

	public void atualizaComponentes(List<LoteTO> estoques) {
		// Replaces the list by reference and makes the ListView call getView again for the visible
		// rows.
		adapter.lotes = estoques;
		adapter.notifyDataSetChanged();
	}

	private class EstoqueLoteAdapter extends ArrayAdapter<LoteTO> {

		List<LoteTO> lotes;

		public EstoqueLoteAdapter(int textViewResourceId, List<LoteTO> contatos) {
			super(context, textViewResourceId);
			lotes = contatos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored, so each call creates the whole row anew.
			LinearLayout celula = new LinearLayout(context);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);
			// Both the cell and its body get the screen background color, which pairs with the
			// transparent cache color hint set in the constructor.
			celula.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			LinearLayout layCorpo = new LinearLayout(context);
			layCorpo.setOrientation(LinearLayout.VERTICAL);
			layCorpo.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			LoteTO l = getItem(position);

			//Linha 1
			//Descricao
			
			RelativeLayout layLinha1 = new RelativeLayout(context);
			RelativeLayout.LayoutParams lpLinha = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layLinha1.setLayoutParams(lpLinha);
			
			RelativeLayout.LayoutParams lpDescricao = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// In each line's RelativeLayout, the left rule and the right rule pin the two labels
			// to opposite edges.
			lpDescricao.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			
			TextView lbDescricao = new TextView(this.getContext());
			lbDescricao.setLayoutParams(lpDescricao);
			lbDescricao.setTypeface(null, Typeface.BOLD);
			lbDescricao.setPadding(0, 0, 5, 0);
			lbDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
			lbDescricao.setTextColor(Color.BLACK);
			lbDescricao.setId(2);
			
			// Descriptions longer than 25 characters are cut to their first 20 plus "...": a
			// 30-character description shows as 23 characters, while one of exactly 25 is shown
			// whole. A null description throws NullPointerException.
			if(l.getDescricao().length()> 25){
				lbDescricao.setText( l.getDescricao().subSequence(0, 20)  +"...");
			}else{
				lbDescricao.setText(l.getDescricao());
			}

			layLinha1.addView(lbDescricao);

			//FIM DESCRICAO
			
			//Codigo
			RelativeLayout.LayoutParams lpCodigo = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lpCodigo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			
			String codigo = l.getCodigo();
			TextView lbCodigo = new TextView(this.getContext());
			lbCodigo.setLayoutParams(lpCodigo);
			lbCodigo.setPadding(0, 0, 5, 0);
			lbCodigo.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbCodigo.setTextColor(Color.BLACK);
			
			// String concatenation shows a null code as the text null rather than failing.
			lbCodigo.setText("Cód.: " + codigo);
 
			layLinha1.addView(lbCodigo);
			//FIM Codigo
			
			layCorpo.addView(layLinha1);
			//FIM Linha 1
			
			//Linha 2
			//Quantidade
			RelativeLayout layLinha2 = new RelativeLayout(context);
			AbsListView.LayoutParams lpLinha2 = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			layLinha2.setLayoutParams(lpLinha2);
			
			RelativeLayout.LayoutParams lpQuantidade = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lpQuantidade.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			
			TextView lbQuantidade = new TextView(this.getContext());
			lbQuantidade.setLayoutParams(lpQuantidade);			
			lbQuantidade.setPadding(0, 0, 5, 0);
			lbQuantidade.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbQuantidade.setTextColor(Color.BLUE);
			lbQuantidade.setText("Qtd.: " + String.valueOf(l.getQuantidade()));
			layLinha2.addView(lbQuantidade);
			//FIM Quantidade
			
			//Tipo Estoque
			
			RelativeLayout.LayoutParams lpTipoEstoque = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lpTipoEstoque.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			
			String descricaoTipoEstoque = l.getDescricaoTipoEstoque();
			TextView lbTipoEstoque = new TextView(this.getContext());
			lbTipoEstoque.setLayoutParams(lpTipoEstoque);
			lbTipoEstoque.setPadding(0, 0, 5, 0);
			lbTipoEstoque.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbTipoEstoque.setTextColor(Color.BLACK);
			
			lbTipoEstoque.setText("Tipo Estoque: " + descricaoTipoEstoque);
 
			layLinha2.addView(lbTipoEstoque);
			//FIM Tipo Estoque
			
			layCorpo.addView(layLinha2);
			//FIM Linha2
			
			celula.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
			return celula;
		}

		@Override
		public int getCount() {
			return lotes.size();
		}

		@Override
		public LoteTO getItem(int position) {
			return lotes.get(position);
		}

		@Override
		public void add(LoteTO contato) {
			// Appends to the caller's list without notifying, so call notifyDataSetChanged
			// afterwards for the row to show.
			lotes.add(contato);
		}

		@Override
		public void remove(LoteTO contato) {
			// Removes only the first element equal to the argument; a missing one is ignored.
			int pos = lotes.indexOf(contato);
			if (pos >= 0) {
				lotes.remove(pos);
			}
		}
	}
}

/*
 * Lists a partner's contacts as cards built straight from TableTO rows, without calling the
 * facade. The rows come in through the constructor or atualizaComponentes, which hand the adapter
 * the caller's list. A tap opens the activity's contact edit screen, and a long press asks it to
 * delete the contact. Both first mark the shared escuta as modified. Each card shows the
 * description, contact type, active state, a masked phone number and the email, read from fixed
 * column positions.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.text.WsMask;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public class ListViewContato extends ListView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	
	private Context								context;
	private ContatoAdapter						adapter;
	/**
	 * Shared by every row: each getView call stores the watcher for the phone label it is
	 * building, so afterwards the field refers only to the last one built.
	 */
	private TextWatcher							tw; 
	private ICadastroLocalActivity				activity;
	private EscutaModificacoes					escuta;
	
	
	
	public ListViewContato(Context context, List<TableTO> contatos, EscutaModificacoes escuta) {
		super(context);
		
		this.context = context;
		this.escuta  = escuta;
		// The context must implement ICadastroLocalActivity, or this cast throws.
		this.activity = (ICadastroLocalActivity) context;
		adapter = new ContatoAdapter(android.R.layout.simple_dropdown_item_1line, contatos);
		setAdapter(adapter);
		setCacheColorHint(Color.TRANSPARENT);
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setOnItemClickListener(this);
		// Both listeners are registered, so a tap edits and a long press deletes; this list has no
		// remove icon.
		setOnItemLongClickListener(this);
		setDivider(null);
		
	}


	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		final TableTO c = adapter.getItem(position);
		escuta.setModificado(true);
		if (c != null) {
			activity.excluirContato(c);
		}
		// Returning true consumes the long press, so no normal click follows it.
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final TableTO c = adapter.getItem(position);
		escuta.setModificado(true);
		if (c != null) {
			activity.abreTelaContatoEditar(c);
		}
	}

	public void atualizaComponentes(final List<TableTO> contatos) {
		// The caller's list object is kept, not copied, and later add calls write into it.
		adapter.contatos = contatos;
		adapter.notifyDataSetChanged();
	}
	
	private class ContatoAdapter extends ArrayAdapter<TableTO> {

		List<TableTO> contatos;

		public ContatoAdapter(int textViewResourceId, List<TableTO> contatos) {
			// The superclass gets no items; count, items and add all go to contatos.
			super(ListViewContato.this.context, textViewResourceId);
			this.contatos = contatos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout celula = new LinearLayout(ListViewContato.this.context);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);
			celula.setBackgroundColor(Color.TRANSPARENT);

			LinearLayout layCorpo = new LinearLayout(ListViewContato.this.context);
			layCorpo.setOrientation(LinearLayout.VERTICAL);
			layCorpo.setBackgroundColor(Color.TRANSPARENT);
			
			// Columns are read by index: 0 description, 1 phone, 2 email, 3 contact type, 4 active
			// flag as a Byte.
			final TableTO c = adapter.getItem(position);
			
			WsLabel txDescricao = new WsLabel(context);
			txDescricao.setTextColor(Color.BLUE);
			txDescricao.setText((String) c.getColuna(0));
			txDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);

			layCorpo.addView(txDescricao);
			
			StringBuffer tipoContato = new StringBuffer();
			tipoContato.append(AppMessages.get("parceiro.tipo.contato") + " ");
			tipoContato.append((String)c.getColuna(3));
			WsLabel txtTipoContato = new WsLabel(context, tipoContato.toString());
			layCorpo.addView(txtTipoContato);
			
			WsLabel txtIdnAtivo = new WsLabel(context);
			txtIdnAtivo.setTypeface(null, Typeface.NORMAL);
			Byte idnAtivoContato = (Byte) c.getColuna(4);
			
			StringBuffer idnAtivo = new StringBuffer();
			idnAtivo.append(AppMessages.get("situacao") + ": ");
			// Any nonzero byte reads as active and 0 reads as inactive.
			idnAtivo.append((idnAtivoContato) != 0 ? AppMessages.get("ativo") : AppMessages.get("inativo"));
			
			txtIdnAtivo.setText(idnAtivo.toString());
			layCorpo.addView(txtIdnAtivo);
			
			WsLabel txTelefone = new WsLabel(context);
			txTelefone.setTypeface(null, Typeface.NORMAL);
			
			// The mask is chosen by the length of the string WsMask.unmask returns. Ten
			// characters, such as 1133334444, select "(##)####-####". Any other length, such as
			// the eleven in 11987654321, selects "(##)#####-####".
			final String telefone = WsMask.unmask((String)c.getColuna(1));
			if (telefone.length() == 10) {
				tw = WsMask.insert("Telefone: (##)####-####", txTelefone);
			} else {
				tw = WsMask.insert("Telefone: (##)#####-####", txTelefone);
			}
			// The watcher is attached before setText so that it sees and formats the text being
			// set.
			txTelefone.addTextChangedListener(tw);
			txTelefone.setText(telefone);
			layCorpo.addView(txTelefone);
			
			StringBuffer stringEmail = new StringBuffer();
			stringEmail.append("Email: ");
			// The email column is appended as is after "Email: ".
			stringEmail.append((String)c.getColuna(2));
			WsLabel txEmail = new WsLabel(context);
			txEmail.setTypeface(null, Typeface.NORMAL);
			txEmail.setText(stringEmail.toString());
			layCorpo.addView(txEmail);
			
			// Weight 1 lets the text column fill the row's width.
			celula.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			
			CardView cardView = new CardView(context);
			cardView.setUseCompatPadding(true);
			cardView.setCardElevation(5f);
			cardView.setRadius(5f);
			cardView.setContentPadding(5, 5, 5, 5);
			
			cardView.addView(celula);
			
			return cardView;
		}

		@Override
		public int getCount() {
			return contatos.size();
		}

		@Override
		public TableTO getItem(int position) {
			return contatos.get(position);
		}

		@Override
		public void add(TableTO contato) {
			contatos.add(contato);
		}

		@Override
		public void remove(TableTO contato) {
			final int pos = getPosition(contato);
			contatos.remove(pos);
		}
	}
}

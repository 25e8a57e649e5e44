/*
 * Shows client records in a list, one row per client, with an image on the left and name, trade
 * name and registration number stacked on the right. Rows are built in code by getLayout and
 * reused through a ViewHolder kept in the view tag. Inactive clients use light gray text and a
 * different icon. getPosition finds a client by id, and atualizarCliente uses it to replace a
 * changed record in place and refresh the list.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class ClienteTOListAdapter extends ArrayAdapter<ClienteTO> {

	private Context context;
	private List<ClienteTO> lista;
	private ImageView imagem;

	public ClienteTOListAdapter(Context context, int textViewResourceId, List<ClienteTO> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.lista = objects;
	}
	
	@Override
	public int getCount() {
		// Counts the list given to the constructor, which is the same list passed to the
		// ArrayAdapter superclass.
		return this.lista.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClienteTO cliente = this.lista.get(position);
		ViewHolder holder;

		// A new row is built only when there is no recycled view, and its child views are looked
		// up once and cached in the tag; recycled rows reuse the cached holder.
		if (convertView == null) {
			convertView = getLayout();
			holder = new ViewHolder();

			holder.lbCliente = (TextView) convertView.findViewById(ViewHolder.ID_NOME_CLIENTE);
			holder.lbFantasia = (TextView) convertView.findViewById(ViewHolder.ID_NOME_FANTASIA);
			holder.lbMatricula = (TextView) convertView.findViewById(ViewHolder.ID_MATRICULA);
			holder.imagem = (ImageView) convertView.findViewById(ViewHolder.ID_IMAGEM);


			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.lbCliente.setText(cliente.getNomeCliente());
		// Every branch resets all three colors and the icon, because a recycled row may still show
		// the colors of an inactive client from its earlier use.
		if(cliente.getIsAtivo()){
			holder.lbCliente.setTextColor(Color.BLACK);
			holder.lbFantasia.setTextColor(Color.BLACK);
			holder.lbMatricula.setTextColor(Color.BLACK);
			holder.imagem.setImageDrawable(getContext().getResources().getDrawable(R2.drawable.atendimento_resumo_user));

		}else{
			holder.lbCliente.setTextColor(Color.LTGRAY);
			holder.lbFantasia.setTextColor(Color.LTGRAY);
			holder.lbMatricula.setTextColor(Color.LTGRAY);
			holder.imagem.setImageDrawable(getContext().getResources().getDrawable(R2.drawable.atendimento_resumo_user_inativo));
		}

		// Each label is the localized caption, a colon and a space, then the value; a null value
		// leaves just the caption, for example "caption: ".
		StringBuilder sb = new StringBuilder();
		sb.append(AppMessages.get("chamado.busca.cliente.nome.fantasia") + ": ");
		if(cliente.getNomeFantasia() != null){
			sb.append(cliente.getNomeFantasia());
		}

		holder.lbFantasia.setText(sb.toString());

		sb = new StringBuilder();
		sb.append(AppMessages.get("local.consulta.matricula") + ": ");

		if(cliente.getNumeroMatricula() != null){
			sb.append(cliente.getNumeroMatricula());
		}

		holder.lbMatricula.setText(sb.toString());

		return convertView;
	}
	
	/**
	 * Builds one row: a horizontal layout with the image column at weight 0 and the text column at
	 * weight 1, so the text takes the remaining width.
	 */
	private LinearLayout getLayout() {
		LinearLayout mContentView = new LinearLayout(context);
		mContentView.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout layCorpo = new LinearLayout(context);
		layCorpo.setOrientation(LinearLayout.VERTICAL);

		TextView lbCliente = new TextView(context);
		// The hard-coded ids 1 to 4 must match the ViewHolder constants, or the lookups in getView
		// return null.
		lbCliente.setId(1);
		lbCliente.setTypeface(null, Typeface.BOLD);
		lbCliente.setPadding(0, 0, 5, 0);
		lbCliente.setTextColor(Color.BLACK);
		lbCliente.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
		layCorpo.addView(lbCliente);

		TextView lbFantasia = new TextView(getContext());
		lbFantasia.setPadding(0, 0, 5, 0);
		lbFantasia.setTextColor(Color.BLACK);
		lbFantasia.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		lbFantasia.setId(2);
		layCorpo.addView(lbFantasia);

		TextView lbMatricula = new TextView(getContext());
		lbMatricula.setPadding(0, 0, 5, 0);
		lbMatricula.setTextColor(Color.BLACK);
		lbMatricula.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		lbMatricula.setId(3);
		layCorpo.addView(lbMatricula);

		LinearLayout layImagem = new LinearLayout(context);
		layImagem.setGravity(Gravity.CENTER_VERTICAL);

		ImageView imagem = new ImageView(getContext());
		imagem.setId(4);
		layImagem.addView(imagem, -1,-1);

		mContentView.addView(layImagem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		mContentView.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		return mContentView;
	}

	/**
	 * The constants are the ids given to the row's child views in getLayout.
	 */
	private class ViewHolder {
		public static final int ID_NOME_CLIENTE = 1;
		public static final int ID_NOME_FANTASIA = 2;
		public static final int ID_MATRICULA = 3;
		public static final int ID_IMAGEM = 4;

		TextView lbCliente;
		TextView lbFantasia;
		TextView lbMatricula;

		ImageView imagem;
	}

	@Override
	public int getPosition(ClienteTO cliente) {
		// Linear search that compares ids and returns the first match's index, or -1 when no
		// client has that id.
		int i = 0;
		for (ClienteTO c : lista) {
			if(c.getId() == cliente.getId()){
				return i;
			}
			i++;
		}
		return -1;
	}


	/**
	 * A null or unknown client changes nothing in the list, but notifyDataSetChanged still runs,
	 * so the rows redraw anyway.
	 */
	public void atualizarCliente(ClienteTO cliente){
		if(cliente != null){
			int pos = this.getPosition(cliente);
			if(pos >= 0){
				lista.set(pos, cliente);
			}
		}
		notifyDataSetChanged();
	}

		
}

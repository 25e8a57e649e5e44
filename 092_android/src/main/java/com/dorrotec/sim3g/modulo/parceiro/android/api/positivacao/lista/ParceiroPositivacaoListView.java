/*
 * A list of partner positivation rows. Each row shows the partner name, the trade name (only for
 * legal entities), the registration number, and an icon for positivated or not.
 * atualizarParceiroPositivacaoLista swaps in a new list and asks the adapter to redraw. Tapping a
 * row passes that row's TO to the hosting ParceiroPositivacaoActivity so it can open the details
 * dialog. The inner adapter builds each row in code and keeps its child widgets in a ViewHolder
 * stored in the row's tag.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.lista;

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

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.ParceiroPositivacaoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoTO;

import java.util.ArrayList;
import java.util.List;

public class ParceiroPositivacaoListView extends ListView implements AdapterView.OnItemClickListener {
	private ParceiroPositivacaoActivity activity;
	private ParceiroPositivacaoAdapter adapter;
	private List<ParceiroPositivacaoTO> dados;

	public ParceiroPositivacaoListView(Context context) {
		super(context);
		// The context must be a ParceiroPositivacaoActivity, or this cast throws
		// ClassCastException; item clicks and row construction both rely on it.
		activity = (ParceiroPositivacaoActivity) context;
		// getView builds rows itself rather than inflating this layout, and the empty starting
		// list makes getCount return 0 until the first update.
		adapter = new ParceiroPositivacaoAdapter(android.R.layout.simple_dropdown_item_1line, new ArrayList<ParceiroPositivacaoTO>());
		setAdapter(adapter);
		setCacheColorHint(Color.TRANSPARENT);
		setLayoutParams(new AbsListView.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		setOnItemClickListener(this);
		setFastScrollEnabled(true);
	}

	/**
	 * The given list is kept by reference, not copied, and must not be null, since getCount calls
	 * size on it.
	 */
	public void atualizarParceiroPositivacaoLista(List<ParceiroPositivacaoTO> parceiroPositivacaoLista) {
		dados = parceiroPositivacaoLista;
		adapter.parceiroPositivacaoLista = dados;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The list has no header views, so position indexes the adapter's list directly.
			ParceiroPositivacaoTO parceiroPositivacaoTO = adapter.parceiroPositivacaoLista.get(position);
			activity.abrirParceiroPositivacaoDialog(parceiroPositivacaoTO);

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private class ParceiroPositivacaoAdapter extends ArrayAdapter<ParceiroPositivacaoTO> {
		/**
		 * Backing list for getView, getItem and getCount. ArrayAdapter's own internal list is
		 * never filled, so all three overrides must read this field instead.
		 */
		List<ParceiroPositivacaoTO> parceiroPositivacaoLista;
		/**
		 * Written by getLayout each time a row is built and copied into that row's holder right
		 * after. It carries no id, so findViewById could not locate it, and getLayout must run
		 * before that copy.
		 */
		private WsLinearLayout layNomeFantasia;
					
		public ParceiroPositivacaoAdapter(int textViewResourceId, List<ParceiroPositivacaoTO> parceiroPositivacaoLista) {
			super(activity, textViewResourceId);
			this.parceiroPositivacaoLista = parceiroPositivacaoLista;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ParceiroPositivacaoTO parceiroPositivacao = parceiroPositivacaoLista.get(position);
			ViewHolder viewHolder = new ViewHolder();
			
			// New rows are built and their widgets looked up once; recycled rows reuse the holder
			// from their tag, discarding the one created above.
			if (convertView == null) {
				convertView = getLayout();

				viewHolder.layNomeFantasia = layNomeFantasia;
				viewHolder.lblNomeParceiro = (WsLabel) convertView.findViewById(ViewHolder.ID_NOME_CLIENTE);
				viewHolder.lblNomeFantasiaDescricao = (WsLabel) convertView.findViewById(ViewHolder.ID_NOME_FANTASIA);
				viewHolder.lblMatriculaCliente = (WsLabel) convertView.findViewById(ViewHolder.ID_MATRICULA_CLIENTE);
				viewHolder.iconePositivacao = (ImageView) convertView.findViewById(ViewHolder.ID_IMG_POSITIVACAO);
				convertView.setTag(viewHolder);
				
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			viewHolder.lblNomeParceiro.setText(parceiroPositivacao.getNomeParceiro());
			viewHolder.lblNomeFantasiaDescricao.setText(parceiroPositivacao.getNomeFantasia());
			viewHolder.lblMatriculaCliente.setText(String.valueOf(parceiroPositivacao.getNumeroMatricula()));
			
			// The icon is set in both branches because a recycled row still shows the icon of the
			// partner it last displayed.
			if(parceiroPositivacao.isPositivado()) {
				viewHolder.iconePositivacao.setImageResource(R2.drawable.ic_positivacao_medio);
			} else {
				viewHolder.iconePositivacao.setImageResource(R2.drawable.ic_negativacao_medio);
			}
			
			/* Nome fantasia só é exibido para pessoa jurídica */
			if(!parceiroPositivacao.isPessoaJuridica()) {
				viewHolder.layNomeFantasia.setVisibility(View.GONE);
				
			} else {
				viewHolder.layNomeFantasia.setVisibility(View.VISIBLE);
			}

			return convertView;
		}

		@Override
		public ParceiroPositivacaoTO getItem(int position) {
			return parceiroPositivacaoLista.get(position);
		}

		@Override
		public int getCount() {
			return parceiroPositivacaoLista.size();
		}

		/**
		 * Builds one row: a vertical text column with three lines beside an icon column. Only the
		 * ids set here let getView find the labels again.
		 */
		private View getLayout() {
			final WsLinearLayout layPrincipal = new WsLinearLayout(activity);
			layPrincipal.setOrientation(LinearLayout.HORIZONTAL);
			layPrincipal.setGravity(Gravity.CENTER);

			final WsLinearLayout layDados = new WsLinearLayout(activity);
			layDados.setOrientation(LinearLayout.VERTICAL);
			layDados.setPadding(5, 5, 5, 5);

			// NOME DO PARCEIRO
			final WsLinearLayout layNomeParceiro = new WsLinearLayout(activity);
			layNomeParceiro.setOrientation(LinearLayout.HORIZONTAL);
			final WsLabel lblNomeParceiro = new WsLabel(activity);
			lblNomeParceiro.setPadding(0, 0, 5, 0);
			// Ids 0 to 3 only need to be distinct within a row, because findViewById searches
			// inside that row's view only.
			lblNomeParceiro.setId(ViewHolder.ID_NOME_CLIENTE);
			layNomeParceiro.addView(lblNomeParceiro);
			layDados.addView(layNomeParceiro);
			
			// NOME FANTASIA DO PARCEIRO
			layNomeFantasia = new WsLinearLayout(activity);
			layNomeFantasia.setOrientation(LinearLayout.HORIZONTAL);
			final WsLabel lblNomeFantasia = new WsLabel(activity, "parceiro.positivacao.nome.fantasia", true);

			lblNomeFantasia.setPadding(0, 0, 5, 0);
			lblNomeFantasia.setTypeface(null, Typeface.NORMAL);
			final WsLabel lblNomeFantasiaDescricao = new WsLabel(activity);
			lblNomeFantasiaDescricao.setTypeface(null, Typeface.NORMAL);
			lblNomeFantasiaDescricao.setId(ViewHolder.ID_NOME_FANTASIA);
			layNomeFantasia.addView(lblNomeFantasia);
			layNomeFantasia.addView(lblNomeFantasiaDescricao);
			layDados.addView(layNomeFantasia);

			// MATRICULA DO PARCEIRO
			final WsLinearLayout layMatriculaParceiro = new WsLinearLayout(activity);
			layMatriculaParceiro.setOrientation(LinearLayout.HORIZONTAL);
			final WsLabel lblMatriculaParceiro = new WsLabel(activity, "matricula", true);

			lblMatriculaParceiro.setPadding(0, 0, 5, 0);
			lblMatriculaParceiro.setTypeface(null, Typeface.NORMAL);
			final WsLabel lblMatriculaParceiroValor = new WsLabel(activity);
			lblMatriculaParceiroValor.setTypeface(null, Typeface.NORMAL);
			lblMatriculaParceiroValor.setId(ViewHolder.ID_MATRICULA_CLIENTE);
			layMatriculaParceiro.addView(lblMatriculaParceiro);
			layMatriculaParceiro.addView(lblMatriculaParceiroValor);
			layDados.addView(layMatriculaParceiro);

			// ICONE DA POSITIVACAO DO PARCEIRO
			final WsLinearLayout layIcones = new WsLinearLayout(activity);
			layIcones.setVerticalGravity(Gravity.CENTER);
			layIcones.setOrientation(LinearLayout.VERTICAL);

			final WsLinearLayout layIconePos = new WsLinearLayout(activity);
			final ImageView iconPos = new ImageView(getContext());

			iconPos.setPadding(0, 0, 5, 0);
			iconPos.setId(ViewHolder.ID_IMG_POSITIVACAO);
			layIconePos.addView(iconPos);
			layIcones.addView(layIconePos);

			// MONTANDO O LAYOUT PRINCIPAL
			layPrincipal.addView(layDados, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
			layPrincipal.addView(layIcones, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);

			return layPrincipal;
		}

		/**
		 * Holds one row's widgets; the constants are the view ids that getLayout assigns and
		 * getView looks up.
		 */
		private class ViewHolder {
			public static final int ID_NOME_CLIENTE = 0;
			public static final int ID_NOME_FANTASIA = 1;
			public static final int ID_MATRICULA_CLIENTE = 2;
			public static final int ID_IMG_POSITIVACAO = 3;

			WsLabel lblNomeParceiro;
			WsLabel lblNomeFantasiaDescricao;
			WsLabel lblMatriculaCliente;
			ImageView iconePositivacao;
			WsLinearLayout layNomeFantasia;
		}
	}
}

/*
 * List of reports in which each row shows an icon, the report description and an arrow; tapping a
 * row hands its RelatorioTO to the owning activity's abrirTelaRelatorioDado. The inner adapter
 * keeps its own list instead of using ArrayAdapter's storage: getCount, getItem and getView all
 * read relatorioTOLista, and atualizarRelatorioTOLista swaps that list and notifies the view. Rows
 * are built in code and reused through a ViewHolder stored in each row's tag.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatorio;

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
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioTO;

import java.util.ArrayList;
import java.util.List;

public class RelatorioDinamicoLisView extends ListView implements AdapterView.OnItemClickListener {

	private static final int FILL_PARENT = -1;
	private static final int WRAP_CONTENT = -2;

	private RelatorioDinamicoActivity activity;
	private RelatorioDinamicoAdapter adapter;

	/**
	 * Construtor.
	 * @param context
	 */
	public RelatorioDinamicoLisView(Context context) {
		super(context);

		// The cast means this view can only be built with a RelatorioDinamicoActivity as context;
		// any other context throws ClassCastException.
		this.activity = (RelatorioDinamicoActivity) context;
		// The layout id goes to ArrayAdapter, but getView builds its own rows and never calls
		// super, so the id does not shape what is shown. The list starts empty.
		this.adapter = new RelatorioDinamicoAdapter(android.R.layout.simple_dropdown_item_1line, 
				new ArrayList<RelatorioTO>());

		setAdapter(adapter);
		setCacheColorHint(Color.TRANSPARENT);
		// RelatorioDinamicoFrame later adds this view with its own LinearLayout params, which
		// replace these.
		setLayoutParams(new AbsListView.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
		setOnItemClickListener(this);

		setFastScrollEnabled(true);
	}

	/**
	 * (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		try{
			// Reads from the adapter's own list by position, the same list getView draws from, so
			// positions match the rows. The AdapterView parameter shadows the adapter field, which
			// is why this.adapter is used.
			RelatorioTO dado = this.adapter.relatorioTOLista.get(position);

			activity.abrirTelaRelatorioDado(dado);

		}catch(Throwable e){
			AndroidExceptionHandler.handle(e);
		}
	}

	/*
	 * Métodos
	 */

	/**
	 * Método responsavel por atualizar a lista.
	 */
	public void atualizarRelatorioTOLista(List<RelatorioTO> relatorioTOLista) {
		// The list is referenced, not copied. A null list would make getCount throw the next time
		// the view queries it; the activity only passes a non-empty list.
		this.adapter.relatorioTOLista = relatorioTOLista;
		this.adapter.notifyDataSetChanged();
	}

	/*
	 * Classes Auxiliares
	 */

	private class RelatorioDinamicoAdapter extends ArrayAdapter<RelatorioTO> {

		/**
		 * Source for the count, the items and the rows. ArrayAdapter's internal list stays empty
		 * because super is given no objects.
		 */
		private List<RelatorioTO> relatorioTOLista;

		public RelatorioDinamicoAdapter(int textViewResourceId, List<RelatorioTO> relatorioTOLista) {
			super(activity, textViewResourceId);
			this.relatorioTOLista = relatorioTOLista;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new ViewHolder is allocated on every call, but it is only kept when convertView is
			// null; otherwise the one from the tag replaces it.
			RelatorioTO relatorioTO = this.relatorioTOLista.get(position);
			ViewHolder viewHolder = new ViewHolder();

			// Rows are created only when there is none to recycle. Recycled rows reuse the holder
			// stored as their tag, so findViewById runs once per row.
			if(convertView == null){
				convertView = this.getLayout();
				// The ids 0 and 1 are set on the views in getLayout, and findViewById searches
				// only inside this row, so they need not be unique in the app.
				viewHolder.lblDescricaoRelatorio = (WsLabel) convertView.findViewById(ViewHolder.ID_DESCRICAO_RELATORIO);
				viewHolder.iconeRelatorio = (ImageView) convertView.findViewById(ViewHolder.ID_ICONE_RELATORIO);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.lblDescricaoRelatorio.setText(relatorioTO.getDescricao());
			// Every row shows the same icon; only the text depends on the item.
			viewHolder.iconeRelatorio.setImageResource(R2.drawable.ic_cota);

			return convertView;
		}

		@Override
		public RelatorioTO getItem(int position) {
			return this.relatorioTOLista.get(position);
		}

		@Override
		public int getCount() {
			return relatorioTOLista.size();
		}

		private View getLayout(){

			// Row structure: a horizontal root holding a horizontal data layout, which contains an
			// icon column, the description and an arrow column.
			WsLinearLayout layPrincipal = new WsLinearLayout(activity);
			layPrincipal.setOrientation(LinearLayout.HORIZONTAL);

			// Layout dos dados do item.
			WsLinearLayout layDados = new WsLinearLayout(activity);
			layDados.setOrientation(LinearLayout.HORIZONTAL);
			layDados.setGravity(Gravity.CENTER_VERTICAL);
			layDados.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
			layDados.setPadding(5, 5, 5, 5);

			// Layout do Icone
			WsLinearLayout layIcones = new WsLinearLayout(activity);
			layIcones.setVerticalGravity(Gravity.CENTER);
			layIcones.setOrientation(LinearLayout.VERTICAL);
			layIcones.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 0));

			// Icone Relatório
			ImageView iconRelatorio = new ImageView(this.getContext());
			iconRelatorio.setPadding(5, 5, 5, 5);
			iconRelatorio.setId(ViewHolder.ID_ICONE_RELATORIO);
			layIcones.addView(iconRelatorio);

			layDados.addView(layIcones);

			// Layout da Descrição do Relatório.
			WsLinearLayout layDescricaoRel = new WsLinearLayout(activity);
			layDescricaoRel.setOrientation(LinearLayout.HORIZONTAL);
			// Weight 1 here, with the icon and arrow columns at weight 0, lets the description
			// take the leftover width and keeps the arrow at the right edge.
			layDescricaoRel.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 1));

			// Label Descrição do Relatório.
			WsLabel lblDescricaoRel = new WsLabel(activity);
			lblDescricaoRel.setPadding(5, 5, 5, 5);
			lblDescricaoRel.setTypeface(null, Typeface.NORMAL);
			lblDescricaoRel.setId(ViewHolder.ID_DESCRICAO_RELATORIO);
			layDescricaoRel.addView(lblDescricaoRel);

			layDados.addView(layDescricaoRel);

			// Layout da Seta para o lado.
			WsLinearLayout laySeta = new WsLinearLayout(activity);
			laySeta.setOrientation(LinearLayout.VERTICAL);
			laySeta.setVerticalGravity(Gravity.CENTER);
			laySeta.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 0));

			ImageView iconSeta = new ImageView(activity);
			iconSeta.setImageResource(R2.drawable.ic_medium_proximo);
			laySeta.addView(iconSeta);

			layDados.addView(laySeta);

			layPrincipal.addView(layDados);

			return layPrincipal;
		}

		public class ViewHolder{
			/**
			 * Plain ints used as view ids, looked up only within a single row.
			 */
			public static final int ID_DESCRICAO_RELATORIO = 0;
			public static final int ID_ICONE_RELATORIO = 1;

			WsLabel lblDescricaoRelatorio;
			ImageView iconeRelatorio;
		}
	}
}

/*
 * Shows a list of ComboTO entries as rows with one label each, whose text is the entry's
 * description. getView builds a row through getLayout only when no recycled view is passed in. It
 * stores a ViewHolder as the row's tag and reads it back afterwards, so the label lookup by its
 * fixed id runs once per row view.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotaperiodo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class RotaLocalPeriodoListViewAdapter extends ArrayAdapter<ComboTO> {

	/**
	 * Caches one row's label; ID_DIA_SEMANA is the view id that getLayout gives the label and that
	 * getView searches for.
	 */
	private class ViewHolder {
		public static final int ID_DIA_SEMANA        = 1;
		TextView lblDiaSemana;
	}

	private Context context;
	List<ComboTO> list;

	public RotaLocalPeriodoListViewAdapter(Context context, List<ComboTO> list) {
		super(context, 0 , list);
		this.context = context;
		this.list = list;
	}

	/**
	 * Counts from the list given to the constructor, so later additions to that same list object
	 * are reflected.
	 */
	@Override
	public int getCount(){
		return list.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ComboTO to = list.get(position);

		ViewHolder holder;
		// A null convertView means there is no row to recycle, so a row is built and its holder
		// attached; otherwise the tag set here on creation is read back.
		if (convertView == null) {
			convertView    = getLayout();

			holder         = new ViewHolder();
			holder.lblDiaSemana = (TextView) convertView.findViewById(ViewHolder.ID_DIA_SEMANA);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		holder.lblDiaSemana.setText(to.getDescricao());

		return convertView;
	}

	private View getLayout() {
		LinearLayout layCelula = new LinearLayout(context);
		layCelula.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout layCorpo = new LinearLayout(context);
		// setPadding takes raw pixels, so the row's spacing does not scale with screen density.
		layCorpo.setPadding(16, 32, 0, 32);
		layCorpo.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblDiaSenana = new WsLabel(context);
		lblDiaSenana.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
		lblDiaSenana.setId(ViewHolder.ID_DIA_SEMANA);
		layCorpo.addView(lblDiaSenana);
		layCelula.addView(layCorpo);

		return layCelula;
	}

}

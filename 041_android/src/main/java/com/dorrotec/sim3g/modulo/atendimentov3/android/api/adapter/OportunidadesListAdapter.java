/*
 * Supplies Oportunidade rows to a list or dropdown. Each row shows the description and the
 * responsible user's name, with message texts when either is missing. getCount and getItem read
 * oportunidadesList instead of ArrayAdapter's own storage, and setItemList swaps that list without
 * notifying, so the caller must refresh the view. getView builds a row with getLayout only when
 * there is no view to recycle, and keeps the row's labels in a ViewHolder stored as the view's
 * tag.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class OportunidadesListAdapter extends ArrayAdapter<Oportunidade> {

	private List<Oportunidade> oportunidadesList;
	private AtendimentoActivity activity;
	private int dpi_16, dpi_5;
	/**
	 * Both labels use this fixed grey text color.
	 */
	private int COR_TEXTO_CINZA = Color.parseColor("#666666");

	public OportunidadesListAdapter(final AtendimentoActivity activity,
			final List<Oportunidade> oportunidades) {
		// The layout resource passed here is never used for rows, because getView always returns a
		// row built by getLayout.
		super(activity, android.R.layout.simple_dropdown_item_1line);

		this.oportunidadesList = oportunidades;
		this.activity = activity;

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				16, dm);

		dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
				dm);
	}

	public void setItemList(final List<Oportunidade> oportunidadesList) {
		this.oportunidadesList = oportunidadesList;
	}

	@Override
	public int getCount() {
		return this.oportunidadesList.size();
	}

	@Override
	public Oportunidade getItem(final int index) {
		return this.oportunidadesList.get(index);
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {

		Oportunidade item = this.getItem(position);

		ViewHolder holder;
		// A new row stores its ViewHolder as its tag; a recycled row reads it back, which avoids
		// looking up the labels by id again.
		if (convertView == null) {
			convertView = getLayout();
			holder = new ViewHolder();

			holder.lblDescricao = (TextView) convertView
					.findViewById(ViewHolder.ID_DESCRICAO);
			holder.lblProfissional = (TextView) convertView
					.findViewById(ViewHolder.ID_PROFISSIONAL);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (item != null) {
			// A null or empty description falls back to the "oportunidade.sem.descricao" message.
			holder.lblDescricao
					.setText((item.getDescricao() != null && !item
							.getDescricao().isEmpty()) ? item
							.getDescricao()
							: AppMessages.get("oportunidade.sem.descricao"));
			// The name falls back to a message when the responsible user is missing or the name is
			// null or empty.
			holder.lblProfissional
					.setText((item.getUsuarioResponsavel() != null
							&& item.getUsuarioResponsavel().getNome() != null && !item
								.getUsuarioResponsavel().getNome().isEmpty()) ? item
							.getUsuarioResponsavel().getNome()
							: AppMessages.get("oportunidade.sem.profissional.responsavel"));
		}
		return convertView;
	}

	/**
	 * Wraps a padded horizontal layout, which holds a vertical column of the two labels, inside a
	 * white root. findViewById searches descendants, so getView still finds the labels by id
	 * through the returned root.
	 */
	private View getLayout() {
		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setOrientation(LinearLayout.HORIZONTAL);
		layGeral.setBackgroundResource(R2.drawable.bs_list_selector);
		layGeral.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	
		layGeral.setPadding(dpi_16, dpi_5, dpi_16, dpi_5);

		WsLinearLayout layDescricao = new WsLinearLayout(activity);
		layDescricao.setOrientation(LinearLayout.VERTICAL);
		layDescricao.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		layDescricao.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		
		WsLabel lblDescricao = new WsLabel(activity);
		lblDescricao.setId(ViewHolder.ID_DESCRICAO);
		lblDescricao.setPadding(dpi_5, dpi_5, dpi_5, 0);
		lblDescricao.setTypeface(null, Typeface.NORMAL);
		lblDescricao.setTextColor(COR_TEXTO_CINZA);
		
		WsLabel lblProfissional = new WsLabel(activity);
		lblProfissional.setId(ViewHolder.ID_PROFISSIONAL);
		lblProfissional.setPadding(dpi_5, dpi_5, dpi_5, dpi_5);
		lblProfissional.setTypeface(null, Typeface.NORMAL);
		lblProfissional.setTextColor(COR_TEXTO_CINZA);
		

		layDescricao.addViewMatchWrap(lblDescricao);
		layDescricao.addViewMatchWrap(lblProfissional);
		layGeral.addViewMatchWrap(layDescricao);

		
		
		WsLinearLayout rootView = new WsLinearLayout(activity);
		rootView.setBackgroundColor(Color.WHITE);
		rootView.addView(layGeral);

		return rootView;

	}

	/**
	 * The ids 11 and 12 only need to be unique within a row, since lookups start from that row's
	 * root.
	 */
	private class ViewHolder {
		static final int ID_DESCRICAO = 11;
		static final int ID_PROFISSIONAL = 12;

		TextView lblDescricao, lblProfissional;
	}

}

/*
 * Lists the trips for the activity's location, user and customer in a ListView whose height is set
 * to fit every row, and opens a trip's screen when its row is tapped. The adapter starts on an
 * empty list. atualizarViagens then fetches the trips through the activity's controller, swaps
 * them into the adapter and resizes the view.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.ViagensListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViagensListView extends ListView implements AdapterView.OnItemClickListener {

	private List<Viagem> viagemList = new ArrayList<Viagem>(0);
	private ViagensListViewAdapter adapter;
	AtendimentoActivity activity;

	public ViagensListView(AtendimentoActivity activity) {
		super(activity);
		this.activity = activity;

		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		setBackgroundColor(Color.TRANSPARENT);
		setCacheColorHint(Color.TRANSPARENT);
		setOnItemClickListener(this);

		adapter = new ViagensListViewAdapter(activity, viagemList);

		setAdapter(adapter);
		setListViewHeightBasedOnChildren();
	}

	// ---------------------------------------------------------------------------------------------------
	// MÉTODOS PÚBLICOS
	// ---------------------------------------------------------------------------------------------------
	public void atualizarViagens() {
		try {
			activity.getController();
			// If the fetch throws, the adapter keeps its earlier list. Throwable is caught, so
			// Errors also go to AndroidExceptionHandler.
			viagemList = activity.getController().buscaViagens(activity.getIdLocal(), activity.getIdUsuario(),activity.getIdCliente());
			adapter.setItemList(viagemList);
			adapter.notifyDataSetChanged();
			setListViewHeightBasedOnChildren();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	// ---------------------------------------------------------------------------------------------------
	// MÉTODOS PRIVADOS
	// ---------------------------------------------------------------------------------------------------
	private void setListViewHeightBasedOnChildren() {
		// The dimension is cast to int once and then multiplied by the row count. For example, 3
		// trips with a 150 px row and a 2 px divider give 3*150 + 3*2 = 456 px; with no trips the
		// height is 0.
		int totalHeight = (int) getContext().getResources().getDimension(R2.dimen.dp_100) * adapter.getCount();

		ViewGroup.LayoutParams params = getLayoutParams();
		params.height = totalHeight + (getDividerHeight() * (adapter.getCount()));
		setLayoutParams(params);
		requestLayout();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Viagem viagem = adapter.getItem(position);
		Context context = getContext();
		// A missing item or an id of 0 is treated as no trip, and the tap does nothing.
		if (context instanceof AtendimentoActivity && viagem != null && viagem.getIdViagem() != 0L) {
			((AtendimentoActivity) context).abrirTelaViagem(viagem.getIdViagem());
		}
	}
}

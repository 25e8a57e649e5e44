/*
 * Shows the current client's opportunities and opens the opportunity screen when a row is tapped.
 * atualizarOportunidades loads the list through the activity's controller for the current place,
 * client and user, then swaps it into the adapter. onMeasure measures with an almost unbounded
 * height, so the list's measured height covers every row instead of leaving them to scroll.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.OportunidadesListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OportunidadesListView extends ListView implements AdapterView.OnItemClickListener {

	AtendimentoActivity activity;
	private OportunidadesListAdapter adapter;
	private List<Oportunidade> oportunidadesList = new ArrayList<Oportunidade>(0);

	public OportunidadesListView(AtendimentoActivity atividade) {
		super(atividade);
		this.activity = atividade;

		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.setBackgroundColor(Color.TRANSPARENT);
		this.setCacheColorHint(Color.TRANSPARENT);
		this.setOnItemClickListener(this);

		adapter = new OportunidadesListAdapter(atividade, oportunidadesList);
		setAdapter(adapter);
	}

	public void atualizarOportunidades() {
		try {
			// The arguments go in the order place, client, user. If the call fails, the previous
			// list stays in the adapter.
			oportunidadesList = activity.getController().buscaOportunidades(activity.getIdLocal(), activity.getIdCliente(), activity.getIdUsuario());
			adapter.setItemList(oportunidadesList);
			adapter.notifyDataSetChanged();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Mede com altura livre para exibir todos os itens
		int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);

		ViewGroup.LayoutParams params = getLayoutParams();
		// Writes the full measured height straight into the existing layout params object.
		params.height = getMeasuredHeight();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Oportunidade item = adapter.getItem(position);
		Context context = getContext();

		// Opens the screen only when the host is an AtendimentoActivity and the item has a nonzero
		// id. An id of 0 is treated as nothing to open.
		if (context instanceof AtendimentoActivity && item != null && item.getIdOportunidade() != 0) {
			((AtendimentoActivity) context).abrirTelaOportunidade(item.getIdOportunidade());
		}
	}

}

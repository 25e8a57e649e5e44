/*
 * Shows the current client's credit limits as a transparent, full-width list. The view's height is
 * set by hand so that every row fits at once. The list starts empty. atualizarLimiteCredito asks
 * the activity's controller for the limits of the current place, user and client, gives them to
 * the adapter and then resizes the view. The height assumes each row is 60dp tall and is
 * recomputed after every load.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.LimiteCreditoAdapter;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;

import java.util.ArrayList;
import java.util.List;

public class LimiteCreditoListView extends ListView implements AdapterView.OnItemClickListener {

	AtendimentoActivity activity;
	private LimiteCreditoAdapter adapter;
	/**
	 * Starts empty so the adapter has a list before the first load. Later loads replace this
	 * reference rather than change the list.
	 */
	private List<LimiteCreditoConsultaTO> limiteCreditoList = new ArrayList<LimiteCreditoConsultaTO>(0);

	public LimiteCreditoListView(AtendimentoActivity atividade) {
		super(atividade);
		this.activity = atividade;

		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.setBackgroundColor(Color.TRANSPARENT);
		this.setCacheColorHint(Color.TRANSPARENT);
		this.setOnItemClickListener(this);

		adapter = new LimiteCreditoAdapter(atividade, limiteCreditoList);
		setAdapter(adapter);
		// With the empty starting list this sets the height to zero until data arrives.
		setListViewHeightBasedOnChildren();
	}

	public void atualizarLimiteCredito() {
            try {
                limiteCreditoList = activity.getController().buscaLimitesCredito(activity.getIdLocal(), activity.getIdUsuario(), activity.getIdCliente());
                adapter.setItemList(limiteCreditoList);
                adapter.notifyDataSetChanged();
                // Must come after the adapter update, because the height is computed from
                // adapter.getCount().
                setListViewHeightBasedOnChildren();
            } catch (Throwable e) {
                // If the controller call fails, the previous list and height stay in place.
                AndroidExceptionHandler.handle(e);
            }
	}

	private void setListViewHeightBasedOnChildren() {
            // Rows times the 60dp dimension in pixels, plus one divider per row. For example, 3
            // rows at 120px with 1px dividers give 360 + 3 = 363px.
            int totalHeight = (int) getContext().getResources().getDimension(R2.dimen.dp_60) * adapter.getCount();
            ViewGroup.LayoutParams params = getLayoutParams(); 
            params.height = totalHeight + (getDividerHeight() * adapter.getCount());
            setLayoutParams(params);
            requestLayout();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

}

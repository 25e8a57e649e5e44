/*
 * Shows a given list of credit limit movements as a transparent, full-width list. The list is
 * handed to the adapter once, at construction, and the view has no reload method, so showing new
 * data needs a new instance.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview;

import android.graphics.Color;
import android.widget.ListView;

import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.LimiteCreditoListagemMovimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.LimiteCreditoMovimentoAdapter;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoMovimentoConsultaTO;

import java.util.List;

public class LimiteCreditoMovimentoListView extends ListView {

	public LimiteCreditoMovimentoListView(LimiteCreditoListagemMovimentoActivity atividade, List<LimiteCreditoMovimentoConsultaTO> movimentoList) {
		super(atividade);

		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.setBackgroundColor(Color.TRANSPARENT);
		// A transparent cache hint stops an opaque colour from being drawn behind rows while the
		// list scrolls.
		this.setCacheColorHint(Color.TRANSPARENT);

		LimiteCreditoMovimentoAdapter adapter = new LimiteCreditoMovimentoAdapter(atividade, movimentoList);
		this.setAdapter(adapter);
	}
}

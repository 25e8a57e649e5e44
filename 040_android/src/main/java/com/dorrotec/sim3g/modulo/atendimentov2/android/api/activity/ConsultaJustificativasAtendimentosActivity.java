/*
 * Lists the justificativas of one visit. onCreate reads the visit id from the ATENDIMENTO extra.
 * getView loads the justificativas through AtendimentoEntityRepository and shows them in a
 * ListView with a JustificativaSimpleListViewAdapter, putting their count in the title.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.JustificativaSimpleListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

public class ConsultaJustificativasAtendimentosActivity extends ActionBarActivity {

	private Long idAtendimento;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);

	      // An absent ATENDIMENTO key gives id 0, which is then looked up with findByPk like any
	      // other id.
	      this.idAtendimento = this.getIntent().getExtras().getLong("ATENDIMENTO");

	      setContentView(this.getView());
	}

	private View getView() {
	    // Loaded before the title is set, since the title shows the list size; after a failure
	    // that size is 0.
	    final List<JustificativaAtendimentoTO> jusList = this.getJustificativasTO();
	    final WsLinearLayout lay = new WsLinearLayout(this);
	    lay.setOrientation(LinearLayout.VERTICAL);
		this.setTitle(AppMessages.get("atendimento.justificativa.group", jusList.size()));
		final ListView listView = new ListView(this);
		// A transparent cache color hint lets the list background show through while scrolling.
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		listView.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
		listView.setDividerHeight(1);
		final JustificativaSimpleListViewAdapter adapter = new JustificativaSimpleListViewAdapter(this, jusList);
		listView.setAdapter(adapter);
	    lay.addView(listView);
	    return lay;
	}

	public Long getIdAtendimento() {
		return this.idAtendimento;
	}

	/**
	 * On error the handler is called and an empty list is returned.
	 */
	private List<JustificativaAtendimentoTO> getJustificativasTO() {
		List<JustificativaAtendimentoTO> justificativas;
		try {
			final AtendimentoEntityRepository rep = new AtendimentoEntityRepository();
			// The DAO lookup runs inside the try, so a failed findByPk also ends in the empty
			// list.
			justificativas = rep.getJustificativas((Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(this.idAtendimento));
		} catch (final Exception e) {
			AndroidExceptionHandler.handle(e);
			justificativas = new ArrayList<JustificativaAtendimentoTO>();
		}
		return justificativas;
	}
}

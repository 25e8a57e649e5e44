/*
 * Shows one plot of a project read-only: a summary of the plot and a single list of all its
 * entries. onCreate builds the facade, narrows it to the plot and refreshes recommendations and
 * applications. It then flattens five grouped lists through adicionar into plain strings, in a
 * fixed order: estimates, services, occurrences, recommendations, applications. Any failure goes
 * to AndroidExceptionHandler.
 */
package com.dorrotec.sim3g.modulo.agricolav2.android.api.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.R;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaResumidoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ResumoProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.SimpleExpandableTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * O resumo de um talhão, aberto da sua linha na aba agrícola do atendimento: o talhão (local,
 * safra, cultura, tamanho, estágio e variedade) e os seus lançamentos: estimativas, serviços,
 * ocorrências, recomendações e aplicações.
 */
public class ProjetoAgricolaResumoActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_projeto_agricola_resumo);
		try {
			Bundle extras = getIntent().getExtras();
			long idUsuario = ServiceManager.get(ILoginController.class).getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
			// Bundle.getLong returns 0 for a missing key, so absent ids reach the facade as 0
			// instead of failing here.
			IProjetoAgricolaFacade facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createFrom(extras.getLong("IDPROJETOAGRICOLA"),
					idUsuario, extras.getLong("IDATENDIMENTOATUAL"));
			Long idProjetoAgricolaArea = extras.getLong("IDPROJETOAGRICOLAAREA");

			ResumoProjetoAgricolaTO resumo = facade.getResumoProjetoArea(idProjetoAgricolaArea);
			((TextView) findViewById(R.id.projeto_agricola_resumo_area)).setText(resumo.getDescricaoLocalETamanhoArea() + "\n" + resumo.getSafra() + " - "
					+ resumo.getCultura() + "\n" + resumo.getProjetoAgricolaArea() + " - " + resumo.getProjetoAgricolaAreaTamanho() + "\n"
					+ resumo.getEstagio() + "\n" + resumo.getVariedade());

			// The selected plot is set before the lists are refreshed and read, so the facade has
			// this one plot selected when it builds them.
			facade.setAreasSelecionadas(Collections.singletonList(idProjetoAgricolaArea));
			facade.atualizaRecomendacoesList(false);
			facade.atualizaAplicacoesList(false);
			List<String> lancamentos = new ArrayList<String>(0);
			adicionar(lancamentos, facade.getEstimativasList());
			adicionar(lancamentos, facade.getServicosList(false));
			adicionar(lancamentos, facade.getOcorrenciaList(false));
			adicionar(lancamentos, facade.getRecomendacoesList(false));
			adicionar(lancamentos, facade.getAplicacoesList(false));
			((ListView) findViewById(R.id.projeto_agricola_resumo_lancamentos))
					.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lancamentos));
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private static void adicionar(List<String> lancamentos, List<SimpleExpandableTO> porArea) {
		// Each group holds its entries as untyped children. Every child is cast to
		// ProjetoAgricolaResumidoTO, so a child of another type throws ClassCastException, which
		// the catch in onCreate handles.
		for (SimpleExpandableTO area : porArea) {
			for (Object lancamento : area.getChildrens()) {
				// An entry with a description shows only that. Without one it shows the generic
				// text (or "" if that is null), then production per ha and total. So generic G
				// with 50 and 500 becomes "G - 50/HA - 500", with the numbers as DecimalUtils
				// prints them.
				ProjetoAgricolaResumidoTO to = (ProjetoAgricolaResumidoTO) lancamento;
				// an estimate has no description: its production type, production per ha and total
				lancamentos.add(to.getDescricao() != null ? to.getDescricao() : (to.getToGenerico() != null ? to.getToGenerico() : "") + " - "
						+ DecimalUtils.formatar(to.getProducaoHa()) + "/HA - " + DecimalUtils.formatar(to.getProducaoTotal()));
			}
		}
	}
}

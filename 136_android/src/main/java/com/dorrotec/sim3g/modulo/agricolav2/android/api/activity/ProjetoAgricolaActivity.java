/*
 * Shows one agricultural project read-only: a five-line summary and a list of its plots, each with
 * its size in hectares. The ids come as extras through getLong, which accepts them as numbers or
 * as text. They build one facade for both reads. Any failure goes to AndroidExceptionHandler and
 * leaves the rest of the screen unfilled.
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
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ResumoProjetoAgricolaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Um projeto agrícola, aberto da sua linha na aba agrícola do atendimento: o resumo do projeto
 * (local, safra, cultura com a área total, vendedor e cliente) e os seus talhões.
 */
public class ProjetoAgricolaActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_projeto_agricola);
		try {
			Bundle extras = getIntent().getExtras();
			// IDPROJETOAGRICOLA, IDUSUARIO and IDATENDIMENTOATUAL all pass through getLong, so a
			// missing one becomes 0 here rather than an exception.
			long idProjetoAgricola = getLong(extras, "IDPROJETOAGRICOLA");
			IProjetoAgricolaFacade facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createFrom(idProjetoAgricola,
					getLong(extras, "IDUSUARIO"), getLong(extras, "IDATENDIMENTOATUAL"));

			ResumoProjetoAgricolaTO resumo = facade.getResumoProjeto();
			((TextView) findViewById(R.id.projeto_agricola_resumo)).setText(resumo.getDescricaoLocalETamanhoArea() + "\n" + resumo.getSafra() + "\n"
					+ resumo.getCultura() + "\n" + resumo.getVendedor() + "\n" + resumo.getNomeParceiro());

			List<String> areas = new ArrayList<String>(0);
			for (ProjetoAgricolaArea area : facade.getAreas()) {
				// Each row is the plot's description, then its size formatted with zero decimals,
				// then the hectare unit label, in the form "description - size unit".
				areas.add(area.getDescricao() + " - " + DecimalUtils.formatar(area.getTamanhoArea(), 0) + " " + AppMessages.get("unidade.medida.hectare"));
			}
			((ListView) findViewById(R.id.projeto_agricola_areas)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, areas));
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * O extra, mandado como número ou como texto; 0 quando falta.
	 */
	private static long getLong(Bundle extras, String chave) {
		// String.valueOf turns a Long 12 and a String "12" into the same "12", which parseLong
		// reads as 12; a missing key or a null bundle gives 0.
		Object valor = extras != null ? extras.get(chave) : null;
		return valor != null ? Long.parseLong(String.valueOf(valor)) : 0L;
	}
}

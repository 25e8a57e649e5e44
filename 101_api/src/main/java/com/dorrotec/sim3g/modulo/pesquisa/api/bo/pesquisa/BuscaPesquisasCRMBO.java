/*
 * Builds a Pesquisa query from context filters, runs it, sorts the results by description and
 * stores them under PESQUISACRMLIST. The period always comes from DATADE and DATAATE. The
 * approval-state and finished flags only narrow the query when they are set.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.dao.api.consulta.IPesquisaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BuscaPesquisasCRMBO implements ICommand {
	
	/**
	 * Turns the three optional flags into approval codes, skipping any that are null or false. For
	 * example, pendentes and reprovadas set to true give [PD, RP], and all null gives an empty
	 * list.
	 */
	private List getSiglas(Boolean pendentes, Boolean aprovadas, Boolean reprovadas) {
		List siglas = new ArrayList();
		
		if(pendentes != null && pendentes) 
			siglas.add("PD");
		
		if(aprovadas != null && aprovadas) 
			siglas.add("AP");
		
		if(reprovadas != null && reprovadas) 
			siglas.add("RP");
		
		return siglas;
	}
	
	public void execute(Context contexto) throws Exception {
		Local filial = (Local)contexto.getUnsafe("FILIAL");
		Date inicio = (Date)contexto.get("DATADE");
		Date fim = (Date)contexto.get("DATAATE");
		Boolean finalizadas = (Boolean)contexto.getUnsafe("SOMENTE_FINALIZADAS");
		Boolean usarHierarquia = (Boolean)contexto.getUnsafe("USAR_HIERARQUIA");
		Boolean pendentes = (Boolean)contexto.getUnsafe("PENDENTES");
		Boolean aprovadas = (Boolean)contexto.getUnsafe("APROVADAS");
		Boolean reprovadas = (Boolean)contexto.getUnsafe("REPROVADAS");
		
		IPesquisaDAO dao = (IPesquisaDAO)DAOFactory.getFactory().getDaoByEntity(Pesquisa.class);
		IPesquisaConsulta consulta = (IPesquisaConsulta)dao.criaConsulta();
		
		consulta.periodo(inicio, fim);
		consulta.sglTipoSituacaoAprovacao(getSiglas(pendentes, aprovadas, reprovadas));
		// A null value leaves this filter off, true maps to 1 and false maps to 0.
		if(finalizadas != null) consulta.idnCadastroFinalizado((byte)(finalizadas.booleanValue() ? 1 : 0));
		
		List pesquisas = consulta.list();
		
		Comparator<Pesquisa> comparador = new Comparator<Pesquisa>() {
			public int compare(Pesquisa d1, Pesquisa d2) {
				// A pt-BR Collator compares the descriptions by Portuguese rules instead of raw
				// char codes, so accented letters sort next to their base letters.
				Collator cot = Collator.getInstance(new Locale("pt", "BR"));
		        return cot.compare(d1.getDescricao(), d2.getDescricao());
			}
		};
		
		// Sorts the list returned by the query in place with the comparator above.
		Collections.sort(pesquisas, comparador);
		
		contexto.set("PESQUISACRMLIST", pesquisas);
	}
}

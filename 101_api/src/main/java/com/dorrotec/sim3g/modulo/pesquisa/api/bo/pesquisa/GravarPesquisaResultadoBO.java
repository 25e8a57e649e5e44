/*
 * Stamps the context's PesquisaResultado with the current end date and time and persists it. If
 * its PK was 0 before persisting, it is appended to the context's Pesquisa result list. The
 * Pesquisa is then persisted as well.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

public class GravarPesquisaResultadoBO implements ICommand {
     
	public void execute(Context contexto) throws Exception {
         
		PesquisaResultado pesquisaResultado = (PesquisaResultado)contexto.get("PESQUISARESULTADO");
		pesquisaResultado.setDataFimEntrevista(DateUtil.newDate());
		pesquisaResultado.setHoraFimEntrevista(TimeUtils.newTime());
		// Read before persist, so the PK the result arrived with decides the append below.
		boolean novo = (pesquisaResultado.getPK() == 0);
		DAOFactory.getDao(PesquisaResultado.class).persist(pesquisaResultado);
		Pesquisa pesquisa = (Pesquisa)contexto.get("PESQUISA");
		if (novo) { 
		   pesquisa.getPesquisaResultadoList().add(pesquisaResultado);              
		}
		DAOFactory.getDao(Pesquisa.class).persist(pesquisa);
	}
}

/*
 * Loads the production records of a project area, either all of them or only those that share the
 * most recent date. The command form reads PROJETOAGRICOLAAREA and stores the list under
 * PROJETOAGRAREAPRODUCAOLIST. The static methods let other code run the query directly without a
 * context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BuscaProjetoAgrAreaProducaoListPorAreaBO implements ICommand {

	@Override
	public void execute(final Context ctx) throws Exception {
		final ProjetoAgricolaArea area = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREA");
		final List projetoAgrAreaProducaoList = busca(area);
		ctx.set("PROJETOAGRAREAPRODUCAOLIST", projetoAgrAreaProducaoList);
	}

	/**
	 * Returns the DAO list unchanged, the same as passing false.
	 */
	public static List busca(final ProjetoAgricolaArea area) throws DAOException {
		return busca(area, false);
	}
	
	public static List busca(final ProjetoAgricolaArea area, boolean somenteDiaMaisRecente) throws DAOException {
		final IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		final List projetoAgrAreaProducaoList = dao.busca(area);
		
		// This takes two passes: the first finds the newest date, and the second keeps each record
		// whose date compares equal to it. For example, dates of the 1st, the 5th and the 5th give
		// the two records of the 5th. An empty DAO list returns a new empty list.
		if(somenteDiaMaisRecente) {
			List l = new ArrayList(projetoAgrAreaProducaoList.size());
			Date dataMaisRecente = null;
			for (Iterator iterator = projetoAgrAreaProducaoList.iterator(); iterator.hasNext();) {
				ProjetoAgrAreaProducao paap = (ProjetoAgrAreaProducao) iterator.next();
				l.add(paap);

				Date data = paap.getData();
				if(dataMaisRecente == null || DateUtil.compareTo(data, dataMaisRecente) > 0) {
					dataMaisRecente = data;
				}
			}

			List retorno = new ArrayList(l.size());
			for (Iterator iterator = l.iterator(); iterator.hasNext();) {
				ProjetoAgrAreaProducao paap = (ProjetoAgrAreaProducao) iterator.next();
				Date data = paap.getData();
				if(dataMaisRecente == null || DateUtil.compareTo(data, dataMaisRecente) == 0) {
					retorno.add(paap);
				}
			}
			return retorno;
		}
		return projetoAgrAreaProducaoList;
	}

}

package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao;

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

/**
 * Command para buscar os {@link ProjetoAgrAreaProducao} de um {@link ProjetoAgricolaArea}<br>
 * Parâmetros de entrada:<br>
 * ctx.set("PROJETOAGRICOLAAREA", [projetoAgricolaArea]);<br>
 *<br>
 * Parâmetros de saída:<br>
 * ctx.get("PROJETOAGRAREAPRODUCAOLIST");
 *
 */
public class BuscaProjetoAgrAreaProducaoListPorAreaBO implements ICommand {

	/**
	 * Reads PROJETOAGRICOLAAREA and writes PROJETOAGRAREAPRODUCAOLIST with every record of the
	 * area, not only the latest day.
	 */
	@Override
	public void execute(Context ctx) throws Exception {
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREA");
		
		List projetoAgrAreaProducaoList = busca(area);
				
		ctx.set("PROJETOAGRAREAPRODUCAOLIST", projetoAgrAreaProducaoList);
	}
	
	/**
	 * Busca a List de {@link ProjetoAgrAreaProducao} de um {@link ProjetoAgricolaArea}.
	 * @param area
	 * @return List de {@link ProjetoAgrAreaProducao}
	 * @throws DAOException
	 */
	public static List busca(ProjetoAgricolaArea area) throws DAOException {
		return busca(area, false);
	}
	
	/**
	 * Busca a List de {@link ProjetoAgrAreaProducao} de um {@link ProjetoAgricolaArea}.
	 * @param area {@link ProjetoAgricolaArea}
	 * @param somenteDiaMaisRecente se verdadeiro, obterá somente os {@link ProjetoAgrAreaProducao} do dia mais recente dessa <code>area</code>.
	 * @return List de {@link ProjetoAgrAreaProducao}
	 * @throws DAOException
	 */
	public static List busca(ProjetoAgricolaArea area, boolean somenteDiaMaisRecente) throws DAOException {
		IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		
		List projetoAgrAreaProducaoList = dao.busca(area);
		
		// Two passes: the first finds the greatest date, and the second keeps only the records on
		// that date, in the order the DAO returned them. An empty list stays empty.
		if (somenteDiaMaisRecente) {
			List l = new ArrayList(projetoAgrAreaProducaoList.size());
			Date dataMaisRecente = null;
    		for (Iterator iterator = projetoAgrAreaProducaoList.iterator(); iterator.hasNext();) {
    			ProjetoAgrAreaProducao paap = (ProjetoAgrAreaProducao) iterator.next();
    			l.add(paap);
    			
    			Date data = paap.getData();
    			// The first record always sets the date, and later ones replace it only when
    			// strictly later.
    			if (dataMaisRecente == null || DateUtil.compareTo(data, dataMaisRecente) > 0) {
    				dataMaisRecente = data;
    			}
    		}
    		
    		List retorno = new ArrayList(l.size());
    		for (Iterator iterator = l.iterator(); iterator.hasNext();) {
	    		ProjetoAgrAreaProducao paap = (ProjetoAgrAreaProducao) iterator.next();
    			
    			Date data = paap.getData();
    			if (dataMaisRecente == null || DateUtil.compareTo(data, dataMaisRecente) == 0) {
    				retorno.add(paap);
    			}
    		}
    		projetoAgrAreaProducaoList = retorno;
		}
		
		return projetoAgrAreaProducaoList;
	}
}

/*
 * Builds a consulta from the OcorrenciaIdentificada DAO, restricts it to the areas in
 * PROJETOAGRICOLAAREALIST, sorts the results by date and stores them as
 * OCORRENCIAIDENTIFICADALIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.dao.api.consulta.IOcorrenciaIdentificadaConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaListBO implements ICommand {

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Context contexto) throws Exception {
		// A new empty ArrayList is passed as the fallback value for this key, so a list is
		// available to the area filter.
		List areas = (List)contexto.getUnsafe("PROJETOAGRICOLAAREALIST", new ArrayList());

		IDAO dao = DAOFactory.getDao(OcorrenciaIdentificada.class);
		IOcorrenciaIdentificadaConsulta criteria = (IOcorrenciaIdentificadaConsulta) dao.criaConsulta();
		criteria.inProjetoAgricolaArea(areas);

		List list = criteria.list();
		// ComparaDatas gets each date through ReturnOcorrenciaIdentificadaData, and the true flag
		// selects the sort direction. The list returned by criteria.list() is sorted in place, so
		// it must be mutable.
		Collections.sort(list, new ComparaDatas(new ReturnOcorrenciaIdentificadaData(), true));
		contexto.set("OCORRENCIAIDENTIFICADALIST", list);
	}


}

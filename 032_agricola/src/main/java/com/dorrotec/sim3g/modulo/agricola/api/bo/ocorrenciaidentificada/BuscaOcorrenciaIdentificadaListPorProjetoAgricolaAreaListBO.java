/*
 * Queries the OcorrenciaIdentificada records that belong to any ProjetoAgricolaArea in the Context
 * list, sorts them by date and stores them under OCORRENCIAIDENTIFICADALIST.
 * ReturnOcorrenciaIdentificadaData supplies the date that ComparaDatas compares for each record.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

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

/**
 * Busca os objetos de valor OcorrenciaIdentificada de uma lista de ProjetoAgricolaArea,
 * ordenados por data.
 */
public class BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaListBO
		implements ICommand {

	public void execute(Context contexto) throws Exception {
		// The new empty ArrayList is the fallback passed to getUnsafe for the case where no area
		// list is present.
		List areas = (List) contexto.getUnsafe("PROJETOAGRICOLAAREALIST", new ArrayList());

		IDAO dao = DAOFactory.getDao(OcorrenciaIdentificada.class);
		IOcorrenciaIdentificadaConsulta consulta = (IOcorrenciaIdentificadaConsulta) dao.criaConsulta();
		// The query object comes from the generic DAO's criaConsulta, and it is narrowed to the
		// given areas before list runs it.
		consulta.inProjetoAgricolaArea(areas);
		List list = consulta.list();
		Collections.sort(list, new ComparaDatas(new ReturnOcorrenciaIdentificadaData(), true));
		contexto.set("OCORRENCIAIDENTIFICADALIST", list);
	}
}

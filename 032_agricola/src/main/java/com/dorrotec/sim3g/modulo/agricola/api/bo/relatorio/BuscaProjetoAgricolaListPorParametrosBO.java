/*
 * Runs the project search for reports. It collects seven filters from the context with getUnsafe,
 * passes them to the project DAO's busca and publishes the matches under PROJETOAGRICOLALIST,
 * which later commands in a chain read.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

public class BuscaProjetoAgricolaListPorParametrosBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Parceiro cliente = (Parceiro)contexto.getUnsafe("PARCEIRO");
		Local local = (Local)contexto.getUnsafe("LOCAL");
		Cultura cultura = (Cultura)contexto.getUnsafe("CULTURA");
		NivelTecnologico nivel = (NivelTecnologico)contexto.getUnsafe("NIVELTECNOLOGICO");
		Cidade cidade = (Cidade)contexto.getUnsafe("CIDADE");
		UnidadeFederativa uf = (UnidadeFederativa)contexto.getUnsafe("UNIDADEFEDERATIVA");
		Safra safra = (Safra)contexto.getUnsafe("SAFRA");
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		// The arguments go in the order safra, cultura, cliente, local, nivel, uf, cidade, which
		// differs from the order the filters are read. Keep this order matched to the DAO
		// signature when a filter is added.
		List prjList = dao.busca(safra, cultura, cliente, local, nivel, uf, cidade);
		contexto.set("PROJETOAGRICOLALIST", prjList);
	}

}

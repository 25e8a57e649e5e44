/*
 * Lists the production records tied to the service record in ATENDIMENTO, through a DAO query
 * filtered by it. The result goes under PROJETOAGRAREAPRODUCAOLIST, the same key the by-area
 * command fills, so whichever command runs last on a shared context decides its value.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;

import java.util.List;

public class BuscaProjetoAgrAreaProducaoListPorAtendimentoBO implements ICommand {

	@SuppressWarnings({ "rawtypes" })
	@Override
	public void execute(final Context contexto) throws Exception {
		final Atendimento atendimento = (Atendimento) contexto.get("ATENDIMENTO");
		final List list = busca(atendimento);
		contexto.set("PROJETOAGRAREAPRODUCAOLIST", list);
	}

	@SuppressWarnings({"rawtypes","unchecked"})
	public static List busca(final Atendimento atendimento) throws DAOException {
		final IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		final IProjetoAgrAreaProducaoConsulta consulta = (IProjetoAgrAreaProducaoConsulta) dao.criaConsulta();
		consulta.atendimento(atendimento);
		final List list = consulta.list();
		return list;
	}

}

/*
 * Lists the production records linked to one Atendimento through a DAO query filtered on it.
 * execute reads ATENDIMENTO from the context and stores the result under
 * PROJETOAGRAREAPRODUCAOLIST, while the static busca can be called directly without a Context.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;

import java.util.List;

/**
 * Parâmetros de entrada:
 * ATENDIMENTO: {@link Atendimento}
 * 
 * Parâmetros de saída:
 * PROJETOAGRAREAPRODUCAOLIST: retorna uma {@link List} de {@link ProjetoAgrAreaProducao} para o {@link Atendimento} recebido 
 *
 */
public class BuscaProjetoAgrAreaProducaoListPorAtendimentoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Atendimento atendimento = (Atendimento) contexto.get("ATENDIMENTO");
		
        List list = busca(atendimento);
		
		contexto.set("PROJETOAGRAREAPRODUCAOLIST", list);
	}

	/**
	 * Each call creates a fresh query with a single atendimento filter and returns consulta.list()
	 * unchanged.
	 */
	public static List busca(Atendimento atendimento) throws DAOException {
		IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		IProjetoAgrAreaProducaoConsulta consulta = (IProjetoAgrAreaProducaoConsulta) dao.criaConsulta();
		consulta.atendimento(atendimento);
		List list = consulta.list();
		return list;
	}
}

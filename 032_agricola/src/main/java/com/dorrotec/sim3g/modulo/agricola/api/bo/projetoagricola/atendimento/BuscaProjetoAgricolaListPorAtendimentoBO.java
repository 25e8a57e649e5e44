package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.atendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.List;

/**
 * <p>
 * <strong>Descrição</strong>: Esta classe tem a função de implementar as regras
 * de negócio na busca de projetos agrícolas para um atendimento.<br>
 * <strong>Responsabilidades</strong>: Buscar projeto agrícola para um
 * atendimento.
 * </p>
 */
public class BuscaProjetoAgricolaListPorAtendimentoBO implements ICommand {

	/**
	 * <p>
	 * Responsável por buscar a lista de projetos agrícolas de um atendimento.
	 * </p>
	 * 
	 * @param contexto
	 * @throws Exception
	 *             Se ocorrer erro no acesso.
	 */
	@Override
	public void execute(Context contexto) throws Exception {
		Atendimento atendimento = (Atendimento) contexto
				.get("ATENDIMENTO");
		List list = busca(atendimento);
		// A null ATENDIMENTO is passed to the filter as is.
		contexto.set("PROJETOAGRICOLALIST", list);
	}

	/**
	 * Being static, this lets callers list the projects of an attendance without a Context. The
	 * list is returned in whatever order the query gives, with no sorting.
	 */
	public static List busca(Atendimento atendimento) throws DAOException {
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory
				.getDao(ProjetoAgricola.class);
		IProjetoAgricolaConsulta consulta = (IProjetoAgricolaConsulta) dao
				.criaConsulta();
		consulta.atendimento(atendimento);
		List list = consulta.list();
		return list;
	}

}

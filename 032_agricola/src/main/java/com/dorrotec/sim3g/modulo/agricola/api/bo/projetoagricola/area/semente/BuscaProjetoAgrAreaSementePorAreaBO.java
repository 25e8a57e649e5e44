package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.semente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaSementeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

/**
 * <p>
 * <strong>Descrição</strong>: Esta classe tem a função de implementar as regras
 * de negócio na listagem de projeto agrícola área semente.<br>
 * <strong>Responsabilidades</strong>: Buscar projeto área semente pra área
 * agrícola.
 * </p>
 */
public class BuscaProjetoAgrAreaSementePorAreaBO implements ICommand {

	/**
	 * <p>
	 * Responsável por buscar o projeto agrícola área semente de uma área.
	 * </p>
	 * 
	 * @param contexto
	 * @throws Exception
	 *             Se ocorrer erro no acesso.
	 */
	@Override
	public void execute(Context contexto) throws Exception {
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto
				.get("PROJETOAGRICOLAAREA");
		IProjetoAgrAreaSementeDAO dao = (IProjetoAgrAreaSementeDAO) DAOFactory
				.getDao(ProjetoAgrAreaSemente.class);
		// The area is read from PROJETOAGRICOLAAREA and the result is stored under
		// PROJETOAGRAREASEMENTE. Whatever the DAO returns, including for a null area or no
		// matching record, is stored unchanged.
		ProjetoAgrAreaSemente semente = dao.busca(area);
		contexto.set("PROJETOAGRAREASEMENTE", semente);
	}

}

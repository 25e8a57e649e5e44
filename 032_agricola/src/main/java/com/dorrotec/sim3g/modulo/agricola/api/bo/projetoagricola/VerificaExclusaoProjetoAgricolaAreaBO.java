package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

/**
 * Classe VerificaExclusaoProjetoAgricolaArea para Remocao:
 * Verifica se o projetoAgricolaArea já foi transmitido e se isto ocorreu sera
 * apresentado um alerta e nao ocorrera a exclusão
 */
public class VerificaExclusaoProjetoAgricolaAreaBO implements ICommand {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	@Override
	public void execute(Context contexto) throws Exception {
		ProjetoAgricolaArea areaDeRemocao = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");

		IProjetoAgricolaAreaDAO areaDAO = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		
		// An area that has already been transmitted cannot be removed. The exception carries the
		// alert key and stops the removal.
		if(areaDAO.foiTransmitido(areaDeRemocao)){
			throw new BusinessObjectException("projetoagricola.area.alerta.excluir");
		}
	

	}

}

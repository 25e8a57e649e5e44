/*
 * Unlinks the ATENDIMENTO in context with no finalized-trip check. It nulls the entity's Viagem,
 * persists the Atendimento, and then removes it from the in-memory attendance list of the VIAGEM
 * in context.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.UtilsException;

public class DesvinculaViagemAtendimentoBO implements ICommand {

	/**
	 * Recupera o atendimento e viagem do contexto. Seta atendimento.viagem = null;
	 * Persiste o atendimento alterado.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void execute(Context contexto) throws Exception {

		try {
			
			Atendimento atendimento = (Atendimento)contexto.get("ATENDIMENTO");
			Viagem viagem = (Viagem)contexto.get("VIAGEM");
			// VIAGEM is needed only for the list removal, which runs after the persist.
			atendimento.setViagem(null);
		
			IDAOFactoryService fcty = DAOFactory.getFactory();
			fcty.getDaoByEntity(Atendimento.class).persist(atendimento);
			
			// The persist call has already run when this removal executes, and a UtilsException
			// from it is rethrown as BusinessObjectException with the same message.
			EntityListUtils.removeEntityFromList(atendimento, viagem.getAtendimentoList());
		
		} catch (UtilsException e) {
			throw new BusinessObjectException(e.getMessage(), e);
		}
		
	}

}

/*
 * Links the ATENDIMENTO in context to the VIAGEM in context through the DAO's
 * adicionaVinculoComViagem. Unlike the unlink command, it makes no finalized-trip check and calls
 * no persist of its own.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Viagem;

public class VinculaAtendimentoViagemBO implements ICommand {

	@Override
	public void execute(Context context) throws Exception {

		Viagem viagem = (Viagem)context.get("VIAGEM");
		Atendimento atendimento = (Atendimento)context.get("ATENDIMENTO");
		
		IDAOFactoryService factory = DAOFactory.getFactory();
		IAtendimentoDAO dao = (IAtendimentoDAO)factory.getDaoByEntity(Atendimento.class);
		dao.adicionaVinculoComViagem(atendimento, viagem);
		
	}

}

/*
 * Reads VIAGEM from the context and asks the Atendimento DAO for records not linked to that trip.
 * It drops any record whose Viagem is still set and stores the rest under
 * ATENDIMENTONAOVINCULADOLIST.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Iterator;
import java.util.List;

public class BuscaAtendimentoListNaoVinculadoViagemBO implements ICommand{

	@Override
	public void execute(Context contexto) throws Exception {
		Viagem viagem = (Viagem)contexto.get("VIAGEM");
		IDAOFactoryService df = DAOFactory.getFactory();
		IAtendimentoDAO dao = (IAtendimentoDAO)df.getDaoByEntity(Atendimento.class);
		List<Atendimento> atendimentos = dao.buscaNaoVinculadosComViagem(viagem);
		
		// Removal goes through the iterator so the loop keeps working while it shrinks the list;
		// the DAO's returned list is edited in place, and any entry with a Viagem is dropped even
		// if the DAO returned it.
		Iterator<Atendimento> i = atendimentos.iterator();
		while(i.hasNext()) {
			Atendimento a = i.next();
			if (a.getViagem() != null) {
				i.remove();
			}
		}
		
		contexto.set("ATENDIMENTONAOVINCULADOLIST", atendimentos);
	}

}

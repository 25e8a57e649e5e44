/*
 * Makes the trip's linked attendances match ATENDIMENTOLIST. It reads the ones now linked from the
 * DAO, unlinks those missing from the request and links those new to it, so entries present in
 * both are left alone.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class VinculaDesvinculaAtendimentoBO implements ICommand {

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Context contexto) throws Exception {
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IAtendimentoDAO dao = (IAtendimentoDAO)fcty.getDaoByEntity(Atendimento.class);
		
		Viagem viagem = (Viagem)contexto.get("VIAGEM");
		List<Atendimento> atendimentos = (List<Atendimento>)contexto.get("ATENDIMENTOLIST");

		List<Atendimento> atnVinculados = dao.buscaPorViagem(viagem);
		// As the inline comments below use them, with linked {1,2,3} and requested {2,3,4}, rem
		// holds {1} to unlink and add holds {4} to link.
		List<Atendimento> rem = EntityListUtils.disjuncao(atnVinculados, atendimentos);
		List<Atendimento> add = EntityListUtils.disjuncao(atendimentos, atnVinculados);
		
		Context c = new Context(contexto);
		
		//desvincula os atendimentos sobrando
		c.set("ATENDIMENTOLIST", rem);
		// Unlinking runs first and passes through DesvinculaAtendimentoViagemBO's finalized-trip
		// check. When anything is to be removed from a finalized trip, the call fails before any
		// link is added.
		new DesvinculaTodosAtendimentosViagemBO().execute(c);
		
		//vincula os atendimentos adicionados
		c.set("ATENDIMENTOLIST", add);
		new VinculaTodosAtendimentoViagemBO().execute(c);
	}

}

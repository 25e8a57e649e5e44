/*
 * Loads the Atendimento records the DAO links to the trip in VIAGEM and puts that list, unfiltered
 * and unconverted, under ATENDIMENTOVINCULADOLIST, where ConvertAtendimentoListBO can later
 * replace it with wrappers.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.List;

public class BuscaAtendimentoListPorViagemBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Viagem viagem = (Viagem)contexto.get("VIAGEM");
		IAtendimentoDAO adao = (IAtendimentoDAO)DAOFactory.getDao(Atendimento.class);
		List atendimentos = adao.buscaPorViagem(viagem);
		contexto.set("ATENDIMENTOVINCULADOLIST", atendimentos);
	}

}

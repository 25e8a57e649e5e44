/*
 * Reads the ProjetoAgrAreaLocacao stored under "LOCACAO" and publishes its ProjetoAgrAreaLocatario
 * list under "LOCATARIOLIST", using the lessee DAO's buscaPorLocator lookup.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocatarioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;

import java.util.ArrayList;
import java.util.List;

public class BuscaLocatarioListPorLocacaoBO
    implements ICommand
{
	@Override
	public void execute(Context contexto)
		throws Exception
	{
		ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) contexto.getUnsafe("LOCACAO");
		IProjetoAgrAreaLocatarioDAO dao = (IProjetoAgrAreaLocatarioDAO) DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
		
		List locatarioList;
		
		// When nothing is stored under "LOCACAO", an empty list is published and the DAO is not
		// queried, so anything reading "LOCATARIOLIST" gets a list rather than null.
		if (locacao != null) {
			locatarioList = dao.buscaPorLocator(locacao);
		}else{
			locatarioList = new ArrayList(0);
		}

		contexto.set("LOCATARIOLIST", locatarioList);
	}

}

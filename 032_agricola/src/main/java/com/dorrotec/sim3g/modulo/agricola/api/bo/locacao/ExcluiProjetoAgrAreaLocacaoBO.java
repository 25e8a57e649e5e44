/*
 * Deletes a ProjetoAgrAreaLocacao taken from the context together with the ProjetoAgrAreaLocatario
 * rows that refer to it. The context key is fixed when the object is built. The lessee DAO finds
 * the dependent rows with buscaPorLocator and removes each one, and only then is the
 * ProjetoAgrAreaLocacao itself removed through its own DAO.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocatarioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;

import java.util.Iterator;
import java.util.List;

public class ExcluiProjetoAgrAreaLocacaoBO implements ICommand{

	/**
	 * Context key under which execute looks up the record to delete; the no-argument constructor
	 * sets it to "PROJETOAGRAREALOCACAO".
	 */
	private String chave = null;
	
	public ExcluiProjetoAgrAreaLocacaoBO(){
		this("PROJETOAGRAREALOCACAO");
	}
	
	public ExcluiProjetoAgrAreaLocacaoBO(String chave){
		this.chave = chave;
	}
	
	@Override
	public void execute(Context contexto) throws Exception {
		
		ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) contexto.get(chave);
		
		IProjetoAgrAreaLocatarioDAO daoLocatario = (IProjetoAgrAreaLocatarioDAO) DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
		List locatarios = daoLocatario.buscaPorLocator(locacao);
		
		Iterator iterator = locatarios.iterator();
		
		while (iterator.hasNext()) {
			ProjetoAgrAreaLocatario paal = (ProjetoAgrAreaLocatario) iterator.next();
			daoLocatario.remove(paal);
		}
		
		// Runs after the loop, so every ProjetoAgrAreaLocatario found for this record is removed
		// before the record they point to.
		DAOFactory.getDao(ProjetoAgrAreaLocacao.class).remove(locacao);
		
	}
}

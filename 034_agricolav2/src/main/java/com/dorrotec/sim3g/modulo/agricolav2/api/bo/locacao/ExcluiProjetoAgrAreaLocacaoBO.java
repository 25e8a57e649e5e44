/*
 * Deletes a lease together with the lessee records that refer to it. The lease is read from the
 * context under a configurable key. Each lessee row the DAO finds for it is removed first, and
 * only then is the lease itself removed.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.locacao;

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
	 * Context key that holds the lease to delete; the no-argument constructor uses
	 * PROJETOAGRAREALOCACAO.
	 */
	private String chave;
	
	public ExcluiProjetoAgrAreaLocacaoBO() {
		this("PROJETOAGRAREALOCACAO");
	}

	public ExcluiProjetoAgrAreaLocacaoBO(String chave) {
		this.chave = chave;
	}
    public void execute(Context contexto) throws Exception {
        ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) contexto.get(chave);
        
        IProjetoAgrAreaLocatarioDAO daoLocatario = (IProjetoAgrAreaLocatarioDAO) DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
        List locatarios = daoLocatario.buscaPorLocator(locacao);
        // Lessees are removed before the lease so that no lessee row is left referring to a lease
        // that no longer exists.
        for(Iterator iterator=locatarios.iterator(); iterator.hasNext();){
            ProjetoAgrAreaLocatario paal = (ProjetoAgrAreaLocatario)iterator.next();
            daoLocatario.remove(paal);
            
        }
        
        DAOFactory.getDao(ProjetoAgrAreaLocacao.class).remove(locacao);
    }
}

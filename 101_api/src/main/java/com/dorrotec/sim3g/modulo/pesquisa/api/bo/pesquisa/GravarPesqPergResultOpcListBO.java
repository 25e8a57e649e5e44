/*
 * Reconciles a question result's chosen options. It takes the current list
 * PESQPERGRESULTOPCLISTATUAIS and the previous list PESQPERGRESULTOPCLISTANTIGOS. Old options with
 * no match among the current ones are deleted, and then every current option is persisted. A new
 * option is also attached to its PesquisaPergResultado, which is saved again.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.UtilsException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GravarPesqPergResultOpcListBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		List objetosAtuais = (List) contexto.get("PESQPERGRESULTOPCLISTATUAIS");
		List objetosAntigos = (List) contexto.get("PESQPERGRESULTOPCLISTANTIGOS");
		
		// The whole current list is written, edited and new entries alike; only deletion is
		// selective.
		List objetosDevemSerGravados = objetosAtuais;
		// For example, old options for responses 5 and 6 and a current one for response 5, all
		// under result 9, yield the response 6 option for deletion.
		List objetosDevemSerDeletados = disjuncao(objetosAntigos, objetosAtuais);
		
		// Remover.
		deletarObjetos(objetosDevemSerDeletados);

		// Gravar atuais:
		Iterator i = objetosDevemSerGravados.iterator();
		while ( i.hasNext() ) {
			PesquisaPergResulOpcao pesqPergResultOpc = (PesquisaPergResulOpcao) i.next();
			boolean novo = pesqPergResultOpc.getPK() == 0;
			DAOFactory.getDao(PesquisaPergResulOpcao.class).persist(pesqPergResultOpc);
			
			PesquisaPergResultado pesqPergResultado = pesqPergResultOpc.getPesquisaPergResultado();
			// Existing options are assumed to be on their result's list already, so only new ones
			// trigger the attach and the extra result save.
			if ( novo ) {
				if (!EntityListUtils.contains(pesqPergResultOpc, pesqPergResultado.getPesqPergResultOpcList())) {
					pesqPergResultado.getPesqPergResultOpcList().add(pesqPergResultOpc);
				}
				DAOFactory.getDao(PesquisaPergResultado.class).persist(pesqPergResultado);
			}
		}
    }
	private void deletarObjetos(List objetosDevemSerDeletados) throws UtilsException, DAOException, ValidationException {
		Iterator i = objetosDevemSerDeletados.iterator();
		while( i.hasNext() ) {
			PesquisaPergResulOpcao ppropc = (PesquisaPergResulOpcao) i.next();
			DAOFactory.getDao(PesquisaPergResulOpcao.class).remove(ppropc);
		}
	}
	/**
	 * Returns the entries of list1 that have no counterpart in list2, without changing either
	 * list. Both lists are iterated directly, so they must be non-null.
	 */
	public List disjuncao(List list1, List list2) {
		List finalList = new ArrayList(0);
		
		Iterator i1 = list1.iterator();
		while ( i1.hasNext() ) {
			PesquisaPergResulOpcao ppropc1 = (PesquisaPergResulOpcao) i1.next();
			boolean existe = false;
			// An option with a PesquisaPergResposta matches a list2 entry sharing that response's
			// key and the same result's key. Entries of list2 that have no response are ignored
			// here.
			if ( ppropc1.getPesquisaPergResposta() != null ) {
				Iterator i2 = list2.iterator();
				while ( i2.hasNext() ) {
					PesquisaPergResulOpcao ppropc2 = (PesquisaPergResulOpcao) i2.next();
					if ( ppropc2.getPesquisaPergResposta() != null ) {
						if ( ppropc2.getPesquisaPergResposta().getPK() == ppropc1.getPesquisaPergResposta().getPK() 
								&& ppropc2.getPesquisaPergResultado().getPK() == ppropc1.getPesquisaPergResultado().getPK() ) {
							existe = true;
						}
					}
				}
			} else {
				// An option with no response matches instead on idRegistroTabelaOrigem plus the
				// result's key.
				Iterator i2 = list2.iterator();
				while ( i2.hasNext() ) {
					PesquisaPergResulOpcao ppropc2 = (PesquisaPergResulOpcao) i2.next();
					if ( ppropc2.getIdRegistroTabelaOrigem() == ppropc1.getIdRegistroTabelaOrigem() 
							&& ppropc2.getPesquisaPergResultado().getPK() == ppropc1.getPesquisaPergResultado().getPK() ) {
						existe = true;
					}
				}
			}
			if ( !existe ) {
				finalList.add(ppropc1);
			}
		}
		
		return finalList;
	}
}

/*
 * Picks from the list under chaveLista the one element whose getIdnPadrao() is 1 and stores it
 * under chaveRetorno, IDNPADRAO by default. Zero or several such elements store null. When an
 * IRetornaIPrimaryKey is given, the stored value is what it returns for that element instead of
 * the element itself.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;

import java.util.Iterator;
import java.util.List;

/**
 * Classe que procura e devolve a entidade padrão de uma lista.
 * 
 */
public class BuscaEntidadePadraoBO implements ICommand {

	private String chaveLista;

	private IRetornaIPrimaryKey ripk;

	private String chaveRetorno;

	public BuscaEntidadePadraoBO(String chaveLista, IRetornaIPrimaryKey ripk, String chaveRetorno) {
		this.chaveLista = chaveLista;
		this.ripk = ripk;
		this.chaveRetorno = chaveRetorno;
	}

	public BuscaEntidadePadraoBO(String chaveLista, String chaveRetorno) {
		this(chaveLista, null, chaveRetorno);
	}

	public BuscaEntidadePadraoBO(String chaveLista, IRetornaIPrimaryKey ripk) {
		this(chaveLista, ripk, "IDNPADRAO");
	}

	public BuscaEntidadePadraoBO(String chaveLista) {
		this(chaveLista, null, "IDNPADRAO");
	}

	public void execute(Context contexto) throws Exception {

		List lista = (List) contexto.get(chaveLista);

		boolean encontrouPadrao = false;
		IPrimaryKey entidadePadrao = null;

		Iterator it = lista.iterator();
		while (it.hasNext()) {
			// Every element must implement IIdnPadrao or this cast fails.
			IIdnPadrao ipk = (IIdnPadrao) it.next();

			if (ipk.getIdnPadrao() == 1) {
				// A second match clears the result and stops the scan: flags [1, 0, 1] store null,
				// while [0, 1, 0] store the second element.
				if (encontrouPadrao) {
					entidadePadrao = null;
					break;
				} else {
					encontrouPadrao = true;
					if (ripk == null) {
						entidadePadrao = (IPrimaryKey) ipk;
					} else {
						entidadePadrao = ripk.getIPrimaryKey(ipk);
					}
				}
			}
		}
		contexto.set(chaveRetorno, entidadePadrao);
	}
}

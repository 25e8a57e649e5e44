/*
 * Derives a name for a ProjetoAgrAreaLocacao from the first entry of its locatario list. The
 * choice of name is delegated to ReturnProjetoAgrAreaLocatarioNome.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;

import java.util.List;

public class ReturnProjetoAgrAreaLocacaoLocatarioNome implements IRetornaString{

	@Override
	public String getString(Object objeto) {
		String nome = null;
		ProjetoAgrAreaLocacao pal = (ProjetoAgrAreaLocacao)objeto;
		if (pal != null) {
			List lPaal = pal.getProjetoAgrAreaLocatarioList();
			// A null argument, a null list or an empty list all yield null. Only index 0 is read,
			// so any further locatarios are ignored.
			if (lPaal != null && lPaal.size() > 0) {
				ProjetoAgrAreaLocatario paal = (ProjetoAgrAreaLocatario)lPaal.get(0);
				nome = new ReturnProjetoAgrAreaLocatarioNome().getString(paal);
			}
		}
		return nome;
	}

}

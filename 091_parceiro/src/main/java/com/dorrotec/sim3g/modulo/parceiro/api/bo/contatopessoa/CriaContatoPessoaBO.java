/*
 * Makes sure a ContatoPessoa sits under CONTATOPESSOA: an existing one is left untouched, and
 * otherwise a new one is created for the context's LOCAL and marked active.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;

public class CriaContatoPessoaBO implements ICommand{

	public void execute(Context contexto) throws Exception {

		ContatoPessoa cp = (ContatoPessoa) contexto.getUnsafe("CONTATOPESSOA");

		if(cp == null){
			ContatoPessoa cp1 = new ContatoPessoa();
			// LOCAL may be absent, in which case the new contact gets a null local.
			Local local = (Local) contexto.getUnsafe("LOCAL");
			cp1.setLocal(local);
			cp1.setIdnAtivo((byte)1);
			contexto.set("CONTATOPESSOA", cp1);
		}
	}

}

/*
 * Validates the PessoaFisica stored under the context key "PESSOAFISICA" with
 * PessoaFisicaValidacaoLogica, and does nothing when that entry is null, as for a PJ partner.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.PessoaFisicaValidacaoLogica;

public class ValidaPessoaFisicaBO implements ICommand {

	
	public void execute(Context contexto) throws Exception {
			
		PessoaFisica pf = (PessoaFisica)contexto.getUnsafe("PESSOAFISICA");
		
		if(pf!=null){
			new PessoaFisicaValidacaoLogica().isValid(pf);
		}

	}

}

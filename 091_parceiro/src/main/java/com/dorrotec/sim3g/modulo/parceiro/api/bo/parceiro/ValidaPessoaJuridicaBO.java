/*
 * Validates the PessoaJuridica stored under the context key "PESSOAJURIDICA" with
 * PessoaJuridicaValidacaoLogica, and does nothing when that entry is null, as for a PF partner.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.PessoaJuridicaValidacaoLogica;

public class ValidaPessoaJuridicaBO implements ICommand {

	
	public void execute(Context contexto) throws Exception {

		PessoaJuridica pj = (PessoaJuridica)contexto.getUnsafe("PESSOAJURIDICA");
		
		if(pj!= null){
		    new PessoaJuridicaValidacaoLogica().isValid(pj);
		}

	}

}

/*
 * Runs the full check of a partner before it is kept. It sets a registration date on a partner
 * whose PK is 0. It then runs the partner rules, plus the physical- or legal-person rules for
 * whichever person objects the context holds, as one composite validation. Finally it hands the
 * same context to ValidaCpfCnpjDuplicadoParceiroBO.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.ParceiroValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.PessoaFisicaValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.PessoaJuridicaValidacaoLogica;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.CompositeValidation;

public class ValidaParceiroCompletoBO implements ICommand {

	
	public void execute(Context contexto) throws Exception {

		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
	    // Only a partner whose PK is 0 gets its registration date set here; any other partner
	    // keeps the date it already has.
	    if (parceiro.getPK() == 0) {
			parceiro.setDataCadastro(DateUtil.newDate());
		}
	    
	    //** Buscando pessoaFisica e pessoaJuridica do Context
	    PessoaFisica pessoaFisica = (PessoaFisica)contexto.getUnsafe("PESSOAFISICA");
	    // Both person entries are fetched with getUnsafe and may be null; a null entry just leaves
	    // its validator out of the composite.
	    PessoaJuridica pessoaJuridica = (PessoaJuridica)contexto.getUnsafe("PESSOAJURIDICA");
	    
	    /*
	     * Fazendo a validação
	     */
		CompositeValidation cmpValidation = new CompositeValidation();
		cmpValidation.add(new ParceiroValidacaoLogica(), parceiro);
		
		/*
		 * Validando pessoaFisica caso ela exista
		 */
		if(pessoaFisica!= null){
		    cmpValidation.add(new PessoaFisicaValidacaoLogica(),pessoaFisica);
		}	
		
		/*
		 * Validando pessoaJuridica caso ela exista
		 */
		if(pessoaJuridica!= null){
		    cmpValidation.add(new PessoaJuridicaValidacaoLogica(),pessoaJuridica);
		}
		 
		// Every validator added above runs in this one call, so the partner and its person record
		// are checked together.
		cmpValidation.performValidation();
		
		// Runs after the composite validation on the same context, so it sees the registration
		// date set above.
		new ValidaCpfCnpjDuplicadoParceiroBO().execute(contexto);
	}

}

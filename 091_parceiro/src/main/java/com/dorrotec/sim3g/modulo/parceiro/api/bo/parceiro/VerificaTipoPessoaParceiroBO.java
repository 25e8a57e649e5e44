package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;

/**
 *  Classe que instancia uma PF ou uma PJ para o Parceiro correspondente
 *  
 *  */
public class VerificaTipoPessoaParceiroBO implements ICommand {

	
	/**
	 * Keeps only the person object that matches the type code, ignoring case, and publishes it for
	 * the later validation steps; any other code leaves the partner and context untouched.
	 */
	public void execute(Context contexto) throws Exception {
			
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		
		// Verificando os atributos do parceiro (pf ou pj)
		if (parceiro.getSglTipoPessoa().equalsIgnoreCase("PF")) {
			// The other type's object is cleared so a partner never carries both.
			parceiro.setPessoaJuridica(null);
			// Situacao em que não veio carregado na tela um objeto PessoaFisica
			if (parceiro.getPessoaFisica() == null) {
				// Instanciado um objeto PessoaFisica
				parceiro.setPessoaFisica(new PessoaFisica());
			}
			// The back-reference is set on every run, including on a newly created object.
			parceiro.getPessoaFisica().setParceiro(parceiro);

			contexto.set("PESSOAFISICA", parceiro.getPessoaFisica());

			// Situacao em que parceiro é do tipo PJ
		} else if (parceiro.getSglTipoPessoa().equalsIgnoreCase("PJ")) {
			parceiro.setPessoaFisica(null);
			// Situacao em que não veio carregado na tela um objeto PessoaJuridica
			if (parceiro.getPessoaJuridica() == null) {
				// Instanciado um objeto PessoaJuridica
				parceiro.setPessoaJuridica(new PessoaJuridica());
			}
			parceiro.getPessoaJuridica().setParceiro(parceiro);

			contexto.set("PESSOAJURIDICA", parceiro.getPessoaJuridica());
			
		}

	}

}

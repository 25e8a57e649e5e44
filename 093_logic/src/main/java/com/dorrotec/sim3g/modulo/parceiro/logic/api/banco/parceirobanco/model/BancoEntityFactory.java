/*
 * Builds bank entities either from a loaded partner record or from given values, including a blank
 * one for a new bank.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model;

import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.banco.IBancoEntityFactory;

public class BancoEntityFactory implements IBancoEntityFactory  {

	public BancoEntity createFrom(Parceiro banco) {
		// Null input gives null output. The active flag is true only when the stored indicator is
		// exactly 1, so 0 or any other value maps to inactive.
		return (banco == null) ? null :new BancoEntity(banco.getIdParceiro(), 
															banco.getNomeParceiro(),
															banco.getNomeParceiroFantasia(),
															banco.getNumeroMatricula(),
															banco.getHomePage(),
															(banco.getIdnAtivo() == 1)
														);
		
		
	}
	
	public BancoEntity createNew() {
		// Key 0 with active set marks an unsaved bank, which the repository's add inserts as a new
		// partner.
		return new BancoEntity(0, null, null, null, null, true );
	}

	public BancoEntity createNew(long pk,
			 String nomeParceiro,
			  String nomeParceiroFantasia,
			  String numerMatricla,
			  String homePage, 
			  boolean ativo) {
		return new BancoEntity(pk, nomeParceiro, nomeParceiroFantasia, numerMatricla, homePage, ativo);
	}

}

/*
 * Extends IDAO with one lookup of an OperacaoCadResposta by its OperacaoCadastro and Parceiro.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public interface IOperacaoCadRespostaDAO extends IDAO {

	/**
	 * Returns a single entity for the pair, not a list, and declares no checked exception.
	 */
	OperacaoCadResposta buscaPorOperacaoCadastroEParceiro(OperacaoCadastro operacaoCadastro, Parceiro parceiro);
	
}

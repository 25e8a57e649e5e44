/*
 * Declares one lookup that returns the ParceiroCadastroResultado for a Parceiro and Cadastro pair,
 * without a checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Cadastro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroCadastroResultado;

public interface IParceiroCadastroResultadoDAO extends IDAO{

	public ParceiroCadastroResultado busca( Parceiro parceiro, Cadastro cadastro );
}

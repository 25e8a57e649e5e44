/*
 * Declares one lookup returning a String for a primitive long local id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface ILocalIdentificacaoDAO extends IDAO {
	
	public String buscarLocalIdentificacao(long pIdLocal);

}

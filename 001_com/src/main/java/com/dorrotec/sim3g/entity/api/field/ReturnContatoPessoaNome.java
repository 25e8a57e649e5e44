/*
 * Returns the name of a ContatoPessoa passed as Object, meeting the IRetornaString contract.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

public class ReturnContatoPessoaNome implements IRetornaString{

	public String getString(Object objeto) {
		ContatoPessoa contato = (ContatoPessoa)objeto;
		return contato.getNome();
	}

}

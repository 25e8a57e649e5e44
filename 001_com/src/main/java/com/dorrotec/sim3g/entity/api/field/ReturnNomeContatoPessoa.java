/*
 * Returns a ContatoPessoa's name; the argument must be a ContatoPessoa or the cast fails.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

public class ReturnNomeContatoPessoa implements IRetornaString{

	public String getString(Object objeto) {
		return ((ContatoPessoa)objeto).getNome();
	}

}

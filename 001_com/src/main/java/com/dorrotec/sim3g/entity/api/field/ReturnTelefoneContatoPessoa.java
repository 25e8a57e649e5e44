/*
 * Returns the first telefone listed for a ContatoPessoa, or null when it has none.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;

public class ReturnTelefoneContatoPessoa implements IRetornaString {

	@Override
	public String getString(Object objeto) {
		ContatoPessoa cp = (ContatoPessoa)objeto;
		// A null or empty list gives null. With several entries only index 0 is read, so the list
		// order decides which number is returned.
		if (cp.getContatoPessoaTelefoneList() != null && cp.getContatoPessoaTelefoneList().size() > 0) {
			ContatoPessoaTelefone c = cp.getContatoPessoaTelefoneList().get(0);
			return c.getTelefone();
		}
		else return null;
	}

 

}

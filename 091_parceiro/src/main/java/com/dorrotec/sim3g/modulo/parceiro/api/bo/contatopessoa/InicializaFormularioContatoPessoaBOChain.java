/*
 * Prepares the contact form by running, in order, contact creation, loading of the active contact
 * types, and building the birthday day and month lists.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.ACommandChain;

public class InicializaFormularioContatoPessoaBOChain extends ACommandChain{

	protected void prepare() {

		add(new CriaContatoPessoaBO());
		add(new BuscaTipoContatoPessoaAtivosBO());
		add(new CriaOpcoesComboAniversarioBO());
	}
}

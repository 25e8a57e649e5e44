/*
 * Picks a name for a ProjetoAgrAreaLocatario. It uses the Parceiro's nomeParceiro when a Parceiro
 * is set, and otherwise the ContatoPessoa's nome.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;

public class ReturnProjetoAgrAreaLocatarioNome implements IRetornaString{

	@Override
	public String getString(Object objeto) {
		String nome = null;
		ProjetoAgrAreaLocatario paal = (ProjetoAgrAreaLocatario)objeto;
		if (paal != null) {
			Parceiro parceiro = paal.getParceiro();
			// The Parceiro wins even if its name is null; the ContatoPessoa is read only when no
			// Parceiro exists. A null argument, or neither link set, yields null.
			if (parceiro != null) nome = parceiro.getNomeParceiro();
			else {
				ContatoPessoa contatoPessoa = paal.getContatoPessoa();
				if (contatoPessoa != null) nome = contatoPessoa.getNome();
			}
		}
		return nome;
	}

}

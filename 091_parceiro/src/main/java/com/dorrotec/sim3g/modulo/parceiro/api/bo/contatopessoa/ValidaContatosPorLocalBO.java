/*
 * Blocks adding a contact to the Local under LOCAL once its contact list has reached the
 * LIMITE_CADASTRO_CONTATO_POR_LOCAL parameter, by throwing BusinessObjectException;
 * GravaContatoPessoaBO runs this check before saving a new contact.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.BuscaParametroPorChaveBO;

import java.util.ArrayList;
import java.util.List;

public class ValidaContatosPorLocalBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {

		Local local = (Local) contexto.getUnsafe("LOCAL");

		if(local != null) {

			String chave = "LIMITE_CADASTRO_CONTATO_POR_LOCAL";
			// The key reaches BuscaParametroPorChaveBO through the context, and the parameter it
			// finds is read back from PARAMETRO.
			contexto.set("CHAVE", chave);

			new BuscaParametroPorChaveBO().execute(contexto);

			Parametro parametro = (Parametro) contexto.get("PARAMETRO");

			if(parametro != null && parametro.getValor() != null) {

				long valor = Long.parseLong(parametro.getValor());

				// A missing parameter or a negative value means no limit; with a value of 3, for
				// example, a local holding 3 contacts is refused while one holding 2 is allowed.
				if(valor >= 0) {

					List contatos = local.getContatoPessoaList();

					if(contatos == null) {
						contatos = new ArrayList(0);
						local.setContatoPessoaList(contatos);
					}

					if(contatos.size() >= valor) {

						// A limit of 1 uses the singular message key and any other limit uses the
						// plural key; both receive the limit as the message argument.
						if(valor == 1) {
							throw new BusinessObjectException("local.cadastro.contato.bloqueado", new Object[] { new Long(valor) });
						}
						else {
							throw new BusinessObjectException("local.cadastro.contatos.bloqueados", new Object[] { new Long(valor) });
						}
					}
				}
			}
		}
	}
}

/*
 * Builds contact summaries for a client, optionally narrowed to a local. buscarDadosContato puts
 * one or two contact queries under an OR builder and loads the matches through
 * ContatoEntityRepository. It then runs an image lookup for each contact to attach the image id
 * and data.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento;

import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContatoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoPessoaImagemEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoPessoaImagemEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoPessoaImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

import java.util.ArrayList;
import java.util.List;

public class ContatosLogic {

	public static List<ContatoTO> buscarDadosContato(long idLocal, long idCliente) throws RepositoryException {
		final List<ContatoTO> contatoList = new ArrayList<ContatoTO>();

		Identity<ClienteEntity> idClienteEntity = Identity.createFrom(idCliente);
		// combina as consultas adicionadas com OR
		final ContatoQueryBuilder queryOR = new ContatoQueryBuilder(IRestriction.OR);
		final ContatoQueryBuilder query = new ContatoQueryBuilder();
		final ContatoQueryBuilder subquery = new ContatoQueryBuilder();
		final ContatoEntityRepository contatoRep = new ContatoEntityRepository();

		// idLocal 0 means no local. In that case only the client's contacts without a local are
		// returned, and no active filter is applied. With a local, the result is the local's
		// contacts plus the client's active contacts that have no local.
		if (idLocal != 0) {
			Identity<LocalAggregate> idLocalAggregate = Identity.createFrom(idLocal);
			query.local(idLocalAggregate);
			subquery.cliente(idClienteEntity);
			subquery.semLocal();
			subquery.somenteAtivos();
			queryOR.addQuery(query);
			queryOR.addQuery(subquery);
		} else {
			query.cliente(idClienteEntity);
			query.semLocal();
			queryOR.addQuery(query);
		}

		List<ContatoEntity> list = contatoRep.buscaContatos(queryOR);

		for (ContatoEntity contato : list) {

			ContatoTO to = new ContatoTO();
			to.setNome(contato.getNome());
			to.setIdContato(contato.getPk());
			to.setTelefones(contato.getTelefonesComboTO());
			to.setEmails(contato.getEmailsComboTO());
			// Runs one image query per contact. When no image is found, the id is 0 and the image
			// is null.
			ContatoPessoaImagemQueryBuilder imgQuery = new ContatoPessoaImagemQueryBuilder();
			imgQuery.contatoPessoa(contato.getId());
			ContatoPessoaImagemEntity imagem = new ContatoPessoaImagemEntityRepository()
					.getEntity(imgQuery);
			to.setIdImagem(imagem != null ? imagem.getId().longValue() : 0);
			to.setImagem(imagem != null ? imagem.getImagem() : null);
			contatoList.add(to);

		}

		return contatoList;
	}
}

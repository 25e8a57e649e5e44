/*
 * Lists, searches, saves and reorders client classification records, reporting results to a
 * listener rather than returning them. listar and pesquisar load entities from the repository,
 * turn each into a transfer object with the active flag as byte 1 or 0, sort them by ordem and
 * pass the list on. gravar builds an entity from a transfer object, stores it and sends the
 * updated item back. alteraOrdem sets each listed record's ordem to its position in the given
 * list.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.classificacao;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.classificacao.IClassificacaoClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.classificacao.IClassificacaoClienteListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteClassificacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.classificacao.validacao.ClassificacaoParceiroValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.querybuilder.ClassificacaoClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClassificacaoClienteFacade implements IClassificacaoClienteFacade {

	private IClassificacaoClienteListener listener = EventDelegatorFactory.createEventDelegator(IClassificacaoClienteListener.class);

	private Identity<ClassificacaoClienteEntity> id;

	@SuppressWarnings("unused")
	private Identity<UsuarioEntity> usuario;

	public ClassificacaoClienteFacade(long id, long usuario) {
		this.id = Identity.createFrom(id);
		this.usuario = Identity.createFrom(usuario);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IClassificacaoClienteListener> getEventDelegator() {
		// The object from createEventDelegator serves both as the listener that methods call and
		// as the delegator returned here; the raw cast relies on it implementing IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	@Override
	public void listar() throws Exception {
		ClassificacaoClienteQueryBuilder qb = new ClassificacaoClienteQueryBuilder();
		// No criteria are set on the builder before the query, unlike pesquisar, which adds a
		// descricao filter.
		List<ClassificacaoClienteEntity> list = new ClassificacaoClienteEntityRepository().getEntityList(qb);
		List<ClienteClassificacaoTO> ccTOList = new ArrayList<ClienteClassificacaoTO>(0);
		for (ClassificacaoClienteEntity c : list) {
			ClienteClassificacaoTO to = new ClienteClassificacaoTO(c.getId().toString(), c.getDescricao(), c.isAtivo() ? (byte) 1 : (byte) 0, c.getOrdem());
			ccTOList.add(to);
		}

		// Sorts ascending by ordem, so ordem values 3, 1, 2 come out as 1, 2, 3; Collections.sort
		// is stable, so equal ordem values keep repository order.
		Collections.sort(ccTOList, new Comparator() {

			public int compare(Object o1, Object o2) {
				ClienteClassificacaoTO rl1 = (ClienteClassificacaoTO) o1;
				ClienteClassificacaoTO rl2 = (ClienteClassificacaoTO) o2;

				return (rl1.getOrdem() > rl2.getOrdem() ? 1
						: (rl1.getOrdem() < rl2.getOrdem() ? -1 : 0));
			}
		});

		listener.updateListagem(ccTOList);
	}

	@Override
	public void gravar(ClienteClassificacaoTO to) throws Exception {
		// A null id becomes 0L, otherwise the string is parsed as a long and throws
		// NumberFormatException if it is not numeric; situacao 1 means active, any other value
		// inactive.
		ClassificacaoClienteEntity entity = new ClassificacaoClienteEntityFactory().createNew(to.getId() != null ? new Long(to.getId()) : 0L, (to.getSituacao() == 1 ? true : false), to.getDescricao());
		new ClassificacaoClienteEntityRepository().add(entity);
		// The id, descricao and situacao are copied back from the entity after add, so the
		// listener receives the stored values.
		to.setId(entity.getId().toString());
		to.setDescricao(entity.getDescricao());
		to.setSituacao(!entity.isAtivo() ? (byte) 0 : (byte) 1);
		listener.atualizaItem(to);
	}

	@Override
	public void validaDadosGravaSituacao(ClienteClassificacaoTO to) throws Exception {
		//verifica se o objeto é valido
		new ClassificacaoParceiroValidacaoLogica().isValid(to);
	}

	@Override
	public void pesquisar(String descricao) throws Exception {
		ClassificacaoClienteQueryBuilder qb = new ClassificacaoClienteQueryBuilder();
		qb.descricao(descricao);
		List<ClassificacaoClienteEntity> list = new ClassificacaoClienteEntityRepository().getEntityList(qb);
		List<ClienteClassificacaoTO> toList = new ArrayList<ClienteClassificacaoTO>(0);
		for (ClassificacaoClienteEntity e : list) {
			ClienteClassificacaoTO to = new ClienteClassificacaoTO(e.getId().toString(), e.getDescricao(), e.isAtivo() ? (byte) 1 : (byte) 0, e.getOrdem());
			toList.add(to);
		}

		Collections.sort(toList, new Comparator() {

			public int compare(Object o1, Object o2) {
				ClienteClassificacaoTO rl1 = (ClienteClassificacaoTO) o1;
				ClienteClassificacaoTO rl2 = (ClienteClassificacaoTO) o2;

				return (rl1.getOrdem() > rl2.getOrdem() ? 1
						: (rl1.getOrdem() < rl2.getOrdem() ? -1 : 0));
			}
		});
		// Uses atualizaItens, unlike listar, which calls updateListagem.
		listener.atualizaItens(toList);
	}

	@Override
	public void alteraOrdem( List<String> ordem ) throws Exception {

		ClassificacaoClienteEntityRepository repository = new ClassificacaoClienteEntityRepository();
		ClassificacaoClienteEntity obj;

		// The list position becomes the new ordem: ["7", "3"] gives record 7 ordem 0 and record 3
		// ordem 1. Records not in the list keep their ordem, and each string must be a numeric id.
		for (int i=0;i<ordem.size();i++) {
			obj = repository.getByPk(new Long(ordem.get(i)));

			// Each record is rebuilt with the same id, active flag, descricao, desconto and
			// classificacao; only ordem changes before it is stored again.
			obj = new ClassificacaoClienteEntityFactory().createNew(obj.getId().longValue(), obj.isAtivo(), obj.getDescricao(), obj.getDesconto(), obj.getClassificacao(), i);

			repository.add(obj);
		}
	}
}

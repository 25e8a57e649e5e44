/*
 * Holds, in memory, the commissions being edited for a local, keyed by a client-side key (the TO's
 * chave) that is separate from the database key (chaveComissao). adicionarComissao creates or
 * updates entries from ComissaoTO data; a TO with no key is checked for a duplicate user, cliente,
 * local and filial combination and then given the next free key. removeComissao drops an entry and
 * remembers its database key for deletion. gravaComissoes must run last: it stamps every entry
 * with the aggregate's local and cliente, saves it through ComissaoEntityRepository and then
 * deletes the remembered keys. getComissao and getComissoes turn entries back into ComissaoTO
 * objects, adding user names and filial descriptions.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.comissao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.IComissaoLocalComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementação do componente.
 * 
 */
public class ComissaoLocalComponente implements IComissaoLocalComponente {

	/**
	 * Client-side key to the entity being edited; keys handed out by getProximaChaveComissao start
	 * at 1.
	 */
	private Map<Long, ComissaoEntity> comissoes = new HashMap<Long, ComissaoEntity>();
	
	/**
	 * Database keys of removed commissions; nothing is deleted until gravaComissoes.
	 */
	private Set<Long> removidos = new HashSet<Long>();

	public void adicionarComissao(ComissaoTO comissao) throws LogicException {
		ComissaoEntity entity = null;
		// A key of null or "0" starts a new entity; any other key reuses the stored entry, and a
		// key not in the map also yields a new entity that is later stored under that same key.
		if (comissao.getChave() != null && !comissao.getChave().equals("0")) {
			entity = comissoes.get(new Long(comissao.getChave()));
		}
		if (entity == null) {
			entity = (new ComissaoEntityFactory()).createNew();
		}
		if (comissao.getChaveComissao() != null) {
			Integer chave = new Integer(comissao.getChaveComissao());
			entity.pk = chave.intValue();
		}
		entity.setDescricao(comissao.getDescricaoComissao());

		// An existing calculation VO keeps its other values and only the percentual is replaced; a
		// new VO carries just the percentual.
		ValoresCalculoVO valoresVO = entity.getValoresCalculo();
		if (valoresVO == null) {
			valoresVO = new ValoresCalculoVO(comissao.getPercentual(), null, null, null);
		} else {
			valoresVO = valoresVO.alteraPercentual(comissao.getPercentual());
		}
		entity.setValoresCalculo(valoresVO);

		Identity<UsuarioEntity> usuario = Identity.createFrom(comissao.getChaveUsuario());
		Identity<FilialEntity> filial = Identity.createFrom(comissao.getChaveFilial());
		Identity<ClienteEntity> cliente = Identity.createFrom(comissao.getChaveCliente());
		Identity<LocalAggregate> local = Identity.createFrom(comissao.getChaveLocal());

		ComissaoVinculoVO vinculoVO = entity.getVinculos();
		if (vinculoVO == null) {
			vinculoVO = new ComissaoVinculoVO(usuario, null, null, null, filial, cliente, local);
		} else {
			// Replacing only these four links keeps the other links of an existing VO that the TO
			// does not carry.
			vinculoVO = vinculoVO.alteraUsuario(usuario).alteraFilial(filial).alteraCliente(cliente).alteraLocal(local);
		}
		entity.setVinculos(vinculoVO);

		// Only a TO with a null key is checked for duplicates and receives a new key, which is
		// also written back into the TO so the caller learns it.
		if (comissao.getChave() == null) {
			verificaComissaoExistente(entity);
			comissao.setChave(getProximaChaveComissao().toString());
		}
		comissoes.put(new Long(comissao.getChave()), entity);
	}

	/**
	 * Verifica se já existe comissão vinculada a um usuário em um mesmo cliente, local e filial.
	 * 
	 * @param entity
	 *            Comissão a ser procurada.
	 * @throws LogicException
	 *             Caso exista a comissão.
	 */
	protected void verificaComissaoExistente(ComissaoEntity entity) throws LogicException {
		ComissaoVinculoVO vo = entity.getVinculos();
		for (ComissaoEntity entity2 : comissoes.values()) {
			ComissaoVinculoVO vo2 = entity2.getVinculos();

			// A match needs all four links non-null and equal to another entry's, so an entry with
			// any missing link never counts as a duplicate.
			if (    (vo.getUsuario() != null) && (vo.getUsuario().equals(vo2.getUsuario()))
					  && 
					(vo.getCliente() != null) && (vo.getCliente().equals(vo2.getCliente()))
					  &&
					(vo.getLocal() != null)   && (vo.getLocal().equals(vo2.getLocal()))
					  &&
					(vo.getFilial() != null)  && (vo.getFilial().equals(vo2.getFilial()))
				) 
			{
				//Lança uma exception avisando que já existe uma comissão vinculada ao usuario cliente local e filial informados.
				throw new LogicException("standard.local.comissao.existente");
			}
		}
	}

	/**
	 * Pega a maior chave no set de chaves.
	 * 
	 * @param set
	 *            O set contendo as chaves.
	 * @return A maior chave.
	 */
	private Long getMaiorChave(Set<Long> set) {
		// Starting at 0 makes an empty map give 0 and so a first key of 1; for keys {2, 5} the
		// result is 5 and the next key is 6.
		Long maiorChave = 0L;
		for (Long i : set) {
			if (maiorChave < i) {
				maiorChave = i;
			}
		}
		return maiorChave;
	}

	private Long getProximaChaveComissao() {
		Long chave = getMaiorChave(comissoes.keySet());
		return chave + 1;
	}

	public void removeComissao(ComissaoTO comissao) {
		comissoes.remove(new Long(comissao.getChave()));
		// Only entries with a real database key (not null, "" or "0") are queued for deletion;
		// unsaved entries simply leave the map.
		if (comissao.getChaveComissao() != null && !comissao.getChaveComissao().equals("") && !comissao.getChaveComissao().equals("0")) {
			Long chave = new Long(comissao.getChaveComissao());
			removidos.add(chave);
		}
	}

    @Override
	public void gravaComissoes(IEntity<?> local) throws LogicException {
		try {
			// The argument has to be a LocalAggregate or the cast throws ClassCastException.
			LocalAggregate aggregate = (LocalAggregate) local;
			ComissaoEntityRepository repository = new ComissaoEntityRepository();
			for (ComissaoEntity entity : comissoes.values()) {
				ComissaoVinculoVO vo = entity.getVinculos();
				// Local and cliente taken from the TO are overwritten here with the aggregate's,
				// so the saved values always come from the local being saved.
				vo = vo.alteraLocal(aggregate.getId());
				vo = vo.alteraCliente(aggregate.getCliente());
				entity.setVinculos(vo);
				repository.add(entity);
			}
			// Deletions run after all saves, one repository call per remembered key.
			for (Long pk : removidos) {
				Identity<ComissaoEntity> identity = Identity.createFrom(pk);
				repository.remove(identity);
			}
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public ComissaoTO getComissao(String chave) throws LogicException {
		try {
			ComissaoEntity entity = comissoes.get(new Long(chave));
			ComissaoTO to;
			if (entity == null) {
				to = null;
			} else {
				UsuarioEntity usuario = null;
				FilialEntity filial = null;
				// User and filial entities are loaded only to fill the name and description shown
				// in the TO.
				if(entity.getVinculos().getUsuario() != null) {
					usuario = (new UsuarioEntityRepository()).get(entity.getVinculos().getUsuario());
				}
				if(entity.getVinculos().getFilial() != null) {
					filial = (new FilialEntityRepository()).get(entity.getVinculos().getFilial());
				}
				to = new ComissaoTO();
				to.setChave(chave);
				// A key of 0 marks an entry not yet saved, so chaveComissao is left unset.
				if(entity.getId() != null && entity.getId().longValue() != 0){
					to.setChaveComissao(entity.getId().toString());
				}
				to.setDescricaoComissao(entity.getDescricao());
				to.setPercentual(entity.getValoresCalculo().getPercentual());
				if(entity.getVinculos().getCliente() != null) {
					to.setChaveCliente(entity.getVinculos().getCliente().toString());
				}
				if(entity.getVinculos().getLocal() != null) {
					to.setChaveLocal(entity.getVinculos().getLocal().toString());
				}
				if(entity.getVinculos().getUsuario() != null) {
					to.setChaveUsuario(entity.getVinculos().getUsuario().toString());
				}
				if(entity.getVinculos().getFilial() != null) {
					to.setChaveFilial(entity.getVinculos().getFilial().toString());
				}
				if(usuario != null) {
					to.setNomeUsuario(usuario.getIdentificacao().getNome());
				}
				if(filial != null) {
					to.setDescricaoFilial(filial.getDescricao());
				}
			}
			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public List<ComissaoTO> getComissoes() throws LogicException {
		List<ComissaoTO> retorno = new ArrayList<ComissaoTO>(0);
		// The list follows HashMap iteration order, not key order.
		for (Long chave : comissoes.keySet()) {
			retorno.add(getComissao(chave.toString()));
		}
		return retorno;
	}

}

/*
 * Holds one locação of an agricultural area in memory: plain fields, Identity references to
 * related records, a payment VO and its locatários keyed by id string. LocacaoEntityFactory fills
 * it, including the locatário map, and LocacaoEntityRepository persists it through
 * toProjetoAgrAreaLocacao. Adding or removing a locatário writes straight to
 * LocatarioEntityRepository at the time of the call, not when the locação is saved. clonar copies
 * the locação and each of its locatários, and getLocacaoTO and getLocatariosTO turn the state into
 * transfer objects.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocatarioTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.LocatarioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.LocatarioEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipolocacao.TipoLocacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipopagamento.TipoPagamentoVO;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocacaoEntity implements IEntity<LocacaoEntity>, Cloneable {
	/**
	 * Primary key. LocacaoEntityRepository.add overwrites it with the persisted record's key after
	 * each save.
	 */
	protected long pk;
	protected Date data;
	protected String observacao;
	protected BigDecimal valorArrendamentoArea;

	protected Identity<UsuarioEntity> usuario;
	protected Identity<TipoLocacaoEntity> tipoLocacao;
	protected Identity<AtendimentoEntity> atendimento;
	protected Identity<ProjetoAgricolaAreaEntity> area;

	protected TipoPagamentoVO tipoPagamentoVO;

	/**
	 * Keyed by each locatário's id as a string. Only the factory methods and clonar create the
	 * map, so on an instance built any other way the locatário methods would throw
	 * NullPointerException.
	 */
	protected Map<String, LocatarioEntity> locatarios;

	@Override
	public Identity<LocacaoEntity> getId() {
		// Wraps the current pk in a new Identity on each call, so the result reflects any later
		// alterarPk or save.
		return Identity.createFrom(pk);
	}

	public Date getData() {
		return data;
	}

	public String getObservacao() {
		return observacao;
	}

	public BigDecimal getValorArrendamentoArea() {
		return valorArrendamentoArea;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<TipoLocacaoEntity> getTipoLocacao() {
		return tipoLocacao;
	}

	public Identity<AtendimentoEntity> getAtendimento() {
		return atendimento;
	}

	public Identity<ProjetoAgricolaAreaEntity> getArea() {
		return area;
	}

	public TipoPagamentoVO getTipoPagamentoVO() {
		return tipoPagamentoVO;
	}

	public Collection<LocatarioEntity> getLocatarios() {
		return locatarios.values();
	}

	public LocatarioEntity getLocatario(String idLocatario) {
		return locatarios.get(idLocatario);
	}

	public void alterarPk(long pk) {
		this.pk = pk;
	}

	public void alterarData(Date data) {
		this.data = data;
	}

	public void alterarObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void alterarValorArrendamentoArea(BigDecimal valorArrendamentoArea) {
		this.valorArrendamentoArea = valorArrendamentoArea;
	}

	public void alterarUsuario(Identity<UsuarioEntity> usuario) {
		this.usuario = usuario;
	}

	public void alterarTipoLocacao(Identity<TipoLocacaoEntity> tipoLocacao) {
		this.tipoLocacao = tipoLocacao;
	}

	public void alterarAtendimento(Identity<AtendimentoEntity> atendimento) {
		this.atendimento = atendimento;
	}

	public void alterarTipoPagamentoVO(TipoPagamentoVO tipoPagamentoVO) {
		this.tipoPagamentoVO = tipoPagamentoVO;
	}

	public void alterarArea(Identity<ProjetoAgricolaAreaEntity> area) {
		this.area = area;
	}

	public void adicionarLocatario(LocatarioEntity entity) throws ValidationException, WSException {
		Validate.notNull(entity, "Locatario não pode ser nulo");
		// A locatário with no key, or with key 0, gets a freshly generated ProjetoAgrAreaLocatario
		// id before it is linked and stored. A locatário already in the map under the same id is
		// replaced.
		if (entity.getId() == null || entity.getId().longValue() == 0) {
			entity.alterarPk(ModelUtil.generateId(ProjetoAgrAreaLocatario.class));
		}
		// The link is set before the repository write, so the stored locatário points at this
		// locação.
		entity.alterarLocacao(getId());
		locatarios.put(entity.getId().toString(), entity);
		new LocatarioEntityRepository().add(entity);
	}


	public void removerLocatario(String idLocatario) throws LogicException {
		// Refuses to drop the last remaining locatário, so a locação keeps at least one. The check
		// runs before the map is touched, so nothing changes when it refuses.
		if (getLocatarios().size() == 1) {
			throw new LogicException("projetoagricola.locacao.validacao.excluirultimolocatario");
		}
		if (getLocatarios().size() == 1)
			throw new LogicException("projetoagricola.locacao.validacao.excluirultimolocatario");
		// The map entry is removed before the repository call, so if the repository fails, the
		// in-memory map and the stored data no longer match.
		LocatarioEntity locatario = locatarios.remove(idLocatario);
		if (locatario == null)
			throw new LogicException("Locatario não encontrado para remoção");
		try {
			new LocatarioEntityRepository().remove(locatario);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Copies state into the persistence record. Locatários are carried as references built from
	 * their ids only, so their own fields are saved by LocatarioEntityRepository, not here.
	 */
	protected void toProjetoAgrAreaLocacao(ProjetoAgrAreaLocacao locacao) {
		locacao.setPK(pk);
		locacao.setData(data);
		locacao.setObservacao(observacao);
		locacao.setValorArrendamentoArea(valorArrendamentoArea);
		locacao.setSglTipoAcordoPagamento(tipoPagamentoVO.getSglTipoPagamento());
		locacao.setUsuario(ModelUtil.fromIdentity(usuario, Usuario.class));
		locacao.setTipoLocacao(ModelUtil.fromIdentity(tipoLocacao, TipoLocacao.class));
		locacao.setAtendimento(ModelUtil.fromIdentity(atendimento, Atendimento.class));
		locacao.setProjetoAgricolaArea(ModelUtil.fromIdentity(area, ProjetoAgricolaArea.class));

		List<ProjetoAgrAreaLocatario> locatarios = new ArrayList<>();
		for (LocatarioEntity locatario : getLocatarios()) {
			locatarios.add(ModelUtil.fromIdentity(locatario.getId(), ProjetoAgrAreaLocatario.class));
		}
		locacao.setProjetoAgrAreaLocatarioList(locatarios);
	}

	public LocacaoTO getLocacaoTO() throws LogicException {
		try {
			// The type's description and id come from a combo lookup on the TipoLocacao
			// repository. Any repository failure in this method surfaces as LogicException.
			ComboTO tipoLocacao = new EntityRepository(TipoLocacao.class).getComboTO(getTipoLocacao());
			LocacaoTO to = new LocacaoTO();
			to.setData(getData());
			// The chave is the locação id as a string, the same form that
			// LocacaoEntityFactory.createNew parses back with Long.valueOf.
			to.setChave(getId().toString());
			to.setValorPagamento(getValorArrendamentoArea());

			if (getTipoPagamentoVO() != null) {
				to.setTipoPagamento(getTipoPagamentoVO().getDescricao());
				to.setIdTipoPagamento(getTipoPagamentoVO().getSglTipoPagamento());
			}
			if (getUsuario() != null) {
				to.setIdUsuario(getUsuario().toString());
			}
			if (getAtendimento() != null) {
				to.setIdAtendimento(getAtendimento().toString());
			}
			if (getTipoLocacao() != null) {
				to.setTipoLocacao(tipoLocacao.getDescricao());
				to.setIdTipoLocacao(tipoLocacao.getId());
			}
			if (getArea() != null) {
				to.setIdArea(getArea().toString());
			}
			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public List<LocatarioTO> getLocatariosTO(String descricaoArea) throws LogicException {
		List<LocatarioTO> locatariosTO = new ArrayList<>(0);
		for (LocatarioEntity entity : getLocatarios()) {
			LocatarioTO to = entity.getLocatarioTO();
			// Each locatário's TO gets the caller's area description and, when one is set, this
			// locação's area id.
			to.setDescricaoArea(descricaoArea);
			if (getArea() != null) {
				to.setIdArea(getArea().toString());
			}
			locatariosTO.add(to);
		}
		return locatariosTO;
	}

	public LocacaoEntity clonar() throws ValidationException, WSException {
		try {
			// super.clone makes a shallow copy, so the clone shares the Identity references, the
			// date and the payment VO. The locatário map is replaced just below so the two copies
			// do not share it.
			LocacaoEntity entity = (LocacaoEntity) super.clone();
			entity.alterarPk(ModelUtil.generateId(ProjetoAgrAreaLocacao.class));
			entity.locatarios = new HashMap<>();
			// The cloned locação is saved under its new key first. Then each original locatário's
			// clone is added, which links it to the new locação and stores it.
			new LocacaoEntityRepository().add(entity);
			for(LocatarioEntity locatario:getLocatarios()){
				entity.adicionarLocatario(locatario.clonar());
			}
			return entity;
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this branch is not expected to run; it rethrows
			// as an unchecked exception.
			throw new RuntimeException(e);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
}

/*
 * Holds one ProjetoAgrAreaSemente record in the logic layer: plain values, plus related records
 * held as Identity references rather than loaded objects. State is changed through the alterar
 * methods. toProjetoAgrAreaSemente copies every field onto a persistence object.
 * getProjetoAgrAreaSementeTO builds a transfer object from a subset of the fields. clonar makes a
 * shallow copy that gets a freshly generated key.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.SementeTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoclassesemente.ClasseSementeEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tiposituacaosemente.SituacaoSementeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;

public class SementeEntity implements IEntity<SementeEntity>, Cloneable {

	/**
	 * Primary key; getId wraps it in a new Identity on each call instead of keeping one.
	 */
	protected long pk;
	protected Date data;
	protected String numeroAreaSemente;
	protected String descricaoNaoConformidade;
	protected String descricaoMedidaCorretiva;
	protected BigDecimal tamanhoAreaSituacao;

	/**
	 * References to related records, stored as Identity values; getProjetoAgrAreaSementeTO skips
	 * any of them that are null.
	 */
	protected Identity<FilialEntity> unidade;
	protected Identity<UsuarioEntity> usuario;
	protected Identity<ClasseSementeEntity> classeSemente;
	protected Identity<SituacaoSementeEntity> situacaoSemente;
	protected Identity<ProjetoAgricolaAreaEntity> areaEntity;

	@Override
	public Identity<SementeEntity> getId() {
		return Identity.createFrom(pk);
	}

	public Date getData() {
		return data;
	}

	public String getNumeroAreaSemente() {
		return numeroAreaSemente;
	}

	public String getDescricaoNaoConformidade() {
		return descricaoNaoConformidade;
	}

	public String getDescricaoMedidaCorretiva() {
		return descricaoMedidaCorretiva;
	}

	public BigDecimal getTamanhoAreaSituacao() {
		return tamanhoAreaSituacao;
	}

	public Identity<FilialEntity> getUnidade() {
		return unidade;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<ClasseSementeEntity> getClasseSemente() {
		return classeSemente;
	}

	public Identity<SituacaoSementeEntity> getSituacaoSemente() {
		return situacaoSemente;
	}

	public Identity<ProjetoAgricolaAreaEntity> getAreaEntity() {
		return areaEntity;
	}

	/**
	 * Called by the factory when building, by clonar for the new key, and by the repository to
	 * write back the key held after persist.
	 */
	public void alterarPk(long pk) {
		this.pk = pk;
	}

	public void alterarData(Date data) {
		this.data = data;
	}

	public void alterarNumeroAreaSemente(String numeroAreaSemente) {
		this.numeroAreaSemente = numeroAreaSemente;
	}

	public void alterarDescricaoNaoConformidade(String descricaoNaoConformidade) {
		this.descricaoNaoConformidade = descricaoNaoConformidade;
	}

	public void alterarDescricaoMedidaCorretiva(String descricaoMedidaCorretiva) {
		this.descricaoMedidaCorretiva = descricaoMedidaCorretiva;
	}

	public void alterarTamanhoAreaSituacao(BigDecimal tamanhoAreaSituacao) {
		this.tamanhoAreaSituacao = tamanhoAreaSituacao;
	}

	public void alterarUnidade(Identity<FilialEntity> unidade) {
		this.unidade = unidade;
	}

	public void alterarUsuario(Identity<UsuarioEntity> usuario) {
		this.usuario = usuario;
	}

	public void alterarClasseSemente(Identity<ClasseSementeEntity> classeEntity) {
		this.classeSemente = classeEntity;
	}

	public void alterarSituacaoSemente(Identity<SituacaoSementeEntity> situacao) {
		this.situacaoSemente = situacao;
	}

	public void alterarAreaEntity(Identity<ProjetoAgricolaAreaEntity> areaEntity) {
		this.areaEntity = areaEntity;
	}

	/**
	 * Fills the given persistence object in place, overwriting its key with this entity's pk. Each
	 * Identity reference is turned into an instance of the matching persistence class through
	 * ModelUtil.fromIdentity.
	 */
	public void toProjetoAgrAreaSemente(ProjetoAgrAreaSemente projetoAgrAreaSemente) {
		projetoAgrAreaSemente.setData(getData());
		projetoAgrAreaSemente.setPK(getId().longValue());
		projetoAgrAreaSemente.setNumeroAreaSemente(getNumeroAreaSemente());
		projetoAgrAreaSemente.setTamanhoAreaSituacao(getTamanhoAreaSituacao());
		projetoAgrAreaSemente.setDescricaoMedidaCorretiva(getDescricaoMedidaCorretiva());
		projetoAgrAreaSemente.setDescricaoNaoConformidade(getDescricaoNaoConformidade());
		projetoAgrAreaSemente.setUsuario(ModelUtil.fromIdentity(getUsuario(), Usuario.class));
		projetoAgrAreaSemente.setLocalFilial(ModelUtil.fromIdentity(getUnidade(), Local.class));
		projetoAgrAreaSemente.setTipoClasseSemente(ModelUtil.fromIdentity(getClasseSemente(),
				TipoClasseSemente.class));
		projetoAgrAreaSemente.setTipoSituacaoSemente(ModelUtil.fromIdentity(
				getSituacaoSemente(), TipoSituacaoSemente.class));
		projetoAgrAreaSemente.setProjetoAgricolaArea(ModelUtil.fromIdentity(getAreaEntity(),
				ProjetoAgricolaArea.class));
	}

	/**
	 * Sets the key, number and both descriptions, plus the reference ids as their Identity
	 * toString text. data, tamanhoAreaSituacao and usuario are not set here, although
	 * createNew(SementeTO) in the factory reads them back.
	 */
	public SementeTO getProjetoAgrAreaSementeTO() {
		SementeTO sementeTO = new SementeTO();
		sementeTO.setChave(getId().toString());
		sementeTO.setNumeroSemente(getNumeroAreaSemente());
		sementeTO.setNaoConformidade(getDescricaoNaoConformidade());
		sementeTO.setMedidasCorretivas(getDescricaoMedidaCorretiva());
		if (getUnidade() != null) {
			sementeTO.setIdUnidade(getUnidade().toString());
		}
		if (getClasseSemente() != null) {
			sementeTO.setIdClasseSemente(getClasseSemente().toString());
		}
		if (getSituacaoSemente() != null) {
			sementeTO.setIdSituacaoSemente(getSituacaoSemente().toString());
		}
		if (getAreaEntity() != null) {
			sementeTO.setIdArea(getAreaEntity().toString());
		}

		return sementeTO;
	}

	public SementeEntity clonar() throws LogicException {
		try {
			// Object.clone copies fields directly, so the copy shares this entity's Date,
			// BigDecimal and Identity instances.
			SementeEntity clonar = (SementeEntity) super.clone();
			// With a new key, SementeEntityRepository.add looks up a different row for the copy
			// than for the original.
			clonar.alterarPk(ModelUtil.generateId(ProjetoAgrAreaSemente.class));
			return clonar;
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so Object.clone does not throw this here; it is
			// rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
}

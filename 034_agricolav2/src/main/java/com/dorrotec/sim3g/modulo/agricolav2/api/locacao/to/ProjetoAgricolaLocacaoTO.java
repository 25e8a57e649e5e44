/*
 * Carries one lease row of a grid between the screen and the ProjetoAgrAreaLocacao entity. Plain
 * fields hold scalar values. Each related record is held as a ComboTO, and its id is resolved
 * through DAOFactory only when an entity is built. toEntity copies the fields into a new or given
 * entity, looks up the related rows, and last stamps the inherited grid id as the entity key.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.ITipoLocacaoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ProjetoAgricolaLocacaoTO extends ASlickGridKey {

	private ComboTO tipoLocacao;
	/**
	 * Only this combo's id reaches the entity, stored as is with no lookup.
	 */
	private ComboTO sglTipoAcordoPagamento;
	private BigDecimal valorArrendamentoArea;
	private String observacao;
	private ComboTO idUsuario;
	private ComboTO projetoAgricolaArea;
	private Date data;
	/**
	 * Held only on this object; toEntity does not write it to the entity.
	 */
	private long qtdLocatarios;

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public ComboTO getTipoLocacao() {
		return tipoLocacao;
	}

	public void setTipoLocacao(ComboTO tipoLocacao) {
		this.tipoLocacao = tipoLocacao;
	}

	public ComboTO getSglTipoAcordoPagamento() {
		return sglTipoAcordoPagamento;
	}

	public void setSglTipoAcordoPagamento(ComboTO sglTipoAcordoPagamento) {
		this.sglTipoAcordoPagamento = sglTipoAcordoPagamento;
	}

	public BigDecimal getValorArrendamentoArea() {
		return valorArrendamentoArea;
	}

	public void setValorArrendamentoArea(BigDecimal valorArrendamentoArea) {
		this.valorArrendamentoArea = valorArrendamentoArea;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public ComboTO getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(ComboTO idUsuario) {
		this.idUsuario = idUsuario;
	}

	public ComboTO getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(ComboTO projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	@Override
	public ProjetoAgrAreaLocacao toEntity() {
		// Starts from a fresh entity, so every relation whose combo or combo id is null stays
		// unset.
		return toEntity(new ProjetoAgrAreaLocacao());
	}

	@Override
	public ProjetoAgrAreaLocacao toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException for any other IPrimaryKey type. Scalar fields below
		// overwrite the entity's values even with null. A relation keeps its previous value when
		// its combo or combo id is null.
		ProjetoAgrAreaLocacao p = (ProjetoAgrAreaLocacao) entity;
		p.setData(this.data);
		p.setObservacao(this.observacao);
		if (this.sglTipoAcordoPagamento != null) {

			p.setSglTipoAcordoPagamento(this.sglTipoAcordoPagamento.getId());
		}
		p.setValorArrendamentoArea(this.valorArrendamentoArea);
		// A DAOException skips the remaining lookups and prints its stack trace. The entity is
		// still returned with what was set before the failure, plus its key.
		try {
			if (this.tipoLocacao != null && this.tipoLocacao.getId() != null) {

				ITipoLocacaoDAO fil = ((ITipoLocacaoDAO) DAOFactory.getDao(TipoLocacao.class));
				p.setTipoLocacao((TipoLocacao) fil.findByPk(this.tipoLocacao.getIdLong()));
			}

			if (this.projetoAgricolaArea != null && this.projetoAgricolaArea.getId() != null) {

				IProjetoAgricolaAreaDAO proAgrAr = ((IProjetoAgricolaAreaDAO) DAOFactory
						.getDao(ProjetoAgricolaArea.class));

				p.setProjetoAgricolaArea((ProjetoAgricolaArea) proAgrAr
						.findByPk(this.projetoAgricolaArea.getIdLong()));
			}

			if (this.idUsuario != null && this.idUsuario.getId() != null) {

				IUsuarioDAO usu = ((IUsuarioDAO) DAOFactory.getDao(Usuario.class));
				p.setUsuario((Usuario) usu.findByPk(this.idUsuario.getIdLong()));
			}
		} catch (DAOException e) {
			e.printStackTrace();
		}

		// Set last, so the key comes from the inherited grid id whatever the given entity held
		// before.
		p.setPK(getId());
		return p;
	}

	public long getQtdLocatarios() {
		return qtdLocatarios;
	}

	public void setQtdLocatarios(long qtdLocatarios) {

		this.qtdLocatarios = qtdLocatarios;
	}
}

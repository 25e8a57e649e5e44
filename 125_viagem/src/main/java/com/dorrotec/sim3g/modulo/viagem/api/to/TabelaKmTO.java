/*
 * Converts a TabelaKm entity to a grid row and back. Reading copies the validity dates, km range,
 * active indicator and value per km, and turns the paving type and trip type associations into
 * ComboTO id and description pairs. Writing copies the scalar fields onto a TabelaKm and, when a
 * combo is present, reloads the matching TipoPavimentacao or TipoViagem through DAOFactory by the
 * combo's id, so a write touches the data layer while a read does not.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.ITipoPavimentacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoViagemDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class TabelaKmTO extends ASlickGridKey {
	private Date dataFimVigencia;
	private Date dataInicioVigencia;
	/**
	 * The km bounds are nullable Longs here, but toEntity writes a null bound as 0.
	 */
	private Long faixaKmInicial;
	private Long faixaKmFinal;
	private byte idnAtivo;
	private BigDecimal valorKm;
	private ComboTO tipoPavimentacao;
	private ComboTO tipoViagem;

	public TabelaKmTO() {
		super();
	}
	
	/**
	 * The entity must be a TabelaKm, and both its TipoPavimentacao and TipoViagem must be present,
	 * because getPK and getDescricao are called on them without a null check.
	 */
	public TabelaKmTO(IPrimaryKey entity) {
		super();
		TabelaKm tkm = (TabelaKm)entity;
		this.setId(tkm.getPK());
		
		this.dataFimVigencia = tkm.getDataFimVigencia();
		this.dataInicioVigencia = tkm.getDataInicioVigencia();
		this.faixaKmInicial = tkm.getFaixaKmInicial();
		this.faixaKmFinal = tkm.getFaixaKmFinal();
		this.idnAtivo = tkm.getIdnAtivo();
		this.valorKm = tkm.getValorKm();

		// Only the key and description of each association are kept, so the row carries no other
		// data from those entities.
		this.tipoPavimentacao = new ComboTO(tkm.getTipoPavimentacao().getPK(), tkm.getTipoPavimentacao().getDescricao());
		this.tipoViagem = new ComboTO(tkm.getTipoViagem().getPK(), tkm.getTipoViagem().getDescricao());
	}

	@Override
	public TabelaKm toEntity() {
		return toEntity(new TabelaKm());
	}

	@Override
	public TabelaKm toEntity(IPrimaryKey entity) {
		TabelaKm tkm = (TabelaKm)entity;
		try {
			tkm.setPK(this.getId());
			tkm.setDataInicioVigencia(this.dataInicioVigencia);
			tkm.setDataFimVigencia(this.dataFimVigencia);
			// A missing bound becomes 0; for example, faixaKmInicial null and faixaKmFinal 50 are
			// written as the range 0 to 50.
			tkm.setFaixaKmInicial(this.faixaKmInicial == null ? 0 : this.faixaKmInicial);
			tkm.setFaixaKmFinal(this.faixaKmFinal == null ? 0 : this.faixaKmFinal);

			// The DAO is obtained before the null check, so getDao runs even when no paving type
			// was chosen. When tipoPavimentacao is null, the entity's existing association is left
			// unchanged.
			ITipoPavimentacaoDAO pav = (ITipoPavimentacaoDAO) DAOFactory.getDao(TipoPavimentacao.class);
			if (this.tipoPavimentacao != null) {
				tkm.setTipoPavimentacao((TipoPavimentacao) pav.findByPk(this.tipoPavimentacao.getIdLong()));
			}
			
			ITipoViagemDAO via = (ITipoViagemDAO) DAOFactory.getDao(TipoViagem.class);
			// The same rule applies to the trip type: a null combo leaves a reused entity's
			// current TipoViagem in place, while a fresh entity keeps whatever TabelaKm starts
			// with.
			if (this.tipoViagem != null) {
				tkm.setTipoViagem((TipoViagem) via.findByPk(this.tipoViagem.getIdLong()));
			}
			
			// valorKm is written as is, so null passes through to the entity unchanged.
			tkm.setValorKm(valorKm);
			tkm.setIdnAtivo(this.idnAtivo);
		} catch (DAOException e) {
			throw new IllegalStateException("Could not load TipoPavimentacao or TipoViagem for TabelaKm", e);
		}
		return tkm;
	}


	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}
	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}
	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}
	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}
	public ComboTO getTipoPavimentacao() {
		return tipoPavimentacao;
	}
	public void setTipoPavimentacao(ComboTO tipoPavimentacao) {
		this.tipoPavimentacao = tipoPavimentacao;
	}
	public ComboTO getTipoViagem() {
		return tipoViagem;
	}
	public void setTipoViagem(ComboTO tipoViagem) {
		this.tipoViagem = tipoViagem;
	}
	public BigDecimal getValorKm() {
		return valorKm;
	}
	public void setValorKm(BigDecimal valorKm) {
		this.valorKm = valorKm;
	}


	public Long getFaixaKmInicial() {
		return faixaKmInicial;
	}


	public Long getFaixaKmFinal() {
		return faixaKmFinal;
	}


	public byte getIdnAtivo() {
		return idnAtivo;
	}


	public void setFaixaKmInicial(Long faixaKmInicial) {
		this.faixaKmInicial = faixaKmInicial;
	}


	public void setFaixaKmFinal(Long faixaKmFinal) {
		this.faixaKmFinal = faixaKmFinal;
	}


	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}	
	
	
}

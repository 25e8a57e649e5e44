/*
 * Moves a cota between the grid layer and the Cota entity. It extends ASlickGridKey, so the grid
 * key set through setId becomes the entity primary key when toEntity copies fields across.
 * descricao and both validity dates carry the @NotNull validation annotation. toEntity copies the
 * key, description, the two dates and idnAtivo. The nested ConfiguracaoCotaTO and sglOrigem stay
 * on this object.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.cota.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.validation.api.annotation.NotNull;

import java.util.Date;

/**
 * Classe TO que representa a entidade Cota
 */
public class CotaTO extends ASlickGridKey {

	String sglOrigem;

	Long idCota;

	@NotNull
	String descricao;

	@NotNull
	Date dataInicioVigencia;

	@NotNull
	Date dataFimVigencia;
	
	ConfiguracaoCotaTO configurar;

	/*
	 * Variavel idnAtivo (Ativo/Desativo)
	 */
	byte idnAtivo;
	
	public CotaTO(){
		
	}

	/**
	 * The grid key and idCota are set separately. A null idCota gives setId(0), while getIdCota()
	 * still returns null. An idCota of 7 gives setId(7) and getIdCota() 7.
	 */
	public CotaTO(Long idCota, String descricao, Date dataInicioVigencia, Date dataFimVigencia,
			ConfiguracaoCotaTO configurar, byte idnAtivo) {
		setId((idCota != null) ? idCota : 0);
		this.idCota = idCota;
		this.descricao = descricao;
		this.dataInicioVigencia = dataInicioVigencia;
		this.dataFimVigencia = dataFimVigencia;
		this.configurar = configurar;
		this.idnAtivo = idnAtivo;
	}

	/*
	 * Getters e Setters
	 */

	public Long getIdCota() {
		return idCota;
	}

	public void setIdCota(Long idCota) {
		this.idCota = idCota;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getSglOrigem() {
		return sglOrigem;
	}

	public void setSglOrigem(String sglOrigem) {
		this.sglOrigem = sglOrigem;
	}
	
	public ConfiguracaoCotaTO getConfigurar() {
		return configurar;
	}

	public void setConfigurar(ConfiguracaoCotaTO configurarTO) {
		this.configurar = configurarTO;
	}

	/**
	 * Builds a fresh Cota and fills it through the overload below.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new Cota());
	}

	/**
	 * The argument must be a Cota, or the cast throws ClassCastException. The primary key comes
	 * from the grid key (getId), not from idCota. If setIdCota is called later, the two values can
	 * differ.
	 */
	@Override
	public Cota toEntity(IPrimaryKey entity) {
		Cota c = (Cota) entity;
		c.setPK(this.getId());
		c.setDescricao(descricao);
		c.setDataInicioVigencia(dataInicioVigencia);
		c.setDataFimVigencia(this.dataFimVigencia);
		c.setIdnAtivo(idnAtivo);
		return c;
	}

}

package com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Grid row for a credit limit type. idnAtivo and idnPadrao are byte flags checked by IdnValidator.
 */
public class TipoLimiteCreditoTO extends ASlickGridKey {

    private String descricao;
    private String sglTipoLimiteCredito;
    private String sglLogicaExceder;
    private byte idnAtivo;
    private byte idnPadrao;


	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param descricao
	 *            the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return the sglTipoLimiteCredito
	 */
	public String getSglTipoLimiteCredito() {
		return sglTipoLimiteCredito;
	}

	/**
	 * @param sglTipoLimiteCredito
	 *            the sglTipoLimiteCredito to set
	 */
	public void setSglTipoLimiteCredito(String sglTipoLimiteCredito) {
		this.sglTipoLimiteCredito = sglTipoLimiteCredito;
	}

	/**
	 * @return the sglLogicaExceder
	 */
	public String getSglLogicaExceder() {
		return sglLogicaExceder;
	}

	/**
	 * @param sglLogicaExceder
	 *            the sglLogicaExceder to set
	 */
	public void setSglLogicaExceder(String sglLogicaExceder) {
		this.sglLogicaExceder = sglLogicaExceder;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @param idnAtivo
	 *            the idnAtivo to set
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * @return the idnPadrao
	 */
	public byte getIdnPadrao() {
		return idnPadrao;
	}

	/**
	 * @param idnPadrao
	 *            the idnPadrao to set
	 */
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new TipoLimiteCredito());
	}

	/**
	 * Key, description, code and both flags are overwritten, even with null. sglLogicaExceder is
	 * the only field copied conditionally.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
        TipoLimiteCredito tlc = (TipoLimiteCredito) entity;
        tlc.setPK(getId());
        tlc.setDescricao(getDescricao());
        tlc.setSglTipoLimiteCredito(getSglTipoLimiteCredito());
        // A null here keeps the entity's current value, so an update made without this field
        // leaves the stored logic unchanged.
        if (getSglLogicaExceder() != null){
        	tlc.setSglLogicaExceder(getSglLogicaExceder());
        }
        tlc.setIdnAtivo(getIdnAtivo());
        tlc.setIdnPadrao(getIdnPadrao());
        return tlc;
	}
}

/*
 * Bean for tipo_envio with an id, an active flag, a description, an sglTipo code, an ERP code and
 * a ws version. It also has a nested SglTipo class holding four named code strings. getPK and
 * setPK access idTipoEnvio directly, and @Audited enables Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Classe que representa a tabela tipo_envio.
 */
@Audited
public class TipoEnvio implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idTipoEnvio;

	/**
	 * Starts at 1, and the setter accepts any byte.
	 */
	private byte idnAtivo = 1; // Deve vir por padrão “1”.

	private String descricao;

	/**
	 * A free string: any value can be stored, not just the SglTipo codes.
	 */
	private String sglTipo;

	private String codigoERP;
	
	private long wsVersao;
	
	public long getPK() {
		return idTipoEnvio;
	}

	public void setPK(final long pkValue) {
		idTipoEnvio = pkValue;
	}

	public long getIdTipoEnvio() {
		return idTipoEnvio;
	}

	public void setIdTipoEnvio(final long idTipoEnvio) {
		this.idTipoEnvio = idTipoEnvio;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipo() {
		return sglTipo;
	}

	public void setSglTipo(final String sglTipo) {
		this.sglTipo = sglTipo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Although SglTipo is an inner class, its fields are compile-time constants, so they are read
	 * as TipoEnvio.SglTipo.ENVIAR_EMAIL without any instance. Nothing here checks sglTipo against
	 * them.
	 */
	public class SglTipo {
		public static final String ENVIAR_EMAIL = "EE";
		public static final String IMPRIMIR_OBSERVACAO_DO_PEDIDO = "IPOP";
		public static final String IMPRIMIR_TOTAL_DO_PEDIDO = "IPTP";
		public static final String PEDIDO_IMPRESSO = "PI";
	}
}

/*
 * Audited record keyed by idTipoServico, holding a codigo, a codigoERP, a description,
 * sglTipoServico, an active flag that starts at 1, a wsVersao number and a servicoList. getPK and
 * setPK go through the id accessors rather than the field. Envers auditing covers the class, but
 * the getter of servicoList is marked @NotAudited.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoServico implements IPrimaryKey, IIdnAtivo, IDescricao {
	
	private static final long serialVersionUID = 1L;

	private String codigo;
	private String codigoERP;
	private String descricao;
	private long idTipoServico;
    /**
     * Raw List, so elements come back typed as Object and readers must cast them. The getter
     * returns and the setter stores this exact reference, so changes made to the list from outside
     * are visible here.
     */
    private List servicoList;
    private String sglTipoServico;
    private long wsVersao;
    
    private byte idnAtivo = 1;

	/**
	 * Goes through getIdTipoServico rather than reading the field, so the key and the id getter
	 * always report the same value.
	 */
	public long getPK() {
		return getIdTipoServico();
	}

	public void setPK(long pkValue) {
		setIdTipoServico(pkValue);
	}

	public long getIdTipoServico() {
		return idTipoServico;
	}

	public void setIdTipoServico(long idTipoServico) {
		this.idTipoServico = idTipoServico;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @param idnAtivo the idnAtivo to set
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
   	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoServico() {
		return sglTipoServico;
	}

	public void setSglTipoServico(String sglTipoServico) {
		this.sglTipoServico = sglTipoServico;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Envers leaves this property out of the revision tables, so changes to the list are not
	 * recorded as part of this entity's audit history.
	 */
	@NotAudited
	public List getServicoList() {
		return servicoList;
	}

	public void setServicoList(List servicoList) {
		this.servicoList = servicoList;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	
}

package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * One observation entry for a BaseConhecimento. It has an ordem but implements only IPrimaryKey,
 * so code working through IOrdem will not see it.
 */
@Audited
public class BaseConheciObservacao implements IPrimaryKey {
	
	private static final long serialVersionUID = -8661337106188991468L;
	
	private long idBaseConheciObservacao;
	
	private BaseConhecimento baseConhecimento;
	
	/**
	 * Raw bytes with no charset applied here. The setter keeps the caller's array and the getter
	 * returns it, so changing either array alters this entity.
	 */
	private byte[] observacao;
	
	/**
	 * 0 until set. Nothing here keeps values unique within one BaseConhecimento.
	 */
	private long ordem;
	
	/**
	 * Spelled codigoErp, as in BaseConheciAprovacao; mappings must match this accessor name.
	 */
	private String codigoErp;
	
	private long wsVersao;

	/**
	 * 
	 * Construtor default
	 *
	 */
	public BaseConheciObservacao() {
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		return getIdBaseConheciObservacao();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long idValue) {
		setIdBaseConheciObservacao(idValue);
	}

	/**
	 * @return the idBaseConheciObservacao
	 */
	public long getIdBaseConheciObservacao() {
		return idBaseConheciObservacao;
	}

	/**
	 * @param idBaseConheciObservacao the idBaseConheciObservacao to set
	 */
	public void setIdBaseConheciObservacao(long idBaseConheciObservacao) {
		this.idBaseConheciObservacao = idBaseConheciObservacao;
	}

	/**
	 * @return the baseConhecimento
	 */
	public BaseConhecimento getBaseConhecimento() {
		return baseConhecimento;
	}

	/**
	 * @param baseConhecimento the baseConhecimento to set
	 */
	public void setBaseConhecimento(BaseConhecimento baseConhecimento) {
		this.baseConhecimento = baseConhecimento;
	}

	/**
	 * @return the observacao
	 */
	public byte[] getObservacao() {
		return observacao;
	}

	/**
	 * @param observacao the observacao to set
	 */
	public void setObservacao(byte[] observacao) {
		this.observacao = observacao;
	}

	/**
	 * @return the ordem
	 */
	public long getOrdem() {
		return ordem;
	}

	/**
	 * @param ordem the ordem to set
	 */
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * @return the codigoErp
	 */
	public String getCodigoErp() {
		return codigoErp;
	}

	/**
	 * @param codigoErp the codigoErp to set
	 */
	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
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
}

package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited image tied to one PesquisaPergResultado. It is sorted through IOrdem by ordem, which
 * defaults to 0 when unset.
 */
@Audited
public class PesquisaImagem implements IPrimaryKey, IDescricao, IOrdem {

	private long idPesquisaImagem;
	private String descricao;
	private PesquisaPergResultado pesquisaPergResultado;
	private byte[] imagem;
	private long ordem;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * @return the idPesquisaImagem
	 */
	public long getIdPesquisaImagem() {
		return idPesquisaImagem;
	}
	/**
	 * @param idPesquisaImagem the idPesquisaImagem to set
	 */
	public void setIdPesquisaImagem(long idPesquisaImagem) {
		this.idPesquisaImagem = idPesquisaImagem;
	}
	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}
	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * @return the imagem
	 */
	public byte[] getImagem() {
		return imagem;
	}
	/**
	 * @param imagem the imagem to set
	 */
	public void setImagem(byte[] imagem) {
		// Stores the caller's array reference. Later changes to that array show up here without
		// calling the setter again.
		this.imagem = imagem;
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
	 * @return the pesquisaPergResultado
	 */
	public PesquisaPergResultado getPesquisaPergResultado() {
		return pesquisaPergResultado;
	}

	/**
	 * @param pesquisaPergResultado the pesquisaPergResultado to set
	 */
	public void setPesquisaPergResultado(PesquisaPergResultado pesquisaPergResultado) {
		this.pesquisaPergResultado = pesquisaPergResultado;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	/**
	 * getPK and setPK act on the same field as the id accessors.
	 */
	public long getPK() {
		return this.idPesquisaImagem;
	}
	
	public void setPK(long pkValue) {
		this.idPesquisaImagem = pkValue;
	}
	
}

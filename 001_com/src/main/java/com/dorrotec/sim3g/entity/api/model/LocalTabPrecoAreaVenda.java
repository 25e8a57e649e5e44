/*
 * Stores a record tying a Local to a TabelaPreco, with references to a Tipologia, a distributor
 * Parceiro and a filial Local, plus a code, an ERP code, a free-text observacaoRegime and a
 * wsVersao number. It serves two interfaces: IPrimaryKey through getPK and setPK, which delegate
 * to the idLocalTabPrecoAreaVenda accessors, and ICodigo through getCodigo. No method checks or
 * derives anything; each value is stored and returned as given.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalTabPrecoAreaVenda implements IPrimaryKey, ICodigo {

	private static final long serialVersionUID = 1L;
	private long idLocalTabPrecoAreaVenda;
    private Local local;
    private TabelaPreco tabelaPreco;
    /**
     * Returned by getCodigo for ICodigo and kept apart from codigoERP. The two are never synced,
     * so setting one leaves the other unchanged, and either stays null until set.
     */
    private String codigo;
    private String codigoERP;
    private Tipologia tipologia;
    private String observacaoRegime;
    private Parceiro parceiroDistribuidor;
    /**
     * A second Local reference next to local; it may point at the same row or a different one, and
     * nothing here ties the two together.
     */
    private Local localFilial;
    private long wsVersao;
    
    
	@Override
	public long getPK() {
		// Reads through the getter, so getPK() and getIdLocalTabPrecoAreaVenda() always match.
		return this.getIdLocalTabPrecoAreaVenda();
	}
	@Override
	public void setPK(long pkValue) {
		this.setIdLocalTabPrecoAreaVenda(pkValue);
	}
	
	@Override
	public String getCodigo() {
		return codigo;
	}
	
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}
	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
		
	}
	public Local getLocalFilial() {
		return localFilial;
	}
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}
	public Local getLocal() {
		return local;
	}
	public void setLocal(Local local) {
		this.local = local;
	}
	public String getObservacaoRegime() {
		return observacaoRegime;
	}
	public void setObservacaoRegime(String observacaoRegime) {
		this.observacaoRegime = observacaoRegime;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	/**
	 * @return the idLocalTabPrecoAreaVenda
	 */
	public long getIdLocalTabPrecoAreaVenda() {
		return idLocalTabPrecoAreaVenda;
	}
	/**
	 * @param idLocalTabPrecoAreaVenda the idLocalTabPrecoAreaVenda to set
	 */
	public void setIdLocalTabPrecoAreaVenda(long idLocalTabPrecoAreaVenda) {
		this.idLocalTabPrecoAreaVenda = idLocalTabPrecoAreaVenda;
	}
	/**
	 * @return the parceiroDistribuidor
	 */
	public Parceiro getParceiroDistribuidor() {
		return parceiroDistribuidor;
	}
	/**
	 * @param parceiroDistribuidor the parceiroDistribuidor to set
	 */
	public void setParceiroDistribuidor(Parceiro parceiroDistribuidor) {
		this.parceiroDistribuidor = parceiroDistribuidor;
	}
	/**
	 * @return the tipologia
	 */
	public Tipologia getTipologia() {
		return tipologia;
	}
	/**
	 * @param tipologia the tipologia to set
	 */
	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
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

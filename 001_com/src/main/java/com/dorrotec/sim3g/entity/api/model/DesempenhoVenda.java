/*
 * Describes one DesempenhoVenda entry by id, descricao, sglDesempenhoVenda, codigoERP and
 * wsVersao, and is the type that DesempenhoPermissao refers to. getPK and setPK delegate to the id
 * accessors instead of touching the field directly. @Audited makes Hibernate Envers track changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class DesempenhoVenda implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;
	private long idDesempenhoVenda;
	private String descricao;
	private String sglDesempenhoVenda;
	private String codigoERP;
	private long wsVersao;
	
	public long getIdDesempenhoVenda() {
        return idDesempenhoVenda;
    }
    public void setIdDesempenhoVenda(long idDesempenhoVenda) {
        this.idDesempenhoVenda = idDesempenhoVenda;
    }

    /**
     * Going through getIdDesempenhoVenda means a subclass that overrides that getter also changes
     * the key returned here; setPK likewise routes through the setter.
     */
    public long getPK() {
        return getIdDesempenhoVenda();
    }
    public void setPK(long pkValue) {
        this.setIdDesempenhoVenda(pkValue);
    }
    
    public String getDescricao() {
        return descricao;
    }
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    
    public String getSglDesempenhoVenda() {
        return sglDesempenhoVenda;
    }
    public void setSglDesempenhoVenda(String sglDesempenhoVenda) {
        this.sglDesempenhoVenda = sglDesempenhoVenda;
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
}

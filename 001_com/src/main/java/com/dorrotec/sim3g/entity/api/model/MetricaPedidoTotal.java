/*
 * Holds an audited total definition for order metrics, with a description, a campoEntidade string,
 * a TipoTotal reference, an ERP code, a wsVersao number and two byte flags. It has the same fields
 * as MetricaNotaFiscalTotal except for the name of its key field. No shared type connects the two,
 * so a change to one is not carried to the other. getPK and setPK forward to idMetricaPedidoTotal.
 * MetricaPedido holds a single reference to this class, and this class holds none back.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * <p>Description:Métricas relacionadas aos pedidos</p>
 */
@Audited
public class MetricaPedidoTotal 
    implements IPrimaryKey, IIdnAtivo, IIdnPadrao, IDescricao {

    //Stamp (Informação do Desenvolvimento)
    private static final long serialVersionUID = 1L;

    
    
    //Atributos Auxiliares (Assuntos Relacionados) DTO 
    private TipoTotal tipoTotal;

    //Atributos
    private String descricao;
    /**
     * A free string that nothing here checks or parses, so null and empty values are both kept.
     */
    private String campoEntidade;
    private String codigoERP;
    private long wsVersao;
    /**
     * A new instance starts active (idnAtivo 1) and not default (idnPadrao 0). The setters accept
     * any byte without range checks.
     */
    private byte idnAtivo = 1;
    private byte idnPadrao = 0;
    /**
     * A primitive long that reads 0 before assignment. setPK(4) makes getIdMetricaPedidoTotal()
     * return 4.
     */
    private long idMetricaPedidoTotal;

    
    
    public long getPK() {
        return getIdMetricaPedidoTotal();
    }

    public void setPK(long pkValue) {
        setIdMetricaPedidoTotal(pkValue);
    }
    
    public long getIdMetricaPedidoTotal(){
        return this.idMetricaPedidoTotal;
    }

    public void setIdMetricaPedidoTotal(long idMetricaPedidoTotal){
        this.idMetricaPedidoTotal = idMetricaPedidoTotal;
    }
    
    /**
     * Implements IDescricao and returns the stored description unchanged, so it may be null.
     */
    @Override
    public String getDescricao(){
        return this.descricao;
    }

    public void setDescricao(String descricao){
        this.descricao = descricao;
    }
    
    public String getCampoEntidade(){
        return this.campoEntidade;
    }

    public void setCampoEntidade(String campoEntidade){
        this.campoEntidade = campoEntidade;
    }
    
    public byte getIdnAtivo(){
        return this.idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo){
        this.idnAtivo = idnAtivo;
    }
    
    public byte getIdnPadrao(){
        return this.idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao){
        this.idnPadrao = idnPadrao;
    }
    
    /**
     * busca do valor de tipoTotal
     */   
    public TipoTotal getTipoTotal(){
        return this.tipoTotal;
    }

    public void setTipoTotal(TipoTotal tipoTotal){
        this.tipoTotal = tipoTotal;
    }
                
    public String getCodigoERP(){
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP){
        this.codigoERP = codigoERP;
    }

    public long getWsVersao(){
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao){
        this.wsVersao = wsVersao;
    }      

}

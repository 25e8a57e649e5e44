package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers audits this entity, and every mapped field below, including parceiroFornecedor and
 * localFilial, is part of each revision.
 */
@Audited
public class OrdemProducao implements IPrimaryKey, IIdnAtivo {

    private static final long serialVersionUID = 1L;
   
    private long wsVersao;

    /* Variáveis mapeadas */
    private long idOrdemProducao;
    private Produto produto;
    /**
     * Both dates are held by reference, so the getters return the same Date instances the entity
     * stores. Changing one from outside changes the entity. No check keeps dataInicioOrdem before
     * dataFimOrdem.
     */
    private Date dataInicioOrdem;
    private Date dataFimOrdem;
    private BigDecimal quantidade;
    /**
     * saldo is set on its own. Nothing here derives it from quantidade or caps it at quantidade.
     */
    private BigDecimal saldo;
    /**
     * Unlike Pais, this flag has no initializer, so a new order starts with idnAtivo 0.
     */
    private byte idnAtivo;
    private String numeroPedido;
    private Parceiro parceiroFornecedor;
    private Local localFilial;
    /**
     * precoCompra has no default and may be null.
     */
    private BigDecimal precoCompra;
    /* Integracão com ERP */
    private String codigoERP;


    /**
     * Leaves every field at its Java default, with ids and flags at 0 and references null.
     */
    public OrdemProducao() {
    	// DEFAULT
    }
    
    /**
     * Same field as idOrdemProducao, and setPK goes through setIdOrdemProducao.
     */
    @Override
    public long getPK() {
        return this.getIdOrdemProducao();
    }


    @Override
    public void setPK(long pkValue) {
        this.setIdOrdemProducao(pkValue);
    }


    /**
     * @return O valor do campo idOrdemProducao
     */
    public long getIdOrdemProducao() {
        return idOrdemProducao;
    }


    /**
     * @param idOrdemProducao
     *            O novo valor a ser setado no campo idOrdemProducao
     */
    public void setIdOrdemProducao(long idOrdemProducao) {
        this.idOrdemProducao = idOrdemProducao;
    }


    /**
     * @return O valor do campo produto
     */
    public Produto getProduto() {
        return produto;
    }


    /**
     * @param produto
     *            O novo valor a ser setado no campo produto
     */
    public void setProduto(Produto produto) {
        this.produto = produto;
    }


    /**
     * @return O valor do campo dataInicioOrdem
     */
    public Date getDataInicioOrdem() {
        return dataInicioOrdem;
    }


    /**
     * @param dataInicioOrdem
     *            O novo valor a ser setado no campo dataInicioOrdem
     */
    public void setDataInicioOrdem(Date dataInicioOrdem) {
        this.dataInicioOrdem = dataInicioOrdem;
    }


    /**
     * @return O valor do campo dataFimOrdem
     */
    public Date getDataFimOrdem() {
        return dataFimOrdem;
    }


    /**
     * @param dataFimOrdem
     *            O novo valor a ser setado no campo dataFimOrdem
     */
    public void setDataFimOrdem(Date dataFimOrdem) {
        this.dataFimOrdem = dataFimOrdem;
    }


    /**
     * @return O valor do campo quantidade
     */
    public BigDecimal getQuantidade() {
        return quantidade;
    }


    /**
     * @param quantidade
     *            O novo valor a ser setado no campo quantidade
     */
    public void setQuantidade(BigDecimal quantidade) {
        this.quantidade = quantidade;
    }


    /**
     * @return O valor do campo saldo
     */
    public BigDecimal getSaldo() {
        return saldo;
    }


    /**
     * @param saldo
     *            O novo valor a ser setado no campo saldo
     */
    public void setSaldo(BigDecimal saldo) {
        this.saldo = saldo;
    }


    /**
     * @return O valor do campo idnAtivo
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }


    /**
     * @param idnAtivo
     *            O novo valor a ser setado no campo idnAtivo
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }


    /**
     * @return O valor do campo codigoERP
     */
    public String getCodigoERP() {
        return codigoERP;
    }


    /**
     * @param codigoERP
     *            O novo valor a ser setado no campo codigoERP
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }      


    public long getWsVersao() {
        return this.wsVersao;
    }


    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }


	public String getNumeroPedido() {
		return this.numeroPedido;
	}


	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}


	public Parceiro getParceiroFornecedor() {
		return this.parceiroFornecedor;
	}


	public void setParceiroFornecedor(Parceiro parceiroFornecedor) {
		this.parceiroFornecedor = parceiroFornecedor;
	}


	public Local getLocalFilial() {
		return localFilial;
	}


	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}


	public BigDecimal getPrecoCompra() {
		return precoCompra;
	}


	public void setPrecoCompra(BigDecimal precoCompra) {
		this.precoCompra = precoCompra;
	}
	
}

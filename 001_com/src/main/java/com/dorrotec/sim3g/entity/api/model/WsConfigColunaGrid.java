/*
 * Stores one grid column setting: the WsConfigPedidoProduto it belongs to, the Usuario it is tied
 * to, a BigDecimal largura and a long ordem, plus an active flag, an ERP code and wsVersao. getPK
 * and setPK read and write idWsConfigColunaGrid directly instead of going through its accessors,
 * so both pairs touch the same field, but a subclass that overrides getIdWsConfigColunaGrid would
 * not change what getPK returns.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

public class WsConfigColunaGrid implements IPrimaryKey, IIdnAtivo {
	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so it starts at 0 and getPK returns 0 until either setter writes it.
	 */
	private long idWsConfigColunaGrid;
	private WsConfigPedidoProduto wsConfigPedidoProduto;
	private byte idnAtivo;
	private Usuario usuario;
	/**
	 * May be null and is stored with no range check, so a negative or zero width is kept as
	 * passed.
	 */
	private BigDecimal largura;
	/**
	 * Starts at 0; nothing in this class keeps ordem values unique or sorts columns by it.
	 */
	private long ordem;
	private String codigoERP;
	private long wsVersao;
	
	/** 
	 * Standard getter 
	 */
	public long getPK() {
		// Reads the field itself rather than calling getIdWsConfigColunaGrid, so the two getters
		// agree only while neither is overridden.
		return this.idWsConfigColunaGrid;
	}

	/** 
	 * Standard setter
	 */
	public void setPK(long pkValue) {
		this.idWsConfigColunaGrid = pkValue;
	}

    /** 
     * Standard getter
     */
    public long getIdWsConfigColunaGrid() {
        return this.idWsConfigColunaGrid;
    }

    /** 
     * Standard setter
     */
    public void setIdWsConfigColunaGrid(long idWsConfigColunaGrid) {
        this.idWsConfigColunaGrid = idWsConfigColunaGrid;
    }

    /** 
     * Standard getter
     */
    public Usuario getUsuario() {
        return this.usuario;
    }

    /** 
     * Standard setter
     */
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /** 
     * Standard getter
     */
    public WsConfigPedidoProduto getWsConfigPedidoProduto() {
        return this.wsConfigPedidoProduto;
    }

    /** 
     * Standard setter
     */
    public void setWsConfigPedidoProduto(WsConfigPedidoProduto wsConfigPedidoProduto) {
        this.wsConfigPedidoProduto = wsConfigPedidoProduto;
    }

    /** 
     * Standard getter
     */
    public BigDecimal getLargura() {
        return this.largura;
    }

    /** 
     * Standard setter
     */
    public void setLargura(BigDecimal largura) {
        this.largura = largura;
    }

	/** 
	 * Standard setter
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/** 
	 * Standard getter 
	 */
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	/** 
	 * Standard getter
	 */
	public long getOrdem() {
		return this.ordem;
	}

	/** 
	 * Standard setter
	 */
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/** 
	 * Standard getter
	 */
	public String getCodigoERP() {
		return this.codigoERP;
	}

	/** 
	 * Standard setter
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/** 
	 * Standard getter
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	/** 
	 * Standard setter
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}

/*
 * Holds one string value for a Pedido, bound to a WsConfigCampo, together with an order number, a
 * byte flag and a code string, audited through Hibernate Envers. Besides the direct accessors,
 * getIdEntidade and setIdEntidade reach the primary key of the linked Pedido, and getIdCampo and
 * setIdCampo reach that of the linked WsConfigCampo, each creating an empty linked object first
 * when none is set.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPedidoCampoDinamico;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PedidoEntregaCampo implements IPrimaryKey, IPedidoCampoDinamico {
    
	private static final long serialVersionUID = 1L;
    private String codigoERP;
    private long idPedidoEntregaCampo;
    private byte idnObrigatorio;
    private long ordem;
    private Pedido pedido;
    private String valor;
    private WsConfigCampo wsConfigCampo;
    private long wsVersao;

    public long getPK() {
    	return this.getIdPedidoEntregaCampo();
    }
    public void setPK(long pkValue) {
    	this.setIdPedidoEntregaCampo(pkValue);
    }
    
    public long getIdPedidoEntregaCampo() {
        return this.idPedidoEntregaCampo;
    }

    public void setIdPedidoEntregaCampo(long idPedidoEntregaCampo) {
        this.idPedidoEntregaCampo = idPedidoEntregaCampo;
    }

    public Pedido getPedido() {
        return this.pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public WsConfigCampo getWsConfigCampo() {
        return this.wsConfigCampo;
    }

    public void setWsConfigCampo(WsConfigCampo wsConfigCampo) {
        this.wsConfigCampo = wsConfigCampo;
    }

    public String getValor() {
        return this.valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

	public byte getIdnObrigatorio() {
		return this.idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio) {
	    this.idnObrigatorio = idnObrigatorio;
	}

	public long getOrdem() {
	    return this.ordem;
	}

	public void setOrdem(long ordem) {
	    this.ordem = ordem;
	}

	public String getCodigoERP() {
	    return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
	    this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
	    return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
	    this.wsVersao = wsVersao;
	}

	/**
	 * Even this getter has a side effect: with no Pedido set it attaches a new empty Pedido, so
	 * getPedido no longer returns null afterwards, and the result is that new object's key.
	 */
	public long getIdEntidade() {
		if (this.getPedido() == null) {
            this.pedido = new Pedido();            
        }
        return this.pedido.getPK();
	}

	/**
	 * Changes the key of the referenced Pedido in place instead of attaching another object, so
	 * every holder of that same Pedido sees the new key too.
	 */
	public void setIdEntidade(long idEntidade) {
		if (this.getPedido() == null) {
            this.pedido = new Pedido();            
        }
        this.pedido.setPK(idEntidade);
	}

	/**
	 * Like getIdEntidade, this creates and keeps a new WsConfigCampo when none is set, then reads
	 * its key.
	 */
	public long getIdCampo() {
		if (this.getWsConfigCampo() == null) {
            this.wsConfigCampo = new WsConfigCampo();            
        }
        return this.wsConfigCampo.getPK();
	}

	/**
	 * Writes the key into the referenced WsConfigCampo itself, so the change also reaches any
	 * other entity sharing that object.
	 */
	public void setIdCampo(long idCampo) {
		if (this.getWsConfigCampo() == null) {
            this.wsConfigCampo = new WsConfigCampo();            
        }
        this.wsConfigCampo.setPK(idCampo);
	}

	
}

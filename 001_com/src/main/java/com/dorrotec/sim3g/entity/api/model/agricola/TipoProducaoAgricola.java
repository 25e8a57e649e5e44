/*
 * Describes an agricultural production type as an Envers-audited bean that also implements IOrdem,
 * giving it a sort position in ordem. It keeps a raw, unaudited list named
 * tipoProdAgrVigenciaList, while TipoProdAgrVigencia points back here through its own field; the
 * two sides are set independently. The nested class names three abbreviation constants for
 * sglTipoProducaoAgricola.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoProducaoAgricola implements IPrimaryKey, IIdnAtivo, IDescricao, IOrdem {

	private static final long serialVersionUID = 1L;

	private long idTipoProducaoAgricola;
	/**
	 * Defaults to 1 for new instances.
	 */
	private byte idnAtivo = 1;
	private String descricao;
	private String sglTipoProducaoAgricola;
	private List tipoProdAgrVigenciaList;
	private String codigoERP;
	private long wsVersao;
	/**
	 * A plain long with a default of 0. Nothing in this class enforces uniqueness, so two types
	 * may share a position.
	 */
	private long ordem;

	@Override
    public long getPK() {
        return getIdTipoProducaoAgricola();
    }
    
	@Override
    public void setPK(long pkValue) {
        setIdTipoProducaoAgricola(pkValue);
    }
    
	public long getIdTipoProducaoAgricola() {
        return idTipoProducaoAgricola;
    }

    public void setIdTipoProducaoAgricola(long idTipoProdAgro) {
        this.idTipoProducaoAgricola = idTipoProdAgro;
    }

    @Override
    public byte getIdnAtivo() {
        return idnAtivo;
    }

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
    
    public String getSglTipoProducaoAgricola() {
        return sglTipoProducaoAgricola;
    }
    
	public void setSglTipoProducaoAgricola(String sglTipoProdAgro) {
        this.sglTipoProducaoAgricola = sglTipoProdAgro;
    }

    /**
     * Envers skips this list. The setter keeps the caller's reference, so changes made through
     * either handle affect the same list.
     */
    @NotAudited
    public List getTipoProdAgrVigenciaList() {
        return tipoProdAgrVigenciaList;
    }

    public void setTipoProdAgrVigenciaList(List tipoProdAgrVigenciaList) {
        this.tipoProdAgrVigenciaList = tipoProdAgrVigenciaList;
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

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IOrdem#getOrdem()
	 */
	public long getOrdem() {
	    return ordem;
    }

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IOrdem#setOrdem(long)
	 */
	public void setOrdem(long ordem) {
	    this.ordem = ordem;
    }

	/**
	 * Three two-letter constants, PV, PO and PE, each distinct; setSglTipoProducaoAgricola accepts
	 * any string.
	 */
	public class SglTipoProducaoAgricola {
		
		public static final String PRODUCAO_PREVISTA = "PV";
		public static final String PRODUCAO_OBTIDA = "PO";
		public static final String PRODUCAO_ENTREGUE = "PE";
	}
}

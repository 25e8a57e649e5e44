/*
 * Links one WsConfigCampo to any mix of Parceiro, Local, Usuario, TabelaPreco, CondicaoPagamento,
 * Segmento, TipoPedido, GrupoParceiro, TipoCobranca and Tipologia references, each held in its own
 * field and each free to be null. The accessors read and write fields directly with no checks, so
 * which references must be set together is decided outside this class. getPK and setPK go through
 * the id accessors, and @Audited asks Hibernate Envers to keep revisions of each change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsConfigCampoVinculo implements IPrimaryKey {
    /**
     * Fixed at 1, so changing it makes instances serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * A primitive long, so it starts at 0 until a value is set.
     */
    private long idWsConfigCampoVinculo;
    /**
     * Setting this does not add the object to the referenced WsConfigCampo's
     * configCampoVinculoList, so callers that need both sides to match must update both.
     */
    private WsConfigCampo wsConfigCampo;
    private Parceiro parceiro;
    /**
     * Both this and localFilialVenda are of type Local but are separate fields: setting one never
     * fills the other.
     */
    private Local local;
    private Usuario usuarioProfissional;
    private Local localFilialVenda;
    private TabelaPreco tabelaPreco;
    private CondicaoPagamento condicaoPagamento;
    private Segmento segmento;
    private TipoPedido tipoPedido;
    /**
     * The accessors are getCodigoErp and setCodigoErp, so bean-based mapping sees the property as
     * codigoErp, unlike codigoERP on WsConfigCampo.
     */
    private String codigoErp;
    private long wsVersao;
    private GrupoParceiro grupoParceiro;
    private TipoCobranca tipoCobranca;
    /**
     * A byte that starts at 0; this class never reads or changes it.
     */
    private byte idnAtivo;
	private Tipologia tipologia;

    /** 
     * Standard getter
     */
    public long getIdWsConfigCampoVinculo() {
        return this.idWsConfigCampoVinculo;
    }

    /** 
     * Standard setter
     */
    public void setIdWsConfigCampoVinculo(long idWsConfigCampoVinculo) {
        this.idWsConfigCampoVinculo = idWsConfigCampoVinculo;
    }

    /** 
     * Standard getter
     */
    public WsConfigCampo getWsConfigCampo() {
        return this.wsConfigCampo;
    }

    /** 
     * Standard setter
     */
    public void setWsConfigCampo(WsConfigCampo wsConfigCampo) {
        // Stores the reference as given, null included, with no check against the other link
        // fields.
        this.wsConfigCampo = wsConfigCampo;
    }

    /** 
     * Standard getter
     */
    public Parceiro getParceiro() {
        return this.parceiro;
    }

    /** 
     * Standard setter
     */
    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    /** 
     * Standard getter
     */
    public Local getLocal() {
        return this.local;
    }

    /** 
     * Standard setter
     */
    public void setLocal(Local local) {
        this.local = local;
    }

    /** 
     * Standard getter
     */
    public Usuario getUsuarioProfissional() {
        return this.usuarioProfissional;
    }

    /** 
     * Standard setter
     */
    public void setUsuarioProfissional(Usuario usuarioProfissional) {
        this.usuarioProfissional = usuarioProfissional;
    }

    /** 
     * Standard getter
     */
    public Local getLocalFilialVenda() {
        return this.localFilialVenda;
    }

    /** 
     * Standard setter
     */
    public void setLocalFilialVenda(Local localFilialVenda) {
        this.localFilialVenda = localFilialVenda;
    }

    /** 
     * Standard getter
     */
    public TabelaPreco getTabelaPreco() {
        return this.tabelaPreco;
    }

    /** 
     * Standard setter
     */
    public void setTabelaPreco(TabelaPreco tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    /** 
     * Standard getter
     */
    public CondicaoPagamento getCondicaoPagamento() {
        return this.condicaoPagamento;
    }

    /** 
     * Standard setter
     */
    public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
    }

    /** 
     * Standard getter
     */
    public Segmento getSegmento() {
        return this.segmento;
    }

    /** 
     * Standard setter
     */
    public void setSegmento(Segmento segmento) {
        this.segmento = segmento;
    }

    /** 
     * Standard getter
     */
    public TipoPedido getTipoPedido() {
        return this.tipoPedido;
    }

    /** 
     * Standard setter
     */
    public void setTipoPedido(TipoPedido tipoPedido) {
        this.tipoPedido = tipoPedido;
    }

    /** 
     * Standard getter
     */
    public String getCodigoErp() {
        return this.codigoErp;
    }

    /** 
     * Standard setter
     */
    public void setCodigoErp(String codigoErp) {
        this.codigoErp = codigoErp;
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

    /** 
     * Standard getter
     */
    public long getPK() {
        // Delegates to getIdWsConfigCampoVinculo, so the key and the id are one value and read 0
        // on a new instance.
        return getIdWsConfigCampoVinculo();
    }

    /** 
     * Standard setter
     */
    public void setPK(long pkValue) {
        setIdWsConfigCampoVinculo(pkValue);
    }

    /** 
     * Standard getter
     */
    public GrupoParceiro getGrupoParceiro() {
        return this.grupoParceiro;
    }

    /** 
     * Standard setter
     */
    public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
        this.grupoParceiro = grupoParceiro;
    }

    /** 
     * Standard getter
     */
    public TipoCobranca getTipoCobranca() {
        return this.tipoCobranca;
    }

    /** 
     * Standard setter
     */
    public void setTipoCobranca(TipoCobranca tipoCobranca) {
        this.tipoCobranca = tipoCobranca;
    }

    /** 
     * Standard getter
     */
    public byte getIdnAtivo() {
        return this.idnAtivo;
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
	public Tipologia getTipologia() {
		return tipologia;
	}

	/** 
	 * Standard setter
	 */
	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
	}
}

/*
 * Holds the configuration of one configurable field as a mutable bean: the Entidade it belongs to,
 * its CampoTipo, TipoDado and Campo references, size and value bounds, a mask, an expression,
 * display and permission flags, and several lists of related records. Every getter and setter
 * reads or writes its field directly, with no validation, defaulting or cross-field checks, so any
 * consistency between related values is up to the caller. getPK and setPK route through the id
 * accessors, so the primary key and idWsConfigCampo are one value. The @Audited annotation asks
 * Hibernate Envers to record revisions of this entity when it is persisted.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class WsConfigCampo implements IPrimaryKey, IDescricao, IIdnAtivo {
    /**
     * Pins the serialization class version at 1, so changing it makes instances serialized under
     * the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, so a new instance reports 0 here and from getPK until a value is set; code
     * that looks for an unassigned id sees 0, never null.
     */
    private long idWsConfigCampo;
    /**
     * A raw List, so element types are not checked at compile time and readers cast what they take
     * out. No code in this class fills it when a WsConfigCampoVinculo is pointed at this object.
     */
    private List configCampoVinculoList;
    
    private Entidade entidade;
    /**
     * Kept apart from idnOpcaoFixa: setting that flag neither fills nor clears this list.
     */
    private List wsConfigCampoOpcaoFixoList;
    private CampoTipo campoTipo;
    private TipoDado tipoDado;
    private byte idnDinamico; // O parâmetro indica que o campo deve ter o formato dinâmico
    private String descricao;
    private String observacao;
    private String mascara;
    /**
     * The four bounds are BigDecimal and may each be null. No setter checks a minimum against its
     * maximum, so tamanhoMin 10 with tamanhoMax 5 is stored exactly as given.
     */
    private BigDecimal tamanhoMin;
    private BigDecimal tamanhoMax;
    private BigDecimal valorMin;
    private BigDecimal valorMax;
    /**
     * Stored as passed with no range check; nothing in this class rounds valorMin, valorMax or any
     * other value with it.
     */
    private BigDecimal precisaMilhar;
    private BigDecimal precisaoDecimal;
    /**
     * Each idn field is a byte that starts at 0 in a new instance and accepts any value from -128
     * to 127; this class gives no meaning to particular values and never reads them itself.
     */
    private byte idnChavePrimaria;
    private byte idnObrigatorio;
    private byte idnPermiteVisualizar;
    private byte idnPermiteCadastrar;
    private byte idnPermiteEditar;
    private byte idnAtivo;
    private byte idnExibeRelatorio;
    /**
     * Neither this nor dataCadastro is filled automatically anywhere in this class; the caller
     * sets both.
     */
    private Usuario usuarioCadastro;
    /**
     * A mutable java.util.Date held by reference, so changing the returned object later changes
     * the stored date as well.
     */
    private Date dataCadastro;
    private String valorPadrao;
    /**
     * Independent of expressao: setting either leaves the other as it was.
     */
    private byte idnExpressao;
    private String expressao;
    private byte idnOpcaoFixa; // O parâmetro indica que o campo deve ser exibido como
                               // opção fixa. Exemplo: combo.
    private String sglTabela; // Tabela física do banco de dados.
    private String sglEntidade; // Nome da entidade.
    private String sglIdentificador;
    /**
     * Separate from sglTabela; the two strings are set and read independently, and nothing keeps
     * them in agreement.
     */
    private String nomeTabela;
    private long ordem; // Ordem em que o campo deve ser exibido.
    /**
     * A distinct reference from campoTipo and tipoDado; setting one does not derive or change the
     * others.
     */
    private Campo campo;
    /**
     * This and the next three lists are raw Lists held by reference, like the other list fields.
     */
    private List pedidoCabecalhoCampoList;
    private List pedidoResumoCampoCampoList;
    private List pedidoEntregaCampoCampoList;
    private List pedidoComplementoCampoCampoList;
    /**
     * The accessors are named getCodigoERP and setCodigoERP, so bean-based mapping sees the
     * property as codigoERP, while WsConfigCampoVinculo spells its own as codigoErp.
     */
    private String codigoERP;
    /**
     * A primitive long that starts at 0; this class never increments or compares it.
     */
    private long wsVersao;
    
    /**
     * These four byte flags follow the same pattern as the other idn fields and start at 0.
     */
    private byte idnExibeAndCard;
	private byte idnExibeAndNegociacao;
	private byte idnExibeAndCarrinho;
	private byte idnExibeWebGrid;
    
	/** 
     * Standard getter
     */
    public long getIdWsConfigCampo() {
        // getPK calls this method, so the value returned here is also the entity key.
        return this.idWsConfigCampo;
    }

    /** 
     * Standard setter
     */
    public void setIdWsConfigCampo(long idWsConfigCampo) {
        this.idWsConfigCampo = idWsConfigCampo;
    }

    /** 
     * Standard getter
     */
    public Entidade getEntidade() {
        return this.entidade;
    }

    /** 
     * Standard setter
     */
    public void setEntidade(Entidade entidade) {
        this.entidade = entidade;
    }

    /** 
     * Standard getter
     */
    public CampoTipo getCampoTipo() {
        return campoTipo;
    }

    /** 
     * Standard setter
     */
    public void setCampoTipo(CampoTipo campoTipo) {
        this.campoTipo = campoTipo;
    }

    /** 
     * Standard getter
     */
    public TipoDado getTipoDado() {
        return tipoDado;
    }

    /** 
     * Standard setter
     */
    public void setTipoDado(TipoDado tipoDado) {
        this.tipoDado = tipoDado;
    }

    /** 
     * Standard getter
     */
    public byte getIdnDinamico() {
        return this.idnDinamico;
    }

    /** 
     * Standard setter
     */
    public void setIdnDinamico(byte idnDinamico) {
        this.idnDinamico = idnDinamico;
    }

    /** 
     * Standard getter
     */
    @Override
    public String getDescricao() {
        // Returns the stored string as is, null included, to code that uses the description
        // through the interface.
        return this.descricao;
    }

    /** 
     * Standard setter
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /** 
     * Standard getter
     */
    public String getObservacao() {
        return this.observacao;
    }

    /** 
     * Standard setter
     */
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /** 
     * Standard getter
     */
    public String getMascara() {
        return this.mascara;
    }

    /** 
     * Standard setter
     */
    public void setMascara(String mascara) {
        this.mascara = mascara;
    }

    /** 
     * Standard getter
     */
    public BigDecimal getTamanhoMin() {
        return this.tamanhoMin;
    }

    /** 
     * Standard setter
     */
    public void setTamanhoMin(BigDecimal tamanhoMin) {
        this.tamanhoMin = tamanhoMin;
    }

    /** 
     * Standard getter
     */
    public BigDecimal getTamanhoMax() {
        return this.tamanhoMax;
    }

    /** 
     * Standard setter
     */
    public void setTamanhoMax(BigDecimal tamanhoMax) {
        this.tamanhoMax = tamanhoMax;
    }

    /** 
     * Standard getter
     */
    public BigDecimal getValorMin() {
        return this.valorMin;
    }

    /** 
     * Standard setter
     */
    public void setValorMin(BigDecimal valorMin) {
        this.valorMin = valorMin;
    }

    /** 
     * Standard getter
     */
    public BigDecimal getValorMax() {
        return this.valorMax;
    }

    /** 
     * Standard setter
     */
    public void setValorMax(BigDecimal valorMax) {
        this.valorMax = valorMax;
    }

    /** 
     * Standard getter
     */
    public BigDecimal getPrecisaMilhar() {
        return this.precisaMilhar;
    }

    /** 
     * Standard setter
     */
    public void setPrecisaMilhar(BigDecimal precisaMilhar) {
        this.precisaMilhar = precisaMilhar;
    }

    /** 
     * Standard getter
     */
    public BigDecimal getPrecisaoDecimal() {
        return this.precisaoDecimal;
    }

    /** 
     * Standard setter
     */
    public void setPrecisaoDecimal(BigDecimal precisaoDecimal) {
        this.precisaoDecimal = precisaoDecimal;
    }

    /** 
     * Standard getter
     */
    public byte getIdnChavePrimaria() {
        return this.idnChavePrimaria;
    }

    /** 
     * Standard setter
     */
    public void setIdnChavePrimaria(byte idnChavePrimaria) {
        this.idnChavePrimaria = idnChavePrimaria;
    }

    /** 
     * Standard getter
     */
    public byte getIdnObrigatorio() {
        return this.idnObrigatorio;
    }

    /** 
     * Standard setter
     */
    public void setIdnObrigatorio(byte idnObrigatorio) {
        this.idnObrigatorio = idnObrigatorio;
    }

    /** 
     * Standard getter
     */
    public byte getIdnPermiteVisualizar() {
        return this.idnPermiteVisualizar;
    }

    /** 
     * Standard setter
     */
    public void setIdnPermiteVisualizar(byte idnPermiteVisualizar) {
        this.idnPermiteVisualizar = idnPermiteVisualizar;
    }

    /** 
     * Standard getter
     */
    public byte getIdnPermiteCadastrar() {
        return this.idnPermiteCadastrar;
    }

    /** 
     * Standard setter
     */
    public void setIdnPermiteCadastrar(byte idnPermiteCadastrar) {
        this.idnPermiteCadastrar = idnPermiteCadastrar;
    }

    /** 
     * Standard getter
     */
    public byte getIdnPermiteEditar() {
        return this.idnPermiteEditar;
    }

    /** 
     * Standard setter
     */
    public void setIdnPermiteEditar(byte idnPermiteEditar) {
        this.idnPermiteEditar = idnPermiteEditar;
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
    public byte getIdnExibeRelatorio() {
        return this.idnExibeRelatorio;
    }

    /** 
     * Standard setter
     */
    public void setIdnExibeRelatorio(byte idnExibeRelatorio) {
        this.idnExibeRelatorio = idnExibeRelatorio;
    }

    /** 
     * Standard getter
     */
    public Usuario getUsuarioCadastro() {
        return this.usuarioCadastro;
    }

    /** 
     * Standard setter
     */
    public void setUsuarioCadastro(Usuario usuarioCadastro) {
        this.usuarioCadastro = usuarioCadastro;
    }

    /** 
     * Standard getter
     */
    public Date getDataCadastro() {
        // Returns the stored Date itself rather than a copy, so a caller that calls setTime on it
        // alters this entity.
        return this.dataCadastro;
    }

    /** 
     * Standard setter
     */
    public void setDataCadastro(Date dataCadastro) {
        // Keeps the caller's Date reference, so later changes the caller makes to that object show
        // up here.
        this.dataCadastro = dataCadastro;
    }

    /** 
     * Standard getter
     */
    public String getValorPadrao() {
        return this.valorPadrao;
    }

    /** 
     * Standard setter
     */
    public void setValorPadrao(String valorPadrao) {
        this.valorPadrao = valorPadrao;
    }

    /** 
     * Standard getter
     */
    public byte getIdnExpressao() {
        return this.idnExpressao;
    }

    /** 
     * Standard setter
     */
    public void setIdnExpressao(byte idnExpressao) {
        this.idnExpressao = idnExpressao;
    }

    /** 
     * Standard getter
     */
    public String getExpressao() {
        return this.expressao;
    }

    /** 
     * Standard setter
     */
    public void setExpressao(String expressao) {
        this.expressao = expressao;
    }

    /** 
     * Standard getter
     */
    public byte getIdnOpcaoFixa() {
        return this.idnOpcaoFixa;
    }

    /** 
     * Standard setter
     */
    public void setIdnOpcaoFixa(byte idnOpcaoFixa) {
        this.idnOpcaoFixa = idnOpcaoFixa;
    }

    /** 
     * Standard getter
     */
    public String getSglTabela() {
        return this.sglTabela;
    }

    /** 
     * Standard setter
     */
    public void setSglTabela(String sglTabela) {
        this.sglTabela = sglTabela;
    }

    /** 
     * Standard getter
     */
    public String getSglEntidade() {
        return this.sglEntidade;
    }

    /** 
     * Standard setter
     */
    public void setSglEntidade(String sglEntidade) {
        this.sglEntidade = sglEntidade;
    }

    /** 
     * Standard getter
     */
    public String getSglIdentificador() {
        return this.sglIdentificador;
    }

    /** 
     * Standard setter
     */
    public void setSglIdentificador(String sglIdentificador) {
        this.sglIdentificador = sglIdentificador;
    }

    /** 
     * Standard getter
     */
    public String getNomeTabela() {
        return this.nomeTabela;
    }

    /** 
     * Standard setter
     */
    public void setNomeTabela(String nomeTabela) {
        this.nomeTabela = nomeTabela;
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
    public Campo getCampo() {
        return this.campo;
    }

    /** 
     * Standard setter
     */
    public void setCampo(Campo campo) {
        this.campo = campo;
    }

    /** 
     * Standard getter
     */
    public List getWsConfigCampoOpcaoFixoList() {
        // Returns the stored list reference, so adding to or removing from it changes this
        // entity's list directly.
        return wsConfigCampoOpcaoFixoList;
    }

    /** 
     * Standard setter
     */
    public void setWsConfigCampoOpcaoFixoList(List wsConfigCampoOpcaoFixoList) {
        // Replaces the whole list reference; the list passed in is kept, not copied.
        this.wsConfigCampoOpcaoFixoList = wsConfigCampoOpcaoFixoList;
    }

    /** 
     * Standard getter
     */
    public List getPedidoCabecalhoCampoList() {
        return this.pedidoCabecalhoCampoList;
    }

    /** 
     * Standard setter
     */
    public void setPedidoCabecalhoCampoList(List pedidoCabecalhoCampoList) {
        this.pedidoCabecalhoCampoList = pedidoCabecalhoCampoList;
    }

    /** 
     * Standard getter
     */
    public List getPedidoResumoCampoCampoList() {
        return this.pedidoResumoCampoCampoList;
    }

    /** 
     * Standard setter
     */
    public void setPedidoResumoCampoCampoList(List pedidoResumoCampoCampoList) {
        this.pedidoResumoCampoCampoList = pedidoResumoCampoCampoList;
    }

    /** 
     * Standard getter
     */
    public List getPedidoEntregaCampoCampoList() {
        return this.pedidoEntregaCampoCampoList;
    }

    /** 
     * Standard setter
     */
    public void setPedidoEntregaCampoCampoList(List pedidoEntregaCampoCampoList) {
        this.pedidoEntregaCampoCampoList = pedidoEntregaCampoCampoList;
    }

    /** 
     * Standard getter
     */
    public List getPedidoComplementoCampoCampoList() {
        return this.pedidoComplementoCampoCampoList;
    }

    /** 
     * Standard setter
     */
    public void setPedidoComplementoCampoCampoList(List pedidoComplementoCampoCampoList) {
        this.pedidoComplementoCampoCampoList = pedidoComplementoCampoCampoList;
    }

    /** 
     * Standard getter
     */
    public String getCodigoERP() {
        // Returns the stored code unchanged, null included.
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

    /** 
     * Standard getter
     */
    public long getPK() {
        // Delegates to getIdWsConfigCampo, so both read the same field and a new instance reports
        // 0.
        return getIdWsConfigCampo();
    }

    /** 
     * Standard setter
     */
    public void setPK(long pkValue) {
        // Writes through setIdWsConfigCampo, so setting the key and setting the id are the same
        // operation.
        setIdWsConfigCampo(pkValue);
    }

    /** 
     * Standard getter
     */
    public List getConfigCampoVinculoList() {
        return configCampoVinculoList;
    }

    /** 
     * Standard setter
     */
    public void setConfigCampoVinculoList(List configCampoVinculoList) {
        // Stores the caller's list reference; it does not set wsConfigCampo on any element it
        // contains.
        this.configCampoVinculoList = configCampoVinculoList;
    }

	/** 
	 * Standard getter
	 */
	public byte getIdnExibeAndCard() {
		return idnExibeAndCard;
	}

	/** 
	 * Standard setter
	 */
	public void setIdnExibeAndCard(byte idnExibeAndCard) {
		this.idnExibeAndCard = idnExibeAndCard;
	}

	/** 
	 * Standard getter
	 */
	public byte getIdnExibeAndNegociacao() {
		return idnExibeAndNegociacao;
	}

	/** 
	 * Standard setter
	 */
	public void setIdnExibeAndNegociacao(byte idnExibeAndNegociacao) {
		this.idnExibeAndNegociacao = idnExibeAndNegociacao;
	}

	/** 
	 * Standard getter
	 */
	public byte getIdnExibeAndCarrinho() {
		return idnExibeAndCarrinho;
	}

	/** 
	 * Standard setter
	 */
	public void setIdnExibeAndCarrinho(byte idnExibeAndCarrinho) {
		this.idnExibeAndCarrinho = idnExibeAndCarrinho;
	}

    /** 
     * Standard getter
     */
    public byte getIdnExibeWebGrid() {
        return this.idnExibeWebGrid;
    }

    /** 
     * Standard setter
     */
    public void setIdnExibeWebGrid(byte idnExibeWebGrid) {
        this.idnExibeWebGrid = idnExibeWebGrid;
    }

}

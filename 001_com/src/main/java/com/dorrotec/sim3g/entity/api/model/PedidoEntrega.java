/*
 * Holds one record tied to a Pedido, optionally to a PedidoProduto or PedidoProdutoGradeV2, with
 * three Local references, four Parceiro references, a Veiculo, a Cidade, dates, quantities, money
 * values and byte flags, audited through Hibernate Envers. Accessors read and write fields
 * directly with no checks. clone builds a new instance through the setters and carries over only
 * part of the fields, sharing every referenced object instead of copying it. An instance can point
 * to another PedidoEntrega through pedidoEntregaCarga, and its primary key is idPedidoEntrega,
 * reached both by name and through getPK and setPK.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PedidoEntrega implements IPrimaryKey  {
	
    private static final long serialVersionUID = 1L;
    private Cidade cidade;
    private String codigoERP;
    private Date dataCarregamento;
    private Date dataColeta;
    private Date dataEntrega;
    private long idPedidoEntrega;
    private Local localDestino;
    private Local localEntrega;
    private Local localOrigem;
    private String nomeTransportador;
    private String observacao;
    private long ordem;
    private Parceiro parceiroEntrega;
    private Parceiro parceiroOperaLogistico;
    private Parceiro parceiroRedespacho;
    private Parceiro parceiroTransportador;
    private Pedido pedido;
    /**
     * Refers to another object of this same class; nothing here stops it from pointing back to
     * this instance, and clone copies the pointer, so a copy refers to the same target as the
     * original.
     */
    private PedidoEntrega pedidoEntregaCarga;
    /**
     * Both a PedidoProduto and a PedidoProdutoGradeV2 link can be held at once; neither setter
     * clears the other, and clone copies neither of them.
     */
    private PedidoProduto pedidoProduto;
    private PedidoProdutoGradeV2 pedidoProdutoGradeV2;
    private BigDecimal quantidade;
    private BigDecimal quantidadeItens;
    private String sglPedidoEntrega;
    /**
     * The nested SglTipoTransporte class lists two values for this field, but setSglTipoTransporte
     * stores any string, including null, without comparing it against them.
     */
    private String sglTipoTransporte;
    private TipoFrete tipoFrete;
    private BigDecimal valorDespesa;
    private BigDecimal valorFrete;
    private BigDecimal valorSeguro;
    private Veiculo veiculo;
    private long wsVersao;
    /**
     * All three flags start at 0; clone carries over only idnEntregaFutura and idnPedidoEntregue,
     * so idnExportadoERP reads 0 in every copy, whatever the original holds.
     */
    private byte idnEntregaFutura = 0;
    private byte idnExportadoERP = 0;
    private byte idnPedidoEntregue = 0;

    
    
    /**
     * Metodo para retornar um clone deste objeto PedidoEntrega
     */
    @Override
    public Object clone(){
        // Builds the copy with new rather than super.clone, so no Cloneable check applies, and
        // every field not set below keeps its declared default: null for object fields, 0 for the
        // long and byte fields.
        PedidoEntrega pe = new PedidoEntrega();        
        pe.setCodigoERP(getCodigoERP());
        // The Date objects are shared, not duplicated; because Date is mutable, changing a date in
        // place through the copy changes it in the original too.
        pe.setDataEntrega(getDataEntrega());
        pe.setDataCarregamento(getDataCarregamento());
        pe.setIdnEntregaFutura(getIdnEntregaFutura());
        // The id is written here and again by setPK below; both reach the same field, so the copy
        // always carries the original's primary key value.
        pe.setIdPedidoEntrega(getIdPedidoEntrega());
        // Local, Parceiro, Pedido and TipoFrete references are handed over as the same objects, so
        // edits made to them through the copy show up in the original.
        pe.setLocalEntrega(getLocalEntrega());
        pe.setParceiroEntrega(getParceiroEntrega());
        pe.setParceiroOperaLogistico(getParceiroOperaLogistico());
        pe.setParceiroTransportador(getParceiroTransportador());
        pe.setPedido(getPedido());
        pe.setTipoFrete(getTipoFrete());
        pe.setPK(getPK());
        pe.setSglTipoTransporte(getSglTipoTransporte());
        // valorFrete is carried over, while valorDespesa, valorSeguro, quantidade and
        // quantidadeItens are not, so those four read null in the copy.
        pe.setValorFrete(getValorFrete());
        pe.setObservacao(getObservacao());
        // The copy points to the same pedidoEntregaCarga object as the original, not to a clone of
        // it.
        pe.setPedidoEntregaCarga(getPedidoEntregaCarga());
        pe.setOrdem(getOrdem());
        pe.setIdnPedidoEntregue (getIdnPedidoEntregue());

        // cidade, veiculo, parceiroRedespacho, sglPedidoEntrega and wsVersao are never set in this
        // method, so they come back as null or 0 in the result.
        pe.setNomeTransportador  (getNomeTransportador());
        pe.setDataColeta         (getDataColeta());  
        pe.setLocalOrigem        (getLocalOrigem());
        pe.setLocalDestino       (getLocalDestino());
        
        // The declared return type is Object, so callers must cast the result to PedidoEntrega.
        return pe;
    };
      
    /**
     * Inner class that only holds the two string values for sglTipoTransporte; as compile-time
     * constants they are reached as PedidoEntrega.SglTipoTransporte.CIF and FOB without creating
     * any instance.
     */
    public class SglTipoTransporte {
        public static final String CIF = "CIF";
        public static final String FOB = "FOB";
    }
    /**
     * Same field that getPK returns, since getPK delegates here.
     */
    public long getIdPedidoEntrega() {
        return this.idPedidoEntrega;
    }
    public void setIdPedidoEntrega(long idPedidoEntrega) {
        this.idPedidoEntrega = idPedidoEntrega;
    }

    public Pedido getPedido() {
        return this.pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public TipoFrete getTipoFrete() {
        return this.tipoFrete;
    }

    public void setTipoFrete(TipoFrete tipoFrete) {
        this.tipoFrete = tipoFrete;
    }

    public PedidoProduto getPedidoProduto() {
        return this.pedidoProduto;
    }

    public void setPedidoProduto(PedidoProduto pedidoProduto) {
        this.pedidoProduto = pedidoProduto;
    }

    /**
     * Returns the linked PedidoEntrega, which may be null; this class has no guard against
     * following a chain that loops back on itself.
     */
    public PedidoEntrega getPedidoEntregaCarga() {
        return this.pedidoEntregaCarga;
    }

    public void setPedidoEntregaCarga(PedidoEntrega pedidoEntregaCarga) {
        this.pedidoEntregaCarga = pedidoEntregaCarga;
    }

    public Local getLocalEntrega() {
        return this.localEntrega;
    }

    public void setLocalEntrega(Local localEntrega) {
        this.localEntrega = localEntrega;
    }

    public Parceiro getParceiroEntrega() {
        return this.parceiroEntrega;
    }

    public void setParceiroEntrega(Parceiro parceiroEntrega) {
        this.parceiroEntrega = parceiroEntrega;
    }

    public Parceiro getParceiroTransportador() {
        return this.parceiroTransportador;
    }

    public void setParceiroTransportador(Parceiro parceiroTransportador) {
        this.parceiroTransportador = parceiroTransportador;
    }

    public Parceiro getParceiroOperaLogistico() {
        return this.parceiroOperaLogistico;
    }

    public void setParceiroOperaLogistico(Parceiro parceiroOperaLogistico) {
        this.parceiroOperaLogistico = parceiroOperaLogistico;
    }

    public PedidoProdutoGradeV2 getPedidoProdutoGradeV2() {
        return this.pedidoProdutoGradeV2;
    }

    public void setPedidoProdutoGradeV2(PedidoProdutoGradeV2 pedidoProdutoGradeV2) {
        this.pedidoProdutoGradeV2 = pedidoProdutoGradeV2;
    }

    public Cidade getCidade() {
        return this.cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    public Date getDataEntrega() {
        return this.dataEntrega;
    }

    public void setDataEntrega(Date dataEntrega) {
        this.dataEntrega = dataEntrega;
    }

    public Date getDataCarregamento() {
        return this.dataCarregamento;
    }

    public void setDataCarregamento(Date dataCarregamento) {
        this.dataCarregamento = dataCarregamento;
    }

    public String getSglTipoTransporte() {
        return this.sglTipoTransporte;
    }

    public void setSglTipoTransporte(String sglTipoTransporte) {
        this.sglTipoTransporte = sglTipoTransporte;
    }

    /**
     * Stored as a plain byte; the class itself only ever sets the initial value 0, and any other
     * value comes from callers.
     */
    public byte getIdnEntregaFutura() {
        return this.idnEntregaFutura;
    }

    public void setIdnEntregaFutura(byte idnEntregaFutura) {
        this.idnEntregaFutura = idnEntregaFutura;
    }

    public BigDecimal getValorFrete() {
        return this.valorFrete;
    }

    public void setValorFrete(BigDecimal valorFrete) {
        this.valorFrete = valorFrete;
    }

    public BigDecimal getQuantidade() {
        return this.quantidade;
    }

    public void setQuantidade(BigDecimal quantidade) {
        this.quantidade = quantidade;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public long getOrdem() {
        return this.ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public String getSglPedidoEntrega() {
        return this.sglPedidoEntrega;
    }

    public void setSglPedidoEntrega(String sglPedidoEntrega) {
        this.sglPedidoEntrega = sglPedidoEntrega;
    }

    public BigDecimal getQuantidadeItens() {
        return this.quantidadeItens;
    }

    public void setQuantidadeItens(BigDecimal quantidadeItens) {
        this.quantidadeItens = quantidadeItens;
    }

    public BigDecimal getValorDespesa() {
        return this.valorDespesa;
    }

    public void setValorDespesa(BigDecimal valorDespesa) {
        this.valorDespesa = valorDespesa;
    }

    public BigDecimal getValorSeguro() {
        return this.valorSeguro;
    }

    public void setValorSeguro(BigDecimal valorSeguro) {
        this.valorSeguro = valorSeguro;
    }

    public Parceiro getParceiroRedespacho() {
        return this.parceiroRedespacho;
    }
    public byte getIdnExportadoERP() {
        return this.idnExportadoERP;
    }    

    public void setParceiroRedespacho(Parceiro parceiroRedespacho) {
        this.parceiroRedespacho = parceiroRedespacho;
    }

    public void setIdnExportadoERP(byte idnExportadoERP) {
        this.idnExportadoERP = idnExportadoERP;
    }

    public byte getIdnPedidoEntregue () {
        return this.idnPedidoEntregue ;
    }

    public void setIdnPedidoEntregue (byte idnPedidoEntregue ) {
        this.idnPedidoEntregue  = idnPedidoEntregue ;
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
     * Delegates to getIdPedidoEntrega, so the primary key seen through getPK is always the
     * idPedidoEntrega field.
     */
    public long getPK() {
    	return this.getIdPedidoEntrega();
    }
    
    public String getNomeTransportador() {
		return nomeTransportador;
	}

	public void setNomeTransportador(String nomeTransportador) {
		this.nomeTransportador = nomeTransportador;
	}

	public Date getDataColeta() {
		return dataColeta;
	}

	public void setDataColeta(Date dataColeta) {
		this.dataColeta = dataColeta;
	}

	/**
	 * Delegates to setIdPedidoEntrega; clone calls both, so the same value is written twice into
	 * the one field.
	 */
	public void setPK(long pkValue) {
    	this.setIdPedidoEntrega(pkValue);
    }
    
	/**
	 * The Veiculo reference is kept only on this instance; clone does not copy it.
	 */
	public Veiculo getVeiculo() {
		return veiculo;
	}

	public void setVeiculo(Veiculo veiculo) {
		this.veiculo = veiculo;
	}

	public Local getLocalOrigem() {
		return localOrigem;
	}

	public void setLocalOrigem(Local localOrigem) {
		this.localOrigem = localOrigem;
	}

	public Local getLocalDestino() {
		return localDestino;
	}

	public void setLocalDestino(Local localDestino) {
		this.localDestino = localDestino;
	}

}

/*
 * Plain mutable record of a ViagemDespesa with its links to a Viagem, TipoDespesa, Parceiro and
 * TipoCobranca, plus a list of ViagemDespesaAnexo records; @Audited makes Hibernate Envers keep a
 * revision history of its persisted state. getPK and setPK satisfy IPrimaryKey by delegating to
 * the idViagemDespesa accessors, so both pairs read and write one value. No setter validates or
 * derives anything, and every numeric and text field is stored exactly as given. Attachments can
 * be supplied whole through setViagemDespesaAnexoList or appended one at a time through
 * addViagemDespesaAnexo, which creates the list on first use.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class ViagemDespesa implements IPrimaryKey {

    /**
     * Fixed version number used by Java serialization if the type is serializable; changing it
     * makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Primitive, so it reads 0 until setIdViagemDespesa or setPK assigns it; an unassigned key has
     * no null state.
     */
    private long idViagemDespesa;
    private Date data;
    private String fornecedor;
    private String numeroDocumento;
    private String observacao;
    /**
     * Held as a String, separate from the Date in data; nothing here checks its format or combines
     * the two.
     */
    private String hora;        
    private TipoDespesa tipoDespesa;
    private Viagem viagem;
    private Parceiro parceiro;
    /**
     * quantidade, valorTotal, km and valor are independent BigDecimals that start null; nothing
     * here computes valorTotal from the others, so quantidade 2 and valor 10 leave valorTotal null
     * until it is set.
     */
    private BigDecimal quantidade;
    private BigDecimal valorTotal;
    private BigDecimal km;
    private BigDecimal valor;
    private String codigoERP;
    private long wsVersao;
    /**
     * Starts at 0 unless set; the setter accepts any byte value.
     */
    private byte idnReembolsavel  =   0x00;
    private TipoCobranca tipoCobranca;
    private BigDecimal valorDiferenca;
    /**
     * Raw List that stays null until it is set or until the first addViagemDespesaAnexo call; the
     * getter returns this same instance, so changes made through it are seen by the entity.
     */
    private List viagemDespesaAnexoList;
    
    public ViagemDespesa() {
    }

    
    public long getPK() {
        return getIdViagemDespesa();
    }

    
    public void setPK(long pkValue) {
        setIdViagemDespesa(pkValue);
    }
    
    public long getIdViagemDespesa() {
        return idViagemDespesa;
    }

    public void setIdViagemDespesa(long idViagemDespesa) {
        this.idViagemDespesa = idViagemDespesa;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(String fornecedor) {
        this.fornecedor = fornecedor;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    
    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public TipoDespesa getTipoDespesa() {
        return tipoDespesa;
    }

    public void setTipoDespesa(TipoDespesa tipoDespesa) {
        this.tipoDespesa = tipoDespesa;
    }

    public Viagem getViagem() {
        return viagem;
    }

    public void setViagem(Viagem viagem) {
        this.viagem = viagem;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(BigDecimal quantidade) {
        this.quantidade = quantidade;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public BigDecimal getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(BigDecimal valorTotal) {
        this.valorTotal = valorTotal;
    }

    public BigDecimal getKm() {
        return km;
    }

    public void setKm(BigDecimal km) {
        this.km = km;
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

    public byte getIdnReembolsavel() {
        return idnReembolsavel;
    }

    public void setIdnReembolsavel(byte idnReembolsavel) {
        this.idnReembolsavel = idnReembolsavel;
    }

    public TipoCobranca getTipoCobranca() {
        return tipoCobranca;
    }

    public void setTipoCobranca(TipoCobranca tipoCobranca) {
        this.tipoCobranca = tipoCobranca;
    }

    public BigDecimal getValorDiferenca() {
        return valorDiferenca;
    }

    public void setValorDiferenca(BigDecimal valorDiferenca) {
        this.valorDiferenca = valorDiferenca;
    }

    public List getViagemDespesaAnexoList() {
        return viagemDespesaAnexoList;
    }

    public void setViagemDespesaAnexoList(List viagemDespesaAnexoList) {
        this.viagemDespesaAnexoList = viagemDespesaAnexoList;
    }
    
    /**
     * Creates an ArrayList with initial capacity 1 when no list exists, then appends. It rejects
     * neither null nor duplicate entries, and it does not set vda's viagemDespesa, so the caller
     * links the attachment back if needed. After two calls on a fresh object, the list holds both
     * attachments in call order. When a list was supplied through the setter, the element goes
     * into that list, so an unmodifiable list would throw here.
     */
    public void addViagemDespesaAnexo(ViagemDespesaAnexo vda){
        if ( this.getViagemDespesaAnexoList() == null ){            
            this.setViagemDespesaAnexoList(new ArrayList<ViagemDespesaAnexo>(1));
        }
        this.getViagemDespesaAnexoList().add(vda);
    }
  
}

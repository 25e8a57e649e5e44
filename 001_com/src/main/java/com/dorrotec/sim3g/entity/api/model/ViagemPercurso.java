/*
 * Mutable record for one ViagemPercurso of a Viagem: km readings, a BigDecimal valor, the
 * idnReembolso flag, a date, a sequencia number and references to TipoPavimentacao, TipoViagem and
 * Veiculo, audited by Hibernate Envers. getPK and setPK delegate to the idViagemPercurso
 * accessors. Every setter stores its argument unchanged, and no value is derived from another.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ViagemPercurso implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    
    private long idViagemPercurso;
    private Viagem viagem;
    /**
     * kmPercurso, kmInicial and kmFinal are separate primitives that all start at 0, and nothing
     * here derives one from the others. Setting kmInicial 1200 and kmFinal 1350 still leaves
     * kmPercurso at 0 until setKmPercurso is called. Being long, they accept any whole value,
     * negatives included.
     */
    private long kmPercurso;
    private long kmInicial;
    private long kmFinal;
    /**
     * Null until set; not tied to the km fields.
     */
    private BigDecimal valor;
    /**
     * Unlike the idn flags on the sibling records, which start at 0, this one starts at 1 for
     * every new instance, so code building a ViagemPercurso must set it explicitly to get 0.
     */
    private byte idnReembolso  =   0x01;
    private TipoPavimentacao tipoPavimentacao;
    private TipoViagem tipoViagem;
    private Date data;
    private String codigoERP;
    private Veiculo veiculo;
    /**
     * Plain long set by callers; nothing here assigns it or checks that it is unique across the
     * percursos of a Viagem.
     */
    private long sequencia;
    private long wsVersao;
    
    public ViagemPercurso() {
    }

    public long getIdViagemPercurso() {
        return idViagemPercurso;
    }

    public void setIdViagemPercurso(long idViagemPercurso) {
        this.idViagemPercurso = idViagemPercurso;
    }

    
    public long getPK() {
        return getIdViagemPercurso();
    }

    
    public void setPK(long pkValue) {
        setIdViagemPercurso(pkValue);
    }
    
    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public byte getIdnReembolso() {
        return idnReembolso;
    }

    public void setIdnReembolso(byte idnReembolso) {
        this.idnReembolso = idnReembolso;
    }
    
    public long getKmPercurso() {
        return kmPercurso;
    }

    public TipoPavimentacao getTipoPavimentacao() {
        return tipoPavimentacao;
    }

    public void setTipoPavimentacao(TipoPavimentacao tipoPavimentacao) {
        this.tipoPavimentacao = tipoPavimentacao;
    }

    public TipoViagem getTipoViagem() {
        return tipoViagem;
    }

    public void setTipoViagem(TipoViagem tipoViagem) {
        this.tipoViagem = tipoViagem;
    }

    public Viagem getViagem() {
        return viagem;
    }

    public void setViagem(Viagem viagem) {
        this.viagem = viagem;
    }

    public long getKmInicial() {
        return kmInicial;
    }

    public long getKmFinal() {
        return kmFinal;
    }

    public Veiculo getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(Veiculo veiculo) {
        this.veiculo = veiculo;
    }

    public long getSequencia() {
        return sequencia;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public void setKmInicial(long kmInicial) {
        this.kmInicial = kmInicial;
    }

    public void setKmFinal(long kmFinal) {
        this.kmFinal = kmFinal;
    }

    public void setKmPercurso(long kmPercurso) {
        this.kmPercurso = kmPercurso;
    }

    public void setSequencia(long sequencia) {
        this.sequencia = sequencia;
    }
    
    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }
}

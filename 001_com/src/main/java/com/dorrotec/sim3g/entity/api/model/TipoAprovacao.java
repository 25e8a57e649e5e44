/*
 * Holds one approval type: key, code, description, notes, short type code, value, ordering,
 * quantity and percentage ranges, active and notification flags, ERP code, optional parent type,
 * version counter and an untyped list of user links. Envers audits the entity except the user
 * list, and five fields also carry ORMLite column annotations. The nested SglTipoAprovacao class
 * groups short-code constants named for approval states and approval kinds.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Tabela para cadastrar as mensagens de aprovação dos pedidos.
 */
@Audited
public class TipoAprovacao implements IPrimaryKey, IDescricao, ICodigo, IIdnAtivo {

    private static final long serialVersionUID = 1L;

    private long idTipoAprovacao;

    private BigDecimal valor;
    @DatabaseField
    private long ordem;

    /**
     * The minimum and maximum quantity and percentage bounds are nullable BigDecimal values, and
     * nothing here checks that a minimum stays at or below its maximum.
     */
    @DatabaseField
    private BigDecimal quantidadeMinima;

    @DatabaseField
    private BigDecimal quantidadeMaxima;

    @DatabaseField
    private BigDecimal percentualMinimo;

    @DatabaseField
    private BigDecimal percentualMaximo;
    private String codigo;
    private String descricao;
    private String observacao;
    private String sglTipoAprovacao;
    /**
     * New approval types start active (1) with notification generation off (0).
     */
    private byte idnAtivo = 1;
    private byte idnGeraNotificacao = 0;
    private String codigoERP;
    /**
     * Optional parent of the same type, so approval types can form a hierarchy; top-level types
     * leave it null.
     */
    private TipoAprovacao tipoAprovacaoSuperior;
    private long wsVersao;
    private List tipoAprovacaoUsuarioList;

    public long getPK() {
        return idTipoAprovacao;
    }

    public void setPK(long pkValue) {
        this.idTipoAprovacao = pkValue;
    }

    public long getIdTipoAprovacao() {
        return idTipoAprovacao;
    }

    public void setIdTipoAprovacao(long idTipoAprovacao) {
        this.idTipoAprovacao = idTipoAprovacao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoAprovacao() {
        return sglTipoAprovacao;
    }

    public void setSglTipoAprovacao(String sglTipoAprovacao) {
        this.sglTipoAprovacao = sglTipoAprovacao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * Boxed overload: a null argument leaves the current flag unchanged rather than failing on
     * unboxing, e.g. a stored 1 stays 1 after setIdnAtivo((Byte) null).
     */
    public void setIdnAtivo(Byte idnAtivo) {
        if (idnAtivo != null) {
            this.idnAtivo = idnAtivo.byteValue();
        }
    }

    /**
     * Primitive overload: a call passing a byte value resolves here and always overwrites the
     * flag.
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public TipoAprovacao getTipoAprovacaoSuperior() {
        return tipoAprovacaoSuperior;
    }

    public void setTipoAprovacaoSuperior(TipoAprovacao tipoAprovacaoSuperior) {
        this.tipoAprovacaoSuperior = tipoAprovacaoSuperior;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    @NotAudited
    public List getTipoAprovacaoUsuarioList() {
        return tipoAprovacaoUsuarioList;
    }

    public void setTipoAprovacaoUsuarioList(List tipoAprovacaoUsuarioList) {
        this.tipoAprovacaoUsuarioList = tipoAprovacaoUsuarioList;
    }

    public BigDecimal getQuantidadeMinima() {
        return quantidadeMinima;
    }

    public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
        this.quantidadeMinima = quantidadeMinima;
    }

    public BigDecimal getQuantidadeMaxima() {
        return quantidadeMaxima;
    }

    public void setQuantidadeMaxima(BigDecimal quantidadeMaxima) {
        this.quantidadeMaxima = quantidadeMaxima;
    }

    public BigDecimal getPercentualMinimo() {
        return percentualMinimo;
    }

    public void setPercentualMinimo(BigDecimal percentualMinimo) {
        this.percentualMinimo = percentualMinimo;
    }

    public BigDecimal getPercentualMaximo() {
        return percentualMaximo;
    }

    public void setPercentualMaximo(BigDecimal percentualMaximo) {
        this.percentualMaximo = percentualMaximo;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public byte getIdnGeraNotificacao() {
        return idnGeraNotificacao;
    }

    public void setIdnGeraNotificacao(byte idnGeraNotificacao) {
        this.idnGeraNotificacao = idnGeraNotificacao;
    }

    /**
     * Non-static inner class holding only compile-time String constants, so they are read as
     * TipoAprovacao.SglTipoAprovacao.SGL_APROVADA without creating any instance.
     */
    public class SglTipoAprovacao {

        /**
         * Codes for the approved, pending and rejected states.
         */
        public static final String SGL_APROVADA = "AP";
        public static final String SGL_PENDENTE = "PD";
        public static final String SGL_REPROVADA = "RP";

        /**
         * Flex balance code, grouped apart from the state and kind codes.
         */
        public static final String SALDO_FLEX = "SF";

        /**
         * Kind codes all begin with T and are two or three letters long; every code in this class
         * is distinct.
         */
        public static final String CONDICAO_PAGAMENTO = "TCP";
        public static final String DESCONTO = "TD";
        public static final String LIMITE_CREDITO = "TLC";
        public static final String PEDIDO = "TP";
        public static final String PRAZO_MEDIO = "TPM";
        public static final String PRECO_PRODUTO = "TPR";
        public static final String VALOR_PEDIDO = "TVP";
    }

}

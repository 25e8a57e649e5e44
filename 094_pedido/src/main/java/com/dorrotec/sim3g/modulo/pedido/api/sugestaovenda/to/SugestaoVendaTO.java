/*
 * Carries one sale suggestion between a grid view and the SugestaoVenda entity. Alongside it are
 * product, colour, size, location and partner selections held as ComboTO, plus counts per
 * category. toEntity writes only the id, description and validity dates onto an entity and sets
 * its two flags to 0, and toTO reads back the same four values. The remaining fields are not
 * touched by either conversion and change only through their setters. setQuantidadeSugestao turns
 * null into DecimalUtils.zero(), so once it has been called the suggested quantity is not null.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class SugestaoVendaTO extends ASlickGridKey {

    private Long idProduto;
    private String codigoProduto;
    private String descricaoProduto;
    private ComboTO cor;
    private ComboTO tamanho;
    private Long idProdutoGrade;
    private BigDecimal quantidadeSugestao;
    private String descricao;
    private Date dataInicioVigencia;
    private Date dataFimVigencia;
    private byte idnSugestao;
    private byte idnAtivo;
    private ComboTO parceiro;
    private ComboTO unidadeFederativa;
    private ComboTO localFilial;
    private ComboTO cidade;
    private ComboTO tipologia;
    private ComboTO classificacaoParceiro;
    private ComboTO grupoParceiro;
    /**
     * The counts are boxed Long and start as null, and no method in this class computes them.
     */
    private Long qtdProduto;
    private Long qtdCliente;
    private Long qtdUnidadeFederativa;
    private Long qtdCidade;
    private Long qtdTipologia;
    private Long qtdClassificacao;
    private Long qtdGrupo;
    /**
     * This is kept apart from the inherited id, because toTO and toEntity use getId and setId and
     * never this field.
     */
    private Long idSugestaoVenda;
    private Long idProdutoConfigVenda;

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public Long getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Long idProduto) {
        this.idProduto = idProduto;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public Long getIdProdutoGrade() {
        return idProdutoGrade;
    }

    public void setIdProdutoGrade(Long idProdutoGrade) {
        this.idProdutoGrade = idProdutoGrade;
    }

    public ComboTO getCor() {
        return cor;
    }

    public void setCor(ComboTO cor) {
        this.cor = cor;
    }

    public ComboTO getTamanho() {
        return tamanho;
    }

    public void setTamanho(ComboTO tamanho) {
        this.tamanho = tamanho;
    }

    public BigDecimal getQuantidadeSugestao() {
        return quantidadeSugestao;
    }

    public void setQuantidadeSugestao(BigDecimal quantidadeSugestao) {
        // A null argument becomes DecimalUtils.zero(), and any other value, negatives included, is
        // stored as given.
        this.quantidadeSugestao = quantidadeSugestao == null ? DecimalUtils.zero() : quantidadeSugestao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Date getDataInicioVigencia() {
        return dataInicioVigencia;
    }

    public void setDataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
    }

    public Date getDataFimVigencia() {
        return dataFimVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
    }

    public byte getIdnSugestao() {
        return idnSugestao;
    }

    public void setIdnSugestao(byte idnSugestao) {
        this.idnSugestao = idnSugestao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public ComboTO getParceiro() {
        return parceiro;
    }

    public void setParceiro(ComboTO parceiro) {
        this.parceiro = parceiro;
    }

    public ComboTO getUnidadeFederativa() {
        return unidadeFederativa;
    }

    public void setUnidadeFederativa(ComboTO unidadeFederativa) {
        this.unidadeFederativa = unidadeFederativa;
    }

    public ComboTO getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial(ComboTO filial) {
        localFilial = filial;
    }

    public ComboTO getCidade() {
        return cidade;
    }

    public void setCidade(ComboTO cidade) {
        this.cidade = cidade;
    }

    public ComboTO getTipologia() {
        return tipologia;
    }

    public void setTipologia(ComboTO tipologia) {
        this.tipologia = tipologia;
    }

    public ComboTO getClassificacaoParceiro() {
        return classificacaoParceiro;
    }

    public void setClassificacaoParceiro(ComboTO classificacaoParceiro) {
        this.classificacaoParceiro = classificacaoParceiro;
    }

    public ComboTO getGrupoParceiro() {
        return grupoParceiro;
    }

    public void setGrupoParceiro(ComboTO grupoParceiro) {
        this.grupoParceiro = grupoParceiro;
    }

    public Long getQtdProduto() {
        return qtdProduto;
    }

    public void setQtdProduto(Long qtdProduto) {
        this.qtdProduto = qtdProduto;
    }

    public Long getQtdCliente() {
        return qtdCliente;
    }

    public void setQtdCliente(Long qtdCliente) {
        this.qtdCliente = qtdCliente;
    }

    public Long getQtdUnidadeFederativa() {
        return qtdUnidadeFederativa;
    }

    public void setQtdUnidadeFederativa(Long qtdUnidadeFederativa) {
        this.qtdUnidadeFederativa = qtdUnidadeFederativa;
    }

    public Long getQtdCidade() {
        return qtdCidade;
    }

    public void setQtdCidade(Long qtdCidade) {
        this.qtdCidade = qtdCidade;
    }

    public Long getQtdTipologia() {
        return qtdTipologia;
    }

    public void setQtdTipologia(Long qtdTipologia) {
        this.qtdTipologia = qtdTipologia;
    }

    public Long getQtdClassificacao() {
        return qtdClassificacao;
    }

    public void setQtdClassificacao(Long qtdClassificacao) {
        this.qtdClassificacao = qtdClassificacao;
    }

    public Long getQtdGrupo() {
        return qtdGrupo;
    }

    public void setQtdGrupo(Long qtdGrupo) {
        this.qtdGrupo = qtdGrupo;
    }

    public Long getIdSugestaoVenda() {
        return idSugestaoVenda;
    }

    public void setIdSugestaoVenda(Long idSugestaoVenda) {
        this.idSugestaoVenda = idSugestaoVenda;
    }

    public Long getIdProdutoConfigVenda() {
        return idProdutoConfigVenda;
    }

    public void setIdProdutoConfigVenda(Long idProdutoConfigVenda) {
        this.idProdutoConfigVenda = idProdutoConfigVenda;
    }

    public void setSituacao(String situacao) {
        // valor recebido e ignorado
    }

    @Override
    public IPrimaryKey toEntity() {
        // Starts from a fresh SugestaoVenda, so any field that toEntity(entity) does not set keeps
        // that entity's defaults.
        return toEntity(new SugestaoVenda());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {

        // The cast throws ClassCastException for any IPrimaryKey that is not a SugestaoVenda.
        SugestaoVenda pcv = (SugestaoVenda) entity;
        // The TO's id is written as the key, so on an existing entity this replaces that entity's
        // key with getId().
        pcv.setPK(getId());
        pcv.setDescricao(descricao);
        pcv.setInicioVigencia(dataInicioVigencia);
        pcv.setFimVigencia(dataFimVigencia);
        // Both flags are forced to 0 whatever the entity held before, so converting an existing
        // entity resets them.
        pcv.setIdnNaoPossuiFiltro((byte)0);
        pcv.setIdnAdicionaAutomatico((byte)0);

        return pcv;
    }

    /**
     * Copies only the description, the validity dates and the id. The product, location and count
     * fields keep whatever this instance already held, and a null entity throws
     * NullPointerException at the first getter.
     */
    public SugestaoVendaTO toTO(IPrimaryKey entity) {
        SugestaoVenda sv = (SugestaoVenda) entity;

        this.descricao = sv.getDescricao();
        this.dataInicioVigencia = sv.getInicioVigencia();
        this.dataFimVigencia = sv.getFimVigencia();
        // The grid id is taken from getIdSugestaoVenda, and toEntity passes it back to the entity
        // through setPK.
        setId(sv.getIdSugestaoVenda());


        return this;
    }
}

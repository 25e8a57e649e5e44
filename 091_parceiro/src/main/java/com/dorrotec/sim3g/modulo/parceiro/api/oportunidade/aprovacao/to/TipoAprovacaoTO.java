/*
 * Transfer object for an approval type that a slick grid row can carry and that converts itself
 * into a TipoAprovacao entity. toEntity() builds a fresh entity and hands it to
 * toEntity(IPrimaryKey), which copies the id, the text fields, the active flag and the value, then
 * links a superior type only when one was chosen.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.util.api.numberutils.annotation.ConfigDecimal;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class TipoAprovacaoTO extends ASlickGridKey {

    private String codigo;
    private String descricao;
    private byte idnAtivo;
    private String sglTipoAprovacao;
    private ComboTO tipoAprovacaoSuperior;

    @ConfigDecimal(casasDecimais = 4, tipoValor = 1, paramCasasDec = "QTD_CASAS_DECIMAIS_MONETARIO")
    private BigDecimal valor;

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoAprovacao() {
        return this.sglTipoAprovacao;
    }

    public void setSglTipoAprovacao(String sigla) {
        this.sglTipoAprovacao = sigla;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public ComboTO getTipoAprovacaoSuperior() {
        return tipoAprovacaoSuperior;
    }

    public void setTipoAprovacaoSuperior(ComboTO tipoAprovacaoSuperior) {
        this.tipoAprovacaoSuperior = tipoAprovacaoSuperior;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    @Override
    public TipoAprovacao toEntity() {
        // Delegates so both overloads share one mapping; the new entity starts with no superior
        // unless the TO supplies one.
        return toEntity(new TipoAprovacao());
    }

    @Override
    public TipoAprovacao toEntity(IPrimaryKey entity) {
        // The argument must be a TipoAprovacao; any other IPrimaryKey fails here with
        // ClassCastException.
        TipoAprovacao tipoAprovacao = (TipoAprovacao) entity;
        tipoAprovacao.setPK(getId());
        tipoAprovacao.setDescricao(descricao);
        tipoAprovacao.setSglTipoAprovacao(sglTipoAprovacao);
        tipoAprovacao.setCodigo(codigo);
        tipoAprovacao.setIdnAtivo(idnAtivo);
        tipoAprovacao.setValor(valor);
        // With a null combo or an id of 0 the superior is not touched, so an existing entity
        // passed in keeps whatever superior it already had.
        if (tipoAprovacaoSuperior != null && tipoAprovacaoSuperior.getIdLong() != 0) {
            // Only the id is set on this new instance, which serves as a reference to the
            // superior.
            final TipoAprovacao tas = new TipoAprovacao();
            tas.setIdTipoAprovacao(tipoAprovacaoSuperior.getIdLong());
            tipoAprovacao.setTipoAprovacaoSuperior(tas);
        }

        return tipoAprovacao;
    }

}

/*
 * Carries one flex control movement between the entity model and a grid row. The entity
 * constructor copies values, turns the order, order item and user references into id-plus-text
 * combo objects, and marks the row persisted. toEntity goes the other way: it writes the fields
 * onto a ControleFlexMovimento and rebuilds the references as new objects holding only their ids.
 * The three extra valor fields and idnLiberado are not carried, and every conversion resets them.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ConfigControleFlexMovimentoTO extends ASlickGridKey {

    /**
     * Id of the owning flex control. toEntity unboxes it, so it has to be set, by the entity
     * constructor or the setter, before converting.
     */
    private Long idControleFlex;
    protected ComboTO pedidoTO;
    protected ComboTO pedidoProdutoTO;
    protected Date data;
    protected Date dataUltimaAtualizacao;
    /**
     * These are stored as bytes rather than booleans and copied unchanged to and from the entity's
     * idn fields.
     */
    protected byte idnProcessado;
    protected byte idnAtivo;
    protected ComboTO usuarioTO;
    protected String observacao;
    protected BigDecimal valor;
    protected String origem;

    public ConfigControleFlexMovimentoTO() {
    }


    /**
     * Assumes the movement has a flex control. The order and order item are optional and stay null
     * in the row when absent.
     */
    public ConfigControleFlexMovimentoTO(ControleFlexMovimento flexMovimento) {
        this.setId(flexMovimento.getIdControleFlexMovimento());
        this.idControleFlex = flexMovimento.getControleFlex().getIdControleFlex();
        Pedido pedido = flexMovimento.getPedido();
        if (pedido != null) {
            this.pedidoTO = new ComboTO(pedido.getPK(), pedido.getNumeroPedido());
        }

        PedidoProduto pedidoProduto = flexMovimento.getPedidoProduto();
        if (pedidoProduto != null) {
            String descricao;
            // The item label comes from the product when there is one, otherwise from the product
            // group. For example, product code 10 with description Screw gives "10 - Screw".
            if (pedidoProduto.getProduto() != null) {
                descricao = pedidoProduto.getProduto().getCodigo() + " - " + pedidoProduto.getProduto().getDescricao();
            } else {
                descricao = pedidoProduto.getGrupoProduto().getCodigo() + " - " + pedidoProduto.getGrupoProduto().getDescricao();
            }

            this.pedidoProdutoTO = new ComboTO(pedidoProduto.getPK(), descricao);
        }

        this.data = flexMovimento.getData();
        this.dataUltimaAtualizacao = flexMovimento.getDataUltimaAtualizacao();
        this.idnProcessado = flexMovimento.getIdnProcessado();
        this.idnAtivo = flexMovimento.getIdnAtivo();
        this.usuarioTO = ModelUtil.iDescricaoToComboTO(flexMovimento.getUsuario());
        this.observacao = flexMovimento.getObservacao();
        this.valor = flexMovimento.getValor();
        this.origem = flexMovimento.getSglOrigem();
        // Rows built from an entity are flagged as persisted; the no-argument constructor leaves
        // the inherited default.
        this.setIdnPersistido(true);
    }

    public Long getIdControleFlex() {
        return idControleFlex;
    }

    public void setIdControleFlex(Long idControleFlex) {
        this.idControleFlex = idControleFlex;
    }

    public ComboTO getPedidoTO() {
        return pedidoTO;
    }

    public void setPedidoTO(ComboTO pedidoTO) {
        this.pedidoTO = pedidoTO;
    }

    public ComboTO getPedidoProdutoTO() {
        return pedidoProdutoTO;
    }

    public void setPedidoProdutoTO(ComboTO pedidoProdutoTO) {
        this.pedidoProdutoTO = pedidoProdutoTO;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Date getDataUltimaAtualizacao() {
        return dataUltimaAtualizacao;
    }

    public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
        this.dataUltimaAtualizacao = dataUltimaAtualizacao;
    }

    public String getOrigem() {
        return origem;
    }

    public void setOrigem(String origem) {
        this.origem = origem;
    }

    public byte isIdnProcessado() {
        return idnProcessado;
    }

    public void setIdnProcessado(byte idnProcessado) {
        this.idnProcessado = idnProcessado;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public ComboTO getUsuarioTO() {
        return usuarioTO;
    }

    public void setUsuarioTO(ComboTO usuarioTO) {
        this.usuarioTO = usuarioTO;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    @Override
    public IPrimaryKey toEntity() {
        // Converts into a fresh entity, so every field the overload below does not set keeps the
        // entity's own default.
        ControleFlexMovimento flexMovimento = new ControleFlexMovimento();
        return this.toEntity(flexMovimento);
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        // Any entity that is not a ControleFlexMovimento fails this cast with a
        // ClassCastException.
        ControleFlexMovimento flexMovimento = (ControleFlexMovimento)entity;
        // An id of 0 skips the flex control link, leaving whatever the entity already held.
        if (this.idControleFlex != 0) {
            ControleFlex controleFlex = new ControleFlex();
            controleFlex.setIdControleFlex(this.idControleFlex);
            flexMovimento.setControleFlex(controleFlex);
        }

        // Fills in the timestamp on this object too, so later conversions reuse the same instant
        // instead of taking a new one.
        if (this.dataUltimaAtualizacao == null) {
            this.dataUltimaAtualizacao = DateUtil.newDate();
        }

        flexMovimento.setPK(this.getId());
        flexMovimento.setIdnAtivo(this.idnAtivo);
        flexMovimento.setData(this.data);
        flexMovimento.setDataUltimaAtualizacao(this.dataUltimaAtualizacao);
        flexMovimento.setValor(this.valor);
        // These four values are overwritten on every call, even when converting into an existing
        // entity, because this object carries no copy of them.
        flexMovimento.setValorPrevisto(BigDecimal.ZERO);
        flexMovimento.setValorProcessado(BigDecimal.ZERO);
        flexMovimento.setValorAProcessar(BigDecimal.ZERO);
        flexMovimento.setIdnProcessado(this.idnProcessado);
        flexMovimento.setIdnLiberado((byte)0);
        flexMovimento.setSglOrigem(this.origem);
        flexMovimento.setObservacao(this.observacao);
        // Each reference becomes a new stub holding only its id. The description shown in the
        // combo is not written back.
        if (this.pedidoTO != null) {
            Pedido pedido = new Pedido();
            pedido.setIdPedido(this.pedidoTO.getIdLong());
            flexMovimento.setPedido(pedido);
        }

        if (this.pedidoProdutoTO != null) {
            PedidoProduto pedidoProduto = new PedidoProduto();
            pedidoProduto.setIdPedidoProduto(this.pedidoProdutoTO.getIdLong());
            flexMovimento.setPedidoProduto(pedidoProduto);
        }

        if (this.usuarioTO != null) {
            Usuario usuario = new Usuario();
            usuario.setIdUsuario(this.usuarioTO.getIdLong());
            flexMovimento.setUsuario(usuario);
        }

        return flexMovimento;
    }

}

/*
 * Grid row transfer object for a link between a WsConfigCampo and order attributes such as order
 * type, partner, location, price table or payment condition, each held as a ComboTO. toEntity
 * copies the row key, the active flag and every combo into a WsConfigCampoVinculo through
 * ModelUtil.fromComboTO, and wraps any failure in WSRuntimeException. createFromList goes the
 * other way, building rows only from entities whose idnAtivo is 1. compareTo orders rows by
 * idWsConfigCampoVinculo.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoVinculo;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class WsConfigCampoVinculoTO extends ASlickGridKey implements Comparable<WsConfigCampoVinculoTO> {

    public static final String CDF_ID = "CDF_ID_";
    private ComboTO condicaoPagamento;
    private ComboTO grupoParceiro;
    /**
     * Sort key used by compareTo; toEntity takes the primary key from the inherited getId()
     * instead of this field.
     */
    private long idWsConfigCampoVinculo;
    /**
     * createFromList neither reads nor sets this flag on the rows it builds, so such rows keep the
     * default 0.
     */
    private byte idnAtivo;
    private ComboTO local;
    private ComboTO localFilialVenda;
    private ComboTO parceiro;
    private ComboTO segmento;
    private ComboTO tabelaPreco;
    private ComboTO tipoCobranca;
    private ComboTO tipoPedido;
    private ComboTO tipologia;
    private ComboTO usuarioProfissional;
    private ComboTO wsConfigCampo;

    public long getIdWsConfigCampoVinculo() {
        return idWsConfigCampoVinculo;
    }

    public void setIdWsConfigCampoVinculo(final long idWsConfigCampoVinculo) {
        this.idWsConfigCampoVinculo = idWsConfigCampoVinculo;
    }

    public ComboTO getWsConfigCampo() {
        return wsConfigCampo;
    }

    public void setWsConfigCampo(final ComboTO wsConfigCampo) {
        this.wsConfigCampo = wsConfigCampo;
    }

    public ComboTO getTipoPedido() {
        return tipoPedido;
    }

    public void setTipoPedido(final ComboTO tipoPedido) {
        this.tipoPedido = tipoPedido;
    }

    public ComboTO getParceiro() {
        return parceiro;
    }

    public void setParceiro(final ComboTO parceiro) {
        this.parceiro = parceiro;
    }

    public ComboTO getLocal() {
        return local;
    }

    public void setLocal(final ComboTO local) {
        this.local = local;
    }

    public ComboTO getUsuarioProfissional() {
        return usuarioProfissional;
    }

    public void setUsuarioProfissional(final ComboTO usuarioProfissional) {
        this.usuarioProfissional = usuarioProfissional;
    }

    public ComboTO getLocalFilialVenda() {
        return localFilialVenda;
    }

    public void setLocalFilialVenda(final ComboTO localFilialVenda) {
        this.localFilialVenda = localFilialVenda;
    }

    public ComboTO getTabelaPreco() {
        return tabelaPreco;
    }

    public void setTabelaPreco(final ComboTO tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    public ComboTO getCondicaoPagamento() {
        return condicaoPagamento;
    }

    public void setCondicaoPagamento(final ComboTO condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
    }

    public ComboTO getSegmento() {
        return segmento;
    }

    public void setSegmento(final ComboTO segmento) {
        this.segmento = segmento;
    }

    public ComboTO getGrupoParceiro() {
        return grupoParceiro;
    }

    public void setGrupoParceiro(final ComboTO grupoParceiro) {
        this.grupoParceiro = grupoParceiro;
    }

    public ComboTO getTipoCobranca() {
        return tipoCobranca;
    }

    public void setTipoCobranca(final ComboTO tipoCobranca) {
        this.tipoCobranca = tipoCobranca;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(final byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    @Override
    public int compareTo(WsConfigCampoVinculoTO o) {
        // Long.compare orders without the overflow a subtraction could cause; rows built by
        // createFromList all keep id 0 and therefore compare as equal.
        return Long.compare(this.getIdWsConfigCampoVinculo(), o.getIdWsConfigCampoVinculo());
    }

    @Override
    public IPrimaryKey toEntity() {
        // A fresh entity is filled by the overload below, so both paths share one mapping.
        return toEntity(new WsConfigCampoVinculo());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        // The cast sits outside the try, so passing any other IPrimaryKey type throws
        // ClassCastException directly rather than WSRuntimeException.
        final WsConfigCampoVinculo campoVinculo = (WsConfigCampoVinculo) entity;
        try {
            campoVinculo.setPK(this.getId());
            campoVinculo.setIdnAtivo(this.idnAtivo);
            campoVinculo.setCondicaoPagamento(ModelUtil.fromComboTO(this.condicaoPagamento, CondicaoPagamento.class));
            campoVinculo.setGrupoParceiro(ModelUtil.fromComboTO(this.grupoParceiro, GrupoParceiro.class));
            campoVinculo.setLocal(ModelUtil.fromComboTO(this.local, Local.class));
            // The sales-branch location maps to the same Local entity class as the plain location,
            // only on a different property.
            campoVinculo.setLocalFilialVenda(ModelUtil.fromComboTO(this.localFilialVenda, Local.class));
            campoVinculo.setParceiro(ModelUtil.fromComboTO(this.parceiro, Parceiro.class));
            campoVinculo.setSegmento(ModelUtil.fromComboTO(this.segmento, Segmento.class));
            campoVinculo.setTabelaPreco(ModelUtil.fromComboTO(this.tabelaPreco, TabelaPreco.class));
            campoVinculo.setTipoCobranca(ModelUtil.fromComboTO(this.tipoCobranca, TipoCobranca.class));
            campoVinculo.setTipologia(ModelUtil.fromComboTO(this.tipologia, Tipologia.class));
            campoVinculo.setTipoPedido(ModelUtil.fromComboTO(this.tipoPedido, TipoPedido.class));
            campoVinculo.setUsuarioProfissional(ModelUtil.fromComboTO(this.usuarioProfissional, Usuario.class));
            campoVinculo.setWsConfigCampo(ModelUtil.fromComboTO(this.wsConfigCampo, WsConfigCampo.class));
            return campoVinculo;
        } catch (Exception e) {
            // Any exception from the key or combo conversions, checked or not, surfaces as
            // WSRuntimeException with the original as cause.
            throw new WSRuntimeException(e);
        }
    }

    /**
     * The parameter is a raw List cast element by element, so an element that is not a
     * WsConfigCampoVinculo throws ClassCastException. A null list yields an empty list.
     */
    public static List<WsConfigCampoVinculoTO> createFromList(final List configCampoVinculoList) {
        final List<WsConfigCampoVinculoTO> retorno = new ArrayList<WsConfigCampoVinculoTO>();
        if (configCampoVinculoList != null) {
            for (final WsConfigCampoVinculo campoVinculo : (List<WsConfigCampoVinculo>) configCampoVinculoList) {
                // Entities with idnAtivo other than 1, e.g. 0, are dropped, so the result can be
                // shorter than the input.
                if (campoVinculo.getIdnAtivo() == 1) {
                    final WsConfigCampoVinculoTO vinculo = new WsConfigCampoVinculoTO();
                    // Eleven combos are copied; wsConfigCampo and idWsConfigCampoVinculo are not
                    // set, so those rows keep null and 0.
                    vinculo.setTipoPedido(ModelUtil.iDescricaoToComboTO(campoVinculo.getTipoPedido()));
                    vinculo.setParceiro(ModelUtil.iDescricaoToComboTO(campoVinculo.getParceiro()));
                    vinculo.setLocal(ModelUtil.iDescricaoToComboTO(campoVinculo.getLocal()));
                    vinculo.setUsuarioProfissional(ModelUtil.iDescricaoToComboTO(campoVinculo.getUsuarioProfissional()));
                    vinculo.setLocalFilialVenda(ModelUtil.iDescricaoToComboTO(campoVinculo.getLocalFilialVenda()));
                    vinculo.setTabelaPreco(ModelUtil.iDescricaoToComboTO(campoVinculo.getTabelaPreco()));
                    vinculo.setCondicaoPagamento(ModelUtil.iDescricaoToComboTO(campoVinculo.getCondicaoPagamento()));
                    vinculo.setSegmento(ModelUtil.iDescricaoToComboTO(campoVinculo.getSegmento()));
                    vinculo.setGrupoParceiro(ModelUtil.iDescricaoToComboTO(campoVinculo.getGrupoParceiro()));
                    vinculo.setTipoCobranca(ModelUtil.iDescricaoToComboTO(campoVinculo.getTipoCobranca()));
                    vinculo.setTipologia(ModelUtil.iDescricaoToComboTO(campoVinculo.getTipologia()));
                    retorno.add(vinculo);
                }
            }
        }
        return retorno;
    }

    public ComboTO getTipologia() {
        return tipologia;
    }

    public void setTipologia(ComboTO tipologia) {
        this.tipologia = tipologia;
    }
}

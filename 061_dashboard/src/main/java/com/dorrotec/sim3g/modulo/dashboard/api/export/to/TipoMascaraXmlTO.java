/*
 * Carries a TipoMascara entity as an XStream bean under tipoMascara: a description and six byte
 * flags, each with a plain getter and setter. MascaraXmlTO embeds an instance of it, so this shape
 * also appears inside exported masks.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

@XStreamAlias("tipoMascara")
public class TipoMascaraXmlTO extends AEntityXmlTO<TipoMascara, TipoMascaraXmlTO> {

    private String descricao;
    /**
     * Initialisers give a new instance idnData, idnUnidadeMedida, idnIndexador, idnTexto and
     * idnPadrao 0, and idnAtivo 1. Setters and deserialised input may replace any of them with any
     * byte.
     */
    private byte idnData = 0;
    private byte idnUnidadeMedida = 0;
    private byte idnIndexador = 0;
    private byte idnTexto = 0;
    private byte idnAtivo = 1;
    private byte idnPadrao = 0;

    /**
     * Overrides the description getter of AEntityXmlTO and returns the field as stored, null if
     * never set.
     */
    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnData() {
        return idnData;
    }

    public void setIdnData(byte idnData) {
        this.idnData = idnData;
    }

    public byte getIdnUnidadeMedida() {
        return idnUnidadeMedida;
    }

    public void setIdnUnidadeMedida(byte idnUnidadeMedida) {
        this.idnUnidadeMedida = idnUnidadeMedida;
    }

    public byte getIdnIndexador() {
        return idnIndexador;
    }

    public void setIdnIndexador(byte idnIndexador) {
        this.idnIndexador = idnIndexador;
    }

    public byte getIdnTexto() {
        return idnTexto;
    }

    public void setIdnTexto(byte idnTexto) {
        this.idnTexto = idnTexto;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.TIPO_MASCARA;
    }
}

/*
 * Carries a Mascara entity as a bean for XML export, with a description, an example, a nested
 * TipoMascaraXmlTO and two byte flags. Unlike the other beans shown, the class declares no
 * XStreamAlias.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

public class MascaraXmlTO extends AEntityXmlTO<Mascara, MascaraXmlTO> {

    private String descricao;
    private String exemplo;
    /**
     * The mask type is a nested bean, so exporting a Mascara also writes its TipoMascaraXmlTO and
     * all its fields; it is null until set.
     */
    private TipoMascaraXmlTO tipoMascara;
    /**
     * Field initialisers give a new instance idnAtivo 1 and idnPadrao 0 before any setter runs.
     */
    private byte idnAtivo = 1;
    private byte idnPadrao = 0;

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getExemplo() {
        return exemplo;
    }

    public void setExemplo(String exemplo) {
        this.exemplo = exemplo;
    }

    public TipoMascaraXmlTO getTipoMascara() {
        return tipoMascara;
    }

    public void setTipoMascara(TipoMascaraXmlTO tipoMascara) {
        this.tipoMascara = tipoMascara;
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
        return EEntityXmlTO.MASCARA;
    }
}

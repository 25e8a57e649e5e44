/*
 * Carries a MarcadorCategoria entity as an XStream bean under marcadorCategoria, holding a
 * description and a byte active flag with plain accessors.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

@XStreamAlias("marcadorCategoria")
public class MarcadorCategoriaXmlTO extends AEntityXmlTO<MarcadorCategoria, MarcadorCategoriaXmlTO> {

    private String descricao;
    private byte idnAtivo;

    /**
     * Overrides a description getter declared by AEntityXmlTO, so it answers calls made through an
     * AEntityXmlTO reference.
     */
    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.MARCADOR_CATEGORIA;
    }
}

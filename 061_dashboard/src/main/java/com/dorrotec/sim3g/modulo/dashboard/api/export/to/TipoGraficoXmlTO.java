/*
 * Carries a TipoGrafico entity as an XStream bean under tipoGrafico: a description, a sgl code, a
 * byte active flag and a long ordem, with plain accessors.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

@XStreamAlias("tipoGrafico")
public class TipoGraficoXmlTO extends AEntityXmlTO<TipoGrafico, TipoGraficoXmlTO> {

    private String descricao;
    private String sglTipoGrafico;
    /**
     * Unlike in MascaraXmlTO and TipoMascaraXmlTO, idnAtivo has no initialiser here, so a new
     * instance starts at 0.
     */
    private byte idnAtivo;
    /**
     * ordem is a primitive long and reads 0 when unset.
     */
    private long ordem;

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoGrafico() {
        return sglTipoGrafico;
    }

    public void setSglTipoGrafico(String sglTipoGrafico) {
        this.sglTipoGrafico = sglTipoGrafico;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.TIPO_GRAFICO;
    }
}

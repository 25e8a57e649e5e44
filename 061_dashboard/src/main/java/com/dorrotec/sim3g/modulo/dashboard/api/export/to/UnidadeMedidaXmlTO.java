/*
 * Carries a UnidadeMedida entity as an XStream bean under unidadeMedida: a description, a code,
 * two sgl strings and a byte flag, each with a plain getter and setter. It also returns a fixed
 * kind constant from getEEntityXmlTO.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

@XStreamAlias("unidadeMedida")
public class UnidadeMedidaXmlTO extends AEntityXmlTO<UnidadeMedida, UnidadeMedidaXmlTO> {

    private String descricao;
    /**
     * codigo and the two sgl fields are separate strings with no check linking them; each is null
     * until set.
     */
    private String codigo;
    private String sglUnidadeMedida;
    private String sglTipoUnidadeMedida;
    /**
     * This is the only field given an initialiser here: a new instance starts with
     * idnDisponivelParaCota 0, and the setter accepts any byte.
     */
    private byte idnDisponivelParaCota = 0;

    public byte getIdnDisponivelParaCota() {
        return idnDisponivelParaCota;
    }

    public void setIdnDisponivelParaCota(byte idnDisponivelParaCota) {
        this.idnDisponivelParaCota = idnDisponivelParaCota;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getSglUnidadeMedida() {
        return sglUnidadeMedida;
    }

    public void setSglUnidadeMedida(String sglUnidadeMedida) {
        this.sglUnidadeMedida = sglUnidadeMedida;
    }

    public String getSglTipoUnidadeMedida() {
        return sglTipoUnidadeMedida;
    }

    public void setSglTipoUnidadeMedida(String sglTipoUnidadeMedida) {
        this.sglTipoUnidadeMedida = sglTipoUnidadeMedida;
    }

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.UNIDADE_MEDIDA;
    }
}

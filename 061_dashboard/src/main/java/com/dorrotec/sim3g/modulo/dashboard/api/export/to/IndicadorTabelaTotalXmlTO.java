/*
 * Carries an IndicadorTabelaTotal entity as an XStream bean under the element
 * indicadorTabelaTotal. It holds one function code and two byte flags with plain getters and
 * setters, and names its kind through getEEntityXmlTO.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaTotal;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

@XStreamAlias("indicadorTabelaTotal")
public class IndicadorTabelaTotalXmlTO extends AEntityXmlTO<IndicadorTabelaTotal, IndicadorTabelaTotalXmlTO> {

    private String sglFuncao;
    /**
     * Both flags are primitive bytes, so they read 0 until set and can hold any byte, not just 0
     * or 1.
     */
    private byte idnExibirAgrupamento;
    private byte idnUltimaLinha;

    public String getSglFuncao() {
        return sglFuncao;
    }

    public void setSglFuncao(String sglFuncao) {
        this.sglFuncao = sglFuncao;
    }

    public byte getIdnExibirAgrupamento() {
        return idnExibirAgrupamento;
    }

    public void setIdnExibirAgrupamento(byte idnExibirAgrupamento) {
        this.idnExibirAgrupamento = idnExibirAgrupamento;
    }

    public byte getIdnUltimaLinha() {
        return idnUltimaLinha;
    }

    public void setIdnUltimaLinha(byte idnUltimaLinha) {
        this.idnUltimaLinha = idnUltimaLinha;
    }

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.INDICADOR_TABELA_TOTAL;
    }
}

/*
 * Carries an IndicadorTexto entity as an XStream bean under indicadorTexto: the text as raw bytes
 * plus a list of IndicadorTextoFormatacaoXmlTO entries.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

import java.util.List;

@XStreamAlias("indicadorTexto")
public class IndicadorTextoXmlTO extends AEntityXmlTO<IndicadorTexto, IndicadorTextoXmlTO> {

    /**
     * The field alias renames the list element in XML to indicadorTextoFormatacaoList; the list is
     * null until set.
     */
    @XStreamAlias("indicadorTextoFormatacaoList")
    private List<IndicadorTextoFormatacaoXmlTO> indicadorTextoFormatacaoXmlTOList;

    private byte[] texto;

    /**
     * Returns the stored array itself, not a copy, so edits by the caller change this bean.
     */
    public byte[] getTexto() {
        return texto;
    }

    public void setTexto(byte[] texto) {
        this.texto = texto;
    }

    public List<IndicadorTextoFormatacaoXmlTO> getIndicadorTextoFormatacaoXmlTOList() {
        return indicadorTextoFormatacaoXmlTOList;
    }

    public void setIndicadorTextoFormatacaoXmlTOList(List<IndicadorTextoFormatacaoXmlTO> indicadorTextoFormatacaoXmlTOList) {
        this.indicadorTextoFormatacaoXmlTOList = indicadorTextoFormatacaoXmlTOList;
    }

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.INDICADOR_TEXTO;
    }
}

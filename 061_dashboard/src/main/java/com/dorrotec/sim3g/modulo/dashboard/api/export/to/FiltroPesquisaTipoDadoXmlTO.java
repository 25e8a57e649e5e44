/*
 * Holds a FiltroPesquisaTipoDado for XML under filtroPesquisaTipoDado, as a descricao and a
 * sglTipoDado string. FiltroPesquisaGlobalXmlTO nests one instance under the same element name.
 * getEEntityXmlTO reports FILTRO_PESQUISA_TIPO_DADO.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

@XStreamAlias("filtroPesquisaTipoDado")
public class FiltroPesquisaTipoDadoXmlTO extends AEntityXmlTO<FiltroPesquisaTipoDado, FiltroPesquisaTipoDadoXmlTO> {
	
	private String descricao;
	private String sglTipoDado;
	
	/**
	 * Overrides a getter declared in the AEntityXmlTO hierarchy. It returns null until
	 * setDescricao is called, and XStream then leaves the element out.
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getSglTipoDado() {
		return sglTipoDado;
	}
	public void setSglTipoDado(String sglTipoDado) {
		this.sglTipoDado = sglTipoDado;
	}

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.FILTRO_PESQUISA_TIPO_DADO;
    }

}

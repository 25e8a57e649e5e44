/*
 * Holds a FiltroPesqTipoComponente for XML under filtroPesqTipoComponente, as two strings. It has
 * the same shape as FiltroPesquisaTipoDadoXmlTO and differs only in alias, entity type and the
 * FILTRO_PESQ_TIPO_COMPONENTE tag from getEEntityXmlTO.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

@XStreamAlias("filtroPesqTipoComponente")
public class FiltroPesqTipoComponenteXmlTO extends AEntityXmlTO<FiltroPesqTipoComponente, FiltroPesqTipoComponenteXmlTO> {
	
	private String descricao;
	/**
	 * The element name is sglTipoDado here and in FiltroPesquisaTipoDadoXmlTO, so only the
	 * enclosing element tells the two apart.
	 */
	private String sglTipoDado;
	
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
        return EEntityXmlTO.FILTRO_PESQ_TIPO_COMPONENTE;
    }

}

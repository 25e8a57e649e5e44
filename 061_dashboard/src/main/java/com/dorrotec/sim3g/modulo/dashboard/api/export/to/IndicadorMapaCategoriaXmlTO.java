/*
 * XStream-mapped form of an indicator's map category: icon, description and rgb text, plus the
 * nested marker TO, which XStream writes as a child element built from MarcadorIconeXmlTO's own
 * fields.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

/**
 * XML form of an IndicadorMapaCategoria under "indicadorMapaCategoria"; the nested marker is written as "marcadorIcone" and may be null.
 */
@XStreamAlias("indicadorMapaCategoria")
public class IndicadorMapaCategoriaXmlTO extends AEntityXmlTO<IndicadorMapaCategoria, IndicadorMapaCategoriaXmlTO> {

	private String icone;
	private String descricao;
	/**
	 * rgb is kept as a String; nothing in this class parses or checks its format.
	 */
	private String rgb;
	/**
	 * The alias renames only the element; its content is the full MarcadorIconeXmlTO, including
	 * that TO's own nested category.
	 */
	@XStreamAlias("marcadorIcone")
	private MarcadorIconeXmlTO marcadorIconeXmlTO;

	public String getIcone() {
		return icone;
	}
	public void setIcone(final String icone) {
		this.icone = icone;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getRgb() {
		return rgb;
	}
	public void setRgb(final String rgb) {
		this.rgb = rgb;
	}

	public MarcadorIconeXmlTO getMarcadorIconeXmlTO() {
		return marcadorIconeXmlTO;
	}
	public void setMarcadorIconeXmlTO(final MarcadorIconeXmlTO marcadorIconeXmlTO) {
		this.marcadorIconeXmlTO = marcadorIconeXmlTO;
	}

	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.INDICADOR_MAPA_CATEGORIA;
	}

}

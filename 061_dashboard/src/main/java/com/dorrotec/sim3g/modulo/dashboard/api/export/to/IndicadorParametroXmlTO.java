/*
 * XStream-mapped form of an indicator parameter: the column and its description column, a byte
 * flag for whether it takes a value, a description and the parameter text. getEEntityXmlTO marks
 * it as INDICADOR_PARAMETRO for generic export code.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

/**
 * XML form of an IndicadorParametro under "indicadorParametro"; the owning indicator and the series links are not written.
 */
@XStreamAlias("indicadorParametro")
public class IndicadorParametroXmlTO extends AEntityXmlTO<IndicadorParametro, IndicadorParametroXmlTO> {

	private String coluna;
	private String colunaDescricao;
	/**
	 * idnRecebeValor is a byte, not a boolean, so the XML holds a number; this class gives no
	 * meaning to its values.
	 */
	private byte idnRecebeValor;
	private String descricao;
	/**
	 * parametro is plain text; nothing here checks it against the column fields.
	 */
	private String parametro;

	public String getColuna() {
		return coluna;
	}
	public void setColuna(final String coluna) {
		this.coluna = coluna;
	}

	public String getColunaDescricao() {
		return colunaDescricao;
	}
	public void setColunaDescricao(final String colunaDescricao) {
		this.colunaDescricao = colunaDescricao;
	}

	public byte getIdnRecebeValor() {
		return idnRecebeValor;
	}
	public void setIdnRecebeValor(final byte idnRecebeValor) {
		this.idnRecebeValor = idnRecebeValor;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getParametro() {
		return parametro;
	}
	public void setParametro(final String parametro) {
		this.parametro = parametro;
	}

	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.INDICADOR_PARAMETRO;
	}

}

/*
 * Describes one column of an indicator's chart table, such as its name, display label, position,
 * text styling, colours, value and operation, for XML export and import through XStream. Nested
 * mask and unit-of-measure objects and lists of format and total entries are kept beside the flat
 * fields. The accessors only move values in and out, with no checks. getEEntityXmlTO returns a
 * fixed constant so the base AEntityXmlTO can tell this kind of entity apart.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * The class alias sets the XML element name to indicadorGraficoTabela; the generic arguments bind
 * the IndicadorGraficoTabela entity and this class to the base.
 */
@XStreamAlias("indicadorGraficoTabela")
public class IndicadorGraficoTabelaXmlTO extends AEntityXmlTO<IndicadorGraficoTabela, IndicadorGraficoTabelaXmlTO> {
	private String nomeColuna;
	private String nomeExibicao;
	/**
	 * Unlike the other byte flags, which start at 0, this one starts at 1 on a new instance, so a
	 * column created with new is shown until the flag is set to 0.
	 */
	private byte idnExibir = 1;
	private long ordem;
	/**
	 * The bold, underline and italic flags are independent bytes, so more than one can be set at
	 * once.
	 */
	private byte idnNegrito;
	private byte idnSublinhado;
	private byte idnItalico;
	private byte idnTexto;
	private String alinhamento;
	private String corFonte;
	private String corFundo;
	/**
	 * Row and column positions are primitive longs that default to 0, and ordem is a separate
	 * field from them.
	 */
	private long posicaoLinha;
	private long posicaoColuna;
	/**
	 * The value is a BigDecimal and can be null when no value is set, unlike the primitive long
	 * fields.
	 */
	private BigDecimal valor;
	private String sglOperacao;
	/**
	 * The alias gives the XML element the name mascara; the same alias is used in
	 * IndicadorSerieXmlTO.
	 */
	@XStreamAlias("mascara")
	private MascaraXmlTO mascaraXmlTO;
	@XStreamAlias("unidadeMedida")
	private UnidadeMedidaXmlTO unidadeMedidaXmlTO;
	/**
	 * Both lists are null until set, and each entry is written as a nested element under the
	 * aliased list name.
	 */
	@XStreamAlias("indicadorTabelaFormatList")
	private List<IndicadorTabelaFormatXmlTO> indicadorTabelaFormatXmlTOList;
	@XStreamAlias("indicadorTabelaTotalList")
	private List<IndicadorTabelaTotalXmlTO> indicadorTabelaTotalXmlTOList;
	/**
	 * This flag is declared after the nested objects and lists but is still a plain unaliased
	 * field, so its XML element is named idnCongelar.
	 */
	private byte idnCongelar;

	public String getNomeColuna() {
		return nomeColuna;
	}
	public void setNomeColuna(final String nomeColuna) {
		this.nomeColuna = nomeColuna;
	}

	public String getNomeExibicao() {
		return nomeExibicao;
	}
	public void setNomeExibicao(final String nomeExibicao) {
		this.nomeExibicao = nomeExibicao;
	}

	public byte getIdnExibir() {
		return idnExibir;
	}
	public void setIdnExibir(final byte idnExibir) {
		this.idnExibir = idnExibir;
	}

	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public byte getIdnNegrito() {
		return idnNegrito;
	}
	public void setIdnNegrito(final byte idnNegrito) {
		this.idnNegrito = idnNegrito;
	}

	public byte getIdnSublinhado() {
		return idnSublinhado;
	}
	public void setIdnSublinhado(final byte idnSublinhado) {
		this.idnSublinhado = idnSublinhado;
	}

	public byte getIdnItalico() {
		return idnItalico;
	}
	public void setIdnItalico(final byte idnItalico) {
		this.idnItalico = idnItalico;
	}

	public byte getIdnTexto() {
		return idnTexto;
	}
	public void setIdnTexto(final byte idnTexto) {
		this.idnTexto = idnTexto;
	}

	public String getAlinhamento() {
		return alinhamento;
	}
	public void setAlinhamento(final String alinhamento) {
		this.alinhamento = alinhamento;
	}

	public String getCorFonte() {
		return corFonte;
	}
	public void setCorFonte(final String corFonte) {
		this.corFonte = corFonte;
	}

	public String getCorFundo() {
		return corFundo;
	}
	public void setCorFundo(final String corFundo) {
		this.corFundo = corFundo;
	}

	public long getPosicaoLinha() {
		return posicaoLinha;
	}
	public void setPosicaoLinha(final long posicaoLinha) {
		this.posicaoLinha = posicaoLinha;
	}

	public long getPosicaoColuna() {
		return posicaoColuna;
	}
	public void setPosicaoColuna(final long posicaoColuna) {
		this.posicaoColuna = posicaoColuna;
	}

	public BigDecimal getValor() {
		return valor;
	}
	public void setValor(final BigDecimal valor) {
		this.valor = valor;
	}

	public String getSglOperacao() {
		return sglOperacao;
	}
	public void setSglOperacao(final String sglOperacao) {
		this.sglOperacao = sglOperacao;
	}

	public MascaraXmlTO getMascaraXmlTO() {
		return mascaraXmlTO;
	}
	/**
	 * The parameter name differs from the field name, but the setter still assigns the field
	 * itself, and XStream reads and writes the field directly.
	 */
	public void setMascaraXmlTO(final MascaraXmlTO mascara) {
		this.mascaraXmlTO = mascara;
	}

	public UnidadeMedidaXmlTO getUnidadeMedidaXmlTO() {
		return unidadeMedidaXmlTO;
	}
	public void setUnidadeMedidaXmlTO(final UnidadeMedidaXmlTO unidadeMedida) {
		this.unidadeMedidaXmlTO = unidadeMedida;
	}

	public List<IndicadorTabelaFormatXmlTO> getIndicadorTabelaFormatXmlTOList() {
		return indicadorTabelaFormatXmlTOList;
	}
	/**
	 * The caller's list is kept as passed, so changes to it are seen in the export.
	 */
	public void setIndicadorTabelaFormatXmlTOList(
			final List<IndicadorTabelaFormatXmlTO> indicadorTabelaFormatXmlTOList) {
		this.indicadorTabelaFormatXmlTOList = indicadorTabelaFormatXmlTOList;
	}

	public List<IndicadorTabelaTotalXmlTO> getIndicadorTabelaTotalXmlTOList() {
		return indicadorTabelaTotalXmlTOList;
	}
	public void setIndicadorTabelaTotalXmlTOList(
			final List<IndicadorTabelaTotalXmlTO> indicadorTabelaTotalXmlTOList) {
		this.indicadorTabelaTotalXmlTOList = indicadorTabelaTotalXmlTOList;
	}

	public byte getIdnCongelar() {
		return idnCongelar;
	}
	public void setIdnCongelar(final byte idnCongelar) {
		this.idnCongelar = idnCongelar;
	}

	/**
	 * Returns a constant that identifies the chart table entity type, whatever the object holds.
	 */
	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.INDICADOR_GRAFICO_TABELA;
	}

}

/*
 * Holds the exportable fields of a search-filter option so XStream can write and read them under
 * the aliased element. AEntityXmlTO is typed with the entity and this TO, and getEEntityXmlTO tags
 * each instance with its kind.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

/**
 * XML form of a FiltroPesquisaOpcao under "filtroPesquisaOpcao"; the owning filter is not written, the filter's list holds the options.
 */
@XStreamAlias("filtroPesquisaOpcao")
public class FiltroPesquisaOpcaoXmlTO extends AEntityXmlTO<FiltroPesquisaOpcao, FiltroPesquisaOpcaoXmlTO> {

	private String descricao;
	private String valor;
	private long ordem;
	/**
	 * Both flags stay bytes rather than booleans, so XStream writes them as numbers.
	 */
	private byte idnAtivo;
	private byte idnPadrao;

	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getValor() {
		return valor;
	}
	public void setValor(final String valor) {
		this.valor = valor;
	}

	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}
	public void setIdnPadrao(final byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	/**
	 * The constant lets code that holds only an AEntityXmlTO tell which entity kind this TO
	 * carries.
	 */
	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.FILTRO_PESQUISA_OPCAO;
	}

}

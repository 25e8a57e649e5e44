/*
 * XStream-mapped form of a marker icon: description, raw image bytes and the nested category TO
 * under its own element name; getEEntityXmlTO reports MARCADOR_ICONE.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

/**
 * XML form of a MarcadorIcone under "marcadorIcone", with its category written as "marcadorCategoria".
 */
@XStreamAlias("marcadorIcone")
public class MarcadorIconeXmlTO extends AEntityXmlTO<MarcadorIcone, MarcadorIconeXmlTO> {

	private String descricao;
	/**
	 * XStream writes a byte array as encoded text by default, so the image is embedded in the XML
	 * itself.
	 */
	private byte[] imagem;
	@XStreamAlias("marcadorCategoria")
	private MarcadorCategoriaXmlTO marcadorCategoriaXmlTO;

	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Returns the stored array itself, so changes by the caller reach this TO.
	 */
	public byte[] getImagem() {
		return imagem;
	}
	public void setImagem(final byte[] imagem) {
		this.imagem = imagem;
	}

	public MarcadorCategoriaXmlTO getMarcadorCategoriaXmlTO() {
		return marcadorCategoriaXmlTO;
	}
	public void setMarcadorCategoriaXmlTO(final MarcadorCategoriaXmlTO marcadorCategoriaXmlTO) {
		this.marcadorCategoriaXmlTO = marcadorCategoriaXmlTO;
	}

	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.MARCADOR_ICONE;
	}

}

/*
 * Flat transfer object for a partner document: its id, emission and due dates, and the owning
 * partner and document type reduced to ids, a name, a description and the type's abbreviation.
 * entityToTO builds one from a DocumentoParceiro by reading the entity's related Parceiro and
 * TipoDocumento and copying their fields when they are present.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.entity.api.model.DocumentoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoDocumento;

import java.util.Date;

public class DocumentoParceiroTO {

	/**
	 * Primitive longs, so an id that was never copied reads 0; idParceiro and idTipoDocumento hold
	 * 0 when entityToTO finds no related object.
	 */
	private long idDocumentoParceiro;
	private long idParceiro;
	private String nomeParceiro;
	private long idTipoDocumento;
	private String descricaoTipoDocumento;
	private String sglTipoDocumento;
	/**
	 * Both dates hold the references the entity getters return in entityToTO.
	 */
	private Date dataVencimento;
	private Date dataEmissao;

	public long getIdDocumentoParceiro() {
		return idDocumentoParceiro;
	}

	public void setIdDocumentoParceiro(long idDocumentoParceiro) {
		this.idDocumentoParceiro = idDocumentoParceiro;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public String getNomeParceiro() {
		return nomeParceiro;
	}

	public void setNomeParceiro(String nomeParceiro) {
		this.nomeParceiro = nomeParceiro;
	}

	public long getIdTipoDocumento() {
		return idTipoDocumento;
	}

	public void setIdTipoDocumento(long idTipoDocumento) {
		this.idTipoDocumento = idTipoDocumento;
	}

	public String getDescricaoTipoDocumento() {
		return descricaoTipoDocumento;
	}

	public void setDescricaoTipoDocumento(String descricaoTipoDocumento) {
		this.descricaoTipoDocumento = descricaoTipoDocumento;
	}

	public String getSglTipoDocumento() {
		return sglTipoDocumento;
	}

	public void setSglTipoDocumento(String sglTipoDocumento) {
		this.sglTipoDocumento = sglTipoDocumento;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	/**
	 * Expects a non-null entity, because the first calls dereference it. The related objects are
	 * read once into locals, and each block runs only when its object exists. For a document with
	 * no type, the result has idTipoDocumento 0 and a null description and abbreviation, while its
	 * own id and dates are still copied.
	 */
	public static DocumentoParceiroTO entityToTO(DocumentoParceiro entity) {
		DocumentoParceiroTO to = new DocumentoParceiroTO();

		Parceiro parceiro = entity.getParceiro();
		TipoDocumento tipoDocumento = entity.getTipoDocumento();

		to.setIdDocumentoParceiro(entity.getPK());
		to.setDataVencimento(entity.getDataVencimento());
		to.setDataEmissao(entity.getDataEmissao());

		if (parceiro != null) {
			to.setNomeParceiro(parceiro.getNomeParceiro());
			to.setIdParceiro(parceiro.getPK());
		}

		if (tipoDocumento != null) {
			to.setDescricaoTipoDocumento(tipoDocumento.getDescricao());
			to.setIdTipoDocumento(tipoDocumento.getPK());
			to.setSglTipoDocumento(tipoDocumento.getSglTipoDocumento());
		}

		return to;
	}
}

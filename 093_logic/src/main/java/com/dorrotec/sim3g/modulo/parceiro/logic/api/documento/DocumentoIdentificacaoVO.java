/*
 * Holds one identification document of a partner: the document type and an optional contact as
 * Identity references, the document text, the type's sigla and the row pk. The static createFrom
 * methods build it from a LocalIdentificacao or a ContatoIdentificacao. alteraDocumento returns a
 * new instance and leaves this one unchanged.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.documento;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ContatoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.model.TipoIdentificacaoEntity;

/**
 * Define os documentos de identificação de um parceiro. 
 */
public class DocumentoIdentificacaoVO {
	
	/**
	 * Zero when the instance was built without a stored row, as the three-argument constructor and
	 * alteraDocumento do.
	 */
	private long pk;
	
	protected Identity<TipoIdentificacaoEntity> tipoIdentificacao;
	
	/**
	 * Stays null unless the five-argument constructor is used, which only
	 * createFrom(ContatoIdentificacao) calls here.
	 */
	protected Identity<ContatoEntity> contatoPessoa;
	
	protected String documento;
	
	protected String sglDocumento;
	
	public DocumentoIdentificacaoVO(long pk, Identity<TipoIdentificacaoEntity> tipoIdentificacao, String documento, String sgl) {
		this.pk = pk;
		this.tipoIdentificacao = tipoIdentificacao;
		this.documento = documento;
		this.sglDocumento = sgl;
	}
	
	public DocumentoIdentificacaoVO(long pk, Identity<TipoIdentificacaoEntity> tipoIdentificacao, Identity<ContatoEntity> contatoPessoa, String documento, String sgl) {
		this.pk = pk;
		this.tipoIdentificacao = tipoIdentificacao;
		this.contatoPessoa = contatoPessoa;
		this.documento = documento;
		this.sglDocumento = sgl;
	}

	public DocumentoIdentificacaoVO(Identity<TipoIdentificacaoEntity> tipoIdentificacao, String documento, String sgl) {
		this(0, tipoIdentificacao, documento, sgl);
	}
	
	public Identity<TipoIdentificacaoEntity> getTipoIdentificacao() {
		return tipoIdentificacao;
	}
	
	public String getDocumento() {
		return documento;
	}
	
	public long getPk() {
		return pk;
	}
	
	public String getChave() {
		// The key comes only from the type Identity's string form, not from the document text or
		// pk.
		return tipoIdentificacao.toString();
	}

	public String getSglDocumento() {
		return sglDocumento;
	}
	
	public Identity<ContatoEntity> getContatoPessoa() {
		return contatoPessoa;
	}
	
	public DocumentoIdentificacaoVO alteraDocumento(String documento) {
		// The copy keeps type and sigla but gets pk 0 and no contact, since it goes through the
		// three-argument constructor.
		return new DocumentoIdentificacaoVO(tipoIdentificacao, documento, sglDocumento);
	}
	
	public static DocumentoIdentificacaoVO createFrom(LocalIdentificacao identificacao) {
		Identity<TipoIdentificacaoEntity> identity =  Identity.createFrom(identificacao.getTipoIdentificacao());
		// The sigla is taken unchanged from the source type, unlike
		// TipoIdentificacaoEntityFactory, which lowercases it.
		return new DocumentoIdentificacaoVO(identificacao.getPK(), identity, identificacao.getDocumentoIdentificacao(),identificacao.getTipoIdentificacao().getSigla());
	}
	
	public static DocumentoIdentificacaoVO createFrom(ContatoIdentificacao identificacao) {
		Identity<TipoIdentificacaoEntity> idTipoIdentificacao =  Identity.createFrom(identificacao.getTipoIdentificacao());
		// Same mapping as the local variant, plus an Identity for the contact, which fills
		// contatoPessoa.
		Identity<ContatoEntity> idContato =  Identity.createFrom(identificacao.getContatoPessoa());
		return new DocumentoIdentificacaoVO(identificacao.getPK(), idTipoIdentificacao,idContato, identificacao.getDocumentoIdentificacao(),identificacao.getTipoIdentificacao().getSigla());
	}
}

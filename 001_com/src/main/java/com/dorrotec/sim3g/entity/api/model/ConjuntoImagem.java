/*
 * Places one ConjuntoImagemFile in a Conjunto at a given order, as an Envers-audited record that
 * implements IOrdem alongside IPrimaryKey. getPK and setPK use the idConjuntoImagem field
 * directly, so they match getIdConjuntoImagem and setIdConjuntoImagem.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ConjuntoImagem implements IPrimaryKey, IOrdem {
	
	private static final long serialVersionUID = 1L;

	private long idConjuntoImagem;
	/**
	 * The order starts at 0 and is stored exactly as given, with no range or uniqueness check.
	 */
	private long ordem;
	private ConjuntoImagemFile imagem;
	private Conjunto conjunto;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return idConjuntoImagem;
	}

	@Override
	public void setPK(long pkValue) {
		this.idConjuntoImagem = pkValue;		
	}

	public long getIdConjuntoImagem() {
		return idConjuntoImagem;
	}

	public void setIdConjuntoImagem(long idConjuntoImagem) {
		this.idConjuntoImagem = idConjuntoImagem;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public ConjuntoImagemFile getImagem() {
		return imagem;
	}

	public void setImagem(ConjuntoImagemFile imagem) {
		this.imagem = imagem;
	}

	public Conjunto getConjunto() {
		return conjunto;
	}

	/**
	 * The parameter is spelled like the class Conjunto, but it is only the value assigned to the
	 * field.
	 */
	public void setConjunto(Conjunto Conjunto) {
		this.conjunto = Conjunto;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}

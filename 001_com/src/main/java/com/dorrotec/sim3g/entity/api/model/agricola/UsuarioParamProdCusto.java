/*
 * Audited association record joining one Usuario to one ParametroProdutivCusto, identified by
 * idUsuarioParamProdCusto and carrying a codigoERP and a wsVersao number. Each instance links
 * exactly one pair of references. getPK and setPK sit at the end of the class and delegate to
 * getIdUsuarioParamProdCusto and setIdUsuarioParamProdCusto.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import org.hibernate.envers.Audited;

/**
 * Tabela associativa entre Usuario e PArametroProdutivoCusto para o agricola
 */
@Audited
public class UsuarioParamProdCusto implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;

	private  String codigoERP;
	
	
	private long idUsuarioParamProdCusto;

	/**
	 * Starts null. The setter stores whatever reference is passed, including null.
	 */
	private ParametroProdutivCusto parametroProdutivCusto;
	
	private Usuario usuario;
   
	private long wsVersao;

	public long getIdUsuarioParamProdCusto() {
		return idUsuarioParamProdCusto;
	}

	public void setIdUsuarioParamProdCusto(long idUsuarioParamProdCusto) {
		this.idUsuarioParamProdCusto = idUsuarioParamProdCusto;
	}

	public ParametroProdutivCusto getParametroProdutivCusto() {
		return parametroProdutivCusto;
	}

	public void setParametroProdutivCusto(
			ParametroProdutivCusto parametroProdutivCusto) {
		this.parametroProdutivCusto = parametroProdutivCusto;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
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

	public long getPK() {
		return getIdUsuarioParamProdCusto();
	}


	/**
	 * Delegates to the id setter, so a key written here is seen by both getPK and
	 * getIdUsuarioParamProdCusto.
	 */
	public void setPK(long pkValue) {
		setIdUsuarioParamProdCusto(pkValue);
	}

}

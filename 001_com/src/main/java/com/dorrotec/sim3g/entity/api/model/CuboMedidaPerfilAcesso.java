/*
 * Joins one CuboMedida to one PerfilAcesso under its own key, as an Envers-audited link bean with
 * codigoERP and wsVersao values. Each setter only assigns, so a link built here is not added to
 * the measure's perfilAcessoList; the caller must set both sides.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CuboMedidaPerfilAcesso implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idCuboMedidaPerfilAcesso;
	private CuboMedida cuboMedida;
	private PerfilAcesso perfilAcesso;
	private String codigoERP;
	private long wsVersao;

	public CuboMedidaPerfilAcesso() {
	}

	@Override
	public long getPK() {
		// The key accessors forward to idCuboMedidaPerfilAcesso, which reads 0 before any id is
		// assigned.
		return getIdCuboMedidaPerfilAcesso();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdCuboMedidaPerfilAcesso(pkValue);
	}

	public long getIdCuboMedidaPerfilAcesso() {
		return this.idCuboMedidaPerfilAcesso;
	}

	public void setIdCuboMedidaPerfilAcesso(final long idCuboMedidaPerfilAcesso) {
		this.idCuboMedidaPerfilAcesso = idCuboMedidaPerfilAcesso;
	}

	public CuboMedida getCuboMedida() {
		return this.cuboMedida;
	}

	public void setCuboMedida(final CuboMedida cuboMedida) {
		this.cuboMedida = cuboMedida;
	}

	public PerfilAcesso getPerfilAcesso() {
		return this.perfilAcesso;
	}

	public void setPerfilAcesso(final PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

}

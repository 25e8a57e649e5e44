/*
 * Holds a cost center as an Envers-audited entity. It can point to a parent CentroCusto, so
 * instances form a chain through centroCustoSuperior. It carries a code, an ERP code, a
 * description, idnAtivo, nivel and raw lists of pedidos and notas fiscais. Both lists are marked
 * @NotAudited and are left out of the revision records.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class CentroCusto implements IPrimaryKey, IDescricao, IIdnAtivo, ICodigo {

	private static final long serialVersionUID = -8645380126743457900L;
	/**
	 * A self-reference to the parent, which may be null. The link is stored as given, and nothing
	 * here walks the chain or recomputes nivel from it.
	 */
	private CentroCusto centroCustoSuperior;
	private String codigo;
	/**
	 * Written with lower-case erp, unlike the codigoERP of the other entities. Its accessors are
	 * therefore getCodigoerp and setCodigoerp, and anything reaching it by property name must use
	 * codigoerp.
	 */
	private String codigoerp;
	private String descricao;
	private long idCentroCusto;
	/**
	 * Has no initializer, so a new CentroCusto starts at 0, whereas Catalogo and Cidade start
	 * their idnAtivo at 1.
	 */
	private byte idnAtivo;
	/**
	 * Stored independently, so setting centroCustoSuperior leaves nivel unchanged.
	 */
	private long nivel;
	private List notaFiscalList;
	private List pedidoList;
	private long wsVersao;

	/**
	 * Delegates to getIdCentroCusto, and setPK delegates to setIdCentroCusto, so the generic key
	 * and idCentroCusto stay the same field.
	 */
	public long getPK() {
		return this.getIdCentroCusto();
	}

	public void setPK(long pkValue) {
		this.setIdCentroCusto(pkValue);
	}

	public long getIdCentroCusto() {
		return idCentroCusto;
	}

	public void setIdCentroCusto(long idCentroCusto) {
		this.idCentroCusto = idCentroCusto;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public CentroCusto getCentroCustoSuperior() {
		return centroCustoSuperior;
	}

	public void setCentroCustoSuperior(CentroCusto centroCustoSuperior) {
		this.centroCustoSuperior = centroCustoSuperior;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getNivel() {
		return nivel;
	}

	public void setNivel(long nivel) {
		this.nivel = nivel;
	}

	public String getCodigoerp() {
		return codigoerp;
	}

	public void setCodigoerp(String codigoerp) {
		this.codigoerp = codigoerp;
	}

	@NotAudited
	public List getPedidoList() {
		return pedidoList;
	}

	public void setPedidoList(List pedidoList) {
		this.pedidoList = pedidoList;
	}

	@NotAudited
	public List getNotaFiscalList() {
		return notaFiscalList;
	}

	public void setNotaFiscalList(List notaFiscalList) {
		this.notaFiscalList = notaFiscalList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}

/*
 * Audited order-item situation type with a short code, a description, active and edit flags, an
 * ERP code, a version and a raw list of PedidoProduto rows. The nested sglTipoSitPedidoProduto
 * class groups short code constants. Callers can read them as
 * TipoSitPedidoProduto.sglTipoSitPedidoProduto.APROVADO without any instance.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoSitPedidoProduto implements IPrimaryKey, IIdnAtivo, IDescricao {

	/**
	 * Non-static inner class used only as a constant holder. Its fields are final static
	 * compile-time String constants, which Java allows inside inner classes.
	 */
	public class sglTipoSitPedidoProduto {

		public final static String ORCAMENTO = "OR";

		public final static String ORCAMENTO_CAMPANHA = "OC";

		public final static String PENDENTE = "PP";

		public final static String NORMAL = "ITNORM";

		public final static String DEVOLUCAO_SOBRA = "DS";

		public final static String REPROVADO = "RP";

		public final static String APROVADO = "AP";

		public final static String PRODUTO_REMOVIDO = "PR";

		public final static String CANCELADO = "PC";
		
		public final static String ABERTO = "PA";
		
	  public final static String FATURADO = "PF";
	}

	private static final long serialVersionUID = 1L;
	private long idTipoSitPedidoProduto;
	private String descricao;

	/**
	 * Defaults to 1, so new situations report active.
	 */
	private byte idnAtivo = 1;

	private String sglTipoSitPedidoProduto;

	/**
	 * Defaults to 0. The field name starts with a capital letter, but it is read and written
	 * through getIdnPermiteEditar and setIdnPermiteEditar.
	 */
	private byte IdnPermiteEditar = 0;

	private List pedidoProdutoList;

	private String codigoERP;

  private long wsVersao;

	@Override
	public long getPK() {
		return idTipoSitPedidoProduto;
	}

	@Override
	public void setPK(long pkValue) {
		idTipoSitPedidoProduto = pkValue;

	}

	public long getIdTipoSitPedidoProduto() {
		return idTipoSitPedidoProduto;
	}

	public void setIdTipoSitPedidoProduto(long idTipoSitPedidoProduto) {
		this.idTipoSitPedidoProduto = idTipoSitPedidoProduto;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoSitPedidoProduto() {
		return sglTipoSitPedidoProduto;
	}

	public void setSglTipoSitPedidoProduto(String sglTipoSitPedidoProduto) {
		this.sglTipoSitPedidoProduto = sglTipoSitPedidoProduto;
	}

	public byte getIdnPermiteEditar() {
		return IdnPermiteEditar;
	}

	public void setIdnPermiteEditar(byte idnPermiteEditar) {
		IdnPermiteEditar = idnPermiteEditar;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@NotAudited
	public List<PedidoProduto> getPedidoProdutoList() {
		return pedidoProdutoList;
	}

	public void setPedidoProdutoList(List pedidoProdutoList) {
		this.pedidoProdutoList = pedidoProdutoList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}

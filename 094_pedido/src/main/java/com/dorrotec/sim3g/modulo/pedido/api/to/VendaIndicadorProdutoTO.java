/*
 * Carries a product sales-indicator record and turns it into a VendaIndicadorProduto entity. Data
 * is set through plain setters. The indicator flags are kept as booleans, and the related records
 * are referenced only by their ids. toEntity builds a new entity, converts each boolean to a 1/0
 * byte and copies the amounts and date. It then resolves each of the five ids into a full entity
 * through a DAO obtained from DAOFactory. Unlike the grid-backed TOs, it has no variant that fills
 * an existing entity, and conversion depends on the DAO layer being reachable.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.VendaIndicadorProduto;

import java.math.BigDecimal;
import java.util.Date;

public class VendaIndicadorProdutoTO {

	/**
	 * The field is primitive, so it is copied as 0 when never set.
	 */
	private long idVendaIndicadorProduto;

	private long qtdeItemSugerido;

	private long qtdeItemSugeridoVendido;

	/**
	 * The flag fields carry an is prefix while their accessors are isOferta/setOferta and so on.
	 * Bean-style introspection therefore sees properties such as oferta.
	 */
	private boolean isOferta;

	private boolean isLancamento;

	private boolean isSugestao;

	private boolean isSugestaoHistorico;

	private boolean isVendido;

	private Date dataPedido;

	private BigDecimal descontoOferta;

	private BigDecimal valorDesempVenda;

	private BigDecimal percentualDesempVenda;

	/**
	 * The related-record ids are nullable Longs, and toEntity hands each one to its DAO's
	 * findByPk.
	 */
	private Long idProduto;

	private Long idPedido;

	private Long idUsuario;

	private Long idParceiro;

	private Long idLocal;

	public long getIdVendaIndicadorProduto() {
		return idVendaIndicadorProduto;
	}

	public void setIdVendaIndicadorProduto(long idVendaIndicadorProduto) {
		this.idVendaIndicadorProduto = idVendaIndicadorProduto;
	}

	public long getQtdeItemSugerido() {
		return qtdeItemSugerido;
	}

	public void setQtdeItemSugerido(long qtdeItemSugerido) {
		this.qtdeItemSugerido = qtdeItemSugerido;
	}

	public long getQtdeItemSugeridoVendido() {
		return qtdeItemSugeridoVendido;
	}

	public void setQtdeItemSugeridoVendido(long qtdeItemSugeridoVendido) {
		this.qtdeItemSugeridoVendido = qtdeItemSugeridoVendido;
	}

	public boolean isOferta() {
		return isOferta;
	}

	public void setOferta(boolean isOferta) {
		this.isOferta = isOferta;
	}

	public boolean isLancamento() {
		return isLancamento;
	}

	public void setLancamento(boolean isLancamento) {
		this.isLancamento = isLancamento;
	}

	public boolean isSugestao() {
		return isSugestao;
	}

	public void setSugestao(boolean isSugestao) {
		this.isSugestao = isSugestao;
	}

	public boolean isSugestaoHistorico() {
		return isSugestaoHistorico;
	}

	public void setSugestaoHistorico(boolean isSugestaoHistorico) {
		this.isSugestaoHistorico = isSugestaoHistorico;
	}

	public boolean isVendido() {
		return isVendido;
	}

	public void setVendido(boolean isVendido) {
		this.isVendido = isVendido;
	}

	public Date getDataPedido() {
		return dataPedido;
	}

	public void setDataPedido(Date dataPedido) {
		this.dataPedido = dataPedido;
	}

	public BigDecimal getDescontoOferta() {
		return descontoOferta;
	}

	public void setDescontoOferta(BigDecimal descontoOferta) {
		this.descontoOferta = descontoOferta;
	}

	public BigDecimal getValorDesempVenda() {
		return valorDesempVenda;
	}

	public void setValorDesempVenda(BigDecimal valorDesempVenda) {
		this.valorDesempVenda = valorDesempVenda;
	}

	public BigDecimal getPercentualDesempVenda() {
		return percentualDesempVenda;
	}

	public void setPercentualDesempVenda(BigDecimal percentualDesempVenda) {
		this.percentualDesempVenda = percentualDesempVenda;
	}

	public Long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(Long idProduto) {
		this.idProduto = idProduto;
	}

	public Long getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(Long idPedido) {
		this.idPedido = idPedido;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(Long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public Long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
	}

	/**
	 * Declared to throw Exception. If any DAO lookup throws, the exception propagates and no
	 * entity is returned.
	 */
	public VendaIndicadorProduto toEntity () throws Exception {
		VendaIndicadorProduto retorno = new VendaIndicadorProduto();
		retorno.setIdVendaIndicadorProduto(this.idVendaIndicadorProduto);
		retorno.setQtdeItemSugerido(this.qtdeItemSugerido);
		retorno.setQtdeItemSugeridoVendido(this.qtdeItemSugeridoVendido);
		// Each boolean becomes a byte flag. For example, isOferta true gives idnOferta 1 and false
		// gives 0.
		retorno.setIdnOferta(this.isOferta ? (byte)1 : (byte)0);
		retorno.setIdnLancamento(this.isLancamento ? (byte)1 : (byte)0);
		retorno.setIdnSugestao(this.isSugestao ? (byte)1 : (byte)0);
		retorno.setIdnSugestaoHistorico(this.isSugestaoHistorico ? (byte)1 : (byte)0);
		retorno.setIdnVendido(this.isVendido ? (byte)1 : (byte)0);
		// The date and amounts are handed over without conversion or rounding.
		retorno.setDataPedido(this.dataPedido);
		retorno.setDescontoOferta(this.descontoOferta);
		retorno.setValorDesempVenda(this.valorDesempVenda);
		retorno.setPercentualDesempVenda(this.percentualDesempVenda);
		// Each DAO is fetched from DAOFactory by entity class on every call. The five lookups then
		// run one after another, one for each related record.
		IProdutoDAO daoProduto = DAOFactory.getDao(Produto.class);
		IPedidoDAO daoPedido = DAOFactory.getDao(Pedido.class);
		IUsuarioDAO daoUsuario = DAOFactory.getDao(Usuario.class);
		IParceiroDAO daoParceiro = DAOFactory.getDao(Parceiro.class);
		ILocalDAO daoLocal = DAOFactory.getDao(Local.class);
		// Each id resolves to a full entity through findByPk. What comes back for an unknown or
		// null id is up to that DAO.
		retorno.setProduto(daoProduto.findByPk(this.idProduto));
		retorno.setPedido(daoPedido.findByPk(this.idPedido));
		retorno.setUsuario(daoUsuario.findByPk(this.idUsuario));
		retorno.setParceiro(daoParceiro.findByPk(this.idParceiro));
		retorno.setLocal(daoLocal.findByPk(this.idLocal));
		return retorno;
	}

	
}

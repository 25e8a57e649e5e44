/*
 * Carries one sales-indicator record between layers as flat values: four long ids (order, user,
 * partner, location), an order date and 32 BigDecimal counts, totals, percentages and performance
 * figures. Callers fill it through the setters and then call toEntity. That method copies each of
 * these values onto a new VendaIndicador and turns the four ids into entities through DAOs taken
 * from DAOFactory. Nothing here computes, rounds or validates a figure, so each value reaches the
 * entity exactly as the caller set it.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.VendaIndicador;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Plain holder with a no-argument constructor and a getter/setter pair per field. Its only logic
 * is toEntity, which is the one place that reads the id fields to load related records.
 */
public class VendaIndicadorTO {
	
	/**
	 * Primitive ids default to 0 rather than null. An id that was never set therefore still
	 * reaches findByPk in toEntity as 0 instead of being skipped.
	 */
	private long idVendaIndicador;
	/**
	 * Id of the order; toEntity passes it to the order DAO's findByPk and stores the result on the
	 * entity.
	 */
	private long idPedido;
	private long idUsuario;
	private long idParceiro;
	private long idLocal;
	
	/**
	 * Stored as the Date reference passed to the setter, not a copy. A caller that later mutates
	 * that Date changes what this object and the built entity see.
	 */
	private Date dataPedido;
	/**
	 * The BigDecimal fields start as null and keep whatever scale and precision the caller
	 * supplied. No default of zero is applied, so an unset field is passed to the entity as null.
	 */
	private BigDecimal qtdeProdHistorico;
	private BigDecimal qtdeProdHistVendido;
	private BigDecimal qtdeProdSugCadastrado;
	private BigDecimal qtdeProdSugCadVendido;
	private BigDecimal qtdeProdVendidoPedido;
	private BigDecimal percProdSugVendPedido;
	private BigDecimal percProdLancVendPedido;
	private BigDecimal percProdOfertVendPedido;
	private BigDecimal totalProdutoSugerido;
	private BigDecimal totalProdSugVendido;
	private BigDecimal totalItemSugerido;
	private BigDecimal totalItemSugVendido;
	private BigDecimal percProdSugVendido;
	private BigDecimal percItemSugVendido;
	private BigDecimal totalProdLancamento;
	private BigDecimal totalProdLancVendido;
	private BigDecimal totalItemLancVendido;
	private BigDecimal totalProdOferta;
	private BigDecimal totalProdOferVendido;
	private BigDecimal totalItemOferVendido;
	private BigDecimal valorDesempVdaLancamento;
	private BigDecimal percDesempVdaLancamento;
	private BigDecimal vlrDesempVdaOferta;
	private BigDecimal percDesempVdaOferta;
	private BigDecimal vlrDesempVdaSugestao;
	private BigDecimal percDesempVdaSugestao;
	private BigDecimal percProdHistVendido;
	private BigDecimal percProdSugCadVendido;
	private BigDecimal percItemSugVendPedido;
	private BigDecimal percItemLancVendPedido;
	private BigDecimal percItemOferVendPedido;
	private BigDecimal qtdItemVendidoPedido;

	/**
	 * Only the id fields feed lookups in toEntity. This id is copied onto the entity as a plain
	 * value with no lookup, so 0 stays 0.
	 */
	public long getIdVendaIndicador() {
		return idVendaIndicador;
	}

	public void setIdVendaIndicador(long idVendaIndicador) {
		this.idVendaIndicador = idVendaIndicador;
	}

	public Date getDataPedido() {
		return dataPedido;
	}

	/**
	 * Keeps the caller's reference; see the note on the field about shared mutation.
	 */
	public void setDataPedido(Date dataPedido) {
		this.dataPedido = dataPedido;
	}

	public BigDecimal getQtdeProdHistorico() {
		return qtdeProdHistorico;
	}

	public void setQtdeProdHistorico(BigDecimal qtdeProdHistorico) {
		this.qtdeProdHistorico = qtdeProdHistorico;
	}

	public BigDecimal getQtdeProdHistVendido() {
		return qtdeProdHistVendido;
	}

	public void setQtdeProdHistVendido(BigDecimal qtdeProdHistVendido) {
		this.qtdeProdHistVendido = qtdeProdHistVendido;
	}

	public BigDecimal getQtdeProdSugCadastrado() {
		return qtdeProdSugCadastrado;
	}

	public void setQtdeProdSugCadastrado(BigDecimal qtdeProdSugCadastrado) {
		this.qtdeProdSugCadastrado = qtdeProdSugCadastrado;
	}

	public BigDecimal getQtdeProdSugCadVendido() {
		return qtdeProdSugCadVendido;
	}

	public void setQtdeProdSugCadVendido(BigDecimal qtdeProdSugCadVendido) {
		this.qtdeProdSugCadVendido = qtdeProdSugCadVendido;
	}

	public BigDecimal getQtdeProdVendidoPedido() {
		return qtdeProdVendidoPedido;
	}

	public void setQtdeProdVendidoPedido(BigDecimal qtdeProdVendidoPedido) {
		this.qtdeProdVendidoPedido = qtdeProdVendidoPedido;
	}

	/**
	 * Percentage fields are stored exactly as given. This class does not check that they lie in
	 * any range or derive them from the count and total fields.
	 */
	public BigDecimal getPercProdSugVendPedido() {
		return percProdSugVendPedido;
	}

	public void setPercProdSugVendPedido(BigDecimal percProdSugVendPedido) {
		this.percProdSugVendPedido = percProdSugVendPedido;
	}

	public BigDecimal getPercProdLancVendPedido() {
		return percProdLancVendPedido;
	}

	public void setPercProdLancVendPedido(BigDecimal percProdLancVendPedido) {
		this.percProdLancVendPedido = percProdLancVendPedido;
	}

	public BigDecimal getPercProdOfertVendPedido() {
		return percProdOfertVendPedido;
	}

	public void setPercProdOfertVendPedido(BigDecimal percProdOfertVendPedido) {
		this.percProdOfertVendPedido = percProdOfertVendPedido;
	}

	/**
	 * Totals and their sold counterparts are independent setters. Nothing here keeps a sold total
	 * from exceeding its suggested, launch or offer total.
	 */
	public BigDecimal getTotalProdutoSugerido() {
		return totalProdutoSugerido;
	}

	public void setTotalProdutoSugerido(BigDecimal totalProdutoSugerido) {
		this.totalProdutoSugerido = totalProdutoSugerido;
	}

	public BigDecimal getTotalProdSugVendido() {
		return totalProdSugVendido;
	}

	public void setTotalProdSugVendido(BigDecimal totalProdSugVendido) {
		this.totalProdSugVendido = totalProdSugVendido;
	}

	public BigDecimal getTotalItemSugerido() {
		return totalItemSugerido;
	}

	public void setTotalItemSugerido(BigDecimal totalItemSugerido) {
		this.totalItemSugerido = totalItemSugerido;
	}

	public BigDecimal getTotalItemSugVendido() {
		return totalItemSugVendido;
	}

	public void setTotalItemSugVendido(BigDecimal totalItemSugVendido) {
		this.totalItemSugVendido = totalItemSugVendido;
	}

	public BigDecimal getPercProdSugVendido() {
		return percProdSugVendido;
	}

	public void setPercProdSugVendido(BigDecimal percProdSugVendido) {
		this.percProdSugVendido = percProdSugVendido;
	}

	public BigDecimal getPercItemSugVendido() {
		return percItemSugVendido;
	}

	public void setPercItemSugVendido(BigDecimal percItemSugVendido) {
		this.percItemSugVendido = percItemSugVendido;
	}

	public BigDecimal getTotalProdLancamento() {
		return totalProdLancamento;
	}

	public void setTotalProdLancamento(BigDecimal totalProdLancamento) {
		this.totalProdLancamento = totalProdLancamento;
	}

	public BigDecimal getTotalProdLancVendido() {
		return totalProdLancVendido;
	}

	public void setTotalProdLancVendido(BigDecimal totalProdLancVendido) {
		this.totalProdLancVendido = totalProdLancVendido;
	}

	public BigDecimal getTotalItemLancVendido() {
		return totalItemLancVendido;
	}

	public void setTotalItemLancVendido(BigDecimal totalItemLancVendido) {
		this.totalItemLancVendido = totalItemLancVendido;
	}

	public BigDecimal getTotalProdOferta() {
		return totalProdOferta;
	}

	public void setTotalProdOferta(BigDecimal totalProdOferta) {
		this.totalProdOferta = totalProdOferta;
	}

	public BigDecimal getTotalProdOferVendido() {
		return totalProdOferVendido;
	}

	public void setTotalProdOferVendido(BigDecimal totalProdOferVendido) {
		this.totalProdOferVendido = totalProdOferVendido;
	}

	public BigDecimal getTotalItemOferVendido() {
		return totalItemOferVendido;
	}

	public void setTotalItemOferVendido(BigDecimal totalItemOferVendido) {
		this.totalItemOferVendido = totalItemOferVendido;
	}

	/**
	 * The performance value and percentage pairs for launch, offer and suggestion are set
	 * separately. Filling one member of a pair leaves the other as it was.
	 */
	public BigDecimal getValorDesempVdaLancamento() {
		return valorDesempVdaLancamento;
	}

	public void setValorDesempVdaLancamento(BigDecimal valorDesempVdaLancamento) {
		this.valorDesempVdaLancamento = valorDesempVdaLancamento;
	}

	public BigDecimal getPercDesempVdaLancamento() {
		return percDesempVdaLancamento;
	}

	public void setPercDesempVdaLancamento(BigDecimal percDesempVdaLancamento) {
		this.percDesempVdaLancamento = percDesempVdaLancamento;
	}

	public BigDecimal getVlrDesempVdaOferta() {
		return vlrDesempVdaOferta;
	}

	public void setVlrDesempVdaOferta(BigDecimal vlrDesempVdaOferta) {
		this.vlrDesempVdaOferta = vlrDesempVdaOferta;
	}

	public BigDecimal getPercDesempVdaOferta() {
		return percDesempVdaOferta;
	}

	public void setPercDesempVdaOferta(BigDecimal percDesempVdaOferta) {
		this.percDesempVdaOferta = percDesempVdaOferta;
	}

	public BigDecimal getVlrDesempVdaSugestao() {
		return vlrDesempVdaSugestao;
	}

	public void setVlrDesempVdaSugestao(BigDecimal vlrDesempVdaSugestao) {
		this.vlrDesempVdaSugestao = vlrDesempVdaSugestao;
	}

	public BigDecimal getPercDesempVdaSugestao() {
		return percDesempVdaSugestao;
	}

	public void setPercDesempVdaSugestao(BigDecimal percDesempVdaSugestao) {
		this.percDesempVdaSugestao = percDesempVdaSugestao;
	}

	public BigDecimal getPercProdHistVendido() {
		return percProdHistVendido;
	}

	public void setPercProdHistVendido(BigDecimal percProdHistVendido) {
		this.percProdHistVendido = percProdHistVendido;
	}

	public BigDecimal getPercProdSugCadVendido() {
		return percProdSugCadVendido;
	}

	public void setPercProdSugCadVendido(BigDecimal percProdSugCadVendido) {
		this.percProdSugCadVendido = percProdSugCadVendido;
	}

	public BigDecimal getPercItemSugVendPedido() {
		return percItemSugVendPedido;
	}

	public void setPercItemSugVendPedido(BigDecimal percItemSugVendPedido) {
		this.percItemSugVendPedido = percItemSugVendPedido;
	}

	public BigDecimal getPercItemLancVendPedido() {
		return percItemLancVendPedido;
	}

	public void setPercItemLancVendPedido(BigDecimal percItemLancVendPedido) {
		this.percItemLancVendPedido = percItemLancVendPedido;
	}

	public BigDecimal getPercItemOferVendPedido() {
		return percItemOferVendPedido;
	}

	public void setPercItemOferVendPedido(BigDecimal percItemOferVendPedido) {
		this.percItemOferVendPedido = percItemOferVendPedido;
	}

	public BigDecimal getQtdItemVendidoPedido() {
		return qtdItemVendidoPedido;
	}

	public void setQtdItemVendidoPedido(BigDecimal qtdItemVendidoPedido) {
		this.qtdItemVendidoPedido = qtdItemVendidoPedido;
	}

	/**
	 * The four id accessors change only the stored number. The matching entity is looked up later,
	 * each time toEntity runs, not when the setter is called.
	 */
	public long getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	/**
	 * Builds a new entity on every call, so repeated calls yield separate objects that share the
	 * same BigDecimal and Date references. Scalars are copied first and the four lookups run last.
	 * The method declares Exception, so a failure in getDao or findByPk propagates and the partly
	 * filled entity is never returned.
	 */
	public VendaIndicador toEntity() throws Exception {
		VendaIndicador retorno = new VendaIndicador();
		// The entity's own id is copied as a value. Whether 0 means a new record is left to the
		// code that persists the entity.
		retorno.setIdVendaIndicador(this.idVendaIndicador);
		// Same Date instance as held here; no defensive copy is made at this step.
		retorno.setDataPedido(this.dataPedido);
		retorno.setQtdeProdHistorico(this.qtdeProdHistorico);
		retorno.setQtdeProdHistVendido(this.qtdeProdHistVendido);
		retorno.setQtdeProdSugCadastrado(this.qtdeProdSugCadastrado);
		retorno.setQtdeProdSugCadVendido(this.qtdeProdSugCadVendido);
		retorno.setQtdeProdVendidoPedido(this.qtdeProdVendidoPedido);
		retorno.setPercProdSugVendPedido(this.percProdSugVendPedido);
		retorno.setPercProdLancVendPedido(this.percProdLancVendPedido);
		retorno.setPercProdOfertVendPedido(this.percProdOfertVendPedido);
		retorno.setTotalProdutoSugerido(this.totalProdutoSugerido);
		retorno.setTotalProdSugVendido(this.totalProdSugVendido);
		retorno.setTotalItemSugerido(this.totalItemSugerido);
		retorno.setTotalItemSugVendido(this.totalItemSugVendido);
		retorno.setPercProdSugVendido(this.percProdSugVendido);
		retorno.setPercItemSugVendido(this.percItemSugVendido);
		retorno.setTotalProdLancamento(this.totalProdLancamento);
		retorno.setTotalProdLancVendido(this.totalProdLancVendido);
		retorno.setTotalItemLancVendido(this.totalItemLancVendido);
		retorno.setTotalProdOferta(this.totalProdOferta);
		retorno.setTotalProdOferVendido(this.totalProdOferVendido);
		retorno.setTotalItemOferVendido(this.totalItemOferVendido);
		retorno.setValorDesempVdaLancamento(this.valorDesempVdaLancamento);
		retorno.setPercDesempVdaLancamento(this.percDesempVdaLancamento);
		retorno.setVlrDesempVdaOferta(this.vlrDesempVdaOferta);
		retorno.setPercDesempVdaOferta(this.percDesempVdaOferta);
		retorno.setVlrDesempVdaSugestao(this.vlrDesempVdaSugestao);
		retorno.setPercDesempVdaSugestao(this.percDesempVdaSugestao);
		retorno.setPercProdHistVendido(this.percProdHistVendido);
		retorno.setPercProdSugCadVendido(this.percProdSugCadVendido);
		retorno.setPercItemSugVendPedido(this.percItemSugVendPedido);
		retorno.setPercItemLancVendPedido(this.percItemLancVendPedido);
		retorno.setPercItemOferVendPedido(this.percItemOferVendPedido);
		retorno.setQtdItemVendidoPedido(this.qtdItemVendidoPedido);
		// Each DAO is fetched from the factory by entity class on every call and cast to its
		// specific interface. If the factory returned an object of another type for that class,
		// the cast would throw ClassCastException before any lookup ran.
		IPedidoDAO daoPedido = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
		IUsuarioDAO daoUsuario = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		IParceiroDAO daoParceiro = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		ILocalDAO daoLocal = (ILocalDAO) DAOFactory.getDao(Local.class);
		// Lookups run in a fixed order: order, user, partner, location. If one throws, the later
		// ones are not attempted. Each result is set without a null check, so whatever findByPk
		// yields for an unmatched id ends up on the entity as is.
		retorno.setPedido(daoPedido.findByPk(this.idPedido));
		retorno.setUsuario(daoUsuario.findByPk(this.idUsuario));
		retorno.setParceiro(daoParceiro.findByPk(this.idParceiro));
		// The location is resolved last. For example, with idLocal left at its default of 0,
		// findByPk(0) is still called and its result is stored on the entity.
		retorno.setLocal(daoLocal.findByPk(this.idLocal));
		// The returned entity is detached from this object except for the shared Date and
		// BigDecimal references. Later setter calls here do not change it.
		return retorno;
	}

}

/*
 * Wraps a ControleFlexMovimento so that its data is filled in on demand and its changes are
 * tracked. Before most reads and writes, lazyLoad hands the object once to the injected
 * ILazyLoader and then drops it, so later calls skip loading. The six related entities can start
 * as bare ids, set through the long overloads. Their getters pass that id and the current value to
 * the ILazyFieldLoader and keep the result in the base object. The overriding setters compare the
 * old and new values and raise the modificado flag only on a real change, which setModificado can
 * clear.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class ControleFlexMovimentoLazy extends ControleFlexMovimento implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending ids of the referenced entities, filled by the long overloads before the entity
	 * itself is known. Each is reset to zero when the matching entity setter receives null and
	 * changes the value.
	 */
	private long idControleFlex;
	private long idMovimentoOrigem;
	private long idNotaFiscalProduto;
	private long idPedido;
	private long idPedidoProduto;
	private long idUsuario;

	/**
	 * One-shot loader: it stays non-null until lazyLoad has run it, then stays null unless
	 * setLazyLoader is called again.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves a referenced entity from its current value and pending id. It must be set before
	 * any reference getter such as getPedido runs, because those getters call it without a null
	 * check and would throw NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, raised only by the overriding setters when a value actually differs. The long id
	 * overloads and the reference getters leave it untouched.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Carrega os dados pelo lazyLoader uma única vez.
	 */
	public void lazyLoad() {
		// Clearing the loader after the call means the load happens at most once, because a second
		// call finds null and returns at once. If load throws, the field is not cleared, so the
		// next call tries again.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setIdControleFlexMovimento(long)
	 */
	@Override
	public void setIdControleFlexMovimento(long val) {
		// Runs the pending load first, so the comparison sees the loaded id and not the unloaded
		// default. Clearing the loader also means no later load runs after this write.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdControleFlexMovimento(), val)) {
			super.setIdControleFlexMovimento(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setIdnAtivo(byte)
	 */
	@Override
	public void setIdnAtivo(byte val) {
		// No lazyLoad here. The value is compared with whatever the base object holds now, and the
		// pending load stays pending, so it can still run after this write.
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setData(java.util.Date)
	 */
	@Override
	public void setData(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val)) {
			super.setData(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setDataUltimaAtualizacao(java.util.Date)
	 */
	@Override
	public void setDataUltimaAtualizacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataUltimaAtualizacao(), val)) {
			super.setDataUltimaAtualizacao(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setValor(java.math.BigDecimal)
	 */
	@Override
	public void setValor(BigDecimal val) {
		// Like setIdnAtivo, this compares and writes without triggering the load;
		// setValorPrevisto, setIdnProcessado, setIdnLiberado, setValorAProcessar and
		// setValorProcessado do the same.
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setValorPrevisto(java.math.BigDecimal)
	 */
	@Override
	public void setValorPrevisto(BigDecimal val) {
		if (!TypeComparator.iguais(super.getValorPrevisto(), val)) {
			super.setValorPrevisto(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setIdnProcessado(byte)
	 */
	@Override
	public void setIdnProcessado(byte val) {
		if (!TypeComparator.iguais(super.getIdnProcessado(), val)) {
			super.setIdnProcessado(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setIdnLiberado(byte)
	 */
	@Override
	public void setIdnLiberado(byte val) {
		if (!TypeComparator.iguais(super.getIdnLiberado(), val)) {
			super.setIdnLiberado(val);
			modificado = true;
		}
	}

	/**
	 * @param idPedidoProduto id do PedidoProduto carregado sob demanda
	 */
	public void setPedidoProduto(long idPedidoProduto) {
		// Only records the id for later resolution. It neither triggers the load nor sets
		// modificado.
		this.idPedidoProduto = idPedidoProduto;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setPedidoProduto(com.dorrotec.sim3g.entity.api.model.PedidoProduto)
	 */
	@Override
	public void setPedidoProduto(PedidoProduto val) {
		lazyLoad();
		// Reads the current entity through super.getPedidoProduto, so the check does not resolve
		// the reference through lfl. The pending id is passed along with both entities.
		if (!TypeComparator.iguais(super.getPedidoProduto(), val, idPedidoProduto)) {
			super.setPedidoProduto(val);
			// Clearing the id on null stops getIdPedidoProduto from falling back to a stale id.
			// With id 42 pending, setPedidoProduto(null) makes it return 0. A non-null entity
			// keeps the old id, which getIdPedidoProduto ignores because the entity takes
			// precedence.
			if (val == null) idPedidoProduto = 0l;
			modificado = true;
		}
	}

	/**
	 * @param idPedido id do Pedido carregado sob demanda
	 */
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setPedido(com.dorrotec.sim3g.entity.api.model.Pedido)
	 */
	@Override
	public void setPedido(Pedido val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPedido(), val, idPedido)) {
			super.setPedido(val);
			if (val == null) idPedido = 0l;
			modificado = true;
		}
	}

	/**
	 * @param idNotaFiscalProduto id do NotaFiscalProduto carregado sob demanda
	 */
	public void setNotaFiscalProduto(long idNotaFiscalProduto) {
		this.idNotaFiscalProduto = idNotaFiscalProduto;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setNotaFiscalProduto(com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto)
	 */
	@Override
	public void setNotaFiscalProduto(NotaFiscalProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNotaFiscalProduto(), val, idNotaFiscalProduto)) {
			super.setNotaFiscalProduto(val);
			if (val == null) idNotaFiscalProduto = 0l;
			modificado = true;
		}
	}

	/**
	 * @param idControleFlex id do ControleFlex carregado sob demanda
	 */
	public void setControleFlex(long idControleFlex) {
		this.idControleFlex = idControleFlex;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setControleFlex(com.dorrotec.sim3g.entity.api.model.ControleFlex)
	 */
	@Override
	public void setControleFlex(ControleFlex val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getControleFlex(), val, idControleFlex)) {
			super.setControleFlex(val);
			if (val == null) idControleFlex = 0l;
			modificado = true;
		}
	}

	/**
	 * @param idMovimentoOrigem id do movimento de origem carregado sob demanda
	 */
	public void setMovimentoOrigem(long idMovimentoOrigem) {
		this.idMovimentoOrigem = idMovimentoOrigem;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setMovimentoOrigem(com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento)
	 */
	@Override
	public void setMovimentoOrigem(ControleFlexMovimento val) {
		lazyLoad();
		// The origin is itself a ControleFlexMovimento, compared and cleared in the same way as
		// the other references, using idMovimentoOrigem.
		if (!TypeComparator.iguais(super.getMovimentoOrigem(), val, idMovimentoOrigem)) {
			super.setMovimentoOrigem(val);
			if (val == null) idMovimentoOrigem = 0l;
			modificado = true;
		}
	}

	/**
	 * @param idUsuario id do Usuario carregado sob demanda
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario)
	 */
	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) idUsuario = 0l;
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setObservacao(java.lang.String)
	 */
	@Override
	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setValorAProcessar(java.math.BigDecimal)
	 */
	@Override
	public void setValorAProcessar(BigDecimal val) {
		if (!TypeComparator.iguais(super.getValorAProcessar(), val)) {
			super.setValorAProcessar(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setValorProcessado(java.math.BigDecimal)
	 */
	@Override
	public void setValorProcessado(BigDecimal val) {
		if (!TypeComparator.iguais(super.getValorProcessado(), val)) {
			super.setValorProcessado(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setCodigoERP(java.lang.String)
	 */
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setWsVersao(long)
	 */
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#setSglOrigem(java.lang.String)
	 */
	@Override
	public void setSglOrigem(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglOrigem(), val)) {
			super.setSglOrigem(val);
			modificado = true;
		}
	}

	/**
	 * @return id do PedidoProduto, tirado da entidade se já carregada
	 */
	public long getIdPedidoProduto() {
		lazyLoad();
		// Reads through super, so the id is obtained without asking lfl to load the entity. After
		// setPedidoProduto(42L) with no entity held, this returns 42. Once an entity with PK 7 is
		// set, it returns 7.
		PedidoProduto entity = super.getPedidoProduto();
		return entity == null ? idPedidoProduto : entity.getPK();
	}

	/**
	 * @return id do Pedido, tirado da entidade se já carregada
	 */
	public long getIdPedido() {
		lazyLoad();
		Pedido entity = super.getPedido();
		return entity == null ? idPedido : entity.getPK();
	}

	/**
	 * @return id do NotaFiscalProduto, tirado da entidade se já carregada
	 */
	public long getIdNotaFiscalProduto() {
		lazyLoad();
		NotaFiscalProduto entity = super.getNotaFiscalProduto();
		return entity == null ? idNotaFiscalProduto : entity.getPK();
	}

	/**
	 * @return id do ControleFlex, tirado da entidade se já carregada
	 */
	public long getIdControleFlex() {
		lazyLoad();
		ControleFlex entity = super.getControleFlex();
		return entity == null ? idControleFlex : entity.getPK();
	}

	/**
	 * @return id do movimento de origem, tirado da entidade se já carregada
	 */
	public long getIdMovimentoOrigem() {
		lazyLoad();
		ControleFlexMovimento entity = super.getMovimentoOrigem();
		return entity == null ? idMovimentoOrigem : entity.getPK();
	}

	/**
	 * @return id do Usuario, tirado da entidade se já carregada
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getPedidoProduto()
	 */
	@Override
	public PedidoProduto getPedidoProduto() {
		lazyLoad();
		PedidoProduto field = super.getPedidoProduto();
		// lfl receives the value held now, the pending id and the target class. With no entity
		// held and id 42 pending, it gets null, 42 and PedidoProduto.class, and its result
		// replaces the stored value.
		PedidoProduto field1 = (PedidoProduto) lfl.loadLazyField(field, idPedidoProduto, PedidoProduto.class);
		// Stores through super, bypassing the override. Resolving the reference therefore neither
		// sets modificado nor runs the comparison or the id reset in setPedidoProduto.
		super.setPedidoProduto(field1);
		return field1;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getPedido()
	 */
	@Override
	public Pedido getPedido() {
		lazyLoad();
		Pedido field = super.getPedido();
		// Same resolution as getPedidoProduto, keyed by idPedido.
		Pedido field1 = (Pedido) lfl.loadLazyField(field, idPedido, Pedido.class);
		super.setPedido(field1);
		return field1;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getNotaFiscalProduto()
	 */
	@Override
	public NotaFiscalProduto getNotaFiscalProduto() {
		lazyLoad();
		NotaFiscalProduto field = super.getNotaFiscalProduto();
		NotaFiscalProduto field1 = (NotaFiscalProduto) lfl.loadLazyField(field, idNotaFiscalProduto, NotaFiscalProduto.class);
		super.setNotaFiscalProduto(field1);
		return field1;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getControleFlex()
	 */
	@Override
	public ControleFlex getControleFlex() {
		lazyLoad();
		ControleFlex field = super.getControleFlex();
		// Same resolution, keyed by idControleFlex; the stored result makes the next call hand lfl
		// a non-null value.
		ControleFlex field1 = (ControleFlex) lfl.loadLazyField(field, idControleFlex, ControleFlex.class);
		super.setControleFlex(field1);
		return field1;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getMovimentoOrigem()
	 */
	@Override
	public ControleFlexMovimento getMovimentoOrigem() {
		lazyLoad();
		ControleFlexMovimento field = super.getMovimentoOrigem();
		// Resolves the origin movement by ControleFlexMovimento.class and idMovimentoOrigem, then
		// stores it through super like the other references.
		ControleFlexMovimento field1 = (ControleFlexMovimento) lfl.loadLazyField(field, idMovimentoOrigem, ControleFlexMovimento.class);
		super.setMovimentoOrigem(field1);
		return field1;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getUsuario()
	 */
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field1);
		return field1;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getIdnAtivo()
	 */
	@Override
	public byte getIdnAtivo() {
		// Returns the base value without calling lazyLoad, so reading it never triggers the
		// pending load. getData, getDataUltimaAtualizacao, getObservacao and getSglOrigem, by
		// contrast, do trigger it.
		return super.getIdnAtivo();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getData()
	 */
	@Override
	public Date getData() {
		// Calling lazyLoad first means this read can be the one that fires the one-time load.
		lazyLoad();
		return super.getData();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getDataUltimaAtualizacao()
	 */
	@Override
	public Date getDataUltimaAtualizacao() {
		lazyLoad();
		return super.getDataUltimaAtualizacao();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getValor()
	 */
	@Override
	public BigDecimal getValor() {
		return super.getValor();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getValorPrevisto()
	 */
	@Override
	public BigDecimal getValorPrevisto() {
		return super.getValorPrevisto();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getIdnProcessado()
	 */
	@Override
	public byte getIdnProcessado() {
		return super.getIdnProcessado();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getIdnLiberado()
	 */
	@Override
	public byte getIdnLiberado() {
		return super.getIdnLiberado();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getObservacao()
	 */
	@Override
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getValorAProcessar()
	 */
	@Override
	public BigDecimal getValorAProcessar() {
		// No lazyLoad: returns what the base object holds right now, loaded or not.
		return super.getValorAProcessar();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getValorProcessado()
	 */
	@Override
	public BigDecimal getValorProcessado() {
		return super.getValorProcessado();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento#getSglOrigem()
	 */
	@Override
	public String getSglOrigem() {
		// Triggers the pending load before reading, matching setSglOrigem, which also loads before
		// comparing.
		lazyLoad();
		return super.getSglOrigem();
	}

}

/*
 * Wraps an OperacaoUsuario entity so that its scalar data and four related entities (Usuario,
 * Operacao, TipoPedido and the Local filial) are filled in on demand. Most overridden accessors
 * first call lazyLoad, which runs the ILazyLoader once and discards it. The LocalFilial setter and
 * getters read and write the superclass field directly, without that call. Each relation can be
 * primed with a bare key; its getter resolves the key through the ILazyFieldLoader and caches the
 * entity. Setters raise modificado only when TypeComparator.iguais finds a different value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoUsuarioLazy extends OperacaoUsuario implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Pending keys for the four relations; each is reset to 0 when its entity setter receives
	 * null.
	 */
	private long idUsuario;
	private long idOperacao;
	private long idTipoPedido;
	private long idLocalFilial;
	/**
	 * Present only until lazyLoad has run successfully.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Required by all four entity getters, which call it unconditionally.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Starts false and becomes true only through a setter that changes a value or through
	 * setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the reference after load returns keeps the load from repeating. If load throws, the
	 * field stays set and the next accessor tries again.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * The load runs before the comparison so that the old value being compared is the loaded one.
	 * The flag changes only on a real difference, and the setters below follow the same shape.
	 */
	@Override
	public void setIdOperacaoUsuario(long val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getIdOperacaoUsuario(),val) ) {
			super.setIdOperacaoUsuario(val);
			this.modificado=true;
		}
	}

	@Override
	public void setDataInicioVigencia(Date val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getDataInicioVigencia(),val) ) {
			super.setDataInicioVigencia(val);
			this.modificado=true;
		}
	}

	@Override
	public void setDataFimVigencia(Date val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getDataFimVigencia(),val) ) {
			super.setDataFimVigencia(val);
			this.modificado=true;
		}
	}

	@Override
	public void setValorMinimo(BigDecimal val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getValorMinimo(),val) ) {
			super.setValorMinimo(val);
			this.modificado=true;
		}
	}

	@Override
	public void setValorMaximo(BigDecimal val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getValorMaximo(),val) ) {
			super.setValorMaximo(val);
			this.modificado=true;
		}
	}

	@Override
	public void setValor(BigDecimal val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getValor(),val) ) {
			super.setValor(val);
			this.modificado=true;
		}
	}

	@Override
	public void setQuantidadeMinima(BigDecimal val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getQuantidadeMinima(),val) ) {
			super.setQuantidadeMinima(val);
			this.modificado=true;
		}
	}

	@Override
	public void setQuantidadeMaxima(BigDecimal val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getQuantidadeMaxima(),val) ) {
			super.setQuantidadeMaxima(val);
			this.modificado=true;
		}
	}

	/**
	 * Primes the key without loading or marking the object dirty; getUsuario resolves it later.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * The comparison also takes the primed key, because the superclass field may be null while
	 * only idUsuario is set. A null argument drops the key to 0.
	 */
	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getUsuario(),val, this.idUsuario) ) {
			super.setUsuario(val);
			if (val == null) this.idUsuario=0;
			this.modificado=true;
		}
	}

	public void setOperacao(long idOperacao) {
		this.idOperacao = idOperacao;
	}

	@Override
	public void setOperacao(Operacao val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getOperacao(),val, this.idOperacao) ) {
			super.setOperacao(val);
			if (val == null) this.idOperacao=0;
			this.modificado=true;
		}
	}

	public void setTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(TipoPedido val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getTipoPedido(),val, this.idTipoPedido) ) {
			super.setTipoPedido(val);
			if (val == null) this.idTipoPedido=0;
			this.modificado=true;
		}
	}

	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	/**
	 * Compares against the superclass field as it stands, without calling lazyLoad first. Clearing
	 * with null zeroes idLocalFilial, as the other relations do.
	 */
	@Override
	public void setLocalFilial(Local val) {
		if ( ! TypeComparator.iguais(super.getLocalFilial(),val, this.idLocalFilial) ) {
			super.setLocalFilial(val);
			if (val == null) this.idLocalFilial=0;
			this.modificado=true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getCodigoERP(),val) ) {
			super.setCodigoERP(val);
			this.modificado=true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if ( ! TypeComparator.iguais(super.getWsVersao(),val) ) {
			super.setWsVersao(val);
			this.modificado=true;
		}
	}

	/**
	 * Returns the attached entity's PK when there is one, otherwise the primed key. For example,
	 * primed with 12 and never fetched it gives 12; after an entity with PK 4 is set it gives 4.
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	
	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao();
		return entity == null ? this.idOperacao : entity.getPK();
	}
	
	public long getIdTipoPedido() {
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return entity == null ? this.idTipoPedido : entity.getPK();
	}
	
	/**
	 * Same rule as getIdUsuario, read without any load.
	 */
	public long getIdLocalFilial() {
		Local entity = super.getLocalFilial();
		return entity == null ? this.idLocalFilial : entity.getPK();
	}
	
	/**
	 * Resolves the field through the field loader, using the current field, idUsuario and the
	 * class. It stores the result with super.setUsuario, so fetching neither raises modificado nor
	 * clears the key.
	 */
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario fieldLoadded = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(fieldLoadded);
		return fieldLoadded;
	}

	@Override
	public Operacao getOperacao() {
		lazyLoad();
		Operacao field = super.getOperacao();
		Operacao fieldLoadded = (Operacao) this.lfl.loadLazyField(field, this.idOperacao, Operacao.class);
		super.setOperacao(fieldLoadded);
		return fieldLoadded;
	}

	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		TipoPedido fieldLoadded = (TipoPedido) this.lfl.loadLazyField(field, this.idTipoPedido, TipoPedido.class);
		super.setTipoPedido(fieldLoadded);
		return fieldLoadded;
	}

	/**
	 * Same resolve-and-cache step as getUsuario, keyed by idLocalFilial, without calling lazyLoad.
	 */
	@Override
	public Local getLocalFilial() {
		Local field = super.getLocalFilial();
		Local fieldLoadded = (Local) this.lfl.loadLazyField(field, this.idLocalFilial, Local.class);
		super.setLocalFilial(fieldLoadded);
		return fieldLoadded;
	}

	/**
	 * Scalar getters simply guarantee the one-time load before returning the superclass value.
	 */
	@Override
	public Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}

	@Override
	public Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}

	@Override
	public BigDecimal getValorMinimo() {
		lazyLoad();
		return super.getValorMinimo();
	}

	@Override
	public BigDecimal getValorMaximo() {
		lazyLoad();
		return super.getValorMaximo();
	}

	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public BigDecimal getQuantidadeMinima() {
		lazyLoad();
		return super.getQuantidadeMinima();
	}

	@Override
	public BigDecimal getQuantidadeMaxima() {
		lazyLoad();
		return super.getQuantidadeMaxima();
	}
}

/*
 * Extends the OperacaoProduto model with the same load-on-access and change tracking. The injected
 * ILazyLoader runs once against this object, triggered from most getters and setters through
 * lazyLoad. A setter stores a value and raises modificado only when TypeComparator.iguais reports
 * a change. Ten relations each have a long key field, a long overload that records it, and a
 * getter that resolves the object through the ILazyFieldLoader and caches it. Codigo and
 * Quantidade are read and written without triggering the load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Classe que encapsula o carregamento preguiçoso para o model OperacaoProduto.
 */
public class OperacaoProdutoLazy extends com.dorrotec.sim3g.entity.api.model.OperacaoProduto
		implements
			ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Non-null until the one-time load has succeeded; lazyLoad clears it afterwards.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Shared by all ten relation getters, which call it without a null check, so it must be
	 * injected before any of them is used.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Raised by setters only on an actual change; cleared only through setModificado.
	 */
	private boolean modificado = false;

	/**
	 * Key of the Produto when only the id is known; it is reset to 0 when setProduto receives
	 * null.
	 */
	private long idProduto;

	private long idPedido;

	private long idUfDestino;

	private long idOperacao;

	private long idSegmento;

	private long idParceiro;

	/**
	 * idLocal and idLocalFilial both point at Local but are kept apart, one per relation.
	 */
	private long idLocal;

	private long idGrupoProduto;

	private long idLocalFilial;

	private long idUsuario;

	public OperacaoProdutoLazy() {
		super();
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * A load that throws leaves lazyLoader set, so the next accessor retries it; after a success,
	 * each later call does nothing.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdOperacaoProduto(long val) {
		// Loading before the comparison checks the value against loaded state, and the load cannot
		// run again after the new value is stored.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdOperacaoProduto(), val)) {
			super.setIdOperacaoProduto(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setDataInicioVigencia(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
			super.setDataInicioVigencia(val);
			modificado = true;
		}
	}

	@Override
	public void setDataFimVigencia(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
			super.setDataFimVigencia(val);
			modificado = true;
		}
	}

	@Override
	public void setPercentualBaseCalculo(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualBaseCalculo(), val)) {
			super.setPercentualBaseCalculo(val);
			modificado = true;
		}
	}

	@Override
	public void setValorMinimo(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
			super.setValorMinimo(val);
			modificado = true;
		}
	}

	@Override
	public void setValorMaximo(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMaximo(), val)) {
			super.setValorMaximo(val);
			modificado = true;
		}
	}

	@Override
	public void setValor(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigo(java.lang.String val) {
		// No lazyLoad here, so the comparison sees whatever Codigo holds at that moment, and a
		// load triggered later by another accessor still runs after this value is stored.
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(java.lang.String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	@Override
	public void setQuantidadeMinima(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeMinima(), val)) {
			super.setQuantidadeMinima(val);
			modificado = true;
		}
	}

	@Override
	public void setQuantidadeMaxima(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeMaxima(), val)) {
			super.setQuantidadeMaxima(val);
			modificado = true;
		}
	}

	/**
	 * Records the key only: no load, no modificado, and the superclass field is left as it is;
	 * getProduto later passes this id to the field loader.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(
			com.dorrotec.sim3g.entity.api.model.Produto val) {
		lazyLoad();
		// The key goes into the comparison because a Produto given only by id leaves the
		// superclass field empty.
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);
			// Only a null clears the key; a non-null Produto keeps any old id, which getIdProduto
			// ignores because the object's PK takes precedence.
			if (val == null) {
				idProduto = 0;
			}
			modificado = true;
		}
	}

	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	@Override
	public void setPedido(com.dorrotec.sim3g.entity.api.model.Pedido val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPedido(), val, idPedido)) {
			super.setPedido(val);
			if (val == null) {
				idPedido = 0;
			}
			modificado = true;
		}
	}

	public void setUfDestino(long idUfDestino) {
		this.idUfDestino = idUfDestino;
	}

	@Override
	public void setUfDestino(
			com.dorrotec.sim3g.entity.api.model.UnidadeFederativa val) {
		lazyLoad();
		// Compared using idUfDestino, the key that setUfDestino(long) records.
		if (!TypeComparator.iguais(super.getUfDestino(), val, idUfDestino)) {
			super.setUfDestino(val);
			if (val == null) {
				idUfDestino = 0;
			}
			modificado = true;
		}
	}

	public void setOperacao(long idOperacao) {
		this.idOperacao = idOperacao;
	}

	@Override
	public void setOperacao(
			com.dorrotec.sim3g.entity.api.model.Operacao val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOperacao(), val, idOperacao)) {
			super.setOperacao(val);
			if (val == null) {
				idOperacao = 0;
			}
			modificado = true;
		}
	}

	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(
			com.dorrotec.sim3g.entity.api.model.Segmento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
			super.setSegmento(val);
			if (val == null) {
				idSegmento = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setRelCatalise(java.lang.String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRelCatalise(), val)) {
			super.setRelCatalise(val);
			modificado = true;
		}
	}

	@Override
	public void setRelVolume(java.lang.String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRelVolume(), val)) {
			super.setRelVolume(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(java.lang.String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(
			com.dorrotec.sim3g.entity.api.model.Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				idParceiro = 0;
			}
			modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(com.dorrotec.sim3g.entity.api.model.Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if (val == null) {
				idLocal = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setObservacao(java.lang.String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}

	public void setGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto(
			com.dorrotec.sim3g.entity.api.model.GrupoProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoProduto(), val,
				idGrupoProduto)) {
			super.setGrupoProduto(val);
			if (val == null) {
				idGrupoProduto = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setQuantidade(java.math.BigDecimal val) {
		// Like setCodigo, compares and stores without loading first.
		if (!TypeComparator.iguais(super.getQuantidade(), val)) {
			super.setQuantidade(val);
			modificado = true;
		}
	}

	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	@Override
	public void setLocalFilial(
			com.dorrotec.sim3g.entity.api.model.Local val) {
		lazyLoad();
		// Uses idLocalFilial, not idLocal, even though both relations hold a Local.
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null) {
				idLocalFilial = 0;
			}
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(
			com.dorrotec.sim3g.entity.api.model.Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				idUsuario = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Example: after setProduto(15L) alone this returns 15; once a Produto with PK 3 is stored it
	 * returns 3, while idProduto still holds 15.
	 */
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK();
	}

	public long getIdPedido() {
		lazyLoad();
		Pedido entity = super.getPedido();
		return entity == null ? idPedido : entity.getPK();
	}

	public long getIdUfDestino() {
		lazyLoad();
		UnidadeFederativa entity = super.getUfDestino();
		return entity == null ? idUfDestino : entity.getPK();
	}

	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao();
		return entity == null ? idOperacao : entity.getPK();
	}

	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return entity == null ? idSegmento : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}

	public long getIdGrupoProduto() {
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return entity == null ? idGrupoProduto : entity.getPK();
	}

	/**
	 * Reads the LocalFilial relation, not Local, and falls back to idLocalFilial.
	 */
	public long getIdLocalFilial() {
		lazyLoad();
		Local entity = super.getLocalFilial();
		return entity == null ? idLocalFilial : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		// The result of loadLazyField overwrites the superclass field, null included, and each
		// call asks the field loader again even when an object is already cached.
		Produto newField = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
		// The superclass setter skips this class's comparison, so caching the resolved object
		// never raises modificado.
		super.setProduto(newField);
		return newField;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Pedido getPedido() {
		lazyLoad();
		Pedido field = super.getPedido();
		Pedido newField = (Pedido) lfl.loadLazyField(field, idPedido, Pedido.class);
		super.setPedido(newField);
		return newField;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.UnidadeFederativa getUfDestino() {
		lazyLoad();
		UnidadeFederativa field = super.getUfDestino();
		UnidadeFederativa newField = (UnidadeFederativa) lfl.loadLazyField(field, idUfDestino,
				UnidadeFederativa.class);
		super.setUfDestino(newField);
		return newField;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Operacao getOperacao() {
		lazyLoad();
		Operacao field = super.getOperacao();
		Operacao newField = (Operacao) lfl
				.loadLazyField(field, idOperacao, Operacao.class);
		super.setOperacao(newField);
		return newField;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		Segmento newField = (Segmento) lfl
				.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(newField);
		return newField;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		Parceiro newField = (Parceiro) lfl
				.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(newField);
		return newField;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		Local newField = (Local) lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(newField);
		return newField;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.GrupoProduto getGrupoProduto() {
		lazyLoad();
		GrupoProduto field = super.getGrupoProduto();
		GrupoProduto newField = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto,
				GrupoProduto.class);
		super.setGrupoProduto(newField);
		return newField;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Local getLocalFilial() {
		lazyLoad();
		Local field = super.getLocalFilial();
		// Both Local relations ask for the same class and are told apart only by the key passed.
		Local newField = (Local) lfl
				.loadLazyField(field, idLocalFilial, Local.class);
		super.setLocalFilial(newField);
		return newField;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario newField = (Usuario) lfl
				.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(newField);
		return newField;
	}

	/**
	 * Scalar getters need only the one-time load before returning the superclass value.
	 */
	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public java.util.Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}

	@Override
	public java.util.Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}

	@Override
	public java.math.BigDecimal getPercentualBaseCalculo() {
		lazyLoad();
		return super.getPercentualBaseCalculo();
	}

	@Override
	public java.math.BigDecimal getValorMinimo() {
		lazyLoad();
		return super.getValorMinimo();
	}

	@Override
	public java.math.BigDecimal getValorMaximo() {
		lazyLoad();
		return super.getValorMaximo();
	}

	@Override
	public java.math.BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public java.lang.String getCodigo() {
		// Returns without calling lazyLoad, so until another accessor has triggered the load this
		// is the value present before loading.
		return super.getCodigo();
	}

	@Override
	public java.lang.String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public java.math.BigDecimal getQuantidadeMinima() {
		lazyLoad();
		return super.getQuantidadeMinima();
	}

	@Override
	public java.math.BigDecimal getQuantidadeMaxima() {
		lazyLoad();
		return super.getQuantidadeMaxima();
	}

	@Override
	public java.lang.String getRelCatalise() {
		lazyLoad();
		return super.getRelCatalise();
	}

	@Override
	public java.lang.String getRelVolume() {
		lazyLoad();
		return super.getRelVolume();
	}

	@Override
	public java.lang.String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	@Override
	public java.math.BigDecimal getQuantidade() {
		// As with getCodigo, no load is triggered before reading.
		return super.getQuantidade();
	}

}

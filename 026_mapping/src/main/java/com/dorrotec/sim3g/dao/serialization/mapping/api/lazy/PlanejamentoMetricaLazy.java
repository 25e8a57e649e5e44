/*
 * Wraps the PlanejamentoMetrica entity so that its state is loaded on first access and its changes
 * are tracked. Every overridden getter and setter first calls lazyLoad. That method runs the
 * injected ILazyLoader against this object and then drops it. Value setters write through to the
 * superclass only when TypeComparator.iguais reports a difference, and they raise the modificado
 * flag when they do. Each relation is held either as a loaded entity in the superclass or as a
 * bare foreign key in this class. Its entity getter asks the ILazyFieldLoader to resolve the pair
 * and stores the result back.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;

import java.util.List;

/**
 * Instances need setLazyFieldLoader before any relation getter is called, because those getters
 * call lfl without a null check and would throw NullPointerException.
 */
public class PlanejamentoMetricaLazy extends PlanejamentoMetrica implements ILazy {
	private static final long serialVersionUID = 1;
	/**
	 * Consumed by lazyLoad. Null means either the load already ran or no loader was ever supplied,
	 * and in both cases lazyLoad does nothing.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag that starts false. The setters raise it only on an actual change, and only
	 * setModificado lowers it again.
	 */
	private boolean modificado = false;
	/**
	 * Foreign keys for relations whose entity may not be loaded yet. These fields are filled by
	 * the long-typed setters and reset to 0 when the matching entity setter receives null.
	 */
	private long idUnidadeMedida;
	private long idIndexador;
	private long idCotacaoIndexador;
	private long idMascara;
	private long idPlanejamento;
	private long idMetricaPedido;
	private long idMetricaNotaFiscal;
	private long idMetricaAtendimento;
	private long idUsuarioCadastro;
	private long idUsuarioAtualizacao;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so later calls are no-ops. If load throws,
	 * the loader stays set and the next access tries again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Direct assignment with no lazyLoad and no comparison. This is the only path that can set the
	 * flag back to false.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Loading first matters for two reasons. The comparison then sees the stored value rather than
	 * a default, and a later load cannot overwrite the value just set. For example, if the stored
	 * id is 10, setIdPlanejamentoMetrica(10) leaves modificado unchanged, while 11 writes and
	 * marks the object dirty.
	 */
	public void setIdPlanejamentoMetrica(long val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getIdPlanejamentoMetrica(), val) == false) {
			super.setIdPlanejamentoMetrica(val);
			this.modificado = true;
		}
	}

	/**
	 * Same compare-then-write rule for text. Whether null and empty strings count as equal depends
	 * on TypeComparator.iguais.
	 */
	public void setDescricao(String val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getDescricao(), val) == false) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	public void setCodigo(String val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getCodigo(), val) == false) {
			super.setCodigo(val);
			this.modificado = true;
		}
	}

	/**
	 * With a stored ordem of 5, setOrdem(5) is a no-op, and setOrdem(6) writes 6 and sets
	 * modificado to true.
	 */
	public void setOrdem(long val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getOrdem(), val) == false) {
			super.setOrdem(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the key. It triggers no load, makes no comparison and does not touch
	 * modificado, so the entity can be resolved later by getUnidadeMedida.
	 */
	public void setUnidadeMedida(long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}

	public void setUnidadeMedida(com.dorrotec.sim3g.entity.api.model.UnidadeMedida val) {
		lazyLoad();
		// The three-argument form of iguais also receives the stored key, so the comparison is not
		// limited to the two entity references.
		if (TypeComparator.iguais(super.getUnidadeMedida(), val, this.idUnidadeMedida) == false) {
			super.setUnidadeMedida(val);
			// Clearing the entity also zeroes the key, so getIdUnidadeMedida returns 0 and the
			// getter has no key to resolve. A non-null entity leaves the key as it was, and
			// getIdUnidadeMedida then reports the entity's PK instead.
			if (val == null) {
				this.idUnidadeMedida = 0;
			}
			this.modificado = true;
		}
	}

	public void setIndexador(long idIndexador) {
		this.idIndexador = idIndexador;
	}

	/**
	 * Follows the same entity-or-key rules as UnidadeMedida, with idIndexador as the fallback key.
	 */
	public void setIndexador(com.dorrotec.sim3g.entity.api.model.Indexador val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getIndexador(), val, this.idIndexador) == false) {
			super.setIndexador(val);
			if (val == null) {
				this.idIndexador = 0;
			}
			this.modificado = true;
		}
	}

	public void setCotacaoIndexador(long idCotacaoIndexador) {
		this.idCotacaoIndexador = idCotacaoIndexador;
	}

	/**
	 * Passing null drops both the quotation entity and its key, and marks the object dirty if it
	 * previously had either.
	 */
	public void setCotacaoIndexador(com.dorrotec.sim3g.entity.api.model.CotacaoIndexador val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getCotacaoIndexador(), val, this.idCotacaoIndexador) == false) {
			super.setCotacaoIndexador(val);
			if (val == null) {
				this.idCotacaoIndexador = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Byte flag compared by value. Setting the value it already holds leaves modificado untouched.
	 */
	public void setIdnCotacaoRecente(byte val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getIdnCotacaoRecente(), val) == false) {
			super.setIdnCotacaoRecente(val);
			this.modificado = true;
		}
	}

	public void setMascara(long idMascara) {
		this.idMascara = idMascara;
	}

	/**
	 * Same pair semantics. The long overload of setMascara bypasses dirty tracking, while this one
	 * records a change.
	 */
	public void setMascara(com.dorrotec.sim3g.entity.api.model.Mascara val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getMascara(), val, this.idMascara) == false) {
			super.setMascara(val);
			if (val == null) {
				this.idMascara = 0;
			}
			this.modificado = true;
		}
	}

	public void setPlanejamento(long idPlanejamento) {
		this.idPlanejamento = idPlanejamento;
	}

	/**
	 * Null resets idPlanejamento to 0, so getIdPlanejamento returns 0 until a new key or entity is
	 * given.
	 */
	public void setPlanejamento(com.dorrotec.sim3g.entity.api.model.Planejamento val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getPlanejamento(), val, this.idPlanejamento) == false) {
			super.setPlanejamento(val);
			if (val == null) {
				this.idPlanejamento = 0;
			}
			this.modificado = true;
		}
	}

	public void setMetricaPedido(long idMetricaPedido) {
		this.idMetricaPedido = idMetricaPedido;
	}

	/**
	 * The three metric relations (MetricaPedido, MetricaNotaFiscal, MetricaAtendimento) share one
	 * pattern: an entity or a key, zeroed together on null.
	 */
	public void setMetricaPedido(com.dorrotec.sim3g.entity.api.model.MetricaPedido val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getMetricaPedido(), val, this.idMetricaPedido) == false) {
			super.setMetricaPedido(val);
			if (val == null) {
				this.idMetricaPedido = 0;
			}
			this.modificado = true;
		}
	}

	public void setMetricaNotaFiscal(long idMetricaNotaFiscal) {
		this.idMetricaNotaFiscal = idMetricaNotaFiscal;
	}

	public void setMetricaNotaFiscal(com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getMetricaNotaFiscal(), val, this.idMetricaNotaFiscal) == false) {
			super.setMetricaNotaFiscal(val);
			if (val == null) {
				this.idMetricaNotaFiscal = 0;
			}
			this.modificado = true;
		}
	}

	public void setMetricaAtendimento(long idMetricaAtendimento) {
		this.idMetricaAtendimento = idMetricaAtendimento;
	}

	public void setMetricaAtendimento(com.dorrotec.sim3g.entity.api.model.MetricaAtendimento val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getMetricaAtendimento(), val, this.idMetricaAtendimento) == false) {
			super.setMetricaAtendimento(val);
			if (val == null) {
				this.idMetricaAtendimento = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Dates are compared through iguais, so passing a different Date instance that iguais treats
	 * as equal does not mark the object dirty.
	 */
	public void setDataCadastro(java.util.Date val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getDataCadastro(), val) == false) {
			super.setDataCadastro(val);
			this.modificado = true;
		}
	}

	public void setDataAtualizacao(java.util.Date val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getDataAtualizacao(), val) == false) {
			super.setDataAtualizacao(val);
			this.modificado = true;
		}
	}

	public void setUsuarioCadastro(long idUsuarioCadastro) {
		this.idUsuarioCadastro = idUsuarioCadastro;
	}

	/**
	 * Both user relations use the Usuario type but keep separate keys, so clearing one leaves the
	 * other intact.
	 */
	public void setUsuarioCadastro(com.dorrotec.sim3g.entity.api.model.Usuario val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getUsuarioCadastro(), val, this.idUsuarioCadastro) == false) {
			super.setUsuarioCadastro(val);
			if (val == null) {
				this.idUsuarioCadastro = 0;
			}
			this.modificado = true;
		}
	}

	public void setUsuarioAtualizacao(long idUsuarioAtualizacao) {
		this.idUsuarioAtualizacao = idUsuarioAtualizacao;
	}

	public void setUsuarioAtualizacao(com.dorrotec.sim3g.entity.api.model.Usuario val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getUsuarioAtualizacao(), val, this.idUsuarioAtualizacao) == false) {
			super.setUsuarioAtualizacao(val);
			if (val == null) {
				this.idUsuarioAtualizacao = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Same byte-flag rule as setIdnCotacaoRecente.
	 */
	public void setIdnEditavel(byte val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getIdnEditavel(), val) == false) {
			super.setIdnEditavel(val);
			this.modificado = true;
		}
	}

	public void setIdnSomar(byte val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getIdnSomar(), val) == false) {
			super.setIdnSomar(val);
			this.modificado = true;
		}
	}

	public void setNomeMetricaFato(String val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getNomeMetricaFato(), val) == false) {
			super.setNomeMetricaFato(val);
			this.modificado = true;
		}
	}

	public void setCor(String val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getCor(), val) == false) {
			super.setCor(val);
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getCodigoERP(), val) == false) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	/**
	 * wsVersao is tracked like any other value, so changing it alone is enough to mark the object
	 * modified.
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getWsVersao(), val) == false) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Prefers the loaded entity's PK over the stored key. For example, with no entity and
	 * idUnidadeMedida 42 it returns 42. Once an entity with PK 7 is set, it returns 7 even though
	 * the field still holds 42.
	 */
	public long getIdUnidadeMedida() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.UnidadeMedida entity = super
				.getUnidadeMedida();
		return entity == null ? idUnidadeMedida : entity.getPK();
	}

	public long getIdIndexador() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Indexador entity = super.getIndexador();
		return entity == null ? idIndexador : entity.getPK();
	}

	public long getIdCotacaoIndexador() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.CotacaoIndexador entity = super.getCotacaoIndexador();
		return entity == null ? idCotacaoIndexador : entity.getPK();
	}

	public long getIdMascara() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Mascara entity = super.getMascara();
		return entity == null ? idMascara : entity.getPK();
	}

	public long getIdPlanejamento() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Planejamento entity = super.getPlanejamento();
		return entity == null ? idPlanejamento : entity.getPK();
	}

	public long getIdMetricaPedido() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.MetricaPedido entity = super.getMetricaPedido();
		return entity == null ? idMetricaPedido : entity.getPK();
	}

	public long getIdMetricaNotaFiscal() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal entity = super.getMetricaNotaFiscal();
		return entity == null ? idMetricaNotaFiscal : entity.getPK();
	}

	public long getIdMetricaAtendimento() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.MetricaAtendimento entity = super.getMetricaAtendimento();
		return entity == null ? idMetricaAtendimento : entity.getPK();
	}

	public long getIdUsuarioCadastro() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuarioCadastro();
		return entity == null ? idUsuarioCadastro : entity.getPK();
	}

	public long getIdUsuarioAtualizacao() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuarioAtualizacao();
		return entity == null ? idUsuarioAtualizacao : entity.getPK();
	}

	/**
	 * Hands both the current entity and the stored key to the field loader, then caches whatever
	 * comes back. The loader is called on every invocation, even when an entity is already
	 * present; whether it refetches is up to the loader.
	 */
	public com.dorrotec.sim3g.entity.api.model.UnidadeMedida getUnidadeMedida() {
		com.dorrotec.sim3g.entity.api.model.UnidadeMedida retorno = null;
		lazyLoad();
		retorno = super.getUnidadeMedida();
		retorno = (com.dorrotec.sim3g.entity.api.model.UnidadeMedida) lfl.loadLazyField(retorno, this.idUnidadeMedida, com.dorrotec.sim3g.entity.api.model.UnidadeMedida.class);
		// Stores through the superclass setter rather than this class's override, so resolving a
		// relation never raises modificado.
		super.setUnidadeMedida(retorno);
		return retorno;
	}

	public com.dorrotec.sim3g.entity.api.model.Indexador getIndexador() {
		com.dorrotec.sim3g.entity.api.model.Indexador retorno = null;
		lazyLoad();
		retorno = super.getIndexador();
		// A null result from the loader is cached as null. idIndexador stays unchanged, so
		// getIdIndexador still returns the stored key.
		retorno = (com.dorrotec.sim3g.entity.api.model.Indexador) lfl.loadLazyField(retorno, this.idIndexador, com.dorrotec.sim3g.entity.api.model.Indexador.class);
		super.setIndexador(retorno);
		return retorno;
	}

	public com.dorrotec.sim3g.entity.api.model.CotacaoIndexador getCotacaoIndexador() {
		com.dorrotec.sim3g.entity.api.model.CotacaoIndexador retorno = null;
		lazyLoad();
		retorno = super.getCotacaoIndexador();
		retorno = (com.dorrotec.sim3g.entity.api.model.CotacaoIndexador) lfl.loadLazyField(retorno, this.idCotacaoIndexador, com.dorrotec.sim3g.entity.api.model.CotacaoIndexador.class);
		super.setCotacaoIndexador(retorno);
		return retorno;
	}

	public com.dorrotec.sim3g.entity.api.model.Mascara getMascara() {
		com.dorrotec.sim3g.entity.api.model.Mascara retorno = null;
		lazyLoad();
		retorno = super.getMascara();
		retorno = (com.dorrotec.sim3g.entity.api.model.Mascara) lfl.loadLazyField(retorno, this.idMascara, com.dorrotec.sim3g.entity.api.model.Mascara.class);
		super.setMascara(retorno);
		return retorno;
	}

	/**
	 * Resolution uses idPlanejamento as the key, and it is 0 after the entity was explicitly
	 * cleared.
	 */
	public com.dorrotec.sim3g.entity.api.model.Planejamento getPlanejamento() {
		com.dorrotec.sim3g.entity.api.model.Planejamento retorno = null;
		lazyLoad();
		retorno = super.getPlanejamento();
		retorno = (com.dorrotec.sim3g.entity.api.model.Planejamento) lfl.loadLazyField(retorno, this.idPlanejamento, com.dorrotec.sim3g.entity.api.model.Planejamento.class);
		super.setPlanejamento(retorno);
		return retorno;
	}

	public com.dorrotec.sim3g.entity.api.model.MetricaPedido getMetricaPedido() {
		com.dorrotec.sim3g.entity.api.model.MetricaPedido retorno = null;
		lazyLoad();
		retorno = super.getMetricaPedido();
		retorno = (com.dorrotec.sim3g.entity.api.model.MetricaPedido) lfl.loadLazyField(retorno, this.idMetricaPedido, com.dorrotec.sim3g.entity.api.model.MetricaPedido.class);
		super.setMetricaPedido(retorno);
		return retorno;
	}

	public com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal getMetricaNotaFiscal() {
		com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal retorno = null;
		lazyLoad();
		retorno = super.getMetricaNotaFiscal();
		retorno = (com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal) lfl.loadLazyField(retorno, this.idMetricaNotaFiscal,
				com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal.class);
		super.setMetricaNotaFiscal(retorno);
		return retorno;
	}

	public com.dorrotec.sim3g.entity.api.model.MetricaAtendimento getMetricaAtendimento() {
		com.dorrotec.sim3g.entity.api.model.MetricaAtendimento retorno = null;
		lazyLoad();
		retorno = super.getMetricaAtendimento();
		retorno = (com.dorrotec.sim3g.entity.api.model.MetricaAtendimento) lfl.loadLazyField(retorno, this.idMetricaAtendimento,
				com.dorrotec.sim3g.entity.api.model.MetricaAtendimento.class);
		super.setMetricaAtendimento(retorno);
		return retorno;
	}

	/**
	 * getUsuarioCadastro and getUsuarioAtualizacao resolve the same type from different keys and
	 * cache into different superclass fields.
	 */
	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuarioCadastro() {
		com.dorrotec.sim3g.entity.api.model.Usuario retorno = null;
		lazyLoad();
		retorno = super.getUsuarioCadastro();
		retorno = (com.dorrotec.sim3g.entity.api.model.Usuario) lfl.loadLazyField(retorno, this.idUsuarioCadastro, com.dorrotec.sim3g.entity.api.model.Usuario.class);
		super.setUsuarioCadastro(retorno);
		return retorno;
	}

	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuarioAtualizacao() {
		com.dorrotec.sim3g.entity.api.model.Usuario retorno = null;
		lazyLoad();
		retorno = super.getUsuarioAtualizacao();
		retorno = (com.dorrotec.sim3g.entity.api.model.Usuario) lfl.loadLazyField(retorno, this.idUsuarioAtualizacao, com.dorrotec.sim3g.entity.api.model.Usuario.class);
		super.setUsuarioAtualizacao(retorno);
		return retorno;
	}

	/**
	 * Scalar getters only ensure the deferred load has run, then read the superclass value
	 * unchanged.
	 */
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	public byte getIdnCotacaoRecente() {
		lazyLoad();
		return super.getIdnCotacaoRecente();
	}

	public java.util.Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}

	public java.util.Date getDataAtualizacao() {
		lazyLoad();
		return super.getDataAtualizacao();
	}

	public byte getIdnEditavel() {
		lazyLoad();
		return super.getIdnEditavel();
	}

	public byte getIdnSomar() {
		lazyLoad();
		return super.getIdnSomar();
	}

	public String getNomeMetricaFato() {
		lazyLoad();
		return super.getNomeMetricaFato();
	}

	public String getCor() {
		lazyLoad();
		return super.getCor();
	}

	/**
	 * The list is returned as the superclass holds it, with no copy. This class has no list
	 * setter, so list changes are not reflected in modificado.
	 */
	public List getMetricaFuncaoList() {
		lazyLoad();
		return super.getMetricaFuncaoList();
	}

	public List getMetricaSqlList() {
		lazyLoad();
		return super.getMetricaSqlList();
	}

}

/*
 * Wraps a NotaFiscal so that its scalar fields are filled on first access and its referenced
 * entities are fetched only when asked for, while tracking whether anything changed. An
 * ILazyLoader fills the whole object once, triggered through lazyLoad by most getters and setters.
 * An ILazyFieldLoader resolves each reference from the matching id field, and the long-typed
 * setters fill those ids without loading anything. Overridden setters write through to NotaFiscal
 * only when TypeComparator reports a difference, and then raise the modificado flag. Both loaders
 * must be installed before use, because the entity getters dereference the field loader without a
 * null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscal;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class NotaFiscalLazy extends NotaFiscal implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag, false on construction. Any overridden setter that actually changes a value sets
	 * it true, and otherwise only setModificado changes it. Caching a resolved reference in an
	 * entity getter goes through super, so it leaves this flag untouched.
	 */
	private boolean modificado = false;
	/**
	 * Pending whole-object loader; non-null means the load has not run yet, and lazyLoad nulls it
	 * after the first load returns.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves one referenced entity from its id on demand; only the entity getters use it, and
	 * they call it without a null check, so a missing loader throws NullPointerException there.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Ids of the referenced entities. The long overloads of the setters record them before the
	 * entity itself is fetched, and each drops to zero when the matching entity setter receives
	 * null.
	 */
	private long idCentroCusto;
	private long idCondicaoPagamento;
	private long idLocal;
	private long idLocalFilialFaturamento;
	private long idLocalFilialRetirada;
	private long idLocalFilialVenda;
	private long idParceiro;
	private long idParceiroTransportadora;
	private long idSegmento;
	private long idTipoNotaFiscal;
	private long idUsuario;
	private long idWAgrNotaFiscal;

	/**
	 * Installs the loader for this object; installing one again after a load arms another full
	 * load, since lazyLoad only checks for non-null.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once per installed loader. The reference is cleared only after load
	 * returns, so if load throws, the field stays set and the next access retries. Setters call
	 * this before comparing so the check runs against loaded values, not against the defaults of
	 * an unfilled object.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Lets the caller set or reset the dirty flag directly, with no loading and no comparison.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdNotaFiscal(long val) {
		lazyLoad();
		// An equal value causes no write and no flag: setting 5 when the loaded id is already 5
		// leaves modificado as it was. The same compare-then-write pattern repeats in every scalar
		// setter below.
		if (!TypeComparator.iguais(super.getIdNotaFiscal(), val)) {
			super.setIdNotaFiscal(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the id of the referenced Segmento, without loading, fetching or marking the
	 * object modified; getSegmento later resolves the entity from this id. Each long overload
	 * below works the same way for its own reference.
	 */
	public void setSegmento(long val) {
		this.idSegmento = val;
	}

	@Override
	public void setSegmento(Segmento val) {
		lazyLoad();
		// The stored id is passed along with both entities. Until getSegmento has run, the
		// reference may exist only as idSegmento while the NotaFiscal field is still null.
		if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
			super.setSegmento(val);
			// Clearing the id on null matters. Without it, getSegmento would still hand the old
			// idSegmento to the field loader, and getIdSegmento would still report it. A non-null
			// entity leaves idSegmento alone, because getIdSegmento then reads the entity's PK
			// instead.
			if (val == null) {
				idSegmento = 0l;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setIdnCancelada(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnCancelada(), val)) {
			super.setIdnCancelada(val);
			this.modificado = true;
		}
	}

	@Override
	public void setNumeroNotaFiscal(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroNotaFiscal(), val)) {
			super.setNumeroNotaFiscal(val);
			this.modificado = true;
		}
	}

	@Override
	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSerie(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSerie(), val)) {
			super.setSerie(val);
			this.modificado = true;
		}
	}

	@Override
	public void setComplemento(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getComplemento(), val)) {
			super.setComplemento(val);
			this.modificado = true;
		}
	}

	@Override
	public void setHoraAtualizacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraAtualizacao(), val)) {
			super.setHoraAtualizacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDataAtualizacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAtualizacao(), val)) {
			super.setDataAtualizacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDataEmissao(Date val) {
		if (!TypeComparator.iguais(super.getDataEmissao(), val)) {
			super.setDataEmissao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setQuantidadeFaturada(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeFaturada(), val)) {
			super.setQuantidadeFaturada(val);
			this.modificado = true;
		}
	}

	@Override
	public void setValorFaturado(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorFaturado(), val)) {
			super.setValorFaturado(val);
			this.modificado = true;
		}
	}

	@Override
	public void setValorFrete(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorFrete(), val)) {
			super.setValorFrete(val);
			this.modificado = true;
		}
	}

	@Override
	public void setValorSeguro(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorSeguro(), val)) {
			super.setValorSeguro(val);
			this.modificado = true;
		}
	}

	public void setLocalFilialFaturamento(long val) {
		this.idLocalFilialFaturamento = val;
	}

	@Override
	public void setLocalFilialFaturamento(Local val) {
		lazyLoad();
		// Each of the three Local references has its own id field, so clearing one Local reference
		// leaves the other two ids intact.
		if (!TypeComparator.iguais(super.getLocalFilialFaturamento(), val, this.idLocalFilialFaturamento)) {
			super.setLocalFilialFaturamento(val);
			if (val == null) {
				idLocalFilialFaturamento = 0l;
			}
			this.modificado = true;
		}
	}

	public void setLocalFilialRetirada(long val) {
		this.idLocalFilialRetirada = val;
	}

	@Override
	public void setLocalFilialRetirada(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilialRetirada(), val, this.idLocalFilialRetirada)) {
			super.setLocalFilialRetirada(val);
			if (val == null) {
				idLocalFilialRetirada = 0l;
			}
			this.modificado = true;
		}
	}

	public void setLocalFilialVenda(long val) {
		this.idLocalFilialVenda = val;
	}

	@Override
	public void setLocalFilialVenda(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilialVenda(), val, this.idLocalFilialVenda)) {
			super.setLocalFilialVenda(val);
			if (val == null) {
				idLocalFilialVenda = 0l;
			}
			this.modificado = true;
		}
	}

	public void setLocal(long val) {
		this.idLocal = val;
	}

	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val == null) {
				idLocal = 0l;
			}
			this.modificado = true;
		}
	}

	public void setParceiro(long val) {
		this.idParceiro = val;
	}

	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				idParceiro = 0l;
			}
			this.modificado = true;
		}
	}

	public void setParceiroTransportadora(long val) {
		this.idParceiroTransportadora = val;
	}

	@Override
	public void setParceiroTransportadora(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiroTransportadora(), val, this.idParceiroTransportadora)) {
			super.setParceiroTransportadora(val);
			if (val == null) {
				idParceiroTransportadora = 0l;
			}
			this.modificado = true;
		}
	}

	public void setCondicaoPagamento(long val) {
		this.idCondicaoPagamento = val;
	}

	@Override
	public void setCondicaoPagamento(CondicaoPagamento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);
			if (val == null) {
				idCondicaoPagamento = 0l;
			}
			this.modificado = true;
		}
	}

	public void setUsuario(long val) {
		this.idUsuario = val;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				idUsuario = 0l;
			}
			this.modificado = true;
		}
	}

	public void setCentroCusto(long val) {
		this.idCentroCusto = val;
	}

	@Override
	public void setCentroCusto(CentroCusto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCentroCusto(), val, this.idCentroCusto)) {
			super.setCentroCusto(val);
			if (val == null) {
				idCentroCusto = 0l;
			}
			this.modificado = true;
		}
	}

	public void setWAgrNotaFiscal(long val) {
		this.idWAgrNotaFiscal = val;
	}

	@Override
	public void setWAgrNotaFiscal(WAgrNotaFiscal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWAgrNotaFiscal(), val, this.idWAgrNotaFiscal)) {
			super.setWAgrNotaFiscal(val);
			if (val == null) {
				idWAgrNotaFiscal = 0l;
			}
			this.modificado = true;
		}
	}

	public void setTipoNotaFiscal(long val) {
		this.idTipoNotaFiscal = val;
	}

	@Override
	public void setTipoNotaFiscal(TipoNotaFiscal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoNotaFiscal(), val, this.idTipoNotaFiscal)) {
			super.setTipoNotaFiscal(val);
			if (val == null) {
				idTipoNotaFiscal = 0l;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setArquivo(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getArquivo(), val)) {
			super.setArquivo(val);
			this.modificado = true;
		}
	}

	/**
	 * Returns the PK of the held entity when there is one, else the stored id. It never calls the
	 * field loader, so reading an id does not fetch the referenced entity. Example: after
	 * setSegmento(42L) with no entity held it returns 42; after setSegmento(s) with s.getPK() of 7
	 * it returns 7, whatever idSegmento holds.
	 */
	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return entity == null ? this.idSegmento : entity.getPK();
	}

	public long getIdLocalFilialFaturamento() {
		lazyLoad();
		Local entity = super.getLocalFilialFaturamento();
		return entity == null ? this.idLocalFilialFaturamento : entity.getPK();
	}

	public long getIdLocalFilialRetirada() {
		lazyLoad();
		Local entity = super.getLocalFilialRetirada();
		return entity == null ? this.idLocalFilialRetirada : entity.getPK();
	}

	public long getIdLocalFilialVenda() {
		lazyLoad();
		Local entity = super.getLocalFilialVenda();
		return entity == null ? this.idLocalFilialVenda : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}

	public long getIdParceiroTransportadora() {
		lazyLoad();
		Parceiro entity = super.getParceiroTransportadora();
		return entity == null ? this.idParceiroTransportadora : entity.getPK();
	}

	public long getIdCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return entity == null ? this.idCondicaoPagamento : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}

	public long getIdCentroCusto() {
		lazyLoad();
		CentroCusto entity = super.getCentroCusto();
		return entity == null ? this.idCentroCusto : entity.getPK();
	}

	public long getIdWAgrNotaFiscal() {
		lazyLoad();
		WAgrNotaFiscal entity = super.getWAgrNotaFiscal();
		return entity == null ? this.idWAgrNotaFiscal : entity.getPK();
	}

	public long getIdTipoNotaFiscal() {
		lazyLoad();
		TipoNotaFiscal entity = super.getTipoNotaFiscal();
		return entity == null ? this.idTipoNotaFiscal : entity.getPK();
	}

	@Override
	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		// Hands the current value and the stored id to the field loader, then caches whatever
		// comes back via super.setSegmento. That call skips this class's change check, so
		// resolving a reference never raises modificado.
		field = (Segmento)lfl.loadLazyField(field, this.idSegmento, Segmento.class);
		super.setSegmento(field);
		return field;
	}

	@Override
	public Local getLocalFilialFaturamento() {
		lazyLoad();
		Local field = super.getLocalFilialFaturamento();
		// Same resolve-and-cache steps as getSegmento; each reference getter below passes its own
		// id field and entity class.
		field = (Local)lfl.loadLazyField(field, this.idLocalFilialFaturamento, Local.class);
		super.setLocalFilialFaturamento(field);
		return field;
	}

	@Override
	public Local getLocalFilialRetirada() {
		lazyLoad();
		Local field = super.getLocalFilialRetirada();
		field = (Local)lfl.loadLazyField(field, this.idLocalFilialRetirada, Local.class);
		super.setLocalFilialRetirada(field);
		return field;
	}

	@Override
	public Local getLocalFilialVenda() {
		lazyLoad();
		Local field = super.getLocalFilialVenda();
		field = (Local)lfl.loadLazyField(field, this.idLocalFilialVenda, Local.class);
		super.setLocalFilialVenda(field);
		return field;
	}

	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field = (Local)lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro)lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	@Override
	public Parceiro getParceiroTransportadora() {
		lazyLoad();
		Parceiro field = super.getParceiroTransportadora();
		field = (Parceiro)lfl.loadLazyField(field, this.idParceiroTransportadora, Parceiro.class);
		super.setParceiroTransportadora(field);
		return field;
	}

	@Override
	public CondicaoPagamento getCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento field = super.getCondicaoPagamento();
		field = (CondicaoPagamento)lfl.loadLazyField(field, this.idCondicaoPagamento, CondicaoPagamento.class);
		super.setCondicaoPagamento(field);
		return field;
	}

	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario)lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public CentroCusto getCentroCusto() {
		lazyLoad();
		CentroCusto field = super.getCentroCusto();
		field = (CentroCusto)lfl.loadLazyField(field, this.idCentroCusto, CentroCusto.class);
		super.setCentroCusto(field);
		return field;
	}

	@Override
	public WAgrNotaFiscal getWAgrNotaFiscal() {
		lazyLoad();
		WAgrNotaFiscal field = super.getWAgrNotaFiscal();
		field = (WAgrNotaFiscal)lfl.loadLazyField(field, this.idWAgrNotaFiscal, WAgrNotaFiscal.class);
		super.setWAgrNotaFiscal(field);
		return field;
	}

	@Override
	public TipoNotaFiscal getTipoNotaFiscal() {
		lazyLoad();
		TipoNotaFiscal field = super.getTipoNotaFiscal();
		field = (TipoNotaFiscal)lfl.loadLazyField(field, this.idTipoNotaFiscal, TipoNotaFiscal.class);
		super.setTipoNotaFiscal(field);
		return field;
	}

	/**
	 * Plain getters only trigger the whole-object load before delegating, so the first read of any
	 * of them runs the loader for the entire object.
	 */
	@Override
	public byte getIdnCancelada() {
		lazyLoad();
		return super.getIdnCancelada();
	}

	@Override
	public String getNumeroNotaFiscal() {
		lazyLoad();
		return super.getNumeroNotaFiscal();
	}

	@Override
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	@Override
	public String getSerie() {
		lazyLoad();
		return super.getSerie();
	}

	@Override
	public String getComplemento() {
		lazyLoad();
		return super.getComplemento();
	}

	@Override
	public String getHoraAtualizacao() {
		lazyLoad();
		return super.getHoraAtualizacao();
	}

	@Override
	public Date getDataAtualizacao() {
		lazyLoad();
		return super.getDataAtualizacao();
	}

	@Override
	public Date getDataEmissao() {
		return super.getDataEmissao();
	}

	@Override
	public BigDecimal getQuantidadeFaturada() {
		lazyLoad();
		return super.getQuantidadeFaturada();
	}

	@Override
	public BigDecimal getValorFaturado() {
		lazyLoad();
		return super.getValorFaturado();
	}

	@Override
	public BigDecimal getValorFrete() {
		lazyLoad();
		return super.getValorFrete();
	}

	@Override
	public BigDecimal getValorSeguro() {
		lazyLoad();
		return super.getValorSeguro();
	}

	@Override
	public List getNotaFiscalProdutoList() {
		lazyLoad();
		return super.getNotaFiscalProdutoList();
	}

	@Override
	public List getCFOPList() {
		lazyLoad();
		return super.getCFOPList();
	}

	@Override
	public List getNfVinculoNFList() {
		lazyLoad();
		return super.getNfVinculoNFList();
	}

	@Override
	public byte[] getArquivo() {
		lazyLoad();
		return super.getArquivo();
	}
	
	
}

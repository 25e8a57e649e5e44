/*
 * Frete subclass that puts off filling its own state and its references until first use, and
 * records whether any property changed. A whole-object ILazyLoader, if set, runs once on the first
 * access through any overridden getter or setter and is then dropped. Each reference (user,
 * partner, region, cities, states and the rest) may be known only by a long key kept in a private
 * field. Its typed getter asks the ILazyFieldLoader to resolve the reference from that key and
 * caches the result in the superclass. Overridden setters raise modificado only when the new value
 * differs, while the key-only setX(long) overloads record a key without marking a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class FreteLazy extends Frete implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Keys of references that may not be materialized yet, filled through the setX(long)
	 * overloads. Each getIdX falls back to its key only while the superclass holds no object, and
	 * setting a reference to null resets its key to 0.
	 */
	private long idUsuario;
	private long idTipoFrete;
	private long idParceiro;
	private long idRegiao;
	private long idLocal;
	private long idTipologia;
	private long idUnidadeMedida;
	private long idSegmento;
	private long idCidadeOrigem;
	private long idCidadeDestino;
	private long idTransportador;
	private long idUfOrigem;
	private long idUfDestino;
	private long idLocalFilial;

	/**
	 * Dirty flag, raised by any overridden setter whose value actually changes; nothing in this
	 * class sets it back to false except setModificado.
	 */
	private boolean modificado = false;
	/**
	 * Resolves one reference from its stored key. It must be set before any reference getter is
	 * called, because those getters use it without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Whole-object loader; while non-null, lazyLoad has not yet run since it was installed.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Arms the one-shot load; installing a loader again after a load re-arms it, so the next
	 * overridden getter or setter call runs it once more.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once per setLazyLoader: it is nulled after load returns, so every
	 * later guard in the getters and setters reduces to a null check. If load throws, the
	 * assignment is never reached and the next access tries again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * The only way to clear the dirty flag.
	 */
	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	/**
	 * Loads first so the comparison runs against the loaded state. The flag is raised only when
	 * TypeComparator.iguais reports a difference, so writing 5 over 5 leaves modificado as it was.
	 * Every scalar setter below follows this load-compare-store pattern.
	 */
	@Override
	public void setIdFrete(long val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getIdFrete(), val)) {
			super.setIdFrete(val);
			modificado = true;
		}
	}

	/**
	 * Records only the user's key, without triggering the load or raising modificado; every
	 * setX(long) overload below behaves the same way. getIdUsuario returns this key while no
	 * Usuario object is set, and getUsuario passes it to the field loader.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * The three-argument iguais also receives the stored key, so the new object is compared with
	 * the reference as it stands, whether it is materialized or known only by key. When the new
	 * value is null, the key is cleared to 0 so getIdUsuario stops reporting the old one. A
	 * non-null value leaves the old key in place, and getIdUsuario then ignores it in favour of
	 * the object's PK. Every reference setter below follows this pattern.
	 */
	@Override
	public void setUsuario(Usuario val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null)
				idUsuario = 0;
			modificado = true;
		}
	}

	public void setTipoFrete(long idTipoFrete) {
		this.idTipoFrete = idTipoFrete;
	}

	@Override
	public void setTipoFrete(TipoFrete val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getTipoFrete(), val, idTipoFrete)) {
			super.setTipoFrete(val);
			if (val == null)
				idTipoFrete = 0;
			modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null)
				idParceiro = 0;
			modificado = true;
		}
	}

	public void setRegiao(long idRegiao) {
		this.idRegiao = idRegiao;
	}

	@Override
	public void setRegiao(Regiao val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getRegiao(), val, idRegiao)) {
			super.setRegiao(val);
			if (val == null)
				idRegiao = 0;
			modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(Local val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if (val == null)
				idLocal = 0;
			modificado = true;
		}
	}

	public void setTipologia(long idTipologia) {
		this.idTipologia = idTipologia;
	}

	@Override
	public void setTipologia(Tipologia val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getTipologia(), val, idTipologia)) {
			super.setTipologia(val);
			if (val == null)
				idTipologia = 0;
			modificado = true;
		}
	}

	public void setUnidadeMedida(long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}

	@Override
	public void setUnidadeMedida(UnidadeMedida val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getUnidadeMedida(), val, idUnidadeMedida)) {
			super.setUnidadeMedida(val);
			if (val == null)
				idUnidadeMedida = 0;
			modificado = true;
		}
	}

	@Override
	public void setInicioVigencia(Date val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getInicioVigencia(), val)) {
			super.setInicioVigencia(val);
			modificado = true;
		}
	}

	@Override
	public void setFimVigencia(Date val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getFimVigencia(), val)) {
			super.setFimVigencia(val);
			modificado = true;
		}
	}

	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(Segmento val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
			super.setSegmento(val);
			if (val == null)
				idSegmento = 0;
			modificado = true;
		}
	}

	@Override
	public void setValor(BigDecimal val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}

	public void setCidadeOrigem(long idCidadeOrigem) {
		this.idCidadeOrigem = idCidadeOrigem;
	}

	/**
	 * Origin and destination cities share the Cidade type but keep separate keys, idCidadeOrigem
	 * and idCidadeDestino.
	 */
	@Override
	public void setCidadeOrigem(Cidade val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getCidadeOrigem(), val, idCidadeOrigem)) {
			super.setCidadeOrigem(val);
			if (val == null)
				idCidadeOrigem = 0;
			modificado = true;
		}
	}

	public void setCidadeDestino(long idCidadeDestino) {
		this.idCidadeDestino = idCidadeDestino;
	}

	@Override
	public void setCidadeDestino(Cidade val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getCidadeDestino(), val, idCidadeDestino)) {
			super.setCidadeDestino(val);
			if (val == null)
				idCidadeDestino = 0;
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setTransportador(long idTransportador) {
		this.idTransportador = idTransportador;
	}

	/**
	 * Uses the same Parceiro type as setParceiro but its own key, idTransportador, so the partner
	 * and the carrier are tracked independently.
	 */
	@Override
	public void setTransportador(Parceiro val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getTransportador(), val, idTransportador)) {
			super.setTransportador(val);
			if (val == null)
				idTransportador = 0;
			modificado = true;
		}
	}

	@Override
	public void setSglFatorFrete(String val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getSglFatorFrete(), val)) {
			super.setSglFatorFrete(val);
			modificado = true;
		}
	}

	@Override
	public void setValorMinimo(BigDecimal val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
			super.setValorMinimo(val);
			modificado = true;
		}
	}

	@Override
	public void setValorMaximo(BigDecimal val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getValorMaximo(), val)) {
			super.setValorMaximo(val);
			modificado = true;
		}
	}

	@Override
	public void setPesoMinimo(BigDecimal val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getPesoMinimo(), val)) {
			super.setPesoMinimo(val);
			modificado = true;
		}
	}

	@Override
	public void setPesoMaximo(BigDecimal val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getPesoMaximo(), val)) {
			super.setPesoMaximo(val);
			modificado = true;
		}
	}

	public void setUfOrigem(long idUfOrigem) {
		this.idUfOrigem = idUfOrigem;
	}

	@Override
	public void setUfOrigem(UnidadeFederativa val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getUfOrigem(), val, idUfOrigem)) {
			super.setUfOrigem(val);
			if (val == null)
				idUfOrigem = 0;
			modificado = true;
		}
	}

	public void setUfDestino(long idUfDestino) {
		this.idUfDestino = idUfDestino;
	}

	@Override
	public void setUfDestino(UnidadeFederativa val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getUfDestino(), val, idUfDestino)) {
			super.setUfDestino(val);
			if (val == null)
				idUfDestino = 0;
			modificado = true;
		}
	}

	@Override
	public void setDiasEntrega(BigDecimal val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getDiasEntrega(), val)) {
			super.setDiasEntrega(val);
			modificado = true;
		}
	}

	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	/**
	 * Same Local type as setLocal, but with its own key, idLocalFilial.
	 */
	@Override
	public void setLocalFilial(Local val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null)
				idLocalFilial = 0;
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		if (lazyLoader != null) {
			lazyLoad();
		}
		// The version number goes through the same change check, so setting it to its current
		// value does not mark the object modified.
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Prefers the PK of a materialized Usuario over the stored key. For example, after
	 * setUsuario(42L) alone this returns 42. Once a Usuario with PK 7 is set it returns 7, even
	 * though idUsuario still holds 42. It never calls the field loader, so reading the key does
	 * not fetch the referenced entity. Every getIdX below works the same way.
	 */
	public long getIdUsuario() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Usuario obj = super.getUsuario();
		return obj == null ? idUsuario : obj.getPK();
	}

	public long getIdTipoFrete() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		TipoFrete obj = super.getTipoFrete();
		return obj == null ? idTipoFrete : obj.getPK();
	}

	public long getIdParceiro() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Parceiro obj = super.getParceiro();
		return obj == null ? idParceiro : obj.getPK();
	}

	public long getIdRegiao() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Regiao obj = super.getRegiao();
		return obj == null ? idRegiao : obj.getPK();
	}

	public long getIdLocal() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Local obj = super.getLocal();
		return obj == null ? idLocal : obj.getPK();
	}

	public long getIdTipologia() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Tipologia obj = super.getTipologia();
		return obj == null ? idTipologia : obj.getPK();
	}

	public long getIdUnidadeMedida() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		UnidadeMedida obj = super.getUnidadeMedida();
		return obj == null ? idUnidadeMedida : obj.getPK();
	}

	public long getIdSegmento() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Segmento obj = super.getSegmento();
		return obj == null ? idSegmento : obj.getPK();
	}

	public long getIdCidadeOrigem() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Cidade obj = super.getCidadeOrigem();
		return obj == null ? idCidadeOrigem : obj.getPK();
	}

	public long getIdCidadeDestino() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Cidade obj = super.getCidadeDestino();
		return obj == null ? idCidadeDestino : obj.getPK();
	}

	public long getIdTransportador() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Parceiro obj = super.getTransportador();
		return obj == null ? idTransportador : obj.getPK();
	}

	public long getIdUfOrigem() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		UnidadeFederativa obj = super.getUfOrigem();
		return obj == null ? idUfOrigem : obj.getPK();
	}

	public long getIdUfDestino() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		UnidadeFederativa obj = super.getUfDestino();
		return obj == null ? idUfDestino : obj.getPK();
	}

	public long getIdLocalFilial() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Local obj = super.getLocalFilial();
		return obj == null ? idLocalFilial : obj.getPK();
	}

	/**
	 * Hands the current object and the stored key to the field loader, which returns the reference
	 * to expose. The result is cached through super.setUsuario, which skips this class's
	 * comparison and dirty flag, so a read never marks the object modified. Throws
	 * NullPointerException if setLazyFieldLoader was never called. Every reference getter below
	 * follows this pattern.
	 */
	@Override
	public Usuario getUsuario() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public TipoFrete getTipoFrete() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		TipoFrete field = super.getTipoFrete();
		field = (TipoFrete) lfl.loadLazyField(field, idTipoFrete, TipoFrete.class);
		super.setTipoFrete(field);
		return field;
	}

	@Override
	public Parceiro getParceiro() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Parceiro field = super.getParceiro();
		field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	@Override
	public Regiao getRegiao() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Regiao field = super.getRegiao();
		field = (Regiao) lfl.loadLazyField(field, idRegiao, Regiao.class);
		super.setRegiao(field);
		return field;
	}

	@Override
	public Local getLocal() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Local field = super.getLocal();
		field = (Local) lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	@Override
	public Tipologia getTipologia() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Tipologia field = super.getTipologia();
		field = (Tipologia) lfl.loadLazyField(field, idTipologia, Tipologia.class);
		super.setTipologia(field);
		return field;
	}

	@Override
	public UnidadeMedida getUnidadeMedida() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		UnidadeMedida field = super.getUnidadeMedida();
		field = (UnidadeMedida) lfl.loadLazyField(field, idUnidadeMedida, UnidadeMedida.class);
		super.setUnidadeMedida(field);
		return field;
	}

	@Override
	public Segmento getSegmento() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Segmento field = super.getSegmento();
		field = (Segmento) lfl.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(field);
		return field;
	}

	@Override
	public Cidade getCidadeOrigem() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Cidade field = super.getCidadeOrigem();
		field = (Cidade) lfl.loadLazyField(field, idCidadeOrigem, Cidade.class);
		super.setCidadeOrigem(field);
		return field;
	}

	@Override
	public Cidade getCidadeDestino() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Cidade field = super.getCidadeDestino();
		field = (Cidade) lfl.loadLazyField(field, idCidadeDestino, Cidade.class);
		super.setCidadeDestino(field);
		return field;
	}

	/**
	 * Resolves with idTransportador, not idParceiro, even though the type is Parceiro.
	 */
	@Override
	public Parceiro getTransportador() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Parceiro field = super.getTransportador();
		field = (Parceiro) lfl.loadLazyField(field, idTransportador, Parceiro.class);
		super.setTransportador(field);
		return field;
	}

	@Override
	public UnidadeFederativa getUfOrigem() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		UnidadeFederativa field = super.getUfOrigem();
		field = (UnidadeFederativa) lfl.loadLazyField(field, idUfOrigem, UnidadeFederativa.class);
		super.setUfOrigem(field);
		return field;
	}

	@Override
	public UnidadeFederativa getUfDestino() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		UnidadeFederativa field = super.getUfDestino();
		field = (UnidadeFederativa) lfl.loadLazyField(field, idUfDestino, UnidadeFederativa.class);
		super.setUfDestino(field);
		return field;
	}

	@Override
	public Local getLocalFilial() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		Local field = super.getLocalFilial();
		field = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
		super.setLocalFilial(field);
		return field;
	}

	/**
	 * Scalar getters only make sure the whole-object load has run before reading the superclass
	 * value; they use neither the field loader nor the stored keys.
	 */
	@Override
	public Date getInicioVigencia() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		return super.getInicioVigencia();
	}

	@Override
	public Date getFimVigencia() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		return super.getFimVigencia();
	}

	@Override
	public BigDecimal getValor() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		return super.getValor();
	}

	@Override
	public byte getIdnAtivo() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		return super.getIdnAtivo();
	}

	@Override
	public String getSglFatorFrete() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		return super.getSglFatorFrete();
	}

	@Override
	public BigDecimal getValorMinimo() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		return super.getValorMinimo();
	}

	@Override
	public BigDecimal getValorMaximo() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		return super.getValorMaximo();
	}

	@Override
	public BigDecimal getPesoMinimo() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		return super.getPesoMinimo();
	}

	@Override
	public BigDecimal getPesoMaximo() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		return super.getPesoMaximo();
	}

	@Override
	public BigDecimal getDiasEntrega() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		return super.getDiasEntrega();
	}

	/**
	 * Returns the superclass list once the whole-object load has run; no field loader is involved,
	 * unlike the single references.
	 */
	@Override
	public List getOperacaoFreteList() {
		if (lazyLoader != null) {
			lazyLoad();
		}
		return super.getOperacaoFreteList();
	}

}

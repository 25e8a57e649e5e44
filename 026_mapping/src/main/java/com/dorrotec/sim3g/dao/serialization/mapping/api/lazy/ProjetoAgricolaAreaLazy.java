/*
 * Wraps a ProjetoAgricolaArea so that its state is filled in on first use and changes are tracked.
 * Before almost every getter or setter reads or writes inherited state, a one-shot whole-object
 * loader runs. After that, each reference to another entity is resolved on its own, from a stored
 * numeric id, through a field loader, and the resolved object is cached in the parent. Setters
 * write only when the new value differs from the current one, and then they raise a dirty flag
 * that callers read through modificado and reset through setModificado. Both loaders must be
 * injected before the first access that needs them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Each entity reference held by the parent has a matching long id here. That lets a reference be
 * known by id alone and turned into an object only when its getter is called.
 */
public class ProjetoAgricolaAreaLazy extends ProjetoAgricolaArea implements ILazy {
	private static final long serialVersionUID = 1;

	/**
	 * Whole-object loader. lazyLoad runs it and then drops it, so null means loading already
	 * happened or was never set up.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Per-reference loader used by the entity getters. It is dereferenced without a null check, so
	 * calling any of those getters before setLazyFieldLoader throws NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. Setters raise it only when a value actually changes; the id-only setters and
	 * every getter leave it alone.
	 */
	private boolean modificado = false;

	/**
	 * Foreign-key ids for the references below. The matching entity setter writes 0 here when it
	 * receives null.
	 */
	private long idProjetoAgricola;
	private long idEstagio;
	private long idVariedade;
	private long idNivelTecnologico;
	private long idUsuario;
	private long idTipoIrrigacao;
	private long idAtendimento;
	private long idTipoPlantio;
	private long idPontoGpsArea;
	private long idPontoGpsCentral;
	private long idLocalAreaSubAreaOrigem;

	/**
	 * With no loader injected, lazyLoad does nothing and every getter returns the parent's current
	 * values.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	/**
	 * Required before any entity getter such as getEstagio or getUsuario is called.
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the whole-object load at most once per success. The loader is cleared only after load
	 * returns, so if load throws, the loader is kept and the next access tries again.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	 * Lets the caller clear the flag, or force it on, independent of any setter.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Every scalar setter has this shape. First it loads, so the one-shot loader cannot run after
	 * this write and the comparison sees loaded state. Then it writes and marks dirty only on a
	 * real change: setting 5 when the loaded value is already 5 leaves modificado as it was.
	 */
	public void setIdProjetoAgricolaArea(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdProjetoAgricolaArea(), val)) {
			super.setIdProjetoAgricolaArea(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	public void setData(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val)) {
			super.setData(val);
			this.modificado = true;
		}
	}

	public void setIdnProducaoSemente(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnProducaoSemente(), val)) {
			super.setIdnProducaoSemente(val);
			this.modificado = true;
		}
	}

	public void setIdnAreaFinanciada(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAreaFinanciada(), val)) {
			super.setIdnAreaFinanciada(val);
			this.modificado = true;
		}
	}

	public void setIdnSeguroAgricola(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnSeguroAgricola(), val)) {
			super.setIdnSeguroAgricola(val);
			this.modificado = true;
		}
	}

	public void setDataInicioPlantio(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioPlantio(), val)) {
			super.setDataInicioPlantio(val);
			this.modificado = true;
		}
	}

	public void setDataFimPlantio(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimPlantio(), val)) {
			super.setDataFimPlantio(val);
			this.modificado = true;
		}
	}

	public void setDataInicioColheita(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioColheita(), val)) {
			super.setDataInicioColheita(val);
			this.modificado = true;
		}
	}

	public void setDataFimColheita(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimColheita(), val)) {
			super.setDataFimColheita(val);
			this.modificado = true;
		}
	}

	/**
	 * BigDecimal values go through the same comparison. Whether two values with different scales
	 * count as equal is decided by TypeComparator.iguais, not here.
	 */
	public void setEspacamentoRua(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEspacamentoRua(), val)) {
			super.setEspacamentoRua(val);
			this.modificado = true;
		}
	}

	public void setEspacamentoLinha(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEspacamentoLinha(), val)) {
			super.setEspacamentoLinha(val);
			this.modificado = true;
		}
	}

	/**
	 * Primitive longs use the same helper, so writing the current count again is a no-op for both
	 * the field and the flag.
	 */
	public void setNumeroPlanta(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroPlanta(), val)) {
			super.setNumeroPlanta(val);
			this.modificado = true;
		}
	}

	public void setNumeroART(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroART(), val)) {
			super.setNumeroART(val);
			this.modificado = true;
		}
	}

	public void setMetroLinear(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMetroLinear(), val)) {
			super.setMetroLinear(val);
			this.modificado = true;
		}
	}

	public void setStand(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getStand(), val)) {
			super.setStand(val);
			this.modificado = true;
		}
	}

	public void setSemeadura(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSemeadura(), val)) {
			super.setSemeadura(val);
			this.modificado = true;
		}
	}

	public void setValorCustoMedioArea(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorCustoMedioArea(), val)) {
			super.setValorCustoMedioArea(val);
			this.modificado = true;
		}
	}

	public void setObservacaoIntegracao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) {
			super.setObservacaoIntegracao(val);
			this.modificado = true;
		}
	}

	public void setIdnAreaArrendada(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAreaArrendada(), val)) {
			super.setIdnAreaArrendada(val);
			this.modificado = true;
		}
	}

	/**
	 * Byte indicator fields follow the same compare, write and flag steps as the other scalars.
	 */
	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			super.setIdnExportadoERP(val);
			this.modificado = true;
		}
	}

	public void setTamanhoArea(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTamanhoArea(), val)) {
			super.setTamanhoArea(val);
			this.modificado = true;
		}
	}

	public void setDataInicioEstagio(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioEstagio(), val)) {
			super.setDataInicioEstagio(val);
			this.modificado = true;
		}
	}

	/**
	 * Id-only overload. It records the foreign key without loading anything and without raising
	 * the dirty flag, so the reference can be resolved later by getProjetoAgricola or read back by
	 * getIdProjetoAgricola.
	 */
	public void setProjetoAgricola(long idProjetoAgricola) {
		this.idProjetoAgricola = idProjetoAgricola;
	}

	/**
	 * Unlike the other entity setters, this one does not call lazyLoad before comparing.
	 */
	public void setProjetoAgricola(ProjetoAgricola val) {
		// The stored id is passed to the comparison along with the cached and new entity. The
		// outcome therefore depends on id-only state as well as on the cached object.
		if (!TypeComparator.iguais(super.getProjetoAgricola(), val, this.idProjetoAgricola)) {
			super.setProjetoAgricola(val);
			// Clearing to null also zeroes the id. Otherwise getIdProjetoAgricola would still
			// report the old key, and getProjetoAgricola would hand it to the field loader.
			if (val == null) {
				this.idProjetoAgricola = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Same id-only pattern as setProjetoAgricola(long): no load and no dirty flag.
	 */
	public void setEstagio(long idEstagio) {
		this.idEstagio = idEstagio;
	}

	/**
	 * Loads first, then applies the same steps as setProjetoAgricola(ProjetoAgricola): compare
	 * with the stored id, write, zero the id on null and mark dirty.
	 */
	public void setEstagio(Estagio val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEstagio(), val, this.idEstagio)) {
			super.setEstagio(val);
			if (val == null) {
				this.idEstagio = 0;
			}
			this.modificado = true;
		}
	}

	public void setVariedade(long idVariedade) {
		this.idVariedade = idVariedade;
	}

	public void setVariedade(Variedade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getVariedade(), val, this.idVariedade)) {
			super.setVariedade(val);
			if (val == null) {
				this.idVariedade = 0;
			}
			this.modificado = true;
		}
	}

	public void setNivelTecnologico(long idNivelTecnologico) {
		this.idNivelTecnologico = idNivelTecnologico;
	}

	public void setNivelTecnologico(NivelTecnologico val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNivelTecnologico(), val, this.idNivelTecnologico)) {
			super.setNivelTecnologico(val);
			if (val == null) {
				this.idNivelTecnologico = 0;
			}
			this.modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipoIrrigacao(long idTipoIrrigacao) {
		this.idTipoIrrigacao = idTipoIrrigacao;
	}

	public void setTipoIrrigacao(TipoIrrigacao val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoIrrigacao(), val, this.idTipoIrrigacao)) {
			super.setTipoIrrigacao(val);
			if (val == null) {
				this.idTipoIrrigacao = 0;
			}
			this.modificado = true;
		}
	}

	public void setAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public void setAtendimento(Atendimento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAtendimento(), val, this.idAtendimento)) {
			super.setAtendimento(val);
			if (val == null) {
				this.idAtendimento = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipoPlantio(long idTipoPlantio) {
		this.idTipoPlantio = idTipoPlantio;
	}

	public void setTipoPlantio(TipoPlantio val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoPlantio(), val, this.idTipoPlantio)) {
			super.setTipoPlantio(val);
			if (val == null) {
				this.idTipoPlantio = 0;
			}
			this.modificado = true;
		}
	}

	public void setPontoGpsArea(long idPontoGpsArea) {
		this.idPontoGpsArea = idPontoGpsArea;
	}

	/**
	 * PontoGpsArea and the central PontoGps keep separate ids. Clearing one leaves the other's id
	 * and cached object untouched.
	 */
	public void setPontoGpsArea(PontoGpsArea val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPontoGpsArea(), val, this.idPontoGpsArea)) {
			super.setPontoGpsArea(val);
			if (val == null) {
				this.idPontoGpsArea = 0;
			}
			this.modificado = true;
		}
	}

	public void setPontoGpsCentral(long idPontoGpsCentral) {
		this.idPontoGpsCentral = idPontoGpsCentral;
	}

	public void setPontoGpsCentral(PontoGps val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPontoGpsCentral(), val, this.idPontoGpsCentral)) {
			super.setPontoGpsCentral(val);
			if (val == null) {
				this.idPontoGpsCentral = 0;
			}
			this.modificado = true;
		}
	}

	public void setLocalAreaSubAreaOrigem(long idLocalAreaSubAreaOrigem) {
		this.idLocalAreaSubAreaOrigem = idLocalAreaSubAreaOrigem;
	}

	/**
	 * Last entity setter. Passing null here sets idLocalAreaSubAreaOrigem to 0, so a later getter
	 * hands 0 to the field loader.
	 */
	public void setLocalAreaSubAreaOrigem(LocalAreaSubArea val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalAreaSubAreaOrigem(), val, this.idLocalAreaSubAreaOrigem)) {
			super.setLocalAreaSubAreaOrigem(val);
			if (val == null) {
				this.idLocalAreaSubAreaOrigem = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * The plain scalar pattern resumes for the remaining non-reference fields.
	 */
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	/**
	 * The version value is treated like any other field, so changing it also raises the dirty
	 * flag.
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public void setDataAdubacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAdubacao(), val)) {
			super.setDataAdubacao(val);
			this.modificado = true;
		}
	}

	public void setAdubacaoBase(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAdubacaoBase(), val)) {
			super.setAdubacaoBase(val);
			this.modificado = true;
		}
	}

	public void setFormulacaoAdubacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFormulacaoAdubacao(), val)) {
			super.setFormulacaoAdubacao(val);
			this.modificado = true;
		}
	}

	public void setDataCobertura(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCobertura(), val)) {
			super.setDataCobertura(val);
			this.modificado = true;
		}
	}

	public void setCoberturaComplemento(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCoberturaComplemento(), val)) {
			super.setCoberturaComplemento(val);
			this.modificado = true;
		}
	}

	public void setFormulacaoComplemento(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFormulacaoComplemento(), val)) {
			super.setFormulacaoComplemento(val);
			this.modificado = true;
		}
	}

	public void setAreaPropria(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAreaPropria(), val)) {
			super.setAreaPropria(val);
			this.modificado = true;
		}
	}

	public void setAreaArrendada(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAreaArrendada(), val)) {
			super.setAreaArrendada(val);
			this.modificado = true;
		}
	}

	public void setProducaoEntregue(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getProducaoEntregue(), val)) {
			super.setProducaoEntregue(val);
			this.modificado = true;
		}
	}

	public void setEstimativaEntrega(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEstimativaEntrega(), val)) {
			super.setEstimativaEntrega(val);
			this.modificado = true;
		}
	}

	/**
	 * Metodo para nao retornar lazyload, mas sim o idProjetoAgricola
	 */
	public long getIdProjetoAgricola() {
		// There is no lazyLoad here, unlike the other id getters. The result comes from the cached
		// entity's key if one is present, otherwise from the stored id, and the field loader is
		// never consulted.
		ProjetoAgricola entity = super.getProjetoAgricola();
		// With no cached entity and idProjetoAgricola 12, this returns 12. Once an entity with key
		// 30 is cached, it returns 30 even while the stored id is still 12.
		return entity == null ? this.idProjetoAgricola : entity.getPK();
	}

	/**
	 * Metodo para nao retornar lazyload, mas sim o idEstagio
	 */
	public long getIdEstagio() {
		// Loads the whole object before reading the cached reference. It still avoids resolving
		// the reference through the field loader.
		lazyLoad();
		Estagio entity = super.getEstagio();
		return entity == null ? this.idEstagio : entity.getPK();
	}

	/**
	 * Metodo para nao retornar lazyload, mas sim o idVariedade
	 */
	public long getIdVariedade() {
		lazyLoad();
		Variedade entity = super.getVariedade();
		return entity == null ? this.idVariedade : entity.getPK();
	}

	/**
	 * Metodo para nao retornar lazyload, mas sim o idNivelTecnologico
	 */
	public long getIdNivelTecnologico() {
		lazyLoad();
		NivelTecnologico entity = super.getNivelTecnologico();
		return entity == null ? this.idNivelTecnologico : entity.getPK();
	}

	/**
	 * Metodo para nao retornar lazyload, mas sim o idUsuario
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}

	/**
	 * Metodo para nao retornar lazyload, mas sim o idTipoIrrigacao
	 */
	public long getIdTipoIrrigacao() {
		lazyLoad();
		TipoIrrigacao entity = super.getTipoIrrigacao();
		return entity == null ? this.idTipoIrrigacao : entity.getPK();
	}

	/**
	 * Metodo para nao retornar lazyload, mas sim o idAtendimento
	 */
	public long getIdAtendimento() {
		lazyLoad();
		Atendimento entity = super.getAtendimento();
		return entity == null ? this.idAtendimento : entity.getPK();
	}

	/**
	 * Metodo para nao retornar lazyload, mas sim o idTipoPlantio
	 */
	public long getIdTipoPlantio() {
		lazyLoad();
		TipoPlantio entity = super.getTipoPlantio();
		return entity == null ? this.idTipoPlantio : entity.getPK();
	}

	/**
	 * Metodo para nao retornar lazyload, mas sim o idPontoGpsArea
	 */
	public long getIdPontoGpsArea() {
		lazyLoad();
		PontoGpsArea entity = super.getPontoGpsArea();
		return entity == null ? this.idPontoGpsArea : entity.getPK();
	}

	/**
	 * Metodo para nao retornar lazyload, mas sim o idPontoGpsCentral
	 */
	public long getIdPontoGpsCentral() {
		lazyLoad();
		PontoGps entity = super.getPontoGpsCentral();
		return entity == null ? this.idPontoGpsCentral : entity.getPK();
	}

	/**
	 * Metodo para nao retornar lazyload, mas sim o idLocalAreaSubAreaOrigem
	 */
	public long getIdLocalAreaSubAreaOrigem() {
		lazyLoad();
		LocalAreaSubArea entity = super.getLocalAreaSubAreaOrigem();
		return entity == null ? this.idLocalAreaSubAreaOrigem : entity.getPK();
	}

	/**
	 * Unlike the other entity getters, this one does not call lazyLoad before resolving.
	 */
	public ProjetoAgricola getProjetoAgricola() {
		ProjetoAgricola field = super.getProjetoAgricola();
		// The field loader receives the cached value, the stored id and the target class, and
		// returns the object to use. The result is cast back to ProjetoAgricola.
		field = (ProjetoAgricola) this.lfl.loadLazyField(field, this.idProjetoAgricola, ProjetoAgricola.class);
		// Writes through super rather than this.setProjetoAgricola. Caching the resolved object
		// therefore raises no dirty flag and skips the comparison.
		super.setProjetoAgricola(field);
		return field;
	}

	/**
	 * Same resolve-and-cache sequence as getProjetoAgricola, preceded by the whole-object load.
	 * Each call goes through the field loader again, passing whatever is currently cached.
	 */
	public Estagio getEstagio() {
		lazyLoad();
		Estagio field = super.getEstagio();
		field = (Estagio) this.lfl.loadLazyField(field, this.idEstagio, Estagio.class);
		super.setEstagio(field);
		return field;
	}

	public Variedade getVariedade() {
		lazyLoad();
		Variedade field = super.getVariedade();
		field = (Variedade) this.lfl.loadLazyField(field, this.idVariedade, Variedade.class);
		super.setVariedade(field);
		return field;
	}

	public NivelTecnologico getNivelTecnologico() {
		lazyLoad();
		NivelTecnologico field = super.getNivelTecnologico();
		field = (NivelTecnologico) this.lfl.loadLazyField(field, this.idNivelTecnologico, NivelTecnologico.class);
		super.setNivelTecnologico(field);
		return field;
	}

	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	public TipoIrrigacao getTipoIrrigacao() {
		lazyLoad();
		TipoIrrigacao field = super.getTipoIrrigacao();
		field = (TipoIrrigacao) this.lfl.loadLazyField(field, this.idTipoIrrigacao, TipoIrrigacao.class);
		super.setTipoIrrigacao(field);
		return field;
	}

	public Atendimento getAtendimento() {
		lazyLoad();
		Atendimento field = super.getAtendimento();
		field = (Atendimento) this.lfl.loadLazyField(field, this.idAtendimento, Atendimento.class);
		super.setAtendimento(field);
		return field;
	}

	public TipoPlantio getTipoPlantio() {
		lazyLoad();
		TipoPlantio field = super.getTipoPlantio();
		field = (TipoPlantio) this.lfl.loadLazyField(field, this.idTipoPlantio, TipoPlantio.class);
		super.setTipoPlantio(field);
		return field;
	}

	public PontoGpsArea getPontoGpsArea() {
		lazyLoad();
		PontoGpsArea field = super.getPontoGpsArea();
		field = (PontoGpsArea) this.lfl.loadLazyField(field, this.idPontoGpsArea, PontoGpsArea.class);
		super.setPontoGpsArea(field);
		return field;
	}

	/**
	 * Resolves with PontoGps.class and idPontoGpsCentral, independent of the PontoGpsArea
	 * reference above.
	 */
	public PontoGps getPontoGpsCentral() {
		lazyLoad();
		PontoGps field = super.getPontoGpsCentral();
		field = (PontoGps) this.lfl.loadLazyField(field, this.idPontoGpsCentral, PontoGps.class);
		super.setPontoGpsCentral(field);
		return field;
	}

	public LocalAreaSubArea getLocalAreaSubAreaOrigem() {
		lazyLoad();
		LocalAreaSubArea field = super.getLocalAreaSubAreaOrigem();
		field = (LocalAreaSubArea) this.lfl.loadLazyField(field, this.idLocalAreaSubAreaOrigem, LocalAreaSubArea.class);
		super.setLocalAreaSubAreaOrigem(field);
		return field;
	}

	/**
	 * Scalar getters only make sure the one-shot load has run, then return the parent's value.
	 */
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public Date getData() {
		lazyLoad();
		return super.getData();
	}

	public byte getIdnProducaoSemente() {
		lazyLoad();
		return super.getIdnProducaoSemente();
	}

	public byte getIdnAreaFinanciada() {
		lazyLoad();
		return super.getIdnAreaFinanciada();
	}

	public byte getIdnSeguroAgricola() {
		lazyLoad();
		return super.getIdnSeguroAgricola();
	}

	public Date getDataInicioPlantio() {
		lazyLoad();
		return super.getDataInicioPlantio();
	}

	public Date getDataFimPlantio() {
		lazyLoad();
		return super.getDataFimPlantio();
	}

	public Date getDataInicioColheita() {
		lazyLoad();
		return super.getDataInicioColheita();
	}

	public Date getDataFimColheita() {
		lazyLoad();
		return super.getDataFimColheita();
	}

	public java.math.BigDecimal getEspacamentoRua() {
		lazyLoad();
		return super.getEspacamentoRua();
	}

	public java.math.BigDecimal getEspacamentoLinha() {
		lazyLoad();
		return super.getEspacamentoLinha();
	}

	public long getNumeroPlanta() {
		lazyLoad();
		return super.getNumeroPlanta();
	}

	public String getNumeroART() {
		lazyLoad();
		return super.getNumeroART();
	}

	public java.math.BigDecimal getMetroLinear() {
		lazyLoad();
		return super.getMetroLinear();
	}

	public java.math.BigDecimal getStand() {
		lazyLoad();
		return super.getStand();
	}

	public java.math.BigDecimal getSemeadura() {
		lazyLoad();
		return super.getSemeadura();
	}

	public java.math.BigDecimal getValorCustoMedioArea() {
		lazyLoad();
		return super.getValorCustoMedioArea();
	}

	public String getObservacaoIntegracao() {
		lazyLoad();
		return super.getObservacaoIntegracao();
	}

	public byte getIdnAreaArrendada() {
		lazyLoad();
		return super.getIdnAreaArrendada();
	}

	public byte getIdnExportadoERP() {
		lazyLoad();
		return super.getIdnExportadoERP();
	}

	public java.math.BigDecimal getTamanhoArea() {
		lazyLoad();
		return super.getTamanhoArea();
	}

	public Date getDataInicioEstagio() {
		lazyLoad();
		return super.getDataInicioEstagio();
	}

	/**
	 * Collection getters trigger the whole-object load and then return whatever list the parent
	 * getter returns. The field loader plays no part.
	 */
	public List getProjetoAgrAreaSementeList() {
		lazyLoad();
		return super.getProjetoAgrAreaSementeList();
	}

	public List getProjetoAgrAreaProducaoList() {
		lazyLoad();
		return super.getProjetoAgrAreaProducaoList();
	}

	public List getProdutoRecomendadoList() {
		lazyLoad();
		return super.getProdutoRecomendadoList();
	}

	public List getProdutoAplicacaoList() {
		lazyLoad();
		return super.getProdutoAplicacaoList();
	}

	public List getServicoRealizadoList() {
		lazyLoad();
		return super.getServicoRealizadoList();
	}

	public List getOcorrenciaIdentificadaList() {
		lazyLoad();
		return super.getOcorrenciaIdentificadaList();
	}

	public List getProjetoAgrAreaLocacaoList() {
		lazyLoad();
		return super.getProjetoAgrAreaLocacaoList();
	}

	public List getProjetoAgrArFinanciadaList() {
		lazyLoad();
		return super.getProjetoAgrArFinanciadaList();
	}

	/**
	 * These annotated overrides behave exactly like the unannotated scalar getters above.
	 */
	@Override
	public Date getDataAdubacao() {
		lazyLoad();
		return super.getDataAdubacao();
	}
	
	@Override
	public BigDecimal getAdubacaoBase() {
		lazyLoad();
		return super.getAdubacaoBase();
	}

	@Override
	public String getFormulacaoAdubacao() {
		lazyLoad();
		return super.getFormulacaoAdubacao();
	}

	@Override
	public Date getDataCobertura() {
		lazyLoad();
		return super.getDataCobertura();
	}

	@Override
	public BigDecimal getCoberturaComplemento() {
		lazyLoad();
		return super.getCoberturaComplemento();
	}

	@Override
	public String getFormulacaoComplemento() {
		lazyLoad();
		return super.getFormulacaoComplemento();
	}

	@Override
	public BigDecimal getAreaPropria() {
		lazyLoad();
		return super.getAreaPropria();
	}

	@Override
	public BigDecimal getAreaArrendada() {
		lazyLoad();
		return super.getAreaArrendada();
	}

	@Override
	public BigDecimal getProducaoEntregue() {
		lazyLoad();
		return super.getProducaoEntregue();
	}

	/**
	 * Like every getter here, it leaves modificado untouched, so reading never marks the object
	 * dirty.
	 */
	@Override
	public BigDecimal getEstimativaEntrega() {
		lazyLoad();
		return super.getEstimativaEntrega();
	}

}

/*
 * Wraps an Atendimento entity so that its own data and its related entities can be filled in on
 * demand, and so that real edits can be told apart from repeated ones. A whole-object loader, once
 * set, is run by lazyLoad before many of the reads and writes and then dropped. A related entity
 * can be held as just a numeric key that the field loader turns into an object when its getter is
 * called. Setters write through to the superclass only when the new value differs, and then raise
 * the modificado flag. The getIdX methods report a related entity's key from the held object when
 * there is one and from the stored key otherwise, so keys can be read without loading any object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lazy object for Atendimento
 */
public class AtendimentoLazy extends com.dorrotec.sim3g.entity.api.model.Atendimento
                                         implements com.dorrotec.persistence.api.lazy.ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * This and the following id fields each hold the key of one related entity for when no object
	 * is held; the long overload of the matching setter fills it, the entity getter passes it to
	 * the field loader, and the entity setter zeroes it on null.
	 */
	private long idAgenda;
	private long idContatoPessoa;
	private long idLocalAtendido;
	private long idLocalFilial;
	private long idParceiroAtendido;
	private long idPontoGps;
	private long idPontoGpsFinal;
	private long idPontoGpsInicial;
	private long idTipoAtendimento;
	private long idUsuario;
	private long idUsuarioProfissional;
	private long idViagem;
	/**
	 * lazyLoad runs this loader only while it is non-null and clears it afterwards, so a completed
	 * load takes effect once per loader set.
	 */
	private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
	/**
	 * The entity getters dereference this without a null check, so it must be set before any of
	 * them is called.
	 */
	private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
	/**
	 * Starts false; setters raise it only when a value actually changes, and only setModificado
	 * can lower it again.
	 */
	private boolean modificado = false;

	/**
	 * Sets whole object loader
	 */
	public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
		// Passing null here makes lazyLoad do nothing until another loader is set.
		this.lazyLoader = lazyLoader;
	}

	/**
	 * Sets field loader
	 */
	public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl) {
		// Required before getViagem and the other entity getters are used, since each of them
		// calls it.
		this.lfl = lfl;
	}

	/**
	 * Loads whole object. This is called for lazy fields that
	 * are stored in the same object. If the field is a reference
	 * to another object the field loader (lfl) is used.
	 */
	public void lazyLoad() {
		// The loader is cleared only after load returns, so a load that throws leaves it in place
		// and the next lazyLoad call tries again, while a completed load is not repeated.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Sets the modification status of this objetc
	 */
	public void setModificado(boolean status) {
		// The setters never lower the flag themselves; this is the only way to set it to false.
		this.modificado = status;
	}

	/**
	 * Gets the modification status of this object
	 */
	public boolean modificado() {
		// Reading the flag does not call lazyLoad, so checking for edits never runs the loader.
		return modificado;
	}

	/**
	 * Sets id of Atendimento
	 */
	public void setIdAtendimento(long val) {
		// Loading first means the comparison sees the loaded value, and a pending load cannot run
		// later on top of this write because lazyLoad clears the loader.
		lazyLoad();
		// When TypeComparator.iguais reports the values equal, nothing is written and the flag is
		// untouched; setting 5 when the id is already 5 leaves modificado as it was.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdAtendimento(), val)) {
			super.setIdAtendimento(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets Origem Atendimento
	 */
	public void setSglOrigemAtendimento(String val) {
		// Setting the same text again leaves modificado unchanged.
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getSglOrigemAtendimento(), val)) {
			super.setSglOrigemAtendimento(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets PROFILE
	 */
	public void setProfile(String val) {
		// Same load, compare and write order as the other scalar setters.
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getProfile(), val)) {
			super.setProfile(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets data do Cadastro
	 */
	public void setDataCadastro(Date val) {
		// The stored date is loaded before comparing, so a matching date does not count as an
		// edit.
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets Hora do Cadastro
	 */
	public void setHoraCadastro(String val) {
		// Only a differing value raises modificado.
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getHoraCadastro(), val)) {
			super.setHoraCadastro(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets data inicio
	 */
	public void setDataInicio(Date val) {
		// No lazyLoad here: the comparison uses whatever the superclass holds right now, and a
		// pending whole-object load still runs on the next call that triggers it.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDataInicio(), val)) {
			super.setDataInicio(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets hora do inicio
	 */
	public void setHoraInicio(String val) {
		// Compares against the current superclass value without loading first.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getHoraInicio(), val)) {
			super.setHoraInicio(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets data Fim
	 */
	public void setDataFim(Date val) {
		// Also skips the whole-object load before comparing.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDataFim(), val)) {
			super.setDataFim(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets hora fim
	 */
	public void setHoraFim(String val) {
		// Loads before comparing, like most other scalar setters.
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getHoraFim(), val)) {
			super.setHoraFim(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets id of Viagem
	 */
	public void setViagem(long idViagem) {
		// Stores only the key: no flag change and no effect on a Viagem object already held, whose
		// key getIdViagem reports in preference to this one.
		this.idViagem = idViagem;
	}

	/**
	 * TypeComparator.iguais receives the stored idViagem besides both objects; only when it
	 * reports a difference is anything written or flagged.
	 */
	public void setViagem(com.dorrotec.sim3g.entity.api.model.Viagem val) {
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getViagem(), val, this.idViagem)) {
			super.setViagem(val);
			// Zeroing the key on null stops getIdViagem from reporting the old key: with idViagem
			// 42, setViagem(null) makes getIdViagem return 0. A non-null value leaves idViagem as
			// it was, which getIdViagem ignores while an object is held.
			if (val == null) {
				this.idViagem = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets id of LocalAtendido
	 */
	public void setLocalAtendido(long idLocalAtendido) {
		// Key-only setter: neither marks the object modified nor replaces a held Local.
		this.idLocalAtendido = idLocalAtendido;
	}

	public void setLocalAtendido(com.dorrotec.sim3g.entity.api.model.Local val) {
		// Compared without running the whole-object load first.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getLocalAtendido(), val, this.idLocalAtendido)) {
			super.setLocalAtendido(val);
			// Same zeroing on null as setViagem, so getIdLocalAtendido then returns 0.
			if (val == null) {
				this.idLocalAtendido = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets id ParceiroAtendido
	 */
	public void setParceiroAtendido(long idParceiroAtendido) {
		// Stores the key only; modificado is unaffected.
		this.idParceiroAtendido = idParceiroAtendido;
	}

	public void setParceiroAtendido(com.dorrotec.sim3g.entity.api.model.Parceiro val) {
		// The stored idParceiroAtendido takes part in the comparison alongside both objects.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getParceiroAtendido(), val, this.idParceiroAtendido)) {
			super.setParceiroAtendido(val);
			if (val == null) {
				this.idParceiroAtendido = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets id LocalFilial
	 */
	public void setLocalFilial(long idLocalFilial) {
		// Key-only setter for the branch Local, kept apart from idLocalAtendido even though both
		// refer to Local.
		this.idLocalFilial = idLocalFilial;
	}

	public void setLocalFilial(com.dorrotec.sim3g.entity.api.model.Local val) {
		// Loads first, so the comparison sees the loaded Local and key.
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null) {
				this.idLocalFilial = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets id Usuario
	 */
	public void setUsuario(long idUsuario) {
		// Key-only setter; the Usuario object, if any, stays as it is.
		this.idUsuario = idUsuario;
	}

	public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario val) {
		// A change here does not touch the professional user slot, which has its own key and
		// object.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets id Usuario Profissional
	 */
	public void setUsuarioProfissional(long idUsuarioProfissional) {
		// Key-only setter for the second Usuario slot.
		this.idUsuarioProfissional = idUsuarioProfissional;
	}

	public void setUsuarioProfissional(com.dorrotec.sim3g.entity.api.model.Usuario val) {
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getUsuarioProfissional(), val, this.idUsuarioProfissional)) {
			super.setUsuarioProfissional(val);
			if (val == null) {
				this.idUsuarioProfissional = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets id Agenda
	 */
	public void setAgenda(long idAgenda) {
		// Stores the key only.
		this.idAgenda = idAgenda;
	}

	public void setAgenda(com.dorrotec.sim3g.entity.api.model.Agenda val) {
		// Loads before comparing, so a pending load cannot later run over the new Agenda.
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getAgenda(), val, this.idAgenda)) {
			super.setAgenda(val);
			if (val == null) {
				this.idAgenda = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets id TipoAtendimento
	 */
	public void setTipoAtendimento(long idTipoAtendimento) {
		// Key-only setter; no flag change.
		this.idTipoAtendimento = idTipoAtendimento;
	}

	public void setTipoAtendimento(com.dorrotec.sim3g.entity.api.model.TipoAtendimento val) {
		// Compared without a whole-object load first.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getTipoAtendimento(), val, this.idTipoAtendimento)) {
			super.setTipoAtendimento(val);
			if (val == null) {
				this.idTipoAtendimento = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets id ContatoPessoa
	 */
	public void setContatoPessoa(long idContatoPessoa) {
		// Key-only setter for ContatoPessoa.
		this.idContatoPessoa = idContatoPessoa;
	}

	public void setContatoPessoa(com.dorrotec.sim3g.entity.api.model.ContatoPessoa val) {
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getContatoPessoa(), val, this.idContatoPessoa)) {
			super.setContatoPessoa(val);
			if (val == null) {
				this.idContatoPessoa = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets id PontoGps
	 */
	public void setPontoGps(long idPontoGps) {
		// Key-only setter; the three PontoGps slots each keep a separate key.
		this.idPontoGps = idPontoGps;
	}

	public void setPontoGps(com.dorrotec.sim3g.entity.api.model.agricola.PontoGps val) {
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getPontoGps(), val, this.idPontoGps)) {
			super.setPontoGps(val);
			if (val == null) {
				this.idPontoGps = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets Observacao
	 */
	public void setObservacao(String val) {
		// No lazyLoad before comparing, unlike the other String setters that load first.
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets id PontoGpsInicial
	 */
	public void setPontoGpsInicial(long idPontoGpsInicial) {
		// Stores the key for the starting GPS point only.
		this.idPontoGpsInicial = idPontoGpsInicial;
	}

	public void setPontoGpsInicial(com.dorrotec.sim3g.entity.api.model.agricola.PontoGps val) {
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getPontoGpsInicial(), val, this.idPontoGpsInicial)) {
			super.setPontoGpsInicial(val);
			if (val == null) {
				this.idPontoGpsInicial = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets DistanciaGpsInicial
	 */
	public void setDistanciaGpsInicial(BigDecimal val) {
		// The BigDecimal comparison is delegated to TypeComparator.iguais.
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDistanciaGpsInicial(), val)) {
			super.setDistanciaGpsInicial(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets id PontoGpsFinal
	 */
	public void setPontoGpsFinal(long idPontoGpsFinal) {
		// Stores the key for the final GPS point only.
		this.idPontoGpsFinal = idPontoGpsFinal;
	}

	public void setPontoGpsFinal(com.dorrotec.sim3g.entity.api.model.agricola.PontoGps val) {
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getPontoGpsFinal(), val, this.idPontoGpsFinal)) {
			super.setPontoGpsFinal(val);
			if (val == null) {
				this.idPontoGpsFinal = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Sets DistanciaGpsFinal
	 */
	public void setDistanciaGpsFinal(BigDecimal val) {
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDistanciaGpsFinal(), val)) {
			super.setDistanciaGpsFinal(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets TempoAtendimento
	 */
	public void setTempoAtendimento(long val) {
		// A primitive long is compared through the same iguais helper as the object fields.
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getTempoAtendimento(), val)) {
			super.setTempoAtendimento(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets CodigoERP
	 */
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets wsVersao
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets IdnPontoGpsAutenticado
	 */
	public void setIdnPontoGpsAutenticado(byte val) {
		// Flag-like byte value; only a differing byte raises modificado.
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnPontoGpsAutenticado(), val)) {
			super.setIdnPontoGpsAutenticado(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets ObservacaoIntegracao
	 */
	public void setObservacaoIntegracao(String val) {
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getObservacaoIntegracao(), val)) {
			super.setObservacaoIntegracao(val);
			this.modificado = true;
		}
	}

	/**
	 * Sets idnExportadoERP
	 */
	public void setIdnExportadoERP(byte val) {
		// Setting the byte it already holds leaves modificado unchanged.
		lazyLoad();
		if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			super.setIdnExportadoERP(val);
			this.modificado = true;
		}
	}

	/**
	 * Reads super.getViagem rather than getViagem, so the field loader is not invoked; with no
	 * object and idViagem 42 this returns 42, and after setViagem with an object whose PK is 7 it
	 * returns 7.
	 */
	public long getIdViagem() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Viagem entity = super.getViagem();
		return entity == null ? idViagem : entity.getPK();
	}

	/**
	 * Does not run lazyLoad, so it reflects only what the loader or setters have put in place so
	 * far.
	 */
	public long getIdLocalAtendido() {
		com.dorrotec.sim3g.entity.api.model.Local entity = super.getLocalAtendido();
		return entity == null ? idLocalAtendido : entity.getPK();
	}

	public long getIdParceiroAtendido() {
		com.dorrotec.sim3g.entity.api.model.Parceiro entity = super.getParceiroAtendido();
		return entity == null ? idParceiroAtendido : entity.getPK();
	}

	/**
	 * Loads first, then prefers the held Local's PK over the stored key.
	 */
	public long getIdLocalFilial() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local entity = super.getLocalFilial();
		return entity == null ? idLocalFilial : entity.getPK();
	}

	/**
	 * Same choice between the held object's PK and the stored key, without loading.
	 */
	public long getIdUsuario() {
		com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	public long getIdUsuarioProfissional() {
		com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuarioProfissional();
		return entity == null ? idUsuarioProfissional : entity.getPK();
	}

	/**
	 * The pending load runs first, so an Agenda it supplies wins over the stored key.
	 */
	public long getIdAgenda() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Agenda entity = super.getAgenda();
		return entity == null ? idAgenda : entity.getPK();
	}

	public long getIdTipoAtendimento() {
		com.dorrotec.sim3g.entity.api.model.TipoAtendimento entity = super.getTipoAtendimento();
		return entity == null ? idTipoAtendimento : entity.getPK();
	}

	public long getIdContatoPessoa() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.ContatoPessoa entity = super.getContatoPessoa();
		return entity == null ? idContatoPessoa : entity.getPK();
	}

	/**
	 * Returns 0 after setPontoGps(null), since the key is zeroed there.
	 */
	public long getIdPontoGps() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.PontoGps entity = super.getPontoGps();
		return entity == null ? idPontoGps : entity.getPK();
	}

	public long getIdPontoGpsInicial() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.PontoGps entity = super.getPontoGpsInicial();
		return entity == null ? idPontoGpsInicial : entity.getPK();
	}

	public long getIdPontoGpsFinal() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.PontoGps entity = super.getPontoGpsFinal();
		return entity == null ? idPontoGpsFinal : entity.getPK();
	}

	/**
	 * Gets Viagem
	 */
	public com.dorrotec.sim3g.entity.api.model.Viagem getViagem() {
		// The whole-object load runs first, so any object or key it supplies is what the field
		// loader receives.
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Viagem field = super.getViagem();
		// The field loader gets the held object, possibly null, together with the stored key and
		// target class; its result replaces the held object. With lfl null this throws
		// NullPointerException.
		field = (com.dorrotec.sim3g.entity.api.model.Viagem) lfl.loadLazyField(field, idViagem,com.dorrotec.sim3g.entity.api.model.Viagem.class);
		// Writing back through the superclass setter bypasses this class's setViagem, so loading
		// neither raises modificado nor zeroes idViagem.
		super.setViagem(field);
		return field;
	}

	/**
	 * Gets Local Atendido
	 */
	public com.dorrotec.sim3g.entity.api.model.Local getLocalAtendido() {
		// No whole-object load before handing the held object and key to the field loader.
		com.dorrotec.sim3g.entity.api.model.Local field = super.getLocalAtendido();
		field = (com.dorrotec.sim3g.entity.api.model.Local) lfl.loadLazyField(field, idLocalAtendido,com.dorrotec.sim3g.entity.api.model.Local.class);
		// Write-back through super, so resolving the reference is not recorded as an edit.
		super.setLocalAtendido(field);
		return field;
	}

	/**
	 * Gets Parceiro Atendido
	 */
	public com.dorrotec.sim3g.entity.api.model.Parceiro getParceiroAtendido() {
		com.dorrotec.sim3g.entity.api.model.Parceiro field = super.getParceiroAtendido();
		field = (com.dorrotec.sim3g.entity.api.model.Parceiro) lfl.loadLazyField(field, idParceiroAtendido,com.dorrotec.sim3g.entity.api.model.Parceiro.class);
		super.setParceiroAtendido(field);
		return field;
	}

	/**
	 * Gets Local Filial
	 */
	public com.dorrotec.sim3g.entity.api.model.Local getLocalFilial() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local field = super.getLocalFilial();
		// Field loader result replaces the held branch Local, again without touching the dirty
		// flag.
		field = (com.dorrotec.sim3g.entity.api.model.Local) lfl.loadLazyField(field, idLocalFilial,com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocalFilial(field);
		return field;
	}

	/**
	 * Gets Usuario
	 */
	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario() {
		com.dorrotec.sim3g.entity.api.model.Usuario field = super.getUsuario();
		// Resolves the Usuario from the held object or idUsuario through the field loader.
		field = (com.dorrotec.sim3g.entity.api.model.Usuario) lfl.loadLazyField(field, idUsuario,com.dorrotec.sim3g.entity.api.model.Usuario.class);
		super.setUsuario(field);
		return field;
	}

	/**
	 * Gets Usuario Profissional
	 */
	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuarioProfissional() {
		com.dorrotec.sim3g.entity.api.model.Usuario field = super.getUsuarioProfissional();
		field = (com.dorrotec.sim3g.entity.api.model.Usuario) lfl.loadLazyField(field, idUsuarioProfissional,com.dorrotec.sim3g.entity.api.model.Usuario.class);
		super.setUsuarioProfissional(field);
		return field;
	}

	/**
	 * Gets Agenda
	 */
	public com.dorrotec.sim3g.entity.api.model.Agenda getAgenda() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Agenda field = super.getAgenda();
		// Called after lazyLoad, so the key passed here is the one the load left in place.
		field = (com.dorrotec.sim3g.entity.api.model.Agenda) lfl.loadLazyField(field, idAgenda,com.dorrotec.sim3g.entity.api.model.Agenda.class);
		super.setAgenda(field);
		return field;
	}

	/**
	 * Gets TipoAtendimento
	 */
	public com.dorrotec.sim3g.entity.api.model.TipoAtendimento getTipoAtendimento() {
		com.dorrotec.sim3g.entity.api.model.TipoAtendimento field = super.getTipoAtendimento();
		// Resolved without a prior whole-object load.
		field = (com.dorrotec.sim3g.entity.api.model.TipoAtendimento) lfl.loadLazyField(field, idTipoAtendimento,com.dorrotec.sim3g.entity.api.model.TipoAtendimento.class);
		super.setTipoAtendimento(field);
		return field;
	}

	/**
	 * Gets Contato Pessoa
	 */
	public com.dorrotec.sim3g.entity.api.model.ContatoPessoa getContatoPessoa() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.ContatoPessoa field = super.getContatoPessoa();
		field = (com.dorrotec.sim3g.entity.api.model.ContatoPessoa) lfl.loadLazyField(field, idContatoPessoa,com.dorrotec.sim3g.entity.api.model.ContatoPessoa.class);
		super.setContatoPessoa(field);
		return field;
	}

	/**
	 * Gets Pontos Gps
	 */
	public com.dorrotec.sim3g.entity.api.model.agricola.PontoGps getPontoGps() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.PontoGps field = super.getPontoGps();
		// Each of the three GPS getters passes its own key, so the points resolve independently.
		field = (com.dorrotec.sim3g.entity.api.model.agricola.PontoGps) lfl.loadLazyField(field, idPontoGps,com.dorrotec.sim3g.entity.api.model.agricola.PontoGps.class);
		super.setPontoGps(field);
		return field;
	}

	/**
	 * Gets PontoGpsInicial
	 */
	public com.dorrotec.sim3g.entity.api.model.agricola.PontoGps getPontoGpsInicial() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.PontoGps field = super.getPontoGpsInicial();
		field = (com.dorrotec.sim3g.entity.api.model.agricola.PontoGps) lfl.loadLazyField(field, idPontoGpsInicial,com.dorrotec.sim3g.entity.api.model.agricola.PontoGps.class);
		super.setPontoGpsInicial(field);
		return field;
	}

	/**
	 * Gets PontoGpsFinal
	 */
	public com.dorrotec.sim3g.entity.api.model.agricola.PontoGps getPontoGpsFinal() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.PontoGps field = super.getPontoGpsFinal();
		field = (com.dorrotec.sim3g.entity.api.model.agricola.PontoGps) lfl.loadLazyField(field, idPontoGpsFinal,com.dorrotec.sim3g.entity.api.model.agricola.PontoGps.class);
		super.setPontoGpsFinal(field);
		return field;
	}

	/**
	 * Gets Origem Atendimento
	 */
	public String getSglOrigemAtendimento() {
		// The pending whole-object load runs before the read, so the value comes from the loaded
		// data.
		lazyLoad();
		String field = super.getSglOrigemAtendimento();
		return field;
	}

	/**
	 * Gets PROFILE
	 */
	public String getProfile() {
		lazyLoad();
		String field = super.getProfile();
		return field;
	}

	/**
	 * Gets data do Cadastro
	 */
	public Date getDataCadastro() {
		lazyLoad();
		Date field = super.getDataCadastro();
		return field;
	}

	/**
	 * Gets Hora Cadastro
	 */
	public String getHoraCadastro() {
		lazyLoad();
		String field = super.getHoraCadastro();
		return field;
	}

	/**
	 * Gets data Inicio
	 */
	public Date getDataInicio() {
		// Reads the superclass value directly, without triggering the whole-object load.
		Date field = super.getDataInicio();
		return field;
	}

	/**
	 * Gets hora Inicio
	 */
	public String getHoraInicio() {
		String field = super.getHoraInicio();
		return field;
	}

	/**
	 * Gets data Fim
	 */
	public Date getDataFim() {
		Date field = super.getDataFim();
		return field;
	}

	/**
	 * Gets hora Fim
	 */
	public String getHoraFim() {
		lazyLoad();
		// Loads first, unlike the start date and time getters.
		String field = super.getHoraFim();
		return field;
	}

	/**
	 * Gets All AtendimentoContatoPessoa
	 */
	public List getAtendimentoContatoPessoaList() {
		lazyLoad();
		// Returns whatever list the superclass holds once the load has run; nothing here creates
		// or fills it.
		List field = super.getAtendimentoContatoPessoaList();
		return field;
	}

	/**
	 * Gets Observacao
	 */
	public String getObservacao() {
		// Read without loading first.
		String field = super.getObservacao();
		return field;
	}

	/**
	 * Gets DistanciaGpsInicial
	 */
	public BigDecimal getDistanciaGpsInicial() {
		lazyLoad();
		BigDecimal field = super.getDistanciaGpsInicial();
		return field;
	}

	/**
	 * Gets DistanciaGpsFinal
	 */
	public BigDecimal getDistanciaGpsFinal() {
		lazyLoad();
		BigDecimal field = super.getDistanciaGpsFinal();
		return field;
	}

	/**
	 * Gets TempoAtendimento
	 */
	public long getTempoAtendimento() {
		lazyLoad();
		// Primitive read after the load; before any load the superclass default is what it holds.
		long field = super.getTempoAtendimento();
		return field;
	}

	/**
	 * Gets All AtendimentoImagem
	 */
	public List getAtendimentoImagemList() {
		lazyLoad();
		// Child collections are reached only through the whole-object load, not through the field
		// loader.
		List field = super.getAtendimentoImagemList();
		return field;
	}

	/**
	 * Gets All AtendimentoJustificativa
	 */
	public List getAtendimentoJustificativaList() {
		lazyLoad();
		List field = super.getAtendimentoJustificativaList();
		return field;
	}

	/**
	 * Gets All Pedidos
	 */
	public List getPedidoList() {
		lazyLoad();
		List field = super.getPedidoList();
		return field;
	}

	/**
	 * Gets All ProdutoAplicacao
	 */
	public List getProdutoAplicacaoList() {
		lazyLoad();
		List field = super.getProdutoAplicacaoList();
		return field;
	}

	/**
	 * Gets All ProdutoRecomendado
	 */
	public List getProdutoRecomendadoList() {
		lazyLoad();
		List field = super.getProdutoRecomendadoList();
		return field;
	}

	/**
	 * Gets All ProjetoAgrAreaLocacao
	 */
	public List getProjetoAgrAreaLocacaoList() {
		lazyLoad();
		List field = super.getProjetoAgrAreaLocacaoList();
		return field;
	}

	/**
	 * Gets All ProjetoAgrAreaProducao
	 */
	public List getProjetoAgrAreaProducaoList() {
		lazyLoad();
		List field = super.getProjetoAgrAreaProducaoList();
		return field;
	}

	/**
	 * Gets All ProjetoAgricolaList
	 */
	public List getProjetoAgricolaList() {
		lazyLoad();
		List field = super.getProjetoAgricolaList();
		return field;
	}

	/**
	 * Gets All ProjetoAgricolaArea
	 */
	public List getProjetoAgricolaAreaList() {
		lazyLoad();
		List field = super.getProjetoAgricolaAreaList();
		return field;
	}

	/**
	 * Gets All ServicoRealizado
	 */
	public List getServicoRealizadoList() {
		lazyLoad();
		List field = super.getServicoRealizadoList();
		return field;
	}

	/**
	 * Gets All OcorrenciaIdentificada
	 */
	public List getOcorrenciaIdentificadaList() {
		lazyLoad();
		List field = super.getOcorrenciaIdentificadaList();
		return field;
	}

	/**
	 * Gets All PesquisaResultado
	 */
	public List getPesquisaResultadoList() {
		lazyLoad();
		List field = super.getPesquisaResultadoList();
		return field;
	}

	/**
	 * Gets All Vistoria
	 */
	public List getVistoriaList() {
		lazyLoad();
		List field = super.getVistoriaList();
		return field;
	}

	/**
	 * Gets All OutroProfissional
	 */
	public List getOutrosProfissionaisList() {
		lazyLoad();
		List field = super.getOutrosProfissionaisList();
		return field;
	}

	/**
	 * Gets IdnPontoGpsAutenticado
	 */
	public byte getIdnPontoGpsAutenticado() {
		lazyLoad();
		// Read after the whole-object load like the other byte flag.
		byte field = super.getIdnPontoGpsAutenticado();
		return field;
	}

	/**
	 * Gets ObservacaoIntegracao
	 */
	public String getObservacaoIntegracao() {
		lazyLoad();
		String field = super.getObservacaoIntegracao();
		return field;
	}

	/**
	 * Gets All Chamados
	 */
	public List getChamadoList() {
		lazyLoad();
		// Same pattern as the other list getters: load once, then return the superclass list.
		List field = super.getChamadoList();
		return field;
	}

	/**
	 * Gets All ChamadoAtualizacao
	 */
	public List getChamadoAtualizacaoList() {
		lazyLoad();
		List field = super.getChamadoAtualizacaoList();
		return field;
	}

	/**
	 * Gets idnExportadoERP
	 */
	public byte getIdnExportadoERP() {
		lazyLoad();
		// Runs the pending load before returning the byte.
		byte field = super.getIdnExportadoERP();
		return field;
	}

}

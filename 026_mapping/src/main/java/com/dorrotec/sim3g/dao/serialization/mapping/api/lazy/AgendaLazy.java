/*
 * Wraps the Agenda entity so that its state can be filled in on demand and changes to it can be
 * tracked. The first call to almost any getter or setter runs the ILazyLoader installed by
 * setLazyLoader once, passing this object. Each related entity is held as a plain id until its
 * getter is called; the getter then resolves it through the ILazyFieldLoader and caches the result
 * in the superclass. Setters write through to Agenda and raise the modificado flag only when the
 * new value differs from the current one, so callers can tell whether anything needs saving.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;
import com.dorrotec.sim3g.entity.api.model.AgendaVinculo;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.math.BigDecimal;
import java.util.List;

/**
 * Each override first calls lazyLoad, then delegates to the matching Agenda accessor, so the
 * superclass fields remain the only store of entity values.
 */
public class AgendaLazy extends Agenda implements ILazy {
	private static final long serialVersionUID = 1L;

	/**
	 * Cached foreign-key ids, one per related entity, filled through the long overloads of the
	 * reference setters. Zero stands for no reference: the object overloads reset an id to 0 when
	 * given null.
	 */
	private long idContatoPessoa;
	private long idAgendaClassificacao;
	private long idParceiro;
	private long idUsuario;
	private long idUsuarioGerador;
	private long idLocal;
	private long idEvento;
	private long idPontoGps;
	private long idUsuarioResponsavel;
	private long idAgendaPrioridade;
	private long idTipoAgenda;
	private long idAgendaSituacao;
	private long idAgendaSuperior;
	private long idAgendaVinculo;

	/**
	 * Pending whole-object loader; while it is non-null the object is treated as not yet loaded.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Used by every reference getter without a null check, so it must be installed before any of
	 * those getters is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag; starts false and is raised only by setters whose value actually changed.
	 */
	private boolean modificado = false;

	/**
	 * Takes effect on the next accessor call. Setting it again after a load arms a fresh load.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Run at the start of nearly every accessor, so the first touch of the object decides when
	 * loading happens.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			// Clearing the loader after a successful load makes later calls no-ops, so loading
			// happens once. If load throws, this line is skipped and the next accessor tries
			// again.
			lazyLoader = null;
		}
	}

	/**
	 * Lets the persistence side clear the flag, for example after the object has been written, so
	 * later edits can be detected anew.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Pattern shared by every scalar setter. It loads first, compares the current and new values
	 * with TypeComparator.iguais, and writes and flags only on a difference. For example, setting
	 * an id of 5 when the stored id is already 5 leaves modificado as it was.
	 */
	public void setIdAgenda(long val) {
		// Loading before the comparison means the check runs against whatever the loader filled
		// in, not a pre-load default.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdAgenda(), val)) {
			super.setIdAgenda(val);
			this.modificado = true;
		}
	}

	public void setData(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val)) {
			super.setData(val);
			this.modificado = true;
		}
	}

	public void setDataConclusao(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataConclusao(), val)) {
			super.setDataConclusao(val);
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

	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	public void setHora(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHora(), val)) {
			super.setHora(val);
			this.modificado = true;
		}
	}

	public void setSglPrioridade(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglPrioridade(), val)) {
			super.setSglPrioridade(val);
			this.modificado = true;
		}
	}

	public void setHoraConclusao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraConclusao(), val)) {
			super.setHoraConclusao(val);
			this.modificado = true;
		}
	}

	public void setSglStatus(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglStatus(), val)) {
			super.setSglStatus(val);
			this.modificado = true;
		}
	}

	public void setSglTipoAgendamento(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoAgendamento(), val)) {
			super.setSglTipoAgendamento(val);
			this.modificado = true;
		}
	}

	/**
	 * BigDecimal values go through the same iguais check as everything else; what counts as equal
	 * (scale, for instance) is decided there.
	 */
	public void setTempoTotal(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTempoTotal(), val)) {
			super.setTempoTotal(val);
			this.modificado = true;
		}
	}

	public void setPercentualConclusao(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualConclusao(), val)) {
			super.setPercentualConclusao(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the foreign key. It does not trigger lazyLoad, compare values or set
	 * modificado, so it can prime the id before or during loading without marking the object
	 * dirty. The same holds for every long overload below.
	 */
	public void setContatoPessoa(long idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}

	/**
	 * Pattern shared by every object-typed reference setter: the comparison also receives the
	 * cached id, so the decision can take the not-yet-loaded reference into account.
	 */
	public void setContatoPessoa(ContatoPessoa val) {
		lazyLoad();
		if (!TypeComparator
				.iguais(super.getContatoPessoa(), val, idContatoPessoa)) {
			super.setContatoPessoa(val);
			// A null reference also clears the cached id. Otherwise getIdContatoPessoa would keep
			// returning the old key and getContatoPessoa would ask the field loader for it again.
			if (val == null) {
				idContatoPessoa = 0;
			}
			this.modificado = true;
		}
	}

	public void setAgendaClassificacao(long idAgendaClassificacao) {
		this.idAgendaClassificacao = idAgendaClassificacao;
	}

	public void setAgendaClassificacao(AgendaClassificacao val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAgendaClassificacao(), val,
				idAgendaClassificacao)) {
			super.setAgendaClassificacao(val);
			if (val == null) {
				idAgendaClassificacao = 0;
			}
			this.modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				idParceiro = 0;
			}
			this.modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	public void setUsuarioGerador(long idUsuarioGerador) {
		this.idUsuarioGerador = idUsuarioGerador;
	}

	public void setUsuarioGerador(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuarioGerador(), val,
				idUsuarioGerador)) {
			super.setUsuarioGerador(val);
			if (val == null) {
				idUsuarioGerador = 0;
			}
			this.modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if (val == null) {
				idLocal = 0;
			}
			this.modificado = true;
		}
	}

	public void setEvento(long idEvento) {
		this.idEvento = idEvento;
	}

	public void setEvento(Evento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEvento(), val, idEvento)) {
			super.setEvento(val);
			if (val == null) {
				idEvento = 0;
			}
			this.modificado = true;
		}
	}

	public void setPontoGps(long idPontoGps) {
		this.idPontoGps = idPontoGps;
	}

	public void setPontoGps(PontoGps val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPontoGps(), val, idPontoGps)) {
			super.setPontoGps(val);
			if (val == null) {
				idPontoGps = 0;
			}
			this.modificado = true;
		}
	}

	public void setUsuarioResponsavel(long idUsuarioResponsavel) {
		this.idUsuarioResponsavel = idUsuarioResponsavel;
	}

	public void setUsuarioResponsavel(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuarioResponsavel(), val,
				idUsuarioResponsavel)) {
			super.setUsuarioResponsavel(val);
			if (val == null) {
				idUsuarioResponsavel = 0;
			}
			this.modificado = true;
		}
	}

	public void setAgendaPrioridade(long idAgendaPrioridade) {
		this.idAgendaPrioridade = idAgendaPrioridade;
	}

	public void setAgendaPrioridade(AgendaPrioridade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAgendaPrioridade(), val,
				idAgendaPrioridade)) {
			super.setAgendaPrioridade(val);
			if (val == null) {
				idAgendaPrioridade = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipoAgenda(long idTipoAgenda) {
		this.idTipoAgenda = idTipoAgenda;
	}

	public void setTipoAgenda(TipoAgenda val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoAgenda(), val, idTipoAgenda)) {
			super.setTipoAgenda(val);
			if (val == null) {
				idTipoAgenda = 0;
			}
			this.modificado = true;
		}
	}

	public void setAgendaSituacao(long idAgendaSituacao) {
		this.idAgendaSituacao = idAgendaSituacao;
	}

	public void setAgendaSituacao(AgendaSituacao val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAgendaSituacao(), val,
				idAgendaSituacao)) {
			super.setAgendaSituacao(val);
			if (val == null) {
				idAgendaSituacao = 0;
			}
			this.modificado = true;
		}
	}

	public void setAgendaSuperior(long idAgendaSuperior) {
		this.idAgendaSuperior = idAgendaSuperior;
	}

	/**
	 * The parent reference is itself an Agenda, so it follows the same id-or-entity handling as
	 * the other references.
	 */
	public void setAgendaSuperior(Agenda val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAgendaSuperior(), val,
				idAgendaSuperior)) {
			super.setAgendaSuperior(val);
			if (val == null) {
				idAgendaSuperior = 0;
			}
			this.modificado = true;
		}
	}

	public void setDataInicio(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicio(), val)) {
			super.setDataInicio(val);
			this.modificado = true;
		}
	}

	public void setHoraInicio(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraInicio(), val)) {
			super.setHoraInicio(val);
			this.modificado = true;
		}
	}

	public void setDataFim(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFim(), val)) {
			super.setDataFim(val);
			this.modificado = true;
		}
	}

	public void setHoraFim(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraFim(), val)) {
			super.setHoraFim(val);
			this.modificado = true;
		}
	}

	public void setLocalRealizacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalRealizacao(), val)) {
			super.setLocalRealizacao(val);
			this.modificado = true;
		}
	}

	public void setQuantidadePartiOutros(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadePartiOutros(), val)) {
			super.setQuantidadePartiOutros(val);
			this.modificado = true;
		}
	}

	public void setSglOrigem(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglOrigem(), val)) {
			super.setSglOrigem(val);
			this.modificado = true;
		}
	}

	/**
	 * Byte indicator fields use the same change check as the other scalars; their values are
	 * stored as given.
	 */
	public void setIdnCancelado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnCancelado(), val)) {
			super.setIdnCancelado(val);
			this.modificado = true;
		}
	}

	public void setIdnImportante(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnImportante(), val)) {
			super.setIdnImportante(val);
			this.modificado = true;
		}
	}

	public void setAgendaVinculo(long idAgendaVinculo) {
		this.idAgendaVinculo = idAgendaVinculo;
	}

	public void setAgendaVinculo(AgendaVinculo val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAgendaVinculo(), val,
				idAgendaVinculo)) {
			super.setAgendaVinculo(val);
			if (val == null) {
				idAgendaVinculo = 0;
			}
			this.modificado = true;
		}
	}

	public void setChaveOutlook(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getChaveOutlook(), val)) {
			super.setChaveOutlook(val);
			this.modificado = true;
		}
	}

	public void setChangeKey(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getChangeKey(), val)) {
			super.setChangeKey(val);
			this.modificado = true;
		}
	}

	public void setDataAtualizacao(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAtualizacao(), val)) {
			super.setDataAtualizacao(val);
			this.modificado = true;
		}
	}

	public void setHoraAtualizacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraAtualizacao(), val)) {
			super.setHoraAtualizacao(val);
			this.modificado = true;
		}
	}

	public void setIdnEnviadoOutlook(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnEnviadoOutlook(), val)) {
			super.setIdnEnviadoOutlook(val);
			this.modificado = true;
		}
	}

	public void setContaOutlook(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getContaOutlook(), val)) {
			super.setContaOutlook(val);
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	/**
	 * Also flags the object when the value changes, like every other scalar setter.
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Pattern for every id getter: a loaded entity's primary key wins over the cached id. Example:
	 * after setContatoPessoa(42L) with no entity loaded, this returns 42. Once an entity whose
	 * getPK() is 7 is set, it returns 7 even though idContatoPessoa still holds 42. After
	 * setContatoPessoa(null), it returns 0.
	 */
	public long getIdContatoPessoa() {
		lazyLoad();
		ContatoPessoa entity = super.getContatoPessoa();
		return (entity == null) ? idContatoPessoa : entity.getPK();
	}

	/**
	 * Same rule: the entity's own key when an AgendaClassificacao is present, otherwise the cached
	 * idAgendaClassificacao.
	 */
	public long getIdAgendaClassificacao() {
		lazyLoad();
		AgendaClassificacao entity = super.getAgendaClassificacao();
		return (entity == null) ? idAgendaClassificacao : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity == null) ? idParceiro : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null) ? idUsuario : entity.getPK();
	}

	public long getIdUsuarioGerador() {
		lazyLoad();
		Usuario entity = super.getUsuarioGerador();
		return (entity == null) ? idUsuarioGerador : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return (entity == null) ? idLocal : entity.getPK();
	}

	public long getIdEvento() {
		lazyLoad();
		Evento entity = super.getEvento();
		return (entity == null) ? idEvento : entity.getPK();
	}

	public long getIdPontoGps() {
		lazyLoad();
		PontoGps entity = super.getPontoGps();
		return (entity == null) ? idPontoGps : entity.getPK();
	}

	public long getIdUsuarioResponsavel() {
		lazyLoad();
		Usuario entity = super.getUsuarioResponsavel();
		return (entity == null) ? idUsuarioResponsavel : entity.getPK();
	}

	public long getIdAgendaPrioridade() {
		lazyLoad();
		AgendaPrioridade entity = super.getAgendaPrioridade();
		return (entity == null) ? idAgendaPrioridade : entity.getPK();
	}

	public long getIdTipoAgenda() {
		lazyLoad();
		TipoAgenda entity = super.getTipoAgenda();
		return (entity == null) ? idTipoAgenda : entity.getPK();
	}

	public long getIdAgendaSituacao() {
		lazyLoad();
		AgendaSituacao entity = super.getAgendaSituacao();
		return (entity == null) ? idAgendaSituacao : entity.getPK();
	}

	/**
	 * Same rule applied to the parent Agenda reference.
	 */
	public long getIdAgendaSuperior() {
		lazyLoad();
		Agenda entity = super.getAgendaSuperior();
		return (entity == null) ? idAgendaSuperior : entity.getPK();
	}

	/**
	 * Same rule for the AgendaVinculo reference, the last of the id getters.
	 */
	public long getIdAgendaVinculo() {
		lazyLoad();
		AgendaVinculo entity = super.getAgendaVinculo();
		return (entity == null) ? idAgendaVinculo : entity.getPK();
	}

	/**
	 * Pattern for every reference getter: load the object, then hand the field loader the current
	 * reference, the cached id and the target class. Store whatever it returns back in the
	 * superclass and return it, so the next call starts from the resolved value.
	 */
	public ContatoPessoa getContatoPessoa() {
		lazyLoad();
		ContatoPessoa field = super.getContatoPessoa();
		field = (ContatoPessoa) lfl.loadLazyField(field, idContatoPessoa, ContatoPessoa.class);
		// Storing through super rather than this bypasses the change check, so resolving a
		// reference never sets modificado.
		super.setContatoPessoa(field);
		return field;
	}

	public AgendaClassificacao getAgendaClassificacao() {
		lazyLoad();
		AgendaClassificacao field = super.getAgendaClassificacao();
		field = (AgendaClassificacao) lfl.loadLazyField(field, idAgendaClassificacao,
				AgendaClassificacao.class);
		super.setAgendaClassificacao(field);
		return field;
	}

	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	/**
	 * Each Usuario reference has its own cached id (idUsuario, idUsuarioGerador,
	 * idUsuarioResponsavel), so the three never share a loaded value.
	 */
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	public Usuario getUsuarioGerador() {
		lazyLoad();
		Usuario field = super.getUsuarioGerador();
		field = (Usuario) lfl.loadLazyField(field, idUsuarioGerador, Usuario.class);
		super.setUsuarioGerador(field);
		return field;
	}

	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field = (Local) lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	public Evento getEvento() {
		lazyLoad();
		Evento field = super.getEvento();
		field = (Evento) lfl.loadLazyField(field, idEvento, Evento.class);
		super.setEvento(field);
		return field;
	}

	public PontoGps getPontoGps() {
		lazyLoad();
		PontoGps field = super.getPontoGps();
		field = (PontoGps) lfl.loadLazyField(field, idPontoGps, PontoGps.class);
		super.setPontoGps(field);
		return field;
	}

	public Usuario getUsuarioResponsavel() {
		lazyLoad();
		Usuario field = super.getUsuarioResponsavel();
		field = (Usuario) lfl.loadLazyField(field, idUsuarioResponsavel, Usuario.class);
		super.setUsuarioResponsavel(field);
		return field;
	}

	public AgendaPrioridade getAgendaPrioridade() {
		lazyLoad();
		AgendaPrioridade field = super.getAgendaPrioridade();
		field = (AgendaPrioridade) lfl.loadLazyField(field, idAgendaPrioridade,
				AgendaPrioridade.class);
		super.setAgendaPrioridade(field);
		return field;
	}

	public TipoAgenda getTipoAgenda() {
		lazyLoad();
		TipoAgenda field = super.getTipoAgenda();
		field = (TipoAgenda) lfl.loadLazyField(field, idTipoAgenda, TipoAgenda.class);
		super.setTipoAgenda(field);
		return field;
	}

	public AgendaSituacao getAgendaSituacao() {
		lazyLoad();
		AgendaSituacao field = super.getAgendaSituacao();
		field = (AgendaSituacao) lfl.loadLazyField(field, idAgendaSituacao, AgendaSituacao.class);
		super.setAgendaSituacao(field);
		return field;
	}

	/**
	 * The class argument is Agenda, so whatever the field loader returns is cast to the base type,
	 * not to AgendaLazy.
	 */
	public Agenda getAgendaSuperior() {
		lazyLoad();
		Agenda field = super.getAgendaSuperior();
		field = (Agenda) lfl.loadLazyField(field, idAgendaSuperior, Agenda.class);
		super.setAgendaSuperior(field);
		return field;
	}

	/**
	 * Last reference getter; it follows the same load, resolve and store sequence as the others.
	 */
	public AgendaVinculo getAgendaVinculo() {
		lazyLoad();
		AgendaVinculo field = super.getAgendaVinculo();
		field = (AgendaVinculo) lfl.loadLazyField(field, idAgendaVinculo, AgendaVinculo.class);
		super.setAgendaVinculo(field);
		return field;
	}

	/**
	 * Plain getters only guarantee the one-time whole-object load has run and then return the
	 * superclass value unchanged.
	 */
	public java.util.Date getData() {
		lazyLoad();
		return super.getData();
	}

	public java.util.Date getDataConclusao() {
		lazyLoad();
		return super.getDataConclusao();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	public String getHora() {
		lazyLoad();
		return super.getHora();
	}

	public String getSglPrioridade() {
		lazyLoad();
		return super.getSglPrioridade();
	}

	public String getHoraConclusao() {
		lazyLoad();
		return super.getHoraConclusao();
	}

	public String getSglStatus() {
		lazyLoad();
		return super.getSglStatus();
	}

	public String getSglTipoAgendamento() {
		lazyLoad();
		return super.getSglTipoAgendamento();
	}

	public BigDecimal getTempoTotal() {
		lazyLoad();
		return super.getTempoTotal();
	}

	public BigDecimal getPercentualConclusao() {
		lazyLoad();
		return super.getPercentualConclusao();
	}

	public java.util.Date getDataInicio() {
		lazyLoad();
		return super.getDataInicio();
	}

	public String getHoraInicio() {
		lazyLoad();
		return super.getHoraInicio();
	}

	public java.util.Date getDataFim() {
		lazyLoad();
		return super.getDataFim();
	}

	public String getHoraFim() {
		lazyLoad();
		return super.getHoraFim();
	}

	public String getLocalRealizacao() {
		lazyLoad();
		return super.getLocalRealizacao();
	}

	public BigDecimal getQuantidadePartiOutros() {
		lazyLoad();
		return super.getQuantidadePartiOutros();
	}

	public String getSglOrigem() {
		lazyLoad();
		return super.getSglOrigem();
	}

	/**
	 * Indicator getters return the stored byte as-is; no interpretation happens here.
	 */
	public byte getIdnCancelado() {
		lazyLoad();
		return super.getIdnCancelado();
	}

	public byte getIdnImportante() {
		lazyLoad();
		return super.getIdnImportante();
	}

	public String getChaveOutlook() {
		lazyLoad();
		return super.getChaveOutlook();
	}

	public String getChangeKey() {
		lazyLoad();
		return super.getChangeKey();
	}

	public java.util.Date getDataAtualizacao() {
		lazyLoad();
		return super.getDataAtualizacao();
	}

	public String getHoraAtualizacao() {
		lazyLoad();
		return super.getHoraAtualizacao();
	}

	public byte getIdnEnviadoOutlook() {
		lazyLoad();
		return super.getIdnEnviadoOutlook();
	}

	public String getContaOutlook() {
		lazyLoad();
		return super.getContaOutlook();
	}

	/**
	 * List getters run only the whole-object load; they do not go through the field loader.
	 * Whatever list the superclass holds after loading, possibly null, is returned directly.
	 */
	public List getAgendaNotificacaoList() {
		lazyLoad();
		return super.getAgendaNotificacaoList();
	}

	public List getAtendimentoList() {
		lazyLoad();
		return super.getAtendimentoList();
	}

	public List getAgendaUsuarioList() {
		lazyLoad();
		return super.getAgendaUsuarioList();
	}

	public List getAgendaImagemList() {
		lazyLoad();
		return super.getAgendaImagemList();
	}

	public List getAgendaDespesaList() {
		lazyLoad();
		return super.getAgendaDespesaList();
	}

	public List getAgendaLembreteList() {
		lazyLoad();
		return super.getAgendaLembreteList();
	}

	public List getAgendaParceiroList() {
		lazyLoad();
		return super.getAgendaParceiroList();
	}

	public List getAgendaContatoPessoaList() {
		lazyLoad();
		return super.getAgendaContatoPessoaList();
	}

	public List getAgendaRecorrenciaList() {
		lazyLoad();
		return super.getAgendaRecorrenciaList();
	}

	/**
	 * Like the other list getters, any change made to the returned list goes straight to the
	 * superclass state and never sets modificado.
	 */
	public List getAgendaLocalPromotoraList() {
		lazyLoad();
		return super.getAgendaLocalPromotoraList();
	}
}

/*
 * Wraps a Chamado so its data can be filled on first use and its changes tracked. A one-shot
 * ILazyLoader, handed in by the DAO, runs at the start of most getters and setters through
 * lazyLoad. It is cleared after it returns, so it runs once unless it throws. Each related entity
 * has a parallel long id field that can be set without loading anything. The getIdX methods answer
 * from the held entity's PK or from that id, and the entity getters ask the ILazyFieldLoader to
 * resolve the entity and cache it in the superclass. Setters write through to Chamado only when
 * TypeComparator reports a difference, and then they raise the modificado flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.Prioridade;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

import java.util.Date;
import java.util.List;

/**
 * Classe <code>ChamadoLazy</code>
 * 
 */
public class ChamadoLazy extends Chamado implements ILazy {

	// #ifdef SIM3G
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Foreign-key ids of the related entities, filled through the long-argument setX overloads
	 * without touching the entities themselves. Each one is the fallback answer of the matching
	 * getIdX while the superclass holds no entity, and it is the key passed to the field loader by
	 * the matching entity getter. An object setter resets it to 0 when it clears the entity.
	 */
	private long idParceiro;
	private long idTipoChamado;
	private long idTipoImpacto;
	private long idTipoUrgencia;
	private long idPrioridade;
	private long idTipoSituacaoChamado;
	private long idUsuarioSolicitante;
	private long idUsuarioGerador;
	private long idUsuarioResponsavel;
	private long idTipoOrigem;
	private long idTipoUsuarioResponsavel;
	private long idAtendimento;
	private long idProduto;
	private long idDeptUsuResponsavel;
	// #endif
	private ILazyLoader lazyLoader;
	/**
	 * Resolves a related entity from its stored id. Every entity getter, such as getParceiro,
	 * dereferences it without a null check, so setLazyFieldLoader must be called before any of
	 * them or a NullPointerException follows.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. It is raised by any setter that actually changes a value and by
	 * setModificado(true), and only setModificado(false) lowers it. Writes made by the entity
	 * getters through super setters leave it untouched.
	 */
	private boolean modificado = false;

	// #ifdef SIM3G
	/**
	 * método usado pelo dao para passar a referência do lazy loader
	 * @param lazyLoader
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		// Passing null disarms lazyLoad, since lazyLoad does nothing while this reference is null.
		// Setting a new loader after a load has already run arms it again for one more run.
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		// Unlike lazyLoader, this reference is never cleared here, and every entity getter
		// consults it on each call, not just the first.
		this.lfl = lfl;
	}

	/**
	 * Método que executa o carregamento lazy
	 * 
	 */
	public void lazyLoad() {
		// The null check turns repeated calls into no-ops once the load has completed, so every
		// accessor can call this unconditionally.
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			// The reference is cleared only after load returns normally. If load throws, the
			// reference stays, and the next accessor call tries the load again.
			this.lazyLoader = null;
		}
	}

	// #endif

	/**
	 * Define status de modificação da entidade
	 * @param status
	 */
	public void setModificado(boolean status) {
		// The only way to lower the flag once a setter has raised it. Calling it does not trigger
		// the lazy load.
		this.modificado = status;
	}

	/**
	 * Verifica se o objeto sofreu alguma modificação
	 * @return true/false
	 */
	public boolean modificado() {
		// Reads the flag without running lazyLoad, so checking for changes never fetches data.
		return this.modificado;
	}

	/** SET Of primitive fields. **/

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setIdChamado(long) **/
	@Override
	public void setIdChamado(long val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getIdChamado(), val)) {
			// lazyLoad runs before the comparison so the old value is the loaded one, and so the
			// pending load cannot run after this write. The value is written and the flag raised
			// only when TypeComparator.iguais reports a difference: setting 5 over 5 leaves
			// modificado as it was.
			super.setIdChamado(val);
			// Once raised by a real change, the flag stays up even if a later call writes the
			// original value back.
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setHoraAbertura(String) **/
	@Override
	public void setHoraAbertura(String val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getHoraAbertura(), val)) {
			super.setHoraAbertura(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setTitulo(String) **/
	@Override
	public void setTitulo(String val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getTitulo(), val)) {
			super.setTitulo(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setSglOrigemChamado(String) **/
	@Override
	public void setSglOrigemChamado(String val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getSglOrigemChamado(), val)) {
			super.setSglOrigemChamado(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setNumeroChamado(String) **/
	@Override
	public void setNumeroChamado(String val) {
		
		// Unlike the other setters, this one does not run lazyLoad first. It compares against and
		// writes the superclass value even while the load is still pending.
		if (!TypeComparator.iguais(super.getNumeroChamado(), val)) {
			super.setNumeroChamado(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setNumeroChamadoCliente(String) **/
	@Override
	public void setNumeroChamadoCliente(String val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getNumeroChamadoCliente(), val)) {
			super.setNumeroChamadoCliente(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setDescricao(byte[]) **/
	@Override
	public void setDescricao(byte[] val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setSLAInicial(String) **/
	@Override
	public void setSLAInicial(String val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getSLAInicial(), val)) {
			super.setSLAInicial(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setSLARestante(String) **/
	@Override
	public void setSLARestante(String val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getSLARestante(), val)) {
			super.setSLARestante(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setDataAbertura(Date) **/
	@Override
	public void setDataAbertura(Date val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getDataAbertura(), val)) {
			super.setDataAbertura(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setIdnSLACumprida(byte) **/
	@Override
	public void setIdnSLACumprida(byte val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getIdnSLACumprida(), val)) {
			super.setIdnSLACumprida(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setIdnInterno(byte) **/
	@Override
	public void setIdnInterno(byte val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getIdnInterno(), val)) {
			super.setIdnInterno(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setIdnFinalizado(byte) **/
	@Override
	public void setIdnFinalizado(byte val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getIdnFinalizado(), val)) {
			super.setIdnFinalizado(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setParceiro(Parceiro) **/
	public void setParceiro(long idParceiro) {
		// #ifdef SIM3G
		this.idParceiro = idParceiro;
		// #endif
	}
	/**
	 * Object setter for the partner. After the pending load, TypeComparator.iguais receives the
	 * current superclass entity, the new one and the stored idParceiro, so the stored id takes
	 * part in deciding whether anything changed. It reads super.getParceiro rather than
	 * getParceiro, so no field-loader lookup happens here. The id field is not updated to the new
	 * entity's key; getIdParceiro reads the key from the entity itself whenever one is set.
	 */
	@Override
	public void setParceiro(Parceiro val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			// Clearing the partner zeroes the id as well. Without that, after setParceiro(null)
			// with idParceiro 42, getIdParceiro would still report 42 and getParceiro would pass
			// 42 to the field loader again.
			super.setParceiro(val);
			// #ifdef SIM3G
			if (val == null)
				this.idParceiro = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setTipoChamado(TipoChamado) **/
	public void setTipoChamado(long idTipoChamado) {
		// #ifdef SIM3G
		this.idTipoChamado = idTipoChamado;
		// #endif
	}
	@Override
	public void setTipoChamado(TipoChamado val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getTipoChamado(), val, this.idTipoChamado)) {
			// Written through super.setTipoChamado, so the override is not re-entered and lazyLoad
			// is not called a second time.
			super.setTipoChamado(val);
			// #ifdef SIM3G
			if (val == null)
				this.idTipoChamado = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setTipoImpacto(TipoImpacto) **/
	public void setTipoImpacto(long idTipoImpacto) {
		// #ifdef SIM3G
		this.idTipoImpacto = idTipoImpacto;
		// #endif
	}
	@Override
	public void setTipoImpacto(TipoImpacto val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getTipoImpacto(), val, this.idTipoImpacto)) {
			// Zeroing idTipoImpacto on null keeps getIdTipoImpacto at 0, and getTipoImpacto then
			// passes 0 to the field loader.
			super.setTipoImpacto(val);
			// #ifdef SIM3G
			if (val == null)
				this.idTipoImpacto = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setTipoUrgencia(TipoUrgencia) **/
	public void setTipoUrgencia(long idTipoUrgencia) {
		// #ifdef SIM3G
		this.idTipoUrgencia = idTipoUrgencia;
		// #endif
	}
	@Override
	public void setTipoUrgencia(TipoUrgencia val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getTipoUrgencia(), val, this.idTipoUrgencia)) {
			super.setTipoUrgencia(val);
			// #ifdef SIM3G
			if (val == null)
				this.idTipoUrgencia = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setPrioridade(Prioridade) **/
	public void setPrioridade(long idPrioridade) {
		// #ifdef SIM3G
		this.idPrioridade = idPrioridade;
		// #endif
	}
	@Override
	public void setPrioridade(Prioridade val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getPrioridade(), val, this.idPrioridade)) {
			super.setPrioridade(val);
			// #ifdef SIM3G
			if (val == null)
				this.idPrioridade = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setTipoSituacaoChamado(TipoSituacaoChamado) **/
	public void setTipoSituacaoChamado(long idTipoSituacaoChamado) {
		// #ifdef SIM3G
		this.idTipoSituacaoChamado = idTipoSituacaoChamado;
		// #endif
	}
	@Override
	public void setTipoSituacaoChamado(TipoSituacaoChamado val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getTipoSituacaoChamado(), val, this.idTipoSituacaoChamado)) {
			super.setTipoSituacaoChamado(val);
			// #ifdef SIM3G
			if (val == null)
				this.idTipoSituacaoChamado = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setUsuarioSolicitante(Usuario) **/
	public void setUsuarioSolicitante(long idUsuarioSolicitante) {
		// #ifdef SIM3G
		this.idUsuarioSolicitante = idUsuarioSolicitante;
		// #endif
	}
	/**
	 * The three Usuario references (solicitante, gerador, responsavel) each keep their own id
	 * field, so clearing one of them leaves the other two ids intact.
	 */
	@Override
	public void setUsuarioSolicitante(Usuario val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getUsuarioSolicitante(), val, this.idUsuarioSolicitante)) {
			super.setUsuarioSolicitante(val);
			// #ifdef SIM3G
			if (val == null)
				this.idUsuarioSolicitante = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setUsuarioGerador(Usuario) **/
	public void setUsuarioGerador(long idUsuarioGerador) {
		// #ifdef SIM3G
		this.idUsuarioGerador = idUsuarioGerador;
		// #endif
	}
	@Override
	public void setUsuarioGerador(Usuario val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getUsuarioGerador(), val, this.idUsuarioGerador)) {
			super.setUsuarioGerador(val);
			// #ifdef SIM3G
			if (val == null)
				this.idUsuarioGerador = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setUsuarioResponsavel(Usuario) **/
	public void setUsuarioResponsavel(long idUsuarioResponsavel) {
		// #ifdef SIM3G
		this.idUsuarioResponsavel = idUsuarioResponsavel;
		// #endif
	}
	@Override
	public void setUsuarioResponsavel(Usuario val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getUsuarioResponsavel(), val, this.idUsuarioResponsavel)) {
			super.setUsuarioResponsavel(val);
			// #ifdef SIM3G
			if (val == null)
				this.idUsuarioResponsavel = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setTipoOrigem(TipoOrigem) **/
	public void setTipoOrigem(long idTipoOrigem) {
		// #ifdef SIM3G
		this.idTipoOrigem = idTipoOrigem;
		// #endif
	}
	@Override
	public void setTipoOrigem(TipoOrigem val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getTipoOrigem(), val, this.idTipoOrigem)) {
			super.setTipoOrigem(val);
			// #ifdef SIM3G
			if (val == null)
				this.idTipoOrigem = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setTipoUsuarioResponsavel(TipoUsuario) **/
	public void setTipoUsuarioResponsavel(long idTipoUsuarioResponsavel) {
		// #ifdef SIM3G
		this.idTipoUsuarioResponsavel = idTipoUsuarioResponsavel;
		// #endif
	}
	@Override
	public void setTipoUsuarioResponsavel(TipoUsuario val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getTipoUsuarioResponsavel(), val, this.idTipoUsuarioResponsavel)) {
			super.setTipoUsuarioResponsavel(val);
			// #ifdef SIM3G
			if (val == null)
				this.idTipoUsuarioResponsavel = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setCodigoERP(String) **/
	@Override
	public void setCodigoERP(String val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setUltimaAtualizacao(Date) **/
	@Override
	public void setUltimaAtualizacao(Date val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getUltimaAtualizacao(), val)) {
			super.setUltimaAtualizacao(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setAtendimento(Atendimento) **/
	public void setAtendimento(long idAtendimento) {
		// #ifdef SIM3G
		this.idAtendimento = idAtendimento;
		// #endif
	}
	@Override
	public void setAtendimento(Atendimento val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getAtendimento(), val, this.idAtendimento)) {
			super.setAtendimento(val);
			// #ifdef SIM3G
			if (val == null)
				this.idAtendimento = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setIdnFinalizadoCliente(byte) **/
	@Override
	public void setIdnFinalizadoCliente(byte val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getIdnFinalizadoCliente(), val)) {
			super.setIdnFinalizadoCliente(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setProduto(Produto) **/
	public void setProduto(long idProduto) {
		// #ifdef SIM3G
		this.idProduto = idProduto;
		// #endif
	}
	@Override
	public void setProduto(Produto val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			// #ifdef SIM3G
			if (val == null)
				this.idProduto = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setValorAvaliacao(long) **/
	@Override
	public void setValorAvaliacao(long val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getValorAvaliacao(), val)) {
			super.setValorAvaliacao(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setObservacaoAvaliacao(String) **/
	@Override
	public void setObservacaoAvaliacao(String val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getObservacaoAvaliacao(), val)) {
			super.setObservacaoAvaliacao(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setWsVersao(long) **/
	@Override
	public void setWsVersao(long val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			// The version number goes through the same change check, so writing an unchanged value
			// neither writes to the superclass nor raises modificado.
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setDeptUsuResponsavel(Departamento) **/
	public void setDeptUsuResponsavel(long idDeptUsuResponsavel) {
		// #ifdef SIM3G
		this.idDeptUsuResponsavel = idDeptUsuResponsavel;
		// #endif
	}
	@Override
	public void setDeptUsuResponsavel(Departamento val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getDeptUsuResponsavel(), val, this.idDeptUsuResponsavel)) {
			// Only a null value resets the id. A non-null Departamento leaves idDeptUsuResponsavel
			// holding its previous value, which getIdDeptUsuResponsavel then ignores because an
			// entity is present.
			super.setDeptUsuResponsavel(val);
			// #ifdef SIM3G
			if (val == null)
				this.idDeptUsuResponsavel = 0L;
			// #endif
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setValorAvaliacaoNPS(long) **/
	@Override
	public void setValorAvaliacaoNPS(long val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getValorAvaliacaoNPS(), val)) {
			super.setValorAvaliacaoNPS(val);
			this.modificado = true;
		}
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#setObservacaoAvaliacaoNPS(String) **/
	@Override
	public void setObservacaoAvaliacaoNPS(String val) {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		if (!TypeComparator.iguais(super.getObservacaoAvaliacaoNPS(), val)) {
			super.setObservacaoAvaliacaoNPS(val);
			this.modificado = true;
		}
	}

	/** GET Of primitive fields. **/

	/* ()><()><()><()><()><()><()><()><()><()><()><()><()><() Usando idFK!!! <()><()><()><()><()><()><()><()<()><()><()><()> */

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getParceiro() **/
	public long getIdParceiro() {
		// Runs the pending load, then reads the raw superclass field. Calling getParceiro here
		// instead would go through the field loader.
		this.lazyLoad();
		Parceiro entity = super.getParceiro();
		// A present entity wins over the stored id. With idParceiro 7 and an entity whose getPK is
		// 9 the answer is 9; with no entity it is 7, and 0 if neither was ever set.
		return (entity == null) ? this.idParceiro : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoChamado() **/
	public long getIdTipoChamado() {
		this.lazyLoad();
		TipoChamado entity = super.getTipoChamado();
		return (entity == null) ? this.idTipoChamado : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoImpacto() **/
	public long getIdTipoImpacto() {
		this.lazyLoad();
		TipoImpacto entity = super.getTipoImpacto();
		return (entity == null) ? this.idTipoImpacto : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoUrgencia() **/
	public long getIdTipoUrgencia() {
		this.lazyLoad();
		TipoUrgencia entity = super.getTipoUrgencia();
		return (entity == null) ? this.idTipoUrgencia : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getPrioridade() **/
	public long getIdPrioridade() {
		this.lazyLoad();
		Prioridade entity = super.getPrioridade();
		return (entity == null) ? this.idPrioridade : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoSituacaoChamado() **/
	public long getIdTipoSituacaoChamado() {
		this.lazyLoad();
		TipoSituacaoChamado entity = super.getTipoSituacaoChamado();
		return (entity == null) ? this.idTipoSituacaoChamado : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getUsuarioSolicitante() **/
	public long getIdUsuarioSolicitante() {
		this.lazyLoad();
		Usuario entity = super.getUsuarioSolicitante();
		// Returns the stored id without resolving the user, so callers that need only the key
		// cause no field-loader call.
		return (entity == null) ? this.idUsuarioSolicitante : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getUsuarioGerador() **/
	public long getIdUsuarioGerador() {
		this.lazyLoad();
		Usuario entity = super.getUsuarioGerador();
		return (entity == null) ? this.idUsuarioGerador : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getUsuarioResponsavel() **/
	public long getIdUsuarioResponsavel() {
		this.lazyLoad();
		Usuario entity = super.getUsuarioResponsavel();
		return (entity == null) ? this.idUsuarioResponsavel : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoOrigem() **/
	public long getIdTipoOrigem() {
		this.lazyLoad();
		TipoOrigem entity = super.getTipoOrigem();
		return (entity == null) ? this.idTipoOrigem : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoUsuarioResponsavel() **/
	public long getIdTipoUsuarioResponsavel() {
		this.lazyLoad();
		TipoUsuario entity = super.getTipoUsuarioResponsavel();
		return (entity == null) ? this.idTipoUsuarioResponsavel : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getAtendimento() **/
	public long getIdAtendimento() {
		this.lazyLoad();
		Atendimento entity = super.getAtendimento();
		return (entity == null) ? this.idAtendimento : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getProduto() **/
	public long getIdProduto() {
		this.lazyLoad();
		Produto entity = super.getProduto();
		return (entity == null) ? this.idProduto : entity.getPK();
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getDeptUsuResponsavel() **/
	public long getIdDeptUsuResponsavel() {
		this.lazyLoad();
		Departamento entity = super.getDeptUsuResponsavel();
		return (entity == null) ? this.idDeptUsuResponsavel : entity.getPK();
	}

	/* ()><()><()><()><()><()><()><()><()><()><()><()><()><() Usando objetos FK!!! <()><()><()><()><()><()><()><()<()><()><()><()> */

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getParceiro() **/
	@Override
	public Parceiro getParceiro() {
		// Entity getter. After the pending load, the current field, idParceiro and the target
		// class go to the field loader, and its answer becomes the exposed Parceiro.
		this.lazyLoad();
		Parceiro field = super.getParceiro();
		// The cast to Parceiro throws ClassCastException if loadLazyField returns an object of
		// another type.
		Parceiro out = (Parceiro) this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		// The result is cached through super.setParceiro, bypassing the override, so a read never
		// raises modificado or resets idParceiro, even when the result is null.
		super.setParceiro(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoChamado() **/
	@Override
	public TipoChamado getTipoChamado() {
		this.lazyLoad();
		TipoChamado field = super.getTipoChamado();
		TipoChamado out = (TipoChamado) this.lfl.loadLazyField(field, this.idTipoChamado, TipoChamado.class);
		// The field loader is called on every read, with whatever entity is cached at that moment,
		// not only on the first read.
		super.setTipoChamado(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoImpacto() **/
	@Override
	public TipoImpacto getTipoImpacto() {
		this.lazyLoad();
		TipoImpacto field = super.getTipoImpacto();
		TipoImpacto out = (TipoImpacto) this.lfl.loadLazyField(field, this.idTipoImpacto, TipoImpacto.class);
		super.setTipoImpacto(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoUrgencia() **/
	@Override
	public TipoUrgencia getTipoUrgencia() {
		this.lazyLoad();
		TipoUrgencia field = super.getTipoUrgencia();
		TipoUrgencia out = (TipoUrgencia) this.lfl.loadLazyField(field, this.idTipoUrgencia, TipoUrgencia.class);
		super.setTipoUrgencia(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getPrioridade() **/
	@Override
	public Prioridade getPrioridade() {
		this.lazyLoad();
		Prioridade field = super.getPrioridade();
		Prioridade out = (Prioridade) this.lfl.loadLazyField(field, this.idPrioridade, Prioridade.class);
		super.setPrioridade(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoSituacaoChamado() **/
	@Override
	public TipoSituacaoChamado getTipoSituacaoChamado() {
		this.lazyLoad();
		TipoSituacaoChamado field = super.getTipoSituacaoChamado();
		TipoSituacaoChamado out = (TipoSituacaoChamado) this.lfl.loadLazyField(field, this.idTipoSituacaoChamado, TipoSituacaoChamado.class);
		super.setTipoSituacaoChamado(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getUsuarioSolicitante() **/
	@Override
	public Usuario getUsuarioSolicitante() {
		this.lazyLoad();
		Usuario field = super.getUsuarioSolicitante();
		// Passes the idUsuarioSolicitante field, not getIdUsuarioSolicitante(). The key handed
		// over is therefore the stored id, even when an entity with a different key is already
		// held.
		Usuario out = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioSolicitante, Usuario.class);
		super.setUsuarioSolicitante(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getUsuarioGerador() **/
	@Override
	public Usuario getUsuarioGerador() {
		this.lazyLoad();
		Usuario field = super.getUsuarioGerador();
		Usuario out = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioGerador, Usuario.class);
		super.setUsuarioGerador(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getUsuarioResponsavel() **/
	@Override
	public Usuario getUsuarioResponsavel() {
		this.lazyLoad();
		Usuario field = super.getUsuarioResponsavel();
		Usuario out = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioResponsavel, Usuario.class);
		super.setUsuarioResponsavel(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoOrigem() **/
	@Override
	public TipoOrigem getTipoOrigem() {
		this.lazyLoad();
		TipoOrigem field = super.getTipoOrigem();
		TipoOrigem out = (TipoOrigem) this.lfl.loadLazyField(field, this.idTipoOrigem, TipoOrigem.class);
		super.setTipoOrigem(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getTipoUsuarioResponsavel() **/
	@Override
	public TipoUsuario getTipoUsuarioResponsavel() {
		this.lazyLoad();
		TipoUsuario field = super.getTipoUsuarioResponsavel();
		TipoUsuario out = (TipoUsuario) this.lfl.loadLazyField(field, this.idTipoUsuarioResponsavel, TipoUsuario.class);
		super.setTipoUsuarioResponsavel(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getAtendimento() **/
	@Override
	public Atendimento getAtendimento() {
		this.lazyLoad();
		Atendimento field = super.getAtendimento();
		Atendimento out = (Atendimento) this.lfl.loadLazyField(field, this.idAtendimento, Atendimento.class);
		super.setAtendimento(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getProduto() **/
	@Override
	public Produto getProduto() {
		this.lazyLoad();
		Produto field = super.getProduto();
		Produto out = (Produto) this.lfl.loadLazyField(field, this.idProduto, Produto.class);
		super.setProduto(out);
		return out;
	}

	/** @see com.dorrotec.sim3g.entity.api.model.chamado.Chamado#getDeptUsuResponsavel() **/
	@Override
	public Departamento getDeptUsuResponsavel() {
		this.lazyLoad();
		Departamento field = super.getDeptUsuResponsavel();
		Departamento out = (Departamento) this.lfl.loadLazyField(field, this.idDeptUsuResponsavel, Departamento.class);
		super.setDeptUsuResponsavel(out);
		return out;
	}

	/* ()><()><()><()><()><()><()><()><()><()><()><() Primitives <()><()><()><()><()><()><()><()<()><()><()><()> */
	@Override
	public String getHoraAbertura() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getHoraAbertura();
	}

	/**
	 * Plain getters run the pending load and then return the superclass value, so the first read
	 * of any of them triggers the one-shot load.
	 */
	@Override
	public String getTitulo() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getTitulo();
	}

	@Override
	public String getSglOrigemChamado() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getSglOrigemChamado();
	}

	/**
	 * Like its setter, this getter skips lazyLoad and can return the superclass value before the
	 * load has run. A caller that needs the loaded number must trigger the load through another
	 * accessor or lazyLoad first.
	 */
	@Override
	public String getNumeroChamado() {
		return super.getNumeroChamado();
	}

	@Override
	public String getNumeroChamadoCliente() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getNumeroChamadoCliente();
	}

	/**
	 * Returns the array held by the superclass; this method makes no copy.
	 */
	@Override
	public byte[] getDescricao() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getDescricao();
	}

	@Override
	public String getSLAInicial() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getSLAInicial();
	}

	@Override
	public String getSLARestante() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getSLARestante();
	}

	@Override
	public Date getDataAbertura() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getDataAbertura();
	}

	@Override
	public byte getIdnSLACumprida() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getIdnSLACumprida();
	}

	@Override
	public byte getIdnInterno() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getIdnInterno();
	}

	@Override
	public byte getIdnFinalizado() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getIdnFinalizado();
	}

	/* ()><()><()><()><()><()><()><()><()><()><()><() Collections <()><()><()><()><()><()><()><()<()><()><()><()> */
	/* ()><()><()><()><()><()><()><()><()><()><()><() Lists ()()<>()()<>()()<>()()<>()()<>()()<><()()> */
	@Override
	public List getChamadoAnexoList() {
		// These list getters return the superclass list without running lazyLoad, so reading them
		// never triggers the pending load.
		return super.getChamadoAnexoList();
	}

	@Override
	public List getChamadoAtualizacaoList() {
		return super.getChamadoAtualizacaoList();
	}

	@Override
	public List getChamadoNotificacaoList() {
		return super.getChamadoNotificacaoList();
	}

	/**
	 * Unlike the lists above, this one runs the pending load before returning the superclass list.
	 */
	@Override
	public List getBaseConhecimentoChamadoList() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getBaseConhecimentoChamadoList();
	}

	@Override
	public List getUsuarioExpectadorList() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getUsuarioExpectadorList();
	}

	/**
	 * Returned without a lazy load, like the attachment, update and notification lists.
	 */
	@Override
	public List getChamadoItConfiguracaoList() {
		return super.getChamadoItConfiguracaoList();
	}

	@Override
	public List getChamadoAcorNiServicoList() {
		return super.getChamadoAcorNiServicoList();
	}

	@Override
	public List getChamadoCronogramaList() {
		return super.getChamadoCronogramaList();
	}

	/**
	 * The log list runs the pending load before returning.
	 */
	@Override
	public List getChamadoLogList() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getChamadoLogList();
	}

	@Override
	public Date getUltimaAtualizacao() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getUltimaAtualizacao();
	}

	@Override
	public byte getIdnFinalizadoCliente() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getIdnFinalizadoCliente();
	}

	@Override
	public long getValorAvaliacao() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getValorAvaliacao();
	}

	@Override
	public String getObservacaoAvaliacao() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getObservacaoAvaliacao();
	}

	/**
	 * The NPS pair works like the plain evaluation pair: both run the pending load and then return
	 * the superclass values.
	 */
	@Override
	public long getValorAvaliacaoNPS() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getValorAvaliacaoNPS();
	}

	@Override
	public String getObservacaoAvaliacaoNPS() {
		// #ifdef SIM3G
		this.lazyLoad();
		// #endif
		return super.getObservacaoAvaliacaoNPS();
	}

}

/*
 * Wraps a HomologacaoProduto so that its plain attributes are filled on first use and its
 * referenced entities are fetched by id only when they are read. Every overridden scalar getter
 * and setter first calls lazyLoad, which runs the ILazyLoader once and then drops it. Each entity
 * getter instead passes the cached entity and its stored id to the ILazyFieldLoader, then caches
 * whatever comes back. Setters raise modificado only when TypeComparator reports a different
 * value, so callers can see whether anything really changed. setLazyFieldLoader must be called
 * before any entity getter, because lfl is used without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoHomologacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * Keeps one long foreign key per referenced entity next to the superclass's entity fields, so a
 * reference can be known by id before the entity itself exists in memory.
 */
public class HomologacaoProdutoLazy extends HomologacaoProduto implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Each id field is 0 until its long setter runs, and the matching entity setter puts it back
	 * to 0 when given null.
	 */
	private long idAtendimento;

	private long idContatoPessoa;

	private long idLocal;

	private long idParceiro;

	private long idProduto;

	private long idTipoSituacaoHomologacao;

	private long idUsuario;

	/**
	 * Non-null only until the first successful lazyLoad call; after that, scalar accesses no
	 * longer reach the loader.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Called by every entity getter without a null check, so a null here gives a
	 * NullPointerException on the first such read.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Only a setter that sees a real change sets this to true; setModificado is the only way to
	 * set it back to false.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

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

	// ATRIBUTOS


	@Override
	public void setIdHomologacaoProduto(long val) {
		// Loading first makes the comparison run against the stored value, not an unfilled one;
		// otherwise writing the value already stored could still flag a change.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdHomologacaoProduto(), val)) {
			super.setIdHomologacaoProduto(val);
			modificado = true;
		}
	}

	// ATRIBUTOS E COLECOES DE ENTIDADES


	public void setAtendimento(long idAtendimento) {
		// Records only the key: it fetches no entity, leaves the superclass field as it is and
		// does not raise modificado.
		this.idAtendimento = idAtendimento;
	}

	@Override
	public void setAtendimento(Atendimento val) {
		// Gives TypeComparator both entities plus the stored id and skips lazyLoad, since
		// references are resolved through lfl rather than through the loader.
		if (!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento)) {
			super.setAtendimento(val);
			// Clearing the id here keeps getIdAtendimento from reporting the old key, because that
			// getter falls back to the id whenever the entity is null.
			if (val == null) idAtendimento = 0l; 
			modificado = true;
		}
	}


	@Override
	public void setNumeroHomologacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroHomologacao(), val)) {
			super.setNumeroHomologacao(val);
			modificado = true;
		}
	}


	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val) {
		// Works like setAtendimento: a null argument also zeroes idParceiro, while a non-null one
		// leaves the id untouched.
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null) idParceiro = 0l; 
			modificado = true;
		}
	}


	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(Local val) {
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if (val == null) idLocal = 0l; 
			modificado = true;
		}
	}


	public void setContatoPessoa(long idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}

	@Override
	public void setContatoPessoa(ContatoPessoa val) {
		if (!TypeComparator.iguais(super.getContatoPessoa(), val, idContatoPessoa)) {
			super.setContatoPessoa(val);
			if (val == null) idContatoPessoa = 0l; 
			modificado = true;
		}
	}


	@Override
	public void setFrota(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFrota(), val)) {
			super.setFrota(val);
			modificado = true;
		}
	}


	@Override
	public void setModelo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getModelo(), val)) {
			super.setModelo(val);
			modificado = true;
		}
	}


	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);
			if (val == null) idProduto = 0l; 
			modificado = true;
		}
	}


	@Override
	public void setObjetivo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObjetivo(), val)) {
			super.setObjetivo(val);
			modificado = true;
		}
	}


	@Override
	public void setDataCadastro(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			modificado = true;
		}
	}


	@Override
	public void setHoraCadastro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraCadastro(), val)) {
			super.setHoraCadastro(val);
			modificado = true;
		}
	}


	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) idUsuario = 0l; 
			modificado = true;
		}
	}


	public void setTipoSituacaoHomologacao(long idTipoSituacaoHomologacao) {
		this.idTipoSituacaoHomologacao = idTipoSituacaoHomologacao;
	}

	@Override
	public void setTipoSituacaoHomologacao(TipoSituacaoHomologacao val) {
		if (!TypeComparator.iguais(super.getTipoSituacaoHomologacao(), val, idTipoSituacaoHomologacao)) {
			super.setTipoSituacaoHomologacao(val);
			if (val == null) idTipoSituacaoHomologacao = 0l; 
			modificado = true;
		}
	}


	@Override
	public void setDataFinalizado(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFinalizado(), val)) {
			super.setDataFinalizado(val);
			modificado = true;
		}
	}


	@Override
	public void setHoraFinalizado(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraFinalizado(), val)) {
			super.setHoraFinalizado(val);
			modificado = true;
		}
	}


	@Override
	public void setAvaliacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAvaliacao(), val)) {
			super.setAvaliacao(val);
			modificado = true;
		}
	}


	@Override
	public void setSglOrigemHomologacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglOrigemHomologacao(), val)) {
			super.setSglOrigemHomologacao(val);
			modificado = true;
		}
	}


	@Override
	public void setCodigoERP(String val) {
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

	// MÉTODOS GETCHAVEESTRANGEIRA() DE ENTIDADES

	public long getIdAtendimento() {
		// Prefers the held entity's key over the stored id. With idAtendimento 7 and no entity the
		// result is 7; once an entity with PK 9 is set it is 9, even though idAtendimento still
		// holds 7.
		Atendimento entity = super.getAtendimento();
		return (entity == null ? idAtendimento : entity.getPK());
	}

	public long getIdParceiro() {
		Parceiro entity = super.getParceiro();
		return (entity == null ? idParceiro : entity.getPK());
	}

	public long getIdLocal() {
		Local entity = super.getLocal();
		return (entity == null ? idLocal : entity.getPK());
	}

	public long getIdContatoPessoa() {
		ContatoPessoa entity = super.getContatoPessoa();
		return (entity == null ? idContatoPessoa : entity.getPK());
	}

	public long getIdProduto() {
		Produto entity = super.getProduto();
		return (entity == null ? idProduto : entity.getPK());
	}

	public long getIdUsuario() {
		Usuario entity = super.getUsuario();
		return (entity == null ? idUsuario : entity.getPK());
	}

	public long getIdTipoSituacaoHomologacao() {
		TipoSituacaoHomologacao entity = super.getTipoSituacaoHomologacao();
		return (entity == null ? idTipoSituacaoHomologacao : entity.getPK());
	}

	@Override
	public Atendimento getAtendimento() {
		Atendimento field = super.getAtendimento();
		// Sends the cached entity (possibly null) and the stored id to the field loader, so lfl
		// decides whether to fetch or reuse the entity.
		field = (Atendimento) lfl.loadLazyField(
			field ,
			idAtendimento, Atendimento.class);
		// Writes back through super, which skips this class's comparison, so resolving a reference
		// never raises modificado.
		super.setAtendimento(field);
		return field;
	}

	@Override
	public Parceiro getParceiro() {
		Parceiro field = super.getParceiro();
		field = (Parceiro) lfl.loadLazyField(
			field ,
			idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	@Override
	public Local getLocal() {
		Local field = super.getLocal();
		field = (Local) lfl.loadLazyField(
			field ,
			idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	@Override
	public ContatoPessoa getContatoPessoa() {
		ContatoPessoa field = super.getContatoPessoa();
		field = (ContatoPessoa) lfl.loadLazyField(
			field ,
			idContatoPessoa, ContatoPessoa.class);
		super.setContatoPessoa(field);
		return field;
	}

	@Override
	public Produto getProduto() {
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(
			field ,
			idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}

	@Override
	public Usuario getUsuario() {
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField(
			field ,
			idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public TipoSituacaoHomologacao getTipoSituacaoHomologacao() {
		TipoSituacaoHomologacao field = super.getTipoSituacaoHomologacao();
		field = (TipoSituacaoHomologacao) lfl.loadLazyField(
			field ,
			idTipoSituacaoHomologacao, TipoSituacaoHomologacao.class);
		super.setTipoSituacaoHomologacao(field);
		return field;
	}

	@Override
	public String getNumeroHomologacao() {
		// Reads trigger the same one-time load as writes, so whichever scalar accessor runs first
		// fills in all the attributes.
		lazyLoad();
		return super.getNumeroHomologacao();
	}

	@Override
	public String getFrota() {
		lazyLoad();
		return super.getFrota();
	}

	@Override
	public String getModelo() {
		lazyLoad();
		return super.getModelo();
	}

	@Override
	public String getObjetivo() {
		lazyLoad();
		return super.getObjetivo();
	}

	@Override
	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}

	@Override
	public String getHoraCadastro() {
		lazyLoad();
		return super.getHoraCadastro();
	}

	@Override
	public Date getDataFinalizado() {
		lazyLoad();
		return super.getDataFinalizado();
	}

	@Override
	public String getHoraFinalizado() {
		lazyLoad();
		return super.getHoraFinalizado();
	}

	@Override
	public String getAvaliacao() {
		lazyLoad();
		return super.getAvaliacao();
	}

	@Override
	public String getSglOrigemHomologacao() {
		lazyLoad();
		return super.getSglOrigemHomologacao();
	}

	@Override
	public List getHomologacaoProdutoVisitaList() {
		// Returns the superclass list as it is, without calling lazyLoad or lfl.
		return super.getHomologacaoProdutoVisitaList();
	}
}

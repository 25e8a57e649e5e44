/*
 * Wraps a Parceiro so that its state can be filled in later and its changes tracked. Most
 * accessors first call lazyLoad(), which hands the object once to an injected ILazyLoader and then
 * drops it. Reference getters such as getAns() pass the cached object and a stored numeric id to
 * an injected ILazyFieldLoader, then put the result back into the base class. Overriding setters
 * compare the old and new values with TypeComparator and set the modificado flag only when the
 * comparison reports a difference. A subset of accessors skips lazyLoad() and reads or writes the
 * base state as it stands.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Ans;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Two loaders work at different levels: lazyLoader fills the whole object once, and lfl resolves a
 * single reference from its stored id each time that reference's getter runs.
 */
public class ParceiroLazy extends Parceiro implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Loader for the whole object, used at most once: lazyLoad() sets it to null after a
	 * successful load, so null means nothing is pending.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Loader for individual references. The reference getters call it with no null check, so it
	 * has to be set before any of them runs.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Dirty flag. It starts false, and the overriding setters raise it when TypeComparator reports
	 * a change. The id-only long setters and the super-setter calls inside the reference getters
	 * leave it unchanged.
	 */
	private boolean modificado = false;
	
	/**
	 * Foreign-key ids kept for references whose objects may not be loaded yet. Each one is read by
	 * its getIdX() and lfl getter, and is reset to 0 when its reference is set to null.
	 */
	private long idTipoSituacaoCadastro;
	private long idClassificacaoParceiro;
	private long idPessoaJuridica;
	private long idPessoaFisica;
	private long idParceiroSuperior;
	private long idUsuarioGerador;
	private long idAns;
	private long idLead;
	private long idUsuarioAnonimizacao;
	
	/**
	 * The constructor only creates the object; both loaders are injected afterwards through the
	 * setters below.
	 */
	public ParceiroLazy() {
		
	}	

	@Override
	public void setLazyLoader(ILazyLoader loader) {
		this.lazyLoader = loader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;	
	}
	
	/**
	 * Runs the whole-object loader at most once per successful call sequence. If load throws,
	 * lazyLoader is not cleared, so the next accessor tries again.
	 */
	@Override
	public void lazyLoad() {
		if(lazyLoader != null) {
			this.lazyLoader.load(this);
			// Clearing the loader here turns every later lazyLoad() call into a no-op, so loaded
			// values are not overwritten again.
			this.lazyLoader = null;
		}
	}
	
	/**
	 * Lets the caller reset the flag, for example to false after the current state has been saved,
	 * so only later changes count.
	 */
	public void setModificado(boolean status) {
		modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}	
	
	/**
	 * Loading first means the comparison sees the loaded value rather than a pre-load one. It also
	 * means the loader cannot run later and overwrite the value set here.
	 */
	@Override
	public void setIdParceiro(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdParceiro(), val)) {
			super.setIdParceiro(val); 
			modificado = true;
		}
	}

	/**
	 * This setter and the others without lazyLoad() compare against whatever the base object
	 * currently holds and never trigger the loader.
	 */
	@Override
	public void setNomeParceiro(String val) {
		if (!TypeComparator.iguais(super.getNomeParceiro(), val)) {
			super.setNomeParceiro(val); 
			modificado = true;
		}
	}
	
	@Override
	public void setNomeParceiroFantasia(String val) {
		if (!TypeComparator.iguais(super.getNomeParceiroFantasia(), val)) {
			super.setNomeParceiroFantasia(val); 
			modificado = true;
		}
	}

	@Override
	public void setSglTipoPessoa(String val) {
		if (!TypeComparator.iguais(super.getSglTipoPessoa(), val)) {
			super.setSglTipoPessoa(val); 
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		// For primitive fields the comparison gets the boxed values. If the byte is unchanged, the
		// flag is left alone.
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val); 
			modificado = true;
		}
	}

	@Override
	public void setIdnContribuinte(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnContribuinte(), val)) {
			super.setIdnContribuinte(val); 
			modificado = true;
		}
	}

	@Override
	public void setObservacaoSituacaoCadastro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoSituacaoCadastro(), val)) {
			super.setObservacaoSituacaoCadastro(val); 
			modificado = true;
		}
	}

	@Override
	public void setNumeroMatricula(String val) {
		if (!TypeComparator.iguais(super.getNumeroMatricula(), val)) {
			super.setNumeroMatricula(val); 
			modificado = true;
		}
	}

	@Override
	public void setEmail(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEmail(), val)) {
			super.setEmail(val); 
			modificado = true;
		}
	}

	@Override
	public void setHomePage(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHomePage(), val)) {
			super.setHomePage(val); 
			modificado = true;
		}
	}

	/**
	 * The array is handed to the base class as given, and whether two arrays count as equal is
	 * decided by TypeComparator.iguais.
	 */
	@Override
	public void setImagem(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getImagem(), val)) {
			super.setImagem(val); 
			modificado = true;
		}
	}

	@Override
	public void setDataUltimaAtualizacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataUltimaAtualizacao(), val)) {
			super.setDataUltimaAtualizacao(val); 
			modificado = true;
		}
	}

	@Override
	public void setDataCadastro(Date val) {
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val); 
			modificado = true;
		}
	}

	@Override
	public void setDataVencimentoCadastro(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataVencimentoCadastro(), val)) {
			super.setDataVencimentoCadastro(val); 
			modificado = true;
		}
	}

	@Override
	public void setDataSituacaoCadastro(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataSituacaoCadastro(), val)) {
			super.setDataSituacaoCadastro(val); 
			modificado = true;
		}
	}

	@Override
	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val); 
			modificado = true;
		}
	}
	
	/**
	 * Records only the foreign key, without loading, comparing or marking modified. It is meant
	 * for filling the object, not for user edits.
	 */
	public void setTipoSituacaoCadastro(long idTipoSituacaoCadastro) {
		this.idTipoSituacaoCadastro = idTipoSituacaoCadastro;
	}

	/**
	 * The three-argument comparison also receives the stored id, so it can judge a change even
	 * when the cached object is null and only the id is known.
	 */
	@Override
	public void setTipoSituacaoCadastro(TipoSituacaoCadastro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoSituacaoCadastro(), val, idTipoSituacaoCadastro)) {
			super.setTipoSituacaoCadastro(val); 
			// Clearing the id keeps a later getIdTipoSituacaoCadastro() or lfl lookup from
			// bringing back the old reference. With id 7 stored, a null set that counts as a
			// change leaves the object null and the id 0, so getIdTipoSituacaoCadastro() returns
			// 0.
			if (val == null) {
				idTipoSituacaoCadastro = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * Same id-only role as setTipoSituacaoCadastro(long), for the classification reference.
	 */
	public void setClassificacaoParceiro(long idClassificacaoParceiro) {
		this.idClassificacaoParceiro = idClassificacaoParceiro;
	}

	@Override
	public void setClassificacaoParceiro(ClassificacaoParceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getClassificacaoParceiro(), val, idClassificacaoParceiro)) {
			super.setClassificacaoParceiro(val); 
			if (val == null) {
				idClassificacaoParceiro = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * Same id-only role, for the PessoaJuridica reference.
	 */
	public void setPessoaJuridica(long idPessoaJuridica) {
		this.idPessoaJuridica = idPessoaJuridica;
	}

	@Override
	public void setPessoaJuridica(PessoaJuridica val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPessoaJuridica(), val, idPessoaJuridica)) {
			super.setPessoaJuridica(val); 
			if (val == null) {
				idPessoaJuridica = 0;
			}
			modificado = true;
		}
	}
	
	public void setPessoaFisica(long idPessoaFisica) {
		this.idPessoaFisica = idPessoaFisica;
	}

	/**
	 * Unlike the PessoaJuridica setter, this one does not call lazyLoad(), so the compared value
	 * is the one currently in the base object.
	 */
	@Override
	public void setPessoaFisica(PessoaFisica val) {
		if (!TypeComparator.iguais(super.getPessoaFisica(), val, idPessoaFisica)) {
			super.setPessoaFisica(val); 
			if (val == null) {
				idPessoaFisica = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setIdnRegimeEspecial(byte val) {
		if (!TypeComparator.iguais(super.getIdnRegimeEspecial(), val)) {
			super.setIdnRegimeEspecial(val); 
			modificado = true;
		}
	}

	@Override
	public void setProtocolo(BigDecimal val) {
		if (!TypeComparator.iguais(super.getProtocolo(), val)) {
			super.setProtocolo(val); 
			modificado = true;
		}
	}

	@Override
	public void setProtocoloAdicional(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getProtocoloAdicional(), val)) {
			super.setProtocoloAdicional(val); 
			modificado = true;
		}
	}

	@Override
	public void setDataVencimento(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataVencimento(), val)) {
			super.setDataVencimento(val); 
			modificado = true;
		}
	}

	@Override
	public void setCnae(String val) {
		if (!TypeComparator.iguais(super.getCnae(), val)) {
			super.setCnae(val); 
			modificado = true;
		}
	}
	
	/**
	 * Id-only setter for the superior Parceiro. Its entity setter and both getters also run
	 * without lazyLoad().
	 */
	public void setParceiroSuperior(long idParceiroSuperior) {
		this.idParceiroSuperior = idParceiroSuperior;
	}

	/**
	 * Sets the parent link the same way as the other references. A null value that counts as a
	 * change also resets idParceiroSuperior to 0.
	 */
	@Override
	public void setParceiroSuperior(Parceiro val) {
		if (!TypeComparator.iguais(super.getParceiroSuperior(), val, idParceiroSuperior)) {
			super.setParceiroSuperior(val); 
			if (val == null) {
				idParceiroSuperior = 0;
			}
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
	public void setObservacaoIntegracao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) {
			super.setObservacaoIntegracao(val); 
			modificado = true;
		}
	}

	@Override
	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			super.setIdnExportadoERP(val); 
			modificado = true;
		}
	}
	
	/**
	 * Id-only setter for the generating user. Its entity counterpart does call lazyLoad().
	 */
	public void setUsuarioGerador(long idUsuarioGerador) {
		this.idUsuarioGerador = idUsuarioGerador;
	}

	@Override
	public void setUsuarioGerador(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuarioGerador(), val, idUsuarioGerador)) {
			super.setUsuarioGerador(val); 
			if (val == null) {
				idUsuarioGerador = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * Id-only setter for the Ans reference.
	 */
	public void setAns(long idAns) {
		this.idAns = idAns;
	}

	@Override
	public void setAns(Ans val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAns(), val, idAns)) {
			super.setAns(val); 
			if (val == null) {
				idAns = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * Id-only setter for the Lead reference.
	 */
	public void setLead(long idLead) {
		this.idLead = idLead;
	}

	@Override
	public void setLead(Lead val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLead(), val, idLead)) {
			super.setLead(val); 
			if (val == null) {
				idLead = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setSglUnidadeMedidaPadrao(String val) {
		if (!TypeComparator.iguais(super.getSglUnidadeMedidaPadrao(), val)) {
			super.setSglUnidadeMedidaPadrao(val); 
			modificado = true;
		}
	}

	/**
	 * The long overload of TypeComparator.iguais is used here, so equal numbers leave modificado
	 * unchanged.
	 */
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val); 
			modificado = true;
		}
	}

	@Override
	public void setDiasFreqVisita(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDiasFreqVisita(), val)) {
			super.setDiasFreqVisita(val); 
			modificado = true;
		}
	}

	@Override
	public void setDataAnonimizacao(Date val) {
		if (!TypeComparator.iguais(super.getDataAnonimizacao(), val)) {
			super.setDataAnonimizacao(val); 
			modificado = true;
		}
	}

	@Override
	public void setHoraAnonimizacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraAnonimizacao(), val)) {
			super.setHoraAnonimizacao(val); 
			modificado = true;
		}
	}
	
	/**
	 * Id-only setter for the anonymizing user. Unlike setUsuarioGerador, its entity setter and
	 * getters skip lazyLoad().
	 */
	public void setUsuarioAnonimizacao(long idUsuarioAnonimizacao) {
		this.idUsuarioAnonimizacao = idUsuarioAnonimizacao;
	}

	@Override
	public void setUsuarioAnonimizacao(Usuario val) {
		if (!TypeComparator.iguais(super.getUsuarioAnonimizacao(), val, idUsuarioAnonimizacao)) {
			super.setUsuarioAnonimizacao(val); 
			if (val == null) {
				idUsuarioAnonimizacao = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * Prefers the primary key of a cached object and otherwise falls back to the stored id. With
	 * no cached object and id 42 it returns 42; with a cached object whose getPK() is 9 it returns
	 * 9. It reads through super, so calling it never invokes lfl.
	 */
	public long getIdTipoSituacaoCadastro() {
		lazyLoad();
		TipoSituacaoCadastro entity = super.getTipoSituacaoCadastro();
		return (entity == null ? idTipoSituacaoCadastro : entity.getPK());
	}

	public long getIdClassificacaoParceiro() {
		lazyLoad();
		ClassificacaoParceiro entity = super.getClassificacaoParceiro();
		return (entity == null ? idClassificacaoParceiro : entity.getPK());
	}

	public long getIdPessoaJuridica() {
		lazyLoad();
		PessoaJuridica entity = super.getPessoaJuridica();
		return (entity == null ? idPessoaJuridica : entity.getPK());
	}

	/**
	 * With no lazyLoad() here, the result depends only on the object cached in the base class and
	 * on idPessoaFisica.
	 */
	public long getIdPessoaFisica() {
		
		PessoaFisica entity = super.getPessoaFisica();
		return (entity == null ? idPessoaFisica : entity.getPK());
	}

	/**
	 * Same fallback as the other id getters, without loading first.
	 */
	public long getIdParceiroSuperior() {
		Parceiro entity = super.getParceiroSuperior();
		return (entity == null ? idParceiroSuperior : entity.getPK());
	}

	public long getIdUsuarioGerador() {
		lazyLoad();
		Usuario entity = super.getUsuarioGerador();
		return (entity == null ? idUsuarioGerador : entity.getPK());
	}

	public long getIdAns() {
		lazyLoad();
		Ans entity = super.getAns();
		return (entity == null ? idAns : entity.getPK());
	}

	public long getIdLead() {
		lazyLoad();
		Lead entity = super.getLead();
		return (entity == null ? idLead : entity.getPK());
	}

	public long getIdUsuarioAnonimizacao() {
		
		Usuario entity = super.getUsuarioAnonimizacao();
		return (entity == null ? idUsuarioAnonimizacao : entity.getPK());
	}

	/**
	 * The cached object and the stored id go to lfl, whose result replaces the cached value.
	 * Storing the result through super avoids the overriding setter, so resolving a reference does
	 * not mark the object modified.
	 */
	@Override
	public TipoSituacaoCadastro getTipoSituacaoCadastro() {
		lazyLoad();
		TipoSituacaoCadastro field = super.getTipoSituacaoCadastro();
		field = (TipoSituacaoCadastro)lfl.loadLazyField(field, idTipoSituacaoCadastro, TipoSituacaoCadastro.class);
		// The result of loadLazyField is stored even when it is null, so the base field holds
		// exactly what the loader returned.
		super.setTipoSituacaoCadastro(field);
		return field;
	}

	@Override
	public ClassificacaoParceiro getClassificacaoParceiro() {
		lazyLoad();
		ClassificacaoParceiro field = super.getClassificacaoParceiro();
		field = (ClassificacaoParceiro)lfl.loadLazyField(field, idClassificacaoParceiro, ClassificacaoParceiro.class);
		super.setClassificacaoParceiro(field);
		return field;
	}

	@Override
	public PessoaJuridica getPessoaJuridica() {
		lazyLoad();
		PessoaJuridica field = super.getPessoaJuridica();
		field = (PessoaJuridica)lfl.loadLazyField(field, idPessoaJuridica, PessoaJuridica.class);
		super.setPessoaJuridica(field);
		return field;
	}

	/**
	 * Resolves the reference through lfl without running the whole-object loader first.
	 */
	@Override
	public PessoaFisica getPessoaFisica() {
		
		PessoaFisica field = super.getPessoaFisica();
		field = (PessoaFisica)lfl.loadLazyField(field, idPessoaFisica, PessoaFisica.class);
		super.setPessoaFisica(field);
		return field;
	}

	/**
	 * Resolves the parent Parceiro through lfl from idParceiroSuperior. The cast assumes the
	 * loader returns a Parceiro for Parceiro.class.
	 */
	@Override
	public Parceiro getParceiroSuperior() {
		
		Parceiro field = super.getParceiroSuperior();
		field = (Parceiro)lfl.loadLazyField(field, idParceiroSuperior, Parceiro.class);
		super.setParceiroSuperior(field);
		return field;
	}

	@Override
	public Usuario getUsuarioGerador() {
		lazyLoad();
		Usuario field = super.getUsuarioGerador();
		field = (Usuario)lfl.loadLazyField(field, idUsuarioGerador, Usuario.class);
		super.setUsuarioGerador(field);
		return field;
	}

	@Override
	public Ans getAns() {
		lazyLoad();
		Ans field = super.getAns();
		field = (Ans)lfl.loadLazyField(field, idAns, Ans.class);
		super.setAns(field);
		return field;
	}

	@Override
	public Lead getLead() {
		lazyLoad();
		Lead field = super.getLead();
		field = (Lead)lfl.loadLazyField(field, idLead, Lead.class);
		super.setLead(field);
		return field;
	}

	/**
	 * Resolves the anonymizing user without lazyLoad(), the same way as getPessoaFisica().
	 */
	@Override
	public Usuario getUsuarioAnonimizacao() {
		
		Usuario field = super.getUsuarioAnonimizacao();
		field = (Usuario)lfl.loadLazyField(field, idUsuarioAnonimizacao, Usuario.class);
		super.setUsuarioAnonimizacao(field);
		return field;
	}

	/**
	 * Plain getters like this one return the base value without loading, matching the setters of
	 * the same fields that also skip lazyLoad().
	 */
	@Override
	public String getNomeParceiro() {
		return super.getNomeParceiro();
    }
	
	@Override
	public String getNomeParceiroFantasia() {
		return super.getNomeParceiroFantasia();
    }

	@Override
	public String getSglTipoPessoa() {
		return super.getSglTipoPessoa();
    }

	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
    }

	/**
	 * Getters that call lazyLoad() first let the loader fill the base field before it is read, so
	 * the first access may cause the whole object to load.
	 */
	@Override
	public byte getIdnContribuinte() {
		lazyLoad();
		return super.getIdnContribuinte();
    }

	@Override
	public String getObservacaoSituacaoCadastro() {
		lazyLoad();
		return super.getObservacaoSituacaoCadastro();
    }

	@Override
	public String getNumeroMatricula() {
		return super.getNumeroMatricula();
    }

	@Override
	public String getEmail() {
		lazyLoad();
		return super.getEmail();
    }

	@Override
	public String getHomePage() {
		lazyLoad();
		return super.getHomePage();
    }

	@Override
	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
    }

	@Override
	public Date getDataUltimaAtualizacao() {
		lazyLoad();
		return super.getDataUltimaAtualizacao();
    }

	@Override
	public Date getDataCadastro() {
		return super.getDataCadastro();
    }

	@Override
	public Date getDataVencimentoCadastro() {
		lazyLoad();
		return super.getDataVencimentoCadastro();
    }

	@Override
	public Date getDataSituacaoCadastro() {
		lazyLoad();
		return super.getDataSituacaoCadastro();
    }

	@Override
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
    }

	@Override
	public byte getIdnRegimeEspecial() {
		return super.getIdnRegimeEspecial();
    }

	@Override
	public BigDecimal getProtocolo() {
		return super.getProtocolo();
    }

	@Override
	public String getProtocoloAdicional() {
		lazyLoad();
		return super.getProtocoloAdicional();
    }

	@Override
	public Date getDataVencimento() {
		lazyLoad();
		return super.getDataVencimento();
    }

	@Override
	public String getCnae() {
		return super.getCnae();
    }

	/**
	 * Returns the base list without triggering lazyLoad(), unlike most other list getters here.
	 */
	@Override
	public List getLocalList() {
		return super.getLocalList();
    }

	/**
	 * Each collection getter that calls lazyLoad() returns the list held by the base class after
	 * loading. This class does not copy or wrap it.
	 */
	@Override
	public List getParceiroLocalList() {
		lazyLoad();
		return super.getParceiroLocalList();
    }

	@Override
	public List getParceiroImagemList() {
		lazyLoad();
		return super.getParceiroImagemList();
    }

	@Override
	public List getUsuarioLocalList() {
		lazyLoad();
		return super.getUsuarioLocalList();
    }

	@Override
	public List getAgendaList() {
		lazyLoad();
		return super.getAgendaList();
    }

	@Override
	public List getParceiroTipoParceiroList() {
		lazyLoad();
		return super.getParceiroTipoParceiroList();
    }

	@Override
	public List getParceiroGrupoParceiroList() {
		lazyLoad();
		return super.getParceiroGrupoParceiroList();
    }

	@Override
	public List getBloqueioList() {
		lazyLoad();
		return super.getBloqueioList();
    }

	@Override
	public List getProdutoList() {
		lazyLoad();
		return super.getProdutoList();
    }

	@Override
	public List getWaliTabelaPrecoProdutoList() {
		lazyLoad();
		return super.getWaliTabelaPrecoProdutoList();
    }

	@Override
	public List getLocalTabelaPrecoList() {
		lazyLoad();
		return super.getLocalTabelaPrecoList();
    }

	@Override
	public List getControleDocumentoList() {
		lazyLoad();
		return super.getControleDocumentoList();
    }

	@Override
	public List getProjetoAgricolaList() {
		lazyLoad();
		return super.getProjetoAgricolaList();
    }

	@Override
	public List getContatoPessoaList() {
		lazyLoad();
		return super.getContatoPessoaList();
    }

	@Override
	public List getLocalEmailList() {
		lazyLoad();
		return super.getLocalEmailList();
    }

	@Override
	public List getLocalTelefoneList() {
		lazyLoad();
		return super.getLocalTelefoneList();
    }

	@Override
	public List getLocalPositivacaoList() {
		lazyLoad();
		return super.getLocalPositivacaoList();
    }

	@Override
	public List getLocalReferenciaList() {
		lazyLoad();
		return super.getLocalReferenciaList();
    }

	@Override
	public List getLocalBancoList() {
		lazyLoad();
		return super.getLocalBancoList();
    }

	@Override
	public List getComissaoList() {
		lazyLoad();
		return super.getComissaoList();
    }

	@Override
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
    }

	@Override
	public String getObservacaoIntegracao() {
		lazyLoad();
		return super.getObservacaoIntegracao();
    }

	@Override
	public byte getIdnExportadoERP() {
		lazyLoad();
		return super.getIdnExportadoERP();
    }

	@Override
	public List getLimiteCreditoList() {
		lazyLoad();
		return super.getLimiteCreditoList();
    }

	@Override
	public List getItemConfiguracaoList() {
		lazyLoad();
		return super.getItemConfiguracaoList();
    }

	@Override
	public List getProdutoFornecedorList() {
		lazyLoad();
		return super.getProdutoFornecedorList();
    }

	@Override
	public List getSolicitanteList() {
		lazyLoad();
		return super.getSolicitanteList();
    }

	@Override
	public List getParceiroAprovacaoList() {
		lazyLoad();
		return super.getParceiroAprovacaoList();
    }

	/**
	 * Like getLocalList(), this getter returns the base list without loading first.
	 */
	@Override
	public List getTransportadorParceiroList() {
		return super.getTransportadorParceiroList();
    }

	@Override
	public List getParceiroSegmentoList() {
		lazyLoad();
		return super.getParceiroSegmentoList();
    }

	@Override
	public String getSglUnidadeMedidaPadrao() {
		return super.getSglUnidadeMedidaPadrao();
    }

	/**
	 * This reader loads first, matching setDiasFreqVisita, which also calls lazyLoad() before
	 * comparing.
	 */
	@Override
	public long getDiasFreqVisita() {
		lazyLoad();
		return super.getDiasFreqVisita();
    }

	/**
	 * Returns the base date without loading, consistent with setDataAnonimizacao.
	 */
	@Override
	public Date getDataAnonimizacao() {
		return super.getDataAnonimizacao();
    }

	/**
	 * Loads before reading, consistent with setHoraAnonimizacao, even though the related date
	 * accessors do not load.
	 */
	@Override
	public String getHoraAnonimizacao() {
		lazyLoad();
		return super.getHoraAnonimizacao();
    }
}

package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

import java.util.Date;

/**
 * Classe ContatoIdentificacaoLazy que estende a classe ContatoIdentificacao implementando a interface ILazy
 */   
 
public class ContatoIdentificacaoLazy extends ContatoIdentificacao implements ILazy {

	/**
     * Atributo serialVersionUID do tipo long.
     */
	private static final long serialVersionUID = 1L;

	/**
     * Atributo idTipoIdentificacao do tipo long.
     */
	private long idTipoIdentificacao;

	/**
     * Atributo idContatoPessoa do tipo long.
     */
	private long idContatoPessoa;

	/**
     * Atributo lazyLoader do tipo ILazyLoader.
     */
	private ILazyLoader lazyLoader;

	/**
     * Atributo lfl do tipo ILazyFieldLoader.
     */
	private ILazyFieldLoader lfl;

	/**
     * Atributo modificado do tipo boolean.
     */
	private boolean modificado = false;


	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}


	/**
	 * Runs the loader at most once per assignment. It is cleared only after load returns, so a
	 * load that throws is retried by the next call.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

    /**
   * Método modificado setModificado.	
   * @param  status do tipo boolean.
   */
	public void setModificado(boolean status) {
		// The only way to clear the flag; setters only ever set it to true.
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}


	/**
	 * modificado becomes true only when TypeComparator.iguais reports a different value.
	 */
	public void setIdContatoIdentificacao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdContatoIdentificacao(), val)) {
			super.setIdContatoIdentificacao(val);
			modificado = true;
		}
	}

    /**
   * Método modificado setTipoIdentificacao.	
   * @param  idTipoIdentificacao do tipo long.
   */
	public void setTipoIdentificacao(long idTipoIdentificacao) {
		// Stores only the id: no entity is set and modificado is not changed.
		// getIdTipoIdentificacao falls back to it while no entity is held.
		this.idTipoIdentificacao = idTipoIdentificacao;
	}


	public void setTipoIdentificacao(TipoIdentificacao val) {
		// The stored id takes part in the comparison. A null value resets idTipoIdentificacao to 0
		// so the id getter does not return an earlier id.
		if (!TypeComparator.iguais(super.getTipoIdentificacao(), val, idTipoIdentificacao)) {
			super.setTipoIdentificacao(val);
			if (val == null) { idTipoIdentificacao = 0; }
			modificado = true;
		}
	}

    /**
   * Método modificado setContatoPessoa.	
   * @param  idContatoPessoa do tipo long.
   */
	public void setContatoPessoa(long idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}


	/**
	 * Same rules as setTipoIdentificacao(TipoIdentificacao): null resets idContatoPessoa to 0.
	 */
	public void setContatoPessoa(ContatoPessoa val) {
		if (!TypeComparator.iguais(super.getContatoPessoa(), val, idContatoPessoa)) {
			super.setContatoPessoa(val);
			if (val == null) { idContatoPessoa = 0; }
			modificado = true;
		}
	}


	public void setDocumentoIdentificacao(String val) {
		if (!TypeComparator.iguais(super.getDocumentoIdentificacao(), val)) {
			super.setDocumentoIdentificacao(val);
			modificado = true;
		}
	}


	public void setDataExpedicao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataExpedicao(), val)) {
			super.setDataExpedicao(val);
			modificado = true;
		}
	}


	public void setDataVencimento(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataVencimento(), val)) {
			super.setDataVencimento(val);
			modificado = true;
		}
	}


	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}


	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * A held entity's PK takes precedence. Example: setTipoIdentificacao(3) with no entity gives
	 * 3; with an entity of PK 8 it gives 8; after setTipoIdentificacao(null) it gives 0.
	 */
	public long getIdTipoIdentificacao() {
		// se não existir entidade contida no objeto, então retorna o valor id local
		TipoIdentificacao entity = super.getTipoIdentificacao();
		if (entity == null) { return idTipoIdentificacao; }

		// retorna a PK da entidade caso existir
		return entity.getPK();
	}

	public long getIdContatoPessoa() {
		// se não existir entidade contida no objeto, então retorna o valor id local
		ContatoPessoa entity = super.getContatoPessoa();
		if (entity == null) { return idContatoPessoa; }

		// retorna a PK da entidade caso existir
		return entity.getPK();
	}

	public TipoIdentificacao getTipoIdentificacao() {
		// carrega a entidade sob demanda
		TipoIdentificacao field = super.getTipoIdentificacao();
		// lfl must be set through setLazyFieldLoader first, or this throws NullPointerException.
		TipoIdentificacao o = (TipoIdentificacao)this.lfl.loadLazyField(field, this.idTipoIdentificacao, TipoIdentificacao.class);
		// Stored through the superclass setter, so loading on demand does not mark the object as
		// modified.
		super.setTipoIdentificacao(o);
		return o;
	}

	public ContatoPessoa getContatoPessoa() {
		// carrega a entidade sob demanda
		ContatoPessoa field = super.getContatoPessoa();
		// Same requirement on lfl; the superclass setter below keeps modificado unaffected.
		ContatoPessoa o = (ContatoPessoa)this.lfl.loadLazyField(field, this.idContatoPessoa, ContatoPessoa.class);
		super.setContatoPessoa(o);
		return o;
	}


	public String getDocumentoIdentificacao() {		
		return super.getDocumentoIdentificacao();
	}

	public Date getDataExpedicao() {		
		lazyLoad();	
		return super.getDataExpedicao();
	}


	public Date getDataVencimento() {		
		lazyLoad();	
		return super.getDataVencimento();
	}
}

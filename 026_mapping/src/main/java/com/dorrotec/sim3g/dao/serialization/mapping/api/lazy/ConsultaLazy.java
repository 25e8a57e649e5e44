/*
 * Wraps a Consulta so that its data is filled in on first use and its changes are tracked. Each
 * overridden getter and setter first calls lazyLoad, which runs the ILazyLoader given to
 * setLazyLoader once and then drops it. Setters write through to Consulta only when
 * TypeComparator.iguais reports that the old and new values differ, and then raise the modificado
 * flag. The Conexao link is held either as a loaded entity or as a bare key in idConexao.
 * getConexao resolves it through the ILazyFieldLoader given to setLazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Consulta;

/**
 * Classe ConsultaLazy que estende a classe Consulta implementando a interface ILazy
 */   
 
public class ConsultaLazy extends Consulta implements ILazy {

	/**
     * Atributo serialVersionUID do tipo long.
     */
	private static final long serialVersionUID = 1L;

	/**
     * Atributo idConexao do tipo long.
     */
	private long idConexao;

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
	 * Clearing lazyLoader after load means each injected loader runs at most once. If load throws,
	 * the field stays set, so the next access tries again.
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
		// Setters here only ever raise the flag to true, so within this class this method is the
		// only way to clear it.
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}


	public void setIdConsulta(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdConsulta(), val)) {
			super.setIdConsulta(val);
			modificado = true;
		}
	}


	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	/**
   * Método modificado setConexao.	
   * @param  idConexao do tipo long.
   */
	public void setConexao(long idConexao) {
		// Stores only the key, without loading, comparing or marking the object modified.
		// getIdConexao returns it while no Conexao entity is held: after setConexao(42L), it
		// returns 42.
		this.idConexao = idConexao;
	}


	public void setConexao(Conexao val) {
		lazyLoad();
		// idConexao is passed along with both entities, so the check also takes the stored key
		// into account.
		if (!TypeComparator.iguais(super.getConexao(), val, idConexao)) {
			super.setConexao(val);
			// Resetting the key to 0 keeps getIdConexao and getConexao from falling back to the
			// key of a link that was just removed.
			if (val == null) { idConexao = 0; }
			modificado = true;
		}
	}


	public void setIdnConsiderarUsuario(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnConsiderarUsuario(), val)) {
			super.setIdnConsiderarUsuario(val);
			modificado = true;
		}
	}


	public void setNomeParametro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeParametro(), val)) {
			super.setNomeParametro(val);
			modificado = true;
		}
	}


	public void setCampoUsuarioLogado(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCampoUsuarioLogado(), val)) {
			super.setCampoUsuarioLogado(val);
			modificado = true;
		}
	}


	public void setIdnVerificado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnVerificado(), val)) {
			super.setIdnVerificado(val);
			modificado = true;
		}
	}


	public void setConsultaSql(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getConsultaSql(), val)) {
			super.setConsultaSql(val);
			modificado = true;
		}
	}


	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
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

	public long getIdConexao() {
		lazyLoad();

		// se não existir entidade contida no objeto, então retorna o valor id local
		Conexao entity = super.getConexao();
		// A held entity always wins over the stored key; the key is returned only while no entity
		// is present.
		if (entity == null) { return idConexao; }

		// retorna a PK da entidade caso existir
		return entity.getPK();
	}

	public Conexao getConexao() {
		lazyLoad();
		// carrega a entidade sob demanda
		Conexao field = super.getConexao();
		// Passes the held entity, which may be null, and the stored key to the field loader, which
		// returns the entity to use. lfl must have been set first, or this throws
		// NullPointerException. The result is cached through super.setConexao, which bypasses the
		// override, so resolving the link never sets modificado.
		Conexao o = (Conexao)this.lfl.loadLazyField(field, this.idConexao, Conexao.class);
		super.setConexao(o);
		return o;
	}


	public String getDescricao() {		
		lazyLoad();	
		return super.getDescricao();
	}


	public byte getIdnConsiderarUsuario() {		
		lazyLoad();	
		return super.getIdnConsiderarUsuario();
	}


	public String getNomeParametro() {		
		lazyLoad();	
		return super.getNomeParametro();
	}


	public String getCampoUsuarioLogado() {		
		lazyLoad();	
		return super.getCampoUsuarioLogado();
	}


	public byte getIdnVerificado() {		
		lazyLoad();	
		return super.getIdnVerificado();
	}


	public byte[] getConsultaSql() {		
		lazyLoad();	
		return super.getConsultaSql();
	}


	public byte getIdnAtivo() {		
		lazyLoad();	
		return super.getIdnAtivo();
	}
}

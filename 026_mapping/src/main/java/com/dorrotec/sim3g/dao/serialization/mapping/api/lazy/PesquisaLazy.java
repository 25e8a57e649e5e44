/*
 * Wraps the Pesquisa entity so its persisted state is fetched on demand and its changes are
 * tracked. The first call to any overridden getter or field setter runs lazyLoad, which passes the
 * object once to the ILazyLoader and then drops that loader. Overridden setters write to the
 * superclass only when TypeComparator reports a difference, and then raise the modificado flag.
 * Each referenced entity is held as a bare foreign key until its getter asks the ILazyFieldLoader
 * to resolve it. The key getters prefer the primary key of a loaded entity over the stored key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesqTemplate;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * Implements ILazy by overriding the Pesquisa accessors. Both loaders are injected through setters
 * rather than a constructor, so the field loader must be set before any entity getter runs.
 */
public class PesquisaLazy extends Pesquisa implements ILazy {

	/*
	 *  Variável de versão para objetos Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/*
	 *  Variáveis de referência para o ILazyLoader e ILazyFieldLoader. O
	 *  ILazyLoader carrega o objeto na primeira vez que ele é acessado e é
	 *  descartado em seguida. Por outro lado, o ILazyFieldLoader é utilizado
	 *  para forçar a carga dos campos que são lazy dentro do objeto.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Nothing here ever clears this reference. Each entity getter dereferences it, so if it is
	 * null those getters throw NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	
	/*
	 *  Variável que indica se alguma propriedade foi modificada ou não.
	 */
	private boolean modificado = false;

	/*
	 *  As seguintes variáveis (e seus getters/setters) guardam a informação
	 *  da chave estrangeira de objetos que serão lazy loaded. Elas são usadas
	 *  pelos getters dos objetos filhos para carregá-los, conforme a
	 *  necessidade.
	 */
	private long idUsuario;
	/**
	 * The entity setters store 0 in these keys when the entity is cleared with null. The keys are
	 * read by the id getters while no entity is loaded, and by the entity getters, which pass them
	 * to the field loader.
	 */
	private long idTemplate;
	private long idPesquisaEmail;
	private long idUsuarioAprovacao;
	private long idTipoAprovacao;
	private long idTipoSituacaoAprovacao;

	/**
	 * Arms a single load. Assigning a loader again after lazyLoad has run makes the next access
	 * load again.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	/**
	 * Unlike the lazy loader, this reference is kept after use, because every entity getter calls
	 * it each time.
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once per assignment. The reference is nulled only after load
	 * returns, so if load throws, the loader stays set and the next accessor retries. Every
	 * overridden accessor calls this first.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	 * This is the only way to lower the flag, because the setters only ever raise it.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	/**
	 * Reports whether any overridden setter changed a value since the flag was last reset. The
	 * key-only setters and the write-back in the entity getters never touch it.
	 */
	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Every value setter follows the same steps. It loads first, so the comparison sees the loaded
	 * value rather than the unloaded default. It then writes and flags only on a difference, so
	 * assigning the current value again leaves modificado untouched.
	 */
	public void setIdPesquisa(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdPesquisa(), val)) {
			super.setIdPesquisa(val);
			this.modificado = true;
		}
	}

	public void setTitulo(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTitulo(), val)) {
			super.setTitulo(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	public void setDispararAutomatico(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDispararAutomatico(), val)) {
			super.setDispararAutomatico(val);
			this.modificado = true;
		}
	}

	public void setSglModeloPesquisa(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglModeloPesquisa(), val)) {
			super.setSglModeloPesquisa(val);
			this.modificado = true;
		}
	}

	public void setIdnPermiteVariasResp(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPermiteVariasResp(), val)) {
			super.setIdnPermiteVariasResp(val);
			this.modificado = true;
		}
	}

	public void setIdnFormularioAnonimo(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnFormularioAnonimo(), val)) {
			super.setIdnFormularioAnonimo(val);
			this.modificado = true;
		}
	}

	public void setIdnEnumerarPergunta(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnEnumerarPergunta(), val)) {
			super.setIdnEnumerarPergunta(val);
			this.modificado = true;
		}
	}

	public void setIdnOrdenarAleatorio(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnOrdenarAleatorio(), val)) {
			super.setIdnOrdenarAleatorio(val);
			this.modificado = true;
		}
	}

	public void setIdnCertificarGps(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnCertificarGps(), val)) {
			super.setIdnCertificarGps(val);
			this.modificado = true;
		}
	}

	public void setIdnEnviaEmail(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnEnviaEmail(), val)) {
			super.setIdnEnviaEmail(val);
			this.modificado = true;
		}
	}

	public void setIdnHabilitaObsAprovacao(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnHabilitaObsAprovacao(), val)) {
			super.setIdnHabilitaObsAprovacao(val);
			this.modificado = true;
		}
	}

	public void setSglTipoCampoObsAprovacao(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoCampoObsAprovacao(), val)) {
			super.setSglTipoCampoObsAprovacao(val);
			this.modificado = true;
		}
	}

	public void setSglTipoCampoObsAprovacao2(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoCampoObsAprovacao2(), val)) {
			super.setSglTipoCampoObsAprovacao2(val);
			this.modificado = true;
		}
	}

	public void setObservacao(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			this.modificado = true;
		}
	}

	public void setDataInicioVigencia(Date val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
			super.setDataInicioVigencia(val);
			this.modificado = true;
		}
	}

	public void setDataCadastro(Date val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			this.modificado = true;
		}
	}

	public void setHoraCadastro(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getHoraCadastro(), val)) {
			super.setHoraCadastro(val);
			this.modificado = true;
		}
	}

	public void setDataFimVigencia(Date val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
			super.setDataFimVigencia(val);
			this.modificado = true;
		}
	}

	/**
	 * getCodigoERP is not overridden here, so reading the code does not trigger lazyLoad, while
	 * this setter does. The same holds for WsVersao and IdPesquisa.
	 */
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the foreign key. There is no load, no comparison and no change to modificado,
	 * so the key can be filled without marking the object as changed.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * The stored key goes into the three-argument comparison along with both entities. Clearing
	 * with null resets the key to 0, so the old key is no longer returned by getIdUsuario or
	 * passed to the field loader. A non-null entity leaves the key as it was, and getIdUsuario
	 * then reads that entity's PK instead.
	 */
	public void setUsuario(Usuario val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	public void setTemplate(long idTemplate) {
		this.idTemplate = idTemplate;
	}

	/**
	 * Same rules as setUsuario(Usuario): a null value resets idTemplate to 0, and any accepted
	 * change sets modificado.
	 */
	public void setTemplate(PesqTemplate val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTemplate(), val, this.idTemplate)) {
			super.setTemplate(val);
			if (val == null) {
				this.idTemplate = 0;
			}
			this.modificado = true;
		}
	}

	public void setPesquisaEmail(long idPesquisaEmail) {
		this.idPesquisaEmail = idPesquisaEmail;
	}

	/**
	 * Same rules as setUsuario(Usuario), using idPesquisaEmail.
	 */
	public void setPesquisaEmail(PesquisaEmail val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPesquisaEmail(), val, this.idPesquisaEmail)) {
			super.setPesquisaEmail(val);
			if (val == null) {
				this.idPesquisaEmail = 0;
			}
			this.modificado = true;
		}
	}

	public void setUsuarioAprovacao(long idUsuarioAprovacao) {
		this.idUsuarioAprovacao = idUsuarioAprovacao;
	}

	/**
	 * This second user reference keeps its own key, separate from idUsuario, so changing one user
	 * never alters the other.
	 */
	public void setUsuarioAprovacao(Usuario val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuarioAprovacao(), val, this.idUsuarioAprovacao)) {
			super.setUsuarioAprovacao(val);
			if (val == null) {
				this.idUsuarioAprovacao = 0;
			}
			this.modificado = true;
		}
	}

	public void setDataAprovacao(Date val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataAprovacao(), val)) {
			super.setDataAprovacao(val);
			this.modificado = true;
		}
	}

	public void setObservacaoAprovacao(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoAprovacao(), val)) {
			super.setObservacaoAprovacao(val);
			this.modificado = true;
		}
	}

	public void setTipoAprovacao(long idTipoAprovacao) {
		this.idTipoAprovacao = idTipoAprovacao;
	}

	/**
	 * Same rules as setUsuario(Usuario), using idTipoAprovacao.
	 */
	public void setTipoAprovacao(TipoAprovacao val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipoAprovacao(), val, this.idTipoAprovacao)) {
			super.setTipoAprovacao(val);
			if (val == null) {
				this.idTipoAprovacao = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao) {
		this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
	}

	/**
	 * Same rules as setUsuario(Usuario), using idTipoSituacaoAprovacao.
	 */
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, this.idTipoSituacaoAprovacao)) {
			super.setTipoSituacaoAprovacao(val);
			if (val == null) {
				this.idTipoSituacaoAprovacao = 0;
			}
			this.modificado = true;
		}
	}

	public void setIdnCadastroFinalizado(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnCadastroFinalizado(), val)) {
			super.setIdnCadastroFinalizado(val);
			this.modificado = true;
		}
	}

	public void setIdnDispGravaCliente(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnDispGravaCliente(), val)) {
			super.setIdnDispGravaCliente(val);
			this.modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	/**
	 * Example: after setUsuario(42L) with no Usuario loaded, this returns 42. Once an entity is
	 * present, its getPK() wins even if idUsuario still holds a different number. This getter
	 * triggers lazyLoad but never calls the field loader, so reading the key does not fetch the
	 * user.
	 */
	public long getIdUsuario() {
		this.lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null ? this.idUsuario : entity.getPK());
	}

	public long getIdTemplate() {
		this.lazyLoad();
		PesqTemplate entity = super.getTemplate();
		return (entity == null ? this.idTemplate : entity.getPK());
	}

	public long getIdPesquisaEmail() {
		this.lazyLoad();
		PesquisaEmail entity = super.getPesquisaEmail();
		return (entity == null ? this.idPesquisaEmail : entity.getPK());
	}

	public long getIdUsuarioAprovacao() {
		this.lazyLoad();
		Usuario entity = super.getUsuarioAprovacao();
		return (entity == null ? this.idUsuarioAprovacao : entity.getPK());
	}

	public long getIdTipoAprovacao() {
		this.lazyLoad();
		TipoAprovacao entity = super.getTipoAprovacao();
		return (entity == null ? this.idTipoAprovacao : entity.getPK());
	}

	public long getIdTipoSituacaoAprovacao() {
		this.lazyLoad();
		TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
		return (entity == null ? this.idTipoSituacaoAprovacao : entity.getPK());
	}

	/**
	 * Each call passes the current field and the stored key to the field loader. The result, null
	 * included, is written back through super.setUsuario, which bypasses the override, so
	 * resolving the reference never sets modificado.
	 */
	public Usuario getUsuario() {
		this.lazyLoad();
		Usuario field 			= super.getUsuario();
		Usuario lazyFieldValue	= (Usuario)this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(lazyFieldValue);
		return lazyFieldValue;
	}

	/**
	 * Same resolve-and-write-back steps as getUsuario, using idTemplate and PesqTemplate.class.
	 */
	public PesqTemplate getTemplate() {
		this.lazyLoad();
		PesqTemplate field 			= super.getTemplate();
		PesqTemplate lazyFieldValue	= (PesqTemplate)this.lfl.loadLazyField(field, this.idTemplate, PesqTemplate.class);
		super.setTemplate(lazyFieldValue);
		return lazyFieldValue;
	}

	/**
	 * Same resolve-and-write-back steps as getUsuario, using idPesquisaEmail.
	 */
	public PesquisaEmail getPesquisaEmail() {
		this.lazyLoad();
		PesquisaEmail field 			= super.getPesquisaEmail();
		PesquisaEmail lazyFieldValue	= (PesquisaEmail)this.lfl.loadLazyField(field, this.idPesquisaEmail, PesquisaEmail.class);
		super.setPesquisaEmail(lazyFieldValue);
		return lazyFieldValue;
	}

	/**
	 * Resolved with idUsuarioAprovacao independently of getUsuario, so the two user fields can
	 * hold different users even though both use Usuario.class.
	 */
	public Usuario getUsuarioAprovacao() {
		this.lazyLoad();
		Usuario field 			= super.getUsuarioAprovacao();
		Usuario lazyFieldValue	= (Usuario)this.lfl.loadLazyField(field, this.idUsuarioAprovacao, Usuario.class);
		super.setUsuarioAprovacao(lazyFieldValue);
		return lazyFieldValue;
	}

	/**
	 * Same resolve-and-write-back steps as getUsuario, using idTipoAprovacao.
	 */
	public TipoAprovacao getTipoAprovacao() {
		this.lazyLoad();
		TipoAprovacao field 			= super.getTipoAprovacao();
		TipoAprovacao lazyFieldValue	= (TipoAprovacao)this.lfl.loadLazyField(field, this.idTipoAprovacao, TipoAprovacao.class);
		super.setTipoAprovacao(lazyFieldValue);
		return lazyFieldValue;
	}

	/**
	 * Same resolve-and-write-back steps as getUsuario, using idTipoSituacaoAprovacao.
	 */
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		this.lazyLoad();
		TipoSituacaoAprovacao field 			= super.getTipoSituacaoAprovacao();
		TipoSituacaoAprovacao lazyFieldValue	= (TipoSituacaoAprovacao)this.lfl.loadLazyField(field, this.idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
		super.setTipoSituacaoAprovacao(lazyFieldValue);
		return lazyFieldValue;
	}

	/**
	 * From here on, the getters only force the single load before delegating, and none of them
	 * consults the field loader.
	 */
	public String getTitulo() {
		this.lazyLoad();
		return super.getTitulo();
	}

	public String getDescricao() {
		this.lazyLoad();
		return super.getDescricao();
	}

	public String getDispararAutomatico() {
		this.lazyLoad();
		return super.getDispararAutomatico();
	}

	public String getSglModeloPesquisa() {
		this.lazyLoad();
		return super.getSglModeloPesquisa();
	}

	public byte getIdnPermiteVariasResp() {
		this.lazyLoad();
		return super.getIdnPermiteVariasResp();
	}

	public byte getIdnFormularioAnonimo() {
		this.lazyLoad();
		return super.getIdnFormularioAnonimo();
	}

	public byte getIdnEnumerarPergunta() {
		this.lazyLoad();
		return super.getIdnEnumerarPergunta();
	}

	public byte getIdnOrdenarAleatorio() {
		this.lazyLoad();
		return super.getIdnOrdenarAleatorio();
	}

	public byte getIdnCertificarGps() {
		this.lazyLoad();
		return super.getIdnCertificarGps();
	}

	public byte getIdnEnviaEmail() {
		this.lazyLoad();
		return super.getIdnEnviaEmail();
	}

	public byte getIdnHabilitaObsAprovacao() {
		this.lazyLoad();
		return super.getIdnHabilitaObsAprovacao();
	}

	public String getSglTipoCampoObsAprovacao() {
		this.lazyLoad();
		return super.getSglTipoCampoObsAprovacao();
	}

	public String getSglTipoCampoObsAprovacao2() {
		this.lazyLoad();
		return super.getSglTipoCampoObsAprovacao2();
	}

	public String getObservacao() {
		this.lazyLoad();
		return super.getObservacao();
	}

	public Date getDataInicioVigencia() {
		this.lazyLoad();
		return super.getDataInicioVigencia();
	}

	public Date getDataCadastro() {
		this.lazyLoad();
		return super.getDataCadastro();
	}

	public String getHoraCadastro() {
		this.lazyLoad();
		return super.getHoraCadastro();
	}

	public Date getDataFimVigencia() {
		this.lazyLoad();
		return super.getDataFimVigencia();
	}

	/**
	 * The child lists are returned exactly as the superclass holds them after the load. This class
	 * neither resolves nor tracks their contents, so adding to a list does not set modificado.
	 */
	public List getPesquisaResultadoList() {
		this.lazyLoad();
		return super.getPesquisaResultadoList();
	}

	public List getUsuarioPesquisaList() {
		this.lazyLoad();
		return super.getUsuarioPesquisaList();
	}

	public List getUsuarioVinculadoList() {
		this.lazyLoad();
		return super.getUsuarioVinculadoList();
	}

	public List getPesquisaPerguntaList() {
		this.lazyLoad();
		return super.getPesquisaPerguntaList();
	}

	public Date getDataAprovacao() {
		this.lazyLoad();
		return super.getDataAprovacao();
	}

	public String getObservacaoAprovacao() {
		this.lazyLoad();
		return super.getObservacaoAprovacao();
	}

	public byte getIdnCadastroFinalizado() {
		this.lazyLoad();
		return super.getIdnCadastroFinalizado();
	}

	public byte getIdnDispGravaCliente() {
		this.lazyLoad();
		return super.getIdnDispGravaCliente();
	}

	/**
	 * If no lazy loader was ever set, lazyLoad does nothing and this returns the superclass value
	 * as it stands.
	 */
	public byte getIdnAtivo() {
		this.lazyLoad();
		return super.getIdnAtivo();
	}

} // end of [PesquisaLazy]

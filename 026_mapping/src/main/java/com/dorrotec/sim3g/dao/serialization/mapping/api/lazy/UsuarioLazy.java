/*
 * Wraps the Usuario entity so that its data is filled in on first use and changes to it are
 * tracked. When an ILazyLoader is set, lazyLoad() runs it once, and most getters and setters call
 * lazyLoad() before they touch the inherited state. Associations can be held as bare ids through
 * the long-typed setters. The association getters turn those ids into objects through the
 * ILazyFieldLoader and cache the result in Usuario. Each overridden setter writes through to
 * Usuario only when TypeComparator.iguais reports that the new value differs, and only then raises
 * the modificado flag, which callers read with modificado() and reset with setModificado().
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha;
import com.dorrotec.sim3g.entity.api.model.chamado.Solicitante;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class UsuarioLazy extends Usuario implements ILazy {

	private static final long serialVersionUID = 1L;
	
	// Lazy Loading 
	private ILazyFieldLoader lfl;
	/**
	 * Whole-object loader. While it is non-null, the next lazyLoad() call runs it; once a load has
	 * completed it is null, so later calls do nothing.
	 */
	private ILazyLoader lazyLoader;
	
	// Flag Modificado
	private boolean modificado = false;
	
	
	// Ids das associacoes carregadas sob demanda
	private long idDepartamentoUsuario;
	/**
	 * These key fields, together with idDepartamentoUsuario above, let an association be known
	 * before its object is fetched. The long-typed setters fill them, the matching object setter
	 * resets them to 0 when given null, and the association getters hand them to the field loader.
	 */
	private long idCidade;
	private long idIdioma;
	private long idMensagemUsuarioAssinatura;
	private long idPerfilAcesso;
	private long idSolicitante;
	private long idParceiroVinculo;
	private long idWsUsuarioSenha;
	private long idTipoIdentificacao;
	private long idUsuarioAnonimizacao;
	
	
	// IMPLEMENTACAO DA INTERFACE ILAZY
	
	public void setLazyLoader( ILazyLoader lazyLoader ) {
		// Only stores the loader and does not run it; the load happens on the first lazyLoad()
		// call, made directly or through an accessor. Setting a new loader arms one more load.
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		// Must be set before any association getter such as getCidade() or
		// getUsuarioAnonimizacao() runs, because those getters dereference lfl without a null
		// check.
		this.lfl = lfl;
	}
	
	public void lazyLoad() {
		// A null loader means either none was given or it has already run, so the method returns
		// at once.
		if ( lazyLoader != null ) {
			lazyLoader.load( this );
			// Cleared only after load returns. If load throws, the field stays set and the next
			// accessor tries the load again.
			lazyLoader = null;
		}
	}

	/**
	 * This is the only way to set the flag back to false; the setters below only ever set it to
	 * true.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	/**
	 * Reports whether an overridden setter has changed a value since the flag was last reset.
	 * Associations that the getters resolve are stored through the superclass setters, so they
	 * never raise it.
	 */
	public boolean modificado() {
		return this.modificado;
	}
	
	
	
	// SETTERES E GETTERES
		
	@Override
	public void setIdUsuario(long Usuario ) {
		// Loads first so that the comparison below sees the loaded value rather than the default
		// of an unloaded instance.
		lazyLoad();
		// Equal values leave both the field and the flag untouched, so setting the current value
		// again does not mark the entity changed.
		if ( !TypeComparator.iguais( super.getIdUsuario(), Usuario ) ) {
			super.setIdUsuario(Usuario);
			// Only a real change marks the entity. For example, setIdUsuario(5) on an entity
			// already at 5, when iguais reports them equal, leaves modificado false.
			modificado = true;
		}
	}

	@Override
	public void setLogin(String  Login ) {
		// Unlike most setters, this one does not call lazyLoad(); login is compared against
		// whatever Usuario already holds, even if the whole-object load is still pending.
		if ( !TypeComparator.iguais( super.getLogin(), Login ) ) {
			super.setLogin(Login );
			modificado = true;
		}
	}

	@Override
	public void setNome(String  Nome ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getNome(), Nome ) ) {
			super.setNome(Nome );
			modificado = true;
		}
	}

	@Override
	public void setSenha(String  Senha ) {
		// Also skips lazyLoad(), so senha is compared and set against the current inherited value.
		if ( !TypeComparator.iguais( super.getSenha(), Senha ) ) {
			super.setSenha(Senha );
			modificado = true;
		}
	}

	@Override
	public void setDepartamento(String  Departamento ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getDepartamento(), Departamento ) ) {
			super.setDepartamento(Departamento );
			modificado = true;
		}
	}

	/**
	 * Records only the key: there is no comparison, modificado is not touched and no loader runs.
	 * The object is fetched later through getDepartamentoUsuario().
	 */
	public void setDepartamentoUsuario(long idDepartamentoUsuario) {
		this.idDepartamentoUsuario = idDepartamentoUsuario;
	}

	@Override
	public void setDepartamentoUsuario(Departamento DepartamentoUsuario ) {
		// The stored id is passed along with both objects because, before any fetch, the inherited
		// field can be null while the association exists only as idDepartamentoUsuario. No
		// lazyLoad() comes first here, unlike setCidade().
		if ( !TypeComparator.iguais( super.getDepartamentoUsuario(), DepartamentoUsuario, idDepartamentoUsuario ) ) {
			super.setDepartamentoUsuario(DepartamentoUsuario );
			// Clearing the key together with the object keeps them consistent. Otherwise
			// getDepartamentoUsuario() would still hand the old key to the field loader, and
			// getIdDepartamentoUsuario() would return it. For example, with idDepartamentoUsuario
			// 7, setting null makes both use 0 instead of 7.
			if ( DepartamentoUsuario == null ) {
				idDepartamentoUsuario = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setEmail(String  Email ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getEmail(), Email ) ) {
			super.setEmail(Email );
			modificado = true;
		}
	}

	@Override
	public void setTelefone(String  Telefone ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getTelefone(), Telefone ) ) {
			super.setTelefone(Telefone );
			modificado = true;
		}
	}

	@Override
	public void setTelefoneMovel(String  TelefoneMovel ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getTelefoneMovel(), TelefoneMovel ) ) {
			super.setTelefoneMovel(TelefoneMovel );
			modificado = true;
		}
	}

	@Override
	public void setSenhaBackup(String  SenhaBackup ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getSenhaBackup(), SenhaBackup ) ) {
			super.setSenhaBackup(SenhaBackup );
			modificado = true;
		}
	}

	@Override
	public void setDataCadastroSenha(Date  DataCadastroSenha ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getDataCadastroSenha(), DataCadastroSenha ) ) {
			super.setDataCadastroSenha(DataCadastroSenha );
			modificado = true;
		}
	}

	@Override
	public void setDataCadastro(Date  DataCadastro ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getDataCadastro(), DataCadastro ) ) {
			super.setDataCadastro(DataCadastro );
			modificado = true;
		}
	}

	@Override
	public void setDataVencimentoSenha(Date  DataVencimentoSenha ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getDataVencimentoSenha(), DataVencimentoSenha ) ) {
			super.setDataVencimentoSenha(DataVencimentoSenha );
			modificado = true;
		}
	}

	@Override
	public void setDataNascimento(Date  DataNascimento ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getDataNascimento(), DataNascimento ) ) {
			super.setDataNascimento(DataNascimento );
			modificado = true;
		}
	}

	@Override
	public void setDataExpiracaoSenha(Date  DataExpiracaoSenha ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getDataExpiracaoSenha(), DataExpiracaoSenha ) ) {
			super.setDataExpiracaoSenha(DataExpiracaoSenha );
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte  IdnAtivo ) {
		// This flag is compared without a prior lazyLoad(), like login and senha.
		if ( !TypeComparator.iguais( super.getIdnAtivo(), IdnAtivo ) ) {
			super.setIdnAtivo(IdnAtivo );
			modificado = true;
		}
	}

	@Override
	public void setFax(String  Fax ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getFax(), Fax ) ) {
			super.setFax(Fax );
			modificado = true;
		}
	}

	@Override
	public void setEndereco(String  Endereco ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getEndereco(), Endereco ) ) {
			super.setEndereco(Endereco );
			modificado = true;
		}
	}

	@Override
	public void setCep(String  Cep ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCep(), Cep ) ) {
			super.setCep(Cep );
			modificado = true;
		}
	}

	/**
	 * Same key-only pattern as setDepartamentoUsuario(long): the value is stored raw, and a caller
	 * that must mark the entity changed has to do so itself.
	 */
	public void setCidade(long idCidade) {
		this.idCidade = idCidade;
	}

	@Override
	public void setCidade(Cidade Cidade) {
		// Runs the whole-object load before the comparison, so both the inherited cidade and
		// idCidade reflect the loaded record when they are compared.
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCidade(), Cidade, idCidade ) ) {
			super.setCidade(Cidade );
			// Resets the key so that a removed cidade is not resolved again from the old idCidade
			// by getCidade() or reported by getIdCidade().
			if ( Cidade == null ) {
				idCidade = 0;
			}
			modificado = true;
		}
	}

	public void setIdioma(long idIdioma) {
		this.idIdioma = idIdioma;
	}

	@Override
	public void setIdioma(Idioma Idioma) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdioma(), Idioma, idIdioma ) ) {
			super.setIdioma(Idioma );
			if ( Idioma == null ) {
				idIdioma = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setBairro(String  Bairro ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getBairro(), Bairro ) ) {
			super.setBairro(Bairro );
			modificado = true;
		}
	}

	public void setMensagemUsuarioAssinatura(long idMensagemUsuarioAssinatura) {
		this.idMensagemUsuarioAssinatura = idMensagemUsuarioAssinatura;
	}

	@Override
	public void setMensagemUsuarioAssinatura(MensagemUsuarioAssinatura MensagemUsuarioAssinatura) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getMensagemUsuarioAssinatura(), MensagemUsuarioAssinatura, idMensagemUsuarioAssinatura ) ) {
			super.setMensagemUsuarioAssinatura(MensagemUsuarioAssinatura );
			if ( MensagemUsuarioAssinatura == null ) {
				idMensagemUsuarioAssinatura = 0;
			}
			modificado = true;
		}
	}

	public void setPerfilAcesso(long idPerfilAcesso) {
		this.idPerfilAcesso = idPerfilAcesso;
	}

	@Override
	public void setPerfilAcesso(PerfilAcesso PerfilAcesso) {
		lazyLoad();
		// Same three-way comparison as setCidade(), applied to the profile object and
		// idPerfilAcesso after the load.
		if ( !TypeComparator.iguais( super.getPerfilAcesso(), PerfilAcesso, idPerfilAcesso ) ) {
			super.setPerfilAcesso(PerfilAcesso );
			if ( PerfilAcesso == null ) {
				idPerfilAcesso = 0;
			}
			modificado = true;
		}
	}

	public void setSolicitante(long idSolicitante) {
		this.idSolicitante = idSolicitante;
	}

	@Override
	public void setSolicitante(Solicitante Solicitante) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getSolicitante(), Solicitante, idSolicitante ) ) {
			super.setSolicitante(Solicitante );
			if ( Solicitante == null ) {
				idSolicitante = 0;
			}
			modificado = true;
		}
	}

	public void setParceiroVinculo(long idParceiroVinculo) {
		this.idParceiroVinculo = idParceiroVinculo;
	}

	@Override
	public void setParceiroVinculo(Parceiro ParceiroVinculo) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getParceiroVinculo(), ParceiroVinculo, idParceiroVinculo ) ) {
			super.setParceiroVinculo(ParceiroVinculo );
			if ( ParceiroVinculo == null ) {
				idParceiroVinculo = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setLogradouro(String  Logradouro ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getLogradouro(), Logradouro ) ) {
			super.setLogradouro(Logradouro );
			modificado = true;
		}
	}

	@Override
	public void setNumeroLogradouro(String  NumeroLogradouro ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getNumeroLogradouro(), NumeroLogradouro ) ) {
			super.setNumeroLogradouro(NumeroLogradouro );
			modificado = true;
		}
	}

	@Override
	public void setCaixaPostal(String  CaixaPostal ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCaixaPostal(), CaixaPostal ) ) {
			super.setCaixaPostal(CaixaPostal );
			modificado = true;
		}
	}

	@Override
	public void setComplemento(String  Complemento ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getComplemento(), Complemento ) ) {
			super.setComplemento(Complemento );
			modificado = true;
		}
	}

	@Override
	public void setFusoHorario(String  FusoHorario ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getFusoHorario(), FusoHorario ) ) {
			super.setFusoHorario(FusoHorario );
			modificado = true;
		}
	}

	@Override
	public void setIdnExigeAlfanumerico(byte  IdnExigeAlfanumerico ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdnExigeAlfanumerico(), IdnExigeAlfanumerico ) ) {
			super.setIdnExigeAlfanumerico(IdnExigeAlfanumerico );
			modificado = true;
		}
	}

	@Override
	public void setTamanhoSenhaMinimo(long  TamanhoSenhaMinimo ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getTamanhoSenhaMinimo(), TamanhoSenhaMinimo ) ) {
			super.setTamanhoSenhaMinimo(TamanhoSenhaMinimo );
			modificado = true;
		}
	}

	@Override
	public void setTempoExpiracaoSenha(long  TempoExpiracaoSenha ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getTempoExpiracaoSenha(), TempoExpiracaoSenha ) ) {
			super.setTempoExpiracaoSenha(TempoExpiracaoSenha );
			modificado = true;
		}
	}

	public void setWsUsuarioSenha(long idWsUsuarioSenha) {
		this.idWsUsuarioSenha = idWsUsuarioSenha;
	}

	@Override
	public void setWsUsuarioSenha(WSUsuarioSenha WsUsuarioSenha) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getWsUsuarioSenha(), WsUsuarioSenha, idWsUsuarioSenha ) ) {
			super.setWsUsuarioSenha(WsUsuarioSenha );
			if ( WsUsuarioSenha == null ) {
				idWsUsuarioSenha = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setContaOutlook(String  ContaOutlook ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getContaOutlook(), ContaOutlook ) ) {
			super.setContaOutlook(ContaOutlook );
			modificado = true;
		}
	}

	@Override
	public void setIntegracaoOutlook(Date  IntegracaoOutlook ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIntegracaoOutlook(), IntegracaoOutlook ) ) {
			super.setIntegracaoOutlook(IntegracaoOutlook );
			modificado = true;
		}
	}

	@Override
	public void setIdnPermitirIntegracao(byte  IdnPermitirIntegracao ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdnPermitirIntegracao(), IdnPermitirIntegracao ) ) {
			super.setIdnPermitirIntegracao(IdnPermitirIntegracao );
			modificado = true;
		}
	}

	public void setTipoIdentificacao(long idTipoIdentificacao) {
		this.idTipoIdentificacao = idTipoIdentificacao;
	}

	@Override
	public void setTipoIdentificacao(TipoIdentificacao TipoIdentificacao) {
		// This setter, setUsuarioAnonimizacao and setDepartamentoUsuario skip lazyLoad(), as do
		// their getters, so they work on whatever state exists before any whole-object load.
		if ( !TypeComparator.iguais( super.getTipoIdentificacao(), TipoIdentificacao, idTipoIdentificacao ) ) {
			super.setTipoIdentificacao(TipoIdentificacao );
			if ( TipoIdentificacao == null ) {
				idTipoIdentificacao = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setDataAnonimizacao(Date  DataAnonimizacao ) {
		if ( !TypeComparator.iguais( super.getDataAnonimizacao(), DataAnonimizacao ) ) {
			super.setDataAnonimizacao(DataAnonimizacao );
			modificado = true;
		}
	}

	@Override
	public void setHoraAnonimizacao(String  HoraAnonimizacao ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getHoraAnonimizacao(), HoraAnonimizacao ) ) {
			super.setHoraAnonimizacao(HoraAnonimizacao );
			modificado = true;
		}
	}

	public void setUsuarioAnonimizacao(long idUsuarioAnonimizacao) {
		this.idUsuarioAnonimizacao = idUsuarioAnonimizacao;
	}

	@Override
	public void setUsuarioAnonimizacao(Usuario UsuarioAnonimizacao) {
		// Passes idUsuarioAnonimizacao so that an association known only by its key still takes
		// part in the comparison.
		if ( !TypeComparator.iguais( super.getUsuarioAnonimizacao(), UsuarioAnonimizacao, idUsuarioAnonimizacao ) ) {
			super.setUsuarioAnonimizacao(UsuarioAnonimizacao );
			if ( UsuarioAnonimizacao == null ) {
				idUsuarioAnonimizacao = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setIdnHabilitarLDAP(byte  IdnHabilitarLDAP ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdnHabilitarLDAP(), IdnHabilitarLDAP ) ) {
			super.setIdnHabilitarLDAP(IdnHabilitarLDAP );
			modificado = true;
		}
	}

	@Override
	public void setValorMinimo(BigDecimal  ValorMinimo ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getValorMinimo(), ValorMinimo ) ) {
			super.setValorMinimo(ValorMinimo );
			modificado = true;
		}
	}

	/**
	 * Skips lazyLoad() and compares against the current inherited value, consistent with
	 * getDocumentoIdentificacao().
	 */
	@Override
	public void setDocumentoIdentificacao(String  DocumentoIdentificacao ) {
		if ( !TypeComparator.iguais( super.getDocumentoIdentificacao(), DocumentoIdentificacao ) ) {
			super.setDocumentoIdentificacao(DocumentoIdentificacao );
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String  CodigoERP ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCodigoERP(), CodigoERP ) ) {
			super.setCodigoERP(CodigoERP );
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long  WsVersao ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getWsVersao(), WsVersao ) ) {
			super.setWsVersao(WsVersao );
			modificado = true;
		}
	}

	@Override
	public void setIdnExportadoErp(byte  IdnExportadoErp ) {
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdnExportadoErp(), IdnExportadoErp ) ) {
			super.setIdnExportadoErp(IdnExportadoErp );
			modificado = true;
		}
	}

	/**
	 * Returns the key without fetching anything. The loaded object's PK wins when an object is
	 * present; otherwise the stored id is used. For example, with no object and
	 * idDepartamentoUsuario 12 it returns 12, and after setDepartamentoUsuario(null) it returns 0.
	 * It never calls the field loader and never runs lazyLoad().
	 */
	public long getIdDepartamentoUsuario( ) {
		Departamento departamentoUsuario = super.getDepartamentoUsuario();
		return departamentoUsuario == null?
				idDepartamentoUsuario : departamentoUsuario.getPK();
	}

	public long getIdCidade( ) {
		// A pending whole-object load runs first, so the object and idCidade are read after it.
		// The field loader is still not involved, so no fetch by key happens here.
		lazyLoad();
		Cidade cidade = super.getCidade();
		return cidade == null?
				idCidade : cidade.getPK();
	}

	public long getIdIdioma( ) {
		lazyLoad();
		Idioma idioma = super.getIdioma();
		return idioma == null?
				idIdioma : idioma.getPK();
	}

	public long getIdMensagemUsuarioAssinatura( ) {
		lazyLoad();
		MensagemUsuarioAssinatura mensagemUsuarioAssinatura = super.getMensagemUsuarioAssinatura();
		return mensagemUsuarioAssinatura == null?
				idMensagemUsuarioAssinatura : mensagemUsuarioAssinatura.getPK();
	}

	public long getIdPerfilAcesso( ) {
		lazyLoad();
		PerfilAcesso perfilAcesso = super.getPerfilAcesso();
		return perfilAcesso == null?
				idPerfilAcesso : perfilAcesso.getPK();
	}

	public long getIdSolicitante( ) {
		lazyLoad();
		Solicitante solicitante = super.getSolicitante();
		return solicitante == null?
				idSolicitante : solicitante.getPK();
	}

	public long getIdParceiroVinculo( ) {
		lazyLoad();
		Parceiro parceiroVinculo = super.getParceiroVinculo();
		return parceiroVinculo == null?
				idParceiroVinculo : parceiroVinculo.getPK();
	}

	public long getIdWsUsuarioSenha( ) {
		lazyLoad();
		WSUsuarioSenha wsUsuarioSenha = super.getWsUsuarioSenha();
		return wsUsuarioSenha == null?
				idWsUsuarioSenha : wsUsuarioSenha.getPK();
	}

	public long getIdTipoIdentificacao( ) {
		// Like getIdDepartamentoUsuario(), this reads the object and key without running
		// lazyLoad().
		TipoIdentificacao tipoIdentificacao = super.getTipoIdentificacao();
		return tipoIdentificacao == null?
				idTipoIdentificacao : tipoIdentificacao.getPK();
	}

	public long getIdUsuarioAnonimizacao( ) {
		Usuario usuarioAnonimizacao = super.getUsuarioAnonimizacao();
		return usuarioAnonimizacao == null?
				idUsuarioAnonimizacao : usuarioAnonimizacao.getPK();
	}	
	
	@Override
	public Departamento getDepartamentoUsuario() {
		Departamento departamentoUsuario = super.getDepartamentoUsuario();
		// The field loader receives the current object, the stored key and the target class, and
		// its return value is what gets cached. The cast requires it to return a Departamento or
		// null.
		departamentoUsuario = ( Departamento ) lfl.loadLazyField( departamentoUsuario, idDepartamentoUsuario, Departamento.class );
		// Written through super so that caching the result skips the overridden comparison and
		// never sets modificado; a read must not mark the entity changed.
		super.setDepartamentoUsuario( departamentoUsuario );
		return departamentoUsuario;
	}

	@Override
	public Cidade getCidade() {
		// The whole-object load comes first so that idCidade is in place before it is handed to
		// the field loader.
		lazyLoad();
		Cidade cidade = super.getCidade();
		cidade = ( Cidade ) lfl.loadLazyField( cidade, idCidade, Cidade.class );
		// Caches the resolved cidade, so later calls pass a non-null object to the field loader
		// together with the same idCidade.
		super.setCidade( cidade );
		return cidade;
	}

	@Override
	public Idioma getIdioma() {
		lazyLoad();
		Idioma idioma = super.getIdioma();
		// Same fetch-and-cache steps as getCidade(), applied to idIdioma.
		idioma = ( Idioma ) lfl.loadLazyField( idioma, idIdioma, Idioma.class );
		super.setIdioma( idioma );
		return idioma;
	}

	@Override
	public MensagemUsuarioAssinatura getMensagemUsuarioAssinatura() {
		lazyLoad();
		MensagemUsuarioAssinatura mensagemUsuarioAssinatura = super.getMensagemUsuarioAssinatura();
		mensagemUsuarioAssinatura = ( MensagemUsuarioAssinatura ) lfl.loadLazyField( mensagemUsuarioAssinatura, idMensagemUsuarioAssinatura, MensagemUsuarioAssinatura.class );
		super.setMensagemUsuarioAssinatura( mensagemUsuarioAssinatura );
		return mensagemUsuarioAssinatura;
	}

	@Override
	public PerfilAcesso getPerfilAcesso() {
		lazyLoad();
		PerfilAcesso perfilAcesso = super.getPerfilAcesso();
		perfilAcesso = ( PerfilAcesso ) lfl.loadLazyField( perfilAcesso, idPerfilAcesso, PerfilAcesso.class );
		super.setPerfilAcesso( perfilAcesso );
		return perfilAcesso;
	}

	@Override
	public Solicitante getSolicitante() {
		lazyLoad();
		Solicitante solicitante = super.getSolicitante();
		solicitante = ( Solicitante ) lfl.loadLazyField( solicitante, idSolicitante, Solicitante.class );
		super.setSolicitante( solicitante );
		return solicitante;
	}

	@Override
	public Parceiro getParceiroVinculo() {
		lazyLoad();
		Parceiro parceiroVinculo = super.getParceiroVinculo();
		parceiroVinculo = ( Parceiro ) lfl.loadLazyField( parceiroVinculo, idParceiroVinculo, Parceiro.class );
		super.setParceiroVinculo( parceiroVinculo );
		return parceiroVinculo;
	}

	@Override
	public WSUsuarioSenha getWsUsuarioSenha() {
		lazyLoad();
		WSUsuarioSenha wsUsuarioSenha = super.getWsUsuarioSenha();
		wsUsuarioSenha = ( WSUsuarioSenha ) lfl.loadLazyField( wsUsuarioSenha, idWsUsuarioSenha, WSUsuarioSenha.class );
		super.setWsUsuarioSenha( wsUsuarioSenha );
		return wsUsuarioSenha;
	}
	
	@Override
	public TipoIdentificacao getTipoIdentificacao() {
		// No lazyLoad() here, so idTipoIdentificacao is whatever was set before any whole-object
		// load.
		TipoIdentificacao tipoIdentificacao = super.getTipoIdentificacao();
		tipoIdentificacao = ( TipoIdentificacao ) lfl.loadLazyField( tipoIdentificacao, idTipoIdentificacao, TipoIdentificacao.class );
		super.setTipoIdentificacao( tipoIdentificacao );
		return tipoIdentificacao;
	}

	@Override
	public Usuario getUsuarioAnonimizacao() {
		Usuario usuarioAnonimizacao = super.getUsuarioAnonimizacao();
		// Passes Usuario.class, so the field loader is asked for the base entity type. It follows
		// the same fetch-and-cache steps as getDepartamentoUsuario(), with no prior lazyLoad().
		usuarioAnonimizacao = ( Usuario ) lfl.loadLazyField( usuarioAnonimizacao, idUsuarioAnonimizacao, Usuario.class );
		super.setUsuarioAnonimizacao( usuarioAnonimizacao );
		return usuarioAnonimizacao;
	}
	

	
	@Override
	public String getLogin() {
		// Like getSenha(), getIdnAtivo(), getDataAnonimizacao() and getDocumentoIdentificacao(),
		// this returns the inherited value without lazyLoad(), so it can be read without running
		// the whole-object load.
		return super.getLogin();
	}

	@Override
	public String getNome() {
		// Triggers the whole-object load on first access, so an unloaded instance returns the
		// loaded nome rather than its default.
		lazyLoad();
		return super.getNome();
	}

	@Override
	public String getSenha() {
		return super.getSenha();
	}

	@Override
	public String getDepartamento() {
		lazyLoad();
		return super.getDepartamento();
	}

	
	@Override
	public String getEmail() {
		lazyLoad();
		return super.getEmail();
	}

	@Override
	public String getTelefone() {
		lazyLoad();
		return super.getTelefone();
	}

	@Override
	public String getTelefoneMovel() {
		lazyLoad();
		return super.getTelefoneMovel();
	}

	@Override
	public String getSenhaBackup() {
		lazyLoad();
		return super.getSenhaBackup();
	}

	@Override
	public Date getDataCadastroSenha() {
		lazyLoad();
		return super.getDataCadastroSenha();
	}

	@Override
	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}

	@Override
	public Date getDataVencimentoSenha() {
		lazyLoad();
		return super.getDataVencimentoSenha();
	}

	@Override
	public Date getDataNascimento() {
		lazyLoad();
		return super.getDataNascimento();
	}

	@Override
	public Date getDataExpiracaoSenha() {
		lazyLoad();
		return super.getDataExpiracaoSenha();
	}

	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	@Override
	public String getFax() {
		lazyLoad();
		return super.getFax();
	}

	@Override
	public String getEndereco() {
		lazyLoad();
		return super.getEndereco();
	}

	@Override
	public String getCep() {
		lazyLoad();
		return super.getCep();
	}

	@Override
	public String getBairro() {
		lazyLoad();
		return super.getBairro();
	}

	@Override
	public String getLogradouro() {
		lazyLoad();
		return super.getLogradouro();
	}

	@Override
	public String getNumeroLogradouro() {
		lazyLoad();
		return super.getNumeroLogradouro();
	}

	@Override
	public String getCaixaPostal() {
		lazyLoad();
		return super.getCaixaPostal();
	}

	@Override
	public String getComplemento() {
		lazyLoad();
		return super.getComplemento();
	}

	@Override
	public String getFusoHorario() {
		lazyLoad();
		return super.getFusoHorario();
	}

	@Override
	public byte getIdnExigeAlfanumerico() {
		lazyLoad();
		return super.getIdnExigeAlfanumerico();
	}

	@Override
	public long getTamanhoSenhaMinimo() {
		lazyLoad();
		return super.getTamanhoSenhaMinimo();
	}

	@Override
	public long getTempoExpiracaoSenha() {
		lazyLoad();
		return super.getTempoExpiracaoSenha();
	}

	@Override
	public String getContaOutlook() {
		lazyLoad();
		return super.getContaOutlook();
	}

	@Override
	public Date getIntegracaoOutlook() {
		lazyLoad();
		return super.getIntegracaoOutlook();
	}

	@Override
	public byte getIdnPermitirIntegracao() {
		lazyLoad();
		return super.getIdnPermitirIntegracao();
	}

	@Override
	public Date getDataAnonimizacao() {
		return super.getDataAnonimizacao();
	}

	@Override
	public String getHoraAnonimizacao() {
		lazyLoad();
		return super.getHoraAnonimizacao();
	}

	@Override
	public List getMensagemList() {
		lazyLoad();
		return super.getMensagemList();
	}

	@Override
	public List getMensagemDestinatarioList() {
		// No lazyLoad() here, so the list is returned as Usuario holds it, even if a load is still
		// pending.
		return super.getMensagemDestinatarioList();
	}

	@Override
	public List getMensagemUsuarioPermissaoList() {
		lazyLoad();
		return super.getMensagemUsuarioPermissaoList();
	}

	@Override
	public List getUsuarioHierarquiaList() {
		// Read without lazyLoad(), like getMensagemDestinatarioList().
		return super.getUsuarioHierarquiaList();
	}

	@Override
	public List getUsuarioImagemList() {
		return super.getUsuarioImagemList();
	}

	@Override
	public List getUsuarioSuperiorList() {
		lazyLoad();
		return super.getUsuarioSuperiorList();
	}

	@Override
	public List getVeiculoList() {
		lazyLoad();
		return super.getVeiculoList();
	}

	@Override
	public List getTipoPedidoList() {
		lazyLoad();
		return super.getTipoPedidoList();
	}

	@Override
	public List getPedidoAprovacaoList() {
		lazyLoad();
		return super.getPedidoAprovacaoList();
	}

	@Override
	public List getPedidoAutorizacaoList() {
		lazyLoad();
		return super.getPedidoAutorizacaoList();
	}

	@Override
	public List getTipoUsuarioList() {
		lazyLoad();
		return super.getTipoUsuarioList();
	}

	@Override
	public List getUsuarioTipoUsuarioList() {
		lazyLoad();
		return super.getUsuarioTipoUsuarioList();
	}

	@Override
	public List getAgendaList() {
		lazyLoad();
		return super.getAgendaList();
	}

	@Override
	public List getParametroUsuarioList() {
		lazyLoad();
		return super.getParametroUsuarioList();
	}

	@Override
	public List getUsuarioLocalList() {
		lazyLoad();
		return super.getUsuarioLocalList();
	}

	@Override
	public List getUsuarioFilialList() {
		return super.getUsuarioFilialList();
	}

	@Override
	public List getViagemList() {
		lazyLoad();
		return super.getViagemList();
	}

	@Override
	public List getPesquisaVinculadaList() {
		lazyLoad();
		return super.getPesquisaVinculadaList();
	}

	@Override
	public List getPesquisaList() {
		lazyLoad();
		return super.getPesquisaList();
	}

	@Override
	public List getPesquisaAprovadaList() {
		lazyLoad();
		return super.getPesquisaAprovadaList();
	}

	@Override
	public List getLinhaList() {
		lazyLoad();
		return super.getLinhaList();
	}

	@Override
	public List getCidadeList() {
		lazyLoad();
		return super.getCidadeList();
	}

	@Override
	public List getTabelaPrecoList() {
		lazyLoad();
		return super.getTabelaPrecoList();
	}

	@Override
	public List getTabelaPrecoProdutoList() {
		lazyLoad();
		return super.getTabelaPrecoProdutoList();
	}

	@Override
	public List getLocalTabelaPrecoList() {
		lazyLoad();
		return super.getLocalTabelaPrecoList();
	}

	@Override
	public List getLocalCondicaoPagamentoList() {
		lazyLoad();
		return super.getLocalCondicaoPagamentoList();
	}

	@Override
	public List getOperacaoUsuarioList() {
		lazyLoad();
		return super.getOperacaoUsuarioList();
	}

	@Override
	public List getControleFlexList() {
		lazyLoad();
		return super.getControleFlexList();
	}

	@Override
	public List getBloqueioList() {
		lazyLoad();
		return super.getBloqueioList();
	}

	@Override
	public List getLimiteCreditoList() {
		lazyLoad();
		return super.getLimiteCreditoList();
	}

	@Override
	public List getMixList() {
		lazyLoad();
		return super.getMixList();
	}

	@Override
	public List getItemConfiguracaoList() {
		lazyLoad();
		return super.getItemConfiguracaoList();
	}

	@Override
	public List getUsuarioEmailList() {
		lazyLoad();
		return super.getUsuarioEmailList();
	}

	@Override
	public List getUsuarioTelefoneList() {
		lazyLoad();
		return super.getUsuarioTelefoneList();
	}

	@Override
	public List getAtendimentoList() {
		// Returned as currently held, with no load beforehand; the same holds for the two
		// permission list getters that follow.
		return super.getAtendimentoList();
	}

	@Override
	public List getIndicadorUsuarioPermissaoList() {
		return super.getIndicadorUsuarioPermissaoList();
	}

	@Override
	public List getUsuarioHorarioLaboralList() {
		lazyLoad();
		return super.getUsuarioHorarioLaboralList();
	}

	@Override
	public List getDashboardViewPermissaoList() {
		return super.getDashboardViewPermissaoList();
	}

	@Override
	public List getPontoGpsList() {
		lazyLoad();
		return super.getPontoGpsList();
	}

	@Override
	public List getDispositivoList() {
		lazyLoad();
		return super.getDispositivoList();
	}

	@Override
	public List getRelatorioBIUsuarioList() {
		lazyLoad();
		return super.getRelatorioBIUsuarioList();
	}

	@Override
	public List getRelatorioBIPastaUsuList() {
		lazyLoad();
		return super.getRelatorioBIPastaUsuList();
	}

	@Override
	public List getGrupoUsuarioList() {
		lazyLoad();
		return super.getGrupoUsuarioList();
	}

	@Override
	public byte getIdnHabilitarLDAP() {
		// Loads first, like most scalar getters, so the LDAP flag reflects the loaded record.
		lazyLoad();
		return super.getIdnHabilitarLDAP();
	}

	@Override
	public BigDecimal getValorMinimo() {
		// Loads first so that an unloaded instance returns the loaded valorMinimo rather than
		// null.
		lazyLoad();
		return super.getValorMinimo();
	}

	@Override
	public String getDocumentoIdentificacao() {
		// Read without lazyLoad(), matching setDocumentoIdentificacao(), which also skips the
		// load.
		return super.getDocumentoIdentificacao();
	}

}

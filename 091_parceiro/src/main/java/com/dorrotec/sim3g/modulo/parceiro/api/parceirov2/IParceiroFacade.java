/*
 * Contract for the partner screen: filtered, paged listing, approval and rejection, and
 * anonymization of personal data. The listing and approval methods return nothing, and the
 * interface exposes an event delegator typed to IParceiroListener, whose callbacks include
 * anonimizarDialog.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.parceirov2;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConfigDadoPessoalTO;

public interface IParceiroFacade {

	void list() throws Exception;

	void getList(final Long idSimulacao, boolean codigoPais) throws Exception;

	/**
	 * Array filters accept several values each; primeiroRegistro and qntRegistro give the offset
	 * and size of the requested page.
	 */
	void getList(Long idParceiro, boolean filtroRapido, String nome,
			String[] cnpjCpf, Byte[] idnAtivos, String nomeBanco,
			String erpcode, Long[] idsTipoPessoa, String numeroAgencia,
			String numeroConta, String numeroContaParceiro,
			String doAntecessor, Long[] idsTipoRelacionamento,
			Long[] idsEstadoCivil, Long[] idsNacionalidade,
			Long[] idsSituacaoFinanceira, Long[] idsSituacaoVeiculo,
			Long[] idsCacifeFinanceiro, Long[] idsParceiroTitular,
			int primeiroRegistro, int qntRegistro) throws Exception;

	/**
	 * Takes the id of a ParceiroAprovacao record, whereas reprovarCliente and aprovarCliente take
	 * the partner's own id.
	 */
	void reprovar(final Usuario usuario, final Long idParceiroAprovacao,
			final String motivoReprovacao) throws Exception;

	void aprovar(final Usuario usuario, final Long idParceiroAprovacao,
			final String motivoAprovacao) throws Exception;

	/**
	 * Looks up the approval record for the given partner id.
	 */
	ParceiroAprovacao buscarParceiroAprovacao(final Long idParceiro)
			throws DAOException;

	EventDelegatorFactory.IEventDelegator<IParceiroListener> getEventDelegator();

	/**
	 * Takes only the partner id, while anonimizar also needs a session code and can fail
	 * validation.
	 */
	void anonimizarDialog(final Long idParceiro) throws DAOException;

	void anonimizar(final Long idParceiro, final Long idSessionCode)
			throws DAOException, ValidationException;

	/**
	 * Returns a raw List, so callers must cast its elements.
	 */
	List buscarTipoSitaucaoAprovacao() throws DAOException;

	/**
	 * Sets a user on the facade, while aprovarCliente and reprovarCliente receive theirs as an
	 * argument.
	 */
	void setUsuarioLogado(final Usuario usuarioLogado);

	public void aprovarCliente(Usuario usuarioLogado, Long idParceiro, String observacao) throws Exception;

	public void reprovarCliente(Usuario usuarioLogado, Long idParceiro, String observacao) throws Exception;

	/**
	 * Each anonymization variant takes the partner, the acting user and the fields configured as
	 * anonymizable; the four below also take a second list for identification-type fields.
	 */
	public void anonimizarParceiro(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis) throws DAOException, ValidationException;

	public void anonimizarParceiroImagem(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis) throws DAOException, ValidationException;

	public void anonimizarParceiroPessoaJuridica(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis, List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException;

	public void anonimizarParceiroPessoaFisica(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis, List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException;

	public void anonimizarParceiroConjuge(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis, List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException;

	public void anonimizarParceiroContatoPessoa(Parceiro parceiroParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis, List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException;
}

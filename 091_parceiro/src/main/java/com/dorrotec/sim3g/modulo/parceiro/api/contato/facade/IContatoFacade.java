/*
 * Facade contract for partner contacts covering contacts, their emails, phones and images, search
 * with paging and sorting, anonymization and validation. Many query-like methods, such as
 * getContatos and pesquisaContatos, return void. The interface exposes four event delegators,
 * typed for contact, email and phone listeners. Some operations appear in two forms, such as
 * addEmail taking a ContatoPessoaEmailTO and adicionaEmail taking the user-module EmailTO.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.contato.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.listener.IContatoFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.listener.IContatoPessoaEmailListener;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.listener.IContatoPessoaTelefoneListener;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaEmailTO;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaImagemTO;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaTelefoneTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Map;

public interface IContatoFacade {

	/**
	 * Takes the contact-specific email TO; adicionaEmail below takes the user-module EmailTO
	 * instead.
	 */
	void addEmail( ContatoPessoaEmailTO contatoPessoaEmail ) throws Exception;

	void addTelefone( ContatoPessoaTelefoneTO contatoPessoaTelefone ) throws Exception;

	void adicionaEmail( EmailTO email ) throws Exception;
	
	void adicionaTelefone( TelefoneTO telefone ) throws Exception;
	
	/**
	 * The three image entry points differ in shape. This one takes a file name, an id and bytes
	 * and returns a ContatoPessoaImagemTO. The next takes only bytes and declares no exception,
	 * and the third returns a long.
	 */
	ContatoPessoaImagemTO adicionarImagemContato( String nomeArquivo, long id, byte[] conteudo ) throws Exception;

	void adicionarImagemContatoPessoa( byte[] arquivo );

	long adicionarImagemContatoPessoa( Long id, Long idPessoa, byte[] conteudo ) throws Exception;
	
	void alteraCliente( Long id ) throws Exception;

	void alteraContato( IEntity< ? > contato ) throws Exception;
	
	void alteraContatoSelecionadoList( List lista );
	
	void alteraEmailSelecionado( String email ) throws Exception;
	
	void alteraLocal( long id ) throws Exception;
	
	void alteraTelefoneSelecionado( String telefone ) throws Exception;
	
	void alterarContato( Long l );

	/**
	 * Declares only DAOException and ValidationException, so callers need not catch the broad
	 * Exception that most methods here declare.
	 */
	void anonimizar( Long pk, Long id ) throws DAOException, ValidationException;
	
	void anonimizarDialog( Long id ) throws DAOException;

	void atualizarTelefoneEmail() throws DAOException, RepositoryException;
	
	void buscaImagemContato( Long id ) throws Exception;

	byte[] buscarByteImagemContato( String nomeArquivo ) throws Exception;

	ContatoPessoaImagemTO buscarImagemContato( String nomeArquivo ) throws Exception;
	
	/**
	 * Cancel and remove for emails and phones declare WSException rather than a DAO or repository
	 * exception. Cancel takes an array of primary keys, and remove takes a single id.
	 */
	void cancelarEmail( Long[] pks ) throws WSException;

	void cancelarTelefone( Long[] pks ) throws WSException;
	
	/**
	 * The returned type is the lead module's ICamposDinamicosFacade, as imported here, not the
	 * parceiro interface of the same name.
	 */
	ICamposDinamicosFacade getCamposDinamicosFacade();

	public List<String> getCamposDocumentos() throws Exception;

	IEntity< ? > getContato();
	
	/**
	 * Returns a raw Map, so the compiler checks neither key nor value types; the same holds for
	 * getContatoTelefones and the raw List in alteraContatoSelecionadoList.
	 */
	Map getContatoEmail();

	List< Long > getContatoSelecionadoPrimaryKeyList() throws Exception;
	
	Map getContatoTelefones();
	
	void getContatos( final Long idUsuario ) throws Exception;

	public List< ComboTO > getContatosLocal( String nome ) throws Exception;
	
	public DadosCadastroTO getDadosContato() throws Exception;
	public List<ComboTO> getDadosIniciaisCadastro() throws Exception;
	public List< TableTO > getDadosIniciaisCadastroEmail();
	public List< TableTO > getDadosIniciaisCadastroTelefone();
	
	String getDescricaoContato( Long pk );

	public EmailTO getEmailTO();
	
	List< TableTO > getEmails() throws Exception;
	
	/**
	 * Paged, sorted listing driven by primeiraLinha and numeroLinhas plus orderByColluna and
	 * orderBySentido; the one-argument overload below takes only origemPesquisa.
	 */
	void getEmailsList( final Long idContato, final String busca, final String origemPesquisa, final String orderByColluna, final Byte[] orderBySentido, final int primeiraLinha, final int numeroLinhas ) throws Exception;
	
	void getEmailsList( final String origemPesquisa ) throws Exception;
	
	public EventDelegatorFactory.IEventDelegator< IContatoFacadeListener > getEventDelegator();
	
	public EventDelegatorFactory.IEventDelegator< IContatoFacadeListener > getEventDelegatorContatoListener();

	public EventDelegatorFactory.IEventDelegator<IContatoPessoaEmailListener> getEventDelegatorEmail();

	public EventDelegatorFactory.IEventDelegator<IContatoPessoaTelefoneListener> getEventDelegatorTelefone();
	
	String getNomeParceiro( Long id ) throws RepositoryException;
	
	public TelefoneTO getTelefoneTO();

	List< TableTO > getTelefones() throws Exception;
	
	/**
	 * Unlike getEmailsList, this paged form has a categoria filter and no orderByColluna, taking
	 * only orderBySentido.
	 */
	void getTelefonesList( final Long idContato, final String categoria, final String busca, final String origemPesquisa, final Byte[] orderBySentido, final int primeiraLinha, final int numeroLinhas ) throws Exception;
	
	void getTelefonesList( final String origemPesquisa ) throws Exception;

	void getTipoTelefone( String idTelefone ) throws DAOException;
	
	void gravaContato( DadosCadastroTO dadosCadastro ) throws Exception;

	void gravaDadosDinamicComponent( long id) throws Exception;

	void gravarContato( DadosCadastroTO dadosCadastro ) throws Exception;

	void gravarImagemContato() throws DAOException;

	boolean isClienteExportado( Long id ) throws RepositoryException;

	void limparImagem();

	/**
	 * pesquisaContatos and pesquisar declare the same parameter list, and both return void.
	 */
	void pesquisaContatos( long idParceiro, String busca, String origemPesquisa, Long[] departamento, Long[] tipoTelefone, Long[] tipoEmail, String filtro, String orderByColluna, Byte[] orderBySentido, int primeiraLinha, int numeroLinhas ) throws Exception;

	public void pesquisar( long idParceiro, String busca, String origemPesquisa, Long[] departamento, Long[] tipoTelefone, Long[] tipoEmail, String filtro, String orderByColluna, Byte[] orderBySentido, int primeiraLinha, int numeroLinhas ) throws Exception;

	void pesquisarContato( long idPessoa, int primeiraLinha, int numeroLinhas, Class classe ) throws Exception;

	void populaImagemContato( Long idContato ) throws RepositoryException, Exception;
	
	void removeEmail() throws Exception;
	
	void removeTelefone() throws Exception;
	
	void removerContato() throws Exception;
	
	void removerEmail( long id ) throws WSException;
	
	void removerImagemContato( long id ) throws Exception;
	
	void removerTelefone( long id ) throws WSException;
	
	void saveEmail( Long[] pks ) throws Exception;
	
	void saveTelefone( Long[] pks ) throws Exception;

	void setCamposDinamicosFacade( ICamposDinamicosFacade camposDinamicosFacade );

	void setUsuarioLogado( Usuario usuario );

	void validaEmail( final EmailTO emailTO ) throws Exception;

	/**
	 * Takes the partner as an Identity rather than a numeric id, unlike most methods here.
	 */
	void validaQuantidadeMaximaContatos( Identity idParceiro ) throws Exception;	
	public void validaTelefone( TelefoneTO telefoneTO ) throws Exception;
	
	void validaVinculoContato( Long id ) throws Exception;

	/**
	 * These two return a boolean for one email or phone string, while validaEmail and
	 * validaTelefone above take whole TOs and return nothing.
	 */
	boolean verificaExistenciaEmailPadrao( final String email ) throws Exception;

	boolean verificaExistenciaTelefonePadrao( final String telefone ) throws Exception;

}

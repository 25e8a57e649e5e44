/*
 * Contract for user operations: listing users, e-mails and phones with filters and paging, adding,
 * saving, removing or cancelling e-mail and phone entries, logging access and anonymizing a user's
 * personal data. The query methods return void, so callers get nothing back from their return
 * values; the interface exposes three event delegators, one each for user, e-mail and phone
 * listeners.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConfigDadoPessoalTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.email.IUsuarioEmailListener;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.telefone.IUsuarioTelefoneListener;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.listener.IUsuarioListener;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.email.UsuarioEmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.telefone.UsuarioTelefoneTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;
import java.util.List;

public interface IUsuarioFacade {

    /**
     * Each delegator is typed to its own listener interface, so user, e-mail and phone listeners
     * register separately.
     */
    public EventDelegatorFactory.IEventDelegator<IUsuarioListener> getEventDelegator();
    
    public EventDelegatorFactory.IEventDelegator<IUsuarioEmailListener> getEventDelegatorEmail();
    
    public EventDelegatorFactory.IEventDelegator<IUsuarioTelefoneListener> getEventDelegatorTelefone();
    
    public void setUsuarioLogado(Usuario usuario);
    
    public void getList(Long pk) throws Exception;
    
    /**
     * inicio and quantidade page the result; the Long and Byte arrays carry several city keys and
     * active-flag values as filters.
     */
    public void getList(Long pkUsuario, String nome, String login, String email,Date dtInicio, Date dtFim, Long[] cidadesInclusas, Byte[] idnAtivo, int inicio, int quantidade) throws Exception;

    public void getEmailsList(String descricao) throws Exception;
	
    public void getEmailsList(Long pkUsuario, String descricao, String email, String observacao, Byte[] idnAtivo,
            int inicio, int quantidade) throws Exception;

	public void getTelefonesList(Long pkUsuario, String descricao, String telefone, String observacao, Byte[] idnAtivo,
	        int inicio, int quantidade) throws Exception;

	public void getTelefonesList(String filtro) throws Exception;

	/**
	 * saveTelefone and cancelarTelefone take arrays of keys, so one call covers several entries.
	 */
	public void saveTelefone(Long[] pks) throws Exception;

	public void cancelarTelefone(Long[] pkEmpresas) throws WSException;

	public void atualizarTelefoneEmail();

	public void addTelefone(UsuarioTelefoneTO to) throws Exception;

	public void removerTelefone(long pk) throws WSException;

	public void addEmail(UsuarioEmailTO to) throws Exception;

	public void saveEmail(Long[] pks) throws Exception;

	public void removerEmail(long pk) throws WSException;

	public void cancelarEmail(Long[] pks) throws WSException;

    public void logarAcessoUsuario(long pkUsuario) throws Exception;
    
    /**
     * Takes both the user to anonymize and the logged-in user's key, and can raise
     * ValidationException as well as DAOException.
     */
    public void anonimizar(Long pkUsuario, Long pkUsuarioLogado) throws DAOException, ValidationException;

    public void anonimizarDialog() throws DAOException;

    /**
     * Anonymizable fields come as lists of ConfigDadoPessoalTO, with identification-type fields
     * passed in a separate list.
     */
    public void anonimizarUsuario(Usuario usuarioParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis, List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException;

    public void anonimizarUsuarioImagem(Usuario usuarioParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis) throws DAOException, ValidationException;

    public void anonimizarUsuarioTelefone(Usuario usuarioParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis) throws DAOException, ValidationException;

    public void anonimizarUsuarioEmail(Usuario usuarioParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis) throws DAOException, ValidationException;

    /**
     * Branch and segment fields come as separate lists, like the identification split in
     * anonimizarUsuario.
     */
    public void anonimizarUsuarioFilial(Usuario usuarioParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveisFilial, List<ConfigDadoPessoalTO> camposAnonimizaveisSegmento) throws DAOException, ValidationException;
    
    public List<ComboTO> getListCidade() throws DAOException;
}

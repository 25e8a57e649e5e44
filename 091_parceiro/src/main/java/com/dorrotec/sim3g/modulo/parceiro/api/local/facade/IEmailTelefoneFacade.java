/*
 * Manages e-mail and telephone entries for a local and a client. Entries are added either as
 * transfer objects or by a class name, method name and local id, then cancelled or saved in
 * batches of Long ids and written by gravarEmailTelefone. Several lookups such as getListEmail
 * return void, so their results reach callers only through side effects, for example the listeners
 * on the two event delegators.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IEmailListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ITelefoneListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.EmailTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.TelefoneTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IEmailTelefoneFacade {

    public void addEmail(EmailTO email) throws Exception;

    /**
     * Names the entry by class, method and a primitive long local id instead of passing an
     * EmailTO; the id therefore cannot be null.
     */
    public void addEmail(String classe, String metodo, long idLocal) throws Exception;

    public void cancelarEmail(Long[] ids) throws Exception;

    public List<EmailTO> getEmailTOList();

    /**
     * Returns nothing, so the e-mail list it loads is seen through getEmailTOList or the e-mail
     * listeners rather than a return value.
     */
    public void getListEmail(String operacao)throws Exception;

    public EmailTO getEmailPadrao();

    public List<TableTO> getTelefones();

    public void addTelefone(TelefoneTO telefone) throws Exception;

    public void addTelefone(String classe, String metodo, long idLocal) throws Exception;

    public void cancelarTelefone(Long[] ids) throws Exception;

    public List<TelefoneTO> getTelefoneTOList();

    public void getListTelefone(String operacao)throws Exception;

    public TelefoneTO getTelefonePadrao();

    /**
     * Unlike the other remove methods, this one returns a String to the caller.
     */
    public String removeTelefonePadrao()throws Exception;

    /**
     * getTipoEmail and getTipoTelefone declare only DAOException, while most other methods here
     * declare Exception.
     */
    public void getTipoEmail(final String operacao)throws DAOException;

    public void getTipoTelefone(final String operacao)throws DAOException;

    /**
     * Takes boxed ids; the overload further down also passes the raw e-mail and phone strings.
     */
    public void gravarEmailTelefone(Long idLocal,Long idCliente) throws Exception;

    public void setIdCliente(Long idCliente);

    public void setIdLocal(Long idLocal);

    /**
     * Takes a single Long, while the cancel and save methods take arrays.
     */
    public void removeEmail(Long id) throws Exception;


    public void removeTelefone(Long id) throws Exception;

    public void saveEmail(Long[] ids)throws Exception;

    public void saveTelefone(Long[] ids)throws Exception;

    public void setTelefones(List<TableTO> operacao) throws Exception;

    public EventDelegatorFactory.IEventDelegator<IEmailListener> getEventDelegatorEmail();

    public EventDelegatorFactory.IEventDelegator<ITelefoneListener> getEventDelegatorTelefone();

    public void gravarEmailTelefone(Long idLocal, Long idCliente, List<String> emailStringList, List<String> telefoneStringList) throws Exception;

    public void setUsuarioLogado(Usuario usuario);

	/**
	 * These overloads pick the default entry from the list given by the caller.
	 */
	public TelefoneTO getTelefonePadrao(List<TelefoneTO> list);

	public EmailTO getEmailPadrao(List<EmailTO> list);
}

/*
 * Declares a facade for the field rows of one entity's configuration. It covers filtered, paged
 * listing; adding a row; saving, cancelling and reordering rows by id; and managing personal-data
 * settings, components and validation codes. Apart from getEventDelegator, which exposes the
 * delegator for IWsConfigEntidadeCampoListener callbacks, getValidacaoList is the only method that
 * returns a value.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.facade;

import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.listener.IWsConfigEntidadeCampoListener;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.to.WsConfigEntidadeCampoTO;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConfigDadoPessoalTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Set;

public interface IWsConfigEntidadeCampoFacade
{

    void getList() throws Exception;

    void getList(String sglEntidade, String nomeCampo, String labelCampo, Byte[] idnPermiteVisualizar,
            Byte[] idnPermiteEditar, Byte[] idnPermiteCadastrar, Byte[] idnObrigatorio, int firstResult, int maxResults)
            throws Exception;

    void add(WsConfigEntidadeCampoTO entidadeCampo) throws Exception;

    void save(Long[] ids) throws Exception;

    void cancelar(Long[] ids) throws Exception;

    EventDelegatorFactory.IEventDelegator<IWsConfigEntidadeCampoListener> getEventDelegator();

    void alteraOrdemCampo(Long[] ids) throws Exception;

    void saveDadosPessoais(ConfigDadoPessoalTO configDadoPessoalTO) throws Exception;

    void removerDadosPessoais(Long idConfigDadoPessoal) throws Exception;

    void editDadosPessoais(Long idConfigDadoPessoal, String labelCampo) throws Exception;

    /**
     * Unlike most methods here, getComponenteList and getCamposValidacao declare no checked
     * exceptions.
     */
    void getComponenteList(String sglComponente, String sglEntidade);

    void buscarEntidadeAnonimizacao(String nomeEntidade, String nmCampo) throws Exception;
    
    /**
     * Declares WSException and ValidationException instead of a plain Exception, so callers can
     * handle each failure separately.
     */
    void gravarSglValidacao(Long idCampo, String [] arrayItensValidacao) throws WSException, ValidationException;
    
    void getCamposValidacao();
    
    /**
     * Returns the validation codes of one field id as a Set, so no code appears twice.
     */
    Set<String> getValidacaoList(Long idCampo) throws WSException;
    
}

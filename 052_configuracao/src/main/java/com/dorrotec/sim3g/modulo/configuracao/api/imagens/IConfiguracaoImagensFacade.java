package com.dorrotec.sim3g.modulo.configuracao.api.imagens;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.modulo.logotipo.api.to.LogotipoTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuModeloTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

/**
 * Interface de fachada com as operações relacionadas com imagens.
 * 
 */
public interface IConfiguracaoImagensFacade extends IService
{
    /**
     * Retorna a imagem associada a chave.
     * 
     * @param tipo
     * @param img
     * @return byte[]
     * @throws Exception
     */
    byte[] buscarImagem(String tipo, String img) throws Exception;

    /**
     * Retorna uma lista com os modelos para configuração do menu.
     * 
     * @return List<ConfiguracaoMenuModeloTO>
     */
    List<ConfiguracaoMenuModeloTO> getConfiguracaoMenuModeloTOList(Profiles profiles);

    /**
     * Retorna a configuração de menu pelos perfis informados.
     * 
     * @param pItProfiles
     *            os itens de perfis
     * @return ConfiguracaoMenuTO
     * @throws Exception
     */
    ConfiguracaoMenuTO buscarConfiguracaoMenu(Profiles pItProfiles) throws Exception;

    /**
     * Remove uma imagem web pelo seu seu nome.
     * 
     * @param nomeItem
     *            nome do item
     * @throws Exception
     */
    void removerImagemLogotipoWeb(String nomeItem) throws Exception;

    /**
     * Adiciona o logotipo web relativo ao cliente.
     * 
     * @param img
     *            imagem
     * @param nomeImg
     *            nome da imagem
     * @throws WSException
     * @throws ValidationException
     */
    void adicionarImagemWeb(byte[] img, String nomeImg) throws WSException, ValidationException;

    /**
     * Recupera um logotipo web de acordo com o nome informado.
     * 
     * @param nomeLogotipoWeb
     *            o nome do logotipo web.
     * @return LogotipoTO o logotipo web.
     * @throws Exception
     */
    LogotipoTO buscarLogotipoTO(String nomeLogotipoWeb) throws Exception;

    /**
     * Recupera a imagem do logotipo web para gravar no menu.
     * 
     * @param nomeLogotipoWeb
     *            o nome do logotipo.
     * @return byte[] a imagem.
     * @throws Exception
     */
    byte[] buscarImagemWeb(String nomeLogotipoWeb) throws Exception;

    /**
     * Retorna a imagem associada a chave.
     * 
     * @param tipo
     * @param img
     * @return byte[]
     */
    byte[] buscarImagemEntities(String tipo, String img);

    /**
     * Grava uma imagem para o relatório de configuração do menu.
     * 
     * @param img
     *            imagem
     * @param tipoImg
     *            tipo da imagem
     * @param nome
     *            nome da imagem
     * @throws Exception
     */
    void gravarImagemConfigMenu(byte[] img, String tipoImg, String nome) throws Exception;

    /**
     * Grava as informações de configuração do menu.
     * 
     * @param pItProfiles
     *            perfis
     * @param mgcConfiguracaoId
     *            id do MgcConfiguração
     * @param mgcConfiguracaoImagemId
     *            id do MgcConfiguracaoModelo
     * @param logotipoId
     *            id do logotipo
     * @param nome
     *            nome
     * @throws Exception
     */
    void gravarConfigMenu(Profiles pItProfiles, Long mgcConfiguracaoId, Long mgcConfiguracaoImagemId, Long logotipoId, String nome) throws Exception;

    /**
     * Remove a imagem associada ao menu de acordo com os profiles.
     * 
     * @param pItProfiles
     *            os itens de profile
     * @param nomeItem
     *            o nome da imagem associada ao menu
     * @throws Exception
     */
    void removerImagemConfigMenu(Profiles pItProfiles, String nomeItem) throws Exception;

    /**
     * Altera o link salvo na entidade mgcmenuconf.
     * 
     * @param type
     *            nome do link
     * @param link
     *            link de acesso aos apps
     * @throws Exception
     */
    void alterarLink(String type, String link) throws Exception;

    /**
     * Método de campatibilidade para selecionar as configuracoes dos menumgc e gravar na entities.
     * 
     * @throws DAOException
     * @throws ValidationException
     */
    void gravarEntities() throws DAOException, ValidationException;

    /**
     * Interface que o controller da GUI implementará para ser notificado
     * sobre as interações com o facade
     * 
     */
    public interface IConfiguracaoImagensControllerListener
    {

    }

    /**
     * Retorna o gerenciador dos eventos do facade
     * 
     * @return IEventDelegator
     */
    EventDelegatorFactory.IEventDelegator<IConfiguracaoImagensControllerListener> getEventDelegator();

}

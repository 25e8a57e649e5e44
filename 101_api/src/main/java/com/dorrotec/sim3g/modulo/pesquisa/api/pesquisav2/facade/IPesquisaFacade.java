/*
 * Service contract for editing surveys. It lists, loads, clones, finalizes and deletes them, reads
 * and saves them as JSON, and manages recipients, templates and images. Most query methods return
 * void, so their results can only reach callers through side effects such as the listeners
 * registered on the five delegators exposed here. The template and image methods instead return
 * values directly.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqClienteListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqContatoListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqDestinatariosListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqProfissionalListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesquisaListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.TemplateTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IPesquisaFacade {

    /**
     * Filters combine scalar values with arrays of group ids, type bytes and situation bytes. Two
     * int values bound the slice of results and sortField names the ordering. The Class argument
     * is passed through for session handling by the implementation.
     */
    void getPesquisaList(final String nome, final long idEmpresa, final String status, final Date dataInicio, final Date dataFim, final Long idsGrupo[], final Byte tipo[], final Byte situacao[], final int inicio, final int resultados,
            final String sortField,final Class classDefSession) throws Exception;

    void getPesquisa(final Long idPesquisa) throws Exception;
    
    /**
     * Three boolean flags decide independently whether questions, recipients and images are copied
     * into the clone named by nome.
     */
    void clonarPesquisa(final Long idPesquisa, final String nome, final boolean clonarPerguntas, final boolean clonarDestinatarios, final boolean clonarImagens) throws Exception;
    
    void finalizarPesquisa(final long idPesquisa) throws Exception;
    
    void apagarPesquisa(final long idPesquisa) throws Exception;

    /**
     * Overloaded: this form takes a primitive id and the next takes a Pesquisa entity, so callers
     * holding a loaded entity can skip passing its id.
     */
    void getPesquisaJSON(final long idPesquisa) throws Exception;
    
    void getPesquisaJSON(final Pesquisa pesquisa) throws Exception;
    
    /**
     * Images travel beside the JSON, not inside it: the map groups PesquisaPerguntaImg lists under
     * Long keys.
     */
    void salvarPesquisaJSON(String pesquisaJSON, final Map<Long, List<PesquisaPerguntaImg>> perguntaImagens) throws Exception;
    
    /**
     * Each of the four list queries below takes two int values for the result window and a Class
     * for session handling. The first three also take a userId.
     */
    void getProfissionalList(final String userId, final String nome, final String registro, final String especialidades, final int qtd, final int inicio,final Class classDefSession) throws Exception;
    
    void getClienteList(final String userId, final String nome, final String cnpj, final int qtd, final int inicio,final Class classDefSession) throws Exception;
    
    void getContatoList(final String userId, final String nome, final String email, final int qtd, final int inicio,final Class classDefSession) throws Exception;
    
    void getDestinatarioList(final String nome, final int qtd, final int inicio,final Class classDefSession) throws Exception;
    
    /**
     * Takes the recipient's name and email as plain strings and returns nothing, so any generated
     * id stays with the implementation.
     */
    void salvarNovoDestinatario(String nome, String email) throws Exception;

    /**
     * One delegator per listener type, so a caller registers only for the notifications it
     * handles: general, recipients, professionals, clients and contacts.
     */
    EventDelegatorFactory.IEventDelegator<IPesquisaListener> getEventDelegator();
    
    EventDelegatorFactory.IEventDelegator<IPesqDestinatariosListener> getDestinatariosEventDelegator();
    
    EventDelegatorFactory.IEventDelegator<IPesqProfissionalListener> getProfissionalEventDelegator();
    
    EventDelegatorFactory.IEventDelegator<IPesqClienteListener> getClienteEventDelegator();
    
    EventDelegatorFactory.IEventDelegator<IPesqContatoListener> getContatoEventDelegator();

    /**
     * Returns an int count for the given survey id, unlike the void queries above.
     */
    int countPesqTempleteFKPesquisa(final Long idPesquisa) throws Exception;

    TemplateTO getPesqTemplate(final Long idPesquisaTemplate) throws Exception;

    List<TemplateTO> getTemplates(final String key) throws Exception;

    /**
     * Returns a Long for the stored template; the object passed in is named m.
     */
    Long gravaTemplate(TemplateTO m) throws Exception;

    void populateTemplateList() throws Exception;

    /**
     * The only method here declared with the narrower DAOException rather than Exception.
     */
    void removeTemplate(final Long idings) throws DAOException;

    /**
     * Takes raw image bytes and returns an IPrimaryKey rather than a plain number.
     */
    IPrimaryKey gravaTemplateImg(byte[] fileNameLocationMap) throws Exception;

    void inativaImgTemplate(Long idHistImg) throws Exception;

    /**
     * Links a rotated thumbnail's bytes to a template id and returns a Long.
     */
    Long gravaMiniaturaTemplate(Long idMovTemplate, byte[] miniaturaRotacionada) throws Exception;

    void addImagem(byte[] imagem, String nomeImagem) throws Exception;

    /**
     * Returns images keyed by Long id with a String value for each.
     */
    Map<Long, String> getImagemList() throws Exception;
}

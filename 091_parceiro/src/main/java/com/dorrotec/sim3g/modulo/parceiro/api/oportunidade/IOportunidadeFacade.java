/*
 * Declares the opportunity workflow: editing and cancelling opportunities; handling their
 * products, contacts, attachments, stages and event history; and paged lookups of users, clients,
 * leads and contacts. The facade keeps state between calls: a client-360 id and a menu-filter flag
 * with their accessors, the file list from setFileList, and an opportunity id read by
 * getIdOportunidade. Three separate delegators feed opportunity, contact and product listeners.
 * Many search methods return void, so any results they produce cannot come back by return value.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.File;
import java.util.Date;
import java.util.List;

public interface IOportunidadeFacade {

    void add(OportunidadeTO oportunidade) throws Exception;

    EventDelegatorFactory.IEventDelegator<IOportunidadeListener> getEventDelegator();

    EventDelegatorFactory.IEventDelegator<IOportunidadeContatoListener> getContatoEventDelegator();

    EventDelegatorFactory.IEventDelegator<IOportunidadeProdutoListener> getProdutoEventDelegator();

    void setIdCliente360(Long idCliente360);

    Long getIdCliente360();

    void setFiltrar360Menu(boolean filtrar360Menu);

    boolean isFiltrar360Menu();

    void remove(long idOportunidade) throws Exception;

    void cancelar(Long[] idsOportunidade) throws Exception;

    /**
     * idCliente is a primitive long and must always be given. The filters are arrays, so one call
     * can match several ids, and inicio and quantidade page the result.
     */
    void getList(
            long idCliente,
            String descricao,
            Long[] idsUsuario,
            Long[] idsEtapa,
            Long[] idsFunil,
            Long[] idsTipoOportunidade,
            Long[] idsOrigem,
            Long[] idnsSituacao,
            Date dataInicio,
            Date dataFim,
            Byte[] idnsAtivo,
            int inicio,
            int quantidade
    ) throws Exception;

    /**
     * Takes a single id per filter instead of arrays and has no paging parameters, so it cannot
     * limit the size of the result.
     */
    void getList(long idCliente, Long idUsuario, Long idEtapa, Long idFunil, Long idTipoOportunidade, Date dtInicio, Date dtFim) throws Exception;

    void save(Long[] list) throws Exception;

    void gravar(OportunidadeTO oportunidade) throws Exception;

    void funil(Long idFunil) throws Exception;

    void getEtapaList(Long idFunil, String descricaoEtapa, int inicio, int quantidade) throws Exception;

    /**
     * Declares only DAOException, unlike most methods here, so callers need catch nothing broader.
     */
    void getProdutosList(String nome, Long idCliente, int inicio, int quantidade, boolean desativaCadastrados, boolean trazerCadastrados) throws DAOException;

    void saveOportunidadeProduto(Long[] ids) throws Exception;

    void addOportunidadeProduto(OportunidadeProdutoTO to) throws Exception;

    void alterarOportunidadeProduto(OportunidadeProdutoTO to) throws Exception;

    /**
     * clazz is a raw Class, so the compiler does not check which type is passed.
     */
    void getOportunidadeProdutos(Long idOportunidade, int inicio, int quantidade, Class clazz) throws Exception;

    void cancelOportunidadeProduto(Long[] ids) throws Exception;

    void getEtapaSituacaoList(String descricao, int inicio, int quantidade) throws Exception;

    /**
     * This overload names the stage by text and takes a motivo ComboTO; the other takes a stage
     * id, a situation code, a comment and a usuario ComboTO. They take four and five arguments, so
     * a call never matches both.
     */
    void atualizarEtapa(Long idOportunidade, String nomeEtapa, String situacaoEtapa, ComboTO motivo) throws RepositoryException, Exception;

    void removerOportunidade(long idOportunidade) throws Exception;

    List<OportunidadeHistoricoTO> getEvents(long idOportunidade) throws Exception;

    /**
     * Takes no opportunity id, unlike getEvents, so the target comes from state held by the
     * facade.
     */
    void generateEventComment(String comentario) throws Exception;

    void generateEventContact(String contato, List<Long> ids) throws Exception;

    String getOportunidadeAprovacao(long idOportunidade) throws DAOException;

    void removeOportunidadeProduto(Long idOportunidadeProduto) throws Exception;

    /**
     * Takes only the Usuario; the only way this interface offers to supply files is setFileList.
     */
    void gravarAnexos(Usuario usuario) throws Exception;

    List<OportunidadeAnexo> getListAnexos(Long idOportunidade) throws DAOException;

    void gravarOportunidadeContato(long idOportunidade) throws Exception;

    void removerContato(Long[] ids) throws Exception;

    void removeAnexos(boolean all, List<String> filenames) throws Exception;

    long getQtdEtapasCadastradas() throws DAOException;

    void pipeline(long idFunil, String sglTipoEvento) throws Exception;

    String getSituacaoPelaSigla(String sgl);

    void getPipelinePadrao() throws Exception;

    Long getIdUsuarioLogado();

    Long getIdOportunidade();

    IEntity<?> getAnexoOportunidade(Long idOportunidade) throws RepositoryException, DAOException;

    IEntity<?> getAnexoEtapa(Long idEtapa) throws RepositoryException, DAOException;

    /**
     * Declares only ValidationException, so a failed period check surfaces as that type.
     */
    void validarPeriodo(Date dataInicio, Date dataFim) throws ValidationException;

    void alterarOportunidadeContato(OportunidadeContatoTO to) throws Exception;

    List<ComboTO> getTipoOportunidadeList() throws Exception;

    List<OportunidadeEtapaTO> getListEtapas(Long idFunil, Long qtdEtapas, Long idEtapaAtual) throws Exception;

    IEntity getAnexo(long idOportunidadeAnexo) throws Exception;

    void deleteAnexo(long idAnexo) throws Exception;

    /**
     * Reports access as a boolean for the given pair of ids rather than by throwing.
     */
    boolean possuiAcessoOportunidade(long idOportunidade, long idUsuario) throws DAOException;

    List<OportunidadeTimelineTO> getListTimeline(Long idUsuario, int inicio, int quantidade) throws Exception;

    void oportunidadePerdida(String observacoes) throws Exception;

    void changeEtapa(long idFunil, long idEtapa) throws Exception;

    void addContato(final long idOportunidade, final Long[] idsContato) throws Exception;

    void searchContatoNaoVinculado(String nome, long idOportunidade, Long idCliente, Long idLead, int inicio, int quantidade) throws Exception;

    void searchContatoVinculado(long idOportunidade, String nome, int inicio, int quantidade) throws Exception;

    void searchLead(long idOportunidade, String nome, int inicio, int quantidade) throws Exception;

    void buscarUsuarios(String nome, int inicio, int quantidade) throws Exception;

    void buscarClientes(long idUsuario, String nome, int inicio, int quantidade) throws Exception;

    void setFileList(List<File> fileList);

    boolean oportunidadePossuiPedido(long idOportunidade) throws DAOException;

    void validarQuantidadePedidosOportunidade(Long idOportunidade, int novaQuantidade) throws Exception;

    void validaTipoOportunidade(Long tipoOpotunidade) throws Exception;

    OportunidadeTO getOportunidadeTO(Long idOportunidade) throws DAOException, RepositoryException;

	public void atualizarEtapa(Long idOportunidade, Long idTipoOportunidadeEtapa, String sglSituacao, String comentario, ComboTO usuario) throws Exception, RepositoryException;

	public OportunidadeTO populaEtapaESituacao(OportunidadeTO oTo) throws Exception;
}

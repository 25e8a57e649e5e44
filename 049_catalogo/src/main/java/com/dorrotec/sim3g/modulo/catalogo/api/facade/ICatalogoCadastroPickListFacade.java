/*
 * Manages which products, professional groups, professionals, partner groups, partners and access
 * profiles are linked to a catalog. Each kind has an add/remove pair and a search for linked and
 * for unlinked records. saveAll takes the catalog id to persist.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoProdutoPickListListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ICatalogoCadastroPickListFacade {

    /**
     * Only product events have a delegator here, through ICatalogoProdutoPickListListener; the
     * other five kinds of link have none in this interface.
     */
    EventDelegatorFactory.IEventDelegator<ICatalogoProdutoPickListListener> getEventDelegatorProduto();

    /**
     * Add methods take the target idCatalogo, while the matching remove methods take only the ids.
     * The whole ids array is treated as one batch.
     */
    void addProduto(Long[] ids, long idCatalogo) throws Exception;

    void removerProduto(Long[] ids) throws Exception;

    void addGrupoProfissional(Long[] ids, long idCatalogo) throws Exception;

    void removerGrupoProfissional(Long[] ids) throws Exception;

    void addProfissional(Long[] ids, long idCatalogo) throws Exception;

    void removerProfissional(Long[] ids) throws Exception;

    void addGrupoParceiro(Long[] ids, long idCatalogo) throws Exception;

    void removerGrupoParceiro(Long[] ids) throws Exception;

    void addParceiro(Long[] ids, long idCatalogo) throws Exception;

    void removerParceiro(Long[] ids) throws Exception;

    void addPerfilAcesso(Long[] ids, long idCatalogo) throws Exception;

    void removerPerfilAcesso(Long[] ids) throws Exception;

    /**
     * Persists the links for the given catalog as one call, separate from the individual add and
     * remove calls above.
     */
    void saveAll(long idCatalogo) throws Exception;

    /**
     * Takes a barcode id (idCodigoBarras) rather than a product id, and declares only the generic
     * Exception.
     */
    void validateProduto(long idCodigoBarras) throws Exception;

    /**
     * Every search takes pagina and tamanhoPagina for paging and returns nothing, so its results
     * do not come back through the return value. Status values are passed as a Byte[] of accepted
     * codes.
     */
    void searchProdutoVinculado(long idCatalogo, String codigo, String descricao, Byte[] status, int pagina, int tamanhoPagina) throws Exception;

    void searchProdutoNaoVinculado(long idCatalogo, String codigo, String descricao, Byte[] status, int pagina, int tamanhoPagina)
            throws Exception;

    void searchGProfissionalVinculado(long idCatalogo, String codigo, String nome, Byte[] status, int pagina, int tamanhoPagina)
            throws Exception;

    void searchGProfissionalNaoVinculado(long idCatalogo, String codigo, String nome, Byte[] status, int pagina, int tamanhoPagina)
            throws Exception;

    void searchProfissionalVinculado(long idCatalogo, String codigo, String nome, Byte[] status, int pagina, int tamanhoPagina) throws Exception;

    /**
     * The unlinked-professional search also takes idGrupoProfissional, which no other search in
     * this interface takes.
     */
    void searchProfissionalNaoVinculado(long idCatalogo, String codigo, String nome, Byte[] status, Long idGrupoProfissional, int pagina,
            int tamanhoPagina) throws Exception;

    void searchGParceiroVinculado(long idCatalogo, String codigo, String nome, Byte[] status, int pagina, int tamanhoPagina) throws Exception;

    void searchGParceiroNaoVinculado(long idCatalogo, String codigo, String nome, Byte[] status, int pagina, int tamanhoPagina) throws Exception;

    void searchParceiroVinculado(long idCatalogo, String codigo, String nome, Byte[] status, int pagina, int tamanhoPagina) throws Exception;

    /**
     * The unlinked-partner search uses a Boolean tipo and idGrupoParceiro in place of the status
     * array that the other searches take.
     */
    void searchParceiroNaoVinculado(long idCatalogo, String codigo, String nome, Boolean tipo, Long idGrupoParceiro, int pagina, int tamanhoPagina)
            throws Exception;

    void searchPerfilAcessoVinculado(long idCatalogo, String codigo, String nome, Byte[] status, int pagina, int tamanhoPagina) throws Exception;

    void searchPerfilAcessoNaoVinculado(long idCatalogo, String codigo, String nome, Byte[] status, int pagina, int tamanhoPagina) throws Exception;

}

/*
 * Operations for the catalog registration screen: listing and loading catalogs, saving or deleting
 * a catalog with its formatting and sets, and storing the catalog's display formatting and cover.
 * Apart from saveCatalogo, the methods return nothing, while ICatalogoCadastroListener, obtained
 * through getEventDelegator, declares callbacks for each kind of data they fetch.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Formatacao;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface ICatalogoCadastroFacade {

    EventDelegatorFactory.IEventDelegator<ICatalogoCadastroListener> getEventDelegator();

    void retrieveCatalogoFormatacao() throws Exception;

    /**
     * ano and mes are passed as ints together with tipoData and an ativo flag; the interface sets
     * no valid range for them.
     */
    void getList(String tipoData, int ano, int mes, boolean ativo) throws Exception;

    void getConjuntoList(String filtro, int typeFitro, int length, boolean bFilter) throws Exception;

    /**
     * This is the only method here that returns a value: a long id for the saved catalog.
     */
    long saveCatalogo(Catalogo entity, List<Formatacao> listFormatacao, List<Long> idConjuntoList) throws Exception;

    void loadCatalogo(Long id) throws Exception;

    void apagarCatalogo(long id) throws Exception;

    /**
     * Takes a bTotal flag that the listener's retrieveCatalogoFormatacao callback lacks, so that
     * value does not come back through that callback.
     */
    void salvarCatalogoFormatacao(String itemProvider, boolean bCodigo, boolean bProdutoDescricao, boolean bFabricante,
            boolean bPreco, boolean bDesconto, boolean bTotal) throws Exception;

    /**
     * saveCapa takes the full image and the thumbnail as separate byte arrays, and unlike the
     * other methods it declares no checked exception.
     */
    void saveCapa(byte[] capa, byte[] miniatura);

}

/*
 * OSGi service that builds ICatalogoFacade instances for a catalog id, either with defaults or
 * with the full order context passed explicitly. It also clears the cache held for a catalog id.
 * ACatalogoFacadeFactory supplies an id-keyed store that implementations can use for this.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoWrapper;
import com.dorrotec.util.api.exception.WSException;

public interface ICatalogoFacadeFactory extends IService {

    ICatalogoFacade createNew(long idCatalogo) throws WSException;

    /**
     * Every context id except idCatalogo is a boxed Long, so each one can be null. The catalog
     * wrapper is passed in rather than loaded.
     */
    ICatalogoFacade createNew(long idCatalogo,
            Usuario usuario,
            PerfilAcesso perfilAcesso,
            Long idCliente, Long idClienteEndereco,
            Long idPedido, Long idAtendimento,
            Long idProdutoSelecionado,
            Long idEmbalagemPadrao, Long idGrupoProduto,
            Long idConjunto,
            Long idTabelaPreco, Long idColaborador,
            Long idFormaPagamento,
            Long idPagamentoPrazo, Long idEstoquePadrao,
            Long idOperacao,
            CatalogoWrapper catalogoWrapper) throws WSException;

    /**
     * Like createNew, takes only the catalog id and declares WSException.
     */
    ICatalogoFacade createFrom(long idCatalogo) throws WSException;

    /**
     * Takes the same catalog id as the create methods and declares no exception.
     */
    void limparCache(long idCatalogo);

}

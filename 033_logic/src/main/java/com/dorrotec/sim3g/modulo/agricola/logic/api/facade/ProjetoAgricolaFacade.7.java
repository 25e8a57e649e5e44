package com.dorrotec.sim3g.modulo.agricola.logic.api.facade;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.AtualizarEstagioException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeListener;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoAplicacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoRecomendadoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemServicoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ServicoRealizadoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.ProdutoAplicacaoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.ProdutoAplicacaoImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.ServicoRealizadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.ServicoRealizadoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntityFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Facade over one ProjetoAgricolaAggregate. Write operations change the aggregate's area entities
 * and then push the refreshed transfer objects to the listener. Reads return sorted transfer
 * objects and never notify.
 */
public class ProjetoAgricolaFacade implements IProjetoAgricolaFacade {

    private ProjetoAgricolaAggregate projetoAgricolaAggregate;

    private IProjetoAgricolaFacadeListener listener;

    /**
     * Searches every area in turn. The first area that holds the id wins. If no area holds it,
     * nothing is removed and the listener is not called.
     */
    public void removerImagemProdutoRecomendado(String idProdutoRecomendado, ImagemProdutoRecomendadoTO imagemTO) throws ValidationException, LogicException {
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()){
            ProdutoRecomendadoEntity produtoRecomendadoEntity = areaEntity.getProdutoRecomento(idProdutoRecomendado);
            if (produtoRecomendadoEntity != null){
                removerImagemProdutoRecomendado(produtoRecomendadoEntity,imagemTO);
                break;
            }
        }
    }

    /**
     * Same key normalisation and factory call as the product-application variant; see
     * removerImagemProdutoAplicacao.
     */
    public void removerImagemProdutoRecomendado(ProdutoRecomendadoEntity produtoRecomendadoEntity, ImagemProdutoRecomendadoTO imagemTO) throws LogicException, ValidationException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        // The factory's result is discarded. It still runs before the removal, so if it throws,
        // the image stays and the listener is not notified.
        ProdutoRecomendadoImagemEntityFactory factory = new ProdutoRecomendadoImagemEntityFactory();
        factory.createNew(imagemTO);
        produtoRecomendadoEntity.removerImagem(imagemTO.getChave());
        listener.atualizarImagemProdutoRecomendado(produtoRecomendadoEntity.getImagensTO());
    }

    /**
     * Leaves unit, product and compendium product unset, so the total depends only on area size,
     * dosage and whatever defaults the entity applies.
     */
    public BigDecimal calcularTotalAplicado(BigDecimal tamanhoArea, BigDecimal dosagem) throws Exception {
        return this.calcularTotalAplicado(tamanhoArea, dosagem, 0L, 0L, 0L);
    }

    /**
     * A zero id means "not given". When both product ids are non-zero, only idProduto is used and
     * idProdutoCompendio is ignored.
     */
    public BigDecimal calcularTotalAplicado(BigDecimal tamanhoArea, BigDecimal dosagem, long idUnidadeMedida, long idProduto, long idProdutoCompendio) throws Exception {
        // Empty area list with database lookup switched on, so anything the total needs is fetched
        // on demand rather than preloaded.
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<String>());
        cache.habilitaBuscaNoBanco(true);
        ProdutoAplicacaoEntity produtoAplicacaoEntity = new ProdutoAplicacaoEntity();
        produtoAplicacaoEntity.alterarTamanhoArea(tamanhoArea);
        produtoAplicacaoEntity.alterarDosagem(dosagem);
        if(idUnidadeMedida != 0L) {
            produtoAplicacaoEntity.alterarUnidadeMedida(new Identity(idUnidadeMedida));
        }
        if(idProduto != 0L) {
            produtoAplicacaoEntity.alterarProduto(new Identity(idProduto));
        } else if(idProdutoCompendio != 0L) {
            produtoAplicacaoEntity.alterarProdutoCompendio(new Identity(idProdutoCompendio));
        }

        return produtoAplicacaoEntity.getTotalDosagem(cache);
    }

    /**
     * Each TO's key is normalised and written back before the factory reads it. After the call it
     * holds the new entity's id, so the returned list carries the created ids. Products whose area
     * is unknown are still built and still get their images, but they are not attached to any
     * area.
     */
    public List<ProdutoAgricolaTO> adicionarProdutoAplicado(List<ProdutoAgricolaTO> produtosTO) throws Exception {
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<String>());
        cache.habilitaBuscaNoBanco(true);
        ArrayList<ProdutoAgricolaTO> produtosTOList = new ArrayList<ProdutoAgricolaTO>(0);
        ProdutoAplicacaoEntityFactory produtoAplicacaoFactory = new ProdutoAplicacaoEntityFactory();
        for (ProdutoAgricolaTO produto : produtosTO) {
            String idProdutoRecomendado = verificaChave(produto.getChave());
            produto.setChave(idProdutoRecomendado);
            ProdutoAplicacaoEntity produtoAplicacaoEntity = produtoAplicacaoFactory.createNew(produto);
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(produto.getIdArea());

            produtoAplicacaoEntity.alterarCor(produto.getCorAreaMapeada());
            produtoAplicacaoEntity.alterarPontos(produto.getPontos());
            if (areaEntity != null) {
                // Only in a batch of two or more does the area's own size replace the size sent in
                // the TO. A single product keeps the size the caller supplied.
                if (produtosTO.size() > 1) {
                    produtoAplicacaoEntity.alterarTamanhoArea(areaEntity.getTamanhoArea());
                }
                areaEntity.adicionarProdutoAplicacao(produtoAplicacaoEntity);
            }
            // remove referências a produtos recomendados que não existem na área
            if(areaEntity != null && produtoAplicacaoEntity.getProdutoRecomendadoList() != null) {
                for (Iterator<Identity<ProdutoRecomendadoEntity>> it
                             = produtoAplicacaoEntity.getProdutoRecomendadoList().iterator(); it.hasNext();) {
                    Identity<ProdutoRecomendadoEntity> idRecomendado = it.next();
                    if(areaEntity.getProdutoRecomento(idRecomendado.toString()) == null) {
                        it.remove();
                    }
                }
            }


            if (areaEntity != null) {
                // Adds the area's whole application list, not just the new product. The listener
                // therefore receives the current state of each touched area.
                produtosTOList.addAll(areaEntity.getProdutosAplicacaoTO(cache));
            }

            // Must come after the entity is created, because the id only exists from then on. The
            // image calls below run against that entity.
            produto.setChave(produtoAplicacaoEntity.getId().toString());
            for (ImagemProdutoAplicacaoTO imagemTO : produto.getImagensProdutoAplicacao()) {
                this.adicionarImagemProdutoAplicacao(produtoAplicacaoEntity, imagemTO);
            }
        }

        Collections.sort(produtosTOList);
        listener.atualizarProdutosAplicados(produtosTOList);
        // Cleared only after the listener has consumed the TOs built from this cache.
        cache.cleanAll();
        return produtosTO;
    }

    public void removerProdutoAplicado(String idArea, String idProdutoAplicado, String idUsuario) throws Exception {
        Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        if (areaEntity != null) {
            areaEntity.removerProdutoAplicado(idProdutoAplicado, usuario);
        }
    }

    /**
     * A null idAreas means every area in the aggregate. The ids are copied into a new list so the
     * cache and the loop work on the same snapshot. Ids with no matching area are skipped.
     */
    public ArrayList<ProdutoAgricolaTO> getProdutosAplicadosTO(List<String> idAreas) throws Exception {
        ArrayList<ProdutoAgricolaTO> produtos = new ArrayList<ProdutoAgricolaTO>(0);
        if (idAreas == null) {
            idAreas = new ArrayList<String>(projetoAgricolaAggregate.getIdAreas());
        }
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(idAreas);
        // Preloads products, units and unit conversions for these areas before any TO is built.
        cache.loadProduto().loadMedidas().loadConversoesMedidas();
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                produtos.addAll(areaEntity.getProdutosAplicacaoTO(cache));
            }
        }
        Collections.sort(produtos);
        cache.cleanAll();
        return produtos;
    }

    /**
     * Returns null when the area is unknown. In that branch the cache is cleaned before returning.
     */
    public ProdutoAgricolaTO getProdutoAplicacaoTO(String idArea, String idProduto) throws Exception {
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(Arrays.asList(idArea));
        cache.habilitaBuscaNoBanco(true);       
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        ProdutoAgricolaTO produtoTO;
        if (areaEntity != null) {
            ProdutoAplicacaoEntity produto = areaEntity.getProdutoAplicado(idProduto);
            produtoTO = produto.getProdutoTO(cache);
        } else {
            cache.cleanAll();
            produtoTO = null;
        }
        return produtoTO;
    }

    /**
     * A fresh entity is used only to reach calculaDoseBomba; nothing is stored in the aggregate.
     */
    public BigDecimal calculaDoseBombaProdutoAplicado(BigDecimal pulverizador, BigDecimal vazao, BigDecimal dosagem){
        ProdutoRecomendadoEntity entity = new ProdutoRecomendadoEntity();
        return entity.calculaDoseBomba(pulverizador, vazao, dosagem);
    }

    /**
     * Builds a detached image entity and validates it against a throwaway product. Nothing is
     * stored and the listener is not notified.
     */
    public void validarImagemProdutoAplicacao(ImagemProdutoAplicacaoTO imagemTO) throws ValidationException, WSException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        ProdutoAplicacaoImagemEntityFactory factory = new ProdutoAplicacaoImagemEntityFactory();
        ProdutoAplicacaoImagemEntity entity = factory.createNew(imagemTO);
        ProdutoAplicacaoEntity produtoAplicacao = new ProdutoAplicacaoEntity();
        produtoAplicacao.validarImagem(entity);
    }

    public void adicionarImagemProdutoAplicacao(String idProdutoAplicacao, ImagemProdutoAplicacaoTO imagemTO) throws ValidationException, LogicException {
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()){
            ProdutoAplicacaoEntity produtoAplicacaoEntity = areaEntity.getProdutoAplicado(idProdutoAplicacao);
            if (produtoAplicacaoEntity != null){
                this.adicionarImagemProdutoAplicacao(produtoAplicacaoEntity,imagemTO);
                break;
            }
        }
    }

    /**
     * Writes the normalised key back into imagemTO first, because the factory builds the entity
     * from the TO.
     */
    protected void adicionarImagemProdutoAplicacao(ProdutoAplicacaoEntity produtoAplicacao, ImagemProdutoAplicacaoTO imagemTO) throws LogicException, ValidationException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        ProdutoAplicacaoImagemEntityFactory factory = new ProdutoAplicacaoImagemEntityFactory();
        ProdutoAplicacaoImagemEntity entity = factory.createNew(imagemTO);
        produtoAplicacao.adicionarImagem(entity);
        listener.atualizarImagemProdutoAplicacao(produtoAplicacao.getImagensTO());
    }

    /**
     * Returns an empty list when no area holds the id. Otherwise returns only the first matching
     * area's images.
     */
    public List<ImagemProdutoAplicacaoTO> getImagenProdutoAplicacaoTO(String idProdutoAplicacao) throws LogicException {
        List<ImagemProdutoAplicacaoTO> imagensTO = new ArrayList<ImagemProdutoAplicacaoTO>(0);
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()) {
            if (areaEntity.getProdutoAplicado(idProdutoAplicacao) != null) {
                ProdutoAplicacaoEntity produtoAplicacaoEntity = areaEntity.getProdutoAplicado(idProdutoAplicacao);
                imagensTO.addAll(produtoAplicacaoEntity.getImagensTO());
                break;
            }
        }
        return imagensTO;
    }

    public void removerImagemProdutoAplicacao(String idProdutoAplicacao, ImagemProdutoAplicacaoTO imagemTO) throws ValidationException, LogicException {
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()){
            ProdutoAplicacaoEntity produtoAplicacaoEntity = areaEntity.getProdutoAplicado(idProdutoAplicacao);
            if (produtoAplicacaoEntity != null){
                this.removerImagemProdutoAplicacao(produtoAplicacaoEntity,imagemTO);
                break;
            }
        }
    }

    public void removerImagemProdutoAplicacao(ProdutoAplicacaoEntity produtoAplicacaoEntity, ImagemProdutoAplicacaoTO imagemTO) throws LogicException, ValidationException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        ProdutoAplicacaoImagemEntityFactory factory = new ProdutoAplicacaoImagemEntityFactory();
        factory.createNew(imagemTO);
        produtoAplicacaoEntity.removerImagem(imagemTO.getChave());
        listener.atualizarImagemProdutoAplicacao(produtoAplicacaoEntity.getImagensTO());
    }

    /**
     * Works on a throwaway entity, so nothing in the aggregate changes.
     */
    public BigDecimal calcularValorServico(String tempo, String idServicoRealizado) throws LogicException {
        ServicoRealizadoEntity entity = new ServicoRealizadoEntity();
        entity.alterarTempo(tempo);
        entity.alterarServico(Identity.createFrom(idServicoRealizado));
        return entity.calculaValorServico();
    }

    /**
     * A new entity is created for every area, so each area owns its own copy of the service.
     * Unknown areas are skipped for attachment, but the entity still gets GPS points and images.
     */
    public void adicionarServicoRealizado(List<String> idAreas, ServicoRealizadoTO servicoTO, Boolean atualizarEstagio) throws ValidationException, WSException, AtualizarEstagioException {
        String idServicoRealizado = verificaChave(servicoTO.getChave());
        servicoTO.setChave(idServicoRealizado);
        boolean atualizouEstagio = false;
        List<ServicoRealizadoTO> servicosRealizadosTOList = new ArrayList<ServicoRealizadoTO>(0);
        ServicoRealizadoEntityFactory servicoRealizadoFactory = new ServicoRealizadoEntityFactory();
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            ServicoRealizadoEntity servicoRealizadoEntity = servicoRealizadoFactory.createNew(servicoTO);
            servicoRealizadoEntity.alterarCor(servicoTO.getCorAreaMapeada());
            if (areaEntity != null) {
                // AtualizarEstagioException from one area is caught so the remaining areas are
                // still processed and the listener still receives the full list. It is rethrown
                // once, after the loop.
                try {
                    if(idAreas.size() >1){
                        servicoRealizadoEntity.alterarTamanhoArea(areaEntity.getTamanhoArea());
                    }
                    // atualizouEstagio stays false until some area throws. Every later area
                    // receives true.
                    areaEntity.adicionarServicoRealizado(servicoRealizadoEntity, atualizouEstagio);
                    servicosRealizadosTOList.addAll(areaEntity.getServicosRealizadosTO());
                } catch(AtualizarEstagioException e) {
                    servicosRealizadosTOList.addAll(areaEntity.getServicosRealizadosTO());
                    atualizouEstagio = true;
                }
            }

            // GPS points are added only when the normalised key is exactly "0". The area id comes
            // from the TO, not from the area being looped over.
            if (idServicoRealizado.equals("0")) {
                this.adicionarPontoGPS(servicoRealizadoEntity, servicoTO.getPontos(), servicoTO.getIdArea());
            }

            for (ImagemServicoTO imagemTO : servicoTO.getImagens()) {
                this.adicionarImagemServicoRealizado(servicoRealizadoEntity, imagemTO);
            }
        }
        Collections.sort(servicosRealizadosTOList);
        listener.atualizarServicosRealizados(servicosRealizadosTOList);
        // Thrown only after the listener has been updated, so callers get both the new list and
        // the signal.
        if(atualizouEstagio) {
            throw new AtualizarEstagioException();
        }
    }

    /**
     * The user identity is built before the area lookup, so an id that createFrom rejects fails
     * even when the area is unknown. An unknown area is otherwise ignored.
     */
    public void removerServicoRealizado(String idArea, String idServicoRealizado, String idUsuario) throws Exception {
        Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        if (areaEntity != null) {
            areaEntity.removerServicoRealizado(idServicoRealizado, usuario);
        }
    }

    /**
     * A null idAreas means every area. Ids with no matching area are skipped. The result is sorted
     * either way.
     */
    public List<ServicoRealizadoTO> getServicoRealizadoTO(List<String> idAreas) throws LogicException {
        List<ServicoRealizadoTO> servicos = new ArrayList<ServicoRealizadoTO>(0);
        if (idAreas == null) {
            for (ProjetoAgricolaAreaEntity areaEntity : projetoAgricolaAggregate.getAreas()) {
                servicos.addAll(areaEntity.getServicosRealizadosTO());
            }
        } else {
            for (String idArea : idAreas) {
                ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
                if (areaEntity != null) {
                    servicos.addAll(areaEntity.getServicosRealizadosTO());
                }
            }
        }
        Collections.sort(servicos);
        return servicos;
    }

    /**
     * Returns null when the area is unknown. The area's description is passed in to build the TO.
     */
    public ServicoRealizadoTO getServicoTO(String idArea, String idServicoRealizado) throws LogicException {
        ServicoRealizadoTO servicoRealizadoTO;
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        if (areaEntity != null) {
            ServicoRealizadoEntity locacao = areaEntity.getServicoRealizado(idServicoRealizado);
            servicoRealizadoTO = locacao.getServicoRealizadoTO(areaEntity.getDescricaoArea());
        } else {
            servicoRealizadoTO = null;
        }
        return servicoRealizadoTO;
    }

    /**
     * Validation only; the entity is detached and nothing is stored.
     */
    public void validarImagemServicoRealizado(ImagemServicoTO imagemTO) throws ValidationException, WSException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        ServicoRealizadoImagemEntityFactory factory = new ServicoRealizadoImagemEntityFactory();
        ServicoRealizadoImagemEntity entity = factory.createNew(imagemTO);
        ServicoRealizadoEntity servicoRealizado = new ServicoRealizadoEntity();
        servicoRealizado.validarImagem(entity);
    }

    public void adicionarImagemServicoRealizado(String idServicoRealizado, ImagemServicoTO imagemTO) throws ValidationException, LogicException {
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()){
            ServicoRealizadoEntity servicoRealizadoEntity = areaEntity.getServicoRealizado(idServicoRealizado);
            if (servicoRealizadoEntity != null){
                this.adicionarImagemServicoRealizado(servicoRealizadoEntity,imagemTO);
                break;
            }
        }
    }

    /**
     * Appends the image, then sends the service's full image list to the listener.
     */
    protected void adicionarImagemServicoRealizado(ServicoRealizadoEntity servicoRealizado, ImagemServicoTO imagemTO) throws LogicException, ValidationException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        ServicoRealizadoImagemEntityFactory factory = new ServicoRealizadoImagemEntityFactory();
        ServicoRealizadoImagemEntity entity = factory.createNew(imagemTO);
        servicoRealizado.adicionarImagem(entity);
        listener.atualizarImagemServicoRealizado(servicoRealizado.getImagensTO());
    }

    /**
     * Returns an empty list when no area holds the id. Otherwise returns the first matching area's
     * images.
     */
    public List<ImagemServicoTO> getImagemServicoRealizadoTO(String idServicoRealizado) throws LogicException {
        List<ImagemServicoTO> imagensTO = new ArrayList<ImagemServicoTO>(0);
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()) {
            if (areaEntity.getServicoRealizado(idServicoRealizado) != null) {
                ServicoRealizadoEntity servicoRealizadoEntity = areaEntity.getServicoRealizado(idServicoRealizado);
                imagensTO.addAll(servicoRealizadoEntity.getImagensTO());
                break;
            }
        }
        return imagensTO;
    }

    /**
     * The first area holding the id wins. With no match, nothing happens and the listener is not
     * called.
     */
    public void removerImagemServicoRealizado(String idServicoRealizado, ImagemServicoTO imagemTO) throws ValidationException, LogicException {
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()){
            ServicoRealizadoEntity servicoRealizadoEntity = areaEntity.getServicoRealizado(idServicoRealizado);
            if (servicoRealizadoEntity!=null){
                this.removerImagemServicoRealizado(servicoRealizadoEntity,imagemTO);
                break;
            }
        }
    }

}

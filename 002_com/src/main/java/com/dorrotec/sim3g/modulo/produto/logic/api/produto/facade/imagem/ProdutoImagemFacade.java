/*
 * Serves the product image screen, and most operations build a fresh ProdutoImagemEntityRepository
 * and delegate to it, so no repository state is shared between calls. The initial image list is
 * pushed to the listener rather than returned, while the other operations return their results, if
 * any, directly. Saving a new image goes through the DAOs instead: it reads the last order via
 * buscarUltimaOrdem, persists the image and its file, then refreshes the default image through
 * setImagemPadraoPedido.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.imagem;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoImagemFileDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemListener;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.model.ProdutoImagemEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implementação da facade de imagens de produto.
 * 
 */
public class ProdutoImagemFacade implements IProdutoImagemFacade {

    /** Identificação do produto */
    private Identity<ProdutoAggregate> idProduto;

    /** Identificação do usuário */
    private Identity<UsuarioEntity> idUsuario;

    /** Objeto de notificação da view */
    private IProdutoImagemListener listener;

    /**
     * Retorna o delegator de notificação da view.
     * 
     * @return listener da view
     */
    @SuppressWarnings("unchecked")
    public EventDelegatorFactory.IEventDelegator<IProdutoImagemListener> getEventDelegator() {
        // The cast relies on the object stored by the constructor, built by createEventDelegator,
        // also being an IEventDelegator; if it were not, this line would throw ClassCastException.
        return (EventDelegatorFactory.IEventDelegator<IProdutoImagemListener>) this.listener;
    }

    /**
     * Construtor default.
     * 
     * @param idUsuario A identificação do usuário logado
     * @param idProduto A identificação do produto em uso
     */
    public ProdutoImagemFacade(final Long idUsuario, final Long idProduto) {
        // Toda operação é associada ao id do produto e do usuario logado
        this.idProduto = new Identity<ProdutoAggregate>(idProduto);
        this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
        // The listener is a delegator object, not the view itself; getEventDelegator exposes it
        // under its delegator type.
        this.listener = EventDelegatorFactory.createEventDelegator(IProdutoImagemListener.class);
    }

    /**
     * Método que retorna os dados para a busca
     */
    /**
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacade#buscaImagensProduto(java.lang.Long)
     */
    public void buscaImagensProduto(Long id) throws Exception {
        List<ProdutoImagemTO> lista;
        ProdutoImagemEntityRepository produtoImagemEntityRepository = new ProdutoImagemEntityRepository();
        // Looks up by the id argument, not by the idProduto field set in the constructor.
        lista = produtoImagemEntityRepository.buscarProdutoImagem(id);
        // The list reaches the view only through dadosIniciais; the method returns nothing.
        this.listener.dadosIniciais(lista);

    }

    /**
     * Ordena em ordem crescente de acordo com o campo ordem
     * 
     * @param lista lista a ordenar
     * @return a própria lista ordenada
     */
    /**
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacade#ordenaLista(java.util.List)
     */
    public List<ProdutoImagemTO> ordenaLista(List<ProdutoImagemTO> lista) {
        // Collections.sort reorders the given list in place and is stable, so images with equal
        // ordem keep their relative order; the list must be modifiable.
        Collections.sort(lista, new Comparator<ProdutoImagemTO>() {

            @Override
            public int compare(ProdutoImagemTO TO1, ProdutoImagemTO TO2) {
                // The sign follows the difference of the two ordem values: ordem 3 against 1 gives
                // 2, so 3 sorts after 1.
                return (int) (TO1.getOrdem() - TO2.getOrdem());
            }

        });
        // The same list object is returned, already reordered, not a copy.
        return lista;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacade#alteraDescricao(java.lang.Long, java.lang.String)
     */
    public void alteraDescricao(Long idProdutoImagem, String descricao) throws RepositoryException {
        ProdutoImagemEntityRepository produtoImagemEntityRepository = new ProdutoImagemEntityRepository();
        produtoImagemEntityRepository.alteraDescricao(idProdutoImagem, descricao);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacade#buscaDescricao(java.lang.Long)
     */
    public String buscaDescricao(Long idProdutoImagem) throws Exception {
        ProdutoImagemEntityRepository produtoImagemEntityRepository = new ProdutoImagemEntityRepository();
        return produtoImagemEntityRepository.buscaDescricao(idProdutoImagem);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacade#remove(java.lang.Long)
     */
    public void remove(Long id) throws Exception {
        ProdutoImagemEntityRepository produtoImagemEntityRepository = new ProdutoImagemEntityRepository();
        produtoImagemEntityRepository.remove(id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacade#gravarOrdem(java.lang.String, java.lang.Long)
     */
    public void gravarOrdem(String idsOrdenados, Long idProduto) throws Exception {
        ProdutoImagemEntityRepository produtoImagemEntityRepository = new ProdutoImagemEntityRepository();
        produtoImagemEntityRepository.gravarOrdem(idsOrdenados, idProduto);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacade#exibirImagem(java.lang.Long)
     */
    public byte[] exibirImagem(Long id) throws Exception {
        ProdutoImagemEntityRepository produtoImagemEntityRepository = new ProdutoImagemEntityRepository();
        return produtoImagemEntityRepository.exibirImagem(id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.imagem.IProdutoImagemFacade#buscarUltimaOrdem(java.lang.Long)
     */
    public Long buscarUltimaOrdem(Long idProduto) throws Exception {
        ProdutoImagemEntityRepository produtoImagemEntityRepository = new ProdutoImagemEntityRepository();
        return produtoImagemEntityRepository.buscarUltimaOrdem(idProduto);
    }

    /**
     * Private step, called in this class only by gravarImagem after the new image is persisted.
     */
    private void setImagemPadraoPedido(long idProduto) throws Exception {
        ProdutoImagemEntityRepository produtoImagemEntityRepository = new ProdutoImagemEntityRepository();
        produtoImagemEntityRepository.setImagemPadraoPedido(idProduto);
    }

    /**
     * Grava uma nova imagem para o produto, na ordem seguinte à última existente, e atualiza a imagem padrão.
     */
    public ProdutoImagem gravarImagem(Long idProduto, String descricao, byte[] imagem) throws Exception {
        // Gets the three DAOs from DAOFactory by entity class; the casts assume the factory
        // returns the matching DAO interfaces.
        IProdutoImagemFileDAO imagemDAO = (IProdutoImagemFileDAO) DAOFactory.getDao(ProdutoImagemFile.class);
        IProdutoImagemDAO dao = (IProdutoImagemDAO) DAOFactory.getDao(ProdutoImagem.class);
        IProdutoDAO produtoDAO = (IProdutoDAO) DAOFactory.getDao(Produto.class);
        Produto produto = (Produto) produtoDAO.findByPk(idProduto);
        // buscarUltimaOrdem returns a Long that is unboxed here, so a null result would throw
        // NullPointerException.
        long ordem = buscarUltimaOrdem(idProduto);
        // The new image goes one past the current last: a last ordem of 4 gives 5, which places it
        // at the end of the sorted list.
        ordem++;
        ProdutoImagemFile file = new ProdutoImagemFile();
        file.setImagem(imagem);
        ProdutoImagem produtoImagem = new ProdutoImagem();
        produtoImagem.setDescricao(descricao);
        produtoImagem.setImagem(file);
        produtoImagem.setOrdem(ordem);
        produtoImagem.setProduto(produto);
        // Links the file and the image in both directions before either is persisted.
        file.setProdutoImagem(produtoImagem);
        // The image record is persisted before its file, which refers back to it.
        dao.persist(produtoImagem);
        imagemDAO.persist(file);
        // Runs after both persists, so the default image is set with the new image already stored.
        setImagemPadraoPedido(idProduto);
        return produtoImagem;
    }
}

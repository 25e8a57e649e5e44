/*
 * Drives the editing of a Conjunto record for a UI: it reads and writes through DAOs from
 * DAOFactory and reports results through two event delegators, one for the record screen and one
 * for the product pick list. Edits are held in memory until a save. New images wait in toAdd,
 * group additions, edits and removals wait in three lists, and product links are tracked by a
 * SlickGridComponent plus the produtosVinculados set. save persists the record first, then the
 * product links from the grid, then image order, deletions and new images. getGrupoList must run
 * before addGrupo, editGrupo, removeGrupo or saveGrupos, since it creates the lists those methods
 * use.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.conjunto.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IConjuntoCatalogoDAO;
import com.dorrotec.sim3g.dao.api.IConjuntoDAO;
import com.dorrotec.sim3g.dao.api.IConjuntoImagemDAO;
import com.dorrotec.sim3g.dao.api.IConjuntoImagemFileDAO;
import com.dorrotec.sim3g.dao.api.IGrupoConjuntoDAO;
import com.dorrotec.sim3g.dao.api.IImagemMiniaturaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConjuntoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoCatalogo;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagem;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;
import com.dorrotec.sim3g.entity.api.model.GrupoConjunto;
import com.dorrotec.sim3g.entity.api.model.ImagemMiniatura;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConjunto;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.IConjuntoFacade;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.IConjuntoListener;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.IConjuntoProdutoPickListListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.ConjuntoPickListTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.ConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.validacao.ConjuntoValidacaoLogica;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.conjunto.facade.picklist.ConjuntoPickListGridDAO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class ConjuntoFacade implements IConjuntoFacade {
    private long idUsuarioLogado = 0;
    /**
     * Results for the record screen go out through this delegator; getEventDelegator hands it to
     * callers cast to IEventDelegator so they can attach handlers.
     */
    private IConjuntoListener listener;
    private IConjuntoProdutoPickListListener listenerProduto;
    /**
     * Holds the pick list rows and tracks which ids were modified and which were removed;
     * validation, save and both product searches read these sets.
     */
    private SlickGridComponent<ConjuntoPickListTO> slickGridProduto;
    /**
     * Ids of the products shown as linked. addProdutoConjuntoVinculados replaces the whole set,
     * and getListProdutoVinculados prunes ids that were removed in the grid.
     */
    private Set<Long> produtosVinculados;
    /**
     * Images from addImagem that are not yet saved, keyed by negative temporary pks; saveOrdem
     * clears it when it finishes.
     */
    private List<ConjuntoImagem> toAdd;
    /**
     * These stay null until getGrupoList creates them.
     */
    private List<GrupoConjunto> grupoToAdd, grupoToEdit, grupoToRemove;
    /**
     * Counts down to give pending groups negative ids. It is never reset, so ids stay unique
     * across getGrupoList calls on the same facade.
     */
    private int grupoTempId = 0;
    
    public ConjuntoFacade() {
        listener = EventDelegatorFactory.createEventDelegator(IConjuntoListener.class);
        listenerProduto = EventDelegatorFactory.createEventDelegator(IConjuntoProdutoPickListListener.class);
        slickGridProduto = new SlickGridComponent<ConjuntoPickListTO>(ProdutoConjunto.class);
        produtosVinculados = new HashSet<Long>(0);
        toAdd = new LinkedList<ConjuntoImagem>();
    }
    
    public ConjuntoFacade(long idUsuarioLogado) {
        this();
        this.idUsuarioLogado = idUsuarioLogado;
    }

    @Override
    public void getList(String termo) throws Exception {
        // Fetches the first page, rows 0 to 17, for the screen context; getListAjax fetches later
        // pages of the same size as JSON.
        List itens = getConjuntoList(termo, 0, 18);
        listener.retrieveItensContext(itens);
    }
    
    @Override
    public void getListAjax(String termo, int first) throws Exception {
        List itens = getConjuntoList(termo, first, 18);
        listener.retrieveItensJSON(itens);
    }
    
    private List getConjuntoList(String termo, int first, int rowsPg) throws Exception {
        IConjuntoDAO dao = (IConjuntoDAO) DAOFactory.getDao(Conjunto.class);
        return dao.getListTodos(termo, first, rowsPg, ConjuntoTO.class);
    }
    
    @Override
    public void getConjuntoImage(long idConjunto, long ordem) throws Exception {
        IConjuntoDAO dao = (IConjuntoDAO) DAOFactory.getDao(Conjunto.class);
        IConjuntoImagemDAO ciDao = (IConjuntoImagemDAO) DAOFactory.getDao(ConjuntoImagem.class);
        long count = dao.getImagesNumber(idConjunto);
        
        // Wraps the requested position around. With 3 images, ordem 4 becomes 1 and ordem 0
        // becomes 3. With no images count is 0, so ordem becomes 1 or 0.
        if(ordem > count) {
            ordem = 1;
        } else if(ordem < 1) {
            ordem = count;
        }
        
        byte[] image = ciDao.getConjuntoImagemByOrder(idConjunto, ordem, true);
        // The wrapped position is returned along with the bytes so the caller knows which image it
        // is showing.
        listener.retrieveImageJSON(image, ordem);
    }

    @Override
    public void editConjunto(long id) throws Exception {
        IConjuntoDAO dao = (IConjuntoDAO) DAOFactory.getDao(Conjunto.class);
        IGrupoConjuntoDAO gcDao = (IGrupoConjuntoDAO) DAOFactory.getDao(GrupoConjunto.class);
        IConjuntoImagemDAO ciDao = (IConjuntoImagemDAO) DAOFactory.getDao(ConjuntoImagem.class);
        Conjunto c = (Conjunto) dao.findByPk(id);
        List<ConjuntoImagem> ciList = ciDao.getConjuntoImagemOrdered(id);
        // Sends the record, the group list from getParentList and its images sorted by order, all
        // in one event.
        listener.retrieveConjuntoContext(c, gcDao.getParentList(), ciList);
    }
    
    @Override
    public void save(Conjunto c, List<Long> ordem) throws Exception {
        // Rejects the save before anything is written when no image order is given, so every saved
        // record has at least one image position.
        validateConjunto(ordem);
        IConjuntoDAO dao = (IConjuntoDAO) DAOFactory.getDao(Conjunto.class);
        dao.persist(c);
        
        // The record is persisted first; its PK is then stamped onto the pick list rows, and the
        // images are linked to it.
        saveProdutoConjunto(c); // salvar Produtos
        saveOrdem(c, ordem); // salvar Imagens
        
        listener.retrieveIdConjuntoContexto(c.getPK());
    }
    
    @Override
    public void validaConjunto(Conjunto c) throws ValidationException {
        List<Long> produtos;
        
        // When the grid has modified ids, those are the products checked, and they also replace
        // produtosVinculados. Otherwise the stored links minus the grid removals are used.
        if(slickGridProduto.getIdModificados().length != 0) {
            produtos = Arrays.asList(slickGridProduto.getIdModificados());
            addProdutoConjuntoVinculados(slickGridProduto.getModificados());
        } else {
            produtos = getListProdutoVinculados();
        }
        
        ConjuntoValidacaoLogica cvl = new ConjuntoValidacaoLogica();
        cvl.setProdutos(produtos);
        cvl.isValid(c);
    }
    
    /**
     * Returns produtosVinculados minus the ids removed in the grid, and applies that removal to
     * the field itself. Example: linked {1,2,3} and removed {2,5} give {1,3}. An empty set gives
     * an empty list.
     */
    private List<Long> getListProdutoVinculados() {
        List<Long> retorno = new ArrayList<Long>(0);
        
        if(produtosVinculados.size() != 0) {
            if(slickGridProduto.getIdRemovidos().length != 0) {
                Set<Long> pr = new HashSet<Long>(Arrays.asList(slickGridProduto.getIdRemovidos()));
                Set<Long> removerProdutos = new HashSet<Long>(0);
                
                for(Long pd: produtosVinculados) {
                    if(pr.contains(pd)) {
                        removerProdutos.add(pd);
                    }
                }
                
                if(removerProdutos.size() != 0) {
                    produtosVinculados.removeAll(removerProdutos);
                }
                
                retorno = new ArrayList<Long>(produtosVinculados);
            } else {
                retorno = new ArrayList<Long>(produtosVinculados);
            }
        }
        
        return retorno;
    }
    
    private void saveProdutoConjunto(Conjunto c) throws Exception {
        // Every grid row gets the record's key before the save, so rows added for a new record
        // point at it; only the modified ids are passed to the DAO.
        updateConjuntoID(slickGridProduto.getItens(), c.getPK());
        ConjuntoPickListGridDAO dao = new ConjuntoPickListGridDAO(ProdutoConjunto.class, slickGridProduto);
        dao.save(slickGridProduto.getIdModificados());
        // After the save, the pick list screen gets the rows in error, an empty removed list, and
        // the rows saved successfully.
        listenerProduto.atualizaItemsError(slickGridProduto.getItensComErro());
        listenerProduto.atualizaItemsRemovidos(new ArrayList<ConjuntoPickListTO>());
        listenerProduto.atualizaItems(dao.getSavedSuccessList());
    }
    
    private void updateConjuntoID(List<ConjuntoPickListTO> list, long idConjunto) {
        for(ConjuntoPickListTO c: list) {
            c.setIdConjunto(idConjunto);
        }
    }
    
    /**
     * ordemList gives image keys in display order. An image's ordem is its index plus one, and the
     * image at index 0 becomes the record's default image. Example: with [7,-1,5], image 7 gets 1
     * and is the default, pending image -1 gets 2, and image 5 gets 3.
     */
    private void saveOrdem(Conjunto c, List<Long> ordemList) throws Exception {
        IConjuntoImagemDAO dao = (IConjuntoImagemDAO) DAOFactory.getDao(ConjuntoImagem.class);
        IConjuntoDAO cDao = (IConjuntoDAO) DAOFactory.getDao(Conjunto.class);
        IConjuntoImagemFileDAO cifDao = (IConjuntoImagemFileDAO) DAOFactory.getDao(ConjuntoImagemFile.class);
        IImagemMiniaturaDAO imDao = (IImagemMiniaturaDAO) DAOFactory.getDao(ImagemMiniatura.class);
        List<ConjuntoImagem> ciList = c.getConjuntoImagemList();
        
        if(ciList != null) {
            for(ConjuntoImagem ci: ciList) {
                long pk = ci.getPK();
                // pk is boxed to Long, so indexOf matches by value.
                int ordem = ordemList.indexOf(pk);
                
                // A stored image missing from ordemList is deleted. First, every record that uses
                // its file as the default image loses that default. Then the thumbnail, the file
                // and the link are removed, in that order.
                if(ordem < 0) {
                    ConjuntoImagemFile cif = ci.getImagem();
                    ImagemMiniatura im = cif.getMiniatura();
                    
                    for(Conjunto cc: cif.getConjuntoList()) {
                        cc.setImagemPadrao(null);
                        cDao.persist(cc);
                    }
                    
                    imDao.remove(im);
                    cifDao.remove(cif);
                    dao.remove(ci);
                } else {
                    ci.setOrdem(ordem+1);
                    dao.persist(ci);
                    
                    if(ordem == 0) {
                        c.setImagemPadrao(ci.getImagem());
                        cDao.persist(c);
                    }
                }
            }
        }
        
        // Pending images are matched by their negative temporary key; any that are absent from
        // ordemList are discarded by the clear below.
        for(ConjuntoImagem ci: toAdd) {
            long pk = ci.getPK();
            int ordem = ordemList.indexOf(pk);
            
            if(ordem >= 0) {
                ci.setOrdem(ordem+1);
                // The temporary key is reset to 0 so it is not kept as the image's key.
                ci.setPK(0);
                ConjuntoImagemFile cif = ci.getImagem();
                ImagemMiniatura im = cif.getMiniatura();
                ci.setConjunto(c);
                dao.persist(ci);
                imDao.persist(im);
                cifDao.persist(cif);
                
                if(ordem == 0) {
                    c.setImagemPadrao(cif);
                    cDao.persist(c);
                }
            }
        }
        
        // Clearing prevents the next save from adding these images again, and it restarts
        // temporary keys at -1.
        toAdd.clear();
    }
    
    private void validateConjunto(List<Long> ordem) throws Exception {
        if(ordem == null || ordem.size() == 0) {
            throw new ValidationException(AppMessages.get("standard.catalogo.conjunto.imagem.obrigatorio"), new ValidationError(null, null, null, null));
        }
    }
    
    @Override
    public void addImagem(byte[] imagem, byte[] miniatura) throws Exception {
        ConjuntoImagem ci = new ConjuntoImagem();
        ConjuntoImagemFile cif = new ConjuntoImagemFile();
        ImagemMiniatura im = new ImagemMiniatura();
        // Pending images get negative temporary keys, -(size+1): the first is -1, the second -2.
        // This lets ordemList in save mix them with stored image keys. toAdd only shrinks when it
        // is cleared after a save, so each key is unique among the pending images.
        long pk = (toAdd.size()+1)*(-1);
        ci.setPK(pk);
        cif.setImagem(imagem);
        ci.setImagem(cif);
        cif.setConjuntoImagem(ci);
        im.setImagem(miniatura);
        cif.setMiniatura(im);
        toAdd.add(ci);
        listener.retrieveConjuntoImagemJSON(ci);
    }
    
    @Override
    public void getGrupoList() throws Exception {
        // Each call starts a fresh set of pending group changes and discards any that were not
        // saved.
        grupoToAdd = new LinkedList<GrupoConjunto>();
        grupoToEdit = new LinkedList<GrupoConjunto>();
        grupoToRemove = new LinkedList<GrupoConjunto>();
        IGrupoConjuntoDAO dao = (IGrupoConjuntoDAO) DAOFactory.getDao(GrupoConjunto.class);
        listener.retriveGrupoContext(dao.getParentList());
    }

    @Override
    public void addGrupo(String nome, Long idParent) throws Exception {
        GrupoConjunto gc = new GrupoConjunto();
        // Pending groups also get negative temporary ids, counting down from -1.
        int id = --grupoTempId;
        gc.setPK(id);
        gc.setDescricao(nome);
        
        if(idParent != null) {
            GrupoConjunto sup;
            
            // A parent id below 1 refers to a pending group, which is looked up in grupoToAdd.
            // Otherwise the parent is a stub that carries only the stored key.
            if(idParent < 1) {
                sup = (GrupoConjunto) findGrupoConjuntoInList(idParent, grupoToAdd)[1];
            } else {
                sup = new GrupoConjunto();
                sup.setPK(idParent);
            }
            gc.setGrupoConjuntoSuperior(sup);
        }
        
        grupoToAdd.add(gc);
        listener.retrieveGrupoJSON(gc);
    }
    
    @Override
    public void editGrupo(String nome, long id) throws Exception {
        // A negative id is a pending group and is renamed in place. A stored group is loaded,
        // renamed and queued in grupoToEdit.
        if(id < 0) {
            GrupoConjunto gc = (GrupoConjunto) findGrupoConjuntoInList(id, grupoToAdd)[1];
            gc.setDescricao(nome);
        } else {
            IGrupoConjuntoDAO dao = (IGrupoConjuntoDAO) DAOFactory.getDao(GrupoConjunto.class);
            GrupoConjunto gc = (GrupoConjunto) dao.findByPk(id);
            gc.setDescricao(nome);
            grupoToEdit.add(gc);
        }
    }
    
    @Override
    public void removeGrupo(long idGrupoConjunto) throws Exception {
        // A pending group is dropped from grupoToAdd together with its pending direct children. A
        // stored group is queued for deletion as a key-only stub, any queued edit of it is
        // dropped, and its direct children are dropped from the pending adds and edits.
        if(idGrupoConjunto < 0) {
            Object info[] = findGrupoConjuntoInList(idGrupoConjunto, grupoToAdd);
            
            if(info != null) {
                grupoToAdd.remove(((Integer) info[0]).intValue());
            }
            
            removeGrupoConjuntoByParent(idGrupoConjunto, grupoToAdd);
        } else {
            GrupoConjunto gc = new GrupoConjunto();
            gc.setPK(idGrupoConjunto);
            grupoToRemove.add(gc);
            Object info[] = findGrupoConjuntoInList(idGrupoConjunto, grupoToEdit);
            
            if(info != null) {
                grupoToEdit.remove(((Integer) info[0]).intValue());
            }
            
            removeGrupoConjuntoByParent(idGrupoConjunto, grupoToAdd);
            removeGrupoConjuntoByParent(idGrupoConjunto, grupoToEdit);
        }
    }
    
    @Override
    public void saveGrupos() throws Exception {
        IGrupoConjuntoDAO dao = (IGrupoConjuntoDAO) DAOFactory.getDao(GrupoConjunto.class);
        IConjuntoDAO cDao = (IConjuntoDAO) DAOFactory.getDao(Conjunto.class);
        
        // The order is adds, then edits, then removals. Temporary negative keys are reset to 0
        // before persist.
        for(GrupoConjunto gc: grupoToAdd) {
            if(gc.getPK() < 0) {
                gc.setPK(0);
            }
            dao.persist(gc);
        }
        
        for(GrupoConjunto gc: grupoToEdit) {
            dao.persist(gc);
        }
        
        // refresh loads the stub's subgroups and records. Every record in the group or in one of
        // its direct subgroups loses its group link before that subgroup is removed, and the group
        // itself is removed last.
        for(GrupoConjunto gc: grupoToRemove) {
            dao.refresh(gc);
            
            if(gc.getGrupoConjuntoInferiorList() != null) {
                for(GrupoConjunto gc2: gc.getGrupoConjuntoInferiorList()) {
                    if(gc2.getConjuntoList() != null) {
                        for(Conjunto c: gc2.getConjuntoList()) {
                            c.setGrupoConjunto(null);
                            cDao.persist(c);
                        }
                    }
                    dao.remove(gc2);
                }
            }
            
            if(gc.getConjuntoList() != null) {
                for(Conjunto c: gc.getConjuntoList()) {
                    c.setGrupoConjunto(null);
                    cDao.persist(c);
                }
            }
            
            dao.remove(gc);
        }
        
        // The screen receives the refreshed group list, with null for the record and its images.
        listener.retrieveConjuntoContext(null, dao.getParentList(), null);
    }

    @Override
    public void deleteConjunto(long id) throws Exception {
        IConjuntoDAO dao = (IConjuntoDAO) DAOFactory.getDao(Conjunto.class);
        IConjuntoImagemDAO ciDao = (IConjuntoImagemDAO) DAOFactory.getDao(ConjuntoImagem.class);
        IConjuntoImagemFileDAO cifDao = (IConjuntoImagemFileDAO) DAOFactory.getDao(ConjuntoImagemFile.class);
        IImagemMiniaturaDAO imgMinDao = (IImagemMiniaturaDAO) DAOFactory.getDao(ImagemMiniatura.class);
        IProdutoConjuntoDAO pcDao = (IProdutoConjuntoDAO) DAOFactory.getDao(ProdutoConjunto.class);
        IConjuntoCatalogoDAO ccDao = (IConjuntoCatalogoDAO) DAOFactory.getDao(ConjuntoCatalogo.class);
        
        // Removes the file, link and thumbnail of each image, where the thumbnail may be null,
        // then the product links and catalog links, and removes the record itself last.
        Conjunto c = (Conjunto) dao.findByPk(id);
        List<ConjuntoImagem> ciList = c.getConjuntoImagemList();
        List<ProdutoConjunto> pcList = c.getProdutoConjuntoList();
        List<ConjuntoCatalogo> ccList = c.getConjuntoCatalogoList();
        
        for(ConjuntoImagem ci: ciList) {
            ConjuntoImagemFile cif = ci.getImagem();
            ImagemMiniatura imgMin = cif.getMiniatura();
            cifDao.remove(cif);
            ciDao.remove(ci);
            
            if(imgMin != null) {
                imgMinDao.remove(imgMin);
            }
        }
        
        for(ProdutoConjunto pc: pcList) {
            pcDao.remove(pc);
        }
        
        for(ConjuntoCatalogo cc: ccList) {
            ccDao.remove(cc);
        }
        
        dao.remove(c);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IConjuntoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IConjuntoListener>) listener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IConjuntoProdutoPickListListener> getEventDelegatorProduto() {
        return (EventDelegatorFactory.IEventDelegator<IConjuntoProdutoPickListListener>) listenerProduto;
    }
    
    /**
     * Returns {index as Integer, group} for the first group whose key equals the id. Returns null
     * when there is no match or the list is null or empty.
     */
    private Object[] findGrupoConjuntoInList(long idGrupoConjunto, List<GrupoConjunto> list) {
        if(list != null && list.size() > 0) {
            ListIterator<GrupoConjunto> it = list.listIterator();
            
            while(it.hasNext()) {
                int index = it.nextIndex();
                GrupoConjunto gc = it.next();
                
                if(gc.getPK() == idGrupoConjunto) {
                    return new Object[] {new Integer(index), gc};
                }
            }
        }
        
        return null;
    }
    
    /**
     * Removes the direct children of idParent from the list. They are collected first and removed
     * after the loop, so the iteration is not disturbed.
     */
    private void removeGrupoConjuntoByParent(long idParent, List<GrupoConjunto> list) {
        List<GrupoConjunto> gcList = new LinkedList<GrupoConjunto>();
        
        if(list != null && list.size() > 0) {
            ListIterator<GrupoConjunto> it = list.listIterator();
            
            while(it.hasNext()) {
                GrupoConjunto gc = it.next();
                
                // top-level groups have no parent
                if(gc.getGrupoConjuntoSuperior() != null && gc.getGrupoConjuntoSuperior().getPK() == idParent) {
                    gcList.add(gc);
                }
            }
        }
        
        list.removeAll(gcList);
    }

    @Override
    public void searchProdutoVinculado(long idConjunto, String termo, String descricao, int first, int rowsPg) throws Exception {
        IProdutoConjuntoDAO dao = (IProdutoConjuntoDAO) DAOFactory.getDao(ProdutoConjunto.class);
        // For a new record, idConjunto 0, no query runs and an empty result with count 0 is shown.
        SearchReturn search = new SearchReturn(new ArrayList<ProdutoConjunto>(0), 0L);
        
        if(idConjunto != 0) {
            // Products already removed in the grid are left out, and the rows loaded become the
            // new produtosVinculados.
            search = dao.getProdutoConjuntoList(termo, idConjunto, getItensRemovidosProduto(), descricao, first, rowsPg, ConjuntoPickListTO.class);
            addProdutoConjuntoVinculados(search.getList());
        }
        
        List<ConjuntoPickListTO> toList = (List<ConjuntoPickListTO>) search.getList();
        
        slickGridProduto.addItens(toList);
        listenerProduto.atualizaItems(toList);
        listenerProduto.atualizaCount(search.getCount().intValue());
    }
    
    public void addProdutoConjuntoVinculados(List<ConjuntoPickListTO> list) {
        produtosVinculados.clear();
        
        for(ConjuntoPickListTO cp: list) {
            produtosVinculados.add(cp.getId());
        }
    }
    
    @Override
    public void addProdutoVinculados(Long[] ids, long idConjunto) throws Exception {
        List<ConjuntoPickListTO> toList = new ArrayList<ConjuntoPickListTO>();
        
        for(Long id: ids) {
            // Each picked row is taken from the grid by id, stamped with the record id and added
            // to the grid again before being sent to the screen.
            ConjuntoPickListTO item = slickGridProduto.getItem(id);
            item.setIdConjunto(idConjunto);
            toList.add(item);
            slickGridProduto.addItem(item);
        }
        
        listenerProduto.atualizaItems(toList);
    }
    
    @Override
    public void searchProdutoNaoVinculado(long idConjunto, String termo, String descricao, int first, int rowsPg) throws Exception {
        // The candidate list leaves out products already picked or removed in the grid and, for a
        // stored record, products already linked to it in the database.
        Set<Long> idsModificados = getItensModificadosProduto();
        Set<Long> idsRemovidos = getItensRemovidosProduto();
        Set<Long> idsNotIn = new HashSet<Long>();
        idsNotIn.addAll(idsModificados);
        idsNotIn.addAll(idsRemovidos);
        
        if(idConjunto != 0) {
            IProdutoConjuntoDAO dao = (IProdutoConjuntoDAO) DAOFactory.getDao(ProdutoConjunto.class);
            idsNotIn.addAll(dao.getIdsProdutoConjunto(idConjunto));
        }
        
        IProdutoDAO produtoDao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
        SearchReturn search = produtoDao.getList(termo, descricao, first, rowsPg, idsNotIn, ConjuntoPickListTO.class);
        List<ConjuntoPickListTO> toList = (List<ConjuntoPickListTO>) search.getList();
        
        slickGridProduto.addItens(toList);
        listenerProduto.atualizaItems(toList);
        listenerProduto.atualizaCount(search.getCount().intValue());
    }
    
    @Override
    public void removerProdutoVinculados(long idConjunto, Long[] ids) throws Exception {
        List<ConjuntoPickListTO> toList = new ArrayList<ConjuntoPickListTO>(0);
        
        for(Long id: ids) {
            // The row is read before it is removed from the grid so it can still be sent to the
            // screen.
            toList.add(slickGridProduto.getItem(id));
            slickGridProduto.remove(id);
        }
        
        listenerProduto.atualizaItems(toList);
    }
    
    private Set<Long> getItensRemovidosProduto() throws Exception {
        return getItensRemovidosDefault(slickGridProduto);
    }
    
    /**
     * Collects the ids of the removed rows into a set; getItensModificadosDefault does the same
     * for the modified rows.
     */
    private Set<Long> getItensRemovidosDefault(SlickGridComponent slickGrid) throws Exception {
        List<ConjuntoPickListTO> mod = (List<ConjuntoPickListTO>) slickGrid.getItensRemovidos();
        Set<Long> l = new HashSet<Long>(0);
        
        for(ConjuntoPickListTO to: mod) {
            l.add(((Long) to.getId()));
        }
        
        return l;
    }
    
    private Set<Long> getItensModificadosDefault(SlickGridComponent slickGrid) throws Exception {
        List<ConjuntoPickListTO> del = (List<ConjuntoPickListTO>) slickGrid.getModificados();
        Set<Long> l = new HashSet<Long>(0);
        
        for(ConjuntoPickListTO to: del) {
            l.add(((Long) to.getId()));
        }
        
        return l;
    }
    
    private Set<Long> getItensModificadosProduto() throws Exception {
        return getItensModificadosDefault(slickGridProduto);
    }
    
}

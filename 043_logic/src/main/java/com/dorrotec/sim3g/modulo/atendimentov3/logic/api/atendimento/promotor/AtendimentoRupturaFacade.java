/*
 * Manages rupture rows for a promotor visit through a grid component owned by each instance.
 * addRuptura fills a row from the database and stages it, remove and cancelar act on staged rows,
 * and save writes the given ids through SlickGridDAO. Methods do not return results; they push
 * them to the listener delegator, so callers see saved, removed and failed rows through its
 * callbacks. Lookup methods page rupture types and products for combos. Image methods store, read
 * and delete the pictures attached to a rupture by its id.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaImgDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITipoProdutoRupturaDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.TipoProdutoRupturaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoRupturaFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoRupturaListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoRupturaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class AtendimentoRupturaFacade implements IAtendimentoRupturaFacade{
	
	/**
	 * Staged rows live in this instance, so add, remove, cancel and save must go to the same
	 * facade object to act on the same rows.
	 */
	private SlickGridComponent<AtendimentoRupturaTO> slickGrid = 
		new SlickGridComponent<AtendimentoRupturaTO>(AtendimentoRuptura.class, AtendimentoRupturaTO.class); 

	/**
	 * Every result of this facade goes out through this proxy, and getEventDelegator hands out the
	 * same object.
	 */
	IAtendimentoRupturaListener listener = EventDelegatorFactory.createEventDelegator(IAtendimentoRupturaListener.class);

	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IAtendimentoRupturaListener> getEventDelegator() {
		// The cast holds only because the object built by createEventDelegator implements both the
		// listener interface and IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IAtendimentoRupturaListener>) listener;
	}

	@Override
	public void addRuptura(AtendimentoRupturaTO to) throws WSException {
		// Runs before staging so the grid and the listener both get the row with descriptions from
		// the database, not just the ids sent in.
		setCombosEntity(to);
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	private void setCombosEntity(AtendimentoRupturaTO to) throws DAOException {
		// Only the ids of the incoming ruptura and produto combos are read. Each is reloaded and
		// replaced, so a stale or empty description from the client is overwritten: id 5 becomes
		// ComboTO(5, stored description).
		ITipoProdutoRupturaDAO daoRup = (ITipoProdutoRupturaDAO) DAOFactory.getDao(TipoProdutoRuptura.class);
        TipoProdutoRuptura tpr = daoRup.findByPk( to.getRuptura().getIdLong());
        to.setRuptura(new ComboTO(tpr.getPK(), tpr.getDescricao()));
        
        IProdutoDAO daoPro = (IProdutoDAO) DAOFactory.getDao(Produto.class);
        Produto p = daoPro.findByPk( to.getProduto().getIdLong() );
        to.setProduto(new ComboTO(p.getPK(), p.getDescricao()));

        // Rows with id 0 skip the image lookup and keep the qtdImagens they arrived with. Any
        // other id gets the number of image records stored under it.
        if( to.getId() != 0){
        	IAtendimentoRupturaImgDAO dao = (IAtendimentoRupturaImgDAO) DAOFactory.getDao(AtendimentoRupturaImg.class);
        	 List<AtendimentoRupturaImg> idList = dao.getListByIdRuptura(to.getId());
        	 to.setQtdImagens(idList.size());
        }
        // The product code comes from the same reloaded Produto, so it matches the product chosen
        // in the combo.
        to.setCodigoProduto(p.getCodigo());
	}
	
	@Override
	public void getRupturas(String term, int first, int rowsPg ) throws WSException {
		TipoProdutoRupturaQueryBuilder tipoProdutoRupturaQueryBuilder = new TipoProdutoRupturaQueryBuilder();
        // Filters by description and active flag. The count is taken on this filtered builder
        // before paginacao, so it is the total of all matches, not the size of the page.
        TipoProdutoRupturaQueryBuilder qb = tipoProdutoRupturaQueryBuilder.descricao(term, false).somenteAtivos();
        long count = qb.count().intValue();
        List<TipoProdutoRuptura> tipoProdutoRupturaList = qb.paginacao(first, rowsPg).getLista();
        List<ComboTO> rupturaComboTOList = ModelUtil.iDescricaoToComboTO(tipoProdutoRupturaList);
        // Sends the page list first and the total second; getProdutos sends them in the opposite
        // order.
        listener.atualizaRupturaList(rupturaComboTOList);
        listener.atualizaCount((int) count);
        
	}

	@Override
	public void getProdutos(String term, int first, int rowsPg ) throws WSException {
		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
        // The query is built up by calls on the consulta: description term, active only and
        // servico. It is then counted before the page is read, so count is the total number of
        // matches.
        IProdutoConsulta  c = (IProdutoConsulta ) dao.criaConsulta();
        c.descricao(term, false);
        c.somenteAtivos();
        c.servico();
        long count = c.count();
        List<Produto> produtos = c.listPaginated(first, rowsPg);
        List<ComboTO> produtosComboTOList = new ArrayList<ComboTO>(produtos.size());
        for (Produto p : produtos) {
        	produtosComboTOList.add(new ComboTO(p.getPK(), p.getDescricao()));
        }
        listener.atualizaCount((int)count);
        listener.atualizaProdutoList(produtosComboTOList);
	}

	@Override
	public void cancelar(Long[] ids)  throws WSException {
		// Cancellation events go back through the same listener, via the command wrapped around
		// it.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void remove(Long id) throws WSException{
		// Acts on the grid component only; image records for the row are handled in save, not
		// here.
		slickGrid.remove(id);
	}

	@Override
	public void save( Long[] ids ) throws Exception {
		// The command and DAO are built fresh on each call, but both wrap the shared slickGrid, so
		// they see the rows staged by earlier calls.
		SlickGridCommand<AtendimentoRupturaTO> command = new SlickGridCommand<AtendimentoRupturaTO>(slickGrid);
		SlickGridDAO<AtendimentoRuptura, AtendimentoRupturaTO> dao = 
			new SlickGridDAO<AtendimentoRuptura, AtendimentoRupturaTO>(AtendimentoRuptura.class, command, slickGrid);

		// Images of the rows staged for removal among ids, the rows dao.save removes, are deleted
		// before it runs, whether or not that row's own deletion later succeeds.
		for (AtendimentoRupturaTO removido : slickGrid.getItensRemovidos(ids)) {
			removerImagensRuptura(removido.getId());
		}
		dao.save(ids);

		// The listener gets errors first, then removed rows, then saved rows. Errors are read from
		// the grid component rather than from the DAO.
		List<AtendimentoRupturaTO> listTO = dao.getSavedSuccessList();
		List<AtendimentoRupturaTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	@Override
	public Long adicionarImagem(byte[] bytes, Long id) throws DAOException, ValidationException {
		// The image is tied to the rupture loaded by id, and the key returned is read from the
		// entity after persist.
		IAtendimentoRupturaImgDAO dao = (IAtendimentoRupturaImgDAO) DAOFactory.getDao(AtendimentoRupturaImg.class);
		IAtendimentoRupturaDAO daoAtendimentoRuptura = (IAtendimentoRupturaDAO) DAOFactory.getDao(AtendimentoRuptura.class);
		AtendimentoRuptura AtendRuptura = daoAtendimentoRuptura.findByPk(id);

		AtendimentoRupturaImg imagem = new AtendimentoRupturaImg();
		imagem.setImagem(bytes);
		imagem.setAtendimentoRuptura(AtendRuptura);
		dao.persist(imagem);
		return imagem.getPK();
	}

	@Override
	public void removerImagem(Long id) throws DAOException {
		IAtendimentoRupturaImgDAO dao = (IAtendimentoRupturaImgDAO) DAOFactory.getDao(AtendimentoRupturaImg.class);
		AtendimentoRupturaImg imagem = dao.findByPk(id);
		// Removes one image by its own key, while removerImagensRuptura removes all images of a
		// rupture.
		dao.remove(imagem);
	}

	/**
	 * Loads every image linked to the rupture id and removes them one at a time, so an empty list
	 * removes nothing. Called by save for rows being removed.
	 */
	public void removerImagensRuptura(Long id) throws DAOException {
		IAtendimentoRupturaImgDAO dao = (IAtendimentoRupturaImgDAO) DAOFactory.getDao(AtendimentoRupturaImg.class);
		List<AtendimentoRupturaImg> list = dao.getListByIdRuptura(id);
		for (AtendimentoRupturaImg img : list) {
			dao.remove(img);
		}
	}

	@Override
	public byte[] getImagem(Long id) throws DAOException {
		IAtendimentoRupturaImgDAO dao = (IAtendimentoRupturaImgDAO) DAOFactory.getDao(AtendimentoRupturaImg.class);
		AtendimentoRupturaImg rupturaImagem = dao.findByPk(id);
	    // Returns the stored bytes as they are, with no conversion.
	    return rupturaImagem.getImagem();
	    
	}

	@Override
	public List<AtendimentoRupturaImg> getImagemIdList(Long id) throws DAOException {
		IAtendimentoRupturaImgDAO dao = (IAtendimentoRupturaImgDAO) DAOFactory.getDao(AtendimentoRupturaImg.class);
		// Returns the image entities themselves, from the same query setCombosEntity uses to count
		// qtdImagens.
		return dao.getListByIdRuptura(id);
	    
	}

	@Override
	public AtendimentoRupturaTO getRuptura(Long id) throws DAOException {
		IAtendimentoRupturaDAO dao = (IAtendimentoRupturaDAO) DAOFactory.getDao(AtendimentoRuptura.class);
		AtendimentoRuptura ruptura = dao.findByPk(id);
		// The TO is built from the entity directly, without the combo reload that setCombosEntity
		// performs on staged rows.
		return new AtendimentoRupturaTO(ruptura);
	}
	
	
}

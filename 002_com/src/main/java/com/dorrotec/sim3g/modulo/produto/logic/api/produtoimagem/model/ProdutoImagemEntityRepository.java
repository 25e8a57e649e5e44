/*
 * Reads and writes ProdutoImagem records and their ProdutoImagemFile bytes, converting them to
 * ProdutoImagemEntity or ProdutoImagemTO for callers. DAOs come from DAOFactory.getDao or from an
 * IDAOFactoryService looked up through ServiceManager, fetched anew in each method, so the class
 * keeps no state of its own. Adding, deleting by id and reordering all end by calling
 * setImagemPadraoPedido, so the product's default image follows the current image order. Several
 * methods wrap failures in RepositoryException, while remove(Long), gravarOrdem and the
 * buscar/exibir methods declare plain Exception.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoImagemFileDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.query.ProdutoImagemQueryBuilder;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProdutoImagemEntityRepository implements IRepository<ProdutoImagemEntity>
{

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#add(com.dorrotec.model.api.Entity)
	 */
	@Override
	public void add(ProdutoImagemEntity entity) throws RepositoryException, LogicException
	{
		try
		{
			IProdutoImagemDAO dao = (IProdutoImagemDAO) DAOFactory.getDao(ProdutoImagem.class);
			IProdutoImagemFileDAO imagemDAO = (IProdutoImagemFileDAO) DAOFactory.getDao(ProdutoImagemFile.class);
			ProdutoImagem imagem;
			
			// A pk of 0 marks an image not yet stored. Any other pk loads the existing record and
			// overwrites its fields.
			if (entity.pk == 0L)
			{
				imagem = new ProdutoImagem();
			}
			else
			{
				imagem = (ProdutoImagem) dao.findByPk(entity.pk);
			}
		
			imagem.setProduto((Produto) DAOFactory.getDao(Produto.class).findByPk(entity.getIdProduto()));
			imagem.setOrdem(entity.getOrdem());
			imagem.setDescricao(entity.getDescricao());
			// An existing file record gets its bytes replaced in place. A new one is linked to the
			// image in both directions before persisting.
			ProdutoImagemFile file = imagem.getImagem();
			if (file != null)
			{
				file.setImagem(entity.getImagem());
			}
			else
			{
				file = new ProdutoImagemFile();
				file.setImagem(entity.getImagem());
				file.setProdutoImagem(imagem);
				imagem.setImagem(file);
			}
			
			// The image is persisted before its file, and the generated key is then copied back
			// into the entity so the caller sees it.
			dao.persist(imagem);
			imagemDAO.persist(file);
			entity.pk = imagem.getPK();
	
			// The product's default image is recomputed after every add, since the added image may
			// now come first in order.
			this.setImagemPadraoPedido(imagem.getProduto().getPK());
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
		catch (ValidationException e)
		{
			throw new RepositoryException(e);
		}
		catch (Exception e)
		{
			throw new RepositoryException(e);
		}

	}

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#remove(com.dorrotec.model.api.Entity)
	 */
	@Override
	public void remove(ProdutoImagemEntity entity) throws RepositoryException
	{
		throw new RepositoryException("Não implementado.");
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#getByPk(long)
	 */
	@Override
	public ProdutoImagemEntity getByPk(long pk) throws RepositoryException
	{
		try
		{
			ProdutoImagem imagem = (ProdutoImagem) DAOFactory.getDao(ProdutoImagem.class).findByPk(pk);
			// The factory returns null when no record came back for the key.
			return new ProdutoImagemEntityFactory().create(imagem);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#get(com.dorrotec.model.api.Identity)
	 */
	@Override
	public ProdutoImagemEntity get(Identity<ProdutoImagemEntity> idEntity)
			throws RepositoryException
	{
		// A null identity yields null without any lookup.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	public void alteraDescricao(Long idProdutoImagem, String descricao) throws RepositoryException 
	{
		try 
		{
		    IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		    IProdutoImagemDAO produtoImagemDAO = (IProdutoImagemDAO) daoFactory.getDaoByEntity(ProdutoImagem.class);
		    
		    ProdutoImagem produtoImagem = (ProdutoImagem) produtoImagemDAO.findByPk(idProdutoImagem);
		    // A description that is empty or only whitespace keeps the stored one. Otherwise the
		    // given text is stored as passed, without trimming.
		    produtoImagem.setDescricao(descricao.trim().equals("") ? produtoImagem.getDescricao() : descricao);
		    produtoImagemDAO.persist(produtoImagem);
        } catch (Exception e) {
            throw new RepositoryException(e);
       }
	}
	
	public String buscaDescricao(Long idProdutoImagem) throws RepositoryException {
		   
		try { 
			IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
            IProdutoImagemDAO produtoImagemDAO = (IProdutoImagemDAO) daoFactory.getDaoByEntity(ProdutoImagem.class);
                        
            ProdutoImagem produtoImagem =  (ProdutoImagem) produtoImagemDAO.findByPk(idProdutoImagem);
            
            return produtoImagem.getDescricao();		               

       } catch (Exception e) {
            throw new RepositoryException(e);
       }
     }   
	
	public void remove(Long id) throws Exception 
	{
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IProdutoDAO produtoDAO = (IProdutoDAO) daoFactory.getDaoByEntity(Produto.class);
		IProdutoImagemDAO produtoImagemDAO = (IProdutoImagemDAO) daoFactory.getDaoByEntity(ProdutoImagem.class);
		IProdutoImagemFileDAO produtoImagemFileDAO = (IProdutoImagemFileDAO) daoFactory.getDaoByEntity(ProdutoImagemFile.class);
		
		ProdutoImagem produtoImagem = (ProdutoImagem) produtoImagemDAO.findByPk(id);
		Produto produto = produtoImagem.getProduto();
		// The product's default image is cleared and saved before the file and image rows are
		// removed, so the product stops pointing at the file being deleted. The default is then
		// recomputed from the remaining images.
		produto.setImagemPadrao(null);
		produtoDAO.persist(produto);
		produtoImagemFileDAO.remove(produtoImagem.getImagem());
		produtoImagemDAO.remove(produtoImagem);
		
		this.setImagemPadraoPedido(produto.getIdProduto());
	}
	
	public void gravarOrdem(String idsOrdenados, long idProduto) throws Exception 
	{
        IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
        IProdutoDAO daoByEntity = (IProdutoDAO) daoFactory.getDaoByEntity(Produto.class);
        IProdutoImagemDAO produtoImagemDAO = (IProdutoImagemDAO) daoFactory.getDaoByEntity(ProdutoImagem.class);
        
        // Ids arrive joined by underscores in display order, and each gets its 1-based position.
        // For example, "12_7_30" gives image 12 order 1, image 7 order 2 and image 30 order 3. A
        // part that is not a number makes new Long throw after the earlier ids were already passed
        // to persist.
        String[] ids = idsOrdenados.split("_");
        
        for (int i = 0; i < ids.length; i++)
        {
        	String id = ids[i];
        	
        	ProdutoImagem produtoImagem = (ProdutoImagem) produtoImagemDAO.findByPk(new Long(id));
        	produtoImagem.setOrdem(i + 1);
        	produtoImagemDAO.persist(produtoImagem);
        }
        
        this.setImagemPadraoPedido(idProduto);
	}
	
	/**
	 * Define como imagem padrão do produto a primeira imagem na ordem, ou nenhuma se não houver imagens.
	 * @param idProduto
	 * @throws Exception
	 */
	public void setImagemPadraoPedido(long idProduto) throws Exception
	{
		IProdutoDAO produtoDAO = (IProdutoDAO) DAOFactory.getDao(Produto.class);
		IProdutoImagemDAO produtoImagemDAO = (IProdutoImagemDAO) DAOFactory.getDao(ProdutoImagem.class);
		
		// The first element of buscaOrdenada is taken as the first image in order. A null or empty
		// list clears the default.
		List<ProdutoImagem> list = produtoImagemDAO.buscaOrdenada(idProduto);
		Produto produto = (Produto) produtoDAO.findByPk(idProduto);
		
		if (list != null && list.size() > 0)
		{
			produto.setImagemPadrao(list.get(0).getImagem());
		}
		else
		{
			produto.setImagemPadrao(null);
		}
		
		produtoDAO.persist(produto);
	}
	
	/**
	 * Returns null when the query yields no unique result. Otherwise it copies the fields,
	 * including the bytes from the linked file, into a TO.
	 */
	public synchronized ProdutoImagemTO buscaImagemExibicao(ProdutoImagemQueryBuilder query) throws RepositoryException
	{
        ProdutoImagemTO to = null;

        try
		{
            ProdutoImagem produtoImg = null;
            Object uniqueResult = query.getUniqueResult(false, true, false);
            
            if (uniqueResult != null)
            {
            	produtoImg = (ProdutoImagem)(uniqueResult);
            	
            	to = new ProdutoImagemTO(
            			produtoImg.getPK(), 
            			produtoImg.getDescricao(),
            			produtoImg.getOrdem(),
            			produtoImg.getImagem().getImagem(), 
            			produtoImg.getProduto().getIdProduto()
            	);            	
            }        	            
        }
		catch(DAOException e)
		{
            throw new RepositoryException(e);
        }
		
        return to;	
	}
	
	public synchronized List<ProdutoImagemTO> buscaImagem(ProdutoImagemQueryBuilder query) throws RepositoryException
	{
        try
		{
        	List<ProdutoImagem> produtoImagem=null;
            
			// Each row the query returns becomes one TO, in the query's order, carrying the file
			// bytes and product id.
			produtoImagem = DAOFactory.getDao(ProdutoImagem.class).execute(query.getQueryObject());
            List<ProdutoImagemTO> retorno = new ArrayList<ProdutoImagemTO>();
            ProdutoImagem produtoImg = null;
            
            for (Iterator<ProdutoImagem> i = produtoImagem.iterator(); i.hasNext();)
            {
            	produtoImg = i.next();
            	
            	retorno.add(
                    new ProdutoImagemTO(
		            	produtoImg.getPK(), 
		            	produtoImg.getDescricao(),
		            	produtoImg.getOrdem(),
		            	produtoImg.getImagem().getImagem(), 
		            	produtoImg.getProduto().getIdProduto()
	            	)
            	);
            }
            
            return retorno;
        }
		catch(DAOException e)
		{
            throw new RepositoryException(e);
        }		
	}
	
	public List<ProdutoImagemTO> buscarProdutoImagem(Long idProduto) throws Exception  
	{
	    Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idProduto);
	    IProdutoImagemDAO dao = (IProdutoImagemDAO) DAOFactory.getDao(ProdutoImagem.class);
	    // Same mapping as buscaImagem, but the rows come from the DAO's own search by product
	    // entity rather than from a caller-built query.
	    List<ProdutoImagem> list = dao.busca(produto);
	    
	    List<ProdutoImagemTO> retorno = new ArrayList<ProdutoImagemTO>();
	    
	    for(ProdutoImagem produtoImg: list)
	    {
	    	byte[] img = produtoImg.getImagem().getImagem();
	    	
	    	retorno.add(new ProdutoImagemTO(
	    			produtoImg.getPK(), 
	    			produtoImg.getDescricao(),
	    			produtoImg.getOrdem(),
	    			img, 
	    			produtoImg.getProduto().getIdProduto()
	    	));
	    }
	    
	    return retorno;
	}
	
	public byte[] exibirImagem(Long id) throws Exception  
	{
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IProdutoImagemDAO produtoImagemDAO = (IProdutoImagemDAO) daoFactory.getDaoByEntity(ProdutoImagem.class);

		ProdutoImagem produtoImagem = (ProdutoImagem)produtoImagemDAO.findByPk(id);
		
		// Returns the raw bytes held by the image's linked file record.
		return produtoImagem.getImagem().getImagem();
	}
	
	public Long buscarUltimaOrdem(Long idProduto) throws Exception
	{
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IProdutoDAO produtoDAO = (IProdutoDAO) daoFactory.getDaoByEntity(Produto.class);
		Produto produto = (Produto) produtoDAO.findByPk(idProduto);
		
		IProdutoImagemDAO dao = (IProdutoImagemDAO) DAOFactory.getDao(ProdutoImagem.class);
		
		// The product is loaded first because buscaUltimaOrdem takes the product entity rather
		// than its id.
		return dao.buscaUltimaOrdem(produto);		
	}
	
}

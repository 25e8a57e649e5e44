/*
 * Tracks the ruptura records that one atendimento holds for its products: each product record
 * (AtendimentoRuptura) has rows for the chosen ruptura types (AtendimentoTipoRuptura), and each
 * type row can own images (AtendimentoRupturaImg). Each instance keeps two in-memory maps:
 * mapRupturas holds the active ruptura types by id and supplies their descriptions, and
 * mapAdicionados holds the products being edited, keyed by product id. Callers first place a
 * product in mapAdicionados through getTipoRupturaProdutoList or getProdutosComRuptura, then
 * persist records and type rows through the DAO layer and update the cached entries. Several
 * cache-reading methods assume the product is already there. A second group of methods works on
 * flat AtendimentoRupturaTO lists, groups them by product and pads each product with unsaved
 * entries for the active types it lacks.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaImgDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoTipoRupturaDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.TipoProdutoRupturaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.AtendimentoRupturaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTipoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RupturaImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorProdutoRupturaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.ListUtils;

public class PromotorAtendimentoRupturaLogic {

	private static final String TAG = PromotorAtendimentoRupturaLogic.class
			.getSimpleName();
	/**
	 * Ids looked up by possuiImagem. getAtendimentoRupturaDoAtendimento replaces the whole set,
	 * and addRupturasImagem and removeRupturasImagem change it one id at a time.
	 */
	private Set<Long> rupturasComImagem = new HashSet<Long>(0);

	/**
	 * Products being edited, keyed by product id. Each product has one TO whose atTipoRuptura list
	 * mirrors its stored type rows. The order of values() is HashMap order, which the index-based
	 * removal below depends on.
	 */
	Map<Long, PromotorProdutoRupturaTO> mapAdicionados;
	/**
	 * Active ruptura types by primary key, loaded once by getRupturasCadastradas. Every
	 * description lookup in this class reads from here, so an id missing from this map makes get()
	 * return null.
	 */
	Map<Long, TipoProdutoRuptura> mapRupturas;

	/**
	 * Loads only the type catalog. If that load fails, the map is left empty, so the description
	 * lookups fail later rather than here.
	 */
	public PromotorAtendimentoRupturaLogic(){
		try {
			mapAdicionados = new HashMap<Long, PromotorProdutoRupturaTO>(0);
			// mapRupturas is still null at this point, so getRupturasCadastradas really queries
			// instead of returning a cached map.
			mapRupturas = this.getRupturasCadastradas();
		} catch (DAOException e) {
			mapRupturas = new HashMap<Long, TipoProdutoRuptura>();
		}		
	}
	
	/** Carrega tambem os produtos com ruptura do atendimento informado, quando houver. */
	public PromotorAtendimentoRupturaLogic(long idAtendimento)
	{
		// getProdutosComRuptura runs before the catalog load. If it throws, the catch leaves
		// mapRupturas empty even though the catalog itself never failed.
		try {
			mapAdicionados = new HashMap<Long, PromotorProdutoRupturaTO>(0);

			// An id of 0 means there is no stored atendimento to reload, so the cache starts
			// empty.
			if( idAtendimento != 0 )
				this.getProdutosComRuptura( idAtendimento );

			mapRupturas = this.getRupturasCadastradas();			
		} catch (DAOException e)
		{
			mapRupturas = new HashMap<Long, TipoProdutoRuptura>();
		}		
	}

	/**
	 * Wraps every stored record that matches both the product and the atendimento. The result is
	 * empty when nothing matches.
	 */
	public List<AtendimentoRupturaTO> getAtendimentoRupturaListDoProduto(long idProduto, long idAtendimento) throws Exception {
		List<AtendimentoRupturaTO> retorno = new ArrayList<AtendimentoRupturaTO>();

		AtendimentoRupturaQueryBuilder query = new AtendimentoRupturaQueryBuilder();
		query.produto(idProduto);
		query.atendimento( idAtendimento );

		List<AtendimentoRuptura> lista = query.getLista();

		for( AtendimentoRuptura atendimentoRuptura : lista )
			retorno.add( new AtendimentoRupturaTO(atendimentoRuptura) );

		return retorno;
	}

	/**
	 * Deletes every stored record for the product in this atendimento, one at a time through
	 * removerAtendimentoRuptura. mapAdicionados is not changed.
	 */
	public void removerSugestaoVendaDoProduto(long idProduto, long idAtendimento) throws Exception
	{
		AtendimentoRupturaQueryBuilder query = new AtendimentoRupturaQueryBuilder();
		query.produto(idProduto);
		query.atendimento( idAtendimento );
		
		List<AtendimentoRuptura> lista = query.getLista();
		
		for( AtendimentoRuptura atendimentoRuptura : lista )
			this.removerAtendimentoRuptura(atendimentoRuptura);
	}

	/**
	 * Deletes the record and returns a TO built from the removed entity.
	 */
	public AtendimentoRupturaTO removerAtendimentoRuptura(AtendimentoRuptura atendimentoRuptura) throws DAOException {
		IAtendimentoRupturaDAO dao = (IAtendimentoRupturaDAO) DAOFactory
				.getDao(AtendimentoRuptura.class);
		
		dao.remove(atendimentoRuptura);
		
		AtendimentoRupturaTO atendimentoRupturaTO = new AtendimentoRupturaTO(atendimentoRuptura);
		// An id of 0 marks the returned TO as no longer stored, the same value unsaved
		// placeholders carry.
		atendimentoRupturaTO.setIdAtendimentoProdRuptura(Long.valueOf(0));
		return atendimentoRupturaTO;
	}

	/**
	 * Persists the TO and returns a fresh TO that carries the generated key. The chosen ruptura id
	 * must be in mapRupturas.
	 */
	public AtendimentoRupturaTO gravarAtendimentoRuptura(
			AtendimentoRupturaTO atendimentoRupturaTO) throws DAOException,
			ValidationException {
		
		IAtendimentoRupturaDAO dao = (IAtendimentoRupturaDAO) DAOFactory
				.getDao(AtendimentoRuptura.class);
		
		AtendimentoRuptura entity = atendimentoRupturaTO.toEntity();
		dao.persist(entity);
		
		AtendimentoRupturaTO atendimentoRupturaTO1 = new AtendimentoRupturaTO(entity);
		atendimentoRupturaTO1.setIdAtendimentoProdRuptura(entity.getPK());
		
		// Rebuilds the ruptura combo so that its label comes from the cached catalog. An id that
		// is not an active type makes get() return null, and the getDescricao call then throws
		// NullPointerException.
		atendimentoRupturaTO1.setRuptura(new ComboTO(atendimentoRupturaTO1.getRuptura().getIdLong(), mapRupturas.get(atendimentoRupturaTO1.getRuptura().getIdLong()).getDescricao()));
		
		return atendimentoRupturaTO1;
	}

	/**
	 * Persists a product record built from the promoter TO and writes the generated key back into
	 * that same TO, which is then returned.
	 */
	public PromotorProdutoRupturaTO gravarAtendimentoRuptura(
			PromotorProdutoRupturaTO promoTO) throws DAOException,
			ValidationException {
		
		AtendimentoRupturaTO arTO = new AtendimentoRupturaTO(promoTO);
		AtendimentoRuptura entity = arTO.toEntity();
		
		IAtendimentoRupturaDAO dao = (IAtendimentoRupturaDAO) DAOFactory
				.getDao(AtendimentoRuptura.class);
		
		// persist returns the stored entity, so its key can be read without a second lookup.
		Long arPK = dao.persist(entity).getPK();
		promoTO.setIdAtendimentoRuptura(arPK);
		return promoTO;
	}

	/**
	 * Makes sure the product record exists, then adds one type row to it and appends that row's TO
	 * to promoTO's list. Both promoTO and its list are changed in place.
	 */
	public PromotorProdutoRupturaTO gravarAtendimentoTipoRuptura(
			PromotorProdutoRupturaTO promoTO, ComboTO tipoRuptura) throws DAOException,
			ValidationException {
		
		IAtendimentoRupturaDAO dao = (IAtendimentoRupturaDAO) DAOFactory
				.getDao(AtendimentoRuptura.class);
		
		AtendimentoTipoRupturaTO atrTO = new AtendimentoTipoRupturaTO();
		atrTO.setIdAtendimentoRuptura(promoTO.getIdAtendimentoRuptura());
		atrTO.setTipoProdutoRuptura(tipoRuptura);
		// The type id starts at 0. It stays 0 in the appended TO when tipoRuptura is null and no
		// row is stored.
		atrTO.setIdAtendimentoTipoRuptura(new Long(0));
		
		AtendimentoRupturaTO arTO = new AtendimentoRupturaTO(promoTO);
		
		// The existing record is reused when found by pk; otherwise one is built from the TO.
		AtendimentoRuptura entity = (AtendimentoRuptura) dao.findByPk(promoTO.getIdAtendimentoRuptura());
		if( entity == null ){
			entity = arTO.toEntity();
		}

		// Persisting an entity that already exists keeps its key, so pk matches promoTO's id on
		// the reuse path and is newly generated otherwise.
		Long pk = dao.persist(entity).getPK();
		atrTO.setIdAtendimentoRuptura(pk);
		// The type is a row of its own under the product's record, where the reload, the visit's
		// summary and the removal read it. Nothing is stored when tipoRuptura is null.
		if( tipoRuptura != null ){
			atrTO.setIdAtendimentoTipoRuptura(((IAtendimentoTipoRupturaDAO) DAOFactory.getDao(AtendimentoTipoRuptura.class)).persist(atrTO.toEntity()).getPK());
		}
		
		// The list may be null on a TO that has never held a type row, so a new one is created
		// before appending.
		List<AtendimentoTipoRupturaTO> list = promoTO.getAtTipoRuptura();
		if( list == null ){
			list = new ArrayList<AtendimentoTipoRupturaTO>();
		}
		
		list.add(atrTO);
		
		promoTO.setAtTipoRuptura(list);
		return promoTO;
	}

	/**
	 * Deletes one type row and its images, then removes item from the product's list. The removal
	 * uses item's equals, and the product's TO goes back into mapAdicionados.
	 */
	public void removerAtendimentoTipoRuptura(PromotorProdutoRupturaTO to, AtendimentoTipoRupturaTO item) throws DAOException {
		
		IAtendimentoRupturaDAO dao = (IAtendimentoRupturaDAO) DAOFactory
				.getDao(AtendimentoRuptura.class);
		
		List<PromotorProdutoRupturaTO> list = new ArrayList<PromotorProdutoRupturaTO>( mapAdicionados.values() );
		long idProduto = to.getIdProduto();
		
		List<AtendimentoTipoRupturaTO> tipoRupturas = to.getAtTipoRuptura();
		AtendimentoTipoRupturaTO atrTO = item;
		
		//remove as imagens vinculadas ao tipo, then the type's row
		Set<Long> imgs = this.buscarRupturaImagensPorAtendTipoRuptura(atrTO.getIdAtendimentoTipoRuptura());
		this.removerRupturaImagem(imgs);
		((IAtendimentoTipoRupturaDAO) DAOFactory.getDao(AtendimentoTipoRuptura.class)).remove(atrTO.toEntity());

		// Goes through the getter again, so the list changed is the one the cached TO holds.
		to.getAtTipoRuptura().remove(item);
		
		// Puts the product back in the cache under its id, which covers a TO object that was not
		// yet cached.
		mapAdicionados.put( idProduto, to );
	}

	/**
	 * Returns only the ids of the images tied to one type row. It is used to delete images and to
	 * refresh the id sets kept on type-row TOs.
	 */
	public Set<Long> buscarRupturaImagensPorAtendTipoRuptura(long id) throws DAOException {
		
		QueryBuilder query = new QueryBuilder(AtendimentoRupturaImg.class, IRestriction.AND);
		
		// The filter is on the images' atendimentoTipoRuptura id.
		query.field("atendimentoTipoRuptura.idAtendimentoTipoRuptura", id);
		
		return query.getIds();
	}
	
	/**
	 * Same images-then-row deletion as the public overloads, but it leaves mapAdicionados and any
	 * TO lists unchanged.
	 */
	private void removerAtendimentoTipoRuptura(AtendimentoTipoRupturaTO to) throws DAOException
	{
		IAtendimentoTipoRupturaDAO dao = (IAtendimentoTipoRupturaDAO) DAOFactory
				.getDao(AtendimentoTipoRuptura.class);
		
		Set<Long> imgs = this.buscarRupturaImagensPorAtendTipoRuptura(to.getIdAtendimentoTipoRuptura());
		
		this.removerRupturaImagem(imgs);
		
		dao.remove(to.toEntity());		
	}
	
	/**
	 * Deletes the product's record and drops the product from the cache. This method does not
	 * delete type rows or images itself.
	 */
	public void removerProduto(PromotorProdutoRupturaTO to) throws DAOException
	{
		IAtendimentoRupturaDAO dao = (IAtendimentoRupturaDAO) DAOFactory
				.getDao(AtendimentoRuptura.class);
		
		dao.remove( to.toAtendimentoRuptura() );
		
		mapAdicionados.remove( to.getIdProduto() );
	}

	/**
	 * Starts a new, unsaved entry for a product: its code and description are read from the
	 * Produto entity and its type list is empty. The entry then replaces any cached entry for that
	 * product, so type rows already cached for it are dropped from memory.
	 */
	public PromotorProdutoRupturaTO getTipoRupturaProdutoList(long idProduto, long idAtendimento) throws WSException {
		
		Set<Long> idRupturasCadastradas = new HashSet<Long>( mapRupturas.keySet() );		
		Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idProduto);
		
		LinkedList<Long> list = new LinkedList<Long>(idRupturasCadastradas);
		
		PromotorProdutoRupturaTO to = new PromotorProdutoRupturaTO();
		to.setIdAtendimento(idAtendimento);
		to.setIdProduto(produto.getIdProduto());
		to.setProduto(new ComboTO(idProduto, produto.getDescricao()));
		to.setCodigoProduto(produto.getCodigo());
		
		to.setAtTipoRuptura( new ArrayList<AtendimentoTipoRupturaTO>() );
		
		// Caches the entry under the id read from the entity rather than the parameter.
		mapAdicionados.put(produto.getIdProduto(), to);
		
		return to;
	}
	
	/**
	 * Lists the active ruptura types the product does not have yet, for a selection combo. The
	 * product must already be in mapAdicionados, because a missing key gives null and the
	 * getAtTipoRuptura call then throws.
	 */
	public List<ComboTO> getTipoRupturaProdutoList(long idProduto) throws WSException {
		
		Set<Long> idRupturasCadastradas = new HashSet<Long>( mapRupturas.keySet() );		
		
		List<ComboTO> rupturas = new ArrayList<ComboTO>();
		LinkedList<Long> list = new LinkedList<Long>(idRupturasCadastradas);
		
		// The order follows a HashSet copy of the catalog keys, so callers must not rely on it.
		for ( Long idRuptura : list ){
			rupturas.add( new ComboTO(idRuptura.longValue(), mapRupturas.get(idRuptura).getDescricao() ));
		}
		
		List<AtendimentoTipoRupturaTO> atrList = mapAdicionados.get(idProduto).getAtTipoRuptura();
		
		if( atrList != null ){
			List<ComboTO> rupturasJaAdicionadas = new ArrayList<ComboTO>(0);
			
			for( AtendimentoTipoRupturaTO to : atrList ){
				rupturasJaAdicionadas.add( to.getTipoProdutoRuptura() );			
			}
			
			// removeAll matches entries through ComboTO.equals. For example, catalog {1,2,3} with
			// type 2 already present on the product leaves the combos for 1 and 3.
			rupturas.removeAll(rupturasJaAdicionadas);
		}
		
		return rupturas;
	}

	/**
	 * Returns the map's live key view, not a copy: removing an id from it also removes that
	 * product from the cache.
	 */
	public Set<Long> getIdsProdutosAdicionados() {
		return mapAdicionados.keySet();
	}

	/**
	 * Stores or replaces the product's entry and returns a snapshot of all cached entries in
	 * HashMap order.
	 */
	public List<PromotorProdutoRupturaTO> atualizaAdicionados(PromotorProdutoRupturaTO to){
		
		mapAdicionados.put(to.getIdProduto(), to);
		
		List<PromotorProdutoRupturaTO> list = new ArrayList<PromotorProdutoRupturaTO>(  mapAdicionados.values() );
		
		return list;
	}
	
	/**
	 * Snapshot copy, so changes to the list do not reach the cache, but the TOs inside are shared.
	 */
	public List<PromotorProdutoRupturaTO> getProdutosRupturasList(){
		return new ArrayList<PromotorProdutoRupturaTO>(  mapAdicionados.values() );	
	}

	/**
	 * Persists one image row and returns its generated key.
	 */
	public Long gravarRupturaImagem(RupturaImagemTO rupturaImagemTO) throws DAOException, ValidationException {
		
		IAtendimentoRupturaImgDAO dao = (IAtendimentoRupturaImgDAO) DAOFactory
				.getDao(AtendimentoRupturaImg.class);
		
		AtendimentoRupturaImg entity = rupturaImagemTO.toEntity();

		return dao.persist(entity).getPK();
	}
	
	/**
	 * Refreshes the image-id sets of the cached type rows that belong to the given record. The
	 * product must be cached.
	 */
	public void atualizarImagens(Long idAtendRuptura, Long idProduto) throws DAOException{
		
		List<AtendimentoTipoRupturaTO> atrList = mapAdicionados.get(idProduto).getAtTipoRuptura();
		
		for( int i = 0; i < atrList.size(); i++ ){
			
			// Only type rows of the record idAtendRuptura are re-queried. Rows of other records on
			// the same product keep their sets.
			if( atrList.get(i).getIdAtendimentoRuptura() == idAtendRuptura.longValue() ){
				atrList.get(i).setImagens( this.buscarRupturaImagensPorAtendTipoRuptura( atrList.get(i).getIdAtendimentoTipoRuptura() ) );
			}
		}
		
		mapAdicionados.get(idProduto).setAtTipoRuptura(atrList);
	}
	
	/**
	 * Looks up the record to find its product, then refreshes that product's cached type rows.
	 */
	public void atualizarImagens(Long idAtendRuptura) throws DAOException{

		AtendimentoRuptura item = (AtendimentoRuptura) DAOFactory
				.getDao(AtendimentoRuptura.class).findByPk(idAtendRuptura);
		
		long idProduto = item.getProduto().getPK();
		
		this.atualizarImagens(idAtendRuptura, idProduto);		 
	}
	
	/**
	 * Deletes images by primary key alone. An empty set skips the DAO entirely, and a null set
	 * throws at the size check.
	 */
	public void removerRupturaImagem(Set<Long> idsRemovidos) throws DAOException{

		if( idsRemovidos.size() > 0 ){
			IAtendimentoRupturaImgDAO dao = (IAtendimentoRupturaImgDAO) DAOFactory
				.getDao(AtendimentoRupturaImg.class);
			
			for( Long id : idsRemovidos ){
				
				// A new entity carrying only the key is enough for the DAO's remove. The image row
				// is not loaded first.
				AtendimentoRupturaImg img = new AtendimentoRupturaImg();
				img.setPK(id);
				
				dao.remove( img );
			}
		}
	}

	/**
	 * Loads the full images of one type row, with their data, as ImagemTO, preserving the query's
	 * order.
	 */
	public List<ImagemTO> buscarRupturaImagems(Long idAtendTipoRuptura) throws DAOException {
		
		List<ImagemTO> retorno = new ArrayList<ImagemTO>(0);
		
		QueryBuilder query = new QueryBuilder(AtendimentoRupturaImg.class, IRestriction.AND);
		query.field("atendimentoTipoRuptura.idAtendimentoTipoRuptura", idAtendTipoRuptura);
		
		List<AtendimentoRupturaImg> pes = query.getLista();

		for( AtendimentoRupturaImg at : pes ){
			
			ImagemTO to = new ImagemTO();
			to.setPk(at.getPK());
			to.setIdAtenTipoRuptura( at.getAtendimentoTipoRuptura().getIdAtendimentoTipoRuptura() );			
			to.setImagem( at.getImagem() );
			
			retorno.add( to );
		}
		
		return retorno;
	}

	/**
	 * Returns the ids from one query over images whose type-row id is in ids, with a projection on
	 * atendimentoTipoRuptura.
	 */
	public Set<Long> buscarRupturaImagems(Set<Long> ids) throws DAOException {
		
		List<Long> retorno = new ArrayList<Long>(0);
		
		QueryBuilder query = new QueryBuilder(AtendimentoRupturaImg.class, IRestriction.AND);
		query.in("atendimentoTipoRuptura.idAtendimentoTipoRuptura", ids);
		query.addProjection("atendimentoTipoRuptura");
		
		Set<Long> ids2= query.getIds();
		return ids2;
	}

	/**
	 * Loads the active types the first time and then returns the same map on every call.
	 */
	public Map<Long,TipoProdutoRuptura> getRupturasCadastradas() throws DAOException {
		if(mapRupturas == null){
			
			// The field is set before the query runs. If the query throws, the field stays an
			// empty map and no later call tries again.
			mapRupturas = new HashMap<Long, TipoProdutoRuptura>();
			TipoProdutoRupturaQueryBuilder query = new TipoProdutoRupturaQueryBuilder();
	        List<TipoProdutoRuptura> listaDeAtivos = query.somenteAtivos().getLista();
	        for (TipoProdutoRuptura tipoProdutoRuptura : listaDeAtivos) {
	        	mapRupturas.put(tipoProdutoRuptura.getPK(), tipoProdutoRuptura);
	        }
		}
        return mapRupturas;
	}
	
	/**
	 * Queries the active type ids on every call, with no cache, so the result can differ from
	 * mapRupturas when types change after loading.
	 */
	public Set<Long> getIdsRupturasCadastradas() throws DAOException {
        TipoProdutoRupturaQueryBuilder query = new TipoProdutoRupturaQueryBuilder();
        Set<Long> listaDeAtivos = query.somenteAtivos().getIds();
        
        return listaDeAtivos;
	}	

	/**
	 * Returns the atendimento's records as TOs sorted by product, and sets rupturasComImagem as a
	 * side effect.
	 */
	public List<AtendimentoRupturaTO> getAtendimentoRupturaDoAtendimento( long idAtendimento){
		
    	List<AtendimentoRuptura>  atendimentoRupturaList; 
    	List<AtendimentoRupturaTO>  atendimentoRupturaTOList = new ArrayList<AtendimentoRupturaTO>();
    	
		try {
			atendimentoRupturaList = new AtendimentoRupturaQueryBuilder().atendimento(idAtendimento).getLista();
			
			Set<Long> idsRupturas = DAOFactory.getDao(AtendimentoRuptura.class).getIdSet(atendimentoRupturaList);
			
			// The ids passed in are keys of AtendimentoRuptura records, as returned by getIdSet.
			this.setRupturasComImagem( buscarRupturaImagems(idsRupturas) );

		} catch (DAOException e) {
			// On a DAO error the method returns a shared immutable empty list, so callers must not
			// add to it.
			atendimentoRupturaTOList = ListUtils.EMPTY_LIST;
			return atendimentoRupturaTOList;
		}
		
		for (AtendimentoRuptura atendimentoRuptura1 : atendimentoRupturaList) {
			Log.getLogger(getClass()).debug(atendimentoRuptura1.getProduto().getDescricao());
			atendimentoRupturaTOList.add(new AtendimentoRupturaTO(atendimentoRuptura1));
		}
		
		// Sorting by the product combo keeps each product's records next to each other, and the
		// grouping in getAtendimentoRupturaDoAtendimentoMap depends on that order.
		Collections.sort(atendimentoRupturaTOList, new Comparator<AtendimentoRupturaTO>() {
            @Override
            public int compare(AtendimentoRupturaTO o1, AtendimentoRupturaTO o2) {
                return o1.getProduto().compareTo(o2.getProduto());
            }
        });
		
		return atendimentoRupturaTOList;
	}

	/**
	 * Returns the distinct ids of the products that have a record in the atendimento. Duplicate
	 * products collapse in the set.
	 */
	public Set<Long> getIdsProdutosComRuptura( long idAtendimento ) throws DAOException
	{
		Set<Long> retorno = new HashSet<Long>(0);
		
		AtendimentoRupturaQueryBuilder query = new AtendimentoRupturaQueryBuilder();
		
		query.atendimento( idAtendimento );
		
		List<AtendimentoRuptura> lista = query.getLista();
		
		for( AtendimentoRuptura ar : lista )
		{
			retorno.add( ar.getProduto().getIdProduto() );
		}
		
		return retorno;
	}
	
	/**
	 * Rebuilds one promoter TO per stored record, with its type rows and their image ids, and
	 * caches each TO by product id. Two records for the same product both appear in the returned
	 * list, but only the later one stays in the cache.
	 */
	public List<PromotorProdutoRupturaTO> getProdutosComRuptura( long idAtendimento ) throws DAOException
	{
		List<PromotorProdutoRupturaTO> retorno = new ArrayList<PromotorProdutoRupturaTO>();
		
		AtendimentoRupturaQueryBuilder query = new AtendimentoRupturaQueryBuilder();
		
		query.atendimento( idAtendimento );
		
		List<AtendimentoRuptura> atendimentoRuptura = query.getLista();
		// The record keys feed the IN filter that fetches all type rows of the atendimento in one
		// query.
		Set<Long> idsAR = query.getIds();
		
		QueryBuilder tipoRupt = new QueryBuilder(AtendimentoTipoRuptura.class, IRestriction.AND);
		tipoRupt.in("atendimentoRuptura.idAtendimentoRuptura", idsAR);
		
		Set<Long> idsTR = tipoRupt.getIds();
		
		List<AtendimentoTipoRuptura> atendimentoTipoRuptura = tipoRupt.getLista();

		for( AtendimentoRuptura ar : atendimentoRuptura )
		{
			PromotorProdutoRupturaTO to = new PromotorProdutoRupturaTO();
			to.setIdAtendimentoRuptura(ar.getPK());
			to.setCodigoProduto( ar.getProduto().getCodigo() );
			to.setIdAtendimento(idAtendimento);
			to.setIdProduto( ar.getProduto().getPK() );
			to.setProduto( new ComboTO( ar.getProduto().getPK(), ar.getProduto().getDescricao() ) );
			to.setAtTipoRuptura( new ArrayList<AtendimentoTipoRupturaTO>() );
			
			// Each record scans the whole type-row list, so the work grows with records times
			// rows.
			for( AtendimentoTipoRuptura atr : atendimentoTipoRuptura )
			{
				if( atr.getAtendimentoRuptura().getPK() == ar.getPK() )
				{
					AtendimentoTipoRupturaTO atrTO = new AtendimentoTipoRupturaTO();
					atrTO.setIdAtendimentoTipoRuptura( atr.getIdAtendimentoTipoRuptura() );
					atrTO.setIdAtendimentoRuptura( atr.getAtendimentoRuptura().getIdAtendimentoRuptura() );
					atrTO.setTipoProdutoRuptura( new ComboTO(atr.getTipoProdutoRuptura().getPK(), atr.getTipoProdutoRuptura().getDescricao()) );
					
					// Runs one image-id query per matching type row.
					QueryBuilder queryImgs = new QueryBuilder(AtendimentoRupturaImg.class, IRestriction.AND);
					queryImgs.field("atendimentoTipoRuptura.idAtendimentoTipoRuptura", atr.getPK());
					atrTO.setImagens( queryImgs.getIds() );
					
					to.getAtTipoRuptura().add( atrTO );
				}
			}
            
            mapAdicionados.put(to.getIdProduto(), to);
			retorno.add(to);
		}
		
		return retorno;
	}

	/**
	 * Deletes every stored record for the product in this atendimento. DAO errors are logged and
	 * swallowed, and the cache is not changed.
	 */
	public void removerProduto(long idProduto, long idAtendimento)
	{
		AtendimentoRupturaQueryBuilder query = new AtendimentoRupturaQueryBuilder();
		query.atendimento(idAtendimento);
		query.produto(idProduto);

		try
		{
			IDAO dao = DAOFactory.getDao(AtendimentoRuptura.class);

			List<AtendimentoRuptura> lista = query.getLista();
			
			for( AtendimentoRuptura atendimentoRuptura : lista )
			{
				dao.remove(atendimentoRuptura);
			}
		}
		catch (DAOException e)
		{
			Log.getLogger(TAG).error("Erro ao excluir::\n  " + e.toString());
		}
	}

	/**
	 * Reports whether a stored record exists for the product in this atendimento.
	 */
	public boolean isProdutoAdicionado(long idProduto, long idAtendimento)
	{
		boolean adicionado = true;
		
		AtendimentoRupturaQueryBuilder query = new AtendimentoRupturaQueryBuilder();
		query.atendimento(idAtendimento);
		query.produto(idProduto);

		try
		{
			// The flag values are passed to the query builder as they are. Any non-null result
			// counts as present.
			IPrimaryKey uniqueResult = query.getUniqueResult( false, true, false );
			
			if( uniqueResult == null )
				adicionado = false;
		}
		catch (DAOException e)
		{
			// A lookup failure reports the product as not added instead of raising the error.
			adicionado = false;
		}

		return adicionado;
	}
	
	/**
	 * Metodo que cria um Atendimento ruptura (Produto/Ruptura) para
	 * o produto informado, caso não exista vinculo ainda cadastrado.
	 * 
	 * @param idProduto
	 * @param idAtendimento
	 * @return
	 * @throws ValidationException
	 * @throws WSException
	 */
	public List<AtendimentoRupturaTO> criarAtendimentoRupturaListParaProduto(
			long idProduto, long idAtendimento) throws ValidationException,
			WSException {
		// Returns the product's stored records plus one unsaved TO for each active type it lacks.
		// For example, active {1,2,3} with a stored record of type 2 yields that record plus new
		// TOs for 1 and 3.
		Set<Long> idRupturas = new HashSet<Long>();
		Set<Long> idRupturasCadastradas = new HashSet<Long>(
				mapRupturas.keySet());
		Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(
				idProduto);

		List<AtendimentoRupturaTO> atendimentoRupturaDoProdutoList;

		try {
            // Pega a lista dos vínculos(Ruptura/Produto) que estão cadastrados
			// no atendimento
			atendimentoRupturaDoProdutoList = this
					.getAtendimentoRupturaListDoProduto(idProduto, idAtendimento);

		} catch (Exception e)
		{
            // Caso ocorra um erro, cria uma lista vazia.
			atendimentoRupturaDoProdutoList = new ArrayList<AtendimentoRupturaTO>();
		}

		// Preenche a lista idRupturas com os ID's das rupturas
		for (AtendimentoRupturaTO atendimentoRupturaTO : atendimentoRupturaDoProdutoList) {
			idRupturas.add(atendimentoRupturaTO.getRuptura().getIdLong());
		}

		// Remove da lista de todos os tipos de ruptura cadastrados as rupturas
        // que já foram vinculadas.
		idRupturasCadastradas.removeAll(idRupturas);
		// Stored records whose type is no longer active stay in the list. Only active types are
		// added.
		LinkedList<Long> list = new LinkedList<Long>(idRupturasCadastradas);

		// Added TOs carry no record key. They reach the database only if a caller saves them.
		for (Long idRuptura : list) {
			AtendimentoRupturaTO to = new AtendimentoRupturaTO();
			to.setIdAtendimento(idAtendimento);
			to.setProduto(new ComboTO(idProduto, produto.getDescricao()));
			to.setRuptura(new ComboTO(idRuptura.longValue(), mapRupturas.get(
					idRuptura).getDescricao()));
			atendimentoRupturaDoProdutoList.add(to);

		}
		// Reached only when there are no stored records and no active types.
		if (atendimentoRupturaDoProdutoList == null
				|| atendimentoRupturaDoProdutoList.size() == 0) {
			throw new WSException(
					"standard.atendimentov3.ruptura.nao.cadastrada");
		}
		return atendimentoRupturaDoProdutoList;
	}

	/**
	 * Groups the atendimento's records by product, in the order of the sorted list, and tracks
	 * which type ids each product already has.
	 */
	public Map<Long, List<AtendimentoRupturaTO>> getAtendimentoRupturaDoAtendimentoMap( long idAtendimento ) throws DAOException {
		Map<Long, Set<Long>> mapControle = new LinkedHashMap<Long, Set<Long>>();
		// This local hides the field of the same name inside this method. atualizarMap still reads
		// descriptions from the field.
		Map<Long, List<AtendimentoRupturaTO>> mapRupturas = new LinkedHashMap<Long, List<AtendimentoRupturaTO>>();
		List<AtendimentoRupturaTO> atendimentoRupturaDoAtendimento = getAtendimentoRupturaDoAtendimento( idAtendimento );
		for (AtendimentoRupturaTO atendimentoRupturaTO : atendimentoRupturaDoAtendimento) {
			// The first record for a product creates both its list and its type-id set, and later
			// records are appended to them.
			if (mapRupturas.containsKey(atendimentoRupturaTO.getProduto().getIdLong())) {
				mapRupturas.get(atendimentoRupturaTO.getProduto().getIdLong()).add(atendimentoRupturaTO);
				mapControle.get(atendimentoRupturaTO.getProduto().getIdLong()).add(atendimentoRupturaTO.getRuptura().getIdLong());
			} else {
				List<AtendimentoRupturaTO> list = new LinkedList<AtendimentoRupturaTO>();
				list.add(atendimentoRupturaTO);
				mapRupturas.put(atendimentoRupturaTO.getProduto().getIdLong(), list);
				
				Set<Long> set = new HashSet<Long>();
				set.add(atendimentoRupturaTO.getRuptura().getIdLong());
				
				mapControle.put(atendimentoRupturaTO.getProduto().getIdLong(), set);
			}
		}
		
		// ordena as rupturas e insere nao cadastradas
		atualizarMap(mapRupturas, mapControle);
		
		return mapRupturas;
	}
	
	/**
	 * Atualiza o map ordenando as rupturas e incluindo tipos ainda nao cadastradas
	 * @param map
	 * @param mapControle
	 * @throws DAOException
	 */
	private void atualizarMap(Map<Long, List<AtendimentoRupturaTO>> map, Map<Long, Set<Long>> mapControle) throws DAOException {
		// The type ids are queried fresh while descriptions come from the cached field. A type
		// that is active now but was not cached makes mapRupturas.get return null.
		Set<Long> idsRupturasCadastradas = getIdsRupturasCadastradas();
		int numeroDeRupturas = idsRupturasCadastradas.size();
        LinkedList<Long> produtos = new LinkedList<Long>(map.keySet());

        for (Long idproduto : produtos) {
        	// A product with as many entries as there are active types gets no padding, but it is
        	// still sorted below.
        	if (map.get(idproduto).size() < numeroDeRupturas) {
        		Set<Long> rupturasAusentes = new HashSet<Long>(idsRupturasCadastradas);
        		// removeAll returns true when at least one of the product's types was among the
        		// active ids, and only then are the missing types added.
        		if (rupturasAusentes.removeAll(mapControle.get(idproduto))) {
        			List<AtendimentoRupturaTO> list = map.get(idproduto);
	        		// Placeholders copy the product and atendimento data from the product's first
	        		// entry.
	        		AtendimentoRupturaTO atendimentoRupturaTO = list.get(0);
	        		LinkedList<Long> rupturas = new LinkedList<Long>(rupturasAusentes);
	        		for (Long idruptura : rupturas) {
	        			// Each copy gets key 0 and another type, so it is an unsaved entry. For
	        			// example, with active {1,2,3} and an entry of type 2, copies for 1 and 3
	        			// are added.
	        			AtendimentoRupturaTO to = new AtendimentoRupturaTO(atendimentoRupturaTO.toEntity());
	        			to.setIdAtendimentoProdRuptura(0L);
	        			to.setRuptura(new ComboTO(idruptura.longValue(), mapRupturas.get(
	        					idruptura).getDescricao()));
	        			list.add(to);
	        		}
        		}
        	} 
        	// Sorts each product's list in place, which works because the lists were built as
        	// LinkedList.
        	oredenarRupturas(map.get(idproduto));
        }					
	}

	/**
	 * Ordena as rupturas
	 * @param lista
	 */
	private void oredenarRupturas(List<AtendimentoRupturaTO> lista) {
		// Sorts in place by the ruptura combo's compareTo, so the list passed in must be
		// modifiable.
		Collections.sort(lista, new Comparator<AtendimentoRupturaTO>() {
            @Override
            public int compare(AtendimentoRupturaTO o1, AtendimentoRupturaTO o2) {
                return o1.getRuptura().compareTo(o2.getRuptura());
            }
        });
	}
	
	/**
	 * Replaces the set reference. Later add and remove calls then change the set passed in here.
	 */
	public void setRupturasComImagem(Set<Long> rupturasComImagem) {
		this.rupturasComImagem = rupturasComImagem;
	}
	
	public void addRupturasImagem(Long id) {
		if( !this.rupturasComImagem.contains(id) )
		{
			this.rupturasComImagem.add(id);
		}
	}

	public void removeRupturasImagem(Long id) {
		if( this.rupturasComImagem.contains(id) )
		{
			this.rupturasComImagem.remove(id);
		}
	}

	/**
	 * Looks up membership in the set filled by getAtendimentoRupturaDoAtendimento and the add and
	 * remove methods.
	 */
	public boolean possuiImagem(Long idRuptura){
		return this.rupturasComImagem.contains(idRuptura);
	}

	/**
	 * Positions index a snapshot of the cache in HashMap order, so they must come from
	 * getProdutosRupturasList with no change to the cache in between.
	 */
	public void removerAtendimentoTipoRuptura(int posProduto, int posRuptura) throws DAOException {
		
		IAtendimentoTipoRupturaDAO dao = (IAtendimentoTipoRupturaDAO) DAOFactory
				.getDao(AtendimentoTipoRuptura.class);
		// The snapshot holds the same TO objects as the cache, so the removal below also changes
		// the cached entry.
		List<PromotorProdutoRupturaTO> list = new ArrayList<PromotorProdutoRupturaTO>( mapAdicionados.values() );
		long idProduto = list.get(posProduto).getIdProduto();
		
		List<AtendimentoTipoRupturaTO> tipoRupturas = list.get(posProduto).getAtTipoRuptura();
		AtendimentoTipoRupturaTO atrTO = tipoRupturas.get(posRuptura);
		
		//remove as imagens vinculadas
		Set<Long> imgs = this.buscarRupturaImagensPorAtendTipoRuptura(atrTO.getIdAtendimentoTipoRuptura());
		this.removerRupturaImagem(imgs);
		
		dao.remove(atrTO.toEntity());

		// An int argument selects List.remove(int), which removes by index and not by value.
		list.get(posProduto).getAtTipoRuptura().remove(posRuptura);
		
		mapAdicionados.put( idProduto, list.get(posProduto) );
	}

	/**
	 * Same query as buscarRupturaImagems(Long), but the images are returned as RupturaImagemTO,
	 * with the key in the id field.
	 */
	public List<RupturaImagemTO> buscarRupturaImagens(Long idAtendTipoRuptura) throws DAOException {
		
		List<RupturaImagemTO> retorno = new ArrayList<RupturaImagemTO>(0);
		
		QueryBuilder query = new QueryBuilder(AtendimentoRupturaImg.class, IRestriction.AND);
		query.field("atendimentoTipoRuptura.idAtendimentoTipoRuptura", idAtendTipoRuptura);
		
		List<AtendimentoRupturaImg> pes = query.getLista();
		
		for( AtendimentoRupturaImg at : pes ){
			
			RupturaImagemTO to = new RupturaImagemTO();
			to.setId(at.getPK());
			to.setIdAtenTipoRuptura( at.getAtendimentoTipoRuptura().getIdAtendimentoTipoRuptura() );			
			to.setImagem( at.getImagem() );
			
			retorno.add( to );
		}
		return retorno;
	}
}

/*
 * Backs the catalogue register screen: it lists, loads, saves and deletes catalogues with their
 * formatting records and linked sets, and it sends every result to a listener instead of returning
 * it. The instance keeps state between calls. loadCatalogo records the catalogue id, the cover,
 * the thumbnail and the stored ids of formatting and set links. saveCapa replaces the images in
 * memory, and saveCatalogo writes everything and compares it with those stored ids to decide what
 * to insert, update or delete. retrieveCatalogoFormatacao stores the ids of the key-only
 * formatting flags that salvarCatalogoFormatacao later writes back.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.cadastro;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.ICatalogoDAO;
import com.dorrotec.sim3g.dao.api.ICatalogoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ICatalogoPermissaoDAO;
import com.dorrotec.sim3g.dao.api.ICatalogoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IConjuntoCatalogoDAO;
import com.dorrotec.sim3g.dao.api.IConjuntoDAO;
import com.dorrotec.sim3g.dao.api.IFormatacaoDAO;
import com.dorrotec.sim3g.dao.api.IImagemMiniaturaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCatalogoDAO;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoParceiro;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.entity.api.model.CatalogoUsuario;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoCatalogo;
import com.dorrotec.sim3g.entity.api.model.Formatacao;
import com.dorrotec.sim3g.entity.api.model.ImagemMiniatura;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoChave;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoCadastroFacade;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoCadastroListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoCadastroTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.ConjuntoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.validacao.CatalogoValidacaoLogica;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.DeleteSqlImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.CompareToBuilder;

public class CatalogoCadastroFacade implements ICatalogoCadastroFacade 
{
	/**
	 * Set only by the constructor that takes a user id; the default constructor leaves it at zero.
	 */
	private long idUsuarioLogado;
	/**
	 * The ids from here to idHabilitarValorTotal are filled by retrieveCatalogoFormatacao and read
	 * by salvarCatalogoFormatacao; each stays 0 when its key has no record.
	 */
	private long idCorFundo;
	private long idHabilitarCompartilhamento;
	private long idHabilitarDesconto;
	private long idHabilitarPrecoTabela;
	private long idHabilitarPrecoVenda;
	private long idHabilitarValorTotal;
	
	/**
	 * Zero means no stored catalogue yet, so saveCatalogo persists with PK 0; it then takes the
	 * generated id.
	 */
	private long idCatalogo;
	/**
	 * Cover and thumbnail live here between loadCatalogo or saveCapa and saveCatalogo, which
	 * copies them onto the entity.
	 */
	private byte[] capa;
	
	private ImagemMiniatura miniatura;
	// id da formatacao por chave
	private HashMap<String,Long> idsFormatacao; 
	// id do ConjuntoCatalogo por id do conjunto
	private HashMap<Long, Long> idsConjunto;
	
	
	/**
	 * Event delegator from EventDelegatorFactory; every read operation reports its data through
	 * it.
	 */
	private ICatalogoCadastroListener listener;
	
	public CatalogoCadastroFacade()
	{
		idUsuarioLogado=0;
		idCatalogo=0;
		// Both id maps start empty, so a first save treats every formatting record and set as new.
		listener = EventDelegatorFactory.createEventDelegator(ICatalogoCadastroListener.class);
		idsFormatacao = new HashMap<String,Long>();
		idsConjunto = new HashMap<Long, Long>();
	}

	public CatalogoCadastroFacade(long idUsuarioLogado)
	{
		this();
		this.idUsuarioLogado = idUsuarioLogado;
	}

	@Override
	public void getList(String termo, int first, int rowsPg, boolean json) throws Exception
	{
		ICatalogoDAO dao = (ICatalogoDAO) DAOFactory.getDao(Catalogo.class);
		// Results are sorted ascending by getIdnAtivo and then reversed, which puts higher values
		// first: values 0,1,0 become 1,0,0.
		List<CatalogoCadastroTO>result =  dao.getImageList(termo, first, rowsPg, CatalogoCadastroTO.class);
		// Ativos primeiro
	    Collections.sort(result, new Comparator<CatalogoCadastroTO>() 
	    {

			@Override
			public int compare(CatalogoCadastroTO o1, CatalogoCadastroTO o2) 
			{
				return new CompareToBuilder().append(o1.getIdnAtivo(), o2.getIdnAtivo()).toComparison();
			}
		});
	    // Reversing also flips the order of entries with equal values relative to what the DAO
	    // returned.
	    Collections.reverse(result);
		// The same list goes either to the JSON callback or to the context callback, never both.
		if(json)
			listener.retrieveCatalogoListJSON(result);
		else
			listener.retrieveCatalogoListContexto(result);
	}

	@Override
	public void getConjuntoList(String termo, int first, int rowsPg, boolean json) throws Exception 
	{
		IConjuntoDAO dao = (IConjuntoDAO) DAOFactory.getDao(Conjunto.class);
		List<ConjuntoTO>result =  dao.getList(termo, first, rowsPg, ConjuntoTO.class);
		if(json)
			listener.retrieveConjuntoListJSON(result);
		else
			listener.retrieveConjuntoListContexto(result);
		
	}

	@Override
	public void loadCatalogo(Long id) throws Exception 
	{
		// A null id sets up a new catalogue and a non-null id loads an existing one.
		if(id!=null)
		{
			ICatalogoDAO dao = (ICatalogoDAO) DAOFactory.getDao(Catalogo.class);
			IConjuntoDAO conDao = (IConjuntoDAO) DAOFactory.getDao(Conjunto.class);
			IFormatacaoDAO forDao = (IFormatacaoDAO) DAOFactory.getDao(Formatacao.class);
			Catalogo c = (Catalogo) dao.findByPk(id);
			 List<ConjuntoTO> conjuntoList= conDao.getListByCatalogo(c, ConjuntoTO.class);
			List<Formatacao> formatacaoList = forDao.buscaPorCatalogo(c);
			ImagemMiniatura im = c.getMiniatura();
			
			// Order matters: the missing defaults are added first, so loadFormatacao records and
			// sends all of them and removes them from the list that reaches the listener.
			validaContemFormatacaoDefault(formatacaoList);
			loadFormatacao(formatacaoList);
		    loadConjunto(conjuntoList);
		    // These checks run after loadFormatacao, so the formatting check only sees keys that
		    // are not defaults; either check throws before any state or listener is updated.
		    validarFormatacaoDuplicadas(formatacaoList, id);
		    validarConjuntosDuplicados(conjuntoList, id);
			this.idCatalogo = id;
			this.capa = c.getCapa();
			// A copy holding only the id and the image is kept, so a later save updates the same
			// thumbnail row.
			if(im != null && im.getIdImagemMiniatura() != 0)
			{
				this.miniatura = new ImagemMiniatura();
				this.miniatura.setIdImagemMiniatura(im.getIdImagemMiniatura());
				this.miniatura.setImagem(im.getImagem());
			}
			listener.retrieveCatalogoContexto(c);
			listener.retrieveConjuntoListContexto(conjuntoList);
	        listener.retrieveFormatacaoListContexto(formatacaoList);
		}
		else
		{
			// Resets all per-catalogue state, so a save after this creates a new catalogue instead
			// of overwriting the previous one.
			this.idCatalogo = 0;
			this.capa = null;
			this.miniatura = null;
			idsConjunto.clear();
			idsFormatacao.clear();
			Catalogo c = new Catalogo();
			List<Formatacao> formatacaoList = new ArrayList<Formatacao>();
			validaContemFormatacaoDefault(formatacaoList);
		    loadFormatacao(formatacaoList);
		    listener.retrieveFormatacaoListContexto(formatacaoList);
			listener.retrieveCatalogoContexto(c);
		}
		
	}
	
	
	/**
	 * Maps each set id to its ConjuntoCatalogo link id; saveConjunto uses this map to tell kept
	 * sets from new ones.
	 */
	private void loadConjunto(List<ConjuntoTO> conjuntoList) throws Exception 
	{
		for(ConjuntoTO c: conjuntoList)
		{
			idsConjunto.put(c.getId(), c.getIdConjuntoCatalogo());
		}
		
	}
	//Cria as seis formatacoes padrao que faltarem na lista
	private void validaContemFormatacaoDefault(List<Formatacao>formatacaoList) 
	{
		// Example: a list that already holds only the LISTAGEM_TITULO key gets the other five keys
		// appended, each with its enum default colour and no PK.
		Validate.notNull(formatacaoList);
		Set<String> chavesExistentes = new HashSet<String>(formatacaoList.size());
		for(Formatacao formatacao: formatacaoList)
		{
			chavesExistentes.add(formatacao.getChave());
		}
		this.criarFormatacaoPadrao(ECatalogoChave.CATALOGO_LISTAGEM_VIGENCIA, formatacaoList, chavesExistentes);
		this.criarFormatacaoPadrao(ECatalogoChave.CATALOGO_LISTAGEM_TITULO, formatacaoList, chavesExistentes);
		this.criarFormatacaoPadrao(ECatalogoChave.CATALOGO_LISTAGEM_DESCRICAO, formatacaoList, chavesExistentes);
		this.criarFormatacaoPadrao(ECatalogoChave.CATALOGO_GRID_CORFUNDO, formatacaoList, chavesExistentes);
		this.criarFormatacaoPadrao(ECatalogoChave.CATALOGO_GRID_CORFUNDODESCRICAO, formatacaoList, chavesExistentes);
		this.criarFormatacaoPadrao(ECatalogoChave.CATALOGO_GRID_DESCRICAO, formatacaoList, chavesExistentes);
		
	}

	private void criarFormatacaoPadrao(ECatalogoChave formatacao, List<Formatacao> formatacaoList, Set<String> chavesExistentes) 
	{
		// The set is updated as well as the list, so asking for the same key twice adds it only
		// once.
		if(!chavesExistentes.contains(formatacao.getChave()))
		{
			Formatacao f = new Formatacao();
			f.setChave(formatacao.getChave());
			f.setCor(formatacao.getCorPadrao());
			formatacaoList.add(f);
			chavesExistentes.add(formatacao.getChave());
		}
		
	}

	/**
	 * Every key's PK is stored, defaults included, so saveFormatacao can later reuse or delete
	 * those rows.
	 */
	private void loadFormatacao(List<Formatacao> formatacaoList) throws Exception
	{
		//Salvando todos os IDS para chama-los no Save 
		List<Formatacao> toRemove = new LinkedList<Formatacao>();
		if(formatacaoList != null)
		for(Formatacao f : formatacaoList)
		{
			String chave = f.getChave();
			// A repeated key overwrites the earlier PK in the map.
			idsFormatacao.put(chave,f.getPK());
			//As formatacoes padrao vao para o contexto e saem da lista
			if(chave.equals(ECatalogoChave.CATALOGO_LISTAGEM_VIGENCIA.getChave()) || chave.equals(ECatalogoChave.CATALOGO_LISTAGEM_TITULO.getChave())
					|| chave.equals(ECatalogoChave.CATALOGO_LISTAGEM_DESCRICAO.getChave()) || chave.equals(ECatalogoChave.CATALOGO_LISTAGEM_CORFUNDO.getChave())
					|| chave.equals(ECatalogoChave.CATALOGO_GRID_CORFUNDODESCRICAO.getChave()) || chave.equals(ECatalogoChave.CATALOGO_GRID_CORFUNDO.getChave())
					|| chave.equals(ECatalogoChave.CATALOGO_GRID_DESCRICAO.getChave()))
			{
				listener.retrieveFormatacaoContexto(f);
				toRemove.add(f);
			}
		}
		// Removal happens after the loop because removing inside the for-each would break its
		// iterator.
		formatacaoList.removeAll(toRemove);
	}
	//Falha se houver mais de um registro com a mesma chave na tabela Formatacao
	private void validarFormatacaoDuplicadas(List<Formatacao> formatacaoList, long idCatalogo) throws LogicException 
	{
		boolean exception = false;
		Set<String> keys = new HashSet<String>();
		for(Formatacao f : formatacaoList)
		{
			// The flag is set on the first key already seen; the loop then stops and an exception
			// is thrown.
			exception|=keys.contains(f.getChave());
			keys.add(f.getChave());
			if(exception)
				break;
		}
		if(exception)
			throw new LogicException("Existem registros duplicados na tabela Formatacao para o catalogo "+idCatalogo+" favor verificar a tabela e apagar os registros duplicados.");
		
	}
	
	private void validarConjuntosDuplicados(List<ConjuntoTO> conjuntoList, long idCatalogo) throws LogicException 
	{
		boolean exception = false;
		Set<Long> keys = new HashSet<Long>();
		for(ConjuntoTO c : conjuntoList)
		{
			// Same check as for formatting, but keyed on the set id: a set linked twice to the
			// catalogue fails the load.
			exception|=keys.contains(c.getId());
			keys.add(c.getId());
			if(exception)
				break;
		}
		if(exception)
			throw new LogicException("Existem registros duplicados na tabela ConjuntoCatalogo para o catalogo: "+ idCatalogo +" favor apagar os registros duplicadas");
		
	}

	@Override
	public long saveCatalogo(Catalogo c, List<Formatacao> formatacaoList, List<Long> conjuntoList) throws Exception 
	{
		ICatalogoDAO dao = (ICatalogoDAO) DAOFactory.getDao(Catalogo.class);
		IImagemMiniaturaDAO imDao = (IImagemMiniaturaDAO) DAOFactory.getDao(ImagemMiniatura.class);

		// The stored id decides between insert and update; the catalogue's own id in the argument
		// is replaced.
		c.setPK(this.idCatalogo);
		c.setCapa(this.capa);
		if(this.miniatura != null)
		{
			c.setMiniatura(miniatura);
			// The thumbnail is persisted before the catalogue so that the catalogue can reference
			// it.
			imDao.persist(miniatura);
		}
		
		CatalogoValidacaoLogica cvl = new CatalogoValidacaoLogica();
		cvl.isValid(c);
		dao.persist(c, false, true);
		// The generated id is kept, so the child saves link to it and a repeat save updates the
		// same row.
		this.idCatalogo = c.getIdCatalogo();
		//Para atualizar os ids
		saveFormatacao(c, formatacaoList);
		saveConjunto(c, conjuntoList);

		listener.retrieveIdCatalogoContexto(c.getPK());
        return c.getPK();
		
	}

	private void saveConjunto(Catalogo c, List<Long> conjuntoList) throws Exception 
	{
		//Copia: ao final restam nela os que devem ser apagados
		HashMap<Long,Long> ids = new HashMap<Long,Long>(this.idsConjunto);
		IConjuntoCatalogoDAO dao = (IConjuntoCatalogoDAO) DAOFactory.getDao(ConjuntoCatalogo.class);
		// The list position becomes the stored order: for [7, 9], set 7 gets order 0 and set 9
		// gets order 1.
		ListIterator<Long> li = conjuntoList.listIterator();
		List<ConjuntoCatalogo> inserts = new ArrayList<ConjuntoCatalogo>();
		//inserir os novos
		while(li.hasNext())
		{
			// nextIndex must be read before next(), or the order would be off by one.
			int index = li.nextIndex();
			Conjunto con = new Conjunto();
			con.setPK(li.next());
			ConjuntoCatalogo cc = new ConjuntoCatalogo();
			cc.setCatalogo(c);
			cc.setConjunto(con);
			cc.setOrdem(index);
			//Retira da copia os que foram mantidos
			Long idCC = ids.remove(con.getPK());
			// Inserir os novos
			if(idCC == null || idCC == 0)
				inserts.add(cc);
			
		}
		dao.insertBatch(inserts);
		
		Set<Long> deletes = new HashSet<Long>();
		//Delete, os que não foram mantidos
		Iterator<Map.Entry<Long, Long>> it = ids.entrySet().iterator();
		while(it.hasNext())
		{
			 Map.Entry<Long,Long> pair = it.next();
		     deletes.add(pair.getValue());
		}
		
		Long []idsDeletes = new Long[deletes.size()];
		deletes.toArray(idsDeletes);
		
		// Deletion is by ConjuntoCatalogo id, the values of the remaining map entries, not by set
		// id.
		dao.deleteBatch(idsDeletes , null, new DeleteSqlImpl(ConjuntoCatalogo.class, ConjuntoCatalogo.class));
		
		//Atualizando os ids
		IConjuntoDAO conDao = (IConjuntoDAO) DAOFactory.getDao(Conjunto.class);
		List<ConjuntoTO> conjuntos = conDao.getListByCatalogo(c, ConjuntoTO.class);
		// The map is rebuilt from the database so that links inserted just now get their real ids
		// for the next save.
		this.idsConjunto.clear();
		loadConjunto(conjuntos);
	}

	private void saveFormatacao(Catalogo c, List<Formatacao> formatacaoList)  throws Exception
	{
		IFormatacaoDAO dao = (IFormatacaoDAO) DAOFactory.getDao(Formatacao.class);
		//Copia: ao final restam nela os ids que devem ser apagados
		HashMap<String,Long> ids = new HashMap<String,Long>(this.idsFormatacao);
		//Insere e da update caso necessario
		for(Formatacao f : formatacaoList)
		{
			//Olhando para ver se existe alguem com essa chave
			Long pk = ids.remove(f.getChave());
			// PK 0 marks a new record; a key that was seen before reuses its stored row.
			f.setPK(pk != null? pk: 0);
			//Colocando a cor padrao, caso nao venha cor
			ECatalogoChave eChave = ECatalogoChave.get(f.getChave());
			// An empty colour falls back to the enum default, or to "#000000" when the key is not
			// an ECatalogoChave.
			String s = eChave != null? eChave.getCorPadrao(): "#000000";
			if (!StringUtil.isEmpty(f.getCor()))
				s=f.getCor();
			f.setCor(s);
			f.setCatalogo(c);
			dao.persist(f);
			// The map is updated after persist, so it holds the PK of any newly inserted record.
			idsFormatacao.put(f.getChave(),f.getPK())	;	
		}
		//apaga os que nao forma mantidos
		Iterator<Map.Entry<String, Long>> it = ids.entrySet().iterator();
	    while (it.hasNext()) 
	    {
	        Map.Entry<String,Long> pair = it.next();
	        Formatacao f = new Formatacao();
	        f.setPK(pair.getValue());
	        // The stale key also leaves the instance map, so a later save does not try to delete
	        // it again.
	        idsFormatacao.remove(pair.getKey());
	        dao.remove(f);
	    }
	   
	}

	@Override
	public void saveCapa(byte[] capa, byte[] miniatura) {
		
		this.capa = capa;
		// An existing thumbnail object is reused so it keeps its id and saveCatalogo updates it
		// instead of adding a new one.
		if(this.miniatura == null)
		{
			this.miniatura = new ImagemMiniatura();
		}
		this.miniatura.setImagem(miniatura);
	}

	@Override
	public void retrieveCatalogoFormatacao() throws Exception 
	{	
		boolean valorTotalVisivel;
		//id usado quando a formatacao nao existe
		long idPadrao = 0;

		// These lookups go by key alone, not by catalogue, and getFormatacao takes the first
		// match.
		String corPadrao = ECatalogoChave.CATALOGO_LISTAGEM_CORFUNDO.getCorPadrao();
		Formatacao f = getFormatacao(ECatalogoChave.CATALOGO_LISTAGEM_CORFUNDO);
		if(f != null)
		{
			// A stored record's colour replaces the enum default even when that colour is null.
			corPadrao = f.getCor();
		}
		idCorFundo = (f != null) ? f.getPK() : idPadrao;


		f = getFormatacao(ECatalogoChave.CATALOGO_DESABILITAR_COMPARTILHAMENTO);
		boolean compartilhamentoPadrao = false;
		if (null != f) {
			// Each flag is true only when a record exists and its idnVisivel is non-zero; a
			// missing record gives false.
			compartilhamentoPadrao = (f.getIdnVisivel() != 0) ? true : false;
		}
		idHabilitarCompartilhamento = (f != null) ? f.getPK() : idPadrao;

		f = getFormatacao(ECatalogoChave.CATALOGO_DESABILITAR_PRECO_TABELA);
		boolean precoTabela = false;
		if (null != f) {
			precoTabela = (f.getIdnVisivel() != 0) ? true : false;
		}
		idHabilitarPrecoTabela = (f != null) ? f.getPK() : idPadrao;

		f = getFormatacao(ECatalogoChave.CATALOGO_DESABILITAR_PRECO_VENDA);
		boolean precoVenda = false;
		if (null != f) {
			precoVenda = (f.getIdnVisivel() != 0) ? true : false;
		}
		idHabilitarPrecoVenda = (f != null) ? f.getPK() : idPadrao;

		f = getFormatacao(ECatalogoChave.CATALOGO_DESABILITAR_DESCONTO);
		boolean desconto = false;
		if (null != f) {
			desconto = (f.getIdnVisivel() != 0) ? true : false;
		}
		idHabilitarDesconto = (f != null) ? f.getPK() : idPadrao;
		
		f = getFormatacao(ECatalogoChave.CATALOGO_DESABILITAR_VALOR_TOTAL);
		if(null != f)
		{
			valorTotalVisivel = (f.getIdnVisivel() != 0) ? true: false;
		}
		else
		{
			valorTotalVisivel = false;
		}
		idHabilitarValorTotal =  (f != null) ? f.getPK() : idPadrao; 
		
		// The six values go out through the listener in a fixed order: colour, sharing, table
		// price, sale price, discount, total.
		listener.retrieveCatalogoFormatacao( corPadrao, compartilhamentoPadrao, precoTabela, precoVenda, desconto, valorTotalVisivel);
	}
	
	private Formatacao getFormatacao(ECatalogoChave chave) throws Exception
	{
		IFormatacaoDAO dao = (IFormatacaoDAO) DAOFactory.getDao(Formatacao.class);
		List<Formatacao> list = dao.buscaPorChave(chave.getChave());
		Formatacao f = (list != null && list.size()>0) ?  list.get(0): null;
		return f;
	}

	@Override
	public void salvarCatalogoFormatacao(String cor,
			boolean habilitarCompartilhamento, boolean habilitarPrecoTabela,
			boolean habilitarPrecoVenda, boolean habilitarDesconto, boolean habilitarValorTotal, boolean corVisivel) 
			throws Exception
	{
		
		// Each id comes from the last retrieveCatalogoFormatacao call, so the records read there
		// are updated in place; if that call was skipped, each id is 0.
		saveFormatacao(idCorFundo, ECatalogoChave.CATALOGO_LISTAGEM_CORFUNDO, corVisivel, cor);
		saveFormatacao(idHabilitarCompartilhamento, ECatalogoChave.CATALOGO_DESABILITAR_COMPARTILHAMENTO, habilitarCompartilhamento, null);
		saveFormatacao(idHabilitarPrecoTabela, ECatalogoChave.CATALOGO_DESABILITAR_PRECO_TABELA, habilitarPrecoTabela, null);
		saveFormatacao(idHabilitarPrecoVenda, ECatalogoChave.CATALOGO_DESABILITAR_PRECO_VENDA, habilitarPrecoVenda, null);
		saveFormatacao(idHabilitarDesconto,ECatalogoChave.CATALOGO_DESABILITAR_DESCONTO, habilitarDesconto, null);
		saveFormatacao(idHabilitarValorTotal,ECatalogoChave.CATALOGO_DESABILITAR_VALOR_TOTAL, habilitarValorTotal, null);
		
	}
	
	/**
	 * Builds a detached record from id, key, visibility (1 or 0) and colour and persists it
	 * without linking it to any catalogue; the flag calls pass a null colour.
	 */
	private void saveFormatacao(long idFormatacao ,ECatalogoChave chave, boolean visivel, String cor) throws Exception
	{
		Formatacao f = new Formatacao();
		f.setPK(idFormatacao);
		f.setChave(chave.getChave());
		f.setIdnVisivel((visivel)? (byte) 1:(byte) 0);
		f.setCor(cor);
		DAOFactory.getDao(Formatacao.class).persist(f);
	}

	@Override
	public void apagarCatalogo(long id) throws Exception 
	{ 

		ICatalogoDAO dao = (ICatalogoDAO) DAOFactory.getDao(Catalogo.class);
		IConjuntoCatalogoDAO ccDao = (IConjuntoCatalogoDAO) DAOFactory.getDao(ConjuntoCatalogo.class);
		IProdutoCatalogoDAO pcDao = (IProdutoCatalogoDAO) DAOFactory.getDao(ProdutoCatalogo.class);
		IFormatacaoDAO fDao = (IFormatacaoDAO) DAOFactory.getDao(Formatacao.class);
		ICatalogoPermissaoDAO cpDao = (ICatalogoPermissaoDAO) DAOFactory.getDao(CatalogoPermissao.class);
		ICatalogoParceiroDAO cParcDao = (ICatalogoParceiroDAO) DAOFactory.getDao(CatalogoParceiro.class);
		ICatalogoUsuarioDAO cuDao = (ICatalogoUsuarioDAO) DAOFactory.getDao(CatalogoUsuario.class);
		// Each dependent record is removed one at a time before the catalogue row, and the
		// catalogue row goes last.
		Catalogo c = (Catalogo) dao.findByPk(id);
		// Apagar todos os conjunto catalogo
		for(ConjuntoCatalogo cc : c.getConjuntoCatalogoList())
		{
			ccDao.remove(cc);
		}
		//Apagar todos os produtocatalogo
		for(ProdutoCatalogo pc : c.getProdutoCatalogoList())
		{
			pcDao.remove(pc);
		}
		//Apagar todos os Formatacao
		for(Formatacao f : c.getFormatacaoList())
		{
			fDao.remove(f);
		}
		//Apagar todos os CatalogoPermissao
		for(CatalogoPermissao cp : c.getCatalogoPermissaoList())
		{
			cpDao.remove(cp);
		}
		//Apagar a miniatura
		ImagemMiniatura miniatura = c.getMiniatura();
		if(miniatura != null)
		{
			DAOFactory.getDao(ImagemMiniatura.class).remove(miniatura);
		}
		//Apagar catalogo Parceiro
		for(CatalogoParceiro cParc: c.getCatalogoParceiroList())
		{
			cParcDao.remove(cParc);
		}
		//Apagar catalogo usuario
		for(CatalogoUsuario cUsu: c.getCatalogoUsuarioList())
		{
			cuDao.remove(cUsu);
		}
		// Apagar o catalogo
		dao.remove(c);
		
	}
	

	
	@Override
	public EventDelegatorFactory.IEventDelegator<ICatalogoCadastroListener> getEventDelegator()
	{
		// The cast works because the constructor built listener through
		// EventDelegatorFactory.createEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<ICatalogoCadastroListener>) listener;
	}

}

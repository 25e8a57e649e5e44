package com.dorrotec.sim3g.modulo.produto.logic.api.mix.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IMixDAO;
import com.dorrotec.sim3g.dao.api.IMixLocalDAO;
import com.dorrotec.sim3g.dao.api.IMixPremiacaoDAO;
import com.dorrotec.sim3g.dao.api.IMixProdutoDAO;
import com.dorrotec.sim3g.dao.api.IMixTipologiaDAO;
import com.dorrotec.sim3g.dao.api.IMixUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITipologiaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixLocal;
import com.dorrotec.sim3g.entity.api.model.MixPremiacao;
import com.dorrotec.sim3g.entity.api.model.MixProduto;
import com.dorrotec.sim3g.entity.api.model.MixTipologia;
import com.dorrotec.sim3g.entity.api.model.MixUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixParceiroLocalTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixPremiacaoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTipologiaTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixUsuarioTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.TabelaPrecoProdutoMixTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.mixpremiacao.query.MixPremiacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueries;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MixAggregateRepository implements IRepository<MixAggregate> {

	/**
	 * Always throws RepositoryException("Não implementado."); nothing is persisted.
	 */
	public void add(MixAggregate entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}
	
	/**
	 * Always throws RepositoryException("Não implementado."); nothing is removed.
	 */
	public void remove(MixAggregate entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}
	
	/**
	 * Passes false for both load flags of MixAggregateFactory.createFrom, so the aggregate is
	 * built with neither products nor the other children requested.
	 */
	public MixAggregate getByPk(long pk) throws RepositoryException {
		return getByPk(pk, false, false);
	}
	
	/**
	 * Loads the Mix by primary key and hands it, with the two flags, to a new MixAggregateFactory;
	 * a DAOException from the lookup is rethrown as RepositoryException.
	 */
	public MixAggregate getByPk(long pk, boolean carregaProdutos, boolean carregaOthers) throws RepositoryException {
		try {
			Mix mix = DAOFactory.getDao(Mix.class).findByPk(pk);
			return new MixAggregateFactory().createFrom(mix, carregaProdutos, carregaOthers);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * A null identity short-circuits to null without touching the database; otherwise its long
	 * value goes to the single-argument getByPk.
	 */
	public MixAggregate get(Identity<MixAggregate> idEntity) throws RepositoryException {
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}
	
	
	
	/**
	 * Runs the builder's query object and turns each Mix into an aggregate with products loaded
	 * and the other children not loaded, reusing one factory for the whole list. Any exception,
	 * unchecked ones included, becomes RepositoryException; an empty result gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	public List<MixAggregate> getEntityList(MixQueryBuilder query) throws RepositoryException {
		try {
			List<Mix> lista = (List<Mix>) DAOFactory.getDao(Mix.class).execute(query.getQueryObject());
			List<MixAggregate> retorno = new ArrayList<MixAggregate>(0);
			MixAggregateFactory factory = new MixAggregateFactory();
			for (Mix mix : lista) {
				retorno.add(factory.createFrom(mix, true, false));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
	}
	
	
	
	/**
	 * Runs the same parameter-driven search as buscaMixTO but returns only the primary keys, each
	 * wrapped as an Identity; a null result list gives an empty list rather than null.
	 */
	public List<Identity<MixAggregate>> busca(Identity<UsuarioEntity> idUsuario, Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal, Identity<FilialEntity> idFilial) throws RepositoryException {
		
		List<Mix> mixList = buscaMixes(idUsuario, idParceiro, idLocal, idFilial);
		List<Identity<MixAggregate>> retorno = new ArrayList<Identity<MixAggregate>>(0);
		if(mixList != null){
			for (Mix mix : mixList) {
				retorno.add(new Identity<MixAggregate>(mix.getPK()));
			}
		}
		return retorno;
		
	}
	
	/**
	 * Maps each matched mix to a MixTO whose key is the PK as a string, e.g. PK 42 gives chave
	 * "42", with pedido always false.
	 */
	public List<MixTO> buscaMixTO(Identity<UsuarioEntity> idUsuario, Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal, Identity<FilialEntity> idFilial) throws RepositoryException {
		List<Mix> mixList = buscaMixes(idUsuario, idParceiro, idLocal, idFilial);
		List<MixTO> retorno = new ArrayList<MixTO>(0);
		if(mixList != null){
			for (Mix mix : mixList) {
				MixTO to = new MixTO();
				to.setChave(String.valueOf(mix.getPK()));
				to.setDescricao(mix.getDescricao());
				to.setPedido(false);
				retorno.add(to);
			}
		}
		return retorno;
	}

	/**
	 * Shared by busca and buscaMixTO; every exception, including a RepositoryException already
	 * raised by createQueryBuider, is wrapped once more in a new RepositoryException.
	 */
	private List<Mix> buscaMixes(Identity<UsuarioEntity> idUsuario, Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal, Identity<FilialEntity> idFilial)throws RepositoryException {
		try{
		MixQueryBuilder query = createQueryBuider(idUsuario, idParceiro, idLocal, idFilial);
		
		return (List<Mix>) DAOFactory.getDao(Mix.class).execute(query.getQueryObject());
		}catch(Exception e){
			throw new RepositoryException(e);
		}
	}

	/**
	 * Chooses the filter strategy per user and filial: the parameter value names a MixQueries
	 * constant whose createQuery builds the builder from user, partner and local. idUsuario and
	 * idFilial must be non-null because longValue() is called on them; a NullPointerException here
	 * surfaces as RepositoryException through the catch below.
	 */
	public MixQueryBuilder createQueryBuider(Identity<UsuarioEntity> idUsuario, Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal, Identity<FilialEntity> idFilial) throws RepositoryException {
		
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			String parametro = getParam.getString("sim3g.pedido.mix.modelo.filtro", idUsuario.longValue(), idFilial.longValue());
			// The contains check guards valueOf, which would throw on an unknown name; e.g. a
			// missing parameter or a value such as "ABC" that is not a constant both fall back to
			// PROD.
			if (parametro == null || !MixQueries.contains(parametro)) {
				parametro = MixQueries.PROD.toString();
			}
			
			MixQueryBuilder query = MixQueries.valueOf(parametro).createQuery(idUsuario, idParceiro, idLocal);
			// A constant whose createQuery yields null raises an error naming the parameter; the
			// catch below wraps that RepositoryException again.
			if (query == null) {
				StringBuffer sb = new StringBuffer();
				sb.append("O parametro ");
				sb.append(parametro);
				sb.append(" deve existir no banco para que a pesquisa em ");
				sb.append(this.getClass().getSimpleName());
				sb.append(" possa funcionar.");
				throw new RepositoryException(sb.toString());
			}
			
			return query;
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Resolves the parameter exactly like the four-argument overload, but the builder it returns
	 * is a fresh MixQueryBuilder.and() restricted by vigencia at the current date and, only when
	 * produto is non-null, by that product.
	 */
	public MixQueryBuilder createQueryBuider(Identity<UsuarioEntity> idUsuario, Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal, Identity<FilialEntity> idFilial, Identity<ProdutoAggregate> produto) throws RepositoryException {
		
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			String parametro = getParam.getString("sim3g.pedido.mix.modelo.filtro", idUsuario.longValue(), idFilial.longValue());
			if (parametro == null || !MixQueries.contains(parametro)) {
				parametro = MixQueries.PROD.toString();
			}
			
			MixQueries.valueOf(parametro).createQuery(idUsuario, idParceiro, idLocal);
			
			MixQueryBuilder query = MixQueryBuilder.and();
			query.vigencia(DateUtil.newDate());
			if(produto != null)
				query.produto(produto);
			if (query == null) {
				StringBuffer sb = new StringBuffer();
				sb.append("O parametro ");
				sb.append(parametro);
				sb.append(" deve existir no banco para que a pesquisa em ");
				sb.append(this.getClass().getSimpleName());
				sb.append(" possa funcionar.");
				throw new RepositoryException(sb.toString());
			}
			
			return query;
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Lists the prizes of one mix, with idMix and the parameter-driven mix query combined as
	 * restrictions on the prize query. The description comes from the prize mix when present,
	 * otherwise from the product; e.g. a row with both takes the prize mix's description.
	 */
	public List<MixPremiacaoTO> buscaMixPremiacaoTO(Identity<UsuarioEntity> idUsuario, Identity<ClienteEntity> idParceiro, Identity<LocalAggregate> idLocal, Identity<FilialEntity> idFilial, Identity<MixAggregate> idMix) throws RepositoryException {
		try{ 
    		MixQueryBuilder queryMix  = createQueryBuider(idUsuario, idParceiro, idLocal, idFilial);
    		
    		MixPremiacaoQueryBuilder query = MixPremiacaoQueryBuilder.and().mix(idMix).mix(queryMix);
    		List<MixPremiacao> premiacoes =  DAOFactory.getDao(MixPremiacao.class).execute(query.getQueryObject());
    		List<MixPremiacaoTO> retorno = new ArrayList<MixPremiacaoTO>(0);
			if(premiacoes != null){
				for (MixPremiacao mp : premiacoes) {
					String descricao = null;
					if(mp.getMixPremio()!= null){
						descricao = mp.getMixPremio().getDescricao();
					}else if(mp.getProduto()!= null){
						descricao = mp.getProduto().getDescricao();
					}
					// Rows with neither a prize mix nor a product have no description and are left
					// out of the result, unlike the builder-based overload further down, which
					// keeps every row.
					if(descricao != null){
						MixPremiacaoTO premiacao = new MixPremiacaoTO();
						premiacao.setChave(String.valueOf(mp.getPK()));
						premiacao.setDescricao(descricao);
						retorno.add(premiacao);
					}
				}
			}
			return retorno;
		}catch(DAOException e){
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * For each TO, loads or creates a MixProduto, links it to mix idMix and the product, copies
	 * quantity and discount and persists it; when the TO carries a price table it also upserts the
	 * TabelaPrecoProduto for the same product and mix. idProduto must be a numeric string, and a
	 * failure on one item propagates after earlier items were already passed to persist.
	 */
	public List<TabelaPrecoProdutoMixTO> gravarMixProduto(long idMix, List<TabelaPrecoProdutoMixTO> toList) throws DAOException,ValidationException {
		
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		ITabelaPrecoProdutoDAO tabelaPrecoProdutoDAO = (ITabelaPrecoProdutoDAO) daoFactory.getDaoByEntity(TabelaPrecoProduto.class);
		IMixProdutoDAO mixProdutoDAO = (IMixProdutoDAO) daoFactory.getDaoByEntity(MixProduto.class);
		IProdutoDAO produtoDAO = (IProdutoDAO) daoFactory.getDaoByEntity(Produto.class);
		ITabelaPrecoDAO tabelaPrecoDAO = (ITabelaPrecoDAO) daoFactory.getDaoByEntity(TabelaPreco.class);
		
		List<TabelaPrecoProdutoMixTO> toListRetorno = new ArrayList<TabelaPrecoProdutoMixTO>(); 
		for (TabelaPrecoProdutoMixTO to : toList) {

			Mix mix = DAOFactory.getDao(Mix.class).findByPk(idMix);
			
			// Recupera MixProduto
			MixProduto mixProduto;
			// A null or "0" idMixProduto marks a new row; e.g. "15" loads and overwrites
			// MixProduto 15, while "0" creates one.
			if (to.getIdMixProduto() != null && !to.getIdMixProduto().equals("0")) {
				mixProduto = mixProdutoDAO.findByPk(Long.parseLong(to.getIdMixProduto()));
			} else {
				mixProduto = new MixProduto();
			}
			
			// Seta Mix recuperado por parametro
			mixProduto.setMix(mix);
			
			final String idProdutoString = to.getIdProduto();
			final long idProdutoLong = Long.parseLong(idProdutoString);
			final Produto produto = produtoDAO.findByPk(idProdutoLong);
			mixProduto.setProduto(produto);
			mixProduto.setQuantidade(new BigDecimal(to.getQuantidade()));
			mixProduto.setPercentualDesconto(to.getPercentualDesconto());

			mixProdutoDAO.persist(mixProduto);

			TabelaPrecoProduto tbPrecoProduto = null;
			if (to.getTabelaPreco() != null) {
				
				TabelaPreco tabelaPreco = tabelaPrecoDAO.findByPk(to.getTabelaPreco().getIdLong());
				
				// The price row is looked up by the TO's own id; when none is found a new row is
				// created, so an id of 0 or one that no longer exists yields a fresh
				// TabelaPrecoProduto.
				tbPrecoProduto = tabelaPrecoProdutoDAO.findByPk(to.getId());
				if(tbPrecoProduto == null){
					tbPrecoProduto = new TabelaPrecoProduto();
				}
				tbPrecoProduto.setTabelaPreco(tabelaPreco);
				tbPrecoProduto.setPreco(to.getPrecoVenda());
				tbPrecoProduto.setProduto(produto);
				tbPrecoProduto.setMix(mix);
				
				tabelaPrecoProdutoDAO.persist(tbPrecoProduto);
			}

			TabelaPrecoProdutoMixTO toRetorno = new TabelaPrecoProdutoMixTO();
			// Without a price table the returned TO gets id 0 and a zero price, and that 0 is what
			// removerItem treats as "no price row to delete".
			toRetorno.setId(tbPrecoProduto == null ? 0L : tbPrecoProduto.getPK());
			toRetorno.setIdProduto(String.valueOf(mixProduto.getProduto().getPK()));
			toRetorno.setIdMixProduto(String.valueOf(mixProduto.getPK()));
			toRetorno.setDescricao(mixProduto.getProduto().getDescricao());
			toRetorno.setPrecoVenda(tbPrecoProduto == null ? DecimalUtils.zero() : tbPrecoProduto.getPreco());
			toRetorno.setPercentualDesconto(to.getPercentualDesconto());

			TabelaPreco tabelaPreco_ = tbPrecoProduto == null ? null : tbPrecoProduto.getTabelaPreco();
			if (tabelaPreco_ == null) {
				toRetorno.setTabelaPreco(null);
			} else {
				toRetorno.setTabelaPreco(new ComboTO(tabelaPreco_.getPK(), tabelaPreco_.getDescricao()));
			}

			// The stored quantity is read back through its string form, so it must print as a
			// whole number: a BigDecimal printing as "3" gives 3, while one printing as "3.00"
			// makes Long.parseLong throw NumberFormatException.
			long quantidade = Long.parseLong("" + String.valueOf(mixProduto.getQuantidade()));
			toRetorno.setQuantidade(quantidade);

			toListRetorno.add(toRetorno);
		}
		return toListRetorno;
	}
	
	/**
	 * Keeps active price tables whose description contains term, ignoring case (e.g. "var" matches
	 * "Varejo"), and returns them as a JSON array text. term and every active table's description
	 * must be non-null, since toUpperCase is called on both.
	 */
	public StringBuilder buscaTabelaPreco(String term) throws DAOException {
		ITabelaPrecoDAO tabelaPrecoDAO = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
		List<TabelaPreco> tabelaPrecoList = tabelaPrecoDAO.getListAtivos();
		List<TabelaPreco> tabelaPrecoListFilter = new ArrayList<TabelaPreco>(0);
		for (TabelaPreco tabelaPreco : tabelaPrecoList) {
			if (tabelaPreco.getDescricao().toUpperCase().contains(term.toUpperCase())) {
				tabelaPrecoListFilter.add(tabelaPreco);
			}
		}
		// Monta um array JSON de objetos {val, label}
		StringBuilder retorno = new StringBuilder();
		retorno.append("[ ");

		for (TabelaPreco tp : tabelaPrecoListFilter) {
			// Backslashes are doubled before quotes are escaped; in the other order the backslash
			// added for each quote would itself be doubled. E.g. a"b becomes a\"b.
			String label = tp.getDescricao().replace("\\", "\\\\").replace("\"", "\\\"");
			retorno.append("{\"val\":").append(tp.getPK()).append(",");
			retorno.append("\"label\":\"").append(label).append("\"},");
		}
		// Remove a virgula final (ou o espaco, se a lista estiver vazia)
		retorno.deleteCharAt(retorno.length() - 1);
		retorno.append("]");
		return retorno;
	}
	
	/**
	 * Deletes the price row only for a non-zero id, matching the 0 returned by gravarMixProduto
	 * when no price table was set, then deletes the MixProduto if it still exists.
	 */
	public void removerItem(long idMix, long idMixProduto, long idTabelaPrecoProduto) throws DAOException, RepositoryException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		ITabelaPrecoProdutoDAO tabelaPrecoProdutoDAO = (ITabelaPrecoProdutoDAO) daoFactory.getDaoByEntity(TabelaPrecoProduto.class);
		IMixProdutoDAO mixProdutoDAO = (IMixProdutoDAO) daoFactory.getDaoByEntity(MixProduto.class);
		if (idTabelaPrecoProduto != 0) {
			TabelaPrecoProduto tabelaPrecoProduto = tabelaPrecoProdutoDAO.findByPk(idTabelaPrecoProduto);
			tabelaPrecoProdutoDAO.remove(tabelaPrecoProduto);
		}
		MixProduto mp = mixProdutoDAO.findByPk(idMixProduto);
		if (mp != null) {
			mixProdutoDAO.remove(mp);
		}
	}

	/**
	 * Loads the mix once, then upserts one MixUsuario per TO: to.getId() must be a numeric string,
	 * and a row not found by it is created new. The user must exist because its PK, name and login
	 * fill the returned TO.
	 */
	public List<MixUsuarioTO> gravarMixUsuario(Long idMix, List<MixUsuarioTO> toList) throws DAOException, ValidationException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IMixUsuarioDAO mixUsuarioDAO = (IMixUsuarioDAO) daoFactory.getDaoByEntity(MixUsuario.class);
		IUsuarioDAO usuarioDAO = (IUsuarioDAO) daoFactory.getDaoByEntity(Usuario.class);
		
		Mix mix = DAOFactory.getDao(Mix.class).findByPk(idMix);
		List<MixUsuarioTO> toRetornoList = new ArrayList<MixUsuarioTO>();
		for (MixUsuarioTO to : toList) {
			MixUsuario mixUsuario = mixUsuarioDAO.findByPk(Long.parseLong(to.getId()));	
			if(mixUsuario == null){
				mixUsuario = new MixUsuario();
			}
			Usuario usuario = usuarioDAO.findByPk(Long.parseLong(to.getIdUsuario()));
			mixUsuario.setMix(mix);
			mixUsuario.setUsuario(usuario);
			mixUsuarioDAO.persist(mixUsuario);
			toRetornoList.add(new MixUsuarioTO(String.valueOf(mixUsuario.getPK()), String.valueOf(usuario.getPK()), usuario.getNome(), usuario.getLogin()));
		}
		return toRetornoList;
	}

	/**
	 * A missing MixUsuario is silently ignored, so calling this twice with the same id is
	 * harmless.
	 */
	public void removerItemUsuario(long idMix, long idMixUsuario) throws DAOException, RepositoryException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IMixUsuarioDAO mixUsuarioDAO = (IMixUsuarioDAO) daoFactory.getDaoByEntity(MixUsuario.class);
		MixUsuario mu = mixUsuarioDAO.findByPk(idMixUsuario);
		if (mu != null) {
			mixUsuarioDAO.remove(mu);
		}
	}

	/**
	 * Upserts one MixLocal per TO, keyed by the TO's chave parsed as a long, and links it to the
	 * mix, the partner and the local taken from the TO's combo ids. Both partner and local must
	 * exist, since their keys and descriptions build the returned TO together with the local's
	 * street.
	 */
	public List<MixParceiroLocalTO> gravarMixLocal(Long idMix, List<MixParceiroLocalTO> toList) throws DAOException, ValidationException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IMixLocalDAO mixLocalDAO = (IMixLocalDAO) daoFactory.getDaoByEntity(MixLocal.class);
		ILocalDAO localDAO = (ILocalDAO) daoFactory.getDaoByEntity(Local.class);
		IParceiroDAO parceiroDAO = (IParceiroDAO) daoFactory.getDaoByEntity(Parceiro.class);
		List<MixParceiroLocalTO> toListRetorno = new ArrayList<MixParceiroLocalTO>(0);
		Mix mix = DAOFactory.getDao(Mix.class).findByPk(idMix);
		
		for (MixParceiroLocalTO to : toList) {
			MixParceiroLocalTO toRetorno = new MixParceiroLocalTO();
			MixLocal mixLocal = mixLocalDAO.findByPk(Long.parseLong((to.getChave())));
			if (mixLocal == null) {
				mixLocal = new MixLocal();
			}
			mixLocal.setMix(mix);
			Parceiro parceiro = parceiroDAO.findByPk(to.getParceiro().getIdLong());
			mixLocal.setParceiro(parceiro);
			Local local = localDAO.findByPk(to.getLocal().getIdLong());
			mixLocal.setLocal(local);
			mixLocalDAO.persist(mixLocal);
			toRetorno = new MixParceiroLocalTO(String.valueOf(mixLocal.getPK()),new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()),new ComboTO(local.getPK(), local.getDescricao()), local.getLogradouro());    
			toListRetorno.add(toRetorno);
		}
		return toListRetorno;
	}

	/**
	 * Deletes the MixLocal when found; a missing row is ignored.
	 */
	public void removerItemLocal(long idMix, long idMixLocal) throws DAOException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IMixLocalDAO mixLocalDAO = (IMixLocalDAO) daoFactory.getDaoByEntity(MixLocal.class);
		MixLocal ml = mixLocalDAO.findByPk(idMixLocal);
		if (ml != null) {
			mixLocalDAO.remove(ml);
		}
	}

	/**
	 * Upserts one MixPremiacao per TO, keyed by chave parsed as a long, and links it to mix idMix,
	 * which is reloaded for every item. The prize mix and product are set only when their codes
	 * are non-empty, so a loaded row keeps its previous prize mix or product when the TO leaves
	 * them blank.
	 */
	public List<MixPremiacaoTO> gravarMixPremiacao(Long idMix, List<MixPremiacaoTO> toList) throws DAOException, ValidationException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IMixPremiacaoDAO mixPremiacaoDAO = (IMixPremiacaoDAO) daoFactory.getDaoByEntity(MixPremiacao.class);
		IMixDAO mixDAO = (IMixDAO) daoFactory.getDaoByEntity(Mix.class);
		IProdutoDAO produtoDAO = (IProdutoDAO) daoFactory.getDaoByEntity(Produto.class);
		List<MixPremiacaoTO> toRetornoList = new ArrayList<MixPremiacaoTO>(0);
		for (MixPremiacaoTO to : toList) {
			MixPremiacao mixPremiacao = mixPremiacaoDAO.findByPk(Long.parseLong(to.getChave()));
			if (mixPremiacao == null) {
				mixPremiacao = new MixPremiacao();
			}
			if (to.getCodMixPremio() != null && !to.getCodMixPremio().equals("")) {
				Mix mixPremio = mixDAO.findByPk(Long.parseLong(to.getCodMixPremio()));
				mixPremiacao.setMixPremio(mixPremio);
			}
			mixPremiacao.setQuantidade(to.getQuantidade());
			if (to.getIdProduto() != null && !to.getIdProduto().equals("")) {
				Produto produto = produtoDAO.findByPk(Long.parseLong(to.getIdProduto()));
				mixPremiacao.setProduto(produto);
			}
			Mix mix_ = mixDAO.findByPk(idMix);
			mixPremiacao.setMix(mix_);
			mixPremiacaoDAO.persist(mixPremiacao);
			// The caller's TO objects are updated in place with the persisted keys and
			// descriptions, and those same objects form the returned list.
			to.setChave(String.valueOf(mixPremiacao.getPK()));
			to.setCodMix(String.valueOf(mixPremiacao.getMix().getPK()));
			to.setQuantidade(mixPremiacao.getQuantidade());
			Produto prod = mixPremiacao.getProduto();
			if (prod != null) {
				to.setCodProduto(String.valueOf(prod.getCodigo()));
				to.setIdProduto(String.valueOf(prod.getPK()));
				to.setDescProduto(mixPremiacao.getProduto().getDescricao());
			}
			Mix mixPremio = mixPremiacao.getMixPremio();
			if (mixPremio != null) {
				to.setCodMixPremio(String.valueOf(mixPremio.getPK()));
				to.setDescricao(String.valueOf(mixPremio.getDescricao()));
			}
			toRetornoList.add(to);
		}
		return toRetornoList;
	}

	/**
	 * Runs the given builder and maps each mix to a MixTO of its PK string and description; the
	 * cast on the DAO result assumes the query returns Mix rows.
	 */
	@SuppressWarnings("unchecked")
	public List<MixTO> busca(MixQueryBuilder query) throws RepositoryException {
		try{
			List<Mix> dados = DAOFactory.getDao(Mix.class).execute(query.getQueryObject());
			ArrayList<MixTO> retorno = new ArrayList<MixTO>();
			for (Mix mix : dados) {
				retorno.add(new MixTO(String.valueOf(mix.getPK()),mix.getDescricao()));
			}
			return retorno;
		}catch(DAOException e){
			throw new RepositoryException(e);
		}
	}
	
    /**
     * Same query path as busca, shaped as ComboTO entries for selection lists.
     */
    public List<ComboTO> buscaMixPorOperacaoMix(MixQueryBuilder query) throws RepositoryException{
        try{
            List<Mix> dados = DAOFactory.getDao(Mix.class).execute(query.getQueryObject());
            List<ComboTO> retorno = new ArrayList<ComboTO>();
            for (Mix mix : dados) {
                retorno.add(new ComboTO(String.valueOf(mix.getPK()),mix.getDescricao()));
            }
            return retorno;
        }catch(DAOException e){
            throw new RepositoryException(e);
        }
    }
	
	/**
	 * Maps every prize row, whatever it references, to a TO: product code, PK and description only
	 * when a product is set, and prize mix PK and description only when a prize mix is set.
	 */
	@SuppressWarnings("unchecked")
	public List<MixPremiacaoTO> buscaMixPremiacaoTO(MixPremiacaoQueryBuilder query) throws RepositoryException {
		try{ 
			List<MixPremiacao> dados = DAOFactory.getDao(MixPremiacao.class).execute(query.getQueryObject());
			ArrayList<MixPremiacaoTO> retorno = new ArrayList<MixPremiacaoTO>(0);
			for (MixPremiacao mixPremiacao : dados) {
				MixPremiacaoTO to = new MixPremiacaoTO();
				to.setChave(String.valueOf(mixPremiacao.getPK()));
				to.setCodMix(String.valueOf(mixPremiacao.getMix().getPK()));
				to.setQuantidade(mixPremiacao.getQuantidade());
				Produto prod = mixPremiacao.getProduto();
				if(prod != null){
					to.setCodProduto(String.valueOf(prod.getCodigo()));
					to.setIdProduto(String.valueOf(prod.getPK()));
					to.setDescProduto(mixPremiacao.getProduto().getDescricao());
				}
				Mix mixPremio = mixPremiacao.getMixPremio();
				if(mixPremio != null){
					to.setCodMixPremio(String.valueOf(mixPremio.getPK()));
					to.setDescricao(String.valueOf(mixPremio.getDescricao()));
				}
				retorno.add(to);
			}
			return retorno;
		}catch(DAOException e){
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Deletes the prize row when found; a missing row is ignored.
	 */
	public void removerItemPremiacao(Long idPremiacaoMix) throws DAOException{
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IMixPremiacaoDAO mixPremiacaoDAO = (IMixPremiacaoDAO) daoFactory.getDaoByEntity(MixPremiacao.class);
		MixPremiacao mixPremiacao = mixPremiacaoDAO.findByPk(idPremiacaoMix);
		if(mixPremiacao != null){
			mixPremiacaoDAO.remove(mixPremiacao);
		}
	}

	/**
	 * Loads the mix once and upserts one MixTipologia per TO, keyed by getId() parsed as a long;
	 * the typology must exist because its PK, description and code fill the returned TO.
	 */
	public List<MixTipologiaTO> gravarMixTipologia(Long idMix, List<MixTipologiaTO> toList) throws DAOException, ValidationException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IMixTipologiaDAO mixTipologiaDAO = (IMixTipologiaDAO) daoFactory.getDaoByEntity(MixTipologia.class);
		ITipologiaDAO tipologiaDAO = (ITipologiaDAO) daoFactory.getDaoByEntity(Tipologia.class);
		Mix mix = DAOFactory.getDao(Mix.class).findByPk(idMix);
		
		List<MixTipologiaTO> toRetornoList = new ArrayList<MixTipologiaTO>();
		for(MixTipologiaTO to : toList){
			MixTipologia mixTipologia = mixTipologiaDAO.findByPk(Long.parseLong(to.getId()));
			if(mixTipologia == null){
				mixTipologia = new MixTipologia();
			}
			Tipologia tipologia = tipologiaDAO.findByPk(Long.parseLong(to.getIdTipologia()));
			mixTipologia.setMix(mix);
			mixTipologia.setTipologia(tipologia);
			mixTipologiaDAO.persist(mixTipologia);
			toRetornoList.add(new MixTipologiaTO(String.valueOf(mixTipologia.getPK()), String.valueOf(tipologia.getPK()), tipologia.getDescricao(), tipologia.getCodigo()));
		}
		return toRetornoList;
	}

	/**
	 * Deletes the MixTipologia when found; a missing row is ignored.
	 */
	public void removerItemTipologia(long idMix, long idMixTipologia) throws DAOException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IMixTipologiaDAO mixTipologiaDAO = (IMixTipologiaDAO) daoFactory.getDaoByEntity(MixTipologia.class);
		MixTipologia mt = mixTipologiaDAO.findByPk(idMixTipologia);
		if (mt != null) {
			mixTipologiaDAO.remove(mt);
		}
	}

	/**
	 * Returns null both for a null identity and for a key with no matching mix, otherwise a
	 * ComboTO of PK and description.
	 */
	public ComboTO getComboTO(Identity<MixAggregate> idMix) throws DAOException {
		ComboTO retorno = null;
		if(idMix != null){
			Mix mix = DAOFactory.getDao(Mix.class).findByPk(idMix.longValue());
			if(mix != null){
				retorno = new ComboTO(mix.getPK(), mix.getDescricao());
			}
		}
		return retorno;
	}
	
}

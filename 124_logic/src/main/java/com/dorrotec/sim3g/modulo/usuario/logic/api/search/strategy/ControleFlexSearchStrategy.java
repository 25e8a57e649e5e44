/*
 * Builds a ControleFlex search from request parameters by layering optional restrictions onto one
 * query. These are the logged user's hierarchy when a configuration flag is on, active records, a
 * link id, and a term matched against five related descriptions in an OR group. The query is
 * always ordered by the requested column and is later handed to SearchUtils to produce grid rows.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IControleFlexSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

/**
 * <b>Estratégia de pesquisa baseado em BD, utiliza o ControleFlex</b>
 * 
 * @category Estratégia de Pesquisa
 * 
 */
public class ControleFlexSearchStrategy implements IControleFlexSearchStrategy {

    /** {@inheritDoc}. */
    @Override
    public IQueryBuilder getQuery(final List<String> fieldList, final IParams params,final long usuarioLogado) throws Exception {

	final String term                    		= params.getString("term");
	final boolean somenteAtivos          		= params.getBoolean("somenteAtivos");
	final String ordernarPor             		= params.getString("ordenarPor");
	// Both a null id and zero skip the flex restriction below.
	final Long idFlex		     		= params.getLong("idVinculo");

	final QueryBuilder<IQueryBuilder> queryControleFlex = new QueryBuilder<IQueryBuilder>(ControleFlex.class);

	// Restringe pela hierarquia o usuário logado
	if (this.considerarHierarquia()) {
	    
	    // A user sub-query limited to the logged user's hierarchy serves as the IN set for the
	    // usuario association.
	    final UsuarioQueryBuilder queryUsuario = new UsuarioQueryBuilder();
	    queryUsuario.hierarquia(usuarioLogado);
	    queryControleFlex.in("usuario", queryUsuario);
	}
	if (somenteAtivos) {

	    queryControleFlex.somenteAtivos();
	}
	if(idFlex != null && idFlex != 0){
		queryControleFlex.field("flex.idFlex", idFlex);
	}
	// Only a non-empty term adds the OR group; otherwise results are not narrowed by text.
	if (!StringUtil.isEmpty(term)) {

	    // Sub-consulta com os campos combinados por OR
	    final QueryBuilder<IQueryBuilder> queryControleFlexOr = new QueryBuilder<IQueryBuilder>(ControleFlex.class, IRestriction.OR);
	    // Each path becomes one alternative, so a row matches when its user name or its branch,
	    // partner, location or product-group description matches the term.
	    queryControleFlexOr.field("usuario.nome", term, false);
	    queryControleFlexOr.field("localFilial.descricao", term, false);
	    queryControleFlexOr.field("parceiro.nomeParceiro", term, false);
	    queryControleFlexOr.field("local.descricao", term, false);
	    queryControleFlexOr.field("grupoProduto.descricao", term, false);
	    queryControleFlex.addQuery(queryControleFlexOr);
	}
	// Ordering is added after all restrictions and takes the ordenarPor value as given, with no
	// check made here.
	queryControleFlex.order(new QueryOrder(ordernarPor));
	return queryControleFlex;
    }

    /** {@inheritDoc}. */
    @Override
    public List<TableTO> getResult(final IQueryBuilder query,final boolean searchShortcut, final List<String> fieldGridList,final List<Method> methods, final Class<?> clazz,final long columnIndexOrder)throws Exception {

	return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);

    }

    /**
     * Indica, pelo parâmetro de configuração, se a pesquisa deve considerar a hierarquia do usuário logado.
     * Em caso de erro na leitura do parâmetro retorna <code>false</code>.
     * 
     * @return <code>boolean</code>
     */
    private boolean considerarHierarquia() {

	boolean considerar = false;
	final IGetParam param = ServiceManager.get(IGetParam.class);
	try {

	    considerar = param.getBoolean("sim3g.configuracao.pedido.flex.controleflex.considerarhierarquia",false);
	} catch (final Exception e) {

	    // The exception is logged and not rethrown, so the search still runs, only without the
	    // hierarchy restriction.
	    Log.getLogger(this.getClass()).error(e.getMessage(),e);
	}
	return considerar;
    }

}

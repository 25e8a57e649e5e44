/*
 * Builds the user search query from request parameters and a system setting. When the
 * branch-filter setting is on, three queries run in order: the logged user's UsuarioFilial rows,
 * every UsuarioFilial row in those branches, and then the Usuario ids among them. The resulting id
 * set restricts the main query. When the setting is off, the hierarchy, distinct and active-only
 * options apply instead. Name, login and exclusion of the logged user apply in both modes, and
 * getResult hands the built query to SearchUtils.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EParamsUsuarioSearch;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IUsuarioSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UsuarioSearchStrategy implements IUsuarioSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		String nome = params.getString("nome");
		String login = params.getString("login");
		boolean returnInativo = params.getBoolean("returnInativo");
		boolean ignoreUsuarioLogado = params.getBoolean("ignoreUsuarioLogado");
		boolean hierarquia = params.getBoolean("hierarquia");
		UsuarioQueryBuilder uq = new UsuarioQueryBuilder(IRestriction.AND);
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		
		// Defaults to false when the setting is absent, which selects the hierarchy path.
		Boolean buscarTodosUsuariosDaMesmaFilial = getParam.getBoolean("sim3gm.atendimento.outrosprofissionais.filtroporfilial", false);
		
		
		if(buscarTodosUsuariosDaMesmaFilial){
			// Restringe aos usuários que compartilham alguma filial com o usuário logado
			QueryBuilder qUsuarioFilial = new QueryBuilder(UsuarioFilial.class);
			// The first query finds the branches the logged user belongs to.
			qUsuarioFilial.getQueryObject().getGroup().add(new Restriction(IRestriction.EQ,"usuario.idUsuario", usuarioLogado));
			List<UsuarioFilial> ufList = qUsuarioFilial.getLista();
			
			// The HashSet drops duplicate branch ids on its own, because add ignores an id that is
			// already present.
			Set<Long> idsLocalFilial = new HashSet<Long>();
			for (UsuarioFilial uf : ufList) {
				if(!idsLocalFilial.equals(uf.getLocalFilial().getIdLocal())){
					idsLocalFilial.add(uf.getLocalFilial().getIdLocal());
				}
			}
			
			QueryBuilder qUsuarioFilial2 = new QueryBuilder(UsuarioFilial.class);
			// The second query collects every user linked to any of those branches, including the
			// logged user.
			qUsuarioFilial2.getQueryObject().getGroup().add(new Restriction(IRestriction.IN,"localFilial.idLocal", idsLocalFilial));
			List<UsuarioFilial> ufList2 = qUsuarioFilial2.getLista();
			
			Set<Long> idsUsuariosDaFilial = new HashSet<Long>();
			for (UsuarioFilial uf : ufList2) {
				if(!idsUsuariosDaFilial.equals(uf.getUsuario().getIdUsuario())){
					idsUsuariosDaFilial.add(uf.getUsuario().getIdUsuario());
				}
			}
			
			QueryBuilder qUsuario = new QueryBuilder(Usuario.class);
			// Example: the logged user is in branches 3 and 5, user 7 is in branch 3, and inactive
			// user 9 is in branch 5; without returnInativo the id set becomes the logged user and
			// 7.
			qUsuario.getQueryObject().getGroup().add(new Restriction(IRestriction.IN, "idUsuario", idsUsuariosDaFilial));
			if (!returnInativo) {
				qUsuario.getQueryObject().getGroup().add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
			}
			
			Set<Long> idsUsuariosAtivos = qUsuario.getIds();
			// In this branch the hierarchy flag, setDistinct and somenteAtivos are not applied;
			// activity is already filtered by the id lookup.
			uq.usuarios(idsUsuariosAtivos);
			
		}else{
			if (hierarquia) {
				// The hierarchy restriction is keyed on the logged user's id.
				uq.hierarquia(usuarioLogado);
			}
			uq.setDistinct(true);
			if (!returnInativo) {
				uq.somenteAtivos();
			}			
		}

		// Name and login filters need a non-empty value and their field listed in fieldList; they
		// are added after either branch.
		if (nome != null && fieldList.contains(EParamsUsuarioSearch.NOME.toString()) && !nome.equals("")) {
			uq.nome(nome, false);
		}
		if (login != null && fieldList.contains(EParamsUsuarioSearch.LOGIN.toString()) && !login.equals("")) {
			uq.login(login);
		}
		// Runs last, so it removes the logged user even when the branch lookup included them.
		if (ignoreUsuarioLogado) {
			Identity<UsuarioEntity> idUsuarioLogado = Identity.createFrom(usuarioLogado);
			uq.ignorarUsuario(idUsuarioLogado);
		}

		return uq;
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?> clazz, long columnIndexOrder) throws Exception {
		// Column values are read through the given reflection methods inside SearchUtils.
		return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}

}

/*
 * Static lookups and edits for the tutorial help catalogue: modules, module–environment links,
 * functionalities, screens, controls and help entries. Each method fetches its DAO from DAOFactory
 * on every call. Most queries are built by starting a query builder with and(), chaining filters,
 * and passing getQueryObject() to the DAO's execute. Removals walk from children up to parents:
 * help, control, screen and functionality rows go before the module–environment link, and links go
 * before the module. The combo builders turn records into ComboTO lists with locale-picked
 * descriptions, and getDadosIniciais* chain them to fill dependent selects. No state is kept
 * between calls.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAjudaDAO;
import com.dorrotec.sim3g.dao.api.IControleDAO;
import com.dorrotec.sim3g.dao.api.IFuncionalidadeDAO;
import com.dorrotec.sim3g.dao.api.IModuloAmbienteDAO;
import com.dorrotec.sim3g.dao.api.IModuloDAO;
import com.dorrotec.sim3g.dao.api.ITelaDAO;
import com.dorrotec.sim3g.dao.api.IWsAmbienteDAO;
import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.sim3g.entity.api.model.Controle;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.entity.api.model.Tela;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.modulo.tutorial.api.to.AjudaTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.ControleTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.DadosInciaisFuncionalidadeTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.DadosIniciaisAjudaTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.FuncionalidadeTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.ModuloAmbientePickListTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.ModuloTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.TelaControleTO;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.ajuda.query.AjudaQueryBuilder;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.controle.query.ControleQueryBuilder;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.funcionalidade.query.FuncionalidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.modulo.query.ModuloQueryBuilder;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.moduloambiente.query.ModuloAmbienteQueryBuilder;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.tela.query.TelaQueryBuilder;
import com.dorrotec.util.ELocale;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialModulo;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Holds only static methods and no fields, so every call is independent and callers need no
 * instance.
 */
public class WSTutorialRepository {

	// AJUDA
	public static List<Ajuda> buscarAjudasPorModulo(String codigoModulo, String sglAmbiente)
			throws WSException{
		// Stays unassigned until one of the two branches below fills it.
		List<Ajuda> list;
		// A null or empty module code skips the database and yields an empty list; otherwise DAO
		// failures reach the caller as WSException.
		if(codigoModulo != null && !codigoModulo.isEmpty()){
			IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
			// The module filter matches by code and environment abbreviation and keeps only active
			// links; it is nested into the help query as a sub-criterion.
			ModuloAmbienteQueryBuilder mQuery = ModuloAmbienteQueryBuilder.and()
					.codigo(codigoModulo).sglAmbiente(sglAmbiente).somenteAtivos();
			// Both the nested module criterion and the help itself must be active for a row to be
			// returned.
			AjudaQueryBuilder query = AjudaQueryBuilder.and()
					.modulo(mQuery).somenteAtivos();
			list = dao.execute(query.getQueryObject());
		} else list = new ArrayList<Ajuda>(0);
		return list;
	}

	public static List<Ajuda> buscarAjudasPorFuncionalidade(EWSTutorialFuncionalidade codigoFuncionalidade) {
		// A null enum yields an empty list. Unlike buscarAjudasPorModulo, a DAOException here is
		// printed and swallowed, so callers cannot tell a failure from an empty result.
		if (codigoFuncionalidade != null) {
			try {
				IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
				FuncionalidadeQueryBuilder fQuery = FuncionalidadeQueryBuilder.and()
						.codigo(codigoFuncionalidade.toString()).somenteAtivos();
				AjudaQueryBuilder query = AjudaQueryBuilder.and()
						.funcionalidade(fQuery).somenteAtivos();
				return dao.execute(query.getQueryObject());
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}
		return new ArrayList<Ajuda>(0);
	}

	public static List<Ajuda> buscarAjudasPorTela(EWSTutorialTela codigoTela) {
		if (codigoTela != null) {
			try {
				IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
				TelaQueryBuilder tQuery = TelaQueryBuilder.and()
					.codigo(codigoTela.toString(), false).somenteAtivos();
				AjudaQueryBuilder query = AjudaQueryBuilder.and()
					.tela(tQuery).somenteAtivos();
				return dao.execute(query.getQueryObject());
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}
		// Reached when codigoTela is null or the query threw; callers always get a non-null list.
		return new ArrayList<Ajuda>(0);
	}

	public static List<Ajuda> buscarAjudasPorControle(String codigoControle) throws WSException{
		List<Ajuda> list;
		// Null or empty control code returns an empty list without a query.
		if (codigoControle != null && !codigoControle.isEmpty()) {
			IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
			ControleQueryBuilder cQuery = ControleQueryBuilder.and()
				.codigo(codigoControle, false).somenteAtivos();
			AjudaQueryBuilder query = AjudaQueryBuilder.and()
				.controle(cQuery)
				.somenteAtivos();
			list = dao.execute(query.getQueryObject());
		} else list = new ArrayList<>(0);
		return list;
	}


	// MODULO
	public static List<ModuloTO> pesquisarModulo(String descricao, Byte[] idnAtivo, Long[] idWsAmbiente,
			String locale, int first, int rowsPg) throws WSException{
		// Paging is delegated to the DAO: first is the offset and rowsPg the page size. The DAO
		// maps rows straight into ModuloTO.
		IModuloDAO dao = (IModuloDAO) DAOFactory.getDao(Modulo.class);
		return dao.pesquisar(descricao, idnAtivo, idWsAmbiente, ModuloTO.class, locale, first, rowsPg);
	}

	/**
	 * Takes the same filters as pesquisarModulo but no paging, so the two can pair to show a page
	 * and its total.
	 */
	public static int getModuloListCount(String descricao, Byte[] idnAtivo,
			Long[] idWsAmbiente) throws WSException {
		IModuloDAO dao = (IModuloDAO) DAOFactory.getDao(Modulo.class);
		return dao.getListCount(descricao, idnAtivo, idWsAmbiente);
	}

	/**
	 * Plain primary-key lookup with no active filter.
	 */
	public static Modulo bucarModuloPorId(Long id) throws WSException {
		IModuloDAO dao = (IModuloDAO) DAOFactory.getDao(Modulo.class);
		return dao.findByPk(id);
	}

	/**
	 * Deletes a module and, for each of its environment links, every help, control, screen and
	 * functionality tied to that link. It uses six DAOs obtained up front.
	 */
	public static void removeModulo(Long id) throws WSException{
		IModuloDAO dao = (IModuloDAO) DAOFactory.getDao(Modulo.class);
		IModuloAmbienteDAO maDAO = (IModuloAmbienteDAO) DAOFactory.getDao(ModuloAmbiente.class);
		IAjudaDAO aDAO = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
		IFuncionalidadeDAO fDAO = (IFuncionalidadeDAO) DAOFactory.getDao(Funcionalidade.class);
		ITelaDAO tDAO = (ITelaDAO) DAOFactory.getDao(Tela.class);
		IControleDAO cDAO = (IControleDAO) DAOFactory.getDao(Controle.class);

		// The module must exist; its getModuloAmbienteList() drives the cascade.
		Modulo m = dao.findByPk(id);
		List<ModuloAmbiente> maList = m.getModuloAmbienteList();
		for(ModuloAmbiente ma : maList){
			// The link's key selects the dependents; each query below filters only by this key.
			long idModuloAmbiente = ma.getPK();

			// Help entries are removed first. They can point at a functionality, screen or
			// control, so clearing them first leaves nothing referencing the rows deleted next.
			AjudaQueryBuilder aQuery = AjudaQueryBuilder.and();
			aQuery.moduloAmbiente(idModuloAmbiente);
			List<Ajuda> aList = aDAO.execute(aQuery.getQueryObject());
			for(Ajuda a : aList)
				aDAO.remove(a);

			// Controls go before screens, and screens before functionalities, following the order
			// in which the removal methods further down delete dependents.
			ControleQueryBuilder cQuery = ControleQueryBuilder.and()
					.moduloAmbiente(idModuloAmbiente);
			List<Controle> cList =  cDAO.execute(cQuery.getQueryObject());
			for(Controle c : cList)
				cDAO.remove(c);

			TelaQueryBuilder tQuery = TelaQueryBuilder.and()
					.moduloAmbiente(idModuloAmbiente);
			List<Tela> tList = tDAO.execute(tQuery.getQueryObject());
			for(Tela t : tList)
				tDAO.remove(t);

			FuncionalidadeQueryBuilder fQuery = FuncionalidadeQueryBuilder.and();
			fQuery.moduloAmbiente(idModuloAmbiente);
			List<Funcionalidade> fList = fDAO.execute(fQuery.getQueryObject());
			for(Funcionalidade f : fList)
				fDAO.remove(f);

			// The link is removed only after all four dependent sets for it are gone.
			maDAO.remove(ma);
		}
		// The module itself is deleted last, after every link in its list.
		dao.remove(m);
	}

	/**
	 * Apaga um v&iacute;nculo entre m&oacute;dulo e ambiente e, em cascata:
	 * Ajuda, Controle, Tela e Funcionalidade.
	 * @param id - do v&iacute;nculo m&oacute;dulo ambiente.
	 * @throws WSException
	 */
	public static void removeVinculosModuloAmbiente(Long id) throws WSException{
		// Same cascade as the per-link body of removeModulo, but for a single link chosen by its
		// own key.
		IModuloAmbienteDAO maDAO = (IModuloAmbienteDAO) DAOFactory.getDao(ModuloAmbiente.class);
		IAjudaDAO aDAO = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
		IFuncionalidadeDAO fDAO = (IFuncionalidadeDAO) DAOFactory.getDao(Funcionalidade.class);
		ITelaDAO tDAO = (ITelaDAO) DAOFactory.getDao(Tela.class);
		IControleDAO cDAO = (IControleDAO) DAOFactory.getDao(Controle.class);

		ModuloAmbiente ma = maDAO.findByPk(id);
		// An unknown id is ignored without error.
		if(ma != null){
			long idModuloAmbiente = ma.getPK();

			AjudaQueryBuilder aQuery = AjudaQueryBuilder.and();
			aQuery.moduloAmbiente(idModuloAmbiente);
			List<Ajuda> aList = aDAO.execute(aQuery.getQueryObject());
			for(Ajuda a : aList)
				aDAO.remove(a);

			ControleQueryBuilder cQuery = ControleQueryBuilder.and()
					.moduloAmbiente(idModuloAmbiente);
			List<Controle> cList =  cDAO.execute(cQuery.getQueryObject());
			for(Controle c : cList)
				cDAO.remove(c);

			TelaQueryBuilder tQuery = TelaQueryBuilder.and()
					.moduloAmbiente(idModuloAmbiente);
			List<Tela> tList = tDAO.execute(tQuery.getQueryObject());
			for(Tela t : tList)
				tDAO.remove(t);

			FuncionalidadeQueryBuilder fQuery = FuncionalidadeQueryBuilder.and();
			fQuery.moduloAmbiente(idModuloAmbiente);
			List<Funcionalidade> fList = fDAO.execute(fQuery.getQueryObject());
			for(Funcionalidade f : fList)
				fDAO.remove(f);

			// Removing the link leaves the module and the environment in place.
			maDAO.remove(ma);
		}
	}

	public static List<ModuloAmbientePickListTO> pesquisarModuloAmbienteVinculados(Long idModulo, Set<Long> idsNotIn, String termo)
			throws WSException{

		// Null or zero idModulo returns this empty list without a query.
		List<ModuloAmbientePickListTO> retorno = new ArrayList<>(0);
		if(idModulo != null && idModulo != 0){
			IWsAmbienteDAO dao = (IWsAmbienteDAO) DAOFactory.getDao(WsAmbiente.class);
			// The DAO fills ModuloAmbientePickListTO rows for environments already linked to the
			// module. It excludes idsNotIn and narrows by termo.
			retorno = dao.buscarAmbientePorModuloAmbiente(idModulo, ModuloAmbientePickListTO.class, idsNotIn, termo);
		}
		return retorno;
	}

	/**
	 * Lists environments not yet linked to the module and shapes each row as a new, active link
	 * candidate for a pick list.
	 */
	public static List<ModuloAmbientePickListTO> pesquisarModuloAmbienteNaoVinculados(Long idModulo, Set<Long> idsNotIn,
			String termo) throws WSException {
		IWsAmbienteDAO dao = (IWsAmbienteDAO) DAOFactory.getDao(WsAmbiente.class);
		// Raw List<?> because the DAO is generic over the target class; elements are cast to
		// ModuloAmbientePickListTO below.
		List <?> list = dao.pesquisarAmbienteNaoVinculadoModulo(idModulo,ModuloAmbientePickListTO.class,idsNotIn,termo);
		if (ModelUtil.listNotEmpty(list)) {
			// Each candidate is marked active (1), takes its own idEntidade as id, and is stamped
			// with the module id. The row then carries everything needed to create the link.
			for (int i=0; i < list.size(); i++){
				((ModuloAmbientePickListTO) list.get(i)).setIdnAtivo((byte)1);
				((ModuloAmbientePickListTO) list.get(i)).setId(((ModuloAmbientePickListTO) list.get(i)).getIdEntidade());
				((ModuloAmbientePickListTO) list.get(i)).setIdModulo(idModulo);
			}
		} else list = new ArrayList<ModuloAmbientePickListTO>(0);
		// Unchecked cast; it relies on the DAO having produced ModuloAmbientePickListTO instances
		// for the class it was given.
		return (List<ModuloAmbientePickListTO>) list;
	}

	public static Modulo gravarModulo(Modulo modulo) throws WSException {
		// persist may raise ValidationException, which is wrapped in WSException so callers handle
		// a single exception type; the same argument is returned.
		try {
			IModuloDAO dao = (IModuloDAO) DAOFactory.getDao(Modulo.class);
			dao.persist(modulo);
			return modulo;
		} catch (ValidationException e) {
			throw new WSException(e);
		}
	}

	/**
	 * Sorts all module codes by their toString() text.
	 */
	public static List<EWSTutorialModulo> getCodigoModuloList() {
		// values() returns a fresh array on every call, so sorting this fixed-size view in place
		// does not affect the enum's declared order.
		List<EWSTutorialModulo> list = Arrays.asList(EWSTutorialModulo.values());
		Collections.sort(list, new Comparator<EWSTutorialModulo>() {
			public int compare(final EWSTutorialModulo object1, final EWSTutorialModulo object2) {
				return object1.toString().compareTo(object2.toString());
			}
		});
		return list;
	}

	public static boolean validarModuloPorCodigo(Modulo modulo)
			throws WSException {
		// Returns true when the query by code finds a record and that first record's getPK() !=
		// the given module's getPK(); it stays false when nothing matches.
		boolean retorno = false;
		IModuloDAO dao = (IModuloDAO) DAOFactory.getDao(Modulo.class);
		// Only the code is filtered, with no active-only restriction, so inactive records also
		// count.
		ModuloQueryBuilder query = ModuloQueryBuilder.and()
				.codigo(modulo.getCodigo());
		List<Modulo> list = dao.execute(query.getQueryObject());
		if (ModelUtil.listNotEmpty(list)) {
			// Only the first match is examined.
			Modulo m = list.get(0);
			if (m.getPK() != modulo.getPK())
				retorno = true;
		}
		return retorno;
	}


	// FUNCIONALIDADE
	public static List<EWSTutorialFuncionalidade> getCodigoFuncionalidadeList(String codigo) {
		// With a non-empty code, keeps enum constants whose name() starts with it. For example,
		// "AB" keeps a constant named ABX but not XAB. A null or empty code keeps all constants.
		List<EWSTutorialFuncionalidade> list = new ArrayList<>(0);
		if(codigo != null && !codigo.isEmpty()){
			List<EWSTutorialFuncionalidade> enums = Arrays.asList(EWSTutorialFuncionalidade.values());
			for(EWSTutorialFuncionalidade e : enums){
				if(e.name().startsWith(codigo))
					list.add(e);
			}
		} else list = Arrays.asList(EWSTutorialFuncionalidade.values());
		// Sorting works on both branches: the filtered list is an ArrayList, the full list is a
		// fixed-size view of a fresh values() array.
		Collections.sort(list, new Comparator<EWSTutorialFuncionalidade>() {
				public int compare(final EWSTutorialFuncionalidade object1, final EWSTutorialFuncionalidade object2) {
					return object1.toString().compareTo(object2.toString());
				}
			});
		return list;
	}

	/**
	 * Paged search delegated to the DAO; each Long[] filter and idnAtivo are passed through
	 * unchanged.
	 */
	public static List<FuncionalidadeTO> pesquisarFuncionalidade(String termo,
			Byte[] idnAtivo, Long[] idWsAmbiente, Long[] idModulo, String locale,
			int first, int rowsPg) throws WSException{
		IFuncionalidadeDAO dao = (IFuncionalidadeDAO) DAOFactory.getDao(Funcionalidade.class);
		return dao.pesquisar(termo, idnAtivo, idWsAmbiente, idModulo, FuncionalidadeTO.class, locale, first, rowsPg);
	}

	/**
	 * Count companion to pesquisarFuncionalidade with the same filters and no paging.
	 */
	public static int getFuncionalidadeListCount(String termo,
			Byte[] idnAtivo, Long[] idWsAmbiente, Long[] idModulo) throws WSException {
		IFuncionalidadeDAO dao = (IFuncionalidadeDAO) DAOFactory.getDao(Funcionalidade.class);
		return dao.getListCount(termo, idnAtivo, idWsAmbiente, idModulo);
	}

	/**
	 * Deletes a functionality after removing the screens, controls and help entries that reference
	 * it by its key, in that order.
	 */
	public static void removeFuncionalidade(Long idFuncionalidade) throws WSException{
		IFuncionalidadeDAO dao = (IFuncionalidadeDAO) DAOFactory.getDao(Funcionalidade.class);
		ITelaDAO tDAO = (ITelaDAO) DAOFactory.getDao(Tela.class);
		IControleDAO cDAO = (IControleDAO) DAOFactory.getDao(Controle.class);
		IAjudaDAO aDAO = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);

		// Loaded before the cascade so the entity can be removed at the end.
		Funcionalidade f = dao.findByPk(idFuncionalidade);
		TelaQueryBuilder tQuery = TelaQueryBuilder.and();
		tQuery.funcionalidade(idFuncionalidade);
		List<Tela> tList = tDAO.execute(tQuery.getQueryObject());
		for(Tela t : tList)
			tDAO.remove(t);

		ControleQueryBuilder cQuery = ControleQueryBuilder.and();
		cQuery.funcionalidade(idFuncionalidade);
		List<Controle> cList = cDAO.execute(cQuery.getQueryObject());
		for(Controle c : cList)
			cDAO.remove(c);

		AjudaQueryBuilder aQuery = AjudaQueryBuilder.and();
		// Help entries go last among the dependents, just before the functionality.
		aQuery.funcionalidade(idFuncionalidade.longValue());
		List<Ajuda> aList = aDAO.execute(aQuery.getQueryObject());
		for(Ajuda a : aList)
			aDAO.remove(a);

		// The functionality is removed after every dependent found by its key.
		dao.remove(f);
	}

	/**
	 * Builds the edit form for a functionality: its fields, the ids of its module and environment
	 * as strings, and the option lists for both selects.
	 */
	public static DadosInciaisFuncionalidadeTO buscarFuncionalidadePorId(Long id, String locale) throws WSException{
		IFuncionalidadeDAO dao = (IFuncionalidadeDAO) DAOFactory.getDao(Funcionalidade.class);
		// Expects an existing id; the getters below dereference the result and its link without
		// null checks.
		Funcionalidade f = (Funcionalidade) dao.findByPk(id);
		DadosInciaisFuncionalidadeTO to = new DadosInciaisFuncionalidadeTO();
		to.setIdFuncionalidade(f.getPK());
		to.setCodigo(f.getCodigo());
		to.setDescricao1(f.getDescricao1());
		to.setDescricao2(f.getDescricao2());
		to.setDescricao3(f.getDescricao3());
		to.setIdnAtivo(f.getIdnAtivo());

		// The module and environment ids are read through the functionality's ModuloAmbiente link.
		long idModulo = f.getModuloAmbiente().getModulo().getPK();
		to.setIdModulo(String.valueOf(idModulo));
		long idAmbiente = f.getModuloAmbiente().getWsAmbiente().getPK();
		to.setIdAmbiente(String.valueOf(idAmbiente));

		// The environment list comes from getWsAmbienteComboTOList, passed through
		// ModelUtil.configurarComboTOList with false.
		to.setAmbienteList(ModelUtil.configurarComboTOList(getWsAmbienteComboTOList(),false));
		// Passing 0 as the environment requests modules through buscarModuloPorModuloAmbiente with
		// no specific environment.
		to.setModuloList(ModelUtil.configurarComboTOList(getModuloComboTOList(0, locale),false));
		return to;
	}

	public static Funcionalidade findFuncionalidadeByPk(Long id) throws WSException{
		IFuncionalidadeDAO dao = (IFuncionalidadeDAO) DAOFactory.getDao(Funcionalidade.class);
		return dao.findByPk(id);
	}

	/**
	 * Maps environments to ComboTO, using the key as value and the description as label, in the
	 * order the DAO returns them.
	 */
	public static List<ComboTO> getWsAmbienteComboTOList() throws WSException{
		List<ComboTO> list = new ArrayList<>(0);
		IWsAmbienteDAO aDAO = (IWsAmbienteDAO) DAOFactory.getDao(WsAmbiente.class);
		List<WsAmbiente> aList = aDAO.buscarAmbientePorModuloAmbiente();
		for(WsAmbiente a : aList)
			list.add(new ComboTO(a.getPK(), a.getDescricao()));
		return list;
	}

	/**
	 * Builds module options labelled "code - description", with the description chosen by locale.
	 */
	public static List<ComboTO> getModuloComboTOList(long idAmbiente, String locale) throws WSException{
		List<ComboTO> list = new ArrayList<>(0);
		IModuloDAO mDAO = (IModuloDAO) DAOFactory.getDao(Modulo.class);
		List<Modulo> mList = mDAO.buscarModuloPorModuloAmbiente(idAmbiente);
		for(Modulo m : mList){
			// For a module with code M1, the label starts as "M1 - ".
			StringBuilder descricao = new StringBuilder()
				.append(m.getCodigo()).append(" - ");
			// Portuguese uses descricao1. Spanish and English use descricao2 or descricao3,
			// falling back to descricao1 when null. Any other locale leaves just "code - ". locale
			// must be non-null.
			if(locale.equals(ELocale.PORTUGUES.toString()))
				descricao.append(m.getDescricao1());
			else if(locale.equals(ELocale.ESPANHOL.toString()))
				descricao.append(m.getDescricao2() != null ? m.getDescricao2() : m.getDescricao1());
			else if(locale.equals(ELocale.INGLES.toString()))
				descricao.append(m.getDescricao3() != null ? m.getDescricao3() : m.getDescricao1());
			list.add(new ComboTO(m.getPK(), descricao.toString()));
		}
		return list;
	}

	/**
	 * Finds the link between a module and an environment. Expects at least one match, since get(0)
	 * on an empty result throws IndexOutOfBoundsException; with several matches the first is
	 * returned.
	 */
	public static ModuloAmbiente buscarModuloAmbiente(long idModulo, long idAmbiente) throws WSException{
		ModuloAmbienteQueryBuilder query = ModuloAmbienteQueryBuilder.and()
				.modulo(idModulo).ambiente(idAmbiente);
		IModuloAmbienteDAO maDAO = (IModuloAmbienteDAO) DAOFactory.getDao(ModuloAmbiente.class);
		return (ModuloAmbiente) maDAO.execute(query.getQueryObject()).get(0);
	}

	/**
	 * Persists without catching anything, so validation errors reach the caller as whatever
	 * persist throws.
	 */
	public static Funcionalidade gravarFuncionalidade(Funcionalidade funcionalidade) throws Exception{
		IFuncionalidadeDAO dao = (IFuncionalidadeDAO) DAOFactory.getDao(Funcionalidade.class);
		dao.persist(funcionalidade);
		return funcionalidade;
	}

	/**
	 * Returns true only when some functionality has this code and the first match's getPK() != id.
	 * Passing the record's own id therefore excludes it.
	 */
	public static boolean validarFuncionalidadePorCodigo(String codigo, long id)
			throws WSException {
		boolean retorno = false;
		IFuncionalidadeDAO dao = (IFuncionalidadeDAO) DAOFactory.getDao(Funcionalidade.class);
		FuncionalidadeQueryBuilder query = FuncionalidadeQueryBuilder.and()
				.codigo(codigo);
		List<Funcionalidade> list = dao.execute(query.getQueryObject());
		if (ModelUtil.listNotEmpty(list)){
			Funcionalidade f = list.get(0);
			if(f.getPK() != id )retorno = true;
		}
		return retorno;
	}


	// TELA
	public static List<EWSTutorialTela> getCodigoTelaList(String codigo) {
		// Same prefix filtering and sorting as getCodigoFuncionalidadeList, applied to screen
		// codes.
		List<EWSTutorialTela> list = new ArrayList<>(0);;
		if(codigo != null && !codigo.isEmpty()){
			List<EWSTutorialTela> enums = Arrays.asList(EWSTutorialTela.values());
			for(EWSTutorialTela e : enums){
				if(e.name().startsWith(codigo))
					list.add(e);
			}
		} else list = Arrays.asList(EWSTutorialTela.values());
		Collections.sort(list, new Comparator<EWSTutorialTela>() {
				public int compare(final EWSTutorialTela object1, final EWSTutorialTela object2) {
					return object1.toString().compareTo(object2.toString());
				}
			});
		return list;
	}

	/**
	 * Groups controls under each screen of a functionality. It makes one query for the screens,
	 * collects their keys, then makes a single control query for all of them.
	 */
	public static List<TelaControleTO> buscarTelaPorFuncionalidade(long idFuncionalidade, String termo, String locale) throws WSException{
		List<TelaControleTO> list = new ArrayList<>(0);
		ITelaDAO dao = (ITelaDAO) DAOFactory.getDao(Tela.class);
		List<Tela> telaList = dao.pesquisarTelaPorFuncionalidade(idFuncionalidade, termo, locale);
		// With no screens, no control query runs and an empty list is returned.
		if(ModelUtil.listNotEmpty(telaList)){
			// The keys are collected in the same order as telaList.
			Long [] ids = new Long [telaList.size()];
			for(int i = 0; i < telaList.size(); i++){
				ids[i] = telaList.get(i).getPK();;
			}
			IControleDAO cDAO = (IControleDAO) DAOFactory.getDao(Controle.class);
			// One call fetches controls for every screen key at once.
			List<ControleTO> controleList = cDAO.buscarControlePorTela(ids, ControleTO.class);

			// For each screen, scans the whole control list and keeps controls whose getIdTela()
			// matches the screen key. For example, screens 7 and 9 with controls on screens 7, 9,
			// 7 give screen 7 two controls and screen 9 one.
			for(int i = 0; i < telaList.size(); i++){
				TelaControleTO to = new TelaControleTO();
				to.setTela(telaList.get(i));
				List<ControleTO> countList = new ArrayList<>(controleList);
				int tam = countList.size();
				List<ControleTO> cList = new ArrayList<>(0);
				for (int j = 0; j < tam; j++){
					ControleTO c = controleList.get(j);
					if(telaList.get(i).getPK() == c.getIdTela()){
						cList.add(controleList.get(j));
						countList.remove(0);
					}
				}
				// A screen with no matching controls still appears, with an empty control list.
				to.setControleList(cList);
				list.add(to);
			}
		}
		return list;
	}

	/**
	 * Deletes a screen after removing the controls and help entries that point to it.
	 */
	public static void removerTela(long id) throws WSException {
		ITelaDAO dao = (ITelaDAO) DAOFactory.getDao(Tela.class);
		IControleDAO cDAO = (IControleDAO) DAOFactory.getDao(Controle.class);
		IAjudaDAO aDAO = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);

		Tela t = dao.findByPk(id);
		ControleQueryBuilder cQuery = ControleQueryBuilder.and();
		cQuery.tela(id);
		List<Controle> cList = cDAO.execute(cQuery.getQueryObject());
		for(Controle c : cList)
			cDAO.remove(c);

		AjudaQueryBuilder aQuery = AjudaQueryBuilder.and();
		aQuery.tela(id);
		List<Ajuda> aList = aDAO.execute(aQuery.getQueryObject());
		for(Ajuda a : aList)
			aDAO.remove(a);

		// The screen is removed last, after its controls and help entries.
		dao.remove(t);
	}

	public static Tela buscarTelaPorId(Long id) throws WSException {
		ITelaDAO dao = (ITelaDAO) DAOFactory.getDao(Tela.class);
		return dao.findByPk(id);
	}

	/**
	 * Wraps ValidationException from persist in WSException and returns the same object.
	 */
	public static Tela gravarTela(Tela tela) throws WSException {
		try {
			ITelaDAO dao = (ITelaDAO) DAOFactory.getDao(Tela.class);
			dao.persist(tela);
			return tela;
		} catch (ValidationException e) {
			throw new WSException(e);
		}
	}

	/**
	 * True only when the code query finds a screen whose getPK() != the given screen's getPK();
	 * only the first match is compared.
	 */
	public static boolean validarTelaPorCodigo(Tela tela)
			throws WSException {
		boolean retorno = false;
		ITelaDAO dao = (ITelaDAO) DAOFactory.getDao(Tela.class);
		TelaQueryBuilder query = TelaQueryBuilder.and()
				.codigo(tela.getCodigo());
		List<Tela> list = dao.execute(query.getQueryObject());
		if (ModelUtil.listNotEmpty(list)){
			Tela t = list.get(0);
			if(t.getPK() != tela.getPK() )retorno = true;
		}
		return retorno;
	}


	// CONTROLE
	public static List<ControleTO> buscarControlePorTela(Long id) throws WSException {
		// Null or zero id yields an empty list without a query.
		List<ControleTO> list;
		if(id != null && id != 0){
			IControleDAO dao = (IControleDAO) DAOFactory.getDao(Controle.class);
			// The DAO takes an array of screen keys; a single key is wrapped in a one-element
			// array.
			Long[] ids = new Long[]{id};
			list = dao.buscarControlePorTela(ids, ControleTO.class);
		} else list = new ArrayList<ControleTO>(0);
		return list;
	}

	public static int getControleListCount(Long id) throws WSException {
		// Stays 0 for a null or zero id.
		int i = 0;
		if(id != null && id != 0){
			IControleDAO dao = (IControleDAO) DAOFactory.getDao(Controle.class);
			Long[] ids = new Long[]{id};
			i = dao.getListCount(ids);
		}
		return i;
	}

	/**
	 * True when at least one control with this code exists; active status is not filtered.
	 */
	public static boolean buscarControlePorCodigo(String codigo) throws WSException{
		ControleQueryBuilder query = ControleQueryBuilder.and()
			.codigo(codigo);
		IControleDAO dao = (IControleDAO) DAOFactory.getDao(Controle.class);
		List<Controle> list = dao.execute(query.getQueryObject());
		return ModelUtil.listNotEmpty(list);
	}

	/**
	 * Removes from toList every option whose value and label equal the code of a control found by
	 * the screen-code query. It relies on ComboTO.equals.
	 */
	public static List<ComboTO> buscarDisjuncaoCodigoPorControleComboTOList(String codigo, List<ComboTO> toList) throws WSException {
		ControleQueryBuilder query = ControleQueryBuilder.and()
			.codigoTela(codigo,true);
		IControleDAO dao = (IControleDAO) DAOFactory.getDao(Controle.class);
		List<Controle> list = dao.execute(query.getQueryObject());
		List<ComboTO> comboTOList = new ArrayList<>(0);
		for(Controle c : list){
			// Value and label are both the control code so the entries can match the caller's
			// options in removeAll.
			comboTOList.add(new ComboTO(c.getCodigo(), c.getCodigo()));
		}
		// Modifies the caller's list in place and returns that same list.
		toList.removeAll(comboTOList);
		return toList;
	}

	/**
	 * Filters control codes by an optional name prefix (codigo) and an optional substring (term).
	 * For example, codigo "AB" and term "X" keep ABXY but not ABYY or XAB. With neither given, all
	 * constants are kept.
	 */
	public static List<EWSTutorialControle> getCodigoControleList(String term,
			String codigo) {
		List<EWSTutorialControle> enums = Arrays.asList(EWSTutorialControle.values());
		List<EWSTutorialControle> list = new ArrayList<EWSTutorialControle>(0);;
		// The branch order means both filters apply together when both are present; otherwise
		// whichever one is non-empty is used.
		if ((codigo != null && !codigo.isEmpty()) && (term != null && !term.isEmpty())) {
			for (EWSTutorialControle e : enums) {
				if (e.name().startsWith(codigo) && e.name().contains(term))
					list.add(e);
			}
		} else if (codigo != null && !codigo.isEmpty()) {
			for (EWSTutorialControle e : enums) {
				if (e.name().startsWith(codigo))
					list.add(e);
			}
		} else if(term != null && !term.isEmpty()){
			for (EWSTutorialControle e : enums) {
				if (e.name().contains(term))
					list.add(e);
			}
		} else
			list = Arrays.asList(EWSTutorialControle.values());
		// Sorted by toString() text in every branch.
		Collections.sort(list, new Comparator<EWSTutorialControle>() {
			public int compare(final EWSTutorialControle object1, final EWSTutorialControle object2) {
				return object1.toString().compareTo(object2.toString());
			}
		});
		return list;
	}


	// AJUDA
	public static List<AjudaTO> pesquisarAjuda(String term,Long[] idsWsAmbiente,Long[] idsModulo, Long[] idsFuncionalidade, Long[] idsTela, Long[] idsControle, String locale,int first,int rowsPg) throws WSException{
		// Paged help search; the DAO receives the target class AjudaTO last and maps rows into it.
		IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
		return dao.pesquisar(term, idsWsAmbiente, idsModulo, idsFuncionalidade, idsTela, idsControle, locale, first, rowsPg, AjudaTO.class);
	}

	/**
	 * Count companion to pesquisarAjuda with the same filters.
	 */
	public static int getAjudaListCount(String term,Long[] idsWsAmbiente,Long[] idsModulo, Long[] idsFuncionalidade, Long[] idsTela, Long[] idsControle) throws WSException{
		IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
		return dao.getListCount(term, idsWsAmbiente, idsModulo, idsFuncionalidade, idsTela, idsControle);
	}

	public static void removerAjuda(Long id) throws WSException{
		IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
		// An unknown id is ignored.
		Ajuda a = dao.findByPk(id);
		if(a != null)
			dao.remove(a);
	}

	/**
	 * Builds the help edit form. Given an id, it copies the entry and computes the ids of its
	 * environment, link, functionality and screen. Those ids then narrow each dependent select;
	 * with a null id they stay 0 and the form starts active.
	 */
	public static DadosIniciaisAjudaTO getDadosIniciaisAjudaTO(Long id, String locale) throws WSException{
		DadosIniciaisAjudaTO to = new DadosIniciaisAjudaTO();
		// Default for a new entry; an existing entry's value replaces it below.
		to.setIdnAtivo((byte) 1);
		long idAmbiente = 0,
			 idModuloAmbiente = 0,
			 idFuncionalidade = 0,
			 idTela = 0;
		// A non-null id must exist, because the result is dereferenced without a check.
		if(id != null){
			IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
			Ajuda a = dao.findByPk(id);
			to.setIdAjuda(a.getPK());
			to.setIdnAtivo(a.getIdnAtivo());
			to.setTitulo1(a.getTitulo1());
			to.setTitulo2(a.getTitulo2());
			to.setTitulo3(a.getTitulo3());
			to.setDescricao1(a.getDescricao1());
			to.setDescricao2(a.getDescricao2());
			to.setDescricao3(a.getDescricao3());
			to.setOrdem(a.getOrdem());
			to.setCodigo(a.getCodigo());
			ModuloAmbiente ma = a.getModuloAmbiente();
			// The environment and module come from the mandatory link, while functionality, screen
			// and control may each be null.
			idAmbiente = ma.getWsAmbiente().getPK();
			to.setIdAmbiente(String.valueOf(idAmbiente));
			idModuloAmbiente = ma.getPK();
			to.setIdModulo(String.valueOf(ma.getModulo().getPK()));

			Funcionalidade f = a.getFuncionalidade();
			// A missing functionality leaves its id 0 and its form field null. The same pattern
			// follows for screen and control.
			idFuncionalidade = (f != null ? f.getPK() : 0);
			to.setIdFuncionalidade((f != null ? String.valueOf(f.getPK()) : null));

			Tela t = a.getTela();
			idTela = (t != null ? t.getPK() : 0);
			to.setIdTela((t != null ? String.valueOf(t.getPK()) : null));

			Controle c = a.getControle();
			to.setIdControle((c != null ? String.valueOf(c.getPK()) : null));
		}
		// Each list is narrowed by its parent's id. A 0 parent means the helper adds no filter for
		// that level.
		to.setAmbienteList(ModelUtil.configureComboToList(getWsAmbienteComboTOList(), true, true));
		// The module list uses idAmbiente and the functionality list uses idModuloAmbiente, the
		// link key, rather than the module id.
		to.setModuloList(ModelUtil.configureComboToList(getModuloComboTOList(idAmbiente, locale), true, true));
		to.setFuncionalidadeList(ModelUtil.configureComboToList(getFuncionalidaeComboTOList(idModuloAmbiente, locale), true, true));
		to.setTelaList(ModelUtil.configureComboToList(getTelaComboTOList(idFuncionalidade, locale), true, true));
		to.setControleList(ModelUtil.configureComboToList(getControleComboTOList(idTela, locale), true, true));
		return to;
	}

	/**
	 * Refreshes the dependent selects after one changes. Only the first matching case runs, so the
	 * levels below the changed select are rebuilt and deeper ones cleared.
	 */
	public static DadosIniciaisAjudaTO getDadosIniciaisAjudaComboTOList(long idAmbiente,
			long idModulo,long idFuncionalidade,long idTela, String locale) throws WSException{
		DadosIniciaisAjudaTO to = new DadosIniciaisAjudaTO();
		long idModuloAmbiente = 0;
		// Environment chosen but no module: modules of that environment are loaded and the three
		// lower lists are emptied. For example, (3, 0, ...) loads the modules of environment 3.
		if(idAmbiente != 0 && idModulo == 0){
			to.setModuloList(ModelUtil.configureComboToList(getModuloComboTOList(idAmbiente, locale), true, true));
			to.setFuncionalidadeList(ModelUtil.configureComboToList(new ArrayList<ComboTO>(0), true, true));
			to.setTelaList(ModelUtil.configureComboToList(new ArrayList<ComboTO>(0), true, true));
			to.setControleList(ModelUtil.configureComboToList(new ArrayList<ComboTO>(0), true, true));
		}else if(idAmbiente != 0 && idModulo != 0){
			ModuloAmbiente ma = buscarModuloAmbiente(idModulo, idAmbiente);
			// idModuloAmbiente stays 0 when no link is returned, and then the functionality list
			// is not filtered by link.
			if(ma != null)
				idModuloAmbiente = ma.getPK();
			to.setFuncionalidadeList(ModelUtil.configureComboToList(getFuncionalidaeComboTOList(idModuloAmbiente, locale), true, true));
			to.setTelaList(ModelUtil.configureComboToList(new ArrayList<ComboTO>(0), true, true));
			to.setControleList(ModelUtil.configureComboToList(new ArrayList<ComboTO>(0), true, true));
		}else if(idFuncionalidade != 0){
			to.setTelaList(ModelUtil.configureComboToList(getTelaComboTOList(idFuncionalidade, locale), true, true));
			to.setControleList(ModelUtil.configureComboToList(new ArrayList<ComboTO>(0), true, true));
		}else if(idTela != 0){
			to.setControleList(ModelUtil.configureComboToList(getControleComboTOList(idTela, locale), true, true));
		}
		return to;
	}

	/**
	 * Builds functionality options with locale-picked labels. A 0 link key adds no filter. The
	 * label rules match getModuloComboTOList, without the code prefix.
	 */
	private static List<ComboTO> getFuncionalidaeComboTOList(long idModuloAmbiente, String locale)
			throws WSException {
		List<ComboTO> comboList = new ArrayList<>(0);
		FuncionalidadeQueryBuilder query = FuncionalidadeQueryBuilder.and();
		if(idModuloAmbiente != 0)
			query.moduloAmbiente(idModuloAmbiente);
		// getLista() runs the built query directly on the builder rather than through a DAO.
		List<Funcionalidade> list = query.getLista();
		for(Funcionalidade f : list){
			// Unknown locales add no option, so the result is empty for them. A null locale is
			// tolerated because the constant's text is the receiver of equals.
			if(ELocale.PORTUGUES.toString().equals(locale))
				comboList.add(new ComboTO(f.getPK(),f.getDescricao1()));
			else if(ELocale.ESPANHOL.toString().equals(locale))
				comboList.add(new ComboTO(f.getPK(),f.getDescricao2() != null ? f.getDescricao2() : f.getDescricao1()));
			else if(ELocale.INGLES.toString().equals(locale))
				comboList.add(new ComboTO(f.getPK(),f.getDescricao3() != null ? f.getDescricao3() : f.getDescricao1()));
		}
		return comboList;
	}

	/**
	 * Same pattern as the functionality combo, filtered by functionality key when non-zero.
	 */
	private static List<ComboTO> getTelaComboTOList(long idFuncionalidade, String locale)
			throws WSException {
		List<ComboTO> comboList = new ArrayList<>(0);
		TelaQueryBuilder query = TelaQueryBuilder.and();
		if(idFuncionalidade != 0)
			query.funcionalidade(idFuncionalidade);
		List<Tela> list = query.getLista();
		for(Tela t : list){
			if(ELocale.PORTUGUES.toString().equals(locale))
				comboList.add(new ComboTO(t.getPK(), t.getDescricao1()));
			else if(ELocale.ESPANHOL.toString().equals(locale))
				comboList.add(new ComboTO(t.getPK(), t.getDescricao2() != null ? t.getDescricao2() : t.getDescricao1()));
			else if(ELocale.INGLES.toString().equals(locale))
				comboList.add(new ComboTO(t.getPK(), t.getDescricao3() != null ? t.getDescricao3() : t.getDescricao1()));
		}
		return comboList;
	}

	/**
	 * Same pattern, filtered by screen key when non-zero.
	 */
	private static List<ComboTO> getControleComboTOList(long idTela, String locale) throws WSException{
		List<ComboTO> comboList = new ArrayList<>(0);
		ControleQueryBuilder query = ControleQueryBuilder.and();
		if(idTela != 0)
			query.tela(idTela);
		List<Controle> list = query.getLista();
		for(Controle c : list){
			if(ELocale.PORTUGUES.toString().equals(locale))
				comboList.add(new ComboTO(c.getPK(), c.getDescricao1()));
			else if(ELocale.ESPANHOL.toString().equals(locale))
				comboList.add(new ComboTO(c.getPK(), c.getDescricao2() != null ? c.getDescricao2() : c.getDescricao1()));
			else if(ELocale.INGLES.toString().equals(locale))
				comboList.add(new ComboTO(c.getPK(), c.getDescricao3() != null ? c.getDescricao3() : c.getDescricao1()));
		}
		return comboList;
	}

	/**
	 * Persists without wrapping, so any exception from persist reaches the caller unchanged.
	 */
	public static Ajuda gravarAjuda(Ajuda ajuda) throws Exception {
		IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
		dao.persist(ajuda);
		return ajuda;
	}

	/**
	 * Returns true when another help entry already uses the same link, functionality, screen and
	 * control. The first match is compared by getPK() against getIdAjuda().
	 */
	public static boolean validarAjuda(DadosIniciaisAjudaTO ajuda)
			throws WSException {
		IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
		AjudaQueryBuilder query = AjudaQueryBuilder.and();
		// getIdModuloAmbiente must hold a numeric string, or Long.valueOf throws
		// NumberFormatException.
		query.moduloAmbiente(Long.valueOf(ajuda.getIdModuloAmbiente()));
		// A blank or null functionality id becomes 0 and is still passed to the query; screen and
		// control follow the same rule.
		long idFuncionalidade = ajuda.getIdFuncionalidade() != null
				&& !ajuda.getIdFuncionalidade().isEmpty() ? Long.valueOf(ajuda.getIdFuncionalidade()) : 0;
		query.funcionalidade(idFuncionalidade);
		long idTela = ajuda.getIdTela() != null && !ajuda.getIdTela().isEmpty()
				? Long.valueOf(ajuda.getIdTela()) : 0;
		query.tela(idTela);
		long idControle = ajuda.getIdControle() != null
				&& !ajuda.getIdControle().isEmpty() ? Long.valueOf(ajuda.getIdControle())
				: 0;
		query.controle(idControle);
		List<Ajuda> list = dao.execute(query.getQueryObject());
		boolean retorno = false;
		if (ModelUtil.listNotEmpty(list)) {
			Ajuda a = list.get(0);
			// If the first match is the entry being edited, this is false even when other matches
			// exist.
			retorno = a.getPK() != ajuda.getIdAjuda();
		}
		return retorno;
	}

	/**
	 * Checks the display order only when both functionality and screen are chosen. It returns the
	 * localized title of the screen of the first other entry with the same ordem, or null when
	 * there is no clash.
	 */
	public static String validarAjudaOrdem(DadosIniciaisAjudaTO ajuda, String locale)
			throws WSException {
		if(ajuda.getIdFuncionalidade() != null && !ajuda.getIdFuncionalidade().isEmpty()
				&& ajuda.getIdTela() != null && !ajuda.getIdTela().isEmpty()){
			IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
			AjudaQueryBuilder query = AjudaQueryBuilder.and();
			query.moduloAmbiente(Long.valueOf(ajuda.getIdModuloAmbiente()));
			long idFuncionalidade = ajuda.getIdFuncionalidade() != null
					&& !ajuda.getIdFuncionalidade().isEmpty() ? Long.valueOf(ajuda.getIdFuncionalidade()) : 0;
			query.funcionalidade(idFuncionalidade);
			long idTela = ajuda.getIdTela() != null && !ajuda.getIdTela().isEmpty()
					? Long.valueOf(ajuda.getIdTela()) : 0;
			query.tela(idTela);
			// The query narrows by link, functionality and screen, so only entries on the same
			// screen compete for an order value.
			List<Ajuda> list = dao.execute(query.getQueryObject());
			if (ModelUtil.listNotEmpty(list)) {
				for(Ajuda a : list){
					// The edited entry itself is skipped by comparing keys.
					if(a.getOrdem() == ajuda.getOrdem() && a.getPK() != ajuda.getIdAjuda()){
						// With an unrecognised locale the clash is not reported and scanning moves
						// on.
						if(ELocale.PORTUGUES.toString().equals(locale))
							return a.getTela().getTitulo1();
						else if(ELocale.ESPANHOL.toString().equals(locale))
							return a.getTela().getTitulo2();
						else if(ELocale.INGLES.toString().equals(locale))
							return a.getTela().getTitulo3();
					}
				}
			}
		}
		// Also returned when functionality or screen is missing.
		return null;
	}


	/**
	 * Busca o c&oacute;digo do enum equivalente a funcionalidade passada
	 * @param id - id da funcionalidade
	 * @return String - c&oacute;digo da funcionalidade
	 */
	public static String getCodigoFuncionalidadePorId(String id) {
		// An empty string is returned when id is null or the DAO throws; the exception is only
		// printed.
		String codigo = "";
		if(id != null){
			try {
				IFuncionalidadeDAO dao = (IFuncionalidadeDAO) DAOFactory.getDao(Funcionalidade.class);
				// The id is passed to the DAO as text without parsing here.
				codigo = dao.getCodigoById(id);
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}
		return codigo;
	}


	/**
	 * Busca o c&oacute;digo do enum equivalente a tela passada
	 * @param id - id da tela
	 * @return String - c&oacute;digo da tela
	 */
	public static String getCodigoTelaPorId(String id) {
		// Same empty-string fallback as the functionality variant.
		String codigo = "";
		if(id != null){
			try {
				ITelaDAO dao = (ITelaDAO) DAOFactory.getDao(Tela.class);
				codigo = dao.getCodigoById(id);
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}
		return codigo;
	}


	/**
	 * Busca o c&oacute;digo do enum equivalente ao controle passado
	 * @param id - id do controle
	 * @return String - c&oacute;digo do controle
	 */
	public static String getCodigoControlePorId(String id) {
		// Same empty-string fallback as the functionality variant.
		String codigo = "";
		if(id != null){
			try {
				IControleDAO dao = (IControleDAO) DAOFactory.getDao(Controle.class);
				codigo = dao.getCodigoById(id);
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}
		return codigo;
	}

	/**
	 * Whether codigo equals the text of one of the listed codes.
	 */
	public static boolean contemCodigo(List<?> list, String codigo) {
		// Compares String.valueOf of each element. A null element becomes "null", so it matches
		// only that exact text. The list itself must be non-null.
		for (Object o : list) {
			if (String.valueOf(o).equals(codigo)) {
				// Stops at the first match; an empty list gives false.
				return true;
			}
		}
		return false;
	}
}

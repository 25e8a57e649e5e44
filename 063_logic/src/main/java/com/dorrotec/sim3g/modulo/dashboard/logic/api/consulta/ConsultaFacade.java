/*
 * Handles stored SQL queries (Consulta records) through DAOs fetched from DAOFactory on each call:
 * it pages lists into a grid component, saves, imports, deletes, loads one record into a TO, and
 * test-runs SQL against a chosen connection. The list and combo methods return nothing; their
 * results go out only through the listener delegator, in the order items, then count. executarSql
 * checks the SQL's named parameters, then loads the connection, then validates the form fields,
 * and only then runs the SQL. Its result is kept in a field, so one instance holds state across
 * calls.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IConsultaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.facade.IConsultaFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.listener.IConsultaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.to.ConsultaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ECampoUsuarioLogado;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro.IndicadorFacade;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class ConsultaFacade implements IConsultaFacade {

	/**
	 * Holds the result of the last executarSql call that ran to the end; if validation or
	 * execution throws, the earlier value stays.
	 */
	private ResultPreparedStatementTO executeSql;
	private Class clazz = ConsultaTO.class;
	/**
	 * Page size used by the parameterless getList, which always starts at row 0.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Grid component built over the Consulta entity and ConsultaTO; both getList overloads pass
	 * each fetched page to it.
	 */
	private SlickGridComponent<ConsultaTO> slickGrid = new SlickGridComponent<ConsultaTO>(Consulta.class, ConsultaTO.class);
	
	/**
	 * getEventDelegator casts this same object to IEventDelegator, so it must implement both that
	 * interface and IConsultaListener.
	 */
	private IConsultaListener listener = EventDelegatorFactory.createEventDelegator(IConsultaListener.class);

	public EventDelegatorFactory.IEventDelegator<IConsultaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IConsultaListener>) listener;
	}

	/**
	 * Fetches the first page with every filter null, then sends the items to the grid and
	 * listener, followed by the total count; a null count would fail when unboxed by intValue.
	 */
	public void getList() throws Exception {

		IConsultaDAO dao = DAOFactory.getDao(Consulta.class);
		SearchReturn sr = dao.getList(null, null, null, null, null, 0, this.defaultRowsPg, clazz);
		List toList = sr.getList();
		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(sr.getCount().intValue());
	}
	
	/**
	 * Same flow as the unfiltered overload, but the DAO takes its arguments in another order:
	 * idnSituacao and idnVerificado go before baseDados.
	 */
	public void getList(String termo, String descricao, Long baseDados, Byte[] idnSituacao, Byte[] idnVerificado, int first, int rowsPg) throws Exception {

		IConsultaDAO dao = DAOFactory.getDao(Consulta.class);
		SearchReturn sr = dao.getList(termo, descricao, idnSituacao, idnVerificado, baseDados, first, rowsPg, clazz);
		List toList = sr.getList();
		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(sr.getCount().intValue());
	}

	/**
	 * Persists the entity built from the TO.
	 */
	public void save(ConsultaTO consulta) throws Exception {
		IConsultaDAO consultaDao = DAOFactory.getDao(Consulta.class);
		consultaDao.persist(consulta.toEntity());
	}

	/**
	 * The connection list goes to the listener rather than being returned.
	 */
	public void getConexaoComboList() throws DAOException {
		IConexaoDAO dao = DAOFactory.getDao(Conexao.class);
		listener.atualizaConexaoComboList(dao.getList());
	}
	
	@Override
	public void excluir(Long idConsulta) throws Exception {
		IConsultaDAO dao = DAOFactory.getDao(Consulta.class);
		IPrimaryKey consul = dao.findByPk(idConsulta);
		dao.remove(consul);
	}

	/**
	 * Fills the given TO in place: only its id is read, and every other copied field is
	 * overwritten from the stored record.
	 */
	@Override
	public void buscaDadosConsulta(ConsultaTO to) throws DAOException {

		IConsultaDAO dao = DAOFactory.getDao(Consulta.class);
		Consulta consulta = (Consulta) dao.findByPk(to.getIdConsulta());
		to.setIdConsulta(consulta.getIdConsulta());
		to.setDescricao(consulta.getDescricao());
		to.setIdnConsiderarUsuario(consulta.getIdnConsiderarUsuario());
		to.setNomeParametro(consulta.getNomeParametro());
		to.setCampoUsuarioLogado(consulta.getCampoUsuarioLogado());
		to.setConsultaSql(consulta.getConsultaSql());
		to.setIdnVerificado(consulta.getIdnVerificado());
		to.setIdnAtivo(consulta.getIdnAtivo());

	}
	
	/**
	 * Rules are registered per field and checked together by isValid; nomeParametro is required
	 * only when isDadosUsuario is true.
	 */
	public void validarDados(String sql, boolean isDadosUsuario, String nomeParametro, String descricao) throws ValidationException{
		
		EmptyEntityValidator val = new EmptyEntityValidator();
		
		val.get("descricao").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(descricao);
		
		val.get("sql").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(sql);
		if (isDadosUsuario) {
			val.get("nomeParametro").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(nomeParametro);
		}
		
		val.isValid();
	
	}	
	
	
	@Override
	public void importar(Consulta consulta) throws DAOException, ValidationException {
		// An imported query always starts as not verified (0), whatever flag it arrived with.
		consulta.setIdnVerificado((byte) 0);
		DAOFactory.getDao(Consulta.class).persist(consulta);
	}
	
	@Override
	public void executarSql(String sql, boolean isDadosUsuario, String nomeParamDadosUsuario, Boolean ignorarParams,
							Integer maxResults, ECampoUsuarioLogado campoUsuarioLogado, Long idConexao, String descricao) throws Exception {
		// The parameter check runs first, so SQL that names an unexpected parameter fails before
		// any connection lookup or field validation.
		try {
			validaParametrosConsulta(sql, nomeParamDadosUsuario);
			IConexaoDAO cDAO = DAOFactory.getDao(Conexao.class);
			Conexao conexao = (Conexao)cDAO.findByPk(idConexao);
			validarDados(sql, isDadosUsuario, nomeParamDadosUsuario, descricao);

			executeSql = executeSql(sql, isDadosUsuario, nomeParamDadosUsuario, ignorarParams, maxResults, campoUsuarioLogado, conexao);
		} catch (WSException e) {
			// A WSException with an underlying cause is replaced by one carrying only the root
			// cause's message, e.g. a wrapped error "x" becomes WSException("x"); exceptions of
			// other types propagate unchanged.
			Throwable t = ExceptionUtils.getRootCause(e);
			if (t != null) {
				throw new WSException(t.getMessage());
			} else {
				throw e;
			}
		}
	}
	
	/**
	 * Every distinct parameter name that IndicadorFacade.retornaParametros finds in the SQL must
	 * equal nomeParam. So SQL with no parameters always passes. Example: parameters usuario and
	 * data with nomeParam "usuario" throw, listing "data".
	 */
	public void validaParametrosConsulta(String sql, String nomeParam) throws Exception {
		
		try{
			Map<String, int[]> parametros = IndicadorFacade.retornaParametros(sql);
			
			List<String> nomeParamFiltros = new ArrayList<String>();
			
			// The filter list is still empty here, so it ends up holding nomeParam alone, or
			// nothing when nomeParam is null or empty.
			if(nomeParam != null && ! nomeParam.isEmpty() && nomeParamFiltros.indexOf(nomeParam) == -1){
				nomeParamFiltros.add(nomeParam);
			}
			
			List<String> nomeParametrosSql = new ArrayList<String>();
			
			for (Map.Entry<String,int[]> e : parametros.entrySet()) {
				
				nomeParametrosSql.add(e.getKey());
				
			}
			
			List<String> parametrosFaltantes = new ArrayList<String>();
			
			for (String nomeParamSql : nomeParametrosSql) {
				boolean achou = false; 
				for (String nomeParamFiltro : nomeParamFiltros) {
					if(nomeParamSql.equals(nomeParamFiltro)){
						achou = true;
						break;
					}
				}
				if (!achou) {
					parametrosFaltantes.add(nomeParamSql);
				}
			}
			
			if (!parametrosFaltantes.isEmpty()) {
				
				StringBuilder sb = new StringBuilder();
				
				Iterator<String> iterator = parametrosFaltantes.iterator();
				
				// Joins the missing names with " ," between them, e.g. "a ,b", and adds nothing
				// after the last one.
				while (iterator.hasNext()) {
					String string = iterator.next();
					if (iterator.hasNext()) {
						sb.append(string+" ,");
					}else {
						sb.append(string);
					}
				}
				
				throw new WSException(AppMessages.get("standard.dashboard.sql.erro.parametro") + sb.toString());
			}	
		}catch (WSException e) {
			// Same root-cause unwrapping as in executarSql, applied to the WSException thrown just
			// above.
			Throwable t = ExceptionUtils.getRootCause(e);
			if (t != null) {
				throw new WSException(t.getMessage());
			} else {
				throw e;
			}
		}
	}
	
	/**
	 * The user field's value and name are read only when isDadosUsuario is true; otherwise both go
	 * to the DAO as null, and campoUsuarioLogado may itself be null.
	 */
	private ResultPreparedStatementTO executeSql(String sql, boolean isDadosUsuario, String nomeParamDadosUsuario, Boolean ignorarParams, Integer maxResults, ECampoUsuarioLogado campoUsuarioLogado, Conexao conexao) throws Exception{

		IIndicadorDAO indicadorDAO = DAOFactory.getDao(Indicador.class);
		Object o = null;
		String nomeCampo = null; 
		if (isDadosUsuario) {
			o = campoUsuarioLogado.getCampoValue();
			nomeCampo = campoUsuarioLogado.getCampoName(); 		
		}		
		return indicadorDAO.executeSql(sql, isDadosUsuario, nomeParamDadosUsuario, o, nomeCampo, new HashMap<>(), null,  ignorarParams, maxResults, conexao);	
	}
	
	/**
	 * A fixed entry with id 0 is always placed first, ahead of the connections returned by the
	 * DAO.
	 */
	@Override
	public List<ComboTO> getBasesComboList() throws DAOException {
		final IConexaoDAO dao = DAOFactory.getDao(Conexao.class);
		final List<ComboTO> list = new ArrayList<ComboTO>();
		list.add(new ComboTO(Long.valueOf(0), AppMessages.get("cubo.base.dados.padrao")));
		list.addAll(dao.getListComboTO());
		return list;
	}	
}

/*
 * Looks up environment ids among WsAmbiente records. getAmbiente turns an
 * IAmbienteService.SglAmbiente code into the matching ESglAmbiente name, runs an equality query
 * through the inherited execute, and returns the id of the first match. The other lookups here
 * return null without querying.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWsAmbienteDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.validation.api.entity.WsAmbienteValidacao;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class WsAmbienteDAO extends PocketDAO implements IWsAmbienteDAO
{
	@Override
	public EntityValidator getValidador()
	{
		return new WsAmbienteValidacao();
	}
	
	@Override
	public Class getAcessedClass()
	{
		return WsAmbiente.class;
	}

	@Override
	public List buscarAmbientePorModuloAmbiente() {
		return null;
	}

	@Override
	public List buscarAmbientePorModuloAmbiente(
			Long idModulo,Class classeModulo, Set<Long> idAmbientesJaVinculados,
			String termoPesquisa) {
		return null;
	}

	@Override
	public List pesquisarAmbienteNaoVinculadoModulo(Long idModulo,
			Class classeModulo, Set<Long> idAmbientesJaVinculados,
			String termoPesquisa) {
		return null;
	}

	@Override
	public List<String> getSglAmbientesByPK(Long[] ids) {
	  return null;
	}

	@Override
	public long getAmbiente(String sglAmbiente) throws DAOException
	{
	  String queryValue;
	  // Only the ANDROID, WEB and WINDOWS codes are accepted. Any other value raises DAOException
	  // before a query is built. A null sglAmbiente fails with NullPointerException on this equals
	  // call.
	  if (sglAmbiente.equals(IAmbienteService.SglAmbiente.ANDROID))
	  {
	    queryValue = ESglAmbiente.ANDROID.toString();
	  }
	  else if (sglAmbiente.equals(IAmbienteService.SglAmbiente.WEB))
	  {
	    queryValue = ESglAmbiente.WEB.toString();
	  }
	  else if (sglAmbiente.equals(IAmbienteService.SglAmbiente.WINDOWS))
	  {
	    queryValue = ESglAmbiente.WINDOWS.toString();
	  }
	  else
	  {
	    throw new DAOException("Ambiente não disponível.");
	  }
	  // Builds an AND group with a single restriction: records whose sglAmbiente equals the enum's
	  // toString value.
	  RestrictionGroup query = new RestrictionGroup(IRestriction.AND);
	  query.add(new Restriction(IRestriction.EQ, "sglAmbiente", queryValue));
	  QueryObject qo = new QueryObject(WsAmbiente.class, query);
	  List<WsAmbiente> result = (List<WsAmbiente>)this.execute(qo);
	  // A null or empty result gives 0 instead of an exception, so 0 stands for not found. When
	  // several records match, the first one returned wins.
	  if (result == null || result.size() == 0)
	  {
	    return 0;
	  }
	  else
	  {
	    return result.get(0).getIdWsAmbiente();
	  }
	}
}

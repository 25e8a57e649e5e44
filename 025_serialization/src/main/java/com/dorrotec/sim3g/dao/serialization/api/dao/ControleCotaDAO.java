/*
 * Serves ControleCota lookups for PocketDAO, reporting that entity class and a fresh
 * ControleCotaValidacao per call. The lookups that produce data read only a Produto's own
 * getControleCotaList and filter it in memory, either by a validity window or by a single date, so
 * they need a non-null product whose list is loaded. The other overloads throw on every call: some
 * throw checked DAOException, others unchecked UnsupportedOperationException or
 * WSRuntimeException. Callers therefore have to handle both kinds.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ComparaDataNoIntervalo;
import com.dorrotec.entity.util.api.engine.BuscaDate;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnControleCotaDataFimVigencia;
import com.dorrotec.sim3g.entity.api.field.ReturnControleCotaDataInicioVigencia;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.ControleCotaValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ControleCotaDAO extends PocketDAO implements IControleCotaDAO
{

	public ControleCotaDAO() throws DAOException
	{
	}

	
	
	public Class getAcessedClass() 
	{
		return ControleCota.class;
	}

	public EntityValidator getValidador()
	{
		return new ControleCotaValidacao();
	}

	public List busca(Produto produto) throws DAOException 
	{
		// Returns whatever list the product holds; a null produto fails with NullPointerException
		// before any lookup.
		return produto.getControleCotaList();
	}

	public List busca(Produto produto, Local local) throws DAOException 
	{
		throw new DAOException("Atenção estrutura de cota modificada necessário rever a lógica!");
	}

	public List busca(Usuario usuario, Byte enviaClient, Date data) throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	public List busca(Produto produto, Date data, boolean b) {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	public List busca(Produto produto, Date data, Usuario supervisor) {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	
	public ControleCota busca(Produto produto, Local local, Date inicioVig) throws DAOException {
		throw new DAOException("Atenção estrutura de cota modificada necessário rever a lógica!");
	}
	
	
	
	public List busca(Produto produto, Date dataInicioVigencia, Date dataFimVigencia) throws DAOException {
		List retorno = new ArrayList(0);
		
		// Each ControleCota must carry a non-null Cota, because both of its validity dates are
		// read.
		Iterator i = produto.getControleCotaList().iterator();
		
		while (i.hasNext())
		{
			ControleCota cc = (ControleCota)i.next();
			
			// Anything other than -1 counts as not before, so the cota must start on or after
			// dataInicioVigencia. For example, with a window from day 5 to day 25, a cota running
			// from day 10 to day 20 passes both tests and is kept, while one starting on day 3 is
			// dropped here.
			if (DateUtil.compareTo(cc.getCota().getDataInicioVigencia(), dataInicioVigencia) != -1)
			{
				// Anything other than 1 counts as not after, so the cota must also end on or
				// before dataFimVigencia, making the pair of tests a containment check within the
				// window.
				if (DateUtil.compareTo(cc.getCota().getDataFimVigencia(), dataFimVigencia) != 1) 	retorno.add(cc);
			}
		}
		return retorno;
	}

	public List busca(Produto produto, Date inicioVig) throws DAOException 
	{
		// Hands the product's cota iterator to BuscaDate with a comparator built from both the
		// start and end validity getters, so each entry is judged against inicioVig using both of
		// its bounds.
		return BuscaDate.filtraPorCampo ( produto.getControleCotaList().iterator() ,inicioVig, new ComparaDataNoIntervalo(new ReturnControleCotaDataInicioVigencia(), new ReturnControleCotaDataFimVigencia()) );
	}



	public List busca(Local filial, Date dataSolicitacao) throws DAOException 
	{
		throw new DAOException("Não implementado...");
	}



	public ControleCota buscaUltimo(Produto produto, Local filialOrigem) throws DAOException 
	{
		throw new DAOException("Não implementado...");
	}



	public ControleCota busca(Produto idProduto, Local idLocal, Date dataInicioVigencia,
			Date dataFimVigencia) throws DAOException {
		throw new DAOException("Não implementado...");
	}



	@Override
	public List busca(Usuario usuario, Byte prepara, Date data, List produtos) throws DAOException {
		throw new DAOException("Nao implementado...");
	}

	@Override
	public SearchReturn getLimiteCotaList(long type, long idClassificacao, long idGrupo, long idSubGrupo, String limite, String produtos,Date inicioVig, Date fimVig, int first, int rowsPage, Class classRetorno) {
		throw new WSRuntimeException("Nao implementado...");
	}

	@Override
	public Long getControleCotaComConflito(long id, long produto, Date dataInicioVigencia, Date dataFimVigencia, String chave) {
		throw new WSRuntimeException("Nao implementado...");
	}

}

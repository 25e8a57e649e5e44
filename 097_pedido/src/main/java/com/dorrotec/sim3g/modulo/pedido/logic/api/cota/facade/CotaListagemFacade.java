/*
 * Serves the quota listing screen. pesquisar turns a search parameter object into a
 * CotaQueryBuilder filter and pushes the matching rows to the listener. getDadosIniciais supplies
 * combo options for quota types and active units of measure. gravar validates and saves a quota,
 * then notifies the listener with the saved id. Results of pesquisar and gravar leave through the
 * listener delegator, which getEventDelegator exposes, not through return values.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cota.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.pedido.api.cota.facade.ICotaListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cota.facade.ICotaListagemFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.cota.to.CotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cota.to.DadosIniciaisListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.cota.to.ParametroPesquisaCotaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntityFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.TipoCota;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.UnidadeMedidaQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.Validator;

import java.util.ArrayList;
import java.util.List;

public class CotaListagemFacade implements ICotaListagemFacade
{

	/**
	 * One delegator per facade instance. The cast in getEventDelegator works only because the
	 * created object also implements IEventDelegator; otherwise it throws ClassCastException.
	 */
	private ICotaListagemFacadeListener listener = EventDelegatorFactory.createEventDelegator(ICotaListagemFacadeListener.class);

	@Override
	public EventDelegatorFactory.IEventDelegator<ICotaListagemFacadeListener> getEventDelegator()
	{
		return (EventDelegatorFactory.IEventDelegator<ICotaListagemFacadeListener>) listener;
	}

	@Override
	public void pesquisar(ParametroPesquisaCotaTO pesquisaTO) throws Exception
	{
		CotaQueryBuilder qb = CotaQueryBuilder.and();
		if (pesquisaTO.getDescricao() != null)
		{
			qb.descricao(pesquisaTO.getDescricao());
		}
		// The period filter applies only when both ends are given; a single end is ignored.
		if (pesquisaTO.getInicio() != null && pesquisaTO.getFim() != null)
		{
			qb.vigencia(pesquisaTO.getInicio(), pesquisaTO.getFim());
		}
		// A negative or null situacao means no filter. The value 1 selects active quotas, and any
		// other non-negative value passes false.
		if (pesquisaTO.getSituacao() != null && pesquisaTO.getSituacao() >= 0)
		{
			qb.situacao(pesquisaTO.getSituacao() == 1);
		}
		// A unit id of 0 means no unit filter.
		if (pesquisaTO.getUnidadeMedida() != 0)
		{
			qb.unidadeMedida(new Identity<UnidadeMedidaEntity>(pesquisaTO.getUnidadeMedida()));
		}

		listener.atualizaResultadoPesquisa(new CotaEntityRepository().pesquisar(qb));
	}

	@Override
	public DadosIniciaisListagemTO getDadosIniciais() throws RepositoryException
	{
		UnidadeMedidaQueryBuilder qb = UnidadeMedidaQueryBuilder.and().somenteAtivos();

		List<ComboTO> tipoCotaList = new ArrayList<ComboTO>();
		TipoCota tipos[] = TipoCota.values();
		for (int i = 0; i < tipos.length; i++)
		{
			// The combo key is the lowercase enum name, which is the same form gravar uppercases
			// back for valueOf and the repository stores.
			tipoCotaList.add(new ComboTO(tipos[i].name().toLowerCase(), tipos[i].toString()));
		}

		List<ComboTO> unidadeMedidaList = new UnidadeMedidaEntityRepository().busca(qb);

		DadosIniciaisListagemTO retorno = new DadosIniciaisListagemTO(unidadeMedidaList, tipoCotaList);

		return retorno;
	}

	@Override
	public void gravar(CotaTO to) throws Exception
	{

		Validator.validate(CotaTO.class, to);

		CotaEntityRepository repository = new CotaEntityRepository();

		VigenciaVO vigencia = new VigenciaVO(to.getInicio(), to.getFim());

		TipoCota tipo;
		try
		{
			// The type arrives as a lowercase enum name. An unknown name becomes a LogicException
			// carrying a message key.
			tipo = TipoCota.valueOf(to.getTipo().toUpperCase());
		}
		catch (IllegalArgumentException e)
		{
			throw new LogicException("standard.pedido.cota.tipo.invalido");
		}

		CotaEntity cota;
		// Id 0 marks a new quota, which is created with no unit of measure. For an existing quota,
		// alteraTipo looks the unit up from the type.
		if (to.getId() == 0)
		{
			cota = new CotaEntityFactory().createNew(to.getDescricao(), vigencia, tipo, null, to.getSituacao());
		}
		else
		{
			cota = repository.getByPk(to.getId());

			cota.alteraDescricao(to.getDescricao());
			cota.alteraVigencia(vigencia);
			cota.alteraSituacao(to.getSituacao());
			// alteraTipo reads the unit repository, so it can throw RepositoryException after the
			// other fields have already been changed in memory.
			cota.alteraTipo(tipo);
		}

		// add handles both insert and update and writes the stored key back into the entity, which
		// is why the id is read afterwards.
		repository.add(cota);
		to.setId(cota.getId().longValue());
		listener.atualizaItem(to);
	}

}

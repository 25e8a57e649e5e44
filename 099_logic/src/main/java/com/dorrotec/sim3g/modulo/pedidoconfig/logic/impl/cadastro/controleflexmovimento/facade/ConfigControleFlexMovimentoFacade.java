/*
 * Lists, filters and saves the movements of one controle flex through a grid component that keeps
 * loaded and edited rows between calls. getList builds a filtered, paged query and feeds the rows
 * to both the grid and the listener. add, remover and cancelar change rows in the grid. save hands
 * the grid's pending rows to SlickGridDAO and, inside its save command, credits each unprocessed
 * manually registered movement to the controle flex's available balance. The grid has to hold the
 * rows before save or cancelar can act on them.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.controleflexmovimento.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.sim3g.dao.api.IControleFlexDAO;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.EOrigemControleFlexMovimento;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.facade.IConfigControleFlexMovimentoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.listener.IConfigControleFlexMovimentoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.to.ConfigControleFlexMovimentoTO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.slickgrid.component.ISlickGridSaveCommand;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConfigControleFlexMovimentoFacade implements IConfigControleFlexMovimentoFacade
{

	private Long idControleFlex;
	
	private IConfigControleFlexMovimentoListener listener;
	
	/**
	 * Holds grid rows across calls; getList, add, remover and cancelar use it, and save passes it
	 * to SlickGridDAO.
	 */
	private SlickGridComponent<ConfigControleFlexMovimentoTO> slickGridflex;
	
	public ConfigControleFlexMovimentoFacade(Long idControleFlex)
	{
		this.idControleFlex = idControleFlex;
		this.listener = EventDelegatorFactory.createEventDelegator(IConfigControleFlexMovimentoListener.class);
		this.slickGridflex = new SlickGridComponent<ConfigControleFlexMovimentoTO>(ControleFlexMovimento.class, ConfigControleFlexMovimentoTO.class);
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IConfigControleFlexMovimentoListener> getEventDelegator()
	{
		return (EventDelegatorFactory.IEventDelegator<IConfigControleFlexMovimentoListener>) this.listener;
	}

	@Override
	public void getList() throws Exception
	{
		 // No filters: every movement of this controle flex, first page of 25 rows.
		 getList(null, null, null, null, null, null, null, null, null, null, 0, 25);
	}
	
	@Override
	public void getList(String numeroPedido, BigDecimal valorDe, BigDecimal valorAte,
			Byte[] idnAtivo, Byte[] idnProcessado, Byte[] idnLiberado,
			String termo, Long[] origens, Date dataDe, Date dataAte, int first,
			int rowsPg) throws Exception
	{
		// Base AND query restricted to this controle flex; each filter below is added to it as a
		// nested subquery.
		ControleFlexMovimentoQueryBuilder query = ControleFlexMovimentoQueryBuilder.and()
			.controleFlex(this.idControleFlex);
		
		if(!StringUtil.isEmpty(numeroPedido))
		{
			query.numeroPedido(numeroPedido);
		}
		if(origens != null && origens.length > 0)
		{
			// The ids are WsAmbiente keys with duplicates removed. Each environment found adds its
			// sglAmbiente as an OR alternative on sglOrigem, e.g. ids {3,3,7} look up 3 and 7 and
			// match either code; ids with no matching row add nothing.
			HashSet<Long> ids = new HashSet<Long>(Arrays.asList(origens));
			QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(WsAmbiente.class);
			subQuery.in("idWsAmbiente",ids);
			List<WsAmbiente> lista = subQuery.getLista();
			ControleFlexMovimentoQueryBuilder queryS = ControleFlexMovimentoQueryBuilder.or();
			for(WsAmbiente wsAmbiente : lista)
			{
				queryS.sglOrigem(wsAmbiente.getSglAmbiente());
			}
			query.addQuery(queryS);
		}
		// Either bound may be given alone; the range is applied to valorPrevisto, not valor.
		if(valorDe != null || valorAte != null)
		{
			ControleFlexMovimentoQueryBuilder queryS = ControleFlexMovimentoQueryBuilder.and();
			if(valorDe != null)
			{
				queryS.valorPrevistoDe(valorDe);
			}
			if(valorAte != null)
			{
				queryS.valorPrevistoAte(valorAte);
			}
			query.addQuery(queryS);
		}
		if(dataDe != null || dataAte != null)
		{
			ControleFlexMovimentoQueryBuilder queryS = ControleFlexMovimentoQueryBuilder.and();
			if(dataDe != null)
			{
				queryS.dataDe(dataDe);
			}
			if(dataAte != null)
			{
				queryS.dataAte(dataAte);
			}
			query.addQuery(queryS);
		}
		if(idnProcessado != null)
		{
			ControleFlexMovimentoQueryBuilder queryS = ControleFlexMovimentoQueryBuilder.or();
			for(int i = 0; i < idnProcessado.length; i++)
			{
				// Any value other than 1 is treated as 0, e.g. {1, 2} becomes processado = 1 OR
				// processado = 0. A null array skips the filter, and a null element throws when
				// unboxed.
				queryS.idnProcessado(idnProcessado[i] == 1 ? (byte) 1 : (byte) 0 );
			}
			query.addQuery(queryS);
		}
		
		if(idnAtivo != null)
		{
			ControleFlexMovimentoQueryBuilder queryS = ControleFlexMovimentoQueryBuilder.or();
			for(int i = 0; i < idnAtivo.length; i++)
			{
				queryS.idnAtivo(idnAtivo[i] == 1 ? (byte) 1 : (byte) 0 );
			}
			query.addQuery(queryS);
		}
		
		if(idnLiberado != null)
		{
			ControleFlexMovimentoQueryBuilder queryS = ControleFlexMovimentoQueryBuilder.or();
			for(int i = 0; i < idnLiberado.length; i++)
			{
				queryS.idnLiberado(idnLiberado[i] == 1 ? (byte) 1 : (byte) 0 );
			}
			query.addQuery(queryS);
		}
		
		
		
		// Counting happens before ordering and paging; when the count is zero the grid and the
		// listener receive an empty list.
		Integer count = query.getCount();
		List<ConfigControleFlexMovimentoTO> retorno = new ArrayList<ConfigControleFlexMovimentoTO>();
		if (count > 0)
		{
			// Newest updates come first, and only the page of rowsPg rows starting at first is
			// fetched.
			query.setOrder(new QueryOrder("dataUltimaAtualizacao", false));
			query.setFirstResult(first);
			query.setMaxResults(rowsPg);

			List<ControleFlexMovimento> lista = query.getLista();
			for (ControleFlexMovimento mov : lista)
			{
				retorno.add(new ConfigControleFlexMovimentoTO(mov));
			}
		}
		// Rows enter the grid here so that save, cancelar and remover can later find them by id.
		this.slickGridflex.addItens(retorno);
		this.listener.atualizaCount(count);
		this.listener.atualizaItems(retorno);
	
	}

	@Override
	public void save(Long[] ids) throws Exception
	{
		// The command below is passed to the DAO's save and receives the error map, the removed
		// rows and the saved rows.
		SlickGridDAO<ControleFlexMovimento, ConfigControleFlexMovimentoTO> dao = new SlickGridDAO<ControleFlexMovimento, ConfigControleFlexMovimentoTO>(ControleFlexMovimento.class, this.slickGridflex, false);

		dao.save(ids, new ISlickGridSaveCommand()
		{

			@Override
			public void execute(Map<Long, SlickGridItemError> itensComErro,
				List itensRemovidos, List itensSalvos) throws WSException
			{
				try
				{
				IControleFlexMovimentoDAO cfmDAO = (IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class);
				IControleFlexDAO cfDAO = (IControleFlexDAO) DAOFactory.getDao(ControleFlex.class);
				// Loaded once, so each credited amount adds to the same instance as the loop runs.
				ControleFlex controleFlex = (ControleFlex) cfDAO.findByPk(idControleFlex);

					DAOFactory.getFactory().beginTransaction();

					for (Iterator<ConfigControleFlexMovimentoTO> iterator = itensSalvos.iterator(); iterator.hasNext();)
					{
						ConfigControleFlexMovimentoTO cfm = iterator.next();
					// Only CADASTRO movements that are not yet processed change the balance.
					// Marking both the entity and the TO as processed keeps a repeated save from
					// crediting twice. Example: 100 available with unprocessed 30 and -10 ends at
					// 120.
					if(EOrigemControleFlexMovimento.CADASTRO == (EOrigemControleFlexMovimento.getEOrigem(cfm.getOrigem())) && cfm.isIdnProcessado() == 0)
					{
						BigDecimal saldoAtualizado = controleFlex.getSaldoDisponivel();
							// A null valor still marks the movement processed but leaves the
							// balance unchanged.
							if (cfm.getValor() != null)
							{
							saldoAtualizado = DecimalUtils.somar(saldoAtualizado, cfm.getValor());
							}
							controleFlex.setSaldoDisponivel(saldoAtualizado);
						// The controle flex is persisted once per credited movement, each time
						// with the running balance.
						cfDAO.persist(controleFlex);
						ControleFlexMovimento controleFlexMovimento = (ControleFlexMovimento) cfmDAO.findByPk(cfm.getId());
						controleFlexMovimento.setIdnProcessado((byte) 1);
						cfm.setIdnProcessado((byte) 1);
						cfmDAO.persist(controleFlexMovimento);
					}
					}
					DAOFactory.getFactory().commitTransaction();

				}
				catch (Exception e)
				{
					// Any failure rolls back every credit and processed flag of this save and is
					// rethrown as a WSException.
					DAOFactory.getFactory().rollBackTransaction();
					e.printStackTrace();
					throw new WSException(e);
				}
			}
		});

		// After the DAO finishes, the listener receives the grid's error map, the deleted rows and
		// the saved rows.
		List<ConfigControleFlexMovimentoTO> listTO = dao.getSavedSuccessList();
		List<ConfigControleFlexMovimentoTO> removidos = dao.getDeletedSuccessList();
		this.listener.atualizaItemsError(this.slickGridflex.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
	}
	
	@Override
	public void cancelar(Long[] ids) throws WSException
	{
		// Cancel handling lives in the grid; the command gets the listener so it can report back.
		this.slickGridflex.cancelar(ids, new SlickGridCancelCommand(listener));
		
	}

	@Override
	public void add(ConfigControleFlexMovimentoTO to) throws WSException
	{
		// Binds the new row to this controle flex before it joins the grid's pending rows.
		to.setIdControleFlex(this.idControleFlex);
		this.slickGridflex.addItem(to);
		this.listener.atualizaItem(to);
	}
	@Override
	public void remover(long id)
		throws WSException
	{
		// Only drops the row from the grid; nothing is persisted here and the listener is not
		// notified.
		this.slickGridflex.remove(id);
	}
	

}

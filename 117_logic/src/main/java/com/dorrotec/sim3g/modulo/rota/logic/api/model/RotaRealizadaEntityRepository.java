/*
 * Maps RotaRealizadaEntity objects to stored RotaRealizada rows through DAOs obtained from
 * DAOFactory, and builds RotaRealizadaTO lists for queries. When saving, add loads each referenced
 * Atendimento, Local, Rota, TipoJustificativa and Parceiro by key. It then works out the sale
 * flag, the planned flag (through the RotaLocal query, verificarTipoFrequencia and
 * isRotaPlanejada) and the realized order, persists the row and writes the stored key back into
 * the entity. The dao field is shared: the constructor sets it and removerJustificativaRota
 * replaces it. DAOException and ValidationException are wrapped in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IRotaRealizadaDAO;
import com.dorrotec.sim3g.dao.api.IRotaRealizadaImagemDAO;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoSituacaoVO;
import com.dorrotec.sim3g.modulo.rota.api.ERota;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.RotaUtils;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaRealizadaQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.query.RotaRealizadaImagemQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.joda.time.DateTime;

public class RotaRealizadaEntityRepository implements IRepository<RotaRealizadaEntity>
{
	private IDAOFactoryService factory;
	/**
	 * DAO used by getByPk, by the lookup in add and by verificarOrdemRealizada;
	 * removerJustificativaRota reassigns it with DAOFactory.getDao, so later calls use that
	 * instance.
	 */
	private IRotaRealizadaDAO dao;
	
	public RotaRealizadaEntityRepository() throws RepositoryException
	{
		try
		{
			factory = DAOFactory.getFactory();
			dao = (IRotaRealizadaDAO)factory.getDaoByEntity(RotaRealizada.class);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	/**
	 * Loads the row by key and hands it to RotaRealizadaEntityFactory for conversion to the entity
	 * form.
	 */
	public RotaRealizadaEntity getByPk(long pk) throws RepositoryException
	{
		try
		{
			RotaRealizada rr = (RotaRealizada)dao.findByPk(pk);
			return new RotaRealizadaEntityFactory().create(rr);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}

	public void remove(RotaRealizadaEntity entity) throws RepositoryException
	{
		throw new RepositoryException("Não implementado.");
	}

	/**
	 * Creates or updates. A non-zero pk whose row exists is updated in place; otherwise a new
	 * RotaRealizada is built. Local, rota and parceiro ids are read with longValue without a null
	 * check, so callers must supply them. After persist, entity.pk holds the stored key.
	 */
	public void add(RotaRealizadaEntity entity) throws RepositoryException, LogicException 
	{
		try 
		{
			IRotaRealizadaDAO rotaRealizadaDAO = (IRotaRealizadaDAO)DAOFactory.getDao(RotaRealizada.class);
			
			RotaRealizada rotaRealizada = null;
			if (entity.pk != 0)
			{
				rotaRealizada = (RotaRealizada)dao.findByPk(entity.getPk());
			}
			if (rotaRealizada == null)
			{
				rotaRealizada = new RotaRealizada();
			}
			Atendimento atendimento = null;
			// When the entity has no saved atendimento, the field is set to null, which also
			// clears any earlier link on an updated row.
			if(ModelUtil.isNotEmptyAndNotNew(entity.getAtendimento()))
			{
				IAtendimentoDAO aDAO = (IAtendimentoDAO)DAOFactory.getDao(Atendimento.class);
				atendimento = (Atendimento)aDAO.findByPk(entity.getAtendimento().longValue());
			}
			
			rotaRealizada.setAtendimento(atendimento);
			rotaRealizada.setData(entity.getData());
			rotaRealizada.setHora(entity.getHora());
			rotaRealizada.setDataFixa(entity.getDataFixa());
			rotaRealizada.setSemana(entity.getSemana());
			rotaRealizada.setDia(entity.getDia());
			
			// The sale flag is 1 only when there is an atendimento whose pedido list is not empty,
			// and 0 in every other case.
			byte isVendaRealizada = 0;
			if(rotaRealizada.getAtendimento() != null && ModelUtil.listNotEmpty(rotaRealizada.getAtendimento().getPedidoList()))
			{
				if(rotaRealizada.getAtendimento().getPedidoList().size() > 0)
				{
					isVendaRealizada = 1;
				}
				else
				{
					isVendaRealizada = 0;
				}
			}
			rotaRealizada.setIdnVendaRealizada(isVendaRealizada);
			
			
			IDAO localDAO = DAOFactory.getDao(Local.class);
			Local local = (Local)localDAO.findByPk(entity.getLocal().longValue());
			rotaRealizada.setLocal(local);
			rotaRealizada.setObservacao(entity.getObservacao());
			rotaRealizada.setOrdemPrevista(entity.getOrdemPrevista());
			IDAO rotaDAO = DAOFactory.getDao(Rota.class);
			Rota rota = (Rota)rotaDAO.findByPk(entity.getRota().longValue());
			rotaRealizada.setRota(rota);
			
			TipoJustificativa justificativa = null;
			if(entity.getTipoJustificativa() != null)
			{
				ITipoJustificativaDAO jDAO = (ITipoJustificativaDAO)DAOFactory.getDao(TipoJustificativa.class);
				justificativa = (TipoJustificativa)jDAO.findByPk(entity.getTipoJustificativa().longValue());
			}
			rotaRealizada.setTipoJustificativa(justificativa);
			IDAO parceiroDAO = DAOFactory.getDao(Parceiro.class);
			
			rotaRealizada.setParceiro((Parceiro)parceiroDAO.findByPk(entity.getParceiro().longValue()));

			// Looks up the RotaLocal rows for this rota and local; for SEMANAL rotas it also
			// restricts them to the current week number from RotaUtils.getSemanaRota.
			RotaLocalQueryBuilder query = RotaLocalQueryBuilder.and();
			query.rota(rota.getPK());
			query.local(local.getPK());
			
			if(ETipoFrequencia.SEMANAL.name().equalsIgnoreCase(rota.getTipoFrequencia()))
			{
				query.semana(RotaUtils.getSemanaRota(rota.getDataInicioVigencia(), rota.getIntervaloRecorrencia()));
			}
			
			List<RotaLocalTO> list = new RotaLocalEntityRepository().getRotaLocalTO(query);
			
			// Stays 0 when no RotaLocal rows survive the frequency filter; otherwise it becomes 1
			// at the first row whose dia is today's weekday, or whose dia is null.
			byte isEraPlanejado = 0;
			if(ModelUtil.listNotEmpty(list))
			{
				list = this.verificarTipoFrequencia(list, rota.getDataInicioVigencia(),rota.getIntervaloRecorrencia());
				
				if(ModelUtil.listNotEmpty(list))
				{
					for(RotaLocalTO to : list)
					{
						isEraPlanejado = isRotaPlanejada(to.getDia());
						
						if(isEraPlanejado == 1)
						{
							break;
						}
					}
				}
			}
			rotaRealizada.setIdnEraPlanejado(isEraPlanejado);
			
			// An updated row keeps its existing order; only a zero value gets the next order for
			// today from verificarOrdemRealizada.
			long ordemRealizada = rotaRealizada.getOrdemRealizada();
			
			if(ordemRealizada == 0l)
			{
				ordemRealizada = this.verificarOrdemRealizada(entity.getRota());
			}
			
			rotaRealizada.setOrdemRealizada(ordemRealizada);
			
			// Every save marks the row as not exported to the ERP, including updates of rows
			// exported earlier.
			rotaRealizada.setIdnExportadoERP((byte)0);
			
			rotaRealizadaDAO.persist(rotaRealizada);
			entity.pk = rotaRealizada.getPK();
		} 
		catch (DAOException e) 
		{
			throw new RepositoryException(e);
		}
		catch (ValidationException e) 
		{
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Counts how many times the weekday of inicioVigencia occurs from inicioVigencia up to
	 * dataLimite. The week is made to start on that weekday, and the do-while always checks the
	 * first day, so the result is at least 1. Example: both dates are Mondays at the same hour,
	 * one week apart, so both Mondays count and the result is 2. Both Calendars keep the time of
	 * day, so a limit at an earlier hour than the start drops the last day.
	 */
	public Long getSemana(Date inicioVigencia , Date dataLimite)
	{
		Calendar inicio = Calendar.getInstance();
		inicio.setTime(inicioVigencia);
		Calendar limite = Calendar.getInstance();
		limite.setTime(dataLimite);
		inicio.setFirstDayOfWeek(inicio.get(Calendar.DAY_OF_WEEK));
		Long semana = 0L;
		do {
			if (inicio.get(Calendar.DAY_OF_WEEK) == inicio.getFirstDayOfWeek()) {
				semana ++;
			}
			inicio.add(Calendar.DAY_OF_MONTH, 1);
		} while (inicio.compareTo(limite) <= 0);
		return semana;
	}
	
	/**
	 * Keeps DIARIO and DATA_FIXA rows whatever their week. Any other row is kept only when its
	 * semana equals the current week number from RotaUtils.getSemanaRota, with a null interval
	 * treated as zero.
	 */
	public List<RotaLocalTO> verificarTipoFrequencia(List<RotaLocalTO> list, Date inicioVigencia, BigDecimal intervaloRecorrencia)
	{
		List<RotaLocalTO> retorno = new ArrayList<RotaLocalTO>(0);
		
		BigDecimal decimal = intervaloRecorrencia == null ? BigDecimal.ZERO : intervaloRecorrencia;
		
		DateTime inicio = new DateTime(inicioVigencia);
		DateTime fim = new DateTime(DateUtil.newDate());
		
		int semana = RotaUtils.getSemanaRota(inicioVigencia, decimal);
		
		if(ModelUtil.listNotEmpty(list))
		{
			for(RotaLocalTO to : list)
			{
				if(ETipoFrequencia.DIARIO.name().equalsIgnoreCase(to.getTipoFrequencia()) || ETipoFrequencia.DATA_FIXA.name().equalsIgnoreCase(to.getTipoFrequencia()))
				{
					retorno.add(to);
				}
				else if(to.getSemana() == semana)
				{
					retorno.add(to);
				}
			}
		}
		
		return retorno;
	}
	
	/**
	 * Returns the date whose DAY_OF_WEEK equals diaSemana (a Calendar constant, 1 for Sunday up to
	 * 7 for Saturday) and that falls in today's WEEK_OF_YEAR and YEAR. It searches only between
	 * inicioVigencia and dataLimite, widened by seven days on each side. When no such date is
	 * found it returns the current moment. diaSemana must not be null. A found date keeps the time
	 * of day of inicioVigencia.
	 */
	public Date getDia(Date inicioVigencia , Date dataLimite,Long diaSemana)
	{
		Calendar inicioVig = Calendar.getInstance();
		inicioVig.setTime(inicioVigencia);
		Calendar fimVig = Calendar.getInstance();
		fimVig.setTime(dataLimite);
		
		Calendar hoje = new GregorianCalendar();
		hoje.setTime(new Date());//hoje
		
		int semanaAtual = hoje.get(Calendar.WEEK_OF_YEAR);
		int anoAtual = hoje.get(Calendar.YEAR);
		
		List<Date> weekDays = new ArrayList<Date>();
		// The seven-day widening lets a matching weekday just before the start or just after the
		// limit still be found.
		inicioVig.add(Calendar.DATE, -7);
		fimVig.add(Calendar.DATE, 7);
		while (inicioVig.before (fimVig))
		{
			if (inicioVig.get(Calendar.DAY_OF_WEEK) == diaSemana.longValue())
			{
				weekDays.add(inicioVig.getTime());
			}
			inicioVig.add(Calendar.DATE, 1);
		}
		for (Date date : weekDays) {
			Calendar dia = new GregorianCalendar();
			dia.setTime(date);
			
			if((dia.get(Calendar.WEEK_OF_YEAR) == semanaAtual) && (dia.get(Calendar.YEAR) == anoAtual))
			{
				return dia.getTime();
			}
		}
		return hoje.getTime();
	}
	
	/**
	 * Returns 1 when periodo is null or when its abbreviation (ERota.DOM to SAB) maps to the same
	 * full day name that DateUtil.getDiaDaSemana gives for today. An abbreviation not in the list
	 * leaves diaSemanaPeriodo null, so the comparison fails and 0 is returned.
	 */
	private byte isRotaPlanejada(String periodo)
	{
		boolean retorno = true;
		if(periodo != null)
		{
			Date hoje = DateUtil.newDate();
			String diaSemana = DateUtil.getDiaDaSemana(DateUtil.dateToString(hoje));
			
			String diaSemanaPeriodo = null;
			
			if(periodo.equals(ERota.DOM.toString()))
			{
				diaSemanaPeriodo = ERota.DOMINGO.toString();
			}
			else if(periodo.equals(ERota.SEG.toString()))
			{
				diaSemanaPeriodo = ERota.SEGUNDA.toString();
			}
			else if(periodo.equals(ERota.TER.toString()))
			{
				diaSemanaPeriodo = ERota.TERCA.toString();
			}
			else if(periodo.equals(ERota.QUA.toString())) 
			{	
				diaSemanaPeriodo = ERota.QUARTA.toString();
			}
			else if(periodo.equals(ERota.QUI.toString()))
			{
				diaSemanaPeriodo = ERota.QUINTA.toString();
			}
			else if(periodo.equals(ERota.SEX.toString()))
			{
				diaSemanaPeriodo = ERota.SEXTA.toString();
			}
			else if(periodo.equals(ERota.SAB.toString()))
			{
				diaSemanaPeriodo = ERota.SABADO.toString();
			}
			
			if(!diaSemana.equals(diaSemanaPeriodo))
			{
				retorno = false;
			}
		}
		
		return retorno ? (byte)1 : (byte)0;
	}
	
	/**
	 * Returns the number of RotaRealizada rows already recorded today for the rota, plus one. It
	 * returns 1 when there are none, or when the rota id is empty or new. Example: three rows
	 * today give order 4. The count runs before add persists, so the row being saved is not
	 * counted.
	 */
	private long verificarOrdemRealizada(Identity<RotaEntity> idRota) throws RepositoryException
	{
		try 
		{
			long ordemRealizada = new Long(1);
			
			if(ModelUtil.isNotEmptyAndNotNew(idRota))
			{
				RotaRealizadaQueryBuilder query = RotaRealizadaQueryBuilder.and();
				query.rota(idRota.longValue());
				query.data(DateUtil.newDate());
				
				@SuppressWarnings("unchecked")
				List<RotaRealizada> list = (List<RotaRealizada>) dao.execute(query.getQueryObject());
				
				if(ModelUtil.listNotEmpty(list))
				{
					ordemRealizada = new Long(list.size() + 1);
				}
			}
			
			return ordemRealizada;
		} 
		catch (DAOException e) 
		{
			throw new RepositoryException(e);
		}
	}

	public RotaRealizadaEntity get(Identity<RotaRealizadaEntity> idEntity) throws RepositoryException
	{
		return this.getByPk(idEntity.longValue());
	}
	
	/**
	 * Busca as RotaRealizadas da consulta; se diaSemanaEscolhido for informado, retorna apenas as desse dia.
	 */
	public List<RotaRealizadaTO> buscaRotaRealizada(RotaRealizadaQueryBuilder query, Date diaSemanaEscolhido) throws RepositoryException
	{
		try 
		{
			List<RotaRealizada> rotasRealizadas = dao.execute(query.getQueryObject());
			List<RotaRealizadaTO> retorno = new ArrayList<RotaRealizadaTO>();
			for (RotaRealizada rr : rotasRealizadas)
			{
				if (diaSemanaEscolhido != null)
				{
					//Filtra para retornar apenas as Rotas Realizadas que foram cadastradas no dia
					if (DateUtil.compareTo(diaSemanaEscolhido, rr.getData()) != 0)
					{
						continue;
					}
				}
				long idrr = rr.getIdRotaRealizada();
				long idParceiro = 0;
				if (rr.getParceiro() != null)
				{
					idParceiro = rr.getParceiro().getPK();	
				}
				
				Date data = rr.getData();
				String hora = rr.getHora();
				// Local and rota are dereferenced directly, so every row returned by the query
				// must have both set.
				long local = rr.getLocal().getIdLocal();
				long rota = rr.getRota().getIdRota();
				String descricaoRota = rr.getRota().getDescricao();
				long op = rr.getOrdemPrevista();
				long idTipoJustificativa = 0;
				if(rr.getTipoJustificativa() == null)
				{
					idTipoJustificativa = 0;
				}
				else
				{
					idTipoJustificativa = rr.getTipoJustificativa().getPK();	
				}
				RotaRealizadaTO to = new RotaRealizadaTO();
				to.setData(data);
				to.setHora(hora);
				// The sale and finalized-pedido flags are set only when an atendimento exists;
				// without one the TO keeps its defaults.
				if(rr.getAtendimento() != null)
				{
					to.setIdAtendimento(rr.getAtendimento().getIdAtendimento());
					List<Pedido> listPedidos =  rr.getAtendimento().getPedidoList();
					boolean isVendaRealizada = false;
					if(ModelUtil.listNotEmpty(listPedidos))
					{
						if(listPedidos.size() > 0)
						{
							isVendaRealizada = true;
						}
						else
						{
							isVendaRealizada = false;
						}
					}
					
					to.setIdnVendaRealizada(isVendaRealizada);
					
					// True as soon as any pedido of the atendimento is no longer editable,
					// according to isFinalizadoTransmitido.
					boolean isPedidoFinalizado = false;
					for(Pedido pedido : listPedidos)
					{
						if(this.isFinalizadoTransmitido(pedido))
						{
							isPedidoFinalizado = true;
							break;
						}
					}
					
					to.setIdnPedidoFinalizado(isPedidoFinalizado);
					
				}
				to.setIdLocal(local);
				to.setIdRota(rota);
				to.setIdParceiro(idParceiro);
				to.setDescricaoRota(descricaoRota);
				to.setIdRotaRealizada(idrr);
				// The justification id is sent as a string, "0" when the row has none.
				to.setIdTipoJustificativa(String.valueOf(idTipoJustificativa));
				if (rr.getObservacao() != null)
				{
					to.setObservacao(rr.getObservacao());
				}
				to.setOrdemPrevista(op);
				if (rr.getTipoJustificativa() != null)
				{
					to.setTipoJustificativa(String.valueOf(rr.getTipoJustificativa().getDescricao()));					
				}
				// The stored byte flag becomes true only for the value 1.
				to.setIdnEraPlanejado(rr.getIdnEraPlanejado() == 1);
				to.setDataFixa(rr.getDataFixa());
				to.setSemana(rr.getSemana());
				to.setDia(rr.getDia());
				retorno.add(to);
			}
			return retorno;
		} 
		catch (DAOException e) 
		{
			throw new RepositoryException(e);	
		}
	}
	
	public List<RotaRealizadaTO> buscaRotaRealizada(RotaRealizadaQueryBuilder query) throws RepositoryException
	{
		return this.buscaRotaRealizada(query, null);
	}
	
	/**
	 * A pedido counts as finalized or transmitted exactly when PedidoSituacaoVO reports it as not
	 * editable.
	 */
	public boolean isFinalizadoTransmitido(Pedido pedido)
	{
		PedidoSituacaoVO vo = PedidoSituacaoVO.createFrom(pedido);
		
		return !vo.isEditavel();
	} 
	
	/**
	 * Clears tipoJustificativa and observacao, deletes every RotaRealizadaImagem linked to the
	 * record and then removes the record itself. Images are deleted before their parent. When the
	 * key finds no row, nothing is done. Any exception is wrapped in RepositoryException.
	 */
	public void removerJustificativaRota(long idRotaRealizada) throws RepositoryException
	{
		try 
		{
			dao = (IRotaRealizadaDAO) DAOFactory.getDao(RotaRealizada.class);
			RotaRealizada rr = (RotaRealizada) dao.findByPk(idRotaRealizada);
			
			if(rr != null)
			{
				IRotaRealizadaImagemDAO daoJusImg = (IRotaRealizadaImagemDAO) DAOFactory.getDao(RotaRealizadaImagem.class);
				rr.setTipoJustificativa(null);
				rr.setObservacao(null);
				
				RotaRealizadaImagemQueryBuilder imgQuery = RotaRealizadaImagemQueryBuilder.and();
				imgQuery.rotaRealizada(rr.getIdRotaRealizada());
				
				@SuppressWarnings("unchecked")
				List<RotaRealizadaImagem> listImagensJus = (List<RotaRealizadaImagem>) daoJusImg.execute(imgQuery.getQueryObject());
				
				if(ModelUtil.listNotEmpty(listImagensJus))
				{
					for(RotaRealizadaImagem rri : listImagensJus)
					{
						daoJusImg.remove(rri);
					}
				}
				
				dao.remove(rr);
			}
		} 
		catch (Exception e) 
		{
			throw new RepositoryException(e);	
		}
	}
}

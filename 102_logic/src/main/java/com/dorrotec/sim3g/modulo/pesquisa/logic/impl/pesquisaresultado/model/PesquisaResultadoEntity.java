/*
 * Wraps a persisted survey result record, exposing its fields and deriving state from them. Plain
 * getters and setters pass straight through to the wrapped record, while the setters taking an
 * identity first load the referenced row through DAOFactory by its long key. Transmission and
 * update status come from IPesquisaResultadoDAO. isEditavel combines that status with a missing
 * end date, and it gates finalizarPesquisaResultado and sets the editable flag in toTO. Question
 * results live in the record's raw list and are returned as PesquisaPerguntaResultadoEntity
 * objects through EntityHelper.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IPesquisaResultadoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PesquisaResultadoEntity extends AEntity<PesquisaResultado> implements IPesquisaResultadoEntity
{

	public PesquisaResultadoEntity()
	{
		super(new PesquisaResultado());
	}

	public PesquisaResultadoEntity(PesquisaResultado entity)
	{
		super(entity);
	}

	public String getDescricao()
	{
		return dbEntity.getDescricao();
	}

	public String getHoraFimEntrevista()
	{
		return dbEntity.getHoraFimEntrevista();
	}

	public Date getDataFimEntrevista()
	{
		return dbEntity.getDataFimEntrevista();
	}

	public String getHoraInicioEntrevista()
	{
		return dbEntity.getHoraInicioEntrevista();
	}

	public Date getDataInicioEntrevista()
	{
		return dbEntity.getDataInicioEntrevista();
	}
	
	/**
	 * Returns the raw persisted rows unfiltered; toTO counts these, while
	 * getPesquisaPergResultadoList keeps only header-type rows.
	 */
	public List getPesqPergResultadoList()
	{
		return dbEntity.getPesqPergResultadoList();
	}

	public Parceiro getCliente()
	{
		return dbEntity.getParceiro();
	}
	
	public Usuario getUsuario()
	{
		return dbEntity.getUsuario();
	}
	
	public Local getLocal()
	{
		return dbEntity.getLocal();
	}
	
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao()
	{
		return dbEntity.getTipoSituacaoAprovacao();
	}
	
	public boolean isAtualizada() throws WSException
	{
		// The status is asked of the DAO on every call and is not kept in this object.
		IPesquisaResultadoDAO dao = (IPesquisaResultadoDAO) DAOFactory.getDao(PesquisaResultado.class);
		return dao.isAtualizada(dbEntity);
	}
	
	public boolean isTransmitida() throws WSException
	{
		IPesquisaResultadoDAO dao = (IPesquisaResultadoDAO) DAOFactory.getDao(PesquisaResultado.class);
		return dao.isTransmitida(dbEntity);
	}
	
	public boolean isEditavel() throws WSException
	{
		boolean isEditavel;
		// Editable only while the result is not yet transmitted and has no end date; a transmitted
		// or already finished result is locked.
		if (!isTransmitida() && this.getDataFimEntrevista() == null)
			isEditavel = true;
		else
			isEditavel = false;
		return isEditavel;
	}
	
	public String getNumero()
	{
		return dbEntity.getNumero();
	}
	
	public void setNumero(String numero)
	{
		dbEntity.setNumero(numero);
	}
	
	@Override
	public void finalizarPesquisaResultado() throws Exception 
	{
		
		// Because this sets the end date, a second call finds isEditavel false and leaves the
		// first timestamp untouched.
		if(isEditavel())
		{
			this.setDataFimEntrevista(DateUtil.newDate());
			this.setHoraFimEntrevista(TimeUtils.newTime());
		}
	}

	public void setPesquisa(PesquisaEntity pesquisaEntity)
	{
		// EntityHelper.getDbEntity unwraps the entity, so the record stores the persisted type
		// rather than the wrapper.
		this.dbEntity.setPesquisa(EntityHelper.getDbEntity(pesquisaEntity));
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.IPesquisaResultadoEntity#setAtendimento(com.dorrotec.model.api.Identity)
	 */
	@Override
	public void setAtendimento(Identity<AtendimentoEntity> atendimento) throws Exception 
	{
		// The identity's long key is looked up through the Atendimento DAO and the loaded row is
		// stored; the identity must be non-null, because longValue is called on it.
		this.dbEntity.setAtendimento(DAOFactory.getDao(Atendimento.class).findByPk(atendimento.longValue()));
		
	}

	public void setDataFimEntrevista(Date dataFimEntrevista)
	{
		this.dbEntity.setDataFimEntrevista(dataFimEntrevista);
	}

	public void setHoraFimEntrevista(String horaFimEntrevista)
	{
		this.dbEntity.setHoraFimEntrevista(horaFimEntrevista);
	}

	public void setUsuario(Identity<UsuarioEntity> usuario) throws Exception
	{
		// Uses the same key lookup as setAtendimento, against the Usuario DAO.
		this.dbEntity.setUsuario(DAOFactory.getDao(Usuario.class).findByPk(usuario.longValue()));
	}

	public void setAtendimento(Atendimento atendimento)
	{
		this.dbEntity.setAtendimento(atendimento);
	}

	public void setDataInicioEntrevista(Date dataInicioEntrevista)
	{
		this.dbEntity.setDataInicioEntrevista(dataInicioEntrevista);
	}

	public void setHoraInicioEntrevista(String horaInicioEntrevista)
	{
		this.dbEntity.setHoraInicioEntrevista(horaInicioEntrevista);
	}

	public void setDescricao(String descricao)
	{
		this.dbEntity.setDescricao(descricao);
	}

	public void setCliente(Identity<ClienteEntity> cliente) throws Exception
	{
		// The key is looked up through the Parceiro DAO and the row is stored through
		// setCadClienteDispara.
		this.dbEntity.setCadClienteDispara(DAOFactory.getDao(Parceiro.class).findByPk(cliente.longValue()));
	}

	public PesquisaResultadoTO toTO() throws WSException
	{
		List<PesquisaPergResultado> pesqPergResultadoList = this.getPesqPergResultadoList();
		TipoSituacaoAprovacao tipoSituacaoAprovacao = this.getTipoSituacaoAprovacao();
		String tipoSituacao = null;
		if(tipoSituacaoAprovacao != null)
		{
			tipoSituacao = tipoSituacaoAprovacao.getDescricao();
		}
		// The question count is the size of the whole raw list, not only the header-type results,
		// and it is 0 when the list is null; tipoSituacao stays null when there is no approval
		// situation.
		return new PesquisaResultadoTO(this.getPkString(), getDescricao(), getHoraInicioEntrevista(), getHoraFimEntrevista(), getDataInicioEntrevista(), getDataFimEntrevista(), isEditavel(),pesqPergResultadoList!=null?pesqPergResultadoList.size():0, tipoSituacao, getNumero());
	}
	
	public PesquisaPerguntaResultadoEntity getPesquisaPergResultado(String pk)
	{
		// A blank or whitespace-only key yields null, and a non-numeric one makes Long.parseLong
		// throw NumberFormatException; otherwise the parsed key picks the row from the raw list.
		return pk != null && pk.trim().length() > 0 ? EntityHelper.getFromList(Long.parseLong(pk), this.dbEntity.getPesqPergResultadoList(),
				PesquisaPerguntaResultadoEntity.class) : null;
	}
	
	public PesquisaPerguntaResultadoEntity getPesquisaPerguntaResultado(Identity<PesquisaPerguntaEntity> pesquisaPerguntaIdentity)
	{
		PesquisaPerguntaResultadoEntity retorno = null;
		
		List<PesquisaPergResultado> pesqPergResultadoList = this.dbEntity.getPesqPergResultadoList();
		
		if(pesqPergResultadoList != null && pesqPergResultadoList.size() > 0)
		{
			for(PesquisaPergResultado pesquisaPergResultado:pesqPergResultadoList)
			{
				PesquisaPerguntaResultadoEntity pesquisaPerguntaResultadoEntity = EntityHelper.getEntity(pesquisaPergResultado, PesquisaPerguntaResultadoEntity.class);
				
				// The loop does not stop on a match, so if several results share the question, the
				// last one in list order is returned; no match, or an empty or null list, gives
				// null.
				if(pesquisaPerguntaResultadoEntity.getPesquisaPergunta().equals(pesquisaPerguntaIdentity))
				{
					retorno = pesquisaPerguntaResultadoEntity;
				}
			}
		}
		
		return retorno;
		 
	}
	
	public List<PesquisaPerguntaResultadoEntity> getPesquisaPergResultadoList()
	{
		List<PesquisaPerguntaResultadoEntity> pesquisaPerguntaResultadoEntityList = new ArrayList<PesquisaPerguntaResultadoEntity>(0);
		List<PesquisaPergResultado> pesqPergResultadoList = this.dbEntity.getPesqPergResultadoList();
		if (pesqPergResultadoList != null && pesqPergResultadoList.size() > 0)
		{
			for (PesquisaPergResultado pesquisaPergResultado : pesqPergResultadoList)
			{
				// Only rows whose question has header type 1 are kept: for three rows with header
				// types 1, 2 and 1, the result holds the first and the third, in list order. Each
				// kept row is fetched back from the list by its own key.
				if (pesquisaPergResultado.getPesquisaPergunta().getIdnCabecalho() == 1)
					pesquisaPerguntaResultadoEntityList.add(EntityHelper.getFromList(pesquisaPergResultado.getPK(), pesqPergResultadoList,
							PesquisaPerguntaResultadoEntity.class));
			}
		}
		// This is always a new list, empty when there are no rows, so adding to or removing from
		// it does not touch the record.
		return pesquisaPerguntaResultadoEntityList;
	}
	
	public void addPesquisaPergResultado(PesquisaPerguntaResultadoEntity pesquisaPergResultadoEntity)
	{
		// The back-reference is set before the add, so the row points at this result; the record's
		// list is created with room for one when it has none yet.
		pesquisaPergResultadoEntity.setPesquisaResultado(this);
		if(dbEntity.getPesqPergResultadoList() == null)
			dbEntity.setPesqPergResultadoList(new ArrayList<PesquisaPergResultado>(1));
		EntityHelper.addToList(pesquisaPergResultadoEntity, dbEntity.getPesqPergResultadoList());
	}
	
	public void removerPesquisaPergResultado(Identity<PesquisaPerguntaResultadoEntity> idPesquisaPergResultado) throws Exception
	{
		// Null or unsaved identities are ignored, since they have no key to match in the stored
		// list.
		if(idPesquisaPergResultado != null && !idPesquisaPergResultado.isNew())
			EntityListUtils.removeEntityFromList(idPesquisaPergResultado.longValue(), dbEntity.getPesqPergResultadoList());
	}

}

/*
 * Builds queries over PesquisaResultado rows and maps the matching rows to transfer objects. Each
 * filter method adds an EQ, GE or LE restriction to the inherited group and returns this, so calls
 * can be chained before one of the get or busca methods runs the query. Those methods use the
 * inherited getLista or getUniqueResult and read each row through a PesquisaResultadoEntity to
 * build a PesquisaResultadoTO, or a PesquisaTO. Because the restrictions build up on the one
 * builder, filters must be added before the query method is called. permiteEditarPesquisaResultado
 * does not use the group and asks the DAO directly.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.cipher.CipherUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PesquisaResultadoQueryBuilder extends QueryBuilder<PesquisaResultadoQueryBuilder> {

	public PesquisaResultadoQueryBuilder() {
		super(PesquisaResultado.class);
	}
	
	/**
	 * The groupType is handed to QueryBuilder unchanged; or() passes IRestriction.OR, so the
	 * restrictions added to that builder are joined with OR instead of the default.
	 */
	public PesquisaResultadoQueryBuilder(int groupType) {
		super(PesquisaResultado.class, groupType);
	}
	
	/**
	 * Each call returns a new builder. or() passes the OR group to QueryBuilder, and() uses the
	 * no-arg constructor.
	 */
	public static PesquisaResultadoQueryBuilder and(){
		return new PesquisaResultadoQueryBuilder();
	}
	
	public static PesquisaResultadoQueryBuilder or(){
		return new PesquisaResultadoQueryBuilder(IRestriction.OR);
	}
	
	public PesquisaResultadoQueryBuilder pesquisa(Identity<PesquisaEntity> idPesquisa) {
		// A null or new identity adds nothing, so the builder then matches results of every survey
		// instead of failing.
		if (idPesquisa != null && !idPesquisa.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "pesquisa.idPesquisa", idPesquisa.longValue()));
		}
		
		return this;
	}
	
	public PesquisaResultadoQueryBuilder pesquisaResultado(Identity<PesquisaResultadoEntity> idPesquisaResultado) {
		if (idPesquisaResultado != null && !idPesquisaResultado.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "idPesquisaResultado", idPesquisaResultado.longValue()));
		}
		
		return this;
	}
	
	public PesquisaResultadoQueryBuilder cliente(Identity<ClienteEntity> idCliente) {
		// Unlike pesquisa and pesquisaResultado, these identity filters use
		// ModelUtil.isNotEmptyAndNotNew as their guard; when the check fails, no restriction is
		// added.
		if(ModelUtil.isNotEmptyAndNotNew(idCliente)) {
			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idCliente.longValue()));
		}
		
		return this;
	}
	
	public PesquisaResultadoQueryBuilder local(Identity<LocalAggregate> idLocal) {
		if(ModelUtil.isNotEmptyAndNotNew(idLocal)) {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal.longValue()));
		}	
		
		return this;
	}
	
	public PesquisaResultadoQueryBuilder usuario(Identity<UsuarioEntity> idUsuario) {
		if(ModelUtil.isNotEmptyAndNotNew(idUsuario)) {
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
		}	
		
		return this;
	}
	
	public PesquisaResultadoQueryBuilder criptografia(String termo, boolean criptografar) throws WSException {
		return criptografia(termo, criptografar, null);
	}
	
	/**
	 * An empty term adds no restriction. With criptografar false, the term is compared to the
	 * criptografia column as given. With it true, the term is AES-encrypted with the supplied key,
	 * or with CipherUtil.CHAVE_PADRAO when the key is empty, and the encrypted text is compared.
	 * Any encryption error is rethrown wrapped in a WSException.
	 */
	public PesquisaResultadoQueryBuilder criptografia(String termo, boolean criptografar, String chaveCriptografia) throws WSException {
		if(!StringUtil.isEmpty(termo)) {
			String termoCriptografado = termo;
			if(criptografar) {
				try {
					if(!StringUtil.isEmpty(chaveCriptografia)) {
						termoCriptografado = CipherUtil.encryptAES(termo, chaveCriptografia);
					} else {
						termoCriptografado = CipherUtil.encryptAES(termo, CipherUtil.CHAVE_PADRAO);
					}
				}catch(Exception e) {
					throw new WSException(e);
				}
			}
			
			group.add(new Restriction(IRestriction.EQ, "criptografia", termoCriptografado));
		}
		
		return this;
	}
	
	/**
	 * The local filter runs in memory after the query: every row matching the restrictions is
	 * loaded, and only rows whose atendimento has a local atendido with this id are kept. Rows
	 * with no atendimento or no local are dropped. The TO uses the shorter constructor, without
	 * client, local or user names.
	 */
	public List<PesquisaResultadoTO> getPesquisaResultadoTOList(long idLocal) throws WSException{
		List<PesquisaResultado> prLista = getLista();
		List<PesquisaResultadoTO> retorno = new ArrayList<>(0);
		if(prLista != null){
			for(PesquisaResultado pesquisaResultado : prLista){
				Atendimento atendimento = pesquisaResultado.getAtendimento();
				if(atendimento!=null){
					Local local = atendimento.getLocalAtendido();
					if(local!=null && local.getIdLocal() == idLocal){
						PesquisaResultadoEntity pesquisaResultadoEntity = EntityHelper.getEntity(pesquisaResultado, PesquisaResultadoEntity.class);
						String pk = pesquisaResultadoEntity.getPkString();
						String descricao = pesquisaResultadoEntity.getDescricao();
						String horaFimEntrevista = pesquisaResultadoEntity.getHoraFimEntrevista();
						Date dataFimEntrevista = pesquisaResultadoEntity.getDataFimEntrevista();
						String horaInicioEntrevista = pesquisaResultadoEntity.getHoraInicioEntrevista();
						Date dataInicioEntrevista = pesquisaResultadoEntity.getDataInicioEntrevista();
						boolean isEditavel = pesquisaResultadoEntity.isEditavel();
						List<PesquisaPergResultado> pesqPergResultadoList = pesquisaResultadoEntity.getPesqPergResultadoList();
						String numero = pesquisaResultadoEntity.getNumero();
						String tipoSituacaoAprovacao = null;
						if(pesquisaResultado.getTipoSituacaoAprovacao() != null) {
							tipoSituacaoAprovacao = pesquisaResultado.getTipoSituacaoAprovacao().getDescricao();
						}
						
						// The question count is the size of pesqPergResultadoList, or 0 when the
						// list is null. For example, a result with 3 answered questions gives 3.
						PesquisaResultadoTO pesquisaResultadoTO = new PesquisaResultadoTO(pk, descricao, horaInicioEntrevista, horaFimEntrevista, dataInicioEntrevista, dataFimEntrevista, isEditavel, (pesqPergResultadoList != null ? pesqPergResultadoList.size() : 0), tipoSituacaoAprovacao, numero);
						retorno.add(pesquisaResultadoTO);
					}	
				}			
			}
			// The sort uses the natural ordering of PesquisaResultadoTO; the result is an empty
			// list, not null, when nothing matches.
			Collections.sort(retorno);
		}
		return retorno;
	}
	
	
	/**
	 * Unlike the overload taking idLocal, no rows are dropped here. The TO also gets the client
	 * name, local description and user name, each as "" when that relation is null.
	 */
	public List<PesquisaResultadoTO> getPesquisaResultadoTOList() throws WSException{
		List<PesquisaResultado> prLista = getLista();
		List<PesquisaResultadoTO> retorno = new ArrayList<>(0);
		if(prLista != null){
			for(PesquisaResultado pesquisaResultado : prLista){
				PesquisaResultadoEntity pesquisaResultadoEntity = EntityHelper.getEntity(pesquisaResultado, PesquisaResultadoEntity.class);
				String pk = pesquisaResultadoEntity.getPkString();
				String descricao = pesquisaResultadoEntity.getDescricao();
				String horaFimEntrevista = pesquisaResultadoEntity.getHoraFimEntrevista();
				Date dataFimEntrevista = pesquisaResultadoEntity.getDataFimEntrevista();
				String horaInicioEntrevista = pesquisaResultadoEntity.getHoraInicioEntrevista();
				Date dataInicioEntrevista = pesquisaResultadoEntity.getDataInicioEntrevista();
				boolean isEditavel = pesquisaResultadoEntity.isEditavel();
				List<PesquisaPergResultado> pesqPergResultadoList = pesquisaResultadoEntity.getPesqPergResultadoList();
				String cliente;
				if(pesquisaResultadoEntity.getCliente() != null) {
					cliente = pesquisaResultadoEntity.getCliente().getNomeParceiro();
				}
				else {
					cliente = "";
				}
				String usuario;
				if(pesquisaResultadoEntity.getUsuario() != null) {
					usuario = pesquisaResultadoEntity.getUsuario().getNome();
				}
				else {
					usuario = "";
				}
				String local;
				if(pesquisaResultadoEntity.getLocal() != null) {
					local = pesquisaResultadoEntity.getLocal().getDescricao();
				}
				else {
					local = "";
				}
				String numero = pesquisaResultadoEntity.getNumero();
				String tipoSituacaoAprovacao = null;
				if(pesquisaResultado.getTipoSituacaoAprovacao() != null) {
					tipoSituacaoAprovacao = pesquisaResultado.getTipoSituacaoAprovacao().getDescricao();
				}
				
				PesquisaResultadoTO pesquisaResultadoTO = new PesquisaResultadoTO(pk, descricao, horaInicioEntrevista, horaFimEntrevista, dataInicioEntrevista, dataFimEntrevista, isEditavel, (pesqPergResultadoList != null ? pesqPergResultadoList.size() : 0), cliente, local, usuario, tipoSituacaoAprovacao, numero);
				retorno.add(pesquisaResultadoTO);
			
			}
			Collections.sort(retorno);
		}
		return retorno;
	}
	
	
	
	public PesquisaResultadoTO getPesquisaResultadoTO() throws WSException{
		int quantidadeInicial = 0;
		
		// Returns null, not an exception, when no row matches the restrictions; the TO is then
		// never built.
		PesquisaResultado pesquisaResultado = (PesquisaResultado) getUniqueResult(false, true, false);
		PesquisaResultadoTO pesquisaResultadoTO = null;
		if(pesquisaResultado != null) {
			PesquisaResultadoEntity pesquisaResultadoEntity = EntityHelper.getEntity(pesquisaResultado, PesquisaResultadoEntity.class);
			String pk = pesquisaResultadoEntity.getPkString();
			String descricao = pesquisaResultadoEntity.getDescricao();
			String horaFimEntrevista = pesquisaResultadoEntity.getHoraFimEntrevista();
			Date dataFimEntrevista = pesquisaResultadoEntity.getDataFimEntrevista();
			String horaInicioEntrevista = pesquisaResultadoEntity.getHoraInicioEntrevista();
			Date dataInicioEntrevista = pesquisaResultadoEntity.getDataInicioEntrevista();
			boolean isEditavel = pesquisaResultadoEntity.isEditavel();
			String numero = pesquisaResultadoEntity.getNumero();
			List<PesquisaPergResultado> pesqPergResultadoList = pesquisaResultadoEntity.getPesqPergResultadoList();
			String tipoSituacaoAprovacao = null;
			if(pesquisaResultado.getTipoSituacaoAprovacao() != null) {
				tipoSituacaoAprovacao = pesquisaResultado.getTipoSituacaoAprovacao().getDescricao();
			}
			
			// quantidadeInicial supplies the 0 question count used when pesqPergResultadoList is
			// null.
			pesquisaResultadoTO = new PesquisaResultadoTO(pk, descricao, horaInicioEntrevista, horaFimEntrevista, dataInicioEntrevista, dataFimEntrevista, isEditavel, (pesqPergResultadoList != null ? pesqPergResultadoList.size() : quantidadeInicial), tipoSituacaoAprovacao, numero);
		}
		return pesquisaResultadoTO;
	}
	
	/**
	 * Unlike the identity filters, both restrictions are added with no guard, so an idCliente of 0
	 * still filters on parceiro id 0. Only results whose survey has idnAtivo equal to 1 are
	 * matched.
	 */
	public PesquisaResultadoQueryBuilder formulariosPreenchidosPorCliente(long idCliente) {
		group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idCliente));
		group.add(new Restriction(IRestriction.EQ, "pesquisa.idnAtivo", (byte) 1));
		
		return this;
	}
	
	public PesquisaResultadoQueryBuilder filtroVisao360(Date dataInicio, Date dataFim) {
		// Both bounds apply to dataInicioEntrevista and are inclusive, and a null bound leaves
		// that side open. For example, only a dataInicio of 1 March matches every interview
		// started on or after 1 March.
		if(dataInicio != null) {
			group.add(new Restriction(IRestriction.GE, "dataInicioEntrevista", dataInicio));
		}
		
		if(dataFim != null) {
			group.add(new Restriction(IRestriction.LE, "dataInicioEntrevista", dataFim));
		}
		
		return this;
	}

	public List<PesquisaTO> buscaPesquisasRealizadasPorCliente(long idCliente, long idLocal) throws DAOException {
		List<PesquisaTO> returnList = new ArrayList<PesquisaTO>();
		
		// Adds restrictions to this builder itself, so calling this method twice on one builder
		// adds the same restrictions again.
		this.formulariosPreenchidosPorCliente(idCliente);
		
		// An idLocal of 0 means no local filter; any other value is matched against local.idLocal
		// in the query.
		if (idLocal != 0) {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
		}
		
		List<PesquisaResultado> resultList = getLista();
		
		for (PesquisaResultado result : resultList) {
			// The text is the formatted end date, a space, then the end hour string as stored. For
			// example, a date that formats as 10/03 with an hour of 14:30 gives "10/03 14:30".
			String dataHora = DateUtil.dateToString(result.getDataFimEntrevista());
			dataHora = dataHora + " " + result.getHoraFimEntrevista();
			
			// A PesquisaTO is built for each result, so a survey filled in several times appears
			// once per result, each with its own result PK.
			PesquisaTO pesquisa = new PesquisaTO().parseEntity(result.getPesquisa());
			pesquisa.setDataHoraFinalizacaoEntrevista(dataHora);
			pesquisa.setIdPesquisaResultado(result.getPK());
			
			returnList.add(pesquisa);
		}
		
		return returnList;
	}

	/**
	 * Ignores every restriction on the builder. It builds a PesquisaResultado carrying only the
	 * given PK and asks the DAO isTransmitida. Editing is allowed exactly when the result is not
	 * transmitted, and any DAO exception is passed on to the caller.
	 */
	public Boolean permiteEditarPesquisaResultado(Long idPesquisaResultado) throws Exception{
		Boolean permite;
		
		PesquisaResultado pes = new PesquisaResultado();
		pes.setPK(idPesquisaResultado);
		
		permite= DAOFactory.getDao(PesquisaResultado.class).isTransmitida(pes) ? false : true;
		
		return permite;
	}
}

package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * A classe AtendimentoQueryBuilder é responsável por manter os métodos para iniciar, preparar e executar um Query Object.
 * 
 * <p>Esta classe é utilizada por outras classes que possuem a necessidade de realizar operações com Atendimento através de
 * um Query Object para obtenção de dados pesquisados
 */
public class AtendimentoQueryBuilder extends QueryBuilder<AtendimentoQueryBuilder> {

	public AtendimentoQueryBuilder() {
		super(Atendimento.class, IRestriction.AND);
	}

	public AtendimentoQueryBuilder(int groupType) {
		super(Atendimento.class, groupType);
	}

	public static AtendimentoQueryBuilder and() {
		return new AtendimentoQueryBuilder(IRestriction.AND);
	}

	public static AtendimentoQueryBuilder or() {
		return new AtendimentoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Método que retorna a lista de atendimentos que possui como cliente o id informado como parâmetro
	 * 
	 * @param idParceiro Id do parceiro para filtrar o resultado
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder cliente(long idParceiro) {
		this.group.add(new Restriction(IRestriction.EQ, "parceiroAtendido.idParceiro", idParceiro));
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos que possui como local o id informado como parâmetro
	 * 
	 * @param idLocal Id do local para filtrar o resultado
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder local(long idLocal) {
		this.group.add(new Restriction(IRestriction.EQ, "localAtendido.idLocal", idLocal));
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos que está dentro do período informado como parâmetro
	 * 
	 * @param dataInicio Parâmetro que indica a data inicial do periodo
	 * @param dataFim Parâmetro que indica a data final do periodo
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder periodo(Date dataInicio, Date dataFim) {
		// Each bound is optional and is skipped when null. The lower bound applies to dataInicio
		// and the upper bound to dataFim, so this is not a range on a single column.
		if (dataInicio != null)
			this.group.add(new Restriction(IRestriction.GE, "dataInicio", dataInicio));
		if (dataFim != null)
			this.group.add(new Restriction(IRestriction.LE, "dataFim", dataFim));
		return this;
	}

	/**
	 * Método que retorna a lista de inicio do atendimento maior ou igual à data informada como parâmetro
	 * 
	 * @param dataInicio Parâmetro que indica a data de inicio do atendimento
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder inicio(Date dataInicio) {
		// Unlike periodo, there is no null check, so a null date is passed into the restriction.
		this.group.add(new Restriction(IRestriction.GE, "dataInicio", dataInicio));
		return this;
	}

	/**
	 * Método que retorna a lista de inicio do atendimento menor ou igual à data informada como parâmetro
	 * 
	 * @param dataInicio Parâmetro que indica a data de inicio do atendimento
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder inicioLE(Date dataInicio) {
		this.group.add(new Restriction(IRestriction.LE, "dataInicio", dataInicio));
		return this;
	}
	
	/**
	 * Método que retorna a lista de inicio do atendimento menor a data informada como parâmetro
	 * 
	 * @param dataIncio Parâmetro que indica a data de inicio do atendimento
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder inicioMenor(Date dataIncio) {
		this.group.add(new Restriction(IRestriction.LT, "dataInicio", dataIncio));
		return this;
	}

	/**
	 * Método que retorna a lista de fim do atendimento menor ou igual à data informada como parâmetro
	 * 
	 * @param dataFim Parâmetro que indica a data de fim do atendimento
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder fim(Date dataFim) {
		this.group.add(new Restriction(IRestriction.LE, "dataFim", dataFim));
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos não finalizados
	 * 
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder fimNull() {
		// This filters on dataFim. naoFinalizado and finalizado filter on horaFim, which is a
		// different field.
		this.group.add(new Restriction(IRestriction.IS_NULL, "dataFim", null));
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos finalizados e não finalizados
	 * 
	 * @param dataFim Parâmetro que indica a data final do atendimento
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder finalizadoAndNaoFinalizado(Date dataFim) {
		// Both restrictions go into a nested OR group, the type that or() uses. That group
		// is added as one element, so the two are combined with each other before they meet the
		// rest of this group.
		RestrictionGroup or = new RestrictionGroup(RestrictionGroup.OR);
		or.add(new Restriction(IRestriction.LE, "dataFim", dataFim));
		or.add(new Restriction(IRestriction.IS_NULL, "dataFim", null));
		this.group.add(or);
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos no período em que esteve aos cuidados
	 * 
	 * @param pk Id do Profissional ao qual o atendimento pertence
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder profissional(long pk) {
		this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", pk));
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos iniciados por determinada origem
	 * 
	 * @param sigla Sigla que sigla da origem de inicio do atendimento
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder sglOrigemAtendimento(String sigla) {
		this.group.add(new Restriction(IRestriction.EQ, "sglOrigemAtendimento", sigla));
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos iniciados por determinadas origens
	 * 
	 * @param siglas Siglas das origens de inicio do atendimento
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder sglOrigemAtendimento(Set<String> siglas) {
		// Builds a nested OR builder with one restriction per sigla, then adds it through
		// addQuery. An empty set still adds the nested builder, with no restrictions in it.
		AtendimentoQueryBuilder atendimentoQueryBuilder = new AtendimentoQueryBuilder(IRestriction.OR);

		for (String valor : siglas) {
			atendimentoQueryBuilder.group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "sglOrigemAtendimento", valor));
		}
		addQuery(atendimentoQueryBuilder);
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos iniciados com determinado motivo
	 * 
	 * @param pk Id do tipo de atendimento com o qual o atendimento foi iniciado
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder tipoAtendimento(long pk) {
		this.group.add(new Restriction(IRestriction.EQ, "tipoAtendimento.idTipoAtendimento", pk));
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos encaminhados para um conjunto de clientes
	 * 
	 * @param ids Conjunto de Id de clientes.
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder clientes(Set<Long> ids) {
		// Unlike the atendimentos methods of the sibling builders, there is no empty-set guard
		// here. The set is passed as it is.
		this.group.add(new Restriction(IRestriction.IN, "parceiroAtendido.idParceiro", ids));
		return this;
	}
	
	public AtendimentoQueryBuilder parceiroSuperior(Set<Long> ids) {
		this.group.add(new Restriction(IRestriction.IN, "parceiroAtendido.parceiroSuperior.idParceiro", ids));
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos encaminhados para um conjunto de tipos de atendimentos
	 * 
	 * @param ids Conjunto de Ids de tipos de atendimentos
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder tipoAtendimento(Set<Long> ids) {
		this.group.add(new Restriction(IRestriction.IN, "tipoAtendimento.idTipoAtendimento", ids));
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos de outros usuários
	 * 
	 * @param id Id do usuário
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder usuarioHierarquia(long id) {
		// Builds an OR group that always holds two parts: the user's own atendimentos, and
		// atendimentos whose usuario has id among its superiors. Depending on parameters, a third
		// part adds atendimentos that list the user among the other professionals.
		RestrictionGroup or = new RestrictionGroup(RestrictionGroup.OR);
		or.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", id));
		QueryObject subQuery = new QueryObject(Atendimento.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.usuarioSuperiorList.usuarioSuperior.idUsuario", id));
		or.add(new Restriction(IRestriction.IN, "idAtendimento", subQuery));
		
		// Both flags start as false. If the service lookup or a parameter read throws WSException,
		// the error is logged and the query is still built. If only the second read fails, the
		// first flag keeps its value, and the branch that checks the local is the one taken.
		boolean visualizarOutrosProfissionais = false;
		boolean desconsiderarCarteira = false;

		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);

			visualizarOutrosProfissionais = getParam.getBoolean("sim3g.visualizar.registros.outrosprofissionais", false);
			desconsiderarCarteira = getParam.getBoolean("sim3g.visualizar.registros.outrosprofissionais.desconsiderarcarteira", false);
		} catch (WSException e) {
			Log.getLogger(getClass()).error(e.getMessage(), e);
		}
		
		// The two branches are mutually exclusive. With desconsiderarCarteira set, every
		// atendimento listing the user as another professional is included. Without it, such an
		// atendimento is included only when its localAtendido is also linked to the user through
		// usuarioLocalList.
		if (visualizarOutrosProfissionais && desconsiderarCarteira) {
			QueryObject subQueryOutPro = new QueryObject(Atendimento.class);
			subQueryOutPro.getGroup().add(new Restriction(IRestriction.EQ, "outrosProfissionaisList.usuario.idUsuario", id));			
			or.add(new Restriction(IRestriction.IN, "idAtendimento", subQueryOutPro));			
		}
		
		if (visualizarOutrosProfissionais && !desconsiderarCarteira) {
			QueryObject subQueryOutPro = new QueryObject(Atendimento.class);
			subQueryOutPro.getGroup().add(new Restriction(IRestriction.EQ, "outrosProfissionaisList.usuario.idUsuario", id));

			QueryObject subQueryLocal = new QueryObject(Local.class);
			subQueryLocal.getGroup().add(new Restriction(IRestriction.EQ, "usuarioLocalList.usuario.idUsuario", id));
			subQueryOutPro.getGroup().add(new Restriction(IRestriction.IN, "localAtendido.idLocal", subQueryLocal));
			or.add(new Restriction(IRestriction.IN, "idAtendimento", subQueryOutPro));
		}
		
		// The whole OR group is added as one element of this builder's group.
		group.add(or);
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos realizadas por usuários
	 * 
	 * @param id Id do usuário
	 * @return Retorna o resultado da consulta
	 */
	public AtendimentoQueryBuilder usuario(long id) {
		this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", id));
		return this;
	}
	
	public AtendimentoQueryBuilder viagem(Identity viagem){
		if (viagem == null){
			// A null viagem filters on the viagem association itself with a null value, instead of
			// reading an id from it.
			this.group.add(new Restriction(IRestriction.IS_NULL, "viagem", null));
		} else {
			this.group.add(new Restriction(IRestriction.EQ, "viagem.idViagem", viagem.longValue()));
		}
		return this;
	}

	
	public AtendimentoQueryBuilder naoFinalizado() {
		group.add(new Restriction(IRestriction.IS_NULL, "horaFim", null));
		return this;
	}
	
	public AtendimentoQueryBuilder finalizado() {
		group.add(new Restriction(IRestriction.IS_NOT_NULL, "horaFim", null));
		return this;
	}
	
	/**
	 * The name is inverted from what the flag does. naoFinalizado(true) adds the same restriction
	 * as finalizado(), and naoFinalizado(false) adds the same one as naoFinalizado().
	 */
	public AtendimentoQueryBuilder naoFinalizado(boolean finalizado) {
		if (!finalizado) {
			this.group.add(new Restriction(IRestriction.IS_NULL, "horaFim", null));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NOT_NULL, "horaFim", null));
		}
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos realizadas por um determinado cliente
	 * 
	 * @param cliente Parâmetro 
	 */
	public AtendimentoQueryBuilder cliente(ClienteQueryBuilder cliente) {
		// The client builder's query object is used as a subquery of parceiro ids. Restrictions
		// added to that builder later are not reflected if getQueryObject returns a snapshot.
		this.group.add(new Restriction(IRestriction.IN, "parceiroAtendido.idParceiro", cliente.getQueryObject()));
		return this;
	}
	
	public AtendimentoQueryBuilder profissional(Set<Long> ids) {
		this.group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", ids));
		return this;
	}

	public AtendimentoQueryBuilder transmitido() {
		// The cast passes a byte, not an int, as the compared value. naoTransmitido does the same
		// with 0.
		this.group.add(new Restriction(IRestriction.EQ, "idnExportadoERP", (byte) 1));
		return this;
	}
	
	public AtendimentoQueryBuilder naoTransmitido() {
		this.group.add(new Restriction(IRestriction.EQ, "idnExportadoERP", (byte) 0));
		return this;
	}

	/**
	 * Método que retorna a lista de atendimentos realizados em um local
	 * 
	 * @param local Ojeto 
	 */
	public AtendimentoQueryBuilder local(LocalQueryBuilder local) {
		this.group.add(new Restriction(IRestriction.IN, "localAtendido.idLocal", local.getQueryObject()));
		return this;
	}
	
	public ViagemAtendimentoTO getViagemAtendimentoTO() throws WSException {
		
		// Only viagem is treated as optional. parceiroAtendido and localAtendido are read without
		// null checks, so an atendimento missing either one throws NullPointerException.
		Atendimento atendimento = this.getUniqueResult(true, false, true);
		
		Parceiro cliente = atendimento.getParceiroAtendido();
		// The viagem id is turned into text, so a PK of 42 becomes "42". With no viagem the value
		// is null, not the text "null".
		String s = atendimento.getViagem() == null ? null : String.valueOf(atendimento.getViagem().getPK());
		
		return new ViagemAtendimentoTO(String.valueOf(atendimento.getPK()), 
										  atendimento.getDataInicio(), 
										  cliente.getNomeParceiro(), 
										  cliente.getNumeroMatricula(), 
										  atendimento.getLocalAtendido().getDescricao(),
										  s );
		
	}
	
	public List<ViagemAtendimentoTO> getViagemAtendimentoTOList() throws WSException {
		
		List<Atendimento> atendimentos = this.getLista();
		List<ViagemAtendimentoTO> retorno = new ArrayList<>();
		
		// A null result from getLista becomes an empty list, so callers never receive null.
		if (atendimentos == null)
			return retorno;
		
		for (Atendimento atendimento : atendimentos){
			
			String s = atendimento.getViagem() == null ? null : String.valueOf(atendimento.getViagem().getPK());
			
			ViagemAtendimentoTO atendimentoTO = new ViagemAtendimentoTO(String.valueOf(atendimento.getPK()), 
										  atendimento.getDataInicio(), 
										  atendimento.getParceiroAtendido().getNomeParceiro(), 
										  atendimento.getParceiroAtendido().getNumeroMatricula(), 
										  atendimento.getLocalAtendido().getDescricao(),
										  s );
			
			retorno.add(atendimentoTO);
		}
		
		return retorno;
		
		
	}
	
	/**
	 * Neste método adicionamos a tag Tipo de atendimento
	 */
	public List<ViagemAtendimentoTO> getViagemAtendimentoTOListV2() throws WSException {
		
		List<Atendimento> atendimentos = this.getLista();
		List<ViagemAtendimentoTO> retorno = new ArrayList<>();
		
		if (atendimentos == null)
			return retorno;
		
		for (Atendimento atendimento : atendimentos){
			
			String s = atendimento.getViagem() == null ? null : String.valueOf(atendimento.getViagem().getPK());
			// A missing tipoAtendimento gives an empty string, while a missing viagem gives null.
			String v = atendimento.getTipoAtendimento() != null ? atendimento.getTipoAtendimento().getDescricao() : "";
			
			ViagemAtendimentoTO atendimentoTO = new ViagemAtendimentoTO(String.valueOf(atendimento.getPK()), 
										  atendimento.getDataInicio(), 
										  atendimento.getParceiroAtendido().getNomeParceiro(), 
										  atendimento.getParceiroAtendido().getNumeroMatricula(), 
										  atendimento.getLocalAtendido().getDescricao(),
										  v,
										  s);
			
			retorno.add(atendimentoTO);
		}
		
		return retorno;
		
		
	}

}

/*
 * Backs a screen that links partners, branches and users to a flex control record. Each public
 * method runs a repository query and hands the result to the listener instead of returning it. The
 * constructor builds that listener as an event delegator, and callers reach it through
 * getEventDelegator to attach handlers. gravar checks new records for duplicates, stamps the
 * configured filter parameter, validates, saves and emits the stored record. The two balance
 * methods walk each aggregate's movements and add unprocessed, active values either to the amount
 * awaiting release or to the available balance, skipping movements whose order is in situation
 * "NF".
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.clientelocal.model.ClienteLocalEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.clientelocal.model.ClienteLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexParceiroFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexParceiroListener;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.IControleFlexMovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregateFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.validacao.ControleFlexValidacaoLogica;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FlexParceiroFacade implements IFlexParceiroFacade
{
private Identity<ControleFlexAggregate> idFlex;
private Identity<UsuarioEntity> idUsuario;
private IFlexParceiroListener listener;
/**
 * Parameter key read through IGetParam on every gravar call; the value is copied onto the record
 * before validation and aggregate creation.
 */
private final String chave = "sim3g.pedido.flex.modelo.filtro";
boolean enabledFilial = false;
boolean enabledCliente = false;
boolean enabledLocal = false;
boolean enabledUsuario = false;


public FlexParceiroFacade(Long idFlex, Long idUsuario)
{
	this.idFlex = Identity.createFrom(idFlex);
	this.idUsuario = Identity.createFrom(idUsuario);
	// Every result produced by this class leaves through this delegator, so handlers attached via
	// getEventDelegator are the only way to receive them.
	this.listener = EventDelegatorFactory.createEventDelegator(IFlexParceiroListener.class);
}
//-----------------------------------------------------------------------------------------------------------
public EventDelegatorFactory.IEventDelegator<IFlexParceiroListener> getEventDelegator()
{
	// The cast relies on the field still holding the object built by createEventDelegator in the
	// constructor.
	return (EventDelegatorFactory.IEventDelegator<IFlexParceiroListener>)listener;
}
//-----------------------------------------------------------------------------------------------------------
public void pesquisaParceirosLocal(Long idFlex, String consulta, String termo) throws Exception
{
// Stays null when consulta is neither "PARCEIRO" nor "LOCAL", and the listener then receives null.
// A null consulta throws NullPointerException at the first equals.
List<ClienteLocalTO> clienteLocalTOList = null;

if(consulta.equals("PARCEIRO"))
	{
	/**
	 * Parceiro
	 */
	ClienteQueryBuilder cQuery = new ClienteQueryBuilder(IRestriction.AND);
	cQuery.nome(termo, false);

	ClienteLocalQueryBuilder query =  new ClienteLocalQueryBuilder(3);	

	query.cliente(cQuery);

	// Partner search filters the client-local links by client name.
	clienteLocalTOList = new ClienteLocalEntityRepository().busca(query);
	}

if(consulta.equals("LOCAL"))
	{
	/**
	 * Local
	 */
	LocalQueryBuilder lQuery = new LocalQueryBuilder(IRestriction.AND);
	lQuery.descricao(termo, true);
	
	ClienteLocalQueryBuilder query =  new ClienteLocalQueryBuilder(3);
	query.local(lQuery);
	
	// Local search filters the same links by the local's description instead of the client name.
	clienteLocalTOList = new ClienteLocalEntityRepository().busca(query);

	}

listener.atualizaLocalParceiro(clienteLocalTOList);
}
//-----------------------------------------------------------------------------------------------------------
public void pesquisaFiliais(Long idFlex, long idUsuario, String term) throws Exception
{
FilialQueryBuilder query = new FilialQueryBuilder();
query.somenteAtivos();
// Filters by the user passed as an argument, not by the idUsuario field set in the constructor.
Identity<UsuarioEntity> identityUsuario = Identity.createFrom(idUsuario);
query.usuario(identityUsuario, true);
// An empty term skips the description filter, so every active branch of that user is returned. A
// null term throws NullPointerException.
if (!term.equals(""))
	query.descricao(term, true);

List<ComboTO> comboTOList = new FilialEntityRepository().getListPorQueryBuilder(query);
listener.atualizaFiliais(comboTOList);
}
//-----------------------------------------------------------------------------------------------------------
public void pesquisaUsuarios(Long idFlex, String term) throws Exception
{
List<UsuarioResumoTO> usuarioResumoTOList = new ArrayList<UsuarioResumoTO>();
UsuarioQueryBuilder query = new UsuarioQueryBuilder();
query.somenteAtivos();
// Same rule as for branches: an empty term returns all active users, and a null term throws.
if (!term.equals(""))
	query.nome(term);

List<UsuarioResumoTO> toList = new UsuarioEntityRepository().busca(query);

listener.atualizaUsuarios(toList);
}
//-----------------------------------------------------------------------------------------------------------
public void gravar(Long idFlex, ControleFlexTO to) throws Exception
{
ControleFlexAggregateRepository rep = new ControleFlexAggregateRepository();

ControleFlexQueryBuilder query = new ControleFlexQueryBuilder();
// A key of 0 marks a new record. Only new records get the duplicate checks, so editing an existing
// link never runs them.
if(to.getPk() == 0)
	{
	//Se parceiro ja existe
	if(to.getCliente() != null)
		{
		query.parceiro(to.getCliente().getIdLong());
		query.flex(idFlex);
		// Any existing link of this partner to the same flex rejects the save.
		int qtd = rep.getList(query, null).size();
		if(qtd > 0){
			// Throwing here aborts before the parameter read, validation and save.
			throw new BusinessObjectException(AppMessages.get("cadastro.modulo.venda.flex.validacaoparceiro"));
		}
	}
	
	//Se usuario ja existe
	if(to.getUsuario() != null){
		// A fresh builder is used so the partner restriction from the first check does not narrow
		// the user check.
		ControleFlexQueryBuilder queryUsuario = new ControleFlexQueryBuilder();
		queryUsuario.usuario(to.getUsuario().getIdLong());
		queryUsuario.flex(idFlex);
		int qtd = rep.getList(queryUsuario, null).size();
		
		if(qtd > 0){
			throw new BusinessObjectException(AppMessages.get("cadastro.modulo.venda.flex.validacaousuario"));
		}
	 }
 }
	

IGetParam param = ServiceManager.get(IGetParam.class);
String valor = param.getString(this.chave, null);

// Set before validation and before the factory, both of which receive this TO.
to.setParametro(valor);

//Validacao
ControleFlexValidacaoLogica vl = new ControleFlexValidacaoLogica();
vl.isValid(to);

//Cria aggregate usando a TO
	ControleFlexAggregate cfa = new ControleFlexAggregateFactory().create(idFlex, to);
	
	
//Salva o aggregate
rep.add(cfa);
// The listener gets a TO rebuilt from the saved aggregate rather than the incoming one.
ControleFlexTO toGravado = criaTO(cfa);

listener.atualizaItemGravado(toGravado);
}
//-----------------------------------------------------------------------------------------------------------
private ControleFlexTO criaTO(ControleFlexAggregate cfa) throws Exception
{
// Conversion goes through a new repository instance each time.
return new ControleFlexAggregateRepository().getTO(cfa);
}
//-----------------------------------------------------------------------------------------------------------
public void parceirosFlexVinculados(Long idFlex) throws Exception
{
List<ControleFlexTO> toList = new ArrayList<ControleFlexTO>();
ControleFlexQueryBuilder query = new ControleFlexQueryBuilder();
query.flex(idFlex);

// Returns TOs with their stored balances only. Unlike the other two listing methods, no
// movement-based recalculation is applied.
List<ControleFlexAggregate> cfaList = new ControleFlexAggregateRepository().getList(query, new Boolean(false));
for(ControleFlexAggregate cfa : cfaList){

	List<IControleFlexMovimentoVO> movimentos = cfa.getMovimentos();
	ControleFlexTO to =  new ControleFlexAggregateRepository().getTO(cfa);
	toList.add(to);
}
// Results go out through dadosIniciais, the same event the recalculating methods use.
listener.dadosIniciais(toList);
}
//-----------------------------------------------------------------------------------------------------------
public void parceirosFlexVinculadosHibernate(Long idFlex, String consulta, String termo) throws Exception
{
List<ControleFlexTO> toList = new ArrayList<ControleFlexTO>();
ControleFlexQueryBuilder query = new ControleFlexQueryBuilder();
query.flex(idFlex);

// An empty termo lists every link of the flex. Otherwise consulta "CLIENTE" filters by partner,
// and any other value filters by user. A null termo throws NullPointerException.
if(!termo.equals("")){
	if(consulta.equals("CLIENTE"))
		query.parceiro(termo);
	else
		query.usuario(termo);
}

List<ControleFlexAggregate> cfaList = new ControleFlexAggregateRepository().getHibernateList(query);
for(ControleFlexAggregate cfa : cfaList){

	List<IControleFlexMovimentoVO> movimentos = cfa.getMovimentos();
	BigDecimal saldoALiberar = DecimalUtils.zero();
	// Starts from the stored available balance and adds pending movements to it. Example: stored
	// 100, with unprocessed active movements of 30 needing release and 20 not needing it, plus a
	// processed 50, ends with saldoALiberar 30 and saldoDisponivel 120.
	BigDecimal saldoDisponivel = cfa.getValores().getSaldoDisponivel();
	
	if(cfa.getMovimentos().size() > 0){
		for (IControleFlexMovimentoVO vo : movimentos) 
		{
			// A pedido of 0 means the movement is not tied to an order, so no order lookup is
			// done.
			if(vo.getPedido() == 0L)
			{
				if(!vo.isIdnProcessado() && vo.isAtivo())
				{
					if(vo.necessitaLiberacao())
						saldoALiberar = saldoALiberar.add(vo.getValorPrevisto());
					else
						saldoDisponivel = saldoDisponivel.add(vo.getValorPrevisto());
					}
				}
			else
			{
				// Loads the order for each order-linked movement, one repository call per
				// movement. Movements whose order has situation "NF" add nothing to either
				// balance.
				if(!(new PedidoAggregateRepository().getByPK(vo.getPedido()).getTipoSituacaoPedido().getSglTipoSituacaoPedido().equals("NF")))
				{
					if(!vo.isIdnProcessado() && vo.isAtivo())
					{
						if(vo.necessitaLiberacao())
							saldoALiberar = saldoALiberar.add(vo.getValorPrevisto());
						else
							saldoDisponivel = saldoDisponivel.add(vo.getValorPrevisto());
						}
					}
				}
			}
		}
	
	// The computed balances overwrite whatever the repository put into the TO.
	ControleFlexTO to =  new ControleFlexAggregateRepository().getTO(cfa);
	to.setSaldoLiberar(saldoALiberar);
	to.setSaldoDisponivel(saldoDisponivel);
	toList.add(to);
}
listener.dadosIniciais(toList);
}
//-----------------------------------------------------------------------------------------------------------
public void atualizaValores(Long idFlex, Long idControleFlex) throws Exception
{
// Repeats the balance calculation for a single control record, selected by flex and control id.
// The result is still sent as a list through dadosIniciais.
List<ControleFlexTO> toList = new ArrayList<ControleFlexTO>();
ControleFlexQueryBuilder query = new ControleFlexQueryBuilder();
query.flex(idFlex);
query.controleFlex(idControleFlex);

// Uses getList with false rather than getHibernateList, so the loading path differs from the
// filtered listing above.
List<ControleFlexAggregate> cfaList = new ControleFlexAggregateRepository().getList(query, new Boolean(false));
for(ControleFlexAggregate cfa : cfaList){

	List<IControleFlexMovimentoVO> movimentos = cfa.getMovimentos();
	BigDecimal saldoALiberar = DecimalUtils.zero();
	BigDecimal saldoDisponivel = cfa.getValores().getSaldoDisponivel();
	
	if(cfa.getMovimentos().size() > 0){
		for (IControleFlexMovimentoVO vo : movimentos) 
		{
			if(vo.getPedido() == 0L)
			{
				if(!vo.isIdnProcessado() && vo.isAtivo())
				{
					if(vo.necessitaLiberacao())
						saldoALiberar = saldoALiberar.add(vo.getValorPrevisto());
					else
						saldoDisponivel = saldoDisponivel.add(vo.getValorPrevisto());
					}
				}
			else
			{
				// Same "NF" exclusion and the same per-movement order lookup as in the filtered
				// listing.
				if(!(new PedidoAggregateRepository().getByPK(vo.getPedido()).getTipoSituacaoPedido().getSglTipoSituacaoPedido().equals("NF")))
				{
					if(!vo.isIdnProcessado() && vo.isAtivo())
					{
						if(vo.necessitaLiberacao())
							saldoALiberar = saldoALiberar.add(vo.getValorPrevisto());
						else
							saldoDisponivel = saldoDisponivel.add(vo.getValorPrevisto());
						}
					}
				}
			}
		}
	
	ControleFlexTO to =  new ControleFlexAggregateRepository().getTO(cfa);
	to.setSaldoLiberar(saldoALiberar);
	to.setSaldoDisponivel(saldoDisponivel);
	toList.add(to);
}
listener.dadosIniciais(toList);
}
}

/*
 * Moves available flex balance from one controle flex to another and shows the transfer history of
 * the source. The source id is fixed at construction. buscaValores and getList read data and push
 * it to the listener. transferir validates the request, builds a pair of linked TRANSFER movements
 * (negative on the source, positive on the destination), adjusts both available balances and
 * persists all four entities in one transaction. No method returns its results; every outcome
 * reaches the caller through the event-delegating listener created in the constructor.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.controleflex.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IControleFlexDAO;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade.IConfigControleFlexTransferFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.listener.IConfigControleFlexTransferListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.to.ConfigControleFlexTransferTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.ValidationException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConfigControleFlexTransferFacade implements IConfigControleFlexTransferFacade
{

	/**
	 * Id of the source controle flex; every query, read and transfer in this class is scoped to
	 * it.
	 */
	private Long idControleFlex;
	
	private IConfigControleFlexTransferListener listener;
	
	public ConfigControleFlexTransferFacade(Long idControleFlex)
	{
		this.idControleFlex = idControleFlex;
		// The same object serves as the listener for the calls below and, through
		// getEventDelegator, as the delegator handed to callers.
		this.listener = EventDelegatorFactory.createEventDelegator(IConfigControleFlexTransferListener.class);
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator< IConfigControleFlexTransferListener> getEventDelegator()
	{
		// The cast relies on the object from createEventDelegator implementing both the listener
		// interface and IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IConfigControleFlexTransferListener>) listener;
	}
	
	@Override
	public void buscaValores() throws Exception
	{
		// Pushes the source's flex id and both of its balances as named values; the keys are what
		// the listener receives.
		ControleFlex controleFlex = (ControleFlex) DAOFactory.getDao(ControleFlex.class).findByPk(idControleFlex);
		this.listener.atualizaValor("IDFLEX",controleFlex.getFlex().getPK());
		this.listener.atualizaValor("VALORALIBERAR",controleFlex.getSaldoLiberar());
		this.listener.atualizaValor("VALORDISPONIVEL",controleFlex.getSaldoDisponivel());
	}
	
	@Override
	public void getList(int first, int rowsPg) throws Exception
	{
		ControleFlexMovimentoQueryBuilder query = new ControleFlexMovimentoQueryBuilder();
		// Movements written by transferir carry origin TRANSFER, so other movements of this
		// controle flex are left out; results are ordered newest first by data.
		query.fieldEQ("sglOrigem", "TRANSFER");
		query.field("controleFlex.idControleFlex", this.idControleFlex);
		query.order(new QueryOrder("data", false));

		// Counts before paging so the listener gets the total for the pager; when it is zero no
		// page query runs and an empty list is sent.
		Integer count = query.getCount();
		List<ConfigControleFlexTransferTO> retorno = new ArrayList<ConfigControleFlexTransferTO>();
		if (count > 0)
		{
			query.setFirstResult(first);
			query.setMaxResults(rowsPg);

			List<ControleFlexMovimento> lista = query.getLista();
			for (ControleFlexMovimento mov : lista)
			{
				retorno.add(new ConfigControleFlexTransferTO(mov));
			}
		}

		this.listener.atualizaCount(count);
		this.listener.atualizaItems(retorno);
		
	}

	@Override
	public IConfigControleFlexTransferListener getListener()
	{
		return this.listener;
	}

	@Override
	public void transferir(final Long idControleFlexDestino, final BigDecimal valor)
		throws Exception
	{
		// Runs before any entity is loaded or changed, so a rejected request leaves both balances
		// untouched.
		validaDados(idControleFlexDestino, valor);
		IControleFlexDAO controleFlexDAO = (IControleFlexDAO) DAOFactory.getDao(ControleFlex.class);
		IControleFlexMovimentoDAO controleFlexMovimentoDAO = (IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class);
		IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		
		ControleFlex controleFlexOrigem = (ControleFlex) controleFlexDAO.findByPk(idControleFlex);
		ControleFlex controleFlexDestino = (ControleFlex) controleFlexDAO.findByPk(idControleFlexDestino);
		// Loads the current user by the key of the thread-local session user, so both movements
		// reference the stored Usuario.
		Usuario usuario = (Usuario) usuarioDAO.findByPk(Sim3gThreadLocal.getUsuario().getPK());
		
		// registra o destino
		ControleFlexMovimento destino = new ControleFlexMovimento();
		destino.setUsuario(usuario);
		destino.setControleFlex(controleFlexDestino);
		destino.setIdnAtivo((byte) 1);
		destino.setData(DateUtil.newDate());
		destino.setDataUltimaAtualizacao(DateUtil.newDate());
		destino.setValor(valor);
		destino.setValorPrevisto(BigDecimal.ZERO);
		destino.setIdnProcessado((byte) 1);
		destino.setIdnLiberado((byte) 1);
		destino.setValorAProcessar(BigDecimal.ZERO);
		destino.setValorProcessado(BigDecimal.ZERO);
		destino.setSglOrigem("TRANSFER");
		// The destination movement's note describes the source controle flex, built with
		// origem=false.
		destino.setObservacao(getObservacao(controleFlexOrigem, false));
		 
		// registra a origem
		ControleFlexMovimento origem = new ControleFlexMovimento();
		// Only the source movement gets an id generated here before persisting; the destination
		// movement's id is not set in this method.
		origem.setPK(ModelUtil.generateId(ControleFlexMovimento.class));
		origem.setUsuario(usuario);
		origem.setControleFlex(controleFlexOrigem);
		origem.setIdnAtivo((byte) 1);
		origem.setData(DateUtil.newDate());
		origem.setDataUltimaAtualizacao(DateUtil.newDate());
		// Mirrors the destination entry: a transfer of 150 is recorded as -150 on the source and
		// +150 on the destination, both active, processed and released with nothing pending.
		origem.setValor(valor.negate());
		origem.setValorPrevisto(BigDecimal.ZERO);
		origem.setIdnProcessado((byte) 1);
		origem.setIdnLiberado((byte) 1);
		origem.setValorAProcessar(BigDecimal.ZERO);
		origem.setValorProcessado(BigDecimal.ZERO);
		origem.setSglOrigem("TRANSFER");
		origem.setObservacao(getObservacao(controleFlexDestino, true));

		// Each movement points to the other through movimentoOrigem, linking the two halves of one
		// transfer.
		destino.setMovimentoOrigem(origem);
		origem.setMovimentoOrigem(destino);

		// atualiza saldo disponivel do controle flex origem
		BigDecimal saldoDisponivel = controleFlexOrigem.getSaldoDisponivel();
		// Example: source available 500, destination 200, valor 150 gives 350 on each; validaDados
		// already required the source to have at least valor available.
		controleFlexOrigem.setSaldoDisponivel(DecimalUtils.diminuir(saldoDisponivel, valor));
		
		// atualiza saldo disponivel do controle flex destino
		saldoDisponivel = controleFlexDestino.getSaldoDisponivel();
		controleFlexDestino.setSaldoDisponivel(DecimalUtils.somar(saldoDisponivel, valor));
		
		try
		{
			// persiste
			DAOFactory.getFactory().beginTransaction();
			controleFlexOrigem = (ControleFlex) controleFlexDAO.persist(controleFlexOrigem);
			ControleFlex flex = (ControleFlex) controleFlexDAO.persist(controleFlexDestino);
			// origem is replaced by the persisted instance, so the TO sent afterwards is built
			// from it.
			origem = (ControleFlexMovimento) controleFlexMovimentoDAO.persist(origem);
			ControleFlexMovimento movimento = (ControleFlexMovimento) controleFlexMovimentoDAO.persist(destino);
			DAOFactory.getFactory().commitTransaction();
		}
		catch (Exception e)
		{
			DAOFactory.getFactory().rollBackTransaction();
			Log.getLogger(getClass()).error(e.getMessage(), e);
			throw e;
		}
		// Only the source side is reported: the new outgoing movement as itemOrigem and the
		// source's reduced balance.
		ConfigControleFlexTransferTO origemTO = new ConfigControleFlexTransferTO(origem);
		this.listener.atualizaItem(origemTO, "itemOrigem");
		// atualiza o saldo disponivel origem
		this.listener.atualizarSaldoDisponivel(controleFlexOrigem.getSaldoDisponivel());
	}

	/**
	 * Rejects, in this order, a missing destination, a null or zero amount, a negative amount or
	 * one above the source's available balance, and a transfer to the same controle flex.
	 */
	private void validaDados(final Long idControleFlexDestino, final BigDecimal valor)
		throws Exception
	{
		IControleFlexDAO controleFlexDAO = (IControleFlexDAO) DAOFactory.getDao(ControleFlex.class);
		new EntityValidatorTemplate()
		{
			protected void configure(Object obj)
			{
				get("controleFlex").add(new NotNullValidator()).value(idControleFlexDestino);
				get("valorTransferencia").add(new NotNullValidator()).add(new NotZeroValidator()).value(valor);
			}
		}.isValid(null);
		
		ControleFlex controleFlex = (ControleFlex) controleFlexDAO.findByPk(idControleFlex);
		// This check dereferences valor, so it has to come after the not-null validation. Example:
		// with 100 available, 150 and -5 both fail with saldo.indisponivel, while 100 passes and
		// would leave the source at exactly zero.
		if(valor.signum() < 0 || controleFlex.getSaldoDisponivel().compareTo(valor) < 0)
		{
			throw new ValidationException("saldo.indisponivel");
		}
		// Objects.equals also treats two null ids as equal, but a null destination was already
		// rejected above.
		if(Objects.equals(idControleFlexDestino, idControleFlex))
		{
			throw new ValidationException("validacao.mesmo.controleflex");
		}
	}

	/**
	 * Builds "label: usuario - filial - parceiro - local - grupo"; a missing part leaves its slot
	 * empty but keeps the separators, e.g. "label: U -  -  - L - G".
	 */
	private String getObservacao(ControleFlex controleFlex, boolean origem)
	{
		StringBuilder observacao = new StringBuilder();
		// origem=true labels the note for the outgoing movement, which describes the destination;
		// false labels the incoming one, which describes the source.
		if(origem)
		{
			observacao.append(AppMessages.get("enviado.controleflex"));
			observacao.append(": ");
		}
		else
		{
			observacao.append(AppMessages.get("recebido.contrleflex"));
			observacao.append(": ");
		}
		
		if(controleFlex.getUsuario() != null)
		{
			observacao.append(controleFlex.getUsuario().getNome());
		}
		observacao.append(" - ");
		if(controleFlex.getLocalFilial() != null)
		{
			observacao.append(controleFlex.getLocalFilial().getDescricao());
		}
		observacao.append(" - ");
		if(controleFlex.getParceiro() != null)
		{
			observacao.append(controleFlex.getParceiro().getNomeParceiro());
		}
		observacao.append(" - ");
		if(controleFlex.getLocal() != null)
		{
			observacao.append(controleFlex.getLocal().getDescricao());
		}
		observacao.append(" - ");
		if(controleFlex.getGrupoProduto() != null)
		{
			observacao.append(controleFlex.getGrupoProduto().getDescricao());
		}
		return observacao.toString();
	}

}

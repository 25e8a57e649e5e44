/*
 * Manages the deliveries of one order item through an IPedidoEntregaAggregate that stores them,
 * and pushes every change to a listener delegator so the UI can follow. Callers set the current
 * item with alterarPedidoProduto, and then load screen data with getDadosIniciaisPedidoEntregaTO.
 * An entrega is edited by selecting it into entregaVOTemporario, changing fields one at a time
 * through the alterarEntrega* methods, and writing it back with confirmarAlteracoesVOTemporario.
 * alterarEntrega instead saves a whole TO at once, adding or updating by its key. Additions are
 * capped by qtdeMaxEntrega, and validation uses the injected validator when there is one, or only
 * a date check otherwise.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoEntregaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.IPedidoEntregaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.PedidoEntregaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.SglTipoEntrega;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * M?todos utilizados para gerenciar uma lista de itens de entrega.
 * Cada inst?ncia de PedidoEntregaFacade corresponde a um item espec?fico do pedido e possui uma lista de entregas associado a ela.
 *
 */
public class PedidoEntregaFacade implements IPedidoEntregaFacade {

    /*--------------------------------------------------------------
     * Atributos da Classe
     *------------------------------------------------------------*/

        //valores recebidos (instancia??o)
        /** Instancia de PedidoAggregate que est? sendo alterado. */
        private IPedidoEntregaAggregate pedidoAggregate;

        /** Quantidade m?xima de entregas por item */
        private long qtdeMaxEntrega;
        
        /** Quantidade m?xima de caracteres da observa??o de entrega. */
        private long qtdeMaxObservacaoEntrega;
        
        /** Flag que determina se o pedido est? finalizado */
        private boolean finalizado;
        
        /** Sigla da origem do pedido */
        private String sglOrigemPedido;

        //Atributos da classe
        /** Chave do item para ser mostrado na tela */
        private String chaveItem;

        /** Entrega selecionada para edicao */
        private PedidoEntregaVO entregaVOTemporario;

        /**
         * Event delegator built in the constructor; each listener call in this class goes through
         * it, and getEventDelegatorPedidoEntrega hands the same object out typed as
         * IEventDelegator.
         */
        private IPedidoEntregaFacadeListener listener;
        
        /**
         * Optional validator; when null, validarDadosPedidoEntrega checks only the delivery date,
         * and the single-field alterarEntrega* methods skip validation entirely.
         */
        private EntityValidatorTemplate validator;

    /*--------------------------------------------------------------
     * Constructors
     *------------------------------------------------------------*/

        public PedidoEntregaFacade(final IPedidoEntregaAggregate pedidoAggregate, final long qtdeMaxEntrega, final long qtdeMaxObservacaoEntrega, final boolean finalizado, final String sglOrigemPedido, final EntityValidatorTemplate validator) {
            this.pedidoAggregate = pedidoAggregate;
            this.qtdeMaxEntrega = qtdeMaxEntrega;
            this.qtdeMaxObservacaoEntrega = qtdeMaxObservacaoEntrega;
            this.finalizado = finalizado;
            this.sglOrigemPedido = sglOrigemPedido;
            // The listener is not passed in but created here, so every instance has its own
            // delegator for IPedidoEntregaFacadeListener.
            this.listener = EventDelegatorFactory.createEventDelegator(IPedidoEntregaFacadeListener.class);
            this.validator = validator;
        }

    /*--------------------------------------------------------------
     * M?todos da Classe
     *------------------------------------------------------------*/

       //LOGICA DE PERMISSAO
        /**
         * Verifica se o item do pedido pode adicionar uma nova entrega
         * @param String chave item de pedido
         * @return boolean
         * @throws Exception
         */
        private boolean isPermitidoAdicionarEntrega(final String chave) throws Exception {
            // The limit is exclusive: with the factory default qtdeMaxEntrega of 1, an item with 0
            // entregas may add one, and an item with 1 may not.
            return pedidoAggregate.getQtdeEntregas(chave) < qtdeMaxEntrega;
    }

        //-- CONSULTAS --
        /** @see IPedidoEntregaFacade#isFinalizado() */
        public boolean isFinalizado() {
            return finalizado;
        }

        /** @see IPedidoEntregaFacade#getSglOrigemPedido() */
        public String getSglOrigemPedido() {
            return sglOrigemPedido;
        }

        /** @see IPedidoEntregaFacade#getEventDelegatorPedidoEntrega() */
        public EventDelegatorFactory.IEventDelegator<IPedidoEntregaFacadeListener> getEventDelegatorPedidoEntrega() {
            // Returns the listener field itself, cast to the delegator type.
            return (EventDelegatorFactory.IEventDelegator) listener;
        }

        /** @see IPedidoEntregaFacade#getChaveItem() */
        public String getChaveItem() {
            return chaveItem;
        }

        /** @see IPedidoEntregaFacade#getQtdeMaxCaracteresObservacaoEntrega() */
        public int getQtdeMaxCaracteresObservacaoEntrega() {
            // Narrowed from long to int by a plain cast; the factory default of 4000 fits.
            return (int) qtdeMaxObservacaoEntrega;
        }

        /** Retorna as entregas do item informado. */
        private List<PedidoEntregaTO> getEntregas(final String chave) throws Exception {
            // A null list from the aggregate becomes an empty list, so callers always get a list;
            // otherwise each VO is converted with toPedidoEntregaTO in the same order.
            List<PedidoEntregaVO> itensEntrega = pedidoAggregate.getEntregaListPorItem(chave);
            List<PedidoEntregaTO> retorno;
            if (itensEntrega == null) {
                retorno = new ArrayList<PedidoEntregaTO>();
            } else {
                retorno = new ArrayList<PedidoEntregaTO>();
                for (IPedidoEntregaVO vo : itensEntrega) {
                    retorno.add(vo.toPedidoEntregaTO());
                }
            }
            return retorno;
        }

        /** @see IPedidoEntregaFacade#getEntrega(String, String) */
        public PedidoEntregaTO getEntrega(final String idEntrega, final String chaveItem) throws Exception {
            PedidoEntregaTO to = null;
            try {
                // Any failure returns null instead of throwing: a non-numeric idEntrega, a lookup
                // error, or a missing entrega that makes toPedidoEntregaTO fail.
                Integer chaveEntrega = new Integer(idEntrega);
                PedidoEntregaVO entregaVO = pedidoAggregate.getEntregaPorItem(chaveEntrega, chaveItem);
                to = entregaVO.toPedidoEntregaTO();
            } catch(Exception e) {
                //ignorar
            }
            return to;
        }


    //-- ACOES --
        /** @see IPedidoEntregaFacade#alterarLocalEntregaList(String) */
        public void alterarLocalEntregaList(final String chaveItem) throws Exception {
            List<ComboTO> localEntregaList = new ArrayList<ComboTO>();
            // Without a client, no query runs and the list stays empty before
            // configureComboToList, so the check below treats every entrega with a local as no
            // longer valid.
            if (pedidoAggregate.getIdentificacao().getClienteVO().getCliente() != null) {
                LocalQueryBuilder queryLocalEntrega = LocalQueryBuilder.and();
                queryLocalEntrega.cliente(pedidoAggregate.getIdentificacao().getClienteVO().getCliente().longValue()).tipoLocal("ENT").somenteAtivos();
                localEntregaList = new LocalAggregateRepository().buscaComboTo(queryLocalEntrega);
            }
            localEntregaList = ModelUtil.configureComboToList(localEntregaList, true, true);
            // The listener gets the new combo list before the entregas are checked against it.
            listener.updateLocalEntregaList(localEntregaList);
            //remover as entregas que n?o fazem mais parte
            List<PedidoEntregaVO> itensEntrega = pedidoAggregate.getEntregaListPorItem(chaveItem);
            for (PedidoEntregaVO pedidoEntregaVO : (itensEntrega == null ? new ArrayList<PedidoEntregaVO>() : itensEntrega)) {
                // Builds a probe ComboTO holding only the local id as a string (null when there is
                // no local) and looks for it in the refreshed list.
                if (!localEntregaList.contains(new ComboTO(pedidoEntregaVO.getLocalEntrega() == null ? null : String.valueOf(pedidoEntregaVO.getLocalEntrega().longValue()), null))) {
                    // An entrega whose local is not in the list goes through the normal edit
                    // cycle: it is selected, its local is cleared in the temporary copy, and it is
                    // written back to the aggregate.
                    this.selecionarEntrega(pedidoEntregaVO.getChave().toString());
                    this.alterarEntregaLocal(null, false);
                    this.confirmarAlteracoesVOTemporario();
                    pedidoEntregaVO.alteraLocal(null);
                }
            }
        }

        //##### INICIO DE ENTREGA ######

        /** @see IPedidoEntregaFacade#getDadosIniciaisPedidoEntregaTO() */
        public DadosIniciaisPedidoEntregaTO getDadosIniciaisPedidoEntregaTO() throws Exception {
            DadosIniciaisPedidoEntregaTO to = new DadosIniciaisPedidoEntregaTO();
            to.setFinalizado(this.finalizado);
            // Uses chaveItem, so alterarPedidoProduto must be called first, or the entregas and
            // the limit are read for a null key.
            to.setPedidoEntregaList(this.getEntregas(this.chaveItem));
            to.setPermitidoNovaEntrega(this.isPermitidoAdicionarEntrega(this.chaveItem));

            //Data
            to.setDataEntrega(DateUtil.newDate());

            //Busca o Local de Entrega Padrao
            List<ComboTO> localEntregaList = new ArrayList<ComboTO>();
            Identity<ClienteEntity> idCliente = pedidoAggregate.getIdentificacao().getClienteVO().getCliente();
            if (idCliente != null) {
                LocalQueryBuilder queryLocalEntrega = LocalQueryBuilder.and();
                queryLocalEntrega.cliente(idCliente.longValue()).tipoLocal("ENT").somenteAtivos();
                localEntregaList = new LocalAggregateRepository().buscaComboTo(queryLocalEntrega);
            }
            // A default local is chosen only when the raw query returns exactly one location. With
            // two locations, or with no client, idLocalEntrega stays null. This is decided before
            // configureComboToList changes the list.
            to.setIdLocalEntrega((localEntregaList != null && localEntregaList.size() == 1) ? (localEntregaList.get(0)).getId() : null);

            localEntregaList = ModelUtil.configureComboToList(localEntregaList, true, true);
            to.setLocalEntregaList(localEntregaList);

            //Tipo de transporte
            List<ComboTO> sglTipoTransporteComboTo = new ArrayList<ComboTO>();
            // Builds one combo entry for each SglTipoEntrega constant, with sigla as id and nome
            // as label.
            for (SglTipoEntrega enumEntrega : SglTipoEntrega.values()) {
                sglTipoTransporteComboTo.add(new ComboTO(enumEntrega.sigla(), enumEntrega.nome()));
            }
            sglTipoTransporteComboTo = ModelUtil.configureComboToList(sglTipoTransporteComboTo, true, false);
            to.setTipoTransporteList(sglTipoTransporteComboTo);
            // CIF is preselected, using its toString value rather than sigla.
            to.setIdTipoTransporte(SglTipoEntrega.CIF.toString());

            //Busca de Transportadoras
            List<TransportadoraEntity> transportadoraList = new TransportadoraEntityRepository().disponiveisParaRealizarEntrega();

            List<ComboTO> transportadoraComboTo = new ArrayList<ComboTO>();
            // Each transportadora becomes a combo entry of its numeric id and partner name.
            for(TransportadoraEntity transportadoraEntity: transportadoraList){
                transportadoraComboTo.add(new ComboTO(transportadoraEntity.getId().longValue(), transportadoraEntity.getNomeParceiro()));
            }
            transportadoraComboTo = ModelUtil.configureComboToList(transportadoraComboTo, true, true);
            to.setTransportadoraList(transportadoraComboTo);

            //Busca de Operador Logistico
            List<OperadorLogisticoEntity> operadorLogisticoList = new OperadorLogisticoEntityRepository().disponiveisParaRealizarEntrega();

            List<ComboTO> operadorComboTo = new ArrayList<ComboTO>();
            // Operadores logisticos are turned into combo entries in the same way as
            // transportadoras.
            for(OperadorLogisticoEntity operadorEntity: operadorLogisticoList){
                operadorComboTo.add(new ComboTO(operadorEntity.getId().longValue(), operadorEntity.getNomeParceiro()));
            }
            operadorComboTo = ModelUtil.configureComboToList(operadorComboTo, true, true);
            to.setOperadorLogisticoList(operadorComboTo);

            return to;
        }

       /** @see IPedidoEntregaFacade#alterarPedidoProduto(String) */
       public void alterarPedidoProduto(final String chave) {
           // Sets the item that every later item-scoped call uses. It does not clear
           // entregaVOTemporario, so a selection made under the previous item remains.
           chaveItem = chave;
    }

       /** @see IPedidoEntregaFacade#alterarEntrega(PedidoEntregaTO) */
       public void alterarEntrega(final PedidoEntregaTO to) throws Exception {
           //valida??es
           this.validarDadosPedidoEntrega(to);

           // Each id from the TO is converted with Identity.createFrom before the VO is built.
           Identity<LocalAggregate> localEntrega = Identity.createFrom(to.getIdLocalEntrega());
           Identity<TransportadoraEntity> transportadora = Identity.createFrom(to.getIdTransportadora());
           Identity<OperadorLogisticoEntity> operador = Identity.createFrom(to.getIdOperadorLogistico());
           Identity<TipoFreteEntity> tipoFrete = Identity.createFrom(to.getIdTipoFrete());

           // A null key or the key "0" means a new entrega. Any other key must parse as an Integer
           // and name an existing entrega.
           if ((to.getChave() != null) && (! to.getChave().trim().equals("0"))) {
               Integer chave = new Integer(to.getChave());
               // The stored VO is read only to keep its PK in the replacement VO.
               PedidoEntregaVO voAntigo = pedidoAggregate.getEntregaPorItem(chave, null);

               PedidoEntregaVO entregaVO = new PedidoEntregaVO(chave, voAntigo.getPK(), to.getDataCarregamento(), to.getDataEntrega(),
                       localEntrega, tipoFrete, to.getValorFrete(), to.getQuantidade(), transportadora, operador, to.getObservacao(), to.getEntregaFutura());
               pedidoAggregate.alteraEntrega(chaveItem, to.getChave(), entregaVO);
               this.listener.updateEntregaPedido(entregaVO.toPedidoEntregaTO());
           } else {
               // Only additions check the per-item limit. Edits to an existing entrega are allowed
               // even when the item is at its maximum.
               if (!this.isPermitidoAdicionarEntrega(this.chaveItem)) {
                   throw new LogicException("standard.pedido.msg.pedido.entrega.numero.maximo");
               }

               // Key 0 and PK 0L mark the VO as unsaved. The aggregate returns the stored VO, and
               // that returned VO, not the local one, is sent to the listener.
               PedidoEntregaVO entregaVO = new PedidoEntregaVO(0, 0L, to.getDataCarregamento(), to.getDataEntrega(),
                       localEntrega, tipoFrete, to.getValorFrete(), to.getQuantidade(), transportadora, operador, to.getObservacao(), to.getEntregaFutura());

               entregaVO = pedidoAggregate.adicionaEntrega(this.chaveItem, entregaVO);
               this.listener.adicionaEntregaPedido(entregaVO.toPedidoEntregaTO());
           }
    }

       /** @see IPedidoEntregaFacade#confirmarAlteracoesVOTemporario() */
       public void confirmarAlteracoesVOTemporario() throws Exception{
               // Needs a prior selection, or this line dereferences a null entregaVOTemporario.
               // The TO is taken before storing, and that same TO is sent to the listener in both
               // branches.
               PedidoEntregaTO to = entregaVOTemporario.toPedidoEntregaTO();
               // If the aggregate no longer has this key for the current item, the temporary VO is
               // added again (subject to the limit); otherwise it replaces the stored one.
               if (pedidoAggregate.selecionaEntrega(this.chaveItem, to.getChave()) == null) {
                   if (!this.isPermitidoAdicionarEntrega(this.chaveItem)) {
                       throw new Exception("standard.pedido.msg.pedido.entrega.numero.maximo");
                   }
                   pedidoAggregate.adicionaEntrega(this.chaveItem, entregaVOTemporario);
                   this.listener.updateEntregaPedido(to);
               } else {
                   pedidoAggregate.alteraEntrega(this.chaveItem, to.getChave(), entregaVOTemporario);
                   this.listener.updateEntregaPedido(to);
               }
       }

       /** @see IPedidoEntregaFacade#alterarEntregaData(Date, boolean) */
       public void alterarEntregaData(final Date data, final boolean validar) throws Exception {
           // commons-lang Validate throws IllegalArgumentException with this message when no
           // entrega is selected. Each field setter below starts with the same precondition.
           Validate.notNull(entregaVOTemporario, "Selecione uma entrega a ser editada.");

           PedidoEntregaTO to = entregaVOTemporario.toPedidoEntregaTO();
           to.setDataEntrega(data);
           // With validar true, the full validation runs on a copy holding the new date. With
           // validar false, only a date check runs, with DateUtil.newDate() as the minimum.
           if (validar) {
               //validacoes
               this.validarDadosPedidoEntrega(to);
           } else {
               //validar a data
               final Date dataEntrega = to.getDataEntrega();
               new EntityValidatorTemplate() {
                   protected void configure(final Object obj) {
                       get("dataEntrega")
                           .add(new RangeDateValidator().min(DateUtil.newDate()))
                           .value(dataEntrega);
                   };
               }.isValid(null);
           }
           // The returned VO replaces the temporary one. Nothing reaches the aggregate until
           // confirmarAlteracoesVOTemporario.
           entregaVOTemporario = entregaVOTemporario.alteraData(data);
       }

       /** @see IPedidoEntregaFacade#alterarEntregaLocal(String, boolean) */
       public void alterarEntregaLocal(final String local, final boolean validar) throws Exception {
           Validate.notNull(entregaVOTemporario, "Selecione uma entrega a ser editada.");
           // Validation runs on a TO copy, so a rejected value throws before entregaVOTemporario
           // is changed.
           if (validar && validator != null) {
               PedidoEntregaTO to = entregaVOTemporario.toPedidoEntregaTO();
               to.setIdLocalEntrega(local);
               validator.isValid(to);
           }
           // A null local clears the location. Any other value must parse as a long, or
           // Long.parseLong throws NumberFormatException after validation has already run.
           Identity identity = local == null ? null : new Identity(Long.parseLong(local));
           entregaVOTemporario = entregaVOTemporario.alteraLocal(identity);
       }

       /** @see IPedidoEntregaFacade#alterarEntregaTipoTransporte(String, boolean) */
       public void alterarEntregaTipoTransporte(final String tipoFrete, final boolean validar) throws Exception {
           Validate.notNull(entregaVOTemporario, "Selecione uma entrega a ser editada.");
           if (validar && validator != null) {
               PedidoEntregaTO to = entregaVOTemporario.toPedidoEntregaTO();
               to.setIdTipoFrete(tipoFrete);
               validator.isValid(to);
           }
           // Unlike the other id setters, tipo frete is converted with Identity.createFrom rather
           // than Long.parseLong.
           Identity<TipoFreteEntity> tipoFreteEntity = Identity.createFrom(tipoFrete);
           entregaVOTemporario = entregaVOTemporario.alteraTipoFrete(tipoFreteEntity);
       }

       @Override
       public void alterarEntregaTransportadora(String transportadora, boolean validar) throws Exception {
           Validate.notNull(entregaVOTemporario, "Selecione uma entrega a ser editada.");
           if (validar && validator != null) {
               PedidoEntregaTO to = entregaVOTemporario.toPedidoEntregaTO();
               to.setIdTransportadora(transportadora);
               validator.isValid(to);
           }
           // A null value clears the transportadora; otherwise it must be a numeric string.
           Identity identity = transportadora == null ? null : new Identity(Long.parseLong(transportadora));
           entregaVOTemporario = entregaVOTemporario.alteraTransportadora(identity);
       }

       @Override
    public void alterarEntregaValorFrete(final BigDecimal valorFrete, final boolean validar) throws Exception {
           Validate.notNull(entregaVOTemporario, "Selecione uma entrega a ser editada.");
           if (validar && validator != null) {
               PedidoEntregaTO to = entregaVOTemporario.toPedidoEntregaTO();
               to.setValorFrete(valorFrete);
               validator.isValid(to);
           }
           // The BigDecimal is stored as given, with no rounding here.
           entregaVOTemporario = entregaVOTemporario.alteraValorFrete(valorFrete);
       }

       @Override
       public void alterarEntregaOperadorLogistico(String operadorLogistico, boolean validar) throws Exception {
           Validate.notNull(entregaVOTemporario, "Selecione uma entrega a ser editada.");
           if (validar && validator != null) {
               PedidoEntregaTO to = entregaVOTemporario.toPedidoEntregaTO();
               to.setIdOperadorLogistico(operadorLogistico);
               validator.isValid(to);
           }
           // A null value clears the operador; otherwise it must be a numeric string.
           Identity identity = (operadorLogistico == null) ?  null : new Identity(Long.parseLong(operadorLogistico));
           entregaVOTemporario = entregaVOTemporario.alteraOperadorLogistico(identity);
       }

       /** @see IPedidoEntregaFacade#alterarEntregaObservacao(String, boolean) */
       public void alterarEntregaObservacao(final String observacao, final boolean validar) throws Exception {
           Validate.notNull(entregaVOTemporario, "Selecione uma entrega a ser editada.");
           if (validar && validator != null) {
               PedidoEntregaTO to = entregaVOTemporario.toPedidoEntregaTO();
               to.setObservacao(observacao);
               validator.isValid(to);
           }
           // The length limit from getQtdeMaxCaracteresObservacaoEntrega is not checked in this
           // method; only the validator, when present, can reject the text.
           entregaVOTemporario = entregaVOTemporario.alteraObservacao(observacao);
       }

       //##### VALIDACOES ###########################################################################
       /** M?todo que valida os dados do pedido entrega
        * @param PedidoEntregaTO to - objeto contendo os dados do item a ser validado.
        * @throws ValidationException
        */
       private void validarDadosPedidoEntrega(final PedidoEntregaTO to) throws ValidationException {
           // The two branches are exclusive: a custom validator replaces the date check rather
           // than adding to it.
           if(validator == null) {
               //validar a data
               final Date dataEntrega = to.getDataEntrega();
               new EntityValidatorTemplate() {
                   protected void configure(final Object obj) {
                       get("dataEntrega")
                           .add(new RangeDateValidator().min(DateUtil.newDate()))
                           .value(dataEntrega);
                   };
               }.isValid(null);
           } else {
               //o validador customizado valida as informa??es necess?rias
               validator.isValid(to);
           }
    }
       //############################################################################################

        /** @see IPedidoEntregaFacade#selecionarEntrega(String) */
        public void selecionarEntrega(final String idEntrega) throws Exception {
            // Nothing happens when there is no aggregate, so the current temporary entrega is
            // kept.
            if (pedidoAggregate != null) { //ajuste quando o pedidofacade ? nulo, ? preciso conserver o valor da entrega Temp.
                // The entrega is reloaded only when nothing is selected or a different key is
                // asked for, so selecting the same id again keeps unsaved field edits. idEntrega
                // must be non-null when a selection exists.
                if ((entregaVOTemporario == null) || (entregaVOTemporario != null && (! idEntrega.equals(String.valueOf(entregaVOTemporario.getChave()))))) {
                    // If the key is not found, the selection becomes null and the listener is not
                    // told.
                    entregaVOTemporario = pedidoAggregate.selecionaEntrega(this.chaveItem, idEntrega);
                    if (entregaVOTemporario != null) {
                        this.listener.updateDadosEntregaPedido(entregaVOTemporario.toPedidoEntregaTO());
                    }
                }
            }
       }

       /** @see IPedidoEntregaFacade#removerEntrega(String) */
       public void removerEntrega(final String idEntrega) throws Exception {
           if (pedidoAggregate != null) {
               PedidoEntregaVO vo = pedidoAggregate.selecionaEntrega(this.chaveItem, idEntrega);
               if (vo != null) {
                   // The check runs before removal, while the selected key can still be compared.
                   // The selection is cleared only after the listener has been notified.
                   boolean tiraSelecao = false;
                   if ((this.entregaVOTemporario != null && (this.entregaVOTemporario.getChave().toString().equals(idEntrega)))) {
                       tiraSelecao = true;
                   }
                   this.pedidoAggregate.removeEntrega(chaveItem, idEntrega);
                   this.listener.removeEntregaPedido();
                   if (tiraSelecao) {
                       entregaVOTemporario = null;
                   }
               }
           }
    }
}

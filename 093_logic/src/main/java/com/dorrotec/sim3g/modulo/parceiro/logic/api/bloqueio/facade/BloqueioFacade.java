/*
 * Keeps the block state of one entity (the aggregate) in step with the customer, place and branch
 * chosen on a form, and tells a listener what the form may do. alteraDadosDeBloqueio reloads the
 * block list when those three ids change, splits it into a start-phase list and a finish-phase
 * list, builds the signal summary and then runs verificaDadosDeBloqueio. solicitaGravacao,
 * solicitaFinalizacao and setAceitaAprovacao set the phase and a request flag, then rerun the same
 * check. The check chooses between a total block, an approval prompt and a release.
 * atualizaBloqueia turns that choice into save and finish permissions, and
 * concluiAcaogravarOuFinalizar then forwards completion. The phase string must be set before any
 * list is read, because isIniciar throws on a null or empty phase.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IFinanceiroTituloDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IIPedidoBloqueioFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioParaClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioBusca;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Serve como fachada pública para gerenciar sistema de bloqueios por cliente para outras camadas (forms).
 * <p/>
 * Exemplo de utilização:
 *  <pre>
 *      BloqueioFacadeFactory bloqueioFacadeFactory = new BloqueioFacadeFactory();
 *		IBloqueioFacade bloqueioFacade = bloqueioFacadeFactory.create(pedidoAggregate);
 *		IBloqueioFacadeListener listener = bloqueioFacade.getListener();
 *		bloqueioFacade.verificaDadosDeBloqueio(false);
 *	</pre>
 *
 */
public class BloqueioFacade implements IBloqueioFacade {

    /**
     * When true, atualizaBloqueia always blocks and denies both saving and finishing, whatever the
     * block lists say.
     */
    private boolean sempreBloquear;
    /**
     * Ids of the last customer, place and branch whose blocks were loaded; all start at 0, which
     * alteraDadosDeBloqueio reads as no earlier selection.
     */
    private Long lastLocal;
    private Long lastFilial;
    private Long lastCliente;
    /**
     * Stay null until carrregaDadosIniciaisDeBloqueio or the setters fill them; until then the
     * getters log an error and hand out an empty list.
     */
    private List<BloqueioTO> listIniciar;
    private List<BloqueioTO> listFinalizar;
    private SemaforoTO semaforoTO;
    /**
     * Compared with TipoPermissaoVO constants; most methods go through isIniciar, which throws
     * while this is null or empty.
     */
    private String fase;
    private IIPedidoBloqueioFacade facadePedido;
    private IBloqueioEntity aggregate;   
    private IBloqueioFacadeListener listener;
    /**
     * Three-state flags: each is set only while its request method runs and is put back to null in
     * a finally block, so concluiAcaogravarOuFinalizar sees a request only while that request is
     * in progress.
     */
    private Boolean acaoAceitaAprovacao;
    private Boolean requiscaoGravacao;
    private Boolean requiscaoFinalizacao;
    
    /**
     * 
     * Construtor.
     * @param aggregate
     */
    public BloqueioFacade(IBloqueioEntity aggregate) {
        this.aggregate = aggregate;
        // Every notification in this class goes through this delegator; handlers are attached
        // through getEventDelegator.
        listener = EventDelegatorFactory.createEventDelegator(IBloqueioFacadeListener.class);
        // Zero ids mean no selection yet, so the first valid selection loads data without
        // resetting the aggregate's approval state.
        lastLocal = lastFilial = lastCliente = new Long(0);
        listFinalizar = null;
        listIniciar = null;
        sempreBloquear = false;    
    }

    /**
     * Returns the same listener object typed as a delegator; the cast works only if
     * createEventDelegator returns an object that also implements IEventDelegator, otherwise it
     * throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public EventDelegatorFactory.IEventDelegator<IBloqueioFacadeListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IBloqueioFacadeListener>) listener;
    }
    
    /**
     * Runs the start-phase check with listeners active; if the result is not blocked,
     * concluiAcaogravarOuFinalizar sees requiscaoGravacao and asks the listener to conclude the
     * save. The flag is cleared even when the check throws.
     */
    public void solicitaGravacao() throws Exception {
        
        try {
            requiscaoGravacao = true;
            fase = TipoPermissaoVO.INICIAR;
            this.verificaDadosDeBloqueio(false);
        } finally {
            requiscaoGravacao = null;
        }
        
    }
    
    /**
     * Same sequence as solicitaGravacao, but for the finish phase, and keyed on
     * requiscaoFinalizacao.
     */
    public void solicitaFinalizacao() throws Exception {

        try {
            requiscaoFinalizacao = true;
            fase = TipoPermissaoVO.FINALIZAR;
            this.verificaDadosDeBloqueio(false);
        } finally {
            requiscaoFinalizacao = null;
        }        
    }
    
    /**
     * Called after the save has gone through; the listener commits before it shows the success
     * message.
     */
    public void concluiGravacao() throws Exception {
        listener.commitGravacaoPedido();
        listener.exibeMensagemGravacaoComSucesso();
    }
    
    public void concluiFinalizacao() throws Exception {
        listener.commitFinalizacaoPedido();
        listener.exibeMensagemFinalizadoComSucesso();
    }
    
    /**
     * Picks the list for the current phase, so it throws through isIniciar when no phase is set.
     */
    public List<BloqueioTO> getList() {
        return this.isIniciar() ? getListIniciar() : getListFinalizar();
    }
    
    /**
     * A null list means nothing was loaded. The error is logged and a fresh empty list is returned
     * without being stored, so every call logs again and changes to the returned list are lost.
     */
    public List<BloqueioTO> getListIniciar() {
        List<BloqueioTO> list;
        if (listIniciar == null) {
            messageSemDados();
            list = new ArrayList<BloqueioTO>(0);
        } else {
            list = listIniciar;
        }
        return list;
    }

    public List<BloqueioTO> getListFinalizar() {
        List<BloqueioTO> list;
        if (listFinalizar == null) {
            messageSemDados();
            list = new ArrayList<BloqueioTO>(0);
        } else {
            list = listFinalizar;
        }
        return list;
    }
    
    private void messageSemDados() {
        Log.getLogger(this.getClass()).error("Não existem dados de bloqueio carregados porque o método alteraDadosDeBloqueio() deve ser chamado primeiro. Provavelmente falta chamar o método verificaBloqueioAdapter() no Facade do seu cliente, na parte em que executa a alteração das combos de Parceiro, Local e Filial.") ;
    }

    /**
     * Stores the user's answer for the current phase on the aggregate and reruns the check with
     * listeners active. A false answer leads verificaDadosDeBloqueio to the not-accepted alert and
     * a block. A true answer lets the check release and, through acaoAceitaAprovacao, conclude the
     * action.
     */
    public void setAceitaAprovacao(boolean aceitaAprovacao, String fase) throws Exception {
        try {
            acaoAceitaAprovacao = aceitaAprovacao;
            this.fase = fase;
            if (this.isIniciar()){
                aggregate.setAceitaAprovacaoInicio(aceitaAprovacao);
            } else {
                aggregate.setAceitaAprovacaoFim(aceitaAprovacao);
            }
            verificaDadosDeBloqueio(false);
        } finally {
            acaoAceitaAprovacao = null;
        }
    }

    /**
     * Applies a block decision directly, without rereading the block data.
     */
    public void alteraBloqueia(boolean bloqueia, String fase) throws Exception{
        this.fase = fase;
        atualizaBloqueia(bloqueia, fase);
    }

    /**
     * The phase and pedidoFacade are always stored. Reloading happens only when all three ids are
     * non-null and non-zero and at least one of them differs from the last load. The signal, the
     * due-date type and the check (with keppListeners true, so no alert or approval screen) run on
     * every call.
     */
    public void alteraDadosDeBloqueio(IIPedidoBloqueioFacade pedidoFacade, Long lastCliente, Long lastLocal, Long lastFilial, String fase) throws Exception {

    	this.fase = fase;
    	this.facadePedido = pedidoFacade;
    	
        if (lastFilial != null && lastFilial != 0 && lastCliente != null && lastCliente != 0 && lastLocal != null && lastLocal != 0) {

            if (!this.lastFilial.equals(lastFilial) || !this.lastCliente.equals(lastCliente) || !this.lastLocal.equals(lastLocal)) {

                Long zero = new Long(0);
                
                // Clears the aggregate's keys, approval lists and flags only when an earlier
                // selection existed; afterwards both phases need approval again and neither is
                // accepted.
                if ((this.lastFilial != null && !this.lastFilial.equals(zero)) || !this.lastCliente.equals(zero) || !this.lastLocal.equals(zero)){

                    // limpa o estado da caixa de logica //
                    aggregate.setChaveFim(null);
                    aggregate.setChaveInicio(null);
                    aggregate.setContraChaveFim(null);
                    aggregate.setContraChaveInicio(null);
                    aggregate.setBloqueioQueNecessitaAprovacaoNoFimList(null);
                    aggregate.setBloqueioQueNecessitaAprovacaoNoInicioList(null);
                    aggregate.setBloqueioQueNecessitaAutorizacaoNoFimList(null);
                    aggregate.setBloqueioQueNecessitaAutorizacaoNoInicioList(null);
                    aggregate.setNecessitaAprovacaoInicio(true);
                    aggregate.setNecessitaAprovacaoFim(true);
                    aggregate.setAceitaAprovacaoInicio(false);
                    aggregate.setAceitaAprovacaoFim(false);
                    aggregate.setSglOrigemBloqueio(null);                    

                }

                // Stored before loading, so a repeat call with the same ids skips the reload.
                this.lastFilial = lastFilial;
                this.lastCliente = lastCliente;
                this.lastLocal = lastLocal;

                this.carrregaDadosIniciaisDeBloqueio(pedidoFacade, lastCliente, lastLocal == null?new Long(0):lastLocal, lastFilial == null?new Long(0):lastFilial);
            }
        }

        // With no block data loaded, the listener still gets a default signal with code VE and an
        // empty list.
        if (semaforoTO == null) {
            List<BloqueioTO> blqList = new ArrayList<BloqueioTO>();
            semaforoTO = new SemaforoTO("VE", blqList);
        }

        // Uses the argument rather than the stored id, so this also runs for ids that failed the
        // check above.
        this.carregaDadosTitulosFinanceiros(lastCliente);

        this.listener.atualizaSemaforo(this.semaforoTO);

        this.verificaDadosDeBloqueio(true);
    }

    
    /**
     * Asks the financial-title DAO for the customer's due-date type and hands it to the listener,
     * with an empty string in place of null.
     */
    public void carregaDadosTitulosFinanceiros(Long lastCliente) throws DAOException {

        IFinanceiroTituloDAO financeiroTituloDao = (IFinanceiroTituloDAO) DAOFactory.getDao(FinanceiroTitulo.class);

        String tipoVencimento = financeiroTituloDao.getTipoTituloFinanceiro(lastCliente);
        tipoVencimento = (tipoVencimento == null)?"":tipoVencimento; // se estiver nulo não deve aparecer tipo vencimento

        this.listener.atualizaTipoBloqueio(tipoVencimento);

    }

    /**
     * Loads every block for the customer, place and branch once. TipoPermissaoVO(true) filters it
     * into the start list and TipoPermissaoVO(false) into the finish list, while the signal
     * summary uses the full list.
     */
    public void carrregaDadosIniciaisDeBloqueio(IIPedidoBloqueioFacade pedidoFacade, Long lastCliente, Long lastLocal, Long lastFilial) throws RepositoryException, Exception {

        this.facadePedido = pedidoFacade;

        BloqueioBusca bloqueioBusca = new BloqueioBusca();
        List<BloqueioTO> listaCompleta = bloqueioBusca.busca(lastCliente, lastLocal, lastFilial, null);

        this.listIniciar = bloqueioBusca.filtra(listaCompleta, new TipoPermissaoVO(true));
        this.listFinalizar = bloqueioBusca.filtra(listaCompleta, new TipoPermissaoVO(false));

        SemaforoTOFactory semaforoTOFactory = new SemaforoTOFactory();

        semaforoTO = semaforoTOFactory.buildSemaforo(listaCompleta, lastCliente, lastLocal, lastFilial);

    }

    /**
     * An empty phase list means release. If any block allows neither approval nor authorization,
     * the result is a total block that still reports save and finish as true, plus an alert
     * outside VISUALIZACAO. Otherwise the approval logic below applies, and keppListeners true
     * suppresses alerts and the approval screen.
     */
    public void verificaDadosDeBloqueio(boolean keppListeners) throws Exception {

        if (getList().size() > 0) {

            boolean naoPermiteRequererAprovacaoOuAutorizacao = naoPermiteRequererAprovacaoOuAutorizacao();

            if (naoPermiteRequererAprovacaoOuAutorizacao) {

                listener.atualizaBloqueia(true, fase, true, true);
                
                // fase is non-null here, because getList has already gone through isIniciar.
                String message = AppMessages.get("standard.cliente.clientebloqueadototalmente", fase.toLowerCase());
                if (fase == null || !TipoPermissaoVO.VISUALIZACAO.equals(fase))listener.exibeMensagemAlerta(message);

            } else{

                boolean requerAprovacao = this.requerAprovacao();

                BloqueioParaClienteTO to = new BloqueioParaClienteTO(requerAprovacao, fase);
            
                // logica para saber se mostra ou não a tela de dados para um bloqueio //
                if (requerAprovacao){

                    // testa se já aceitou a aprovacao. Se aceitou então permite seguir //
                    boolean necessitaAprovacao;
                    boolean aceitaAprovacao;

                    if (this.isIniciar()){
                        necessitaAprovacao = aggregate.isNecessitaAprovacaoInicio();
                        aceitaAprovacao = aggregate.isAceitaAprovacaoInicio();
                    }else{
                        necessitaAprovacao = aggregate.isNecessitaAprovacaoFim();
                        aceitaAprovacao = aggregate.isAceitaAprovacaoFim();

                        // mesmo que a aprovação seja no fim se já tiver aceitado no inicio ou no proprio fim já devemos deixar finalizar //
                        if (!aceitaAprovacao && (aggregate.isAceitaAprovacaoInicio() || aggregate.isAceitaAprovacaoFim())){
                            aceitaAprovacao = true;
                        }    
                    }

                    // Example: phase INICIAR, approval needed but not accepted,
                    // acaoAceitaAprovacao null, keppListeners false. The listener gets the
                    // approval request and the method returns without changing the block state.
                    if (necessitaAprovacao && !aceitaAprovacao){

                        // Only an explicit refusal passed through setAceitaAprovacao blocks here;
                        // a null value means no answer has been given yet.
                        if (acaoAceitaAprovacao != null && !acaoAceitaAprovacao){

                            String message = AppMessages.get("standard.cliente.clientebloqueadoficarapendentedeaprovacaonaoaceita");
                            if (!keppListeners) listener.exibeMensagemAlerta(message);
                            
                            this.atualizaBloqueia(true, fase);
                        }else{

                            if (!keppListeners){
                                listener.atualizaRequerAprovacao(to);
                                return;
                            }

                            // When the call comes from a combo change (keppListeners true), a
                            // pending approval does not block yet.
                            this.atualizaBloqueia(false, fase);
                        }

                    } else {

                        this.atualizaBloqueia(false, fase);
                    }
                }

                // requerAprovacao runs again here and rewrites the aggregate's approval lists.
                // When it returns false the block is released, even if the branch above already
                // called atualizaBloqueia.
                if (!requerAprovacao()){
                    this.atualizaBloqueia(false, fase);
                }

            }

        } else {

            this.atualizaBloqueia(false, fase);
        }
    }


    /**
     * Blocked in INICIAR means save yes, finish no. Blocked in FINALIZAR or any other phase leaves
     * both true. sempreBloquear, a finished aggregate or one in transit overrides all of this:
     * both become false and bloqueia is forced to true.
     */
    protected void atualizaBloqueia (boolean bloqueia, String fase) throws Exception {

        boolean podeGravar = true;
        boolean podeFinalizar = true;

        if(bloqueia){
            if (TipoPermissaoVO.INICIAR.equals(fase)){
                podeGravar = true;
                podeFinalizar = false;
            }else if (TipoPermissaoVO.FINALIZAR.equals(fase)){
                podeGravar = true;
                podeFinalizar = true;
            }
        }

        if (sempreBloquear || aggregate.isFinalizado() || aggregate.emTransito()){
            podeGravar = false;
            podeFinalizar = podeGravar;
            // podeGravar is false at this point, so bloqueia always becomes true.
            bloqueia = !podeGravar?true:false; 
        }

        listener.atualizaBloqueia(bloqueia, fase, podeGravar, podeFinalizar);

        // The listener hears the permissions before any pending action is concluded.
        this.concluiAcaogravarOuFinalizar(bloqueia, fase);

    }

    /**
     * Forwards completion only when not blocked and a save request, a finish request or an
     * accepted approval is in progress. The due-date type is refreshed for the stored customer in
     * every case.
     */
    public void concluiAcaogravarOuFinalizar(boolean bloqueia, String fase) throws Exception {

        if (!bloqueia) {

            boolean aprovacaoAceita = false;
            boolean requisitouFinalizacao = false;
            boolean requisitouGravacao = false;

            aprovacaoAceita = (acaoAceitaAprovacao != null && acaoAceitaAprovacao.booleanValue())?true:false;
            requisitouFinalizacao = (requiscaoFinalizacao != null && requiscaoFinalizacao.booleanValue())?true:false;
            requisitouGravacao = (requiscaoGravacao != null && requiscaoGravacao.booleanValue())?true:false;

            if (aprovacaoAceita || requisitouFinalizacao || requisitouGravacao){
                listener.concluiAcaogravarOuFinalizar(fase);
            }
        }

        carregaDadosTitulosFinanceiros(this.lastCliente);

    }


    /**
     * Any non-empty value other than INICIAR counts as the finish phase.
     */
    protected boolean isIniciar(){
        
        if (fase == null || fase.length()==0){
            throw new RuntimeException("fase não pode ser null.");
        }
        return TipoPermissaoVO.INICIAR.equals(fase);
    }
    
    /**
     * 
     * @return true/false
     */
    public boolean requerAprovacao() {

        // retorno stays null only when approval is needed, not yet accepted, and every block can
        // be approved or authorized; in that case the answer is whether any block of the phase
        // requires approval. Example: INICIAR, needs approval, not accepted, one block with
        // requerAprovacao true, so the result is true. As a side effect, the approval-requiring
        // blocks of both phases are written to the aggregate.
        Boolean retorno = null;
        boolean necessitaAprovacao;
        boolean aceitaFinalizar;

        if (isIniciar()) {
            necessitaAprovacao = aggregate.isNecessitaAprovacaoInicio();
            aceitaFinalizar = aggregate.isAceitaAprovacaoInicio();
        } else {
            necessitaAprovacao = aggregate.isNecessitaAprovacaoFim();
            aceitaFinalizar = aggregate.isAceitaAprovacaoFim();
        }

        if (necessitaAprovacao && !aceitaFinalizar) {
            if (naoPermiteRequererAprovacaoOuAutorizacao()) {
                retorno = false;
            }
        } else {
            retorno = false;
        }

        // The getListFinalizar and getListIniciar calls below log an error when their list was
        // never loaded.
        List<BloqueioTO> internalBlockList = getListPorBloqueio(getList());
        boolean requerAprovacao = internalBlockList.size() > 0;

        // setando os requisitos para aprovação //
        if (isIniciar()) {
            aggregate.setBloqueioQueNecessitaAprovacaoNoInicioList(internalBlockList);
            aggregate.setBloqueioQueNecessitaAprovacaoNoFimList(getListPorBloqueio(getListFinalizar()));
        } else {
            aggregate.setBloqueioQueNecessitaAprovacaoNoInicioList(getListPorBloqueio(getListIniciar()));
            aggregate.setBloqueioQueNecessitaAprovacaoNoFimList(internalBlockList);
        }

        // mesmo que a aprovação seja no fim se já tiver aceitado no inicio ou no proprio fim já devemos deixar finalizar //
        if (!aceitaFinalizar && (aggregate.isAceitaAprovacaoInicio() || aggregate.isAceitaAprovacaoFim())) {
            retorno = false;
        }

        return retorno != null ? retorno : requerAprovacao;
    }

    /**
     * Keeps only blocks that require approval, in input order.
     */
    private List<BloqueioTO> getListPorBloqueio(List<BloqueioTO> iList) {
        List<BloqueioTO> internalList = new ArrayList<BloqueioTO>(1);
        for (BloqueioTO bloqueioTO : iList) {
            if (bloqueioTO.isRequerAprovacao()) {
                internalList.add(bloqueioTO);
            }
        }
        return internalList;
    }

    /**
     * 
     * @return qalquer código de bloqueio que não tenha como chance liberar o pedido
     */
    public boolean naoPermiteRequererAprovacaoOuAutorizacao() {
        // Delegates to BloqueioUtil on the current phase list, so it throws when no phase is set.
        return new BloqueioUtil().naoPermiteRequererAprovacaoOuAutorizacao(getList());
    }

    /**
     * Calls the listener only when branch, customer and place are all non-null; its argument order
     * is customer, place, branch.
     */
    public void verificaBloqueio(String bloqueiaS,String filialve,String cliente,String local) throws Exception{
        if (filialve!=null && cliente!=null && local!=null) {
        	listener.atualizaabretelabloqueio(bloqueiaS,cliente.toString(),local.toString(),filialve.toString());
        }
    }
    /**
     * Hashes the joined strings, takes the absolute value and folds it below 1000. Removing the
     * prefix hashCode/10 from the decimal string leaves only the last digit, so each pass adds
     * that digit to hashCode/10. Example: 12345 becomes 5+1234=1239, then 9+123=132, returned as
     * "132".
     */
    public String toHashCode(String cliente,String local,String filial, String bloqueio) throws Exception{
    	String codigoAuxiliar = cliente+local+filial+bloqueio;
    	int hashCode = codigoAuxiliar.hashCode();
    	hashCode =  hashCode < 0 ? (hashCode*-1) : hashCode;
    	// reduz o hash a menos de quatro digitos //
    	while (hashCode >= 1000){
    		String primeiraMetade = String.valueOf(hashCode/10);
    		String sujeira = String.valueOf(primeiraMetade);
    		hashCode =  Integer.valueOf(String.valueOf(hashCode).replace(sujeira,""))+Integer.valueOf(primeiraMetade);
    	}
    	codigoAuxiliar = String.valueOf(hashCode);
    	
    	return codigoAuxiliar;
    }
    
    public IBloqueioFacadeListener getListener(){
        return listener;
    }

    public String getFase() {
        return fase;
    }

    public void setSempreBloquear(boolean sempreBloquear) {
        this.sempreBloquear = sempreBloquear;
    }

    public void setListIniciar(List<BloqueioTO> listIniciar) {
        this.listIniciar = listIniciar;
    }

    public void setListFinalizar(List<BloqueioTO> listFinalizar) {
        this.listFinalizar = listFinalizar;
    }

    public SemaforoTO getSemaforoTO() {
        return semaforoTO;
    }

    public void setSemaforoTO(SemaforoTO semaforoTO) {
        this.semaforoTO = semaforoTO;
    }

    public void setFase(String fase) {
        this.fase = fase;
    }

    public IIPedidoBloqueioFacade getFacadePedido() {
        return facadePedido;
    }

    public void setFacadePedido(IIPedidoBloqueioFacade facadePedido) {
        this.facadePedido = facadePedido;
    }

    public Long getLastCliente() {
        return lastCliente;
    }

    public void setLastCliente(Long lastCliente) {
        this.lastCliente = lastCliente;
    }

    public Long getLastLocal() {
        return lastLocal;
    }

    public Long getLastFilial() {
        return lastFilial;
    }

    public void setLastLocal(Long lastLocal) {
        this.lastLocal = lastLocal;
    }

    public IBloqueioEntity getAggregate() {
        return aggregate;
    }

    public Boolean getAcaoAceitaAprovacao() {
        return acaoAceitaAprovacao;
    }

}

package com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade;

import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisNotaFiscalPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Facade for querying the invoices of orders. List searches deliver their results to listeners
 * registered on the event delegator instead of returning them. Single lookups and counts return
 * their results directly.
 */
public interface INotaFiscalPedidoFacade {
    /**
     * Values accepted by the buscaPor argument of the list search by date and company.
     */
    class BuscaPor {
        /**
         * Filters by name.
         */
        public static final int NOME = 1;
        /**
         * Filters by the invoice number given in numeroNota.
         */
        public static final int NUM_NOTA_FISCAL = 2;
    }

    /**
     * Este método traz Lista de NotaFiscal e NotaFiscalResumoValores para o
     * Facade. Os dados são retornados para os ouvintes registrados no
     * EventDelegator.
     *
     * @param dateIni data inicial da nota fiscal
     * @param dateFin data final da nota fiscal
     * @param idEmpresa id da empresa
     * @param buscaPor busca por nome ou num. da nota fiscal
     * @param numeroNota numero da nota fiscal
     * @param isApenasAutorizadas flag para informar se apenas as notas
     *        autorizadas devem ser exibidas
     * @param idTouse id de tipo de uso de comercializado
     * @param idStatus id do status da nota fiscal
     *
     * @throws Exception caso algum erro aconteca na execucao
     */
    public void buscarNotaFiscal(Date dateIni, Date dateFin, long idEmpresa,
        int buscaPor, String numeroNota, boolean isApenasAutorizadas,
        long idTouse, long idStatus)
        throws Exception;

    /**
     * Busca as notas fiscais que atendam aos filtros informados.
     */
    public void buscarNotaFiscal(boolean buscaPorStatusAutorizado,
        boolean buscaPorStatusCancelado, Date dateIni, Date dateFin,
        Set<Long> lstEmpresa, Set<Long> lstCliente, Set<Long> lstFornecedor,
        Set<Long> lstTransportadora, Set<Long> lstNatureza,
        Set<Long> lstStatus, Set<Long> lstTipo, String numero, String serie,
        long touse, long sitDia)
        throws Exception;

    /**
     * Conta o número de notas fiscais que atendam aos critérios de busca
     * informados.
     *
     * @param buscaPorStatusAutorizado busca notas com status autorizado
     * @param buscaPorStatusCancelado busca notas com status cancelado
     * @param dateIni data inicial da nota fiscal
     * @param dateFin data final da nota fiscal
     * @param lstEmpresas ids das empresas
     * @param lstClientes ids dos clientes
     * @param lstFornecedores ids dos fornecedores
     * @param lstTransportadoras ids das transportadoras
     * @param lstNaturezas ids das naturezas
     * @param lstStatus ids dos status
     * @param lstTipo ids dos tipos
     * @param strNumeros numeros das notas fiscais
     * @param strSeries series das notas fiscais
     * @param idUsuarioLogado id do usuario logado
     * @param idDiaTipoOperacao id do dia tipo de operacao
     *
     * @return número de notas fiscais encontradas
     *
     * @throws Exception caso algum erro aconteca
     */
    public Integer countNotaFiscal(boolean buscaPorStatusAutorizado,
        boolean buscaPorStatusCancelado, Date dateIni, Date dateFin,
        Set<Long> lstEmpresas, Set<Long> lstClientes, Set<Long> lstFornecedores,
        Set<Long> lstTransportadoras, Set<Long> lstNaturezas,
        Set<Long> lstStatus, Set<Long> lstTipo, String strNumeros,
        String strSeries, long idUsuarioLogado, long idDiaTipoOperacao)
        throws Exception;

    /**
     * Loads one invoice by its id and returns it directly, without notifying listeners.
     */
    public NotaFiscalTO buscarNotaFiscal(long idNotaFiscal)
        throws Exception;

    /**
     * Lists the product lines of the invoice with the given id.
     */
    public List<NotaFiscalProdutoTO> buscaNotaFiscalProduto(
        long idNotaFiscal)
        throws Exception;

    /**
     * Este método traz para o Facade todos os registros que foram adicionados
     * pelos usuário na ClienteSession.
     *
     * @return <tt>DadosIniciaisNotaFiscalPedidoTO</tt> populado pelas
     *         informações contidas no cliente.
     *
     * @throws Exception caso aconteça algum problema.
     */
    public DadosIniciaisNotaFiscalPedidoTO getDadosIniciaisNotaFiscalPedidoTO()
        throws Exception;

    /**
     * Recupera um <tt>IEventDelegator</tt> que notifica os listeners da lista
     * de nota fiscal.
     *
     * @return <tt>IEventDelegator</tt> da lista de nota fiscal.
     */
    public EventDelegatorFactory.IEventDelegator<INotaFiscalPedidoFacadeListener> getEventDelegatorPedidoListener();
}

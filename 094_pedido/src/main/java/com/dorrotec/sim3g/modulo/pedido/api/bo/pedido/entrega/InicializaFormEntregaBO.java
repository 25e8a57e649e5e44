package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.entrega;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaLocaisPorParceiroBO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro.BuscaParceirosPorTipoParceiroBO;

/**
 * BO para a efetivar inicializacao dos dados necessarios para a manutencao do PedidoEntrega.
 * @layer Business
 * 
 * <p>
 * Contexto de Entrada: PEDIDO<br>
 * Contexto de Saida: PARCEIRO, SGLTIPOPARCEIRO,<br>
 *   CIF, FOB, PARCEIROTRANSPORTADORALIST, PARCEIROOPERADORLOGISTICOLIST,<br>
 *   PEDIDOENTREGA<br>
 */
public class InicializaFormEntregaBO implements ICommand {

    /**
     * Executa a inicializacao dos dados para a manutencao da entrega do pedido.
     *
     * @throws Exception Erro ao executar o metodo.
     */
    @Override
    public void execute( Context contexto ) throws Exception {
    	// Insere o parceiro no contexto.
    	contexto.set( "PARCEIRO", ((Pedido)contexto.get( "PEDIDO" )).getParceiro() );

    	// Executa a busca para os locais do parceiro.
        new BuscaLocaisPorParceiroBO().execute( contexto );
        
        // Coloca CIF ativado no contexto.
        contexto.set( "CIF", new Boolean( true ) );
        // Coloca FOB desativado no contexto.
        contexto.set( "FOB", new Boolean( false ) );
 
        // *** Lista de parceiros do tipo 'TRA' ***

        // Insere o tipo de parceiro no contexto.
        contexto.set( "SGLTIPOPARCEIRO", "TRA" );
        // Executa busca de parceiros do tipo informado.
        new BuscaParceirosPorTipoParceiroBO().execute( contexto );
        
        // Insere a lista recuperada no contexto como PARCEIROTRANSPORTADORALIST.
        new ConversorBO().add( "PARCEIROLIST", "PARCEIROTRANSPORTADORALIST", true ).execute( contexto );

        // *** Lista de parceiros do tipo 'OLO' ***

        // Insere o tipo de parceiro no contexto.
        contexto.set( "SGLTIPOPARCEIRO", "OLO" );
        // Executa busca de parceiros do tipo informado.
        new BuscaParceirosPorTipoParceiroBO().execute( contexto );

        // Insere a lista recuperada no contexto como PARCEIROOPERADORLOGISTICOLIST.
        new ConversorBO().add( "PARCEIROLIST", "PARCEIROOPERADORLOGISTICOLIST", true ).execute( contexto );
        
        // Inicializa Pedido Entrega.
        new NovoPedidoEntregaBO().execute( contexto );
    }
}

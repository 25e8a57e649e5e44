package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.util.api.EntityListUtils;

/**
 * Business Object que exclui uma PesquisaPergResulOpcao. Tambem remove a mesma da lista do resultado e salva
 * o objeto resultado.
 * Entrada: PESQPERGRESULTOPC obrigatorio, PESQPERGRESULTADO obrigatorio.
 */
public class ExcluirPesqPergResultOpcBO implements ICommand {

    /**
     * PESQPERGRESULTADO must not be null. The result is saved with the option already taken out of
     * its list, and only then is the option row deleted.
     */
    public void execute( Context contexto ) throws Exception {

        PesquisaPergResulOpcao resultOpc = ( PesquisaPergResulOpcao ) contexto.get( "PESQPERGRESULTOPC" );
        PesquisaPergResultado resultado = ( PesquisaPergResultado ) contexto.get( "PESQPERGRESULTADO" );
        
        // Remove o resultOpc do PesqPergResultOpcList
        EntityListUtils.removeEntityFromList( resultOpc, resultado.getPesqPergResultOpcList() );
        
        // Atualiza a entidade resultado com a nova lista de opcoes
        DAOFactory.getDao( PesquisaPergResultado.class ).persist( resultado );
        
        // Excluindo
        DAOFactory.getDao( PesquisaPergResulOpcao.class ).remove( resultOpc );
    }
}

/*
 * Saves the user cost held under CUSTOUSUARIO. It is first checked by the logical validation and
 * only then persisted through the DAO for CustoUsuario, so the persist call runs only after
 * isValid returns.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.custousuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.CustoUsuario;
import com.dorrotec.sim3g.modulo.usuario.api.validacao.CustoUsuarioValidacaoLogica;

/*
 * Classe - GravaCustoUsuarioBO
 */
public class GravaCustoUsuarioBO implements ICommand
{
    public GravaCustoUsuarioBO ( ) {
        super();
    }
// --------------------------------------------------------------------------

    public void execute ( Context contexto ) throws Exception {

        CustoUsuario custoUsuario = (CustoUsuario) contexto.get( "CUSTOUSUARIO");
        CustoUsuarioValidacaoLogica custoUsuarioVL = new CustoUsuarioValidacaoLogica( );
        custoUsuarioVL.isValid( custoUsuario );
        
        DAOFactory.getDao(CustoUsuario.class).persist( custoUsuario );
    }

}

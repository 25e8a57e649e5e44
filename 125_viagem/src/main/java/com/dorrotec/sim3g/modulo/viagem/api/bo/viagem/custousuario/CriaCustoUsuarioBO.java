/*
 * Puts a new default user cost in the context when CUSTOUSUARIO is absent: active flag 1, value
 * zero and the launch date set to now. A cost already in the context is left untouched.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.custousuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.CustoUsuario;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;

public class CriaCustoUsuarioBO implements ICommand
{
    public CriaCustoUsuarioBO ( ) {
        super();
    }
// --------------------------------------------------------------------------

    public void execute ( Context contexto ) throws Exception {

        if ( contexto.getUnsafe("CUSTOUSUARIO") == null ) {
            CustoUsuario custoUsuario = new CustoUsuario();
            custoUsuario.setIdnAtivo( (byte) 1);
            custoUsuario.setValor( BigDecimal.valueOf( 0 ));
            custoUsuario.setDataLancamento( DateUtil.newDate());
            contexto.set( "CUSTOUSUARIO", custoUsuario);
        }      
    }

}

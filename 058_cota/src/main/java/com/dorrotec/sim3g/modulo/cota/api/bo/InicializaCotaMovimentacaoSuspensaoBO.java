/*
 * Prepares a status-change movement for a user's quota share and puts it back in the context as
 * COTAMOVIMENTACAO, reusing one already there if present. A share with active flag 0 gets ATI, and
 * any other flag value gets INA. Nothing is persisted here.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;

public class InicializaCotaMovimentacaoSuspensaoBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    ControleCotaUsuario cotaUsuario = (ControleCotaUsuario)contexto.getUnsafe("CONTROLECOTAUSUARIO");
    CotaMovimentacao mov = (CotaMovimentacao)contexto.getUnsafe("COTAMOVIMENTACAO"); // PODE EXISTIR ATE O MOMENTO
    
    // Fails with a business error before any movement is built.
    if(cotaUsuario==null) throw new BusinessObjectException("Cota de usuário não encontrada!");
    
    if(mov==null) mov = new CotaMovimentacao();
    mov.setControleCotaUsuarioOrigem(cotaUsuario);
    if(cotaUsuario.getIdnAtivo()==0){
      String ativacao = "ATI"; 
      mov.setSglTipoMovimentacao(ativacao);
    }else{
      String inativacao = "INA"; 
      mov.setSglTipoMovimentacao(inativacao);
    }
    contexto.set("COTAMOVIMENTACAO",mov);
  }

}

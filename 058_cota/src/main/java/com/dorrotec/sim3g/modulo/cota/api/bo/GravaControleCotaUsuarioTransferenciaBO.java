/*
 * Records planned transfers from one user's quota share to other users under the same supervisor,
 * as MOV movements created with processed flag 0. For each destination user, it finds the
 * destination share and any matching MOV between the same origin and destination. It then updates
 * that movement with the new amount, creates one, or deletes it when the amount is null or not
 * positive. Balances are not changed here.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.dao.api.ICotaMovimentacaoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;

public class GravaControleCotaUsuarioTransferenciaBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    BigDecimal[] qtds = (BigDecimal[])contexto.get("QUANTIDADES");
    Long[] usuarios = (Long[])contexto.get("USUARIOS");
    Usuario usuario = (Usuario)contexto.get("USUARIO_RESPONSAVEL");
    ControleCotaUsuario ccuOrigem = (ControleCotaUsuario)contexto.getUnsafe("CONTROLECOTAUSUARIO");
    String motivo = (String)contexto.get("MOTIVO");
    
    // Destination shares are looked up under the origin's supervisor control, so transfers stay
    // within it.
    ControleCotaSupervisor ccs = ccuOrigem.getControleCotaSupervisor();
    
    IUsuarioDAO daoUsuario = (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
    IControleCotaUsuarioDAO daoCotaUsuario = (IControleCotaUsuarioDAO) DAOFactory.getDao(ControleCotaUsuario.class);
    ICotaMovimentacaoDAO daoMovimentacao = (ICotaMovimentacaoDAO) DAOFactory.getDao(CotaMovimentacao.class);


    String sglOp = "MOV";
    
    for (int i = 0; i < usuarios.length; i++) {
      Usuario u = (Usuario)daoUsuario.findByPk(usuarios[i]);
      ControleCotaUsuario ccuDestino = daoCotaUsuario.busca(u,ccs);
      // The existing movement is looked up first so that repeated saves edit it instead of
      // duplicating it.
      CotaMovimentacao mov = daoMovimentacao.busca(ccuOrigem,ccuDestino,false,sglOp);
      
      if(qtds[i]!=null && qtds[i].doubleValue()>0){
        if(mov==null){
          mov = new CotaMovimentacao();
          mov.setControleCotaUsuarioOrigem(ccuOrigem);
          mov.setControleCotaUsuarioDestino(ccuDestino);
          mov.setIdnProcessado((byte)0);
          mov.setSglTipoMovimentacao(sglOp);
          mov.setUsuarioResponsavel(usuario);
          mov.setMotivo(motivo);
        }
        mov.setDataAtualizacao(DateUtil.newDate());
        mov.setQuantidade(qtds[i]);
        daoMovimentacao.persist(mov);
      }else if(mov!=null){
        // A null or non-positive amount cancels a previously planned transfer.
        daoMovimentacao.remove(mov);
      }
    }
  }

}

/*
 * Records or updates supervisor quota shares under one quota control, using parallel arrays of
 * user ids and quantities from the context. For each index it loads the user and looks up that
 * user's existing share. It then creates a share, adjusts the one it found, or leaves it alone.
 * Both arrays are read by the same index, so QUANTIDADES must be at least as long as USUARIOS.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaSupervisorDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class GravaControleCotaSupervisoresBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    ControleCota cc = (ControleCota)contexto.get("CONTROLECOTA");
    BigDecimal[] quantidades = (BigDecimal[])contexto.get("QUANTIDADES");
    Long[] usuarios = (Long[])contexto.get("USUARIOS");
    
    IUsuarioDAO daoUsuario = (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
    IControleCotaSupervisorDAO daoSupervisor = (IControleCotaSupervisorDAO)DAOFactory.getDao(ControleCotaSupervisor.class);
    
    // One timestamp is shared by every record created in this call.
    Date hoje = DateUtil.newDate(); 

    for(int i=0; i<usuarios.length; i++){
      Usuario u = (Usuario)daoUsuario.findByPk(usuarios[i]);
      ControleCotaSupervisor ccu = daoSupervisor.busca(u, cc);
      BigDecimal qtd = quantidades[i];
      
      // A new share is created only for a positive amount; a user with no share and a null or zero
      // amount is skipped.
      if(ccu==null && (qtd!=null && qtd.doubleValue()>0)){
        ccu = new ControleCotaSupervisor();
        ccu.setDataCadastro(hoje);
        ccu.setDataAtualizacao(hoje);
        ccu.setQuantidadeCedida(qtd);
        ccu.setQuantidadeDisponivel(qtd);
        ccu.setControleCota(cc);
        ccu.setUsuarioSupervisor(u);
        daoSupervisor.persist(ccu);
      }else if(ccu!=null && qtd!=null){
        BigDecimal qtdCedida = ccu.getQuantidadeCedida();
        BigDecimal qtdDisp = ccu.getQuantidadeDisponivel(); 
        
        // For an existing share, the available amount moves by the difference between the new and
        // old ceded amounts. For example, ceded 100, available 30 and new 80 give available 30 +
        // (80 − 100) = 10. An equal amount skips the write, and a null amount leaves the share
        // unchanged.
        if(qtdCedida.compareTo(qtd)!=0){
          BigDecimal novaQtdDisponivel = qtdDisp.add(qtd.subtract(qtdCedida));
          ccu.setQuantidadeDisponivel(novaQtdDisponivel);
          ccu.setQuantidadeCedida(qtd);
          daoSupervisor.persist(ccu);
        }
      }
    }
  }

}

/*
 * Distributes a supervisor's available quota among users. For each user id with a positive amount,
 * it creates a new active share whose ceded and available amounts equal that amount and whose used
 * amount is zero. The sum of those amounts is subtracted from the supervisor's available total,
 * and the supervisor is saved once at the end. QUANTIDADES is read by the same index as USUARIOS.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaSupervisorDAO;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class GravaControleCotaUsuarioBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    ControleCotaSupervisor ccs = (ControleCotaSupervisor)contexto.get("CONTROLECOTASUPERVISOR");
    BigDecimal[] quantidades = (BigDecimal[])contexto.get("QUANTIDADES");
    Long[] usuarios = (Long[])contexto.get("USUARIOS");
    
    // With no users it returns before touching the supervisor, so nothing is saved.
    if(usuarios==null || usuarios.length==0) return ;
    
    IUsuarioDAO daoUsuario = (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
    IControleCotaUsuarioDAO daoCotaUsuario = (IControleCotaUsuarioDAO)DAOFactory.getDao(ControleCotaUsuario.class);
    IControleCotaSupervisorDAO daoCotaSupervisor = (IControleCotaSupervisorDAO)DAOFactory.getDao(ControleCotaSupervisor.class);
    
    // Running balance: for example, 100 with amounts 30, null and 20 ends at 50.
    BigDecimal disponivel = ccs.getQuantidadeDisponivel();
    Date hoje = DateUtil.newDate(); 

    for(int i=0; i<usuarios.length; i++){
      Usuario u = (Usuario)daoUsuario.findByPk(usuarios[i]);
      BigDecimal qtd = quantidades[i];
      
      // Every call creates new share records; existing shares for the same user are not looked up.
      if(qtd!=null && qtd.doubleValue()>0){
        disponivel = disponivel.subtract(qtd);
        ControleCotaUsuario ccu = new ControleCotaUsuario();
        ccu.setDataCadastro(hoje);
        ccu.setDataAtualizacao(hoje);
        ccu.setQuantidadeCedida(qtd)      ;
        ccu.setQuantidadeDisponivel(qtd);
        ccu.setQuantidadeUtilizada(dec(0));
        ccu.setControleCotaSupervisor(ccs);
        ccu.setIdnAtivo((byte)1);
        ccu.setUsuario(u);
        daoCotaUsuario.persist(ccu);
      }
    }
    ccs.setQuantidadeDisponivel(disponivel);
    daoCotaSupervisor.persist(ccs);
  }

  /**
   * BigDecimal.valueOf uses the double's string form, so 0 becomes 0.0.
   */
  private BigDecimal dec(double val){
    return BigDecimal.valueOf(val);
  }

}

/*
 * Adjusts a user's quota share toward the target value VALOR by comparing it with the current
 * available amount. If available is above the target, it stores a pending SUB movement for the
 * difference and leaves balances untouched. If available is below the target, it records an ADI
 * movement already marked processed and moves the difference from the supervisor's pool into the
 * user's share at once. If they are equal, it drops the movement it reused. The available amount
 * read before any change is put in the context as QUANTIDADE_ORIGINAL.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICotaMovimentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class GravaControleCotaUsuarioAjusteBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    String subtracao = "SUB";
    ControleCotaUsuario ccu = (ControleCotaUsuario)contexto.get("CONTROLECOTAUSUARIO");
    String observacao = (String)contexto.get("OBSERVACAO");
    BigDecimal valor = (BigDecimal)contexto.get("VALOR");
    BigDecimal emTransito = (BigDecimal)contexto.getUnsafe("COTA_EM_TRANSITO");
    Usuario usuario = (Usuario)contexto.get("USUARIO");
    if(emTransito==null) BigDecimal.valueOf(0);
    
    BigDecimal disponivel = ccu.getQuantidadeDisponivel();
    ICotaMovimentacaoDAO dao = (ICotaMovimentacaoDAO)DAOFactory.getDao(CotaMovimentacao.class);
    // Reuses the first movement the DAO returns for this share and the SUB code, so repeated
    // adjustments edit one record instead of adding more.
    List dados = dao.busca(ccu, false, subtracao);
    CotaMovimentacao cm;
    if(dados.size()>0){
      cm = (CotaMovimentacao) dados.get(0);
    }else{
      cm = new CotaMovimentacao();
      cm.setControleCotaUsuarioOrigem(ccu);
      cm.setUsuarioResponsavel(usuario);
    }
    
    cm.setMotivo(observacao);
    cm.setDataAtualizacao(DateUtil.newDate());
    
    // Example: available 50 and target 30 store a SUB of 20, which is applied to the balances only
    // when processed later.
    if(disponivel.doubleValue()>valor.doubleValue()){
      cm.setSglTipoMovimentacao(subtracao);
      cm.setQuantidade(disponivel.subtract(valor));
      dao.persist(cm);
    }else if(disponivel.doubleValue()<valor.doubleValue()){
      // Example: available 30 and target 50 store an ADI of 20; the supervisor's available drops
      // by 20 and the user's becomes 50. A reused SUB record is switched to ADI here.
      cm.setSglTipoMovimentacao("ADI");
      cm.setQuantidade(valor.subtract(disponivel));
      cm.setIdnProcessado((byte)1);
      cm.setDataMovimentacao(DateUtil.newDate());
      dao.persist(cm);
      
      ControleCotaSupervisor supervisor = ccu.getControleCotaSupervisor();
      BigDecimal novoValor = supervisor.getQuantidadeDisponivel().add(disponivel).subtract(valor);
      supervisor.setQuantidadeDisponivel(novoValor);
      DAOFactory.getDao(ControleCotaSupervisor.class).persist(supervisor);
      
      ccu.setQuantidadeDisponivel(valor);
      DAOFactory.getDao(ControleCotaUsuario.class).persist(ccu);
    }else{
      // A reused record is removed only when its PK is nonzero; a freshly built one is simply not
      // saved.
      if(cm.getPK()!=0){
        dao.remove(cm);
      }
    }
    contexto.set("QUANTIDADE_ORIGINAL",disponivel);
  }

}

/*
 * Applies the pending quota movements returned for a user: MOV transfers first, then SUB
 * subtractions. Each movement lowers the origin share's available amount. A transfer adds the
 * amount to the destination share, and a subtraction returns it to the origin's supervisor pool.
 * Each movement is then marked processed with the amount actually applied. The DAOs, the date and
 * the type codes are fields set in execute and read by processaMovimentacao.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaSupervisorDAO;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.dao.api.ICotaMovimentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ProcessaCotaMovimentacaoBO implements ICommand {

  private ICotaMovimentacaoDAO daoMovimentacao;
  private IControleCotaSupervisorDAO daoSupervisor;
  private IControleCotaUsuarioDAO daoUsuario;
  private Date hoje;
  private String sglSub;
  private String sglTrn;
  /**
   * Set to true after the first run and never reset, so one instance processes at most once; later
   * calls do nothing.
   */
  private boolean jaFoiExecutado = false;

  public void execute(Context contexto) throws Exception {

    if (!jaFoiExecutado) {
      Usuario usuario = (Usuario) contexto.get("USUARIO");

      daoMovimentacao = (ICotaMovimentacaoDAO) DAOFactory.getDao(CotaMovimentacao.class);
      daoUsuario = (IControleCotaUsuarioDAO) DAOFactory.getDao(ControleCotaUsuario.class);
      daoSupervisor = (IControleCotaSupervisorDAO) DAOFactory.getDao(ControleCotaSupervisor.class);
      hoje = DateUtil.newDate();


      // TRANSFERENCIAS
      sglTrn = "MOV";
      // Transfers run before subtractions, so a subtraction from a share sees its balance already
      // lowered by that share's transfers.
      processaMovimentacao(daoMovimentacao.busca(false, sglTrn, usuario));

      // SUBTRACOES
      sglSub = "SUB";
      processaMovimentacao(daoMovimentacao.busca(false, sglSub, usuario));

      jaFoiExecutado = true;
    }
  }

  private void processaMovimentacao(List movimentacoes) throws Exception {
    Iterator it = movimentacoes.iterator();
    while (it.hasNext()) {
      CotaMovimentacao mv = (CotaMovimentacao) it.next();
      ControleCotaUsuario origem = mv.getControleCotaUsuarioOrigem();
      ControleCotaUsuario destino = mv.getControleCotaUsuarioDestino();
      
      BigDecimal qtd = mv.getQuantidade();
      BigDecimal disponivel = origem.getQuantidadeDisponivel();

      // Se a quantidade disponivel e' menor que a que teria que ser retirada, nao validado antes
      if (disponivel.compareTo(qtd) < 0) {
        qtd = disponivel; // Ajusta a quantidade q foi movimentada (para o usuario supervisor ter a quantidade correta caso exista)
      }

      // Example: available 15 and requested 20 clamp qtd to 15, so the origin ends at 0 and only
      // 15 reaches the destination or the supervisor.
      origem.setQuantidadeDisponivel(disponivel.subtract(qtd));
      origem.setDataAtualizacao(hoje);
      daoUsuario.persist(origem);

      // Relies on sglSub and sglTrn having been set in execute. Any other type code only lowers
      // the origin.
      if (mv.getSglTipoMovimentacao().equals(sglSub)) {
        ControleCotaSupervisor supervisor = origem.getControleCotaSupervisor();
        supervisor.setQuantidadeDisponivel(supervisor.getQuantidadeDisponivel().add(qtd));
        supervisor.setDataAtualizacao(hoje);
        daoSupervisor.persist(supervisor);
      } else if (mv.getSglTipoMovimentacao().equals(sglTrn)) {
        destino.setQuantidadeDisponivel(destino.getQuantidadeDisponivel().add(qtd));
        destino.setDataAtualizacao(hoje);
        daoUsuario.persist(destino);
      }

      mv.setIdnProcessado((byte) 1);
      mv.setDataMovimentacao(hoje);
      // Stores the clamped amount, which can be less than the requested quantity.
      mv.setQuantidadeProcessada(qtd);
      daoMovimentacao.persist(mv);
    }
  }

  /**
   * Lets callers see whether this instance has already applied the movements.
   */
  public boolean isJaFoiExecutado() {
    return jaFoiExecutado;
  }
}

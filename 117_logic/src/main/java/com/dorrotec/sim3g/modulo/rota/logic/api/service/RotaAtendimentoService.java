/*
 * Records a realized route visit for a finished attendance. gravaDados reads the partner, place,
 * route, order, user, week, weekday and fixed-date values from a map under upper-case keys. It
 * turns the weekday number into a route weekday constant. When no route is given, it falls back to
 * the user's first route in force today. It stores the visit through the realized-route entity
 * repository only when a route id is known. The remaining interface methods return null or do
 * nothing.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.service;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IRotaDAO;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.modulo.parceiro.api.IRotaAtendimentoService;
import com.dorrotec.sim3g.modulo.rota.api.ERota;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaRealizadaEntity;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaRealizadaEntityFactory;
import com.dorrotec.sim3g.modulo.rota.logic.api.model.RotaRealizadaEntityRepository;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RotaAtendimentoService  implements IRotaAtendimentoService {

    public RotaAtendimentoService() {
    }

    public void gravaDados(HashMap dados, long atendimentoId, Date posicaoAtendimento, String hora) throws Exception {

      // Each value is cast to Long and unboxed, so a missing key or a value that is not a Long
      // throws before anything is stored.
      long idParceiro   = ((Long)dados.get("IDPARCEIRO")).longValue();
      long idlocal      = ((Long)dados.get("IDLOCAL")).longValue();
      long idRota       = ((Long)dados.get("IDROTA")).longValue();
      long ordem        = ((Long)dados.get("ORDEM")).longValue();
      long idUsuario    = ((Long)dados.get("IDUSUARIO")).longValue();
      long semana       = ((Long)dados.get("SEMANA")).longValue();
      long dia          = ((Long)dados.get("DIA")).longValue();
      long dataTime     = ((Long)dados.get("DATAFIXA")).longValue();
      Date dataFixa;
      // The fixed date arrives as epoch milliseconds, and 0 means there is no fixed date.
      if(dataTime != 0){
          dataFixa = new Date(dataTime);
      }else{
          dataFixa = null;
      }
  
       
      // The weekday number maps to a constant, for example 2 becomes SEG. Numbers outside 1 to 7
      // give null.
      String diaSemanaRota = getDiaSemanaRota(dia); 
      // sem rota informada, usa a primeira rota vigente do usuario
      if(idRota == 0){
          // This DAO is obtained without a session argument. The fallback uses the first route
          // that the query returns for the user and today's date.
          IRotaDAO dao =  (IRotaDAO) DAOFactory.getDao(Rota.class);
          RotaQueryBuilder query = RotaQueryBuilder.and();
          query.usuario(idUsuario);
          query.vigencia(DateUtil.newDate());
          List<Rota> list = dao.execute(query.getQueryObject());
          if(ModelUtil.listNotEmpty(list)){
              idRota = list.get(0).getPK();
          }
      }
      
      // If no route in force was found, idRota is still 0 and no visit is recorded.
      if(idRota != 0){
          RotaRealizadaTO to = new RotaRealizadaTO(0, posicaoAtendimento, hora, null, null, null, idlocal, idRota, atendimentoId, ordem, idParceiro, true, false);
          to.setDia(diaSemanaRota);
          to.setDataFixa(dataFixa);
          // A week of zero is stored as null.
          to.setSemana(semana == 0 ? null : semana);
          RotaRealizadaEntityRepository repo = new RotaRealizadaEntityRepository();
          RotaRealizadaEntity rotaRealizadaEntity = new RotaRealizadaEntityFactory().createNew();
          rotaRealizadaEntity.toRotaRealizadaEntity(to);
          repo.add(rotaRealizadaEntity);
      }
   
    }
    
    /**
     * Maps 1 through 7 to DOM through SAB. A null value or any other number returns null.
     */
    private String getDiaSemanaRota(Long dia) {
        
        String s = null;
        
        if (dia != null) {
            
            switch(dia.intValue()) {
            
            case 1: s = ERota.DOM.toString(); break;
            case 2: s = ERota.SEG.toString(); break;
            case 3: s = ERota.TER.toString(); break;
            case 4: s = ERota.QUA.toString(); break;
            case 5: s = ERota.QUI.toString(); break;
            case 6: s = ERota.SEX.toString(); break;
            case 7: s = ERota.SAB.toString(); break;

            }
            
        }
        return s;
    }

    /**
     * Returns no screen class. getDados returns null, and setDados ignores its argument.
     */
    public Class getTelaRota() throws Exception {
       return null;
    }

    public java.util.HashMap getDados() {
      return null;
    }

    public void setDados(java.util.HashMap dados) {
    }

}

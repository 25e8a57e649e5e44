/*
 * Converts this transfer object, which extends ASlickGridKey, into a DataComemorativa entity.
 * toEntity() starts from a new entity, while toEntity(IPrimaryKey) writes into the one it is
 * given, which must be a DataComemorativa or the cast fails with ClassCastException. Text and
 * combo values are copied only when present, and the two byte indicators are always written. The
 * type is loaded through the DAO, and the primary key is set last from the inherited getId().
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.ITipoDataComemorativaDAO;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class DataComTO extends ASlickGridKey{

  private String descricao;
  private ComboTO mes;
  private ComboTO dia;
  private ComboTO ano;
  private ComboTO tipoDataComemorativa;
  private byte idnRepeteTodoAno;
  private byte idnFeriado;
  
  public String getDescricao() {
    return descricao;
  }
  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }
  public ComboTO getMes() {
    return mes;
  }
  public void setMes(ComboTO mes) {
    this.mes = mes;
  }
  public ComboTO getDia() {
    return dia;
  }
  public void setDia(ComboTO dia) {
    this.dia = dia;
  }
  public ComboTO getAno() {
    return ano;
  }
  public void setAno(ComboTO ano) {
    this.ano = ano;
  }
  public ComboTO getTipoDataComemorativa() {
    return tipoDataComemorativa;
  }
  public void setTipoDataComemorativa(ComboTO tipoDataComemorativa) {
    this.tipoDataComemorativa = tipoDataComemorativa;
  }
  public byte getIdnRepeteTodoAno() {
    return idnRepeteTodoAno;
  }
  public void setIdnRepeteTodoAno(byte idnRepeteTodoAno) {
    this.idnRepeteTodoAno = idnRepeteTodoAno;
  }
  
  public byte getIdnFeriado() {
    return idnFeriado;
  }
  public void setIdnFeriado(byte idnFeriado) {
    this.idnFeriado = idnFeriado;
  }
  
  
  @Override
  public DataComemorativa toEntity() {
    return toEntity(new DataComemorativa());
  }
  
  @Override
  public DataComemorativa toEntity(IPrimaryKey entity) {
    DataComemorativa p = (DataComemorativa) entity;
    
    ITipoDataComemorativaDAO tdt;
    
    try {
      
      // A null description and null combos are skipped, so when an existing entity is passed in,
      // its current values for those fields are kept rather than cleared.
      if(descricao != null){
        p.setDescricao(descricao);
      }
      if(mes != null){
        p.setMes(mes.getIdLong()); 
      }
      if(dia != null){
        p.setDia(dia.getIdLong());
      }
      // An ano combo whose id is 0 is treated like no year: ano with getIdLong() 0 leaves the
      // entity's year unchanged, while a nonzero id such as 5 is stored as 5.
      if(ano!=null && ano.getIdLong()!=0){
        p.setAno(ano.getIdLong());
      }
      
      // Written unconditionally, so a TO left with its defaults stores 0 for both indicators and
      // overwrites the entity's values.
      p.setIdnRepeteTodoAno(idnRepeteTodoAno);     
      p.setIdnFeriado(idnFeriado);
      
      // The DAO is looked up even when no type is selected. A DAOException from the lookup or from
      // findByPk skips the rest of the block. In that case setPK is not reached and the exception
      // is rethrown as an IllegalStateException.
      tdt = (ITipoDataComemorativaDAO) DAOFactory.getDao(TipoDataComemorativa.class);
      
      if(tipoDataComemorativa != null){
        p.setTipoDataComemorativa((TipoDataComemorativa)tdt.findByPk(tipoDataComemorativa.getIdLong()));
      }
      
      p.setPK(this.getId());
      
    } catch (DAOException e) {
      throw new IllegalStateException(e);
    }
    
    return p;
  }  
}

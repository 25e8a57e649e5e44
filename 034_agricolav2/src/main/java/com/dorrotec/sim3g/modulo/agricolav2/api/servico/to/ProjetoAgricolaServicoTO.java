package com.dorrotec.sim3g.modulo.agricolav2.api.servico.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IServicoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Classe que representa os dados preenchidos na tela de servico para 
 * o projeto agricola area. Classe usada para apresentar os dados 
 * na visualizacao de dados no grid slick
 */
public class ProjetoAgricolaServicoTO extends ASlickGridKey {

  /**
   * A null value here is written to the entity as null by toEntity.
   */
  private Date data;

  private BigDecimal tamanhoArea, valorTotalServico;

  private String tempo;

  private String observacao;

  private ComboTO servico;

  private ComboTO projetoAgricolaArea;

  private ComboTO tipoServico;

  private ComboTO estagio;

  private ComboTO usuario;

  /**
   * Primitive long, so it is 0 rather than null when unset, unlike idPontoGpsArea.
   */
  private long qtdImagens;
  
  private Long idPontoGpsArea;
  
  /**
   * Construtor padrao para esta classe de transfer object.
   */
  public ProjetoAgricolaServicoTO() {
    super();
  }

  /**
   * Construtor para este tipo de dado que recebe como parametro uma
   * entidade do tipo servico realizado. Este construtor apenas seta
   * o id de ASlickGridKey e seta os dados de servico realizado
   * nas propriedades usadas na aplicacao. Este construtor ira contruir
   * os campos de combo to das associacoes entre as classes.
   *
   * @param sr objeto modelo que esta classe de transferencia ira
   * representar. Ou seja, em cada selecao do grid de servico para o
   * projeto agricola uma instancia de servico realizado sera representada
   * por esta classe.
   */
  public ProjetoAgricolaServicoTO(ServicoRealizado sr) {
    // sr must not be null; its key and plain values are copied as they are.
    super();
    setId(sr.getPK());
    this.data = sr.getData();
    this.tamanhoArea = sr.getTamanhoArea();
    this.tempo = sr.getTempo();
    this.valorTotalServico = sr.getValorTotalServico();
    this.observacao = sr.getObservacao();

    // Each association becomes a ComboTO of key and description, and stays null when the entity
    // has none.
    if(sr.getProjetoAgricolaArea() != null)
      this.projetoAgricolaArea = new ComboTO(sr.getProjetoAgricolaArea().getPK(), sr.getProjetoAgricolaArea().getDescricao());
    
    if(sr.getServico() != null) {
      this.servico = new ComboTO(sr.getServico().getPK(), sr.getServico().getDescricao());
      // The service type is read through the service, so it stays null when either is missing.
      if(sr.getServico().getTipoServico()!=null)
        this.tipoServico = new ComboTO(sr.getServico().getTipoServico().getPK(), sr.getServico().getTipoServico().getDescricao());
    }
    
    if(sr.getEstagio() != null)
      this.estagio = new ComboTO(sr.getEstagio().getPK(), sr.getEstagio().getDescricao());
    
    if(sr.getUsuario() != null)
      this.usuario = new ComboTO(sr.getUsuario().getPK(), sr.getUsuario().getDescricao());
  }

  /**
   * Retorna o projeto agricola area associado ao 
   * servico realizado.
   *
   * @return the projetoAgricolaArea
   */
  public ComboTO getProjetoAgricolaArea() {
    return projetoAgricolaArea;
  }

  /**
   * Seta o projeto agricola area
   *
   * @param projetoAgricolaArea the projetoAgricolaArea to set
   */
  public void setProjetoAgricolaArea(ComboTO projetoAgricolaArea) {
    this.projetoAgricolaArea = projetoAgricolaArea;
  }

  /**
   * Retorna a data do servico realizado.
   *
   * @return the data
   */
  public Date getData() {
    return data;
  }

  /**
   * Seta a data
   *
   * @param data the data to set
   */
  public void setData(Date data) {
    this.data = data;
  }

  /**
   * @return the servico
   */
  public ComboTO getServico() {
    return servico;
  }

  /**
   * @param servico the servico to set
   */
  public void setServico(ComboTO servico) {
    this.servico = servico;
  }

  /**
   * @return the tamanhoArea
   */
  public BigDecimal getTamanhoArea() {
    return tamanhoArea;
  }

  /**
   * @param tamanhoArea the tamanhoArea to set
   */
  public void setTamanhoArea(BigDecimal tamanhoArea) {
    this.tamanhoArea = tamanhoArea;
  }

  /**
   * @return the tempo
   */
  public String getTempo() {
    return tempo;
  }

  /**
   * @param tempo the tempo to set
   */
  public void setTempo(String tempo) {
    this.tempo = tempo;
  }

  /**
   * @return the estagio
   */
  public ComboTO getEstagio() {
    return estagio;
  }

  /**
   * @param estagio the estagio to set
   */
  public void setEstagio(ComboTO estagio) {
    this.estagio = estagio;
  }

  /**
   * @return the valorTotalServico
   */
  public BigDecimal getValorTotalServico() {
    return valorTotalServico;
  }

  /**
   * @param valorTotalServico the valorTotalServico to set
   */
  public void setValorTotalServico(BigDecimal valorTotalServico) {
    this.valorTotalServico = valorTotalServico;
  }

  /**
   * @return the observacao
   */
  public String getObservacao() {
    return observacao;
  }

  /**
   * @param observacao the observacao to set
   */
  public void setObservacao(String observacao) {
    this.observacao = observacao;
  }

  /**
   * @return the usuario
   */
  public ComboTO getUsuario() {
    return usuario;
  }

  /**
   * @param usuario the usuario to set
   */
  public void setUsuario(ComboTO usuario) {
    this.usuario = usuario;
  }

  /**
   * Cria uma nova entidade do tipo servico realizado iniciando
   * os dados a partir desta classe de transferencia.
   *
   * @return um novo objeto do tipo servico realizado com valores
   * definidos atraves desta classe de transferencia.
   */
  @Override
  public ServicoRealizado toEntity() {
    // Starts from a new entity, so associations whose combo or id is null keep the entity's
    // defaults.
    return toEntity(new ServicoRealizado());
  }

  /**
   * Seta na entidade modelo os dados definidos. Ou
   * seja, a partir de um servico realizado definido sera
   * setado todos os dados que esta classe de transferencia
   * apresentar e as associacoes definidas para as
   * entidades correspondentes.
   *
   * @param entity entidade que tera seus dados preenchidos
   * com os dados presentes na classe de transferencia
   */
  @Override
  public ServicoRealizado toEntity(IPrimaryKey entity) {
    // Any IPrimaryKey that is not a ServicoRealizado fails here with a ClassCastException.
    ServicoRealizado s = (ServicoRealizado) entity;
    // Plain fields are always overwritten, even with null, so a partly filled transfer object
    // clears values on an existing entity.
    s.setObservacao(observacao);
    s.setValorTotalServico(valorTotalServico);
    s.setTempo(tempo);
    s.setTamanhoArea(tamanhoArea);
    s.setData(data);
    
    try{
      // An association is replaced only when both the combo and its id are set; otherwise the
      // entity keeps the value it already had.
      if (usuario != null && usuario.getId() != null) {
        IUsuarioDAO usu = DAOFactory.getDao(Usuario.class);
        s.setUsuario(usu.findByPk(usuario.getIdLong()));
      }
  
      if (projetoAgricolaArea != null && projetoAgricolaArea.getId() != null) {
        IProjetoAgricolaAreaDAO proAgrAr = DAOFactory.getDao(ProjetoAgricolaArea.class);
        s.setProjetoAgricolaArea(proAgrAr.findByPk(projetoAgricolaArea.getIdLong()));
      }
  
      if (estagio != null && estagio.getId() != null) {
        IEstagioDAO est = DAOFactory.getDao(Estagio.class);
        s.setEstagio(est.findByPk(estagio.getIdLong()));
      }
  
      if (servico != null && servico.getId() != null) {
        IServicoDAO serv = DAOFactory.getDao(Servico.class);
        s.setServico(serv.findByPk(servico.getIdLong()));
      }
    } catch (DAOException e) {
      e.printStackTrace();
    }

    // The key is set last, from this object's id, whatever key the given entity carried before.
    s.setPK(getId());
    return s;
  }

  /**
   * @return the qtdImagens
   */
  public long getQtdImagens() {
    return qtdImagens;
  }

  /**
   * @param qtdImagens the qtdImagens to set
   */
  public void setQtdImagens(long qtdImagens) {
    this.qtdImagens = qtdImagens;
  }

/**
 * Neither this field nor qtdImagens is written by toEntity.
 */
public Long getIdPontoGpsArea() {
	return idPontoGpsArea;
}

public void setIdPontoGpsArea(Long idPontoGpsArea) {
	this.idPontoGpsArea = idPontoGpsArea;
}

/**
 * Filled from the service's type in the constructor but never written by toEntity; the entity gets
 * its service only through the servico combo.
 */
public ComboTO getTipoServico() {
	return tipoServico;
}

public void setTipoServico(ComboTO tipoServico) {
	this.tipoServico = tipoServico;
}
  
  

}

/*
 * Data access for BemPatrimonial records on top of PocketDAO. It names BemPatrimonial as the
 * accessed class and builds a new BemPatrimonialValidacao each time a validator is asked for. It
 * also adds a few lookups and a removal that cascades to one detail record. Active records come
 * from FindBy with flag value 1, and the records of a Local are read from that Local's own
 * association instead of being searched. Removal looks at the type abbreviation and deletes the
 * matching detail record through the DAO that DAOFactory returns for that detail class. Only then
 * does it let PocketDAO delete the base record.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IBemPatrimonialDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalEstagio;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalRaca;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonEquipamento;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialAnimal;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImovel;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.entity.api.model.agricola.EstadoConservacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoBemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoEquipamento;
import com.dorrotec.sim3g.validation.api.entity.BemPatrimonialValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BemPatrimonialDAO extends PocketDAO implements IBemPatrimonialDAO {
  
  public BemPatrimonialDAO() throws DAOException{

  }
  
  /**
   * Reports BemPatrimonial as the entity class this DAO serves.
   */
  public Class getAcessedClass() {
    return BemPatrimonial.class;
  }

  /**
   * A new validator is created on every call, so no validator state is kept between calls.
   */
  public EntityValidator getValidador() {
    return new BemPatrimonialValidacao();
  }

  /**
   * Delegates to FindBy with active flag value 1 and passes this DAO along as the context for the
   * search.
   */
  public List buscaAtivos() throws DAOException {
    return FindBy.findByAtivo((byte) 1, this);
  }

  /**
   * Answers from the Local's association without running a search, so local must not be null. When
   * the association is null, a new empty list is returned so callers can iterate without a null
   * check.
   */
  public List busca(Local local) throws DAOException {
    
    if(local.getBemPatrimonialList() == null){
      return new ArrayList(0);
    }
    
    return local.getBemPatrimonialList();
  }

  public List busca(Parceiro cliente, Local local, EstadoConservacao estadoConservacao) throws DAOException {
    throw new DAOException("Nao implementado");
  }

  public List buscaBemAnimal(Parceiro cliente, Local local, TipoBemPatrimonial tipobem, EstadoConservacao estadoConservacao, TipoAnimal tipoAnimal, AnimalFinProdutiva finalidaProdutiva, AnimalRaca raca, AnimalEstagio estagio,
                             BigDecimal consumoRacaoInicial, BigDecimal consumoRacaoFinal, BigDecimal qtdeBensInicial, BigDecimal qtdeBensFinal, BigDecimal valorBemInicial, BigDecimal valorBemFinal) throws DAOException {
    throw new DAOException("Nao implementado");
  }

  public List buscaBemEquipamento(Parceiro cliente, Local local, TipoBemPatrimonial tipobem, EstadoConservacao estadoConservacao, TipoEquipamento tipoEquipamento, EquipamentoMarca marca, Long anoFabricacaoInicial,
                                  Long anoFabricacaoFinal, BigDecimal qtdeBensInicial, BigDecimal qtdeBensFinal, BigDecimal valorBemInicial, BigDecimal valorBemFinal) throws DAOException {
    throw new DAOException("Nao implementado");
  }

  public List buscaBemImovel(Parceiro cliente, Local local, TipoBemPatrimonial tipobem, EstadoConservacao estadoConservacao, BigDecimal qtdeBensInicial, BigDecimal qtdeBensFinal, BigDecimal valorBemInicial,
                             BigDecimal valorBemFinal) throws DAOException {
    throw new DAOException("Nao implementado");
  }

  public List busca(Parceiro cliente, Local local, EstadoConservacao estadoConservacao, TipoBemPatrimonial tipoBem) throws DAOException {
    throw new DAOException("Nao implementado");
  }


  public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
    throw new DAOException("Nao implementado");
  }
  
  /**
   * The element must be a BemPatrimonial whose getTipoBemPatrimonial is non-null. The detail
   * record is removed first and the base record last.
   */
  public void remove(IPrimaryKey element) throws DAOException {
    
    BemPatrimonial bem = (BemPatrimonial) element;
    
    String sgl = bem.getTipoBemPatrimonial().getSglTipoBemPatrimonial();
    // A null abbreviation becomes the empty string so the equals checks below can run; they then
    // match nothing and only the base record is removed.
    if (sgl == null) {
      sgl = "";
    }
    
    // The three abbreviations are distinct values, so at most one detail removal runs: BA removes
    // the animal detail, BM the equipment detail and BB the property detail. Any other value, such
    // as "XX", goes straight to the base removal.
    if(sgl.equals("BA")){
      DAOFactory.getDao(BemPatrimonialAnimal.class).remove(bem.getBemPatrimonialAnimal());
    }
    
    if(sgl.equals("BM")){
      DAOFactory.getDao(BemPatrimonEquipamento.class).remove(bem.getBemPatrimonEquipamento());
    }
    
    if(sgl.equals("BB")){
      DAOFactory.getDao(BemPatrimonialImovel.class).remove(bem.getBemPatrimonialImovel());
    }
    
    // Removes the BemPatrimonial itself through the inherited implementation once any detail is
    // gone.
    super.remove(element);
  }

	public List busca(List localList, TipoBemPatrimonial tipo) throws DAOException {
		throw new DAOException("Não implementado...");
	}
  
}

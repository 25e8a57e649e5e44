/*
 * Declares what a PesquisaPerguntaResultadoEntity offers. Getters read the observation, the value,
 * the linked PesquisaResultado and PesquisaPergunta identities, and the attached option entities.
 * The option entities can be read as a list or one at a time by primary key. Mutators change those
 * fields and the option list, and all but setPesqPergResultOpcList are marked @AlteraInformacoes.
 * toTO flattens the entity into a PesquisaPerguntaResultadoTO.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.model.PesquisaPerguntaResultadoOpcaoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.util.List;

/**
  * 
  * Métodos para alteração/obtenção de informações.
  *
  **/
 public interface IPesquisaPerguntaResultadoEntity extends IEntityNovo<PesquisaPergResultado>
 {
     public String getObservacao();
 
     public String getValor();
 
     public Identity<PesquisaResultado> getPesquisaResultado();
 
     public Identity<PesquisaPergunta> getPesquisaPergunta();
 
     /**
      * Finds one attached option by its numeric primary key.
      */
     public PesquisaPerguntaResultadoOpcaoEntity getPesqPergResultOpcao(long pk);
 
     /**
      * Returns the attached options as entity wrappers, not as the raw persisted
      * PesquisaPergResulOpcao objects.
      */
     public List<PesquisaPerguntaResultadoOpcaoEntity> getPesqPergResultOpcaoList();
 
     public PesquisaPerguntaResultadoTO toTO();
 
     // ALTERAÇÃO DE INFORMAÇÕES
 
     @AlteraInformacoes
     public void setPesquisaPergunta(PesquisaPerguntaEntity pesquisaPergunta);
 
     @AlteraInformacoes
     public void setPesquisaResultado(PesquisaResultadoEntity pesquisaResultado);
 
     @AlteraInformacoes
     public void setObservacao(String observacao);
 
     @AlteraInformacoes
     public void setValor(String valor);
 
     public void setPesqPergResultOpcList(List<PesquisaPergResulOpcao> list);
 
     @AlteraInformacoes
     public void addPesquisaPergResulOpcao(PesquisaPerguntaResultadoOpcaoEntity pesquisaPergResulOpcao);
 
     /**
      * The option key arrives as a string, and implementations may throw while resolving or
      * removing it.
      */
     @AlteraInformacoes
     public void removePesquisaPerguntaResultadoOpcao(String idPesquisaPergResulOpcao) throws Exception;
 
     /**
      * Removes every attached option, which may involve persistence work and so can throw.
      */
     @AlteraInformacoes
     public void removePesquisaPerguntaResultadoOpcaoList() throws Exception;
 }

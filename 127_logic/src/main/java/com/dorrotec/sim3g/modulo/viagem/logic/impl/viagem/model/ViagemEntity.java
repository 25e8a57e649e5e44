/*
 * Wraps one persistent Viagem row and adds the trip's business logic: getters and setters that
 * delegate to the row, four child collections (adiantamentos, despesas, percursos, atendimentos),
 * cached counts and sums over them, and validation before saving or finalizing. init rebuilds
 * every counter from the row's lists. After that, each add and remove method changes the list and
 * adjusts the same counters by the item's count and value, so the totals stay in step without
 * re-reading the lists. getSaldo and getSomaValorAtendimentos read only these cached counters.
 * Setting the profissional also resets the filial through setUnidadePadrao.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.field.ReturnViagemPercursoKmFinal;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.aprovacao.logic.api.tiposituacaoaprovacao.query.TipoSituacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.query.BuscasFilial;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.ViagemValidacaoFinaliza;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.ViagemValidacaoLogica;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemadiantamento.model.ViagemAdiantamentoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemdespesa.model.ViagemDespesaEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.model.ViagemPercursoEntity;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * All reads and writes go to the wrapped dbEntity, except the aggregate fields below, which are
 * kept in memory and must be kept consistent by the edit methods.
 */
public class ViagemEntity extends AEntity<Viagem>  implements IViagemEntity {

    /**
     * Quantidade de adiantamentos
     */
    private long quantidadeAdiantamentos;
    
    /**
     * Soma dos valores de adiantamentos
     */    
    private BigDecimal somaValorAdiantamentos;
      
    /**
     * Quantidade de despesas
     */
    private long quantidadeDespesas;
    
    /**
     * Soma dos valores de despesas
     */    
    private BigDecimal somaValorDespesas = BigDecimal.ZERO;
       
    /**
     * Quantidade de percursos
     */   
    private long quantidadePercursos;
    
    /**
     * Soma dos quilômetros dos percursos
     */    
    private long somaKmPercursos;
    
    /**
     * Quantidade de atendimentos
     */
    private long quantidadeAtendimentos;
    
    /**
     * Soma dos valores dos percursos
     */    
    private BigDecimal somaValorPercursos;
    
        
    /**
     * Soma dos valores dos percursos com idnReembolso 1
     */    
    private BigDecimal somaValorPercursosComReembolso;
    
    /**
     * Soma dos quilômetros dos percursos com idnReembolso 1
     */    
    private long somaKmPercursosComReembolso;

    // Construtores
    
    public ViagemEntity () {
    	// Starts from an empty Viagem row, so every child list begins null until an add method
    	// creates it.
    	super(new Viagem());
    }
    
    public ViagemEntity (Viagem viagem) {
    	super(viagem);
    }
    
    /**
     * Rebuilds every aggregate from the row's current lists, starting each from zero, so it can be
     * run again after the lists change. Until it has run, somaValorAdiantamentos,
     * somaValorPercursos and somaValorPercursosComReembolso are null and the matching edit methods
     * cannot add to them.
     */
    protected void init() {
        this.quantidadeAdiantamentos = 0;
        this.somaValorAdiantamentos = DecimalUtils.zero();
        List<ViagemAdiantamento> adiantamentos = this.dbEntity.getViagemAdiantamentoList();
        if (adiantamentos != null && adiantamentos.size() > 0) {
        	// The count includes rows whose valor is null, while the sum skips them. For example,
        	// values 100, null and 50 give a quantidade of 3 and a soma of 150.
        	this.quantidadeAdiantamentos = adiantamentos.size();
            for (ViagemAdiantamento adiantamento: adiantamentos) {
                 if (adiantamento.getValor() != null) {
                	 this.somaValorAdiantamentos = this.somaValorAdiantamentos.add(adiantamento.getValor());
                 }
            }
        }
        
        this.quantidadeDespesas = 0;
        this.somaValorDespesas = DecimalUtils.zero();
        List<ViagemDespesa> despesas = this.dbEntity.getViagemDespesaList();
        if (despesas != null && despesas.size() > 0) {
        	// As with adiantamentos, an item with a null valor is counted but contributes nothing
        	// to the sum.
        	this.quantidadeDespesas = despesas.size();
            for (ViagemDespesa despesa: despesas) {
                if (despesa.getValor() != null) {
                	this.somaValorDespesas = this.somaValorDespesas.add(despesa.getValor());
                }
            }
        }       
        
        this.quantidadePercursos = 0;
        this.somaKmPercursos = 0;
        this.somaKmPercursosComReembolso = 0;
        this.somaValorPercursos = DecimalUtils.zero();
        this.somaValorPercursosComReembolso = DecimalUtils.zero();
        List<ViagemPercurso> percursos = this.dbEntity.getViagemPercursoList();
        if (percursos != null && percursos.size() > 0) {
        	this.quantidadePercursos = percursos.size();
        	for (ViagemPercurso percurso: percursos) {
        		// A percurso with idnReembolso 1 is added to both the reimbursable subtotal and
        		// the overall totals below, so the overall totals always include the reimbursable
        		// part. For example, percursos of 100 km (reimbursed) and 40 km (not reimbursed)
        		// give somaKmPercursos 140 and somaKmPercursosComReembolso 100.
        		if (percurso.getIdnReembolso() == 1) {
        			this.somaKmPercursosComReembolso += percurso.getKmPercurso();
        			this.somaValorPercursosComReembolso = this.somaValorPercursosComReembolso.add(percurso.getValor());
        		}
        		this.somaKmPercursos += percurso.getKmPercurso();
        		this.somaValorPercursos = this.somaValorPercursos.add(percurso.getValor());
        	}
        }
        
        this.quantidadeAtendimentos = 0;
        List<Atendimento> atendimentos = this.dbEntity.getAtendimentoList();
        if (atendimentos != null && atendimentos.size() > 0) {
        	// Only the number of atendimentos is tracked. Their value is derived later from
        	// percursos and despesas in getSomaValorAtendimentos.
        	this.quantidadeAtendimentos = atendimentos.size();
        }       
    }
        
    /**
     * Only percursos with idnReembolso 1 count here. For example, reimbursed percursos of 200 plus
     * despesas of 150 minus adiantamentos of 300 give a saldo of 50. A negative result means the
     * adiantamentos exceed what is owed.
     */
    @Override
    public BigDecimal getSaldo() {
    	// Retorna a soma dos percursos com reembolso somados às despesas menos os adiantamentos
    	return getSomaValorPercursos((byte) 1).add(getSomaValorDespesas()).subtract(getSomaValorAdiantamentos());
    }
    
    @Override
    public String getSglOrigem() {
        return this.dbEntity.getSglOrigem();
    }
    
    @Override
    public Identity<UsuarioEntity> getUsuarioProfissional() {
        return Identity.createFrom(this.dbEntity.getUsuarioProfissional());
    }
    
    @Override
    public Identity<FilialEntity> getLocalFilial() {
        return Identity.createFrom(this.dbEntity.getLocalFilial());
    }
    
    /**
     * Retorna o usuário que realizou a viagem.
     */
    public Usuario getProfissional() {
        return this.dbEntity.getUsuarioProfissional();
    }
    
    /**
     * Retorna o local referente a filial.
     */   
    public Local getUnidade() {
        return this.dbEntity.getLocalFilial();
    }

    @Override
    public Date getDataSaida() {
        return this.dbEntity.getDataSaida();
    }

    @Override
    public Date getDataChegada() {
        return this.dbEntity.getDataChegada();
    }
    
    @Override
    public Date getDataUltimaAtualizacao() {
        return this.dbEntity.getDataUltimaAtualizacao();
    }
    
    @Override
    public String getHoraSaida() {
        return this.dbEntity.getHoraSaida();
    }

    @Override
    public String getHoraChegada() {
        return this.dbEntity.getHoraChegada();
    }
    
    @Override
    public String getHoraUltimaAtualizacao() {
        return this.dbEntity.getHoraUltimaAtualizacao();
    }
    
    @Override
    public String getOrigem() {
        return this.dbEntity.getOrigem();
    }

    @Override
    public String getDestino() {
        return this.dbEntity.getDestino();
    }

    @Override
    public String getObservacao() {
        return this.dbEntity.getObservacao();
    }
    
    @Override
    public String getSglTipoSituacaoAprovacao() {
        // Returns null instead of failing when no approval situation has been assigned yet.
        return this.dbEntity.getTipoSituacaoAprovacao() == null ? null : this.dbEntity.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
    }
    
    // campo não persistente
    @Override
    public boolean isPendente() {
        return this.dbEntity.isPendente();
    }
    
    // campo não persistente
    public boolean isAprovado() {
    	return this.dbEntity.isAprovado();
    }
    
    // campo não persistente
    @Override
    public boolean isReprovado() {
    	return this.dbEntity.isReprovado();
    }
    
    // campo não persistente
    @Override
    public boolean isFinalizada() {
    	return this.dbEntity.isFinalizada();
    }
    
    @Override
    public void finalizarViagem() throws Exception {
    	// Marks the registration as finished, then moves the approval situation to the one with
    	// sigla PD, loaded through a query on TipoSituacaoAprovacao.
    	this.dbEntity.setIdnCadastroFinalizado((byte) 1);
    	
    	TipoSituacaoAprovacaoQueryBuilder query = new TipoSituacaoAprovacaoQueryBuilder();
    	query.sglTipoSituacaoAprovacao("PD");
    	this.dbEntity.setTipoSituacaoAprovacao(query.getUniqueResult(true, false, true));
    }

    @Override
    public void setUsuarioProfissional(Identity<UsuarioEntity> usuarioProfissional) throws Exception {
    	if (usuarioProfissional == null) {
    		this.dbEntity.setUsuarioProfissional(null);
    	} else {
			// Loads the Usuario row by the identity's numeric key, so the row stores the real
			// entity and not just the id.
			this.dbEntity.setUsuarioProfissional(DAOFactory.getDao(Usuario.class).findByPk(usuarioProfissional.longValue())); 
    	}
		// Always recalculates the filial from the new profissional, which overwrites any filial
		// set before. To keep a different filial, call setLocalFilial after this method.
		setUnidadePadrao();
	}

    @Override
    public void setLocalFilial(Identity<FilialEntity> localFilial) throws Exception {
    	if (localFilial == null) {
    		this.dbEntity.setLocalFilial(null);
    	} else {
    		// Like the profissional setter, this resolves the identity to a Local row through its
    		// DAO before storing it.
    		this.dbEntity.setLocalFilial(DAOFactory.getDao(Local.class).findByPk(localFilial.longValue()));
    	}
	}

    @Override
    public void setDataSaida(Date dataSaida) {
        this.dbEntity.setDataSaida(dataSaida);
    }

    @Override
    public void setDataChegada(Date dataChegada) {
        this.dbEntity.setDataChegada(dataChegada);
    }
    
    @Override
    public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
        this.dbEntity.setDataUltimaAtualizacao(dataUltimaAtualizacao);
    }

    @Override
    public void setHoraSaida(String horaSaida) {
        this.dbEntity.setHoraSaida(horaSaida);
    }
    
    @Override
    public void setHoraChegada(String horaChegada) {
        this.dbEntity.setHoraChegada(horaChegada);
    }
    
    @Override
    public void setHoraUltimaAtualizacao(String horaUltimaAtualizacao) {
        this.dbEntity.setHoraUltimaAtualizacao(horaUltimaAtualizacao);
    }

    @Override
    public void setOrigem(String origem) {
        this.dbEntity.setOrigem(origem);
    }

    @Override
    public void setDestino(String destino) {
        this.dbEntity.setDestino(destino);
    }

    @Override
    public void setObservacao(String observacao) {
        this.dbEntity.setObservacao(observacao);
    }

    @Override
    public void setIdnExportadoErp(byte idnExportadoErp) {
        this.dbEntity.setIdnExportadoErp(idnExportadoErp);
    }

    /**
     * Retorna a soma dos valores dos adiantamentos da viagem
     */
	@Override
    public BigDecimal getSomaValorAdiantamentos() {
    	return this.somaValorAdiantamentos;
    }
    
	@Override
	public long getQuantidadeAdiantamentos() {
		return this.quantidadeAdiantamentos;
	}
	
    /**
     * Adds the signed amount to the cached sum. Callers pass a negated value to subtract, as
     * removeViagemAdiantamento does.
     */
    public void editSomaValorAdiantamentos(BigDecimal valor) {
    	this.somaValorAdiantamentos = this.somaValorAdiantamentos.add(valor);
    }
    
    /**
     * The count is moved by one in either direction with no lower bound. It stays correct only if
     * every add or remove on the list calls this exactly once.
     */
    public void editQuantidadeAdiantamentos(boolean incrementar) {
		if (incrementar) {
			this.quantidadeAdiantamentos++;
		} else {
			this.quantidadeAdiantamentos--;
		}
	}

	// adiantamentos
    
    @Override
    public ViagemAdiantamentoEntity getViagemAdiantamento(long pk) {
        return EntityHelper.getFromList(pk, this.dbEntity.getViagemAdiantamentoList(), ViagemAdiantamentoEntity.class);
    }

    @Override
    public List<ViagemAdiantamentoEntity> getViagemAdiantamentoList() {
        // Builds a new list of wrapper entities on each call. It is empty when the row has no
        // list, and changes to it do not reach the row's list.
        List<ViagemAdiantamentoEntity> ret = new ArrayList<ViagemAdiantamentoEntity>();
        List<ViagemAdiantamento> adiantamentos = this.dbEntity.getViagemAdiantamentoList();
        if (adiantamentos != null) {
        	for (ViagemAdiantamento viagemadiantamento: adiantamentos) {
                ret.add(EntityHelper.getEntity(viagemadiantamento, ViagemAdiantamentoEntity.class ));
            }
        }
        return ret;
    }

    @Override
    public void addViagemAdiantamento(ViagemAdiantamentoEntity adiantamentoEntity) throws Exception {
    	// Links the child back to this trip before it is stored in the trip's list.
    	adiantamentoEntity.setViagem(this);
    	
        if (this.dbEntity.getViagemAdiantamentoList() == null) {
        	// Creates the list lazily, because a newly built Viagem starts with a null list.
        	this.dbEntity.setViagemAdiantamentoList(new ArrayList<ViagemAdiantamento>(1));
        }
         
        EntityHelper.addToList(adiantamentoEntity, this.dbEntity.getViagemAdiantamentoList());
        
        // Keeps the cached sum and count in step with the list, so getSaldo reflects the new
        // adiantamento without running init again.
        editSomaValorAdiantamentos(adiantamentoEntity.getValor());
        editQuantidadeAdiantamentos(true);
    }

    @Override
    public void removeViagemAdiantamento(long idViagemAdiantamento) throws Exception {    	
    	// Looks up the entity before removing it, because its valor is needed afterwards. For
    	// example, removing an adiantamento of 80 from a sum of 150 leaves 70.
    	ViagemAdiantamentoEntity viagemAdiantamento = getViagemAdiantamento(idViagemAdiantamento);
        EntityListUtils.removeEntityFromList(idViagemAdiantamento, this.dbEntity.getViagemAdiantamentoList());
        
        // Subtracts by adding the value multiplied by -1, reusing the additive edit method.
        editSomaValorAdiantamentos(DecimalUtils.multiplicar(viagemAdiantamento.getValor(), BigDecimal.valueOf(-1)));
        editQuantidadeAdiantamentos(false);
    }
    
    /**
     * Retorna a soma dos valores das despesas da viagem
     */
    @Override
    public BigDecimal getSomaValorDespesas() {
    	return this.somaValorDespesas;
    }
    
	@Override
	public long getQuantidadeDespesas() {
		return this.quantidadeDespesas;
	}

    public void editSomaValorDespesas(BigDecimal valor) {
    	this.somaValorDespesas = this.somaValorDespesas.add(valor);
    }
    
    public void editQuantidadeDespesas(boolean incrementar) {
		if (incrementar) {
			this.quantidadeDespesas++;
		} else {
			this.quantidadeDespesas--;
		}
	}

	// despesas
    
    @Override
    public ViagemDespesaEntity getViagemDespesa(long pk) {
        // Searches the row's despesa list by primary key and wraps the match as a
        // ViagemDespesaEntity.
        return EntityHelper.getFromList(pk, this.dbEntity.getViagemDespesaList(), ViagemDespesaEntity.class);
    }

    @Override
    public List<ViagemDespesaEntity> getViagemDespesaList() {
        List<ViagemDespesaEntity> ret = new ArrayList<ViagemDespesaEntity>();
        List<ViagemDespesa> despesas = this.dbEntity.getViagemDespesaList();
        if (despesas != null) {
        	for (ViagemDespesa viagemDespesa: despesas) {
                ret.add(EntityHelper.getEntity(viagemDespesa, ViagemDespesaEntity.class ));
            }
        }
        return ret;
    }

    @Override
    public void addViagemDespesa(ViagemDespesaEntity despesaEntity) throws Exception {
    	despesaEntity.setViagem(this);
    	
        if (this.dbEntity.getViagemDespesaList() == null) {
        	this.dbEntity.setViagemDespesaList(new ArrayList<ViagemDespesa>(1));
        }
        
        // Adding the despesa to the list, then to the sum and the count, keeps getSaldo and
        // getSomaValorAtendimentos current without reloading.
        EntityHelper.addToList(despesaEntity, this.dbEntity.getViagemDespesaList());

        editSomaValorDespesas(despesaEntity.getValor());
        editQuantidadeDespesas(true);
    }

    @Override
    public void removeViagemDespesa(long idViagemDespesa) throws Exception {
    	// The lookup comes before removal so the despesa's valor is still available to subtract
    	// from the cached sum.
    	ViagemDespesaEntity viagemDespesa = getViagemDespesa(idViagemDespesa);
        EntityListUtils.removeEntityFromList(idViagemDespesa, this.dbEntity.getViagemDespesaList());
        
        editSomaValorDespesas(DecimalUtils.multiplicar(viagemDespesa.getValor(), BigDecimal.valueOf(-1)));
        editQuantidadeDespesas(false);
    }
    
    @Override
    public BigDecimal getSomaValorAtendimentos() {
    	// Gives the average cost per atendimento: reimbursable percurso value plus despesas,
    	// divided by the number of atendimentos. For example, 200 plus 100 over 4 atendimentos
    	// gives 75. With no atendimentos it returns zero instead of dividing by zero.
    	return this.quantidadeAtendimentos == 0 ? DecimalUtils.zero() : DecimalUtils.dividir(this.somaValorPercursosComReembolso.add(this.somaValorDespesas), BigDecimal.valueOf(this.quantidadeAtendimentos), 1);
    }
    
	@Override
	public long getQuantidadeAtendimentos() {
		return this.quantidadeAtendimentos;
	}
   
    public void editQuantidadeAtendimentos(boolean incrementar) {
		if (incrementar) {
			this.quantidadeAtendimentos++;
		} else {
			this.quantidadeAtendimentos--;
		}
	}
    
    @Override
    public void addAtendimento(long idAtendimento) throws Exception {
    	if (this.dbEntity.getAtendimentoList() == null) {
    		this.dbEntity.setAtendimentoList(new ArrayList<Atendimento>(1));
        }
    	// Busca a entidade, informa a viagem e faz o update
    	Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(idAtendimento);
    	atendimento.setViagem(this.dbEntity);
    	DAOFactory.getDao(Atendimento.class).persist(atendimento);
    	
        // Adds to the in-memory list and the count only when the id is not already present, so
        // adding the same atendimento twice counts it once.
        if (EntityListUtils.getObject(idAtendimento, this.dbEntity.getAtendimentoList()) == null) {
        	this.dbEntity.getAtendimentoList().add(atendimento);
        	this.editQuantidadeAtendimentos(true);
        }
    }

    @Override
    public void removeAtendimento(long idAtendimento) throws Exception {
    	// Busca a entidade, informa a viagem como null e faz o update
    	Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(idAtendimento);
    	// Detaches the atendimento from the trip and saves it right away, whether or not it was in
    	// this trip's loaded list.
    	atendimento.setViagem(null);
    	DAOFactory.getDao(Atendimento.class).persist(atendimento);
    	
    	// The count drops only when the id was actually in the list, which protects it from
    	// removals of unknown ids.
    	if (EntityListUtils.getObject(idAtendimento, this.dbEntity.getAtendimentoList()) != null) {
    		EntityListUtils.removeEntityFromList(idAtendimento, this.dbEntity.getAtendimentoList());
    		this.editQuantidadeAtendimentos(false);
    	}
    }
        
    /**
     * Retorna a soma dos valores dos percursos da viagem. Se filtrarPorIdnReembolso for 1, retorna apenas a soma dos percursos que possuem reembolso igual a 1.
     */
    @Override
    public BigDecimal getSomaValorPercursos(byte filtrarPorIdnReembolso) {
    	// A flag of 1 selects the reimbursable subtotal. Any other value, including 0, returns the
    	// total of all percursos.
    	return filtrarPorIdnReembolso == 1 ? this.somaValorPercursosComReembolso : this.somaValorPercursos;
    }  
    
    /**
     * Retorna a soma da quantidade de quilômetros dos percursos da viagem. Se filtrarPorIdnReembolso for 1, retorna apenas a soma dos percursos que possuem reembolso igual a 1.
     */
    @Override
    public long getSomaKmPercursos(byte filtrarPorIdnReembolso) {
    	// Follows the same flag rule as getSomaValorPercursos, but for kilometres.
    	return filtrarPorIdnReembolso == 1 ? this.somaKmPercursosComReembolso : this.somaKmPercursos;
    }    
    
	@Override
	public long getQuantidadePercursos() {
		return this.quantidadePercursos;
	}

	// percursos
    
    @Override
    public ViagemPercursoEntity getViagemPercurso(long pk) {
        return EntityHelper.getFromList(pk, this.dbEntity.getViagemPercursoList(), ViagemPercursoEntity.class);
    }

    @Override
    public List<ViagemPercursoEntity> getViagemPercursoList() {
        List<ViagemPercursoEntity> ret = new ArrayList<ViagemPercursoEntity>();
        List<ViagemPercurso> percursos = this.dbEntity.getViagemPercursoList();
        if (percursos != null) {
        	for (ViagemPercurso viagemPercurso: percursos) {
                ret.add(EntityHelper.getEntity(viagemPercurso, ViagemPercursoEntity.class ));
            }
        }
        return ret;
    }
    
    /**
     * The km delta always goes into the overall total, and also into the reimbursable subtotal
     * when the flag is 1. A negative km subtracts, as used on removal.
     */
    public void editSomaKmPercursos(byte filtrarPorIdnReembolso, long km) {
		if (filtrarPorIdnReembolso == 1) {
			this.somaKmPercursosComReembolso = this.somaKmPercursosComReembolso + km;
		}
		this.somaKmPercursos = this.somaKmPercursos + km;
	}
	
	/**
	 * Same two-level update as editSomaKmPercursos, but for BigDecimal values.
	 */
	public void editSomaValorPercursos(byte filtrarPorIdnReembolso, BigDecimal valor) {
		if (filtrarPorIdnReembolso == 1) {
			this.somaValorPercursosComReembolso = this.somaValorPercursosComReembolso.add(valor);
		}
		this.somaValorPercursos = this.somaValorPercursos.add(valor);
	}
    
    public void editQuantidadePercursos(boolean incrementar) {
		if (incrementar) {
			this.quantidadePercursos++;
		} else {
			this.quantidadePercursos--;
		}
	}

    @Override
    public void addViagemPercurso(ViagemPercursoEntity percursoEntity) throws Exception {
        if (this.dbEntity.getViagemPercursoList() == null) {
        	this.dbEntity.setViagemPercursoList(new ArrayList<ViagemPercurso>(1));
        }
                
        // Here the percurso joins the list before setViagem is called, the reverse of the order
        // used for adiantamentos and despesas.
        EntityHelper.addToList(percursoEntity, this.dbEntity.getViagemPercursoList());
        percursoEntity.setViagem(this);
        
        // The percurso's own idnReembolso decides whether the reimbursable subtotals change, so
        // the counters match what init would compute from the list.
        editSomaKmPercursos(percursoEntity.getIdnReembolso(), percursoEntity.getKmPercurso());
        editSomaValorPercursos(percursoEntity.getIdnReembolso(), percursoEntity.getValor());
        editQuantidadePercursos(true);
    }

    @Override
    public void removeViagemPercurso(long idViagemPercurso) throws Exception {
    	// The lookup happens before removal so the percurso's km, valor and reimbursement flag are
    	// still available to reverse its effect on the totals.
    	ViagemPercursoEntity viagemPercurso = getViagemPercurso(idViagemPercurso);
        EntityListUtils.removeEntityFromList(idViagemPercurso, this.dbEntity.getViagemPercursoList());
        
        // For example, removing a reimbursed 120 km percurso takes a total of 500 down to 380 and
        // a reimbursable subtotal of 300 down to 180.
        editSomaKmPercursos(viagemPercurso.getIdnReembolso(), viagemPercurso.getKmPercurso() * -1);
        editSomaValorPercursos(viagemPercurso.getIdnReembolso(), DecimalUtils.multiplicar(viagemPercurso.getValor(), BigDecimal.valueOf(-1)));
        editQuantidadePercursos(false);
    }
    
    @Override
    public void validarGravarViagem() throws ValidationException {
        // Runs the general save validation against the raw row. Any ValidationException goes
        // straight up to the caller.
        new ViagemValidacaoLogica().isValid(this.dbEntity);
    }
    
    @Override
    public void validarFinalizarViagem() throws ValidationException, WSException {
        // The general finalization rules run first. The km checks below run only if they pass.
        new ViagemValidacaoFinaliza().isValid(this.dbEntity);
        
        // Verifica se algum dos percursos está com quilometragem final menor do que a inicial ou zerada
        boolean erroPercursoNegativo = false;
        boolean erroPercursoZerado = false;
        List<ViagemPercurso> percursos = this.dbEntity.getViagemPercursoList();
        if (percursos != null && percursos.size() > 0) {        	
        	// Stops at the first faulty percurso, so only one error is raised. Within a percurso
        	// the reversed-range test comes first. For example, kmInicial 50 with kmFinal 0 is
        	// reported as negative, not as zerado.
        	for (ViagemPercurso percurso: percursos) {
                if (percurso.getKmInicial() > percurso.getKmFinal()) {
                	erroPercursoNegativo = true;
                	break;
                }
                // In effect this holds whenever kmFinal is 0, whatever kmInicial is.
                if ((percurso.getKmInicial() == 0 && percurso.getKmFinal() == 0) || percurso.getKmFinal() == 0) {
                	erroPercursoZerado = true;
                	break;
                }
            }
            if (erroPercursoNegativo) {
            	throw new WSException("standard.viagem.finalizar.viagem.erro.percurso.negativo");
            }
            if (erroPercursoZerado) {
            	throw new WSException("standard.viagem.finalizar.viagem.erro.percurso.zerado");
            }
            
            // Percorre os percursos e verifica se há o mesmo percurso em outro registro de viagemPercurso com o mesmo veículo
            for (ViagemPercurso percurso: percursos) {
            	// Compares each percurso against every percurso recorded for the same vehicle.
            	// That list can include other trips as well as this one.
            	List<ViagemPercurso> percursosVeiculo = percurso.getVeiculo().getViagemPercursoList();
            	
            	if (percursosVeiculo != null && percursosVeiculo.size() > 0) {
            		// Sorts the vehicle's list in place by kmFinal, so the clash with the smallest
            		// kmFinal is the one reported.
            		Collections.sort(percursosVeiculo, new ComparaLongs(new ReturnViagemPercursoKmFinal()));
            		
            		for (ViagemPercurso percursoVeiculo: percursosVeiculo) {
                        // Skips the percurso itself, matched by primary key.
                        if ( percurso.getPK() != percursoVeiculo.getPK()) {
                        	// Treats the two ranges as overlapping. For example, this 100–200
                        	// against another 150–250 gives 200 > 150 and 100 < 250, so it throws
                        	// with 150 and 250 as message arguments. Ranges that only touch, such
                        	// as 100–150 against 150–250, pass, because 100 >= 150 and 150 > 150
                        	// are both false.
                        	if ( (percurso.getKmInicial() >= percursoVeiculo.getKmInicial() || 
                        			(percurso.getKmFinal() != 0 && percurso.getKmFinal() > percursoVeiculo.getKmInicial())
                        			) && 
                        		(percurso.getKmInicial() < percursoVeiculo.getKmFinal() || 
                        				(percurso.getKmFinal() != 0 && percurso.getKmFinal() <= percursoVeiculo.getKmFinal()))
                        				) {
                        		throw new WSException("standard.viagem.finalizar.viagem.erro.percurso.faixa.repetida", 
                        				new Object[] {
                        						String.valueOf(percursoVeiculo.getKmInicial()),
                        						String.valueOf(percursoVeiculo.getKmFinal())
                        				});
                        	}
                        }                        
            		}
            	}
            }
        }        
    }
    
    /**
     * Atualiza a unidade (LocalFilial) da Viagem com base no usuário profissional (UsuarioLocalFilial)
     */
    public void setUnidadePadrao() throws Exception {
    	// With no profissional the filial is cleared. Otherwise the query below finds the user's
    	// active filial flagged as default.
    	if (getUsuarioProfissional() == null) {
    		setLocalFilial(null);
    	} else {
    		// The single result is turned back into an identity and passed to setLocalFilial,
    		// which loads the Local row again by its key.
    		Local unidadePadrao = (Local) BuscasFilial.buscarPorUsuarioEIdnPadraoEAtivos(getUsuarioProfissional()).getUniqueResult(false, false, false);
        	Identity<FilialEntity> idUnidadePadrao = Identity.createFrom(unidadePadrao);   
        	setLocalFilial(idUnidadePadrao);
    	}
    }

	@Override
	public String getNumeroViagem() {
		return this.dbEntity.getNumeroViagem();
	}

	@Override
	public void setNumeroViagem(String numeroViagem) {
		this.dbEntity.setNumeroViagem(numeroViagem);
	}
}

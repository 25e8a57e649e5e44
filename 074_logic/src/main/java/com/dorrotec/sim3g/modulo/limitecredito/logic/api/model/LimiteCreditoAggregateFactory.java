package com.dorrotec.sim3g.modulo.limitecredito.logic.api.model;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoMovimentoQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds LimiteCreditoAggregate instances, either from a stored entity or empty for a new limit.
 */
public class LimiteCreditoAggregateFactory {

    /**
     * cria um aggregate a partir da entidade, buscando os movimentos nao processados.
     * 
     * @param limiteCredito
     * @return aggregate criado, ou null se a entidade for nula
     */
    public LimiteCreditoAggregate create(LimiteCredito limiteCredito) throws LogicException {
    	return create(limiteCredito, true);
    }

    /**
     * cria um aggregate preenchido 
     * @param limiteCredito
     * @param buscarMovimentos
     * @return aggregate criado, ou null se a entidade for nula
     * @throws LogicException
     */
    public LimiteCreditoAggregate create(LimiteCredito limiteCredito, boolean buscarMovimentos) throws LogicException {
        if (limiteCredito == null) {
            return null;
            
        } else {
            try {
                ValoresLimiteCreditoVO valores = new ValoresLimiteCreditoVO(
                    limiteCredito.getSaldoLimite(), 
                    limiteCredito.getSaldoDisponivel()
                );
                List<LimiteCreditoMovimentoVO> movimentosVO = null;
                // Loads every unprocessed active movement of this limit, including those of orders
                // not yet finalized. When false, the list stays null and only the values, validity
                // and links can be used.
                if (buscarMovimentos) {
                    LimiteCreditoMovimentoQueryBuilder query = new LimiteCreditoMovimentoQueryBuilder();
                    query.idnProcessado((byte)0);    
                    query.somenteAtivos();
                    query.limiteCredito(limiteCredito.getPK());
                    movimentosVO = new LimiteCreditoAggregateRepository().buscaMovimentacoes(query);
                }
                
                VigenciaVO vigencia = new VigenciaVO(limiteCredito.getDataInicioVigencia(), limiteCredito.getDataFimVigencia());
                LimiteCreditoVinculoVO vinculo = LimiteCreditoVinculoVO.createFrom(limiteCredito);
                
                return new LimiteCreditoAggregate(
                        limiteCredito.getIdLimiteCredito(),
                        valores, 
                        movimentosVO,
                        vigencia,
                        vinculo
                        );
            } catch (RepositoryException e) {
                throw new LogicException(e);
            }
        }
    }
    
	/**
	 * Cria um novo aggregate vazio, com valores zerados (diferente do criado a partir de uma entidade do banco)
	 */
	public LimiteCreditoAggregate novo() {
		LimiteCreditoAggregate aggregate = new LimiteCreditoAggregate();
    	// pk 0 marks the aggregate as unsaved, so alteraCliente does not lock the client.
    	aggregate.pk = 0;
    	
    	// valores
    	aggregate.valores = new ValoresLimiteCreditoVO(DecimalUtils.zero(), DecimalUtils.zero());
    	
    	// movimentacao novo array list
    	aggregate.movimentos =  new ArrayList<LimiteCreditoMovimentoVO>(0);
    	
    	// vigencia
    	aggregate.vigencia = new VigenciaVO(DateUtil.newDate(), DateUtil.newDate());
    	
    	// vinculos
    	aggregate.vinculo = new LimiteCreditoVinculoVO(null, null, null, null, null);
    	
    	// return
		return aggregate;
	}

}

/*
 * Declares two sales calculations, one for cancelled and lost sales and one for invoiced sales,
 * each taking a viability bean, a user and a list of objects.
 */
package com.dorrotec.sim3g.modulo.viagem.api.vo.viabilidade;

import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IFaturamento {
        
        public abstract Number getVendasCanceladasEPerdidasCriteria(
                        IViabilidadeBean vo, Usuario usuario, List objetos);	

        public abstract Number getVendasFaturadasCriteria(IViabilidadeBean vo, Usuario usuario, List objetos);
        
        
}

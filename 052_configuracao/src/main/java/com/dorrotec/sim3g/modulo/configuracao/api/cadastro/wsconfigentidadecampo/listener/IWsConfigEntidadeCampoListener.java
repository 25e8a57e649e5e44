/*
 * Extends the grid listener for WsConfigEntidadeCampoTO with three callbacks: one for editing
 * personal-data settings, one for delivering anonymization combo entries and one for refreshing
 * validation items of a named field.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.listener;

import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.to.ComboAnonimizacaoTO;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.to.WsConfigEntidadeCampoTO;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConfigDadoPessoalTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IWsConfigEntidadeCampoListener extends ISlickGridListener<WsConfigEntidadeCampoTO>
{
    /**
     * Receives the current ConfigDadoPessoalTO together with the new label, component and
     * validation values and the field name.
     */
    void editDadosPessoais(ConfigDadoPessoalTO configDadoPessoalTO, String novoLabel, String novoComponente, String novValidacao, String nmCampo);
      
    void buscarEntidadeAnonimizacao(List<ComboAnonimizacaoTO> comboEntidadesAtreladas, String nmSimple);
    
    void atualizaItemsValidacao(List<ComboTO> items, String nmCampo);
}

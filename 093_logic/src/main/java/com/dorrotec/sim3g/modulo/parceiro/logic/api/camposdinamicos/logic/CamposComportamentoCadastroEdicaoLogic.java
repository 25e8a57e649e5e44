/*
 * Decides, for one partner id, whether its field permissions follow registration rules, edit rules
 * or both, and then rewrites an entity configuration to match. The constructor first reads the
 * feature switch and two comma-separated lists of situation keys from configuration. It then
 * builds the partner's situation key and looks it up in those lists, keeping the resulting flags
 * in fields for manipularComportamentoCadastroEdicao. When the switch is off, the configuration is
 * returned untouched.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.camposdinamicos.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeCampoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntity;
import com.dorrotec.util.api.service.IGetParam;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CamposComportamentoCadastroEdicaoLogic {
	/**
	 * Feature switch: true only when the configured value equals "1" ignoring case. It stays false
	 * if reading the parameters fails, which turns off all other behavior.
	 */
	private boolean isUtilizaComportamentoCadastroEdicao;
	private boolean utilizaComportamentoCadastro;
	private boolean utilizaComportamentoEdicao;
	private String valorComportamentoCadastro;
	private String valorComportamentoEdicao;
	/**
	 * Used both as the Parceiro primary key and as the parceiro.idParceiro filter for the approval
	 * lookup.
	 */
	private long idCliente;
	
	/**
	 * Order matters, because the lookup needs the switch and the value lists that the parameter
	 * read fills in first.
	 */
	public CamposComportamentoCadastroEdicaoLogic(long idCliente) {
		super();
		this.idCliente = idCliente;
		verificarParametrosComportamentoCadastroEdicao();
		verificaComportamentoCadastroEdicao();
	}
	
	private void verificarParametrosComportamentoCadastroEdicao() {
		IGetParam getParam;
		try {
			getParam = ServiceManager.get(IGetParam.class);
			isUtilizaComportamentoCadastroEdicao = StringUtils.equalsIgnoreCase(getParam.getString(ConfigParametros.SIM3G_CLIENTE_IDNCOMPORTAMENTO_CADASTRO_EDICAO, "0"),"1");
			
			valorComportamentoCadastro = getParam.getString(ConfigParametros.SIM3G_CLIENTE_COMPORTAMENTO_CADASTRO);
			valorComportamentoEdicao = getParam.getString(ConfigParametros.SIM3G_CLIENTE_COMPORTAMENTO_EDICAO);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void verificaComportamentoCadastroEdicao() {
		
		if (isUtilizaComportamentoCadastroEdicao) {
			try {
				IParceiroDAO parceiroDAO = (IParceiroDAO)DAOFactory.getFactory().getDaoByEntity(Parceiro.class);
				
				Parceiro parceiro = parceiroDAO.findByPk(idCliente);
				
				String sglTipoSituacaoCadastro = null;
				String sglTipoSituacaoAprovacao = null;
				
				if(parceiro != null) {
					TipoSituacaoCadastro tipoSituacaoCadastro = parceiro.getTipoSituacaoCadastro();
					if(tipoSituacaoCadastro != null) {
						sglTipoSituacaoCadastro = tipoSituacaoCadastro.getSglTipoSituacaoCadastro();
					}
					
				}
				
				// Fetches the single approval row for this partner; if there is none, that is
				// handled as having no approval situation.
				QueryBuilder<IQueryBuilder> queryParceiroAprovacao = new QueryBuilder<IQueryBuilder>(ParceiroAprovacao.class);
				
				queryParceiroAprovacao.field("parceiro.idParceiro", idCliente);
				
				ParceiroAprovacao parceiroAprovacao = queryParceiroAprovacao.getUniqueResult(false,true,false);
				
				
				if(parceiroAprovacao != null) {
					TipoSituacaoAprovacao tipoSituacaoAprovacao = parceiroAprovacao.getTipoSituacaoAprovacao();
					if(tipoSituacaoAprovacao != null) {
						sglTipoSituacaoAprovacao = tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao();
					}
					
				}
					
				// A partner that is not found, or has no registration situation, is treated as
				// NOV.
				if(sglTipoSituacaoCadastro == null) {
					sglTipoSituacaoCadastro = "NOV";
				}
				if(sglTipoSituacaoAprovacao == null) {
					sglTipoSituacaoAprovacao = "";
				}
				
				// Chave no formato "CADASTRO#APROVACAO", ou apenas "CADASTRO" sem aprovacao
				String sglBuscaComportamento = String.format("%s#%s", sglTipoSituacaoCadastro,sglTipoSituacaoAprovacao);
				
				// Drops the separator when there is no approval code. For example, NOV with no
				// approval gives "NOV#" and then "NOV", while NOV with approval code X stays
				// "NOV#X".
				if(sglBuscaComportamento.endsWith("#")) {
					sglBuscaComportamento = sglBuscaComportamento.replace("#", "");
				}
				
				// Keys are matched whole and case-sensitively against the comma-split entries, so
				// an entry with spaces around the comma does not match.
				List<String> sglsComportamentoCadastro = Arrays.asList(valorComportamentoCadastro.split(","));
				List<String> sglsComportamentoEdicao = Arrays.asList(valorComportamentoEdicao.split(","));
				
				utilizaComportamentoCadastro = sglsComportamentoCadastro.contains(sglBuscaComportamento);
				utilizaComportamentoEdicao = sglsComportamentoEdicao.contains(sglBuscaComportamento);
				
				// Falls back to registration behavior when the key is in neither list.
				if(!utilizaComportamentoCadastro && !utilizaComportamentoEdicao) {
					utilizaComportamentoCadastro = true;
				}
			} catch (DAOException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	public boolean isUtilizaComportamentoCadastro() {
		return utilizaComportamentoCadastro;
	}
	
	public boolean isUtilizaComportamentoEdicao() {
		return utilizaComportamentoEdicao;
	}
	
	public boolean isUtilizaComportamentoCadastroEdicao() {
		return isUtilizaComportamentoCadastroEdicao;
	}
	
	/**
	 * Returns the same configEntity it received, changed through its alter methods when the switch
	 * is on.
	 */
	public ConfigEntidadeEntity manipularComportamentoCadastroEdicao(ConfigEntidadeEntity configEntity) throws Exception{
		
		if(isUtilizaComportamentoCadastroEdicao()) {
			boolean utilizaComportamentoCadastro = isUtilizaComportamentoCadastro();
			boolean utilizaComportamentoEdicao = isUtilizaComportamentoEdicao();
			
			// Repeats the fallback, because a DAOException in the constructor can leave both flags
			// false while the switch is on.
			if(!utilizaComportamentoCadastro && !utilizaComportamentoEdicao) {
				utilizaComportamentoCadastro = true;
			}
			
			Map<String, ConfigEntidadeCampoVO> camposMap = configEntity.getCamposMap();
			Map<String, ConfigEntidadeCampoVO> camposAtualizadoMap = configEntity.getCamposMap();
			
			// Copies the registration permission onto the edit permission, for the entity and for
			// each field. The value returned by alteraPermiteEditar is put back under the same
			// key.
			if(utilizaComportamentoCadastro) {
				configEntity.alteraPermiteEditar(configEntity.isPermiteCadastrar());
				for (Map.Entry<String, ConfigEntidadeCampoVO> entry : camposMap.entrySet()) {
					String key = entry.getKey();
					ConfigEntidadeCampoVO vo = entry.getValue();
					vo = vo.alteraPermiteEditar(vo.isPermiteCadastrar());
					camposAtualizadoMap.put(key, vo);
				}
			}
			// When both flags are set this step runs second, copying the edit permission onto the
			// registration permission after the previous step has already set the edit one.
			if(utilizaComportamentoEdicao) {
				configEntity.alteraPermiteCadastrar(configEntity.isPermiteEditar());
				for (Map.Entry<String, ConfigEntidadeCampoVO> entry : camposMap.entrySet()) {
					String key = entry.getKey();
					ConfigEntidadeCampoVO vo = entry.getValue();
					vo = vo.alteraPermiteCadastrar(vo.isPermiteEditar());
					camposAtualizadoMap.put(key, vo);
				}
			}
			// Stores the map holding the updated field values back on the entity.
			configEntity.setCamposMap(camposAtualizadoMap);
		}
		return configEntity;
	}

}

/*
 * Creates one new agricultural project for each group of input projects that share a parceiro and
 * local, copying every area of the group into it. execute first groups and validates all projects,
 * then for each group calls clonaProjetos, which builds the new project with clona, persists it,
 * and clones each area through ClonaProjetoAgricolaAreaBO. The context is shared state: it
 * supplies the target safra, cultura and the copy flags, carries each area in and its clone out,
 * and receives IDNCLONAVARIEDADE and IDNCLONAESPACAMENTO before the areas are cloned. The new
 * project must be persisted before its areas, and occurrences must be split before recommendations
 * and applications, whose splitting uses the maps produced earlier.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.ClonaProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DivideAplicacoes;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DivideEstimativas;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DivideOcorrencias;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DividePontoGps;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DivideRecomendacoes;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DivideServicos;
import com.dorrotec.sim3g.modulo.agricola.api.validacao.ClienteNaoProspectParaAgricolaValidation;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.PropriedadeRuralValidation;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * A partir de uma lista de Projetos Agrícolas (existentes), cria novos para cada
 * Parceiro e Local dos Projetos existentes.
 * I.e., se, dentre os projetos existentes, tivermos:
 *   Prj 1  Parc 1  Loc 1
 *   Prj 2  Parc 2  Loc 2
 *   Prj 3  Parc 1  Loc 1
 * Serão criados dois novos projetos, para os grupos: Parc 1 - Loc 1 e Parc 2 - Loc 2,
 * onde cada Área do Novo Projeto será clonada das Áreas de todos os Projetos no Grupo.
 * </p>
 */

public class ClonaProjetoAgricolaListBO implements ICommand {

    /**
     * Reads PROJETOAGRICOLALIST, builds the parceiro/local groups, then clones each group in turn,
     * logging progress along the way.
     */
    public void execute(final Context c) throws Exception {
        final List<ProjetoAgricola> projetoAgricolaList = (List<ProjetoAgricola>) c.get("PROJETOAGRICOLALIST");
        
        if (projetoAgricolaList != null){
        		info("Iniciando clonagem de " + projetoAgricolaList.size() + " projetos agrícolas.");
        }
        
        // Grouping validates every project's local and parceiro before any group is cloned, so a
        // validation failure stops the command before anything is persisted.
        final Map<String, List<ProjetoAgricola>> mapParceiroXLocal = makeDistinctListPorParceiroELocal(projetoAgricolaList);
        
        info(" Serão clonados projetos agrícolas pertencentes a " + mapParceiroXLocal.size() + " diferentes locais e clientes.");
        
        int count = 0;
        // Groups are visited in HashMap key order, which is unspecified, so the group number in
        // the log is only a counter and does not identify a given parceiro/local pair.
        final Iterator llIt = mapParceiroXLocal.keySet().iterator();
        while(llIt.hasNext()){
            final List<ProjetoAgricola> projetos = mapParceiroXLocal.get(llIt.next());
            
            final int size = projetos.size();
            info("  Clonando " + size + " projetos pertencentes ao grupo [" + count + "] de clientes e locais.");
        	// Each group yields exactly one new project, so three input projects in two groups
        	// produce two new projects.
        	clonaProjetos(c, projetos);
            count ++;
        }
        
        info("Clonagem concluída.");
    }

    private void info(final String message) {
        Log.getLogger(this.getClass()).info(message);  
    }

    /**
     * A divisão Parceiro x Local, além da propriedade rural atribuída ao projeto,
     * tem também como objetivo validar que tais variáveis não sejam nulas ou 
     * inconsistentes (ou seja, referenciem um objeto, uma chave é um parâmetro 
     * distinto que devem representar o mesmo registro).
     * 
     * @param projetoAgricolaList
     * @return Grupos de Projetos vinculados a um mesmo Parceiro e Propriedade Rural.
     * @throws DAOException
     */
    private Map<String, List<ProjetoAgricola>> makeDistinctListPorParceiroELocal(final List<ProjetoAgricola> projetoAgricolaList) throws DAOException{
        // The capacity passed to the map is only a sizing hint: at most one group can exist per
        // input project.
        final  Map<String, List<ProjetoAgricola>> mapParceiroXLocal = new HashMap<String, List<ProjetoAgricola>>(projetoAgricolaList.size());
        if(projetoAgricolaList != null){
            final Iterator<ProjetoAgricola> itPRJ = projetoAgricolaList.iterator();
            while(itPRJ.hasNext()){
                final ProjetoAgricola prj = itPRJ.next();
                
                final Parceiro parceiro = prj.getParceiro();
                final Local local = prj.getLocal();
                // A local that fails PropriedadeRuralValidation aborts the whole command; the
                // validation message key is translated through AppMessages and wrapped in a
                // DAOException.
                try {
                    new PropriedadeRuralValidation().isValid(local);
				} catch (FieldValidationException e) {
					throw new DAOException("Para algum(ns) dos projetos selecionados: " + AppMessages.get(e.getMessage()), e);
				}
				// The same wrapping applies when the parceiro fails
				// ClienteNaoProspectParaAgricolaValidation.
				try {
					new ClienteNaoProspectParaAgricolaValidation().isValid(parceiro);
				} catch (FieldValidationException e) {
					throw new DAOException("Para algum(ns) dos projetos selecionados: " + AppMessages.get(e.getMessage()), e);
				}
                // The key is the parceiro id and the local id as text, joined by "-", e.g. parceiro 12
                // and local 7 give "12-7".
                final String key = String.valueOf(parceiro.getIdParceiro()) + "-" + String.valueOf(local.getIdLocal());
                
                final List<ProjetoAgricola> ll;
                // Projects with the same key share one list in input order; storing the list again
                // for an existing key just replaces it with itself.
                if (mapParceiroXLocal.containsKey(key)){
                    ll = mapParceiroXLocal.get(key);
                } else {
                    ll = new ArrayList<ProjetoAgricola>(projetoAgricolaList.size());
                }
                ll.add(prj);
                mapParceiroXLocal.put(key, ll);
            }
        }
        return mapParceiroXLocal;
    }

    private void clonaProjetos(final Context c, final List<ProjetoAgricola> projetos)
            throws BusinessObjectException, DAOException,
            ValidationException, Exception {
        final Cultura cultura = (Cultura) c.get("CULTURA");
        final Safra safra = (Safra) c.get("SAFRA");
        final Atendimento atendimento = (Atendimento) c.getUnsafe("ATENDIMENTO");
        final Usuario usuario = (Usuario) c.get("USUARIO");
        
        // Each flag decides whether one kind of related data of an original area is carried over
        // to its clone in the area loop below; IDNNUMEROART decides whether the ART number is
        // kept.
        final Boolean idnGPS = (Boolean) c.get("IDNCORDENADASGPS");
        final Boolean idnEstimativa = (Boolean) c.get("IDNESTIMATIVAS");
        final Boolean idnOcorrencia = (Boolean) c.get("IDNOCORRENCIAS");
        final Boolean idnAplicacao = (Boolean) c.get("IDNAPLICACOES");
        final Boolean idnRecomendacao = (Boolean) c.get("IDNRECOMENDACOES");
        final Boolean idnServico = (Boolean) c.get("IDNSERVICOS");
        final Boolean idnNumeroART = (Boolean) c.get("IDNNUMEROART");
        
        // When PROJETOAGRICOLAAREALIST is in the context, those areas are cloned instead of the
        // group's own areas; the key is read again for every group.
        List<ProjetoAgricolaArea> areas = (List<ProjetoAgricolaArea>) c.getUnsafe("PROJETOAGRICOLAAREALIST");
        if (areas == null) {
        												// Otherwise all areas of all projects in the group
        												// are gathered, e.g. projects with 3 and 2 areas
        												// give 5 areas for the single new project.
        												areas = new ArrayList<ProjetoAgricolaArea>();
        												if(projetos != null){
        													final Iterator<ProjetoAgricola> itPRJ = projetos.iterator();
        													while(itPRJ.hasNext()){
        														final ProjetoAgricola prj = itPRJ.next();
        														areas.addAll(prj.getProjetoAgricolaAreaList());
        													}
        												}
        }
        if(projetos != null){
            info("   Clonadas " + areas.size() + " áreas antes pertencentes à " + projetos.size() + " projetos agrícolas" +
                    " e serão atribuídas para um novo e único projeto agrícola.");
        }
        
        if(projetos != null){
            // The group is rejected when any of its projects already has the target safra and
            // cultura. Groups handled earlier in the same run have already been persisted by then.
            Iterator<ProjetoAgricola> itPRJ = projetos.iterator();
            while(itPRJ.hasNext()){
                final ProjetoAgricola prj = itPRJ.next();
                if(prj.getSafra().getPK() == safra.getPK() && prj.getCultura().getPK() == cultura.getPK()){
                    throw new BusinessObjectException("projetoagricola.clonagem.erro.valores.duplicados");
                }
            }
        }

        // Both flags are true only when every project in the group has the same cultura as the
        // target; they are set before the area cloning command runs with this context.
        final boolean mesmaCultura = isMesmaCultura(projetos,cultura);
        c.set("IDNCLONAVARIEDADE",new Boolean(mesmaCultura));
        c.set("IDNCLONAESPACAMENTO",new Boolean(mesmaCultura));
        
        // clona supplies usuario, local, parceiro and atendimento from the group. The lines below
        // reset the key and date, apply the target safra and cultura, and let a context
        // atendimento or usuario replace the group's values only when present.
        final ProjetoAgricola novo = clona(projetos);
        
        novo.setPK(0L);
        novo.setData(DateUtil.newDate());
        novo.setSafra(safra);
        novo.setCultura(cultura);
        
        if(atendimento != null){
            novo.setAtendimento(atendimento);
        }
        if(usuario != null){
            novo.setUsuario(usuario);
        }
        // The new project is persisted with an empty area list; each cloned area is then persisted
        // on its own pointing to it, so this persist has to come first.
        novo.setProjetoAgricolaAreaList(new ArrayList<ProjetoAgricolaArea>(0));
        DAOFactory.getDao(ProjetoAgricola.class).persist(novo);

        final ClonaProjetoAgricolaAreaBO bo = new ClonaProjetoAgricolaAreaBO();
        final IDAO daoArea = DAOFactory.getDao(ProjetoAgricolaArea.class);
        final Iterator it = areas.iterator();
        while(it.hasNext()){
            final ProjetoAgricolaArea area = (ProjetoAgricolaArea)it.next();
            // The same area command is reused for every area: the original goes in under
            // PROJETOAGRICOLAAREA and the result is read back from PROJETOAGRICOLAAREACLONE.
            c.set("PROJETOAGRICOLAAREA",area);
            bo.execute(c);
            final ProjetoAgricolaArea clone = (ProjetoAgricolaArea)c.get("PROJETOAGRICOLAAREACLONE");
            if (!idnNumeroART.booleanValue()) clone.setNumeroART(null);
            clone.setProjetoAgricola(novo);
            daoArea.persist(clone);
            // Both maps start as null for each area. The occurrence map feeds the recommendation
            // and application splitting, and the recommendation map feeds the application
            // splitting, so these calls must keep this order; with a flag off, null is passed on.
            Map<Long, IPrimaryKey> ocorrenciaMap = null;
            Map<Long, IPrimaryKey> recomendacaoMap = null;

            if (idnOcorrencia) {
                ocorrenciaMap = new DivideOcorrencias(area).vincular(clone);
            }
            if(idnGPS) {
                new DividePontoGps(area).vincular(clone);
            }
            if (idnServico) {
                new DivideServicos(area).vincular(clone);
            }
            if(idnRecomendacao) {
                recomendacaoMap = new DivideRecomendacoes(area).vincular(clone, ocorrenciaMap);
            }
            if(idnAplicacao) {
                new DivideAplicacoes(area).vincular(clone, ocorrenciaMap, recomendacaoMap);
            }
            if (idnEstimativa) {
                new DivideEstimativas(area).vincular(clone);
            }

        }
    }
    
    
	/**
	 * Builds an unsaved project from a group. Local and parceiro come from the first project, and
	 * any later project with a different key throws a DAOException naming both; usuario and
	 * atendimento end up as the last project's values. A null or empty list gives a project whose
	 * usuario, local, parceiro and atendimento are all null.
	 */
	public static ProjetoAgricola clona(final List<ProjetoAgricola> projetos) throws DAOException {
		final ProjetoAgricola novo = new ProjetoAgricola();
        Usuario usuario = null;
        Local local = null;
        Parceiro parceiro = null;
        Atendimento atendimento = null;
        if(projetos != null){
            final Iterator<ProjetoAgricola> itPRJ = projetos.iterator();
            while(itPRJ.hasNext()){
                final ProjetoAgricola prj = itPRJ.next();
                usuario = prj.getUsuario(); 
                if(local == null){
                    local = prj.getLocal();
                } else if(local.getPK() != prj.getLocal().getPK()){
                    throw new DAOException("Projetos agrícolas não podem serem clonados a partir de Locais distintos: " + local.getDescricao() + " e " + prj.getLocal().getDescricao());
                }
                
                if(parceiro == null){
                    parceiro = prj.getParceiro();
                } else if(parceiro.getPK() != prj.getParceiro().getPK()){
                    throw new DAOException("Projetos agrícolas não podem serem clonados a partir de Parceiros distintos: " + parceiro.getNomeParceiro() + " e " + prj.getParceiro().getNomeParceiro());
                }
                
                atendimento = prj.getAtendimento();
            }
        }

        novo.setUsuario(usuario);
        novo.setLocal(local);
        novo.setParceiro(parceiro);
        novo.setAtendimento(atendimento);
        // The new project always starts marked as not exported to the ERP.
        novo.setIdnExportadoErp((byte)0);
		return novo;
	}

    /**
     * True only when the group has one common cultura and its key equals the target cultura's key.
     */
    private boolean isMesmaCultura(final List projetos, final Cultura cultura) {
        boolean mesmaCultura = false;
        final Cultura culturaOriginal = getCulturaOriginal(projetos);
        if(culturaOriginal != null && culturaOriginal.getPK() == cultura.getPK()){
            mesmaCultura = true;
        }
        return mesmaCultura;
    }

    /**
     * Returns the cultura shared by every project, or null as soon as one differs. For cultures A,
     * A, B it returns null at the third project. A leading null cultura is replaced by the next
     * one, so null, A gives A, while A, null gives null.
     */
    private Cultura getCulturaOriginal(final List projetos) {
        Cultura culturaOriginal = null;
        if (projetos !=null){
            final Iterator itPRJ = projetos.iterator();
            while (itPRJ.hasNext()) {
                final ProjetoAgricola prj = (ProjetoAgricola) itPRJ.next();
                final Cultura cultura = prj.getCultura();
                if (culturaOriginal == null || (cultura != null && culturaOriginal!=null && culturaOriginal.getPK() == cultura.getPK())) {
                    culturaOriginal = cultura;
                }else{
                	return null;
                }
            }
        }
        return culturaOriginal;
    }

}

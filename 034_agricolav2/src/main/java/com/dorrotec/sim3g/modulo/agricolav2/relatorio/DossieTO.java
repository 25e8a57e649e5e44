/*
 * Builds the header of a dossier report for one partner and one harvest season. createFrom copies
 * the partner's registration number and name and the season description, then fetches a logo image
 * through the logotype facade and wraps it in a stream. createFrom leaves the company name and the
 * four section lists null, and they can be filled only through their setters.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.ELogotipo;
import com.dorrotec.sim3g.entity.api.enums.ESglAmbiente;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacade;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacadeFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

public class DossieTO {

    String nomeEmpresa;
    String safra;
    
    String nomeParceiro;
    String matriculaParceiro;
    List<DossieAtendimentosTO> atendimentosList;
    List<DossieResumoAgricolaTO> resumosList;
    List<DossieProducaoTO> producoesList;
    List<DossieTalhaoTO> talhoesList;
    
    /**
     * The logo is a stream over in-memory bytes. Reading it advances its position, so a second
     * reader of the same stream sees no data unless the stream is reset.
     */
    InputStream logo;

    public String getNomeEmpresa() {
        return nomeEmpresa;
    }

    public void setNomeEmpresa(String nomeEmpresa) {
        this.nomeEmpresa = nomeEmpresa;
    }

    public String getSafra() {
        return safra;
    }

    public void setSafra(String safra) {
        this.safra = safra;
    }

    public String getNomeParceiro() {
        return nomeParceiro;
    }

    public void setNomeParceiro(String nomeParceiro) {
        this.nomeParceiro = nomeParceiro;
    }

    public String getMatriculaParceiro() {
        return matriculaParceiro;
    }

    public void setMatriculaParceiro(String matriculaParceiro) {
        this.matriculaParceiro = matriculaParceiro;
    }
    
    public List<DossieAtendimentosTO> getAtendimentosList() {
        return atendimentosList;
    }

    public void setAtendimentosList(List<DossieAtendimentosTO> atendimentosList) {
        this.atendimentosList = atendimentosList;
    }

    public List<DossieResumoAgricolaTO> getResumosList() {
        return resumosList;
    }

    public void setResumosList(List<DossieResumoAgricolaTO> resumosList) {
        this.resumosList = resumosList;
    }

    public List<DossieProducaoTO> getProducoesList() {
        return producoesList;
    }

    public void setProducoesList(List<DossieProducaoTO> producoesList) {
        this.producoesList = producoesList;
    }

    public List<DossieTalhaoTO> getTalhoesList() {
        return talhoesList;
    }

    public void setTalhoesList(List<DossieTalhaoTO> talhoesList) {
        this.talhoesList = talhoesList;
    }

    public InputStream getLogo() {
        return logo;
    }

    public void setLogo(InputStream logo) {
        this.logo = logo;
    }

    public static DossieTO createFrom(Parceiro parceiro, Safra safra) throws Exception{
        DossieTO to = new DossieTO();
        
        to.setMatriculaParceiro(parceiro.getNumeroMatricula());
        to.setNomeParceiro(parceiro.getNomeParceiro());
        to.setSafra(safra.getDescricao());
        
        // The facade factory is looked up through ServiceManager on each call rather than kept in
        // the object.
        ILogotipoFacadeFactory facadeFactory = ServiceManager.get(ILogotipoFacadeFactory.class);
        ILogotipoFacade facade = facadeFactory.create();
        
        
        // The report-specific logo is tried first, and a null or zero-length result falls back to
        // the login logo, both for the WEB environment.
        byte[] imagem = facade.recuperaImagem(ELogotipo.RELATORIO_PADRAO.getChave(), ESglAmbiente.WEB);
        if (imagem == null || imagem.length == 0) {
            imagem = facade.recuperaImagem(ELogotipo.LOGIN_SOFTWARE.getChave(), ESglAmbiente.WEB);
        }	
        
        // Only a null result leaves the logo unset; a fallback that returns an empty array still
        // produces a stream with zero bytes.
        if (imagem != null) {
            InputStream input = new ByteArrayInputStream(imagem);
            to.setLogo(input);
        } else {
            to.setLogo(null);
        }
        
        return to;
    }
    
}

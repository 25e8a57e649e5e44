/*
 * Keeps an in-memory edit session of images attached to survey questions, grouped by question id.
 * carregarImagensPorPesquisa fills two states from the DAOs. One is pergImgModificar, the working
 * map that the add, caption, remove, clone and delete methods change. The other is
 * perguntaImagens, a flat list of copies that serves as the confirmed snapshot. confirmarAlteracao
 * copies one question's working list into the snapshot and cancelarAlteracao rebuilds it from the
 * snapshot, so loading should come first. The add, caption, remove and load-one-question methods
 * report their result through the listener delegator rather than a return value.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaImgDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaPerguntaImgFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesquisaListener;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.query.PesquisaPerguntaQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PesquisaPerguntaImgFacade implements IPesquisaPerguntaImgFacade
{
    /**
     * Confirmed snapshot of copies across all questions; carregarImagensPorPesquisa appends to it,
     * and confirmarAlteracao replaces it as a whole rather than editing single images.
     */
    private List<PesquisaPerguntaImg> perguntaImagens= new LinkedList<PesquisaPerguntaImg>();
    /**
     * Working lists keyed by question id holding the loaded originals; edits here reach the
     * snapshot only through confirmarAlteracao.
     */
    private Map<Long, List<PesquisaPerguntaImg>> pergImgModificar = new HashMap<Long, List<PesquisaPerguntaImg>>(0);
    private IPesquisaListener listener;
    private long idUsuarioLogado;
    
    public PesquisaPerguntaImgFacade()
    {
        // The listener is an event delegator, which getEventDelegator casts back so callers can
        // reach the delegator interface.
        listener = EventDelegatorFactory.createEventDelegator(IPesquisaListener.class);
    }
    
    public PesquisaPerguntaImgFacade(long idUsuarioLogado)
    {
        this();
        this.idUsuarioLogado = idUsuarioLogado;
    }
    
    public EventDelegatorFactory.IEventDelegator<IPesquisaListener> getEventDelegator()
    {
        return (EventDelegatorFactory.IEventDelegator<IPesquisaListener>)listener;
    }
    
    public void addImagem(long idPergunta, byte[] imagem, String legenda) throws Exception
    {
        // A fresh list is used when the question has no working entry yet; the put below stores
        // it, so the first image creates the entry.
        List<PesquisaPerguntaImg> imagens = new ArrayList<PesquisaPerguntaImg>();
        if (pergImgModificar.containsKey(idPergunta))
        {
            imagens = pergImgModificar.get(idPergunta);
        }
        
        PesquisaPerguntaImg img = new PesquisaPerguntaImg();
        // The PK is generated before any persistence so alterarLegenda and removerImagem can find
        // the image by id.
        long pk = ModelUtil.generateId(PesquisaPerguntaImg.class);
        
        img.setPK(pk);
        img.setDescricao(legenda);
        img.setImagem(imagem);
        
        // Only the PK is set on this question object; it is the grouping key that
        // cancelarAlteracao and confirmarAlteracao compare.
        PesquisaPergunta pp = new PesquisaPergunta();
        pp.setPK(idPergunta);
        
        img.setPesquisaPergunta(pp);
        imagens.add(img);
        
        this.pergImgModificar.put(idPergunta, imagens);
        listener.retrievePesquisaPerguntaImgJSON(img);
    }
    
    public void alterarLegenda(long idPergunta, long imgId, String legenda) throws Exception
    {
        PesquisaPerguntaImg img = null;
        // If imgId is not in the list, img stays null and null is passed to the listener; an
        // unknown question also ends up with an empty list stored under its id.
        List<PesquisaPerguntaImg> imagens = new ArrayList<PesquisaPerguntaImg>();
        if (pergImgModificar.containsKey(idPergunta))
        {
            imagens = pergImgModificar.get(idPergunta);
        }
        
        for (int i = 0; i < imagens.size(); i++)
        {
            if (imagens.get(i).getPK() == imgId)
            {
                imagens.get(i).setDescricao(legenda);
                img = imagens.get(i);
                break;
            }
        }
        
        this.pergImgModificar.put(idPergunta, imagens);
        listener.retrievePesquisaPerguntaImgJSON(img);
    }
    
    /**
     * Returns the live working map, not a copy, so a caller's changes alter this facade's state.
     */
    public Map<Long, List<PesquisaPerguntaImg>> getPerguntaImagens()
    {
        return pergImgModificar;
    }
    
    public void removerImagem(long idPergunta, long idImagem) throws Exception
    {
        List<PesquisaPerguntaImg> imagens = new ArrayList<PesquisaPerguntaImg>();
        if (pergImgModificar.containsKey(idPergunta))
        {
            imagens = pergImgModificar.get(idPergunta);
            // Breaking right after remove stops the for-each before the iterator sees the modified
            // list and throws; only the first image with the matching PK is removed.
            for (PesquisaPerguntaImg img : imagens)
            {
                if (img.getPK() == idImagem)
                {
                    imagens.remove(img);
                    break;
                }
            }
            
            pergImgModificar.put(idPergunta, imagens);
        }
        // For an unknown question the listener gets a new empty list that is not stored.
        listener.retrievePesquisaPerguntaImgJSONList(imagens);
    }
    
    public void carregarImagens(long idPergunta) throws Exception
    {
        List<PesquisaPerguntaImg> imagens = new ArrayList<PesquisaPerguntaImg>();
        if (pergImgModificar.containsKey(idPergunta))
        {
            imagens = pergImgModificar.get(idPergunta);
        }
        
        // Reads only the working map, so pending edits show before confirmarAlteracao.
        listener.retrievePesquisaPerguntaImgJSONList(imagens);   
    }
    
    public void carregarImagensPorPesquisa(long idPesquisa) throws DAOException
    {
        PesquisaPerguntaQueryBuilder query = new PesquisaPerguntaQueryBuilder();
        
        Identity<PesquisaEntity> identity = Identity.createFrom(idPesquisa);
        query.pesquisa(identity);
        
        IPesquisaPerguntaDAO pesquisaPerguntaDAO = (IPesquisaPerguntaDAO)DAOFactory.getDao(PesquisaPergunta.class);
        // First collects the ids of all questions in the survey, then loads all their images in a
        // single DAO call.
        Set<Long> pesqPerg = pesquisaPerguntaDAO.getIdSet(query.getQueryObject());
        
        List<PesquisaPerguntaImg> imagens = new ArrayList<PesquisaPerguntaImg>();
        IPesquisaPerguntaImgDAO imagemDAO = (IPesquisaPerguntaImgDAO)DAOFactory.getDao(PesquisaPerguntaImg.class);
        imagens = imagemDAO.buscaPerguntaImagemPorPesquisaPergunta(pesqPerg);
        
        for (PesquisaPerguntaImg img : imagens)
        {
            long key = img.getPesquisaPergunta().getPK();
            
            // Only questions that have images get a working list here.
            if (pergImgModificar.containsKey(key) == false)
            {
                pergImgModificar.put(key, new ArrayList<PesquisaPerguntaImg>());
            }
            
            // The snapshot gets a copy while the working map keeps the loaded object, so caption
            // edits in the working list leave the snapshot unchanged; calling this method twice
            // appends the images again to both.
            perguntaImagens.add(this.copiarObjeto(img));
            
            pergImgModificar.get(key).add(img);
        }
    }
    
    /**
     * Builds a new image with the same PK, caption, question and image taken from the source's
     * getters, so list membership and caption changes on one object don't touch the other.
     */
    private PesquisaPerguntaImg copiarObjeto(PesquisaPerguntaImg img)
    {
        PesquisaPerguntaImg imgMod = new PesquisaPerguntaImg();
        
        imgMod.setPK(img.getPK());
        imgMod.setDescricao(img.getDescricao());
        imgMod.setPesquisaPergunta(img.getPesquisaPergunta());
        imgMod.setImagem(img.getImagem());
        
        return imgMod;
    }
    
    /**
     * Replaces any list already held for pergNew. Clones get fresh PKs and a reference to pergNew.
     * A missing pergOld gives pergNew an empty list.
     */
    public void clonarPerguntaImagens(long pergOld, long pergNew) throws LogicException
    {
        List<PesquisaPerguntaImg> imagens = new ArrayList<PesquisaPerguntaImg>();
        if (this.pergImgModificar.containsKey(pergOld))
        {
            for (PesquisaPerguntaImg imgOld : pergImgModificar.get(pergOld))
            {
                // Only the working list is read, so unconfirmed edits on pergOld are cloned too;
                // nothing is sent to the listener.
                PesquisaPerguntaImg imgNew = imgOld.getClone();
                long pk = ModelUtil.generateId(PesquisaPerguntaImg.class);
                imgNew.setPK(pk);
                PesquisaPergunta pp = new PesquisaPergunta();
                pp.setPK(pergNew);
                imgNew.setPesquisaPergunta(pp);
                
                imagens.add(imgNew);
            }
        }
        
        this.pergImgModificar.put(pergNew, imagens);
    }
    
    public void cancelarAlteracao(long idPergunta)
    {
        List<PesquisaPerguntaImg> imagens = new ArrayList<PesquisaPerguntaImg>();
        
        // Restores the question's working list from snapshot copies, dropping unconfirmed adds,
        // removals and caption changes; a question absent from the snapshot gets an empty list.
        for (PesquisaPerguntaImg img : perguntaImagens)
        {
            if (img.getPesquisaPergunta().getPK() == idPergunta)
            {
                imagens.add(copiarObjeto(img));
            }
        }
        
        pergImgModificar.put(idPergunta, imagens);
    }
    
    public void confirmarAlteracao(long idPergunta)
    {
        // Example: snapshot [A(q1), B(q2)] with working q1 = [A, C] gives, for idPergunta 1, the
        // new snapshot [B, A, C] as fresh copies, with other questions' images first.
        List<PesquisaPerguntaImg> imagens = new ArrayList<PesquisaPerguntaImg>();
        
        for (PesquisaPerguntaImg img : perguntaImagens)
        {
            if (img.getPesquisaPergunta().getPK() != idPergunta)
            {
                imagens.add(copiarObjeto(img));
            }
        }
        
        // Without a working entry, for example after deletaImagens, the question's images drop out
        // of the snapshot.
        if (pergImgModificar.containsKey(idPergunta))
        {
            for (PesquisaPerguntaImg img : pergImgModificar.get(idPergunta))
            {
                imagens.add(copiarObjeto(img));
            }
        }
        
        perguntaImagens = imagens;
    }

    public void deletaImagens(long idPergunta)
    {
        // Only the working entry goes; the snapshot still holds the images until
        // confirmarAlteracao, so cancelarAlteracao can bring them back.
        if (pergImgModificar.containsKey(idPergunta))
        {
            pergImgModificar.remove(idPergunta);
        }
    }
    
}

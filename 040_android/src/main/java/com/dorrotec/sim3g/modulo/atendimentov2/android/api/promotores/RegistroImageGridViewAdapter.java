/*
 * Shows a list of images as fixed 200-pixel square thumbnails in an AdapterView and opens a
 * full-screen viewer when one is tapped. Each getView call decodes the image bytes at reduced
 * size, fills the cell and appends its position to a shared selection list. The removal methods
 * resolve those positions against a snapshot of the image list, remove the entries and reset the
 * selection.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.FullScreenViewActivity;
import com.dorrotec.util.api.IImagem;

import java.util.ArrayList;
import java.util.List;

public class RegistroImageGridViewAdapter extends BaseAdapter {
    private List<IImagem> imagens;
    private Activity mActivity;
    /**
     * Positions recorded by getView; the removal methods read and clear them, and
     * countSelectedItems counts them.
     */
    private List<Integer> selectedItemsList;
    private BitmapFactory.Options opt;
    

    //Construtor
    public RegistroImageGridViewAdapter(Activity activity, List<IImagem> imagens) {
        this.mActivity = activity;
        this.imagens = (null == imagens)?new ArrayList<IImagem>():imagens;
    	this.selectedItemsList = new ArrayList<Integer>();
        this.opt = new BitmapFactory.Options();
        // Decodes at a quarter of each dimension, so a 2000x1600 photo becomes a 500x400 bitmap,
        // about a sixteenth of the memory.
        opt.inSampleSize = 4;
    }

    @Override
    public int getCount() {
        return this.imagens.size();
    }

    @Override
    public Object getItem(int position) {
        return imagens.get(position);
    }

    @Override
    public long getItemId(int position) {
    	// Every row reports id 0, so ids cannot tell rows apart.
    	return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
    	IImagem img = imagens.get(position);
        if (convertView == null) {
        	convertView = getLayout(position);
        }
        
        // A fresh holder is built and set as the tag on every call, even for a recycled view;
        // ID_IMG must match the id given in getLayout.
        ViewHolder holder = new ViewHolder();
        holder.imageView = (ImageView) convertView.findViewById(holder.ID_IMG);
        convertView.setTag(holder);

        setInformacoes(img, holder);
        // Every render appends, so a position that is drawn twice is recorded twice.
        selectedItemsList.add(position);
        
        configureImageAction(holder.imageView,position);
        
        return convertView;
    }

    private void configureImageAction(ImageView imageView,final int position) {
    	
    	imageView.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			Intent i = new Intent(mActivity, FullScreenViewActivity.class);
    			i.putExtra("position", position);
    			// The cast succeeds only if the list is an ArrayList, which holds when the
    			// constructor got null or an ArrayList.
    			i.putExtra("imageList", (ArrayList<IImagem>)imagens);
    			mActivity.startActivity(i);				
    		}
    	});
    	
	}

	private void setInformacoes(IImagem img, ViewHolder holder) {
        Bitmap bmp = BitmapFactory.decodeByteArray(
    			img.getImagem(), 
    			0, 
    			img.getImagem().length,
    			opt);
        holder.imageView.setImageBitmap(bmp);
        
    }

    private class ViewHolder {
        private ImageView imageView;
        private final static int ID_IMG = 2;
    }
    
    private View getLayout(int position) {
        ImageView imageView = new ImageView(mActivity);
        
        imageView.setId(2);
        imageView
                .setLayoutParams(new AbsListView.LayoutParams(
                		200, 
                		200));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        
    	return imageView;
    }
    
    
    public List<IImagem> removeSelectedItems() {
    	// Positions refer to the list as it was before any removal, so they are resolved against
    	// this copy; because removal is by object, a repeated position removes nothing the second
    	// time.
    	List<IImagem> imagensAux = new ArrayList<IImagem>(imagens);
    	
    	for (Integer item : selectedItemsList) {
    		imagens.remove(imagensAux.get(item));
		}
    	this.selectedItemsList = new ArrayList<Integer>();
		return imagens;
	}
    
    public List<IImagem> removeSelectedItemsReturn() {
    	List<IImagem> imagensAux = new ArrayList<IImagem>(imagens);
    	IImagem temp;
    	List<IImagem> lista = new ArrayList<IImagem>(selectedItemsList.size());
    	
    	for (Integer item : selectedItemsList) {
    		temp=imagensAux.get(item);
    		// A repeated position adds the same image to the returned list again.
    		lista.add(temp);
    		imagens.remove(temp);
		}
    	this.selectedItemsList = new ArrayList<Integer>();
		return lista;
	}

	public int countSelectedItems() {
		return this.selectedItemsList.size();
	}

	public List<IImagem> getAllItems() {
		return imagens;
	}
}

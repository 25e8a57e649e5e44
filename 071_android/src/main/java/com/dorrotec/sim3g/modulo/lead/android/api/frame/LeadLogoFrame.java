/*
 * Builds, in code, a lead logo screen: a toolbar, an empty strip, a white area with a centred
 * image, and a floating button that opens an image chooser with gallery, all inside a coordinator
 * layout. The constructor works out an 8dp pixel size and then builds the view tree once. The host
 * activity shows the root returned by getContentView. atualizaLogo decodes image bytes into the
 * shared image view on the UI thread, and isTemImagem reports whether that view holds a drawable.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.frame;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.easyimage.EasyImage;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadLogoActivity;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadLogoListener;
import com.dorrotec.util.api.AppMessages;

public class LeadLogoFrame implements ILeadLogoListener{	
	private LeadLogoActivity mActivity;	
	
	private WsLinearLayout mContentView;	
	private CoordinatorLayout mCoordinator;
	private FloatingActionButton floatBtnCamera;
	private ImageView imgView;
	private WsLinearLayout layTourGuide;
	
	public static final int CAMERA_PIC_REQUEST = 10;
	private int dpi_8;
    	private String title;
	
	public LeadLogoFrame(LeadLogoActivity mActivity, String title) {
		super();
		this.mActivity = mActivity;
		this.title = title;
		
		DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
		// Converts 8dp to device pixels for the button margins; on a density of 2.0 this gives 16,
		// and the int cast truncates any fraction.
		this.dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		
		// initGUI reads mActivity, title and dpi_8, so it must run after they are set.
		initGUI();
	}
	
	private void initGUI() {
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		
		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		final AppBarLayout barToolbar = (AppBarLayout)WsAndroidViewUtil.getLayoutToolbar(mActivity, title, null);
		layout.addView(barToolbar);
		
		// Full-width strip under the toolbar, kept in a field; this class never adds anything to
		// it.
		this.layTourGuide = new WsLinearLayout(mActivity);
		layout.addView(this.layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		View layFrame = getLayout();
		// Weight 1 lets the image area fill the height left after the toolbar and the strip.
		layout.addViewMatchMatch(layFrame, 1);
		
		mCoordinator = new CoordinatorLayout(mActivity);		
		mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mCoordinator.setTag("mCoordinator");
		mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);
		
		floatBtnCamera = new FloatingActionButton(mActivity);
		floatBtnCamera.setBackgroundTintList(ColorStateList.valueOf(Color.argb(255,0,121,107)));
		floatBtnCamera.setImageResource(R2.drawable.ic_add_white_24dp);		
		floatBtnCamera.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {				
				EasyImage.openChooserWithGallery(mActivity, AppMessages.get("lead.abrir.com"), 0);
			}
		});
		mCoordinator.addView(floatBtnCamera);
		
	    // These params exist only after the addView above: the button was created without params,
	    // so the coordinator gave it its own default CoordinatorLayout params, which makes this
	    // cast valid only in this order.
	    CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) floatBtnCamera.getLayoutParams();
	    // Places the button in the bottom-end corner, inset 8dp from the right and bottom edges.
	    p.gravity = Gravity.BOTTOM | Gravity.END;
	    p.anchorGravity = Gravity.BOTTOM | Gravity.START;    
	    p.rightMargin = dpi_8;
	    p.bottomMargin = dpi_8;
		
		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
	}
	
	private View getLayout() {
		WsLinearLayout rootLayout = new WsLinearLayout(mActivity);
		LinearLayout.LayoutParams paramsLayout  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(paramsLayout);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(Color.WHITE);

		WsLinearLayout mLayout = new  WsLinearLayout(mActivity);
		mLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mLayout.setOrientation(LinearLayout.VERTICAL);
		mLayout.setGravity(Gravity.CENTER);

		imgView = new ImageView(mActivity);
		// Kept in a field so atualizaLogo and isTemImagem work on this same view.
		mLayout.addViewMatchWrap(imgView);
		
		rootLayout.addViewMatchWrap(mLayout);
		return rootLayout;
	}	
	
	public boolean isTemImagem() {
		return this.imgView.getDrawable() != null;
	}
	
	public View getContentView() {
		return mContentView;
	}
	
	public void atualizaLogo(final byte[] logoLead) {		
		// Moves the view update onto the UI thread, so callers may run on any thread; if the
		// caller is already on it, the runnable runs at once.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if(logoLead != null) {
						// decodeByteArray returns null for bytes it cannot decode, so those bytes
						// reach the view the same way as the null branch.
						Bitmap bmp = BitmapFactory.decodeByteArray(logoLead, 0, logoLead.length);
						imgView.setImageBitmap(bmp);
					}else {
						imgView.setImageBitmap(null);
					}
				}catch (Exception e) {
					// Errors are passed to the shared handler instead of being thrown, since this
					// code runs on the UI thread, apart from the caller.
					AndroidExceptionHandler.handle(e);
				}
			}
		});
	}
}

/*
 * Binds each annotated view field of RentOutRelepseActivity to the view with its resource id, and
 * routes clicks from five views to the activity's onClick through debounced listeners. inject
 * looks each view up in the given source through the Finder: findRequiredView fails when the id is
 * missing, using the quoted description in its message, and castView checks the view's type. reset
 * nulls the same fields afterwards so the activity keeps no view references; it leaves the click
 * listeners on the views.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * T is bounded by the activity so subclasses can reuse this binding; the fields are
 * package-private, and this class sits in the same package, so it can assign them directly.
 */
public class RentOutRelepseActivity$$ViewInjector <T extends RentOutRelepseActivity> implements ButterKnife.Injector<T>{

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// Each binding passes the id and the field description twice: once for the lookup's error
		// message and once for the cast's error message.
		target.tv_common_title=((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'"));
		// The field merent_plot is bound to plot_spinner as a LinearLayout container, not a
		// Spinner; the activity's AddSpinner fills it with a spinner at runtime.
		target.merent_plot=((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.plot_spinner, "field 'merent_plot'"), R.id.plot_spinner, "field 'merent_plot'"));
		target.merent_area=((Spinner)finder.castView((View)finder.findRequiredView(source, R.id.yu_spinner, "field 'merent_area'"), R.id.yu_spinner, "field 'merent_area'"));
		target.type_spinner=((Spinner)finder.castView((View)finder.findRequiredView(source, R.id.housetype_spinner, "field 'type_spinner'"), R.id.housetype_spinner, "field 'type_spinner'"));
		target.merent_c=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.merent_c, "field 'merent_c'"), R.id.merent_c, "field 'merent_c'"));
		target.merent_dc=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.merent_dc, "field 'merent_dc'"), R.id.merent_dc, "field 'merent_dc'"));
		target.merent_acreage=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.merent_acreage, "field 'merent_acreage'"), R.id.merent_acreage, "field 'merent_acreage'"));
		target.merent_title=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.merent_title, "field 'merent_title'"), R.id.merent_title, "field 'merent_title'"));
		target.merent_money=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.merent_money, "field 'merent_money'"), R.id.merent_money, "field 'merent_money'"));
		target.merent_details=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.merent_details, "field 'merent_details'"), R.id.merent_details, "field 'merent_details'"));
		target.merent_lxr=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.merent_lxr, "field 'merent_lxr'"), R.id.merent_lxr, "field 'merent_lxr'"));
		target.merent_tel=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.merent_tel, "field 'merent_tel'"), R.id.merent_tel, "field 'merent_tel'"));
		target.wymerent_acreagefsss=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.wymerent_acreagef, "field 'wymerent_acreagefsss'"), R.id.wymerent_acreagef, "field 'wymerent_acreagefsss'"));
		target.ori_spinner=((Spinner)finder.castView((View)finder.findRequiredView(source, R.id.ori_spinner, "field 'ori_spinner'"), R.id.ori_spinner, "field 'ori_spinner'"));
		// For views that are both a field and a click target, the found view is held in v so the
		// same instance is cast into the field and gets the listener.
		View v;
		v = (View)finder.findRequiredView(source, R.id.buildTime_et, "field 'buildTime_et' and method 'onClick'");
		target.buildTime_et=((TextView)finder.castView(v, R.id.buildTime_et, "field 'buildTime_et'"));
		// DebouncingOnClickListener ignores a click that arrives before the previous one has been
		// handled, so a fast double tap calls target.onClick once.
		v.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
			target.onClick(v);
			}
		});
		target.decorate_spinner=((Spinner)finder.castView((View)finder.findRequiredView(source, R.id.decorate_spinner, "field 'decorate_spinner'"), R.id.decorate_spinner, "field 'decorate_spinner'"));
		target.market_et=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.market_et, "field 'market_et'"), R.id.market_et, "field 'market_et'"));
		target.education_et=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.education_et, "field 'education_et'"), R.id.education_et, "field 'education_et'"));
		target.hospital_et=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.hospital_et, "field 'hospital_et'"), R.id.hospital_et, "field 'hospital_et'"));
		target.traffic_et=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.traffic_et, "field 'traffic_et'"), R.id.traffic_et, "field 'traffic_et'"));
		target.QQ_et=((EditText)finder.castView((View)finder.findRequiredView(source, R.id.QQ_et, "field 'QQ_et'"), R.id.QQ_et, "field 'QQ_et'"));
		target.rentout_typre_sp=((Spinner)finder.castView((View)finder.findRequiredView(source, R.id.rentout_type_spinner, "field 'rentout_typre_sp'"), R.id.rentout_type_spinner, "field 'rentout_typre_sp'"));
		v = (View)finder.findRequiredView(source, R.id.release_icon, "field 'release_icon' and method 'onClick'");
		target.release_icon=((RelativeLayout)finder.castView(v, R.id.release_icon, "field 'release_icon'"));
		v.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
			target.onClick(v);
			}
		});
		target.gv_pt=((GridView)finder.castView((View)finder.findRequiredView(source, R.id.gv_pt, "field 'gv_pt'"), R.id.gv_pt, "field 'gv_pt'"));
		v = (View)finder.findRequiredView(source, R.id.address_et, "field 'addressEt' and method 'onClick'");
		target.addressEt=((TextView)finder.castView(v, R.id.address_et, "field 'addressEt'"));
		v.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
			target.onClick(v);
			}
		});
		// img_common_back and merent_comimit have no field; they are looked up only to attach a
		// listener, and their clicks land in the same onClick switch.
		target.noScrollgridview=((GridView)finder.castView((View)finder.findRequiredView(source, R.id.iamgeScrollgridview, "field 'noScrollgridview'"), R.id.iamgeScrollgridview, "field 'noScrollgridview'"));
				((View)finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'"))
			.setOnClickListener(new DebouncingOnClickListener(){
				@Override
				public void doClick(View v) {
				target.onClick(v);
				}
			});
				((View)finder.findRequiredView(source, R.id.merent_comimit, "method 'onClick'"))
			.setOnClickListener(new DebouncingOnClickListener(){
				@Override
				public void doClick(View v) {
				target.onClick(v);
				}
			});
	}
	@Override
	public void reset(T target) {
		target.tv_common_title=null;
		target.merent_plot=null;
		target.merent_area=null;
		target.type_spinner=null;
		target.merent_c=null;
		target.merent_dc=null;
		target.merent_acreage=null;
		target.merent_title=null;
		target.merent_money=null;
		target.merent_details=null;
		target.merent_lxr=null;
		target.merent_tel=null;
		target.wymerent_acreagefsss=null;
		target.ori_spinner=null;
		target.buildTime_et=null;
		target.decorate_spinner=null;
		target.market_et=null;
		target.education_et=null;
		target.hospital_et=null;
		target.traffic_et=null;
		target.QQ_et=null;
		target.rentout_typre_sp=null;
		target.release_icon=null;
		target.gv_pt=null;
		target.addressEt=null;
		target.noScrollgridview=null;
	}



}

/*
 * Wires an ActivityReservation to its layout. inject looks up each view by resource ID, casts it
 * to the declared field type and stores it on the target, then attaches click listeners that all
 * forward to the single target.onClick, which tells the views apart by ID. Sixteen views get
 * listeners: nine of them are also stored in fields, and seven layout rows only get a listener.
 * reset undoes the field half by nulling all twenty-four references, so inject must run once the
 * layout is in place, and reset only when the views are no longer needed.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * The type bound lets inject and reset assign the package-visible view fields of
 * ActivityReservation, or of a subclass, directly; this works because this class is in the same
 * package.
 */
public class ActivityReservation$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityReservation> implements ButterKnife.Injector<T> {
  /**
   * The local view is reused for every lookup. Each listener below is attached to the view found
   * just before it, before the next lookup overwrites the variable.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is not in the layout, and castView throws when the view
    // is not of the expected class; the quoted text names the field in that error. A layout change
    // therefore fails here at inject time instead of leaving a null field for later.
    view = (View) finder.findRequiredView(source, R.id.tv_common_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_common_title, "field 'title'");
    // The description names both a field and a method because this view is stored and also gets a
    // listener; the listener goes on view, which still holds this lookup.
    view = (View) finder.findRequiredView(source, R.id.back_jt, "field 'back' and method 'onClick'");
    target.back = (LinearLayout) finder.castView(view, R.id.back_jt, "field 'back'");
    // ButterKnife's debouncing listener drops a click that follows another too quickly and
    // otherwise calls doClick. The same pattern repeats for every listener below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          // target is final so the anonymous listener can capture it; every tap reaches the same
          // activity instance that was injected, with the clicked view passed on for the ID
          // switch.
          target.onClick(p0);
        }
      });
    // The fields from here to reservationTvTime get no listener, so tapping them does nothing.
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_name, "field 'reservationTvName'");
    target.reservationTvName = (TextView) finder.castView(view, R.id.reservation_tv_name, "field 'reservationTvName'");
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_stime, "field 'reservationTvStime'");
    target.reservationTvStime = (TextView) finder.castView(view, R.id.reservation_tv_stime, "field 'reservationTvStime'");
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_etime, "field 'reservationTvEtime'");
    target.reservationTvEtime = (TextView) finder.castView(view, R.id.reservation_tv_etime, "field 'reservationTvEtime'");
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_room_type, "field 'reservationTvRommType'");
    target.reservationTvRommType = (TextView) finder.castView(view, R.id.reservation_tv_room_type, "field 'reservationTvRommType'");
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_time, "field 'reservationTvTime'");
    target.reservationTvTime = (TextView) finder.castView(view, R.id.reservation_tv_time, "field 'reservationTvTime'");
    // These three EditText fields are prefilled from the logged-in user in initView and read back
    // each time a reservation is sent.
    view = (View) finder.findRequiredView(source, R.id.reservation_et_person_name, "field 'reservationEtPersonName'");
    target.reservationEtPersonName = (EditText) finder.castView(view, R.id.reservation_et_person_name, "field 'reservationEtPersonName'");
    view = (View) finder.findRequiredView(source, R.id.reservation_et_person_phone, "field 'reservationEtPersonPhone'");
    target.reservationEtPersonPhone = (EditText) finder.castView(view, R.id.reservation_et_person_phone, "field 'reservationEtPersonPhone'");
    view = (View) finder.findRequiredView(source, R.id.reservation_et_card, "field 'reservationEtIDCard'");
    target.reservationEtIDCard = (EditText) finder.castView(view, R.id.reservation_et_card, "field 'reservationEtIDCard'");
    // The online and offline buttons both go to onClick, which sets payType to "0" or "1" before
    // submitting.
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_online, "field 'reservationTvOnline' and method 'onClick'");
    target.reservationTvOnline = (TextView) finder.castView(view, R.id.reservation_tv_online, "field 'reservationTvOnline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_offline, "field 'reservationTvOffline' and method 'onClick'");
    target.reservationTvOffline = (TextView) finder.castView(view, R.id.reservation_tv_offline, "field 'reservationTvOffline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // Each counter has a number label plus add and minus buttons; only the buttons get listeners,
    // and onClick keeps the count between 1 and 5.
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_roomnum, "field 'reservationTvRoom'");
    target.reservationTvRoom = (TextView) finder.castView(view, R.id.reservation_tv_roomnum, "field 'reservationTvRoom'");
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_room_add, "field 'reservationTvRoomAdd' and method 'onClick'");
    target.reservationTvRoomAdd = (TextView) finder.castView(view, R.id.reservation_tv_room_add, "field 'reservationTvRoomAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_room_minus, "field 'reservationTvRoomMinus' and method 'onClick'");
    target.reservationTvRoomMinus = (TextView) finder.castView(view, R.id.reservation_tv_room_minus, "field 'reservationTvRoomMinus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_personnum, "field 'reservationTvPerson'");
    target.reservationTvPerson = (TextView) finder.castView(view, R.id.reservation_tv_personnum, "field 'reservationTvPerson'");
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_person_add, "field 'reservationTvPersonAdd' and method 'onClick'");
    target.reservationTvPersonAdd = (TextView) finder.castView(view, R.id.reservation_tv_person_add, "field 'reservationTvPersonAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_person_minus, "field 'reservationTvPersonMinus' and method 'onClick'");
    target.reservationTvPersonMinus = (TextView) finder.castView(view, R.id.reservation_tv_person_minus, "field 'reservationTvPersonMinus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_mark, "field 'reservationTvMark'");
    target.reservationTvMark = (TextView) finder.castView(view, R.id.reservation_tv_mark, "field 'reservationTvMark'");
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_day, "field 'reservationTvDay'");
    target.reservationTvDay = (TextView) finder.castView(view, R.id.reservation_tv_day, "field 'reservationTvDay'");
    // These are the yes and no answers to the green-channel question; onClick swaps their styles,
    // sets iseh and shows or hides etGreen.
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_isgreen_y, "field 'isGreenYes' and method 'onClick'");
    target.isGreenYes = (TextView) finder.castView(view, R.id.reservation_tv_isgreen_y, "field 'isGreenYes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_tv_isgreen_n, "field 'isGreenNo' and method 'onClick'");
    target.isGreenNo = (TextView) finder.castView(view, R.id.reservation_tv_isgreen_n, "field 'isGreenNo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // etGreen is kept as a field because reservation() reads it when iseh is "0".
    view = (View) finder.findRequiredView(source, R.id.reservation_input_isgreen, "field 'etGreen'");
    target.etGreen = (EditText) finder.castView(view, R.id.reservation_input_isgreen, "field 'etGreen'");
    view = (View) finder.findRequiredView(source, R.id.reservation_iv_img, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.reservation_iv_img, "field 'img'");
    // From here on only listeners are attached. These row layouts have no field, so the
    // description names just the method and the view is never cast.
    view = (View) finder.findRequiredView(source, R.id.reservation_ll_room_type, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_ll_stime, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_ll_etime, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_ll_person_name, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_ll_mark, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_ll_person_phone, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.reservation_ll_card, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every view field so the activity no longer holds the views. Listeners set in inject
   * stay on the views, and a later inject call looks everything up again.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.back = null;
    target.reservationTvName = null;
    target.reservationTvStime = null;
    target.reservationTvEtime = null;
    target.reservationTvRommType = null;
    target.reservationTvTime = null;
    target.reservationEtPersonName = null;
    target.reservationEtPersonPhone = null;
    target.reservationEtIDCard = null;
    target.reservationTvOnline = null;
    target.reservationTvOffline = null;
    target.reservationTvRoom = null;
    target.reservationTvRoomAdd = null;
    target.reservationTvRoomMinus = null;
    target.reservationTvPerson = null;
    target.reservationTvPersonAdd = null;
    target.reservationTvPersonMinus = null;
    target.reservationTvMark = null;
    target.reservationTvDay = null;
    target.isGreenYes = null;
    target.isGreenNo = null;
    target.etGreen = null;
    target.img = null;
  }
}

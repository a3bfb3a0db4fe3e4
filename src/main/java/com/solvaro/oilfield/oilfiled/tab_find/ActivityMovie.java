/*
 * Keeps two movie-list fragments in one container and switches between them by hiding both and
 * showing the chosen one in a single transaction. initView wires the four click targets, recovers
 * any fragments the fragment manager already holds by their tags, then selects tab 0. onClick
 * sends the tab labels to setShow and the search icon to MoveInfoSearchActivity. The field current
 * is written only by setShow and read by the search, so the search follows whichever tab was
 * selected last.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.utils.MoveInfoSearchActivity;

/**
 * 影讯：正在热映 / 即将上映 two tabs over Fragment_Movie_Showing (state "1") and
 * Fragment_Movie_Coming (state "2"); the search opens MoveInfoSearchActivity for the shown tab.
 */
public class ActivityMovie extends YbonBaseActivity {
    ImageView img_movie_back;
    ImageView img_movie_search;
    TextView tv_movie_showing;
    TextView tv_movie_coming;

    /**
     * Each fragment is created on first selection and then hidden and shown, so it keeps its list.
     */
    Fragment showingFragment;
    Fragment comingFragment;
    /**
     * 0 正在热映, 1 即将上映
     */
    int current = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_movie;
    }

    @Override
    public void initView() {
        super.initView();
        img_movie_back = (ImageView) findViewById(R.id.img_movie_back);
        img_movie_search = (ImageView) findViewById(R.id.img_movie_search);
        tv_movie_showing = (TextView) findViewById(R.id.tv_movie_showing);
        tv_movie_coming = (TextView) findViewById(R.id.tv_movie_coming);
        img_movie_back.setOnClickListener(this);
        img_movie_search.setOnClickListener(this);
        tv_movie_showing.setOnClickListener(this);
        tv_movie_coming.setOnClickListener(this);
        // After a restart the platform re-adds the fragments itself; pick them up by tag.
        FragmentManager fm = getFragmentManager();
        // If the lookup finds nothing, the fields stay null and setShow creates fresh fragments.
        // If it finds them, setShow reuses them instead of adding a second copy under the same
        // tag.
        showingFragment = fm.findFragmentByTag("showing");
        comingFragment = fm.findFragmentByTag("coming");
        // current is not restored from any saved state, so the screen always starts on tab 0.
        setShow(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_movie_back:
                finish();
                break;
            case R.id.img_movie_search:
                Intent intent = new Intent(this, MoveInfoSearchActivity.class);
                // current 0 sends "1", and any other value sends "2".
                intent.putExtra("state", current == 0 ? "1" : "2");
                startActivity(intent);
                break;
            case R.id.tv_movie_showing:
                setShow(0);
                break;
            case R.id.tv_movie_coming:
                setShow(1);
                break;
        }
    }

    /**
     * @param type 正在热映0  即将上映1
     */
    private void setShow(int type) {
        // Written before the fragment work so a later search tap reads the tab just chosen.
        current = type;
        if (type == 0) {
            tv_movie_showing.setBackgroundResource(R.drawable.notice_title_bar_text_bg_left_pressed);
            tv_movie_coming.setBackgroundResource(R.drawable.notice_title_bar_text_bg_right);
            tv_movie_showing.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_movie_coming.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_movie_coming.setBackgroundResource(R.drawable.notice_title_bar_text_bg_right_pressed);
            tv_movie_showing.setBackgroundResource(R.drawable.notice_title_bar_text_bg_left);
            tv_movie_coming.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_movie_showing.setTextColor(getResources().getColor(R.color.white));
        }

        // Both existing fragments are hidden first so that exactly one is visible after commit,
        // whatever was shown before. The null checks cover a tab that has never been opened.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (showingFragment != null) {
            ft.hide(showingFragment);
        }
        if (comingFragment != null) {
            ft.hide(comingFragment);
        }
        if (type == 0) {
            if (showingFragment == null) {
                showingFragment = new Fragment_Movie_Showing();
            }
            // A fragment recovered by tag is already added, and adding it again would fail. So
            // only a new instance is added, under the tag initView looks up.
            if (!showingFragment.isAdded()) {
                ft.add(R.id.id_movie_content, showingFragment, "showing");
            }
            ft.show(showingFragment);
        } else {
            if (comingFragment == null) {
                comingFragment = new Fragment_Movie_Coming();
            }
            if (!comingFragment.isAdded()) {
                ft.add(R.id.id_movie_content, comingFragment, "coming");
            }
            ft.show(comingFragment);
        }
        // commit schedules the transaction rather than running it at once, so the switch becomes
        // visible after this method returns.
        ft.commit();
    }
}

package com.solvaro.oilfield.oilfiled.views;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.Fragment_Find;
import com.solvaro.oilfield.oilfiled.tab_keeper.Fragment_Keeper;
import com.solvaro.oilfield.oilfiled.tab_me.Fragment_Me;

/**
 * The three tabs of the main screen, in their order: home, find and me. Each has its index, its
 * label (also the tab's tag), its icon and the fragment it shows.
 */
public enum MainTab {

    TAB_NAME1(0, R.string.main_tab_name_home, R.drawable.tab_icon_home, Fragment_Keeper.class),

    TAB_NAME2(1, R.string.main_tab_name_find, R.drawable.tab_icon_find, Fragment_Find.class),

    TAB_NAME3(2, R.string.main_tab_name_me, R.drawable.tab_icon_me, Fragment_Me.class);

    private final int idx;
    private final int resName;
    private final int resIcon;
    private final Class<?> clz;

    MainTab(int idx, int resName, int resIcon, Class<?> clz) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getIdx() {
        return idx;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }
}

package com.solvaro.oilfield.oilfiled.interf;

public interface OnTabReselectListener {

      /**
       * When the tab is reselected, this method will be called. <br>
       * You could do refresh or other operation in this method. <br>
       */
      void onTabReselect();
}

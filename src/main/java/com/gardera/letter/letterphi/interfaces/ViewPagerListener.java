/*
 * Two no-argument callbacks, one for pager start and one for pager pause.
 */
package com.gardera.letter.letterphi.interfaces;

public interface ViewPagerListener {
   void onPagerStart();
   void onPagerPause();
}

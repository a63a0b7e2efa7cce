/*
 * Callback taking the position reported when a drag finishes.
 */
package com.baidu.image.widget.draggrid;

public interface DragFinishLisenter {

    public void onDragFinish(int postion);

}

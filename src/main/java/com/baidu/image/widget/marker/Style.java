/*
 * Lays out and paints the parts of a MarkerView along one axis: an unselected track, a selected
 * span between start and end markers, a progress fill up to the thumb, the thumb itself, and the
 * two markers. The styles share all state through fields of the MarkerView they hold, so bounds
 * set by updatePos and the set*Pos methods are what the draw methods later read and extend.
 * getScale turns a touch coordinate into a fraction from 0 to 1, and the set*Pos methods turn such
 * a fraction back into drawable bounds. HorizontalStyle runs left to right, while VerticalStyle
 * puts 0 at the bottom and 1 at the top.
 */
package com.baidu.image.widget.marker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * Layout and drawing contract for one orientation; each implementation writes bounds into the
 * MarkerView's drawables and then paints them.
 */
public interface Style {
    /**
     * Holds the view being styled and fixes the paint order shared by both orientations.
     */
    abstract class AbsStyle implements Style {
        /**
         * Every read and write of drawables, offsets and padding goes through this view, so a
         * style only works on the view it was built with.
         */
        protected final MarkerView mMarkerView;

        public AbsStyle(MarkerView markerView) {
            mMarkerView = markerView;
        }

        /**
         * Later parts paint over earlier ones: the tracks sit at the bottom, the progress fill
         * covers the selected span, and the start and end markers end up above the thumb.
         */
        public void onDraw(Canvas canvas) {
            drawUnselected(canvas);
            drawSelected(canvas);
            drawProgress(canvas);
            drawThumb(canvas);
            drawStart(canvas);
            drawEnd(canvas);
        }
    }

    void onDraw(Canvas canvas);

    void drawSelected(Canvas canvas);

    void drawUnselected(Canvas canvas);

    void drawProgress(Canvas canvas);

    void drawThumb(Canvas canvas);

    void drawStart(Canvas canvas);

    void drawEnd(Canvas canvas);

    /**
     * Recomputes every drawable's bounds from the view's size, padding and current mProgress,
     * mStart and mEnd values.
     */
    void updatePos();

    /**
     * Passing Integer.MIN_VALUE as offset keeps the drawable's current cross-axis edges; any other
     * value becomes the near edge, and the far edge is that plus the intrinsic size.
     */
    void setThumbPos(Drawable d, float scale, int offset);

    void setStartPos(Drawable d, float scale, int offset);

    void setEndPos(Drawable d, float scale, int offset);
    
    /**
     * Returns a fraction clamped to 0..1 for the touch position along this style's axis.
     */
    float getScale(MotionEvent event);
    
    class HorizontalStyle extends AbsStyle {
        public HorizontalStyle(MarkerView markerView) {
            super(markerView);
        }

        public void drawUnselected(Canvas canvas) {
            if (mMarkerView.mUnselectedDrawable != null) {
                // Only the vertical extent of the current bounds is kept; the horizontal extent is
                // rebuilt every frame from the padding.
                Rect ub = mMarkerView.mUnselectedDrawable.getBounds();

                Rect r = new Rect();
                int max = mMarkerView.getPaddingLeft();

                int min = mMarkerView.getWidth() - mMarkerView.getPaddingRight();

                r.set(max, ub.top, min, ub.bottom);
                mMarkerView.mUnselectedDrawable.setBounds(r);
                mMarkerView.mUnselectedDrawable.draw(canvas);
            }
        }

        public void drawSelected(Canvas canvas) {
            if (mMarkerView.mSelectedDrawable != null) {
                Rect sb = mMarkerView.mSelectedDrawable.getBounds();

                Rect r = new Rect();
                
                // Starts the span at the start marker's centre plus mStartOffset; since
                // setStartPos subtracts mStartOffset, for an even-width marker this lands on the
                // start's scale point, and mSelectedOffset then insets both ends.
                int max = mMarkerView.mStartDrawable.getBounds().centerX()
                        + mMarkerView.mStartOffset + mMarkerView.mSelectedOffset;
                
                int min = mMarkerView.mEndDrawable.getBounds().centerX()
                        - mMarkerView.mEndOffset - mMarkerView.mSelectedOffset;
                
                // The left edge comes from the start marker and the right edge from the end
                // marker, so the span is empty or inverted if the start sits right of the end.
                r.set(max, sb.top, min, sb.bottom);
                mMarkerView.mSelectedDrawable.setBounds(r);
                mMarkerView.mSelectedDrawable.draw(canvas);
            }

        }

        public void drawProgress(Canvas canvas) {
            if (mMarkerView.mProgressDrawable != null) {
                Rect pb = mMarkerView.mProgressDrawable.getBounds();

                Rect r = new Rect();
                int position = mMarkerView.mThumb.getBounds().centerX();

                // The left edge persists from earlier bounds and only the right edge follows the
                // thumb's centre, so the fill always ends under the thumb.
                r.set(pb.left, pb.top, position, pb.bottom);
                mMarkerView.mProgressDrawable.setBounds(r);
                mMarkerView.mProgressDrawable.draw(canvas);

                if (mMarkerView.mProgressDrawer != null) {
                    // The optional drawer paints over the fill using the same rect the fill was
                    // just given.
                    mMarkerView.mProgressDrawer.draw(canvas, r);
                }
            }
        }

        public void drawThumb(Canvas canvas) {
            if (mMarkerView.mThumb != null) {
                mMarkerView.mThumb.draw(canvas);
            }
        }

        public void drawStart(Canvas canvas) {
            if (mMarkerView.mStartDrawable != null) {
                mMarkerView.mStartDrawable.draw(canvas);
            }
        }

        public void drawEnd(Canvas canvas) {
            if (mMarkerView.mEndDrawable != null) {
                mMarkerView.mEndDrawable.draw(canvas);
            }
        }
        
        /**
         * Track length in pixels between the left and right padding, the full span a scale of 0..1
         * maps onto.
         */
        public int getAvailable() {
            int width = mMarkerView.getWidth() - mMarkerView.getPaddingLeft()
                    - mMarkerView.getPaddingRight();

            return width;
        }
        
        @Override
        public float getScale(MotionEvent event) {
            int width = mMarkerView.getWidth();
            int available = getAvailable();

            int x = (int) event.getX();
            float scale;

            // Example: width 500, padding 20 left and 30 right, so available is 450; x = 10 gives
            // 0, x = 470 or more gives 1, and x = 245 gives (245 - 20) / 450 = 0.5.
            if (x < mMarkerView.getPaddingLeft()) {
                // move to the start
                scale = 0.0f;
            } else if (x >= width - mMarkerView.getPaddingRight()) {
                // move to the end
                scale = 1.0f;
            } else {
                scale = (float) (x - mMarkerView.getPaddingLeft()) / (float) available;
            }

            return scale;
        }

        public void setThumbPos(Drawable thumb, float scale, int offset) {
            int available = getAvailable();
            // The thumb travels mThumbOffset less on each side, so its centre stays mThumbOffset
            // inside the padding at both ends.
            available -= mMarkerView.mThumbOffset * 2;
            int thumbWidth = thumb.getIntrinsicWidth();
            int thumbHeight = thumb.getIntrinsicHeight();
            
            // Rounds to the nearest pixel; with available 450 and mThumbOffset 10 this is 430, and
            // scale 0.5 gives 215.
            int whichWidth = (int)(available * scale + 0.5f);
            
            int top;
            int bottom;
            
            // Integer.MIN_VALUE means keep the current vertical edges and move only horizontally.
            if (offset == Integer.MIN_VALUE) {
                Rect oldBounds = thumb.getBounds();
                top = oldBounds.top;
                bottom = oldBounds.bottom;
            } else {
                top = offset;
                bottom = top + thumbHeight;
            }
            
            // Centres the thumb on the scale point; with padding 20, whichWidth 215, mThumbOffset
            // 10 and width 40, left is 225 and the centre is 245, the same x that getScale maps to
            // 0.5.
            int left = mMarkerView.getPaddingLeft() + whichWidth + mMarkerView.mThumbOffset - thumbWidth / 2;
            int right = left + thumbWidth;
            
            thumb.setBounds(left, top, right, bottom);

        }

        public void setStartPos(Drawable thumb, float scale, int offset) {
            int available = getAvailable();
            
            int thumbWidth = thumb.getIntrinsicWidth();
            int thumbHeight = thumb.getIntrinsicHeight();
            
            // Unlike setThumbPos, the start marker uses the full available width, so scale 0 maps
            // to the left padding edge.
            int whichWidth = (int)(available * scale + 0.5f);
            
            int top;
            int bottom;
            
            if (offset == Integer.MIN_VALUE) {
                Rect oldBounds = thumb.getBounds();
                top = oldBounds.top;
                bottom = oldBounds.bottom;
            } else {
                top = offset;
                bottom = top + thumbHeight;
            }

            // The marker is shifted left by mStartOffset; drawSelected adds the same amount back
            // when it reads this marker's centre.
            int left = mMarkerView.getPaddingLeft() + whichWidth - thumbWidth / 2 - mMarkerView.mStartOffset;
            int right = left + thumbWidth;
            
            thumb.setBounds(left, top, right, bottom);
            
        }

        public void setEndPos(Drawable thumb, float scale, int offset) {
            int available = getAvailable();
            
            int thumbWidth = thumb.getIntrinsicWidth();
            int thumbHeight = thumb.getIntrinsicHeight();
            
            int whichWidth = (int)(available * scale + 0.5f);
            
            int top;
            int bottom;
            if (offset == Integer.MIN_VALUE) {
                Rect oldBounds = thumb.getBounds();
                top = oldBounds.top;
                bottom = oldBounds.bottom;
            } else {
                top = offset;
                bottom = top + thumbHeight;
            }
            // The end marker is shifted right by mEndOffset, mirroring the start marker, and
            // drawSelected subtracts it again.
            int left = mMarkerView.getPaddingLeft() + whichWidth - thumbWidth / 2 + mMarkerView.mEndOffset;
            int right = left + thumbWidth;
            
            thumb.setBounds(left, top, right, bottom);
        }

        public void updatePos() {
            // Unlike the thumb, the tracks are placed by the view and then moved down by
            // mSelectedDrawablePaddingTop.
            if (mMarkerView.mUnselectedDrawable != null) {
                mMarkerView.setBounds(mMarkerView.mUnselectedDrawable);
                Rect ubounds = mMarkerView.mUnselectedDrawable.getBounds();
                // Shifting the rect from getBounds in place moves the drawable itself, since
                // Drawable.getBounds hands back its stored bounds object.
                ubounds.offset(0, mMarkerView.mSelectedDrawablePaddingTop);
            }

            if (mMarkerView.mSelectedDrawable != null) {
                mMarkerView.setBounds(mMarkerView.mSelectedDrawable);
                Rect bounds = mMarkerView.mSelectedDrawable.getBounds();
                bounds.offset(0, mMarkerView.mSelectedDrawablePaddingTop);
            }

            if (mMarkerView.mProgressDrawable != null) {
                // The progress fill is not reset here, only moved down; drawProgress later fixes
                // its right edge.
                Rect pBounds = mMarkerView.mProgressDrawable.getBounds();
                pBounds.offset(0, mMarkerView.mSelectedDrawablePaddingTop);
            }
            
            if (mMarkerView.mThumb != null) {
                mMarkerView.setBounds(mMarkerView.mThumb);
                
                // Horizontally centres the thumb first; the call to refreshProgress below receives
                // the current progress.
                int x = (mMarkerView.getWidth() - mMarkerView.mThumb.getIntrinsicWidth()) / 2;
                Rect bounds = mMarkerView.mThumb.getBounds();
                bounds.offsetTo(x, bounds.top);
                
                // Vertically centres the thumb on the track; for example, a track centre at 60 and
                // a thumb centre at 50 moves the thumb down by 10. With no track, its vertical
                // position is left as the view set it.
                Rect range = getThumbRange();
                if (range != null) {
                    int h = range.centerY();
                    int h_bar = bounds.centerY();

                    int offset = h - h_bar;
                    bounds.offset(0, offset);
                }
                
                // update all drawables's pos
                mMarkerView.refreshProgress(mMarkerView.mProgress, false);
            }

            // center the background
            if (mMarkerView.mThumbBackground != null) {
                // Centres the background on both axes; for example, width 500 and intrinsic width
                // 100 give x = 200.
                int x = (mMarkerView.getWidth() - mMarkerView.mThumbBackground.getIntrinsicWidth()) / 2;
                Rect bounds = mMarkerView.mThumbBackground.getBounds();
                int y = (mMarkerView.getHeight() - mMarkerView.mThumbBackground.getIntrinsicHeight()) / 2;
                bounds.offsetTo(x, y);
            }
            
            // The markers are refreshed last so they are placed from their current mStart and mEnd
            // values after the tracks have moved.
            if (mMarkerView.mStartDrawable != null) {
                mMarkerView.refreshStart(mMarkerView.mStart, false);
            }

            if (mMarkerView.mEndDrawable != null) {
                mMarkerView.refreshEnd(mMarkerView.mEnd, false);
            }

        }
        
        /**
         * Prefers the unselected track's bounds and falls back to the selected one; returns null
         * when neither drawable exists.
         */
        private Rect getThumbRange() {
            Rect r = null;
            if (mMarkerView.mUnselectedDrawable != null) {
                r = mMarkerView.mUnselectedDrawable.getBounds();
            } else if (mMarkerView.mSelectedDrawable != null) {
                r = mMarkerView.mSelectedDrawable.getBounds();
            }
            
            return r;
        }
    }

    class VerticalStyle extends AbsStyle {
        public VerticalStyle(MarkerView markerView) {
            super(markerView);
        }
        
        public void drawUnselected(Canvas canvas) {
            if (mMarkerView.mUnselectedDrawable != null) {
                Rect ub = mMarkerView.mUnselectedDrawable.getBounds();

                Rect r = new Rect();
                // Mirrors the horizontal track: width comes from the current bounds and height
                // spans the top to the bottom padding.
                int max = mMarkerView.getPaddingTop();

                int min = mMarkerView.getHeight() - mMarkerView.getPaddingBottom();

                r.set(ub.left, max, ub.right, min);

                mMarkerView.mUnselectedDrawable.setBounds(r);
                mMarkerView.mUnselectedDrawable.draw(canvas);
            }

        }

        public void drawSelected(Canvas canvas) {
            if (mMarkerView.mSelectedDrawable != null) {
                Rect sb = mMarkerView.mSelectedDrawable.getBounds();

                Rect r = new Rect();
                
                // The end marker's centre becomes the top and the start's the bottom, because
                // larger scales sit higher, so the span runs up from start to end.
                int max = mMarkerView.mEndDrawable.getBounds().centerY();
                int min = mMarkerView.mStartDrawable.getBounds().centerY();
                
                r.set(sb.left, max, sb.right, min);
                mMarkerView.mSelectedDrawable.setBounds(r);
                mMarkerView.mSelectedDrawable.draw(canvas);
            }

        }

        public void drawProgress(Canvas canvas) {
            if (mMarkerView.mProgressDrawable != null) {
                Rect pb = mMarkerView.mProgressDrawable.getBounds();

                Rect r = new Rect();
                int position = mMarkerView.mThumb.getBounds().centerY();

                // Fills from the thumb's centre down to the bottom edge that updatePos fixed, so
                // the fill shrinks as the thumb rises.
                r.set(pb.left, position, pb.right, pb.bottom);
                mMarkerView.mProgressDrawable.setBounds(r);
                mMarkerView.mProgressDrawable.draw(canvas);

                if (mMarkerView.mProgressDrawer != null) {
                    mMarkerView.mProgressDrawer.draw(canvas, r);
                }
            }
        }

        public void drawThumb(Canvas canvas) {
            if (mMarkerView.mThumb != null) {
                mMarkerView.mThumb.draw(canvas);
            }
        }

        public void drawStart(Canvas canvas) {
            if (mMarkerView.mStartDrawable != null) {
                mMarkerView.mStartDrawable.draw(canvas);
            }
        }

        public void drawEnd(Canvas canvas) {
            if (mMarkerView.mEndDrawable != null) {
                mMarkerView.mEndDrawable.draw(canvas);
            }
        }

        /**
         * Track length in pixels between the top and bottom padding.
         */
        public int getAvailable() {
            int height = mMarkerView.getHeight() - mMarkerView.getPaddingBottom()
                    - mMarkerView.getPaddingTop();
            return height;
        }
        
        @Override
        public float getScale(MotionEvent event) {
            int height = mMarkerView.getHeight();
            int available = getAvailable();

            int y = (int) event.getY();
            float scale;

            // Inverted mapping: with height 400 and padding 20 top and 30 bottom, available is
            // 350; y = 370 gives 0, y = 20 gives 1, and y = 195 gives (350 - 195 + 20) / 350 =
            // 0.5.
            if (y > height - mMarkerView.getPaddingBottom()) {
                // minimum
                scale = 0.0f;
            } else if (y < mMarkerView.getPaddingTop()) {
                // maximum
                scale = 1.0f;
            } else {
                scale = (float) (available - y + mMarkerView.getPaddingTop())
                        / (float) available;
            }
            
            return scale;
        }

        public void setThumbPos(Drawable thumb, float scale, int offset) {
            int available = getAvailable();
            
            int thumbWidth = thumb.getIntrinsicWidth();
            int thumbHeight = thumb.getIntrinsicHeight();
            // Travel is the track minus the thumb's height plus mThumbOffset on each end; for
            // example, 350 - 40 + 10 = 320.
            available -= thumbHeight;
            available += mMarkerView.mThumbOffset * 2;
            
            int whichHeight = (int)(available * scale + 0.5f);
            
            int left;
            int right;

            if (offset == Integer.MIN_VALUE) {
                Rect oldBounds = thumb.getBounds();
                left = oldBounds.left;
                right = oldBounds.right;
            } else {
                left = offset;
                right = left + thumbWidth;
            }
            
            // Flips the axis so scale 1 puts the top at 0 and scale 0 puts it at available; with
            // 320 and scale 0.5, top is 160 and bottom 200. The top padding is not added here.
            int top = available - whichHeight;
            int bottom = top + thumbHeight;
            thumb.setBounds(left, top, right, bottom);
        }

        public void setStartPos(Drawable thumb, float scale, int offset) {
            int available = getAvailable();
            
            int thumbWidth = thumb.getIntrinsicWidth();
            int thumbHeight = thumb.getIntrinsicHeight();
            // Uses the same travel as the thumb, so a marker and the thumb at the same scale share
            // a top edge.
            available -= thumbHeight;
            available += mMarkerView.mThumbOffset * 2;
            
            int whichHeight = (int)(available * scale + 0.5f);
            
            int left;
            int right;

            if (offset == Integer.MIN_VALUE) {
                Rect oldBounds = thumb.getBounds();
                left = oldBounds.left;
                right = oldBounds.right;
            } else {
                left = offset;
                right = left + thumbWidth;
            }

            int top = available - whichHeight;
            int bottom = top + thumbHeight;
            thumb.setBounds(left, top, right, bottom);
        }

        public void setEndPos(Drawable thumb, float scale, int offset) {
            int available = getAvailable();
            
            int thumbWidth = thumb.getIntrinsicWidth();
            int thumbHeight = thumb.getIntrinsicHeight();
            // The end marker leaves out mThumbOffset, so its travel is the track minus its own
            // height only.
            available -= thumbHeight;
            int whichHeight = (int)(available * scale + 0.5f);
            
            int left;
            int right;
            if (offset == Integer.MIN_VALUE) {
                Rect oldBounds = thumb.getBounds();
                left = oldBounds.left;
                right = oldBounds.right;
            } else {
                left = offset;
                right = left + thumbWidth;
            }
            
            int top = available - whichHeight;
            int bottom = top + thumbHeight;
            thumb.setBounds(left, top, right, bottom);
        }

        public void updatePos() {
            if (mMarkerView.mThumb != null) {
                int x = (mMarkerView.getWidth() - mMarkerView.mThumb.getIntrinsicWidth()) / 2;
                Rect bounds = mMarkerView.mThumb.getBounds();
                // Centres the thumb horizontally and keeps its top; the vertical position comes
                // from the progress refresh below.
                bounds.offsetTo(x, bounds.top);
                
                // update all drawables's pos
                mMarkerView.refreshProgress(mMarkerView.mProgress, false);
            }

            // center the background
            if (mMarkerView.mThumbBackground != null) {
                int x = (mMarkerView.getWidth() - mMarkerView.mThumbBackground.getIntrinsicWidth()) / 2;
                Rect bounds = mMarkerView.mThumbBackground.getBounds();
                int y = (mMarkerView.getHeight() - mMarkerView.mThumbBackground.getIntrinsicHeight()) / 2;
                bounds.offsetTo(x, y);
            }

            if (mMarkerView.mProgressDrawable != null) {
                Rect pBounds = mMarkerView.mProgressDrawable.getBounds();
                int x = (mMarkerView.getWidth() - mMarkerView.mProgressDrawable.getIntrinsicWidth()) / 2;
                // Centres the fill horizontally on its intrinsic width and keeps the top that
                // drawProgress sets from the thumb.
                pBounds.offsetTo(x, pBounds.top);
                // top is not assigned, bottom is.
                int bottom = mMarkerView.getHeight() - mMarkerView.getPaddingTop()
                        - mMarkerView.getPaddingBottom();
                // Example: track 350, mThumbOffset 5 and thumb height 40 give 350 + 10 - 20 = 340,
                // the thumb's centre at scale 0 in setThumbPos, so an empty fill starts where the
                // thumb rests.
                bottom += mMarkerView.mThumbOffset * 2
                    - mMarkerView.mThumb.getIntrinsicHeight() / 2;
                pBounds.bottom = bottom;
            }

            // Markers are refreshed before the tracks are placed, while the horizontal style does
            // it the other way round.
            if (mMarkerView.mStartDrawable != null) {
                mMarkerView.refreshStart(mMarkerView.mStart, false);
            }

            if (mMarkerView.mEndDrawable != null) {
                mMarkerView.refreshEnd(mMarkerView.mEnd, false);
            }

            // The tracks get their bounds from the view and are shifted down by
            // mSelectedDrawablePaddingTop; drawSelected and drawUnselected later replace the
            // vertical extent and keep only left and right.
            if (mMarkerView.mSelectedDrawable != null) {
                mMarkerView.setBounds(mMarkerView.mSelectedDrawable);
                Rect bounds = mMarkerView.mSelectedDrawable.getBounds();
                bounds.offset(0, mMarkerView.mSelectedDrawablePaddingTop);
            }

            if (mMarkerView.mUnselectedDrawable != null) {
                mMarkerView.setBounds(mMarkerView.mUnselectedDrawable);
                Rect ubounds = mMarkerView.mUnselectedDrawable.getBounds();
                ubounds.offset(0, mMarkerView.mSelectedDrawablePaddingTop);
            }
        }
    }

}

/*
 * Keeps pictures and their on-screen rectangles in two parallel lists, where index i of each
 * describes one sticker and later entries are drawn on top. addBitmap appends to both and selects
 * the new one; onTouchEvent selects the topmost rectangle under a press and moves it during drags,
 * using the last touch point; onDraw paints every sticker in order, then the frame of the selected
 * one, which hideSelection removes.
 */
package com.seldelix.new_edit_picture_250911_1638.widget.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A free collage: added pictures stack up as stickers; the touched one is selected (framed) and can be dragged. */
public class StickerEditorView extends View {
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<RectF> rects = new ArrayList<>();
    private final Paint framePaint = new Paint();
    /**
     * -1 means none is selected; any other value indexes both lists.
     */
    private int selected = -1;
    private float lastX, lastY;

    public StickerEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.RED);
    }

    public void addBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Half the view width, but at least 150 because widths under 300 count as 300, e.g. before
        // layout when the width is 0. A 1080-wide view and a 2000 × 1000 picture give size 540,
        // scale 0.27, and a 540 × 270 rectangle.
        float size = Math.max(getWidth(), 300) / 2f;
        float scale = size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Each new sticker starts 20 pixels further right and down than the one before, so the
        // third sits at (40, 40).
        float offset = 20 * bitmaps.size();
        bitmaps.add(bitmap);
        rects.add(new RectF(offset, offset, offset + bitmap.getWidth() * scale, offset + bitmap.getHeight() * scale));
        selected = bitmaps.size() - 1;
        invalidate();
    }

    public void hideSelection() {
        selected = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < bitmaps.size(); i++) {
            canvas.drawBitmap(bitmaps.get(i), null, rects.get(i), null);
        }
        if (selected >= 0) {
            canvas.drawRect(rects.get(selected), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            selected = -1;
            // Searching from the end finds the topmost drawn sticker first when several overlap
            // the press.
            for (int i = rects.size() - 1; i >= 0; i--) {
                if (rects.get(i).contains(event.getX(), event.getY())) {
                    selected = i;
                    break;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && selected >= 0) {
            // Moves by the distance since the previous event; lastX and lastY are also recorded on
            // the press, so the first move is measured from it.
            rects.get(selected).offset(event.getX() - lastX, event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        // Returning true keeps the moves of this gesture coming to the view.
        return true;
    }
}

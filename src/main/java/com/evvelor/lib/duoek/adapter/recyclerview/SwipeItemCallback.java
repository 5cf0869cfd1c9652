/*
 * Turns ItemTouchHelper's swipe into a reveal gesture. onChildDraw tracks the row's offset, and a
 * touch listener on the list decides on release whether the offset passed BUTTON_WIDTH; if it did,
 * the row is held open and a second listener waits for the next tap. Drawing and both listeners
 * share buttonShowedState, swipeBack, buttonInstance and currentItemViewHolder. A row is never
 * removed, since onSwiped does nothing and convertToAbsoluteDirection blocks the swipe on release.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a row to the left uncovers a delete button at its right end (swiping right, one at its
 * left end); the row then stays open until the button or the row is tapped. A tap on the button
 * reports the row's position to the actions. The list must call onDraw from an item decoration so
 * the button is drawn.
 */
public class SwipeItemCallback extends ItemTouchHelper.Callback {

    /**
     * Width in pixels of the uncovered button, and the distance a row must be dragged past for the
     * button to stay open.
     */
    private static final float BUTTON_WIDTH = 240;

    private final SwipeItemActions actions;
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Set on finger up or cancel; while it is true, convertToAbsoluteDirection reports no
     * direction, so the row cannot be dismissed.
     */
    private boolean swipeBack = false;
    private ButtonsState buttonShowedState = ButtonsState.GONE;
    /**
     * Button bounds from the last draw, in the list's coordinates; the tap test reads these.
     */
    private RectF buttonInstance = null;
    private RecyclerView.ViewHolder currentItemViewHolder = null;

    public SwipeItemCallback(SwipeItemActions actions) {
        this.actions = actions;
        buttonPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(42);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The drag flags are 0, so rows are never reordered; they swipe both ways.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        if (swipeBack) {
            // Returning 0 makes ItemTouchHelper treat the release as no swipe, so the row returns
            // instead of leaving. swipeBack stays true while a button is still shown.
            swipeBack = buttonShowedState != ButtonsState.GONE;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (buttonShowedState != ButtonsState.GONE) {
                if (buttonShowedState == ButtonsState.LEFT_VISIBLE) {
                    // Holds a row opened to the right at least BUTTON_WIDTH across: a drag back to
                    // dX 100 is drawn at 240, so the button stays uncovered.
                    dX = Math.max(dX, BUTTON_WIDTH);
                }
                if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) {
                    dX = Math.min(dX, -BUTTON_WIDTH);
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            } else {
                // No button yet, so the listener is replaced with this frame's dX and the release
                // is judged against the last drawn offset.
                setTouchListener(recyclerView, viewHolder, dX);
            }
        }
        if (buttonShowedState == ButtonsState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        // Remembered for onDraw, which paints the button beside this row.
        currentItemViewHolder = viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX) {
        recyclerView.setOnTouchListener((v, event) -> {
            swipeBack = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
            if (swipeBack) {
                // With BUTTON_WIDTH 240, a release at dX -300 opens the row with its button on the
                // right; at -200 it stays closed and springs back.
                if (dX < -BUTTON_WIDTH) {
                    buttonShowedState = ButtonsState.RIGHT_VISIBLE;
                } else if (dX > BUTTON_WIDTH) {
                    buttonShowedState = ButtonsState.LEFT_VISIBLE;
                }
                if (buttonShowedState != ButtonsState.GONE) {
                    // Rows stop taking clicks while a button is open, so the closing tap does not
                    // also act on the row under it.
                    setItemsClickable(recyclerView, false);
                    setTouchUpListener(recyclerView, viewHolder);
                }
            }
            // Returning false lets the list and ItemTouchHelper still handle the event.
            return false;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchUpListener(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The next finger-up closes the button wherever it lands; swapping in a listener
                // that ignores events makes this run only once.
                recyclerView.setOnTouchListener((v1, event1) -> false);
                setItemsClickable(recyclerView, true);
                swipeBack = false;
                // This is NO_POSITION when the holder is no longer bound to an item, and then no
                // action is reported.
                int position = viewHolder.getAdapterPosition();
                if (actions != null && buttonInstance != null && buttonInstance.contains(event.getX(), event.getY())
                        && position != RecyclerView.NO_POSITION) {
                    if (buttonShowedState == ButtonsState.LEFT_VISIBLE) {
                        actions.onLeftClicked(position);
                    } else if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) {
                        actions.onRightClicked(position);
                    }
                }
                buttonShowedState = ButtonsState.GONE;
                currentItemViewHolder = null;
                recyclerView.invalidate();
            }
            return false;
        });
    }

    private void setItemsClickable(RecyclerView recyclerView, boolean isClickable) {
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            recyclerView.getChildAt(i).setClickable(isClickable);
        }
    }

    private void drawButton(Canvas c, RecyclerView.ViewHolder viewHolder) {
        float corners = 16;
        android.view.View itemView = viewHolder.itemView;
        // Cleared first so that a closed row leaves no hit area for the tap test.
        buttonInstance = null;
        if (buttonShowedState == ButtonsState.LEFT_VISIBLE) {
            buttonInstance = new RectF(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + BUTTON_WIDTH, itemView.getBottom());
        } else if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) {
            buttonInstance = new RectF(itemView.getRight() - BUTTON_WIDTH, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        }
        if (buttonInstance != null) {
            c.drawRoundRect(buttonInstance, corners, corners, buttonPaint);
            // ascent is negative, so this puts the baseline below the centre; ascent -40 and
            // descent 10 give centerY + 15, which centres the glyphs vertically.
            float textY = buttonInstance.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            c.drawText(itemView.getContext().getString(com.evvelor.lib.duoek.R.string.delete), buttonInstance.centerX(), textY, textPaint);
        }
    }

    /**
     * Draws the uncovered button of the open row, if any.
     */
    public void onDraw(Canvas c) {
        if (currentItemViewHolder != null) {
            drawButton(c, currentItemViewHolder);
        }
    }
}

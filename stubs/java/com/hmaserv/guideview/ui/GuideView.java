// Stand-in for com.hmaserv.guideview.ui.GuideView of the hmaserv guideview library (a TV-guide
// grid), which no registry serves. It does the library's work plainly: a fixed grid of
// rowCount x columnCount views inflated from the layouts named in XML (cornerLayout,
// columnHeaderLayout, rowHeaderLayout, cellLayout, rowCount, columnCount), filled through
// onBindView for the window of data that starts at firstRowPosition / firstColumnPosition, with
// cells widened by their column span and the window moved when focus runs into an edge.
package com.hmaserv.guideview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class GuideView extends FrameLayout {

    /**
     * Supplies and fills the grid. Row 0 is the time header and column 0 the channel header; the
     * corner view gets (0, firstColumnPosition), a column header (0, column), a row header
     * (row, 0) and a cell (row, column) plus its on-screen column x.
     */
    public interface onBindView {
        void BindCornerView(View view, ViewPosition position);

        void BindRowHeaderView(View view, ViewPosition position);

        void BindColumnHeaderView(View view, ViewPosition position);

        void BindCellView(View view, ViewPosition position, int x);

        int getRowsSize();

        int getColumnsSize();

        int getColumnSpan(int row, int column);
    }

    private int rowCount = 6;
    private int columnCount = 4;
    private int firstRowPosition = 0;
    private int firstColumnPosition = 0;
    private int rowHeaderLayout = 0;
    private int columnHeaderLayout = 0;
    private int cellLayout = 0;
    private int cornerLayout = 0;
    private int rowsSize = 0;
    private int columnsSize = 0;
    private onBindView mOnBindView;
    private ViewPosition savedFocus;

    public GuideView(Context context) {
        super(context);
        createView();
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        createView();
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        createView();
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            switch (attrs.getAttributeName(i)) {
                case "rowCount":
                    rowCount = attrs.getAttributeIntValue(i, rowCount);
                    break;
                case "columnCount":
                    columnCount = attrs.getAttributeIntValue(i, columnCount);
                    break;
                case "rowHeaderLayout":
                    rowHeaderLayout = attrs.getAttributeResourceValue(i, 0);
                    break;
                case "columnHeaderLayout":
                    columnHeaderLayout = attrs.getAttributeResourceValue(i, 0);
                    break;
                case "cellLayout":
                    cellLayout = attrs.getAttributeResourceValue(i, 0);
                    break;
                case "cornerLayout":
                    cornerLayout = attrs.getAttributeResourceValue(i, 0);
                    break;
            }
        }
    }

    /** Builds the grid views once; each view carries its on-screen ViewPosition as tag. */
    private void createView() {
        if (cellLayout == 0 || rowHeaderLayout == 0 || columnHeaderLayout == 0 || cornerLayout == 0) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int y = 0; y < rowCount; y++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, y == 0 ? 0.8f : 1.0f));
            for (int x = 0; x < columnCount; x++) {
                int layout = y == 0 ? (x == 0 ? cornerLayout : columnHeaderLayout) : (x == 0 ? rowHeaderLayout : cellLayout);
                View view = inflater.inflate(layout, row, false);
                view.setTag(new ViewPosition(y, x));
                row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, x == 0 ? 1.3f : 1.0f));
            }
        }
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnBindView(onBindView onBindView) {
        this.mOnBindView = onBindView;
    }

    public void setFirstRowPosition(int firstRowPosition) {
        this.firstRowPosition = Math.max(0, firstRowPosition);
    }

    public void setFirstColumnPosition(int firstColumnPosition) {
        this.firstColumnPosition = Math.max(0, firstColumnPosition);
    }

    /** Refills every view of the grid from the data window; call it whenever the data changes. */
    public void bindView() {
        if (mOnBindView == null) return;
        rowsSize = mOnBindView.getRowsSize();
        columnsSize = mOnBindView.getColumnsSize();
        if (rowsSize == 0) return;
        ViewPosition focused = focusedPosition();
        for (int y = 0; y < rowCount; y++) {
            int yy = y == 0 ? 0 : firstRowPosition + y;
            for (int x = 0; x < columnCount; x++) {
                View view = findViewWithTag(new ViewPosition(y, x));
                if (view == null) continue;
                int xx = firstColumnPosition + x;
                boolean inData = yy < rowsSize && (x == 0 || xx < columnsSize);
                view.setVisibility(inData ? VISIBLE : INVISIBLE);
                if (!inData) continue;
                if (y == 0) {
                    if (x == 0) mOnBindView.BindCornerView(view, new ViewPosition(0, firstColumnPosition));
                    else mOnBindView.BindColumnHeaderView(view, new ViewPosition(0, xx));
                } else if (x == 0) {
                    mOnBindView.BindRowHeaderView(view, new ViewPosition(yy, 0));
                }
            }
            if (y > 0 && yy < rowsSize) bindCells(y, yy);
        }
        restoreFocus(focused);
    }

    // A programme spanning several slots has decreasing spans (n, n-1, ..., 1) in its cells: the
    // first visible one is widened over the others, which are hidden.
    private void bindCells(int y, int yy) {
        int free = columnCount - 1;
        int previousSpan = 0;
        for (int x = 1; x < columnCount; x++) {
            View view = findViewWithTag(new ViewPosition(y, x));
            int xx = firstColumnPosition + x;
            if (view == null || xx >= columnsSize) continue;
            int span = Math.max(1, mOnBindView.getColumnSpan(yy, xx));
            boolean continuation = x > 1 && span < previousSpan;
            previousSpan = span;
            mOnBindView.BindCellView(view, new ViewPosition(yy, xx), x);
            if (continuation || free <= 0) {
                view.setVisibility(GONE);
                continue;
            }
            int width = Math.min(span, free);
            free -= width;
            ((LinearLayout.LayoutParams) view.getLayoutParams()).weight = width;
            view.setVisibility(VISIBLE);
        }
        View row = findViewWithTag(new ViewPosition(y, 0));
        if (row != null && row.getParent() instanceof View) ((View) row.getParent()).requestLayout();
    }

    private ViewPosition focusedPosition() {
        View focused = findFocus();
        while (focused != null && focused != this) {
            if (focused.getTag() instanceof ViewPosition) return (ViewPosition) focused.getTag();
            focused = focused.getParent() instanceof View ? (View) focused.getParent() : null;
        }
        return null;
    }

    // Keeps focus in the same row: on the same view if it is still shown, else on the nearest
    // shown cell to its left.
    private void restoreFocus(ViewPosition position) {
        if (position == null) return;
        for (int x = position.getColumn(); x >= 0; x--) {
            View view = findViewWithTag(new ViewPosition(position.getRow(), x));
            if (view != null && view.getVisibility() == VISIBLE && view.isFocusable()) {
                view.requestFocus();
                return;
            }
        }
    }

    private ViewPosition lastShownCell(int y) {
        for (int x = columnCount - 1; x > 0; x--) {
            View view = findViewWithTag(new ViewPosition(y, x));
            if (view != null && view.getVisibility() == VISIBLE) return new ViewPosition(y, x);
        }
        return null;
    }

    /** Remembers the focused cell; it gets focus back when the grid is shown again. */
    public void saveFocus() {
        savedFocus = focusedPosition();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && savedFocus != null) {
            View view = findViewWithTag(savedFocus);
            if (view != null) view.requestFocus();
            savedFocus = null;
        }
    }

    public void goUp() {
        if (firstRowPosition > 0) {
            firstRowPosition--;
            bindView();
        }
    }

    public void goDown() {
        if (rowsSize > firstRowPosition + rowCount) {
            firstRowPosition++;
            bindView();
        }
    }

    public void goLeft() {
        if (firstColumnPosition > 0) {
            firstColumnPosition--;
            bindView();
        }
    }

    public void gorRight() {
        if (columnsSize > firstColumnPosition + columnCount) {
            ViewPosition focused = focusedPosition();
            firstColumnPosition++;
            bindView();
            if (focused != null) {
                ViewPosition last = lastShownCell(focused.getRow());
                if (last != null) findViewWithTag(last).requestFocus();
            }
        }
    }

    /**
     * Moves the data window when the D-pad would leave the grid's edge (first or last shown
     * column or row); other keys and inner moves are left to normal focus search.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ViewPosition position = focusedPosition();
        if (position == null) return super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (position.getColumn() == 1 && firstColumnPosition > 0) {
                    goLeft();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                ViewPosition last = lastShownCell(position.getRow());
                if (last != null && last.getColumn() == position.getColumn()) {
                    gorRight();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (position.getRow() == 1 && firstRowPosition > 0) {
                    goUp();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (position.getRow() == rowCount - 1) {
                    goDown();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}

// Stand-in for com.hmaserv.guideview.ui.ViewPosition of the hmaserv guideview library, which no
// registry serves: the row and column of one cell of the guide grid.
package com.hmaserv.guideview.ui;

public class ViewPosition {
    private final int row;
    private final int column;

    public ViewPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    // Cells are found again by their position tag (findViewWithTag), so two positions with the
    // same row and column are equal.
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ViewPosition)) return false;
        ViewPosition position = (ViewPosition) other;
        return row == position.row && column == position.column;
    }

    @Override
    public int hashCode() {
        return 31 * row + column;
    }
}

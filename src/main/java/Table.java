/*
 * Lays out a grid of Cell components by hand on a panel with no layout manager, with non-editable
 * fixed header rows and columns and an optional vertical scrollbar. The cells array holds every
 * displayed cell, fixed ones included, while cellValues holds only the data rows and columns.
 * paint places each cell from colWidth and rowHeight and draws the grid. mouseDown selects a cell,
 * keyDown stores its text, and handleEvent refills the data cells from cellValues when the
 * scrollbar moves.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Scrollbar;

class Table extends Panel {
	
	int nRows;
	int nCols;
	int nFixedRows;
	int nFixedCols;
	int [] colWidth ;
	int[] rowHeight ;
	Cell[][] cells ;
	int currentRow;
	int currentCol;
	Cell current;
	int width;
	int height;
	Scrollbar sb;
	int scrollBarWidth = 20;
	String[][] cellValues;
	boolean scrollbarOn = true;
	
	public Table(int r, int c, int fr, int fc) {
	
		nRows = r;
		nCols = c;
		nFixedRows = fr;
		nFixedCols = fc;
		setBackground(new Color(255,255,255));
		
		// Heights grow by three pixels per row. For two rows that gives 15 and 18, so height is
		// 33; widths grow the same way from 80 by four.
		rowHeight = new int [nRows + nFixedRows];
		for (int i =0; i<nRows + nFixedRows; i++) {
			rowHeight[i] = 15 + i*3;
			height += rowHeight[i];
		} 
		colWidth = new int [nCols + nFixedCols];
		for (int i =0; i<nCols + nFixedCols; i++) {
			colWidth[i] = 80 + i*4;
			width += colWidth[i];
		} 
		
		setLayout(null);
		cells = new Cell[nRows + nFixedRows][nCols + nFixedCols];
		for (int i= 0; i< nRows + nFixedRows; i++)
			for (int j= 0; j< nCols + nFixedCols; j++) {
				cells[i][j] = new Cell(colWidth[j], rowHeight[i]);
				if (( j< nFixedCols) || (i< nFixedRows))
					cells[i][j].setEditable(false);
				add(cells[i][j]);
			}

		// With 50 rows the range is 0 to 49 with a visible amount of 1. Above 100 rows the visible
		// amount becomes 10 and the maximum becomes nRows minus 10.
		if (scrollbarOn) add(sb = new Scrollbar(Scrollbar.VERTICAL, 0, (nRows > 100)? 10 : 1, 0, (nRows > 100)? nRows - 10  : nRows - 1));	

		cellValues = new String[nRows][nCols];	
	}

	 public void paint(Graphics g)	{
	 	int mostRight = 0;
	 	int mostBottom = 0;
	 	
	 	for (int i= 0; i< nRows + nFixedRows; i++) {
				mostRight = 0;
		 	for (int j= 0; j< nCols + nFixedCols; j++) {
		 		// Each cell is inset by one pixel from its cumulative offset, so the grid lines
		 		// drawn at those offsets stay visible between cells.
		 		cells[i][j].reshape(mostRight + 1, mostBottom + 1, colWidth[j] - 1, rowHeight[i] -1);
				mostRight += colWidth[j];
			} 
			mostBottom += rowHeight[i];
		} 
		g.drawLine(mostRight, 0, mostRight, mostBottom);
		g.drawLine(0,mostBottom , mostRight, mostBottom);

		int horiz = 0;
		for (int j=0; j< nCols + nFixedCols; j++) {
			g.drawLine(horiz, 0, horiz, mostBottom);
			horiz += colWidth[j];
			}
			
		if (scrollbarOn) sb.reshape(horiz, 0, scrollBarWidth, mostBottom);	
					
		int y=0;
		// The <= bound also draws the line under the last fixed row, so fixed rows get nFixedRows
		// plus one horizontal lines.
		for (int i=0; i<= nFixedRows; i++) {				
			g.drawLine(0, y, horiz, y);
			y += rowHeight[i];
			}		
	}
	
	public boolean mouseDown(Event e,int x,int y) {
		boolean found=false;
		int mostBottom = 0;
		for (int i= 0; i< nRows + nFixedRows; i++) {
			int mostRight = 0;
			for (int j= 0; j< nCols + nFixedCols; j++) {
				// The comparisons are strict, so a click exactly on a grid line matches no cell.
				// currentRow and currentCol then keep their earlier values, and current stays the
				// previous cell.
				if ((x > mostRight) && (x < mostRight + colWidth[j]) && (y > mostBottom) && (y < mostBottom + rowHeight[i])) {
					currentRow = i;
					currentCol = j;
					found = true;
					break;
				}
				mostRight += colWidth[j];
			}
			if (found == true) break;
			mostBottom += rowHeight[i];
		}
		this.current = cells[currentRow][currentCol];
		return true;
	 } 
	 
	public boolean keyDown(Event e,int key) {
	 
		// Only a cell outside the fixed rows and columns is stored, as the cellValues index would
		// be negative for the others. A display row shows the stored row of its index plus the
		// scroll value; the rows scrolled past the last stored row show none.
		int row = currentRow - nFixedRows + sb.getValue();
		if (currentRow >= nFixedRows && currentCol >= nFixedCols && row < nRows)
			cellValues[row][currentCol - nFixedCols] = cells[currentRow][currentCol].getText();
			
		return true;
		
	}
	
	
	public boolean handleEvent(Event e) {
		if (e.target.equals(sb)) {
			if ((e.id == Event.SCROLL_ABSOLUTE) ||
			(e.id == Event.SCROLL_LINE_DOWN) ||
			(e.id == Event.SCROLL_LINE_UP) ||
			(e.id == Event.SCROLL_PAGE_DOWN) ||
			(e.id == Event.SCROLL_PAGE_UP))
			{
				// A stored row i shows at display row i minus the scroll value plus nFixedRows.
				// With a value of 2, stored row 2 fills the first data row.
				for (int i= sb.getValue(); i < nRows; i++) {
					for (int j=0; j < nCols; j++) {
						cells[i+nFixedRows-sb.getValue()][j+nFixedCols].setText(cellValues[i][j]);
					}
				}
				// This blanks the last value display rows, which have no stored row behind them.
				// With 5 rows and a value of 2, data rows 3 and 4 are cleared.
				for (int i= nRows - sb.getValue(); i < nRows; i++) {
					for (int j=0; j < nCols; j++) {
						cells[i+nFixedRows][j+nFixedCols].setText(null);
					}
				} 
				return true;
			} else return super.handleEvent(e);
		} else return super.handleEvent(e);
	}
	
	public void setFont(Font f) {
		for (int i= 0; i< nRows + nFixedRows; i++)
			for (int j= 0; j< nCols + nFixedCols; j++)
				cells[i][j].setFont(f);
		repaint();
	}
	
	public void setScrollbarOn(boolean b) {
		scrollbarOn = b;
		repaint();
	}
	
	/**
	 * The index j counts the fixed columns too.
	 */
	public void setColWidth(int j, int w) {
		colWidth[j] = w;
		repaint();
	}
	
	public void setRowHeight(int i, int h) {
		rowHeight[i] = h;
		repaint();
	}
	
	public void setText(String s, int i, int j) {
		cells[i][j].setText(s);
	}
	
	public String getText(int i, int j) {
		return cells[i][j].getText();
	}
	
	public void removeEditBar() {
	
	}
	
	/**
	 * The extra pixel leaves room for the closing right and bottom grid lines. width and height
	 * are the totals computed in the constructor.
	 */
	public Dimension minimumSize() {
		if (scrollbarOn) return new Dimension (width + scrollBarWidth + 1, height + 1);
		else return new Dimension (width + 1, height + 1);
	}
	
	public Dimension preferredSize() {
		return minimumSize();
	}
		
	
}

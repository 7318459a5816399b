/*
 * A panel that places a five-column editable rule table with 8 visible rows below a header strip
 * `headersHeight` pixels tall. The header strip is added only when `drawHeaders` runs. `init`
 * copies the leading rows of a predefined table and blanks the rest. Rule lookup, output retrieval
 * and highlighting all go to the table.
 */
import java.awt.Panel;

class MainTable extends Panel {

  TuringEditableScrollingTable inputOutputTable;
  MainHeaders mainHeaders;
  int headersHeight = 62;
  String[][] tableVals;
  int nRows = 15; // number of rows for which we are filling the table (rest are empty)
  int lastRow; // total number of rows in table

  MainTable(ScrollingTableBody leftColTableBody, int lastRow) {
    
    // first make the table
    inputOutputTable = new TuringEditableScrollingTable(lastRow, 5, 8, leftColTableBody);
    // This blanks rows from 15 up to `lastRow`, leaving the first 15 rows unset here.
    fillTable(nRows, lastRow);
    this.lastRow = lastRow;
    
    setLayout(null);
    // The table overlaps the header by one pixel and fills the remaining 185 − 62 = 123 pixels.
    inputOutputTable.reshape(0,headersHeight-1,225,185-headersHeight);
    add(inputOutputTable);
  }
  
  public void init (String[][] predefinedTable, int firstEmptyRow) {
	int i, j;

	this.nRows = firstEmptyRow;

	for (i = 0; i < firstEmptyRow; i++) {
		for (j = 0; j < 5; j++) {
			inputOutputTable.setTableArray(i, j, predefinedTable[i][j]);
		}
	}

        // Writes the body's count directly so that it matches the rows just copied.
        inputOutputTable.estb.nNonEmptyRows = firstEmptyRow; 
	fillTable(firstEmptyRow, lastRow);
  }

  public String[][] getTableContents() {
    
    return inputOutputTable.getTableContents();  
  }

  public int getnNonEmptyRows() {

    return inputOutputTable.getnNonEmptyRows();
  }
  
  
  public void fillTable(int firstEmptyRow, int lastRow) {
    
    int i, j;
    for (i = firstEmptyRow; i < lastRow; i++) {
      
      for (j = 0; j < 5; j++) {
        
        inputOutputTable.setTableArray(i, j, "");
      }
    }
  }

  public void drawHeaders() {
    
    // Each call creates and adds a new header component.
    mainHeaders = new MainHeaders(inputOutputTable);
    mainHeaders.reshape(0, 0, 225, headersHeight);
    add(mainHeaders);
  }


  public int getRuleNum(String inputState, String inputSymbol) {
    
    return inputOutputTable.getRuleNum(inputState, inputSymbol);
  }

  public String[] getOutput(int ruleNum, String inputState, String inputSymbol) {
    
    return inputOutputTable.getOutput(ruleNum, inputState, inputSymbol);
  }
  
  public void setHilite(int ruleNum, boolean b) {
  	
    inputOutputTable.setHilite(ruleNum, b);
  }
}

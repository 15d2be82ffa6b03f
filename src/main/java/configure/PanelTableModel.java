/*
 * Table model built on DefaultTableModel; its constructors and row methods pass straight to the
 * superclass, and it adds only one rule, that no cell can be edited.
 */
package configure;

import javax.swing.table.DefaultTableModel;

/**
 * Tool table model of inserting row and column.
 */

class PanelTableModel extends DefaultTableModel {

  public PanelTableModel (String[][] data, String[] header){
        super(data,header);
  }

  public PanelTableModel (String[] header){
        super(header,0);
  }

  public PanelTableModel(int row, int col){
        super(row, col);
  }

  public void addRow(String[] rowData) {
        super.addRow(rowData);
   }

   public PanelTableModel(){
         super();

  }

   public void removeRow(int i){
         super.removeRow(i);
   }

   /**
    * Returning false for every row and column blocks in-place editing, so rows change only through
    * addRow and removeRow.
    */
   public boolean isCellEditable(int r, int c){
        return false;
   }



}

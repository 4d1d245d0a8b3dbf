/*
 * Shows one kind of master record (sales representatives, customers or building projects, chosen
 * by the type code 1, 3 or 2) in a filterable, sorted list, with a table beside or below it built
 * from the caller's sorted list filtered by the current list selection. Records flow from the
 * matching DAO into the items list, then through a SortedList and a text FilterList into the JList
 * model. Add, edit and delete actions open dialogs or confirmations, write through the DAO, then
 * run refreshItems, ask a DetailHost host to refresh and recompute button states, in that order.
 * The sideBySide flag picks both the split layout and what a double-click does.
 */
package esign;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.SortedList;
import ca.odell.glazedlists.TextFilterator;
import ca.odell.glazedlists.swing.EventListModel;
import ca.odell.glazedlists.swing.EventTableModel;
import ca.odell.glazedlists.swing.TableComparatorChooser;
import ca.odell.glazedlists.swing.TextComponentMatcherEditor;

import com.esign.util.ApplicationConfig;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/*
 * type: 1 = Verkaeufer, 3 = Kunden, 2 = Bauprojekte
 */
public final class MasterDetailPanel extends JPanel implements ListDataListener {
	/**
	 * DAOs are fetched from daoProvider in the constructor, after the actions that use them are
	 * built; the actions only touch them when run, so that order works.
	 */
	private SalesRepDao salesRepDao;
	private CustomerDao customerDao;
	private ProjectDao  projectDao;
	
	private JScrollPane listScrollPane;
	private JScrollPane tableScrollPane;
	
	private JSplitPane mainSplitPane;
	private JSplitPane leftSplitPane;
	
	private JList list;
	private EventListModel listModel;
	private JTable table;
	/**
	 * Wraps the list and is placed in the list-side panel of whichever layout is built.
	 */
	private ListScrollHolder listHolder;
	
	private JButton addButton;
	private JButton editButton;
	private JButton deleteButton;
	
	/**
	 * Cast to DetailHost or ListHost at the points of use, so the same panel works with hosts of
	 * either kind.
	 */
	private HostWindow host;
	/**
	 * Type code from the class comment: 1 sales representatives, 3 customers, 2 building projects;
	 * it picks the DAO, comparator, filter fields, table format and renderer.
	 */
	private int type;
	
	/**
	 * Unsorted, unfiltered master records; refreshItems replaces its contents, and the sorted and
	 * filtered views built on it follow automatically.
	 */
	private EventList items = new BasicEventList();
	
	private Action addAction;
	private Action editAction;
	private Action deleteAction;
	
	private DaoProvider daoProvider;
	
	/**
	 * True builds a horizontal split with the table and makes double-clicks edit; false builds a
	 * vertical split with buttons on the right and makes double-clicks call the ListHost.
	 */
	private boolean sideBySide;
	
	public MasterDetailPanel(HostWindow host, DaoProvider daoProvider, int type, SortedList sortedList, boolean sideBySide) {
		this.type = type;
		this.host = host;
		this.daoProvider = daoProvider;
		setLayout(new BorderLayout());
		
		this.sideBySide = sideBySide;
		
		JTextField filterTextField = new JTextField();
		filterTextField.getDocument().addDocumentListener(new DocumentListener() {
			// All three document callbacks do the same thing, so any typing or deleting in the
			// filter field moves the selection to the first row, provided the filtered list is not
			// empty.
			public final void insertUpdate(DocumentEvent e) {
				/*
				 * selektiere jedesmal wenn die liste gefiltert wird den
				 * ersten eintrag der liste (nur wenn diese mehr als 0
				 * elemente enthaelt...)
				 */
				if (list.getModel().getSize() != 0) list.setSelectedIndex(0);
			}
			public final void removeUpdate(DocumentEvent e) {
				if (list.getModel().getSize() != 0) list.setSelectedIndex(0);
			}
			public final void changedUpdate(DocumentEvent e) {
				if (list.getModel().getSize() != 0) list.setSelectedIndex(0);
			}
		});
		JComponent tfdc = IconDecorator.decorate(filterTextField, new ImageIcon(ApplicationConfig.resourceLoader.getResource("media/magnify_glass.png")));
		
		// Creates a new record of the panel's type; unlike edit and delete it does not depend on
		// the selection.
		addAction = new AbstractAction(ApplicationConfig.getLocalizedString("MasterDetailPanel.button.add"),
				new ImageIcon("media/actions/default/add_exc.gif")) {
			{
				this.putValue(Action.SHORT_DESCRIPTION, ApplicationConfig.getLocalizedString("MasterDetailPanel.button.add.tooltip"));
			}
			// The DAO is only written when the dialog was not canceled; the dialog is disposed in
			// both cases.
			private void addSalesRep() {
				SalesRepDialog dialog = new SalesRepDialog(host);
				dialog.open();
				if (!dialog.hasBeenCanceled()) {
					salesRepDao.add(dialog.getResult());
				}
				dialog.dispose();
			}
			private void addCustomer() {
				CustomerDialog dialog = new CustomerDialog(host, daoProvider);
				dialog.open();
				if (!dialog.hasBeenCanceled()) {
					customerDao.add(dialog.getResult());
				}
				dialog.dispose();
			}
			private void addProject() {
				ProjectDialog dialog = new ProjectDialog(host, daoProvider);
				dialog.open();
				if (!dialog.hasBeenCanceled()) {
					projectDao.add(dialog.getResult());
				}
				dialog.dispose();
			}
			// Dispatches on the type code; a code other than 1, 3 or 2 throws before anything is
			// refreshed.
			public final void actionPerformed(ActionEvent e) {
				/*
				 * Tritt auf, wenn der add-button gedrueckt wurde.
				 * Ist abhaengig vom dao-typ (z.B. sales rep), und instantiiert dann den eine dialog
				 * zum erstellen des uebergebenen typs.
				 * Danach wird die liste neu aufgebaut und die entsprechenden buttons auf-/abgewaehlt
				 */
				if (type == 1)			addSalesRep();
				else if (type == 3)		addCustomer();
				else if (type == 2)	addProject();
				else throw new IllegalArgumentException("DAO type not known!");
				// refreshItems reloads from the DAO and reselects the previously selected id, so
				// the selection survives the reload; a host that is not a DetailHost just skips
				// the view refresh through the swallowed ClassCastException.
				refreshItems();
        		try {
        			((DetailHost) host).refreshView();
        		} catch (ClassCastException cce) {
        			/* ignore */
        		}
        		updateButtonStates();
			}
		};
		// Edits the selected record through the dialog for its class, then runs the same refresh
		// sequence as add.
		editAction = new AbstractAction(ApplicationConfig.getLocalizedString("MasterDetailPanel.button.edit"),
				new ImageIcon("media/actions/default/edittsk_tsk.gif")) {
			{
				this.putValue(Action.SHORT_DESCRIPTION, ApplicationConfig.getLocalizedString("MasterDetailPanel.button.edit.tooltip"));
			}
			private void editSalesRep(SalesRepresentative sr) {
				SalesRepDialog dialog = new SalesRepDialog(host, sr);
				dialog.open();
				if (!dialog.hasBeenCanceled()) {
					salesRepDao.update(dialog.getResult());
				}
				dialog.dispose();
			}
			private void editCustomer(Customer c) {
				CustomerDialog dialog = new CustomerDialog(host, daoProvider, c);
				dialog.open();
				if (!dialog.hasBeenCanceled()) {
					customerDao.update(dialog.getResult());
				}
				dialog.dispose();
			}
			private void editProject(BuildingProject bp) {
				ProjectDialog dialog = new ProjectDialog(host, daoProvider, bp);
				dialog.open();
				if (!dialog.hasBeenCanceled()) {
					projectDao.update(dialog.getResult());
				}
				dialog.dispose();
			}
			// Dispatches on the runtime class of the selected value rather than on type; with no
			// selection the value is null, no instanceof matches, and the exception is thrown.
			public final void actionPerformed(ActionEvent e) {
				/*
				 * Tritt auf, wenn der edit-button gedrueckt wurde.
				 * Ist abhaengig vom item-typ (z.B. sales rep), und instantiiert dann den eine dialog
				 * zum bearbeiten des uebergebenen typs.
				 * Danach wird die liste neu aufgebaut und die entsprechenden buttons auf-/abgewaehlt
				 */
				if (list.getSelectedValue() instanceof SalesRepresentative)
					editSalesRep((SalesRepresentative) list.getSelectedValue());
				else if (list.getSelectedValue() instanceof Customer)
					editCustomer((Customer) list.getSelectedValue());
				else if (list.getSelectedValue() instanceof BuildingProject)
					editProject((BuildingProject) list.getSelectedValue());
				else throw new IllegalArgumentException("DAO type not known!");		
				refreshItems();
        		try {
        			((DetailHost) host).refreshView();
        		} catch (ClassCastException cce) {
        			/* ignore */
        		}
        		updateButtonStates();
			}
		};
		// Asks for confirmation and deletes the selected record only when the user answers Yes.
		deleteAction = new AbstractAction(ApplicationConfig.getLocalizedString("MasterDetailPanel.button.delete"),
				new ImageIcon("media/actions/default/delete_edit.gif")) {
			{
				this.putValue(Action.SHORT_DESCRIPTION, ApplicationConfig.getLocalizedString("MasterDetailPanel.button.delete.tooltip"));
			}
			private void deleteSalesRep(SalesRepresentative sr) {
				// The affected count is the number of rows the table currently shows, the
				// documents filtered for this selection. For example 0 rows gives no extra text, 1
				// the singular line, 3 the plural pattern formatted with 3.
				int quotes = table.getRowCount();
				String info = "";
				if (quotes <= 0) {
					info = "";
				} else if (quotes == 1) {
					info = ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.salesRepresentative") + "\n" +
						   ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.affectedQuotes.singular");
				} else {
					info = ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.salesRepresentative") + "\n" +
					   MessageFormat.format(ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.affectedQuotes.plural"), new Object[] {Integer.valueOf(quotes)});
				}
				// The confirm pattern receives the person's full name as its single argument; the
				// affected-quotes text follows on a new line.
				String message = MessageFormat.format(ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.confirm"),
											  		  new Object[] {sr.firstName + " " + sr.lastName}) +
												 "\n" + info;
				int result = JOptionPane.showConfirmDialog(host, message, ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.title"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (result == JOptionPane.YES_OPTION) {
					salesRepDao.delete(sr);
				}	
			}
			// Same message logic as deleteSalesRep, with the customer info text and the customer's
			// full name.
			private void deleteCustomer(Customer c) {
				int quotes = table.getRowCount();
				String info = "";
				if (quotes <= 0) {
					info = "";
				} else if (quotes == 1) {
					info = ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.customer") + "\n" +
						   ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.affectedQuotes.singular");
				} else {
					info = ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.customer") + "\n" +
					   MessageFormat.format(ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.affectedQuotes.plural"), new Object[] {Integer.valueOf(quotes)});
				}
				String message = MessageFormat.format(ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.confirm"),
											  		  new Object[] {c.firstName + " " + c.lastName}) +
												 "\n" + info;
				int result = JOptionPane.showConfirmDialog(host, message, ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.title"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (result == JOptionPane.YES_OPTION) {
					customerDao.delete(c);
				}
			}
			// Same message logic, using the project's name instead of a person's name.
			private void deleteProject(BuildingProject bp) {
				int quotes = table.getRowCount();
				String info = "";
				if (quotes <= 0) {
					info = "";
				} else if (quotes == 1) {
					info = ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.buildingProject") + "\n" +
						   ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.affectedQuotes.singular");
				} else {
					info = ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.buildingProject") + "\n" +
					   MessageFormat.format(ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.info.affectedQuotes.plural"), new Object[] {Integer.valueOf(quotes)});
				}
				String message = MessageFormat.format(ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.confirm"),
													  new Object[] {bp.name}) +
												 "\n" + info;
				int result = JOptionPane.showConfirmDialog(host, message, ApplicationConfig.getLocalizedString("MasterDetailPanel.delete.title"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (result == JOptionPane.YES_OPTION) {
					projectDao.delete(bp);
				}
			}
			// Like edit it dispatches on the selected value's class; the refresh afterwards falls
			// back to the first row when the deleted id is gone.
			public final void actionPerformed(ActionEvent e) {
				/*
				 * Tritt auf, wenn der delete-button gedrueckt wurde.
				 * Ist abhaengig vom item-typ (z.B. sales rep), und fragt dann per dialog
				 * nach, ob das uebergebene item geloescht werden soll.
				 * Danach wird die liste neu aufgebaut und die entsprechenden buttons auf-/abgewaehlt
				 */
				if (list.getSelectedValue() instanceof SalesRepresentative)
					deleteSalesRep((SalesRepresentative) list.getSelectedValue());
				else if (list.getSelectedValue() instanceof Customer)
					deleteCustomer((Customer) list.getSelectedValue());
				else if (list.getSelectedValue() instanceof BuildingProject)
					deleteProject((BuildingProject) list.getSelectedValue());
				else throw new IllegalArgumentException("DAO type not known!");
				refreshItems();			
        		try {
        			((DetailHost) host).refreshView();
        		} catch (ClassCastException cce) {
        			/* ignore */
        		}
				updateButtonStates();
			}
		};

		salesRepDao = daoProvider.getSalesRepDao();
		customerDao = daoProvider.getCustomerDao();
		projectDao  = daoProvider.getProjectDao();
		
		// Top/bottom split holding list holder and document table; only used in the sideBySide
		// layout.
		leftSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		if (sideBySide) {
			mainSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		} else {
			mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		}
		
		// 1.) Liste fuer die items
		list = new JList();
		/*
		 * 2.) Tabelle
         * Die Tabelle modifiziert das getScrollableTracksViewportHeight - Element
         * des JTable-Objektes, damit die tabelle IMMER das ganze ViewPort
         * ausfuellt, wenn dieses hoeher ist als die tabelle.
         */
		table = new JTable() {
			// Returns true only when the table sits in a viewport taller than its preferred
			// height, so a short table is stretched to fill the viewport; when the rows need more
			// room it returns false and the table scrolls.
			public final boolean getScrollableTracksViewportHeight() {
				Component viewport = this.getParent();
				if (viewport instanceof JViewport) {
					if (viewport.getHeight() > this.getPreferredSize().height)
						return true;
					else
						return false;
				} else {
					return false;
				}
			}
			// Derives each column's class from the value in row 0, so date columns pick up the
			// Date renderer registered below instead of the Object one.
			public final Class getColumnClass(int column) {
				return getValueAt(0, column).getClass();
			}
		};
		table.setShowGrid(false);
		// Both renderers wrap the table's existing defaults for their class, so normal formatting
		// is kept and highlighting is added on top.
		table.setDefaultRenderer(Object.class, new HighlightCellRenderer(DetailHost.HIGHLIGHT, null, table.getDefaultRenderer(Object.class)));
		table.setDefaultRenderer(Date.class,   new HighlightCellRenderer(DetailHost.HIGHLIGHT, null, table.getDefaultRenderer(Date.class)));
		if (sideBySide) {
			// Only in sideBySide mode does a double-click on a table row open that document
			// through the DetailHost.
			table.addMouseListener(new MouseAdapter() {
				private JTable table = MasterDetailPanel.this.table;
				private Document2 selected;
				private int pressedRow;
				public final void mouseEntered(MouseEvent e) {
					/* do nothing */
				}
				public final void mouseExited(MouseEvent e) {
					/* do nothing */
				}
				// The row is taken at press time, so a press-drag-release acts on the row under
				// the press, not the release point.
				public final void mousePressed(MouseEvent e) {
					pressedRow = table.rowAtPoint(e.getPoint());
				}
				public final void mouseReleased(MouseEvent e) {
					EventTableModel tableModel = (EventTableModel) table.getModel();
					// rowAtPoint gives -1 outside any row; that and rows past the model's end are
					// ignored.
					if (pressedRow < 0 || pressedRow >= tableModel.getRowCount()) return;
					selected = (Document2) tableModel.getElementAt(pressedRow);
					if (SwingUtilities.isLeftMouseButton(e)) {
	                    if (e.getClickCount() >= 2) {
	                    	((DetailHost) host).openDocument(selected);
	                    }
	                }
				}
			});
		}
		
		// Each branch loads items first, then wraps them in a type-specific sorted view, a text
		// filter bound to the filter field, and a JList model; a second FilterList over the
		// caller's sortedList, driven by a ListSelectionFilter on this list, feeds the table.
		if (type == 1) {			
			refreshItems();
			
			// Orders by last name, then first name; a pair that is not two sales representatives
			// compares as -1.
			SortedList si = new SortedList(items, new Comparator() {
				public final int compare(Object o1, Object o2) {
					if ((o1 instanceof SalesRepresentative) && (o2 instanceof SalesRepresentative)) {
						SalesRepresentative s1 = (SalesRepresentative) o1;
						SalesRepresentative s2 = (SalesRepresentative) o2;
						int cmp = s1.lastName.compareTo(s2.lastName);
						if (cmp == 0) {
							cmp = s1.firstName.compareTo(s2.firstName);
						}
						return cmp;
					} else {
						return -1;
					}
				}
			});
			
			// The filter field is matched against title, first name, last name and note of each
			// representative.
			FilterList fl = new FilterList(si, new TextComponentMatcherEditor(filterTextField, new TextFilterator() {
				public final void getFilterStrings(List list, Object obj) {
					SalesRepresentative sr = (SalesRepresentative) obj;
					list.add(sr.title);
					list.add(sr.firstName);
					list.add(sr.lastName);
					list.add(sr.note);
				}
			}));
			listModel = new EventListModel(fl);
			ListSelectionFilter lsf = new ListSelectionFilter(list, 1);
			list.setModel(listModel);
			
			// The table shows only the entries of the shared sortedList that this list-selection
			// filter lets through.
			FilterList fl2 = new FilterList(sortedList, lsf);			
			EventTableModel tableModel = new EventTableModel(fl2, new SalesRepTableFormat());
			table.setModel(tableModel);
			// Column resizing is switched off only for the sales representative table.
			table.getTableHeader().setResizingAllowed(false);
		} else if (type == 3) {
			refreshItems();
			
			// Casts both arguments directly to Customer and orders by last name, then first name.
			SortedList si = new SortedList(items, new Comparator() {
				private int compareCustomers(Customer c1, Customer c2) {
					int cmp = c1.lastName.compareTo(c2.lastName);
					if (cmp == 0) {
						cmp = c1.firstName.compareTo(c2.firstName);
					}
					return cmp;
				}
				public final int compare(Object o1, Object o2) {
					return compareCustomers((Customer) o1, (Customer) o2);
				}
			});
			
			// Matches against all fifteen listed text fields, so searching by number, address,
			// phone or email all find a customer.
			FilterList fl = new FilterList(si, new TextComponentMatcherEditor(filterTextField, new TextFilterator() {
				public final void getFilterStrings(List list, Object obj) {
					Customer c = (Customer) obj;
					list.add(c.number);
					list.add(c.title);
					list.add(c.firstName);
					list.add(c.lastName);
					list.add(c.company);
					list.add(c.street);
					list.add(c.zip);
					list.add(c.city);
					list.add(c.region);
					list.add(c.country);
					list.add(c.phone);
					list.add(c.fax);
					list.add(c.mobile);
					list.add(c.email);
					list.add(c.note);
				}
			}));
			listModel = new EventListModel(fl);
			ListSelectionFilter lsf = new ListSelectionFilter(list, 3);
			list.setModel(listModel);
			
			FilterList fl2 = new FilterList(sortedList, lsf);
			EventTableModel tableModel = new EventTableModel(fl2, new CustomerTableFormat());
			table.setModel(tableModel);
		} else if (type == 2) {						
			refreshItems();
			
			// Orders projects by name; a failed cast is caught and compares as -1.
			SortedList si = new SortedList(items, new Comparator() {
				public final int compare(Object o1, Object o2) {
					try {
						BuildingProject bp1 = (BuildingProject) o1;
						BuildingProject bp2 = (BuildingProject) o2;
						return bp1.name.compareTo(bp2.name);
					} catch (ClassCastException cce) {
						return -1;
					}
				}
			});
			
			// Matches against number, name, address parts and note of each project.
			FilterList fl = new FilterList(si, new TextComponentMatcherEditor(filterTextField, new TextFilterator() {
				public final void getFilterStrings(List list, Object obj) {
					BuildingProject bp = (BuildingProject) obj;
					list.add(bp.number);
					list.add(bp.name);
					list.add(bp.street);
					list.add(bp.zip);
					list.add(bp.city);
					list.add(bp.region);
					list.add(bp.country);
					list.add(bp.note);
				}
			}));
			listModel = new EventListModel(fl);
			ListSelectionFilter lsf = new ListSelectionFilter(list, 2);
			list.setModel(listModel);
			
			FilterList fl2 = new FilterList(sortedList, lsf);
			EventTableModel tableModel = new EventTableModel(fl2, new BuildingProjectTableFormat());
			table.setModel(tableModel);			
		}
		
		// 3.) Panel fuer liste & buttons
		listHolder = new ListScrollHolder(list);
		JPanel leftPanel = new JPanel(new BorderLayout());
		JPanel rightPanel = new JPanel(new BorderLayout());
		leftPanel.setBorder(new EmptyBorder(0, 0, 5, 0));
		rightPanel.setBorder(new EmptyBorder(5, 0, 0, 0));
		listScrollPane = new JScrollPane(list);
		tableScrollPane = new JScrollPane(table);
		listHolder.setBorder(BorderFactory.createLoweredBevelBorder());
		
		JLabel qList = new JLabel(ApplicationConfig.getLocalizedString("MasterDetailPanel.label.allquotesforthisitem"));
		qList.setBorder(new EmptyBorder(0, 0, 5, 0));
		rightPanel.add(qList, BorderLayout.NORTH);
		rightPanel.add(tableScrollPane, BorderLayout.CENTER);
		
		// 4.) Panels, Listen und Buttons konfigurieren
		JPanel panel2 = new JPanel(new BorderLayout());
		JPanel panel3 = new JPanel(new BorderLayout());
		JPanel panelH;
		panelH = new JPanel();
		panelH.setLayout(new BorderLayout());
		panelH.add(tfdc, BorderLayout.CENTER);
		panelH.setBorder(new EmptyBorder(0, 0, 10, 0));
		
		// updateButtonStates needs the buttons that createButtonPanel makes further down; items do
		// not change between here and there, so no event reaches it before they exist.
		list.getModel().addListDataListener(this);
		list.setCellRenderer(new TypeListRenderer(type));
		// Selects the first record; JList ignores the index when the model is empty.
		list.setSelectedIndex(0);
		list.addMouseListener(new MouseAdapter() {
			private JList list = MasterDetailPanel.this.list;
			private JPopupMenu popMenu;
			{
				popMenu = new JPopupMenu();
				createMenu();
			}
			private void createMenu() {
				JMenuItem[] menu = {new JMenuItem(MasterDetailPanel.this.editAction), new JMenuItem(MasterDetailPanel.this.deleteAction)};
				
				// Editieren ist fett gedruckt
				Font orig = menu[0].getFont();
				menu[0].setFont(new Font(orig.getName(), Font.BOLD, orig.getSize()));
				menu[0].setIcon(new ImageIcon("media/actions/rollover/edittsk_tsk.gif"));
				menu[1].setIcon(new ImageIcon("media/actions/rollover/delete_edit.gif"));
				
				popMenu.add(menu[0]);
				popMenu.add(menu[1]);
				popMenu.setSelected(null);
				popMenu.validate();
			}
			// Selection is left to mouseReleased, which selects the row under the pointer itself.
			public final void mousePressed(MouseEvent e) {
				/* do nothing */
			}
			public final void mouseReleased(MouseEvent e) {
				// Every release, right-clicks included, first selects the row under the pointer,
				// so the popup's actions work on that row.
				list.setSelectedIndex(list.locationToIndex(e.getPoint()));
				if (list.getModel().getSize() == 0) return;
				if (SwingUtilities.isLeftMouseButton(e)) {
					if (e.getClickCount() >= 2) {
						if (sideBySide) { 
							// In sideBySide mode a double-click runs the edit action directly,
							// with the list as event source.
							editAction.actionPerformed(new ActionEvent(list, 0, "UPDATE"));
						} else {
							((ListHost) host).showSelectedItem();
						}
					}
				} else if (SwingUtilities.isRightMouseButton(e)) {
					// Popup entries are bound to the same editAction and deleteAction objects as
					// the buttons, so they run identical code.
					popMenu.show(e.getComponent(), e.getX(), e.getY());
				}
			}
		});
		
		// Clicking a table header re-sorts the caller's sortedList, which the table's filtered
		// list is built on.
		new TableComparatorChooser(table, sortedList, true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setFocusable(false);
		
		leftPanel.add(listHolder, BorderLayout.CENTER);
		JPanel buttonPanel = createButtonPanel();
		
		JPanel panelNorthCenter = new JPanel(new BorderLayout());
		
		// sideBySide: left of a horizontal split go filter, list and buttons; right goes a
		// vertical split with the list holder at 230 px and the document table below, main divider
		// at 150 px.
		if (sideBySide) {
			buttonPanel.setBorder(new EmptyBorder(10, 0, 0, 0));

			panelNorthCenter.add(panelH, BorderLayout.NORTH);
			panelNorthCenter.add(listScrollPane, BorderLayout.CENTER);
			panel2.add(panelNorthCenter, BorderLayout.CENTER);
			panel2.add(buttonPanel, BorderLayout.SOUTH);
			leftSplitPane.add(leftPanel, 0);
			leftSplitPane.add(rightPanel, 1);
			leftSplitPane.setBorder(null);
			leftSplitPane.setDividerLocation(230);
			panel3.add(leftSplitPane, BorderLayout.CENTER);
			
			panel2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
			panel3.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
			mainSplitPane.setDividerLocation(150);
			mainSplitPane.setBorder(BorderFactory.createEmptyBorder(20, 10, 10, 10));
			mainSplitPane.setLeftComponent(panel2);
			mainSplitPane.setRightComponent(panel3);
			add(mainSplitPane, BorderLayout.CENTER);			
		} else {
			// Stacked layout: filter and list above, list holder below the divider at 120 px,
			// buttons docked east; the table panel is only placed in the sideBySide layout.
			buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
			
			panel2.add(panelH, BorderLayout.NORTH);
			panel2.add(listScrollPane, BorderLayout.CENTER);
			panel3.add(listHolder, BorderLayout.CENTER);
			
			panel2.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
			panel3.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
			mainSplitPane.setDividerLocation(120);
			mainSplitPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			mainSplitPane.setLeftComponent(panel2);
			mainSplitPane.setRightComponent(panel3);
			add(mainSplitPane, BorderLayout.CENTER);
			add(buttonPanel, BorderLayout.EAST);
		}

        // Sets the initial enabled state once buttons and list model both exist.
        updateButtonStates();
	}
	
	/**
	 * Remembers the selected record's id, reloads all records of this type from the DAO, then
	 * restores the selection by id.
	 */
	private void refreshItems() {
		/*
		 * speichere ab, was aktiv ausgewaehlt ist
		 */
		int id = 0;
		Object selected = list.getSelectedValue();
		if (selected instanceof SalesRepresentative) {
			id = ((SalesRepresentative) selected).id;
		} else if (selected instanceof Customer) {
			id = ((Customer) selected).id;
		} else if (selected instanceof BuildingProject) {
			id = ((BuildingProject) selected).id;
		}
		
		// Clearing the event list lets the sorted and filtered views and the list model drop old
		// rows before the fresh DAO results arrive.
		if (items.size() != 0) {
			items.clear();
		}
		if (type == 1) {
			items.addAll(salesRepDao.getAll());
		} else if (type == 3) {
			items.addAll(customerDao.getAll());
		} else if (type == 2) {
			items.addAll(projectDao.getAll());
		}
		/*
		 * neuerstelle aktive auswahl
		 */
		selectById(id);
	}
	/**
	 * Builds the three action buttons in one column and stores them in the fields that
	 * updateButtonStates toggles, so it must run before that method is first called.
	 */
	private JPanel createButtonPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		// The grid sits in NORTH of a BorderLayout, so the buttons keep their preferred height and
		// stay at the top.
		JPanel buttonPanel = new JPanel(new GridLayout(3, 1));
		JPanel addPanel    = new JPanel(new GridLayout());
		JPanel editPanel   = new JPanel(new GridLayout());
		JPanel deletePanel = new JPanel(new GridLayout());
		
		addButton    = new JButton(addAction);
		addButton.setRolloverIcon(new ImageIcon("media/actions/rollover/add_exc.gif"));
		addButton.setHorizontalAlignment(SwingConstants.LEFT);
		editButton   = new JButton(editAction);
		editButton.setRolloverIcon(new ImageIcon("media/actions/rollover/edittsk_tsk.gif"));
		editButton.setHorizontalAlignment(SwingConstants.LEFT);
		deleteButton = new JButton(deleteAction);
		deleteButton.setRolloverIcon(new ImageIcon("media/actions/rollover/delete_edit.gif"));
		deleteButton.setHorizontalAlignment(SwingConstants.LEFT);
		
		// The edit button may become a root pane's default button, which lets Enter trigger edit.
		editButton.setDefaultCapable(true);
		addPanel.add(addButton);
		addPanel.setBorder(new EmptyBorder(5, 0, 0, 0));
		editPanel.add(editButton);
		editPanel.setBorder(new EmptyBorder(5, 0, 0, 0));
		deletePanel.add(deleteButton);
		deletePanel.setBorder(new EmptyBorder(5, 0, 0, 0));
		buttonPanel.add(addPanel);
		buttonPanel.add(editPanel);
		buttonPanel.add(deletePanel);
		panel.add(buttonPanel, BorderLayout.NORTH);
		
		return panel;
	}
	/**
	 * Scans the visible, filtered list for the element whose id matches and selects it; if none
	 * matches, for example a deleted record or the id 0 used for no selection, the first row is
	 * selected.
	 */
	public final void selectById(int id) {
		for (int i=0; i < list.getModel().getSize(); ++i) {
			Object current = list.getModel().getElementAt(i);
			if (current instanceof SalesRepresentative) {
				SalesRepresentative sr = (SalesRepresentative) current;
				if (sr.id == id) {
					list.setSelectedIndex(i);
					return;
				}
			} else if (current instanceof Customer) {
				Customer c = (Customer) current;
				if (c.id == id) {
					list.setSelectedIndex(i); 
					return;
				}
			} else if (current instanceof BuildingProject) {
				BuildingProject bp = (BuildingProject) current;
				if (bp.id == id) {
					list.setSelectedIndex(i);
					return;
				}
			} else {
				// An element of any other class in the list model throws, reporting the panel's
				// type code.
				throw new IllegalArgumentException("DAO-Type not known! (" + type + ")");
			}
		}
		list.setSelectedIndex(0);
	}
	/**
	 * Each list model change, whether filtering, reloading or deleting, recomputes button states.
	 */
	public final void intervalAdded(ListDataEvent e) {
		updateButtonStates();
	}
	public final void intervalRemoved(ListDataEvent e) {
		updateButtonStates();
	}
	public final void contentsChanged(ListDataEvent e) {
		updateButtonStates();
	}
	/**
	 * Uses the filtered list model, so a filter matching nothing disables edit and delete; add
	 * stays enabled in every case.
	 */
	private void updateButtonStates() {
		if (listModel.getSize() == 0) {
			editButton.setEnabled(false);
			deleteButton.setEnabled(false);
		} else {
			editButton.setEnabled(true);
			deleteButton.setEnabled(true);
		}
	}
	/**
	 * Returns the raw selected value, of the class matching the type code, or null when nothing is
	 * selected.
	 */
	public final Object getSelectedItem() {
		return list.getSelectedValue();
	}
}

package esign;

import com.esign.unit.UnitValue;
import com.esign.util.ApplicationConfig;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * Text field holding a UnitValue as a number followed by a unit string. Keys are filtered in
 * keyPressed, and listeners get "New Value" or "Invalid Value" events.
 */
public class UnitValueField extends JTextField implements KeyListener, FocusListener
{

    /**
     * Decimal separator of the configured locale.
     */
    private char decimalSeparator;
    /**
     * Number of decimal places in field.
     */
    private int decimalPlaces = -1;
    /**
     * Registered action listeners.
     */
    private Vector actionListeners;
    /**
     * If true then an actionEvent is fired for each 
     * accepted key input.
     */
    private boolean actionEventPolicy = true;
    /**
     * If true then editing of value is completed if focus 
     * is lost.
     */
    private boolean focusLostPolicy = false;
    /**
     * Contains the value of field.
     */
    private UnitValue value = null;
    /**
     * Contains the unit string.
     */
    private String textValue;
    /**
     * Min allowed value.
     */
    private UnitValue minValue = null;
    /**
     * Max allowed value.
     */
    private UnitValue maxValue = null;
    /**
     * Useed for iteration increment.
     */
    private UnitValue diffValue = null;
    /**
     * Set to true if field value was changed and 
     * format has to be done.
     */
    private boolean reformatPending = false;
    /**
     * Set if keyPressed refused the key, so that keyTyped keeps its
     * character out of the text.
     */
    private boolean keyRefused = false;
    
    public UnitValueField(int cols)
    {
        super(cols);
        // The same separator is accepted on input and written by format.
        decimalSeparator = ApplicationConfig.getDecimalFormatSymbols().getDecimalSeparator();
        // value is still null here, so setValue must be called before keys reach the field,
        // because isAllowedChar and validateInput read value.
        setText("0");
        addKeyListener(this);
        addFocusListener(this);
    }

    public boolean getActionEventPolicy ()
    {
        return actionEventPolicy;
    }

    public void setActionEventPolicy (boolean actionEventPolicy)
    {
        this.actionEventPolicy = actionEventPolicy;
    }

    public boolean getFocusLostPolicy ()
    {
        return focusLostPolicy;
    }

    public void setFocusLostPolicy (boolean focusLostPolicy)
    {
        this.focusLostPolicy = focusLostPolicy;
    }

    /**
     * Returns the value of field.
     */
    public UnitValue getValue()
    {
        return value;
    }
    
    /**
     * Sets the value.
     */
    public void setValue(UnitValue value)
    {
        // The passed object is kept, so accepted input writes into its decimalValue and
        // unitString.
        this.value = value;
        this.textValue = new String(value.unitString);
        String formattedText;
        // The digit count depends on the unit string, and validateInput uses it to limit decimals.
        decimalPlaces = value.unitBase.getNumOfDigits(textValue);
        formattedText = format(this.value);
        // Text is replaced only when it differs, so an unchanged value keeps caret and document
        // untouched.
        if (!formattedText.equals(getText()))
            setText(formattedText);
    }

    @Override
    public void addActionListener(ActionListener al)
    {
        // The list is created on first registration, and removal before that does nothing.
        if (actionListeners == null)
            actionListeners = new Vector();
        actionListeners.addElement(al);
    }

    @Override
    public void removeActionListener(ActionListener al)
    {
        if (actionListeners == null)
            return;
        actionListeners.removeElement(al);
    }

    private void fireActionEvent(ActionEvent ae)
    {
        if (actionListeners != null)
        {
            for (int i = 0; i < actionListeners.size(); i++)
            {
                ActionListener al = (ActionListener)actionListeners.elementAt(i);
                al.actionPerformed(ae);
            }
        }
    }

    /**
     * This can be overwritten to perform some specific 
     * action if enter key is pressed and the actual 
     * input was accepted.
     */
    public void enterKeyAction()
    {
    }

    /**
     * Sets the field color and informs the listeners.
     */
    private void notifyValidity(boolean valid)
    {
        // The color is set before listeners run, so they see the current background.
        setFieldColor(valid);
        if (valid)
        {
            fireActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "New Value"));
        }
        else
        {
            fireActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Invalid Value"));
        }
    }

    public void setFieldColor (boolean valid)
    {
        if (valid)
            setBackground(Color.white);
        else
            setBackground(new Color(0xFF, 0x64, 0x64)); // red
    }

    /**
     * Returns the min allowed value.
     * Can return null if there is no min limit.
     */
    public UnitValue getMinValue()
    {
        return minValue;
    }
    
    /**
     * Sets the min allowed value.
     * Throws an exception if the new value is bigger than max value.
     * @throws RuntimeException
     */
    public void setMinValue(UnitValue minValue)
    {
        // Equal min and max are accepted; only a min above max is refused.
        if (maxValue != null && maxValue.compareTo( minValue ) < 0)
            throw new RuntimeException("Min value must be smaller then max value!");
        this.minValue = minValue;
    }
    
    /**
     * Returns the max allowed value.
     * Can return null if there is no max limit.
     */
    public UnitValue getMaxValue()
    {
        return maxValue;
    }
    
    /**
     * Sets the max allowed value.
     * Throws an exception if the new value is smaller than min value.
     */
    public void setMaxValue(UnitValue maxValue)
    {
        if (minValue != null && minValue.compareTo( maxValue ) > 0)
            throw new RuntimeException("Max value must be greater then min value!");
        this.maxValue = maxValue;
    }

    
    /**
     * Returns the difference value that is used for increment 
     * by the up and down key.
     * Can return null.
     */
    public UnitValue getDiffValue()
    {
        return diffValue;
    }
    
    /**
     * Sets the difference value that is used for increment 
     * by the up and down key.
     * Can be called with a null to clear the value.
     */
    public void setDiffValue(UnitValue diffValue)
    {
        this.diffValue = diffValue;
    }

    /**
     * Tries to complete editing.
     */
    public void endEditing()
    {
        String text;
        String formattedText;
        // Only status 0 fires an event. Any other status reverts the text to the last accepted
        // value and fires none.
        if (validateInput(text = getText()) == 0)
        {
            formattedText = format(value);
            if (!formattedText.equals(text))
            {
                setText(formattedText);
            }
            notifyValidity(true);
        }
        else
        {
            // Reset text to original value
            int dotPos = getCaretPosition();
            formattedText = format(value);
            if (!formattedText.equals(text))
            {
                setText(formattedText);
                // Clamp the caret, which may be past the end of a shorter reverted text.
                if (dotPos > formattedText.length()) dotPos = formattedText.length();
                setCaretPosition(dotPos);
            }
            // The text is already formatted here, so keyReleased must not reformat again.
            reformatPending = false;
            setFieldColor(true);
        }
        
    }

    @Override
    public void keyPressed(KeyEvent ke)
    {
        char key = ke.getKeyChar();
        int code = ke.getKeyCode();
        String text = getText();
        if (isAllowedChar(key))
        {
            int newStatus;
            StringBuffer newVal = new StringBuffer();
            int selectStart = getSelectionStart();
            int selectEnd = getSelectionEnd();
            // Candidate text is the current text with the selection replaced by the key, e.g.
            // "125mm" with "2" selected and '7' typed gives "175mm".
            newVal.append(text.substring(0, selectStart));
            newVal.append(key);
            newVal.append(text.substring(selectEnd));
            // Only -1 blocks the key. Out of range, unknown unit and a lone sign still pass so
            // editing can continue.
            if ((newStatus = validateInput(newVal.toString())) >= 0)
            {
                if (actionEventPolicy)
                    notifyValidity(newStatus == 0);
            }
            else
            {
                ke.consume();
            }
        }
        else if (code == KeyEvent.VK_UP && diffValue != null)
        {
            // The text is not rewritten here; keyReleased does it through reformatPending.
            // A step past a limit is taken back and fires no event.
            BigDecimal pre = value.toBigDecimal();
            value.add(diffValue);
            if (exceedsLimits())
                value.decimalValue = pre;
            else
                notifyValidity(true);
            reformatPending = true;
            ke.consume();
        }
        else if (code == KeyEvent.VK_DOWN && diffValue != null)
        {
            BigDecimal pre = value.toBigDecimal();
            value.sub(diffValue);
            if (exceedsLimits())
                value.decimalValue = pre;
            else
                notifyValidity(true);
            reformatPending = true;
            ke.consume();
        }
        else if (code == KeyEvent.VK_ENTER)
        {
            int newStatus;
            // Enter runs enterKeyAction for every status except -1, including out-of-range input.
            if ((newStatus = validateInput(text)) >= 0)
            {
                notifyValidity(newStatus == 0);
                enterKeyAction();
            }
            else
            {
                ke.consume();
            }
        }
        else if (code == KeyEvent.VK_BACK_SPACE
          || code == KeyEvent.VK_DELETE
          || code == KeyEvent.VK_TAB
          || code == KeyEvent.VK_HOME
          || code == KeyEvent.VK_END
          || code == KeyEvent.VK_LEFT
          || code == KeyEvent.VK_RIGHT)
        {
            // let editing and navigation keys through
        }
        else
        {
            // reject all other keys
            ke.consume();
        }
        keyRefused = ke.isConsumed();
    }

    /**
     * Returns true if the value is above the max or below the min value.
     */
    private boolean exceedsLimits()
    {
        return (maxValue != null && maxValue.compareTo(value) < 0)
          || (minValue != null && minValue.compareTo(value) > 0);
    }

    /**
     * Returns true if the char is numeric or part of an allowed unit string.
     */
    private boolean isAllowedChar(char key)
    {
        // Any character found anywhere in an allowed unit string passes here. validateInput checks
        // the whole unit later.
        boolean lAllowed = isNumericChar(key);
        if (!lAllowed)
        {
            String[] lUnitStrings = value.unitBase.allowableUnitStrings;
            for(int i = 0; i < lUnitStrings.length && !lAllowed; i++)
            {
                if (lUnitStrings[i].indexOf(key) != -1)
                    lAllowed= true;
            }
        }
        return lAllowed;
    }

    private boolean isNumericChar(char key)
    {
        // Signs are accepted at any position here, and BigDecimal rejects misplaced ones later.
        return key == '+' || key == '-' || Character.isDigit(key) || key == decimalSeparator;
    }
    
    /**
     * Validates the text and stores it as value if it is accepted.
     * Returns -1 if the text is rejected, 0 if it is valid, 1 if it 
     * exceeds the limits, 2 if the unit is unknown and 3 if only a 
     * sign was entered.
     */
    private int validateInput(String newVal)
    {
        // The number part is the leading run of numeric characters, and the rest is the unit, e.g.
        // "12,5cm" splits into "12,5" and "cm".
        int max = newVal.length();
        // Find number part and unit part
        int i = -1;
        while(++i < max && isNumericChar(newVal.charAt(i)));
        
        // Test if numeric part is ok
        BigDecimal bd;
        String unitString;
        String numericString = newVal.substring(0, i);
        // With no number part the edit is refused, so the last digit cannot be deleted.
        if (numericString.length() == 0)
        { 
            // Do not allow to delete char.
            return -1;
        }
        else if (numericString.equals("+") || numericString.equals("-"))
        {
            // Allow this temporarily even if this is not a valid number.
            return 3;
        }
        else
        {
            try
            {
                // BigDecimal needs '.', so the locale separator is swapped, e.g. "12,5" becomes
                // "12.5".
                bd = new BigDecimal(numericString.replace(decimalSeparator, '.'));
            }
            catch(NumberFormatException nfe)
            {
                // Reject invaid number format.
                return -1;
            }
        }

        // No unit part entered, keep the current unit.
        unitString = newVal.substring(i);
        // substring never returns null. An empty unit means the current unit is kept and appended
        // on reformat.
        if (unitString == null || unitString.length() == 0)
        {
            unitString = textValue;
            reformatPending = true;
        }
        // The unit before a unit change, put back with the value when a limit is broken.
        String preUnit = textValue;
        // Test if unit part is ok.
        if (value.unitBase.indexOf(unitString) == -1)
        {
            // Returns before the value is touched, so an unknown unit leaves the stored value
            // unchanged.
            return 2;
        }
        else if (!textValue.equals(unitString))
        {
            int scale;
            
            // Allow convert to different unit.
            this.textValue = new String(unitString);
            // After a unit change, excess decimals are rounded instead of refused, e.g. with 1
            // digit "1.25" becomes 1.3.
            this.decimalPlaces = value.unitBase.getNumOfDigits(unitString);
            this.value.unitString = unitString;

            // Limit number of decimal places.
            scale = bd.scale();
            if (scale > decimalPlaces)
            {
                reformatPending = true;
                bd = bd.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
            }
        }
        else
        {
            // Test if decimal place is ok
            int scale = bd.scale();
            // With an unchanged unit, excess decimals are refused, e.g. with 2 digits "1.234"
            // gives -1.
            if (scale > decimalPlaces)
            { 
                // Do not allow to exceed number of decimal places.
                return -1;
            }
        }
        
        // Store the actual value before change.
        BigDecimal pre = value.toBigDecimal();
        
        // Test if entire value is ok (basically max and min values)
        this.value.decimalValue = bd;
        this.value.unitString = this.textValue;
        // Limits are inclusive: a value equal to min or max is accepted.
        if (exceedsLimits())
        {
            // Restore original value, its unit and decimal places. The text stays as typed, so
            // no reformat is left pending.
            this.value.decimalValue = pre;
            this.value.unitString = this.textValue = preUnit;
            this.decimalPlaces = value.unitBase.getNumOfDigits(preUnit);
            reformatPending = false;
            return 1;
        }
        else
        {
            return 0;
        }
    }
    
    /**
     * Formats the value of the field without changing the original object properties.
     */
    public String format (UnitValue value)
    {
        // Trailing zeros after the point are dropped, e.g. "12.500" becomes "12,5" plus the unit.
        // Text without a point such as "1200" keeps its zeros.
        StringBuffer buf = new StringBuffer(this.value.toBigDecimal().toString());
        int lastPos = buf.length();
        for (int i = buf.length()-1;i >= 0;i--)
        {
            if ( buf.charAt( i ) == '0' )
            {
                lastPos = i;
            }
            else
                break;
        }
        for (int i = buf.length()-1;i >= 0;i--)
        {
            if ( buf.charAt( i ) == '.' )
            {
                buf.setCharAt( i , decimalSeparator );
                // If only zeros followed the point, the separator is cut as well, e.g. "3.00"
                // becomes "3".
                if ( i+1 == lastPos )
                    lastPos--;
                if ( lastPos != buf.length() )
                    buf.setLength( lastPos );
                break;
            }
        }
        buf.append(textValue);
        return buf.toString();
    }

    @Override
    public void keyReleased(KeyEvent ke)
    {
        // The reformat waits until release, because the typed character is inserted after
        // keyPressed and would otherwise be mixed into the new text.
        if (reformatPending)
        {
            String text = getText();
            String formattedText = format(value);
            if (!formattedText.equals(text))
            {
                int dotPos = getCaretPosition();
                setText(formattedText);
                // The caret is kept before the last character and never negative, even for empty
                // text.
                if (dotPos >= formattedText.length()) dotPos = formattedText.length()-1;
                if (dotPos < 0) dotPos = 0;
                setCaretPosition(dotPos);
            }
            reformatPending = false;
        }
    }

    @Override
    public void keyTyped(KeyEvent ke)
    {
        if (keyRefused)
            ke.consume();
    }

    @Override
    public void focusGained(FocusEvent fe)
    {
        // Selecting is skipped while the field has no size yet.
        if (getWidth() > 0 && getHeight() > 0)
        {
            selectAll();
        }
    }

    @Override
    public void focusLost(FocusEvent fe)
    {
        // The selection is cleared first, so the field does not show highlighted text while
        // unfocused.
        select(0, 0);
        if (focusLostPolicy)
            endEditing();
    }
    
}
